/* Stand-in for the Baidu mobads SDK (not served by any registry): no ad ever fills. */
package com.baidu.mobad.feeds;

import android.view.View;
import android.webkit.WebView;

import java.util.List;

/**
 * One loaded feed ad. No instance is ever handed out here, since no ad fills.
 */
public interface NativeResponse {
    enum MaterialType {
        NORMAL, HTML
    }

    MaterialType getMaterialType();

    WebView getWebView();

    String getTitle();

    String getImageUrl();

    List<String> getMultiPicUrls();

    int getMainPicWidth();

    int getMainPicHeight();

    String getAdLogoUrl();

    String getBaiduLogoUrl();

    void recordImpression(View view);

    void handleClick(View view);
}
