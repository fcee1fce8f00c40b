/*
 * Gives typed access to the views of the activity_account_flow layout so callers need no lookups
 * of their own. Either inflate overload builds the view tree from that layout and passes its top
 * view to bind, which can also be called on a tree inflated elsewhere. bind finds fifteen required
 * views by id and stops at the first one that is absent. Otherwise it hands them, with the top
 * view cast to LinearLayout, to the private constructor. Each instance is then fixed: every field
 * is final, set once and non-null, and getRoot always returns the same top view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.example.jhuishou.R;

public final class ActivityAccountFlowBinding implements ViewBinding {
  /**
   * Top view of the bound tree. It is private and reached through getRoot, and it is the same
   * object bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView afRecycle;

  @NonNull
  public final ImageView cardBack;

  @NonNull
  public final ImageView itemAfAll;

  @NonNull
  public final LinearLayout itemAfAllLl;

  @NonNull
  public final TextView itemAfCkAll;

  @NonNull
  public final TextView itemAfCkDk;

  @NonNull
  public final TextView itemAfCkPl;

  @NonNull
  public final TextView itemAfCkTx;

  @NonNull
  public final ImageView itemAfDk;

  @NonNull
  public final LinearLayout itemAfDkLl;

  @NonNull
  public final ImageView itemAfPl;

  @NonNull
  public final LinearLayout itemAfPlLl;

  @NonNull
  public final ImageView itemAfTx;

  @NonNull
  public final LinearLayout itemAfTxLl;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Private, so bind is the only way to build an instance. bind never calls this with a missing
   * view, which is why every field can be declared non-null.
   */
  private ActivityAccountFlowBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView afRecycle, @NonNull ImageView cardBack, @NonNull ImageView itemAfAll,
      @NonNull LinearLayout itemAfAllLl, @NonNull TextView itemAfCkAll, @NonNull TextView itemAfCkDk,
      @NonNull TextView itemAfCkPl, @NonNull TextView itemAfCkTx, @NonNull ImageView itemAfDk,
      @NonNull LinearLayout itemAfDkLl, @NonNull ImageView itemAfPl, @NonNull LinearLayout itemAfPlLl,
      @NonNull ImageView itemAfTx, @NonNull LinearLayout itemAfTxLl,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.afRecycle = afRecycle;
    this.cardBack = cardBack;
    this.itemAfAll = itemAfAll;
    this.itemAfAllLl = itemAfAllLl;
    this.itemAfCkAll = itemAfCkAll;
    this.itemAfCkDk = itemAfCkDk;
    this.itemAfCkPl = itemAfCkPl;
    this.itemAfCkTx = itemAfCkTx;
    this.itemAfDk = itemAfDk;
    this.itemAfDkLl = itemAfDkLl;
    this.itemAfPl = itemAfPl;
    this.itemAfPlLl = itemAfPlLl;
    this.itemAfTx = itemAfTx;
    this.itemAfTxLl = itemAfTxLl;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the top view gets no layout params from a
    // parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. With true it would return the parent rather than the
    // layout's top view, and bind would search and cast the wrong view. A given parent still
    // supplies the top view's layout params.
    View root = inflater.inflate(R.layout.activity_account_flow, parent, false);
    // Attaching needs a non-null parent; attachToParent true with a null parent makes addView
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountFlowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order and each sets id first, so a break leaves id on the view that
    // failed. For example, if item_af_dk is absent, the eight lookups before it succeed and id
    // holds R.id.item_af_dk when control reaches the throw.
    missingId: {
      id = R.id.af_recycle;
      RecyclerView afRecycle = rootView.findViewById(id);
      if (afRecycle == null) {
        break missingId;
      }

      id = R.id.card_back;
      ImageView cardBack = rootView.findViewById(id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.item_af_all;
      ImageView itemAfAll = rootView.findViewById(id);
      if (itemAfAll == null) {
        break missingId;
      }

      id = R.id.item_af_all_ll;
      LinearLayout itemAfAllLl = rootView.findViewById(id);
      if (itemAfAllLl == null) {
        break missingId;
      }

      id = R.id.item_af_ck_all;
      TextView itemAfCkAll = rootView.findViewById(id);
      if (itemAfCkAll == null) {
        break missingId;
      }

      id = R.id.item_af_ck_dk;
      TextView itemAfCkDk = rootView.findViewById(id);
      if (itemAfCkDk == null) {
        break missingId;
      }

      id = R.id.item_af_ck_pl;
      TextView itemAfCkPl = rootView.findViewById(id);
      if (itemAfCkPl == null) {
        break missingId;
      }

      id = R.id.item_af_ck_tx;
      TextView itemAfCkTx = rootView.findViewById(id);
      if (itemAfCkTx == null) {
        break missingId;
      }

      id = R.id.item_af_dk;
      ImageView itemAfDk = rootView.findViewById(id);
      if (itemAfDk == null) {
        break missingId;
      }

      id = R.id.item_af_dk_ll;
      LinearLayout itemAfDkLl = rootView.findViewById(id);
      if (itemAfDkLl == null) {
        break missingId;
      }

      id = R.id.item_af_pl;
      ImageView itemAfPl = rootView.findViewById(id);
      if (itemAfPl == null) {
        break missingId;
      }

      id = R.id.item_af_pl_ll;
      LinearLayout itemAfPlLl = rootView.findViewById(id);
      if (itemAfPlLl == null) {
        break missingId;
      }

      id = R.id.item_af_tx;
      ImageView itemAfTx = rootView.findViewById(id);
      if (itemAfTx == null) {
        break missingId;
      }

      id = R.id.item_af_tx_ll;
      LinearLayout itemAfTxLl = rootView.findViewById(id);
      if (itemAfTxLl == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. A top view that is not a LinearLayout
      // still fails here with a ClassCastException.
      return new ActivityAccountFlowBinding((LinearLayout) rootView, afRecycle, cardBack, itemAfAll,
          itemAfAllLl, itemAfCkAll, itemAfCkDk, itemAfCkPl, itemAfCkTx, itemAfDk, itemAfDkLl,
          itemAfPl, itemAfPlLl, itemAfTx, itemAfTxLl, refreshLayout);
    }
    // getResourceName turns the int id into its full resource name for the message. When several
    // views are absent, only the first in check order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
