/*
 * Logs in with a phone number and a one-time code, and sends that code either by SMS or by voice
 * call. Button clicks validate the input, build POST parameters and pass them to sendRequest,
 * which shows the loading indicator and tags the request with a CallbackParams type (1 for login,
 * 2 for code) plus the code type as text. onSuccess uses that tag to route the response to
 * handleLoginData or handleVerifyCode. A successful code send starts a 60-second TimeCount that
 * locks both send buttons. A successful login saves the LoginInfo, closes the earlier login
 * screens and clears the stored openid.
 */
package com.belrero.carclub.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.MoreDataManager;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.util.AdTrackingUtil;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.ExitAppUtils;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

/**
 * @Description:快速登陆界面
 */
public class RapidLoginActivity extends BaseActivity implements HttpUtil.CustomRequestCallback, View.OnClickListener {
    @ViewInject(R.id.tab_actiobar_title)
    private TextView actionbarTitle;

    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;
    @ViewInject(R.id.rapid_login_btn)
    private Button rapid_login_btn;

    /**
     * Wired to the back arrow in initView, separately from the shared onClick below.
     */
    private View.OnClickListener tabActionLeftClick = new View.OnClickListener(){
        @Override
        public void onClick(View view) {
            finish();//关闭Activity
        }
    };

