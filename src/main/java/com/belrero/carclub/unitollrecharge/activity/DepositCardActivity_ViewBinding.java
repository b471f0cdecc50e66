/*
 * Binds DepositCardActivity's view pager, tab strip and no-recharge-device text to views in its
 * layout, throwing IllegalStateException at construction if any id is missing. unbind() nulls
 * those three fields, clears the activity reference, and throws if called twice.
 */
package com.belrero.carclub.unitollrecharge.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.PagerSlidingTabStrip;

public class DepositCardActivity_ViewBinding implements Unbinder {
  private DepositCardActivity target;

  public DepositCardActivity_ViewBinding(DepositCardActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DepositCardActivity_ViewBinding(DepositCardActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_write_card_viewpager, "field 'viewPager'", ViewPager.class);
    target.pagerStrip = Utils.findRequiredViewAsType(source, R.id.activity_write_card_pager_strip, "field 'pagerStrip'", PagerSlidingTabStrip.class);
    target.no_recharge_device = Utils.findRequiredViewAsType(source, R.id.no_recharge_device, "field 'no_recharge_device'", TextView.class);
  }

  @Override
  public void unbind() {
    DepositCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.pagerStrip = null;
    target.no_recharge_device = null;
  }
}
