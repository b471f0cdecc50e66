/*
 * Serializable data holder for one wash-car store: coordinates, name, image, address, distance,
 * order count, rating, prices, sort order, goods list and activity list. No field is validated,
 * and prices and coordinates are kept as strings exactly as assigned. activity and activityList
 * have getters but no setters here, so they keep their defaults of 0 and null unless they are
 * written without a setter.
 */
package com.belrero.carclub.washcar.bean;

import com.belrero.carclub.bean.GoodsInfo;

import java.io.Serializable;
import java.util.List;

public class WashCarStoresBean implements Serializable {

    /**
     * Average rating; it stays 0 when never set, so an unrated store cannot be told apart from one
     * rated zero.
     */
    private float commentsaverage;

    private String vip_amount;//会员价
    private String pay_amount;//现价

    /**
     * Kept as a string like the other prices, so no arithmetic or rounding is applied here.
     */
    private String act_price;

    public String getAct_price() {
        return act_price;
    }

    public void setAct_price(String act_price) {
        this.act_price = act_price;
    }

    public String getVip_amount() {
        return vip_amount;
    }

    public void setVip_amount(String vip_amount) {
        this.vip_amount = vip_amount;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }



    /**
     * type defaults to 0 and url to null when never set.
     */
    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns 0 until the field is written, because no setter exists for it.
     */
    public int getActivity() {
        return activity;
    }


    /**
     * May return null, so callers should check it before iterating.
     */
    public List<WashCarActivityInfo> getActivityList() {
        return activityList;
    }



    private int activity;
    private List<WashCarActivityInfo> activityList;

    /**
     * Coordinates are strings; callers must parse them to numbers before computing anything with
     * them.
     */
    private String Location_long;
    private String Location_lat;
    private String id;
    private String Sup_name;
    private String sup_img;
    private String Location;
    private String distance;
    private String ordernum;

    private String Sort_order;

    /**
     * The setter stores and the getter returns the same list reference, with no copy, so changes
     * to that list show through this bean.
     */
    private List<GoodsInfo> goods_info;

    public List<GoodsInfo> getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(List<GoodsInfo> goods_info) {
        this.goods_info = goods_info;
    }

    public String getSort_order() {
        return Sort_order;
    }

    /**
     * The parameter differs from the field Sort_order only in case, so the assignment needs no
     * this qualifier.
     */
    public void setSort_order(String sort_order) {
        Sort_order = sort_order;
    }

    public String getLocation_long() {
        return Location_long;
    }

    public void setLocation_long(String Location_long) {
        this.Location_long = Location_long;
    }

    public String getLocation_lat() {
        return Location_lat;
    }

    public void setLocation_lat(String Location_lat) {
        this.Location_lat = Location_lat;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSup_name() {
        return Sup_name;
    }

    public void setSup_name(String Sup_name) {
        this.Sup_name = Sup_name;
    }

    public String getSup_img() {
        return sup_img;
    }

    public void setSup_img(String sup_img) {
        this.sup_img = sup_img;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String Location) {
        this.Location = Location;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public float getCommentsaverage() {
        return commentsaverage;
    }

    public void setCommentsaverage(float commentsaverage) {
        this.commentsaverage = commentsaverage;
    }


}
