/*
 * One followed public account: its name, image, last message with its push time, a link, and an
 * int unread value that is 0 when not set.
 */
package com.belrero.carclub.bean;

/**
 * 我关注的公众号
 */
public class MyFollowItemBean {

    private String account_name;
    private String account_img;
    private String last_msg;
    private String push_time;
    private String link;
    private int unread;

    public String getAccount_name() {
        return account_name;
    }

    public String getAccount_img() {
        return account_img;
    }

    public String getLast_msg() {
        return last_msg;
    }

    public String getPush_time() {
        return push_time;
    }

    public String getLink() {
        return link;
    }

    public int getUnread() {
        return unread;
    }
}
