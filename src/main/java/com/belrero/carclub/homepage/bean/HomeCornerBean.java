/*
 * Five string fields of one badge, getters only; every field reads null until filled from outside
 * this class.
 */
package com.belrero.carclub.homepage.bean;

/**
 * Corner badge from /v1/corner/list; target names the place it belongs to.
 */
public class HomeCornerBean {
    private String id;
    private String type;
    private String img_url;
    private String corner_content;
    /**
     * target is plain text; nothing here limits its values.
     */
    private String target;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getCorner_content() {
        return corner_content;
    }

    public String getTarget() {
        return target;
    }
}
