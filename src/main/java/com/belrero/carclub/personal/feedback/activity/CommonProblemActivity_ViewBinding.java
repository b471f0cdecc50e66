/*
 * Sets CommonProblemActivity's four view fields from views found by id and nulls them again in
 * unbind. The one-argument constructor searches from the activity window's decor view, and the
 * other searches from a root view you pass in. findRequiredViewAsType gets each field's name for
 * the error it raises when an id is missing or has the wrong type.
 */
package com.belrero.carclub.personal.feedback.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class CommonProblemActivity_ViewBinding implements Unbinder {
  private CommonProblemActivity target;

  public CommonProblemActivity_ViewBinding(CommonProblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonProblemActivity_ViewBinding(CommonProblemActivity target, View source) {
    this.target = target;

    target.expandable_lv = Utils.findRequiredViewAsType(source, R.id.expandable_lv, "field 'expandable_lv'", ExpandableListView.class);
    target.actiobarTitle = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_title, "field 'actiobarTitle'", TextView.class);
    target.tab_actiobar_leftimage = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_leftimage, "field 'tab_actiobar_leftimage'", ImageView.class);
    target.tabActionLeft = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_left, "field 'tabActionLeft'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommonProblemActivity target = this.target;
    // unbind works once: target is set to null before the fields are cleared, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandable_lv = null;
    target.actiobarTitle = null;
    target.tab_actiobar_leftimage = null;
    target.tabActionLeft = null;
  }
}
