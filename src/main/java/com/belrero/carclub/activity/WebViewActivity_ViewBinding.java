/*
 * Binds twelve view fields of WebViewActivity to views found by id, and clears them again on
 * unbind. Each lookup requires its view to be present with the expected type, so the binding must
 * be created after the activity's content view is set. Unbind may run only once per binding, and
 * afterwards the activity holds none of these views.
 */
package com.belrero.carclub.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.ProgressWebView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window.
   */
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // Each findRequired call throws, naming the field in its message, if the id is absent or, for
    // the AsType form, the view is not of the given class; the adv_jump view fills the
    // ProgressWebView field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.adv_jump, "field 'webView'", ProgressWebView.class);
    target.webViewNetworkConnectState = Utils.findRequiredView(source, R.id.webview_network_connect_state, "field 'webViewNetworkConnectState'");
    target.reloadBtn = Utils.findRequiredViewAsType(source, R.id.other_btn_reload, "field 'reloadBtn'", TextView.class);
    target.statusView = Utils.findRequiredView(source, R.id.status_view, "field 'statusView'");
    target.mActionBarTitleTV = Utils.findRequiredViewAsType(source, R.id.webview_tab_actionbar_title, "field 'mActionBarTitleTV'", TextView.class);
    target.tabActionLeft = Utils.findRequiredViewAsType(source, R.id.tab_actionbar_left, "field 'tabActionLeft'", LinearLayout.class);
    target.tabActionClose = Utils.findRequiredViewAsType(source, R.id.tab_actionbar_close, "field 'tabActionClose'", LinearLayout.class);
    target.tabActionRightBtn = Utils.findRequiredViewAsType(source, R.id.tab_actionbar_rightBtn, "field 'tabActionRightBtn'", RelativeLayout.class);
    target.mTabRightImgIV = Utils.findRequiredViewAsType(source, R.id.tab_right_image, "field 'mTabRightImgIV'", ImageView.class);
    target.mTabRightTextTV = Utils.findRequiredViewAsType(source, R.id.tab_right_text, "field 'mTabRightTextTV'", TextView.class);
    target.headViewLayout = Utils.findRequiredViewAsType(source, R.id.head_view_layout, "field 'headViewLayout'", RelativeLayout.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind is rejected rather than ignored; the target is dropped first so the binding
    // no longer references the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.webViewNetworkConnectState = null;
    target.reloadBtn = null;
    target.statusView = null;
    target.mActionBarTitleTV = null;
    target.tabActionLeft = null;
    target.tabActionClose = null;
    target.tabActionRightBtn = null;
    target.mTabRightImgIV = null;
    target.mTabRightTextTV = null;
    target.headViewLayout = null;
    target.videoLayout = null;
  }
}
