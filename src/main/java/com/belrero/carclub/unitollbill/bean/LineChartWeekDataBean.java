/*
 * Holds one week's point for a line chart: a label, sum and recharge totals, the week index, begin
 * and end time strings, and a pass count. The constructor sets every field, and each field also
 * has a plain getter and setter.
 */
package com.belrero.carclub.unitollbill.bean;

public class LineChartWeekDataBean {
    private String monthOfYear;
    private int sum;
    private int recharge;
    private int week;
    private String beginTime;
    private String endTime;
    private int passTimes;
    /**
     * The name argument is stored as monthOfYear. sum, recharge, week and passTimes are all ints,
     * so arguments passed in the wrong order still compile but mix up the chart values.
     */
    public LineChartWeekDataBean(String name, int sum, int recharge, int week,
                                 String beginTime, String endTime, int passTimes){
        this.monthOfYear = name;
        this.sum = sum;
        this.recharge = recharge;
        this.week = week;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.passTimes = passTimes;
    }

    public String getMonthOfYear() {
        return monthOfYear;
    }

    public void setMonthOfYear(String monthOfYear) {
        this.monthOfYear = monthOfYear;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public int getRecharge() {
        return recharge;
    }

    public void setRecharge(int recharge) {
        this.recharge = recharge;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getPassTimes() {
        return passTimes;
    }

    public void setPassTimes(int passTimes) {
        this.passTimes = passTimes;
    }
}
