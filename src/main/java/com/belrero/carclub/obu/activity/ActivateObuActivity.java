/*
 * Runs the activation of a Bluetooth OBU device and its inserted card as a chain of asynchronous
 * steps. Each step alternates between messages from the device manager arriving on handler and
 * POST replies arriving in onSuccess. A scan collects MAC addresses, and the server maps them to a
 * device. A handshake then returns keys and a tokenCode, after which numbered instruction steps
 * are fetched from the server and written to the card and then the OBU, one at a time, each device
 * reply feeding the next request. The fields currentCmd, nextOrder, listNo, sessionId and senumber
 * carry state between the two callback paths, and every error path ends in showErrorToast.
 */
package com.belrero.carclub.obu.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.BLEService.BTScanResult;
import com.belrero.carclub.BLEService.CheckAction;
import com.belrero.carclub.BLEService.InstructionResps;
import com.belrero.carclub.BLEService.ScanDeviceInfoMDL;
import com.belrero.carclub.BLEService.TopUpCardInfo;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.ETCManager;
import com.belrero.carclub.common.util.PermissionManager;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.unitollrecharge.view.MyDeviceListDialog;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.QiYuServiceManager;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ActivateObuActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback,
        View.OnClickListener, MyDeviceListDialog.MyDeviceListDialogListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.check_ll)
    LinearLayout check_ll;
    @BindView(R.id.check_btn)
    ImageView check_btn;
    @BindView(R.id.activate_btn)
    TextView activate_btn;

    private MyDeviceListDialog myDeviceListDialog;

    private UnifiedPromptDialog mDialog;
    /**
     * Scan results with colons removed and without duplicates; cleared at the start of each
     * activation attempt.
     */
    private ArrayList<String> macAddressList = new ArrayList<>();
    /**
     * Set only by checkBtn; activateAction refuses to start until Bluetooth has been opened
     * through the confirm control.
     */
    private boolean isCheck=false;
    /**
     * Device serial taken from the chosen device in connectDevice and sent with every later server
     * request.
     */
    private String senumber = "";
    /**
     * Filled from the handshake reply's tokenCode and sent as token_code with every instruction
     * request.
     */
    private String sessionId = "";
    /**
     * Becomes true only on reaching step 207 and is cleared when an instruction request fails, so
     * handleGetConfirmGuomi fetches apply info only after a full run.
     */
    private boolean isActivate =false;
    /**
     * Holds the step code in progress, 101 to 103 for the card stage and 201 to 207 for the OBU
     * stage; both the progress percent and the status reported on failure are derived from it.
     */
    private int currentCmd;//当前指令
    /**
     * Server-given code of the following step, parsed as an int when the device answers; when it
     * is empty, no further step is requested.
     */
    private String nextOrder;//下一步指令
    /**
     * Server list number from the last instruction reply, echoed back in the next instruction
     * request.
     */
    private String listNo;

    //获取设备号
    private static final int GET_CURRENT_DEVICE =1;
    //检查服务器
    private static final int CHECK_SERVER_GUOMI = 2;
    //获取激活指令
    private static final int GET_ACTIVATE_INSTRUCTIONS_GUOMI = 3;
    /**
     * Request-type tags carried in CallbackMessage so onSuccess can route each reply; the step
     * codes below are a separate range, sent to the server as code.
     */
    private static final int GET_ACTIVATE_CONFIRM = 4;
    private static final int GET_APPLY_INFO = 5;
    //获取指令类型
    private static final int GET_ACTIVATE_INSTRUCT_UNITOLL_CARD_ONE =101;
    /**
     * Card steps run from 101 to 103; at 103, handleGetInitGuomi switches to the OBU range instead
     * of writing to the device.
     */
    private static final int GET_ACTIVATE_INSTRUCT_UNITOLL_CARD_THREE = 103;
    private static final int GET_ACTIVATE_INSTRUCT_BLUEBOOTH_OBU_ONE =201;
    /**
     * Last OBU step; reaching it marks activation as complete and reports status 1/1.
     */
    private static final int GET_ACTIVATE_INSTRUCT_BLUEBOOTH_OBU_SEVEN=207;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_obu);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UIUtil.cancelDialog(mDialog);
        UIUtil.cancelDialog(myDeviceListDialog);
        // Leaving the screen mid-activation drops the device link, but only if one is up.
        if(ETCManager.getInstance().isBluetoothConnected()){
            ETCManager.getInstance().disConnectBluetooth(this);
        }
    }
    private void initView(){
        ButterKnife.bind(this);
        setTabActionBarTitle("激活设备");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick,true);
        setTabActionBarRightOneBtn(rightOneBtnClick,R.drawable.customer_service_on,true);
        // The button starts in its inactive style with its default label.
        setActivateBtnStyle(false);
        check_ll.setOnClickListener(this);
        activate_btn.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.check_ll:
                checkBtn();
                break;
            case R.id.activate_btn:
                requestLocation();
                break;
        }
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    //客服对话
    private View.OnClickListener rightOneBtnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            toServer();
        }
    };

    /**
     * EasyPermissions calls this method again for request code 102 once location is granted, so
     * activation continues without a second tap.
     */
    @AfterPermissionGranted(102)
    private void requestLocation(){
        if(PermissionManager.hasLocationPerm(this)){
            activateAction();
        }else{
            PermissionManager.requestLocationPerm(this);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Code 102 is the location request from requestLocation; a denial shows a dialog that
        // leads the user to settings.
        if (requestCode == 102) {
            UnifiedPromptDialog promptDialog = new UnifiedPromptDialog(this);
            UIUtil.showPermissionTipsDialog(this, promptDialog, "设置", "申请权限", "搜索附近的设备需要定位权限", false);
        }
    }

    private void toServer(){
        MobclickAgent.onEvent(this,"WD16_174");
        // When the user is not logged in, the chat is not opened, but the analytics event is
        // already recorded.
        if (!LoginManager.getInstance().isLogin(this)) {
            return;
        }
        QiYuServiceManager.getInstance().openServiceActivity(this, null, "客服咨询", 23002L);
    }
    /**
     * 打开蓝牙并勾选确认按钮
     */
    private void checkBtn(){
        // Runs on every tap: the tick and isCheck follow whether openBluetooth reports Bluetooth
        // on, so a tap while it is off clears the confirmation. mDialog is created once and shared
        // with activateAction.
        ETCManager.getInstance().initBluetooth(this);
        if (mDialog == null) {
            mDialog = new UnifiedPromptDialog(this);
        }
        if(ETCManager.getInstance().openBluetooth(this,mDialog)){
            check_btn.setImageResource(R.drawable.pay_icon_s);
            isCheck=true;
        }else{
            check_btn.setImageResource(R.drawable.pay_icon_n);
            isCheck=false;
        }
    }

    /**
     * 激活动作
     */
    private void activateAction(){
        // The confirm tick must be set first; without it, the toast also resets the button through
        // showErrorToast.
        if(!isCheck){
            showErrorToast("请打开蓝牙以及OBU设备并插入粤通卡后勾选确认按钮");
            return;
        }
        boolean initFlag = ETCManager.getInstance().initBluetooth(this);
        if(!initFlag){
            showErrorToast("蓝牙初始化失败");
            return;
        }
        if (mDialog == null) {
            mDialog = new UnifiedPromptDialog(this);
        }
        // If Bluetooth is not on, the method stops here with no toast and the button unchanged.
        if(!ETCManager.getInstance().openBluetooth(this,mDialog)){
            return;
        }
        showLoading();
        setActivateBtnStyle(true);
        setActivateProgress("蓝牙已开启，开始扫描设备",1);
        // Clearing the list first keeps addresses from an earlier attempt out of the device
        // lookup.
        macAddressList.clear();
        // All further progress of the run arrives as messages on handler.
        ETCManager.getInstance().scanDevice(handler);
    }

    private void setActivateBtnStyle(boolean isClick){
        if(isClick){
            activate_btn.setBackgroundResource(R.drawable.border_d1a86a_corners50);
            activate_btn.setTextColor(getResources().getColor(R.color.my_d1a86a));
        }else{
            activate_btn.setBackgroundResource(R.drawable.border_cccccc_corners50);
            activate_btn.setTextColor(getResources().getColor(R.color.my_999999));
            activate_btn.setText("激活设备");
        }
    }

    /**
     * The button shows only the number as a percentage; for example, 45 becomes 45%.
     */
    private void setActivateProgress(String status,int progress){
        activate_btn.setText(progress+"%");
    }
    /**
     * Built with the no-argument constructor during activity construction, so it runs on the main
     * thread and may touch views. Error messages end the run through showErrorToast; the other
     * messages move the chain forward.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            BTScanResult result;
            super.handleMessage(msg);
            switch (msg.what) {
                case ETCManager.HANDLER_NO_POWER:
                    showErrorToast("电量不足，请确保充值设备电量充足并重新操作");
                    break;
                case ETCManager.HANDLER_GATT_SERVICES_DISCOVERED:
                    // Activation continues only on devices the manager reports as Guomi; any other
                    // device ends the run here.
                    if (!ETCManager.getInstance().isGUOMIDevice()) {
                        showErrorToast("暂不支持激活当前设备");
                        break;
                    }
                    setActivateProgress("OBU设备服务被正常开启",7);
                    break;
                case ETCManager.HANDLER_STATE_DISCONNECTED:
                    showErrorToast("设备与手机断开了蓝牙连接，请重新操作");
                    break;
                case ETCManager.HANDLER_INIT_SUCCESS:
                    setActivateProgress("OBU设备响应成功",9);
                    break;
                case ETCManager.HANDLER_SERVICE_CONNECT_FAILED:
                    showErrorToast("连接OBU设备异常，请返回重新操作");
                    break;
                case ETCManager.HANDLER_TRANSFER_EXCEPTIONS:
                    showErrorToast("激活错误，请重新操作");
                    break;
                case ETCManager.HANDLER_CONNECT_SUCCESS:
                    setActivateProgress("连接OBU设备握手成功",20);
                    // Reading the balance is the next device step; its answer arrives as
                    // HANDLER_GET_BALANCE.
                    ETCManager.getInstance().getBalance();
                    break;
                case ETCManager.HANDLER_SCAN_BLUETOOTH: {
                    result = (BTScanResult) msg.obj;
                    addMacAddress(result);
                }
                break;
                case ETCManager.HANDLER_REQUEST_BLUETOOTH_RESULT:
                    //扫描结果
                    StringBuilder builder = new StringBuilder();
                    // Joins the collected MACs with commas and no trailing comma; for example,
                    // [A1, B2] becomes A1,B2, and an empty list sends an empty string.
                    for (int i = 0; i < macAddressList.size(); i++) {
                        if (i == macAddressList.size() - 1) {
                            builder.append(macAddressList.get(i));
                        } else {
                            builder.append(macAddressList.get(i) + ",");
                        }
                    }
                    setActivateProgress("开始解析扫描结果",3);
                    doPostMacGetDevice(builder.toString());
                    break;
                case ETCManager.HANDLER_GET_BALANCE:
                    setActivateProgress("获取卡片信息成功",30);
                    TopUpCardInfo cardInfo = (TopUpCardInfo) msg.obj;
                    // Starts device-side authentication, which is answered by
                    // HANDLER_CHECK_STEP_GUOMI.
                    ETCManager.getInstance().startCheck();
                    break;
                case ETCManager.HANDLER_CHECK_STEP_GUOMI:
                    setActivateProgress("第一步认证成功", 40);
                    CheckAction action = (CheckAction) msg.obj;
                    // Sends the device random, serial and timestamp to the server handshake; the
                    // reply is routed as CHECK_SERVER_GUOMI.
                    requestCheckServerGuomi(senumber,
                            action.getRandom1Guomi(), action.getDevicenoGuomi(), action.getTimestampGuomi());
                    break;
                case ETCManager.HANDLER_INIT_GUOMI:
                    setActivateProgress("认证成功", 45);
                    currentCmd = GET_ACTIVATE_INSTRUCT_UNITOLL_CARD_ONE;
                    // Both sides are authenticated, so the instruction chain starts at card step
                    // 101 with empty response, mac and list fields.
                    requestGetInstructionsGuomi(currentCmd,sessionId,senumber,"","","");
                    break;
                case ETCManager.HANDLER_ACTIVATE_CAR_AND_OBU_GUOMI:
                    InstructionResps res = (InstructionResps) msg.obj;
                    if(res==null){
                        return;
                    }
                    // Progress per step is 45+5n in the card stage and 60+5n in the OBU stage,
                    // where n is the code mod 100 or mod 200. For example, 101 gives 50, 201 gives
                    // 65 and 206 gives 90.
                    if(currentCmd<=GET_ACTIVATE_INSTRUCT_UNITOLL_CARD_THREE){
                        setActivateProgress(currentCmd+"步骤激活成功", 45+currentCmd%100*5);
                    }else{
                        setActivateProgress(currentCmd+"步骤激活成功", 60+currentCmd%200*5);
                    }

                    // The device reply's ins and mac go back with the next step code, so each
                    // server step sees the result of the previous write.
                    if(!TextUtils.isEmpty(nextOrder)){
                        currentCmd = StringUtils.stringToInt(nextOrder);
                        requestGetInstructionsGuomi(currentCmd,sessionId,senumber,res.getIns(),res.getMac(),listNo);
                    }
                    break;
            }
        }
    };

    private void addMacAddress(BTScanResult result) {
        if (result == null) {
            return;
        }
        if (result.getDevice() == null) {
            return;
        }
        String macAdress = result.getDevice().getAddress();
        if (TextUtils.isEmpty(macAdress)) {
            return;
        }
        // Colons are removed, so 12:AB becomes 12AB, and an address already in the list is
        // skipped, so repeated scan hits from one device add a single entry.
        String formatMac = macAdress.replace(":", "");
        for (int i = 0; i < macAddressList.size(); i++) {
            if (!TextUtils.isEmpty(macAddressList.get(i)) && macAddressList.get(i).equals(formatMac)) {
                return;
            }
        }
        macAddressList.add(formatMac);
    }
    /**
     * 根据扫描到的MAC地址获取设备
     */
    private void doPostMacGetDevice(String macList){
        HashMap<String,String> map = new HashMap<>();
        map.put("mac",macList);
        // The reply is routed as GET_CURRENT_DEVICE to handleMacGetDevice.
        sendRequest("https://api.carservice.example/device/fetchDevicenoByMac",map,GET_CURRENT_DEVICE);
    }

    private void requestCheckServerGuomi(String deviceSerial,String deviceRandom,String seSerial,String timestamp){
        HashMap<String,String> map = new HashMap<>();
        map.put("device_serial",deviceSerial);
        map.put("device_random",deviceRandom);
        map.put("se_serial",seSerial);
        map.put("timestamp",timestamp);
        sendRequest("https://api.carservice.example/bluetooth-obu/handshake",map,CHECK_SERVER_GUOMI);
    }

    private void requestGetInstructionsGuomi(int code,String tokenCode,String deviceSerial,
                                             String instructionsResp,String mac,String listNo){
        HashMap<String,String> map = new HashMap<>();
        map.put("code",String.valueOf(code));
        map.put("token_code",tokenCode);
        map.put("device_serial",deviceSerial);
        map.put("instructions_resp",instructionsResp);
        map.put("mac",mac);
        map.put("list_no",listNo);
        // The reply is routed to handleGetInitGuomi, which decides whether to write to the card or
        // the OBU, skip ahead, or finish.
        sendRequest("https://api.carservice.example/bluetooth-obu/instruct",map,
                GET_ACTIVATE_INSTRUCTIONS_GUOMI);
    }

    /**
     * card_status and obu_status are the strings 1 or 0 for each stage's success; the reply goes
     * to handleGetConfirmGuomi.
     */
    private void requestActivateStatusGuomi(String deviceSerial,String cardStatus,String obuStatus){
        HashMap<String,String> map = new HashMap<>();
        map.put("device_serial",deviceSerial);
        map.put("card_status",cardStatus);
        map.put("obu_status",obuStatus);
        sendRequest("https://api.carservice.example/bluetooth-obu/update-instruct-status",map,
                GET_ACTIVATE_CONFIRM);
    }

    private void requestApplyInfo(String deviceSerial){
        HashMap<String,String> map = new HashMap<>();
        map.put("device_serial",deviceSerial);
        sendRequest("https://api.carservice.example/bluetooth-obu/get-apply-info-by-device-serial",map,
                GET_APPLY_INFO);
    }

    /**
     * Every request is a POST; the CallbackMessage carries the type tag so the reply can be routed
     * in onSuccess.
     */
    private void sendRequest(String url,HashMap<String,String> params,int type){
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST,
                params,new CallbackMessage(type,this,this));
    }

    @Override
    public void onSuccess(String content, CallbackMessage callbackMessage) {
        // Replies are an envelope of code, msg and data; any nonzero code or missing data counts
        // as a failure.
        int code = StringUtils.getIntFromJson(content, "code");
        String msg = StringUtils.getStringFromJson(content, "msg");
        String contentJson = StringUtils.getStringFromJson(content, "data");
        if (code != 0 || contentJson == null) {
            // A failed instruction step reports status before the run ends. Up to 103 both
            // statuses are 0; up to 207 the card counts as done, giving 1/0.
            if(callbackMessage.type==GET_ACTIVATE_INSTRUCTIONS_GUOMI){
                isActivate=false;
                if(currentCmd <= GET_ACTIVATE_INSTRUCT_UNITOLL_CARD_THREE){
                    requestActivateStatusGuomi(senumber,"0","0");
                }else if(currentCmd <= GET_ACTIVATE_INSTRUCT_BLUEBOOTH_OBU_SEVEN) {
                    requestActivateStatusGuomi(senumber,"1","0");
                }
            }
            // Shows the server msg; when it is empty, no toast appears but the screen is still
            // reset.
            showErrorToast(msg);
            return;
        }
        switch (callbackMessage.type){
            case GET_CURRENT_DEVICE:
                //返回扫描的到设备识别码，去连接设备
                handleMacGetDevice(contentJson);
                break;
            case CHECK_SERVER_GUOMI:
                //检查服务器是否正常，然后进行签名
                handleCheckServerGuomi(contentJson);
                break;
            case GET_ACTIVATE_INSTRUCTIONS_GUOMI:
                handleGetInitGuomi(contentJson);
                break;
            case GET_ACTIVATE_CONFIRM:
                handleGetConfirmGuomi(contentJson);
                break;
            case GET_APPLY_INFO:
                handleGetApplyInfo(contentJson);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        // A transport failure on any request ends the run in the same way, with no status report.
        showErrorToast("连接似乎有问题，请检查网络");
    }

    /**
     * Common exit for every error: it drops the Bluetooth link if connected, hides loading,
     * restores the inactive button and label, and shows the message when it is non-empty.
     */
    private void showErrorToast(String msg){
        if(ETCManager.getInstance().isBluetoothConnected()){
            ETCManager.getInstance().disConnectBluetooth(this);
        }
        hideLoading();
        setActivateBtnStyle(false);
        if (!TextUtils.isEmpty(msg)) {
            MyToast.show(this, msg, Toast.LENGTH_LONG);
        }
    }

    private void handleMacGetDevice(String contentJson) {
        ArrayList<ScanDeviceInfoMDL> infoList = StringUtils.
                getArrayFromJson(contentJson, "info", ScanDeviceInfoMDL.class);
        if (infoList == null || infoList.size() == 0) {
            showErrorToast("请确保蓝牙连接上OBU设备或检查设备指示灯是否亮");
            return;
        }
        // With several matches the user picks one from a dialog, and onItemClick continues through
        // connectDevice; a single match connects directly.
        if (infoList.size() > 1) {
            myDeviceListDialog = new MyDeviceListDialog(this, infoList);
            myDeviceListDialog.show();
            myDeviceListDialog.setListener(this);
        } else {
            connectDevice(infoList.get(0));
        }
    }

    @Override
    public void onItemClick(int position,ScanDeviceInfoMDL bean) {
        // The chooser is dismissed before the chosen device is connected.
        if (myDeviceListDialog != null)
            myDeviceListDialog.dismiss();
        connectDevice(bean);
    }

    private void connectDevice(ScanDeviceInfoMDL model){
        // maxpacklen, macaddress and senumber must all be non-empty before the device info is
        // handed to the manager.
        if (model == null ||
                TextUtils.isEmpty(model.getMaxpacklen()) ||
                TextUtils.isEmpty(model.getMacaddress()) ||
                TextUtils.isEmpty(model.getSenumber())) {
            showErrorToast("连接设备错误，请重新操作");
            return;
        }
        ETCManager.getInstance().setDeviceInfo(model);
        setActivateProgress("已经发现蓝牙OBU设备，开始连接",5);
        // Read back from the manager after setDeviceInfo, so senumber matches the device the
        // manager will talk to.
        senumber = ETCManager.getInstance().getDeviceInfo().getSenumber();
        // The outcome arrives on handler as HANDLER_CONNECT_SUCCESS or as one of the error
        // messages.
        ETCManager.connectDevice(this);
    }

    private void handleCheckServerGuomi(String contentJson){
        //本地解析data
        String workKey = StringUtils.getStringFromJson(contentJson,"workKey");
        String workKeyMac = StringUtils.getStringFromJson(contentJson,"workKeyMac");
        String macKey = StringUtils.getStringFromJson(contentJson,"macKey");
        String macKeyMac = StringUtils.getStringFromJson(contentJson,"macKeyMac");
        String serverRandom = StringUtils.getStringFromJson(contentJson,"serverRandom");
        // tokenCode is kept as sessionId for every later instruction request.
        sessionId = StringUtils.getStringFromJson(contentJson,"tokenCode");
        String signData = StringUtils.getStringFromJson(contentJson,"signData");
        // The parsed keys and the whole data object go to the device to finish authentication;
        // success arrives as HANDLER_INIT_GUOMI.
        ETCManager.getInstance().startCheckResultGuomi("",contentJson,
                workKey,workKeyMac,macKey,macKeyMac,
                serverRandom,sessionId,signData);
    }

    private void handleGetInitGuomi(String contentJson){
        nextOrder = StringUtils.getStringFromJson(contentJson,"nextOrder");
        String instructions = StringUtils.getStringFromJson(contentJson,"instructions");
        String mac = StringUtils.getStringFromJson(contentJson,"mac");
        listNo = StringUtils.getStringFromJson(contentJson,"listNo");
        // Steps below 103 write instructions followed by mac to the card. Step 103 writes nothing
        // and jumps to 201, steps 202 to 206 and 201 write to the OBU, and 207 finishes. Each
        // device write is answered by HANDLER_ACTIVATE_CAR_AND_OBU_GUOMI.
        if(currentCmd < GET_ACTIVATE_INSTRUCT_UNITOLL_CARD_THREE){
            ETCManager.getInstance().activateCardGuomi(instructions+mac);
        }else if(currentCmd == GET_ACTIVATE_INSTRUCT_UNITOLL_CARD_THREE){
            setActivateProgress(currentCmd+"步骤激活成功", 60);
            currentCmd = GET_ACTIVATE_INSTRUCT_BLUEBOOTH_OBU_ONE;
            // listNo carries into the OBU stage, while the response and mac fields start empty.
            requestGetInstructionsGuomi(currentCmd,sessionId,senumber,"","",listNo);
        }else if(currentCmd < GET_ACTIVATE_INSTRUCT_BLUEBOOTH_OBU_SEVEN){
            ETCManager.getInstance().activateObuGuomi(instructions+mac);
        }else if(currentCmd == GET_ACTIVATE_INSTRUCT_BLUEBOOTH_OBU_SEVEN){
            isActivate=true;
            setActivateProgress(currentCmd+"步骤激活成功", 95);
            // Reports both card and OBU as activated; the reply goes to handleGetConfirmGuomi.
            requestActivateStatusGuomi(senumber,"1","1");
        }
    }

    private void handleGetConfirmGuomi(String contentJson){
        // The data field must be exactly the string 1; any other value ends the run with a failure
        // message.
        if("1".equals(contentJson)){
            hideLoading();
            // Only a confirmation after step 207 goes on to fetch apply info; a confirmation of a
            // failure status just hides loading.
            if(isActivate){
                setActivateProgress("激活成功", 100);
                requestApplyInfo(senumber);
            }
        }else{
            showErrorToast("激活失败，请重试！");
        }
    }
    private void handleGetApplyInfo(String contentJson){
        String applyNo = StringUtils.getStringFromJson(contentJson,"apply_no");
        // apply_no and then edit=1 are appended as query parameters before the page is opened in
        // the web view.
        String url = StringUtils.urlAppendParam("https://user.carservice.example/buletooth_obu/iobu_rebind.html","apply_no",applyNo);
        url = StringUtils.urlAppendParam(url,"edit","1");
        UIUtil.handlePageJump(this,"H5",url,"","","");
    }
}
