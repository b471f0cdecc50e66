/*
 * Shows a small video player in its own window above the activity and lets the user drag it,
 * snapping it to the left or right edge when released. The window is added through WindowManager
 * in the constructor, and showPopupWindow then starts playback from the VideoDialogBean. The
 * full-screen button hands the position, sound setting and play state to
 * FullScreenPlayVideoActivity, and an EventBus subscriber applies position and state from events
 * carrying the matching mark. Host pause, resume, hide and back-press calls are forwarded to the
 * player. Only dismissPopupWindow removes the window, destroys the player and unregisters from
 * EventBus.
 */
package com.belrero.carclub.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dou361.ijkplayer.widget.PlayerView;
import com.belrero.carclub.R;
import com.belrero.carclub.common.activity.FullScreenPlayVideoActivity;
import com.belrero.carclub.common.bean.VideoDialogBean;
import com.belrero.carclub.common.event.VideoCurrentPositionEvent;
import com.belrero.carclub.common.manager.GlobalDialogManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.util.DeviceUtils;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.DownloadManager;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DragPlayVideoPopupWindow {

    private View mShowView;
    private PlayVideoView svPlayer;
    private Activity mContext;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mFloatParams;
    /**
     * Last raw touch point, updated on every move so each ACTION_MOVE applies only the step since
     * the previous event.
     */
    private int mTouchStartX, mTouchStartY;
    /**
     * Raw point of ACTION_DOWN, kept fixed to measure total travel for the tap/drag threshold.
     */
    private int mStartX, mStartY;
    private ImageView closeIV;
    /**
     * -1 means no video size has been applied yet; updateWidthAndHeight uses this to size the
     * window only once unless forced.
     */
    private int mVideoWidth = -1, mVideoHeight = -1;

    private int screenWidth;
    private int screenHeight;
    /**
     * Window width in px (120 dp), used for the initial width and the edge-snap midpoint test.
     */
    private int windowWidth;
    private int mStatusBarHeight;
    private int mDefaultMarginX;

    private VideoDialogBean videoDialogBean;
    private PlayVideoView.FullScreenPlayBtnListener fullScreenPlayBtnListener = new PlayVideoView.FullScreenPlayBtnListener() {
        @Override
        public void fullScreenPlayBtn(boolean isFullScreen) {
            if (!isFullScreen) {
                // 3 is the default when there is no player or it is neither paused nor playing; 2
                // means paused and 1 means playing.
                int playStatus = 3;
                PlayerView ijkVideoView = svPlayer.getPlayer();
                if (ijkVideoView != null) {
                    if (ijkVideoView.isPaused()) {
                        playStatus = 2;
                    } else if (ijkVideoView.isPlaying()) {
                        playStatus = 1;
                    }
                }
                Intent intent = new Intent(mContext, FullScreenPlayVideoActivity.class);
                // Sound state is written into the bean before the bean goes into the intent, so
                // the full-screen screen gets the current audio setting.
                videoDialogBean.setSoundSwitch(svPlayer.isVoiceOpen() ? "1" : "0");
                intent.putExtra("dialogBean", videoDialogBean);
                intent.putExtra("videoSource", "video_window");
                // handleEventBus rebuilds this mark the same way, and only events carrying it are
                // applied to this window.
                intent.putExtra("videoMarkStr", mContext.getClass().getSimpleName()+ "video_window");
                intent.putExtra("playStatus", playStatus);
                intent.putExtra("videoCurrentPosition", svPlayer.getCurrentPosition());
                mContext.startActivity(intent);
                count("Whole_Floatwin_VideoFloatWindow_Other_2_FloatWindow_click");
            }
        }
    };

    private PlayVideoView.VideoBack videoBack = new PlayVideoView.VideoBack() {
        @Override
        public void isClickVideo(boolean isShow, PlayVideoView playVideoView) {
            if (svPlayer.getPlayer() == null) {

            }
        }
    };

    public PlayVideoView.VideoPreparedListener videoPreparedListener = new PlayVideoView.VideoPreparedListener() {
        @Override
        public void videoWidthAndHeight(int videoWidth, int videoHeight, boolean isHor) {
            updateWidthAndHeight(videoWidth, videoHeight, isHor);
        }
    };

    /**
     * True once the current gesture has moved at least 5 px on either axis from its down point;
     * decides whether ACTION_UP snaps.
     */
    private boolean isMove;

    /**
     * Screen and dp sizes are computed first because getParams, called from initView, reads
     * windowWidth and mDefaultMarginX. The registration check avoids a second register, which
     * EventBus rejects with an exception.
     */
    public DragPlayVideoPopupWindow(Activity context, VideoDialogBean videoDialogBean) {
        mContext = context;
        this.videoDialogBean = videoDialogBean;
        screenWidth = DisplayUtil.getScreenWidthInPx(context);
        screenHeight = DisplayUtil.getScreenHeightPx(mContext);
        windowWidth = DisplayUtil.formatDipToPx(mContext, 120f);
        mDefaultMarginX = DisplayUtil.formatDipToPx(mContext, 10f);
        mStatusBarHeight = DisplayUtil.getStatusBarHeight(mContext);
        initView();
        initListener();
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    private void initView() {
        // Inflated without a parent, so the window takes its size and position from mFloatParams.
        mShowView = LayoutInflater.from(mContext).inflate(R.layout.layout_drag_popup_window_view, null);
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mFloatParams = getParams();
        // The window is attached here, before showPopupWindow is ever called.
        mWindowManager.addView(mShowView, mFloatParams);
        svPlayer = mShowView.findViewById(R.id.drag_popup_window_sv_player);
        closeIV = mShowView.findViewById(R.id.drag_popup_window_close_iv);
        svPlayer.hideVideoSoundBtn(true)
                .hideVideoSmallPlayOrPauseBtn(true)
                .hideVideoShowTimeTV(true)
                .hideVideoFullScreenIV(true)
                .setVideoPlayOrPauseBtnStyle(true);
        svPlayer.setFloatWindow(true);
        svPlayer.initVideo(videoBack, videoPreparedListener);
        svPlayer.setVideoFullScreenIV(false);
        svPlayer.setFullScreenPlayBtnListener(fullScreenPlayBtnListener);
    }

    private void initListener() {
        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow();
                NewDataCountManager.getInstance(mContext).doPostClickCount("Whole_Floatwin_VideoFloatWindow_Other_2_FloatWindow_close");
            }
        });
        svPlayer.setDragListener(new PlayVideoView.DragListener() {
            @Override
            public void dragVideo(View v, MotionEvent event) {
                // Raw coordinates drive both the window position and the tap/drag threshold.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isMove = false;
                        mTouchStartX = (int) event.getRawX();
                        mTouchStartY = (int) event.getRawY();
                        mStartX = mTouchStartX;
                        mStartY = mTouchStartY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int rawX = (int) event.getRawX();
                        int rawY = (int) event.getRawY();
                        // With RIGHT gravity x is the distance from the right edge, so moving
                        // right must shrink it: x 30, finger +20 px, x becomes 10.
                        mFloatParams.x -= (rawX - mTouchStartX);
                        // getParams sets BOTTOM gravity, so the else branch runs: y is measured up
                        // from the bottom and shrinks as the finger moves down.
                        if (mFloatParams.gravity == (Gravity.TOP | Gravity.RIGHT)) {
                            mFloatParams.y += (rawY - mTouchStartY);
                        } else {
                            mFloatParams.y -= (rawY - mTouchStartY);
                        }
                        // y is clamped to 0 through screenHeight minus window height minus status
                        // bar, keeping the window on screen vertically; x is not clamped while
                        // dragging.
                        if(mFloatParams.y<0){
                            mFloatParams.y = 0;
                        }
                        if(mFloatParams.y > (screenHeight - mFloatParams.height - mStatusBarHeight)){
                            mFloatParams.y = screenHeight - mFloatParams.height - mStatusBarHeight;
                        }
                        mWindowManager.updateViewLayout(mShowView, mFloatParams);
                        mTouchStartX = rawX;
                        mTouchStartY = rawY;
                        float distanceX = rawX - mStartX;
                        float distanceY = rawY - mStartY;
                        // Travel is measured from the down point, not per step, so a slow drag
                        // still crosses the threshold.
                        if (Math.abs(distanceX) >= 5.0f || Math.abs(distanceY) >= 5.0f) {
                            isMove = true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // A tap leaves the window where it is.
                        if (!isMove) {
                            break;
                        }
                        // snap to the nearer screen edge
                        if ((mFloatParams.x + windowWidth / 2) <= (screenWidth / 2)) {
                            mFloatParams.x = mDefaultMarginX;
                        } else {
                            mFloatParams.x = screenWidth - windowWidth - mDefaultMarginX;
                        }
                        mWindowManager.updateViewLayout(mShowView, mFloatParams);
                        break;
                }
            }
        });
    }

    private WindowManager.LayoutParams getParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Not focusable, so keys and the input method stay with the activity. Not touch modal, so
        // touches outside the window reach the windows behind it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        params.format = PixelFormat.TRANSLUCENT;
        params.width = windowWidth;
        // Placeholder height until updateWidthAndHeight applies the video's aspect ratio.
        params.height = DisplayUtil.formatDipToPx(mContext, 90f);
        // BOTTOM|RIGHT makes x and y offsets from the right and bottom edges, which the drag and
        // snap code relies on.
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        params.y =  DisplayUtil.formatDipToPx(mContext, 156f);
        params.x = mDefaultMarginX;
        return params;
    }

    /**
     * 销毁悬浮窗口
     */
    public void dismissPopupWindow() {
        // Removal happens only while attached, so a repeated call does not reach removeView, which
        // throws for a view it does not hold.
        if (mWindowManager != null && mShowView != null && mShowView.isAttachedToWindow()) {
            mWindowManager.removeView(mShowView);
        }
        if(svPlayer.getPlayer()!=null){
            svPlayer.getPlayer().onDestroy();
        }
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 更改宽高
     *
     * @param isHor 为true时即使已设置过宽高也重新计算
     */
    private void updateWidthAndHeight(int videoWidth, int videoHeight, boolean isHor) {
        // A zero size would make the aspect ratio below meaningless, so the call is ignored.
        if (videoWidth == 0 || videoHeight == 0) {
            return;
        }
        // Once a size is stored, later reports are ignored unless isHor is true.
        if (!isHor && (mVideoWidth != -1 || mVideoHeight != -1)) {
            return;
        }
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
        final int dialogWidth = DisplayUtil.formatDipToPx(mContext, 120f);
        // Height keeps the video's aspect ratio at a fixed width. Example: 360 px width with
        // 1920x1080 gives 360 / 1.777… = 202 px after truncation.
        final int dialogHeight = (int) (dialogWidth / ((mVideoWidth * 1.0) / mVideoHeight));
        mFloatParams.width = dialogWidth;
        mFloatParams.height = dialogHeight;
        mWindowManager.updateViewLayout(mShowView, mFloatParams);
        // The cast requires the player's parent in the layout to be a ConstraintLayout; the player
        // is sized to match the window.
        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) svPlayer.getLayoutParams();
        layoutParams2.width = dialogWidth;
        layoutParams2.height = dialogHeight;
        svPlayer.setLayoutParams(layoutParams2);
    }

    /**
     * Runs on the main thread because it changes views. Events with a different or missing mark
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(VideoCurrentPositionEvent videoCurrentPositionEvent) {
        if (videoCurrentPositionEvent == null) {
            return;
        }
        String markStr = mContext.getClass().getSimpleName() + "video_window";
        if (markStr.equals(videoCurrentPositionEvent.getMarkStr())) {
            int currentPosition = videoCurrentPositionEvent.getVideoCurrentPosition();
            if (videoDialogBean != null) {
                videoDialogBean.setSoundSwitch(videoCurrentPositionEvent.isVoiceOpen() ? "1" : "0");
            }

            svPlayer.setVoiceOpen(videoCurrentPositionEvent.isVoiceOpen());
            // The seek happens before the state switch; the playVideo paths below also pass the
            // position directly.
            svPlayer.seekTo(currentPosition);
            PlayerView ijkVideoView = svPlayer.getPlayer();
            // 1: play, 2: pause, 3: stop
            switch (videoCurrentPositionEvent.getPlayStatus()) {
                // A paused player resumes and an already playing one is left alone. An idle
                // player, or none at all, gets a fresh playVideo from the position.
                case 1:
                    if (ijkVideoView != null) {
                        if (ijkVideoView.isPaused()) {
                            svPlayer.resumePlay(true);
                        } else if (!ijkVideoView.isPlaying()) {
                            playVideo(currentPosition,true);
                        }
                    } else {
                        playVideo(currentPosition,true);
                    }
                    break;
                // An idle player is started and paused at once. With no player, the pause is
                // posted 200 ms after playVideo instead of being called immediately.
                case 2:
                    if (ijkVideoView != null) {
                        if (ijkVideoView.isPlaying() || ijkVideoView.isPaused()) {
                            svPlayer.pausePlay(true);
                        } else {
                            playVideo(currentPosition,true);
                            svPlayer.pausePlay(true);
                        }
                    } else {
                        playVideo(currentPosition,true);
                        svPlayer.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                svPlayer.pausePlay(true);
                            }
                        },200);
                    }
                    break;
                case 3:
                    svPlayer.stopPlay();
                    break;
                default:
            }
        }
    }

    /**
     * Always stops current playback, then reloads data and sound from the bean. The close button
     * shows only when openSwitch is "1". Cached videos always play. With isPlay false, as from
     * showPopupWindow, an uncached video plays only if the current network flag equals one of the
     * bean's networks; a null or empty list means no playback.
     */
    private void playVideo(int currentPosition,boolean isPlay) {
        if (videoDialogBean == null) {
            return;
        }
        svPlayer.stopPlay();
        String videoUrl = videoDialogBean.getVideoUrl();
        boolean isVoiceOpen = "1".equals(videoDialogBean.getSoundSwitch());
        boolean isCanClose = "1".equals(videoDialogBean.getOpenSwitch());
        closeIV.setVisibility(isCanClose?View.VISIBLE:View.GONE);
        svPlayer.setData(videoDialogBean);
        svPlayer.setVoiceOpen(isVoiceOpen);
        svPlayer.setTag(videoUrl);
        if (DownloadManager.getInstance().isVideoCached(mContext, videoUrl)) {
            svPlayer.playVideo(videoUrl,currentPosition);
        } else {
            if(isPlay){
                svPlayer.playVideo(videoUrl,currentPosition);
            }else{
                // only autoplay uncached video on an allowed network type
                String netName = DeviceUtils.formatNetworkNameToFlag(mContext);
                if ((videoDialogBean.getNetwork() != null) && (videoDialogBean.getNetwork().length > 0)) {
                    for(String network: videoDialogBean.getNetwork()){
                        if(netName.equals(network)){
                            svPlayer.playVideo(videoUrl,currentPosition);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing once the activity is finishing. Otherwise it records the show counts and starts
     * from position 0 under the network check.
     */
    public void showPopupWindow() {
        if (mContext != null && !mContext.isFinishing()) {
            count("Whole_Floatwin_VideoFloatWindow_Other_2_FloatWindow_show");
            GlobalDialogManager.getInstance().doPostDialogCount(mContext, videoDialogBean.getId());
            playVideo(0,false);
        }
    }

    public void pausePopupWindow() {
        PlayerView ijkVideoView = svPlayer.getPlayer();
        // Only a player that is currently playing is paused.
        if (ijkVideoView != null && ijkVideoView.isPlaying()) {
            svPlayer.pausePlay(false);
        }
    }

    public void resumePopupWindow() {
        PlayerView ijkVideoView = svPlayer.getPlayer();
        // Only a paused player is resumed; a stopped or idle one stays as is.
        if (ijkVideoView != null && ijkVideoView.isPaused()) {
            svPlayer.resumePlay(false);
        }
    }

    public void backPressedPopupWindow(){
        PlayerView ijkVideoView = svPlayer.getPlayer();
        if (ijkVideoView != null) {
            ijkVideoView.onBackPressed();
        }
    }

    /**
     * Visibility changes only while attached, but the pause or resume below runs either way.
     */
    public void hidePopupWindow(boolean isHide) {
        if (mShowView != null && mShowView.isAttachedToWindow()) {
            mShowView.setVisibility(isHide ? View.GONE : View.VISIBLE);
        }
        if (isHide) {
            pausePopupWindow();
        } else {
            resumePopupWindow();
        }
    }

    public boolean isFloatPopupWindowVisible() {
        // Visible means attached to the window manager and set VISIBLE, not merely created.
        if (mShowView != null && mShowView.isAttachedToWindow() && mShowView.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    private void count(String action) {
        HashMap<String, String> hashMap = new HashMap<>();
        // Without a bean both ids are sent as empty strings.
        hashMap.put("id", videoDialogBean != null ? videoDialogBean.getId() : "");
        hashMap.put("VideoId", videoDialogBean != null ? videoDialogBean.getVideoId() : "");
        NewDataCountManager.getInstance(mContext).doPostClickCount(action, hashMap);
    }
}
