/*
 * Read-only holder for one "+" menu entry. With no setters or constructor, its private fields get
 * values only through reflection, and the getters expose the snake_case fields under camelCase
 * names.
 */
package com.belrero.carclub.homepage.bean;

/**
 * Entry of the home "+" menu. Corner badge data comes from HomeCornerBase.
 */
public class HomePlusBean extends HomeCornerBase {
    private String title;
    private String img_url;
    private String jump_type;
    private String jump_url;
    private String flag;

    public String getTitle() {
        return title;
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

    public String getFlag() {
        return flag;
    }
}
