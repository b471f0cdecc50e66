package com.belrero.carclub.peccancy.bean;

import java.io.Serializable;

/**
 * 车险到期提醒 (insurance_remind): days left, the reminder text, its status (0 not set) and the
 * page that sets the reminder.
 */
public class InsuranceRemindBean implements Serializable {
    private int status;
    private int days;
    private String remind_text;
    private String insurance_url;

    public int getStatus() {
        return status;
    }

    public int getDays() {
        return days;
    }

    public String getRemind_text() {
        return remind_text;
    }

    public String getInsurance_url() {
        return insurance_url;
    }
}
