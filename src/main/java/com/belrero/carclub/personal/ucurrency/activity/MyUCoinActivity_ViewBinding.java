/*
 * Connects MyUCoinActivity's five view fields to views found under a root view, and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root. Each lookup requires the id to exist and the view to match the field's type, so a missing
 * or mismatched view fails here during binding.
 */
package com.belrero.carclub.personal.ucurrency.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class MyUCoinActivity_ViewBinding implements Unbinder {
  private MyUCoinActivity target;

  public MyUCoinActivity_ViewBinding(MyUCoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyUCoinActivity_ViewBinding(MyUCoinActivity target, View source) {
    this.target = target;

    target.wallet_account_balance_money = Utils.findRequiredViewAsType(source, R.id.wallet_account_balance_money, "field 'wallet_account_balance_money'", TextView.class);
    target.my_wallet_illegal_ll = Utils.findRequiredViewAsType(source, R.id.my_wallet_illegal_ll, "field 'my_wallet_illegal_ll'", LinearLayout.class);
    target.my_wallet_etc_ll = Utils.findRequiredViewAsType(source, R.id.my_wallet_etc_ll, "field 'my_wallet_etc_ll'", LinearLayout.class);
    target.my_wallet_carwash_ll = Utils.findRequiredViewAsType(source, R.id.my_wallet_carwash_ll, "field 'my_wallet_carwash_ll'", LinearLayout.class);
    target.my_wallet_shopping_ll = Utils.findRequiredViewAsType(source, R.id.my_wallet_shopping_ll, "field 'my_wallet_shopping_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyUCoinActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.wallet_account_balance_money = null;
    target.my_wallet_illegal_ll = null;
    target.my_wallet_etc_ll = null;
    target.my_wallet_carwash_ll = null;
    target.my_wallet_shopping_ll = null;
  }
}
