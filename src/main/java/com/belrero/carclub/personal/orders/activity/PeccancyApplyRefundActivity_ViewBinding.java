/*
 * Binds PeccancyApplyRefundActivity's five ButterKnife view fields to views found by id, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, while the two-argument one searches any given root.
 */
package com.belrero.carclub.personal.orders.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class PeccancyApplyRefundActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from binding until unbind, which nulls it first so that a second call can be
     * detected.
     */
    private PeccancyApplyRefundActivity target;

    public PeccancyApplyRefundActivity_ViewBinding(PeccancyApplyRefundActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PeccancyApplyRefundActivity_ViewBinding(PeccancyApplyRefundActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the view is missing or of another type; the quoted text
        // names the field in that error.
        target.peccancy_apply_refund_amount = Utils.findRequiredViewAsType(source, R.id.peccancy_apply_refund_amount, "field 'peccancy_apply_refund_amount'", TextView.class);
        target.peccancy_apply_refund_reason_ll = Utils.findRequiredViewAsType(source, R.id.peccancy_apply_refund_reason_ll, "field 'peccancy_apply_refund_reason_ll'", LinearLayout.class);
        target.peccancy_apply_refund_reason = Utils.findRequiredViewAsType(source, R.id.peccancy_apply_refund_reason, "field 'peccancy_apply_refund_reason'", TextView.class);
        target.peccancy_apply_refund_explain = Utils.findRequiredViewAsType(source, R.id.peccancy_apply_refund_explain, "field 'peccancy_apply_refund_explain'", TextView.class);
        target.peccancy_apply_refund_submit = Utils.findRequiredViewAsType(source, R.id.peccancy_apply_refund_submit, "field 'peccancy_apply_refund_submit'", TextView.class);
    }

    @Override
    public void unbind() {
        PeccancyApplyRefundActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.peccancy_apply_refund_amount = null;
        target.peccancy_apply_refund_reason_ll = null;
        target.peccancy_apply_refund_reason = null;
        target.peccancy_apply_refund_explain = null;
        target.peccancy_apply_refund_submit = null;
    }
}
