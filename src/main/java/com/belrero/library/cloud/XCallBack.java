package com.belrero.library.cloud;

import org.xutils.common.Callback;

/**
 * No-op xUtils CommonCallback; callers subclass it and override only the events they need, and
 * CloudUtil and HttpUtil take it for their get and post requests.
 */
public class XCallBack<ResultType> implements Callback.CommonCallback<ResultType> {

    @Override
    public void onSuccess(ResultType result) {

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
