/*
 * Binds the item_card_content layout: an ImageView and a TextView inside a LinearLayout root.
 * inflate builds the tree and bind resolves item_card_content_img, then item_card_content_title.
 * bind returns a binding holding both views, or throws a NullPointerException naming the first one
 * not found.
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

public final class ItemCardContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCardContentImg;

  @NonNull
  public final TextView itemCardContentTitle;

  /**
   * Reached only from bind, once both lookups have returned non-null views.
   */
  private ItemCardContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemCardContentImg, @NonNull TextView itemCardContentTitle) {
    this.rootView = rootView;
    this.itemCardContentImg = itemCardContentImg;
    this.itemCardContentTitle = itemCardContentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the item's root; the manual addView below runs only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_card_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardContentBinding bind(@NonNull View rootView) {
    int id;
    // Example: if item_card_content_img exists but item_card_content_title does not, the first
    // check passes, the second breaks, and id holds R.id.item_card_content_title.
    missingId: {
      id = R.id.item_card_content_img;
      ImageView itemCardContentImg = (ImageView) rootView.findViewById(id);
      if (itemCardContentImg == null) {
        break missingId;
      }

      id = R.id.item_card_content_title;
      TextView itemCardContentTitle = (TextView) rootView.findViewById(id);
      if (itemCardContentTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemCardContentBinding((LinearLayout) rootView, itemCardContentImg,
          itemCardContentTitle);
    }
    // Reports the full resource name of the id that was not found, rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
