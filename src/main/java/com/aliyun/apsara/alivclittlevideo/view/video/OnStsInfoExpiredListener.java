/*
 * Callback interface with one method, called when STS authentication expires.
 */
package com.aliyun.apsara.alivclittlevideo.view.video;

public interface OnStsInfoExpiredListener {

    /**
     * sts鉴权过期调用
     */
    void onTimeExpired();
}
