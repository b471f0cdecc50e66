/*
 * Shows one toll card's monthly bill: header totals, the list of pass records, a line chart of
 * months, road-fee return, ads, coin or point claims and the notification switch. onCreate builds
 * the header and footer into the list, then requestData starts the network requests. Every
 * response comes back through onSuccess, which picks a handle method by the request-type constant.
 * Month changes from the chart go through doPostUnitollBill, which reuses responses cached in
 * dataMap under request kind, month and card number. Fields such as currentMonth, mCardNumber,
 * mStatus, apiFlag and canSend are shared state that many handlers read, so they must be set
 * before the handlers that depend on them run.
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
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.common.adapter.CustomBannerAdapter;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.GlobalDialogManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.share.ShareInfoBean;
import com.belrero.carclub.common.share.ShareUtil;
import com.belrero.carclub.common.widget.CustomBannerView;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.delivery.bean.DeliveryTemplateBean;
import com.belrero.carclub.delivery.listener.DeliveryContentListener;
import com.belrero.carclub.delivery.manager.DeliveryManager;
import com.belrero.carclub.delivery.view.DeliveryView;
import com.belrero.carclub.homepage.bean.HPBindCarGuideBean;
import com.belrero.carclub.homepage.bean.HomeActiveBean;
import com.belrero.carclub.personal.message.widget.FollowWxAccountFloatingWindow;
import com.belrero.carclub.personal.setting.view.SingleBtnDialog;
import com.belrero.carclub.redbag.listener.GetIntegralSuccessListener;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.unitollbill.adapter.UnitollBillDataAdapter;
import com.belrero.carclub.unitollbill.bean.CardInfoBean;
import com.belrero.carclub.unitollbill.bean.CongestionPrivilegeBean;
import com.belrero.carclub.unitollbill.bean.LineChartDataBean;
import com.belrero.carclub.unitollbill.bean.NowBillData;
import com.belrero.carclub.unitollbill.bean.UnitollBillBtnConfigBean;
import com.belrero.carclub.unitollbill.bean.UnitollPromptInfoBean;
import com.belrero.carclub.unitollbill.manager.UnitollBillManager;
import com.belrero.carclub.unitollbill.view.BillOperatingGuideDialog;
import com.belrero.carclub.unitollbill.view.CongestionPrivilegeDialog;
import com.belrero.carclub.unitollbill.view.LineChartView;
import com.belrero.carclub.unitollbill.view.RiseNumberTextView;
import com.belrero.carclub.unitollbill.view.UnitollBillPopupWindow;
import com.belrero.carclub.unitollbill.view.UnitollPhoneInfoDialog;
import com.belrero.carclub.unitollbill.view.UnitollPromptInfoDialog;
import com.belrero.carclub.unitollrecharge.activity.DepositPayMoneyActivity;
import com.belrero.carclub.unitollrecharge.manager.DepositManager;
import com.belrero.carclub.unitollrecharge.manager.UnitollManager;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.DateUtils;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.FontUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.CornerView;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The activity is its own listener for clicks, network callbacks, delivery templates, reload,
 * point claims, popup menu items, chart taps and per-row coin buttons, so each of these paths ends
 * in a method of this class.
 */
