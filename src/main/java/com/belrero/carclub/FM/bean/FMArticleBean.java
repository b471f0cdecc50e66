/*
 * One row of the FM article list. The same type carries both articles and inserted ads, which
 * itemType tells apart. Most fields are read-only values from the response. totalLike, itemType,
 * source, etc and geewise have setters, so list code can change them after parsing, for example to
 * turn a row into an ad row or update its like count.
 */
package com.belrero.carclub.FM.bean;

import com.belrero.carclub.splash.SplashGeeBean;
import java.util.List;

/**
 * FM文章列表条目（itemType为2时是插入的广告）
 */
public class FMArticleBean {

    private String articleId;
    private String contentId;
    private String contentType;
    private String contentFrom;
    private String thirdId;
    private String title;
    private String publishTime;
    /**
     * Stored as a string, so a like update has to convert it to a number and back before calling
     * setTotalLike.
     */
    private String totalLike;
    private String displayType;
    private String frontImgUrl;
    private String frontImg2Url;
    /**
     * Stays null when the response has no image list; check it before reading its size.
     */
    private List<String> imageList;
    private String coverUrl;
    private String showVideo;
    private int page;
    private int itemType;
    private int source;
    /**
     * Ad data for rows whose itemType is 2; ordinary article rows leave it null unless setEtc is
     * called.
     */
    private FMAdEtcBean etc;
    private SplashGeeBean geewise;

    public String getArticleId() {
        return articleId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public String getContentFrom() {
        return contentFrom;
    }

    public String getThirdId() {
        return thirdId;
    }

    public String getTitle() {
        return title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getTotalLike() {
        return totalLike;
    }

    public void setTotalLike(String totalLike) {
        this.totalLike = totalLike;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getFrontImgUrl() {
        return frontImgUrl;
    }

    public String getFrontImg2Url() {
        return frontImg2Url;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getShowVideo() {
        return showVideo;
    }

    public int getPage() {
        return page;
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * Setting 2 only marks the row as an ad; the article fields keep their values.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public FMAdEtcBean getEtc() {
        return etc;
    }

    public void setEtc(FMAdEtcBean etc) {
        this.etc = etc;
    }

    public SplashGeeBean getGeewise() {
        return geewise;
    }

    public void setGeewise(SplashGeeBean geewise) {
        this.geewise = geewise;
    }
}
