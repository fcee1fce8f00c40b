/*
 * Gives typed access to the six required views of the activity_advanced_certification_zfb_submit
 * layout, whose ids match those bound by ActivityAdvancedCertificationTxSubmitBinding. Each
 * binding searches only the tree it is given, so the shared ids do not mix views between the two
 * layouts. inflate builds the tree and hands its top view to bind, which either returns a full
 * binding or throws, naming the first missing id.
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

public final class ActivityAdvancedCertificationZfbSubmitBinding implements ViewBinding {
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
   * Private and called only from bind once every view is found, so the fields are never null.
   */
  private ActivityAdvancedCertificationZfbSubmitBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAdvancedCertificationZfbSubmitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvancedCertificationZfbSubmitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so the inflater returns the layout's top view, which
    // bind needs. A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_advanced_certification_zfb_submit, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvancedCertificationZfbSubmitBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // id changes before each search. For example, with edit_real_name absent, five lookups run,
    // the fifth fails, and the throw names R.id.edit_real_name.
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

      return new ActivityAdvancedCertificationZfbSubmitBinding((LinearLayout) rootView, acTitle,
          cardBack, cfcTip, editId, editRealName, startCfc);
    }
    // Only the first missing id in check order is reported, as its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
