/*
 * Drives a registration screen with phone, password, verification code and an optional invitation
 * code. Two kinds of request go through sendRequest: the verification-code request (type 2, with 1
 * for SMS or 2 for voice carried as the callback value) and the register request (type 1, value
 * 0). onSuccess closes the loading dialog and uses the type to call handleVerifyCode or
 * handleRegister. A successful code request starts the TimeCount countdown, which disables both
 * code buttons until it ends. A successful registration opens MainActivity, finishes the host
 * activity and stores the returned LoginInfo through LoginManager.
 */
package com.belrero.carclub.login.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.common.manager.MoreDataManager;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.login.bean.LoginInfo;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.util.AdTrackingUtil;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

@SuppressLint("SimpleDateFormat")
public class RegisterFragment extends BaseFragment implements HttpUtil.CustomRequestCallback {
    /**
     * Cached root view reused across onCreateView calls, so the typed values survive view
     * recreation.
     */
    private View view;

    private MyProgressDialog mLoadingDialog;// 动画对话框

    @ViewInject(R.id.register_app_phone)
    private EditText register_app_phone;// 手机号输入框

    @ViewInject(R.id.clean_register_phone_num)
    private ImageView clean_register_phone_num;// 清空手机号输入框内容

    @ViewInject(R.id.register_app_password)
    private EditText register_app_password;// 密码输入框

    @ViewInject(R.id.clean_register_pwd)
    private ImageView clean_register_pwd;// 清空密码输入框

    @ViewInject(R.id.register_app_pwd_isvisual)
    private ImageView register_app_pwd_isvisual;// 密码可见切换

    private boolean isVisual = true;// 密码可见状态

    @ViewInject(R.id.input_verification_code)
    private EditText input_verification_code;// 输入form验证码

    @ViewInject(R.id.get_verification_code)
    private TextView get_verification_code;// 获取验证码

    @ViewInject(R.id.register_app_speech_verification)
    private TextView register_app_speech_verification;// 语音获取验证码

    @ViewInject(R.id.register_app_button)
    private Button register_app_button;// 注册

    /**
     * Created on the first successful code request and reused by later ones; onDestroy cancels it.
     */
    private TimeCount timeCount;

    @ViewInject(R.id.register_app_invitation_code)
    private TextView register_app_invitation_code;// 输入邀请码

    @ViewInject(R.id.input_invitation_code)
    private EditText input_invitation_code;// 输入form邀请码

    @ViewInject(R.id.input_invitation_code_img)
    private ImageView input_invitation_code_img;// 清空邀请码

    /**
     * Hidden row for the invitation code, revealed together with invitation_code_line by
     * invitationCodeClick.
     */
    @ViewInject(R.id.invitation_code_rl)
    private RelativeLayout invitation_code_rl;

