/*
 * Shows a one-screen prompt whose three text lines and button label are chosen by viewType, built
 * on BaseActivity with ButterKnife-bound views. onCreate sets the layout, and initView binds the
 * views, sets the title and back button, routes both clicks to onClick and then calls changeView
 * to fill the text. A TachographWifiConnectDialog field is cancelled in onDestroy if it was ever
 * created.
 */
package com.belrero.carclub.tachograph.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.R;
import com.belrero.carclub.tachograph.view.TachographWifiConnectDialog;

public class SynchronousFMVideoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tab_actiobar_title)
    TextView actiobarTitle;
    @BindView(R.id.tab_actiobar_leftimage)
    ImageView tab_actiobar_leftimage;
    @BindView(R.id.tab_actiobar_left)
    LinearLayout tabActionLeft;
    @BindView(R.id.synchronous_fmvideo_begin_download)
    TextView synchronous_fmvideo_begin_download;
    @BindView(R.id.synchronous_fmvideo_begin_download_tv1)
    TextView synchronous_fmvideo_begin_download_tv1;
    @BindView(R.id.synchronous_fmvideo_begin_download_tv2)
    TextView synchronous_fmvideo_begin_download_tv2;
    @BindView(R.id.synchronous_fmvideo_begin_btn)
    TextView synchronous_fmvideo_begin_btn;
    /**
     * Selects which text set changeView shows, 1 or 2; any other value leaves the layout's own
     * text in place. It starts at 1.
     */
    private int viewType=1;
    private TachographWifiConnectDialog wifiConnectDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_synchronous_fmvideo);
        initView();
    }

    private void initView(){
        ButterKnife.bind(this);
        actiobarTitle.setText("同步FM音频");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.tab_actionbar_back_icon);
        // The back area and the start button share this activity's onClick, which switches on the
        // view id.
        tabActionLeft.setOnClickListener(this);
        synchronous_fmvideo_begin_btn.setOnClickListener(this);

        changeView();
    }

    private void changeView(){
        // Read only once, from initView. If viewType changes later, changeView must be called
        // again to update the text.
        if(viewType == 1){
            synchronous_fmvideo_begin_download.setText("共10个下载的音频节目");
            synchronous_fmvideo_begin_download_tv1.setText("将手机中已下载的音频节目同步到");
            synchronous_fmvideo_begin_download_tv2.setText("行车记录仪");
            synchronous_fmvideo_begin_btn.setText("开始同步");
        }else if(viewType == 2){
            synchronous_fmvideo_begin_download.setText("没有已下载的音频");
            synchronous_fmvideo_begin_download_tv1.setText("您可以到我的音频中下载");
            synchronous_fmvideo_begin_download_tv2.setText("你喜欢的节目，然后同步到设备上");
            synchronous_fmvideo_begin_btn.setText("去下载");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tab_actiobar_left:
                finish();
                break;
            case R.id.synchronous_fmvideo_begin_btn:
                if(viewType == 1){

                }
                break;
        }
    }

    private void showDialog(){
        // Each call stores a new dialog in the field, so onDestroy cancels only the latest one.
        wifiConnectDialog = new TachographWifiConnectDialog(this);
        wifiConnectDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling on destroy keeps a showing dialog from outliving its activity window.
        if(wifiConnectDialog != null){
            wifiConnectDialog.cancel();
        }
    }
}
