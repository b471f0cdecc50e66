/*
 * Lets a user set a new password with a phone number, a verification code and the new password. It
 * serves both recovering a forgotten password and, when the retrievePassword extra is false,
 * setting one from the settings. ButterKnife binds the views and click handlers, and a shared
 * TextWatcher keeps the submit button enabled only while all three fields hold text. Code and
 * reset requests both pass through sendRequest, which shows the loading dialog and tags the
 * CallbackMessage so onSuccess can dispatch. A sent code starts a 60-second TimeCount that
 * onDestroy cancels.
 */
package com.belrero.carclub.login.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.login.widget.UniformLine;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 找回密码 / 设置密码：手机号 + 验证码 + 新密码。
 * Extra "retrievePassword" (default true): false when a logged-in user sets a password from the
 * settings.
 */
public class ResetPwdActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback, View.OnFocusChangeListener {

    /**
     * Views injected by ButterKnife.bind in initView; they stay null until then, so no method may
     * touch them earlier.
     */
    @BindView(R.id.activity_reset_pwd_ll)
    LinearLayout activityResetPwdLL;
    @BindView(R.id.page_title_tv)
    TextView pageTitleTV;
    @BindView(R.id.forget_pwd_verification_code)
    TextView forget_pwd_verification_code;
    @BindView(R.id.forget_pwd_phonenum)
    EditText forget_pwd_phonenum;
    /**
     * Underlines that onFocusChange animates for the phone, code and password fields.
     */
    @BindView(R.id.phone_et_underline)
    UniformLine phoneETUnderline;
    @BindView(R.id.forget_pwd_btn)
    TextView forget_pwd_btn;
    @BindView(R.id.forget_pwd_input)
    EditText forget_pwd_input;
    @BindView(R.id.code_et_underline)
    UniformLine codeETUnderline;
    @BindView(R.id.forget_pwd_newpassword)
    EditText forget_pwd_newpassword;
    @BindView(R.id.pwd_et_underline)
    UniformLine pwdETUnderline;
    @BindView(R.id.forget_pwd_isvisual)
    ImageView forget_pwd_isvisual;
    @BindView(R.id.forget_app_speech_verification)
    TextView forget_app_speech_verification;

    /** 重置密码 */
    private static final int REQUEST_RESET_PWD = 1;
    /** 发送验证码 */
    private static final int REQUEST_VERIFICATION_CODE = 2;

