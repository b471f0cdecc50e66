/*
 * Asks the server whether a card may be loaded and opens the page that fits the answer.
 * doPostisUnitollToList shows the caller's dialog and posts the request. The response comes back
 * through onSuccess, which dismisses that dialog and passes the JSON to handPostisUnitollToList. A
 * non-zero code only shows the server message. Option type 1 shows a prompt whose click opens
 * DepositCardActivity with flags taken from load_device. Option type 2 opens
 * UnitollRechargeListActivity with tracking values copied from the caller's params.
 */
package com.belrero.carclub.unitollrecharge.manager;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.unitollrecharge.activity.DepositCardActivity;
import com.belrero.carclub.unitollrecharge.activity.UnitollRechargeListActivity;
import com.belrero.carclub.unitollrecharge.bean.UnitollToListBean;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.HintDialog;

import okhttp3.Call;

/**
 * 查询卡片是否允许圈存，并跳转到对应页面
 */
public class DepositManager implements OKHttpUtil.CustomRequestCallback {

    /**
     * Private so the only instance comes from getInstance.
     */
    private DepositManager() {
    }
    private String cardNum;

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    /**
     * Lazily created, process-wide singleton, so cardNum is shared by every caller.
     */
    public static synchronized DepositManager getInstance() {
        if (instance == null) {
            instance = new DepositManager();
        }
        return instance;
    }

    private static DepositManager instance;

    /**
     * Request tag carried in CallbackMessage.type so onSuccess can route the response to the right
     * handler.
     */
    private static final int REQUEST_UNITOLL_LIST = 0x01;

    private void sendRequest(String url, int request, Dialog dialog, Context context, String params) {

        // The dialog and params travel inside the CallbackMessage so the callbacks can later
        // dismiss the same dialog and read params back.
        UIUtil.showDialog(context, dialog);
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, null, new
                CallbackMessage(request, context, this, params, dialog));
    }

    /**
     * 查询卡片是否允许圈存
     *
     * @param context
     * @param dialog
     * @param params
     */
    public void doPostisUnitollToList(Context context, Dialog dialog, String params) {
        // params is passed only inside the CallbackMessage, where it later supplies the extras for
        // the list page.
        sendRequest("https://api.carservice.example/card/isAllowLoad", REQUEST_UNITOLL_LIST, dialog, context, params);
    }

    @Override
    public void onSuccess(String result, CallbackMessage callback) {
        // The code reads objects[0] as the params string and objects[1] as the dialog, matching
        // the order passed in sendRequest.
        if (callback.objects != null && callback.objects.length == 2) {
            UIUtil.dismissDialog(callback.context, (Dialog) callback.objects[1]);
        }
        // Types other than REQUEST_UNITOLL_LIST are ignored once the dialog has been dismissed.
        switch (callback.type) {
            case REQUEST_UNITOLL_LIST:
                handPostisUnitollToList(result, callback.context, (String) callback.objects[0]);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callback) {
        // A failed request only dismisses the dialog and shows no message.
        if (callback.objects != null && callback.objects.length == 2) {
            UIUtil.dismissDialog(callback.context, (Dialog) callback.objects[1]);
        }
    }

    private void handPostisUnitollToList(String result, Context context, String params) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        // Any code other than 0 stops here after showing msg, so nothing is opened.
        if (code != 0) {
            UIUtil.showMessage(context, msg);
            return;
        }

        final String data = StringUtils.getStringFromJson(result, "data");
        final UnitollToListBean bean = StringUtils.getObjFromJsonString(data, UnitollToListBean.class);
        // Missing or unparsable data ends handling with no message.
        if (bean == null) return;

        final int option_type = bean.getOption_type();
        final String message = StringUtils.getStringText(bean.getMessage());
        final String orderId = StringUtils.getStringText(bean.getOrder_id());
        final int load_device = bean.getLoad_device();

        final Context mContext = context;

        // Option types other than 1 or 2 do nothing.
        if (option_type == 1) {
            // The click listener is built before showDialog returns, so this one-element holder
            // lets it reach the returned dialog afterwards.
            final HintDialog[] shownDialog = new HintDialog[1];
            shownDialog[0] = UIUtil.showDialog(context, message, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIUtil.dismissDialog(mContext, shownDialog[0]);
                    handleHalfWater(load_device, mContext, orderId);
                }
            });
        } else if (option_type == 2) {
            Intent intent = new Intent(context, UnitollRechargeListActivity.class);
            // Android requires FLAG_ACTIVITY_NEW_TASK when the context used to start an activity
            // is not itself an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // With empty params the list page opens without any tracking extras.
            if (!TextUtils.isEmpty(params)){
                // FROM_OTHER is passed as the fallback when comeFrom is missing or not a number.
                int comeFrom = StringUtils.stringToInt(JavaScriptHelper.getValueFromParamStr(params, "comeFrom"), CountClickManager.FROM_OTHER);
                String posUnid = JavaScriptHelper.getValueFromParamStr(params, "posUnid");
                String cntUnid = JavaScriptHelper.getValueFromParamStr(params, "cntUnid");
                String lastPage = JavaScriptHelper.getValueFromParamStr(params, "lastPage");
                intent.putExtra("comeFrom", comeFrom);
                intent.putExtra("posUnid", posUnid);
                intent.putExtra("cntUnid", cntUnid);
                intent.putExtra("lastPage", lastPage);

            }

            context.startActivity(intent);
        }

    }

    private void handleHalfWater(int load_device, final Context mContext, final String orderId) {
        boolean isUseTachograph = false;
        boolean halfDeposit = false;
        // For example, load_device 2 gives isUseTachograph true and halfDeposit false. Any value
        // other than 1 or 2 leaves both flags false.
        if (load_device == 2) {
            // 1 表示半水电 2 表示行车记录仪
            isUseTachograph = true;
        } else if (load_device == 1) {
            halfDeposit = true;
        }

        Intent intent = new Intent(mContext, DepositCardActivity.class);
        intent.putExtra("halfDeposit", halfDeposit);
        intent.putExtra("order_id", orderId);
        intent.putExtra("isUseTachograph", isUseTachograph);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
