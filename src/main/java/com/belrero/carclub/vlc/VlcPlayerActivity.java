/*
 * Shows a recorder's live video stream on the phone, and lets the user take photos, record short
 * clips, open the device album and settings, and leave the recorder's Wi-Fi. Playback is a chain
 * of HTTP calls: playOrPause sends the start command, handleStartLive asks for the stream URL, and
 * handleWifiStreamUrl hands that URL to the video view. Player, receiver and network callbacks do
 * not touch the views directly; they post codes to mHandler, and handleMessage2 applies them in
 * order. The flags isPlayering, mFlag_Record, isStarting and isLiveStarted are shared by all these
 * paths and decide whether a photo or recording is allowed and what has to be stopped on exit.
 * Recordings are timed by a one-second self-rescheduling message, capped at MAX_RECORD_TIME, and
 * those shorter than 3 seconds are deleted.
 */
package com.belrero.carclub.vlc;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.belrero.carclub.DVR.activity.MemoryCardAlbumActivity;
import com.belrero.carclub.DVR.activity.RecorderSettingsActivity;
import com.belrero.carclub.DVR.bean.DeviceAssociationBean;
import com.belrero.carclub.DVR.manager.DVRManager;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.NewDataCountManager;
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
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.vlc.broadcast.ConnectionChangeReceiver;
import com.belrero.carclub.vlc.broadcast.PowerScreenReceiver;
import com.belrero.carclub.vlc.view.CircleProgressBar;
import com.belrero.carclub.vlc.view.MyVlcVideoView;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;
import com.daldeno.lib.RecordEvent;
import com.daldeno.lib.VlcVideoView;
import com.daldeno.lib.listener.MediaListenerEvent;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.videolan.libvlc.MediaPlayer;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own click, touch, HTTP-result, album-save and permission callback, so every listener
 * registered in responseListener and every request routes back into methods of this activity.
 */
