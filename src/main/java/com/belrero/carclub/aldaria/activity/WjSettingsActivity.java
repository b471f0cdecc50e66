/*
 * Runs the settings screen for a dash recorder that the phone reaches over the recorder's own
 * Wi-Fi, using the WJDirectLinkAction SDK singleton. On creation it binds the views and checks the
 * Wi-Fi link every two seconds until it is connected. It then points the SDK at the device IP,
 * registers itself as the SDK's reply callback and requests the configuration and the volume. Taps
 * either send an SDK command directly or open a child screen whose result comes back through
 * onActivityResult. Device replies and send failures arrive in onRecv and onSendFail, are parsed
 * with Gson and applied on the UI thread, while a WeakHandler carries the retries, the timeout and
 * the deferred commands into handleMessage2.
 */
package com.belrero.carclub.aldaria.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dp.recvvideo.videoclient;
import com.google.gson.Gson;
import com.belrero.carclub.DVR.manager.DVRManager;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.support.handler.IWeakHandler;
import com.belrero.carclub.support.handler.WeakHandler;
import com.belrero.carclub.util.ExitAppUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StatusUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.aldaria.bean.ConfigResponse;
import com.belrero.carclub.aldaria.bean.GeneralResponse;
import com.belrero.carclub.aldaria.bean.StatusInfoResponse;
import com.belrero.carclub.aldaria.utils.AWifiManager;
import com.belrero.carclub.aldaria.utils.JlyUtils;
import com.belrero.carclub.widget.HintDialog;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;
import com.aldaria.direcllinksdk.action.WJDirectLinkAction;
import com.aldaria.direcllinksdk.commond.CmdType;

import java.util.List;

/**
 * Acts as the click listener for every settings row, as the SDK's reply and failure callback, and
 * as the receiver of WeakHandler messages through handleMessage2.
 */
public class WjSettingsActivity extends BaseActivity implements View.OnClickListener, videoclient.MsgCallBack, IWeakHandler {

    /**
     * Message codes for mHandler, each dispatched by msg.what in handleMessage2; TIME_OUT is only
     * posted from initData.
     */
    private static final int TIME_OUT = 1;
    public static final int MSG_WIFI_CHECK = 2;
    public static final int MSG_UPDATE_DURTIAON = 3;
    public static final int MSG_GET_VOLUME = 4;


    /**
     * Each value is passed as the request code to startActivityForResult and is also the result
     * code that onActivityResult switches on, so a child screen must finish with the same value
     * for its result to be applied.
     */
    public static final int RESULT_CODE_DURATION = 1001;
    public static final int RESULT_CODE_SENSITIVITY = 1002;
    public static final int RESULT_CODE_RESOLUTION = 1003;
    public static final int RESULT_CODE_VULUME = 1004;

    /**
     * The reset dialog; cmdUpgrade also installs its listener and texts on this same instance, so
     * whichever method ran last owns its buttons.
     */
    private UnifiedPromptDialog mDialogCmd1023;
    private UnifiedPromptDialog mDialogCmd1010;
    private UnifiedPromptDialog mDialogUpgrade;

    /**
     * Created lazily by the first showHintDialog call and then reused for every later hint
     * message.
     */
    private HintDialog hintDialog1010;
    private HintDialog hintDialog1023;

    @BindView(R.id.cb_sound_recording)
    CheckBox cb_sound_recording;
    @BindView(R.id.cb_cloud_electronic_dog)
    CheckBox cb_cloud_electronic_dog;
    @BindView(R.id.ll_video_sensing_sensitivity)
    LinearLayout ll_video_sensing_sensitivity;
    @BindView(R.id.tv_video_sensing_sensitivity_grade)
    TextView tv_video_sensing_sensitivity_grade;
    @BindView(R.id.ll_wifi_live_resolution)
    LinearLayout ll_wifi_live_resolution;
    @BindView(R.id.tv_wifi_live_resolution)
    TextView tv_wifi_live_resolution;
    @BindView(R.id.ll_video_recording_duration)
    LinearLayout ll_video_recording_duration;
    @BindView(R.id.tv_video_recording_duration)
    TextView tv_video_recording_duration;
    @BindView(R.id.ll_recorder_volume)
    LinearLayout ll_recorder_volume;
    @BindView(R.id.ll_monitor_time)
    LinearLayout ll_monitor_time;
    @BindView(R.id.ll_sim_card)
    LinearLayout ll_sim_card;
    @BindView(R.id.tv_bind_wifi_name)
    TextView tv_bind_wifi_name;
    @BindView(R.id.tv_bind_wifi_pwd)
    TextView tv_bind_wifi_pwd;
    @BindView(R.id.ll_memory_card_formatting)
    LinearLayout ll_memory_card_formatting;

