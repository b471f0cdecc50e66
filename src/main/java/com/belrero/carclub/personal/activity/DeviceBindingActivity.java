/*
 * Screen that binds a device card to the user's account. init injects the views, reads the
 * entrance type and device type from the launching intent, and checks the shared-preference flag
 * "isshebei". When that flag is "1", it sends the scanned QR code from the bundle, and the answer
 * fills in the card number. The bind button sends the card number and device type. Both requests
 * go through sendRequest with type codes 1 and 2, which onSuccess uses to route a code-0 response
 * to the matching handler. A successful bind finishes this screen and opens the devices screen or
 * the recharge screen, depending on the entrance type and Constant's typeKq.
 */
package com.belrero.carclub.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.bean.QrcodeBean;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.personal.device.activity.CaptureActivity;
import com.belrero.carclub.unitollrecharge.activity.DepositActivity;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.HttpUtil.CustomRequestCallback;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferenceUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

//绑定设备
public class DeviceBindingActivity extends BaseActivity implements OnClickListener, CustomRequestCallback {

    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;
    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;
    @ViewInject(R.id.tab_actiobar_leftimage)
    private ImageView tab_actiobar_leftimage;
    @ViewInject(R.id.cap_imageclean)
    private ImageView cap_imageclean;
    @ViewInject(R.id.boundunitoll_editText)
    private EditText boundunitoll_editText;
    @ViewInject(R.id.btn_bound)
    private Button btn_bound;

    /**
     * The trimmed text from the last bind click that passed the empty check.
     */
    private String cardNum;
    @ViewInject(R.id.cap_imageview)
    private ImageView cap_imageview;
    /**
     * Value of the "isshebei" preference; only "1" triggers the QR lookup, and handPostQrcode
     * resets it to "0".
     */
    private String isshebei;
    private String result_Url = "";
    //入口类型，由启动页面传入
    private String entranceType = "";
    //绑定时上传的设备类型
    private String myDeviceTypeID = "";

