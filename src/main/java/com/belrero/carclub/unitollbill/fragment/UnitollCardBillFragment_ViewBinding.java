/*
 * Binds the five views of UnitollCardBillFragment. The constructor looks up each one by id in the
 * source view and stores it in the fragment's package-private field, and unbind clears the same
 * fields so the fragment no longer holds the views. ButterKnife.bind in the fragment's initView
 * creates this object and returns it as the Unbinder that onDestroyView calls.
 */
package com.belrero.carclub.unitollbill.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.MabangPullToRefresh;

public class UnitollCardBillFragment_ViewBinding implements Unbinder {
    private UnitollCardBillFragment target;

    public UnitollCardBillFragment_ViewBinding(UnitollCardBillFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // the layout or the view is not of the given type.
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", MabangPullToRefresh.class);
        target.nodata_interface_id = Utils.findRequiredViewAsType(source, R.id.nodata_interface_id, "field 'nodata_interface_id'", LinearLayout.class);
        target.no_data_interface_description = Utils.findRequiredViewAsType(source, R.id.no_data_interface_description, "field 'no_data_interface_description'", TextView.class);
        target.no_data_interface_image = Utils.findRequiredViewAsType(source, R.id.no_data_interface_image, "field 'no_data_interface_image'", ImageView.class);
        target.no_data_interface_add_btn = Utils.findRequiredViewAsType(source, R.id.no_data_interface_add_btn, "field 'no_data_interface_add_btn'", TextView.class);
    }

    @Override
    public void unbind() {
        UnitollCardBillFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pullToRefresh = null;
        target.nodata_interface_id = null;
        target.no_data_interface_description = null;
        target.no_data_interface_image = null;
        target.no_data_interface_add_btn = null;
    }
}
