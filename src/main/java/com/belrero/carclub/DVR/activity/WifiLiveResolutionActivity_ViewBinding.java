/*
 * Binds the two resolution rows and their mark images of WifiLiveResolutionActivity from layout
 * ids, and clears them on unbind. The constructor writes each looked-up view into the target's
 * package-visible field. unbind drops the target first, so the binding cannot be reused.
 */
package com.belrero.carclub.DVR.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class WifiLiveResolutionActivity_ViewBinding implements Unbinder {
  private WifiLiveResolutionActivity target;

  public WifiLiveResolutionActivity_ViewBinding(WifiLiveResolutionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WifiLiveResolutionActivity_ViewBinding(WifiLiveResolutionActivity target, View source) {
    this.target = target;

    // Each lookup is required and checked against the given class, so a layout lacking any of
    // these four ids fails here instead of at first use.
    target.ll_wifi_live_resolution_720 = Utils.findRequiredViewAsType(source, R.id.ll_wifi_live_resolution_720, "field 'll_wifi_live_resolution_720'", LinearLayout.class);
    target.iv_wifi_live_resolution_720 = Utils.findRequiredViewAsType(source, R.id.iv_wifi_live_resolution_720, "field 'iv_wifi_live_resolution_720'", ImageView.class);
    target.ll_wifi_live_resolution_1088 = Utils.findRequiredViewAsType(source, R.id.ll_wifi_live_resolution_1088, "field 'll_wifi_live_resolution_1088'", LinearLayout.class);
    target.iv_wifi_live_resolution_1088 = Utils.findRequiredViewAsType(source, R.id.iv_wifi_live_resolution_1088, "field 'iv_wifi_live_resolution_1088'", ImageView.class);
  }

  @Override
  public void unbind() {
    WifiLiveResolutionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields means any later unbind throws even though
    // the fields were already reset.
    this.target = null;

    target.ll_wifi_live_resolution_720 = null;
    target.iv_wifi_live_resolution_720 = null;
    target.ll_wifi_live_resolution_1088 = null;
    target.iv_wifi_live_resolution_1088 = null;
  }
}
