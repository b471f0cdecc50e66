/*
 * Read-only holder for a coin reward. It carries the title, image, jump target, VIP flag, coin
 * count and the coin center URL, plus two nested BtnConfigBean button settings, each with its own
 * text and jump target. Both classes implement Serializable; the nested one must, because
 * GoldCoinInfoBean's serialized form includes its buttons.
 */
package com.belrero.carclub.unitollbill.bean;

import java.io.Serializable;

/**
 * Gold coins granted after a bill or payment, with the dialog's image and buttons.
 */
public class GoldCoinInfoBean implements Serializable {
    private String title;
    private String image;
    private int jumpType;
    private String jumpUrl;
    private boolean vip;
    private String toVipMsg;
    private String coins;
    private String coinCenterIndexUrl;
    /**
     * Both buttons stay null unless they are filled, so readers need a null check before use.
     */
    private BtnConfigBean btn1;
    private BtnConfigBean btn2;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public boolean isVip() {
        return vip;
    }

    public String getToVipMsg() {
        return toVipMsg;
    }

    public String getCoins() {
        return coins;
    }

    public String getCoinCenterIndexUrl() {
        return coinCenterIndexUrl;
    }

    public BtnConfigBean getBtn1() {
        return btn1;
    }

    public BtnConfigBean getBtn2() {
        return btn2;
    }

    /**
     * Static, so it can be created without an outer instance.
     */
    public static class BtnConfigBean implements Serializable {
        private String btnTxt;
        private int jumpType;
        private String jumpUrl;

        public String getBtnTxt() {
            return btnTxt;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
