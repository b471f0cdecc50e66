package com.belrero.carclub.unitollbill.bean;

/**
 * One month of the bill line chart: toll sum and recharge in fen, and the number of passes.
 */
public class LineChartDataBean {
    private String month;
    private int sum;
    private int recharge;
    private int num;

    public LineChartDataBean() {
    }

    public LineChartDataBean(String month, int sum, int recharge) {
        this.month = month;
        this.sum = sum;
        this.recharge = recharge;
    }

    public String getMonth() {
        return month;
    }

    public int getSum() {
        return sum;
    }

    public int getRecharge() {
        return recharge;
    }

    public int getNum() {
        return num;
    }
}
