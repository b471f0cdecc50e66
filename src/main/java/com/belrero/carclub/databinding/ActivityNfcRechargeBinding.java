/*
 * Gives typed access to the views of the activity_nfc_recharge layout: three TextViews and a
 * RoundedCornerImageView under a LinearLayout root. Callers get an instance from inflate, which
 * builds the tree from the layout, or from bind when the tree already exists. Both routes end in
 * bind's ID lookups, so every public field is non-null once an instance exists.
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
import com.belrero.carclub.common.widget.RoundedCornerImageView;

public final class ActivityNfcRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nfcRechargeBalance;

  @NonNull
  public final TextView nfcRechargeCardName;

  @NonNull
  public final TextView nfcRechargeCardNumber;

  /**
   * Typed as the app's RoundedCornerImageView; findViewById's generic result is cast on assignment
   * in bind, so a view of any unrelated class at nfc_recharge_logo fails with ClassCastException.
   */
  @NonNull
  public final RoundedCornerImageView nfcRechargeLogo;

  private ActivityNfcRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nfcRechargeBalance, @NonNull TextView nfcRechargeCardName,
      @NonNull TextView nfcRechargeCardNumber, @NonNull RoundedCornerImageView nfcRechargeLogo) {
    this.rootView = rootView;
    this.nfcRechargeBalance = nfcRechargeBalance;
    this.nfcRechargeCardName = nfcRechargeCardName;
    this.nfcRechargeCardNumber = nfcRechargeCardNumber;
    this.nfcRechargeLogo = nfcRechargeLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that bind receives the inflated LinearLayout itself; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_nfc_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcRechargeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // Lookups go balance, card name, card number, logo; the first one returning null ends the
    // block, leaving id set to that view's ID for the message below.
    missingId: {
      id = R.id.nfc_recharge_balance;
      TextView nfcRechargeBalance = rootView.findViewById(id);
      if (nfcRechargeBalance == null) {
        break missingId;
      }

      id = R.id.nfc_recharge_card_name;
      TextView nfcRechargeCardName = rootView.findViewById(id);
      if (nfcRechargeCardName == null) {
        break missingId;
      }

      id = R.id.nfc_recharge_card_number;
      TextView nfcRechargeCardNumber = rootView.findViewById(id);
      if (nfcRechargeCardNumber == null) {
        break missingId;
      }

      id = R.id.nfc_recharge_logo;
      RoundedCornerImageView nfcRechargeLogo = rootView.findViewById(id);
      if (nfcRechargeLogo == null) {
        break missingId;
      }

      return new ActivityNfcRechargeBinding((LinearLayout) rootView, nfcRechargeBalance,
          nfcRechargeCardName, nfcRechargeCardNumber, nfcRechargeLogo);
    }
    // Reached only by a break and never after the return, so this always reports a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
