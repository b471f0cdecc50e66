/*
 * The big and small image lists share one entry type, ImageInfoBean, which differs from
 * TabListBean in using a string id. Every member is a read-only getter, so the lists read null
 * until filled from outside.
 */
package com.belrero.carclub.homepage.bean;

import java.util.List;

/**
 * News floor (data18): tabs plus the large and small images; module 1 shows 2 small images, 2 shows 4.
 */
public class Data18Bean {
    /**
     * Only 1 and 2 carry meaning per the class comment; nothing here checks the range, and an
     * unset module reads 0.
     */
    private int module;
    private List<TabListBean> tabList;
    private List<ImageInfoBean> bigInfo;
    private List<ImageInfoBean> smallInfo;

    public int getModule() {
        return module;
    }

    public List<TabListBean> getTabList() {
        return tabList;
    }

    public List<ImageInfoBean> getBigInfo() {
        return bigInfo;
    }

    public List<ImageInfoBean> getSmallInfo() {
        return smallInfo;
    }

    /**
     * Tab ids are ints, unlike the string ids of image entries.
     */
    public static class TabListBean {
        private int id;
        private String name;
        private int type;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Serves as the entry type for both bigInfo and smallInfo.
     */
    public static class ImageInfoBean {
        private String id;
        private String imgUrl;
        private String title;
        private int type;

        public String getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
