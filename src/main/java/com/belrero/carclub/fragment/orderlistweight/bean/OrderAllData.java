/*
 * One page of OrderAllBean rows plus the total page count; the list is null when absent.
 */
package com.belrero.carclub.fragment.orderlistweight.bean;

import java.util.List;

/**
 * 订单列表分页数据
 */
public class OrderAllData {

    private List<OrderAllBean> order_info;
    private int page_total;

    public List<OrderAllBean> getOrderInfo() {
        return order_info;
    }

    public int getPageTotal() {
        return page_total;
    }
}
