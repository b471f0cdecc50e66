/*
 * Connects the nine view fields of NfcFragment to the views with matching ids under a root view,
 * and later clears them. The constructor looks up each id in source and casts the result to the
 * field's declared widget type. unbind drops the fragment reference before nulling every field.
 * Construction must come before unbind, and each instance can be unbound only once; a second call
 * fails fast.
 */
package com.belrero.carclub.unitollrecharge.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class NfcFragment_ViewBinding implements Unbinder {
  private NfcFragment target;

  /**
   * Assigns the fields directly on target, so they must stay non-private in NfcFragment for this
   * constructor to reach them.
   */
  public NfcFragment_ViewBinding(NfcFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is missing from source or the view is not of the given class, so a layout lacking any of
    // these ids fails at bind time, not later with a null.
    target.supportNfc = Utils.findRequiredViewAsType(source, R.id.supportNfc, "field 'supportNfc'", LinearLayout.class);
    target.cannotSupportNfc = Utils.findRequiredViewAsType(source, R.id.cannotSupportNfc, "field 'cannotSupportNfc'", LinearLayout.class);
    target.nfc_recharge_arrival_layout = Utils.findRequiredViewAsType(source, R.id.nfc_recharge_arrival_layout, "field 'nfc_recharge_arrival_layout'", LinearLayout.class);
    target.nfc_recharge_pay_way_iv = Utils.findRequiredViewAsType(source, R.id.nfc_recharge_pay_way_iv, "field 'nfc_recharge_pay_way_iv'", ImageView.class);
    target.nfc_recharge_arrival_tips = Utils.findRequiredViewAsType(source, R.id.nfc_recharge_arrival_tips, "field 'nfc_recharge_arrival_tips'", TextView.class);
    target.nfc_recharge_unitoll_card_balance = Utils.findRequiredViewAsType(source, R.id.nfc_recharge_unitoll_card_balance, "field 'nfc_recharge_unitoll_card_balance'", TextView.class);
    target.nfc_recharge_change_write_card_status_tv = Utils.findRequiredViewAsType(source, R.id.nfc_recharge_change_write_card_status_tv, "field 'nfc_recharge_change_write_card_status_tv'", TextView.class);
    target.nfc_recharge_write_card_connect_device_btn = Utils.findRequiredViewAsType(source, R.id.nfc_recharge_write_card_connect_device_btn, "field 'nfc_recharge_write_card_connect_device_btn'", TextView.class);
    target.nfc_recharge_write_card_connect_device_btn_base_img = Utils.findRequiredViewAsType(source, R.id.nfc_recharge_write_card_connect_device_btn_base_img, "field 'nfc_recharge_write_card_connect_device_btn_base_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    NfcFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the member before the fields means any later unbind call hits the
    // IllegalStateException guard instead of nulling again.
    this.target = null;

    // Nulling each field drops the fragment's references to the view tree, so the destroyed views
    // are not kept alive by the fragment.
    target.supportNfc = null;
    target.cannotSupportNfc = null;
    target.nfc_recharge_arrival_layout = null;
    target.nfc_recharge_pay_way_iv = null;
    target.nfc_recharge_arrival_tips = null;
    target.nfc_recharge_unitoll_card_balance = null;
    target.nfc_recharge_change_write_card_status_tv = null;
    target.nfc_recharge_write_card_connect_device_btn = null;
    target.nfc_recharge_write_card_connect_device_btn_base_img = null;
  }
}
