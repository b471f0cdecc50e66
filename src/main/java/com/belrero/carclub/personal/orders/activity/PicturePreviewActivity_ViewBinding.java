/*
 * Binds the picture preview's ViewPager into PicturePreviewActivity and clears it on unbind,
 * throwing if the id is missing, the view is not a ViewPager, or unbind runs twice.
 */
package com.belrero.carclub.personal.orders.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class PicturePreviewActivity_ViewBinding implements Unbinder {

    private PicturePreviewActivity target;

    /**
     * Looks the pager up under the window decor view, so the content view must be set first.
     */
    public PicturePreviewActivity_ViewBinding(PicturePreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PicturePreviewActivity_ViewBinding(PicturePreviewActivity target, View view) {
        this.target = target;
        target.mViewPager = Utils.findRequiredViewAsType(view,
                R.id.picturepreview_vp, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // Clearing target before the field means a second call fails at the null check.
        PicturePreviewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mViewPager = null;
    }
}
