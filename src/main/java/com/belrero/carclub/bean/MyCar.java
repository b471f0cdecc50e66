package com.belrero.carclub.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的车辆列表 (older car list response): code "0" on success, data the plates.
 */
public class MyCar implements Serializable {
    private String code;
    private List<Plate> data;

    public String getCode() {
        return code;
    }

    public List<Plate> getData() {
        return data;
    }
}
