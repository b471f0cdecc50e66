/*
 * Wires four views of GeographicalPositionActivity's layout into its fields and clears them again.
 * The constructor finds each view by id under a root view, and unbind nulls the same fields;
 * unbind works only once per binding, since it drops its target first.
 */
package com.belrero.carclub.tachograph.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.tachograph.utils.MabangPullToRefresh;

public class GeographicalPositionActivity_ViewBinding implements Unbinder {
  private GeographicalPositionActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public GeographicalPositionActivity_ViewBinding(GeographicalPositionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GeographicalPositionActivity_ViewBinding(GeographicalPositionActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing or its view has another
    // type.
    target.actiobarTitle = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_title, "field 'actiobarTitle'", TextView.class);
    target.tab_actiobar_leftimage = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_leftimage, "field 'tab_actiobar_leftimage'", ImageView.class);
    target.tabActionLeft = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_left, "field 'tabActionLeft'", LinearLayout.class);
    target.mabangPullToRefresh = Utils.findRequiredViewAsType(source, R.id.geographical_position_freshlistview, "field 'mabangPullToRefresh'", MabangPullToRefresh.class);
  }

  @Override
  public void unbind() {
    GeographicalPositionActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.actiobarTitle = null;
    target.tab_actiobar_leftimage = null;
    target.tabActionLeft = null;
    target.mabangPullToRefresh = null;
  }
}
