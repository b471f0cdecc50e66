/*
 * Plain holder for one payment option, with platform code, title, icon, tag and optional card
 * number, card type and balance. The package-private constructor fills four fields. Trade mode and
 * channel code are set only through their setters and stay 0 and null until then.
 */
package com.belrero.carclub.pay;

public class PayModleTypeBean {
    public static final int PAY_ITEM_SHOW_MORE = 999999991; // 展示更多
    public static final int PAY_ITEM_SHOW_BUSINESSLOAN = 10; //前往申请

    public int trade_platform;
    private int trade_mode;

    private String pmchan_code;
    public  String title;
    public String icon;
    public String tag;
    public String card_no;
    public String card_type;
    public String balance;

    public int getTrade_mode() {
        return trade_mode;
    }

    public void setTrade_mode(int trade_mode) {
        this.trade_mode = trade_mode;
    }

    public String getPmchan_code() {
        return pmchan_code;
    }

    public void setPmchan_code(String pmchan_code) {
        this.pmchan_code = pmchan_code;
    }

    PayModleTypeBean(int trade_platform, String title, String icon, String tag){
        this.trade_platform = trade_platform;
        this.title = title;
        this.icon = icon;
        this.tag = tag;
    }
}
