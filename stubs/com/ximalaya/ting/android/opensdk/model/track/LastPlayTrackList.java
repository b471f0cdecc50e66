/* Stand-in for the Ximalaya open SDK (not served by any registry): requests never answer, the player plays nothing. */
package com.ximalaya.ting.android.opensdk.model.track;

import java.util.List;

public class LastPlayTrackList {
    private List<Track> tracks;
    private int pageid;
    private int totalCount;

    public List<Track> getTracks() {
        return tracks;
    }

    public int getPageid() {
        return pageid;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
