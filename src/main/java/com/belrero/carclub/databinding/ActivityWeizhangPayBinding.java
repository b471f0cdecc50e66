/*
 * Binds the activity_weizhang_pay layout to typed fields. inflate builds the view tree from the
 * layout resource, optionally adds it to a parent, and hands the root to bind. bind looks up every
 * required child by ID and passes them all to the private constructor. A binding exists only after
 * every lookup has succeeded, so each public field is final and non-null for the object's
 * lifetime. The root must be a LinearLayout and is stored twice: as the private root returned by
 * getRoot and as the public homeViewFragment field.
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
import com.belrero.carclub.widget.CustomListView;

public final class ActivityWeizhangPayBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bind also stores in homeViewFragment.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carOwnerCardAmount;

  @NonNull
  public final LinearLayout carOwnerCardLayout;

  @NonNull
  public final TextView carOwnerCardName;

  @NonNull
  public final View carOwnerNameTopLine;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot refer
   * to one object.
   */
  @NonNull
  public final LinearLayout homeViewFragment;

  @NonNull
  public final TextView payFee;

  @NonNull
  public final TextView payWeiButtonPayShengyu;

  @NonNull
  public final TextView payWeiDikouAll;

  @NonNull
  public final TextView peccancyCarOwnerName;

  @NonNull
  public final LinearLayout peccancyCarOwnerNameLayout;

  /**
   * Typed as the app's own CustomListView, so the view with this ID in the layout must be that
   * class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomListView peccancyPayLv;

  @NonNull
  public final LinearLayout peccancyPayPlateLayout;

  @NonNull
  public final TextView peccancyPayPlateNum;

  @NonNull
  public final LinearLayout peccancyPayService;

  @NonNull
  public final TextView peccancyTopayBtn;

  @NonNull
  public final TextView preferentialAmount;

  @NonNull
  public final LinearLayout preferentialLayout;

  @NonNull
  public final TextView preferentialName;

  @NonNull
  public final TextView shopdelCardCur;

  @NonNull
  public final TextView shopdelCardCurNum;

  @NonNull
  public final TextView shopdelDelText1;

  @NonNull
  public final TextView shopdelUCur;

  @NonNull
  public final TextView shopdelUCurNum;

  @NonNull
  public final TextView zhifuHaixufu;

  @NonNull
  public final TextView zhifuNeedTextview;

  /**
   * Private, so a binding can only be obtained through bind, which has already checked every
   * argument for null. The parameter order must match the call at the end of bind, because several
   * parameters share the same type and a swap would still compile.
   */
  private ActivityWeizhangPayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carOwnerCardAmount, @NonNull LinearLayout carOwnerCardLayout,
      @NonNull TextView carOwnerCardName, @NonNull View carOwnerNameTopLine,
      @NonNull LinearLayout homeViewFragment, @NonNull TextView payFee,
      @NonNull TextView payWeiButtonPayShengyu, @NonNull TextView payWeiDikouAll,
      @NonNull TextView peccancyCarOwnerName, @NonNull LinearLayout peccancyCarOwnerNameLayout,
      @NonNull CustomListView peccancyPayLv, @NonNull LinearLayout peccancyPayPlateLayout,
      @NonNull TextView peccancyPayPlateNum, @NonNull LinearLayout peccancyPayService,
      @NonNull TextView peccancyTopayBtn, @NonNull TextView preferentialAmount,
      @NonNull LinearLayout preferentialLayout, @NonNull TextView preferentialName,
      @NonNull TextView shopdelCardCur, @NonNull TextView shopdelCardCurNum,
      @NonNull TextView shopdelDelText1, @NonNull TextView shopdelUCur,
      @NonNull TextView shopdelUCurNum, @NonNull TextView zhifuHaixufu,
      @NonNull TextView zhifuNeedTextview) {
    this.rootView = rootView;
    this.carOwnerCardAmount = carOwnerCardAmount;
    this.carOwnerCardLayout = carOwnerCardLayout;
    this.carOwnerCardName = carOwnerCardName;
    this.carOwnerNameTopLine = carOwnerNameTopLine;
    this.homeViewFragment = homeViewFragment;
    this.payFee = payFee;
    this.payWeiButtonPayShengyu = payWeiButtonPayShengyu;
    this.payWeiDikouAll = payWeiDikouAll;
    this.peccancyCarOwnerName = peccancyCarOwnerName;
    this.peccancyCarOwnerNameLayout = peccancyCarOwnerNameLayout;
    this.peccancyPayLv = peccancyPayLv;
    this.peccancyPayPlateLayout = peccancyPayPlateLayout;
    this.peccancyPayPlateNum = peccancyPayPlateNum;
    this.peccancyPayService = peccancyPayService;
    this.peccancyTopayBtn = peccancyTopayBtn;
    this.preferentialAmount = preferentialAmount;
    this.preferentialLayout = preferentialLayout;
    this.preferentialName = preferentialName;
    this.shopdelCardCur = shopdelCardCur;
    this.shopdelCardCurNum = shopdelCardCurNum;
    this.shopdelDelText1 = shopdelDelText1;
    this.shopdelUCur = shopdelUCur;
    this.shopdelUCurNum = shopdelUCurNum;
    this.zhifuHaixufu = zhifuHaixufu;
    this.zhifuNeedTextview = zhifuNeedTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not generated against any
   * container and the root is attached nowhere.
   */
  @NonNull
  public static ActivityWeizhangPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeizhangPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so the call always returns
    // the layout root rather than the parent. The parent still supplies the root's layout
    // parameters, and attachment happens explicitly below.
    View root = inflater.inflate(R.layout.activity_weizhang_pay, parent, false);
    // A non-null parent is required whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. A missing child therefore throws even though the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on an already inflated tree, such as the one inflate produces. Lookups run in the order
   * written, and the first ID that is not found aborts the whole bind.
   */
  @NonNull
  public static ActivityWeizhangPayBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out to the code after the block with id still
    // holding the ID that was not found. Success returns from inside the block, so the throw below
    // is reached only on failure.
    missingId: {
      id = R.id.car_owner_card_amount;
      TextView carOwnerCardAmount = rootView.findViewById(id);
      if (carOwnerCardAmount == null) {
        break missingId;
      }

      id = R.id.car_owner_card_layout;
      LinearLayout carOwnerCardLayout = rootView.findViewById(id);
      if (carOwnerCardLayout == null) {
        break missingId;
      }

      id = R.id.car_owner_card_name;
      TextView carOwnerCardName = rootView.findViewById(id);
      if (carOwnerCardName == null) {
        break missingId;
      }

      id = R.id.car_owner_name_top_line;
      View carOwnerNameTopLine = rootView.findViewById(id);
      if (carOwnerNameTopLine == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a LinearLayout fails here
      // with a ClassCastException, before the remaining lookups run.
      LinearLayout homeViewFragment = (LinearLayout) rootView;

      id = R.id.pay_fee;
      TextView payFee = rootView.findViewById(id);
      if (payFee == null) {
        break missingId;
      }

      id = R.id.pay_wei_button_pay_shengyu;
      TextView payWeiButtonPayShengyu = rootView.findViewById(id);
      if (payWeiButtonPayShengyu == null) {
        break missingId;
      }

      id = R.id.pay_wei_dikou_all;
      TextView payWeiDikouAll = rootView.findViewById(id);
      if (payWeiDikouAll == null) {
        break missingId;
      }

      id = R.id.peccancy_car_owner_name;
      TextView peccancyCarOwnerName = rootView.findViewById(id);
      if (peccancyCarOwnerName == null) {
        break missingId;
      }

      id = R.id.peccancy_car_owner_name_layout;
      LinearLayout peccancyCarOwnerNameLayout = rootView.findViewById(id);
      if (peccancyCarOwnerNameLayout == null) {
        break missingId;
      }

      id = R.id.peccancy_pay_lv;
      CustomListView peccancyPayLv = rootView.findViewById(id);
      if (peccancyPayLv == null) {
        break missingId;
      }

      id = R.id.peccancy_pay_plate_layout;
      LinearLayout peccancyPayPlateLayout = rootView.findViewById(id);
      if (peccancyPayPlateLayout == null) {
        break missingId;
      }

      id = R.id.peccancy_pay_plate_num;
      TextView peccancyPayPlateNum = rootView.findViewById(id);
      if (peccancyPayPlateNum == null) {
        break missingId;
      }

      id = R.id.peccancy_pay_service;
      LinearLayout peccancyPayService = rootView.findViewById(id);
      if (peccancyPayService == null) {
        break missingId;
      }

      id = R.id.peccancy_topay_btn;
      TextView peccancyTopayBtn = rootView.findViewById(id);
      if (peccancyTopayBtn == null) {
        break missingId;
      }

      id = R.id.preferential_amount;
      TextView preferentialAmount = rootView.findViewById(id);
      if (preferentialAmount == null) {
        break missingId;
      }

      id = R.id.preferential_layout;
      LinearLayout preferentialLayout = rootView.findViewById(id);
      if (preferentialLayout == null) {
        break missingId;
      }

      id = R.id.preferential_name;
      TextView preferentialName = rootView.findViewById(id);
      if (preferentialName == null) {
        break missingId;
      }

      id = R.id.shopdel_card_cur;
      TextView shopdelCardCur = rootView.findViewById(id);
      if (shopdelCardCur == null) {
        break missingId;
      }

      id = R.id.shopdel_card_cur_num;
      TextView shopdelCardCurNum = rootView.findViewById(id);
      if (shopdelCardCurNum == null) {
        break missingId;
      }

      id = R.id.shopdel_del_text1;
      TextView shopdelDelText1 = rootView.findViewById(id);
      if (shopdelDelText1 == null) {
        break missingId;
      }

      id = R.id.shopdel_u_cur;
      TextView shopdelUCur = rootView.findViewById(id);
      if (shopdelUCur == null) {
        break missingId;
      }

      id = R.id.shopdel_u_cur_num;
      TextView shopdelUCurNum = rootView.findViewById(id);
      if (shopdelUCurNum == null) {
        break missingId;
      }

      id = R.id.zhifu_haixufu;
      TextView zhifuHaixufu = rootView.findViewById(id);
      if (zhifuHaixufu == null) {
        break missingId;
      }

      id = R.id.zhifu_need_textview;
      TextView zhifuNeedTextview = rootView.findViewById(id);
      if (zhifuNeedTextview == null) {
        break missingId;
      }

      // The root is cast again for the private root field, so that field and homeViewFragment end
      // up as the same object.
      return new ActivityWeizhangPayBinding((LinearLayout) rootView, carOwnerCardAmount,
          carOwnerCardLayout, carOwnerCardName, carOwnerNameTopLine, homeViewFragment, payFee,
          payWeiButtonPayShengyu, payWeiDikouAll, peccancyCarOwnerName, peccancyCarOwnerNameLayout,
          peccancyPayLv, peccancyPayPlateLayout, peccancyPayPlateNum, peccancyPayService,
          peccancyTopayBtn, preferentialAmount, preferentialLayout, preferentialName,
          shopdelCardCur, shopdelCardCurNum, shopdelDelText1, shopdelUCur, shopdelUCurNum,
          zhifuHaixufu, zhifuNeedTextview);
    }
    // Example: if the layout lacks pay_fee, every earlier check passes and id equals R.id.pay_fee
    // at the break. getResourceName then turns that ID into a full package:id/pay_fee style name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
