/*
 * Plays a splash-screen video ad inside this layout and sends ad tracking requests as it plays.
 * setBeanData supplies the ad, initVideo builds and configures the player and wires the tap, mute
 * and playback listeners, and playVideo starts a source. As playback reaches its start, its
 * midpoint and its end, the listeners call checkBegin and checkPlaying, which send GET requests to
 * the ad's monitor URLs. They also raise the bean's exposure state from 0 up to 3, so each stage
 * is reported once per bean. Taps are reported to the click URLs and, like completion, are passed
 * on to the VideoBack callback.
 */
package com.belrero.carclub.splash;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.dou361.ijkplayer.widget.PlayerView;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.util.StringUtils;

import java.util.ArrayList;

import okhttp3.Call;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 启动页内视频广告
 *
 */
public class SplashVideo extends RelativeLayout implements OKHttpUtil.CustomRequestCallback {
    /**
     * Cast to Activity when initVideo builds the player, so this view must be created with an
     * Activity context.
     */
    private Context mContext;
    //广告对象
    private SplashGeeBean mSplashGeeBean = null;
    private PlayerView mPlayer = null;
    /**
     * Called without a null check on tap and on completion, so it must be set through initVideo or
     * setVideoBack before either can happen.
     */
    private VideoBack mVideoBack = null;
    //视频时长的一半
    private int mHalfTime = -1;
    //是否出现
    private boolean isAppear = true;
    /**
     * These are matched against VideoMonitorUrl.getType() in checkPlaying to choose which monitor
     * URLs to request for a stage.
     */
    private static final int SPLASH_VIDEO_CHECK_BEGIN = 0;
    private static final int SPLASH_VIDEO_CHECK_MIDDLE = 1;
    private static final int SPLASH_VIDEO_CHECK_END = 2;

    public SplashVideo(Context context) {
        this(context, null);
    }