    @BindView(R.id.tv_recorder_volume)
    TextView tv_recorder_volume;
    @BindView(R.id.ll_restore_factory_settings)
    LinearLayout ll_restore_factory_settings;

    @BindView(R.id.ll_recorder_upgrade)
    LinearLayout ll_recorder_upgrade;

    /**
     * Built in onCreate before initSdk runs, because initSdk posts MSG_WIFI_CHECK to it when the
     * Wi-Fi link is missing.
     */
    private WeakHandler mHandler;

    /**
     * Stays null until initSdk finds the recorder Wi-Fi, which is why handleMessage2 and onDestroy
     * test it before use.
     */
    private WJDirectLinkAction sdkAction;

    private int mRecordDuration;
    private int mDrivingCrashLevel;
    private int mParkingMode;
    private int mLiveResolution;
    private int mPoweroffTimeout;
    private ConfigResponse configResponse;
    private int mVolume;
    /**
     * Maps the device's duration index to minutes: index 0 is 1 min, 1 is 3 min and 2 is 5 min.
     * Config replies and the duration screen both deliver indexes, so only 0 to 2 can be looked up
     * here.
     */
    private final int[] recordDurationArray = new int[]{1, 3, 5};
    private String mWiFiPwd;
    private String jlyNo;
    private boolean isRecordOn = false;
    private boolean isEdogOn = false;
    private boolean isClickCheckVersion = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wj_settings);
        setNeedJlyWifiChangeListener(false);
        setStatus(true);
        StatusUtil.setStatusBarTextDark(this, true);
        // Device number forwarded to every child screen and passed to
        // JlyUtils.saveJlySettingChangedTime after each change.
        jlyNo = getIntent().getStringExtra("jlyNo");
        initView();
        initListener();
        mHandler = new WeakHandler(this);
        // Data is only requested once the SDK is set up; otherwise the MSG_WIFI_CHECK loop calls
        // initData later.
        if (initSdk()) {
            initData();
        }

    }

    private void initView() {
        ButterKnife.bind(this);

        setTabActionBarTitle("设备设置");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        mDialogCmd1023 = new UnifiedPromptDialog(this);
        mDialogCmd1010 = new UnifiedPromptDialog(this);
        mDialogUpgrade = new UnifiedPromptDialog(this);
    }

    /**
     * Returns true only after the SDK singleton has the device IP and this activity as its
     * callback. On false nothing is sent, and a retry is already scheduled.
     */
    public boolean initSdk() {

        if (!DVRManager.getInstance().isAldaRiaWifiConnected(this)) {
            // Each failed check posts another check two seconds later, so the screen keeps polling
            // until the link appears or onDestroy clears the handler.
            mHandler.sendEmptyMessageDelayed(MSG_WIFI_CHECK, 2000);
            return false;
        }
        String ip = AWifiManager.getIp();

        sdkAction = WJDirectLinkAction.getInstance();
        sdkAction.initSdk(ip);
        // Registering here is what routes every later reply into onRecv and onSendFail; onDestroy
        // undoes it with cancelMsgCallBack.
        sdkAction.setMsgCallBack(this);
        return true;
    }

    private void initListener() {
        cb_sound_recording.setOnClickListener(this);
        cb_cloud_electronic_dog.setOnClickListener(this);
        ll_video_sensing_sensitivity.setOnClickListener(this);
        ll_wifi_live_resolution.setOnClickListener(this);
        ll_video_recording_duration.setOnClickListener(this);
        ll_recorder_volume.setOnClickListener(this);
        ll_monitor_time.setOnClickListener(this);
        ll_sim_card.setOnClickListener(this);
        ll_memory_card_formatting.setOnClickListener(this);
        ll_restore_factory_settings.setOnClickListener(this);
        ll_recorder_upgrade.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides any spinner still showing when the screen leaves the foreground, since a reply may
        // never come.
        hideLoading();
    }

    @Override
    public void onClick(View view) {

        // Every tap needs the device link, so without Wi-Fi no command is sent and no child screen
        // opens.
        if (!DVRManager.getInstance().isAldaRiaWifiConnected(this)) {
            MyToast.show(this, "请连上记录仪wifi", Toast.LENGTH_SHORT);
            return;
        }
        switch (view.getId()) {
            case R.id.cb_sound_recording:
                boolean isRecording = cb_sound_recording.isChecked();
                // The CheckBox has already flipped by the time onClick runs, so isChecked is the
                // requested new state; onRecv flips it back if the device reports a nonzero
                // result.
                sdkAction.send_NAT_CMD_SET_MUTE(isRecording);
                JlyUtils.saveJlySettingChangedTime(jlyNo);
                break;
            case R.id.cb_cloud_electronic_dog:
                boolean isCloudEdogOn = cb_cloud_electronic_dog.isChecked();

                sdkAction.send_NET_CMD_EDOG_ON_OFF(isCloudEdogOn);

                JlyUtils.saveJlySettingChangedTime(jlyNo);

                break;
            case R.id.ll_video_sensing_sensitivity:
                // Each child screen gets the current cached value so it can preselect it, and
                // returns the chosen value through onActivityResult.
                Intent intentSensitivity = new Intent(WjSettingsActivity.this, WjSensitivityActivity.class);
                intentSensitivity.putExtra("jlyNo", jlyNo);
                intentSensitivity.putExtra("sensitivityLevel", mDrivingCrashLevel);
                startActivityForResult(intentSensitivity, RESULT_CODE_SENSITIVITY);
                break;
            case R.id.ll_wifi_live_resolution:
                Intent intentResolution = new Intent(WjSettingsActivity.this, WjResolutionActivity.class);
                intentResolution.putExtra("jlyNo", jlyNo);
                intentResolution.putExtra("resolution", mLiveResolution);
                startActivityForResult(intentResolution, RESULT_CODE_RESOLUTION);
                break;
            case R.id.ll_video_recording_duration:
                Intent intentDuration = new Intent(WjSettingsActivity.this, WjVideoDurationActivity.class);
                intentDuration.putExtra("jlyNo", jlyNo);
                intentDuration.putExtra("duration", mRecordDuration);
                startActivityForResult(intentDuration, RESULT_CODE_DURATION);
                break;
            case R.id.ll_recorder_volume:
                Intent intent = new Intent(WjSettingsActivity.this, WjVolumeControlActivity.class);
                intent.putExtra("jlyNo", jlyNo);
                intent.putExtra("volume", mVolume);
                startActivityForResult(intent, RESULT_CODE_VULUME);
                break;


            case R.id.ll_sim_card:

                // The spinner stays up until the signal-type reply opens the SIM screen, or until
                // onSendFail or a handler message hides it.
                showLoading();
                sdkAction.send_NET_CMD_NETWORK_SIGNAL_TYPE();

                break;
            case R.id.ll_memory_card_formatting:
                cmdFormatTFcard();
                JlyUtils.saveJlySettingChangedTime(jlyNo);

                break;

            case R.id.ll_restore_factory_settings:
                cmdReset();
                JlyUtils.saveJlySettingChangedTime(jlyNo);

                break;

            case R.id.ll_recorder_upgrade:
                showLoading();
                // Marks that the version check came from a user tap.
                isClickCheckVersion = true;
                sdkAction.send_NET_CMD_OTA_CHECKVERSION();

                break;
        }
    }


    /**
     * Fires three steps in order. The config request goes out at once, the volume query follows
     * after one second, and after five seconds TIME_OUT shows the timeout hint if no config reply
     * has filled configResponse.
     */
    private void initData() {
        showLoading();
        sdkAction.send_NAT_CMD_GET_CONFIG();

        mHandler.sendEmptyMessageDelayed(MSG_GET_VOLUME, 1000);

        mHandler.sendEmptyMessageDelayed(TIME_OUT, 1000 * 5);
    }


    /**
     * Copies the parsed configResponse into the cached fields and the on-screen labels. It must
     * only run after NAT_CMD_GET_CONFIG_RESP has set configResponse.
     */
    private void handleConfigData() {
        String version = configResponse.getFirmware_version();
        String[] split = version.split("_");
        // A firmware version with fewer than four underscore-separated parts only raises a toast;
        // the remaining fields are still applied.
        if (split.length < 4) {
            MyToast.show(this, "读取设备版本号异常", Toast.LENGTH_SHORT);
        }
        mDrivingCrashLevel = configResponse.getFrontcar_crash_sensitivity_ex();

        final int mute = configResponse.getMute();
        final int on_off = configResponse.getEdog_on_off();
        int record_duration = configResponse.getRecord_duration();

        tv_video_sensing_sensitivity_grade.setText(getSensitivityGrade(mDrivingCrashLevel));
        // record_duration is an index, so a device value of 2 shows as 5min.
        mRecordDuration = recordDurationArray[record_duration];
        tv_video_recording_duration.setText(mRecordDuration + "min");
        // A mute value of 1 is shown as the recording checkbox being checked, and the edog flag
        // below follows the same 1-means-on rule.
        isRecordOn = (mute == 1);
        cb_sound_recording.setChecked(isRecordOn);

        isEdogOn = (on_off == 1);
        cb_cloud_electronic_dog.setChecked(isEdogOn);

        tv_bind_wifi_name.setText(configResponse.getWifi_name());

        mLiveResolution = configResponse.getRecord_quality();

        Log.d("setting界面，查询接口返回分辨率", "mLiveResolution=" + mLiveResolution);

        // Resolution 0 gets the first label and any other value gets the second; onActivityResult
        // applies the same rule.
        tv_wifi_live_resolution.setText(mLiveResolution == 0 ? "高清" : "流畅");
    }

    /**
     * Buckets a crash sensitivity value into five labels by upper-inclusive ranges. For example 94
     * falls in (93, 95] and gets the second-highest label, and 90 falls in (82, 90] and gets the
     * second-lowest. Anything at or below 82, or above 100, drops through to the lowest label.
     */
    private String getSensitivityGrade(int cmd) {
        Log.d("setting界面，灵敏度回调", "cmd=" + cmd);

        if (cmd > 95 && cmd <= 100) {
            return "高";
        }
        if (cmd > 93 && cmd <= 95) {
            return "较高";
        }
        if (cmd > 90 && cmd <= 93) {
            return "中";
        }
        if (cmd > 82 && cmd <= 90) {
            return "较低";
        }

        return "低";
    }


    /**
     * Besides returning a label, it stores the volume in mVolume, which the volume screen later
     * receives. Only 10, 6 and 3 have labels; every other value, including the default of 66, gets
     * the fourth label.
     */
    private String getVolumeStr(int volume) {
        mVolume = volume;
        if (volume == 10) {
            return "大";
        }
        if (volume == 6) {
            return "中";
        }
        if (volume == 3) {
            return "小";
        }

        return "无";
    }


    /**
     * The format command is sent only from the dialog's confirm button, after the dialog is
     * dismissed and the spinner shown; the outcome is reported in onRecv under
     * NAT_CMD_FORMAT_TF_CARD_RESP.
     */
    private void cmdFormatTFcard() {
        mDialogCmd1010.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {

            @Override
            public void doConfirm() {
                UIUtil.dismissDialog(WjSettingsActivity.this, mDialogCmd1010);
                showLoading();
                sdkAction.send_NAT_CMD_FORMAT_TF_CARD();
            }

            @Override
            public void doCancel() {
                UIUtil.dismissDialog(WjSettingsActivity.this, mDialogCmd1010);

            }
        });
        UIUtil.showDialog(this, mDialogCmd1010);
        mDialogCmd1010.setTitleText("点击确认，格式化存储卡内容，格式化后内容无法恢复");
        mDialogCmd1010.setSecondbtnText("确认");
        mDialogCmd1010.setSecondBtnTextColor(R.color.my_ff5c2a);
    }

    /**
     * Asks for confirmation before sending the reset command; the device's answer opens a hint
     * dialog in onRecv.
     */
    private void cmdReset() {
        mDialogCmd1023.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {

            @Override
            public void doConfirm() {
                UIUtil.dismissDialog(WjSettingsActivity.this, mDialogCmd1023);
                showLoading();
                sdkAction.send_NET_CMD_RESET();
            }

            @Override
            public void doCancel() {
                UIUtil.dismissDialog(WjSettingsActivity.this, mDialogCmd1023);
            }
        });
        UIUtil.showDialog(this, mDialogCmd1023);
        mDialogCmd1023.setTitleText("恢复所有设置为出厂设置\n点击确认，重置出厂信息");
        mDialogCmd1023.setSecondbtnText("确认");
        mDialogCmd1023.setSecondBtnTextColor(R.color.my_ff5c2a);
    }

    private void cmdUpgrade(String text) {
        mDialogCmd1023.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {

            @Override
            public void doConfirm() {
                UIUtil.dismissDialog(WjSettingsActivity.this, mDialogCmd1023);
                showLoading();
                sdkAction.send_NET_CMD_OTA_CHECKVERSION();
            }

            @Override
            public void doCancel() {
                UIUtil.dismissDialog(WjSettingsActivity.this, mDialogCmd1023);
            }
        });
        UIUtil.showDialog(this, mDialogUpgrade);
        mDialogCmd1023.setTitleText(text);
        mDialogCmd1023.setSecondbtnText("确认");
        mDialogCmd1023.setSecondBtnTextColor(R.color.my_ff5c2a);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the four RESULT_CODE_* values are handled. A cancelled child returns a code that
        // matches none of them and changes nothing.
        switch (resultCode) {
            case RESULT_CODE_DURATION:

                // If the extra is missing, index 1 is used, which gives 3 minutes from
                // recordDurationArray.
                int durationIndex = data.getIntExtra("durationIndex", 1);
                int duration = recordDurationArray[durationIndex];
                mRecordDuration = duration;
                tv_video_recording_duration.setText(mRecordDuration + " min");
                // The device update is sent one second later through MSG_UPDATE_DURTIAON, and it
                // carries the index in arg1, not the minutes.
                Message duartionMsg = mHandler.obtainMessage(MSG_UPDATE_DURTIAON);
                duartionMsg.arg1 = durationIndex;
                mHandler.sendMessageDelayed(duartionMsg, 1000);
                JlyUtils.saveJlySettingChangedTime(jlyNo);
                break;

            case RESULT_CODE_SENSITIVITY:

                int sensitivityLevel = data.getIntExtra("sensitivityLevel", 90);
                // This branch only updates the cached level and its label; it sends nothing to the
                // device.
                mDrivingCrashLevel = sensitivityLevel;
                tv_video_sensing_sensitivity_grade.setText(getSensitivityGrade(sensitivityLevel));
                JlyUtils.saveJlySettingChangedTime(jlyNo);
                break;

            case RESULT_CODE_RESOLUTION:

                int resolution = data.getIntExtra("resolution", 0);
                mLiveResolution = resolution;
                tv_wifi_live_resolution.setText(resolution == 0 ? "高清" : "流畅");
                JlyUtils.saveJlySettingChangedTime(jlyNo);
                break;

            case RESULT_CODE_VULUME:
                // Unlike the other branches, this one does not record a setting-change time.
                int volume = data.getIntExtra("volume", 66);
                tv_recorder_volume.setText(getVolumeStr(volume));
                break;
        }
    }


    private void to4GLivePage() {
        List<Activity> activityList = ExitAppUtils.getInstance().getActivityList();
        if (activityList == null) {
            return;
        }
        int index = -1;
        for (int i = activityList.size() - 1; i >= 0; i--) {
            Activity activity = activityList.get(i);
            if (activity == null) {
                continue;
            }
            if (activity instanceof WebViewActivity) {
                String currentWebUrl = ((WebViewActivity) activity).getCurrentWebUrl();
                if (currentWebUrl.contains("://media.app.example/gzh_jly/dist/video_onlive3?setHeadView=0")) {
                    index = i;
                    break;
                }
            }
        }
        if (index == -1) {
            String url = "https://media.app.example/gzh_jly/dist/video_onlive3?setHeadView=0";
            url = StringUtils.urlAppendParam(url, "jly_no", jlyNo);
            UIUtil.gotoJpWeb(this, url, null, null);
            finish();
        } else {
            for (int i = activityList.size() - 1; i > index; i--) {
                Activity activity = activityList.get(i);
                if (activity == null) {
                    continue;
                }
                activity.finish();
            }
        }
    }

    private void clickCount(String eventCode) {
        NewDataCountManager.getInstance(this).doPostClickCount(eventCode);
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    /**
     * Clearing the handler stops the Wi-Fi polling, the timeout and any deferred duration or
     * volume command from running after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UIUtil.cancelDialog(mDialogCmd1010);
        UIUtil.cancelDialog(mDialogCmd1023);
        UIUtil.cancelDialog(hintDialog1010);
        UIUtil.cancelDialog(hintDialog1023);
        UIUtil.cancelDialog(mDialogUpgrade);

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (sdkAction != null) {

            // sdkAction is still null if the Wi-Fi link never came up, so there is no callback to
            // cancel in that case.
            sdkAction.cancelMsgCallBack();
        }
    }

    /**
     * Strips the SDK envelope from the raw reply, parses it into a GeneralResponse and dispatches
     * on its command id. The screen work runs inside runOnUiThread so that views are only touched
     * on the main thread.
     */
    @Override
    public void onRecv(String ip, int port, String reply) {
        String simplifiedResponse = sdkAction.getSimplifiedResponse(reply);

        final GeneralResponse response = new Gson().fromJson(simplifiedResponse, GeneralResponse.class);
        // Gson returns null for empty input, so a blank reply only clears the spinner.
        if (response == null) {
            hideLoading();
            return;
        }

        // response is a local, so the lambda reads the reply it was posted for.
        runOnUiThread(() -> {
            hideLoading();
            switch (response.getCmdid()) {
                case CmdType.NET_CMD_EDOG_ON_OFF_RESP:
                    int onOffResult = response.getIntDatatoApp();
                    if (onOffResult != 0) {
                        MyToast.show(this, "云电子狗设置失败", Toast.LENGTH_SHORT);
                        // On failure the checkbox is toggled back to the state it had before the
                        // tap.
                        cb_cloud_electronic_dog.setChecked(!cb_cloud_electronic_dog.isChecked());
                    }
                    break;

                case CmdType.NET_CMD_RESET_RESP:
                    showHintDialog("开始恢复出厂设置，等待设备重启并手动重启服务...");
                    break;

                case CmdType.NAT_CMD_FORMAT_TF_CARD_RESP:
                    // Only the codes 3, 1, -1 and -10 produce a hint; 2 and any unlisted code show
                    // nothing.
                    int formatcard = response.getIntDatatoApp();
                    if (formatcard == 2) {
                        // no prompt for this state
                    } else if (formatcard == 3) {
                        showHintDialog("格式化进行中");
                    } else if (formatcard == 1) {
                        showHintDialog("TF卡格式化成功");

                    } else if (formatcard == -1) {
                        showHintDialog("TF卡格式化失败");
                    } else if (formatcard == -10) {
                        showHintDialog("未检测到存储卡");
                    }
                    break;

                case CmdType.NAT_CMD_SET_MUTE_RESP:
                    int result = response.getIntDatatoApp();
                    if (result != 0) {
                        MyToast.show(this, "录音设置失败", Toast.LENGTH_SHORT);
                        cb_sound_recording.setChecked(!cb_sound_recording.isChecked());
                    }
                    break;

                case 41208:
                    // The string data is comma-separated and its first field is parsed as the
                    // volume, so data that is not numeric throws NumberFormatException here.
                    int volume = Integer.parseInt(response.getStingDatatoApp().split(",")[0]);
                    tv_recorder_volume.setText(getVolumeStr(volume));
                    // no break: continues into the recorder duration check below
                case CmdType.NAT_CMD_SET_RECORDER_DURATION_RESP:
                    if (response.getIntDatatoApp() != 0) {
                        MyToast.show(this, "普通视频录制时长设置失败", Toast.LENGTH_SHORT);
                    }
                    break;

                case CmdType.NAT_CMD_GET_CONFIG_RESP:
                    // The config payload is wrapped a second time, so it is simplified again
                    // before Gson parses it into ConfigResponse.
                    String data = response.getStingDatatoApp();
                    String getConfigSimData = sdkAction.getSimplifiedResponse(data);
                    configResponse = new Gson().fromJson(getConfigSimData, ConfigResponse.class);
                    handleConfigData();
                    break;
                case CmdType.NET_CMD_NETWORK_SIGNAL_TYPE_RESP:
                    String getRiData = response.getStingDatatoApp();
                    String siData = sdkAction.getSimplifiedResponse(getRiData);
                    StatusInfoResponse statusInfoResponse = new Gson().fromJson(siData, StatusInfoResponse.class);
                    Intent simCardIntent = new Intent(WjSettingsActivity.this, WjSimCardActivity.class);
                    // configResponse is still null here if no config reply has arrived yet.
                    simCardIntent.putExtra("getConfig", configResponse);
                    simCardIntent.putExtra("getrilinforesp", statusInfoResponse);
                    startActivity(simCardIntent);

                    break;
            }
        });
    }


    /**
     * Reuses one dialog for every hint. A new message replaces the content, and the dialog is
     * shown again only if it is not already visible.
     */
    public void showHintDialog(String message) {
        if (hintDialog1010 == null) {
            hintDialog1010 = UIUtil.showDialog(this, "提示", message, "确定", null);
        } else {
            hintDialog1010.setContent(message);
            if (!hintDialog1010.isShowing()) {
                UIUtil.showDialog(this, hintDialog1010);
            }
        }
    }

    /**
     * Parses the failed request the same way onRecv parses replies. Any of the listed command ids
     * produces the timeout hint, and any other id only clears the spinner.
     */
    @Override
    public void onSendFail(String s) {
        String simplifiedResponse = sdkAction.getSimplifiedResponse(s);
        final GeneralResponse response = new Gson().fromJson(simplifiedResponse, GeneralResponse.class);
        if (response == null) {
            return;
        }
        runOnUiThread(() -> {
            hideLoading();
            switch (response.getCmdid()) {
                case CmdType.NAT_CMD_SET_RECORDER_DURATION:
                case CmdType.NAT_CMD_SET_MUTE:
                case CmdType.NAT_CMD_FORMAT_TF_CARD:
                case CmdType.NAT_CMD_GET_CONFIG:
                case CmdType.NET_CMD_EDOG_ON_OFF:
                case CmdType.NET_CMD_RESET:
                case CmdType.NET_CMD_NETWORK_SIGNAL_TYPE:
                case CmdType.NET_CMD_OTA_CHECKVERSION:
                case CmdType.NET_CMD_DRVING_SENSITIVE:
                    showHintDialog("通讯超时，请确认与设备的连接后重启服务尝试");
                    break;
            }
        });
    }

    /**
     * Runs on the handler for every message type, and each one first clears the spinner.
     */
    @Override
    public void handleMessage2(Message msg) {
        hideLoading();
        switch (msg.what) {
            case TIME_OUT:
                // A config reply that arrived within the five seconds leaves configResponse set,
                // so no hint is shown.
                if (configResponse == null) {
                    showHintDialog("通讯超时，请确认与设备的连接后重启服务尝试");
                }
                break;
            case MSG_UPDATE_DURTIAON:
                if (sdkAction != null) {
                    // arg1 holds the duration index set in onActivityResult.
                    sdkAction.send_NAT_CMD_SET_RECORDER_DURATION(msg.arg1);
                }
                break;

            case MSG_WIFI_CHECK:
                // Continues the polling loop: either the SDK starts and data is requested, or
                // initSdk posts the next check.
                if (initSdk()) {
                    initData();
                }
                break;
            case MSG_GET_VOLUME:
                if (sdkAction != null) {
                    // Sends raw command 41207 with argument 0; onRecv handles reply id 41208 by
                    // reading the volume from its string data.
                    sdkAction.send_Trans_CMD(41207, 0);
                }
                break;
        }
    }


}
