/* Stand-in for the old WeChat SDK com.tencent.mm.sdk (libammsdk.jar, not served by any registry): WeChat is never installed, nothing is sent or paid. */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
