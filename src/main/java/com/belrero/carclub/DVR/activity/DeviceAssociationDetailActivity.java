/*
 * Shows one bound recorder's details, taken from a serialized bean in the intent, and sends each
 * settings row to its own screen. On creation it fills the text views from the bean and asks the
 * recorder API for the device's hotspot name, which onSuccess stores in mBindWiFiName. The
 * parking-sensitivity and more-settings rows compare that name with the phone's current Wi-Fi. On
 * a match they open the setting screen directly; otherwise they open the Wi-Fi connection
 * tutorial. Until a reply with code 0 arrives the name stays null, so those two rows go to the
 * tutorial.
 */
package com.belrero.carclub.DVR.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.DVR.bean.DeviceAssociationBean;
import com.belrero.carclub.DVR.manager.FactoryApiManager;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.JumpManager;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 设备关联详情页
 */
public class DeviceAssociationDetailActivity extends BaseActivity implements View.OnClickListener,
        OKHttpUtil.CustomRequestCallback {

    /**
     * Request code carried by the CallbackMessage so that onSuccess can tell which request
     * answered; it only has to be unique within this activity.
     */
    public static final int REQUEST_WIFI_INFO = 0x01;

    @BindView(R.id.tv_recorder_number)
    TextView tv_recorder_number;
    @BindView(R.id.tv_card_number)
    TextView tv_card_number;
    @BindView(R.id.tv_plate_number)
    TextView tv_plate_number;
    @BindView(R.id.ll_modify_vehicle_information)
    LinearLayout ll_modify_vehicle_information;//修改车辆信息入口
    @BindView(R.id.tv_imei_code)
    TextView tv_imei_code;
    @BindView(R.id.ll_device_binding_QR_code)
    LinearLayout ll_device_binding_QR_code;//设备二维码入口
    @BindView(R.id.ll_parking_sensing_sensitivity_setting)
    LinearLayout ll_parking_sensing_sensitivity_setting;//停车感应灵敏度设置入口
    @BindView(R.id.ll_wifi_pwd_setting)
    LinearLayout ll_wifi_pwd_setting;//热点WiFi密码设置入口
    @BindView(R.id.ll_more_recorder_setting)
    LinearLayout ll_more_recorder_setting;//更多录像机设置
    @BindView(R.id.ll_unbinding_device)
    LinearLayout ll_unbinding_device;//解除录像机绑定

    /**
     * Device shown on this page, read from the "detailBean" extra. It is null when the extra is
     * absent, and then no view is filled in and no request is sent.
     */
    private DeviceAssociationBean mDetailBean;
    /**
     * Hotspot name the server reports for this recorder. It stays null until a successful
     * wifi-info reply, which keeps the Wi-Fi-gated rows on the tutorial path.
     */
    private String mBindWiFiName;

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_association_detail);
        // initView must run first because ButterKnife.bind assigns the view fields that initData
        // writes to and initListener attaches listeners to.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        ButterKnife.bind(this);
        setTabActionBarTitle("详细信息");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);

    }

    private void initData() {
        mDetailBean = (DeviceAssociationBean) getIntent().getSerializableExtra("detailBean");
        if (mDetailBean == null) {
            return;
        }
        tv_recorder_number.setText(mDetailBean.getJly_name());
        tv_plate_number.setText(mDetailBean.getCar_num());
        String cardNum = "";
        String oldCardNum = mDetailBean.getCard_num();
        // Masks the card number, keeping the first and last four characters around eight
        // asterisks; for example "1234567890123456" becomes "1234********3456". A null number, or
        // one of eight characters or fewer, leaves cardNum empty.
        if (oldCardNum != null && oldCardNum.length() > 8) {
            cardNum = oldCardNum.substring(0, 4) + "********" + oldCardNum.substring(oldCardNum.length()-4);
        }
        // The card row is hidden when the formatted value is empty; otherwise it is shown after
        // the card prefix.
        if (TextUtils.isEmpty(StringUtils.splitFour(cardNum))) {
            tv_card_number.setVisibility(View.GONE);
        } else {
            tv_card_number.setText("粤通卡：" + StringUtils.splitFour(cardNum));
        }
        tv_imei_code.setText(mDetailBean.getJly_no());

        // Fetches the hotspot name now so it is known before the user taps a Wi-Fi-gated row; the
        // answer arrives in onSuccess.
        requestWiFiInfo(mDetailBean.getJly_no());

    }

    private void initListener() {
        ll_modify_vehicle_information.setOnClickListener(this);
        ll_device_binding_QR_code.setOnClickListener(this);
        ll_parking_sensing_sensitivity_setting.setOnClickListener(this);
        ll_wifi_pwd_setting.setOnClickListener(this);
        ll_more_recorder_setting.setOnClickListener(this);
        ll_unbinding_device.setOnClickListener(this);

    }

    /**
     * Every row goes through this one handler. Where no bean was loaded, the Wi-Fi-gated and web
     * entries pass an empty recorder number instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_modify_vehicle_information://修改车辆信息入口
                if (mDetailBean == null) {
                    return;
                }
                // The literal "13" and the null arguments are passed through unchanged to the
                // add-car page.
                JumpManager.jumpToAddCarInfoPage(
                        this,
                        mDetailBean.getId(),
                        mDetailBean.getCar_num(),
                        mDetailBean.getCar_color(),
                        mDetailBean.getCard_num(),
                        "13",
                        null,
                        mDetailBean.getJly_no(),
                        null);
                break;
            case R.id.ll_more_recorder_setting:
                // Opens the settings screen directly only when the phone is already on the
                // recorder's hotspot; the early return skips the tutorial launch below.
                String nowWiFiName = Constant.getInstance().getConnectedWifiName(this);
                if (!TextUtils.isEmpty(mBindWiFiName) && mBindWiFiName.equals(nowWiFiName)) {
                    Intent recorderSettingsIntent = new Intent(this,RecorderSettingsActivity.class);
                    recorderSettingsIntent.putExtra("jlyNo",mDetailBean != null ? mDetailBean.getJly_no() : "");
                    startActivity(recorderSettingsIntent);
                    return;
                }
                //更多录像机设置
                Intent recorderConnTutorialIntent = new Intent(this,WiFiConnectTutorialActivity.class);
                recorderConnTutorialIntent.putExtra("jlyNo",mDetailBean != null ? mDetailBean.getJly_no() : "");
                recorderConnTutorialIntent.putExtra("jlyFactory",mDetailBean != null ? mDetailBean.getJly_factory() : "");
                // targetPage tells the tutorial which entry started it: 3 here, 4 for the
                // sensitivity row.
                recorderConnTutorialIntent.putExtra("targetPage", 3);
                startActivity(recorderConnTutorialIntent);
                break;
            case R.id.ll_device_binding_QR_code://设备二维码入口
                Intent deviceDetailIntent = new Intent(this,DeviceBindQRCodeDetailActivity.class);
                deviceDetailIntent.putExtra("detailBean", mDetailBean);
                startActivity(deviceDetailIntent);
                break;
            case R.id.ll_parking_sensing_sensitivity_setting://停车感应灵敏度设置入口
                String curWiFiName = Constant.getInstance().getConnectedWifiName(this);
                if (!TextUtils.isEmpty(mBindWiFiName) && mBindWiFiName.equals(curWiFiName)) {
                    Intent sensitivityConIntent = new Intent(this,SensitivityControlActivity.class);
                    // On the direct path the sensitivity screen gets an empty level and type 0,
                    // and, unlike the tutorial path, no recorder number.
                    sensitivityConIntent.putExtra("sensitivityLevel","");
                    sensitivityConIntent.putExtra("type", 0);
                    startActivity(sensitivityConIntent);
                    return;
                }

                Intent sensitivityConnTutorialIntent = new Intent(this,WiFiConnectTutorialActivity.class);
                sensitivityConnTutorialIntent.putExtra("jlyNo",mDetailBean != null ? mDetailBean.getJly_no() : "");
                sensitivityConnTutorialIntent.putExtra("jlyFactory",mDetailBean != null ? mDetailBean.getJly_factory() : "");
                sensitivityConnTutorialIntent.putExtra("targetPage", 4);
                startActivity(sensitivityConnTutorialIntent);
                break;
            case R.id.ll_wifi_pwd_setting://热点WiFi密码设置入口
                String wifiSetUrl = "https://h5.example/common/dist/set_wifi_pw?setHeadView=0";
                // Appends jly_no to the page address, then opens the result through
                // UIUtil.gotoJpWeb.
                wifiSetUrl = StringUtils.urlAppendParam(wifiSetUrl,"jly_no",mDetailBean != null ? mDetailBean.getJly_no() : "");
                UIUtil.gotoJpWeb(this, wifiSetUrl, null, null);
                break;
            case R.id.ll_unbinding_device://解除设备绑定入口
                Intent unblindindDeviceIntent = new Intent(this,UnbindingDeviceActivity.class);
                unblindindDeviceIntent.putExtra("detailBean", mDetailBean);
                startActivity(unblindindDeviceIntent);
                break;
            default:
                break;
        }
    }

    private void requestWiFiInfo(String jlyNo) {
        // FactoryApiManager adjusts the path for the recorder's factory before it is joined to the
        // host; "XIAONIU" is used when no bean is set.
        String url = "https://recorder-api.example" + FactoryApiManager.changeFactoryUrl(mDetailBean == null ? "XIAONIU" : mDetailBean.getJly_factory(), "/v1/jly/wifi-info");
        HashMap<String, String> params = new HashMap<>();
        params.put("jly_no",jlyNo);
        sendRequest(url, params, REQUEST_WIFI_INFO);

    }

    private void sendRequest(String url, HashMap<String, String> params, int requestCode) {
        // The loading indicator shown here is hidden again by both onSuccess and onFailure.
        showLoading();
        OKHttpUtil.sendRequest(
                url,
                OKHttpUtil.HttpMethod.GET,
                params,
                new CallbackMessage(requestCode, this, this)
        );
    }

    @Override
    public void onSuccess(String result, CallbackMessage callbackMessage) {

        // Hidden before the code check so that a rejected reply still clears the indicator.
        hideLoading();
        switch (callbackMessage.type) {
            case REQUEST_WIFI_INFO://请求设备WiFi信息
                int code = StringUtils.getIntFromJson(result,"code");
                // A non-zero code leaves mBindWiFiName unchanged, so the gated rows keep falling
                // back to the tutorial.
                if (code != 0) {
                   return;
                }
                String data = StringUtils.getStringFromJson(result, "data");

                // The hotspot name is read from the "account" field nested inside "data".
                mBindWiFiName = StringUtils.getStringFromJson(data, "account");

                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {

        // Failures are silent: only the indicator is cleared, and mBindWiFiName keeps its previous
        // value.
        hideLoading();
    }
}
