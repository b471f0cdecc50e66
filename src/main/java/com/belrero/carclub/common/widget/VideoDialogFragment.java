/*
 * Shows a full-window dialog that plays a video described by a VideoDialogBean from the arguments,
 * over a background that fades to partial opacity, with a close icon shown only when the bean
 * allows it. onCreateView sizes the window, wires the PlayVideoView, starts playback and registers
 * with EventBus. The player reports the video size back through videoPreparedListener so the view
 * can be resized to the video's aspect ratio. Tapping the player's full-screen button opens
 * FullScreenPlayVideoActivity with the current play state and position. When a
 * VideoCurrentPositionEvent with the matching mark string arrives, the dialog restores sound,
 * position and play state; lifecycle callbacks pause, resume and release the player.
 */
package com.belrero.carclub.common.widget;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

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

public class VideoDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Read from the arguments, then updated with the sound choice so that later replays through
     * playVideo keep it.
     */
    private VideoDialogBean videoDialogBean;

    private View bgView;
    private PlayVideoView svPlayer;
    private ImageView closeIV;

    private int mScreenWidth;
    /**
     * A value of -1 means no size has been applied yet; unforced size reports are accepted only in
     * that state.
     */
    private int mVideoWidth = -1, mVideoHeight = -1;

    public static VideoDialogFragment newInstance(VideoDialogBean dialogBean) {
        VideoDialogFragment fragment = new VideoDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("dialogBean", dialogBean);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame plus a light theme lets the layout cover the whole window instead of sitting in
        // a dialog box.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_video, container, false);

        // getDialog() already exists when onCreateView runs, so the window can be sized before the
        // views are set up.
        setWidthAndHeight();
        initView(view);
        startAnimation();

        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    private void initView(View view) {
        mScreenWidth = DisplayUtil.getScreenWidthInPx(getActivity());

        bgView = view.findViewById(R.id.bg_view);
        svPlayer = view.findViewById(R.id.dialog_fragment_sv_player);
        closeIV = view.findViewById(R.id.dialog_fragment_close_iv);
        // The listener is attached before the argument checks, so the close icon can still dismiss
        // the dialog when no bean is present.
        closeIV.setOnClickListener(this);

        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        videoDialogBean = bundle.getParcelable("dialogBean");
        if (videoDialogBean == null) {
            return;
        }

        // The player needs the activity and its callbacks before the first playVideo call below.
        svPlayer.setActivity(getActivity());
        svPlayer.initVideo(videoBack, videoPreparedListener);
        svPlayer.setVideoFullScreenIV(false);
        svPlayer.setFullScreenPlayBtnListener(fullScreenPlayBtnListener);

        String openSwitch = videoDialogBean.getOpenSwitch();
        // Only "1" shows the close icon; any other value, including null, hides it.
        boolean isOpen = "1".equals(openSwitch);
        closeIV.setVisibility(isOpen ? View.VISIBLE : View.GONE);

        // The first play is unforced: it starts only if the video is cached or the current network
        // is allowed by the bean.
        playVideo(videoDialogBean, 0, false);

        count("Whole_Popover_VideoPopupWindow_Other_2_Popover_show");

        GlobalDialogManager.getInstance().doPostDialogCount(getActivity(), videoDialogBean.getId());
    }

    public PlayVideoView.VideoPreparedListener videoPreparedListener = new PlayVideoView.VideoPreparedListener() {
        @Override
        public void videoWidthAndHeight(int videoWidth, int videoHeight, boolean forceUpdate) {
            updateWidthAndHeight(videoWidth, videoHeight, forceUpdate);
        }
    };

    private void updateWidthAndHeight(int videoWidth, int videoHeight, boolean forceUpdate) {
        // A zero side gives no usable aspect ratio, so such reports are ignored.
        if (videoWidth == 0 || videoHeight == 0) {
            return;
        }

        if (!forceUpdate) {
            if (mVideoWidth != -1 || mVideoHeight != -1) {
                return;
            }
        }

        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;

        int w, h;

        /**
         * 长大于宽, 以宽为基准
         * 宽大于或等于长, 以长为基准
         * */
        if (videoWidth > videoHeight) {
            w = mScreenWidth - DisplayUtil.formatDipToPx(getActivity(), 60);
            h = (int) (w / ((mVideoWidth * 1.0) / mVideoHeight));
        } else {
            h = DisplayUtil.formatDipToPx(getActivity(), 380);
            w = (int) (h * ((videoWidth * 1.0) / videoHeight));
        }

        // The cast requires the player's parent to be a ConstraintLayout.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) svPlayer.getLayoutParams();
        lp.width = w;
        lp.height = h;
        svPlayer.setLayoutParams(lp);
    }

    /**
     * MAIN delivery keeps the player and view calls on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(VideoCurrentPositionEvent event) {
        if (event == null) {
            return;
        }

        // Built the same way as the videoMarkStr extra in fullScreenPlayBtnListener, so only
        // events answering this activity's video dialog are handled.
        String markStr = getActivity().getClass().getSimpleName() + "video_dialog";
        if (markStr.equals(event.getMarkStr())) {
            int videoCurrentPosition = event.getVideoCurrentPosition();

            if (videoDialogBean != null) {
                videoDialogBean.setSoundSwitch(event.isVoiceOpen() ? "1" : "0");
            }

            svPlayer.setVoiceOpen(event.isVoiceOpen());

            // The position is applied first; the switch below then sets the play state. Codes
            // follow the full-screen launcher: 1 play, 2 pause, 3 stop.
            svPlayer.seekTo(videoCurrentPosition);

            PlayerView playerView = svPlayer.getPlayer();

            int playStatus = event.getPlayStatus();
            switch (playStatus) {
                /**
                 * 播放
                 * */
                case 1:
                    if (playerView != null) {
                        // A paused player resumes in place. One that is neither paused nor playing
                        // is reloaded at the event position with forcePlay, which skips the
                        // network check.
                        if (playerView.isPaused()) {
                            /**
                             * 暂停状态, 继续播放
                             * */
                            svPlayer.resumePlay(true);
                        } else if (!playerView.isPlaying()) {
                            /**
                             * 其他状态播放, 重新播放
                             * */
                            playVideo(videoDialogBean, videoCurrentPosition, true);
                        }
                    } else {
                        playVideo(videoDialogBean, videoCurrentPosition, true);
                    }
                    break;

                /**
                 * 暂停播放
                 * */
                case 2:
                    if (playerView != null) {
                        // If the player is idle, the video is first started at the position, and
                        // the pause is posted 200 ms later so it comes after the new playback has
                        // begun.
                        if (playerView.isPlaying() || playerView.isPaused()) {
                            svPlayer.pausePlay(true);
                        } else {
                            playVideo(videoDialogBean, videoCurrentPosition, true);

                            svPlayer.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    svPlayer.pausePlay(true);  // 暂停
                                }
                            }, 200);
                        }
                    } else {
                        playVideo(videoDialogBean, videoCurrentPosition, true);
                        svPlayer.pausePlay(true);  // 暂停
                    }
                    break;

                /**
                 * 停止播放
                 * */
                case 3:
                    svPlayer.stopPlay();
                    break;
            }
        }
    }

    /**
     * 播放视频
     *
     * @param videoDialogBean dialog数据
     * @param forcePlay       是否强制播放
     */
    private void playVideo(VideoDialogBean videoDialogBean, int playPosition, boolean forcePlay) {
        if (videoDialogBean == null) {
            return;
        }

        svPlayer.stopPlay();

        String videoUrl = videoDialogBean.getVideoUrl();
        String soundSwitch = videoDialogBean.getSoundSwitch();
        boolean enVoice = "1".equals(soundSwitch);

        svPlayer.setData(videoDialogBean);
        svPlayer.setVoiceOpen(enVoice);
        svPlayer.setTag(videoUrl);

        boolean isCached = DownloadManager.getInstance().isVideoCached(getActivity(), videoUrl);
        if (isCached) {
            /**
             * 已缓存, 直接播放
             * */
            svPlayer.playVideo(videoUrl, playPosition);
        } else if (forcePlay) {
            /**
             * 未缓存, 强制播放
             * */
            svPlayer.playVideo(videoUrl, playPosition);
        } else {
            /**
             * 未缓存且不强制播放,判断当前网络是否可播放
             * */
            String flag = DeviceUtils.formatNetworkNameToFlag(getActivity());
            // A null or empty network list means an uncached video is never started without
            // forcePlay.
            if (videoDialogBean.getNetwork() != null && videoDialogBean.getNetwork().length > 0) {
                for (String network : videoDialogBean.getNetwork()) {
                    /*匹配到相同网络权限，播放*/
                    if (flag.equals(network)) {
                        svPlayer.playVideo(videoUrl, playPosition);
                        break;
                    }
                }
            }
        }
    }

    private PlayVideoView.VideoBack videoBack = new PlayVideoView.VideoBack() {
        @Override
        public void isClickVideo(boolean isPalyer, PlayVideoView view) {
            if (svPlayer.getPlayer() == null) {
            }
        }
    };

    private PlayVideoView.FullScreenPlayBtnListener fullScreenPlayBtnListener = new PlayVideoView.FullScreenPlayBtnListener() {
        @Override
        public void fullScreenPlayBtn(boolean isFullScreen) {
            if (!isFullScreen) {
                // Defaults to 3 (stopped) when there is no player, or when it is neither paused
                // nor playing.
                int playStatus = 3; // 1播放 2暂停 3停止

                PlayerView playerView = svPlayer.getPlayer();
                if (playerView != null) {
                    if (playerView.isPaused()) {
                        playStatus = 2;
                    } else if (playerView.isPlaying()) {
                        playStatus = 1;
                    }

                }

                Intent intent = new Intent(getActivity(), FullScreenPlayVideoActivity.class);
                // The current sound state is written into the bean before it is sent, so the
                // full-screen screen starts with the same setting.
                videoDialogBean.setSoundSwitch(svPlayer.isVoiceOpen() ? "1" : "0");
                intent.putExtra("dialogBean", videoDialogBean);
                intent.putExtra("videoSource", "video_dialog");
                intent.putExtra("videoMarkStr", getActivity().getClass().getSimpleName() + "video_dialog");
                intent.putExtra("playStatus", playStatus);
                // The activity receives the position and state it needs to answer later with a
                // VideoCurrentPositionEvent carrying this mark string.
                intent.putExtra("videoCurrentPosition", svPlayer.getCurrentPosition());

                startActivity(intent);
            }
        }
    };

    private void setWidthAndHeight() {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();

        // 设置宽高
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Both dimensions are set to MATCH_PARENT so the background view can dim the whole screen.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    private void startAnimation() {
        // Fades the background view's alpha from 1.0 to 0.7 over 400 ms each time the view is
        // created.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(bgView,
                "alpha",
                1.0f,
                0.7f);

        alpha.setDuration(400);
        alpha.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_fragment_close_iv:
                // dismissAllowingStateLoss does not throw when the host's state has already been
                // saved, unlike dismiss(). The player is then released and the close event
                // counted.
                dismissAllowingStateLoss();

                PlayerView playerView = svPlayer.getPlayer();
                if (playerView != null) {
                    playerView.onDestroy();
                }

                NewDataCountManager.getInstance(getActivity()).doPostClickCount("Whole_Popover_VideoPopupWindow_Other_2_Popover_close");
                break;
        }
    }

    /**
     * 继续播放 Activity回到前台调用
     */
    @Override
    public void onResume() {
        super.onResume();

        PlayerView playerView = svPlayer.getPlayer();
        // Only a paused player is resumed, which matches onPause pausing only a playing one.
        if (playerView != null && playerView.isPaused()) {
            svPlayer.resumePlay(false);
            svPlayer.setHideVideoControlView(true);
        }
    }

    /**
     * 暂停播放 Activity退后台调用
     */
    @Override
    public void onPause() {
        super.onPause();

        PlayerView playerView = svPlayer.getPlayer();
        if (playerView != null && playerView.isPlaying()) {
            svPlayer.pausePlay(false);
        }
    }

    /**
     * 停止播放 销毁内存
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        PlayerView playerView = svPlayer.getPlayer();
        if (playerView != null) {
            // The player is released, and unregistering stops EventBus from holding on to this
            // fragment.
            playerView.onDestroy();
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void count(String eventId) {
        HashMap<String, String> map = new HashMap<>();
        // Empty strings stand in for the ids when no bean was loaded, so the count is still sent.
        map.put("id", videoDialogBean != null ? videoDialogBean.getId() : "");
        map.put("VideoId", videoDialogBean != null ? videoDialogBean.getVideoId() : "");

        NewDataCountManager.getInstance(getActivity()).doPostClickCount(eventId, map);
    }

}
