/* Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry): no share is ever made. */
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An animated emoji to share, from a URL.
 */
public class UMEmoji extends UMImage {
    public UMEmoji(Context context, String url) {
        super(context, url);
    }
}