    /**
     * Read once from the intent in initView; it picks the page title and the success toast.
     */
    private boolean retrievePassword;
    private boolean isPwdVisible;
    /**
     * Built on the first successful code request and reused; stays null until then, which
     * onDestroy checks.
     */
    private TimeCount mTimeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because ButterKnife.bind looks the views up in
        // it.
        setContentView(R.layout.activity_forgetpwd);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        setTabActionBarTitle(" ");
        setTabActionBarLeftBackBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, true);

        // A missing extra means the forgotten-password case, since the default is true.
        retrievePassword = getIntent().getBooleanExtra("retrievePassword", true);
        pageTitleTV.setText(retrievePassword ? "找回密码" : "设置密码");

        // Prefills the number that a successful register or reset last saved under userNamePhone,
        // or an empty string, and puts the cursor after it.
        String phoneNumber = SharedPreferencesUtils.getInstance().getString("userNamePhone", "");
        forget_pwd_phonenum.setText(phoneNumber);
        forget_pwd_phonenum.setSelection(phoneNumber.length());

        UIUtil.setEditTextCursor(forget_pwd_phonenum);
        UIUtil.setEditTextCursor(forget_pwd_input);
        UIUtil.setEditTextCursor(forget_pwd_newpassword);

        forget_pwd_phonenum.setOnFocusChangeListener(this);
        forget_pwd_input.setOnFocusChangeListener(this);
        forget_pwd_newpassword.setOnFocusChangeListener(this);

        forget_pwd_phonenum.addTextChangedListener(watcher);
        forget_pwd_input.addTextChangedListener(watcher);
        forget_pwd_newpassword.addTextChangedListener(watcher);

        // Starts with the password hidden and computes the button state from the prefilled number;
        // with two fields still empty, the button starts disabled.
        showOrHidePwd(false);
        updateBtnStatus();
    }

    /**
     * The text-message and voice code handlers differ only in the codeType they pass on.
     */
    @OnClick(R.id.forget_pwd_verification_code)
    void idcodeClick(View v) {
        sendVerifyCode(VerifyCode.CODE_SMS);
    }

    @OnClick(R.id.forget_app_speech_verification)
    void yuYinClick(View v) {
        sendVerifyCode(VerifyCode.CODE_VOICE);
    }

    @OnClick(R.id.forget_pwd_isvisual)
    void isVisualPwd(View v) {
        isPwdVisible = !isPwdVisible;
        showOrHidePwd(isPwdVisible);
    }

    /**
     * Ordered checks where the first failure wins, with no agreement box: e.g. the new password
     * Ab123456 passes, while Ab12 fails the 8-16 rule.
     */
    @OnClick(R.id.forget_pwd_btn)
    void resBtnResClick(View v) {
        UIUtil.hideKeyboard(this);
        String phoneNumber = forget_pwd_phonenum.getText().toString();
        String code = forget_pwd_input.getText().toString();
        String password = forget_pwd_newpassword.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            MyToast.show(this, "账户不能为空", Toast.LENGTH_LONG);
        } else if (TextUtils.isEmpty(code)) {
            MyToast.show(this, "验证码不能为空", Toast.LENGTH_LONG);
        } else if (!password.matches("^[a-zA-Z0-9]{8,16}$")) {
            MyToast.show(this, "密码限8-16位字母和数字", Toast.LENGTH_LONG);
        } else {
            doPostResetPwd(phoneNumber, password, code);
        }
    }

    private void showOrHidePwd(boolean isShow) {
        UIUtil.isVisualPwd(forget_pwd_newpassword, isShow);
        forget_pwd_isvisual.setImageResource(isShow ? R.drawable.icon_pwd_visible : R.drawable.icon_pwd_invisible);
        // Keeps the cursor at the end of the new password after the display mode changes.
        forget_pwd_newpassword.setSelection(forget_pwd_newpassword.getText().toString().length());
    }

    private void doPostResetPwd(String phoneNumber, String password, String code) {
        HashMap<String, String> params = new HashMap<>();
        try {
            // Phone number and password go through DES.encrypt and the code is sent as typed; an
            // exception is only printed, so nothing is posted and the loading dialog never shows.
            params.put("username", DES.encrypt(phoneNumber));
            params.put("password", DES.encrypt(password));
            params.put("code", code);
            params.put("client_type", "1");
            params.put("algid", "1");
            // The message value is empty because handleResetPwd needs nothing carried back.
            sendRequest("https://passport.app.example/passport/user/reset", params, REQUEST_RESET_PWD, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendVerifyCode(int codeType) {
        String phoneNumber = forget_pwd_phonenum.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            MyToast.show(this, "请输入手机号码", Toast.LENGTH_LONG);
            return;
        }
        String url = codeType == VerifyCode.CODE_VOICE ? "https://passport.app.example/passport/user/voice"
                : "https://passport.app.example/passport/user/user-sms";
        try {
            // Scene "2" asks for a reset code, and unlike registration the stored login token is
            // added.
            HashMap<String, String> params = VerifyCode.params(this, phoneNumber, "2", true);
            // codeType goes as a string and onSuccess parses it back, so CODE_VOICE 2 returns as
            // "2" and then 2.
            sendRequest(url, params, REQUEST_VERIFICATION_CODE, codeType + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendRequest(String url, HashMap<String, String> params, int requestType, String value) {
        // Shows the dialog for both request kinds; onSuccess and onFailure each hide it, whatever
        // the type.
        showLoading();
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(requestType, this, this, value));
    }

    private void handleResetPwd(String json) {
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        // On a non-zero code the server's msg is shown and the screen stays open for another try.
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_LONG);
            return;
        }
        MyToast.show(this, retrievePassword ? "重置密码成功" : "设置密码成功", Toast.LENGTH_LONG);
        // Saves the phone field's current text, not the number taken when the request was sent,
        // under the key initView reads for the prefill.
        SharedPreferencesUtils.getInstance().saveData("userNamePhone", forget_pwd_phonenum.getText().toString());
        finish();
    }

    private void handleVerifyCode(String json, int codeType) {
        if (!VerifyCode.handleAnswer(this, json, codeType)) {
            return;
        }
        if (mTimeCount == null) {
            // Ticks keep both send buttons disabled until onFinish, so the timer is restarted only
            // after it has ended.
            mTimeCount = new TimeCount(60 * 1000, 1000);
        }
        mTimeCount.start();
    }

    @Override
    public void onSuccess(String json, CallbackMessage message) {
        hideLoading();
        switch (message.type) {
            case REQUEST_RESET_PWD:
                handleResetPwd(json);
                break;
            case REQUEST_VERIFICATION_CODE:
                handleVerifyCode(json, StringUtils.stringToInt(message.value));
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        hideLoading();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Each field's underline stretches on focus and disappears on blur.
        switch (v.getId()) {
            case R.id.forget_pwd_phonenum:
                phoneETUnderline.stretchOrDisappear(hasFocus);
                break;
            case R.id.forget_pwd_input:
                codeETUnderline.stretchOrDisappear(hasFocus);
                break;
            case R.id.forget_pwd_newpassword:
                pwdETUnderline.stretchOrDisappear(hasFocus);
                break;
        }
    }

    /**
     * 手机号、验证码和新密码均不为空时，按钮才可点击
     */
    private void updateBtnStatus() {
        boolean enable = forget_pwd_phonenum.getText().length() != 0
                && forget_pwd_input.getText().length() != 0
                && forget_pwd_newpassword.getText().length() != 0;
        forget_pwd_btn.setBackgroundResource(enable ? R.drawable.login_btn_selector : R.drawable.bg_ebebeb_corners40);
        forget_pwd_btn.setEnabled(enable);
    }

    /**
     * Shared by all three fields; only onTextChanged acts, recomputing the button on each edit.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateBtnStatus();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Inner class so its callbacks reach the bound views; handleVerifyCode creates it with 60000
     * ms in total and 1000 ms steps.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            forget_pwd_verification_code.setEnabled(true);
            forget_app_speech_verification.setEnabled(true);
            forget_pwd_verification_code.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            forget_pwd_verification_code.setEnabled(false);
            forget_app_speech_verification.setEnabled(false);
            // Integer division drops the fraction, e.g. 7900 ms left shows 已发送7s.
            forget_pwd_verification_code.setText("已发送" + millisUntilFinished / 1000 + "s");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending ticks so no callback writes to views after the screen is destroyed.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }
}
