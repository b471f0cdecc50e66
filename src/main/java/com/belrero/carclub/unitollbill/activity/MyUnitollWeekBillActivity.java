/*
 * Shows one toll card's weekly bill: a header with totals, a week line chart and ads, above a list
 * of bill records. Startup sends four POST requests: the bill list with empty dates, weekly coins
 * or points, and ads for locations 6 and 5. Every reply comes back through onSuccess, which routes
 * it by request code. The first list reply supplies the card number, plate and card type, then
 * triggers the chart request. The chart reply picks the latest week, fills the header totals and
 * builds the chart points; tapping a chart week or returning with another card requests the list
 * again for that week.
 */
package com.belrero.carclub.unitollbill.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.adapter.CustomBannerAdapter;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.share.ShareInfoBean;
import com.belrero.carclub.common.share.ShareUtil;
import com.belrero.carclub.common.widget.CustomBannerView;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.homepage.bean.HomeActiveBean;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.unitollbill.adapter.UnitollWeekBillAdapter;
import com.belrero.carclub.unitollbill.bean.CardInfoBean;
import com.belrero.carclub.unitollbill.bean.LineChartWeekDataBean;
import com.belrero.carclub.unitollbill.bean.MyUnitollWeekBillBean;
import com.belrero.carclub.unitollbill.bean.WeekBillDataBean;
import com.belrero.carclub.unitollbill.view.LineChartView;
import com.belrero.carclub.unitollbill.view.LineChartViewWeek;
import com.belrero.carclub.unitollbill.view.RiseNumberTextView;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.FontUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as its own click listener, HTTP callback and chart selection listener, so all three kinds
 * of events land on this instance and share its fields.
 */
public class MyUnitollWeekBillActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback, LineChartViewWeek.OnCheckedClickListener {

    /**
     * Request codes travel inside each CallbackMessage and come back as message.type in onSuccess,
     * so they must stay distinct.
     */
    private static final int REQUEST_WEEK_BILL_LINE_CHART = 1;
    private static final int REQUEST_WEEK_BILL_DATA = 2;
    private static final int REQUEST_GET_BILL_ADVERT = 3;
    private static final int REQUEST_GET_BILL_COINS_OR_INTEGRAL = 4;

    @BindView(R.id.lv_bill_data_list)
    ListView listView;

    @BindView(R.id.tv_plate_number)
    TextView tvPlateNumber;
    @BindView(R.id.tv_plate_number_province)
    TextView tvPlateNumberProvince;
    @BindView(R.id.tv_unitoll_card_number)
    TextView tvUnitollCardNumber;
    @BindView(R.id.layout_unitoll_info_click)
    ConstraintLayout layoutUnitollInfoClick;

    @BindView(R.id.unitoll_now_bill_prompt_layout)
    RelativeLayout unitoll_now_bill_prompt_layout;

    /**
     * These header fields are found in the inflated header view by initHeaderView rather than
     * bound, so they stay null until initHeaderView has run.
     */
    TextView btnIsVisibleAmountInfo;

    TextView btnIsVisibleAmountDate;

    RiseNumberTextView tvMonthPayAmount;

    RiseNumberTextView tvPassNumber;

    ImageView ivIsVisibleInfo;

    LinearLayout noDataView;

    CustomBannerView bannerWeekBillAd;

    ImageView ivWeekBillAd;

    ImageView ivMonthBillAdOne;

    ImageView ivMonthBillAdTwo;

    ImageView ivMonthBillAdThree;

    ImageView ivMonthBillAdFour;

    LinearLayout layoutIsVisibleAmountInfo;

    TextView tvNoDataText;

    LinearLayout layoutMonthBillAd;

    LinearLayout layoutBillDataTopView;

    RelativeLayout rlMonthRoadFeeReturn;

    RelativeLayout rlLineChartView;

    LineChartView lineChartViewMonth;

    LineChartViewWeek lineChartView;

    /**
     * Given to the adapter at creation; handleWeekBillData later replaces this reference and
     * passes the new list through setData.
     */
    private List<MyUnitollWeekBillBean> dataList = new ArrayList<>();
    private UnitollWeekBillAdapter weekBillAdapter = null;

    /**
     * Starts from the intent extras, is overwritten by the first list reply's shareCardNum or by a
     * card returned to onActivityResult, and is sent with every list request.
     */
    private String mCardNumber; //粤通卡卡号
    private String mPlateNumber; // 车牌号

    /**
     * Read from the first list reply and handed to the chart together with its points.
     */
    private int cardType = 0; //卡类型
    /**
     * True shows real values, false shows masked ones; mirrored to the preference of the same name
     * when the user toggles it.
     */
    private boolean isVisibleWeekBillInfo = true;

