/*
 * Registers a new account from a phone number, a password and an SMS or voice verification code. A
 * shared text watcher on the three inputs restyles the register button and shows or hides the
 * clear icons. Click handlers route to sendVerifyCode or clickRegister, which check the input and
 * post through sendRequest. Both requests share one callback pair, and onSuccess dispatches on the
 * CallbackParams type (1 register, 2 code) to handleRegisterData or handleVerifyCode. A successful
 * code request starts a 60-second TimeCount that disables both code buttons, and onDestroy cancels
 * it; a registration that yields a LoginInfo saves it and opens MainActivity.
 */
package com.belrero.carclub.login.activity;

import android.annotation.SuppressLint;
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
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.util.AdTrackingUtil;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

/**
 * 快速注册
 */
@SuppressLint("SimpleDateFormat")
public class RapidRegisterActivity extends BaseActivity implements HttpUtil.CustomRequestCallback, View.OnClickListener {

    @ViewInject(R.id.tab_actiobar_title)
    private TextView actionbarTitle;
    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;
    @ViewInject(R.id.rapid_register_phone)
    private EditText rapid_register_phone;                      //手机号码
    @ViewInject(R.id.rapid_register_verify_code)
    private EditText rapid_register_verify_code;                //输入验证码
    @ViewInject(R.id.get_rapid_register_verify_code)
    private TextView get_rapid_register_verify_code;            //获取验证码
    @ViewInject(R.id.rapid_register_speech_verify_code)
    private TextView rapid_register_speech_verify_code;            //获取语音验证码
    @ViewInject(R.id.clean_rapid_register_phone)
    private ImageView clean_rapid_register_phone;               //清除手机号码
    @ViewInject(R.id.clean_rapid_register_password)
    private ImageView clean_rapid_register_password;            //清除密码
    @ViewInject(R.id.rapid_register_password)
    private EditText rapid_register_password;                   //密码
    @ViewInject(R.id.rapid_register_password_isvisual)
    private ImageView rapid_register_password_isvisual;         //密码显隐
    @ViewInject(R.id.rapid_register_btn)
    private Button rapid_register_btn;                          //注册
    /**
     * True means the next tap in isVisualPassword reveals the password; each tap flips it.
     */
    private boolean isVisual = true;                            //是否显示可见性
    /**
     * Created anew by handleVerifyCode after each successful send; cancelled and cleared in
     * onDestroy.
     */
    private TimeCount timeCount;                                //验证码倒计时

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rapid_register);
        isShowTabActionBar(false);
        // initView must run before initListener, because ViewUtils.inject fills the view fields
        // that initListener dereferences.
        initView();
        initListener();
    }

    private void initView() {
        ViewUtils.inject(this);
        actionbarTitle.setText("快速注册");
        tabActionLeft.setVisibility(View.VISIBLE);
        tabActionLeft.setOnClickListener(tabActionLeftClick);
        // The optional "mobile" extra prefills the phone field. The watcher is not attached yet,
        // so this prefill alone does not restyle the button or show the clear icon until the next
        // edit.
        String mobile = getIntent().getStringExtra("mobile");
        if (!TextUtils.isEmpty(mobile)) {
            rapid_register_phone.setText(mobile);
        }
        UIUtil.setEditTextCursor(rapid_register_phone);             //设置手机号码光标
        UIUtil.setEditTextCursor(rapid_register_password);          //设置密码光标
        UIUtil.setEditTextCursor(rapid_register_verify_code);       //设置验证码光标
    }

    private void initListener() {
        rapid_register_phone.addTextChangedListener(watcher);
        rapid_register_password.addTextChangedListener(watcher);
        rapid_register_verify_code.addTextChangedListener(watcher);
        clean_rapid_register_phone.setOnClickListener(this);
        clean_rapid_register_password.setOnClickListener(this);
        get_rapid_register_verify_code.setOnClickListener(this);
        rapid_register_speech_verify_code.setOnClickListener(this);
        rapid_register_password_isvisual.setOnClickListener(this);
        rapid_register_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both code buttons share sendVerifyCode, and the codeType (1 for SMS, 2 for voice)
        // travels through the request to pick the URL and the success handling.
        switch (view.getId()) {
            case R.id.clean_rapid_register_phone://清除手机号码
                String telStr = rapid_register_phone.getText().toString();
                // setText("") also fires the watcher, which hides the icon anyway; an already
                // empty field is left untouched.
                if (telStr.length() != 0) {
                    rapid_register_phone.setText("");
                    clean_rapid_register_phone.setVisibility(View.GONE);
                }
                break;
            case R.id.rapid_register_password_isvisual://密码显隐
                isVisualPassword();
                break;
            case R.id.clean_rapid_register_password://清除密码
                String telStr1 = rapid_register_password.getText().toString();
                if (telStr1.length() != 0) {
                    rapid_register_password.setText("");
                    clean_rapid_register_password.setVisibility(View.GONE);
                }
                break;
            case R.id.get_rapid_register_verify_code://获取验证码
                sendVerifyCode(1);
                break;
            case R.id.rapid_register_speech_verify_code://获取语音验证码
                sendVerifyCode(2);
                break;
            case R.id.rapid_register_btn://注册
                clickRegister();
                break;
            default:
                break;
        }
    }

    /**
     * 点击注册
     */
    private void clickRegister() {
        // Fields are checked in the order phone, password, code, and only the first empty one is
        // reported. For example, with both password and code empty, only the password message
        // appears.
        String mobile = rapid_register_phone.getText().toString();
        String verifyCode = rapid_register_verify_code.getText().toString();
        String password = rapid_register_password.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            UIUtil.showMessage(this, "账户不能为空");
        } else if (TextUtils.isEmpty(password)) {
            UIUtil.showMessage(this, "密码不能为空");
        } else if (TextUtils.isEmpty(verifyCode)) {
            UIUtil.showMessage(this, "验证码不能为空");
        } else {
            doPostRegister(mobile, password, verifyCode);
        }
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode(int codeType) {
        // Only emptiness is checked here; the phone number's format is not validated before the
        // request.
        String mobile = rapid_register_phone.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            UIUtil.showMessage(this, "请输入手机号码");
        } else {
            doPostVerifyCode(mobile, codeType);
        }
    }

    /**
     * 显示或隐藏密码
     */
    private void isVisualPassword() {
        // The drawable is swapped together with the flag, so the eye icon always matches the
        // current visibility.
        if (isVisual) {
            UIUtil.isVisualPwd(rapid_register_password, true);
            rapid_register_password_isvisual.setBackgroundResource(R.drawable.eye_visual_y);
            isVisual = false;
        } else {
            UIUtil.isVisualPwd(rapid_register_password, false);
            rapid_register_password_isvisual.setBackgroundResource(R.drawable.eye_visual_n);
            isVisual = true;
        }
        // The cursor helper is run again after the password display mode changes.
        UIUtil.setEditTextCursor(rapid_register_password);
    }

    /**
     * 用HttpUtil请求XUtil
     */
    private void sendRequest(String url, RequestParams params, int type, int codeType) {
        showLoading();
        // codeType is carried as a string in CallbackParams so that onSuccess can recover it;
        // registration passes 0. Both onSuccess and onFailure hide the loading shown here.
        HttpUtil.sendRequest(url, params, new CallbackParams(type, "" + codeType), HttpRequest.HttpMethod.POST, this, this);
    }

    /**
     * 请求注册
     */
    private void doPostRegister(String username, String password, String verifyCode) {
        // Posts the three inputs with client_type "1" and the openid held by Constant. Type 1
        // routes the response to handleRegisterData.
        String url = "https://passport.sample-app.example/passport/user/register";
        RequestParams params = new RequestParams();
        params.addBodyParameter("username", username);
        params.addBodyParameter("password", password);
        params.addBodyParameter("code", verifyCode);
        params.addBodyParameter("client_type", "1");
        params.addBodyParameter("openid", Constant.getInstance().getOpenId());
        sendRequest(url, params, 1, 0);
    }

    /**
     * 获取短信或语音验证码
     *
     * @param mobile 手机号码
     */
    private void doPostVerifyCode(String mobile, int codeType) {
        String url = "https://passport.sample-app.example/passport/user/sms";
        // Only codeType 2 switches to the voice endpoint; any other value uses the SMS one.
        if (codeType == 2) {
            url = "https://passport.sample-app.example/passport/user/voice";
        }
        RequestParams params = new RequestParams();
        params.addBodyParameter("mobile", mobile);
        String type = "1";
        params.addBodyParameter("client_type", type);
        String scene = "1";
        params.addBodyParameter("scene", scene);
        // Keeps the first 10 digits of the millisecond clock, which is the time in seconds while
        // that value has 13 digits. For example, 1234567890123 becomes 1234567890.
        String tsStr = String.valueOf(System.currentTimeMillis()).substring(0, 10);
        long ts = Long.parseLong(tsStr);
        // The sign is computed by AndroidUtil from the mobile, the ts string and the client type,
        // and the same ts value is sent alongside it.
        String sign = AndroidUtil.getMD5AddSign(this, mobile, ts + "", type);
        params.addBodyParameter("ts", ts + "");
        params.addBodyParameter("sign", sign);
        params.addBodyParameter("version", FileUtils.getVersionName(this));
        sendRequest(url, params, 2, codeType);
    }

    /**
     * 处理注册数据
     */
    private void handleRegisterData(String result) {
        // A code of 0 means success; any other code shows the server's msg.
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            UIUtil.showMessage(this, msg);
        } else {
            UIUtil.showMessage(this, "注册成功");
            String data = StringUtils.getStringFromJson(result, "data");
            // The "data" field is parsed into LoginInfo. If parsing yields null, the user sees
            // only the success toast and stays on this screen.
            LoginInfo personMessage = StringUtils.getObjFromJsonString(data, LoginInfo.class);
            if (personMessage != null) {
                UIUtil.showMessage(this, "登录成功");
                MoreDataManager.getInstance().doPostToGeTui(this);
                // toHomepage finishes this activity, but the tracking and saving below still run
                // because finish() does not end this method.
                toHomepage();
                if (!TextUtils.isEmpty(personMessage.getUsername())) {
                    AdTrackingUtil.registerSucc(personMessage.getUsername());
                }
                LoginManager.saveLoginInfo(personMessage);
            }
        }
    }

    private void toHomepage() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("pos", 3);
        intent.putExtra("isIntegral", true);
        startActivity(intent);
        finish();
        // Clears the openid that doPostRegister sent, so a later registration posts the cleared
        // value.
        Constant.getInstance().setOpenId("");
    }

    /**
     * 处理验证码数据
     */
    private void handleVerifyCode(String result, int codeType) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            UIUtil.showMessage(this, msg);
        } else {
            UIUtil.showMessage(this, "发送成功");
            // A voice request also shows a dialog telling the user to expect a call.
            if (codeType == 2) {
                UIUtil.showDialog(this, "“电话拨打中...请留意来电”");
            }
            // The timer runs 60000 ms with 1000 ms ticks, so the SMS button shows about 60s, 59s
            // and so on down to 1s before onFinish restores it.
            timeCount = new TimeCount(60000, 1000);
            timeCount.start();
        }
    }

    /**
     * One watcher serves all three inputs, and any change in any of them re-evaluates the whole
     * form state.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            showTextChanged();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


    /**
     * 发送验证码倒计时
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Re-enables both code buttons. Only the SMS label is restored, since onTick never
            // changes the voice label.
            get_rapid_register_verify_code.setEnabled(true);
            rapid_register_speech_verify_code.setEnabled(true);
            get_rapid_register_verify_code.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Both buttons are disabled on every tick, so neither code type can be requested
            // during the countdown.
            get_rapid_register_verify_code.setEnabled(false);
            rapid_register_speech_verify_code.setEnabled(false);
            get_rapid_register_verify_code.setText(millisUntilFinished / 1000 + "s");
        }
    }

    /**
     * 改变输入框不同状态的显示
     */
    private void showTextChanged() {
        // Raw lengths are used without trimming, so a field holding only spaces counts as filled.
        int telStr = rapid_register_phone.getText().toString().length();
        int uPwd = rapid_register_password.getText().toString().length();
        int checkcode = rapid_register_verify_code.getText().toString().length();
        // The grey style is only visual: the button stays clickable, and clickRegister performs
        // the real emptiness checks.
        if (telStr == 0 || uPwd == 0 || checkcode == 0) {
            rapid_register_btn.setBackgroundResource(R.drawable.btn_solid_cbcbcb_corners5);
            rapid_register_btn.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else {
            rapid_register_btn.setBackgroundResource(R.drawable.btn_exit);
            rapid_register_btn.setTextColor(ContextCompat.getColor(this, R.color.my_8e4d00));
        }
        // Only the phone and password fields have clear icons; the verification code has none.
        clean_rapid_register_phone.setVisibility(telStr != 0 ? View.VISIBLE : View.GONE);
        clean_rapid_register_password.setVisibility(uPwd == 0 ? View.GONE : View.VISIBLE);
    }

    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };


    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching this activity's views after it is
        // destroyed.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        super.onDestroy();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo,
                          CallbackParams params) {
        hideLoading();
        // The type was set in sendRequest, and any other value is ignored.
        switch (params.type) {
            case 1://注册
                handleRegisterData(responseInfo.result);
                break;
            case 2://获取验证码
                // The value was built as "" + codeType, so "2" parses back to 2 and triggers the
                // voice dialog.
                handleVerifyCode(responseInfo.result, StringUtils.stringToInt(params.value));
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // One generic network message serves both the registration and the code requests.
        hideLoading();
        UIUtil.showMessage(this, "请求失败，请检查网络后重试");
    }

}
