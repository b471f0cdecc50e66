/*
 * Address picked for an order, reduced to its id, a name, one address line and a phone number. The
 * constructor sets all four, and they cannot be changed afterwards. Being Serializable, it can be
 * passed between screens as an extra.
 */
package com.belrero.carclub.activity.shopcar.bean;

import java.io.Serializable;

/**
 * 下单时选中的收货地址
 */
public class ShopAddressInfo implements Serializable {

    private String addressId;
    private String name;
    private String address;
    private String phoneNum;

    public ShopAddressInfo(String addressId, String name, String address, String phoneNum) {
        this.addressId = addressId;
        this.name = name;
        this.address = address;
        this.phoneNum = phoneNum;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPhoneNum() {
        return phoneNum;
    }
}
