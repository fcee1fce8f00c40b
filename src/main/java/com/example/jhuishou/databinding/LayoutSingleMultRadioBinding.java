/*
 * Gives typed access to the views of the layout_single_mult_radio layout: two radio buttons and
 * the radio group that holds them. Inflating leads to bind, which finds all three views by ID
 * under the root or throws on the first one absent. Instances exist only through bind, because the
 * constructor is private.
 */
package com.example.jhuishou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.jhuishou.R;

public final class LayoutSingleMultRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbtnCardMul;

  @NonNull
  public final RadioButton rbtnCardSingle;

  @NonNull
  public final RadioGroup rgCard;

  private LayoutSingleMultRadioBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbtnCardMul, @NonNull RadioButton rbtnCardSingle,
      @NonNull RadioGroup rgCard) {
    this.rootView = rootView;
    this.rbtnCardMul = rbtnCardMul;
    this.rbtnCardSingle = rbtnCardSingle;
    this.rgCard = rgCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleMultRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleMultRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent serves only to build layout params. The manual
    // addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_single_mult_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleMultRadioBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, so when several IDs are missing, only the first is reported.
    // Example: if rbtn_card_mul and rg_card are both missing, the break happens at rbtn_card_mul.
    missingId: {
      id = R.id.rbtn_card_mul;
      RadioButton rbtnCardMul = rootView.findViewById(id);
      if (rbtnCardMul == null) {
        break missingId;
      }

      id = R.id.rbtn_card_single;
      RadioButton rbtnCardSingle = rootView.findViewById(id);
      if (rbtnCardSingle == null) {
        break missingId;
      }

      id = R.id.rg_card;
      RadioGroup rgCard = rootView.findViewById(id);
      if (rgCard == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast with ClassCastException.
      return new LayoutSingleMultRadioBinding((LinearLayout) rootView, rbtnCardMul, rbtnCardSingle,
          rgCard);
    }
    // Only a break reaches here, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
