/*
 * Holds one delivery template as plain values. There are no setters and no constructor parameters,
 * so the private fields can only be filled by reflection. Each getter returns its field as is,
 * with unset strings null and unset ints 0.
 */
package com.belrero.carclub.delivery.bean;

/**
 * 投放模板内容
 */
public class DeliveryTemplateBean {

    /**
     * id, type and serialNumber are the only ints; every other value, including times and urls,
     * stays text and is not parsed here.
     */
    private int id;
    private String code;
    private int type;
    private String title;
    private String msg;
    private String adicon;
    private String picture;
    private String bgcolor;
    private String headimg;
    private String tips;
    private String more_txt;
    private String more_type;
    private String more_url;
    private String event;
    private String icon_id;
    private String jump_type;
    private String jump_url;
    private String posId;
    private String cnt_name;
    private int serialNumber;
    /**
     * Field names mix styles (more_txt, posId, remove_Time). A name-based reflective mapper needs
     * keys spelled exactly like these, so renaming a field changes which key fills it.
     */
    private String remove_Time;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getAdicon() {
        return adicon;
    }

    public String getPicture() {
        return picture;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getTips() {
        return tips;
    }

    public String getMore_txt() {
        return more_txt;
    }

    public String getMore_type() {
        return more_type;
    }

    public String getMore_url() {
        return more_url;
    }

    public String getEvent() {
        return event;
    }

    public String getIcon_id() {
        return icon_id;
    }

    public String getJump_type() {
        return jump_type;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getPosId() {
        return posId;
    }

    public String getCnt_name() {
        return cnt_name;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public String getRemove_Time() {
        return remove_Time;
    }
}
