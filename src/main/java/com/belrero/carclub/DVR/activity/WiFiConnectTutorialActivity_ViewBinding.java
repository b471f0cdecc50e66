/*
 * Binds the tab strip and view pager of the Wi-Fi tutorial activity from their layout ids, and
 * nulls them again on unbind. Lookups start from the decor view unless another root is passed. A
 * second unbind throws IllegalStateException.
 */
package com.belrero.carclub.DVR.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.ViewPagerSlidingTabStrip;

public class WiFiConnectTutorialActivity_ViewBinding implements Unbinder {
  private WiFiConnectTutorialActivity target;

  public WiFiConnectTutorialActivity_ViewBinding(WiFiConnectTutorialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WiFiConnectTutorialActivity_ViewBinding(WiFiConnectTutorialActivity target, View source) {
    this.target = target;

    // The field name differs from the id here: mSlidingTabStrip is filled from
    // vp_sliding_tab_strip, and mViewPager from viewpager.
    target.mSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.vp_sliding_tab_strip, "field 'mSlidingTabStrip'", ViewPagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WiFiConnectTutorialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabStrip = null;
    target.mViewPager = null;
  }
}
