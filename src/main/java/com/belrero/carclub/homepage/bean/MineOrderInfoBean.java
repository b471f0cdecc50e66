/*
 * Carries a login flag, a shoppingCartCnt value and a list of OrderInfosBean entries. Each entry
 * has an int value, a boolean flag, an int status, two strings and a nested OrderRepBean that
 * holds jump data. The nesting runs MineOrderInfoBean to OrderInfosBean to OrderRepBean, and every
 * level is a static class with getters and setters that do no checks.
 */
package com.belrero.carclub.homepage.bean;

import java.util.List;

public class MineOrderInfoBean {

    private boolean isLogin;
    private int shoppingCartCnt;
    /**
     * The list is stored by reference and is null until setOrderInfos runs.
     */
    private List<OrderInfosBean> orderInfos;

    /**
     * The accessor is named isIsLogin, so tools that go by accessor names see a property called
     * isLogin.
     */
    public boolean isIsLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public int getShoppingCartCnt() {
        return shoppingCartCnt;
    }

    public void setShoppingCartCnt(int shoppingCartCnt) {
        this.shoppingCartCnt = shoppingCartCnt;
    }

    public List<OrderInfosBean> getOrderInfos() {
        return orderInfos;
    }

    public void setOrderInfos(List<OrderInfosBean> orderInfos) {
        this.orderInfos = orderInfos;
    }

    public static class OrderInfosBean {

        /**
         * displayValue and isDisplayValue are independent fields, and nothing here keeps the int
         * and the boolean consistent with each other.
         */
        private int displayValue;
        /**
         * orderRep is null until setOrderRep is called, so callers reaching its jump fields must
         * check it first.
         */
        private OrderRepBean orderRep;
        private boolean isDisplayValue;
        private int orderStatus;
        private String stateIcon;
        private String orderName;

        public int getDisplayValue() {
            return displayValue;
        }

        public void setDisplayValue(int displayValue) {
            this.displayValue = displayValue;
        }

        /**
         * The same double-is naming as isIsLogin applies here, giving a property named
         * isDisplayValue.
         */
        public boolean isIsDisplayValue() {
            return isDisplayValue;
        }

        public void setIsDisplayValue(boolean isDisplayValue) {
            this.isDisplayValue = isDisplayValue;
        }

        public String getOrderName() {
            return orderName;
        }

        public void setOrderName(String orderName) {
            this.orderName = orderName;
        }

        public OrderRepBean getOrderRep() {
            return orderRep;
        }

        public void setOrderRep(OrderRepBean orderRep) {
            this.orderRep = orderRep;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getStateIcon() {
            return stateIcon;
        }

        public void setStateIcon(String stateIcon) {
            this.stateIcon = stateIcon;
        }

        /**
         * Nested two levels deep, so outside code names it
         * MineOrderInfoBean.OrderInfosBean.OrderRepBean.
         */
        public static class OrderRepBean {

            private String appCmdId;
            private String checkId;
            private String jumpUrl;
            /**
             * jumpType reads 0 when unset, while appCmdId, checkId and jumpUrl read null.
             */
            private int jumpType;

            public String getAppCmdId() {
                return appCmdId;
            }

            public void setAppCmdId(String appCmdId) {
                this.appCmdId = appCmdId;
            }

            public String getCheckId() {
                return checkId;
            }

            public void setCheckId(String checkId) {
                this.checkId = checkId;
            }

            public int getJumpType() {
                return jumpType;
            }

            public void setJumpType(int jumpType) {
                this.jumpType = jumpType;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }
        }
    }
}
