/*
 * Handles login by phone and verification code, by phone and password, or by WeChat, on one screen
 * that swaps between the two phone forms. Text watchers enable each form's button once both of its
 * fields hold text. The agreement checkbox is enforced when a button is tapped. Every request this
 * page sends goes through OKHttpUtil with a CallbackMessage: its type routes the answer in
 * onSuccess, and its value carries the plain phone number or the code type. A login answered with
 * code 0 and readable data saves the session, sets the result and closes the page, either at once
 * or after a three-second notice; onDestroy cancels the timers and clears the login-page flag set
 * in onCreate.
 */
package com.belrero.carclub.login.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.common.manager.MoreDataManager;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.login.manager.WXLoginManager;
import com.belrero.carclub.login.widget.CircleLoadingBar;
import com.belrero.carclub.login.widget.Dialog.AccountHasBeenRegisteredDialog;
import com.belrero.carclub.login.widget.UniformLine;
import com.belrero.carclub.util.ExitAppUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 登录页：手机号+验证码登录（默认）、手机号+密码登录、微信登录。
 * Extras: "type" 1 with "backH5Url"/"backH5Title" reopens that H5 page after a login.
 */
public class LoginMainActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback,
        View.OnClickListener, View.OnFocusChangeListener {

    @BindView(R.id.activity_login_rl)
    RelativeLayout activityLoginRL;
    @BindView(R.id.back_ll)
    LinearLayout backLL;
    @BindView(R.id.back_text_tv)
    TextView backTextTV;
    @BindView(R.id.login_with_pwd_rl)
    RelativeLayout loginWithPwdRl;
    @BindView(R.id.phone_number_two_et)
    EditText phoneNumberTwoET;
    @BindView(R.id.login_phone_et_underline)
    UniformLine loginPhoneETUnderline;
    @BindView(R.id.login_pwd_rl)
    RelativeLayout loginPwdRL;
    @BindView(R.id.login_pwd_et)
    EditText loginPwdET;
    @BindView(R.id.login_pwd_visible_iv)
    ImageView loginPwdVisibleIV;
    @BindView(R.id.login_pwd_et_underline)
    UniformLine loginPwdETUnderline;
    @BindView(R.id.forget_pwd_tv)
    TextView forgetPwdTV;
    @BindView(R.id.login_with_pwd_tv)
    TextView loginWithPwdTv;
    @BindView(R.id.login_with_pwd_btn)
    TextView loginWithPwdBtn;
    @BindView(R.id.wx_login_ll)
    LinearLayout wxLoginLL;
    @BindView(R.id.login_with_pwd_btn_rl)
    RelativeLayout loginWithPwdBtnRL;
    @BindView(R.id.login_with_pwd_circle_loading_bar)
    CircleLoadingBar loginWithPwdLoadingBar;
    @BindView(R.id.login_with_pwd_hook_iv)
    ImageView loginWithPwdHookIV;
    @BindView(R.id.phone_number_one_et)
    EditText phoneNumberOneET;
    @BindView(R.id.phone_et_underline_one)
    UniformLine phoneETUnderlineOne;
    @BindView(R.id.verification_code_et)
    EditText verificationCodeET;
    @BindView(R.id.get_verification_code_tv)
    TextView getVerificationCodeTV;
    @BindView(R.id.code_et_underline)
    UniformLine codeETUnderline;
    @BindView(R.id.no_verification_code_tv)
    TextView noVerificationCodeTV;
    @BindView(R.id.login_with_verification_code_btn_rl)
    RelativeLayout loginWithCodeBtnRL;
    @BindView(R.id.login_with_verification_code_btn)
    TextView loginWithCodeBtn;
    @BindView(R.id.login_with_code_circle_loading_bar)
    CircleLoadingBar loginWithCodeLoadingBar;
    @BindView(R.id.login_with_code_hook_iv)
    ImageView loginWithCodeHookIV;
    @BindView(R.id.view_fill)
    View viewFill;
    @BindView(R.id.protocol_iv)
    CheckBox protocol_iv;
    @BindView(R.id.privacy_protocol_tv)
    TextView privacyProtocolTV;
    @BindView(R.id.user_protocol_tv)
    TextView userProtocolTV;

    /**
     * Looked up by hand in initView rather than bound, and null-checked before showLoginWay
     * toggles it.
     */
    private View loginWithCodeRl;

    private static final String PRIVACY_PROTOCOL_URL = "https://g.vendor.example/m/member/agreement-private.html";
    private static final String USER_PROTOCOL_URL = "https://g.vendor.example/m/member/agreement-user.html";

    /** 验证码登录 */
    private static final int REQUEST_LOGIN_WITH_CODE = 1;
    /** 密码登录 */
    private static final int REQUEST_LOGIN_WITH_PWD = 2;
    /** 发送验证码 */
    private static final int REQUEST_VERIFICATION_CODE = 3;

    /** Seconds the "already registered" notice stays before the page closes. */
    private static final int UCP_DIALOG_SECONDS = 3;

    /**
     * Which form is showing; it picks the hook icon hideBtnLoading(true) reveals and the phone
     * field loginWithWX saves.
     */
    private boolean isPwdLogin;
    /**
     * Flipped on each tap of the eye icon; starts false, matching showOrHidePwd(false) in
     * initView.
     */
    private boolean isPwdVisible;
    /**
     * Created on the first code send the server accepts and reused after that; cancelled in
     * onDestroy.
     */
    private TimeCount mTimeCount;
    /**
     * Closes the page after the registered notice; replaced on a repeat showDialog and cancelled
     * in onDestroy.
     */
    private CountDownTimer mDialogTimer;
    private AccountHasBeenRegisteredDialog mRegisteredDialog;

    /**
     * Value of the "type" extra, -1 when the extra is missing.
     */
    private int backType;
    private String backH5Url;
    private String backH5Title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Paired with delActivity in onDestroy.
        ExitAppUtils.getInstance().addActivity(this);
        // A login page is open: requests answered with -10001 don't open another one.
        LoginManager.getInstance().setLoginState(true);
        initView();
        initListener();
    }

    private void initView() {
        // Must run after setContentView and before any bound field is touched, since every later
        // line here uses them.
        ButterKnife.bind(this);
        isShowTabActionBar(false);
        loginWithCodeRl = findViewById(R.id.login_with_verification_code_rl);

        backType = getIntent().getIntExtra("type", -1);
        backH5Url = StringUtils.getStringFromBundle(JavaScriptHelper.JS_HTML5_BACK_URL, this);
        backH5Title = StringUtils.getStringFromBundle(JavaScriptHelper.JS_HTML5_BACK_TITLE, this);

        // The number saved by the last successful login. When one exists it fills both forms and
        // the agreement box starts checked. When none exists the empty default leaves the fields
        // empty and the box unchecked. The cursor goes to the end of the number.
        String phoneNumber = SharedPreferencesUtils.getInstance().getString("userNamePhone", "");
        protocol_iv.setChecked(!TextUtils.isEmpty(phoneNumber));
        phoneNumberOneET.setText(phoneNumber);
        phoneNumberTwoET.setText(phoneNumber);
        phoneNumberOneET.setSelection(phoneNumber.length());
        phoneNumberTwoET.setSelection(phoneNumber.length());

        UIUtil.setEditTextCursor(phoneNumberOneET);
        UIUtil.setEditTextCursor(verificationCodeET);
        UIUtil.setEditTextCursor(phoneNumberTwoET);
        UIUtil.setEditTextCursor(loginPwdET);

        // Spinners and hooks start hidden. The code form shows first with the password masked.
        // Each button's enabled state is then computed from the prefilled text: a saved phone
        // alone still leaves both buttons disabled.
        loginWithCodeLoadingBar.setVisibility(View.GONE);
        loginWithPwdLoadingBar.setVisibility(View.GONE);
        loginWithCodeHookIV.setVisibility(View.GONE);
        loginWithPwdHookIV.setVisibility(View.GONE);
        showLoginWay(false);
        showOrHidePwd(false);
        updateCodeBtnStatus();
        updatePwdBtnStatus();
    }

    private void initListener() {
        activityLoginRL.setOnClickListener(this);
        backLL.setOnClickListener(this);
        loginWithPwdTv.setOnClickListener(this);
        getVerificationCodeTV.setOnClickListener(this);
        noVerificationCodeTV.setOnClickListener(this);
        loginWithCodeBtn.setOnClickListener(this);
        loginWithPwdBtn.setOnClickListener(this);
        loginPwdVisibleIV.setOnClickListener(this);
        forgetPwdTV.setOnClickListener(this);
        wxLoginLL.setOnClickListener(this);
        privacyProtocolTV.setOnClickListener(this);
        userProtocolTV.setOnClickListener(this);

        // Focus changes drive each field's own underline in onFocusChange.
        phoneNumberOneET.setOnFocusChangeListener(this);
        verificationCodeET.setOnFocusChangeListener(this);
        phoneNumberTwoET.setOnFocusChangeListener(this);
        loginPwdET.setOnFocusChangeListener(this);

        // Both fields of a form share one watcher, so a change to either re-evaluates only that
        // form's button.
        phoneNumberOneET.addTextChangedListener(codeWatcher);
        verificationCodeET.addTextChangedListener(codeWatcher);
        phoneNumberTwoET.addTextChangedListener(pwdWatcher);
        loginPwdET.addTextChangedListener(pwdWatcher);

        // Button state depends on the text alone; agreement itself is checked when a login or
        // WeChat button is tapped.
        protocol_iv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateCodeBtnStatus();
                updatePwdBtnStatus();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_login_rl:
                // Tapping the page background dismisses the keyboard.
                UIUtil.hideKeyboard(this);
                break;
            case R.id.back_ll:
                finish();
                break;
            case R.id.login_with_pwd_tv:
                showLoginWay(!isPwdLogin);
                break;
            // SMS and voice requests both read the phone from the code form; the code type rides
            // along as the request's value.
            case R.id.get_verification_code_tv:
                sendVerifyCode(VerifyCode.CODE_SMS);
                break;
            case R.id.no_verification_code_tv:
                sendVerifyCode(VerifyCode.CODE_VOICE);
                break;
            case R.id.login_with_verification_code_btn:
                UIUtil.hideKeyboard(this);
                loginWithCode();
                break;
            case R.id.login_with_pwd_btn:
                UIUtil.hideKeyboard(this);
                loginWithPwd();
                break;
            case R.id.login_pwd_visible_iv:
                isPwdVisible = !isPwdVisible;
                showOrHidePwd(isPwdVisible);
                break;
            case R.id.forget_pwd_tv:
                UIUtil.skipToNextActivity(this, ResetPwdActivity.class);
                break;
            case R.id.wx_login_ll:
                loginWithWX();
                break;
            case R.id.privacy_protocol_tv:
                UIUtil.gotoJpWeb(this, PRIVACY_PROTOCOL_URL, "ETC车宝隐私协议", null);
                break;
            case R.id.user_protocol_tv:
                UIUtil.gotoJpWeb(this, USER_PROTOCOL_URL, "ETC车宝用户协议", null);
                break;
        }
    }

    /**
     * Shows the password form (true) or the verification-code form.
     */
    private void showLoginWay(boolean pwdLogin) {
        // The switch link is labelled with the other form's name.
        isPwdLogin = pwdLogin;
        loginWithPwdRl.setVisibility(pwdLogin ? View.VISIBLE : View.GONE);
        if (loginWithCodeRl != null) {
            loginWithCodeRl.setVisibility(pwdLogin ? View.GONE : View.VISIBLE);
        }
        loginWithPwdTv.setText(pwdLogin ? "验证码登录" : "密码登录");
    }

    private void showOrHidePwd(boolean isShow) {
        UIUtil.isVisualPwd(loginPwdET, isShow);
        loginPwdVisibleIV.setImageResource(isShow ? R.drawable.icon_pwd_visible : R.drawable.icon_pwd_invisible);
        // Puts the cursor after the last character once the visibility changes.
        loginPwdET.setSelection(loginPwdET.getText().toString().length());
    }

    private void loginWithWX() {
        // Agreement is required, but the phone field may be empty; an empty number is saved as it
        // is.
        if (!protocol_iv.isChecked()) {
            MyToast.show(this, "请同意下方隐私协议", Toast.LENGTH_LONG);
            return;
        }
        // BindPhoneNumberActivity offers this number if the WeChat account still needs a phone.
        String phoneNumber = (isPwdLogin ? phoneNumberTwoET : phoneNumberOneET).getText().toString();
        SharedPreferencesUtils.getInstance().saveData("tempPhoneNumber", phoneNumber);
        WXLoginManager.getInstance(this).weChatAuthorizeLogin(this, WXLoginManager.ENTRY_LOGIN);
    }

    /**
     * If building the parameters throws, the exception is printed and nothing is sent. The loading
     * dialog is shown only inside sendRequest, so none is left open.
     */
    private void sendVerifyCode(int codeType) {
        String phoneNumber = phoneNumberOneET.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            MyToast.show(this, "请输入手机号码", Toast.LENGTH_LONG);
            return;
        }
        String url = codeType == VerifyCode.CODE_VOICE ? "https://passport.app.example/passport/user/voice"
                : "https://passport.app.example/passport/user/user-sms";
        try {
            HashMap<String, String> params = VerifyCode.params(this, phoneNumber, "7", true);
            sendRequest(url, params, REQUEST_VERIFICATION_CODE, codeType + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loginWithCode() {
        String phoneNumber = phoneNumberOneET.getText().toString();
        String code = verificationCodeET.getText().toString();
        // Checks run in this order, and only the first failing one shows its message.
        if (TextUtils.isEmpty(phoneNumber)) {
            MyToast.show(this, "账户不能为空", Toast.LENGTH_LONG);
        } else if (TextUtils.isEmpty(code)) {
            MyToast.show(this, "验证码不能为空", Toast.LENGTH_LONG);
        } else if (!protocol_iv.isChecked()) {
            MyToast.show(this, "请同意下方隐私协议", Toast.LENGTH_LONG);
        } else {
            HashMap<String, String> params = new HashMap<>();
            try {
                // The phone is encrypted for the server, while message.value keeps it plain so a
                // successful login can save it.
                params.put("username", DES.encrypt(phoneNumber));
                params.put("code", code);
                params.put("client_type", "1");
                params.put("algid", "1");
                // Set after every put, so if encryption throws the button keeps its normal look
                // and no request goes out.
                showBtnLoading(loginWithCodeBtn, loginWithCodeLoadingBar, loginWithCodeHookIV);
                sendRequest("https://passport.app.example/passport/user/login", params, REQUEST_LOGIN_WITH_CODE, phoneNumber);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void loginWithPwd() {
        String phoneNumber = phoneNumberTwoET.getText().toString();
        String password = loginPwdET.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            MyToast.show(this, "账户不能为空", Toast.LENGTH_LONG);
        } else if (TextUtils.isEmpty(password)) {
            MyToast.show(this, "密码不能为空", Toast.LENGTH_LONG);
        } else if (!protocol_iv.isChecked()) {
            MyToast.show(this, "请同意下方隐私协议", Toast.LENGTH_LONG);
        } else {
            HashMap<String, String> params = new HashMap<>();
            try {
                params.put("username", DES.encrypt(phoneNumber));
                // Unlike the verification code, the password is encrypted as well.
                params.put("password", DES.encrypt(password));
                params.put("client_type", "1");
                params.put("algid", "1");
                showBtnLoading(loginWithPwdBtn, loginWithPwdLoadingBar, loginWithPwdHookIV);
                sendRequest("https://passport.app.example/passport/user/login", params, REQUEST_LOGIN_WITH_PWD, phoneNumber);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only a code send shows the page-wide loading; login requests show their own button spinner
     * instead. The CallbackMessage hands requestType and value back to onSuccess or onFailure.
     */
    private void sendRequest(String url, HashMap<String, String> params, int requestType, String value) {
        if (requestType == REQUEST_VERIFICATION_CODE) {
            showLoading();
        }
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(requestType, this, this, value));
    }

    /**
     * The button is disabled while the request runs, so a second tap cannot send it again.
     */
    private void showBtnLoading(TextView btn, CircleLoadingBar loadingBar, ImageView hookIV) {
        btn.setEnabled(false);
        btn.setText("");
        hookIV.setVisibility(View.GONE);
        loadingBar.setVisibility(View.VISIBLE);
    }

    /**
     * Both spinners are hidden whichever was running. On success the buttons stay disabled and
     * blank behind the hook; on failure they get their label back and their enabled state is
     * recomputed from the fields.
     */
    private void hideBtnLoading(boolean success) {
        loginWithCodeLoadingBar.setVisibility(View.GONE);
        loginWithPwdLoadingBar.setVisibility(View.GONE);
        if (success) {
            (isPwdLogin ? loginWithPwdHookIV : loginWithCodeHookIV).setVisibility(View.VISIBLE);
            return;
        }
        loginWithCodeBtn.setText("登录");
        loginWithPwdBtn.setText("登录");
        updateCodeBtnStatus();
        updatePwdBtnStatus();
    }

    /**
     * A nonzero "code" shows the server's msg; data that does not parse into LoginInfo fails
     * without a message. On success the order is: save phone, toast, set-password page for a new
     * user, session, then either the dialog or finish.
     */
    private void handleLoginData(String json, String phoneNumber) {
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        if (code != 0) {
            hideBtnLoading(false);
            MyToast.show(this, msg, Toast.LENGTH_LONG);
            return;
        }
        String data = StringUtils.getStringFromJson(json, "data");
        LoginInfo loginInfo = StringUtils.getObjFromJsonString(data, LoginInfo.class);
        if (loginInfo == null) {
            hideBtnLoading(false);
            return;
        }
        hideBtnLoading(true);
        // Prefills both phone fields and checks the agreement box the next time this page opens.
        SharedPreferencesUtils.getInstance().saveData("userNamePhone", phoneNumber);
        MyToast.show(this, "登录成功", Toast.LENGTH_LONG);
        if ("yes".equals(loginInfo.getNew_user())) {
            // The set-password page opens on top, and this page still closes afterwards.
            UIUtil.skipToNextActivity(this, SetPasswordFirstTimeActivity.class);
        }
        handleLogin(loginInfo);
        // An account registered through another channel is shown for a moment first.
        if (loginInfo.getIs_ucp() == 1) {
            showDialog(loginInfo);
        } else {
            finish();
        }
    }

    /**
     * Keeps the session of a successful login, then reopens the H5 page that asked for it. The
     * result closes the WebViewActivity that asked; finish sends it, so this runs before finish.
     */
    public void handleLogin(LoginInfo loginInfo) {
        if (loginInfo == null) {
            return;
        }
        LoginManager.saveLoginInfo(loginInfo, this);
        MoreDataManager.getInstance().doPostToGeTui(this);
        setResult(WebViewActivity.LOGIN_RESULT_CODE);
        // The H5 page is reopened only when type is 1 and a URL was passed.
        if (backType == 1 && !TextUtils.isEmpty(backH5Url)) {
            UIUtil.gotoJpWeb(this, backH5Url, backH5Title, null);
        }
    }

    /**
     * Tells that the account was already registered through another channel, counts down and
     * closes the page.
     */
    public void showDialog(LoginInfo loginInfo) {
        // No dialog is shown once the page is closing. The dialog is created once and refilled on
        // each call.
        if (loginInfo == null || isFinishing()) {
            return;
        }
        if (mRegisteredDialog == null) {
            mRegisteredDialog = new AccountHasBeenRegisteredDialog(this);
        }
        mRegisteredDialog.show();
        mRegisteredDialog.setAccount(loginInfo.getUsername());
        mRegisteredDialog.setRegisterTime(loginInfo.getUcp_register_time());
        mRegisteredDialog.setChannel(loginInfo.getUcp_register_channel());
        mRegisteredDialog.setUcpIcon(loginInfo.getUcp_icon());
        // Shows 3 before the timer's first tick.
        mRegisteredDialog.updateCountdown(UCP_DIALOG_SECONDS);
        // Cancelling an earlier timer leaves only one pending close of the page.
        if (mDialogTimer != null) {
            mDialogTimer.cancel();
        }
        mDialogTimer = new CountDownTimer(UCP_DIALOG_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up so the label reads 3, 2, 1: 2998 ms left gives 3, 1999 gives 2 and 999
                // gives 1.
                mRegisteredDialog.updateCountdown((int) Math.ceil(millisUntilFinished / 1000.0));
            }

            @Override
            public void onFinish() {
                UIUtil.dismissDialog(LoginMainActivity.this, mRegisteredDialog);
                finish();
            }
        };
        mDialogTimer.start();
    }

    /**
     * The cooldown starts only when VerifyCode.handleAnswer returns true: 60 000 ms with a tick
     * each second. Focus then moves to the code field.
     */
    private void handleVerifyCode(String json, int codeType) {
        if (!VerifyCode.handleAnswer(this, json, codeType)) {
            return;
        }
        if (mTimeCount == null) {
            mTimeCount = new TimeCount(60 * 1000, 1000);
        }
        mTimeCount.start();
        verificationCodeET.requestFocus();
    }

    @Override
    public void onSuccess(String json, CallbackMessage message) {
        switch (message.type) {
            case REQUEST_LOGIN_WITH_CODE:
            case REQUEST_LOGIN_WITH_PWD:
                handleLoginData(json, message.value);
                break;
            case REQUEST_VERIFICATION_CODE:
                hideLoading();
                // Turns the code type carried as a string by sendVerifyCode back into an int.
                handleVerifyCode(json, StringUtils.stringToInt(message.value));
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        hideLoading();
        hideBtnLoading(false);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.phone_number_one_et:
                phoneETUnderlineOne.stretchOrDisappear(hasFocus);
                break;
            case R.id.verification_code_et:
                codeETUnderline.stretchOrDisappear(hasFocus);
                break;
            case R.id.phone_number_two_et:
                loginPhoneETUnderline.stretchOrDisappear(hasFocus);
                break;
            case R.id.login_pwd_et:
                loginPwdETUnderline.stretchOrDisappear(hasFocus);
                break;
        }
    }

    /**
     * 手机号和验证码均不为空时，验证码登录按钮才可点击
     */
    private void updateCodeBtnStatus() {
        // Only text length counts here; the agreement box plays no part.
        boolean enable = phoneNumberOneET.getText().length() != 0 && verificationCodeET.getText().length() != 0;
        loginWithCodeBtn.setBackgroundResource(enable ? R.drawable.login_btn_selector : R.drawable.bg_ebebeb_corners40);
        loginWithCodeBtn.setEnabled(enable);
    }

    /**
     * 手机号和密码均不为空时，密码登录按钮才可点击
     */
    private void updatePwdBtnStatus() {
        boolean enable = phoneNumberTwoET.getText().length() != 0 && loginPwdET.getText().length() != 0;
        loginWithPwdBtn.setBackgroundResource(enable ? R.drawable.login_btn_selector : R.drawable.bg_ebebeb_corners40);
        loginWithPwdBtn.setEnabled(enable);
    }

    private TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateCodeBtnStatus();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private TextWatcher pwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updatePwdBtnStatus();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Cooldown of the code buttons. Each tick disables the SMS and voice buttons and shows whole
     * seconds left by integer division: 59 990 ms left reads 59s. onFinish enables both again and
     * restores the normal label and colours.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            getVerificationCodeTV.setEnabled(true);
            noVerificationCodeTV.setEnabled(true);
            getVerificationCodeTV.setText("获取验证码");
            getVerificationCodeTV.setBackgroundResource(R.drawable.border_ff5c2a_corners24);
            getVerificationCodeTV.setTextColor(ContextCompat.getColor(LoginMainActivity.this, R.color.my_ff5c2a));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getVerificationCodeTV.setEnabled(false);
            noVerificationCodeTV.setEnabled(false);
            getVerificationCodeTV.setText("已发送" + millisUntilFinished / 1000 + "s");
            getVerificationCodeTV.setBackgroundResource(R.drawable.border_ebebeb_corners24);
            getVerificationCodeTV.setTextColor(ContextCompat.getColor(LoginMainActivity.this, R.color.my_cccccc));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both timers stops their callbacks from touching views or finishing the page
        // after it is destroyed.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        if (mDialogTimer != null) {
            mDialogTimer.cancel();
        }
        UIUtil.cancelDialog(mRegisteredDialog);
        ExitAppUtils.getInstance().delActivity(this);
        // Undoes the flag set in onCreate, now that no login page is open.
        LoginManager.getInstance().setLoginState(false);
    }
}
