/*
 * Groups the settings of five integral buttons, each in its own nested type. Unget and one-key-get
 * carry only button text, while get, expire and exchange also carry a jump type and jump URL. All
 * values are read-only through getters, and a group that was never filled leaves its getter
 * returning null, so callers must check before reading its text or jump.
 */
package com.belrero.carclub.unitollbill.bean;

import java.io.Serializable;

/**
 * Texts and jumps of the bill's integral buttons.
 */
public class UnitollBillBtnConfigBean implements Serializable {
    private UngetConfigBean ungetConfig;
    private GetConfigBean getConfig;
    private ExpireConfigBean expireConfig;
    private ExchangeConfigBean exchangeConfig;
    private OneKeyGetConfigBean oneKeyGetConfig;

    public UngetConfigBean getUngetConfig() {
        return ungetConfig;
    }

    public GetConfigBean getGetConfig() {
        return getConfig;
    }

    public ExpireConfigBean getExpireConfig() {
        return expireConfig;
    }

    public ExchangeConfigBean getExchangeConfig() {
        return exchangeConfig;
    }

    public OneKeyGetConfigBean getOneKeyGetConfig() {
        return oneKeyGetConfig;
    }

    public static class UngetConfigBean implements Serializable {
        private String btnTxt;

        public String getBtnTxt() {
            return btnTxt;
        }
    }

    public static class GetConfigBean implements Serializable {
        private String btnTxt;
        /**
         * jumpType is a primitive and reads as 0 when unset, while the text fields read as null.
         */
        private int jumpType;
        private String jumpUrl;

        public String getBtnTxt() {
            return btnTxt;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }

    public static class ExpireConfigBean implements Serializable {
        private String btnTxt;
        private int jumpType;
        private String jumpUrl;

        public String getBtnTxt() {
            return btnTxt;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }

    public static class ExchangeConfigBean implements Serializable {
        private String btnTxt;
        private int jumpType;
        private String jumpUrl;

        public String getBtnTxt() {
            return btnTxt;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }

    /**
     * Has the same shape as UngetConfigBean, just a button text, but it is a separate type, so one
     * cannot be passed where the other is expected.
     */
    public static class OneKeyGetConfigBean implements Serializable {
        private String btnTxt;

        public String getBtnTxt() {
            return btnTxt;
        }
    }
}
