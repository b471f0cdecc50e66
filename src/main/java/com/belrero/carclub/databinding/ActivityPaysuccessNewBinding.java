/*
 * Gives typed access to every child of the pay-success screen layout, so callers never call
 * findViewById themselves. The two inflate overloads build the view tree from
 * R.layout.activity_paysuccess_new and then always hand the root to bind. bind looks up each
 * required child by id and stops at the first one it cannot find, throwing instead of returning a
 * partly filled object. A successful bind fills every field once through the private constructor,
 * and the fields are final afterwards. The result is an immutable holder whose references stay
 * tied to the single view tree it was bound from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;

/**
 * One instance belongs to exactly one inflated tree. Binding the same root again with bind
 * produces a second holder pointing at the same views, not copies of them.
 */
public final class ActivityPaysuccessNewBinding implements ViewBinding {
  /**
   * The layout root. It is returned by getRoot, and bind checks it with a cast to ScrollView
   * before it builds an instance.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field here, this is non-null once an instance exists, because bind throws
   * rather than construct with a missing child.
   */
  @NonNull
  public final View awardFillView;

  @NonNull
  public final LinearLayout awardLayout;

  @NonNull
  public final TextView awardOneBtn;

  @NonNull
  public final TextView awardOneContentTv;

  @NonNull
  public final ImageView awardOneIv;

  @NonNull
  public final LinearLayout awardOneLayout;

  /**
   * Award rows one and two each have a separator view (this one and awardTwoLine), but the third
   * award row has none in this class. Code that toggles separators per row must not expect a third
   * one.
   */
  @NonNull
  public final View awardOneLine;

  @NonNull
  public final TextView awardOneTitleTv;

  @NonNull
  public final TextView awardThreeBtn;

  @NonNull
  public final TextView awardThreeContentTv;

  @NonNull
  public final ImageView awardThreeIv;

  @NonNull
  public final LinearLayout awardThreeLayout;

  @NonNull
  public final TextView awardThreeTitleTv;

  @NonNull
  public final TextView awardTitle;

  @NonNull
  public final TextView awardTwoBtn;

  @NonNull
  public final TextView awardTwoContentTv;

  @NonNull
  public final ImageView awardTwoIv;

  @NonNull
  public final LinearLayout awardTwoLayout;

  @NonNull
  public final View awardTwoLine;

  @NonNull
  public final TextView awardTwoTitleTv;

  @NonNull
  public final TextView codeDetailBtn;

  @NonNull
  public final TextView codeTitleTv;

  @NonNull
  public final TextView codeUseInOrderDetailTv;

  @NonNull
  public final TextView codeUseTipsTv;

  @NonNull
  public final TextView codeUsedTv;

  @NonNull
  public final TextView coinGiftTipsTv;

  @NonNull
  public final ImageView couponCodeTipsIv;

  /**
   * This is the same object as rootView, not a child found by id. bind takes it from the cast
   * root, so hiding or scrolling it acts on the whole screen.
   */
  @NonNull
  public final ScrollView homeViewFragment;

  @NonNull
  public final LinearLayout llUnionpayDiscount;

  @NonNull
  public final View pageFillView;

  @NonNull
  public final TextView payAmountTv;

  @NonNull
  public final TextView payResultAdvertBtn;

  @NonNull
  public final TextView payResultAdvertContentTv;

  @NonNull
  public final ImageView payResultAdvertIv;

  @NonNull
  public final LinearLayout payResultAdvertLayout;

  @NonNull
  public final TextView payResultAdvertTitleTv;

  @NonNull
  public final ImageView paySuccessIconIv;

  @NonNull
  public final LinearLayout paySuccessLayout;

  @NonNull
  public final TextView paySuccessText1;

  @NonNull
  public final TextView paySuccessText2;

  @NonNull
  public final TextView paySuccessText3;

