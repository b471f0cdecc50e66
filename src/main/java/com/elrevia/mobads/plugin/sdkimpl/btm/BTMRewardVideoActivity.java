/*
 * Shows a full-screen rewarded video ad and reports its life cycle to a listener that is stored
 * statically by start(). onCreate builds the views and a MediaPlayer, then a background AsnTask
 * asks CoinTaskRunner for an ad entity plus a coin task and passes the result to handleAdResult on
 * the post step. handleAdResult fills a floating card shown during playback and an end card, wires
 * every listener and prepares the video asynchronously; onPrepared then starts playback, the
 * countdown and a progress timer. The end of the countdown grants the reward once and reveals a
 * skip button, while completion or skipping shows the end card and stops the player. onDestroy
 * releases the player and ad manager and clears the shared listener.
 */
package com.elrevia.mobads.plugin.sdkimpl.btm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrevia.mobads.R;
import com.elrevia.mobads.plugin.callback.AdCallbackReporter;
import com.elrevia.mobads.plugin.config.UrlConfig;
import com.elrevia.mobads.plugin.crash.CrashReporter;
import com.elrevia.mobads.plugin.pi.util.DimenUtil;
import com.elrevia.mobads.plugin.pi.util.ScreenUtils;
import com.elrevia.mobads.plugin.pi.util.executor.AsnTask;
import com.elrevia.mobads.plugin.pi.util.executor.Result;
import com.elrevia.mobads.plugin.pi.util.img.BlurTransform;
import com.elrevia.mobads.plugin.pi.util.img.ImageLoadUtils;
import com.elrevia.mobads.plugin.pi.util.img.RoundTransform;
import com.elrevia.mobads.plugin.player.MediaPlayerHelper;
import com.elrevia.mobads.plugin.player.SimpleTextureRenderView;
import com.elrevia.mobads.plugin.sdkimpl.SCAdSdkImpl;
import com.elrevia.mobads.plugin.sdkimpl.yna.ad.reward.VideoTimeCountDownView;
import com.elrevia.mobads.plugin.utils.AnalyticAdEventUtil;
import com.elrevia.mobads.plugin.view.AdLogoView;
import com.elrevia.mobads.stub.callback.IRewardVideoAdListener;
import com.elrevia.mobads.stub.util.AppDownloadService;
import com.elrevia.mobads.stub.util.DownloadAdInfo;
import com.tmsdk.ManagerCreator;
import com.tmsdk.module.ad.AdManager;
import com.tmsdk.module.ad.StyleAdEntity;
import com.tmsdk.module.coin.CoinManager;
import com.tmsdk.module.coin.CoinTask;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

public class BTMRewardVideoActivity extends Activity {
    /**
     * Set in onPause and cleared in onResume; onPrepared checks it so a video that finishes
     * preparing while the activity is in the background does not start playing or counting down.
     */
    private boolean paused = false;
    /**
     * Becomes true only at the end of onPrepared and is reset by hideFloatAd, so onPause and
     * onResume act only on a player that is actually running and never restart one that has been
     * stopped.
     */
    private boolean prepared = false;

    /**
     * The AsnTask bodies reach the activity only through this reference and give up when it
     * returns null, so background work does not keep the activity reachable.
     */
    private final WeakReference<BTMRewardVideoActivity> activityRef = new WeakReference<>(this);

    /**
     * Guards onAdClicked so the reward callback, the reward report and the coin task submission
     * happen at most once per activity instance.
     */
    private boolean rewardReported = false;

    /**
     * Static because start() must store it before any instance exists; every instance shares it,
     * so a second start() replaces the first listener, and onDestroy sets it to null.
     */
    private static IRewardVideoAdListener adListener;

    /**
     * Compared directly with the player's duration in onPrepared, so it is in the same unit; zero
     * or a value longer than the video means the countdown covers the whole video.
     */
    private int videoCloseShowDelay;

    private String accountId;
    private String loginKey;

    private AdManager adManager;
    private StyleAdEntity adEntity;

    private CoinManager coinManager;
    private CoinTaskRunner coinTaskRunner;
    private CoinTask coinTask;

