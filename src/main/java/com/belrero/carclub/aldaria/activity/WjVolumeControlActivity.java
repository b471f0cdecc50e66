/*
 * Lets the user pick the dashcam's speaker volume on a vertical tick-mark seek bar with four
 * device levels (0, 3, 6, 10) and hands the final level back to the caller. Once the recorder's
 * Wi-Fi is connected, onCreate starts the direct-link SDK with the recorder's IP and registers the
 * activity as its message callback; otherwise initSdk retries through the weak handler. The
 * starting level comes from the "volume" intent extra or, without it, from a 41207 query that is
 * answered by a 41208 reply in onRecv. Releasing the bar sends the new level, and a 41206 reply
 * reports the result. Leaving returns mVolume with result code 1004.
 */
package com.belrero.carclub.aldaria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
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
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.aldaria.bean.GeneralResponse;
import com.belrero.carclub.aldaria.utils.AWifiManager;
import com.belrero.carclub.aldaria.utils.CmdUtil;
import com.aldaria.direcllinksdk.action.WJDirectLinkAction;

public class WjVolumeControlActivity extends BaseActivity implements videoclient.MsgCallBack, IWeakHandler {

    public static final int MSG_WIFI_CHECK = 1;

    @BindView(R.id.tms_volume_control)
    TickMarkSeekBar tms_volume_control;
    @BindView(R.id.tv_current_volume_grade)
    TextView tv_current_volume_grade;

    private WeakHandler mHandler;