  /**
   * Declared with the app's own RoundImageView type rather than ImageView, so the
   * pay_success_yunying_iv entry in the layout has to be that class for bind to succeed.
   */
  @NonNull
  public final RoundImageView paySuccessYunyingIv;

  @NonNull
  public final TextView paysuccessNewBackOrder;

  @NonNull
  public final View paysuccessNewCenterLine;

  @NonNull
  public final TextView paysuccessNewYuyue;

  @NonNull
  public final ConstraintLayout qrCodeCl;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final TextView qrCodeTv;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView tvUnionpayDiscountAmount;

  @NonNull
  public final TextView tvUnionpayDiscountTitle;

  @NonNull
  public final TextView ytbLinePaySuccess;

  @NonNull
  public final LinearLayout ytbLinePaySuccessLayout;

  @NonNull
  public final TextView ytbPaySuccessActualPayment;

  @NonNull
  public final LinearLayout ytbPaySuccessActualPaymentLayout;

  @NonNull
  public final TextView ytbPaySuccessCardNum;

  @NonNull
  public final LinearLayout ytbPaySuccessInfoLayout;

  @NonNull
  public final TextView ytbPaySuccessMerchantName;

  @NonNull
  public final TextView ytbPaySuccessOriginalPrice;

  @NonNull
  public final TextView ytbPaySuccessPaymoney;

