/*
 * Screen holding HomePageMoreFragment that lets the user view all services and switch into an edit
 * mode. The fragment reports mode changes back through switchEditState, which updates the action
 * bar buttons and the page event name. Back presses and the left action bar buttons cancel editing
 * while in edit mode, and otherwise log a close event and finish. The right button enters edit
 * mode only for a logged-in user, and completes the edit when already editing.
 */
package com.belrero.carclub.homepage.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.homepage.fragment.HomePageMoreFragment;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.util.UIUtil;

public class HomePageMoreActivity extends BaseActivity implements View.OnClickListener {

    private HomePageMoreFragment fragment;
    /**
     * Changed only in switchEditState; back handling and the right button branch on it.
     */
    private boolean mIsInEditState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        setPageEventName("Whole_MyApplication");
        initView();
    }

    private void initView() {
        setTabActionBarTitle("全部业务");
        setTabActionBarRightTextBtn(this, "管理", true);
        setTabActionBarLeftBackBtn(this, true);
        fragment = new HomePageMoreFragment();
        UIUtil.replaceContentWithFragment(this, fragment, null);
    }

    /**
     * While editing, back only asks the fragment to cancel and the activity stays open.
     */
    private void clickBack() {
        if (mIsInEditState) {
            fragment.cancelEdit();
        } else {
            NewDataCountManager.getInstance(this).clickCount("ALL_Top_Whole_Other_3_Page_close_20", "page_event", "Whole_AllService_3");
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so the system default finish never runs and
        // clickBack decides instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clickBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_actionbar_left_text:
                fragment.cancelEdit();
                break;
            case R.id.tab_actionbar_left_ll:
                clickBack();
                break;
            case R.id.tab_actionbar_right_text:
                if (mIsInEditState) {
                    NewDataCountManager.getInstance(this).doPostClickCount("ManageApplication_Bottom_Whole_Other_201_Button_click");
                    fragment.complete();
                } else {
                    NewDataCountManager.getInstance(this).doPostClickCount("MyApplication_Applications_Whole_Other_200_Button_click");
                    // A logged-out user still has the click counted, but the mode does not change.
                    if (LoginManager.getInstance().isLogin(this)) {
                        fragment.switchEditState();
                    }
                }
                break;
        }
    }

    /**
     * Right button reads 完成 while editing and 管理 otherwise; the cancel text and the back arrow are
     * shown in turn. The page event name is set and posted again on every call, even when the
     * state is unchanged.
     */
    public void switchEditState(boolean isInEditState) {
        mIsInEditState = isInEditState;
        setTabActionBarRightTextBtn(this, isInEditState ? "完成" : "管理", true);
        setTabActionBarLeftTextBtn(this, "取消", isInEditState);
        setTabActionBarLeftBackBtn(this, !isInEditState);
        setPageEventName(mIsInEditState ? "Whole_ManageApplication" : "Whole_MyApplication");
        NewDataCountManager.getInstance(this).doPostPageCount(mIsInEditState ? "Whole_ManageApplication" : "Whole_MyApplication");
    }
}
