/*
 * Binds DepositQcActivity's pull-to-refresh field by id, searching the decor view unless another
 * root is passed. The lookup fails if the view is missing or has another type, and unbind clears
 * the field.
 */
package com.belrero.carclub.unitollrecharge.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.MabangPullToRefresh;

public class DepositQcActivity_ViewBinding implements Unbinder {
    private DepositQcActivity target;

    public DepositQcActivity_ViewBinding(DepositQcActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DepositQcActivity_ViewBinding(DepositQcActivity target, View source) {
        this.target = target;

        target.pulltorefresh = Utils.findRequiredViewAsType(source, R.id.deposit_layout_pulltorefresh, "field 'pulltorefresh'", MabangPullToRefresh.class);
    }

    @Override
    public void unbind() {
        DepositQcActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pulltorefresh = null;
    }
}
