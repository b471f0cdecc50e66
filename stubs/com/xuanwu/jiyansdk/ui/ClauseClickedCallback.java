/* Stand-in for the Xuanwu JiYan one-click login SDK (not served by any registry): knows no carrier, grants no login. */
package com.xuanwu.jiyansdk.ui;

public interface ClauseClickedCallback {
    void handler(String title, String url);
}
