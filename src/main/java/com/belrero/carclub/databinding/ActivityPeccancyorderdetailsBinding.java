/*
 * Collects the thirty required child views of layout activity_peccancyorderdetails, plus its
 * LinearLayout root, into one object of public final fields. An inflate overload builds the layout
 * and passes its root to bind, or bind is called on a root that already exists; either way bind
 * resolves every id before the private constructor runs. The first id not found, in the fixed
 * lookup order, aborts with a NullPointerException naming it, so a partly filled binding is never
 * returned. The object only holds references and adds no behaviour to the views.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.CustomListView;

public final class ActivityPeccancyorderdetailsBinding implements ViewBinding {
  /**
   * Reached from outside only through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout discountCarOwnerCardLayout;

  /**
   * Declared as plain View, so bind imposes no widget class here: any view carrying this id
   * satisfies the lookup.
   */
  @NonNull
  public final View orderCarOwnerNameLine;

  @NonNull
  public final ImageView paneccyorderdetailsGainCoupon;

  @NonNull
  public final TextView payPanccyButtonPayShengyu;

  @NonNull
  public final TextView payPanccyDikouAll;

  /**
   * Also a plain View, accepted whatever its concrete class.
   */
  @NonNull
  public final View peccancyListTopLine;

  @NonNull
  public final TextView peccancyOrderCarOwnerName;

  @NonNull
  public final LinearLayout peccancyOrderCarOwnerNameLayout;

  @NonNull
  public final TextView peccancyOrderCountDown;

  @NonNull
  public final TextView peccancyOrderCreateTime;

  /**
   * A project widget; the view under peccancy_order_detail_lv must be a CustomListView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomListView peccancyOrderDetailLv;

  @NonNull
  public final TextView peccancyOrderDetailStatus;

  @NonNull
  public final TextView peccancyOrderNumber;

  @NonNull
  public final TextView peccancyOrderPlateNum;

  @NonNull
  public final LinearLayout peccancyOrderPrivilegell;

  @NonNull
  public final TextView peccancyOrderPrivilegemoney;

  @NonNull
  public final TextView peccancyOrderPrivilegetype;

  @NonNull
  public final LinearLayout peccancyOrderService;

  @NonNull
  public final LinearLayout peccancyPayorderLin;

  @NonNull
  public final TextView peccancyorderDelCarHostCard;

  @NonNull
  public final TextView peccancyorderDelDiscountmoney;

  @NonNull
  public final TextView peccancyorderDelPaymoney;

  @NonNull
  public final TextView peccancyorderDelRealitypay;

  @NonNull
  public final TextView peccancyorderDelRealitypayTwo;

  @NonNull
  public final TextView peccancyorderDelUbmoney;

  /**
   * A ScrollView, so the layout must place a ScrollView, or a subclass, under this id.
   */
  @NonNull
  public final ScrollView peccancyorderDetailsSv;

  @NonNull
  public final TextView shopdelCardCur;

  @NonNull
  public final TextView shopdelUCur;

  @NonNull
  public final TextView submitOrderBtn;

  @NonNull
  public final TextView zhifuNeedTextview;

  /**
   * Private so that only bind, after all thirty lookups succeed, can create an instance; each
   * argument is stored as is in the field of the same name.
   */
  private ActivityPeccancyorderdetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout discountCarOwnerCardLayout, @NonNull View orderCarOwnerNameLine,
      @NonNull ImageView paneccyorderdetailsGainCoupon, @NonNull TextView payPanccyButtonPayShengyu,
      @NonNull TextView payPanccyDikouAll, @NonNull View peccancyListTopLine,
      @NonNull TextView peccancyOrderCarOwnerName,
      @NonNull LinearLayout peccancyOrderCarOwnerNameLayout,
      @NonNull TextView peccancyOrderCountDown, @NonNull TextView peccancyOrderCreateTime,
      @NonNull CustomListView peccancyOrderDetailLv, @NonNull TextView peccancyOrderDetailStatus,
      @NonNull TextView peccancyOrderNumber, @NonNull TextView peccancyOrderPlateNum,
      @NonNull LinearLayout peccancyOrderPrivilegell, @NonNull TextView peccancyOrderPrivilegemoney,
      @NonNull TextView peccancyOrderPrivilegetype, @NonNull LinearLayout peccancyOrderService,
      @NonNull LinearLayout peccancyPayorderLin, @NonNull TextView peccancyorderDelCarHostCard,
      @NonNull TextView peccancyorderDelDiscountmoney, @NonNull TextView peccancyorderDelPaymoney,
      @NonNull TextView peccancyorderDelRealitypay, @NonNull TextView peccancyorderDelRealitypayTwo,
      @NonNull TextView peccancyorderDelUbmoney, @NonNull ScrollView peccancyorderDetailsSv,
      @NonNull TextView shopdelCardCur, @NonNull TextView shopdelUCur,
      @NonNull TextView submitOrderBtn, @NonNull TextView zhifuNeedTextview) {
    this.rootView = rootView;
    this.discountCarOwnerCardLayout = discountCarOwnerCardLayout;
    this.orderCarOwnerNameLine = orderCarOwnerNameLine;
    this.paneccyorderdetailsGainCoupon = paneccyorderdetailsGainCoupon;
    this.payPanccyButtonPayShengyu = payPanccyButtonPayShengyu;
    this.payPanccyDikouAll = payPanccyDikouAll;
    this.peccancyListTopLine = peccancyListTopLine;
    this.peccancyOrderCarOwnerName = peccancyOrderCarOwnerName;
    this.peccancyOrderCarOwnerNameLayout = peccancyOrderCarOwnerNameLayout;
    this.peccancyOrderCountDown = peccancyOrderCountDown;
    this.peccancyOrderCreateTime = peccancyOrderCreateTime;
    this.peccancyOrderDetailLv = peccancyOrderDetailLv;
    this.peccancyOrderDetailStatus = peccancyOrderDetailStatus;
    this.peccancyOrderNumber = peccancyOrderNumber;
    this.peccancyOrderPlateNum = peccancyOrderPlateNum;
    this.peccancyOrderPrivilegell = peccancyOrderPrivilegell;
    this.peccancyOrderPrivilegemoney = peccancyOrderPrivilegemoney;
    this.peccancyOrderPrivilegetype = peccancyOrderPrivilegetype;
    this.peccancyOrderService = peccancyOrderService;
    this.peccancyPayorderLin = peccancyPayorderLin;
    this.peccancyorderDelCarHostCard = peccancyorderDelCarHostCard;
    this.peccancyorderDelDiscountmoney = peccancyorderDelDiscountmoney;
    this.peccancyorderDelPaymoney = peccancyorderDelPaymoney;
    this.peccancyorderDelRealitypay = peccancyorderDelRealitypay;
    this.peccancyorderDelRealitypayTwo = peccancyorderDelRealitypayTwo;
    this.peccancyorderDelUbmoney = peccancyorderDelUbmoney;
    this.peccancyorderDetailsSv = peccancyorderDetailsSv;
    this.shopdelCardCur = shopdelCardCur;
    this.shopdelUCur = shopdelUCur;
    this.submitOrderBtn = submitOrderBtn;
    this.zhifuNeedTextview = zhifuNeedTextview;
  }

  /**
   * Returns the same root view that bind received, not a copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeccancyorderdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout parameters
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeccancyorderdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns this layout's root instead of parent; parent
    // is still passed so the root's layout parameters suit that container.
    View root = inflater.inflate(R.layout.activity_peccancyorderdetails, parent, false);
    // Attaching is done by hand after inflation, so calling this with attachToParent true and a
    // null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even when the root was just attached, so a missing view throws while the root is
    // already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPeccancyorderdetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The thirty lookups below run in alphabetical order of id name,
    // discount_car_owner_card_layout first and zhifu_need_textview last, and a break leaves id at
    // the first one that returned null.
    missingId: {
      id = R.id.discount_car_owner_card_layout;
      LinearLayout discountCarOwnerCardLayout = rootView.findViewById(id);
      if (discountCarOwnerCardLayout == null) {
        break missingId;
      }

      // Unlike the typed lookups, this one cannot fail on the class of the view, only on its
      // absence.
      id = R.id.order_car_owner_name_line;
      View orderCarOwnerNameLine = rootView.findViewById(id);
      if (orderCarOwnerNameLine == null) {
        break missingId;
      }

      id = R.id.paneccyorderdetails_gain_coupon;
      ImageView paneccyorderdetailsGainCoupon = rootView.findViewById(id);
      if (paneccyorderdetailsGainCoupon == null) {
        break missingId;
      }

      id = R.id.pay_panccy_button_pay_shengyu;
      TextView payPanccyButtonPayShengyu = rootView.findViewById(id);
      if (payPanccyButtonPayShengyu == null) {
        break missingId;
      }

      id = R.id.pay_panccy_dikou_all;
      TextView payPanccyDikouAll = rootView.findViewById(id);
      if (payPanccyDikouAll == null) {
        break missingId;
      }

      // The same holds here: peccancy_list_top_line only has to exist.
      id = R.id.peccancy_list_top_line;
      View peccancyListTopLine = rootView.findViewById(id);
      if (peccancyListTopLine == null) {
        break missingId;
      }

      id = R.id.peccancy_order_car_owner_name;
      TextView peccancyOrderCarOwnerName = rootView.findViewById(id);
      if (peccancyOrderCarOwnerName == null) {
        break missingId;
      }

      id = R.id.peccancy_order_car_owner_name_layout;
      LinearLayout peccancyOrderCarOwnerNameLayout = rootView.findViewById(id);
      if (peccancyOrderCarOwnerNameLayout == null) {
        break missingId;
      }

      id = R.id.peccancy_order_count_down;
      TextView peccancyOrderCountDown = rootView.findViewById(id);
      if (peccancyOrderCountDown == null) {
        break missingId;
      }

      id = R.id.peccancy_order_create_time;
      TextView peccancyOrderCreateTime = rootView.findViewById(id);
      if (peccancyOrderCreateTime == null) {
        break missingId;
      }

      // findViewById searches rootView and every descendant, so this list may sit at any depth in
      // the tree.
      id = R.id.peccancy_order_detail_lv;
      CustomListView peccancyOrderDetailLv = rootView.findViewById(id);
      if (peccancyOrderDetailLv == null) {
        break missingId;
      }

      id = R.id.peccancy_order_detail_status;
      TextView peccancyOrderDetailStatus = rootView.findViewById(id);
      if (peccancyOrderDetailStatus == null) {
        break missingId;
      }

      id = R.id.peccancy_order_number;
      TextView peccancyOrderNumber = rootView.findViewById(id);
      if (peccancyOrderNumber == null) {
        break missingId;
      }

      id = R.id.peccancy_order_plate_num;
      TextView peccancyOrderPlateNum = rootView.findViewById(id);
      if (peccancyOrderPlateNum == null) {
        break missingId;
      }

      // The three peccancy_order_privilege ids sort as privilegell, privilegemoney, privilegetype,
      // and are looked up in that order.
      id = R.id.peccancy_order_privilegell;
      LinearLayout peccancyOrderPrivilegell = rootView.findViewById(id);
      if (peccancyOrderPrivilegell == null) {
        break missingId;
      }

      id = R.id.peccancy_order_privilegemoney;
      TextView peccancyOrderPrivilegemoney = rootView.findViewById(id);
      if (peccancyOrderPrivilegemoney == null) {
        break missingId;
      }

      id = R.id.peccancy_order_privilegetype;
      TextView peccancyOrderPrivilegetype = rootView.findViewById(id);
      if (peccancyOrderPrivilegetype == null) {
        break missingId;
      }

      id = R.id.peccancy_order_service;
      LinearLayout peccancyOrderService = rootView.findViewById(id);
      if (peccancyOrderService == null) {
        break missingId;
      }

      id = R.id.peccancy_payorder_lin;
      LinearLayout peccancyPayorderLin = rootView.findViewById(id);
      if (peccancyPayorderLin == null) {
        break missingId;
      }

      // The six peccancyorder_del ids come next, running from car_host_card to ubmoney.
      id = R.id.peccancyorder_del_car_host_card;
      TextView peccancyorderDelCarHostCard = rootView.findViewById(id);
      if (peccancyorderDelCarHostCard == null) {
        break missingId;
      }

      id = R.id.peccancyorder_del_discountmoney;
      TextView peccancyorderDelDiscountmoney = rootView.findViewById(id);
      if (peccancyorderDelDiscountmoney == null) {
        break missingId;
      }

      id = R.id.peccancyorder_del_paymoney;
      TextView peccancyorderDelPaymoney = rootView.findViewById(id);
      if (peccancyorderDelPaymoney == null) {
        break missingId;
      }

      id = R.id.peccancyorder_del_realitypay;
      TextView peccancyorderDelRealitypay = rootView.findViewById(id);
      if (peccancyorderDelRealitypay == null) {
        break missingId;
      }

      id = R.id.peccancyorder_del_realitypay_two;
      TextView peccancyorderDelRealitypayTwo = rootView.findViewById(id);
      if (peccancyorderDelRealitypayTwo == null) {
        break missingId;
      }

      id = R.id.peccancyorder_del_ubmoney;
      TextView peccancyorderDelUbmoney = rootView.findViewById(id);
      if (peccancyorderDelUbmoney == null) {
        break missingId;
      }

      // If the root itself carried this id, findViewById would return the root, which is a
      // LinearLayout, and the assignment would throw ClassCastException.
      id = R.id.peccancyorder_details_sv;
      ScrollView peccancyorderDetailsSv = rootView.findViewById(id);
      if (peccancyorderDetailsSv == null) {
        break missingId;
      }

      id = R.id.shopdel_card_cur;
      TextView shopdelCardCur = rootView.findViewById(id);
      if (shopdelCardCur == null) {
        break missingId;
      }

      id = R.id.shopdel_u_cur;
      TextView shopdelUCur = rootView.findViewById(id);
      if (shopdelUCur == null) {
        break missingId;
      }

      id = R.id.submit_order_btn;
      TextView submitOrderBtn = rootView.findViewById(id);
      if (submitOrderBtn == null) {
        break missingId;
      }

      // Last lookup; if only this view is absent, all twenty-nine earlier lookups have already run
      // before the exception.
      id = R.id.zhifu_need_textview;
      TextView zhifuNeedTextview = rootView.findViewById(id);
      if (zhifuNeedTextview == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityPeccancyorderdetailsBinding((LinearLayout) rootView,
          discountCarOwnerCardLayout, orderCarOwnerNameLine, paneccyorderdetailsGainCoupon,
          payPanccyButtonPayShengyu, payPanccyDikouAll, peccancyListTopLine, peccancyOrderCarOwnerName,
          peccancyOrderCarOwnerNameLayout, peccancyOrderCountDown, peccancyOrderCreateTime,
          peccancyOrderDetailLv, peccancyOrderDetailStatus, peccancyOrderNumber,
          peccancyOrderPlateNum, peccancyOrderPrivilegell, peccancyOrderPrivilegemoney,
          peccancyOrderPrivilegetype, peccancyOrderService, peccancyPayorderLin,
          peccancyorderDelCarHostCard, peccancyorderDelDiscountmoney, peccancyorderDelPaymoney,
          peccancyorderDelRealitypay, peccancyorderDelRealitypayTwo, peccancyorderDelUbmoney,
          peccancyorderDetailsSv, shopdelCardCur, shopdelUCur, submitOrderBtn, zhifuNeedTextview);
    }
    // id still names the lookup that failed, so if, say, submit_order_btn is the first id missing,
    // the message ends in id/submit_order_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
