/*
 * Looks up each annotated view of GfMainActivity under a given root view and assigns it to the
 * matching field, and unbind clears those fields again. The one-argument constructor uses the
 * activity window's decor view as the root, so the layout must already be set. Each lookup passes
 * a field description string to findRequiredViewAsType.
 */
package com.belrero.carclub.activity.opencard.gf;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.ProgressWebView;

public class GfMainActivity_ViewBinding implements Unbinder {
  private GfMainActivity target;

  public GfMainActivity_ViewBinding(GfMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GfMainActivity_ViewBinding(GfMainActivity target, View source) {
    this.target = target;

    target.actiobarTitle = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_title, "field 'actiobarTitle'", TextView.class);
    target.tab_actiobar_leftimage = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_leftimage, "field 'tab_actiobar_leftimage'", ImageView.class);
    target.tabActionLeft = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_left, "field 'tabActionLeft'", LinearLayout.class);
    target.gf_open_card_next_btn = Utils.findRequiredViewAsType(source, R.id.gf_open_card_next_btn, "field 'gf_open_card_next_btn'", Button.class);
    target.gf_main_webview = Utils.findRequiredViewAsType(source, R.id.gf_main_webview, "field 'gf_main_webview'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    GfMainActivity target = this.target;
    // A second unbind call throws, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes each binding single-use.
    this.target = null;

    target.actiobarTitle = null;
    target.tab_actiobar_leftimage = null;
    target.tabActionLeft = null;
    target.gf_open_card_next_btn = null;
    target.gf_main_webview = null;
  }
}