  /**
   * Private, so bind is the only path that creates an instance. It stores the references without
   * checking them; the non-null promise on each field rests on the checks bind makes before
   * calling it.
   */
  private ActivityPaysuccessNewBinding(@NonNull ScrollView rootView, @NonNull View awardFillView,
      @NonNull LinearLayout awardLayout, @NonNull TextView awardOneBtn,
      @NonNull TextView awardOneContentTv, @NonNull ImageView awardOneIv,
      @NonNull LinearLayout awardOneLayout, @NonNull View awardOneLine,
      @NonNull TextView awardOneTitleTv, @NonNull TextView awardThreeBtn,
      @NonNull TextView awardThreeContentTv, @NonNull ImageView awardThreeIv,
      @NonNull LinearLayout awardThreeLayout, @NonNull TextView awardThreeTitleTv,
      @NonNull TextView awardTitle, @NonNull TextView awardTwoBtn,
      @NonNull TextView awardTwoContentTv, @NonNull ImageView awardTwoIv,
      @NonNull LinearLayout awardTwoLayout, @NonNull View awardTwoLine,
      @NonNull TextView awardTwoTitleTv, @NonNull TextView codeDetailBtn,
      @NonNull TextView codeTitleTv, @NonNull TextView codeUseInOrderDetailTv,
      @NonNull TextView codeUseTipsTv, @NonNull TextView codeUsedTv,
      @NonNull TextView coinGiftTipsTv, @NonNull ImageView couponCodeTipsIv,
      @NonNull ScrollView homeViewFragment, @NonNull LinearLayout llUnionpayDiscount,
      @NonNull View pageFillView, @NonNull TextView payAmountTv,
      @NonNull TextView payResultAdvertBtn, @NonNull TextView payResultAdvertContentTv,
      @NonNull ImageView payResultAdvertIv, @NonNull LinearLayout payResultAdvertLayout,
      @NonNull TextView payResultAdvertTitleTv, @NonNull ImageView paySuccessIconIv,
      @NonNull LinearLayout paySuccessLayout, @NonNull TextView paySuccessText1,
      @NonNull TextView paySuccessText2, @NonNull TextView paySuccessText3,
      @NonNull RoundImageView paySuccessYunyingIv, @NonNull TextView paysuccessNewBackOrder,
      @NonNull View paysuccessNewCenterLine, @NonNull TextView paysuccessNewYuyue,
      @NonNull ConstraintLayout qrCodeCl, @NonNull ImageView qrCodeIv, @NonNull TextView qrCodeTv,
      @NonNull View splitLine, @NonNull TextView tvUnionpayDiscountAmount,
      @NonNull TextView tvUnionpayDiscountTitle, @NonNull TextView ytbLinePaySuccess,
      @NonNull LinearLayout ytbLinePaySuccessLayout, @NonNull TextView ytbPaySuccessActualPayment,
      @NonNull LinearLayout ytbPaySuccessActualPaymentLayout, @NonNull TextView ytbPaySuccessCardNum,
      @NonNull LinearLayout ytbPaySuccessInfoLayout, @NonNull TextView ytbPaySuccessMerchantName,
      @NonNull TextView ytbPaySuccessOriginalPrice, @NonNull TextView ytbPaySuccessPaymoney) {
    this.rootView = rootView;
    this.awardFillView = awardFillView;
    this.awardLayout = awardLayout;
    this.awardOneBtn = awardOneBtn;
    this.awardOneContentTv = awardOneContentTv;
    this.awardOneIv = awardOneIv;
    this.awardOneLayout = awardOneLayout;
    this.awardOneLine = awardOneLine;
    this.awardOneTitleTv = awardOneTitleTv;
    this.awardThreeBtn = awardThreeBtn;
    this.awardThreeContentTv = awardThreeContentTv;
    this.awardThreeIv = awardThreeIv;
    this.awardThreeLayout = awardThreeLayout;
    this.awardThreeTitleTv = awardThreeTitleTv;
    this.awardTitle = awardTitle;
    this.awardTwoBtn = awardTwoBtn;
    this.awardTwoContentTv = awardTwoContentTv;
    this.awardTwoIv = awardTwoIv;
    this.awardTwoLayout = awardTwoLayout;
    this.awardTwoLine = awardTwoLine;
    this.awardTwoTitleTv = awardTwoTitleTv;
    this.codeDetailBtn = codeDetailBtn;
    this.codeTitleTv = codeTitleTv;
    this.codeUseInOrderDetailTv = codeUseInOrderDetailTv;
    this.codeUseTipsTv = codeUseTipsTv;
    this.codeUsedTv = codeUsedTv;
    this.coinGiftTipsTv = coinGiftTipsTv;
    this.couponCodeTipsIv = couponCodeTipsIv;
    this.homeViewFragment = homeViewFragment;
    this.llUnionpayDiscount = llUnionpayDiscount;
    this.pageFillView = pageFillView;
    this.payAmountTv = payAmountTv;
    this.payResultAdvertBtn = payResultAdvertBtn;
    this.payResultAdvertContentTv = payResultAdvertContentTv;
    this.payResultAdvertIv = payResultAdvertIv;
    this.payResultAdvertLayout = payResultAdvertLayout;
    this.payResultAdvertTitleTv = payResultAdvertTitleTv;
    this.paySuccessIconIv = paySuccessIconIv;
    this.paySuccessLayout = paySuccessLayout;
    this.paySuccessText1 = paySuccessText1;
    this.paySuccessText2 = paySuccessText2;
    this.paySuccessText3 = paySuccessText3;
    this.paySuccessYunyingIv = paySuccessYunyingIv;
    this.paysuccessNewBackOrder = paysuccessNewBackOrder;
    this.paysuccessNewCenterLine = paysuccessNewCenterLine;
    this.paysuccessNewYuyue = paysuccessNewYuyue;
    this.qrCodeCl = qrCodeCl;
    this.qrCodeIv = qrCodeIv;
    this.qrCodeTv = qrCodeTv;
    this.splitLine = splitLine;
    this.tvUnionpayDiscountAmount = tvUnionpayDiscountAmount;
    this.tvUnionpayDiscountTitle = tvUnionpayDiscountTitle;
    this.ytbLinePaySuccess = ytbLinePaySuccess;
    this.ytbLinePaySuccessLayout = ytbLinePaySuccessLayout;
    this.ytbPaySuccessActualPayment = ytbPaySuccessActualPayment;
    this.ytbPaySuccessActualPaymentLayout = ytbPaySuccessActualPaymentLayout;
    this.ytbPaySuccessCardNum = ytbPaySuccessCardNum;
    this.ytbPaySuccessInfoLayout = ytbPaySuccessInfoLayout;
    this.ytbPaySuccessMerchantName = ytbPaySuccessMerchantName;
    this.ytbPaySuccessOriginalPrice = ytbPaySuccessOriginalPrice;
    this.ytbPaySuccessPaymoney = ytbPaySuccessPaymoney;
  }

