/*
 * Binds the activity_yl_setting layout's back image, two edit fields and submit text view to
 * public final fields. Callers either inflate the layout, which hands the new root to bind, or
 * call bind on a root they already hold. bind fails with the resource name of the first view it
 * cannot find. A returned instance therefore has all four fields set to views from that root.
 */
package com.example.jhuishou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.jhuishou.R;

public final class ActivityYlSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardBack;

  @NonNull
  public final EditText editSettingYl;

  @NonNull
  public final EditText editSettingYlAcc;

  @NonNull
  public final TextView submitAccYl;

  private ActivityYlSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardBack,
      @NonNull EditText editSettingYl, @NonNull EditText editSettingYlAcc,
      @NonNull TextView submitAccYl) {
    this.rootView = rootView;
    this.cardBack = cardBack;
    this.editSettingYl = editSettingYl;
    this.editSettingYlAcc = editSettingYlAcc;
    this.submitAccYl = submitAccYl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYlSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYlSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters to the root. The root is attached only by the
    // addView below when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_yl_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYlSettingBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    // Lookups run in field order, starting with card_back. If both edit fields were missing, the
    // exception would name edit_setting_yl, because it is checked first and the block is left at
    // once.
    missingId: {
      id = R.id.card_back;
      ImageView cardBack = rootView.findViewById(id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.edit_setting_yl;
      EditText editSettingYl = rootView.findViewById(id);
      if (editSettingYl == null) {
        break missingId;
      }

      id = R.id.edit_setting_yl_acc;
      EditText editSettingYlAcc = rootView.findViewById(id);
      if (editSettingYlAcc == null) {
        break missingId;
      }

      id = R.id.submit_acc_yl;
      TextView submitAccYl = rootView.findViewById(id);
      if (submitAccYl == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityYlSettingBinding((LinearLayout) rootView, cardBack, editSettingYl,
          editSettingYlAcc, submitAccYl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
