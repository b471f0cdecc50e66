/*
 * Binds the views of one layout resource to typed, final fields so screen code can reach them
 * without its own lookups. Both inflate methods turn the layout resource into a view tree and pass
 * its root to bind. bind looks up each required child by resource ID in a fixed order and builds
 * the object only when every lookup succeeds. Otherwise it throws and names the first ID that was
 * not found. The resulting object holds 54 view references plus the root, never reassigns them,
 * and keeps no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

/**
 * Instances can only come from bind, because the constructor is private, so each field is non-null
 * once an instance is returned. The class adds nothing to the ViewBinding contract beyond these
 * field references.
 */
public final class ActivityDepositRecMoneyBinding implements ViewBinding {
  /**
   * This is the root of the bound view tree, kept private and exposed only through getRoot. It is
   * typed RelativeLayout because bind casts the root view to that type before constructing the
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is a final reference into the same tree as rootView, set once in the
   * constructor. The fields point at live views, so text or visibility changes made through them
   * show directly in the layout.
   */
  @NonNull
  public final LinearLayout allDiscountLayout;

  /**
   * The Discount, Money and Vip fields each come in a set of nine, One through Nine. The Discount
   * and Money sets are TextViews and the Vip set is ImageViews. Fields are ordered alphabetically
   * by name rather than by number, so Eight comes before Five and no set appears in counting
   * order.
   */
  @NonNull
  public final TextView depositRecDiscountEight;

  @NonNull
  public final TextView depositRecDiscountFive;

  @NonNull
  public final TextView depositRecDiscountFour;

  @NonNull
  public final TextView depositRecDiscountNine;

  @NonNull
  public final TextView depositRecDiscountOne;

  @NonNull
  public final TextView depositRecDiscountSeven;

  @NonNull
  public final TextView depositRecDiscountSix;

  @NonNull
  public final TextView depositRecDiscountThree;

  @NonNull
  public final TextView depositRecDiscountTwo;

  @NonNull
  public final TextView depositRecGotoPayBtn;

  @NonNull
  public final TextView depositRecMoneyEight;

  @NonNull
  public final TextView depositRecMoneyFive;

  @NonNull
  public final TextView depositRecMoneyFour;

  /**
   * This field is typed RelativeLayout, unlike the LinearLayout containers elsewhere in the class.
   * bind requests the same type for this ID, so the layout resource must declare a compatible view
   * under it.
   */
  @NonNull
  public final RelativeLayout depositRecMoneyLinear;

  @NonNull
  public final TextView depositRecMoneyNine;

  @NonNull
  public final TextView depositRecMoneyOne;

  @NonNull
  public final ImageView depositRecMoneyRadioIv;

  @NonNull
  public final TextView depositRecMoneySeven;

  @NonNull
  public final TextView depositRecMoneySix;

  @NonNull
  public final TextView depositRecMoneyThree;

  @NonNull
  public final TextView depositRecMoneyTwo;

  @NonNull
  public final TextView depositRecTotalAmount;

  @NonNull
  public final ImageView depositRecVipEight;

  @NonNull
  public final ImageView depositRecVipFive;

  @NonNull
  public final ImageView depositRecVipFour;

  @NonNull
  public final ImageView depositRecVipNine;

  @NonNull
  public final ImageView depositRecVipOne;

  @NonNull
  public final ImageView depositRecVipSeven;

  @NonNull
  public final ImageView depositRecVipSix;

  @NonNull
  public final ImageView depositRecVipThree;

  @NonNull
  public final ImageView depositRecVipTwo;

  @NonNull
  public final TextView depositStepTv1;

  @NonNull
  public final TextView depositStepTv2;

  @NonNull
  public final TextView depositStepTv3;

  /**
   * This is the only RecyclerView in the binding, and the binding only locates it. Adapter and
   * layout manager setup are left entirely to the caller.
   */
  @NonNull
  public final RecyclerView depositVipPackageRecyclerView;

  @NonNull
  public final LinearLayout discountLl;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView discountPriceDetailTv;

  @NonNull
  public final TextView discountTv0;

  /**
   * fillView, itemLeftLineOne and viewRecyclerViewTop are typed as plain View. Only base View
   * methods are available on them without a cast.
   */
  @NonNull
  public final View fillView;

