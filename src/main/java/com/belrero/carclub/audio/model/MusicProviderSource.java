/*
 * Names the custom metadata keys that MusicProvider writes for book sections, and declares the
 * iterator that supplies tracks to MusicProvider.retrieveMedia.
 */
package com.belrero.carclub.audio.model;

import android.support.v4.media.MediaMetadataCompat;

import java.util.Iterator;

/**
 * 自定义相关字段
 * Custom metadata keys and the source of music tracks.
 */
public interface MusicProviderSource {
    /**
     * Key that holds the track's stream URL; its hash also serves as the media ID.
     */
    String CUSTOM_METADATA_TRACK_SOURCE = "sourceUrl";
    String IS_FREE = "isFree";
    String IS_BUY = "isBuy";
    String BUY_URL = "buyUrl";
    String BOOK_ID = "bookId";
    String SECTION_ID = "sectionId";
    String SECTION_NAME = "sectionName";
    String LISTENER_NUM = "listenerNum";
    String BOOK_COVER_URL = "bookCoverUrl";
    String DURATION = "duration";
    String DOWNLOAD_STATUS = "downloadStatus";

    /**
     * Each yielded item is stored in the map under its METADATA_KEY_MEDIA_ID.
     */
    Iterator<MediaMetadataCompat> iterator();
}
