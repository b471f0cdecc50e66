/*
 * Binds the business-hall list screen's fields to views in its layout and clears them again on
 * unbind. The constructor looks up eight ids under a root view and assigns them to the activity.
 * unbind nulls those same eight fields and throws if it is called a second time.
 */
package com.belrero.carclub.unitollrecharge.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.MabangPullToRefresh;

public class RecommendBusinesshallAvtivity_ViewBinding implements Unbinder {
    private RecommendBusinesshallAvtivity target;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set.
     */
    public RecommendBusinesshallAvtivity_ViewBinding(RecommendBusinesshallAvtivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecommendBusinesshallAvtivity_ViewBinding(RecommendBusinesshallAvtivity target, View source) {
        this.target = target;

        target.rb_pull_refresh_listview = Utils.findRequiredViewAsType(source, R.id.rb_pull_refresh_listview, "field 'rb_pull_refresh_listview'", MabangPullToRefresh.class);
        // An untyped lookup, so this field only needs to be a View.
        target.meshpoint_black_bgview = Utils.findRequiredView(source, R.id.meshpoint_black_bgview, "field 'meshpoint_black_bgview'");
        target.no_data_interface_id = Utils.findRequiredViewAsType(source, R.id.no_data_interface_id, "field 'no_data_interface_id'", LinearLayout.class);
        target.no_data_interface_description = Utils.findRequiredViewAsType(source, R.id.no_data_interface_description, "field 'no_data_interface_description'", TextView.class);
        target.no_data_interface_image = Utils.findRequiredViewAsType(source, R.id.no_data_interface_image, "field 'no_data_interface_image'", ImageView.class);
        target.recommend_havedata = Utils.findRequiredViewAsType(source, R.id.recommend_havedata, "field 'recommend_havedata'", LinearLayout.class);
        // The field refundtoself is looked up by the id rb_refundtoself_LinearLayout. Only the id
        // has to match the layout.
        target.refundtoself = Utils.findRequiredViewAsType(source, R.id.rb_refundtoself_LinearLayout, "field 'refundtoself'", LinearLayout.class);
        target.rb_refundtoself_button = Utils.findRequiredViewAsType(source, R.id.rb_refundtoself_button, "field 'rb_refundtoself_button'", TextView.class);
    }

    @Override
    public void unbind() {
        RecommendBusinesshallAvtivity target = this.target;
        // A null target means unbind has already run, and the second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rb_pull_refresh_listview = null;
        target.meshpoint_black_bgview = null;
        target.no_data_interface_id = null;
        target.no_data_interface_description = null;
        target.no_data_interface_image = null;
        target.recommend_havedata = null;
        target.refundtoself = null;
        target.rb_refundtoself_button = null;
    }
}
