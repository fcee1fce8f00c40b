/*
 * Binds the activity_qrco_decore layout, whose LinearLayout root holds an ImageView and a
 * ZXingView. inflate creates the tree and bind looks up both children. It builds the binding only
 * when both exist and otherwise throws a NullPointerException naming the missing id.
 */
package com.example.jhuishou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.example.jhuishou.R;

public final class ActivityQrcoDecoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardBack;

  @NonNull
  public final ZXingView zxingView;

  private ActivityQrcoDecoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardBack,
      @NonNull ZXingView zxingView) {
    this.rootView = rootView;
    this.cardBack = cardBack;
    this.zxingView = zxingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcoDecoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcoDecoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind. Attaching, when
    // requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qrco_decore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcoDecoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_back;
      ImageView cardBack = (ImageView) rootView.findViewById(id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.zxing_view;
      // The cast throws ClassCastException if zxing_view names a view that is not a ZXingView.
      ZXingView zxingView = (ZXingView) rootView.findViewById(id);
      if (zxingView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityQrcoDecoreBinding((LinearLayout) rootView, cardBack, zxingView);
    }
    // Example: with card_back present but zxing_view missing, id holds R.id.zxing_view and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
