/* Stand-in for the Ximalaya open SDK (not served by any registry): requests never answer, the player plays nothing. */
package com.ximalaya.ting.android.opensdk.model.live.schedule;

public class LiveAnnouncer {
    private String nickName;

    public String getNickName() {
        return nickName;
    }
}
