/*
 * Device-management screen for driving recorders. On every resume it fetches the page's menu
 * config and the user's bound-device list through the shared sendRequest, and onSuccess routes
 * each response to a handler by its request type code. The list handler picks the default device
 * and fills the header card; on the first successful load only, it also asks for that device's
 * Wi-Fi info. Menu item clicks then use defaultBean and mBindWiFiName to decide whether to prompt
 * for binding, send the user to a Wi-Fi tutorial, open a settings screen or follow the item's own
 * jump.
 */
package com.belrero.carclub.DVR.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.DVR.adapter.DeviceSuperviseAdapter;
import com.belrero.carclub.DVR.bean.DeviceAssociationBean;
import com.belrero.carclub.DVR.bean.DeviceSuperviseConfigBean;
import com.belrero.carclub.DVR.manager.FactoryApiManager;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.aldaria.activity.WjSettingsActivity;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 记录仪 - 设备管理
 */
public class DeviceSuperviseActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback, DeviceSuperviseAdapter.OnItemClickListener {

    @BindView(R.id.cl_not_default_device_info)
    ConstraintLayout cl_not_default_device_info;
    @BindView(R.id.cl_default_device_info)
    ConstraintLayout cl_default_device_info;
    @BindView(R.id.tv_recorder_number)
    TextView tv_recorder_number;
    @BindView(R.id.tv_plate_number)
    TextView tv_plate_number;
    @BindView(R.id.tv_card_number)
    TextView tv_card_number;
    @BindView(R.id.tv_default_flag)
    TextView tv_default_flag;

    @BindView(R.id.rv_device_supervise_config)
    RecyclerView recyclerView;
    /**
     * Rebuilt from scratch each time a successful config response arrives, so the menu shows the
     * latest server config.
     */
    private DeviceSuperviseAdapter mAdapter;

    //设备管理页面配置
    public static final int REQUEST_DEVICE_SUPERVISE_CONFIG = 1;
    //绑定的设备列表
    public static final int REQUEST_DEVICE_ASSOCIATION_LIST = 2;
    //设备绑定的WiFi信息
    public static final int REQUEST_WIFI_INFO = 3;

