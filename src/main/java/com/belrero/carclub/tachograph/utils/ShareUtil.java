/*
 * Builds and sends WeChat shares of several media kinds (web link, image, text, video, music,
 * emoji, mini program) through ShareAction, picking the kind from an int type code passed to
 * shareToPlatforms. One lazily created instance holds the application context and an optional
 * ShareCallbackListener. Every share attaches the same shareListener, which shows a status message
 * via UIUtil and forwards success, failure and cancel to that listener when one is set. Callers
 * supply an Activity and a ShareInfoBean whose platform, title, description, thumbnail and URLs
 * feed the media object. getShareMedia turns the string names "WX_FRIEND" and "WX_CIRCLE" into the
 * platform values stored on the bean.
 */
package com.belrero.carclub.tachograph.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;
import com.belrero.carclub.R;
import com.belrero.carclub.tachograph.bean.ShareInfoBean;
import com.belrero.carclub.util.UIUtil;

public class ShareUtil {
    //分享文字
    public static final int SHARE_MSG_TYPE_PURE_TEXT = 3;
    //分享图片
    public static final int SHARE_MSG_TYPE_PURE_PICTURE = 2;
    //分享图片 文字 链接
    public static final int SHARE_MSG_TYPE_PICTURE_TEXT_URL = 1;
    //分享音乐
    public static final int SHARE_MSG_TYPE_MUSIC = 5;

    //分享视频
    public static final int SHARE_MSG_TYPE_VIDEO = 4;
    //分享Emoji
    public static final int SHARE_MSG_TYPE_EMOJI = 6;
    //分享微信小程序
    public static final int SHARE_MSG_TYPE_MINI_PROGRAM = 7;

    //微信好友
    public final static SHARE_MEDIA SHARE_MEDIA_WEIXIN_FRIEND = SHARE_MEDIA.WEIXIN;
    //微信朋友圈
    public final static SHARE_MEDIA SHARE_MEDIA_WEIXIN_CIRCLE = SHARE_MEDIA.WEIXIN_CIRCLE;
    /**
     * Holds the single instance from getInstance; the Context passed on the first call is the only
     * one ever used.
     */
    private static ShareUtil mShareUtil;
    private Context context;
    /**
     * Shared by every share made through the single instance, so the listener set most recently
     * receives the outcome of any share in progress; setting null stops forwarding.
     */
    public ShareCallbackListener mShareCallback;

    private ShareUtil(Context mContext) {
        // Keeping the application context rather than the caller's context means the long-lived
        // instance does not hold on to an Activity.
        context = mContext.getApplicationContext();
    }

    public static ShareUtil getInstance(Context context) {
        if (mShareUtil == null) {
            // Created only on the first call; later calls ignore their context argument and return
            // the same object.
            mShareUtil = new ShareUtil(context);
        }
        return mShareUtil;
    }

    public void setShareCallbackListener(ShareCallbackListener shareCallbackListener) {
        mShareCallback = shareCallbackListener;
    }

    /**
     * 分享回调
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // The start event only shows a message, because ShareCallbackListener has no start
            // method.
            UIUtil.showMessage(context,"分享开始");
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            UIUtil.showMessage(context,"分享成功");
            // mShareCallback is read when the result arrives, so a listener replaced after share()
            // was called is the one notified.
            if (mShareCallback != null) {
                mShareCallback.onSuccess();
            }
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            UIUtil.showMessage(context,"分享失败");
            if (mShareCallback != null) {
                mShareCallback.onFailed();
            }
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            UIUtil.showMessage(context,"取消分享");
            if (mShareCallback != null) {
                mShareCallback.onCancel();
            }
        }
    };

    /**
     * 获取分享平台类型
     * 微信好友分享 WX_FRIEND
     * 微信朋友圈分享 WX_CIRCLE
     */
    public static SHARE_MEDIA getShareMedia(String shareType) {
        // Comparing from the string literal keeps a null shareType safe; any other value, e.g.
        // "QQ" or null, falls through to the WeChat friend target.
        if ("WX_FRIEND".equals(shareType)) {
            return SHARE_MEDIA_WEIXIN_FRIEND;
        } else if ("WX_CIRCLE".equals(shareType)) {
            return SHARE_MEDIA_WEIXIN_CIRCLE;
        }
        return SHARE_MEDIA_WEIXIN_FRIEND;
    }

