/*
 * Wraps the item_banner_page layout, whose root is itself a RecyclerView, and binds no child
 * views. bind therefore only rejects null and casts the root, with no id lookups that could fail.
 */
package com.example.jhuishou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.jhuishou.R;

import java.util.Objects;

/**
 * item对应布局
 */
public final class ItemBannerPageBinding implements ViewBinding {
  /**
   * Typed as RecyclerView so getRoot can hand callers the list view without a cast.
   */
  @NonNull
  private final RecyclerView rootView;

  private ItemBannerPageBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerPageBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // A root of any class other than RecyclerView or a subclass throws ClassCastException here.
    return new ItemBannerPageBinding((RecyclerView) rootView);
  }
}
