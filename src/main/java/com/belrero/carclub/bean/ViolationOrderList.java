package com.belrero.carclub.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 违章代缴订单列表 (older order list response): code "0" on success, data one page of orders and
 * the page count.
 */
public class ViolationOrderList implements Serializable {
    private String code;
    private ViolationOrderData data;

    public String getCode() {
        return code;
    }

    public ViolationOrderData getData() {
        return data;
    }

    public static class ViolationOrderData implements Serializable {
        private int total_page;
        private List<Orderlist> orderlist;

        public int getTotal_page() {
            return total_page;
        }

        public List<Orderlist> getOrderlist() {
            return orderlist;
        }
    }

    /**
     * One order: plate, decision number, amount (je) and last update time.
     */
    public static class Orderlist implements Serializable {
        private String platenumber;
        private String decisionnumber;
        private String je;
        private String last_update_time;

        public String getPlatenumber() {
            return platenumber;
        }

        public String getDecisionnumber() {
            return decisionnumber;
        }

        public String getJe() {
            return je;
        }

        public String getLast_update_time() {
            return last_update_time;
        }
    }
}
