/*
 * Binds the fragment_card layout's two lists: a plain RecyclerView and the project's
 * PinnedHeaderRecyclerView. inflate builds the layout and passes the root to bind, or a caller
 * binds an existing root. bind looks both lists up by ID and returns a binding only if both exist,
 * or else throws naming the missing one.
 */
package com.example.jhuishou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.jhuishou.R;
import com.example.jhuishou.view.pinnedheader.PinnedHeaderRecyclerView;

public final class FragmentCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cardClassListRccView;

  @NonNull
  public final PinnedHeaderRecyclerView cardGroupRccView;

  private FragmentCardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cardClassListRccView,
      @NonNull PinnedHeaderRecyclerView cardGroupRccView) {
    this.rootView = rootView;
    this.cardClassListRccView = cardClassListRccView;
    this.cardGroupRccView = cardGroupRccView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from the parent if one is given, but attachment is left to the
    // addView below. That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // findViewById returns its type parameter, so a view with this ID that is not a RecyclerView
      // fails with ClassCastException at this assignment. It does not reach the null check.
      id = R.id.card_class_list_rccView;
      RecyclerView cardClassListRccView = rootView.findViewById(id);
      if (cardClassListRccView == null) {
        break missingId;
      }

      id = R.id.card_group_rccView;
      PinnedHeaderRecyclerView cardGroupRccView = rootView.findViewById(id);
      if (cardGroupRccView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new FragmentCardBinding((LinearLayout) rootView, cardClassListRccView,
          cardGroupRccView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
