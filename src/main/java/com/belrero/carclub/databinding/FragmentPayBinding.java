/*
 * Binds the fragment_pay layout, whose root is a LinearLayout, to typed fields for its text views,
 * check box, image views, edit text, nested layouts and two plain views. inflate builds the tree
 * from the layout resource and passes its root to bind. bind looks up the nineteen children by id
 * in a fixed order and stops at the first one that is missing. Only when all are found does bind
 * call the private constructor, so a binding never holds a null view. Callers reach the root
 * through getRoot and the children through the public final fields.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

/**
 * FragmentPayBinding是fragment_pay布局的专门用于ViewBinding的类.
 */
public final class FragmentPayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout instead of the
   * plain View that the ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carCardDikouPrice;

  /**
   * Typed as CheckBox. findViewById is generic, so if the view at this id is of another class, the
   * assignment in bind throws ClassCastException rather than leaving the field null.
   */
  @NonNull
  public final CheckBox carCardDikouPriceImg;

  @NonNull
  public final TextView carCardDiscountName;

  @NonNull
  public final TextView chooseCardCouponTextView;

  @NonNull
  public final TextView payCanUseCardCouponNum;

  @NonNull
  public final LinearLayout payFragemtUDikou;

  @NonNull
  public final TextView setTimeDikouPrice;

  @NonNull
  public final TextView setTimeDikouPriceTitle;

  @NonNull
  public final ImageView setTimeSubDikouPriceImg;

  @NonNull
  public final RelativeLayout setTimeSubRel;

  @NonNull
  public final EditText shopTypeEditText;

  @NonNull
  public final RelativeLayout useCRecorderRl;

  @NonNull
  public final RelativeLayout useCarCardRl;

  @NonNull
  public final RelativeLayout useCardVolumeRl;

  /**
   * Typed only as View, so the lookup in bind accepts any view class at this id and can fail only
   * when the id is absent.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewCRecorderLine;

  @NonNull
  public final TextView vipDikouPrice;

  @NonNull
  public final ImageView vipDikouPriceImg;

  @NonNull
  public final TextView zhifuKaquan;

  /**
   * Private: only bind calls it, after all nineteen lookups have returned non-null views, so no
   * field is ever null.
   */
  private FragmentPayBinding(@NonNull LinearLayout rootView, @NonNull TextView carCardDikouPrice,
      @NonNull CheckBox carCardDikouPriceImg, @NonNull TextView carCardDiscountName,
      @NonNull TextView chooseCardCouponTextView, @NonNull TextView payCanUseCardCouponNum,
      @NonNull LinearLayout payFragemtUDikou, @NonNull TextView setTimeDikouPrice,
      @NonNull TextView setTimeDikouPriceTitle, @NonNull ImageView setTimeSubDikouPriceImg,
      @NonNull RelativeLayout setTimeSubRel, @NonNull EditText shopTypeEditText,
      @NonNull RelativeLayout useCRecorderRl, @NonNull RelativeLayout useCarCardRl,
      @NonNull RelativeLayout useCardVolumeRl, @NonNull View view,
      @NonNull View viewCRecorderLine, @NonNull TextView vipDikouPrice,
      @NonNull ImageView vipDikouPriceImg, @NonNull TextView zhifuKaquan) {
    this.rootView = rootView;
    this.carCardDikouPrice = carCardDikouPrice;
    this.carCardDikouPriceImg = carCardDikouPriceImg;
    this.carCardDiscountName = carCardDiscountName;
    this.chooseCardCouponTextView = chooseCardCouponTextView;
    this.payCanUseCardCouponNum = payCanUseCardCouponNum;
    this.payFragemtUDikou = payFragemtUDikou;
    this.setTimeDikouPrice = setTimeDikouPrice;
    this.setTimeDikouPriceTitle = setTimeDikouPriceTitle;
    this.setTimeSubDikouPriceImg = setTimeSubDikouPriceImg;
    this.setTimeSubRel = setTimeSubRel;
    this.shopTypeEditText = shopTypeEditText;
    this.useCRecorderRl = useCRecorderRl;
    this.useCarCardRl = useCarCardRl;
    this.useCardVolumeRl = useCardVolumeRl;
    this.view = view;
    this.viewCRecorderLine = viewCRecorderLine;
    this.vipDikouPrice = vipDikouPrice;
    this.vipDikouPriceImg = vipDikouPriceImg;
    this.zhifuKaquan = zhifuKaquan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout parameters from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout parameters. When
    // attachToParent is true, addView appends the root after the parent's existing children, and
    // the parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.car_card_dikou_price;
      // Lookups run in this order, and the first one that fails decides which id the exception
      // names. Ids after it are not checked at all.
      TextView carCardDikouPrice = rootView.findViewById(id);
      if (carCardDikouPrice == null) {
        break missingId;
      }

      id = R.id.car_card_dikou_price_img;
      CheckBox carCardDikouPriceImg = rootView.findViewById(id);
      if (carCardDikouPriceImg == null) {
        break missingId;
      }

      id = R.id.car_card_discount_name;
      TextView carCardDiscountName = rootView.findViewById(id);
      if (carCardDiscountName == null) {
        break missingId;
      }

      id = R.id.choose_card_coupon_textView;
      TextView chooseCardCouponTextView = rootView.findViewById(id);
      if (chooseCardCouponTextView == null) {
        break missingId;
      }

      id = R.id.pay_can_use_card_coupon_num;
      TextView payCanUseCardCouponNum = rootView.findViewById(id);
      if (payCanUseCardCouponNum == null) {
        break missingId;
      }

      id = R.id.pay_fragemt_u_dikou;
      LinearLayout payFragemtUDikou = rootView.findViewById(id);
      if (payFragemtUDikou == null) {
        break missingId;
      }

      id = R.id.set_time_dikou_price;
      TextView setTimeDikouPrice = rootView.findViewById(id);
      if (setTimeDikouPrice == null) {
        break missingId;
      }

      id = R.id.set_time_dikou_price_title;
      TextView setTimeDikouPriceTitle = rootView.findViewById(id);
      if (setTimeDikouPriceTitle == null) {
        break missingId;
      }

      id = R.id.set_time_sub_dikou_price_img;
      ImageView setTimeSubDikouPriceImg = rootView.findViewById(id);
      if (setTimeSubDikouPriceImg == null) {
        break missingId;
      }

      id = R.id.set_time_sub_rel;
      RelativeLayout setTimeSubRel = rootView.findViewById(id);
      if (setTimeSubRel == null) {
        break missingId;
      }

      id = R.id.shop_type_edit_text;
      EditText shopTypeEditText = rootView.findViewById(id);
      if (shopTypeEditText == null) {
        break missingId;
      }

      id = R.id.use_CRecorder_rl;
      RelativeLayout useCRecorderRl = rootView.findViewById(id);
      if (useCRecorderRl == null) {
        break missingId;
      }

      id = R.id.use_car_card_rl;
      RelativeLayout useCarCardRl = rootView.findViewById(id);
      if (useCarCardRl == null) {
        break missingId;
      }

      id = R.id.use_cardVolume_rl;
      RelativeLayout useCardVolumeRl = rootView.findViewById(id);
      if (useCardVolumeRl == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_CRecorder_line;
      View viewCRecorderLine = rootView.findViewById(id);
      if (viewCRecorderLine == null) {
        break missingId;
      }

      id = R.id.vip_dikou_price;
      TextView vipDikouPrice = rootView.findViewById(id);
      if (vipDikouPrice == null) {
        break missingId;
      }

      id = R.id.vip_dikou_price_img;
      ImageView vipDikouPriceImg = rootView.findViewById(id);
      if (vipDikouPriceImg == null) {
        break missingId;
      }

      id = R.id.zhifu_kaquan;
      TextView zhifuKaquan = rootView.findViewById(id);
      if (zhifuKaquan == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A root of any other class throws ClassCastException here,
      // after all nineteen lookups have already passed.
      return new FragmentPayBinding((LinearLayout) rootView, carCardDikouPrice, carCardDikouPriceImg,
          carCardDiscountName, chooseCardCouponTextView, payCanUseCardCouponNum, payFragemtUDikou,
          setTimeDikouPrice, setTimeDikouPriceTitle, setTimeSubDikouPriceImg, setTimeSubRel,
          shopTypeEditText, useCRecorderRl, useCarCardRl, useCardVolumeRl, view,
          viewCRecorderLine, vipDikouPrice, vipDikouPriceImg, zhifuKaquan);
    }
    // Example: if the first eighteen views are found but zhifu_kaquan is absent, id last held
    // R.id.zhifu_kaquan. getResourceName turns it into the package-qualified name shown in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
