/*
 * Shows the payment result screen for one order. It reads the order id, payment way and order type
 * from the launching Intent, hides most views, then shows a default layout chosen by order type
 * or, for the YTB line-pay flag, the YTB layout. It then fires several GET requests whose replies
 * all come back through onSuccess, keyed by the request constants. The payment-complete reply
 * fills the advert, reward list, partner buttons and a checkout QR code; while that code is
 * unverified, the WeakHandler asks again every 3 seconds as long as the screen is resumed. Reward
 * claims, partner buttons and the shop-phone dialog lead to jumps, the home or order page, or a
 * phone call that needs permission.
 */
package com.belrero.carclub.washcar.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.bean.PaySuccessInvoiceBean;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.GlobalDialogManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.util.PermissionManager;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.delivery.bean.DeliveryTemplateBean;
import com.belrero.carclub.delivery.listener.DeliveryContentListener;
import com.belrero.carclub.delivery.manager.DeliveryManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.pay.PayManager;
import com.belrero.carclub.pay.dialog.QrCodeUseDescriptionDialog;
import com.belrero.carclub.personal.message.widget.FollowWxAccountFloatingWindow;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.support.handler.IWeakHandler;
import com.belrero.carclub.support.handler.WeakHandler;
import com.belrero.carclub.util.DateUtils;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.ImageUtils;
import com.belrero.carclub.util.JumpSetUtils;
import com.belrero.carclub.util.MyPayUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 支付成功就顯示此界面
 */
public class PaySuccessNewActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback, DeliveryContentListener, EasyPermissions.PermissionCallbacks, IWeakHandler {

    /**
     * Created in initData, so it is null until onCreate has run, which is why onPause checks it;
     * its messages come back to handleMessage2 through IWeakHandler.
     */
    private WeakHandler mHandler;
    @BindView(R.id.paysuccess_new_center_line)
    View paysuccess_new_center_line;
    @BindView(R.id.page_fill_view)
    View page_fill_view;
    @BindView(R.id.paysuccess_new_yuyue)
    TextView paysuccess_new_yuyue;
    @BindView(R.id.paysuccess_new_back_order)
    TextView paysuccess_new_back_order;
    @BindView(R.id.ytb_line_pay_success)
    TextView ytb_line_pay_success;
    @BindView(R.id.pay_amount_tv)
    TextView pay_amount_tv;
    @BindView(R.id.pay_success_text1)
    TextView pay_success_text1;
    @BindView(R.id.pay_success_text2)
    TextView pay_success_text2;
    @BindView(R.id.pay_success_text3)
    TextView pay_success_text3;
    @BindView(R.id.pay_success_layout)
    LinearLayout pay_success_layout;
    @BindView(R.id.ytb_pay_success_actual_payment)
    TextView ytb_pay_success_actual_payment;
    @BindView(R.id.ytb_pay_success_actual_payment_layout)
    LinearLayout ytb_pay_success_actual_payment_layout;
    @BindView(R.id.ytb_pay_success_merchant_name)
    TextView ytb_pay_success_merchant_name;
    @BindView(R.id.ytb_pay_success_paymoney)
    TextView ytb_pay_success_paymoney;
    @BindView(R.id.ytb_pay_success_card_num)
    TextView ytb_pay_success_card_num;
    @BindView(R.id.ytb_pay_success_original_price)
    TextView ytb_pay_success_original_price;
    @BindView(R.id.ytb_pay_success_info_layout)
    LinearLayout ytb_pay_success_info_layout;
    @BindView(R.id.ytb_line_pay_success_layout)
    LinearLayout ytb_line_pay_success_layout;
    @BindView(R.id.pay_success_yunying_iv)
    RoundImageView pay_success_yunying_iv;
    @BindView(R.id.pay_success_icon_iv)
    ImageView pay_success_icon_iv;
    @BindView(R.id.award_fill_view)
    View award_fill_view;
    @BindView(R.id.award_layout)
    LinearLayout award_layout;
    @BindView(R.id.award_title)
    TextView award_title;
    @BindView(R.id.award_two_layout)
    LinearLayout award_two_layout;
    @BindView(R.id.award_three_layout)
    LinearLayout award_three_layout;
    @BindView(R.id.award_one_layout)
    LinearLayout award_one_layout;
    @BindView(R.id.award_one_line)
    View  award_one_line;
    @BindView(R.id.award_two_line)
    View  award_two_line;
    @BindView(R.id.pay_result_advert_layout)
    LinearLayout pay_result_advert_layout;
    @BindView(R.id.ll_unionpay_discount)
    LinearLayout llUnionpayDiscount;
    @BindView(R.id.tv_unionpay_discount_title)
    TextView tvUnionpayDiscountTitle;
    @BindView(R.id.tv_unionpay_discount_amount)
    TextView tvUnionpayDiscountAmount;
    @BindView(R.id.award_one_iv)
    ImageView award_one_iv;
    @BindView(R.id.award_one_title_tv)
    TextView award_one_title_tv;
    @BindView(R.id.award_one_content_tv)
    TextView award_one_content_tv;
    @BindView(R.id.award_one_btn)
    TextView award_one_btn;
    @BindView(R.id.award_two_iv)
    ImageView award_two_iv;
    @BindView(R.id.award_two_title_tv)
    TextView award_two_title_tv;
    @BindView(R.id.award_two_content_tv)
    TextView award_two_content_tv;
    @BindView(R.id.award_two_btn)
    TextView award_two_btn;
    @BindView(R.id.award_three_iv)
    ImageView award_three_iv;
    @BindView(R.id.award_three_title_tv)
    TextView award_three_title_tv;
    @BindView(R.id.award_three_content_tv)
    TextView award_three_content_tv;
    @BindView(R.id.award_three_btn)
    TextView award_three_btn;
    @BindView(R.id.pay_result_advert_iv)
    ImageView pay_result_advert_iv;
    @BindView(R.id.pay_result_advert_title_tv)
    TextView pay_result_advert_title_tv;
    @BindView(R.id.pay_result_advert_content_tv)
    TextView pay_result_advert_content_tv;
    @BindView(R.id.pay_result_advert_btn)
    TextView pay_result_advert_btn;

    //向支付服务器请求支付成功后的详细支付信息
    private static final int REQUEST_YT_PAY_SUCCESS_RESULT_INFO = 0X01;
    //向支付服务器请求支付成功后的具体政策
    private static final int REQUEST_PAYMENT_INVOICE = 0X02;
    private static final int REQUEST_YTB_QRY_QR_CODE_ORDER = 0X03;//粤通宝支付查询成功后的实付信息
    private static final int REQUEST_GET_AWARD = 0X04;//领取奖励
    private static final int REQUEST_RECEIVED_COINS = 0X05;//查询用户获取的鹿安币


