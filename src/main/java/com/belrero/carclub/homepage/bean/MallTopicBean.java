/*
 * Read-only holder for a mall topic. jump_type is a primitive int, so a missing value reads as 0.
 */
package com.belrero.carclub.homepage.bean;

/**
 * Mall topic entry.
 */
public class MallTopicBean {
    private String name;
    private String img;
    private String url;
    private int jump_type;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public int getJump_type() {
        return jump_type;
    }
}
