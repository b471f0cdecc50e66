/*
 * One page of car-wash orders with page_total; an absent list reads as null, not as empty.
 */
package com.belrero.carclub.fragment.orderlistweight.bean;

import java.util.List;

/**
 * 洗车订单分页数据
 */
public class CarwashOrderData {

    private List<CarwashOrder> svrorder_info;
    private int page_total;

    public List<CarwashOrder> getSvrorder_info() {
        return svrorder_info;
    }

    public int getPage_total() {
        return page_total;
    }
}
