/* Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry): no share is ever made. */
package com.umeng.socialize.media;

/**
 * What every shared item has: a title, a description and a thumbnail.
 */
public abstract class BaseMediaObject {
    private String title;
    private String description;
    private UMImage thumb;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
