/*
 * Binds fifteen view fields of a PreferentialWayFragment to views found under a given root view,
 * and clears them all again in unbind. The constructor looks up each id with the ButterKnife Utils
 * helpers, which throw if a required view is missing or has the wrong type, so the layout must
 * contain every id. unbind may run only once per binding, because the first call clears target and
 * any later call throws.
 */
package com.belrero.carclub.pay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class PreferentialWayFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; a null value marks the bindings as already
   * cleared.
   */
  private PreferentialWayFragment target;

  public PreferentialWayFragment_ViewBinding(PreferentialWayFragment target, View source) {
    this.target = target;

    target.useCRecorderRl = Utils.findRequiredViewAsType(source, R.id.use_CRecorder_rl, "field 'useCRecorderRl'", RelativeLayout.class);
    target.vip_dikou_price_img = Utils.findRequiredViewAsType(source, R.id.vip_dikou_price_img, "field 'vip_dikou_price_img'", ImageView.class);
    target.vip_dikou_price = Utils.findRequiredViewAsType(source, R.id.vip_dikou_price, "field 'vip_dikou_price'", TextView.class);
    // Bound as a plain View without a cast, so any view type in the layout is accepted for this
    // id.
    target.viewCRecorderLine = Utils.findRequiredView(source, R.id.view_CRecorder_line, "field 'viewCRecorderLine'");
    target.m_useCarHostCardRl = Utils.findRequiredViewAsType(source, R.id.use_car_card_rl, "field 'm_useCarHostCardRl'", RelativeLayout.class);
    target.car_card_discount_name = Utils.findRequiredViewAsType(source, R.id.car_card_discount_name, "field 'car_card_discount_name'", TextView.class);
    // The view under car_card_dikou_price_img is cast to CheckBox, so the layout must declare a
    // CheckBox there or the lookup throws.
    target.m_useCarHostCard = Utils.findRequiredViewAsType(source, R.id.car_card_dikou_price_img, "field 'm_useCarHostCard'", CheckBox.class);
    target.m_carHostCardPrice = Utils.findRequiredViewAsType(source, R.id.car_card_dikou_price, "field 'm_carHostCardPrice'", TextView.class);
    target.m_setTimeSubRe = Utils.findRequiredViewAsType(source, R.id.set_time_sub_rel, "field 'm_setTimeSubRe'", RelativeLayout.class);
    target.m_setTimeImg = Utils.findRequiredViewAsType(source, R.id.set_time_sub_dikou_price_img, "field 'm_setTimeImg'", ImageView.class);
    target.m_setTimePrice = Utils.findRequiredViewAsType(source, R.id.set_time_dikou_price, "field 'm_setTimePrice'", TextView.class);
    target.m_setTimePriceTitle = Utils.findRequiredViewAsType(source, R.id.set_time_dikou_price_title, "field 'm_setTimePriceTitle'", TextView.class);
    target.useCardVolume = Utils.findRequiredViewAsType(source, R.id.use_cardVolume_rl, "field 'useCardVolume'", RelativeLayout.class);
    target.cardLineText = Utils.findRequiredViewAsType(source, R.id.zhifu_kaquan, "field 'cardLineText'", TextView.class);
    target.pay_can_use_card_coupon_num = Utils.findRequiredViewAsType(source, R.id.pay_can_use_card_coupon_num, "field 'pay_can_use_card_coupon_num'", TextView.class);
  }

  @Override
  public void unbind() {
    PreferentialWayFragment target = this.target;
    // Guards against a second unbind, which would otherwise null the fields of a fragment that
    // might already be bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a later call hits the guard above.
    this.target = null;

    target.useCRecorderRl = null;
    target.vip_dikou_price_img = null;
    target.vip_dikou_price = null;
    target.viewCRecorderLine = null;
    target.m_useCarHostCardRl = null;
    target.car_card_discount_name = null;
    target.m_useCarHostCard = null;
    target.m_carHostCardPrice = null;
    target.m_setTimeSubRe = null;
    target.m_setTimeImg = null;
    target.m_setTimePrice = null;
    target.m_setTimePriceTitle = null;
    target.useCardVolume = null;
    target.cardLineText = null;
    target.pay_can_use_card_coupon_num = null;
  }
}
