package com.belrero.carclub.personal.ucurrency.bean;

/**
 * U币钱包, with the 码币 (points) balance of the older wallet screens
 */
public class MyWallet {
    private String wallet;//U币余额
    private String mabi;//码币

    public String getWallet() {
        return wallet;
    }

    public String getMabi() {
        return mabi;
    }
}
