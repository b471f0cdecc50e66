/*
 * Binds the layout_my_unitoll_bill_header layout, whose root must be a LinearLayout, to one object
 * that holds a typed, non-null reference to each of its required child views. Callers either
 * inflate the layout through one of the two inflate methods, both of which end in bind, or pass an
 * already inflated root to bind directly. bind searches the root for every ID in turn and only
 * then calls the private constructor, which just stores the references. A single missing view
 * stops the whole bind with an exception that names its ID, and because the fields are final, a
 * built binding keeps pointing at the same views.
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
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.CustomBannerView;
import com.belrero.carclub.unitollbill.view.LineChartView;
import com.belrero.carclub.unitollbill.view.LineChartViewWeek;
import com.belrero.carclub.unitollbill.view.RiseNumberTextView;

public final class LayoutMyUnitollBillHeaderBinding implements ViewBinding {
    /**
     * Typed as LinearLayout rather than View, which lets getRoot return the narrower type; bind
     * supplies it by casting its argument.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomBannerView bannerMonthBillAd;

    @NonNull
    public final CustomBannerView bannerWeekBillAd;

    /**
     * Like every public field here, this is set once by the constructor and is never null
     * afterwards, because bind reaches the constructor only after all lookups have returned a
     * view.
     */
    @NonNull
    public final TextView btnBillDataSort;

    @NonNull
    public final TextView btnIsVisibleAmountDate;

    @NonNull
    public final TextView btnIsVisibleAmountInfo;

    @NonNull
    public final TextView btnRoadFeeReturn1;

    @NonNull
    public final TextView btnRoadFeeReturn2;

    @NonNull
    public final LinearLayout cardNowTextDetails;

    @NonNull
    public final ImageView closeGuideBtn;

    @NonNull
    public final ImageView ivIsVisibleInfo;

    @NonNull
    public final ImageView ivMonthBillAdFour;

    @NonNull
    public final ImageView ivMonthBillAdOne;

    @NonNull
    public final ImageView ivMonthBillAdThree;

    @NonNull
    public final ImageView ivMonthBillAdTwo;

    @NonNull
    public final ImageView ivWeekBillAd;

    @NonNull
    public final LinearLayout layoutBillDataTopView;

    @NonNull
    public final LinearLayout layoutIsVisibleAmountInfo;

    @NonNull
    public final LinearLayout layoutMonthBillAd;

    @NonNull
    public final LinearLayout layoutMonthPayAmount;

    @NonNull
    public final LinearLayout layoutMonthRechargeAmount;

    @NonNull
    public final TextView openNotificationBtn;

    @NonNull
    public final LinearLayout openNotificationGuideLayout;

    @NonNull
    public final TextView openNotificationTv;

    @NonNull
    public final RelativeLayout rlLineChartView;

    @NonNull
    public final RelativeLayout rlMonthRoadFeeReturn;

    @NonNull
    public final TextView tvBillDescription;

    @NonNull
    public final RiseNumberTextView tvMonthPayAmount;

    @NonNull
    public final RiseNumberTextView tvMonthRechargeAmount;

    @NonNull
    public final TextView tvNoDataText;

    /**
     * Shares the RiseNumberTextView type with the two month amount fields, so the cast rule
     * described at the tv_month_pay_amount lookup in bind applies to all three.
     */
    @NonNull
    public final RiseNumberTextView tvPassNumber;

    @NonNull
    public final TextView tvRoadFeeReturn;

    @NonNull
    public final TextView tvRoadFeeReturnTextOne;

    @NonNull
    public final TextView tvRoadFeeReturnTextTwo;

    /**
     * The month chart and the week chart are separate classes, so each ID must hold a view of
     * exactly that class or a subclass of it for bind to succeed.
     */
    @NonNull
    public final LineChartView unitollBillLineChartView;

    @NonNull
    public final LineChartViewWeek unitollBillLineChartViewWeek;

    /**
     * Held as plain View, so any view class under view_pay_bottom_line_one or
     * view_pay_bottom_line_two satisfies the lookup; only its absence makes bind fail.
     */
    @NonNull
    public final View viewPayBottomLineOne;

    @NonNull
    public final View viewPayBottomLineTwo;

    /**
     * Private, so an instance only comes from bind. Many parameters share the type TextView,
     * ImageView or LinearLayout, so the compiler would not catch two of them swapped; the argument
     * order in bind's call must match this list.
     */
    private LayoutMyUnitollBillHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull CustomBannerView bannerMonthBillAd, @NonNull CustomBannerView bannerWeekBillAd,
            @NonNull TextView btnBillDataSort, @NonNull TextView btnIsVisibleAmountDate,
            @NonNull TextView btnIsVisibleAmountInfo, @NonNull TextView btnRoadFeeReturn1,
            @NonNull TextView btnRoadFeeReturn2, @NonNull LinearLayout cardNowTextDetails,
            @NonNull ImageView closeGuideBtn, @NonNull ImageView ivIsVisibleInfo,
            @NonNull ImageView ivMonthBillAdFour, @NonNull ImageView ivMonthBillAdOne,
            @NonNull ImageView ivMonthBillAdThree, @NonNull ImageView ivMonthBillAdTwo,
            @NonNull ImageView ivWeekBillAd, @NonNull LinearLayout layoutBillDataTopView,
            @NonNull LinearLayout layoutIsVisibleAmountInfo,
            @NonNull LinearLayout layoutMonthBillAd, @NonNull LinearLayout layoutMonthPayAmount,
            @NonNull LinearLayout layoutMonthRechargeAmount, @NonNull TextView openNotificationBtn,
            @NonNull LinearLayout openNotificationGuideLayout,
            @NonNull TextView openNotificationTv, @NonNull RelativeLayout rlLineChartView,
            @NonNull RelativeLayout rlMonthRoadFeeReturn, @NonNull TextView tvBillDescription,
            @NonNull RiseNumberTextView tvMonthPayAmount,
            @NonNull RiseNumberTextView tvMonthRechargeAmount, @NonNull TextView tvNoDataText,
            @NonNull RiseNumberTextView tvPassNumber, @NonNull TextView tvRoadFeeReturn,
            @NonNull TextView tvRoadFeeReturnTextOne, @NonNull TextView tvRoadFeeReturnTextTwo,
            @NonNull LineChartView unitollBillLineChartView,
            @NonNull LineChartViewWeek unitollBillLineChartViewWeek,
            @NonNull View viewPayBottomLineOne, @NonNull View viewPayBottomLineTwo) {
        // Only stores references; no view is changed, measured or given a listener here.
        this.rootView = rootView;
        this.bannerMonthBillAd = bannerMonthBillAd;
        this.bannerWeekBillAd = bannerWeekBillAd;
        this.btnBillDataSort = btnBillDataSort;
        this.btnIsVisibleAmountDate = btnIsVisibleAmountDate;
        this.btnIsVisibleAmountInfo = btnIsVisibleAmountInfo;
        this.btnRoadFeeReturn1 = btnRoadFeeReturn1;
        this.btnRoadFeeReturn2 = btnRoadFeeReturn2;
        this.cardNowTextDetails = cardNowTextDetails;
        this.closeGuideBtn = closeGuideBtn;
        this.ivIsVisibleInfo = ivIsVisibleInfo;
        this.ivMonthBillAdFour = ivMonthBillAdFour;
        this.ivMonthBillAdOne = ivMonthBillAdOne;
        this.ivMonthBillAdThree = ivMonthBillAdThree;
        this.ivMonthBillAdTwo = ivMonthBillAdTwo;
        this.ivWeekBillAd = ivWeekBillAd;
        this.layoutBillDataTopView = layoutBillDataTopView;
        this.layoutIsVisibleAmountInfo = layoutIsVisibleAmountInfo;
        this.layoutMonthBillAd = layoutMonthBillAd;
        this.layoutMonthPayAmount = layoutMonthPayAmount;
        this.layoutMonthRechargeAmount = layoutMonthRechargeAmount;
        this.openNotificationBtn = openNotificationBtn;
        this.openNotificationGuideLayout = openNotificationGuideLayout;
        this.openNotificationTv = openNotificationTv;
        this.rlLineChartView = rlLineChartView;
        this.rlMonthRoadFeeReturn = rlMonthRoadFeeReturn;
        this.tvBillDescription = tvBillDescription;
        this.tvMonthPayAmount = tvMonthPayAmount;
        this.tvMonthRechargeAmount = tvMonthRechargeAmount;
        this.tvNoDataText = tvNoDataText;
        this.tvPassNumber = tvPassNumber;
        this.tvRoadFeeReturn = tvRoadFeeReturn;
        this.tvRoadFeeReturnTextOne = tvRoadFeeReturnTextOne;
        this.tvRoadFeeReturnTextTwo = tvRoadFeeReturnTextTwo;
        this.unitollBillLineChartView = unitollBillLineChartView;
        this.unitollBillLineChartViewWeek = unitollBillLineChartViewWeek;
        this.viewPayBottomLineOne = viewPayBottomLineOne;
        this.viewPayBottomLineTwo = viewPayBottomLineTwo;
    }

    /**
     * Overrides ViewBinding's View-returning getRoot with the covariant LinearLayout type, so
     * callers can use LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMyUnitollBillHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's own layout_ attributes get no container to
        // resolve against, and the root is left unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMyUnitollBillHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot set to false still uses the parent to build the root's
        // layout parameters but leaves the adding to the next step; that way the returned view is
        // the inflated LinearLayout and not the parent.
        View root = inflater.inflate(R.layout.layout_my_unitoll_bill_header, parent, false);
        // When attachToParent is true, the parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMyUnitollBillHeaderBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, when a lookup breaks out of the block, it names the
        // view that was missing.
        int id;
        // Each lookup below follows one pattern: record the ID, search rootView and its
        // descendants, and break out of this block on null. Reaching the return means every child
        // view was found; a break skips straight to the exception after the block.
        missingId: {
            id = R.id.banner_month_bill_ad;
            CustomBannerView bannerMonthBillAd = rootView.findViewById(R.id.banner_month_bill_ad);
            if (bannerMonthBillAd == null) {
                break missingId;
            }

            id = R.id.banner_week_bill_ad;
            CustomBannerView bannerWeekBillAd = rootView.findViewById(R.id.banner_week_bill_ad);
            if (bannerWeekBillAd == null) {
                break missingId;
            }

            id = R.id.btn_bill_data_sort;
            TextView btnBillDataSort = rootView.findViewById(R.id.btn_bill_data_sort);
            if (btnBillDataSort == null) {
                break missingId;
            }

            id = R.id.btn_is_visible_amount_date;
            TextView btnIsVisibleAmountDate = rootView.findViewById(R.id.btn_is_visible_amount_date);
            if (btnIsVisibleAmountDate == null) {
                break missingId;
            }

            id = R.id.btn_is_visible_amount_info;
            TextView btnIsVisibleAmountInfo = rootView.findViewById(R.id.btn_is_visible_amount_info);
            if (btnIsVisibleAmountInfo == null) {
                break missingId;
            }

            id = R.id.btn_road_fee_return1;
            TextView btnRoadFeeReturn1 = rootView.findViewById(R.id.btn_road_fee_return1);
            if (btnRoadFeeReturn1 == null) {
                break missingId;
            }

            id = R.id.btn_road_fee_return2;
            TextView btnRoadFeeReturn2 = rootView.findViewById(R.id.btn_road_fee_return2);
            if (btnRoadFeeReturn2 == null) {
                break missingId;
            }

            id = R.id.card_now_text_details;
            LinearLayout cardNowTextDetails = rootView.findViewById(R.id.card_now_text_details);
            if (cardNowTextDetails == null) {
                break missingId;
            }

            id = R.id.close_guide_btn;
            ImageView closeGuideBtn = rootView.findViewById(R.id.close_guide_btn);
            if (closeGuideBtn == null) {
                break missingId;
            }

            id = R.id.iv_is_visible_info;
            ImageView ivIsVisibleInfo = rootView.findViewById(R.id.iv_is_visible_info);
            if (ivIsVisibleInfo == null) {
                break missingId;
            }

            // IDs are checked in alphabetical order, so four comes before one, three and two here;
            // if several views are missing, only the first in this order is reported.
            id = R.id.iv_month_bill_ad_four;
            ImageView ivMonthBillAdFour = rootView.findViewById(R.id.iv_month_bill_ad_four);
            if (ivMonthBillAdFour == null) {
                break missingId;
            }

            id = R.id.iv_month_bill_ad_one;
            ImageView ivMonthBillAdOne = rootView.findViewById(R.id.iv_month_bill_ad_one);
            if (ivMonthBillAdOne == null) {
                break missingId;
            }

            id = R.id.iv_month_bill_ad_three;
            ImageView ivMonthBillAdThree = rootView.findViewById(R.id.iv_month_bill_ad_three);
            if (ivMonthBillAdThree == null) {
                break missingId;
            }

            id = R.id.iv_month_bill_ad_two;
            ImageView ivMonthBillAdTwo = rootView.findViewById(R.id.iv_month_bill_ad_two);
            if (ivMonthBillAdTwo == null) {
                break missingId;
            }

            id = R.id.iv_week_bill_ad;
            ImageView ivWeekBillAd = rootView.findViewById(R.id.iv_week_bill_ad);
            if (ivWeekBillAd == null) {
                break missingId;
            }

            id = R.id.layout_bill_data_top_view;
            // findViewById searches the whole subtree of rootView, so if the same ID appears twice
            // in the tree, whichever match the search meets first is bound.
            LinearLayout layoutBillDataTopView = rootView.findViewById(R.id.layout_bill_data_top_view);
            if (layoutBillDataTopView == null) {
                break missingId;
            }

            id = R.id.layout_is_visible_amount_info;
            LinearLayout layoutIsVisibleAmountInfo = rootView.findViewById(R.id.layout_is_visible_amount_info);
            if (layoutIsVisibleAmountInfo == null) {
                break missingId;
            }

            id = R.id.layout_month_bill_ad;
            LinearLayout layoutMonthBillAd = rootView.findViewById(R.id.layout_month_bill_ad);
            if (layoutMonthBillAd == null) {
                break missingId;
            }

            id = R.id.layout_month_pay_amount;
            LinearLayout layoutMonthPayAmount = rootView.findViewById(R.id.layout_month_pay_amount);
            if (layoutMonthPayAmount == null) {
                break missingId;
            }

            id = R.id.layout_month_recharge_amount;
            LinearLayout layoutMonthRechargeAmount = rootView.findViewById(R.id.layout_month_recharge_amount);
            if (layoutMonthRechargeAmount == null) {
                break missingId;
            }

            id = R.id.open_notification_btn;
            TextView openNotificationBtn = rootView.findViewById(R.id.open_notification_btn);
            if (openNotificationBtn == null) {
                break missingId;
            }

            id = R.id.open_notification_guide_layout;
            LinearLayout openNotificationGuideLayout = rootView.findViewById(R.id.open_notification_guide_layout);
            if (openNotificationGuideLayout == null) {
                break missingId;
            }

            id = R.id.open_notification_tv;
            TextView openNotificationTv = rootView.findViewById(R.id.open_notification_tv);
            if (openNotificationTv == null) {
                break missingId;
            }

            id = R.id.rl_line_chart_view;
            RelativeLayout rlLineChartView = rootView.findViewById(R.id.rl_line_chart_view);
            if (rlLineChartView == null) {
                break missingId;
            }

            id = R.id.rl_month_road_fee_return;
            RelativeLayout rlMonthRoadFeeReturn = rootView.findViewById(R.id.rl_month_road_fee_return);
            if (rlMonthRoadFeeReturn == null) {
                break missingId;
            }

            id = R.id.tv_bill_description;
            TextView tvBillDescription = rootView.findViewById(R.id.tv_bill_description);
            if (tvBillDescription == null) {
                break missingId;
            }

            // Assigning to a RiseNumberTextView local casts the found view, so a view of a
            // different class under tv_month_pay_amount throws ClassCastException here instead of
            // taking the missing-ID path.
            id = R.id.tv_month_pay_amount;
            RiseNumberTextView tvMonthPayAmount = rootView.findViewById(R.id.tv_month_pay_amount);
            if (tvMonthPayAmount == null) {
                break missingId;
            }

            id = R.id.tv_month_recharge_amount;
            RiseNumberTextView tvMonthRechargeAmount = rootView.findViewById(R.id.tv_month_recharge_amount);
            if (tvMonthRechargeAmount == null) {
                break missingId;
            }

            id = R.id.tv_no_data_text;
            TextView tvNoDataText = rootView.findViewById(R.id.tv_no_data_text);
            if (tvNoDataText == null) {
                break missingId;
            }

            id = R.id.tv_pass_number;
            RiseNumberTextView tvPassNumber = rootView.findViewById(R.id.tv_pass_number);
            if (tvPassNumber == null) {
                break missingId;
            }

            id = R.id.tv_road_fee_return;
            TextView tvRoadFeeReturn = rootView.findViewById(R.id.tv_road_fee_return);
            if (tvRoadFeeReturn == null) {
                break missingId;
            }

            id = R.id.tv_road_fee_return_text_one;
            TextView tvRoadFeeReturnTextOne = rootView.findViewById(R.id.tv_road_fee_return_text_one);
            if (tvRoadFeeReturnTextOne == null) {
                break missingId;
            }

            id = R.id.tv_road_fee_return_text_two;
            TextView tvRoadFeeReturnTextTwo = rootView.findViewById(R.id.tv_road_fee_return_text_two);
            if (tvRoadFeeReturnTextTwo == null) {
                break missingId;
            }

            id = R.id.unitoll_bill_line_chart_view;
            LineChartView unitollBillLineChartView = rootView.findViewById(R.id.unitoll_bill_line_chart_view);
            if (unitollBillLineChartView == null) {
                break missingId;
            }

            id = R.id.unitoll_bill_line_chart_view_week;
            LineChartViewWeek unitollBillLineChartViewWeek = rootView.findViewById(R.id.unitoll_bill_line_chart_view_week);
            if (unitollBillLineChartViewWeek == null) {
                break missingId;
            }

            id = R.id.view_pay_bottom_line_one;
            View viewPayBottomLineOne = rootView.findViewById(R.id.view_pay_bottom_line_one);
            if (viewPayBottomLineOne == null) {
                break missingId;
            }

            // This is the last lookup; passing it means every required child is present and the
            // constructor can be called.
            id = R.id.view_pay_bottom_line_two;
            View viewPayBottomLineTwo = rootView.findViewById(R.id.view_pay_bottom_line_two);
            if (viewPayBottomLineTwo == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root class throws
            // ClassCastException even when all of the children were found.
            return new LayoutMyUnitollBillHeaderBinding((LinearLayout) rootView, bannerMonthBillAd,
                    bannerWeekBillAd, btnBillDataSort, btnIsVisibleAmountDate,
                    btnIsVisibleAmountInfo, btnRoadFeeReturn1, btnRoadFeeReturn2, cardNowTextDetails,
                    closeGuideBtn, ivIsVisibleInfo, ivMonthBillAdFour, ivMonthBillAdOne,
                    ivMonthBillAdThree, ivMonthBillAdTwo, ivWeekBillAd, layoutBillDataTopView,
                    layoutIsVisibleAmountInfo, layoutMonthBillAd, layoutMonthPayAmount,
                    layoutMonthRechargeAmount, openNotificationBtn, openNotificationGuideLayout,
                    openNotificationTv, rlLineChartView, rlMonthRoadFeeReturn, tvBillDescription,
                    tvMonthPayAmount, tvMonthRechargeAmount, tvNoDataText, tvPassNumber,
                    tvRoadFeeReturn, tvRoadFeeReturnTextOne, tvRoadFeeReturnTextTwo,
                    unitollBillLineChartView, unitollBillLineChartViewWeek, viewPayBottomLineOne,
                    viewPayBottomLineTwo);
        }
        // Reached only through a break, when id holds the missing view's ID, which getResourceName
        // turns into a readable package:type/entry name for the message. Example: a layout without
        // tv_no_data_text passes every earlier lookup and then fails with that entry name in the
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
