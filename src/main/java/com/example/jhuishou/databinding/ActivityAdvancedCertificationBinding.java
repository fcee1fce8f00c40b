/*
 * Gives typed access to the five required views of the activity_advanced_certification layout:
 * three ImageViews and two LinearLayouts. inflate builds the tree, optionally adds it to a parent,
 * and passes its top view to bind. bind finds each view by id and either returns a binding with
 * all of them set or throws, naming the first id that is absent.
 */
package com.example.jhuishou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.jhuishou.R;

public final class ActivityAdvancedCertificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardBack;

  @NonNull
  public final ImageView imgAdState;

  @NonNull
  public final ImageView imgCfStateAdv;

  @NonNull
  public final LinearLayout toTxyCertification;

  @NonNull
  public final LinearLayout toZfbCertification;

  /**
   * Only bind calls this, and only once all five views are found, so no field is null.
   */
  private ActivityAdvancedCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cardBack, @NonNull ImageView imgAdState, @NonNull ImageView imgCfStateAdv,
      @NonNull LinearLayout toTxyCertification, @NonNull LinearLayout toZfbCertification) {
    this.rootView = rootView;
    this.cardBack = cardBack;
    this.imgAdState = imgAdState;
    this.imgCfStateAdv = imgCfStateAdv;
    this.toTxyCertification = toTxyCertification;
    this.toZfbCertification = toZfbCertification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvancedCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvancedCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout's own top view, which
    // bind must receive. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_advanced_certification, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvancedCertificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // For example, a tree lacking img_cf_state_adv passes the first two lookups and breaks on the
    // third with id holding R.id.img_cf_state_adv, which the message below then names.
    missingId: {
      id = R.id.card_back;
      ImageView cardBack = rootView.findViewById(id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.img_ad_state;
      ImageView imgAdState = rootView.findViewById(id);
      if (imgAdState == null) {
        break missingId;
      }

      id = R.id.img_cf_state_adv;
      ImageView imgCfStateAdv = rootView.findViewById(id);
      if (imgCfStateAdv == null) {
        break missingId;
      }

      id = R.id.to_txy_certification;
      LinearLayout toTxyCertification = rootView.findViewById(id);
      if (toTxyCertification == null) {
        break missingId;
      }

      id = R.id.to_zfb_certification;
      LinearLayout toZfbCertification = rootView.findViewById(id);
      if (toZfbCertification == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the top view is not a LinearLayout, even with all
      // five views present.
      return new ActivityAdvancedCertificationBinding((LinearLayout) rootView, cardBack, imgAdState,
          imgCfStateAdv, toTxyCertification, toZfbCertification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
