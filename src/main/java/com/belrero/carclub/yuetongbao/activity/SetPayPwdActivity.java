/*
 * Lets the user set a six-digit payment password by typing it twice into two secure keypad fields
 * and then posting it to the server. onCreate binds the views, gives both fields one shared random
 * cipher key and the public key from YTBManager, wires the click and text listeners, and reads the
 * identity and verification extras from the launching Intent. Each keystroke redraws that field's
 * dot row and re-checks whether the submit button may be enabled. Submitting compares the two
 * fields and posts the encrypted second entry with the identity data. On a success reply it
 * returns a result code and navigates onward according to the fromPage extra.
 */
package com.belrero.carclub.yuetongbao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.passguard.PassGuardEdit;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.businessloan.widget.PasswordView;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.yuetongbao.util.RandomUtil;
import com.belrero.carclub.yuetongbao.util.YTBManager;

import java.util.HashMap;

import okhttp3.Call;

public class SetPayPwdActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback {

    /**
     * Result code passed to setResult after the server confirms the password was set, so the
     * calling screen can recognise this outcome.
     */
    public static final int RESULT_CODE_SET_PAY_PWD_ACTIVITY = 2;

    /**
     * Request type tag carried in CallbackMessage and matched in onSuccess to route the reply to
     * handleFindPayPWD.
     */
    private static final int REQUEST_FIND_PAY_PWD = 1;//找回支付密码

    @BindView(R.id.tab_actiobar_left)
    LinearLayout tabActionBarLeftLL;
    @BindView(R.id.tab_actiobar_title)
    TextView tabActionBarTitleTV;

    @BindView(R.id.pass_guard_edit_1)
    PassGuardEdit firstPassGuardEdit;//第一次
    @BindView(R.id.pass_guard_edit_2)
    PassGuardEdit secondPassGuardEdit;//第二次
    @BindView(R.id.password_view_1)
    PasswordView firstPasswordView;//第一次
    @BindView(R.id.password_view_2)
    PasswordView secondPasswordView;//第二次
    @BindView(R.id.set_pwd_btn)
    Button setPwdBtn;

    //密码加密传输使用的随机串
    private String randomString;

    /**
     * Values copied from the launching Intent in initData; owner, credentialsType,
     * credentialsNumber and verificationCode go into the request body.
     */
    private String phoneNumber;
    private String verificationCode;
    private String owner;
    private String credentialsType;
    private String credentialsNumber;

    /**
     * Target page address from the Intent; it is only used when fromPage is 2, 3 or 4, after
     * fromPage has been appended to it.
     */
    private String mUrl;

    static    {
        // Loads the native PassGuard library when the class is first initialised, before onCreate
        // inflates the PassGuardEdit views.
        System.loadLibrary("PassGuard");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_pwd);
        // Order matters: initView binds the views that initListener attaches to, while initData
        // only fills fields that are read later on submit.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        ButterKnife.bind(this);
        isShowTabActionBar(false);
        tabActionBarLeftLL.setVisibility(View.VISIBLE);
        tabActionBarTitleTV.setText(getString(R.string.set_payment_pwd));
        // Starts disabled; only updateSetPwdBtnStatus enables it, once both fields hold six or
        // more characters.
        setPwdBtn.setEnabled(false);

