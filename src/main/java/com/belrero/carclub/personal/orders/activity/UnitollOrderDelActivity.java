/*
 * Shows the details of one card recharge order and offers the next step for it. Each time the
 * screen resumes, it sends two POST requests through sendRequest: one for the order detail and one
 * for a banner. Each request carries its own type tag, and onSuccess uses that tag to pick the
 * handler that fills the bound views. The detail handler stores loadType, refund_url and
 * is_refund, and the bottom button and the refund link later act on these values. The isSplit
 * extra from the intent decides whether the toolbar and the back key lead to the home page or to
 * the order list.
 */
package com.belrero.carclub.personal.orders.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.personal.neworder.activity.NewOrderActivity;
import com.belrero.carclub.personal.orders.bean.UnitollOrderData;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.unitollrecharge.activity.DepositCardActivity;
import com.belrero.carclub.unitollrecharge.activity.RecommendBusinesshallAvtivity;
import com.belrero.carclub.unitollrecharge.manager.DepositManager;
import com.belrero.carclub.unitollrecharge.manager.UnitollManager;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.QiYuServiceManager;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONArray;

/**
 * Acts as its own HTTP callback and reload handler, so one onSuccess, one onFailure and one
 * reloadClickListener serve both requests, told apart by CallbackMessage.type.
 */
public class UnitollOrderDelActivity extends BaseActivity implements ReloadInterface, OKHttpUtil.CustomRequestCallback {
    //获取订单详情
    private static final int REQUEST_UNITOLL_ORDER_DETAIL = 1;
    /**
     * Tag for the banner request. onFailure treats type -1 as a special case, so tags defined here
     * must differ from -1 and from each other.
     */
    private static final int REQUEST_UNITOLL_TOP_OP = 4;

    @BindView(R.id.order_unitoll_detail_orderstauts)
    TextView order_unitoll_detail_orderstauts;
    @BindView(R.id.order_unitoll_detail_plate)
    TextView order_unitoll_detail_plate;
    @BindView(R.id.order_unitoll_detail_coupon_tv)
    TextView order_unitoll_detail_coupon_tv;
    @BindView(R.id.order_unitoll_detail_coins_tv)
    TextView order_unitoll_detail_coins_tv;
    @BindView(R.id.order_unitoll_detail_pay_style)
    TextView order_unitoll_detail_pay_style;
    @BindView(R.id.order_unitoll_detail_order_source)
    TextView order_unitoll_detail_order_source;
    @BindView(R.id.order_unitoll_detail_cardnum)
    TextView order_unitoll_detail_cardnum;
    @BindView(R.id.order_unitoll_detail_payday)
    TextView order_unitoll_detail_payday;
    @BindView(R.id.order_unitoll_detail_pay_time)
    TextView order_unitoll_detail_pay_time;
    @BindView(R.id.order_unitoll_detail_price)
    TextView order_unitoll_detail_price;
    @BindView(R.id.order_unitoll_detail_reduce_tv)
    TextView order_unitoll_detail_reduce_tv;
    @BindView(R.id.order_unitoll_detail_vip_reduce_tv)
    TextView order_unitoll_detail_vip_reduce_tv;
    @BindView(R.id.order_unitoll_detail_true2)
    TextView order_unitoll_detail_true2;
    @BindView(R.id.order_unitoll_detail_order_id)
    TextView order_unitoll_detail_order_id;
    @BindView(R.id.order_unitoll_detail_true)
    TextView order_unitoll_detail_true;
    @BindView(R.id.order_unitoll_detail_stauts)
    TextView order_unitoll_detail_stauts;
    @BindView(R.id.reduce_layout)
    LinearLayout reduce_layout;
    @BindView(R.id.coupon_layout)
    LinearLayout coupon_layout;
    @BindView(R.id.coins_layout)
    LinearLayout coins_layout;
    @BindView(R.id.vip_reduce_layout)
    LinearLayout vip_reduce_layout;

    @BindView(R.id.untioll_detail_bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.untioll_detail_bottom_layout1)
    LinearLayout bottomLayout1;
    @BindView(R.id.untioll_detail_bottom_layout2)
    LinearLayout bottomLayout2;
    @BindView(R.id.orderdetail_unitoll_refund)
    TextView orderdetail_unitoll_refund;
    @BindView(R.id.goon_deposit_btn)
    TextView goon_deposit_btn;
    @BindView(R.id.uitoll_top_image)
    RoundImageView unitollTopImage;

