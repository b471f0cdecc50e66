/*
 * A lazily created singleton that holds app-wide values: ad-closed flags, a merchant order id,
 * bound-car points data, a password error count and the ETC search URL. It also sends a few POST
 * requests. doPostToGeTui reports push client ids and whether notifications are enabled.
 * getMsgDisplayTime and getGlobalDialogBtnColor both go through getOption, and their replies reach
 * handleMsgDisplayTime through onSuccess, which writes the results into Constant. setInstance can
 * replace the singleton; after setInstance(null), the next getInstance builds a fresh object with
 * all fields at their defaults.
 */
package com.belrero.carclub.common.manager;

import android.content.Context;
import android.text.TextUtils;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.StringUtils;

import java.util.HashMap;

import okhttp3.Call;

public class MoreDataManager implements OKHttpUtil.CustomRequestCallback {

    private static MoreDataManager instance;
    private String merchantsOrder_id;
    /**
     * Every closed flag starts false and lives only in this object's fields; nothing in this class
     * stores them anywhere else.
     */
    private boolean isClosedMsgCenterAD = false;
    private boolean isClosedPersonalFrgAD = false;
    private boolean isPeccancyAdClosed = false;
    private boolean isMyAssetsAdClosed = false;
    private boolean isHomeAdClosed = false;
    private boolean isHomeFloorAdClosed = false;
    private boolean isCardCouponsTopAdClosed = false;
    private boolean isHomeIntegralAreaAdClosed = false;
    private boolean isMsgCenterSystemNoticeClosed = false;
    private boolean isMsgCenterAdResourceClosed = false;
    private String bindCarIntegralData;
    /**
     * Starts at 0; this class only stores the count, and callers decide when to raise or reset it.
     */
    private int pwdInputErrorCount;
    /**
     * Read by JumpManager.jumpToSearchPage, which uses its own default page when this is null or
     * empty.
     */
    private String etcSearchUrl;

    private MoreDataManager() {
    }

    /**
     * Replaces the shared object; passing null discards all stored values, because getInstance
     * then creates a new one.
     */
    public static void setInstance(MoreDataManager instance) {
        MoreDataManager.instance = instance;
    }

    public String getBindCarIntegralData() {
        return bindCarIntegralData;
    }

    public void setBindCarIntegralData(String bindCarIntegralData) {
        this.bindCarIntegralData = bindCarIntegralData;
    }

    public String getMerchantsOrder_id() {
        return merchantsOrder_id;
    }

    public void setMerchantsOrder_id(String merchantsOrder_id) {
        this.merchantsOrder_id = merchantsOrder_id;
    }

    public boolean isClosedMsgCenterAD() {
        return isClosedMsgCenterAD;
    }

    public void setClosedMsgCenterAD(boolean closedMsgCenterAD) {
        isClosedMsgCenterAD = closedMsgCenterAD;
    }

    public boolean isClosedPersonalFrgAD() {
        return isClosedPersonalFrgAD;
    }

    public void setClosedPersonalFrgAD(boolean closedPersonalFrgAD) {
        isClosedPersonalFrgAD = closedPersonalFrgAD;
    }

    public boolean isPeccancyAdClosed() {
        return isPeccancyAdClosed;
    }

    public void setPeccancyAdClosed(boolean peccancyAdClosed) {
        isPeccancyAdClosed = peccancyAdClosed;
    }

    public boolean isMyAssetsAdClosed() {
        return isMyAssetsAdClosed;
    }

    public void setMyAssetsAdClosed(boolean myAssetsAdClosed) {
        isMyAssetsAdClosed = myAssetsAdClosed;
    }

    public boolean isHomeAdClosed() {
        return isHomeAdClosed;
    }

    public void setHomeAdClosed(boolean homeAdClosed) {
        isHomeAdClosed = homeAdClosed;
    }

    public boolean isHomeFloorAdClosed() {
        return isHomeFloorAdClosed;
    }

    public void setHomeFloorAdClosed(boolean homeFloorAdClosed) {
        isHomeFloorAdClosed = homeFloorAdClosed;
    }

    public boolean isCardCouponsTopAdClosed() {
        return isCardCouponsTopAdClosed;
    }

    public void setCardCouponsTopAdClosed(boolean cardCouponsTopAdClosed) {
        isCardCouponsTopAdClosed = cardCouponsTopAdClosed;
    }

    public boolean isHomeIntegralAreaAdClosed() {
        return isHomeIntegralAreaAdClosed;
    }

    public void setHomeIntegralAreaAdClosed(boolean homeIntegralAreaAdClosed) {
        isHomeIntegralAreaAdClosed = homeIntegralAreaAdClosed;
    }

