/*
 * Looks up the activity's bound views by id, assigns them to its fields, and clears them again on
 * unbind. Each lookup is required, so a missing id or a wrong view type makes construction fail
 * rather than leave a field null.
 */
package com.belrero.carclub.personal.address.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class MyAddressListActivity_ViewBinding implements Unbinder {
  private MyAddressListActivity target;

  public MyAddressListActivity_ViewBinding(MyAddressListActivity target) {
    // Uses the window's decor view as the root to search, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MyAddressListActivity_ViewBinding(MyAddressListActivity target, View source) {
    this.target = target;

    target.address_list_listview = Utils.findRequiredViewAsType(source, R.id.address_list_listview, "field 'address_list_listview'", ListView.class);
    target.top_line_view = Utils.findRequiredView(source, R.id.top_line_view, "field 'top_line_view'");
    target.no_data_interface_id = Utils.findRequiredViewAsType(source, R.id.no_data_interface_id, "field 'no_data_interface_id'", LinearLayout.class);
    target.no_data_interface_description = Utils.findRequiredViewAsType(source, R.id.no_data_interface_description, "field 'no_data_interface_description'", TextView.class);
    target.no_data_interface_image = Utils.findRequiredViewAsType(source, R.id.no_data_interface_image, "field 'no_data_interface_image'", ImageView.class);
    target.no_data_interface_add_btn = Utils.findRequiredViewAsType(source, R.id.no_data_interface_add_btn, "field 'no_data_interface_add_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAddressListActivity target = this.target;
    // The target is cleared first, so a second call to unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so they are not kept after unbinding.
    target.address_list_listview = null;
    target.top_line_view = null;
    target.no_data_interface_id = null;
    target.no_data_interface_description = null;
    target.no_data_interface_image = null;
    target.no_data_interface_add_btn = null;
  }
}
