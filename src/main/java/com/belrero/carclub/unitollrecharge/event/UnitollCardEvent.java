/*
 * Event object carrying a mark string plus either a string or an int parameter, with the two
 * constants as known mark values.
 */
package com.belrero.carclub.unitollrecharge.event;

/**
 * Description:ETC页面Event
 */

public class UnitollCardEvent {
    /**
     * Mark values for markStr; nothing in this class checks that markStr is one of them.
     */
    public static final String EVENT_MARK_CODE = "code";
    public static final String EVENT_MARK_TEXT_STR = "textStr";

    private String markStr;
    private String paramValueString;
    private int paramValueInt;

    /**
     * Each constructor sets only its own parameter, so the other keeps its default: paramValueInt
     * stays 0 here, and paramValueString stays null in the int constructor.
     */
    public UnitollCardEvent(String markStr, String paramValueString) {
        this.markStr = markStr;
        this.paramValueString = paramValueString;
    }

    public UnitollCardEvent(String markStr, int paramValueInt) {
        this.markStr = markStr;
        this.paramValueInt = paramValueInt;
    }

    public String getMarkStr() {
        return markStr;
    }

    public void setMarkStr(String markStr) {
        this.markStr = markStr;
    }

    public String getParamValueString() {
        return paramValueString;
    }

    public void setParamValueString(String paramValueString) {
        this.paramValueString = paramValueString;
    }

    public int getParamValueInt() {
        return paramValueInt;
    }

    public void setParamValueInt(int paramValueInt) {
        this.paramValueInt = paramValueInt;
    }
}
