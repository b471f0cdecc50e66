/*
 * Looks up the fragment's pull-to-refresh list by id and assigns it to the fragment's field, and
 * clears that field again on unbind.
 */
package com.belrero.carclub.FM.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.MabangPullToRefresh;

public class FMVideoStationFragment_ViewBinding implements Unbinder {
  private FMVideoStationFragment target;

  public FMVideoStationFragment_ViewBinding(FMVideoStationFragment target, View source) {
    this.target = target;

    target.refreshListView = Utils.findRequiredViewAsType(source, R.id.refreshListView, "field 'refreshListView'", MabangPullToRefresh.class);
  }

  @Override
  public void unbind() {
    FMVideoStationFragment target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshListView = null;
  }
}