    private String payOrderId;//此id用于查询详细的支付信息
    /**
     * Defaults to -1 when the Intent lacks it; only the value 15 matters here, where it turns on
     * the union-pay discount row in handleResultInvoice.
     */
    private int paymentWay;
    /**
     * -1 when the extra is missing or not a number; 0, 8, 10 and -2 get their own layout, buttons
     * and reward requests, and -2 marks partner orders.
     */
    private int pay_order_type;//订单的支付类型
    /**
     * Set when a reward button is tapped, before the claim request goes out, so handleGetAward and
     * onResume know which kind was picked: 1 and 2 re-request the page text, 3 jumps away and
     * refreshes on return.
     */
    private int mChoseAwardType;
    private int mChoseAwardJumpType;
    private String mChoseAwardJumpUrl;
    /**
     * Read once from shared preferences in initView; when empty, the wash-car first button does
     * nothing.
     */
    private String shopPhone;
    /**
     * Only used as the holder for the call-permission tips dialog in onPermissionsDenied.
     */
    private UnifiedPromptDialog dialogPhone;
    private UnifiedPromptDialog dialogMessage;//拨打电话的对话框
    private int fuelCardType;
    /**
     * Stays -1, empty link and empty phone until setButton1Config copies the first server button;
     * buttonEvent only reads them for partner orders.
     */
    private int theFirstButtonType = -1;
    private int theFirstButtonTarget = -1;
    private String theFirstButtonLink = "";
    private String theFirstCallPhoneNumber = "";

    /**
     * Filled by setButton2Config only when the server sends at least two buttons.
     */
    private int theSecondButtonType = -1;
    private int theSecondButtonTarget = -1;
    private String theSecondButtonLink = "";
    private String theSecondCallPhoneNumber = "";
    /**
     * Order id taken from the payment-complete reply for partner orders, passed to the order
     * detail pages for button targets 4 to 6.
     */
    private String invoiceOrderID = "";
    /**
     * Banner jump data, set only when the reply has status 1 and a non-empty image URL; before
     * that a banner tap jumps with type 0 and an empty URL.
     */
    private int    yunying_jump_type = 0;
    private String yunying_jump_url = "";
    @BindView(R.id.coin_gift_tips_tv)
    TextView coinGiftTipsTv;
    @BindView(R.id.qr_code_cl)
    ConstraintLayout qrCodeCl;
    @BindView(R.id.qr_code_iv)
    ImageView qrCodeIv;
    @BindView(R.id.qr_code_tv)
    TextView qrCodeTv;
    @BindView(R.id.coupon_code_tips_iv)
    ImageView codeTipsIv;
    @BindView(R.id.code_title_tv)
    TextView codeTitleTv;
    @BindView(R.id.code_use_in_order_detail_tv)
    TextView codeUseInOrderDetailTv;
    @BindView(R.id.code_detail_btn)
    TextView  codeDetailBtn;
    @BindView(R.id.code_use_tips_tv)
    TextView  codeUseTipsTv;
    @BindView(R.id.code_used_tv)
    TextView  codeUsedTv;
    /**
     * Checkout description, jump type and URL from the last QR code reply, used by the tips icon
     * and the detail button.
     */
    private String checkoutDesc;
    private int qrCodeBtnJumpType;
    private String qrCodeBtnJumpUrl;
    /**
     * Handler message ids; UPDATE_QR_CODE (1) and QUERY_RECEIVED_COINS (2) share one handler, so
     * they must stay different.
     */
    private static final int UPDATE_QR_CODE = 1;
    private boolean needUpdateQrCode;//是否需要更新二唯码  标记
    /**
     * Stops showQrCodeInfo from scheduling a poll while the screen is in the background; onResume
     * restarts the poll if needUpdateQrCode is still set.
     */
    private boolean isPaused;
    /**
     * Makes the "verified" toast show once per verification: cleared after showing, set back to
     * true whenever a reply says the code is not yet verified.
     */
    private boolean isShowToast = true;

    /**
     * Holds the boolean data field of the last get-award reply, even when its code is non-zero; it
     * picks the single-award title and triggers a refresh in onResume for type 3.
     */
    private boolean isGetAwardSuccess = false;
    private static final int QUERY_RECEIVED_COINS = 2;

