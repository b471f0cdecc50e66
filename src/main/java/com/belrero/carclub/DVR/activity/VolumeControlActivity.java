/*
 * Lets the user set a recorder's volume on a tick-marked seek bar and sends the choice to the
 * recorder as HTTP command 1024. The starting volume arrives as an intent extra and is mapped onto
 * one of four bar positions. Dragging relabels the grade live, and releasing converts the position
 * back to a device volume and sends it. When the reply's Function.Status is "0", the current time
 * is stored in shared preferences under the recorder number taken from the intent.
 */
package com.belrero.carclub.DVR.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.DVR.widget.TickMarkSeekBar;
import com.belrero.carclub.DVR.widget.VerticalSeekBar;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 调节音量
 */

public class VolumeControlActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback {
    @BindView(R.id.tms_volume_control)
    TickMarkSeekBar tms_volume_control;
    @BindView(R.id.tv_current_volume_grade)
    TextView tv_current_volume_grade;

    private int maxProgress = 100;       //进度条最大值
    private int mMarkCount = 3;
    /**
     * Set in showCurrentVolumeGrade to 100 / 3 = 33 by integer division, the width of one grade
     * band.
     */
    private int mBisectionProgress;     //表示传入的进度值平分为3等份，哪个等份中的值就表示是音量的几级

    private String jlyNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volume_control);

        setNeedJlyWifiChangeListener(false);
        initView();
        initData();
        intListener();
    }

    private void initView() {
        ButterKnife.bind(this);
        setTabActionBarTitle("音量");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
    }

    private void initData() {
        jlyNo = getIntent().getStringExtra("jlyNo");

        // A missing extra gives 0, which maps to position 0 and the lowest grade label.
        int volume = getIntent().getIntExtra("volume", 0);
        tms_volume_control.setProgress(getCurrentVolume(volume));
        showCurrentVolumeGrade(getCurrentVolume(volume));
    }

    private void intListener() {
        tms_volume_control.setOnVerticalSeekBarChangeListener(seekBarChangeListener);
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * 根据Progress显示当前音量等级
     *
     * @param progress
     */
    private void showCurrentVolumeGrade(int progress) {
        // Bands are centred on the tick positions 0, 33, 66 and 100: with a width of 33 the limits
        // are 16, 49 and 82. So progress 10 shows none, 40 small, 70 medium and 90 large.
        mBisectionProgress = maxProgress / mMarkCount;
        if (progress <= mBisectionProgress / 2) {
            tv_current_volume_grade.setText("无");
        } else if (progress > mBisectionProgress / 2 && progress <= mBisectionProgress / 2 + mBisectionProgress) {
            tv_current_volume_grade.setText("小");
        } else if (progress > mBisectionProgress / 2 + mBisectionProgress && progress <= 2 * mBisectionProgress + mBisectionProgress / 2) {
            tv_current_volume_grade.setText("中");
        } else {
            tv_current_volume_grade.setText("大");
        }
    }

    private VerticalSeekBar.OnVerticalSeekBarChangeListener seekBarChangeListener = new VerticalSeekBar.OnVerticalSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar, int progress) {
            // The command is sent only when the finger lifts, so a drag produces one request,
            // while onProgressChanged below keeps the label current during the drag.
            requestDataCmd1024(progress);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            showCurrentVolumeGrade(progress);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        hideLoading();
    }

    /**
     * 音量调节
     *
     * @param progress
     */
    private void requestDataCmd1024(int progress) {
        // Integer division snaps the position to a step of 5: 100 / 3 = 33, so progress 0–32 sends
        // 0, 33–65 sends 5, 66–98 sends 10 and 99–100 sends 15. For example, 70 / 33 = 2, times 5
        // gives 10.
        int volume = progress / (maxProgress / 3) * 5;

        HashMap<String, String> params = new HashMap<>();
        params.put("cmd", String.valueOf(1024));
        params.put("param", String.valueOf(volume));
        sendRequest("http://192.168.43.1:8000/", params, 1024);
    }

    /**
     * 发送请求统一方法
     */
    private void sendRequest(String url, HashMap<String, String> params, int type) {
        // The request type travels in the message so onSuccess can tell which command the reply
        // belongs to.
        CallbackMessage message = new CallbackMessage(type, this, this);
        OKHttpUtil.sendRequestDVR(url, params, message);
    }

    @Override
    public void onSuccess(String json, CallbackMessage message) {
        hideLoading();

        if (message.type == 1024) {
            handleDataCmd1024(json);
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        hideLoading();
    }

    /**
     * 重置设置改变时间戳
     */
    private void handleDataCmd1024(String json) {
        // Status is read from the nested Function object. Any value other than "0" leaves the
        // saved time unchanged and shows nothing to the user.
        if ("0".equals(StringUtils.getStringFromJson(StringUtils.getStringFromJson(json, "Function"), "Status"))) {
            saveJlySettingChangedTime();
        }
    }

    /**
     * 保存最后一次设置改变时间
     */
    private void saveJlySettingChangedTime(){
        // Without a recorder number from the intent there is no key to save under, so nothing is
        // stored.
        if(TextUtils.isEmpty(jlyNo)){
            return;
        }
        SharedPreferencesUtils.getInstance().saveData(jlyNo, System.currentTimeMillis());
    }

    /**
     * 将设备音量转为进度条的值（0、33、66、100）
     */
    private int getCurrentVolume(int volume) {
        // Inverse of the step mapping in requestDataCmd1024: 10 becomes 66 and 5 becomes 33, which
        // send back 10 and 5 again. Any value above 10 pins the bar at 100, and zero or negative
        // values give 0.
        if (volume > 10) {
            return 100;
        } else if (volume > 5) {
            return 66;
        } else if (volume > 0) {
            return 33;
        } else {
            return 0;
        }
    }
}
