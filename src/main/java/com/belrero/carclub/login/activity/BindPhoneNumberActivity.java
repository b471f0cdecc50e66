/*
 * Lets a user who arrives with third-party account info (openid and unionid held in Constant) bind
 * a phone number by requesting an SMS or voice code and submitting it as a login. onCreate binds
 * the views and fills the phone field from saved preferences and the intent's WXUserInfo. It then
 * attaches listeners and asks the server whether a stored temporary phone number belongs to an
 * existing user. Every request goes through sendRequest, which shows a loading view and tags the
 * call with a request type; onSuccess dispatches on that tag to the matching handle method. A
 * shared 60-second TimeCount locks both code buttons after each successful send.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.MoreDataManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.bean.WXLoginUserInfoBean;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.login.widget.UniformLine;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.DeviceUtils;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.CommonDialogBean;
import com.belrero.carclub.widget.dialog.CommonDialog;

import java.util.HashMap;

import okhttp3.Call;

/**
 * The activity is its own HTTP callback, click listener and focus listener, so every response, tap
 * and focus change routes back into the switch statements below.
 */
public class BindPhoneNumberActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback, View.OnClickListener, View.OnFocusChangeListener {
    @BindView(R.id.get_verify_code_tv)
    TextView get_verify_code_tv;
    @BindView(R.id.phone_et)
    EditText phone_et;
    @BindView(R.id.phone_et_underline)
    UniformLine phoneETUnderline;
    @BindView(R.id.bind_btn)
    TextView bind_btn;
    @BindView(R.id.verify_code_et)
    EditText verify_code_et;
    @BindView(R.id.code_et_underline)
    UniformLine codeETUnderline;
    @BindView(R.id.speech_verify_code_tv)
    TextView speech_verify_code_tv;
    @BindView(R.id.wx_avatar_iv)
    RoundedCornerImageView wxAvatarIv;
    @BindView(R.id.protocol_iv)
    CheckBox protocol_iv;
    @BindView(R.id.wx_name_tv)
    TextView wxNameTv;
    @BindView(R.id.privacy_protocol_tv)
    TextView privacyProtocolTV;
    @BindView(R.id.user_protocol_tv)
    TextView userProtocolTV;

    /**
     * Created on the first successful code send and reused for later sends; cancelled in
     * onDestroy.
     */
    private TimeCount mTimeCount;

