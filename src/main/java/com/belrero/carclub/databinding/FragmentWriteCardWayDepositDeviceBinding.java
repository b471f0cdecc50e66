/*
 * Binds the fragment_write_card_way_deposit_device layout to typed fields. inflate builds the view
 * tree and hands its root to bind, which finds seven views by ID and passes them, with the root,
 * to the private constructor. bind can also be called on its own with a tree inflated elsewhere,
 * as long as that tree has a LinearLayout root and all seven IDs. Every field is final and set
 * once, so a layout that lacks any required ID produces no binding, only a NullPointerException.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class FragmentWriteCardWayDepositDeviceBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeWriteCardStatusTv;

  @NonNull
  public final LinearLayout depositDeviceRechargeArrivalLayout;

  @NonNull
  public final TextView depositDeviceRechargeArrivalTips;

  @NonNull
  public final ImageView depositDeviceRechargePayWayIv;

  @NonNull
  public final TextView unitollCardBalance;

  @NonNull
  public final TextView writeCardConnectDeviceBtn;

  @NonNull
  public final ImageView writeCardConnectDeviceBtnBaseImg;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   */
  private FragmentWriteCardWayDepositDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeWriteCardStatusTv,
      @NonNull LinearLayout depositDeviceRechargeArrivalLayout,
      @NonNull TextView depositDeviceRechargeArrivalTips,
      @NonNull ImageView depositDeviceRechargePayWayIv, @NonNull TextView unitollCardBalance,
      @NonNull TextView writeCardConnectDeviceBtn,
      @NonNull ImageView writeCardConnectDeviceBtnBaseImg) {
    this.rootView = rootView;
    this.changeWriteCardStatusTv = changeWriteCardStatusTv;
    this.depositDeviceRechargeArrivalLayout = depositDeviceRechargeArrivalLayout;
    this.depositDeviceRechargeArrivalTips = depositDeviceRechargeArrivalTips;
    this.depositDeviceRechargePayWayIv = depositDeviceRechargePayWayIv;
    this.unitollCardBalance = unitollCardBalance;
    this.writeCardConnectDeviceBtn = writeCardConnectDeviceBtn;
    this.writeCardConnectDeviceBtnBaseImg = writeCardConnectDeviceBtnBaseImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriteCardWayDepositDeviceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A caller that passes attachToParent as true must also pass a non-null parent, because
   * parent.addView is then called on it directly.
   */
  @NonNull
  public static FragmentWriteCardWayDepositDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the inflated root and not parent; a
    // parent, when given, still supplies the LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_write_card_way_deposit_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind fails on the first absent ID. A view that exists but has the wrong class fails at its
   * cast with ClassCastException instead.
   */
  @NonNull
  public static FragmentWriteCardWayDepositDeviceBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id still holding the ID that was not found. For example, if
    // unitoll_card_balance is absent, the four views found before it are dropped and the message
    // names unitoll_card_balance.
    missingId: {
      id = R.id.change_write_card_status_tv;
      TextView changeWriteCardStatusTv = (TextView) rootView.findViewById(id);
      if (changeWriteCardStatusTv == null) {
        break missingId;
      }

      id = R.id.deposit_device_recharge_arrival_layout;
      LinearLayout depositDeviceRechargeArrivalLayout = (LinearLayout) rootView.findViewById(id);
      if (depositDeviceRechargeArrivalLayout == null) {
        break missingId;
      }

      id = R.id.deposit_device_recharge_arrival_tips;
      TextView depositDeviceRechargeArrivalTips = (TextView) rootView.findViewById(id);
      if (depositDeviceRechargeArrivalTips == null) {
        break missingId;
      }

      id = R.id.deposit_device_recharge_pay_way_iv;
      ImageView depositDeviceRechargePayWayIv = (ImageView) rootView.findViewById(id);
      if (depositDeviceRechargePayWayIv == null) {
        break missingId;
      }

      id = R.id.unitoll_card_balance;
      TextView unitollCardBalance = (TextView) rootView.findViewById(id);
      if (unitollCardBalance == null) {
        break missingId;
      }

      id = R.id.write_card_connect_device_btn;
      TextView writeCardConnectDeviceBtn = (TextView) rootView.findViewById(id);
      if (writeCardConnectDeviceBtn == null) {
        break missingId;
      }

      id = R.id.write_card_connect_device_btn_base_img;
      ImageView writeCardConnectDeviceBtnBaseImg = (ImageView) rootView.findViewById(id);
      if (writeCardConnectDeviceBtnBaseImg == null) {
        break missingId;
      }

      // This cast needs the passed view to be a LinearLayout; any other root type throws
      // ClassCastException here, after all seven lookups have passed.
      return new FragmentWriteCardWayDepositDeviceBinding((LinearLayout) rootView,
          changeWriteCardStatusTv, depositDeviceRechargeArrivalLayout,
          depositDeviceRechargeArrivalTips, depositDeviceRechargePayWayIv, unitollCardBalance,
          writeCardConnectDeviceBtn, writeCardConnectDeviceBtnBaseImg);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
