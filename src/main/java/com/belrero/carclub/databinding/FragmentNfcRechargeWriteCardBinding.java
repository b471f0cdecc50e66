/*
 * Binds the five views of the NFC write-card screen to typed fields. inflate attaches the layout's
 * views into the caller's parent and then binds on that parent, so the parent is the binding's
 * root. bind checks the five ids in declaration order. It returns a binding only when all are
 * found; otherwise it throws naming the first missing id.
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

public final class FragmentNfcRechargeWriteCardBinding implements ViewBinding {
  /**
   * Not a view from the layout when built through inflate: it is the parent the views were
   * attached to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout fragmentNfcRechargeWriteCard;

  @NonNull
  public final TextView nfcRechargeChangeWriteCardStatusTv;

  @NonNull
  public final LinearLayout nfcRechargeHelp;

  @NonNull
  public final TextView nfcRechargeWriteCardConnectDeviceBtn;

  @NonNull
  public final ImageView nfcRechargeWriteCardConnectDeviceBtnBaseImg;

  private FragmentNfcRechargeWriteCardBinding(@NonNull View rootView,
      @NonNull LinearLayout fragmentNfcRechargeWriteCard,
      @NonNull TextView nfcRechargeChangeWriteCardStatusTv,
      @NonNull LinearLayout nfcRechargeHelp,
      @NonNull TextView nfcRechargeWriteCardConnectDeviceBtn,
      @NonNull ImageView nfcRechargeWriteCardConnectDeviceBtnBaseImg) {
    this.rootView = rootView;
    this.fragmentNfcRechargeWriteCard = fragmentNfcRechargeWriteCard;
    this.nfcRechargeChangeWriteCardStatusTv = nfcRechargeChangeWriteCardStatusTv;
    this.nfcRechargeHelp = nfcRechargeHelp;
    this.nfcRechargeWriteCardConnectDeviceBtn = nfcRechargeWriteCardConnectDeviceBtn;
    this.nfcRechargeWriteCardConnectDeviceBtnBaseImg = nfcRechargeWriteCardConnectDeviceBtnBaseImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Needs a non-null parent since the layout is attached to it during inflation; callers get back
   * a binding whose root is that parent.
   */
  @NonNull
  public static FragmentNfcRechargeWriteCardBinding inflate(@NonNull LayoutInflater inflater,
                                                            @NonNull ViewGroup parent) {
    // Throws NullPointerException with the message "parent" before inflating, so nothing is added
    // to a container on this path.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.fragment_nfc_recharge_write_card, parent);
    return bind(parent);
  }

  @NonNull
  public static FragmentNfcRechargeWriteCardBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the error.
    int id;
    // Each step stores the id before the lookup, so a break leaves id on the missing view.
    // Example: if the status text is found but nfc_recharge_help is absent, the exception names
    // nfc_recharge_help, and the button and image ids are never looked up.
    missingId: {
      id = R.id.fragment_nfc_recharge_write_card;
      LinearLayout fragmentNfcRechargeWriteCard = rootView.findViewById(id);
      if (fragmentNfcRechargeWriteCard == null) {
        break missingId;
      }

      id = R.id.nfc_recharge_change_write_card_status_tv;
      TextView nfcRechargeChangeWriteCardStatusTv = rootView.findViewById(id);
      if (nfcRechargeChangeWriteCardStatusTv == null) {
        break missingId;
      }

      id = R.id.nfc_recharge_help;
      LinearLayout nfcRechargeHelp = rootView.findViewById(id);
      if (nfcRechargeHelp == null) {
        break missingId;
      }

      id = R.id.nfc_recharge_write_card_connect_device_btn;
      TextView nfcRechargeWriteCardConnectDeviceBtn = rootView.findViewById(id);
      if (nfcRechargeWriteCardConnectDeviceBtn == null) {
        break missingId;
      }

      // The base image is checked separately from the button above; both ids must exist, or bind
      // fails.
      id = R.id.nfc_recharge_write_card_connect_device_btn_base_img;
      ImageView nfcRechargeWriteCardConnectDeviceBtnBaseImg = rootView.findViewById(id);
      if (nfcRechargeWriteCardConnectDeviceBtnBaseImg == null) {
        break missingId;
      }

      // Both LinearLayouts and the two TextViews share types, so the argument order here must stay
      // aligned with the constructor's parameters.
      return new FragmentNfcRechargeWriteCardBinding(rootView, fragmentNfcRechargeWriteCard,
          nfcRechargeChangeWriteCardStatusTv, nfcRechargeHelp,
          nfcRechargeWriteCardConnectDeviceBtn, nfcRechargeWriteCardConnectDeviceBtnBaseImg);
    }
    // The numeric id is resolved to its full resource name for the error text; this is reached
    // only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