    /**
     * 分享到多个平台
     * @param activity
     */
    public void shareToPlatforms(Activity activity, int shareType, ShareInfoBean shareInfoBean){
        // With a null activity or bean nothing is shared and no callback or message fires.
        if (activity == null || shareInfoBean == null){
            return;
        }
        // A null or empty title is replaced by a fixed default and written back into the caller's
        // bean, so every builder below, which reads getTitle(), sees a non-empty title.
        String title =  TextUtils.isEmpty(shareInfoBean.getTitle()) ? "ETC车宝" : shareInfoBean.getTitle();
        shareInfoBean.setTitle(title);
        //根据shareType类型分享不同的内容
        switch (shareType){
            case SHARE_MSG_TYPE_PICTURE_TEXT_URL:
                sharePictureTextUrl(activity, shareInfoBean);
                break;
            case SHARE_MSG_TYPE_PURE_PICTURE:
                sharePurePicture(activity, shareInfoBean);
                break;
            case SHARE_MSG_TYPE_PURE_TEXT:
                sharePureText(activity, shareInfoBean);
                break;
            case SHARE_MSG_TYPE_VIDEO:
                shareVideo(activity, shareInfoBean);
                break;
            case SHARE_MSG_TYPE_MUSIC:
                shareMusic(activity, shareInfoBean);
                break;
            case SHARE_MSG_TYPE_EMOJI:
                shareEmoji(activity, shareInfoBean);
                break;
            case SHARE_MSG_TYPE_MINI_PROGRAM:
                shareWxSmallProgram(activity, shareInfoBean);
                break;
            default:
                // An unknown code such as 0 or 8 is only logged; no share starts and the listener
                // is never called.
                Log.e("ShareUtil", "error share msg type = " + shareType);
                break;
        }
    }

    /**
     * 分享纯文本
     * @param activity
     * @param shareInfoBean
     */
    private void sharePureText(Activity activity, ShareInfoBean shareInfoBean) {
        // Only the description is sent; the title set by shareToPlatforms is not used for plain
        // text.
        new ShareAction(activity)
                .setPlatform(shareInfoBean.getPlatform())
                .withText(shareInfoBean.getDescription())
                .setCallback(shareListener)
                .share();
    }

    /**
     * 分享纯图片
     * @param activity
     * @param infoBean
     */
    private void sharePurePicture(Activity activity, ShareInfoBean infoBean) {
        //描述信息
        String description = infoBean.getTitle();

        // The text sent with the image is the bean's title, not its description; the image is
        // thumbUrl when non-empty, else the bundled share_icon drawable.
        UMImage image = TextUtils.isEmpty(infoBean.getThumbUrl()) ? new UMImage(activity, R.drawable.share_icon) : new UMImage(activity, infoBean.getThumbUrl());

        new ShareAction(activity)
                .setPlatform(infoBean.getPlatform())
                .withText(description)
                .withMedia(image)
                .setCallback(shareListener)
                .share();
    }

