/*
 * One public account within a center category: its name, introduction, image, link, and
 * is_subscribe as an int that reads 0 when not set.
 */
package com.belrero.carclub.bean;

/**
 * 公众号中心某分类下的公众号
 */
public class PubNumCentItem {

    private String name;
    private String introduction;
    private String img;
    private String link;
    private int is_subscribe;

    public String getName() {
        return name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }

    public int getIs_subscribe() {
        return is_subscribe;
    }
}
