/*
 * Plain mutable holder for one device-type record, with ten String fields and a getter and setter
 * for each, and no other logic. MyDeviceChoiceDialog shows a list of these and passes the tapped
 * one, with its position, to its listener. Every field, including status, flags and times, stays
 * raw text. Nothing here parses or checks values, and fields stay null until set.
 */
package com.belrero.carclub.personal.device.bean;

public class DeviceTypeInfoBean {
    private String id;
    private String name;
    /**
     * Kept as text; callers compare or parse it themselves.
     */
    private String status;
    private String bind_card;
    private String bind_in_unitoll;
    private String last_modify_time;
    /**
     * Spelled as it stands; its getter and setter use the same spelling.
     */
    private String crate_time;
    private String is_delete;
    private String forward;
    /**
     * Raw URL text, passed through unchanged.
     */
    private String logo_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBind_card() {
        return bind_card;
    }

    public void setBind_card(String bind_card) {
        this.bind_card = bind_card;
    }

    public String getBind_in_unitoll() {
        return bind_in_unitoll;
    }

    public void setBind_in_unitoll(String bind_in_unitoll) {
        this.bind_in_unitoll = bind_in_unitoll;
    }

    public String getLast_modify_time() {
        return last_modify_time;
    }

    public void setLast_modify_time(String last_modify_time) {
        this.last_modify_time = last_modify_time;
    }

    public String getCrate_time() {
        return crate_time;
    }

    public void setCrate_time(String crate_time) {
        this.crate_time = crate_time;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public String getForward() {
        return forward;
    }

    public void setForward(String forward) {
        this.forward = forward;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }
}
