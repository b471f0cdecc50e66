/*
 * Shows a full-screen video list that is filled from paged POST requests, with optional express
 * draw-feed ads mixed in. onCreate reads the launch extras, requests the ad status and loads the
 * caller's page once an STS token is valid; every reply returns through onSuccess or onFailure and
 * is routed by request code. Refresh and load-more from the player view go through
 * MyRefreshDataListener, which sets isLoadMoreData and mNextPage so handleVideoList knows whether
 * to replace or append. Token expiry and network reconnects refresh the STS token into the player,
 * and closing posts a close event and, for push launches, reopens FMActivity.
 */
package com.aliyun.apsara.alivclittlevideo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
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
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.belrero.carclub.FM.activity.FMActivity;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.dspad.AdManager;
import com.belrero.carclub.tachograph.utils.MediaUtils;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频详情页
 */
public class VideoListActivity extends BaseActivity implements AlivcVideoListView.OnLoadMoreAdListener, OKHttpUtil.CustomRequestCallback, View.OnClickListener {

    private static final String TAG = "VideoListActivity";
    public static final int SOURCE_FM_LIST = 0;//FM视频列表
    public static final int SOURCE_FM_BANNER = 1;//FMbanner列表
    public static final int SOURCE_FM_OTHER = 2;//FM其他入口 包括推送
    /**
     * Request codes travel in CallbackMessage.type so onSuccess and onFailure can tell the replies
     * apart, so the two values must stay distinct.
     */
    private static final int REQUEST_VIDEO_LIST = 1;
    private static final int REQUEST_AD_STATUS = 2;

    /**
     * Storage permissions are checked in onCreate; if any one of them is denied,
     * onRequestPermissionsResult shows the settings dialog.
     */
    String[] permission = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int PERMISSION_REQUEST_CODE = 1001;
    /**
     * False means the next list reply replaces the whole list and the request carries mOriginalId;
     * true means the reply is appended and the request sends videoId 0.
     */
    private boolean isLoadMoreData = false;
    private AlivcVideoPlayView videoPlayView;
    private FrameLayout mContentView;
    private NetWatchdog netWatchdog;
    //为true时在onResume/onPause中恢复和暂停播放
    private boolean isHome = true;
    /**
     * 初始视频id
     */
    private int mOriginalId;
    /**
     * 第一次请求的页码
     */
    private int mOriginalPage;
    private int mSource;//0:点击fm视频列表，1：点击FMbanner列表，2：其他入口 包括推送
    /**
     * Page sent by the next loadPlayList call; it starts from mOriginalPage and each successful
     * reply sets it to the returned page plus one.
     */
    private int mNextPage;
    /**
     * Stays -1 until an ad-status reply with status 1 sets it from num_show; any value of 0 or
     * less makes loadPangolinAd return at once, and a positive value is passed to insertAd.
     */
    private int mAdIntervalNumber = -1;
    /**
     * Created lazily on the first ad load that gets a non-null ad manager, then reused for later
     * loads.
     */
    private TTAdNative mTTAdNative;
    /**
     * Ad id from the ad-status reply; it is sent with click counts and passed to insertAd.
     */
    private String mAdId;
    private ImageView closeIv;

    /**
     * Puts the extras that getIntentData reads back; comeFrom is not set here, so getIntentData
     * falls back to FROM_OTHER.
     */
    public static void newInstance(Context context, int originalId, int page, int source) {
        Intent intent = new Intent(context, VideoListActivity.class);
        intent.putExtra("originalId", originalId);
        intent.putExtra("originalPage", page);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature is requested before super.onCreate and setContentView, because window
        // features can't be requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        //设置视频播放界面常亮，不锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Sets the translucent status bar flag on KitKat and later so the video can draw under
            // the status bar.
            getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        setContentView(R.layout.activity_video_list);
        // Order matters: initView must run before anything that touches videoPlayView, and
        // getIntentData must run before resetPage so that mNextPage takes the caller's page.
        checkPermission();
        checkIsWifi();
        initNetWatchDog();
        initView();
        initLiveView();
        getIntentData();
        resetPage();
        getAdStatus();

        // The list request needs a valid STS token; when it is missing, the refresh listener is
        // built with needLoadVideoList true and calls loadPlayList after success, while a failed
        // refresh loads nothing because onFail is empty.
        if (!StsInfoManager.getInstance().isCurrentStsValid()) {
            StsInfoManager.getInstance().refreshStsToken(new MyStsResultListener(this, true));
        } else {
            loadPlayList(mNextPage);
        }
    }

