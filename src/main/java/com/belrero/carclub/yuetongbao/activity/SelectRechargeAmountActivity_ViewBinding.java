/*
 * Assigns the activity's annotated view fields by looking up each id in a root view, and clears
 * them again in unbind. One constructor takes the window's decor view as root, the other any given
 * view. The target is held until unbind, which may run only once.
 */
package com.belrero.carclub.yuetongbao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class SelectRechargeAmountActivity_ViewBinding implements Unbinder {
  private SelectRechargeAmountActivity target;

  /**
   * Searches the whole window, so the content view must already be set; initView binds after
   * setContentView.
   */
  public SelectRechargeAmountActivity_ViewBinding(SelectRechargeAmountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectRechargeAmountActivity_ViewBinding(SelectRechargeAmountActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.tabActionBarLeftLL = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_left, "field 'tabActionBarLeftLL'", LinearLayout.class);
    target.tabActionBarTitleTV = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_title, "field 'tabActionBarTitleTV'", TextView.class);
    target.accountTV = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTV'", TextView.class);
    target.balanceTV = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTV'", TextView.class);
    target.changeTB = Utils.findRequiredViewAsType(source, R.id.change_tb, "field 'changeTB'", ToggleButton.class);
    target.rechargeAmountRG = Utils.findRequiredViewAsType(source, R.id.recharge_amount_rg, "field 'rechargeAmountRG'", RadioGroup.class);
    target.rechargeAmount1RB = Utils.findRequiredViewAsType(source, R.id.recharge_amount_1_rb, "field 'rechargeAmount1RB'", RadioButton.class);
    target.rechargeAmount2RB = Utils.findRequiredViewAsType(source, R.id.recharge_amount_2_rb, "field 'rechargeAmount2RB'", RadioButton.class);
    target.rechargeAmount3RB = Utils.findRequiredViewAsType(source, R.id.recharge_amount_3_rb, "field 'rechargeAmount3RB'", RadioButton.class);
    target.rechargeWayLV = Utils.findRequiredViewAsType(source, R.id.recharge_way_lv, "field 'rechargeWayLV'", ListView.class);
    target.actualAmountOfPaymentTV = Utils.findRequiredViewAsType(source, R.id.actual_amount_of_payment_tv, "field 'actualAmountOfPaymentTV'", TextView.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", Button.class);
  }

  @Override
  public void unbind() {
    SelectRechargeAmountActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields become null here, so any later use of them throws
    // NullPointerException.
    target.tabActionBarLeftLL = null;
    target.tabActionBarTitleTV = null;
    target.accountTV = null;
    target.balanceTV = null;
    target.changeTB = null;
    target.rechargeAmountRG = null;
    target.rechargeAmount1RB = null;
    target.rechargeAmount2RB = null;
    target.rechargeAmount3RB = null;
    target.rechargeWayLV = null;
    target.actualAmountOfPaymentTV = null;
    target.sureBtn = null;
  }
}
