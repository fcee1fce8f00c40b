/*
 * Holds typed references to the views of the activity_order_info layout: a LinearLayout root with
 * one ImageView and fifteen TextViews. Both inflate overloads lead to bind, which looks up each
 * view by id under the root and only then calls the private constructor, so an instance exists
 * only when every lookup succeeded. If an id is absent, bind stops at the first one in field order
 * and throws a NullPointerException naming that resource, so no caller ever gets a partly filled
 * binding. Every field is final and fixed once construction ends.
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

public final class ActivityOrderInfoBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy; kept private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardBack;

  @NonNull
  public final TextView ioZffs;

  @NonNull
  public final TextView ioZfzt;

  @NonNull
  public final TextView oiCardNum;

  @NonNull
  public final TextView oiCardPwd;

  @NonNull
  public final TextView oiCljg;

  @NonNull
  public final TextView oiDoTime;

  @NonNull
  public final TextView oiHszt;

  @NonNull
  public final TextView oiId;

  @NonNull
  public final TextView oiSfje;

  @NonNull
  public final TextView oiTime;

  @NonNull
  public final TextView oiTjlx;

  @NonNull
  public final TextView oiTjmz;

  @NonNull
  public final TextView oiUserId;

  @NonNull
  public final TextView oiZsmz;

  @NonNull
  public final TextView toProblems;

  /**
   * Private, so bind is the only way to build an instance. It stores the references it is given
   * without checking them and relies on bind having rejected nulls first.
   */
  private ActivityOrderInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardBack,
      @NonNull TextView ioZffs, @NonNull TextView ioZfzt, @NonNull TextView oiCardNum,
      @NonNull TextView oiCardPwd, @NonNull TextView oiCljg, @NonNull TextView oiDoTime,
      @NonNull TextView oiHszt, @NonNull TextView oiId, @NonNull TextView oiSfje,
      @NonNull TextView oiTime, @NonNull TextView oiTjlx, @NonNull TextView oiTjmz,
      @NonNull TextView oiUserId, @NonNull TextView oiZsmz, @NonNull TextView toProblems) {
    this.rootView = rootView;
    this.cardBack = cardBack;
    this.ioZffs = ioZffs;
    this.ioZfzt = ioZfzt;
    this.oiCardNum = oiCardNum;
    this.oiCardPwd = oiCardPwd;
    this.oiCljg = oiCljg;
    this.oiDoTime = oiDoTime;
    this.oiHszt = oiHszt;
    this.oiId = oiId;
    this.oiSfje = oiSfje;
    this.oiTime = oiTime;
    this.oiTjlx = oiTjlx;
    this.oiTjmz = oiTjmz;
    this.oiUserId = oiUserId;
    this.oiZsmz = oiZsmz;
    this.toProblems = toProblems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received; the covariant override narrows
    // ViewBinding's View return type so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot resolve the root's layout_ attributes against any
    // container, and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. The parent still supplies
    // layout params, and the call returns the layout's own root instead of the parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.activity_order_info, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a non-null parent: passing true with a null parent ends in a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block. A failed lookup breaks out to the error path below while id still holds the
    // failing id; success returns from inside the block and never reaches that path.
    missingId: {
      id = R.id.card_back;
      // findViewById searches the root and its descendants. The cast throws ClassCastException if
      // the view with this id is not an ImageView, and the null check does not catch that case.
      ImageView cardBack = (ImageView) rootView.findViewById(id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.io_zffs;
      TextView ioZffs = (TextView) rootView.findViewById(id);
      if (ioZffs == null) {
        break missingId;
      }

      id = R.id.io_zfzt;
      TextView ioZfzt = (TextView) rootView.findViewById(id);
      if (ioZfzt == null) {
        break missingId;
      }

      id = R.id.oi_card_num;
      TextView oiCardNum = (TextView) rootView.findViewById(id);
      if (oiCardNum == null) {
        break missingId;
      }

      id = R.id.oi_card_pwd;
      TextView oiCardPwd = (TextView) rootView.findViewById(id);
      if (oiCardPwd == null) {
        break missingId;
      }

      id = R.id.oi_cljg;
      TextView oiCljg = (TextView) rootView.findViewById(id);
      if (oiCljg == null) {
        break missingId;
      }

      id = R.id.oi_do_time;
      TextView oiDoTime = (TextView) rootView.findViewById(id);
      if (oiDoTime == null) {
        break missingId;
      }

      id = R.id.oi_hszt;
      TextView oiHszt = (TextView) rootView.findViewById(id);
      if (oiHszt == null) {
        break missingId;
      }

      id = R.id.oi_id;
      TextView oiId = (TextView) rootView.findViewById(id);
      if (oiId == null) {
        break missingId;
      }

      id = R.id.oi_sfje;
      TextView oiSfje = (TextView) rootView.findViewById(id);
      if (oiSfje == null) {
        break missingId;
      }

      id = R.id.oi_time;
      TextView oiTime = (TextView) rootView.findViewById(id);
      if (oiTime == null) {
        break missingId;
      }

      id = R.id.oi_tjlx;
      TextView oiTjlx = (TextView) rootView.findViewById(id);
      if (oiTjlx == null) {
        break missingId;
      }

      id = R.id.oi_tjmz;
      TextView oiTjmz = (TextView) rootView.findViewById(id);
      if (oiTjmz == null) {
        break missingId;
      }

      id = R.id.oi_user_id;
      TextView oiUserId = (TextView) rootView.findViewById(id);
      if (oiUserId == null) {
        break missingId;
      }

      id = R.id.oi_zsmz;
      TextView oiZsmz = (TextView) rootView.findViewById(id);
      if (oiZsmz == null) {
        break missingId;
      }

      id = R.id.to_problems;
      TextView toProblems = (TextView) rootView.findViewById(id);
      if (toProblems == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException unless the root is a LinearLayout. All
      // sixteen child references are non-null at this point.
      return new ActivityOrderInfoBinding((LinearLayout) rootView, cardBack, ioZffs, ioZfzt,
          oiCardNum, oiCardPwd, oiCljg, oiDoTime, oiHszt, oiId, oiSfje, oiTime, oiTjlx, oiTjmz,
          oiUserId, oiZsmz, toProblems);
    }
    // Example: if oi_id is missing but the eight lookups before it succeed, id equals R.id.oi_id,
    // and getResourceName yields its package:id/oi_id name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the ids after a failed lookup are never
    // searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