  @NonNull
  public final View itemLeftLineOne;

  @NonNull
  public final TextView payQcDikouAll;

  @NonNull
  public final TextView privacyProtocolTv;

  @NonNull
  public final ImageView stealRedEnvelopesIv;

  @NonNull
  public final LinearLayout useCoinsLl;

  @NonNull
  public final TextView useCoinsTv;

  @NonNull
  public final TextView userProtocolTv;

  @NonNull
  public final View viewRecyclerViewTop;

  @NonNull
  public final LinearLayout vipDiscountLl;

  @NonNull
  public final TextView vipDiscountPrice;

  @NonNull
  public final TextView vipPackageAllTv;

  @NonNull
  public final TextView vipPackageAmountTv;

  @NonNull
  public final LinearLayout vipPackageEtcServiceAgreement;

  /**
   * Takes the root plus one argument per public field, in the same alphabetical order as the
   * fields, and bind passes them in exactly this order. Adding, removing or renaming a view means
   * changing the field list, this signature and the call in bind together. Two adjacent arguments
   * of the same type could be swapped without any compile error.
   */
  private ActivityDepositRecMoneyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout allDiscountLayout, @NonNull TextView depositRecDiscountEight,
      @NonNull TextView depositRecDiscountFive, @NonNull TextView depositRecDiscountFour,
      @NonNull TextView depositRecDiscountNine, @NonNull TextView depositRecDiscountOne,
      @NonNull TextView depositRecDiscountSeven, @NonNull TextView depositRecDiscountSix,
      @NonNull TextView depositRecDiscountThree, @NonNull TextView depositRecDiscountTwo,
      @NonNull TextView depositRecGotoPayBtn, @NonNull TextView depositRecMoneyEight,
      @NonNull TextView depositRecMoneyFive, @NonNull TextView depositRecMoneyFour,
      @NonNull RelativeLayout depositRecMoneyLinear, @NonNull TextView depositRecMoneyNine,
      @NonNull TextView depositRecMoneyOne, @NonNull ImageView depositRecMoneyRadioIv,
      @NonNull TextView depositRecMoneySeven, @NonNull TextView depositRecMoneySix,
      @NonNull TextView depositRecMoneyThree, @NonNull TextView depositRecMoneyTwo,
      @NonNull TextView depositRecTotalAmount, @NonNull ImageView depositRecVipEight,
      @NonNull ImageView depositRecVipFive, @NonNull ImageView depositRecVipFour,
      @NonNull ImageView depositRecVipNine, @NonNull ImageView depositRecVipOne,
      @NonNull ImageView depositRecVipSeven, @NonNull ImageView depositRecVipSix,
      @NonNull ImageView depositRecVipThree, @NonNull ImageView depositRecVipTwo,
      @NonNull TextView depositStepTv1, @NonNull TextView depositStepTv2,
      @NonNull TextView depositStepTv3, @NonNull RecyclerView depositVipPackageRecyclerView,
      @NonNull LinearLayout discountLl, @NonNull TextView discountPrice,
      @NonNull TextView discountPriceDetailTv, @NonNull TextView discountTv0, @NonNull View fillView,
      @NonNull View itemLeftLineOne, @NonNull TextView payQcDikouAll,
      @NonNull TextView privacyProtocolTv, @NonNull ImageView stealRedEnvelopesIv,
      @NonNull LinearLayout useCoinsLl, @NonNull TextView useCoinsTv,
      @NonNull TextView userProtocolTv, @NonNull View viewRecyclerViewTop,
      @NonNull LinearLayout vipDiscountLl, @NonNull TextView vipDiscountPrice,
      @NonNull TextView vipPackageAllTv, @NonNull TextView vipPackageAmountTv,
      @NonNull LinearLayout vipPackageEtcServiceAgreement) {
    // These are plain assignments with no checks. Non-null values are assured by bind, the only
    // caller, which returns early through the throw path if any lookup yields null.
    this.rootView = rootView;
    this.allDiscountLayout = allDiscountLayout;
    this.depositRecDiscountEight = depositRecDiscountEight;
    this.depositRecDiscountFive = depositRecDiscountFive;
    this.depositRecDiscountFour = depositRecDiscountFour;
    this.depositRecDiscountNine = depositRecDiscountNine;
    this.depositRecDiscountOne = depositRecDiscountOne;
    this.depositRecDiscountSeven = depositRecDiscountSeven;
    this.depositRecDiscountSix = depositRecDiscountSix;
    this.depositRecDiscountThree = depositRecDiscountThree;
    this.depositRecDiscountTwo = depositRecDiscountTwo;
    this.depositRecGotoPayBtn = depositRecGotoPayBtn;
    this.depositRecMoneyEight = depositRecMoneyEight;
    this.depositRecMoneyFive = depositRecMoneyFive;
    this.depositRecMoneyFour = depositRecMoneyFour;
    this.depositRecMoneyLinear = depositRecMoneyLinear;
    this.depositRecMoneyNine = depositRecMoneyNine;
    this.depositRecMoneyOne = depositRecMoneyOne;
    this.depositRecMoneyRadioIv = depositRecMoneyRadioIv;
    this.depositRecMoneySeven = depositRecMoneySeven;
    this.depositRecMoneySix = depositRecMoneySix;
    this.depositRecMoneyThree = depositRecMoneyThree;
    this.depositRecMoneyTwo = depositRecMoneyTwo;
    this.depositRecTotalAmount = depositRecTotalAmount;
    this.depositRecVipEight = depositRecVipEight;
    this.depositRecVipFive = depositRecVipFive;
    this.depositRecVipFour = depositRecVipFour;
    this.depositRecVipNine = depositRecVipNine;
    this.depositRecVipOne = depositRecVipOne;
    this.depositRecVipSeven = depositRecVipSeven;
    this.depositRecVipSix = depositRecVipSix;
    this.depositRecVipThree = depositRecVipThree;
    this.depositRecVipTwo = depositRecVipTwo;
    this.depositStepTv1 = depositStepTv1;
    this.depositStepTv2 = depositStepTv2;
    this.depositStepTv3 = depositStepTv3;
    this.depositVipPackageRecyclerView = depositVipPackageRecyclerView;
    this.discountLl = discountLl;
    this.discountPrice = discountPrice;
    this.discountPriceDetailTv = discountPriceDetailTv;
    this.discountTv0 = discountTv0;
    this.fillView = fillView;
    this.itemLeftLineOne = itemLeftLineOne;
    this.payQcDikouAll = payQcDikouAll;
    this.privacyProtocolTv = privacyProtocolTv;
    this.stealRedEnvelopesIv = stealRedEnvelopesIv;
    this.useCoinsLl = useCoinsLl;
    this.useCoinsTv = useCoinsTv;
    this.userProtocolTv = userProtocolTv;
    this.viewRecyclerViewTop = viewRecyclerViewTop;
    this.vipDiscountLl = vipDiscountLl;
    this.vipDiscountPrice = vipDiscountPrice;
    this.vipPackageAllTv = vipPackageAllTv;
    this.vipPackageAmountTv = vipPackageAmountTv;
    this.vipPackageEtcServiceAgreement = vipPackageEtcServiceAgreement;
  }

  /**
   * Returns the exact root object that was handed to bind. ViewBinding declares getRoot as
   * returning View, and this override narrows the return type to RelativeLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attachment. Because no container is
   * given, the layout_ attributes on the root element are not turned into LayoutParams, so the
   * root gets default sizing once it is added somewhere.
   */
  @NonNull
  public static ActivityDepositRecMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added through
   * parent.addView and a null parent throws NullPointerException there. When it is false, parent
   * may be null and only affects how LayoutParams are built.
   */
  @NonNull
  public static ActivityDepositRecMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment, even when attachToParent is true. The parent
    // is still supplied so LayoutParams are created to suit its type. Attaching is done separately
    // below because LayoutInflater returns the parent instead of the layout's own root when it
    // attaches, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_deposit_rec_money, parent, false);
    // Attaching happens before bind runs, so the views are already in the parent's hierarchy
    // during lookups. bind searches only from root downward, so attaching first does not change
    // which views are found.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required ID is absent, bind throws. When attachToParent was true, the root has already
    // been added to parent by then, so the failed tree stays in the parent's hierarchy.
    return bind(root);
  }

  /**
   * Works on any already-inflated view, not only one from the inflate methods, provided it is a
   * RelativeLayout whose tree contains every required ID. Nothing is inflated, attached or
   * modified here.
   */
  @NonNull
  public static ActivityDepositRecMoneyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // The labeled block gives all failures a single exit. A break jumps to the code after the
    // block with id still holding the ID that failed. Success returns from inside the block, so
    // the statements after it run only when a lookup returned null.
    missingId: {
      // Each findViewById searches rootView and its descendants and returns the first match. The
      // result is assigned to the declared type without an explicit check. A view that has the
      // right ID but an incompatible class therefore fails with ClassCastException, not the named
      // NullPointerException below.
      id = R.id.all_discount_layout;
      LinearLayout allDiscountLayout = rootView.findViewById(id);
      if (allDiscountLayout == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss. For example, if both
      // deposit_rec_discount_eight and user_protocol_tv were absent, only
      // deposit_rec_discount_eight would be reported, because the block exits before reaching the
      // second.
      id = R.id.deposit_rec_discount_eight;
      TextView depositRecDiscountEight = rootView.findViewById(id);
      if (depositRecDiscountEight == null) {
        break missingId;
      }

      id = R.id.deposit_rec_discount_five;
      TextView depositRecDiscountFive = rootView.findViewById(id);
      if (depositRecDiscountFive == null) {
        break missingId;
      }

      id = R.id.deposit_rec_discount_four;
      TextView depositRecDiscountFour = rootView.findViewById(id);
      if (depositRecDiscountFour == null) {
        break missingId;
      }

      id = R.id.deposit_rec_discount_nine;
      TextView depositRecDiscountNine = rootView.findViewById(id);
      if (depositRecDiscountNine == null) {
        break missingId;
      }

      id = R.id.deposit_rec_discount_one;
      TextView depositRecDiscountOne = rootView.findViewById(id);
      if (depositRecDiscountOne == null) {
        break missingId;
      }

      id = R.id.deposit_rec_discount_seven;
      TextView depositRecDiscountSeven = rootView.findViewById(id);
      if (depositRecDiscountSeven == null) {
        break missingId;
      }

      id = R.id.deposit_rec_discount_six;
      TextView depositRecDiscountSix = rootView.findViewById(id);
      if (depositRecDiscountSix == null) {
        break missingId;
      }

      id = R.id.deposit_rec_discount_three;
      TextView depositRecDiscountThree = rootView.findViewById(id);
      if (depositRecDiscountThree == null) {
        break missingId;
      }

      id = R.id.deposit_rec_discount_two;
      TextView depositRecDiscountTwo = rootView.findViewById(id);
      if (depositRecDiscountTwo == null) {
        break missingId;
      }

      id = R.id.deposit_rec_goto_pay_btn;
      TextView depositRecGotoPayBtn = rootView.findViewById(id);
      if (depositRecGotoPayBtn == null) {
        break missingId;
      }

      id = R.id.deposit_rec_money_eight;
      TextView depositRecMoneyEight = rootView.findViewById(id);
      if (depositRecMoneyEight == null) {
        break missingId;
      }

      id = R.id.deposit_rec_money_five;
      TextView depositRecMoneyFive = rootView.findViewById(id);
      if (depositRecMoneyFive == null) {
        break missingId;
      }

      id = R.id.deposit_rec_money_four;
      TextView depositRecMoneyFour = rootView.findViewById(id);
      if (depositRecMoneyFour == null) {
        break missingId;
      }

      // Requested as RelativeLayout to match the field type. A different layout class under this
      // ID fails at this assignment.
      id = R.id.deposit_rec_money_linear;
      RelativeLayout depositRecMoneyLinear = rootView.findViewById(id);
      if (depositRecMoneyLinear == null) {
        break missingId;
      }

      id = R.id.deposit_rec_money_nine;
      TextView depositRecMoneyNine = rootView.findViewById(id);
      if (depositRecMoneyNine == null) {
        break missingId;
      }

      id = R.id.deposit_rec_money_one;
      TextView depositRecMoneyOne = rootView.findViewById(id);
      if (depositRecMoneyOne == null) {
        break missingId;
      }

      id = R.id.deposit_rec_money_radio_iv;
      ImageView depositRecMoneyRadioIv = rootView.findViewById(id);
      if (depositRecMoneyRadioIv == null) {
        break missingId;
      }

      id = R.id.deposit_rec_money_seven;
      TextView depositRecMoneySeven = rootView.findViewById(id);
      if (depositRecMoneySeven == null) {
        break missingId;
      }

      id = R.id.deposit_rec_money_six;
      TextView depositRecMoneySix = rootView.findViewById(id);
      if (depositRecMoneySix == null) {
        break missingId;
      }

      id = R.id.deposit_rec_money_three;
      TextView depositRecMoneyThree = rootView.findViewById(id);
      if (depositRecMoneyThree == null) {
        break missingId;
      }

      id = R.id.deposit_rec_money_two;
      TextView depositRecMoneyTwo = rootView.findViewById(id);
      if (depositRecMoneyTwo == null) {
        break missingId;
      }

      id = R.id.deposit_rec_total_amount;
      TextView depositRecTotalAmount = rootView.findViewById(id);
      if (depositRecTotalAmount == null) {
        break missingId;
      }

      id = R.id.deposit_rec_vip_eight;
      ImageView depositRecVipEight = rootView.findViewById(id);
      if (depositRecVipEight == null) {
        break missingId;
      }

      id = R.id.deposit_rec_vip_five;
      ImageView depositRecVipFive = rootView.findViewById(id);
      if (depositRecVipFive == null) {
        break missingId;
      }

      id = R.id.deposit_rec_vip_four;
      ImageView depositRecVipFour = rootView.findViewById(id);
      if (depositRecVipFour == null) {
        break missingId;
      }

      id = R.id.deposit_rec_vip_nine;
      ImageView depositRecVipNine = rootView.findViewById(id);
      if (depositRecVipNine == null) {
        break missingId;
      }

      id = R.id.deposit_rec_vip_one;
      ImageView depositRecVipOne = rootView.findViewById(id);
      if (depositRecVipOne == null) {
        break missingId;
      }

      id = R.id.deposit_rec_vip_seven;
      ImageView depositRecVipSeven = rootView.findViewById(id);
      if (depositRecVipSeven == null) {
        break missingId;
      }

      id = R.id.deposit_rec_vip_six;
      ImageView depositRecVipSix = rootView.findViewById(id);
      if (depositRecVipSix == null) {
        break missingId;
      }

      id = R.id.deposit_rec_vip_three;
      ImageView depositRecVipThree = rootView.findViewById(id);
      if (depositRecVipThree == null) {
        break missingId;
      }

      id = R.id.deposit_rec_vip_two;
      ImageView depositRecVipTwo = rootView.findViewById(id);
      if (depositRecVipTwo == null) {
        break missingId;
      }

      id = R.id.deposit_step_tv1;
      TextView depositStepTv1 = rootView.findViewById(id);
      if (depositStepTv1 == null) {
        break missingId;
      }

      id = R.id.deposit_step_tv2;
      TextView depositStepTv2 = rootView.findViewById(id);
      if (depositStepTv2 == null) {
        break missingId;
      }

      id = R.id.deposit_step_tv3;
      TextView depositStepTv3 = rootView.findViewById(id);
      if (depositStepTv3 == null) {
        break missingId;
      }

      // Resource IDs are matched exactly, and this one keeps mixed case, unlike the snake_case IDs
      // around it. The layout must use the same spelling for the lookup to succeed.
      id = R.id.deposit_vip_package_recyclerView;
      RecyclerView depositVipPackageRecyclerView = rootView.findViewById(id);
      if (depositVipPackageRecyclerView == null) {
        break missingId;
      }

      id = R.id.discount_ll;
      LinearLayout discountLl = rootView.findViewById(id);
      if (discountLl == null) {
        break missingId;
      }

      id = R.id.discount_price;
      TextView discountPrice = rootView.findViewById(id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.discount_price_detail_tv;
      TextView discountPriceDetailTv = rootView.findViewById(id);
      if (discountPriceDetailTv == null) {
        break missingId;
      }

      id = R.id.discount_tv0;
      TextView discountTv0 = rootView.findViewById(id);
      if (discountTv0 == null) {
        break missingId;
      }

      id = R.id.fill_view;
      View fillView = rootView.findViewById(id);
      if (fillView == null) {
        break missingId;
      }

      id = R.id.item_left_line_one;
      View itemLeftLineOne = rootView.findViewById(id);
      if (itemLeftLineOne == null) {
        break missingId;
      }

      id = R.id.pay_qc_dikou_all;
      TextView payQcDikouAll = rootView.findViewById(id);
      if (payQcDikouAll == null) {
        break missingId;
      }

      id = R.id.privacy_protocol_tv;
      TextView privacyProtocolTv = rootView.findViewById(id);
      if (privacyProtocolTv == null) {
        break missingId;
      }

      id = R.id.steal_red_envelopes_iv;
      ImageView stealRedEnvelopesIv = rootView.findViewById(id);
      if (stealRedEnvelopesIv == null) {
        break missingId;
      }

      id = R.id.use_coins_ll;
      LinearLayout useCoinsLl = rootView.findViewById(id);
      if (useCoinsLl == null) {
        break missingId;
      }

      id = R.id.use_coins_tv;
      TextView useCoinsTv = rootView.findViewById(id);
      if (useCoinsTv == null) {
        break missingId;
      }

      id = R.id.user_protocol_tv;
      TextView userProtocolTv = rootView.findViewById(id);
      if (userProtocolTv == null) {
        break missingId;
      }

      id = R.id.view_recyclerView_top;
      View viewRecyclerViewTop = rootView.findViewById(id);
      if (viewRecyclerViewTop == null) {
        break missingId;
      }

      id = R.id.vip_discount_ll;
      LinearLayout vipDiscountLl = rootView.findViewById(id);
      if (vipDiscountLl == null) {
        break missingId;
      }

      id = R.id.vip_discount_price;
      TextView vipDiscountPrice = rootView.findViewById(id);
      if (vipDiscountPrice == null) {
        break missingId;
      }

      id = R.id.vip_package_all_tv;
      TextView vipPackageAllTv = rootView.findViewById(id);
      if (vipPackageAllTv == null) {
        break missingId;
      }

      id = R.id.vip_package_amount_tv;
      TextView vipPackageAmountTv = rootView.findViewById(id);
      if (vipPackageAmountTv == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below means all 54 child views were
      // found.
      id = R.id.vip_package_etc_service_agreement;
      LinearLayout vipPackageEtcServiceAgreement = rootView.findViewById(id);
      if (vipPackageEtcServiceAgreement == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout without checking its type. A root of any other class
      // throws ClassCastException here, even after every child lookup has succeeded.
      return new ActivityDepositRecMoneyBinding((RelativeLayout) rootView, allDiscountLayout,
          depositRecDiscountEight, depositRecDiscountFive, depositRecDiscountFour,
          depositRecDiscountNine, depositRecDiscountOne, depositRecDiscountSeven,
          depositRecDiscountSix, depositRecDiscountThree, depositRecDiscountTwo,
          depositRecGotoPayBtn, depositRecMoneyEight, depositRecMoneyFive, depositRecMoneyFour,
          depositRecMoneyLinear, depositRecMoneyNine, depositRecMoneyOne, depositRecMoneyRadioIv,
          depositRecMoneySeven, depositRecMoneySix, depositRecMoneyThree, depositRecMoneyTwo,
          depositRecTotalAmount, depositRecVipEight, depositRecVipFive, depositRecVipFour,
          depositRecVipNine, depositRecVipOne, depositRecVipSeven, depositRecVipSix,
          depositRecVipThree, depositRecVipTwo, depositStepTv1, depositStepTv2, depositStepTv3,
          depositVipPackageRecyclerView, discountLl, discountPrice, discountPriceDetailTv,
          discountTv0, fillView, itemLeftLineOne, payQcDikouAll, privacyProtocolTv,
          stealRedEnvelopesIv, useCoinsLl, useCoinsTv, userProtocolTv, viewRecyclerViewTop,
          vipDiscountLl, vipDiscountPrice, vipPackageAllTv, vipPackageAmountTv,
          vipPackageEtcServiceAgreement);
    }
    // Only reached after a break, with id holding the ID that failed. getResourceName converts
    // that integer into its full resource name, in the form package:type/entry, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException with the resource name appended. For
    // example, a missing use_coins_tv gives a message ending in id/use_coins_tv. Callers that want
    // to recover from an incomplete layout must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
