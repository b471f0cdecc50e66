/*
 * Reads and changes a dash recorder's settings over HTTP at a fixed local address. Each command is
 * a numbered "cmd" parameter, and every request goes through sendRequest, which tags it with its
 * command number so onSuccess and onFailure can route the reply to the matching handler. On every
 * resume, command 1014 fetches all settings; the reply fills the checkboxes and labels and caches
 * raw values that the row clicks pass as extras to the editor pages. The two checkboxes send their
 * new state at once and flip back when the write is refused. Formatting (1010) and factory reset
 * (1023) first need a confirm dialog, then show a blocking progress dialog until the reply
 * arrives.
 */
package com.belrero.carclub.DVR.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.util.ExitAppUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.HintDialog;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 记录仪设置
 */
public class RecorderSettingsActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback {

    /**
     * ButterKnife.bind in initView fills the views below, so they stay null until onCreate reaches
     * that call.
     */
    @BindView(R.id.cb_sound_recording)
    CheckBox cb_sound_recording;

    @BindView(R.id.ll_video_sensing_sensitivity)
    LinearLayout ll_video_sensing_sensitivity;

    @BindView(R.id.tv_video_sensing_sensitivity_grade)
    TextView tv_video_sensing_sensitivity_grade;

    @BindView(R.id.ll_parking_sensing_sensitivity_setting)
    LinearLayout ll_parking_sensing_sensitivity_setting;

    @BindView(R.id.tv_parking_sensing_sensitivity_grade)
    TextView tv_parking_sensing_sensitivity_grade;

    @BindView(R.id.ll_wifi_live_resolution)
    LinearLayout ll_wifi_live_resolution;

    @BindView(R.id.tv_wifi_live_resolution)
    TextView tv_wifi_live_resolution;

    @BindView(R.id.ll_bind_wifi_pwd)
    LinearLayout ll_bind_wifi_pwd;

    @BindView(R.id.tv_bind_wifi_name)
    TextView tv_bind_wifi_name;

    @BindView(R.id.tv_bind_wifi_pwd)
    TextView tv_bind_wifi_pwd;

    @BindView(R.id.ll_video_recording_duration)
    LinearLayout ll_video_recording_duration;

    @BindView(R.id.tv_video_recording_duration)
    TextView tv_video_recording_duration;

    @BindView(R.id.ll_recorder_volume)
    LinearLayout ll_recorder_volume;

    @BindView(R.id.tv_recorder_volume)
    TextView tv_recorder_volume;

    @BindView(R.id.ll_monitor_time)
    LinearLayout ll_monitor_time;

    @BindView(R.id.ll_sim_card)
    LinearLayout ll_sim_card;

    @BindView(R.id.cb_cloud_electronic_dog)
    CheckBox cb_cloud_electronic_dog;

    @BindView(R.id.ll_memory_card_formatting)
    LinearLayout ll_memory_card_formatting;

    @BindView(R.id.ll_restore_factory_settings)
    LinearLayout ll_restore_factory_settings;

    @BindView(R.id.ll_recorder_upgrade)
    LinearLayout ll_recorder_upgrade;


    /**
     * Both are set only from the last successful 1014 reply (mVolume through getVolume) and are
     * forwarded as extras; both stay 0 before the first read.
     */
    private int mRecordDuration, mVolume;

    /**
     * WiFi password from the 1014 reply, shown in tv_bind_wifi_pwd and passed to
     * ModifyWiFiPwdActivity.
     */
    private String mWiFiPwd;

    /**
     * Raw crash level strings from the recorder, null until a 1014 read succeeds; they are passed
     * unchanged to SensitivityControlActivity and labelled by getSensitivityGrade.
     */
    private String mDrivingCrashLevel;

    private String mParkingCrashLevel;

    /**
     * Kept as the raw string; "1" is labelled as high definition and anything else as smooth, and
     * it is converted to int only when the resolution page is opened.
     */
    private String mLiveResolution;

