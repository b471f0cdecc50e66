/*
 * Checkout screen for one trade. It reads the trade id, order type and full-deduction flag from
 * the launching Intent. With full deduction it hides the payment-way list and starts payment at
 * once. Otherwise it queries the trade, shows the amount due, the coin deduction and the platform
 * discount, and passes the amount to the embedded PayWayFragment. The toolbar back button and the
 * hardware back key both go through one exit flow. That flow shows either a server-supplied stay
 * dialog or a local leave prompt, and backFinish then logs, finishes and runs exit steps that
 * depend on the order type.
 */
package com.belrero.carclub.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.listener.ClickBackBtnListener;
import com.belrero.carclub.common.listener.FloatVideoWindowListener;
import com.belrero.carclub.common.listener.MarketOrStayDialogListener;
import com.belrero.carclub.common.manager.ActivityCallbacksManager;
import com.belrero.carclub.common.manager.GlobalDialogManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.DragPlayVideoPopupWindow;
import com.belrero.carclub.common.widget.StayDialogFragment;
import com.belrero.carclub.unionpay.UnionPayManager;
import com.belrero.carclub.unitollrecharge.event.UnitollRechargeEvent;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class PayActivity extends BaseActivity implements View.OnClickListener,
        OKHttpUtil.CustomRequestCallback,MarketOrStayDialogListener, FloatVideoWindowListener {
    /**
     * Request type tagged onto the trade query so onSuccess can route the response to
     * handlePayInfo.
     */
    public final static int REQUEST_PAY_TRADE_DETAIL = 1;

    /**
     * -1 when the extra is absent. Selects the trigger page, the extra page count for 8, and the
     * exit behavior for 0, 10 and 11.
     */
    public int orderType;
    private Boolean isFullDeduction = false; //是否全额抵扣
    private PayWayFragment payFragment;

    @BindView(R.id.pay_activity)
    LinearLayout pay_activity;
    @BindView(R.id.pay_way_layout)
    LinearLayout pay_way_layout;
    @BindView(R.id.need_pay_money_num)
    TextView mNeedPayAmountTV;
    @BindView(R.id.gold_coin_deduction_tv)
    TextView goldCoinDeductionTv;
    @BindView(R.id.activity_pay_pay_button)
    TextView m_payButton;
    private StayDialogFragment stayDialog;//是否挽留
    private DragPlayVideoPopupWindow videoPopupWindow;

    /**
     * Stays 0 until a successful trade query sets it. Any value above 0 switches the leave prompt
     * to discount wording and sets the "discount" analytics flag to "1".
     */
    private double mPlatformDiscount = 0;
    private UnifiedPromptDialog mUnifiedPromptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);

        setPageEventName("Whole_ChoosePayment_10");
        // initView must run first, because initData may call onClick, which uses payFragment.
        initView();
        initData();

    }

    private void initView() {

        ButterKnife.bind(this);

        setTabActionBarTitle("收银台");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);

        m_payButton.setOnClickListener(this);

        // The fragment is declared in the layout and looked up by id, not added in code.
        payFragment = (PayWayFragment) getSupportFragmentManager().findFragmentById(R.id.pay_way_layout_id);
        payFragment.initView(pay_activity, null);

    }

    private void initData() {

        isFullDeduction = getIntent().getBooleanExtra("isUCur", false);
        orderType = getIntent().getIntExtra("orderType", -1);

        // Full deduction skips the trade query and the stay-dialog request. onClick(null) calls
        // payFragment.clickPayBtn(false) immediately.
        if (isFullDeduction){
            pay_way_layout.setVisibility(View.GONE);
            onClick(null);
        }else {
            requestPayInfo();
            // This activity is passed as both callback targets, so the result arrives through
            // setStayDialogData, setOutTimeStayDialogData or setFloatPopupWindowData.
            GlobalDialogManager.getInstance().requestMarketOrStayDialog(this, getTriggerPage(orderType), null, this, this);
        }
    }

    @Override
    public void setStayDialogData(StayDialogFragment stayDialog) {
        this.stayDialog = stayDialog;
    }

    @Override
    public void setOutTimeStayDialogData(StayDialogFragment stayDialog) {
        this.stayDialog = stayDialog;
        // Stores the dialog, then runs the back flow at once, so the stay dialog is shown without
        // user input.
        tabActionBarLeftClick.onClick(null);
    }

    @Override
    public void setFloatPopupWindowData(DragPlayVideoPopupWindow videoPopupWindow) {
        // Dismisses any earlier window before replacing it, so at most one floating video window
        // is shown. A null argument only clears the old one.
        if (this.videoPopupWindow != null){
            this.videoPopupWindow.dismissPopupWindow();
        }
        this.videoPopupWindow = videoPopupWindow;
        if (videoPopupWindow != null) {
            videoPopupWindow.showPopupWindow();
        }
    }

    @Override
    protected void onStart() {
        // Set before super.onStart().
        ActivityCallbacksManager.getInstance().setBackFromBackground(false);
        super.onStart();
        if(orderType == 8) {
            doPostPageCount("WZ_ChoosePayment_32_V250",null);
        }
    }

    // 请求订单支付信息，为了能展示具体的金额数据
    private void requestPayInfo() {
        String trade_id = getIntent().getStringExtra("trade_id");
        HashMap<String, String> params = new HashMap<>();
        params.put("trade_id", trade_id);
        OKHttpUtil.sendRequest("https://pay.merchant.example/trade/query", OKHttpUtil.HttpMethod.GET, params,
                new CallbackMessage(REQUEST_PAY_TRADE_DETAIL, this, this));
    }

    @Override
    public void onSuccess(String json, CallbackMessage message) {
        // Only REQUEST_PAY_TRADE_DETAIL is handled; other types are ignored.
        switch (message.type) {
            case REQUEST_PAY_TRADE_DETAIL:
                handlePayInfo(json);
                return;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {

    }

    private void handlePayInfo(String json) {
        int code = StringUtils.getIntFromJson(json, "code");
        // A nonzero code leaves the amount text, coin notice and mPlatformDiscount unchanged.
        if (code != 0) {
            return;
        }
        String data = StringUtils.getStringFromJson(json, "data");
        String amount = StringUtils.getStringFromJson(data, "amount");// 支付金额
        String discount_kcoin = StringUtils.getStringFromJson(data, "discount_kcoin");// 金币抵扣信息
        // No coin deduction block hides the notice. Otherwise it reads coins and amount, e.g.
        // coins 100 and amount "1.00" give "此订单将扣除100金币抵扣1.00元".
        if (TextUtils.isEmpty(discount_kcoin)) {
            goldCoinDeductionTv.setVisibility(View.GONE);
        } else {
            goldCoinDeductionTv.setVisibility(View.VISIBLE);
            int coins = StringUtils.getIntFromJson(discount_kcoin, "coins");// 抵扣金币数量
            String coinsAmount = StringUtils.getStringFromJson(discount_kcoin, "amount");// 抵扣金额
            goldCoinDeductionTv.setText("此订单将扣除" + coins + "金币抵扣" + coinsAmount + "元");
        }

        String unPriceableAmount = StringUtils.getStringFromJson(data, "platform_discount");
        // A missing or unparsable value falls back to 0, which keeps the plain leave prompt.
        mPlatformDiscount = StringUtils.stringToDoubleWithDefault(unPriceableAmount, 0);

        // E.g. amount "12.5" is shown as "¥ 12.50".
        mNeedPayAmountTV.setText(String.format("¥ %.02f", StringUtils.stringToDouble(amount)));

        // The fragment receives the same parsed amount that is displayed.
        payFragment.setRealPayNum(StringUtils.stringToDouble(amount));
    }

    @Override
    public void onClick(View view) {
        // The view argument is ignored, so onClick(null) from initData behaves the same as tapping
        // the pay button.
        payFragment.clickPayBtn(false);
    }

    //点击返回
    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Without a server-supplied stay dialog, the local prompt is used instead.
            if (stayDialog == null) {
                showUnifiedPromptDialog("是否确定离开收银台", "确定离开", "继续支付", backPageListener);
            } else {
                // The listener is set again on each back press. Its left button leaves through
                // backFinish.
                stayDialog.setClickBackBtnListener(new ClickBackBtnListener() {
                    @Override
                    public void doLeftBtnClick() {
                        backFinish();
                    }
                });
                UIUtil.showDialogFragment(PayActivity.this, stayDialog, "globalDialogTag");
            }
            // Logged on every back attempt, whichever dialog is shown.
            NewDataCountManager.getInstance(PayActivity.this).clickCount("Payment_Top_Whole_Other_10_Page_close_55",
                    "page_event", "Whole_ChoosePayment_10");
        }
    };


    private UnifiedPromptDialog.ClickListenerInterfaces backPageListener = new UnifiedPromptDialog.ClickListenerInterfaces() {
        @Override
        public void doConfirm() {
            UIUtil.dismissDialog(PayActivity.this, mUnifiedPromptDialog);
            HashMap<String, String> params = new HashMap<>();
            params.put("position", "right");
            params.put("discount", mPlatformDiscount > 0 ? "1" : "0");
            NewDataCountManager.getInstance(PayActivity.this)
                    .doPostClickCount("Payment_Other_Whole_Other_13_CancelButton_click_61",params);
        }

        @Override
        public void doCancel() {
            UIUtil.dismissDialog(PayActivity.this, mUnifiedPromptDialog);
            backFinish();

        }
    };

    /**
     * Logs first, then calls finish(). The code after finish() still runs, so events and the web
     * page for shop orders are started while the activity closes.
     */
    private void backFinish() {
        HashMap<String, String> params = new HashMap<>();
        params.put("position", "left");
        params.put("discount", mPlatformDiscount > 0 ? "1" : "0");
        NewDataCountManager.getInstance(PayActivity.this)
                .doPostClickCount("Payment_Other_Whole_Other_13_ConfirmButton_click_62",params);
        finish();
        if (orderType == 0) {
            doPostTimeStay("XC_SubmitQuitTime_2.6.0");
        }

        // For order type 11, the event posted depends on the fromActivityFlag extra. Any other
        // flag value posts nothing.
        if(orderType == 11) {
            String fromActivity = getIntent().getStringExtra("fromActivityFlag");
            if ("NFCRecharge".equals(fromActivity)) {
                EventBus.getDefault().post(new UnitollRechargeEvent("backFromPayActivityToNFC"));
            } else if ("UnitollRecharge".equals(fromActivity)) {
                EventBus.getDefault().post(new UnitollRechargeEvent("backFromPayActivityToKC"));
            }
        }

        // Only order type 10 goes on to the shop order-detail page.
        if (orderType != 10) {
            return;
        }
        Intent intent = getIntent();
        int shop_open_type = intent.getIntExtra("shop_open_type", -1);
        // Only shop_open_type 1 opens the web order detail, with the trade_id extra appended as
        // order_id.
        if (shop_open_type == 1) {
            UIUtil.gotoJpWeb(this,
                    "https://store.merchant.example/order_detail_pay.html?keyBack=1" + "&setHeadView=0&order_id=" +
                            intent.getStringExtra("trade_id"), "订单详情", null);
        }
    }

    private void showUnifiedPromptDialog(String title, String first, String second, UnifiedPromptDialog.ClickListenerInterfaces clickListenerInterfaces) {
        // Created lazily and reused. The click listener is replaced on every show.
        if (mUnifiedPromptDialog == null) {
            mUnifiedPromptDialog = new UnifiedPromptDialog(this);
        }
        mUnifiedPromptDialog.setClicklistener(clickListenerInterfaces);
        UIUtil.showDialog(this, mUnifiedPromptDialog);
        NewDataCountManager.getInstance(PayActivity.this)
                .clickCount("Payment_Other_Whole_Pay_10_Popover_show","discount",mPlatformDiscount > 0 ? "1" : "0");
        // With a discount, the given title goes to setTitle and the discount line uses
        // setTitleText with another color, e.g. 3 gives "离开将放弃¥ 3.00 优惠". Without one, the given
        // title is the title text.
        if (mPlatformDiscount > 0) {
            mUnifiedPromptDialog.setTitle(title);
            mUnifiedPromptDialog.setTitleTextSize(17);
            mUnifiedPromptDialog.setTitleText(String.format("离开将放弃¥ %.02f 优惠", mPlatformDiscount));
            mUnifiedPromptDialog.setContentTextSize(15);
            mUnifiedPromptDialog.setTitleTextColor(0xFFFF5C2A);
        } else {
            mUnifiedPromptDialog.setTitleText(title);
            mUnifiedPromptDialog.setContentTextSize(17);
            mUnifiedPromptDialog.setTitleTextColor(0xFF222222);
        }

        mUnifiedPromptDialog.setFirstbtnText(first);
        mUnifiedPromptDialog.setFirstBtnTextColor(R.color.my_222222);
        mUnifiedPromptDialog.setSecondbtnText(second);
        mUnifiedPromptDialog.setSecondBtnTypeface(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to the same flow as the toolbar button. Returning
        // true keeps super.onKeyDown from handling it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            tabActionBarLeftClick.onClick(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The floating video window follows the activity's resume, pause and back events.
        if (videoPopupWindow != null){
            videoPopupWindow.resumePopupWindow();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPopupWindow != null){
            videoPopupWindow.pausePopupWindow();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (videoPopupWindow != null){
            videoPopupWindow.backPressedPopupWindow();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the leave prompt with the activity. The video window is dismissed and dropped so
        // it is not reused.
        UIUtil.cancelDialog(mUnifiedPromptDialog);
        if (videoPopupWindow != null){
            videoPopupWindow.dismissPopupWindow();
            videoPopupWindow = null;
        }
    }

    /**
     * Public wrappers, so other classes can drive the loading indicator this activity inherits.
     */
    public void showLoadingDialog() {
        showLoading();
    }

    public void hideLoadingDialog() {
        hideLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to UnionPayManager, whatever the requestCode or resultCode.
        UnionPayManager.getInstance().handlePayResult(data, this);
    }

    /**
     * Maps order types 0, 10 and 40 to trigger-page names for the stay-dialog request; any other
     * type gives "".
     */
    private String getTriggerPage(int orderType) {
        switch (orderType) {
            case 0:
                return "washcar_pay_confirm";
            case 10:
                return "shop_pay_confirm";
            case 40:
                return "fuel_pay_confirm";
            default:
                return "";
        }
    }
}
