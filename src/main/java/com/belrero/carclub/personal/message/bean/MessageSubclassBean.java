/*
 * Carries the fields one message row shows. The setter of isAd is the only one, so an entry can be
 * marked as an ad placeholder after the list is built.
 */
package com.belrero.carclub.personal.message.bean;

/**
 * One message of a message category list, or the placeholder row an ad is loaded into.
 */
public class MessageSubclassBean {
    private String id;
    private String title;
    private String content;
    private String img;
    private String create_time;
    /**
     * Passed together with jump_url to UIUtil.handlePageJump when the row is tapped.
     */
    private int jump_type;
    private String jump_url;
    private String btn_text;//右侧按钮文案
    private int is_expire;//1为活动已结束
    private boolean isAd;//广告占位，不是消息

    /**
     * Sent to MessageCountManager on every tap of the row or its right button.
     */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public int getIs_expire() {
        return is_expire;
    }

    public boolean isAd() {
        return isAd;
    }

    /**
     * True makes the adapter render this entry as an ad row, so its message fields are ignored.
     */
    public void setAd(boolean isAd) {
        this.isAd = isAd;
    }
}
