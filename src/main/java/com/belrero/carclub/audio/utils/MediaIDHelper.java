/*
 * Splits hierarchical media ids into a category path and a track id, and checks a browsed item
 * against the track held in the media controller's metadata. Only the text before the first "|" is
 * treated as categories, and only the text after it is treated as the track id.
 */
package com.belrero.carclub.audio.utils;

import android.app.Activity;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.text.TextUtils;

/**
 * 媒体id的层级：分类之间用"/"分隔，分类与曲目id之间用"|"分隔
 */
public class MediaIDHelper {

    private static final char CATEGORY_SEPARATOR = '/';
    private static final char LEAF_SEPARATOR = '|';

    /**
     * 取媒体id中的分类层级，如"a/b|123"得到["a", "b"]
     */
    public static String[] getHierarchy(String mediaID) {
        // For "a/b|123" the cut leaves "a/b", and splitting gives ["a", "b"]; an id without "|" is
        // split whole, and trailing empty parts are dropped by String.split.
        int pos = mediaID.indexOf(LEAF_SEPARATOR);
        if (pos >= 0) {
            mediaID = mediaID.substring(0, pos);
        }
        return mediaID.split(String.valueOf(CATEGORY_SEPARATOR));
    }

    /**
     * Takes the text after the first "|": "a/b|123" gives "123", while "123" has no "|" and is
     * returned unchanged.
     */
    private static String extractMusicID(String mediaID) {
        int pos = mediaID.indexOf(LEAF_SEPARATOR);
        if (pos >= 0) {
            return mediaID.substring(pos + 1);
        }
        return mediaID;
    }

    /**
     * 条目是否为当前会话正在播放（或暂停中）的曲目
     */
    public static boolean isMediaItemPlaying(Activity context, MediaBrowserCompat.MediaItem mediaItem) {
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(context);
        // An Activity with no attached controller, or a controller with no metadata yet, counts as
        // nothing playing.
        if (controller == null || controller.getMetadata() == null) {
            return false;
        }
        String currentPlayingMediaId = controller.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
        String itemMediaId = mediaItem.getDescription().getMediaId();
        if (currentPlayingMediaId == null || itemMediaId == null) {
            return false;
        }
        // Only the track part of the item id is compared, so item "a/b|123" matches metadata id
        // "123"; a paused track still matches while its metadata stays set.
        return TextUtils.equals(currentPlayingMediaId, extractMusicID(itemMediaId));
    }
}
