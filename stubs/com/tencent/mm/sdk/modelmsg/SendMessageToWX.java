/* Stand-in for the old WeChat SDK com.tencent.mm.sdk (libammsdk.jar, not served by any registry): WeChat is never installed, nothing is sent or paid. */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class SendMessageToWX {

    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;
    }
}
