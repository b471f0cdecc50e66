/*
 * Read-only detail of one wash shop: contact and location, opening and closing times, comment
 * count and average score, two int state fields, image addresses and the service categories, each
 * of which nests its wash items. Coordinates and times are strings, so callers parse them before
 * use.
 */
package com.belrero.carclub.washcar.bean;

import java.util.List;

/**
 * 洗车商家详情
 */
public class ShopDelItem {

    private String name;
    private String address;
    private String mobile;
    private String longitude;
    private String latitude;
    private String map_url;
    private String opening_time;
    private String closing_time;
    private int comment_total;
    private float comment_average;
    private int image_state;
    private int pay_state;
    /**
     * Neither list is initialized here, so both stay null unless the data fills them; check before
     * iterating.
     */
    private List<String> sup_img;
    private List<ServerCategory> category_list;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getMap_url() {
        return map_url;
    }

    public String getOpening_time() {
        return opening_time;
    }

    public String getClosing_time() {
        return closing_time;
    }

    public int getComment_total() {
        return comment_total;
    }

    public float getComment_average() {
        return comment_average;
    }

    public int getImage_state() {
        return image_state;
    }

    public int getPay_state() {
        return pay_state;
    }

    public List<String> getSup_img() {
        return sup_img;
    }

    public List<ServerCategory> getCategory_list() {
        return category_list;
    }
}
