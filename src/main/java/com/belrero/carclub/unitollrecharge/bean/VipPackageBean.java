/*
 * A VIP package offered with a recharge, with a nested dialog description that holds a list of
 * service entries. All values are strings, price included, so callers parse them where a number is
 * needed. defaultBuy is the only field with a setter, which lets the screen mark the package as
 * chosen or dropped in place.
 */
package com.belrero.carclub.unitollrecharge.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A VIP package offered with a recharge; defaultBuy "1" when chosen.
 */
public class VipPackageBean implements Serializable {
    private String packageName;
    private String packageIcon;
    private String img;
    private String describe;
    private String price;
    private String styleType;
    private String defaultBuy;
    private DialogInfoBean dialog;

    public String getPackageName() {
        return packageName;
    }

    public String getPackageIcon() {
        return packageIcon;
    }

    public String getImg() {
        return img;
    }

    public String getDescribe() {
        return describe;
    }

    public String getPrice() {
        return price;
    }

    public String getStyleType() {
        return styleType;
    }

    public String getDefaultBuy() {
        return defaultBuy;
    }

    /**
     * defaultBuy is a String, so the chosen check compares text such as "1" rather than a number;
     * setting any other text leaves the package unchosen by that check.
     */
    public void setDefaultBuy(String defaultBuy) {
        this.defaultBuy = defaultBuy;
    }

    public DialogInfoBean getDialog() {
        return dialog;
    }

    /**
     * Contents of the pop-up that describes the package: the window type, its two images and the
     * list of services it includes. getServiceList returns the held list itself, which is null if
     * it was never filled.
     */
    public static class DialogInfoBean implements Serializable {
        private String windowType;
        private String windowImg;
        private String orderImage;
        private List<VipPackageDetailBean> serviceList;

        public String getWindowType() {
            return windowType;
        }

        public String getWindowImg() {
            return windowImg;
        }

        public String getOrderImage() {
            return orderImage;
        }

        public List<VipPackageDetailBean> getServiceList() {
            return serviceList;
        }

        /**
         * Each service in the pop-up list is only an icon address and a title.
         */
        public static class VipPackageDetailBean implements Serializable {
            private String icon;
            private String title;

            public String getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
