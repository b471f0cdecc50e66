/*
 * Shows a live H.264 stream from a device reached over Wi-Fi through the WJDirectLinkAction SDK,
 * and lets the user take snapshots and record short clips from it. onCreate initialises the SDK
 * first, then the surface decoder, the SDK callbacks and mHandler. startPlayVideo connects the
 * stream and starts a 500 ms timer that polls the SDK cache and status and disconnects a stalled
 * stream. Each frame arrives in onRecv, which queues it to a background FrameHandler for decoding
 * onto the SurfaceView and, when their flags are set, passes it to the photo decoder or the MP4
 * encoder. The flags m_bConnect, isPlayering, m_istatus, takingPhoto and takingVideo are shared
 * between these paths and decide which user actions are allowed.
 */
package com.belrero.carclub.aldaria.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.dp.recvvideo.videoclient;
import com.belrero.carclub.DVR.manager.DVRManager;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.util.PermissionManager;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.support.handler.IWeakHandler;
import com.belrero.carclub.support.handler.WeakHandler;
import com.belrero.carclub.util.DateUtils;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.LogUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StatusUtil;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.vlc.view.CircleProgressBar;
import com.belrero.carclub.aldaria.record.FolderManager;
import com.belrero.carclub.aldaria.record.H264Encoder;
import com.belrero.carclub.aldaria.record.H264ToYuv;
import com.belrero.carclub.aldaria.utils.AWifiManager;
import com.belrero.carclub.aldaria.utils.MediaCodecUtil;
import com.belrero.carclub.aldaria.utils.MediaUtils;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;
import com.aldaria.direcllinksdk.action.WJDirectLinkAction;
import com.aldaria.direcllinksdk.commond.CmdType;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import wseemann.media.FFmpegMediaMetadataRetriever;

/**
 * Implements the SDK's message and video callbacks itself, so the SDK calls back into this
 * instance, and receives mHandler's messages through handleMessage2 from IWeakHandler.
 */
