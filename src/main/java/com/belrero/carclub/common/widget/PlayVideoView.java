/*
 * Wraps an ijkplayer PlayerView with its own cover image, play/pause buttons, sound checkbox, seek
 * bar and time label. Callers use setData to load the cover and duration, initVideo to create and
 * configure the player and attach its listeners, and then playVideo, pausePlay, resumePlay and
 * stopPlay. playVideo swaps in a locally cached copy of the URL, or starts a download when there
 * is none. The player's time callback drives the seek bar and time text, and a WeakHandler message
 * hides the bottom controls five seconds after they are shown. Touches on the player area go to an
 * optional drag listener and to a gesture detector that toggles the controls on a single tap and
 * playback on a double tap.
 */
package com.belrero.carclub.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dou361.ijkplayer.widget.PlayerView;
import com.belrero.carclub.R;
import com.belrero.carclub.common.bean.VideoDialogBean;
import com.belrero.carclub.common.manager.VideoMetadataManager;
import com.belrero.carclub.support.handler.IWeakHandler;
import com.belrero.carclub.support.handler.WeakHandler;
import com.belrero.carclub.util.DateUtils;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.DownloadManager;
import com.belrero.carclub.util.GlideApp;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.util.VideoUtil;
import com.belrero.carclub.widget.CornerRelativeLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PlayVideoView extends CornerRelativeLayout implements
        View.OnClickListener, IWeakHandler, VideoUtil.OnGetVideoMetadataListener {
    private static final int HIDE_VIDEO_CONTROL_VIEW = 1;
    private String url;
    private String coverUrl;
    private Context mContext;
    private PlayerView mPlayer = null;
    private ImageView coverIv;
    private CheckBox videoSoundCB;
    private ImageView playIv;
    private ImageView playCenterIv;
    private ImageView fullScreenIv;
    private TextView titleTv;
    private SeekBar seekBar;
    private LinearLayout llVideoBottomControlView;
    private TextView showTimeTv;
    private VideoBack mVideoBack = null;
    /**
     * When false, the prepared and completion callbacks return early, without notifying listeners
     * or resetting the UI.
     */
    private boolean isAppear = true;
    /**
     * Chooses the full-screen button icon and is passed unchanged to FullScreenPlayBtnListener;
     * only setVideoFullScreenIV changes it.
     */
    private boolean isFullScreen = true;
    /**
     * In float-window mode this view neither shows nor hides the bottom controls, and a double tap
     * does nothing.
     */
    private boolean isFloatWindow = false;
    /**
     * The sound state applied at each playVideo; onClick and setVoiceOpen keep it in step with the
     * checkbox, which is checked when muted.
     */
    private boolean isVoiceOpen = false;
    /**
     * Stays 0 until a positive duration arrives from the metadata cache, the metadata lookup or
     * the player.
     */
    private long mDuration;
    /**
     * The last position written to the time label; it is reused when a duration arrives later.
     */
    private long mPosition;
    private WeakHandler<PlayVideoView> mHandler;
    private FullScreenPlayBtnListener fullScreenPlayBtnListener;
    private VideoPreparedListener videoPreparedListener;
    private DragListener dragListener;
    /**
     * True when the last pause came from pausePlay(true); resumePlay(false) then leaves the video
     * paused.
     */
    private boolean pausedByUser;
    private boolean soundBtnHidden = false;
    private VideoDialogBean videoBean;
    /**
     * 默认视频底部控制栏显示时间为5秒
     */
    public static final int VIDEO_CONTROL_VIEW_SHOW_TIME = 5000;


    public PlayVideoView(Context context) {
        this(context, null);
    }

    public PlayVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayVideoView(Context context, AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        inflate(mContext, R.layout.full_screen_play_video_view, this);
        coverIv = findViewById(R.id.cover_iv);
        videoSoundCB = findViewById(R.id.video_sound_checkBox);
        playIv = findViewById(R.id.video_play_or_pause_iv);
        playCenterIv = findViewById(R.id.video_center_play_or_pause_iv);
        llVideoBottomControlView = findViewById(R.id.ll_video_bottom_control_view);
        seekBar = findViewById(R.id.full_screen_video_seekBar);
        showTimeTv = findViewById(R.id.show_time_tv);
        fullScreenIv = findViewById(R.id.video_fullscreen_iv);

        playerMasterRL = findViewById(R.id.player_master_rl);
        mHandler = new WeakHandler<>(this);
        GestureDetector gestureDetector = new GestureDetector(mContext, new PlayerGestureListener());
        // Clickable so this view keeps getting the gesture after the down event even when the
        // detector does not consume it.
        playerMasterRL.setClickable(true);
        playerMasterRL.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (dragListener != null) {
                    // Each event goes to the drag listener first, whether or not the gesture
                    // detector then consumes it.
                    dragListener.dragVideo(v, event);
                }
                if (gestureDetector.onTouchEvent(event)) {
                    return true;
                }
                return false;
            }
        });
        playIv.setOnClickListener(this);
        playCenterIv.setOnClickListener(this);
        fullScreenIv.setOnClickListener(this);
        videoSoundCB.setOnClickListener(this);
    }

    /**
     * The last position applied to the seek bar; it starts at -1 so the first callback is never
     * taken as a repeat.
     */
    private long lastPosition = -1;
    PlayerView.VideoPlayTimeListener timeBackListener = new PlayerView.VideoPlayTimeListener() {

        @Override
        public void playTimeBack(long position) {
            if (mPlayer == null) return;
            // A repeated position means playback is not advancing: if the player reports
            // completion the UI is reset, otherwise the tick is ignored.
            if (position == lastPosition) {
                if (mPlayer.isCompleted()) {
                    resetUI();
                }
                return;
            }
            long duration = mPlayer.getDuration();
            if (duration <= 0) return;
            // The player's duration is stored in the metadata cache only when no duration was
            // known before.
            if (mDuration <= 0) {
                VideoMetadataManager.getInstance().putData(url, duration);
            }
            mDuration = duration;
            // Clamped to the duration, so the progress computed below never exceeds 1000.
            position = position > duration ? duration : position;
            lastPosition = position;
            setShowTimeTvUI(position);
            // Progress is in thousandths of the duration: position 45 of duration 90 gives
            // 45*1000/90 = 500. Multiplying before dividing, in long arithmetic, keeps that
            // precision.
            int progress = (int) (position * 1000 / duration);
            seekBar.setProgress(progress);
            if (duration > 0) {
                // When position and duration format to the same text, the bar is set to its
                // maximum, so it looks full at the end even if the raw values differ slightly.
                boolean equal = DateUtils.formatTime(position)
                        .equals(DateUtils.formatTime(duration));
                if (equal) {
                    seekBar.setProgress(seekBar.getMax());
                }
            }
        }
    };
    private View playerMasterRL;


    public PlayerView getPlayer() {
        return mPlayer;
    }

    /**
     * 设置是否隐藏视频底部控制view
     *
     * @param reDelay 是否需要重新设置隐藏定时器
     */
    public void setHideVideoControlView(boolean reDelay) {
        // Shows the bar, and the sound checkbox unless hideVideoSoundBtn hid it, and clears any
        // pending hide. With reDelay true the hide is scheduled again for five seconds later; with
        // false the controls stay until a tap hides them.
        if (isFloatWindow) return;
        llVideoBottomControlView.setVisibility(VISIBLE);
        videoSoundCB.setVisibility(soundBtnHidden ? GONE : VISIBLE);
        mHandler.removeMessages(HIDE_VIDEO_CONTROL_VIEW);
        if (reDelay) {
            mHandler.sendEmptyMessageDelayed(HIDE_VIDEO_CONTROL_VIEW,
                    VIDEO_CONTROL_VIEW_SHOW_TIME);
        }
    }

    /**
     * 隐藏视频底部控制view
     */
    private void hideVideoControlView() {
        if (isFloatWindow) return;
        mHandler.removeMessages(HIDE_VIDEO_CONTROL_VIEW);
        llVideoBottomControlView.setVisibility(GONE);
        videoSoundCB.setVisibility(GONE);
    }

    @Override
    public void handleMessage2(Message msg) {
        if (msg == null) return;
        switch (msg.what) {
            case HIDE_VIDEO_CONTROL_VIEW:
                // The timer fired: hide the bar and the sound checkbox.
                llVideoBottomControlView.setVisibility(GONE);
                videoSoundCB.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onVideoMetadataGet(String videoUrl, long duration) {
        // A positive result is cached for any URL, but it updates this view only when it matches
        // the current url and no duration is known yet.
        if (duration <= 0) return;
        VideoMetadataManager.getInstance().putData(videoUrl, duration);
        if (videoUrl.equals(url)) {
            if (mDuration <= 0) {
                mDuration = duration;
                setShowTimeTvUI(mPosition);
            }
        }
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void setData(VideoDialogBean videoBean) {
        this.videoBean = videoBean;
        // videoBean is stored even when it is null, but then nothing else changes.
        if (videoBean == null) return;
        url = videoBean.getVideoUrl();
        long duration = VideoMetadataManager.getInstance().getDuration(url);
        // Cache miss: show a zero time and ask VideoUtil, which reports back through
        // onVideoMetadataGet.
        if (duration <= 0) {
            mDuration = 0;
            setShowTimeTvUI(0);
            VideoUtil.getVideoMetadata(url, this);
        } else {
            mDuration = duration;
            setShowTimeTvUI(mPosition);
        }

        coverUrl = videoBean.getVideoImg();
        coverIv.setVisibility(VISIBLE);
        GlideApp.with(mContext)
                .asBitmap()
                .load(coverUrl)
                .into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        // The bitmap is dropped unless the context is an Activity that is not
                        // finishing, so with any other context the cover never appears.
                        if (resource == null ||
                                mContext == null ||
                                !(mContext instanceof Activity) ||
                                ((Activity) mContext).isFinishing()) return;
                        // The listener gets the cover's pixel size with isVideo false; onPrepared
                        // later reports the real video size with isVideo true.
                        if (videoPreparedListener != null) {
                            videoPreparedListener
                                    .videoWidthAndHeight(resource.getWidth(),
                                            resource.getHeight(), false);
                        }
                        try {
                            coverIv.setImageBitmap(resource);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    IMediaPlayer.OnPreparedListener preparedListener =
            new IMediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(IMediaPlayer mp) {
                    Log.i("FullScreenPlayVideoView", "onPrepared: ");
                    if (!isAppear) return;
                    if (mp != null && videoPreparedListener != null) {
                        int width = mp.getVideoWidth();
                        int height = mp.getVideoHeight();
                        videoPreparedListener.videoWidthAndHeight(width, height, true);
                    }
                }
            };
    IMediaPlayer.OnCompletionListener completionListener =
            new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {
                    if (!isAppear) return;
                    // The completion listener uses mVideoBack as passed to initVideo, and resetUI
                    // then shows the cover and the play buttons again.
                    mVideoBack.isClickVideo(true, PlayVideoView.this);
                    resetUI();
                }
            };


    public interface VideoBack {
        void isClickVideo(boolean isBack, PlayVideoView videoView);
    }


    public interface DragListener {
        void dragVideo(View view, MotionEvent event);
    }

    public interface FullScreenPlayBtnListener {
        void fullScreenPlayBtn(boolean isFullScreen);
    }


    public void setFullScreenPlayBtnListener(FullScreenPlayBtnListener fullScreenPlayBtnListener) {
        this.fullScreenPlayBtnListener = fullScreenPlayBtnListener;
    }

    public interface VideoPreparedListener {
        void videoWidthAndHeight(int width, int height, boolean isVideo);
    }


    /**
     * 是否App处于前台
     *
     * @param isAppear
     */
    public void setAppear(boolean isAppear) {
        this.isAppear = isAppear;
    }

    /**
     * 设置页面
     *
     * @param activity
     */
    public void setActivity(Activity activity) {
        // Replaces the context only when it is not already an Activity; initVideo's cast and the
        // cover check both need an Activity.
        if (!(mContext instanceof Activity)) {
            this.mContext = activity;
        }
    }

    public void setFloatWindow(boolean floatWindow) {
        isFloatWindow = floatWindow;
    }

    /**
     * 初始化视频
     */
    public void initVideo(VideoBack isClickVideo, VideoPreparedListener videoPreparedListener) {
        // Nothing is set up until a context exists.
        if (mContext == null) return;
        this.mVideoBack = isClickVideo;
        this.videoPreparedListener = videoPreparedListener;
        if (mPlayer == null) {
            // Created once and reused. The cast requires mContext to be an Activity. The override
            // keeps the stream option hidden and the process-duration orientation at 1.
            mPlayer = new PlayerView((Activity) mContext, this) {
                @Override
                public PlayerView toggleProcessDurationOrientation() {
                    hideSteam(true);
                    return setProcessDurationOrientation(1);
                }
            };

        }
        // Configuration and listeners are applied on every call, so calling initVideo again only
        // swaps the callbacks.
        mPlayer.setProcessDurationOrientation(1)
                .setScaleType(0)
                .forbidTouch(false)
                .hideSteam(true)
                .hideCenterPlayer(true);
        mPlayer.hideHideTopBar(true);
        mPlayer.hideBottonBar(true);
        mPlayer.setOnPreparedListener(preparedListener);
        mPlayer.setOnCompletionListener(completionListener);
        mPlayer.setTimeBackListener(timeBackListener);
    }

    /**
     * 设置视频底部控制view中的声音是否显示
     *
     * @param hidden true:隐藏
     */
    public PlayVideoView hideVideoSoundBtn(boolean hidden) {
        soundBtnHidden = hidden;
        if (videoSoundCB != null) {
            videoSoundCB.setVisibility(hidden ? GONE : VISIBLE);
        }
        return this;
    }

    /**
     * 隐藏视频底部小的播放暂停键
     *
     * @param hidden true:隐藏
     */
    public PlayVideoView hideVideoSmallPlayOrPauseBtn(boolean hidden) {
        if (playIv != null) {
            playIv.setVisibility(hidden ? GONE : VISIBLE);
        }
        return this;
    }

    /**
     * 设置是大的播放暂停键tyoe
     *
     * @return
     */
    public PlayVideoView setVideoPlayOrPauseBtnStyle(boolean isSmall) {
        if (playCenterIv != null) {
            // 24 dp for the small style and 40 dp otherwise; the cast requires playCenterIv to sit
            // in a ConstraintLayout.
            int size = isSmall ? DisplayUtil.formatDipToPx(mContext, 24)
                    : DisplayUtil.formatDipToPx(mContext, 40);
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) playCenterIv.getLayoutParams();
            layoutParams.width = size;
            layoutParams.height = size;
            playCenterIv.setLayoutParams(layoutParams);
        }
        return this;
    }

    /**
     * 隐藏视频底部时间Tv
     *
     * @param hidden true:隐藏
     */
    public PlayVideoView hideVideoShowTimeTV(boolean hidden) {
        if (showTimeTv != null) {
            showTimeTv.setVisibility(hidden ? GONE : VISIBLE);
        }
        return this;
    }


    /**
     * 隐藏视频全屏按钮
     *
     * @param hidden true:隐藏
     * @return
     */
    public PlayVideoView hideVideoFullScreenIV(boolean hidden) {
        if (fullScreenIv != null) {
            fullScreenIv.setVisibility(hidden ? GONE : VISIBLE);
        }
        return this;
    }

    public void setVideoFullScreenIV(boolean fullScreen) {
        isFullScreen = fullScreen;
        if (fullScreenIv != null) {
            fullScreenIv.setImageResource(isFullScreen ? R.drawable.icon_full_screen_video_min :
                    R.drawable.icon_full_screen_video_max);
        }
    }

    /**
     * 播放视频
     */
    public void playVideo(String videoUrl, int position) {
        // Does nothing before initVideo has created the player, or while it is already playing.
        if (mPlayer == null || mPlayer.isPlaying()) {
            return;
        }
        if (TextUtils.isEmpty(videoUrl)) return;
        // A cached file replaces the remote URL; otherwise the remote URL is played and a download
        // of it starts with the application context.
        if (DownloadManager.getInstance().isVideoCached(mContext, videoUrl)) {
            videoUrl = DownloadManager.getInstance().getVideoSavedPath(mContext, videoUrl);
        } else {
            DownloadManager.getInstance().downloadVideo(mContext.getApplicationContext(), videoUrl);
        }
        // Reapplies the stored sound choice; the volume itself is set 200 ms later by
        // setVideoVolumeChange.
        setVideoVolumeChange(isVoiceOpen);
        // The title is the text after the last slash: "a/b/clip.mp4" gives "clip.mp4", and with no
        // slash it is the whole string.
        String title = videoUrl.substring(videoUrl.lastIndexOf("/") + 1);
        mPlayer.setTitle(title);
        mPlayer.setPlaySource(videoUrl);
        mPlayer.setCurrentPosition(position);
        mPlayer.startPlay();
        coverIv.setVisibility(GONE);
        playIv.setImageResource(R.drawable.icon_full_screen_video_stop);
        playCenterIv.setVisibility(GONE);
        pausedByUser = false;
        // Shows the controls and starts the five-second hide timer.
        setHideVideoControlView(true);
    }

    /**
     * 设置视频是否开启声音
     *
     * @param voiceOpen true:开启声音
     */
    public void setVoiceOpen(boolean voiceOpen) {
        isVoiceOpen = voiceOpen;
        setVideoVolumeChange(voiceOpen);
    }

    private void setVideoVolumeChange(boolean voiceOpen) {
        // Checked means muted, so the box is set to the inverse of voiceOpen and its state is
        // captured before the delayed task runs.
        videoSoundCB.setChecked(!voiceOpen);
        final boolean checked = videoSoundCB.isChecked(); // 视频声音 是否设置为静音
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(new Runnable() { // 暂停 >>再开始 之间的延时 细节处理
            @Override
            public void run() {
                setVideoVolume(checked ? 0.0F : 1.0F);
            }
        }, 200);
    }

    /**
     * 设置视频声音值
     */
    public void setVideoVolume(float volume) {
        if (mPlayer != null) {
            mPlayer.setPlayerVolume(volume);
        }
    }

    /**
     * 恢复暂停的视频
     */
    public void resumePlay(boolean voice) {
        // Resumes only a player that is not playing, and only when the caller is the user (voice
        // true) or the last pause was not the user's. For example, after the user pauses,
        // resumePlay(false) returns without touching the controls.
        if (mPlayer != null && !mPlayer.isPlaying() && (voice || !pausedByUser)) {
            coverIv.setVisibility(GONE);
            playIv.setImageResource(R.drawable.icon_full_screen_video_stop);
            playCenterIv.setVisibility(GONE);
            mPlayer.resumePlay();
        } else {
            return;
        }
        setHideVideoControlView(true);
    }

    /**
     * 暂停播放
     */
    public void pausePlay(boolean voice) {
        playIv.setImageResource(R.drawable.icon_full_screen_video_play);
        playCenterIv.setVisibility(VISIBLE);
        playCenterIv.setImageResource(R.drawable.icon_video_center_play);
        if (mPlayer != null) {
            // Records who paused before pausing, so resumePlay can keep a pause the user made.
            pausedByUser = voice;
            mPlayer.pausePlay();
        }
        // While paused, the controls stay visible with no hide timer.
        setHideVideoControlView(false);
    }

    /**
     * 停止播放
     */
    public void stopPlay() {
        // The UI is reset before the player is told to stop.
        resetUI();
        if (mPlayer != null) {
            mPlayer.stopPlay();
        }
    }

    private void resetUI() {
        // Skipped when progress is already 0 and the cover is shown, so a view that is already
        // reset keeps its current images and controls.
        if (seekBar.getProgress() == 0 && coverIv.getVisibility() == VISIBLE) return;
        // Storing position 0 also makes a duration that arrives later redraw the label at 0.
        setShowTimeTvUI(0);
        seekBar.setProgress(0);
        playIv.setImageResource(R.drawable.icon_full_screen_video_play);
        coverIv.setVisibility(VISIBLE);
        playCenterIv.setVisibility(VISIBLE);
        playCenterIv.setImageResource(R.drawable.icon_video_center_play);
        setHideVideoControlView(false);
    }

    private void setShowTimeTvUI(long position) {
        mPosition = position;
        showTimeTv.setText(DateUtils.formatTime(mPosition) + "/" + DateUtils.formatTime(mDuration));
    }

    /**
     * 获取当前视频播放进度
     */
    public int getCurrentPosition() {
        if (mPlayer == null) return 0;
        return mPlayer.getCurrentPosition();
    }

    /**
     * 设置当前播放进度
     *
     * @param position 播放进度
     */
    public void setCurrentPosition(int position) {
        if (mPlayer == null) return;
        mPlayer.setCurrentPosition(position);
    }

    public void seekTo(int playPosition) {
        if (mPlayer == null) return;
        mPlayer.seekTo(playPosition);
    }

    public boolean isVoiceOpen() {
        // Sound is on when the checkbox is unchecked.
        return !videoSoundCB.isChecked();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.video_play_or_pause_iv:
            case R.id.video_center_play_or_pause_iv:
                playOrPauseVideo();
                break;
            case R.id.video_fullscreen_iv:
                if (fullScreenPlayBtnListener != null) {
                    fullScreenPlayBtnListener.fullScreenPlayBtn(isFullScreen);
                }
                break;
            case R.id.video_sound_checkBox:
                // The checkbox has already toggled itself when onClick runs, so its new state sets
                // the volume: checked mutes to 0 and unchecked restores 1.
                boolean checked = videoSoundCB.isChecked();  // 视频声音 是否设置为静音
                setVideoVolume(checked ? 0.0F : 1.0F);
                isVoiceOpen = !checked;
                break;
        }
    }

    private void playOrPauseVideo() {
        if (mPlayer == null) return;
        // Playing pauses and paused resumes. Any other state (never started, stopped or completed)
        // starts url from position 0, first showing the is_not_wifi toast when UIUtil reports no
        // Wi-Fi.
        if (mPlayer.isPlaying()) {
            pausePlay(true);
        } else if (mPlayer.isPaused()) {
            resumePlay(true);
        } else {
            if (!UIUtil.isWifiConnected(mContext)) {
                MyToast.show(mContext, mContext.getString(R.string.is_not_wifi), Toast.LENGTH_SHORT);
            }
            playVideo(url, 0);
        }
    }

    public class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A double tap toggles playback everywhere except in float-window mode.
            if (!isFloatWindow) {
                playOrPauseVideo();
            }
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A single tap toggles the controls only while playing; when not playing they are left
            // as they are.
            if (mPlayer != null && mPlayer.isPlaying()) {
                if (llVideoBottomControlView.getVisibility() == VISIBLE) {
                    hideVideoControlView();
                } else {
                    setHideVideoControlView(true);
                }
            }
            // In a float window that is not full screen, a single tap also notifies the
            // full-screen listener, passing isFullScreen, which is false here.
            if (isFloatWindow && fullScreenPlayBtnListener != null
                    && !isFullScreen) {
                fullScreenPlayBtnListener.fullScreenPlayBtn(isFullScreen);
            }
            return super.onSingleTapConfirmed(e);
        }

    }


}
