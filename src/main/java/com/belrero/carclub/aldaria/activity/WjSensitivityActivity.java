/*
 * Shows and changes a device's sensitivity level on a tick-mark seek bar, talking to the device
 * over Wi-Fi through the direct-link SDK. The starting level comes from the caller's
 * "sensitivityLevel" extra if it is present; otherwise a config query is sent, its reply arrives
 * in onRecv, and a 5-second TIME_OUT message guards it. Releasing the slider turns its progress
 * into one of the sensLevel values in showCurrentSensitivityGrade and sends that value. A rejected
 * set reply rolls back to the level held before the drag. level2Progress maps a level back to a
 * bar position, and both back paths return the current level to the caller.
 */
package com.belrero.carclub.aldaria.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dp.recvvideo.videoclient;
import com.google.gson.Gson;
import com.belrero.carclub.DVR.manager.DVRManager;
import com.belrero.carclub.DVR.widget.TickMarkSeekBar;
import com.belrero.carclub.DVR.widget.VerticalSeekBar;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.support.handler.IWeakHandler;
import com.belrero.carclub.support.handler.WeakHandler;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StatusUtil;
import com.belrero.carclub.aldaria.bean.ConfigResponse;
import com.belrero.carclub.aldaria.bean.GeneralResponse;
import com.belrero.carclub.aldaria.utils.AWifiManager;
import com.aldaria.direcllinksdk.action.WJDirectLinkAction;
import com.aldaria.direcllinksdk.commond.CmdType;

/**
 * Implementing the SDK message callback routes device replies to onRecv and onSendFail, and
 * IWeakHandler receives mHandler's delayed messages in handleMessage2.
 */
public class WjSensitivityActivity extends BaseActivity implements videoclient.MsgCallBack, IWeakHandler {
    //灵敏度等级对应的值
    public int[] sensLevel = {99, 95, 93, 90, 82};

    @BindView(R.id.tms_sensitivity_control)
    TickMarkSeekBar tms_sensitivity_control;
    @BindView(R.id.tv_current_sensitivity_grade)
    TextView tv_current_sensitivity_grade;

    //当前灵敏度等级
    private int sensitivityLevel;
    //上次发送设置前的灵敏度等级
    private int previousSensitivityLevel;

