/*
 * Finds the tab strip and view pager of CloudAlbumFragment by view id and assigns them, then
 * clears both on unbind.
 */
package com.belrero.carclub.DVR.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.ViewPagerSlidingTabStrip;

public class CloudAlbumFragment_ViewBinding implements Unbinder {
  private CloudAlbumFragment target;

  public CloudAlbumFragment_ViewBinding(CloudAlbumFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or the view
    // is of another type.
    target.mSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.multimedia_cloud_album_tabstrip, "field 'mSlidingTabStrip'", ViewPagerSlidingTabStrip.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.multimedia_cloud_album_viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CloudAlbumFragment target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabStrip = null;
    target.mViewpager = null;
  }
}
