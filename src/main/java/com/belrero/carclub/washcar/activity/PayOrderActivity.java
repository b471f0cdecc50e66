/*
 * Shows the confirmation screen for paying a car-wash order and feeds the order's amounts into an
 * embedded PayFragment, which does the actual payment. On creation it reads the order id and type
 * from the intent extras and hands several of its own views to the fragment. It then posts an
 * order-detail request, and a successful reply with callback type 3 fills in the price, coupon,
 * discount and balance fields and passes the amounts to the fragment. Pressing the pay button
 * hands the payment request to the fragment's payRepeat, and activity results are forwarded to
 * UnionPayManager.
 */
package com.belrero.carclub.washcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.pay.PayFragment;
import com.belrero.carclub.unionpay.UnionPayManager;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.SharedPreferenceUtils;
import com.belrero.carclub.util.StringUtils;

import java.util.HashMap;

public class PayOrderActivity extends BaseActivity implements View.OnClickListener,
        HttpUtil.CustomRequestCallback {

    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;
    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;


    /******************** 公用支付 组件 *********************/
    @ViewInject(R.id.tab_actiobar_leftimage)
    private ImageView tab_actiobar_leftimage;
    @ViewInject(R.id.pay_company)
    private TextView pay_company;
    @ViewInject(R.id.pay_washname)
    private TextView pay_washname;
    @ViewInject(R.id.pay_fee)
    private TextView pay_fee;
    @ViewInject(R.id.pay_wash_dikou_all)
    private TextView buttonAllDikou;
    @ViewInject(R.id.zhifu_haixufu)
    private TextView zhifu_haixufu;
    @ViewInject(R.id.pay_wash_button_pay_shengyu)
    private TextView buttonRealPay;
    @ViewInject(R.id.zhifu_kaquan)
    private TextView zhifu_kaquan;
    @ViewInject(R.id.washcar_pay_card_coupon)
    private TextView pay_lowprice;
    @ViewInject(R.id.login_btn)
    private Button login_btn;


    @ViewInject(R.id.shop_type_edit_text)
    private EditText editUCurNum;
    @ViewInject(R.id.shopdel_u_cur_num)
    private TextView useCurNumText;

    @ViewInject(R.id.washcar_u_cur_rl)
    private RelativeLayout uCurLayout;
    @ViewInject(R.id.washcar_voucher_rl)
    private RelativeLayout washcar_voucher_rl;


    /**
     * Read from the "washorder_id" extra in init; getExtras() returns null when the intent has no
     * extras, so the screen expects to be started with both extras set.
     */
    private String washorder_id;
    private String washorder_type;

    /**
     * Located in the activity_zhifu layout, so it only exists after setContentView has run.
     */
    PayFragment payFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_zhifu);
        init();
    }

    private void init() {
        // Must run before any @ViewInject field is touched, since those fields stay null until
        // injection fills them.
        ViewUtils.inject(this);
        washorder_id = getIntent().getExtras().getString("washorder_id");
        washorder_type = getIntent().getExtras().getString("washorder_type");
        tabActionLeft.setVisibility(View.VISIBLE);
        login_btn.setOnClickListener(this);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
        tabActionLeft.setOnClickListener(this);
        actiobarTitle.setText("确认订单");
        payFragment = (PayFragment) this.getFragmentManager().findFragmentById(R.id.id_fragment_pay);
        // Configured before its view fields are wired and before any order data arrives.
        payFragment.setRepeatPay(0);

        // These are the activity's own views, so the fragment can update the remaining-to-pay
        // texts and show or hide the voucher and balance rows itself.
        payFragment.realPayNumText = zhifu_haixufu;
        payFragment.buttonRealPayNumText = buttonRealPay;
        payFragment.discountLayout = washcar_voucher_rl;
        payFragment.uCurLayout = uCurLayout;

        SharedPreferenceUtils.initSharedPreference(this);
        // Sent last so that the views and the fragment are wired before the response can arrive.
        doPostWashCarDel(washorder_id, washorder_type);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_actiobar_left:
                PayOrderActivity.this.finish();
                break;
            case R.id.login_btn:
                // The analytics event is logged before the payment request is handed off.
                MobclickAgent.onEvent(this, "XC12_171");
                doPostPayorder();
                break;
        }
    }

    public void doPostPayorder() {
        String url = "https://pay.washpay.example/washcar/init/repeat";
        // Passed empty, so any request parameters are left to payRepeat.
        HashMap<String, String> requestMap = new HashMap<String, String>();
        payFragment.payRepeat(url, requestMap);
    }

    public void doPostWashCarDel(String orderId, String ordertype) {
        String url = "https://m.washpay.example/usercenter/order/toPayOpt";
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("orderId", orderId);
        params.addQueryStringParameter("token", LoginManager.token);
        params.addQueryStringParameter("orderType", ordertype);
        // Type 3 is the tag that onSuccess uses to send the reply to handleOrderDetail.
        sendRequest(url, params, 3);
    }


    private void handleOrderDetail(String result) {
        String code = StringUtils.getStringFromJson(result, "code");
        // Only code "0" is handled; any other code leaves the screen unchanged, with no message.
        if (code.equals("0")) {
            String data = StringUtils.getStringFromJson(result, "data");
            String order_id = StringUtils.getStringFromJson(data, "order_id");
            String amount = StringUtils.getStringFromJson(data, "amount");
            String pay_amount = StringUtils.getStringFromJson(data, "pay_amount");
            String server_name = StringUtils.getStringFromJson(data, "server_name");
            String sup_name = StringUtils.getStringFromJson(data, "sup_name");
            String couponNum = StringUtils.getStringFromJson(data, "quota");
            // For a quota of "5" the second branch shows "¥ 5" and "5元优惠券". A negative quota
            // matches neither branch.
            if (StringUtils.stringToDoubleWithDefault(couponNum, 0) == 0) {
                StringUtils.setStringText(zhifu_kaquan, "暂无可使用卡券");
            }
            if (StringUtils.stringToDoubleWithDefault(couponNum, 0) > 0) {
                pay_lowprice.setVisibility(View.VISIBLE);
                StringUtils.setStringText(pay_lowprice, "¥ " + couponNum);
                StringUtils.setStringText(zhifu_kaquan, couponNum + "元优惠券");
            }
            String crecorder = StringUtils.getStringFromJson(data, "vip_discount");
            double cRecorderNum = StringUtils.stringToDoubleWithDefault(crecorder, 0);
            // This writes to the same pay_lowprice view as the coupon branch, so a positive VIP
            // discount replaces the coupon text. The value is a concatenated double, so 3 shows as
            // "¥ 3.0".
            if (cRecorderNum > 0) {
                pay_lowprice.setVisibility(View.VISIBLE);
                StringUtils.setStringText(pay_lowprice, "¥ " + cRecorderNum);
                payFragment.setShowCRecorderRl();
            }

            String useUCur = StringUtils.getStringFromJson(data, "ubi");

            // An empty balance becomes "0.00", so the edit box shows zero instead of staying
            // blank.
            if (TextUtils.isEmpty(useUCur)) {
                useUCur = "0.00";
            }
            editUCurNum.setText(useUCur);
            double useUCurNum = StringUtils.stringToDoubleWithDefault(useUCur, 0);
            double curNeedPay = StringUtils.stringToDouble(pay_amount);
            // Formatted to two decimals, so a balance of 12.5 shows as "¥12.50".
            useCurNumText.setText(String.format("¥%.02f", useUCurNum));


            // Stored in the shared Constant instance so that code outside this screen can read the
            // current order id.
            Constant.getInstance().setOrder_id(order_id);
            StringUtils.setStringText(pay_company, sup_name);
            StringUtils.setStringText(pay_washname, server_name);
            StringUtils.setStringText(pay_fee, "¥ " + amount);
            // The total deduction is amount minus pay_amount, computed in float. For example, 30
            // and 25.5 give 4.5, which shows as "¥4.50".
            float allDikou = (StringUtils.stringToFloat(amount) - StringUtils.stringToFloat(pay_amount));
            StringUtils.setStringText(buttonAllDikou, String.format("¥%.02f", allDikou));
            // Shows the raw pay_amount string without reformatting. The fragment holds this same
            // view as realPayNumText.
            StringUtils.setStringText(zhifu_haixufu, pay_amount);

            // The coupon amount is passed as the raw quota string, while the payable amount,
            // balance and VIP discount are passed as doubles.
            payFragment.setOrderInfo(curNeedPay, useUCurNum, couponNum, cRecorderNum, order_id, "洗车", sup_name);
        }
    }

    private void sendRequest(String url, RequestParams params, int type) {
        // Each showLoading here is matched by a hideLoading in onSuccess or onFailure.
        showLoading();
        HttpUtil.sendRequest(url, params, new
                        CallbackParams(type),
                HttpRequest.HttpMethod.POST, this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on whatever its requestCode, leaving UnionPayManager to read the
        // payment outcome from the returned intent.
        UnionPayManager.getInstance().handlePayResult(data, this);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        hideLoading();
        // Only type 3 is ever sent from this screen, so any other type is ignored.
        if (params.type == 3) {
            handleOrderDetail(responseInfo
                    .result);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A failed detail request just hides the loading indicator, leaving the fields empty.
        hideLoading();
    }
}
