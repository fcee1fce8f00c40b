/*
 * Binds the item_rm_ll layout, a LinearLayout holding one image and two text views, to final typed
 * fields. inflate delegates to bind, which finds rm_img, rm_info and rm_title in that order and
 * throws a NullPointerException naming the first one that is absent.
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

public final class ItemRmLlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rmImg;

  @NonNull
  public final TextView rmInfo;

  @NonNull
  public final TextView rmTitle;

  private ItemRmLlBinding(@NonNull LinearLayout rootView, @NonNull ImageView rmImg,
      @NonNull TextView rmInfo, @NonNull TextView rmTitle) {
    this.rootView = rootView;
    this.rmImg = rmImg;
    this.rmInfo = rmInfo;
    this.rmTitle = rmTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRmLlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRmLlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater, so the same bind call runs
    // whether or not the view is attached. A true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_rm_ll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRmLlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rm_img;
      ImageView rmImg = rootView.findViewById(id);
      if (rmImg == null) {
        break missingId;
      }

      id = R.id.rm_info;
      TextView rmInfo = rootView.findViewById(id);
      if (rmInfo == null) {
        break missingId;
      }

      id = R.id.rm_title;
      TextView rmTitle = rootView.findViewById(id);
      if (rmTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, so every @NonNull field holds a
      // real view.
      return new ItemRmLlBinding((LinearLayout) rootView, rmImg, rmInfo, rmTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
