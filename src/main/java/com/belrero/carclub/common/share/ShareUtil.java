/*
 * Wraps the Umeng share SDK behind a process-wide singleton that turns a ShareInfoBean into one
 * ShareAction. shareToPlatforms caches the bean's platform, source, title, link and operation type
 * in fields, then picks a builder by message type. Each builder wraps text, image, web page,
 * video, music, emoji or mini-program media and hands it to the SDK with one shared listener. That
 * listener shows a toast, posts an analytics event built from the cached fields, and forwards the
 * outcome to the registered ShareCallbackListener, so the analytics describe whichever share ran
 * last. Static helpers cover SMS, link copying, the share dialog, and mapping numeric platform
 * codes to platform strings.
 */
package com.belrero.carclub.common.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.tencent.tauth.Tencent;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMQQMini;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;
import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;

public class ShareUtil {
    /**
     * Created on the first getInstance call; later calls ignore their Context argument and return
     * the same object, so every share uses one set of cached fields and one callback.
     */
    private static ShareUtil mShareUtil;
    /**
     * The singleton outlives any activity, so only the application context is kept; activities are
     * passed in per call instead.
     */
    private Context context;
    /**
     * Holds one listener at a time: setting a new one replaces the previous one, and it stays
     * registered for later shares until it is replaced or set to null.
     */
    public ShareCallbackListener mShareCallback;

    /**
     * Values of ShareInfoBean.getShareMsgType. shareToPlatforms dispatches on them and records the
     * matching analytics label: 1 link, 2 image, 3 text, 4 video, 5 music, 6 emoji, 7 miniProgram.
     */
    public static final int SHARE_MSG_TYPE_PICTURE_TEXT_URL = 1;//分享(图文链接)
    public static final int SHARE_MSG_TYPE_PURE_PICTURE = 2;//分享(纯图片)
    public static final int SHARE_MSG_TYPE_PURE_TEXT = 3;//分享(文字)
    public static final int SHARE_MSG_TYPE_VIDEO = 4;//分享(视频)
    public static final int SHARE_MSG_TYPE_MUSIC = 5;
    public static final int SHARE_MSG_TYPE_EMOJI = 6;//动图表情
    public static final int SHARE_MSG_TYPE_MINI_PROGRAM = 7;//分享(小程序)

    /**
     * Compared against ShareInfoBean.getPlatform. getSharePlatform maps only the first three
     * strings to SDK media; any other string, including copyLink or poster, becomes
     * SHARE_MEDIA.MORE.
     */
    public static final String SHARE_PLATFORM_WEIXIN = "WeiXin";//分享到微信好友
    public static final String SHARE_PLATFORM_WEIXIN_CIRCLE = "WeiXinCircle";
    public static final String SHARE_PLATFORM_QQ = "qq";
    public static final String SHARE_PLATFORM_COPY_LINK = "copyLink";
    public static final String SHARE_PLATFORM_SAVE_PICTURE = "savePicture";
    public static final String SHARE_PLATFORM_POSTER = "poster";
    public static final String SHARE_PLATFORM_SMS = "sms";

    //来源
    public static final String SHARE_SOURCE_RECHARGE = "RECHARGE";//充值
    public static final String SHARE_SOURCE_MONTH_BILL = "MONTHBILL";//月账单
    public static final String SHARE_SOURCE_WEEK_BILL = "WEEKBILL";//周账单
    public static final String SHARE_SOURCE_FM = "FM";
    public static final String SHARE_SOURCE_XC = "XC";//洗车
    public static final String SHARE_SOURCE_WZ = "WZ";//违章
    public static final String SHARE_SOURCE_MALL = "MALL";//商城
    public static final String SHARE_SOURCE_GIFT = "GIFT";//礼品
    public static final String SHARE_SOURCE_HB = "HB";

    /**
     * Fixed public addresses offered to callers: one share link and one poster image per source.
     */
    public static final String SHARE_LINK = "https://act.carapp.example/act_sass_v1.0/dist/index.html?id=531&dl_code=CD1";
    public static final String SHARE_IMG_URL_RECHARGE = "https://image.carapp.example/haibao/haibaoETCchongzhi.jpg";
    public static final String SHARE_IMG_URL_MONTH_BILL = "https://image.carapp.example/haibao/haibaoETCyuezhangdan.jpg";
    public static final String SHARE_IMG_URL_WEEK_BILL = "https://image.carapp.example/haibao/haibaoETCzhouzhangdan.jpg";
    public static final String SHARE_IMG_URL_WZ = "https://image.carapp.example/haibao/haibaoweizhang.jpg"; //违章
    public static final String SHARE_IMG_URL_XC = "https://image.carapp.example/haibao/haibaoxiche.jpg"; //洗车

