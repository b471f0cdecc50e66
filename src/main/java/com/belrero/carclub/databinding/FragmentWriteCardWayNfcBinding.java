/*
 * Gives typed access to nine views of the fragment_write_card_way_nfc layout under a
 * RelativeLayout root. inflate builds the tree and passes its root to bind. bind resolves each ID
 * with findViewById and, once all nine are found, hands them to the private constructor; otherwise
 * it throws a NullPointerException naming the first absent ID. The supportNfc and cannotSupportNfc
 * containers are both required, so the layout must hold both; this class sets no visibility and
 * does not choose between them.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class FragmentWriteCardWayNfcBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, which matches the cast made in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cannotSupportNfc;

  @NonNull
  public final LinearLayout nfcRechargeArrivalLayout;

  @NonNull
  public final TextView nfcRechargeArrivalTips;

  @NonNull
  public final TextView nfcRechargeChangeWriteCardStatusTv;

  @NonNull
  public final ImageView nfcRechargePayWayIv;

  @NonNull
  public final TextView nfcRechargeUnitollCardBalance;

  @NonNull
  public final TextView nfcRechargeWriteCardConnectDeviceBtn;

  @NonNull
  public final ImageView nfcRechargeWriteCardConnectDeviceBtnBaseImg;

  @NonNull
  public final LinearLayout supportNfc;

  /**
   * Private, so instances come only from bind, which has already checked each view for null.
   */
  private FragmentWriteCardWayNfcBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cannotSupportNfc, @NonNull LinearLayout nfcRechargeArrivalLayout,
      @NonNull TextView nfcRechargeArrivalTips,
      @NonNull TextView nfcRechargeChangeWriteCardStatusTv,
      @NonNull ImageView nfcRechargePayWayIv, @NonNull TextView nfcRechargeUnitollCardBalance,
      @NonNull TextView nfcRechargeWriteCardConnectDeviceBtn,
      @NonNull ImageView nfcRechargeWriteCardConnectDeviceBtnBaseImg,
      @NonNull LinearLayout supportNfc) {
    this.rootView = rootView;
    this.cannotSupportNfc = cannotSupportNfc;
    this.nfcRechargeArrivalLayout = nfcRechargeArrivalLayout;
    this.nfcRechargeArrivalTips = nfcRechargeArrivalTips;
    this.nfcRechargeChangeWriteCardStatusTv = nfcRechargeChangeWriteCardStatusTv;
    this.nfcRechargePayWayIv = nfcRechargePayWayIv;
    this.nfcRechargeUnitollCardBalance = nfcRechargeUnitollCardBalance;
    this.nfcRechargeWriteCardConnectDeviceBtn = nfcRechargeWriteCardConnectDeviceBtn;
    this.nfcRechargeWriteCardConnectDeviceBtnBaseImg = nfcRechargeWriteCardConnectDeviceBtnBaseImg;
    this.supportNfc = supportNfc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. With no parent to generate LayoutParams, the layout
   * attributes on the root tag are not applied.
   */
  @NonNull
  public static FragmentWriteCardWayNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteCardWayNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. With true, LayoutInflater would
    // return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_write_card_way_nfc, parent, false);
    // Attaching happens here, after inflation; parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that holds these IDs, including one inflated elsewhere; findViewById
   * searches rootView and all of its descendants.
   */
  @NonNull
  public static FragmentWriteCardWayNfcBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each break jumps past the return with id set to the ID just looked up. For example, a layout
    // with every view except supportNfc runs all nine lookups and reports supportNfc.
    missingId: {
      id = R.id.cannotSupportNfc;
      LinearLayout cannotSupportNfc = (LinearLayout) rootView.findViewById(id);
      if (cannotSupportNfc == null) {
        break missingId;
      }

      id = R.id.nfc_recharge_arrival_layout;
      LinearLayout nfcRechargeArrivalLayout = (LinearLayout) rootView.findViewById(id);
      if (nfcRechargeArrivalLayout == null) {
        break missingId;
      }

      id = R.id.nfc_recharge_arrival_tips;
      TextView nfcRechargeArrivalTips = (TextView) rootView.findViewById(id);
      if (nfcRechargeArrivalTips == null) {
        break missingId;
      }

      id = R.id.nfc_recharge_change_write_card_status_tv;
      TextView nfcRechargeChangeWriteCardStatusTv = (TextView) rootView.findViewById(id);
      if (nfcRechargeChangeWriteCardStatusTv == null) {
        break missingId;
      }

      id = R.id.nfc_recharge_pay_way_iv;
      ImageView nfcRechargePayWayIv = (ImageView) rootView.findViewById(id);
      if (nfcRechargePayWayIv == null) {
        break missingId;
      }

      id = R.id.nfc_recharge_unitoll_card_balance;
      TextView nfcRechargeUnitollCardBalance = (TextView) rootView.findViewById(id);
      if (nfcRechargeUnitollCardBalance == null) {
        break missingId;
      }

      id = R.id.nfc_recharge_write_card_connect_device_btn;
      TextView nfcRechargeWriteCardConnectDeviceBtn = (TextView) rootView.findViewById(id);
      if (nfcRechargeWriteCardConnectDeviceBtn == null) {
        break missingId;
      }

      id = R.id.nfc_recharge_write_card_connect_device_btn_base_img;
      ImageView nfcRechargeWriteCardConnectDeviceBtnBaseImg = (ImageView) rootView.findViewById(id);
      if (nfcRechargeWriteCardConnectDeviceBtnBaseImg == null) {
        break missingId;
      }

      // Checked last, so a missing supportNfc is reported only when the eight earlier IDs all
      // resolved.
      id = R.id.supportNfc;
      LinearLayout supportNfc = (LinearLayout) rootView.findViewById(id);
      if (supportNfc == null) {
        break missingId;
      }

      // This cast requires rootView itself to be a RelativeLayout, and it is checked only after
      // all lookups succeed.
      return new FragmentWriteCardWayNfcBinding((RelativeLayout) rootView, cannotSupportNfc,
          nfcRechargeArrivalLayout, nfcRechargeArrivalTips, nfcRechargeChangeWriteCardStatusTv,
          nfcRechargePayWayIv, nfcRechargeUnitollCardBalance, nfcRechargeWriteCardConnectDeviceBtn,
          nfcRechargeWriteCardConnectDeviceBtnBaseImg, supportNfc);
    }
    // Here id always holds the failed lookup, so getResourceName yields that view's full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
