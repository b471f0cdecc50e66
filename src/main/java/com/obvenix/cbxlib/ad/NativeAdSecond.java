/*
 * Fetches one native ad through the GDT SDK and delivers its data and events to caller-supplied
 * listeners. obtain() reads the ad config map and picks the entry for "<adId>_native". For a "gdt"
 * entry it schedules DispatchLoadTask, which posts LoadAdTask to the main-thread handler; that
 * task initialises the SDK and requests one ad. The SDK's load callback stores the ad and sends
 * message 279 to mHandler, which copies the ad's fields into a NativeInfo, binds the caller's
 * views, forwards events and starts video. Tracking URLs are fired on request, load success,
 * exposure and click, and every failure is reported as a string through onAdFail.
 */
package com.obvenix.cbxlib.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.obvenix.cbxlib.ad.config.AdRationLoader;
import com.obvenix.cbxlib.ad.model.AdInfo;
import com.obvenix.cbxlib.ad.model.AdSlot;
import com.obvenix.cbxlib.ad.net.TrackSender;
import com.obvenix.cbxlib.ad.task.TaskScheduler;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public class NativeAdSecond{

    /**
     * Always an application context (see the constructor), so the SDK objects and posted tasks
     * created from it never hold an Activity.
     */
    private Context mContext;
    /**
     * Reloaded on every obtain() call and keyed as "<adId>_native", so only native entries for the
     * configured id are ever looked up.
     */
    private HashMap<String, AdSlot> adRationMap;
    /**
     * Set by obtain() and read later by the SDK callbacks to get their track URLs, so a second
     * obtain() changes which URLs the callbacks of an earlier ad use.
     */
    private AdInfo adInfo;

    public NativeAdSecond(Context context) {
        this.mContext = context.getApplicationContext();
    }


    private String mAdId;
    /**
     * Must be called before obtain(); a null or empty id makes obtain() fail at once with "adId is
     * empty!" without loading config.
     */
    public NativeAdSecond setADId(String adId){
        this.mAdId = adId;
        return this;
    }

    private NativeAdListener mHNativeListener;
    /**
     * Optional. Every failure path checks it for null, so with no listener, failures are silently
     * dropped.
     */
    public NativeAdSecond setNativeAdListener(NativeAdListener nativeAdListener) {
        this.mHNativeListener = nativeAdListener;
        return this;
    }

    /**
     * Resolves the config entry and hands it to initAd. With adId "home", the key is
     * "home_native". A missing key makes get() return null and getAdInfo() throw, which the catch
     * turns into "no data 3000". A null or empty map gives "no data 3001".
     */
    public void obtain() {
        if (TextUtils.isEmpty(mAdId)) {
            if (mHNativeListener != null) {
                mHNativeListener.onAdFail("adId is empty!");
            }
            return;
        }

        adRationMap = AdRationLoader.load(mContext);
        if (adRationMap != null && adRationMap.size() > 0) {
            try {
                // initAd runs inside this try, so a null dspType that throws in initAd also ends
                // up as "no data 3000" rather than escaping obtain().
                adInfo = adRationMap.get(mAdId+"_native").getAdInfo();
                initAd(adInfo);
            } catch (Throwable e) {
                if (mHNativeListener != null) {
                    mHNativeListener.onAdFail("no data 3000");
                }
            }
        } else {
            if (mHNativeListener != null) {
                mHNativeListener.onAdFail("no data 3001");
            }
        }
    }

    /**
     * Only the dspType "gdt" goes on to load. Any other type fails with 3004, and a null AdInfo,
     * as returned when the config entry holds none, fails with 3002.
     */
    private void initAd(AdInfo adInfo) {
        if (adInfo != null) {
            if (adInfo.getDspType().equals("gdt")) {
                try {
                    // Loading starts asynchronously, so obtain() returns before any listener
                    // callback. Only an exception thrown while scheduling is reported here, as "AD
                    // Exception".
                    TaskScheduler.getInstance().schedule(new DispatchLoadTask(mContext, adInfo), 102);
                } catch (Throwable e) {
                    if (mHNativeListener != null) {
                        mHNativeListener.onAdFail("AD Exception");
                    }
                }
            } else {
                if (mHNativeListener != null) {
                    mHNativeListener.onAdFail("no data 3004");
                }
            }
        } else {
            if (mHNativeListener != null) {
                mHNativeListener.onAdFail("no data 3002");
            }
        }
    }


    /**
     * Failures here reach errStatistics, not the caller's listener. The load that follows in
     * loadGdt still runs and reports its own errors.
     */
    private void initGdt(AdInfo adInfo) {
        try {
            GDTADManager.getInstance().initWith(mContext, adInfo.getAppId());
        } catch (Throwable e) {
            errStatistics("1006 catch", e.toString());
        }
    }

    /**
     * Must run after adInfo is set. It builds the load listener, creates a fresh NativeUnifiedAD
     * (replacing any earlier one), requests one ad and fires the request tracks.
     */
    private void loadGdt() {
        try {
            NativeADUnifiedListener adUnifiedListener = new NativeADUnifiedListener() {
                @Override
                public void onADLoaded(List<NativeUnifiedADData> list) {
                    // Only the first ad in the list is used, even if the SDK returns more. An
                    // empty or null list is reported as a failure instead.
                    if (list != null && list.size() > 0) {
                        sendTrack(adInfo.getSuccessTracks());
                        Message msg = Message.obtain();
                        msg.what = 279;
                        // Keeps just one live ad per instance. When a repeated obtain() delivers a
                        // new ad, the old one is destroyed. The identity check skips destroying
                        // the object that was just stored.
                        NativeUnifiedADData previousAd = ad;
                        ad = list.get(0);
                        if (previousAd != null && previousAd != ad) {
                            previousAd.destroy();
                        }
                        // The ad crosses to mHandler through msg.obj, so binding and listener
                        // calls happen on the main looper whatever thread this callback ran on.
                        msg.obj = ad;
                        mHandler.sendMessage(msg);
                    } else {
                        if (mHNativeListener != null) {
                            mHNativeListener.onAdFail("gdt_error: ad info is empty");
                        }
                    }
                }

                @Override
                public void onNoAD(AdError error) {
                    if (mHNativeListener != null) {
                        mHNativeListener.onAdFail("gdt_error: " + error.getErrorMsg());
                    }
                }
            };
            //创建native对象，负责流量型广告的加载
            if (adInfo.getLoadType() != 1) {
                // loadType pairs with LoadAdTask. When it is not 1, the SDK was set up with the
                // app id by initGdt, so only the position id is passed. When it is 1, initGdt is
                // skipped and the app id goes straight to the constructor.
                this.nativeUnifiedAD  = new NativeUnifiedAD(mContext, adInfo.getPosId(), adUnifiedListener);
            } else {
                this.nativeUnifiedAD = new NativeUnifiedAD(mContext, adInfo.getAppId(), adInfo.getPosId(), adUnifiedListener);
            }
            nativeUnifiedAD.setVideoPlayPolicy(1);
            nativeUnifiedAD.setVideoADContainerRender(1);
            //加载广告，数量为1
            nativeUnifiedAD.loadData(1);
            // Sent as soon as loadData returns, before the load outcome is known. If construction
            // or loadData throws, no request track is sent and the caller gets "no data 3001".
            sendTrack(adInfo.getRequestTracks());
        } catch (Throwable e) {
            if (mHNativeListener != null) {
                mHNativeListener.onAdFail("no data 3001");
            }
        }
    }


    /**
     * 异步加载ad
     */
    private class LoadAdTask implements Runnable {

        private Context context;
        private AdInfo adInfo;

        public LoadAdTask(Context context, AdInfo adInfo) {
            this.context = context;
            this.adInfo = adInfo;
        }

        /**
         * Runs on the main thread, because DispatchLoadTask posts it to mHandler. The dspType
         * check repeats initAd's, with separate codes 3005 and 3006 so the failing stage can be
         * told apart.
         */
        @Override
        public final void run() {
            if (adInfo != null) {
                if (adInfo.getDspType().equals("gdt")) {
                    if (adInfo.getLoadType() != 1) {
                        initGdt(adInfo);
                    }
                    // loadGdt reads the outer adInfo field, not this task's copy. Both refer to
                    // the same object unless obtain() ran again before this task executed.
                    loadGdt();
                } else {
                    if (mHNativeListener != null) {
                        mHNativeListener.onAdFail("no data 3005");
                    }
                }
            } else {
                if (mHNativeListener != null) {
                    mHNativeListener.onAdFail("no data 3006");
                }
            }
        }
    }

    /**
     * 控制初始化广告位
     *
     */
    private class DispatchLoadTask implements Runnable {

        private Context context;
        private AdInfo adInfo;

        public DispatchLoadTask(Context context, AdInfo adInfo) {
            this.context = context;
            this.adInfo = adInfo;
        }


        /**
         * Runs on whatever thread TaskScheduler uses. Its only job is to move the load onto the
         * main looper via mHandler.post. Code 3004 here shares its value with initAd's
         * unsupported-type failure.
         */
        @Override
        public void run() {
            try {
                if (adInfo == null) {
                    if (mHNativeListener != null)
                        mHNativeListener.onAdFail("no data 3003");
                } else {
                    mHandler.post(new LoadAdTask(context, adInfo));
                }
            } catch (Throwable e) {
                if (mHNativeListener != null)
                    mHNativeListener.onAdFail("no data 3004");
            }
        }
    }


    /**
     * Rebuilt from scratch for each delivered ad. The handler creates a new NativeInfo every time
     * instead of reusing this one.
     */
    private NativeInfo nativeAdData;
    /**
     * Replaced on every loadGdt call; the previous instance is simply dropped.
     */
    private NativeUnifiedAD nativeUnifiedAD;
    /**
     * The newest loaded ad. It is written by onADLoaded, rewritten from msg.obj in the handler,
     * and used by adResume, adDestroy and the status callbacks.
     */
    private NativeUnifiedADData ad;

    /**
     * Bound to the main looper so view binding and video start run on the UI thread. Only message
     * 279 is handled; anything else just goes to the default handling.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 279) {
                try {
                    if (nativeAdData != null)
                        nativeAdData = null;
                    nativeAdData = new NativeInfo();
                    ad = (NativeUnifiedADData) msg.obj;
                    if (ad != null) {
                        nativeAdData.setTitle(ad.getTitle());
                        nativeAdData.setAdInfo(ad.getDesc());
                        nativeAdData.setMainImg(ad.getImgUrl());
                        nativeAdData.setIocImg(ad.getIconUrl());
                        nativeAdData.setAdPatternType(ad.getAdPatternType());
                        nativeAdData.setImgs(ad.getImgList());

                        // With no main listener the handler stops here, so no views are bound, no
                        // events are forwarded and no video plays, even if views were supplied.
                        if (mHNativeListener == null)
                            return;

                        /** NativeAdData 广告信息返回 **/
                        if (nativeAdData != null) {
                            // The caller receives the ad data before the view checks below. If the
                            // container or clickable views are missing, it gets onAdcomplete
                            // followed by onAdFail.
                            if (mHNativeListener != null)
                                mHNativeListener.onAdcomplete(nativeAdData);
                        } else {
                            if (mHNativeListener != null)
                                mHNativeListener.onAdFail("gdt_error: nativeAdData is empty");
                        }
                        // The views given to setADMediaListener are read only now, when the ad
                        // arrives. Calling it after this point has no effect on the current ad.
                        if (mNative_ad_container == null) {
                            if (mHNativeListener != null)
                                mHNativeListener.onAdFail("gdt_error: mNative_ad_container is null");
                            return;
                        }

                        // After both checks pass, the ad is bound to the container with these
                        // views as the clickable ones, and the SDK's event listener is installed.
                        if (mCustomClickableViews == null) {
                            if (mHNativeListener != null)
                                mHNativeListener.onAdFail("gdt_error: customClickableViews is null");
                            return;
                        }

                        //注意：可点击的广告视图
                        ad.bindAdToView(mContext, mNative_ad_container, null, mCustomClickableViews);

                        //设置广告的交互监听接口
                        ad.setNativeAdEventListener(new NativeADEventListener() {
                            @Override
                            public void onADExposed() {
                                // Exposure tracks are fired only when a local event listener is
                                // set. Without one, the exposure is reported as an onAdFail and no
                                // exposure URL is sent.
                                if (mLocalNativeADEventListener != null) {
                                    mLocalNativeADEventListener.onADExposed();
                                    sendTrack(adInfo.getExposureTracks());
                                } else {
                                    if (mHNativeListener != null)
                                        mHNativeListener.onAdFail("gdt_error: mLocalNativeADEventListener ，mLocalNativeADEventListener is empty");
                                }

                            }

                            @Override
                            public void onADError(AdError error) {
                                if (mLocalNativeADEventListener != null) {
                                    // The SDK error is flattened to "code: message" before
                                    // forwarding, so the caller receives a string, not the
                                    // AdError.
                                    mLocalNativeADEventListener.onADError(error.getErrorCode() + ": " + error.getErrorMsg());
                                } else {
                                    if (mHNativeListener != null)
                                        mHNativeListener.onAdFail("gdt_error: onADError ，mLocalNativeADEventListener is empty");
                                }
                            }

                            @Override
                            public void onADClicked() {
                                // Like exposure, click tracks depend on the local listener being
                                // present at the time of the click, not at load time.
                                if (mLocalNativeADEventListener != null) {
                                    mLocalNativeADEventListener.onADClicked();
                                    sendTrack(adInfo.getClickTracks());
                                } else {
                                    if (mHNativeListener != null)
                                        mHNativeListener.onAdFail("gdt_error: onADClicked ，mLocalNativeADEventListener is empty");
                                }
                            }

                            @Override
                            public void onADStatusChanged() {
                                if (mLocalNativeADEventListener != null) {
                                    // Passes the current app flag, status and progress read from
                                    // the ad at the moment the SDK reports a change.
                                    mLocalNativeADEventListener.onADStatusChanged(ad.isAppAd(), ad.getAppStatus(), ad.getProgress());
                                } else {
                                    if (mHNativeListener != null)
                                        mHNativeListener.onAdFail("gdt_error: onADStatusChanged ，mLocalNativeADEventListener is empty");
                                }
                            }
                        });

                        // Pushes one status update right after registration, so the caller sees
                        // the ad's starting app state without waiting for a change event.
                        if (mLocalNativeADEventListener != null) {
                            mLocalNativeADEventListener.onADStatusChanged(ad.isAppAd(), ad.getAppStatus(), ad.getProgress());
                        }
                        //视频配置
                        VideoOption videoOption = getVideoOption();
                        // Video binding needs both a MediaView and a VideoOption. If either is
                        // missing, the failure is reported, but the ad stays bound to the
                        // container from the steps above.
                        if (mediaView == null) {
                            if (mHNativeListener != null)
                                mHNativeListener.onAdFail("gdt_error: MediaView is null,you must set gdt's MediaView");
                        } else if (videoOption == null) {
                            if (mHNativeListener != null)
                                mHNativeListener.onAdFail("gdt_error: videoOption is null");
                        } else {
                            //将media view和 MediaListener绑定
                            ad.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                                // Each media event is forwarded to the video listener passed to
                                // setADMediaListener. With no video listener, every single event
                                // triggers a separate onAdFail, so one playback can produce many
                                // failures.
                                @Override
                                public void onVideoInit() {
                                    if (mAdUnifiedVideolistener != null) {
                                        mAdUnifiedVideolistener.onVideoInit();
                                    } else {
                                        if (mHNativeListener != null)
                                            mHNativeListener.onAdFail("gdt_error: onVideoInit ，listener is empty");
                                    }
                                }

                                @Override
                                public void onVideoLoading() {
                                    if (mAdUnifiedVideolistener != null) {
                                        mAdUnifiedVideolistener.onVideoLoading();
                                    } else {
                                        if (mHNativeListener != null)
                                            mHNativeListener.onAdFail("gdt_error: onVideoLoading ，listener is empty");
                                    }
                                }

                                @Override
                                public void onVideoReady() {
                                    if (mAdUnifiedVideolistener != null) {
                                        mAdUnifiedVideolistener.onVideoReady();
                                    } else {
                                        if (mHNativeListener != null)
                                            mHNativeListener.onAdFail("gdt_error: onVideoReady ，listener is empty");
                                    }
                                }

                                @Override
                                public void onVideoLoaded(int videoDuration) {
                                    if (mAdUnifiedVideolistener != null) {
                                        mAdUnifiedVideolistener.onVideoLoaded(videoDuration);
                                    } else {
                                        if (mHNativeListener != null)
                                            mHNativeListener.onAdFail("gdt_error: onVideoLoaded ，listener is empty");
                                    }
                                }

                                @Override
                                public void onVideoStart() {
                                    if (mAdUnifiedVideolistener != null) {
                                        mAdUnifiedVideolistener.onVideoStart();
                                    } else {
                                        if (mHNativeListener != null)
                                            mHNativeListener.onAdFail("gdt_error: onVideoStart ，listener is empty");
                                    }
                                }

                                @Override
                                public void onVideoPause() {
                                    if (mAdUnifiedVideolistener != null) {
                                        mAdUnifiedVideolistener.onVideoPause();
                                    } else {
                                        if (mHNativeListener != null)
                                            mHNativeListener.onAdFail("gdt_error: onVideoPause ，listener is empty");
                                    }
                                }

                                @Override
                                public void onVideoResume() {
                                    if (mAdUnifiedVideolistener != null) {
                                        mAdUnifiedVideolistener.onVideoResume();
                                    } else {
                                        if (mHNativeListener != null)
                                            mHNativeListener.onAdFail("gdt_error: onVideoResume ，listener is empty");
                                    }
                                }

                                @Override
                                public void onVideoCompleted() {
                                    if (mAdUnifiedVideolistener != null) {
                                        mAdUnifiedVideolistener.onVideoCompleted();
                                    } else {
                                        if (mHNativeListener != null)
                                            mHNativeListener.onAdFail("gdt_error: onVideoCompleted ，listener is empty");
                                    }
                                }

                                @Override
                                public void onVideoError(AdError error) {
                                    if (mAdUnifiedVideolistener != null) {
                                        mAdUnifiedVideolistener.onVideoError(error);
                                    } else {
                                        if (mHNativeListener != null)
                                            mHNativeListener.onAdFail("gdt_error: onVideoError ，listener is empty");
                                    }
                                }

                                @Override
                                public void onVideoStop() {
                                    if (mAdUnifiedVideolistener != null) {
                                        mAdUnifiedVideolistener.onVideoStop();
                                    } else {
                                        if (mHNativeListener != null)
                                            mHNativeListener.onAdFail("gdt_error: onVideoStop ，listener is empty");
                                    }
                                }

                                @Override
                                public void onVideoClicked() {
                                    // Once the media view is bound with these callbacks, playback
                                    // is started explicitly with startVideo.
                                    if (mAdUnifiedVideolistener != null) {
                                        mAdUnifiedVideolistener.onVideoClicked();
                                    } else {
                                        if (mHNativeListener != null)
                                            mHNativeListener.onAdFail("gdt_error: onVideoClicked ，listener is empty");
                                    }
                                }
                            });
                            //开始播放视频
                            ad.startVideo();
                        }
                    } else {
                        // Reached when msg.obj was null. onADLoaded only posts a non-null first
                        // item, so this guards against messages that did not come from it.
                        if (mHNativeListener != null) {
                            mHNativeListener.onAdFail("gdt_error: ad info is empty,in handler");
                        }
                    }
                } catch (Throwable e) {
                    // Catches anything thrown while filling data, binding or starting video, and
                    // appends the exception's message, which may be null, to the failure text.
                    if (mHNativeListener != null) {
                        mHNativeListener.onAdFail("no data or error 3006 " + e.getMessage());
                    }
                }
            }
        }
    };

    private NativeAdContainer mNative_ad_container;
    private MediaView mediaView;
    /**
     * These three fields are set together by setADMediaListener and read only inside mHandler when
     * an ad arrives.
     */
    private List<View> mCustomClickableViews;
    /**
     * @param customClickableViews  点击事件处理 List集合
     * @param mediaView             广告视频
     * @param native_ad_container   广告容器
     * @param listener              视频事件回调
     */
    public void setADMediaListener(List<View> customClickableViews, MediaView mediaView, NativeAdContainer native_ad_container, ADUnifiedVideolistener listener) {
        // Stores references only. It must be called before the ad is delivered, because that is
        // the single moment the handler binds these views and the video listener.
        this.mCustomClickableViews = customClickableViews;
        this.mediaView = mediaView;
        this.mNative_ad_container = native_ad_container;
        this.mAdUnifiedVideolistener = listener;
    }

    private ADUnifiedVideolistener mAdUnifiedVideolistener;
    /**
     * Receives exposure, click, error and status events. Its absence does not stop loading, but
     * each such event then becomes an onAdFail.
     */
    private NativeUnifiedADEventListener mLocalNativeADEventListener;
    public void setLocalNativeADEventListener(NativeUnifiedADEventListener listener) {
        this.mLocalNativeADEventListener = listener;
    }

    /**
     * Builds a new option each call: it plays muted in the feed, unmuted on the detail page, shows
     * a cover image and progress bar, enables the detail page and disables user control. The
     * auto-play policy value 1 is passed through as is.
     */
    private static VideoOption getVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayPolicy(1);
        builder.setAutoPlayMuted(true);
        builder.setDetailPageMuted(false);
        builder.setNeedCoverImage(true);
        builder.setNeedProgressBar(true);
        builder.setEnableDetailPage(true);
        builder.setEnableUserControl(false);
        return builder.build();
    }

    /**
     * Sends a single error report only when an error URL, an ad id and both strings are present;
     * otherwise it does nothing. The payload is JSON with adId, dspType, errorCode and errorMsg.
     */
    private void errStatistics(String errorCode, String errorMsg) {
        if (adInfo != null && !TextUtils.isEmpty(adInfo.getErrorUrl())
                && !TextUtils.isEmpty(mAdId)
                && errorCode != null && errorMsg != null) {
            try {
                JSONObject object = new JSONObject();
                object.put("adId", mAdId);
                object.put("dspType", adInfo.getDspType());
                object.put("errorCode", errorCode);
                object.put("errorMsg", errorMsg);
                // The JSON text goes through TextEncryptor.encrypt, then is URL-encoded so it can
                // sit in a query parameter.
                String data = URLEncoder.encode(TextEncryptor.encrypt(object.toString()));
                List<String> d = new ArrayList<String>();
                // Produces "<errorUrl>?data=<encoded>". This reuses sendTrack, so the event-time
                // placeholder substitution also applies to this URL.
                d.add(adInfo.getErrorUrl() + "?data=" + data);
                sendTrack(d);
            } catch (Throwable e) {
            }
        }
    }

    /**
     * 为点击和曝光 URL 替换事件时间占位符
     *
     * @param ulrs
     */
    private String replaceUrlUaAndTime(String ulrs) {
        // One timestamp is shared by both placeholders. If the time is 1000, START becomes 1000
        // and END becomes 1000 plus 5 to 64, for example 1037. A null URL throws inside the try
        // and is returned unchanged as null.
        long time = System.currentTimeMillis();
        try {
            if (ulrs.contains("__EVENT_TIME_START__")) {
                ulrs = ulrs.replace("__EVENT_TIME_START__", String.valueOf(time));
            }
            // nextInt(60) yields 0..59, so the offset is 5..64 ms. It is drawn even when the URL
            // has no END placeholder.
            int random = new Random().nextInt(60) + 5;
            if (ulrs.contains("__EVENT_TIME_END__")) {
                ulrs = ulrs.replace("__EVENT_TIME_END__", String.valueOf(time + random));
            }
        } catch (Throwable e) {
        }
        return ulrs;
    }

    /**
     * Each URL gets its own placeholder substitution. The try surrounds the whole loop, so a null
     * list, or a send that throws, silently stops the remaining URLs.
     */
    private void sendTrack(List<String> trackUrls) {
        try {
            for (String url : trackUrls) {
                TrackSender.send(replaceUrlUaAndTime(url), null,
                        261, new TrackCallback(), null);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Acts only on the newest ad; earlier ones were already destroyed when onADLoaded replaced
     * them. Does nothing before the first load.
     */
    public void adResume() {
        if (ad != null) {
            ad.resume();
        }
    }

    /**
     * Destroys the most recent ad. Earlier ads were destroyed when onADLoaded replaced them.
     */
    public void adDestroy() {
        // The field keeps pointing at the destroyed ad, and the listeners and views stored by the
        // setters stay referenced.
        if (ad != null) {
            ad.destroy();
        }
    }
}