    private SHARE_MEDIA sharePlatform;
    /**
     * Overwritten on every shareToPlatforms call and read later by countShareStatus from the SDK
     * callbacks, so these fields describe only the most recent share.
     */
    private String platformStr;//如：WeiXin.
    private String shareMsgTypeStr;//如：link.
    private String shareOperationType;//如:海报分享
    private String shareSource;//来源
    private String shareTitle;//标题
    private String shareLink;//分享链接

    private ShareUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ShareUtil getInstance(Context ctx) {
        if (mShareUtil == null) {
            mShareUtil = new ShareUtil(ctx);
        }
        return mShareUtil;
    }

    public void setShareCallbackListener(ShareCallbackListener callback) {
        mShareCallback = callback;
    }

    /**
     * Maps numeric codes to platform strings: 2 gives WeiXin, 3 WeiXinCircle, 4 qq. Any other code
     * is logged and returns null, which must not reach shareToPlatforms as a platform because
     * getSharePlatform switches on it.
     */
    public static String getPlatformStr(int platformType) {
        String shareMediaStr;
        switch (platformType) {
            case 2:
                shareMediaStr = ShareUtil.SHARE_PLATFORM_WEIXIN;
                break;
            case 3:
                shareMediaStr = ShareUtil.SHARE_PLATFORM_WEIXIN_CIRCLE;
                break;
            case 4:
                shareMediaStr = ShareUtil.SHARE_PLATFORM_QQ;
                break;
            default:
                Log.e("ShareUtil", "error share platform type = " + platformType);
                shareMediaStr = null;
                break;
        }
        return shareMediaStr;
    }

    public void shareToPlatforms(Activity activity, ShareInfoBean shareInfoBean) {
        // A null activity or bean makes the call a no-op, with no callback and no analytics.
        if (activity == null || shareInfoBean == null) return;
        // A null or empty title is replaced with a fixed default and written back into the bean.
        // The caller's object is therefore changed, and both the cached shareTitle and every
        // builder see the default.
        String title = TextUtils.isEmpty(shareInfoBean.getTitle()) ? "ETC车宝" : shareInfoBean.getTitle();
        shareInfoBean.setTitle(title);
        platformStr = shareInfoBean.getPlatform();
        shareOperationType = shareInfoBean.getShareOperationType();
        shareSource = shareInfoBean.getShareSource();
        shareTitle = shareInfoBean.getTitle();
        shareLink = shareInfoBean.getShareLink();

        //授权QQ
        if (SHARE_PLATFORM_QQ.equals(shareInfoBean.getPlatform())) {
            Tencent.setIsPermissionGranted(true);
        }

        // An unknown type is only logged: nothing is shared, and shareMsgTypeStr keeps its value
        // from the previous call.
        switch (shareInfoBean.getShareMsgType()) {
            //分享(文字)
            case SHARE_MSG_TYPE_PURE_TEXT:
                sharePureText(activity, shareInfoBean);
                shareMsgTypeStr = "text";
                break;
            //分享单图片
            case SHARE_MSG_TYPE_PURE_PICTURE:
                sharePurePicture(activity, shareInfoBean);
                shareMsgTypeStr = "image";
                break;
            //分享图片+文字+URL
            case SHARE_MSG_TYPE_PICTURE_TEXT_URL:
                sharePictureTextUrl(activity, shareInfoBean);
                shareMsgTypeStr = "link";
                break;
            //分享视频
            case SHARE_MSG_TYPE_VIDEO:
                shareVideo(activity, shareInfoBean);
                shareMsgTypeStr = "video";
                break;
            //分享音频
            case SHARE_MSG_TYPE_MUSIC:
                shareMusic(activity, shareInfoBean);
                shareMsgTypeStr = "music";
                break;
            //分享动图表情
            case SHARE_MSG_TYPE_EMOJI:
                shareEmoji(activity, shareInfoBean);
                shareMsgTypeStr = "emoji";
                break;
            //分享小程序：微信好友/朋友圈或QQ
            case SHARE_MSG_TYPE_MINI_PROGRAM:
                // Only WeiXin, WeiXinCircle and qq have a mini-program builder. Any other platform
                // string maps to MORE, so nothing is shared, yet the label is still set to
                // miniProgram. A null platform string throws NullPointerException here.
                switch (getSharePlatform(platformStr)) {
                    case WEIXIN:
                    case WEIXIN_CIRCLE:
                        shareWxSmallProgram(activity, shareInfoBean);
                        break;
                    case QQ:
                        shareQQSmallProgram(activity, shareInfoBean);
                        break;
                }
                shareMsgTypeStr = "miniProgram";
                break;
            default:
                Log.e("ShareUtil", "error share msg type = " + shareInfoBean.getShareMsgType());
                break;
        }
    }

