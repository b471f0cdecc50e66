/*
 * Holds one toll trip of the weekly bill as plain data: entry and exit station and time, amount
 * and serial number, map settings, coordinates and an optional list of per-station passes. Every
 * field has a getter and none a setter, so callers can only read what the instance was filled
 * with. Being Serializable, it can be carried through Java serialization, for example inside a
 * Bundle.
 */
package com.belrero.carclub.unitollbill.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One trip of the weekly bill.
 */
public class MyUnitollWeekBillBean implements Serializable {
    private String name;
    private String province;
    private int tradeType;
    private String enStation;
    private String enTime;
    private String exitStation;
    private String exitTime;
    private String amount;
    private String serialNo;
    private int showMap;
    private int mapType;
    private String mapUrl;
    private String lat;
    private String lng;
    /**
     * hasDetail is kept apart from detailList and nothing here ties the two together, so a reader
     * should check both rather than infer one from the other.
     */
    private boolean hasDetail;
    private List<PassDetailBean> detailList;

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
}
