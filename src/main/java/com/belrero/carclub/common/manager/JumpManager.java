/*
 * Sends GET requests whose replies decide where the user is sent next: an OBU activity prompt, a
 * payment-code or wallet page, or a smart-OBU web page. Each public request method goes through
 * sendRequest, which packs a request-type code and up to two strings into a CallbackMessage.
 * onSuccess switches on that code and hands the stored strings to the matching handler. In the OBU
 * activity flow, a closed activity or a failed request leads straight to the recharge or bill page
 * through handleCancelAct; an open activity first shows a dialog. Two static helpers build search
 * and add-car page URLs from query parameters and open them.
 */
package com.belrero.carclub.common.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.unitollbill.manager.UnitollBillManager;
import com.belrero.carclub.unitollrecharge.manager.DepositManager;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;
import com.belrero.carclub.yuetongbao.activity.IdentityAuthenticationActivity;
import com.belrero.carclub.yuetongbao.activity.MyPaymentCodeActivity;

import java.util.HashMap;

import okhttp3.Call;

public class JumpManager implements OKHttpUtil.CustomRequestCallback {

    /**
     * Source values that choose the recharge or bill branch in handleConfirmAct and
     * handleCancelAct; any other value makes handleCancelAct do nothing and handleConfirmAct only
     * open the page.
     */
    public static final String FROM_VALUE_RECHARGE = "unitollCardRecharge";
    public static final String FROM_VALUE_BILL = "unitollCardBill";

    /**
     * Request-type codes that onSuccess switches on, so every code must differ from the others;
     * the two YTB codes are also passed by callers as the page selector and travel as the type
     * itself.
     */
    private static final int REQUEST_ACT_OBU_PRESENT = 1;
    private static final int REQUEST_NOTE_NOT_JOIN = 2;

    public static final int YTB_BIND_STATUS_PAY_CODE = 3;
    public static final int YTB_BIND_STATUS_WALLET = 4;

    public static final int REQUEST_SMART_OBU_JUMP_URL = 5;

    private JumpManager() {
    }

    /**
     * The instance is built once, when getInstance first touches InstanceHolder, through the JVM's
     * lazy class initialisation.
     */
    public static JumpManager getInstance() {

        return InstanceHolder.INSTANCE;
    }
    private static class InstanceHolder {
        private static final JumpManager INSTANCE = new JumpManager();
    }


    /**
     * from_value and identify are stored in the callback and come back as objects[0] and
     * objects[1] in onSuccess and onFailure.
     */
    public void requestActObuPresent(Context context, String from_value, String identify) {
        String url = "https://api.tollservice.example/act/getObuPresent";
        sendRequest(context, url, null, REQUEST_ACT_OBU_PRESENT, from_value, identify);
    }

    /**
     * Expects a reply whose data object holds is_open, content, url and url_title; the values the
     * dialog listener needs are final so the anonymous class can capture them.
     */
    private void handleActObuPresent(String data, Context context, final String from_value, final String identify) {
        String dataJson = StringUtils.getStringFromJson(data, "data");
        int is_open = StringUtils.getIntFromJson(dataJson, "is_open");
        String content = StringUtils.getStringFromJson(dataJson, "content");
        final String url = StringUtils.getStringFromJson(dataJson, "url");
        final String url_title = StringUtils.getStringFromJson(dataJson, "url_title");

        // With no open activity the user goes straight on, and isShowEvent is false so no cancel
        // analytics event is logged.
        if(is_open == 0) {
            handleCancelAct(context, from_value, false,identify);
            return;
        }

        final UnifiedPromptDialog hintDialog = new UnifiedPromptDialog(context);
        hintDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                UIUtil.dismissDialog(context, hintDialog);
                handleConfirmAct(context, url, url_title, from_value);
            }

