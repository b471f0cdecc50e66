/*
 * Connects FCRechargeRecordActivity's five view fields to the views with matching ids and releases
 * them again. Construction looks up each required view in the given source, and unbind clears the
 * same fields; unbind may be called only once per binding.
 */
package com.belrero.carclub.fuel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.MabangPullToRefresh;

public class FCRechargeRecordActivity_ViewBinding implements Unbinder {
  private FCRechargeRecordActivity target;

  public FCRechargeRecordActivity_ViewBinding(FCRechargeRecordActivity target) {
    // Without an explicit source, views are searched in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FCRechargeRecordActivity_ViewBinding(FCRechargeRecordActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here, and the quoted
    // field name identifies which one.
    target.pullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.recharge_record_pulltorefresh_listview, "field 'pullToRefreshListView'", MabangPullToRefresh.class);
    target.top_line_view = Utils.findRequiredView(source, R.id.top_line_view, "field 'top_line_view'");
    target.no_data_interface_id = Utils.findRequiredViewAsType(source, R.id.no_data_interface_id, "field 'no_data_interface_id'", LinearLayout.class);
    target.no_data_interface_description = Utils.findRequiredViewAsType(source, R.id.no_data_interface_description, "field 'no_data_interface_description'", TextView.class);
    target.no_data_interface_image = Utils.findRequiredViewAsType(source, R.id.no_data_interface_image, "field 'no_data_interface_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    FCRechargeRecordActivity target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshListView = null;
    target.top_line_view = null;
    target.no_data_interface_id = null;
    target.no_data_interface_description = null;
    target.no_data_interface_image = null;
  }
}
