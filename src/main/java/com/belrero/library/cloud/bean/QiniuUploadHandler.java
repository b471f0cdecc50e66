/*
 * Empty adapter that implements both QiniuCallback and the Qiniu SDK's UpCompletionHandler, so one
 * object can serve as either. Every method does nothing, and complete does not forward to
 * onSuccess or onError, so subclasses override whichever events they need.
 */
package com.belrero.library.cloud.bean;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;
import org.xutils.common.Callback;

public class QiniuUploadHandler implements QiniuCallback, UpCompletionHandler {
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

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {

    }
}
