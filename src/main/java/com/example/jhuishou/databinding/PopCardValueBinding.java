/*
 * Gives typed access to the views of the pop_card_value layout: a type label, a RecyclerView list,
 * a close image and a close text. Both inflate overloads end in bind, which looks up the four IDs
 * under the root. If all are found, it returns the binding; otherwise it throws a
 * NullPointerException naming the first missing ID. Every instance comes from bind, since the
 * constructor is private.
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

public final class PopCardValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popCardType;

  @NonNull
  public final RecyclerView popCardValueList;

  @NonNull
  public final ImageView popCloseImg;

  @NonNull
  public final TextView popCloseTv;

  private PopCardValueBinding(@NonNull LinearLayout rootView, @NonNull TextView popCardType,
      @NonNull RecyclerView popCardValueList, @NonNull ImageView popCloseImg,
      @NonNull TextView popCloseTv) {
    this.rootView = rootView;
    this.popCardType = popCardType;
    this.popCardValueList = popCardValueList;
    this.popCloseImg = popCloseImg;
    this.popCloseTv = popCloseTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCardValueBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the root are not turned into layout params, so
    // whoever adds this view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCardValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, because attachToRoot is false. When
    // attachToParent is true, addView does the attaching, and parent must then be non-null.
    View root = inflater.inflate(R.layout.pop_card_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCardValueBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    // Failure handling depends on id being assigned before each findViewById, because the throw
    // below reads whichever ID was set last. Example: if pop_card_type and pop_card_value_list
    // resolve but pop_close_img does not, id equals R.id.pop_close_img at the break.
    missingId: {
      id = R.id.pop_card_type;
      TextView popCardType = rootView.findViewById(id);
      if (popCardType == null) {
        break missingId;
      }

      id = R.id.pop_card_value_list;
      RecyclerView popCardValueList = rootView.findViewById(id);
      if (popCardValueList == null) {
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

      // The four views passed here are all non-null. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new PopCardValueBinding((LinearLayout) rootView, popCardType, popCardValueList,
          popCloseImg, popCloseTv);
    }
    // getResourceName resolves the int ID to its full resource name, so the message names the
    // missing ID and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
