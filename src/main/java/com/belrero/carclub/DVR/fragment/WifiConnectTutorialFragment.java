/*
 * Guides the user onto the dash camera's wifi and then opens the page chosen by targetPage. On
 * creation it reads the device number, factory and target from the arguments and asks the server
 * for the bound wifi name and password; for factories where isAldaRia is false it also asks the
 * server to switch the device's wifi mode, and replies return through onSuccess keyed by request
 * code. On each resume after the first, a delayed GET_JLY_WIFI_NAME message makes handleMessage2
 * compare the phone's current wifi name with the bound name. A match opens the target page and
 * finishes the activity; a mismatch shows the failure layout. When the current name is unknown it
 * is fetched again, through the device SDK config request for isAldaRia factories or through
 * DVRManager otherwise, and the answer goes to onJlyWifiNameReturned.
 */
package com.belrero.carclub.DVR.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dp.recvvideo.videoclient;
import com.google.gson.Gson;
import com.belrero.carclub.DVR.JlyWifiChangeReceiver;
import com.belrero.carclub.DVR.activity.MemoryCardAlbumActivity;
import com.belrero.carclub.DVR.activity.RecorderSettingsActivity;
import com.belrero.carclub.DVR.activity.SensitivityControlActivity;
import com.belrero.carclub.DVR.activity.WiFiConnectTutorialActivity;
import com.belrero.carclub.DVR.bean.DeviceAssociationBean;
import com.belrero.carclub.DVR.event.SwitchToWifiNotFoundEvent;
import com.belrero.carclub.DVR.listener.OnJlyWifiNameReturnedListener;
import com.belrero.carclub.DVR.manager.DVRManager;
import com.belrero.carclub.DVR.manager.FactoryApiManager;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.support.handler.IWeakHandler;
import com.belrero.carclub.support.handler.WeakHandler;
import com.belrero.carclub.util.LogUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.vlc.VlcPlayerActivity;
import com.belrero.carclub.aldaria.activity.WjAlbumActivity;
import com.belrero.carclub.aldaria.activity.WjSensitivityActivity;
import com.belrero.carclub.aldaria.activity.WjSettingsActivity;
import com.belrero.carclub.aldaria.activity.WjVlcPlayActivity;
import com.belrero.carclub.aldaria.bean.ConfigResponse;
import com.belrero.carclub.aldaria.bean.GeneralResponse;
import com.belrero.carclub.aldaria.utils.AWifiManager;
import com.aldaria.direcllinksdk.action.WJDirectLinkAction;
import com.aldaria.direcllinksdk.commond.CmdType;

import java.io.Serializable;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * wifi连接教程
 */
public class WifiConnectTutorialFragment extends BaseFragment implements View.OnClickListener, OKHttpUtil.CustomRequestCallback, OnJlyWifiNameReturnedListener, IWeakHandler {

    /**
     * Request codes travel in CallbackMessage and come back as message.type in onSuccess; they are
     * separate from the handler message ids further down, which reuse the values 1 and 2.
     */
    public static final int REQUEST_WIFI_INFO = 1;
    private static final int REQUEST_SWITCH_WIFI = 2;

    @BindView(R.id.tv_bind_wifi_name)
    TextView tv_bind_wifi_name;
    @BindView(R.id.tv_bind_wifi_init_pwd)
    TextView tv_bind_wifi_init_pwd;
    @BindView(R.id.wifi_not_found_tv1)
    TextView wifi_not_found_tv1;
    @BindView(R.id.btn_connect_wifi)
    TextView btn_connect_wifi;
    @BindView(R.id.btn_use_recorder)
    TextView btn_use_recorder;
    @BindView(R.id.ll_connect_wifi_failed_layout)
    LinearLayout ll_connect_wifi_failed_layout;
    @BindView(R.id.btn_connect_wifi1)
    TextView btn_connect_wifi1;
    @BindView(R.id.wifi_not_found_tv2)
    TextView wifi_not_found_tv2;
    @BindView(R.id.btn_use_recorder1)
    TextView btn_use_recorder1;
    @BindView(R.id.ll_connect_wifi_layout)
    LinearLayout ll_connect_wifi_layout;

