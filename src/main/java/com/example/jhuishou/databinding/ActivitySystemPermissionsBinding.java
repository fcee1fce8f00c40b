/*
 * Binds the activity_system_permissions layout: a LinearLayout root with one ImageView and two
 * nested LinearLayouts. inflate builds the tree and hands it to bind, which finds the three
 * children by id and constructs the binding only if all are present. Otherwise bind throws a
 * NullPointerException naming the first absent id.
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

import com.example.jhuishou.R;

public final class ActivitySystemPermissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardBack;

  /**
   * Typed as LinearLayout, so these are containers, not text views. The binding attaches no
   * listeners to them.
   */
  @NonNull
  public final LinearLayout toSystemCamera;

  @NonNull
  public final LinearLayout toSystemSave;

  private ActivitySystemPermissionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cardBack, @NonNull LinearLayout toSystemCamera,
      @NonNull LinearLayout toSystemSave) {
    this.rootView = rootView;
    this.cardBack = cardBack;
    this.toSystemCamera = toSystemCamera;
    this.toSystemSave = toSystemSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind; attaching is done
    // separately on the next line.
    View root = inflater.inflate(R.layout.activity_system_permissions, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemPermissionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_back;
      ImageView cardBack = (ImageView) rootView.findViewById(id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.to_system_camera;
      // The cast throws ClassCastException if to_system_camera is not a LinearLayout.
      LinearLayout toSystemCamera = (LinearLayout) rootView.findViewById(id);
      if (toSystemCamera == null) {
        break missingId;
      }

      id = R.id.to_system_save;
      LinearLayout toSystemSave = (LinearLayout) rootView.findViewById(id);
      if (toSystemSave == null) {
        break missingId;
      }

      // The root must be a LinearLayout too, or this cast throws.
      return new ActivitySystemPermissionsBinding((LinearLayout) rootView, cardBack, toSystemCamera,
          toSystemSave);
    }
    // Example: if to_system_save is missing after the first two lookups pass, id holds
    // R.id.to_system_save and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
