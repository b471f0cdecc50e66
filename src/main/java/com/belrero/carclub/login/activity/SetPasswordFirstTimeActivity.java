/*
 * Lets a user set a password, checking it locally before posting it through OKHttpUtil. Taps on
 * the action bar and the four views registered in initListener arrive in onClick, which logs an
 * event through NewDataCountManager and then closes the page, toggles password visibility, opens a
 * protocol page, or validates and submits. The text watcher and the protocol checkbox both call
 * updateRegisterBtnStatus, which enables the submit button only while the field is non-empty. The
 * server reply comes back through onSuccess, tagged with REQUEST_SET_PASSWORD, and a zero code
 * finishes the activity; onFailure does nothing.
 */
package com.belrero.carclub.login.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.GlobalDialogManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.login.widget.UniformLine;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 首次设置密码页
 */

public class SetPasswordFirstTimeActivity extends BaseActivity implements
        View.OnClickListener, OKHttpUtil.CustomRequestCallback {

    private EditText passwordEt;
    private ImageView pwdVisibleIv;
    private TextView registerBtn;
    private TextView privacyProtocolTv;
    private TextView userProtocolTv;
    private CheckBox protocol_iv;

    /**
     * Current visibility of the password text; starts false (hidden) and flips on each tap of
     * pwdVisibleIv.
     */
    private boolean isPwdVisible;

    /**
     * Tag carried in the CallbackMessage so onSuccess can tell this request's reply from others.
     */
    private static final int REQUEST_SET_PASSWORD = 0x200;

    private UniformLine uniformLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password_first_time);

        setPageEventName("Register_SetPassword_32");

        initView();

        initListener();

        GlobalDialogManager.getInstance().requestDialog(this, "setPasswod", false, comeFrom);
    }

    private void initView() {
        passwordEt = (EditText) findViewById(R.id.password_et);
        pwdVisibleIv = (ImageView) findViewById(R.id.pwd_visible_iv);
        registerBtn = (TextView) findViewById(R.id.register_btn);
        privacyProtocolTv = (TextView) findViewById(R.id.privacy_protocol_tv);
        userProtocolTv = (TextView) findViewById(R.id.user_protocol_tv);
        uniformLine = (UniformLine) findViewById(R.id.et_underline);
        protocol_iv = (CheckBox) findViewById(R.id.protocol_iv);

        setTabActionBarTitle(" ");
    }

    private void initListener() {
        // Passing this routes the action-bar buttons' clicks to onClick; per onClick, the right
        // text button only logs an event and closes the page.
        setTabActionBarLeftBackBtn(this, true);
        setTabActionBarRightTextBtn(this, getString(R.string.do_not_set_pwd), true);

        passwordEt.addTextChangedListener(textChangeListener);
        pwdVisibleIv.setOnClickListener(this);
        privacyProtocolTv.setOnClickListener(this);
        userProtocolTv.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
        passwordEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                uniformLine.stretchOrDisappear(hasFocus);
            }
        });
        // Ticking or clearing the box re-runs the button update, but that update looks only at
        // text length; the box's state is checked at submit time in handleBtnClicked.
        protocol_iv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateRegisterBtnStatus();
            }
        });
    }

    @Override
    public void onClick(View v) {

        // Stays null for events logged without extra parameters, as in the right-button and
        // register cases.
        HashMap<String, String> postMap = null;

        switch (v.getId()) {
            case R.id.tab_actionbar_left_ll:
                postMap = new HashMap<>();
                postMap.put("page_event", "Register_SetPassword_32");
                doPostClickCount("Login_Top_Register_Other_32_Page_close_134", postMap);
                // Both action-bar exits just finish the page; nothing is sent to the server.
                finish();
                break;
            case R.id.tab_actionbar_right_text:
                doPostClickCount("Login_Top_Register_Register_32_Link_click_135", null);
                finish();
                break;
            case R.id.pwd_visible_iv:
                // Flipped before showOrHidePwd so the input mode and icon follow the new state.
                isPwdVisible = !isPwdVisible;
                showOrHidePwd(isPwdVisible);
                break;
            case R.id.register_btn:
                doPostClickCount("Login_Middle_Register_Register_32_Button_click_137", null);
                // The keyboard is hidden before validation, so it closes whether or not the
                // request is sent.
                UIUtil.hideKeyboard(this);
                handleBtnClicked();
                break;
            case R.id.privacy_protocol_tv:
                postMap = new HashMap<>();
                postMap.put("url", "https://g.vendor.example/m/member/agreement-private.html");
                doPostClickCount("Login_Bottom_Register_Register_32_Link_click_138", postMap);
                UIUtil.gotoJpWeb(this, "https://g.vendor.example/m/member/agreement-private.html",
                        "ETC车宝隐私协议", null);
                break;
            case R.id.user_protocol_tv:
                postMap = new HashMap<>();
                postMap.put("url", "https://g.vendor.example/m/member/agreement-user.html");
                doPostClickCount("Login_Bottom_Register_Register_32_Link_click_138", postMap);
                UIUtil.gotoJpWeb(this, "https://g.vendor.example/m/member/agreement-user.html",
                        "ETC车宝用户协议", null);
                break;
        }
    }


    private void handleBtnClicked() {
        boolean goSubmit = true;

        String password = passwordEt.getText().toString();

        // The pattern must match the whole string: 8 to 16 ASCII letters or digits and nothing
        // else. For example, "abc12345" passes, while "abc 1234" (it contains a space), a
        // 7-character or 17-character string, or letters outside ASCII all fail.
        if (!password.matches("^[a-zA-Z0-9]{8,16}$")) {
            goSubmit = false;
            //密码为8-16位字母和数字
            MyToast.show(this, "密码限8-16位字母和数字", Toast.LENGTH_LONG);
        } else if (!protocol_iv.isChecked()) {
            // The agreement is checked only after the password passes, so at most one toast
            // appears per click.
            goSubmit = false;
            MyToast.show(this, "请同意下方隐私协议", Toast.LENGTH_LONG);
        }

        if (goSubmit) {
            HashMap<String, String> map = new HashMap<>();
            map.put("password", password);
            map.put("client_type", "1");
            // The request carries only the new password and client_type; the reply reaches this
            // activity's onSuccess or onFailure with REQUEST_SET_PASSWORD as its type.
            OKHttpUtil.sendRequest("https://passport.vendor.example/passport/user/changePassword", OKHttpUtil.HttpMethod.POST, map,
                    new CallbackMessage(REQUEST_SET_PASSWORD, this, this));
        }
    }

    /**
     * 显示或隐藏密码
     */
    private void showOrHidePwd(boolean isShow) {
        // 显示密码
        if (isShow) {
            UIUtil.isVisualPwd(passwordEt, true);
            pwdVisibleIv.setImageResource(R.drawable.icon_pwd_visible);
        }
        // 隐藏密码
        else {
            UIUtil.isVisualPwd(passwordEt, false);
            pwdVisibleIv.setImageResource(R.drawable.icon_pwd_invisible);
        }

        // Changing the input mode can reset the cursor, so it is moved back to the end of the
        // text.
        passwordEt.setSelection(passwordEt.getText().toString().length());
    }

    private TextWatcher textChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every edit, so deleting the last character disables the button at once.
            updateRegisterBtnStatus();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // With firstInput, the input event is logged once per activity instance, on the first
            // edit only.
            if (firstInput) {
                firstInput = false;
                NewDataCountManager.getInstance(SetPasswordFirstTimeActivity.this).doPostClickCount("Login_Edit_Register_Register_32_Input_input_136", null, null);
            }
        }
    };

    /**
     * Initialized when the activity is constructed and stays true until the watcher's first
     * afterTextChanged call.
     */
    private boolean firstInput = true;

    private void updateRegisterBtnStatus() {
        // Only emptiness counts here; length and character rules are applied later by
        // handleBtnClicked.
        boolean isClickable = passwordEt.getText().toString().length() != 0;
        if (isClickable)
            registerBtn.setBackgroundResource(R.drawable.login_btn_selector);
        else
            registerBtn.setBackgroundResource(R.drawable.bg_ebebeb_corners40);

        // The enabled state uses the same test as the background, so a disabled button never shows
        // the active style.
        registerBtn.setEnabled(isClickable);
    }

    @Override
    public void onSuccess(String str, CallbackMessage message) {
        // Only REQUEST_SET_PASSWORD is handled; a reply with any other type is ignored.
        switch (message.type) {
            case REQUEST_SET_PASSWORD:
                handleModifyPwd(str);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception error, CallbackMessage message) {

    }

    /**
     * 处理修改密码结果
     */
    private void handleModifyPwd(String str) {
        int code = StringUtils.getIntFromJson(str, "code");
        String message = StringUtils.getStringFromJson(str, "msg");
        // Any nonzero code, for example 1, shows the server's msg text and keeps the page open for
        // another try; only 0 closes the page.
        if (code != 0) {
            UIUtil.showMessage(this, message);
        } else {
            finish();
        }
    }

    /**
     * Shared logging helper; map may be null, and the third argument is always passed as null.
     */
    private void doPostClickCount(String key, HashMap<String, String> map) {
        NewDataCountManager.getInstance(this).doPostClickCount(key, map, null);
    }
}
