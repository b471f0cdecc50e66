/*
 * Binds the views of PeccancyRecordDelActivity for ButterKnife. The two-argument constructor looks
 * up each required view by id under a root view and stores it in the matching field of the
 * activity. The one-argument constructor uses the activity's window as that root. unbind() nulls
 * every bound field and works once: a second call throws.
 */
package com.belrero.carclub.peccancy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.belrero.carclub.R;

public class PeccancyRecordDelActivity_ViewBinding implements Unbinder {
  /**
   * Set to the activity until unbind(); null afterwards marks the bindings as cleared.
   */
  private PeccancyRecordDelActivity target;

  public PeccancyRecordDelActivity_ViewBinding(PeccancyRecordDelActivity target) {
    // Searching from the decor view covers the whole content layout, so setContentView must
    // already have run or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public PeccancyRecordDelActivity_ViewBinding(PeccancyRecordDelActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is absent or the view has a different class.
    // The quoted string names the field in that error message.
    target.peccancyrecorddel_content = Utils.findRequiredViewAsType(source, R.id.peccancyrecorddel_content, "field 'peccancyrecorddel_content'", TextView.class);
    target.peccancyrecorddel_address = Utils.findRequiredViewAsType(source, R.id.peccancyrecorddel_address, "field 'peccancyrecorddel_address'", TextView.class);
    target.peccancyrecorddel_time = Utils.findRequiredViewAsType(source, R.id.peccancyrecorddel_time, "field 'peccancyrecorddel_time'", TextView.class);
    target.peccancyrecorddel_points = Utils.findRequiredViewAsType(source, R.id.peccancyrecorddel_points, "field 'peccancyrecorddel_points'", TextView.class);
    target.peccancyrecorddel_money = Utils.findRequiredViewAsType(source, R.id.peccancyrecorddel_money, "field 'peccancyrecorddel_money'", TextView.class);
    target.peccancyrecorddel_znj_layout = Utils.findRequiredViewAsType(source, R.id.peccancyrecorddel_znj_layout, "field 'peccancyrecorddel_znj_layout'", RelativeLayout.class);
    target.peccancyrecorddel_znj = Utils.findRequiredViewAsType(source, R.id.peccancyrecorddel_znj, "field 'peccancyrecorddel_znj'", TextView.class);
    target.peccancyrecorddel_persontime_layout = Utils.findRequiredViewAsType(source, R.id.peccancyrecorddel_persontime_layout, "field 'peccancyrecorddel_persontime_layout'", RelativeLayout.class);
    target.peccancyrecorddel_persontime = Utils.findRequiredViewAsType(source, R.id.peccancyrecorddel_persontime, "field 'peccancyrecorddel_persontime'", TextView.class);
    target.peccancyrecorddel_status = Utils.findRequiredViewAsType(source, R.id.peccancyrecorddel_status, "field 'peccancyrecorddel_status'", TextView.class);
    target.peccancyrecorddel_handle_btn_rl = Utils.findRequiredViewAsType(source, R.id.peccancyrecorddel_handle_btn_rl, "field 'peccancyrecorddel_handle_btn_rl'", LinearLayout.class);
    target.peccancyrecorddel_handle_btn = Utils.findRequiredViewAsType(source, R.id.peccancyrecorddel_handle_btn, "field 'peccancyrecorddel_handle_btn'", TextView.class);
    // The field name differs from the id name, so a rename in the layout must change the id here,
    // not the field.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.peccancyrecorddel_map, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    PeccancyRecordDelActivity target = this.target;
    // Makes unbind one-shot, so a stray second call is reported instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing fields means later calls hit the guard above even if
    // clearing is interrupted.
    this.target = null;

    target.peccancyrecorddel_content = null;
    target.peccancyrecorddel_address = null;
    target.peccancyrecorddel_time = null;
    target.peccancyrecorddel_points = null;
    target.peccancyrecorddel_money = null;
    target.peccancyrecorddel_znj_layout = null;
    target.peccancyrecorddel_znj = null;
    target.peccancyrecorddel_persontime_layout = null;
    target.peccancyrecorddel_persontime = null;
    target.peccancyrecorddel_status = null;
    target.peccancyrecorddel_handle_btn_rl = null;
    target.peccancyrecorddel_handle_btn = null;
    target.mMapView = null;
  }
}
