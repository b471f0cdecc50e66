/*
 * Holds payment state in one process-wide instance and opens PayActivity for an order.
 * handleHtml5ToPay stores the payment type as the partner id on that instance. It then packs the
 * trade id and login token into a map, adds a fixed pay URL and the order details as extras, and
 * starts the activity from the given context. The remaining getters and setters keep the order id,
 * order type, type and a mall success URL on the same instance for other code to read.
 */
package com.belrero.carclub.pay;

import android.content.Context;
import android.content.Intent;

import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.unitollrecharge.activity.DepositPayMoneyActivity;
import com.belrero.carclub.unitollrecharge.activity.NfcRechargeReadCardActivity;

import java.util.HashMap;

public class PayManager {

    public static final int DEFAULT_PARTNERID = -2;

    /**
     * Created on the first call to getInstance and then reused for the life of the process.
     */
    private static PayManager instance;

    private PayManager(){}

    /**
     * Starts at -2, the same value as DEFAULT_PARTNERID, until a payment stores its type here.
     */
    private int partnerID = -2;
    private int type = 0;
    private int orderType = -1;
    //订单id
    private String orderID = "";
    private String mallPaySuccessUrl = "";

    public String getMallPaySuccessUrl() {
        return mallPaySuccessUrl;
    }

    public void setMallPaySuccessUrl(String mallPaySuccessUrl) {
        this.mallPaySuccessUrl = mallPaySuccessUrl;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static PayManager getInstance(){
        if (instance == null){
            instance = new PayManager();
        }
        return instance;
    }

    public int getPartnerID() {
        return partnerID;
    }

    public void setPartnerID(int partnerID) {
        this.partnerID = partnerID;
    }

    /**
     * 跳转到支付界面
     * @param actionContext  发起支付的界面
     * @param tradeid  订单id
     * @param realPayNum  支付的金额
     * @param paymentType  支付的类型
     */
    public void handleHtml5ToPay(Context actionContext, String tradeid, double realPayNum, int paymentType, Boolean isUCur, int shop_open_type) {
       // Forwards with withCycle 0, so no cycle_pay version is sent.
       handleHtml5ToPay(actionContext, tradeid, realPayNum, paymentType, isUCur, shop_open_type, 0);
    }


    public void handleHtml5ToPay(Context actionContext, String tradeid, double realPayNum, int paymentType, Boolean isUCur, int shop_open_type, int withCycle){
        HashMap<String, String> map = new HashMap<String, String>();

        // Stored on the shared instance, replacing the type of any earlier payment.
        PayManager.getInstance().setPartnerID(paymentType);

        map.put("trade_id", tradeid);
        map.put("token", LoginManager.token);

        // Only withCycle 1 adds api_version, and any other value leaves the map with just trade_id
        // and token.
        if (withCycle==1){
            map.put("api_version", "cycle_pay");
        }

        Intent intent = new Intent(actionContext, PayActivity.class);
        intent.putExtra("mapData", map);
        String url = "https://pay.service.example/trade/repaid";
        intent.putExtra("url", url);


        intent.putExtra("orderType", paymentType);
        intent.putExtra("realPayNum", realPayNum);

        // Type 11 is the only one marked as not coming from HTML5, so 11 gives false and 3 gives
        // true.
        if(paymentType== 11) {
            intent.putExtra("fromHtml5", false);
        } else {
            intent.putExtra("fromHtml5", true);
        }

        intent.putExtra("isUCur", isUCur);

        intent.putExtra("trade_id", tradeid);

        //是否带周期标记
        intent.putExtra("withCycle", withCycle);

        intent.putExtra("shop_open_type", shop_open_type);

        actionContext.getClass().getName();
        // A flag is set only for these two recharge activities, so for any other caller the
        // receiver's getStringExtra for it returns null.
        if (actionContext instanceof DepositPayMoneyActivity) {
            intent.putExtra("fromActivityFlag", "UnitollRecharge");
        } else if(actionContext instanceof NfcRechargeReadCardActivity) {
            intent.putExtra("fromActivityFlag", "NFCRecharge");
        }
        actionContext.startActivity(intent);
    }
}
