/*
 * Runs the launch screen: privacy consent, then a splash ad, then leaving. onCreate stores any
 * command from an opening link, then either starts the ad directly or first asks for the privacy
 * dialog. agreePrivacy, called by that dialog, saves consent and continues to startSplash, which
 * requests the ad and arms a timeout. The ad answer is shown as a video or an image, and showing
 * it swaps the timeout for a skip countdown. Every exit (timeout, countdown end, skip, ad click,
 * failed request) goes through goNext, which the isJumped flag lets act only once; onDestroy sets
 * that flag too, so no late callback navigates.
 */
package com.belrero.carclub.splash;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.manager.SDKManager;
import com.belrero.carclub.common.manager.SchemeManager;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.homepage.bean.PrivacyBean;
import com.belrero.carclub.homepage.widget.PrivacyDialogFragment;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.ArrayList;
import java.util.HashMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import okhttp3.Call;

/**
 * 启动页：隐私协议确认、开屏广告（图片/视频），结束后进入首页；
 * 从后台返回超过间隔时间时再次展示广告，结束后回到原页面
 */
public class SplashActivity extends FragmentActivity implements OKHttpUtil.CustomRequestCallback, View.OnClickListener {

    /**
     * Request kinds carried in CallbackMessage.type, so onSuccess and onFailure know which
     * response they got.
     */
    private static final int REQUEST_PRIVACY_PROTOCOL = 1;
    private static final int REQUEST_PRIVACY_AGREED = 2;
    private static final int REQUEST_SPLASH_AD = 3;
    /**
     * Monitor requests have no case in onSuccess or onFailure, so their responses are ignored.
     */
    private static final int REQUEST_AD_MONITOR = 4;
    //隐私协议版本，与ETCApplicationLike中的校验一致
    private static final String PRIVACY_PROTOCOL_VERSION = "4.7.1";
    //等待广告的最长时间
    private static final long SPLASH_TIME_OUT = 3000;
    //广告未给出时长时的展示秒数
    private static final int AD_SHOW_SECONDS = 3;

    @BindView(R.id.guide_img_etc)
    ImageView mSplashImgIV;
    @BindView(R.id.base_img_etc)
    ImageView mBaseImgIVEtc;
    @BindView(R.id.birthday_bg_iv)
    ImageView mBirthdayBgIV;
    @BindView(R.id.base_scrollView)
    ScrollView mBaseScrollView;
    @BindView(R.id.base_img)
    ImageView mBaseImgIV;
    @BindView(R.id.hotzone)
    View mHotZone;
    @BindView(R.id.splash_player)
    SplashVideo m_videoRel;
    @BindView(R.id.three_party_Ad_tips)
    TextView threePartyAdTips;
    @BindView(R.id.time_count_ll)
    LinearLayout timeCountLL;
    @BindView(R.id.time_count_loaded_ad_tv)
    TextView timeCountLoadedAdTV;
    @BindView(R.id.split_line)
    View splitLine;
    @BindView(R.id.time_count_tv)
    TextView timeCountTV;
    @BindView(R.id.ad_container_fl)
    FrameLayout adContainerFl;

