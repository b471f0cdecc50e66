/*
 * Response of the car-insurance and price-comparison city list: a code, a message, and data that
 * groups city names under each province through the nested MyDatas and CityList types.
 */
package com.belrero.carclub.bean;

import java.util.List;

/**
 * 车险、比价可选城市（按省分组）
 */
public class CarinsureAndParityCityBean {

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

    /**
     * One province with its cities; cityList stays null when the data gives none.
     */
    public static class MyDatas {
        private String province;
        private List<CityList> cityList;

        public String getProvince() {
            return province;
        }

        public List<CityList> getCityList() {
            return cityList;
        }
    }

    public static class CityList {
        private String name;

        public String getName() {
            return name;
        }
    }
}
