/*
 * Lets the user read and set one of the dashcam's two crash-sensitivity levels, chosen by the
 * "type" extra, through a vertical tick-mark slider. The starting level comes from the
 * "sensitivityLevel" extra or, when that is empty, from a command 1014 query to the device; either
 * way getCurrentProgress turns it into a slider position. Dragging only relabels the grade, and
 * releasing the slider sends command 1005 with a level derived from the position. onSuccess routes
 * each reply by the request code carried in CallbackMessage, and a confirmed change stores the
 * current time under the device number in shared preferences.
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

public class SensitivityControlActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback {

    @BindView(R.id.tms_sensitivity_control)
    TickMarkSeekBar tms_sensitivity_control;
    @BindView(R.id.tv_current_sensitivity_grade)
    TextView tv_current_sensitivity_grade;

    private String jlyNo;
    /**
     * Slider scale and number of sections; both the grade thresholds and the level sent to the
     * device assume these values.
     */
    private int maxProgress = 100;
    private int mMarkCount = 5;
    /**
     * Width of one section, recomputed on each label update as maxProgress / mMarkCount (100 / 5 =
     * 20).
     */
    private int mBisectionProgress;
    private int type;//1.行车灵敏度 2.停车灵敏度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensitivity_control);
        setNeedJlyWifiChangeListener(false);
        initView();
        initData();
        intListener();
    }

    private void initView() {
        ButterKnife.bind(this);
        // Both extras are read before the title is set because the title, the JSON key read from
        // the 1014 reply and the "type" parameter of 1005 all depend on type; a missing type
        // defaults to 1.
        jlyNo = getIntent().getStringExtra("jlyNo");
        type = getIntent().getIntExtra("type", 1);
        setTabActionBarTitle(type == 1 ? "行车紧急视频感应灵敏度" : "停车感应灵敏度设置");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
    }

    private void initData() {
        String sensitivityLevel = getIntent().getStringExtra("sensitivityLevel");
        // With no level from the caller the device is queried, and the slider is set only when the
        // reply arrives.
        if(TextUtils.isEmpty(sensitivityLevel)) {
            requestDataCmd1014();
        } else {
            tms_sensitivity_control.setProgress(getCurrentProgress(sensitivityLevel));
            showCurrentSensitivityGrade(getCurrentProgress(sensitivityLevel));
        }
    }

    private void requestDataCmd1014() {
        HashMap<String, String> map = new HashMap<>();
        String cmd = String.valueOf(1014);
        map.put("cmd", cmd);
        sendRequest("http://192.168.43.1:8000/", map, 1014);
    }

    /**
     * Maps a device level string to a slider position: "1" gives 100, "2"/"3" give 80, "4"/"5"
     * give 60, "6"/"7" give 40, and empty or any other value gives 20, so lower level numbers mean
     * a higher position.
     */
    private int getCurrentProgress(String parkingCrashLevel) {
        if (TextUtils.isEmpty(parkingCrashLevel)) {
            return 20;
        } else {
            switch (parkingCrashLevel) {
                case "1":
                    return 100;
                case "2":
                case "3":
                    return 80;
                case "4":
                case "5":
                    return 60;
                case "6":
                case "7":
                    return 40;
            }
        }
        return 20;
    }

    private void intListener() {
        tms_sensitivity_control.setOnVerticalSeekBarChangeListener(seekBarChangeListener);
    }

    private VerticalSeekBar.OnVerticalSeekBarChangeListener seekBarChangeListener = new VerticalSeekBar.OnVerticalSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            showCurrentSensitivityGrade(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar, int progress) {
            requestDataCmd1005(progress);
        }
    };

    /**
     * Grade boundaries sit half a section past each tick: with a section of 20 the cut points are
     * 30, 50, 70 and 90, so 20 gives the lowest of the five labels, 40 the second, 60 the middle,
     * 80 the fourth and 100 the highest, matching the positions getCurrentProgress returns.
     */
    private void showCurrentSensitivityGrade(int progress) {
        mBisectionProgress = maxProgress / mMarkCount;
        if (progress <= mBisectionProgress + mBisectionProgress / 2) {
            tv_current_sensitivity_grade.setText("低");
        } else if (progress > mBisectionProgress + mBisectionProgress / 2 && progress <= mBisectionProgress * 2 + mBisectionProgress / 2) {
            tv_current_sensitivity_grade.setText("较低");
        } else if (progress > mBisectionProgress * 2 + mBisectionProgress / 2 && progress <= mBisectionProgress * 3 + mBisectionProgress / 2) {
            tv_current_sensitivity_grade.setText("中");
        } else if (progress > mBisectionProgress * 3 + mBisectionProgress / 2 && progress <= mBisectionProgress * 4 + mBisectionProgress / 2) {
            tv_current_sensitivity_grade.setText("较高");
        } else {
            tv_current_sensitivity_grade.setText("高");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears any loading indicator when the screen leaves the foreground, as a reply may still
        // be pending.
        hideLoading();
    }

    /**
     * Converts a position to a device level that runs opposite to the slider: maxProgress / 9 is
     * 11 by integer division, so 80 gives 9 - 7 = 2, 40 gives 9 - 3 = 6, 0 gives 9, and 100 gives
     * 9 - 9 = 0, which the clamp raises to 1.
     */
    private void requestDataCmd1005(int progress) {
        int param = 9 - progress / (maxProgress /   9);
        if (param <= 0) {
            param = 1;
        }
        HashMap<String, String> map = new HashMap<>();
        String cmd = String.valueOf(1005);
        map.put("cmd", cmd);
        map.put("type",String.valueOf(type));
        map.put("param",String.valueOf(param));
        sendRequest("http://192.168.43.1:8000/", map, 1005);
    }

    private void sendRequest(String url, HashMap<String, String> map, int requestCode) {
        // The request code passed here comes back as callbackMessage.type in onSuccess.
        OKHttpUtil.sendRequestDVR(url, map, new CallbackMessage(requestCode, this, this));
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    public void onSuccess(String response, CallbackMessage callbackMessage) {
        hideLoading();
        switch (callbackMessage.type) {
            case 1014:
                handleDataCmd1014(response);
                break;
            case 1005:
                handleDataCmd1005(response);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        hideLoading();
    }

    private void handleDataCmd1005(String response) {
        String Function = StringUtils.getStringFromJson(response, "Function");
        // A "Status" of "0" inside the "Function" object is treated as success; only then is the
        // change time recorded.
        String Status = StringUtils.getStringFromJson(Function, "Status");
        if ("0".equals(Status)) {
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

    private void handleDataCmd1014(String response) {
        String Function = StringUtils.getStringFromJson(response, "Function");
        String Status = StringUtils.getStringFromJson(Function, "Status");
        if (!"0".equals(Status)) {
            return;
        }
        String Info = StringUtils.getStringFromJson(Function, "Info");
        // The reply holds both levels; the key read matches this screen's type, and an empty value
        // gives position 20.
        String crashLevel = StringUtils.getStringFromJson(Info, type == 1 ? "driving_crash_level" : "parking_crash_level");
        tms_sensitivity_control.setProgress(getCurrentProgress(crashLevel));
        showCurrentSensitivityGrade(getCurrentProgress(crashLevel));
    }
}
