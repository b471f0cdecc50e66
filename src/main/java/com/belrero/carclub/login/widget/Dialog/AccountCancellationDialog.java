/*
 * Shows a non-cancelable confirmation dialog whose single button closes it, clears the stored
 * login info through LoginManager and asks UIUtil to jump pages from the owning activity.
 * showDialog and dismissDialog act only for the activity it was built with, and only while that
 * activity is not finishing.
 */
package com.belrero.carclub.login.widget.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.util.UIUtil;

public class AccountCancellationDialog extends Dialog implements View.OnClickListener {
    private TextView btnSure;
    private Activity mActivity;
    private final static int DISMISS_DIALOG = 110;

    public AccountCancellationDialog(Activity activity) {
        super(activity, R.style.viewDialog);
        mActivity = activity;
        // The back key and outside taps cannot close it, so the sure button is the only way out.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_account_cancellation);
        initView();

    }


    private void initView() {
        btnSure =  findViewById(R.id.dialog_sure);
        btnSure.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_sure) {
            dismiss();
            LoginManager.cleanLoginInfo();
            UIUtil.handlePageJump(mActivity, 3, "jumpCmd==backHome:-1");
        }
    }

    public void showDialog(Activity activity) {
        // Showing a dialog on a finishing activity can fail with a bad window token, hence the
        // isFinishing check; a call made with any other activity is ignored.
        if (activity == mActivity && mActivity != null && !mActivity.isFinishing()) {
            show();
        }
    }

    public void dismissDialog(Activity activity) {
        if (activity == mActivity && mActivity != null && !mActivity.isFinishing() && isShowing()) {
            dismiss();
        }
    }
}
