/*
 * Receives an STS token on success, or a failure signal carrying no detail.
 */
package com.aliyun.apsara.alivclittlevideo.sts;

/**
 * STS获取结果回调
 */
public interface OnStsResultListener {

    void onSuccess(StsTokenInfo tokenInfo);

    void onFail();
}
