/*
 * Shows one result screen for syncing FM audio to the recorder device. It picks an icon, the texts
 * and which buttons show from the integer state in viewType. onCreate sets the layout, then
 * initView binds the views with ButterKnife, sets up the action bar and click listeners, and calls
 * changeView to paint the current state. Tapping the action-bar back area closes the screen.
 */
package com.belrero.carclub.tachograph.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.R;

public class SynchronousFMVideoResultActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tab_actiobar_title)
    TextView actiobarTitle;
    @BindView(R.id.tab_actiobar_leftimage)
    ImageView tab_actiobar_leftimage;
    @BindView(R.id.tab_actiobar_left)
    LinearLayout tabActionLeft;

    @BindView(R.id.synchronous_fmvideo_result_img)
    ImageView synchronous_fmvideo_result_img;
    @BindView(R.id.synchronous_fmvideo_result_download)
    TextView synchronous_fmvideo_result_download;
    @BindView(R.id.synchronous_fmvideo_result_download_tv1)
    TextView synchronous_fmvideo_result_download_tv1;
    @BindView(R.id.synchronous_fmvideo_result_download_tv2)
    TextView synchronous_fmvideo_result_download_tv2;
    @BindView(R.id.synchronous_fmvideo_result_btn)
    Button synchronous_fmvideo_result_btn;
    @BindView(R.id.synchronous_fmvideo_result_line)
    View synchronous_fmvideo_result_line;
    @BindView(R.id.synchronous_fmvideo_result_backbtn)
    Button synchronous_fmvideo_result_backbtn;

    /**
     * Chooses which of the four layouts changeView paints: 1 done, 2 sync stopped because the
     * device is out of storage, 3 sync failed with a Wi-Fi hint, 4 syncing in progress. Any other
     * value matches no case and leaves the views as inflated.
     */
    private int viewType = 4;//1：完成，2：异常，3：错误，4:下载中

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because binding looks the views up in the window
        // content and would fail on the first required view if nothing were there yet.
        setContentView(R.layout.activity_synchronous_fmvideo_result);
        initView();
    }

    private void initView() {
        // Fills every @BindView field through the matching _ViewBinding class. Until this runs the
        // fields are null, so every view call below must come after it.
        ButterKnife.bind(this);
        actiobarTitle.setText("同步FM音频");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.tab_actionbar_back_icon);

        tabActionLeft.setOnClickListener(this);
        synchronous_fmvideo_result_btn.setOnClickListener(this);
        synchronous_fmvideo_result_backbtn.setOnClickListener(this);
        // Paints the state once at creation; a later change to viewType shows only after
        // changeView is called again.
        changeView();

    }

    private void changeView() {
        // Each case sets the same seven views (icon, title, two text lines, divider, main button
        // and back button), so moving between states never leaves a view from the earlier state
        // showing.
        switch (viewType) {
            case 1://完成
                synchronous_fmvideo_result_img.setBackgroundResource(R.drawable.synchronous_fmvideo_success_icon);
                synchronous_fmvideo_result_download.setText("同步完成");
                synchronous_fmvideo_result_download_tv1.setText("在行车记录仪上可以随时播放这些音频啦");
                synchronous_fmvideo_result_download_tv2.setVisibility(View.GONE);
                synchronous_fmvideo_result_line.setVisibility(View.VISIBLE);
                synchronous_fmvideo_result_btn.setVisibility(View.GONE);
                synchronous_fmvideo_result_backbtn.setVisibility(View.VISIBLE);
                break;
            // States 2 and 3 share the icon, title and counts and differ only in the hint on the
            // second line.
            case 2://异常
                synchronous_fmvideo_result_img.setBackgroundResource(R.drawable.synchronous_fmvideo_fail_icon);
                synchronous_fmvideo_result_download.setText("同步异常");
                synchronous_fmvideo_result_download_tv1.setText("共10个音频，已同步5个");
                synchronous_fmvideo_result_download_tv2.setVisibility(View.VISIBLE);
                synchronous_fmvideo_result_download_tv2.setText("行车记录仪设备内存不足，无法继续同步");
                synchronous_fmvideo_result_line.setVisibility(View.GONE);
                synchronous_fmvideo_result_btn.setVisibility(View.VISIBLE);
                synchronous_fmvideo_result_backbtn.setVisibility(View.VISIBLE);
                break;
            case 3://错误
                synchronous_fmvideo_result_img.setBackgroundResource(R.drawable.synchronous_fmvideo_fail_icon);
                synchronous_fmvideo_result_download.setText("同步异常");
                synchronous_fmvideo_result_download_tv1.setText("共10个音频，已同步5个");
                synchronous_fmvideo_result_download_tv2.setVisibility(View.VISIBLE);
                synchronous_fmvideo_result_download_tv2.setText("检查WIFI连接正常后请重试");
                synchronous_fmvideo_result_line.setVisibility(View.GONE);
                synchronous_fmvideo_result_btn.setVisibility(View.VISIBLE);
                synchronous_fmvideo_result_backbtn.setVisibility(View.VISIBLE);
                break;
            // While syncing, the divider and both buttons are hidden, so the action-bar back area
            // is the only control left on screen.
            case 4://同步中
                synchronous_fmvideo_result_img.setBackgroundResource(R.drawable.synchronous_fmvideo_downloading_icon);
                synchronous_fmvideo_result_download.setText("共10个下载的音频节目");
                synchronous_fmvideo_result_download_tv1.setText("已同步5个，完成50%");
                synchronous_fmvideo_result_download_tv2.setVisibility(View.GONE);
                synchronous_fmvideo_result_line.setVisibility(View.GONE);
                synchronous_fmvideo_result_btn.setVisibility(View.GONE);
                synchronous_fmvideo_result_backbtn.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the action-bar back area has a case here; it finishes the activity and returns to
        // the previous screen.
        switch (v.getId()) {
            case R.id.tab_actiobar_left://返回
                this.finish();
                break;
        }
    }
}
