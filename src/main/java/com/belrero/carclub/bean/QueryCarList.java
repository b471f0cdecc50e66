package com.belrero.carclub.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 违章查询车辆列表 (older query list response): data holds the cars.
 */
public class QueryCarList implements Serializable {
    private List<QueryCarBean> data;

    public List<QueryCarBean> getData() {
        return data;
    }
}
