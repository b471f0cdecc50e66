/*
 * Groups push message type codes as String constants, so matching against them is a text
 * comparison. The values are not consecutive, and two share a leading digit: TYPE_PECCANCY "4" and
 * TYPE_PECCANCY_RECORD "41". A prefix or numeric-range check would not tell them apart.
 */
package com.belrero.carclub.config;

public class JPushType {
    public final static String TYPE_APP_DISCOVERY = "9";
    public final static String TYPE_APP_HOME = "8";
    public final static String TYPE_APP_MYSELF = "10";
    public final static String TYPE_APP_UNITOLL_CARD = "18";
    public final static String TYPE_APP_CARD_APP = "17";
    public final static String TYPE_UNITOLL_RECHARGE = "7";
    public final static String TYPE_WASHCAR = "6";
    public final static String TYPE_MAIL = "3";
    public final static String TYPE_PECCANCY = "4";
    public final static String TYPE_UNITOLL_BILL = "13";
    public final static String TYPE_PECCANCY_ORDER = "14";
    public final static String TYPE_PECCANCY_RECORD = "41";
    public final static String TYPE_WASHCAR_NOTSURE = "15";
    public final static String TYPE_APP_U_CUR = "16";
    public final static String TYPE_BIND_ALL_CARD = "12";
}
