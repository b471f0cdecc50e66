/*
 * Connects the bind-success activity's hint text and confirm button to its fields and routes
 * button clicks to untiollSuccessClick. The button view is also kept here so unbind can detach its
 * click listener as well as nulling the activity's fields.
 */
package com.belrero.carclub.activity.unitoll;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class BindCardSuccessActivity_ViewBinding implements Unbinder {
  private BindCardSuccessActivity target;

  /**
   * Held only so unbind can remove the listener; the activity's own field is simply nulled.
   */
  private View untiollsuccessBtnView;

  public BindCardSuccessActivity_ViewBinding(BindCardSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindCardSuccessActivity_ViewBinding(final BindCardSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.depositbduntiollsuccess_soso = Utils.findRequiredViewAsType(source, R.id.depositbduntiollsuccess_soso, "field 'depositbduntiollsuccess_soso'", TextView.class);
    // Looked up once as a plain View and then cast, so one lookup serves both the field and the
    // click binding.
    view = Utils.findRequiredView(source, R.id.untiollsuccess_btn, "field 'untiollsuccess_btn' and method 'untiollSuccessClick'");
    target.untiollsuccess_btn = Utils.castView(view, R.id.untiollsuccess_btn, "field 'untiollsuccess_btn'", Button.class);
    untiollsuccessBtnView = view;
    // The debouncing listener filters rapid repeat taps before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.untiollSuccessClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BindCardSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.depositbduntiollsuccess_soso = null;
    target.untiollsuccess_btn = null;

    // Clearing the listener drops the anonymous listener, which holds a reference to the activity.
    untiollsuccessBtnView.setOnClickListener(null);
    untiollsuccessBtnView = null;
  }
}
