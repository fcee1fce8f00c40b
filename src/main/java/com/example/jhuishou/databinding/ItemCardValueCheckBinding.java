/*
 * Binds the item_card_value_check layout, whose root is a RelativeLayout. The layout holds one
 * ImageView and two TextViews. inflate builds the tree, and bind looks up img_maintenance,
 * item_card_recycling_price and item_card_value in that order. bind either returns a binding
 * holding all three views or throws, naming the first id not found.
 */
package com.example.jhuishou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.jhuishou.R;

public final class ItemCardValueCheckBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, unlike the LinearLayout roots of the other item bindings, so getRoot
   * returns a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMaintenance;

  @NonNull
  public final TextView itemCardRecyclingPrice;

  @NonNull
  public final TextView itemCardValue;

  private ItemCardValueCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgMaintenance, @NonNull TextView itemCardRecyclingPrice,
      @NonNull TextView itemCardValue) {
    this.rootView = rootView;
    this.imgMaintenance = imgMaintenance;
    this.itemCardRecyclingPrice = itemCardRecyclingPrice;
    this.itemCardValue = itemCardValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardValueCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardValueCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated RelativeLayout as the returned view; it is added to parent only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_card_value_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardValueCheckBinding bind(@NonNull View rootView) {
    int id;
    // Example: a layout lacking item_card_recycling_price passes the img_maintenance check, breaks
    // at the second lookup, and never checks item_card_value.
    missingId: {
      id = R.id.img_maintenance;
      ImageView imgMaintenance = (ImageView) rootView.findViewById(id);
      if (imgMaintenance == null) {
        break missingId;
      }

      id = R.id.item_card_recycling_price;
      TextView itemCardRecyclingPrice = (TextView) rootView.findViewById(id);
      if (itemCardRecyclingPrice == null) {
        break missingId;
      }

      id = R.id.item_card_value;
      TextView itemCardValue = (TextView) rootView.findViewById(id);
      if (itemCardValue == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; a LinearLayout root would throw
      // ClassCastException even with all three views present.
      return new ItemCardValueCheckBinding((RelativeLayout) rootView, imgMaintenance,
          itemCardRecyclingPrice, itemCardValue);
    }
    // Turns the id held at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
