/*
 * Looks up and clears the views of the success screen for ButterKnife. The constructor sets the
 * activity's four bound fields, and unbind nulls them again.
 */
package com.belrero.carclub.activity.opencard.bank;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class BankResultSuccessActivity_ViewBinding implements Unbinder {
  private BankResultSuccessActivity target;

  public BankResultSuccessActivity_ViewBinding(BankResultSuccessActivity target) {
    // Resolves views from the decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BankResultSuccessActivity_ViewBinding(BankResultSuccessActivity target, View source) {
    this.target = target;

    target.actiobarTitle = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_title, "field 'actiobarTitle'", TextView.class);
    target.tab_actiobar_leftimage = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_leftimage, "field 'tab_actiobar_leftimage'", ImageView.class);
    target.tabActionLeft = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_left, "field 'tabActionLeft'", LinearLayout.class);
    target.result_success_goto_order = Utils.findRequiredViewAsType(source, R.id.result_success_goto_order, "field 'result_success_goto_order'", Button.class);
  }

  @Override
  public void unbind() {
    BankResultSuccessActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actiobarTitle = null;
    target.tab_actiobar_leftimage = null;
    target.tabActionLeft = null;
    target.result_success_goto_order = null;
  }
}
