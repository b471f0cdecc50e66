/*
 * Carries a string tag and an optional untyped payload as one event object. The three constants
 * are the tags defined here, so a receiver can compare getMarkStr against them.
 */
package com.belrero.carclub.common.event;

public class H5CommandEvent {

    /** 改变首页的tab*/
    public final static String EVENT_MARK_CHANGE_HOME_PAGE_TAB = "changeHomePageTab";

    /** 处理滑动事件冲突*/
    public final static String EVENT_MARK_HANDLE_SLIDING_EVENT_CONFLICT = "handleSlidingEventConflict";

    /** 完成后返回*/
    public final static String EVENT_MARK_FINISHED_BACK = "finishedBack";

    private String markStr;
    /**
     * Untyped payload that stays null when the one-argument constructor is used, so readers must
     * check and cast it.
     */
    private Object obj;
    public H5CommandEvent(String markStr) {
        this.markStr = markStr;
    }

    public H5CommandEvent(String markStr, Object obj) {
        this.markStr = markStr;
        this.obj = obj;
    }

    public String getMarkStr() {
        return markStr;
    }

    public void setMarkStr(String str) {
        this.markStr = str;
    }

    public Object getParamValue() {
        return obj;
    }

    public void setParamValue(Object obj) {
        this.obj = obj;
    }
}
