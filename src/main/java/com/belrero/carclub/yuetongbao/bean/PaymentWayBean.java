package com.belrero.carclub.yuetongbao.bean;

import java.io.Serializable;

/**
 * A way to pay for a Yuetongbao top-up, sent as trade_platform.
 */
public class PaymentWayBean implements Serializable {
    private int trade_platform;
    private String title;

    public PaymentWayBean() {
    }

    public PaymentWayBean(int trade_platform, String title) {
        this.trade_platform = trade_platform;
        this.title = title;
    }

    public int getTrade_platform() {
        return trade_platform;
    }

    public String getTitle() {
        return title;
    }
}
