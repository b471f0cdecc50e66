/*
 * Wires the views of an HPMainFragment layout into its fields and clears them again through
 * ButterKnife's Unbinder contract. The constructor looks up each view by resource id inside the
 * given source and assigns it to the matching field on target. It keeps target so that unbind can
 * later null the same fields. Call unbind once after the view is torn down, because a second call
 * throws.
 */
package com.belrero.carclub.homepage.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.homepage.widget.HPMainRecyclerView;
import com.belrero.carclub.homepage.widget.HPPullToRefreshRelativeLayout;

public class HPMainFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as cleared, which
   * unbind checks.
   */
  private HPMainFragment target;

  /**
   * Source must contain every id below in its hierarchy. Each lookup is required, so a missing id
   * or a view of another type throws an exception whose message carries the quoted field
   * description.
   */
  public HPMainFragment_ViewBinding(HPMainFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_layout, "field 'mRefreshLayout'", HPPullToRefreshRelativeLayout.class);
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'mXRecyclerView'", HPMainRecyclerView.class);
    target.coverView = Utils.findRequiredViewAsType(source, R.id.cover_view, "field 'coverView'", FrameLayout.class);
    target.homepageMallPushLayout = Utils.findRequiredViewAsType(source, R.id.homepage_mall_push_layout, "field 'homepageMallPushLayout'", LinearLayout.class);
    target.homepageMallPushViewIv = Utils.findRequiredViewAsType(source, R.id.homepage_mall_push_view_iv, "field 'homepageMallPushViewIv'", RoundImageView.class);
    target.homepageMallPushViewTv = Utils.findRequiredViewAsType(source, R.id.homepage_mall_push_view_tv, "field 'homepageMallPushViewTv'", TextView.class);
    target.mallPushViewRightArrowIv = Utils.findRequiredViewAsType(source, R.id.mall_push_view_right_arrow_iv, "field 'mallPushViewRightArrowIv'", ImageView.class);
    target.homepageBindCarRl = Utils.findRequiredViewAsType(source, R.id.homepage_bind_car_rl, "field 'homepageBindCarRl'", RelativeLayout.class);
    target.homepageBindCarIv = Utils.findRequiredViewAsType(source, R.id.homepage_bind_car_iv, "field 'homepageBindCarIv'", ImageView.class);
    target.homepageBindCarTitleTv = Utils.findRequiredViewAsType(source, R.id.homepage_bind_car_title_tv, "field 'homepageBindCarTitleTv'", TextView.class);
    target.homepageBindCarDescTv = Utils.findRequiredViewAsType(source, R.id.homepage_bind_car_desc_tv, "field 'homepageBindCarDescTv'", TextView.class);
    target.homepageBindCarBtn = Utils.findRequiredViewAsType(source, R.id.homepage_bind_car_btn, "field 'homepageBindCarBtn'", TextView.class);
    target.homepageBindCarCloseIv = Utils.findRequiredViewAsType(source, R.id.homepage_bind_car_close_iv, "field 'homepageBindCarCloseIv'", ImageView.class);
    target.llChebaoLoginView = Utils.findRequiredViewAsType(source, R.id.ll_chebao_login_view, "field 'llChebaoLoginView'", LinearLayout.class);
    target.loginCloseIv = Utils.findRequiredViewAsType(source, R.id.login_close_iv, "field 'loginCloseIv'", ImageView.class);
    target.tvLoginTips = Utils.findRequiredViewAsType(source, R.id.tv_login_tips, "field 'tvLoginTips'", TextView.class);
    // The field name and the id differ here: loginBtnTv is filled from btn_login, so renaming
    // either one must keep this pairing.
    target.loginBtnTv = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'loginBtnTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HPMainFragment target = this.target;
    // Stops a double unbind, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding drops its fragment reference; the fields are then
    // nulled through the local copy.
    this.target = null;

    // Every field set in the constructor is nulled here so the fragment keeps no views after its
    // view is gone; any field added above needs a matching line here.
    target.mRefreshLayout = null;
    target.mXRecyclerView = null;
    target.coverView = null;
    target.homepageMallPushLayout = null;
    target.homepageMallPushViewIv = null;
    target.homepageMallPushViewTv = null;
    target.mallPushViewRightArrowIv = null;
    target.homepageBindCarRl = null;
    target.homepageBindCarIv = null;
    target.homepageBindCarTitleTv = null;
    target.homepageBindCarDescTv = null;
    target.homepageBindCarBtn = null;
    target.homepageBindCarCloseIv = null;
    target.llChebaoLoginView = null;
    target.loginCloseIv = null;
    target.tvLoginTips = null;
    target.loginBtnTv = null;
  }
}
