/*
 * Shows the card recharge list screen: it sets up the action bar with back, share and add-card
 * buttons, puts a card list fragment into the content area and posts page analytics. A global
 * dialog request may hand over a floating video popup, which is held in videoPopupWindow. The
 * resume, pause, back and destroy callbacks pass those events on to the popup so that it follows
 * the activity's state. Share results come back through onActivityResult to the share SDK, which
 * is released again in onDestroy.
 */
package com.belrero.carclub.unitollrecharge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.listener.FloatVideoWindowListener;
import com.belrero.carclub.common.manager.GlobalDialogManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.share.ShareInfoBean;
import com.belrero.carclub.common.share.ShareUtil;
import com.belrero.carclub.common.widget.DragPlayVideoPopupWindow;
import com.belrero.carclub.unitollrecharge.fragment.UnitollCardListFragment;
import com.belrero.carclub.util.UIUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 粤通卡充值列表（TabAction）
 */
public class UnitollRechargeListActivity extends BaseActivity {

    /**
     * Created once in initView and placed into the activity's content area through UIUtil.
     */
    private UnitollCardListFragment fragment;

    /** 广告弹窗 */
    private DragPlayVideoPopupWindow videoPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);

        setPageEventName("YTK_RechargeCardlist_109");
        MobclickAgent.onEvent(this, "YTKCZ_APP_001_200");

        initView();
        initData();

        // Asks the global dialog manager for any popup tied to the "unitollRecharge" key, passing
        // the inherited comeFrom value. The listener may run with a new window or with null; a
        // null window only clears the old one and shows nothing.
        GlobalDialogManager.getInstance().requestDialog(this, "unitollRecharge", false, comeFrom,
                new FloatVideoWindowListener() {

                    @Override
                    public void setFloatPopupWindowData(DragPlayVideoPopupWindow enterPopupWindow) {
                        // Dismiss the previous popup before the field is overwritten, so at most
                        // one popup is on screen and none is left showing without a reference.
                        if (videoPopupWindow != null) videoPopupWindow.dismissPopupWindow();
                        videoPopupWindow = enterPopupWindow;
                        if (videoPopupWindow != null) videoPopupWindow.showPopupWindow();
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with onStop: the same event id is counted on each start and its stay time is
        // posted on each stop, so every visible period is bracketed.
        doPostPageCount("YTKCZ_Cardlist_01_V210", null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        doPostTimeStay("YTKCZ_Cardlist_01_V210");
    }

    private void initView() {
        setTabActionBarTitle("粤通卡充值");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        // The right-hand buttons open the share dialog (rightOneBtnClick) and the manual add-card
        // screen (rightTwoBtnClick).
        setTabActionBarRightOneBtn(rightOneBtnClick, R.drawable.icon_share_black, true);
        setTabActionBarRightTwoBtn(rightTwoBtnClick, "", R.drawable.icon_add_card, true);
        fragment = new UnitollCardListFragment();
        UIUtil.replaceContentWithFragment(this, fragment, null);
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    //分享的海报
    private List<String> posterList = new ArrayList<>();

    /**
     * Runs once per onCreate on a fresh list, so the poster list always holds exactly this one
     * entry when sharing.
     */
    private void initData() {
        posterList.add("https://image.appsite.example/haibao/haibaoETCchongzhi.jpg");
    }

    //分享
    private View.OnClickListener rightOneBtnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The landing URL is written out both here and in the click-count params below; if it
            // changes, both copies must be kept the same.
            ShareInfoBean shareInfoBean = new ShareInfoBean("WeiXin",
                    "window",
                    1,
                    "RECHARGE",
                    "ETC车宝-粤通卡充值",
                    "储值卡充值+圈存",
                    "",
                    "https://act.appsite.example/act_sass_v1.0/dist/index.html?id=531&dl_code=CD1",
                    "",
                    "",
                    0,
                    posterList);
            // The dialog is shown first, and then the click is counted with the same URL and the
            // biz code "RECHARGE".
            ShareUtil.showShareDialog(UnitollRechargeListActivity.this, true, shareInfoBean);
            HashMap<String, String> params = new HashMap<>();
            params.put("url", "https://act.appsite.example/act_sass_v1.0/dist/index.html?id=531&dl_code=CD1");
            params.put("biz_code", "RECHARGE");
            NewDataCountManager.getInstance(UnitollRechargeListActivity.this).doPostClickCount("Share_Button_click_432", params);
        }
    };

    //手动添加卡
    private View.OnClickListener rightTwoBtnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The source and priority extras are put as Strings while pageViewShowType is an int,
            // so the receiving screen must read them with the matching getter types.
            Intent intent = new Intent(UnitollRechargeListActivity.this, AddUnitollCardActivity.class);
            intent.putExtra("pageViewShowType", 1);
            intent.putExtra("bindCardOrCarSource", "5");
            intent.putExtra("bindCardOrCarPriority", "2");
            intent.putExtra("tabRightBtnTextContent", "手动添加");
            startActivity(intent);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK so that share flows started from this screen can
        // complete their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(videoPopupWindow != null){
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
        // The default back handling runs first; the popup is told afterwards, using the reference
        // still held in the field.
        super.onBackPressed();
        if(videoPopupWindow != null){
            videoPopupWindow.backPressedPopupWindow();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK instance obtained with get(this), then dismisses and drops the
        // popup so it does not outlive the activity.
        UMShareAPI.get(this).release();
        if (videoPopupWindow != null) {
            videoPopupWindow.dismissPopupWindow();
            videoPopupWindow = null;
        }
    }

}