    private MediaPlayer mediaPlayer;
    private float volume = 1.0f;

    private int videoDuration;//倒计时时长,毫秒

    private VideoTimeCountDownView countDownView;//显示视频时长的控件
    private View closeVideoButton;

    private View adLayout;
    private ImageView adCloseButton;

    //播放完毕结束页显示
    private ImageView adIcon;
    private ImageView adImage;
    private TextView adTitle, adDesc, adClickButton;
    private ImageView muteButton;
    private View normalAdLayout;

    //播放中间悬浮层
    private View floatAdLayout;
    private ImageView floatAdIcon;
    private TextView floatAdTitle, floatAdDesc, floatAdButton;

    /**
     * Last touch-down and touch-up coordinates, written by the touch listeners on both the
     * floating card and the end card layout, which share these four fields.
     */
    private float downX;
    private float downY;
    private float upX;
    private float upY;

    private SimpleTextureRenderView videoView;
    /**
     * Non-null exactly while the one-second progress task is scheduled; startProgressTimer and
     * stopProgressTimer use null as the "not running" flag.
     */
    private Timer progressTimer;
    /**
     * Wraps the TextureView's current SurfaceTexture; the texture listener releases the old one
     * before wrapping a new texture and releases it when the texture is destroyed.
     */
    private Surface videoSurface;

