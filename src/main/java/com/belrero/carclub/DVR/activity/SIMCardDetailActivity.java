/*
 * Shows the recorder's SIM card details: on creation it sends command 1027 to the device over a
 * fixed local HTTP address and fills five labels from the reply. The path runs onCreate, initView,
 * initData, requestDataCmd1027 and sendRequest. The reply comes back through onSuccess, which
 * routes on the type number stored in CallbackMessage to handleDataCmd1027. Failures are ignored,
 * so the labels keep their layout text.
 */
package com.belrero.carclub.DVR.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.util.StringUtils;

import java.util.HashMap;

import okhttp3.Call;

public class SIMCardDetailActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback {
    @BindView(R.id.tv_sim_card_iccid)
    TextView tv_sim_card_iccid;
    @BindView(R.id.tv_sim_card_operator)
    TextView tv_sim_card_operator;
    @BindView(R.id.tv_sim_card_signal_intensity)
    TextView tv_sim_card_signal_intensity;
    @BindView(R.id.tv_sim_card_network_signal_type)
    TextView tv_sim_card_network_signal_type;
    @BindView(R.id.tv_sim_card_apn)
    TextView tv_sim_card_apn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView, because ButterKnife.bind looks the five
        // labels up in it.
        setContentView(R.layout.activity_sim_card_detail);
        setNeedJlyWifiChangeListener(false);
        initView();
        initData();
    }

    private void initView() {
        ButterKnife.bind(this);
        setTabActionBarTitle("SIM卡");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
    }

    private void initData() {
        requestDataCmd1027();
    }

    /**
     * 获取SIM卡信息
     */
    private void requestDataCmd1027() {
        HashMap<String, String> params = new HashMap<>();
        // The same number 1027 is sent as the cmd value and used as the callback type, which is
        // how onSuccess recognises this reply.
        params.put("cmd", String.valueOf(1027));
        sendRequest("http://192.168.43.1:8000/", params, 1027);
    }

    private void sendRequest(String url, HashMap<String, String> params, int type) {
        OKHttpUtil.sendRequestDVR(url, params, new CallbackMessage(type, this, this));
    }

    @Override
    public void onSuccess(String result, CallbackMessage message) {
        // Only type 1027 is handled; a reply with any other type is dropped.
        switch (message.type) {
            case 1027:
                handleDataCmd1027(result);
                break;
        }
    }

    private void handleDataCmd1027(String responseStr) {
        // The useful fields sit in a nested JSON object under "Function", so Status and the card
        // fields are read from that inner text, not from the whole reply.
        String result = StringUtils.getStringFromJson(responseStr, "Function");
        String status = StringUtils.getStringFromJson(result, "Status");
        // Any status other than "0", for example "1", returns before the labels are touched;
        // "0".equals(null) is false, so a null status also returns here.
        if (!"0".equals(status)) {
            return;
        }

        String icc_id = StringUtils.getStringFromJson(result, "icc_id");//SIM卡ICCID
        String Operator = StringUtils.getStringFromJson(result, "Operator");//所属运营商
        String Signal = StringUtils.getStringFromJson(result, "Signal");//信号强度
        String Network = StringUtils.getStringFromJson(result, "Network");//网络信号类型
        String Apn = StringUtils.getStringFromJson(result, "Apn");//当前连接的APN名称

        tv_sim_card_iccid.setText(icc_id);
        tv_sim_card_operator.setText(Operator);
        tv_sim_card_signal_intensity.setText(Signal);
        tv_sim_card_network_signal_type.setText(Network);
        tv_sim_card_apn.setText(Apn);
    }

    /**
     * Left empty: a failed request triggers no retry or message, and the labels stay as loaded
     * from the layout.
     */
    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {

    }

    /**
     * Back button in the action bar, registered in initView; it closes the screen.
     */
    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };
}
