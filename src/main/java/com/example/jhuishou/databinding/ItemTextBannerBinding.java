/*
 * Binds the item_text_banner layout, a LinearLayout root around a single text view exposed as
 * itemBannerTxt. Both inflate overloads end in bind, which needs only the item_banner_txt lookup
 * to succeed.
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

public final class ItemTextBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemBannerTxt;

  private ItemTextBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView itemBannerTxt) {
    this.rootView = rootView;
    this.itemBannerTxt = itemBannerTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params to the root even when the view is not attached. Attaching, if
    // asked for, is left to addView.
    View root = inflater.inflate(R.layout.item_text_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextBannerBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the labeled block has a single exit: a missing item_banner_txt breaks to the
    // throw below, so id can only hold R.id.item_banner_txt there.
    missingId: {
      id = R.id.item_banner_txt;
      TextView itemBannerTxt = rootView.findViewById(id);
      if (itemBannerTxt == null) {
        break missingId;
      }

      return new ItemTextBannerBinding((LinearLayout) rootView, itemBannerTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
