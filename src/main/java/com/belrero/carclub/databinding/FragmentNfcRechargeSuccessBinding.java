/*
 * Binds the three views of the recharge success screen. inflate places the layout's views inside
 * the supplied parent and binds against that parent, so getRoot returns the parent. bind looks up
 * each id in turn and throws, naming the id, on the first one missing.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

import java.util.Objects;

public final class FragmentNfcRechargeSuccessBinding implements ViewBinding {
  /**
   * Set to the parent passed to inflate, or to the view given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout fragmentNfcRechargeSuccess;

  @NonNull
  public final TextView writeCardToHomepage;

  @NonNull
  public final TextView writeCardToOrder;

  private FragmentNfcRechargeSuccessBinding(@NonNull View rootView,
      @NonNull RelativeLayout fragmentNfcRechargeSuccess, @NonNull TextView writeCardToHomepage,
      @NonNull TextView writeCardToOrder) {
    this.rootView = rootView;
    this.fragmentNfcRechargeSuccess = fragmentNfcRechargeSuccess;
    this.writeCardToHomepage = writeCardToHomepage;
    this.writeCardToOrder = writeCardToOrder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNfcRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, because the two-argument inflate attaches to it and bind
    // then searches under it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.fragment_nfc_recharge_success, parent);
    return bind(parent);
  }

  @NonNull
  public static FragmentNfcRechargeSuccessBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the error.
    int id;
    // Order of checks: success layout, write_card_to_homepage, write_card_to_order. A break leaves
    // id on the first missing one.
    missingId: {
      id = R.id.fragment_nfc_recharge_success;
      RelativeLayout fragmentNfcRechargeSuccess = rootView.findViewById(id);
      if (fragmentNfcRechargeSuccess == null) {
        break missingId;
      }

      id = R.id.write_card_to_homepage;
      TextView writeCardToHomepage = rootView.findViewById(id);
      if (writeCardToHomepage == null) {
        break missingId;
      }

      id = R.id.write_card_to_order;
      TextView writeCardToOrder = rootView.findViewById(id);
      if (writeCardToOrder == null) {
        break missingId;
      }

      return new FragmentNfcRechargeSuccessBinding(rootView, fragmentNfcRechargeSuccess,
          writeCardToHomepage, writeCardToOrder);
    }
    // Only reached when a lookup returned null; the resource name of the stored id forms the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
