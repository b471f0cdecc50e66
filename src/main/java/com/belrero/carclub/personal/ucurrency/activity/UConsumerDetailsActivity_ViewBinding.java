/*
 * Connects UConsumerDetailsActivity's five view fields to views found under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root. Each lookup requires the id to exist, and the typed lookups also require the view
 * to match the field's class, so a missing or mismatched view fails during binding.
 */
package com.belrero.carclub.personal.ucurrency.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.MabangPullToRefresh;

public class UConsumerDetailsActivity_ViewBinding implements Unbinder {
  private UConsumerDetailsActivity target;

  public UConsumerDetailsActivity_ViewBinding(UConsumerDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UConsumerDetailsActivity_ViewBinding(UConsumerDetailsActivity target, View source) {
    this.target = target;

    target.pullTolistView = Utils.findRequiredViewAsType(source, R.id.consumption_details_pulltorefreshlistview, "field 'pullTolistView'", MabangPullToRefresh.class);
    // top_line_view is a plain View, so it is looked up without a type cast.
    target.top_line_view = Utils.findRequiredView(source, R.id.top_line_view, "field 'top_line_view'");
    target.no_data_interface_id = Utils.findRequiredViewAsType(source, R.id.no_data_interface_id, "field 'no_data_interface_id'", LinearLayout.class);
    target.no_data_interface_description = Utils.findRequiredViewAsType(source, R.id.no_data_interface_description, "field 'no_data_interface_description'", TextView.class);
    target.no_data_interface_image = Utils.findRequiredViewAsType(source, R.id.no_data_interface_image, "field 'no_data_interface_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    UConsumerDetailsActivity target = this.target;
    // Throws if unbind was already called, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullTolistView = null;
    target.top_line_view = null;
    target.no_data_interface_id = null;
    target.no_data_interface_description = null;
    target.no_data_interface_image = null;
  }
}
