/*
 * Binds the eighteen required views of R.layout.fragment_car_archives, a tree with a
 * RelativeLayout root. Among them are three RecyclerViews, a CustomBannerView, a BannerViewPager
 * and an HPPullToRefreshRelativeLayout. The inflate methods build the tree and pass it to bind,
 * which looks up every view in alphabetical id order and stops at the first one absent. As a
 * result, the private constructor only ever receives a complete set. Callers then read the public
 * final fields directly, and getRoot() returns the same root each time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.CustomBannerView;
import com.belrero.carclub.homepage.widget.HPPullToRefreshRelativeLayout;
import com.belrero.carclub.widget.gallery.views.BannerViewPager;

public final class FragmentCarArchivesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind fetches this as a RelativeLayout, so any other view class under add_my_car_info_ll throws
   * ClassCastException there.
   */
  @NonNull
  public final RelativeLayout addMyCarInfoLl;

  /**
   * This and carArchivesBannerVp are different classes, each checked against its own id.
   */
  @NonNull
  public final CustomBannerView bannerVp;

  @NonNull
  public final BannerViewPager carArchivesBannerVp;

  @NonNull
  public final ImageView carArchivesBgIv;

  @NonNull
  public final ImageView closeGuideBtn;

  @NonNull
  public final RecyclerView msgRemindRecyclerview;

  @NonNull
  public final LinearLayout myCarServiceLl;

  @NonNull
  public final TextView myCarServiceMoreBtn;

  @NonNull
  public final RecyclerView myCarServiceRecyclerview;

  @NonNull
  public final TextView myCarServiceTitleTv;

  @NonNull
  public final TextView openNotificationBtn;

  @NonNull
  public final LinearLayout openNotificationGuideLayout;

  @NonNull
  public final TextView openNotificationTv;

  /**
   * The view under pull_to_refresh_layout must be an HPPullToRefreshRelativeLayout or a subclass
   * of it.
   */
  @NonNull
  public final HPPullToRefreshRelativeLayout pullToRefreshLayout;

  @NonNull
  public final LinearLayout tabActionbarLeftBackLl;

  @NonNull
  public final TextView tabActionbarRightBtn;

  @NonNull
  public final RelativeLayout tabActionbarRl;

  @NonNull
  public final RecyclerView vehicleServiceRecyclerview;

  /**
   * The constructor is private, so only bind can build a binding, after all eighteen checks pass.
   * Several parameters share a type (five TextViews, three LinearLayouts, three RecyclerViews, two
   * ImageViews). Swapping two of these in the call compiles but stores views in the wrong fields.
   */
  private FragmentCarArchivesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addMyCarInfoLl, @NonNull CustomBannerView bannerVp,
      @NonNull BannerViewPager carArchivesBannerVp, @NonNull ImageView carArchivesBgIv,
      @NonNull ImageView closeGuideBtn, @NonNull RecyclerView msgRemindRecyclerview,
      @NonNull LinearLayout myCarServiceLl, @NonNull TextView myCarServiceMoreBtn,
      @NonNull RecyclerView myCarServiceRecyclerview, @NonNull TextView myCarServiceTitleTv,
      @NonNull TextView openNotificationBtn, @NonNull LinearLayout openNotificationGuideLayout,
      @NonNull TextView openNotificationTv,
      @NonNull HPPullToRefreshRelativeLayout pullToRefreshLayout,
      @NonNull LinearLayout tabActionbarLeftBackLl, @NonNull TextView tabActionbarRightBtn,
      @NonNull RelativeLayout tabActionbarRl, @NonNull RecyclerView vehicleServiceRecyclerview) {
    this.rootView = rootView;
    this.addMyCarInfoLl = addMyCarInfoLl;
    this.bannerVp = bannerVp;
    this.carArchivesBannerVp = carArchivesBannerVp;
    this.carArchivesBgIv = carArchivesBgIv;
    this.closeGuideBtn = closeGuideBtn;
    this.msgRemindRecyclerview = msgRemindRecyclerview;
    this.myCarServiceLl = myCarServiceLl;
    this.myCarServiceMoreBtn = myCarServiceMoreBtn;
    this.myCarServiceRecyclerview = myCarServiceRecyclerview;
    this.myCarServiceTitleTv = myCarServiceTitleTv;
    this.openNotificationBtn = openNotificationBtn;
    this.openNotificationGuideLayout = openNotificationGuideLayout;
    this.openNotificationTv = openNotificationTv;
    this.pullToRefreshLayout = pullToRefreshLayout;
    this.tabActionbarLeftBackLl = tabActionbarLeftBackLl;
    this.tabActionbarRightBtn = tabActionbarRightBtn;
    this.tabActionbarRl = tabActionbarRl;
    this.vehicleServiceRecyclerview = vehicleServiceRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarArchivesBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the default form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarArchivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so bind runs the same way in both cases. Attaching
    // afterwards with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_car_archives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarArchivesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed.
    missingId: {
      id = R.id.add_my_car_info_ll;
      // findViewById searches the root and every descendant at any depth, not just direct
      // children.
      RelativeLayout addMyCarInfoLl = rootView.findViewById(id);
      if (addMyCarInfoLl == null) {
        break missingId;
      }

      id = R.id.banner_vp;
      CustomBannerView bannerVp = rootView.findViewById(id);
      if (bannerVp == null) {
        break missingId;
      }

      id = R.id.car_archives_banner_vp;
      BannerViewPager carArchivesBannerVp = rootView.findViewById(id);
      if (carArchivesBannerVp == null) {
        break missingId;
      }

      id = R.id.car_archives_bg_iv;
      ImageView carArchivesBgIv = rootView.findViewById(id);
      if (carArchivesBgIv == null) {
        break missingId;
      }

      id = R.id.close_guide_btn;
      ImageView closeGuideBtn = rootView.findViewById(id);
      if (closeGuideBtn == null) {
        break missingId;
      }

      id = R.id.msg_remind_recyclerview;
      // The three RecyclerViews are looked up separately, and any one missing aborts the whole
      // bind.
      RecyclerView msgRemindRecyclerview = rootView.findViewById(id);
      if (msgRemindRecyclerview == null) {
        break missingId;
      }

      id = R.id.my_car_service_ll;
      LinearLayout myCarServiceLl = rootView.findViewById(id);
      if (myCarServiceLl == null) {
        break missingId;
      }

      id = R.id.my_car_service_more_btn;
      TextView myCarServiceMoreBtn = rootView.findViewById(id);
      if (myCarServiceMoreBtn == null) {
        break missingId;
      }

      id = R.id.my_car_service_recyclerview;
      RecyclerView myCarServiceRecyclerview = rootView.findViewById(id);
      if (myCarServiceRecyclerview == null) {
        break missingId;
      }

      id = R.id.my_car_service_title_tv;
      TextView myCarServiceTitleTv = rootView.findViewById(id);
      if (myCarServiceTitleTv == null) {
        break missingId;
      }

      id = R.id.open_notification_btn;
      TextView openNotificationBtn = rootView.findViewById(id);
      if (openNotificationBtn == null) {
        break missingId;
      }

      id = R.id.open_notification_guide_layout;
      LinearLayout openNotificationGuideLayout = rootView.findViewById(id);
      if (openNotificationGuideLayout == null) {
        break missingId;
      }

      id = R.id.open_notification_tv;
      TextView openNotificationTv = rootView.findViewById(id);
      if (openNotificationTv == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_layout;
      // The lookup type comes from the variable, so a plain RelativeLayout under this id fails
      // with ClassCastException.
      HPPullToRefreshRelativeLayout pullToRefreshLayout = rootView.findViewById(id);
      if (pullToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_left_back_ll;
      LinearLayout tabActionbarLeftBackLl = rootView.findViewById(id);
      if (tabActionbarLeftBackLl == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_right_btn;
      TextView tabActionbarRightBtn = rootView.findViewById(id);
      if (tabActionbarRightBtn == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_rl;
      RelativeLayout tabActionbarRl = rootView.findViewById(id);
      if (tabActionbarRl == null) {
        break missingId;
      }

      id = R.id.vehicle_service_recyclerview;
      RecyclerView vehicleServiceRecyclerview = rootView.findViewById(id);
      if (vehicleServiceRecyclerview == null) {
        break missingId;
      }

      // This is reached only when all eighteen lookups returned non-null. The root cast fails if
      // the layout root is not a RelativeLayout.
      return new FragmentCarArchivesBinding((RelativeLayout) rootView, addMyCarInfoLl, bannerVp,
          carArchivesBannerVp, carArchivesBgIv, closeGuideBtn, msgRemindRecyclerview,
          myCarServiceLl, myCarServiceMoreBtn, myCarServiceRecyclerview, myCarServiceTitleTv,
          openNotificationBtn, openNotificationGuideLayout, openNotificationTv, pullToRefreshLayout,
          tabActionbarLeftBackLl, tabActionbarRightBtn, tabActionbarRl, vehicleServiceRecyclerview);
    }
    // Example: if msg_remind_recyclerview, the sixth lookup, is absent, the remaining twelve ids
    // are never searched. The message names msg_remind_recyclerview even if later views are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