    @ViewInject(R.id.rapid_login_phone)
    private EditText rapid_login_phone;
    @ViewInject(R.id.rapid_login_verify_code)
    private EditText rapid_login_verify_code;
    @ViewInject(R.id.get_rapid_login_verify_code)
    private TextView get_rapid_login_verify_code;
    @ViewInject(R.id.rapid_login_speech_verify_code)
    private TextView rapid_login_speech_verify_code;
    @ViewInject(R.id.clean_rapid_login_phone)
    private ImageView clean_rapid_login_phone;
    /**
     * A new dialog is created each time the not-registered response arrives, and it is kept in a
     * field so the dialog's own buttons can dismiss it.
     */
    private UnifiedPromptDialog unRegisterDialog;
    /**
     * Holds at most one running countdown: handleVerifyCode cancels the old one before starting
     * another, and onDestroy cancels it.
     */
    private TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rapid_login);
        isShowTabActionBar(false);

        initView();
        initListener();
    }

    private void initView() {
        // Fills every @ViewInject field; the view calls after it would throw if this ran later.
        ViewUtils.inject(this);
        actionbarTitle.setText("快速登录");
        tabActionLeft.setVisibility(View.VISIBLE);
        tabActionLeft.setOnClickListener(tabActionLeftClick);
        UIUtil.setEditTextCursor(rapid_login_phone);
        UIUtil.setEditTextCursor(rapid_login_verify_code);

    }

    /**
     * Shared by both EditTexts, so a change in either one re-checks the lengths of both in
     * showTextChanged.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            showTextChanged();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void initListener() {
        rapid_login_phone.addTextChangedListener(watcher);
        rapid_login_verify_code.addTextChangedListener(watcher);
        clean_rapid_login_phone.setOnClickListener(this);
        get_rapid_login_verify_code.setOnClickListener(this);
        rapid_login_speech_verify_code.setOnClickListener(this);
        rapid_login_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clean_rapid_login_phone:
                // Clears only when there is text; emptying the field also fires the watcher, which
                // hides the icon as well.
                String telStr = rapid_login_phone.getText().toString();
                if (telStr.length() != 0) {
                    rapid_login_phone.setText("");
                    clean_rapid_login_phone.setVisibility(View.GONE);
                }
                break;
            case R.id.get_rapid_login_verify_code:
                // 1 selects the SMS endpoint in doPostVerifyCode and 2 selects the voice endpoint.
                sendVerifyCode(1);
                break;
            case R.id.rapid_login_speech_verify_code:
                sendVerifyCode(2);
                break;
            case R.id.rapid_login_btn:
                clickLogin();
                break;
        }
    }

    /**
     * Only emptiness is checked here, with no format check; a nonzero server code later shows the
     * server's msg instead.
     */
    private void clickLogin() {
        String mobile = rapid_login_phone.getText().toString();
        String verifyCode = rapid_login_verify_code.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            UIUtil.showMessage(this, "账户不能为空");
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            UIUtil.showMessage(this, "验证码不能为空");
            return;
        }
        doPostLogin(mobile, verifyCode);
    }

    private void sendVerifyCode(int codeType) {
        String mobile = rapid_login_phone.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            UIUtil.showMessage(this, "请输入手机号码");
            return;
        }
        doPostVerifyCode(mobile, codeType);
    }

    /**
     * type selects the handler in onSuccess, and codeType travels as a string in
     * CallbackParams.value, to be parsed back with StringUtils.stringToInt; login passes 0, which
     * no handler reads.
     */
    private void sendRequest(String url, RequestParams params, int type, int codeType) {
        showLoading();
        HttpUtil.sendRequest(url, params, new CallbackParams(type, codeType + ""),
                HttpRequest.HttpMethod.POST, this, this);
    }

    //调用登陆接口
    private void doPostLogin(String username, String verifyCode) {
        String url = "https://passport.app.example/passport/user/toRelational";
        RequestParams params = new RequestParams();
        params.addBodyParameter("username", username);
        params.addBodyParameter("code", verifyCode);
        params.addBodyParameter("client_type", "1");
        // Sends the openid held in Constant along with the phone and code; handleLoginSuccess
        // resets it to an empty string afterwards.
        params.addBodyParameter("openid", Constant.getInstance().getOpenId());
        sendRequest(url, params, 1, 0);
    }

    //发送验证码
    private void doPostVerifyCode(String mobile, int codeType) {
        String url = "https://passport.app.example/passport/user/sms";
        // Any codeType other than 2 keeps the SMS URL.
        if (codeType == 2)
            url = "https://passport.app.example/passport/user/voice";
        RequestParams params = new RequestParams();
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("client_type", "1");
        params.addBodyParameter("scene", "7");
        // Keeps the first 10 digits of the millisecond clock, which for a 13-digit value equals
        // the whole seconds (millis / 1000, truncated); ts and sign both use this same value.
        String timeStr = String.valueOf(System.currentTimeMillis()).substring(0, 10);
        long time = Long.parseLong(timeStr);
        // The sign is derived from mobile, ts and the scene "7" that is also sent below, so
        // changing the scene means changing it in both places.
        String sign = AndroidUtil.getMD5AddSign(this, mobile, time + "", "7");
        params.addBodyParameter("ts", time + "");
        params.addBodyParameter("sign", sign);
        params.addBodyParameter("version", FileUtils.getVersionName(this));
        sendRequest(url, params, 2, codeType);
    }

    //处理登陆接口返回的数据
    private void handleLoginData(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        // A nonzero code shows the server's msg. On code 0, a missing or unparsable data object
        // yields null, and then nothing is shown.
        if (code != 0) {
            UIUtil.showMessage(this, msg);
        } else {
            String data = StringUtils.getStringFromJson(result, "data");
            LoginInfo personMessage = StringUtils.getObjFromJsonString(data, LoginInfo.class);
            if (personMessage != null) {
                UIUtil.showMessage(RapidLoginActivity.this,
                        "登录成功");
                MoreDataManager.getInstance().doPostToGeTui(RapidLoginActivity.this);
                // finish() only schedules the close, so the tracking call and saveLoginInfo below
                // still run in this same call.
                handleLoginSuccess();
                if (!TextUtils.isEmpty(personMessage.getUserid()))
                    AdTrackingUtil.loginSucc(personMessage.getUserid());
                LoginManager.saveLoginInfo(personMessage);
            }
        }
    }

    //登陆成功后的操作
    private void handleLoginSuccess() {
        // Removes the earlier login-flow screens tracked by ExitAppUtils, so back navigation
        // cannot return to them once this activity finishes.
        ExitAppUtils.getInstance().delActivity(LoginMainActivity.class);
        ExitAppUtils.getInstance().delActivity(OnionLoginActivity.class);
        ExitAppUtils.getInstance().delActivity(RetrievePwdActivity.class);
        finish();
        // Cleared so that a later login does not send this openid again.
        Constant.getInstance().setOpenId("");
    }

    //账户不存在的提示框
    private void showRegisterDialog() {
        unRegisterDialog = new UnifiedPromptDialog(RapidLoginActivity.this);
        unRegisterDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                // Reads the phone when Confirm is pressed, so edits made while the dialog is open
                // are carried into the register screen's "mobile" extra.
                String mobile = rapid_login_phone.getText().toString();
                UIUtil.dismissDialog(RapidLoginActivity.this, unRegisterDialog);
                Intent intent = new Intent(RapidLoginActivity.this,
                        RapidRegisterActivity.class);
                intent.putExtra("mobile", mobile);
                startActivity(intent);
            }

            @Override
            public void doCancel() {
                UIUtil.dismissDialog(RapidLoginActivity.this, unRegisterDialog);
            }
        });
        UIUtil.showDialog(RapidLoginActivity.this, unRegisterDialog);
        unRegisterDialog.setTitleText("你还没有注册，是否去注册");
        unRegisterDialog.setSecondbtnText("去注册");
    }


    //登录按钮和清除按钮的状态改变
    private void showTextChanged() {
        String phone = rapid_login_phone.getText().toString();
        int phoneLength = phone.length();
        String verifyCode = rapid_login_verify_code.getText().toString();
        int codeLength = verifyCode.length();
        // Both fields must be non-empty for the active style; for example, a typed phone number
        // with an empty code still gets the grey style.
        if (phoneLength == 0 || codeLength == 0) {
            rapid_login_btn.setBackgroundResource(R.drawable.btn_solid_cbcbcb_corners5);
            rapid_login_btn.setTextColor(ContextCompat.getColor(RapidLoginActivity.this, R.color.white));
        } else {
            rapid_login_btn.setBackgroundResource(R.drawable.btn_exit);
            rapid_login_btn.setTextColor(ContextCompat.getColor(RapidLoginActivity.this, R.color.my_8e4d00));
        }
        clean_rapid_login_phone.setVisibility(phoneLength != 0 ? View.VISIBLE : View.GONE);
    }

    // 等待时间改变和等待完成的方法
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // 计时完成
            get_rapid_login_verify_code.setEnabled(true);
            rapid_login_speech_verify_code.setEnabled(true);
            get_rapid_login_verify_code.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // 防止计时过程中重复点击
            get_rapid_login_verify_code.setEnabled(false);
            rapid_login_speech_verify_code.setEnabled(false);
            // Uses integer division, so for example 45300 ms left shows as "45s".
            get_rapid_login_verify_code.setText(millisUntilFinished / 1000 + "s");
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        hideLoading();
        // Unknown types are ignored; the loading indicator has already been hidden whatever the
        // type.
        switch (params.type) {
            case 1:
                handleLoginData(responseInfo.result);
                break;

            case 2:
                handleVerifyCode(responseInfo.result, StringUtils.stringToInt(params.value));
                break;
        }
    }

    private void handleVerifyCode(String result, int codeType) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        // Code 0 restarts the countdown with 60000 ms total and 1000 ms ticks, -604 offers
        // registration, and any other code shows msg.
        if (code == 0) {
            UIUtil.showMessage(this, "发送成功");
            if (codeType == 2) {
                // Voice delivery (codeType 2) adds a dialog saying a call is being placed and to
                // watch for it.
                UIUtil.showDialog(this, "“电话拨打中...请留意来电”");
            }
            if (timeCount != null) {
                timeCount.cancel();
            }
            timeCount = new TimeCount(60000, 1000);
            timeCount.start();
        } else if (code == -604) {//您还没有注册哦，去注册
            showRegisterDialog();
        } else {
            UIUtil.showMessage(this, msg);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Failures only hide the loading indicator: no message is shown and no countdown starts,
        // so the user can request again right away.
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        // Stops ticks from touching the views after the activity is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }
}
