/* Stand-in for the Getui GInsight SDK (not served by any registry): never hands out a giuid. */
package com.getui.gis.sdk.listener;

public interface IGInsightEventListener {
    void onSuccess(String giuid);

    void onError(String error);
}
