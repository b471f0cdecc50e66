/*
 * Wires the detail activity's view fields to views found in a layout, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one accepts any root view. Each lookup requires the view to exist with the expected type, so a
 * layout missing one of these ids fails when binding instead of leaving a null field for later
 * code to hit.
 */
package com.belrero.carclub.DVR.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

/**
 * 设备关联详情页
 */
public class DeviceAssociationDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets this to null to mark the binding as released.
     */
    private DeviceAssociationDetailActivity target;

    public DeviceAssociationDetailActivity_ViewBinding(DeviceAssociationDetailActivity target) {
        // Searches the whole window content, so setContentView must already have run when binding
        // happens.
        this(target, target.getWindow().getDecorView());
    }

    public DeviceAssociationDetailActivity_ViewBinding(DeviceAssociationDetailActivity target, View source) {
        this.target = target;

        target.tv_recorder_number = Utils.findRequiredViewAsType(source, R.id.tv_recorder_number, "field 'tv_recorder_number'", TextView.class);
        target.tv_plate_number = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tv_plate_number'", TextView.class);
        target.tv_card_number = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tv_card_number'", TextView.class);
        target.ll_modify_vehicle_information = Utils.findRequiredViewAsType(source, R.id.ll_modify_vehicle_information, "field 'll_modify_vehicle_information'", LinearLayout.class);
        target.tv_imei_code = Utils.findRequiredViewAsType(source, R.id.tv_imei_code, "field 'tv_imei_code'", TextView.class);
        target.ll_device_binding_QR_code = Utils.findRequiredViewAsType(source, R.id.ll_device_binding_QR_code, "field 'll_device_binding_QR_code'", LinearLayout.class);
        target.ll_parking_sensing_sensitivity_setting = Utils.findRequiredViewAsType(source, R.id.ll_parking_sensing_sensitivity_setting, "field 'll_parking_sensing_sensitivity_setting'", LinearLayout.class);
        target.ll_wifi_pwd_setting = Utils.findRequiredViewAsType(source, R.id.ll_wifi_pwd_setting, "field 'll_wifi_pwd_setting'", LinearLayout.class);
        target.ll_more_recorder_setting = Utils.findRequiredViewAsType(source, R.id.ll_more_recorder_setting, "field 'll_more_recorder_setting'", LinearLayout.class);
        target.ll_unbinding_device = Utils.findRequiredViewAsType(source, R.id.ll_unbinding_device, "field 'll_unbinding_device'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DeviceAssociationDetailActivity target = this.target;
        // A second call to unbind throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the bound views.
        target.tv_recorder_number = null;
        target.tv_plate_number = null;
        target.tv_card_number = null;
        target.ll_modify_vehicle_information = null;
        target.tv_imei_code = null;
        target.ll_device_binding_QR_code = null;
        target.ll_parking_sensing_sensitivity_setting = null;
        target.ll_wifi_pwd_setting = null;
        target.ll_more_recorder_setting = null;
        target.ll_unbinding_device = null;
    }
}
