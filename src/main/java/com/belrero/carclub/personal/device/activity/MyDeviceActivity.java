/*
 * Shows the signed-in user's device list and drives the flow for adding a device. Each of the
 * three POST requests goes through sendRequest and comes back to onSuccess or onFailure, tagged
 * with its request type. A list reply either fills the adapter or shows the empty layout. Tapping
 * add fetches device types, which opens a choice dialog or takes the first type directly. The
 * chosen type's forward value then starts card binding, device binding or account verification.
 * Fields filled from the type reply are read later when the next screen is started.
 */
package com.belrero.carclub.personal.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.unitoll.BindUnitollActivity;
import com.belrero.carclub.activity.unitoll.UnitollVerifyAccountActivity;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.personal.device.adapter.MyDeviceAdapter;
import com.belrero.carclub.personal.device.bean.DeviceTypeInfoBean;
import com.belrero.carclub.personal.device.bean.MyDeviceDataInfo;
import com.belrero.carclub.personal.device.bean.MyDeviceTypeBean;
import com.belrero.carclub.personal.device.view.MyDeviceChoiceDialog;
import com.belrero.carclub.personal.device.view.MyDeviceWarmthTipsDialog;
import com.belrero.carclub.unitollbill.bean.CardInfoBean;
import com.belrero.carclub.unitollbill.bean.CardInfoListBean;
import com.belrero.carclub.unitollrecharge.activity.DepositQcActivity;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 *
 * 我的设备页面
 */

public class MyDeviceActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback, MyDeviceChoiceDialog.MyDeviceChoiceListener, ReloadInterface {

    /**
     * Request type codes carried in CallbackMessage; onSuccess switches on them, so they must stay
     * distinct.
     */
    private static final int REQUEST_MY_DEVICE_LIST = 1; //我的设备列表
    private static final int REQUEST_FETCH_DEVICE_TYPE = 2; //查询设备类型
    private static final int REQUEST_UNITOLL_CARD_LIST_LOAD = 3; //查询用户已绑定的粤通卡号列表

    /**
     * Compared against a device type's forward value in myDeviceTypeItemEvent; a type whose value
     * matches none of the three does nothing.
     */
    public static final String BIND_CARD = "bind_card";
    public static final String BIND_DEVICE = "bind_device";
    public static final String BIND_VERIFY = "mobile_verify";

    @BindView(R.id.my_device_refresh_listView)
    PullToRefreshListView my_device_refresh_listView;
    @BindView(R.id.top_line_view)
    View top_line_view;
    @BindView(R.id.no_data_interface_id)
    LinearLayout no_data_interface_id;
    @BindView(R.id.no_data_interface_description)
    TextView no_data_interface_description;
    @BindView(R.id.no_data_interface_image)
    ImageView no_data_interface_image;
    @BindView(R.id.no_data_interface_add_btn)
    TextView no_data_interface_add_btn;

