package com.belrero.carclub.fragment.orderlistweight.bean;

import java.io.Serializable;

/**
 * 图片预览中的一张图片
 */
public class PicturePreviewListBean implements Serializable {

    private String url;

    public PicturePreviewListBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