    /**
     * One-shot flags so each field's first edit posts the input analytics event only once per
     * activity instance.
     */
    private boolean firstInputPhoneNumber = true;
    private boolean firstInputCode = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone_number);
        setPageEventName("Login_WXLogin_127");
        // Order matters: initView binds the views that initListener attaches to, and initData runs
        // last because its response writes into phone_et.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        // Every @BindView field stays null until this call, so it must come before any view
        // access.
        ButterKnife.bind(this);
        setTabActionBarTitle(" ");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        setTabActionBarLeftBackIv(R.drawable.icon_close_black);

        String phoneNumber = SharedPreferencesUtils.getInstance().getString("userNamePhone", "");

        // The box starts checked only when a phone number was saved earlier; the empty default
        // leaves it unchecked.
        protocol_iv.setChecked(TextUtils.isEmpty(phoneNumber) ? false : true);

        // Listeners are attached later in onCreate, so this prefill fires no watcher: no input
        // analytics event and no showTextChanged call.
        phone_et.setText(phoneNumber);

        UIUtil.setEditTextCursor(phone_et);
        UIUtil.setEditTextCursor(verify_code_et);

        WXLoginUserInfoBean wxUserInfoBean = (WXLoginUserInfoBean) getIntent().getSerializableExtra("WXUserInfo");

        // Without the extra, the name and avatar views keep whatever the layout gives them.
        if (wxUserInfoBean == null){
            return;
        }

        String wxNickName = wxUserInfoBean.getName();

        wxNameTv.setText("亲爱的 " + wxNickName + " 用户");

        String wXAvatarURL = wxUserInfoBean.getIconurl();

        if (TextUtils.isEmpty(wXAvatarURL)){
            wxAvatarIv.setImageResource(R.drawable.personal_login_icon);
        }else {
            ImageLoader.load(this, wxAvatarIv, wXAvatarURL);
        }
    }

    private void initListener() {
        phone_et.addTextChangedListener(phoneNumberWatcher);
        verify_code_et.addTextChangedListener(codeWatcher);

        phone_et.setOnFocusChangeListener(this);
        verify_code_et.setOnFocusChangeListener(this);

        get_verify_code_tv.setOnClickListener(this);
        speech_verify_code_tv.setOnClickListener(this);
        bind_btn.setOnClickListener(this);

        privacyProtocolTV.setOnClickListener(this);
        userProtocolTV.setOnClickListener(this);

        // A checkbox change reruns showTextChanged, though that method looks only at the two text
        // fields; the agreement itself is enforced in bind.
        protocol_iv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showTextChanged();
            }
        });
    }

    private void initData() {
        String tempPhoneNumber = SharedPreferencesUtils.getInstance().getString("tempPhoneNumber", "");
        // An empty stored value makes doPostCheckPhoneNumber return without sending anything.
        doPostCheckPhoneNumber(tempPhoneNumber);
    }

    public void doPostCheckPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phoneNumber);
        // The REQUEST_CHECK_PHONE_NUMBER tag routes the reply to handleCheckPhoneNumber; the
        // trailing 0 is carried along but not read by that handler.
        sendRequest("https://passport.carservice.example/passport/user/check-phone", OKHttpUtil.HttpMethod.GET, params, REQUEST_CHECK_PHONE_NUMBER, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_verify_code_tv:
                doPostClickCount("Login_Edit_Login_Login_127_Button_click_401", null);
                // 1 selects the SMS channel (the one that also sends the token); 2 below selects
                // voice. The value travels through CallbackMessage back to handleVerifyCode.
                sendVerifyCode(1);
                break;
            case R.id.speech_verify_code_tv:
                doPostClickCount("Login_Edit_Login_Login_127_Link_click_402", null);
                sendVerifyCode(2);
                break;
            case R.id.bind_btn:
                doPostClickCount("Login_Middle_Login_Login_127_Button_click_404", null);
                UIUtil.hideKeyboard(this);
                bind();
                break;
            case R.id.privacy_protocol_tv:
                UIUtil.gotoJpWeb(this, "https://g.carservice.example/m/member/agreement-private.html", "ETC车宝隐私协议", null);

                break;
            case R.id.user_protocol_tv:
                UIUtil.gotoJpWeb(this, "https://g.carservice.example/m/member/agreement-user.html", "ETC车宝用户协议", null);
                break;
        }
    }

    private void bind() {
        // Both analytics events are posted on every tap, before and regardless of validation.
        MobclickAgent.onEvent(this, "Login_wechat_002_V230");
        CountClickManager.getInstance().doPostNewClickCount(this, "Login_wechat_002_V230", null, CountClickManager.FROM_OTHER);

        String phoneNumber = phone_et.getText().toString();
        String verifyCode = verify_code_et.getText().toString();

        // Checks run in this order and only the first failure is shown, e.g. empty code with an
        // unchecked box shows only the code message.
        if (TextUtils.isEmpty(phoneNumber)) {
            MyToast.show(this, "账户不能为空", Toast.LENGTH_LONG);
        } else if (TextUtils.isEmpty(verifyCode)) {
            MyToast.show(this, "验证码不能为空", Toast.LENGTH_LONG);
        } else if (!protocol_iv.isChecked()) {
            MyToast.show(this, "请同意下方隐私协议", Toast.LENGTH_LONG);
        } else {
            doPostLogin(phoneNumber, verifyCode);
        }
    }

    private void sendVerifyCode(int METHOD_PARAMS) {
        String account = phone_et.getText().toString();

        if (TextUtils.isEmpty(account)) {
            MyToast.show(this, "请输入手机号码", Toast.LENGTH_LONG);
        } else {
            doPostVerifyCode(account, METHOD_PARAMS);
        }
    }

    private void sendRequest(String url, OKHttpUtil.HttpMethod method, HashMap<String, String> mMap, int requestType, int intValue) {
        // Paired with hideLoading in both onSuccess and onFailure. intValue is turned into a
        // string for CallbackMessage and parsed back in onSuccess, e.g. voice 2 becomes "2" and
        // then 2 again.
        showLoading();
        OKHttpUtil.sendRequest(url, method, mMap, new CallbackMessage(requestType, this, this, intValue + ""));
    }

    private void doPostLogin(String phoneNumber, String verificationCode) {
        HashMap<String, String> params = new HashMap<>();
        // If DES.encrypt throws, the request is skipped before sendRequest, so no loading view is
        // left showing.
        try {
            // Only the phone is encrypted; the code goes in plain text, and algid "1" is sent here
            // as in the code request.
            params.put("phone", DES.encrypt(phoneNumber));
            params.put("code", verificationCode);
            params.put("openid", Constant.getInstance().getOpenId());
            params.put("unionid", Constant.getInstance().getUnionId());
            params.put("algid", "1");

            sendRequest("https://passport.carservice.example/passport/user/verifyWechatLogin", OKHttpUtil.HttpMethod.POST, params, REQUEST_LOGIN, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doPostVerifyCode(String phoneNumber, int METHOD_PARAMS) {
        String url;
        int param;
        // 2 = voice call, otherwise SMS
        if (METHOD_PARAMS == 2) {
            url = "https://passport.carservice.example/passport/user/voice";
            // The scene value sent to the server differs between the voice and SMS channels.
            param = 7;
        } else {
            url = "https://passport.carservice.example/passport/user/user-sms";
            param = 10;
        }
        // Keeps the first 10 digits of the millisecond clock, i.e. whole seconds while the value
        // has 13 digits: 1234567890123 becomes 1234567890.
        long timeStamp = Long.parseLong(String.valueOf(System.currentTimeMillis()).substring(0, 10));

        HashMap<String, String> params = new HashMap<>();
        try {
            params.put("mobile", DES.encrypt(phoneNumber));
            params.put("password", DES.encrypt(""));
            params.put("client_type", "1");
            params.put("scene", param + "");
            params.put("ts", timeStamp + "");
            // Only the SMS request carries the login token.
            if (METHOD_PARAMS == 1) {
                params.put("token", LoginManager.token);
            }
            params.put("version", FileUtils.getVersionName(this));
            params.put("distinct_id", AndroidUtil.getUDID(this));
            params.put("isWifi", UIUtil.isWifiTrue(this) + "");
            params.put("etcos", "1");
            params.put("appMarketChannel", AnalyticsConfig.getChannel(this));
            params.put("network_type", DeviceUtils.getNetWorkInLowerCase(this));
            params.put("algid", "1");
            // The sign is built from the map passed in, so any field meant to be covered must be
            // put before this line; sign itself is added afterwards.
            String sign = StringUtils.getMD5SignParamUP(params, false, "SIGN_SALT_PLACEHOLDER");
            params.put("sign", sign);

            // METHOD_PARAMS rides along as intValue so the response handler knows which channel
            // was used.
            sendRequest(url, OKHttpUtil.HttpMethod.POST, params, REQUEST_VERIFICATION_CODE, METHOD_PARAMS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleLoginData(String json) {
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        // Any non-zero code shows the server's msg and stops; nothing is saved.
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_LONG);
            return;
        }
        String data = StringUtils.getStringFromJson(json, "data");
        LoginInfo userInfo = StringUtils.getObjFromJsonString(data, LoginInfo.class);
        // A success code with unparseable data ends silently, with no toast and no saved login.
        if (userInfo == null) {
            return;
        }
        // A new user is also sent to SetPasswordFirstTimeActivity, but the success toast, cleanup
        // and save below still run.
        if ("yes".equals(userInfo.getNew_user())) {
            UIUtil.skipToNextActivity(this, SetPasswordFirstTimeActivity.class);
        }
        MyToast.show(this, "登录成功", Toast.LENGTH_LONG);
        // Runs before saveLoginInfo, which receives the parsed userInfo rather than reading the
        // open id that is cleared here.
        handleLoginSuccess();

        LoginManager.saveLoginInfo(userInfo, this);
        MoreDataManager.getInstance().doPostToGeTui(this);
    }

    private void handleLoginSuccess() {
        /** 登录成功，也清除掉open id **/
        LoginManager.getInstance().removeActivitiesAfterSuccLogin(this);
        // Clears the open id that doPostLogin reads from Constant, so a later login request here
        // would send an empty openid.
        Constant.getInstance().setOpenId("");
    }

    /**
     * method is the channel parsed back from CallbackMessage: 2 for voice, anything else for SMS.
     */
    private void handleVerifyCode(String json, int method) {
        int code = StringUtils.getIntFromJson(json, "code");
        String message = StringUtils.getStringFromJson(json, "msg");
        // On failure a type-3 CommonDialog shows the server message with a single confirm button,
        // and no countdown starts, so the user can retry at once.
        if (code != 0) {
            CommonDialogBean commonDialogBean = new CommonDialogBean();
            commonDialogBean.setType(3);
            commonDialogBean.setContent(message);
            commonDialogBean.setSecondBtnText(getString(R.string.sure));
            UIUtil.showDialogFragment(this, CommonDialog.newInstance(commonDialogBean), "dialog");
            return;
        }
        MyToast.show(this, "发送成功", Toast.LENGTH_LONG);

        if (method == 2) {
            UIUtil.showDialog(this, "“电话拨打中...请留意来电”");
        }
        // The same timer is restarted on later successful sends rather than creating a new one.
        if (mTimeCount == null) {
            mTimeCount = new TimeCount(60 * 1000, 1000);
        }
        // The first onTick disables both code buttons, which blocks further sends until onFinish.
        mTimeCount.start();
    }

    private void handleCheckPhoneNumber(String json) {
        int code = StringUtils.getIntFromJson(json, "code");
        String message = StringUtils.getStringFromJson(json, "msg");
        if (code != 0) {
            MyToast.show(this, message, Toast.LENGTH_LONG);
            return;
        }
        String data = StringUtils.getStringFromJson(json, "data");
        int etc_user = StringUtils.getIntFromJson(data, "etc_user");
        // Only etc_user == 1 fills the field; any other value leaves what the user typed. The
        // listeners are already attached, so this setText triggers the watchers.
        if (etc_user == 1) {
            String phone = StringUtils.getStringFromJson(data, "phone");
            phone_et.setText(phone);
            // Puts the cursor after the last digit of the filled number.
            phone_et.setSelection(phone.length());
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.phone_et:
                updateUnderlineUI(phoneETUnderline, hasFocus);
                break;
            case R.id.verify_code_et:
                updateUnderlineUI(codeETUnderline, hasFocus);
                break;
        }
    }

    private void updateUnderlineUI(UniformLine uniformLine, boolean hasFocus) {
        // Guards against fields that ButterKnife's unbind has set to null.
        if (uniformLine == null) {
            return;
        }
        uniformLine.stretchOrDisappear(hasFocus);
    }

    /**
     * An inner, non-static class so its callbacks can reach the activity's bound views.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Re-enables both channels and restores the idle label and colours once the 60 seconds
            // are up.
            get_verify_code_tv.setEnabled(true);
            speech_verify_code_tv.setEnabled(true);
            get_verify_code_tv.setText("获取验证码");
            get_verify_code_tv.setBackgroundResource(R.drawable.border_ff5c2a_corners24);
            get_verify_code_tv.setTextColor(ContextCompat.getColor(BindPhoneNumberActivity.this, R.color.my_ff5c2a));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            get_verify_code_tv.setEnabled(false);
            speech_verify_code_tv.setEnabled(false);
            // Whole seconds left, truncated: 59500 ms shows "已发送59s".
            get_verify_code_tv.setText("已发送" + millisUntilFinished / 1000 + "s");
            get_verify_code_tv.setBackgroundResource(R.drawable.border_ebebeb_corners24);
            get_verify_code_tv.setTextColor(ContextCompat.getColor(BindPhoneNumberActivity.this, R.color.my_cccccc));
        }
    }

    /**
     * 布局方面对phone number进行监听
     */
    TextWatcher phoneNumberWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            showTextChanged();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // afterTextChanged fires on every edit, but the flag limits the event to the first
            // one.
            if (firstInputPhoneNumber) {
                firstInputPhoneNumber = false;
                NewDataCountManager.getInstance(BindPhoneNumberActivity.this)
                        .doPostClickCount("Login_Edit_Login_Login_127_Input_input_400", null, null);
            }
        }
    };

    /**
     * 布局方面对验证码进行监听
     */
    TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            showTextChanged();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (firstInputCode) {
                firstInputCode = false;
                // Posts the same event code as the phone field's first edit.
                NewDataCountManager.getInstance(BindPhoneNumberActivity.this)
                        .doPostClickCount("Login_Edit_Login_Login_127_Input_input_400", null, null);
            }
        }
    };
    /**
     * 手机号和验证码均不为空时，绑定按钮才可点击
     */
    private void showTextChanged() {
        String phoneNumber = phone_et.getText().toString();
        String verifyCode = verify_code_et.getText().toString();
        // A field that holds only spaces still counts as filled, because only the length is
        // checked.
        if (phoneNumber.length() == 0 ||
                verifyCode.length() == 0) {
            bind_btn.setBackgroundResource(R.drawable.bg_ebebeb_corners40);
            bind_btn.setEnabled(false);
        } else {
            bind_btn.setBackgroundResource(R.drawable.login_btn_selector);
            bind_btn.setEnabled(true);
        }
    }
