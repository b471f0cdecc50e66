/*
 * Read-only holder of one card in the recharge card list: its number, name, plate, type, two image
 * addresses, its unfinished orders and an order id. The class has no setters, so the fields are
 * only read here.
 */
package com.belrero.carclub.unitollrecharge.bean;

import java.io.Serializable;

/**
 * One card of the recharge card list, with its unfinished orders (num) and their sum.
 */
public class UntiollCardListBean implements Serializable {
    private String cardno;
    private String card_name;
    private String plate;
    private int type;
    private String url;
    private String base_img_url;
    /**
     * num counts the card's unfinished orders and sum adds up their amounts. sum is a double, so
     * callers format it before showing it as money.
     */
    private int num;
    private double sum;
    private String order_id;

    public String getCardno() {
        return cardno;
    }

    public String getCard_name() {
        return card_name;
    }

    public String getPlate() {
        return plate;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getBase_img_url() {
        return base_img_url;
    }

    public int getNum() {
        return num;
    }

    public double getSum() {
        return sum;
    }

    public String getOrder_id() {
        return order_id;
    }
}
