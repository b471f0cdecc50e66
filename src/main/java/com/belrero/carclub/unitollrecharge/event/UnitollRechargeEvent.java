/*
 * Event object that carries only a mark string, with four predefined mark constants.
 */
package com.belrero.carclub.unitollrecharge.event;

/**
 * Description:充值页面Event
 */

public class UnitollRechargeEvent {
    /**
     * The constructor accepts any string, so a mark outside these four is not rejected; match
     * events by comparing against these constants.
     */
    public static final String EVENT_MARK_UNITOLL_RECHARGE = "UnitollRecharge";
    public static final String EVENT_MARK_NFC_RECHARGE = "NFCRecharge";
    public static final String EVENT_MARK_BACK_FROM_PAY_ACTIVITY_TO_KC = "backFromPayActivityToKC";
    public static final String EVENT_MARK_BACK_FROM_PAY_ACTIVITY_TO_NFC = "backFromPayActivityToNFC";

    private String markStr;

    public UnitollRechargeEvent(String markStr) {
        this.markStr = markStr;
    }

    public String getMarkStr() {
        return markStr;
    }

    public void setMarkStr(String markStr) {
        this.markStr = markStr;
    }
}
