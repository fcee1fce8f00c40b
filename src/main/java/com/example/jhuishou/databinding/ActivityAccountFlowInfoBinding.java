/*
 * Gives typed access to the eight required views of the activity_account_flow_info layout: seven
 * TextViews and one ImageView. inflate builds the tree without letting the inflater attach it,
 * adds it to the parent itself when asked, and passes the top view to bind. bind checks each id in
 * turn and either builds the binding or throws, naming the first id it could not find.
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

public final class ActivityAccountFlowInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView afiAfter;

  @NonNull
  public final TextView afiBefore;

  @NonNull
  public final TextView afiJe;

  @NonNull
  public final TextView afiMark;

  @NonNull
  public final TextView afiOrderId;

  @NonNull
  public final TextView afiTime;

  @NonNull
  public final TextView afiType;

  @NonNull
  public final ImageView cardBack;

  /**
   * Only bind calls this, after confirming each argument was found, so no field is ever null.
   */
  private ActivityAccountFlowInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView afiAfter, @NonNull TextView afiBefore, @NonNull TextView afiJe,
      @NonNull TextView afiMark, @NonNull TextView afiOrderId, @NonNull TextView afiTime,
      @NonNull TextView afiType, @NonNull ImageView cardBack) {
    this.rootView = rootView;
    this.afiAfter = afiAfter;
    this.afiBefore = afiBefore;
    this.afiJe = afiJe;
    this.afiMark = afiMark;
    this.afiOrderId = afiOrderId;
    this.afiTime = afiTime;
    this.afiType = afiType;
    this.cardBack = cardBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountFlowInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountFlowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own top view, which bind needs to search
    // and cast. The parent only contributes layout params here.
    View root = inflater.inflate(R.layout.activity_account_flow_info, parent, false);
    // A null parent with attachToParent true fails inside addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountFlowInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each step stores the id before searching, so a break carries the failing one out. For
    // example, a tree lacking afi_je stops on the third lookup with id equal to R.id.afi_je.
    missingId: {
      id = R.id.afi_after;
      TextView afiAfter = rootView.findViewById(id);
      if (afiAfter == null) {
        break missingId;
      }

      id = R.id.afi_before;
      TextView afiBefore = rootView.findViewById(id);
      if (afiBefore == null) {
        break missingId;
      }

      id = R.id.afi_je;
      TextView afiJe = rootView.findViewById(id);
      if (afiJe == null) {
        break missingId;
      }

      id = R.id.afi_mark;
      TextView afiMark = rootView.findViewById(id);
      if (afiMark == null) {
        break missingId;
      }

      id = R.id.afi_order_id;
      TextView afiOrderId = rootView.findViewById(id);
      if (afiOrderId == null) {
        break missingId;
      }

      id = R.id.afi_time;
      TextView afiTime = rootView.findViewById(id);
      if (afiTime == null) {
        break missingId;
      }

      id = R.id.afi_type;
      TextView afiType = rootView.findViewById(id);
      if (afiType == null) {
        break missingId;
      }

      id = R.id.card_back;
      ImageView cardBack = rootView.findViewById(id);
      if (cardBack == null) {
        break missingId;
      }

      // The top view must itself be a LinearLayout, or this cast throws a ClassCastException even
      // though every child lookup passed.
      return new ActivityAccountFlowInfoBinding((LinearLayout) rootView, afiAfter, afiBefore,
          afiJe, afiMark, afiOrderId, afiTime, afiType, cardBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
