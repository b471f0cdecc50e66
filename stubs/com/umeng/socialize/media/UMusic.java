/* Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry): no share is ever made. */
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {
    private final String url;
    private String targetUrl;

    public UMusic(String url) {
        this.url = url;
    }

    /** The page opened from the shared music. */
    public void setmTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
