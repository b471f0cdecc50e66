/*
 * Full-screen video screen that continues playback handed over from another screen. The intent
 * supplies a VideoDialogBean, a source tag, a start position, a play status and a mark string.
 * initData logs a page-count event, and playVideo restores the position and the playing or paused
 * state. The close icon, the player's full-screen button and the back key all leave through
 * finishPage. That method posts a VideoCurrentPositionEvent with the mark string, position, sound
 * state and play status. Lifecycle callbacks pause and resume the underlying PlayerView and
 * forward configuration changes and destruction to it.
 */
package com.belrero.carclub.common.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dou361.ijkplayer.widget.PlayerView;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.bean.VideoDialogBean;
import com.belrero.carclub.common.event.VideoCurrentPositionEvent;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.PlayVideoView;
import com.belrero.carclub.util.DisplayUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class FullScreenPlayVideoActivity extends BaseActivity {
    /**
     * Play-status codes exchanged through intent extras and VideoCurrentPositionEvent; OTHER means
     * playback had not started.
     */
    public static final int PLAY_STATUS_PLAYING = 1;//播放期间
    public static final int PLAY_STATUS_PAUSED = 2;//暂停阶段
    public static final int PLAY_STATUS_OTHER = 3;//还没开始播放
    @BindView(R.id.full_screen_close_iv)
    ImageView fullScreenCloseIV;

    @BindView(R.id.full_screen_sv_player)
    PlayVideoView svPlayer;

    /**
     * -1 marks that no video size has been applied yet, so updateWidthAndHeight sizes the view
     * only once for a single-screen video.
     */
    private int mVideoWidth = -1;
    private int mVideoHeight = -1;
    private int mScreenWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_play_video);
        initView();
        initData();
    }

    private void initView() {
        ButterKnife.bind(this);
        isShowTabActionBar(false);
        mScreenWidth = DisplayUtil.getScreenWidthInPx(this);
        svPlayer.initVideo(videoBack, videoPreparedListener);
        svPlayer.setFullScreenPlayBtnListener(fullScreenPlayBtnListener);
    }

    private void initData() {
        VideoDialogBean videoDialogBean = getIntent().getParcelableExtra("dialogBean");
        // Without the bean there is nothing to play, so no page count is logged either.
        if(videoDialogBean == null)return;
        HashMap<String,String> map = new HashMap<>();
        map.put("VideoId",videoDialogBean != null ? videoDialogBean.getVideoId() : "");
        String videoSource = getIntent().getStringExtra("videoSource");
        map.put("source",videoSource);
        // The page-count event is keyed by the video id and the caller-supplied source, which is
        // null if that extra is missing.
        NewDataCountManager.getInstance(this).doPostPageCount("FullVideo_ALL", map);
        playVideo(videoDialogBean);
    }


    private PlayVideoView.FullScreenPlayBtnListener fullScreenPlayBtnListener = new PlayVideoView.FullScreenPlayBtnListener() {
        @Override
        public void fullScreenPlayBtn(boolean fullScreenPlayBtnSelected) {
            // An unselected state is ignored; only the selected state leaves the screen.
            if (fullScreenPlayBtnSelected){
                finishPage();
            }
        }
    };

    private void finishPage(){
        // finish() only schedules the close, so the player can still be read for its state below.
        finish();
        PlayerView playerView = svPlayer.getPlayer();
        int playStatus = PLAY_STATUS_OTHER;
        // Paused is checked before playing, and with no player the status stays OTHER.
        if (null != playerView){
            if (playerView.isPaused()) {
                playStatus = PLAY_STATUS_PAUSED;
            } else if (playerView.isPlaying()) {
                playStatus = PLAY_STATUS_PLAYING;
            }else {
                playStatus = PLAY_STATUS_OTHER;
            }
        }

        // The mark string from the launching intent is passed back unchanged alongside the current
        // playback state.
        EventBus.getDefault().post(new VideoCurrentPositionEvent(
                getIntent().getStringExtra("videoMarkStr"),
                svPlayer.getCurrentPosition(),
                svPlayer.isVoiceOpen(),
                playStatus));
    }


    private PlayVideoView.VideoBack videoBack = new PlayVideoView.VideoBack() {
        @Override
        public void isClickVideo(boolean isClick, PlayVideoView currentView) {
            PlayerView playerView = svPlayer.getPlayer();
            if (playerView == null) {
                return;
            }
        }
    };

    @OnClick(R.id.full_screen_close_iv)
    void closeIvClick(){
        finishPage();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back also goes through finishPage so the position event is posted, and the key is then
        // passed on to default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finishPage();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    public PlayVideoView.VideoPreparedListener videoPreparedListener = new PlayVideoView.VideoPreparedListener() {
        @Override
        public void videoWidthAndHeight(int videoWidth, int videoHeight, boolean isMultiScreen) {
            updateWidthAndHeight(videoWidth, videoHeight, isMultiScreen);
        }
    };

    private void updateWidthAndHeight(int width, int height, boolean isMultiScreen) {
        // A zero dimension is ignored, so the ratio below never divides by zero.
        if (width != 0 && height != 0) {
            // A multi-screen video is resized on every report; otherwise only the first non-zero
            // size is applied and later reports are ignored.
            if (isMultiScreen || (mVideoWidth == -1 && mVideoHeight == -1)) {
                mVideoWidth = width;
                mVideoHeight = height;
                //设定播放视频区域大小
                int view_width = mScreenWidth;
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) svPlayer.getLayoutParams();
                params.width = view_width;
                // The height keeps the video's aspect ratio at full screen width: for a 1080 px
                // screen and a 1920x1080 video, 1080 / 1.777... gives 607 after truncation.
                int current_video_height = (int) (view_width / (width * 1.0 / height));
                params.height = current_video_height;

                svPlayer.setLayoutParams(params);
            }
        }
    }


    /**
     * 视频相关
     */
    private void playVideo(VideoDialogBean videoDialogBean) {
        if (videoDialogBean==null)return;
        svPlayer.stopPlay();
        String videoUrl = videoDialogBean.getVideoUrl();
        // Sound is on only when the bean's switch equals "1"; any other value, including null,
        // keeps the video muted.
        boolean voice =  "1".equals(videoDialogBean.getSoundSwitch());
        setPlayerData(videoUrl, voice,videoDialogBean);
        int playStatus = getIntent().getIntExtra("playStatus", PLAY_STATUS_OTHER);
        int currentPosition = getIntent().getIntExtra("videoCurrentPosition", 0);
        // The position is stored before the OTHER check, so it is kept even when playback does not
        // start here.
        svPlayer.setCurrentPosition(currentPosition);
        if (PLAY_STATUS_OTHER == playStatus) {
            return;
        }
        svPlayer.playVideo(videoUrl, currentPosition);
        // A paused hand-over starts playback at the position and then pauses it 200 ms later,
        // after playback has begun.
        if (PLAY_STATUS_PAUSED == playStatus) {
            svPlayer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    svPlayer.pausePlay(true);
                }
            }, 200L);
        }
    }

    private void setPlayerData(String path, boolean voice,VideoDialogBean videoDialogBean) {
        svPlayer.setData(videoDialogBean);
        svPlayer.setVoiceOpen(voice);
        svPlayer.setTag(path);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PlayerView playerView = svPlayer.getPlayer();
        if (null != playerView){
            // The player resumes whenever it reports paused, which pairs with the pause in
            // onPause.
            if (playerView.isPaused()){
                svPlayer.resumePlay(false);
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        PlayerView playerView = svPlayer.getPlayer();
        if (null != playerView){
            if (playerView.isPlaying()){
                svPlayer.pausePlay(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (svPlayer.getPlayer() != null && svPlayer.getPlayer().onBackPressed()) {
            return;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (svPlayer.getPlayer() != null) {
            svPlayer.getPlayer().onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (svPlayer.getPlayer() != null) {
            svPlayer.getPlayer().onDestroy();
        }
    }




}
