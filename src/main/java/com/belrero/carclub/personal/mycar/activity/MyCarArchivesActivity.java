/*
 * Hosts CarArchivesFragment full-screen, with the tab action bar hidden and the status bar set up
 * through StatusUtil. It also asks GlobalDialogManager for a dialog under the "myCarArchives" key,
 * passing the inherited comeFrom. With the action bar hidden, leaving goes through the back key
 * handled below, which can reopen MainActivity first.
 */
package com.belrero.carclub.personal.mycar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.GlobalDialogManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.personal.mycar.fragment.CarArchivesFragment;
import com.belrero.carclub.util.StatusUtil;
import com.belrero.carclub.util.UIUtil;

public class MyCarArchivesActivity extends BaseActivity {
    private CarArchivesFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        setPageEventName("Whole_MyCar");
        initView();
        GlobalDialogManager.getInstance().requestDialog( this, "myCarArchives", false, comeFrom);
    }

    private void initView() {
        isShowTabActionBar(false);
        StatusUtil.setStatusBar(this);
        fragment = new CarArchivesFragment();
        UIUtil.replaceContentWithFragment(this, fragment, null);
    }

    private void clickBack() {
        // When the caller set isNeedToMain to true, MainActivity is started with pos 4 before this
        // screen closes; otherwise it only finishes.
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
            // Returning true consumes the key, so the base activity's own back handling does not
            // also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
