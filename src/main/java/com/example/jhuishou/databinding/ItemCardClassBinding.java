/*
 * Binds the item_card_class layout, a LinearLayout root holding one CheckBox with id
 * item_card_class_title. inflate builds the tree, and bind finds the CheckBox or throws a
 * NullPointerException naming that id.
 */
package com.example.jhuishou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.jhuishou.R;

public final class ItemCardClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same id name is typed as a TextView in ItemCardClassCheckBinding; each bind searches only
   * its own root, so the two layouts do not interfere.
   */
  @NonNull
  public final CheckBox itemCardClassTitle;

  private ItemCardClassBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox itemCardClassTitle) {
    this.rootView = rootView;
    this.itemCardClassTitle = itemCardClassTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind receives this item's root; parent is used for
    // addView only when attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.item_card_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardClassBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any failure reports item_card_class_title.
    missingId: {
      id = R.id.item_card_class_title;
      CheckBox itemCardClassTitle = (CheckBox) rootView.findViewById(id);
      if (itemCardClassTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemCardClassBinding((LinearLayout) rootView, itemCardClassTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
