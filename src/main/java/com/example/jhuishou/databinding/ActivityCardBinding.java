/*
 * Binds the activity_card layout's nineteen children as final public fields: one ImageView, six
 * LinearLayouts, one RecyclerView and eleven TextViews. inflate builds the tree from
 * R.layout.activity_card and passes it to bind. bind looks the children up in a fixed order and
 * constructs the binding only when every one is present. Each field is set once in the private
 * constructor, so a binding holds views from the single tree it was built from.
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

public final class ActivityCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardBack;

  @NonNull
  public final LinearLayout cardNoticeLl;

  @NonNull
  public final LinearLayout cardNoticeTitleLl;

  @NonNull
  public final TextView cardNoticeTv;

  @NonNull
  public final RecyclerView cardTypeList;

  @NonNull
  public final TextView cardTypeTv;

  @NonNull
  public final LinearLayout cardValueCheckLl;

  @NonNull
  public final LinearLayout cardValueClassLl;

  @NonNull
  public final TextView cardValueTv;

  @NonNull
  public final LinearLayout customCardLl;

  @NonNull
  public final TextView openKf;

  @NonNull
  public final TextView recyclingPriceTv;

  @NonNull
  public final TextView speedDescTv;

  @NonNull
  public final TextView submitCard;

  @NonNull
  public final LinearLayout termLl;

  @NonNull
  public final TextView termTv;

  @NonNull
  public final TextView toHslc;

  @NonNull
  public final TextView toSms;

  @NonNull
  public final TextView toZrjc;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private ActivityCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardBack,
      @NonNull LinearLayout cardNoticeLl, @NonNull LinearLayout cardNoticeTitleLl,
      @NonNull TextView cardNoticeTv, @NonNull RecyclerView cardTypeList,
      @NonNull TextView cardTypeTv, @NonNull LinearLayout cardValueCheckLl,
      @NonNull LinearLayout cardValueClassLl, @NonNull TextView cardValueTv,
      @NonNull LinearLayout customCardLl, @NonNull TextView openKf,
      @NonNull TextView recyclingPriceTv, @NonNull TextView speedDescTv,
      @NonNull TextView submitCard, @NonNull LinearLayout termLl, @NonNull TextView termTv,
      @NonNull TextView toHslc, @NonNull TextView toSms, @NonNull TextView toZrjc) {
    this.rootView = rootView;
    this.cardBack = cardBack;
    this.cardNoticeLl = cardNoticeLl;
    this.cardNoticeTitleLl = cardNoticeTitleLl;
    this.cardNoticeTv = cardNoticeTv;
    this.cardTypeList = cardTypeList;
    this.cardTypeTv = cardTypeTv;
    this.cardValueCheckLl = cardValueCheckLl;
    this.cardValueClassLl = cardValueClassLl;
    this.cardValueTv = cardValueTv;
    this.customCardLl = customCardLl;
    this.openKf = openKf;
    this.recyclingPriceTv = recyclingPriceTv;
    this.speedDescTv = speedDescTv;
    this.submitCard = submitCard;
    this.termLl = termLl;
    this.termTv = termTv;
    this.toHslc = toHslc;
    this.toSms = toSms;
    this.toZrjc = toZrjc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater on purpose: parent only supplies layout params here, and
    // attaching is done by the addView below, so the root is never added twice.
    View root = inflater.inflate(R.layout.activity_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and falling through to the
    // exception while id still holds the view that was not found.
    missingId: {
      id = R.id.card_back;
      // findViewById searches rootView and all its descendants; the result is cast to the declared
      // type on assignment, so a view with this id but of another class throws ClassCastException
      // instead of breaking out.
      ImageView cardBack = rootView.findViewById(id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.card_notice_ll;
      LinearLayout cardNoticeLl = rootView.findViewById(id);
      if (cardNoticeLl == null) {
        break missingId;
      }

      id = R.id.card_notice_title_ll;
      LinearLayout cardNoticeTitleLl = rootView.findViewById(id);
      if (cardNoticeTitleLl == null) {
        break missingId;
      }

      // Lookups stop at the first absence: if card_notice_tv and to_sms were both missing, the
      // three earlier lookups succeed, id becomes R.id.card_notice_tv, the break fires here, and
      // only that id is reported.
      id = R.id.card_notice_tv;
      TextView cardNoticeTv = rootView.findViewById(id);
      if (cardNoticeTv == null) {
        break missingId;
      }

      id = R.id.card_type_list;
      // The RecyclerView is only located here; nothing in this class sets an adapter or layout
      // manager on it.
      RecyclerView cardTypeList = rootView.findViewById(id);
      if (cardTypeList == null) {
        break missingId;
      }

      id = R.id.card_type_tv;
      TextView cardTypeTv = rootView.findViewById(id);
      if (cardTypeTv == null) {
        break missingId;
      }

      id = R.id.card_value_check_ll;
      LinearLayout cardValueCheckLl = rootView.findViewById(id);
      if (cardValueCheckLl == null) {
        break missingId;
      }

      id = R.id.card_value_class_ll;
      LinearLayout cardValueClassLl = rootView.findViewById(id);
      if (cardValueClassLl == null) {
        break missingId;
      }

      id = R.id.card_value_tv;
      TextView cardValueTv = rootView.findViewById(id);
      if (cardValueTv == null) {
        break missingId;
      }

      id = R.id.custom_card_ll;
      LinearLayout customCardLl = rootView.findViewById(id);
      if (customCardLl == null) {
        break missingId;
      }

      id = R.id.open_kf;
      TextView openKf = rootView.findViewById(id);
      if (openKf == null) {
        break missingId;
      }

      id = R.id.recycling_price_tv;
      TextView recyclingPriceTv = rootView.findViewById(id);
      if (recyclingPriceTv == null) {
        break missingId;
      }

      id = R.id.speed_desc_tv;
      TextView speedDescTv = rootView.findViewById(id);
      if (speedDescTv == null) {
        break missingId;
      }

      id = R.id.submit_card;
      TextView submitCard = rootView.findViewById(id);
      if (submitCard == null) {
        break missingId;
      }

      id = R.id.term_ll;
      LinearLayout termLl = rootView.findViewById(id);
      if (termLl == null) {
        break missingId;
      }

      id = R.id.term_tv;
      TextView termTv = rootView.findViewById(id);
      if (termTv == null) {
        break missingId;
      }

      id = R.id.to_hslc;
      TextView toHslc = rootView.findViewById(id);
      if (toHslc == null) {
        break missingId;
      }

      id = R.id.to_sms;
      TextView toSms = rootView.findViewById(id);
      if (toSms == null) {
        break missingId;
      }

      id = R.id.to_zrjc;
      TextView toZrjc = rootView.findViewById(id);
      if (toZrjc == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the root cast throws ClassCastException
      // if the tree is not rooted at a LinearLayout.
      return new ActivityCardBinding((LinearLayout) rootView, cardBack, cardNoticeLl,
          cardNoticeTitleLl, cardNoticeTv, cardTypeList, cardTypeTv, cardValueCheckLl,
          cardValueClassLl, cardValueTv, customCardLl, openKf, recyclingPriceTv, speedDescTv,
          submitCard, termLl, termTv, toHslc, toSms, toZrjc);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // shows which layout id is absent instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with an unset field, which is what lets
    // every field carry @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
