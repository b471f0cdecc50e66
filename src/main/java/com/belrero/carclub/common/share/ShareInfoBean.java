/*
 * Serializable description of one share target and its content: the platform key, how to share,
 * the text, link and thumbnail, WeChat mini-program settings and an optional poster list. The
 * constructor fills twelve fields. playUrl, platformIcon, platformName and isPosterShare are set
 * only through setters, and the share adapter writes platformName when it renders the item.
 */
package com.belrero.carclub.common.share;

import java.io.Serializable;
import java.util.List;

/**
 * Because it implements Serializable, a whole bean can be written out, for example into an Intent
 * extra, and its fields make up that serialized form.
 */
public class ShareInfoBean implements Serializable {

    /**
     * Platform keys seen in use are "WeiXin", "WeiXinCircle", "qq", "poster" and "savePicture".
     * The share adapter switches on this value, so it should not be null there.
     */
    private String platform;//分享平台
    /**
     * The WeChat share dialog passes "window" here.
     */
    private String shareOperationType;//分享方式
    private int shareMsgType;//分享内容类型
    private String shareSource;//分享来源
    private String title;//分享title
    private String description;//分享副标题
    private String thumbUrl;//分享图标url
    private String shareLink;//分享跳转链接
    private String miniProgramId;//分享到微信小程序参数
    private String miniProgramPath;//分享到微信小程序参数
    /**
     * The constructor always overwrites this default. Per the field comment, 0 is release, 1 is
     * development and 2 is trial.
     */
    private int miniProgramType = 0;//(0正式版,1开发板,2体验版)
    private String playUrl;//播放地址
    private String platformIcon;//分享平台图标
    /**
     * The adapter fills this in with the label it displays, or an empty string for an unknown
     * platform.
     */
    private String platformName;//分享平台名字
    /**
     * This may be null, which the WeChat dialog passes. The getter and setter hand over the same
     * list reference.
     */
    private List<String> posterList;//海报url List
    /**
     * This stays false until setPosterShare is called, and the accessors drop the "is" prefix from
     * the field name.
     */
    private boolean isPosterShare;//是否为海报分享


    /**
     * Most parameters are Strings in a fixed order: title, description, thumbUrl, then shareLink.
     * A caller that swaps two of them compiles fine but shares the wrong text or link.
     */
    public ShareInfoBean(String platform, String shareOperationType,
                         int shareMsgType, String shareSource, String title,
                         String description, String thumbUrl, String shareLink,
                         String miniProgramId, String miniProgramPath, int miniProgramType,
                         List<String> posterList) {
        this.platform = platform;
        this.shareOperationType = shareOperationType;
        this.shareMsgType = shareMsgType;
        this.shareSource = shareSource;
        this.title = title;
        this.description = description;
        this.thumbUrl = thumbUrl;
        this.shareLink = shareLink;
        this.miniProgramId = miniProgramId;
        this.miniProgramPath = miniProgramPath;
        this.miniProgramType = miniProgramType;
        this.posterList = posterList;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getShareOperationType() {
        return shareOperationType;
    }

    public void setShareOperationType(String shareOperationType) {
        this.shareOperationType = shareOperationType;
    }

    public int getShareMsgType() {
        return shareMsgType;
    }

    public void setShareMsgType(int shareMsgType) {
        this.shareMsgType = shareMsgType;
    }

    public String getShareSource() {
        return shareSource;
    }

    public void setShareSource(String shareSource) {
        this.shareSource = shareSource;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getMiniProgramPath() {
        return miniProgramPath;
    }

    public void setMiniProgramPath(String miniProgramPath) {
        this.miniProgramPath = miniProgramPath;
    }

    public String getMiniProgramId() {
        return miniProgramId;
    }

    public void setMiniProgramId(String miniProgramId) {
        this.miniProgramId = miniProgramId;
    }

    public int getMiniProgramType() {
        return miniProgramType;
    }

    public void setMiniProgramType(int miniProgramType) {
        this.miniProgramType = miniProgramType;
    }

    public String getPlatformIcon() {
        return platformIcon;
    }

    public void setPlatformIcon(String platformIcon) {
        this.platformIcon = platformIcon;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public List<String> getPosterList() {
        return posterList;
    }

    public void setPosterList(List<String> posterList) {
        this.posterList = posterList;
    }

    public boolean isPosterShare() {
        return isPosterShare;
    }

    public void setPosterShare(boolean posterShare) {
        isPosterShare = posterShare;
    }
}
