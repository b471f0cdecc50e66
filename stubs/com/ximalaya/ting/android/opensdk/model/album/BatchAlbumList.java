/* Stand-in for the Ximalaya open SDK (not served by any registry): requests never answer, the player plays nothing. */
package com.ximalaya.ting.android.opensdk.model.album;

import java.util.List;

public class BatchAlbumList {
    private List<Album> albums;

    public List<Album> getAlbums() {
        return albums;
    }
}
