/*
 * Binds the item_account_flow layout, a LinearLayout root with four TextViews whose ids are
 * item_af_order, item_af_sketch, item_af_type and item_af_value. inflate builds the tree and gives
 * its root to bind. bind checks those ids in that order and either returns a binding holding all
 * four views or throws, naming the first id not found.
 */
package com.example.jhuishou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.jhuishou.R;

public final class ItemAccountFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAfOrder;

  @NonNull
  public final TextView itemAfSketch;

  @NonNull
  public final TextView itemAfType;

  @NonNull
  public final TextView itemAfValue;

  /**
   * Only bind calls this, after each of the four lookups has returned non-null.
   */
  private ItemAccountFlowBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAfOrder,
      @NonNull TextView itemAfSketch, @NonNull TextView itemAfType, @NonNull TextView itemAfValue) {
    this.rootView = rootView;
    this.itemAfOrder = itemAfOrder;
    this.itemAfSketch = itemAfSketch;
    this.itemAfType = itemAfType;
    this.itemAfValue = itemAfValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this item's root instead of parent; attaching is done below
    // only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_account_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountFlowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; for example, a
    // layout without item_af_type passes two lookups and reports item_af_type.
    missingId: {
      id = R.id.item_af_order;
      TextView itemAfOrder = (TextView) rootView.findViewById(id);
      if (itemAfOrder == null) {
        break missingId;
      }

      id = R.id.item_af_sketch;
      TextView itemAfSketch = (TextView) rootView.findViewById(id);
      if (itemAfSketch == null) {
        break missingId;
      }

      id = R.id.item_af_type;
      TextView itemAfType = (TextView) rootView.findViewById(id);
      if (itemAfType == null) {
        break missingId;
      }

      id = R.id.item_af_value;
      TextView itemAfValue = (TextView) rootView.findViewById(id);
      if (itemAfValue == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even though all
      // four views were found.
      return new ItemAccountFlowBinding((LinearLayout) rootView, itemAfOrder, itemAfSketch,
          itemAfType, itemAfValue);
    }
    // Resolves the numeric id to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
