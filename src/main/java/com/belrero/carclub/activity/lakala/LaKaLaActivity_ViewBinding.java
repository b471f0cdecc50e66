/*
 * Binds LaKaLaActivity's title text and its left and close title-bar containers by id, and nulls
 * them on unbind. A missing or mistyped view makes binding throw, and a second unbind throws
 * IllegalStateException.
 */
package com.belrero.carclub.activity.lakala;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class LaKaLaActivity_ViewBinding implements Unbinder {
  private LaKaLaActivity target;

  /**
   * Searches the whole window through its decor view.
   */
  public LaKaLaActivity_ViewBinding(LaKaLaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LaKaLaActivity_ViewBinding(LaKaLaActivity target, View source) {
    this.target = target;

    target.actiobarTitle = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_title_lakala, "field 'actiobarTitle'", TextView.class);
    target.tabActionLeft = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_left_lakala, "field 'tabActionLeft'", LinearLayout.class);
    target.tabActionClose = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_close_lakala, "field 'tabActionClose'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LaKaLaActivity target = this.target;
    // Guards against a double unbind, since any later call finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actiobarTitle = null;
    target.tabActionLeft = null;
    target.tabActionClose = null;
  }
}
