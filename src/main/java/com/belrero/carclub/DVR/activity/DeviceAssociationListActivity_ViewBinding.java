/*
 * Finds the list activity's ListView by id in a root view and clears that field on unbind. Binding
 * fails if the layout has no such list, and a second unbind throws.
 */
package com.belrero.carclub.DVR.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

/**
 * 设备关联列表页
 */
public class DeviceAssociationListActivity_ViewBinding implements Unbinder {
    private DeviceAssociationListActivity target;

    public DeviceAssociationListActivity_ViewBinding(DeviceAssociationListActivity target) {
        // Uses the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public DeviceAssociationListActivity_ViewBinding(DeviceAssociationListActivity target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.device_list, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        DeviceAssociationListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
    }
}
