/*
 * Binds the activity's three view fields by id from a root view, and unbind clears them again.
 * Unbinding works once; a second call throws.
 */
package com.belrero.carclub.obu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class ActivateObuActivity_ViewBinding implements Unbinder {
    private ActivateObuActivity target;

    public ActivateObuActivity_ViewBinding(ActivateObuActivity target) {
        // Uses the window's decor view as the root, so the views must already be in the set
        // content view.
        this(target, target.getWindow().getDecorView());
    }

    public ActivateObuActivity_ViewBinding(ActivateObuActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has a
        // different type.
        target.check_ll = Utils.findRequiredViewAsType(source, R.id.check_ll, "field 'check_ll'", LinearLayout.class);
        target.check_btn = Utils.findRequiredViewAsType(source, R.id.check_btn, "field 'check_btn'", ImageView.class);
        target.activate_btn = Utils.findRequiredViewAsType(source, R.id.activate_btn, "field 'activate_btn'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivateObuActivity target = this.target;
        // target is nulled on the first call, so any repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.check_ll = null;
        target.check_btn = null;
        target.activate_btn = null;
    }
}
