/*
 * Assigns FMAutoHomeFragment's refreshListView from the root view by id, throwing if the view is
 * missing or is not a MabangPullToRefresh, and nulls it on unbind. A second unbind throws because
 * target has already been cleared.
 */
package com.belrero.carclub.FM.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.MabangPullToRefresh;

public class FMAutoHomeFragment_ViewBinding implements Unbinder {
  private FMAutoHomeFragment target;

  public FMAutoHomeFragment_ViewBinding(FMAutoHomeFragment target, View source) {
    this.target = target;

    target.refreshListView = Utils.findRequiredViewAsType(source, R.id.refreshListView, "field 'refreshListView'", MabangPullToRefresh.class);
  }

  @Override
  public void unbind() {
    FMAutoHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshListView = null;
  }
}
