/*
 * Holds the display and upload state of one image entry: whether it is shown, its image url,
 * whether it is the add entry, an int upload state and a separate upload path. The constructor
 * sets all but uploadPathString, which stays null until setUploadPathString is called.
 */
package com.belrero.carclub.personal.orders.bean;

public class CommentWashCarBean {
    /**
     * 是否显示
     */
    private boolean isShow;
    /**
     * 图片路径
     */
    private String url;
    private boolean isShowAdd;

    /**
     * The initialiser of 0 never survives, because the only constructor overwrites it with its
     * argument.
     */
    private int uploadState = 0;

    private String uploadPathString;

    public CommentWashCarBean(boolean isShow, String url, boolean isShowAdd, int uploadState) {
        super();
        this.isShow = isShow;
        this.url = url;
        this.isShowAdd = isShowAdd;
        this.uploadState = uploadState;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isShowAdd() {
        return isShowAdd;
    }

    public void setShowAdd(boolean isShowAdd) {
        this.isShowAdd = isShowAdd;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public String getUploadPathString() {
        return uploadPathString;
    }

    public void setUploadPathString(String uploadPathString) {
        this.uploadPathString = uploadPathString;
    }

    @Override
    public String toString() {
        // Prints every field, so a missing url or upload path shows as the text null.
        return "CommentWashCarBean [isShow=" + isShow + ", url=" + url + ", isShowAdd=" + isShowAdd
                + ", uploadState=" + uploadState + ", uploadPathString=" + uploadPathString + "]";
    }
}
