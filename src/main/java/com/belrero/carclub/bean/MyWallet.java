package com.belrero.carclub.bean;

/**
 * 我的钱包 of the older wallet screens: the U币 balance plus the 码币 (points) balance.
 */
public class MyWallet extends com.belrero.carclub.personal.ucurrency.bean.MyWallet {
    private String mabi;//码币

    public String getMabi() {
        return mabi;
    }
}