            @Override
            public void doCancel() {
                UIUtil.dismissDialog(context, hintDialog);
                // Only this user-cancel path passes true, so the cancel analytics event is logged
                // only when the user actually declined in the dialog.
                handleCancelAct(context, from_value, true,identify);
                // Declining also tells the server that the user opted out, on top of the
                // navigation above.
                requestNoteNotJoin(context);
            }
        });
        UIUtil.showDialog(context, hintDialog);
        hintDialog.setTitleText(content);
        hintDialog.setFirstbtnText("暂不参与");
        hintDialog.setSecondbtnText("我要参与");
    }

    /**
     * Opens the activity page first, then logs a confirm event whose id depends on whether the
     * user came from recharge or from bill.
     */
    private void handleConfirmAct(Context context, String url, String url_title, String from_value) {
        UIUtil.gotoJpWeb(context, url, url_title, "");
        if(FROM_VALUE_RECHARGE.equals(from_value)) {
            MobclickAgent.onEvent(context, "YTKCZ＿OBU_001_187");
        } else if(FROM_VALUE_BILL.equals(from_value)) {
            MobclickAgent.onEvent(context, "YTKCZ＿OBU_003_187");
        }
    }

    /**
     * Writes the target type into the shared Constant singleton (1 for recharge, 0 for bill)
     * before handing off to the deposit or bill manager; called from the dialog, from the is_open
     * 0 path and from onFailure.
     */
    private void handleCancelAct(Context context, String from_value, boolean isShowEvent,String identify) {
        if(FROM_VALUE_RECHARGE.equals(from_value)) {
            Constant.getInstance().setToType(1);
            MyProgressDialog progressDialog =
                    MyProgressDialog.createLoadingDialog(context, "正在为您跳转,请稍后...");
            DepositManager manager = DepositManager.getInstance();
            manager.doPostisUnitollToList(context, progressDialog,identify);
            if(isShowEvent)
                MobclickAgent.onEvent(context, "YTKCZ＿OBU_002_187");
        } else if(FROM_VALUE_BILL.equals(from_value)) {
            Constant.getInstance().setToType(0);
            UnitollBillManager manager = UnitollBillManager.getInstance();
            manager.toUnitollBill(context,null,identify,"monthBill");
            if(isShowEvent)
                MobclickAgent.onEvent(context, "YTKCZ＿OBU_004_187");
        }
    }


    private void requestNoteNotJoin(Context context) {
        String url = "https://api.tollservice.example/act/noteNotJoinActivity";
        HashMap<String, String> params = new HashMap<>();
        params.put("act_type", "1");
        // REQUEST_NOTE_NOT_JOIN has no case in onSuccess or onFailure, so the server's reply to
        // this note is ignored.
        sendRequest(context, url, params, REQUEST_NOTE_NOT_JOIN, "", null);
    }


    /**
     * 查询悦通宝绑定状态并跳转
     * @param type {@link JumpManager#YTB_BIND_STATUS_PAY_CODE}
     *             , {@link JumpManager#YTB_BIND_STATUS_WALLET}
     */
    public void requestYTBBindStatus(Context context, int type) {
        if(context == null)
            return;
        String url = "https://api.tollservice.example/ytb/has-bind-card";
        sendRequest(context, url, null, type, "", null);
    }

    /**
     * Acts only when code is 0. A data status of 0 opens the card-list web page with fromPage set
     * to the type: for example, type 4 with status 0 opens it with fromPage=4. For the pay-code
     * type, status 1 opens the payment-code screen and any other nonzero status opens identity
     * authentication. For the wallet type, any nonzero status opens the wallet home page.
     */
    private void handleYTBBindStatus(String json, Context context, int type) {
        int code = StringUtils.getIntFromJson(json, "code");
        if(code != 0)
            return;
        int status = StringUtils.getIntFromJson(json, "data");
        if(status == 0) {
            String url;
            if(type == YTB_BIND_STATUS_PAY_CODE) {
                url = "https://user.tollservice.example/yuetongbao/ytk_list.html";
                url = StringUtils.urlAppendParam(url, "fromPage", "3");
            } else {
                url = "https://user.tollservice.example/yuetongbao/ytk_list.html";
                url = StringUtils.urlAppendParam(url, "fromPage", "4");
            }
            UIUtil.gotoJpWeb(context, url, "", null);
        } else {
            if (type == YTB_BIND_STATUS_PAY_CODE) {
                if(status == 1) {
                    Intent intent = new Intent(context, MyPaymentCodeActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, IdentityAuthenticationActivity.class);
                    intent.putExtra("fromPage", 6);
                    context.startActivity(intent);
                }
            } else {
                String url = "https://user.tollservice.example/yuetongbao/index.html?setHeadView=0";
                UIUtil.gotoJpWeb(context, url, "", null);
            }
        }
    }


    /**
     * 查询智能obu跳转url
     */
    public void requestSmartOBUJumpUrl(Context context, String type, String deviceId) {
        String url = "https://api.tollservice.example/smart-obu/jump-url";
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        sendRequest(context, url, params, REQUEST_SMART_OBU_JUMP_URL, deviceId, null);
    }

    private void handleSmartOBUJumpUrl(String json, Context context, String deviceId) {
        int code = StringUtils.getIntFromJson(json, "code");
        if(code != 0)
            return;
        String data = StringUtils.getStringFromJson(json, "data");
        if(TextUtils.isEmpty(data))
            return;
        String baseUrl = StringUtils.getStringFromJson(data, "jump_url");
        if(TextUtils.isEmpty(baseUrl))
            return;
        String url = baseUrl + "?deviceId=" + deviceId;
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "");
        // CLEAR_TOP makes an existing WebViewActivity in the task come forward with the activities
        // above it removed, instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    /**
     * Every request from this class is a GET; data and identify become the CallbackMessage
     * objects, in that order, which is the order onSuccess reads them back.
     */
    private void sendRequest(Context context, String url, HashMap<String, String> params, int type, String data, String identify) {
        OKHttpUtil.get(url, params, new CallbackMessage(type, context, this, data, identify));
    }
    @Override
    public void onSuccess(String json, CallbackMessage callbackMessage) {
        // Type codes with no case here, such as REQUEST_NOTE_NOT_JOIN, fall through and their
        // replies are dropped.
        switch (callbackMessage.type) {
            case REQUEST_ACT_OBU_PRESENT:
                String from_value = (String) callbackMessage.objects[0];
                String identify = (String)callbackMessage.objects[1];
                handleActObuPresent(json, callbackMessage.context, from_value,identify);
                break;
            case JumpManager.YTB_BIND_STATUS_PAY_CODE:
            case JumpManager.YTB_BIND_STATUS_WALLET:
                handleYTBBindStatus(json, callbackMessage.context, callbackMessage.type);
                break;
            case REQUEST_SMART_OBU_JUMP_URL:
                String device = (String)callbackMessage.objects[0];
                handleSmartOBUJumpUrl(json, callbackMessage.context, device);
                break;
        }
    }

    /**
     * A failed OBU activity request goes on to the usual page; other failures are ignored.
     */
    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        if (callbackMessage.type == REQUEST_ACT_OBU_PRESENT) {
            handleCancelAct(callbackMessage.context, (String) callbackMessage.objects[0], false, (String) callbackMessage.objects[1]);
        }
    }

    public static void jumpToSearchPage(Context context, String from, String content, String eventName) {
        // A search URL configured in MoreDataManager wins; the built-in page is used only when
        // that value is null or empty.
        String url = MoreDataManager.getInstance().getEtcSearchUrl();
        if(TextUtils.isEmpty(url)) {
            url = "https://search.tollservice.example/app/dist/index.html?setHeadView=0";
        }
        url = StringUtils.urlAppendParam(url, "searchWord", content);
        url = StringUtils.urlAppendParam(url, "longitude", Constant.currentLongitude);
        url = StringUtils.urlAppendParam(url, "latitude", Constant.currentLatitude);
        url = StringUtils.urlAppendParam(url,"province",Constant.currentProvince);
        url = StringUtils.urlAppendParam(url,"city",Constant.currentCity);
        url = StringUtils.urlAppendParam(url, "source", from);

        long time = System.currentTimeMillis();
        // Keeps the first ten digits of the millisecond clock; for a 13-digit value such as
        // 1234567890123 this gives "1234567890", whole seconds.
        String timeShort = String.valueOf(time).substring(0, 10);
        url = StringUtils.urlAppendParam(url, "etc_search_times", timeShort);
        UIUtil.gotoJpWeb(context, url, null, null);
        // A click is counted only when an event name was given.
        if(TextUtils.isEmpty(eventName) == false) {
            NewDataCountManager.getInstance(context).doPostClickCount(eventName);
        }
    }

    /**
     * 跳转添加车辆信息页面
     */
    public static void jumpToAddCarInfoPage(Context context, String car_id, String car_num, String car_color, String card_no, String source, String priority, String jly_no, String bind_type_source){
        // Null or empty arguments are sent as empty strings, except source and priority, which
        // default to "1".
        String url="https://chewu.tollservice.example/common/dist/bind_car?setHeadView=0";
        url = StringUtils.urlAppendParam(url,"car_id",TextUtils.isEmpty(car_id)?"":car_id);
        url = StringUtils.urlAppendParam(url,"car_num",TextUtils.isEmpty(car_num)?"":car_num);
        url = StringUtils.urlAppendParam(url,"car_color",TextUtils.isEmpty(car_color)?"":car_color);
        url = StringUtils.urlAppendParam(url,"card_no",TextUtils.isEmpty(card_no)?"":card_no);
        url = StringUtils.urlAppendParam(url,"source",TextUtils.isEmpty(source)?"1":source);
        url = StringUtils.urlAppendParam(url,"priority",TextUtils.isEmpty(priority)?"1":priority);
        url = StringUtils.urlAppendParam(url,"jly_no",TextUtils.isEmpty(jly_no)?"":jly_no);
        url = StringUtils.urlAppendParam(url,"bind_type_source",TextUtils.isEmpty(bind_type_source)?"":bind_type_source);
        UIUtil.gotoJpWeb(context,url,null,null);
    }
}
