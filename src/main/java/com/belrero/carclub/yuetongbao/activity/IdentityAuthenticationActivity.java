/*
 * Collects identity details before a pay password is set. On start it asks the card-query service
 * for the owner's name and mobile, and it later sends the SMS code to that mobile. The confirm
 * button turns on only when a credential type has been picked in the dialog and both the number
 * and code fields are non-empty. Confirm passes every value to SetPayPwdActivity for a result;
 * when result 2 comes back, this screen returns the same result and closes. Replies to both
 * requests reach onSuccess, which routes them by the type carried in CallbackMessage.
 */
package com.belrero.carclub.yuetongbao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.yuetongbao.widget.dialog.SelectCredentialsTypeDialog;

import java.util.HashMap;

import okhttp3.Call;

// 身份验证页面
public class IdentityAuthenticationActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback {
    /**
     * REQUEST_SEND_SMS_CODE and REQUEST_CODE_SET_PAY_PWD_ACTIVITY share the value 1. One tags
     * network callbacks and the other tags startActivityForResult, so they never meet.
     */
    private static final int REQUEST_SEND_SMS_CODE = 1;
    private static final int REQUEST_CODE_SET_PAY_PWD_ACTIVITY = REQUEST_SEND_SMS_CODE;
    private static final int REQUEST_YTB_CARD_QUERY = 2;
    /**
     * Equals 2, the same as REQUEST_YTB_CARD_QUERY. It is compared with resultCode, never with a
     * network type.
     */
    public static final int RESULT_CODE_IDENTITY_AUTHENTICATION_ACTIVITY = REQUEST_YTB_CARD_QUERY;

    @BindView(R.id.tab_actiobar_left)
    LinearLayout tabActionBarLeftLL;
    @BindView(R.id.tab_actiobar_title)
    TextView tabActionBarTitleTV;
    @BindView(R.id.owner_tv)
    TextView ownerTV;
    @BindView(R.id.credentials_type_tv)
    TextView credentialsTypeTV;
    @BindView(R.id.credentials_number_et)
    EditText credentialsNumberET;
    @BindView(R.id.phone_number_tv)
    TextView phoneNumberTV;
    @BindView(R.id.verification_code_et)
    EditText verificationCodeET;
    @BindView(R.id.get_verification_code_tv)
    TextView getVerificationCodeTV;
    @BindView(R.id.sure_btn)
    Button sureBtn;

