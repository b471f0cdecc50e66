/*
 * Holds one static list of chapter metadata shared by every page and by MusicService, which plays
 * it by index.
 */
package com.belrero.carclub.audio.playback;

import android.support.v4.media.MediaMetadataCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前播放队列（书籍的章节），由页面填充，MusicService按顺序播放
 */
public class QueueManager {

    /**
     * The list object itself never changes, only its contents. Changing them while a track plays
     * moves what MusicService's mCurrentIndex points at.
     */
    public static final List<MediaMetadataCompat> mMediaMetaDataCompatList = new ArrayList<>();
}
