/*
 * Binds the activity_primary_certification layout: a LinearLayout root holding two ImageViews,
 * four EditTexts, five TextViews and a nested LinearLayout. inflate builds the view tree and
 * passes it to bind, which resolves each child by id and constructs the binding only after all
 * twelve are found. Otherwise bind throws a NullPointerException naming the first absent id. Every
 * public field is final, so a binding reflects one inflated tree for its whole life.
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

public final class ActivityPrimaryCertificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardBack;

  /**
   * Typed as EditText. The lookup in bind fails with ClassCastException if the layout puts a plain
   * TextView or another type under edit_id.
   */
  @NonNull
  public final EditText editId;

  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final EditText editRealName;

  @NonNull
  public final EditText editYzm;

  @NonNull
  public final TextView getYzm;

  @NonNull
  public final TextView nameDescTv;

  @NonNull
  public final TextView submitCfc;

  @NonNull
  public final TextView tbtx;

  @NonNull
  public final TextView toYsgz;

  /**
   * A LinearLayout nested inside the root. findViewById reaches it by searching descendants, not
   * only direct children.
   */
  @NonNull
  public final LinearLayout yzmLl;

  @NonNull
  public final ImageView yzmLlLine;

  /**
   * Only bind calls this constructor, after confirming that every argument is non-null.
   */
  private ActivityPrimaryCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cardBack, @NonNull EditText editId, @NonNull EditText editPhoneNumber,
      @NonNull EditText editRealName, @NonNull EditText editYzm, @NonNull TextView getYzm,
      @NonNull TextView nameDescTv, @NonNull TextView submitCfc, @NonNull TextView tbtx,
      @NonNull TextView toYsgz, @NonNull LinearLayout yzmLl, @NonNull ImageView yzmLlLine) {
    this.rootView = rootView;
    this.cardBack = cardBack;
    this.editId = editId;
    this.editPhoneNumber = editPhoneNumber;
    this.editRealName = editRealName;
    this.editYzm = editYzm;
    this.getYzm = getYzm;
    this.nameDescTv = nameDescTv;
    this.submitCfc = submitCfc;
    this.tbtx = tbtx;
    this.toYsgz = toYsgz;
    this.yzmLl = yzmLl;
    this.yzmLlLine = yzmLlLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same object bind was given, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPrimaryCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrimaryCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself. If true were passed,
    // inflate would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_primary_certification, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrimaryCertificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block is the only route to the exception below; every success path
    // returns inside it.
    missingId: {
      id = R.id.card_back;
      ImageView cardBack = (ImageView) rootView.findViewById(id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.edit_id;
      EditText editId = (EditText) rootView.findViewById(id);
      if (editId == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      EditText editPhoneNumber = (EditText) rootView.findViewById(id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.edit_real_name;
      EditText editRealName = (EditText) rootView.findViewById(id);
      if (editRealName == null) {
        break missingId;
      }

      id = R.id.edit_yzm;
      EditText editYzm = (EditText) rootView.findViewById(id);
      if (editYzm == null) {
        break missingId;
      }

      id = R.id.get_yzm;
      TextView getYzm = (TextView) rootView.findViewById(id);
      if (getYzm == null) {
        break missingId;
      }

      id = R.id.name_desc_tv;
      TextView nameDescTv = (TextView) rootView.findViewById(id);
      if (nameDescTv == null) {
        break missingId;
      }

      id = R.id.submit_cfc;
      TextView submitCfc = (TextView) rootView.findViewById(id);
      if (submitCfc == null) {
        break missingId;
      }

      id = R.id.tbtx;
      TextView tbtx = (TextView) rootView.findViewById(id);
      if (tbtx == null) {
        break missingId;
      }

      id = R.id.to_ysgz;
      TextView toYsgz = (TextView) rootView.findViewById(id);
      if (toYsgz == null) {
        break missingId;
      }

      id = R.id.yzm_ll;
      LinearLayout yzmLl = (LinearLayout) rootView.findViewById(id);
      if (yzmLl == null) {
        break missingId;
      }

      id = R.id.yzm_ll_line;
      // The last lookup. If it fails, the eleven views already found are dropped and the exception
      // is thrown instead.
      ImageView yzmLlLine = (ImageView) rootView.findViewById(id);
      if (yzmLlLine == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPrimaryCertificationBinding((LinearLayout) rootView, cardBack, editId,
          editPhoneNumber, editRealName, editYzm, getYzm, nameDescTv, submitCfc, tbtx, toYsgz, yzmLl,
          yzmLlLine);
    }
    // Example: if get_yzm is missing, the five lookups before it pass, id holds R.id.get_yzm, and
    // the message ends with that resource's package:id/get_yzm name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
