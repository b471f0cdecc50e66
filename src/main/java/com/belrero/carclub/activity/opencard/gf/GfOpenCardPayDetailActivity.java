/*
 * Shows one order's details and a barcode image for it, given an order id passed in the starting
 * intent. onCreate binds views and sets up the header, then initDatas reads "order_id" and, if it
 * is present, posts it with order type "17" to the order detail endpoint. The reply goes through
 * onSuccess to handleResult, which fills the text views from the nested data object, shows or
 * hides the cancel row by order status, and loads the barcode from a URL built from the login
 * token and the order id. A missing intent or an empty id means no request is sent and the screen
 * stays empty.
 */
package com.belrero.carclub.activity.opencard.gf;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * The header back button uses the tabActionLeftClick field as its listener, so this class does not
 * implement View.OnClickListener.
 */
public class GfOpenCardPayDetailActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback{
    @BindView(R.id.tab_actiobar_title)
    TextView actiobarTitle;
    @BindView(R.id.tab_actiobar_leftimage)
    ImageView tab_actiobar_leftimage;
    @BindView(R.id.tab_actiobar_left)
    LinearLayout tabActionLeft;
    @BindView(R.id.gf_pay_order_number_text)
    TextView gf_pay_order_number_text;
    @BindView(R.id.gf_open_card_pay_date)
    TextView gf_open_card_pay_date;
    @BindView(R.id.gf_open_card_pay_status)
    TextView gf_open_card_pay_status;
    @BindView(R.id.gf_open_card_pay_name)
    TextView gf_open_card_pay_name;
    @BindView(R.id.gf_open_card_pay_phone)
    TextView gf_open_card_pay_phone;
    @BindView(R.id.gf_open_card_pay_car_number)
    TextView gf_open_card_pay_car_number;
    @BindView(R.id.gf_open_card_pay_tiaoxingma)
    ImageView gf_open_card_pay_tiaoxingma;
    /**
     * Shown only when the order status equals the literal compared in handleResult, and hidden for
     * every other status.
     */
    @BindView(R.id.order_list_guang_fa_cancel)
    LinearLayout m_cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gf_open_card_pay);
        ButterKnife.bind(this);
        initView();
        initDatas();
    }

    private void initDatas() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String order_id = intent.getStringExtra("order_id");
        if (TextUtils.isEmpty(order_id)) {
            return;
        }
        // The order type is always sent as the fixed string "17".
        doPostOpenCardByGfSubmit(order_id, "17");
    }

    private void initView() {
        isShowTabActionBar(false);
        actiobarTitle.setText(getString(R.string.order));
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.tab_actionbar_back_icon);
        // The listener field is set when the activity is constructed, so it already exists when
        // onCreate reaches this line.
        tabActionLeft.setOnClickListener(tabActionLeftClick);
    }

    public void doPostOpenCardByGfSubmit(String orderId, String orderType) {
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("orderId", orderId);
        paramsMap.put("orderType", orderType);
        String url="https://g.etcchebao.com/m/usercenter/order/orderDetail";
        sendRequest(url, paramsMap);
    }

    private void sendRequest(String url, HashMap<String, String> paramsMap) {
        showLoading();
        OKHttpUtil.post(url, paramsMap, new CallbackMessage(0,this,this));
    }

    /**
     * A non-zero code shows msg as a long toast, and an empty data string returns before any view
     * is touched. The status is compared with equals called on the literal, so a null status
     * simply hides the cancel row.
     */
    private void handleResult(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_LONG);
            return;
        }
        String result = StringUtils.getStringFromJson(response, "data");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        String order_id = StringUtils.getStringFromJson(result, "order_id");
        String order_status = StringUtils.getStringFromJson(result, "order_status");
        if("已付款".equals(order_status)){
            m_cancel.setVisibility(View.VISIBLE);
        }else{
            m_cancel.setVisibility(View.GONE);
        }
        String user_name = StringUtils.getStringFromJson(result, "user_name");
        String car_number = StringUtils.getStringFromJson(result, "car_number");
        String create_time = StringUtils.getStringFromJson(result, "create_time");
        String phone = StringUtils.getStringFromJson(result, "phone");
        // The text views are filled even when order_id is empty; only the barcode step needs the
        // id.
        gf_pay_order_number_text.setText(order_id);
        gf_open_card_pay_date.setText(create_time);
        gf_open_card_pay_name.setText(user_name);
        gf_open_card_pay_status.setText(order_status);
        gf_open_card_pay_phone.setText(phone);
        gf_open_card_pay_car_number.setText(car_number);
        if (TextUtils.isEmpty(order_id)) {
            return;
        }
        // The barcode image is requested from a URL carrying the current login token and the order
        // id as query values, and ImageLoader puts it into the barcode view.
        String barCode = "https://g.etcchebao.com/m/unitoll/cardorder/barCode?token=" + LoginManager.token + "&text=" + order_id;
        if (TextUtils.isEmpty(barCode)) {
            return;
        }
        ImageLoader.load(this, gf_open_card_pay_tiaoxingma, barCode);
    }

    /**
     * Closes only this screen; nothing is sent or saved.
     */
    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccess(String json, CallbackMessage message) {
        hideLoading();
        handleResult(json);
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        // On failure only the loading indicator is hidden, and no message is shown.
        hideLoading();

    }


}
