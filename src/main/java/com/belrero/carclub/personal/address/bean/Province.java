/*
 * Holds one province's code and name; ProvinceAdapter shows getProvinceName as the row text, and
 * both fields stay null until their setters run.
 */
package com.belrero.carclub.personal.address.bean;

public class Province {
    private String provinceCode;
    private String provinceName;

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
