/*
 * Holds one toll trip of the monthly bill. It has the same trip fields as the weekly trip bean,
 * plus the integral for the trip and its claim status, and a second set of entry and exit fields
 * (intime, instation, in, outtime, outstation, out) with nature. All fields are read-only through
 * getters except status, which has a setter so a caller can change the integral's claim state on
 * the object in place without rebuilding it.
 */
package com.belrero.carclub.unitollbill.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One trip of the monthly bill, with the integral that can be claimed for it.
 */
public class NowBillData implements Serializable {
    private String name;
    private String province;
    private int tradeType;
    private String enStation;
    private String enTime;
    private String exitStation;
    private String exitTime;
    private String amount;
    private String serialNo;
    /**
     * serialno is a separate field from serialNo above, differing only in case and with its own
     * getter, and each returns only what was filled into it.
     */
    private String serialno;
    /**
     * integral is kept as text, like amount, so a caller that needs arithmetic must parse it
     * first.
     */
    private String integral;
    private int status; // 积分领取状态
    private int showMap;
    private int mapType;
    private String mapUrl;
    private String lat;
    private String lng;
    private boolean hasDetail;
    private List<PassDetailBean> detailList;
    private String intime;
    private String instation;
    private int in;
    private String outtime;
    private String outstation;
    private int out;
    private String nature;

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public int getTradeType() {
        return tradeType;
    }

    public String getEnStation() {
        return enStation;
    }

    public String getEnTime() {
        return enTime;
    }

    public String getExitStation() {
        return exitStation;
    }

    public String getExitTime() {
        return exitTime;
    }

    public String getAmount() {
        return amount;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getSerialno() {
        return serialno;
    }

    public String getIntegral() {
        return integral;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getShowMap() {
        return showMap;
    }

    public int getMapType() {
        return mapType;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public boolean isHasDetail() {
        return hasDetail;
    }

    public List<PassDetailBean> getDetailList() {
        return detailList;
    }

    public String getIntime() {
        return intime;
    }

    public String getInstation() {
        return instation;
    }

    public int getIn() {
        return in;
    }

    public String getOuttime() {
        return outtime;
    }

    public String getOutstation() {
        return outstation;
    }

    public int getOut() {
        return out;
    }

    public String getNature() {
        return nature;
    }
}
