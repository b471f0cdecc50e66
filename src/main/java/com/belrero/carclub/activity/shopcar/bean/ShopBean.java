/*
 * One cart line: id, goods name and logo, real and total price, quantity and option text, all as
 * strings, plus the choosed flag. Because prices and num are strings, any sum or count needs them
 * parsed first. Every field except optionDesc has a setter, so optionDesc keeps whatever value was
 * set outside the setters.
 */
package com.belrero.carclub.activity.shopcar.bean;

import java.io.Serializable;

/**
 * 购物车中的商品
 */
public class ShopBean implements Serializable {

    private String id;
    private String good_name;
    private String good_logo;
    private String real_price;
    private String tot_price;
    private String num;
    private String optionDesc;
    /**
     * Whether the line is ticked in the cart; a primitive that defaults to false, so a new line
     * starts unticked.
     */
    private boolean choosed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGood_name() {
        return good_name;
    }

    public void setGood_name(String good_name) {
        this.good_name = good_name;
    }

    public String getGood_logo() {
        return good_logo;
    }

    public void setGood_logo(String good_logo) {
        this.good_logo = good_logo;
    }

    public String getReal_price() {
        return real_price;
    }

    public void setReal_price(String real_price) {
        this.real_price = real_price;
    }

    public String getTot_price() {
        return tot_price;
    }

    public void setTot_price(String tot_price) {
        this.tot_price = tot_price;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getOptionDesc() {
        return optionDesc;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
