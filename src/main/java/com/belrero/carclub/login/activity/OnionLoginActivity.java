/*
 * Shows the third-party profile passed in by the starting Intent, a nickname and an avatar, and
 * offers two ways onward: quick registration, or linking an existing account through quick login.
 * onCreate sets the layout and registers the activity with ExitAppUtils, so RapidLoginActivity can
 * close this screen after a successful login. initView then injects and fills the views before
 * initListener attaches the single click handler. The HTTP callbacks only dismiss the loading
 * indicator, and this screen sends no requests of its own.
 */
package com.belrero.carclub.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.login.bean.WXLoginUserInfoBean;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.ExitAppUtils;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.UIUtil;

/**
 * @Description:联合登录界面
 */
public class OnionLoginActivity extends BaseActivity implements HttpUtil.CustomRequestCallback, View.OnClickListener {
    @ViewInject(R.id.tab_actiobar_title)
    private TextView actionbarTitle;

    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;
    @ViewInject(R.id.wechat_login_head_portrait)
    private RoundedCornerImageView wechat_login_head_portrait;

    @ViewInject(R.id.wechat_login_account_number)
    private TextView wechat_login_account_number;

    @ViewInject(R.id.rapid_registration_account_number)
    private Button rapid_registration_account_number;

    @ViewInject(R.id.promptly_relevance_account_number)
    private Button promptly_relevance_account_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onion_login);
        isShowTabActionBar(false);
        // Registration lets RapidLoginActivity's handleLoginSuccess remove this screen through
        // delActivity(OnionLoginActivity.class).
        ExitAppUtils.getInstance().addActivity(this);

        initView();
        initListener();
    }

    private void initView() {
        // Injection must run before any annotated field is used, because every @ViewInject field
        // stays null until it does.
        ViewUtils.inject(this);
        actionbarTitle.setText("联合登录");
        tabActionLeft.setVisibility(View.VISIBLE);


        Intent intent = getIntent();
        // Precondition: the Intent must carry a serialized WXLoginUserInfoBean under the key
        // "WXUserInfo", since the getters on the next lines dereference it directly.
        WXLoginUserInfoBean wxUserInfo = (WXLoginUserInfoBean) intent.getSerializableExtra("WXUserInfo");
        String nickname = wxUserInfo.getNickname();
        wechat_login_account_number.setText(nickname);
        // UIUtil.bitmapUtils is given the not-logged-in icon drawable, and the returned
        // BitmapUtils then loads headImgUrl into the rounded avatar view.
        BitmapUtils utils = UIUtil.bitmapUtils(OnionLoginActivity.this, R.drawable.person_not_login_icon);
        String headImgUrl = wxUserInfo.getHeadimgurl();
        utils.display(wechat_login_head_portrait, headImgUrl);
    }


    private void initListener() {
        tabActionLeft.setOnClickListener(this);
        rapid_registration_account_number.setOnClickListener(this);
        promptly_relevance_account_number.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The back arrow closes only this screen. The other two buttons open a new screen on top
        // without finishing this one, so it stays in the back stack until handleLoginSuccess
        // removes it.
        switch (view.getId()) {
            case R.id.tab_actiobar_left:
                finish();
                break;
            case R.id.rapid_registration_account_number:
                Intent registerIntent = new Intent(OnionLoginActivity.this, RapidRegisterActivity.class);
                startActivity(registerIntent);
                break;
            case R.id.promptly_relevance_account_number:
                Intent loginIntent = new Intent(OnionLoginActivity.this, RapidLoginActivity.class);
                startActivity(loginIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        hideLoading();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        hideLoading();
    }
}
