/*
 * Supplies tracks by iterating the shared QueueManager list, so retrieveMedia sees whatever the
 * queue holds at that moment. It also holds a helper that converts one JSON track object into
 * metadata. That helper fills in relative media and icon addresses from given arguments and
 * derives the media ID from the resolved source.
 */
package com.belrero.carclub.audio.model;

import android.support.v4.media.MediaMetadataCompat;

import com.belrero.carclub.audio.playback.QueueManager;
import com.belrero.carclub.audio.utils.LogHelper;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Source of Music Provider
 */
public class RemoteJSONSource implements MusicProviderSource {

    private static final String TAG = LogHelper.makeLogTag(RemoteJSONSource.class);

    private String urls[] = {
            "http://www.ytmp3.cn/down/31368.mp3",
            "http://www.ytmp3.cn/down/66154.mp3",
            "http://www.ytmp3.cn/down/31367.mp3",
            "http://www.ytmp3.cn/down/31364.mp3",
            "http://www.ytmp3.cn/down/70509.mp3",
            "http://www.ytmp3.cn/down/70335.mp3",
            "http://www.ytmp3.cn/down/70331.mp3",
            "http://www.ytmp3.cn/down/58172.mp3",
            "http://www.ytmp3.cn/down/42728.mp3",
    };

    @Override
    public Iterator<MediaMetadataCompat> iterator() {

        // Returns an iterator over the live shared list, not over a snapshot.
        return QueueManager.mMediaMetaDataCompatList.iterator();
    }

    /**
     * Key names read from each JSON track object by buildFromJSON.
     */
    private static final String JSON_MUSIC = "music";
    private static final String JSON_TITLE = "title";
    private static final String JSON_ALBUM = "album";
    private static final String JSON_ARTIST = "artist";
    private static final String JSON_GENRE = "genre";
    private static final String JSON_SOURCE = "source";
    private static final String JSON_IMAGE = "image";
    private static final String JSON_TRACK_NUMBER = "trackNumber";
    private static final String JSON_TOTAL_TRACK_COUNT = "totalTrackCount";
    private static final String JSON_DURATION = "duration";

    protected static final String CATALOG_URL =
            "http://storage.googleapis.com/automotive-media/music.json";

    private MediaMetadataCompat buildFromJSON(JSONObject jb, String path, String source) throws JSONException {
        // getString and getInt throw JSONException when a key is missing, so a track lacking any
        // of these fields is rejected as a whole.
        String title = jb.getString(JSON_TITLE);
        String album = jb.getString(JSON_ALBUM);
        String artist = jb.getString(JSON_ARTIST);
        // Reading the genre still requires the key to exist, even though its value is not kept.
        jb.getString(JSON_GENRE);
        String urlSource = jb.getString(JSON_SOURCE);
        String iconUrl = jb.getString(JSON_IMAGE);
        int trackNumber = jb.getInt(JSON_TRACK_NUMBER);
        int totalTrackCount = jb.getInt(JSON_TOTAL_TRACK_COUNT);
        // The JSON duration is in seconds; for example, 215 becomes 215000 ms.
        int duration = jb.getInt(JSON_DURATION) * 1000; // ms

        LogHelper.d(TAG, "Found music track: ", jb);

        // Relative media sources are replaced by the given source
        if (!urlSource.startsWith("http")) {
            // A relative source is not joined to anything but replaced outright by the source
            // argument, so every relative track plays that one address.
            urlSource = source;
        }
        // Icons are stored relative to the given path
        if (!iconUrl.startsWith("http")) {
            // A relative icon is appended to path; for example, path "images/" with "cover.jpg"
            // gives "images/cover.jpg".
            iconUrl = path + iconUrl;
        }

        // Since we don't have a unique ID in the server, we fake one using the hashcode of
        // the music source.
        String id = String.valueOf(urlSource.hashCode());

        // Because the ID is the hash of the resolved source, tracks whose sources resolved to the
        // same argument share one media ID and overwrite each other in MusicProvider's map.
        return new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
                .putString(CUSTOM_METADATA_TRACK_SOURCE, urlSource)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                .putString(MediaMetadataCompat.METADATA_KEY_GENRE, "Rock")
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, iconUrl)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, trackNumber)
                .putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, totalTrackCount)
                .build();
    }

}
