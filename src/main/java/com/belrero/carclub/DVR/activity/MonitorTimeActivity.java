/*
 * Lets the user turn the recorder's parking monitoring on or off with command 1011, and pick a
 * duration of 48, 72 or 96 with command 1033. The starting state comes from intent extras. Each
 * request carries its tag, and for 1033 the chosen value, inside a CallbackMessage, and onSuccess
 * or onFailure use these to update the checkbox and tick marks. Turning monitoring off goes
 * through a confirmation dialog first. Each accepted change records the current time under jlyNo
 * in shared preferences.
 */
package com.belrero.carclub.DVR.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 停车监控设置
 */
public class MonitorTimeActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback {
    @BindView(R.id.cb_parking_mode)
    CheckBox cb_parking_mode;
    @BindView(R.id.monitor_time_ll)
    LinearLayout monitor_time_ll;
    @BindView(R.id.ll_time_48)
    LinearLayout ll_time_48;
    @BindView(R.id.iv_time_48)
    ImageView iv_time_48;
    @BindView(R.id.ll_time_72)
    LinearLayout ll_time_72;
    @BindView(R.id.iv_time_72)
    ImageView iv_time_72;
    @BindView(R.id.ll_time_96)
    LinearLayout ll_time_96;
    @BindView(R.id.iv_time_96)
    ImageView iv_time_96;

    private UnifiedPromptDialog mTipsDialog;
    /**
     * Current duration. Only 48, 72 or 96 shows a tick; any other value, including the default 0,
     * leaves all three ticks hidden.
     */
    private int mPoweroffTimeout;

