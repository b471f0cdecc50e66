/* Stand-in for the old WeChat SDK com.tencent.mm.sdk (libammsdk.jar, not served by any registry): WeChat is never installed, nothing is sent or paid. */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
