package com.belrero.carclub.personal.integral.bean;

/**
 * One row of the points detail list.
 */
public class IntegralInfoBean {
    private String type;
    private String mabiSource;//积分变动
    private String surplusMabi;//剩余积分
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public String getMabiSource() {
        return mabiSource;
    }

    public String getSurplusMabi() {
        return surplusMabi;
    }

    public String getType() {
        return type;
    }
}
