/*
 * Looks up the three views ReadCardInfoActivity needs by id, assigns them to its fields, and
 * clears them again on unbind.
 */
package com.belrero.carclub.obu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class ReadCardInfoActivity_ViewBinding implements Unbinder {
  private ReadCardInfoActivity target;

  public ReadCardInfoActivity_ViewBinding(ReadCardInfoActivity target) {
    // The window's decor view is the search root, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ReadCardInfoActivity_ViewBinding(ReadCardInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.check_ll = Utils.findRequiredViewAsType(source, R.id.check_ll, "field 'check_ll'", LinearLayout.class);
    target.check_btn = Utils.findRequiredViewAsType(source, R.id.check_btn, "field 'check_btn'", ImageView.class);
    target.activate_btn = Utils.findRequiredViewAsType(source, R.id.activate_btn, "field 'activate_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    ReadCardInfoActivity target = this.target;
    // A second unbind throws, since the target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check_ll = null;
    target.check_btn = null;
    target.activate_btn = null;
  }
}
