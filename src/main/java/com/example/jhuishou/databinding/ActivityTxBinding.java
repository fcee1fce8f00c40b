/*
 * Binds the activity_tx layout: a LinearLayout root with an ImageView, three TextViews, an
 * EditText and a nested LinearLayout. inflate creates the view tree and bind looks up the six
 * children in field order. The binding is constructed only when every lookup succeeds; otherwise a
 * NullPointerException names the first id not found. The binding holds references only and reads
 * or writes no text.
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

public final class ActivityTxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardBack;

  @NonNull
  public final TextView startTx;

  @NonNull
  public final TextView txAll;

  /**
   * The only editable field in this layout, typed as EditText. The cast in bind fails if tx_je is
   * some other view type.
   */
  @NonNull
  public final EditText txJe;

  @NonNull
  public final LinearLayout txTypeLl;

  @NonNull
  public final TextView txYe;

  private ActivityTxBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardBack,
      @NonNull TextView startTx, @NonNull TextView txAll, @NonNull EditText txJe,
      @NonNull LinearLayout txTypeLl, @NonNull TextView txYe) {
    this.rootView = rootView;
    this.cardBack = cardBack;
    this.startTx = startTx;
    this.txAll = txAll;
    this.txJe = txJe;
    this.txTypeLl = txTypeLl;
    this.txYe = txYe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so layout_ attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; bind depends
    // on receiving that root.
    View root = inflater.inflate(R.layout.activity_tx, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this block skips the return and lands on the error path with id naming the
    // failed lookup.
    missingId: {
      id = R.id.card_back;
      ImageView cardBack = (ImageView) rootView.findViewById(id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.start_tx;
      TextView startTx = (TextView) rootView.findViewById(id);
      if (startTx == null) {
        break missingId;
      }

      id = R.id.tx_all;
      TextView txAll = (TextView) rootView.findViewById(id);
      if (txAll == null) {
        break missingId;
      }

      id = R.id.tx_je;
      // Cast to EditText. A view of another type here throws ClassCastException, which the null
      // check does not catch.
      EditText txJe = (EditText) rootView.findViewById(id);
      if (txJe == null) {
        break missingId;
      }

      id = R.id.tx_type_ll;
      LinearLayout txTypeLl = (LinearLayout) rootView.findViewById(id);
      if (txTypeLl == null) {
        break missingId;
      }

      id = R.id.tx_ye;
      TextView txYe = (TextView) rootView.findViewById(id);
      if (txYe == null) {
        break missingId;
      }

      // All six children were found, and the root must be a LinearLayout for this cast.
      return new ActivityTxBinding((LinearLayout) rootView, cardBack, startTx, txAll, txJe,
          txTypeLl, txYe);
    }
    // Example: if tx_je is missing, card_back, start_tx and tx_all pass first, id holds
    // R.id.tx_je, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
