/*
 * Immutable pair of id and display name, set once in the constructor; CarStautsAdapter shows only
 * the name, never the id.
 */
package com.belrero.carclub.fragment.orderlistweight.bean;

/**
 * 订单业务类型筛选项
 */
public class CarStautsItem {

    private int id;

    private String name;

    public CarStautsItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
