package com.belrero.carclub.personal.address.bean;

import java.io.Serializable;

/**
 * One receiving address of the address list, also handed between screens as an intent extra.
 */
public class AddressBean implements Serializable {
    private String id;
    private String name;//收货人
    private String telephone;//联系电话
    private String province;
    private String city;
    private String area;
    private String detail;//详细地址
    private String address;//省市区加详细地址
    private String type;//1为默认地址

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTelephone() {
        return telephone;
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

    public String getDetail() {
        return detail;
    }

    public String getAddress() {
        return address;
    }

    public String getType() {
        return type;
    }
}
