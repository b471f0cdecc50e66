/* Stand-in for the Ximalaya open SDK (not served by any registry): requests never answer, the player plays nothing. */
package com.ximalaya.ting.android.opensdk.datatrasfer;

import com.ximalaya.ting.android.opensdk.model.album.BatchAlbumList;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioList;
import com.ximalaya.ting.android.opensdk.model.live.radio.RadioListById;
import com.ximalaya.ting.android.opensdk.model.track.BatchTrackList;
import com.ximalaya.ting.android.opensdk.model.track.LastPlayTrackList;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import java.util.Map;

/**
 * Every request is taken and never answered: no callback is ever called.
 */
public class CommonRequest {

    public static void getBatch(Map<String, String> params, IDataCallBack<BatchAlbumList> callback) {
    }

    public static void getTracks(Map<String, String> params, IDataCallBack<TrackList> callback) {
    }

    public static void getBatchTracks(Map<String, String> params, IDataCallBack<BatchTrackList> callback) {
    }

    public static void getLastPlayTracks(Map<String, String> params, IDataCallBack<LastPlayTrackList> callback) {
    }

    public static void getRadios(Map<String, String> params, IDataCallBack<RadioList> callback) {
    }

    public static void getRadiosByCity(Map<String, String> params, IDataCallBack<RadioList> callback) {
    }

    public static void getRadiosByIds(Map<String, String> params, IDataCallBack<RadioListById> callback) {
    }
}