    /**
     * 分享文本
     */
    private void sharePureText(Activity activity, ShareInfoBean shareInfoBean) {
        // The description, not the title, is the shared text; the platform comes from the cached
        // platformStr.
        new ShareAction(activity).setPlatform(getSharePlatform(platformStr))//传入平台
                .withText(shareInfoBean.getDescription())//分享内容
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * 分享纯图片
     */
    private void sharePurePicture(Activity activity, ShareInfoBean shareInfoBean) {
        UMImage image;
        // The image and its thumbnail use the same source: the bean's thumbnail URL when present,
        // otherwise the bundled share_icon drawable. The title goes along as text.
        if (TextUtils.isEmpty(shareInfoBean.getThumbUrl())) {
            image = new UMImage(activity, R.drawable.share_icon);//缩略图
            image.setThumb(new UMImage(activity, R.drawable.share_icon));
        } else {
            image = new UMImage(activity, shareInfoBean.getThumbUrl());//缩略图
            image.setThumb(new UMImage(activity, shareInfoBean.getThumbUrl()));
        }
        new ShareAction(activity).setPlatform(getSharePlatform(platformStr))//传入平台
                .withText(shareInfoBean.getTitle())//分享内容
                .withMedia(image)
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * 分享图文+链接
     */
    private void sharePictureTextUrl(Activity activity, ShareInfoBean shareInfoBean) {
        UMImage image;
        // The thumbnail falls back to the bundled share_icon drawable when no URL is given, and
        // the web card points at the bean's share link.
        if (TextUtils.isEmpty(shareInfoBean.getThumbUrl())) {
            image = new UMImage(activity, R.drawable.share_icon);//缩略图
        } else {
            image = new UMImage(activity, shareInfoBean.getThumbUrl());//缩略图
        }
        UMWeb web = new UMWeb(shareInfoBean.getShareLink());
        web.setTitle(shareInfoBean.getTitle());//标题
        web.setThumb(image);  //缩略图
        web.setDescription(shareInfoBean.getDescription());//描述
        new ShareAction(activity).setPlatform(getSharePlatform(platformStr))//传入平台
                .withMedia(web)
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * 分享视频
     */
    private void shareVideo(Activity activity, ShareInfoBean shareInfoBean) {
        UMImage image;
        if (TextUtils.isEmpty(shareInfoBean.getThumbUrl())) {
            image = new UMImage(activity, R.drawable.share_icon);//缩略图
        } else {
            image = new UMImage(activity, shareInfoBean.getThumbUrl());//缩略图
        }
        // The share link serves as the video address, and the thumbnail uses the same fallback as
        // the other builders.
        UMVideo video = new UMVideo(shareInfoBean.getShareLink());
        video.setTitle(shareInfoBean.getTitle());//标题
        video.setThumb(image);
        video.setDescription(shareInfoBean.getDescription());
        new ShareAction(activity).setPlatform(getSharePlatform(platformStr))//传入平台
                .withMedia(video)
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * 分享音乐
     */
    private void shareMusic(Activity activity, ShareInfoBean shareInfoBean) {
        UMImage image;
        if (TextUtils.isEmpty(shareInfoBean.getThumbUrl())) {
            image = new UMImage(activity, R.drawable.share_icon);//缩略图
        } else {
            image = new UMImage(activity, shareInfoBean.getThumbUrl());//缩略图
        }
        // The play URL carries the audio, while the share link becomes the landing page set below.
        UMusic music = new UMusic(shareInfoBean.getPlayUrl());
        music.setTitle(shareInfoBean.getTitle());
        music.setThumb(image);
        music.setDescription(shareInfoBean.getDescription());
        //音乐的内容着陆页地址
        music.setmTargetUrl(shareInfoBean.getShareLink());

        new ShareAction(activity).setPlatform(getSharePlatform(platformStr))//传入平台
                .withMedia(music)
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * 分享表情
     */
    private void shareEmoji(Activity activity, ShareInfoBean shareInfoBean) {
        // The thumbnail URL is the emoji source itself and has no drawable fallback; the thumbnail
        // is always the bundled share_icon.
        UMEmoji emoji = new UMEmoji(activity, shareInfoBean.getThumbUrl());
        emoji.setThumb(new UMImage(activity, R.drawable.share_icon));
        new ShareAction(activity).setPlatform(getSharePlatform(platformStr))//传入平台
                .withMedia(emoji)
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * 分享小程序(微信)
     */
    private void shareWxSmallProgram(Activity activity, ShareInfoBean shareInfoBean) {
        UMImage image;
        if (TextUtils.isEmpty(shareInfoBean.getThumbUrl()))
            image = new UMImage(activity, R.drawable.share_icon);  //缩略图
        else
            image = new UMImage(activity, shareInfoBean.getThumbUrl());//缩略图
        // Config is changed through static calls. Type 0 sets release mode again, so it undoes a
        // mode chosen by an earlier 1 or 2.
        switch (shareInfoBean.getMiniProgramType()) {
            case 0:
                Config.setMini();
                break; //正式版
            case 1:
                Config.setMiniTest();
                break; //测试版
            case 2:
                Config.setMiniPreView();
                break; //体验版
        }
        // The share link is passed to the mini-program media, and the mini-program id is set as
        // its user name.
        UMMin umMin = new UMMin(shareInfoBean.getShareLink());
        umMin.setThumb(image);  //缩略图
        umMin.setTitle(shareInfoBean.getTitle());
        umMin.setDescription(shareInfoBean.getDescription());
        String path = shareInfoBean.getMiniProgramPath();
        // The path is set only when it is non-empty; otherwise the media keeps whatever path it
        // had on construction.
        if (!TextUtils.isEmpty(path))
            umMin.setPath(path);
        umMin.setUserName(shareInfoBean.getMiniProgramId());

        new ShareAction(activity).setPlatform(getSharePlatform(platformStr))//传入平台
                .withMedia(umMin)
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * 分享小程序(QQ)
     */
    private void shareQQSmallProgram(Activity activity, ShareInfoBean shareInfoBean) {
        UMImage image;
        if (TextUtils.isEmpty(shareInfoBean.getThumbUrl()))
            image = new UMImage(activity, R.drawable.share_icon);  //缩略图
        else
            image = new UMImage(activity, shareInfoBean.getThumbUrl());//缩略图
        // The same static mode switch as the WeChat builder. A type other than 0, 1 or 2 leaves
        // the mode set by an earlier share.
        switch (shareInfoBean.getMiniProgramType()) {
            case 0:
                Config.setMini();
                break; //正式版
            case 1:
                Config.setMiniTest();
                break; //测试版
            case 2:
                Config.setMiniPreView();
                break; //体验版
        }
        // QQ mini-program media takes the id as the mini app id instead of a user name.
        UMQQMini umMin = new UMQQMini(shareInfoBean.getShareLink());
        umMin.setThumb(image);  //缩略图
        umMin.setTitle(shareInfoBean.getTitle());
        umMin.setDescription(shareInfoBean.getDescription());
        String path = shareInfoBean.getMiniProgramPath();
        if (!TextUtils.isEmpty(path))
            umMin.setPath(path);
        umMin.setMiniAppId(shareInfoBean.getMiniProgramId());

        new ShareAction(activity).setPlatform(getSharePlatform(platformStr))//传入平台
                .withMedia(umMin)
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * 分享回调监听器
     */
    private UMShareListener shareListener = new UMShareListener() {
        // One listener instance serves every share. onStart reports share_click but does not reach
        // ShareCallbackListener, which has no start method.
        @Override
        public void onStart(SHARE_MEDIA platform) {
            UIUtil.showMessage(context, "分享开始");
            countShareStatus("share_click");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Success, failure and cancel each show a toast, report their own event name, and then
            // notify the registered callback if one is set.
            UIUtil.showMessage(context, "分享成功");
            countShareStatus("share_success");
            if (mShareCallback != null)
                mShareCallback.onSuccess();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            UIUtil.showMessage(context, "分享失败");
            countShareStatus("share_failed");
            if (mShareCallback != null)
                mShareCallback.onFailed();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            UIUtil.showMessage(context, "取消分享");
            countShareStatus("share_cancel");
            if (mShareCallback != null)
                mShareCallback.onCancel();
        }
    };

    /**
     * 上送分享次数
     */
    private void countShareStatus(String type) {
        // Empty event names are dropped without posting anything.
        if (TextUtils.isEmpty(type)) return;
        CountClickManager countClickManager = CountClickManager.getInstance();
        HashMap<String, String> shareParams = new HashMap<>();
        // The values come from the fields cached by the most recent shareToPlatforms call, not
        // from the share that raised this callback if another share started in between.
        shareParams.put("source", shareSource);//来源
        // Example: WeiXin maps to WEIXIN and gives friend, and WeiXinCircle gives moments. qq maps
        // to QQ and gets an empty target, so the raw string qq is sent instead.
        String shareTarget = getShareTarget(getSharePlatform(platformStr));//目标
        shareParams.put("target", TextUtils.isEmpty(shareTarget) ? platformStr : shareTarget);
        shareParams.put("type", shareMsgTypeStr);//分享类型
        shareParams.put("title", shareTitle);//分享标题
        shareParams.put("link", shareLink);//分享链接
        shareParams.put("action", shareOperationType);
        String shareParamsStr = StringUtils.mapAppendToJsonObject(shareParams);
        // Each callback reports its event with come_from FROM_OTHER.
        countClickManager.doPostNewClickCount(context, type, shareParamsStr, CountClickManager.FROM_OTHER);
    }

    /**
     * 获取目标，只区分微信好友和朋友圈
     */
    private String getShareTarget(SHARE_MEDIA platform) {
        // Any platform other than the two WeChat targets returns an empty string, which
        // countShareStatus treats as a signal to send the raw platform string.
        String target = "";
        if (platform == SHARE_MEDIA.WEIXIN) {
            target = "friend";
        } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            target = "moments";
        }
        return target;
    }


    /**
     * 获取分享平台
     */
    private SHARE_MEDIA getSharePlatform(String platform) {
        // Precondition: platform is non-null, because a switch on a null String throws
        // NullPointerException. Matching is exact and case-sensitive, so QQ in upper case becomes
        // MORE.
        switch (platform) {
            case SHARE_PLATFORM_WEIXIN:
                return SHARE_MEDIA.WEIXIN;
            case SHARE_PLATFORM_QQ:
                return SHARE_MEDIA.QQ;
            case SHARE_PLATFORM_WEIXIN_CIRCLE:
                return SHARE_MEDIA.WEIXIN_CIRCLE;
            default:
                return SHARE_MEDIA.MORE;
        }
    }

    /**
     * 分享短信
     */
    public static void shareToSms(Activity activity, String msg) {
        //这里需要加上一个链接
        msg += "链接地址：https://www.baidu.com";
        // The smsto: URI with the sms_body extra hands the text, already extended with a fixed
        // suffix, to the device's messaging app.
        Uri uri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.putExtra("sms_body", msg);
        intent.setType("vnd.android-dir/mms-sms");
        activity.startActivity(intent);
    }

    /**
     * 分享复制链接
     */
    public static void shareToCopyUrl(Activity activity, String url) {
        // copyText reports success, and the toast appears only when it returns true; a failed copy
        // shows nothing.
        if (UIUtil.copyText(url, activity.getBaseContext())) {
            UIUtil.showMessage(activity, "链接已复制");
        }
    }

    public static void showShareDialog(Context context, boolean waitSuperScript, ShareInfoBean shareInfo) {
        // A null context is ignored. Any other context must be a FragmentActivity, because it is
        // cast before the dialog fragment is shown under the tag UMShareDialog.
        if (context == null) return;
        UMShareDialog dialog = UMShareDialog.newInstance(waitSuperScript, shareInfo);
        UIUtil.showDialogFragment((FragmentActivity) context, dialog, "UMShareDialog");
    }

    /**
     * Receives the final outcome of shares started through the singleton. Each method is called
     * from the shared SDK listener after the toast and the analytics post.
     */
    public interface ShareCallbackListener {
        void onSuccess();

        void onFailed();

        void onCancel();
    }
}
