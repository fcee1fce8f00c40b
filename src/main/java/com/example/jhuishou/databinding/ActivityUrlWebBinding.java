/*
 * Binds the activity_url_web layout: a LinearLayout root with an ImageView, a TextView and a
 * WebView. inflate creates the tree and bind looks up the three children in field order. It builds
 * the binding when all are present and otherwise throws a NullPointerException naming the first
 * absent id.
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

public final class ActivityUrlWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardBack;

  @NonNull
  public final TextView titleTv;

  /**
   * Reference to the WebView in the hierarchy; nothing here sets its URL or settings.
   */
  @NonNull
  public final WebView webView;

  private ActivityUrlWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardBack,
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
  public static ActivityUrlWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUrlWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, is returned for bind.
    View root = inflater.inflate(R.layout.activity_url_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUrlWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_back;
      ImageView cardBack = (ImageView) rootView.findViewById(id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.web_view;
      // Cast to WebView; a different view type under web_view throws ClassCastException.
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityUrlWebBinding((LinearLayout) rootView, cardBack, titleTv, webView);
    }
    // Example: if web_view is missing after card_back and title_tv pass, id holds R.id.web_view
    // and getResourceName supplies its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
