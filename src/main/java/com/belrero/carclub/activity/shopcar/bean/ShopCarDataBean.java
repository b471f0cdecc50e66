/*
 * First-level goods category with id, category_name, category_img and url, each readable only;
 * FirstClassAdapter shows category_name in each row.
 */
package com.belrero.carclub.activity.shopcar.bean;

/**
 * 商品一级分类
 */
public class ShopCarDataBean {

    private String id;
    private String category_name;
    private String category_img;
    private String url;

    public String getId() {
        return id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCategory_img() {
        return category_img;
    }

    public String getUrl() {
        return url;
    }
}
