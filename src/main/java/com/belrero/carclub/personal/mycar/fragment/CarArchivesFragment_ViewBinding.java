/*
 * Connects the views of a CarArchivesFragment layout to that fragment's fields, and later clears
 * them. The constructor looks up each view id in the given root view and assigns the typed view to
 * the matching field on the target. unbind() drops the target and nulls the same seventeen fields,
 * so the constructor and unbind() must stay in step whenever a field is added or removed. A
 * binding can be cleared only once.
 */
package com.belrero.carclub.personal.mycar.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.CustomBannerView;
import com.belrero.carclub.homepage.widget.HPPullToRefreshRelativeLayout;
import com.belrero.carclub.widget.gallery.views.BannerViewPager;

/**
 * Implements ButterKnife's Unbinder; one instance serves one fragment and one view hierarchy.
 */
public class CarArchivesFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); a null value afterwards marks the binding as cleared.
   */
  private CarArchivesFragment target;

  /**
   * Every lookup is required: if an id is absent from source or the view has another type,
   * findRequiredViewAsType throws, and the quoted field description appears in the error. The
   * layout must therefore contain all seventeen ids.
   */
  public CarArchivesFragment_ViewBinding(CarArchivesFragment target, View source) {
    this.target = target;

    target.tabActionbarRl = Utils.findRequiredViewAsType(source, R.id.tab_actionbar_rl, "field 'tabActionbarRl'", RelativeLayout.class);
    target.tabActionbarLeftBack = Utils.findRequiredViewAsType(source, R.id.tab_actionbar_left_back_ll, "field 'tabActionbarLeftBack'", LinearLayout.class);
    target.tabActionbarLeftRightBtn = Utils.findRequiredViewAsType(source, R.id.tab_actionbar_right_btn, "field 'tabActionbarLeftRightBtn'", TextView.class);
    target.carArchivesBgIV = Utils.findRequiredViewAsType(source, R.id.car_archives_bg_iv, "field 'carArchivesBgIV'", ImageView.class);
    target.openNotificationGuideLayout = Utils.findRequiredViewAsType(source, R.id.open_notification_guide_layout, "field 'openNotificationGuideLayout'", LinearLayout.class);
    target.closeGuideBtn = Utils.findRequiredViewAsType(source, R.id.close_guide_btn, "field 'closeGuideBtn'", ImageView.class);
    target.openNotificationTv = Utils.findRequiredViewAsType(source, R.id.open_notification_tv, "field 'openNotificationTv'", TextView.class);
    target.openNotificationBtn = Utils.findRequiredViewAsType(source, R.id.open_notification_btn, "field 'openNotificationBtn'", TextView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_layout, "field 'pullToRefreshLayout'", HPPullToRefreshRelativeLayout.class);
    target.addMyCarInfoLl = Utils.findRequiredViewAsType(source, R.id.add_my_car_info_ll, "field 'addMyCarInfoLl'", RelativeLayout.class);
    target.carArchivesBannerVp = Utils.findRequiredViewAsType(source, R.id.car_archives_banner_vp, "field 'carArchivesBannerVp'", BannerViewPager.class);
    target.mVehicleServiceRecyclerView = Utils.findRequiredViewAsType(source, R.id.vehicle_service_recyclerview, "field 'mVehicleServiceRecyclerView'", RecyclerView.class);
    target.msgRemindRecyclerView = Utils.findRequiredViewAsType(source, R.id.msg_remind_recyclerview, "field 'msgRemindRecyclerView'", RecyclerView.class);
    target.my_car_service_ll = Utils.findRequiredViewAsType(source, R.id.my_car_service_ll, "field 'my_car_service_ll'", LinearLayout.class);
    target.my_car_service_title_tv = Utils.findRequiredViewAsType(source, R.id.my_car_service_title_tv, "field 'my_car_service_title_tv'", TextView.class);
    target.myCarServiceRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_car_service_recyclerview, "field 'myCarServiceRecyclerView'", RecyclerView.class);
    target.mBannerViewPager = Utils.findRequiredViewAsType(source, R.id.banner_vp, "field 'mBannerViewPager'", CustomBannerView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the fragment's fields can still be cleared after this.target
    // is set to null.
    CarArchivesFragment target = this.target;
    // A second call fails here instead of passing silently, which exposes a double unbind in the
    // fragment's teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the old view tree be released while the fragment object lives
    // on; this list must match the constructor's assignments.
    target.tabActionbarRl = null;
    target.tabActionbarLeftBack = null;
    target.tabActionbarLeftRightBtn = null;
    target.carArchivesBgIV = null;
    target.openNotificationGuideLayout = null;
    target.closeGuideBtn = null;
    target.openNotificationTv = null;
    target.openNotificationBtn = null;
    target.pullToRefreshLayout = null;
    target.addMyCarInfoLl = null;
    target.carArchivesBannerVp = null;
    target.mVehicleServiceRecyclerView = null;
    target.msgRemindRecyclerView = null;
    target.my_car_service_ll = null;
    target.my_car_service_title_tv = null;
    target.myCarServiceRecyclerView = null;
    target.mBannerViewPager = null;
  }
}
