/*
 * Holds the data for one splash entry: title texts, monitor URL lists, resource and preload URLs,
 * a link, video URL and cache type, duration, a validity value and style. It also holds state that
 * changes during display, such as the exposure state and the resume flag and position. The only
 * constructor takes the video URL and cache type; every other field is filled through setters and
 * starts as null, 0 or false. Getters return the stored lists themselves, so changes a caller
 * makes to a returned list show up in the bean.
 */
package com.belrero.carclub.splash;

import java.util.ArrayList;
import java.util.List;

public class SplashGeeBean {

    private String title;
    //text-摘要
    private String mainTitle;
    private ArrayList<String> showMonitorUrl;
    //video-视频开始播放，点击多次上报
    private ArrayList<String> clickMonitorUrl;
    /**
     * Each element pairs a URL with a type code that is described on VideoMonitorUrl.type.
     */
    private ArrayList<VideoMonitorUrl> videoMonitorUrl;

    private ArrayList<String> resource_url;
    // 连接
    private String linkUrl;
    // 视频链接
    private String videoUrl;
    // 缓存类型： 1 使用IOS的缓存机制 3 使用阿里云缓存机制
    private String videoCacheType;
    //视频类型时广告的播放时长，返回秒
    private int video_duration;
    /**图文：0没有预加载1加载2加载完成，视频：0没有预加载1加载2加载完成（预加载完成3秒后上报曝光事件）3上报曝光事件（下载失败也上报曝光）*/
    private int exposureState;

    /**
     * These name the exposureState values listed in the field's comment. setExposureState does not
     * check against them, so any int is stored as given.
     */
    public static final int STATE_EXPOSURE_NONE = 0;
    public static final int STATE_EXPOSURE_BEGAN = 1;
    public static final int STATE_EXPOSURE_MIDDLE = 2;
    public static final int STATE_EXPOSURE_END = 3;

    private boolean isPlay = false;//入口，是否是退到后台回来的
    private int curPlayPosition = 0;// 入口，退到后台时播放到的毫秒值

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getMainTitle() {
        return mainTitle;
    }
    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }
    /**
     * Returns the stored list, not a copy, and null until setShowMonitorUrl runs.
     */
    public ArrayList<String> getShowMonitorUrl() {
        return showMonitorUrl;
    }
    public void setShowMonitorUrl(ArrayList<String> showMonitorUrl) {
        this.showMonitorUrl = showMonitorUrl;
    }
    public ArrayList<String> getClickMonitorUrl() {
        return clickMonitorUrl;
    }
    public void setClickMonitorUrl(ArrayList<String> clickMonitorUrl) {
        this.clickMonitorUrl = clickMonitorUrl;
    }

    private String style;
    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    /**
     * Stored as a long as received; this class applies no unit or check to it.
     */
    private long valid_time;

    public long getValid_time() {
        return valid_time;
    }
    public void setValid_time(long valid_time) {
        this.valid_time = valid_time;
    }
    public ArrayList<String> getResource_url() {
        return resource_url;
    }

    public void setResource_url(ArrayList<String> resource_url) {
        this.resource_url = resource_url;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoCacheType() {
        return videoCacheType;
    }

    public void setVideoCacheType(String videoCacheType) {
        this.videoCacheType = videoCacheType;
    }

    public int getVideo_duration() {
        return video_duration;
    }

    public void setVideo_duration(int video_duration) {
        this.video_duration = video_duration;
    }

    public ArrayList<VideoMonitorUrl> getVideoMonitorUrl() {
        return videoMonitorUrl;
    }

    public void setVideoMonitorUrl(ArrayList<VideoMonitorUrl> videoMonitorUrl) {
        this.videoMonitorUrl = videoMonitorUrl;
    }

    /**
     * Declared as List, unlike the other URL fields, which use ArrayList. It is null until
     * setPreload runs.
     */
    private List<String> preload;

    public List<String> getPreload() {
        return preload;
    }

    public void setPreload(List<String> preload) {
        this.preload = preload;
    }

    /**
     * Static, so instances hold no reference to an enclosing SplashGeeBean and can be created on
     * their own.
     */
    public static class VideoMonitorUrl {
        private String url;
        private int type;//0  视频播放0%时上报；1  视频播放 25%时上报；2  视频 50%时上报；3 视频播放 75%时上报；4  视频播放100%的数据

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public boolean isPlay() {
        return isPlay;
    }
    /**
     * The parameter is named play but is written to the isPlay field, which isPlay() returns.
     */
    public void setPlay(boolean play) {
        isPlay = play;
    }

    public int getCurPlayPosition() {
        return curPlayPosition;
    }
    /**
     * Stored as given without a range check; the field's comment gives it in milliseconds.
     */
    public void setCurPlayPosition(int curPlayPosition) {
        this.curPlayPosition = curPlayPosition;
    }

    public int getExposureState() {
        return exposureState;
    }

    public void setExposureState(int exposureState) {
        this.exposureState = exposureState;
    }

    /**
     * There is no no-argument constructor, so every instance starts from these two values.
     * exposureState starts at 0, which equals STATE_EXPOSURE_NONE, isPlay starts false and
     * curPlayPosition starts at 0.
     */
    public SplashGeeBean (String videoUrl, String videoCacheType) {
        this.videoUrl = videoUrl;
        this.videoCacheType = videoCacheType;
    }

}