    /**
     * Hides the base class's action bar in favour of the layout's own bar, then calls init.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_device);
        isShowTabActionBar(false);
        findViewById(R.id.bind_device_tab_actionbar).setVisibility(View.VISIBLE);
        init();


    }

    /**
     * The order matters. inject must come first because every line after it touches injected
     * views, and initSharedPreference must come before getString.
     */
    private void init() {
        ViewUtils.inject(this);
        actiobarTitle.setText("绑定充值易");
        cap_imageclean.setVisibility(View.GONE);
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
        tabActionLeft.setOnClickListener(this);
        cap_imageclean.setOnClickListener(this);

        getMessageFromIntent();
        //判断是不是扫码界面传过来的，如果是，用二维码向后台查询设备号
        SharedPreferenceUtils.initSharedPreference(getApplicationContext());
        isshebei = SharedPreferenceUtils.getString("isshebei", null);
        // Comparing against isshebei avoids calling a method on null when the preference was never
        // written.
        if (isshebei != null && isshebei.equals("1")) {
            result_Url = StringUtils.getStringFromBundle("result_Url", DeviceBindingActivity.this);
            doPostQrcode(result_Url);
        }

        // Shows the clear icon only while the field has text, including text set by
        // handPostQrcode.
        boundunitoll_editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                String string = arg0.toString();
                if (!string.toString().equals("")) {
                    cap_imageclean.setVisibility(View.VISIBLE);
                } else {
                    cap_imageclean.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });

    }

    /**
     * Reads the "DeviceBindingBundle" extra. myDeviceTypeID is read only when entranceType is
     * non-empty, and without the bundle both fields keep their initial "".
     */
    private void getMessageFromIntent() {
        Intent intent = getIntent();
        Bundle data = intent.getBundleExtra("DeviceBindingBundle");
        if (data != null) {

            entranceType = StringUtils.getStringText(data.getString("entranceType"));
            if (!TextUtils.isEmpty(entranceType)) {
                myDeviceTypeID = StringUtils.getStringText(data.getString("myDeviceTypeID"));
            }
        }
    }

    /**
     * Finishes this screen after starting the scanner, so it is not left on the back stack beneath
     * it.
     */
    @OnClick(R.id.cap_imageview)
    private void cap_imageClick(View v) {
        //扫描二维码页面
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * An empty card number only shows a toast. The analytics event is recorded only when a bind
     * request is actually sent.
     */
    @OnClick(R.id.btn_bound)
    private void bindClick(View v) {
        cardNum = boundunitoll_editText.getText().toString().trim();
        if (TextUtils.isEmpty(cardNum)) {
            MyToast.getInstance(this).show("请先填写设备卡号", Toast.LENGTH_LONG);
        } else {
            doPostBindDevice(cardNum, myDeviceTypeID);
            MobclickAgent.onEvent(this, "MineClick_15");
        }
    }


    //====================================后台数据访问接口==========================================

    //扫码得到二维码  上传后台 ，返回绑定的设备编号
    public void doPostQrcode(String qrcode) {
        String url = "https://m.app.example/unitoll/device/fetchDeviceInfoByQrcode";
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("token", LoginManager.token);
        params.addQueryStringParameter("qrcode", qrcode);
        // Type 1 makes onSuccess hand the response to handPostQrcode.
        sendRequest(url, params, 1);
    }

    //绑定设备        返回是否绑定成功
    public void doPostBindDevice(String senumber, String device_type) {
        String url = "https://m.app.example/unitoll/v1/card/bindDevice";
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("token", LoginManager.token);
        params.addQueryStringParameter("senumber", senumber);
        params.addQueryStringParameter("device_type", device_type);
        // Type 2 routes the response to handPostBindDevice. Both requests are sent as GET with
        // query parameters, because sendRequest fixes the method.
        sendRequest(url, params, 2);
    }

    /**
     * The loading indicator shown here is hidden in both onSuccess and onFailure.
     */
    private void sendRequest(String url, RequestParams params, int type) {
        showLoading();
        HttpUtil.sendRequest(url, params,
                new CallbackParams(type), HttpMethod.GET, this, this);
    }

    //扫码得到二维码上传后台 ，返回绑定的设备编号
    private void handPostQrcode(String result) {
        String datalist = StringUtils.getStringFromJson(result, "data");
        QrcodeBean qrcodeBean = StringUtils.getObjFromJsonString(datalist, QrcodeBean.class);
        // The card number is filled in and the flag cleared only when "data" parses. Otherwise
        // "isshebei" stays "1" and the next init queries again.
        if (qrcodeBean != null) {
            boundunitoll_editText.setText(qrcodeBean.getSenumber());
            SharedPreferenceUtils.putString("isshebei", "0");
        }
    }

    //绑定设备      返回是否绑定成功
    private void handPostBindDevice(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            MyToast.getInstance(this).show(msg, Toast.LENGTH_LONG);
        } else {
            String data = StringUtils.getStringText(StringUtils.getStringFromJson(result, "data"));
            String result_data = StringUtils.getStringText(StringUtils.getStringFromJson(data, "result"));

            // Example: data {"result":"success","reward":"..."} with entranceType "1" shows the
            // toast, finishes this screen and opens MyDeciveActivity with the reward in its
            // bundle. Any other result value shows the failure toast.
            if (result_data.equals("success")) {
                MyToast.getInstance(this).show("绑定设备成功", Toast.LENGTH_LONG);
                // finish only schedules the close, so the navigation below still runs from this
                // activity.
                this.finish();
                if (entranceType.equals("0") || entranceType.equals("1") || entranceType.equals("2")) {
                    String reward = StringUtils.getStringText(StringUtils.getStringFromJson(data, "reward"));
                    Bundle bundle = new Bundle();
                    bundle.putString("reward", reward);
                    UIUtil.skipToNextActivity(this, MyDeciveActivity.class, bundle, "MyDeciveOrnaments", true);
                } else {
                    //获取充值易是否可用，1可用跳转充值页面，否则跳转我的设备页面
                    int typeKq = Constant.getInstance().getTypeKq();
                    // With any other entranceType, including "", a typeKq of 1 opens
                    // DepositActivity and every other value opens MyDeciveActivity.
                    if (typeKq == 1) {
                        Intent intent = new Intent(this, DepositActivity.class);
                        this.startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, MyDeciveActivity.class);
                        this.startActivity(intent);
                    }
                }
            } else {
                MyToast.getInstance(DeviceBindingActivity.this).show("绑定设备失败", Toast.LENGTH_LONG);
            }
        }
    }
    //============================================================================================

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_actiobar_left:
                finish();

                break;

            case R.id.cap_imageclean:
                // Clearing the text fires the watcher, which hides this clear icon again.
                boundunitoll_editText.setText("");
                break;
            default:
                break;
        }
    }


    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        hideLoading();
        int code = StringUtils.getIntFromJson(responseInfo.result, "code");
        String msg = StringUtils.getStringFromJson(responseInfo.result, "msg");
        // A non-zero code is reported here for both request types, so the handlers only run after
        // a code-0 response.
        if (code != 0) {
            UIUtil.ShowMessage(this, msg);
        } else {
            if (params.type == 1) {
                handPostQrcode(responseInfo.result);
            } else if (params.type == 2) {
                handPostBindDevice(responseInfo.result);
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Only the loading indicator is hidden; the user sees no error message.
        hideLoading();
    }

}
