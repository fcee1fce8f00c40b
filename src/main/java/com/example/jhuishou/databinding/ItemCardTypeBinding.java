/*
 * Binds the item_card_type layout: an ImageView with id item_card_check and a CheckBox with id
 * item_card_type_title under a LinearLayout root. inflate builds the tree and bind looks up those
 * two ids in that order. bind constructs the binding only when both are found.
 */
package com.example.jhuishou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.jhuishou.R;

public final class ItemCardTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind casts the view with id item_card_check to ImageView, so the layout element must be an
   * ImageView or a subclass.
   */
  @NonNull
  public final ImageView itemCardCheck;

  /**
   * Held as a CheckBox, so the layout element with this id must be one, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CheckBox itemCardTypeTitle;

  private ItemCardTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemCardCheck,
      @NonNull CheckBox itemCardTypeTitle) {
    this.rootView = rootView;
    this.itemCardCheck = itemCardCheck;
    this.itemCardTypeTitle = itemCardTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item's own root comes back; the caller's flag decides
    // separately whether it is added to a non-null parent.
    View root = inflater.inflate(R.layout.item_card_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardTypeBinding bind(@NonNull View rootView) {
    int id;
    // item_card_check is looked up first, so with both ids absent the message names
    // item_card_check and the CheckBox is never searched for.
    missingId: {
      id = R.id.item_card_check;
      ImageView itemCardCheck = (ImageView) rootView.findViewById(id);
      if (itemCardCheck == null) {
        break missingId;
      }

      id = R.id.item_card_type_title;
      CheckBox itemCardTypeTitle = (CheckBox) rootView.findViewById(id);
      if (itemCardTypeTitle == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root class throws ClassCastException.
      return new ItemCardTypeBinding((LinearLayout) rootView, itemCardCheck, itemCardTypeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
