/*
 * Copies the ten view references that WifiConnectTutorialFragment uses from an inflated layout
 * into its fields, and sets them back to null on unbind. ButterKnife.bind in the fragment's
 * initView creates it. After that, the fragment's click listeners, its wifi-info labels and its
 * two layout switches can use the fields.
 */
package com.belrero.carclub.DVR.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class WifiConnectTutorialFragment_ViewBinding implements Unbinder {
    private WifiConnectTutorialFragment target;

    public WifiConnectTutorialFragment_ViewBinding(WifiConnectTutorialFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view has another class, so a layout that
        // lacks any of these ten ids fails during initView.
        target.ll_connect_wifi_layout = Utils.findRequiredViewAsType(source, R.id.ll_connect_wifi_layout, "field 'll_connect_wifi_layout'", LinearLayout.class);
        target.tv_bind_wifi_init_pwd = Utils.findRequiredViewAsType(source, R.id.tv_bind_wifi_init_pwd, "field 'tv_bind_wifi_init_pwd'", TextView.class);
        target.tv_bind_wifi_name = Utils.findRequiredViewAsType(source, R.id.tv_bind_wifi_name, "field 'tv_bind_wifi_name'", TextView.class);
        target.btn_connect_wifi = Utils.findRequiredViewAsType(source, R.id.btn_connect_wifi, "field 'btn_connect_wifi'", TextView.class);
        target.btn_use_recorder = Utils.findRequiredViewAsType(source, R.id.btn_use_recorder, "field 'btn_use_recorder'", TextView.class);
        target.ll_connect_wifi_failed_layout = Utils.findRequiredViewAsType(source, R.id.ll_connect_wifi_failed_layout, "field 'll_connect_wifi_failed_layout'", LinearLayout.class);
        target.btn_connect_wifi1 = Utils.findRequiredViewAsType(source, R.id.btn_connect_wifi1, "field 'btn_connect_wifi1'", TextView.class);
        target.btn_use_recorder1 = Utils.findRequiredViewAsType(source, R.id.btn_use_recorder1, "field 'btn_use_recorder1'", TextView.class);
        target.wifi_not_found_tv1 = Utils.findRequiredViewAsType(source, R.id.wifi_not_found_tv1, "field 'wifi_not_found_tv1'", TextView.class);
        target.wifi_not_found_tv2 = Utils.findRequiredViewAsType(source, R.id.wifi_not_found_tv2, "field 'wifi_not_found_tv2'", TextView.class);
    }

    @Override
    public void unbind() {
        WifiConnectTutorialFragment target = this.target;
        // A second unbind throws; target is cleared before the fields, so the binding no longer
        // holds the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_connect_wifi_layout = null;
        target.tv_bind_wifi_init_pwd = null;
        target.tv_bind_wifi_name = null;
        target.btn_connect_wifi = null;
        target.btn_use_recorder = null;
        target.ll_connect_wifi_failed_layout = null;
        target.btn_connect_wifi1 = null;
        target.btn_use_recorder1 = null;
        target.wifi_not_found_tv1 = null;
        target.wifi_not_found_tv2 = null;
    }
}
