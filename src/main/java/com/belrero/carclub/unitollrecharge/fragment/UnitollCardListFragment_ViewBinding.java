/*
 * Generated binding that copies the six annotated views from the inflated layout into the
 * fragment's fields, and clears them again in unbind.
 */
package com.belrero.carclub.unitollrecharge.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.MabangPullToRefresh;

public class UnitollCardListFragment_ViewBinding implements Unbinder {
  private UnitollCardListFragment target;

  public UnitollCardListFragment_ViewBinding(UnitollCardListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from the layout or the view has a
    // different type, so the layout must contain all six views.
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", MabangPullToRefresh.class);
    target.no_card_show_layout = Utils.findRequiredViewAsType(source, R.id.no_card_show_layout, "field 'no_card_show_layout'", LinearLayout.class);
    target.no_data_interface_description = Utils.findRequiredViewAsType(source, R.id.no_data_interface_description, "field 'no_data_interface_description'", TextView.class);
    target.no_data_interface_image = Utils.findRequiredViewAsType(source, R.id.no_data_interface_image, "field 'no_data_interface_image'", ImageView.class);
    target.no_data_interface_add_btn = Utils.findRequiredViewAsType(source, R.id.no_data_interface_add_btn, "field 'no_data_interface_add_btn'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_id, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UnitollCardListFragment target = this.target;
    // Each binding can be cleared only once; a second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding on to the views of a destroyed layout.
    target.pullToRefresh = null;
    target.no_card_show_layout = null;
    target.no_data_interface_description = null;
    target.no_data_interface_image = null;
    target.no_data_interface_add_btn = null;
    target.bottomLayout = null;
  }
}
