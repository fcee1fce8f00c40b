/*
 * Binds the item_tx_type layout, a LinearLayout holding two images and three text views, to final
 * typed fields. inflate loads the layout and passes the root to bind, which may also be called
 * directly on a root inflated elsewhere. bind looks up item_tx_check_img, item_tx_type_img,
 * item_tx_type_name, item_tx_type_tip and tx_type_desc in that order. It stops at the first one
 * absent and reports it by resource name in a NullPointerException.
 */
package com.example.jhuishou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.jhuishou.R;

public final class ItemTxTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemTxCheckImg;

  @NonNull
  public final ImageView itemTxTypeImg;

  @NonNull
  public final TextView itemTxTypeName;

  @NonNull
  public final TextView itemTxTypeTip;

  @NonNull
  public final TextView txTypeDesc;

  private ItemTxTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemTxCheckImg,
      @NonNull ImageView itemTxTypeImg, @NonNull TextView itemTxTypeName,
      @NonNull TextView itemTxTypeTip, @NonNull TextView txTypeDesc) {
    this.rootView = rootView;
    this.itemTxCheckImg = itemTxCheckImg;
    this.itemTxTypeImg = itemTxTypeImg;
    this.itemTxTypeName = itemTxTypeName;
    this.itemTxTypeTip = itemTxTypeTip;
    this.txTypeDesc = txTypeDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTxTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTxTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tx_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTxTypeBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for error reporting: if both images were missing, the message would name
    // item_tx_check_img because it is searched first.
    missingId: {
      id = R.id.item_tx_check_img;
      ImageView itemTxCheckImg = rootView.findViewById(id);
      if (itemTxCheckImg == null) {
        break missingId;
      }

      id = R.id.item_tx_type_img;
      ImageView itemTxTypeImg = rootView.findViewById(id);
      if (itemTxTypeImg == null) {
        break missingId;
      }

      id = R.id.item_tx_type_name;
      TextView itemTxTypeName = rootView.findViewById(id);
      if (itemTxTypeName == null) {
        break missingId;
      }

      id = R.id.item_tx_type_tip;
      TextView itemTxTypeTip = rootView.findViewById(id);
      if (itemTxTypeTip == null) {
        break missingId;
      }

      id = R.id.tx_type_desc;
      TextView txTypeDesc = rootView.findViewById(id);
      if (txTypeDesc == null) {
        break missingId;
      }

      // The root must be a LinearLayout in the layout file; another root type makes this cast
      // throw ClassCastException.
      return new ItemTxTypeBinding((LinearLayout) rootView, itemTxCheckImg, itemTxTypeImg,
          itemTxTypeName, itemTxTypeTip, txTypeDesc);
    }
    // Runs only after a break, with id naming the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
