/*
 * Assigns nineteen HPFragment view fields from views found by id in the source view and nulls them
 * on unbind. Every lookup is required and typed, so a layout that lacks any of these ids, or holds
 * a view of another class under one, fails in the constructor. unbind clears the stored target
 * first, so a second call throws, and then releases each view reference.
 */
package com.belrero.carclub.homepage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.widget.HomePageViewPager;
import com.belrero.carclub.widget.VerticalScrollView;
import com.belrero.carclub.widget.ViewPagerSlidingTabStrip;

public class HPFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between construction and unbind; null once cleared.
   */
  private HPFragment target;

  public HPFragment_ViewBinding(HPFragment target, View source) {
    this.target = target;

    // Each assignment writes directly into a non-private field of the target; the quoted text
    // names that field in the failure message.
    target.headerViewPullActive = Utils.findRequiredViewAsType(source, R.id.header_view_pull_active, "field 'headerViewPullActive'", ImageView.class);
    target.llTopSearch = Utils.findRequiredViewAsType(source, R.id.ll_top_search, "field 'llTopSearch'", LinearLayout.class);
    target.actionbarCityAndWeatherLl = Utils.findRequiredViewAsType(source, R.id.actionbar_city_and_weather_ll, "field 'actionbarCityAndWeatherLl'", LinearLayout.class);
    target.actionbarCityTV = Utils.findRequiredViewAsType(source, R.id.actionbar_city_tv, "field 'actionbarCityTV'", TextView.class);
    target.actionbarCityWeatherTV = Utils.findRequiredViewAsType(source, R.id.actionbar_city_weather_tv, "field 'actionbarCityWeatherTV'", TextView.class);
    target.actionbarCityWeatherIV = Utils.findRequiredViewAsType(source, R.id.actionbar_city_weather_iv, "field 'actionbarCityWeatherIV'", ImageView.class);
    target.rl_global_search = Utils.findRequiredViewAsType(source, R.id.rl_global_search, "field 'rl_global_search'", RelativeLayout.class);
    target.iv_global_search = Utils.findRequiredViewAsType(source, R.id.iv_global_search, "field 'iv_global_search'", ImageView.class);
    // Typed as VerticalScrollView, so the view under this id must be that class or a subclass to
    // pass the class check.
    target.viewFlipperTop = Utils.findRequiredViewAsType(source, R.id.viewFlipperTop, "field 'viewFlipperTop'", VerticalScrollView.class);
    target.chebao_message_center = Utils.findRequiredViewAsType(source, R.id.chebao_message_center, "field 'chebao_message_center'", RelativeLayout.class);
    target.message_center_iv = Utils.findRequiredViewAsType(source, R.id.message_center_iv, "field 'message_center_iv'", ImageView.class);
    target.message_center_unread_msg_num = Utils.findRequiredViewAsType(source, R.id.message_center_unread_msg_num, "field 'message_center_unread_msg_num'", TextView.class);
    target.tabActionBarAddRL = Utils.findRequiredViewAsType(source, R.id.tab_actionbar_add_rl, "field 'tabActionBarAddRL'", RelativeLayout.class);
    target.plus_iv = Utils.findRequiredViewAsType(source, R.id.plus_iv, "field 'plus_iv'", ImageView.class);
    target.plusCornerIV = Utils.findRequiredViewAsType(source, R.id.plus_corner_iv, "field 'plusCornerIV'", ImageView.class);
    target.rlHomePageTab = Utils.findRequiredViewAsType(source, R.id.rl_home_page_tab, "field 'rlHomePageTab'", RelativeLayout.class);
    target.ivHomePageTabMore = Utils.findRequiredViewAsType(source, R.id.iv_home_page_tab_more, "field 'ivHomePageTabMore'", ImageView.class);
    // The class checks require the inflated tab strip and pager to be instances of
    // ViewPagerSlidingTabStrip and HomePageViewPager.
    target.hpTabStrip = Utils.findRequiredViewAsType(source, R.id.hp_tab_strip, "field 'hpTabStrip'", ViewPagerSlidingTabStrip.class);
    target.hpViewPager = Utils.findRequiredViewAsType(source, R.id.hp_view_pager, "field 'hpViewPager'", HomePageViewPager.class);
  }

  @Override
  public void unbind() {
    // Reading the target into a local before clearing it lets the guard catch repeated calls while
    // the rest of the method can still reach the fragment.
    HPFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound; afterwards the fragment keeps no reference
    // to any of the nineteen views.
    target.headerViewPullActive = null;
    target.llTopSearch = null;
    target.actionbarCityAndWeatherLl = null;
    target.actionbarCityTV = null;
    target.actionbarCityWeatherTV = null;
    target.actionbarCityWeatherIV = null;
    target.rl_global_search = null;
    target.iv_global_search = null;
    target.viewFlipperTop = null;
    target.chebao_message_center = null;
    target.message_center_iv = null;
    target.message_center_unread_msg_num = null;
    target.tabActionBarAddRL = null;
    target.plus_iv = null;
    target.plusCornerIV = null;
    target.rlHomePageTab = null;
    target.ivHomePageTabMore = null;
    target.hpTabStrip = null;
    target.hpViewPager = null;
  }
}
