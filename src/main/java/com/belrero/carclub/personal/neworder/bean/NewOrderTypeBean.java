/*
 * One row of the order-type filter list. itemType tells whether it is a group title or a
 * selectable sub-type; childType carries the type value and childName the label shown.
 */
package com.belrero.carclub.personal.neworder.bean;

/**
 * 订单类型筛选项：itemType 1 为分组标题，2 为可选的子类型
 */
public class NewOrderTypeBean {

    private int itemType;
    private String childName;
    private String childType;
    private String titleName;

    public NewOrderTypeBean(int itemType, String childName, String childType) {
        this.itemType = itemType;
        this.childName = childName;
        this.childType = childType;
        // titleName starts as a copy of childName and only differs after setTitleName replaces it.
        this.titleName = childName;
    }

    public int getItemType() {
        return itemType;
    }

    public String getChildName() {
        return childName;
    }

    public String getChildType() {
        return childType;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
}
