/*
 * Seven string fields of the guide bar, getters only; each reads null until filled from outside
 * this class.
 */
package com.belrero.carclub.homepage.bean;

/**
 * Guide bar (bind a car, open notifications); shown when status is "1".
 */
public class HPBindCarGuideBean {
    /**
     * status is text; comparing it to "1" must allow for null, its value until filled.
     */
    private String status;
    private String title;
    private String desc;
    private String img_url;
    private String button_text;
    /**
     * jump_type is a string here, unlike the int jumpType of the floor beans.
     */
    private String jump_type;
    private String jump_url;

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getButton_text() {
        return button_text;
    }

    public String getJump_type() {
        return jump_type;
    }

    public String getJump_url() {
        return jump_url;
    }
}
