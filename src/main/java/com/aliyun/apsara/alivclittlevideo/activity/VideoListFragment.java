/*
 * Hosts a paged list of short videos in an AlivcVideoPlayView, fetches pages from a video-list
 * endpoint and mixes in express draw-feed ads from the TTAdNative SDK. The first time the tab is
 * visible, initData reads the arguments, asks for the ad status, and loads the list either
 * directly or after an STS token refresh. Both POST responses come back through onSuccess and
 * onFailure and are told apart by request code. handleVideoList then replaces or appends the list,
 * and a replacing load also requests ads. isLoadMoreData and mNextPage are set by the refresh
 * listener and read when the response arrives. Playback resumes only when the activity is resumed,
 * the parent HPFragment is visible, the user-visible hint is set and the first load is done; it
 * pauses when any of these goes away.
 */
package com.aliyun.apsara.alivclittlevideo.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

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
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.dspad.AdManager;
import com.belrero.carclub.homepage.event.HPFragmentHiddenChangedEvent;
import com.belrero.carclub.homepage.event.VideoFragmentVisibilityChangeEvent;
import com.belrero.carclub.homepage.fragment.HPFragment;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 微精选视频列表示例
 */
public class VideoListFragment extends BaseFragment implements AlivcVideoListView.OnLoadMoreAdListener, OKHttpUtil.CustomRequestCallback, View.OnClickListener {

    /**
     * Log tag, used only for ad load errors.
     */
    private static final String TAG = "VideoListActivity";

    //播放详情列表:0
    //图片:1
    //其他:2
    public static final int SOURCE_FM_LIST = 0;
    public static final int SOURCE_FM_BANNER = 1;
    public static final int SOURCE_FM_OTHER = 2;
    /**
     * Request codes carried as the CallbackMessage type, so the shared onSuccess and onFailure
     * callbacks can route each response to its handler.
     */
    private static final int REQUEST_VIDEO_LIST = 1;
    private static final int REQUEST_AD_STATUS = 2;
    /**
     * Checked as a group on the first visible load; if any one is denied, the settings dialog is
     * shown.
     */
    String[] permission = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Created once and reused, so repeated denials show the same dialog instead of stacking new
     * ones.
     */
    AlertDialog openAppDetDialog;
    /**
     * Created in initData; resumePlay starts it and pausePlay stops it, so neither may run before
     * the first load.
     */
    private NetWatchdog netWatchdog;
    /**
     * Matched in onRequestPermissionsResult to pick out this fragment's permission request.
     */
    private static final int PERMISSION_REQUEST_CODE = 1001;
    private AlivcVideoPlayView videoPlayView;
    /**
     * 是否是加载更多. 用于LoadMore回调里判断.
     */
    private boolean isLoadMoreData = false;
    /**
     * Sent as videoId only on non-load-more requests, so refresh and first load start from this
     * video.
     */
    private int mOriginalId;
    /**
     * Page that refresh returns to; resetPage copies it into mNextPage.
     */
    private int mOriginalPage;
    /**
     * Sent as the source parameter. If the fragment has no arguments it stays 0, which is
     * SOURCE_FM_LIST.
     */
    private int mSource;
    private FrameLayout mContentView;
    private TTAdNative mTTAdNative;
    /**
     * Spacing passed to insertAd. Any value of 0 or below, including the initial -1, makes
     * loadPangolinAd return without requesting ads.
     */
    private int mAdIntervalNumber = -1;
    /**
     * Ad id from the ad-status response, reported with ad clicks and passed to insertAd.
     */
    private String mAdId;
    /**
     * Page number requested next: set from mOriginalPage on refresh and to the server page + 1
     * after each successful list response.
     */
    private int mNextPage;
    private ImageView closeIv;
    /**
     * Set in onAttach and used as the Context everywhere in place of getActivity.
     */
    private FragmentActivity mActivity;

