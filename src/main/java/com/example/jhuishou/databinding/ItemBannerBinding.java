/*
 * Gives typed access to the item_banner layout: an ImageView and a TextView under a LinearLayout
 * root. inflate builds the tree and bind locates item_banner_img and then item_banner_txt. bind
 * throws a NullPointerException naming the first of the two that is absent.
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

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemBannerImg;

  @NonNull
  public final TextView itemBannerTxt;

  private ItemBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemBannerImg,
      @NonNull TextView itemBannerTxt) {
    this.rootView = rootView;
    this.itemBannerImg = itemBannerImg;
    this.itemBannerTxt = itemBannerTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the banner item's root, then adds it to
    // parent only when asked; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up first, so if both views are missing, the message names
    // item_banner_img.
    missingId: {
      id = R.id.item_banner_img;
      ImageView itemBannerImg = (ImageView) rootView.findViewById(id);
      if (itemBannerImg == null) {
        break missingId;
      }

      id = R.id.item_banner_txt;
      TextView itemBannerTxt = (TextView) rootView.findViewById(id);
      if (itemBannerTxt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemBannerBinding((LinearLayout) rootView, itemBannerImg, itemBannerTxt);
    }
    // Builds the error text from the resource name of whichever id was being looked up at the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
