/*
 * Binds and releases the views of the failed-result screen by resource id, writing each lookup
 * straight into the activity's package-visible fields. Binding happens once, in the constructor.
 * unbind may then be called at most once, and it clears every field the constructor set.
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

public class BankResultFailActivity_ViewBinding implements Unbinder {
  private BankResultFailActivity target;

  public BankResultFailActivity_ViewBinding(BankResultFailActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup requires the view to exist and to be of the stated class. The quoted field name
   * appears in the error ButterKnife raises when either check fails.
   */
  public BankResultFailActivity_ViewBinding(BankResultFailActivity target, View source) {
    this.target = target;

    target.actiobarTitle = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_title, "field 'actiobarTitle'", TextView.class);
    target.tab_actiobar_leftimage = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_leftimage, "field 'tab_actiobar_leftimage'", ImageView.class);
    target.tabActionLeft = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_left, "field 'tabActionLeft'", LinearLayout.class);
    target.result_fail_goto_main = Utils.findRequiredViewAsType(source, R.id.result_fail_goto_main, "field 'result_fail_goto_main'", Button.class);
    target.unitoll_fail_message = Utils.findRequiredViewAsType(source, R.id.unitoll_fail_message, "field 'unitoll_fail_message'", TextView.class);
    target.unitoll_fail_message_ll = Utils.findRequiredViewAsType(source, R.id.unitoll_fail_message_ll, "field 'unitoll_fail_message_ll'", LinearLayout.class);
    target.unitoll_fail_province = Utils.findRequiredViewAsType(source, R.id.unitoll_fail_province, "field 'unitoll_fail_province'", TextView.class);
    target.unitoll_fail_time = Utils.findRequiredViewAsType(source, R.id.unitoll_fail_time, "field 'unitoll_fail_time'", TextView.class);
    target.unitoll_result_failtv = Utils.findRequiredViewAsType(source, R.id.unitoll_result_failtv, "field 'unitoll_result_failtv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target and nulling it first makes a second unbind throw instead of clearing the
    // fields again.
    BankResultFailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references keeps the activity from holding on to its views after unbinding.
    target.actiobarTitle = null;
    target.tab_actiobar_leftimage = null;
    target.tabActionLeft = null;
    target.result_fail_goto_main = null;
    target.unitoll_fail_message = null;
    target.unitoll_fail_message_ll = null;
    target.unitoll_fail_province = null;
    target.unitoll_fail_time = null;
    target.unitoll_result_failtv = null;
  }
}
