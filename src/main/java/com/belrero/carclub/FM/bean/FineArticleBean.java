/*
 * Holds one featured article. Its id, title, image, publish time and like total are read through
 * getters, and the like total can also be written.
 */
package com.belrero.carclub.FM.bean;

/**
 * 精品文章
 */
public class FineArticleBean {

    private String articleId;
    private String title;
    private String imageUrl;
    private String publishTime;
    private String totalLike;

    public String getArticleId() {
        return articleId;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getTotalLike() {
        return totalLike;
    }

    /**
     * totalLike is the only field with a setter. A caller can therefore replace the like total on
     * an existing instance while the other fields stay as loaded.
     */
    public void setTotalLike(String totalLike) {
        this.totalLike = totalLike;
    }
}