public class VlcPlayerActivity extends BaseActivity implements View.OnClickListener, IWeakHandler, FileUtils.SaveIntoAlbumListener,
        View.OnTouchListener, OKHttpUtil.CustomRequestCallback, EasyPermissions.PermissionCallbacks {
    /**
     * Message codes for mHandler; each is handled by one case of handleMessage2, and code 0
     * (posted from eventCurrentTime) updates the playback time labels.
     */
    private static final int Send_Toast = 100;
    private static final int Type_Loading_Visible = 101;
    private static final int Type_Loading_InVisible = 102;
    private static final int Try_Again_onlin = 103;

    /**
     * Handled in handleMessage2 by comparing the shown integer time with indexEventIntTime and
     * indexIntTime, and posting Try_Again_onlin when all three are equal.
     */
    private static final int Error_Steam = 104;
    /**
     * Flipped by switchFullScreen; it also picks the thumbnail animation length and whether the
     * fullscreen recording overlay shows when a recording starts.
     */
    public boolean isFullscreen = false;

    private static final int DISMISS_SNAPSHOT_PICTURE = 105;
    private static final int UPDATE_RECORD_TIME = 106;
    private static final int SAVE_INTO_ALBUM = 107;
    private static final int ON_SAVE_INTO_ALBUM_SUCCESS = 108;
    private static final int ON_RECORD_STOP = 109;
    private static final int DELETE_RECORD = 110;
    /**
     * Selects the picture or video download directory in getSnapshotPath, and is passed to
     * VideoPlayActivity to say what the thumbnail opens.
     */
    private static final int MIME_TYPE_PICTURE = 1;
    private static final int MIME_TYPE_VIDEO = 2;
    /**
     * Recording limit in seconds: updateRecordTime stops the recording when its count reaches this
     * value, and both progress bars use it as their maximum.
     */
    private static final int MAX_RECORD_TIME = 15;
    private static final int PERMISSION_CHECK_CODE_PHONE_STORAGE_RECORD = 1;
    private static final int PERMISSION_CHECK_CODE_PHONE_STORAGE_PHOTO = 2;

    private VlcVideoView vlcVideoView;
    private MyVlcVideoView mPlayerView;
    private LinearLayout loading;
    private ProgressBar progressBar;
    private CircleProgressBar fullScreenRecordProgressBar;
    private ImageView mBottomIv;
    private ImageView fullScreenIv;
    private ImageView playOrPauseIv;
    private LinearLayout takePhotoLl;
    private ImageView takePhotoIv;
    private TextView takePhotoTv;
    private LinearLayout recordLl;
    private LinearLayout memoryCardAlbumLl;
    private ImageView memoryCardAlbumIv;
    private TextView memoryCardAlbumTv;
    private ConstraintLayout snapshotPicCl;
    private ImageView snapshotPicIv;
    private ImageView thumbnailPlayIv;
    private RoundImageView recordIv;
    private TextView recordTv;

    private ImageView fullScreenBackIv;
    private LinearLayout fullScreenRecordLl;
    private TextView fullScreenRecordTv;
    private ImageView fullScreenRecordIv;
    private ImageView fullScreenTakePhotoIv;

    /**
     * True while no recording is running; startOrStopRecord sets it to false through setTextColor,
     * and it returns to true only when the stop animation in vlcRecordOver ends.
     */
    private boolean isStarting = true;
    /**
     * Used only by takePhoto to write a still frame from the media player into the picture
     * directory.
     */
    private RecordEvent recordEvent = new RecordEvent();
    private WeakHandler mHandler;
    private String path;
    /**
     * Set to true when buffering reaches 100 and to false by resetStatus or when Wi-Fi goes off;
     * photos and recordings are refused while it is false.
     */
    private boolean isPlayering = false;
    /**
     * True from the start of a recording until vlcRecordOver; every stop path checks it before
     * calling stopRecord.
     */
    private boolean mFlag_Record = false;
    /**
     * Whether the last thumbnail came from a photo (true) or a recording (false); it selects the
     * directory that getLatestFile and getLatestFilePath search.
     */
    private boolean mIsSnapshot;
    /**
     * Playback time as text from eventCurrentTime; case 0 of handleMessage2 parses it as an
     * integer.
     */
    private String currentTime = "0";
    private String mLastTime;
    private PowerScreenReceiver receiver;
    private ConnectionChangeReceiver mConnectionReceiver;
    private String jlyNo;
    /**
     * Computed on the first call to getSnapshotPath and then returned for every later call,
     * whatever mime type is asked for.
     */
    private String snapshotPath;
    /**
     * Seconds recorded so far, raised by updateRecordTime and set to 0 by vlcRecordOver; under 3
     * the clip counts as too short.
     */
    private int mRecordTime;
    private int indexEventIntTime = 0; //当前时间戳截取
    private String mFileModifyTime;
    private TextView tv_current_time;
    private TextView currentIntTime;
    private boolean isFromHome;
    /**
     * 1 for the back button or system back, 2 for the home button; back() opens MainActivity only
     * when it is 2 or the page was opened from home.
     */
    private int btnClicked;
    /**
     * Set by the dialog's confirm button and cleared by cancel; onResume uses it to leave the page
     * once the phone is off the recorder's Wi-Fi.
     */
    private boolean switchNetworkClicked;
    private UnifiedPromptDialog mSwitchNetworkDialog;
    int indexIntTime = 0; //当前时间戳截取
    private int flagTime;  //当前显示的时间戳
    /**
     * True after the device accepts the start command and false after it accepts the stop command;
     * onStop sends the stop command only while it is true.
     */
    private boolean isLiveStarted;

    /**
     * Request codes carried in CallbackMessage and matched against message.type in onSuccess and
     * onFailure; the close Wi-Fi request uses the literal 1032.
     */
    private static final int REQUEST_START_LIVE = 3;
    private static final int REQUEST_STOP_LIVE = 4;
    public static final int REQUEST_DEVICE_ASSOCIATION_LIST = 5;
    private static final int GET_WIFI_STREAM_URL = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vlc_player);
        // The page starts in portrait; only switchFullScreen requests landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setPageEventName("Recorder_WIFIpage");
        setNeedJlyWifiChangeListener(false);
        setTabActionBarTitle("实时录像");
        setTabActionBarLeftBackBtn(this, true);
        setTabActionBarRightOneBtn(this, R.drawable.icon_setting, true);
        setTabActionBarLeftSecondBtn(this, true);
        setTabActionBarLeftSecondIv(R.drawable.icon_back_home);
        setStatus(true);
        StatusUtil.setStatusBarTextDark(this, true);
        // initData has to run first, because it creates mHandler and sets jlyNo, which
        // responseListener and the check below depend on.
        initData();
        initView();
        // 响应事件
        responseListener();

        // With no 15-digit id from the intent or from preferences, the id is taken from the first
        // entry of the server's association list.
        if (TextUtils.isEmpty(jlyNo)) {
            requestDeviceAssociationList();
        }
    }

    /**
     * 设置录制状态
     *
     * @param tvColor 颜色
     * @param date    文本内容
     */
    public void setTextColor(int tvColor, String date, boolean flag) {
        recordTv.setText(date);
        recordTv.setTextColor(tvColor);
        // false marks a running recording and true an idle one, which is what startOrStopRecord
        // reads to decide between start and stop.
        isStarting = flag;
    }

    private void initView() {
        mPlayerView = (MyVlcVideoView) findViewById(R.id.player);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        fullScreenRecordProgressBar = (CircleProgressBar) findViewById(R.id.full_screen_record_progress_bar);
        takePhotoLl = (LinearLayout) findViewById(R.id.take_photo_ll);
        takePhotoIv = (ImageView) findViewById(R.id.take_photo_iv);
        takePhotoTv = (TextView) findViewById(R.id.take_photo_tv);
        recordLl = (LinearLayout) findViewById(R.id.record_ll);
        memoryCardAlbumLl = (LinearLayout) findViewById(R.id.memory_card_album_ll);
        memoryCardAlbumIv = (ImageView) findViewById(R.id.memory_card_album_iv);
        memoryCardAlbumTv = (TextView) findViewById(R.id.memory_card_album_tv);
        snapshotPicCl = findViewById(R.id.snapshot_picture_cl);
        snapshotPicIv = findViewById(R.id.snapshot_picture_iv);
        thumbnailPlayIv = findViewById(R.id.thumbnail_play_iv);
        recordIv = (RoundImageView) findViewById(R.id.record_iv);
        recordTv = (TextView) findViewById(R.id.record_tv);
        fullScreenBackIv = (ImageView) findViewById(R.id.full_screen_back_iv);
        fullScreenRecordLl = (LinearLayout) findViewById(R.id.full_screen_record_ll);
        fullScreenRecordTv = (TextView) findViewById(R.id.full_screen_record_tv);
        fullScreenRecordIv = (ImageView) findViewById(R.id.full_screen_record_iv);
        fullScreenTakePhotoIv = (ImageView) findViewById(R.id.full_screen_take_photo_iv);
        currentIntTime = (TextView) findViewById(R.id.tv_current_int_time); //专门当前门播放当前时间的显示 时间戳截取
        tv_current_time = (TextView) findViewById(R.id.tv_current_time);

        vlcVideoView = (VlcVideoView) findViewById(R.id.vlc_video_view);
        fullScreenIv = (ImageView) findViewById(R.id.full_screen_iv);
        playOrPauseIv = (ImageView) findViewById(R.id.play_or_pause_iv);
        loading = (LinearLayout) findViewById(R.id.loading);
        mBottomIv = (ImageView) findViewById(R.id.bottom_iv);

        vlcVideoView.setLoop(false);

        // The tag holds the playing state as a Boolean; false blocks the video-tap toggle in
        // onClick, and true makes playOrPause pause.
        playOrPauseIv.setTag(false);
    }

    private void initData() {
        jlyNo = getIntent().getStringExtra("jlyNo");
        isFromHome = getIntent().getBooleanExtra("isFromHome", false);
        // Only a value of exactly 15 digits from the intent is kept and saved; for example "12345"
        // fails, and the saved value (or "" if none) is used.
        if (!TextUtils.isEmpty(jlyNo) && jlyNo.matches("^[0-9]{15}$")) {
            SharedPreferencesUtils.getInstance().saveData("jlyNo", jlyNo);
        } else {
            jlyNo = SharedPreferencesUtils.getInstance().getString("jlyNo", "");
        }
        // Created before responseListener, whose player and receiver callbacks post to it at once.
        mHandler = new WeakHandler(this);
    }

    private void responseListener() {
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
        // Both receivers are unregistered in onDestroy.
        registerPowerReceiver();
        registerConnectionReceiver();
        vlcVideoView.setOnClickListener(this);
        // Player callbacks only change flags and post handler messages, so each view update
        // happens in handleMessage2.
        vlcVideoView.setMediaListenerEvent(new MediaListenerEvent() {

            /**
             * 视频缓冲百分比回调
             *  @param event
             * @param buffing 百分比(93%  == 93.00)
             */
            @Override
            public void eventBuffing(int event, float buffing) {
                // Loading shows while buffering is below 100 and hides at exactly 100, which is
                // also the only place that marks playback as running; e.g. 93.0 shows the loader.
                if (buffing < 100.0f) {
                    mHandler.sendEmptyMessage(Type_Loading_Visible);
                } else if (buffing == 100.0f) {
                    isPlayering = true;
                    mHandler.sendEmptyMessage(Type_Loading_InVisible);
                }
                LogUtils.e("path=====Start:=====我是当前播放的url======eventBuffing======" + buffing);
            }

            @Override
            public void eventStop(boolean stop) {
                LogUtils.e("path=====Start:=====我是当前播放的url======eventStop======" + stop);
                // When the stream stops during a recording, the clip is ended and saved with a
                // thumbnail before the play button comes back.
                if (stop) {
                    if (mFlag_Record) {
                        stopRecord(true, false);
                        LogUtils.e("path=====Start:=====我是当前播放的url===eventStop===视频流断开连接====断开录制==");
                    }
                    resetStatus();
                }
            }

            /**
             * 播放失败错误回调
             *  @param event
             * @param error
             */
            @Override
            public void eventError(int event, boolean error) {
                LogUtils.e("path=====Start:=====我是当前播放的url======eventError======" + isPlayering);
                // Only a recording that runs during active playback is ended here; the play
                // controls are reset in any case.
                if (isPlayering && mFlag_Record) {
                    stopRecord(true, false);
                }
                resetStatus();
            }

            /**
             * 播放回调
             * @param play
             */
            @Override
            public void eventPlay(boolean play) {
                LogUtils.e("path=====Start:=====我是当前播放的url======eventPlay======" + play);
            }

            /**
             * 系统回调
             *  @param event
             */
            @Override
            public void eventSystemEnd(String event) {
                LogUtils.e("path=====Start:=====我是当前播放的url======eventSystemEnd======" + event);
                // The recording ends only on "EndReached", but every system end event schedules
                // Try_Again_onlin one second later, which just shows the play button and hides the
                // loader.
                if ("EndReached".equals(event)) {
                    if (mFlag_Record) {
                        stopRecord(true, false);
                        LogUtils.e("path=====Start:=====我是当前播放的url======视频流断开连接====断开录制==");
                    }
                }
                LogUtils.e("path=====Start:=====我是当前播放的url====Try_Again_onlin==视频流断开连接====断开连麦==开始发送消息,从新链接");
                mHandler.sendEmptyMessageDelayed(Try_Again_onlin, 1000);
            }

            @Override
            public void eventCurrentTime(String event) {
                // Each call queues another message 0 one second later, which parses whatever
                // currentTime holds by then.
                currentTime = event;
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }

            @Override
            public void eventPlayInit(boolean play) {
                // A failed player init returns the controls to the paused state.
                if (!play) {
                    resetStatus();
                }
                LogUtils.e("path=====Start:=====我是当前播放的url======eventPlayInit======" + play);
                LogUtils.e("path=====Start:=====我是当前播放的url======eventPlayInit===url===" + path);
            }
        });
    }

    private void requestDeviceAssociationList() {
        String url = "https://api-recorder.example/common/jly/bind-list";
        // Only this request goes through sendRequest, so it alone shows the loader, and both
        // onSuccess and onFailure hide it for this code.
        sendRequest(url, null, REQUEST_DEVICE_ASSOCIATION_LIST);
    }

    private void sendRequest(String url, HashMap<String, String> map, int what) {
        showLoading();
        // The request code travels in the CallbackMessage so the shared onSuccess and onFailure
        // can route the response by message.type.
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.GET, map, new CallbackMessage(what, this, this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vlc_video_view:
                // Taps on the video are ignored while loading, and also while paused (tag false),
                // where setPlayOrPauseImage already keeps the button visible.
                if (loading.getVisibility() == View.VISIBLE) {
                    return;
                }

                // Comparing by identity works here because setTag(boolean) autoboxes through
                // Boolean.valueOf, which returns the same cached Boolean objects.
                if (playOrPauseIv.getTag() == Boolean.valueOf(false)) {
                    return;
                }

                // While playing, each tap on the video shows or hides the pause button.
                boolean flag = playOrPauseIv.getVisibility() != View.VISIBLE;
                playOrPauseIv.setVisibility(flag ? View.VISIBLE : View.GONE);
                break;

            case R.id.play_or_pause_iv:
                playOrPause();
                break;
            case R.id.full_screen_iv:
                switchFullScreen();
                // The label is read after switchFullScreen has flipped isFullscreen, so it reports
                // the new mode.
                clickCount("ETCBOX-Recorder-Wplayer_player_Recorder_Other_464_Button_click", isFullscreen ? "全屏" : "缩小");
                break;
            case R.id.take_photo_ll:
                takePhoto();
                clickCount("ETCBOX-Recorder-Home_Fbutton_Recorder_Other_464_Radio_click", "拍照");
                break;
            case R.id.record_ll:
                startOrStopRecord();
                clickCount("ETCBOX-Recorder-Home_Fbutton_Recorder_Other_464_Radio_click", "录制");
                break;
            case R.id.memory_card_album_ll:
                toMemoryCardAlbumPage();
                clickCount("ETCBOX-Recorder-Home_Fbutton_Recorder_Other_464_Radio_click", "设备相册");
                break;
            case R.id.snapshot_picture_cl:
                toVideoPlayPage();
                break;
            case R.id.full_screen_back_iv:
                switchFullScreen();
                break;
            case R.id.full_screen_take_photo_iv:
                takePhoto();
                clickCount("ETCBOX-Recorder-Wplayer_player_Recorder_Other_464_Button_click", "拍照");
                break;
            case R.id.full_screen_record_iv:
                startOrStopRecord();
                clickCount("ETCBOX-Recorder-Wplayer_player_Recorder_Other_464_Button_click", "录制");
                break;
            case R.id.tab_actionbar_right_ll:
                toDeviceSettingPage();
                clickCount("ETCBOX-Recorder-Wplayer_TopIcon_Recorder_Other_464_Button_click", "设置");
                break;
            case R.id.tab_actionbar_left_ll:
                // Set before handleBack so that back(), called now or later from the dialog flow,
                // knows whether to return to the main screen.
                btnClicked = 1;
                handleBack();
                clickCount("ETCBOX-Recorder-Wplayer_TopIcon_Recorder_Other_464_Button_click", "返回");
                break;
            case R.id.tab_actionbar_left_ll_second:
                btnClicked = 2;
                handleBack();
                clickCount("ETCBOX-Recorder-Wplayer_TopIcon_Recorder_Other_464_Button_click", "主页");
                break;
        }
    }

    private void handleBack() {
        // While the phone is still on the recorder's Wi-Fi, leaving needs the dialog; otherwise
        // the page closes at once.
        if (DVRManager.getInstance().isJlyWifiConnected(this)) {
            showSwitchNetworkDialog();
        } else {
            back();
        }
    }

    // 暂停和播放
    private void playOrPause() {
        // Pausing stops the device stream and ends any recording with its thumbnail saved.
        if (playOrPauseIv.getTag() == Boolean.valueOf(true)) {
            stopLive(true);
            clickCount("ETCBOX-Recorder-Wplayer_player_Recorder_Other_464_Button_click", "暂停");
        } else {
            // 播放器已准备好则恢复播放，否则先开启直播
            if (vlcVideoView.isPrepare()) {
                // A prepared player just resumes; otherwise the full chain starts (start command,
                // stream URL, play), and the loader stays until buffering reports 100.
                vlcVideoView.resume();
            } else {
                startJlyLive();
                mHandler.sendEmptyMessage(Type_Loading_Visible);
            }
            // Keeps the screen on while playing; resetStatus clears the flag.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            setPlayOrPauseImage(true);
            clickCount("ETCBOX-Recorder-Wplayer_player_Recorder_Other_464_Button_click", "播放");
        }
    }


    private void stopLive(boolean save) {
        // resetStatus runs first, so isPlayering is false before the recording stops and the
        // device is told to stop; save decides whether the clip gets a thumbnail.
        resetStatus();
        vlcVideoView.onStop();
        if (mFlag_Record) {
            stopRecord(save, false);
        }
        stopJlyLive();
    }

    private void startJlyLive() {
        HashMap<String, String> map = new HashMap<>();
        // The same command number with param 1 is sent by startJlyLive and with param 0 by
        // stopJlyLive; the replies go to handleStartLive and handleStopLive.
        map.put("cmd", String.valueOf(1007));
        map.put("param", String.valueOf(1));
        String url = "http://192.168.43.1:8000/";
        sendRequestDVR(url, map, REQUEST_START_LIVE);
    }

    private void stopJlyLive() {
        HashMap<String, String> map = new HashMap<>();
        map.put("cmd", String.valueOf(1007));
        map.put("param", String.valueOf(0));
        String url = "http://192.168.43.1:8000/";
        sendRequestDVR(url, map, REQUEST_STOP_LIVE);
    }

    private void setPlayOrPauseImage(boolean isPlaying) {
        playOrPauseIv.setImageResource(isPlaying ? R.drawable.icon_stop_live : R.drawable.icon_play_live);
        // Forcing the button visible when paused matters because taps on the video cannot show it
        // while the tag is false.
        if (!isPlaying) {
            playOrPauseIv.setVisibility(View.VISIBLE);
        }
        // Stored as the Boolean the tag checks in onClick and playOrPause expect.
        playOrPauseIv.setTag(isPlaying);
    }

    private void switchFullScreen() {
        // Entering fullscreen hides the action bar and bottom image, stretches the player to the
        // parent and locks sensor landscape; leaving undoes each of these and returns to portrait.
        isFullscreen = !isFullscreen;
        if (isFullscreen) {
            isShowTabActionBar(false);
            mBottomIv.setVisibility(View.GONE);
            fullScreenBackIv.setVisibility(View.VISIBLE);
            fullScreenTakePhotoIv.setVisibility(View.VISIBLE);
            fullScreenRecordIv.setVisibility(View.VISIBLE);
            mPlayerView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            // The recording overlay appears only when a recording is already running;
            // startOrStopRecord shows it when one starts in fullscreen.
            fullScreenRecordLl.setVisibility(mFlag_Record ? View.VISIBLE : View.GONE);
            fullScreenRecordProgressBar.setVisibility(View.VISIBLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            isShowTabActionBar(true);
            mBottomIv.setVisibility(View.VISIBLE);
            fullScreenBackIv.setVisibility(View.GONE);
            fullScreenTakePhotoIv.setVisibility(View.GONE);
            fullScreenRecordIv.setVisibility(View.GONE);
            fullScreenRecordLl.setVisibility(View.GONE);
            fullScreenRecordProgressBar.setVisibility(View.GONE);
            mPlayerView.getLayoutParams().height = 0;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 跳转相册页面
     */
    private void toVideoPlayPage() {
        // Cancels the pending dismiss and hides the thumbnail before opening the newest file of
        // the kind named by mIsSnapshot; the path is null when that directory holds no file.
        resetSnapshotPicture();
        String latestFilePath = getLatestFilePath();
        Log.i("VlcPlayerActivity", "最新视频文件: " + latestFilePath);
        VideoPlayActivity.newInstance(this, null, latestFilePath, VideoPlayActivity.SOURCE_LIVE_WIFI, mIsSnapshot ? MIME_TYPE_PICTURE : MIME_TYPE_VIDEO, mFileModifyTime, null);
    }

    @AfterPermissionGranted(PERMISSION_CHECK_CODE_PHONE_STORAGE_RECORD)
    private void startOrStopRecord() {
        // Storage permissions are asked only below Android Q; after they are granted,
        // EasyPermissions calls this method again through the annotation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && !PermissionManager.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionManager.requestPermission(this, "需要申请读写手机存储权限", PERMISSION_CHECK_CODE_PHONE_STORAGE_RECORD,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return;
        }
        if (isPlayering) {
            // While a recording runs (isStarting false), or when the player is not prepared, the
            // tap means stop; stopRecord refuses under 3 seconds, e.g. a tap at 2 s shows a toast
            // and recording goes on, while a tap at 5 s saves.
            if (!isStarting || !vlcVideoView.isPrepare()) {
                stopRecord(true, true);
                return;
            }

            if (vlcVideoView.isPlaying()) {
                // Clears the previous thumbnail and restarts both progress bars at 0 out of
                // MAX_RECORD_TIME before the first tick is scheduled.
                resetSnapshotPicture();
                mFlag_Record = true;
                sendUpdateRecordTimeMsg();
                setTextColor(getResources().getColor(R.color.my_ff5c2a), "00:00", false);
                recordIv.setAnimation("live_start_record_anim.json");
                recordIv.playAnimation();
                fullScreenRecordIv.setImageResource(R.drawable.icon_full_screen_record_stop);
                setFullScreenRecordLayout(true);

                fullScreenRecordLl.setVisibility(isFullscreen ? View.VISIBLE : View.GONE);
                fullScreenRecordTv.setText("00:00");
                MediaPlayer mediaPlayer = vlcVideoView.getMediaPlayer();
                if (mediaPlayer != null) {
                    // Writes the stream into the video directory until vlcRecordOver calls
                    // record(null).
                    mediaPlayer.record(getSnapshotPath(MIME_TYPE_VIDEO));
                }
                // Photo and album buttons stay disabled until vlcRecordOver turns them back on.
                setFunctionBtnEnabled(false);
            } else {
                startSendToast("只有在播放的时候才能录制!");
            }
        } else {
            startSendToast("只有在播放的时候才能录制!");
        }
    }

    private void stopRecord(boolean save, boolean sendToast) {
        // Under 3 seconds, a user stop is refused with a toast, while a stop from a callback ends
        // the recording anyway and vlcRecordOver then deletes the short clip.
        if (mRecordTime < 3) {
            if (sendToast) {
                startSendToast("录制时间过短，不可关闭");
            } else {
                vlcRecordOver();
            }
            return;
        }
        vlcRecordOver();
        if (save) {
            // The current frame becomes the thumbnail, shown as a recording with a play icon.
            showSnapshotPicture(vlcVideoView.getBitmap(), true);
        }
    }


    private void setFunctionBtnEnabled(boolean enabled) {
        takePhotoLl.setEnabled(enabled);
        memoryCardAlbumLl.setEnabled(enabled);
        takePhotoIv.setImageResource(enabled ? R.drawable.icon_take_photo : R.drawable.icon_take_photo_gray);
        // Disabled buttons get grey icons and a fainter text colour.
        takePhotoTv.setTextColor(ContextCompat.getColor(this, enabled ? R.color.my_99222222 : R.color.my_4d222222));
        memoryCardAlbumIv.setImageResource(enabled ? R.drawable.icon_album : R.drawable.icon_album_gray);
        memoryCardAlbumTv.setTextColor(ContextCompat.getColor(this, enabled ? R.color.my_99222222 : R.color.my_4d222222));
    }

    private void setFullScreenRecordLayout(boolean scanIn) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) fullScreenRecordIv.getLayoutParams();
        // Sizes are chosen so the button's centre stays fixed: 7 + 60/2 = 37 and 15 + 44/2 = 37 dp
        // from the right, 52 + 30 = 82 and 60 + 22 = 82 dp from the bottom.
        lp.width = lp.height = DisplayUtil.formatDipToPx(this, scanIn ? 60 : 44);
        lp.rightMargin = DisplayUtil.formatDipToPx(this, scanIn ? 7 : 15);
        lp.bottomMargin = DisplayUtil.formatDipToPx(this, scanIn ? 52 : 60);
        // The padding keeps the inner icon the same size in both states: 60 - 2*18 = 24 and 44 -
        // 2*10 = 24 dp.
        int padding = DisplayUtil.formatDipToPx(this, scanIn ? 18 : 10);
        fullScreenRecordIv.setPadding(padding, padding, padding, padding);
        fullScreenRecordIv.setLayoutParams(lp);
    }

    @AfterPermissionGranted(PERMISSION_CHECK_CODE_PHONE_STORAGE_PHOTO)
    private void takePhoto() {
        // Same permission gate as startOrStopRecord, with its own request code so the grant reruns
        // takePhoto.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && !PermissionManager.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionManager.requestPermission(this, "需要申请读写手机存储权限", PERMISSION_CHECK_CODE_PHONE_STORAGE_PHOTO,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return;
        }
        resetSnapshotPicture();
        if (isPlayering) {
            if (vlcVideoView.isPrepare()) {
                // A snapshot needs a video track; when there is none, the failure toast shows and
                // nothing is written.
                if (vlcVideoView.getVideoTrack() != null) {
                    MyToast.show(this, "拍照成功", Toast.LENGTH_SHORT);
                    LogUtils.e("path=====截图地址:=====" + getSnapshotPath(MIME_TYPE_PICTURE));
                    // The file goes to the picture directory, while the thumbnail below uses the
                    // view's bitmap, so the thumbnail can show even if the file write is not
                    // finished.
                    recordEvent.takeSnapshot(vlcVideoView.getMediaPlayer(), getSnapshotPath(MIME_TYPE_PICTURE), 0, 0);
                    mFileModifyTime = UIUtil.getTime();
                    Bitmap snapshot = vlcVideoView.getBitmap();
                    if (snapshot != null) {
                        showSnapshotPicture(snapshot, false);
                    }
                    // Copies the newest file into the phone album as type 1; onSuccess then posts
                    // the saved toast through the handler.
                    FileUtils.saveIntoAlbum(this, getLatestFilePath(), 1, this);
                } else {
                    MyToast.show(this, "拍照失败", Toast.LENGTH_SHORT);
                }
            }
        } else {
            startSendToast("只有在播放的时候才能截图!");
        }
    }

    /**
     * 跳转设备相册
     */
    private void toMemoryCardAlbumPage() {
        Intent intent = new Intent(this, MemoryCardAlbumActivity.class);
        // The device album needs the recorder id; it may still be "" if neither the intent,
        // preferences nor the server gave one.
        intent.putExtra("jlyNo", jlyNo);
        startActivity(intent);
    }

    private void showSnapshotPicture(final Bitmap snapshot, final boolean isRecording) {
        // Recorded here so later newest-file lookups search the directory that matches this
        // thumbnail.
        mIsSnapshot = !isRecording;
        int width = mPlayerView.getWidth();
        int height = mPlayerView.getHeight();
        snapshotPicCl.setVisibility(View.VISIBLE);
        snapshotPicIv.setImageBitmap(snapshot);
        // The pivot sits 22.5 dp in from the player's bottom-right corner, so the full-size image
        // shrinks toward that corner.
        snapshotPicCl.setPivotX(width - DisplayUtil.formatDipToPx(this, 22.5f));
        snapshotPicCl.setPivotY(height - DisplayUtil.formatDipToPx(this, 22.5f));
        // Scales from the player size to a 115 x 65 dp box; e.g. a 1080 px wide player at density
        // 3 gives 345 / 1080, about 0.32.
        float scaleX = DisplayUtil.formatDipToPx(this, 115) * 1.0f / width;
        float scaleY = DisplayUtil.formatDipToPx(this, 65) * 1.0f / height;
        int duration = 300;
        if (isFullscreen) {
            duration = 500;
        }
        snapshotPicCl.animate()
                .scaleX(scaleX)
                .scaleY(scaleY)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        thumbnailPlayIv.setVisibility(isRecording ? View.VISIBLE : View.GONE);
                        // The thumbnail slides away after 5 seconds unless resetSnapshotPicture
                        // removes this message first.
                        mHandler.sendEmptyMessageDelayed(DISMISS_SNAPSHOT_PICTURE, 5000);
                    }
                })
                .start();
    }

    /**
     * 跳转设备设置页面
     */
    private void toDeviceSettingPage() {
        Intent intent = new Intent(this, RecorderSettingsActivity.class);
        intent.putExtra("jlyNo", jlyNo);
        startActivity(intent);
    }

    private void dismissSnapshotPicture() {
        // Slides the thumbnail 130 dp to the right over 300 ms, then resetSnapshotPicture restores
        // position, scale and visibility.
        snapshotPicCl.animate()
                .translationX(DisplayUtil.formatDipToPx(this, 130))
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
        // The play overlay slides with the thumbnail; its translation is reset together with the
        // thumbnail's in resetSnapshotPicture.
        thumbnailPlayIv.animate()
                .translationX(DisplayUtil.formatDipToPx(this, 130))
                .setInterpolator(new LinearInterpolator())
                .setDuration(300)
                .start();
    }

    private void resetSnapshotPicture() {
        // Removing the pending dismiss first keeps an old timer from hiding a newer thumbnail.
        mHandler.removeMessages(DISMISS_SNAPSHOT_PICTURE);
        snapshotPicCl.setTranslationX(0);
        thumbnailPlayIv.setTranslationX(0);
        snapshotPicCl.setVisibility(View.GONE);
        thumbnailPlayIv.setVisibility(View.GONE);
        snapshotPicCl.setScaleX(1.0f);
        snapshotPicCl.setScaleY(1.0f);
        // The progress bars are reset here too, because this runs before each recording starts.
        progressBar.setMax(MAX_RECORD_TIME); // 设置进度条最大值
        progressBar.setProgress(0);
        fullScreenRecordProgressBar.setMaxProgress(MAX_RECORD_TIME); // 设置进度条最大值
        fullScreenRecordProgressBar.setProgress(0);
    }

    private void updateRecordTime() {
        // Runs once per UPDATE_RECORD_TIME message, roughly every second; e.g. count 7 formats
        // 7000 ms.
        mRecordTime++;
        String recordTime = DateUtils.formatTime(mRecordTime * 1000);
        recordTv.setText(recordTime);
        fullScreenRecordTv.setText(recordTime);
        progressBar.setProgress(mRecordTime); // 进度条显示当前状态
        fullScreenRecordProgressBar.setProgress(mRecordTime); // 进度条显示当前状态

        // At the limit, startOrStopRecord sees isStarting false and stops with a save; otherwise
        // the next tick is queued, a chain that vlcRecordOver ends by removing the message.
        if (mRecordTime >= MAX_RECORD_TIME) {
            startOrStopRecord();
        } else {
            sendUpdateRecordTimeMsg();
        }
    }

    private void sendUpdateRecordTimeMsg() {
        mHandler.sendEmptyMessageDelayed(UPDATE_RECORD_TIME, 1000);
    }

    /* 设置Toast的Handler事件*/
    private void startSendToast(String text) {
        // Toasts go through the handler so callers in player and receiver callbacks only post a
        // message.
        Message toast = mHandler.obtainMessage();
        toast.what = Send_Toast;
        toast.obj = text;
        mHandler.sendMessage(toast);
    }

    private void vlcRecordOver() {
        mFlag_Record = false;
        mHandler.removeMessages(UPDATE_RECORD_TIME);
        // Copied before the reset because the toast, delete and save choices below need the length
        // of the recording that just ended.
        int recordTime = mRecordTime;
        mRecordTime = 0;

        if (recordTime >= 3) {
            MyToast.show(this, "录制成功", Toast.LENGTH_SHORT);
        }
        recordIv.setAnimation("live_stop_record_anim.json");
        recordIv.playAnimation();
        // The listener removes itself so repeated stops do not stack listeners; isStarting becomes
        // true only when the animation ends, so a tap during the animation is still treated as a
        // stop and refused as too short.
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
        MediaPlayer mediaPlayer = vlcVideoView.getMediaPlayer();
        if (mediaPlayer != null) {
            // Ends the file the player started writing in startOrStopRecord.
            mediaPlayer.record(null);
        }
        if (recordTime < 3) {
            // A clip under 3 seconds is deleted 100 ms later, and a longer one is copied to the
            // album; in both cases ON_RECORD_STOP then resets the progress bars and shrinks the
            // fullscreen button.
            mHandler.sendEmptyMessageDelayed(DELETE_RECORD, 100);
        } else {
            mFileModifyTime = UIUtil.getTime();
            mHandler.sendEmptyMessageDelayed(SAVE_INTO_ALBUM, 100);
        }
        mHandler.sendEmptyMessageDelayed(ON_RECORD_STOP, 100);
        setFunctionBtnEnabled(true);
    }


    private String getSnapshotPath(int mimeType) {
        // Created on first use and reused after that.
        if (snapshotPath == null) {
            snapshotPath = FileUtils.createDownloadDir(this, mimeType);
        }
        return snapshotPath;
    }

    // 横竖屏切换时更新全屏按钮图标
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Swaps the fullscreen icon between shrink in landscape and enlarge otherwise.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullScreenIv.setImageResource(R.drawable.custom_shrink);

        } else {
            fullScreenIv.setImageResource(R.drawable.custom_enlarge);
        }
    }


    // 注册网络监听
    private void registerConnectionReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mConnectionReceiver = new ConnectionChangeReceiver();
        mConnectionReceiver.setOnWifiListener(new ConnectionChangeReceiver.onWifiListener() {
            @Override
            public void wifiOn() {
                //wifi开启
            }

            @Override
            public void wifiOff() {
                //wifi关闭
                Log.i("VlcPlayerWifi", "wifiOff: isPlayering = " + isPlayering);
                // Only a running playback is torn down: any recording is saved with a thumbnail,
                // the view stops, and the user is told that playback ended.
                if (isPlayering) {
                    isPlayering = false;
                    if (mFlag_Record) {
                        stopRecord(true, false);
                    }
                    vlcVideoView.onStop();
                    MyToast.show(VlcPlayerActivity.this, "wifi已断开，播放结束", Toast.LENGTH_SHORT);
                }
            }
        });
        registerReceiver(mConnectionReceiver, intentFilter);
    }

    /**
     * 注册息屏与解锁监听
     */
    private void registerPowerReceiver() {
        /* 监听息屏与解锁事件 */
        IntentFilter rec = new IntentFilter();
        rec.addAction(Intent.ACTION_SCREEN_OFF);
        rec.addAction(Intent.ACTION_SCREEN_ON);
        receiver = new PowerScreenReceiver();
        receiver.setOnScreenListener(new PowerScreenReceiver.onScreenListener() {
            @Override
            public void screenOff() {
                // Turning the screen off ends a recording without a thumbnail; a clip under 3
                // seconds is still ended and deleted.
                if (isPlayering && mFlag_Record) {
                    LogUtils.e("path=====录制--screenOff:=====");
                    stopRecord(false, false);
                }
            }
        });
        registerReceiver(receiver, rec);
    }

    @Override
    public void handleMessage2(Message msg) {
        switch (msg.what) {
            case 0:
                // currentTime has to be an integer string here; it is shown formatted as a time
                // and also as a raw integer for the Error_Steam check.
                mLastTime = DateUtils.stringForTime(Integer.parseInt(currentTime));
                indexEventIntTime = Integer.parseInt(currentTime);
                tv_current_time.setText("" + mLastTime);
                currentIntTime.setText("" + indexEventIntTime);
                break;
            case Send_Toast:
                String message = (String) msg.obj;
                MyToast.show(VlcPlayerActivity.this, message, Toast.LENGTH_SHORT);
                break;
            case Type_Loading_Visible:
                loading.setVisibility(View.VISIBLE);
                playOrPauseIv.setVisibility(View.GONE);
                break;
            case Type_Loading_InVisible:
                loading.setVisibility(View.INVISIBLE);
                break;
            case Try_Again_onlin:
                LogUtils.e("path=====Start:=====我是当前播放的url====Try_Again_onlin==视频流断开连接====断开连麦==开始链接");
                playOrPauseIv.setVisibility(View.VISIBLE);
                loading.setVisibility(View.INVISIBLE);
                LogUtils.e("path=====Start:=====我是当前播放的url====Try_Again_onlin==视频流断开连接====断开连麦==链接之后");
                break;
            case DISMISS_SNAPSHOT_PICTURE:
                dismissSnapshotPicture();
                break;
            case UPDATE_RECORD_TIME:
                updateRecordTime();
                break;
            case SAVE_INTO_ALBUM:
                // Type 2 marks a video, against type 1 for the photo in takePhoto.
                FileUtils.saveIntoAlbum(this, getLatestFilePath(), 2, this);
                break;
            case ON_SAVE_INTO_ALBUM_SUCCESS:
                MyToast.show(this, "已保存到手机相册", Toast.LENGTH_SHORT);
                break;
            case ON_RECORD_STOP:
                progressBar.setProgress(0);
                fullScreenRecordProgressBar.setProgress(0);
                setFullScreenRecordLayout(false);
                break;
            case DELETE_RECORD:
                File latestFile = getLatestFile();
                if (latestFile != null) {
                    long lastModified = latestFile.lastModified();
                    // Only a file changed within the last second is deleted, so a clip written 1.5
                    // s ago is kept and an older file cannot be removed by mistake.
                    if (lastModified > (System.currentTimeMillis() - 1000)) {
                        FileUtils.deleteFile(getLatestFilePath());
                    }
                }
                break;
            case Error_Steam:
                // Reads back the integer text written by case 0, or "1" as set in
                // handleWifiStreamUrl.
                int intTime = Integer.parseInt(currentIntTime.getText().toString().trim());//当前时间戳截取
                flagTime = intTime;
                if (indexEventIntTime == flagTime && indexEventIntTime == indexIntTime) {
                    mHandler.sendEmptyMessage(Try_Again_onlin);
                }
                LogUtils.e("TAG时间=======回调===indexEventIntTime===" + indexEventIntTime);
                LogUtils.e("TAG时间=======回调===indexIntTime===" + indexIntTime);
                LogUtils.e("TAG时间=======回调===flagTime===" + flagTime);
                break;

        }
    }

    private File getLatestFile() {
        // Searches the picture or video directory that mIsSnapshot points to, and returns null
        // when there is no file.
        return FileUtils.getLatestFile(getSnapshotPath(mIsSnapshot ? MIME_TYPE_PICTURE : MIME_TYPE_VIDEO));
    }

    private String getLatestFilePath() {
        File latestFile = FileUtils.getLatestFile(getSnapshotPath(mIsSnapshot ? MIME_TYPE_PICTURE : MIME_TYPE_VIDEO));
        return latestFile != null ? latestFile.getAbsolutePath() : null;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("path=====录制--onResume=path:=====" + path);
        // After the dialog's confirm, coming back to the page while off the recorder's Wi-Fi ends
        // any recording without a thumbnail, releases the player and leaves.
        if (switchNetworkClicked) {
            if (!DVRManager.getInstance().isJlyWifiConnected(this)) {
                if (mFlag_Record) {
                    stopRecord(false, false);
                }
                vlcVideoView.onDestroy();
                back();
            }
        }
    }

    private void back() {
        // Back to MainActivity with pos 1 when the page was opened from home or the home button
        // was used; the page finishes in every case.
        if (isFromHome || btnClicked == 2) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("pos", 1);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the page stops the device stream, and any recording ends without a thumbnail.
        if (isLiveStarted) {
            stopLive(false);
        }
    }

    @Override
    public void onBackPressed() {
        // System back acts exactly like the top back button.
        btnClicked = 1;
        handleBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.e("path=====录制--onDestroy:=====");
        // Unregisters the receivers registered in responseListener and drops queued messages, so
        // no delayed tick, toast or dismiss runs after the views are gone.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (mConnectionReceiver != null) {
            unregisterReceiver(mConnectionReceiver);
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        vlcVideoView.onDestroy();
        UIUtil.cancelDialog(mSwitchNetworkDialog);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Each request code gets its own toast saying which storage feature needs the permission.
        if (requestCode == PERMISSION_CHECK_CODE_PHONE_STORAGE_RECORD) {
            MyToast.show(this, "播放相册视频需要存储权限，请先在设置中打开示例App的存储权限", Toast.LENGTH_SHORT);
        } else if (requestCode == PERMISSION_CHECK_CODE_PHONE_STORAGE_PHOTO) {
            MyToast.show(this, "保存图片需要存储权限，请先在设置中打开示例App的存储权限", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onError(int error) {

    }

    @Override
    public void onSuccess(int success) {
        // Album saves report back here, and the toast is shown through the handler.
        Message message = Message.obtain();
        message.what = ON_SAVE_INTO_ALBUM_SUCCESS;
        message.arg1 = success;
        mHandler.sendMessage(message);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // Down and move show the pressed background and any other action restores white; returning
        // false lets the click still reach onClick.
        boolean down = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
        switch (v.getId()) {
            case R.id.take_photo_ll:
                if (down) {
                    takePhotoLl.setBackgroundResource(R.drawable.shape_gradient_f5f5f5_ffffff);
                } else {
                    takePhotoLl.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                }
                break;
            case R.id.record_ll:
                if (down) {
                    recordLl.setBackgroundResource(R.drawable.shape_gradient_f5f5f5_ffffff);
                } else {
                    recordLl.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

                }
                break;
            case R.id.memory_card_album_ll:
                if (down) {
                    memoryCardAlbumLl.setBackgroundResource(R.drawable.shape_gradient_f5f5f5_ffffff);
                } else {
                    memoryCardAlbumLl.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                }
                break;
        }
        return false;
    }

    @Override
    public void onSuccess(String content, CallbackMessage message) {
        // Routes HTTP results by the code given at request time; 1032 matches requestCloseWifi.
        switch (message.type) {
            case GET_WIFI_STREAM_URL:
                handleWifiStreamUrl(content);
                break;
            case REQUEST_START_LIVE:
                handleStartLive(content);
                break;
            case REQUEST_STOP_LIVE:
                handleStopLive(content);
                break;
            case 1032:
                handleCloseWifi(content);
                break;
            case REQUEST_DEVICE_ASSOCIATION_LIST:
                hideLoading();
                handleDeviceAssociationList(content);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        // Only stream URL and start failures reset the controls; failures of stop and close Wi-Fi
        // leave the state as it is.
        switch (message.type) {
            case GET_WIFI_STREAM_URL:
            case REQUEST_START_LIVE:
                resetStatus();
                break;

            case REQUEST_DEVICE_ASSOCIATION_LIST:
                hideLoading();
                break;
        }
    }

    private void resetStatus() {
        // Resets only the playback UI and flags; recording and the device stream are handled by
        // the callers.
        isPlayering = false;
        if (loading.getVisibility() == View.VISIBLE) {
            loading.setVisibility(View.INVISIBLE);
        }
        setPlayOrPauseImage(false);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void requestWifiStreamUrl() {
        HashMap<String, String> map = new HashMap<>();
        // Asks the device for its stream URL; the reply goes to handleWifiStreamUrl.
        map.put("cmd", String.valueOf(1002));
        String url = "http://192.168.43.1:8000/";
        sendRequestDVR(url, map, GET_WIFI_STREAM_URL);
    }

    private void requestCloseWifi() {
        HashMap<String, String> map = new HashMap<>();
        map.put("cmd", Integer.toString(1032));
        map.put("param", Integer.toString(0));
        String url = "http://192.168.43.1:8000/";
        sendRequestDVR(url, map, 1032);
    }

    private void sendRequestDVR(String url, HashMap<String, String> map, int what) {
        // Device commands go through OKHttpUtil.sendRequestDVR and show no loader, unlike
        // sendRequest.
        OKHttpUtil.sendRequestDVR(url, map, new CallbackMessage(what, VlcPlayerActivity.this, VlcPlayerActivity.this));
    }

    private void handleWifiStreamUrl(String content) {
        // The reply holds a nested "Function" object whose "Status" must be "0"; any other status,
        // or a missing one, resets the controls.
        String function = StringUtils.getStringFromJson(content, "Function");
        String status = StringUtils.getStringFromJson(function, "Status");
        if (!"0".equals(status)) {
            resetStatus();
            return;
        }
        String url = StringUtils.getStringFromJson(function, "Url");
        path = url;
        vlcVideoView.setPath(url);
        // Playback starts here, but isPlayering becomes true only once buffering reaches 100.
        vlcVideoView.startPlay();
        // Seeds the integer time label that the Error_Steam case parses.
        currentIntTime.setText("1");//当前时间戳截取
        setPlayOrPauseImage(true);
    }

    private void handleStartLive(String content) {
        String function = StringUtils.getStringFromJson(content, "Function");
        String status = StringUtils.getStringFromJson(function, "Status");
        if (!"0".equals(status)) {
            resetStatus();
            return;
        }
        // The device accepted the start, so the stream URL is requested next, and onStop will now
        // send the stop command.
        requestWifiStreamUrl();
        isLiveStarted = true;
    }

    private void handleStopLive(String content) {
        String function = StringUtils.getStringFromJson(content, "Function");
        String status = StringUtils.getStringFromJson(function, "Status");
        // The flag is cleared only when the device confirms the stop, so a failed stop lets onStop
        // try again.
        if (!"0".equals(status)) {
            return;
        }
        isLiveStarted = false;
    }

    private void handleCloseWifi(String content) {
        String function = StringUtils.getStringFromJson(content, "Function");
        String status = StringUtils.getStringFromJson(function, "Status");
        if (!"0".equals(status)) {
            return;
        }
        // The page is left only after the device confirms the close Wi-Fi command.
        back();
    }

    private void handleDeviceAssociationList(String content) {
        int code = StringUtils.getIntFromJson(content, "code");
        if (code != 0) {
            return;
        }
        List<DeviceAssociationBean> array = StringUtils.getArrayFromJson(content, "data", DeviceAssociationBean.class);
        // Quietly keeps the current id when the list is null, empty or starts with null.
        if (array == null || array.size() <= 0 || array.get(0) == null) {
            return;
        }
        jlyNo = array.get(0).getJly_no();
        // The first entry's id is used even if it fails the 15-digit check, but only a valid one
        // is saved for later launches.
        if (!TextUtils.isEmpty(jlyNo) && jlyNo.matches("^[0-9]{15}$")) {
            SharedPreferencesUtils.getInstance().saveData("jlyNo", jlyNo);
        }
    }

    private void showSwitchNetworkDialog() {
        // Built once with its listeners; the texts are set again on every show, after showDialog.
        if (mSwitchNetworkDialog == null) {
            mSwitchNetworkDialog = new UnifiedPromptDialog(this);
            mSwitchNetworkDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
                @Override
                public void doConfirm() {
                    // Asks the device to close its Wi-Fi and sets the flag that onResume checks
                    // when the page returns.
                    requestCloseWifi();
                    switchNetworkClicked = true;
                    UIUtil.dismissDialog(VlcPlayerActivity.this, mSwitchNetworkDialog);
                }

                @Override
                public void doCancel() {
                    switchNetworkClicked = false;
                    UIUtil.dismissDialog(VlcPlayerActivity.this, mSwitchNetworkDialog);
                }
            });
        }
        UIUtil.showDialog(this, mSwitchNetworkDialog);
        mSwitchNetworkDialog.setTitle("温馨提示");
        mSwitchNetworkDialog.setTitleText("当前为ETCBOX WiFi，请关闭WiFi，再尝试返回。如有疑问，请咨询客服");
        mSwitchNetworkDialog.setSecondbtnText("关闭WiFi");
        mSwitchNetworkDialog.setFirstBtnTextColor(R.color.my_222222);
        mSwitchNetworkDialog.setSecondBtnTextColor(R.color.my_ff5c2a);
    }

    private void clickCount(String eventId, String id) {
        HashMap<String, String> map = new HashMap<>();
        // Sends one analytics click event, with the button label under "id".
        map.put("id", id);
        NewDataCountManager.getInstance(this).doPostClickCount(eventId, map);
    }
}
