/*
 * Shows one photo or video in a screen that can switch to full screen, and offers download and
 * delete actions whose behaviour depends on the `source` code passed in by `newInstance`.
 * `onCreate` reads the intent extras, finds the views and then attaches listeners, in that order.
 * Videos play in a `VlcVideoView` whose events become messages on a `WeakHandler`;
 * `handleMessage2` applies them to the loading view, the error text and the time labels. Downloads
 * go through `DownloadManager` after a storage-permission check. Deletes either remove a local
 * file or Uri directly, or send an HTTP request whose reply arrives in `onSuccess`/`onFailure`.
 */
package com.belrero.carclub.aldaria.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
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
import com.belrero.carclub.aldaria.utils.MediaUtils;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;
import com.daldeno.lib.VlcVideoView;
import com.daldeno.lib.listener.MediaListenerEvent;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class WjVideoPlayActivity extends BaseActivity implements View.OnClickListener, IWeakHandler, OKHttpUtil.CustomRequestCallback, EasyPermissions.PermissionCallbacks, DownloadManager.FileDownloadCallBack {
    /**
     * Request type codes carried in each `CallbackMessage`, so that `onSuccess` can route the
     * reply to the right handler.
     */
    private static final int REQUEST_DELETE_PREVIEW = 1;
    private static final int DELETE_MEMORY_ALBUM_FILE = 2;

    /**
     * Values of the mediaType extra: images hide all playback controls, and `download` passes 1 or
     * 2 to match.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;

    /**
     * Values of the source extra; they decide which buttons are shown and which branch `delete`
     * takes. A missing extra defaults to the cloud album.
     */
    public static final int SOURCE_LIVE_WIFI = 1;
    public static final int SOURCE_CLOUD_ALBUM = 2;
    public static final int SOURCE_MEMORY_CARD_ALBUM = 3;
    public static final int SOURCE_LIVE_4G = 4;

    /**
     * Request code used when this screen is started, and the result code set only after a delete
     * done through the network succeeds.
     */
    public static final int REQUEST_CODE_DELETE = 101;
    public static final int RESULT_CODE_DELETE = 101;

    /**
     * Last request handed over in `onExecute`; it is cancelled before a new download starts, on
     * back and in `onDestroy`.
     */
    private RequestCall call;

    private static final int PERMISSION_CHECK_CODE_PHONE_STORAGE_DOWNLOAD = 1;
    private static final int PERMISSION_CHECK_CODE_PHONE_STORAGE_PLAY = 2;

    private WeakHandler mHandler;
    //当前时间
    private TextView tv_current_time;
    /**
     * Flipped only in `switchFullScreen`, which reads it to choose layout, orientation and window
     * flags.
     */
    public boolean isFullscreen = false;
    private ConnectionChangeReceiver mConnectionReceiver;
    private PowerScreenReceiver receiver;
    private MyVlcVideoView mPlayerView;
    private ImageView mCoverIv;
    private VlcVideoView vlcVideoView;
    private LinearLayout loading;
    private ImageView playOrPauseIv;//播放，暂停
    private LinearLayout downloadLl;
    private ImageView downloadIv;
    private TextView downloadTv;
    private LinearLayout deleteLl;
    private ImageView deleteIv;
    private TextView deleteTv;
    private ImageView fullScreenIv;
    private ImageView fullScreenBackIv;
    private LinearLayout downloadProgressLl;//下载进度视图
    private CircleProgressBar downloadProgressPb;
    private TextView downloadProgressTv;
    private String jlyNo;
    /**
     * The url extra, used as the play path, the download source, the local file to delete and the
     * source of the file name for memory-card deletes.
     */
    private String path;
    private int mediaType;//1图片，2视频
    private int source;//1现场WIFI，2云相册，3存储卡相册，4现场4G
    /**
     * Remembered so that leaving full screen brings the download button back only for sources that
     * allow it.
     */
    private boolean downloadBtnVisible;//是否显示下载按钮
    private String title;
    private String id;
    /**
     * Read only for the memory-card source; `wifiDeleteAlbum` puts it before the file name.
     */
    private String fileDir;
    private UnifiedPromptDialog mDeleteDialog;
    /**
     * Becomes true once buffering reaches 100. While it is false, `eventError` shows the error
     * state; once it is true, later errors are ignored.
     */
    private boolean isPlayering = false;

    /**
     * Starts the screen from the fragment when one is given, so the fragment receives the delete
     * result; otherwise the activity receives it. The uri extra is added only when it is non-null.
     */
    public static void newInstance(Activity activity, Fragment fragment, String url, int source, int mediaType, String title, String id, Uri uri) {
        Intent intent = new Intent(activity, WjVideoPlayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("source", source);
        intent.putExtra("mediaType", mediaType);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        if (uri != null) {
            intent.putExtra("uri", uri);
        }
        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_CODE_DELETE);
        } else {
            activity.startActivityForResult(intent, REQUEST_CODE_DELETE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake while media is being viewed.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_play);
        // Starts in portrait; only `switchFullScreen` changes the orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // `initData` must run first because `initView` reads title, mediaType and source.
        // `responseListener` comes last because it sets listeners on the views that `initView`
        // finds.
        initData();
        initView();
        responseListener();
    }

    private void initData() {
        jlyNo = getIntent().getStringExtra("jlyNo");
        path = getIntent().getStringExtra("url");
        source = getIntent().getIntExtra("source", SOURCE_CLOUD_ALBUM);
        // Turns off the base activity's Wi-Fi-change listening for the live Wi-Fi and memory-card
        // sources.
        if (source == SOURCE_LIVE_WIFI || source == SOURCE_MEMORY_CARD_ALBUM) {
            setNeedJlyWifiChangeListener(false);//不需要判断WIFI
        }
        if (source == SOURCE_MEMORY_CARD_ALBUM) {
            fileDir = getIntent().getStringExtra("fileDir");
        }
        mediaType = getIntent().getIntExtra("mediaType", MEDIA_TYPE_IMAGE);
        title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        // Created here, before any listener is attached, so player events always find a handler to
        // post to.
        mHandler = new WeakHandler<>(this);
    }

    /**
     * Hides download and centres the delete button under the player by tying both its sides to the
     * player with no left margin. The re-anchoring applies only when the parent uses
     * `ConstraintLayout` params.
     */
    private void onlyShowDeleteBtn() {
        downloadBtnVisible = false;
        downloadLl.setVisibility(View.GONE);
        deleteLl.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params1 = deleteLl.getLayoutParams();
        if (params1 instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) params1).leftToLeft = R.id.player;
            ((ConstraintLayout.LayoutParams) params1).rightToRight = R.id.player;
            ((ConstraintLayout.LayoutParams) params1).leftMargin = 0;
        }
    }

    private void initView() {
        setTabActionBarTitle(title);
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        setStatus(true);
        StatusUtil.setStatusBarTextDark(this, true);
        mPlayerView = findViewById(R.id.player);
        mCoverIv = findViewById(R.id.cover_iv);
        // `currentIntTime`, `error_text` and `layoutBottom` are fields declared lower down in the
        // class.
        currentIntTime = (TextView) findViewById(R.id.tv_current_int_time);
        tv_current_time = (TextView) findViewById(R.id.tv_current_time);
        vlcVideoView = (VlcVideoView) findViewById(R.id.vlc_video_view);
        downloadProgressLl = findViewById(R.id.download_progress_ll);
        downloadProgressPb = findViewById(R.id.download_progress_pb);
        downloadProgressTv = findViewById(R.id.download_progress_tv);
        downloadProgressPb.setProgress(0);
        fullScreenBackIv = findViewById(R.id.full_screen_back_iv);
        layoutBottom = (RelativeLayout) findViewById(R.id.layout_bottom);
        fullScreenIv = findViewById(R.id.full_screen_iv);
        playOrPauseIv = findViewById(R.id.play_or_pause_iv);
        loading = findViewById(R.id.loading);
        error_text = findViewById(R.id.error_text);
        error_text.setVisibility(View.INVISIBLE);
        downloadLl = findViewById(R.id.download_ll);
        downloadIv = findViewById(R.id.download_iv);
        downloadTv = findViewById(R.id.download_tv);
        deleteLl = findViewById(R.id.delete_ll);
        deleteIv = findViewById(R.id.delete_iv);
        deleteTv = findViewById(R.id.delete_tv);
        //开启循环播放
        vlcVideoView.setLoop(true);
        // Pushes the player down so that, in portrait, it sits vertically centred under the action
        // bar.
        ViewGroup.LayoutParams layoutParams = mPlayerView.getLayoutParams();
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) layoutParams).topMargin = getVideoViewMarginTop();
        }
        // For images, the cover shows a bitmap decoded from the uri extra if there is one,
        // otherwise the image at path. The play button and bottom bar are hidden, so video
        // controls never appear.
        if (mediaType == MEDIA_TYPE_IMAGE) {
            snapUri = (Uri) getIntent().getExtras().get("uri");
            if (snapUri != null) {
                Bitmap bitmapByFileName = getBitmapByFileName();
                mCoverIv.setImageBitmap(bitmapByFileName);
            } else {
                ImageLoader.loadCoverImage(this, mCoverIv, path);
            }
            mCoverIv.setClickable(true);
            playOrPauseIv.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        }
        // Live captures offer delete only; album sources offer both download and delete.
        if (source == SOURCE_LIVE_WIFI || source == SOURCE_LIVE_4G) {
            onlyShowDeleteBtn();
        } else {
            downloadBtnVisible = true;
            downloadLl.setVisibility(View.VISIBLE);
            deleteLl.setVisibility(View.VISIBLE);
        }
        // Created once and reused each time the delete prompt is shown.
        mDeleteDialog = new UnifiedPromptDialog(this);
    }

    /**
     * Set only for image items; used both to show the photo and, for live sources, to delete it.
     */
    Uri snapUri;

    /**
     * 通过uri获取图片
     */
    public Bitmap getBitmapByFileName() {
        try {
            if (snapUri != null) {
                try (InputStream in = getContentResolver().openInputStream(snapUri)) {
                    return BitmapFactory.decodeStream(in);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Both broadcast receivers are registered here and unregistered in `onDestroy`.
     */
    private void responseListener() {
        fullScreenBackIv.setOnClickListener(this);
        fullScreenIv.setOnClickListener(this);
        playOrPauseIv.setOnClickListener(this);
        downloadLl.setOnClickListener(this);
        deleteLl.setOnClickListener(this);
        registerPowerReceiver();
        registerConnectionReceiver();
        vlcVideoView.setOnClickListener(this);
        // Buffering, end-of-stream and time events act through handler messages, while stop, error
        // and init events change views directly.
        vlcVideoView.setMediaListenerEvent(new MediaListenerEvent() {
            @Override
            public void eventBuffing(int i, float v) {
                // Any buffering value under 100 shows the loading view; 100 or more hides it and
                // marks playback as started.
                if (v < 100) {
                    mHandler.sendEmptyMessage(Type_Loading_Visible);
                } else {
                    isPlayering = true;
                    mHandler.sendEmptyMessage(Type_Loading_InVisible);
                }
            }

            @Override
            public void eventStop(boolean b) {
                LogUtils.e("path=====Start:=====我是当前播放的url======eventStop======" + b);
                mHandler.sendEmptyMessage(Type_Loading_InVisible);
                playOrPauseIv.setVisibility(View.VISIBLE);
                error_text.setVisibility(View.VISIBLE);
            }

            @Override
            public void eventError(int i, boolean b) {
                LogUtils.e("path=====Start:=====我是当前播放的url======eventError======" + isPlayering);
                if (!isPlayering) {
                    isPlayering = false;
                    setPlayOrPauseImage(false);
                    error_text.setVisibility(View.VISIBLE);
                    mHandler.sendEmptyMessage(Type_Loading_InVisible);
                }
            }

            @Override
            public void eventPlay(boolean playing) {
                LogUtils.e("path=====Start:=====我是当前播放的url======eventPlay======" + playing);
            }

            @Override
            public void eventSystemEnd(String s) {
                // One second after the stream ends, the `Try_Again_onlin` case shows the error
                // text and the play button; no reconnect happens there.
                mHandler.sendEmptyMessageDelayed(Try_Again_onlin, 1000);
            }

            @Override
            public void eventCurrentTime(String s) {
                // The time is kept as text and parsed in message 0, so it must be an integer
                // string.
                currentTime = s;
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }

            @Override
            public void eventPlayInit(boolean start) {
                playOrPauseIv.setVisibility(View.INVISIBLE);
                error_text.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Starts at "0" so a time message handled before any time event parses cleanly.
     */
    private String currentTime = "0";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play_or_pause_iv:
                playOrPause();
                break;
            case R.id.full_screen_back_iv:
            case R.id.full_screen_iv:
                switchFullScreen();
                break;
            case R.id.download_ll:
                download();
                break;
            case R.id.delete_ll:
                showDeleteTipsDialog();
                break;
            // Tapping the video shows or hides the play/pause button.
            case R.id.vlc_video_view:
                boolean visible = playOrPauseIv.getVisibility() == View.VISIBLE;
                playOrPauseIv.setVisibility(visible ? View.GONE : View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void playOrPause() {
        // The tag holds the last state passed to `setPlayOrPauseImage`, and autoboxing yields the
        // cached `Boolean.TRUE`, so the identity test works. A null tag counts as not playing.
        // Live sources go through the permission check first; album sources play directly.
        if (playOrPauseIv.getTag() == (Boolean) true) {
            pauseLive();
        } else {
            if (source == SOURCE_LIVE_WIFI || source == SOURCE_LIVE_4G) {
                playVideo();
            } else {
                play();
            }
        }
    }

    @AfterPermissionGranted(PERMISSION_CHECK_CODE_PHONE_STORAGE_PLAY)
    private void playVideo() {
        if (!PermissionManager.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionManager.requestPermission(this, "需要申请读写手机存储权限", PERMISSION_CHECK_CODE_PHONE_STORAGE_PLAY, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return;
        }
        play();
    }

    /**
     * Resumes a player that is already prepared; otherwise starts from path and hides the cover.
     * Either way the button switches to the playing icon.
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
     * Also hides a visible loading view so the spinner does not stay over paused video.
     */
    private void pauseLive() {
        vlcVideoView.pause();
        setPlayOrPauseImage(false);
        if (loading.getVisibility() == View.VISIBLE) {
            mHandler.sendEmptyMessage(Type_Loading_InVisible);
        }
    }

    /**
     * Resets the integer time label to "1"; the `Error_Steam` case compares against that label.
     */
    private void startLive(String path) {
        LogUtils.e("path=====--startLive:=====" + path);
        vlcVideoView.setPath(path);
        vlcVideoView.startPlay();
        error_text.setVisibility(View.INVISIBLE);
        mHandler.sendEmptyMessage(Type_Loading_Visible);
        currentIntTime.setText("1");
    }

    /**
     * The tag stores the state that `playOrPause` reads. A paused button is forced visible; a
     * playing one keeps its current visibility.
     */
    private void setPlayOrPauseImage(boolean isPlaying) {
        playOrPauseIv.setImageResource(isPlaying ? R.drawable.icon_stop_live : R.drawable.icon_play_live);
        if (!isPlaying) {
            playOrPauseIv.setVisibility(View.VISIBLE);
        }
        playOrPauseIv.setTag(isPlaying);
    }


    /**
     * Entering full screen hides the action bar and the action buttons, sets the fullscreen flag
     * and turns to sensor landscape. Leaving undoes each step, showing download only if
     * `downloadBtnVisible`. The player then fills the parent with no margin, or returns to
     * constraint height with the centred top margin.
     */
    private void switchFullScreen() {
        isFullscreen = !isFullscreen;
        if (isFullscreen) {
            isShowTabActionBar(false);
            fullScreenBackIv.setVisibility(View.VISIBLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            downloadLl.setVisibility(View.GONE);
            deleteLl.setVisibility(View.GONE);
        } else {
            isShowTabActionBar(true);
            fullScreenBackIv.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            downloadLl.setVisibility(downloadBtnVisible ? View.VISIBLE : View.GONE);
            deleteLl.setVisibility(View.VISIBLE);
        }
        ViewGroup.LayoutParams params = mPlayerView.getLayoutParams();
        if (params instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) params).height = isFullscreen ? ConstraintLayout.LayoutParams.MATCH_PARENT : ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
            ((ConstraintLayout.LayoutParams) params).topMargin = isFullscreen ? 0 : getVideoViewMarginTop();
        }
    }

    /**
     * Does nothing for an empty path. Without storage permission it asks for it and returns; the
     * annotation reruns it after the grant. It then resets progress to 0%, greys out both buttons
     * so no delete can start mid-download, and cancels any earlier request.
     */
    @AfterPermissionGranted(PERMISSION_CHECK_CODE_PHONE_STORAGE_DOWNLOAD)
    private void download() {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (!PermissionManager.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionManager.requestPermission(this, "需要申请读写手机存储权限", PERMISSION_CHECK_CODE_PHONE_STORAGE_DOWNLOAD, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return;
        }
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
            public void inProgress(float v, long bytesReaded, int type) {
                // Treats v as a fraction and truncates to a percent, e.g. 0.375 gives 37.
                int intV = (int) (v * 100);
                downloadProgressPb.setProgress(intV);
                downloadProgressTv.setText(intV + "%");
            }

            @Override
            public void onSuccess(File file, int type) {
                downloadProgressLl.setVisibility(View.GONE);
                setBtnEnable(true);
                MyToast.show(WjVideoPlayActivity.this, "已保存到手机相册", Toast.LENGTH_SHORT);
            }

            // An existing file counts as success: progress is hidden and the buttons are enabled
            // again.
            @Override
            public void onFileExists(String filePath) {
                downloadProgressLl.setVisibility(View.GONE);
                setBtnEnable(true);
                MyToast.show(WjVideoPlayActivity.this, "已保存到手机相册", Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(Call call, Exception e, int type) {
                downloadProgressLl.setVisibility(View.GONE);
                setBtnEnable(true);
                // The failure message is skipped if the screen is already closing.
                if (!isFinishing()) {
                    UIUtil.showMessage(WjVideoPlayActivity.this, "下载失败，请重试");
                }
            }
        }, this);
    }

    // 设置下载和删除按钮是否可用，不可用时变灰
    private void setBtnEnable(boolean enable) {
        downloadLl.setEnabled(enable);
        downloadIv.setImageResource(enable ? R.drawable.icon_download : R.drawable.icon_download_grey);
        downloadTv.setTextColor(ContextCompat.getColor(this, enable ? R.color.my_666666 : R.color.my_cccccc));
        deleteLl.setEnabled(enable);
        deleteIv.setImageResource(enable ? R.drawable.icon_delete : R.drawable.icon_delete_grey);
        deleteTv.setTextColor(ContextCompat.getColor(this, enable ? R.color.my_666666 : R.color.my_cccccc));
    }

    /**
     * The listener is attached before each show, and the texts and colours are set after the
     * dialog is shown.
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
     * Confirm closes the dialog and then deletes; cancel only closes it.
     */
    private UnifiedPromptDialog.ClickListenerInterfaces deleteListener = new UnifiedPromptDialog.ClickListenerInterfaces() {
        @Override
        public void doConfirm() {
            UIUtil.dismissDialog(WjVideoPlayActivity.this, mDeleteDialog);
            delete();
        }

        @Override
        public void doCancel() {
            UIUtil.dismissDialog(WjVideoPlayActivity.this, mDeleteDialog);
        }
    };

    /**
     * Live sources delete the local file or Uri at once, report success and close without setting
     * a result. Cloud items are deleted by id on the server, and memory-card items through the
     * recorder. Any other source value does nothing.
     */
    private void delete() {
        if (source == SOURCE_LIVE_WIFI || source == SOURCE_LIVE_4G) {
            if (mediaType == MEDIA_TYPE_IMAGE && snapUri != null) {
                deleteUri(snapUri);
            } else {
                FileUtils.deleteFile(path);
            }
            MyToast.show(this, "删除成功", Toast.LENGTH_SHORT);
            finish();
        } else if (source == SOURCE_CLOUD_ALBUM) {
            requestDeletePreview(id);
        } else if (source == SOURCE_MEMORY_CARD_ALBUM) {
            wifiDeleteAlbum();
        }
    }

    /**
     * 通过Uri删除本地已拍摄的照片
     */
    public void deleteUri(Uri uri) {
        // Content Uris are deleted through the content resolver. Any other Uri is turned into a
        // file path and deleted only if it names an existing regular file.
        if (uri.toString().startsWith("content://")) {
            getContentResolver().delete(uri, null, null);
        } else {
            File file = new File(MediaUtils.getRealFilePath(this, uri));
            if (file.exists() && file.isFile()) {
                file.delete();
            }
        }
    }

    private void requestDeletePreview(String id) {
        // Builds the delete address from a fixed host plus a path chosen by `FactoryApiManager`,
        // and sends the item id as the only GET parameter.
        String url = "https://api-recorder.example" + FactoryApiManager.changeFactoryUrl("ALDARIA", "/v1/file-upload/DelFile");
        HashMap<String, String> groups = new HashMap<>();
        groups.put("id", id);
        sendRequest(url, groups, REQUEST_DELETE_PREVIEW);
    }


    /**
     * More handler message codes, handled in `handleMessage2`.
     */
    private static final int Error_Steam = 111;
    private static final int Send_Toast = 103;
    private TextView error_text;
    private int flagTime;

    /**
     * 调用万集接口删除相机内的视频或照片文件
     */
    private void wifiDeleteAlbum() {
        // The name keeps its leading slash, e.g. path ".../DCIM/a.mp4" gives "/a.mp4", and fileDir
        // "/sd/DCIM" then gives "/sd/DCIM/a.mp4".
        String fileName = path.substring(path.lastIndexOf("/"));
        String url = FactoryApiManager.getAldaRiaDeleteUrl(fileDir + fileName);
        sendRequestDVR(url, null, DELETE_MEMORY_ALBUM_FILE);
    }

    /**
     * Shows loading before the request; `onSuccess` and `onFailure` both hide it.
     */
    private void sendRequestDVR(String url, HashMap<String, String> groups, int type) {
        showLoading();
        OKHttpUtil.sendRequestDVR2(url, groups, new CallbackMessage(type, this, this));
    }

    private void sendRequest(String url, HashMap<String, String> groups, int type) {
        showLoading();//必须有，因为onSuccess的时候调用了hideLoading
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.GET, groups, new CallbackMessage(type, this, this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses video when the screen leaves the foreground; images have no playback to pause.
        if (mediaType == MEDIA_TYPE_VIDEO) {
            pauseLive();
        }
    }


    @Override
    protected void onDestroy() {
        // Cancels the pending request, unregisters both receivers, clears queued handler messages
        // so none reach a dead screen, and releases the player.
        super.onDestroy();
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

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Swaps the full-screen icon between shrink and enlarge to match the new orientation.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullScreenIv.setImageResource(R.drawable.custom_shrink);
        } else {
            fullScreenIv.setImageResource(R.drawable.custom_enlarge);
        }
    }

    // 注册wifi断开广播
    private void registerConnectionReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        mConnectionReceiver = new ConnectionChangeReceiver();
        // Both callbacks are empty, so Wi-Fi changes trigger no action from this screen.
        mConnectionReceiver.setOnWifiListener(new ConnectionChangeReceiver.onWifiListener() {
            @Override
            public void wifiOn() {

            }

            @Override
            public void wifiOff() {

            }
        });
        registerReceiver(mConnectionReceiver, filter);
    }

    // 手机锁屏广播
    private void registerPowerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        receiver = new PowerScreenReceiver();
        // The screen-off callback is empty, so this screen takes no action on lock.
        receiver.setOnScreenListener(new PowerScreenReceiver.onScreenListener() {
            @Override
            public void screenOff() {

            }
        });
        registerReceiver(receiver, filter);
    }

    /**
     * 头部左边图标事件
     */
    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleBack();
        }
    };

    /**
     * 退出页面
     */
    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Releases the player before finishing, then cancels any pending request.
     */
    private void handleBack() {
        vlcVideoView.onDestroy();
        finish();
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Handler message codes for showing or hiding loading and for the stream-lost state.
     */
    private static final int Type_Loading_Visible = 104;
    private static final int Type_Loading_InVisible = 105;
    private static final int Try_Again_onlin = 106;//连接失败

    @Override
    public void handleMessage2(Message msg) {
        switch (msg.what) {
            case Send_Toast:
                MyToast.show(this, (String) msg.obj, Toast.LENGTH_SHORT);
                break;
            case Type_Loading_Visible:
                loading.setVisibility(View.VISIBLE);
                playOrPauseIv.setVisibility(View.GONE);
                break;
            case 0:
                mLastTime = DateUtils.stringForTime(Integer.parseInt(currentTime));
                indexEventIntTime = Integer.parseInt(currentTime);
                tv_current_time.setText("" + mLastTime);
                currentIntTime.setText("" + indexEventIntTime);
                break;
            case Type_Loading_InVisible:
                loading.setVisibility(View.INVISIBLE);
                break;
            case Try_Again_onlin:
                LogUtils.e("path=====Start:=====我是当前播放的url====Try_Again_onlin==视频流断开连接====断开连麦==开始链接");

                error_text.setVisibility(View.VISIBLE);
                setPlayOrPauseImage(false);
                loading.setVisibility(View.INVISIBLE);
                LogUtils.e("path=====Start:=====我是当前播放的url====Try_Again_onlin==视频流断开连接====断开连麦==链接之后");
                break;
            case Error_Steam://播放时间没有变化时按连接失败处理
                flagTime = Integer.parseInt(currentIntTime.getText().toString().trim());
                // The stream counts as lost only when the label value, the last event time and
                // indexIntTime are all equal.
                if (indexEventIntTime == flagTime && indexEventIntTime == indexIntTime) {
                    mHandler.sendEmptyMessage(Try_Again_onlin);
                }
                break;
            default:
                break;
        }
    }


    private int mVideoViewMarginTop;

    /**
     * Cached after the first positive result; a zero or negative value is recomputed on each call
     * and returned as it is. E.g. width 1080, height 2340, action bar 168: the video is
     * 1080*422/750 = 607, the space is 1733, and 1733/2 - 168 = 698.
     */
    private int getVideoViewMarginTop() {
        if (mVideoViewMarginTop <= 0) {
            int screenHeight = DisplayUtil.getScreenHeightPx(this);
            int actionBarHeight = getActionBarHeight();
            // 视频控件按750:422的宽高比在屏幕中垂直居中
            int videoViewHeight = DisplayUtil.getScreenWidthInPx(this) * 422 / 750;
            int space = screenHeight - videoViewHeight;
            int topMargin = space / 2 - actionBarHeight;
            mVideoViewMarginTop = topMargin;
        }
        return mVideoViewMarginTop;
    }

    private String mLastTime;

    @Override
    public void onSuccess(String result, CallbackMessage message) {
        hideLoading();
        switch (message.type) {
            case REQUEST_DELETE_PREVIEW:
                handleDeletePreview(result);
                break;
            case DELETE_MEMORY_ALBUM_FILE:
                handleDeleteMemoryAlbumFile(result);
                break;

        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        hideLoading();
        MyToast.show(this, "删除失败", Toast.LENGTH_SHORT);
    }

    /**
     * A JSON code of 0 means success: a result is set for the caller and the screen closes.
     * Otherwise the server's msg is shown and the screen stays open.
     */
    private void handleDeletePreview(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code == 0) {
            MyToast.show(this, "删除成功", Toast.LENGTH_SHORT);
            setResult(RESULT_CODE_DELETE);
            finish();
        } else {
            MyToast.show(this, msg, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Any reply body counts as success; its content is not checked.
     */
    private void handleDeleteMemoryAlbumFile(String result) {
        MyToast.show(this, "删除成功", Toast.LENGTH_SHORT);
        setResult(RESULT_CODE_DELETE);
        finish();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PERMISSION_CHECK_CODE_PHONE_STORAGE_DOWNLOAD) {
            MyToast.show(WjVideoPlayActivity.this, "保存文件需要存储权限，请先在设置中打开ETC车宝的存储权限", Toast.LENGTH_SHORT);
        } else if (requestCode == PERMISSION_CHECK_CODE_PHONE_STORAGE_PLAY) {
            MyToast.show(WjVideoPlayActivity.this, "播放相册视频需要存储权限，请先在设置中打开ETC车宝的存储权限", Toast.LENGTH_SHORT);
        }
    }

    //当前时间
    private TextView currentIntTime;
    /**
     * Used only by the `Error_Steam` check, together with the `currentIntTime` label.
     */
    int indexIntTime = 0, indexEventIntTime = 0;
    private RelativeLayout layoutBottom;

    @Override
    public void onExecute(RequestCall call) {
        this.call = call;
    }
}
