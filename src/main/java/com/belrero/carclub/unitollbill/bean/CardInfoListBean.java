/*
 * Wraps one page of CardInfoBean items together with the total page count and a balance string.
 * Like its items, it has getters only and is Serializable, so a whole page can be passed between
 * screens.
 */
package com.belrero.carclub.unitollbill.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's ETC cards.
 */
public class CardInfoListBean implements Serializable {
    /**
     * Stays null unless whatever fills the object sets it, so callers check before iterating.
     */
    private List<CardInfoBean> info;
    private int page_total;
    private String balance;

    public List<CardInfoBean> getInfo() {
        return info;
    }

    public int getPage_total() {
        return page_total;
    }

    public String getBalance() {
        return balance;
    }
}
