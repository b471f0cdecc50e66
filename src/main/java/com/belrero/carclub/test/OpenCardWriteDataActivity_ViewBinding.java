/*
 * Binds seven view fields of OpenCardWriteDataActivity by id and nulls them again on unbind. The
 * one-argument constructor looks under the activity's decor view, so it must run after the content
 * view is set; the two-argument form accepts any root. unbind clears target before the fields, so
 * a second call throws IllegalStateException instead of clearing again.
 */
package com.belrero.carclub.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

/**
 * Fills the activity's seven view fields; each lookup is required.
 */
public class OpenCardWriteDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private OpenCardWriteDataActivity target;

  public OpenCardWriteDataActivity_ViewBinding(OpenCardWriteDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenCardWriteDataActivity_ViewBinding(OpenCardWriteDataActivity target, View source) {
    this.target = target;

    // actiobarTitle and tabActionLeft use ids whose names differ from the fields
    // (tab_actiobar_title, tab_actiobar_left). The description string gives the field name for the
    // error message.
    target.actiobarTitle = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_title, "field 'actiobarTitle'", TextView.class);
    target.tab_actiobar_leftimage = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_leftimage, "field 'tab_actiobar_leftimage'", ImageView.class);
    target.tabActionLeft = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_left, "field 'tabActionLeft'", LinearLayout.class);
    target.base_message_title_bg = Utils.findRequiredViewAsType(source, R.id.base_message_title_bg, "field 'base_message_title_bg'", ImageView.class);
    target.open_card_shangchuan_iv = Utils.findRequiredViewAsType(source, R.id.open_card_shangchuan_iv, "field 'open_card_shangchuan_iv'", ImageView.class);
    target.open_card_shangchuan_tv = Utils.findRequiredViewAsType(source, R.id.open_card_shangchuan_tv, "field 'open_card_shangchuan_tv'", TextView.class);
    target.open_card_base_tv = Utils.findRequiredViewAsType(source, R.id.open_card_base_tv, "field 'open_card_base_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenCardWriteDataActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are nulled, so the check above fails on every later call.
    this.target = null;

    target.actiobarTitle = null;
    target.tab_actiobar_leftimage = null;
    target.tabActionLeft = null;
    target.base_message_title_bg = null;
    target.open_card_shangchuan_iv = null;
    target.open_card_shangchuan_tv = null;
    target.open_card_base_tv = null;
  }
}
