/*
 * Binds the activity_message_list layout under a LinearLayout root: two ImageViews, a RadioGroup,
 * two RadioButtons and a RecyclerView. inflate supplies the tree. bind looks up all six children
 * in order and returns the binding only if each is present; otherwise it throws naming the first
 * missing id.
 */
package com.example.jhuishou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.jhuishou.R;

public final class ActivityMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardBack;

  @NonNull
  public final ImageView msgReader;

  @NonNull
  public final RadioButton rbtnSystemMsg;

  @NonNull
  public final RadioButton rbtnUserMsg;

  @NonNull
  public final RecyclerView rccMessageList;

  @NonNull
  public final RadioGroup rgMsg;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private ActivityMessageListBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardBack,
      @NonNull ImageView msgReader, @NonNull RadioButton rbtnSystemMsg,
      @NonNull RadioButton rbtnUserMsg, @NonNull RecyclerView rccMessageList,
      @NonNull RadioGroup rgMsg) {
    this.rootView = rootView;
    this.cardBack = cardBack;
    this.msgReader = msgReader;
    this.rbtnSystemMsg = rbtnSystemMsg;
    this.rbtnUserMsg = rbtnUserMsg;
    this.rccMessageList = rccMessageList;
    this.rgMsg = rgMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; the explicit addView below attaches the
    // root, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return so the exception below runs
    // with id holding the absent view.
    missingId: {
      id = R.id.card_back;
      ImageView cardBack = rootView.findViewById(id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.msg_reader;
      ImageView msgReader = rootView.findViewById(id);
      if (msgReader == null) {
        break missingId;
      }

      // Example: if rbtn_system_msg is missing, card_back and msg_reader resolve, id becomes
      // R.id.rbtn_system_msg, and the exception names it; later lookups never run.
      id = R.id.rbtn_system_msg;
      RadioButton rbtnSystemMsg = rootView.findViewById(id);
      if (rbtnSystemMsg == null) {
        break missingId;
      }

      id = R.id.rbtn_user_msg;
      RadioButton rbtnUserMsg = rootView.findViewById(id);
      if (rbtnUserMsg == null) {
        break missingId;
      }

      id = R.id.rcc_message_list;
      // Declared as RecyclerView; a view of another class with this id throws ClassCastException
      // on assignment.
      RecyclerView rccMessageList = rootView.findViewById(id);
      if (rccMessageList == null) {
        break missingId;
      }

      id = R.id.rg_msg;
      RadioGroup rgMsg = rootView.findViewById(id);
      if (rgMsg == null) {
        break missingId;
      }

      // All six lookups succeeded; the root cast throws ClassCastException unless the tree is
      // rooted at a LinearLayout.
      return new ActivityMessageListBinding((LinearLayout) rootView, cardBack, msgReader,
          rbtnSystemMsg, rbtnUserMsg, rccMessageList, rgMsg);
    }
    // Resolves the failing id to its package:type/entry name so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
