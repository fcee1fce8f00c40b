/*
 * Binds the card_custom_input layout: a cancel text view, an edit field and a submit text view
 * inside a LinearLayout root. inflate builds the layout and forwards its root to bind. bind checks
 * the three IDs in turn and either returns a binding with every field filled or throws naming the
 * first ID it could not find.
 */
package com.example.jhuishou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.jhuishou.R;

public final class CardCustomInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancelBtn;

  @NonNull
  public final EditText dialogInput;

  @NonNull
  public final TextView dialogSubmitBtn;

  private CardCustomInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCancelBtn, @NonNull EditText dialogInput,
      @NonNull TextView dialogSubmitBtn) {
    this.rootView = rootView;
    this.dialogCancelBtn = dialogCancelBtn;
    this.dialogInput = dialogInput;
    this.dialogSubmitBtn = dialogSubmitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCustomInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCustomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters and is told not to attach.
    // Attachment happens once, below, and only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.card_custom_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCustomInputBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the shared error
    // path. If dialog_cancel_btn is present but dialog_input is not, id still holds dialog_input
    // there, and its resource name is reported.
    missingId: {
      id = R.id.dialog_cancel_btn;
      TextView dialogCancelBtn = rootView.findViewById(id);
      if (dialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_input;
      EditText dialogInput = rootView.findViewById(id);
      if (dialogInput == null) {
        break missingId;
      }

      id = R.id.dialog_submit_btn;
      TextView dialogSubmitBtn = rootView.findViewById(id);
      if (dialogSubmitBtn == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new CardCustomInputBinding((LinearLayout) rootView, dialogCancelBtn, dialogInput,
          dialogSubmitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
