/*
 * Assigns HelpAndFeedbackActivity's seven view fields from the view tree and clears them in
 * unbind. The one-argument constructor uses the activity window's decor view as the search root,
 * so the content view must already be set. The two-argument form accepts any root.
 * findRequiredViewAsType gets each field's name to put in the error it throws when a view is
 * missing or has another type.
 */
package com.belrero.carclub.personal.feedback.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class HelpAndFeedbackActivity_ViewBinding implements Unbinder {
  private HelpAndFeedbackActivity target;

  public HelpAndFeedbackActivity_ViewBinding(HelpAndFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpAndFeedbackActivity_ViewBinding(HelpAndFeedbackActivity target, View source) {
    this.target = target;

    target.actiobarTitle = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_title, "field 'actiobarTitle'", TextView.class);
    target.tab_actiobar_leftimage = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_leftimage, "field 'tab_actiobar_leftimage'", ImageView.class);
    target.tabActionLeft = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_left, "field 'tabActionLeft'", LinearLayout.class);
    target.common_feedback = Utils.findRequiredViewAsType(source, R.id.common_feedback, "field 'common_feedback'", RelativeLayout.class);
    target.common_problem = Utils.findRequiredViewAsType(source, R.id.common_problem, "field 'common_problem'", RelativeLayout.class);
    // The version label's id is person_settint_v; it must match the @BindView on m_version in the
    // activity.
    target.m_version = Utils.findRequiredViewAsType(source, R.id.person_settint_v, "field 'm_version'", TextView.class);
    target.online_service_bottom_layout = Utils.findRequiredViewAsType(source, R.id.online_service_bottom_layout, "field 'online_service_bottom_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HelpAndFeedbackActivity target = this.target;
    // This guard stops a second unbind, because the first call leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actiobarTitle = null;
    target.tab_actiobar_leftimage = null;
    target.tabActionLeft = null;
    target.common_feedback = null;
    target.common_problem = null;
    target.m_version = null;
    target.online_service_bottom_layout = null;
  }
}
