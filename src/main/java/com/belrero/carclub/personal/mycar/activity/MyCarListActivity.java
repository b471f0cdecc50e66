/*
 * Hosts CarListFragment under a tab action bar that has a title, a back button and an add-car text
 * button on the right. The right button forwards to the fragment's toMyCarInfoActivity and logs a
 * click count. Callers can relabel or hide that button through setTabActionBarRightBtnText. The
 * header back button and the hardware back key both go through clickBack, which logs a page-close
 * event and may reopen MainActivity.
 */
package com.belrero.carclub.personal.mycar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.GlobalDialogManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.personal.mycar.fragment.CarListFragment;
import com.belrero.carclub.util.UIUtil;

public class MyCarListActivity extends BaseActivity {

    /**
     * Assigned in onCreate, which returns before any action-bar click can be dispatched, so the
     * right-button listener does not find it null.
     */
    private CarListFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        setPageEventName("Whole_CarList_17");
        initView();
        // The "myCarList" key and the inherited comeFrom are passed to GlobalDialogManager, which
        // decides whether a dialog appears.
        GlobalDialogManager.getInstance().requestDialog( this, "myCarList", false, comeFrom);
    }

    private void initView() {
        setTabActionBar();
        fragment = new CarListFragment();
        UIUtil.replaceContentWithFragment(this, fragment, null);
    }

    public void setTabActionBar() {
        setTabActionBarTitle("我的车辆");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        setTabActionBarRightTextBtn(tabActionBarRightClick, "添加车辆", true);
    }

    /**
     * Keeps the same add-car listener and changes only the label and visibility, so clicks still
     * go to the fragment.
     */
    public void setTabActionBarRightBtnText(String text, boolean isShow) {
        setTabActionBarRightTextBtn(tabActionBarRightClick, text, isShow);
    }

    private View.OnClickListener tabActionBarRightClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            fragment.toMyCarInfoActivity();
            // The event name is followed by an extra key and value, here the button text.
            NewDataCountManager.getInstance(MyCarListActivity.this).clickCount("MyCar_Top_Whole_Other_17_Button_click_76",
                    "text", "添加车辆");
        }
    };

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clickBack();
        }
    };

    private void clickBack() {
        // Logged on both leave paths, header button and back key, before any navigation starts.
        NewDataCountManager.getInstance(this).clickCount("MyCar_Top_Whole_Other_17_Page_close_75",
                "page_event", "Whole_CarList_17");
        // With isNeedToMain true, MainActivity opens with pos 4 before this screen finishes;
        // otherwise it only finishes.
        if (getIntent().getBooleanExtra("isNeedToMain", false)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("pos", 4);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clickBack();
            // Returning true consumes the key, so the base back handling does not run a second
            // time.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
