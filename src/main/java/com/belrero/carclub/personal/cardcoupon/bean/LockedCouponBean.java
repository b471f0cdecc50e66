/*
 * Holds a locked coupon's title, its face value as text, task progress as completedTask out of
 * totalTask (for example 2 of 5 done), and the jumpType and jumpUrl of the page to open.
 */
package com.belrero.carclub.personal.cardcoupon.bean;

/**
 * A coupon that unlocks once its tasks are done.
 */
public class LockedCouponBean {
    private String title;
    private String money;//券面金额
    private int completedTask;//已完成任务数
    private int totalTask;//任务总数
    private int jumpType;
    private String jumpUrl;

    public int getCompletedTask() {
        return completedTask;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getMoney() {
        return money;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalTask() {
        return totalTask;
    }
}
