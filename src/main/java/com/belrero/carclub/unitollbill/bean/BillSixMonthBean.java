/*
 * Carries a monthly bill summary for one bank card in a public-field inner class: logo and bank
 * name, recharge and consume counts, bill and card type codes, a notice, and amounts.
 */
package com.belrero.carclub.unitollbill.bean;

import java.io.Serializable;

public class BillSixMonthBean implements Serializable {
    /**
     * Non-static, so each instance needs an enclosing BillSixMonthBean, and the outer class holds
     * no state of its own.
     */
    public class SingleBillMonth{
        /*银行logo*/
        public String  logoUrl;
        /*银行名称*/
        public String bank;
        /*充值次数*/
        public int rechageTimes;
        /*消费次数*/
        public int consumeTimes;
        /*账单类型*/
        public int billType;
        /*卡类型*/
        public int cardType;
        /*提示*/
        public String notice;

        /*其他*/
        public int other;
        /*充值*/
        public int recharge;
        /*消费*/
        public int consume;
    }
}
