/*
 * Binds the fragment_order layout's order list, type RadioGroup, three RadioButtons and
 * SwipeRefreshLayout to public final fields. Callers either inflate the layout, which sends the
 * new root to bind, or bind a root they already hold. bind resolves the six IDs in order and
 * builds the binding only when every one is found. If any is missing, it throws naming the first,
 * so all six fields of a returned instance are set.
 */
package com.example.jhuishou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.example.jhuishou.R;

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final RadioGroup orderTypeGroup;

  @NonNull
  public final RadioButton rbtnOrderAll;

  @NonNull
  public final RadioButton rbtnOrderFailed;

  @NonNull
  public final RadioButton rbtnOrderSuccess;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentOrderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView orderList,
      @NonNull RadioGroup orderTypeGroup, @NonNull RadioButton rbtnOrderAll,
      @NonNull RadioButton rbtnOrderFailed, @NonNull RadioButton rbtnOrderSuccess,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.orderList = orderList;
    this.orderTypeGroup = orderTypeGroup;
    this.rbtnOrderAll = rbtnOrderAll;
    this.rbtnOrderFailed = rbtnOrderFailed;
    this.rbtnOrderSuccess = rbtnOrderSuccess;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout parameters without
    // attaching it. The addView below is the only attachment, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    // findViewById searches the whole hierarchy under rootView, so the three radio buttons are
    // found directly even though they may sit inside the group. The lookup order is list, group,
    // all, failed, success, then refresh layout. If only refresh_layout is absent, five lookups
    // succeed and the message names refresh_layout.
    missingId: {
      id = R.id.order_list;
      RecyclerView orderList = rootView.findViewById(id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.order_type_group;
      RadioGroup orderTypeGroup = rootView.findViewById(id);
      if (orderTypeGroup == null) {
        break missingId;
      }

      id = R.id.rbtn_order_all;
      RadioButton rbtnOrderAll = rootView.findViewById(id);
      if (rbtnOrderAll == null) {
        break missingId;
      }

      id = R.id.rbtn_order_failed;
      RadioButton rbtnOrderFailed = rootView.findViewById(id);
      if (rbtnOrderFailed == null) {
        break missingId;
      }

      id = R.id.rbtn_order_success;
      RadioButton rbtnOrderSuccess = rootView.findViewById(id);
      if (rbtnOrderSuccess == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentOrderBinding((LinearLayout) rootView, orderList, orderTypeGroup,
          rbtnOrderAll, rbtnOrderFailed, rbtnOrderSuccess, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
