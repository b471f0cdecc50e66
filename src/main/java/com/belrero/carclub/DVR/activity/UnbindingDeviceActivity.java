/*
 * Unbinds a dashcam from a member's account in two network steps: request an SMS code for the
 * member's phone, then post that code with the plate, device number, phone and vehicle colour.
 * Device details come from the serialized "detailBean" extra, and both requests are skipped when
 * it is absent. The unbind button stays disabled until the code input view reports a complete
 * entry, and a successful code request starts a 60-second countdown that locks the resend button.
 * Each request shows a loading indicator that both callbacks hide, and a successful unbind returns
 * the user to MainActivity.
 */
package com.belrero.carclub.DVR.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.DVR.bean.DeviceAssociationBean;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.widget.CustomVerifyCodeView;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;

import java.util.HashMap;

import okhttp3.Call;

public class UnbindingDeviceActivity extends BaseActivity implements View.OnClickListener, OKHttpUtil.CustomRequestCallback {

    /**
     * Request codes carried in CallbackMessage so onSuccess can tell the two replies apart.
     */
    public static final int REQUEST_GET_VERIFY_CODE = 1;
    public static final int REQUEST_UNBINDING_DEVICE = 2;
    @BindView(R.id.tv_unbinding_device_plate_info)
    TextView tv_unbinding_device_plate_info;
    @BindView(R.id.tv_unbinding_device_phone_number)
    TextView tv_unbinding_device_phone_number;
    @BindView(R.id.tv_get_verify_code)
    TextView tv_get_verify_code;
    @BindView(R.id.cv_verify_code)
    CustomVerifyCodeView cv_verify_code;
    @BindView(R.id.tv_unbinding_device)
    TextView tv_unbinding_device;

