/*
 * Integer pay-type codes stored in PayManager, which WXPayEntryActivity compares to choose what
 * follows a successful WeChat payment.
 */
package com.belrero.carclub.wxapi;

public class WxTypeConfig {
    //回到洗车中心
    public static final int TYPE_WASH_CAE=1;
    public static final int TYPE_OTHER=2;
    //回到我的车险页面
    public static final int TYPE_CAR_INSURANCE=3;
    //回到我的U币
    public static final int TYPE_MY_UCOIN=4;
    //关闭支付activity
    public static final int TYPE_CLEAR_ALL=5;
    //充值中心
    public static final int TYPE_DEPOSIT=6;
}
