/*
 * Assigns OpinionFeedbackActivity's seven view fields from the view tree and clears them in
 * unbind. The one-argument constructor searches from the activity window's decor view, and the
 * other searches from a root you supply. Each lookup passes the field name for the error raised
 * when the id is missing or the view has another type. Some names differ from their ids: content
 * is feedback_opinion_content and phone is feedback_opinion_tel.
 */
package com.belrero.carclub.personal.feedback.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class OpinionFeedbackActivity_ViewBinding implements Unbinder {
  private OpinionFeedbackActivity target;

  public OpinionFeedbackActivity_ViewBinding(OpinionFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpinionFeedbackActivity_ViewBinding(OpinionFeedbackActivity target, View source) {
    this.target = target;

    target.actiobarTitle = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_title, "field 'actiobarTitle'", TextView.class);
    target.tab_actiobar_leftimage = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_leftimage, "field 'tab_actiobar_leftimage'", ImageView.class);
    target.tabActionLeft = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_left, "field 'tabActionLeft'", LinearLayout.class);
    // content and phone are the EditTexts that the watcher and the submit code read; if an id is
    // missing, the failure happens here at bind time rather than later.
    target.content = Utils.findRequiredViewAsType(source, R.id.feedback_opinion_content, "field 'content'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.feedback_opinion_tel, "field 'phone'", EditText.class);
    target.clean_phone_num = Utils.findRequiredViewAsType(source, R.id.clean_phone_num, "field 'clean_phone_num'", ImageView.class);
    target.feedback_opinion_submit = Utils.findRequiredViewAsType(source, R.id.feedback_opinion_submit, "field 'feedback_opinion_submit'", Button.class);
  }

  @Override
  public void unbind() {
    OpinionFeedbackActivity target = this.target;
    // unbind works once: target is cleared before the fields, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actiobarTitle = null;
    target.tab_actiobar_leftimage = null;
    target.tabActionLeft = null;
    target.content = null;
    target.phone = null;
    target.clean_phone_num = null;
    target.feedback_opinion_submit = null;
  }
}
