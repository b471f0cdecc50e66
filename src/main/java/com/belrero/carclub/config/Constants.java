package com.belrero.carclub.config;

/**
 * 支付相关的全局标记
 */
public class Constants {
    //微信支付发起方式，支付页面发起前设置（1、2）
    public static int wxPayType;
}
