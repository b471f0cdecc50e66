/*
 * Runs a screen for activating a fuel card. On start it reads a card type and a card bean from the
 * launching Intent, fetches the applicant's name, ID number and phone for that plate, and shows
 * them. The user can request a verification code for the fetched phone number, which starts a
 * 60-second countdown on the request button, and can then submit the card number and code. All
 * three requests go through sendRequest and come back to onSuccess or onFailure, where the request
 * code picks the handler. The fields filled by the info response feed both later requests, so
 * those requests carry values only once that response has succeeded.
 */
package com.belrero.carclub.fuel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.fuel.bean.FuelCardItemBean;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;

import java.util.HashMap;

import okhttp3.Call;

public class ApplyFCActivateActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback {

    @BindView(R.id.activate_apply_fuel_card_person_name)
    TextView activate_apply_fuel_card_person_name;
    @BindView(R.id.activate_apply_fuel_card_ID_number)
    TextView activate_apply_fuel_card_ID_number;
    @BindView(R.id.activate_apply_fuel_card_number)
    EditText activate_apply_fuel_card_number;
    @BindView(R.id.activate_apply_fuel_card_phone_number)
    TextView activate_apply_fuel_card_phone_number;
    @BindView(R.id.activate_apply_fuel_card_verify_code_get)
    TextView activate_apply_fuel_card_verify_code_get;
    @BindView(R.id.activate_apply_fuel_card_verify_code_number)
    EditText activate_apply_fuel_card_verify_code_number;
    @BindView(R.id.activate_apply_fuel_card)
    TextView activate_apply_fuel_card;

    /**
     * Request codes passed into each CallbackMessage; onSuccess compares message.type against them
     * to route each response to its handler.
     */
    private static final int REQUEST_ACTIVATE_INFO = 1;
    private static final int REQUEST_ACTIVATE_VERIFY_CODE = 2;
    private static final int REQUEST_ACTIVATE_FUEL_CARD = 3;

    /**
     * Plate taken from the Intent's card bean; it is sent with the info request and again with the
     * activation request.
     */
    private String plateNumber;

    // 申请人姓名+证件号码+联系电话
    private String applyName, mIDNumber, phoneNumber;

    /**
     * Created on the first successful code request and reused after that; onDestroy cancels it.
     */
    private TimeCount mTimeCount;

