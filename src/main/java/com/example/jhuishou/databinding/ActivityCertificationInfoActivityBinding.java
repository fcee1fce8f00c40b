/*
 * Binds the activity_certification_info_activity layout: two LinearLayouts and three ImageViews
 * under a LinearLayout root. inflate builds the tree and forwards it to bind. bind resolves the
 * five children in order and returns the binding only when all are found. Otherwise it throws with
 * the resource name of the first missing id.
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

public final class ActivityCertificationInfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardBack;

  @NonNull
  public final ImageView imgCfState;

  @NonNull
  public final ImageView imgCfStateAdv;

  @NonNull
  public final LinearLayout toAdvCertification;

  @NonNull
  public final LinearLayout toPrimaryCertification;

  /**
   * Only bind calls this constructor, after each view has been checked non-null.
   */
  private ActivityCertificationInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cardBack, @NonNull ImageView imgCfState,
      @NonNull ImageView imgCfStateAdv, @NonNull LinearLayout toAdvCertification,
      @NonNull LinearLayout toPrimaryCertification) {
    this.rootView = rootView;
    this.cardBack = cardBack;
    this.imgCfState = imgCfState;
    this.imgCfStateAdv = imgCfStateAdv;
    this.toAdvCertification = toAdvCertification;
    this.toPrimaryCertification = toPrimaryCertification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificationInfoActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificationInfoActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params to the inflated root; attachment happens
    // separately below so it is done exactly once.
    View root = inflater.inflate(R.layout.activity_certification_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificationInfoActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block ends in a return, so control reaches the lines after it only through a break,
    // carrying the id of the lookup that failed.
    missingId: {
      id = R.id.card_back;
      ImageView cardBack = rootView.findViewById(id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.img_cf_state;
      ImageView imgCfState = rootView.findViewById(id);
      if (imgCfState == null) {
        break missingId;
      }

      id = R.id.img_cf_state_adv;
      ImageView imgCfStateAdv = rootView.findViewById(id);
      if (imgCfStateAdv == null) {
        break missingId;
      }

      // Example: if to_adv_certification is absent, card_back and both ImageView lookups succeed,
      // id is set to R.id.to_adv_certification, and the break sends that id to the exception.
      id = R.id.to_adv_certification;
      LinearLayout toAdvCertification = rootView.findViewById(id);
      if (toAdvCertification == null) {
        break missingId;
      }

      id = R.id.to_primary_certification;
      LinearLayout toPrimaryCertification = rootView.findViewById(id);
      if (toPrimaryCertification == null) {
        break missingId;
      }

      // All five lookups succeeded to get here; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivityCertificationInfoActivityBinding((LinearLayout) rootView, cardBack,
          imgCfState, imgCfStateAdv, toAdvCertification, toPrimaryCertification);
    }
    // Turns the numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
