/*
 * Offers three recording durations, marks the current one with a check image, and returns the
 * tapped choice to the caller. The incoming "duration" extra is in minutes (1, 3 or 5), while the
 * result carries "durationIndex" 0, 1 or 2 under result code 1001. The action-bar back button
 * finishes without setting a result.
 */
package com.belrero.carclub.aldaria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;

public class WjVideoDurationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_video_recording_duration_1min)
    LinearLayout ll_video_recording_duration_1min;
    @BindView(R.id.ll_video_recording_duration_3min)
    LinearLayout ll_video_recording_duration_3min;
    @BindView(R.id.ll_video_recording_duration_5min)
    LinearLayout ll_video_recording_duration_5min;
    @BindView(R.id.iv_video_recording_duration_1min)
    ImageView iv_video_recording_duration_1min;
    @BindView(R.id.iv_video_recording_duration_3min)
    ImageView iv_video_recording_duration_3min;
    @BindView(R.id.iv_video_recording_duration_5min)
    ImageView iv_video_recording_duration_5min;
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

    private void initView() {
        ButterKnife.bind(this);
        setTabActionBarTitle("普通视频录制时长");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
    }

    private void initData() {
        jlyNo = getIntent().getStringExtra("jlyNo");
        // A missing extra defaults to 1 minute, so the first row is marked.
        int progress = getIntent().getIntExtra("duration", 1);
        changeDuration(progress);
    }

    private void initListener() {
        // The activity itself handles taps on all three rows.
        ll_video_recording_duration_1min.setOnClickListener(this);
        ll_video_recording_duration_3min.setOnClickListener(this);
        ll_video_recording_duration_5min.setOnClickListener(this);
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    public void onClick(View v) {
        // Any tap returns right away; index 0, 1 and 2 stand for 1, 3 and 5 minutes, so the caller
        // has to turn the index back into minutes.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_video_recording_duration_1min:
                intent.putExtra("durationIndex", 0);
                break;
            case R.id.ll_video_recording_duration_3min:
                intent.putExtra("durationIndex", 1);
                break;
            case R.id.ll_video_recording_duration_5min:
                intent.putExtra("durationIndex", 2);
                break;
        }
        // Code 1001 lets the caller tell this result apart from the sensitivity screen's 1002.
        setResult(1001, intent);
        finish();
    }

    // 时长以分钟计
    private void changeDuration(int progress) {
        // All marks are hidden first, so exactly one stays visible, or none for a value other than
        // 1, 3 or 5 (for example 2).
        iv_video_recording_duration_1min.setVisibility(View.INVISIBLE);
        iv_video_recording_duration_3min.setVisibility(View.INVISIBLE);
        iv_video_recording_duration_5min.setVisibility(View.INVISIBLE);
        switch (progress) {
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


}
