/*
 * Binds activity_wallet_account_balance: four LinearLayout children and one TextView are looked up
 * by id in a fixed order and stored in final fields. Either inflate overload inflates the layout
 * and calls bind. bind throws a NullPointerException naming the first id it cannot find; otherwise
 * it returns a binding whose getRoot is the root cast to LinearLayout.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityWalletAccountBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout myWalletCarwashLl;

  @NonNull
  public final LinearLayout myWalletEtcLl;

  @NonNull
  public final LinearLayout myWalletIllegalLl;

  @NonNull
  public final LinearLayout myWalletShoppingLl;

  @NonNull
  public final TextView walletAccountBalanceMoney;

  private ActivityWalletAccountBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout myWalletCarwashLl, @NonNull LinearLayout myWalletEtcLl,
      @NonNull LinearLayout myWalletIllegalLl, @NonNull LinearLayout myWalletShoppingLl,
      @NonNull TextView walletAccountBalanceMoney) {
    this.rootView = rootView;
    this.myWalletCarwashLl = myWalletCarwashLl;
    this.myWalletEtcLl = myWalletEtcLl;
    this.myWalletIllegalLl = myWalletIllegalLl;
    this.myWalletShoppingLl = myWalletShoppingLl;
    this.walletAccountBalanceMoney = walletAccountBalanceMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletAccountBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are generated for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletAccountBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false always returns the inflated root; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_wallet_account_balance, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletAccountBalanceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if the first three views exist and my_wallet_shopping_ll is missing, the break
    // leaves id at R.id.my_wallet_shopping_ll, the message names it, and
    // wallet_account_balance_money is never checked.
    missingId: {
      id = R.id.my_wallet_carwash_ll;
      LinearLayout myWalletCarwashLl = rootView.findViewById(id);
      if (myWalletCarwashLl == null) {
        break missingId;
      }

      id = R.id.my_wallet_etc_ll;
      LinearLayout myWalletEtcLl = rootView.findViewById(id);
      if (myWalletEtcLl == null) {
        break missingId;
      }

      id = R.id.my_wallet_illegal_ll;
      LinearLayout myWalletIllegalLl = rootView.findViewById(id);
      if (myWalletIllegalLl == null) {
        break missingId;
      }

      id = R.id.my_wallet_shopping_ll;
      LinearLayout myWalletShoppingLl = rootView.findViewById(id);
      if (myWalletShoppingLl == null) {
        break missingId;
      }

      id = R.id.wallet_account_balance_money;
      // The assignment casts the found view to TextView; a view of another class with this id
      // throws a ClassCastException rather than the missing-view exception.
      TextView walletAccountBalanceMoney = rootView.findViewById(id);
      if (walletAccountBalanceMoney == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has succeeded.
      return new ActivityWalletAccountBalanceBinding((LinearLayout) rootView, myWalletCarwashLl,
          myWalletEtcLl, myWalletIllegalLl, myWalletShoppingLl, walletAccountBalanceMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
