/*
 * Binds the activity_login layout as final public fields: a RelativeLayout root holding two
 * EditTexts, three TextViews, two LinearLayouts and one ImageView. inflate builds the tree and
 * forwards it to bind. bind resolves the eight children in declaration order and constructs the
 * binding only if all are found. Otherwise it throws with the name of the first missing id.
 */
package com.example.jhuishou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.jhuishou.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, unlike the LinearLayout roots of the other bindings here, so
   * getRoot returns that type and bind's cast requires it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final TextView confirmAgreement;

  /**
   * Declared as EditText, so bind's assignment throws ClassCastException if edit_phone is a view
   * of another class in the layout.
   */
  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editYzm;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final LinearLayout loginContent;

  @NonNull
  public final LinearLayout loginWxBtn;

  @NonNull
  public final ImageView ltIcon;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSend,
      @NonNull TextView confirmAgreement, @NonNull EditText editPhone, @NonNull EditText editYzm,
      @NonNull TextView loginBtn, @NonNull LinearLayout loginContent,
      @NonNull LinearLayout loginWxBtn, @NonNull ImageView ltIcon) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.confirmAgreement = confirmAgreement;
    this.editPhone = editPhone;
    this.editYzm = editYzm;
    this.loginBtn = loginBtn;
    this.loginContent = loginContent;
    this.loginWxBtn = loginWxBtn;
    this.ltIcon = ltIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment; the caller must add getRoot() to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; attachToParent is honoured by the
    // explicit addView, and a true flag with null parent fails there.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup below either succeeds or breaks here with id naming the failure; the return at
    // the end is reached only when none breaks.
    missingId: {
      id = R.id.btn_send;
      TextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.confirm_agreement;
      TextView confirmAgreement = rootView.findViewById(id);
      if (confirmAgreement == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      // Example: if edit_yzm is missing, btn_send, confirm_agreement and edit_phone are found, id
      // becomes R.id.edit_yzm, and the exception names that id even if later ids are also absent.
      id = R.id.edit_yzm;
      EditText editYzm = rootView.findViewById(id);
      if (editYzm == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_content;
      LinearLayout loginContent = rootView.findViewById(id);
      if (loginContent == null) {
        break missingId;
      }

      id = R.id.login_wx_btn;
      LinearLayout loginWxBtn = rootView.findViewById(id);
      if (loginWxBtn == null) {
        break missingId;
      }

      id = R.id.lt_icon;
      ImageView ltIcon = rootView.findViewById(id);
      if (ltIcon == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException when the
      // root is not a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnSend, confirmAgreement,
          editPhone, editYzm, loginBtn, loginContent, loginWxBtn, ltIcon);
    }
    // Converts the failing id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
