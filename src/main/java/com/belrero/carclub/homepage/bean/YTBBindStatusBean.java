package com.belrero.carclub.homepage.bean;

/**
 * Yuetongbao binding state: isBind 1 means a bound card, whose type and balance are in info.
 */
public class YTBBindStatusBean {
    private int isBind;
    private String url;
    private InfoBean info;

    public int getIsBind() {
        return isBind;
    }

    public String getUrl() {
        return url;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String cardType;
        private String balance;

        public String getCardType() {
            return cardType;
        }

        public String getBalance() {
            return balance;
        }
    }
}
