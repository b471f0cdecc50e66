/*
 * Binds MatchUnitollCardListActivity's list and add-button fields by id, searching the decor view
 * unless another root is passed. Each lookup fails if its view is missing or has another type.
 * unbind drops the target and clears both fields.
 */
package com.belrero.carclub.unitollrecharge.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.MabangPullToRefresh;

public class MatchUnitollCardListActivity_ViewBinding implements Unbinder {
    private MatchUnitollCardListActivity target;

    public MatchUnitollCardListActivity_ViewBinding(MatchUnitollCardListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MatchUnitollCardListActivity_ViewBinding(MatchUnitollCardListActivity target, View source) {
        this.target = target;

        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", MabangPullToRefresh.class);
        target.btnAddMyUnitollCard = Utils.findRequiredViewAsType(source, R.id.btn_add_my_unitoll_card, "field 'btnAddMyUnitollCard'", TextView.class);
    }

    @Override
    public void unbind() {
        MatchUnitollCardListActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pullToRefresh = null;
        target.btnAddMyUnitollCard = null;
    }
}
