/*
 * Runs one channel tab of an FM home page: a pull-to-refresh list of a paged mixed feed, plus, on
 * tabs whose type is "0", a header with a banner carousel or header video, an audio play area, an
 * audio recommendation grid and a floating video-entry button. Every request goes through
 * sendRequest with a request-type code, and onSuccess and onFailure switch on that code to hand
 * the response to one handler. The first load waits until the view is ready (isPrepared) and the
 * tab is visible (isVisible), and repeats until some request succeeds. The tab at position 0 also
 * gets EventBus events, a stream ad, a delivery ad and a small-video block in its feed, and a
 * login guide window. Header and feed video playback follow activity resume state, parent fragment
 * visibility and list scrolling.
 */
package com.belrero.carclub.FM.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.aliyun.apsara.alivclittlevideo.activity.VideoListActivity;
import com.dou361.ijkplayer.widget.PlayerView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.FM.activity.ArticleDetailActivity;
import com.belrero.carclub.FM.activity.FMActivity;
import com.belrero.carclub.FM.adapter.FMArticleAdapter;
import com.belrero.carclub.FM.adapter.FMAudioRecommendationAdapter;
import com.belrero.carclub.FM.adapter.FMImagePageAdapter;
import com.belrero.carclub.FM.bean.FMAdEtcBean;
import com.belrero.carclub.FM.bean.FMArticleBean;
import com.belrero.carclub.FM.bean.FMBannerBean;
import com.belrero.carclub.FM.bean.FMHeaderVideoBean;
import com.belrero.carclub.FM.bean.FMPlayRecommendedBean;
import com.belrero.carclub.FM.bean.FMSmallVideoBean;
import com.belrero.carclub.FM.bean.RecommendedAudioBean;
import com.belrero.carclub.FM.manager.PlayerManager;
import com.belrero.carclub.FM.view.FMBannerView;
import com.belrero.carclub.FM.view.FMVideo;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.delivery.bean.DeliveryTemplateBean;
import com.belrero.carclub.delivery.listener.DeliveryContentListener;
import com.belrero.carclub.delivery.listener.DeliveryRemoveContentListener;
import com.belrero.carclub.delivery.manager.DeliveryManager;
import com.belrero.carclub.homepage.bean.GuideLoginBean;
import com.belrero.carclub.homepage.event.FMHPFragmentHiddenChangedEvent;
import com.belrero.carclub.homepage.fragment.FMHPFragment;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.splash.SplashGeeBean;
import com.belrero.carclub.support.handler.IWeakHandler;
import com.belrero.carclub.support.handler.WeakHandler;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.DateUtils;
import com.belrero.carclub.util.DeviceUtils;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.CornerConstraintLayout;
import com.belrero.carclub.widget.CustomGirdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own listener for HTTP results, banner scroll and image binding, clicks,
 * WeakHandler messages, seek bar drags and delivery ad add/remove callbacks, so most behaviour
 * enters through the interface methods below.
 */
public class FMChannelFragment extends BaseFragment implements OKHttpUtil.CustomRequestCallback, FMBannerView.ScrollListener, FMImagePageAdapter.FMImagePageAdapterListener, View.OnClickListener, IWeakHandler, SeekBar.OnSeekBarChangeListener, DeliveryContentListener, DeliveryRemoveContentListener {

    /**
     * Bound by ButterKnife in initView; its inner ListView becomes fmDataListView in initShowView,
     * and all header and footer views are added to that inner list.
     */
    @BindView(R.id.fm_list_refresh)
    PullToRefreshListView fmListRefreshView;
    @BindView(R.id.video_entry_iv)
    ImageView videoEntryIV;
    @BindView(R.id.video_entry_close_iv)
    ImageView videoEntryCloseIV;
    @BindView(R.id.video_entry_layout)
    RelativeLayout videoEntryLayout;
    /**
     * Returned by ButterKnife.bind in initView.
     */
    private Unbinder unbinder;

    /**
     * Request codes travel inside CallbackMessage and come back as msg.type in onSuccess and
     * onFailure, so each one must stay unique; REQUEST_GUIDE_LOGIN below uses 6 from the same set.
     */
    private static final int REQUEST_ARTICLE_LIST = 1;
    private static final int REQUEST_AUDIO_RECOMMENDED = 2;
    private static final int REQUEST_AUDIO_PLAY_AREA = 3;
    private static final int REQUEST_BANNER_LIST = 4;//广告位
    private static final int REQUEST_STREAM_ADVERT = 5; //流广告内容
    private static final int REQUEST_VIDEO_ENTRY_CONFIG = 7; // 视频入口配置
    private static final int REQUEST_HEADER_VIDEO = 8;// 头部视频请求
    private static final int REQUEST_SMALL_VIDEO = 9;// 小视频数据请求
    /**
     * mHeaderType is set to HEADER_TYPE_BANNER for tab type "0", and to HEADER_TYPE_NO_HEADER on a
     * refresh with no header audio; isHeaderVideoVisible requires HEADER_TYPE_BANNER.
     */
    private static final int HEADER_TYPE_NO_HEADER = -1;//无头部
    private static final int HEADER_TYPE_BANNER = 1;//头部广告位
    private static final int HEADER_TYPE_AUDIO = 2;//头部电台
    /**
     * handlePlayRecommended stores one of these in mCurrentPlayContentType: the first when the
     * play config type is 1, the second for any other type.
     */
    private static final int PLAY_RECOMMENDED_ETC_CONTENT_TYPE = 1;//ETC内容
    private static final int PLAY_RECOMMENDED_XIMALAYA_CONTENT_TYPE = 2;//喜马拉雅内容
    private static final int PAGE_SIZE = 1;
    /**
     * Handler "what" codes, read only by handleMessage2, so they may share numbers with the
     * request codes without clashing.
     */
    private final static int UPDATE_SCHEDULE_INFO = 1;
    public final static int DISMISS_LOGIN_FLOATING_WINDOW = 3;
    public final static int PAGE_SCROLL_STATE_IDLE = 4;
    private final static int UPDATE_SCHEDULE_PROGRESS = 2;
    private final static int PLAY_LAST_RECORD_TYPE = 3;//续播类型
    private final static int PLAY_ONE_CLICK_LISTENING_TYPE = 4;//一键听类型
    private final static int REQUEST_GUIDE_LOGIN = 6; //未登录浮窗
    private FragmentActivity mActivity;
    private View view;
    private ListView fmDataListView;
    /**
     * Cleared by the first successful response of any type. Until then every call to initData with
     * the tab visible and prepared sends the first-load requests again.
     */
    private boolean isFirstLoad = true;
    private LinearLayout fmHeaderView;
    private LinearLayout fmFooterView;
    private TextView noMoreDataView;
    private TextView getMoreDataView;
    private RoundImageView mHeaderAudioCoverIv;
    private LinearLayout mHeaderAudioInfoLl;
    private TextView mHeaderAudioTitleTv;
    private TextView mHeaderAudioDescTv;
    private ImageView mHeaderAudioPlayIv;
    private LottieAnimationView mHeaderAudioPlayAnimView;
    private TextView mHeaderAudioPlayCountTv;
    private View mHeaderAudioView;
    private FMVideo headerFMVideo;// 头部视频

