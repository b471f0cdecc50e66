/*
 * Parses a list response with a numeric code and a message. Each entry carries only a name, read
 * through MyDatas.getName.
 */
package com.belrero.carclub.bean;

import java.util.List;

/**
 * 车险公司或行驶区域列表
 */
public class TravelAreaBean {

    private int code;
    private String msg;
    private List<MyDatas> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<MyDatas> getData() {
        return data;
    }

    public static class MyDatas {
        private String name;

        public String getName() {
            return name;
        }
    }
}
