/*
 * Binds the layout_custom_card_2 layout, a LinearLayout root with two LinearLayout containers, a
 * RecyclerView, an image and a text view, to final typed fields. inflate loads the layout and
 * passes the root to bind, which resolves card_mul_ll, card_single_ll, card_value_mul_list,
 * card_value_single_img and desc_tv in that order. The binding is built only when all five exist;
 * the first missing one is named in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;

import com.example.jhuishou.R;

public final class LayoutCustomCard2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardMulLl;

  @NonNull
  public final LinearLayout cardSingleLl;

  /**
   * The RecyclerView is only located here; any adapter or layout manager must be set by the code
   * that uses the binding.
   */
  @NonNull
  public final RecyclerView cardValueMulList;

  @NonNull
  public final ImageView cardValueSingleImg;

  @NonNull
  public final TextView descTv;

  private LayoutCustomCard2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardMulLl, @NonNull LinearLayout cardSingleLl,
      @NonNull RecyclerView cardValueMulList, @NonNull ImageView cardValueSingleImg,
      @NonNull TextView descTv) {
    this.rootView = rootView;
    this.cardMulLl = cardMulLl;
    this.cardSingleLl = cardSingleLl;
    this.cardValueMulList = cardValueMulList;
    this.cardValueSingleImg = cardValueSingleImg;
    this.descTv = descTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomCard2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout attributes are not turned into layout params at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_card_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomCard2Binding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the constructor and leaves id set to the view that was
    // not found.
    missingId: {
      id = R.id.card_mul_ll;
      LinearLayout cardMulLl = rootView.findViewById(id);
      if (cardMulLl == null) {
        break missingId;
      }

      id = R.id.card_single_ll;
      LinearLayout cardSingleLl = rootView.findViewById(id);
      if (cardSingleLl == null) {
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

      id = R.id.desc_tv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new LayoutCustomCard2Binding((LinearLayout) rootView, cardMulLl, cardSingleLl,
          cardValueMulList, cardValueSingleImg, descTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
