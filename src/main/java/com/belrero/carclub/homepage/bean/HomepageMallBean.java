/*
 * Groups a mall section's data into two lists of nested beans and two URL strings, all exposed
 * through getters and setters that do no checks.
 */
package com.belrero.carclub.homepage.bean;

import java.io.Serializable;
import java.util.List;

public class HomepageMallBean implements Serializable {

    /**
     * Both lists are stored by reference, not copied, so changes a caller makes after setCategory
     * or setRecommends show through the getters; an unset list reads null.
     */
    private  List<MallCategoryBean> category;
    private List<MallTopicBean> recommends;
    private String store_url;
    private String app_shopping_cart_url;

    public List<MallCategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<MallCategoryBean> category) {
        this.category = category;
    }

    public List<MallTopicBean> getRecommends() {
        return recommends;
    }

    public void setRecommends(List<MallTopicBean> recommends) {
        this.recommends = recommends;
    }

    public String getStore_url() {
        return store_url;
    }

    public void setStore_url(String store_url) {
        this.store_url = store_url;
    }

    public String getApp_shopping_cart_url() {
        return app_shopping_cart_url;
    }

    public void setApp_shopping_cart_url(String app_shopping_cart_url) {
        this.app_shopping_cart_url = app_shopping_cart_url;
    }

}
