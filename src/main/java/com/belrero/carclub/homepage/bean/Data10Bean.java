/*
 * Holds one entry's display fields and a nested list of tag and description pairs, all exposed by
 * getters only and null or 0 until filled from outside.
 */
package com.belrero.carclub.homepage.bean;

import java.util.List;

/**
 * One entry of the financial-district floor (data10): icon, title, jump and its tag lines.
 */
public class Data10Bean {
    private String imgUrl;
    private String title;
    /**
     * jumpType and jumpUrl travel together, as in the other floor beans.
     */
    private int jumpType;
    private String jumpUrl;
    private List<TagDataBean> tagData;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public List<TagDataBean> getTagData() {
        return tagData;
    }

    /**
     * Each tag line pairs a tag with its depict text.
     */
    public static class TagDataBean {
        private String tag;
        private String depict;

        public String getTag() {
            return tag;
        }

        public String getDepict() {
            return depict;
        }
    }
}