  /**
   * Returns the ScrollView root, which is the view to hand to the host as its content. The same
   * object is also exposed as homeViewFragment.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * and nothing is attached. The caller is expected to place getRoot() wherever it belongs.
   */
  @NonNull
  public static ActivityPaysuccessNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the branch that calls addView is
    // never taken on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaysuccessNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false even when a parent is given. The parent is still used
    // to build suitable layout params for the root, and then the attach step is done explicitly
    // below so that inflate always returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_paysuccess_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The root is attached before bind runs, so a failing bind leaves the inflated tree
    // already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so any missing child in the inflated layout surfaces as the
    // NullPointerException thrown by bind.
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a ScrollView and must contain every required id below,
   * or bind throws. Each lookup searches the whole subtree under rootView, so a child nested at
   * any depth is found. Each lookup is typed by the variable it is assigned to. If a view with the
   * right id is of an incompatible class, the assignment throws ClassCastException instead of
   * taking the null path.
   */
  @NonNull
  public static ActivityPaysuccessNewBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup most recently attempted. When a break leaves the block,
    // that is exactly the id that came back null, which the code after the block turns into a
    // readable name.
    int id;
    // The labeled block acts as a single exit for all the null checks. Any break jumps past the
    // constructor call to the throw at the end, so no code inside the block has to build its own
    // error.
    missingId: {
      // Lookups run in the same order as the fields are declared, and the first miss ends the
      // search. For example, if award_fill_view and award_layout are found but award_one_btn is
      // absent, id is left at R.id.award_one_btn and the error names that entry, even if later ids
      // are also missing.
      id = R.id.award_fill_view;
      View awardFillView = rootView.findViewById(id);
      if (awardFillView == null) {
        break missingId;
      }

      id = R.id.award_layout;
      // From here on each lookup follows the same three steps: set id, find the view, and break
      // when it is null. A new required view keeps the error message accurate only if id is
      // assigned before its findViewById call.
      LinearLayout awardLayout = rootView.findViewById(id);
      if (awardLayout == null) {
        break missingId;
      }

      id = R.id.award_one_btn;
      TextView awardOneBtn = rootView.findViewById(id);
      if (awardOneBtn == null) {
        break missingId;
      }

      id = R.id.award_one_content_tv;
      TextView awardOneContentTv = rootView.findViewById(id);
      if (awardOneContentTv == null) {
        break missingId;
      }

      id = R.id.award_one_iv;
      ImageView awardOneIv = rootView.findViewById(id);
      if (awardOneIv == null) {
        break missingId;
      }

      id = R.id.award_one_layout;
      LinearLayout awardOneLayout = rootView.findViewById(id);
      if (awardOneLayout == null) {
        break missingId;
      }

      id = R.id.award_one_line;
      View awardOneLine = rootView.findViewById(id);
      if (awardOneLine == null) {
        break missingId;
      }

      id = R.id.award_one_title_tv;
      TextView awardOneTitleTv = rootView.findViewById(id);
      if (awardOneTitleTv == null) {
        break missingId;
      }

      id = R.id.award_three_btn;
      TextView awardThreeBtn = rootView.findViewById(id);
      if (awardThreeBtn == null) {
        break missingId;
      }

      id = R.id.award_three_content_tv;
      TextView awardThreeContentTv = rootView.findViewById(id);
      if (awardThreeContentTv == null) {
        break missingId;
      }

      id = R.id.award_three_iv;
      ImageView awardThreeIv = rootView.findViewById(id);
      if (awardThreeIv == null) {
        break missingId;
      }

      id = R.id.award_three_layout;
      LinearLayout awardThreeLayout = rootView.findViewById(id);
      if (awardThreeLayout == null) {
        break missingId;
      }

      id = R.id.award_three_title_tv;
      TextView awardThreeTitleTv = rootView.findViewById(id);
      if (awardThreeTitleTv == null) {
        break missingId;
      }

      id = R.id.award_title;
      TextView awardTitle = rootView.findViewById(id);
      if (awardTitle == null) {
        break missingId;
      }

      id = R.id.award_two_btn;
      TextView awardTwoBtn = rootView.findViewById(id);
      if (awardTwoBtn == null) {
        break missingId;
      }

      id = R.id.award_two_content_tv;
      TextView awardTwoContentTv = rootView.findViewById(id);
      if (awardTwoContentTv == null) {
        break missingId;
      }

      id = R.id.award_two_iv;
      ImageView awardTwoIv = rootView.findViewById(id);
      if (awardTwoIv == null) {
        break missingId;
      }

      id = R.id.award_two_layout;
      LinearLayout awardTwoLayout = rootView.findViewById(id);
      if (awardTwoLayout == null) {
        break missingId;
      }

      id = R.id.award_two_line;
      View awardTwoLine = rootView.findViewById(id);
      if (awardTwoLine == null) {
        break missingId;
      }

      id = R.id.award_two_title_tv;
      TextView awardTwoTitleTv = rootView.findViewById(id);
      if (awardTwoTitleTv == null) {
        break missingId;
      }

      id = R.id.code_detail_btn;
      TextView codeDetailBtn = rootView.findViewById(id);
      if (codeDetailBtn == null) {
        break missingId;
      }

      id = R.id.code_title_tv;
      TextView codeTitleTv = rootView.findViewById(id);
      if (codeTitleTv == null) {
        break missingId;
      }

      id = R.id.code_use_in_order_detail_tv;
      TextView codeUseInOrderDetailTv = rootView.findViewById(id);
      if (codeUseInOrderDetailTv == null) {
        break missingId;
      }

      id = R.id.code_use_tips_tv;
      TextView codeUseTipsTv = rootView.findViewById(id);
      if (codeUseTipsTv == null) {
        break missingId;
      }

      id = R.id.code_used_tv;
      TextView codeUsedTv = rootView.findViewById(id);
      if (codeUsedTv == null) {
        break missingId;
      }

      id = R.id.coin_gift_tips_tv;
      TextView coinGiftTipsTv = rootView.findViewById(id);
      if (coinGiftTipsTv == null) {
        break missingId;
      }

      id = R.id.coupon_code_tips_iv;
      ImageView couponCodeTipsIv = rootView.findViewById(id);
      if (couponCodeTipsIv == null) {
        break missingId;
      }

      // No lookup is done for this field: it is the root itself. The cast throws
      // ClassCastException when the root is not a ScrollView, and that happens after the lookups
      // above have already succeeded and before llUnionpayDiscount is searched for.
      ScrollView homeViewFragment = (ScrollView) rootView;

      id = R.id.ll_unionpay_discount;
      LinearLayout llUnionpayDiscount = rootView.findViewById(id);
      if (llUnionpayDiscount == null) {
        break missingId;
      }

      id = R.id.page_fill_view;
      View pageFillView = rootView.findViewById(id);
      if (pageFillView == null) {
        break missingId;
      }

      id = R.id.pay_amount_tv;
      TextView payAmountTv = rootView.findViewById(id);
      if (payAmountTv == null) {
        break missingId;
      }

      id = R.id.pay_result_advert_btn;
      TextView payResultAdvertBtn = rootView.findViewById(id);
      if (payResultAdvertBtn == null) {
        break missingId;
      }

      id = R.id.pay_result_advert_content_tv;
      TextView payResultAdvertContentTv = rootView.findViewById(id);
      if (payResultAdvertContentTv == null) {
        break missingId;
      }

      id = R.id.pay_result_advert_iv;
      ImageView payResultAdvertIv = rootView.findViewById(id);
      if (payResultAdvertIv == null) {
        break missingId;
      }

      id = R.id.pay_result_advert_layout;
      LinearLayout payResultAdvertLayout = rootView.findViewById(id);
      if (payResultAdvertLayout == null) {
        break missingId;
      }

      id = R.id.pay_result_advert_title_tv;
      TextView payResultAdvertTitleTv = rootView.findViewById(id);
      if (payResultAdvertTitleTv == null) {
        break missingId;
      }

      id = R.id.pay_success_icon_iv;
      ImageView paySuccessIconIv = rootView.findViewById(id);
      if (paySuccessIconIv == null) {
        break missingId;
      }

      id = R.id.pay_success_layout;
      LinearLayout paySuccessLayout = rootView.findViewById(id);
      if (paySuccessLayout == null) {
        break missingId;
      }

      id = R.id.pay_success_text1;
      TextView paySuccessText1 = rootView.findViewById(id);
      if (paySuccessText1 == null) {
        break missingId;
      }

      id = R.id.pay_success_text2;
      TextView paySuccessText2 = rootView.findViewById(id);
      if (paySuccessText2 == null) {
        break missingId;
      }

      id = R.id.pay_success_text3;
      TextView paySuccessText3 = rootView.findViewById(id);
      if (paySuccessText3 == null) {
        break missingId;
      }

      id = R.id.pay_success_yunying_iv;
      // The assignment casts the found view to RoundImageView. A plain ImageView under this id
      // would pass the null check but fail with ClassCastException.
      RoundImageView paySuccessYunyingIv = rootView.findViewById(id);
      if (paySuccessYunyingIv == null) {
        break missingId;
      }

      id = R.id.paysuccess_new_back_order;
      TextView paysuccessNewBackOrder = rootView.findViewById(id);
      if (paysuccessNewBackOrder == null) {
        break missingId;
      }

      id = R.id.paysuccess_new_center_line;
      View paysuccessNewCenterLine = rootView.findViewById(id);
      if (paysuccessNewCenterLine == null) {
        break missingId;
      }

      id = R.id.paysuccess_new_yuyue;
      TextView paysuccessNewYuyue = rootView.findViewById(id);
      if (paysuccessNewYuyue == null) {
        break missingId;
      }

      id = R.id.qr_code_cl;
      // The QR code group is held as a ConstraintLayout, unlike the other containers, which are
      // LinearLayout. The layout entry must therefore be a ConstraintLayout or a subclass of it.
      ConstraintLayout qrCodeCl = rootView.findViewById(id);
      if (qrCodeCl == null) {
        break missingId;
      }

      id = R.id.qr_code_iv;
      ImageView qrCodeIv = rootView.findViewById(id);
      if (qrCodeIv == null) {
        break missingId;
      }

      id = R.id.qr_code_tv;
      TextView qrCodeTv = rootView.findViewById(id);
      if (qrCodeTv == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.tv_unionpay_discount_amount;
      TextView tvUnionpayDiscountAmount = rootView.findViewById(id);
      if (tvUnionpayDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tv_unionpay_discount_title;
      TextView tvUnionpayDiscountTitle = rootView.findViewById(id);
      if (tvUnionpayDiscountTitle == null) {
        break missingId;
      }

      id = R.id.ytb_line_pay_success;
      // Although its name resembles the layout and line fields, this lookup is typed as TextView,
      // so the view with this id has to be a text view.
      TextView ytbLinePaySuccess = rootView.findViewById(id);
      if (ytbLinePaySuccess == null) {
        break missingId;
      }

      id = R.id.ytb_line_pay_success_layout;
      LinearLayout ytbLinePaySuccessLayout = rootView.findViewById(id);
      if (ytbLinePaySuccessLayout == null) {
        break missingId;
      }

      id = R.id.ytb_pay_success_actual_payment;
      TextView ytbPaySuccessActualPayment = rootView.findViewById(id);
      if (ytbPaySuccessActualPayment == null) {
        break missingId;
      }

      id = R.id.ytb_pay_success_actual_payment_layout;
      LinearLayout ytbPaySuccessActualPaymentLayout = rootView.findViewById(id);
      if (ytbPaySuccessActualPaymentLayout == null) {
        break missingId;
      }

      id = R.id.ytb_pay_success_card_num;
      TextView ytbPaySuccessCardNum = rootView.findViewById(id);
      if (ytbPaySuccessCardNum == null) {
        break missingId;
      }

      id = R.id.ytb_pay_success_info_layout;
      LinearLayout ytbPaySuccessInfoLayout = rootView.findViewById(id);
      if (ytbPaySuccessInfoLayout == null) {
        break missingId;
      }

      id = R.id.ytb_pay_success_merchant_name;
      TextView ytbPaySuccessMerchantName = rootView.findViewById(id);
      if (ytbPaySuccessMerchantName == null) {
        break missingId;
      }

      id = R.id.ytb_pay_success_original_price;
      TextView ytbPaySuccessOriginalPrice = rootView.findViewById(id);
      if (ytbPaySuccessOriginalPrice == null) {
        break missingId;
      }

      id = R.id.ytb_pay_success_paymoney;
      TextView ytbPaySuccessPaymoney = rootView.findViewById(id);
      if (ytbPaySuccessPaymoney == null) {
        break missingId;
      }

      // The only place an instance is built. It is reached only when every check above has passed.
      // rootView is cast to ScrollView a second time for the rootView parameter, so rootView and
      // homeViewFragment end up as the same object.
      return new ActivityPaysuccessNewBinding((ScrollView) rootView, awardFillView, awardLayout,
          awardOneBtn, awardOneContentTv, awardOneIv, awardOneLayout, awardOneLine,
          awardOneTitleTv, awardThreeBtn, awardThreeContentTv, awardThreeIv, awardThreeLayout,
          awardThreeTitleTv, awardTitle, awardTwoBtn, awardTwoContentTv, awardTwoIv, awardTwoLayout,
          awardTwoLine, awardTwoTitleTv, codeDetailBtn, codeTitleTv, codeUseInOrderDetailTv,
          codeUseTipsTv, codeUsedTv, coinGiftTipsTv, couponCodeTipsIv, homeViewFragment,
          llUnionpayDiscount, pageFillView, payAmountTv, payResultAdvertBtn,
          payResultAdvertContentTv, payResultAdvertIv, payResultAdvertLayout,
          payResultAdvertTitleTv, paySuccessIconIv, paySuccessLayout, paySuccessText1,
          paySuccessText2, paySuccessText3, paySuccessYunyingIv, paysuccessNewBackOrder,
          paysuccessNewCenterLine, paysuccessNewYuyue, qrCodeCl, qrCodeIv, qrCodeTv, splitLine,
          tvUnionpayDiscountAmount, tvUnionpayDiscountTitle, ytbLinePaySuccess,
          ytbLinePaySuccessLayout, ytbPaySuccessActualPayment, ytbPaySuccessActualPaymentLayout,
          ytbPaySuccessCardNum, ytbPaySuccessInfoLayout, ytbPaySuccessMerchantName,
          ytbPaySuccessOriginalPrice, ytbPaySuccessPaymoney);
    }
    // This line is reached only through a break, never by falling out of the block, because the
    // block ends in a return. The id left over from the failed lookup is the one whose resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is thrown as a NullPointerException and never returned as null. The name is
    // in package:type/entry form, for example "Missing required view with ID:
    // com.belrero.carclub:id/award_layout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