    /**
     * Card type from the Intent, defaulting to 1; it is sent with the info and activation
     * requests, passed on to the success screen, and the value 2 picks a different click-tracking
     * code.
     */
    private int fuelCardType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_fuel_card_activate);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        ButterKnife.bind(this);
        setTabActionBarTitle("申请油卡");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
    }

    private void initData() {
        fuelCardType = getIntent().getIntExtra("fuelCardType", 1);
        FuelCardItemBean cardItemBean = (FuelCardItemBean) getIntent().getSerializableExtra("fuelCardBean");
        // Without a card bean no info request is made, so plateNumber and the applicant fields
        // stay null.
        if (cardItemBean == null)
            return;
        plateNumber = cardItemBean.getPlate();
        // 获取申请人信息
        doPostActivateInfo();
    }

    private void initListener() {
        activate_apply_fuel_card_verify_code_get.setOnClickListener(this);
        activate_apply_fuel_card.setOnClickListener(this);
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private void startTimeCount() {
        if (mTimeCount == null) {
            // 60,000 ms in total with 1,000 ms ticks, so the button counts down for about 60
            // seconds before it is enabled again.
            mTimeCount = new TimeCount(60 * 1000, 1000);
        }
        mTimeCount.start();
    }

    private void doPostActivateInfo() {
        HashMap<String, String> params = new HashMap<>();
        // Appending to an empty string turns the int into its decimal text, e.g. 2 becomes "2".
        params.put("card_type", fuelCardType + "");
        params.put("plate", plateNumber);
        sendRequest("https://api-fuel.example/yiting-fuel/card-register-info", OKHttpUtil.HttpMethod.GET, params, REQUEST_ACTIVATE_INFO);
    }

    private void doPostActivateVerifyCode() {
        HashMap<String, String> params = new HashMap<>();
        // phoneNumber is set only by handleActivateInfo, so this request carries the number from
        // the info response.
        params.put("phone", phoneNumber);
        sendRequest("https://api-fuel.example/yiting-fuel/verify-code", OKHttpUtil.HttpMethod.GET, params, REQUEST_ACTIVATE_VERIFY_CODE);
    }

    private void doPostActivateFuelCard(String fuelCardNumber, String verifyCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("card_type", fuelCardType + "");
        params.put("card_num", fuelCardNumber);
        // 申请人姓名+车牌号+证件号码+联系电话+验证码
        params.put("apply_name", applyName);
        params.put("apply_plate", plateNumber);
        params.put("apply_id_num", mIDNumber);
        params.put("apply_phone", phoneNumber);
        params.put("apply_verify_code", verifyCode);
        // Unlike the two lookups, this one is a POST carrying every applicant field plus the card
        // number and code the user typed.
        sendRequest("https://api-fuel.example/yiting-fuel/active-card", OKHttpUtil.HttpMethod.POST, params, REQUEST_ACTIVATE_FUEL_CARD);
    }

    private void sendRequest(String url, OKHttpUtil.HttpMethod method, HashMap<String, String> params, int requestCode) {
        // Each showLoading here is paired with the hideLoading in whichever of onSuccess or
        // onFailure the callback reaches.
        showLoading();
        OKHttpUtil.sendRequest(url, method, params, new CallbackMessage(requestCode, this, this));
    }

    @Override
    public void onSuccess(String result, CallbackMessage message) {
        hideLoading();
        // A type that matches none of the three constants gets no handling once the loading
        // indicator is hidden.
        switch (message.type) {
            case REQUEST_ACTIVATE_INFO: // 获取申请人信息
                handleActivateInfo(result);
                break;
            case REQUEST_ACTIVATE_VERIFY_CODE: // 请求验证码
                handleActivateVerifyCode(result);
                break;
            case REQUEST_ACTIVATE_FUEL_CARD: // 激活油卡
                handleActivateFuelCard(result);
                break;
        }
    }

    private void handleActivateInfo(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        // Any non-zero code shows the server's msg and leaves the stored applicant fields
        // untouched.
        if (code != 0) {
            MyToast.show(ApplyFCActivateActivity.this, msg, Toast.LENGTH_SHORT);
            return;
        }
        // data is itself a JSON object string, so the three applicant fields are read from it with
        // a second lookup.
        String data = StringUtils.getStringFromJson(result, "data");
        applyName = StringUtils.getStringFromJson(data, "apply_name");
        mIDNumber = StringUtils.getStringFromJson(data, "apply_id_num");
        phoneNumber = StringUtils.getStringFromJson(data, "apply_phone");
        // 显示申请人姓名+证件号码+联系电话
        activate_apply_fuel_card_person_name.setText(applyName);
        activate_apply_fuel_card_ID_number.setText(mIDNumber);
        activate_apply_fuel_card_phone_number.setText(phoneNumber);
    }

    private void handleActivateVerifyCode(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            MyToast.show(ApplyFCActivateActivity.this, msg, Toast.LENGTH_SHORT);
            return;
        }
        // Even with code 0, a false data value shows nothing and starts no countdown, so the
        // button stays enabled.
        boolean success = StringUtils.getBooleanFromJson(result, "data");
        if (success) {
            MyToast.show(ApplyFCActivateActivity.this, "发送成功", Toast.LENGTH_LONG);
            startTimeCount();
        }
    }

    private void handleActivateFuelCard(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            MyToast.show(ApplyFCActivateActivity.this, msg, Toast.LENGTH_SHORT);
            return;
        }
        // Activation is checked at two levels: first the outer code, then a code and msg nested
        // inside data. The success screen opens only when both codes are 0.
        String data = StringUtils.getStringFromJson(result, "data");
        int dataCode = StringUtils.getIntFromJson(data, "code");
        String dataMsg = StringUtils.getStringFromJson(data, "msg");
        if (dataCode != 0) {
            MyToast.show(ApplyFCActivateActivity.this, dataMsg, Toast.LENGTH_SHORT);
            return;
        }
        MyToast.show(ApplyFCActivateActivity.this, "激活成功", Toast.LENGTH_SHORT);
        Intent intent = new Intent(this, FCActivateSuccessActivity.class);
        intent.putExtra("fuelCardType", fuelCardType);
        startActivity(intent);
        // Finishing here removes this screen, so going back from the success screen does not
        // return to the filled-in form.
        finish();
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        // Only the loading indicator is cleared; no message is shown and no state changes, so the
        // user can retry the same action.
        hideLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activate_apply_fuel_card:// 激活油卡
                // 验证输入内容的正确性
                String fuelCardNumber = activate_apply_fuel_card_number.getText().toString();
                // Only emptiness is checked here; the card number's format is left for the server
                // to judge.
                if (TextUtils.isEmpty(fuelCardNumber)) {
                    MyToast.show(ApplyFCActivateActivity.this, "请输入油卡卡号", Toast.LENGTH_LONG);
                    return;
                }
                String verifyCode = activate_apply_fuel_card_verify_code_number.getText().toString();
                if (TextUtils.isEmpty(verifyCode)) {
                    MyToast.show(ApplyFCActivateActivity.this, "请输入验证码", Toast.LENGTH_LONG);
                    return;
                }
                doPostActivateFuelCard(fuelCardNumber, verifyCode);
                // Type 2 selects one tracking code and every other value selects the other. The
                // count is posted right after the activation request is sent, whatever that
                // request's outcome.
                String code = fuelCardType == 2 ? "JY_YY_JHYK" : "JY_ZSY_JHYK";
                CountClickManager.getInstance().doPostNewClickCount(this, code, null, CountClickManager.FROM_OTHER);
                break;
            case R.id.activate_apply_fuel_card_verify_code_get:// 获取验证码
                doPostActivateVerifyCode();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching the button after the screen is destroyed.
        if (mTimeCount != null)
            mTimeCount.cancel();
    }

    /**
     * Disables the verify-code button while the countdown runs and restores its label and enabled
     * state when the time runs out.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            activate_apply_fuel_card_verify_code_get.setEnabled(true);
            activate_apply_fuel_card_verify_code_get.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            activate_apply_fuel_card_verify_code_get.setEnabled(false);
            // Integer division truncates, e.g. 42,300 ms left shows "42s".
            activate_apply_fuel_card_verify_code_get.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