        // One 32-character random string is the cipher key for both fields and is later sent as
        // ocxkey, so both fields and the request must share this same value.
        randomString = RandomUtil.getStringRandom(32);
        firstPassGuardEdit.useNumberPad(true);
        firstPassGuardEdit.setCipherKey(randomString);
        firstPassGuardEdit.setPublicKey(YTBManager.getInstance().getYTBPublicKey());
        firstPassGuardEdit.needScrollView(false);
        // Caps input at six characters, which keeps the length passed to updatePoints at six or
        // less.
        firstPassGuardEdit.setMaxLength(6);
        firstPassGuardEdit.setWatchOutside(true);
        // The setters above run before initPassGuardKeyBoard; the keypad itself only opens when
        // the user taps the matching PasswordView.
        firstPassGuardEdit.initPassGuardKeyBoard();
        secondPassGuardEdit.useNumberPad(true);
        secondPassGuardEdit.setCipherKey(randomString);
        secondPassGuardEdit.setPublicKey(YTBManager.getInstance().getYTBPublicKey());
        secondPassGuardEdit.needScrollView(false);
        secondPassGuardEdit.setMaxLength(6);
        secondPassGuardEdit.setWatchOutside(true);
        secondPassGuardEdit.initPassGuardKeyBoard();
    }

    private void initListener() {
        tabActionBarLeftLL.setOnClickListener(this);
        firstPasswordView.setOnClickListener(this);
        secondPasswordView.setOnClickListener(this);
        setPwdBtn.setOnClickListener(this);
        // Each field has its own watcher so that only its own dot row is redrawn, while both
        // re-check the button state.
        firstPassGuardEdit.addTextChangedListener(mFirstTextChangedListener);
        secondPassGuardEdit.addTextChangedListener(mSecondTextChangedListener);
    }

    private void initData() {
        Intent intent = getIntent();
        owner = intent.getStringExtra("owner");
        credentialsType = intent.getStringExtra("credentialsType");
        credentialsNumber = intent.getStringExtra("credentialsNumber");
        phoneNumber = intent.getStringExtra("phoneNumber");
        verificationCode = intent.getStringExtra("verificationCode");
        mUrl = intent.getStringExtra("url");
    }

    private TextWatcher mFirstTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after every insertion or deletion; the editable length is the number of
            // characters entered so far.
            updatePoints(firstPasswordView, editable.length());
            updateSetPwdBtnStatus();
        }
    };

    private TextWatcher mSecondTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            updatePoints(secondPasswordView, editable.length());
            updateSetPwdBtnStatus();
        }
    };

    /**
     * 更新密码小点
     * @param length
     */
    private void updatePoints(PasswordView pwdView, int length) {
        if (length < 0) {
            return;
        }
        // Shows the first length dots and hides the rest; with six dots and a length of 2, indices
        // 0 and 1 are visible and 2 to 5 are gone. The caller must keep length no larger than the
        // array.
        ImageView[] imageViews = pwdView.getPoints();
        for (int i = 0; i < length; i++) {
            imageViews[i].setVisibility(View.VISIBLE);
        }

        for (int i = length; i < imageViews.length; i++) {
            imageViews[i].setVisibility(View.GONE);
        }
    }

    /**
     * 更新按钮状态
     */
    private void updateSetPwdBtnStatus() {
        String firstPwd = firstPassGuardEdit.getText().toString();
        String secondPwd = secondPassGuardEdit.getText().toString();
        // Both entries only need to reach six characters here; their contents are compared on
        // submit, not in this check.
        if (firstPwd.length() >= 6 && secondPwd.length() >= 6) {
            setPwdBtn.setBackgroundResource(R.drawable.btn_exit);
            setPwdBtn.setTextColor(ContextCompat.getColor(this, R.color.my_8e4d00));
            setPwdBtn.setEnabled(true);
        } else {
            // Any field below six characters, including after a deletion, puts the button back
            // into its disabled look.
            setPwdBtn.setBackgroundResource(R.drawable.login_bg_shape);
            setPwdBtn.setTextColor(ContextCompat.getColor(this, R.color.white));
            setPwdBtn.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_actiobar_left:
                finish();
                break;
            case R.id.password_view_1:
                firstPassGuardEdit.StartPassGuardKeyBoard();
                break;
            case R.id.password_view_2:
                secondPassGuardEdit.StartPassGuardKeyBoard();
                break;
            case R.id.set_pwd_btn:
                // Compares the getMD5 values of the two fields rather than their text; on a
                // mismatch a message is shown and no request is sent.
                if (!firstPassGuardEdit.getMD5().equals(secondPassGuardEdit.getMD5())) {
                    UIUtil.showMessage(this, "两次输入的密码不一致！");
                    return;
                }
                requestSetPayPwd();
                break;
        }
    }

    private void requestSetPayPwd() {
        // Returns silently when YTBManager has no public key, so no request is sent.
        if (TextUtils.isEmpty(YTBManager.getInstance().getYTBPublicKey())) {
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        // Only the second field's ciphertext is sent; the match check in onClick has already
        // required both entries to agree.
        paramsMap.put("password", secondPassGuardEdit.getRSAAESCiphertext());
        // The same random string used as the fields' cipher key goes with the ciphertext under
        // ocxkey.
        paramsMap.put("ocxkey", randomString);
        paramsMap.put("idType", credentialsType);
        paramsMap.put("idNo", credentialsNumber);
        paramsMap.put("userName", owner);
        paramsMap.put("message", verificationCode);
        String url = "https://api.example/ytb/reset-password";
        sendRequest(url, paramsMap, REQUEST_FIND_PAY_PWD);
    }

    private void handleFindPayPWD(String result) {
        // A nonzero code shows the server's msg text and leaves the screen open for another
        // attempt.
        int code = StringUtils.getIntFromJson(result, "code");
        if (code != 0) {
            MyToast.show(this, StringUtils.getStringFromJson(result, "msg"), Toast.LENGTH_SHORT);
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        // Only the literal data value success counts; any other value with code 0 leaves the
        // screen unchanged.
        if ("success".equals(data)) {
            setResult(RESULT_CODE_SET_PAY_PWD_ACTIVITY);
            // finish only schedules the close, so toAnotherActivity still runs and can start the
            // next screen from this context.
            finish();
            toAnotherActivity();
        }
    }

    /**
     * 跳转
     */
    private void toAnotherActivity() {
        Intent intent;
        // Defaults to -1 when the extra is missing; -1, 5 and any other value not listed fall
        // through without opening anything.
        int fromPage = getIntent().getIntExtra("fromPage", -1);
        switch (fromPage) {
            case 1:
                intent = new Intent(this, SelectRechargeAmountActivity.class);
                intent.putExtra("fromPage", fromPage);
                startActivity(intent);
                break;
            case 2:
            case 3:
            case 4:
                // For example, with fromPage 3 the stored url gets a fromPage parameter of 3
                // appended by urlAppendParam before the web page opens.
                mUrl = StringUtils.urlAppendParam(mUrl, "fromPage", "" + fromPage);
                UIUtil.gotoJpWeb(this, mUrl, "", null);
                break;
            case 6:
                intent = new Intent(this, MyPaymentCodeActivity.class);
                // CLEAR_TOP brings an existing MyPaymentCodeActivity in the task to the front and
                // closes the activities above it, instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }

    private void sendRequest(String url, HashMap<String, String> params, int requestSourceType){
        // CallbackMessage carries the request type so that onSuccess can tell which request a
        // reply belongs to; this activity is passed as the callback.
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params,
                new CallbackMessage(requestSourceType, this, this));
    }

    @Override
    public void onSuccess(String result, CallbackMessage message) {
        // Only REQUEST_FIND_PAY_PWD is handled; replies carrying any other type are ignored.
        switch (message.type) {
            case REQUEST_FIND_PAY_PWD:
                handleFindPayPWD(result);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {

    }
}
