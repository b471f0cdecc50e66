/*
 * Receives WeChat pay results and sends the user on according to the pay type stored in
 * PayManager. onCreate and onNewIntent pass each intent to the WeChat API object, which calls back
 * onResp on this activity. A pay response is handled one second later by isFinishPay, which reads
 * the type, order id and order type from the PayManager singleton. A success code leads to a
 * type-specific screen, count event or activity cleanup. A code of -2 instead posts an
 * order-detail query; a reply whose order status is 0 rewrites the code to 0 and runs isFinishPay
 * again.
 */
package com.belrero.carclub.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.pay.PayActivity;
import com.belrero.carclub.pay.PayManager;
import com.belrero.carclub.personal.ucurrency.activity.MyUCoinActivity;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.unitollrecharge.activity.DepositCardActivity;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.ExitAppUtils;
import com.belrero.carclub.util.JumpSetUtils;
import com.belrero.carclub.util.MyPayUtils;
import com.belrero.carclub.util.StatusUtil;
import com.belrero.carclub.util.StringUtils;

import org.json.JSONObject;

import java.util.HashMap;

import okhttp3.Call;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent, so later intents reaching this instance go
     * through the same handler.
     */
    private IWXAPI api;

    public static String orderNum = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);

        // The status bar call runs only when AndroidUtil.getInfo() matches one of these two
        // strings, ignoring case.
        if ("MI 8".equalsIgnoreCase(AndroidUtil.getInfo()) || "MI 9".equalsIgnoreCase(AndroidUtil.getInfo())) {
            StatusUtil.setStatusBar(this);
        }


        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // handleIntent calls onReq or onResp on this object when the intent carries a WeChat
        // message.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent rather than the one that
        // started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this activity after it was stopped closes it at once.
        this.finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(final BaseResp resp) {
        // Only pay responses are handled; every other response type is ignored.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Handler handl = new Handler();
            // The Handler is built without a Looper argument, so it posts to the calling thread's
            // looper. The pay type is read when the runnable runs, one second later, not when the
            // response arrives.
            handl.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int typelei = PayManager.getInstance().getType();
                    isFinishPay(resp, typelei);
                }
            }, 1000);
        }
    }

    private void requestPaySuccess(String orderId, String orderType, BaseResp resp, int typelei) {
        HashMap<String, String> map1 = new HashMap<String, String>();
        map1.put("order_id", orderId);
        map1.put("order_type", orderType);
        sendRequestIsFinishPay("https://pay.service.example/order/detail", map1, resp, typelei, orderId);
    }

    /**
     * On a reply with code 0 it reads data.order_status. A status of 0 sets resp.errCode to 0 and
     * reruns isFinishPay with the same typelei; any other status records a Pay_fail count for
     * orderid. A non-zero code or a failed call does nothing.
     */
    private void sendRequestIsFinishPay(String url, HashMap<String, String> params, final BaseResp resp, final int typelei, final String orderid) {
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(0, this, new OKHttpUtil.CustomRequestCallback() {
            @Override
            public void onSuccess(String message, CallbackMessage data) {
                int code = StringUtils.getIntFromJson(message, "code");
                if (code != 0) {
                    return;
                }
                JSONObject object = StringUtils.getJSONObjFromJson(message, "data");
                int status = StringUtils.stringToInt(StringUtils.getStringFromJson(object, "order_status"));

                if (status == 0) {
                    // Setting errCode to 0 is what makes the reused isFinishPay take its success
                    // branch.
                    resp.errCode = 0;
                    isFinishPay(resp, typelei);
                } else {
                    NewDataCountManager.getInstance(WXPayEntryActivity.this).clickCount("Pay_fail", "order_id", orderid);
                }

            }

            @Override
            public void onFailure(Call call, Exception e, CallbackMessage data) {

            }
        }));
    }

    /**
     * Order type and id are read from PayManager each time this runs. errCode 0 removes
     * PayActivity and then dispatches on typelei. An errCode other than 0 or -2 does nothing.
     */
    private void isFinishPay(BaseResp resp, int typelei) {
        int orderType = PayManager.getInstance().getOrderType();
        String orderid = PayManager.getInstance().getOrderID();
        if (resp.errCode == 0) {
            ExitAppUtils.getInstance().delActivity(PayActivity.class);
            if (typelei == WxTypeConfig.TYPE_CAR_INSURANCE || typelei == WxTypeConfig.TYPE_WASH_CAE || typelei == WxTypeConfig.TYPE_OTHER) {
                // orderType is turned into text by concatenation, so 3 becomes "3".
                RedBagManager.getInstance().handPayFinish(this, orderid, orderType + "", MyPayUtils.TRADEPLATFORM_WX);
                NewDataCountManager.getInstance(this).clickCount("Pay_success", "order_id", orderid);
            } else if (typelei == WxTypeConfig.TYPE_MY_UCOIN) {
                // finish only schedules destruction, so the following startActivity still launches
                // from this context.
                finish();
                startActivity(new Intent(this, MyUCoinActivity.class));
            } else if (typelei == WxTypeConfig.TYPE_CLEAR_ALL) {
                MyPayUtils.getInstance().closeAllActivity();
            } else if (typelei == WxTypeConfig.TYPE_DEPOSIT) {
                finish();
                Intent intent = new Intent(this, DepositCardActivity.class);
                intent.putExtra("order_id", orderid);
                startActivity(intent);
                NewDataCountManager.getInstance(this).clickCount("Pay_success", "order_id", orderid);
            } else if (typelei == -2 || typelei == 10) {
               String mallPaySuccessUrl=PayManager.getInstance().getMallPaySuccessUrl();
                JumpSetUtils.jumpPaySuccess(this, orderid, orderType + "", mallPaySuccessUrl, MyPayUtils.TRADEPLATFORM_WX);
                NewDataCountManager.getInstance(this).clickCount("Pay_success", "order_id", orderid);
            }
           // The stored mall URL is cleared after every success, whatever the type, so a later
           // payment cannot pick up an old URL.
           PayManager.getInstance().setMallPaySuccessUrl("");
        } else if (resp.errCode == -2) {
            requestPaySuccess(orderid, orderType + "", resp, typelei);
            // finish does not wait for the reply; the query callback runs whenever the response
            // arrives.
            finish();
        }
    }
}
