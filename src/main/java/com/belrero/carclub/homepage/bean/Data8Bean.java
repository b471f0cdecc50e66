/*
 * Six fields of one prize, getters only; jumpType reads 0 and the strings read null until filled
 * from outside this class.
 */
package com.belrero.carclub.homepage.bean;

/**
 * One prize of the daily-lottery floor (data8).
 */
public class Data8Bean {
    private String id;
    private String awardName;
    private String imgUrl;
    /**
     * lotteryTime is text and must be parsed before any time arithmetic.
     */
    private String lotteryTime;
    private int jumpType;
    private String jumpUrl;

    public String getId() {
        return id;
    }

    public String getAwardName() {
        return awardName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLotteryTime() {
        return lotteryTime;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
