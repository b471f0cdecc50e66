package com.belrero.carclub.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.belrero.carclub.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * Sharing of the older screens. A share sheet first keeps its page with shareAllInit, then each
 * button sends it with clickShareImg (1 WeChat friend, 2 WeChat moments) through the Umeng share
 * SDK. The static methods share straight to QQ, Weibo or WeChat through ShareSDK.
 */
public class ShareUtil {

    private static ShareUtil instance;

    private Activity activity;
    private UMShareListener listener;
    private String url;
    private String content;
    private String title;
    private String imageUrl;

    public static ShareUtil getInstance() {
        if (instance == null) {
            instance = new ShareUtil();
        }
        return instance;
    }

    /**
     * Keeps the page to share: its link, text, title and image (empty: the app's share icon).
     * listener hears the result (null: no one); type is the caller's kind of share, every share
     * here goes out as a web page.
     */
    public void shareAllInit(Activity activity, UMShareListener listener, String url, String content,
                             String title, String imageUrl, int type) {
        this.activity = activity;
        this.listener = listener;
        this.url = url;
        this.content = content;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public void shareAllInit(Activity activity, UMShareListener listener, String url, String content,
                             String title, int type) {
        shareAllInit(activity, listener, url, content, title, "", type);
    }

    /**
     * Sends the kept page: 1 to a WeChat friend, 2 to WeChat moments. Nothing before shareAllInit.
     */
    public void clickShareImg(int which) {
        if (activity == null) {
            return;
        }
        UMImage image = TextUtils.isEmpty(imageUrl) ? new UMImage(activity, R.drawable.share_icon)
                : new UMImage(activity, imageUrl);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(content);
        web.setThumb(image);
        new ShareAction(activity)
                .setPlatform(which == 2 ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(listener)
                .share();
    }

    public static void shareToQQ(Context context, String title, String url, String imageUrl, String text,
                                 PlatformActionListener listener) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setTitleUrl(url);
        params.setText(text);
        params.setImageUrl(imageUrl);
        share("QQ", params, listener);
    }

    public static void shareToSinaWeibo(String text, String imageUrl, PlatformActionListener listener) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText(text);
        params.setImageUrl(imageUrl);
        share("SinaWeibo", params, listener);
    }

    public static void shareToSinaWeiboByImgPath(String text, String imagePath, PlatformActionListener listener) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText(text);
        params.setImagePath(imagePath);
        share("SinaWeibo", params, listener);
    }

    public static void shareToWechatMoments(String title, String url, String imageUrl, String text,
                                            PlatformActionListener listener) {
        share("WechatMoments", webParams(title, url, imageUrl, text), listener);
    }

    public static void shareToWeChat(String title, String url, String imageUrl, String text,
                                     PlatformActionListener listener) {
        share("Wechat", webParams(title, url, imageUrl, text), listener);
    }

    public static void shareToWeChat(String title, String url, String text, PlatformActionListener listener) {
        shareToWeChat(title, url, null, text, listener);
    }

    private static Platform.ShareParams webParams(String title, String url, String imageUrl, String text) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setUrl(url);
        params.setImageUrl(imageUrl);
        params.setText(text);
        return params;
    }

    private static void share(String platformName, Platform.ShareParams params, PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(listener);
        platform.share(params);
    }
}
