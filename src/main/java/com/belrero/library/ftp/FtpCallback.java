/*
 * Empty implementation of xUtils' CommonCallback, so callers of HttpUtil's post and get override
 * only the events they need, and unhandled events are ignored.
 */
package com.belrero.library.ftp;

import org.xutils.common.Callback;

public class FtpCallback<ResultType> implements Callback.CommonCallback<ResultType> {


    @Override
    public void onSuccess(ResultType result) {

    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }

}