    @ViewInject(R.id.invitation_code_line)
    private View invitation_code_line;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_register, container, false);
        } else {
            // Detaching the cached view from its old parent lets it be returned again, since a
            // view may have only one parent.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        initView();
        return view;
    }

    private void initView() {
        ViewUtils.inject(this, view);
        mLoadingDialog = MyProgressDialog.createLoadingDialog(getActivity(),
                "正在注册中,请稍后...");

        register_app_phone
                .setSelection(register_app_phone.getText().toString().length());
        register_app_password.setSelection(register_app_password.getText()
                .toString().length());
        input_verification_code.setSelection(input_verification_code.getText()
                .toString().length());
        input_invitation_code.setSelection(input_invitation_code.getText()
                .toString().length());

        // All four inputs share one watcher, so an edit in any of them re-runs showTextChanged.
        register_app_phone.addTextChangedListener(watcher);
        register_app_password.addTextChangedListener(watcher);
        input_invitation_code.addTextChangedListener(watcher);
        input_verification_code.addTextChangedListener(watcher);
    }

    /**
     * 清空手机号输入框内容
     *
     * @param v
     */
    @OnClick(R.id.clean_register_phone_num)
    private void cleanPhoneNum(View v) {
        String telStr = register_app_phone.getText().toString();
        if (telStr.length() != 0) {
            register_app_phone.setText("");
            clean_register_phone_num.setVisibility(View.GONE);
        }
    }

    /**
     * 清空密码输入框内容
     *
     * @param v
     */
    @OnClick(R.id.clean_register_pwd)
    private void cleanPassword(View v) {
        String telStr = register_app_password.getText().toString();
        if (telStr.length() != 0) {
            register_app_password.setText("");
            clean_register_pwd.setVisibility(View.GONE);
        }
    }

    /**
     * 获取验证码
     *
     * @param v
     */
    @OnClick(R.id.get_verification_code)
    private void idcodeClick(View v) {
        sendVerifyCode(1);
    }

    /**
     * 获取验证码
     *
     * @param type 1短信验证码  2 语音验证码
     */
    private void sendVerifyCode(int type) {
        // Both the SMS and the voice request require a password here, although only the SMS
        // request sends it.
        String mobile = register_app_phone.getText().toString();
        String password = register_app_password.getText().toString();

        if (TextUtils.isEmpty(mobile)) {
            UIUtil.showMessage(getActivity(), "请输入手机号码");
        } else if (TextUtils.isEmpty(password)) {
            UIUtil.showMessage(getActivity(), "请输入密码");
        } else {
            doPostVerifyCode(mobile, type);
        }
    }

    /**
     * 密码是否可见
     *
     * @param v
     */
    @OnClick(R.id.register_app_pwd_isvisual)
    private void isVisualPwd(View v) {
        if (isVisual) {
            UIUtil.isVisualPwd(register_app_password, true);
            register_app_pwd_isvisual
                    .setBackgroundResource(R.drawable.eye_visual_y);
            isVisual = false;
        } else {
            UIUtil.isVisualPwd(register_app_password, false);
            register_app_pwd_isvisual
                    .setBackgroundResource(R.drawable.eye_visual_n);
            isVisual = true;
        }
        register_app_password.setSelection(register_app_password.getText()
                .toString().length());
    }

    /**
     * 输入邀请码
     *
     * @param v
     */
    @OnClick(R.id.register_app_invitation_code)
    private void invitationCodeClick(View v) {
        // Swaps the invitation-code prompt for the input row; nothing shown here hides the row
        // again.
        register_app_invitation_code.setVisibility(View.GONE);
        invitation_code_rl.setVisibility(View.VISIBLE);
        invitation_code_line.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.register_app_speech_verification)
    private void yuYinClick(View v) {
        sendVerifyCode(2);
    }

    @OnClick(R.id.register_app_button)
    private void resBtnResClick(View v) {
        // The invitation code is read but never checked, so an empty value is still posted as
        // invite_code.
        String mobile = register_app_phone.getText().toString();
        String sms = input_verification_code.getText().toString();
        String password = register_app_password.getText().toString();
        String invitationCodeStr = input_invitation_code.getText().toString();

        // Checks run in order phone, password, verification code, and only the first empty one is
        // reported.
        if (TextUtils.isEmpty(mobile)) {
            MyToast.getInstance(getActivity()).show("账户不能为空",
                    Toast.LENGTH_LONG);
        } else if (TextUtils.isEmpty(password)) {
            MyToast.getInstance(getActivity()).show("密码不能为空",
                    Toast.LENGTH_LONG);
        } else if (TextUtils.isEmpty(sms)) {
            MyToast.getInstance(getActivity()).show("验证码不能为空",
                    Toast.LENGTH_LONG);
        } else {
            doPostRegister(mobile, password, sms, invitationCodeStr);
        }
    }

    private void sendRequest(String url, RequestParams params, int type, int value) {
        UIUtil.showDialog(getActivity(), mLoadingDialog);
        // The int value travels as a string inside CallbackParams and is converted back with
        // StringUtils.stringToInt in onSuccess.
        HttpUtil.sendRequest(url, params, new CallbackParams(type, value + ""),
                HttpRequest.HttpMethod.POST, this, getActivity());
    }

    /**
     * 用户注册
     *
     * @param username 用户名
     * @param password 密码
     * @param code     验证码
     */
    private void doPostRegister(String username, String password, String code, String invite_code) {
        String url = "https://passport.carapp.example/passport/user/register";
        RequestParams params = new RequestParams();
        params.addBodyParameter("username", username);
        params.addBodyParameter("password", password);
        params.addBodyParameter("code", code);
        params.addBodyParameter("client_type", "1");
        params.addBodyParameter("invite_code", invite_code);
        // Value 0 is passed because the register response does not depend on a code type.
        sendRequest(url, params, 1, 0);
    }

    @SuppressLint("SimpleDateFormat")
    /**
     * 获取验证码
     * @param type 1短信验证码  2 语音验证码
     */
    private void doPostVerifyCode(String mobile, int type) {
        String url = "https://passport.carapp.example/passport/user/user-sms";
        // Type 2 switches to the voice endpoint; any other value uses the SMS endpoint.
        if (type == 2) {
            url = "https://passport.carapp.example/passport/user/voice";
        }
        RequestParams params = new RequestParams();
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("client_type", "1");
        params.addBodyParameter("scene", "1");

        // Cuts the 13-digit millisecond clock to its first 10 digits, the whole seconds, e.g.
        // "1234567890123" becomes 1234567890, which is then sent as ts and signed.
        String timeStr = String.valueOf(System.currentTimeMillis());
        timeStr = timeStr.substring(0, 10);
        long time = Long.parseLong(timeStr);

        String sign = "";
        // The SMS request adds the trimmed password to the body and signs mobile, password, time
        // and "1" with getMD5AddSignNew; the voice request signs only mobile, time and "1".
        if (type == 1) {
            String password = register_app_password.getText().toString().trim();
            params.addBodyParameter("password", password);
            sign = AndroidUtil.getMD5AddSignNew(getActivity(), mobile, password, time + "", "1");
        } else {
            sign = AndroidUtil.getMD5AddSign(getActivity(), mobile, time + "", "1");
        }

        params.addBodyParameter("ts", time + "");
        params.addBodyParameter("sign", sign);
        params.addBodyParameter("version", FileUtils.getVersionName(getActivity()));
        // Type 2 marks this as a code request, and the SMS or voice type rides along so
        // handleVerifyCode knows which reply it is handling.
        sendRequest(url, params, 2, type);
    }

    /**
     * 注册
     *
     * @param result
     */
    private void handleRegister(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");

        // A non-zero code shows the server's msg and nothing else happens.
        if (code != 0) {
            UIUtil.showMessage(getActivity(), msg);
        } else {
            UIUtil.showMessage(getActivity(), "注册成功");
            String data = StringUtils.getStringFromJson(result, "data");
            LoginInfo personMessage = StringUtils.getObjFromJsonString(data, LoginInfo.class);
            if (personMessage != null) {
                UIUtil.showMessage(getActivity(), "登录成功");
                // After a parsed LoginInfo the steps run in order: push registration, opening the
                // home screen, ad tracking (only with a non-empty username), then storing the
                // login info.
                MoreDataManager.getInstance().doPostToGeTui(getActivity());

                toHomepage();
                if(!TextUtils.isEmpty(personMessage.getUsername())){
                    AdTrackingUtil.registerSucc(personMessage.getUsername());
                }
                LoginManager.saveLoginInfo(personMessage);
            }
        }
    }

    /**
     * Opens MainActivity with the extras pos=3 and isIntegral=true, then finishes the host
     * activity if it is still attached.
     */
    private void toHomepage() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("pos", 3);
        intent.putExtra("isIntegral", true);
        startActivity(intent);
        if (null != getActivity()) {
            getActivity().finish();
        }
    }


    /**
     * 发送验证码
     *
     * @param result
     */
    private void handleVerifyCode(String result, int type) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            UIUtil.showMessage(getActivity(), msg);
        } else {
            // For an SMS reply, a non-zero "display" value in data shows the host's dialog and
            // login handling, then returns before the countdown starts; a zero value shows the
            // sent message.
            if (type == 1) {
                String data = StringUtils.getStringFromJson(result, "data");
                int displayDialog =StringUtils.getIntFromJson(data,"display");
                if (displayDialog != 0) {
                    LoginInfo personMessage = StringUtils.getObjFromJsonString(data, LoginInfo.class);
                    if (null != getActivity()) {
                        ((LoginMainActivity) getActivity()).showDialog(personMessage);
                        ((LoginMainActivity) getActivity()).handleLogin(personMessage);
                    }
                    return;
                } else {
                    UIUtil.showMessage(getActivity(), "发送成功");
                }
            }
            if (type == 2) {
                // For a voice request the user gets a dialog saying a call is coming instead of a
                // toast.
                UIUtil.showDialog(getActivity(), "“电话拨打中...请留意来电”");
            }

            // One timer of 60000 ms with 1000 ms ticks is created lazily and restarted on each
            // successful send.
            if (timeCount == null)
                timeCount = new TimeCount(60000, 1000);
            timeCount.start();

        }
    }

    /**
     * 监听输入框内容变化
     */
    TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
            showTextChanged();
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

        }

        @Override
        public void afterTextChanged(Editable arg0) {

        }
    };

    /**
     * 用户名版与密码输入框切换 判断是否能点击
     */
    private void showTextChanged() {
        // The register button style needs phone, password and code; the invitation code is
        // optional and does not affect it.
        if (register_app_phone.getText().toString().length() == 0
                || register_app_password.getText().toString().length() == 0
                || input_verification_code.getText().toString().length() == 0) {
            register_app_button.setBackgroundResource(R.drawable.login_bg_shape);
            register_app_button.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        } else {
            register_app_button.setBackgroundResource(R.drawable.btn_exit);
            register_app_button.setTextColor(ContextCompat.getColor(getActivity(), R.color.my_8e4d00));
        }

        // The invitation clear icon follows its field's content, like the phone and password icons
        // below.
        if (input_invitation_code.getText().toString().length() != 0) {
            input_invitation_code_img.setVisibility(View.VISIBLE);
        } else {
            input_invitation_code_img.setVisibility(View.GONE);
        }

        if (register_app_phone.getText().toString().length() != 0) {
            clean_register_phone_num.setVisibility(View.VISIBLE);
        } else {
            clean_register_phone_num.setVisibility(View.GONE);
        }

        if (register_app_password.getText().toString().length() != 0) {
            clean_register_pwd.setVisibility(View.VISIBLE);
        } else {
            clean_register_pwd.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLoadingDialog != null)
            mLoadingDialog.cancel();
        // Cancelling the timer stops ticks from reaching the views after the fragment is gone.
        if (timeCount != null)
            timeCount.cancel();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo,
                          CallbackParams params) {
        UIUtil.dismissDialog(getActivity(), mLoadingDialog);

        switch (params.type) {
            case 1:// 注册
                handleRegister(responseInfo.result);
                break;
            case 2:// 发送验证码
                // params.value holds "1" or "2" from doPostVerifyCode and is turned back into the
                // SMS or voice type.
                handleVerifyCode(responseInfo.result, StringUtils.stringToInt(params.value));
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A failed request only closes the dialog; unlike login, no message is shown.
        UIUtil.dismissDialog(getActivity(), mLoadingDialog);
    }

    /**
     * 获取验证码状态判断
     *
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // When the countdown ends, both code buttons are enabled again and the SMS button's
            // label is restored.
            get_verification_code.setEnabled(true);
            register_app_speech_verification.setEnabled(true);
            get_verification_code.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // The first tick fires at start, so both buttons are disabled at once; e.g. 59000 ms
            // left shows "59s".
            get_verification_code.setEnabled(false);
            register_app_speech_verification.setEnabled(false);
            get_verification_code.setText(millisUntilFinished / 1000 + "s");
        }
    }

}
