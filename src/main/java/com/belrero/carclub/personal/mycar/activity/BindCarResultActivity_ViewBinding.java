/*
 * Connects each view field of BindCarResultActivity to its view by id and clears those fields
 * again on unbind. The one-argument constructor searches the window's decor view. Each lookup
 * requires the view to exist, and for typed fields to have the expected class, so a layout missing
 * one of these ids fails at bind time rather than at first use. unbind can run only once per
 * binding.
 */
package com.belrero.carclub.personal.mycar.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class BindCarResultActivity_ViewBinding implements Unbinder {
  private BindCarResultActivity target;

  public BindCarResultActivity_ViewBinding(BindCarResultActivity target) {
    // The decor view is the root of the whole window, so every bound id must sit somewhere under
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public BindCarResultActivity_ViewBinding(BindCarResultActivity target, View source) {
    this.target = target;

    target.unitollLayout = Utils.findRequiredViewAsType(source, R.id.my_car_result_unitoll_layout, "field 'unitollLayout'", LinearLayout.class);
    // This field is a plain View, so only the presence of the id is checked, not its class.
    target.unitollBottomLine = Utils.findRequiredView(source, R.id.my_car_result_unitoll_bottom_line, "field 'unitollBottomLine'");
    target.bindResultTips = Utils.findRequiredViewAsType(source, R.id.my_car_bind_result_tips, "field 'bindResultTips'", TextView.class);
    target.cardNumberTv = Utils.findRequiredViewAsType(source, R.id.my_care_result_card, "field 'cardNumberTv'", TextView.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.bind_car_result_number, "field 'carNumber'", TextView.class);
    target.result_show = Utils.findRequiredViewAsType(source, R.id.bind_car_result_show, "field 'result_show'", TextView.class);
    target.result_iconiv = Utils.findRequiredViewAsType(source, R.id.my_car_bind_result_iconiv, "field 'result_iconiv'", ImageView.class);
    target.result_tv = Utils.findRequiredViewAsType(source, R.id.my_car_bind_result_tv, "field 'result_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    BindCarResultActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any later call fails fast at the
    // check above.
    this.target = null;

    target.unitollLayout = null;
    target.unitollBottomLine = null;
    target.bindResultTips = null;
    target.cardNumberTv = null;
    target.carNumber = null;
    target.result_show = null;
    target.result_iconiv = null;
    target.result_tv = null;
  }
}
