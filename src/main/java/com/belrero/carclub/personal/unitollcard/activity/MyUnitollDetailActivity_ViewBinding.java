/*
 * Wires each view field of MyUnitollDetailActivity to its layout view by id, and clears them again
 * on unbind. The one-argument constructor delegates to the two-argument one with the window's
 * decor view as the search root, so lookups cover the whole content set by setContentView. It must
 * therefore run after the layout is set. unbind nulls each field so that the activity stops
 * holding the views.
 */
package com.belrero.carclub.personal.unitollcard.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class MyUnitollDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the bindings as already cleared.
   */
  private MyUnitollDetailActivity target;

  /**
   * Uses the decor view as root, so each id below must exist somewhere in the activity's current
   * window content.
   */
  public MyUnitollDetailActivity_ViewBinding(MyUnitollDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source for the id and checks the view against the field's type. A missing
   * view fails here instead of leaving a null field, and the description string names the field in
   * that failure.
   */
  public MyUnitollDetailActivity_ViewBinding(MyUnitollDetailActivity target, View source) {
    this.target = target;

    // The fifteen assignments match the fifteen @BindView fields of the activity one for one.
    target.unitoll_detail_top_base_bg = Utils.findRequiredViewAsType(source, R.id.unitoll_detail_top_base_bg, "field 'unitoll_detail_top_base_bg'", RelativeLayout.class);
    target.tab_actionbar_left_back = Utils.findRequiredViewAsType(source, R.id.tab_actionbar_left_back, "field 'tab_actionbar_left_back'", ImageView.class);
    target.tab_actionbar_right_delete = Utils.findRequiredViewAsType(source, R.id.tab_actionbar_right_delete, "field 'tab_actionbar_right_delete'", TextView.class);
    target.unitoll_detail_icon = Utils.findRequiredViewAsType(source, R.id.unitoll_detail_icon, "field 'unitoll_detail_icon'", ImageView.class);
    target.unitoll_detail_card_type = Utils.findRequiredViewAsType(source, R.id.unitoll_detail_card_type, "field 'unitoll_detail_card_type'", TextView.class);
    target.unitoll_detail_card_number = Utils.findRequiredViewAsType(source, R.id.unitoll_detail_card_number, "field 'unitoll_detail_card_number'", TextView.class);
    target.unitoll_detail_plate_number_layout = Utils.findRequiredViewAsType(source, R.id.unitoll_detail_plate_number_layout, "field 'unitoll_detail_plate_number_layout'", RelativeLayout.class);
    target.unitoll_detail_plate_number = Utils.findRequiredViewAsType(source, R.id.unitoll_detail_plate_number, "field 'unitoll_detail_plate_number'", TextView.class);
    target.unitoll_detail_certificate_type_layout = Utils.findRequiredViewAsType(source, R.id.unitoll_detail_certificate_type_layout, "field 'unitoll_detail_certificate_type_layout'", RelativeLayout.class);
    target.unitoll_detail_certificate_type = Utils.findRequiredViewAsType(source, R.id.unitoll_detail_certificate_type, "field 'unitoll_detail_certificate_type'", TextView.class);
    target.unitoll_detail_certificate_number = Utils.findRequiredViewAsType(source, R.id.unitoll_detail_certificate_number, "field 'unitoll_detail_certificate_number'", TextView.class);
    target.unitoll_detail_receive_notify_layout = Utils.findRequiredViewAsType(source, R.id.unitoll_detail_receive_notify_layout, "field 'unitoll_detail_receive_notify_layout'", RelativeLayout.class);
    target.unitoll_detail_receive_notify = Utils.findRequiredViewAsType(source, R.id.unitoll_detail_receive_notify, "field 'unitoll_detail_receive_notify'", TextView.class);
    target.unitoll_detail_receive_notify_phone_layout = Utils.findRequiredViewAsType(source, R.id.unitoll_detail_receive_notify_phone_layout, "field 'unitoll_detail_receive_notify_phone_layout'", RelativeLayout.class);
    target.unitoll_detail_receive_notify_phone = Utils.findRequiredViewAsType(source, R.id.unitoll_detail_receive_notify_phone, "field 'unitoll_detail_receive_notify_phone'", TextView.class);
  }

  @Override
  public void unbind() {
    MyUnitollDetailActivity target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above catches any later call.
    this.target = null;

    // After these assignments every bound field of the activity is null, and any further use of
    // one throws NullPointerException.
    target.unitoll_detail_top_base_bg = null;
    target.tab_actionbar_left_back = null;
    target.tab_actionbar_right_delete = null;
    target.unitoll_detail_icon = null;
    target.unitoll_detail_card_type = null;
    target.unitoll_detail_card_number = null;
    target.unitoll_detail_plate_number_layout = null;
    target.unitoll_detail_plate_number = null;
    target.unitoll_detail_certificate_type_layout = null;
    target.unitoll_detail_certificate_type = null;
    target.unitoll_detail_certificate_number = null;
    target.unitoll_detail_receive_notify_layout = null;
    target.unitoll_detail_receive_notify = null;
    target.unitoll_detail_receive_notify_phone_layout = null;
    target.unitoll_detail_receive_notify_phone = null;
  }
}
