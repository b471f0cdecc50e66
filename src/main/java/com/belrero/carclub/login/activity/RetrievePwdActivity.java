/*
 * Password recovery screen with two routes: one button opens ResetPwdActivity, and the other
 * starts WeChat authorization through the shared WXLoginManager with entry type 3. The screen
 * registers itself with ExitAppUtils, and all clicks, including the back arrow, go through one
 * onClick switch. Neither HTTP callback does more than hide the loading indicator.
 */
package com.belrero.carclub.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.login.manager.WXLoginManager;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.ExitAppUtils;
import com.belrero.carclub.util.HttpUtil;

/**
 * 描述：找回密码
 */
public class RetrievePwdActivity extends BaseActivity implements HttpUtil.CustomRequestCallback, View.OnClickListener {

    @ViewInject(R.id.tab_actiobar_title)
    private TextView actionbarTitle;
    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;

    @ViewInject(R.id.retrieve_password_btn)
    private Button retrieve_password_btn;//手机号找回密码
    @ViewInject(R.id.wechat_authorize_login)
    private Button wechat_authorize_login;//微信授权登录

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_password);
        isShowTabActionBar(false);
        // Added to ExitAppUtils before the views are set up.
        ExitAppUtils.getInstance().addActivity(this);
        initView();
        initListener();
    }

    private void initView() {
        // Injection must precede initListener, which dereferences the injected buttons.
        ViewUtils.inject(this);
        actionbarTitle.setText("找回密码");
        tabActionLeft.setVisibility(View.VISIBLE);
    }

    private void initListener() {
        tabActionLeft.setOnClickListener(this);
        retrieve_password_btn.setOnClickListener(this);
        wechat_authorize_login.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_actiobar_left:
                finish();
                break;
            case R.id.retrieve_password_btn:
                // This screen is not finished, so pressing back from ResetPwdActivity returns
                // here.
                Intent intent = new Intent(this, ResetPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.wechat_authorize_login://进入微信登录
                // The entry type is set on the singleton before weChatAuthorizeLogin is called, so
                // that call runs with type 3 already in place.
                WXLoginManager.getInstance().setAuthorizeEntryType(3);
                WXLoginManager.getInstance().weChatAuthorizeLogin(this);
                break;
            default:
                break;
        }
    }

    /**
     * Only the loading indicator is hidden; the response is not read.
     */
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        hideLoading();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        hideLoading();
    }
}
