/*
 * Connects RfundSuccessActivity's title bar, back button and phone views to the layout, and clears
 * them on unbind. The one-argument constructor searches the window's decor view. Each lookup fails
 * at once if its view is missing or is not of the expected type. unbind nulls every field the
 * constructor set and throws if it is called a second time.
 */
package com.belrero.carclub.personal.orders.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class RfundSuccessActivity_ViewBinding implements Unbinder {
  private RfundSuccessActivity target;

  public RfundSuccessActivity_ViewBinding(RfundSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RfundSuccessActivity_ViewBinding(RfundSuccessActivity target, View source) {
    this.target = target;

    target.actiobarTitle = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_title, "field 'actiobarTitle'", TextView.class);
    target.tab_actiobar_leftimage = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_leftimage, "field 'tab_actiobar_leftimage'", ImageView.class);
    target.tabActionLeft = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_left, "field 'tabActionLeft'", LinearLayout.class);
    target.rfund_success_phone = Utils.findRequiredViewAsType(source, R.id.rfund_success_phone, "field 'rfund_success_phone'", TextView.class);
    target.rfund_coustomer_phonenum = Utils.findRequiredViewAsType(source, R.id.rfund_coustomer_phonenum, "field 'rfund_coustomer_phonenum'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RfundSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means the check above catches any repeat call.
    this.target = null;

    target.actiobarTitle = null;
    target.tab_actiobar_leftimage = null;
    target.tabActionLeft = null;
    target.rfund_success_phone = null;
    target.rfund_coustomer_phonenum = null;
  }
}