    /**
     * Taken from the intent and sent back as the orderId and orderType parameters, to customer
     * service, and to the write-card and refund screens.
     */
    private String unitollorder_id;
    private String unitollorder_type;
    /**
     * Defaults to -2 when the extra is missing, and stays 0 when there are no extras at all; only
     * the value 1 makes backToOrderList open the order list.
     */
    private int unitoll_back;
    private int isSplit;
    /**
     * Parsed from is_go_load in the detail response, with 0 when it cannot be parsed; it picks
     * both the bottom button's label and its click action.
     */
    private int loadType;

    /**
     * Whole currency units of load_money with the fraction dropped, for example "12.34" becomes
     * 12.
     */
    private int rechargePaymoney;
    /**
     * A value of 1 from the detail response shows the customer service prompt.
     */
    private int is_self_load_error;
    private int is_refund;
    private String refund_url;

    /**
     * Created on first need and reused by later prompts; it is cancelled in onDestroy.
     */
    private UnifiedPromptDialog myDialogExit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unitoll_detail);
        // init must run first, because it binds the views that initTopOpLayout hides; the data
        // itself is requested in onResume and not here.
        init();
        initTopOpLayout();
    }

    private void init() {
        // Binding has to happen before any bound field is used, including the refund view whose
        // listener is set at the end of init.
        ButterKnife.bind(this);
        setReloadInterface(this);
        setTabActionBarTitle("订单详情");

        // With no extras, all the fields keep their Java defaults: isSplit and unitoll_back are 0
        // and the ids are null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            unitollorder_id = bundle.getString("unitollorder_id");
            unitollorder_type = bundle.getString("unitollorder_type");
            unitoll_back = bundle.getInt("unitoll_back", -2);
            isSplit = bundle.getInt("isSplit", 0);
        }

        //isSplit 为 1 时显示完成，否则显示返回
        if (isSplit == 1) {
            // With isSplit 1, only the "完成" text button is shown, and it leads home; otherwise
            // only the back arrow is shown, and it leads through backToOrderList.
            setTabActionBarLeftBackBtn(tabActionBarLeftClick, false);
            setTabActionBarLeftTextBtn(sureLeftClick, "完成", true);
        } else {
            setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
            setTabActionBarLeftTextBtn(sureLeftClick, "完成", false);
        }

        setTabActionBarRightOneBtn(rightOneBtnClick, R.drawable.customer_service_on, true);
        orderdetail_unitoll_refund.setOnClickListener(refundClick);
    }

    private void initTopOpLayout() {
        // The banner stays hidden until handleTopOpData receives display equal to 1.
        unitollTopImage.setVisibility(View.GONE);
    }

    /**
     * Called from onResume and from the reload button, so the page refreshes after returning from
     * the write-card or refund screens.
     */
    private void requestData() {
        requestOrderData(unitollorder_id, unitollorder_type);
        requestTopOpData();
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            backToOrderList();
        }
    };

    private View.OnClickListener sureLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            backToHomePage();
        }
    };

    private void backToOrderList() {
        // For any other value the activity just finishes and the previous screen in the back stack
        // comes forward.
        if (unitoll_back == 1) { // 返回 我的订单 页面
            Intent i = new Intent(this, NewOrderActivity.class);
            i.putExtra("isNeedToMain", true);
            startActivity(i);
        }
        finish();
    }

    private void backToHomePage() {
        // Finishes after starting the main screen, so this page is not left behind it in the back
        // stack.
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        finish();
    }

    private void consultService() {
        // Sends three labelled items, numbered 1 to 3, to the service screen: the order number,
        // the business type and the card number. The card number is read from the DepositManager
        // singleton, which handleOrderDetial fills, so before the first detail load it holds
        // whatever value was stored earlier.
        QiYuServiceManager qiYuServiceManager = QiYuServiceManager.getInstance();
        JSONArray userData = new JSONArray();
        userData.put(qiYuServiceManager.userInfoDataItem("order_number", unitollorder_id, false, 1, getString(R.string.order_number), null));

        userData.put(qiYuServiceManager.userInfoDataItem("type", "粤通卡", false, 2, getString(R.string.business_type), null));

        userData.put(qiYuServiceManager.userInfoDataItem("card_number", DepositManager.getInstance().getCardNum(), false, 3, "粤通卡卡号", null));
        qiYuServiceManager.openServiceActivity(this, userData, getString(R.string.order_page), 20006L);
    }

    private View.OnClickListener rightOneBtnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            consultService();
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on the first back press, not on repeats, and follows the same rule as the
        // toolbar. Returning true consumes the key, so the default finish does not run as well.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (isSplit == 1) { // 回首页
                backToHomePage();
            } else {
                backToOrderList();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not just the first, so the detail and the self-load error
        // prompt are fetched again each time the page comes back.
        requestData();
    }

    @OnClick(R.id.goon_deposit_btn)
    void depositClick(View view) {
        // Values 1 and 2 lead to writing the card, 3 to the service hall list, and 4 to choosing a
        // write method. Any other value, including 0 and 6, does nothing on click.
        switch (loadType) {
            case 1:
            case 2:
                toDepositCardActivity();
                break;
            case 3:
                toRecommendBusinessHall();
                break;
            case 4:
                toChooseDepositWay();
                break;
        }
    }

    @OnClick(R.id.orderdetail_unitoll_refund)
    void refundProgressClick(View view) {
        toRefundActivity();
    }

    private void toChooseDepositWay() {
        MobclickAgent.onEvent(this, "YTKCZ23_181");
        UnitollManager.getInstance().doPostPvUv(this, "YTKCZ23_181");
        // Opens the same screen with the same extras as toDepositCardActivity; only the analytics
        // event differs.
        Intent intent = new Intent(this, DepositCardActivity.class);
        intent.putExtra("order_id", unitollorder_id);
        intent.putExtra("backType", 1);
        intent.putExtra("showPayInfo", 1);
        startActivity(intent);
    }

    //	去推荐营业厅
    private void toRecommendBusinessHall() {
        // Each navigation logs an analytics event and posts a PV/UV record before it starts the
        // next screen.
        MobclickAgent.onEvent(this, "YTKCZ22_181");   //选择营业厅
        UnitollManager.getInstance().doPostPvUv(this, "YTKCZ22_181");
        Intent intent = new Intent(this, RecommendBusinesshallAvtivity.class);
        startActivity(intent);
    }

    //	继续写卡
    private void toDepositCardActivity() {
        MobclickAgent.onEvent(this, "YTKCZ24_181");
        UnitollManager.getInstance().doPostPvUv(this, "YTKCZ24_181");
        Intent intent = new Intent(this, DepositCardActivity.class);
        intent.putExtra("order_id", unitollorder_id);
        intent.putExtra("backType", 1);
        intent.putExtra("showPayInfo", 1);
        startActivity(intent);
    }

    //	查看退款进度
    private void toRefundActivity() {
        MobclickAgent.onEvent(this, "YTKCZ_004_186");
        Intent intent = new Intent(this, RefundProgressActivity.class);
        // Passes both the id and the type so the refund screen can request the same order.
        intent.putExtra("unitollorder_id", unitollorder_id);
        intent.putExtra("unitollorder_type", unitollorder_type);
        startActivity(intent);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Hides the spinner when the page is left while a request is still pending.
        hideLoading();
    }

    private View.OnClickListener refundClick = new View.OnClickListener() { //申请退款点击
        @Override
        public void onClick(View v) {
            // refund_url is empty until an order detail with a refund URL has loaded, and clicks
            // before then are ignored.
            if (TextUtils.isEmpty(refund_url)) {
                return;
            }
            MobclickAgent.onEvent(UnitollOrderDelActivity.this, "YTKCZ_APP_019_200");
            UIUtil.gotoJpWeb(UnitollOrderDelActivity.this, refund_url, "申请退款", null);
        }
    };

    private void tipZcDialog() {
        if (myDialogExit == null) {
            myDialogExit = new UnifiedPromptDialog(this);
        }
        // The listener is set again on every call, so the reused dialog always acts through the
        // current instance. Confirm opens customer service and then closes the dialog.
        myDialogExit.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                consultService();
                myDialogExit.dismiss();
            }

            @Override
            public void doCancel() {
                myDialogExit.dismiss();
            }
        });
        myDialogExit.show();

        myDialogExit.setTitleText("自助圈存异常,为了不影响您的圈存操作,请尽快联系客服!");
        myDialogExit.setSecondbtnText("确定");
        myDialogExit.setSecondBtnTextColor(R.color.my_ff5c2a);
        myDialogExit.setFirstbtnText("取消");
    }

