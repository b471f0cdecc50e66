/*
 * Plays a video or shows an image from one of four recorder sources, chosen by the intent's
 * "source" and "mediaType" extras, and lets the user download or delete that item. onCreate reads
 * the extras, builds the views, then registers click handlers, two broadcast receivers and the VLC
 * media listener. Player callbacks mostly post messages to a WeakHandler, whose handleMessage2
 * updates the loading spinner, error text, play button and elapsed-time labels. Downloads go
 * through DownloadManager with a circular progress bar. Deletes either remove a local file or send
 * an HTTP request whose reply, routed by CallbackMessage type, decides whether the activity
 * finishes with RESULT_CODE_DELETE.
 */
package com.belrero.carclub.vlc;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.aliyun.apsara.alivclittlevideo.view.CircleProgressBar;
import com.belrero.carclub.DVR.manager.FactoryApiManager;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.util.PermissionManager;
import com.belrero.carclub.support.handler.IWeakHandler;
import com.belrero.carclub.support.handler.WeakHandler;
import com.belrero.carclub.util.DateUtils;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.DownloadManager;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.LogUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StatusUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.vlc.broadcast.ConnectionChangeReceiver;
import com.belrero.carclub.vlc.broadcast.PowerScreenReceiver;
import com.belrero.carclub.vlc.view.MyVlcVideoView;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;
import com.daldeno.lib.VlcVideoView;
import com.daldeno.lib.listener.MediaListenerEvent;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class VideoPlayActivity extends BaseActivity implements View.OnClickListener, IWeakHandler
        , OKHttpUtil.CustomRequestCallback, EasyPermissions.PermissionCallbacks, DownloadManager.FileDownloadCallBack {
    /**
     * The four source values decide which buttons appear, whether playing needs a storage
     * permission check, and how delete() removes the item.
     */
    public static final int SOURCE_LIVE_WIFI = 1;//行车记录仪wifi直连
    public static final int SOURCE_CLOUD_ALBUM = 2;//行车记录仪云相册
    public static final int SOURCE_MEMORY_CARD_ALBUM = 3;//行车记录仪内存卡相册
    public static final int SOURCE_LIVE_4G = 4;//行车记录仪4G直连
    /**
     * newInstance launches with REQUEST_CODE_DELETE. RESULT_CODE_DELETE is set only after a
     * successful cloud or memory-card delete; a local delete for live sources finishes without
     * setting a result.
     */
    public static final int REQUEST_CODE_DELETE = 101;
    public static final int RESULT_CODE_DELETE = 101;
    /**
     * For images the cover view shows the picture itself and the playback controls are hidden; for
     * videos the cover shows a thumbnail until playback starts.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;
    private MyVlcVideoView mPlayerView;
    private ImageView mCoverIv;
    private TextView tv_current_time,currentIntTime;
    public boolean isFullscreen = false;
    private ImageView fullScreenIv;
    private ImageView fullScreenBackIv;
    private RelativeLayout layoutBottom;
    private int mVideoViewMarginTop;
    private ImageView playOrPauseIv;
    private VlcVideoView vlcVideoView;
    private LinearLayout loading;
    private LinearLayout downloadLl;
    private ImageView downloadIv;
    private TextView downloadTv;
    private LinearLayout downloadProgressLl;
    private CircleProgressBar downloadProgressPb;
    private TextView downloadProgressTv;
    private LinearLayout deleteLl;
    private ImageView deleteIv;
    private TextView deleteTv;
    /**
     * Holds the last request handed over by onExecute. It is cancelled before a new download
     * starts, on back and in onDestroy.
     */
    private RequestCall call;
    private int source;
    private String path;
    private String jlyNo;
    private String jlyFactory;
    private int mediaType;
    private String title;
    private String id;
    /**
     * CallbackMessage types that onSuccess uses to route HTTP replies. They are separate from the
     * handler message codes below, so the same numbers may overlap.
     */
    private static final int REQUEST_DELETE_PREVIEW = 1;
    private static final int DELETE_MEMORY_ALBUM_FILE = 2;
    private UnifiedPromptDialog mDeleteDialog;
    /**
     * Becomes true once buffering reports 100. After that, eventError ignores errors.
     */
    private boolean isPlayering = false;
    private String mLastTime ;
    private PowerScreenReceiver receiver;
    private ConnectionChangeReceiver mConnectionReceiver;
    /**
     * Handler message codes. Code 0 is also used, for elapsed-time updates posted by
     * eventCurrentTime.
     */
    private static final int Send_Toast = 103; //文字提示
    private WeakHandler mHandler;
    private static final int Type_Loading_Visible = 104;
    private static final int Type_Loading_InVisible = 105;
    private static final int Try_Again_onlin = 106;
    private TextView error_text;
    private static final int PERMISSION_CHECK_CODE_PHONE_STORAGE_DOWNLOAD = 1;//下载读写存储权限
    private static final int PERMISSION_CHECK_CODE_PHONE_STORAGE_PLAY = 2;//播放读写存储权限
    /**
     * Remembered so that leaving full screen restores the download button only for sources that
     * had it.
     */
    private boolean downloadBtnVisible;
    private static final int Error_Steam = 111;
    /**
     * Last raw time string from the player. Handler case 0 parses it with Integer.parseInt, so a
     * non-numeric value would throw NumberFormatException there.
     */
    private String currentTime = "0";
    /**
     * Last parsed elapsed time, compared in the Error_Steam case against the label text and
     * indexIntTime.
     */
    private int indexEventIntTime = 0;

    /**
     * Uses the fragment when given, so the result comes back to that fragment's onActivityResult
     * rather than to the activity's. "jlyNo" and "jlyFactory" are not put here, so they read back
     * as null when the activity is launched through this method.
     */
    public static void newInstance(Activity ctx, Fragment fragment, String path, int source, int mediaType, String title, String id) {
        Intent intent = new Intent(ctx, VideoPlayActivity.class);
        intent.putExtra("url", path);
        intent.putExtra("source", source);
        intent.putExtra("mediaType", mediaType);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_CODE_DELETE);
        } else {
            ctx.startActivityForResult(intent, REQUEST_CODE_DELETE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for as long as this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮
        setContentView(R.layout.activity_video_play);
        // Starts in portrait; only switchFullScreen changes the requested orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // initData must run before initView, which reads title, path, source and mediaType.
        // responseListener must run after initView, because it attaches listeners to the views
        // found there.
        initData();
        initView();
        responseListener();

    }

    private void initData() {
        jlyNo = getIntent().getStringExtra("jlyNo");
        path = getIntent().getStringExtra("url");
        // A missing "source" extra defaults to the cloud album and a missing "mediaType" defaults
        // to image, so a bare intent shows a downloadable, deletable picture.
        source = getIntent().getIntExtra("source", SOURCE_CLOUD_ALBUM);
        jlyFactory = getIntent().getStringExtra("jlyFactory");
        //wifi直连和内存卡相册不监听wifi变化
        if(source == SOURCE_LIVE_WIFI||source==SOURCE_MEMORY_CARD_ALBUM){
            setNeedJlyWifiChangeListener(false);
        }
        mediaType = getIntent().getIntExtra("mediaType", MEDIA_TYPE_IMAGE);
        title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        mHandler = new WeakHandler(this);
    }

    /**
     * Hides the download button and constrains the delete button to both the left and right edges
     * of the player with no left margin, which centers it under the player.
     */
    private void onlyShowDeleteBtn() {
        downloadBtnVisible = false;
        downloadLl.setVisibility(View.GONE);
        deleteLl.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams lp = deleteLl.getLayoutParams();
        if (lp instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) lp).leftToLeft = R.id.player;
            ((ConstraintLayout.LayoutParams) lp).rightToRight = R.id.player;
            ((ConstraintLayout.LayoutParams) lp).leftMargin = 0;
        }
    }

    private void initView() {
        setTabActionBarTitle(title);
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        setStatus(true);
        StatusUtil.setStatusBarTextDark(this, true);
        mPlayerView = findViewById(R.id.player);
        mCoverIv = findViewById(R.id.cover_iv);
        currentIntTime =findViewById(R.id.tv_current_int_time);
        tv_current_time =findViewById(R.id.tv_current_time);
        vlcVideoView = findViewById(R.id.vlc_video_view);
        downloadProgressLl = findViewById(R.id.download_progress_ll);
        downloadProgressPb = findViewById(R.id.download_progress_pb);
        downloadProgressTv = findViewById(R.id.download_progress_tv);
        downloadProgressPb.setProgress(0);
        fullScreenBackIv = findViewById(R.id.full_screen_back_iv);
        layoutBottom = findViewById(R.id.layout_bottom);
        fullScreenIv = findViewById(R.id.full_screen_iv);
        error_text = findViewById(R.id.error_text);
        error_text.setVisibility(View.INVISIBLE);
        playOrPauseIv = findViewById(R.id.play_or_pause_iv);
        loading = findViewById(R.id.loading);
        downloadLl = findViewById(R.id.download_ll);
        downloadIv = findViewById(R.id.download_iv);
        downloadTv = findViewById(R.id.download_tv);
        deleteLl = findViewById(R.id.delete_ll);
        deleteIv = findViewById(R.id.delete_iv);
        deleteTv = findViewById(R.id.delete_tv);
        //循环播放
        vlcVideoView.setLoop(true);

        // Pushes the player down by the computed margin so that it sits near the vertical middle
        // in portrait.
        ViewGroup.LayoutParams lp = mPlayerView.getLayoutParams();
        if (lp instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) lp).topMargin = getVideoViewMarginTop();
        }
        // Images load the full picture and drop the play button and bottom bar; videos load only a
        // cover frame, which play() hides when it first starts the stream.
        if (mediaType == MEDIA_TYPE_IMAGE) {
            ImageLoader.load(this, mCoverIv, path);
            mCoverIv.setClickable(true);
            playOrPauseIv.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        } else {
            ImageLoader.loadCoverImage(this, mCoverIv, path);
        }
        // Live sources offer delete only; album sources offer both download and delete.
        if (source == SOURCE_LIVE_WIFI || source == SOURCE_LIVE_4G) {
            onlyShowDeleteBtn();
        } else {
            downloadBtnVisible = true;
            downloadLl.setVisibility(View.VISIBLE);
            deleteLl.setVisibility(View.VISIBLE);
        }
        // Created once here and reused by each showDeleteTipsDialog call.
        mDeleteDialog = new UnifiedPromptDialog(this);
    }

    private void responseListener() {
        fullScreenBackIv.setOnClickListener(this);
        fullScreenIv.setOnClickListener(this);
        playOrPauseIv.setOnClickListener(this);
        downloadLl.setOnClickListener(this);
        deleteLl.setOnClickListener(this);
        registerPowerReceiver();
        registerConnectionReceiver();
        vlcVideoView.setOnClickListener(this);
        vlcVideoView.setMediaListenerEvent(new MediaListenerEvent() {
            @Override
            public void eventBuffing(int event, float buffing) {
                // Any buffer value under 100 shows the spinner, for example 45.0; reaching 100
                // marks playback as started and hides it.
                if (buffing < 100) {//缓冲 100%完成
                    mHandler.sendEmptyMessage(Type_Loading_Visible);
                } else {
                    isPlayering = true;
                    mHandler.sendEmptyMessage(Type_Loading_InVisible);//缓存完毕
                }
            }

            @Override
            public void eventStop(boolean isStop) {//停止事件
                LogUtils.e("path=====Start:=====我是当前播放的url======eventStop======"+isStop);
                mHandler.sendEmptyMessage(Type_Loading_InVisible);
                playOrPauseIv.setVisibility(View.VISIBLE);
                error_text.setVisibility(View.VISIBLE);
            }

            @Override
            public void eventError(int event, boolean isError) {//错误事件
                LogUtils.e("path=====Start:=====我是当前播放的url======eventError======"+isPlayering);
                // Errors are only surfaced before the first full buffer; once isPlayering is true,
                // this branch is skipped.
                if (!isPlayering) {
                    isPlayering = false;
                    setPlayOrPauseImage(false);
                    error_text.setVisibility(View.VISIBLE);
                    mHandler.sendEmptyMessage(Type_Loading_InVisible);//播放失败
                }
            }

            @Override
            public void eventPlay(boolean isPlay) {//开始事件
                LogUtils.e("path=====Start:=====我是当前播放的url======eventPlay======"+isPlay);

            }
            @Override
            public void eventSystemEnd(String errorSatae) {//结束事件
                LogUtils.e("path=====Start:=====我是当前播放的url======eventSystemEnd======"+errorSatae);
                LogUtils.e("path=====Start:=====我是当前播放的url====Try_Again_onlin==视频流断开连接====断开连麦==开始发送消息,从新链接");
                // A stream end posts Try_Again_onlin after one second. That case shows the error
                // text and the play button; it does not restart the stream.
                mHandler.sendEmptyMessageDelayed(Try_Again_onlin,1000);
            }

            @Override
            public void eventCurrentTime(String currentTime) { //当前时间
                // Each tick stores the time and posts a case-0 message one second later. That
                // message reads whatever value is stored when it runs, not necessarily this tick's
                // value.
                VideoPlayActivity.this.currentTime = currentTime;
                mHandler.sendEmptyMessageDelayed(0,1000);
            }

            @Override
            public void eventPlayInit(boolean isOutput) {
                // Playback output has begun, so the play button and any earlier error text are
                // hidden.
                playOrPauseIv.setVisibility(View.INVISIBLE);
                error_text.setVisibility(View.INVISIBLE);
                LogUtils.e("path=====Start:=====我是当前播放的url======eventPlayInit======"+isOutput);
                LogUtils.e("path=====Start:=====我是当前播放的url======eventPlayInit===url===" + path);
            }

        });
    }

    @Override
    public void onClick(View v) {
        // Both full-screen icons toggle the same state. Tapping the video itself only shows or
        // hides the play button.
        switch (v.getId()) {
            case R.id.full_screen_back_iv:
            case R.id.full_screen_iv:
                switchFullScreen();
                break;
            case R.id.play_or_pause_iv://播放按钮
                playOrPause();
                break;
            case R.id.download_ll:
                download();
                break;
            case R.id.delete_ll:
                showDeleteTipsDialog();
                break;
            case R.id.vlc_video_view:
                boolean isVisible = playOrPauseIv.getVisibility() == View.VISIBLE;
                playOrPauseIv.setVisibility(isVisible ? View.GONE : View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void playOrPause() {
        // The tag is the Boolean set by setPlayOrPauseImage. Autoboxing uses Boolean.valueOf, so
        // the reference comparison matches when playing. A null tag before the first play goes to
        // the play branch.
        if (playOrPauseIv.getTag() == Boolean.valueOf(true)) {
            pauseLive();
        } else {
            // Live sources check storage permission before playing; album sources play directly.
            if (source == SOURCE_LIVE_WIFI||source==SOURCE_LIVE_4G) {//行车记录仪直连
                playVideo();
            }else{
                play();
            }
        }
    }

    /**
     * When permission request code 2 is granted, EasyPermissions calls this method again, so
     * playback starts right after the grant.
     */
    @AfterPermissionGranted(PERMISSION_CHECK_CODE_PHONE_STORAGE_PLAY)
    private void playVideo() {
        if (PermissionManager.hasPermissions(this, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            play();
        } else {
            PermissionManager.requestPermission(this, "需要申请读写手机存储权限", PERMISSION_CHECK_CODE_PHONE_STORAGE_PLAY, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    /**
     * Resumes a prepared player; otherwise starts from path and hides the cover. Either way, the
     * button switches to the stop icon with the tag set to true.
     */
    private void play() {
        if (vlcVideoView.isPrepare()) {
            vlcVideoView.resume();
        } else {
            startLive(path);
            mCoverIv.setVisibility(View.GONE);
        }
        setPlayOrPauseImage(true);
    }

    /**
     * Showing the play icon also forces the button visible, so the user can restart; the stop icon
     * leaves visibility unchanged.
     */
    private void setPlayOrPauseImage(boolean isStart) {
        playOrPauseIv.setImageResource(isStart ? R.drawable.icon_stop_live : R.drawable.icon_play_live);
        if (!isStart) {
            playOrPauseIv.setVisibility(View.VISIBLE);
        }
        playOrPauseIv.setTag(isStart);
    }

    /**
     * The spinner shown here stays until a buffering or stop callback hides it. The integer time
     * label is reset to "1", which Error_Steam later parses.
     */
    private void startLive(String path) {
        LogUtils.e("path=====--startLive:=====" + path);
        vlcVideoView.setPath(path);
        vlcVideoView.startPlay();
        error_text.setVisibility(View.INVISIBLE);
        mHandler.sendEmptyMessage(Type_Loading_Visible);//开始播放
        currentIntTime.setText("1");
    }

    /**
     * The spinner is hidden if it was showing, so a paused view never shows loading.
     */
    private void pauseLive() {
        vlcVideoView.pause();
        setPlayOrPauseImage(false);
        if (loading.getVisibility() == View.VISIBLE) {
            mHandler.sendEmptyMessage(Type_Loading_InVisible);
        }
    }

    /**
     * Full screen hides the action bar and status bar, forces sensor landscape and hides both
     * buttons. Leaving it restores portrait, shows delete, and shows download per
     * downloadBtnVisible. The player then takes the full height with no margin, or its constrained
     * height with the computed top margin.
     */
    private void switchFullScreen() {
        isFullscreen = !isFullscreen;
        if (isFullscreen) {//竖屏切到 横屏
            isShowTabActionBar(false);
            fullScreenBackIv.setVisibility(View.VISIBLE);
            //隐藏状态栏，全屏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);//横屏显示
            downloadLl.setVisibility(View.GONE);
            deleteLl.setVisibility(View.GONE);
        } else {//竖屏
            isShowTabActionBar(true);
            fullScreenBackIv.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            downloadLl.setVisibility(downloadBtnVisible ? View.VISIBLE : View.GONE);
            deleteLl.setVisibility(View.VISIBLE);
        }
        ViewGroup.LayoutParams lp = mPlayerView.getLayoutParams();
        if (lp instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) lp).height = isFullscreen ? ViewGroup.LayoutParams.MATCH_PARENT : ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
            ((ConstraintLayout.LayoutParams) lp).topMargin = isFullscreen ? 0 : getVideoViewMarginTop();
        }
    }

    /**
     * An empty path returns silently. With permission granted, the progress bar is reset and both
     * buttons are disabled until a callback re-enables them. Type 1 is passed for images and 2 for
     * videos.
     */
    @AfterPermissionGranted(PERMISSION_CHECK_CODE_PHONE_STORAGE_DOWNLOAD)
    private void download() {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (PermissionManager.hasPermissions(this, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            int type = mediaType == MEDIA_TYPE_IMAGE ? 1 : 2;
            downloadProgressLl.setVisibility(View.VISIBLE);
            downloadProgressPb.setProgress(0);
            downloadProgressTv.setText("0%");
            setBtnEnable(false);
            if (call != null) {
                call.cancel();
            }
            DownloadManager.getInstance().downloadPictureOrVideo(this, path, type, new DownloadManager.DownloadListener() {
                @Override
                public void inProgress(float progress, long total, int type) {
                    // Progress arrives as a fraction; for example, 0.375 becomes 37 after
                    // truncation.
                    int progressInPercent = (int) (progress * 100);
                    downloadProgressPb.setProgress(progressInPercent);
                    downloadProgressTv.setText(progressInPercent + "%");
                }

                @Override
                public void onSuccess(File response, int type) {
                    downloadProgressLl.setVisibility(View.GONE);
                    setBtnEnable(true);
                    MyToast.show(VideoPlayActivity.this, "已保存到手机相册", Toast.LENGTH_SHORT);
                }

                // An already saved file is reported exactly like a fresh success.
                @Override
                public void onFileExists(String filePath) {
                    //文件已存在
                    downloadProgressLl.setVisibility(View.GONE);
                    setBtnEnable(true);
                    MyToast.show(VideoPlayActivity.this, "已保存到手机相册", Toast.LENGTH_SHORT);
                }

                @Override
                public void onError(Call call, Exception e, int type) {
                    downloadProgressLl.setVisibility(View.GONE);
                    setBtnEnable(true);
                    // The failure message is skipped once the activity is finishing.
                    if (!isFinishing()) {
                        UIUtil.showMessage(VideoPlayActivity.this, "下载失败，请重试");
                    }
                }
            }, this);
        } else {
            PermissionManager.requestPermission(this, "需要申请读写手机存储权限", PERMISSION_CHECK_CODE_PHONE_STORAGE_DOWNLOAD, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    /**
     * Enables or disables download and delete together, swapping each to its grey icon and lighter
     * text color when disabled.
     */
    private void setBtnEnable(boolean enable) {
        downloadLl.setEnabled(enable);
        downloadIv.setImageResource(enable ? R.drawable.icon_download : R.drawable.icon_download_grey);
        downloadTv.setTextColor(ContextCompat.getColor(this, enable ? R.color.my_666666 : R.color.my_cccccc));
        deleteLl.setEnabled(enable);
        deleteIv.setImageResource(enable ? R.drawable.icon_delete : R.drawable.icon_delete_grey);
        deleteTv.setTextColor(ContextCompat.getColor(this, enable ? R.color.my_666666 : R.color.my_cccccc));
    }

    /**
     * Confirm dismisses the dialog first, then deletes; cancel only dismisses it.
     */
    private UnifiedPromptDialog.ClickListenerInterfaces deleteListener = new UnifiedPromptDialog.ClickListenerInterfaces() {
        @Override
        public void doConfirm() {
            UIUtil.dismissDialog(VideoPlayActivity.this, mDeleteDialog);
            delete();
        }

        @Override
        public void doCancel() {
            UIUtil.dismissDialog(VideoPlayActivity.this, mDeleteDialog);
        }
    };

    /**
     * The dialog is shown first and its texts and colors are set afterwards on the same instance.
     */
    private void showDeleteTipsDialog() {
        mDeleteDialog.setClicklistener(deleteListener);
        UIUtil.showDialog(this, mDeleteDialog);
        mDeleteDialog.setTitle("温馨提示");
        mDeleteDialog.setTitleText("删除后将无法恢复，请确认是否删除");
        mDeleteDialog.setFirstbtnText("我再看看");
        mDeleteDialog.setSecondbtnText("确认删除");
        mDeleteDialog.setFirstBtnTextColor(R.color.my_222222);
        mDeleteDialog.setSecondBtnTextColor(R.color.my_ff5c2a);
    }

    /**
     * Live sources delete the local file at path and finish immediately. Cloud items are deleted
     * by id on the server, and memory-card items by a command to the recorder. Any other source
     * value does nothing.
     */
    private void delete() {
        if (source == SOURCE_LIVE_WIFI||source==SOURCE_LIVE_4G) {
            FileUtils.deleteFile(path);
            MyToast.show(this, "删除成功", Toast.LENGTH_SHORT);
            finish();
        } else if (source == SOURCE_CLOUD_ALBUM) {
            requestDeletePreview(id);
        } else if (source == SOURCE_MEMORY_CARD_ALBUM) {
            requestDataCmd1026();
        }
    }

    /**
     * The endpoint path is passed through FactoryApiManager with jlyFactory before being joined to
     * the base host. It is sent as a GET with the item id.
     */
    private void requestDeletePreview(String id) {
        String url = "https://api-recorder.example" + FactoryApiManager.changeFactoryUrl(jlyFactory, "/v1/file-upload/DelFile");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        sendRequest(url, params, REQUEST_DELETE_PREVIEW);
    }

    /**
     * Appends cmd=1026 to the file's own path, and type=1 only for images. The reply's
     * Function/Status decides success.
     */
    private void requestDataCmd1026() {
        String url = StringUtils.urlAppendParam(path, "cmd", Integer.toString(1026));
        if (mediaType == MEDIA_TYPE_IMAGE) {
            url = StringUtils.urlAppendParam(url, "type", "1");
        }
        sendRequestDVR(url, null, DELETE_MEMORY_ALBUM_FILE);
    }

    /**
     * Both senders show the loading view; onSuccess or onFailure hides it. The CallbackMessage
     * type selects the handler for the reply.
     */
    private void sendRequestDVR(String url, HashMap<String, String> params, int type) {
        showLoading();
        OKHttpUtil.sendRequestDVR(url, params, new CallbackMessage(type, this, this));
    }

    private void sendRequest(String url, HashMap<String, String> params, int type) {
        showLoading();
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.GET, params, new CallbackMessage(type, this, this));
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("path=====录像--onResume:=====");
        LogUtils.e("path=====录像--onResume=path:=====" + path);
    }

    /**
     * Only videos are paused. Nothing resumes them automatically, so the user must tap play again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mediaType == MEDIA_TYPE_VIDEO) {
            pauseLive();
        }
    }

    /**
     * Cancels any pending request and unregisters both receivers. It also drops queued handler
     * messages, so delayed time or retry messages never run on a destroyed activity, then releases
     * the player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.e("path=====录像--onDestroy:=====");
        if (call != null) {
            call.cancel();
        }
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

    }

    /**
     * Swaps the full-screen icon to match the actual orientation after each change.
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

    /**
     * 注册网络变化的广播接收器
     */
    private void registerConnectionReceiver() {
        // 注册广播接收者，监听网络状态改变
        IntentFilter filter = new IntentFilter();
        // Listens for Wi-Fi network, Wi-Fi state and connectivity changes. Both callbacks set here
        // take no action.
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        mConnectionReceiver = new ConnectionChangeReceiver();
        mConnectionReceiver.setOnWifiListener(new ConnectionChangeReceiver.onWifiListener() {
            @Override
            public void wifiOff() {

            }

            @Override
            public void wifiOn() {

            }

        });
        registerReceiver(mConnectionReceiver, filter);
    }

    /**
     * 注册手机锁屏广播
     */
    private void registerPowerReceiver() {
        // Listens for screen on and off. The screen-off callback set here takes no action.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        receiver = new PowerScreenReceiver();
        receiver.setOnScreenListener(new PowerScreenReceiver.onScreenListener() {
            @Override
            public void screenOff() {

            }
        });
        registerReceiver(receiver, filter);// 注册
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Shared by the system back button and the toolbar back button. It releases the player before
     * finishing, then cancels any pending request.
     */
    private void handleBack() {
        vlcVideoView.onDestroy();
        finish();
        if (call != null) {
            call.cancel();
        }
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleBack();
        }
    };

    @Override
    public void handleMessage2(Message msg) {
        // Runs on the handler's thread, where all queued view updates from player callbacks are
        // applied.
        switch (msg.what) {
            case Send_Toast:
                MyToast.show(VideoPlayActivity.this, (String) msg.obj, Toast.LENGTH_SHORT);
                break;
            case Type_Loading_Visible://进度条条可见
                loading.setVisibility(View.VISIBLE);
                playOrPauseIv.setVisibility(View.GONE);
                break;
            case Type_Loading_InVisible://进度条不可见
                loading.setVisibility(View.INVISIBLE);
                break;
            // Treated as a stream break when the integer label, the last event time and
            // indexIntTime are all equal. For example, label "0", event time 0 and indexIntTime 0
            // post Try_Again_onlin.
            case Error_Steam:
                // 播放时间未变化时视为断流
                flagTime = Integer.parseInt(currentIntTime.getText().toString().trim());
                if (indexEventIntTime == flagTime && indexEventIntTime == indexIntTime) {
                    mHandler.sendEmptyMessage(Try_Again_onlin);
                }
                LogUtils.e("TAG时间=======回调===indexEventIntTime===" + indexEventIntTime);
                LogUtils.e("TAG时间=======回调===indexIntTime===" + indexIntTime);
                LogUtils.e("TAG时间=======回调===flagTime===" + flagTime);
                break;
            case Try_Again_onlin:
                LogUtils.e("path=====Start:=====我是当前播放的url====Try_Again_onlin==视频流断开连接====断开连麦==开始链接");
                error_text.setVisibility(View.VISIBLE);
                setPlayOrPauseImage(false);
                loading.setVisibility(View.INVISIBLE);
                LogUtils.e("path=====Start:=====我是当前播放的url====Try_Again_onlin==视频流断开连接====断开连麦==链接之后");
                break;
            // Parses the stored time twice: once into the formatted label via DateUtils, and once
            // as the raw integer for the hidden label. For example, "65" puts "65" in the integer
            // label.
            case 0:
                mLastTime = DateUtils.stringForTime(Integer.parseInt(currentTime));
                indexEventIntTime = Integer.parseInt(currentTime);
                tv_current_time.setText(""+mLastTime);
                currentIntTime.setText(""+indexEventIntTime);
                break;
        }
    }

    /**
     * flagTime and indexIntTime exist only for the Error_Steam comparison.
     */
    private int flagTime;
    int indexIntTime = 0;

    /**
     * The result is cached only when positive, so a zero or negative value is recomputed on each
     * call. Example: height 2340, width 1080, bar 150 gives 1080*422/750 = 607, then (2340-607)/2
     * = 866, then 866-150 = 716.
     */
    private int getVideoViewMarginTop() {
        if (mVideoViewMarginTop <= 0) {
            int height = DisplayUtil.getScreenHeightPx(this);
            int statusHeight = getActionBarHeight();
            mVideoViewMarginTop = (height - DisplayUtil.getScreenWidthInPx(this) * 422 / 750) / 2 - statusHeight;
        }
        return mVideoViewMarginTop;
    }

    @Override
    public void onSuccess(String response, CallbackMessage message) {
        hideLoading();
        switch (message.type) {
            case REQUEST_DELETE_PREVIEW:
                handleDeletePreview(response);
                break;
            case DELETE_MEMORY_ALBUM_FILE:
                handleDeleteMemoryAlbumFile(response);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception error, CallbackMessage message) {
        hideLoading();
    }

    @Override
    public void onExecute(RequestCall call) {
        this.call = call;
    }

    /**
     * 云相册删除结果，code为0表示成功，否则提示msg
     */
    private void handleDeletePreview(String result) {
        // A non-zero code shows the server's msg and keeps the activity open.
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_SHORT);
            return;
        }
        MyToast.show(this, "删除成功", Toast.LENGTH_SHORT);
        setResult(RESULT_CODE_DELETE);
        finish();
    }

    /**
     * 内存卡相册删除结果，Function中的Status为"0"表示成功
     */
    private void handleDeleteMemoryAlbumFile(String result) {
        // Function is read as a nested JSON string, then Status is read from it. A missing Status
        // fails the "0" check and counts as a failure.
        String function = StringUtils.getStringFromJson(result, "Function");
        String status = StringUtils.getStringFromJson(function, "Status");
        if (!"0".equals(status)) {
            MyToast.show(this, "删除失败", Toast.LENGTH_SHORT);
            return;
        }
        MyToast.show(this, "删除成功", Toast.LENGTH_SHORT);
        setResult(RESULT_CODE_DELETE);
        finish();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The toast text depends on whether the denied request came from download or from play.
        switch (requestCode) {
            case PERMISSION_CHECK_CODE_PHONE_STORAGE_DOWNLOAD:
                MyToast.show(this, "保存文件需要存储权限，请先在设置中打开示例应用的存储权限", Toast.LENGTH_SHORT);
                break;
            case PERMISSION_CHECK_CODE_PHONE_STORAGE_PLAY:
                MyToast.show(this, "播放相册视频需要存储权限，请先在设置中打开示例应用的存储权限", Toast.LENGTH_SHORT);
                break;
        }
    }
}
