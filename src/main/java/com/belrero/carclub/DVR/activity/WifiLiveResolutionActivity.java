/*
 * Shows the two live-recording resolution choices and sends a selection to the recorder as HTTP
 * command 1029. The current choice comes from an intent extra and is shown by making one mark
 * image visible. A tap sends the chosen index, and the mark moves only after the reply reports
 * Function.Status "0". A successful change also stores the current time under the recorder number.
 */
package com.belrero.carclub.DVR.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;

import java.util.HashMap;

import okhttp3.Call;

public class WifiLiveResolutionActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil
        .CustomRequestCallback {

    @BindView(R.id.ll_wifi_live_resolution_720)
    LinearLayout ll_wifi_live_resolution_720;
    @BindView(R.id.iv_wifi_live_resolution_720)
    ImageView iv_wifi_live_resolution_720;
    @BindView(R.id.ll_wifi_live_resolution_1088)
    LinearLayout ll_wifi_live_resolution_1088;
    @BindView(R.id.iv_wifi_live_resolution_1088)
    ImageView iv_wifi_live_resolution_1088;

    private String jlyNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_live_resolution);

        setNeedJlyWifiChangeListener(false);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        ButterKnife.bind(this);
        setTabActionBarTitle("实时录像分辨率");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
    }

    private void initData() {
        jlyNo = getIntent().getStringExtra("jlyNo");
        // A missing extra defaults to 0, so the 720 row is marked.
        changeResolution(getIntent().getIntExtra("resolution", 0));
    }

    private void initListener() {
        ll_wifi_live_resolution_720.setOnClickListener(this);
        ll_wifi_live_resolution_1088.setOnClickListener(this);
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    public void onClick(View v) {
        // The index sent is 0 for the 720 row and 1 for the 1088 row, the same values
        // changeResolution uses.
        switch (v.getId()) {
            case R.id.ll_wifi_live_resolution_720:
                requestDataCmd1029(0);
                break;
            case R.id.ll_wifi_live_resolution_1088:
                requestDataCmd1029(1);
                break;
        }
    }

    /**
     * Both marks are hidden first so that exactly one is shown afterwards. A tag other than 0 or 1
     * leaves both hidden.
     */
    private void changeResolution(int tag) {
        iv_wifi_live_resolution_720.setVisibility(View.INVISIBLE);
        iv_wifi_live_resolution_1088.setVisibility(View.INVISIBLE);
        switch (tag) {
            case 0:
                iv_wifi_live_resolution_720.setVisibility(View.VISIBLE);
                break;
            case 1:
                iv_wifi_live_resolution_1088.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 实时录像分辨率
     */
    private void requestDataCmd1029(int tag) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cmd", String.valueOf(1029));
        params.put("param", String.valueOf(tag));
        sendRequest("http://192.168.43.1:8000/", params, 1029, tag);
    }

    private void sendRequest(String url, HashMap<String, String> params, int type, int tag) {
        // The chosen index rides along in the message's object array so the reply handler knows
        // which row to mark without storing it in a field.
        CallbackMessage message = new CallbackMessage(type, this, this, new Object[]{tag});
        OKHttpUtil.sendRequestDVR(url, params, message);
    }

    @Override
    public void onSuccess(String json, CallbackMessage message) {
        if (message.type == 1029) {
            // Unboxes the index packed in sendRequest. Replies of any other type are ignored.
            handleDataCmd1029(json, (int) message.objects[0]);
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {

    }

    /**
     * 处理实时录像分辨率命令
     *
     * @param json
     * @param tag
     */
    private void handleDataCmd1029(String json, int tag) {
        // Only a nested Function.Status of "0" counts as success. Then the mark moves and the
        // change time is saved, in that order.
        if ("0".equals(StringUtils.getStringFromJson(StringUtils.getStringFromJson(json, "Function"), "Status"))) {
            changeResolution(tag);
            saveJlySettingChangedTime();
        }
    }

    /**
     * 保存最后一次设置改变时间
     */
    private void saveJlySettingChangedTime(){
        if(TextUtils.isEmpty(jlyNo)){
            return;
        }
        SharedPreferencesUtils.getInstance().saveData(jlyNo, System.currentTimeMillis());
    }
}