    /**
     * Parking mode is read as an int, while the power-off timeout below is read as a string and
     * converted; both go together to MonitorTimeActivity.
     */
    private int mParkingMode;

    private int mPoweroffTimeout;

    /**
     * Recorder id from the launching intent's "jlyNo" extra; it is forwarded to the editor pages
     * and is the preference key in saveJlySettingChangedTime.
     */
    private String jlyNo;

    /**
     * Progress dialogs without buttons, created the first time a format or reset is sent and
     * reused on later ones; the matching success or failure handler dismisses them.
     */
    private HintDialog hintDialog1010, hintDialog1023;
    /**
     * Confirmation dialogs, created once in initView; their listeners and texts are set again each
     * time they are shown.
     */
    private UnifiedPromptDialog mDialogCmd1010, mDialogCmd1023;

    /**
     * Back button in the action bar; it just closes this page.
     */
    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recorder_settings);
        setPageEventName("Recorder_SetingPage");
        setNeedJlyWifiChangeListener(false);
        // The order matters: initView binds the views that initListener then attaches listeners
        // to.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        ButterKnife.bind(this);
        setTabActionBarTitle("设备设置");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);

        mDialogCmd1023 = new UnifiedPromptDialog(this);
        mDialogCmd1010 = new UnifiedPromptDialog(this);
    }

    private void initData() {
        // This is null if the caller passed no extra; saveJlySettingChangedTime then skips saving.
        jlyNo = getIntent().getStringExtra("jlyNo");
    }

    private void initListener() {
        cb_sound_recording.setOnClickListener(this);
        ll_video_sensing_sensitivity.setOnClickListener(this);
        ll_parking_sensing_sensitivity_setting.setOnClickListener(this);
        ll_wifi_live_resolution.setOnClickListener(this);
        ll_bind_wifi_pwd.setOnClickListener(this);
        ll_video_recording_duration.setOnClickListener(this);
        ll_recorder_volume.setOnClickListener(this);
        ll_monitor_time.setOnClickListener(this);
        ll_sim_card.setOnClickListener(this);
        cb_cloud_electronic_dog.setOnClickListener(this);
        ll_memory_card_formatting.setOnClickListener(this);
        ll_restore_factory_settings.setOnClickListener(this);
        ll_recorder_upgrade.setOnClickListener(this);
    }

    /**
     * Settings are re-read on every resume, so values changed in an editor page opened from
     * onClick show up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestDataCmd1014();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the loading indicator so it doesn't linger if a reply is still pending when the
        // page leaves the foreground.
        hideLoading();
    }

    /**
     * Rows open editor pages seeded with the cached values; checkbox clicks send a write right
     * away; format and reset only open a confirm dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_video_sensing_sensitivity://碰撞检测
                Intent intentSensitivityControl = new Intent(this, SensitivityControlActivity.class);
                intentSensitivityControl.putExtra("jlyNo", jlyNo);
                intentSensitivityControl.putExtra("sensitivityLevel", mDrivingCrashLevel);
                // The type extra tells the shared sensitivity page which setting it edits: 1 for
                // driving here, 0 for parking below.
                intentSensitivityControl.putExtra("type", 1);
                startActivity(intentSensitivityControl);
                clickCount("Recorder-Setting_Seting-list_Recorder_Other_468_Button_select");
                break;
            case R.id.ll_parking_sensing_sensitivity_setting://停车碰撞检测
                Intent intent = new Intent(this, SensitivityControlActivity.class);
                intent.putExtra("jlyNo", jlyNo);
                intent.putExtra("sensitivityLevel", mParkingCrashLevel);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.ll_wifi_live_resolution://wifi直播分辨率
                Intent intent1 = new Intent(this, WifiLiveResolutionActivity.class);
                intent1.putExtra("jlyNo", jlyNo);
                intent1.putExtra("resolution", StringUtils.stringToInt(mLiveResolution));
                startActivity(intent1);
                clickCount("Recorder-Setting_Seting-list_Recorder_Other_468_Check_click");
                break;
            case R.id.ll_bind_wifi_pwd://绑定wifi修改wifi名称密码
                Intent intent2 = new Intent(this, ModifyWiFiPwdActivity.class);
                intent2.putExtra("jlyNo", jlyNo);
                intent2.putExtra("WiFiPwd", mWiFiPwd);
                startActivity(intent2);
                clickCount("Recorder-Setting_Seting-list_Recorder_Other_468_Panel_click");
                break;
            case R.id.ll_video_recording_duration://视频录制时长。
                Intent intent3 = new Intent(this, VideoRecordingDurationActivity.class);
                intent3.putExtra("jlyNo", jlyNo);
                intent3.putExtra("duration", mRecordDuration);
                startActivity(intent3);
                clickCount("Recorder-Setting_Seting-list_Recorder_Other_468_Button_click");
                break;
            case R.id.ll_recorder_volume://记录仪音量。
                Intent intent4 = new Intent(this, VolumeControlActivity.class);
                intent4.putExtra("jlyNo", jlyNo);
                intent4.putExtra("volume", mVolume);
                startActivity(intent4);
                break;
            case R.id.ll_monitor_time://监控时长
                Intent intent5 = new Intent(this, MonitorTimeActivity.class);
                intent5.putExtra("jlyNo", jlyNo);
                intent5.putExtra("parkingMode", mParkingMode);
                intent5.putExtra("poweroffTimeout", mPoweroffTimeout);
                startActivity(intent5);
                break;
            case R.id.ll_sim_card://sim卡信息
                Intent intent6 = new Intent(this, SIMCardDetailActivity.class);
                startActivity(intent6);
                break;
            case R.id.cb_cloud_electronic_dog://云电子狗
                // A CheckBox toggles itself before its click listener runs, so the request carries
                // the new state.
                requestDataCmd1017();
                break;
            case R.id.cb_sound_recording://录制声音
                requestDataCmd1004();
                // The analytics event name is chosen by the state after the toggle.
                clickCount(cb_sound_recording.isChecked() ? "Recorder-Setting_Seting-list_Recorder_Other_468_Switch_click" : "Recorder-Setting_Seting-list_Recorder_Other_468_Switch_toggle");
                break;
            case R.id.ll_memory_card_formatting://内存卡格式化
                showDialogCmd1010();

                break;
            case R.id.ll_restore_factory_settings://恢复出厂设置
                showDialogCmd1023();
                break;

            case R.id.ll_recorder_upgrade://记录仪升级
                MyToast.show(this, "ETCBOX升级", Toast.LENGTH_SHORT);
                break;
        }
    }

    /**
     * Command 1014 takes no parameters; handleDataCmd1014 parses its reply.
     */
    private void requestDataCmd1014() {
        HashMap<String, String> params = new HashMap<>();
        params.put("cmd", String.valueOf(1014));
        sendRequest("http://192.168.43.1:8000/", params, 1014);
    }

    private void requestDataCmd1004() {
        HashMap<String, String> params = new HashMap<>();
        params.put("cmd", String.valueOf(1004));
        // "1" turns recording on and "0" turns it off, read from the already toggled checkbox.
        params.put("param", cb_sound_recording.isChecked() ? "1" : "0");
        sendRequest("http://192.168.43.1:8000/", params, 1004);
    }

    private void requestDataCmd1010() {
        // The progress dialog is created once and shown again on later calls, before the request
        // is sent.
        if (hintDialog1010 == null) {
            hintDialog1010 = UIUtil.showDialog(this, null, "格式化中，请稍后", "noBtn", null);
        } else {
            UIUtil.showDialog(this, hintDialog1010);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("cmd", String.valueOf(1010));
        // The extra "type" parameter is fixed at 2 for every format request.
        params.put("type", String.valueOf(2));
        sendRequest("http://192.168.43.1:8000/", params, 1010);
    }

    private void requestDataCmd1017() {
        HashMap<String, String> params = new HashMap<>();
        params.put("cmd", String.valueOf(1017));
        params.put("param", cb_cloud_electronic_dog.isChecked() ? "1" : "0");
        sendRequest("http://192.168.43.1:8000/", params, 1017);
    }

    private void requestDataCmd1023() {
        if (hintDialog1023 == null) {
            hintDialog1023 = UIUtil.showDialog(this, null, "恢复中，请稍后", "noBtn", null);
        } else {
            UIUtil.showDialog(this, hintDialog1023);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("cmd", String.valueOf(1023));
        sendRequest("http://192.168.43.1:8000/", params, 1023);
    }

    /**
     * The type is stored in CallbackMessage and comes back in onSuccess or onFailure to pick the
     * handler; this activity is passed both as context and as the callback.
     */
    private void sendRequest(String jlyUrl, HashMap<String, String> params, int type) {
        showLoading();
        OKHttpUtil.sendRequestDVR(jlyUrl, params, new CallbackMessage(type, this, this));
    }

    @Override
    public void onSuccess(String result, CallbackMessage callbackMessage) {
        // Loading is hidden before dispatch on every reply; a type with no case below is ignored.
        hideLoading();
        switch (callbackMessage.type) {
            case 1014:
                handleDataCmd1014(result);
                break;
            case 1004:
                handleDataCmd1004(result);
                break;
            case 1010:
                handleDataCmd1010(result);
                break;
            case 1017:
                handleDataCmd1017(result);
                break;
            case 1023:
                handleDataCmd1023(result);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        hideLoading();
        // Only 1004, 1010 and 1023 have a branch here; other types fall through with no change.
        switch (callbackMessage.type) {
            case 1004:
                // Undoes the toggle the click made, so the box again matches the recorder.
                cb_sound_recording.setChecked(!cb_sound_recording.isChecked());
                break;
            case 1010:
                UIUtil.dismissDialog(this, hintDialog1010);
                break;
            case 1023:
                UIUtil.dismissDialog(this, hintDialog1023);
                break;
        }
    }

    private void handleDataCmd1014(String result) {
        // The reply nests a "Function" object holding "Status" and "Info"; any status other than
        // "0" leaves every cached value and view as it was.
        String resultFun = StringUtils.getStringFromJson(result, "Function");
        String status = StringUtils.getStringFromJson(resultFun, "Status");
        if (!"0".equals(status))
            return;
        String info = StringUtils.getStringFromJson(resultFun, "Info");
        String audio_on = StringUtils.getStringFromJson(info, "audio_on");
        mDrivingCrashLevel = StringUtils.getStringFromJson(info, "driving_crash_level");
        mParkingCrashLevel = StringUtils.getStringFromJson(info, "parking_crash_level");
        String wifi_ssid = StringUtils.getStringFromJson(info, "wifi_ssid");
        mWiFiPwd = StringUtils.getStringFromJson(info, "wifi_pass");
        String edog = StringUtils.getStringFromJson(info, "edog");
        String volume = StringUtils.getStringFromJson(info, "volume");
        int duration = StringUtils.stringToInt(StringUtils.getStringFromJson(info, "record_duration"));
        // A negative parsed duration is shown as 1, so -1 becomes "1min"; 0 and positive values
        // pass through.
        mRecordDuration = duration < 0 ? 1 : duration;

        // setChecked does not fire the OnClickListener, so filling the boxes here sends no write
        // request.
        cb_sound_recording.setChecked("1".equals(audio_on));
        cb_cloud_electronic_dog.setChecked("1".equals(edog));
        tv_video_recording_duration.setText(mRecordDuration + "min");
        tv_video_sensing_sensitivity_grade.setText(getSensitivityGrade(mDrivingCrashLevel));
        tv_parking_sensing_sensitivity_grade.setText(getSensitivityGrade(mParkingCrashLevel));
        mLiveResolution = StringUtils.getStringFromJson(info, "wifi_resolution");
        mParkingMode = StringUtils.getIntFromJson(info, "parking_mode");
        mPoweroffTimeout = StringUtils.stringToInt(StringUtils.getStringFromJson(info, "poweroff_timeout"));
        tv_wifi_live_resolution.setText("1".equals(mLiveResolution) ? "高清" : "流畅");
        tv_bind_wifi_name.setText(wifi_ssid);
        tv_bind_wifi_pwd.setText(mWiFiPwd);
        // getVolume also stores the parsed level in mVolume as a side effect.
        tv_recorder_volume.setText(getVolume(volume));

    }

    /**
     * Maps levels 1 to 9 onto five labels, with 1 the highest; for example "4" and "5" both give
     * medium, and any other string gives an empty label.
     */
    private String getSensitivityGrade(String driving_crash_level) {
        switch (driving_crash_level) {
            case "1":
                return "高";
            case "2":
            case "3":
                return "较高";
            case "4":
            case "5":
                return "中";
            case "6":
            case "7":
                return "较低";
            case "8":
            case "9":
                return "低";
            default:
                return "";
        }
    }

    /**
     * Uses the part before the last "/": "8/15" gives 8, which is medium. Above 10 is loud, 6 to
     * 10 medium, 1 to 5 low, and 0 or below none.
     */
    private String getVolume(String volume) {
        int index = volume.lastIndexOf("/");
        String volumeSubstring = volume.substring(0, index);
        mVolume = StringUtils.stringToInt(volumeSubstring);
        if (mVolume > 10)
            return "大";
        else if (mVolume > 5)
            return "中";
        else if (mVolume > 0)
            return "小";
        else
            return "无";
    }

    private void handleDataCmd1004(String result) {
        String resultFun = StringUtils.getStringFromJson(result, "Function");
        String status = StringUtils.getStringFromJson(resultFun, "Status");
        // A non-zero status means the recorder refused the change, so the checkbox is flipped back
        // to its state before the click.
        if (!"0".equals(status)) {
            cb_sound_recording.setChecked(!cb_sound_recording.isChecked());
            return;
        }
        saveJlySettingChangedTime();
    }

    /**
     * Stores the current time in milliseconds under the recorder id each time a write succeeds.
     */
    private void saveJlySettingChangedTime() {
        if (TextUtils.isEmpty(jlyNo))
            return;
        SharedPreferencesUtils.getInstance().saveData(jlyNo, System.currentTimeMillis());
    }

    private void handleDataCmd1010(String result) {
        // The progress dialog is dismissed first, whatever the status; only status "0" shows the
        // success dialog and stamps the change time.
        UIUtil.dismissDialog(this, hintDialog1010);
        String resultFun = StringUtils.getStringFromJson(result, "Function");
        String status = StringUtils.getStringFromJson(resultFun, "Status");
        if (!"0".equals(status))
            return;
        UIUtil.showDialog(this, null, "格式化成功！", "确认", null);
        saveJlySettingChangedTime();
    }

    /**
     * Same pattern as the sound toggle, for the cloud electronic dog checkbox.
     */
    private void handleDataCmd1017(String result) {
        String resultFun = StringUtils.getStringFromJson(result, "Function");
        String status = StringUtils.getStringFromJson(resultFun, "Status");
        if (!"0".equals(status)) {
            cb_cloud_electronic_dog.setChecked(!cb_cloud_electronic_dog.isChecked());
            return;
        }
        saveJlySettingChangedTime();
    }

    private void handleDataCmd1023(String result) {
        // After a successful reset, confirming the dialog leaves for the live page through
        // to4GLivePage.
        UIUtil.dismissDialog(this, hintDialog1023);
        String resultFun = StringUtils.getStringFromJson(result, "Function");
        String status = StringUtils.getStringFromJson(resultFun, "Status");
        if (!"0".equals(status))
            return;
        saveJlySettingChangedTime();
        UIUtil.showDialog(this, null, "已恢复出厂设置！", "确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                to4GLivePage();
            }
        });
    }

    /**
     * Formatting starts only from doConfirm, after the dialog is dismissed; cancel just closes it.
     * The title and button text are set after the dialog is shown.
     */
    private void showDialogCmd1010() {
        mDialogCmd1010.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                UIUtil.dismissDialog(RecorderSettingsActivity.this, mDialogCmd1010);
                requestDataCmd1010();
            }

            @Override
            public void doCancel() {
                UIUtil.dismissDialog(RecorderSettingsActivity.this, mDialogCmd1010);
            }
        });
        UIUtil.showDialog(this, mDialogCmd1010);
        mDialogCmd1010.setTitleText("点击确认，格式化存储卡内容，格式化后内容无法恢复");
        mDialogCmd1010.setSecondbtnText("确认");
        mDialogCmd1010.setSecondBtnTextColor(R.color.my_ff5c2a);
    }

    /**
     * Same confirm flow as showDialogCmd1010, but confirm sends the factory reset command 1023.
     */
    private void showDialogCmd1023() {
        mDialogCmd1023.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                UIUtil.dismissDialog(RecorderSettingsActivity.this, mDialogCmd1023);
                requestDataCmd1023();
            }

            @Override
            public void doCancel() {
                UIUtil.dismissDialog(RecorderSettingsActivity.this, mDialogCmd1023);
            }
        });
        UIUtil.showDialog(this, mDialogCmd1023);
        mDialogCmd1023.setTitleText("恢复所有设置为出厂设置\n点击确认，重置出厂信息");
        mDialogCmd1023.setSecondbtnText("确认");
        mDialogCmd1023.setSecondBtnTextColor(R.color.my_ff5c2a);
    }

    /**
     * Searches the tracked activities from newest to oldest for a WebViewActivity already showing
     * the live page. If one is found, every activity above it is finished, this one included,
     * which brings it to the front. If none is found, the live page opens with jly_no appended and
     * this page finishes.
     */
    private void to4GLivePage() {
        List<Activity> activityList = ExitAppUtils.getInstance().getActivityList();
        if (activityList == null) {
            return;
        }
        // -1 means no matching page was found.
        int finishIndex = -1;
        //从最后一个开始遍历
        for (int i = activityList.size() - 1; i >= 0; i--) {
            Activity activity = activityList.get(i);
            if (activity == null)
                continue;
            if (activity instanceof WebViewActivity) {
                WebViewActivity webViewActivity = (WebViewActivity) activity;
                String currentUrc = webViewActivity.getCurrentWebUrl();
                if (currentUrc.contains("://live.dvr.example/gzh_jly/dist/video_onlive3?setHeadView=0")) {
                    finishIndex = i;
                    break;
                }
            }
        }
        if (finishIndex == -1) {
            String jpUrl = "https://live.dvr.example/gzh_jly/dist/video_onlive3?setHeadView=0";
            jpUrl = StringUtils.urlAppendParam(jpUrl, "jly_no", jlyNo);
            UIUtil.gotoJpWeb(RecorderSettingsActivity.this, jpUrl, null, null);
            finish();
        } else {
            // The loop stops above finishIndex, so the found live page itself stays open.
            for (int e = activityList.size() - 1; e > finishIndex; e--) {
                Activity activity = activityList.get(e);
                if (activity != null) {
                    activity.finish();
                }
            }
        }

    }

    private void clickCount(String eventName) {
        // Sends a click analytics event under the given name.
        NewDataCountManager.getInstance(this).doPostClickCount(eventName);
    }

    @Override
    protected void onDestroy() {
        // Cancels all four dialogs when the activity is destroyed; the hint dialogs are still null
        // if format or reset was never sent.
        super.onDestroy();
        UIUtil.cancelDialog(mDialogCmd1010);
        UIUtil.cancelDialog(mDialogCmd1023);
        UIUtil.cancelDialog(hintDialog1010);
        UIUtil.cancelDialog(hintDialog1023);
    }

}
