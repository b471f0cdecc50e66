/* Stand-in for xUtils 2 (not served by any registry): the callback of HttpUtils.send/download; HttpUtils calls it on the main thread. */
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

    public RequestCallBack() {
    }

    public void onStart() {
    }

    /** Bytes sent (isUploading) or received so far; total is -1 when the size is unknown. */
    public void onLoading(long total, long current, boolean isUploading) {
    }

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}
