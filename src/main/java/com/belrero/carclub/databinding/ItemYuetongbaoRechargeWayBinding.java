/*
 * Binds an inflated R.layout.item_yuetongbao_recharge_way row to typed fields, so callers read
 * views directly instead of calling findViewById each time. Both inflate overloads lead into bind.
 * bind looks up ten required child IDs in a fixed order and throws on the first one that is
 * absent. It reuses the root itself as one more field. The resulting instance holds only final
 * references and does no further lookups.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ItemYuetongbaoRechargeWayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balanceNotEnoughTv;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final RelativeLayout payActivityItemLayout;

  @NonNull
  public final TextView payActivityMore;

  @NonNull
  public final RelativeLayout payBtnZhaoshangRela;

  @NonNull
  public final TextView payBtnZhaoshangText;

  @NonNull
  public final RadioButton payItemCheckbox;

  @NonNull
  public final ImageView payItemIcon;

  @NonNull
  public final TextView payItemName;

  @NonNull
  public final RelativeLayout payItemNameRl;

  @NonNull
  public final RelativeLayout payItemShowMorePayData;

  /**
   * Private, so instances come only from bind, which has already checked that each looked-up child
   * was found.
   */
  private ItemYuetongbaoRechargeWayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView balanceNotEnoughTv, @NonNull TextView balanceTv,
      @NonNull RelativeLayout payActivityItemLayout, @NonNull TextView payActivityMore,
      @NonNull RelativeLayout payBtnZhaoshangRela, @NonNull TextView payBtnZhaoshangText,
      @NonNull RadioButton payItemCheckbox, @NonNull ImageView payItemIcon,
      @NonNull TextView payItemName, @NonNull RelativeLayout payItemNameRl,
      @NonNull RelativeLayout payItemShowMorePayData) {
    this.rootView = rootView;
    this.balanceNotEnoughTv = balanceNotEnoughTv;
    this.balanceTv = balanceTv;
    this.payActivityItemLayout = payActivityItemLayout;
    this.payActivityMore = payActivityMore;
    this.payBtnZhaoshangRela = payBtnZhaoshangRela;
    this.payBtnZhaoshangText = payBtnZhaoshangText;
    this.payItemCheckbox = payItemCheckbox;
    this.payItemIcon = payItemIcon;
    this.payItemName = payItemName;
    this.payItemNameRl = payItemNameRl;
    this.payItemShowMorePayData = payItemShowMorePayData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYuetongbaoRechargeWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYuetongbaoRechargeWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_yuetongbao_recharge_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYuetongbaoRechargeWayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.balance_not_enough_tv;
      TextView balanceNotEnoughTv = rootView.findViewById(id);
      if (balanceNotEnoughTv == null) {
        break missingId;
      }

      id = R.id.balance_tv;
      TextView balanceTv = rootView.findViewById(id);
      if (balanceTv == null) {
        break missingId;
      }

      // No lookup is done here because the root itself fills this field, so this step cannot fail.
      RelativeLayout payActivityItemLayout = (RelativeLayout) rootView;

      id = R.id.pay_activity_more;
      TextView payActivityMore = rootView.findViewById(id);
      if (payActivityMore == null) {
        break missingId;
      }

      id = R.id.pay_btn_zhaoshang_rela;
      RelativeLayout payBtnZhaoshangRela = rootView.findViewById(id);
      if (payBtnZhaoshangRela == null) {
        break missingId;
      }

      id = R.id.pay_btn_zhaoshang_text;
      TextView payBtnZhaoshangText = rootView.findViewById(id);
      if (payBtnZhaoshangText == null) {
        break missingId;
      }

      id = R.id.pay_item_checkbox;
      RadioButton payItemCheckbox = rootView.findViewById(id);
      if (payItemCheckbox == null) {
        break missingId;
      }

      id = R.id.pay_item_icon;
      ImageView payItemIcon = rootView.findViewById(id);
      if (payItemIcon == null) {
        break missingId;
      }

      id = R.id.pay_item_name;
      TextView payItemName = rootView.findViewById(id);
      if (payItemName == null) {
        break missingId;
      }

      id = R.id.pay_item_name_rl;
      RelativeLayout payItemNameRl = rootView.findViewById(id);
      if (payItemNameRl == null) {
        break missingId;
      }

      id = R.id.pay_item_show_more_payData;
      RelativeLayout payItemShowMorePayData = rootView.findViewById(id);
      if (payItemShowMorePayData == null) {
        break missingId;
      }

      return new ItemYuetongbaoRechargeWayBinding((RelativeLayout) rootView, balanceNotEnoughTv,
          balanceTv, payActivityItemLayout, payActivityMore, payBtnZhaoshangRela,
          payBtnZhaoshangText, payItemCheckbox, payItemIcon, payItemName, payItemNameRl,
          payItemShowMorePayData);
    }
    // Reached only through a break. getResourceName turns the failing integer ID into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
