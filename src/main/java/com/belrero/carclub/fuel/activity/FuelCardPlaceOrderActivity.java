/*
 * Shows the confirm-order screen for a fuel-card recharge and submits the order. onCreate binds
 * the views and reads the card type from the intent. It then takes either a fixed first-time
 * recharge or the card and amount beans, and asks the server for coupon information on the amount
 * due. Both server calls go through sendRequest, and onSuccess routes each reply by the request
 * type stored in its CallbackMessage. A coupon, whether preset by the server or picked in
 * CardCouponsActivity, always passes through setCardInfo, which recomputes realPayAmount and
 * refreshes the totals. Submitting posts the order, and a returned trade id leads to
 * UIUtil.gotoJpWeb and closing this screen.
 */
package com.belrero.carclub.fuel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.fuel.bean.FCRechargeAmountBean;
import com.belrero.carclub.fuel.bean.FuelCardItemBean;
import com.belrero.carclub.personal.cardcoupon.activity.CardCouponsActivity;
import com.belrero.carclub.personal.cardcoupon.bean.CardCouponInfoBean;
import com.belrero.carclub.util.MathUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 油卡充值 - 确认订单
 */

public class FuelCardPlaceOrderActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback {

    /**
     * Request types carried in each CallbackMessage so onSuccess can tell the coupon reply from
     * the order reply. They must stay distinct.
     */
    private static final int REQUEST_DISCOUNT_INFO = 1;
    private static final int REQUEST_TRADE_INFO = 2;

    /**
     * Set only after a successful first-recharge order, so the calling screen can tell that case
     * apart from a cancelled one.
     */
    public static final int RESULT_CODE_FROM_FIRST_RECHARGE = 101;

    @BindView(R.id.commit_fuel_card_order)
    TextView commit_fuel_card_order;
    @BindView(R.id.fuel_card_number)
    TextView fuel_card_number;

    @BindView(R.id.real_pay_amount)
    TextView real_pay_amount;
    @BindView(R.id.recharge_amount1)
    TextView recharge_amount1;
    @BindView(R.id.recharge_amount2)
    TextView recharge_amount2;
    @BindView(R.id.pay_button_pay_shengyu)
    TextView buttonRealPay;
    @BindView(R.id.pay_dikou_all)
    TextView buttonAllDikou;

    @BindView(R.id.discount_reduction_ll)
    LinearLayout discount_reduction_ll;
    @BindView(R.id.discount_reduction_amount_tv)
    TextView discountReductionAmountTv;

    @BindView(R.id.coupon_discount_layout)
    LinearLayout couponDiscountLayout;
    @BindView(R.id.coupon_discount_amount_tv)
    TextView couponDiscountAmountTV;

    @BindView(R.id.can_use_coupon_num)
    TextView canUseCouponNum;
    @BindView(R.id.choose_coupon_discount_amount)
    TextView chooseCouponDiscountAmount;
    @BindView(R.id.use_card_coupon_rl)
    RelativeLayout useCardCouponRl;

    @BindView(R.id.fuel_card_service_items)
    TextView fuel_card_service_items;

