/*
 * Connects SCHPFragment's six bound fields to views in the inflated layout and clears them again.
 * The constructor looks each view up by id in the source view, and unbind sets all six fields to
 * null and drops the fragment reference, so it can run only once.
 */
package com.belrero.carclub.homepage.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.ProgressWebView;

public class SCHPFragment_ViewBinding implements Unbinder {
  private SCHPFragment target;

  public SCHPFragment_ViewBinding(SCHPFragment target, View source) {
    this.target = target;

    // These lookups throw when an id is missing from the layout, so a layout without one of these
    // views fails at bind time.
    target.tabActionBar = Utils.findRequiredViewAsType(source, R.id.tab_actionbar_sc, "field 'tabActionBar'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.shopping_mall_jump, "field 'webview'", ProgressWebView.class);
    target.shopping_mall_shopcar = Utils.findRequiredViewAsType(source, R.id.shopping_mall_shopcar, "field 'shopping_mall_shopcar'", LinearLayout.class);
    target.shopping_mall_search = Utils.findRequiredViewAsType(source, R.id.shopping_mall_search, "field 'shopping_mall_search'", LinearLayout.class);
    target.shoppingNetworkConnectState = Utils.findRequiredView(source, R.id.shopping_network_connect_state, "field 'shoppingNetworkConnectState'");
    target.reloadBtn = Utils.findRequiredViewAsType(source, R.id.other_btn_reload, "field 'reloadBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    SCHPFragment target = this.target;
    // A second unbind throws because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabActionBar = null;
    target.webview = null;
    target.shopping_mall_shopcar = null;
    target.shopping_mall_search = null;
    target.shoppingNetworkConnectState = null;
    target.reloadBtn = null;
  }
}