    /**
     * Amount in cents for the selected week; shown divided by 100, so 12345 appears as ¥123.45.
     */
    private int monthPayAmount;
    private int monthPassNumber = 0;

    /**
     * Begin and end of the selected week, taken from the chart's latest week or from a tapped
     * point; onCheckedView compares the begin value to skip re-selecting the same week.
     */
    private String currentWeekBegin; //开始时间
    private String currentWeekEnd; // 截止时间

    /**
     * Stays true until the first chart reply is handled; while true, a list reply reads the card
     * details and requests the chart. onActivityResult sets it back to true after a card change.
     */
    private boolean isFirstLoadLineChart = true;
    /**
     * Set when new chart data is drawn, so the next expanding animation calls resetData once more
     * and then clears it.
     */
    private boolean isResetDrawLineChartData = false;

    /**
     * Poster images passed to the share dialog; initData adds the only entry.
     */
    private List<String> posterList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run first to bind views and inflate the header, initListener needs the
        // header views, and initData fills them and starts the requests.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_unitoll_bill);
        setPageEventName("YTK_WeeklyBill");
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Page counts are posted on start and stay time on stop, both under the same page key.
        doPostPageCount("YTKZD_Homepage_01_V210", null);
    }

    private void initView() {
        // Binding must happen before initHeaderView, which uses the bound listView.
        ButterKnife.bind(this);
        setStatus(true);
        setTabActionBarBgColor(ContextCompat.getColor(this, R.color.my_323851));
        setTabActionBarTitle("我的周账单");
        setTabActionBarTitleColor(ContextCompat.getColor(this, R.color.my_cccccc));
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        setTabActionBarLeftBackIv(R.drawable.tab_actionbar_back_icon);
        setTabActionBarRightOneBtn(rightOneBtnClick, R.drawable.icon_share_white, true);
        setTabActionBarRightTwoBtn(rightTwoBtnClick, "", R.drawable.icon_bill_chart, true);
        initHeaderView();
        // The header is already added at this point; older ListView versions require addHeaderView
        // before setAdapter.
        if (weekBillAdapter == null) {
            weekBillAdapter = new UnitollWeekBillAdapter(this, dataList);
            listView.setAdapter(weekBillAdapter);
        }
        rlLineChartView.setBackgroundColor(ContextCompat.getColor(this, R.color.my_323851));
        layoutUnitollInfoClick.setBackgroundColor(ContextCompat.getColor(this, R.color.my_323851));
        btnIsVisibleAmountInfo.setText("本周消费");
        tvNoDataText.setText("本周未有消费记录");

        // The header layout has views for both the month and the week bill. Only the week chart,
        // the no-data view and the date label start visible; ad sections appear later when their
        // replies arrive.
        layoutMonthBillAd.setVisibility(View.GONE);
        bannerWeekBillAd.setVisibility(View.GONE);
        ivWeekBillAd.setVisibility(View.GONE);
        rlMonthRoadFeeReturn.setVisibility(View.GONE);
        layoutBillDataTopView.setVisibility(View.GONE);
        unitoll_now_bill_prompt_layout.setVisibility(View.GONE);

        lineChartViewMonth.setVisibility(View.GONE);
        lineChartView.setVisibility(View.VISIBLE);
        noDataView.setVisibility(View.VISIBLE);
        btnIsVisibleAmountDate.setVisibility(View.VISIBLE);
        FontUtil.setUnitollBillFont(this, tvPlateNumber);
        FontUtil.setUnitollBillFont(this, tvUnitollCardNumber);
        FontUtil.setUnitollBillFont(this, tvMonthPayAmount);
        FontUtil.setUnitollBillFont(this, tvPassNumber);
    }

    private void initHeaderView() {
        // Inflated with the list as parent but not attached, so it gets ListView layout params and
        // addHeaderView attaches it.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_my_unitoll_bill_header, listView, false);
        rlLineChartView = headerView.findViewById(R.id.rl_line_chart_view);
        lineChartViewMonth = headerView.findViewById(R.id.unitoll_bill_line_chart_view);
        lineChartView = headerView.findViewById(R.id.unitoll_bill_line_chart_view_week);
        noDataView = headerView.findViewById(R.id.card_now_text_details);
        tvNoDataText = headerView.findViewById(R.id.tv_no_data_text);
        layoutIsVisibleAmountInfo = headerView.findViewById(R.id.layout_is_visible_amount_info);
        btnIsVisibleAmountInfo = headerView.findViewById(R.id.btn_is_visible_amount_info);
        btnIsVisibleAmountDate = headerView.findViewById(R.id.btn_is_visible_amount_date);
        layoutIsVisibleAmountInfo = headerView.findViewById(R.id.layout_is_visible_amount_info);
        ivIsVisibleInfo = headerView.findViewById(R.id.iv_is_visible_info);
        tvMonthPayAmount = headerView.findViewById(R.id.tv_month_pay_amount);
        tvPassNumber = headerView.findViewById(R.id.tv_pass_number);
        layoutBillDataTopView = headerView.findViewById(R.id.layout_bill_data_top_view);
        rlMonthRoadFeeReturn = headerView.findViewById(R.id.rl_month_road_fee_return);
        bannerWeekBillAd = headerView.findViewById(R.id.banner_week_bill_ad);
        ivWeekBillAd = headerView.findViewById(R.id.iv_week_bill_ad);
        layoutMonthBillAd = headerView.findViewById(R.id.layout_month_bill_ad);
        ivMonthBillAdOne = headerView.findViewById(R.id.iv_month_bill_ad_one);
        ivMonthBillAdTwo = headerView.findViewById(R.id.iv_month_bill_ad_two);
        ivMonthBillAdThree = headerView.findViewById(R.id.iv_month_bill_ad_three);
        ivMonthBillAdFour = headerView.findViewById(R.id.iv_month_bill_ad_four);
        listView.addHeaderView(headerView);
    }

    private void initListener() {
        layoutIsVisibleAmountInfo.setOnClickListener(this);
        lineChartView.setOnCheckedClickListener(this);
    }

    private void initData() {
        MobclickAgent.onEvent(this, "YTKZD_APP_001_200");
        Intent intent = getIntent();
        mCardNumber = intent.getStringExtra("cardNum");
        mPlateNumber = intent.getStringExtra("plateNum");
        // Applies the saved visibility, defaulting to true, without saving it again or logging a
        // click.
        setVisibleMonthBillInfo(SharedPreferencesUtils.getInstance().getBoolean("isVisibleWeekBillInfo", true), false);
        tvPlateNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        posterList.add("https://image.app.example/haibao/haibaoETCzhouzhangdan.jpg");
        requestData();
    }

    /**
     * Each of these four calls shows the loading view, and each reply hides it once.
     */
    private void requestData() {
        //请求周账单数据
        requestWeekBillData("", "");
        //请求金币或积分
        requestWeekBillCoinsOrIntegral();
        //请求广告
        requestUnitollBillAdvert(6);
        // Location 6 feeds the week banner and location 5 the four-slot ad group; see
        // handleBillAdvert.
        requestUnitollBillAdvert(5);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onStop() {
        super.onStop();
        doPostTimeStay("YTKZD_Homepage_01_V210");
    }

    //返回
    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    //分享
    private View.OnClickListener rightOneBtnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the share dialog with the poster list, then logs the share click with the same
            // link and biz code.
            ShareUtil.showShareDialog(MyUnitollWeekBillActivity.this, true, new ShareInfoBean("WeiXin", "window", 1, "WEEKBILL", "示例App-粤通卡每周账单查询", "费用支出，按周管理", "","https://act.app.example/act_sass_v1.0/dist/index.html?id=531&dl_code=CD1", "", "", 0,posterList));
            HashMap<String, String> map = new HashMap<>();
            map.put("url", "https://act.app.example/act_sass_v1.0/dist/index.html?id=531&dl_code=CD1");
            map.put("biz_code", "WEEKBILL");
            NewDataCountManager.getInstance(MyUnitollWeekBillActivity.this).doPostClickCount("Share_Button_click_432", map);
        }
    };

    //展开/收起折线图
    private View.OnClickListener rightTwoBtnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Scrolls to the top first; showChartViewAnimator delays the animation when the list
            // was not already there.
            listView.setSelectionFromTop(0, 0);
            NewDataCountManager.getInstance(MyUnitollWeekBillActivity.this).doPostClickCount("YTKWeeklyBill_Top_YTK_Other_199_Icon_click");

            // isShowAllView still holds the state before the tap here: 200dp to 45dp collapses,
            // 45dp to 200dp expands. showChartViewAnimator flips the flag.
            if (isShowAllView) { //缩放折线图
                showChartViewAnimator(DisplayUtil.formatDipToPx(MyUnitollWeekBillActivity.this, 200), DisplayUtil.formatDipToPx(MyUnitollWeekBillActivity.this, 45));
            } else {
                showChartViewAnimator(DisplayUtil.formatDipToPx(MyUnitollWeekBillActivity.this, 45), DisplayUtil.formatDipToPx(MyUnitollWeekBillActivity.this, 200));
            }
        }
    };


    /**
     * 请求周账单-折线图
     */
    private void requestWeekBillLineChart(String cardNo) {
        String url = "https://unitoll-new.app.example/unitoll/statisWeekData";
        HashMap<String, String> map = new HashMap<>();
        map.put("cardNo", cardNo);
        // Only the card number is sent; the trailing false is an unused callback object.
        sendRequest(url, map, REQUEST_WEEK_BILL_LINE_CHART, false);
    }

    /**
     * 请求周账单-列表数据
     */
    private void requestWeekBillData(String startDay, String endDay) {
        // Empty dates are sent on the first load; later calls pass the begin and end of the
        // selected week. Only page 1 is ever requested.
        String url = "https://unitoll-new.app.example/unitoll/billInfoByApp";
        HashMap<String, String> map = new HashMap<>();
        map.put("startDay", startDay);
        map.put("endDay", endDay);
        map.put("cardNum", mCardNumber);
        map.put("page", "1");
        sendRequest(url, map, REQUEST_WEEK_BILL_DATA, false);
    }

    /**
     * 获取账单广告
     */
    private void requestUnitollBillAdvert(int location) {
        // The location goes out as a parameter and also as the callback object, so onSuccess knows
        // which ad slot the reply is for.
        String url = "https://api-mc.app.example/v3/adver/getBillAd";
        HashMap map = new HashMap();
        map.put("location", location + "");
        map.put("os", "1");
        sendRequest(url, map, REQUEST_GET_BILL_ADVERT, location);
    }

    /**
     * 每周赠送金币或积分
     */
    private void requestWeekBillCoinsOrIntegral() {
        String url = "https://unitoll-new.app.example/unitoll/sendWeekBillCoins";
        sendRequest(url, null, REQUEST_GET_BILL_COINS_OR_INTEGRAL, false);
    }

    private void sendRequest(String url, HashMap<String, String> map, int requestCode, Object obj) {
        // Each request shows the loading view; onSuccess and onFailure each hide it once.
        showLoading();
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, map, new CallbackMessage(requestCode, this, this, new Object[]{obj}));
    }

    private void showData(List<MyUnitollWeekBillBean> data) {
        // A null or empty list shows the no-data view; a non-empty list hides it and refreshes the
        // adapter, creating one if missing.
        if (data != null && data.size() > 0) {
            noDataView.setVisibility(View.GONE);
            if (weekBillAdapter == null) {
                weekBillAdapter = new UnitollWeekBillAdapter(this, data);
                listView.setAdapter(weekBillAdapter);
            } else {
                weekBillAdapter.setData(data);
            }

        } else {
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    private boolean isListViewTop() {
        // True only when the first visible row, the header, sits flush at the top.
        return listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() == 0;
    }

    private boolean isShowAllView = false; //是否显示全图


    /**
     * Takes the start and end heights in pixels. The flag is flipped before the animation starts
     * so the update listener draws for the new target state. The run lasts 200ms with a linear
     * curve, delayed by 100ms when the list had to be scrolled up first.
     */
    private void showChartViewAnimator(int... values) {
        isShowAllView = !isShowAllView;
        ValueAnimator animator = ValueAnimator.ofInt(values);
        animator.setDuration(200);
        if (!isListViewTop()) {
            animator.setStartDelay(100);
        }
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                // Each frame writes the animated value into the chart's height, so the header
                // grows or shrinks with it.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lineChartView.getLayoutParams();
                layoutParams.height = animatedValue;
                lineChartView.setLayoutParams(layoutParams);
                // Only while expanding, and only once after new data, is the chart reset so it
                // redraws in full.
                if (isShowAllView && isResetDrawLineChartData) {
                    lineChartView.resetData();
                    isResetDrawLineChartData = false;
                }
                lineChartView.setDrawAllView(isShowAllView);
            }
        });
        animator.start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded to the share SDK first so share results are handled whatever the request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Result 102 carries a newly chosen card. Resetting isFirstLoadLineChart makes the coming
        // list reply re-read the card details and fetch the chart again.
        if (resultCode == 102) { //刷新数据
            if (data == null) return;
            CardInfoBean cardInfoBean = (CardInfoBean) data.getSerializableExtra("unitollCardInfo");
            if (cardInfoBean == null) return;
            mPlateNumber = cardInfoBean.getPlate();
            mCardNumber = cardInfoBean.getCard_num();
            setVisibleMonthBillInfo(isVisibleWeekBillInfo, false);
            isFirstLoadLineChart = true;
            requestWeekBillData(currentWeekBegin, currentWeekEnd);
        }
    }

    /**
     * 显示车牌号
     */
    private void showPlateNum(String plateNum) {
        // Needs more than two characters; the first goes to the province label and the rest to the
        // main plate text.
        if (!TextUtils.isEmpty(plateNum) && plateNum.length() > 2) {
            tvPlateNumberProvince.setText(plateNum.substring(0, 1));
            tvPlateNumber.setText(plateNum.substring(1));
        } else {
            tvPlateNumberProvince.setText("");
            tvPlateNumber.setText("未添加车辆");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_is_visible_amount_info) {
            // A user tap flips the state and saves it, which also logs the new status.
            setVisibleMonthBillInfo(!isVisibleWeekBillInfo, true);
        }
    }

    /**
     * Both branches rewrite the amount, pass count, plate, card number and eye icon, so calling it
     * again after new data refreshes the header. isSaveSharedData is true only for user taps.
     */
    private void setVisibleMonthBillInfo(boolean isVisible, boolean isSaveSharedData) {
        if (isVisible) {
            // Counts up from zero to the cent amount divided by 100, and from zero to the pass
            // count.
            tvMonthPayAmount.withNumber("¥", 0.0F, (float) monthPayAmount / 100).start();
            tvPassNumber.withNumber("", 0, monthPassNumber).start();
            showPlateNum(mPlateNumber);
            tvUnitollCardNumber.setText(mCardNumber);
            ivIsVisibleInfo.setImageResource(R.drawable.icon_info_visible);
            isVisibleWeekBillInfo = true;
        } else {
            // Stops any running count-up before masking, so the animation cannot overwrite the
            // asterisks.
            tvMonthPayAmount.clearAnimation();
            tvPassNumber.clearAnimation();
            tvMonthPayAmount.setText("*****");
            tvPassNumber.setText("*****");
            String plateNum = "";
            String cardNum = "";
            //车牌
            if (!TextUtils.isEmpty(mPlateNumber) && mPlateNumber.length() > 5) {
                tvPlateNumberProvince.setText(mPlateNumber.substring(0, 1));
                plateNum = mPlateNumber.substring(0, 2) + "**" + mPlateNumber.substring(mPlateNumber.length() - 3);
                tvPlateNumber.setText(plateNum.substring(1));
            } else {
                tvPlateNumberProvince.setText("");
                tvPlateNumber.setText("未添加车辆");
            }
            //卡号
            if (TextUtils.isEmpty(mCardNumber) || mCardNumber.length() <= 5) {
                tvUnitollCardNumber.setText("****************");
            } else {
                cardNum = mCardNumber.replace(mCardNumber.substring(0, mCardNumber.length() - 4), "************");
                tvUnitollCardNumber.setText(cardNum);
            }
            ivIsVisibleInfo.setImageResource(R.drawable.icon_info_invisible);
            isVisibleWeekBillInfo = false;
        }
        // Only user toggles persist the choice and log it as status 1 for shown or 0 for hidden.
        if (isSaveSharedData) {
            SharedPreferencesUtils.getInstance().saveData("isVisibleWeekBillInfo", isVisibleWeekBillInfo);
            NewDataCountManager.getInstance(this).clickCount("YTKWeeklyBill_Card_YTK_Other_199_Icon_click", "status", isVisibleWeekBillInfo ? "1" : "0");
        }
    }

    @Override
    public void onSuccess(String result, CallbackMessage message) {
        // Every reply first hides the loading view and sets the page state to normal, then is
        // routed by the request code it was sent with.
        hideLoading();
        changePageState(PageState.NORMAL);
        switch (message.type) {
            case REQUEST_WEEK_BILL_LINE_CHART: //折线图
                handleWeekBillLineChart(result);
                break;
            case REQUEST_WEEK_BILL_DATA: //列表数据
                handleWeekBillData(result);
                break;
            case REQUEST_GET_BILL_ADVERT: //获取广告
                // objects[0] holds the boxed location int that sendRequest stored for ad requests.
                int locateType = (int) message.objects[0];
                handleBillAdvert(result, locateType);
                break;
            case REQUEST_GET_BILL_COINS_OR_INTEGRAL: //每周金币领取接口
                handleWeekBillCoinsOrIntegral(result);
                break;
            default:
                break;
        }
    }

    /**
     * 处理每周金币或者积分
     */
    private void handleWeekBillCoinsOrIntegral(String result) {
        // Needs code 0 and non-empty data; apiFlag 1 passes the whole reply to the coin handler,
        // and any other value passes only data to the points handler.
        int code = StringUtils.getIntFromJson(result, "code");
        String data = StringUtils.getStringFromJson(result, "data");
        if (code == 0 && !TextUtils.isEmpty(data)) {
            int apiFlag = StringUtils.getIntFromJson(data, "apiFlag");
            if (apiFlag == 1) {
                RedBagManager.getInstance().handleCoinsData(this, result);
            } else {
                RedBagManager.getInstance().handleIntegral(this, data, null);
            }
        }
    }

    /**
     * 处理广告
     */
    private void handleBillAdvert(String result, int locateType) {
        int code = StringUtils.getIntFromJson(result, "code");
        // An error code or an empty list leaves the ad views hidden, as initView set them.
        if (code != 0) return;
        ArrayList<HomeActiveBean> advertList = StringUtils.getArrayFromJson(result, "data", HomeActiveBean.class);
        if (advertList == null || advertList.size() <= 0) return;
        switch (locateType) {
            case 5://月账单广告
                showMonthBillAdvert(advertList);
                break;
            case 6://周账单广告
                showWeekBillBannerAdvert(advertList);
                break;
        }
    }


    /**
     * Resets all four slots to hidden, then fills them in order; ads beyond the fourth are
     * ignored, and unfilled slots stay hidden.
     */
    private void showMonthBillAdvert(ArrayList<HomeActiveBean> advertList) {
        layoutMonthBillAd.setVisibility(View.VISIBLE);
        ivMonthBillAdOne.setVisibility(View.GONE);
        ivMonthBillAdTwo.setVisibility(View.GONE);
        ivMonthBillAdThree.setVisibility(View.GONE);
        ivMonthBillAdFour.setVisibility(View.GONE);
        ImageView imageView = null;
        for (int i = 0; i < advertList.size(); i++) {
            imageView = null;
            switch (i) {
                case 0:
                    imageView = ivMonthBillAdOne;
                    break;
                case 1:
                    imageView = ivMonthBillAdTwo;
                    break;
                case 2:
                    imageView = ivMonthBillAdThree;
                    break;
                case 3:
                    imageView = ivMonthBillAdFour;
                    break;
                default:
                    break;
            }
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
                displayBannerImage(imageView, i, advertList);
            }
        }
    }

    /**
     * 展示周账单广告：一张时显示单图，多张时轮播
     */
    private void showWeekBillBannerAdvert(final ArrayList<HomeActiveBean> advertList) {
        // A single ad uses the plain image view; two or more use the auto-scrolling banner.
        if (advertList.size() == 1) {
            ivWeekBillAd.setVisibility(View.VISIBLE);
            displayBannerImage(ivWeekBillAd, 0, advertList);
            return;
        }
        bannerWeekBillAd.setVisibility(View.VISIBLE);
        bannerWeekBillAd.startAutoScroll();
        CustomBannerAdapter bannerAdapter = new CustomBannerAdapter<HomeActiveBean>(this, advertList);
        bannerAdapter.addImagePageAdapterListener(new CustomBannerAdapter.ImagePageAdapterListener() {
            @Override
            public void displayImage(RoundImageView imageView, int position) {
                // The banner may ask for positions outside the list, so those requests are
                // skipped.
                if (imageView == null || position >= advertList.size() || position < 0)
                    return;
                displayBannerImage(imageView, position, advertList);
            }
        });
        bannerWeekBillAd.setBannerAdapter(bannerAdapter);
    }

    /**
     * A null entry leaves the image empty with no click listener; otherwise the image loads and a
     * click opens that ad.
     */
    private void displayBannerImage(ImageView imageView, int position, List<HomeActiveBean> advertList) {
        final HomeActiveBean bean = advertList.get(position);
        if (bean == null) {
            return;
        }
        ImageLoader.load(this, imageView, bean.getImgUrl());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClickAdvert(bean, position);
            }
        });
    }


    private void handleClickAdvert(HomeActiveBean bean, int position) {
        // A jump type of 1 is passed on as 2, and any other value becomes 1; for example, 1 gives
        // 2 and 3 gives 1.
        int stringToInt = StringUtils.stringToInt(bean.getJumpType());
        int jumpType = stringToInt == 1 ? 2 : 1;
        String jumpUrl = StringUtils.getStringText(bean.getJumpUrl());
        UIUtil.handlePageJump(this, jumpType, jumpUrl, "", "jumpCmd", "");
        NewDataCountManager.getInstance(this).clickCount("YTKWeeklyBill_Operation_YTK_Other_199_Banner_click", "url", jumpUrl);
    }


    private ArrayList<LineChartWeekDataBean> lineChartWeekDataList = new ArrayList<>();

    /**
     * 处理周账单折线图数据
     */
    private void handleWeekBillLineChart(String result) {
        // An error code shows the server message as a toast and leaves the chart as it was.
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_LONG);
            return;
        }
        List<WeekBillDataBean> billDataBeenList = StringUtils.getArrayFromJson(result, "data", WeekBillDataBean.class);
        if (billDataBeenList == null || billDataBeenList.size() <= 0) return;
        // The point list is cleared only when new data exists; an empty reply keeps the previous
        // points.
        if (lineChartWeekDataList != null) {
            lineChartWeekDataList.clear();
        }
        // The last month and its last week range are taken as the current week; the first
        // statistic entry of that week gives the header amount and pass count.
        WeekBillDataBean dataBean = billDataBeenList.get(billDataBeenList.size() - 1);
        if (dataBean != null && dataBean.getWeekRanges() != null && dataBean.getWeekRanges().size() > 0) {
            WeekBillDataBean.WeekRangesBean weekRangesBean = dataBean.getWeekRanges().get(dataBean.getWeekRanges().size() - 1);
            if (weekRangesBean != null) {
                currentWeekBegin = weekRangesBean.getBegin();
                currentWeekEnd = weekRangesBean.getEnd();
                if (weekRangesBean.getStatisType() != null && weekRangesBean.getStatisType().size() > 0 && weekRangesBean.getStatisType().get(0) != null) {
                    monthPayAmount = weekRangesBean.getStatisType().get(0).getMoney();
                    monthPassNumber = weekRangesBean.getStatisType().get(0).getTimes();
                    // Only the first load shows these totals here; later week changes update the
                    // header through onCheckedView.
                    if (isFirstLoadLineChart) {
                        setVisibleMonthBillInfo(isVisibleWeekBillInfo, false);
                    }
                }

            }
        }
        // Cleared even when the latest week had no statistics, so later list replies stop
        // re-requesting the chart.
        isFirstLoadLineChart = false;
        handleShowDate(currentWeekBegin, currentWeekEnd);
        handleLineChartData(billDataBeenList);
    }


    /**
     * 处理折线图数据
     */
    private void handleLineChartData(List<WeekBillDataBean> billDataBeenList) {
        // Adds one chart point per week range across all months, in the order the reply gives
        // them.
        for (WeekBillDataBean dataBean : billDataBeenList) {
            if (dataBean == null) continue;
            String monthOfYear = dataBean.getMonthOfYear();
            List<WeekBillDataBean.WeekRangesBean> weekRangesList = dataBean.getWeekRanges();

            if (weekRangesList == null || billDataBeenList.size() <= 0) continue;

            for (WeekBillDataBean.WeekRangesBean weekRangesBean : weekRangesList) {
                String begin = weekRangesBean.getBegin();
                String end = weekRangesBean.getEnd();
                int weekOfMonth = weekRangesBean.getWeekOfMonth();
                List<WeekBillDataBean.WeekRangesBean.StatisTypeBean> weekRangesBeanStatisType = weekRangesBean.getStatisType();
                int monthTotalFeeAmount = 0;//通行费用
                int monthTotalRefundFeeAmount = 0;//退费费用
                int monthPassNumber = 0;
                if (weekRangesBeanStatisType != null && weekRangesBeanStatisType.size() > 0) {
                    // One entry: type 1 gives the fee and pass count, type 2 gives only the
                    // refund, and any other type leaves everything zero. For example, {type 2,
                    // money 100} gives fee 0, passes 0 and refund 100.
                    if (weekRangesBeanStatisType.size() == 1) { //只有一种类型的数据
                        int type = weekRangesBeanStatisType.get(0).getType(); //当前组件对应的类型 1- 通行费用 2- 退费费用
                        if (type == 1) { //通行费用
                            monthTotalFeeAmount = weekRangesBeanStatisType.get(0).getMoney(); //通行费用金额
                            monthPassNumber = weekRangesBeanStatisType.get(0).getTimes(); //通行次数
                            monthTotalRefundFeeAmount = 0;
                        } else { // 退费费用
                            monthTotalFeeAmount = 0; //通行费用金额
                            monthPassNumber = 0; //通行次数
                            monthTotalRefundFeeAmount = type == 2 ? weekRangesBeanStatisType.get(0).getMoney() : 0; //退费费用
                        }
                    } else if (weekRangesBeanStatisType.size() > 1) { //第一项取通行费用，第二项取退费费用
                        int type1 = weekRangesBeanStatisType.get(0).getType(); //当前组件对应的类型 1- 通行费用 2- 退费费用
                        int type2 = weekRangesBeanStatisType.get(1).getType(); //当前组件对应的类型 1- 通行费用 2- 退费费用

                        if (type1 == 1) {
                            monthTotalFeeAmount = weekRangesBeanStatisType.get(0).getMoney(); //通行费用
                            monthPassNumber = weekRangesBeanStatisType.get(0).getTimes(); //通行次数
                        } else {
                            monthTotalFeeAmount = 0;
                            monthPassNumber = 0;
                        }
                        if (type2 == 2) {
                            monthTotalRefundFeeAmount = weekRangesBeanStatisType.get(1).getMoney(); //退费费用
                        } else {
                            monthTotalRefundFeeAmount = 0; //退费费用
                        }
                    }
                }
                lineChartWeekDataList.add(new LineChartWeekDataBean(monthOfYear, monthTotalFeeAmount, monthTotalRefundFeeAmount, weekOfMonth, begin, end, monthPassNumber));
            }
        }
        //判断是显示哪一份元素的数据
        showLineChartView();
        // Draws with the current expanded state, then flags the next expansion to reset and draw
        // again.
        lineChartView.resetData();
        lineChartView.setDrawAllView(isShowAllView);
        isResetDrawLineChartData = true;
    }

    private void showLineChartView() {
        if (lineChartWeekDataList != null && lineChartWeekDataList.size() > 0) {
            // Skipped when no points exist; currentWeekBegin and cardType are passed along with
            // the points.
            lineChartView.setLineChartData(lineChartWeekDataList, currentWeekBegin, cardType, isShowAllView);
        }
    }


    /**
     * 处理周账单-列表数据
     */
    private void handleWeekBillData(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        // On an error code the no-data view is shown, the server message appears as a toast, and
        // the list keeps its rows.
        if (code != 0) {
            noDataView.setVisibility(View.VISIBLE);
            MyToast.show(this, msg, Toast.LENGTH_LONG);
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        // On the first load, or after a card change, the reply supplies card type, card number and
        // plate; the header is refreshed and the chart is requested for that card.
        if (isFirstLoadLineChart) {
            cardType = StringUtils.getIntFromJson(data, "cardType");
            mCardNumber = StringUtils.getStringFromJson(data, "shareCardNum");
            mPlateNumber = StringUtils.getStringFromJson(data, "plateNum");
            setVisibleMonthBillInfo(isVisibleWeekBillInfo, false);
            //处理第一次登陆进来 车牌号和车卡号
            requestWeekBillLineChart(mCardNumber);
        }
        if (dataList != null) {
            dataList.clear();
        }
        // The parsed list replaces the field; a missing billInfo leads showData to show the
        // no-data view.
        dataList = StringUtils.getArrayFromJson(data, "billInfo", MyUnitollWeekBillBean.class);
        showData(dataList);
    }




    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        // Failures only hide the loading view; no message is shown and the page state is left
        // unchanged.
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the multi-ad case makes the banner visible and starts auto-scroll, so that is the
        // only case that needs stopping.
        if (bannerWeekBillAd != null && bannerWeekBillAd.getVisibility() == View.VISIBLE) {
            bannerWeekBillAd.stopAutoScroll();
        }
        // Releases the share SDK held for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    public void onCheckedView(LineChartWeekDataBean weekDataBean, int checkedPosition) {
        // Tapping the already selected week does nothing, which avoids a duplicate list request.
        if (weekDataBean != null && !TextUtils.equals(currentWeekBegin, weekDataBean.getBeginTime())) {
            currentWeekBegin = weekDataBean.getBeginTime();
            currentWeekEnd = weekDataBean.getEndTime();
            handleShowDate(currentWeekBegin, currentWeekEnd);
            // The point's sum, in cents, and its pass count become the header values, shown or
            // masked according to the current visibility.
            monthPayAmount = weekDataBean.getSum();
            monthPassNumber = weekDataBean.getPassTimes();
            setVisibleMonthBillInfo(isVisibleWeekBillInfo, false);
            HashMap<String, String> map = new HashMap<>();
            map.put("month", weekDataBean.getMonthOfYear());
            map.put("week", weekDataBean.getWeek() + "");
            NewDataCountManager.getInstance(this).doPostClickCount("YTKWeeklyBill_Top_YTK_Other_199_Picker_select", map);
            showLineChartView();
            requestWeekBillData(currentWeekBegin, currentWeekEnd);
        }
    }

    private void handleShowDate(String currentWeekBegin, String currentWeekEnd) {
        // Both values need more than ten characters. Characters 5 to 9, the MM-dd part of a
        // yyyy-MM-dd time value, have their dash turned into a dot and are shown as (MM.dd-MM.dd);
        // a bare ten-character date leaves the label unchanged.
        if (!TextUtils.isEmpty(currentWeekBegin) && currentWeekBegin.length() > 10 && !TextUtils.isEmpty(currentWeekEnd) && currentWeekEnd.length() > 10) {
            String begin = currentWeekBegin.substring(5, 10).replace("-", ".");
            String end = currentWeekEnd.substring(5, 10).replace("-", ".");
            btnIsVisibleAmountDate.setText("(" + begin + "-" + end + ")");
        }
    }
}
