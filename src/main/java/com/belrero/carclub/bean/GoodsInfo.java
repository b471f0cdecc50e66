/*
 * Service prices of a wash shop, kept as strings for the store, activity and VIP price, with the
 * int values act_open and vip_open beside the last two.
 */
package com.belrero.carclub.bean;

import java.io.Serializable;

/**
 * 洗车商家列表中的服务价格
 */
public class GoodsInfo implements Serializable {

    private String price_store;
    private String price_act;
    private String price_vip;
    private int act_open;
    private int vip_open;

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
}