    private WJDirectLinkAction sdkAction;
    /**
     * Full scale of the seek bar, used both to map progress to a device level and to pick the
     * label.
     */
    private int maxProgress = 100;
    /**
     * Divides maxProgress into bands for the label: 100 / 3 gives 33 per band.
     */
    private int mMarkCount = 3;//刻度个数
    private int mBisectionProgress;
    /**
     * Holds the device level (0, 3, 6 or 10), not the bar progress; this value is returned to the
     * caller.
     */
    int mVolume = 0;
    //上次发送设置前的音量档位
    private int mPreviousVolume;
    private String jlyNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volume_control);
        setNeedJlyWifiChangeListener(false);
        initView();
        intListener();
        // Must exist before initSdk runs, because initSdk posts the retry message through it.
        mHandler = new WeakHandler(this);

        if (initSdk()) {
            initData();
        }
    }

    public boolean initSdk() {
        if (!DVRManager.getInstance().isAldaRiaWifiConnected(this)) {
            // handleMessage2 calls initSdk again after 2000 ms, which schedules another check as
            // long as the recorder's Wi-Fi is still absent.
            mHandler.sendEmptyMessageDelayed(MSG_WIFI_CHECK, 2000);
            return false;
        }
        String ip = AWifiManager.getIp();

        sdkAction = WJDirectLinkAction.getInstance();
        sdkAction.initSdk(ip);
        sdkAction.setMsgCallBack(this);
        return true;
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            setResultToFinish();
        }
    };


    private void initView() {
        ButterKnife.bind(this);
        setTabActionBarTitle("音量");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);

    }

    private void initData() {
        // Used only as the preferences key in saveJlySettingChangedTime.
        jlyNo = getIntent().getStringExtra("jlyNo");
        if (getIntent().hasExtra("volume")) {
            // A missing extra value falls back to level 0.
            mVolume = getIntent().getIntExtra("volume", 0);
            setVolumeView(mVolume);
        } else {
            showLoading();
            if (sdkAction == null) return;
            // ask the recorder for its current volume
            sdkAction.send_Trans_CMD(41207, 0);
        }
    }

    /**
     * Takes a device level, not progress: level 6 maps to progress 66, which the label shows as
     * "中".
     */
    public void setVolumeView(int volumeStringValue) {
        mVolume = volumeStringValue;
        int progress = getCurrentVolume(volumeStringValue);
        tms_volume_control.setProgress(progress);
        showCurrentVolumeGrade(progress);
    }

    @Override
    public void onBackPressed() {
        setResultToFinish();
    }

    /**
     * The level returned is the last one requested or restored, not necessarily one the device
     * confirmed.
     */
    public void setResultToFinish() {
        Intent intent = new Intent();
        intent.putExtra("volume", mVolume);
        setResult(1004, intent);
        finish();
    }

    private void intListener() {
        tms_volume_control.setOnVerticalSeekBarChangeListener(seekBarChangeListener);
    }

    private VerticalSeekBar.OnVerticalSeekBarChangeListener seekBarChangeListener = new VerticalSeekBar.OnVerticalSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            showCurrentVolumeGrade(progress);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar, int progress) {
            requsetSetVolume(progress);
        }
    };

    public void requsetSetVolume(int progress) {
        int volume = 0;
        // Progress 1 to 33 sends 3, 34 to 66 sends 6 and 67 to 100 sends 10; for example, 50 is
        // above 33.0 and at most 66.0, so it sends 6. Progress 0 or anything outside 0 to 100
        // sends 0.
        if (progress > maxProgress * 0.66 && progress <= maxProgress) {
            volume = 10;
        } else if (progress > maxProgress * 0.33 && progress <= maxProgress * 0.66) {
            volume = 6;
        } else if (progress > 0 && progress <= maxProgress * 0.33) {
            volume = 3;
        } else {
            volume = 0;
        }
        // Set before the device answers. A 41206 failure reply shows a toast and restores the
        // previous level.
        mPreviousVolume = mVolume;
        mVolume = volume;
        CmdUtil.sendAudio(volume);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate, so the screen closes at once when the phone is not
        // on the recorder's network.
        if (!DVRManager.getInstance().isAldaRiaWifiConnected(this)) {
            MyToast.show(this, "非记录仪wifi, 设置无效", Toast.LENGTH_SHORT);
            finish();
        }
    }

    private void showCurrentVolumeGrade(int progress) {
        // With 100 and 3 the band is 33 and the half band is 16, so progress up to 16 reads "无",
        // 17 to 49 "小", 50 to 82 "中" and 83 up "大".
        mBisectionProgress = maxProgress / mMarkCount;
        if (progress <= mBisectionProgress / 2)
            tv_current_volume_grade.setText("无");
        else if (progress > mBisectionProgress / 2 && progress <= mBisectionProgress / 2 + mBisectionProgress)
            tv_current_volume_grade.setText("小");
        else if (progress > mBisectionProgress / 2 + mBisectionProgress && progress <= mBisectionProgress / 2 + mBisectionProgress * 2)
            tv_current_volume_grade.setText("中");
        else
            tv_current_volume_grade.setText("大");
    }

    @Override
    public void onSendFail(String arg0) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the indicator shown by initData while the answer to the 41207 query is still
        // pending.
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        // Drops pending Wi-Fi retries and unregisters the callback, so neither the handler nor the
        // SDK calls back into a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        if (sdkAction != null) {
            sdkAction.setMsgCallBack(null);
        }
        super.onDestroy();
    }

    @Override
    public void onRecv(String ip, int port, String data) {
        Gson gson = new Gson();
        // The raw reply is reduced by the SDK before parsing; a null result only hides the loading
        // indicator.
        GeneralResponse response = gson.fromJson(sdkAction.getSimplifiedResponse(data), GeneralResponse.class);
        if (response == null) {
            hideLoading();
            return;
        }
        // UI work is posted to the main thread; replies with any other cmdid only hide the loading
        // indicator.
        runOnUiThread(() -> {
            hideLoading();
            switch (response.getCmdid()) {
                case 41208:
                    String stringDatatoApp = response.getStingDatatoApp();
                    // The level is the first comma-separated field, e.g. "6,..." gives 6 and the
                    // bar moves to 66; a non-numeric field makes parseInt throw.
                    String[] splitArr = stringDatatoApp.split(",");
                    String volumeStringValue = splitArr[0];
                    int value = Integer.parseInt(volumeStringValue);
                    setVolumeView(value);
                    break;
                case 41206:
                    int code = response.getIntDatatoApp();
                    // A non-zero code is a failed set; the bar and mVolume go back to the level
                    // saved in requsetSetVolume.
                    if (code != 0) {
                        MyToast.show(this, "当前音量档位失败", Toast.LENGTH_SHORT);
                        setVolumeView(mPreviousVolume);
                    }
                    break;
            }
        });

    }


    @Override
    public void handleMessage2(Message msg) {
        // Any message hides the loading indicator before it is dispatched.
        hideLoading();
        switch (msg.what) {
            case MSG_WIFI_CHECK:
                initSdk();
                break;
        }

    }


    private void handleDataCmd1024(String commondata) {
        // Reads the nested "Function" object and then its "Status"; only a status of "0" records
        // the change time.
        String Function = StringUtils.getStringFromJson(commondata, "Function");
        String status = StringUtils.getStringFromJson(Function, "Status");
        if ("0".equals(status))
            saveJlySettingChangedTime();
    }

    private void saveJlySettingChangedTime() {
        // Without a recorder number there is no key, so nothing is stored; otherwise the key maps
        // to the current time in milliseconds.
        if (TextUtils.isEmpty(jlyNo)) return;
        SharedPreferencesUtils.getInstance().saveData(jlyNo, System.currentTimeMillis());
    }

    /**
     * Inverse of the bands in requsetSetVolume: 10, 6 and 3 go to 100, 66 and 33, and any other
     * level goes to 0.
     */
    private int getCurrentVolume(int volume) {
        int progress = 0;
        if (volume == 10) progress = 100;
        else if (volume == 6) progress = 66;
        else if (volume == 3) progress = 33;
        else
            progress = 0;
        return progress;
    }

}
