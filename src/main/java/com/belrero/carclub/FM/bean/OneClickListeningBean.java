/*
 * Holds an album of audio: its name, title, cover image and a list of entries that each carry only
 * an audio id.
 */
package com.belrero.carclub.FM.bean;

import java.util.List;

/**
 * 一键电台专辑
 */
public class OneClickListeningBean {

    private String name;
    private String title;
    private String imageUrl;
    private List<AudioBean> voiceList;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * This returns the list field itself, not a copy, so changes made through it change this
     * object. It is null when no list was set.
     */
    public List<AudioBean> getVoiceList() {
        return voiceList;
    }

    /**
     * 专辑中的音频
     */
    public static class AudioBean {
        /**
         * The id is a long; an unset entry reads 0.
         */
        private long audioId;

        public long getAudioId() {
            return audioId;
        }
    }
}
