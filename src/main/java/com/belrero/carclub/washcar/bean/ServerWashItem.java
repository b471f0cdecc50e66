/*
 * Serializable record of one wash service item: two ids, a name, store, activity and VIP prices,
 * two int switches for the activity and VIP prices, and a detail text with an int detail_way. All
 * prices are kept as strings, so any arithmetic on them needs parsing first, and only getters
 * exist.
 */
package com.belrero.carclub.washcar.bean;

import java.io.Serializable;

/**
 * 洗车服务项目
 */
public class ServerWashItem implements Serializable {

    private String id;
    private String item_id;
    private String item_name;
    private String price_store;
    private String price_act;
    private String price_vip;
    private int act_open;
    private int vip_open;
    private int detail_way;
    private String detail;

    public String getId() {
        return id;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getPrice_store() {
        return price_store;
    }

    public String getPrice_act() {
        return price_act;
    }

    public String getPrice_vip() {
        return price_vip;
    }

    public int getAct_open() {
        return act_open;
    }

    public int getVip_open() {
        return vip_open;
    }

    public int getDetail_way() {
        return detail_way;
    }

    public String getDetail() {
        return detail;
    }
}
