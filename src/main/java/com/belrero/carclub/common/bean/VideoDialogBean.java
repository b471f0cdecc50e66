/*
 * Carries a video popup's settings between components as a Parcelable. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them: id, videoId, videoUrl, videoImg,
 * openSwitch, soundSwitch, network, triggerPage. Adding or moving a field therefore means changing
 * both methods together. Only soundSwitch and triggerPage can be changed after creation.
 */
package com.belrero.carclub.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 视频弹窗 / 右下角悬浮视频窗的配置
 */
public class VideoDialogBean implements Parcelable {

    private String id;
    private String videoId;
    private String videoUrl;
    private String videoImg;//视频封面
    private String openSwitch;//"1" 可关闭
    private String soundSwitch;//"1" 开启声音
    private String[] network;//允许自动播放的网络类型
    private String triggerPage;//触发页面

    public VideoDialogBean() {
    }

    protected VideoDialogBean(Parcel in) {
        id = in.readString();
        videoId = in.readString();
        videoUrl = in.readString();
        videoImg = in.readString();
        openSwitch = in.readString();
        soundSwitch = in.readString();
        // createStringArray pairs with writeStringArray and restores a null array as null.
        network = in.createStringArray();
        triggerPage = in.readString();
    }

    /**
     * Required by Parcelable so that Intents and Bundles can rebuild the object through the Parcel
     * constructor.
     */
    public static final Creator<VideoDialogBean> CREATOR = new Creator<VideoDialogBean>() {
        @Override
        public VideoDialogBean createFromParcel(Parcel in) {
            return new VideoDialogBean(in);
        }

        @Override
        public VideoDialogBean[] newArray(int size) {
            return new VideoDialogBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(videoId);
        dest.writeString(videoUrl);
        dest.writeString(videoImg);
        dest.writeString(openSwitch);
        dest.writeString(soundSwitch);
        dest.writeStringArray(network);
        dest.writeString(triggerPage);
    }

    public String getId() {
        return id;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public String getOpenSwitch() {
        return openSwitch;
    }

    public String getSoundSwitch() {
        return soundSwitch;
    }

    public void setSoundSwitch(String soundSwitch) {
        this.soundSwitch = soundSwitch;
    }

    public String[] getNetwork() {
        return network;
    }

    public void setTriggerPage(String triggerPage) {
        this.triggerPage = triggerPage;
    }
}
