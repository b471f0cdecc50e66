/*
 * Binds the NFC recharge payment layout, whose children end up directly inside the container they
 * are inflated into rather than under a root of their own. inflate adds the children to the
 * caller's parent and then calls bind on that parent. bind looks up each required child by id,
 * casts it to its declared type and passes all of them to the private constructor. The parent
 * therefore becomes the binding's root. A missing or mistyped child stops bind with an exception
 * instead of yielding a partly filled binding.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

import java.util.Objects;

public final class FragmentNfcRechargePayBinding implements ViewBinding {
  /**
   * Holds the container passed to bind rather than a view built from this layout, so the root can
   * also hold children that came from elsewhere.
   */
  @NonNull
  private final View rootView;

  /**
   * Each public field below is assigned in bind only after its lookup returned non-null, which is
   * what backs the NonNull annotations.
   */
  @NonNull
  public final LinearLayout allDiscountLayout;

  /**
   * The Discount, Money and Vip groups each use the suffixes One through Nine. Discount and Money
   * entries are TextViews, while Vip entries are ImageViews. Within each group the lookups in bind
   * run in alphabetical order of the suffix, not numeric order: eight, five, four, nine, one and
   * so on.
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
   * Unlike its Money neighbours, this is bound as a LinearLayout, so the view carrying that id
   * must be a LinearLayout or the cast in bind fails.
   */
  @NonNull
  public final LinearLayout depositRecMoneyLine3;

  @NonNull
  public final TextView depositRecMoneyMore;

  @NonNull
  public final TextView depositRecMoneyNine;

  @NonNull
  public final TextView depositRecMoneyOne;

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

  /**
   * No adapter or layout manager is set here, so the list shows nothing until the caller supplies
   * them.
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
   * Bound as a plain View, like viewRecyclerViewTop, so its lookup has no cast and accepts a view
   * of any type.
   */
  @NonNull
  public final View fillView;

  /**
   * Not the same object that getRoot returns. getRoot yields the container passed to bind, while
   * this field is a LinearLayout found by id inside or at that container.
   */
  @NonNull
  public final LinearLayout fragmentNfcRechargePay;

  @NonNull
  public final TextView payQcDikouAll;

  @NonNull
  public final TextView privacyProtocolTv;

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
   * Private, so instances come only from bind. The parameter order must match the argument order
   * in bind's return statement, because many neighbouring parameters share the TextView type and a
   * swap would still compile.
   */
  private FragmentNfcRechargePayBinding(@NonNull View rootView,
      @NonNull LinearLayout allDiscountLayout, @NonNull TextView depositRecDiscountEight,
      @NonNull TextView depositRecDiscountFive, @NonNull TextView depositRecDiscountFour,
      @NonNull TextView depositRecDiscountNine, @NonNull TextView depositRecDiscountOne,
      @NonNull TextView depositRecDiscountSeven, @NonNull TextView depositRecDiscountSix,
      @NonNull TextView depositRecDiscountThree, @NonNull TextView depositRecDiscountTwo,
      @NonNull TextView depositRecGotoPayBtn, @NonNull TextView depositRecMoneyEight,
      @NonNull TextView depositRecMoneyFive, @NonNull TextView depositRecMoneyFour,
      @NonNull LinearLayout depositRecMoneyLine3, @NonNull TextView depositRecMoneyMore,
      @NonNull TextView depositRecMoneyNine, @NonNull TextView depositRecMoneyOne,
      @NonNull TextView depositRecMoneySeven, @NonNull TextView depositRecMoneySix,
      @NonNull TextView depositRecMoneyThree, @NonNull TextView depositRecMoneyTwo,
      @NonNull TextView depositRecTotalAmount, @NonNull ImageView depositRecVipEight,
      @NonNull ImageView depositRecVipFive, @NonNull ImageView depositRecVipFour,
      @NonNull ImageView depositRecVipNine, @NonNull ImageView depositRecVipOne,
      @NonNull ImageView depositRecVipSeven, @NonNull ImageView depositRecVipSix,
      @NonNull ImageView depositRecVipThree, @NonNull ImageView depositRecVipTwo,
      @NonNull RecyclerView depositVipPackageRecyclerView, @NonNull LinearLayout discountLl,
      @NonNull TextView discountPrice, @NonNull TextView discountPriceDetailTv,
      @NonNull TextView discountTv0, @NonNull View fillView,
      @NonNull LinearLayout fragmentNfcRechargePay, @NonNull TextView payQcDikouAll,
      @NonNull TextView privacyProtocolTv, @NonNull LinearLayout useCoinsLl,
      @NonNull TextView useCoinsTv, @NonNull TextView userProtocolTv,
      @NonNull View viewRecyclerViewTop, @NonNull LinearLayout vipDiscountLl,
      @NonNull TextView vipDiscountPrice, @NonNull TextView vipPackageAllTv,
      @NonNull TextView vipPackageAmountTv, @NonNull LinearLayout vipPackageEtcServiceAgreement) {
    // Every field is final and set once here, so a binding keeps pointing at these view objects
    // even if the hierarchy is later changed.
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
    this.depositRecMoneyLine3 = depositRecMoneyLine3;
    this.depositRecMoneyMore = depositRecMoneyMore;
    this.depositRecMoneyNine = depositRecMoneyNine;
    this.depositRecMoneyOne = depositRecMoneyOne;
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
    this.depositVipPackageRecyclerView = depositVipPackageRecyclerView;
    this.discountLl = discountLl;
    this.discountPrice = discountPrice;
    this.discountPriceDetailTv = discountPriceDetailTv;
    this.discountTv0 = discountTv0;
    this.fillView = fillView;
    this.fragmentNfcRechargePay = fragmentNfcRechargePay;
    this.payQcDikouAll = payQcDikouAll;
    this.privacyProtocolTv = privacyProtocolTv;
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
   * Declared as View rather than a narrower type because the root is whatever container the caller
   * supplied.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // The layout is a merge layout, so it is always inflated into the given parent.
  @NonNull
  public static FragmentNfcRechargePayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here with a NullPointerException whose message is "parent", before the
    // inflater is reached.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null root, so after this call the layout's
    // children are already inside parent and no separate addView is needed.
    inflater.inflate(R.layout.fragment_nfc_recharge_pay, parent);
    // Binding against parent makes every lookup cover the whole subtree of parent, including any
    // children it held before this call.
    return bind(parent);
  }

  /**
   * Can also be called directly on a container that already holds this layout's children; it
   * neither inflates nor attaches anything.
   */
  @NonNull
  public static FragmentNfcRechargePayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, so when several children are absent the
      // error names the earliest. For example, with both discount_ll and use_coins_tv missing, the
      // exception names discount_ll.
      id = R.id.all_discount_layout;
      LinearLayout allDiscountLayout = (LinearLayout) rootView.findViewById(id);
      if (allDiscountLayout == null) {
        break missingId;
      }

      // Each cast assumes the view with this id has the declared type. A view of another type with
      // the same id throws ClassCastException, not the missing-view error.
      id = R.id.deposit_rec_discount_eight;
      TextView depositRecDiscountEight = (TextView) rootView.findViewById(id);
      if (depositRecDiscountEight == null) {
        break missingId;
      }

      id = R.id.deposit_rec_discount_five;
      TextView depositRecDiscountFive = (TextView) rootView.findViewById(id);
      if (depositRecDiscountFive == null) {
        break missingId;
      }

      id = R.id.deposit_rec_discount_four;
      TextView depositRecDiscountFour = (TextView) rootView.findViewById(id);
      if (depositRecDiscountFour == null) {
        break missingId;
      }

      id = R.id.deposit_rec_discount_nine;
      TextView depositRecDiscountNine = (TextView) rootView.findViewById(id);
      if (depositRecDiscountNine == null) {
        break missingId;
      }

      id = R.id.deposit_rec_discount_one;
      TextView depositRecDiscountOne = (TextView) rootView.findViewById(id);
      if (depositRecDiscountOne == null) {
        break missingId;
      }

      id = R.id.deposit_rec_discount_seven;
      TextView depositRecDiscountSeven = (TextView) rootView.findViewById(id);
      if (depositRecDiscountSeven == null) {
        break missingId;
      }

      id = R.id.deposit_rec_discount_six;
      TextView depositRecDiscountSix = (TextView) rootView.findViewById(id);
      if (depositRecDiscountSix == null) {
        break missingId;
      }

      id = R.id.deposit_rec_discount_three;
      TextView depositRecDiscountThree = (TextView) rootView.findViewById(id);
      if (depositRecDiscountThree == null) {
        break missingId;
      }

      id = R.id.deposit_rec_discount_two;
      TextView depositRecDiscountTwo = (TextView) rootView.findViewById(id);
      if (depositRecDiscountTwo == null) {
        break missingId;
      }

      id = R.id.deposit_rec_goto_pay_btn;
      TextView depositRecGotoPayBtn = (TextView) rootView.findViewById(id);
      if (depositRecGotoPayBtn == null) {
        break missingId;
      }

      id = R.id.deposit_rec_money_eight;
      TextView depositRecMoneyEight = (TextView) rootView.findViewById(id);
      if (depositRecMoneyEight == null) {
        break missingId;
      }

      id = R.id.deposit_rec_money_five;
      TextView depositRecMoneyFive = (TextView) rootView.findViewById(id);
      if (depositRecMoneyFive == null) {
        break missingId;
      }

      id = R.id.deposit_rec_money_four;
      TextView depositRecMoneyFour = (TextView) rootView.findViewById(id);
      if (depositRecMoneyFour == null) {
        break missingId;
      }

      // line3 sorts between four and more, which is why this LinearLayout is checked in the middle
      // of the Money TextViews.
      id = R.id.deposit_rec_money_line3;
      LinearLayout depositRecMoneyLine3 = (LinearLayout) rootView.findViewById(id);
      if (depositRecMoneyLine3 == null) {
        break missingId;
      }

      id = R.id.deposit_rec_money_more;
      TextView depositRecMoneyMore = (TextView) rootView.findViewById(id);
      if (depositRecMoneyMore == null) {
        break missingId;
      }

      id = R.id.deposit_rec_money_nine;
      TextView depositRecMoneyNine = (TextView) rootView.findViewById(id);
      if (depositRecMoneyNine == null) {
        break missingId;
      }

      id = R.id.deposit_rec_money_one;
      TextView depositRecMoneyOne = (TextView) rootView.findViewById(id);
      if (depositRecMoneyOne == null) {
        break missingId;
      }

      id = R.id.deposit_rec_money_seven;
      TextView depositRecMoneySeven = (TextView) rootView.findViewById(id);
      if (depositRecMoneySeven == null) {
        break missingId;
      }

      id = R.id.deposit_rec_money_six;
      TextView depositRecMoneySix = (TextView) rootView.findViewById(id);
      if (depositRecMoneySix == null) {
        break missingId;
      }

      id = R.id.deposit_rec_money_three;
      TextView depositRecMoneyThree = (TextView) rootView.findViewById(id);
      if (depositRecMoneyThree == null) {
        break missingId;
      }

      id = R.id.deposit_rec_money_two;
      TextView depositRecMoneyTwo = (TextView) rootView.findViewById(id);
      if (depositRecMoneyTwo == null) {
        break missingId;
      }

      id = R.id.deposit_rec_total_amount;
      TextView depositRecTotalAmount = (TextView) rootView.findViewById(id);
      if (depositRecTotalAmount == null) {
        break missingId;
      }

      // From here the Vip group is cast to ImageView, so the same type rule applies with ImageView
      // in place of TextView.
      id = R.id.deposit_rec_vip_eight;
      ImageView depositRecVipEight = (ImageView) rootView.findViewById(id);
      if (depositRecVipEight == null) {
        break missingId;
      }

      id = R.id.deposit_rec_vip_five;
      ImageView depositRecVipFive = (ImageView) rootView.findViewById(id);
      if (depositRecVipFive == null) {
        break missingId;
      }

      id = R.id.deposit_rec_vip_four;
      ImageView depositRecVipFour = (ImageView) rootView.findViewById(id);
      if (depositRecVipFour == null) {
        break missingId;
      }

      id = R.id.deposit_rec_vip_nine;
      ImageView depositRecVipNine = (ImageView) rootView.findViewById(id);
      if (depositRecVipNine == null) {
        break missingId;
      }

      id = R.id.deposit_rec_vip_one;
      ImageView depositRecVipOne = (ImageView) rootView.findViewById(id);
      if (depositRecVipOne == null) {
        break missingId;
      }

      id = R.id.deposit_rec_vip_seven;
      ImageView depositRecVipSeven = (ImageView) rootView.findViewById(id);
      if (depositRecVipSeven == null) {
        break missingId;
      }

      id = R.id.deposit_rec_vip_six;
      ImageView depositRecVipSix = (ImageView) rootView.findViewById(id);
      if (depositRecVipSix == null) {
        break missingId;
      }

      id = R.id.deposit_rec_vip_three;
      ImageView depositRecVipThree = (ImageView) rootView.findViewById(id);
      if (depositRecVipThree == null) {
        break missingId;
      }

      id = R.id.deposit_rec_vip_two;
      ImageView depositRecVipTwo = (ImageView) rootView.findViewById(id);
      if (depositRecVipTwo == null) {
        break missingId;
      }

      // The id name mixes case, and the R.id constant must match the layout's id exactly or this
      // reference does not compile.
      id = R.id.deposit_vip_package_recyclerView;
      RecyclerView depositVipPackageRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (depositVipPackageRecyclerView == null) {
        break missingId;
      }

      id = R.id.discount_ll;
      LinearLayout discountLl = (LinearLayout) rootView.findViewById(id);
      if (discountLl == null) {
        break missingId;
      }

      id = R.id.discount_price;
      TextView discountPrice = (TextView) rootView.findViewById(id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.discount_price_detail_tv;
      TextView discountPriceDetailTv = (TextView) rootView.findViewById(id);
      if (discountPriceDetailTv == null) {
        break missingId;
      }

      id = R.id.discount_tv0;
      TextView discountTv0 = (TextView) rootView.findViewById(id);
      if (discountTv0 == null) {
        break missingId;
      }

      // There is no cast because the field type is View, so at this step only a missing view,
      // never a type mismatch, can stop bind.
      id = R.id.fill_view;
      View fillView = rootView.findViewById(id);
      if (fillView == null) {
        break missingId;
      }

      // findViewById checks the container itself as well as its descendants. If the container
      // carried this id it would be returned here, and it would then have to be a LinearLayout.
      id = R.id.fragment_nfc_recharge_pay;
      LinearLayout fragmentNfcRechargePay = (LinearLayout) rootView.findViewById(id);
      if (fragmentNfcRechargePay == null) {
        break missingId;
      }

      id = R.id.pay_qc_dikou_all;
      TextView payQcDikouAll = (TextView) rootView.findViewById(id);
      if (payQcDikouAll == null) {
        break missingId;
      }

      id = R.id.privacy_protocol_tv;
      TextView privacyProtocolTv = (TextView) rootView.findViewById(id);
      if (privacyProtocolTv == null) {
        break missingId;
      }

      id = R.id.use_coins_ll;
      LinearLayout useCoinsLl = (LinearLayout) rootView.findViewById(id);
      if (useCoinsLl == null) {
        break missingId;
      }

      id = R.id.use_coins_tv;
      TextView useCoinsTv = (TextView) rootView.findViewById(id);
      if (useCoinsTv == null) {
        break missingId;
      }

      // use_coins_tv was checked before this one because an underscore sorts before the letter r,
      // which keeps the alphabetical order used throughout.
      id = R.id.user_protocol_tv;
      TextView userProtocolTv = (TextView) rootView.findViewById(id);
      if (userProtocolTv == null) {
        break missingId;
      }

      // Bound without a cast, like fillView, so any view type with this id is accepted.
      id = R.id.view_recyclerView_top;
      View viewRecyclerViewTop = rootView.findViewById(id);
      if (viewRecyclerViewTop == null) {
        break missingId;
      }

      id = R.id.vip_discount_ll;
      LinearLayout vipDiscountLl = (LinearLayout) rootView.findViewById(id);
      if (vipDiscountLl == null) {
        break missingId;
      }

      id = R.id.vip_discount_price;
      TextView vipDiscountPrice = (TextView) rootView.findViewById(id);
      if (vipDiscountPrice == null) {
        break missingId;
      }

      id = R.id.vip_package_all_tv;
      TextView vipPackageAllTv = (TextView) rootView.findViewById(id);
      if (vipPackageAllTv == null) {
        break missingId;
      }

      id = R.id.vip_package_amount_tv;
      TextView vipPackageAmountTv = (TextView) rootView.findViewById(id);
      if (vipPackageAmountTv == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor call means all of its view arguments
      // are non-null.
      id = R.id.vip_package_etc_service_agreement;
      LinearLayout vipPackageEtcServiceAgreement = (LinearLayout) rootView.findViewById(id);
      if (vipPackageEtcServiceAgreement == null) {
        break missingId;
      }

      // rootView is passed uncast as a View, so unlike a binding with a typed root, any container
      // type is accepted here.
      return new FragmentNfcRechargePayBinding(rootView, allDiscountLayout,
          depositRecDiscountEight, depositRecDiscountFive, depositRecDiscountFour,
          depositRecDiscountNine, depositRecDiscountOne, depositRecDiscountSeven,
          depositRecDiscountSix, depositRecDiscountThree, depositRecDiscountTwo,
          depositRecGotoPayBtn, depositRecMoneyEight, depositRecMoneyFive, depositRecMoneyFour,
          depositRecMoneyLine3, depositRecMoneyMore, depositRecMoneyNine, depositRecMoneyOne,
          depositRecMoneySeven, depositRecMoneySix, depositRecMoneyThree, depositRecMoneyTwo,
          depositRecTotalAmount, depositRecVipEight, depositRecVipFive, depositRecVipFour,
          depositRecVipNine, depositRecVipOne, depositRecVipSeven, depositRecVipSix,
          depositRecVipThree, depositRecVipTwo, depositVipPackageRecyclerView, discountLl,
          discountPrice, discountPriceDetailTv, discountTv0, fillView, fragmentNfcRechargePay,
          payQcDikouAll, privacyProtocolTv, useCoinsLl, useCoinsTv, userProtocolTv,
          viewRecyclerViewTop, vipDiscountLl, vipDiscountPrice, vipPackageAllTv, vipPackageAmountTv,
          vipPackageEtcServiceAgreement);
    }
    // id holds the resource id of the first failed lookup, and getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name, so a layout that
    // lacks one of these ids shows up at bind time rather than later as a null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