    //默认绑定的设备
    private DeviceAssociationBean defaultBean;
    /**
     * Account name from the wifi-info response, compared with the phone's current Wi-Fi name
     * before recorder settings are opened; it is null until that response arrives.
     */
    private String mBindWiFiName;
    //绑定车辆弹窗
    private UnifiedPromptDialog mBindCarDialog;
    /**
     * Limits the Wi-Fi info request to the first bound-list response that yields a device, even
     * though the list is fetched again on every resume.
     */
    private boolean isFirstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_supervise);
        setNeedJlyWifiChangeListener(false);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        setTabActionBarTitle("设备管理");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
    }

    private void initData() {
        requestDeviceSuperviseConfig();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so returning from ScanActivity or from any page
        // opened here refreshes the menu and the header.
        initData();
        //刷新列表
        requestDeviceAssociationList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the loading indicator so that one left up by an unfinished request does not stay
        // on while the screen is away.
        hideLoading();
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /* --------------------------------------------------http request--------------------------------------------------------*/
    private void requestDeviceSuperviseConfig() {
        String url = "https://api-recorder.example/v1/jly/manage-page-conf";
        sendRequest(url, null, REQUEST_DEVICE_SUPERVISE_CONFIG);
    }

    private void requestDeviceAssociationList() {
        String url = "https://api-recorder.example/common/jly/bind-list";
        sendRequest(url, null, REQUEST_DEVICE_ASSOCIATION_LIST);
    }

    /**
     * 默认的记录仪WiFi的名称
     *
     * @param jly_no
     */
    private void requestWiFiInfo(String jly_no) {
        // With no default device the factory falls back to "XIAONIU"; changeFactoryUrl picks that
        // factory's path, which is then appended to the API host.
        String jly_factory = defaultBean == null ? "XIAONIU" : defaultBean.getJly_factory();
        String path = FactoryApiManager.changeFactoryUrl(jly_factory, "/v1/jly/wifi-info");
        String url = "https://api-recorder.example" + path;

        HashMap<String, String> params = new HashMap<>();
        params.put("jly_no", jly_no);
        sendRequest(url, params, REQUEST_WIFI_INFO);
    }

    private void sendRequest(String url, HashMap<String, String> params, int type) {
        // Every request shows the loading indicator, and both onSuccess and onFailure hide it.
        showLoading();
        // The CallbackMessage carries the type constant back, so onSuccess can tell which of the
        // three requests answered.
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.GET, params, new CallbackMessage(type, this, this));
    }

    @Override
    public void onSuccess(String response, CallbackMessage message) {
        hideLoading();
        switch (message.type) {
            case REQUEST_DEVICE_SUPERVISE_CONFIG:
                handleDeviceSuperviseConfig(response);
                break;
            case REQUEST_DEVICE_ASSOCIATION_LIST:
                handleDeviceAssociationList(response);
                break;
            case REQUEST_WIFI_INFO:
                handleWiFiInfoResult(response);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        // Failures only hide loading: the page keeps whatever it showed before, and a failed list
        // request leaves the header unchanged.
        hideLoading();
    }

    /* --------------------------------------------------handle result--------------------------------------------------------*/
    //配置
    private void handleDeviceSuperviseConfig(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        // A non-zero code or empty data leaves any existing adapter and menu in place.
        if (code != 0) {
            return;
        }
        List<DeviceSuperviseConfigBean> list = StringUtils.getArrayFromJson(response, "data", DeviceSuperviseConfigBean.class);
        if (list == null || list.size() <= 0) {
            return;
        }
        mAdapter = new DeviceSuperviseAdapter(this, list);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    //绑定的设备
    private void handleDeviceAssociationList(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        // An error code switches to the "no default device" card, but unlike the empty-list case
        // it keeps the previous defaultBean.
        if (code != 0) {
            showNotDefaultDeviceInfo();
            return;
        }
        List<DeviceAssociationBean> list = StringUtils.getArrayFromJson(response, "data", DeviceAssociationBean.class);
        if (list == null || list.size() <= 0 || list.get(0) == null) {
            defaultBean = null;
            showNotDefaultDeviceInfo();
            return;
        }
        //默认设备
        defaultBean = null;
        // The first entry whose is_default is "1" wins; any later flagged entries are ignored.
        for (DeviceAssociationBean bean : list) {
            if ("1".equals(bean.getIs_default())) {
                defaultBean = bean;
                break;
            }
        }
        //没有默认设备，获取第一个作为默认设备
        if (defaultBean == null) {
            // For example, with two bound devices and neither flagged, the first one returned
            // becomes the default that is shown.
            defaultBean = list.get(0);
        }
        //默认记录仪显示
        cl_default_device_info.setVisibility(View.VISIBLE);
        cl_not_default_device_info.setVisibility(View.GONE);
        tv_recorder_number.setText(defaultBean.getJly_name());
        tv_plate_number.setText(defaultBean.getCar_num());
        //粤通卡格式化处理
        String card_num = defaultBean.getCard_num();
        // Cards longer than 8 characters keep their first and last four characters, so
        // "1234567890123456" becomes "1234********3456". Cards of eight characters or fewer become
        // empty.
        if (card_num.length() > 8) {
            card_num = card_num.substring(0, 4) + "********" + card_num.substring(card_num.length() -  4);
        } else {
            card_num = "";
        }
        // The label is shown only when splitFour gives a non-empty result.
        tv_card_number.setVisibility(TextUtils.isEmpty(StringUtils.splitFour(card_num)) ? View.GONE : View.VISIBLE);
        tv_card_number.setText("粤通卡：" + StringUtils.splitFour(card_num));
        tv_default_flag.setVisibility(View.VISIBLE);
        // The listener reads defaultBean when it is clicked, not when it is set, so it opens the
        // web detail page for whichever device is the default at that moment.
        cl_default_device_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://web.example/gzh_jly/dist/info_detail?setHeadView=0";
                url = StringUtils.urlAppendParam(url, "jly_no", defaultBean == null ? "" : defaultBean.getJly_no());
                url = StringUtils.urlAppendParam(url, "jly_factory", defaultBean == null ? "" : defaultBean.getJly_factory());
                url = StringUtils.urlAppendParam(url, "jly_sn", defaultBean == null ? "" : defaultBean.getJly_sn());
                UIUtil.gotoJpWeb(DeviceSuperviseActivity.this, url, null, null);
            }
        });
        //请求wifi信息
        if (isFirstLoad) {
            requestWiFiInfo(defaultBean.getJly_no());
            // isFirstLoad is cleared right after the request is sent, so a failed Wi-Fi request is
            // not retried on later resumes.
            isFirstLoad = false;
        }
    }

    private void showNotDefaultDeviceInfo() {
        cl_default_device_info.setVisibility(View.GONE);
        cl_not_default_device_info.setVisibility(View.VISIBLE);
        // Tapping the empty card opens ScanActivity to bind a device.
        cl_not_default_device_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DeviceSuperviseActivity.this, ScanActivity.class));
            }
        });
    }

    private void handleWiFiInfoResult(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        // On an error code the previous mBindWiFiName is kept.
        if (code != 0) return;
        String datas = StringUtils.getStringFromJson(response, "data");
        // account is read from the nested data object; this is the Wi-Fi name that
        // itemClickListener compares.
        String username = StringUtils.getStringFromJson(datas, "account");
        mBindWiFiName = username;
    }

    /* -------------------------------------------------------- item click ----------------------------------------------------*/
    @Override
    public void itemClickListener(DeviceSuperviseConfigBean bean) {
        if (bean == null) return;
        //跳转之前，首先校验是否绑定车辆
        if (bean.isCheck_bind()) {
            // This blocks the jump only when there is no default device; when there is one,
            // showBindCarDialog returns false and the checks continue.
            boolean isShow = showBindCarDialog();
            if (isShow) {
                return;
            }
        }
        //其次校验wifi
        if ("app".equals(bean.getJump_type()) && (bean.getJump_url().contains("toRecorderSettingsPage"))) {
            String wifiName =  Constant.getInstance().getConnectedWifiName(this);
            // An unknown bound name, for example before the Wi-Fi info has arrived, always sends
            // the user to the tutorial.
            if (TextUtils.isEmpty(mBindWiFiName) || !mBindWiFiName.equals(wifiName)) {
                Intent intent = new Intent(this, WiFiConnectTutorialActivity.class);
                intent.putExtra("jlyNo", defaultBean != null ? defaultBean.getJly_no() : "");
                intent.putExtra("jlyFactory", defaultBean != null ? defaultBean.getJly_factory() : "");
                intent.putExtra("targetPage", 3);
                startActivity(intent);
                return;
            }else {
                Intent intent = new Intent();
                // AldaRia recorders get their own settings screen. Any other factory, or no default
                // device, uses RecorderSettingsActivity.
                if (defaultBean != null && FactoryApiManager.isAldaRia(defaultBean.getJly_factory())) {
                    intent.setClass(this, WjSettingsActivity.class);
                } else {
                    intent.setClass(this, RecorderSettingsActivity.class);
                }
                intent.putExtra("jlyNo", defaultBean != null ? defaultBean.getJly_no() : "");
                startActivity(intent);
                return;
            }
        } else {
            String jumpUrl = bean.getJump_url();
            // Only URLs starting with "http" get the jly_factory parameter, which is empty when
            // there is no default device; other jump targets pass through unchanged.
            if (bean.getJump_url().startsWith("http")) {
                jumpUrl = StringUtils.urlAppendParam(bean.getJump_url(), "jly_factory", defaultBean != null ? defaultBean.getJly_factory() : "");
            }
            UIUtil.handlePageJump(this, bean.getJump_type(), jumpUrl);
        }
    }

    /**
     * 绑定车辆弹窗
     *
     * @return true:表示弹窗了；false:没有弹窗
     */
    private boolean showBindCarDialog() {
        if (defaultBean != null) {
            return false;
        }
        if (mBindCarDialog == null) {
            // The dialog is created once and reused, but its listener and texts are set again on
            // each call.
            mBindCarDialog = new UnifiedPromptDialog(this);
        }
        mBindCarDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                UIUtil.dismissDialog(DeviceSuperviseActivity.this, mBindCarDialog);
                startActivity(new Intent(DeviceSuperviseActivity.this, ScanActivity.class));
            }

            @Override
            public void doCancel() {
                UIUtil.dismissDialog(DeviceSuperviseActivity.this, mBindCarDialog);
            }
        });
        // The title and texts are set after the dialog is shown. Both buttons dismiss it, and
        // confirm also opens ScanActivity.
        UIUtil.showDialog(this, mBindCarDialog);
        mBindCarDialog.setTitle("温馨提示");
        mBindCarDialog.setTitleText("您好，您的ETCBOX还没有绑定车辆");
        mBindCarDialog.setSecondbtnText("立即扫码绑定");
        return true;
    }
}
