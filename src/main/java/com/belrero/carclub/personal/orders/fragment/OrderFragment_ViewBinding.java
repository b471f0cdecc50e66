/*
 * Connects OrderFragment's view fields to the views in a layout and later disconnects them. The
 * constructor looks each view up by id in source and assigns it straight into the fragment's
 * package-visible fields; findRequiredView fails with an exception naming the field when an id is
 * absent, and the AsType variant also casts to the given class. unbind nulls the same six fields
 * so the fragment no longer holds its views.
 */
package com.belrero.carclub.personal.orders.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.MabangPullToRefresh;

public class OrderFragment_ViewBinding implements Unbinder {
    private OrderFragment target;

    public OrderFragment_ViewBinding(OrderFragment target, View source) {
        this.target = target;

        target.mNetworkConnectStateLayout = Utils.findRequiredView(source, R.id.order_fragment_network_connect_state, "field 'mNetworkConnectStateLayout'");
        target.reloadBtn = Utils.findRequiredView(source, R.id.other_btn_reload, "field 'reloadBtn'");
        target.orderRefreshListView = Utils.findRequiredViewAsType(source, R.id.orderRefreshListView, "field 'orderRefreshListView'", MabangPullToRefresh.class);
        target.no_data_interface_id = Utils.findRequiredViewAsType(source, R.id.no_data_interface_id, "field 'no_data_interface_id'", LinearLayout.class);
        target.no_data_interface_description = Utils.findRequiredViewAsType(source, R.id.no_data_interface_description, "field 'no_data_interface_description'", TextView.class);
        target.no_data_interface_image = Utils.findRequiredViewAsType(source, R.id.no_data_interface_image, "field 'no_data_interface_image'", ImageView.class);
    }

    @Override
    public void unbind() {
        OrderFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNetworkConnectStateLayout = null;
        target.reloadBtn = null;
        target.orderRefreshListView = null;
        target.no_data_interface_id = null;
        target.no_data_interface_description = null;
        target.no_data_interface_image = null;
    }
}
