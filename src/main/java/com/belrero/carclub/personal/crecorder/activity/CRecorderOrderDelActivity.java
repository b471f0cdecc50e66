/*
 * Loads and displays the details of one order whose id comes from the launching intent under
 * "cReOrderId". When the id is non-empty, onCreate posts a detail request with a fixed order type.
 * When the reply code is 0 and the data string is non-empty, that data is parsed into
 * CRecorderOrderInfo and copied into eight text views. A non-zero code shows the server message as
 * a toast. A failed request only hides the loading indicator.
 */
package com.belrero.carclub.personal.crecorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.personal.crecorder.bean.CRecorderOrderInfo;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;

public class CRecorderOrderDelActivity extends BaseActivity implements HttpUtil.CustomRequestCallback{

    @ViewInject(R.id.crecorder_orderdetail_name)
    private TextView crecorder_orderdetail_name;
    @ViewInject(R.id.crecorder_orderdetail_money)
    private TextView crecorder_orderdetail_money;
    @ViewInject(R.id.crecorder_orderdetail_vipgrade)
    private TextView crecorder_orderdetail_vipgrade;
    @ViewInject(R.id.crecorder_orderdetail_status)
    private TextView crecorder_orderdetail_status;
    @ViewInject(R.id.crecorder_orderdetail_effective_date)
    private TextView crecorder_orderdetail_effective_date;
    @ViewInject(R.id.crecorder_orderdetail_closing_date)
    private TextView crecorder_orderdetail_closing_date;
    @ViewInject(R.id.crecorder_orderdetail_paytype)
    private TextView crecorder_orderdetail_paytype;
    @ViewInject(R.id.crecorder_orderdetail_order_num)
    private TextView crecorder_orderdetail_order_num;
    //top
    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;
    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;
    @ViewInject(R.id.tab_actiobar_leftimage)
    private ImageView tab_actiobar_leftimage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crecorder_detail_layout);
        isShowTabActionBar(false);
        // Injection must come before initView, because initView writes to the injected title and
        // back-button fields.
        ViewUtils.inject(this);
        initView();
        initDatas();
    }

    private void initDatas(){
        Intent intent = getIntent();
        if(intent!=null){
            String order_id = intent.getStringExtra("cReOrderId");
            // With a missing or empty id, no request is sent and no loading is shown. The detail
            // fields keep whatever the layout gives them.
            if(!TextUtils.isEmpty(order_id)){
                String order_type = "24";//年卡订单是24
                doPostCRecorder(order_id, order_type);
            }
        }
    }

    private void initView() {
        actiobarTitle.setText("订单详情");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
        tabActionLeft.setOnClickListener(tabActionLeftClick);
    }

    private View.OnClickListener tabActionLeftClick=new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * Unlike the payment result screen, this request sends its parameters in the POST body rather
     * than the query string.
     */
    public void doPostCRecorder(String orderId, String orderType) {
        String url = "https://m.carapp.example/usercenter/order/orderDetail";
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", LoginManager.token);
        params.addBodyParameter("orderId", orderId);
        params.addBodyParameter("orderType",orderType);
        sendRequest(url, params);
    }

    private void sendRequest(String url, RequestParams params) {
        showLoading();
        // Uses a fixed type 0. This screen sends only one kind of request, and onSuccess never
        // checks the type.
        HttpUtil.sendRequest(url, params, new CallbackParams(0), HttpRequest.HttpMethod.POST, this, this);
    }

    private void handleResult(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        // A non-zero code shows the server's msg as a short toast and leaves every field
        // untouched.
        if (code != 0) {
            MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);
        } else {
            // The data object is taken out as a string first and then parsed into
            // CRecorderOrderInfo on its own.
            String data = StringUtils.getStringFromJson(result, "data");
            if (!TextUtils.isEmpty(data)) {
                CRecorderOrderInfo cReOrderInfo = StringUtils.getObjFromJsonString(data,CRecorderOrderInfo.class);
                // Each value passes through StringUtils.getStringText before display, so the
                // handling of null fields is left to that method.
                crecorder_orderdetail_name.setText(StringUtils.getStringText(cReOrderInfo.getBusiness_name()));
                // The ¥ prefix is added only when a payment is present. A payment of "199" shows
                // "¥199", while a null payment passes null to getStringText instead of producing
                // "¥null".
                crecorder_orderdetail_money.setText(StringUtils.getStringText(cReOrderInfo.getPayment() == null ? null : "¥"+cReOrderInfo.getPayment()));
                crecorder_orderdetail_vipgrade.setText(StringUtils.getStringText(cReOrderInfo.getVip_name()));
                crecorder_orderdetail_effective_date.setText(StringUtils.getStringText(cReOrderInfo.getVip_start()));
                crecorder_orderdetail_closing_date.setText(StringUtils.getStringText(cReOrderInfo.getVip_end()));
                crecorder_orderdetail_status.setText(StringUtils.getStringText(cReOrderInfo.getVip_status()));
                crecorder_orderdetail_paytype.setText(StringUtils.getStringText(cReOrderInfo.getPay_platform()));
                crecorder_orderdetail_order_num.setText(StringUtils.getStringText(cReOrderInfo.getOrder_id()));
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        // Loading is hidden before the reply is parsed, whatever code it carries.
        hideLoading();
        handleResult(responseInfo.result);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        hideLoading();

    }
}
