/*
 * Nests three levels: the floor holds tabs and each tab holds goods, beside a banner list of the
 * shared Data2Bean type and one DspAdvBean. Getters only, so every list and the ad slot read null
 * until filled from outside this class.
 */
package com.belrero.carclub.homepage.bean;

import java.util.List;

/**
 * Goods tab floor (data5): goods tabs, the bottom banners and an optional ad slot.
 */
public class Data5Bean {
    private List<TabsBean> tabs;
    /**
     * The getter keeps the same adveritis spelling as the field, so anything that maps by name has
     * to use it as it stands.
     */
    private List<Data2Bean> adveritis;
    /**
     * A single object, not a list; it reads null when not filled.
     */
    private DspAdvBean dspAdv;

    public List<TabsBean> getTabs() {
        return tabs;
    }

    public List<Data2Bean> getAdveritis() {
        return adveritis;
    }

    public DspAdvBean getDspAdv() {
        return dspAdv;
    }

    public static class TabsBean {
        private String tabId;
        private String tabName;
        private List<GoodsBean> goods;

        public String getTabId() {
            return tabId;
        }

        public String getTabName() {
            return tabName;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        /**
         * This GoodsBean is nested in TabsBean and is a different type from Data6Bean.GoodsBean;
         * it adds integral.
         */
        public static class GoodsBean {
            private String id;
            private String name;
            private String imgUrl;
            private String price;
            private String integral;
            private int jumpType;
            private String jumpUrl;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getPrice() {
                return price;
            }

            public String getIntegral() {
                return integral;
            }

            public int getJumpType() {
                return jumpType;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }
        }
    }
}
