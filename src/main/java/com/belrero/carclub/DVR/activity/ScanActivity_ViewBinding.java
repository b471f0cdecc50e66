/*
 * Binds ScanActivity's back row, scan view and no-network label by id under a root view, and
 * unbind() nulls them again. The one-argument form roots the search at the window's decor view, so
 * the content view must already be set. Any missing or wrongly typed view throws
 * IllegalStateException.
 */
package com.belrero.carclub.DVR.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.DVR.widget.CusScanView;
import com.belrero.carclub.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(ScanActivity target, View source) {
    this.target = target;

    target.backLL = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLL'", LinearLayout.class);
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", CusScanView.class);
    target.networkUnavailableTv = Utils.findRequiredViewAsType(source, R.id.networkUnavailableTv, "field 'networkUnavailableTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // A second unbind() throws here because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLL = null;
    target.mZXingView = null;
    target.networkUnavailableTv = null;
  }
}
