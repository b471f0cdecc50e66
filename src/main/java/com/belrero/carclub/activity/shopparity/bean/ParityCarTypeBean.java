/*
 * Car type query response: a code, a message and data, whose items list holds CarTypeItem entries
 * that carry only a name. ParityBrandModelListviewAdapter lists these items by name.
 */
package com.belrero.carclub.activity.shopparity.bean;

import java.util.List;

/**
 * 车型品牌查询结果
 */
public class ParityCarTypeBean {

    private int code;
    private String msg;
    private CarType data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public CarType getData() {
        return data;
    }

    public static class CarType {
        private List<CarTypeItem> items;

        public List<CarTypeItem> getItems() {
            return items;
        }
    }

    public static class CarTypeItem {
        private String name;

        public String getName() {
            return name;
        }
    }
}
