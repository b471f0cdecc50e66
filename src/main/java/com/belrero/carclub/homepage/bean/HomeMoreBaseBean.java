package com.belrero.carclub.homepage.bean;

/**
 * Row of the all-services page. itemType picks the row's holder in HomePageMoreAdapter (1 title,
 * 2 followed service, 3 today's recommendation, 4 service, 5 add-follow placeholder). Rows are
 * cloned when a service is added to the follows.
 */
public class HomeMoreBaseBean implements Cloneable {
    private int id;
    private int itemType;

    public int getId() {
        return id;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
