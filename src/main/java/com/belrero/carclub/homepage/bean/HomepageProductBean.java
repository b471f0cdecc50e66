/*
 * Read-only holder for one mall card. Unlike its neighbours, its fields are camelCase. type is a
 * primitive int, so an entry without it reads as 0, which is neither of the two documented kinds.
 */
package com.belrero.carclub.homepage.bean;

/**
 * Mall card entry: type 1 is an ad, type 2 a product.
 */
public class HomepageProductBean {
    private int type;
    private String title;
    private String imgUrl;
    private String price;
    private String sales;
    private String remark;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getSales() {
        return sales;
    }

    public String getRemark() {
        return remark;
    }
}
