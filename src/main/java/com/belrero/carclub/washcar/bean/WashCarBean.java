/*
 * One page of the shop list: the shops on this page plus the page count and total shop count,
 * which a caller can compare against to stop paging.
 */
package com.belrero.carclub.washcar.bean;

import java.util.List;

/**
 * 洗车商家列表分页数据
 */
public class WashCarBean {

    private List<WashCarStoresBean> washstores_info;
    private int page_total;
    private int total;

    public List<WashCarStoresBean> getWashstores_info() {
        return washstores_info;
    }

    public int getPage_total() {
        return page_total;
    }

    public int getTotal() {
        return total;
    }
}
