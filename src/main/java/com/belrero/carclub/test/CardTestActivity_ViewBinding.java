/*
 * Connects CardTestActivity's annotated fields to the views in its layout and routes the four
 * button clicks to its handler methods. The one-argument constructor uses the window's decor view
 * as the search root. unbind reverses all of it: it clears the fields, detaches each listener and
 * drops the activity reference, and it can run only once.
 */
package com.belrero.carclub.test;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class CardTestActivity_ViewBinding implements Unbinder {
  private CardTestActivity target;

  /**
   * Button views are kept only so unbind can remove their click listeners later.
   */
  private View scanBtnView;
  private View connectBtnView;
  private View getBalanceBtnView;
  private View checkBtnView;

  public CardTestActivity_ViewBinding(CardTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardTestActivity_ViewBinding(final CardTestActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or has the wrong type, so a
    // layout change fails at bind time rather than on first use.
    target.tab_actionbar_id = Utils.findRequiredViewAsType(source, R.id.tab_actionbar_id, "field 'tab_actionbar_id'", LinearLayout.class);
    target.actiobarTitle = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_title, "field 'actiobarTitle'", TextView.class);
    target.tab_actiobar_leftimage = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_leftimage, "field 'tab_actiobar_leftimage'", ImageView.class);
    target.tabActionLeft = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_left, "field 'tabActionLeft'", LinearLayout.class);
    // The scan button is both stored in a field and wired to a click handler, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.btn_scan, "field 'scanBtn' and method 'scanBtnClick'");
    target.scanBtn = Utils.castView(view, R.id.btn_scan, "field 'scanBtn'", Button.class);
    scanBtnView = view;
    // A DebouncingOnClickListener drops a click that comes before the previous one has been
    // handled, so a quick double tap starts a single scan, connect, balance or check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.scanBtnClick(clicked);
      }
    });
    target.login_username = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'login_username'", EditText.class);
    target.login_password = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'login_password'", EditText.class);
    target.balanceTextView = Utils.findRequiredViewAsType(source, R.id.txt_card_balance, "field 'balanceTextView'", TextView.class);
    // The connect, balance and check buttons have no field and are wired only to their click
    // handlers.
    view = Utils.findRequiredView(source, R.id.btn_connect, "method 'connectBtnClick'");
    connectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.connectBtnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_balance, "method 'getBalanceBtnClick'");
    getBalanceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getBalanceBtnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check, "method 'checkBtnClick'");
    checkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.checkBtnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CardTestActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again on
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_actionbar_id = null;
    target.actiobarTitle = null;
    target.tab_actiobar_leftimage = null;
    target.tabActionLeft = null;
    target.scanBtn = null;
    target.login_username = null;
    target.login_password = null;
    target.balanceTextView = null;

    // Detaching the listeners removes the views' last reference to the activity through these
    // closures.
    scanBtnView.setOnClickListener(null);
    scanBtnView = null;
    connectBtnView.setOnClickListener(null);
    connectBtnView = null;
    getBalanceBtnView.setOnClickListener(null);
    getBalanceBtnView = null;
    checkBtnView.setOnClickListener(null);
    checkBtnView = null;
  }
}
