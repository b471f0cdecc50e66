/*
 * Holds three strings, Mp4, Cover and Thumb, for one item.
 */
package com.belrero.carclub.DVR.bean;

import java.io.Serializable;

public class MemoryAlbumDataBean implements Serializable {
    private String Mp4;
    private String Cover;
    private String Thumb;

    /**
     * Fills all three fields at once; the no-argument constructor leaves them null for the
     * setters.
     */
    public MemoryAlbumDataBean(String mp4, String cover, String thumb) {
        Mp4 = mp4;
        Cover = cover;
        Thumb = thumb;
    }

    public MemoryAlbumDataBean() {
    }

    public String getMp4() {
        return Mp4;
    }

    public void setMp4(String mp4) {
        Mp4 = mp4;
    }

    public String getCover() {
        return Cover;
    }

    public void setCover(String cover) {
        Cover = cover;
    }

    public String getThumb() {
        return Thumb;
    }

    public void setThumb(String thumb) {
        Thumb = thumb;
    }
}
