package com.belrero.carclub.activity.unitollbill.bean;

import java.io.Serializable;

public class BillSixMonthBean implements Serializable{

    /**
     * Non-static inner class, so a SingleBillMonth can only be created through an existing
     * BillSixMonthBean instance.
     */
    public class SingleBillMonth
    {
        public String bank;//银行名称
        public String logoUrl;//银行图标
        public int  billType;
        public int  cardType;
        public int  consume;//消费金额
        public int  consumeTimes;//消费次数
        public int  recharge;//充值金额
        public int  rechageTimes;//充值次数
        public int  other;//其它费用: 即非充值、非消费
        public String notice;//提示信息
    }

    /**
     * One month of the six-month bill list, handed to the month detail screen.
     */
    public static class SixMonthData implements Serializable
    {
        private String year;
        private String month;

        public String getYear() {
            return year;
        }

        public String getMonth() {
            return month;
        }
    }
}
