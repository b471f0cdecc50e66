/* Stand-in for the Tencent XG/TPNS push SDK (not served by any registry): registers nothing, no message ever arrives. */
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
