package com.belrero.carclub.peccancy.bean;

import java.io.Serializable;

/**
 * 年检提醒 (ns_remind): days left, the reminder text, its status (0 not set) and the page that
 * sets the reminder.
 */
public class YearExamineRemindBean implements Serializable {
    private int status;
    private int days;
    private String remind_text;
    private String ns_url;

    public int getStatus() {
        return status;
    }

    public int getDays() {
        return days;
    }

    public String getRemind_text() {
        return remind_text;
    }

    public String getNs_url() {
        return ns_url;
    }
}
