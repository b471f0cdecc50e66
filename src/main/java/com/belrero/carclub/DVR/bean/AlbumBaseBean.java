package com.belrero.carclub.DVR.bean;

import java.io.Serializable;

/**
 * Row of an album list: 1 is a date title row (AlbumTitleBean), 2 a file row (AlbumDataBean.AlbumBean).
 */
public class AlbumBaseBean implements Serializable {
    private int itemType = 2;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
