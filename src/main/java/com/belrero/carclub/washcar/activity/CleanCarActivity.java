/*
 * Hosts CleanCarFragment as the wash-car home page and asks GlobalDialogManager for an ad dialog
 * that may hand back a floating video popup. The activity then passes its pause, resume, back and
 * destroy events on to that popup. It posts page, stay-time and click statistics on start, stop
 * and exit, and forwards activity results to UMShareAPI. The fragment is created in onCreate,
 * which onStart and onStop rely on because they call it without a null check.
 */
package com.belrero.carclub.washcar.activity;

import android.content.Intent;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.listener.FloatVideoWindowListener;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.ETCManager;
import com.belrero.carclub.common.manager.GlobalDialogManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.DragPlayVideoPopupWindow;
import com.belrero.carclub.unitollrecharge.manager.NfcManager;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.washcar.fragment.CleanCarFragment;

import java.util.HashMap;

public class CleanCarActivity extends BaseActivity {

    private CleanCarFragment fragment;
    /**
     * The one popup currently on screen; it is replaced whenever the dialog manager supplies a new
     * one, and cleared in onDestroy.
     */
    private DragPlayVideoPopupWindow videoPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);

        setPageEventName("XC_Homepage_100");

        // Must run in onCreate, because onStart and onStop dereference fragment.
        initView();

        //广告弹窗
        GlobalDialogManager.getInstance().requestDialog(this,
                "cleanCar", false, comeFrom, new FloatVideoWindowListener() {
                    @Override
                    public void setFloatPopupWindowData(DragPlayVideoPopupWindow videoPopupWindow) {
                        // The old popup is dismissed before the field is overwritten, so at most
                        // one popup stays visible. A null argument just clears the current one.
                        if (CleanCarActivity.this.videoPopupWindow != null) {
                            CleanCarActivity.this.videoPopupWindow.dismissPopupWindow();
                        }
                        CleanCarActivity.this.videoPopupWindow = videoPopupWindow;
                        if (CleanCarActivity.this.videoPopupWindow != null) {
                            CleanCarActivity.this.videoPopupWindow.showPopupWindow();
                        }

                    }
                });
    }

    private void initView() {
        isShowTabActionBar(false);
        fragment = new CleanCarFragment();
        UIUtil.replaceContentWithFragment(this, fragment, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so UMShareAPI can complete share or login flows it started from this
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Closes the page and records the quit event with three counters: MobclickAgent,
     * CountClickManager, and a click count tagged with this page's event name.
     */
    public void finishPage() {
        finish();
        MobclickAgent.onEvent(CleanCarActivity.this, "XC_MainPageQuit_2.6.0");
        CountClickManager.getInstance().doPostNewClickCount(CleanCarActivity.this, "XC_MainPageQuit_2.6.0", null, CountClickManager.FROM_OTHER);
        HashMap<String, String> params = new HashMap<>();
        params.put("page_event", "XC_Homepage_100");
        doPostClickCount("XC_Top_XC_Other_100_Page_close_357", params);
    }

    @Override
    protected void onStart() {
        super.onStart();

        doPostPageCount("XC_Homepage_01_V210", null);

        // Called on every start, so the back button is shown again after the activity returns from
        // the background.
        fragment.showBackBtn();
    }

    @Override
    protected void onStop() {
        super.onStop();

        doPostTimeStay("XC_Homepage_01_V210");

        // Posts three more stay times under the same page name, using times taken from the
        // fragment's city, area and map views.
        doPostTimeStay("XC_Homepage_01_V210", fragment.getCityTime());
        doPostTimeStay("XC_Homepage_01_V210", fragment.getAreaTime());
        doPostTimeStay("XC_Homepage_01_V210", fragment.getMapTime());
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both deposit states are reset to 0 each time this page comes to the front.
        NfcManager.getInstance().setDepositState(0);
        ETCManager.getInstance().setDepositState(0);

        if (videoPopupWindow != null) {
            videoPopupWindow.resumePopupWindow();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPopupWindow != null) {
            videoPopupWindow.pausePopupWindow();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (videoPopupWindow != null) {
            videoPopupWindow.backPressedPopupWindow();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the share API's hold on this activity before the popup is torn down.
        UMShareAPI.get(this).release();
        if (videoPopupWindow != null) {
            videoPopupWindow.dismissPopupWindow();
            videoPopupWindow = null;
        }
    }

    /**
     * Wraps NewDataCountManager and always passes null as its third argument.
     */
    private void doPostClickCount(String params, HashMap<String, String> list) {
        NewDataCountManager.getInstance(this).doPostClickCount(params, list, null);
    }
}
