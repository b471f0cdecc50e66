/*
 * Exposes sixteen views of the dialog_coins_discount layout as typed fields under a LinearLayout
 * root: eleven text views, four linear-layout containers and one plain placeholder View. The
 * holder applies no logic of its own; text, visibility and click handling are all left to whoever
 * uses the fields. inflate inflates the layout, optionally attaches it to a parent, and passes the
 * root to bind. bind performs sixteen lookups in a fixed order and builds the holder only after
 * all succeed. Any absent ID ends the process with a NullPointerException naming that ID, so a
 * returned holder always has every field set.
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

public final class DialogCoinsDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coinsDiscountAmountTv;

  /**
   * Typed as TextView despite its name, so any element class that extends TextView satisfies the
   * lookup; a Button does. The same applies to the other fields named as buttons.
   */
  @NonNull
  public final TextView coinsDiscountCloseBtn;

  /**
   * One of four LinearLayout fields. Changing a container's visibility also hides or shows every
   * child inside it, which lets a whole group be switched with one call.
   */
  @NonNull
  public final LinearLayout coinsDiscountLl;

  @NonNull
  public final TextView coinsDiscountMoreAmountTv;

  @NonNull
  public final TextView coinsDiscountMoreNumTv;

  @NonNull
  public final TextView coinsDiscountNotVipBtn;

  @NonNull
  public final LinearLayout coinsDiscountNotVipBtnLl;

  @NonNull
  public final LinearLayout coinsDiscountNotVipTipsLl;

  @NonNull
  public final TextView coinsDiscountNotVipTipsTv;

  @NonNull
  public final TextView coinsDiscountOpenVipBtn;

  @NonNull
  public final LinearLayout coinsDiscountRuleLl;

  @NonNull
  public final TextView coinsDiscountTotalTv;

  @NonNull
  public final TextView coinsDiscountVipBtn;

  @NonNull
  public final TextView coinsDiscountVipTipsTv;

  @NonNull
  public final TextView openVipToDeductCoinsTv;

  /**
   * Typed as plain View, so any view class may carry placeholder_view, but only base View methods
   * are reachable without a cast.
   */
  @NonNull
  public final View placeholderView;

  /**
   * Seventeen parameters whose order must match the call at the end of bind. Most adjacent
   * parameters share the type TextView, so swapping two in either place would still compile and
   * bind the wrong views.
   */
  private DialogCoinsDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView coinsDiscountAmountTv, @NonNull TextView coinsDiscountCloseBtn,
      @NonNull LinearLayout coinsDiscountLl, @NonNull TextView coinsDiscountMoreAmountTv,
      @NonNull TextView coinsDiscountMoreNumTv, @NonNull TextView coinsDiscountNotVipBtn,
      @NonNull LinearLayout coinsDiscountNotVipBtnLl,
      @NonNull LinearLayout coinsDiscountNotVipTipsLl,
      @NonNull TextView coinsDiscountNotVipTipsTv, @NonNull TextView coinsDiscountOpenVipBtn,
      @NonNull LinearLayout coinsDiscountRuleLl, @NonNull TextView coinsDiscountTotalTv,
      @NonNull TextView coinsDiscountVipBtn, @NonNull TextView coinsDiscountVipTipsTv,
      @NonNull TextView openVipToDeductCoinsTv, @NonNull View placeholderView) {
    this.rootView = rootView;
    this.coinsDiscountAmountTv = coinsDiscountAmountTv;
    this.coinsDiscountCloseBtn = coinsDiscountCloseBtn;
    this.coinsDiscountLl = coinsDiscountLl;
    this.coinsDiscountMoreAmountTv = coinsDiscountMoreAmountTv;
    this.coinsDiscountMoreNumTv = coinsDiscountMoreNumTv;
    this.coinsDiscountNotVipBtn = coinsDiscountNotVipBtn;
    this.coinsDiscountNotVipBtnLl = coinsDiscountNotVipBtnLl;
    this.coinsDiscountNotVipTipsLl = coinsDiscountNotVipTipsLl;
    this.coinsDiscountNotVipTipsTv = coinsDiscountNotVipTipsTv;
    this.coinsDiscountOpenVipBtn = coinsDiscountOpenVipBtn;
    this.coinsDiscountRuleLl = coinsDiscountRuleLl;
    this.coinsDiscountTotalTv = coinsDiscountTotalTv;
    this.coinsDiscountVipBtn = coinsDiscountVipBtn;
    this.coinsDiscountVipTipsTv = coinsDiscountVipTipsTv;
    this.openVipToDeductCoinsTv = openVipToDeductCoinsTv;
    this.placeholderView = placeholderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinsDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinsDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root itself. Passing
    // true would return the parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_coins_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinsDiscountBinding bind(@NonNull View rootView) {
    // A failed lookup stores its ID here and leaves the labeled block through break. That skips
    // the constructor call and falls through to the error path after the block.
    int id;
    missingId: {
      // The order of these checks decides which ID is reported when several are missing. If both
      // coins_discount_total_tv and placeholder_view are absent, the error names
      // coins_discount_total_tv because it is checked first.
      TextView coinsDiscountAmountTv = rootView.findViewById(R.id.coins_discount_amount_tv);
      if (coinsDiscountAmountTv == null) {
        id = R.id.coins_discount_amount_tv;
        break missingId;
      }

      TextView coinsDiscountCloseBtn = rootView.findViewById(R.id.coins_discount_close_btn);
      if (coinsDiscountCloseBtn == null) {
        id = R.id.coins_discount_close_btn;
        break missingId;
      }

      LinearLayout coinsDiscountLl = rootView.findViewById(R.id.coins_discount_ll);
      if (coinsDiscountLl == null) {
        id = R.id.coins_discount_ll;
        break missingId;
      }

      TextView coinsDiscountMoreAmountTv = rootView.findViewById(R.id.coins_discount_more_amount_tv);
      if (coinsDiscountMoreAmountTv == null) {
        id = R.id.coins_discount_more_amount_tv;
        break missingId;
      }

      TextView coinsDiscountMoreNumTv = rootView.findViewById(R.id.coins_discount_more_num_tv);
      if (coinsDiscountMoreNumTv == null) {
        id = R.id.coins_discount_more_num_tv;
        break missingId;
      }

      TextView coinsDiscountNotVipBtn = rootView.findViewById(R.id.coins_discount_not_vip_btn);
      if (coinsDiscountNotVipBtn == null) {
        id = R.id.coins_discount_not_vip_btn;
        break missingId;
      }

      LinearLayout coinsDiscountNotVipBtnLl = rootView.findViewById(R.id.coins_discount_not_vip_btn_ll);
      if (coinsDiscountNotVipBtnLl == null) {
        id = R.id.coins_discount_not_vip_btn_ll;
        break missingId;
      }

      LinearLayout coinsDiscountNotVipTipsLl = rootView.findViewById(R.id.coins_discount_not_vip_tips_ll);
      if (coinsDiscountNotVipTipsLl == null) {
        id = R.id.coins_discount_not_vip_tips_ll;
        break missingId;
      }

      TextView coinsDiscountNotVipTipsTv = rootView.findViewById(R.id.coins_discount_not_vip_tips_tv);
      if (coinsDiscountNotVipTipsTv == null) {
        id = R.id.coins_discount_not_vip_tips_tv;
        break missingId;
      }

      TextView coinsDiscountOpenVipBtn = rootView.findViewById(R.id.coins_discount_open_vip_btn);
      if (coinsDiscountOpenVipBtn == null) {
        id = R.id.coins_discount_open_vip_btn;
        break missingId;
      }

      LinearLayout coinsDiscountRuleLl = rootView.findViewById(R.id.coins_discount_rule_ll);
      if (coinsDiscountRuleLl == null) {
        id = R.id.coins_discount_rule_ll;
        break missingId;
      }

      TextView coinsDiscountTotalTv = rootView.findViewById(R.id.coins_discount_total_tv);
      if (coinsDiscountTotalTv == null) {
        id = R.id.coins_discount_total_tv;
        break missingId;
      }

      TextView coinsDiscountVipBtn = rootView.findViewById(R.id.coins_discount_vip_btn);
      if (coinsDiscountVipBtn == null) {
        id = R.id.coins_discount_vip_btn;
        break missingId;
      }

      TextView coinsDiscountVipTipsTv = rootView.findViewById(R.id.coins_discount_vip_tips_tv);
      if (coinsDiscountVipTipsTv == null) {
        id = R.id.coins_discount_vip_tips_tv;
        break missingId;
      }

      TextView openVipToDeductCoinsTv = rootView.findViewById(R.id.open_vip_to_deduct_coins_tv);
      if (openVipToDeductCoinsTv == null) {
        id = R.id.open_vip_to_deduct_coins_tv;
        break missingId;
      }

      View placeholderView = rootView.findViewById(R.id.placeholder_view);
      if (placeholderView == null) {
        id = R.id.placeholder_view;
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast throws
      // ClassCastException unless the layout's outermost element is a LinearLayout.
      return new DialogCoinsDiscountBinding((LinearLayout) rootView, coinsDiscountAmountTv,
          coinsDiscountCloseBtn, coinsDiscountLl, coinsDiscountMoreAmountTv, coinsDiscountMoreNumTv,
          coinsDiscountNotVipBtn, coinsDiscountNotVipBtnLl, coinsDiscountNotVipTipsLl,
          coinsDiscountNotVipTipsTv, coinsDiscountOpenVipBtn, coinsDiscountRuleLl,
          coinsDiscountTotalTv, coinsDiscountVipBtn, coinsDiscountVipTipsTv, openVipToDeductCoinsTv,
          placeholderView);
    }
    // Resolves the stored integer into a package:id/entry name, so the message ends in something
    // like id/coins_discount_rule_ll rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
