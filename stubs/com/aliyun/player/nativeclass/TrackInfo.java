/* Stand-in for the Aliyun player SDK (not served by any registry): plays nothing; it never prepares and never calls its listeners. */
package com.aliyun.player.nativeclass;

public class TrackInfo {
    private String vodDefinition;
    private int videoWidth;
    private int videoHeight;

    public String getVodDefinition() {
        return vodDefinition;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }
}
