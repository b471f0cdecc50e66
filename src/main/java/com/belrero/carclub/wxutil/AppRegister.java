/*
 * Registers the app id with the WeChat SDK on every broadcast delivered to this receiver, without
 * checking the intent's action.
 */
package com.belrero.carclub.wxutil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 将该app注册到微信
        IWXAPI api= WXAPIFactory.createWXAPI(context,null);
        api.registerApp("YOUR_WX_APP_ID");
    }
}
