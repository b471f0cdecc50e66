/*
 * Shows the outcome of a recharge order. On creation it reads the order id and launch extras from
 * the intent, posts a query for that order, and fills the result views when the reply arrives.
 * onSuccess routes replies by the request type carried in CallbackMessage, so only
 * REQUEST_RECHARGE_RESULT replies reach handleRechargeResult. mFromPage picks which of the two
 * result layouts is shown, and fromMyPaymentCode decides where the confirm button leads.
 * Separately it requests delivery content under the key "P1012" and shows the first returned
 * template in the DeliveryView.
 */
package com.belrero.carclub.yuetongbao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.delivery.bean.DeliveryTemplateBean;
import com.belrero.carclub.delivery.listener.DeliveryContentListener;
import com.belrero.carclub.delivery.manager.DeliveryManager;
import com.belrero.carclub.delivery.view.DeliveryView;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.yuetongbao.bean.RechargeResultBean;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class RechargeResultActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback,DeliveryContentListener {
    /**
     * These fields stay null until ButterKnife.bind runs in initView.
     */
    @BindView(R.id.tab_actiobar_left)
    LinearLayout tabActionBarLeftLL;
    @BindView(R.id.tab_actiobar_title)
    TextView tabActionBarTitleTV;
    @BindView(R.id.ytb_recharge_result_delivery)
    DeliveryView ytb_recharge_result_delivery;
    @BindView(R.id.recharge_result_icon_iv)
    ImageView rechargeResultIconIV;
    @BindView(R.id.recharge_result_tv)
    TextView rechargeResultTV;
    @BindView(R.id.balance_tv)
    TextView balanceTV; //粤通宝账户余额
    @BindView(R.id.order_amount_tv)
    TextView orderAmountTV; //粤通宝账户充值的金额
    @BindView(R.id.order_info_tv)
    TextView orderInfoTV; //粤通宝账户充值交易描述
    @BindView(R.id.continue_pay_btn)
    Button continuePayBtn;
    @BindView(R.id.result_1_ll)
    LinearLayout result1LL;
    @BindView(R.id.result_2_ll)
    LinearLayout result2LL;
    @BindView(R.id.balance_tip_tv)
    TextView balanceTipTV;
    @BindView(R.id.sure_btn)
    Button sureBtn;

    /**
     * Tag carried in CallbackMessage; onSuccess compares against it to route the reply.
     */
    private static final int REQUEST_RECHARGE_RESULT = 1; //粤通宝充值结果查询
    /**
     * Result code the calling activity receives through setResult in handleBack.
     */
    public static final int RESULT_CODE_RECHARGE_RESULT_ACTIVITY = 1;

    private String mOrderId; //粤通宝充值订单号
    private int mFromPage; //0是其他页面，1是粤通宝充值页面
    /**
     * Set from the "fromMyPaymentCode" extra, false if absent; it changes what the confirm button
     * does.
     */
    private boolean fromMyPaymentCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_result);
        // initView binds the views before initData starts the requests whose callbacks write into
        // them.
        initView();
        initData();
    }

    private void initData() {
        requestRechargeResult();
        // The answer arrives later in getDeliveryContentListener.
        DeliveryManager.getInstance().doPostDeliveryContent(this, "P1012", this);
    }

    private void initView() {
        ButterKnife.bind(this);

        isShowTabActionBar(false);
        tabActionBarLeftLL.setVisibility(View.VISIBLE);
        tabActionBarTitleTV.setText(this.getString(R.string.recharge_result));
        // The delivery view stays hidden unless getDeliveryContentListener receives a non-empty
        // list.
        ytb_recharge_result_delivery.setVisibility(View.GONE);

        fromMyPaymentCode = getIntent().getBooleanExtra("fromMyPaymentCode",false);
        // Defaults to -1 when the extra is missing, which counts as "other page" below.
        mFromPage = getIntent().getIntExtra("fromPage", -1);
        // For any value but 1, the second layout is shown at once; for 1 the layout's own
        // visibility stands until the reply is handled.
        if (mFromPage != 1) {
            result1LL.setVisibility(View.GONE);
            result2LL.setVisibility(View.VISIBLE);
        }
        sureBtn.setOnClickListener(this);
        continuePayBtn.setOnClickListener(this);
        tabActionBarLeftLL.setOnClickListener(this);
    }

    /**
     * 查询粤通宝充值结果
     * /ytb/qryYtbOrder
     */
    public void requestRechargeResult() {
        HashMap<String, String> params = new HashMap<>();
        // mOrderId is null if the "orderId" extra is absent; HashMap accepts that null value.
        mOrderId = getIntent().getStringExtra("orderId");
        params.put("orderId", mOrderId);
        sendRequest("https://api.example/ytb/qryYtbOrder", params, REQUEST_RECHARGE_RESULT);
    }

    /**
     * 粤通宝取充值结果
     */
    private void handleRechargeResult(String jsonData) {
        // Only a reply whose "code" reads as 0 continues; otherwise the screen keeps its initial
        // state.
        if (StringUtils.getIntFromJson(jsonData, "code") != 0) {
            return;
        }
        RechargeResultBean rechargeResultBean =
                StringUtils.getObjFromJsonString(StringUtils.getStringFromJson(jsonData, "data"), RechargeResultBean.class);
        if (rechargeResultBean == null) {
            return;
        }
        String cardNum = rechargeResultBean.getCard_no(); //截取卡号后四位
        // Keeps the last four characters, e.g. card_no "6222001234" gives "1234".
        String tailNum = cardNum.substring(cardNum.length() - 4);
        // "S" takes the success branch and "W" the processing branch; any other status changes
        // nothing on screen.
        if ("S".equals(rechargeResultBean.getTrade_status())) {
            if (mFromPage != 1) { //其他页面点充值进来的
                rechargeResultTV.setText("充值成功");
                // Built as HTML so Html.fromHtml can break the line and colour the balance.
                String tipText = "温馨提示：粤通宝（尾号" + tailNum + "）充值<br/>成功，余额为<font color='#d27e00'>¥" + rechargeResultBean.getBalance() + "</font>";
                balanceTipTV.setText(Html.fromHtml(tipText));
            } else { //相应页面支付充值进行过来的
                result1LL.setVisibility(View.VISIBLE); //充值成功，请继续支付
                result2LL.setVisibility(View.GONE);
                rechargeResultTV.setText("充值成功，请继续支付");
                balanceTV.setText(rechargeResultBean.getBalance());
                orderAmountTV.setText(rechargeResultBean.getTotal_amount());
                orderInfoTV.setText(rechargeResultBean.getDesc());
            }
        } else if ("W".equals(rechargeResultBean.getTrade_status())) {
            // The processing case always switches to the second layout, whatever mFromPage is.
            result1LL.setVisibility(View.GONE);
            result2LL.setVisibility(View.VISIBLE);
            rechargeResultTV.setText("充值处理中");
            String tipText = "温馨提示：粤通宝（尾号" + tailNum + "）已支付成功，小钱钱正在向您的账户狂奔，请耐心等待";
            balanceTipTV.setText(tipText);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.continue_pay_btn: //继续支付
                handleBack();
                break;
            case R.id.sure_btn: //确定按钮
                // FLAG_ACTIVITY_CLEAR_TOP brings back an existing MyPaymentCodeActivity in the
                // task and finishes the activities above it; this path does not call setResult.
                if(fromMyPaymentCode){
                    Intent intent = new Intent(this, MyPaymentCodeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }else {
                    handleBack();
                }
                break;
            case R.id.tab_actiobar_left:
                handleBack();
                break;
        }
    }

    private void handleBack() {
        // Setting the result before finish ensures the caller receives result code 1.
        setResult(RESULT_CODE_RECHARGE_RESULT_ACTIVITY);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through handleBack, giving the caller the same result as the
        // on-screen back.
        handleBack();
    }

    /**
     * okhttp通用成功回调
     */
    @Override
    public void onSuccess(String result, CallbackMessage callbackMessage) {
        // Replies tagged with any other request type are ignored.
        if (callbackMessage.type == REQUEST_RECHARGE_RESULT) { //获取充值结果成功
            handleRechargeResult(result);
        }
    }

    /**
     * okhttp通用失败回调
     */
    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {

    }

    private void sendRequest(String url, HashMap<String, String> params, int requestType) {
        // Every request is a POST; CallbackMessage carries the type tag and this activity as the
        // callback target.
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params,
                new CallbackMessage(requestType, this, this));
    }

    @Override
    public void getDeliveryContentListener(ArrayList<DeliveryTemplateBean> templateBeans) {
        // A null or empty list leaves the delivery view hidden.
        if (templateBeans == null || templateBeans.size() <= 0) {
            return;
        }
        // Only the first template is used; a null first entry stops here.
        DeliveryTemplateBean bean = templateBeans.get(0);
        if(bean == null){
            return;
        }
        final int id = bean.getId();
        // Stores the template id under the same "P1012" key used for the request.
        SharedPreferencesUtils.getInstance().saveData("P1012",id);
        ytb_recharge_result_delivery.setVisibility(View.VISIBLE);
        ytb_recharge_result_delivery.setTemplateType(bean);
        // Records a display count and then marks the content for "P1012" before the user can close
        // it.
        CountClickManager.getInstance().doPostDspClickCount(this, 1, bean);
        final String code = bean.getCode();
        DeliveryManager.getInstance().doPostMarkDeliveryContent(this, "P1012", code,null);
        // Closing the view asks DeliveryManager to remove this content, passing the view along.
        ytb_recharge_result_delivery.setCloseListener(new DeliveryView.CloseListener() {
            @Override
            public void closeTemplate() {
                DeliveryManager.getInstance().doPostRemoveDeliveryContent(RechargeResultActivity.this,"P1012", code,ytb_recharge_result_delivery);
            }
        });
    }
}
