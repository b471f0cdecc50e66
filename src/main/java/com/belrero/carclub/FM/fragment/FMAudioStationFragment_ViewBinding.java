/*
 * Binds the fragment's pullToRefreshLV field to the pull_to_refresh_lv view under source, throwing
 * if that view is missing or of another type. unbind nulls both the field and the stored target,
 * so a second unbind throws IllegalStateException.
 */
package com.belrero.carclub.FM.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belrero.carclub.R;

public class FMAudioStationFragment_ViewBinding implements Unbinder {
  private FMAudioStationFragment target;

  @UiThread
  public FMAudioStationFragment_ViewBinding(FMAudioStationFragment target, View source) {
    this.target = target;

    target.pullToRefreshLV = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_lv, "field 'pullToRefreshLV'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FMAudioStationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefreshLV = null;
  }
}