    /**
     * Main-looper handler that runs timeOutRunnable; startSplash posts it and onAdShow, goNext and
     * onDestroy remove it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    //从后台返回时打开，结束后关闭自身回到原页面
    private boolean isBackFromBackground;
    //只跳转一次
    private boolean isJumped = false;
    private PrivacyBean mPrivacyBean;
    private SplashGeeBean mSplashGeeBean;
    //已展示的图片广告，用于进入首页时的缩小动画
    private Bitmap mAdBitmap;
    private CountDownTimer mCountDownTimer;

    /**
     * Leaves the splash page when no ad was shown within SPLASH_TIME_OUT.
     */
    private final Runnable timeOutRunnable = new Runnable() {
        @Override
        public void run() {
            goNext(false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // Set when the page is opened again after the app returns from background; goNext then
        // finishes instead of opening MainActivity.
        isBackFromBackground = getIntent().getBooleanExtra("backFromBackground", false);
        // Runs before either path, so a link command is stored even if the page leaves early.
        handleOpenUrl();
        initView();
        // Only users without saved consent see the privacy request; the rest go straight to the
        // ad.
        if (Constant.getInstance().isHasPrivacyProtocolAgreed()) {
            startSplash();
        } else {
            requestPrivacyProtocol();
        }
    }

    private void initView() {
        mBirthdayBgIV.setVisibility(View.GONE);
        adContainerFl.setVisibility(View.GONE);
        m_videoRel.setVisibility(View.GONE);
        mHotZone.setVisibility(View.GONE);
        threePartyAdTips.setVisibility(View.GONE);
        timeCountLL.setVisibility(View.GONE);
        mHotZone.setOnClickListener(this);
        timeCountLL.setOnClickListener(this);
    }

    /**
     * 链接调起app时，记下指令交给首页执行
     */
    private void handleOpenUrl() {
        if (!Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            return;
        }
        try {
            String data = getIntent().getDataString();
            Uri uri = Uri.parse(data);
            if (uri == null) {
                return;
            }
            String cmd = uri.getQueryParameter("cmd");
            // Everything after the first "param=" is kept, other query parts included: for data
            // ending in "?cmd=open&param=id=5&from=ad", cmd is "open" and param is "id=5&from=ad".
            int paramIndex = data.indexOf("param=");
            String param = paramIndex >= 0 ? data.substring(paramIndex) : "";
            // The replace drops every "param=" in the remainder, not just the leading one.
            param = param.replace("param=", "");
            SchemeManager.getInstance().setData(cmd, param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求隐私协议弹窗内容
     */
    private void requestPrivacyProtocol() {
        HashMap<String, String> params = new HashMap<>();
        params.put("os", "1");
        sendRequest("https://api-mc.app.example/v1/home/privacy", OKHttpUtil.HttpMethod.POST, params, REQUEST_PRIVACY_PROTOCOL);
    }

    private void handlePrivacyProtocol(String result) {
        // A response that arrives after the page has already left is ignored.
        if (isJumped) {
            return;
        }
        // A non-zero code skips the dialog and enters directly.
        if (StringUtils.getIntFromJson(result, "code") != 0) {
            goNext(false);
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        mPrivacyBean = StringUtils.getObjFromJsonString(data, PrivacyBean.class);
        // The dialog is shown only when the server's android_open is "1"; otherwise the user
        // enters without it.
        if (mPrivacyBean == null || !"1".equals(mPrivacyBean.getAndroid_open())) {
            goNext(false);
            return;
        }
        PrivacyDialogFragment dialogFragment = PrivacyDialogFragment.newInstance(mPrivacyBean);
        dialogFragment.setSubBtnClickListener(new PrivacyDialogFragment.SubBtnClickListener() {
            @Override
            public void subBtnClick() {
                //不同意，退出
                finish();
            }
        });
        // commitAllowingStateLoss lets the dialog be added even if the response arrives after the
        // activity state was saved, where commit would throw.
        getSupportFragmentManager().beginTransaction().add(dialogFragment, "privacyDialog").commitAllowingStateLoss();
    }

    /**
     * 用户同意隐私协议（PrivacyDialogFragment回调）
     */
    public void agreePrivacy() {
        SharedPreferencesUtils preferencesUtils = SharedPreferencesUtils.getInstance();
        preferencesUtils.saveData(PrivacyDialogFragment.PRIVACY_PROTOCOL_AGREED, true);
        preferencesUtils.saveData("versionName", PRIVACY_PROTOCOL_VERSION);
        // With no loaded bean the id is saved as 0.
        int privacyId = mPrivacyBean != null ? mPrivacyBean.getId() : 0;
        preferencesUtils.saveData(PrivacyDialogFragment.PRIVACY_ID, privacyId);
        // Reset to false so startSplash reports this consent; onSuccess sets it to true only when
        // the report returns code 0.
        preferencesUtils.saveData(PrivacyDialogFragment.POST_PRIVACY_AGREED_SUCCESS, false);
        Constant.getInstance().setHasPrivacyProtocolAgreed(true);
        startSplash();
    }

    /**
     * 上报用户已同意隐私协议
     */
    private void doPostPrivacyAgreed(int privacyId) {
        HashMap<String, String> params = new HashMap<>();
        params.put(PrivacyDialogFragment.PRIVACY_ID, String.valueOf(privacyId));
        sendRequest("https://api-mc.app.example/v1/home/privacy-click", OKHttpUtil.HttpMethod.POST, params, REQUEST_PRIVACY_AGREED);
    }

    /**
     * 已同意隐私协议：初始化SDK，请求开屏广告
     */
    private void startSplash() {
        SharedPreferencesUtils preferencesUtils = SharedPreferencesUtils.getInstance();
        // The report is resent on each start until one succeeds.
        if (!preferencesUtils.getBoolean(PrivacyDialogFragment.POST_PRIVACY_AGREED_SUCCESS, false)) {
            doPostPrivacyAgreed(preferencesUtils.getInt(PrivacyDialogFragment.PRIVACY_ID, 0));
        }
        // SDK setup is skipped when the page was reopened from background.
        if (!isBackFromBackground) {
            SDKManager.getInstance().initSDK(getApplication());
            SDKManager.getInstance().initSDKDelay(getApplication());
        }
        NewDataCountManager.getInstance(this).doPostPageCount(NewDataCountManager.WHOLE_SPLASH_1);
        sendRequest("https://api-mc.example/v3/home/ad-resource", OKHttpUtil.HttpMethod.POST, null, REQUEST_SPLASH_AD);
        // If neither ad nor failure has arrived after 3000 ms, timeOutRunnable calls goNext.
        mHandler.postDelayed(timeOutRunnable, SPLASH_TIME_OUT);
    }

    private void handleSplashAd(String result) {
        // Ignores an ad answer that comes after the timeout or after leaving.
        if (isJumped) {
            return;
        }
        if (StringUtils.getIntFromJson(result, "code") != 0) {
            goNext(false);
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        //从后台返回时再次展示开屏的间隔，单位秒
        int intervalTime = StringUtils.getIntFromJson(data, "interval_time");
        // interval_time is in seconds and only positive values are stored: 300 becomes 300000 ms;
        // 0 or a missing value keeps the old setting.
        if (intervalTime > 0) {
            Constant.getInstance().setSplashIntervalTime(intervalTime * 1000L);
        }
        mSplashGeeBean = StringUtils.getObjFromJsonString(StringUtils.getStringFromJson(data, "geewise"), SplashGeeBean.class);
        if (mSplashGeeBean == null) {
            goNext(false);
            return;
        }
        // A video URL wins; resource_url is only read when there is no video.
        if (!TextUtils.isEmpty(mSplashGeeBean.getVideoUrl())) {
            showVideoAd(mSplashGeeBean);
            return;
        }
        ArrayList<String> resourceUrl = mSplashGeeBean.getResource_url();
        // Only the first resource URL is used; a missing, empty or blank first entry leaves at
        // once.
        if (resourceUrl == null || resourceUrl.isEmpty() || TextUtils.isEmpty(resourceUrl.get(0))) {
            goNext(false);
            return;
        }
        showImageAd(resourceUrl.get(0));
    }

    private void showImageAd(String imgUrl) {
        Glide.with(this).asBitmap().load(imgUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // A bitmap that arrives after leaving is not shown or reported.
                if (isJumped) {
                    return;
                }
                mAdBitmap = resource;
                mSplashImgIV.setImageBitmap(resource);
                mSplashImgIV.setVisibility(View.VISIBLE);
                //曝光上报
                sendMonitorUrls(mSplashGeeBean.getShowMonitorUrl());
                onAdShow(AD_SHOW_SECONDS);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // A failed image load leaves immediately instead of waiting for the timeout.
                goNext(false);
            }
        });
    }

    private void showVideoAd(SplashGeeBean bean) {
        m_videoRel.setVisibility(View.VISIBLE);
        m_videoRel.setBeanData(bean);
        m_videoRel.initVideo(new SplashVideo.VideoBack() {
            @Override
            public void isClickVideo(boolean isClick, SplashVideo splashVideo) {
                //点击视频进入广告页，播放结束进入首页
                if (isClick) {
                    onAdClicked();
                } else {
                    goNext(false);
                }
            }
        });
        // Playback starts from the bean's saved position.
        m_videoRel.playVideo(bean.getVideoUrl(), bean.getCurPlayPosition(), false);
        // A video without a positive duration gets AD_SHOW_SECONDS: duration 5 counts down from 5,
        // duration 0 from 3.
        onAdShow(bean.getVideo_duration() > 0 ? bean.getVideo_duration() : AD_SHOW_SECONDS);
    }

    /**
     * 广告已展示：取消等待超时，显示跳过倒计时
     */
    private void onAdShow(int seconds) {
        // The ad is visible now, so the countdown, not the wait timeout, decides when to leave.
        mHandler.removeCallbacks(timeOutRunnable);
        threePartyAdTips.setVisibility(View.VISIBLE);
        // The click area appears only when the ad has a link, so an ad without one cannot be
        // clicked through.
        if (!TextUtils.isEmpty(mSplashGeeBean.getLinkUrl())) {
            mHotZone.setVisibility(View.VISIBLE);
        }
        timeCountLL.setVisibility(View.VISIBLE);
        timeCountTV.setText(String.valueOf(seconds));
        NewDataCountManager.getInstance(this).doPostClickCount(NewDataCountManager.SPLASH_AD_WHOLE_OTHER_1_VIEW_SHOW);
        // Runs seconds * 1000 ms with a tick each second: 3 seconds gives 3000 ms.
        mCountDownTimer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up so the label never shows 0 early: 2400 ms left gives (2400 + 999) /
                // 1000 = 3.
                timeCountTV.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                timeCountTV.setText("0");
                // The countdown ending leaves the page the same way as skipping.
                goNext(false);
            }
        };
        mCountDownTimer.start();
    }

    private void onAdClicked() {
        // Without a link the click is ignored and the ad keeps running.
        if (mSplashGeeBean == null || TextUtils.isEmpty(mSplashGeeBean.getLinkUrl())) {
            return;
        }
        NewDataCountManager.getInstance(this).doPostClickCount(NewDataCountManager.SPLASH_AD_WHOLE_OTHER_1_VIEW_CLICK_1);
        goNext(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hotzone:
                //视频广告的点击上报由SplashVideo处理
                if (m_videoRel.getVisibility() != View.VISIBLE) {
                    // The hot zone only becomes visible in onAdShow, after mSplashGeeBean was set,
                    // so it is non-null here.
                    sendMonitorUrls(mSplashGeeBean.getClickMonitorUrl());
                }
                onAdClicked();
                break;
            case R.id.time_count_ll:
                NewDataCountManager.getInstance(this).doPostClickCount(NewDataCountManager.SPLASH_AD_WHOLE_OTHER_1_BUTTON_CLICK_2);
                // Skip leaves without an ad link, so MainActivity gets no ad extras.
                goNext(false);
                break;
        }
    }

    /**
     * 离开启动页：冷启动进入首页（点击广告时把广告交给首页打开，图片广告带缩小动画），
     * 从后台返回时关闭启动页回到原页面
     */
    private void goNext(boolean isAdClicked) {
        if (isJumped) {
            return;
        }
        // Set before any other step, so a second trigger (timer, click, timeout or late response)
        // returns at once.
        isJumped = true;
        mHandler.removeCallbacks(timeOutRunnable);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        String linkUrl = isAdClicked ? mSplashGeeBean.getLinkUrl() : null;
        // A link containing "jumpCmd==" gets jump type 2, any other link 1: "a?jumpCmd==7" gives
        // 2, "a?id=7" gives 1.
        int jumpType = linkUrl != null && linkUrl.contains("jumpCmd==") ? 2 : 1;
        // Reopened from background: open the ad page if it was clicked, then finish to reveal the
        // page the user came from.
        if (isBackFromBackground) {
            if (isAdClicked) {
                UIUtil.handlePageJump(this, jumpType, linkUrl, mSplashGeeBean.getTitle(), "jumpCmd", null);
            }
            finish();
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        // MainActivity receives the clicked ad's link, title and jump type to open it itself.
        if (isAdClicked) {
            intent.putExtra("pictureId", 1);
            intent.putExtra("adv_url", linkUrl);
            intent.putExtra("adv_title", mSplashGeeBean.getTitle());
            intent.putExtra("jumpType", jumpType);
        } else if (mAdBitmap != null) {
            ShrinkImageManager.getInstance().setShrinkImageBitmap(mAdBitmap);
            intent.putExtra("showShrink", true);
        }
        startActivity(intent);
        finish();
    }

    private void sendMonitorUrls(ArrayList<String> urls) {
        if (urls == null) {
            return;
        }
        // Each non-empty monitor URL gets its own GET request; their responses are not handled.
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                sendRequest(url, OKHttpUtil.HttpMethod.GET, null, REQUEST_AD_MONITOR);
            }
        }
    }

    private void sendRequest(String url, OKHttpUtil.HttpMethod method, HashMap<String, String> params, int type) {
        // The CallbackMessage carries the request kind, which onSuccess and onFailure switch on.
        OKHttpUtil.sendRequest(url, method, params, new CallbackMessage(type, this, this));
    }

    @Override
    public void onSuccess(String result, CallbackMessage message) {
        switch (message.type) {
            case REQUEST_PRIVACY_PROTOCOL:
                handlePrivacyProtocol(result);
                break;
            case REQUEST_PRIVACY_AGREED:
                // Only code 0 marks the report as done; otherwise it stays false and startSplash
                // sends it again on the next start.
                if (StringUtils.getIntFromJson(result, "code") == 0) {
                    SharedPreferencesUtils.getInstance().saveData(PrivacyDialogFragment.POST_PRIVACY_AGREED_SUCCESS, true);
                }
                break;
            case REQUEST_SPLASH_AD:
                handleSplashAd(result);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        //隐私协议或广告获取失败，直接进入
        if (message.type == REQUEST_PRIVACY_PROTOCOL || message.type == REQUEST_SPLASH_AD) {
            goNext(false);
        }
    }

    @Override
    protected void onDestroy() {
        //页面关闭后不再跳转
        isJumped = true;
        // Removes the pending timeout and stops the countdown, so neither fires on a destroyed
        // page.
        mHandler.removeCallbacks(timeOutRunnable);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
