/*
 * Caches video durations by URL for the life of the process. putData ignores empty URLs and
 * durations of zero or less, so getDuration can use 0 to mean unknown: an empty URL or one never
 * stored returns 0. A repeat putData for the same URL replaces the earlier value.
 */
package com.belrero.carclub.common.manager;

import android.text.TextUtils;

import java.util.HashMap;

public class VideoMetadataManager {

    private HashMap<String, Long> hashMap;

    private VideoMetadataManager() {
        hashMap = new HashMap<>();
    }

    private static class InstanceHolder {
        private static final VideoMetadataManager INSTANCE = new VideoMetadataManager();
    }

    public static VideoMetadataManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void putData(String url, long duration) {
        if(TextUtils.isEmpty(url)) {
            return;
        }
        if(duration <= 0) {
            return;
        }
        hashMap.put(url, duration);
    }

    public long getDuration(String url) {
        if(TextUtils.isEmpty(url)) {
            return 0;
        }
        Long duration = hashMap.get(url);
        if(duration == null) {
            return 0;
        }
        return duration;
    }

}
