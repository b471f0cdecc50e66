/*
 * Connects each bound view field of PayPeccancyActivity to the view with the matching resource id,
 * and later sets them all back to null. It is the counterpart of ButterKnife.bind in the
 * activity's init.
 */
package com.belrero.carclub.peccancy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.CustomListView;

public class PayPeccancyActivity_ViewBinding implements Unbinder {
  private PayPeccancyActivity target;

  /**
   * Searches the activity's whole window from its decor view, so setContentView must already have
   * run.
   */
  public PayPeccancyActivity_ViewBinding(PayPeccancyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so ButterKnife throws if an id is missing from the layout, and the
   * quoted field name appears in that error. Some field names differ from their ids: zhifu_shengyu
   * is bound to zhifu_haixufu, and pay_lowprice to shopdel_card_cur_num.
   */
  public PayPeccancyActivity_ViewBinding(PayPeccancyActivity target, View source) {
    this.target = target;

    target.peccancy_pay_plate_num = Utils.findRequiredViewAsType(source, R.id.peccancy_pay_plate_num, "field 'peccancy_pay_plate_num'", TextView.class);
    target.car_owner_name_top_line = Utils.findRequiredView(source, R.id.car_owner_name_top_line, "field 'car_owner_name_top_line'");
    target.peccancy_car_owner_name_layout = Utils.findRequiredViewAsType(source, R.id.peccancy_car_owner_name_layout, "field 'peccancy_car_owner_name_layout'", LinearLayout.class);
    target.peccancy_car_owner_name = Utils.findRequiredViewAsType(source, R.id.peccancy_car_owner_name, "field 'peccancy_car_owner_name'", TextView.class);
    target.car_owner_card_layout = Utils.findRequiredViewAsType(source, R.id.car_owner_card_layout, "field 'car_owner_card_layout'", LinearLayout.class);
    target.car_owner_card_name = Utils.findRequiredViewAsType(source, R.id.car_owner_card_name, "field 'car_owner_card_name'", TextView.class);
    target.car_owner_card_amount = Utils.findRequiredViewAsType(source, R.id.car_owner_card_amount, "field 'car_owner_card_amount'", TextView.class);
    target.preferential_layout = Utils.findRequiredViewAsType(source, R.id.preferential_layout, "field 'preferential_layout'", LinearLayout.class);
    target.preferential_name = Utils.findRequiredViewAsType(source, R.id.preferential_name, "field 'preferential_name'", TextView.class);
    target.preferential_amount = Utils.findRequiredViewAsType(source, R.id.preferential_amount, "field 'preferential_amount'", TextView.class);
    target.peccancy_topay_btn = Utils.findRequiredViewAsType(source, R.id.peccancy_topay_btn, "field 'peccancy_topay_btn'", TextView.class);
    target.pay_fee = Utils.findRequiredViewAsType(source, R.id.pay_fee, "field 'pay_fee'", TextView.class);
    target.zhifu_shengyu = Utils.findRequiredViewAsType(source, R.id.zhifu_haixufu, "field 'zhifu_shengyu'", TextView.class);
    target.useCurNumText = Utils.findRequiredViewAsType(source, R.id.shopdel_u_cur_num, "field 'useCurNumText'", TextView.class);
    target.peccancy_pay_lv = Utils.findRequiredViewAsType(source, R.id.peccancy_pay_lv, "field 'peccancy_pay_lv'", CustomListView.class);
    target.peccancy_pay_service = Utils.findRequiredViewAsType(source, R.id.peccancy_pay_service, "field 'peccancy_pay_service'", LinearLayout.class);
    target.pay_lowprice = Utils.findRequiredViewAsType(source, R.id.shopdel_card_cur_num, "field 'pay_lowprice'", TextView.class);
    target.buttonRealPay = Utils.findRequiredViewAsType(source, R.id.pay_wei_button_pay_shengyu, "field 'buttonRealPay'", TextView.class);
    target.buttonAllDikou = Utils.findRequiredViewAsType(source, R.id.pay_wei_dikou_all, "field 'buttonAllDikou'", TextView.class);
  }

  @Override
  public void unbind() {
    PayPeccancyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.peccancy_pay_plate_num = null;
    target.car_owner_name_top_line = null;
    target.peccancy_car_owner_name_layout = null;
    target.peccancy_car_owner_name = null;
    target.car_owner_card_layout = null;
    target.car_owner_card_name = null;
    target.car_owner_card_amount = null;
    target.preferential_layout = null;
    target.preferential_name = null;
    target.preferential_amount = null;
    target.peccancy_topay_btn = null;
    target.pay_fee = null;
    target.zhifu_shengyu = null;
    target.useCurNumText = null;
    target.peccancy_pay_lv = null;
    target.peccancy_pay_service = null;
    target.pay_lowprice = null;
    target.buttonRealPay = null;
    target.buttonAllDikou = null;
  }
}
