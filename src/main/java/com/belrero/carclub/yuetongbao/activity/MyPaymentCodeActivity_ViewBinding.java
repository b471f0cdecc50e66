/*
 * Looks up each view field of MyPaymentCodeActivity by resource id under a root view and assigns
 * it, then sets those fields back to null on unbind. The one-argument constructor passes the
 * activity window's decor view as the root, and the two-argument constructor does the lookups.
 * Each lookup uses ButterKnife's Utils.findRequiredViewAsType, which throws if the id is missing
 * or the view is not the expected type; the quoted field name identifies the failing field.
 */
package com.belrero.carclub.yuetongbao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class MyPaymentCodeActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields were filled; unbind sets it to null so that a second unbind can be
     * detected.
     */
    private MyPaymentCodeActivity target;

    /**
     * Using the decor view as the root lets every id anywhere in the activity's window be found.
     */
    public MyPaymentCodeActivity_ViewBinding(MyPaymentCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required, so a layout lacking any of these thirteen ids fails at
     * construction rather than leaving a null field.
     */
    public MyPaymentCodeActivity_ViewBinding(MyPaymentCodeActivity target, View source) {
        this.target = target;

        target.rootRL = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRL'", RelativeLayout.class);
        target.backLL = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLL'", LinearLayout.class);
        target.codeRL = Utils.findRequiredViewAsType(source, R.id.code_rl, "field 'codeRL'", RelativeLayout.class);
        target.codeNumberTV = Utils.findRequiredViewAsType(source, R.id.code_number_tv, "field 'codeNumberTV'", TextView.class);
        target.barCodeIV = Utils.findRequiredViewAsType(source, R.id.bar_code_iv, "field 'barCodeIV'", ImageView.class);
        target.qrCodeIV = Utils.findRequiredViewAsType(source, R.id.qr_code_iv, "field 'qrCodeIV'", ImageView.class);
        target.balanceIsZeroLL = Utils.findRequiredViewAsType(source, R.id.balance_is_zero_ll, "field 'balanceIsZeroLL'", LinearLayout.class);
        target.accountLL = Utils.findRequiredViewAsType(source, R.id.account_ll, "field 'accountLL'", LinearLayout.class);
        target.ytbIV = Utils.findRequiredViewAsType(source, R.id.ytb_iv, "field 'ytbIV'", ImageView.class);
        target.accountTV = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTV'", TextView.class);
        target.balanceTV = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTV'", TextView.class);
        target.tipsTV = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTV'", TextView.class);
        target.rechargeBtn = Utils.findRequiredViewAsType(source, R.id.recharge_btn, "field 'rechargeBtn'", Button.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local first lets the fields be cleared after this.target is
        // already null.
        MyPaymentCodeActivity target = this.target;
        // unbind may run only once per binding; a repeat call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views after unbind.
        target.rootRL = null;
        target.backLL = null;
        target.codeRL = null;
        target.codeNumberTV = null;
        target.barCodeIV = null;
        target.qrCodeIV = null;
        target.balanceIsZeroLL = null;
        target.accountLL = null;
        target.ytbIV = null;
        target.accountTV = null;
        target.balanceTV = null;
        target.tipsTV = null;
        target.rechargeBtn = null;
    }
}
