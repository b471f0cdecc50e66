/*
 * Looks up the views of PeccancyHomeFragment in a root view and assigns them to the fragment's
 * fields, including its pull-to-refresh scroll view, ad pager and car list pager. unbind() later
 * nulls the same fields. Lookups are required and checked by class, so a layout without one of
 * these ids, or with another widget class there, fails at construction.
 */
package com.belrero.carclub.peccancy.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.CustomViewPager;
import com.belrero.carclub.peccancy.view.DragImageView;
import com.belrero.carclub.widget.PagerSlidingTabStrip;

public class PeccancyHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind(). That call uses null to reject
   * repeated clearing.
   */
  private PeccancyHomeFragment target;

  /**
   * All eighteen lookups run against the same source view, in field order. The first one that
   * fails aborts the constructor, and the fields after it stay unassigned.
   */
  public PeccancyHomeFragment_ViewBinding(PeccancyHomeFragment target, View source) {
    this.target = target;

    // The id name differs from the field name. The view must be a PullToRefreshScrollView from the
    // pull-to-refresh library, or the type check fails.
    target.pullscrollview = Utils.findRequiredViewAsType(source, R.id.pull_refresh_scrollview, "field 'pullscrollview'", PullToRefreshScrollView.class);
    target.openNotificationGuideLayout = Utils.findRequiredViewAsType(source, R.id.open_notification_guide_layout, "field 'openNotificationGuideLayout'", LinearLayout.class);
    target.closeGuideBtn = Utils.findRequiredViewAsType(source, R.id.close_guide_btn, "field 'closeGuideBtn'", ImageView.class);
    target.openNotificationTv = Utils.findRequiredViewAsType(source, R.id.open_notification_tv, "field 'openNotificationTv'", TextView.class);
    target.openNotificationBtn = Utils.findRequiredViewAsType(source, R.id.open_notification_btn, "field 'openNotificationBtn'", TextView.class);
    target.peccancylist_ad_rl = Utils.findRequiredViewAsType(source, R.id.peccancylist_ad_rl, "field 'peccancylist_ad_rl'", RelativeLayout.class);
    target.peccancylist_vp = Utils.findRequiredViewAsType(source, R.id.peccancylist_vp, "field 'peccancylist_vp'", ViewPager.class);
    target.peccancy_dot_layout = Utils.findRequiredViewAsType(source, R.id.peccancy_dot_layout, "field 'peccancy_dot_layout'", LinearLayout.class);
    target.adContainerRl = Utils.findRequiredViewAsType(source, R.id.ad_container_rl, "field 'adContainerRl'", RelativeLayout.class);
    target.adContainerFl = Utils.findRequiredViewAsType(source, R.id.ad_container_fl, "field 'adContainerFl'", FrameLayout.class);
    target.peccancy_add_car_info_ll = Utils.findRequiredViewAsType(source, R.id.peccancy_add_car_info_ll, "field 'peccancy_add_car_info_ll'", LinearLayout.class);
    target.peccancy_car_list_layout = Utils.findRequiredViewAsType(source, R.id.peccancy_car_list_layout, "field 'peccancy_car_list_layout'", LinearLayout.class);
    target.pager_sliding_ab_trip_ll = Utils.findRequiredViewAsType(source, R.id.pager_sliding_ab_trip_ll, "field 'pager_sliding_ab_trip_ll'", LinearLayout.class);
    target.peccancyPagerTabStrip = Utils.findRequiredViewAsType(source, R.id.peccancy_pager_tab_strip, "field 'peccancyPagerTabStrip'", PagerSlidingTabStrip.class);
    // Binds peccancy_car_list_viewpager to viewPager. The view must be the app's CustomViewPager,
    // not just any ViewPager, for the type check to pass.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.peccancy_car_list_viewpager, "field 'viewPager'", CustomViewPager.class);
    target.peccancy_helper_title_layout = Utils.findRequiredViewAsType(source, R.id.peccancy_helper_title_layout, "field 'peccancy_helper_title_layout'", LinearLayout.class);
    target.peccancy_helper_rv = Utils.findRequiredViewAsType(source, R.id.peccancy_helper_rv, "field 'peccancy_helper_rv'", RecyclerView.class);
    // The last lookup. If it fails, every earlier field has already been assigned.
    target.peccancy_list_dragView = Utils.findRequiredViewAsType(source, R.id.peccancy_list_dragView, "field 'peccancy_list_dragView'", DragImageView.class);
  }

  @Override
  public void unbind() {
    PeccancyHomeFragment target = this.target;
    // A second unbind() on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the fragment drop its references to views from this layout. Code
    // that reads them after unbind() gets null.
    target.pullscrollview = null;
    target.openNotificationGuideLayout = null;
    target.closeGuideBtn = null;
    target.openNotificationTv = null;
    target.openNotificationBtn = null;
    target.peccancylist_ad_rl = null;
    target.peccancylist_vp = null;
    target.peccancy_dot_layout = null;
    target.adContainerRl = null;
    target.adContainerFl = null;
    target.peccancy_add_car_info_ll = null;
    target.peccancy_car_list_layout = null;
    target.pager_sliding_ab_trip_ll = null;
    target.peccancyPagerTabStrip = null;
    target.viewPager = null;
    target.peccancy_helper_title_layout = null;
    target.peccancy_helper_rv = null;
    target.peccancy_list_dragView = null;
  }
}
