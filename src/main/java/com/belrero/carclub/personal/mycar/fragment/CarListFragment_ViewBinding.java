/*
 * Binds CarListFragment's five view fields to views found in the given root, and nulls them again
 * on unbind. A missing id or a wrong view type fails when binding, and a second unbind() throws.
 */
package com.belrero.carclub.personal.mycar.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class CarListFragment_ViewBinding implements Unbinder {
  private CarListFragment target;

  public CarListFragment_ViewBinding(CarListFragment target, View source) {
    this.target = target;

    // All five ids must be present in the root view passed in; the fragment's add button and
    // empty-state panel depend on them.
    target.no_data_interface_id = Utils.findRequiredViewAsType(source, R.id.no_data_interface_id, "field 'no_data_interface_id'", LinearLayout.class);
    target.no_data_interface_description = Utils.findRequiredViewAsType(source, R.id.no_data_interface_description, "field 'no_data_interface_description'", TextView.class);
    target.no_data_interface_image = Utils.findRequiredViewAsType(source, R.id.no_data_interface_image, "field 'no_data_interface_image'", ImageView.class);
    target.no_data_interface_add_btn = Utils.findRequiredViewAsType(source, R.id.no_data_interface_add_btn, "field 'no_data_interface_add_btn'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.my_car_list, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    CarListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind() hit the exception above.
    this.target = null;

    target.no_data_interface_id = null;
    target.no_data_interface_description = null;
    target.no_data_interface_image = null;
    target.no_data_interface_add_btn = null;
    target.listView = null;
  }
}
