/*
 * Holds one row of the order list. Most values are read-only; only order_status, count_down and
 * isLocalImg have setters, so those three can change after loading. Money, counts such as
 * item_count, and times stay strings; order_type, count_down and pay_read_status are ints.
 */
package com.belrero.carclub.fragment.orderlistweight.bean;

import java.io.Serializable;

/**
 * 订单列表项
 */
public class OrderAllBean implements Serializable {

    private String order_id;
    private int order_type;
    private String order_type_desc;
    private String order_status;
    private String order_time;
    private String amount;
    private String img;
    private String car_number;
    private String plate_color;
    private String load_type;
    private String item_count;
    /**
     * Mutable in place through setCount_down, so one object can track a decreasing value such as
     * 300 and then 299.
     */
    private int count_down;
    private String jump_type;
    private String jump_url;
    private String jump_btn_desc;
    private int pay_read_status;
    /**
     * Defaults to false until setIsLocalImg is called.
     */
    private boolean isLocalImg;

    public String getOrder_id() {
        return order_id;
    }

    public int getOrder_type() {
        return order_type;
    }

    /**
     * The getter name differs from its field; it returns order_type_desc.
     */
    public String getOrderTypeDesc() {
        return order_type_desc;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getAmount() {
        return amount;
    }

    public String getImg() {
        return img;
    }

    public String getCar_number() {
        return car_number;
    }

    /**
     * Camel-case getter over the snake_case plate_color field.
     */
    public String getPlateColor() {
        return plate_color;
    }

    public String getLoad_type() {
        return load_type;
    }

    public String getItem_count() {
        return item_count;
    }

    public int getCount_down() {
        return count_down;
    }

    public void setCount_down(int count_down) {
        this.count_down = count_down;
    }

    public String getJump_type() {
        return jump_type;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getJumpBtnDesc() {
        return jump_btn_desc;
    }

    /**
     * Returns pay_read_status despite the shorter name.
     */
    public int getReadStatus() {
        return pay_read_status;
    }

    public boolean getIsLocalImg() {
        return isLocalImg;
    }

    public void setIsLocalImg(boolean isLocalImg) {
        this.isLocalImg = isLocalImg;
    }
}
