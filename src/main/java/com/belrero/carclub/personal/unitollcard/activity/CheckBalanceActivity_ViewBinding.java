/*
 * Fills the activity's four balance TextViews by looking up their ids under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root. Each lookup fails with the field name if the view is missing or of the wrong type.
 */
package com.belrero.carclub.personal.unitollcard.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class CheckBalanceActivity_ViewBinding implements Unbinder {
  private CheckBalanceActivity target;

  public CheckBalanceActivity_ViewBinding(CheckBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckBalanceActivity_ViewBinding(CheckBalanceActivity target, View source) {
    this.target = target;

    target.cardNoTextView = Utils.findRequiredViewAsType(source, R.id.card_num_textView, "field 'cardNoTextView'", TextView.class);
    target.balanceTextView = Utils.findRequiredViewAsType(source, R.id.balance_textView, "field 'balanceTextView'", TextView.class);
    target.plateTextView = Utils.findRequiredViewAsType(source, R.id.plate_textView, "field 'plateTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_textView, "field 'dateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckBalanceActivity target = this.target;
    // unbind works only once: target is cleared below, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardNoTextView = null;
    target.balanceTextView = null;
    target.plateTextView = null;
    target.dateTextView = null;
  }
}
