/*
 * Detail record of one traffic violation that groups the violation itself, its owner and the car
 * info as three nullable fields with plain getters and setters. Instances are filled and read by
 * callers through these accessors; the class has no logic of its own.
 */
package com.belrero.carclub.peccancy.bean;

/**
 * 违章记录详情
 *
 */
public class PeccancyRecordDelBean {
    private PeccancyRecordBean violation;
    private PeccancyRecordOwner owner;
    private PeccancyRecordCarInfo carinfo;

    public PeccancyRecordBean getViolation() {
        return violation;
    }

    public void setViolation(PeccancyRecordBean violation) {
        this.violation = violation;
    }

    public PeccancyRecordOwner getOwner() {
        return owner;
    }

    public void setOwner(PeccancyRecordOwner owner) {
        this.owner = owner;
    }

    public PeccancyRecordCarInfo getCarinfo() {
        return carinfo;
    }

    public void setCarinfo(PeccancyRecordCarInfo carinfo) {
        this.carinfo = carinfo;
    }
}
