/*
 * Shows the details of one order whose id arrives in the "order_id" extra. onCreate binds the
 * views, sets up the action bar with back and customer-service buttons, then posts a detail
 * request. The response comes back through onSuccess, which hides the loading indicator and hands
 * the body to handleResult to fill the text views. mOrderId is shared state: it is set before the
 * request and reused when the customer-service screen is opened. A failed request only hides the
 * loading indicator and leaves the fields as inflated.
 */
package com.belrero.carclub.activity.opencard.bank;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.QiYuServiceManager;
import com.belrero.carclub.util.StringUtils;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONArray;

public class LicenseVerifyOrderDelActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback,View.OnClickListener{
    /**
     * Set in initDatas from the Intent. It stays null or empty if the extra is missing, and
     * consultService then sends that value.
     */
    private String mOrderId;
    @BindView(R.id.tab_actiobar_title)
    TextView actiobarTitle;
    @BindView(R.id.tab_actiobar_leftimage)
    ImageView tab_actiobar_leftimage;
    @BindView(R.id.tab_actiobar_left)
    LinearLayout tabActionLeft;
    @BindView(R.id.tab_actionbar_right_ll)
    LinearLayout tab_actionbar_right_ll;
    @BindView(R.id.tab_actionbar_right_iv)
    ImageView tab_actionbar_right_iv;

    @BindView(R.id.order_number_tv)
    TextView mOrderNumberTv;
    @BindView(R.id.license_color_tv)
    TextView mLicenseColorTV;
    @BindView(R.id.place_order_time_tv)
    TextView mPlaceOrderTimeTV;
    @BindView(R.id.verification_status_tv)
    TextView mVerficationStatusTV;
    @BindView(R.id.car_owner_name_tv)
    TextView mCarOwnerNameTV;
    @BindView(R.id.phone_number_tv)
    TextView mPhoneNumberTV;
    @BindView(R.id.license_number_tv)
    TextView mLicenseNumberTV;
    @BindView(R.id.reason_for_not_pass_tv)
    TextView mReasonForNotPassTV;
    @BindView(R.id.reason_for_not_pass_rl)
    RelativeLayout mReasonForNotPassRL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license_verify_order_del);
        ButterKnife.bind(this);
        initView();
        initDatas();
    }

    private void initDatas() {
        Intent intent = getIntent();
        if(intent==null)return;
        mOrderId = intent.getStringExtra("order_id");
        // Without an order id no request is made, so the screen keeps its empty layout texts.
        if(TextUtils.isEmpty(mOrderId))return;
        // This screen always requests with the fixed order type "15".
        doPostOpenCardByBankSubmit(mOrderId,"15");
    }

    private void initView() {
        isShowTabActionBar(false);
        actiobarTitle.setText(getString(R.string.order));
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.tab_actionbar_back_icon);
        tabActionLeft.setOnClickListener(this);
        tab_actionbar_right_ll.setVisibility(View.VISIBLE);
        tab_actionbar_right_iv.setImageResource(R.drawable.customer_service_off);
        tab_actionbar_right_ll.setOnClickListener(this);
    }

    /**
     * Builds two user-info items, the order number and the business type, with index arguments 1
     * and 2. It then opens the service screen with them and this page's label.
     */
    private void consultService(){
        QiYuServiceManager qiYuServiceManager = QiYuServiceManager.getInstance();
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(qiYuServiceManager.userInfoDataItem("order_number", mOrderId, false, 1, getString(R.string.order_number),null));
        jsonArray.put(qiYuServiceManager.userInfoDataItem("type", getString(R.string.license_verify), false, 2, getString(R.string.business_type),null));
        qiYuServiceManager.openServiceActivity(this, jsonArray, getString(R.string.order_page), 22006L);
    }

    /**
     * 请求订单详情
     * @param receipt 订单ID
     * @param orderType 订单类型
     */
    public void doPostOpenCardByBankSubmit(String receipt,String orderType){
        HashMap<String,String> maps = new HashMap<>();
        // The token is read from LoginManager at call time, so the request carries whatever value
        // that field holds when the screen opens.
        maps.put("token", LoginManager.token);
        maps.put("orderId",receipt);
        maps.put("orderType",orderType);
        sendRequest("https://g.service.example/m/usercenter/order/orderDetail",maps);
    }
    private void sendRequest(String url, HashMap<String, String> mapParam) {
        // The loading indicator shown here is hidden again in both onSuccess and onFailure.
        showLoading();
        // This activity is passed as the callback, so the result arrives in onSuccess or onFailure
        // below.
        OKHttpUtil.post(url, mapParam, new CallbackMessage(0, this, this));
    }

    private void handleResult(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        // Any code other than 0 is a failure: the server's msg is shown as a toast and no field is
        // updated.
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_SHORT);
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        // A success code with empty data also just shows msg and updates nothing.
        if(TextUtils.isEmpty(data)){
            MyToast.show(this, msg, Toast.LENGTH_SHORT);
            return;
        }
        String order_id = StringUtils.getStringFromJson(data, "order_id");
        String order_status = StringUtils.getStringFromJson(data, "order_status");
        order_status = StringUtils.getStringText(order_status);
        String user_name = StringUtils.getStringFromJson(data, "user_name");
        String car_number = StringUtils.getStringFromJson(data, "car_number");
        String create_time = StringUtils.getStringFromJson(data, "create_time");
        String phone = StringUtils.getStringFromJson(data, "phone");
        String reason = StringUtils.getStringFromJson(data, "reason");
        String car_color = StringUtils.getStringFromJson(data, "car_color");
        mOrderNumberTv.setText(order_id);
        mPlaceOrderTimeTV.setText(create_time);
        mVerficationStatusTV.setText(order_status);
        mCarOwnerNameTV.setText(user_name);
        mPhoneNumberTV.setText(phone);
        mLicenseNumberTV.setText(car_number);
        mLicenseColorTV.setText(car_color);
        // The reason row is made visible only when the status text equals the not-pass string
        // resource. Any other status keeps the layout's default visibility for that row.
        if(getString(R.string.not_pass).equals(order_status)){
            mReasonForNotPassRL.setVisibility(View.VISIBLE);
            StringUtils.setStringText(mReasonForNotPassTV,reason);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccess(String response, CallbackMessage message) {
        hideLoading();
        handleResult(response);
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        // Only the loading indicator is hidden; no message is shown to the user.
        hideLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tab_actiobar_left:
                finish();
                break;
            case R.id.tab_actionbar_right_ll:
                consultService();
                break;
        }
    }
}