    private DeviceAssociationBean mDetailBean;
    /**
     * Created on the first successful code request, reused after that, and cancelled in onDestroy.
     */
    private TimeCount mTimeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unbinding_device);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        ButterKnife.bind(this);
        setTabActionBarTitle("解绑设备");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
    }

    private void initData() {
        mDetailBean = (DeviceAssociationBean) getIntent().getSerializableExtra("detailBean");
        if (mDetailBean == null) {
            return;
        }
        // The plate gets a space after its first two characters, e.g. "AB12345" becomes "AB
        // 12345"; a value of two characters or fewer leaves the label untouched.
        String mobileText = mDetailBean.getCar_num();
        if (!TextUtils.isEmpty(mobileText) && mobileText.length() > 2) {
            String mobileInfo = mobileText.substring(0, 2) + " " + mobileText.substring(2);
            tv_unbinding_device_plate_info.setText(getString(R.string.string_unbinding_device_plate_info, mobileInfo));
        }
        String moblie = mDetailBean.getMember_mobile();
        // The phone number is grouped 3-4-rest, e.g. "12345678901" becomes "123 4567 8901"; seven
        // characters or fewer leave the label untouched.
        if (!TextUtils.isEmpty(moblie) && moblie.length() > 7) {
            String carNumber = moblie.substring(0, 3) + " " + moblie.substring(3, 7) + " " + moblie.substring(7);
            tv_unbinding_device_phone_number.setText(carNumber);
        }
    }

    private void initListener() {
        tv_get_verify_code.setOnClickListener(this);
        tv_unbinding_device.setOnClickListener(this);
        // The button starts disabled and only the code view's callbacks enable it, so it cannot be
        // pressed before a full code is entered.
        showBtnBg(false);
        cv_verify_code.setInputCompleteListener(new CustomVerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                showBtnBg(true);
            }

            @Override
            public void invalidContent() {
                showBtnBg(false);
            }
        });
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * Clickability and background change together so the button's look matches whether it
     * responds.
     */
    private void showBtnBg(boolean isClickable) {
        tv_unbinding_device.setClickable(isClickable);
        tv_unbinding_device.setBackgroundResource(isClickable ? R.drawable.bg_ff5c2a_corners49
                : R.drawable.bg_ffcdbe_corners49);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_verify_code:
                requestGetVerifyCode();
                break;
            case R.id.tv_unbinding_device:
                requestUnbindingDevice();
                break;
        }
    }

    private void requestGetVerifyCode() {
        if (mDetailBean == null) {
            return;
        }
        HashMap<String,String> map = new HashMap<>();
        map.put("phone",mDetailBean.getMember_mobile());
        sendRequest("https://api-recorder.vendor.example/v1/jly/sms-code",OKHttpUtil.HttpMethod.GET,map,REQUEST_GET_VERIFY_CODE);

    }

    private void requestUnbindingDevice() {
        if (mDetailBean == null) {
            return;
        }
        String mVerifyCode = cv_verify_code.getEditContent();
        if (TextUtils.isEmpty(mVerifyCode)) {
            MyToast.show(this, "请输入验证码", Toast.LENGTH_LONG);
            return;
        }
        HashMap<String,String> map = new HashMap<>();
        map.put("plate_no", mDetailBean.getCar_num());
        map.put("jly_no", mDetailBean.getJly_no());
        map.put("phone", mDetailBean.getMember_mobile());
        map.put("code", mVerifyCode);
        map.put("vehicle_color", mDetailBean.getCar_color());
        sendRequest("https://api-recorder.vendor.example/v1/jly/un-bind",OKHttpUtil.HttpMethod.POST,map,REQUEST_UNBINDING_DEVICE);
    }

    private void sendRequest(String url, OKHttpUtil.HttpMethod httpMethod, HashMap<String, String> map, int requestCode) {
        // Each request shows the loading indicator here; onSuccess and onFailure both hide it, so
        // every reply path must reach one of them.
        showLoading();
        OKHttpUtil.sendRequest(url, httpMethod, map, new CallbackMessage(requestCode, this, this));
    }

    @Override
    public void onSuccess(String response, CallbackMessage callbackMessage) {
        hideLoading();
        switch (callbackMessage.type) {
            case REQUEST_GET_VERIFY_CODE:
                handleVerifyCode(response);
                break;
            case REQUEST_UNBINDING_DEVICE:
                handleUnbindingDevice(response);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        hideLoading();
        // Either request's failure shows the same generic message and leaves the screen as it was.
        MyToast.show(this, "网络请求失败，请稍后重试", Toast.LENGTH_LONG);
    }

    private void handleVerifyCode(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        boolean data = StringUtils.getBooleanFromJson(response, "data");
        // The countdown starts only when "code" is 0 and "data" is true; otherwise the server's
        // "msg" is shown and the resend button stays usable.
        if (code == 0 && data) {
            MyToast.show(this, "验证码已发送至手机", Toast.LENGTH_LONG);
            if (mTimeCount == null) {
                mTimeCount = new TimeCount(60000, 1000);
            }
            mTimeCount.start();
        } else {
            MyToast.show(this, msg, Toast.LENGTH_LONG);
        }
    }

    private void handleUnbindingDevice(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        boolean data = StringUtils.getBooleanFromJson(response, "data");
        if (code == 0 && data) {
            MyToast.show(this, "设备已解绑", Toast.LENGTH_LONG);
            // Success opens MainActivity with "pos" 5 and finishes this screen, so back navigation
            // does not return here.
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("pos", 5);
            startActivity(intent);
            finish();
        } else {
            MyToast.show(this, msg, Toast.LENGTH_LONG);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks after the activity is gone, since each tick writes to its views.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }

    /**
     * Drives the resend button: each tick disables it and shows the seconds left, and the finish
     * restores its label, colour and enabled state.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tv_get_verify_code.setEnabled(true);
            tv_get_verify_code.setText("获取验证码");
            tv_get_verify_code.setBackgroundResource(R.drawable.bg_ff5c2a_corners49);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_get_verify_code.setEnabled(false);
            // Integer division truncates the remaining time, e.g. 59400 ms left shows 59.
            tv_get_verify_code.setText(millisUntilFinished / 1000 + "S后再次发送");
            tv_get_verify_code.setBackgroundResource(R.drawable.bg_ffcdbe_corners49);
        }
    }
}
