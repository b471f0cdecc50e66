/*
 * Assigns the tab strip and ViewPager fields of a WjAlbumFragment from views looked up by id in
 * the inflated layout, and sets them back to null on unbind.
 */
package com.belrero.carclub.aldaria.fragement;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.ViewPagerSlidingTabStrip;

public class WjAlbumFragment_ViewBinding implements Unbinder {
  private WjAlbumFragment target;

  public WjAlbumFragment_ViewBinding(WjAlbumFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, naming
    // the field in the message.
    target.mSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.memory_card_album_tabstrip, "field 'mSlidingTabStrip'", ViewPagerSlidingTabStrip.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.memory_card_album_viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WjAlbumFragment target = this.target;
    // A second unbind fails here, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabStrip = null;
    target.mViewpager = null;
  }
}