//	请求订单详细信息
    private void requestOrderData(String id, String type) {
        HashMap<String, String> params = new HashMap<>();
        // Both values come straight from the intent and are sent even if they are null.
        params.put("orderId", id);
        params.put("orderType", type);

        String url = "https://orders.app.example/m/usercenter/order/orderDetail";
        sendRequest(url, params, REQUEST_UNITOLL_ORDER_DETAIL);
    }

    private void requestTopOpData() {
        String url = "https://ads.app.example/card/recharge-ad";
        sendRequest(url, null, REQUEST_UNITOLL_TOP_OP);
    }

    private void sendRequest(String url, HashMap<String, String> params, int type) {
        // Each request shows the spinner; the first response or failure that arrives hides it.
        showLoading();
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(type, this, this));
    }

    @Override
    public void onSuccess(String result, CallbackMessage callbackMessage) {
        // The page returns to its normal state before the body is checked, so a response with a
        // nonzero code still clears an earlier error page.
        hideLoading();
        changePageState(PageState.NORMAL);
        // A response with an unknown tag is ignored.
        switch (callbackMessage.type) {
            case REQUEST_UNITOLL_ORDER_DETAIL:
                handleOrderDetial(result);
                break;
            case REQUEST_UNITOLL_TOP_OP:
                handleTopOpData(result);
                break;
        }
    }

    private void handleOrderDetial(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        String data = StringUtils.getStringFromJson(result, "data");
        // With a nonzero code, the server message is shown and the views keep their earlier
        // values.
        if (code != 0) {
            UIUtil.showMessage(this, msg);
            return;
        }
        // If the data cannot be turned into an object, the method returns quietly with no message.
        UnitollOrderData unitollOrderData = StringUtils.getObjFromJsonString(data, UnitollOrderData.class);
        if (unitollOrderData == null) {
            return;
        }
        String stauts = StringUtils.getStringText(unitollOrderData.getOrder_status());
        order_unitoll_detail_stauts.setText(stauts);
        order_unitoll_detail_order_id.setText(StringUtils.getStringText(unitollOrderData.getOrder_id()));
        order_unitoll_detail_order_source.setText(StringUtils.getStringText(unitollOrderData.getOrder_source()));
        order_unitoll_detail_true.setText(StringUtils.getStringText(unitollOrderData.getRecharge_money()));
        order_unitoll_detail_true2.setText("¥" + StringUtils.getStringText(unitollOrderData.getRecharge_money()));
        order_unitoll_detail_payday.setText(StringUtils.getStringText(unitollOrderData.getOrder_time()));
        order_unitoll_detail_cardnum.setText(StringUtils.getStringText(unitollOrderData.getCard_num()));
        order_unitoll_detail_orderstauts.setText(StringUtils.getStringText(unitollOrderData.getOrder_type()));
        order_unitoll_detail_plate.setText(StringUtils.getStringText(unitollOrderData.getPlate_num()));
        // Stores the card number for later use by consultService.
        DepositManager.getInstance().setCardNum(StringUtils.getStringText(unitollOrderData.getCard_num()));
        String load_money = StringUtils.getStringText(unitollOrderData.getLoad_money());
        // The cast applies to 100 * value before the integer division, so "12.34" gives 1234.0,
        // then 1234, then 12.
        rechargePaymoney = (int) (100 * StringUtils.stringToDouble(load_money)) / 100;
        order_unitoll_detail_price.setText("¥" + load_money);
        // These four texts join the raw getter values without getStringText; the visibility checks
        // below hide any row whose amount is not above zero.
        order_unitoll_detail_reduce_tv.setText("-¥" + unitollOrderData.getReduce_amount());
        order_unitoll_detail_coupon_tv.setText("-¥" + unitollOrderData.getCoupon());
        order_unitoll_detail_coins_tv.setText("-¥" + unitollOrderData.getKcoin_amount());
        order_unitoll_detail_vip_reduce_tv.setText("-¥" + unitollOrderData.getVip_discount());

        // A row is shown only when its amount parses to more than zero, for example "5.00" shows
        // the row and "0" hides it.
        reduce_layout.setVisibility(StringUtils.stringToDouble(unitollOrderData.getReduce_amount()) > 0 ? View.VISIBLE : View.GONE);
        coupon_layout.setVisibility(StringUtils.stringToDouble(unitollOrderData.getCoupon()) > 0 ? View.VISIBLE : View.GONE);
        coins_layout.setVisibility(StringUtils.stringToDouble(unitollOrderData.getKcoin_amount()) > 0 ? View.VISIBLE : View.GONE);
        vip_reduce_layout.setVisibility(StringUtils.stringToDouble(unitollOrderData.getVip_discount()) > 0 ? View.VISIBLE : View.GONE);

        order_unitoll_detail_pay_time.setText(StringUtils.getStringText(unitollOrderData.getTrade_time()));
        order_unitoll_detail_pay_style.setText(StringUtils.getStringText(unitollOrderData.getTrade_platform()));


        // Refunds read the raw getter values, while loadType goes through stringToInt so that a
        // bad value turns into 0.
        loadType = StringUtils.stringToInt(unitollOrderData.getIs_go_load(), 0);
        is_refund = unitollOrderData.getIs_refund();
        refund_url = unitollOrderData.getRefund_url();

        is_self_load_error = unitollOrderData.getIs_self_load_error();
        //自助圈存异常时提示联系客服
        if (is_self_load_error == 1) {
            // The check runs on every successful detail load, so the prompt comes back on each
            // resume while the flag stays 1.
            tipZcDialog();
        }

        // Value 0 hides the bottom area. Values 1 to 4 show the first bottom row with a label that
        // fits the action, and 6 shows the second row. Any other value leaves the visibility from
        // the previous load or the layout.
        switch (loadType) {
            case 0:
                bottomLayout.setVisibility(View.GONE);
                break;
            case 1:
            case 2:
                goon_deposit_btn.setText("继续写卡");
                bottomLayout.setVisibility(View.VISIBLE);
                bottomLayout1.setVisibility(View.VISIBLE);
                bottomLayout2.setVisibility(View.GONE);
                break;
            case 3:
                goon_deposit_btn.setText("查看营业厅推荐");
                bottomLayout.setVisibility(View.VISIBLE);
                bottomLayout1.setVisibility(View.VISIBLE);
                bottomLayout2.setVisibility(View.GONE);
                // Sent each time a detail with loadType 3 loads, including the reloads on resume,
                // with the order id and fixed arguments.
                RedBagManager.getInstance().doPostPaySuccToOrder(this,StringUtils.getStringText(unitollorder_id),"112","1",false, RedBagManager.GET_TYPE_ALL);
                break;
            case 4:
                goon_deposit_btn.setText("选择写卡方式");
                bottomLayout.setVisibility(View.VISIBLE);
                bottomLayout1.setVisibility(View.VISIBLE);
                bottomLayout2.setVisibility(View.GONE);
                break;
            case 6:
                goon_deposit_btn.setText("查看退款进度");
                bottomLayout.setVisibility(View.VISIBLE);
                bottomLayout1.setVisibility(View.GONE);
                bottomLayout2.setVisibility(View.VISIBLE);
                break;
        }
        // Shown only when is_refund is exactly 1; clicks then go through refundClick.
        orderdetail_unitoll_refund.setVisibility(is_refund == 1 ? View.VISIBLE : View.GONE);
    }

    private void handleTopOpData(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        // A nonzero code shows the server message and leaves the banner as it was.
        if (code != 0) {
            UIUtil.showMessage(this, msg);
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        String imageUrl = StringUtils.getStringFromJson(data, "img");
        // The value is final so the click listener can capture it; an empty URL makes a click do
        // nothing.
        final String clickUrl = StringUtils.getStringFromJson(data, "url");
        int isDiplay = StringUtils.getIntFromJson(data, "display");
        // Any display value other than 1, including a missing one, hides the banner.
        if (isDiplay == 1) {
            unitollTopImage.setVisibility(View.VISIBLE);
            // The default image is shown while the banner image loads or if it cannot be loaded.
            ImageLoader.load(this, unitollTopImage, imageUrl, R.drawable.default_image);
            unitollTopImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(clickUrl)) {
                        return;
                    }
                    MobclickAgent.onEvent(UnitollOrderDelActivity.this, "YTKCZ_002_187");
                    UIUtil.gotoJpWeb(UnitollOrderDelActivity.this, clickUrl, "", "");
                }
            });
        } else {
            unitollTopImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        hideLoading();
        // A failure with type -1 only hides the spinner. Any other failure, including a failed
        // banner request, switches the whole page to the error state.
        if (callbackMessage.type == -1) {
            return;
        }
        changePageState(BaseActivity.PageState.ERROR);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the prompt so it does not outlive the activity.
        UIUtil.cancelDialog(myDialogExit);
    }

    @Override
    public void reloadClickListener() {
        // The error page's reload sends both requests again, not only the one that failed.
        requestData();
    }
}
