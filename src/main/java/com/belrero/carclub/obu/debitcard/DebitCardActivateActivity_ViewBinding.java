/*
 * Binds three views of the debit card activation screen onto fields of its activity, looking each
 * up by id in the window's decor view or in a given root, and clears them again on unbind; a
 * second unbind throws.
 */
package com.belrero.carclub.obu.debitcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class DebitCardActivateActivity_ViewBinding implements Unbinder {
  private DebitCardActivateActivity target;

  public DebitCardActivateActivity_ViewBinding(DebitCardActivateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DebitCardActivateActivity_ViewBinding(DebitCardActivateActivity target, View source) {
    this.target = target;

    target.check_ll = Utils.findRequiredViewAsType(source, R.id.check_ll, "field 'check_ll'", LinearLayout.class);
    target.check_btn = Utils.findRequiredViewAsType(source, R.id.check_btn, "field 'check_btn'", ImageView.class);
    target.activate_btn = Utils.findRequiredViewAsType(source, R.id.activate_btn, "field 'activate_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    DebitCardActivateActivity target = this.target;
    // Nulling target first makes the binding single-use, so a later unbind fails instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check_ll = null;
    target.check_btn = null;
    target.activate_btn = null;
  }
}
