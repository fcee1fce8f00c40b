/*
 * Gives typed access to the views of the msg_custom_read layout: a message text and two text views
 * used as buttons. The inflate overloads produce the root view and hand it to bind. bind resolves
 * all three child IDs, then either builds the binding with that root or throws, naming the ID it
 * could not find.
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

public final class MsgCustomReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancelBtn;

  @NonNull
  public final TextView dialogMsg;

  @NonNull
  public final TextView dialogSubmitBtn;

  private MsgCustomReadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCancelBtn, @NonNull TextView dialogMsg,
      @NonNull TextView dialogSubmitBtn) {
    this.rootView = rootView;
    this.dialogCancelBtn = dialogCancelBtn;
    this.dialogMsg = dialogMsg;
    this.dialogSubmitBtn = dialogSubmitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgCustomReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgCustomReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root, not the parent,
    // and bind then searches the right tree. Attaching, when asked for, is a plain addView on a
    // parent that must not be null.
    View root = inflater.inflate(R.layout.msg_custom_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgCustomReadBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    // A null lookup jumps past the return to the throw below, with id left at the failing ID.
    // Example: if dialog_cancel_btn and dialog_msg are found but dialog_submit_btn is not, the
    // message names dialog_submit_btn.
    missingId: {
      id = R.id.dialog_cancel_btn;
      TextView dialogCancelBtn = rootView.findViewById(id);
      if (dialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_msg;
      TextView dialogMsg = rootView.findViewById(id);
      if (dialogMsg == null) {
        break missingId;
      }

      id = R.id.dialog_submit_btn;
      TextView dialogSubmitBtn = rootView.findViewById(id);
      if (dialogSubmitBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind also fails, with ClassCastException, when it is
      // given a view of any other type.
      return new MsgCustomReadBinding((LinearLayout) rootView, dialogCancelBtn, dialogMsg,
          dialogSubmitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
