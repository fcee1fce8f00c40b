/*
 * Binds the item_card_class_check layout: an ImageView and a TextView under a LinearLayout root.
 * inflate builds the tree and bind looks up item_card_class_img and then item_card_class_title.
 * bind builds the binding only when both are found.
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

public final class ItemCardClassCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCardClassImg;

  /**
   * The id name item_card_class_title also appears in ItemCardClassBinding as a CheckBox; lookups
   * here are confined to this layout's root.
   */
  @NonNull
  public final TextView itemCardClassTitle;

  private ItemCardClassCheckBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemCardClassImg, @NonNull TextView itemCardClassTitle) {
    this.rootView = rootView;
    this.itemCardClassImg = itemCardClassImg;
    this.itemCardClassTitle = itemCardClassTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardClassCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardClassCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the item's own root; adding to parent happens
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_card_class_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardClassCheckBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked first; if both views are absent, only item_card_class_img appears in
    // the message, because the break skips the second lookup.
    missingId: {
      id = R.id.item_card_class_img;
      ImageView itemCardClassImg = (ImageView) rootView.findViewById(id);
      if (itemCardClassImg == null) {
        break missingId;
      }

      id = R.id.item_card_class_title;
      TextView itemCardClassTitle = (TextView) rootView.findViewById(id);
      if (itemCardClassTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, otherwise ClassCastException.
      return new ItemCardClassCheckBinding((LinearLayout) rootView, itemCardClassImg,
          itemCardClassTitle);
    }
    // Converts the id held at the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
