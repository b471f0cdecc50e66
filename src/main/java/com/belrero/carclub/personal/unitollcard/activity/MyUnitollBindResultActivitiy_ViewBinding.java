/*
 * Connects MyUnitollBindResultActivitiy's annotated fields to their views. Each view is looked up
 * by ID under a root view, checked against the expected widget type, and assigned to the activity.
 * unbind later clears every one of those fields and can be called only once.
 */
package com.belrero.carclub.personal.unitollcard.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class MyUnitollBindResultActivitiy_ViewBinding implements Unbinder {
  private MyUnitollBindResultActivitiy target;

  /**
   * Uses the window's decor view as the root, so this must happen after setContentView, as
   * initView does.
   */
  public MyUnitollBindResultActivitiy_ViewBinding(MyUnitollBindResultActivitiy target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing ID or a view of another type stops the binding with an error that names the field.
   * Later code in the activity relies on every one of these fields being non-null.
   */
  public MyUnitollBindResultActivitiy_ViewBinding(MyUnitollBindResultActivitiy target,
      View source) {
    this.target = target;

    target.actiobarTitle = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_title, "field 'actiobarTitle'", TextView.class);
    target.tab_actiobar_leftimage = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_leftimage, "field 'tab_actiobar_leftimage'", ImageView.class);
    target.tabActionLeft = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_left, "field 'tabActionLeft'", LinearLayout.class);
    target.myunitoll_bottom_ll = Utils.findRequiredViewAsType(source, R.id.myunitoll_bottom_ll, "field 'myunitoll_bottom_ll'", LinearLayout.class);
    target.myunitoll_check_unitoll_btn1 = Utils.findRequiredViewAsType(source, R.id.myunitoll_check_unitoll_btn1, "field 'myunitoll_check_unitoll_btn1'", Button.class);
    target.myunitoll_continue_btn = Utils.findRequiredViewAsType(source, R.id.myunitoll_continue_btn, "field 'myunitoll_continue_btn'", Button.class);
    target.myunitoll_check_unitoll_btn2 = Utils.findRequiredViewAsType(source, R.id.myunitoll_check_unitoll_btn2, "field 'myunitoll_check_unitoll_btn2'", Button.class);
    target.myunitoll_bindresult_lv = Utils.findRequiredViewAsType(source, R.id.myunitoll_bindresult_lv, "field 'myunitoll_bindresult_lv'", ListView.class);
  }

  /**
   * The activity's views are not cleared anywhere else in these files. After this call every field
   * assigned above is null again.
   */
  @Override
  public void unbind() {
    MyUnitollBindResultActivitiy target = this.target;
    // Nulling target makes a second unbind call fail here rather than clear already-cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actiobarTitle = null;
    target.tab_actiobar_leftimage = null;
    target.tabActionLeft = null;
    target.myunitoll_bottom_ll = null;
    target.myunitoll_check_unitoll_btn1 = null;
    target.myunitoll_continue_btn = null;
    target.myunitoll_check_unitoll_btn2 = null;
    target.myunitoll_bindresult_lv = null;
  }
}
