/*
 * Gives typed access to the six views of the item_order layout: four text views and two images
 * under a LinearLayout root. inflate loads the layout and hands the root to bind, and bind can
 * also wrap a root inflated by other code. Lookups run in field order and stop at the first absent
 * view, whose resource name goes into the thrown NullPointerException.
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

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemOrderCardValue;

  @NonNull
  public final TextView itemOrderId;

  @NonNull
  public final ImageView itemOrderImg;

  @NonNull
  public final TextView itemOrderNum;

  @NonNull
  public final ImageView itemOrderState;

  @NonNull
  public final TextView itemOrderTime;

  private ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView itemOrderCardValue,
      @NonNull TextView itemOrderId, @NonNull ImageView itemOrderImg,
      @NonNull TextView itemOrderNum, @NonNull ImageView itemOrderState,
      @NonNull TextView itemOrderTime) {
    this.rootView = rootView;
    this.itemOrderCardValue = itemOrderCardValue;
    this.itemOrderId = itemOrderId;
    this.itemOrderImg = itemOrderImg;
    this.itemOrderNum = itemOrderNum;
    this.itemOrderState = itemOrderState;
    this.itemOrderTime = itemOrderTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes from the XML are not applied, since
    // there is no container to build layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces six nested ifs: any break jumps past the constructor call
    // straight to the error path below.
    missingId: {
      id = R.id.item_order_card_value;
      TextView itemOrderCardValue = rootView.findViewById(id);
      if (itemOrderCardValue == null) {
        break missingId;
      }

      id = R.id.item_order_id;
      TextView itemOrderId = rootView.findViewById(id);
      if (itemOrderId == null) {
        break missingId;
      }

      id = R.id.item_order_img;
      ImageView itemOrderImg = rootView.findViewById(id);
      if (itemOrderImg == null) {
        break missingId;
      }

      id = R.id.item_order_num;
      TextView itemOrderNum = rootView.findViewById(id);
      if (itemOrderNum == null) {
        break missingId;
      }

      id = R.id.item_order_state;
      ImageView itemOrderState = rootView.findViewById(id);
      if (itemOrderState == null) {
        break missingId;
      }

      id = R.id.item_order_time;
      TextView itemOrderTime = rootView.findViewById(id);
      if (itemOrderTime == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other root type
      // fails here with a ClassCastException rather than the missing-view message.
      return new ItemOrderBinding((LinearLayout) rootView, itemOrderCardValue, itemOrderId,
          itemOrderImg, itemOrderNum, itemOrderState, itemOrderTime);
    }
    // This is reached only through a break. getResourceName maps the numeric id to its
    // package:type/entry form, e.g. a name ending in id/item_order_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