    public SplashVideo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SplashVideo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }

    public PlayerView getPlayer() {
        return mPlayer;
    }

    /**
     * 设置视频是否显示
     *
     * @param is
     */
    public void setAppear(boolean is) {
        isAppear = is;
    }

    /**
     * 设置数据
     *
     * @param splashGeeBean
     */
    public void setBeanData(SplashGeeBean splashGeeBean) {
        // A null bean is accepted; every tracking step then checks for null and sends nothing.
        mSplashGeeBean = splashGeeBean;
        if (splashGeeBean != null)
            mHalfTime = mSplashGeeBean.getVideo_duration() / 2;
    }

    /**
     * 初始化播放器
     *
     * @param videoBack
     */
    public void initVideo(VideoBack videoBack) {
        mVideoBack = videoBack;
        RelativeLayout rl_video = (RelativeLayout) findViewById(R.id.splash_player);
        // The player is built only once, but the settings and listeners below are applied again on
        // every call.
        if (mPlayer == null) {
            mPlayer = new PlayerView((Activity) mContext, rl_video) {
                @Override
                public PlayerView toggleProcessDurationOrientation() {
                    hideSteam(true);
                    return setProcessDurationOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            };

        }
        mPlayer.setProcessDurationOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setScaleType(0)
                .forbidTouch(false)
                .hideSteam(true)
                .hideCenterPlayer(true);
        mPlayer.hideHideTopBar(true);
        mPlayer.hideBottonBar(true);
        // Taps land on this overlay layout rather than on the player, which routes every tap on
        // the video to clickVideo.
        RelativeLayout rl_player_master = (RelativeLayout) findViewById(R.id.splash_player_master);
        rl_player_master.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickVideo();
            }
        });
        //初始化
        initSoundCheck();
        //设置监听
        mPlayer.setOnPreparedListener(preparedListener);
        mPlayer.setOnCompletionListener(completionListener);
        mPlayer.setTimeBackListener(timeBackListener);
    }

    private CheckBox soundCheckBox;

    private void initSoundCheck() {
        // Checked means muted: true sets the volume to 0 and false sets it to 1.
        soundCheckBox = (CheckBox) findViewById(R.id.video_sound_checkBox);
        soundCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setVideoVolume(0f);
                } else {
                    setVideoVolume(1f);
                }
            }
        });
    }

    /**
     * 视频点击事件
     */
    public void clickVideo() {
        // Unlike the exposure stages, clicks have no once-only guard, so every tap requests every
        // click-monitor URL again.
        if (mSplashGeeBean != null) {
            ArrayList<String> clickMonitorUrl = mSplashGeeBean.getClickMonitorUrl();
            if (clickMonitorUrl != null) {
                for (int i=0;i<clickMonitorUrl.size();i++) {
                    String clickurl = clickMonitorUrl.get(i);
                    sendDetection(StringUtils.getStringText(clickurl));
                }
            }
        }
        mVideoBack.isClickVideo(true, this);
    }

    public void setVideoBack(VideoBack videoBack) {
        this.mVideoBack = videoBack;
    }

    /**
     * Needs initVideo to have run first, because it uses mPlayer and soundCheckBox; it does
     * nothing if the player is already playing or the URL is empty.
     */
    public void playVideo(String url, int currentPosition, boolean isSound) {
        if (mPlayer.isPlaying())
            return;
        if (TextUtils.isEmpty(url))
            return;
        String title = url.substring(url.lastIndexOf("/") + 1);
        mPlayer.setTitle(title);
        mPlayer.setPlaySource(url);
        mPlayer.setCurrentPosition(currentPosition);
        mPlayer.startPlay();
        //是否开启声音
        soundCheckBox.setChecked(!isSound);
        final boolean soundCheck = soundCheckBox.isChecked();
        // setChecked only fires the listener when the state changes. This posted task applies the
        // volume either way, on a later pass of the calling thread's looper, after startPlay has
        // returned.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (soundCheck) {
                    setVideoVolume(0f);
                } else {
                    setVideoVolume(1f);
                }
            }
        });
    }

    public void setVideoVolume(float f) {
        mPlayer.setPlayerVolume(f);
    }

    IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            //如果不是当前加载不处理
            if (!isAppear)
                return;
            // Moves from state 0 to 1 on the first prepare only; later prepares of the same bean
            // send nothing.
            checkBegin();
        }
    };
    IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            //如果不是当前加载不处理
            if (!isAppear)
                return;
            mVideoBack.isClickVideo(false, SplashVideo.this);
            // The < 3 guard sends the end report once per bean, while the callback above runs on
            // every completion.
            if (mSplashGeeBean != null && mSplashGeeBean.getExposureState() < 3) {
                checkPlaying(SPLASH_VIDEO_CHECK_END);
                mSplashGeeBean.setExposureState(3);
            }
        }

    };
    PlayerView.VideoPlayTimeListener timeBackListener = new PlayerView.VideoPlayTimeListener() {
        @Override
        public void playTimeBack(long playTime) {
            if (mSplashGeeBean != null && mSplashGeeBean.getExposureState() < 2) {
                long duration = mPlayer.getDuration();
                if (duration <= 0)
                    return;
                //中间值
                int mMiddleNum = (int) (duration / 1000) / 2;
                int time = (int) playTime / 1000;
                if (time == mMiddleNum) {
                    checkPlaying(SPLASH_VIDEO_CHECK_MIDDLE);
                    mSplashGeeBean.setExposureState(2);
                }
            }

        }
    };

    /**
     * 检测播放点
     */
    private void checkBegin() {
        // State 0 means nothing has been reported yet; the show URLs and the begin-type video URLs
        // both go out here before the state becomes 1.
        if (mSplashGeeBean != null && mSplashGeeBean.getExposureState() < 1) {
            //发送请求
            ArrayList<String> showMonitorUrlArray = mSplashGeeBean.getShowMonitorUrl();
            if(showMonitorUrlArray!=null){
                for(int i=0;i<showMonitorUrlArray.size();i++){
                    String showMonitorUrl = showMonitorUrlArray.get(i);
                    sendDetection(StringUtils.getStringText(showMonitorUrl));
                }

            }
            checkPlaying(SPLASH_VIDEO_CHECK_BEGIN);
            mSplashGeeBean.setExposureState(1);
        }
    }

    /**
     * 检测播放点
     */
    private void checkPlaying(int which) {
        if (mSplashGeeBean != null && mSplashGeeBean.getVideoMonitorUrl() != null) {
            // Every entry whose type equals the stage is requested, so several URLs can fire for
            // one stage, and null entries are skipped.
            for (int i = 0; i < mSplashGeeBean.getVideoMonitorUrl().size(); i++) {
                SplashGeeBean.VideoMonitorUrl videoMonitorUrl = mSplashGeeBean.getVideoMonitorUrl().get(i);
                if (videoMonitorUrl != null && videoMonitorUrl.getType() == which) {
                    String checkPlayingUrl = videoMonitorUrl.getUrl();
                    String checkPlay = StringUtils.getStringText(checkPlayingUrl);
                    sendDetection(checkPlay);
                }
            }
        }
    }

    /**
     * 发送检测
     *
     * @param url
     */
    private void sendDetection(String url) {
        // Request code 0 with this view as the callback. onSuccess and onFailure below are empty,
        // so responses and errors are dropped.
        CallbackMessage message = new CallbackMessage(0, mContext, this);
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.GET, null, message);
    }

    /**
     * 重新开始播放
     */
    public void resumePlay() {
        // Returns early when the player is already playing, so a second resume has no effect.
        if (mPlayer.isPlaying())
            return;
        mPlayer.resumePlay();
    }

    /**
     * 暂停播放
     */
    public void pausePlay() {
        mPlayer.pausePlay();
    }

    /**
     * 获取当前播放
     *
     * @return
     */
    public int getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {

    }

    @Override
    public void onSuccess(String result, CallbackMessage message) {

    }

    /**
     * isClick is true when the video is tapped and false when playback completes.
     */
    public interface VideoBack {
        void isClickVideo(boolean isClick, SplashVideo splashVideo);
    }

}
