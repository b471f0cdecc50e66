/*
 * Splits into a tab level and a merchant level. Each tab carries its name, a color and an icon for
 * both the checked and unchecked states, a jump, and its own list of NearMerDocListBean merchants.
 * Both levels expose getters only, so every field reads null, or 0 for ints, until filled from
 * outside this class.
 */
package com.belrero.carclub.homepage.bean;

import java.util.List;

/**
 * One tab of the nearby-store floor (data4) with its merchants.
 */
public class Data4Bean {
    private String tabId;
    private String tabName;
    private int source;
    /**
     * Colors come in checked and unchecked pairs as strings; turning them into color values is
     * left to the caller.
     */
    private String checkedColor;
    private String noCheckedColor;
    /**
     * Icons follow the same checked and unchecked pairing as the colors.
     */
    private String checkedImgUrl;
    private String noCheckedImgUrl;
    private int jumpType;
    private String jumpUrl;
    /**
     * Null until filled, as nothing here creates the list.
     */
    private List<NearMerDocListBean> nearMerDocList;

    public String getTabId() {
        return tabId;
    }

    public String getTabName() {
        return tabName;
    }

    public int getSource() {
        return source;
    }

    public String getCheckedColor() {
        return checkedColor;
    }

    public String getNoCheckedColor() {
        return noCheckedColor;
    }

    public String getCheckedImgUrl() {
        return checkedImgUrl;
    }

    public String getNoCheckedImgUrl() {
        return noCheckedImgUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public List<NearMerDocListBean> getNearMerDocList() {
        return nearMerDocList;
    }

    public static class NearMerDocListBean {
        private String id;
        private String title;
        private String img;
        private String address;
        /**
         * distance and location are text, so sorting or mapping by them needs parsing first.
         */
        private String distance;
        private String location;
        private String price;
        /**
         * price and vipPrice are separate strings; comparing them needs parsing.
         */
        private String vipPrice;
        private String saleIcon;
        private String saleTitle;
        /**
         * The two parking counts are the only int data fields of a merchant and read 0 when
         * missing.
         */
        private int parkTotal;
        private int parkTotalLane;
        private List<String> tags;
        /**
         * Each merchant has its own jump, separate from the tab's jump.
         */
        private int jumpType;
        private String jumpUrl;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public String getLocation() {
            return location;
        }

        public String getPrice() {
            return price;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public String getSaleIcon() {
            return saleIcon;
        }

        public String getSaleTitle() {
            return saleTitle;
        }

        public int getParkTotal() {
            return parkTotal;
        }

        public int getParkTotalLane() {
            return parkTotalLane;
        }

        public List<String> getTags() {
            return tags;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
