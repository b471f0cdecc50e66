/* Stand-in for the Ximalaya open SDK (not served by any registry): requests never answer, the player plays nothing. */
package com.ximalaya.ting.android.opensdk.model.track;

import java.util.List;

public class TrackList {
    private List<Track> tracks;
    private String albumIntro;
    private int currentPage;
    private int totalPage;
    private int totalCount;

    public List<Track> getTracks() {
        return tracks;
    }

    public String getAlbumIntro() {
        return albumIntro;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
