/*
 * General-purpose home-page event. markStr, compared against the EVENT_MARK_ string constants,
 * says what happened, and each constructor fills markStr plus one or two payload fields. Every
 * other field keeps its Java default of null, false or 0. Receivers read the payload that matches
 * the mark through the getters, which stay writable after construction.
 */
package com.belrero.carclub.homepage.event;

public class HomePageEvent {

    /**
     * Marks are plain strings, so receivers must compare them with equals to get a match whatever
     * String instance the sender used.
     */
    public static final String EVENT_MARK_CHANGE_CITY_WEATHER = "changeCityWeather";
    public static final String EVENT_MARK_SHOW_FUEL_CARD = "showFuelCard";
    //绑定车辆成功
    public static final String EVENT_MARK_BIND_CAR_SUCCESS = "bindCarSuccess";
    //隐藏第五个TAB的角标
    public static final String EVENT_MARK_HIDE_FIFTH_TAB_CORNER = "hideFifthTabCorner";
    //引导登录
    public static final String EVENT_MARK_GUIDE_SIGN_IN = "guideSignIn";

    //获取 "+" 按钮事件下的window list
    public static final String EVENT_MARK_PLUS_BTN_WINDOW_LIST_DATA = "plusBtnWindowListData";
    //获取 "+" 号角标数据
    public static final String EVENT_MARK_PLUS_BTN_CORNER_DATA = "plusBtnCornerData";
    public static final String EVENT_MARK_ADD_FUEL_TO_PLUS_DATA = "addFuelToPlusData";

    private String markStr;//事件标识
    private String paramValue;
    private boolean isShowFuelCard;
    private int msgNumber;
    private int position;
    private Object object;

    public HomePageEvent(String markStr) {
        this.markStr = markStr;
    }

    public HomePageEvent(String markStr, String paramValue) {
        this.markStr = markStr;
        this.paramValue = paramValue;
    }

    /**
     * Used for non-String reference payloads. A String argument, even a literal null, resolves to
     * the String overload and lands in paramValue. A boxed Integer or Boolean resolves here
     * without unboxing and is stored as object.
     */
    public HomePageEvent(String markStr, Object object) {
        this.markStr = markStr;
        this.object = object;
    }

    public HomePageEvent(String markStr, boolean isShowFuelCard) {
        this.markStr = markStr;
        this.isShowFuelCard = isShowFuelCard;
    }

    public HomePageEvent(String markStr, int position) {
        this.markStr = markStr;
        this.position = position;
    }

    /**
     * Sets the flag and a count together; position and object keep their defaults of 0 and null.
     */
    public HomePageEvent(String markStr, boolean isShowFuelCard, int msgNumber) {
        this.markStr = markStr;
        this.isShowFuelCard = isShowFuelCard;
        this.msgNumber = msgNumber;
    }

    /***************************** get/set 方法 *****************************/
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getMarkStr() {
        return markStr;
    }

    public void setMarkStr(String markStr) {
        this.markStr = markStr;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public boolean isShowFuelCard() {
        return isShowFuelCard;
    }

    public void setShowFuelCard(boolean showFuelCard) {
        isShowFuelCard = showFuelCard;
    }

    public int getMsgNumber() {
        return msgNumber;
    }

    public void setMsgNumber(int msgNumber) {
        this.msgNumber = msgNumber;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
