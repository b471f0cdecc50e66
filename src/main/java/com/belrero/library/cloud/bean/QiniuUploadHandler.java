package com.belrero.library.cloud.bean;

import org.xutils.common.Callback;

public class QiniuUploadHandler implements QiniuCallback {
    @Override
    public void progress(String key, double percent) {

    }

    @Override
    public void isCancelled(boolean isCancelled) {

    }

    @Override
    public void onSuccess(String result) {

    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {

    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
