/*
 * Gives typed access to the views of the layout_custom_card_3 layout. Either inflate method builds
 * the view tree and passes its root to bind, which looks up eight child views by ID in a fixed
 * order. If all eight are found, bind builds the binding; otherwise it throws, naming the first ID
 * that was not found. The constructor is private, so every instance comes from bind, and every
 * field is final and non-null once built.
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

import com.example.jhuishou.R;

public final class LayoutCustomCard3Binding implements ViewBinding {
  /**
   * Root that was passed to bind, held as a LinearLayout because bind casts it; getRoot returns
   * this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardMulLl;

  @NonNull
  public final LinearLayout cardNoLl;

  @NonNull
  public final LinearLayout cardSingleLl;

  @NonNull
  public final ImageView cardValueDividerImg;

  @NonNull
  public final RecyclerView cardValueMulList;

  @NonNull
  public final ImageView cardValueSingleImg;

  @NonNull
  public final EditText customCardKh;

  @NonNull
  public final TextView descTv;

  private LayoutCustomCard3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardMulLl,
      @NonNull LinearLayout cardNoLl, @NonNull LinearLayout cardSingleLl,
      @NonNull ImageView cardValueDividerImg, @NonNull RecyclerView cardValueMulList,
      @NonNull ImageView cardValueSingleImg, @NonNull EditText customCardKh,
      @NonNull TextView descTv) {
    this.rootView = rootView;
    this.cardMulLl = cardMulLl;
    this.cardNoLl = cardNoLl;
    this.cardSingleLl = cardSingleLl;
    this.cardValueDividerImg = cardValueDividerImg;
    this.cardValueMulList = cardValueMulList;
    this.cardValueSingleImg = cardValueSingleImg;
    this.customCardKh = customCardKh;
    this.descTv = descTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomCard3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not resolved against any
    // container; the caller sets layout params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomCard3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching
    // happens separately below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_custom_card_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomCard3Binding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found.
    // The return is reached only when all eight views exist. Example: if card_mul_ll is found but
    // card_no_ll is not, the break leaves id = R.id.card_no_ll, and the exception names that
    // entry.
    missingId: {
      id = R.id.card_mul_ll;
      LinearLayout cardMulLl = rootView.findViewById(id);
      if (cardMulLl == null) {
        break missingId;
      }

      id = R.id.card_no_ll;
      LinearLayout cardNoLl = rootView.findViewById(id);
      if (cardNoLl == null) {
        break missingId;
      }

      id = R.id.card_single_ll;
      LinearLayout cardSingleLl = rootView.findViewById(id);
      if (cardSingleLl == null) {
        break missingId;
      }

      id = R.id.card_value_divider_img;
      ImageView cardValueDividerImg = rootView.findViewById(id);
      if (cardValueDividerImg == null) {
        break missingId;
      }

      id = R.id.card_value_mul_list;
      RecyclerView cardValueMulList = rootView.findViewById(id);
      if (cardValueMulList == null) {
        break missingId;
      }

      id = R.id.card_value_single_img;
      ImageView cardValueSingleImg = rootView.findViewById(id);
      if (cardValueSingleImg == null) {
        break missingId;
      }

      id = R.id.custom_card_kh;
      EditText customCardKh = rootView.findViewById(id);
      if (customCardKh == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. A different root type fails
      // here with ClassCastException, not with the missing-view message.
      return new LayoutCustomCard3Binding((LinearLayout) rootView, cardMulLl, cardNoLl, cardSingleLl,
          cardValueDividerImg, cardValueMulList, cardValueSingleImg, customCardKh, descTv);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
