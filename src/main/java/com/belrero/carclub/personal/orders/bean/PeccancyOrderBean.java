/*
 * Holds one order record in four parts. The top level carries the owner name, order time and plate
 * number. A PeccancyOrderInfo holds the amounts, status, trade platform and countdown, and a
 * PrivilegeOrderInfo holds a privilege flag and prices. A list of PeccancyViolation entries
 * carries each entry's own order_id, order_status and refund_status. Accessors only read or write
 * fields. Unlike the other beans, nothing here implements Serializable, so an instance cannot go
 * through Java serialization. The three nested classes are non-static and need an outer
 * PeccancyOrderBean to be constructed.
 */
package com.belrero.carclub.personal.orders.bean;

import java.util.List;

public class PeccancyOrderBean {

    private String ownername;
    private String order_time;
    private String platenumber;
    /**
     * order_info stays null until setOrder_info is called, and the same holds for privilege and
     * violations. Their getters return the stored objects themselves, so edits through them change
     * this bean.
     */
    private PeccancyOrderInfo order_info;
    private PrivilegeOrderInfo privilege;
    private boolean if_gain_coupon;
    /**
     * Each element has its own order_id, order_status and refund_status, held apart from those in
     * order_info. One bean can therefore carry a different state for every entry.
     */
    private List<PeccancyViolation> violations;

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getOwnername() {
        return ownername;
    }

    public void setOwnername(String ownername) {
        this.ownername = ownername;
    }

    public String getPlatenumber() {
        return platenumber;
    }

    public void setPlatenumber(String platenumber) {
        this.platenumber = platenumber;
    }

    public PrivilegeOrderInfo getPrivilege() {
        return privilege;
    }

    public void setPrivilege(PrivilegeOrderInfo privilege) {
        this.privilege = privilege;
    }

    public PeccancyOrderInfo getOrder_info() {
        return order_info;
    }

    public void setOrder_info(PeccancyOrderInfo order_info) {
        this.order_info = order_info;
    }

    public List<PeccancyViolation> getViolations() {
        return violations;
    }

    public void setViolations(List<PeccancyViolation> violations) {
        this.violations = violations;
    }

    public boolean isIf_gain_coupon() {
        return if_gain_coupon;
    }

    public void setIf_gain_coupon(boolean if_gain_coupon) {
        this.if_gain_coupon = if_gain_coupon;
    }

    /**
     * Its has_privilege flag is independent of the has_privilege in each PeccancyViolation;
     * setting one does not change the others.
     */
    public class PrivilegeOrderInfo {

        private boolean has_privilege;
        private String act_type;
        /**
         * Both prices are Strings, so totals across them need parsing by the caller.
         */
        private String price;
        private String unit_price;

        public boolean isHas_privilege() {
            return has_privilege;
        }

        public void setHas_privilege(boolean has_privilege) {
            this.has_privilege = has_privilege;
        }

        public String getAct_type() {
            return act_type;
        }

        public void setAct_type(String act_type) {
            this.act_type = act_type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }
    }

    public class PeccancyViolation {

        private String decisionnumber;
        private String violationbehavior;
        private String violationlocation;
        private String violationtime;
        private String violationpoints;
        /**
         * fine, dbf, znj and privilege_dbf are all Strings, so any sum over them has to be parsed
         * first.
         */
        private String fine;
        private String dbf;
        private String znj;
        private String privilege_dbf;
        private boolean has_privilege;
        private String order_status;
        private String order_id;
        /**
         * An int, while order_status beside it is a String; the two are set separately.
         */
        private int refund_status;

        public int getRefund_status() {
            return refund_status;
        }

        public void setRefund_status(int refund_status) {
            this.refund_status = refund_status;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getDecisionnumber() {
            return decisionnumber;
        }

        public void setDecisionnumber(String decisionnumber) {
            this.decisionnumber = decisionnumber;
        }

        public String getViolationbehavior() {
            return violationbehavior;
        }

        public void setViolationbehavior(String violationbehavior) {
            this.violationbehavior = violationbehavior;
        }

        public String getViolationlocation() {
            return violationlocation;
        }

        public void setViolationlocation(String violationlocation) {
            this.violationlocation = violationlocation;
        }

        public String getViolationtime() {
            return violationtime;
        }

        public void setViolationtime(String violationtime) {
            this.violationtime = violationtime;
        }

        public String getViolationpoints() {
            return violationpoints;
        }

        public void setViolationpoints(String violationpoints) {
            this.violationpoints = violationpoints;
        }

        public String getFine() {
            return fine;
        }

        public void setFine(String fine) {
            this.fine = fine;
        }

        public String getDbf() {
            return dbf;
        }

        public void setDbf(String dbf) {
            this.dbf = dbf;
        }

        public String getZnj() {
            return znj;
        }

        public void setZnj(String znj) {
            this.znj = znj;
        }

        public String getPrivilege_dbf() {
            return privilege_dbf;
        }

        public void setPrivilege_dbf(String privilege_dbf) {
            this.privilege_dbf = privilege_dbf;
        }

        public boolean isHas_privilege() {
            return has_privilege;
        }

        public void setHas_privilege(boolean has_privilege) {
            this.has_privilege = has_privilege;
        }
    }

    /**
     * All money fields here are Strings, and count_down is the only int. Amount arithmetic, such
     * as original_amount minus coupon_amount, needs parsing by the caller.
     */
    public class PeccancyOrderInfo {

        private String order_id;
        private String order_status;
        private String original_amount;
        private String pay_amount;
        private String coupon_amount;
        private String ubi_amount;
        private String vip_discount;
        private String discount_amount;
        private String trade_platform;
        /**
         * An int, the same type as count_down in CarwashOrderDel and OrderAllBean.
         */
        private int count_down;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getOriginal_amount() {
            return original_amount;
        }

        public void setOriginal_amount(String original_amount) {
            this.original_amount = original_amount;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public String getCoupon_amount() {
            return coupon_amount;
        }

        public void setCoupon_amount(String coupon_amount) {
            this.coupon_amount = coupon_amount;
        }

        public String getVip_discount() {
            return vip_discount;
        }

        public String getUbi_amount() {
            return ubi_amount;
        }

        public void setUbi_amount(String ubi_amount) {
            this.ubi_amount = ubi_amount;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }

        public void setDiscount_amount(String discount_amount) {
            this.discount_amount = discount_amount;
        }

        public String getTrade_platform() {
            return trade_platform;
        }

        public void setTrade_platform(String trade_platform) {
            this.trade_platform = trade_platform;
        }

        public int getCount_down() {
            return count_down;
        }

        public void setCount_down(int count_down) {
            this.count_down = count_down;
        }
    }
}
