/*
 * Binds NewOrderMainFragment's seven view fields by ID from the inflated root when
 * ButterKnife.bind creates this object, and nulls them all again on unbind.
 */
package com.belrero.carclub.personal.neworder.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.PagerSlidingTabStrip;

public class NewOrderMainFragment_ViewBinding implements Unbinder {
    private NewOrderMainFragment target;

    public NewOrderMainFragment_ViewBinding(NewOrderMainFragment target, View source) {
        this.target = target;

        // Throws if the ID is missing or the view has the wrong type; the quoted field name
        // appears in that error.
        target.actionbarLeftLl = Utils.findRequiredViewAsType(source, R.id.actionbar_left_ll, "field 'actionbarLeftLl'", LinearLayout.class);
        target.actionbarTitleLl = Utils.findRequiredViewAsType(source, R.id.actionbar_title_ll, "field 'actionbarTitleLl'", LinearLayout.class);
        target.actionbarTitleTV = Utils.findRequiredViewAsType(source, R.id.actionbar_title_tv, "field 'actionbarTitleTV'", TextView.class);
        target.actionbarTitleRightIV = Utils.findRequiredViewAsType(source, R.id.actionbar_title_right_iv, "field 'actionbarTitleRightIV'", ImageView.class);
        // Kept as a plain View, so no type check is needed.
        target.bgPopWindow = Utils.findRequiredView(source, R.id.view_new_order_type_pop_window_bg, "field 'bgPopWindow'");
        target.pagerTabStrip = Utils.findRequiredViewAsType(source, R.id.pager_tab_strip, "field 'pagerTabStrip'", PagerSlidingTabStrip.class);
        target.newOrderViewpager = Utils.findRequiredViewAsType(source, R.id.new_order_viewpager, "field 'newOrderViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        NewOrderMainFragment target = this.target;
        // Unbinding works only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so a repeated call is caught by the
        // check above.
        this.target = null;

        target.actionbarLeftLl = null;
        target.actionbarTitleLl = null;
        target.actionbarTitleTV = null;
        target.actionbarTitleRightIV = null;
        target.bgPopWindow = null;
        target.pagerTabStrip = null;
        target.newOrderViewpager = null;
    }
}
