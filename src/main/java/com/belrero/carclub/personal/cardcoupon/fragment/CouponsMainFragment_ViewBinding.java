/*
 * Binds the tab strip and pager of CouponsMainFragment's layout into its fields, failing if either
 * id is missing or has another type, and nulls them on unbind. A second unbind throws because the
 * first one clears the target reference.
 */
package com.belrero.carclub.personal.cardcoupon.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.PagerSlidingTabStrip;

public class CouponsMainFragment_ViewBinding implements Unbinder {
    private CouponsMainFragment target;

    public CouponsMainFragment_ViewBinding(CouponsMainFragment target, View source) {
        this.target = target;

        // The bound fields are assigned directly, so they must not be private in
        // CouponsMainFragment.
        target.pagerTabStrip = Utils.findRequiredViewAsType(source, R.id.pager_tab_strip, "field 'pagerTabStrip'", PagerSlidingTabStrip.class);
        target.couponMainViewpager = Utils.findRequiredViewAsType(source, R.id.coupon_main_viewpager, "field 'couponMainViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CouponsMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pagerTabStrip = null;
        target.couponMainViewpager = null;
    }
}