    private String jlyNo;

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor_time);
        //设置不需要监听etc盒子热点变化
        setNeedJlyWifiChangeListener(false);
        initView();
        initListener();
    }


    private void initView(){
        ButterKnife.bind(this);
        setTabActionBarTitle("停车监控时长设置");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick,true);

        Intent intent = getIntent();
        jlyNo = intent.getStringExtra("jlyNo");
        // parkingMode 1 means on. Any other value, including a missing extra that reads as 0,
        // shows monitoring off with the duration list hidden.
        int parkingMode = intent.getIntExtra("parkingMode", 0);
        mPoweroffTimeout = intent.getIntExtra("poweroffTimeout", 0);
        updateUI(parkingMode == 1);
    }

    /**
     * Keeps the checkbox, the visibility of the duration list and the ticks in step. The ticks are
     * refreshed only when monitoring is on.
     */
    private void updateUI(boolean isParkingMode){
        if(isParkingMode){
            cb_parking_mode.setChecked(true);
            monitor_time_ll.setVisibility(View.VISIBLE);
            setDormancyTime();
        }else{
            cb_parking_mode.setChecked(false);
            monitor_time_ll.setVisibility(View.GONE);
        }
    }

    private void initListener(){
        cb_parking_mode.setOnClickListener(this);
        ll_time_48.setOnClickListener(this);
        ll_time_72.setOnClickListener(this);
        ll_time_96.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cb_parking_mode:
                switchParkingMode();
                break;
            case R.id.ll_time_48:
                requestDataCmd1033(48);
                break;
            case R.id.ll_time_72:
                requestDataCmd1033(72);
                break;
            case R.id.ll_time_96:
                requestDataCmd1033(96);
                break;
        }
    }


    /**
     * 停车监控模式开启关闭
     */
    private void switchParkingMode(){
        // The CheckBox has already toggled when the click arrives, so checked here means the user
        // just switched it on.
        if(cb_parking_mode.isChecked()){
            requestDataCmd1011();
        }else{
            //停车监控关闭前需做个提示
            cb_parking_mode.setChecked(true);
            showDialog();
        }
    }

    private void showDialog(){
        if(mTipsDialog == null){
            mTipsDialog = new UnifiedPromptDialog(MonitorTimeActivity.this);
            mTipsDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
                @Override
                public void doConfirm() {
                    UIUtil.dismissDialog(MonitorTimeActivity.this, mTipsDialog);
                    // Unchecked before the request so that requestDataCmd1011 sends "0".
                    cb_parking_mode.setChecked(false);
                    requestDataCmd1011();
                }

                @Override
                public void doCancel() {
                    UIUtil.dismissDialog(MonitorTimeActivity.this, mTipsDialog);
                }
            });
        }
        // The dialog is built once and reused, and its texts are set again after each show.
        UIUtil.showDialog(MonitorTimeActivity.this, mTipsDialog);
        mTipsDialog.setTitle("温馨提示");
        mTipsDialog.setTitleText("如选择关闭，ETCBOX将在车辆熄火后自动关机，您将无法收取停车监控的“紧急视频/照片”等，请确认是否关闭。");
        mTipsDialog.setFirstbtnText("保持开启");
        mTipsDialog.setSecondbtnText("关闭");
        mTipsDialog.setFirstBtnTextColor(R.color.my_ff5c2a);
        mTipsDialog.setSecondBtnTextColor(R.color.my_222222);
    }

    //1011 设置停车监控模式开启/关闭
    private void requestDataCmd1011(){
        HashMap<String, String> params = new HashMap<>();
        params.put("cmd", String.valueOf(1011));
        // The request reads the checkbox, so callers must set it to the wanted state first.
        params.put("param", cb_parking_mode.isChecked() ? "1" : "0");
        // The trailing 0 goes unused for 1011, because onSuccess reads the extra value only for
        // 1033.
        sendRequest("http://192.168.43.1:8000/", params, 1011, 0);
    }

    //设置休眠时长
    private void setDormancyTime() {
        // Clears all ticks first, so switching between durations leaves only one tick visible.
        iv_time_48.setVisibility(View.INVISIBLE);
        iv_time_72.setVisibility(View.INVISIBLE);
        iv_time_96.setVisibility(View.INVISIBLE);
        switch (mPoweroffTimeout) {
            case 48:
                iv_time_48.setVisibility(View.VISIBLE);
                break;

            case 72:
                iv_time_72.setVisibility(View.VISIBLE);
                break;

            case 96:
                iv_time_96.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    //1033 停车监控时长设置
    private void requestDataCmd1033(int value){
        HashMap<String, String> params = new HashMap<>();
        params.put("cmd", String.valueOf(1033));
        params.put("param", String.valueOf(value));
        // The value travels in the callback so the reply handler knows which duration was sent.
        // Tapping 72 stores 72 in mPoweroffTimeout only after a "0" status.
        sendRequest("http://192.168.43.1:8000/", params, 1033, value);
    }

    private void sendRequest(String ip, HashMap<String, String> params, int whichRequest, int parameter) {
        OKHttpUtil.sendRequestDVR(ip, params, new CallbackMessage(whichRequest, this, this, new Object[]{parameter}));
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        // Only 1011 failures are handled; after a failed 1033 the previous tick stays.
        if(message.type == 1011){
            // The switch was not applied, so the box goes back to its previous state.
            cb_parking_mode.setChecked(!cb_parking_mode.isChecked());
            updateUI(cb_parking_mode.isChecked());
            Toast.makeText(MonitorTimeActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(String jsonStr, CallbackMessage message) {
        switch (message.type){
            case 1011:
                handleDataCmd1011(jsonStr);
                break;
            case 1033:
                // Guards the unboxing below, so a reply without an Integer in the first slot is
                // dropped.
                if(message.objects == null || message.objects.length < 1
                    || !(message.objects[0] instanceof Integer)){
                    return;
                }
                int timeout = (int)message.objects[0];
                handleDataCmd1033(jsonStr, timeout);
                break;
        }
    }

    private void handleDataCmd1011(String jsonStr){
        String status = StringUtils.getStringFromJson(
                StringUtils.getStringFromJson(jsonStr, "Function"),
                "Status");
        // Any status other than "0" undoes the toggle, the same as onFailure.
        if(!"0".equals(status)){
            cb_parking_mode.setChecked(!cb_parking_mode.isChecked());
        } else {
            saveJlySettingChangedTime();
        }

        //根据开启状态更新UI
        updateUI(cb_parking_mode.isChecked());
    }

    private void handleDataCmd1033(String jsonStr, int timeout){
        String status = StringUtils.getStringFromJson(
                StringUtils.getStringFromJson(jsonStr, "Function"),
                "Status");
        // The tick, the stored duration and the saved time change only on a "0" status. Otherwise
        // the screen keeps showing the old choice.
        if("0".equals(status)){
            mPoweroffTimeout = timeout;
            setDormancyTime();
            saveJlySettingChangedTime();
        }
    }

    private void saveJlySettingChangedTime(){
        if(TextUtils.isEmpty(jlyNo)){
            return;
        }
        SharedPreferencesUtils.getInstance().saveData(jlyNo, System.currentTimeMillis());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTipsDialog is still null here if the dialog was never shown.
        UIUtil.cancelDialog(mTipsDialog);
    }
}
