/*
 * Adds per-key progress and cancellation events to the xUtils string result callback.
 */
package com.belrero.library.cloud.bean;

import org.xutils.common.Callback;

public interface QiniuCallback extends Callback.CommonCallback<String> {
    void progress(String key, double percent);

    void isCancelled(boolean isCancelled);

}
