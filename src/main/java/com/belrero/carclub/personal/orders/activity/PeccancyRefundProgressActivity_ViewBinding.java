/*
 * Connects the refund-progress screen's account text, amount text and progress list to the
 * matching fields of PeccancyRefundProgressActivity, and clears them on unbind. Binding throws if
 * any of the three ids is missing or belongs to a view of another class. Unbind nulls the fields
 * and throws if called a second time.
 */
package com.belrero.carclub.personal.orders.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.CustomListView;

public class PeccancyRefundProgressActivity_ViewBinding implements Unbinder {

    private PeccancyRefundProgressActivity target;

    /**
     * Searches from the window decor view, so the content view must already be set.
     */
    public PeccancyRefundProgressActivity_ViewBinding(PeccancyRefundProgressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PeccancyRefundProgressActivity_ViewBinding(PeccancyRefundProgressActivity target,
                                                      View view) {
        this.target = target;
        target.peccancy_refund_account = Utils.findRequiredViewAsType(view,
                R.id.peccancy_refund_account, "field 'peccancy_refund_account'", TextView.class);
        target.peccancy_refund_amount = Utils.findRequiredViewAsType(view,
                R.id.peccancy_refund_amount, "field 'peccancy_refund_amount'", TextView.class);
        target.progressListView = Utils.findRequiredViewAsType(view,
                R.id.peccancy_refund_progress_listview,
                "field 'progressListView'", CustomListView.class);
    }

    @Override
    public void unbind() {
        PeccancyRefundProgressActivity target = this.target;
        // Because target is cleared before the fields, a repeated call always stops at this check.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.peccancy_refund_account = null;
        target.peccancy_refund_amount = null;
        target.progressListView = null;
    }
}
