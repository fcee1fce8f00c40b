/*
 * Binds the layout_custom_card_1 layout, exposing thirteen child views under a LinearLayout root:
 * text views, several LinearLayout containers, a divider image, two plain EditText fields and two
 * EditTextWithScrollView inputs from the app's view package. inflate loads the layout and hands
 * its root to bind, and bind finds every child by id in the same order as the fields before
 * calling the private constructor. All thirteen children are required. The first id that
 * findViewById cannot resolve stops the search and is reported by resource name in a
 * NullPointerException, so the layout file must keep every one of these ids.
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
import com.example.jhuishou.view.EditTextWithScrollView;

public final class LayoutCustomCard1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardFormatInput;

  @NonNull
  public final TextView cardFormatTv;

  @NonNull
  public final LinearLayout cardMulExLl;

  @NonNull
  public final LinearLayout cardMulLl;

  @NonNull
  public final LinearLayout cardNoLl;

  @NonNull
  public final LinearLayout cardPwdLl;

  @NonNull
  public final LinearLayout cardSingleLl;

  @NonNull
  public final ImageView cardValueDividerImg;

  /**
   * Typed as the app's EditTextWithScrollView, so the layout must declare that class for this id.
   * A plain EditText there would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final EditTextWithScrollView customCardInput;

  @NonNull
  public final EditText customCardKh;

  @NonNull
  public final EditText customCardKm;

  @NonNull
  public final EditTextWithScrollView customCardMulInput;

  @NonNull
  public final TextView descTv;

  private LayoutCustomCard1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView cardFormatInput, @NonNull TextView cardFormatTv,
      @NonNull LinearLayout cardMulExLl, @NonNull LinearLayout cardMulLl,
      @NonNull LinearLayout cardNoLl, @NonNull LinearLayout cardPwdLl,
      @NonNull LinearLayout cardSingleLl, @NonNull ImageView cardValueDividerImg,
      @NonNull EditTextWithScrollView customCardInput, @NonNull EditText customCardKh,
      @NonNull EditText customCardKm, @NonNull EditTextWithScrollView customCardMulInput,
      @NonNull TextView descTv) {
    this.rootView = rootView;
    this.cardFormatInput = cardFormatInput;
    this.cardFormatTv = cardFormatTv;
    this.cardMulExLl = cardMulExLl;
    this.cardMulLl = cardMulLl;
    this.cardNoLl = cardNoLl;
    this.cardPwdLl = cardPwdLl;
    this.cardSingleLl = cardSingleLl;
    this.cardValueDividerImg = cardValueDividerImg;
    this.customCardInput = customCardInput;
    this.customCardKh = customCardKh;
    this.customCardKm = customCardKm;
    this.customCardMulInput = customCardMulInput;
    this.descTv = descTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomCard1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not converted to layout params at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. Attaching happens through addView only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_custom_card_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomCard1Binding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so that, after a break, the throw below reports that
    // exact view. For example, if custom_card_km were absent, the message would end with its entry
    // name, while the ten earlier lookups had already succeeded.
    missingId: {
      id = R.id.card_format_input;
      TextView cardFormatInput = rootView.findViewById(id);
      if (cardFormatInput == null) {
        break missingId;
      }

      id = R.id.card_format_tv;
      TextView cardFormatTv = rootView.findViewById(id);
      if (cardFormatTv == null) {
        break missingId;
      }

      id = R.id.card_mul_ex_ll;
      LinearLayout cardMulExLl = rootView.findViewById(id);
      if (cardMulExLl == null) {
        break missingId;
      }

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

      id = R.id.card_pwd_ll;
      LinearLayout cardPwdLl = rootView.findViewById(id);
      if (cardPwdLl == null) {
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

      id = R.id.custom_card_input;
      EditTextWithScrollView customCardInput = rootView.findViewById(id);
      if (customCardInput == null) {
        break missingId;
      }

      id = R.id.custom_card_kh;
      EditText customCardKh = rootView.findViewById(id);
      if (customCardKh == null) {
        break missingId;
      }

      id = R.id.custom_card_km;
      EditText customCardKm = rootView.findViewById(id);
      if (customCardKm == null) {
        break missingId;
      }

      id = R.id.custom_card_mul_input;
      // This is the second EditTextWithScrollView, with the same type requirement as
      // customCardInput.
      EditTextWithScrollView customCardMulInput = rootView.findViewById(id);
      if (customCardMulInput == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups returned non-null; the root cast requires a
      // LinearLayout at the top of the layout.
      return new LayoutCustomCard1Binding((LinearLayout) rootView, cardFormatInput, cardFormatTv,
          cardMulExLl, cardMulLl, cardNoLl, cardPwdLl, cardSingleLl, cardValueDividerImg,
          customCardInput, customCardKh, customCardKm, customCardMulInput, descTv);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
