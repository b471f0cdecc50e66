/* Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry): no share is ever made. */
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image to share, from a URL or a drawable resource.
 */
public class UMImage extends BaseMediaObject {
    private String url;
    private int resId;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
