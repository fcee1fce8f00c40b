/*
 * Gives typed access to the views of the item_message layout: a read-state image and three text
 * views under a LinearLayout root. Both inflate overloads end in bind, which can also take a root
 * inflated elsewhere. bind looks up each required child by id in a fixed order and builds the
 * binding only when all four are found; otherwise it throws.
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

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIsRead;

  @NonNull
  public final TextView itemMessageTitle;

  @NonNull
  public final TextView itemMessageValue;

  @NonNull
  public final TextView itemMsgTime;

  private ItemMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIsRead,
      @NonNull TextView itemMessageTitle, @NonNull TextView itemMessageValue,
      @NonNull TextView itemMsgTime) {
    this.rootView = rootView;
    this.imgIsRead = imgIsRead;
    this.itemMessageTitle = itemMessageTitle;
    this.itemMessageValue = itemMessageValue;
    this.itemMsgTime = itemMsgTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. parent is passed only so the root gets layout
    // params from it, and addView runs afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the absent view's id; for
    // example, it holds R.id.item_msg_time if only that view is missing.
    missingId: {
      id = R.id.img_is_read;
      ImageView imgIsRead = rootView.findViewById(id);
      if (imgIsRead == null) {
        break missingId;
      }

      id = R.id.item_message_title;
      TextView itemMessageTitle = rootView.findViewById(id);
      if (itemMessageTitle == null) {
        break missingId;
      }

      id = R.id.item_message_value;
      TextView itemMessageValue = rootView.findViewById(id);
      if (itemMessageValue == null) {
        break missingId;
      }

      id = R.id.item_msg_time;
      TextView itemMsgTime = rootView.findViewById(id);
      if (itemMsgTime == null) {
        break missingId;
      }

      return new ItemMessageBinding((LinearLayout) rootView, imgIsRead, itemMessageTitle,
          itemMessageValue, itemMsgTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
