/*
 * ButterKnife binding for BluetoothFragment: the constructor looks up seven views in the inflated
 * layout and stores them in the fragment's package-visible fields, and unbind clears them again,
 * once only.
 */
package com.belrero.carclub.unitollrecharge.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class BluetoothFragment_ViewBinding implements Unbinder {
  private BluetoothFragment target;

  /**
   * findRequiredViewAsType throws with a message naming the field when an id is missing from the
   * layout or the view has another type, so a renamed id fails at bind time rather than later.
   */
  public BluetoothFragment_ViewBinding(BluetoothFragment target, View source) {
    this.target = target;

    target.deposit_device_recharge_arrival_layout = Utils.findRequiredViewAsType(source, R.id.deposit_device_recharge_arrival_layout, "field 'deposit_device_recharge_arrival_layout'", LinearLayout.class);
    target.deposit_device_recharge_pay_way_iv = Utils.findRequiredViewAsType(source, R.id.deposit_device_recharge_pay_way_iv, "field 'deposit_device_recharge_pay_way_iv'", ImageView.class);
    target.deposit_device_recharge_arrival_tips = Utils.findRequiredViewAsType(source, R.id.deposit_device_recharge_arrival_tips, "field 'deposit_device_recharge_arrival_tips'", TextView.class);
    target.unitoll_card_balance = Utils.findRequiredViewAsType(source, R.id.unitoll_card_balance, "field 'unitoll_card_balance'", TextView.class);
    target.connectStatusText = Utils.findRequiredViewAsType(source, R.id.change_write_card_status_tv, "field 'connectStatusText'", TextView.class);
    target.connectDeviceBtn = Utils.findRequiredViewAsType(source, R.id.write_card_connect_device_btn, "field 'connectDeviceBtn'", TextView.class);
    target.connectDeviceBtnBg = Utils.findRequiredViewAsType(source, R.id.write_card_connect_device_btn_base_img, "field 'connectDeviceBtnBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    BluetoothFragment target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the views; any later call that
    // touches them throws NullPointerException.
    target.deposit_device_recharge_arrival_layout = null;
    target.deposit_device_recharge_pay_way_iv = null;
    target.deposit_device_recharge_arrival_tips = null;
    target.unitoll_card_balance = null;
    target.connectStatusText = null;
    target.connectDeviceBtn = null;
    target.connectDeviceBtnBg = null;
  }
}
