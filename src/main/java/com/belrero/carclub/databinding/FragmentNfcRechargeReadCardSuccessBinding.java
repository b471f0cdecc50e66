/*
 * Binds the four views of the read-card success screen to typed fields. inflate attaches the
 * layout's views straight to the given parent and then binds against that parent, which becomes
 * the root returned by getRoot. bind checks the four ids in order and throws on the first one it
 * cannot find, so a binding exists only when all four views are present.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

import java.util.Objects;

public final class FragmentNfcRechargeReadCardSuccessBinding implements ViewBinding {
  /**
   * Holds the container given to inflate, or whichever view was handed to bind directly.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout fragmentNfcRechargeReadCardSuccess;

  @NonNull
  public final ImageView nfcRechargeReadCardAd;

  @NonNull
  public final TextView nfcRechargeReadCardBalance;

  @NonNull
  public final TextView toRecharge;

  private FragmentNfcRechargeReadCardSuccessBinding(@NonNull View rootView,
      @NonNull LinearLayout fragmentNfcRechargeReadCardSuccess,
      @NonNull ImageView nfcRechargeReadCardAd, @NonNull TextView nfcRechargeReadCardBalance,
      @NonNull TextView toRecharge) {
    this.rootView = rootView;
    this.fragmentNfcRechargeReadCardSuccess = fragmentNfcRechargeReadCardSuccess;
    this.nfcRechargeReadCardAd = nfcRechargeReadCardAd;
    this.nfcRechargeReadCardBalance = nfcRechargeReadCardBalance;
    this.toRecharge = toRecharge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the layout is inflated with attachment to it; the binding returned
   * wraps that same parent, not a new view.
   */
  @NonNull
  public static FragmentNfcRechargeReadCardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.fragment_nfc_recharge_read_card_success, parent);
    return bind(parent);
  }

  @NonNull
  public static FragmentNfcRechargeReadCardSuccessBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the error.
    int id;
    // Ids are checked in field order: success layout, ad image, balance text, then to_recharge.
    // The first null breaks out with id still set to it, so the message names one view even when
    // several are missing.
    missingId: {
      id = R.id.fragment_nfc_recharge_read_card_success;
      LinearLayout fragmentNfcRechargeReadCardSuccess = rootView.findViewById(id);
      if (fragmentNfcRechargeReadCardSuccess == null) {
        break missingId;
      }

      id = R.id.nfc_recharge_read_card_ad;
      ImageView nfcRechargeReadCardAd = rootView.findViewById(id);
      if (nfcRechargeReadCardAd == null) {
        break missingId;
      }

      id = R.id.nfc_recharge_read_card_balance;
      TextView nfcRechargeReadCardBalance = rootView.findViewById(id);
      if (nfcRechargeReadCardBalance == null) {
        break missingId;
      }

      id = R.id.to_recharge;
      TextView toRecharge = rootView.findViewById(id);
      if (toRecharge == null) {
        break missingId;
      }

      return new FragmentNfcRechargeReadCardSuccessBinding(rootView,
          fragmentNfcRechargeReadCardSuccess, nfcRechargeReadCardAd, nfcRechargeReadCardBalance,
          toRecharge);
    }
    // Runs only after a break; the numeric id is resolved to its resource name so the error says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