    /**
     * Passes the flag straight through: true in onResume and false in onDestroy.
     */
    private void muteAudioFocus(boolean bMute) {
        if (bMute) {
            MediaUtils.muteAudioFocus(this, true);
        } else {
            MediaUtils.muteAudioFocus(this, false);
        }
    }


    /**
     * Only shows a toast when Wi-Fi is off; playback still goes ahead.
     */
    private void checkIsWifi() {
        if (!UIUtil.isWifiConnected(this)) {
            MyToast.show(this, getString(R.string.is_not_wifi), Toast.LENGTH_SHORT);
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Defaults are id 0, page 1 and source OTHER; after that, a negative id is clamped to 0
        // and a page of 0 or less to 1, so a page of -3 becomes 1.
        mOriginalId = intent.getIntExtra("originalId", 0);
        mOriginalPage = intent.getIntExtra("originalPage", 1);
        mSource = intent.getIntExtra("source", SOURCE_FM_OTHER);
        comeFrom = intent.getIntExtra("comeFrom", CountClickManager.FROM_OTHER);
        if (mOriginalId < 0) {
            mOriginalId = 0;
        }
        if (mOriginalPage <= 0) {
            mOriginalPage = 1;
        }
    }

    /**
     * 初始化监听网络连接变化类
     */
    public void initNetWatchDog() {
        // The watchdog is started in onStart and stopped in onStop, so its callbacks only arrive
        // while the activity is visible.
        netWatchdog = new NetWatchdog(this);
        //设置网络监听
        netWatchdog.setNetConnectedListener(new MyNetConnectedListener(this));
    }

    /**
     * 初始化view
     */
    protected void initView() {
        isShowTabActionBar(false);
        videoPlayView = (AlivcVideoPlayView) findViewById(R.id.video_play);
        closeIv = (ImageView) findViewById(R.id.close_iv);
        videoPlayView.setIsPersonalVideoList(false);
        // The activity itself is registered here as the load-more-ad listener, so the view's
        // onLoadMoreAd calls come back to loadPangolinAd.
        videoPlayView.setOnLoadMoreListener(this);
        videoPlayView.setOnRefreshDataListener(new MyRefreshDataListener(this));
        videoPlayView.setOnStsInfoExpiredListener(new OnStsInfoExpiredListener() {

            @Override
            public void onTimeExpired() {
                // Uses needLoadVideoList false, so the new token goes into refreshStsInfo without
                // reloading the list.
                StsInfoManager.getInstance().refreshStsToken(new MyStsResultListener(VideoListActivity.this, false));
            }
        });
        mContentView = (FrameLayout) findViewById(R.id.fl_content);
        closeIv.setOnClickListener(this);
    }

    private void initLiveView() {
        // Adds an empty 30x30 dp ImageView at the top right, with a 40 dp top margin and a 25 dp
        // right margin; the dp values are converted to px so the view scales with screen density.
        ImageView imageView = new ImageView(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = DisplayUtil.formatDipToPx(this, 30);
        params.height = DisplayUtil.formatDipToPx(this, 30);
        int marginRight = DisplayUtil.formatDipToPx(this, 25);
        int marginTop = DisplayUtil.formatDipToPx(this, 40);
        params.setMargins(0, marginTop, marginRight, 0);
        params.gravity = Gravity.RIGHT;
        videoPlayView.addView(imageView, params);
    }

    private void checkPermission() {
        // Permissions are requested only when not all of them in the group are granted; the answer
        // arrives in onRequestPermissionsResult.
        if (!PermissionUtils.checkPermissionsGroup(this, permission)) {
            PermissionUtils.requestPermissions(this, permission, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Runs alongside the list request, and its reply sets mAdIntervalNumber; ads load with the
     * first list only if this reply arrives before that list reply does.
     */
    private void getAdStatus() {
        HashMap<String, String> params = new HashMap<>();
        params.put("city", Constant.currentCity);
        params.put("location", "content_information");
        sendRequest("https://api-mc.example/v3/home/adStatus", params, REQUEST_AD_STATUS);
    }

    private void loadPlayList(int page) {
        // Clamps the page to at least 1, so a page of 0 is sent as 1.
        page = page < 1 ? 1 : page;
        int videoId = 0;
        // videoId is sent only for refresh loads; load-more requests send 0.
        if (!isLoadMoreData) {
            videoId = mOriginalId;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("videoId", videoId + "");
        params.put("source", mSource + "");
        params.put("page", page + "");
        params.put("artistId", "0");
        params.put("city", Constant.currentCity);
        sendRequest("https://fm-new.example/fm/videoList", params, REQUEST_VIDEO_LIST);
    }

    private void sendRequest(String url, HashMap<String, String> params, int requestCode) {
        // The CallbackMessage carries the request code and sends the reply back to this activity's
        // onSuccess or onFailure.
        OKHttpUtil.post(url, params, new CallbackMessage(requestCode, this, this));
    }


    private void handleVideoList(String result) {
        // A reply counts as good only when code is 0 and "list" parses to a non-null list;
        // anything else, including bad JSON, ends in loadFailure.
        int code = StringUtils.getIntFromJson(result, "code");
        String data = StringUtils.getStringFromJson(result, "data");
        ArrayList<LittleMineVideoInfo.VideoListBean> videoList = StringUtils.getArrayFromJson(data, "list", LittleMineVideoInfo.VideoListBean.class);
        if (code == 0 && videoList != null) {
            String pager = StringUtils.getStringFromJson(data, "pager");
            int page = StringUtils.getIntFromJson(pager, "page");
            int pageTotal = StringUtils.getIntFromJson(pager, "pageTotal");
            // The next page is the server's page plus one, so page 2 of 5 sets mNextPage to 3; the
            // end is flagged when page >= pageTotal, as with page 5 of 5.
            mNextPage = page + 1;
            if (!isLoadMoreData) {
                //刷新数据
                videoPlayView.refreshVideoList(videoList);
                if (page >= pageTotal) {
                    videoPlayView.setEnd(true);
                }
                // Ads are requested after each refresh but not after load-more; later ad loads
                // come through onLoadMoreAd.
                loadPangolinAd();
            } else {
                //加载更多数据
                videoPlayView.addMoreData(videoList, page >= pageTotal);
            }
        } else {
            if (videoPlayView != null) {
                videoPlayView.loadFailure();
            }
        }
    }

    private void loadPangolinAd() {
        // A value of 0 or less covers both the starting -1 and a disabled ad status.
        if (mAdIntervalNumber <= 0) {
            return;
        }
        if (mTTAdNative == null) {
            TTAdManager adManager = AdManager.get();
            if (adManager == null) {
                return;
            }
            mTTAdNative = adManager.createAdNative(this);
        }
        // The screen size is converted to dp because the accepted express view size is given in
        // dp.
        int widthDp = DisplayUtil.formatPxToDip(this, DisplayUtil.getScreenWidthInPx(this));
        int heightDp = DisplayUtil.formatPxToDip(this, DisplayUtil.getScreenHeightPx(this));
        //step4:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(widthDp,heightDp)
                .setAdCount(3) //请求广告数量为3条
                .build();
        //step5:请求广告
        mTTAdNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, message);
            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result is ignored, and nothing is inserted.
                if (ads == null || ads.isEmpty()){
                    return;
                }
                for (int i = 0; i < ads.size(); i++) {
                    final TTNativeExpressAd ad = ads.get(i);
                    ad.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                        @Override
                        public void onVideoLoad() {

                        }

                        @Override
                        public void onVideoError(int errorCode, int extraCode) {

                        }

                        @Override
                        public void onVideoAdStartPlay() {

                        }

                        @Override
                        public void onVideoAdPaused() {

                        }

                        @Override
                        public void onVideoAdContinuePlay() {

                        }

                        @Override
                        public void onProgressUpdate(long current, long duration) {

                        }

                        @Override
                        public void onVideoAdComplete() {

                        }

                        @Override
                        public void onClickRetry() {
                            Log.d("drawss", "onClickRetry!");
                        }
                    });
                    /**设置广告的交互回调*/
                    ad.setCanInterruptVideoPlay(true);
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            // The click count uses mAdId as it is at the moment of the click.
                            NewDataCountManager.getInstance(VideoListActivity.this).clickCount("FMVideo_AD_FM_Other_299_View_click", "ad_id", mAdId);
                        }
                        @Override
                        public void onAdShow(View view, int type) {
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            // An ad is inserted only after it renders successfully, so ads that
                            // fail to render never enter the list; mAdIntervalNumber and mAdId are
                            // read at that moment.
                            videoPlayView.insertAd(ad, true, mAdIntervalNumber, mAdId);
                        }
                    });
                    //调用render开始渲染广告
                    ad.render();

                }
            }
        });

    }

    /**
     * A non-zero code or empty data leaves mAdIntervalNumber unchanged; any status other than 1
     * sets it to -1, which turns ads off.
     */
    private void handleAdStatus(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code != 0) {
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        if (TextUtils.isEmpty(data)) {
            return;
        }
        int status = StringUtils.getIntFromJson(data, "status");
        if (status != 1) {
            mAdIntervalNumber = -1;
            return;
        }
        mAdId = StringUtils.getStringFromJson(data, "id");
        // The num_show value goes straight to insertAd, so num_show 5 means insertAd gets 5.
        mAdIntervalNumber = StringUtils.getIntFromJson(data, "num_show");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // One denied result is enough to show the dialog; an empty grantResults array leaves
            // bool true, so no dialog appears.
            boolean bool = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    bool = false;
                    break;
                }
            }
            if (bool) {
                return;
            }
            showPermissionDialog();
        }
    }

    AlertDialog openAppDetDialog = null;

    /**
     * 显示权限设置dialog
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The message joins the app name and the tip text.
        builder.setMessage(getString(com.qq.e.R.string.app_name) + getResources().getString(R.string.alivc_little_dialog_permission_tips));
        builder.setPositiveButton(getResources()
                .getString(R.string.alivc_little_main_dialog_setting), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens this app's system settings page in a new task, kept out of history and the
                // recents list.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        // Not cancelable, so only the two buttons close the dialog; the negative button does
        // nothing beyond closing it.
        builder.setCancelable(false);
        builder.setNegativeButton(getResources()
                .getString(R.string.alivc_little_main_dialog_not_setting), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // The dialog is built once and reused, and it is not shown again while it is already
        // showing, so repeated denials don't stack dialogs.
        if (null == openAppDetDialog) {
            openAppDetDialog = builder.create();
        }
        if (null != openAppDetDialog && !openAppDetDialog.isShowing()) {
            openAppDetDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through close, so the close event and the push return path also apply to the
        // back key.
        close();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onResume() {
        super.onResume();
        muteAudioFocus(true);
        // Resume and pause are forwarded to the player only while isHome is true.
        if (isHome) {
            videoPlayView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isHome) {
            videoPlayView.onPause();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        netWatchdog.startWatch();
    }


    @Override
    protected void onStop() {
        super.onStop();
        netWatchdog.stopWatch();
    }

    @Override
    protected void onDestroy() {
        // The player is destroyed and the audio-focus mute is released before super.onDestroy.
        if (videoPlayView != null) {
            videoPlayView.onDestroy();
        }
        muteAudioFocus(false);
        super.onDestroy();
    }

    @Override
    public void onLoadMoreAd() {
        loadPangolinAd();
    }

    @Override
    public void onSuccess(String result, CallbackMessage message) {
        // Unknown request codes are ignored.
        switch (message.type) {
            case REQUEST_VIDEO_LIST:
                handleVideoList(result);
                break;
            case REQUEST_AD_STATUS:
                handleAdStatus(result);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        // Only list failures are shown to the user; a failed ad-status request leaves
        // mAdIntervalNumber as it was.
        if (message.type == REQUEST_VIDEO_LIST) {
            if (videoPlayView != null) {
                videoPlayView.loadFailure();
            }
            MyToast.show(this, getString(R.string.network_error), Toast.LENGTH_SHORT);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_iv) {
            close();
        }
    }

    private void close() {
        // The event is posted before finish so subscribers learn that the list has closed.
        EventBus.getDefault().post(new VideoListActivityCloseEvent());
        finish();
        // For push launches, FMActivity is brought forward with CLEAR_TOP and given FROM_OTHER
        // plus a back-from-push marker.
        if(comeFrom == CountClickManager.FROM_PUSH){
            Intent intent = new Intent(this, FMActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("comeFrom", CountClickManager.FROM_OTHER);
            intent.putExtra("fm_homepage_source", "PUSH_VIDEO_BACK");
            startActivity(intent);
        }
    }

    private void resetPage(){
        // Refresh goes back to the caller's starting page, not to page 1.
        mNextPage = mOriginalPage;
    }

    /**
     * The listener is static and holds only a weak reference, so the watchdog holding it doesn't
     * keep a finished activity alive.
     */
    private static class MyNetConnectedListener implements NetWatchdog.NetConnectedListener {
        private WeakReference<VideoListActivity> weakReference;

        MyNetConnectedListener(VideoListActivity activity) {
            weakReference = new WeakReference<>(activity);
        }
        @Override
        public void onReNetConnected(boolean isReconnect) {
            if (isReconnect) {
                // weakReference.get() may be null here; MyStsResultListener checks for null in
                // onSuccess.
                StsInfoManager.getInstance().refreshStsToken(new MyStsResultListener(weakReference.get(), false));
                Log.e("Test", "onReNetConnected......");
            }

        }

        @Override
        public void onNetUnConnected() {
            VideoListActivity activity = weakReference.get();
            if (activity != null) {
                MyToast.show(activity, activity.getString(R.string.network_is_not_good), Toast.LENGTH_SHORT);
            }
            Log.e("Test", "onNetUnConnected......");

        }


    }

    private static class MyStsResultListener implements OnStsResultListener {
        /**
         * True loads the list once a token arrives; false hands the token to the player.
         */
        private boolean needLoadVideoList;
        WeakReference<VideoListActivity> weakReference;

        MyStsResultListener(VideoListActivity activity, boolean needLoadVideoList) {
            weakReference = new WeakReference<>(activity);
            this.needLoadVideoList = needLoadVideoList;
        }

        @Override
        public void onSuccess(StsTokenInfo stsInfo) {
            VideoListActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            if (needLoadVideoList) {
                activity.loadPlayList(activity.mNextPage);
            } else {
                // onFail does nothing, so a failed refresh leaves the list unloaded or keeps the
                // player's old token.
                activity.videoPlayView.refreshStsInfo(stsInfo);
            }
        }

        @Override
        public void onFail() {

        }
    }

    private static class MyRefreshDataListener implements AlivcVideoListView.OnRefreshDataListener {

        WeakReference<VideoListActivity> weakReference;

        MyRefreshDataListener(VideoListActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onRefresh() {
            VideoListActivity activity = weakReference.get();
            if (activity != null) {
                // Clearing the load-more flag and resetting the page makes the request carry
                // mOriginalId again and replace the list.
                activity.isLoadMoreData = false;
                activity.resetPage();
                activity.loadPlayList(activity.mNextPage);
            }
        }

        @Override
        public void onLoadMore() {
            VideoListActivity activity = weakReference.get();
            if (activity != null) {
                // Load-more uses mNextPage as the last successful reply set it, and the reply is
                // appended.
                activity.isLoadMoreData = true;
                activity.loadPlayList(activity.mNextPage);
            }
        }
    }


}
