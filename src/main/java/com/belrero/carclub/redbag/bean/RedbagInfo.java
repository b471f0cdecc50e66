/*
 * Plain data record for one coupon shown in the red-bag dialogs. It holds money, title, expiry,
 * service and limit text for display, plus service_type, coupon_url and article fields that
 * PeccancyDialogAdapter uses to decide where a tap leads. Every field has a getter and setter that
 * performs no checks.
 */
package com.belrero.carclub.redbag.bean;

public class RedbagInfo {
    /**
     * Kept as a string. GetCardcouponDialogAdapter shows it unchanged for money coupons and splits
     * it at the dot for discount coupons.
     */
    private String coupon_money;//抵用券金额
    private String coupon_title;//标题
    private String coupon_expire_time;//过期时间
    private String coupon_service;//使用服务
    /**
     * Both adapters read this through StringUtils.getStringText and hide the limit line when the
     * result is empty.
     */
    private String limit_money;
    /**
     * An unset value is 0, which PeccancyDialogAdapter treats as opening coupon_url.
     */
    private int service_type;//服务类型
    private String coupon_url;//服务跳转链接
    private String article_id;
    /**
     * Holds the text form of an int that PeccancyDialogAdapter converts. A value of 3 adds an
     * extra articleType flag to the article screen.
     */
    private String article_type;
    /**
     * Only 1 selects the discount display in GetCardcouponDialogAdapter. The default 0 and any
     * other value show the money display.
     */
    private int is_discount;
    private String share_url;
    private String share_tt;
    private String share_img;
    private String act_id;

    public String getAct_id() {
        return act_id;
    }

    public void setAct_id(String act_id) {
        this.act_id = act_id;
    }

    public int getIs_discount() {
        return is_discount;
    }

    public void setIs_discount(int is_discount) {
        this.is_discount = is_discount;
    }

    public String getArticle_type() {
        return article_type;
    }

    public void setArticle_type(String article_type) {
        this.article_type = article_type;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getCoupon_url() {
        return coupon_url;
    }

    public void setCoupon_url(String coupon_url) {
        this.coupon_url = coupon_url;
    }

    public int getService_type() {
        return service_type;
    }

    public void setService_type(int service_type) {
        this.service_type = service_type;
    }

    public String getLimit_money() {
        return limit_money;
    }

    public void setLimit_money(String limit_money) {
        this.limit_money = limit_money;
    }

    public String getCoupon_expire_time() {
        return coupon_expire_time;
    }

    public void setCoupon_expire_time(String coupon_expire_time) {
        this.coupon_expire_time = coupon_expire_time;
    }

    public String getCoupon_title() {
        return coupon_title;
    }

    public void setCoupon_title(String coupon_title) {
        this.coupon_title = coupon_title;
    }

    public String getCoupon_service() {
        return coupon_service;
    }

    public void setCoupon_service(String coupon_service) {
        this.coupon_service = coupon_service;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(String coupon_money) {
        this.coupon_money = coupon_money;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public String getShare_tt() {
        return share_tt;
    }

    public void setShare_tt(String share_tt) {
        this.share_tt = share_tt;
    }


}
