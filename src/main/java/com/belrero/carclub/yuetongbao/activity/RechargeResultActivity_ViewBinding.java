/*
 * Assigns each ButterKnife-bound view field of RechargeResultActivity by looking up its resource
 * id under a root view, and sets those fields back to null on unbind. The one-argument constructor
 * uses the activity window's decor view as the root. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws when an id is missing or has the wrong view type,
 * naming the quoted field.
 */
package com.belrero.carclub.yuetongbao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.delivery.view.DeliveryView;

public class RechargeResultActivity_ViewBinding implements Unbinder {
    /**
     * Kept only until unbind, which sets it to null to mark the binding cleared.
     */
    private RechargeResultActivity target;

    /**
     * The decor view covers the whole window, so ids anywhere in the activity's layout are found.
     */
    public RechargeResultActivity_ViewBinding(RechargeResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * All thirteen lookups are required, so a layout without any of these ids fails here instead
     * of leaving a null field.
     */
    public RechargeResultActivity_ViewBinding(RechargeResultActivity target, View source) {
        this.target = target;

        target.tabActionBarLeftLL = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_left, "field 'tabActionBarLeftLL'", LinearLayout.class);
        target.tabActionBarTitleTV = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_title, "field 'tabActionBarTitleTV'", TextView.class);
        // The lookup casts to DeliveryView, so this id must refer to that view type.
        target.ytb_recharge_result_delivery = Utils.findRequiredViewAsType(source, R.id.ytb_recharge_result_delivery, "field 'ytb_recharge_result_delivery'", DeliveryView.class);
        target.rechargeResultIconIV = Utils.findRequiredViewAsType(source, R.id.recharge_result_icon_iv, "field 'rechargeResultIconIV'", ImageView.class);
        target.rechargeResultTV = Utils.findRequiredViewAsType(source, R.id.recharge_result_tv, "field 'rechargeResultTV'", TextView.class);
        target.balanceTV = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTV'", TextView.class);
        target.orderAmountTV = Utils.findRequiredViewAsType(source, R.id.order_amount_tv, "field 'orderAmountTV'", TextView.class);
        target.orderInfoTV = Utils.findRequiredViewAsType(source, R.id.order_info_tv, "field 'orderInfoTV'", TextView.class);
        target.continuePayBtn = Utils.findRequiredViewAsType(source, R.id.continue_pay_btn, "field 'continuePayBtn'", Button.class);
        target.result1LL = Utils.findRequiredViewAsType(source, R.id.result_1_ll, "field 'result1LL'", LinearLayout.class);
        target.result2LL = Utils.findRequiredViewAsType(source, R.id.result_2_ll, "field 'result2LL'", LinearLayout.class);
        target.balanceTipTV = Utils.findRequiredViewAsType(source, R.id.balance_tip_tv, "field 'balanceTipTV'", TextView.class);
        target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", Button.class);
    }

    @Override
    public void unbind() {
        RechargeResultActivity target = this.target;
        // A second unbind call throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // this.target is set to null before the fields are cleared, and the local copy keeps them
        // reachable.
        this.target = null;

        // Clearing the fields drops the activity's references to its views after unbind.
        target.tabActionBarLeftLL = null;
        target.tabActionBarTitleTV = null;
        target.ytb_recharge_result_delivery = null;
        target.rechargeResultIconIV = null;
        target.rechargeResultTV = null;
        target.balanceTV = null;
        target.orderAmountTV = null;
        target.orderInfoTV = null;
        target.continuePayBtn = null;
        target.result1LL = null;
        target.result2LL = null;
        target.balanceTipTV = null;
        target.sureBtn = null;
    }
}
