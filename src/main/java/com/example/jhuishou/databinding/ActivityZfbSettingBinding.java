/*
 * Binds the activity_zfb_setting layout's back image, two edit fields and submit text view to
 * public final fields. Either inflate creates the layout and passes its root to bind, or a caller
 * binds a root it already has. bind walks the four IDs in order and stops at the first that
 * findViewById cannot resolve, turning that ID into a resource name for the exception. An instance
 * exists only when every lookup succeeded.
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

public final class ActivityZfbSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardBack;

  @NonNull
  public final EditText editSettingZfb;

  @NonNull
  public final EditText editSettingZfbAcc;

  @NonNull
  public final TextView submitAccZfb;

  private ActivityZfbSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardBack,
      @NonNull EditText editSettingZfb, @NonNull EditText editSettingZfbAcc,
      @NonNull TextView submitAccZfb) {
    this.rootView = rootView;
    this.cardBack = cardBack;
    this.editSettingZfb = editSettingZfb;
    this.editSettingZfbAcc = editSettingZfbAcc;
    this.submitAccZfb = submitAccZfb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZfbSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZfbSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false gives the root the parent's layout
    // parameters. The root joins the parent only through the addView below, so a true flag with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.activity_zfb_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZfbSettingBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    // id is overwritten before each search, so on a break it names the failed view. With card_back
    // and edit_setting_zfb present but edit_setting_zfb_acc absent, the message ends with
    // edit_setting_zfb_acc's resource name.
    missingId: {
      id = R.id.card_back;
      ImageView cardBack = rootView.findViewById(id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.edit_setting_zfb;
      EditText editSettingZfb = rootView.findViewById(id);
      if (editSettingZfb == null) {
        break missingId;
      }

      id = R.id.edit_setting_zfb_acc;
      EditText editSettingZfbAcc = rootView.findViewById(id);
      if (editSettingZfbAcc == null) {
        break missingId;
      }

      id = R.id.submit_acc_zfb;
      TextView submitAccZfb = rootView.findViewById(id);
      if (submitAccZfb == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityZfbSettingBinding((LinearLayout) rootView, cardBack, editSettingZfb,
          editSettingZfbAcc, submitAccZfb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
