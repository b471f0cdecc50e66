/*
 * Connects the four view fields of ShoppingMallFragment to the views with matching ids inside a
 * given root, and clears them again on unbind. ShoppingMallFragment.initView creates it through
 * ButterKnife.bind and keeps the returned Unbinder.
 */
package com.belrero.carclub.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.ProgressWebView;

public class ShoppingMallFragment_ViewBinding implements Unbinder {
  private ShoppingMallFragment target;

  @UiThread
  public ShoppingMallFragment_ViewBinding(ShoppingMallFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the id is absent or has the
    // wrong type, so the layout must contain all four views.
    target.shoppingMallWebView = Utils.findRequiredViewAsType(source, R.id.shopping_mall_jump, "field 'shoppingMallWebView'", ProgressWebView.class);
    target.viewBottomFill = Utils.findRequiredView(source, R.id.view_bottom_fill, "field 'viewBottomFill'");
    target.shoppingNetworkConnectState = Utils.findRequiredView(source, R.id.shopping_network_connect_state, "field 'shoppingNetworkConnectState'");
    target.reloadBtn = Utils.findRequiredViewAsType(source, R.id.other_btn_reload, "field 'reloadBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingMallFragment target = this.target;
    // unbind may run only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shoppingMallWebView = null;
    target.viewBottomFill = null;
    target.shoppingNetworkConnectState = null;
    target.reloadBtn = null;
  }
}
