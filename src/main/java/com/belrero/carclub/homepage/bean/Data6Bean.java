/*
 * An end time and a goods list, getters only; both read null until filled from outside this class.
 */
package com.belrero.carclub.homepage.bean;

import java.util.List;

/**
 * Flash-sale floor (data6): end time and goods.
 */
public class Data6Bean {
    /**
     * endTime is a string, so any countdown needs it parsed first.
     */
    private String endTime;
    private List<GoodsBean> goods;

    public String getEndTime() {
        return endTime;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * Same name as Data5Bean's goods type but a separate class, without integral.
     */
    public static class GoodsBean {
        private String id;
        private String name;
        private String imgUrl;
        private String price;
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

        public int getJumpType() {
            return jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
