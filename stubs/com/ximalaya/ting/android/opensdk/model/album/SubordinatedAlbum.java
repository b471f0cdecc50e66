/* Stand-in for the Ximalaya open SDK (not served by any registry): requests never answer, the player plays nothing. */
package com.ximalaya.ting.android.opensdk.model.album;

public class SubordinatedAlbum {
    private long albumId;
    private String albumTitle;

    public long getAlbumId() {
        return albumId;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }
}
