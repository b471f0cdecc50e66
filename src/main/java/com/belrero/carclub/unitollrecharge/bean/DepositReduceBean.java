/*
 * Serializable value object for a deposit discount: a threshold amount and a reduction, both whole
 * fen, plus an int open that nothing here reads; it only holds state through plain getters and
 * setters.
 */
package com.belrero.carclub.unitollrecharge.bean;

import java.io.Serializable;

public class DepositReduceBean implements Serializable{
    private int open;
    private int amount;//满足条件金额，单位分
    private int reduce_amt;//优惠面额，单位分

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getReduce_amt() {
        return reduce_amt;
    }

    public void setReduce_amt(int reduce_amt) {
        this.reduce_amt = reduce_amt;
    }
}
