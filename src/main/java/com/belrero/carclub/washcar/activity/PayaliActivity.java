package com.belrero.carclub.washcar.activity;

/**
 * 洗车项目支付页，即 activity.PayaliActivity（读取相同的 extras）
 */
public class PayaliActivity extends com.belrero.carclub.activity.PayaliActivity {
}