    /**
     * 分享图片文字链接
     * @param activity
     * @param shareInfoBean
     */
    private void sharePictureTextUrl(Activity activity, ShareInfoBean shareInfoBean) {
        // Same thumbnail fallback as the picture share: the bundled share_icon drawable when
        // thumbUrl is null or empty.
        UMImage image = TextUtils.isEmpty(shareInfoBean.getThumbUrl())? new UMImage(activity, R.drawable.share_icon) : new UMImage(activity, shareInfoBean.getThumbUrl());
        // jumpUrl is the page the shared card opens, and title, thumbnail and description decorate
        // that card.
        UMWeb web = new UMWeb(shareInfoBean.getJumpUrl());//分享链接
        web.setTitle(shareInfoBean.getTitle());
        web.setThumb(image);
        web.setDescription(shareInfoBean.getDescription());

        new ShareAction(activity)
                .setPlatform(shareInfoBean.getPlatform())
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    /**
     * 分享视频
     * @param activity
     * @param shareInfoBean
     */
    private void shareVideo(Activity activity, ShareInfoBean shareInfoBean) {
        UMImage image = TextUtils.isEmpty(shareInfoBean.getThumbUrl()) ? new UMImage(activity, R.drawable.share_icon) : new UMImage(activity, shareInfoBean.getThumbUrl());
        // The video share reuses jumpUrl as the video address; there is no separate video URL
        // field in use here.
        UMVideo video = new UMVideo(shareInfoBean.getJumpUrl());//链接

        video.setTitle(shareInfoBean.getTitle());//视频的标题
        video.setThumb(image);//视频的缩略图
        video.setDescription(shareInfoBean.getDescription());//视频的描述

        new ShareAction(activity)
                .setPlatform(shareInfoBean.getPlatform())
                .withMedia(video)
                .setCallback(shareListener)
                .share();
    }

    /**
     * 分享音乐
     * @param activity
     * @param shareInfoBean
     */
    private void shareMusic(Activity activity, ShareInfoBean shareInfoBean) {
        UMImage image = TextUtils.isEmpty(shareInfoBean.getThumbUrl()) ? new UMImage(activity, R.drawable.share_icon) : new UMImage(activity, shareInfoBean.getThumbUrl());
        // Music is the only kind that reads playUrl; jumpUrl becomes the click-through link set
        // below.
        UMusic music = new UMusic(shareInfoBean.getPlayUrl());//资源地址
        music.setTitle(shareInfoBean.getTitle());//音乐的标题
        music.setThumb(image);//音乐的缩略图
        music.setDescription(shareInfoBean.getDescription());//音乐的描述

        //点击链接的URL
        music.setmTargetUrl(shareInfoBean.getJumpUrl());

        new ShareAction(activity)
                .setPlatform(shareInfoBean.getPlatform())
                .withMedia(music)
                .setCallback(shareListener)
                .share();
    }

    /**
     * 分享Emoji表情
     * @param activity
     * @param shareInfoBean
     */
    private void shareEmoji(Activity activity, ShareInfoBean shareInfoBean) {
        // For emoji, thumbUrl is the emoji content itself with no empty-value fallback, while the
        // thumbnail is always the bundled drawable; title and description are not sent.
        UMEmoji emoji = new UMEmoji(activity, shareInfoBean.getThumbUrl());
        UMImage imageEmo = new UMImage(activity, R.drawable.share_icon);
        emoji.setThumb(imageEmo);

        new ShareAction(activity)
                .setPlatform(shareInfoBean.getPlatform())
                .withMedia(emoji)
                .setCallback(shareListener)
                .share();
    }

    /**
     * 分享微信小程序
     * @param activity
     * @param shareInfoBean
     */
    private void shareWxSmallProgram(Activity activity, ShareInfoBean shareInfoBean) {
        UMImage image = TextUtils.isEmpty(shareInfoBean.getThumbUrl()) ? new UMImage(activity, R.drawable.share_icon) : new UMImage(activity, shareInfoBean.getThumbUrl());
        // Only jumpUrl, thumbnail, title and description are set on the mini program object here.
        UMMin umMin = new UMMin(shareInfoBean.getJumpUrl());// 兼容低版本的网页链接
        umMin.setThumb(image);// 小程序消息封面图片
        umMin.setTitle(shareInfoBean.getTitle());// 小程序消息title
        umMin.setDescription(shareInfoBean.getDescription());// 小程序消息描述

        new ShareAction(activity)
                .setPlatform(shareInfoBean.getPlatform())
                .withMedia(umMin)
                .setCallback(shareListener)
                .share();
    }

    /**
     * One method per final outcome, called from shareListener on whichever listener is set on the
     * single instance at that moment.
     */
    public interface ShareCallbackListener{
        void onSuccess();
        void onFailed();
        void onCancel();
    }
}