    /**
     * All request types share one switch in onSuccess, so this value must differ from the 1 to 5
     * used above.
     */
    private static final int REQUEST_GUIDE_FOLLOW_WX_ACCOUNT = 6;//请求引导页关注微信公众号
    /**
     * Created lazily by the first reply that has icon images, then reused on later resumes.
     */
    private FollowWxAccountFloatingWindow floatingWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run first because it binds the views that initData and initListener use.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paysuccess_new);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        // The pending message is removed before sending so that repeated resumes never leave two
        // polls queued.
        if (needUpdateQrCode) {
            mHandler.removeMessages(UPDATE_QR_CODE);
            mHandler.sendEmptyMessageDelayed(UPDATE_QR_CODE, 3000);
        }
        // A type 3 claim jumps to another page, so coming back here refreshes the page text to
        // show the claimed state.
        if (isGetAwardSuccess && mChoseAwardType == 3) {
            doPostInvoice(payOrderId, false);
        }

        // Runs on every resume, so the follow-account window is requested again each time the
        // screen returns.
        requestGuideFollowWxAccount();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
        // No poll runs while paused; onResume schedules a new one if the code is still unverified.
        if (null != mHandler) mHandler.removeMessages(UPDATE_QR_CODE);
    }

    private void initView() {
        // Binds the @BindView fields; every view access in this class depends on this call coming
        // first.
        ButterKnife.bind(this);
        setTabActionBarLeftBackBtn(null, false);
        setTabActionBarTitle("支付结果");
        int colorTabRightText = ContextCompat.getColor(this, R.color.my_28bc93);
        // The right text button registers this activity as listener, so its click arrives in
        // onClick as tab_actionbar_right_text.
        setTabActionBarRightTextBtn(this, "完成", colorTabRightText, 16, true);
        dialogPhone = new UnifiedPromptDialog(this);
        shopPhone = SharedPreferencesUtils.getInstance().getString("shophone", "");
        dialogMessage = new UnifiedPromptDialog(this);
        // Only dialogMessage gets the call listener; dialogPhone is used for the permission tips.
        dialogMessage.setClicklistener(callPhoneListener);

        int screenWidth = DisplayUtil.getScreenWidthInPx(this);
        int margin = DisplayUtil.formatDipToPx(this,30);
        ViewGroup.LayoutParams layoutParams = pay_success_yunying_iv.getLayoutParams();
        // Keeps a 345:110 ratio across the screen width minus 30dp; for example a 1080px screen at
        // density 3 gives (1080 - 90) * 110 / 345 = 315px with integer division. The params are
        // changed before the first layout, so no requestLayout is called here.
        layoutParams.height = (screenWidth-margin)*110/345;//按照345*110比例显示
    }

    private void initData() {
        payOrderId = getIntent().getStringExtra("pay_order_id");
        paymentWay = getIntent().getIntExtra("paymentWay", -1);
        String pay_order_type_str = getIntent().getStringExtra("pay_order_type");
        // A missing or non-numeric type becomes -1, which falls to the default branches of the
        // switches below.
        pay_order_type = StringUtils.stringToInt(pay_order_type_str, -1);
        // Must exist before the delayed coins query below and before any QR code reply arrives.
        mHandler = new WeakHandler<>(this);

        // Called before the views are set up; it only needs pay_order_type, set just above.
        requestDialog();

        // Hides everything first so that the show methods below only turn on what their case
        // needs.
        initShowView();
        boolean isYTBLinePay = getIntent().getBooleanExtra("isYTBLinePay", false);
        if (isYTBLinePay){
            doPostYTBPayOrRecharge(payOrderId);//向后台请求粤通宝支付数据
            showYTBPaySuccessView();//初始化粤通宝的支付成功界面
        }else {
            showOrderPaySuccessView();//判断支付成功后的界面
        }

        //get红包或者积分接口
        getRedBagOrIntegral(payOrderId);

        //向支付服务器请求显示支付成功界面文案
        doPostInvoice(payOrderId,true);//平台账单的支付请求
        // The coins query goes out one second after the screen opens, through handleMessage2.
        mHandler.sendEmptyMessageDelayed(QUERY_RECEIVED_COINS,1000);//请求当前订单是否获得鹿安币

        //发送支付成功界面的曝光统计
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", payOrderId);
        // Page exposure statistic, tagged with the order id.
        NewDataCountManager.getInstance(this).doPostPageCount("Whole_PaySuccesse_11", params);
    }

    //根据后台配置信息，选择性地弹出弹窗，或者回调其他事件
    private void requestDialog(){
        // For example order type 8 gives "paymentResult:8"; partner orders (-2) use the partner id
        // from PayManager instead of the type.
        String resultKey = "paymentResult" + ":" + (pay_order_type == -2 ? PayManager.getInstance().getPartnerID() : pay_order_type);
        GlobalDialogManager.getInstance().requestDialog(this, resultKey, false, comeFrom);
    }

    /**
     * 请求引导页关注微信公众号
     */
    private void requestGuideFollowWxAccount(){
        // Defaults to 0 when the window was never closed; if it was closed today, no request is
        // made until another day.
        long closeFloatingWfndowTime = SharedPreferencesUtils.getInstance().getLong("payResultFollowWxCloseTime", 0L);
        boolean isToday = DateUtils.isToday(closeFloatingWfndowTime);
        if (isToday) return;

        HashMap<String, String> params = new HashMap<>();
        // Page code 3 is sent as the jump_page parameter for this result screen.
        params.put("jump_page", Integer.toString(3));
        sendRequest("https://push.app.example/guid-subscribe/guide-activity", params, REQUEST_GUIDE_FOLLOW_WX_ACCOUNT);
    }

    //初始化显示界面
    private void initShowView() {
        // Text rows, both buttons, the amount, the QR block and the YTB original price start
        // hidden; only the fill view is shown.
        pay_success_text1.setVisibility(View.GONE);
        pay_success_text2.setVisibility(View.GONE);
        pay_success_text3.setVisibility(View.GONE);
        paysuccess_new_yuyue.setVisibility(View.GONE);
        paysuccess_new_back_order.setVisibility(View.GONE);
        pay_success_layout.setVisibility(View.GONE);
        pay_amount_tv.setVisibility(View.GONE);
        page_fill_view.setVisibility(View.VISIBLE);
        qrCodeCl.setVisibility(View.GONE);
        ytb_pay_success_original_price.setVisibility(View.GONE);
    }

    /**
     * 显示支付成功界面
     */
    private void showOrderPaySuccessView() {
        // All four button views are shown first and then adjusted by order type; types without a
        // case keep the layout's default button text.
        pay_success_layout.setVisibility(View.VISIBLE);
        paysuccess_new_back_order.setVisibility(View.VISIBLE);
        paysuccess_new_center_line.setVisibility(View.VISIBLE);
        paysuccess_new_yuyue.setVisibility(View.VISIBLE);
        switch (pay_order_type) {
            case 0://洗车
                paysuccess_new_yuyue.setText("预约洗车时间");
                pay_success_text1.setVisibility(View.VISIBLE);
                pay_success_text2.setVisibility(View.VISIBLE);
                MobclickAgent.onEvent(PaySuccessNewActivity.this, "XC09_171");//洗车支付成功
                break;
            case 8://违章
                paysuccess_new_yuyue.setText("回到首页");
                pay_success_text3.setVisibility(View.VISIBLE);
                pay_success_text3.setText("办理结果会及时通知，大王放心吧~");
                break;
            case 10:
                paysuccess_new_yuyue.setText("回到首页");
                pay_success_text3.setVisibility(View.VISIBLE);
                break;
            case -2://伙伴 合作方
                paysuccess_new_back_order.setVisibility(View.GONE);
                paysuccess_new_center_line.setVisibility(View.GONE);
                // Partner orders hide both buttons here; setButton1Config and setButton2Config
                // show them again once the payment-complete reply lists buttons.
                paysuccess_new_yuyue.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * 显示粤通宝线下支付成功的界面
     */
    private void showYTBPaySuccessView(){
        ytb_pay_success_actual_payment_layout.setVisibility(View.VISIBLE);
        ytb_pay_success_info_layout.setVisibility(View.VISIBLE);
        ytb_line_pay_success_layout.setVisibility(View.VISIBLE);
    }

    /**
     * 用于请求返回当前支付成功订单后的红包和积分
     * @param id
     */
    private void getRedBagOrIntegral(String id){

        // Types 10 and -2 skip this request; partner orders ask later from handleResultInvoice,
        // once the reply has supplied their integral type.
        switch (pay_order_type) {
            case 0://洗车
                doPostPaySuccToOrder(id, "wash_car_integral");
                break;
            case 8://违章
                doPostPaySuccToOrder(id, "violation_integral");
                break;
            case 10:
                break;
            case -2://伙伴 合作方
                break;
            default:
                doPostPaySuccToOrder(id, "");
        }
    }

    /**
     * 向服务器请求红包/积分弹框
     */
    private void doPostPaySuccToOrder(String orderID, String integralType) {
        // Partner orders are marked by type -2; the flag goes to RedBagManager with the order id
        // and type.
        boolean isPartner = false;
        if (pay_order_type == -2) {
            isPartner = true;
        }
        // An empty integral type uses the shorter overload; a non-empty one also passes true and
        // the type.
        if (TextUtils.isEmpty(integralType)) {
            RedBagManager.getInstance().doPostPaySuccToOrder(this, orderID, "" + pay_order_type, "1", isPartner, RedBagManager.GET_TYPE_ALL);
        } else {
            RedBagManager.getInstance().doPostPaySuccToOrder(this, orderID, "" + pay_order_type, "1", isPartner, RedBagManager.GET_TYPE_ALL, true, integralType);
        }
    }

    private void doPostPaymentResultAd(String code) {
        // Results come back to getDeliveryContentListener because this activity is passed as the
        // listener.
        DeliveryManager.getInstance().doPostDeliveryContent(this, code, this);
    }

    //请求粤通支付成功后的实付信息
    private void doPostYTPaySuccessResultInfo(String order_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        // The reply is routed to handleYTPaySuccessResultInfo by its request type.
        sendRequest("https://api-fuel.app.example/yiting-fuel/pay-result", params, REQUEST_YT_PAY_SUCCESS_RESULT_INFO);
    }


    //向服務器請求發票界面的显示信息
    private void doPostInvoice(String orderId,boolean isRefresh) {
        HashMap<String, String> params = new HashMap<>();
        params.put("trade_id", orderId);
        // Unlike sendRequest this does not call showLoading, so the 3-second QR polls run without
        // starting the loading state. isRefresh travels in the CallbackMessage to
        // handleResultInvoice; it is true only on the first call from initData.
        OKHttpUtil.sendRequest("https://api-order.app.example/payment/complete", OKHttpUtil.HttpMethod.GET, params, new CallbackMessage(REQUEST_PAYMENT_INVOICE, this, this,isRefresh));
    }

    /**
     * 查询粤通支付成功后的实付信息
     * @param order_id
     */
    private void doPostYTBPayOrRecharge(String order_id){
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", order_id);
        // The reply is handled by handleYTBPayOrRecharge, which fills the YTB layout shown in
        // initData.
        sendRequest("https://api-unitoll.app.example/ytb/qryQrcodeOrder", params, REQUEST_YTB_QRY_QR_CODE_ORDER);
    }

    private void requestReceivedCoins(){
        HashMap<String, String> params = new HashMap<>();
        params.put("tradeId",payOrderId);
        // Sent one second after start from handleMessage2; the reply only shows a tip and stays
        // silent on any error.
        sendRequest("https://usercenter.app.example/coin/queryOrderReceiveCoins", params, REQUEST_RECEIVED_COINS);
    }

    private void sendRequest(String url, HashMap<String, String> params, int requestType) {
        // Every reply hides the loading again, whether it succeeds (onSuccess) or fails
        // (onFailure).
        showLoading();
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.GET, params, new CallbackMessage(requestType, this, this));
    }

    private void initListener() {
        paysuccess_new_yuyue.setOnClickListener(this);
        paysuccess_new_back_order.setOnClickListener(this);
        ytb_line_pay_success.setOnClickListener(this);
        pay_success_yunying_iv.setOnClickListener(this);
        codeTipsIv.setOnClickListener(this);
        codeDetailBtn.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (pay_order_type == 8) {
            doPostPageCount("WZ_PaySuccesse_33_V250", null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the user leaves only through the finish button or the page
        // buttons.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Both the title bar "完成" and the YTB button go to the home page; the two lower buttons
        // depend on the order type.
        switch (v.getId()) {
            case R.id.tab_actionbar_right_text://完成
                toHomePage();
                break;
            case R.id.paysuccess_new_back_order:
                clickSecondBtn();
                break;
            case R.id.paysuccess_new_yuyue:
                clickFirstBtn();
                break;
            case R.id.ytb_line_pay_success:
                toHomePage();
                break;
            case R.id.pay_success_yunying_iv:
                // Uses the banner jump data, which is type 0 and empty until a partner reply sets
                // it.
                UIUtil.jump(PaySuccessNewActivity.this, yunying_jump_type, yunying_jump_url);

                NewDataCountManager.getInstance(PaySuccessNewActivity.this).clickCount(
                        "PayResult_Operation_Whole_Other_11_Banner_click", "url", yunying_jump_url);
                break;
            case R.id.coupon_code_tips_iv:
                //显示二维码使用说明
                UIUtil.showDialogFragment(this,QrCodeUseDescriptionDialog.newInstance(checkoutDesc),"qrCodeUseDescription");
                break;
            case R.id.code_detail_btn:
                UIUtil.jump(this,qrCodeBtnJumpType,qrCodeBtnJumpUrl);
                break;
        }

    }

    /**
     * Wash car opens the shop call dialog, types 8 and 10 go home, partners run the first server
     * button, and any other type just closes the screen.
     */
    private void clickFirstBtn() {
        switch (pay_order_type) {
            case 0://洗车--预约洗车时间
                appointmentWashcar();
                MobclickAgent.onEvent(PaySuccessNewActivity.this, "XC10_171");//洗车预约时间按钮
                break;
            case 8://违章--回到首页
            case 10:
                toHomePage();
                break;
            case -2://伙伴 合作方
                buttonEvent(theFirstButtonType, theFirstButtonTarget, theFirstButtonLink, theFirstCallPhoneNumber, "这是第一个");
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Types 0, 8 and 10 open the order list, partners run the second server button, and other
     * types close the screen.
     */
    private void clickSecondBtn() {
        switch (pay_order_type) {
            case 0://洗车--查看订单
                lookAtOrder();
                MobclickAgent.onEvent(PaySuccessNewActivity.this, "XC11_171");//洗车查看订单按钮
                break;
            case 8://违章--查看订单
            case 10://查看订单
                lookAtOrder();
                break;
            case -2://伙伴 合作方
                buttonEvent(theSecondButtonType, theSecondButtonTarget, theSecondButtonLink, theSecondCallPhoneNumber, "这是第二个");
                break;
            default:
                finish();
                break;
        }
    }

    private void toHomePage() {
        // Opens MainActivity with pos 1 and closes this screen.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("pos", 1);
        startActivity(intent);
        finish();
    }

    private void lookAtOrder() {
        // Opens MainActivity with pos 4 and isPush "orderList", then closes this screen.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("pos", 4);
        intent.putExtra("isPush", "orderList");
        startActivity(intent);
        finish();
    }

    private void appointmentWashcar() {
        // Without a stored shop phone the button does nothing; confirming the dialog calls
        // toCallPhone with shopPhone.
        if (TextUtils.isEmpty(shopPhone))
            return;
        UIUtil.showDialog(this, dialogMessage);
        dialogMessage.setTitleText("是否拨打：" + shopPhone);
        dialogMessage.setSecondbtnText("呼叫");
    }

    @Override
    public void onSuccess(String result, CallbackMessage callbackMessage) {
        // Hides the loading for every reply, including doPostInvoice replies that never showed it;
        // unknown types fall through the switch with no effect.
        hideLoading();
        switch (callbackMessage.type) {
            case REQUEST_YT_PAY_SUCCESS_RESULT_INFO:
                handleYTPaySuccessResultInfo(result);
                break;
            case REQUEST_PAYMENT_INVOICE://支付发票页面的信息获取
                handleResultInvoice(result, callbackMessage.isRefresh);
                break;
            case REQUEST_YTB_QRY_QR_CODE_ORDER:
                handleYTBPayOrRecharge(result);
                break;
            case REQUEST_GET_AWARD:
                handleGetAward(result);
                break;
            case REQUEST_RECEIVED_COINS:
                handleReceivedCoins(result);
                break;
            case REQUEST_GUIDE_FOLLOW_WX_ACCOUNT:
                handleGuideFollowWxAccount(result);
                break;
        }
    }

    /**
     * 粤通宝支付成功后的实付数据显示
     * @param jsonString
     */
    private void handleYTBPayOrRecharge(String jsonString){
        int code = StringUtils.getIntFromJson(jsonString, "code");
        String msg = StringUtils.getStringFromJson(jsonString, "msg");
        // Any non-zero code shows the server message and leaves the YTB layout with its default
        // texts.
        if (code != 0) {
            UIUtil.showMessage(PaySuccessNewActivity.this,msg);
            return;
        }
        String data = StringUtils.getStringFromJson(jsonString, "data");
        String actual_amt = StringUtils.getStringFromJson(data, "actual_amt");//实际金额
        String total_amt = StringUtils.getStringFromJson(data, "total_amt");//订单原始金额
        String merchant_name = StringUtils.getStringFromJson(data, "merchant_name");//商户名称
        String card_no = StringUtils.getStringFromJson(data, "card_no");//粤通宝卡号

        ytb_pay_success_actual_payment.setText(actual_amt);

        // Unparsable amounts become 0 before comparing; for example actual "18.00" and total
        // "20.00" differ, so the original price "20.00" is shown with UIUtil.setCenOrBotLine style
        // 1.
        double actual_amt_double = StringUtils.stringToDoubleWithDefault(actual_amt, (double) 0);
        double total_amt_double = StringUtils.stringToDoubleWithDefault(total_amt, (double) 0);
        //实付金额与订单金额不同时,显示出来订单原价
        if (!MyPayUtils.isSameDouble(actual_amt_double, total_amt_double)) {
            ytb_pay_success_original_price.setVisibility(View.VISIBLE);
            ytb_pay_success_original_price.setText(total_amt);
            UIUtil.setCenOrBotLine(ytb_pay_success_original_price, 1);
        }

        //卡号后四位
        if (!TextUtils.isEmpty(card_no) && card_no.length() >= 4) {
            card_no = card_no.substring(card_no.length() - 4, card_no.length());
            ytb_pay_success_card_num.setText("粤通宝(" + card_no + ")");
        }

        // The paid line reuses the raw actual amount string, so "18.00" is shown as "- ¥18.00".
        ytb_pay_success_paymoney.setText("- ¥" + actual_amt);
        ytb_pay_success_merchant_name.setText(merchant_name);//商户名称
    }

    /**
     * 解析返回的实付信息,再显示出来
     * @param jsonString
     */
    private void handleYTPaySuccessResultInfo(String jsonString) {
        int code = StringUtils.getIntFromJson(jsonString, "code");
        String msg = StringUtils.getStringFromJson(jsonString, "msg");
        // On a non-zero code only a long toast appears, and the amount and text rows stay hidden.
        if (code != 0) {
            MyToast.show(PaySuccessNewActivity.this, msg, Toast.LENGTH_LONG);
            return;
        }
        String data = StringUtils.getStringFromJson(jsonString, "data");
        int is_first = StringUtils.getIntFromJson(data, "is_first");
        boolean isFirst = is_first == 1;
        String amount = StringUtils.getStringFromJson(data, "amount");
        double amount_Double = StringUtils.stringToDoubleWithDefault(amount, 0);
        // Two decimals are always shown: "12.5" gives "¥ 12.50", and a missing amount gives "¥
        // 0.00".
        pay_amount_tv.setText(String.format("¥ %.02f", amount_Double));
        // is_first equal to 1 picks the one-line recharge text; any other value shows the
        // application text and the coloured second line.
        if (isFirst) {
            pay_success_text1.setText("充值成功，请到中石油站点完成圈存");
        } else {
            pay_success_text1.setText("您的开卡申请已提交成功，");
            pay_success_text2.setVisibility(View.VISIBLE);
            pay_success_text2.setText(Html.fromHtml("<font color=\"#ff5c2a\">我们会尽快完成审核</font>谢谢你的等待"));
        }

        showYTPayResultView();
    }

    /**
     * 用于显示粤通宝等显示支付成功实际支付数额的界面
     */
    private void showYTPayResultView(){
        // Swaps the fill view for the amount, shows both buttons and sets the first button text to
        // "完成".
        pay_amount_tv.setVisibility(View.VISIBLE);
        page_fill_view.setVisibility(View.GONE);

        pay_success_layout.setVisibility(View.VISIBLE);
        paysuccess_new_back_order.setVisibility(View.VISIBLE);
        paysuccess_new_center_line.setVisibility(View.VISIBLE);
        paysuccess_new_yuyue.setVisibility(View.VISIBLE);
        paysuccess_new_yuyue.setText("完成");
        pay_success_text1.setVisibility(View.VISIBLE);
    }

    //请求发票界面信息的回调
    private void handleResultInvoice(String result, boolean isRefresh) {
        // Reached on the first load, on every QR poll and after award claims of types 1 and 2, so
        // each run must reset what it may later show.
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");

        if (code != 0){
            MyToast.show(PaySuccessNewActivity.this, msg, Toast.LENGTH_LONG);
            return;
        }

        String data = StringUtils.getStringFromJson(result, "data");

        // The discount row is read from the raw data string, before the bean is parsed.
        if (paymentWay == 15) showUnionPayDiscount(data);//银联优惠信息展示

        PaySuccessInvoiceBean bean = StringUtils.getObjFromJsonString(data, PaySuccessInvoiceBean.class);
        // If parsing fails, the advert and reward sections keep their previous state.
        if (null == bean) return;
        PaySuccessInvoiceBean.TopAdvertBean topAdvertBean = bean.getTop_advert();
        showAdvert(topAdvertBean);
        List<PaySuccessInvoiceBean.AwardBean> awardBeens = bean.getAward_list();
        showAward(awardBeens);

        //伙伴数据
        if (pay_order_type == -2) {
            ImageLoader.load(this, pay_success_icon_iv, bean.getIcon_url());
            pay_success_text1.setVisibility(View.VISIBLE);
            pay_success_text1.setText(StringUtils.getStringText(bean.getMessage()));
            pay_success_text2.setVisibility(View.GONE);

            invoiceOrderID = StringUtils.getStringText(bean.getOrder_id());
            String integralType = StringUtils.getStringText(bean.getIntegralType());

            // Checkout type 2 shows the QR code block instead of the server buttons.
            if (bean.getCheckout_type() == 2){//2:二维码
                PaySuccessInvoiceBean.CheckoutInfoBean checkoutInfo = bean.getCheckout_info();
                showQrCodeInfo(checkoutInfo);
            }else {
                List<PaySuccessInvoiceBean.ButtonBean> button = bean.getButton();
                // An empty or missing list leaves both buttons as hidden by
                // showOrderPaySuccessView; one entry fills only the first button.
                if (null == button || button.size() == 0) {
                } else if (button.size() < 2) {
                    setButton1Config(button);
                } else {
                    paysuccess_new_center_line.setVisibility(View.VISIBLE);
                    setButton1Config(button);
                    setButton2Config(button);
                }
            }

            // The banner shows only when status is 1 and an image URL is present, and then its
            // jump data is stored for onClick.
            if (bean.getStatus() == 1 && !TextUtils.isEmpty(bean.getImage_url())) {
                ImageLoader.load(this, pay_success_yunying_iv, bean.getImage_url());
                yunying_jump_type = bean.getJump_type();
                yunying_jump_url = bean.getJump_url();
                pay_success_yunying_iv.setVisibility(View.VISIBLE);
            }
            // Only the first load asks for the red bag or integral, with the reply's integral
            // type, so QR polls and claim refreshes do not repeat it.
            if (isRefresh) {
                doPostPaySuccToOrder(payOrderId, integralType);
            }
        }
    }

    //領取奖励
    private void handleGetAward(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        // The data field is stored whatever the code, and showAward later uses it for the
        // single-award title.
        isGetAwardSuccess = StringUtils.getBooleanFromJson(result, "data");

        // Types 1 and 2 refresh the page text to show the claim; type 3 jumps, and onResume
        // refreshes when the user comes back.
        if (code == 0 && isGetAwardSuccess) {
            switch (mChoseAwardType) {
                case 1: //优惠券
                case 2: //积分
                    //再请求接口显示文案
                    doPostInvoice(payOrderId, false);
                    break;
                case 3: //其他
                    UIUtil.jump(this, mChoseAwardJumpType, mChoseAwardJumpUrl);
                    break;
            }
        } else {
            MyToast.show(this, msg, Toast.LENGTH_LONG);
        }
    }

    private void handleReceivedCoins(String result){
        int code = StringUtils.getIntFromJson(result, "code");
        // Any error code or empty data ends quietly, with the tip left hidden.
        if (code != 0) return;

        String data = StringUtils.getStringFromJson(result, "data");
        if (TextUtils.isEmpty(data)) return;

        String toVipMsg = StringUtils.getStringFromJson(data, "toVipMsg");
        if (!TextUtils.isEmpty(toVipMsg)) {
            coinGiftTipsTv.setVisibility(View.VISIBLE);
            coinGiftTipsTv.setText(toVipMsg);
        }
    }

    //廣告位信息显示
    private void showAdvert(PaySuccessInvoiceBean.TopAdvertBean bean) {
        // The advert is reset to hidden and the fill view shown first, so a later reply without an
        // advert removes the old one.
        pay_result_advert_layout.setVisibility(View.GONE);
        award_fill_view.setVisibility(View.VISIBLE);
        if (null == bean) return;
        pay_result_advert_layout.setVisibility(View.VISIBLE);
        award_fill_view.setVisibility(View.GONE);

        ImageLoader.load(PaySuccessNewActivity.this, pay_result_advert_iv, bean.getImage_url());
        pay_result_advert_title_tv.setText(bean.getAdvert_content());
        pay_result_advert_content_tv.setText(bean.getSecond_content());
        pay_result_advert_btn.setText(StringUtils.substring(bean.getButton_content(), 4));
        // The listener captures this bean, so a later reply sets a new listener rather than
        // changing this one.
        pay_result_advert_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == bean) return;
                UIUtil.jump(PaySuccessNewActivity.this, bean.getJump_type(), bean.getJump_url());

                NewDataCountManager.getInstance(PaySuccessNewActivity.this).clickCount(
                        "PayResult_Top_Whole_Other_11_Button_click", "url", bean.getJump_url());
            }
        });
    }

    //奖励信息显示
    private void showAward(List<PaySuccessInvoiceBean.AwardBean> awardBeans) {
        // The section starts hidden; an empty or missing list also hides the fill view and stops
        // there.
        award_layout.setVisibility(View.GONE);
        if (null == awardBeans || awardBeans.size() <= 0) {
            award_fill_view.setVisibility(View.GONE);
            return;
        }
        // Several awards read "以下奖励任选一个"; a single award reads "选取成功" after a successful claim,
        // otherwise "获得奖励".
        award_title.setText(awardBeans.size() > 1 ? "以下奖励任选一个" : (isGetAwardSuccess ? "选取成功" : "获得奖励"));
        award_layout.setVisibility(View.VISIBLE);

        //先隐藏所有奖励项和分隔线
        award_one_layout.setVisibility(View.GONE);
        award_two_layout.setVisibility(View.GONE);
        award_three_layout.setVisibility(View.GONE);
        award_one_line.setVisibility(View.GONE);
        award_two_line.setVisibility(View.GONE);
        // Each size first hides all rows and lines, then fills the rows in order; only sizes 1 to
        // 3 fill any row.
        switch (awardBeans.size()) {
            case 1:
                showItemAward(awardBeans.get(0), award_one_layout, award_one_iv, award_one_title_tv, award_one_content_tv, award_one_btn);
                break;
            case 2:
                award_one_line.setVisibility(View.VISIBLE);
                showItemAward(awardBeans.get(0), award_one_layout, award_one_iv, award_one_title_tv, award_one_content_tv, award_one_btn);
                showItemAward(awardBeans.get(1), award_two_layout, award_two_iv, award_two_title_tv, award_two_content_tv, award_two_btn);
                break;
            case 3:
                award_one_line.setVisibility(View.VISIBLE);
                award_two_line.setVisibility(View.VISIBLE);
                showItemAward(awardBeans.get(0), award_one_layout, award_one_iv, award_one_title_tv, award_one_content_tv, award_one_btn);
                showItemAward(awardBeans.get(1), award_two_layout, award_two_iv, award_two_title_tv, award_two_content_tv, award_two_btn);
                showItemAward(awardBeans.get(2), award_three_layout, award_three_iv, award_three_title_tv, award_three_content_tv, award_three_btn);
                break;
            default:
                break;
        }
    }


    /**
     * Fills one reward row and wires its button; null entries leave the row hidden.
     */
    private void showItemAward(final PaySuccessInvoiceBean.AwardBean bean, LinearLayout item_layout, ImageView logoIv, TextView leftTopTv, TextView leftBtmTv, TextView rightTv) {
        if (null == bean) return;
        item_layout.setVisibility(View.VISIBLE);
        ImageLoader.load(PaySuccessNewActivity.this, logoIv, bean.getImage_url());
        leftTopTv.setText(bean.getMain_content());
        leftBtmTv.setText(bean.getSecond_content());
        rightTv.setText(StringUtils.substring(bean.getButton_content(), 4));
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == bean) return;
                // The chosen award's type and jump data are stored before either branch, so
                // handleGetAward and onResume can act on them after the reply.
                mChoseAwardType = bean.getAward_type();
                mChoseAwardJumpType = bean.getJump_type();
                mChoseAwardJumpUrl = bean.getJump_url();
                // is_award 1 jumps at once and sends only a statistic; any other value sends a
                // claim request whose reply goes to handleGetAward.
                if (1 == bean.getIs_award()) {//跳轉型
                    UIUtil.jump(PaySuccessNewActivity.this, mChoseAwardJumpType, mChoseAwardJumpUrl);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("type", mChoseAwardType + "");
                    params.put("url", mChoseAwardJumpUrl);
                    NewDataCountManager.getInstance(PaySuccessNewActivity.this).doPostClickCount("PayResult_Reward_Whole_Other_11_Button_click", params);
                } else {//領取型
                    requestGetAward(bean.getAward_id(), bean.getBiz_code());
                    HashMap<String, String> params = new HashMap<>();
                    params.put("type", mChoseAwardType + "");
                    // The claim statistic adds the coupon id for type 1, the points for type 2 and
                    // the jump URL for type 3.
                    if (mChoseAwardType == 1) {
                        params.put("entity_id", bean.getCoupon_id());
                    } else if (mChoseAwardType == 2) {
                        params.put("point", bean.getPoints());
                    } else if (mChoseAwardType == 3) {
                        params.put("url", mChoseAwardJumpUrl);
                    }
                    NewDataCountManager.getInstance(PaySuccessNewActivity.this).doPostClickCount("PayResult_Reward_Whole_Receive_11_List_click", params);
                }
            }
        });

    }

    //领取奖励的接口
    private void requestGetAward(String award_id, String biz_code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("award_id", award_id);
        params.put("biz_code", biz_code);
        params.put("order_id", payOrderId);
        // Sent through sendRequest, so a loading state shows until the reply or failure arrives.
        sendRequest("https://api-order.app.example/payment/get-award", params, REQUEST_GET_AWARD);
    }

    /**
     * 显示核销码
     * @param checkoutInfo
     */
    private void showQrCodeInfo(PaySuccessInvoiceBean.CheckoutInfoBean checkoutInfo){
        // Replaces the success text and fill view with the QR block; a null info object leaves the
        // screen unchanged.
        if (null == checkoutInfo) return;

        pay_success_text1.setVisibility(View.GONE);
        page_fill_view.setVisibility(View.GONE);//页面填充View
        pay_success_layout.setVisibility(View.GONE);

        qrCodeCl.setVisibility(View.VISIBLE);

        String title = checkoutInfo.getTitle();
        codeTitleTv.setText(title);

        String jump_text = checkoutInfo.getJump_text();
        codeUseInOrderDetailTv.setText(jump_text);

        String jump_button = checkoutInfo.getJump_button();
        codeDetailBtn.setText(jump_button);

        checkoutDesc = checkoutInfo.getCheckout_desc();
        qrCodeBtnJumpType = checkoutInfo.getJump_type();
        qrCodeBtnJumpUrl = checkoutInfo.getJump_url();


        int qrCodeStatus = checkoutInfo.getCheckout_status();//核销状态：1为已核销
        int qrCodeClHeight = 0;
        int qrCodeClBgResId = R.drawable.qr_code_bg1;
        // Status 1 means verified: the toast shows once, polling stops, and the code text replaces
        // the image in a 173dp block.
        if (qrCodeStatus == 1){
            if (isShowToast) {
                MyToast.show(this, getString(R.string.check_success), Toast.LENGTH_SHORT);
                isShowToast = false;
            }
            needUpdateQrCode = false;//不需要更新二维码
            if (null != mHandler) mHandler.removeMessages(UPDATE_QR_CODE);//移除更新二维码的消息

            qrCodeTv.setVisibility(View.VISIBLE);
            codeUsedTv.setVisibility(View.VISIBLE);
            qrCodeIv.setVisibility(View.GONE);
            codeUseTipsTv.setVisibility(View.GONE);

            qrCodeClHeight = DisplayUtil.formatDipToPx(PaySuccessNewActivity.this,173);
            qrCodeTv.setText(checkoutInfo.getQrcode());
            UIUtil.setCenOrBotLine(qrCodeTv,1);
            qrCodeClBgResId = R.drawable.qr_code_bg2;
        }else {
            // Not yet verified: re-arms the toast and schedules another invoice request in 3
            // seconds unless paused, so polling continues until a reply reports status 1.
            needUpdateQrCode = true;
            isShowToast = true;
            if (!isPaused) {
                mHandler.removeMessages(UPDATE_QR_CODE);
                mHandler.sendEmptyMessageDelayed(UPDATE_QR_CODE,3000);
            }

            qrCodeTv.setVisibility(View.GONE);
            codeUsedTv.setVisibility(View.GONE);
            qrCodeIv.setVisibility(View.VISIBLE);
            codeUseTipsTv.setVisibility(View.VISIBLE);

            qrCodeClHeight = DisplayUtil.formatDipToPx(PaySuccessNewActivity.this,315);
            String qrcodeImg = checkoutInfo.getQrcode_img();
            // The image comes as a base64 string; if decoding gives null, the previous image
            // stays.
            Bitmap bitmap = ImageUtils.base64ToBitmap(qrcodeImg);
            if (null != bitmap){
                qrCodeIv.setImageBitmap(bitmap);
            }
            String qrcodeDesc = checkoutInfo.getQrcode_desc();
            codeUseTipsTv.setText(qrcodeDesc);
        }

        ViewGroup.LayoutParams layoutParams= qrCodeCl.getLayoutParams();
        // Height and background change only when the height differs, so repeated polls with the
        // same status skip the relayout.
        if (layoutParams.height != qrCodeClHeight){
            layoutParams.height = qrCodeClHeight;
            qrCodeCl.requestLayout();
            qrCodeCl.setBackgroundResource(qrCodeClBgResId);
        }

    }

    private void showUnionPayDiscount(String data) {
        String jsonStringFromJson = StringUtils.getStringFromJson(data, "trade_discount");
        String title = StringUtils.getStringFromJson(jsonStringFromJson, "title");
        String amountStr = StringUtils.getStringFromJson(jsonStringFromJson, "amount");
        double amount = StringUtils.stringToDoubleWithDefault(amountStr, 0);
        // For example amount "5" shows the row as "-¥ 5"; a zero, missing or unparsable amount
        // hides the row, though its texts are still set.
        llUnionpayDiscount.setVisibility(amount > 0 ? View.VISIBLE : View.GONE);
        tvUnionpayDiscountTitle.setText(title);
        tvUnionpayDiscountAmount.setText("-¥ " + amountStr);
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        // No retry happens here, so a failed QR poll schedules no next poll; the next onResume
        // restarts it while needUpdateQrCode is still true.
        hideLoading();
    }

    private void setButton1Config(List<PaySuccessInvoiceBean.ButtonBean> button) {
        // The button is shown before the null check, so a null first entry leaves it visible with
        // its previous text.
        paysuccess_new_yuyue.setVisibility(View.VISIBLE);
        PaySuccessInvoiceBean.ButtonBean buttonBean = button.get(0);
        if (null == buttonBean) return;
        paysuccess_new_yuyue.setText(StringUtils.getStringText(buttonBean.getName()));
        theFirstButtonType = buttonBean.getType();
        theFirstButtonTarget = buttonBean.getTarget();
        theFirstButtonLink = StringUtils.getStringText(buttonBean.getLink());
        theFirstCallPhoneNumber = StringUtils.getStringText(buttonBean.getMobile());
    }

    /**
     * Called only when the list has at least two entries, so get(1) is in range there.
     */
    private void setButton2Config(List<PaySuccessInvoiceBean.ButtonBean> button) {
        if (null == button || button.size() < 1) return;
        paysuccess_new_back_order.setVisibility(View.VISIBLE);
        PaySuccessInvoiceBean.ButtonBean buttonBean = button.get(1);
        if (null == buttonBean) return;
        paysuccess_new_back_order.setText(StringUtils.getStringText(buttonBean.getName()));
        theSecondButtonType = buttonBean.getType();
        theSecondButtonTarget = buttonBean.getTarget();
        theSecondButtonLink = StringUtils.getStringText(buttonBean.getLink());
        theSecondCallPhoneNumber = StringUtils.getStringText(buttonBean.getMobile());
    }

    /**
     * Serves both partner buttons despite the parameter names. Type 2 opens the link in a web view
     * with the given title, type 1 acts by target (1 home, 2 page jump command, 3 phone call, 4 to
     * 6 order detail pages with invoiceOrderID), and any other type closes the screen.
     */
    private void buttonEvent(int theFirstButtonType, int theFirstButtonTarget, String theFirstButtonLink, String theFirstCallPhoneNumber, String theHtmlTitle) {
        NewDataCountManager.getInstance(this).clickCount("PayResult_Middle_Audiobooks_Other_210_Return_click", "url", theFirstButtonLink);
        if (theFirstButtonType == 2) {//跳H5
            JumpSetUtils.jumpWebView(PaySuccessNewActivity.this, theFirstButtonLink, theHtmlTitle, true, false);
        } else if (theFirstButtonType == 1) {
            switch (theFirstButtonTarget) {
                case 1:
                    toHomePage();
                    break;
                case 2:
                    UIUtil.handlePageJump(PaySuccessNewActivity.this, 2, theFirstButtonLink, "", "jumpCmd", "");
                    break;
                case 3:
                    toCallPhone(theFirstCallPhoneNumber);
                    break;

                //target为4、5、6时跳转订单详情页
                case 4:
                    JumpSetUtils.jumpPeccancyOrderDetailsUI(this, invoiceOrderID);
                    break;
                case 5:
                    JumpSetUtils.jumpWashCarOrderDetailsUI(this, invoiceOrderID);
                    break;
                case 6:
                    JumpSetUtils.jumpUnitollOrderDetailsUI(this, invoiceOrderID);
                    break;
            }
        } else {
            finish();
        }
    }

    private void toCallPhone(String phone) {
        // The number is stored so that phonePermission can dial it later, including when it is
        // called again after the grant.
        mCallPhoneNum = phone;
        phonePermission();
    }

    private UnifiedPromptDialog.ClickListenerInterfaces callPhoneListener = new UnifiedPromptDialog.ClickListenerInterfaces() {

        @Override
        public void doConfirm() {
            // Confirm dials the stored shop phone; cancel only dismisses the dialog.
            toCallPhone(shopPhone);

        }

        @Override
        public void doCancel() {
            UIUtil.dismissDialog(PaySuccessNewActivity.this, dialogMessage);
        }
    };
    private String mCallPhoneNum;

    @Override
    public void getDeliveryContentListener(ArrayList<DeliveryTemplateBean> list) {
        // Only the first delivery item is used: its id is saved under "P1010" and a display count
        // is posted with 1.
        if (null == list || list.size() <= 0) return;
        DeliveryTemplateBean bean = list.get(0);
        if (null == bean) return;
        int id = bean.getId();
        SharedPreferencesUtils.getInstance().saveData("P1010", id);
        CountClickManager.getInstance().doPostDspClickCount(this, 1, bean);
        String code = bean.getCode();
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are cancelled so they are not left attached to a destroyed activity.
        super.onDestroy();
        UIUtil.cancelDialog(dialogMessage);
        UIUtil.cancelDialog(dialogPhone);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Request 104 is the phone permission; a denial shows a tips dialog that points to
        // settings.
        if (requestCode == 104) {
            UIUtil.showPermissionTipsDialog(this, dialogPhone, "设置", "申请权限", "需要申请拨打电话权限", false);
        }
    }

    @AfterPermissionGranted(104)
    public void phonePermission() {
        // With permission, an empty stored number only shows a toast; otherwise the call starts at
        // once. The annotation makes EasyPermissions run this again once request 104 is granted.
        if (PermissionManager.hasCallPhonePerm(this)) {
            if (TextUtils.isEmpty(mCallPhoneNum)) {
                MyToast.show(this, "拨打的电话号码不能为空", Toast.LENGTH_SHORT);
                return;
            }
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mCallPhoneNum));
            startActivity(intent);
        } else
            PermissionManager.requestCallPhonePerm(this);
    }

    @Override
    public void handleMessage2(Message msg) {
        // UPDATE_QR_CODE refreshes with isRefresh false, so polls never repeat the red-bag
        // request; QUERY_RECEIVED_COINS runs the one-time coins query.
        switch (msg.what){
            case UPDATE_QR_CODE:
                doPostInvoice(payOrderId,false);
                break;
            case QUERY_RECEIVED_COINS:
                requestReceivedCoins();
                break;
        }
    }

    /**
     * 处理关注公众号结果逻辑
     * @param result
     */
    private void handleGuideFollowWxAccount(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        // A failed reply, or one without icon images, dismisses any open window; otherwise the
        // window is shown, with a close control when icon_close is 1.
        if (code == 0) {
            String data = StringUtils.getStringFromJson(result, "data");
            String iconImages = StringUtils.getStringFromJson(data, "icon_images");

            if (TextUtils.isEmpty(iconImages)) {
                if (null != floatingWindow) {
                    floatingWindow.dismissFloatingWindow(false);
                }
                return;
            }

            int iconClose = StringUtils.getIntFromJson(data, "icon_close");
            if (null == floatingWindow) {
                floatingWindow = new FollowWxAccountFloatingWindow(PaySuccessNewActivity.this, FollowWxAccountFloatingWindow.PAGE_PAY_RESULT);
            }
            floatingWindow.showFloatingWindow(iconImages, iconClose == 1);

        } else {
            if (null != floatingWindow) {
                floatingWindow.dismissFloatingWindow(false);
            }
        }
    }







}
