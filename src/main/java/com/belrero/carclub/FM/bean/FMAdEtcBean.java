/*
 * Read-only image ad record, giving the picture address, the title and the target address;
 * FMArticleBean holds it as etc.
 */
package com.belrero.carclub.FM.bean;

/**
 * FM文章列表中插入的图片广告
 */
public class FMAdEtcBean {

    private String img;
    private String title;
    private String url;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