public class WjVlcPlayActivity extends BaseActivity implements View.OnClickListener, IWeakHandler,
        FileUtils.SaveIntoAlbumListener, View.OnTouchListener, EasyPermissions.PermissionCallbacks,
        videoclient.MsgCallBack, videoclient.VideoCallBack {

    private static final String TAG = WjVlcPlayActivity.class.getSimpleName();
    /**
     * Message codes for mHandler; Send_Toast carries its text in msg.obj and handleMessage2 shows
     * it.
     */
    private static final int Send_Toast = 100;
    /**
     * 更新时间
     */
    private static final int UPDATE_RECORD_TIME = 106;
    /**
     * 隐藏截图图片
     */
    private static final int DISMISS_SNAPSHOT_PICTURE = 105;
    private static final int MSG_EXIT_ACTIVITY = 107;

    /**
     * MSG_ON_TIMER drives the 500 ms poll loop, and MSG_TOUCH_EVENT hides the play button 2 s
     * after a touch on the video.
     */
    private static final int MSG_ON_TIMER = 1000;
    private static final int MSG_ON_REVC = 1001;
    private static final int MSG_ON_FAIL = 1002;
    private static final int MSG_TOUCH_EVENT = 1003;

    /**
     * Recording cap in seconds: updateRecordTime stops recording once mRecordTime reaches it, and
     * resetSnapshotPicture uses it as the maximum of both record progress bars.
     */
    private static final int MAX_RECORD_TIME = 15;
    /**
     * 请求存储权限相关
     */
    private static final int PERMISSION_CHECK_CODE_PHONE_STORAGE_RECORD = 1;
    private static final int PERMISSION_CHECK_CODE_PHONE_STORAGE_PHOTO = 2;

    private SurfaceView surfaceView;
    private ConstraintLayout snapshotPicCl;
    private ImageView snapshotPicIv;
    private ImageView fullScreenIv;
    private ImageView thumbnailPlayIv;
    private ImageView playOrPauseIv;
    private RoundImageView recordIv;
    private TextView recordTv;
    private TextView currentIntTime;
    private TextView tv_current_time;
    /**
     * Toggled only by switchFullScreen; it picks the landscape layout and the longer snapshot
     * animation.
     */
    public boolean isFullscreen = false;
    private LinearLayout loading;
    private ProgressBar progressBar;
    private CircleProgressBar fullScreenRecordProgressBar;
    private ImageView fullScreenBackIv;
    private TextView fullScreenRecordTv;
    private ImageView fullScreenRecordIv;
    private ImageView fullScreenTakePhotoIv;
    private ImageView mBottomIv;
    //底部按钮部分
    private LinearLayout takePhotoLl;
    private ImageView takePhotoIv;
    private TextView takePhotoTv;
    private LinearLayout recordLl;
    private LinearLayout memoryCardAlbumLl;
    private ImageView memoryCardAlbumIv;
    private TextView memoryCardAlbumTv;
    private LinearLayout fullScreenRecordLl;

    private boolean isFromHome;
    private String jlyNo;

    /**
     * 1 for the action bar back button or system back, 2 for the go-home button; back() opens
     * MainActivity when it is 2.
     */
    private int btnClicked;
    private boolean switchNetworkClicked;
    private boolean takingPhoto;
    private boolean takingVideo;
    /**
     * Set when playback is requested or a frame is decoded, and cleared only by the pause button;
     * onPause and onResume read it to stop and restart the stream around backgrounding.
     */
    boolean isPlayering;

    /**
     * True while recording; switchFullScreen reads it to decide whether the full-screen record
     * time bar is shown.
     */
    private boolean mFlag_Record = false;
    /**
     * Result of the last videoConnect, reset to false by every stopPlayVideo; taking a photo and
     * recording both require it.
     */
    private boolean m_bConnect = false;
    private WeakHandler mHandler;
    /**
     * Count of empty readings of sdkAction.getCache(); OnTimer disconnects once it exceeds 6.
     */
    private int m_ZeroCount = 0;
    /**
     * Last status seen from sdkAction.getStatus(): 0 not connected, 1 playing, 2 caching, going by
     * OnTimer's log messages. Recording requires 1.
     */
    private int m_istatus = 0;
    /**
     * Counts OnTimer ticks so the status is read only on every third tick.
     */
    private int m_GetCacheCount = 0;

    /**
     * Background thread and handler that decode frames away from the SDK callback; created in
     * initVideo and quit in onDestroy.
     */
    private HandlerThread frameHandlerThread;
    private FrameHandler mFrameHandler;
    private WJDirectLinkAction sdkAction;
    /**
     * Created when the surface becomes valid and cleared when it is destroyed, so it is null
     * whenever there is no surface to draw on.
     */
    private MediaCodecUtil codecUtil;
    /**
     * Both are created lazily on first use and reused for every later photo or recording.
     */
    private H264ToYuv h264ToYuv = null;
    private H264Encoder h264Encoder = null;

    private UnifiedPromptDialog mSwitchNetworkDialog;
    //已录制时间（秒）
    private int mRecordTime;
    private CountDownTimer takingVideoTimer;

    /**
     * Written by setTextColor: false while recording, true again after the stop animation ends.
     */
    private boolean isStarting = true;

    @Override
    protected void onCreate(Bundle savedInstanceStance) {
        super.onCreate(savedInstanceStance);

        setContentView(R.layout.activity_wj_vlc_player);

        //固定为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setNeedJlyWifiChangeListener(false);
        setTabActionBarTitle("实时录像");
        setTabActionBarLeftBackBtn(this, true);
        // 添加右侧的设置按钮
        setTabActionBarRightOneBtn(this, R.drawable.icon_setting, true);
        //添加左侧返回首页的图标
        setTabActionBarLeftSecondBtn(this, true);
        setTabActionBarLeftSecondIv(R.drawable.icon_back_home);

        setStatus(true);

        StatusUtil.setStatusBarTextDark(this, true);

        // Order matters: startSdkServer assigns sdkAction, which initVideo then calls into, and
        // mHandler is only created at the end of initVideo, so nothing before that may post to it.
        initData();
        initView();
        setVideoViewHeight();
        initListener();

        startSdkServer();
        initVideo();
    }

    /**
     * Uses the jlyNo extra only when it is exactly 15 digits and stores it for later visits; any
     * other value, such as null or "12345", is replaced by the last stored value, read with an
     * empty-string default.
     */
    private void initData() {
        jlyNo = getIntent().getStringExtra("jlyNo");
        isFromHome = getIntent().getBooleanExtra("isFromHome",false);
        if (TextUtils.isEmpty(jlyNo) || !jlyNo.matches("^[0-9]{15}$")){
            jlyNo = SharedPreferencesUtils.getInstance().getString("jlyNo","");
        }else {
            SharedPreferencesUtils.getInstance().saveData("jlyNo",jlyNo);
        }
    }

    private void initView() {
        surfaceView = findViewById(R.id.player);
        progressBar = findViewById(R.id.progress_bar);
        fullScreenRecordProgressBar = findViewById(R.id.full_screen_record_progress_bar);

        //底部按钮
        takePhotoLl = findViewById(R.id.take_photo_ll);
        takePhotoIv = findViewById(R.id.take_photo_iv);
        takePhotoTv = findViewById(R.id.take_photo_tv);
        recordLl = findViewById(R.id.record_ll);
        memoryCardAlbumLl = findViewById(R.id.memory_card_album_ll);
        memoryCardAlbumIv = findViewById(R.id.memory_card_album_iv);
        memoryCardAlbumTv = findViewById(R.id.memory_card_album_tv);

        snapshotPicCl = findViewById(R.id.snapshot_picture_cl);
        snapshotPicIv = findViewById(R.id.snapshot_picture_iv);
        thumbnailPlayIv = findViewById(R.id.thumbnail_play_iv);
        recordIv = findViewById(R.id.record_iv);
        recordTv = findViewById(R.id.record_tv);
        fullScreenBackIv = findViewById(R.id.full_screen_back_iv);
        fullScreenRecordLl = findViewById(R.id.full_screen_record_ll);
        fullScreenRecordTv = findViewById(R.id.full_screen_record_tv);
        fullScreenRecordIv = findViewById(R.id.full_screen_record_iv);
        fullScreenTakePhotoIv = findViewById(R.id.full_screen_take_photo_iv);

        currentIntTime = findViewById(R.id.tv_current_int_time);
        tv_current_time = findViewById(R.id.tv_current_time);

        fullScreenIv = findViewById(R.id.full_screen_iv);
        playOrPauseIv = findViewById(R.id.play_or_pause_iv);
        loading = findViewById(R.id.loading);
        mBottomIv = findViewById(R.id.bottom_iv);
    }

    /**
     * Sizes the surface to 16:9 of the real screen width, dividing before multiplying: a width of
     * 1080 gives 1080 / 16 = 67, times 9 = 603 pixels rather than 607.
     */
    private void setVideoViewHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay()
                .getRealMetrics(metrics);
        int width = metrics.widthPixels;
        int height = width / 16 * 9;
        surfaceView.getLayoutParams().width = FrameLayout.LayoutParams.MATCH_PARENT;
        surfaceView.getLayoutParams().height = height;
    }

    /**
     * The two bottom buttons with touch listeners only change their background on touch; onTouch
     * returns false so their click handlers still run.
     */
    private void initListener() {
        snapshotPicCl.setOnClickListener(this);
        fullScreenIv.setOnClickListener(this);
        playOrPauseIv.setOnClickListener(this);
        takePhotoLl.setOnClickListener(this);
        takePhotoLl.setOnTouchListener(this);
        recordLl.setOnClickListener(this);
        recordLl.setOnTouchListener(this);
        memoryCardAlbumLl.setOnClickListener(this);
        memoryCardAlbumLl.setOnTouchListener(this);
        fullScreenBackIv.setOnClickListener(this);
        fullScreenRecordIv.setOnClickListener(this);
        fullScreenTakePhotoIv.setOnClickListener(this);
        surfaceView.setOnTouchListener(this);
    }

    //启动序列
    private void startPlayVideo() {
        // Refreshes the SDK's target address from the current Wi-Fi IP before connecting.
        checkSDKConnect();
        playOrPauseIv.setVisibility(View.INVISIBLE);
        loading.setVisibility(View.VISIBLE);

        // Drops any existing connection first so a repeated start does not open a second stream.
        if (true == m_bConnect) {
            sdkAction.videoDisconnect();
            m_bConnect = false;
        }

        // A fresh connection starts with no empty-cache history, otherwise OnTimer could
        // disconnect it at once.
        m_ZeroCount = 0;

        // The icon switches to stop only if this returns true; the loading view stays up until
        // FrameHandler decodes a frame or OnTimer sees data.
        m_bConnect = sdkAction.videoConnect(1, VIDEO_WIDTH, VIDEO_HEIGHT);
        android.util.Log.w(TAG, "m_bConnect = " + m_bConnect);
        if (m_bConnect) {
            setPlayOrPauseImage(true);
        }
        // Starts the polling loop; OnTimer reposts itself every 500 ms.
        mHandler.sendEmptyMessage(MSG_ON_TIMER);
    }

    /**
     * 停止序列
     */
    private void stopPlayVideo() {
        android.util.Log.w(TAG, "no I frame. DisConnect");
        playOrPauseIv.setVisibility(View.INVISIBLE);
        sdkAction.videoDisconnect();
        m_bConnect = false;
        setPlayOrPauseImage(false);
        // Clearing every pending message also cancels a queued snapshot dismissal, record-time
        // update, touch timeout or delayed exit on mHandler.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Copies the current Wi-Fi IP into the static CmdType.ONE_IP only when the two differ.
     */
    private void checkSDKConnect() {
        // 重置ip
        if (!CmdType.ONE_IP.equals(AWifiManager.getIp().trim())) {
            CmdType.ONE_IP = AWifiManager.getIp().trim();
        }
    }


    /**
     * Stream size requested from videoConnect and also used for the recording encoder.
     */
    public static final int VIDEO_WIDTH = 960;
    public static final int VIDEO_HEIGHT = 536;

    /**
     * Starts the frame thread, ties the decoder's lifetime to the surface's, registers this
     * activity for SDK callbacks and finally creates mHandler.
     */
    private void initVideo() {
        playOrPauseIv.setVisibility(View.VISIBLE);
        frameHandlerThread = new HandlerThread("Float Preview Frame");
        frameHandlerThread.start();
        mFrameHandler = new FrameHandler(frameHandlerThread.getLooper());

        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // One decoder per surface; a surface recreated after destruction gets a new one
                // because surfaceDestroyed sets codecUtil back to null.
                if (holder.getSurface().isValid()) {
                    if (null == codecUtil) {
                        codecUtil = new MediaCodecUtil(holder);
                        codecUtil.initDecoder();
                    }
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Once this is null, FrameHandler drops incoming frames until the next
                // surfaceCreated.
                if (null != codecUtil) {
                    codecUtil.stopCodec();
                    codecUtil = null;
                }
            }


        });
        // Requires startSdkServer to have run, since that is where sdkAction is assigned.
        sdkAction.initVideo(15);
        sdkAction.setMsgCallBack(this);
        sdkAction.setVideoCallBack(this);
        mHandler = new WeakHandler<IWeakHandler>(this);

    }

    /**
     * Clears CmdType.ONE_IP and initialises the SDK with the current Wi-Fi IP; a non-zero result
     * only shows a toast saying the service is already initialised, and the activity carries on.
     */
    private void startSdkServer() {
        Log.i("Test--","AWifiManager.getIp()=="+AWifiManager.getIp());
        sdkAction = WJDirectLinkAction.getInstance();
        CmdType.ONE_IP = null;
        int result = sdkAction.initSdk(AWifiManager.getIp());
        if (0 == result) {
            MyToast.show(this,"进入实时录像",Toast.LENGTH_SHORT);
        } else {
            MyToast.show(this,"不可重复初始化，请先停止服务",Toast.LENGTH_SHORT);
        }
    }

    /**
     * Releases the SDK; onDestroy calls it after the video callback is cancelled.
     */
    private void stopSdkServer() {
        if (sdkAction != null) {
            sdkAction.destorySdk();
        }
        Toast.makeText(this, "退出实时录像", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the stop icon while playing and the play icon otherwise; switching to not-playing also
     * hides the loading view.
     */
    private void setPlayOrPauseImage(boolean isPlayer) {
        playOrPauseIv.setImageResource(isPlayer ? R.drawable.icon_stop_live : R.drawable.icon_play_live);
        if (!isPlayer) {
            loading.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_actionbar_left_ll:
                btnClicked = 1;
                handleBack();
                break;
            case R.id.tab_actionbar_left_ll_second:
                btnClicked = 2;
                handleBack();
                break;
            case R.id.tab_actionbar_right_ll:
                toDeviceSettingPage();
                break;
            case R.id.snapshot_picture_cl:
                toVideoPlayPage();
                break;
            case R.id.full_screen_iv://全屏模式
                switchFullScreen();
                break;
            case R.id.full_screen_back_iv://退出全屏
                switchFullScreen();
                break;
            case R.id.play_or_pause_iv://播放或停止播放
                // Toggles on m_bConnect rather than isPlayering, so after a failed connect the
                // next press tries to start again.
                if (m_bConnect) {
                    isPlayering = false;
                    stopPlayVideo();
                } else {
                    isPlayering = true;
                    startPlayVideo();
                }
                break;
            // The bottom bar and full-screen buttons share the same photo and record handlers.
            case R.id.take_photo_ll:
            case R.id.full_screen_take_photo_iv:
                takePhoto();
                break;
            case R.id.record_ll:
            case R.id.full_screen_record_iv:
                startOrStopRecord();
                break;
            case R.id.memory_card_album_ll:
                toWjAlbumPage();
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches on takingVideo; a stop before 3 s of recording is refused inside stopRecord and
     * recording continues.
     */
    public void startOrStopRecord(){
        if (takingVideo) {
            stopRecord();
        } else {
            startRecord();
        }
    }

    /**
     * Opens the viewer for the last capture: mIsSnapshot picks image or video, and snapImageUri
     * holds the Uri from the last photo saved on API 29 or above, if any.
     */
    private void toVideoPlayPage(){
        resetSnapshotPicture();
        Log.i("VlcPlayerActivity","最新文件: "+takingFilePath);
        WjVideoPlayActivity.newInstance(this,null,takingFilePath,WjVideoPlayActivity.SOURCE_LIVE_WIFI, mIsSnapshot?WjVideoPlayActivity.MEDIA_TYPE_IMAGE:WjVideoPlayActivity.MEDIA_TYPE_VIDEO,mFileModifyTime,null,snapImageUri);
    }

    private void toDeviceSettingPage(){
        Intent intent = new Intent(this, WjSettingsActivity.class);
        intent.putExtra("jlyNo", jlyNo);
        startActivity(intent);
    }

    /**
     * Only swaps the enlarge or shrink icon; the layout itself is changed in switchFullScreen.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullScreenIv.setImageResource(R.drawable.custom_shrink);
        } else {
            fullScreenIv.setImageResource(R.drawable.custom_enlarge);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // DOWN and MOVE count as pressed; UP, CANCEL and every other action restore the normal
        // background.
        boolean isAction = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
        switch (v.getId()) {
            case R.id.record_ll:
                if (isAction) {
                    recordLl.setBackgroundResource(R.drawable.shape_gradient_f5f5f5_ffffff);
                } else {
                    recordLl.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                }
                break;
            case R.id.take_photo_ll:
                if (isAction) {
                    takePhotoLl.setBackgroundResource(R.drawable.shape_gradient_f5f5f5_ffffff);
                } else {
                    takePhotoLl.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                }
                break;
            // Touches on the video surface show the play button and queue MSG_TOUCH_EVENT, which
            // hides it again after 2 s only while connected; each DOWN and MOVE queues another
            // message.
            default:
                if (isAction) {
                    playOrPauseIv.setVisibility(View.VISIBLE);
                    mHandler.sendEmptyMessageDelayed(MSG_TOUCH_EVENT, 2000);
                    if (loading.getVisibility() == View.VISIBLE) {
                        loading.setVisibility(View.INVISIBLE);
                    }
                }
                break;
        }
        return false;
    }

    /**
     * Treated like the action bar back button, so it opens MainActivity only when the page was
     * started from home.
     */
    @Override
    public void onBackPressed() {
        btnClicked = 1;
        handleBack();
    }

    /**
     * Receives every message posted to mHandler.
     */
    @Override
    public void handleMessage2(Message msg) {
        switch (msg.what) {
            case Send_Toast: {
                String info = (String) msg.obj;
                MyToast.show(this, info, Toast.LENGTH_SHORT);
            }
            break;
            case UPDATE_RECORD_TIME:
                updateRecordTime();
                break;
            case DISMISS_SNAPSHOT_PICTURE:
                dismissSnapshotPicture();
                break;
            case MSG_ON_TIMER:
                OnTimer();
                break;
            // Reads the keys strip, port and strData from the message's data bundle.
            case MSG_ON_REVC: {
                String strip = msg.getData().getString("strip");
                int port = msg.getData().getInt("port");
                String strData = msg.getData().getString("strData");
                responseRecv(strip, port, strData);
            }
            break;
            case MSG_ON_FAIL: {
                String strData = msg.getData().getString("strData");
                responseSendFail(strData);
            }
            break;
            case MSG_TOUCH_EVENT:
                if (m_bConnect) {
                    playOrPauseIv.setVisibility(View.INVISIBLE);
                }
                break;
            // Posted 1 s after the user confirms switching off Wi-Fi in the network dialog.
            case MSG_EXIT_ACTIVITY:
                back();
                break;
        }
    }

    /**
     * Slides the thumbnail and its play icon 130 dp to the right over 300 ms, then hides and
     * resets them when the thumbnail's animation ends.
     */
    private void dismissSnapshotPicture() {
        snapshotPicCl.animate()
                .translationX(DisplayUtil.formatDipToPx(this,130))
                .setInterpolator(new LinearInterpolator())
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        resetSnapshotPicture();
                    }
                })
                .start();
        thumbnailPlayIv.animate()
                .translationX(DisplayUtil.formatDipToPx(this,130))
                .setInterpolator(new LinearInterpolator())
                .setDuration(300)
                .start();
    }

    /**
     * Returns the snapshot views to hidden, unscaled and unshifted, cancels any pending dismissal,
     * and zeros both record progress bars. Called before a recording starts and before opening the
     * viewer.
     */
    private void resetSnapshotPicture() {
        mHandler.removeMessages(DISMISS_SNAPSHOT_PICTURE);
        snapshotPicCl.setTranslationX(0);
        thumbnailPlayIv.setTranslationX(0);
        snapshotPicCl.setVisibility(View.GONE);
        thumbnailPlayIv.setVisibility(View.GONE);
        snapshotPicCl.setScaleX(1);
        snapshotPicCl.setScaleY(1);
        progressBar.setMax(MAX_RECORD_TIME);
        progressBar.setProgress(0);
        fullScreenRecordProgressBar.setMaxProgress(MAX_RECORD_TIME);
        fullScreenRecordProgressBar.setProgress(0);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * Maps the request code to a toast explaining that storage permission is needed for that
     * action.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PERMISSION_CHECK_CODE_PHONE_STORAGE_RECORD){
            startSendToast("播放相册视频需要存储权限，请先在设置中打开ETC车宝的存储权限");
        }else if (requestCode == PERMISSION_CHECK_CODE_PHONE_STORAGE_PHOTO){
            startSendToast("保存图片需要存储权限，请先在设置中打开ETC车宝的存储权限");
        }
    }

    /**
     * Restarts the stream if it was playing when onPause stopped it, because onPause leaves
     * isPlayering set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isPlayering){
            startPlayVideo();
        }
    }


    /**
     * Called by the SDK for each received frame. The same array is queued to FrameHandler and
     * passed to the photo and record paths without copying; streamLength is the byte count for
     * decoding and photos, while recording uses data.length.
     */
    @Override
    public void onRecv(int length, boolean isI, byte[] data, int streamLength, int streamType) {
        if (null != mFrameHandler) {
            Message msg = mFrameHandler.obtainMessage();
            msg.arg1 = streamLength;
            msg.obj = data;
            msg.sendToTarget();
        }
        takingPhoto(data, streamLength);
        takingVideo(data);
    }

    /**
     * Decodes frames on frameHandlerThread, dropping them while there is no decoder or it reports
     * a reset. A decoded frame marks playback as running and hides the loading view on the UI
     * thread.
     */
    private class FrameHandler extends Handler {

        FrameHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                int len = msg.arg1;
                byte[] data = (byte[]) msg.obj;
                if (null != codecUtil) {
                    if (codecUtil.isResetCodec()) {
                        return;
                    }
                } else {
                    return;
                }
                codecUtil.onFrame2(data, 0, len);
                // Runs after every decoded frame; the visibility check makes all but the first
                // call return early.
                runOnUiThread(() -> {
                            isPlayering = true;
                            if (loading.getVisibility() != View.VISIBLE) {
                                return;
                            }
                            loading.setVisibility(View.GONE);
                        });
            } catch (Exception e) {
                LogUtils.e("", e);
            }
        }
    }

    @Override
    public void onSuccess(int cmdType) {

    }

    @Override
    public void onError(int cmdType) {

    }

    @Override
    public void onRecv(String strip, int port, String strData) {

    }

    public void responseRecv(String strip, int port, String strData) {

    }

    @Override
    public void onSendFail(String strData) {

    }

    public void responseSendFail(String strData) {

    }

    /**
     * One poll tick: reads the SDK cache level on every call and the status on every third, so at
     * 500 ms per tick the status is checked about every 1.5 s. A changed status updates the
     * loading and play views and is stored in m_istatus.
     */
    public void OnTimer() {
        try {
            int cache = sdkAction.getCache();
            m_GetCacheCount++;
            if (m_GetCacheCount % 3 == 0) {
                int istatus = sdkAction.getStatus();
                if (istatus != m_istatus) {
                    switch (istatus) {
                        case 0: {
                            android.util.Log.e(TAG, "未连接: ");
                            loading.setVisibility(View.VISIBLE);
                        }
                        break;
                        case 1: {
                            android.util.Log.e(TAG, "播放中: ");
                            loading.setVisibility(View.INVISIBLE);
                            playOrPauseIv.setVisibility(View.INVISIBLE);
                        }
                        break;
                        case 2: {
                            android.util.Log.e(TAG, "缓存中: ");
                            loading.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    m_istatus = istatus;
                }
            }


            // The cache check runs twice per tick, each adding one to m_ZeroCount while the cache
            // is empty. From 0, three empty ticks bring it to 2, 4, 6, and the first check of the
            // fourth makes it 7, which disconnects after about 2 s without data.
            if (0 == cache) {
                m_ZeroCount++;
            } else {
                m_ZeroCount = 0;
            }
            if (m_bConnect) {
                if (m_ZeroCount > 6) {
                    stopPlayVideo();
                }
            }
            if (m_bConnect) {
                // checkLastShowTime(10) returning true also disconnects; its meaning is defined by
                // the SDK.
                if (sdkAction.checkLastShowTime(10)) {
                    stopPlayVideo();
                }
            }
            if (m_bConnect) {
                // sendAck is sent only if the connection survived both checks above.
                sdkAction.sendAck();
            }


            if (0 == cache) {
                m_ZeroCount++;
            } else {
                m_ZeroCount = 0;
                // A non-empty cache in the second check also hides the loading view.
                loading.setVisibility(View.GONE);
            }
            if (m_bConnect) {
                if (m_ZeroCount > 6) {
                    stopPlayVideo();
                }
            }
            if (m_bConnect) {
                if (sdkAction.checkLastShowTime(10)) {
                    stopPlayVideo();
                }
            }
            if (m_bConnect) {
                sdkAction.sendAck();
            }
            // Reposted at the end of each tick that does not throw, including a tick that just
            // called stopPlayVideo, whose message purge runs before this post.
            mHandler.sendEmptyMessageDelayed(MSG_ON_TIMER, 500);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips between landscape full screen and the portrait layout. Entering shows the full-screen
     * photo button and progress bar, and the record bar only while recording; leaving hides them
     * and restores the action bar. The full-screen record icon is INVISIBLE in both branches.
     */
    private void switchFullScreen() {
        isFullscreen = !isFullscreen;
        if (isFullscreen) {
            isShowTabActionBar(false);
            mBottomIv.setVisibility(View.GONE);
            fullScreenBackIv.setVisibility(View.VISIBLE);
            fullScreenTakePhotoIv.setVisibility(View.VISIBLE);
            fullScreenRecordIv.setVisibility(View.INVISIBLE);
            surfaceView.getLayoutParams().height = FrameLayout.LayoutParams.MATCH_PARENT;
            fullScreenRecordLl.setVisibility(mFlag_Record?View.VISIBLE:View.GONE);
            fullScreenRecordProgressBar.setVisibility(View.VISIBLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            WjVlcPlayActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            isShowTabActionBar(true);
            mBottomIv.setVisibility(View.VISIBLE);
            fullScreenBackIv.setVisibility(View.GONE);
            fullScreenTakePhotoIv.setVisibility(View.GONE);
            fullScreenRecordIv.setVisibility(View.INVISIBLE);
            fullScreenRecordLl.setVisibility(View.GONE);
            fullScreenRecordProgressBar.setVisibility(View.GONE);
            // Height becomes 0 on return to portrait, not the 16:9 value computed by
            // setVideoViewHeight.
            surfaceView.getLayoutParams().height = 0;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            WjVlcPlayActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * While the device Wi-Fi is still connected the user is asked to leave it first; otherwise
     * back() runs at once.
     */
    private void handleBack() {
        boolean conntected = DVRManager.getInstance().isJlyWifiConnected(this);
        if (conntected) {
            showSwitchNetworkDialog();
        }else{
            back();
        }
    }

    /**
     * Returns to MainActivity with pos 1 when the page came from home or the home button was
     * pressed; in every case the activity finishes.
     */
    private void back(){
        if (isFromHome || btnClicked == 2){
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("pos", 1);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Stops the stream while hidden but leaves isPlayering set so onResume can restart it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isPlayering) {
            stopPlayVideo();
        }
    }

    /**
     * The dialog and its listener are built once and reused; title, text and button styles are
     * applied again on each show.
     */
    private void showSwitchNetworkDialog() {
        if (mSwitchNetworkDialog == null) {
            mSwitchNetworkDialog = new UnifiedPromptDialog(this);
            mSwitchNetworkDialog
                    .setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
                @Override
                public void doConfirm() {
                    // Closes Wi-Fi and marks switchNetworkClicked; the exit itself is delayed
                    // through mHandler.
                    AWifiManager.closeWifi();
                    switchNetworkClicked = true;
                    UIUtil.dismissDialog(WjVlcPlayActivity.this,mSwitchNetworkDialog);
                    //延时1s后退出页面
                    mHandler.sendEmptyMessageDelayed(MSG_EXIT_ACTIVITY,1000);
                }

                @Override
                public void doCancel() {
                    UIUtil.dismissDialog(WjVlcPlayActivity.this,mSwitchNetworkDialog);
                }
            });
        }

        UIUtil.showDialog(this, mSwitchNetworkDialog);
        mSwitchNetworkDialog.setTitle("温馨提示");
        mSwitchNetworkDialog.setTitleText("当前为ETCBOX WiFi，请关闭WiFi，再尝试返回。如有疑问，请咨询客服");
        mSwitchNetworkDialog.setFirstbtnText("取消");
        mSwitchNetworkDialog.setSecondbtnText("我知道了");
        mSwitchNetworkDialog.setFirstBtnTextColor(R.color.my_222222);
        mSwitchNetworkDialog.setSecondBtnTextColor(R.color.my_ff5c2a);
    }


    /**
     * Only arms takingPhoto; the capture happens in takingPhoto on the next frame that qualifies
     * as a key frame. Without the permissions, EasyPermissions asks and re-runs this method once
     * they are granted.
     */
    @AfterPermissionGranted(PERMISSION_CHECK_CODE_PHONE_STORAGE_PHOTO)
    private void takePhoto() {
        if (m_bConnect) {
            if (PermissionManager.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION)) {
                takingPhoto = true;
            } else {
                PermissionManager.requestPermission(this, "需要申请读写手机存储权限", PERMISSION_CHECK_CODE_PHONE_STORAGE_PHOTO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
            }
        } else {
            startSendToast("只有在播放的时候才能截图!");
        }
    }

    /**
     * Requires a live connection, isPlayering and status 1. With permission it resets the
     * thumbnail, switches the UI to recording, disables the photo and album buttons, then calls
     * startVideo to open the output file and start the 1 s timer.
     */
    @AfterPermissionGranted(PERMISSION_CHECK_CODE_PHONE_STORAGE_RECORD)
    private void startRecord() {
        if (!m_bConnect || !isPlayering || m_istatus != 1) {
            startSendToast("只有在播放的时候才能录制!");
            return;
        }
        if (PermissionManager.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_FINE_LOCATION)) {
            resetSnapshotPicture();
            mFlag_Record = true;
            takingVideo = true;
            // isStarting becomes false while recording.
            setTextColor(getResources().getColor(R.color.my_ff5c2a), "00:00", false);
            recordIv.setAnimation("live_start_record_anim.json");
            recordIv.playAnimation();
            fullScreenRecordIv.setImageResource(R.drawable.icon_full_screen_record_stop);
            setFullScreenRecordLayout(true);
            fullScreenRecordLl.setVisibility(isFullscreen?View.VISIBLE:View.GONE);
            fullScreenRecordTv.setText("00:00");
            setFunctionBtnEnabled(false);
            startVideo();
        } else {
            PermissionManager.requestPermission(this, "需要申请读写手机存储权限", PERMISSION_CHECK_CODE_PHONE_STORAGE_RECORD, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Pre-increments mRecordTime, so the first tick, 1 s after start, shows one second. At 15 it
     * calls stopRecord; otherwise it schedules the next tick.
     */
    private void updateRecordTime(){
        String durationStr = DateUtils.formatTime(++mRecordTime * 1000);
        recordTv.setText(durationStr);
        fullScreenRecordTv.setText(durationStr);
        progressBar.setProgress(mRecordTime);
        fullScreenRecordProgressBar.setProgress(mRecordTime);
        if (mRecordTime >= MAX_RECORD_TIME){
            stopRecord();
        }else {
            sendUpdateRecordTimeMsg();
        }
    }

    private void sendUpdateRecordTimeMsg(){
        mHandler.sendEmptyMessageDelayed(UPDATE_RECORD_TIME,1000);
    }

    //设置录制过程中除了录制,全屏录制外的按钮是否可用
    private void setFunctionBtnEnabled(boolean isEnabled) {
        takePhotoLl.setEnabled(isEnabled);
        memoryCardAlbumLl.setEnabled(isEnabled);
        takePhotoIv.setImageResource(isEnabled ? R.drawable.icon_take_photo : R.drawable.icon_take_photo_gray);
        takePhotoTv.setTextColor(ContextCompat.getColor(this, isEnabled ? R.color.my_99222222 : R.color.my_4d222222));
        memoryCardAlbumIv.setImageResource(isEnabled ? R.drawable.icon_album : R.drawable.icon_album_gray);
        memoryCardAlbumTv.setTextColor(ContextCompat.getColor(this, !isEnabled ? R.color.my_4d222222 : R.color.my_99222222));
    }

    //设置全屏录制框的布局样式
    private void setFullScreenRecordLayout(boolean isRecording){
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) fullScreenRecordIv.getLayoutParams();
        // Recording: 60 dp square, margins 7 and 52 dp, padding 18 dp; idle: 44 dp, 15 and 60 dp,
        // padding 10 dp. Both leave a 24 dp icon inside, since 60 - 2 × 18 = 44 - 2 × 10 = 24.
        layoutParams.width = DisplayUtil.formatDipToPx(this,isRecording?60:44);
        layoutParams.height = layoutParams.width;
        layoutParams.rightMargin = DisplayUtil.formatDipToPx(this,isRecording?7:15);
        layoutParams.bottomMargin = DisplayUtil.formatDipToPx(this,isRecording?52:60);
        int padding = DisplayUtil.formatDipToPx(this,isRecording?18:10);
        fullScreenRecordIv.setPadding(padding,padding,padding,padding);
        fullScreenRecordIv.setLayoutParams(layoutParams);
    }

    /**
     * Sets the record label text and colour and stores isStarting.
     */
    public void setTextColor(int color, String str, boolean isStarting) {
        recordTv.setText(str);
        recordTv.setTextColor(color);
        this.isStarting = isStarting;
    }

    /**
     * Toasts are posted to mHandler and shown by handleMessage2, so this must not be called before
     * initVideo creates mHandler.
     */
    final void startSendToast(String info) {
        Message msg = mHandler.obtainMessage();
        msg.what = Send_Toast;
        msg.obj = info;
        mHandler.sendMessage(msg);
    }

    private void toWjAlbumPage() {
        Intent intent = new Intent(this, WjAlbumActivity.class);
        intent.putExtra("jlyNo", jlyNo);
        startActivity(intent);
    }

    /**
     * Stops frame delivery first by clearing queued frames and quitting the frame thread, then
     * clears mHandler, detaches the SDK video callback and destroys the SDK.
     */
    @Override
    protected void onDestroy() {
        android.util.Log.w(TAG, "onDestroy");
        mFrameHandler.removeCallbacksAndMessages(null);
        frameHandlerThread.quit();
        mHandler.removeCallbacksAndMessages(null);
        sdkAction.cancelVideoCallBack();
        stopSdkServer();
        super.onDestroy();
    }

    /**
     * Path and time of the most recent photo or recording, read by toVideoPlayPage.
     */
    String takingFilePath, mFileModifyTime;
    /**
     * Written on the io thread before decoding and read in the photo callback, hence volatile.
     */
    private volatile String mPhotoTime;
    Uri snapImageUri;
    private void takingPhoto(final byte[] data, final int streamLen) {
        try {
            if (!takingPhoto) {
                return;
            }
            // Reads the NAL unit type, the low five bits of the byte after a four-byte start code;
            // type 7 is an H.264 sequence parameter set, and only a frame starting with one is
            // decoded to a photo. Other frames leave takingPhoto set and the capture waits.
            boolean isI = (data[4] & 0x1F) == 0x07;
            if (isI) {
                // Cleared before the asynchronous work so later frames cannot start a second
                // capture.
                takingPhoto = false;
                // File creation and decoding run on an RxJava io thread; the file is named by
                // UIUtil.getTime() with a .jpg extension.
                Observable.just(1).observeOn(Schedulers.io()).subscribe(val->{
                    String time = UIUtil.getTime();
                    String path = FileUtils.createDownloadDir(this, 1) + File.separator + time + ".jpg";
                    // The decoder and its callback are built once and reused. Each later photo
                    // only sets a new path and time before decoding.
                    if (h264ToYuv == null) {
                        h264ToYuv = new H264ToYuv(new H264ToYuv.PhotoTakeCallback() {
                            @Override
                            public void onPhotoFinish(String path, Bitmap bitmap) {
                                // Uses the path reported by the decoder, not the local path built
                                // above.
                                takingFilePath = path;
                                final String photoTime = mPhotoTime;
                                mFileModifyTime = photoTime;
                                runOnUiThread(()->{
                                    hideLoading();
                                    startSendToast("已保存到手机相册");
                                    showSnapshotPicture(bitmap,false);
                                    if (isGrate29Sdk()) {
                                        //android 10及以上的系统使用这种方式添加图片到相册
                                        snapImageUri = MediaUtils.addPictureToAlbum(WjVlcPlayActivity.this, bitmap, photoTime, "image/jpeg");
                                    }else{
                                        //android 10以下的系统使用这种方法刷新相册
                                        FolderManager.refreshToSystemGallery(WjVlcPlayActivity.this,path);
                                    }
                                });
                            }

                            @Override
                            public void onPhotoFailed(String errorMsg) {
                                runOnUiThread(()->{
                                    hideLoading();
                                    startSendToast("保存失败");
                                });
                            }
                        });
                    }
                    mPhotoTime = time;
                    h264ToYuv.setPath(path);
                    h264ToYuv.initAsyncCodec(data, streamLen);
                });
            } else {
                Log.e(TAG, "not I frame");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * True on API 29 (Android 10) and above.
     */
    public boolean isGrate29Sdk() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * True when the last thumbnail came from a photo, false for a recording; picks the media type
     * in toVideoPlayPage.
     */
    private boolean mIsSnapshot;

    /**
     * Shrinks the full-size snapshot overlay toward a pivot 22.5 dp in from the surface's
     * bottom-right corner until it measures 115 by 65 dp; if 115 dp is 345 px on a 1080 px
     * surface, scaleX is about 0.32. It takes 500 ms in full screen, 300 ms otherwise; at the end
     * the play icon shows for recordings and dismissal is queued 5 s later.
     */
    final void showSnapshotPicture(Bitmap bitmap, boolean isRecordVideo) {
        takingPhoto = false;
        this.mIsSnapshot = !isRecordVideo;
        snapshotPicCl.setVisibility(View.VISIBLE);
        snapshotPicIv.setImageBitmap(bitmap);
        int snapshotWidth = surfaceView.getWidth();
        int snapshotHeight = surfaceView.getHeight();
        snapshotPicCl.setPivotX(snapshotWidth - DisplayUtil.formatDipToPx(this, 22.5f));
        snapshotPicCl.setPivotY(snapshotHeight - DisplayUtil.formatDipToPx(this, 22.5f));
        float scaleX = DisplayUtil.formatDipToPx(this, 115) * 1.f / snapshotWidth;
        float scaleY = DisplayUtil.formatDipToPx(this, 65) * 1.f / snapshotHeight;
        int durationMillis = 300;
        if (isFullscreen){
            durationMillis = 500;
        }
        snapshotPicCl.animate()
                .scaleX(scaleX)
                .scaleY(scaleY)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(durationMillis)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        thumbnailPlayIv.setVisibility(isRecordVideo?View.VISIBLE:View.GONE);
                        mHandler.sendEmptyMessageDelayed(DISMISS_SNAPSHOT_PICTURE,5000);
                    }
                })
                .start();
    }

    /**
     * Re-checks status 1 and isPlayering. Creates the encoder once at VIDEO_WIDTH by VIDEO_HEIGHT,
     * points it at a new .mp4 named by time, lets onRecv feed it through takingVideo and starts
     * the record-time timer.
     */
    private void startVideo() {
        if (m_istatus != 1 || !isPlayering) {
            startSendToast("尚未开始播放");
            return;
        }
        if (null == h264Encoder) {
            h264Encoder = new H264Encoder(VIDEO_WIDTH, VIDEO_HEIGHT, 25);
        }
        String time = UIUtil.getTime();
        String path = FileUtils.createDownloadDir(this, 2) + File.separator + time + ".mp4";
        takingFilePath = path;
        h264Encoder.setPath(takingFilePath);
        takingVideo = true;
        sendUpdateRecordTimeMsg();
    }

    /**
     * Below 3 s it only shows a toast and recording keeps running. Otherwise stop1() finishes the
     * file and returns its path, which is scanned into the gallery before the UI is reset.
     */
    private void stopRecord() {
        if (mRecordTime < 3){
            startSendToast("录制时间过短，不能少于3秒");
            return;
        }
        mFlag_Record = false;
        // Cleared before stop1 so takingVideo stops feeding frames to the encoder before it is
        // finished.
        takingVideo = false;
        takingFilePath = h264Encoder.stop1();
        startSendToast("已保存到手机相册");
        FolderManager.refreshToSystemGallery(this,takingFilePath);
        vlcRecordOver();
    }

    /**
     * Cancels the record-time timer, zeros the count, plays the stop animation and restores the
     * idle UI. The listener removes itself when the animation ends, so repeated recordings do not
     * stack listeners.
     */
    private void vlcRecordOver() {
        mHandler.removeMessages(UPDATE_RECORD_TIME);
        mRecordTime = 0;
        recordIv.setAnimation("live_stop_record_anim.json");
        recordIv.playAnimation();
        recordIv.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                recordIv.removeAllAnimatorListeners();
                setTextColor(getResources().getColor(R.color.my_99222222), "录制", true);
                recordIv.setImageResource(R.drawable.icon_video);
            }
        });

        fullScreenRecordIv.setImageResource(R.drawable.icon_video_white);
        fullScreenRecordLl.setVisibility(View.GONE);
        //显示最新文件
        showSnapshotPicture(loadFirstFrameOfVideo(takingFilePath), true);
        setFunctionBtnEnabled(true);
        setFullScreenRecordLayout(false);
    }

    /**
     * Forwards each whole frame array to the encoder while takingVideo is set, always with false
     * as the last argument.
     */
    private void takingVideo(byte[] data) {
        if (takingVideo) {
            h264Encoder.onFrame(data, 0, data.length, false);
        }
    }

    /**
     * Returns the sync frame closest to 100 ms into the file, or null if the file cannot be read;
     * the retriever is released in every case, and a null result leaves the thumbnail image empty.
     */
    private Bitmap loadFirstFrameOfVideo(String path) {
        FFmpegMediaMetadataRetriever mmr = new FFmpegMediaMetadataRetriever();
        try {
            mmr.setDataSource(path);
            // 获取第100000微秒即100毫秒的帧
            return mmr.getFrameAtTime(100000, FFmpegMediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (Exception ex) {
            LogUtils.e(TAG, ex);
        } finally {
            mmr.release();
        }
        return null;
    }
}
