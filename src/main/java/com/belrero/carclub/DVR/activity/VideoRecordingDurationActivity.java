/*
 * Lets the user choose a normal recording clip length of 1, 3 or 5 minutes for the dashcam. The
 * current length arrives in the "duration" extra and is marked with a check image. Tapping a row
 * sends command 1025 with the minutes, which also ride in the CallbackMessage so the reply handler
 * knows which row to mark. The mark moves and the change time is stored under the device number
 * only after the device reports Status "0", so an unconfirmed command leaves the old selection
 * shown.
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

public class VideoRecordingDurationActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback {

    @BindView(R.id.iv_video_recording_duration_1min)
    ImageView iv_video_recording_duration_1min;
    @BindView(R.id.iv_video_recording_duration_3min)
    ImageView iv_video_recording_duration_3min;
    @BindView(R.id.iv_video_recording_duration_5min)
    ImageView iv_video_recording_duration_5min;
    @BindView(R.id.ll_video_recording_duration_1min)
    LinearLayout ll_video_recording_duration_1min;
    @BindView(R.id.ll_video_recording_duration_3min)
    LinearLayout ll_video_recording_duration_3min;
    @BindView(R.id.ll_video_recording_duration_5min)
    LinearLayout ll_video_recording_duration_5min;

    private String jlyNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_recording_duration);
        setNeedJlyWifiChangeListener(false);
        initView();
        initData();
        initListener();
    }

    private void initView(){
        ButterKnife.bind(this);
        setTabActionBarTitle("普通视频录制时长");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private void initData(){
        jlyNo = getIntent().getStringExtra("jlyNo");
        // A missing "duration" extra defaults to 1 minute.
        changeDuration(getIntent().getIntExtra("duration", 1));
    }

    private void initListener(){
        ll_video_recording_duration_1min.setOnClickListener(this);
        ll_video_recording_duration_3min.setOnClickListener(this);
        ll_video_recording_duration_5min.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_video_recording_duration_1min:
                requestDataCmd1025(1);
                break;
            case R.id.ll_video_recording_duration_3min:
                requestDataCmd1025(3);
                break;
            case R.id.ll_video_recording_duration_5min:
                requestDataCmd1025(5);
                break;

        }
    }

    /**
     * All three marks are hidden first so at most one shows; any value other than 1, 3 or 5 leaves
     * none marked.
     */
    private void changeDuration(int duration){
        iv_video_recording_duration_1min.setVisibility(View.INVISIBLE);
        iv_video_recording_duration_3min.setVisibility(View.INVISIBLE);
        iv_video_recording_duration_5min.setVisibility(View.INVISIBLE);
        switch (duration){
            case 1:
                iv_video_recording_duration_1min.setVisibility(View.VISIBLE);
                break;
            case 3:
                iv_video_recording_duration_3min.setVisibility(View.VISIBLE);
                break;
            case 5:
                iv_video_recording_duration_5min.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void requestDataCmd1025(int duration){

        HashMap<String, String> map = new HashMap<>();
        String cmd = String.valueOf(1025);
        map.put("cmd", cmd);
        // The "param" value is the number of minutes itself.
        map.put("param",String.valueOf(duration));
        sendRequest("http://192.168.43.1:8000/", map, 1025, duration);
    }

    private void sendRequest(String url, HashMap<String, String> map, int requestCode, int duration) {
        // The minutes are carried in the callback's object array because the handler reads only
        // Status from the reply and still needs to know which length was requested.
        OKHttpUtil.sendRequestDVR(url, map, new CallbackMessage(requestCode, this, this, new Object[]{duration}));
    }

    @Override
    public void onSuccess(String response, CallbackMessage callbackMessage) {
        switch (callbackMessage.type) {
            case 1025:
                // The first entry is the Integer boxed from the duration passed to sendRequest.
                handleDataCmd1025(response, (Integer) callbackMessage.objects[0]);
                break;
        }
    }

    private void handleDataCmd1025(String response, int duration){
        String Function = StringUtils.getStringFromJson(response, "Function");
        String Status = StringUtils.getStringFromJson(Function, "Status");
        if ("0".equals(Status)) {
            changeDuration(duration);
            saveJlySettingChangedTime();
        }
    }

    private void saveJlySettingChangedTime() {
        // The device number is the preference key, so nothing is stored when the activity was
        // started without "jlyNo".
        if (TextUtils.isEmpty(jlyNo)) {
            return;
        }
        SharedPreferencesUtils.getInstance().saveData(jlyNo, System.currentTimeMillis());
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {

    }
}
