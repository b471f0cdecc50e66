/*
 * Shows the wash-car order confirmation screen: reads the product, price and shop from the
 * launching Intent, fills the price texts and hands the views to PreferentialWayFragment, which
 * holds the discount state and the amount to pay. On start it requests the discount options (type
 * 1), whose vip, coupon and act parts feed the fragment before one default discount is chosen.
 * Tapping the commit button posts a trade request (type 2), and a returned trade_id goes to
 * PayManager with the fragment's final amount. Both requests share sendRequest and are told apart
 * in onSuccess by CallbackMessage.type; a failed discount request shows an error page whose reload
 * repeats it.
 */
package com.belrero.carclub.washcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.pay.PayManager;
import com.belrero.carclub.pay.PreferentialWayFragment;
import com.belrero.carclub.redbag.bean.GetCouponNumBean;
import com.belrero.carclub.unionpay.UnionPayManager;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;

import okhttp3.Call;

//洗车确认下单界面
public class WashCarPlaceOrderActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback,
        ReloadInterface {

    @BindView(R.id.pay_wash_button_pay_shengyu)
    TextView buttonRealPay;//付款文字
    @BindView(R.id.pay_wash_dikou_all)
    TextView buttonAllDikou;//抵扣文字
    /**
     * Shows the original price; unlike zhifu_haixufu it is not given to payFragment, so discounts
     * never change it.
     */
    @BindView(R.id.pay_fee)
    TextView pay_fee;
    @BindView(R.id.pay_washname)
    TextView pay_washname;
    @BindView(R.id.pay_company)
    TextView pay_company;
    @BindView(R.id.zhifu_haixufu)
    TextView zhifu_haixufu;//合计支付
    @BindView(R.id.commit_wash_car_order)
    TextView commit_wash_car_order;//支付按钮
    /**
     * The same TextView is handed to the fragment as m_cardHostDikou, cardDikouText and, when the
     * act discount is open, cRecorderDikouText, so every discount kind writes to this one line.
     */
    @BindView(R.id.washcar_pay_card_coupon)
    TextView pay_lowprice;//抵扣优惠券信息
    @BindView(R.id.washcar_voucher_rl)
    LinearLayout washcar_voucher_rl;//优惠信息

    private String goodname;//商品名称
    /**
     * Kept as the raw extra string and parsed with stringToDoubleWithDefault(…, 0) wherever a
     * number is needed.
     */
    private String norprice;//支付金额
    private String goodId;//商品ID
    private String serverID;//服务ID
    private String shopNames;
    /**
     * Read from the shopIds extra; sent as sellerId in the discount query and also passed into
     * GetCouponNumBean.
     */
    private String supId;

    private PreferentialWayFragment payFragment;//支付组件封装

    /**
     * These discount fields are filled only by showDiscountInfo; setDefaultDiscount reads them to
     * choose the preselected discount.
     */
    private String couponId;//抵扣优惠券
    private boolean hasCard;//车主卡抵扣
    private int mFirstCharge;
    private double vipAmount = 0, couponAmount = 0, actRealPrice, actAmount;
    private boolean actOpen;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, since ButterKnife.bind and the fragment lookup both search
        // the inflated layout.
        setContentView(R.layout.activity_washcar_place_order);
        initView();
        initListener();
    }

    private void initView() {
        ButterKnife.bind(this);
        setReloadInterface(this);
        setTabActionBarTitle("确认订单");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        MobclickAgent.onEvent(this, "XC02_165");

        // The fragment is declared in the layout and found by ID; it must exist before
        // setPayFragmentData and the response handlers use it.
        payFragment = (PreferentialWayFragment) getFragmentManager().findFragmentById(R.id.id_fragment_pay);

        // Order matters: intent data supplies norprice for the fragment setup, and the fragment
        // must be configured before the discount response calls its setters.
        getIntentData();
        setPayFragmentData();
        doPostDiscountInfo();
    }

    private void initListener() {
        commit_wash_car_order.setOnClickListener(this);
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * 获取页面传递过来的参数
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        goodname = bundle.getString("goodname");
        norprice = bundle.getString("norprice");
        shopNames = bundle.getString("shopNames");
        goodId = bundle.getString("goodId");
        serverID = bundle.getString("serverID");
        supId = bundle.getString("shopIds");

        pay_company.setText(shopNames);
        pay_washname.setText(goodname);
        pay_fee.setText("¥" + norprice);
        zhifu_haixufu.setText("¥" + norprice);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the loading indicator whenever the screen leaves the foreground.
        hideLoading();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.commit_wash_car_order) {
            MobclickAgent.onEvent(this, "XC08_171");
            CountClickManager.getInstance().doPostNewClickCount(this, "xc_createorder_2.6.0", null, CountClickManager.FROM_OTHER);
            // Builds the trade request from the fragment's current choices at tap time.
            doGetTradeId();
        }
    }

    /**
     * 支付组件数据设置
     */
    private void setPayFragmentData() {
        payFragment.m_cardHostDikou = pay_lowprice;
        // Example: norprice "25.5" gives needPayNum 25.5 and, before any discount is chosen,
        // realPayNum 25.5.
        payFragment.needPayNum = StringUtils.stringToDoubleWithDefault(norprice, 0);//应付
        payFragment.realPayNum = payFragment.needPayNum;//实付
        payFragment.realPayNumText = zhifu_haixufu;//合计支付文字
        payFragment.buttonRealPayNumText = buttonRealPay;//支付按钮文字
        payFragment.m_allDikouText = buttonAllDikou;//优惠总金额文字
        payFragment.setOrderType(0);
        payFragment.cardDikouText = pay_lowprice;
        payFragment.discountLayout = washcar_voucher_rl;
        // Called after all views are assigned, as it is the first fragment call that can use them.
        payFragment.initText();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to UnionPayManager, whatever the requestCode.
        UnionPayManager.getInstance().handlePayResult(data, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        doPostTimeStay("xc_orderconfirm_2.6.0");
    }

    /**
     * 获得优惠信息
     */
    private void doPostDiscountInfo() {
        double price = StringUtils.stringToDoubleWithDefault(norprice, 0);
        HashMap<String, String> map = new HashMap<>();
        map.put("sellerId", supId);
        map.put("serverId", goodId);
        // Sent as the parsed double's string form, so "25" goes out as "25.0".
        map.put("amount", price + "");
        sendRequest("https://api-washcar.example/washcar/order/confirmOrder", OKHttpUtil.HttpMethod.GET, map,1);
    }

    /**
     * 获得tradeid
     */
    private void doGetTradeId() {
        HashMap<String, String> map = new HashMap<>();
        map.put("goodId", goodId);
        // Besides the vip discount value, initPayMapId adds the fragment's own entries to the same
        // map.
        map.put("vip_discount", payFragment.getCheckVipDiscountNum());
        payFragment.initPayMapId(map);
        sendRequest("https://pay.example/washcar/enhanced/init", OKHttpUtil.HttpMethod.POST,map,2);
    }

    /**
     * 获得优惠信息
     */
    private void handleDiscountInfo(String json) {
        // A non-zero code shows the server msg and leaves the fragment with only the values from
        // setPayFragmentData.
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        if (code != 0) {
            UIUtil.showMessage(this, msg);
            return;
        }

        // data holds three nested JSON objects, passed on as strings and parsed separately.
        String data = StringUtils.getStringFromJson(json, "data");
        String vip = StringUtils.getStringFromJson(data, "vip");
        String coupon = StringUtils.getStringFromJson(data, "coupon");
        String act = StringUtils.getStringFromJson(data, "act");

        showDiscountInfo(vip, coupon, act);
    }

    private void showDiscountInfo(String vip, String coupon, String act) {
        vipAmount = StringUtils.stringToDoubleWithDefault(StringUtils.getStringFromJson(vip, "vip_discount"), 0);
        hasCard = StringUtils.getBooleanFromJson(vip, "has_card");
        int switchRes = StringUtils.getIntFromJson(vip, "switch");
        String url = StringUtils.getStringFromJson(vip, "url");
        String discountName = StringUtils.getStringFromJson(vip, "discount_name");
        payFragment.setCardHostNum(vipAmount, hasCard, switchRes, url, discountName);

        int couponNum = StringUtils.getIntFromJson(coupon, "coupon_sum");
        couponId = StringUtils.getStringFromJson(coupon, "first_coupon");
        mFirstCharge = StringUtils.getIntFromJson(coupon,"is_first_charge");
        couponAmount = StringUtils.stringToDoubleWithDefault(StringUtils.getStringFromJson(coupon, "first_coupon_amount"), 0);
        payFragment.setCouponData(couponNum, new GetCouponNumBean(serverID,"",supId));

        actOpen = StringUtils.getBooleanFromJson(act, "act_open");
        if (actOpen) {
            actAmount = StringUtils.stringToDoubleWithDefault(StringUtils.getStringFromJson(act, "act_discount"), 0);
            // Example: needPayNum 30 and act_discount 5 give actRealPrice 25.
            actRealPrice = payFragment.needPayNum - actAmount;
            payFragment.showActDiscount(actRealPrice, actAmount);
            payFragment.cRecorderDikouText = pay_lowprice;
        }

        // Runs after all three parts are given to the fragment, since it chooses among them.
        setDefaultDiscount();
    }

    private void handleTradeInfo(String json) {
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        if (code != 0) {
            UIUtil.showMessage(this, msg);
            return;
        }

        json = StringUtils.getStringFromJson(json, "data");
        String tradeId = StringUtils.getStringFromJson(json, "trade_id");
        if (TextUtils.isEmpty(tradeId)) {
            UIUtil.showMessage(this,  msg);
            return;
        }

        // needHandlePay is true only when the fragment's real amount is exactly 0.
        boolean needHandlePay = payFragment.realPayNum == 0;
        PayManager.getInstance().handleHtml5ToPay(this,  "" + tradeId, payFragment.realPayNum, 0, needHandlePay, -1);
    }

    /**
     * 设置默认优惠信息
     */
    private void setDefaultDiscount() {
        // Resets all three discount kinds before choosing, so a reload does not leave an earlier
        // choice active.
        payFragment.clickCarHostCard(false);
        payFragment.setCardInfo("", 0, -1);
        payFragment.cancelCrecorder();
        // Priority is owner card, then act discount, then the first coupon only if its amount is
        // above 0; at most one is preselected. Example: hasCard false, actOpen true and
        // couponAmount 3 select the act discount and skip the coupon.
        if (hasCard) {
            payFragment.clickCarHostCard(true);
            return;
        }
        if (actOpen) {
            payFragment.setActDiscount();
            return;
        }
        if (couponAmount > 0) {
            payFragment.setCardInfo(couponId, couponAmount, mFirstCharge);
        }
    }

    private void sendRequest(String url, OKHttpUtil.HttpMethod method, HashMap<String, String> map, int type) {
        // Loading is shown for each request and hidden in both callbacks.
        showLoading();
        OKHttpUtil.sendRequest(url, method, map, new CallbackMessage(type,this,this));
    }

    @Override
    public void onSuccess(String s, CallbackMessage callbackMessage) {
        hideLoading();
        // Every success first sets the page to normal, which also clears an error state left by a
        // failed discount request.
        changePageState(PageState.NORMAL);
        switch (callbackMessage.type){
            case 1://优惠
                handleDiscountInfo(s);
                break;
            case 2://支付
                handleTradeInfo(s);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        hideLoading();
        // Only a failed discount request shows the error page; a failed trade request just hides
        // loading and leaves the page unchanged.
        if (callbackMessage.type == 1) {
            changePageState(PageState.ERROR);
        }
    }

    @Override
    public void reloadClickListener() {
        // Reload repeats only the discount request; the intent data and fragment setup stay as
        // they are.
        doPostDiscountInfo();
    }
}
