/*
 * One labelled group of order types. Its child list holds the sub-types, each with its own label
 * and sub_order_type value.
 */
package com.belrero.carclub.personal.neworder.bean;

import java.util.List;

/**
 * 订单类型分组
 */
public class NewOrderTypeCategoryBean {

    private String label;
    private List<ChildBean> child;

    public String getLabel() {
        return label;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public static class ChildBean {
        private String label;
        private String sub_order_type;

        public String getLabel() {
            return label;
        }

        public String getSub_order_type() {
            return sub_order_type;
        }
    }
}