    /**
     * Inflated once and kept, so onCreateContentView can return the same view when the fragment's
     * view is recreated.
     */
    private View view;
    /**
     * Filled from a successful wifi-info reply and null until then; onResume schedules no check
     * while it is empty.
     */
    private String mBindWiFiName;//WiFi名称
    /**
     * Lets the first onResume, which follows creation, skip the wifi check because the bound name
     * has not been fetched yet. Later resumes, such as coming back from the system wifi settings,
     * run the check.
     */
    private boolean isFirstEntryPage = true;
    private DeviceAssociationBean deviceAssociationBean;
    private String jlyNo;//设备jlyCode码
    private String jlyFactory;//厂家
    //跳转到平台内目标页面：1-视频回看;2-道路直播;3-设置;4-灵敏度
    public static final int TARGET_PAGE_MEMORY_CARD_ALBUM = 1;
    public static final int TARGET_PAGE_LIVE = 2;
    public static final int TARGET_PAGE_DEVICE_RECORDER_SETTINGS = 3;
    public static final int TARGET_PAGE_DEVICE_SENSITIVITY_CONTROL = 4;
    /**
     * Holds one of the TARGET_PAGE_ values, or -1 when the argument is missing; with -1
     * toTargetPage opens nothing and only finishes the activity.
     */
    private int targetPage;