    /**
     * Stores the listener, then launches the activity with the close delay and account extras.
     * FLAG_ACTIVITY_NEW_TASK lets the context be something other than an Activity; any Throwable
     * is reported instead of reaching the caller.
     */
    public static void start(Context context, final int videoCloseShowDelay, String accountId, String loginKey, IRewardVideoAdListener listener) {
        try {
            adListener = listener;
            Intent intent = new Intent(context, BTMRewardVideoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("videoCloseShowDelay", videoCloseShowDelay);
            intent.putExtra("accountId", accountId);
            intent.putExtra("loginKey", loginKey);
            context.startActivity(intent);
        } catch (Throwable e) {
            CrashReporter.report(e);
        }
    }

    /**
     * Runs on the AsnTask post step. A null result, an error result, a pair with either part null,
     * or an empty video URL each end the activity through finishWithError; only then are the views
     * filled and the player prepared.
     */
    private void handleAdResult(Result<Pair<StyleAdEntity, CoinTask>> adResult) {
        if (adResult == null) {
            finishWithError(null);
            return;
        }
        if (adResult.hasError()) {
            finishWithError(adResult.getMsg());
            return;
        }

        Pair<StyleAdEntity, CoinTask> adData = adResult.getData();
        if (adData == null || adData.first == null || adData.second == null) {
            finishWithError("btm ad data is null.");
            return;
        }

        adEntity = adData.first;
        coinTask = adData.second;
        // The video URL is the only required field: a missing icon, picture or title just hides
        // its view, but without a URL there is nothing to play.
        if (TextUtils.isEmpty(adEntity.mVideoUrl)) {
            finishWithError("btm mVideoUrl is null.");
            return;
        }

        if (TextUtils.isEmpty(adEntity.mIconUrl)) {
            floatAdIcon.setVisibility(View.GONE);
        } else {
            floatAdIcon.setVisibility(View.VISIBLE);

            ImageLoadUtils.load(adEntity.mIconUrl, floatAdIcon, new RoundTransform(DimenUtil.dp2px(10), 0));
        }
        if (TextUtils.isEmpty(adEntity.mSubTitle)) {
            floatAdTitle.setVisibility(View.GONE);
        } else {
            floatAdTitle.setVisibility(View.VISIBLE);
            floatAdTitle.setText(adEntity.mSubTitle);
        }
        if (TextUtils.isEmpty(adEntity.mMainTitle)) {
            floatAdDesc.setVisibility(View.GONE);
        } else {
            floatAdDesc.setVisibility(View.VISIBLE);
            floatAdDesc.setText(adEntity.mMainTitle);
        }
        // Button labels are set only for the H5 and APP types; any other type keeps whatever text
        // the layout defines.
        if (adEntity.mAdType == StyleAdEntity.AD_TYPE.H5) {
            floatAdButton.setText("打开");
            adClickButton.setText("点击打开");
        } else if (adEntity.mAdType == StyleAdEntity.AD_TYPE.APP) {
            floatAdButton.setText("下载");
            adClickButton.setText("点击下载");
        }

        // Tapping the floating card during playback grants the reward early through onAdClicked
        // and then opens the ad; repeated taps still open the ad but cannot grant a second reward.
        floatAdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdClicked();
                openAd();
            }
        });
        // Returning false leaves the event unconsumed, so the click listener above still receives
        // the tap.
        floatAdLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        downX = event.getX();
                        downY = event.getY();
                    }
                    break;
                    case MotionEvent.ACTION_UP: {
                        upX = event.getX();
                        upY = event.getY();
                    }
                    break;
                }
                return false;
            }
        });

        if (TextUtils.isEmpty(adEntity.mIconUrl)) {
            adIcon.setVisibility(View.GONE);
        } else {
            adIcon.setVisibility(View.VISIBLE);

            ImageLoadUtils.load(adEntity.mIconUrl, adIcon, new RoundTransform(DimenUtil.dp2px(10), 0));
        }
        if (TextUtils.isEmpty(adEntity.mBigPicUrl)) {
            adImage.setVisibility(View.GONE);
        } else {
            adImage.setVisibility(View.VISIBLE);
            // The large picture is loaded through a blur transform, unlike the icons, which are
            // rounded.
            ImageLoadUtils.load(adEntity.mBigPicUrl, adImage, new BlurTransform());
        }
        if (TextUtils.isEmpty(adEntity.mSubTitle)) {
            adTitle.setVisibility(View.GONE);
        } else {
            adTitle.setVisibility(View.VISIBLE);
            adTitle.setText(adEntity.mSubTitle);
        }
        if (TextUtils.isEmpty(adEntity.mMainTitle)) {
            adDesc.setVisibility(View.GONE);
        } else {
            adDesc.setVisibility(View.VISIBLE);
            adDesc.setText(adEntity.mMainTitle);
        }

        //事件处理
        muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMute();
            }
        });
        adClickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAd();
            }
        });
        adLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        downX = event.getX();
                        downY = event.getY();
                    }
                    break;
                    case MotionEvent.ACTION_UP: {
                        upX = event.getX();
                        upY = event.getY();
                    }
                    break;
                }
                return false;
            }
        });
        // Closing from the end card notifies the listener before finish(); onDestroy then stops
        // and releases the player.
        adCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdCallbackReporter.notifyClose(adListener);
                finish();
            }
        });
        // Hidden until the countdown finishes. Skipping shows the end card, reports a skip and
        // stops playback, without any reward call of its own.
        closeVideoButton.setVisibility(View.GONE);
        closeVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEndCard();
                AdCallbackReporter.notifySkip(adListener);
                hideFloatAd();
            }
        });
        // The countdown may be shorter than the video, so reaching its end grants the reward via
        // onAdClicked and reveals the skip button even while the video keeps playing.
        countDownView.setListener(new VideoTimeCountDownView.OnFinishListener() {
            @Override
            public void onFinish() {
                countDownView.setVisibility(View.INVISIBLE);
                countDownView.stop();
                onAdClicked();
                closeVideoButton.setVisibility(View.VISIBLE);
            }
        });

        // Returning true marks the error as handled, so the platform does not call the completion
        // listener after finish().
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                AdCallbackReporter.notifyError(adListener, "播放失败", what + "");
                finish();
                return true;
            }
        });

        // Picks the countdown length: with a delay of 15000 and a duration of 30000 it is 15000;
        // with a delay of 0 or 40000 it falls back to 30000. setTime then receives whole seconds,
        // e.g. 15000 / 1000 = 15.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                try {
                    int duration = MediaPlayerHelper.getDuration(mp);
                    if (videoCloseShowDelay > 0 && videoCloseShowDelay <= duration) {
                        videoDuration = videoCloseShowDelay;
                    } else {
                        videoDuration = duration;
                    }
                    // A non-positive length ends the activity without any error callback to the
                    // listener.
                    if (videoDuration <= 0) {
                        finish();
                        return;
                    }
                    // If the activity was paused during preparation, playback and the countdown
                    // stay stopped; onResume starts both once prepared is true.
                    if (!paused) {
                        MediaPlayerHelper.start(mediaPlayer);
                    }
                    floatAdLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    AdCallbackReporter.notifyShow(adListener);
                    //设置时长
                    countDownView.setTime(videoDuration / 1000, 0);
                    countDownView.setDuration(videoDuration);
                    if (!paused) {
                        countDownView.start();
                    }
                    startProgressTimer();
                    // Set last, so if anything above throws, prepared stays false and onPause and
                    // onResume leave the player alone.
                    prepared = true;
                } catch (Throwable e) {
                    CrashReporter.report(e);
                }

            }
        });
        // Natural completion stops the progress timer and shows the end card, which also stops the
        // player, before reporting completion.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopProgressTimer();
                showEndCard();
                AdCallbackReporter.notifyComplete(adListener);
            }
        });
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                updateVideoSize();
            }
        });
        // All player listeners are registered before the data source is set and preparation
        // begins, so the prepared and error callbacks are in place when preparation ends.
        MediaPlayerHelper.setDataSource(mediaPlayer, BTMRewardVideoActivity.this, adEntity.mVideoUrl);
        MediaPlayerHelper.prepareAsync(mediaPlayer);
    }

    /**
     * msg may be null, as when the ad result or the intent is missing; the error code is always
     * empty here.
     */
    private void finishWithError(String msg) {
        AdCallbackReporter.notifyError(adListener, msg, "");

        finish();
    }

    /**
     * Sets the guard flag before any callback so that a re-entrant call returns at once. The coin
     * task is submitted on a background AsnTask, reaching the activity through the weak reference.
     */
    private void onAdClicked() {
        if (adEntity == null) {
            return;
        }

        if (rewardReported) {
            return;
        }
        rewardReported = true;

        AdCallbackReporter.notifyReward(adListener);
        AdEventReporter.reportReward(adManager, adEntity);

        new AsnTask() {
            private Void submit() {
                BTMRewardVideoActivity video = activityRef.get();
                if (video == null) return null;
                video.submitCoinTask();
                return null;
            }

            @Override
            protected Object doInBackground() {
                return submit();
            }
        }.execute();
    }

    /**
     * Runs on the AsnTask background thread; it reads the field into a local once and submits it
     * as a single-element list with the credentials taken from the intent.
     */
    private void submitCoinTask() {
        CoinTask coinTask = this.coinTask;
        if (coinTask == null) {
            return;
        }
        coinTaskRunner.submitTasks(accountId, loginKey, Collections.singletonList(coinTask));
    }

    /**
     * Every call reports a click. H5 ads open the jump URL; APP ads start a download whose
     * listener forwards download start, download end, install end and app activation to
     * AdEventReporter, while install start is not reported. Other types get only the click report.
     */
    private void openAd() {
        if (adEntity == null) {
            return;
        }
        //上报广告点击
        AdCallbackReporter.notifyClick(adListener);
        AdEventReporter.reportClick(adManager, adEntity);
        if (adEntity.mAdType == StyleAdEntity.AD_TYPE.H5) {
            AnalyticAdEventUtil.openUrl(adEntity.mJumpUrl);
        } else if (adEntity.mAdType == StyleAdEntity.AD_TYPE.APP) {
            DownloadAdInfo info = new DownloadAdInfo();
            info.pkgname = adEntity.mPkgName;
            info.downloadUrl = adEntity.mDownloadUrl;
            info.listener = new AppDownloadService.DownloadLsn() {
                @Override
                public void onDownloadStart() {
                    AdEventReporter.reportDownloadStart(adManager, adEntity);
                }

                @Override
                public void onDownloadEnd(String path) {
                    AdEventReporter.reportDownloadEnd(adManager, adEntity, path);
                }

                @Override
                public void onInstallStart() {

                }

                @Override
                public void onInstallEnd() {
                    AdEventReporter.reportInstallEnd(adManager, adEntity);
                }

                @Override
                public void onActiveApp() {
                    AdEventReporter.reportAppActive(adManager, adEntity);
                }
            };
            AppDownloadService.getINS().downloadAd(info);
        }
    }

    /**
     * Called whenever the player reports a size change; a size that MediaPlayerHelper rejects
     * leaves the view at its current size, otherwise the helper's display size is applied.
     */
    private void updateVideoSize() {
        try {
            int w = MediaPlayerHelper.getVideoWidth(mediaPlayer);
            int h = MediaPlayerHelper.getVideoHeight(mediaPlayer);

            SCAdSdkImpl.LoggerHolder.getLogger().log("w:" + w);
            SCAdSdkImpl.LoggerHolder.getLogger().log("h:" + h);
            if (MediaPlayerHelper.isValidSize(w, h)) {
                Pair<Integer, Integer> size = MediaPlayerHelper.getDisplaySize(w, h);
                videoView.setVideoSize(size.first, size.second);

                SCAdSdkImpl.LoggerHolder.getLogger().log("sizew:" + size.first);
                SCAdSdkImpl.LoggerHolder.getLogger().log("sizeh:" + size.second);
            }
        } catch (Throwable e) {
            CrashReporter.report(e);
        }
    }

    /**
     * Called only from the AsnTask background thread, since it performs the ad request; the task
     * type comes from the URL configuration.
     */
    private Result<Pair<StyleAdEntity, CoinTask>> requestAdData() {
        return coinTaskRunner.requestAd(accountId, loginKey, UrlConfig.getUrls().getTMSDKVideoTaskType());
    }

    /**
     * The null check prevents a second schedule while a timer exists. The task first runs after
     * one second and then every second on the Timer's own thread.
     */
    private void startProgressTimer() {
        if (progressTimer != null) {
            return;
        }
        progressTimer = new Timer();
        progressTimer.schedule(new TimerTask() {
            // Each flag lives in this single task, so each milestone is logged once per timer;
            // after stopProgressTimer a new timer starts with fresh flags.
            boolean progress25Sent = false;
            boolean progress50Sent = false;
            boolean progress75Sent = false;

            @Override
            public void run() {
                try {
                    // Fraction played: at position 8000 of 30000 it is about 0.27, which passes
                    // the 25% check only; the float division does not throw for a zero duration.
                    float progress = (float) MediaPlayerHelper.getCurrentPosition(mediaPlayer) / (float) MediaPlayerHelper.getDuration(mediaPlayer);
                    if (progress > 0.25 && !progress25Sent) {
                        SCAdSdkImpl.LoggerHolder.getLogger().log("send video play 25%.");
                        progress25Sent = true;
                    }
                    if (progress > 0.5 && !progress50Sent) {
                        SCAdSdkImpl.LoggerHolder.getLogger().log("send video play 50%.");
                        progress50Sent = true;
                    }
                    if (progress > 0.75 && !progress75Sent) {
                        SCAdSdkImpl.LoggerHolder.getLogger().log("send video play 75%.");
                        progress75Sent = true;
                    }
                } catch (Throwable e) {
                    CrashReporter.report(e);
                }
            }
        }, 1000, 1000);
    }

    /**
     * Cancels the Timer and clears the field so a later startProgressTimer can schedule a new one;
     * safe to call repeatedly because of the null check.
     */
    private void stopProgressTimer() {
        if (progressTimer == null) {
            return;
        }
        progressTimer.cancel();
        progressTimer = null;
    }

    /**
     * Any volume above 0.5 counts as sound on, so the toggle alternates between 0 and 1, and the
     * icon shows the state just switched to.
     */
    private void toggleMute() {
        try {
            if (volume > 0.5F) {
                volume = 0;
                muteButton.setImageResource(R.drawable.srsc_ad_sdk_mute);
            } else {
                volume = 1;
                muteButton.setImageResource(R.drawable.srsc_ad_sdk_sound);
            }
            MediaPlayerHelper.setVolume(mediaPlayer, volume, volume);
        } catch (Throwable e) {
            CrashReporter.report(e);
        }
    }

    /**
     * Shows the end card and, through hideFloatAd, removes the floating card and stops the player;
     * the close icon is tinted white.
     */
    private void showEndCard() {
        try {
            adLayout.setVisibility(View.VISIBLE);
            hideFloatAd();

            normalAdLayout.setVisibility(View.VISIBLE);
            adCloseButton.setColorFilter(Color.WHITE);
        } catch (Throwable e) {
            CrashReporter.report(e);
        }
    }

    /**
     * Clearing prepared here keeps onResume from restarting a stopped video. Shared by skip,
     * completion, the end card and onDestroy.
     */
    private void hideFloatAd() {
        try {
            floatAdLayout.setVisibility(View.GONE);
            prepared = false;
            stopProgressTimer();
            MediaPlayerHelper.stop(mediaPlayer);
        } catch (Throwable e) {
            CrashReporter.report(e);
        }
    }

    /**
     * Portrait gives the floating card full width at the bottom centre; landscape sizes it to the
     * shorter screen edge at the bottom right, e.g. 1080 px wide on a 1920x1080 screen. Any other
     * orientation value leaves the current layout params unchanged.
     */
    private void updateLayoutForOrientation() {
        try {
            int orientation = getOrientation();
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = params.rightMargin = DimenUtil.dp2px(0);
                params.bottomMargin = DimenUtil.dp2px(15);
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

                floatAdLayout.setLayoutParams(params);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                int minEdge = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(minEdge, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = params.rightMargin = DimenUtil.dp2px(0);
                params.bottomMargin = DimenUtil.dp2px(15);
                params.gravity = Gravity.BOTTOM | Gravity.RIGHT;

                floatAdLayout.setLayoutParams(params);
            }
        } catch (Throwable e) {
            CrashReporter.report(e);
        }
    }

    /**
     * Returns -99 when no configuration is available, which matches neither orientation branch in
     * updateLayoutForOrientation.
     */
    private int getOrientation() {
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        if (configuration == null) {
            return -99;
        }
        return configuration.orientation;
    }

    /**
     * Left empty so the back key does not close the ad; the activity closes only through its own
     * buttons, errors or a finished flow.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Re-applies the floating card layout when the activity receives a configuration change itself
     * rather than being recreated.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        updateLayoutForOrientation();
    }

    /**
     * Shown from onCreate and hidden when the ad result arrives or the video is prepared.
     */
    private View loadingLayout;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // requestWindowFeature has to run before setContentView, so the window setup comes
            // first.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.srsc_ad_sdk_activity_btm_reward_video);

            adManager = ManagerCreator.getManager(AdManager.class);
            adManager.init();

            coinManager = ManagerCreator.getManager(CoinManager.class);
            coinTaskRunner = new CoinTaskRunner(coinManager, adManager);

            // Created before the ad request so handleAdResult can attach its listeners to it; its
            // volume starts at 1.0 from the field default.
            mediaPlayer = new MediaPlayer();
            MediaPlayerHelper.setVolume(mediaPlayer, volume, volume);

            adLayout = findViewById(R.id.adLayout);
            adCloseButton = (ImageView) findViewById(R.id.adClose);
            adLayout.setVisibility(View.GONE);

            videoView = (SimpleTextureRenderView) findViewById(R.id.videoView);
            countDownView = (VideoTimeCountDownView) findViewById(R.id.videoProgress);
            closeVideoButton = findViewById(R.id.videoClose);

            adIcon = (ImageView) findViewById(R.id.adIcon);
            adImage = (ImageView) findViewById(R.id.adImage);
            adTitle = (TextView) findViewById(R.id.adTitle);
            adDesc = (TextView) findViewById(R.id.adDesc);
            adClickButton = (TextView) findViewById(R.id.adClickBt);
            muteButton = (ImageView) findViewById(R.id.videoVoice);
            normalAdLayout = findViewById(R.id.adLayoutNormal);

            floatAdLayout = findViewById(R.id.floatAd);
            floatAdLayout.setVisibility(View.GONE);
            floatAdIcon = (ImageView) findViewById(R.id.floatAdIcon);
            floatAdTitle = (TextView) findViewById(R.id.floatAdTitle);
            floatAdDesc = (TextView) findViewById(R.id.floatAdDesc);
            floatAdButton = (TextView) findViewById(R.id.floatAdBt);

            loadingLayout = findViewById(R.id.loadingLayout);

            AdLogoView logoView = (AdLogoView) findViewById(R.id.adLogo);
            logoView.labelView.setVisibility(View.GONE);
            AdLogoView floatAdLogoView = (AdLogoView) findViewById(R.id.floatAdLogo);
            floatAdLogoView.labelView.setVisibility(View.GONE);

            loadingLayout.setVisibility(View.VISIBLE);

            updateLayoutForOrientation();

            // The player can only render once the texture exists, so the surface is attached here
            // rather than in handleAdResult, whichever of the two happens first.
            videoView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    if (videoSurface != null) {
                        videoSurface.release();
                    }
                    videoSurface = new Surface(surface);
                    MediaPlayerHelper.setSurface(mediaPlayer, videoSurface);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // Detaches the player before releasing the surface so it stops drawing into a
                    // released surface.
                    MediaPlayerHelper.setSurface(mediaPlayer, null);
                    if (videoSurface != null) {
                        videoSurface.release();
                        videoSurface = null;
                    }
                    return false;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {

                }
            });

            // The delay defaults to 0, meaning the countdown uses the full video; an empty account
            // id or login key ends the activity before any request is made.
            Intent intent = getIntent();
            if (intent == null) {
                finishWithError(null);
                return;
            }
            videoCloseShowDelay = intent.getIntExtra("videoCloseShowDelay", 0);
            accountId = intent.getStringExtra("accountId");
            loginKey = intent.getStringExtra("loginKey");
            if (TextUtils.isEmpty(accountId) || TextUtils.isEmpty(loginKey)) {
                finishWithError("accountId or loginKey is null");
                return;
            }

            // Fetches the ad off the main thread; the post step ignores the result when the
            // activity is gone, destroyed or finishing, since it may arrive after the user has
            // left.
            new AsnTask() {
                private Result<Pair<StyleAdEntity, CoinTask>> fetchAd() {
                    BTMRewardVideoActivity video = activityRef.get();
                    if (video == null) return null;
                    return video.requestAdData();
                }

                private void showAd(Result<Pair<StyleAdEntity, CoinTask>> response) {
                    BTMRewardVideoActivity video = activityRef.get();
                    if (video == null || video.isDestroyed() || video.isFinishing()) return;
                    video.loadingLayout.setVisibility(View.GONE);
                    video.handleAdResult(response);
                }

                @Override
                protected Object doInBackground() {
                    return fetchAd();
                }

                @Override
                protected void doPost(Object result) {
                    showAd((Result<Pair<StyleAdEntity, CoinTask>>) result);
                }
            }.execute();
        } catch (Throwable e) {
            // Any failure during setup is reported, sent to the listener as a generic error and
            // ends the activity.
            CrashReporter.report(e);
            AdCallbackReporter.notifyError(adListener, "exception", "");

            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // Stops playback and the progress timer, then releases the player. Clearing the static
            // listener means no callbacks are sent after this point.
            hideFloatAd();
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }

            adListener = null;
            // Pairs with the init() call made on this manager in onCreate.
            adManager.release();
        } catch (Throwable e) {
            CrashReporter.report(e);
        }
    }

    /**
     * The player and countdown are paused only after preparation; the flag is set either way so a
     * preparation that completes later does not start playback.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (prepared) {
            MediaPlayerHelper.pause(mediaPlayer);
            countDownView.pause();
        }
        paused = true;
    }

    /**
     * Resumes only a prepared video that was paused; after hideFloatAd has stopped it, prepared is
     * false and nothing restarts.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (prepared && paused) {
            MediaPlayerHelper.start(mediaPlayer);
            countDownView.start();
        }
        paused = false;
    }
}
