/*
 * Looks up CommentActivity's tab strip and pager by id in a root view and stores them on its
 * fields. unbind clears them again, following ButterKnife's Unbinder contract.
 */
package com.belrero.carclub.washcar.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.PagerSlidingTabStrip;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  public CommentActivity_ViewBinding(CommentActivity target) {
    // With no root given, ids are resolved in the activity's whole window decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    this.target = target;

    target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.pager_sliding_tab_strip, "field 'mPagerSlidingTabStrip'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // The target is dropped on the first unbind, so a second call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerSlidingTabStrip = null;
    target.mViewPager = null;
  }
}
