/*
 * Asks the user for the existing six-digit payment password on a secure keypad and checks it with
 * the server. onCreate binds the views, gives the field a fresh random cipher key and the public
 * key from YTBManager, and opens the keypad at once. As soon as six characters are typed, the
 * watcher posts the encrypted entry together with its key and shows a loading state until the
 * reply arrives. A verified reply sets a result code, closes the screen and opens the address
 * passed in the url extra; a failed request clears the field.
 */
package com.belrero.carclub.yuetongbao.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.passguard.PassGuardEdit;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.businessloan.widget.PasswordView;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.yuetongbao.util.RandomUtil;
import com.belrero.carclub.yuetongbao.util.YTBManager;

import java.util.HashMap;

import okhttp3.Call;

public class VerifyIdentityByPwdActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback, View.OnClickListener{

    /**
     * Result code set only when the server reports status 1.
     */
    public static final int RESULT_CODE_FROM_VERIFY_IDENTITY_BY_PWD = 1;

    /**
     * Request type tag checked in onSuccess; it has the same value as the result code but is
     * unrelated to it.
     */
    private static final int REQUEST_CHECK_PAY_PWD = 1;

    @BindView(R.id.tab_actiobar_left)
    LinearLayout tabActionBarLeftLL;
    @BindView(R.id.tab_actiobar_title)
    TextView tabActionBarTitleTV;
    @BindView(R.id.password_view)
    PasswordView passwordView;

    @BindView(R.id.pass_guard_edit)
    PassGuardEdit passGuardEdit;

    //密码加密传输使用的随机串
    private String randomString;

    static    {
        // Loads the native PassGuard library at class initialisation, before the layout containing
        // PassGuardEdit is inflated.
        System.loadLibrary("PassGuard");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_identity_by_pwd);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        isShowTabActionBar(false);
        tabActionBarLeftLL.setVisibility(View.VISIBLE);
        tabActionBarTitleTV.setText(getString(R.string.identity_authentication));

        // Fresh 32-character key for each screen instance; it is both the field's cipher key and
        // the ocxkey sent with the ciphertext.
        randomString = RandomUtil.getStringRandom(32);
        passGuardEdit.useNumberPad(true);
        passGuardEdit.setCipherKey(randomString);
        passGuardEdit.setPublicKey(YTBManager.getInstance().getYTBPublicKey());
        passGuardEdit.needScrollView(false);
        passGuardEdit.setMaxLength(6);
        passGuardEdit.setWatchOutside(true);
        passGuardEdit.initPassGuardKeyBoard();
        // Opens the keypad straight after setup, which needs initPassGuardKeyBoard to have run
        // first; tapping the dot row reopens it later.
        passGuardEdit.StartPassGuardKeyBoard();
        passGuardEdit.addTextChangedListener(mFirstTextChangedListener);

        tabActionBarLeftLL.setOnClickListener(this);
        passwordView.setOnClickListener(this);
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
            updatePoints(editable.length());
            // Submits automatically once the entry reaches six characters; this screen has no
            // confirm button.
            if(editable.length() >= 6){
                // Without a public key the dots still update but no request is sent.
                if (TextUtils.isEmpty(YTBManager.getInstance().getYTBPublicKey())) {
                    return;
                }
                String encodePwd = passGuardEdit.getRSAAESCiphertext();
                requestCheckPayPwd(encodePwd);
            }
        }
    };

    /**
     * 更新密码小点
     * @param length
     */
    private void updatePoints(int length) {
        if (length < 0) {
            return;
        }
        ImageView[] imageViews = passwordView.getPoints();
        for (int i = 0; i < length; i++) {
            imageViews[i].setVisibility(View.VISIBLE);
        }

        for (int i = length; i < imageViews.length; i++) {
            imageViews[i].setVisibility(View.GONE);
        }
    }

    private void requestCheckPayPwd(String password) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("password", password);
        paramsMap.put("ocxkey", randomString);
        String url = "https://api.example/ytb/checkPayPwd";
        sendRequest(url, paramsMap, REQUEST_CHECK_PAY_PWD);
    }

    private void sendRequest(String url, HashMap<String, String> params, int requestSourceType){
        // The showLoading here pairs with the hideLoading in both onSuccess and onFailure.
        showLoading();
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params,
                new CallbackMessage(requestSourceType, this, this));
    }

    @Override
    public void onSuccess(String result, CallbackMessage message) {
        hideLoading();
        switch (message.type) {
            case REQUEST_CHECK_PAY_PWD:
                handleCheckPayPwd(result);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        hideLoading();
        // Clearing the field lets the user type the whole password again after a failed request.
        passGuardEdit.clear();
    }

    private void handleCheckPayPwd(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        // A nonzero code shows the server's msg but keeps the typed text, so the user must delete
        // characters before the next automatic submit.
        if (code != 0) {
            UIUtil.showMessage(this, StringUtils.getStringFromJson(result, "msg"));
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        // data is itself JSON text, so status is read from it in a second parse and then converted
        // to an int.
        String status = StringUtils.getStringFromJson(data, "status");
        int intStatus = StringUtils.stringToInt(status);
        // Only status 1 counts as verified; any other status leaves the screen open with no
        // message.
        if (intStatus == 1) {
            setResult(RESULT_CODE_FROM_VERIFY_IDENTITY_BY_PWD);
            // finish only schedules the close, so the web page is still opened with this activity
            // as its context.
            finish();
            String url = getIntent().getStringExtra("url");
            UIUtil.gotoJpWeb(this, url, "", null);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.password_view:
                passGuardEdit.StartPassGuardKeyBoard();
                break;
            case R.id.tab_actiobar_left:
                finish();
                break;
        }
    }
}
