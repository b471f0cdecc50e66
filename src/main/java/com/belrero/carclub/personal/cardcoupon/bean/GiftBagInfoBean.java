/*
 * Maps one gift bag entry with every field kept as a string, including status and level, so
 * callers compare text values. Whether an entry is a coupon or a card is read from whether
 * service_id is empty. No setters exist, so the fields are filled by direct field access such as
 * deserialization.
 */
package com.belrero.carclub.personal.cardcoupon.bean;

/**
 * One entry of the gift bag list: a privilege coupon (service_id set) or a member card package.
 */
public class GiftBagInfoBean {
    private String id;
    private String code;
    private String status;
    private String status_name;
    /**
     * Both expiry fields are plain strings; nothing here parses or compares them as dates.
     */
    private String expire_time;
    private String last_expire_time;
    private String level;//会员卡等级 1体验卡 2辉煌卡 3黑金卡 4铂钻卡
    private String level_name;
    private String package_name;
    private String service_id;//特权券有值，会员卡为空
    private String service_icon;
    private String service_title;

    public String getCode() {
        return code;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getId() {
        return id;
    }

    public String getLast_expire_time() {
        return last_expire_time;
    }

    public String getLevel() {
        return level;
    }

    public String getLevel_name() {
        return level_name;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getService_icon() {
        return service_icon;
    }

    public String getService_id() {
        return service_id;
    }

    public String getService_title() {
        return service_title;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_name() {
        return status_name;
    }
}
