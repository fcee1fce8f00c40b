/*
 * Wraps the activity_agent_web layout so callers reach its back ImageView and an inner
 * LinearLayout as typed fields, with no repeated findViewById calls. Both inflate overloads build
 * the view tree and hand it to bind. bind resolves each child once and throws if one is absent.
 * bind can also be called directly on a tree inflated elsewhere.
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

public final class ActivityAgentWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardBack;

  @NonNull
  public final LinearLayout llRoot;

  private ActivityAgentWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardBack,
      @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.cardBack = cardBack;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root with the parent's layout params, while false
    // keeps it detached until the explicit addView below; attachToParent true with a null parent
    // fails at that call.
    View root = inflater.inflate(R.layout.activity_agent_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_back;
      ImageView cardBack = rootView.findViewById(id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the tree
      // passed in is not rooted at a LinearLayout.
      return new ActivityAgentWebBinding((LinearLayout) rootView, cardBack, llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
