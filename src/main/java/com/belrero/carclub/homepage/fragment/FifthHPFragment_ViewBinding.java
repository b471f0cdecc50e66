/*
 * Binds FifthHPFragment's pager and bottom-filler fields to views found by id in the given source
 * view, and nulls both on unbind, which throws if it has already run.
 */
package com.belrero.carclub.homepage.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.widget.FifthHPViewPager;

public class FifthHPFragment_ViewBinding implements Unbinder {
  private FifthHPFragment target;

  public FifthHPFragment_ViewBinding(FifthHPFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", FifthHPViewPager.class);
    target.viewBottomFill = Utils.findRequiredView(source, R.id.view_bottom_fill, "field 'viewBottomFill'");
  }

  @Override
  public void unbind() {
    FifthHPFragment target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.viewBottomFill = null;
  }
}
