/*
 * Event object that pairs a tag string with a video position, a sound flag and a play status. The
 * two constants are the tags defined here for a window source and a dialog source.
 */
package com.belrero.carclub.common.event;

public class VideoCurrentPositionEvent {
    public final static String EVENT_MARK_VIDEO_WINDOW = "video_window";
    public final static String EVENT_MARK_VIDEO_DIALOG = "video_dialog";

    private String markStr;
    /**
     * Stored as given, with no unit or range check. The one-argument constructor leaves it at 0,
     * isVoiceOpen false and playStatus 0.
     */
    private int videoCurrentPosition;
    private boolean isVoiceOpen;
    /**
     * Plain int with no constants defined here, so its values are set by whoever builds the event.
     */
    private int playStatus;

    public VideoCurrentPositionEvent(String markStr) {
        this.markStr = markStr;
    }

    public VideoCurrentPositionEvent(String markStr, int videoCurrentPosition, boolean isVoiceOpen, int playStatus) {
        this.markStr = markStr;
        this.videoCurrentPosition = videoCurrentPosition;
        this.isVoiceOpen = isVoiceOpen;
        this.playStatus = playStatus;
    }

    public String getMarkStr() {
        return markStr;
    }

    public void setMarkStr(String str) {
        this.markStr = str;
    }

    public int getVideoCurrentPosition() {
        return videoCurrentPosition;
    }

    public void setVideoCurrentPosition(int videoCurrentPosition) {
        this.videoCurrentPosition = videoCurrentPosition;
    }

    public boolean isVoiceOpen() {
        return isVoiceOpen;
    }

    public void setVoiceOpen(boolean voiceOpen) {
        isVoiceOpen = voiceOpen;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }
}
