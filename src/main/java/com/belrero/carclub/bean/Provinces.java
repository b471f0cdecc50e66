/*
 * Wash-car province list response that keeps only the code string.
 */
package com.belrero.carclub.bean;

/**
 * 洗车省份列表接口返回
 */
public class Provinces {

    private String code;

    public String getCode() {
        return code;
    }
}
