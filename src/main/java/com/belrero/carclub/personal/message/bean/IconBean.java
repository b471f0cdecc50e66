package com.belrero.carclub.personal.message.bean;

/**
 * One button of the icon row above a message list (at most four are shown).
 */
public class IconBean {
    private String name;
    private String img;
    private int jump_type;
    private String url;

    public String getImg() {
        return img;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
