/*
 * Fills the seven view fields of IntegralDetailActivity by looking up each id in a source view as
 * its declared type, and sets them back to null on unbind. The one-argument constructor uses the
 * activity window's decor view as the source. After unbind clears target, a second unbind throws.
 */
package com.belrero.carclub.personal.integral.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.MabangPullToRefresh;

public class IntegralDetailActivity_ViewBinding implements Unbinder {
    private IntegralDetailActivity target;

    public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
        // The decor view is the window's root, so any view in the content layout set before
        // binding can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup fail, and the quoted field name
        // identifies which field in that error.
        target.refreshListview = Utils.findRequiredViewAsType(source, R.id.integral_detail_refreshlistview, "field 'refreshListview'", MabangPullToRefresh.class);
        target.actiobarTitle = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_title, "field 'actiobarTitle'", TextView.class);
        target.tab_actiobar_leftimage = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_leftimage, "field 'tab_actiobar_leftimage'", ImageView.class);
        target.tabActionLeft = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_left, "field 'tabActionLeft'", LinearLayout.class);
        target.integral_detail_nodata = Utils.findRequiredViewAsType(source, R.id.integral_detail_nodata, "field 'integral_detail_nodata'", LinearLayout.class);
        target.nodata_interface_description = Utils.findRequiredViewAsType(source, R.id.nodata_interface_description, "field 'nodata_interface_description'", TextView.class);
        target.nodata_interface_image = Utils.findRequiredViewAsType(source, R.id.nodata_interface_image, "field 'nodata_interface_image'", ImageView.class);
    }

    @Override
    public void unbind() {
        IntegralDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is nulled before the fields are cleared, so any later unbind hits the guard
        // above.
        this.target = null;

        target.refreshListview = null;
        target.actiobarTitle = null;
        target.tab_actiobar_leftimage = null;
        target.tabActionLeft = null;
        target.integral_detail_nodata = null;
        target.nodata_interface_description = null;
        target.nodata_interface_image = null;
    }
}
