/*
 * Binds the tab strip and view pager of MemoryCardAlbumFragment by id from the inflated root view,
 * and nulls them on unbind. findRequiredViewAsType fails binding if either view is absent or has
 * another type.
 */
package com.belrero.carclub.DVR.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.ViewPagerSlidingTabStrip;

public class MemoryCardAlbumFragment_ViewBinding implements Unbinder {
    private MemoryCardAlbumFragment target;

    public MemoryCardAlbumFragment_ViewBinding(MemoryCardAlbumFragment target, View source) {
        this.target = target;

        target.mSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.memory_card_album_tabstrip, "field 'mSlidingTabStrip'", ViewPagerSlidingTabStrip.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.memory_card_album_viewpager, "field 'mViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MemoryCardAlbumFragment target = this.target;
        // Because target is cleared on the first unbind, a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSlidingTabStrip = null;
        target.mViewpager = null;
    }
}
