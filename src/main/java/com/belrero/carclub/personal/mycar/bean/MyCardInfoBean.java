package com.belrero.carclub.personal.mycar.bean;

/**
 * 车辆绑定的粤通卡 (card_info): name, number, logo (url) and background (base_img_url);
 * card_type 1 can read its balance.
 */
public class MyCardInfoBean {
    private String card_name;
    private String card_no;
    private int card_type;
    private String url;
    private String base_img_url;

    public String getCard_name() {
        return card_name;
    }

    public String getCard_no() {
        return card_no;
    }

    public int getCard_type() {
        return card_type;
    }

    public String getUrl() {
        return url;
    }

    public String getBase_img_url() {
        return base_img_url;
    }
}
