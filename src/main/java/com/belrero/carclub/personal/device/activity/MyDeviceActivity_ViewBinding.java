/*
 * Looks up each bound view of MyDeviceActivity by id under a root view and assigns it to the
 * matching field, and unbind sets those fields back to null. The one-argument constructor uses the
 * activity window's decor view as the root.
 */
package com.belrero.carclub.personal.device.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belrero.carclub.R;

public class MyDeviceActivity_ViewBinding implements Unbinder {
    private MyDeviceActivity target;

    public MyDeviceActivity_ViewBinding(MyDeviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyDeviceActivity_ViewBinding(MyDeviceActivity target, View source) {
        this.target = target;

        // Required lookups fail with the field name in the message if an id is missing from the
        // layout.
        target.my_device_refresh_listView = Utils.findRequiredViewAsType(source, R.id.my_device_refresh_listView, "field 'my_device_refresh_listView'", PullToRefreshListView.class);
        target.top_line_view = Utils.findRequiredView(source, R.id.top_line_view, "field 'top_line_view'");
        target.no_data_interface_id = Utils.findRequiredViewAsType(source, R.id.no_data_interface_id, "field 'no_data_interface_id'", LinearLayout.class);
        target.no_data_interface_description = Utils.findRequiredViewAsType(source, R.id.no_data_interface_description, "field 'no_data_interface_description'", TextView.class);
        target.no_data_interface_image = Utils.findRequiredViewAsType(source, R.id.no_data_interface_image, "field 'no_data_interface_image'", ImageView.class);
        target.no_data_interface_add_btn = Utils.findRequiredViewAsType(source, R.id.no_data_interface_add_btn, "field 'no_data_interface_add_btn'", TextView.class);
    }

    @Override
    public void unbind() {
        MyDeviceActivity target = this.target;
        // Clearing target on the first call makes a second unbind throw instead of silently
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.my_device_refresh_listView = null;
        target.top_line_view = null;
        target.no_data_interface_id = null;
        target.no_data_interface_description = null;
        target.no_data_interface_image = null;
        target.no_data_interface_add_btn = null;
    }
}