    private JlyWifiChangeReceiver.JlyWifiChangeListener mWifiChangeListener = new JlyWifiChangeReceiver.JlyWifiChangeListener() {
        @Override
        public void onJlyWifiConnect() {
            // Any pending delayed check is dropped before a new one is queued at once, so the two
            // do not both run.
            mHandler.removeMessages(GET_JLY_WIFI_NAME);
            mHandler.sendEmptyMessage(GET_JLY_WIFI_NAME);
        }

        @Override
        public void onJlyWifiDisconnect() {
        }
    };

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_wifi_connect_tutorial, container, false);
        } else {
            // A view can have only one parent, so the kept view is detached from its old container
            // before it is returned for attaching again.
            ViewGroup vp = (ViewGroup) view.getParent();
            if (vp != null) {
                vp.removeView(view);
            }
        }
        // These run on every call, including when the kept view is reused, so the bindings, click
        // listeners and server requests are all repeated.
        initView();
        initData();
        initListener();
        return view;
    }

    private void initView() {
        // Fills the @BindView fields through WifiConnectTutorialFragment_ViewBinding; this must
        // happen before any of those fields is used.
        ButterKnife.bind(this, view);
        // Both labels stay hidden until handleWiFiInfoResult has values to show; INVISIBLE keeps
        // their space in the layout.
        tv_bind_wifi_init_pwd.setVisibility(View.INVISIBLE);
        tv_bind_wifi_name.setVisibility(View.INVISIBLE);
    }

    private void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            jlyNo = arguments.getString("jlyNo");
            targetPage = arguments.getInt("targetPage", -1);
            // A missing factory falls back to a fixed default rather than null, so the
            // FactoryApiManager calls below always receive a string.
            jlyFactory = arguments.getString("jlyFactory", "XIAONIU");
            Serializable obj = arguments.getSerializable("detailBean");
            // Any other type, or a missing value, leaves deviceAssociationBean null.
            if (obj instanceof DeviceAssociationBean) {
                deviceAssociationBean = (DeviceAssociationBean) obj;
            }
            //万集行车记录仪没有切换wifi的接口
            if (!FactoryApiManager.isAldaRia(jlyFactory)) {//不是万集，需要切换wifi
                requestSwitchWifi();
            }
            // Sent for every factory; the reply sets the bound name that every wifi check compares
            // against.
            requestWiFiInfo(jlyNo);
        }
    }

    private void initListener() {
        btn_connect_wifi.setOnClickListener(this);
        btn_connect_wifi1.setOnClickListener(this);
        btn_use_recorder.setOnClickListener(this);
        btn_use_recorder1.setOnClickListener(this);
        wifi_not_found_tv1.setOnClickListener(this);
        wifi_not_found_tv2.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstEntryPage) {
            isFirstEntryPage = false;
            return;
        }
        // No check is scheduled until the bound name is known, because handleMessage2 compares
        // against it.
        if (TextUtils.isEmpty(mBindWiFiName)) return;
        // mHandler is created here on the first later resume and reused after that.
        if (mHandler == null) {
            mHandler = new WeakHandler<>(this);
        }
        mHandler.removeMessages(GET_JLY_WIFI_NAME);
        // The check runs one second after resuming; removing pending messages first means quick
        // repeated resumes leave a single pending check.
        mHandler.sendEmptyMessageDelayed(GET_JLY_WIFI_NAME, 1000);
    }

    /**
     * Opens the page chosen by targetPage, using the AldaRia or the other activity class. It then
     * always finishes the host activity, even when no page matched.
     */
    private void toTargetPage() {
        Intent intent = null;
        switch (targetPage) {
            case TARGET_PAGE_MEMORY_CARD_ALBUM:
                if (FactoryApiManager.isAldaRia(jlyFactory)) {//万集相册页面
                    intent = new Intent(getActivity(), WjAlbumActivity.class);
                } else {//小牛相册页面
                    intent = new Intent(getActivity(),
                            MemoryCardAlbumActivity.class);
                }
                break;
            case TARGET_PAGE_LIVE:
                if (FactoryApiManager.isAldaRia(jlyFactory)) {
                    intent = new Intent(getActivity(), WjVlcPlayActivity.class);
                } else {
                    intent = new Intent(getActivity(),
                            VlcPlayerActivity.class);
                }
                // With CLEAR_TOP, an instance of the player activity that is already in the task
                // has the activities above it closed and is brought forward, instead of another
                // instance being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            case TARGET_PAGE_DEVICE_RECORDER_SETTINGS:
                if (FactoryApiManager.isAldaRia(jlyFactory)) {//万集设置页面
                    intent = new Intent(getActivity(), WjSettingsActivity.class);
                } else {//小牛设置页面
                    intent = new Intent(getActivity(), RecorderSettingsActivity.class);
                }

                break;
            case TARGET_PAGE_DEVICE_SENSITIVITY_CONTROL:
                if (FactoryApiManager.isAldaRia(jlyFactory)) {
                    intent = new Intent(getActivity(), WjSensitivityActivity.class);
                } else {
                    intent =
                            new Intent(getActivity(), SensitivityControlActivity.class);
                    intent.putExtra("sensitivityLevel",
                            "0");//// 设置内面的灵敏度码，0，低；1，中；2，高
                }
                // For the sensitivity page the device number is put unconditionally, even when it
                // is empty; the block after the switch adds it for the other pages only when it is
                // non-empty.
                intent.putExtra("jlyNo", jlyNo);
                intent.putExtra("type", 0);// 1:只存， 0:既连接，也存储
                break;
        }
        if (intent != null) {
            if (!TextUtils.isEmpty(jlyNo)) {
                intent.putExtra("jlyNo", jlyNo);//设备jlyCode码
            }
            startActivity(intent);
        }
        getActivity().finish();
    }

    /**
     * Network failures are ignored: the views keep their initial state, so the name and password
     * labels stay hidden.
     */
    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_connect_wifi:
            case R.id.btn_connect_wifi1:
                // Opens the system wifi settings; returning from there triggers onResume, which
                // schedules the wifi check.
                UIUtil.openWiFiSettings(getActivity());
                NewDataCountManager.getInstance(getActivity()).doPostClickCount("wifi-Guide-page_connect-wifi_Recorder_Other_467_Button_click");
                break;
            case R.id.btn_use_recorder:
            case R.id.btn_use_recorder1:
                String url = "https://web.example/gzh_jly/dist/video_onlive3?setHeadView=0";
                // The device number is appended to the web URL as jly_no before the page is
                // opened, and this activity is then finished.
                url = StringUtils.urlAppendParam(url, "jly_no", jlyNo);
                UIUtil.gotoJpWeb(getActivity(), url, null, null);
                getActivity().finish();
                NewDataCountManager.getInstance(getActivity()).doPostClickCount("wifi-Guide-page_Use-now_Recorder_Other_467_Button_click");
                break;
            case R.id.wifi_not_found_tv1:
            case R.id.wifi_not_found_tv2:
                // These clicks only post the event on the default EventBus; this fragment changes
                // no view itself.
                EventBus.getDefault().post(new SwitchToWifiNotFoundEvent());
                break;
        }
    }

    //请求切换wifi
    private void requestSwitchWifi() {
        // Only called for non-AldaRia factories. changeFactoryUrl adapts the path for the given
        // factory.
        String url = "https://api-recorder.example" + FactoryApiManager.changeFactoryUrl(jlyFactory, "/v1/jly/switch-wifi");
        HashMap<String, String> params = new HashMap<>();
        params.put("jly_no", jlyNo);
        params.put("switch_status", "1");//0-进入设置模式(连接什么wifi不会影响当前应用);1-正常模式(连接设备的wifi，会影响当前应用);2-取流模式
        sendRequest(url, params, REQUEST_SWITCH_WIFI);
    }

    //请求设备绑定的wifi信息
    private void requestWiFiInfo(String jlyNo) {
        // Built the same way as the switch-wifi URL, but only jly_no is sent.
        String url = "https://api-recorder.example" + FactoryApiManager.changeFactoryUrl(jlyFactory, "/v1/jly/wifi-info");
        HashMap<String, String> params = new HashMap<>();
        params.put("jly_no", jlyNo);
        sendRequest(url, params, REQUEST_WIFI_INFO);
    }

    private void sendRequest(String url, HashMap<String, String> params, int requestCode) {
        // The request code and this fragment, as callback, are stored in the CallbackMessage, so
        // the reply reaches onSuccess or onFailure carrying the same code.
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.GET, params, new CallbackMessage(requestCode, getActivity(), WifiConnectTutorialFragment.this));
    }

    @Override
    public void onSuccess(String json, CallbackMessage message) {
        // Any code other than the two request codes is ignored.
        switch (message.type) {
            case REQUEST_WIFI_INFO://WiFi信息
                handleWiFiInfoResult(json);
                break;
            case REQUEST_SWITCH_WIFI:
                handleSwitchWifiResult(json);
                break;
        }
    }

    private void handleWiFiInfoResult(String json) {
        // The reply can arrive after the fragment has left its activity; in that case nothing is
        // touched.
        if (getActivity() == null) return;
        int code = StringUtils.getIntFromJson(json, "code");
        // Any other code leaves mBindWiFiName as it was and both labels hidden.
        if (code == 0) {//接口成功的时候显示
            String data = StringUtils.getStringFromJson(json, "data");
            // The name is also stored in the static WiFiConnectTutorialActivity.wifiName, which
            // WifiNotFoundFragment polls in order to show it.
            WiFiConnectTutorialActivity.wifiName  = mBindWiFiName = StringUtils.getStringFromJson(data, "account");//WiFi名称
            String initWiFiPwd = StringUtils.getStringFromJson(data, "pwd");//WiFi初始密码
            tv_bind_wifi_name.setText(getString(R.string.string_connect_wifi_failed_tips, mBindWiFiName));
            tv_bind_wifi_init_pwd.setText(getString(R.string.string_connect_wifi_init_pwd, initWiFiPwd));
            // Each label is shown only when its own value is non-empty. For example, an empty pwd
            // hides the password line while the name line still shows.
            tv_bind_wifi_name.setVisibility(TextUtils.isEmpty(mBindWiFiName) ? View.INVISIBLE : View.VISIBLE);
            tv_bind_wifi_init_pwd.setVisibility(TextUtils.isEmpty(initWiFiPwd) ? View.INVISIBLE : View.VISIBLE);
        }
    }

    private void handleSwitchWifiResult(String json) {
        if (getActivity() == null) return;
        int code = StringUtils.getIntFromJson(json, "code");
        // Success is silent; any non-zero code shows the server's msg text as a short toast.
        if (code != 0) {
            String msg = StringUtils.getStringFromJson(json, "msg");
            MyToast.show(getActivity(), msg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onJlyWifiNameReturned(String wifiName) {
        // Only non-empty names are cached in Constant, so a null or empty answer keeps the
        // previously cached name.
        if (!TextUtils.isEmpty(wifiName))
            Constant.getInstance().setConnectedWifiName(wifiName);
        // A null or different wifiName counts as not connected and shows the failure layout in
        // place of the connect layout.
        if (!mBindWiFiName.equals(wifiName)) {//没有连接上绑定的wifi的情况
            ll_connect_wifi_layout.setVisibility(View.GONE);
            ll_connect_wifi_failed_layout.setVisibility(View.VISIBLE);
        } else {//自动bind的情况下，这种判断可以省略，都连接成功，直接跳转目标页面
            toTargetPage();
        }
    }

    private static final int GET_JLY_WIFI_NAME = 1;
    private static final int SET_WANGJI_JLY_WIFI_NAME = 2;
    private WeakHandler mHandler;

    @Override
    public void handleMessage2(Message msg) {
        switch (msg.what) {
            case GET_JLY_WIFI_NAME://重新获取wifi连接的情况，或者页面启动先获取一次
                // The current name is read through Constant, with the activity as context.
                String name = Constant.getInstance().getConnectedWifiName(getActivity());
                if (TextUtils.isEmpty(name) || "<unknown ssid>".equals(name)) {// 部分低版本会取不到wifi，先再试一次，实时请求查询还获取不到wifi名称的情况，就提示连接失败
                    // Here the lookup is only started; its answer arrives later in
                    // onJlyWifiNameReturned.
                    if (FactoryApiManager.isAldaRia(jlyFactory))
                        getAldariaWifiName();
                    else
                        DVRManager.getInstance().getJlyWifiName(this);
                }
                // The comparison runs at once with the name read above. When that name was empty
                // the failure layout shows first, and a later matching answer can still open the
                // target page.
                if (!mBindWiFiName.equals(name)) {
                    //没有连接上绑定的wifi的情况
                    ll_connect_wifi_layout.setVisibility(View.GONE);
                    ll_connect_wifi_failed_layout.setVisibility(View.VISIBLE);
                } else {
                    toTargetPage();
                }
                break;
            case SET_WANGJI_JLY_WIFI_NAME:
                if (msg.obj != null) {
                    // msg.obj holds the config string posted by the SDK callback in
                    // getAldariaWifiName. Its wifi_name value is passed on, and a null parse
                    // result is passed on as null, which shows the failure layout.
                    Gson gson = new Gson();
                    ConfigResponse response = gson.fromJson(msg.obj.toString(),
                            ConfigResponse.class);
                    onJlyWifiNameReturned(response == null ? null :
                            response.getWifi_name());
                }
                break;
        }
    }

    /**
     * The shared SDK instance, kept so that onDestroy can clear the callback this page set on it.
     */
    WJDirectLinkAction sdkAction;
    /**
     * The callback this page registered, kept so onDestroy can compare it with
     * videoclient.msgCallBack.
     */
    private videoclient.MsgCallBack mMsgCallBack;

    /**
     * AldaRia path: the SDK is set up against the current IP and a config request is sent. Replies
     * come through the callback and are posted to mHandler, so the view work happens in
     * handleMessage2.
     */
    public void getAldariaWifiName() {
        String ip = AWifiManager.getIp();// 需要获取当前IP
        sdkAction = WJDirectLinkAction.getInstance();
        // The SDK is initialised with the phone's current IP each time the name is fetched, before
        // the callback is set and the request is sent.
        sdkAction.initSdk(ip);
        sdkAction.setMsgCallBack(mMsgCallBack = new videoclient.MsgCallBack() {
            @Override
            public void onSendFail(String s) {

            }

            @Override
            public void onRecv(String ip, int port, String data) {
                try {
                    Gson gson = new Gson();
                    // getSimplifiedResponse is applied twice: here to the raw data to read the
                    // command id, and below to the string payload to get the config JSON.
                    GeneralResponse generalResponse = gson.fromJson(WifiConnectTutorialFragment.this.sdkAction.getSimplifiedResponse(data)
                            , GeneralResponse.class);
                    if (null == generalResponse) {//注册监听，所有消息均会通过这里返回，会过虑一些简单消息如心跳与升级状态，其它消息均会以原始Json格式返回；
                        return;
                    }
                    int cmd = generalResponse.getCmdid();
                    switch (cmd) {
                        // Only NAT_CMD_GET_CONFIG_RESP is forwarded to the handler; all other ids
                        // are ignored.
                        case CmdType.NAT_CMD_GET_CONFIG_RESP:
                            String config = WifiConnectTutorialFragment.this.sdkAction.getSimplifiedResponse(generalResponse.getStingDatatoApp());
                            Message msg = mHandler.obtainMessage();
                            msg.what = SET_WANGJI_JLY_WIFI_NAME;
                            msg.obj = config;
                            mHandler.sendMessage(msg);
                            break;
                    }
                } catch (Exception e) {
                    // Parse errors are logged and the message is dropped, so no reply reaches the
                    // handler and the layout stays as it is.
                    LogUtils.e("", e);
                }
            }
        });
        // The callback is set before the request goes out, so it is already in place when the
        // reply arrives.
        sdkAction.send_NAT_CMD_GET_CONFIG();
    }

    @Override
    public void onDestroy() {
        // Pending checks are dropped so that no lookup or page switch runs after the fragment is
        // destroyed.
        if (mHandler != null) {
            mHandler.removeMessages(GET_JLY_WIFI_NAME);
            mHandler.removeMessages(SET_WANGJI_JLY_WIFI_NAME);
        }
        // Cleared only while it is still this page's callback: a target page started from here
        // has already set its own on the shared SDK.
        if (sdkAction != null && videoclient.msgCallBack == mMsgCallBack) {
            sdkAction.setMsgCallBack(null);
        }
        super.onDestroy();
    }
}