    private FMArticleAdapter faAdapter;
    /**
     * page is 1-based and counts the pages loaded so far; pageTotal comes from the "pager" object
     * of each article response; onLastItemVisible only loads more while page < pageTotal.
     */
    private int page = 1;
    private int pageSize = 10;
    private int pageTotal = 0;
    /**
     * Set before a load-more request and cleared by its success or failure, so repeated last-item
     * callbacks during one request send nothing.
     */
    private boolean isLoadingMore;
    /**
     * Holds FMArticleBean items, DeliveryTemplateBean ads and whole List<FMSmallVideoBean> blocks
     * side by side, which is why the element type is Object; the adapter receives this same list
     * through setDatas.
     */
    private List<Object> articlesData = new ArrayList<>();
    /**
     * Filled by handleBannersData and read by position in onScroll, displayImage and
     * handleBannerClick.
     */
    private List<FMBannerBean> bannersData = new ArrayList<>();
    private ImageView preAudioIV;
    private ImageView nextAudioIV;
    private ImageView playOrPauseIV;
    private RoundedCornerImageView preAudioIVPressed;
    private RoundedCornerImageView nextAudioIVPressed;
    private RoundedCornerImageView playOrPauseIVPressed;
    private TextView audioTitleTV;
    private TextView secondAudioDescTV;
    private ImageView audioCoverIV;
    private RelativeLayout playAreaAudioInfoRL;
    private TextView audioDescTV;
    private FMImagePageAdapter imagePageAdapter;
    private CustomGirdView audioRecommendationGV;
    private RelativeLayout audioRecommendationLL;
    private CornerConstraintLayout headerVideoCl;
    private FMAudioRecommendationAdapter mAudioRecommendationAdapter;
    /**
     * First visible list position seen by the previous onScroll call; any change from it counts as
     * sliding for the video-entry animation.
     */
    private int mFirstVisibleItem;
    private SeekBar playProgressSB;
    private TextView startTimeTV, endTimeTV;
    private View audioRecommendSplitLine;
    private FMBannerView fmViewBanner;
    /**
     * mStartTimeStamp and mProgramDuration drive updateScheduleProgress, which shows elapsed time
     * as now minus mStartTimeStamp; progress updates stop while mProgramDuration is not positive.
     */
    private long mEndTimeStamp;
    private int mCurrentPlayContentType;
    private long mProgramDuration;
    private long mStartTimeStamp;
    /**
     * The mHeader* audio fields below are read from every article list response and used by the
     * click on the header audio info row.
     */
    private long mHeaderAudioId;
    private String mArticleId;
    private String mHeaderArticleId;
    private int mHeaderType;
    private int mHeaderJumpType;
    @BindView(R.id.ll_chebao_login_view)
    LinearLayout llChebaoLoginView;
    @BindView(R.id.tv_login_tips)
    TextView tvLoginTips;
    private String mHeaderArticleUrl;
    private String mDetailUrl;
    @BindView(R.id.btn_login)
    TextView loginBtnTv;// 登录按钮
    @BindView(R.id.login_close_iv)
    ImageView loginCloseIv;// 关闭按钮
    private int mAudioArticleFlag;
    /**
     * Created in initView with this fragment as IWeakHandler, so its messages arrive in
     * handleMessage2; onDestroyView clears every pending message.
     */
    private WeakHandler mHandler;
    private RelativeLayout playAreaRl;
    private String tabID;
    private String tabType;
    // 当前可见条目位置
    private ArrayList<Integer> visibleList = new ArrayList<>();
    /**
     * isCurrentFragmentVisible combines isActivityResume (set in onResume, cleared in onPause)
     * with isVisible (from setUserVisibleHint); isPrepared is set once the view and listeners
     * exist.
     */
    private boolean isActivityResume;
    private boolean isVisible;
    private boolean isPrepared;
    /**
     * Each flag is cleared when its request is sent and set on success or failure. The banner and
     * video handlers read each other's flag to decide which header to show, whatever order the two
     * responses arrive in.
     */
    private boolean mHeaderVideoDataReturned;// 视频数据返回
    private boolean mHeaderBannerDataReturned;
    private FMHeaderVideoBean mHeaderVideoBean;
    // 播放区域类型
    private int mPlayAreaType;
    private long mCurrentAlbumId;
    private String mCurrentAlbumInfo;

    /**
     * When the small-video response asks for a position past the end of the current feed, the rank
     * and list wait here until load-more grows the feed enough; a rank of -1 means nothing is
     * waiting.
     */
    private int mSmallVideoRank = -1;// 小视频插入位置 大于等于0时才加视频
    private List<FMSmallVideoBean> mSmallVideoList;

    /**
     * Called by the pager when this tab gains or loses visibility, possibly before the view
     * exists; initData checks isPrepared for that case. Becoming visible also asks for the login
     * guide and resumes a paused header video.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            initData();
            refreshData();
            resumeHeaderVideo();
        } else {
            isVisible = false;
            // 界面不可见 暂停播放
            pauseHeaderVideo();
        }
    }

    /**
     * Both conditions must hold and the first load must not have succeeded yet. Tab type "1" has
     * no header, so it only loads the article list; every other tab also loads the play area,
     * audio recommendations, banners, header video and video-entry config.
     */
    private void initData() {
        if (isPrepared && isVisible) {
            if (isFirstLoad) {
                doPostFMArticlesData(true);
                if ("1".equals(tabType)) {
                    return;
                }
                doPostPlayRecommended();
                doPostAudioRecommended();
                doPostFMBannersData();
                doPostHeaderVideo();
                doPostVideoEntryConfig();
            }
        }
    }

    /**
     * Called from onActivityCreated, after initView has found all these views; every click lands
     * in onClick, which tells the views apart by id.
     */
    private void setListener() {
        fmViewBanner.setScrollListener(this);
        playAreaAudioInfoRL.setOnClickListener(this);
        preAudioIV.setOnClickListener(this);
        preAudioIVPressed.setOnClickListener(this);
        playOrPauseIV.setOnClickListener(this);
        playOrPauseIVPressed.setOnClickListener(this);
        nextAudioIV.setOnClickListener(this);
        nextAudioIVPressed.setOnClickListener(this);
        playProgressSB.setOnSeekBarChangeListener(this);
        audioRecommendationLL.setOnClickListener(this);
        mHeaderAudioPlayIv.setOnClickListener(this);
        mHeaderAudioPlayAnimView.setOnClickListener(this);
        mHeaderAudioInfoLl.setOnClickListener(this);
        loginCloseIv.setOnClickListener(this);
        loginBtnTv.setOnClickListener(this);
        tvLoginTips.setOnClickListener(this);
        videoEntryIV.setOnClickListener(this);
        videoEntryCloseIV.setOnClickListener(this);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // initView needs the inflated root for ButterKnife, so it runs here before the view is
        // returned.
        view = inflater.inflate(R.layout.fragment_fmchannel, container, false);
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //setUserVisibleHint可能早于视图创建调用，视图就绪后再加载数据
        isPrepared = true;
        setListener();
        initData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept as the Context for requests, adapters, image loading and starting activities; it
        // assumes the host is a FragmentActivity.
        mActivity = (FragmentActivity) context;
    }

    /**
     * Total used by updateButtonStatus when mAudioType is 1; with the starting values (position
     * -1, total -1) both prev and next end up disabled.
     */
    private int mTotalCount = -1;

    /**
     * Cleared when the user starts dragging the play progress seek bar.
     */
    private boolean mUpdateProgress = true;

