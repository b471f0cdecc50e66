/*
 * The outer class has no members; the nested HotGoodsData holds one hot item's img, name and url,
 * each readable only.
 */
package com.belrero.carclub.activity.shopcar.bean;

/**
 * 热门商品
 */
public class HotGoodsBean {

    public static class HotGoodsData {
        private String img;
        private String name;
        private String url;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
