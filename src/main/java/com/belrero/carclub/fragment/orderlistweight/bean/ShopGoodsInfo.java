/*
 * Serializable goods line whose quantity and price are strings. A total such as goods_num 2 at
 * goods_price 9.90 needs both values parsed before multiplying, and missing values read as null.
 */
package com.belrero.carclub.fragment.orderlistweight.bean;

import java.io.Serializable;

/**
 * 订单中的商品
 */
public class ShopGoodsInfo implements Serializable {

    private String goods_id;
    private String goods_name;
    private String goods_num;
    private String goods_price;
    private String good_logo;
    private String optionDesc;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGood_logo() {
        return good_logo;
    }

    public String getOptionDesc() {
        return optionDesc;
    }
}
