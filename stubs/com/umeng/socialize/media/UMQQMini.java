/* Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry): no share is ever made. */
package com.umeng.socialize.media;

/**
 * A QQ mini program to share; url is the web page older clients open instead.
 */
public class UMQQMini extends BaseMediaObject {
    private final String url;
    private String path;
    private String miniAppId;

    public UMQQMini(String url) {
        this.url = url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setMiniAppId(String miniAppId) {
        this.miniAppId = miniAppId;
    }
}
