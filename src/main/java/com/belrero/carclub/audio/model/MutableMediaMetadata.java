/*
 * Holds a track's fixed id together with a public metadata reference. Callers change the track's
 * details by assigning a new MediaMetadataCompat to that reference.
 */
package com.belrero.carclub.audio.model;

import android.support.v4.media.MediaMetadataCompat;

/**
 * 曲目id和可替换的元数据（MediaMetadataCompat本身不可修改）
 */
public class MutableMediaMetadata {

    public MediaMetadataCompat metadata;
    public final String trackId;

    public MutableMediaMetadata(String trackId, MediaMetadataCompat metadata) {
        this.metadata = metadata;
        this.trackId = trackId;
    }
}
