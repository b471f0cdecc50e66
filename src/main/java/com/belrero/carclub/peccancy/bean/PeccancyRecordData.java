/*
 * Holds one record result as a serializable bean made of a car-info object, a list of record
 * entries, an owner object and an integer coupon flag. Each part is reached through a plain getter
 * and setter that store and return the reference as given, with no checks.
 */
package com.belrero.carclub.peccancy.bean;

import java.io.Serializable;
import java.util.List;

public class PeccancyRecordData implements Serializable {

    private PeccancyRecordCarInfo carinfo;
    private List<PeccancyRecordBean> peccancys;
    private PeccancyRecordOwner owner;
    private int has_coupon;

    public PeccancyRecordCarInfo getCarinfo() {
        return carinfo;
    }

    public void setCarinfo(PeccancyRecordCarInfo carinfo) {
        this.carinfo = carinfo;
    }

    /**
     * The accessor pair is named violationlist but reads and writes the peccancys field, so
     * serialized or reflected names may not match these method names.
     */
    public List<PeccancyRecordBean> getViolationlist() {
        return peccancys;
    }

    public void setViolationlist(List<PeccancyRecordBean> peccancys) {
        this.peccancys = peccancys;
    }

    public PeccancyRecordOwner getOwner() {
        return owner;
    }

    public void setOwner(PeccancyRecordOwner owner) {
        this.owner = owner;
    }

    /**
     * Despite the is- prefix this returns the raw int, so callers compare its value instead of
     * testing a boolean.
     */
    public int isHas_coupon() {
        return has_coupon;
    }

    public void setHas_coupon(int has_coupon) {
        this.has_coupon = has_coupon;
    }
}
