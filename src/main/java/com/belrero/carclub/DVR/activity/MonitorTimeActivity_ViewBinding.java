/*
 * ButterKnife binding for MonitorTimeActivity. It finds the parking checkbox, the duration list,
 * the three duration rows and their tick images by id in a root view, and assigns them to the
 * activity's package-visible fields. unbind sets those fields back to null.
 */
package com.belrero.carclub.DVR.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class MonitorTimeActivity_ViewBinding implements Unbinder {
  private MonitorTimeActivity target;

  public MonitorTimeActivity_ViewBinding(MonitorTimeActivity target) {
    // With only the activity given, the lookup starts from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MonitorTimeActivity_ViewBinding(MonitorTimeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up each id and casts the view to the stated class. The quoted
    // field name is used to describe a missing or mismatched view.
    target.cb_parking_mode = Utils.findRequiredViewAsType(source, R.id.cb_parking_mode, "field 'cb_parking_mode'", CheckBox.class);
    target.monitor_time_ll = Utils.findRequiredViewAsType(source, R.id.monitor_time_ll, "field 'monitor_time_ll'", LinearLayout.class);
    target.ll_time_48 = Utils.findRequiredViewAsType(source, R.id.ll_time_48, "field 'll_time_48'", LinearLayout.class);
    target.iv_time_48 = Utils.findRequiredViewAsType(source, R.id.iv_time_48, "field 'iv_time_48'", ImageView.class);
    target.ll_time_72 = Utils.findRequiredViewAsType(source, R.id.ll_time_72, "field 'll_time_72'", LinearLayout.class);
    target.iv_time_72 = Utils.findRequiredViewAsType(source, R.id.iv_time_72, "field 'iv_time_72'", ImageView.class);
    target.ll_time_96 = Utils.findRequiredViewAsType(source, R.id.ll_time_96, "field 'll_time_96'", LinearLayout.class);
    target.iv_time_96 = Utils.findRequiredViewAsType(source, R.id.iv_time_96, "field 'iv_time_96'", ImageView.class);
  }

  @Override
  public void unbind() {
    MonitorTimeActivity target = this.target;
    // target is nulled just below, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once bindings are cleared.
    target.cb_parking_mode = null;
    target.monitor_time_ll = null;
    target.ll_time_48 = null;
    target.iv_time_48 = null;
    target.ll_time_72 = null;
    target.iv_time_72 = null;
    target.ll_time_96 = null;
    target.iv_time_96 = null;
  }
}
