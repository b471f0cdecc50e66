/*
 * Read-only holder for one home service icon and the services of its pop-up. The getters rename
 * the snake_case fields to camelCase. name is the only field with a setter, so it is the one value
 * callers can change after the object is filled.
 */
package com.belrero.carclub.homepage.bean;

import java.util.List;

/**
 * Home service icon; sub_icon holds the services of its pop-up.
 */
public class HomeServiceBean {
    private String icon_id;
    private String name;
    private String img_url; //图标url地址
    private String jump_type;//跳转类型
    private String jump_url;//跳转地址
    private String is_open;//是否开启 0 未开启，1已开启，为0时取prompt
    private String prompt;//关闭提示
    /**
     * Entries of the icon's pop-up. Null when nothing filled the field.
     */
    private List<HomeSubServiceBean> sub_icon;

    public String getIconId() {
        return icon_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return img_url;
    }

    public String getJumpType() {
        return jump_type;
    }

    public String getJumpUrl() {
        return jump_url;
    }

    public String getIsOpen() {
        return is_open;
    }

    public String getPrompt() {
        return prompt;
    }

    public List<HomeSubServiceBean> getSubIcon() {
        return sub_icon;
    }
}
