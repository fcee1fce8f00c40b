/*
 * Binds the activity_search layout: under a LinearLayout root sit an ImageView, an EditText, a
 * LabelsView, a TextView and an androidx RecyclerView. Both inflate overloads end in bind, which
 * checks the five ids in field order. It either returns a binding with every reference set or
 * throws a NullPointerException naming the first absent id. The binding only holds references; it
 * sets no adapter, labels or listeners.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.labels.LabelsView;
import com.example.jhuishou.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardBack;

  @NonNull
  public final EditText editSearch;

  /**
   * LabelsView comes from the com.donkingliang.labels library. The field refers to the view object
   * that is in the hierarchy.
   */
  @NonNull
  public final LabelsView hotLabels;

  @NonNull
  public final TextView searchInfoTv;

  @NonNull
  public final RecyclerView searchRcc;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardBack,
      @NonNull EditText editSearch, @NonNull LabelsView hotLabels, @NonNull TextView searchInfoTv,
      @NonNull RecyclerView searchRcc) {
    this.rootView = rootView;
    this.cardBack = cardBack;
    this.editSearch = editSearch;
    this.hotLabels = hotLabels;
    this.searchInfoTv = searchInfoTv;
    this.searchRcc = searchRcc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root that bind needs, while parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block with id set to the id that failed.
    missingId: {
      id = R.id.card_back;
      ImageView cardBack = (ImageView) rootView.findViewById(id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = (EditText) rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.hot_labels;
      // The cast requires hot_labels to be a LabelsView; another type throws ClassCastException,
      // not the missing-view error.
      LabelsView hotLabels = (LabelsView) rootView.findViewById(id);
      if (hotLabels == null) {
        break missingId;
      }

      id = R.id.search_info_tv;
      TextView searchInfoTv = (TextView) rootView.findViewById(id);
      if (searchInfoTv == null) {
        break missingId;
      }

      id = R.id.search_rcc;
      RecyclerView searchRcc = (RecyclerView) rootView.findViewById(id);
      if (searchRcc == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null.
      return new ActivitySearchBinding((LinearLayout) rootView, cardBack, editSearch, hotLabels,
          searchInfoTv, searchRcc);
    }
    // Example: if search_rcc alone is missing, the four earlier lookups succeed and the message
    // names the search_rcc resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
