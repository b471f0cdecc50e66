/*
 * The outer class has no fields or methods; its only content is the static nested class, which
 * holds ten string fields read through getters. Nothing here sets them, so each reads null until
 * filled from outside.
 */
package com.belrero.carclub.fragment.orderlistweight.bean;

/**
 * 粤通卡充值订单详情
 */
public class UnitollOrderDel {

    /**
     * Static nested, so it can be created without an outer instance.
     */
    public static class UnitollOrderData {
        private String order_status;
        private String recharge_money;
        private String order_time;
        private String card_num;
        private String order_type;
        private String load_money;
        private String money;
        private String coupon;
        /**
         * is_go_load is a string, not a boolean, so any check on it compares text and must allow
         * for null.
         */
        private String is_go_load;
        private String trade_time;

        public String getOrder_status() {
            return order_status;
        }

        public String getRecharge_money() {
            return recharge_money;
        }

        public String getOrder_time() {
            return order_time;
        }

        public String getCard_num() {
            return card_num;
        }

        public String getOrder_type() {
            return order_type;
        }

        public String getLoad_money() {
            return load_money;
        }

        public String getMoney() {
            return money;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getIs_go_load() {
            return is_go_load;
        }

        public String getTrade_time() {
            return trade_time;
        }
    }
}
