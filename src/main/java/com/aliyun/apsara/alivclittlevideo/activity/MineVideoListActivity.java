/*
 * Shows a full-screen, vertically paged list of one artist's videos, starting from a list,
 * position and page handed over by the caller through newInstance. onCreate first makes sure a
 * valid STS token exists; loading is deferred to MyStsResultListener when a refresh is needed.
 * Later pages are fetched over OkHttp and merged into the play view, with mNextPage and
 * isLoadMoreData as the state shared between the refresh callbacks and handleVideoList. Network
 * loss, reconnects and token expiry refresh the token and pass it to the play view. Closing posts
 * a VideoListActivityCloseEvent and, for activities opened from a push, goes back to FMActivity.
 */
package com.aliyun.apsara.alivclittlevideo.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.aliyun.apsara.alivclittlevideo.event.VideoListActivityCloseEvent;
import com.aliyun.apsara.alivclittlevideo.net.NetWatchdog;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;
import com.aliyun.apsara.alivclittlevideo.sts.OnStsResultListener;
import com.aliyun.apsara.alivclittlevideo.sts.StsInfoManager;
import com.aliyun.apsara.alivclittlevideo.sts.StsTokenInfo;
import com.aliyun.apsara.alivclittlevideo.view.video.AlivcVideoPlayView;
import com.aliyun.apsara.alivclittlevideo.view.video.OnStsInfoExpiredListener;
import com.aliyun.apsara.alivclittlevideo.view.video.videolist.AlivcVideoListView;
import com.aliyun.svideo.common.utils.PermissionUtils;
import com.belrero.carclub.FM.activity.FMActivity;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.application.ETCApplicationLike;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.tachograph.utils.MediaUtils;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class MineVideoListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tag for logging in this activity.
     */
    private static final String TAG = "MineVideoListActivity";
    /**
     * Request code matched in onRequestPermissionsResult to recognise the storage permission
     * request.
     */
    private static final int PERMISSION_REQUEST_CODE = 1001;

    private AlivcVideoPlayView videoPlayView;

    private int mArtistId;
    private int mOriginalId;
    private int mOriginalPosition;
    private ArrayList<LittleMineVideoInfo.VideoListBean> mOriginalVideoList;
    private int mOriginalPage;
    /**
     * Page number that the next loadPlayList call asks for; handleVideoList sets it to the
     * returned page plus one.
     */
    private int mNextPage;
    private int mTotalPage;

    private NetWatchdog netWatchdog;
    private FrameLayout mContentView;

    /**
     * Tells handleVideoList whether a response should replace the list (false) or be appended
     * (true); the refresh listener sets it before each request.
     */
    private boolean isLoadMoreData = false;
    /**
     * Starts true and nothing in this class changes it, so onResume and onPause always forward to
     * the play view.
     */
    private boolean isHome = true;


    String permission[] = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Built once on first use and then reused, so repeated permission denials never stack several
     * dialogs.
     */
    AlertDialog openAppDetDialog;


    /**
     * The extras keys written here must match the ones read in getIntentData; originalId is not
     * put, so starting through this method leaves mOriginalId at 0.
     */
    public static void newInstance(Context context,
                                   ArrayList<LittleMineVideoInfo.VideoListBean> videoList,
                                   int artistId,
                                   int originalPosition,
                                   int originalPage,
                                   int totalPage) {
        Intent intent = new Intent(context, MineVideoListActivity.class);
        intent.putParcelableArrayListExtra("videoList", videoList);
        intent.putExtra("artistId", artistId);
        intent.putExtra("originalPosition", originalPosition);
        intent.putExtra("originalPage", originalPage);
        intent.putExtra("totalPage", totalPage);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //透明状态栏
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
        setContentView(R.layout.activity_video_list);
        // Steps run in order: initView must find videoPlayView before initLiveView adds to it, and
        // getIntentData must run before resetPage copies mOriginalPage into mNextPage.
        checkPermission();
        pauseAudioPlay();
        checkIsWifi();
        initNetWatchDog();
        initView();
        initLiveView();
        getIntentData();
        resetPage();
        // With an invalid token, loading waits for the refresh; the listener's true flag makes its
        // success call loadPlayListFirstTime.
        if (!StsInfoManager.getInstance().isCurrentStsValid()) {
            StsInfoManager.getInstance().refreshStsToken(new MyStsResultListener(this, true));
        } else {
            loadPlayListFirstTime();
        }

    }

    /**
     * Reuses the caller's list when there is one instead of fetching again. Example: opened on
     * page 2 of 3, resetPage set mNextPage to 2, the list is shown, end is not set, and mNextPage
     * becomes 3 so the next load-more asks for page 3.
     */
    private void loadPlayListFirstTime() {
        if (mOriginalVideoList != null && mOriginalVideoList.size() > 0) {
            videoPlayView.refreshVideoList(mOriginalVideoList, mOriginalPosition);
            if (mOriginalPage >= mTotalPage) {
                videoPlayView.setEnd(true);
            }
            mNextPage++;
        } else {
            loadPlayList(mNextPage);
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        mArtistId = intent.getIntExtra("artistId", 0);
        mOriginalId = intent.getIntExtra("originalId", 0);
        // Defaults apply when an extra is absent: position -1, pages 1, and a null list, which
        // makes loadPlayListFirstTime fetch from the server.
        mOriginalPosition = intent.getIntExtra("originalPosition", -1);
        mOriginalVideoList = intent.getParcelableArrayListExtra("videoList");
        mOriginalPage = intent.getIntExtra("originalPage", 1);
        mTotalPage = intent.getIntExtra("totalPage", 1);

        // Negative ids are clamped to 0 and a page of 0 or less to 1, so later requests never send
        // those values.
        if (mArtistId < 0) {
            mArtistId = 0;
        }
        if (mOriginalId < 0) {
            mOriginalId = 0;
        }
        if (mOriginalPage <= 0) {
            mOriginalPage = 1;
        }

    }

    private void pauseAudioPlay() {
    }

    /**
     * Only shows a notice off Wi-Fi; loading goes ahead either way.
     */
    private void checkIsWifi() {
        boolean isWifi = UIUtil.isWifiConnected(this);
        if (!isWifi) {
            MyToast.show(this, getString(R.string.is_not_wifi), Toast.LENGTH_SHORT);
        }
    }

    private void muteAudioFocus(boolean bMute) {
        MediaUtils.muteAudioFocus(this, bMute);
    }


    public void initNetWatchDog() {
        netWatchdog = new NetWatchdog(this);
        netWatchdog.setNetConnectedListener(new MyNetConnectedListener(this));
    }


    protected void initView() {
        isShowTabActionBar(false);
        videoPlayView = findViewById(R.id.video_play);
        ImageView closeImageView = findViewById(R.id.close_iv);
        videoPlayView.setIsPersonalVideoList(true);
        videoPlayView.setOnRefreshDataListener(new MyRefreshDataListener(this));
        videoPlayView.setOnStsInfoExpiredListener(new OnStsInfoExpiredListener() {
            @Override
            public void onTimeExpired() {
                StsInfoManager.getInstance().refreshStsToken(new MyStsResultListener(MineVideoListActivity.this, false));
            }
        });
        mContentView = findViewById(R.id.fl_content);
        closeImageView.setOnClickListener(this);
    }

    private void initLiveView() {
        // Adds a 30dp square image view to the play view, aligned right with 40dp top and 25dp
        // right margins.
        ImageView imageView = new ImageView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = DisplayUtil.formatDipToPx(this,30);
        layoutParams.height = DisplayUtil.formatDipToPx(this,30);
        int right = DisplayUtil.formatDipToPx(this,25);
        layoutParams.setMargins(0, DisplayUtil.formatDipToPx(this,40), right, 0);
        layoutParams.gravity = Gravity.RIGHT;
        videoPlayView.addView(imageView, layoutParams);
    }

    private void checkPermission() {
        if (!PermissionUtils.checkPermissionsGroup(this, permission)) {
            PermissionUtils.requestPermissions(this, permission, PERMISSION_REQUEST_CODE);
        }
    }

    //加载视频列表数据
    private void loadPlayList(int page) {
        // Pages are 1-based; any smaller value is raised to 1.
        if (page < 1) {
            page = 1;
        }

        final HashMap<String, String> params = new HashMap<>();
        params.put("videoId", "0");
        params.put("source", "2");
        params.put("page", page + "");
        params.put("artistId", mArtistId +"");
        params.put("city", Constant.currentCity);

        // Both callbacks touch the play view, and the failure branch also shows a network error
        // toast.
        OKHttpUtil.post("https://api.example/fm/videoList", params, new CallbackMessage(0, ETCApplicationLike.getInstance(), new OKHttpUtil.CustomRequestCallback() {
            @Override
            public void onSuccess(String result, CallbackMessage callbackMessage) {
                handleVideoList(result);
            }

            @Override
            public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
                if (videoPlayView != null) {
                    videoPlayView.loadFailure();
                }
                MyToast.show(MineVideoListActivity.this, MineVideoListActivity.this.getString(R.string.network_error), Toast.LENGTH_SHORT);
            }
        }));
    }

    /**
     * A response counts as successful only when code is 0 and data.list parses to a non-null list;
     * anything else makes the view show a load failure. Example: page 3 of pageTotal 3 gives
     * mNextPage 4 and marks the list as ended.
     */
    private void handleVideoList(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        String data = StringUtils.getStringFromJson(result, "data");
        ArrayList<LittleMineVideoInfo.VideoListBean> videoList = StringUtils.getArrayFromJson(data, "list", LittleMineVideoInfo.VideoListBean.class);
        if (code == 0 && videoList != null) {
            String pagerStr = StringUtils.getStringFromJson(data, "pager");
            int currentPage = StringUtils.getIntFromJson(pagerStr, "page");
            int pageTotal = StringUtils.getIntFromJson(pagerStr, "pageTotal");
            mNextPage = currentPage + 1;
            // A refresh replaces the list and sets end separately, while load-more passes the end
            // flag along with the appended items.
            if (!isLoadMoreData) {
                videoPlayView.refreshVideoList(videoList);
                if (currentPage >= pageTotal) {
                    videoPlayView.setEnd(true);
                }
            } else {
                videoPlayView.addMoreData(videoList, currentPage >= pageTotal);
            }
        } else {
            if (videoPlayView != null) {
                videoPlayView.loadFailure();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                boolean hasAllPermission = true;
                // An empty grantResults array, as when the request is interrupted, leaves
                // hasAllPermission true, so no dialog appears.
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        hasAllPermission = false;
                        break;
                    }
                }
                if (!hasAllPermission) {
                    showPermissionDialog();
                }
                break;
        }
    }
    private void showPermissionDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Message is the app name followed by the permission tip text.
        builder.setMessage(getString(com.qq.e.R.string.app_name) + getResources().getString(R.string.alivc_little_dialog_permission_tips));
        builder.setPositiveButton(getResources().getString(R.string.alivc_little_main_dialog_setting), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                //下面这种方案是直接跳转到当前应用的设置界面。
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        // Not cancelable, so the dialog only closes through one of its two buttons; the negative
        // one does nothing beyond closing it.
        builder.setCancelable(false);
        builder.setNegativeButton(getResources().getString(R.string.alivc_little_main_dialog_not_setting), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        if (openAppDetDialog == null) {
            openAppDetDialog = builder.create();
        }
        // The cached dialog is shown only when it is not already on screen.
        if (openAppDetDialog != null && !openAppDetDialog.isShowing()) {
            openAppDetDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through close so the close event and push handling apply here too.
        close();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes true to MediaUtils.muteAudioFocus while in the foreground and false in onPause.
        muteAudioFocus(true);
        if (isHome) {
            videoPlayView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        muteAudioFocus(false);
        if (isHome) {
            videoPlayView.onPause();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Watching starts in onStart and stops in onStop, so network callbacks only arrive while
        // the activity is visible.
        netWatchdog.startWatch();
    }

    @Override
    protected void onStop() {
        super.onStop();
        netWatchdog.stopWatch();
    }

    @Override
    protected void onDestroy() {
        // The play view is released before super.onDestroy.
        if (videoPlayView != null) {
            videoPlayView.onDestroy();
        }
        super.onDestroy();
    }

    private void resetPage() {
        mNextPage = mOriginalPage;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_iv:
                close();
                break;
        }
    }

    private void close() {
        EventBus.getDefault().post(new VideoListActivityCloseEvent());
        finish();
        // comeFrom comes from BaseActivity; after a push launch this reopens FMActivity with
        // CLEAR_TOP and marks the source so it is not counted as a push again.
        if (comeFrom == CountClickManager.FROM_PUSH) {
            Intent intent = new Intent(this, FMActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("comeFrom", CountClickManager.FROM_OTHER);
            intent.putExtra("fm_homepage_source", "PUSH_VIDEO_BACK");
            startActivity(intent);
        }
    }


    /**
     * Holds the activity weakly so the watchdog does not keep a finished activity alive.
     */
    private static class MyNetConnectedListener implements NetWatchdog.NetConnectedListener {
        private WeakReference<MineVideoListActivity> weakReference;

        MyNetConnectedListener(MineVideoListActivity insetActivity) {
            weakReference = new WeakReference<>(insetActivity);
        }

        @Override
        public void onReNetConnected(boolean isReconnect) {
            if (isReconnect) {
                // A reconnect only refreshes the token for the current view; the false flag keeps
                // the list from reloading. weakReference.get() may be null here, and
                // MyStsResultListener checks for that before using it.
                StsInfoManager.getInstance().refreshStsToken(new MyStsResultListener(weakReference.get(), false));
                Log.e("Test", "onReNetConnected......");
            }
        }

        @Override
        public void onNetUnConnected() {
            MineVideoListActivity activity = weakReference.get();
            if (activity != null) {
                MyToast.show(activity, activity.getString(R.string.network_is_not_good), Toast.LENGTH_SHORT);
            }
            Log.e("Test", "onNetUnConnected......");

        }
    }

    /**
     * needLoadVideoList separates the first load in onCreate (true) from token renewals (false),
     * which only update the play view.
     */
    private static class MyStsResultListener implements OnStsResultListener {

        WeakReference<MineVideoListActivity> weakReference;
        private boolean needLoadVideoList;

        public MyStsResultListener(MineVideoListActivity mineVideoListActivity, boolean needLoadVideoList) {
            weakReference = new WeakReference<>(mineVideoListActivity);
            this.needLoadVideoList = needLoadVideoList;
        }

        @Override
        public void onSuccess(StsTokenInfo stsTokenInfo) {
            MineVideoListActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            if (needLoadVideoList) {
                activity.loadPlayListFirstTime();
            } else {
                activity.videoPlayView.refreshStsInfo(stsTokenInfo);
            }
        }

        @Override
        public void onFail() {
            MineVideoListActivity activity = weakReference.get();
            // A failed renewal is silent; only a failure that blocks the first load shows an
            // error.
            if (activity != null && needLoadVideoList) {
                activity.videoPlayView.loadFailure();
                MyToast.show(activity, activity.getString(R.string.network_error), Toast.LENGTH_SHORT);
            }
        }
    }


    private static class MyRefreshDataListener implements AlivcVideoListView.OnRefreshDataListener {
        WeakReference<MineVideoListActivity> weakReference;

        MyRefreshDataListener(MineVideoListActivity insetActivity) {
            weakReference = new WeakReference<>(insetActivity);
        }

        @Override
        public void onRefresh() {
            MineVideoListActivity activity = weakReference.get();
            if (activity != null) {
                activity.isLoadMoreData = false;
                activity.mNextPage = 1;
                activity.loadPlayList(activity.mNextPage);
            }

        }

        @Override
        public void onLoadMore() {
            MineVideoListActivity activity = weakReference.get();
            if (activity != null) {
                // Requests mNextPage, the page after the last one handleVideoList accepted or
                // after the original page.
                activity.isLoadMoreData = true;
                activity.loadPlayList(activity.mNextPage);
            }
        }
    }
}
