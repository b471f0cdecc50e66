/*
 * Prompts the user to re-enter a phone number, request a verification code by POST and then
 * confirm or decline the change. The dialog is its own click listener and its own HTTP callback: a
 * tap on the get-code button sends the current phone text, and a reply whose "code" is 0 and whose
 * "data" is true starts a 60-second countdown that disables that button and shows the seconds
 * left. Confirm and decline only hand the entered phone and code to the listener set through
 * setModifyUnitollPhoneListener; without one those taps do nothing and the dialog stays open.
 */
package com.belrero.carclub.unitollbill.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 修改ETC卡片信息输入手机号的提示
 */
public class UnitollPhoneInfoDialog extends Dialog implements View.OnClickListener, OKHttpUtil.CustomRequestCallback {
    private Context context;
    /**
     * Passed inside the CallbackMessage, but onSuccess does not check it and handles every reply
     * as a verification-code response.
     */
    private final static int REQUEST_VERIFY_CODE = 0x01;

    private EditText modify_unitoll_info_phone, modify_unitoll_info_code;
    private TextView modify_unitoll_info_get_code;//获取验证码
    private TextView unitoll_bill_sure_modify_phone, unitoll_bill_un_modify_phone;//取消和确定按钮


    private final String phoneNum;
    private UnitollPhoneInfoListener listener;//点击事件回掉


    public UnitollPhoneInfoDialog(Context context, String phoneNum) {
        super(context, R.style.viewDialog);
        this.context = context;
        this.phoneNum = phoneNum;
        setCancelable(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView looks up views, and the views must exist before
        // initListener and setData use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_modify_unitoll_infos_prompt);
        initView();
        initListener();
        setData();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        modify_unitoll_info_phone = (EditText) findViewById(R.id.modify_unitoll_info_phone);
        modify_unitoll_info_code = (EditText) findViewById(R.id.modify_unitoll_info_code);
        modify_unitoll_info_get_code = (TextView) findViewById(R.id.modify_unitoll_info_get_code);
        unitoll_bill_sure_modify_phone = (TextView) findViewById(R.id.unitoll_bill_sure_modify_phone);
        unitoll_bill_un_modify_phone = (TextView) findViewById(R.id.unitoll_bill_un_modify_phone);
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        modify_unitoll_info_get_code.setOnClickListener(this);
        unitoll_bill_sure_modify_phone.setOnClickListener(this);
        unitoll_bill_un_modify_phone.setOnClickListener(this);
    }

    /**
     * 设置数据
     */
    private void setData() {
        modify_unitoll_info_phone.setText(phoneNum);
        // Places the cursor via the helper after the phone number is filled in.
        UIUtil.setEditTextCursor(modify_unitoll_info_phone);
    }


    private void requestGetVerifyCode(String phone) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        String url = "https://api.service.example/cardinfo/get-code";
        sendRequest(url, params, REQUEST_VERIFY_CODE);
    }

    private void sendRequest(String url, HashMap<String, String> params, int requestcode) {
        // The CallbackMessage carries the request code, the context and this dialog, so the
        // response comes back to onSuccess or onFailure here.
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(requestcode, context, this));
    }


    @Override
    public void onClick(View v) {
        // Both fields are read on every click, so the phone sent for a code or passed to the
        // listener is the edited text, not the original phoneNum.
        String phone = modify_unitoll_info_phone.getText().toString();
        String code = modify_unitoll_info_code.getText().toString();
        switch (v.getId()) {
            case R.id.modify_unitoll_info_get_code:
                requestGetVerifyCode(phone);//获取验证码
                break;
            case R.id.unitoll_bill_sure_modify_phone:
                // The analytics events are recorded only when a listener exists, and the dialog is
                // not dismissed here; that is left to the listener.
                if (listener != null) {
                    listener.doSureModifyPhone(phone, code);//重新确定手机号
                    MobclickAgent.onEvent(context, "YTKZD_008_187");
                    MobclickAgent.onEvent(context, "YTKZD_APP_012_200");
                }
                break;
            case R.id.unitoll_bill_un_modify_phone:
                if (listener != null) {
                    listener.doUnModifyPhone(phone);//不修改手机号
                    MobclickAgent.onEvent(context, "YTKZD_007_187");
                    MobclickAgent.onEvent(context, "YTKZD_APP_013_200");
                }
                break;
        }
    }


    @Override
    public void onSuccess(String response, CallbackMessage msg) {
        handleVerifyCode(response);
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage msg) {
    }

    private void handleVerifyCode(String response) {
        // A nonzero "code" shows the server's "msg" and stops there; a zero code with "data" false
        // shows nothing and starts no countdown.
        int result=StringUtils.getIntFromJson(response,"code");
        String msg= StringUtils.getStringFromJson(response,"msg");
        if (result != 0) {
            UIUtil.showMessage(context, msg);
            return;
        } else {
            boolean request = StringUtils.getBooleanFromJson(response,"data");
            if (request) {
                //发送验证码成功
                UIUtil.showMessage(context, "发送成功");
                startTimeCount();
            }
        }
    }


    public void setModifyUnitollPhoneListener(UnitollPhoneInfoListener listener) {
        this.listener = listener;
    }


    public interface UnitollPhoneInfoListener {

        /**
         * 不修改手机号
         *
         * @param phone 手机号
         */
        void doUnModifyPhone(String phone);

        /**
         * 确认修改手机号
         *
         * @param phone 手机号
         * @param code  验证码
         */
        void doSureModifyPhone(String phone, String code);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // 倒计时计时器
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private TimeCount timeCount;

    // 开始计时器
    private void startTimeCount() {
        // The timer is created once and reused for later code requests.
        if (timeCount == null) {
            // 60000 ms in total with a tick every 1000 ms.
            timeCount = new TimeCount(60 * 1000, 1 * 1000);
        }
        timeCount.start();
    }

    /**
     * Returns null until the first successful code request has created the timer.
     */
    public CountDownTimer getTimeCount() {
        return timeCount;
    }

    // 自定义CountDownTimer
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores its label once the 60 seconds are over.
            modify_unitoll_info_get_code.setEnabled(true);
            modify_unitoll_info_get_code.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            modify_unitoll_info_get_code.setEnabled(false);
            // Integer division drops the fraction, e.g. 59500 ms left shows "59 秒".
            modify_unitoll_info_get_code.setText((millisUntilFinished / 1000) + " 秒");
        }
    }
}
