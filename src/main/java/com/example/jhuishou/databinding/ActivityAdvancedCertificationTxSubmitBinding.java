/*
 * Gives typed access to the six required views of the activity_advanced_certification_tx_submit
 * layout: three TextViews, one ImageView and two EditTexts. inflate builds the tree from that
 * layout and hands its top view to bind. bind looks each view up by id in turn and either builds
 * the binding or throws, naming the first missing id.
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

public final class ActivityAdvancedCertificationTxSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acTitle;

  @NonNull
  public final ImageView cardBack;

  @NonNull
  public final TextView cfcTip;

  @NonNull
  public final EditText editId;

  @NonNull
  public final EditText editRealName;

  @NonNull
  public final TextView startCfc;

  /**
   * Only bind calls this, after each view has been found, so every field is non-null.
   */
  private ActivityAdvancedCertificationTxSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acTitle, @NonNull ImageView cardBack, @NonNull TextView cfcTip,
      @NonNull EditText editId, @NonNull EditText editRealName, @NonNull TextView startCfc) {
    this.rootView = rootView;
    this.acTitle = acTitle;
    this.cardBack = cardBack;
    this.cfcTip = cfcTip;
    this.editId = editId;
    this.editRealName = editRealName;
    this.startCfc = startCfc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvancedCertificationTxSubmitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvancedCertificationTxSubmitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's top view for bind rather than
    // the parent. Attaching happens below when asked.
    View root = inflater.inflate(R.layout.activity_advanced_certification_tx_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvancedCertificationTxSubmitBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup records its id first. For example, a tree without edit_id stops on the fourth
    // lookup with id left at R.id.edit_id for the message below.
    missingId: {
      id = R.id.ac_title;
      TextView acTitle = rootView.findViewById(id);
      if (acTitle == null) {
        break missingId;
      }

      id = R.id.card_back;
      ImageView cardBack = rootView.findViewById(id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.cfc_tip;
      TextView cfcTip = rootView.findViewById(id);
      if (cfcTip == null) {
        break missingId;
      }

      id = R.id.edit_id;
      // findViewById is generic, so a view found under edit_id that is not an EditText fails with
      // a ClassCastException here rather than reaching the null check.
      EditText editId = rootView.findViewById(id);
      if (editId == null) {
        break missingId;
      }

      id = R.id.edit_real_name;
      EditText editRealName = rootView.findViewById(id);
      if (editRealName == null) {
        break missingId;
      }

      id = R.id.start_cfc;
      TextView startCfc = rootView.findViewById(id);
      if (startCfc == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The top view must be a LinearLayout, or this
      // cast throws.
      return new ActivityAdvancedCertificationTxSubmitBinding((LinearLayout) rootView, acTitle,
          cardBack, cfcTip, editId, editRealName, startCfc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
