/*
 * Holds the exit station, exit time and amount of one pass as read-only text; the trip beans carry
 * a list of these as detailList.
 */
package com.belrero.carclub.unitollbill.bean;

import java.io.Serializable;

/**
 * One toll station passed within a trip.
 */
public class PassDetailBean implements Serializable {
    private String exitStation;
    private String exitTime;
    private String amount;

    public String getExitStation() {
        return exitStation;
    }

    public String getExitTime() {
        return exitTime;
    }

    public String getAmount() {
        return amount;
    }
}
