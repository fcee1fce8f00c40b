/*
 * Gives typed access to the views of the pop_card_cofirm_agreement layout: five text views and one
 * close image. Callers either inflate the layout, which then calls bind, or call bind directly on
 * an existing root. bind checks the six IDs in order, then builds the immutable binding. A missing
 * view throws a NullPointerException naming the first absent ID, and a root that is not a
 * LinearLayout throws a ClassCastException.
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

public final class PopCardCofirmAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmAgreement;

  @NonNull
  public final TextView confirmAgreementLy;

  @NonNull
  public final TextView confirmAgreementMz;

  @NonNull
  public final ImageView popCloseImg;

  @NonNull
  public final TextView popCloseTv;

  @NonNull
  public final TextView submitCard;

  /**
   * Only bind calls this constructor, and it does so after all six lookups, so every public field
   * refers to a view inside rootView's tree.
   */
  private PopCardCofirmAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmAgreement, @NonNull TextView confirmAgreementLy,
      @NonNull TextView confirmAgreementMz, @NonNull ImageView popCloseImg,
      @NonNull TextView popCloseTv, @NonNull TextView submitCard) {
    this.rootView = rootView;
    this.confirmAgreement = confirmAgreement;
    this.confirmAgreementLy = confirmAgreementLy;
    this.confirmAgreementMz = confirmAgreementMz;
    this.popCloseImg = popCloseImg;
    this.popCloseTv = popCloseTv;
    this.submitCard = submitCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCardCofirmAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCardCofirmAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout's own root, not the parent, which
    // is what bind needs. Attaching is then done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_card_cofirm_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCardCofirmAgreementBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    // Six lookups run in a fixed order, and each failure breaks out with id still holding the
    // failing ID. Example: if confirm_agreement, confirm_agreement_ly and confirm_agreement_mz
    // resolve but pop_close_img does not, the thrown message names pop_close_img, and pop_close_tv
    // and submit_card are never looked up.
    missingId: {
      id = R.id.confirm_agreement;
      TextView confirmAgreement = rootView.findViewById(id);
      if (confirmAgreement == null) {
        break missingId;
      }

      id = R.id.confirm_agreement_ly;
      TextView confirmAgreementLy = rootView.findViewById(id);
      if (confirmAgreementLy == null) {
        break missingId;
      }

      id = R.id.confirm_agreement_mz;
      TextView confirmAgreementMz = rootView.findViewById(id);
      if (confirmAgreementMz == null) {
        break missingId;
      }

      id = R.id.pop_close_img;
      ImageView popCloseImg = rootView.findViewById(id);
      if (popCloseImg == null) {
        break missingId;
      }

      id = R.id.pop_close_tv;
      TextView popCloseTv = rootView.findViewById(id);
      if (popCloseTv == null) {
        break missingId;
      }

      id = R.id.submit_card;
      TextView submitCard = rootView.findViewById(id);
      if (submitCard == null) {
        break missingId;
      }

      // Reached only when none of the six views is null. The cast fixes the root type to
      // LinearLayout, matching getRoot's return type.
      return new PopCardCofirmAgreementBinding((LinearLayout) rootView, confirmAgreement,
          confirmAgreementLy, confirmAgreementMz, popCloseImg, popCloseTv, submitCard);
    }
    // Reached only by a break, which always leaves id set to the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
