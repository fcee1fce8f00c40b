/*
 * Binds the activity_main layout: a LinearLayout root, a MyViewPager, a RadioGroup and four
 * RadioButtons. inflate builds the tree and bind resolves the children in order, throwing with the
 * first missing id. Unlike the lookups, the container field is not searched for: it is the root
 * itself.
 */
package com.example.jhuishou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.jhuishou.R;
import com.example.jhuishou.view.MyViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView and as getRoot(); both names refer to the outermost LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MyViewPager fragmentPager;

  @NonNull
  public final RadioGroup navGroup;

  @NonNull
  public final RadioButton rbtnCard;

  @NonNull
  public final RadioButton rbtnHome;

  @NonNull
  public final RadioButton rbtnOrder;

  @NonNull
  public final RadioButton rbtnViper;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull MyViewPager fragmentPager, @NonNull RadioGroup navGroup,
      @NonNull RadioButton rbtnCard, @NonNull RadioButton rbtnHome,
      @NonNull RadioButton rbtnOrder, @NonNull RadioButton rbtnViper) {
    this.rootView = rootView;
    this.container = container;
    this.fragmentPager = fragmentPager;
    this.navGroup = navGroup;
    this.rbtnCard = rbtnCard;
    this.rbtnHome = rbtnHome;
    this.rbtnOrder = rbtnOrder;
    this.rbtnViper = rbtnViper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attachment is done by the addView below when requested.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // No findViewById and no id recorded here, because container is the root cast directly; a
      // root of another class fails at this cast before any lookup runs.
      LinearLayout container = (LinearLayout) rootView;

      // id gets its first value here; since container needs no lookup, every break below follows
      // an assignment and reports a real child id.
      id = R.id.fragment_pager;
      // The view found must be a MyViewPager; one of another class under this id throws
      // ClassCastException on assignment rather than breaking out.
      MyViewPager fragmentPager = rootView.findViewById(id);
      if (fragmentPager == null) {
        break missingId;
      }

      id = R.id.nav_group;
      RadioGroup navGroup = rootView.findViewById(id);
      if (navGroup == null) {
        break missingId;
      }

      id = R.id.rbtn_card;
      RadioButton rbtnCard = rootView.findViewById(id);
      if (rbtnCard == null) {
        break missingId;
      }

      id = R.id.rbtn_home;
      RadioButton rbtnHome = rootView.findViewById(id);
      if (rbtnHome == null) {
        break missingId;
      }

      // Example: if rbtn_order is absent, fragment_pager, nav_group, rbtn_card and rbtn_home are
      // found, id becomes R.id.rbtn_order, and that name goes into the exception.
      id = R.id.rbtn_order;
      RadioButton rbtnOrder = rootView.findViewById(id);
      if (rbtnOrder == null) {
        break missingId;
      }

      id = R.id.rbtn_viper;
      RadioButton rbtnViper = rootView.findViewById(id);
      if (rbtnViper == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as container.
      return new ActivityMainBinding((LinearLayout) rootView, container, fragmentPager, navGroup,
          rbtnCard, rbtnHome, rbtnOrder, rbtnViper);
    }
    // The numeric id is turned into its resource name for the message, and the
    // NullPointerException keeps a half-built binding from being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
