/* Stand-in for the Aliyun player SDK (not served by any registry): plays nothing; it never prepares and never calls its listeners. */
package com.aliyun.player.nativeclass;

import java.util.List;

public class MediaInfo {
    private List<TrackInfo> trackInfos;

    public List<TrackInfo> getTrackInfos() {
        return trackInfos;
    }
}
