/*
 * Models an order's detail as a tree: a list of order messages, each carrying its own goods list.
 * Every field is private, with a getter only and no setter or constructor, so values come only
 * from code outside this class that writes the fields. Unset strings and lists read as null,
 * count_down as 0 and if_gain_coupon as false.
 */
package com.belrero.carclub.fragment.orderlistweight.bean;

import java.util.List;

/**
 * 购物订单详情
 */
public class ShoppingOrderDel {

    /**
     * Null until filled, as no code here creates the list.
     */
    private List<ShoppingMessage> info;

    public List<ShoppingMessage> getInfo() {
        return info;
    }

    public static class ShoppingMessage {
        private String trade_num;
        private String discount_type;
        private String discount_money;
        private String pay_money;
        private String order_time;
        private String account;
        private String telephone;
        private String address;
        private String order_status;
        /**
         * The only int field of the message; it reads 0 when absent.
         */
        private int count_down;
        private boolean if_gain_coupon;
        private List<Goods> goods;

        public String getTrade_num() {
            return trade_num;
        }

        public String getDiscount_type() {
            return discount_type;
        }

        public String getDiscount_money() {
            return discount_money;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getOrder_time() {
            return order_time;
        }

        public String getAccount() {
            return account;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getAddress() {
            return address;
        }

        public String getOrder_status() {
            return order_status;
        }

        public int getCount_down() {
            return count_down;
        }

        public boolean isIf_gain_coupon() {
            return if_gain_coupon;
        }

        public List<Goods> getGoods() {
            return goods;
        }
    }

    /**
     * Goods sits beside ShoppingMessage rather than inside it, though in this class only
     * ShoppingMessage refers to it.
     */
    public static class Goods {
        private String good_logo;
        private String good_name;
        private String real_price;
        /**
         * num is kept as a string like real_price, so any numeric use needs parsing first.
         */
        private String num;

        public String getGood_logo() {
            return good_logo;
        }

        public String getGood_name() {
            return good_name;
        }

        public String getReal_price() {
            return real_price;
        }

        public String getNum() {
            return num;
        }
    }
}
