/*
 * One category of the public account center, with an int id and name, description and image
 * strings.
 */
package com.belrero.carclub.bean;

/**
 * 公众号中心的分类
 */
public class PublicNumCenterItemBean {

    private int id;
    private String name;
    private String description;
    private String img;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImg() {
        return img;
    }
}
