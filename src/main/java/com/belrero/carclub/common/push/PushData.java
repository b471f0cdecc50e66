/*
 * Parses a push's extras JSON once, in the constructor, into type, url, title and shoppingUrl, and
 * keeps the raw text too. taskId, gtaction and online are not read from the JSON; they are filled
 * later through setters.
 */
package com.belrero.carclub.common.push;

import com.belrero.carclub.util.StringUtils;

/**
 * 推送通知数据：通知的extras原文，以及从中取出的跳转类型、链接和标题
 */
public class PushData {
    //通知extras原文
    private String extraStr;
    //跳转类型，见JPushType
    private int type;
    private String url;
    private String title;
    //商城链接
    private String shoppingUrl;
    private String taskId;
    //个推回执动作id
    private String gtaction;
    //点击时app是否在运行
    private boolean online;

    public PushData(String extraStr) {
        this.extraStr = extraStr;
        // Each field is looked up separately in the raw JSON; shoppingUrl comes from the html_url
        // key rather than a key of its own name.
        this.type = StringUtils.getIntFromJson(extraStr, "type");
        this.url = StringUtils.getStringFromJson(extraStr, "url");
        this.title = StringUtils.getStringFromJson(extraStr, "title");
        this.shoppingUrl = StringUtils.getStringFromJson(extraStr, "html_url");
    }

    public String getExtraStr() {
        return extraStr;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getShoppingUrl() {
        return shoppingUrl;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getGtaction() {
        return gtaction;
    }

    public void setGtaction(String gtaction) {
        this.gtaction = gtaction;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
