/* Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): never initialised, opens no Taobao page. */
package com.alibaba.baichuan.android.trade.page;

/**
 * A Taobao item detail page, named by its item id.
 */
public class AlibcDetailPage {
    private final String itemId;

    public AlibcDetailPage(String itemId) {
        this.itemId = itemId;
    }
}
