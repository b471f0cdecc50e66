/*
 * Seven fields of one discount entry, getters only; jumpType is the one int field, and every
 * string reads null until filled from outside this class.
 */
package com.belrero.carclub.homepage.bean;

/**
 * One entry of the today's-discount floor (data12).
 */
public class Data12Bean {
    private String id;
    private String imgUrl;
    private String businessTitle;
    private String depict;
    /**
     * useCount is text, not a number, so it can be shown exactly as given.
     */
    private String useCount;
    private int jumpType;
    private String jumpUrl;

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getBusinessTitle() {
        return businessTitle;
    }

    public String getDepict() {
        return depict;
    }

    public String getUseCount() {
        return useCount;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
