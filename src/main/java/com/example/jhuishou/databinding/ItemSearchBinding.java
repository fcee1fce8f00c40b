/*
 * Binds the item_search layout, whose root is a ShadowLayout from the shadowlayout library,
 * exposing a card title, a card value and an image as final fields. inflate loads the layout and
 * passes its root to bind, and bind resolves the three children by id before calling the private
 * constructor. The first child not found ends the lookup with a NullPointerException carrying that
 * id's resource name.
 */
package com.example.jhuishou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.jhuishou.R;
import com.lijiankun24.shadowlayout.ShadowLayout;

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView itemSearchCardTitle;

  @NonNull
  public final TextView itemSearchCardValue;

  @NonNull
  public final ImageView itemSearchImg;

  private ItemSearchBinding(@NonNull ShadowLayout rootView, @NonNull TextView itemSearchCardTitle,
      @NonNull TextView itemSearchCardValue, @NonNull ImageView itemSearchImg) {
    this.rootView = rootView;
    this.itemSearchCardTitle = itemSearchCardTitle;
    this.itemSearchCardValue = itemSearchCardValue;
    this.itemSearchImg = itemSearchImg;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_search_card_title;
      TextView itemSearchCardTitle = rootView.findViewById(id);
      if (itemSearchCardTitle == null) {
        break missingId;
      }

      id = R.id.item_search_card_value;
      TextView itemSearchCardValue = rootView.findViewById(id);
      if (itemSearchCardValue == null) {
        break missingId;
      }

      id = R.id.item_search_img;
      ImageView itemSearchImg = rootView.findViewById(id);
      if (itemSearchImg == null) {
        break missingId;
      }

      // The root is cast to ShadowLayout here, not LinearLayout, so the layout file must keep that
      // element as its root or this line throws ClassCastException.
      return new ItemSearchBinding((ShadowLayout) rootView, itemSearchCardTitle,
          itemSearchCardValue, itemSearchImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