/***********************OKHTTP接口回调************************/
    @Override
    public void onSuccess(String json, CallbackMessage message) {
        hideLoading();
        // Replies with an unknown type are ignored; each known tag is set by the method that sent
        // the request.
        switch (message.type) {
            case REQUEST_LOGIN:
                handleLoginData(json);
                break;
            case REQUEST_VERIFICATION_CODE:
                // Converts the string form of intValue back into the channel number.
                handleVerifyCode(json, StringUtils.stringToInt(message.value));
                break;
            case REQUEST_CHECK_PHONE_NUMBER:
                handleCheckPhoneNumber(json);
        }
    }
    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        // A failed request only hides the loading view; no message is shown and the countdown does
        // not start.
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending onTick and onFinish calls from touching views after the
        // activity is destroyed.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }

    /*******************************数据统计***********************************/
    private void doPostClickCount(String eventCode, HashMap<String, String> paramsMap) {
        // paramsMap may be null, as in the onClick calls.
        NewDataCountManager.getInstance(this).doPostClickCount(eventCode, paramsMap, null);
    }

    /**
     * A field initializer runs when the instance is built, before onCreate, so this listener
     * already exists when initView passes it to the action bar.
     */
    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HashMap<String, String> paramsMap = new HashMap<>();
            // The close event carries the same page name that onCreate registered.
            paramsMap.put("page_event", "Login_WXLogin_127");
            doPostClickCount("Login_Top_Login_Other_127_Page_close_399", paramsMap);
            finish();
        }
    };
    /*******************************接口请求标记***********************************/
    /**
     * 登录请求
     */
    private static final int REQUEST_LOGIN = 1;
    /**
     * 发送验证码请求
     */
    private static final int REQUEST_VERIFICATION_CODE = 2;
    /**
     * 判断是不是ETC车宝用户
     */
    private static final int REQUEST_CHECK_PHONE_NUMBER = 3;
}
