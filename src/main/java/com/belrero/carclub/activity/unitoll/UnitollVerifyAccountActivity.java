/*
 * Shows the stored phone number, lets the user request an SMS code, then submits the card number
 * and code to bind a toll card. onCreate sets the layout, binds views and copies intent extras
 * into fields. The get-code button starts a 60-second countdown and posts a code request tagged 2.
 * The confirm button posts a bind request tagged 1. Both requests go through sendRequest, which
 * shows loading; onSuccess hides it and routes by tag to handIdCode or handleOpenCard, and a
 * successful bind then picks the next screen from the extras and shared state.
 */
package com.belrero.carclub.activity.unitoll;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.personal.device.activity.DeviceBindingActivity;
import com.belrero.carclub.personal.profile.activity.ProfileActivity;
import com.belrero.carclub.personal.unitollcard.activity.MyUnitollListActivity;
import com.belrero.carclub.unitollrecharge.manager.DepositManager;
import com.belrero.carclub.unitollrecharge.manager.UnitollManager;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 粤通卡绑定手机号，验证码验证
 */

public class UnitollVerifyAccountActivity extends BaseActivity implements View.OnClickListener,
        OKHttpUtil.CustomRequestCallback {

    /**
     * Together with the two constants below, these are the entrance-type values handleOpenCard
     * compares with mEntranceType; any of the three sends the user on to device binding.
     */
    private static final String ENTRANCE_TYPE_FROM_BIND_CARD = "1";

    private static final String ENTRANCE_TYPE_FROM_BIND_CARD_NODATA = "2";

    private static final String ENTRANCE_TYPE_FROM_BIND_VERIFY = "0";

    /**
     * Created on the first code request and reused after that; onDestroy cancels it.
     */
    private TimeCount mTimeCount;

    @BindView(R.id.sure_verify_unitoll_phone)
    TextView sure_verify_unitoll_phone;

    @BindView(R.id.unitoll_input_verify_code)
    EditText unitoll_input_verify_code;

    @BindView(R.id.unitoll_verify_phone_number)
    TextView unitoll_verify_phone_number;

    @BindView(R.id.get_unitoll_verify_code)
    TextView get_unitoll_verify_code;

    // 绑定的卡号
    private String mCardNumber = "";

    // 跳转入口类型
    private String mEntranceType = "";

    /**
     * Read from Constant in init, shown on screen, and sent as the phone parameter of both
     * requests.
     */
    private String mPhoneNumber;

    // 来自虚拟账户的开卡
    private int mVirtualAccount;

    // 设备类型ID
    private String mMyDeviceTypeId = "";

    /**
     * Stays 0 if the intent has no extras; it is -1 if only this extra is absent. Only the value 1
     * forwards the scene, URL and card number to the success page.
     */
    private int mBindCardScene;

    private String mBindCardUrl;

    /**
     * 0 closes this screen after a successful bind, and 1 hands off to UnitollManager. It stays 0
     * when the intent has no extras at all, so that case takes the close-screen branch.
     */
    private int rechargeVerify;

    private boolean returnProfile = false;

    /**
     * Sent as the type parameter of both requests. It defaults to 2 when the extra is missing, but
     * stays 0 when there are no extras, because getMessageFromIntent returns early.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_untioll_phone_verify);
        // Must run after setContentView, because view binding looks up ids in the content view
        // just set.
        init();
        initListener();
    }

    private void initListener() {
        get_unitoll_verify_code.setOnClickListener(this);
        sure_verify_unitoll_phone.setOnClickListener(this);
    }

    private void init() {
        // Bind first so the view fields are non-null before setText and addTextChangedListener use
        // them.
        ButterKnife.bind(this);
        setTabActionBarTitle("短信验证");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        setLoadingText("正在绑定粤通卡,请稍后...");

        getMessageFromIntent();
        mPhoneNumber = Constant.getInstance().getTelPhones();
        unitoll_verify_phone_number.setText(mPhoneNumber);

        unitoll_input_verify_code.addTextChangedListener(watcher);
    }

    private void getMessageFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // With no extras, every field keeps its initializer or default: empty strings,
        // returnProfile false, and 0 for the ints.
        if (bundle == null) {
            return;
        }

        mCardNumber = StringUtils.getStringText(bundle.getString
                ("bound_editTextString"));

        // The card number is handed to the DepositManager singleton as soon as it is read, before
        // any bind has succeeded.
        DepositManager.getInstance().setCardNum(mCardNumber);

        // 是否跳转至个人中心界面
        returnProfile = bundle.getBoolean("returnProfile", false);

        // 获取跳转的入口类型
        mEntranceType = StringUtils.getStringText(bundle.getString
                ("unitollVerifyEntranceType"));

        // 来自虚拟账户
        mVirtualAccount = bundle.getInt("dummy_account", 0);

        // These three are read through getIntent() rather than the bundle, so they carry their own
        // defaults.
        mBindCardScene = getIntent().getIntExtra("bindCardScene", -1);

        mBindCardUrl = getIntent().getStringExtra("bindCardUrl");

        rechargeVerify = getIntent().getIntExtra("rechargeVerify", -1);

        // The device type ID is only read when an entrance type was given; otherwise it stays
        // empty.
        if (!TextUtils.isEmpty(mEntranceType)) {
            // 获取设备类型ID
            mMyDeviceTypeId = StringUtils.getStringText(bundle.getString
                    ("myDeviceTypeID"));
        }

        type = getIntent().getIntExtra("type", 2);
    }

    /**
     * The type is stored in the CallbackMessage so onSuccess can route the reply: 1 for bind, 2
     * for code. onSuccess and onFailure both hide the loading view shown here.
     */
    private void sendRequest(String url, HashMap<String, String> params, int type) {
        showLoading();
        OKHttpUtil.post(url, params, new CallbackMessage(type, this, this));
    }

    /*
     * 绑定粤通卡号
     */
    public void doPostBoundUnitoll(String number, String verifyCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", mPhoneNumber);
        String url = "https://api.toll-service.example/card/unifiedBindCard";
        params.put("code", verifyCode);

        params.put("type", "" + type);
        //粤通卡
        params.put("card_no", number);

        // Tag 1 routes the reply to handleOpenCard.
        sendRequest(url, params, 1);
    }

    /*
     * 请求验证码
     */
    public void doPostIdCode(){
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", mPhoneNumber);
        params.put("type", "" + type);
        String url = "https://api.toll-service.example/card/unifiedVerifyCode";
        // Tag 2 routes the reply to handIdCode.
        sendRequest(url, params, 2);

    }

    private void handleOpenCard(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");

        // A non-zero code shows the server message and leaves the user on this screen to retry.
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_LONG);
            return;
        }

        MyToast.show(this, "绑定粤通卡成功", Toast.LENGTH_LONG);
        Constant.bindCardResult = true;


        // The branches are checked in order, and only the first match runs. For example,
        // returnProfile true with rechargeVerify 1 opens ProfileActivity and never calls
        // doPostFetchNewUser.
        if (returnProfile) {
            Constant.bindCardNum = mCardNumber;
            startActivity(new Intent(this, ProfileActivity.class));
            this.finish();
        }
        else if ("JSCommand".equals(UnitollManager.getInstance().getBindCardEntry())) {
            Intent mIntent = new Intent(this, MyUnitollListActivity.class);
            mIntent.putExtra("bindCardEntry", "JSCommand");
            startActivity(mIntent);
            this.finish();
            // The shared entry is cleared after use, so a later bind from another screen is not
            // routed to the card list.
            UnitollManager.getInstance().setBindCardEntry("");
        } else if (rechargeVerify == 0) {
            Constant.entryFromVerifyAccount = true;
            this.finish();
        }
        else if (rechargeVerify == 1) {

            // This activity is not finished here; what follows is left to UnitollManager.
            UnitollManager.getInstance().doPostFetchNewUser(UnitollVerifyAccountActivity.this, mCardNumber, true, "");
            return;
        }
        else if (mEntranceType.equals(ENTRANCE_TYPE_FROM_BIND_CARD) ||
                mEntranceType.equals(ENTRANCE_TYPE_FROM_BIND_VERIFY) ||
                mEntranceType.equals(ENTRANCE_TYPE_FROM_BIND_CARD_NODATA)) {
            MyToast.show(this, "验证成功！请输入设备表面号", Toast.LENGTH_LONG);
            Bundle mBundle = new Bundle();
            mBundle.putString("entranceType", "0");
            mBundle.putString("myDeviceTypeID", mMyDeviceTypeId);
            UIUtil.skipToNextActivity(this, DeviceBindingActivity.class, mBundle, "DeviceBindingBundle", true);
        } else {
            Intent i = new Intent(this, BindCardSuccessActivity.class);

            // Any other scene value, including the default -1, opens the success page without
            // extras.
            if (mBindCardScene == 1) {
                i.putExtra("bindCardScene", mBindCardScene);
                i.putExtra("bindCardUrl", mBindCardUrl);
                i.putExtra("bindCardNum", mCardNumber);
            }
            this.finish();
            startActivity(i);

        }
    }

    /**
     * Uses the application context for its toasts, unlike handleOpenCard.
     */
    private void handIdCode(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            MyToast.show(getApplicationContext(), msg, Toast.LENGTH_LONG);
            return;
        }

        MyToast.show(getApplicationContext(), "发送成功", Toast.LENGTH_LONG);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.get_unitoll_verify_code:
                // The countdown starts before the request and does not depend on its result, so
                // the button stays locked for 60 seconds even if sending fails.
                startTimeCount();
                doPostIdCode();
                break;

            case R.id.sure_verify_unitoll_phone:

                String inputVerifyCode = unitoll_input_verify_code.getText().toString();
                // Only emptiness is checked here; the server judges the code's format.
                if (TextUtils.isEmpty(inputVerifyCode)) {
                    MyToast.show(this, "验证码不能为空", Toast.LENGTH_LONG);
                    return;
                }

                // 进行绑定操作
                doPostBoundUnitoll(mCardNumber, inputVerifyCode);
                // The analytics event is logged once the request is sent, not when the bind
                // succeeds.
                addUMCount();
                break;
            default:
                break;
        }
    }

    private void startTimeCount() {
        if (null == mTimeCount) {
            // 60000 ms in 1000 ms steps. onTick shows whole seconds by integer division, e.g.
            // 59999 ms left shows "59 秒".
            mTimeCount = new TimeCount(60000, 1000);
        }
        mTimeCount.start();
    }

    private void addUMCount(){
        // Source values 0, 1 and 2 each log their own event; any other value logs nothing.
        int i = Constant.getInstance().getToType();
        switch (i) {
            case 0:
                MobclickAgent.onEvent(this, "BindingCardBill2Click");
                break;

            case 1:
                MobclickAgent.onEvent(this, "BindingCardAir2Click");
                break;

            case 2:
                MobclickAgent.onEvent(this, "MineClick_19");
                break;

        }
        // The source is reset after every confirm tap, so a later bind is not counted under the
        // same source.
        Constant.getInstance().resetToType();
    }

    @Override
    public void onSuccess(String s, CallbackMessage callbackMessage) {
        hideLoading();
        switch (callbackMessage.type) {
            case 1:
                handleOpenCard(s);
                break;

            case 2:
                handIdCode(s);
                break;

            default:
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        // Only the loading view is hidden. No message is shown, and a running countdown keeps the
        // code button locked.
        hideLoading();
    }

    /**
     * Non-static inner class, so it can reach the activity's code button directly.
     */
    class TimeCount extends CountDownTimer {
        //构造方法
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //计时结束
        @Override
        public void onFinish() {
            get_unitoll_verify_code.setEnabled(true);//设置可以点击
            get_unitoll_verify_code.setText("获取验证码");
        }

        //计时过程
        @Override
        public void onTick(long l) {
            // The button is disabled again on every tick, so it stays unclickable until onFinish.
            get_unitoll_verify_code.setEnabled(false);//防止重复点击
            get_unitoll_verify_code.setText(l / 1000 + " 秒");
        }
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    /**
     * This only restyles the confirm button. It stays clickable while empty, and onClick rejects
     * an empty code.
     */
    private void showTextChanged() {
        if (unitoll_input_verify_code.getText().toString().length() != 0) {
            sure_verify_unitoll_phone.setBackgroundResource(R.drawable.bg_f1cf92_corners49);
            int color = ContextCompat.getColor(UnitollVerifyAccountActivity.this, R.color.my_222222);
            sure_verify_unitoll_phone.setTextColor(color);
        } else {
            sure_verify_unitoll_phone.setBackgroundResource(R.drawable.bg_e4e4e4_corners49);
            int color = ContextCompat.getColor(UnitollVerifyAccountActivity.this, R.color.my_666666);
            sure_verify_unitoll_phone.setTextColor(color);
        }
    }

    /**
     * Only onTextChanged acts; it restyles the confirm button after each edit.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            showTextChanged();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancel the timer so its ticks stop updating the button after the activity is destroyed.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }
}
