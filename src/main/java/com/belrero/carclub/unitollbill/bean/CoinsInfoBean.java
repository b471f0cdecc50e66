/*
 * Holds a user's coin balance and how many coins can offset a price, both at the plain rate and at
 * the member rate, plus a list of member offsets for each package level. Every value is a private
 * field behind a plain getter and setter with no checks, so callers read back whatever was last
 * set. The int fields default to 0, and the strings and the list stay null until they are set.
 */
package com.belrero.carclub.unitollbill.bean;

import java.io.Serializable;
import java.util.List;

public class CoinsInfoBean implements Serializable {
    /*总金币数*/
    private int totalCoins;
    /*可抵扣金币数*/
    private int dedutionCoins;
    /*抵扣金额*/
    private String dedutionPrice;
    /*是否是会员*/
    private int isVip;
    /*是否可以抵扣*/
    private int isDedution;
    /*会员抵扣金币数*/
    private int vipDedutionCoins;
    /*会员抵扣金额*/
    private String vipDedutionPirce;
    /*会员抵扣信息*/
    private String vipDedutionMsg;

    /**
     * One entry per package level, each with its own coin count, amount and message. It stays null
     * until setVipDedutionList is called, and the setter stores the reference it is given.
     */
    private List<VipDedutionBean> vipDedutionList;

    public int getTotalCoins() {
        return totalCoins;
    }

    public void setTotalCoins(int totalCoins) {
        this.totalCoins = totalCoins;
    }

    public int getDedutionCoins() {
        return dedutionCoins;
    }

    public void setDedutionCoins(int dedutionCoins) {
        this.dedutionCoins = dedutionCoins;
    }

    /**
     * Both offset amounts are kept as Strings, so any formatting or arithmetic on them is left to
     * the caller.
     */
    public String getDedutionPrice() {
        return dedutionPrice;
    }

    public void setDedutionPrice(String dedutionPrice) {
        this.dedutionPrice = dedutionPrice;
    }

    /**
     * isVip and isDedution are int flags rather than booleans, and this class gives no meaning to
     * particular values.
     */
    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getIsDedution() {
        return isDedution;
    }

    public void setIsDedution(int isDedution) {
        this.isDedution = isDedution;
    }

    public int getVipDedutionCoins() {
        return vipDedutionCoins;
    }

    public void setVipDedutionCoins(int vipDedutionCoins) {
        this.vipDedutionCoins = vipDedutionCoins;
    }

    public String getVipDedutionPirce() {
        return vipDedutionPirce;
    }

    public void setVipDedutionPirce(String vipDedutionPirce) {
        this.vipDedutionPirce = vipDedutionPirce;
    }

    public List<VipDedutionBean> getVipDedutionList() {
        return vipDedutionList;
    }

    public void setVipDedutionList(List<VipDedutionBean> vipDedutionList) {
        this.vipDedutionList = vipDedutionList;
    }

    public String getVipDedutionMsg() {
        return vipDedutionMsg;
    }

    public void setVipDedutionMsg(String vipDedutionMsg) {
        this.vipDedutionMsg = vipDedutionMsg;
    }

    /**
     * Static nested, so entries can be built without an enclosing CoinsInfoBean. Its fields repeat
     * the outer class's member offset fields, scoped to one package level.
     */
    public static class VipDedutionBean implements Serializable{
        /*套餐等级*/
        private int packageLevel;
        /*会员抵扣金币数*/
        private int vipDedutionCoins;
        /*会员抵扣金额*/
        private String vipDedutionPirce;
        /*会员抵扣信息*/
        private String vipDedutionMsg;

        public int getVipDedutionCoins() {
            return vipDedutionCoins;
        }

        public void setVipDedutionCoins(int vipDedutionCoins) {
            this.vipDedutionCoins = vipDedutionCoins;
        }

        public String getVipDedutionPirce() {
            return vipDedutionPirce;
        }

        public void setVipDedutionPirce(String vipDedutionPirce) {
            this.vipDedutionPirce = vipDedutionPirce;
        }

        public String getVipDedutionMsg() {
            return vipDedutionMsg;
        }

        public void setVipDedutionMsg(String vipDedutionMsg) {
            this.vipDedutionMsg = vipDedutionMsg;
        }

        public int getPackageLevel() {
            return packageLevel;
        }

        public void setPackageLevel(int packageLevel) {
            this.packageLevel = packageLevel;
        }
    }

}
