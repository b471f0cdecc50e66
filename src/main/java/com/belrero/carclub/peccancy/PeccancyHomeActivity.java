/*
 * Hosts the traffic-violation query page: onCreate loads a shared layout, places a
 * PeccancyHomeFragment in it and wires the back, share and add-car buttons in the action bar. The
 * fragment field is shared state, since the add-car handler asks it for the URL to open. Analytics
 * follow the lifecycle: a page count on start, stay time on stop under the same code, and a click
 * count in each handler. The share SDK gets activity results forwarded and is released on destroy.
 */
package com.belrero.carclub.peccancy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.umeng.socialize.UMShareAPI;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.GlobalDialogManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.share.ShareInfoBean;
import com.belrero.carclub.common.share.ShareUtil;
import com.belrero.carclub.peccancy.fragment.PeccancyHomeFragment;
import com.belrero.carclub.util.UIUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * desc 查询违章首页
 */
public class PeccancyHomeActivity extends BaseActivity {

    /**
     * Assigned in initView during onCreate; the add-car listener dereferences it, so it must be
     * set before that button can be clicked.
     */
    private PeccancyHomeFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common);
        setPageEventName("WZ_Homepage_57");

        initView();
        initData();

        //弹窗
        GlobalDialogManager.getInstance().requestDialog(PeccancyHomeActivity.this, "peccancy", false, comeFrom);
    }

    @Override
    protected void onStart() {
        super.onStart();
        //埋点
        doPostPageCount("WZ_Homepage_01_V210", null);
    }

    private void initView() {
        ButterKnife.bind(this);

        setTabActionBarTitle("查询违章");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        setTabActionBarRightOneBtn(rightOneBtnClick, R.drawable.icon_share_black, true);
        setTabActionBarRightTwoBtn(rightTwoBtnClick, "", R.drawable.icon_add_car, true);

        fragment = new PeccancyHomeFragment();
        UIUtil.replaceContentWithFragment(this, fragment, null);
    }

    /**
     * Poster images handed to the share dialog; initData appends one entry each time onCreate
     * runs.
     */
    private List<String> posterList = new ArrayList<>();

    private void initData() {
        posterList.add("https://image.carapp.example/haibao/haibaoweizhang.jpg");
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The click count below still posts after finish, because finish only schedules the
            // activity's teardown and does not stop this method.
            finish();
            HashMap<String, String> map = new HashMap<>();
            map.put("page_event","WZ_Homepage_57");
            doPostClickCount("WZ_Top_WZ_WZAgency_57_Page_close_274", map);
        }
    };

    private View.OnClickListener rightOneBtnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //分享
            String shareUrl = "https://act.carapp.example/act_sass_v1.0/dist/index.html?id=531&dl_code=CD1";
            // The same shareUrl goes into the dialog and into the click map below, so the logged
            // event names exactly the page that was shared.
            ShareUtil.showShareDialog(PeccancyHomeActivity.this,true, new ShareInfoBean("WeiXin",
                    "window", 1,"WZ","畅行助手-违章查询","实时查询，快速办理","",shareUrl,"","",0, posterList));

            HashMap<String,String> map = new HashMap<>();
            map.put("url", shareUrl);
            map.put("biz_code","WZ");
            NewDataCountManager.getInstance(PeccancyHomeActivity.this).doPostClickCount("Share_Button_click_432", map);
        }
    };

    private View.OnClickListener rightTwoBtnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //添加车辆
            String url = fragment.getBindCardUrl();

            UIUtil.gotoJpWeb(PeccancyHomeActivity.this, url, null, null);

            //新埋点
            CountClickManager.getInstance().doPostNewClickCount(PeccancyHomeActivity.this,
                    "WZ_AddCar_09_V250",null, CountClickManager.FROM_OTHER);

            HashMap<String,String> map = new HashMap<>();
            map.put("text", getActionBarRightBtnText());
            map.put("url", url);
            doPostClickCount("WZ_Top_WZ_WZAgency_57_Button_click_275", map);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share SDK complete callbacks from share targets that
        // return to this activity.
        UMShareAPI.get( this ).onActivityResult( requestCode, resultCode, data);
    }

    @Override
    protected void onStop() {
        super.onStop();
        //埋点
        doPostTimeStay("WZ_Homepage_01_V210");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity.
        UMShareAPI.get(this).release();
    }

    /**
     * Passes null as the third argument; the share handler instead calls the two-argument overload
     * directly.
     */
    private void doPostClickCount(String eventCode, HashMap<String, String> map) {
        NewDataCountManager.getInstance(this).doPostClickCount(eventCode, map, null);
    }
}
