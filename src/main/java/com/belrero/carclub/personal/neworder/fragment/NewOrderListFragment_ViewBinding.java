/*
 * Binds the six annotated views of NewOrderListFragment by resource id. Each lookup is required
 * and typed, and unbind clears the same six fields.
 */
package com.belrero.carclub.personal.neworder.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.MabangPullToRefresh;

public class NewOrderListFragment_ViewBinding implements Unbinder {
    private NewOrderListFragment target;

    /**
     * Each field is looked up in the given root view and checked against the field's declared
     * type.
     */
    public NewOrderListFragment_ViewBinding(NewOrderListFragment target, View source) {
        this.target = target;

        target.refreshListView = Utils.findRequiredViewAsType(source, R.id.orderRefreshListView, "field 'refreshListView'", MabangPullToRefresh.class);
        target.mEmptyViewLayout = Utils.findRequiredViewAsType(source, R.id.empty_view_ll, "field 'mEmptyViewLayout'", LinearLayout.class);
        target.mEmptyViewImg = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'mEmptyViewImg'", ImageView.class);
        target.mEmptyViewTv = Utils.findRequiredViewAsType(source, R.id.empty_view_tv, "field 'mEmptyViewTv'", TextView.class);
        target.mEmptyViewLeftBtn = Utils.findRequiredViewAsType(source, R.id.empty_view_left_btn, "field 'mEmptyViewLeftBtn'", TextView.class);
        target.mEmptyViewRightBtn = Utils.findRequiredViewAsType(source, R.id.empty_view_right_btn, "field 'mEmptyViewRightBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        NewOrderListFragment target = this.target;
        // A second unbind throws, because the first call already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the bound view fields are cleared; the fragment's other state is left as it was.
        target.refreshListView = null;
        target.mEmptyViewLayout = null;
        target.mEmptyViewImg = null;
        target.mEmptyViewTv = null;
        target.mEmptyViewLeftBtn = null;
        target.mEmptyViewRightBtn = null;
    }
}
