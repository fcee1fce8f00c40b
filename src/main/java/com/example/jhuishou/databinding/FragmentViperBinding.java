/*
 * Holds typed references to the fifteen id-tagged views of the fragment_viper layout and to its
 * LinearLayout root, so callers look each view up only once. Both inflate methods build the view
 * tree from R.layout.fragment_viper and pass its root to bind. bind finds every id in a fixed
 * order and stops at the first one that is absent. When all are present, it hands every reference
 * to the private constructor, so each public field is set exactly once and never holds null.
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
import com.example.jhuishou.view.CircleImageView;

public final class FragmentViperBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed only through getRoot; bind casts it to LinearLayout, so
   * the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viperToCertification;

  @NonNull
  public final LinearLayout viperToKf;

  @NonNull
  public final LinearLayout viperToMessage;

  @NonNull
  public final LinearLayout viperToProblems;

  @NonNull
  public final LinearLayout viperToTg;

  @NonNull
  public final TextView viperToTx;

  @NonNull
  public final TextView viperToTxJl;

  @NonNull
  public final LinearLayout viperToUserSetting;

  @NonNull
  public final LinearLayout viperToZz;

  @NonNull
  public final TextView viperUnReadMsg;

  @NonNull
  public final TextView viperUserDhsr;

  @NonNull
  public final TextView viperUserId;

  /**
   * bind casts the found view to CircleImageView, so the layout element with this id must be that
   * class or a subclass, or binding fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView viperUserImg;

  @NonNull
  public final TextView viperUserTgsr;

  @NonNull
  public final TextView viperUserYe;

  /**
   * Private so that instances come only from bind, after every one of the fifteen lookups has
   * returned non-null.
   */
  private FragmentViperBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viperToCertification, @NonNull LinearLayout viperToKf,
      @NonNull LinearLayout viperToMessage, @NonNull LinearLayout viperToProblems,
      @NonNull LinearLayout viperToTg, @NonNull TextView viperToTx,
      @NonNull TextView viperToTxJl, @NonNull LinearLayout viperToUserSetting,
      @NonNull LinearLayout viperToZz, @NonNull TextView viperUnReadMsg,
      @NonNull TextView viperUserDhsr, @NonNull TextView viperUserId,
      @NonNull CircleImageView viperUserImg, @NonNull TextView viperUserTgsr,
      @NonNull TextView viperUserYe) {
    this.rootView = rootView;
    this.viperToCertification = viperToCertification;
    this.viperToKf = viperToKf;
    this.viperToMessage = viperToMessage;
    this.viperToProblems = viperToProblems;
    this.viperToTg = viperToTg;
    this.viperToTx = viperToTx;
    this.viperToTxJl = viperToTxJl;
    this.viperToUserSetting = viperToUserSetting;
    this.viperToZz = viperToZz;
    this.viperUnReadMsg = viperUnReadMsg;
    this.viperUserDhsr = viperUserDhsr;
    this.viperUserId = viperUserId;
    this.viperUserImg = viperUserImg;
    this.viperUserTgsr = viperUserTgsr;
    this.viperUserYe = viperUserYe;
  }

  /**
   * Returns the same view object that was passed to bind, typed as LinearLayout to satisfy
   * ViewBinding with the narrower type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's layout_
   * attributes are dropped until the caller adds it to a parent.
   */
  @NonNull
  public static FragmentViperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentViperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; passing true would hand bind the parent, and the later cast and lookups would act on
    // the wrong view.
    View root = inflater.inflate(R.layout.fragment_viper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so the ids may sit at any depth, and
   * the root itself also matches.
   */
  @NonNull
  public static FragmentViperBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a break happens it still holds the id of the
    // view that was not found.
    int id;
    // A break from this labeled block skips the return at its end and lands on the throw below;
    // the only way out without an exception is that return.
    missingId: {
      id = R.id.viper_to_certification;
      TextView viperToCertification = (TextView) rootView.findViewById(id);
      if (viperToCertification == null) {
        break missingId;
      }

      id = R.id.viper_to_kf;
      LinearLayout viperToKf = (LinearLayout) rootView.findViewById(id);
      if (viperToKf == null) {
        break missingId;
      }

      id = R.id.viper_to_message;
      LinearLayout viperToMessage = (LinearLayout) rootView.findViewById(id);
      if (viperToMessage == null) {
        break missingId;
      }

      id = R.id.viper_to_problems;
      LinearLayout viperToProblems = (LinearLayout) rootView.findViewById(id);
      if (viperToProblems == null) {
        break missingId;
      }

      id = R.id.viper_to_tg;
      LinearLayout viperToTg = (LinearLayout) rootView.findViewById(id);
      if (viperToTg == null) {
        break missingId;
      }

      id = R.id.viper_to_tx;
      TextView viperToTx = (TextView) rootView.findViewById(id);
      if (viperToTx == null) {
        break missingId;
      }

      id = R.id.viper_to_tx_jl;
      TextView viperToTxJl = (TextView) rootView.findViewById(id);
      if (viperToTxJl == null) {
        break missingId;
      }

      id = R.id.viper_to_user_setting;
      LinearLayout viperToUserSetting = (LinearLayout) rootView.findViewById(id);
      if (viperToUserSetting == null) {
        break missingId;
      }

      id = R.id.viper_to_zz;
      LinearLayout viperToZz = (LinearLayout) rootView.findViewById(id);
      if (viperToZz == null) {
        break missingId;
      }

      id = R.id.viper_un_read_msg;
      TextView viperUnReadMsg = (TextView) rootView.findViewById(id);
      if (viperUnReadMsg == null) {
        break missingId;
      }

      id = R.id.viper_user_dhsr;
      TextView viperUserDhsr = (TextView) rootView.findViewById(id);
      if (viperUserDhsr == null) {
        break missingId;
      }

      id = R.id.viper_user_id;
      TextView viperUserId = (TextView) rootView.findViewById(id);
      if (viperUserId == null) {
        break missingId;
      }

      id = R.id.viper_user_img;
      CircleImageView viperUserImg = (CircleImageView) rootView.findViewById(id);
      if (viperUserImg == null) {
        break missingId;
      }

      id = R.id.viper_user_tgsr;
      TextView viperUserTgsr = (TextView) rootView.findViewById(id);
      if (viperUserTgsr == null) {
        break missingId;
      }

      // Example: if only viper_user_ye is absent, the first fourteen lookups pass, this one
      // returns null, and the break leaves id equal to R.id.viper_user_ye.
      id = R.id.viper_user_ye;
      TextView viperUserYe = (TextView) rootView.findViewById(id);
      if (viperUserYe == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException rather than the missing-view message.
      return new FragmentViperBinding((LinearLayout) rootView, viperToCertification, viperToKf,
          viperToMessage, viperToProblems, viperToTg, viperToTx, viperToTxJl, viperToUserSetting,
          viperToZz, viperUnReadMsg, viperUserDhsr, viperUserId, viperUserImg, viperUserTgsr,
          viperUserYe);
    }
    // getResourceName turns the integer id into its full resource name, in package:type/entry
    // form, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; ids later in the order are never checked once one
    // fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
