/*
 * Holds an integer page_total together with a list of MeshShopInfo entries, and implements
 * Serializable so instances can be written through Java serialization.
 */
package com.belrero.carclub.meshpoint.bean;

import java.io.Serializable;
import java.util.List;

/**
 * function : 网点实体类
 */
public class MeshShopBean implements Serializable {

    private int page_total;
    private List<MeshShopInfo> info;

    public List<MeshShopInfo> getInfo() {
        return info;
    }

    public void setInfo(List<MeshShopInfo> info) {
        this.info = info;
    }

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }
}
