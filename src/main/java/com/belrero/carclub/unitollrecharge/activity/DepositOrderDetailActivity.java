/*
 * Shows the details of one load order and, for an over-the-air order, lets the user start the
 * load. The order id and load type come from the Constant singleton. Type 1 shows the start button
 * and hides the self-service area and bill row, type 2 does the reverse, and any other value keeps
 * the layout defaults. The detail fetch (tag 1) and the pay call (tag 2) both go out as GET
 * through sendRequest, and onSuccess routes each reply by its tag. A successful detail fetch fills
 * the text views and card_num, which the pay call later sends; a successful pay call stores the
 * card number and replaces this screen with DepositCardActivity.
 */
package com.belrero.carclub.unitollrecharge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.manager.DepositManager;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;

/**
 * 充值记录详情
 */
public class DepositOrderDetailActivity extends BaseActivity implements View.OnClickListener,HttpUtil.CustomRequestCallback{
    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;//标题
    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;//返回键
    @ViewInject(R.id.tab_actiobar_leftimage)
    private ImageView tab_actiobar_leftimage;
    @ViewInject(R.id.deposit_order_detail_moeny)
    private TextView deposit_order_detail_moeny;//充值方案
    @ViewInject(R.id.deposit_order_detail_status)//充值状态
    private TextView deposit_order_detail_status;
    @ViewInject(R.id.deposit_order_detail_cardnum)//圈存卡号
    private TextView deposit_order_detail_cardnum;
    @ViewInject(R.id.deposit_order_detail_time)//充值时间
    private TextView deposit_order_detail_time;
    @ViewInject(R.id.deposit_order_detail_bill)//业务单号
    private TextView deposit_order_detail_bill;
    @ViewInject(R.id.deposit_order_detail_btn)//开启充值按钮
    private Button deposit_order_detail_btn;
    @ViewInject(R.id.deposit_order_detail_type)//充值方式
    private TextView deposit_order_detail_type;
    @ViewInject(R.id.deposit_qcxc_rel)//圈存现场显示的内容
    private RelativeLayout deposit_qcxc_rel;
    @ViewInject(R.id.deposit_qcxc_back)//返回首页
    private TextView deposit_qcxc_back;
    @ViewInject(R.id.deposit_qcxc_continue)//继续充值
    private TextView deposit_qcxc_continue;
    @ViewInject(R.id.deposit_order_detail_why)//为什么要开启圈存的充值
    private LinearLayout deposit_order_detail_why;
    @ViewInject(R.id.deposit_order_detail_billlinear)
    private LinearLayout deposit_order_detail_billlinear;
    private String orderId;
    /**
     * Null until a detail reply succeeds in handDepsoit; the start button sends whatever value it
     * holds at that moment.
     */
    private String card_num;//圈存卡号
    private String load_money;//充值方案
    private String order_status;//充值状态
    private String trade_time;//充值时间
    private String order_type;
    /**
     * Copied from the Constant singleton in initDatas; 1 means over the air, 2 means self-service.
     */
    private int load_type =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_order_detail);
        isShowTabActionBar(false);
        // Binds the fields before initView and initDatas use them.
        ViewUtils.inject(this);
        initView();
        initDatas();
        initListener();
    }

    private void initView(){
        actiobarTitle.setText("订单详情");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
        tabActionLeft.setOnClickListener(tabActionLeftClick);

    }

    private void initDatas(){
        orderId = Constant.getInstance().getOrder_id();
        // The request returns asynchronously, so the visibility setup below runs before any detail
        // reply arrives.
        doPostOrderDeltailes(orderId,1);

        load_type = Constant.getInstance().getDepositOrder_type();
        // A load_type other than 1 or 2 leaves every visibility as the layout defines it.
        if(load_type == 1){//空中充值
            deposit_order_detail_btn.setVisibility(View.VISIBLE);
            deposit_qcxc_rel.setVisibility(View.GONE);
            deposit_order_detail_billlinear.setVisibility(View.GONE);
        }else if(load_type == 2){//自助圈存充值
            deposit_order_detail_btn.setVisibility(View.GONE);
            deposit_qcxc_rel.setVisibility(View.VISIBLE);
            deposit_order_detail_billlinear.setVisibility(View.VISIBLE);
        }
    }

    private void initListener(){
        deposit_order_detail_btn.setOnClickListener(this);
        deposit_qcxc_back.setOnClickListener(this);
        deposit_qcxc_continue.setOnClickListener(this);
        deposit_order_detail_why.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.deposit_order_detail_why:
                String url = "https://wap.service.example/stored/stored.html";
                String title = "为什么要圈存";
                Intent intent = new Intent(this,WebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.deposit_qcxc_continue://继续充值轮回到自助充值界面(类型为2)

                Intent intent2 = new Intent(this,DepositActivity.class);
                // Passes 2 in the "skyorSelfhelpType" extra to mark self-service.
                intent2.putExtra("skyorSelfhelpType",2);
                startActivity(intent2);
                break;
            case R.id.deposit_qcxc_back:
                // Opens the home screen without finishing this one.
                Intent intent1 = new Intent(this,MainActivity.class);
                startActivity(intent1);
                break;
            case R.id.deposit_order_detail_btn:
                // If this is tapped before the detail reply arrives, card_num is still null.
                sendPayDeposit(card_num, orderId,2);
                MobclickAgent.onEvent(this,"YuetongRechargeStartQuancunClick");
                break;
        }
    }

    /**
     * 圈存充值正在执行的订单详情
     * baseapi /unitoll/v1/order/getOrderInfo
     * Method GET
     * @param orderId		订单号
     */
    private void doPostOrderDeltailes(String orderId,int type) {
        String url = "https://m.service.example/unitoll/v1/order/getOrderInfo";
        RequestParams params = new RequestParams();
        // The token and order id go in the query string, matching the GET request that sendRequest
        // makes.
        params.addQueryStringParameter("token", LoginManager.token);
        params.addQueryStringParameter("orderId", orderId);
        sendRequest(url,params,1);
    }

    /**
     * 充值
     */
    public void sendPayDeposit(String cardNum,String orderId,int type){
        String url = "https://m.service.example/unitoll/v1/load/loadPay";
        RequestParams params = new RequestParams();
        // The card number, order id and token are sent as query parameters.
        params.addQueryStringParameter("token", LoginManager.token);
        params.addQueryStringParameter("cardNo", cardNum);
        params.addQueryStringParameter("orderId", orderId);
        sendRequest(url,params,2);
    }

    private void handPostPay(String result){
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        // On success the card number is saved for the next screen and this screen finishes;
        // otherwise the server message is shown and the user stays here.
        if(code == 0){
            DepositManager.getInstance().setCardNum(card_num);
            startActivity(new Intent(this,DepositCardActivity.class));
            finish();

        }else{
            MyToast.getInstance(this).show(msg, Toast.LENGTH_LONG);
        }
    }
    private void handDepsoit(String result){
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            MyToast.getInstance(this).show(msg, Toast.LENGTH_LONG);
        }else{
            // The data field is itself a JSON string, and each detail is read from it by key.
            String data = StringUtils.getStringFromJson(result, "data");
            card_num = StringUtils.getStringFromJson(data, "card_num");
            load_money = StringUtils.getStringFromJson(data, "load_money");
            order_status = StringUtils.getStringFromJson(data, "order_status");
            trade_time = StringUtils.getStringFromJson(data, "trade_time");
            order_type = StringUtils.getStringFromJson(data,"order_type");
            deposit_order_detail_cardnum.setText(card_num);
            // The amount is shown with a currency prefix, so a load_money of "100" displays as
            // "¥100".
            deposit_order_detail_moeny.setText("¥"+load_money);
            deposit_order_detail_status.setText(order_status);
            deposit_order_detail_type.setText(order_type);
            deposit_order_detail_time.setText(trade_time);
            // The bill number is displayed but not kept in a field.
            deposit_order_detail_bill.setText(StringUtils.getStringFromJson(data, "billno"));

        }
    }
    /**
     * 网络访问
     * @param url
     * @param params
     * @param type
     */
    private void sendRequest(String url,RequestParams params,int type){
        // showLoading pairs with the hideLoading calls in onSuccess and onFailure.
        showLoading();
        HttpUtil.sendRequest(url,params,new CallbackParams(type), HttpRequest.HttpMethod.GET,this,this);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        // Loading is hidden first. Tag 1 is the detail reply and tag 2 the pay reply; any other
        // tag is ignored.
        hideLoading();
        if(params.type == 1){
            handDepsoit(responseInfo.result);
        }else if(params.type == 2){
            handPostPay(responseInfo.result);
        }

    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Failures hide the loading indicator and show a network error message.
        hideLoading();
        MyToast.getInstance(this).show("网络异常，请稍后重试", Toast.LENGTH_LONG);
    }
    /**
     * 返回按钮的响应（工具栏的左边按钮）
     */
    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
        public void onClick(View v) {
            // The toolbar back button goes to the home screen and finishes this one, rather than
            // returning to the previous screen.
            Intent intent = new Intent(DepositOrderDetailActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    };
}
