/*
 * Binds the fragment's recycler view from the given root view, then on unbind clears it and drops
 * the fragment reference.
 */
package com.belrero.carclub.homepage.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.widget.WorthBuyingRecyclerView;

public class WorthBuyingFragment_ViewBinding implements Unbinder {
    private WorthBuyingFragment target;

    public WorthBuyingFragment_ViewBinding(WorthBuyingFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view is not a WorthBuyingRecyclerView, so a
        // layout mismatch fails when binding.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", WorthBuyingRecyclerView.class);
    }

    @Override
    public void unbind() {
        WorthBuyingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any second unbind call hit the check above and throw.
        this.target = null;

        target.mRecyclerView = null;
    }
}