    /**
     * Stores the three values as arguments; getBundleData reads them back and clamps out-of-range
     * values.
     */
    public static VideoListFragment newInstance(int originalId, int originalPage, int source) {
        Bundle bundle = new Bundle();
        bundle.putInt("originalId", originalId);
        bundle.putInt("originalPage", originalPage);
        bundle.putInt("source", source);
        VideoListFragment videoListFragment = new VideoListFragment();
        videoListFragment.setArguments(bundle);
        return videoListFragment;
    }

    /**
     * True until initData has run its body once. resumePlay and pausePlay also check it, so they
     * never touch netWatchdog before it exists.
     */
    private boolean isFirstLoad = true;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before onActivityCreated, so videoPlayView exists by the time initData adds the
        // extra view to it.
        View view = inflater.inflate(R.layout.activity_video_list, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData does nothing here if the tab is not yet visible; setUserVisibleHint calls it
        // again later. resumePlay runs after it because it needs isFirstLoad to be false.
        initData();
        resumePlay();
    }

    private void initData() {
        FragmentActivity activity = getActivity();
        // Called from both onActivityCreated and setUserVisibleHint, so whichever call comes last
        // with all three conditions true does the one-time setup.
        if (isVisible && isFirstLoad && activity != null) {
            checkPermission();
            checkIsWifi();
            initNetWatchDog();
            initLiveView();
            getBundleData();
            // Must follow getBundleData, because it copies the freshly read mOriginalPage into
            // mNextPage.
            resetPage();
            getAdStatus();
            // With an invalid token, the list load is deferred to MyStsResultListener with
            // needLoadVideoList true; it loads the list on success or marks the load as failed on
            // failure.
            if (!StsInfoManager.getInstance().isCurrentStsValid()) {
                StsInfoManager.getInstance().refreshStsToken(new MyStsResultListener(this, true));
            } else {
                loadPlayList(mNextPage);
            }
            isFirstLoad = false;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host is a FragmentActivity; any other host makes this cast throw.
        mActivity = (FragmentActivity) context;
    }

    /**
     * Called with true when playback resumes and with false in onDestroy.
     */
    private void muteAudioFocus(boolean focus) {
        MediaUtils.muteAudioFocus(mActivity, focus);
    }

    private void checkIsWifi() {
        if (!UIUtil.isWifiConnected(mActivity)) {
            MyToast.show(mActivity, getString(R.string.is_not_wifi), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Example: originalId -5 and originalPage 0 become 0 and 1. Without arguments the fields keep
     * their current values before clamping.
     */
    private void getBundleData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mOriginalId = arguments.getInt("originalId", 0);
            mOriginalPage = arguments.getInt("originalPage", 1);
            mSource = arguments.getInt("source", SOURCE_FM_OTHER);
        }
        if (mOriginalId < 0) {
            mOriginalId = 0;
        }
        if (mOriginalPage <= 0) {
            mOriginalPage = 1;
        }
    }

    /**
     * 网络监听
     */
    public void initNetWatchDog() {
        // The listener holds the fragment only weakly, so the watchdog does not keep it alive.
        netWatchdog = new NetWatchdog(mActivity);
        netWatchdog.setNetConnectedListener(new MyNetConnectedListener(this));
    }

    /**
     * 初始化控件
     */
    protected void initView(View view) {
        videoPlayView = view.findViewById(R.id.video_play);
        closeIv = view.findViewById(R.id.close_iv);
        videoPlayView.setIsPersonalVideoList(false);
        videoPlayView.setReleasePlayer(false);
        // This fragment is the OnLoadMoreAdListener, so the list view can ask for another ad batch
        // through onLoadMoreAd.
        videoPlayView.setOnLoadMoreListener(this);
        videoPlayView.setOnRefreshDataListener(new MyRefreshDataListener(this));
        // On expiry the token is refreshed with needLoadVideoList false, so a success hands the
        // new token to the player instead of reloading the list.
        videoPlayView.setOnStsInfoExpiredListener(new OnStsInfoExpiredListener() {
            @Override
            public void onTimeExpired() {
                StsInfoManager.getInstance().refreshStsToken(new MyStsResultListener(VideoListFragment.this, false));
            }
        });
        mContentView = view.findViewById(R.id.fl_content);
        closeIv.setOnClickListener(this);
        // initView runs on each view creation while registration lasts until onDestroy. EventBus
        // throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initLiveView() {
        // Adds a 30dp square ImageView 40dp from the top and 25dp from the right edge; no image or
        // click handler is set here.
        ImageView liveView = new ImageView(mActivity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = DisplayUtil.formatDipToPx(mActivity, 30);
        layoutParams.height = DisplayUtil.formatDipToPx(mActivity, 30);
        int x = DisplayUtil.formatDipToPx(mActivity, 25);
        int y = DisplayUtil.formatDipToPx(mActivity, 40);
        layoutParams.setMargins(0, y, x, 0);
        layoutParams.gravity = Gravity.RIGHT;
        videoPlayView.addView(liveView, layoutParams);
    }

    /**
     * 检查权限
     */
    private void checkPermission() {
        // Requests the whole group if any permission is missing; the result arrives in
        // onRequestPermissionsResult.
        boolean checkPermissions = PermissionUtils.checkPermissionsGroup(mActivity, permission);
        if (!checkPermissions) {
            PermissionUtils.requestPermissions(mActivity, permission, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * 获取广告状态
     */
    private void getAdStatus() {
        // Asks whether ads are on for the content_information location in the current city;
        // handleAdStatus handles the reply.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("city", Constant.currentCity);
        params.put("location", "content_information");

        sendRequest("https://api.app.example/v3/home/adStatus", params, REQUEST_AD_STATUS);
    }

    private void loadPlayList(int page) {
        // Pages start at 1, so 0 or a negative value is raised to 1.
        if (page < 1) {
            page = 1;
        }
        // Load-more requests send videoId 0, so only the first load and refreshes are anchored to
        // the original video; artistId is always 0.
        int videoId = isLoadMoreData ? 0 : mOriginalId;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("videoId", videoId + "");
        params.put("source", mSource + "");
        params.put("page", page + "");
        params.put("artistId", "0");
        params.put("city", Constant.currentCity);

        sendRequest("https://fm.app.example/fm/videoList", params, REQUEST_VIDEO_LIST);
    }

    private void sendRequest(String url, HashMap<String, String> params, int requestCode) {
        // The request code becomes the CallbackMessage type that onSuccess and onFailure switch
        // on.
        OKHttpUtil.post(url, params, new CallbackMessage(requestCode, mActivity, this));
    }

    /**
     * 设置视频列表
     *
     * @param response 视频列表接口返回的json
     */
    private void handleVideoList(String response) {
        // Success needs code 0 and a parsable list. Example: page 2 of pageTotal 3 sets mNextPage
        // to 3 and appends with the end flag false; page 3 of 3 sets the end flag true.
        int code = StringUtils.getIntFromJson(response, "code");
        String data = StringUtils.getStringFromJson(response, "data");
        ArrayList<LittleMineVideoInfo.VideoListBean> videoListBeans = StringUtils.getArrayFromJson(data, "list", LittleMineVideoInfo.VideoListBean.class);
        if (code == 0 && videoListBeans != null) {
            String pager = StringUtils.getStringFromJson(data, "pager");
            int page = StringUtils.getIntFromJson(pager, "page");
            int pageTotal = StringUtils.getIntFromJson(pager, "pageTotal");
            mNextPage = page + 1;
            // isLoadMoreData reflects the most recent trigger. A refresh replaces the list, may
            // mark the end, and requests ads; later ad batches come through onLoadMoreAd.
            if (!isLoadMoreData) {
                videoPlayView.refreshVideoList(videoListBeans);
                if (page >= pageTotal) {
                    videoPlayView.setEnd(true);
                }
                loadPangolinAd();
            } else {
                videoPlayView.addMoreData(videoListBeans, page < pageTotal ? false : true);
            }
        } else {
            // Reached on a non-zero code or an unparsable list.
            if (videoPlayView != null) {
                videoPlayView.loadFailure();
            }
        }
    }

    private void loadPangolinAd() {
        // The ad-status and list requests are both sent from initData, so ads load here only if
        // the ad-status reply has already set a positive interval.
        if (mAdIntervalNumber <= 0) {
            return;
        }

        // The ad client is created lazily once and reused; if AdManager.get returns null, nothing
        // is requested.
        if (mTTAdNative == null) {
            TTAdManager ttAdManager = AdManager.get();
            if (ttAdManager == null) {
                return;
            }
            mTTAdNative = ttAdManager.createAdNative(mActivity);
        }
        // Screen width and height are converted from px to dp for the accepted express view size;
        // each request asks for 3 ads.
        int width = DisplayUtil.getScreenWidthInPx(mActivity);
        width = DisplayUtil.formatPxToDip(mActivity, width);
        int height = DisplayUtil.getScreenHeightPx(mActivity);
        height = DisplayUtil.formatPxToDip(mActivity, height);
        AdSlot.Builder builder = new AdSlot.Builder();
        AdSlot adSlot = builder.setCodeId("YOUR_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width, height)
                .setAdCount(3)
                .build();

        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d(TAG, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Every ad gets listeners and is rendered, but it is inserted only in
                // onRenderSuccess, so an ad whose render fails never reaches the list.
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                for (int i = 0; i < ads.size(); i++) {
                    TTNativeExpressAd ad = ads.get(i);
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
                    //设置广告是否可以中断视频播放
                    ad.setCanInterruptVideoPlay(true);
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            // Counts the click together with the current mAdId.
                            NewDataCountManager.getInstance(mActivity).clickCount("FMVideo_AD_FM_Other_299_View_click", "ad_id", mAdId);
                        }

                        @Override
                        public void onAdShow(View view, int type) {

                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            // Every ad of a batch is inserted with the same interval and id, read
                            // at render time.
                            videoPlayView.insertAd(ad, true, mAdIntervalNumber, mAdId);
                        }
                    });
                    //调用render方法进行渲染
                    ad.render();
                }
            }
        });
    }


    /**
     * A non-zero code or empty data leaves the previous interval and id unchanged; status other
     * than 1 disables ads; status 1 stores id and num_show, e.g. num_show 5 becomes the spacing.
     */
    private void handleAdStatus(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        if (code != 0) {
            return;
        }
        String data = StringUtils.getStringFromJson(response, "data");
        if (TextUtils.isEmpty(data)) {
            return;
        }
        int status = StringUtils.getIntFromJson(data, "status");
        if (status != 1) {
            mAdIntervalNumber = -1;
            return;
        }
        mAdId = StringUtils.getStringFromJson(data, "id");
        mAdIntervalNumber = StringUtils.getIntFromJson(data, "num_show");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            boolean isHasPermission = true;
            for (int grantResult : grantResults) {
                // 0 is PackageManager.PERMISSION_GRANTED; one non-granted result is enough to show
                // the dialog, while an empty result array counts as granted.
                if (grantResult != 0) {
                    isHasPermission = false;
                    break;
                }
            }
            if (!isHasPermission) {
                showPermissionDialog();
            }
        }
    }

    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        // The message is the app_name string followed by the permission tip.
        String packageName = getString(com.qq.e.R.string.app_name);
        builder.setMessage(packageName + getResources().getString(R.string.alivc_little_dialog_permission_tips));
        builder.setPositiveButton(getResources().getString(R.string.alivc_little_main_dialog_setting), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                // Opens this app's details screen in system settings; the flags keep that screen
                // out of the back history and the recents list.
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + mActivity.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        // The dialog cannot be dismissed by back or outside touch; the negative button only closes
        // it.
        builder.setCancelable(false);
        builder.setNegativeButton(getResources().getString(R.string.alivc_little_main_dialog_not_setting), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // The builder is set up on each call, but the dialog is created only the first time, so
        // later calls reshow the same instance.
        if (openAppDetDialog == null) {
            openAppDetDialog = builder.create();
        }
        if (openAppDetDialog != null && !openAppDetDialog.isShowing()) {
            openAppDetDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracks the host's resumed state, one of the four conditions that resumePlay checks.
        isMainActivityResume = true;
        resumePlay();
    }

    private boolean isMainActivityResume;
    private boolean isHPFragmentVisible;

    private void resumePlay() {
        // Returns early unless the activity is resumed, the parent is visible, the tab is visible
        // and the first load is done.
        boolean currentFragmentVisible = isCurrentFragmentVisible();
        if (!currentFragmentVisible)
            return;
        // 保持屏幕常亮
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Sets the translucent status flag on the window attributes object on API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
            // 透明状态栏
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        //打开网络监测
        netWatchdog.startWatch();
        // Paired with muteAudioFocus(false) in onDestroy.
        muteAudioFocus(true);

        videoPlayView.onResume();
    }

    private boolean isCurrentFragmentVisible() {
        // Outside an HPFragment parent this always returns false, so playback never resumes.
        if (!(getParentFragment() instanceof HPFragment)) {
            return false;
        }
        isHPFragmentVisible = ((HPFragment) getParentFragment()).isHPFragmentVisible();
        // Example: activity resumed, parent and tab visible, but isFirstLoad still true gives
        // false.
        return isMainActivityResume && isHPFragmentVisible && isVisible && !isFirstLoad;
    }

    @Override
    public void onPause() {
        super.onPause();
        isMainActivityResume = false;
        pausePlay();
    }

    /**
     * 当前Activity Pause 或者是不可见，仅仅此时做暂停
     */
    private void pausePlay() {
        // Before the first load netWatchdog is null. After it, pausing has no visibility check and
        // always runs.
        if (isFirstLoad)
            return;
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        netWatchdog.stopWatch();
        videoPlayView.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHPFragmentHiddenChanged(HPFragmentHiddenChangedEvent event) {
        // Every subscriber receives the event, so fragments not hosted in HPFragment ignore it.
        if (!(getParentFragment() instanceof HPFragment)) {
            return;
        }
        if (event != null) {
            if (event.isHidden()) {
                pausePlay();
            } else {
                resumePlay();
            }
        }
    }

    //组件释放
    @Override
    public void onDestroy() {
        // Releases the player; the unregister matches the registration in initView.
        if (videoPlayView != null) {
            videoPlayView.onDestroy();
        }
        muteAudioFocus(false);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Set only in setUserVisibleHint and false until that is first called, so initData waits for
     * the tab to become visible.
     */
    private boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // initData runs before resumePlay so isFirstLoad is already cleared; the home tab is
        // hidden while this tab shows and restored when it hides.
        if (isVisibleToUser) {
            isVisible = true;
            initData();
            setHomeTabVisibility(View.GONE);
            resumePlay();
        } else {
            isVisible = false;
            setHomeTabVisibility(View.VISIBLE);
            pausePlay();
        }
    }

    @Override
    public void onLoadMoreAd() {
        loadPangolinAd();
    }

    @Override
    public void onSuccess(String result, CallbackMessage message) {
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
        // Only a list failure is reported to the user; an ad-status failure is ignored and ads
        // stay disabled.
        switch (message.type) {
            case REQUEST_VIDEO_LIST:
                if (videoPlayView != null) {
                    videoPlayView.loadFailure();
                }
                MyToast.show(mActivity, getString(R.string.network_error), Toast.LENGTH_SHORT);
                break;
            case REQUEST_AD_STATUS:
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The close button restores the home tab, then asks the parent to leave the video page.
        if (v.getId() == R.id.close_iv) {
            setHomeTabVisibility(View.VISIBLE);
            switchToLastPageNotVideo();
        }
    }

    private void resetPage() {
        mNextPage = mOriginalPage;
    }

    private void setHomeTabVisibility(int visibility) {
        // Posted on EventBus for whichever subscriber shows or hides the home tab.
        EventBus.getDefault().post(new VideoFragmentVisibilityChangeEvent(visibility));
    }

    private void switchToLastPageNotVideo() {
        if (!(getParentFragment() instanceof HPFragment)) {
            return;
        }
        ((HPFragment) getParentFragment()).switchToLastPageNotVideo();
    }

    /**
     * 网络监听器.
     */
    private static class MyNetConnectedListener implements NetWatchdog.NetConnectedListener {
        /**
         * Weak reference, so the watchdog's listener does not keep a destroyed fragment alive.
         */
        private WeakReference<VideoListFragment> weakReference;

        MyNetConnectedListener(VideoListFragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void onReNetConnected(boolean isReconnect) {
            // After reconnecting, the token is refreshed and handed to the player, with
            // needLoadVideoList false.
            if (isReconnect) {
                StsInfoManager.getInstance().refreshStsToken(new MyStsResultListener(weakReference.get(), false));
                Log.e("Test", "onReNetConnected......");
            }
        }

        @Override
        public void onNetUnConnected() {
            VideoListFragment videoListFragment = weakReference.get();
            if (videoListFragment != null) {
                MyToast.show(videoListFragment.getActivity(), videoListFragment.getString(R.string.network_is_not_good), Toast.LENGTH_SHORT);
            }
            Log.e("Test", "onNetUnConnected......");

        }
    }

    /**
     * 下拉刷新、上拉加载回调.
     */
    private static class MyRefreshDataListener implements AlivcVideoListView.OnRefreshDataListener {
        /**
         * Weak reference, so the list view's listener does not keep the fragment alive.
         */
        WeakReference<VideoListFragment> weakReference;

        MyRefreshDataListener(VideoListFragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void onRefresh() {
            VideoListFragment videoListFragment = weakReference.get();
            if (videoListFragment != null) {
                // The flag is cleared before the request so its response replaces the list, and
                // the page goes back to mOriginalPage.
                videoListFragment.isLoadMoreData = false;  //下拉刷新
                videoListFragment.resetPage();
                videoListFragment.loadPlayList(videoListFragment.mNextPage);
            }
        }

        @Override
        public void onLoadMore() {
            VideoListFragment videoListFragment = weakReference.get();
            if (videoListFragment != null) {
                // Load-more reuses mNextPage from the last successful response and sends videoId
                // 0.
                videoListFragment.isLoadMoreData = true;   //上拉加载更多
                videoListFragment.loadPlayList(videoListFragment.mNextPage);
            }
        }
    }

    /**
     * STS获取结果回调.
     */
    private static class MyStsResultListener implements OnStsResultListener {
        WeakReference<VideoListFragment> weakReference;
        /**
         * True only on the initData path, where the token refresh gates the first list load; false
         * for expiry and reconnect refreshes.
         */
        private boolean needLoadVideoList;

        MyStsResultListener(VideoListFragment fragment, boolean needLoadVideoList) {
            weakReference = new WeakReference<>(fragment);
            this.needLoadVideoList = needLoadVideoList;
        }

        @Override
        public void onSuccess(StsTokenInfo info) {
            VideoListFragment videoListFragment = weakReference.get();
            if (videoListFragment == null) {
                return;
            }
            // A success either performs the deferred list load or passes the new token to the
            // player.
            if (needLoadVideoList) {
                videoListFragment.loadPlayList(videoListFragment.mNextPage);
            } else {
                videoListFragment.videoPlayView.refreshStsInfo(info);
            }
        }

        @Override
        public void onFail() {
            VideoListFragment videoListFragment = weakReference.get();
            if (videoListFragment == null) {
                return;
            }
            // A failure is shown on the list only when it blocked the first list load.
            if (needLoadVideoList && videoListFragment.videoPlayView != null) {
                videoListFragment.videoPlayView.loadFailure();
            }
        }
    }
}
