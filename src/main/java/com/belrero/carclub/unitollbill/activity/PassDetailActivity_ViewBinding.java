/*
 * Links the fields of PassDetailActivity marked with @BindView to the views with the matching ids,
 * and clears those links again in unbind. The constructor looks up each view in a source view, by
 * default the activity window's decor view, and the lookup fails at once if a required view is
 * missing or has the wrong type. unbind sets every bound field to null and can run only once per
 * binding.
 */
package com.belrero.carclub.unitollbill.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.CustomBannerView;
import com.belrero.carclub.widget.CustomListView;

public class PassDetailActivity_ViewBinding implements Unbinder {
  private PassDetailActivity target;

  public PassDetailActivity_ViewBinding(PassDetailActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when
    // ButterKnife.bind(this) runs.
    this(target, target.getWindow().getDecorView());
  }

  public PassDetailActivity_ViewBinding(PassDetailActivity target, View source) {
    this.target = target;

    // A required lookup throws, with the field name in its message, if the id is missing from the
    // layout or the view has another type.
    target.billInfoName = Utils.findRequiredViewAsType(source, R.id.bill_info_name, "field 'billInfoName'", TextView.class);
    target.billInfoNameLine = Utils.findRequiredView(source, R.id.bill_info_name_line, "field 'billInfoNameLine'");
    target.billInfoNameOne = Utils.findRequiredViewAsType(source, R.id.bill_info_name_one, "field 'billInfoNameOne'", TextView.class);
    target.billInfoTimeOne = Utils.findRequiredViewAsType(source, R.id.bill_info_time_one, "field 'billInfoTimeOne'", TextView.class);
    target.billInfoNameTwo = Utils.findRequiredViewAsType(source, R.id.bill_info_name_two, "field 'billInfoNameTwo'", TextView.class);
    target.billInfoTimeTwo = Utils.findRequiredViewAsType(source, R.id.bill_info_time_two, "field 'billInfoTimeTwo'", TextView.class);
    target.billInfoPayNum = Utils.findRequiredViewAsType(source, R.id.bill_info_pay_num, "field 'billInfoPayNum'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", CustomListView.class);
    target.mBannerViewPager = Utils.findRequiredViewAsType(source, R.id.banner_vp, "field 'mBannerViewPager'", CustomBannerView.class);
  }

  @Override
  public void unbind() {
    PassDetailActivity target = this.target;
    // target is set to null right after this check, so a second unbind call fails here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billInfoName = null;
    target.billInfoNameLine = null;
    target.billInfoNameOne = null;
    target.billInfoTimeOne = null;
    target.billInfoNameTwo = null;
    target.billInfoTimeTwo = null;
    target.billInfoPayNum = null;
    target.listView = null;
    target.mBannerViewPager = null;
  }
}
