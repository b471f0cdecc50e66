/*
 * Fills the five view fields of MyIntegralActivity by looking up each id in a source view as its
 * declared type, and sets them to null on unbind. With no source given, the window's decor view is
 * searched. Unbind works once; after target is cleared, a second call throws.
 */
package com.belrero.carclub.personal.integral.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class MyIntegralActivity_ViewBinding implements Unbinder {
    private MyIntegralActivity target;

    public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
        // The decor view is the window's root, so the views exist only after setContentView has
        // run.
        this(target, target.getWindow().getDecorView());
    }

    public MyIntegralActivity_ViewBinding(MyIntegralActivity target, View source) {
        this.target = target;

        // Each lookup fails for a missing id or a view of another type, naming the quoted field in
        // the error.
        target.actiobarTitle = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_title, "field 'actiobarTitle'", TextView.class);
        target.tab_actiobar_leftimage = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_leftimage, "field 'tab_actiobar_leftimage'", ImageView.class);
        target.tabActionLeft = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_left, "field 'tabActionLeft'", LinearLayout.class);
        target.tab_actiobar_right_texttrue = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_right_texttrue, "field 'tab_actiobar_right_texttrue'", TextView.class);
        target.wallet_my_points_points = Utils.findRequiredViewAsType(source, R.id.wallet_my_points_points, "field 'wallet_my_points_points'", TextView.class);
    }

    @Override
    public void unbind() {
        MyIntegralActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw instead of silently nulling the
        // fields again.
        this.target = null;

        target.actiobarTitle = null;
        target.tab_actiobar_leftimage = null;
        target.tabActionLeft = null;
        target.tab_actiobar_right_texttrue = null;
        target.wallet_my_points_points = null;
    }
}
