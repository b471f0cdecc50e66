/*
 * Fills nineteen view fields of MyUnitollBillActivity from the layout by id and nulls the same
 * nineteen on unbind. Each required lookup raises an error naming the field when a view is missing
 * or has another type, so a layout change must keep every id and widget type used here.
 */
package com.belrero.carclub.unitollbill.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.CornerView;

@UiThread
public class MyUnitollBillActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which both clears it and uses its null value as the already-unbound marker.
   */
  private MyUnitollBillActivity target;

  @UiThread
  public MyUnitollBillActivity_ViewBinding(MyUnitollBillActivity target) {
    // The one-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyUnitollBillActivity_ViewBinding(MyUnitollBillActivity target, View source) {
    this.target = target;

    // Declared types must match the layout widgets, e.g. a RelativeLayout here and a
    // ConstraintLayout two lines down.
    target.unitoll_now_bill_prompt_layout = Utils.findRequiredViewAsType(source, R.id.unitoll_now_bill_prompt_layout, "field 'unitoll_now_bill_prompt_layout'", RelativeLayout.class);
    target.btnCloseTopTips = Utils.findRequiredViewAsType(source, R.id.btn_close_top_tips, "field 'btnCloseTopTips'", ImageView.class);
    target.layoutUnitollInfoClick = Utils.findRequiredViewAsType(source, R.id.layout_unitoll_info_click, "field 'layoutUnitollInfoClick'", ConstraintLayout.class);
    target.tvPlateNumberProvince = Utils.findRequiredViewAsType(source, R.id.tv_plate_number_province, "field 'tvPlateNumberProvince'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);
    target.tvUnitollCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_unitoll_card_number, "field 'tvUnitollCardNumber'", TextView.class);
    target.badgeIv = Utils.findRequiredViewAsType(source, R.id.badge_iv, "field 'badgeIv'", ImageView.class);
    // The field name differs from the id here; the error text names the field, not the id.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_bill_data_list, "field 'listView'", ListView.class);
    // The integral and coin bottom bars are bound as LinearLayouts with their text views, in the
    // same order in which unbind clears them.
    target.bottomGetIntegralLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom_get_integral, "field 'bottomGetIntegralLayout'", LinearLayout.class);
    target.tv_got_integral = Utils.findRequiredViewAsType(source, R.id.tv_got_integral, "field 'tv_got_integral'", TextView.class);
    target.tv_can_get_integral = Utils.findRequiredViewAsType(source, R.id.tv_can_get_integral, "field 'tv_can_get_integral'", TextView.class);
    target.btnGetAllIntegral = Utils.findRequiredViewAsType(source, R.id.btn_get_all_integral, "field 'btnGetAllIntegral'", TextView.class);
    target.bottomGetCoinsLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom_get_coins, "field 'bottomGetCoinsLayout'", LinearLayout.class);
    target.iv_coin_big_icon = Utils.findRequiredViewAsType(source, R.id.iv_coin_big_icon, "field 'iv_coin_big_icon'", ImageView.class);
    target.tv_got_coins = Utils.findRequiredViewAsType(source, R.id.tv_got_coins, "field 'tv_got_coins'", TextView.class);
    target.tv_can_get_coins = Utils.findRequiredViewAsType(source, R.id.tv_can_get_coins, "field 'tv_can_get_coins'", TextView.class);
    target.btnGetAllCoins = Utils.findRequiredViewAsType(source, R.id.btn_get_all_coins, "field 'btnGetAllCoins'", TextView.class);
    // Bound as the app's own CornerView, so the layout must use that class for this id.
    target.closeGetAllCoins = Utils.findRequiredViewAsType(source, R.id.close_get_all_coins, "field 'closeGetAllCoins'", CornerView.class);
    // Plain lookup without a type check, for a field held only as a View.
    target.viewUnitollBillPopWindowBg = Utils.findRequiredView(source, R.id.view_unitoll_bill_pop_window_bg, "field 'viewUnitollBillPopWindowBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUnitollBillActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here, so all of them are null after unbind.
    target.unitoll_now_bill_prompt_layout = null;
    target.btnCloseTopTips = null;
    target.layoutUnitollInfoClick = null;
    target.tvPlateNumberProvince = null;
    target.tvPlateNumber = null;
    target.tvUnitollCardNumber = null;
    target.badgeIv = null;
    target.listView = null;
    target.bottomGetIntegralLayout = null;
    target.tv_got_integral = null;
    target.tv_can_get_integral = null;
    target.btnGetAllIntegral = null;
    target.bottomGetCoinsLayout = null;
    target.iv_coin_big_icon = null;
    target.tv_got_coins = null;
    target.tv_can_get_coins = null;
    target.btnGetAllCoins = null;
    target.closeGetAllCoins = null;
    target.viewUnitollBillPopWindowBg = null;
  }
}
