/* Stand-in for the old WeChat SDK com.tencent.mm.sdk (libammsdk.jar, not served by any registry): WeChat is never installed, nothing is sent or paid. */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;
}