    private boolean isFirstRecharge;//是否首次充值
    private String phoneNumber;//手机号码
    private String cardNumber;//油卡卡号
    private String plateNumber;//车牌号码
    private double rechargeAmount;//充值金额
    private double discountAmount;//优惠金额
    /**
     * Equals rechargeAmount minus discountAmount. Coupons are capped against this value, not
     * against rechargeAmount.
     */
    private double needPayAmount;//需要在线支付的金额
    private double couponAmount;//卡券优惠的金额
    private int couponTotal;//可用卡券数量
    /**
     * May hold "-1". The code treats that value as no coupon, both when updating the coupon label
     * and when posting the order.
     */
    private String couponId;//卡券id
    /**
     * Equals needPayAmount minus the applied coupon. updateRealPayNumText floors it at zero while
     * a coupon is in use.
     */
    private double realPayAmount;//订单实际支付金额
    private int fuelCardType;//类型：1=中石油 2=粤运


    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_card_place_order);

        // The order matters. initView binds the views that getIntentData writes to, and initData
        // must compute needPayAmount before the discount request sends it.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        ButterKnife.bind(this);
        setTabActionBarTitle("确认订单");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
    }

    private void initData() {
        getIntentData();
        // Sent only after getIntentData has run, because the request carries needPayAmount as the
        // order amount.
        doPostDiscountInfo();//获取优惠信息
        String clickEvent = "JY_ZSYDDQR";//中石油
        if (fuelCardType == 2) {
            clickEvent = "JY_YYDDQR";//粤运
        }
        // 页面点击量
        CountClickManager.getInstance().doPostNewClickCount(this, clickEvent, null, CountClickManager.FROM_OTHER);
    }

    private void initListener() {
        useCardCouponRl.setOnClickListener(this);
        commit_fuel_card_order.setOnClickListener(this);
    }

    private void getIntentData() {
        // Any value other than 2, including a missing extra, falls back to the type 1 label and
        // type 1 click events.
        fuelCardType = getIntent().getIntExtra("fuelCardType", 1);
        if (fuelCardType == 2) {
            fuel_card_service_items.setText("粤运油卡充值");
        } else {
            fuel_card_service_items.setText("中石油油卡充值");
        }
        isFirstRecharge = getIntent().getBooleanExtra("isFirstRecharge", false);
        // A first recharge has no card yet. Only the plate number is read, the amount is fixed at
        // 100 with no card discount, and cardNumber and phoneNumber stay unset.
        if (isFirstRecharge) {
            //首次充值
            plateNumber = getIntent().getStringExtra("plateNumber");//车牌号码
            //充值金额,这里写死100元
            rechargeAmount = StringUtils.stringToDoubleWithDefault("100", 0);
            //优惠金额
            discountAmount = StringUtils.stringToDoubleWithDefault("", 0);
            needPayAmount = MathUtil.doubleSub(rechargeAmount, discountAmount);
            fuel_card_number.setText("油卡申请预充值，待发卡");
            //金额
            recharge_amount1.setText(String.format("%.02f", rechargeAmount));
            recharge_amount2.setText(String.format("¥ %.02f", rechargeAmount));
            //实际支付
            real_pay_amount.setText("¥ " + needPayAmount);
            buttonRealPay.setText("¥ " + needPayAmount);
            //优惠信息
            discountReductionAmountTv.setText(String.format("¥ %.02f", discountAmount));
            // Until setCardInfo applies a coupon, the amount actually paid equals needPayAmount.
            realPayAmount = needPayAmount;
            updateRealPayNumText();
        } else {
            showNotFirstRechargeData();
        }
    }

    private void showNotFirstRechargeData() {
        FuelCardItemBean fuelCardBean = (FuelCardItemBean) getIntent().getSerializableExtra("fuelCardBean");
        FCRechargeAmountBean rechargeAmountBean = (FCRechargeAmountBean) getIntent().getSerializableExtra("rechargeAmountBean");
        // If either bean is missing, the screen keeps its layout texts and every amount stays at
        // zero.
        if (fuelCardBean == null || rechargeAmountBean == null) {
            return;
        }
        phoneNumber = fuelCardBean.getPhone();
        cardNumber = fuelCardBean.getCardNumber();//卡号
        plateNumber = fuelCardBean.getPlate();//车牌号码
        //充值金额
        rechargeAmount = StringUtils.stringToDoubleWithDefault(rechargeAmountBean.getAmount(), 0);
        //优惠金额
        discountAmount = StringUtils.stringToDoubleWithDefault(rechargeAmountBean.getDiscount_amount(), 0);
        // For example, an amount of "200" with a discount of "10" gives needPayAmount 190.
        needPayAmount = MathUtil.doubleSub(rechargeAmount, discountAmount);
        fuel_card_number.setText(cardNumber);
        //金额
        recharge_amount1.setText(String.format("%.02f", rechargeAmount));
        recharge_amount2.setText(String.format("¥ %.02f", rechargeAmount));
        //实际支付
        real_pay_amount.setText("¥ " + needPayAmount);
        buttonRealPay.setText("¥ " + needPayAmount);
        //优惠信息
        discountReductionAmountTv.setText(String.format("¥ %.02f", discountAmount));
        realPayAmount = needPayAmount;
        updateRealPayNumText();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The loading indicator is hidden here as well as in the callbacks, so it is not left
        // showing when the screen goes to the background before a reply arrives.
        hideLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit_fuel_card_order:
                //提交订单
                doGetTradeId();
                String clickEvent = "JY_ZSYDDQR_TJDD";//中石油
                if (fuelCardType == 2) {
                    clickEvent = "JY_YYDDQR_TJDD";//粤运
                }
                // 提交订单点击量
                CountClickManager.getInstance().doPostNewClickCount(this, clickEvent, null, CountClickManager.FROM_OTHER);
                break;
            case R.id.use_card_coupon_rl:
                //选择卡券
                clickCardCouponRl();
                break;
        }
    }

    private void clickCardCouponRl() {
        Intent intent = new Intent(FuelCardPlaceOrderActivity.this, CardCouponsActivity.class);
        // Passes the amount due before coupons and the currently applied coupon id to the coupon
        // list.
        intent.putExtra("pay", 1);
        intent.putExtra("isShowMyGiftBag", false);
        intent.putExtra("consumeMoney", "" + needPayAmount);
        intent.putExtra("coupon_id", couponId); // 对应券
        // Request code 199 is matched in onActivityResult. The result code is not checked there,
        // so any returned intent that carries a coupon is applied.
        startActivityForResult(intent, 199);
        String clickEvent = "JY_ZSYDDQR_YHQ";//中石油
        if (fuelCardType == 2) {
            clickEvent = "JY_YYDDQR_YHQ";//粤运
        }
        CountClickManager.getInstance().doPostNewClickCount(this, clickEvent, null, CountClickManager.FROM_OTHER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 199: {
                // Backing out without data leaves the current coupon and totals unchanged.
                if (data == null) {
                    return;
                }
                CardCouponInfoBean cardInfo = (CardCouponInfoBean) data.getSerializableExtra("cardCouponInfo");
                if (cardInfo == null) {
                    return;
                }
                /**
                 * 卡券的额度，限制条件
                 */
                double limitAmount = StringUtils.stringToDoubleWithDefault(cardInfo.getQuota(), 0);
                setCardInfo(cardInfo.getCoupon_id(), limitAmount);
                break;
            }
        }
    }

    /**
     * 获取优惠信息
     */
    private void doPostDiscountInfo() {
        HashMap<String, String> requestMap = new HashMap<>();
        // Coupon suggestions are based on the amount after the card discount, not on the full
        // recharge amount.
        requestMap.put("order_amount", "" + needPayAmount);
        sendRequest("https://api.fuel-service.example/yiting-fuel/confirm-order", OKHttpUtil.HttpMethod.GET, requestMap, REQUEST_DISCOUNT_INFO);
    }

    /**
     * 获取交易号
     */
    private void doGetTradeId() {
        HashMap<String, String> requestMap = new HashMap<>();
        /**
         * card_type	int	是	类型：1=中石油 2=粤运
         */
        requestMap.put("card_type", "" + fuelCardType);
        requestMap.put("is_first_recharge", isFirstRecharge ? "1" : "0");
        // The server receives the full rechargeAmount, not the amount after the discount or the
        // coupon.
        requestMap.put("total_amount", "" + rechargeAmount);
        requestMap.put("card_num", cardNumber);
        requestMap.put("plate", plateNumber);
        // A "-1" coupon id is sent as an empty string; any other value, including one never set,
        // is passed as it is.
        requestMap.put("coupon_id", !"-1".equals(couponId) ? couponId : "");
        sendRequest("https://api.fuel-service.example/yiting-fuel/create-order", OKHttpUtil.HttpMethod.POST, requestMap, REQUEST_TRADE_INFO);
    }

    private void sendRequest(String url, OKHttpUtil.HttpMethod httpMethod, HashMap<String, String> requestMap, int request_type) {
        // Every request shows the loading indicator, and onSuccess, onFailure and onPause are the
        // places that hide it.
        showLoading();
        OKHttpUtil.sendRequest(url, httpMethod, requestMap, new CallbackMessage(request_type, this, this));
    }

    @Override
    public void onSuccess(String result, CallbackMessage message) {
        hideLoading();
        // Routes the reply by the type that was stored when the request was built.
        switch (message.type) {
            case REQUEST_DISCOUNT_INFO:
                handleDiscountInfo(result);
                break;
            case REQUEST_TRADE_INFO:
                /**
                 * 获取到交易号之后收银台支付
                 */
                handleTradeInfo(result);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        // A failed request only hides the loading indicator. No message is shown and all amounts
        // stay as they were.
        hideLoading();
    }

    private void handleDiscountInfo(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        // A non-zero code means the request was refused. Its msg is shown, and the coupon fields
        // keep their previous values.
        if (code != 0) {
            UIUtil.showMessage(this, msg);
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        // coupon_count drives the available-coupons label, while coupon_id and coupon_amount
        // describe a coupon the server preselects.
        couponTotal = StringUtils.getIntFromJson(data, "coupon_count");
        couponId = StringUtils.getStringFromJson(data, "coupon_id");
        couponAmount = StringUtils.stringToDoubleWithDefault(StringUtils.getStringFromJson(data, "coupon_amount"), 0);
        showCouponData(couponTotal);

        // A preset coupon is applied only if its amount is positive. Otherwise the label keeps the
        // unused or none-available text set by showCouponData.
        if (couponAmount > 0) {
            setCardInfo(couponId, couponAmount);
        }
    }

    private void showCouponData(int couponTotal) {
        // The label is reset to grey on each call, so a previously selected coupon's highlight is
        // cleared before setCardInfo may set it again.
        chooseCouponDiscountAmount.setTextColor(0xff999999);
        if (couponTotal > 0) {
            StringUtils.setStringText(canUseCouponNum, couponTotal + "张可用");
            StringUtils.setStringText(chooseCouponDiscountAmount, "未使用");
            canUseCouponNum.setVisibility(View.VISIBLE);
        } else {
            StringUtils.setStringText(chooseCouponDiscountAmount, "暂无可用");
            canUseCouponNum.setVisibility(View.GONE);
        }
    }

    private void handleTradeInfo(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            UIUtil.showMessage(this, msg);
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        String tradeId = StringUtils.getStringFromJson(data, "tradeId");
        // A success code with no trade id is still treated as a failure, and the server's msg is
        // shown.
        if (TextUtils.isEmpty(tradeId)) {
            UIUtil.showMessage(this, msg);
            return;
        }
        UIUtil.gotoJpWeb(this, null, null, null);
        // The result code must be set before finish so the caller receives it.
        if (isFirstRecharge) {
            setResult(RESULT_CODE_FROM_FIRST_RECHARGE);
        }
        finish();
    }

    private void setCardInfo(String couponId, double couponAmount) {
        // Clears the previous coupon and resets the labels first, so a new choice replaces the old
        // coupon rather than adding to it.
        this.couponAmount = 0;
        this.couponId = "";
        chooseCouponDiscountAmount.setText(String.format("¥ %.02f", 0f));
        showCouponData(couponTotal);

        double reduce = couponAmount;//额度
        // Caps the coupon at the amount due. For example, needPayAmount 95 with a 100 coupon gives
        // reduce 95 and realPayAmount 0, while needPayAmount 200 with a 20 coupon leaves
        // realPayAmount 180.
        if (needPayAmount <= reduce) {//如果订单总价小于额度,优惠了则为0
            reduce = needPayAmount;
        }
        this.couponAmount = reduce;

        this.couponId = couponId;
        couponDiscountAmountTV.setText(String.format("¥ %.02f", this.couponAmount));

        realPayAmount = needPayAmount - this.couponAmount;
        updateRealPayNumText();

        /**
         * 更新卡券显示
         */
        if (!TextUtils.isEmpty(this.couponId) && !"-1".equals(this.couponId)) {
            StringUtils.setStringText(chooseCouponDiscountAmount, String.format("-¥ %.02f", reduce));
            chooseCouponDiscountAmount.setTextColor(ContextCompat.getColor(this, R.color.my_ff5c2a));
            StringUtils.setStringText(canUseCouponNum, "已选1张");
        }
    }

    private void updateRealPayNumText() {
        if (couponAmount > 0) {
            // The zero floor applies only while a coupon amount is set; without a coupon,
            // realPayAmount is shown as computed.
            if (realPayAmount < 0) {//如果卡券满100减101,最后要付的钱要是0
                realPayAmount = 0;
            }
        }
        real_pay_amount.setText(String.format("¥ %.02f", realPayAmount));
        buttonRealPay.setText(String.format("¥ %.02f", realPayAmount));
        // The total shown as deducted is the card discount plus the coupon. For example, a
        // discount of 10 and a coupon of 20 display ¥ 30.00.
        double allDiscountAmount = couponAmount + discountAmount;
        buttonAllDikou.setText(String.format("¥ %.02f", allDiscountAmount));
    }
}