    /**
     * Replaced whole by each list reply, and set to null if parsing yields null, which
     * handleResult checks before use.
     */
    private List<MyDeviceDataInfo> deviceList = new ArrayList<>();
    private MyDeviceAdapter myDeviceAdapter;
    private UnifiedPromptDialog dialog; //设备未绑定提示对话框
    private MyDeviceChoiceDialog choiceDialog;
    /**
     * Plate from the last successful type reply; it stays empty until one arrives and is passed to
     * the verification screen.
     */
    private String noBindingCarNoString = ""; //未绑定设备（未绑定粤通卡）账户名绑定的车牌
    /**
     * Id of the last chosen type, forwarded to whichever screen the chosen path opens.
     */
    private String myDeviceTypeIdStr=""; //记录用户选择的设备类型id
    private String mobile=""; //获取设备类型时返回的当前绑定手机号
    /**
     * Updated only when the chosen type's forward is bind_card, so other paths leave the earlier
     * value in place.
     */
    private String bindInUnitollStr=""; //代表是否完成粤通卡

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mydevice);
        // Hidden here, while the title and buttons are set through the base-class tab action bar
        // helpers in initView.
        findViewById(R.id.mydevice_tab_actionbar).setVisibility(View.GONE);
        // initView must run first because it binds the views that initRefreshList and
        // initNoDataView touch.
        initView();
        initRefreshList();
        initNoDataView();
        getDeviceMessage();
    }

    private void initView(){
        // Binding has to happen before any @BindView field is used, including the click listener
        // set just below.
        ButterKnife.bind(this);
        setReloadInterface(this);
        setTabActionBarTitle("我的设备");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        setTabActionBarRightTextBtn(addDeviceClick, "添加", true);
        no_data_interface_add_btn.setOnClickListener(addDeviceClick);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Same page tag as in onStop and as the lastPage value sent to the card-binding screen.
        doPostPageCount("WD_CZSB_01_V210",null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs when the activity is reused with a new intent. Without this bundle it returns
        // early, so the list is not reloaded.
        final Bundle bundletwo = intent.getBundleExtra("MyDeciveOrnaments");
        if (bundletwo == null){
            return;
        }
        final String str = bundletwo.getString("reward");
        // Only a reward value that converts to 1 shows the tips dialog; the list is refetched
        // either way.
        if (StringUtils.stringToInt(str) ==1) {
            MyDeviceWarmthTipsDialog warmthTipsDialog = new MyDeviceWarmthTipsDialog(MyDeviceActivity.this);
            warmthTipsDialog.show();
        }
        getDeviceMessage();
    }

    @Override
    protected void onStop() {
        super.onStop();
        doPostTimeStay("WD_CZSB_01_V210");
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            MyDeviceActivity.this.finish();
        }
    };

    private View.OnClickListener addDeviceClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            MobclickAgent.onEvent(MyDeviceActivity.this, "MineClick_14");
            // Shared by the action-bar add button and the empty-layout button, so both start with
            // a device type request.
            getDeviceType();
        }
    };

    private void initNoDataView(){
        no_data_interface_id.setVisibility(View.GONE);
        no_data_interface_description.setText("你还没有添加设备");
        no_data_interface_image.setBackgroundResource(R.drawable.no_data_interface_device_icon);
        no_data_interface_add_btn.setVisibility(View.VISIBLE);
        no_data_interface_add_btn.setText("添加设备");
    }

    private void initRefreshList(){
        // Pull to refresh is off, so the list reloads only from onCreate, onNewIntent or the
        // error-page reload.
        my_device_refresh_listView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    public void getDeviceMessage(){
        sendRequest("https://api.service.example/m/unitoll/device/fetchDeviceInfoList",null,REQUEST_MY_DEVICE_LIST);
    }

    private void getDeviceType(){
        sendRequest("https://api.service.example/m/unitoll/device/fetchDeviceType",null,REQUEST_FETCH_DEVICE_TYPE);
    }

    /**
     * Only whether the returned card list is empty matters; bindCardEvent calls this with page 1
     * and size 5.
     */
    private void getUnitollBillListMessage(int pageIndex, int pageSize){
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", LoginManager.userID);
        params.put("page", String.valueOf(pageIndex));
        params.put("page_size", String.valueOf(pageSize));
        sendRequest("https://api.service.example/m/unitoll/card/getCardListLoad",params,REQUEST_UNITOLL_CARD_LIST_LOAD);
    }

    private void sendRequest(String url,HashMap<String, String> params,int requestTpe){
        // Each request shows the loading indicator, and both onSuccess and onFailure hide it.
        showLoading();
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(requestTpe, this, this));
    }

    @Override
    public void onSuccess(String content, CallbackMessage message) {
        hideLoading();
        // Any success resets the page to normal, including type and card replies.
        changePageState(PageState.NORMAL);
        switch (message.type){
            case REQUEST_MY_DEVICE_LIST:
                handleResult(content);
                break;
            case REQUEST_FETCH_DEVICE_TYPE:
                handleMyDeviceType(content);
                break;
            case REQUEST_UNITOLL_CARD_LIST_LOAD:
                handleUnitollList(content);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        hideLoading();
        // Only a failed list request shows the error page, whose reload calls reloadClickListener;
        // other failures just hide loading.
        if (message.type == REQUEST_MY_DEVICE_LIST)
            changePageState(PageState.ERROR);
    }

    private void handleResult(String content){
        int code = StringUtils.getIntFromJson(content,"code");
        String msg = StringUtils.getStringFromJson(content,"msg");
        // A nonzero code shows the server message and falls back to the empty layout.
        if (code != 0){
            UIUtil.showMessage(this,msg);
            showNoDataLayout(true);
            return;
        }
        String datas = StringUtils.getStringFromJson(content,"data");
        deviceList = StringUtils.getArrayFromJson(datas,"info",MyDeviceDataInfo.class);
        // A null or empty list shows the empty layout instead of the list.
        if (deviceList == null || deviceList.size() <= 0){
            showNoDataLayout(true);
            return;
        }
        showNoDataLayout(false);
        showData();
    }

    /**
     * True means empty state: the empty layout shows, the divider and list hide, and the
     * action-bar add button hides because the empty layout has its own.
     */
    private void showNoDataLayout(boolean result){
        no_data_interface_id.setVisibility(result ? View.VISIBLE : View.GONE);
        top_line_view.setVisibility(result ? View.GONE : View.VISIBLE);
        my_device_refresh_listView.setVisibility(result ? View.GONE : View.VISIBLE);
        setTabActionBarRightTextBtn(addDeviceClick, "添加", !result);
    }

    public void showData(){
        // The first call creates the adapter; later calls hand the new list to the existing
        // adapter through changeStatue.
        if (myDeviceAdapter == null) {
            myDeviceAdapter = new MyDeviceAdapter(this,deviceList);
            my_device_refresh_listView.setAdapter(myDeviceAdapter);
        } else {
            myDeviceAdapter.changeStatue(deviceList);
        }
    }

    private void handleMyDeviceType(String content){
        int code = StringUtils.getIntFromJson(content,"code");
        String msg = StringUtils.getStringFromJson(content,"msg");
        if (code != 0){
            UIUtil.showMessage(this,msg);
            return;
        }
        String datas = StringUtils.getStringFromJson(content,"data");
        MyDeviceTypeBean myDeviceTypeBean = StringUtils.getObjFromJsonString(datas,MyDeviceTypeBean.class);
        if (myDeviceTypeBean == null){
            return;
        }
        // Phone and plate are stored before the type list check, so they update even when no types
        // come back.
        mobile = StringUtils.getStringText(myDeviceTypeBean.getMobile());
        noBindingCarNoString = StringUtils.getStringText(myDeviceTypeBean.getCard_no());
        List<DeviceTypeInfoBean> deviceTypes = myDeviceTypeBean.getDevice_type_list();
        if (deviceTypes == null || deviceTypes.size() == 0){
            return;
        }

        // Missing or unparsable values become -1. With 1 the dialog lists all types; with 0, say
        // with two types, only the first is used and no dialog appears; any other value does
        // nothing.
        int showType = StringUtils.stringToInt(myDeviceTypeBean.getShow_device_type(),-1);
        if (showType == 1){
            choiceDialog = new MyDeviceChoiceDialog(this,deviceTypes);
            choiceDialog.show();
            choiceDialog.setListener(this);
        }else if (showType == 0){
            myDeviceTypeItemEvent(deviceTypes.get(0));
        }
    }

    private void handleUnitollList(String json){
        int code = StringUtils.getIntFromJson(json,"code");
        String msg = StringUtils.getStringFromJson(json,"msg");
        if(code != 0){
            UIUtil.showMessage(this,msg);
            return;
        }
        String datas = StringUtils.getStringFromJson(json,"data");
        CardInfoListBean cardInfoListBean = StringUtils.getObjFromJsonString(datas,CardInfoListBean.class);
        if (cardInfoListBean == null){
            return;
        }
        List<CardInfoBean> cardInfoList = cardInfoListBean.getInfo();
        // A user with at least one card goes to DepositQcActivity. Otherwise the user goes to
        // BindUnitollActivity, which also gets this page's tag as lastPage.
        if (cardInfoList != null && cardInfoList.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("entranceType", "0");
            bundle.putString("myDeviceTypeID",myDeviceTypeIdStr);
            bundle.putString("bindInUnitoll",bindInUnitollStr);
            UIUtil.skipToNextActivity(MyDeviceActivity.this, DepositQcActivity.class, bundle, "depositQcBundle", false);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("entranceType", "0");
            bundle.putString("myDeviceTypeID",myDeviceTypeIdStr);
            bundle.putString("bindInUnitoll",bindInUnitollStr);
            bundle.putString("lastPage","WD_CZSB_01_V210");
            UIUtil.skipToNextActivity(MyDeviceActivity.this, BindUnitollActivity.class, bundle, "BindUntiollBundle", false);
        }
    }

    /**选择设备对话框回调**/
    @Override
    public void onItemClick(int type, DeviceTypeInfoBean info) {
        // The dialog is dismissed before the chosen type is acted on.
        if (choiceDialog != null){
            choiceDialog.dismiss();
        }
        myDeviceTypeItemEvent(info);
    }

    private void myDeviceTypeItemEvent(DeviceTypeInfoBean info){
        if (info == null){
            return;
        }
        myDeviceTypeIdStr=StringUtils.getStringText(info.getId());
        String currentClickType = StringUtils.getStringText(info.getForward());
        // For example, a forward of "bind_device" records the type id and opens
        // DeviceBindingActivity.
        if (BIND_CARD.equals(currentClickType)){
            bindInUnitollStr=StringUtils.getStringText(info.getBind_in_unitoll());
            bindCardEvent();
        }else if (BIND_DEVICE.equals(currentClickType)){
            bindDeviceEvnet();
        }else if (BIND_VERIFY.equals(currentClickType)){
            bindVerifyEvent();
        }
    }

    private void bindVerifyEvent(){
        // Puts the phone from the last type reply into the shared Constant instance before
        // starting verification.
        Constant.getInstance().setTelPhones(mobile);
        Intent intent = new Intent(this, UnitollVerifyAccountActivity.class);
        intent.putExtra("bound_editTextString", noBindingCarNoString);
        intent.putExtra("unitollVerifyEntranceType", "0");
        intent.putExtra("myDeviceTypeID",myDeviceTypeIdStr);
        startActivity(intent);
    }

    private void bindCardEvent(){
        // A new dialog replaces the field on each call. Confirm starts the card list request,
        // whose reply picks the next screen.
        dialog = new UnifiedPromptDialog(MyDeviceActivity.this);
        dialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
                @Override
                public void doConfirm() {
                    UIUtil.dismissDialog(MyDeviceActivity.this, dialog);
                    getUnitollBillListMessage(1, 5);
                }

                @Override
                public void doCancel() {
                    UIUtil.dismissDialog(MyDeviceActivity.this, dialog);
                }
        });
        // Title and button texts are set after the dialog is shown.
        UIUtil.showDialog(MyDeviceActivity.this, dialog);
        dialog.setTitleText("绑定充值设备前需先进行粤通卡绑定");
        dialog.setFirstbtnText("取消");
        dialog.setSecondbtnText("绑卡");
    }

    private void bindDeviceEvnet(){
        Bundle bundle = new Bundle();
        // Entrance type 1 here, while the card and verification paths send 0.
        bundle.putString("entranceType", "1");
        bundle.putString("myDeviceTypeID",myDeviceTypeIdStr);
        UIUtil.skipToNextActivity(MyDeviceActivity.this, DeviceBindingActivity.class, bundle, "DeviceBindingBundle", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both dialogs so they do not outlive the activity.
        UIUtil.cancelDialog(choiceDialog);
        UIUtil.cancelDialog(dialog);
    }

    @Override
    public void reloadClickListener() {
        // Called from the error page's reload to retry the device list request.
        getDeviceMessage();
    }
}