    public boolean isMsgCenterSystemNoticeClosed() {
        return isMsgCenterSystemNoticeClosed;
    }

    public void setMsgCenterSystemNoticeClosed(boolean msgCenterSystemNoticeClosed) {
        isMsgCenterSystemNoticeClosed = msgCenterSystemNoticeClosed;
    }

    public boolean isMsgCenterAdResourceClosed() {
        return isMsgCenterAdResourceClosed;
    }

    public void setMsgCenterAdResourceClosed(boolean msgCenterAdResourceClosed) {
        isMsgCenterAdResourceClosed = msgCenterAdResourceClosed;
    }

    public int getPwdInputErrorCount() {
        return pwdInputErrorCount;
    }

    public void setPwdInputErrorCount(int pwdInputErrorCount) {
        this.pwdInputErrorCount = pwdInputErrorCount;
    }

    public String getEtcSearchUrl() {
        return etcSearchUrl;
    }

    public void setEtcSearchUrl(String etcSearchUrl) {
        this.etcSearchUrl = etcSearchUrl;
    }

    /**
     * Creates the object on first use, or again after setInstance(null).
     */
    public static MoreDataManager getInstance() {

        if (instance == null)
            instance = new MoreDataManager();
        return instance;
    }


    /**
     * Request-type codes 1 to 3 must stay distinct for onSuccess; this one has no case there, so
     * the report's reply is ignored.
     */
    private static final int TYPE_DO_POST_GE_TUI = 1;
    /**
     * Sends nothing when the context is null or when either the client id or the giuid is null or
     * empty. notice_open is "0" when notifications are enabled and "1" when they are not;
     * registration_id is always sent empty.
     */
    public void doPostToGeTui(Context context) {
        if(context == null)
            return;
        String cid = PushManager.getInstance().getClientId();
        String giuid = GInsightManager.getInstance().getGiuid();
        if(TextUtils.isEmpty(cid) || TextUtils.isEmpty(giuid))
            return;
        String url = "https://push.tollservice.example/jpush/report";
        String notice = "1";
        if(AndroidUtil.areNotificationsEnabled(context)) {
            notice = "0";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("registration_id", "");
        params.put("cid", cid);
        params.put("giuid", giuid);
        params.put("ostype", "1");
        params.put("app_type", "1");
        params.put("notice_open", notice);
        sendRequest(url, params, TYPE_DO_POST_GE_TUI, context);
    }

    /**
     * 获取消息页面展示时间
     */
    private static final int GET_MSG_DISPLAY_TIME = 2;
    public void getMsgDisplayTime(Context context) {
        getOption(context, "push_display_time", GET_MSG_DISPLAY_TIME);
    }

    /**
     * 获取全局弹窗按钮背景颜色
     */
    private static final int GET_GLOBAL_DIALOG_BTN_COLOR = 3;
    public void getGlobalDialogBtnColor(Context context) {
        getOption(context, "global_notice_bgcolor", GET_GLOBAL_DIALOG_BTN_COLOR);
    }

    /**
     * Both option lookups post only the option name to the same endpoint; the type code alone
     * decides how handleMsgDisplayTime stores the reply.
     */
    private void getOption(Context context, String name, int type) {
        String url = "https://g.tollservice.example/carowner/getOption";
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        sendRequest(url, params, type, context);
    }

    private void sendRequest(String url, HashMap<String, String> params, int type, Context context) {
        // The CallbackMessage carries no extra objects, since no handler here needs request data
        // back.
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(type, context, this));
    }

    @Override
    public void onSuccess(String json, CallbackMessage callbackMessage) {
        switch (callbackMessage.type) {
            case GET_MSG_DISPLAY_TIME:
            case GET_GLOBAL_DIALOG_BTN_COLOR:
                handleMsgDisplayTime(json, callbackMessage.type);
                break;

        }
    }

    /**
     * Needs code 0 and a non-empty data string. For display time, data is parsed with a default of
     * -1 and stored only when positive, so "0", "-5" or "abc" leave the current value in Constant.
     * For the button colour, the string is stored exactly as received.
     */
    private void handleMsgDisplayTime(String json, int type) {
        int code = StringUtils.getIntFromJson(json, "code");
        if(code != 0)
            return;

        String data = StringUtils.getStringFromJson(json, "data");
        if(TextUtils.isEmpty(data))
            return;

        if(type == GET_MSG_DISPLAY_TIME) {
            int time = StringUtils.stringToInt(data, -1);
            if (time > 0)
                Constant.getInstance().setMsgDisplayTime(time);
        } else if(type == GET_GLOBAL_DIALOG_BTN_COLOR) {
            Constant.getInstance().setGlobalDialogBtnColor(data);
        }

    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
    }
}
