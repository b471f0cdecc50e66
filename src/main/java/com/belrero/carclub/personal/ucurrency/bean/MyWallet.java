package com.belrero.carclub.personal.ucurrency.bean;

/**
 * U币钱包
 */
public class MyWallet {
    private String wallet;//U币余额

    public String getWallet() {
        return wallet;
    }
}
