/*
 * Gives typed access to the fifteen required views of the activity_account_settings layout: five
 * TextViews, one ImageView and nine LinearLayouts. The inflate overloads turn the layout into a
 * view tree and pass its top view to bind, which may also be handed a tree inflated by other
 * means. bind checks each id in a fixed order and stops at the first absent view. Otherwise it
 * passes all fifteen with the top view to the private constructor, so a caller gets either a
 * complete binding or an exception.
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

public final class ActivityAccountSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only by getRoot; it is the very view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView asId;

  @NonNull
  public final TextView asNick;

  @NonNull
  public final TextView asPhone;

  @NonNull
  public final TextView asYe;

  @NonNull
  public final ImageView cardBack;

  @NonNull
  public final TextView exitLogin;

  @NonNull
  public final LinearLayout toGrxxgxqdLl;

  @NonNull
  public final LinearLayout toGrxxsjqdLl;

  @NonNull
  public final LinearLayout toQxlbLl;

  @NonNull
  public final LinearLayout toXtglqxLl;

  @NonNull
  public final LinearLayout toYhxyLl;

  @NonNull
  public final LinearLayout toYlSetting;

  @NonNull
  public final LinearLayout toYszcLl;

  @NonNull
  public final LinearLayout toYszcjyLl;

  @NonNull
  public final LinearLayout toZfbSetting;

  /**
   * Private, so instances come only from bind, whose checks make the non-null annotations on every
   * parameter hold.
   */
  private ActivityAccountSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView asId,
      @NonNull TextView asNick, @NonNull TextView asPhone, @NonNull TextView asYe,
      @NonNull ImageView cardBack, @NonNull TextView exitLogin, @NonNull LinearLayout toGrxxgxqdLl,
      @NonNull LinearLayout toGrxxsjqdLl, @NonNull LinearLayout toQxlbLl,
      @NonNull LinearLayout toXtglqxLl, @NonNull LinearLayout toYhxyLl,
      @NonNull LinearLayout toYlSetting, @NonNull LinearLayout toYszcLl,
      @NonNull LinearLayout toYszcjyLl, @NonNull LinearLayout toZfbSetting) {
    this.rootView = rootView;
    this.asId = asId;
    this.asNick = asNick;
    this.asPhone = asPhone;
    this.asYe = asYe;
    this.cardBack = cardBack;
    this.exitLogin = exitLogin;
    this.toGrxxgxqdLl = toGrxxgxqdLl;
    this.toGrxxsjqdLl = toGrxxsjqdLl;
    this.toQxlbLl = toQxlbLl;
    this.toXtglqxLl = toXtglqxLl;
    this.toYhxyLl = toYhxyLl;
    this.toYlSetting = toYlSetting;
    this.toYszcLl = toYszcLl;
    this.toYszcjyLl = toYszcjyLl;
    this.toZfbSetting = toZfbSetting;
  }

  /**
   * Returns the stored top view each time. If inflate was called with attachToParent false, that
   * view is not yet in any hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot derive layout params for the top view from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's top view, not the parent; bind
    // depends on receiving that view.
    View root = inflater.inflate(R.layout.activity_account_settings, parent, false);
    // Requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // id is updated before every lookup so that, on break, it still names the view that was not
    // found. For example, for a tree without to_qxlb_ll the first eight lookups pass and id ends
    // as R.id.to_qxlb_ll.
    missingId: {
      id = R.id.as_id;
      TextView asId = rootView.findViewById(id);
      if (asId == null) {
        break missingId;
      }

      id = R.id.as_nick;
      TextView asNick = rootView.findViewById(id);
      if (asNick == null) {
        break missingId;
      }

      id = R.id.as_phone;
      TextView asPhone = rootView.findViewById(id);
      if (asPhone == null) {
        break missingId;
      }

      id = R.id.as_ye;
      TextView asYe = rootView.findViewById(id);
      if (asYe == null) {
        break missingId;
      }

      id = R.id.card_back;
      ImageView cardBack = rootView.findViewById(id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.exit_login;
      TextView exitLogin = rootView.findViewById(id);
      if (exitLogin == null) {
        break missingId;
      }

      id = R.id.to_grxxgxqd_ll;
      LinearLayout toGrxxgxqdLl = rootView.findViewById(id);
      if (toGrxxgxqdLl == null) {
        break missingId;
      }

      id = R.id.to_grxxsjqd_ll;
      LinearLayout toGrxxsjqdLl = rootView.findViewById(id);
      if (toGrxxsjqdLl == null) {
        break missingId;
      }

      id = R.id.to_qxlb_ll;
      LinearLayout toQxlbLl = rootView.findViewById(id);
      if (toQxlbLl == null) {
        break missingId;
      }

      id = R.id.to_xtglqx_ll;
      LinearLayout toXtglqxLl = rootView.findViewById(id);
      if (toXtglqxLl == null) {
        break missingId;
      }

      id = R.id.to_yhxy_ll;
      LinearLayout toYhxyLl = rootView.findViewById(id);
      if (toYhxyLl == null) {
        break missingId;
      }

      id = R.id.to_yl_setting;
      LinearLayout toYlSetting = rootView.findViewById(id);
      if (toYlSetting == null) {
        break missingId;
      }

      id = R.id.to_yszc_ll;
      LinearLayout toYszcLl = rootView.findViewById(id);
      if (toYszcLl == null) {
        break missingId;
      }

      id = R.id.to_yszcjy_ll;
      LinearLayout toYszcjyLl = rootView.findViewById(id);
      if (toYszcjyLl == null) {
        break missingId;
      }

      id = R.id.to_zfb_setting;
      LinearLayout toZfbSetting = rootView.findViewById(id);
      if (toZfbSetting == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast still throws a ClassCastException
      // if the top view is not a LinearLayout.
      return new ActivityAccountSettingsBinding((LinearLayout) rootView, asId, asNick, asPhone, asYe,
          cardBack, exitLogin, toGrxxgxqdLl, toGrxxsjqdLl, toQxlbLl, toXtglqxLl, toYhxyLl,
          toYlSetting, toYszcLl, toYszcjyLl, toZfbSetting);
    }
    // The message uses the full resource name from getResources rather than the bare int. It
    // reports one id only, the first missing in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
