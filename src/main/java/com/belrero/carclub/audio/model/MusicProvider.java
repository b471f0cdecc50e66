/*
 * Keeps music tracks in a concurrent map keyed by media ID, and wraps each in MutableMediaMetadata
 * so album art can be swapped in without re-keying. Index lookups, genre listing and browse
 * children read the shared static QueueManager.mMediaMetaDataCompatList rather than the map, while
 * search, shuffle and art updates use the map. The map is filled by retrieveMedia from the
 * MusicProviderSource. retrieveMediaAsync only reports the catalog as ready. Static helpers turn a
 * book section bean into track metadata and turn metadata into a playable browse item.
 */
package com.belrero.carclub.audio.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;

import com.belrero.carclub.audio.bean.BookDetailBean;
import com.belrero.carclub.audio.playback.QueueManager;
import com.belrero.carclub.audio.utils.LogHelper;
import com.belrero.carclub.audio.utils.MediaIDHelper;
import com.belrero.carclub.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Simple data provider for music tracks. The actual metadata source is delegated to a
 * MusicProviderSource defined by a constructor argument of this class.
 */
public class MusicProvider {

    private static final String TAG = LogHelper.makeLogTag(MusicProvider.class);

    /**
     * Iterated by retrieveMedia; with the default constructor this is a RemoteJSONSource, which
     * walks the current queue list.
     */
    private MusicProviderSource mSource;
	
    /**
     * Holds every track in the map's iteration order, whatever its genre; buildListsByGenre
     * replaces the whole list rather than editing it.
     */
    private List<MediaMetadataCompat> mMusicListByGenre;
    /**
     * Keyed by the METADATA_KEY_MEDIA_ID string; the concurrent map lets unsynchronized readers
     * run alongside the synchronized writers.
     */
    private final ConcurrentMap<String, MutableMediaMetadata> mMusicListById;

    public MusicProvider() {
        this(new RemoteJSONSource());
    }

    public MusicProvider(MusicProviderSource source) {
        this.mSource = source;
    	mMusicListByGenre = new ArrayList<>();
        mMusicListById = new ConcurrentHashMap<>();
    }

    /**
     * Return the MediaMetadataCompat for the given musicID.
     *
     * @param musicId The unique, non-hierarchical music ID.
     */
    public MediaMetadataCompat getMusic(String musicId) {
        // Returns null for an unknown ID; a null ID throws NullPointerException because
        // ConcurrentHashMap rejects null keys.
        return mMusicListById.containsKey(musicId) ? mMusicListById.get(musicId).metadata : null;
    }

    public MediaMetadataCompat getMusic(int index) {
        // Indexes the shared queue list directly, so an index outside the queue fails under that
        // list's bounds rules.
        return QueueManager.mMediaMetaDataCompatList.get(index);
    }

    public Iterable<MediaMetadataCompat> getShuffledMusic() {
        // Builds a new list sized to the map and shuffles it, so the caller's order never touches
        // the stored tracks.
        List<MediaMetadataCompat> shuffled = new ArrayList<>(mMusicListById.size());
        for (MutableMediaMetadata track : mMusicListById.values()) {
            shuffled.add(track.metadata);
        }
        Collections.shuffle(shuffled);
        return shuffled;
    }
    
    /**
     * Get the music tracks of the current queue; the genre is not used.
     */
    public List<MediaMetadataCompat> getMusicsByGenre(String genre) {
        // Hands back the shared list itself, not a copy, so a caller that edits it also edits the
        // queue.
        return QueueManager.mMediaMetaDataCompatList;
    }

    /**
     * Very basic implementation of a search that filter music tracks with title containing
     * the given query.
     *
     */
    public List<MediaMetadataCompat> searchMusicBySongTitle(String query) {
        return searchMusic(MediaMetadataCompat.METADATA_KEY_TITLE, query);
    }

    /**
     * Very basic implementation of a search that filter music tracks with album containing
     * the given query.
     *
     */
    public List<MediaMetadataCompat> searchMusicByAlbum(String query) {
        return searchMusic(MediaMetadataCompat.METADATA_KEY_ALBUM, query);
    }

    /**
     * Very basic implementation of a search that filter music tracks with artist containing
     * the given query.
     *
     *
     */
    public List<MediaMetadataCompat> searchMusicByArtist(String query) {
        return searchMusic(MediaMetadataCompat.METADATA_KEY_ARTIST, query);
    }

    public List<MediaMetadataCompat> searchMusicByGenre(String query) {
        return searchMusic(MediaMetadataCompat.METADATA_KEY_GENRE, query);
    }

    private List<MediaMetadataCompat> searchMusic(String metadataField, String query) {
        ArrayList<MediaMetadataCompat> result = new ArrayList<>();
        // Lowercasing with Locale.US keeps matching independent of the device locale; for example,
        // query "Love" becomes "love" and matches the title "Lovely Day".
        query = query.toLowerCase(Locale.US);
        for (MutableMediaMetadata track : mMusicListById.values()) {
            // getString returns null when a track lacks the field, so such a track makes the
            // search throw NullPointerException.
            if (track.metadata.getString(metadataField).toLowerCase(Locale.US)
                    .contains(query)) {
                result.add(track.metadata);
            }
        }
        return result;
    }

