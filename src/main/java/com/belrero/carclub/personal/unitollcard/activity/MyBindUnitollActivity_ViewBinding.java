/*
 * Connects MyBindUnitollActivity's annotated fields to their views. Each view is looked up by ID
 * under a root view, checked against the expected widget type, and assigned to the activity.
 * unbind later clears every one of those fields and can be called only once.
 */
package com.belrero.carclub.personal.unitollcard.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.CustomListView;

public class MyBindUnitollActivity_ViewBinding implements Unbinder {
  private MyBindUnitollActivity target;

  /**
   * Uses the window's decor view as the root, so it is only valid after setContentView, which is
   * the order init follows.
   */
  public MyBindUnitollActivity_ViewBinding(MyBindUnitollActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails if its ID is missing under source or has a different type. The quoted field
   * name is used in that failure's message.
   */
  public MyBindUnitollActivity_ViewBinding(MyBindUnitollActivity target, View source) {
    this.target = target;

    target.actiobarTitle = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_title, "field 'actiobarTitle'", TextView.class);
    target.tab_actiobar_leftimage = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_leftimage, "field 'tab_actiobar_leftimage'", ImageView.class);
    target.tabActionLeft = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_left, "field 'tabActionLeft'", LinearLayout.class);
    target.boundunitoll_editText = Utils.findRequiredViewAsType(source, R.id.boundunitoll_editText, "field 'boundunitoll_editText'", EditText.class);
    target.mybind_unitoll_btn = Utils.findRequiredViewAsType(source, R.id.mybind_unitoll_btn, "field 'mybind_unitoll_btn'", Button.class);
    target.bind_unitoll_lv = Utils.findRequiredViewAsType(source, R.id.mybind_unitoll_lv, "field 'bind_unitoll_lv'", CustomListView.class);
  }

  @Override
  public void unbind() {
    MyBindUnitollActivity target = this.target;
    // Nulling target makes a second unbind call fail here instead of silently clearing
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actiobarTitle = null;
    target.tab_actiobar_leftimage = null;
    target.tabActionLeft = null;
    target.boundunitoll_editText = null;
    target.mybind_unitoll_btn = null;
    target.bind_unitoll_lv = null;
  }
}
