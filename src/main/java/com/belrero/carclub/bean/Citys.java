/*
 * Wash-car city list response with a code string and the cities as WashCarCitybean items; both
 * stay null when they are absent.
 */
package com.belrero.carclub.bean;

import com.belrero.carclub.washcar.bean.WashCarCitybean;

import java.util.List;

/**
 * 洗车城市列表接口返回
 */
public class Citys {

    private String code;
    private List<WashCarCitybean> data;

    public String getCode() {
        return code;
    }

    public List<WashCarCitybean> getData() {
        return data;
    }
}
