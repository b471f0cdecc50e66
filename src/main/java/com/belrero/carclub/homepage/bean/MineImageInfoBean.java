/*
 * Describes one image block as a two-level holder. The outer class keeps block-level strings and
 * ints plus a list of ImgInfoBean entries, and each entry carries its own image URL, jump URL,
 * jump type, command id and scale. Both levels are mutable beans whose getters return whatever the
 * setters last stored, with no parsing or validation.
 */
package com.belrero.carclub.homepage.bean;

import java.util.List;

public class MineImageInfoBean {

    /**
     * stAppCmdId is an int here, while the nested appCmdId is a String, so the two levels need
     * different handling when compared or passed on.
     */
    private int stAppCmdId;
    private String divTabType;
    private String stTitle;
    private String stDescribe;
    private String stMoreJumpUrl;
    private String stBgcolorData;
    private String stCheckCode;
    /**
     * Like the other int fields, stJumpType reads 0 when it was never set.
     */
    private int stJumpType;
    /**
     * The picture list is kept by reference, not copied; it is null until setPictureJson runs, and
     * an empty list stays empty.
     */
    private List<ImgInfoBean> pictureJson;

    public String getStTitle() {
        return stTitle;
    }

    public String getStDescribe() {
        return stDescribe;
    }

    public void setStTitle(String stTitle) {
        this.stTitle = stTitle;
    }

    public void setStDescribe(String stDescribe) {
        this.stDescribe = stDescribe;
    }

    public String getStMoreJumpUrl() {
        return stMoreJumpUrl;
    }

    public void setStMoreJumpUrl(String stMoreJumpUrl) {
        this.stMoreJumpUrl = stMoreJumpUrl;
    }

    public String getStBgcolorData() {
        return stBgcolorData;
    }

    public void setStBgcolorData(String stBgcolorData) {
        this.stBgcolorData = stBgcolorData;
    }

    public String getStCheckCode() {
        return stCheckCode;
    }

    public void setStCheckCode(String stCheckCode) {
        this.stCheckCode = stCheckCode;
    }

    public int getStJumpType() {
        return stJumpType;
    }

    public void setStJumpType(int stJumpType) {
        this.stJumpType = stJumpType;
    }


    public int getStAppCmdId() {
        return stAppCmdId;
    }

    public void setStAppCmdId(int stAppCmdId) {
        this.stAppCmdId = stAppCmdId;
    }

    public String getDivTabType() {
        return divTabType;
    }

    public void setDivTabType(String divTabType) {
        this.divTabType = divTabType;
    }


    public List<ImgInfoBean> getPictureJson() {
        return pictureJson;
    }

    public void setPictureJson(List<ImgInfoBean> pictureJson) {
        this.pictureJson = pictureJson;
    }

    /**
     * A static nested class, so entries can be created without an enclosing MineImageInfoBean
     * instance.
     */
    public static class ImgInfoBean {

        private String type;
        private String imageUrl;
        private String jumpUrl;
        /**
         * jumpType reads 0 until set, the same as the block-level stJumpType.
         */
        private int jumpType;
        private String appCmdId;
        /**
         * imageScale is held as a String, so any numeric use needs the caller to parse it and
         * handle a null or non-numeric value.
         */
        private String imageScale;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public String getAppCmdId() {
            return appCmdId;
        }

        public void setAppCmdId(String appCmdId) {
            this.appCmdId = appCmdId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getImageScale() {
            return imageScale;
        }

        public void setImageScale(String imageScale) {
            this.imageScale = imageScale;
        }
    }
}
