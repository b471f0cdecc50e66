/*
 * One entry of a goods list: id, name, logo, real_price, month_sales and description, each
 * readable only. Prices and sales stay strings as received, so sorting or summing by them needs
 * parsing first.
 */
package com.belrero.carclub.activity.shopcar.bean;

/**
 * 商品列表项
 */
public class ShopGoods {

    private String id;
    private String good_name;
    private String good_logo;
    private String real_price;
    private String month_sales;
    private String description;

    public String getId() {
        return id;
    }

    public String getGood_name() {
        return good_name;
    }

    public String getGood_logo() {
        return good_logo;
    }

    public String getReal_price() {
        return real_price;
    }

    public String getMonth_sales() {
        return month_sales;
    }

    public String getDescription() {
        return description;
    }
}