    private SelectCredentialsTypeDialog mSelectDialog;
    private String[] credentialsTypeArr;
    private TimeCount mTimeCount;
    /**
     * Set only by a valid dialog choice and never reset, so once true it stays true.
     */
    private boolean mIsCredentialsTypeSelected;
    /**
     * Null until a card-query reply with code 0 arrives; a code request made before that puts a
     * null mobile into the params.
     */
    private String mPhoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_authentication);
        initView();
        initData();
    }

    private void initView() {
        ButterKnife.bind(this);
        isShowTabActionBar(false);
        tabActionBarLeftLL.setVisibility(View.VISIBLE);
        tabActionBarTitleTV.setText(getString(R.string.identity_authentication));
        // Stays disabled until showTextChanged finds all three inputs present.
        sureBtn.setEnabled(false);
        tabActionBarLeftLL.setOnClickListener(this);
        credentialsTypeTV.setOnClickListener(this);
        credentialsNumberET.addTextChangedListener(mTextChangedListener);
        verificationCodeET.addTextChangedListener(mTextChangedListener);
        getVerificationCodeTV.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        // Dialog positions are checked against this array before they are used to index it.
        credentialsTypeArr = getResources().getStringArray(R.array.credentials_type);
        mSelectDialog = new SelectCredentialsTypeDialog(this, credentialsTypeArr);
        mSelectDialog.setOnBtnClickListener(mOnSelectDialogBtnClickListener);
    }

    private void initData() {
        // Runs 60 s with 1 s ticks, showing the remaining whole seconds on the code link.
        mTimeCount = new TimeCount(1000 * 60, 1000);
        requestIdentityInfo();
    }

    private void requestIdentityInfo() {
        // The card query sends no parameters.
        sendRequest("https://api.service.example/ytb/card-query", null, REQUEST_YTB_CARD_QUERY);
    }

    private TextWatcher mTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both edit fields share this watcher, so an edit in either one re-checks the button.
            showTextChanged();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Style and enabled state change together. For example, type picked, number "123" and code
     * empty gives the disabled login_bg_shape style with white text.
     */
    private void showTextChanged() {
        int credentialsNumberSize = credentialsNumberET.getText().toString().length();
        int verificationCodeSize = verificationCodeET.getText().toString().length();
        boolean isHasCredentialsNumber = credentialsNumberSize > 0;
        boolean isHasVerificationCode = verificationCodeSize > 0;
        if (mIsCredentialsTypeSelected && isHasCredentialsNumber && isHasVerificationCode) {
            sureBtn.setBackgroundResource(R.drawable.btn_exit);
            sureBtn.setTextColor(ContextCompat.getColor(this, R.color.my_8e4d00));
            sureBtn.setEnabled(true);
        } else {
            sureBtn.setBackgroundResource(R.drawable.login_bg_shape);
            sureBtn.setTextColor(ContextCompat.getColor(this, R.color.white));
            sureBtn.setEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        // System back takes the same path as the title-bar back button.
        handleBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked. This screen starts just one activity for a result, so a
        // returning 2 comes from SetPayPwdActivity.
        if (resultCode == RESULT_CODE_IDENTITY_AUTHENTICATION_ACTIVITY) {
            setResult(RESULT_CODE_IDENTITY_AUTHENTICATION_ACTIVITY);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_actiobar_left:
                handleBack();
                break;
            case R.id.credentials_type_tv:
                showSelectDialog();
                break;
            case R.id.get_verification_code_tv:
                requestVerificationCode();
                break;
            case R.id.sure_btn:
                // fromPage defaults to -1 when absent, and url may be null; both are passed on
                // unchanged.
                int fromPage = getIntent().getIntExtra("fromPage", -1);
                String url = getIntent().getStringExtra("url");
                Intent intent = new Intent(this, SetPayPwdActivity.class);
                // Owner and phone are read from the text views, which hold what the card query
                // set, or the layout text if that query gave no data.
                intent.putExtra("owner", ownerTV.getText().toString());
                intent.putExtra("credentialsType", credentialsTypeTV.getText().toString());
                intent.putExtra("credentialsNumber", credentialsNumberET.getText().toString());
                intent.putExtra("phoneNumber", phoneNumberTV.getText().toString());
                intent.putExtra("verificationCode", verificationCodeET.getText().toString());
                intent.putExtra("url", url);
                intent.putExtra("fromPage", fromPage);
                startActivityForResult(intent, REQUEST_CODE_SET_PAY_PWD_ACTIVITY);
                break;
            default:
                break;
        }
    }

    private void handleBack() {
        int fromPage = getIntent().getIntExtra("fromPage", -1);
        // With fromPage 2, backUrl with fromPage=2 appended is opened in the web screen before
        // this one finishes; any other value just finishes.
        if (fromPage == 2) {
            String fromUrl = getIntent().getStringExtra("backUrl");
            String url = StringUtils.urlAppendParam(fromUrl, "fromPage", "2");
            UIUtil.gotoJpWeb(this, url, "", null);
        }
        finish();
    }

    private void requestVerificationCode() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mPhoneNumber);
        params.put("type", "1");
        sendRequest("https://api.service.example/ytb/send-sms-code", params, REQUEST_SEND_SMS_CODE);
    }

    private void sendRequest(String url, HashMap<String, String> params, int requestType) {
        // requestType travels as CallbackMessage.type, which is how the shared onSuccess tells the
        // two requests apart.
        CallbackMessage callbackMessage = new CallbackMessage(requestType, this, this);
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, callbackMessage);
    }

    private void showSelectDialog() {
        if (mSelectDialog == null) {
            return;
        }
        mSelectDialog.showDialog();
        mSelectDialog.setDialogWidthAndHeight();
    }

    private SelectCredentialsTypeDialog.OnSelectDialogBtnClickListener mOnSelectDialogBtnClickListener = new SelectCredentialsTypeDialog.OnSelectDialogBtnClickListener() {
        @Override
        public void onCancelBtnClick() {
            if (mSelectDialog != null) {
                mSelectDialog.dismiss();
            }
        }

        @Override
        public void onSureBtnClick(int position) {
            if (mSelectDialog != null) {
                mSelectDialog.dismiss();
            }
            // An out-of-range position, such as -1, dismisses the dialog but leaves the current
            // choice as it was.
            if (position < 0 || position >= credentialsTypeArr.length) {
                return;
            }
            mIsCredentialsTypeSelected = true;
            credentialsTypeTV.setText(credentialsTypeArr[position]);
            credentialsTypeTV.setTextColor(ContextCompat.getColor(IdentityAuthenticationActivity.this, R.color.my_333333));
            // Choosing a type can complete the three conditions, so the button is re-checked here
            // as well as on text edits.
            showTextChanged();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSelectDialog != null) {
            mSelectDialog.cancel();
        }
        // mTimeCount is created in onCreate, so it is non-null here; cancelling it stops ticks
        // from writing to views of a destroyed screen.
        mTimeCount.cancel();
    }

    @Override
    public void onSuccess(String message, CallbackMessage data) {
        int type = data.type;
        switch (type) {
            case REQUEST_SEND_SMS_CODE:
                handleSendSMSCode(message);
                break;
            case REQUEST_YTB_CARD_QUERY:
                handleYTBCardQuery(message);
                break;
            default:
                break;
        }
    }

    private void handleSendSMSCode(String message) {
        int code = StringUtils.getIntFromJson(message, "code");
        // A non-zero code shows no message, starts no countdown and leaves the link enabled.
        if (code != 0) {
            return;
        }
        UIUtil.showMessage(this, "发送成功");
        mTimeCount.start();
        // The link stays disabled while the countdown runs; TimeCount.onFinish turns it back on
        // after 60 s.
        getVerificationCodeTV.setEnabled(false);
    }

    private void handleYTBCardQuery(String message) {
        int code = StringUtils.getIntFromJson(message, "code");
        if (code != 0) {
            return;
        }
        // data is taken out as a string, and name and mobile are parsed from that string.
        String data = StringUtils.getStringFromJson(message, "data");
        String name = StringUtils.getStringFromJson(data, "name");
        mPhoneNumber = StringUtils.getStringFromJson(data, "mobile");
        ownerTV.setText(name);
        phoneNumberTV.setText(mPhoneNumber);
    }

    /**
     * Failures of either request leave the screen unchanged: no message is shown and the button
     * state stays as it was.
     */
    @Override
    public void onFailure(Call call, Exception exception, CallbackMessage data) {
    }

    /**
     * Non-static inner class, so it can reach this activity's code link view directly.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            getVerificationCodeTV.setEnabled(true);
            getVerificationCodeTV.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates; for example, 59 999 ms left shows "59s" and 999 ms shows
            // "0s".
            long second = millisUntilFinished / 1000;
            getVerificationCodeTV.setText(second + "s");
        }
    }
}
