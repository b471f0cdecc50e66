package com.belrero.carclub.homepage.bean;

import java.io.Serializable;

/**
 * Holds one item in a horizontally scrolling tab strip: an item type, a tab id, a display name, a
 * more-link jump type and URL, an image URL and a text colour. There is no no-argument
 * constructor, so each instance is built through one of the three constructors, which fill growing
 * subsets of the fields. Fields a constructor does not fill stay null or 0. The image URL and text
 * colour are set only through their setters.
 */
public class HPTabTemplateScrollViewBean implements Serializable {
    private int itemType;
    private String tabId;
    private String name;

    private int moreJumpType;
    private String moreJumpUrl;

    private String imgUrl;
    private String textColor;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    /**
     * Leaves tabId null and moreJumpType at 0.
     */
    public HPTabTemplateScrollViewBean(int itemType, String name) {
        this.itemType = itemType;
        this.name = name;
    }

    public HPTabTemplateScrollViewBean(int itemType, String tabId, String name) {
        this.itemType = itemType;
        this.tabId = tabId;
        this.name = name;
    }

    /**
     * Only this constructor sets the more-link fields; the other two leave moreJumpUrl null.
     */
    public HPTabTemplateScrollViewBean(int itemType, String tabId, String name, int moreJumpType, String moreJumpUrl) {
        this.itemType = itemType;
        this.tabId = tabId;
        this.name = name;
        this.moreJumpType = moreJumpType;
        this.moreJumpUrl = moreJumpUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMoreJumpType() {
        return moreJumpType;
    }

    public void setMoreJumpType(int moreJumpType) {
        this.moreJumpType = moreJumpType;
    }

    public String getMoreJumpUrl() {
        return moreJumpUrl;
    }

    public void setMoreJumpUrl(String moreJumpUrl) {
        this.moreJumpUrl = moreJumpUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
}
