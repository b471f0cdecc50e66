/*
 * Binds the three image fields of SelectReadCardBalance to their views with ButterKnife and clears
 * them on unbind. It sets no listeners, so the activity attaches its own click handling after
 * binding.
 */
package com.belrero.carclub.personal.unitollcard.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class SelectReadCardBalance_ViewBinding implements Unbinder {
  private SelectReadCardBalance target;

  public SelectReadCardBalance_ViewBinding(SelectReadCardBalance target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectReadCardBalance_ViewBinding(SelectReadCardBalance target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or if the view found is not an ImageView.
    target.selectReadCardBalanceBack = Utils.findRequiredViewAsType(source, R.id.selectReadCardBalanceBack, "field 'selectReadCardBalanceBack'", ImageView.class);
    target.selectReadCardBalanceNfc = Utils.findRequiredViewAsType(source, R.id.selectReadCardBalanceNfc, "field 'selectReadCardBalanceNfc'", ImageView.class);
    target.selectReadCardBalanceBluetooth = Utils.findRequiredViewAsType(source, R.id.selectReadCardBalanceBluetooth, "field 'selectReadCardBalanceBluetooth'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectReadCardBalance target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectReadCardBalanceBack = null;
    target.selectReadCardBalanceNfc = null;
    target.selectReadCardBalanceBluetooth = null;
  }
}
