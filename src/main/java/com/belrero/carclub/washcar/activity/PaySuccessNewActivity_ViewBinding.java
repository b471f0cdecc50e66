/*
 * Binds the views of the payment-success screen into fields of PaySuccessNewActivity and clears
 * them again, in ButterKnife's Unbinder form. One constructor takes only the activity and searches
 * its window's decor view. The other searches any given root view, looks up each required ID and
 * writes the view straight into the activity's fields. unbind() sets each of those fields back to
 * null and drops the stored activity, so it can succeed only once per binding. All lookups happen
 * at construction, so the layout must already be inflated when the binding is created.
 */
package com.belrero.carclub.washcar.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;

/**
 * ButterKnife.bind(activity) finds this class by the activity's class name plus the _ViewBinding
 * suffix and runs the single-argument constructor.
 */
public class PaySuccessNewActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind(); null afterwards marks the binding as cleared.
   */
  private PaySuccessNewActivity target;

  /**
   * The decor view is the root of the whole window, so IDs anywhere in the activity's layout,
   * including the content set by setContentView, are found.
   */
  public PaySuccessNewActivity_ViewBinding(PaySuccessNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException when the ID is absent under source, naming
   * the field from the quoted description string. The AsType form also throws when the found view
   * is not of the given class. Since the assignments run in order, a failure leaves earlier fields
   * set and later ones untouched.
   */
  public PaySuccessNewActivity_ViewBinding(PaySuccessNewActivity target, View source) {
    // Kept only for unbind(); the bound views themselves live in the activity's fields, not in
    // this object.
    this.target = target;

    // Fields are written directly on the target, so they must not be private in
    // PaySuccessNewActivity.
    target.pay_success_icon_iv = Utils.findRequiredViewAsType(source, R.id.pay_success_icon_iv, "field 'pay_success_icon_iv'", ImageView.class);
    // The layout must declare this ID as the app's RoundImageView or a subclass; a plain ImageView
    // fails the typed cast.
    target.pay_success_yunying_iv = Utils.findRequiredViewAsType(source, R.id.pay_success_yunying_iv, "field 'pay_success_yunying_iv'", RoundImageView.class);
    target.pay_success_text1 = Utils.findRequiredViewAsType(source, R.id.pay_success_text1, "field 'pay_success_text1'", TextView.class);
    target.pay_success_text2 = Utils.findRequiredViewAsType(source, R.id.pay_success_text2, "field 'pay_success_text2'", TextView.class);
    target.pay_success_text3 = Utils.findRequiredViewAsType(source, R.id.pay_success_text3, "field 'pay_success_text3'", TextView.class);
    // Views are matched by the explicit R.id, not by field name: camelCase fields here map to
    // snake_case IDs.
    target.coinGiftTipsTv = Utils.findRequiredViewAsType(source, R.id.coin_gift_tips_tv, "field 'coinGiftTipsTv'", TextView.class);
    target.llUnionpayDiscount = Utils.findRequiredViewAsType(source, R.id.ll_unionpay_discount, "field 'llUnionpayDiscount'", LinearLayout.class);
    target.tvUnionpayDiscountTitle = Utils.findRequiredViewAsType(source, R.id.tv_unionpay_discount_title, "field 'tvUnionpayDiscountTitle'", TextView.class);
    target.tvUnionpayDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_unionpay_discount_amount, "field 'tvUnionpayDiscountAmount'", TextView.class);
    target.pay_amount_tv = Utils.findRequiredViewAsType(source, R.id.pay_amount_tv, "field 'pay_amount_tv'", TextView.class);
    // Plain findRequiredView returns a View with no cast, so any widget type may carry this ID;
    // the same holds for the other untyped lookups below.
    target.page_fill_view = Utils.findRequiredView(source, R.id.page_fill_view, "field 'page_fill_view'");
    target.pay_success_layout = Utils.findRequiredViewAsType(source, R.id.pay_success_layout, "field 'pay_success_layout'", LinearLayout.class);
    target.paysuccess_new_yuyue = Utils.findRequiredViewAsType(source, R.id.paysuccess_new_yuyue, "field 'paysuccess_new_yuyue'", TextView.class);
    target.paysuccess_new_center_line = Utils.findRequiredView(source, R.id.paysuccess_new_center_line, "field 'paysuccess_new_center_line'");
    target.paysuccess_new_back_order = Utils.findRequiredViewAsType(source, R.id.paysuccess_new_back_order, "field 'paysuccess_new_back_order'", TextView.class);
    // The cast is to the androidx ConstraintLayout, so the layout must use that class under this
    // ID.
    target.qrCodeCl = Utils.findRequiredViewAsType(source, R.id.qr_code_cl, "field 'qrCodeCl'", ConstraintLayout.class);
    target.codeTitleTv = Utils.findRequiredViewAsType(source, R.id.code_title_tv, "field 'codeTitleTv'", TextView.class);
    // The field name and the ID differ here (codeTipsIv and coupon_code_tips_iv), so renaming
    // either side means editing this line.
    target.codeTipsIv = Utils.findRequiredViewAsType(source, R.id.coupon_code_tips_iv, "field 'codeTipsIv'", ImageView.class);
    target.qrCodeIv = Utils.findRequiredViewAsType(source, R.id.qr_code_iv, "field 'qrCodeIv'", ImageView.class);
    target.qrCodeTv = Utils.findRequiredViewAsType(source, R.id.qr_code_tv, "field 'qrCodeTv'", TextView.class);
    target.codeUsedTv = Utils.findRequiredViewAsType(source, R.id.code_used_tv, "field 'codeUsedTv'", TextView.class);
    target.codeUseTipsTv = Utils.findRequiredViewAsType(source, R.id.code_use_tips_tv, "field 'codeUseTipsTv'", TextView.class);
    target.codeUseInOrderDetailTv = Utils.findRequiredViewAsType(source, R.id.code_use_in_order_detail_tv, "field 'codeUseInOrderDetailTv'", TextView.class);
    target.codeDetailBtn = Utils.findRequiredViewAsType(source, R.id.code_detail_btn, "field 'codeDetailBtn'", TextView.class);
    target.ytb_pay_success_actual_payment_layout = Utils.findRequiredViewAsType(source, R.id.ytb_pay_success_actual_payment_layout, "field 'ytb_pay_success_actual_payment_layout'", LinearLayout.class);
    target.ytb_pay_success_actual_payment = Utils.findRequiredViewAsType(source, R.id.ytb_pay_success_actual_payment, "field 'ytb_pay_success_actual_payment'", TextView.class);
    target.ytb_pay_success_original_price = Utils.findRequiredViewAsType(source, R.id.ytb_pay_success_original_price, "field 'ytb_pay_success_original_price'", TextView.class);
    target.ytb_pay_success_info_layout = Utils.findRequiredViewAsType(source, R.id.ytb_pay_success_info_layout, "field 'ytb_pay_success_info_layout'", LinearLayout.class);
    target.ytb_pay_success_card_num = Utils.findRequiredViewAsType(source, R.id.ytb_pay_success_card_num, "field 'ytb_pay_success_card_num'", TextView.class);
    target.ytb_pay_success_paymoney = Utils.findRequiredViewAsType(source, R.id.ytb_pay_success_paymoney, "field 'ytb_pay_success_paymoney'", TextView.class);
    target.ytb_pay_success_merchant_name = Utils.findRequiredViewAsType(source, R.id.ytb_pay_success_merchant_name, "field 'ytb_pay_success_merchant_name'", TextView.class);
    target.ytb_line_pay_success_layout = Utils.findRequiredViewAsType(source, R.id.ytb_line_pay_success_layout, "field 'ytb_line_pay_success_layout'", LinearLayout.class);
    target.ytb_line_pay_success = Utils.findRequiredViewAsType(source, R.id.ytb_line_pay_success, "field 'ytb_line_pay_success'", TextView.class);
    // The advert and award blocks below are all required lookups, so the layout must contain every
    // one of them even if they are hidden at runtime.
    target.pay_result_advert_layout = Utils.findRequiredViewAsType(source, R.id.pay_result_advert_layout, "field 'pay_result_advert_layout'", LinearLayout.class);
    target.pay_result_advert_iv = Utils.findRequiredViewAsType(source, R.id.pay_result_advert_iv, "field 'pay_result_advert_iv'", ImageView.class);
    target.pay_result_advert_title_tv = Utils.findRequiredViewAsType(source, R.id.pay_result_advert_title_tv, "field 'pay_result_advert_title_tv'", TextView.class);
    target.pay_result_advert_content_tv = Utils.findRequiredViewAsType(source, R.id.pay_result_advert_content_tv, "field 'pay_result_advert_content_tv'", TextView.class);
    target.pay_result_advert_btn = Utils.findRequiredViewAsType(source, R.id.pay_result_advert_btn, "field 'pay_result_advert_btn'", TextView.class);
    target.award_fill_view = Utils.findRequiredView(source, R.id.award_fill_view, "field 'award_fill_view'");
    target.award_layout = Utils.findRequiredViewAsType(source, R.id.award_layout, "field 'award_layout'", LinearLayout.class);
    target.award_title = Utils.findRequiredViewAsType(source, R.id.award_title, "field 'award_title'", TextView.class);
    target.award_one_layout = Utils.findRequiredViewAsType(source, R.id.award_one_layout, "field 'award_one_layout'", LinearLayout.class);
    target.award_one_iv = Utils.findRequiredViewAsType(source, R.id.award_one_iv, "field 'award_one_iv'", ImageView.class);
    target.award_one_title_tv = Utils.findRequiredViewAsType(source, R.id.award_one_title_tv, "field 'award_one_title_tv'", TextView.class);
    target.award_one_content_tv = Utils.findRequiredViewAsType(source, R.id.award_one_content_tv, "field 'award_one_content_tv'", TextView.class);
    target.award_one_btn = Utils.findRequiredViewAsType(source, R.id.award_one_btn, "field 'award_one_btn'", TextView.class);
    // Separator views are looked up for award_one and award_two but not for award_three, so the
    // third entry's layout needs no line ID.
    target.award_one_line = Utils.findRequiredView(source, R.id.award_one_line, "field 'award_one_line'");
    target.award_two_layout = Utils.findRequiredViewAsType(source, R.id.award_two_layout, "field 'award_two_layout'", LinearLayout.class);
    target.award_two_iv = Utils.findRequiredViewAsType(source, R.id.award_two_iv, "field 'award_two_iv'", ImageView.class);
    target.award_two_title_tv = Utils.findRequiredViewAsType(source, R.id.award_two_title_tv, "field 'award_two_title_tv'", TextView.class);
    target.award_two_content_tv = Utils.findRequiredViewAsType(source, R.id.award_two_content_tv, "field 'award_two_content_tv'", TextView.class);
    target.award_two_btn = Utils.findRequiredViewAsType(source, R.id.award_two_btn, "field 'award_two_btn'", TextView.class);
    target.award_two_line = Utils.findRequiredView(source, R.id.award_two_line, "field 'award_two_line'");
    target.award_three_layout = Utils.findRequiredViewAsType(source, R.id.award_three_layout, "field 'award_three_layout'", LinearLayout.class);
    target.award_three_iv = Utils.findRequiredViewAsType(source, R.id.award_three_iv, "field 'award_three_iv'", ImageView.class);
    target.award_three_title_tv = Utils.findRequiredViewAsType(source, R.id.award_three_title_tv, "field 'award_three_title_tv'", TextView.class);
    target.award_three_content_tv = Utils.findRequiredViewAsType(source, R.id.award_three_content_tv, "field 'award_three_content_tv'", TextView.class);
    target.award_three_btn = Utils.findRequiredViewAsType(source, R.id.award_three_btn, "field 'award_three_btn'", TextView.class);
  }

  /**
   * Can run only once per binding: a second call finds target null and throws.
   */
  @Override
  public void unbind() {
    // Copied to a local so the stored reference can be cleared while the fields are still reset
    // through the local.
    PaySuccessNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so after this call the binding no longer references the activity.
    this.target = null;

    // Each field bound in the constructor is reset here in the same order. A field added to one
    // list must be added to the other, or it keeps its old view after unbind.
    target.pay_success_icon_iv = null;
    target.pay_success_yunying_iv = null;
    target.pay_success_text1 = null;
    target.pay_success_text2 = null;
    target.pay_success_text3 = null;
    target.coinGiftTipsTv = null;
    target.llUnionpayDiscount = null;
    target.tvUnionpayDiscountTitle = null;
    target.tvUnionpayDiscountAmount = null;
    target.pay_amount_tv = null;
    target.page_fill_view = null;
    target.pay_success_layout = null;
    target.paysuccess_new_yuyue = null;
    target.paysuccess_new_center_line = null;
    target.paysuccess_new_back_order = null;
    target.qrCodeCl = null;
    target.codeTitleTv = null;
    target.codeTipsIv = null;
    target.qrCodeIv = null;
    target.qrCodeTv = null;
    target.codeUsedTv = null;
    target.codeUseTipsTv = null;
    target.codeUseInOrderDetailTv = null;
    target.codeDetailBtn = null;
    target.ytb_pay_success_actual_payment_layout = null;
    target.ytb_pay_success_actual_payment = null;
    target.ytb_pay_success_original_price = null;
    target.ytb_pay_success_info_layout = null;
    target.ytb_pay_success_card_num = null;
    target.ytb_pay_success_paymoney = null;
    target.ytb_pay_success_merchant_name = null;
    target.ytb_line_pay_success_layout = null;
    target.ytb_line_pay_success = null;
    target.pay_result_advert_layout = null;
    target.pay_result_advert_iv = null;
    target.pay_result_advert_title_tv = null;
    target.pay_result_advert_content_tv = null;
    target.pay_result_advert_btn = null;
    target.award_fill_view = null;
    target.award_layout = null;
    target.award_title = null;
    target.award_one_layout = null;
    target.award_one_iv = null;
    target.award_one_title_tv = null;
    target.award_one_content_tv = null;
    target.award_one_btn = null;
    target.award_one_line = null;
    target.award_two_layout = null;
    target.award_two_iv = null;
    target.award_two_title_tv = null;
    target.award_two_content_tv = null;
    target.award_two_btn = null;
    target.award_two_line = null;
    target.award_three_layout = null;
    target.award_three_iv = null;
    target.award_three_title_tv = null;
    target.award_three_content_tv = null;
    // Last reset; after it the activity holds no views from this binding, and this instance cannot
    // bind again.
    target.award_three_btn = null;
  }
}