    /**
     * Stays null when the Wi-Fi check in initSdk fails, which is why the send paths check it
     * before use.
     */
    private WJDirectLinkAction sdkAction;
    /**
     * Carries the delayed TIME_OUT and MSG_WIFI_CHECK messages to handleMessage2.
     */
    private WeakHandler mHandler;
    //查询配置命令是否超时
    private static final int TIME_OUT = 1;
    /**
     * Posted by initSdk 2 seconds ahead whenever the phone is not on the device's Wi-Fi.
     */
    public static final int MSG_WIFI_CHECK = 2;
    /**
     * Stays null until a config reply is handled; handleMessage2 uses that to decide whether the
     * query timed out.
     */
    private ConfigResponse configResponse;
    private String jlyNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensitivity_control);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setNeedJlyWifiChangeListener(false);
        setStatus(true);
        StatusUtil.setStatusBarTextDark(this, true);
        // The handler must exist before initSdk runs, because initSdk may post the Wi-Fi retry
        // through it.
        mHandler = new WeakHandler(this);
        initView();
        intListener();
        // Data is loaded only when the SDK could be set up right now.
        if (initSdk()) {
            initData();
        }
    }

    public boolean initSdk() {
        // With no device Wi-Fi there is no address to talk to, so a retry is scheduled in 2
        // seconds and false tells onCreate to skip loading data.
        if (!DVRManager.getInstance().isAldaRiaWifiConnected(this)) {
            mHandler.sendEmptyMessageDelayed(MSG_WIFI_CHECK, 2000);
            return false;
        }
        String ip = AWifiManager.getIp();
        sdkAction = WJDirectLinkAction.getInstance();
        // From here on, every device reply for this SDK instance is delivered to this activity.
        sdkAction.initSdk(ip);
        sdkAction.setMsgCallBack(this);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the screen closes with a notice if the phone is no longer on
        // the device's Wi-Fi.
        if (!DVRManager.getInstance().isAldaRiaWifiConnected(this)) {
            MyToast.show(this, "非记录仪wifi, 设置无效", Toast.LENGTH_SHORT);
            finish();
        }
    }

    private void initView() {
        ButterKnife.bind(this);
        jlyNo = getIntent().getStringExtra("jlyNo");
        setTabActionBarTitle("行车紧急视频感应灵敏度");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setResultToFinish();
        }
    };

    /**
     * 把控制结果返回给调用者
     */
    public void setResultToFinish() {
        // Result code 1002 carries the last applied level, for example 93 when the bar sits in the
        // middle band.
        Intent intent = new Intent();
        intent.putExtra("sensitivityLevel", sensitivityLevel);
        setResult(1002, intent);
        finish();

    }

    @Override
    public void onBackPressed() {
        setResultToFinish();
    }

    private void initData() {
        // A level passed by the caller skips the device query; for example, a passed 95 becomes
        // progress 80, which shows 较高 and stores 95 again.
        if (getIntent().hasExtra("sensitivityLevel")) {
            int progress = level2Progress(getIntent().getIntExtra("sensitivityLevel", 90));
            tms_sensitivity_control.setProgress(progress);
            showCurrentSensitivityGrade(progress);
        } else {
            showLoading();
            if (sdkAction == null) {
                return;
            }
            sdkAction.send_NAT_CMD_GET_CONFIG();
            // The timeout fires after 5 seconds but only warns if no config reply has set
            // configResponse by then.
            mHandler.sendEmptyMessageDelayed(TIME_OUT, 5000);
        }
    }


    private void intListener() {
        tms_sensitivity_control.setOnVerticalSeekBarChangeListener(seekBarChangeListener);
    }


    /**
     * Only releasing the slider sends a command; progress changes during a drag send nothing.
     */
    private VerticalSeekBar.OnVerticalSeekBarChangeListener seekBarChangeListener = new VerticalSeekBar.OnVerticalSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar verticalSeekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar verticalSeekBar, int progress) {
            // Saved before showCurrentSensitivityGrade overwrites sensitivityLevel, so a rejected
            // set reply can restore it.
            previousSensitivityLevel = sensitivityLevel;
            showCurrentSensitivityGrade(progress);
            if (sdkAction == null) {
                return;
            }
            // The mapped level is sent, not the raw progress; for example, progress 55 sends 93.
            sdkAction.send_NET_CMD_DRVING_SENSITIVE(sensitivityLevel);
        }

        @Override
        public void onProgressChanged(SeekBar verticalSeekBar, int progress, boolean fromUser) {

        }
    };


    @Override
    protected void onDestroy() {
        // Drops any pending TIME_OUT or Wi-Fi retry message so neither reaches a destroyed
        // activity.
        mHandler.removeCallbacksAndMessages(null);
        if (sdkAction != null) {
            // Detaching the callback stops further replies from calling into this finished
            // activity.
            sdkAction.setMsgCallBack(null);
        }
        super.onDestroy();
    }

    /**
     * Splits progress into 20-wide bands: up to 20 gives 82 (低), 21–40 gives 90, 41–60 gives 93,
     * 61–80 gives 95, and above 80 gives 99 (高). Both the label and sensitivityLevel are set.
     */
    private void showCurrentSensitivityGrade(int progress) {
        if (progress <= 20) {
            tv_current_sensitivity_grade.setText("低");
            sensitivityLevel = sensLevel[4];
        } else if (progress > 20 && progress <= 40) {
            tv_current_sensitivity_grade.setText("较低");
            sensitivityLevel = sensLevel[3];
        } else if (progress > 40 && progress <= 60) {
            tv_current_sensitivity_grade.setText("中");
            sensitivityLevel = sensLevel[2];
        } else if (progress > 60 && progress <= 80) {
            tv_current_sensitivity_grade.setText("较高");
            sensitivityLevel = sensLevel[1];
        } else {
            sensitivityLevel = sensLevel[0];
            tv_current_sensitivity_grade.setText("高");
        }
        Log.d("感应灵敏度", "progress=" + progress + ", sensitivityLevel=" + sensitivityLevel);
    }

    @Override
    public void onSendFail(String data) {

    }

    @Override
    public void onRecv(String ip, int port, String data) {
        // Each reply is unwrapped with getSimplifiedResponse before Gson parses it; cmdid then
        // picks the branch.
        GeneralResponse response = new Gson().fromJson(sdkAction.getSimplifiedResponse(data), GeneralResponse.class);
        if (response == null) {
            hideLoading();
            return;
        }
        // View updates are posted to the main thread through runOnUiThread.
        runOnUiThread(() -> {
            hideLoading();
            switch (response.getCmdid()) {
                // 查询配置
                case CmdType.NAT_CMD_GET_CONFIG_RESP:
                    String simplifiedResponse = sdkAction.getSimplifiedResponse(response.getStingDatatoApp());
                    ConfigResponse configResponse = new Gson().fromJson(simplifiedResponse, ConfigResponse.class);
                    this.configResponse = configResponse;
                    if (configResponse == null) {
                        return;
                    }
                    sensitivityLevel = configResponse.getFrontcar_crash_sensitivity_ex();
                    // A level of 0 is taken as a failed read and leaves the bar where it is.
                    if(sensitivityLevel == 0){
                        MyToast.show(this, "灵敏度读取数据失败", Toast.LENGTH_SHORT);
                        return;
                    }
                    Log.d("灵敏度", "查询返回值sensitivityLevel=" + sensitivityLevel);
                    // Example: a device level of 92 maps to progress 60, which
                    // showCurrentSensitivityGrade turns into the stored level 93.
                    int progress = level2Progress(sensitivityLevel);
                    tms_sensitivity_control.setProgress(progress);
                    showCurrentSensitivityGrade(progress);
                    break;
                // 设置灵敏度
                case CmdType.NET_CMD_DRVING_SENSITIVE_RESP:
                    // A non-zero status means the device rejected the value, so the bar, the label
                    // and the level roll back to their pre-drag state.
                    if (response.getIntDatatoApp() != 0) {
                        MyToast.show(this, "灵敏度设置失败", Toast.LENGTH_SHORT);
                        int restored = level2Progress(previousSensitivityLevel);
                        tms_sensitivity_control.setProgress(restored);
                        showCurrentSensitivityGrade(restored);
                        // Assigned after showCurrentSensitivityGrade so the exact old value
                        // survives: an old level of 85 gives progress 40, which would set 90, and
                        // this line puts 85 back.
                        sensitivityLevel = previousSensitivityLevel;
                    } else {
                        Log.d("灵敏度", "设置成功");
                    }
                    break;
            }
        });
    }

    @Override
    public void handleMessage2(Message msg) {
        // Either message ends the wait, so any loading indicator is hidden.
        hideLoading();
        switch (msg.what) {
            case TIME_OUT:
                if (configResponse == null) {
                    MyToast.show(this, "通讯超时，请确认与设备的连接后重启服务尝试", Toast.LENGTH_SHORT);
                }
                break;
            case MSG_WIFI_CHECK:
                // initSdk posts MSG_WIFI_CHECK again if the Wi-Fi is still missing, so this
                // repeats every 2 seconds.
                initSdk();
                break;
        }
    }

    /**
     * Does the reverse of the band mapping: levels in (95,100] give 100, (93,95] give 80, (90,93]
     * give 60, and (82,90] give 40. Anything else, including 82, 0 or values above 100, falls back
     * to 20.
     */
    public int level2Progress(int level) {
        int progress = 20;
        if (level > 95 && level <= 100) {
            progress = 100;
        } else if (level > 93 && level <= 95) {
            progress = 80;
        } else if (level > 90 && level <= 93) {
            progress = 60;
        } else if (level > 82 && level <= 90) {
            progress = 40;
        }
        return progress;
    }
}
