/* Stand-in for the Ximalaya open SDK (not served by any registry): requests never answer, the player plays nothing. */
package com.ximalaya.ting.android.opensdk.player.service;

public class XmPlayListControl {

    public enum PlayMode {
        PLAY_MODEL_LIST,
        PLAY_MODEL_LIST_LOOP
    }
}
