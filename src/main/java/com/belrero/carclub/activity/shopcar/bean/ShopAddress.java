/*
 * One receiving address: its id, contact name and telephone, and the address split into province,
 * city, area and detail, plus address, type and a choosed flag. Only choosed can be changed here.
 */
package com.belrero.carclub.activity.shopcar.bean;

import java.io.Serializable;

/**
 * 收货地址
 */
public class ShopAddress implements Serializable {

    private String id;
    private String name;
    private String telephone;
    private String address;
    private String detail;
    private String province;
    private String city;
    private String area;
    private String type;
    /**
     * Selection state kept on the address itself. It defaults to false and has a setter but no
     * getter in this class.
     */
    private boolean choosed;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getAddress() {
        return address;
    }

    public String getDetail() {
        return detail;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getType() {
        return type;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
