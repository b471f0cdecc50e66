/*
 * Seven string fields of one goods item, getters only; each reads null until filled from outside
 * this class.
 */
package com.belrero.carclub.homepage.bean;

/**
 * One goods item of the group-buying floor (data7).
 */
public class Data7Bean {
    private String gid;
    private String name;
    private String img_url;
    /**
     * price, vprice and group_price are three separate strings; comparing them needs parsing
     * first.
     */
    private String price;
    private String vprice;
    private String group_price;
    private String target_url;

    public String getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getPrice() {
        return price;
    }

    public String getVprice() {
        return vprice;
    }

    public String getGroup_price() {
        return group_price;
    }

    public String getTarget_url() {
        return target_url;
    }
}
