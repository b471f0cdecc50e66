/*
 * Holds the string fields of a card bill: two record kinds, one with in, out and return fees and
 * one with fee, real fee and discount fee, share the base station and time fields.
 */
package com.belrero.carclub.activity.unitollbill;

/**
 * @des: 粤通卡账单返回数据
 */

public class UnitollCardBillData {

    public class UnitollCarDeposit extends BaseUnitollCar{
        public String in;
        public String out;
        public String returnfee;
    }

    public class UnitollCarAccount extends BaseUnitollCar{
        public String fee;
        public String realfee;
        public String yhfee;
    }

    public class BaseUnitollCar {
        public String nature;
        public String instation;
        public String outstation;
        public String intime;
        public String outtime;
    }




}
