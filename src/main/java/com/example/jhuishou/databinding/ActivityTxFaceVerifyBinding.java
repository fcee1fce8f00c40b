/*
 * Binds the activity_tx_face_verify layout, a LinearLayout root holding an ImageView and a
 * WebView. inflate builds the tree and bind finds both children, returning a binding only when
 * both exist. Otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.example.jhuishou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.jhuishou.R;

public final class ActivityTxFaceVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardBack;

  /**
   * The WebView as found in the layout. The binding does not configure it or load any content.
   */
  @NonNull
  public final WebView faceWebView;

  private ActivityTxFaceVerifyBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardBack,
      @NonNull WebView faceWebView) {
    this.rootView = rootView;
    this.cardBack = cardBack;
    this.faceWebView = faceWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxFaceVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxFaceVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind; a requested attach happens next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tx_face_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxFaceVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_back;
      ImageView cardBack = (ImageView) rootView.findViewById(id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.face_webView;
      // The id resource is face_webView, mixed case as written. The cast throws ClassCastException
      // if that view is not a WebView.
      WebView faceWebView = (WebView) rootView.findViewById(id);
      if (faceWebView == null) {
        break missingId;
      }

      return new ActivityTxFaceVerifyBinding((LinearLayout) rootView, cardBack, faceWebView);
    }
    // Example: with card_back present and face_webView absent, id holds R.id.face_webView and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
