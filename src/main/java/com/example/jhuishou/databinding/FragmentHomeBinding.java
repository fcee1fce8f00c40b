/*
 * Binds the fragment_home layout's eight views to public final fields. These are two pagers (a
 * ViewPager and a ViewPager2), two images, a MarqueeTextView, a search text view, a RadioGroup and
 * an inner LinearLayout. inflate creates the layout and hands its root to bind, and callers with
 * an inflated root call bind directly. bind resolves the IDs one after another and constructs the
 * binding only when all eight resolve. Otherwise it throws with the resource name of the first one
 * missing, so a returned instance never holds a null field.
 */
package com.example.jhuishou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.example.jhuishou.R;
import com.example.jhuishou.view.MarqueeTextView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager bannerPage;

  @NonNull
  public final ImageView homeNoticeImg;

  @NonNull
  public final MarqueeTextView homeNoticeTv;

  @NonNull
  public final TextView homeSearchTv;

  @NonNull
  public final RadioGroup indicatorGroup;

  @NonNull
  public final ImageView openKf;

  @NonNull
  public final LinearLayout rmLl;

  @NonNull
  public final ViewPager2 topTxtBanner;

  /**
   * Field and parameter order match the lookup order in bind, which is how the found views reach
   * the right fields.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ViewPager bannerPage,
      @NonNull ImageView homeNoticeImg, @NonNull MarqueeTextView homeNoticeTv,
      @NonNull TextView homeSearchTv, @NonNull RadioGroup indicatorGroup,
      @NonNull ImageView openKf, @NonNull LinearLayout rmLl, @NonNull ViewPager2 topTxtBanner) {
    this.rootView = rootView;
    this.bannerPage = bannerPage;
    this.homeNoticeImg = homeNoticeImg;
    this.homeNoticeTv = homeNoticeTv;
    this.homeSearchTv = homeSearchTv;
    this.indicatorGroup = indicatorGroup;
    this.openKf = openKf;
    this.rmLl = rmLl;
    this.topTxtBanner = topTxtBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root is attached once, by the addView below. That
    // call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    // Eight lookups share one id variable and one exit. If the first five succeed and open_kf is
    // absent, the sixth lookup breaks out. The exception then names open_kf, and rm_ll and
    // top_txt_banner are never searched.
    missingId: {
      id = R.id.banner_page;
      ViewPager bannerPage = rootView.findViewById(id);
      if (bannerPage == null) {
        break missingId;
      }

      id = R.id.home_notice_img;
      ImageView homeNoticeImg = rootView.findViewById(id);
      if (homeNoticeImg == null) {
        break missingId;
      }

      id = R.id.home_notice_tv;
      // Typed lookups like this one cast at the assignment. A view with this ID that is not a
      // MarqueeTextView throws ClassCastException instead of reaching the null check.
      MarqueeTextView homeNoticeTv = rootView.findViewById(id);
      if (homeNoticeTv == null) {
        break missingId;
      }

      id = R.id.home_search_tv;
      TextView homeSearchTv = rootView.findViewById(id);
      if (homeSearchTv == null) {
        break missingId;
      }

      id = R.id.indicator_group;
      RadioGroup indicatorGroup = rootView.findViewById(id);
      if (indicatorGroup == null) {
        break missingId;
      }

      id = R.id.open_kf;
      ImageView openKf = rootView.findViewById(id);
      if (openKf == null) {
        break missingId;
      }

      id = R.id.rm_ll;
      LinearLayout rmLl = rootView.findViewById(id);
      if (rmLl == null) {
        break missingId;
      }

      id = R.id.top_txt_banner;
      ViewPager2 topTxtBanner = rootView.findViewById(id);
      if (topTxtBanner == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. The inner rmLl is a separate LinearLayout
      // found by ID beneath it.
      return new FragmentHomeBinding((LinearLayout) rootView, bannerPage, homeNoticeImg,
          homeNoticeTv, homeSearchTv, indicatorGroup, openKf, rmLl, topTxtBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
