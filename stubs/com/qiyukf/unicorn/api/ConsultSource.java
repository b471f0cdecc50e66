/* Stand-in for the Qiyu (Unicorn) customer-service SDK (not served by any registry): never initialised, opens nothing, has no messages. */
package com.qiyukf.unicorn.api;

/**
 * Where a chat was started from: the page's address and title, a custom note, the service group
 * and a product card.
 */
public class ConsultSource {
    public String sourceUri;
    public String sourceTitle;
    public String custom;
    public long groupId;
    public ProductDetail productDetail;

    public ConsultSource(String sourceUri, String sourceTitle, String custom) {
        this.sourceUri = sourceUri;
        this.sourceTitle = sourceTitle;
        this.custom = custom;
    }
}
