/*
 * Looks up the four row and tick views of WjResolutionActivity by id and assigns them to its
 * fields, then sets them to null on unbind.
 */
package com.belrero.carclub.aldaria.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class WjResolutionActivity_ViewBinding implements Unbinder {
  private WjResolutionActivity target;

  public WjResolutionActivity_ViewBinding(WjResolutionActivity target) {
    // Without an explicit root, the activity's window decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WjResolutionActivity_ViewBinding(WjResolutionActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type.
    target.ll_wifi_live_resolution_720 = Utils.findRequiredViewAsType(source, R.id.ll_wifi_live_resolution_720, "field 'll_wifi_live_resolution_720'", LinearLayout.class);
    target.iv_wifi_live_resolution_720 = Utils.findRequiredViewAsType(source, R.id.iv_wifi_live_resolution_720, "field 'iv_wifi_live_resolution_720'", ImageView.class);
    target.ll_wifi_live_resolution_1088 = Utils.findRequiredViewAsType(source, R.id.ll_wifi_live_resolution_1088, "field 'll_wifi_live_resolution_1088'", LinearLayout.class);
    target.iv_wifi_live_resolution_1088 = Utils.findRequiredViewAsType(source, R.id.iv_wifi_live_resolution_1088, "field 'iv_wifi_live_resolution_1088'", ImageView.class);
  }

  @Override
  public void unbind() {
    WjResolutionActivity target = this.target;
    // A second unbind throws, because target is set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_wifi_live_resolution_720 = null;
    target.iv_wifi_live_resolution_720 = null;
    target.ll_wifi_live_resolution_1088 = null;
    target.iv_wifi_live_resolution_1088 = null;
  }
}