    /**
     * 更新专辑封面
     * Update album art associated with the MediaMetadata belonging to musicId
     *
     * @param musicId The unique, non-hierarchical music ID.
     * @param albumArt icon in low resolution Bitmap to represent this music
     * @param icon icon in high resolution Bitmap to represent this music
     */
    public synchronized void updateMusicArt(String musicId, Bitmap albumArt, Bitmap icon) {
        // Builds a copy of the stored metadata with both bitmaps set, then stores that copy in the
        // existing wrapper; synchronized so it does not interleave with retrieveMedia or
        // buildListsByGenre.
        MediaMetadataCompat metadata = getMusic(musicId);
        MediaMetadataCompat.Builder metaData = new MediaMetadataCompat.Builder(metadata);
        metaData.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, albumArt);
        metaData.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, icon);
        metadata = metaData.build();

        MutableMediaMetadata mutableMetadata = mMusicListById.get(musicId);
        if (mutableMetadata == null) {
            throw new IllegalStateException("Unexpected error: Inconsistent data structures in " +
                    "MusicProvider");
        }
        mutableMetadata.metadata = metadata;
    }

    /**
     * Reports the music catalog as ready right away.
     */
    public void retrieveMediaAsync(final Callback callback) {
        // Loads nothing: a non-null callback is called at once, on the caller's thread, with true,
        // and a null callback is ignored.
        LogHelper.d(TAG, "retrieveMediaAsync called");
            if (callback != null) {
                callback.onMusicCatalogReady(true);
            }
    }

    private synchronized void buildListsByGenre() {
        // The local list shadows the field and is assigned only once it is complete, so readers of
        // the field never see a half-built list.
        List<MediaMetadataCompat> mMusicListByGenre = new ArrayList<>(mMusicListById.size());
        for (MutableMediaMetadata track : mMusicListById.values()) {
        	mMusicListByGenre.add(track.metadata);
        }
        this.mMusicListByGenre = mMusicListByGenre;
    }

    private synchronized void retrieveMedia() {
        // A later item with the same media ID replaces the earlier one in the map; the genre list
        // is then rebuilt from the whole map.
        for (Iterator<MediaMetadataCompat> iterator = mSource.iterator(); iterator.hasNext();) {
            MediaMetadataCompat item = iterator.next();
            String musicId = item.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
            mMusicListById.put(musicId, new MutableMediaMetadata(musicId, item));
        }
        buildListsByGenre();
    }

    /**
     * 测试源
     * Builds playable media items from the tracks of the current queue.
     */
    public List<MediaBrowserCompat.MediaItem> getChildren(String mediaId, Resources resources) {
        List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();

        // Takes the second element of the hierarchy, so mediaId must split into at least two parts
        // or indexing throws; the genre is passed on but getMusicsByGenre ignores it.
        String genre = MediaIDHelper.getHierarchy(mediaId)[1];
        for (MediaMetadataCompat metadata : getMusicsByGenre(genre)) {
            MediaBrowserCompat.MediaItem item = createMediaItem(metadata);
            mediaItems.add(item);
        }
        return mediaItems;
    }

    /**
     * The description carries only the media ID, with the whole metadata bundle as extras, so
     * clients read the title and other fields from the extras; the item is flagged playable, not
     * browsable.
     */
    public static MediaBrowserCompat.MediaItem createMediaItem(MediaMetadataCompat metadata) {
        MediaDescriptionCompat descCompat = metadata.getDescription();
        MediaDescriptionCompat desc = new MediaDescriptionCompat.Builder()
                .setMediaId(descCompat.getMediaId())
                .setExtras(metadata.getBundle())
                .build();
        return new MediaBrowserCompat.MediaItem(
                desc, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE);
    }

    /**
     * 仅使用id、歌曲名、专辑封面、时长、下载路径及其他辅助信息
     */
    public static MediaMetadataCompat buildMediaMetaCompatList(String bookId, BookDetailBean.BookListBean bookListBean,
                                                        String bookCoverUrl, String isBuy, String buyUrl) {
        // A null section yields null instead of metadata.
        if (bookListBean == null) {
            return null;
        }
        String name = bookListBean.getSections_name();
        String sectionId = bookListBean.getSection_id();
        String sectionsName = bookListBean.getSections_name();
        String listenerNum = bookListBean.getLisener_num();
        String musicUrl = bookListBean.getUrl();
        // The section time is read as seconds and scaled to milliseconds; for example, "90" gives
        // 90000.
        long duration = StringUtils.stringToInt(bookListBean.getTime()) * 1000;
        String isFree = bookListBean.getIs_free();
        // The media ID is the decimal hash of the stream URL, so the same URL always gives the
        // same ID and a null URL throws. Duration goes under both the standard and the custom key,
        // and download status starts at "0".
        return new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, String.valueOf(musicUrl.hashCode()))
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, name)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                .putString(MusicProviderSource.CUSTOM_METADATA_TRACK_SOURCE, musicUrl)
                .putString(MusicProviderSource.IS_FREE, isFree)
                .putString(MusicProviderSource.BOOK_ID, bookId)
                .putString(MusicProviderSource.SECTION_ID, sectionId)
                .putString(MusicProviderSource.SECTION_NAME, sectionsName)
                .putString(MusicProviderSource.LISTENER_NUM, listenerNum)
                .putLong(MusicProviderSource.DURATION, duration)
                .putString(MusicProviderSource.BOOK_COVER_URL, bookCoverUrl)
                .putString(MusicProviderSource.BUY_URL, buyUrl)
                .putString(MusicProviderSource.DOWNLOAD_STATUS, "0")
                .putString(MusicProviderSource.IS_BUY, isBuy)
                .build();
    }

    /**
     * Receives the catalog-ready result from retrieveMediaAsync.
     */
    public interface Callback {
        void onMusicCatalogReady(boolean success);
    }
}
