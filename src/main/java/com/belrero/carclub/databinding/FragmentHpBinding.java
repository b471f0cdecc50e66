/*
 * Wraps the fragment_hp layout so that callers hold direct, typed references to its RelativeLayout
 * root and nineteen child views, with no repeated lookups. Either inflate overload turns the
 * layout resource into a view tree and hands it to bind. bind finds each child by resource ID and
 * passes all of them to the private constructor. bind can also be called alone on a tree that was
 * inflated elsewhere. Every reference is assigned once in the constructor and never changes
 * afterwards.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.widget.HomePageViewPager;
import com.belrero.carclub.widget.VerticalScrollView;
import com.belrero.carclub.widget.ViewPagerSlidingTabStrip;

public final class FragmentHpBinding implements ViewBinding {
  /**
   * The top of the bound tree. Code outside this class reaches it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and non-null once construction succeeds, because bind throws
   * rather than build a binding with a missing view.
   */
  @NonNull
  public final LinearLayout actionbarCityAndWeatherLl;

  @NonNull
  public final TextView actionbarCityTv;

  @NonNull
  public final ImageView actionbarCityWeatherIv;

  @NonNull
  public final TextView actionbarCityWeatherTv;

  @NonNull
  public final RelativeLayout chebaoMessageCenter;

  @NonNull
  public final ImageView headerViewPullActive;

  @NonNull
  public final ViewPagerSlidingTabStrip hpTabStrip;

  @NonNull
  public final HomePageViewPager hpViewPager;

  @NonNull
  public final ImageView ivGlobalSearch;

  @NonNull
  public final ImageView ivHomePageTabMore;

  @NonNull
  public final LinearLayout llTopSearch;

  @NonNull
  public final ImageView messageCenterIv;

  @NonNull
  public final TextView messageCenterUnreadMsgNum;

  @NonNull
  public final ImageView plusCornerIv;

  @NonNull
  public final ImageView plusIv;

  @NonNull
  public final RelativeLayout rlGlobalSearch;

  @NonNull
  public final RelativeLayout rlHomePageTab;

  @NonNull
  public final RelativeLayout tabActionbarAddRl;

  @NonNull
  public final VerticalScrollView viewFlipperTop;

  /**
   * Only bind calls this, after it has checked that every argument is non-null. The references are
   * stored exactly as received.
   */
  private FragmentHpBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionbarCityAndWeatherLl, @NonNull TextView actionbarCityTv,
      @NonNull ImageView actionbarCityWeatherIv, @NonNull TextView actionbarCityWeatherTv,
      @NonNull RelativeLayout chebaoMessageCenter, @NonNull ImageView headerViewPullActive,
      @NonNull ViewPagerSlidingTabStrip hpTabStrip, @NonNull HomePageViewPager hpViewPager,
      @NonNull ImageView ivGlobalSearch, @NonNull ImageView ivHomePageTabMore,
      @NonNull LinearLayout llTopSearch, @NonNull ImageView messageCenterIv,
      @NonNull TextView messageCenterUnreadMsgNum, @NonNull ImageView plusCornerIv,
      @NonNull ImageView plusIv, @NonNull RelativeLayout rlGlobalSearch,
      @NonNull RelativeLayout rlHomePageTab, @NonNull RelativeLayout tabActionbarAddRl,
      @NonNull VerticalScrollView viewFlipperTop) {
    this.rootView = rootView;
    this.actionbarCityAndWeatherLl = actionbarCityAndWeatherLl;
    this.actionbarCityTv = actionbarCityTv;
    this.actionbarCityWeatherIv = actionbarCityWeatherIv;
    this.actionbarCityWeatherTv = actionbarCityWeatherTv;
    this.chebaoMessageCenter = chebaoMessageCenter;
    this.headerViewPullActive = headerViewPullActive;
    this.hpTabStrip = hpTabStrip;
    this.hpViewPager = hpViewPager;
    this.ivGlobalSearch = ivGlobalSearch;
    this.ivHomePageTabMore = ivHomePageTabMore;
    this.llTopSearch = llTopSearch;
    this.messageCenterIv = messageCenterIv;
    this.messageCenterUnreadMsgNum = messageCenterUnreadMsgNum;
    this.plusCornerIv = plusCornerIv;
    this.plusIv = plusIv;
    this.rlGlobalSearch = rlGlobalSearch;
    this.rlHomePageTab = rlHomePageTab;
    this.tabActionbarAddRl = tabActionbarAddRl;
    this.viewFlipperTop = viewFlipperTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that bind received, typed as the RelativeLayout that bind cast it
    // to.
    return rootView;
  }

  @NonNull
  public static FragmentHpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, parent-dependent layout attributes on the root are not applied, and the root
    // is not attached anywhere. The caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when attaching. This way LayoutInflater returns the
    // layout's own root instead of the parent, and parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_hp, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children in a fixed order, and the first lookup that returns null leaves
   * the labeled block. For example, if hp_tab_strip is absent, the six lookups before it succeed,
   * id holds R.id.hp_tab_strip, and the exception message ends with that resource's name. Only
   * that first missing view is reported, even if later ones are absent too.
   */
  @NonNull
  public static FragmentHpBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives a break and can be reported after it.
    int id;
    // A break jumps past the return to the error path. Because the block ends in a return, the
    // code after it runs only through a break.
    missingId: {
      id = R.id.actionbar_city_and_weather_ll;
      LinearLayout actionbarCityAndWeatherLl = rootView.findViewById(id);
      if (actionbarCityAndWeatherLl == null) {
        break missingId;
      }

      id = R.id.actionbar_city_tv;
      TextView actionbarCityTv = rootView.findViewById(id);
      if (actionbarCityTv == null) {
        break missingId;
      }

      id = R.id.actionbar_city_weather_iv;
      ImageView actionbarCityWeatherIv = rootView.findViewById(id);
      if (actionbarCityWeatherIv == null) {
        break missingId;
      }

      id = R.id.actionbar_city_weather_tv;
      TextView actionbarCityWeatherTv = rootView.findViewById(id);
      if (actionbarCityWeatherTv == null) {
        break missingId;
      }

      id = R.id.chebao_message_center;
      RelativeLayout chebaoMessageCenter = rootView.findViewById(id);
      if (chebaoMessageCenter == null) {
        break missingId;
      }

      id = R.id.header_view_pull_active;
      ImageView headerViewPullActive = rootView.findViewById(id);
      if (headerViewPullActive == null) {
        break missingId;
      }

      id = R.id.hp_tab_strip;
      ViewPagerSlidingTabStrip hpTabStrip = rootView.findViewById(id);
      if (hpTabStrip == null) {
        break missingId;
      }

      id = R.id.hp_view_pager;
      HomePageViewPager hpViewPager = rootView.findViewById(id);
      if (hpViewPager == null) {
        break missingId;
      }

      id = R.id.iv_global_search;
      ImageView ivGlobalSearch = rootView.findViewById(id);
      if (ivGlobalSearch == null) {
        break missingId;
      }

      id = R.id.iv_home_page_tab_more;
      ImageView ivHomePageTabMore = rootView.findViewById(id);
      if (ivHomePageTabMore == null) {
        break missingId;
      }

      id = R.id.ll_top_search;
      LinearLayout llTopSearch = rootView.findViewById(id);
      if (llTopSearch == null) {
        break missingId;
      }

      id = R.id.message_center_iv;
      ImageView messageCenterIv = rootView.findViewById(id);
      if (messageCenterIv == null) {
        break missingId;
      }

      id = R.id.message_center_unread_msg_num;
      TextView messageCenterUnreadMsgNum = rootView.findViewById(id);
      if (messageCenterUnreadMsgNum == null) {
        break missingId;
      }

      id = R.id.plus_corner_iv;
      ImageView plusCornerIv = rootView.findViewById(id);
      if (plusCornerIv == null) {
        break missingId;
      }

      id = R.id.plus_iv;
      ImageView plusIv = rootView.findViewById(id);
      if (plusIv == null) {
        break missingId;
      }

      id = R.id.rl_global_search;
      RelativeLayout rlGlobalSearch = rootView.findViewById(id);
      if (rlGlobalSearch == null) {
        break missingId;
      }

      id = R.id.rl_home_page_tab;
      RelativeLayout rlHomePageTab = rootView.findViewById(id);
      if (rlHomePageTab == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_add_rl;
      RelativeLayout tabActionbarAddRl = rootView.findViewById(id);
      if (tabActionbarAddRl == null) {
        break missingId;
      }

      id = R.id.viewFlipperTop;
      VerticalScrollView viewFlipperTop = rootView.findViewById(id);
      if (viewFlipperTop == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast requires the layout root to be a
      // RelativeLayout, or it throws ClassCastException.
      return new FragmentHpBinding((RelativeLayout) rootView, actionbarCityAndWeatherLl,
          actionbarCityTv, actionbarCityWeatherIv, actionbarCityWeatherTv, chebaoMessageCenter,
          headerViewPullActive, hpTabStrip, hpViewPager, ivGlobalSearch, ivHomePageTabMore,
          llTopSearch, messageCenterIv, messageCenterUnreadMsgNum, plusCornerIv, plusIv,
          rlGlobalSearch, rlHomePageTab, tabActionbarAddRl, viewFlipperTop);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null is what lets every field be declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
