/*
 * Read-only holder of three Strings, each null when absent; it has no setters.
 */
package com.belrero.carclub.homepage.bean;

/**
 * Recommended service entry.
 */
public class RecommendBean {
    private String name;
    private String img;
    private String link;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }
}
