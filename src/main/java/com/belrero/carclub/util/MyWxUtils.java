/*
 * Checks through the Umeng share API whether WeChat is installed; context must be an Activity,
 * since it is cast to one.
 */
package com.belrero.carclub.util;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class MyWxUtils {

    /**
     * 判断是否安装微信
     * @return true 表示安装了微信app
     */
    public static boolean isWXAppInstalledAndSupported(Context context) {
        UMShareAPI mShareAPI=UMShareAPI.get(context);
        return mShareAPI.isInstall((Activity) context,SHARE_MEDIA.WEIXIN);
    }
}