    /**
     * 判断 滑动到index是否是可见的
     *
     * @param index       数据位置
     * @param visibleList 当前可见元素
     * @return 可见true，不可见false
     */
    private boolean isVisibleItem(int index, ArrayList<Integer> visibleList) {
        // Linear scan of the reported positions. For example, feed index 3 counts as visible when
        // the list contains position 5.
        int size = visibleList.size();
        for (int i = 0; i < size; i++) {
            if (index == visibleList.get(i) - 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only FMArticleBean items whose source is 2 are treated as feed videos, and their geewise
     * bean holds the play flag. When the list is hidden, every such video is marked not playing
     * and paused. When visible, on-screen ones are marked to play and off-screen ones are paused.
     * The adapter is refreshed only if at least one video item was found.
     */
    private void handleVideoLogic(boolean isVisible) {
        if (faAdapter == null) return;
        boolean hasVideo = false;
        for (int i = 0; i < articlesData.size(); i++) {
            Object object = articlesData.get(i);
            if (object instanceof FMArticleBean) {
                FMArticleBean fmArticleBean = (FMArticleBean) object;
                if (fmArticleBean.getSource() == 2) {
                    hasVideo = true;
                    SplashGeeBean geewiseBean = fmArticleBean.getGeewise();
                    if (!isVisible) {
                        geewiseBean.setPlay(false);
                        faAdapter.pauseVideo(geewiseBean);
                    } else {
                        if (isVisibleItem(i, visibleList)) {
                            geewiseBean.setPlay(true);
                        } else {
                            faAdapter.pauseVideo(geewiseBean);
                        }
                    }
                }
            }
        }
        if (hasVideo) {
            faAdapter.notifyDataSetChanged();
        }
    }


    private int mGuideId;//登录引导id

    /**
     * UPDATE_SCHEDULE_PROGRESS posts itself again after one second, so one message starts a loop
     * that keeps running until onDestroyView removes the handler's messages.
     */
    @Override
    public void handleMessage2(Message msg) {
        switch (msg.what) {
            case UPDATE_SCHEDULE_PROGRESS:
                updateScheduleProgress();
                mHandler.sendEmptyMessageDelayed(UPDATE_SCHEDULE_PROGRESS, 1000);
                break;
            case DISMISS_LOGIN_FLOATING_WINDOW:
                llChebaoLoginView.setVisibility(View.GONE);
                break;
            case UPDATE_SCHEDULE_INFO:
                loadRadioById(true);
                break;
            // 视频入口 闲置隐藏动画
            case PAGE_SCROLL_STATE_IDLE:
                // Restores the video entry from half hidden (a right margin of minus half its
                // width) to a right margin of 0; it is posted two seconds after scrolling stops.
                showVideoEntryAnimation(-videoEntryIV.getWidth() / 2, 0, false);
                break;
        }
    }

    /**
     * Position used by updateButtonStatus when mAudioType is 1; -1 means no position is known.
     */
    private int mCurrentPosition = -1;
    private long mCurrentRadioId;
    private long mCurrentId;
    /**
     * handlePlayRecommended sets this to 1, making updateButtonStatus use this fragment's own
     * position and total; any other value reads them from PlayerManager.
     */
    private int mAudioType;

    /**
     * 初始化视图
     */
    private void initView() {
        // ButterKnife must bind first, because initShowView reads fmListRefreshView, and the
        // header and footer views must exist before initShowView adds them to the list.
        unbinder = ButterKnife.bind(this, view);
        LayoutInflater mInflater = LayoutInflater.from(mActivity);
        // The header is inflated without a parent because the ListView adopts it through
        // addHeaderView.
        fmHeaderView = (LinearLayout) mInflater.inflate(R.layout.fm_fragment_header_view, null);
        fmViewBanner = (FMBannerView) fmHeaderView.findViewById(R.id.fm_viewBanner);
        headerVideoCl = fmHeaderView.findViewById(R.id.video_cl);
        headerFMVideo = fmHeaderView.findViewById(R.id.splash_player);
        audioRecommendationLL = (RelativeLayout) fmHeaderView.findViewById(R.id.audio_recommendation_ll);
        audioRecommendationGV = (CustomGirdView) fmHeaderView.findViewById(R.id.audio_recommendation_gv);
        audioRecommendSplitLine = fmHeaderView.findViewById(R.id.audio_recommend_split_line);
        playAreaRl = fmHeaderView.findViewById(R.id.play_area_rl);
        playAreaAudioInfoRL = (RelativeLayout) fmHeaderView.findViewById(R.id.play_area_audio_info_rl);
        audioCoverIV = (ImageView) fmHeaderView.findViewById(R.id.audio_cover_iv);
        audioTitleTV = (TextView) fmHeaderView.findViewById(R.id.audio_title_tv);
        audioDescTV = (TextView) fmHeaderView.findViewById(R.id.audio_desc_tv);
        secondAudioDescTV = (TextView) fmHeaderView.findViewById(R.id.second_audio_title_tv);
        playProgressSB = (SeekBar) fmHeaderView.findViewById(R.id.play_progress_sb);
        startTimeTV = (TextView) fmHeaderView.findViewById(R.id.start_time_tv);
        endTimeTV = (TextView) fmHeaderView.findViewById(R.id.end_time_tv);
        preAudioIV = (ImageView) fmHeaderView.findViewById(R.id.pre_audio_iv);
        preAudioIVPressed = (RoundedCornerImageView) fmHeaderView.findViewById(R.id.pre_audio_iv_pressed);
        nextAudioIV = (ImageView) fmHeaderView.findViewById(R.id.next_audio_iv);
        nextAudioIVPressed = (RoundedCornerImageView) fmHeaderView.findViewById(R.id.next_audio_iv_pressed);
        playOrPauseIV = (ImageView) fmHeaderView.findViewById(R.id.play_or_pause_iv);
        playOrPauseIVPressed = (RoundedCornerImageView) fmHeaderView.findViewById(R.id.play_or_pause_iv_pressed);
        fmFooterView = (LinearLayout) mInflater.inflate(R.layout.list_bottom_view, null);
        noMoreDataView = (TextView) fmFooterView.findViewById(R.id.nomore_data_text);
        getMoreDataView = (TextView) fmFooterView.findViewById(R.id.get_more_data_text);
        mHeaderAudioView = mInflater.inflate(R.layout.fm_fragment_play_audio_header, fmDataListView, false);
        mHeaderAudioCoverIv = mHeaderAudioView.findViewById(R.id.cover_iv);
        mHeaderAudioInfoLl = mHeaderAudioView.findViewById(R.id.audio_info_ll);
        mHeaderAudioTitleTv = mHeaderAudioView.findViewById(R.id.audio_title_tv);
        mHeaderAudioDescTv = mHeaderAudioView.findViewById(R.id.audio_desc_tv);
        mHeaderAudioPlayCountTv = mHeaderAudioView.findViewById(R.id.audio_play_count_tv);
        mHeaderAudioPlayIv = mHeaderAudioView.findViewById(R.id.play_iv);
        mHeaderAudioPlayAnimView = mHeaderAudioView.findViewById(R.id.play_anim_view);
        mAudioRecommendationAdapter = new FMAudioRecommendationAdapter(mActivity);
        audioRecommendationGV.setAdapter(mAudioRecommendationAdapter);
        // initShowView runs before initPullToRefreshView because the scroll listeners use
        // fmDataListView, which initShowView assigns.
        initShowView();
        initPullToRefreshView();
        //其他初始化
        mHandler = new WeakHandler(this);
        // Prev and next stay disabled until updateButtonStatus enables them.
        preAudioIV.setEnabled(false);
        nextAudioIV.setEnabled(false);
    }

    /**
     * Both play-config requests hit the same endpoint and differ only by configType ("0" for the
     * play area, "1" for recommendations); their separate request codes send each response to its
     * own handler.
     */
    private void doPostPlayRecommended() {
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("configType", "0");
        sendRequest("https://fm.app.example/fm/playConfig", postParams, true, REQUEST_AUDIO_PLAY_AREA);
    }

    private void doPostAudioRecommended() {
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("configType", "1");
        sendRequest("https://fm.app.example/fm/playConfig", postParams, true, REQUEST_AUDIO_RECOMMENDED);
    }

    /**
     * Read from the "tabPosition" argument, -1 when absent. Only position 0 registers for EventBus
     * events and gets the stream ad, delivery ad, small video, login guide and preload dismissal.
     */
    private int tabPosition = -1;//当前的标签位置

    /***初始化展示控件设置***/
    private void initShowView() {
        if (getArguments() == null)
            return;
        // The isRegistered check keeps a second call from registering twice; onDestroy
        // unregisters.
        tabPosition = getArguments().getInt("tabPosition", -1);
        if (tabPosition == 0 && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        fmDataListView = fmListRefreshView.getRefreshableView();
        mFirstVisibleItem = fmDataListView.getFirstVisiblePosition();
        tabID = getArguments().getString("tabId");
        tabType = getArguments().getString("tabType");
        //布局添加
        if ("0".equals(tabType)) {
            fmDataListView.addHeaderView(fmHeaderView);
            mHeaderType = HEADER_TYPE_BANNER;
        } else if ("1".equals(tabType)) {
            fmDataListView.removeHeaderView(fmHeaderView);
        }
        // The footer is always added but stays hidden until a page of articles arrives, when
        // handleArticlesData shows it.
        fmDataListView.addFooterView(fmFooterView);
        // If this instance already has an adapter from an earlier view, it is attached to the new
        // list right away.
        if (faAdapter != null) fmDataListView.setAdapter(faAdapter);
        fmFooterView.setVisibility(View.GONE);
    }

    /*** 下拉刷新、加载更多与列表滚动监听 ***/
    private void initPullToRefreshView() {
        // Pull-down reloads page 1; header data is reloaded only for tab type "0", matching the
        // views that initShowView attached.
        fmListRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        fmListRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                doPostFMArticlesData(true);
                if ("0".equals(tabType)) {
                    doPostFMBannersData();
                    doPostHeaderVideo();
                    doPostAudioRecommended();
                    doPostPlayRecommended();
                    doPostVideoEntryConfig();
                }
            }
        });
        fmListRefreshView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Example: with pageTotal 3 and page 3, nothing is requested; with page 2, page
                // becomes 3 inside doPostFMArticlesData.
                if (page >= pageTotal || isLoadingMore) {
                    return;
                }
                isLoadingMore = true;
                doPostFMArticlesData(false);
            }
        });

        // 设置可见条目监听事件
        fmListRefreshView.setmOnItemVisibleListener(new PullToRefreshBase.OnItemVisibleListener() {
            @Override
            public void onItemVisible(ArrayList<Integer> visibleList) {
                if (visibleList != null && visibleList.size() > 0) {
                    if (faAdapter == null) return;
                    // The latest visible positions are stored before handleVideoLogic reads them
                    // through isVisibleItem.
                    FMChannelFragment.this.visibleList = visibleList;
                    handleVideoLogic(true);
                }
            }
        });
        fmListRefreshView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // 视频入口显示控制
                if (videoEntryLayout.getVisibility() == View.VISIBLE && view.getId() == fmDataListView.getId()) {
                    // Any change of the first visible position counts as sliding; once onScroll
                    // reports the same position again, the list is treated as settled.
                    final int currentFirstVisibleItem = fmDataListView.getFirstVisiblePosition();
                    boolean isSlidingUp = false;
                    if (currentFirstVisibleItem != mFirstVisibleItem) {
                        isSlidingUp = true;
                    }
                    mFirstVisibleItem = currentFirstVisibleItem;
                    // Acts only when the sliding state flips, so a continuous scroll starts one
                    // animation and one idle timer, not one per onScroll call.
                    if (mIsScroll != isSlidingUp) {
                        mHandler.removeMessages(PAGE_SCROLL_STATE_IDLE);
                        if (isSlidingUp) {
                            // 移动展开
                            showVideoEntryAnimation(0, -videoEntryIV.getWidth() / 2, true);
                        } else {
                            // 静止2秒后自动还原
                            mHandler.sendEmptyMessageDelayed(PAGE_SCROLL_STATE_IDLE, 2000);
                        }
                        mIsScroll = isSlidingUp;
                    }
                }
                if (isCurrentFragmentVisible()) {
                    if (isHeaderVideoVisible()) {
                        // 头部视频滑出可见区域时暂停，滑回时恢复播放
                        if (firstVisibleItem > 1 || (firstVisibleItem == 1 && Math.abs(fmHeaderView.getTop()) > headerVideoCl.getTop() + headerVideoCl.getHeight())) {
                            final PlayerView player = headerFMVideo.getPlayer();
                            if (player != null && player.isPlaying()) {
                                headerFMVideo.pausePlay(false);
                            }

                        } else if (firstVisibleItem == 0 || (firstVisibleItem == 1 && Math.abs(fmHeaderView.getTop()) <= headerVideoCl.getTop() + headerVideoCl.getHeight())) {
                            final PlayerView player = headerFMVideo.getPlayer();
                            if (player != null && player.isPaused()) {
                                Log.i("FMChannelTest11", "resumePlay: 又开始播了" + tabPosition);
                                headerFMVideo.resumePlay(false);
                            }
                        }
                    }
                }
            }
        });
    }

    // 播放头部视频
    private void resumeHeaderVideo() {
        // Uses the same on-screen test as the scroll listener, so becoming visible, resuming or
        // un-hiding the parent resumes a paused header video only when it is actually in view.
        if (isCurrentFragmentVisible()) {
            if (isHeaderVideoVisible()) {
                final int currentFirstVisibleItem = fmDataListView.getFirstVisiblePosition();
                if ((currentFirstVisibleItem == 0 || (currentFirstVisibleItem == 1 && Math.abs(fmHeaderView.getTop()) <= headerVideoCl.getTop() + headerVideoCl.getHeight()))) {
                    final PlayerView player = headerFMVideo.getPlayer();
                    if (player != null && player.isPaused()) {
                        headerFMVideo.resumePlay(false);
                    }
                }
            }
        }
    }

    // 暂停头部视频播放
    private void pauseHeaderVideo() {
        // Pausing needs only the header video container to be shown, not on screen; a player that
        // is not playing is left alone.
        if (!isHeaderVideoVisible()) return;
        final PlayerView player = headerFMVideo.getPlayer();
        if (player != null && player.isPlaying()) {
            headerFMVideo.pausePlay(false);
        }

    }

    // 头部视频是否可见
    private boolean isHeaderVideoVisible() {
        // True when this tab uses the banner header and the video container is shown, whether or
        // not it is scrolled into view.
        return mHeaderType == HEADER_TYPE_BANNER && headerVideoCl != null && headerVideoCl.getVisibility() == View.VISIBLE;
    }

    /**
     * mIsScroll holds the last sliding state seen by onScroll, and mIsAnimator is true while a
     * margin animation runs.
     */
    private boolean mIsScroll = false;//是否滑动
    private boolean mIsAnimator = false;//是否在执行动画

    /**
     * 视频入口 动画
     *
     * @param startStatus 起始右边距
     * @param endStatus   结束右边距
     */
    private void showVideoEntryAnimation(int startStatus, int endStatus, boolean isShowClose) {
        // Returns early while an animation runs or when the icon already sits at the target
        // margin, so repeated triggers don't restart it. Example: with an icon 120 px wide,
        // sliding animates the right margin from 0 to -60 over 100 ms.
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoEntryIV.getLayoutParams();
        if (mIsAnimator || params.rightMargin == endStatus) return;

        final RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) videoEntryCloseIV.getLayoutParams();

        ValueAnimator animator = ValueAnimator.ofInt(startStatus, endStatus).setDuration(100);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int marginEnd = (int) animation.getAnimatedValue();
                params.rightMargin = marginEnd;
                videoEntryIV.setLayoutParams(params);

                // The close button gets the same margin so it moves with the icon.
                closeParams.rightMargin = marginEnd;
                videoEntryCloseIV.setLayoutParams(closeParams);
                // Clears itself on the final frame, when the animated value reaches the end value.
                mIsAnimator = marginEnd != endStatus;
            }
        });
        animator.start();
    }

    @Override
    public void onDestroyView() {
        // Removes the progress loop, the login auto-dismiss and the idle restore so none of them
        // touch views after they are destroyed.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * 获取头部广告位数据
     */
    private void doPostFMBannersData() {
        // Clearing the flag lets handleHeaderVideo tell whether this round's banner response has
        // already arrived.
        mHeaderBannerDataReturned = false;
        sendRequest("https://fm.app.example/fm/bannerList", null, true, REQUEST_BANNER_LIST);
    }

    /**
     * 获取头部视频数据
     */
    private void doPostHeaderVideo() {
        // Same reset for the video side, read by handleBannersData.
        mHeaderVideoDataReturned = false;
        sendRequest("https://fm.app.example/fm/homeVideo", null, true, REQUEST_HEADER_VIDEO);
    }

    /**
     * 获取小视频数据
     */
    private void requestSmallVideo() {
        sendRequest("https://fm.app.example/fm/smallVideo", null, true, REQUEST_SMALL_VIDEO);
    }

    /***文章、音频、商品为混排**/
    private void doPostFMArticlesData(boolean isRefresh) {
        // Load-more raises page before the request and onFailure lowers it again; for example page
        // 2 becomes 3 and returns to 2 if the request fails. A refresh on tab 0 also drops any
        // small-video block still waiting to be inserted.
        if (isRefresh) {
            page = 1;
            if (tabPosition == 0) resetSmallVideoData();
        } else {
            page += 1;
        }
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("tabId", tabID);
        postParams.put("pageNumber", String.valueOf(page));
        postParams.put("pageSize", String.valueOf(pageSize));
        // The isRefresh flag given here comes back as msg.isRefresh in onSuccess and onFailure.
        sendRequest("https://fm.app.example/fm/articleList", postParams, isRefresh, REQUEST_ARTICLE_LIST);
    }

    /**
     * 获取流广告位内容
     */
    private void doPostStreamAdvert() {
        // Skipped once a stream ad has been inserted; the flag resets on the next refresh that
        // returns items.
        if (mActivity == null || isAddStreamAdvert) return;
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("geo[longitude]", "");
        postParams.put("geo[latitude]", "");
        postParams.put("device[os]", "android");
        postParams.put("device[imei]", AndroidUtil.getUDID(mActivity));
        postParams.put("device[mac]", DeviceUtils.getMacAddress(mActivity));
        postParams.put("device[udid]", AndroidUtil.getUDID(mActivity));
        postParams.put("device[network_status]", DeviceUtils.getNetWork(getContext()));
        sendRequest("https://ad.app.example/index/fmStream", postParams, true, REQUEST_STREAM_ADVERT);
    }


    /**
     * Every request shows the loading state, and both onSuccess and onFailure hide it. The
     * CallbackMessage carries the request code and the boolean that comes back as isRefresh.
     */
    private void sendRequest(String urlStr, HashMap<String, String> postParams, boolean showDialog, int type) {
        showLoading();
        OKHttpUtil.sendRequest(urlStr, OKHttpUtil.HttpMethod.POST, postParams,
                new CallbackMessage(type, mActivity, this, showDialog));
    }

    private void handleArticlesData(String result, boolean isRefresh) {
        // Any non-zero code leaves the feed, header fields and paging as they were.
        if (StringUtils.getIntFromJson(result, "code") != 0) return;
        String dataJson = StringUtils.getStringFromJson(result, "data");

        // 分页数据取出
        String pagerJson = StringUtils.getStringFromJson(dataJson, "pager");
        pageTotal = StringUtils.getIntFromJson(pagerJson, "pageTotal");

        // 文章、音频、商品数据取出
        List<FMArticleBean> list = StringUtils.getArrayFromJson(dataJson,
                "list", FMArticleBean.class);
        mHeaderAudioId = StringUtils.stringToLong(StringUtils.getStringFromJson(dataJson, "audioId"));
        mHeaderArticleId = StringUtils.getStringFromJson(dataJson, "articleId");
        mHeaderJumpType = StringUtils.getIntFromJson(dataJson, "jumpType");
        mHeaderArticleUrl = StringUtils.getStringFromJson(dataJson, "articleJumpUrl");
        mAudioArticleFlag = StringUtils.getIntFromJson(dataJson, "audioArticleFlag");

        // On refresh the header audio view is removed first, so it is added back only if this
        // response names a header audio.
        if (isRefresh) {
            fmDataListView.removeHeaderView(mHeaderAudioView);
            if (mHeaderAudioId > 0) {
                loadHeaderAudio();
            } else if (mHeaderType != HEADER_TYPE_BANNER) {
                mHeaderType = HEADER_TYPE_NO_HEADER;
            }
        }
        // An empty or missing list leaves articlesData untouched, so an empty refresh keeps the
        // old items on screen.
        if (list != null && list.size() > 0 && articlesData != null) {
            if (isRefresh) {
                // Clearing the feed also resets both ad flags so the new feed can receive a stream
                // ad and a delivery ad again.
                articlesData.clear();
                isAddDeliveryAdvert = false;
                isAddStreamAdvert = false;
            }

            articlesData.addAll(list);

            // A waiting small-video block is inserted only after load-more; on a refresh it was
            // already dropped on tab 0.
            insertSmallVideo(!isRefresh);

            showFMArticlesData();

            fmFooterView.setVisibility(View.VISIBLE);
            // Example: after page 1 of 3 the footer offers more data; after page 3 of 3 it shows
            // the no-more text.
            if (page < pageTotal) {
                getMoreDataView.setVisibility(View.VISIBLE);
                noMoreDataView.setVisibility(View.GONE);
            } else {
                getMoreDataView.setVisibility(View.GONE);
                noMoreDataView.setVisibility(View.VISIBLE);
            }

            // The stream ad is requested after every page on tab 0 but is added only once per
            // feed; the small video is requested only on refresh.
            if (tabPosition == 0) {
                doPostStreamAdvert();

                if (isRefresh)
                    requestSmallVideo();
            }
        }
    }

    private void insertSmallVideo(boolean isAppend) {
        // The rank must lie in 0..size, and inserting at size is allowed. Example: a waiting rank
        // of 15 is inserted once the feed holds 20 items, but stays waiting while it holds 12.
        if (!isAppend || mSmallVideoRank < 0 || mSmallVideoRank > articlesData.size())
            return;
        articlesData.add(mSmallVideoRank, mSmallVideoList);
        resetSmallVideoData();
    }

    private void resetSmallVideoData() {
        mSmallVideoRank = -1;
        mSmallVideoList = null;
    }


    /**
     * 信息流广告是否加载成功
     */
    private boolean isAddStreamAdvert = false;
    private boolean isAddDeliveryAdvert = false;

    /**
     * The delivery ad is inserted at index 2, so more than two items are needed first; it is asked
     * for after each stream ad response.
     */
    private void getAddDeliveryAdvertData() {
        if (articlesData.size() > 2 && !isAddDeliveryAdvert) {
            DeliveryManager.getInstance().doPostDeliveryContent(mActivity, "P1005", this);
        }
    }


    /**
     * 清除广告位适配器
     */
    private void clearBannerData() {
        imagePageAdapter = null;
    }

    /**
     * FmBanner自定义适配数据变更填充,在每次更新数据时都需要先clearBannerData,然后，fmViewBanner.setBannerAdapter(imagePageAdapter)
     *
     * @param imagePageStrs 广告位数据
     */
    private void displayImagePage(List<FMBannerBean> imagePageStrs) {
        // An empty or null list returns before touching the adapter, leaving the current banner
        // adapter in place; each new adapter calls back into displayImage and onScroll.
        if (imagePageStrs == null || imagePageStrs.size() <= 0) {
            return;
        }
        clearBannerData();
        imagePageAdapter = new FMImagePageAdapter(mActivity, imagePageStrs.size());
        imagePageAdapter.addImagePageAdapterListener(this);
        if (fmViewBanner == null)
            return;
        fmViewBanner.setBannerAdapter(imagePageAdapter, imagePageStrs);
    }


    /***绘制文章列表数据***/
    private void showFMArticlesData() {
        // The first page creates the adapter and attaches it; later pages push the same list again
        // with setDatas. The delivery removal listener is set again on each call.
        if (faAdapter == null) {
            faAdapter = new FMArticleAdapter(mActivity, articlesData, 4, tabPosition);
            faAdapter.setTabId(tabID);
            fmDataListView.setAdapter(faAdapter);
        } else {
            faAdapter.setDatas(articlesData, false);
        }
        faAdapter.setRemoveDeliveryListener(this);
    }

    /**
     * Banner 广告位点击
     *
     * @param position 广告位置
     */
    private void handleBannerClick(int position) {
        // Positions outside bannersData, null entries and banners without a content type are
        // ignored.
        if (bannersData == null || bannersData.size() <= 0 || position < 0 || position >= bannersData.size()) {
            return;
        }
        FMBannerBean fmBannerBean = bannersData.get(position);
        if (fmBannerBean == null) {
            return;
        }
        String adClickUrl = StringUtils.getStringText(fmBannerBean.getAdClick());
        String contentType = StringUtils.getStringText(fmBannerBean.getContentType());
        if (TextUtils.isEmpty(contentType)) {
            return;
        }
        HashMap countMap = new HashMap<>();
        switch (contentType) {
            case "article":
                countMap.put("article_id", fmBannerBean.getBannerId());
                openArticleDetailActivity(position, fmBannerBean, adClickUrl);
                break;
            case "video":
                String videoId = fmBannerBean.getBannerId();
                countMap.put("video_id", videoId);
                // The source label depends on contentFrom: one label for 1, another for 2, and a
                // default for any other value.
                switch (fmBannerBean.getContentFrom()) {
                    case 1:
                        countMap.put("source", "汽车之家");
                        break;
                    case 2:
                        countMap.put("source", "老司机");
                        break;
                    default:
                        countMap.put("source", "ETC车宝");
                }
                VideoListActivity.newInstance(mActivity, StringUtils.stringToInt(videoId), 1, 1);
                break;
            case "voice":
                countMap.put("audio_id", fmBannerBean.getAudioId() + "");
                int audioType = fmBannerBean.getAudioType();
                // Only audio type 1 opens the audio page; other voice banners just record the
                // click.
                if (audioType == 1) {
                    PlayerManager.getInstance().setOneClickListening(false);
                    openXmAudioPlayActivity(fmBannerBean.getAudioId(), 1);
                }
                break;
        }
        // The click count is sent for any banner that reached the switch, including content types
        // that no case handles.
        NewDataCountManager.getInstance(getActivity()).doPostClickCount("FM_Swiper_FM_Other_34_Swiper_click_153", countMap);
    }

    private void openArticleDetailActivity(int position, FMBannerBean fmBannerBean, String adClickUrl) {
        Intent intent = new Intent(mActivity, ArticleDetailActivity.class);
        intent.putExtra("article_id", StringUtils.getStringText(fmBannerBean.getBannerId()));
        intent.putExtra("myTYPE", 1);
        // countEvent is 1-based, so the banner at position 0 reports "banner_1".
        intent.putExtra("countEvent", "banner_" + (position + 1));
        intent.putExtra("lastPage", "FM_HomePage_01_V210");
        if (!TextUtils.isEmpty(adClickUrl)) {
            intent.putExtra("adClickUrl", adClickUrl);
        }
        // The intent is built first, but nothing starts without an activity; the count is sent
        // only after the activity has started.
        if (mActivity == null) {
            return;
        }
        mActivity.startActivity(intent);
        CountClickManager.getInstance().doPostCountClick(mActivity, 1, fmBannerBean.getBannerId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set before refreshData and resumeHeaderVideo because both require
        // isCurrentFragmentVisible, which reads it.
        isActivityResume = true;
        // The carousel resumes only while the banner is shown; a header that switched to video
        // stays stopped.
        if (fmViewBanner != null && (fmViewBanner.getVisibility() == View.VISIBLE))
            fmViewBanner.startAutoScroll();
        updateCommentNum();
        refreshData();
        resumeHeaderVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        isActivityResume = false;
        if (fmViewBanner != null)
            fmViewBanner.stopAutoScroll();
        pauseHeaderVideo();
    }

    /**
     * 更新文章点赞数
     */
    private void updateCommentNum() {
        // The adapter records which tab's item was last clicked; only that tab copies the like
        // count from CountClickManager into the item, using 0 as the fallback when the text is not
        // a number.
        if (faAdapter == null) return;
        int position = faAdapter.getClickTabPosition();
        if (position != -1 && tabPosition == position) {
            String detailLikeNum = CountClickManager.getInstance().getDetailLikeNum();
            faAdapter.updateItemData(StringUtils.stringToInt(detailLikeNum, 0));
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and releases the header player before super.onDestroy, then
        // stops the carousel.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (headerFMVideo != null && headerFMVideo.getPlayer() != null) {
            headerFMVideo.getPlayer().onDestroy();
        }
        super.onDestroy();
        // 停止广告位自动轮播
        if (fmViewBanner != null)
            fmViewBanner.stopAutoScroll();
    }

    @Override
    public void onSuccess(String result, CallbackMessage msg) {
        // Runs for every response type: hides loading, removes the parent's preload image on tab
        // 0, and ends the first-load phase.
        hideLoading();
        dismissPreloadImg();
        isFirstLoad = false;
        switch (msg.type) {
            case REQUEST_AUDIO_PLAY_AREA:
                handlePlayRecommended(result);
                break;
            case REQUEST_AUDIO_RECOMMENDED:
                handleAudioRecommended(result);
                break;
            case REQUEST_ARTICLE_LIST:
                // Ends the pull indicator and clears the load-more guard before parsing, so a
                // non-zero code still lets the next load-more go through.
                fmListRefreshView.onRefreshComplete();
                if (!msg.isRefresh) isLoadingMore = false;
                handleArticlesData(result, msg.isRefresh);
                break;
            case REQUEST_STREAM_ADVERT:
                handleStreamAdvertData(result);
                break;
            case REQUEST_BANNER_LIST:
                handleBannersData(result);
                break;
            case REQUEST_GUIDE_LOGIN:
                handleGuideLogin(result);
                break;
            case REQUEST_VIDEO_ENTRY_CONFIG:
                handleVideoEntryConfig(result);
                break;
            case REQUEST_HEADER_VIDEO:
                handleHeaderVideo(result);
                break;
            case REQUEST_SMALL_VIDEO:
                handleSmallVideo(result);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage msg) {
        // A failure leaves isFirstLoad set, so initData sends the first-load requests again the
        // next time the tab becomes visible.
        hideLoading();
        dismissPreloadImg();
        // Banner and video failures still mark their side as returned, so the other response
        // doesn't wait for a header that never comes. Other failures only end the refresh state,
        // rolling back the page of a failed load-more, or are ignored.
        switch (msg.type) {
            case REQUEST_AUDIO_PLAY_AREA:
                break;
            case REQUEST_AUDIO_RECOMMENDED:
                break;
            case REQUEST_ARTICLE_LIST:
                fmListRefreshView.onRefreshComplete();
                if (!msg.isRefresh) {
                    page -= 1;
                    isLoadingMore = false;
                }
                break;
            case REQUEST_SMALL_VIDEO:

                break;
            case REQUEST_STREAM_ADVERT:

                break;
            case REQUEST_BANNER_LIST:
                Log.i("FMChannelTest11", "onFailure: banner");
                mHeaderBannerDataReturned = true;
                break;
            case REQUEST_HEADER_VIDEO:
                Log.i("FMChannelTest11", "onFailure: video");
                mHeaderVideoDataReturned = true;
                break;
        }
    }

    /***
     * 获取header Banner数据
     *
     * @param result 数据
     */
    private void handleBannersData(String result) {
        // Marks the banner side as returned first. A header video that already arrived with a URL
        // wins, and the banner response is dropped. Otherwise the banners are stored, and shown at
        // once only if the video side has already answered; if not, handleHeaderVideo shows them
        // when its response carries no video.
        mHeaderBannerDataReturned = true;
        if (mHeaderVideoDataReturned && mHeaderVideoBean != null && !TextUtils.isEmpty(mHeaderVideoBean.getVideoUrl())) {
            return;
        }
        if (StringUtils.getIntFromJson(result, "code") != 0) return;
        bannersData.clear();
        List<FMBannerBean> bannerList = StringUtils.getArrayFromJson(result, "data", FMBannerBean.class);
        if (bannerList != null && bannerList.size() > 0) {
            bannersData.addAll(bannerList);

            if (mHeaderVideoDataReturned) {
                showHeaderBanner();
            }
        }
    }

    /**
     * 头部视频请求
     *
     * @param result 数据
     */
    private void handleHeaderVideo(String result) {
        // The video bean is cleared on every response. A non-zero code, empty data or a missing
        // URL all fall back to the banner, if its response is in, and hide the video. A playable
        // video hides the banner. Example: banner first, then a video with a URL, ends with the
        // video shown; a video with no URL first, then the banner, ends with the banner shown by
        // handleBannersData.
        mHeaderVideoDataReturned = true;
        mHeaderVideoBean = null;
        if (StringUtils.getIntFromJson(result, "code") != 0) {
            if (mHeaderBannerDataReturned) {
                showHeaderBanner();
            }
            hideHeaderVideo();
            return;
        }
        final String data = StringUtils.getStringFromJson(result, "data");
        if (TextUtils.isEmpty(data)) {
            if (mHeaderBannerDataReturned) {
                showHeaderBanner();
            }
            hideHeaderVideo();
            return;
        }

        FMHeaderVideoBean headerVideoBean = StringUtils.getObjFromJsonString(data, FMHeaderVideoBean.class);
        mHeaderVideoBean = headerVideoBean;
        if (headerVideoBean == null || TextUtils.isEmpty(headerVideoBean.getVideoUrl())) {
            if (mHeaderBannerDataReturned) {
                showHeaderBanner();
            }
            hideHeaderVideo();
            return;
        }

        hideHeaderBanner();
        showHeaderVideo();
    }

    /**
     * Stops playback before hiding; does nothing when already hidden.
     */
    private void hideHeaderVideo() {
        if (headerVideoCl == null || headerVideoCl.getVisibility() == View.GONE) return;
        headerFMVideo.stopPlay();
        headerVideoCl.setVisibility(View.GONE);
    }

    private void hideHeaderBanner() {
        if (fmViewBanner == null || fmViewBanner.getVisibility() == View.GONE) return;
        fmViewBanner.stopAutoScroll();
        fmViewBanner.setVisibility(View.GONE);
    }

    private void showHeaderVideo() {
        // Stops any earlier playback, binds the new data and keeps the video URL as the view tag.
        // Autoplay needs playWithWifi 1, a Wi-Fi connection and a visible tab; otherwise the video
        // is shown without playing. A show count is sent each time.
        if (headerVideoCl == null || mHeaderVideoBean == null) return;
        Log.i("FMChannelTest11", "showHeaderVideo: ");
        // 停止播放
        headerFMVideo.stopPlay();
        headerVideoCl.setVisibility(View.VISIBLE);
        headerFMVideo.initVideo(videoBack);
        headerFMVideo.setData(mHeaderVideoBean);
        headerFMVideo.setTag(mHeaderVideoBean.getVideoUrl());
        if (mHeaderVideoBean.getPlayWithWifi() == 1 && UIUtil.isWifiConnected(mActivity) && isCurrentFragmentVisible()) {
            // 播放
            headerFMVideo.playVideo(mHeaderVideoBean.getVideoUrl(), 0, true);
        }
        HashMap countMap = new HashMap<>();
        countMap.put("video_id", mHeaderVideoBean.getVideoId() + "");
        NewDataCountManager.getInstance(getActivity()).doPostClickCount("FMVideo_Hotbigvideo_FM_Other_34_Image_show", countMap);
    }

    /**
     * Rebuilds the banner adapter from bannersData and restarts auto scroll.
     */
    private void showHeaderBanner() {
        if (fmViewBanner == null) {
            return;
        }
        Log.i("FMChannelTest11", "showHeaderBanner: ");
        fmViewBanner.setVisibility(View.VISIBLE);
        displayImagePage(bannersData);
        fmViewBanner.startAutoScroll();
    }

    private void handleSmallVideo(String result) {
        // Any waiting block is dropped before parsing, so a bad response also clears an older
        // pending insert.
        resetSmallVideoData();
        if (StringUtils.getIntFromJson(result, "code") != 0) return;
        final String data = StringUtils.getStringFromJson(result, "data");
        if (TextUtils.isEmpty(data)) return;
        int rank = StringUtils.getIntFromJson(data, "rank");
        final List<FMSmallVideoBean> list = StringUtils.getArrayFromJson(data, "smallVideoLists", FMSmallVideoBean.class);
        if (list == null || list.size() <= 0 || articlesData == null) return;

        // A rank within 0..size is inserted at once; a larger rank waits for load-more; a negative
        // rank is dropped. Example: with 10 items, rank 4 is inserted now and rank 25 waits.
        if (rank >= 0 && rank <= articlesData.size()) {
            articlesData.add(rank, list);
            resetSmallVideoData();
            faAdapter.setDatas(articlesData, false, true);
        } else if (rank > articlesData.size()) {
            mSmallVideoRank = rank;
            mSmallVideoList = list;
        }

    }

    private void handleStreamAdvertData(String result) {
        if (StringUtils.getIntFromJson(result, "code") != 0) return;
        String dataJson = StringUtils.getStringFromJson(result, "data");
        int insertPosition = StringUtils.getIntFromJson(dataJson, "insert_position");
        int source = StringUtils.getIntFromJson(dataJson, "source");
        FMAdEtcBean etc = StringUtils.getObjFromJsonString(StringUtils.getStringFromJson(dataJson, "etc"), FMAdEtcBean.class);
        SplashGeeBean geewise = StringUtils.getObjFromJsonString(StringUtils.getStringFromJson(dataJson, "geewise"), SplashGeeBean.class);
        // The ad becomes a feed item of item type 2 with its source, so handleVideoLogic can find
        // video ads by source 2.
        FMArticleBean fmArticleBean = new FMArticleBean();
        fmArticleBean.setEtc(etc);
        fmArticleBean.setSource(source);
        fmArticleBean.setItemType(2);
        fmArticleBean.setGeewise(geewise);
        if (etc != null || geewise != null) {
            // Unlike the small video, the ad can't be appended at the end: the position must lie
            // in 0..size-1.
            if (articlesData != null && (insertPosition > -1 && insertPosition < articlesData.size())) {
                articlesData.add(insertPosition, fmArticleBean);
                faAdapter.setDatas(articlesData, false);
                isAddStreamAdvert = true;
            }
        }
        // Runs whether or not the stream ad was inserted, so the delivery ad still gets its
        // chance.
        getAddDeliveryAdvertData();
    }

    private void handlePlayRecommended(String result) {
        if (StringUtils.getIntFromJson(result, "code") != 0) return;
        String dataJson = StringUtils.getStringFromJson(result, "data");
        FMPlayRecommendedBean info = StringUtils.getObjFromJsonString(dataJson, FMPlayRecommendedBean.class);

        if (info == null)
            return;

        // The content id and play-icon setting are stored in PlayerManager before the parent is
        // told to refresh its play icon, so the parent reads the new values.
        long thirdContentId = StringUtils.stringToLong(info.getThirdContentId());
        PlayerManager.getInstance().setAudioId(thirdContentId);

        int showPlayIcon = StringUtils.stringToInt(info.getShowPlayIcon());
        PlayerManager.getInstance().setShowPlayIcon(showPlayIcon);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && (parentFragment instanceof FMHPFragment)) {
            ((FMHPFragment) parentFragment).showPlayIcon();
        }
        // When the area is switched off, the play area is hidden and the play type, ids and track
        // load are left as they were.
        if (StringUtils.stringToInt(info.isOpen()) == 0) {
            playAreaRl.setVisibility(View.GONE);
            return;
        }

        playAreaRl.setVisibility(View.VISIBLE);

        if (StringUtils.stringToInt(info.getType()) == 1) {
            mCurrentPlayContentType = PLAY_RECOMMENDED_ETC_CONTENT_TYPE;
            mDetailUrl = info.getJumpUrl();
            mArticleId = info.getEtcContentId();
            mPlayAreaType = 1;
        } else {
            mCurrentPlayContentType = PLAY_RECOMMENDED_XIMALAYA_CONTENT_TYPE;
            mPlayAreaType = 2;
        }

        mAudioType = 1;
        // mCurrentId is read back from PlayerManager, so it equals the id stored above.
        mCurrentId = PlayerManager.getInstance().getAudioId();
        loadTrack();
    }

    /***判断一键电台**/
    private boolean isOneClickListening() {
        return PlayerManager.getInstance().isOneClickListening();
    }

    private void handleAudioRecommended(String result) {
        if (StringUtils.getIntFromJson(result, "code") != 0) return;
        String dataJson = StringUtils.getStringFromJson(result, "data");
        if (TextUtils.isEmpty(dataJson)) return;

        // Only "1" shows the section; a non-empty list replaces the grid items, while an empty one
        // keeps the previous items.
        if (StringUtils.stringToInt(StringUtils.getStringFromJson(dataJson, "isOpen")) == 1) {
            audioRecommendationLL.setVisibility(View.VISIBLE);
            audioRecommendationGV.setVisibility(View.VISIBLE);
            audioRecommendSplitLine.setVisibility(View.VISIBLE);
            List<RecommendedAudioBean> list = StringUtils.getArrayFromJson(dataJson, "list", RecommendedAudioBean.class);
            if (list != null && list.size() > 0)
                mAudioRecommendationAdapter.notifyDataSetChanged(list);
        } else {
            audioRecommendationLL.setVisibility(View.GONE);
            audioRecommendationGV.setVisibility(View.GONE);
            audioRecommendSplitLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScroll(int tag) {
        // 轮播位置减2得到广告数据位置
        int dataPosition = tag - 2;
        // Out-of-range positions are ignored; a valid banner gets its exposure URL sent through
        // CountClickManager.
        if (dataPosition < 0 || dataPosition >= bannersData.size() || bannersData.size() == 0) {
            return;
        }
        FMBannerBean fmBannerBean = bannersData.get(dataPosition);
        if (fmBannerBean == null) {
            return;
        }
        String adExposureUrl = StringUtils.getStringText(fmBannerBean.getAdExposure());
        CountClickManager.getInstance().doPostExposureCount(mActivity, adExposureUrl);
    }

    @Override
    public void displayImage(ImageView imageView, final int tag) {
        // Here the tag is already a data index, with no offset; the click listener keeps that
        // index and is set again each time the adapter binds an image.
        int dataPosition = tag;
        if (tag >= bannersData.size() || tag < 0) {
            return;
        }
        String imageUrl = bannersData.get(dataPosition).getImageUrl();
        ImageLoader.load(mActivity, imageView, imageUrl, R.drawable.default_banner_300);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBannerClick(tag);
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // 打开详情页面
            case R.id.audio_info_ll:
                HashMap countMap = new HashMap<>();
                countMap.put("audio_id", mHeaderAudioId + "");
                countMap.put("tab_id", tabID);
                NewDataCountManager.getInstance(getActivity()).doPostClickCount("FM_Audio_FM_Other_34_Audio_click_154", countMap);
                // Jump type 1 opens the audio page; otherwise audioArticleFlag 1 opens the article
                // with its URL, and anything else opens the article by id with myTYPE 4. The click
                // count is sent before any of these.
                if (mHeaderJumpType == 1) {
                    openXmAudioPlayActivity(mHeaderAudioId, 1);
                    return;
                } else {
                    if (mAudioArticleFlag == 1) {
                        toArticleDetailActivity(mHeaderArticleId, mHeaderArticleUrl);
                        return;
                    }
                }
                Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
                intent.putExtra("article_id", mHeaderArticleId);
                intent.putExtra("myTYPE", 4);
                intent.putExtra("lastPage", "FM_HomePage_01_V210");
                getActivity().startActivity(intent);
                break;
            case R.id.play_anim_view:
            case R.id.play_iv:
                playOrPauseAudio();
                break;
            case R.id.play_or_pause_iv:
            case R.id.play_or_pause_iv_pressed:
                handleClickPlayOrPauseBtn();
                break;
            case R.id.pre_audio_iv:
            case R.id.pre_audio_iv_pressed:
                handleClickPreBtn();
                break;
            case R.id.next_audio_iv:
            case R.id.next_audio_iv_pressed:
                handleClickNextBtn();
                break;
            case R.id.play_area_audio_info_rl:
                clickFMCount("FMSYDJ_186");
                // 播放类型
                handleClickPlayArea();
                break;
            case R.id.audio_recommendation_ll:
                switchToAudioStation();
                break;
            case R.id.login_close_iv:
                llChebaoLoginView.setVisibility(View.GONE);
                // Closing by hand also cancels the pending auto-dismiss.
                mHandler.removeMessages(DISMISS_LOGIN_FLOATING_WINDOW);
                NewDataCountManager.getInstance(mActivity).doPostClickCount("FM_FloatWindow_Login_Other_34_FloatWindow_close");
                break;
            case R.id.tv_login_tips:
            case R.id.btn_login:
                LoginManager.getInstance().toLogin(mActivity, mGuideId);
                NewDataCountManager.getInstance(mActivity).doPostClickCount("FM_FloatWindow_Login_Login_34_Button_click");
                break;
            case R.id.video_entry_iv:
                // A click is ignored once the entry has been closed.
                if (videoEntryLayout.getVisibility() == View.GONE) return;
                VideoListActivity.newInstance(mActivity, 0, 1, 2);
                NewDataCountManager.getInstance(mActivity).doPostClickCount("FM_FloatWindow_FM_Other_34_Icon_click");
                break;
            case R.id.video_entry_close_iv:
                // Once hidden, onScroll's visibility check stops the slide animation for this
                // entry.
                videoEntryLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 切到 “音电集” item
     */
    private void switchToAudioStation() {
        // Only a parent FMHPFragment can switch to the audio station; the analytics event is sent
        // only when that switch happens.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && (parentFragment instanceof FMHPFragment)) {
            ((FMHPFragment) parentFragment).switchToAudioStation();
            MobclickAgent.onEvent(mActivity, "FMBJTJQB");
        }
    }

    /**
     * The same current id goes to both the Umeng event and the app's own click count.
     */
    private void clickFMCount(String event) {
        HashMap<String, String> countMap = new HashMap<>();
        countMap.put("mCurrentId", mCurrentId + "");
        MobclickAgent.onEvent(mActivity, event, countMap);
        NewDataCountManager.getInstance(mActivity).clickCount("FM_Audio_FM_Other_34_Audio_click_154", "audio_id", mCurrentId + "");

    }

    /***
     * 打开文章详情界面
     *
     * @param articleId 文章id
     * @param url       详情地址
     */
    private void toArticleDetailActivity(String articleId, String url) {
        // Opens the article detail page with the given id and URL; the article type, myTYPE and
        // back settings are fixed here.
        Intent intent = new Intent(mActivity, ArticleDetailActivity.class);
        intent.putExtra("article_id", articleId);
        intent.putExtra("detailUrl", url);
        intent.putExtra("articleType", 1);
        intent.putExtra("myTYPE", 3);
        intent.putExtra("specifyBack", 1);
        intent.putExtra("lastPage", "FM_HomePage_01_V210");
        startActivity(intent);
    }

    /***
     * 更新播放进度
     */
    private void updateScheduleProgress() {
        // Elapsed time is now minus mStartTimeStamp; the progress is elapsed × 1000 / duration.
        // Example: a duration of 3,600,000 ms with 900,000 ms elapsed gives 250. Returning when
        // the duration is not positive avoids dividing by zero.
        if (mProgramDuration <= 0)
            return;
        startTimeTV.setText(DateUtils.formatTime(System.currentTimeMillis() - mStartTimeStamp));
        playProgressSB.setProgress((int) ((System.currentTimeMillis() - mStartTimeStamp) * 1000 / mProgramDuration));
    }

    /***
     * 更新按键状态
     */
    private void updateButtonStatus() {
        // One-click listening always enables both buttons. Otherwise the position is 1-based:
        // mAudioType 1 uses this fragment's own values, while the PlayerManager radio position is
        // 0-based, so 1 is added. Example: position 1 of 5 disables prev and enables next;
        // position 5 of 5 enables prev and disables next.
        if (isOneClickListening()) {
            preAudioIV.setEnabled(true);
            preAudioIV.setImageResource(R.drawable.fm_pre_audio_btn);
            nextAudioIV.setEnabled(true);
            nextAudioIV.setImageResource(R.drawable.fm_next_audio_btn);
            return;
        }
        int currentRadioPosition = 0;
        int totalCount = 0;
        if (mAudioType == 1) {
            currentRadioPosition = mCurrentPosition;
            totalCount = mTotalCount;
        } else {
            currentRadioPosition = PlayerManager.getInstance().getCurrentRadioPosition() + 1;
            totalCount = PlayerManager.getInstance().getRadioTotalCount();
        }
        //可显示向前按钮
        if (currentRadioPosition > 1) {
            preAudioIV.setEnabled(true);
            preAudioIV.setImageResource(R.drawable.fm_pre_audio_btn);
        } else {
            preAudioIV.setEnabled(false);
            preAudioIV.setImageResource(R.drawable.fm_pre_audio_off_btn);
        }
        //可显示向后按钮
        if (currentRadioPosition < totalCount) {
            nextAudioIV.setEnabled(true);
            nextAudioIV.setImageResource(R.drawable.fm_next_audio_btn);
        } else {
            nextAudioIV.setEnabled(false);
            nextAudioIV.setImageResource(R.drawable.fm_next_audio_off_btn);
        }
    }

    /**
     * 停止头部音频动画
     */
    private void stopRotateAnimation() {
        // The animation belongs to the parent FMHPFragment; another parent type gets no call.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && (parentFragment instanceof FMHPFragment)) {
            ((FMHPFragment) parentFragment).stopPlayAnimation();
        }
    }

    /**
     * 启动头部音频动画
     */
    private void startRotateAnimation() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && (parentFragment instanceof FMHPFragment)) {
            ((FMHPFragment) parentFragment).startPlayAnimation();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden){
        super.onHiddenChanged(hidden);
    }

    /***
     * 声音播放或暂停
     */
    private void handleClickPlayOrPauseBtn() {

    }

    /**
     * 播放或者暂停音频
     */
    private void playOrPauseAudio() {

    }

    /***
     * 播放或暂停按钮
     */
    private void onPlayPauseOrStop() {

    }

    /***
     * 电台音频切换
     */
    private void loadTrack() {

    }


    /***向前按钮点击事件***/
    private void handleClickPreBtn() {


    }

    /***向后按钮点击事件***/
    private void handleClickNextBtn() {

    }

    /***跳到指定位置，电台不支持***/
    public void loadRadioByPosition() {

    }

    /**
     * 更新界面数据
     */
    private void updateUI() {

    }

    private void updateRadioInfo() {

    }

    /***音频播放点击事件***/
    private void handleClickPlayArea() {

    }

    /**
     * 打开音频播放页面
     */
    private void openXmAudioPlayActivity(long audioId, int audioType) {


    }

    /**
     * 加载历史记录电台信息
     *
     * @param refresh 是否刷新
     */
    private void loadRadioById(boolean refresh) {
    }

    /**
     * 加载头部电台数据
     */
    private void loadHeaderAudio() {

    }

    private void loadAlbumTracks(int page, boolean refresh) {

    }

    private void loadLastPlayTracks() {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mUpdateProgress = false;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void removeDeliveryContentListener(Object msg) {
        int position = (int) msg;
        if (faAdapter != null && articlesData.size() > position) {
            articlesData.remove(position);
            faAdapter.setDatas(articlesData, false);
        }
    }

    @Override
    public void getDeliveryContentListener(ArrayList<DeliveryTemplateBean> dataList) {
        // Only the first delivery template is used.
        if (dataList != null && dataList.size() > 0) {
            addDeliveryAdvertToList(dataList.get(0));
        }
    }

    private void addDeliveryAdvertToList(DeliveryTemplateBean bean) {
        // The template id is saved under the same key as the delivery request, and the ad goes in
        // at index 2, which getAddDeliveryAdvertData checked exists. Without an adapter nothing is
        // inserted and the flag stays false.
        if (bean != null) {
            if (faAdapter != null) {
                int posid = bean.getId();
                SharedPreferencesUtils.getInstance().saveData("P1005", posid);
                articlesData.add(2, bean);
                faAdapter.setDatas(articlesData, true);
                isAddDeliveryAdvert = true;
            }
        }
    }

    private void dismissPreloadImg() {
        // Only tab 0 hides the parent's preload view, on both success and failure.
        if (tabPosition == 0 && getParentFragment() != null && (getParentFragment() instanceof FMHPFragment)) {
            ((FMHPFragment) getParentFragment()).showPreloadView(false);
        }
    }

    /**
     * 视频回调监听
     */
    private FMVideo.VideoBack videoBack = new FMVideo.VideoBack() {
        @Override
        public void isClickVideo(boolean isTrue, FMVideo fmVideo) {
            if (isTrue || !TextUtils.isEmpty((String) fmVideo.getTag())) {

            } else {

            }
        }
    };


    // 根据可见状态处理列表中的广告视频播放
    public void checkVideoPlay(boolean visible) {
        // Public entry for outside callers to pause or resume the feed's ad videos.
        handleVideoLogic(visible);
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Does nothing unless resumed, visible and shown by the parent; the login guide request is
        // the only refresh step.
        if (!isCurrentFragmentVisible()) return;
        requestGuideLogin();
    }

    /**
     * 请求未登录引导浮窗
     */
    public void requestGuideLogin() {
        // Only tab 0 asks for the guide; it passes false where other requests pass true.
        if (tabPosition != 0) return;

        // FMActivity 中不显示未登录引导
        if (getActivity() instanceof FMActivity) return;

        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        sendRequest("https://g.app.example/api-home/guideLogin", params, false, REQUEST_GUIDE_LOGIN);
    }


    /**
     * 首页显隐变化事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFMHPFragmentHiddenChanged(FMHPFragmentHiddenChangedEvent event) {
        // Delivered on the main thread, and only tab 0 registers, so only that tab follows the
        // parent's hidden state.
        refreshData();
        if (event.isHidden()) {
            pauseHeaderVideo();
        } else {
            resumeHeaderVideo();
        }
    }

    private boolean isCurrentFragmentVisible() {
        // With no parent the tab counts as invisible, even inside FMActivity. Outside FMActivity
        // the parent is cast to FMHPFragment and its visibility must also be true.
        if (getParentFragment() == null) return false;
        if (getActivity() instanceof FMActivity) {
            return isActivityResume && isVisible;
        } else {
            boolean fmhpFragmentVisible = ((FMHPFragment) getParentFragment()).isFMHPFragmentVisible();
            return isActivityResume && fmhpFragmentVisible && isVisible;
        }
    }

    public void handleGuideLogin(String jsonStr) {
        // A response with code 0 and no usable data gives a null bean, which hides the window.
        if (StringUtils.getIntFromJson(jsonStr, "code") != 0) return;
        String dataJson = StringUtils.getStringFromJson(jsonStr, "data");
        GuideLoginBean bean = StringUtils.getObjFromJsonString(dataJson, GuideLoginBean.class);
        updateLoginFloatingWindow(bean);
    }

    /**
     * 获取视频入口配置
     */
    private void doPostVideoEntryConfig() {
        sendRequest("https://fm.app.example/fm/videoConfig", null, true, REQUEST_VIDEO_ENTRY_CONFIG);
    }

    private void handleVideoEntryConfig(String jsonStr) {
        // Each switch shows its view only when it equals "1"; the icon falls back to the built-in
        // drawable, and the raw data JSON is also handed to a parent FMHPFragment.
        if (StringUtils.getIntFromJson(jsonStr, "code") != 0) return;
        final String dataJson = StringUtils.getStringFromJson(jsonStr, "data");
        String rightButtomSwitch = StringUtils.getStringFromJson(dataJson, "rightButtomSwitch");
        String isShowIcon = StringUtils.getStringFromJson(dataJson, "isShowIcon");
        String iconUrl = StringUtils.getStringFromJson(dataJson, "rightButtomIcon");
        videoEntryLayout.setVisibility("1".equals(rightButtomSwitch) ? View.VISIBLE : View.GONE);
        videoEntryCloseIV.setVisibility("1".equals(isShowIcon) ? View.VISIBLE : View.GONE);
        ImageLoader.load(mActivity, videoEntryIV, iconUrl, R.drawable.icon_video_entry);

        // 首页回调
        if (getParentFragment() != null && (getParentFragment() instanceof FMHPFragment)) {
            ((FMHPFragment) getParentFragment()).showTabVideoEntry(dataJson);
        }
    }

    /**
     * 更新登录浮窗
     *
     * @param bean bean类
     */
    private void updateLoginFloatingWindow(GuideLoginBean bean) {
        // A null bean hides the window. Otherwise it is shown with the server's texts, and the
        // close button only when closeButton is 1.
        if (bean == null) {
            llChebaoLoginView.setVisibility(View.GONE);
            return;
        }

        llChebaoLoginView.setVisibility(View.VISIBLE);
        loginCloseIv.setVisibility(bean.getCloseButton() == 1 ?
                View.VISIBLE : View.GONE);
        tvLoginTips.setText(bean.getConcent());
        loginBtnTv.setText(bean.getButton());

        // 显示和结束时间
        int showType = bean.getEffectType();
        int showTime = bean.getEffectTime();
        mGuideId = bean.getId();
        // Effect type 1 with a positive time in seconds hides the window automatically, for
        // example 5 becomes 5000 ms; any earlier timer is removed first, so the countdown
        // restarts.
        if (showType == 1 && showTime > 0) {
            mHandler.removeMessages(DISMISS_LOGIN_FLOATING_WINDOW);
            mHandler.sendEmptyMessageDelayed(DISMISS_LOGIN_FLOATING_WINDOW, showTime * 1000);
        }
        // The show count is sent on every update that shows the window.
        NewDataCountManager.getInstance(mActivity).doPostClickCount("FM_FloatWindow_Login_Other_34_FloatWindow_show");
    }

    private void countAudioPlay() {
    }

    private void onAudioPlayStart() {
    }

    private void onAudioPlayComplete() {
    }
}
