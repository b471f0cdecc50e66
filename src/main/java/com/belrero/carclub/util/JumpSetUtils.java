/*
 * Static helpers that send an Activity to the next screen after a payment, or to an order's detail
 * screen. Each one builds an explicit Intent, starts it and usually finishes the caller.
 * jumpPaySuccess picks either a web result page, handed to jumpWebView, or a native success
 * screen. jumpPaySuccess and jumpWebView leave the caller open when it is MainActivity, while the
 * three order-detail jumps always finish it. Each target reads its data from the extra keys set
 * here, so the key names must match the receiving screens.
 */
package com.belrero.carclub.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.personal.orders.activity.PeccancyOrderDetailsActivity;
import com.belrero.carclub.personal.orders.activity.UnitollOrderDelActivity;
import com.belrero.carclub.personal.orders.activity.WashCarOrderDelActivity;
import com.belrero.carclub.washcar.activity.PaySuccessNewActivity;

public class JumpSetUtils {

    //跳转制定目标位置
    public static void jumpPaySuccess(Activity activity,String paymentid,String paymenttype,String paysucessurl,int paymentWay){
        if(activity == null){
            return;
        }

        // A non-empty result URL takes priority. The page opens without the "type" extra, the
        // caller is finished unless it is MainActivity, and the native screen is skipped.
        if(!TextUtils.isEmpty(paysucessurl)){
            jumpWebView(activity, paysucessurl, "支付结果", false,true);
            return;
        }

        Intent intent = new Intent(activity,PaySuccessNewActivity.class);
        intent.putExtra("pay_order_id",paymentid);
        // String.valueOf on a null String picks the Object overload and yields the text "null", so
        // this extra is never null.
        intent.putExtra("pay_order_type",String.valueOf(paymenttype));
        intent.putExtra("paymentWay", paymentWay);
        activity.startActivity(intent);
        // MainActivity is kept on the back stack; any other caller is closed once the new screen
        // is launched.
        if(!(activity instanceof MainActivity)){
            activity.finish();
        }
    }

    //跳转启动ＷＥ页面
    public static void jumpWebView(Activity activity,String url,String title,boolean isNeedPara,boolean isFinish){
        if(activity == null){
            return;
        }

        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title",title);
        // The "type" extra is present only when isNeedPara is true and absent otherwise.
        if(isNeedPara){
            intent.putExtra("type",1);
        }

        activity.startActivity(intent);
        if(isFinish){
            if(!(activity instanceof MainActivity)){
                activity.finish();
            }
        }
    }

    /**
     * 跳转到违章结果页面
     * @param i
     * @param mOrderId
     */
    public static void jumpPeccancyOrderDetailsUI(Activity i,
                                                  String mOrderId) {
        // The caller must be non-null, because none of the three order-detail jumps checks it. The
        // caller is always finished, even when it is MainActivity. The order type goes out as the
        // string form of a fixed number, and a null order id becomes the text "null".
        Intent orderDetailIntent = new Intent(i, PeccancyOrderDetailsActivity.class);
        orderDetailIntent.putExtra("peccancyOrderorder_id", String.valueOf(mOrderId));
        orderDetailIntent.putExtra("peccancyOrderorder_type", String.valueOf(8));
        i.startActivity(orderDetailIntent);
        i.finish();
    }

    /**
     * 洗车
     * @param i
     * @param mOrderId
     */
    public static void jumpWashCarOrderDetailsUI(Activity i,
                                                 String mOrderId) {
        Intent orderDetailIntent = new Intent(i, WashCarOrderDelActivity.class);
        orderDetailIntent.putExtra("carorder_id", String.valueOf(mOrderId));
        orderDetailIntent.putExtra("carorder_type", String.valueOf(0));
        i.startActivity(orderDetailIntent);
        i.finish();
    }

    /**
     * 高速缴费
     * @param i
     * @param mOrderId
     */
    public static void jumpUnitollOrderDetailsUI(Activity i,
                                                 String mOrderId) {
        Intent orderDetailIntent = new Intent(i, UnitollOrderDelActivity.class);
        orderDetailIntent.putExtra("unitollorder_id", String.valueOf(mOrderId));
        orderDetailIntent.putExtra("unitollorder_type", String.valueOf(11));
        i.startActivity(orderDetailIntent);
        i.finish();
    }

}
