/*
 * Lets the user pick the recorder's live recording resolution from two rows and sends the choice
 * through CmdUtil. The recorder's reply then confirms or reverts the choice. mResolution decides
 * which tick icon is shown and is returned to the caller. mLastResolution keeps the previous value
 * so that a failed reply can roll the choice back. Replies come through the WJDirectLinkAction
 * singleton: this activity registers as its message callback in onCreate and clears itself in
 * onDestroy.
 */
package com.belrero.carclub.aldaria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dp.recvvideo.videoclient;
import com.google.gson.Gson;
import com.belrero.carclub.DVR.manager.DVRManager;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StatusUtil;
import com.belrero.carclub.aldaria.bean.GeneralResponse;
import com.belrero.carclub.aldaria.utils.CmdUtil;
import com.aldaria.direcllinksdk.action.WJDirectLinkAction;
import com.aldaria.direcllinksdk.commond.CmdType;

/**分辨率设置
 */

public class WjResolutionActivity extends BaseActivity implements View.OnClickListener,videoclient.MsgCallBack {

    @BindView(R.id.iv_wifi_live_resolution_720)
    ImageView iv_wifi_live_resolution_720;
    @BindView(R.id.ll_wifi_live_resolution_720)
    LinearLayout ll_wifi_live_resolution_720;
    @BindView(R.id.iv_wifi_live_resolution_1088)
    ImageView iv_wifi_live_resolution_1088;
    @BindView(R.id.ll_wifi_live_resolution_1088)
    LinearLayout ll_wifi_live_resolution_1088;

    private String jlyNo;
    /**
     * Resolution code: 0 selects the 1088 row and 1 selects the 720 row. Any other value shows
     * neither tick.
     */
    private int mResolution;
    private int mLastResolution;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wifi_live_resolution);
        setNeedJlyWifiChangeListener(false);
        setStatus(true);
        StatusUtil.setStatusBarTextDark(this,true);
        initView();
        initData();
        initListener();
        // The callback is registered only after the views are bound and the first selection is
        // drawn, since onRecv updates those views.
        sdkAction = WJDirectLinkAction.getInstance();
        sdkAction.setMsgCallBack(this);
    }

    @Override
    protected void onDestroy() {
        // Clears this activity as the singleton's message callback before teardown, because the
        // singleton outlives the activity.
        sdkAction.setMsgCallBack(null);
        super.onDestroy();
    }

    private void initView() {
        ButterKnife.bind(this);

        setTabActionBarTitle("实时录像分辨率");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
    }
    // 左边按钮
    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setResultToFinish();
        }
    };

    /**
     * Both the action bar back button and the system back key end here. The caller gets result
     * code 1003 with the current code under the "resolution" extra, so it sees the value after any
     * rollback.
     */
    public void setResultToFinish(){
        Intent intent = new Intent();
        intent.putExtra("resolution", mResolution);
        setResult(1003, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResultToFinish();
    }

    private void initData() {
        jlyNo = getIntent().getStringExtra("jlyNo");
        // A missing extra defaults to 0, which selects the 1088 row.
        mResolution = getIntent().getIntExtra("resolution", 0);
        changeResolution(mResolution);
    }

    private void initListener() {
        ll_wifi_live_resolution_1088.setOnClickListener(this);
        ll_wifi_live_resolution_720.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Off the recorder's wifi, the screen closes with finish() directly, so no resolution
        // result is set for the caller.
        if (!DVRManager.getInstance().isAldaRiaWifiConnected(this)){
            MyToast.show(this, "非记录仪wifi, 设置无效", Toast.LENGTH_SHORT);
            finish();
            return;
        }

        mLastResolution = mResolution;
        switch (v.getId()) {
            case R.id.ll_wifi_live_resolution_720:
                mResolution = 1;
                // The tick moves at once, before any reply arrives; onRecv later confirms or
                // reverts it.
                changeResolution(mResolution);
                CmdUtil.sendResolution(true);
                break;
            case R.id.ll_wifi_live_resolution_1088:
                mResolution = 0;
                changeResolution(mResolution);
                CmdUtil.sendResolution(false);
                break;
            default:
                break;
        }
    }

    private void changeResolution(int resolution) {
        iv_wifi_live_resolution_720.setVisibility(View.INVISIBLE);
        iv_wifi_live_resolution_1088.setVisibility(View.INVISIBLE);

        switch (resolution){
            case 0:
                iv_wifi_live_resolution_1088.setVisibility(View.VISIBLE);
                break;
            case 1:
                iv_wifi_live_resolution_720.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /////////////////////////////////////////以下代码为协议处理部分///////////////////////////////
    // SDK 业务逻辑单例
    private WJDirectLinkAction sdkAction;

    @Override
    public void onRecv(String ip, int port, String data) {
        // The SDK simplifies the raw reply and Gson parses it. If the parse gives null, the only
        // effect is hiding the loading indicator.
        String response = sdkAction.getSimplifiedResponse(data);
        GeneralResponse generalResponse = new Gson().fromJson(response,GeneralResponse.class);
        if(generalResponse == null){
            hideLoading();
            return;
        }

        // View changes are posted with runOnUiThread because they must run on the main thread.
        runOnUiThread(() -> {
            hideLoading();
            switch (generalResponse.getCmdid()) {
                case CmdType.NAT_CMD_SET_RECORDER_QUALITY_RESP:
                    // A nonzero status means failure. For example, tapping 720 while on 1088 sets
                    // mLastResolution to 0 and mResolution to 1. A failure then restores 0 and
                    // moves the tick back to the 1088 row.
                    if(generalResponse.getIntDatatoApp() != 0){
                        // 设置失败，恢复原分辨率
                        mResolution = mLastResolution;
                        changeResolution(mResolution);
                        MyToast.show(this, "分辨率设置失败", Toast.LENGTH_SHORT);
                    }else{
                        changeResolution(mResolution);
                    }
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void onSendFail(String method) {
        MyToast.show(WjResolutionActivity.this, "通讯超时，请确认与设备的连接后重启服务尝试", Toast.LENGTH_SHORT);
    }
}
