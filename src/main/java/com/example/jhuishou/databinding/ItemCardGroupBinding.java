/*
 * Binds the item_card_group layout, a LinearLayout root holding one TextView with id
 * item_card_group_title. inflate builds the tree, and bind either wraps that TextView or throws a
 * NullPointerException naming the id.
 */
package com.example.jhuishou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.jhuishou.R;

public final class ItemCardGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCardGroupTitle;

  /**
   * Private so that only bind creates instances, after the title view has been confirmed non-null.
   */
  private ItemCardGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCardGroupTitle) {
    this.rootView = rootView;
    this.itemCardGroupTitle = itemCardGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives this item's root; attachToParent true calls
    // parent.addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_card_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardGroupBinding bind(@NonNull View rootView) {
    int id;
    // There is one lookup, so the exception, when thrown, always names item_card_group_title.
    missingId: {
      id = R.id.item_card_group_title;
      TextView itemCardGroupTitle = (TextView) rootView.findViewById(id);
      if (itemCardGroupTitle == null) {
        break missingId;
      }

      // A layout root that is not a LinearLayout throws ClassCastException here.
      return new ItemCardGroupBinding((LinearLayout) rootView, itemCardGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
