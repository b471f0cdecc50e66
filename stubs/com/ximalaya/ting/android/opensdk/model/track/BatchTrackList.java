/* Stand-in for the Ximalaya open SDK (not served by any registry): requests never answer, the player plays nothing. */
package com.ximalaya.ting.android.opensdk.model.track;

import java.util.List;

public class BatchTrackList {
    private List<Track> tracks;

    public List<Track> getTracks() {
        return tracks;
    }
}
