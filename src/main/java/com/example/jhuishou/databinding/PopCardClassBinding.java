/*
 * Gives typed access to the views of the pop_card_class layout: a RecyclerView list plus a close
 * image and a close text. inflate builds the tree, and bind resolves the three IDs against the
 * root before calling the private constructor. A missing ID ends bind with a NullPointerException
 * that names it. A root that is not a LinearLayout ends bind with a ClassCastException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.jhuishou.R;

public final class PopCardClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView popCardClassList;

  @NonNull
  public final ImageView popCloseImg;

  @NonNull
  public final TextView popCloseTv;

  private PopCardClassBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView popCardClassList, @NonNull ImageView popCloseImg,
      @NonNull TextView popCloseTv) {
    this.rootView = rootView;
    this.popCardClassList = popCardClassList;
    this.popCloseImg = popCloseImg;
    this.popCloseTv = popCloseTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCardClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCardClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only supplies layout params, because attachToRoot is false. A true
    // attachToParent then calls addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_card_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCardClassBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    // The lookups run in declaration order: the list, the close image, then the close text. The
    // first null exits the block, so only one missing ID is ever reported per call. Example: if
    // pop_card_class_list is absent, the message names it and no later lookup runs.
    missingId: {
      id = R.id.pop_card_class_list;
      RecyclerView popCardClassList = rootView.findViewById(id);
      if (popCardClassList == null) {
        break missingId;
      }

      id = R.id.pop_close_img;
      ImageView popCloseImg = rootView.findViewById(id);
      if (popCloseImg == null) {
        break missingId;
      }

      id = R.id.pop_close_tv;
      TextView popCloseTv = rootView.findViewById(id);
      if (popCloseTv == null) {
        break missingId;
      }

      // Only a RecyclerView found under the root reaches this point. Its adapter and layout
      // manager are left for the caller to set.
      return new PopCardClassBinding((LinearLayout) rootView, popCardClassList, popCloseImg,
          popCloseTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
