/*
 * Gives typed access to the views of the pop_bottom_choose layout: four text views with camera,
 * cancel, photo and close IDs. inflate creates the view tree, and bind finds the four views by ID
 * beneath the given root. If all are present, bind wraps them in an immutable binding; if one is
 * missing, it throws a NullPointerException naming the first missing ID in lookup order.
 */
package com.example.jhuishou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.jhuishou.R;

public final class PopBottomChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cameraBtn;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView photoBtn;

  @NonNull
  public final TextView popCloseTv;

  private PopBottomChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView cameraBtn,
      @NonNull TextView cancelBtn, @NonNull TextView photoBtn, @NonNull TextView popCloseTv) {
    this.rootView = rootView;
    this.cameraBtn = cameraBtn;
    this.cancelBtn = cancelBtn;
    this.photoBtn = photoBtn;
    this.popCloseTv = popCloseTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBottomChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBottomChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here, because attachToRoot is false. If attachToParent
    // is true, the root is attached with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_bottom_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBottomChooseBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    // Lookup order is camera_btn, cancel_btn, photo_btn, then pop_close_tv. A break at any step
    // leaves id pointing at that step's ID. Example: if camera_btn is present and cancel_btn is
    // absent, the thrown message names cancel_btn, even if later IDs are also absent.
    missingId: {
      id = R.id.camera_btn;
      TextView cameraBtn = rootView.findViewById(id);
      if (cameraBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.photo_btn;
      TextView photoBtn = rootView.findViewById(id);
      if (photoBtn == null) {
        break missingId;
      }

      id = R.id.pop_close_tv;
      TextView popCloseTv = rootView.findViewById(id);
      if (popCloseTv == null) {
        break missingId;
      }

      // This return runs only if all four lookups succeed. The cast requires the root to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new PopBottomChooseBinding((LinearLayout) rootView, cameraBtn, cancelBtn, photoBtn,
          popCloseTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