public class MyUnitollBillActivity extends BaseActivity implements View.OnClickListener,
        OKHttpUtil.CustomRequestCallback, DeliveryContentListener, ReloadInterface,
        GetIntegralSuccessListener, UnitollBillPopupWindow.BillPopItemClickListener, LineChartView.OnCheckedClickListener, UnitollBillDataAdapter.BillCoinsBtnClickListener {

    @BindView(R.id.lv_bill_data_list)
    ListView listView;

    /**
     * Request types are stored in each CallbackMessage, and onSuccess switches on them to choose
     * the handler, so each value must stay distinct.
     */
    private final static int UNITOLL_MONTH_BILL_DATAS = 1;
    private final static int TOGGLE_SWITCH = 2;
    private final static int MODIFY_UNITOLL_PHONE = 3;
    private final static int REQUEST_GET_ROAD_FEE_RETURN = 4;
    private final static int UNITOLL_BILL_PROMPT_INFO_SURE = 5;
    private final static int REQUEST_GET_YTK_DISCOUNT_INFO = 7;
    private final static int REQUEST_CARD_JAM_DATA = 8;
    private final static int REQUEST_BILL_LINE_CHART_DATA = 9;
    private final static int REQUEST_GET_LOAD_FEE_INFO = 11;
    private final static int REQUEST_GET_BILL_ADVERT = 12;
    private final static int REQUEST_GET_BILL_DESCRIPTION = 13;
    private final static int REQUEST_NOTIFICATION_GUIDE = 14;
    private final static int REQUEST_GET_BILL_COINS = 15;
    private final static int REQUEST_GET_BILL_COINS_OR_INTEGRAL = 16;
    private final static int REQUEST_GUIDE_FOLLOW_WX_ACCOUNT = 17;

    @BindView(R.id.badge_iv)
    ImageView badgeIv;

    @BindView(R.id.btn_close_top_tips)
    ImageView btnCloseTopTips;

    @BindView(R.id.unitoll_now_bill_prompt_layout)
    RelativeLayout unitoll_now_bill_prompt_layout;

    @BindView(R.id.tv_plate_number)
    TextView tvPlateNumber;
    @BindView(R.id.tv_plate_number_province)
    TextView tvPlateNumberProvince;

    @BindView(R.id.tv_unitoll_card_number)
    TextView tvUnitollCardNumber;

    @BindView(R.id.layout_unitoll_info_click)
    ConstraintLayout layoutUnitollInfoClick;

    @BindView(R.id.view_unitoll_bill_pop_window_bg)
    View viewUnitollBillPopWindowBg;

   @BindView(R.id.layout_bottom_get_integral)
    LinearLayout bottomGetIntegralLayout;                   // 一键领取积分布局
   @BindView(R.id.layout_bottom_get_coins)
    LinearLayout bottomGetCoinsLayout;                       // 一键领取金币布局

    @BindView(R.id.btn_get_all_integral)
    TextView btnGetAllIntegral;                                // 一键领取积分
    @BindView(R.id.btn_get_all_coins)
    TextView btnGetAllCoins;                                   // 一键领取金币

    private int integralJumpType;                              // 积分页面-兑换跳转类型  0:APP  2:H5
    private String integralJumpUrl;                            // 积分页面-兑换跳转URL

    @BindView(R.id.tv_can_get_integral)
    TextView tv_can_get_integral;                              // 可领取积分
    @BindView(R.id.tv_got_integral)
    TextView tv_got_integral;                                  // 已领取积分
    @BindView(R.id.tv_can_get_coins)
    TextView tv_can_get_coins;                                 // 可领取金币
    @BindView(R.id.tv_got_coins)
    TextView tv_got_coins;                                     // 已领取金币
    @BindView(R.id.iv_coin_big_icon)
    ImageView iv_coin_big_icon;                                // 领取全部金币-大图标
    @BindView(R.id.close_get_all_coins)
    CornerView closeGetAllCoins;                               // 关闭一键领取金币布局

    private boolean isCloseGetAllCoins = false;                // 是否关闭一键领取金币布局
    private boolean isFirstGetCoinsOrIntegral = true;          // 是否为第一次请求金币或积分

    /**
     * Response cache keyed by request kind plus month plus card number, for example "BillList" +
     * currentMonth + mCardNumber. saveCurrentPageBillData writes it, and getCurrentPageBillData
     * reads only the entry for the month and card currently selected.
     */
    private HashMap<String, String> dataMap = new HashMap<>();

    private LinearLayout layoutBillDataTopView;

    private LinearLayout noDataView;
    private LinearLayout layoutIsVisibleAmountInfo, monthRechargeAmountLayout;
    private ImageView ivIsVisibleInfo;
    private RiseNumberTextView tvMonthPayAmount;
    private RiseNumberTextView tvMonthRechargeAmount;
    private RiseNumberTextView tvPassNumber;
    private TextView btnBillDataSort;

    private RelativeLayout rlMonthRoadFeeReturn;
    private TextView tvRoadFeeReturnOne, tvRoadFeeReturnTwo;
    private TextView btnRoadFeeReturn1, btnRoadFeeReturn2;
    private TextView tvRoadFeeReturn;               // 预估/实返路费

    private CustomBannerView bannerMonthBillAd;     // 月账单广告banner

    private LinearLayout layoutMonthBillAd;
    private ImageView gvMonthBillAdOne;             // 账单广告第一位
    private ImageView gvMonthBillAdTwo;             // 账单广告第二位
    private ImageView gvMonthBillAdThree;           // 账单广告第三位
    private ImageView gvMonthBillAdFour;            // 账单广告第四位

    /**
     * Pass records in server order. handleMonthBill replaces this list on each full load and
     * derives sortByAmountList from it at the same time.
     */
    private List<NowBillData> dataList = new ArrayList<>();
    private List<NowBillData> sortByAmountList = new ArrayList<>();       // 按通行消费金额排序
    private UnitollBillDataAdapter billDataAdapter = null;
    /**
     * Bill month as a year-and-month string. Every bill, chart and cache request uses it, and
     * chart taps change it.
     */
    private String currentMonth = "";
    private String mCardNumber;
    private String mPlateNumber;
    private boolean isCommonCard;                         // 是否是普通记账卡
    private String roadFeeUrl;                            //路费返还跳转地址
    private int mCardType = 0;                            //卡类型   22:储值卡  其他:记账卡

    /**
     * Decides whether totals, plate and card number are shown or masked. It is saved under
     * isVisibleMonthBillInfo only when the user taps the eye icon.
     */
    private boolean isVisibleMonthBillInfo;               // 是否显示月账单实际信息

    /**
     * Both amounts arrive in hundredths and are divided by 100 for display, so 12345 shows as
     * ¥123.45.
     */
    private int monthPayAmount;                           // 月消费金额
    private int monthRechargeAmount;                      // 月充值金额
    /**
     * Kept as the raw passTotalTimes string and parsed with a 0 fallback when it is displayed.
     */
    private String monthPassNumber = "0";                 // 月车辆通行次数

    private View viewPayBottomLineOne, viewPayBottomLineTwo;  // 金额下边的横线控件

    /**
     * Popup menu entries: the position-3 ads, with two fixed items inserted at the front when the
     * menu opens.
     */
    private ArrayList<HomeActiveBean> rightMenuAdvertList = new ArrayList<>();

    private int mStatus = 1;                         // 1:打开消息  0:关闭消息

    private UnitollPromptInfoDialog promptInfoDialog;
    private UnitollPhoneInfoDialog phoneInfoDialog;
    private BillOperatingGuideDialog mOperatingBillGuideDialog;         // 操作引导弹窗

    /**
     * True while the list shows sortByAmountList. handleMonthBill reads it when choosing which
     * list to show, so the chosen sort order survives reloads.
     */
    private boolean isSortByAmount = false;
    private boolean isFirstLoadLineChart = true;                          // 是否是第一次请求月账单折线图

    private LineChartView lineChartView;                                 // 月账单折线图

    /**
     * Chart points after handleBillLineChartOrIntegral reverses the server order, possibly
     * followed by one placeholder month with zero values.
     */
    private ArrayList<LineChartDataBean> chartDataList = new ArrayList<>();

    private TextView tvBillDescription;
    private String mBillDescription;
    private int mBillType;                                     // 1: 未对账

    private UnifiedPromptDialog mGetRoadFeeDialog;                       // 领取路费弹窗

    private UnifiedPromptDialog openNotificationDialog;                  //打开通知弹窗

    private String sixDateStr;                                        // 月账单折线图数据
    private List<String> posterList = new ArrayList<>();              // 分享海报地址
    private String inTime;                                            // 进入时间
    private long tsTime;                                              // 进入时间戳

    /**
     * Button texts and jump targets from the bill data. It is parsed only when apiFlag is 1 and is
     * null otherwise.
     */
    private UnitollBillBtnConfigBean mBtnConfigBean;

    private SingleBtnDialog singleBtnDialog;

    /**
     * Set from each bill response. A value of 1 switches the bottom bar, the adapter and the claim
     * calls to coins; any other value uses points.
     */
    private int apiFlag;

    private String coinSmallIcon;
    private String coinBigIcon;

    private int mBadgeIvJumpType;
    private String mBadgeIvJumpUrl;

    /**
     * 1 when the month has coins or points to claim. Any other value makes updateIntegralView hide
     * both bottom bars.
     */
    private int canSend;

    private LinearLayout openNotificationGuideLayout;
    private ImageView closeGuideBtn;
    private TextView openNotificationTv, openNotificationBtn;

    private FollowWxAccountFloatingWindow floatingWindow;

    /**
     * Footer view for the delivery template, hidden until getDeliveryContentListener receives a
     * template.
     */
    DeliveryView delivery_unitoll_bill;

    /**
     * The order matters: initView binds the views that initListener and initData use, and initData
     * starts the requests whose handlers write into those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_unitoll_bill);
        setPageEventName("YTK_MonthlyBill");
        initView();
        initListener();
        initData();

        // Asks the global dialog manager for any dialog registered for the page key "unitollBill".
        GlobalDialogManager.getInstance().requestDialog(this,"unitollBill",false,comeFrom);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Posts a page-view count on every start. onStop posts the stay time under the same event
        // name.
        doPostPageCount("YTKZD_Homepage_01_V210",null);
    }

    /**
     * Binds views and sets up the action bar with menu, share and chart buttons. It also shows the
     * one-time operating guide before any data is loaded.
     */
    private void initView() {
        ButterKnife.bind(this);
        setStatus(true);
        setTabActionBarBgColor(ContextCompat.getColor(this, R.color.my_383838));
        showOperatingGuideDialog();
        setReloadInterface(this);
        setTabActionBarTitle("我的账单");
        setTabActionBarTitleColor(ContextCompat.getColor(this, R.color.my_cccccc));
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        setTabActionBarLeftBackIv(R.drawable.tab_actionbar_back_icon);
        setTabActionBarRightOneBtn(rightOneBtnClick, R.drawable.icon_menu_white, true);
        setTabActionBarRightTwoBtn(rightTwoBtnClick, "", R.drawable.icon_share_white, true);
        setTabActionBarRightThreeBtn(rightThreeBtnClick, "", R.drawable.icon_bill_chart, true);

        // The header and footer are added before setAdapter below, so the list wraps them from the
        // start.
        initHeaderView();
        initFooterView();

        // The adapter starts on the empty dataList, and showData later replaces its data through
        // setDatas.
        if (billDataAdapter == null) {
            billDataAdapter = new UnitollBillDataAdapter(MyUnitollBillActivity.this, dataList);
            listView.setAdapter(billDataAdapter);
        }
        // Ads stay hidden and the no-data view stays visible until responses arrive.
        layoutMonthBillAd.setVisibility(View.GONE);
        bannerMonthBillAd.setVisibility(View.GONE);
        noDataView.setVisibility(View.VISIBLE);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bannerMonthBillAd.getLayoutParams();
        // The banner is the screen width minus 20dp wide, and its height is that width divided by
        // the constant. For example, a 1080px screen at 3x density gives 1020px wide and 324px
        // high after the int cast.
        int bannerWidth = DisplayUtil.getScreenWidthInPx(this) - DisplayUtil.formatDipToPx(this, 20);
        params.width = bannerWidth;
        params.height = (int) (bannerWidth / 3.1415929203539825);


        FontUtil.setUnitollBillFont(this, tvPlateNumber);
        FontUtil.setUnitollBillFont(this, tvUnitollCardNumber);
        FontUtil.setUnitollBillFont(this, tvMonthPayAmount);
        FontUtil.setUnitollBillFont(this, tvPassNumber);
        FontUtil.setUnitollBillFont(this, tvMonthRechargeAmount);
        FontUtil.setUnitollBillFont(this, tvRoadFeeReturn);
        // The top tip stays visible until its close button stores isClickPromptNotice as false.
        showBillPromptNotice();
    }

    /**
     * Inflates the header with the list as parent but not attached, stores its views in fields,
     * then adds it as the list header so it scrolls with the records.
     */
    private void initHeaderView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_my_unitoll_bill_header, listView, false);
        lineChartView = view.findViewById(R.id.unitoll_bill_line_chart_view);

        layoutBillDataTopView = view.findViewById(R.id.layout_bill_data_top_view);
        noDataView = view.findViewById(R.id.card_now_text_details);
        layoutIsVisibleAmountInfo = view.findViewById(R.id.layout_is_visible_amount_info);
        ivIsVisibleInfo = view.findViewById(R.id.iv_is_visible_info);
        tvMonthPayAmount = view.findViewById(R.id.tv_month_pay_amount);               // 月消费金额
        monthRechargeAmountLayout = view.findViewById(R.id.layout_month_recharge_amount);   // 月充值金额布局
        tvMonthRechargeAmount = view.findViewById(R.id.tv_month_recharge_amount);     // 月充值金额
        viewPayBottomLineOne = view.findViewById(R.id.view_pay_bottom_line_one);
        viewPayBottomLineTwo = view.findViewById(R.id.view_pay_bottom_line_two);
        tvPassNumber = view.findViewById(R.id.tv_pass_number);                        // 月车辆通行次数
        tvBillDescription = view.findViewById(R.id.tv_bill_description);

        btnBillDataSort = view.findViewById(R.id.btn_bill_data_sort);

        rlMonthRoadFeeReturn = view.findViewById(R.id.rl_month_road_fee_return);
        tvRoadFeeReturnOne = view.findViewById(R.id.tv_road_fee_return_text_one);
        tvRoadFeeReturnTwo = view.findViewById(R.id.tv_road_fee_return_text_two);
        btnRoadFeeReturn1 = view.findViewById(R.id.btn_road_fee_return1);
        btnRoadFeeReturn2 = view.findViewById(R.id.btn_road_fee_return2);
        tvRoadFeeReturn = view.findViewById(R.id.tv_road_fee_return);                 // 预估/实返路费

        bannerMonthBillAd = view.findViewById(R.id.banner_month_bill_ad);
        layoutMonthBillAd = view.findViewById(R.id.layout_month_bill_ad);
        gvMonthBillAdOne = view.findViewById(R.id.iv_month_bill_ad_one);
        gvMonthBillAdTwo = view.findViewById(R.id.iv_month_bill_ad_two);
        gvMonthBillAdThree = view.findViewById(R.id.iv_month_bill_ad_three);
        gvMonthBillAdFour = view.findViewById(R.id.iv_month_bill_ad_four);

        //通知引导
        openNotificationGuideLayout = view.findViewById(R.id.open_notification_guide_layout);
        closeGuideBtn = view.findViewById(R.id.close_guide_btn);
        openNotificationTv = view.findViewById(R.id.open_notification_tv);
        openNotificationBtn = view.findViewById(R.id.open_notification_btn);

        listView.addHeaderView(view);
    }

    /**
     * The footer holds the delivery template view, which stays hidden until a template arrives.
     */
    private void initFooterView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_common_delivery_template, listView, false);
        delivery_unitoll_bill = view.findViewById(R.id.common_delivery_view);
        delivery_unitoll_bill.setVisibility(View.GONE);
        listView.addFooterView(view);
    }

    private void showBillPromptNotice() {
        boolean isPromptNotice = SharedPreferencesUtils.getInstance().getBoolean("isClickPromptNotice", true);
        if (isPromptNotice) {
            unitoll_now_bill_prompt_layout.setVisibility(View.VISIBLE);
        } else {
            unitoll_now_bill_prompt_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Posts a page count only when the intent carried a card number. The count includes the entry
     * time in seconds, the time spent since inTime and a card type label: 22 becomes 储值卡 and every
     * other value 记账卡. Because the card number is read from the intent, the count reports the
     * entry card even after the user switches to another card.
     */
    private void countPage() {
        String cardNum = getIntent().getStringExtra("cardNum");
        if (TextUtils.isEmpty(cardNum)) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("event", "[\"ZDFK_185\"]");
        map.put("_ts", "" + tsTime);
        map.put("time_spend", String.valueOf(UIUtil.getCompareDate(inTime, UIUtil.getTime())));
        map.put("card_no", cardNum);
        map.put("card_type", mCardType == 22 ? "储值卡" : "记账卡");
        CountClickManager.getInstance().doPostCountInterface(this, CountClickManager.COUNT_UNITOLL, map);
    }

    /**
     * Each listener here leads to onClick, except the chart, which calls onCheckedView. The coins
     * button gets its own listener later, in allIntegralBtnStatus.
     */
    private void initListener() {
        badgeIv.setOnClickListener(this);
        btnCloseTopTips.setOnClickListener(this);
        rlMonthRoadFeeReturn.setOnClickListener(this);
        btnGetAllIntegral.setOnClickListener(this);
        closeGetAllCoins.setOnClickListener(this);
        layoutIsVisibleAmountInfo.setOnClickListener(this);
        tvBillDescription.setOnClickListener(this);
        btnBillDataSort.setOnClickListener(this);
        layoutUnitollInfoClick.setOnClickListener(this);
        monthRechargeAmountLayout.setOnClickListener(this);
        lineChartView.setOnCheckedClickListener(this);
        viewUnitollBillPopWindowBg.setOnClickListener(this);
        closeGuideBtn.setOnClickListener(this);
        openNotificationTv.setOnClickListener(this);
        openNotificationBtn.setOnClickListener(this);
    }

    private void initData() {
        MobclickAgent.onEvent(this, "YTKZD_APP_001_200");
        // The month comes from the "month" field of the JSON string extra "station". When that is
        // missing or empty, the current calendar year and month are used.
        currentMonth = StringUtils.getStringFromJson(getIntent().getStringExtra("station"), "month");

        String defaultMonth = DateUtils.getCurrentYearStr() + DateUtils.getCurrentMonthStr();
        currentMonth = !TextUtils.isEmpty(currentMonth) ? currentMonth : defaultMonth;

        mCardNumber = getIntent().getStringExtra("cardNum");
        mPlateNumber = getIntent().getStringExtra("plateNum");
        isCommonCard = getIntent().getBooleanExtra("isCommonCard", false);
        // Applies the saved visibility before any data arrives, so the header shows zero amounts
        // or masks until the bill loads.
        setVisibleMonthBillInfo(SharedPreferencesUtils.getInstance().getBoolean("isVisibleMonthBillInfo", true), false);

        //海报链接
        posterList.add("https://image.tollbill.example/haibao/haibaoETCyuezhangdan.jpg");
        // Keeps the first ten digits of the millisecond clock, which are whole seconds while that
        // count has 13 digits. countPage sends the value as _ts.
        tsTime = Long.parseLong(String.valueOf(System.currentTimeMillis()).substring(0, 10));
        inTime = UIUtil.getTime();

        requestData();
    }

    /**
     * Starts the independent page requests; reloadClickListener calls it again. Some responses
     * lead to more requests: the bill response requests the chart, road-fee info and description,
     * and the road-fee-return response requests the position-21 banner.
     */
    private void requestData() {
        // Ordinary account cards get a status check first, with the arguments passed to
        // UnitollManager as they stand.
        if (isCommonCard) {
            UnitollManager.getInstance().doPostCheckCardStatus(this, mCardNumber, mPlateNumber, false, "4", "2", null, null);
        }
        doPostUnitollBill(false, false);

        requestRoadFeeReturn();

        DeliveryManager.getInstance().doPostDeliveryContent(this, "P1004", this);

        requestJamData();

        // handleBillAdvert routes the positions: 22 fills the badge, 4 the four-slot strip and 3
        // the popup menu.
        requestUnitollBillAdvert(22);

        requestUnitollBillAdvert(4);

        requestUnitollBillAdvert(3);
    }


    @Override
    protected void onResume() {
        super.onResume();
        requestNotificationGuide();
        // With clickType true, the chart handler only refreshes mStatus from switchOpen and
        // returns, so the switch state is current whenever the page comes back.
        requestBillLineChartOrIntegral(true, false);
        // The manager flags are set outside this page. A set flag closes the matching dialog once
        // and is then cleared.
        if (UnitollBillManager.getInstance().isClosePromptDialog()) {
            UIUtil.dismissDialog(this, promptInfoDialog);
            UnitollBillManager.getInstance().setClosePromptDialog(false);
        }
        if (UnitollBillManager.getInstance().isClosePhoneDialog()) {
            UIUtil.dismissDialog(this, phoneInfoDialog);
            UnitollBillManager.getInstance().setClosePhoneDialog(false);
        }
        requestGuideFollowWxAccount();
    }

    @Override
    protected void onStop() {
        super.onStop();

        doPostTimeStay("YTKZD_Homepage_01_V210");
    }

    /**
     * Loads the bill for currentMonth. Only when isRefresh is true and a cached BillList entry
     * exists does it skip the network, replaying the cache with isSave false so the entry is not
     * rewritten. With clickType true, handleMonthBill updates only the claim state and returns
     * early.
     */
    private void doPostUnitollBill(boolean clickType, boolean isRefresh) {
        String data = getCurrentPageBillData("BillList");
        if (!TextUtils.isEmpty(data) && isRefresh) {
            handleMonthBill(data, false, true, false, currentMonth);
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("cardNo", mCardNumber);
        params.put("startDate", currentMonth);
        // clickType, isRefresh and the month travel in the CallbackMessage and come back in
        // onSuccess as objects[0], [1] and [2].
        sendRequest("https://unitoll-new.tollbill.example/unitoll/monthBill2", params, UNITOLL_MONTH_BILL_DATAS, clickType, isRefresh, currentMonth);
    }

    /**
     * Requests chart data for the card across months, so no month parameter is sent. The month
     * still travels in the message so the response can be cached and compared with the calendar
     * month.
     */
    private void requestBillLineChartOrIntegral(boolean clickType, boolean isRefresh) {
        String data = getCurrentPageBillData("LineChart");
        if (!TextUtils.isEmpty(data) && isRefresh) {
            handleBillLineChartOrIntegral(data, false, false, currentMonth);
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("cardNo", mCardNumber);
        sendRequest("https://unitoll-new.tollbill.example/unitoll/sumMonthBill", params, REQUEST_BILL_LINE_CHART_DATA, clickType, null, currentMonth);
    }

    /**
     * Asks for the road-fee level and discount for an amount in hundredths. With isRefresh true
     * and a cached RoadFeeInfo entry for this month, it replays the cache instead. This call uses
     * GET directly, so no loading indicator appears, and the month travels in the third message
     * slot for handleRoadFeeInfo.
     */
    private void requestRoadFeeInfo(int money, boolean isRefresh) {
        String data = getCurrentPageBillData("RoadFeeInfo");
        if (!TextUtils.isEmpty(data) && isRefresh) {
            handleRoadFeeInfo(data, false, currentMonth);
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("cardNo", mCardNumber);
        params.put("amount", money + "");
        OKHttpUtil.sendRequest("https://api-card.tollbill.example/vipcard/vip/get-user-level", OKHttpUtil.HttpMethod.GET, params, new CallbackMessage(REQUEST_GET_LOAD_FEE_INFO, this, this, false, null , currentMonth));
    }

    /**
     * Each position is a separate request. The position travels in objects[0] so handleBillAdvert
     * knows which slot the ads fill.
     */
    private void requestUnitollBillAdvert(int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("location", position + "");
        params.put("os", "1");
        sendRequest("https://api-mc.tollbill.example/v3/adver/getBillAd", params, REQUEST_GET_BILL_ADVERT, position, null, null);
    }

    // 拥堵特权
    private void requestJamData() {
        // Runs on each page load. Its handler opens the congestion privilege dialog as soon as a
        // valid response arrives.
        sendRequest("https://api-card.tollbill.example/vipcard/vip/jamData", null, REQUEST_CARD_JAM_DATA, false, null, null);
    }
    // 消费通知引导
    private void requestNotificationGuide() {
        // With system notifications on, the guide is hidden and nothing is requested. Past this
        // return the check below is always false, so is_permission is sent as 0.
        if(AndroidUtil.areNotificationsEnabled(this)){
            openNotificationGuideLayout.setVisibility(View.GONE);
            return;
        }

        HashMap<String, String> param = new HashMap<>();
        param.put("city", Constant.currentCity);
        param.put("is_permission", AndroidUtil.areNotificationsEnabled(this) ? "1" : "0");
        param.put("page_type", "my_bill");
        sendRequest("https://api-mc.tollbill.example/v3/home/suspend", param, REQUEST_NOTIFICATION_GUIDE, false, null, null);
    }

    /**
     * Called at most once per page instance, from onCheckedView. The apiFlag in the response
     * decides whether coins or points are handled.
     */
    private void requestMonthBillCoinsOrIntegral() {
        sendRequest("https://unitoll-new.tollbill.example/unitoll/sendLastMonthBillCoins", null, REQUEST_GET_BILL_COINS_OR_INTEGRAL, false, null, null);
    }

    private void requestGuideFollowWxAccount() {
        // A close time stored today hides the floating window for the rest of that day. 0 is read
        // when nothing is stored.
        long lastShowTime = SharedPreferencesUtils.getInstance().getLong("billFollowWxCloseTime", 0l);
        if(DateUtils.isToday(lastShowTime)){
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // 2-我的账单页面
        params.put("jump_page", Integer.toString(2));
        // Both message slots are null, so the handler receives only the response.
        sendRequest("https://push.tollbill.example/guid-subscribe/guide-activity", params, REQUEST_GUIDE_FOLLOW_WX_ACCOUNT, null, null, null);
    }

    /**
     * Shows the card-info confirmation dialog only when code is 0, display is 1 and cardInfo
     * parses. Confirming dismisses the dialog and posts the same bean through
     * doPostSureUnitollPrompt. Modifying opens the edit page with card_num appended and leaves the
     * dialog open; onResume closes it once the manager flag is set.
     */
    private void handleUnitollPrompt(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        String data = StringUtils.getStringFromJson(response, "data");
        if (code != 0) {
            return;
        }
        int display = StringUtils.getIntFromJson(data, "display");
        if (display != 1) {
            return;
        }
        String cardInfo = StringUtils.getStringFromJson(data, "cardInfo");

        final UnitollPromptInfoBean promptInfoBean =
                StringUtils.getObjFromJsonString(cardInfo, UnitollPromptInfoBean.class);
        if (promptInfoBean == null) return;
        promptInfoDialog = new UnitollPromptInfoDialog(MyUnitollBillActivity.this, promptInfoBean);
        promptInfoDialog.setUnitollPromptInfoListener(new UnitollPromptInfoDialog.UnitollPromptInfoListener() {
            @Override
            public void doSurePromptInfo() {
                UIUtil.dismissDialog(MyUnitollBillActivity.this, promptInfoDialog);
                doPostSureUnitollPrompt(promptInfoBean);
            }

            @Override
            public void doModifyPromptInfo() {
                String url = "https://user.tollbill.example/unitoll/edit_info.html";
                String finalUrl = StringUtils.urlAppendParam(url, "card_num", promptInfoBean.getCardNo());
                UIUtil.gotoJpWeb(MyUnitollBillActivity.this, finalUrl, null, null);
            }
        });
        UIUtil.showDialog(this, promptInfoDialog);
    }

    /**
     * Sends the fields of the confirmed bean. A null bean sends nothing.
     */
    private void doPostSureUnitollPrompt(UnitollPromptInfoBean promptInfoBean) {
        if (promptInfoBean == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("rec_phone", promptInfoBean.getRec_phone());
        params.put("cardno", promptInfoBean.getCardNo());
        params.put("plate", promptInfoBean.getPlate());
        params.put("id_type", promptInfoBean.getType());
        params.put("id_code", promptInfoBean.getId_code());
        params.put("is_app", promptInfoBean.getIs_app() + "");
        sendRequest("https://api-unitoll.tollbill.example/cardinfo/save-cardinfo", params, UNITOLL_BILL_PROMPT_INFO_SURE, false, null, null);
    }

    /**
     * Only failures are reported, using the server message.
     */
    private void handleSureUnitollPrompt(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_LONG);
        }
    }

    /***********************************请求加载*******************************************/

    private void sendRequest(String url, HashMap<String, String> body, int requestType, Object object1, Object object2, String detailDate) {
        // Every POST in this class goes through here. The loading indicator is shown first and
        // hidden in onSuccess or onFailure, and object1, object2 and detailDate are stored in the
        // CallbackMessage for the handler.
        showLoading();
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, body, new CallbackMessage(requestType, this, this, object1, object2, detailDate));
    }

    /**
     * Applies a bill response, either fresh or cached. An error code shows the no-data view and a
     * toast. Otherwise the claim state (apiFlag, button config, canSend, icons, bottom bar) is
     * always refreshed, and with clickType true nothing more happens. A full load also reads the
     * card type, starts the first chart load, refreshes the header text and replaces both lists.
     */
    private void handleMonthBill(String response, boolean clickType, boolean isRefresh, boolean isSave, String detailDate){
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        if (code != 0) {
            noDataView.setVisibility(View.VISIBLE);
            MyToast.show(MyUnitollBillActivity.this, msg, Toast.LENGTH_LONG);
            return;
        }

        // Only network responses are cached; cached replays pass isSave false.
        if(isSave){
            saveCurrentPageBillData(detailDate, "BillList", response);
        }

        String data = StringUtils.getStringFromJson(response, "data");
        apiFlag = StringUtils.getIntFromJson(data, "apiFlag");
        // The button config is parsed from the same data object, so its fields sit next to apiFlag
        // in the response.
        mBtnConfigBean = apiFlag == 1 ? StringUtils.getObjFromJsonString(data, UnitollBillBtnConfigBean.class) : null;
        canSend = StringUtils.getIntFromJson(data, "canSend");

        coinBigIcon = StringUtils.getStringFromJson(data, "coinBigIcon");     // 金币大图标
        coinSmallIcon = StringUtils.getStringFromJson(data, "coinSmallIcon"); // 金币小图标

        String integralDetail = StringUtils.getStringFromJson(data, "integralDetail");
        updateIntegralView(integralDetail);

        // Claim refreshes stop here and leave the list, header and sort order untouched.
        if (clickType) {
            return;
        }

        // Read before updateText and the chart request, which use it for the recharge row and the
        // chart drawing.
        mCardType = StringUtils.stringToInt(StringUtils.getStringFromJson(data, "cardType"));

        // The first full load, or the first after a card switch, requests the chart.
        // handleBillLineChartOrIntegral clears the flag once it has drawn.
        if(isFirstLoadLineChart){
            requestBillLineChartOrIntegral(false, false);
        }

        updateText(data, isRefresh, detailDate);

        if (dataList != null) {
            dataList.clear();
        }

        if (sortByAmountList != null) {
            sortByAmountList.clear();
        }

        // The amount-sorted list is rebuilt from the new records, so switching the sort after a
        // reload shows the records of the current month.
        dataList = StringUtils.getArrayFromJson(data, "passDetail", NowBillData.class);
        sortByAmountList = UnitollBillManager.getInstance().sortBillDataByAmount(dataList);

        // Keeps whichever sort order was chosen before the reload.
        showData(isSortByAmount ? sortByAmountList : dataList, mBtnConfigBean);
    }

    /**
     * For example, kind "LineChart", month M and card C give the key "LineChart" + M + C. A later
     * save with the same key replaces the earlier entry.
     */
    private void saveCurrentPageBillData(String date, String requestType ,String data){
        dataMap.put(requestType + date + mCardNumber, data);
    }

    /**
     * Looks for the key built from currentMonth and mCardNumber and returns null when it is
     * absent. Callers check the result with TextUtils.isEmpty.
     */
    private String getCurrentPageBillData(String requestType) {
        String data = null;
        for (Map.Entry<String, String> itemMap : dataMap.entrySet()) {
            if ((requestType + currentMonth + mCardNumber).equals(itemMap.getKey())) {
                data = itemMap.getValue();
                break;
            }
        }
        return data;
    }

    /**
     * A null or empty list shows the no-data header view and returns. Otherwise the adapter
     * settings are applied again on every call, so claim flags and icons follow the latest bill
     * response.
     */
    private void showData(List<NowBillData> dataList, UnitollBillBtnConfigBean btnConfig) {
        if (dataList == null || dataList.size() <= 0) {
            noDataView.setVisibility(View.VISIBLE);
            return;
        }
        noDataView.setVisibility(View.GONE);
        if (billDataAdapter == null) {
            billDataAdapter = new UnitollBillDataAdapter(MyUnitollBillActivity.this, dataList);
            listView.setAdapter(billDataAdapter);
        } else {
            billDataAdapter.setDatas(dataList);
        }

        billDataAdapter.setCanSend(canSend);
        billDataAdapter.setApiFlag(apiFlag);
        billDataAdapter.setCoinSmallIcon(coinSmallIcon);
        billDataAdapter.setBtnConfig(btnConfig);
        billDataAdapter.setBillCoinsBtnClickListener(this);
    }

    @Override
    public void toGetCoinsBtn(String orderId) {
        getBillCoins(orderId);
    }

    /**
     * Runs after a single-row claim succeeds. The adapter redraws its rows, then a clickType
     * reload refreshes only the claim state and the bottom bar.
     */
    public void updateItemView(){
        if(billDataAdapter != null){
            billDataAdapter.updateItemView();
        }

        doPostUnitollBill(true, false);
    }

    /**
     * True only when the first row, the header, is visible and its top edge sits exactly at the
     * top of the list.
     */
    private boolean isListViewTop(){
        boolean isListViewTop = false;
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        View top = listView.getChildAt(0);
        if(firstVisiblePosition == 0 && top.getTop() == 0){
            isListViewTop = true;
        }
        return isListViewTop;
    }

    /**
     * Whether the chart is expanded. It is flipped at the start of showChartViewAnimator.
     */
    private boolean isShowAllView = false;
    /**
     * Flips isShowAllView first, so every animation frame passes the new state to the chart. The
     * height moves linearly through the given pixel values over 200 ms. When the list is not at
     * its top, the start is delayed 100 ms, after the scroll to the top that the caller issues
     * just before.
     */
    private void showChartViewAnimator(int... intValue){
        isShowAllView = !isShowAllView;
        ValueAnimator anim = ValueAnimator.ofInt(intValue);
        anim.setDuration(200);
        if(!isListViewTop()){
            anim.setStartDelay(100);
        }
        anim.setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curValue = (Integer) animation.getAnimatedValue();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lineChartView.getLayoutParams();
                layoutParams.height = curValue;
                lineChartView.setLayoutParams(layoutParams);
                lineChartView.setDrawAllView(isShowAllView);
            }
        });
        anim.start();
    }

    /**
     * handleBillAdvert sets this back to true when position-3 ads replace the menu list, so the
     * fixed items are inserted again.
     */
    private boolean isAddTwoItem = true;
    private void showUnitollBillPopupWindow(){
        // The two fixed items are inserted at the front once per list the menu ads fill.
        // handleSwitchResult relies on the notification item staying at index 0.
        if(rightMenuAdvertList != null && isAddTwoItem){
            rightMenuAdvertList.add(0, new HomeActiveBean("1", "消费通知", mStatus));
            rightMenuAdvertList.add(1, new HomeActiveBean("2", "下载账单", 0));
            isAddTwoItem = false;
        }

        // The popup is created once; later opens only pass it the updated list.
        if (billPopupWindow == null) {
            billPopupWindow = new UnitollBillPopupWindow(this, rightMenuAdvertList, this);
        } else {
            billPopupWindow.notifyDataSetChanged(rightMenuAdvertList);
        }

        // Anchored to the second right button. The dimming background view is made visible so a
        // tap outside closes the popup.
        View tabActionBarRightTwoBtn = getTabActionBarRightTwoBtn();
        if (tabActionBarRightTwoBtn != null) {
            billPopupWindow.show(tabActionBarRightTwoBtn);
            viewUnitollBillPopWindowBg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Item type 1 toggles notifications. Type 2 opens the bill download page with the month, card
     * and raw chart data. Any other type is an ad, whose jump type "1" means APP and any other
     * value H5.
     */
    @Override
    public void onMenuItemClick(HomeActiveBean bean, int position) {
        if (bean == null) {
            return;
        }

        switch (bean.getItemType()) {
            case "1":
                clickOpenNotificationDialog();
                break;
            case "2":
                dismissBillPopWindow();
                Intent intent = new Intent(this, DownloadPassBillActivity.class);
                intent.putExtra("currentMonth", currentMonth);
                intent.putExtra("cardNum", mCardNumber);
                intent.putExtra("sixDateStr", sixDateStr);
                startActivity(intent);
                break;
            default:
                dismissBillPopWindow();
                String jumpType = "1".equals(bean.getJumpType()) ? "APP" : "H5";
                UIUtil.handlePageJump(this, jumpType, bean.getJumpUrl(), "", "jumpCmd", "");
                break;
        }

        // Notification clicks skip the menu click count; doPostToggleSwitch counts the switch
        // itself.
        if ("1".equals(bean.getItemType())) {
            return;
        }
        String billType = "YTKMonthlyBill_Dropdown_YTK_Other_198_List_click";
        NewDataCountManager.getInstance(MyUnitollBillActivity.this).clickCount(billType, "menu", bean.getTitle());
    }

    /**
     * Hides the popup and the background overlay together, and only when the popup is showing.
     */
    private void dismissBillPopWindow() {
        if (billPopupWindow != null && billPopupWindow.isShowing()) {
            billPopupWindow.dismiss();
            viewUnitollBillPopWindowBg.setVisibility(View.GONE);
        }
    }

    /**
     * Every result is passed to the share library first.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Result 102 carries the card chosen in the list opened with request 101. The page
        // switches to that card, keeps the current mask setting and resets the chart flag, so the
        // full bill load also reloads the chart. Cache keys include the card number, so the
        // previous card's entries are never replayed for the new one.
        if (resultCode == 102) {
            if (data == null) return;
            CardInfoBean cardInfoBean = (CardInfoBean) data.getSerializableExtra("unitollCardInfo");
            if (cardInfoBean == null) return;
            mPlateNumber = cardInfoBean.getPlate();
            mCardNumber = cardInfoBean.getCard_num();
            setVisibleMonthBillInfo(isVisibleMonthBillInfo, false);
            isFirstLoadLineChart = true;
            doPostUnitollBill(false, false);
        }
    }

    /**
     * Puts the first character in the province view and the rest in the plate view, so "A123456"
     * shows "A" and "123456". Plates of two characters or fewer are shown as no vehicle.
     */
    private void showPlateNum(String plateNum){
        if (TextUtils.isEmpty(plateNum) || plateNum.length() <= 2) {
            tvPlateNumberProvince.setText("");
            tvPlateNumber.setText("未添加车辆");
            return;
        }

        tvPlateNumberProvince.setText(plateNum.substring(0, 1));
        tvPlateNumber.setText(plateNum.substring(1));
    }

    /**************************************监听点击*******************************************/
    @Override
    public void onClick(View v) {
        // One dispatcher, keyed on view id, for the views registered in initListener.
        switch (v.getId()) {
            case R.id.badge_iv:
                NewDataCountManager.getInstance(this).doPostClickCount("YTKMonthlyBill_Operation_YTK_Other_473_Icon_click");
                // The jump target comes from the first position-22 ad; its type is -1 when the
                // ad's type did not parse.
                UIUtil.jump(this, mBadgeIvJumpType, mBadgeIvJumpUrl);
                break;
            case R.id.btn_close_top_tips:
                unitoll_now_bill_prompt_layout.setVisibility(View.GONE);
                // Saved so that showBillPromptNotice hides the tip on later visits.
                SharedPreferencesUtils.getInstance().saveData("isClickPromptNotice", false);
                break;
            case R.id.view_unitoll_bill_pop_window_bg:
                dismissBillPopWindow();
                break;
            case R.id.rl_month_road_fee_return:
                UIUtil.gotoJpWeb(this, roadFeeUrl, null, null);
                NewDataCountManager.getInstance(this).doPostClickCount("YTKMonthlyBill_VIP_YTK_VIPPurchase_198_Banner_click");
                break;
            case R.id.btn_get_all_integral:
                // The button text decides the action. With 一键领取, all points for the month are
                // claimed through UnitollBillManager, whose success calls
                // getIntegralSuccessListener. Any other text opens the exchange target set by
                // updateIntegralView or allIntegralBtnStatus.
                String integralOrExchange = btnGetAllIntegral.getText().toString();
                NewDataCountManager.getInstance(this).clickCount("YTKMonthlyBill_Point_YTK_Other_198_Button_click", "text", integralOrExchange);
                String getAllText = "一键领取";
                boolean isGetAllIntegral = getAllText.equals(integralOrExchange);
                if(isGetAllIntegral){
                    UnitollBillManager.getInstance().requestGetAllIntegral(this, mCardNumber, currentMonth, this);
                }else{
                    UIUtil.jump(this, integralJumpType, integralJumpUrl);
                }
                break;
            case R.id.close_get_all_coins:
                bottomGetCoinsLayout.setVisibility(View.GONE);
                // Remembered for this page instance, so later bill responses keep the coin bar
                // hidden while apiFlag is 1. The points bar ignores this flag.
                isCloseGetAllCoins = true;
                break;
            case R.id.layout_is_visible_amount_info:
                setVisibleMonthBillInfo(!isVisibleMonthBillInfo, true);
                break;
            case R.id.tv_bill_description:
                // updateText leaves this view clickable only when billType is 1. The text shown
                // comes from doPostBillDescription.
                if (TextUtils.isEmpty(mBillDescription)) {
                    return;
                }
                singleBtnDialog = new SingleBtnDialog(MyUnitollBillActivity.this, "提示", mBillDescription, "确定");
                singleBtnDialog.show();
                break;
            case R.id.btn_bill_data_sort:
                clickToSortBillData();
                break;
            case R.id.layout_unitoll_info_click:
                NewDataCountManager.getInstance(this).doPostClickCount("YTKMonthlyBill_Card_YTK_Other_198_Card_toggle");
                Intent intent = new Intent(this, UnitollBillActivity.class);
                intent.putExtra("isChoseUnitollCard", true);
                intent.putExtra("billType", getIntent().getStringExtra("billType"));
                // Request 101 opens the card list, and onActivityResult handles the card chosen
                // there through result 102.
                startActivityForResult(intent, 101);
                break;
            case R.id.layout_month_recharge_amount:
                Intent intentPay = new Intent(MyUnitollBillActivity.this, DepositPayMoneyActivity.class);
                // The card number reaches the deposit page through the deposit manager's shared
                // state, not through the intent.
                DepositManager.getInstance().setCardNum(StringUtils.getStringText(mCardNumber));
                intentPay.putExtra("isOnlyFinishPage", true);
                startActivity(intentPay);
                break;
            case R.id.close_guide_btn:
                openNotificationGuideLayout.setVisibility(View.GONE);
                NewDataCountManager.getInstance(this).doPostClickCount("YTKMonthlyBill_SysNoti_SysNoti_Other_198_Icon_close");
                break;
            case R.id.open_notification_tv:
            case R.id.open_notification_btn:
                AndroidUtil.toNotificationSettings(this);
                NewDataCountManager.getInstance(this).doPostClickCount("YTKMonthlyBill_SysNoti_SysNoti_Other_198_Button_click");
                break;
        }
    }

    /**
     * Shows either animated real values or masks and records the choice in isVisibleMonthBillInfo.
     * Values are read from fields, so updateText calls this again after each bill to show the new
     * numbers.
     */
    private void setVisibleMonthBillInfo(boolean isVisibleInfo, boolean isClick) {
        if (isVisibleInfo) {
            // Amounts count up from 0 to the field divided by 100, so monthPayAmount 2050 ends at
            // ¥20.50.
            tvMonthPayAmount.withNumber("¥", 0, (float)monthPayAmount/(float)100).start();
            tvMonthRechargeAmount.withNumber("¥", 0, (float)monthRechargeAmount/(float)100).start();
            int number = StringUtils.stringToInt(monthPassNumber, 0);
            tvPassNumber.withNumber("", 0, number).start();
            showPlateNum(mPlateNumber);
            tvUnitollCardNumber.setText(mCardNumber);
            ivIsVisibleInfo.setImageResource(R.drawable.icon_info_visible);
            isVisibleMonthBillInfo = true;
        } else {
            tvMonthPayAmount.clearAnimation();
            tvMonthRechargeAmount.clearAnimation();
            tvPassNumber.clearAnimation();
            tvMonthPayAmount.setText("*****");
            tvMonthRechargeAmount.setText("*****");
            tvPassNumber.setText("*****");

            // A masked plate keeps its first two and last three characters, so "A123456" becomes
            // "A1**456": the province view shows "A" and the plate view "1**456". Plates of five
            // characters or fewer are shown as no vehicle.
            if (TextUtils.isEmpty(mPlateNumber) || mPlateNumber.length() <= 5) {
                tvPlateNumberProvince.setText("");
                tvPlateNumber.setText("未添加车辆");
            } else {
                tvPlateNumberProvince.setText(mPlateNumber.substring(0, 1));
                String plateNumber = mPlateNumber.substring(0, 2) + "**" + mPlateNumber.substring(mPlateNumber.length() - 3);
                tvPlateNumber.setText(plateNumber.substring(1));
            }

            String cardNumber = "****************";
            // The part before the last four digits is replaced by twelve asterisks, so a 20-digit
            // number shows as twelve asterisks plus its last four digits. Numbers of five
            // characters or fewer show sixteen asterisks.
            if(!TextUtils.isEmpty(mCardNumber) && mCardNumber.length() > 5){
                cardNumber = mCardNumber.replace(mCardNumber.substring(0, mCardNumber.length() - 4), "************");
            }
            tvUnitollCardNumber.setText(cardNumber);
            ivIsVisibleInfo.setImageResource(R.drawable.icon_info_invisible);
            isVisibleMonthBillInfo = false;
        }

        // Only a user tap saves the choice and is counted; calls from code leave the preference as
        // it is.
        if (!isClick) return;

        SharedPreferencesUtils.getInstance().saveData("isVisibleMonthBillInfo", isVisibleMonthBillInfo);

        String cardInfo = "YTKMonthlyBill_Card_YTK_Other_198_Icon_click";
        String status = isVisibleMonthBillInfo ? "1" : "0";
        NewDataCountManager.getInstance(MyUnitollBillActivity.this).clickCount(cardInfo, "status", status);
    }

    /**
     * Switches between server order and amount order without a request. The button then names the
     * other order, and the counted sort value equals the new button text.
     */
    private void clickToSortBillData() {
        String sortRequestType;
        if (isSortByAmount) {
            showData(dataList, mBtnConfigBean);
            btnBillDataSort.setText("按金额");
            sortRequestType = "按金额";
            isSortByAmount = false;
        } else {
            showData(sortByAmountList, mBtnConfigBean);
            btnBillDataSort.setText("按时间");
            sortRequestType = "按时间";
            isSortByAmount = true;
        }
        NewDataCountManager.getInstance(MyUnitollBillActivity.this).clickCount("YTKMonthlyBill_List_YTK_Other_198_Text_click", "sort", sortRequestType);
    }

    /**
     * Sends the opposite of mStatus. mStatus itself flips only when handleSwitchResult sees a
     * successful result.
     */
    private void doPostToggleSwitch() {
        int status = mStatus == 1 ? 0 : 1;
        NewDataCountManager.getInstance(MyUnitollBillActivity.this).clickCount("YTKMonthlyBill_Top_YTK_Other_198_Switch_click", "status", status + "");
        HashMap<String, String> params = new HashMap<>();
        params.put("cardno", mCardNumber);
        params.put("status", "" + status);
        sendRequest("https://api-unitoll.tollbill.example/cardinfo/set-bill-remind", params, TOGGLE_SWITCH, false, null, null);
    }

    /**
     * Fetches the explanation for an unreconciled bill. A cached BillDescription entry for this
     * month is reused only when isRefresh is true.
     */
    private void doPostBillDescription(boolean isRefresh) {
        String data = getCurrentPageBillData("BillDescription");
        if (!TextUtils.isEmpty(data) && isRefresh) {
            handleBillDescription(data, false, currentMonth);
            return;
        }
        // 对账失败文字介绍
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "[\"bill_notes\"]");
        sendRequest("https://api-unitoll.tollbill.example/recharge/paraList", params, REQUEST_GET_BILL_DESCRIPTION, false, null, currentMonth);
    }

    /**
     * Opens the invoice web page and logs two analytics events.
     */
    private void printInvoice() {
        UIUtil.gotoJpWeb(
                this,
                "https://user.tollbill.example/invoice/index.html",
                "",
                ""
        );
        MobclickAgent.onEvent(this, "YTKZDFP_181");
        MobclickAgent.onEvent(this, "YTKZD_APP_007_200");
    }

    @Override
    public void onSuccess(String response, CallbackMessage message) {
        // Every response hides the loading indicator and resets the page state before dispatch,
        // even when the handler then finds an error code.
        hideLoading();
        changePageState(PageState.NORMAL);
        switch (message.type) {
            case UNITOLL_MONTH_BILL_DATAS:
                // Network bill responses are always cached (isSave true). The message slots carry
                // clickType, isRefresh and the month.
                handleMonthBill(response, (Boolean) message.objects[0], (Boolean) message.objects[1],true, (String) message.objects[2]);
                break;
            case TOGGLE_SWITCH:
                handleSwitchResult(response);
                break;
            case MODIFY_UNITOLL_PHONE:
                handleSureUnitollPhoneInfo(response);
                break;
            case UNITOLL_BILL_PROMPT_INFO_SURE:
                handleSureUnitollPrompt(response);
                break;
            case REQUEST_GET_YTK_DISCOUNT_INFO:
                handleYtkDiscountInfo(response, (String) message.objects[0], (String) message.objects[1]);
                break;
            case REQUEST_CARD_JAM_DATA:
                handleCardJamData(response);
                break;
            case REQUEST_GET_LOAD_FEE_INFO:
                // Road-fee and description responses are cached under the month they were
                // requested for, taken from objects[2], because currentMonth may have changed
                // since the request.
                handleRoadFeeInfo(response, true, (String) message.objects[2]);
                break;
            case REQUEST_BILL_LINE_CHART_DATA:
                // objects[0] is clickType. isRefresh is passed as true, so the chart response is
                // cached and any road-fee request it triggers goes to the network.
                handleBillLineChartOrIntegral(response, (Boolean) message.objects[0], true, (String) message.objects[2]);
                break;
            case REQUEST_GET_ROAD_FEE_RETURN:
                handleRoadFeeReturn(response);
                break;
            case REQUEST_GET_BILL_ADVERT:
                handleBillAdvert(response, (Integer) message.objects[0]);
                break;
            case REQUEST_GET_BILL_DESCRIPTION:
                handleBillDescription(response, true, (String) message.objects[2]);
                break;
            case REQUEST_NOTIFICATION_GUIDE:
                handleNotificationGuide(response);
                break;
            case REQUEST_GET_BILL_COINS:
                // objects[1] is "itemCoins" or "allCoins", as set by getBillCoins and
                // getAllBillCoins.
                handleGetBillCoins(response, (String) message.objects[1]);
                break;
            case REQUEST_GET_BILL_COINS_OR_INTEGRAL:
                handleMonthBillCoinsOrIntegral(response);
                break;
            case REQUEST_GUIDE_FOLLOW_WX_ACCOUNT:
                handleGuideFollowWxAccount(response);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the road-fee section only when month_lufei_switch is "1", then requests the
     * position-21 banner. If that request returns ads, showMonthBillBannerAdvert hides this
     * section again and shows the banner.
     */
    private void handleRoadFeeReturn(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        String data = StringUtils.getStringFromJson(response, "data");
        if (code != 0 || TextUtils.isEmpty(data)) {
            return;
        }
        String month_lufei_switch = StringUtils.getStringFromJson(data, "month_lufei_switch");
        String month_lufei_text = StringUtils.getStringFromJson(data, "month_lufei_text");
        tvRoadFeeReturnTwo.setText(month_lufei_text);
        rlMonthRoadFeeReturn.setVisibility("1".equals(month_lufei_switch) ? View.VISIBLE : View.GONE);
        requestUnitollBillAdvert(21);
    }

    /**
     * Stores bill_notes for the description dialog. The response is cached only when it came from
     * the network.
     */
    private void handleBillDescription(String response, boolean isSave, String detailDate) {
        int code = StringUtils.getIntFromJson(response, "code");
        String data = StringUtils.getStringFromJson(response, "data");
        if (code != 0 || TextUtils.isEmpty(data)) {
            return;
        }
        mBillDescription = StringUtils.getStringFromJson(data, "bill_notes");
        if(isSave){
            saveCurrentPageBillData(detailDate, "BillDescription", response);
        }
    }

    /**
     * Parses data as a list of ads and routes it by the position the request was sent with.
     */
    private void handleBillAdvert(String response, int position) {
        int code = StringUtils.getIntFromJson(response, "code");
        if (code != 0) {
            return;
        }
        ArrayList<HomeActiveBean> advertList = StringUtils.getArrayFromJson(response, "data", HomeActiveBean.class);
        switch (position) {
            case 22:
                showBadge(advertList);
                break;
            // An empty position-3 result keeps the existing menu list. A non-empty one replaces it
            // and lets the fixed items be inserted again.
            case 3:
                if (advertList == null || advertList.size() <= 0) {
                    break;
                }
                rightMenuAdvertList.clear();
                rightMenuAdvertList.addAll(advertList);
                isAddTwoItem = true;
                break;
            case 21:
                showMonthBillBannerAdvert(advertList);
                break;
            case 4:
                showMonthBillAdvert(advertList);
                break;
            default:
                break;
        }
    }

    /**
     * 显示badge
     *
     * @param advertList 账单广告集合
     */
    private void showBadge(ArrayList<HomeActiveBean> advertList) {
        if (advertList == null || advertList.size() <= 0) {
            badgeIv.setVisibility(View.GONE);
            return;
        }
        // Only the first ad is used, for both the badge image and its jump.
        HomeActiveBean badgeBean = advertList.get(0);

        if(badgeBean == null){
            badgeIv.setVisibility(View.GONE);
            return;
        }
        ImageLoader.load(this, badgeIv, badgeBean.getImgUrl());
        badgeIv.setVisibility(View.VISIBLE);
        mBadgeIvJumpType = StringUtils.stringToInt(badgeBean.getJumpType(), -1);
        mBadgeIvJumpUrl = badgeBean.getJumpUrl();
    }

    /**
     * 显示账单广告
     *
     * @param advertList 账单广告集合
     */
    private void showMonthBillAdvert(ArrayList<HomeActiveBean> advertList) {
        // All four slots are hidden first, then one slot per ad is shown in order. A fifth ad
        // makes the method return, so at most four ads appear.
        if (advertList == null || advertList.size() <= 0) return;
        layoutMonthBillAd.setVisibility(View.VISIBLE);
        gvMonthBillAdOne.setVisibility(View.GONE);
        gvMonthBillAdTwo.setVisibility(View.GONE);
        gvMonthBillAdThree.setVisibility(View.GONE);
        gvMonthBillAdFour.setVisibility(View.GONE);
        ImageView imageView = null;
        for (int i = 0; i < advertList.size(); i++) {
            switch (i) {
                case 0:
                    imageView = gvMonthBillAdOne;
                    break;
                case 1:
                    imageView = gvMonthBillAdTwo;
                    break;
                case 2:
                    imageView = gvMonthBillAdThree;
                    break;
                case 3:
                    imageView = gvMonthBillAdFour;
                    break;
                default:
                    imageView = null;
                    break;
            }
            if (imageView == null) return;
            imageView.setVisibility(View.VISIBLE);
            displayBannerImage(imageView, i, advertList);
        }
    }

    /**
     * 显示账单路费返还广告
     *
     * @param advertList 账单广告集合
     */
    private void showMonthBillBannerAdvert(ArrayList<HomeActiveBean> advertList) {
        if (advertList == null || advertList.size() <= 0) {
            return;
        }
        // A non-empty banner takes the place of the road-fee section shown by handleRoadFeeReturn.
        rlMonthRoadFeeReturn.setVisibility(View.GONE);
        bannerMonthBillAd.setVisibility(View.VISIBLE);

        // Auto-scroll starts only with two or more ads.
        if (advertList.size() > 1) {
            bannerMonthBillAd.startAutoScroll();
        }
        CustomBannerAdapter   adapter = new CustomBannerAdapter<>(this, advertList, 3);
        adapter.addImagePageAdapterListener(new CustomBannerAdapter.ImagePageAdapterListener() {
            @Override
            public void displayImage(RoundImageView imageView, int indexPager) {
                // Page indexes outside the ad list are ignored.
                if(imageView == null || indexPager >= advertList.size() || indexPager < 0) {
                    return;
                }
                displayBannerImage(imageView, indexPager, advertList);
            }
        });
        bannerMonthBillAd.setBannerAdapter(adapter);
    }

    /**
     * Loads the ad image and binds its click to that ad and index. Because the listener captures
     * bean, each view jumps to its own ad.
     */
    private void displayBannerImage(ImageView billAdImageView, int index, List<HomeActiveBean> advertList) {
        HomeActiveBean bean = advertList.get(index);
        if (bean == null) return;
        ImageLoader.load(this, billAdImageView, bean.getImgUrl());
        billAdImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClickAdvert(bean, index);
            }
        });
    }

    /**
     * The ad's jump type 1 becomes 2 for handlePageJump, and every other parsed value becomes 1.
     */
    private void handleClickAdvert(HomeActiveBean bean, int advertIndex) {
        int jumpType = StringUtils.stringToInt(bean.getJumpType()) == 1 ? 2 : 1;
        String jumpUrl = StringUtils.getStringText(bean.getJumpUrl());
        UIUtil.handlePageJump(MyUnitollBillActivity.this, jumpType, jumpUrl, "", "jumpCmd", "");
        NewDataCountManager.getInstance(this).clickCount("YTKMonthlyBill_Operation_YTK_Other_198_Banner_click", "url", jumpUrl);
    }

    /**
     * Shows the guide only when status is "1". With an empty desc the default text is used;
     * otherwise title and desc are joined with a full-width comma.
     */
    private void handleNotificationGuide(String response){
        int code = StringUtils.getIntFromJson(response, "code");
        if (code != 0) {
            return;
        }
        String data = StringUtils.getStringFromJson(response, "data");
        HPBindCarGuideBean guideBean = StringUtils.getObjFromJsonString(data, HPBindCarGuideBean.class);
        if(guideBean == null) {
            return;
        }
        openNotificationGuideLayout.setVisibility("1".equals(guideBean.getStatus()) ? View.VISIBLE : View.GONE);
        String defaultNotificationGuide = "开启推送，以免错过高速扣费通知";
        String  notificationGuideText = TextUtils.isEmpty(guideBean.getDesc()) ? defaultNotificationGuide : guideBean.getTitle() + "，" +guideBean.getDesc();
        openNotificationTv.setText(notificationGuideText);
        openNotificationBtn.setText(guideBean.getButton_text());
    }

    // 领取积分或金币
    private void handleGetBillCoins(String response, String requestType) {
        // The response goes to RedBagManager before the code check, so its handling runs on
        // failures too. On success, "allCoins" resets the bottom button and reloads the full bill,
        // while any other type refreshes the rows and claim state through updateItemView.
        RedBagManager.getInstance().handleCoinsData(this, response);
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        if (code != 0) {
            UIUtil.showMessage(this, msg);
            return;
        }

        if("allCoins".equals(requestType)){
            getIntegralSuccessListener();
        }else{
            updateItemView();
        }
    }

    /**
     * The local apiFlag comes from this response and hides the field, so the page's mode does not
     * change. A value of 1 treats the whole response as coins; any other value passes data on as
     * points.
     */
    private void handleMonthBillCoinsOrIntegral(String response){
        int code = StringUtils.getIntFromJson(response, "code");
        String data = StringUtils.getStringFromJson(response, "data");
        if (code != 0 || TextUtils.isEmpty(data)) return;
        int apiFlag = StringUtils.getIntFromJson(data, "apiFlag");
        if(apiFlag == 1){
            RedBagManager.getInstance().handleCoinsData(this, response);
        }else{
            RedBagManager.getInstance().handleIntegral(this, data, null);
        }
    }

    /**
     * 处理获取路费信息
     *
     * @param response 请求结果
     * @param isSave   是否缓存请求结果
     */
    private void handleRoadFeeInfo(String response, boolean isSave, String detailDate) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        if (code != 0) {
            MyToast.show(MyUnitollBillActivity.this, msg, Toast.LENGTH_LONG);
            return;
        }

        if (isSave) {
            saveCurrentPageBillData(detailDate, "RoadFeeInfo", response);
        }

        String data = StringUtils.getStringFromJson(response, "data");
        String discountAmount = StringUtils.getStringFromJson(data, "discount_amount");
        // discount_amount is shown with two decimals, so "12.5" becomes "12.50". An empty value
        // shows 0.00.
        String money = TextUtils.isEmpty(discountAmount) ? "0.00" : String.format("%.02f", Double.valueOf(discountAmount));

        tvRoadFeeReturn.setText(money);      //实返路费
        roadFeeUrl = StringUtils.getStringFromJson(data, "jump_url");      //实返路费跳转链接
        int level = StringUtils.getIntFromJson(data, "level");
        // Level 0 shows the first button and any other level the second. The label reads as an
        // estimate for level 0 or when updateText has set billType 1.
        btnRoadFeeReturn1.setVisibility(level == 0 ? View.VISIBLE : View.GONE);
        btnRoadFeeReturn2.setVisibility(level == 0 ? View.GONE : View.VISIBLE);
        String tvText = level == 0 || mBillType == 1 ? "预计路费返还" : "路费返还";
        tvRoadFeeReturnOne.setText(tvText);
    }

    /**
     * 处理月账单折线图数据
     *
     * @param response 请求结果
     */
    private void handleBillLineChartOrIntegral(String response, boolean clickType, boolean isRefresh, String detailDate) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        if (code != 0) {
            MyToast.show(MyUnitollBillActivity.this, msg, Toast.LENGTH_LONG);
            return;
        }

        String data = StringUtils.getStringFromJson(response, "data");
        // switchOpen is read from every chart response, including the onResume refresh, and sets
        // the state of the notification menu item.
        mStatus = StringUtils.getBooleanFromJson(data, "switchOpen") ? 1 : 0;

        if (clickType) {
            return;
        }

        // Here isRefresh true means a network response, which is cached under the month it was
        // requested for.
        if(isRefresh){
            saveCurrentPageBillData(detailDate, "LineChart", response);
        }

        // The raw chart data is kept for the bill download page.
        sixDateStr = data;
        if (isFirstLoadLineChart) {
            chartDataList = StringUtils.getArrayFromJson(data, "monthBills", LineChartDataBean.class);
            if (chartDataList == null || chartDataList.size() <= 0) {
                return;
            }

            // Inserting each bean at index 0 reverses the server order.
            ArrayList<LineChartDataBean> dataBeans = new ArrayList<>();
            for(LineChartDataBean dateBean : chartDataList){
                dataBeans.add(0, dateBean);
            }
            // The first-use guide sees the reversed list before the placeholder month is added.
            showFirstUseGuideDialog(dataBeans);
            chartDataList.clear();
            chartDataList.addAll(dataBeans);
            addNextMonthData(chartDataList);

            // The chart animates only on this first load; month taps redraw it without animation.
            showLineChartView(true);
            isFirstLoadLineChart = false;
        }

        // On the first chart load, road-fee info for the calendar month comes from here (later loads
        // get it from updateText). The amount is entry 4 of the reversed chart list. Other months
        // get it from updateText, using monthPayAmount. Passing !isRefresh means a fresh network
        // response forces a network fetch, while a cached chart lets the road-fee read use its
        // cache as well.
        String currentDate = DateUtils.getCurrentYearStr() + DateUtils.getCurrentMonthStr();
        if(currentDate.equals(detailDate) && chartDataList != null && chartDataList.size() > 5){
            requestRoadFeeInfo(chartDataList.get(4).getSum(), !isRefresh);
        }
    }

    /**
     * An error code or a missing icon list closes any existing floating window. Otherwise the
     * window is created once, reused, and shown with the icons; it can be closed when icon_close
     * is 1.
     */
    private void handleGuideFollowWxAccount(String response){
        int code = StringUtils.getIntFromJson(response, "code");
        if (code != 0) {
            if(floatingWindow != null){
                floatingWindow.dismissFloatingWindow(false);
            }
            return;
        }

        String data = StringUtils.getStringFromJson(response, "data");
        String iconImages = StringUtils.getStringFromJson(data, "icon_images");
        if(TextUtils.isEmpty(iconImages)) {
            if(floatingWindow != null){
                floatingWindow.dismissFloatingWindow(false);
            }
            return;
        }

        int iconClose = StringUtils.getIntFromJson(data, "icon_close");
        if(floatingWindow == null){
            // 2-我的账单页面
            floatingWindow = new FollowWxAccountFloatingWindow(this, FollowWxAccountFloatingWindow.PAGE_UNITOLL_BILL);
        }
        floatingWindow.showFloatingWindow(iconImages, iconClose == 1);
    }

    /**
     *  首次使用ETC账单角标提示
     */
    private void showFirstUseGuideDialog(ArrayList<LineChartDataBean>  datas) {
        if(datas == null || datas.size() <= 0) {
            return;
        }

        // Adds up the pass counts of all chart months. Only a total of zero opens the first-use
        // guide.
        int totalNumber = 0;
        for (LineChartDataBean bean : datas) {
            totalNumber = totalNumber + bean.getNum();
        }

        if(totalNumber > 0) {
            return;
        }
        UnitollManager.getInstance().showFirstUseGuideDialog(this);
    }

    /**
     * Appends one empty month after the last entry when there are fewer than seven, giving the
     * chart a trailing slot. Month 12 of year Y rolls over to "01" of Y+1; month 9 gives "10" and
     * month 3 gives "04". The year stays 0 unless the last month string has exactly six
     * characters.
     */
    private void addNextMonthData(ArrayList<LineChartDataBean> datas) {
        if(datas == null || datas.size() <= 0)  {
            return;
        }
        if(datas.size() >= 7) {
            return;
        }

        String lastDate = datas.get(datas.size() - 1).getMonth();

        int year = 0;
        if(!TextUtils.isEmpty(lastDate) && lastDate.length() == 6) {
            String yearStr = lastDate.substring(0, 4);
            year = StringUtils.stringToInt(yearStr);
        }
        int month = UnitollBillManager.getInstance().getMonthNumber(lastDate);

        int nextMonth = 0;
        nextMonth = (month + 1) <= 12 ? month + 1 : 1;

        String nextMonthStr = (nextMonth < 10) ? ("0" + nextMonth) : (nextMonth + "");
        int nextYear = (month + 1) > 12 ? year + 1 : year;
        String nextDateStr = nextYear + nextMonthStr;

        LineChartDataBean nextDataBean =  new LineChartDataBean(nextDateStr, 0 ,0);
        datas.add(nextDataBean);
    }

    /**
     * Draws the chart for the current month, card type and expand state. Nothing is drawn while
     * the list is empty.
     */
    private void showLineChartView(boolean isAnim) {
        if(chartDataList != null && chartDataList.size() > 0) {
            lineChartView.setLineChartData(chartDataList, currentMonth, mCardType, isShowAllView, isAnim);
        }
    }

    /***********************************页面数据*******************************************/

    private void updateIntegralView(String integralDetail) {
        if(canSend == 1 && (apiFlag != 1 || !isCloseGetAllCoins)){  // canSend: 1-可领取金币或积分  0-不可领取金币或积分
            // apiFlag 1 shows the coin bar and any other value the points bar. A coin bar the user
            // closed stays hidden for coin responses.
            bottomGetIntegralLayout.setVisibility(apiFlag == 1 ? View.GONE : View.VISIBLE);
            bottomGetCoinsLayout.setVisibility(apiFlag == 1 ? View.VISIBLE : View.GONE);

            // Default exchange jump: none for coins, or type 2 with integralUrl for points.
            // allIntegralBtnStatus may override it from the button config.
            integralJumpType = apiFlag == 1 ? 0 : 2;
            integralJumpUrl = apiFlag == 1 ? null : StringUtils.getStringFromJson(integralDetail, "integralUrl");

            int hGetPoint = StringUtils.getIntFromJson(integralDetail, "hGetPoint");      // 已领取积分
            int unGetPoint = StringUtils.getIntFromJson(integralDetail, "unGetPoint");    // 待领取积分
            boolean expirePoint = StringUtils.getBooleanFromJson(integralDetail, "expirePoint");  // 积分是否过期

            // Both bars show hGetPoint as the amount already claimed, with values at or below 0
            // shown as 0; the coin bar reuses the point fields.
            tv_got_integral.setText("本月已领：" + (hGetPoint > 0 ? hGetPoint : 0));
            tv_got_coins.setText("本月已领：" + (hGetPoint > 0 ? hGetPoint : 0));
            ImageLoader.load(this, iv_coin_big_icon, coinBigIcon, R.drawable.icon_get_all_gold_coin);

            allIntegralBtnStatus(expirePoint, unGetPoint);

        }else{
            bottomGetIntegralLayout.setVisibility(View.GONE);
            bottomGetCoinsLayout.setVisibility(View.GONE);
        }
    }

    private void allIntegralBtnStatus(boolean expirePoint, int unGetPoint) {
        // The local currentMonth holds the calendar month and is compared with the field
        // this.currentMonth. The unclaimed count is visible when something can be claimed or when
        // the month on screen is the calendar month.
        String currentMonth = DateUtils.getCurrentYearStr() + DateUtils.getCurrentMonthStr();
        String oneKeyText = "一键领取";

        tv_can_get_integral.setVisibility((unGetPoint > 0 || currentMonth.equals(this.currentMonth)) ? View.VISIBLE : View.INVISIBLE);
        tv_can_get_coins.setVisibility((unGetPoint > 0 || currentMonth.equals(this.currentMonth)) ? View.VISIBLE : View.INVISIBLE);
        tv_can_get_integral.setText("未领：" + (unGetPoint > 0 ? unGetPoint : 0));
        tv_can_get_coins.setText("未领：" + (unGetPoint > 0 ? unGetPoint : 0));

        // Claim mode needs unexpired points and a positive count. With expirePoint false and
        // unGetPoint 30 the button shows 一键领取; with unGetPoint 0 it shows the exchange text.
        final boolean isGetAllIntegral = (!expirePoint && unGetPoint > 0);
        btnGetAllIntegral.setText(isGetAllIntegral ? oneKeyText : "积分兑换");
        btnGetAllCoins.setText(isGetAllIntegral ? oneKeyText : "金币兑换");

        // When a config is present, claim mode clears the jump target and exchange mode uses the
        // configured one. The coin button text also comes from the config.
        if(mBtnConfigBean != null && mBtnConfigBean.getExchangeConfig() != null){
            integralJumpType = isGetAllIntegral ? 0 : mBtnConfigBean.getExchangeConfig().getJumpType();
            integralJumpUrl = isGetAllIntegral ? null : mBtnConfigBean.getExchangeConfig().getJumpUrl();
            String oneKeyGetConfigBtnTxt = oneKeyText;
            if(mBtnConfigBean.getOneKeyGetConfig() != null && !TextUtils.isEmpty(mBtnConfigBean.getOneKeyGetConfig().getBtnTxt())) {
                oneKeyGetConfigBtnTxt = mBtnConfigBean.getOneKeyGetConfig().getBtnTxt();
            }
            btnGetAllCoins.setText(isGetAllIntegral ? oneKeyGetConfigBtnTxt : mBtnConfigBean.getExchangeConfig().getBtnTxt());
        }

        // The listener is replaced on every call and uses the claim mode captured at that call,
        // not the button text.
        btnGetAllCoins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = btnGetAllCoins.getText().toString();
                NewDataCountManager.getInstance(MyUnitollBillActivity.this).clickCount("YTKMonthlyBill_Point_YTK_Other_198_Button_click", "text", text);
                if(isGetAllIntegral){
                    getAllBillCoins();
                }else{
                    UIUtil.jump(MyUnitollBillActivity.this, integralJumpType, integralJumpUrl);
                }
            }
        });
    }

    /**
     * Handles the result of getYtkDiscountInfo. Whatever the outcome, points for orderId are
     * claimed. Only when pop_window is "true" is the road-fee dialog shown, and the claim then
     * runs without its own toast.
     */
    private void handleYtkDiscountInfo(String response, String orderId, String money) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        if (code != 0) {
            getIntegral(orderId, RedBagManager.GET_INTEGRAL_SCENE_UNITOLL_BILL, true);
            MyToast.show(MyUnitollBillActivity.this, msg, Toast.LENGTH_LONG);
            return;
        }
        String data = StringUtils.getStringFromJson(response, "data");
        final String popWindow = StringUtils.getStringFromJson(data, "pop_window");
        if("true".equals(popWindow)){
            String discountAmount = StringUtils.getStringFromJson(data, "discount_amount");
            final String jumpUrl = StringUtils.getStringFromJson(data, "jump_url");
            showGetRoadFeeDialog(money,discountAmount, jumpUrl);
            getIntegral(orderId, RedBagManager.GET_INTEGRAL_SCENE_UNITOLL_BILL, false);
        }else{
            getIntegral(orderId, RedBagManager.GET_INTEGRAL_SCENE_UNITOLL_BILL, true);
        }
    }


    /**
     * The dialog is created once and reused. Its listener and texts are set on each call, the
     * texts after it is shown.
     */
    private void showGetRoadFeeDialog(String money,String discountAmount,String jumpUrl) {
        if(mGetRoadFeeDialog==null)
            mGetRoadFeeDialog = new UnifiedPromptDialog(MyUnitollBillActivity.this);
        mGetRoadFeeDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                // 跳转路费领取
                UIUtil.dismissDialog(MyUnitollBillActivity.this, mGetRoadFeeDialog);
                UIUtil.gotoJpWeb(MyUnitollBillActivity.this, jumpUrl, null, null);
            }

            @Override
            public void doCancel() {
                UIUtil.dismissDialog(MyUnitollBillActivity.this, mGetRoadFeeDialog);
            }
        });
        UIUtil.showDialog(this, mGetRoadFeeDialog);

        mGetRoadFeeDialog.setFirstbtnText("不需要");
        mGetRoadFeeDialog.setSecondbtnText("立即领取");
        mGetRoadFeeDialog.setTitleText("成功获得"+money+"积分，另有"+discountAmount+"元路费未领取，加入路费特权即可领取");
    }

    /**
     * Claims points for one order through RedBagManager; isShowToast decides whether that call
     * shows its own message.
     */
    private void getIntegral(String orderId, String source, boolean isShowToast){
        RedBagManager.getInstance().doPostPaySuccToOrder(this, orderId, null, source, false, RedBagManager.GET_TYPE_INTEGRAL, isShowToast);
    }

    /**
     * 领取单条账单的金币
     * @param orderId
     */
    private void getBillCoins(String orderId){
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("source", "1");
        params.put("month", currentMonth);
        // The "itemCoins" marker in the second slot makes handleGetBillCoins refresh the rows
        // instead of reloading the bill.
        sendRequest("https://unitoll-new.tollbill.example/unitoll/sendBillCoins", params, REQUEST_GET_BILL_COINS, false, "itemCoins", null);
    }

    /**
     * 领取当月全部金币
     */
    private void getAllBillCoins(){
        HashMap<String, String> params = new HashMap<>();
        params.put("cardNo", mCardNumber);
        params.put("source", "1");
        params.put("month", currentMonth);
        // The "allCoins" marker makes a successful response reset the button and reload the whole
        // bill.
        sendRequest("https://unitoll-new.tollbill.example/unitoll/sendMonthBillCoins", params, REQUEST_GET_BILL_COINS, false, "allCoins", null);
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        // A failure only hides the loading indicator; no handler runs and no message is shown.
        hideLoading();
    }

    /**
     * A true result flips mStatus and updates the menu item at index 0, which
     * showUnitollBillPopupWindow keeps as the notification entry. Otherwise, with display 1, a
     * phone dialog asks the user to confirm or change the reminder phone.
     */
    private void handleSwitchResult(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        if (code != 0) {
            UIUtil.showMessage(MyUnitollBillActivity.this, msg);
            return;
        }
        String data = StringUtils.getStringFromJson(response, "data");
        if (StringUtils.getBooleanFromJson(data, "result")) {    //是否成功
            mStatus = mStatus == 1 ? 0 : 1;

            if(billPopupWindow != null && rightMenuAdvertList != null && rightMenuAdvertList.size() > 0){
                rightMenuAdvertList.get(0).setNotificationState(mStatus);
                billPopupWindow.notifyDataSetChanged(rightMenuAdvertList);
            }
            return;
        }
        int display = StringUtils.getIntFromJson(data, "display");
        if (display != 1) return;
        final String cardNum = StringUtils.getStringFromJson(data, "card_no");
        String phone = StringUtils.getStringFromJson(data, "rec_phone");
        phoneInfoDialog = new UnitollPhoneInfoDialog(MyUnitollBillActivity.this, phone);
        phoneInfoDialog.setModifyUnitollPhoneListener(new UnitollPhoneInfoDialog.UnitollPhoneInfoListener() {
            @Override
            public void doSureModifyPhone(String phoneNum, String yzm) {
                // Scene 2 sends the new phone with its verification code; scene 1 keeps the phone
                // and sends no code.
                doSureUnitollPhoneInfo(cardNum, phoneNum, yzm, 2);
            }

            @Override
            public void doUnModifyPhone(String phoneNum) {
                doSureUnitollPhoneInfo(cardNum, phoneNum, null, 1);
            }
        });
        UIUtil.showDialog(MyUnitollBillActivity.this, phoneInfoDialog);
    }

    /**
     * Sends the opposite of mStatus, the same target status as doPostToggleSwitch.
     */
    private void doSureUnitollPhoneInfo(String cardNum, String phone, String yzm, int scene) {
        int status = (mStatus == 1 ? 0 : 1);
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("cardno", cardNum);
        params.put("code", yzm);
        params.put("status", status + "");
        params.put("scene", scene + "");
        sendRequest("https://api-unitoll.tollbill.example/cardinfo/confirm-remind-phone", params, MODIFY_UNITOLL_PHONE, false, null, null);
    }

    /**
     * A true data value closes the phone dialog and flips mStatus, which completes the switch
     * started in doPostToggleSwitch.
     */
    private void handleSureUnitollPhoneInfo(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        if (code != 0) {
            UIUtil.showMessage(MyUnitollBillActivity.this, msg);
            return;
        }
        boolean data = StringUtils.getBooleanFromJson(response, "data");
        if (!data) return;
        UIUtil.dismissDialog(MyUnitollBillActivity.this, phoneInfoDialog);
        mStatus = (mStatus == 1 ? 0 : 1);
    }

    /**
     * Builds the congestion privilege dialog from title and vip_user_service and shows it as a
     * fragment tagged "dialog". Empty data shows nothing.
     */
    private void handleCardJamData(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        if (code != 0) {
            String msg = StringUtils.getStringFromJson(response, "msg");
            UIUtil.showMessage(this, msg);
            return;
        }
        String data = StringUtils.getStringFromJson(response, "data");
        if (TextUtils.isEmpty(data)) return;
        String title = StringUtils.getStringFromJson(data, "title");
        ArrayList<CongestionPrivilegeBean> list = StringUtils.getArrayFromJson(data, "vip_user_service", CongestionPrivilegeBean.class);
        CongestionPrivilegeDialog congestionDialog = CongestionPrivilegeDialog.newInstance(title, list);
        UIUtil.showDialogFragment(this, congestionDialog, "dialog");
    }

    /**
     * Fills the header from the bill's data object, passed in as response. The clickType parameter
     * carries handleMonthBill's isRefresh and is forwarded to the road-fee and description
     * requests as their cache flag.
     */
    private void updateText(String response, boolean clickType, String detailDate) {
        String billDescription = StringUtils.getStringFromJson(response, "notice");
        if (TextUtils.isEmpty(billDescription)) {
            tvBillDescription.setVisibility(View.INVISIBLE);
            tvBillDescription.setText("");
        } else {
            tvBillDescription.setVisibility(View.VISIBLE);
            tvBillDescription.setText(billDescription);
        }

        // billType 1 marks an unreconciled bill: question icon, grey text and a clickable
        // description. Any other value shows a green tick.
        mBillType = StringUtils.getIntFromJson(response, "billType");
        int drawable = (mBillType == 1 ? R.drawable.unitoll_now_bill_question_icon : R.drawable.icon_bill_green_gou);
        tvBillDescription.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
        tvBillDescription.setClickable(mBillType == 1);
        tvBillDescription.setTextColor(mBillType == 1 ? ContextCompat.getColor(this, R.color.my_999999) : ContextCompat.getColor(this, R.color.my_28bc93));

        monthPassNumber = StringUtils.getStringFromJson(response, "passTotalTimes");

        monthPayAmount = StringUtils.stringToInt(StringUtils.getStringFromJson(response, "totalMoney"),0);
        monthRechargeAmount = StringUtils.stringToInt(StringUtils.getStringFromJson(response, "rechargeTotalMoney"),0);
        // The recharge total and its divider lines appear only for card type 22.
        monthRechargeAmountLayout.setVisibility(mCardType == 22 ? View.VISIBLE : View.GONE);
        viewPayBottomLineOne.setVisibility(mCardType == 22 ? View.VISIBLE : View.GONE);
        viewPayBottomLineTwo.setVisibility(mCardType == 22 ? View.VISIBLE : View.GONE);

        // Applied again so the new totals animate in, or stay masked.
        setVisibleMonthBillInfo(isVisibleMonthBillInfo, false);

        String currentDate = DateUtils.getCurrentYearStr() + DateUtils.getCurrentMonthStr();
        // Non-current months request road-fee info with the month's spend. The current month gets
        // it from the chart data instead.
        if(!currentDate.equals(detailDate)) {
            requestRoadFeeInfo(monthPayAmount, clickType);
        } else if(!isFirstLoadLineChart && chartDataList != null && chartDataList.size() > 5) {
            requestRoadFeeInfo(chartDataList.get(4).getSum(), clickType);
        }

        // The description is fetched only for unreconciled bills, where tapping the notice shows
        // it.
        if (mBillType == 1) {
            doPostBillDescription(clickType);
        }
        countPage();
    }

    /**
     * P1004 投放模版回调
     *
     * @param dataList 模版集合
     */
    @Override
    public void getDeliveryContentListener(ArrayList<DeliveryTemplateBean> dataList) {
        // Only the first template is used: its id is stored under P1004, the footer shows it, an
        // exposure count is posted and the content is marked through DeliveryManager.
        if(dataList == null || dataList.size() <= 0) return;
        final DeliveryTemplateBean templateBean = dataList.get(0);
        if(templateBean == null) return;

        int id = templateBean.getId();
        SharedPreferencesUtils.getInstance().saveData("P1004", id);
        delivery_unitoll_bill.setVisibility(View.VISIBLE);
        delivery_unitoll_bill.setTemplateType(templateBean);

        CountClickManager.getInstance().doPostDspClickCount(this, 1, templateBean);
        final String code = templateBean.getCode();
        DeliveryManager.getInstance().doPostMarkDeliveryContent(this, "P1004", code ,null);

        // Closing hands the footer view and the template code to DeliveryManager to remove the
        // content.
        delivery_unitoll_bill.setCloseListener(new DeliveryView.CloseListener() {
            @Override
            public void closeTemplate() {
                DeliveryManager.getInstance().doPostRemoveDeliveryContent(MyUnitollBillActivity.this, "P1004", code ,delivery_unitoll_bill);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels dialogs that may still be open and stops the phone dialog's countdown along with
        // it.
        UIUtil.cancelDialog(promptInfoDialog);
        UIUtil.cancelDialog(mGetRoadFeeDialog);
        UIUtil.cancelDialog(singleBtnDialog);
        UIUtil.cancelDialog(openNotificationDialog);

        if(mOperatingBillGuideDialog != null){
            mOperatingBillGuideDialog.onDestroy();
        }
        if(phoneInfoDialog != null) {
            phoneInfoDialog.cancel();
            if(phoneInfoDialog.getTimeCount() != null) {
                phoneInfoDialog.getTimeCount().cancel();
            }
        }

        // Releases the share library's resources held for this activity.
        UMShareAPI.get(this).release();
    }

    /**
     * Requests road-fee discount info. orderId and money are not sent; they travel in the message
     * so handleYtkDiscountInfo can claim the order's points and show money in the dialog. The
     * amount sent is the month's spend. This call uses GET directly, so no loading indicator
     * appears.
     */
    public void getYtkDiscountInfo(String orderId, String money) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cardNo", mCardNumber);
        params.put("amount", monthPayAmount + "");
        OKHttpUtil.sendRequest("https://api-card.tollbill.example/vipcard/vip/getYtkDiscountInfo", OKHttpUtil.HttpMethod.GET, params, new CallbackMessage(REQUEST_GET_YTK_DISCOUNT_INFO, this, this, orderId, money));
    }

    /**
     * Asks for two parameter values by name in one JSON array, and handleRoadFeeReturn reads both
     * from data.
     */
    private void requestRoadFeeReturn() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "[\"month_lufei_switch\",\"month_lufei_text\"]");
        sendRequest("https://api-unitoll.tollbill.example/recharge/paraList", params, REQUEST_GET_ROAD_FEE_RETURN, false, null, null);
    }

    /*************************************点击事件*****************************************/
    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * The first right button opens or closes the menu popup.
     */
    private View.OnClickListener rightOneBtnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NewDataCountManager.getInstance(MyUnitollBillActivity.this).doPostClickCount("YTKMonthlyBill_Top_YTK_Other_198_More_click");
            if (billPopupWindow != null && billPopupWindow.isShowing()) {
                dismissBillPopWindow();
            } else {
                showUnitollBillPopupWindow();
            }
        }
    };

    private UnitollBillPopupWindow  billPopupWindow;
    /**
     * Opens the share dialog with fixed texts and the poster list, then counts the share click
     * with the same URL and business code.
     */
    private View.OnClickListener rightTwoBtnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ShareInfoBean shareInfoBean = new ShareInfoBean(
                    "WeiXin",
                    "window",
                    1,
                    "MONTHBILL",
                    "畅行助手-粤通卡每月账单查询",
                    "官方数据，客观准确",
                    "",
                    "https://act.tollbill.example/act_sass_v1.0/dist/index.html?id=531&dl_code=CD1",
                    "",
                    "",
                     0,
                    posterList
            );
            ShareUtil.showShareDialog(MyUnitollBillActivity.this, true, shareInfoBean);
            HashMap<String, String> param = new HashMap<>();
            param.put("url", "https://act.tollbill.example/act_sass_v1.0/dist/index.html?id=531&dl_code=CD1");
            param.put("biz_code", "MONTHBILL");
            NewDataCountManager.getInstance(MyUnitollBillActivity.this).doPostClickCount("Share_Button_click_432", param);
        }
    };

    private View.OnClickListener rightThreeBtnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Scrolls to the top before animating. An expanded chart shrinks from 200dp to 45dp, a
            // collapsed one grows from 45dp to 200dp.
            listView.setSelectionFromTop(0, 0);
            NewDataCountManager.getInstance(MyUnitollBillActivity.this).doPostClickCount("YTKMonthlyBill_Top_YTK_Other_198_Icon_click");
            if(isShowAllView){
                showChartViewAnimator(DisplayUtil.formatDipToPx(MyUnitollBillActivity.this, 200), DisplayUtil.formatDipToPx(MyUnitollBillActivity.this, 45));
            }else{
                showChartViewAnimator(DisplayUtil.formatDipToPx(MyUnitollBillActivity.this, 45), DisplayUtil.formatDipToPx(MyUnitollBillActivity.this, 200));
            }
        }
    };

    @Override
    public void reloadClickListener() {
        // Reloading from the error page repeats every initial request.
        requestData();
    }


    /**
     * When system notifications are off and the bill reminder is off, a dialog sends the user to
     * the system settings instead of toggling the reminder. Any other combination toggles the
     * reminder at once.
     */
    private void clickOpenNotificationDialog() {
        boolean isOpenNotification = AndroidUtil.areNotificationsEnabled(this);
        boolean canNotReceiveMessage = !isOpenNotification && mStatus == 0;
        if(!canNotReceiveMessage) {
            doPostToggleSwitch();
            return;
        }
        if (openNotificationDialog == null) {
            openNotificationDialog = new UnifiedPromptDialog(MyUnitollBillActivity.this);
        }
        openNotificationDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                UIUtil.dismissDialog(MyUnitollBillActivity.this, openNotificationDialog);
                AndroidUtil.toNotificationSettings(MyUnitollBillActivity.this);
            }

            @Override
            public void doCancel() {
                UIUtil.dismissDialog(MyUnitollBillActivity.this, openNotificationDialog);
            }
        });
        UIUtil.showDialog(MyUnitollBillActivity.this, openNotificationDialog);
        openNotificationDialog.setTitle("畅行助手推送已关闭");
        openNotificationDialog.setTitleText("您需要打开推送，才可以接收实时消费，请在设备中打开畅行助手推送");
        openNotificationDialog.setFirstbtnText("取消");
        openNotificationDialog.setSecondbtnText("设置");
    }

    /**
     * Shown only while the stored flag is still true; the flag is saved as false right after the
     * first show.
     */
    private void showOperatingGuideDialog() {
        boolean isFirstShowBillOperatingGuide = SharedPreferencesUtils.getInstance().getBoolean("isFirstShowBillOperatingGuide", true);
        if(!isFirstShowBillOperatingGuide) return;
        if(mOperatingBillGuideDialog == null) {
            mOperatingBillGuideDialog = new BillOperatingGuideDialog();
        }
        mOperatingBillGuideDialog.show(getSupportFragmentManager(), "mOperatingBillGuideDialog");
        SharedPreferencesUtils.getInstance().saveData("isFirstShowBillOperatingGuide", false);
    }

    @Override
    public void getIntegralSuccessListener() {
        // After a full claim the button switches to exchange mode at once, then the bill reloads
        // so the real counts replace it.
        allIntegralBtnStatus(false, 0);
        doPostUnitollBill(false, false);
    }

    @Override
    public void onCheckedView(LineChartDataBean bean, int position) {    // 折线图点击事件
        // Tapping the month already shown does nothing.
        if(bean == null || currentMonth.equals(bean.getMonth())) {
            return;
        }

        // The chart redraws without animation to move its selection, and the bill loads with the
        // cache allowed, so a month seen before is replayed from dataMap.
        currentMonth = bean.getMonth();
        NewDataCountManager.getInstance(this).clickCount("YTKMonthlyBill_Top_YTK_Other_198_Text_click", "month", currentMonth);
        showLineChartView(false);

        doPostUnitollBill(false, true);

        // Tapping the fifth chart point for the first time on this page also sends the request
        // handled by handleMonthBillCoinsOrIntegral. Later taps skip it.
        if(position == 4 && isFirstGetCoinsOrIntegral){
            requestMonthBillCoinsOrIntegral();
            isFirstGetCoinsOrIntegral = false;
        }
    }
}
