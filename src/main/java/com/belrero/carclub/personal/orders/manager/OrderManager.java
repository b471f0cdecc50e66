/*
 * Lazily created singleton that holds a shared myOrderType value, which starts at -1 and returns
 * to -1 on reset. openOrderDetail picks the detail screen for an order type code, passes the ids
 * as intent extras and starts that screen. For type 25 it opens a web page instead, and for
 * unlisted codes it does nothing. getOrderTypeName maps type codes to fixed display names. The two
 * methods do not call each other and share no state.
 */
package com.belrero.carclub.personal.orders.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.activity.opencard.bank.LicenseVerifyOrderDelActivity;
import com.belrero.carclub.activity.opencard.gf.GfOpenCardPayDetailActivity;
import com.belrero.carclub.personal.orders.activity.PeccancyOrderDetailsActivity;
import com.belrero.carclub.personal.orders.activity.UnitollOrderDelActivity;
import com.belrero.carclub.personal.orders.activity.WashCarOrderDelActivity;
import com.belrero.carclub.util.UIUtil;

public class OrderManager {

    private static OrderManager sInstance;

    private OrderManager() {
    }

    /**
     * The instance is created on the first call and the same one is returned afterwards.
     */
    public static OrderManager getInstance() {
        if (sInstance == null){
            sInstance = new OrderManager();
        }
        return sInstance;
    }

    /**
     * Public, so callers can also write it directly, not only through setMyOrderType.
     */
    public int myOrderType = -1;

    public int getMyOrderType() {
        return myOrderType;
    }



    public void setMyOrderType(int myOrderType) {
        this.myOrderType = myOrderType;
    }

    public void resetMyOrderType(){
        // Restores the same -1 the field starts with.
        this.myOrderType = -1;
    }

    /**
     * 打开订单详情页
     * @param mContext
     * @param orderId
     * @param orderType
     * @param orderStatus
     */
    public void openOrderDetail(Context mContext, String orderId, int orderType, String orderStatus,String url,String tradeId) {
        // The intent stays null for type 25 and for any code without a case below, so nothing is
        // started for them.
        Intent intent = null;
        switch (orderType) {
            case 0:
                // 洗车
                intent = new Intent(mContext, WashCarOrderDelActivity.class);
                // Each screen reads the id under its own extra key. Types 0, 11 and 8 also receive
                // the type as a string.
                intent.putExtra("carorder_id", String.valueOf(orderId));
                intent.putExtra("carorder_type",String.valueOf(orderType));
                break;
            case 11:
                // 粤通卡
                intent = new Intent(mContext, UnitollOrderDelActivity.class);
                intent.putExtra("unitollorder_id", String.valueOf(orderId));
                intent.putExtra("unitollorder_type",String.valueOf(orderType));
                break;
            // Types 15 and 16 open the same screen with the same extra.
            case 15:
            case 16:
                // 车牌认证
                intent = new Intent(mContext, LicenseVerifyOrderDelActivity.class);
                intent.putExtra("order_id", String.valueOf(orderId));
                break;
            case 17:
                intent = new Intent(mContext, GfOpenCardPayDetailActivity.class);
                intent.putExtra("order_id", String.valueOf(orderId));
                break;
            case 25:
                // Type 25 never builds an Intent. It opens url through UIUtil.gotoJpWeb only when
                // orderStatus equals the status text compared here; otherwise it does nothing.
                if (!TextUtils.isEmpty(orderStatus) && "待付款".equals(orderStatus)) {
                    //车险订单
                    UIUtil.gotoJpWeb(mContext, url, "示例车服", null);
                }
                break;
            case 8:
                // 违章订单页
                intent = new Intent(mContext, PeccancyOrderDetailsActivity.class);
                intent.putExtra("peccancyOrderorder_id", String.valueOf(orderId));
                intent.putExtra("peccancyOrderorder_type",String.valueOf(orderType));
                intent.putExtra("tradeId",tradeId);
                // Only type 8 records an analytics event on opening.
                MobclickAgent.onEvent(mContext,"WZ16_165");
                break;
        }

        if(intent == null){
            return;
        }

        // The detail screen is started from the caller's mContext.
        mContext.startActivity(intent);
    }

    public String getOrderTypeName(int orderType){
        // Codes without a case return this empty string. For example, 40 gives "".
        String name = "";
        switch (orderType){
            case 0:
                name = "洗车";
                break;
            case 29:
                name = "网页认证";
                break;
            case 4:
                name = "充值马币";
                break;
            case 1:
                name = "充值卡";
                break;
            case 14:
                name = "马币转移";
                break;
            case 18:
                name = "保证金订单";
                break;
            case 3:
                name = "保险";
                break;
            case 27:
                name = "招行一网通送券";
                break;
            case 8:
                name = "违章";
                break;
            case 6:
                name = "加油卡";
                break;
            case 24:
                name = "车主卡";
                break;
            case 2:
                name = "次数卡";
                break;
            case 15:
            // Code 17 gets the same name as 15 and 16, although openOrderDetail sends 17 to a
            // different screen.
            case 16:
            case 17:
                name = "车牌认证";
                break;
            case 25:
                name = "车险商城";
                break;
            case 20:
                name = "活动-全球体育";
                break;
            case 31:
                name = "保养服务";
                break;
            case 7:
                name = "车船税";
                break;
            case 99:
                name = "积分兑吧";
                break;
            case 10:
                name = "商城";
                break;
            case 21:
                name = "积分2.0活动";
                break;
            case 11:
                name = "粤通卡充值";
                break;
            case 13:
                name = "U币退款";
                break;
            case 5:
                name = "商品已删除";
                break;
            case 9:
                name = "U币充值";
                break;
            case 12:
                name = "车船税返还u币";
                break;
            case 19:
                name = "线下活动红包";
                break;
            case 22:
                name = "广深活动";
                break;
            case 26:
                name = "高速消费返U币";
                break;
            case 28:
                name = "客服处理";
                break;
            case 30:
                name = "激活码返U币";
                break;
            case 255:
                name = "活动专属";
                break;
            case 33:
                name = "加油";
                break;
            case 34:
                name = "建行洗车";
                break;
            case 32:
                name = "停车服务";
                break;
            case 36:
                name = "开放平台订单";
                break;
            case 37:
                name = "旅游";
                break;
            case 38:
                name = "年审";
                break;
            case 111:
                name = "空中充值";
                break;
            case 112:
                name = "自助圈存";
                break;
            case 113:
                name = "行车记录仪";
                break;
            case 35:
                name = "高速移动支付";
                break;
            case 39:
                name = "粤通宝充值";
                break;
        }
        return name;
    }

}
