/*
 * Holds one homepage icon's values as a mutable serializable bean, with string, int and boolean
 * fields each read and written through a getter and setter that store any value, null included,
 * exactly as given.
 */
package com.belrero.carclub.homepage.bean;

import java.io.Serializable;

public class HomepageIconBean implements Serializable {
    private String img;
    private String name;
    private String type;
    private String businessSwitch;
    private String prompt;
    /**
     * showtype is a primitive int, so it reads 0 until set, while the String fields read null.
     */
    private int showtype;
    private String iconSwitch;
    private String position;
    private String h5Url;
    /**
     * The accessors for this boolean are isShowRedPoint and setShowRedPoint, so tools that go by
     * accessor names see the property as showRedPoint, not isShowRedPoint.
     */
    private boolean isShowRedPoint;
    /**
     * state starts explicitly at 0, and setState accepts any int with no range check.
     */
    private int state = 0;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBusinessSwitch() {
        return businessSwitch;
    }

    public void setBusinessSwitch(String businessSwitch) {
        this.businessSwitch = businessSwitch;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getIconSwitch() {
        return iconSwitch;
    }

    public void setIconSwitch(String iconSwitch) {
        this.iconSwitch = iconSwitch;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getShowtype() {
        return showtype;
    }

    public void setShowtype(int showtype) {
        this.showtype = showtype;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public boolean isShowRedPoint() {
        return isShowRedPoint;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        isShowRedPoint = showRedPoint;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
