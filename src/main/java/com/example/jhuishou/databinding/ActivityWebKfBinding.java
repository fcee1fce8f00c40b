/*
 * Binds the views of the activity_web_kf layout to typed fields, either by inflating that layout
 * or by wrapping a root that is already inflated. Both inflate overloads end in bind. bind looks
 * up the back image, the title text and the WebView, and builds the binding only when all three
 * are found. A caller holding an instance can therefore use cardBack, titleTv and webView without
 * null checks.
 */
package com.example.jhuishou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.jhuishou.R;

public final class ActivityWebKfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardBack;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final WebView webView;

  private ActivityWebKfBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardBack,
      @NonNull TextView titleTv, @NonNull WebView webView) {
    this.rootView = rootView;
    this.cardBack = cardBack;
    this.titleTv = titleTv;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebKfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebKfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it, while attachToRoot is
    // false. The root is added only by the addView below, so an attachToParent of true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_web_kf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebKfBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id at the first missing
    // view. If only web_view is absent, the first two lookups pass and the message names
    // web_view's resource.
    missingId: {
      id = R.id.card_back;
      ImageView cardBack = rootView.findViewById(id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityWebKfBinding((LinearLayout) rootView, cardBack, titleTv, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
