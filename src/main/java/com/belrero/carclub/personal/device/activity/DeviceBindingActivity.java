/*
 * Screen where the user binds a top-up device by typing its card number or by scanning a QR code.
 * A scan opens CaptureActivity with request code 6. A result code of 7 carries the scanned text,
 * which is sent to the server as request type 1, and the returned device number fills the edit
 * box. The bind button sends the trimmed number plus a device type taken from the launching intent
 * as request type 2. Both requests share one callback, onSuccess, which dispatches on the
 * CallbackMessage type; after a successful bind, entranceType picks the next screen.
 */
package com.belrero.carclub.personal.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.personal.device.bean.QrcodeBean;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 绑定设备
 */

public class DeviceBindingActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback {
    @BindView(R.id.bind_device_scan_qr_code)
    ImageView bind_device_scan_qr_code;//扫描二维码
    @BindView(R.id.bind_device_surface_num)
    EditText bind_device_surface_num;//设备表面号
    @BindView(R.id.bind_device_btn)
    TextView bind_device_btn;//绑定按钮

    /**
     * Read from the launching bundle; the values "0", "1" and "2" send a successful bind to
     * MyDeviceActivity with the reward, and any other value, including the empty default, takes
     * the other branch.
     */
    private String entranceType = ""; //跳转来源
    private String cardNum;//绑定设备卡号
    /**
     * Stays empty unless the launching bundle has a non-empty entranceType; it is sent as
     * device_type on bind.
     */
    private String myDeviceTypeID="";//所要绑定的设备类型


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_device);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        setTabActionBarTitle("绑定充值设备");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        // Keeps the bind button's look in step with whether the box holds any text.
        bind_device_surface_num.addTextChangedListener(watcher);//设置监听
        UIUtil.showKeyboard(this);//自动弹出软件盘
        getMessageFromIntent();
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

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

    //******************************************* start填写信息框发生改变的时候 *****************************************************************

    /**
     * 改变提交按钮的状态
     */
    private void showTextChanged() {
        String surfaceNum = bind_device_surface_num.getText().toString();
        // Checks the untrimmed text, so a box holding only spaces shows the active style, yet
        // bindClick trims that to empty and rejects it.
        if (surfaceNum.length() != 0) {
            //如果编辑框有字的时候
            //背景图
            bind_device_btn.setBackgroundResource(R.drawable.bg_f1cf92_corners49);
            //字体颜色
            bind_device_btn.setTextColor(ContextCompat.getColor(this, R.color.my_222222));
        } else {
            //背景图
            bind_device_btn.setBackgroundResource(R.drawable.bg_e4e4e4_corners49);
            //字体颜色
            bind_device_btn.setTextColor(ContextCompat.getColor(this, R.color.my_666666));
        }
    }


    /**
     * 从上一个activity获取信息
     */
    private void getMessageFromIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("DeviceBindingBundle");
        // Without the bundle, entranceType and myDeviceTypeID keep their empty defaults.
        if (bundle == null) {
            return;
        }
        entranceType = StringUtils.getStringText(bundle.getString("entranceType"));
        if (!TextUtils.isEmpty(entranceType)){
            //所要绑定的设备类型
            myDeviceTypeID = StringUtils.getStringText(bundle.getString("myDeviceTypeID"));
        }
    }


    /**
     * 扫描二维码
     */
    @OnClick(R.id.bind_device_scan_qr_code)
    void scanQRCodeClick(View view) {
        Intent intent = new Intent(DeviceBindingActivity.this, CaptureActivity.class);
        intent.putExtra("capture_type", 1);
        startActivityForResult(intent, 6);
    }

    /**
     * 扫描二维码回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the scan request when it finishes with result code 7; any other result,
        // such as a cancelled scan, is ignored.
        if (requestCode == 6 && resultCode == 7) {
            if (data == null) {
                return;
            }
            String resultUrl = data.getStringExtra("resultUrl");
            doPostQrcode(resultUrl);
        }
    }

    /**
     * 绑定
     */
    @OnClick(R.id.bind_device_btn)
    void bindClick(View view) {
        // Trimmed so that leading or trailing spaces are not sent.
        cardNum = bind_device_surface_num.getText().toString().trim();
        if (TextUtils.isEmpty(cardNum)) {
            MyToast.show(this, "请先填写设备卡号", Toast.LENGTH_LONG);
            return;
        }
        doPostBindDevice(cardNum,myDeviceTypeID);
        // Logged for every click that passes the empty check, whatever the bind outcome.
        MobclickAgent.onEvent(DeviceBindingActivity.this, "MineClick_15");
    }

    /**
     * 根据二维码获取设备信息
     */
    private void doPostQrcode(String resultUrl){
        HashMap<String,String> paramsMap=new HashMap<>();
        paramsMap.put("qrcode", resultUrl);
        // Type 1 routes the response through onSuccess to handPostQrcode.
        sendRequest("https://api.service.example/m/unitoll/device/fetchDeviceInfoByQrcode",paramsMap,1);
    }

    /**
     * 绑定充值类设备
     * @param cardNum 设备卡号
     * @param deviceType 设备类型
     */
    private void doPostBindDevice(String cardNum,String deviceType){
        HashMap<String,String> paramsMap=new HashMap<>();
        paramsMap.put("senumber",cardNum);
        paramsMap.put("device_type",deviceType);
        // Type 2 routes the response through onSuccess to handPostBindDevice.
        sendRequest("https://api.service.example/m/unitoll/v1/card/bindDevice", paramsMap,2);
    }


    private void sendRequest(String url,HashMap<String,String> params,int type){
        // The loading view shown here is hidden in both onSuccess and onFailure.
        showLoading();
        // The type stored in CallbackMessage lets the shared callbacks tell the two requests
        // apart; this activity acts as the callback.
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.GET, params, new CallbackMessage(type,this,this));
    }

    /**
     * 根据二维码获取设备信息
     */
    private void handPostQrcode(String json){
        String data = StringUtils.getStringFromJson(json, "data");
        QrcodeBean qrcodeBean = StringUtils.getObjFromJsonString(data, QrcodeBean.class);
        // If data does not parse into a QrcodeBean, the edit box stays unchanged.
        if (qrcodeBean==null) return;
        // Setting the text fires the watcher, so the button switches to its active style.
        bind_device_surface_num.setText(qrcodeBean.getSenumber());
    }

    /**
     * 绑定充值类设备
     */
    private void handPostBindDevice(String json){
        int code=StringUtils.getIntFromJson(json,"code");
        String msg=StringUtils.getStringFromJson(json, "msg");
        if (code!=0){
            MyToast.show(this,msg,Toast.LENGTH_LONG);
            return;
        }
        String data = StringUtils.getStringFromJson(json, "data");
        data=StringUtils.getStringText(data);
        String result = StringUtils.getStringFromJson(data, "result");
        result=StringUtils.getStringText(result);
        // Only a result of exactly "success" counts; any other value shows the failure toast.
        if ("success".equals(result)){
            //成功
            MyToast.show(this,"绑定设备成功",Toast.LENGTH_LONG);
            // Finishing first does not stop the launches below, because finish() takes effect only
            // after this method returns.
            finish();
            // For example, entranceType "1" opens MyDeviceActivity with a bundle keyed reward,
            // while entranceType "" falls to the else branch.
            if ("0".equals(entranceType)||"1".equals(entranceType)||"2".equals(entranceType)){
                String reward = StringUtils.getStringFromJson(data, "reward");
                reward=StringUtils.getStringText(reward);
                Bundle bundle = new Bundle();
                bundle.putString("reward", reward);
                UIUtil.skipToNextActivity(this, MyDeviceActivity.class, bundle, "MyDeciveOrnaments", true);
            }else {
                // When getTypeKq() returns 1, the user goes to MainActivity with pos 1; otherwise
                // MyDeviceActivity opens without a reward bundle.
                if (Constant.getInstance().getTypeKq() == 1) {
                    Intent intent = new Intent(DeviceBindingActivity.this, MainActivity.class);
                    intent.putExtra("pos", 1);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(DeviceBindingActivity.this, MyDeviceActivity.class));
                }
            }
        }else {
            //失败
            MyToast.show(this,"绑定设备失败",Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onSuccess(String json, CallbackMessage callbackMessage) {
        hideLoading();
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        // A non-zero code shows the server message and skips both handlers, so the code check in
        // handPostBindDevice only ever sees code 0.
        if (code != 0) {
            UIUtil.showMessage(this,msg);
            return;
        }
        // Types other than 1 and 2 are ignored.
        switch (callbackMessage.type) {
            case 1:
                handPostQrcode(json);
                break;
            case 2:
                handPostBindDevice(json);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        // Only the loading view is cleared; no message is shown for a failed request.
        hideLoading();
    }
}
