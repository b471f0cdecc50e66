/*
 * One page of goods: the ShopGoods in info, plus page_total and total, both kept as strings.
 */
package com.belrero.carclub.activity.shopcar.bean;

import java.util.List;

/**
 * 商品列表分页数据
 */
public class ShopGoodsListData {

    private List<ShopGoods> info;
    private String page_total;
    private String total;

    public List<ShopGoods> getInfo() {
        return info;
    }

    public String getPage_total() {
        return page_total;
    }

    public String getTotal() {
        return total;
    }
}
