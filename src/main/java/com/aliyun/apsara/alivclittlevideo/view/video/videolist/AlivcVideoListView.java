/*
 * Drives a vertical, page-at-a-time video feed in which one list player and one shared player view
 * follow whichever page is selected. A RecyclerView with a PagerLayoutManager shows one item per
 * page, and its paging callbacks move the player view into the selected page, switch the player's
 * source by the item's UUID, and stop the page being released. refreshData and addMoreData feed
 * the same items to both the adapter and the player, so each list item can be played through its
 * UUID. Paging also asks the host for more data when near the end and places ads at spaced
 * positions. The pause flag, the background flag and the prepared callback together decide when
 * playback actually starts. setAdapter must be called before any data or paging, because almost
 * every path reads the adapter.
 */
package com.aliyun.apsara.alivclittlevideo.view.video.videolist;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.apsara.alivclittlevideo.event.VideoListActivityCloseEvent;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;
import com.aliyun.apsara.alivclittlevideo.view.video.BaseVideoSourceModel;
import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.StsInfo;
import com.aliyun.player.source.VidSts;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.util.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlivcVideoListView extends FrameLayout {
    /**
     * Log tag, used when the token-expired error is reported.
     */
    private static String TAG = "AlivcVideoListView";

    private Context mContext;
    private GestureDetector gestureDetector;
    private RecyclerViewEmptySupport recycler;
    private PagerLayoutManager pagerLayoutManager;
    private RecyclerView.RecycledViewPool mRecycledViewPool;

    /**
     * 当前正在播放第几个
     */
    private int mCurrentPosition;
    /**
     * Starts as an empty list, so startPlay and pageCount return early until setAdapter swaps in
     * the adapter's own data list; after that, removals here change the adapter's data directly.
     */
    private List<IVideoSourceModel> list;

    /**
     * Load-more threshold: more data is requested once total - position <= 5, e.g. 20 items with
     * page 15 selected gives 5, which triggers a request.
     */
    private static final int DEFAULT_PRELOAD_NUMBER = 5;

    /**
     * One player for the whole feed; sources are registered under each model's UUID and switched
     * with moveTo rather than by creating new players.
     */
    private AliListPlayer mListPlayer;

    /**
     * 视频View，添加到RecyclerView里面实现视频播放。
     */
    private View mPlayerViewContainer;

    /**
     * Render target inside the shared container; its surface is handed to the player whenever the
     * texture becomes available.
     */
    private TextureView mTextureView;

    /**
     * Wraps the current SurfaceTexture so it can be released when the texture is destroyed.
     */
    private Surface mSurface;

    private OnRefreshDataListener onRefreshDataListener;
    private BaseVideoListAdapter adapter;
    /**
     * Guards against duplicate load-more requests; set before loadMore and cleared again by
     * refreshData or addMoreData.
     */
    private boolean isLoadingData;
    /**
     * Set by pausePlay and cleared by resumePlay and startPlay; onPrepared starts playback only
     * when this is false.
     */
    private boolean isPause = false;
    /**
     * Starts true, so a prepared video does not start until the host calls setOnBackground(false).
     */
    private boolean isOnBackground = true;
    /**
     * Play icon of the page last started; shown on pause and hidden on resume.
     */
    private ImageView mPlayIcon;
    /**
     * Cached from the current page's seek bar on each progress update; it stays 0 until the first
     * update, and while it is 0 changeProgress does nothing.
     */
    private int mSeekBarMax;
    private IPlayer.OnLoadingStatusListener mLoadingListener;
    /**
     * 当前是否加载的是最后一页
     */
    private boolean isEnd;
    private IPlayer.OnInfoListener mInfoListener;

    /**
     * Queue of ads waiting for a position; insertAd() takes from the head.
     */
    private List<TTNativeExpressAd> mAdList;

    /**
     * 上次插入广告的位置
     */
    private int mLastAdPosition;
    /**
     * 广告插入间隔
     */
    private int mIntervalNumber;

    /**
     * Ad id from the latest insertAd call, reported in page statistics for ad pages.
     */
    private String mAdId;

    private OnLoadMoreAdListener mLoadMoreAdListener;

    public void setOnLoadMoreAdListener(OnLoadMoreAdListener loadMoreAdListener) {
        mLoadMoreAdListener = loadMoreAdListener;
    }

    /**
     * Page whose playback onPageRelease stopped, so onPageSelected can restart that same page;
     * reset to -1 once the first page has started.
     */
    private int mLastStopPosition = -1;
    /**
     * When true, detaching from the window releases the player and clears the view pool.
     */
    private boolean mReleasePlayer = true;
    private OnTimeExpiredErrorListener mTimeExpiredErrorListener;

    public void setTimeExpiredErrorListener(OnTimeExpiredErrorListener timeExpiredErrorListener) {
        mTimeExpiredErrorListener = timeExpiredErrorListener;
    }

    /**
     * 车之宝数据统计
     */
    private IVideoSourceModel mCarHomeVideo;
    /**
     * Start time of the current URL video; zero means no watch time is pending, so carHomeCount
     * reports nothing.
     */
    private long mVideoPlayStartTime;

    /**
     * initPlayer must run before init, because the list callbacks set up in init use the player
     * and the shared container.
     */
    public AlivcVideoListView(Context context) {
        super(context);
        mContext = context;
        initPlayer();
        init();
    }

    /**
     * Always throws, so the view can only be built in code through the public constructor.
     */
    private AlivcVideoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        throw new IllegalArgumentException("this view isn't allow create by xml");
    }

    /**
     * Builds the shared player view, its touch and surface handling, and the list player with all
     * of its listeners.
     */
    private void initPlayer() {
        mPlayerViewContainer = View.inflate(getContext(), R.layout.layout_player_view, null);
        mTextureView = mPlayerViewContainer.findViewById(R.id.video_textureview);
        // onDown returns true so the detector receives the rest of the gesture; a confirmed single
        // tap (not part of a double tap) toggles pause, but only while this view is shown.
        gestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (AlivcVideoListView.this.isShown()) {
                    onPauseClick();
                }
                return true;
            }
        });

        // Touches on the video area go to the gesture detector, so tapping the playing page
        // toggles pause.
        mPlayerViewContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                // A fresh Surface is made each time the texture becomes available, for example
                // when startPlay re-adds the container to a page; it is attached to the player and
                // redrawn so the current frame appears.
                Surface surface = new Surface(surfaceTexture);
                mSurface = surface;
                if (null != mListPlayer) {
                    mListPlayer.setSurface(surface);
                    mListPlayer.redraw();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
                if (null != mListPlayer) {
                    mListPlayer.redraw();
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // Detach the player from the surface before releasing it, so the player never
                // holds a released surface.
                if (null != mListPlayer) {
                    mListPlayer.setSurface(null);
                }
                if (null != mSurface) {
                    mSurface.release();
                    mSurface = null;
                }
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

            }
        });

        // The player is made to clear its frame when stopped, so the shared view carries no stale
        // picture into the next page.
        mListPlayer = AliPlayerFactory.createAliListPlayer(mContext);
        PlayerConfig config = mListPlayer.getConfig();
        config.mClearFrameWhenStop = true;
        mListPlayer.setConfig(config);

        // 设置循环播放
        mListPlayer.setLoop(true);
        // 关闭自动播放,即moveTo后不自动播放
        mListPlayer.setAutoPlay(false);
        // 设置默认清晰度
        mListPlayer.setDefinition(VideoQuality.PLAY.getValue());

        // Auto play is off, so this callback is what starts playback after moveTo; it first picks
        // a scale mode from the first track whose definition matches the default quality and
        // leaves the mode unchanged if none matches.
        mListPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                List<TrackInfo> trackInfoList = mListPlayer.getMediaInfo().getTrackInfos();
                int size = trackInfoList.size();
                for (TrackInfo trackInfo : trackInfoList) {
                    String definition = trackInfo.getVodDefinition();
                    if (definition.equals(VideoQuality.PLAY.getValue())) {
                        float w = trackInfo.getVideoWidth();
                        float h = trackInfo.getVideoHeight();
                        // Width/height below 0.6 fills the screen, e.g. 720x1280 gives 0.5625 and
                        // is filled, while 1280x720 gives 1.78 and is fitted.
                        boolean scaleAspectFill = w / h < 0.6;
                        if (scaleAspectFill) {
                            mListPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
                        } else {
                            mListPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
                        }
                        break;
                    }
                }
                //准备好之后
                if (!isPause && !isOnBackground) {
                    mListPlayer.start();
                }
            }
        });

        // When the first frame is drawn, the current page's cover image is hidden and the external
        // loading listener is told that loading ended.
        mListPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                BaseVideoListAdapter.BaseHolder holder = (BaseVideoListAdapter.BaseHolder) recycler.findViewHolderForLayoutPosition(mCurrentPosition);
                if (holder != null) {
                    holder.getCoverView().setVisibility(GONE);
                }
                if (mLoadingListener != null) {
                    mLoadingListener.onLoadingEnd();
                }
            }
        });

        // 设置缓冲监听
        mListPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            // Each buffering callback is passed on to the external listener only if one is set.
            @Override
            public void onLoadingBegin() {
                if (mLoadingListener != null) {
                    mLoadingListener.onLoadingBegin();
                }
            }

            @Override
            public void onLoadingProgress(int i, float v) {
                if (mLoadingListener != null) {
                    mLoadingListener.onLoadingProgress(i, v);
                }
            }

            @Override
            public void onLoadingEnd() {
                if (mLoadingListener != null) {
                    mLoadingListener.onLoadingEnd();
                }
            }
        });

        // Current-position events drive the seek bar of the page at mCurrentPosition; the progress
        // is max * position / duration, e.g. max 100, position 4500, duration 15000 gives 30.
        mListPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean bean) {
                //进度更新替换使用
                if (bean.getCode() == InfoCode.CurrentPosition) {
                    BaseVideoListAdapter.BaseHolder holder = (BaseVideoListAdapter.BaseHolder) recycler.findViewHolderForLayoutPosition(mCurrentPosition);
                    if (holder != null) {
                        SeekBar seekBar = holder.getSeekBar();
                        if (seekBar != null) {
                            long position = bean.getExtraValue();
                            mSeekBarMax = seekBar.getMax();
                            long duration = mListPlayer.getDuration();
                            // A zero duration is skipped, so the division never runs before the
                            // duration is known.
                            if (duration > 0) {
                                seekBar.setProgress((int) (mSeekBarMax * position / duration));
                            }
                            // Once the reported position reaches 3000, the goods panel is shown;
                            // this runs again on every later update.
                            if (position >= 3 * 1000) {
                                adapter.showGoodsInfo(holder);
                            }
                        }
                    }
                }
                // Every info event, progress included, is also passed to the external listener.
                if (mInfoListener != null) {
                    mInfoListener.onInfo(bean);
                }
            }
        });

        // Only the expired-token error is handled, and only when a listener is set; the listener
        // can then supply new credentials, for example through moveTo.
        mListPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                if (errorInfo.getCode() == ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED &&
                        mTimeExpiredErrorListener != null) {
                    mTimeExpiredErrorListener.onTimeExpiredError();
                    Log.i(TAG, "刷新鉴权");
                }
            }
        });
    }

    /**
     * Builds the list with its pager layout manager and a shared view pool, and wires the paging
     * callbacks that drive playback.
     */
    private void init() {
        list = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.layout_video_list, this, true);
        recycler = view.findViewById(R.id.recycler);
        recycler.setHasFixedSize(true);
        mRecycledViewPool = new RecyclerView.RecycledViewPool();
        // View type 0 may keep up to 50 recycled holders.
        mRecycledViewPool.setMaxRecycledViews(0, 50);
        recycler.setRecycledViewPool(mRecycledViewPool);
        pagerLayoutManager = new PagerLayoutManager(mContext);
        pagerLayoutManager.setItemPrefetchEnabled(true);
        recycler.setLayoutManager(pagerLayoutManager);
        recycler.setEmptyView(view.findViewById(R.id.ll_empty_view));
        pagerLayoutManager.setOnViewPagerListener(new PagerLayoutManager.OnViewPagerListener() {

            @Override
            public void onInitComplete() {
                // The first visible item becomes current unless it is -1, which keeps a position
                // set earlier, e.g. by refreshData(data, position).
                int firstItem = pagerLayoutManager.findFirstVisibleItemPosition();
                if (firstItem != -1) {
                    mCurrentPosition = firstItem;
                }
                int position = firstItem;
                int total = adapter.getItemCount();
                // total > 0 skips the empty list; e.g. 8 items with position 3 gives 5, which asks
                // for more.
                if (total > 0 && total - position <= DEFAULT_PRELOAD_NUMBER && !isLoadingData && !isEnd) {
                    isLoadingData = true;
                    loadMore();
                }
                startPlay(mCurrentPosition);
                mLastStopPosition = -1;
            }

            // Acts only when the released page is the one playing: it records the page, stops
            // playback, restores the cover and hides the play icon and goods panel, so the page
            // looks fresh if it is shown again.
            @Override
            public void onPageRelease(boolean isNext, int position) {
                //首先判断释放的item就是当前播放的item
                if (mCurrentPosition == position) {
                    mLastStopPosition = mCurrentPosition;
                    stopPlay();
                    BaseVideoListAdapter.BaseHolder holder = (BaseVideoListAdapter.BaseHolder) recycler.findViewHolderForLayoutPosition(position);
                    if (holder != null) {
                        holder.getCoverView().setVisibility(VISIBLE);
                        if (holder.getPlayIcon() != null) {
                            holder.getPlayIcon().setVisibility(GONE);
                        }
                        View goodCl = holder.getGoodsCl();
                        goodCl.setVisibility(GONE);
                    }
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Re-selecting the current page is ignored unless onPageRelease stopped it, in
                // which case playback restarts.
                if (mCurrentPosition == position && mLastStopPosition != position) {
                    return;
                }
                //当播放位置 + 设置的预加载个数 不小于总个数就加载更多
                int total = adapter.getItemCount();
                if (total > 0 && total - position <= DEFAULT_PRELOAD_NUMBER && !isLoadingData && !isEnd) {
                    isLoadingData = true;
                    loadMore();
                }
                // Reaching the last item when no more pages exist shows a no-more-videos toast.
                if (total == position + 1 && isEnd) {
                    MyToast.show(getContext(), getContext().getString(R.string.no_more_video), Toast.LENGTH_SHORT);
                }
                startPlay(position);
                mCurrentPosition = position;
                // mLastAdPosition is 0 until an ad is placed, so the first selection asks for an
                // ad; later pages ask once they reach the last ad's position.
                if (mCurrentPosition >= mLastAdPosition) {
                    insertAd();
                }
                pageCount(position);
            }
        });
    }

    /**
     * 页面统计
     *
     * @param position
     */
    private void pageCount(int position) {
        // Out-of-range positions and models that are not BaseVideoSourceModel are not reported; ad
        // pages report the ad id, other pages report the video id and a source label chosen from
        // contentFrom 1, 2 or any other value.
        if (position < 0 || position >= list.size()) {
            return;
        }
        IVideoSourceModel model = list.get(position);
        if (!(model instanceof BaseVideoSourceModel)) {
            return;
        }
        BaseVideoSourceModel baseVideoSourceModel = (BaseVideoSourceModel) model;
        HashMap<String, String> map = new HashMap<>();
        if (baseVideoSourceModel.getSourceType() == VideoSourceType.TYPE_PANGOLIN_AD) {
            map.put("ad_id", mAdId);
        } else {
            map.put("video_id", baseVideoSourceModel.getId() + "");
            int contentFrom = baseVideoSourceModel.getContentFrom();
            String source;
            if (contentFrom == 1) {
                source = "汽车之家";
            } else if (contentFrom == 2) {
                source = "老司机";
            } else {
                source = "ETC车宝";
            }
            map.put("source", source);
        }
        NewDataCountManager.getInstance(getContext()).doPostPageCount("FM_Video", map);
    }

    /**
     * The container is taken off its page before stopping, and the surface is cleared; re-adding
     * the container later gives the texture a new surface, which the surface listener attaches
     * again.
     */
    private void stopPlay() {
        ViewParent parent = mPlayerViewContainer.getParent();
        if (parent != null && parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(mPlayerViewContainer);
        }
        mListPlayer.stop();
        // 在界面不可见或列表滑动过程追踪surface生命周期
        mListPlayer.setSurface(null);
    }

    /**
     * Ignores bad positions and null models, then closes the statistics of the previous URL video
     * before the tracking fields are reset.
     */
    private void startPlay(int selected) {
        if (selected < 0 || selected >= list.size()) {
            return;
        }

        IVideoSourceModel model = list.get(selected);
        if (model == null) {
            return;
        }
        carHomeCount(mCarHomeVideo);
        mVideoPlayStartTime = 0;
        mCarHomeVideo = null;
        isPause = false;
        // The holder is null when the page is not laid out; the source still switches, but no view
        // is attached.
        BaseVideoListAdapter.BaseHolder holder = (BaseVideoListAdapter.BaseHolder) recycler.findViewHolderForLayoutPosition(selected);
        if (holder != null) {
            //保存当前正在播放的ImageView
            mPlayIcon = holder.getPlayIcon();
            if (null != mPlayIcon) {
                mPlayIcon.setVisibility(GONE);
            }
        }

        // The shared container can have only one parent, so it is removed from the previous page
        // first.
        ViewParent parent = mPlayerViewContainer.getParent();
        if (parent != null && parent instanceof FrameLayout) {
            ((ViewGroup) parent).removeView(mPlayerViewContainer);
        }
        if (model.getSourceType() == VideoSourceType.TYPE_STS) {
            if (holder != null) {
                // Index 0 puts the video beneath the page's other children, so overlays stay
                // visible on top.
                holder.getContainerView().addView(mPlayerViewContainer, 0);
            }
            VidSts vidStsSource = model.getVidStsSource();
            StsInfo stsInfo = new StsInfo();
            stsInfo.setAccessKeyId(vidStsSource.getAccessKeyId());
            stsInfo.setAccessKeySecret(vidStsSource.getAccessKeySecret());
            stsInfo.setSecurityToken(vidStsSource.getSecurityToken());
            stsInfo.setRegion(vidStsSource.getRegion());
            // STS credentials are copied from the model into an StsInfo for moveTo; playback
            // starts later in onPrepared.
            mListPlayer.moveTo(model.getUUID(), stsInfo);
        } else if (model.getSourceType() == VideoSourceType.TYPE_URL) {
            // Only URL videos record a start time and model, so watch-time statistics cover URL
            // videos only; other source types move no source at all.
            mVideoPlayStartTime = System.currentTimeMillis();
            mCarHomeVideo = model;
            if (holder != null) {
                holder.getContainerView().addView(mPlayerViewContainer, 0);
            }
            mListPlayer.moveTo(model.getUUID());
        }
    }

    /**
     * 车之宝数据统计
     */
    private void carHomeCount(IVideoSourceModel carHomeVideo) {
        // Reports only when a start time exists; play time is now minus the start, e.g. a start at
        // 10000 and now at 25500 gives 15500, sent with the model's third-party id.
        if (mVideoPlayStartTime > 0 && carHomeVideo instanceof BaseVideoSourceModel) {
            BaseVideoSourceModel baseVideoSourceModel = (BaseVideoSourceModel) carHomeVideo;
            String videoId = baseVideoSourceModel.getThirdId() + "";
            long currentTime = System.currentTimeMillis();
            long playTime = currentTime - mVideoPlayStartTime;
            CountClickManager.getInstance().doPostAutoHomeCount(getContext(), videoId, mVideoPlayStartTime, playTime);
        }
    }

    /**
     * Passes the request on to the host, which is expected to answer with addMoreData.
     */
    private void loadMore() {
        if (onRefreshDataListener != null) {
            onRefreshDataListener.onLoadMore();
        }
    }

    /**
     * 刷新数据，请求第一页的时候调用。
     */
    public void refreshData(List<IVideoSourceModel> data) {
        // Ad state is reset first, so ad positions are computed against the new list.
        resetAdData();
        //重置广告列表和已经插入的广告进度
        if (null != mListPlayer) {
            // Player sources are rebuilt in list order: STS items by vid and URL items by uri,
            // each under its UUID so startPlay's moveTo(UUID) can find it; other types are not
            // registered.
            mListPlayer.clear();
            //添加视频
            for (IVideoSourceModel model : data) {
                if (model.getSourceType() == VideoSourceType.TYPE_STS) {
                    mListPlayer.addVid(model.getVidStsSource().getVid(), model.getUUID());
                } else if (model.getSourceType() == VideoSourceType.TYPE_URL) {
                    mListPlayer.addUrl(model.getUrlSource().getUri(), model.getUUID());
                }
            }
        }

        isEnd = false;
        isLoadingData = false;
        adapter.refreshData(data);
        // Reports the first page as viewed, since a refresh starts the feed at page 0.
        pageCount(0);
    }

    /**
     * 每次刷新都初始化位置，并重置广告缓存
     */
    private void resetAdData() {
        // Nothing to reset until ads have been requested; clearing mLastAdPosition to 0 puts the
        // next ad at the plain interval.
        if (null == mAdList) {
            return;
        }
        mAdList.clear();
        mLastAdPosition = 0;
    }

    /**
     * Clamps the start page: a negative position becomes 0 and one past the end becomes size - 1,
     * e.g. size 4 and position 9 gives 3; empty data gives -1.
     */
    public void refreshData(List<IVideoSourceModel> data, int position) {
        int size = data.size();
        if (position < 0) {
            position = 0;
        }
        mCurrentPosition = size > position ? position : size - 1;
        refreshData(data);
        // 滚动到原来的位置
        recycler.scrollToPosition(mCurrentPosition);
    }

    /**
     * Lets the host mark the last page without adding data.
     */
    public void setEnd(boolean end) {
        isEnd = end;
    }

    /**
     * 加载了更多
     */
    public void addMoreData(List<IVideoSourceModel> data, boolean end) {
        // Flags are updated first, then the new items go to the adapter and to the player in the
        // same order, under the same UUIDs.
        isEnd = end;
        isLoadingData = false;
        if (null != adapter) {
            adapter.addMoreData(data);
        }
        if (null != mListPlayer) {
            //添加视频
            for (IVideoSourceModel model : data) {
                if (model.getSourceType() == VideoSourceType.TYPE_STS) {
                    mListPlayer.addVid(model.getVidStsSource().getVid(), model.getUUID());
                } else if (model.getSourceType() == VideoSourceType.TYPE_URL) {
                    mListPlayer.addUrl(model.getUrlSource().getUri(), model.getUUID());
                }
            }
        }
    }

    /**
     * 加载失败
     */
    public void loadFailure() {

    }

    public void setLoadingListener(IPlayer.OnLoadingStatusListener loadingListener) {
        this.mLoadingListener = loadingListener;
    }

    public void setOnInfoListener(IPlayer.OnInfoListener infoListener) {
        this.mInfoListener = infoListener;
    }

    public void setOnRefreshDataListener(OnRefreshDataListener onRefreshDataListener) {
        this.onRefreshDataListener = onRefreshDataListener;
    }

    /**
     * Reverses the progress mapping: progress * duration / max, e.g. 30 * 15000 / 100 = 4500; the
     * product is a long because getDuration returns a long.
     */
    public void changeProgress(int progress) {
        if (mSeekBarMax > 0) {
            mListPlayer.seekTo(progress * mListPlayer.getDuration() / mSeekBarMax);
        }
    }

    /**
     * 获取广告列表，并插入一条广告
     */
    private void insertAd() {
        // With an empty queue the host is asked for ads and is expected to call the public
        // insertAd with isCached true; otherwise the queue head is placed with isCached false, so
        // it is removed once inserted.
        if (null == mAdList) {
            mAdList = new ArrayList<>();
        }
        if (mAdList.size() <= 0) {
            loadMoreAd();
        } else {
            insertAd(mAdList.get(0), false, mIntervalNumber, mAdId);
        }
    }

    /**
     * 向列表中插入广告
     *
     * @param ttNativeExpressAd 广告对象
     * @param isCached          无法插入时是否放入缓存队列；为false时表示广告取自缓存队列，插入后从队列移除
     */
    public void insertAd(TTNativeExpressAd ttNativeExpressAd, boolean isCached, int interval, String adId) {
        // Interval and ad id are stored even when the call returns early, so ads placed later from
        // the queue use the latest values; an interval of 0 or less disables insertion.
        mIntervalNumber = interval;
        mAdId = adId;
        if (interval <= 0) {
            return;
        }

        if (null == ttNativeExpressAd) {
            return;
        }

        if (null == adapter) {
            return;
        }
        if (null == mAdList) {
            mAdList = new ArrayList<>();
        }

        List<LittleMineVideoInfo.VideoListBean> adData = new ArrayList<>();
        LittleMineVideoInfo.VideoListBean videoListBean = new LittleMineVideoInfo.VideoListBean();
        videoListBean.setAd(ttNativeExpressAd);
        videoListBean.setContentFrom(3);
        adData.add(videoListBean);
        // The first ad goes at the interval and each later one at last + interval + 1; e.g. with
        // interval 4 the ads land at 4 and 9, with four items between them.
        int position = mLastAdPosition;
        if (position != 0) {
            //不是第一个广告的情况下，在原广告位置 + 1个间隔个数
            position += interval + 1;
        } else {
            position = interval;
        }

        //如果计算的广告插入位置，小于等于当前播放的位置，就直接规划到当前播放位置 + 1
        if (position <= mCurrentPosition) {
            position = mCurrentPosition + 1;
        }
        // A position equal to the item count still inserts at the end; beyond it, a new ad is
        // queued, and a queued ad stays at the head to be tried again.
        if (position > adapter.getItemCount()) {
            //如果计算出来的位置大于list的size，就先缓存起来，稍后再插入
            if (isCached) {
                mAdList.add(ttNativeExpressAd);
            }
            return;
        }
        // Recorded before insertion, so the next ad is spaced from this one.
        mLastAdPosition = position;
        adapter.insertAd(adData, position);
        if (!isCached) {
            //移除使用过的广告
            mAdList.remove(0);
        }
    }

    /**
     * 加载广告
     */
    private void loadMoreAd() {
        // Does nothing if no ad listener is set.
        if (null != mLoadMoreAdListener) {
            mLoadMoreAdListener.onLoadMoreAd();
        }
    }

    /**
     * Implemented by the host to fetch ads and pass them back through insertAd.
     */
    public interface OnLoadMoreAdListener {
        void onLoadMoreAd();
    }

    /**
     * 喜欢状态修改
     */
    public void updateLikeUI(int position) {
        // Only a page with a live holder is updated; the like icon is red when getIsLike() is 1,
        // and the count comes from the adapter's model.
        BaseVideoListAdapter.BaseHolder holder = (BaseVideoListAdapter.BaseHolder)
                recycler.findViewHolderForLayoutPosition(position);
        if (holder == null) {
            return;
        }

        BaseVideoSourceModel videoBean = getCurrentVideoBean(position);
        if (videoBean == null) {
            return;
        }
        boolean isLike = videoBean.getIsLike() == 1;
        holder.getLikeIv().setImageResource(isLike ?
                R.drawable.red_like_btn : R.drawable.white_like_btn);
        holder.getLikeCountTv().setText(videoBean.getLikeCount() + "");
    }

    /**
     * The parameter shadows the field, so the page given by the caller is updated, not necessarily
     * the playing one.
     */
    public void updateShareCount(int mCurrentPosition) {
        BaseVideoListAdapter.BaseHolder holder = (BaseVideoListAdapter.BaseHolder)
                recycler.findViewHolderForLayoutPosition(mCurrentPosition);
        if (holder == null) {
            return;
        }

        BaseVideoSourceModel videoBean = getCurrentVideoBean(mCurrentPosition);
        if (videoBean == null) {
            return;
        }
        holder.getShareCountTv().setText(videoBean.getShareCount() + "");
    }

    /**
     * Returns null for negative or out-of-range positions or a missing adapter; other items are
     * cast to BaseVideoSourceModel.
     */
    private BaseVideoSourceModel getCurrentVideoBean(int position) {
        if (position < 0 || adapter == null) {
            return null;
        }

        List<IVideoSourceModel> dataList = adapter.getDataList();
        if (dataList == null || position > dataList.size() - 1) {
            return null;
        }

        return (BaseVideoSourceModel) dataList.get(position);
    }

    /**
     * Set to false to keep the player and view pool when the view is detached.
     */
    public void setReleasePlayer(boolean releasePlayer) {
        mReleasePlayer = releasePlayer;
    }

    /**
     * The check prevents registering twice when the view is attached again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The player is created only in the constructor and is not rebuilt here; unregistering from
     * EventBus happens whether or not resources are released.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mReleasePlayer) {
            if (null != mListPlayer) {
                mListPlayer.release();
            }
            if (null != mRecycledViewPool) {
                mRecycledViewPool.clear();
                mRecycledViewPool = null;
            }
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Only onLoadMore is called from this view.
     */
    public interface OnRefreshDataListener {

        /**
         * 加载更多
         */
        void onLoadMore();

        /**
         * 刷新
         */
        void onRefresh();
    }

    /**
     * The flag is set before pausing, so a prepare that finishes later does not start playback.
     */
    private void pausePlay() {
        isPause = true;
        if (null != mPlayIcon) {
            mPlayIcon.setVisibility(VISIBLE);
        }
        mListPlayer.pause();
    }

    private void resumePlay() {
        isPause = false;
        if (null != mPlayIcon) {
            mPlayIcon.setVisibility(GONE);
        }
        mListPlayer.start();
    }

    /**
     * Going to the background pauses; returning resumes by calling start directly, whatever the
     * earlier pause state was.
     */
    public void setOnBackground(boolean onBackground) {
        isOnBackground = onBackground;
        if (onBackground) {
            pausePlay();
        } else {
            resumePlay();
        }
    }

    /**
     * Toggles and then reports the new state, e.g. pausing sets isPause, so "Pause" is sent.
     */
    public void onPauseClick() {
        if (isPause) {
            resumePlay();
        } else {
            pausePlay();
        }
        NewDataCountManager.getInstance(mContext)
                .clickCount("FMVideo_Video_FM_Other_299_Button_click", "type", isPause ? "Pause" : "Play");
    }

    /**
     * Passes the preload count straight to the list player.
     */
    public void setPlayerCount(int count) {
        mListPlayer.setPreloadCount(count);
    }

    /**
     * list and the adapter share one data list, so both see the same items and removals.
     */
    public void setAdapter(BaseVideoListAdapter adapter) {
        this.adapter = adapter;
        recycler.setAdapter(adapter);
        list = adapter.getDataList();
    }

    /**
     * Stops playback, scrolls to the previous page when the last of two or more items is playing,
     * then removes the current item from the shared list and refreshes the whole adapter.
     */
    public void removeCurrentPlayVideo() {
        stopPlay();
        int index = mCurrentPosition;
        if (mCurrentPosition == list.size() - 1 && list.size() >= 2) {
            index = mCurrentPosition - 1;
            recycler.scrollToPosition(index);
        }
        list.remove(mCurrentPosition);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns "" when there is no player.
     */
    public String getCurrentUid() {
        if (mListPlayer != null) {
            return mListPlayer.getCurrentUid();
        }
        return "";
    }

    /**
     * Switches the player to a vid with the given STS credentials, without touching views or the
     * pause state.
     */
    public void moveTo(String vid, StsInfo stsInfo) {
        if (mListPlayer != null) {
            mListPlayer.moveTo(vid, stsInfo);
        }
    }

    /**
     * On the close event, delivered on the main thread, the current URL video's watch time is
     * reported; the start time is not cleared here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleWebViewEvent(VideoListActivityCloseEvent videoListActivityCloseEvent) {
        carHomeCount(mCarHomeVideo);
    }
}
