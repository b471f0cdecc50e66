/*
 * Plays one header video in a card that shows a cover image, a title, a play/pause icon, a
 * remaining-time label and a full-screen icon. setData stores the video's URL, cover and title.
 * initVideo has to run before any playback: it creates the PlayerView, which needs an Activity
 * context, and attaches the prepared, completion and time listeners. Taps on the overlay or the
 * play icon cycle through start, pause and resume and post a click count; the title and the
 * full-screen icon open the video list screen. The VideoBack callback hears clickVideo calls and
 * completion, and pausedByUser keeps automatic resumes from overriding a user's pause.
 */
package com.belrero.carclub.FM.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aliyun.apsara.alivclittlevideo.activity.VideoListActivity;
import com.dou361.ijkplayer.widget.PlayerView;
import com.belrero.carclub.FM.bean.FMHeaderVideoBean;
import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.util.DateUtils;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class FMVideo extends RelativeLayout implements View.OnClickListener {

    /**
     * Stays null until initVideo; the playback methods check it, so calls before then do nothing
     * to playback, though pausePlay and stopPlay still switch the icon.
     */
    private PlayerView mPlayer = null;
    private ImageView coverIv;
    private ImageView fullScreenIv;
    private ImageView playIv;
    private TextView leftTimeTv;
    private TextView titleTv;
    private VideoBack mVideoBack = null;
    private FMHeaderVideoBean videoBean;
    private String url;
    private String coverUrl;
    private Context mContext;

    public FMVideo(Context context) {
        this(context, null);
    }

    public FMVideo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FMVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        inflate(context, R.layout.fm_header_video, this);
        coverIv = (ImageView) findViewById(R.id.cover_iv);
        leftTimeTv = (TextView) findViewById(R.id.left_time_tv);

        playIv = (ImageView) findViewById(R.id.video_play_or_pause_iv);
        titleTv = (TextView) findViewById(R.id.video_title_tv);
        fullScreenIv = (ImageView) findViewById(R.id.video_fullscreen_iv);

        findViewById(R.id.splash_player_master).setOnClickListener(this);
        playIv.setOnClickListener(this);
        titleTv.setOnClickListener(this);
        fullScreenIv.setOnClickListener(this);
    }

    public PlayerView getPlayer() {
        return mPlayer;
    }

    public void setData(FMHeaderVideoBean videoBean) {
        this.videoBean = videoBean;
        if (videoBean != null) {
            url = videoBean.getVideoUrl();
            coverUrl = videoBean.getFrontImage();
            coverIv.setVisibility(View.VISIBLE);
            ImageLoader.load(getContext(), coverIv, coverUrl);
            titleTv.setText(videoBean.getTitle());
        }
    }

    /**
     * When false, completion is ignored: the callback is not told, and the cover stays hidden.
     */
    private boolean isAppear = true;

    public void setAppear(boolean appear) {
        isAppear = appear;
    }

    /**
     * Shows the time remaining, e.g. duration 60000 and playTime 15000 give
     * DateUtils.formatTime(45000). It skips while the label is hidden or while the duration is 0
     * or less.
     */
    PlayerView.VideoPlayTimeListener timeBackListener = new PlayerView.VideoPlayTimeListener() {
        @Override
        public void playTimeBack(long playTime) {
            if (mPlayer == null || leftTimeTv.getVisibility() == View.GONE) {
                return;
            }
            long duration = mPlayer.getDuration();
            if (duration <= 0) {
                return;
            }
            long time = duration - playTime;
            leftTimeTv.setText(DateUtils.formatTime(time));
        }
    };
    IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // Only logs; preparation changes no state here.
            Log.i("FMVideoTest", "onPrepared: ");
            if (!isAppear) {
            }
        }
    };

    /**
     * Can be called again: the PlayerView is made once, and later calls only replace the callback
     * and reapply settings and listeners.
     */
    public void initVideo(VideoBack videoBack) {
        this.mVideoBack = videoBack;
        if (mPlayer == null) {
            // Instead of toggling, the override calls hideSteam(true) and sets the portrait
            // process-duration orientation.
            mPlayer = new PlayerView((Activity) mContext, this) {
                @Override
                public PlayerView toggleProcessDurationOrientation() {
                    hideSteam(true);
                    return setProcessDurationOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            };

        }
        mPlayer.setProcessDurationOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setScaleType(0).forbidTouch(false).hideSteam(true)
                .hideCenterPlayer(true);
        //顶部
        mPlayer.hideHideTopBar(true);
        //底部
        mPlayer.hideBottonBar(true);
        mPlayer.setOnPreparedListener(preparedListener);
        mPlayer.setOnCompletionListener(completionListener);
        mPlayer.setTimeBackListener(timeBackListener);
    }

    /**
     * Needs a VideoBack from initVideo or setVideoBack and reports a user selection of this video
     * with true.
     */
    public void clickVideo() {
        mVideoBack.isClickVideo(true, this);
    }

    public void setVideoBack(VideoBack videoBack) {
        mVideoBack = videoBack;
    }

    /**
     * Does nothing without a player, while playing or for an empty URL; duration is passed as the
     * start position, so 0 starts from the beginning.
     */
    public void playVideo(final String playUrl, int duration, final boolean isSound) {
        if (mPlayer == null || mPlayer.isPlaying()) {
            return;
        }
        if (TextUtils.isEmpty(playUrl)) {
            return;
        }
        // The title is the text after the last slash, e.g. a/b.mp4 gives b.mp4; with no slash,
        // lastIndexOf gives -1 and the whole URL is used.
        String title = playUrl.substring(playUrl.lastIndexOf("/") + 1);
        mPlayer.setTitle(title);
        mPlayer.setPlaySource(playUrl);
        mPlayer.setCurrentPosition(duration);

        mPlayer.startPlay();
        coverIv.setVisibility(View.GONE);
        fullScreenIv.setVisibility(View.VISIBLE);
        leftTimeTv.setVisibility(View.VISIBLE);
        playIv.setImageResource(R.drawable.icon_fm_header_video_stop);
        // A fresh start clears an earlier user pause so later automatic resumes work.
        pausedByUser = false;
        // Volume is set in a posted task that runs after this method returns, on the current
        // thread's looper: 1.0 with sound, 0.0 without.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                //开启或关闭声音
                if (isSound)
                    setVideoVolume(1.0f);
                else  setVideoVolume(0.0f);

            }
        });
    }

    private void setVideoVolume(float volume) {
        if (mPlayer != null) {
            mPlayer.setPlayerVolume(volume);
        }
    }


    /**
     * True resumes regardless; false, for automatic resumes, is refused after a user pause so the
     * video stays paused.
     */
    public void resumePlay(boolean isClickVideo) {
        if (mPlayer == null || mPlayer.isPlaying()) {
            return;
        }
        if (!isClickVideo && pausedByUser) {
            return;
        }
        fullScreenIv.setVisibility(View.VISIBLE);
        leftTimeTv.setVisibility(View.VISIBLE);
        playIv.setImageResource(R.drawable.icon_fm_header_video_stop);
        mPlayer.resumePlay();
    }

    private boolean pausedByUser;

    /**
     * fromUser is recorded only when a player exists, but the icon changes to play even without
     * one.
     */
    public void pausePlay(boolean fromUser) {
        playIv.setImageResource(R.drawable.icon_fm_header_video_play);
        if (mPlayer != null) {
            pausedByUser = fromUser;
            mPlayer.pausePlay();
            fullScreenIv.setVisibility(View.GONE);
            leftTimeTv.setVisibility(View.GONE);
        }

    }

    /**
     * Unlike pausePlay, this leaves pausedByUser as it was.
     */
    public void stopPlay() {
        playIv.setImageResource(R.drawable.icon_fm_header_video_play);
        if (mPlayer != null) {
            mPlayer.stopPlay();
            fullScreenIv.setVisibility(View.GONE);
            leftTimeTv.setVisibility(View.GONE);
        }
    }

    public int getCurrentPosition() {
        if (mPlayer == null) {
            return 0;
        }
        return mPlayer.getCurrentPosition();
    }

    /**
     * Tells the callback with false and restores the cover and play icon, hiding the time and
     * full-screen controls; a VideoBack has to be set.
     */
    IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            if (!isAppear) {
                return;
            }
            mVideoBack.isClickVideo(false, FMVideo.this);
            coverIv.setVisibility(View.VISIBLE);
            playIv.setImageResource(R.drawable.icon_fm_header_video_play);
            fullScreenIv.setVisibility(View.GONE);
            leftTimeTv.setVisibility(View.GONE);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.splash_player_master:
            case R.id.video_play_or_pause_iv:
                if (mPlayer == null) {
                    return;
                }
                String actionName;
                // The overlay and play icon share one toggle: playing pauses as a user pause,
                // paused resumes as a click, and otherwise the stored URL starts from 0 with
                // sound.
                if (mPlayer.isPlaying()) {
                    actionName = "Pause";
                    pausePlay(true);
                } else if (mPlayer.isPaused()) {
                    actionName = "Play";
                    resumePlay(true);
                } else {
                    actionName = "Play";
                    // Off Wi-Fi the user only gets a toast; playback still starts.
                    if(!UIUtil.isWifiConnected(mContext)){
                        MyToast.show(mContext,mContext.getString(R.string.is_not_wifi),Toast.LENGTH_SHORT);
                    }
                    playVideo(url,0,true);
                }
                // Each tap is counted with its action, Pause or Play, even when the call above
                // changed nothing.
                HashMap<String, String> map = new HashMap<>();
                map.put("type", actionName);
                NewDataCountManager.getInstance(getContext()).doPostClickCount("FMVideo_Hotbigvideo_FM_Other_34_Button_click", map);
                break;
            // The title and the full-screen icon both open VideoListActivity for this video and
            // differ only in the event name they count.
            case R.id.video_title_tv:
                if (videoBean != null) {
                    VideoListActivity.newInstance(mContext, videoBean.getVideoId(), 1, 1);
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("video_id", videoBean.getVideoId() + "");
                    NewDataCountManager.getInstance(getContext()).doPostClickCount("FMVideo_Hotbigvideo_FM_Other_34_Text_click", hashMap);
                }
                break;
            case R.id.video_fullscreen_iv:
                if (videoBean != null) {
                    VideoListActivity.newInstance(mContext, videoBean.getVideoId(), 1, 1);
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("video_id", videoBean.getVideoId() + "");
                    NewDataCountManager.getInstance(getContext()).doPostClickCount("FMVideo_Hotbigvideo_FM_Other_34_Check_click", hashMap);
                }
                break;
        }
    }

    /**
     * Receives true from clickVideo and false on completion, together with the view that sent it.
     */
    public interface VideoBack {
        void isClickVideo(boolean isClickVideo, FMVideo video);
    }
}
