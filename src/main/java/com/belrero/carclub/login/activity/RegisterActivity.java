/*
 * Lets a new user register with a phone number, a texted or spoken verification code and a
 * password, and logs them in on success. All three fields share one TextWatcher, which keeps the
 * register button enabled only while every field holds text. Button taps go through onClick, which
 * either posts a code request or validates the form and posts the registration. Both requests come
 * back to onSuccess or onFailure, told apart by the CallbackMessage type. A sent code starts a
 * 60-second TimeCount that locks both code buttons until it ends or onDestroy cancels it.
 */
package com.belrero.carclub.login.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.MoreDataManager;
import com.belrero.carclub.databinding.ActivityRegisterBinding;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 注册：手机号 + 验证码 + 密码；注册成功即登录。
 */
public class RegisterActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback,
        View.OnClickListener, View.OnFocusChangeListener {

    /** 注册 */
    private static final int REQUEST_REGISTER = 1;
    /** 发送验证码 */
    private static final int REQUEST_VERIFICATION_CODE = 2;

    /**
     * View binding inflated in onCreate; every other method reads views through it, so none may
     * run before onCreate sets it.
     */
    private ActivityRegisterBinding binding;
    /**
     * Current password display mode; starts false to match showOrHidePwd(false) in initView, and
     * each eye-icon tap flips it.
     */
    private boolean isPwdVisible;
    /**
     * Built on the first successful code request and reused afterwards; stays null until then,
     * which onDestroy checks.
     */
    private TimeCount mTimeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates into the base activity's root view with attach true, so the layout sits under
        // the tab action bar the base class provides instead of replacing it.
        binding = ActivityRegisterBinding.inflate(getLayoutInflater(), (ViewGroup) getRootBaseView(), true);
        initView();
        initListener();
    }

    private void initView() {
        setTabActionBarTitle(" ");
        // Passing this routes the back arrow's click to onClick, whose tab_actionbar_left_ll case
        // finishes the screen.
        setTabActionBarLeftBackBtn(this, true);
        UIUtil.setEditTextCursor(binding.phoneEt);
        UIUtil.setEditTextCursor(binding.verificationCodeEt);
        UIUtil.setEditTextCursor(binding.passwordEt);
        // Both start hidden; register() shows the loading bar, and handleRegister hides it and
        // shows the tick only on success.
        binding.registerCircleLoadingBar.setVisibility(View.GONE);
        binding.registerHookIv.setVisibility(View.GONE);
        showOrHidePwd(false);
        // Runs once so the button starts disabled, with the grey background, while the fields are
        // empty.
        updateRegisterBtnStatus();
    }

    private void initListener() {
        binding.getVerificationCodeTv.setOnClickListener(this);
        binding.noVerificationCodeTv.setOnClickListener(this);
        binding.pwdVisibleIv.setOnClickListener(this);
        binding.registerTv.setOnClickListener(this);
        binding.privacyProtocolTv.setOnClickListener(this);
        binding.userProtocolTv.setOnClickListener(this);

        binding.phoneEt.setOnFocusChangeListener(this);
        binding.verificationCodeEt.setOnFocusChangeListener(this);
        binding.passwordEt.setOnFocusChangeListener(this);

        binding.phoneEt.addTextChangedListener(watcher);
        binding.verificationCodeEt.addTextChangedListener(watcher);
        binding.passwordEt.addTextChangedListener(watcher);

        // Refreshes the button when the box changes, though the enable rule reads only the three
        // fields; the ticked box is checked again in register().
        binding.protocolIv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateRegisterBtnStatus();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_actionbar_left_ll:
                finish();
                break;
            case R.id.get_verification_code_tv:
                sendVerifyCode(VerifyCode.CODE_SMS);
                break;
            case R.id.no_verification_code_tv:
                sendVerifyCode(VerifyCode.CODE_VOICE);
                break;
            case R.id.pwd_visible_iv:
                isPwdVisible = !isPwdVisible;
                showOrHidePwd(isPwdVisible);
                break;
            case R.id.register_tv:
                UIUtil.hideKeyboard(this);
                register();
                break;
            case R.id.privacy_protocol_tv:
                UIUtil.gotoJpWeb(this, "https://g.vendor.example/m/member/agreement-private.html", "ETC车宝隐私协议", null);
                break;
            case R.id.user_protocol_tv:
                UIUtil.gotoJpWeb(this, "https://g.vendor.example/m/member/agreement-user.html", "ETC车宝用户协议", null);
                break;
        }
    }

    private void showOrHidePwd(boolean isShow) {
        UIUtil.isVisualPwd(binding.passwordEt, isShow);
        binding.pwdVisibleIv.setImageResource(isShow ? R.drawable.icon_pwd_visible : R.drawable.icon_pwd_invisible);
        // Moves the cursor to the end of the text after the display mode changes, so typing
        // continues after the last character.
        binding.passwordEt.setSelection(binding.passwordEt.getText().toString().length());
    }

    private void register() {
        String phoneNumber = binding.phoneEt.getText().toString();
        String code = binding.verificationCodeEt.getText().toString();
        String password = binding.passwordEt.getText().toString();
        // Checks run in order and stop at the first failure with one toast; the password rule
        // allows 8 to 16 ASCII letters or digits, so abc12345 passes while abc123 (too short) and
        // abc 1234 (space) fail.
        if (TextUtils.isEmpty(phoneNumber)) {
            MyToast.show(this, "账户不能为空", Toast.LENGTH_LONG);
        } else if (TextUtils.isEmpty(code)) {
            MyToast.show(this, "验证码不能为空", Toast.LENGTH_LONG);
        } else if (!password.matches("^[a-zA-Z0-9]{8,16}$")) {
            MyToast.show(this, "密码限8-16位字母和数字", Toast.LENGTH_LONG);
        } else if (!binding.protocolIv.isChecked()) {
            MyToast.show(this, "请同意下方隐私协议", Toast.LENGTH_LONG);
        } else {
            HashMap<String, String> params = new HashMap<>();
            try {
                // Phone number and password go through DES.encrypt while the code is sent as
                // typed; an exception here is caught below before the button is disabled, so
                // nothing is sent and the screen stays as it was.
                params.put("username", DES.encrypt(phoneNumber));
                params.put("password", DES.encrypt(password));
                params.put("code", code);
                params.put("client_type", "1");
                params.put("algid", "1");
                // Disables the button so a second tap cannot post again while waiting;
                // handleRegister on an error code and onFailure re-enable it through
                // updateRegisterBtnStatus.
                binding.registerTv.setEnabled(false);
                binding.registerHookIv.setVisibility(View.GONE);
                binding.registerCircleLoadingBar.setVisibility(View.VISIBLE);
                // The phone number rides in the CallbackMessage, so handleRegister saves the
                // number that was sent even if the field is edited before the answer arrives.
                OKHttpUtil.sendRequest("https://passport.carapp.example/passport/user/register", OKHttpUtil.HttpMethod.POST,
                        params, new CallbackMessage(REQUEST_REGISTER, this, this, phoneNumber));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void sendVerifyCode(int codeType) {
        String phoneNumber = binding.phoneEt.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            MyToast.show(this, "请输入手机号码", Toast.LENGTH_LONG);
            return;
        }
        // codeType picks the endpoint: CODE_VOICE asks for a spoken code, and any other value asks
        // for a text message.
        String url = codeType == VerifyCode.CODE_VOICE ? "https://passport.carapp.example/passport/user/voice"
                : "https://passport.carapp.example/passport/user/user-sms";
        try {
            // Scene "1" asks for a registration code, and no login token is added.
            HashMap<String, String> params = VerifyCode.params(this, phoneNumber, "1", false);
            showLoading();
            // codeType travels as a string in the message value and onSuccess parses it back, e.g.
            // CODE_VOICE 2 becomes "2" and then 2 again, so handleVerifyCode knows whether to show
            // the call dialog.
            OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params,
                    new CallbackMessage(REQUEST_VERIFICATION_CODE, this, this, codeType + ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleRegister(String json, String phoneNumber) {
        // Hidden on both outcomes; on an error code, updateRegisterBtnStatus re-enables the button
        // that register() disabled.
        binding.registerCircleLoadingBar.setVisibility(View.GONE);
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        // A non-zero code means the server refused, and its msg is shown as is.
        if (code != 0) {
            updateRegisterBtnStatus();
            MyToast.show(this, msg, Toast.LENGTH_LONG);
            return;
        }
        binding.registerHookIv.setVisibility(View.VISIBLE);
        MyToast.show(this, "注册成功", Toast.LENGTH_LONG);
        // Saves the registered number under userNamePhone, the key ResetPwdActivity reads to
        // prefill its phone field.
        SharedPreferencesUtils.getInstance().saveData("userNamePhone", phoneNumber);
        String data = StringUtils.getStringFromJson(json, "data");
        // data is parsed into LoginInfo; the login is stored and doPostToGeTui called only when it
        // parses, while finish runs either way, so unreadable data closes the screen without
        // logging in.
        LoginInfo loginInfo = StringUtils.getObjFromJsonString(data, LoginInfo.class);
        if (loginInfo != null) {
            LoginManager.saveLoginInfo(loginInfo, this);
            MoreDataManager.getInstance().doPostToGeTui(this);
        }
        finish();
    }

    private void handleVerifyCode(String json, int codeType) {
        if (!VerifyCode.handleAnswer(this, json, codeType)) {
            return;
        }
        // Ticks keep both send buttons disabled, so a new code request waits until onFinish
        // re-enables them.
        if (mTimeCount == null) {
            mTimeCount = new TimeCount(60 * 1000, 1000);
        }
        mTimeCount.start();
    }

    @Override
    public void onSuccess(String json, CallbackMessage message) {
        // Only the verification branch hides the loading dialog, because register() shows its own
        // progress bar instead of calling showLoading.
        switch (message.type) {
            case REQUEST_REGISTER:
                handleRegister(json, message.value);
                break;
            case REQUEST_VERIFICATION_CODE:
                hideLoading();
                handleVerifyCode(json, StringUtils.stringToInt(message.value));
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        // The request type is not checked, so both the dialog and the register progress bar are
        // hidden and the button state is recomputed from the fields.
        hideLoading();
        binding.registerCircleLoadingBar.setVisibility(View.GONE);
        updateRegisterBtnStatus();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Each field's underline animates in when the field gains focus and out when it loses it.
        switch (v.getId()) {
            case R.id.phone_et:
                binding.splitLine1.stretchOrDisappear(hasFocus);
                break;
            case R.id.verification_code_et:
                binding.splitLine2.stretchOrDisappear(hasFocus);
                break;
            case R.id.password_et:
                binding.splitLine3.stretchOrDisappear(hasFocus);
                break;
        }
    }

    /**
     * 手机号、验证码和密码均不为空时，注册按钮才可点击
     */
    private void updateRegisterBtnStatus() {
        boolean enable = binding.phoneEt.getText().length() != 0
                && binding.verificationCodeEt.getText().length() != 0
                && binding.passwordEt.getText().length() != 0;
        binding.registerTv.setBackgroundResource(enable ? R.drawable.login_btn_selector : R.drawable.bg_ebebeb_corners40);
        binding.registerTv.setEnabled(enable);
    }

    /**
     * One watcher shared by all three fields; only onTextChanged acts, re-evaluating the button on
     * every edit.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateRegisterBtnStatus();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Non-static inner class so its callbacks can reach binding; handleVerifyCode builds it with
     * 60000 ms in total and 1000 ms steps.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enables both code buttons and restores the label once the minute is up.
            binding.getVerificationCodeTv.setEnabled(true);
            binding.noVerificationCodeTv.setEnabled(true);
            binding.getVerificationCodeTv.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            binding.getVerificationCodeTv.setEnabled(false);
            binding.noVerificationCodeTv.setEnabled(false);
            // Integer division drops the fraction, e.g. 42500 ms left shows 已发送42s.
            binding.getVerificationCodeTv.setText("已发送" + millisUntilFinished / 1000 + "s");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to the views of a destroyed screen.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }
}
