/*
 * Shows one audiobook's detail page: it reads a book id from the launching intent, fetches the
 * book detail over HTTP, and fills a header (blurred and plain cover, prices, last play record)
 * plus a two-page ViewPager holding a chapter list and an introduction. Each chapter in the
 * response becomes media metadata and a MediaItem through MusicProvider; those items back the
 * chapter adapter, and the metadata list replaces QueueManager's shared queue whenever a chapter
 * is played. Chapter clicks first pass the needBuy gate, then drive playback through the
 * MediaController's transport controls. Downloads go through OkDownload; listeners that reach into
 * this activity are collected so onDestroy can detach them. The controller callback and the
 * connectivity receiver are registered in onStart and removed in onStop.
 */
package com.belrero.carclub.audio.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.RequestOptions;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.audio.adapter.BookDetailPagerAdapter;
import com.belrero.carclub.audio.adapter.ChapterListAdapter;
import com.belrero.carclub.audio.bean.BookDetailBean;
import com.belrero.carclub.audio.model.MusicProvider;
import com.belrero.carclub.audio.playback.QueueManager;
import com.belrero.carclub.audio.ui.AudioBaseActivity;
import com.belrero.carclub.audio.utils.LogHelper;
import com.belrero.carclub.audio.utils.NetworkHelper;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.event.H5CommandEvent;
import com.belrero.carclub.common.listener.OnItemClickListener;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.DownloadManager;
import com.belrero.carclub.util.GlideApp;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StatusUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.ViewPagerSlidingTabStrip;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 书籍详情
 */

public class BookDetailActivity extends AudioBaseActivity implements View.OnClickListener,
        OnItemClickListener, OKHttpUtil.CustomRequestCallback, ChapterListAdapter.OnPlayBtnClickListener, ViewPager.OnPageChangeListener {

    private static final String TAG = "BookDetailActivity";
    private ConstraintLayout mDescriptionCl;
    private ImageView mCoverBgIv;
    private ImageView mBackIv;
    private ImageView mBookmarkIv;
    private ImageView mCoverIv;
    private ImageView mCoverDiscIv;
    private TextView mTitleTv;
    private TextView mListenerNumberTv;
    private TextView mPriceTv;
    private TextView mOriginalPriceTv;
    private TextView mBuyTv;
    private ViewPagerSlidingTabStrip mPagerSlidingTabStrip;
    private ViewPager mViewPager;
    /**
     * Pages of the ViewPager: index 0 is the chapter list and index 1 the introduction, matching
     * the order of the tab titles built in initView.
     */
    private List<View> mViews;
    private BookDetailPagerAdapter mPagerAdapter;
    private TextView mIntroductionTv;
    private XRecyclerView mXRecyclerView;
    private TextView mPlayRecordTv;
    private TextView mContinueToPlayTv;
    private ImageView mSortChapterIv;
    private ImageView mDownloadAllAudioIv;
    private TextView mTotalChapterNumberTv;
    /**
     * Request codes travel inside CallbackMessage and come back as msg.type, which is how
     * onSuccess and onFailure tell the two responses apart.
     */
    private static final int REQUEST_BOOK_DETAIL = 273;
    private static final int REQUEST_BOOK_COLLECT = 274;
    /**
     * Serves as both the intent extra key and the query parameter name for the detail and collect
     * requests.
     */
    private static final String BOOK_ID = "bookId";
    private String mBookId;
    /**
     * Null until a successful detail response; showBookInfo returns early while it is null.
     */
    private BookDetailBean.BookInfoBean mBookInfoBean;
    private List<BookDetailBean.BookListBean> bookList;
    /**
     * Buy page address from the detail response, opened by buyBook; it is still null if the user
     * taps buy before the response arrives.
     */
    private String mBuyUrl;
    /**
     * Backs the chapter adapter and is reversed in place by sortChapter, so a position reported by
     * the adapter indexes this list in its current order, not the server's order.
     */
    private List<MediaBrowserCompat.MediaItem> mChapterList;
    private ChapterListAdapter mChapterListAdapter;
    /**
     * Starts true and flips on each reverse, choosing the sort icon to show.
     */
    private boolean mIsAsc = true;
    /**
     * Last play position from the detail response, clamped to zero or more and shown with
     * DateUtils.formatElapsedTime, so it is read as seconds; for example 125 displays as 02:05.
     */
    private int mRecord;
    /**
     * Section to resume from; showBookInfo sets it to "1" when the response has none.
     */
    private String mSectionId;
    /**
     * Created on first use by showBuyDialog and reused afterwards; onDestroy cancels it.
     */
    private UnifiedPromptDialog mDialog;
    private static final String FRAGMENT_TAG = "uamp_list_container";
    private static final String SAVED_MEDIA_ID = "com.example.android.uamp.MEDIA_ID";
    private Bundle mVoiceSearchParams;
    /**
     * The connectivity receiver and the unsubscribe in onStop act only while this is non-null.
     */
    private String mMediaId;
    private TextView mErrorMessage;
    private View mErrorView;
    /**
     * Holds the download listeners that touch this activity's adapter, so onDestroy can unregister
     * them from every OkDownload task and stop late callbacks from reaching a destroyed page.
     */
    private final List<DownloadListener> mDownloadListeners = new ArrayList<>();

    // Refreshes the chapter list when the MediaController reports metadata or playback state changes.
    private final MediaControllerCompat.Callback mMediaControllerCallback =
            new MediaControllerCompat.Callback() {
                @Override
                public void onMetadataChanged(MediaMetadataCompat metadata) {
                    super.onMetadataChanged(metadata);
                    // A null metadata update is ignored, so the list is not redrawn for it.
                    if (metadata == null) {
                        return;
                    }
                    mChapterListAdapter.notifyDataSetChanged();
                }

                @Override
                public void onPlaybackStateChanged(PlaybackStateCompat state) {
                    super.onPlaybackStateChanged(state);
                    LogHelper.d("BookDetailActivity", "Received state change: ", state);
                    // Every playback state change redraws the whole list so each row's play or
                    // pause state follows the controller.
                    mChapterListAdapter.notifyDataSetChanged();
                }
            };


    /**
     * Metadata for every chapter in server order, built in handleBookDetail; playFormMediaId
     * copies it into QueueManager's shared queue. It stays null until a detail response with at
     * least one chapter arrives.
     */
    ArrayList<MediaMetadataCompat> tracks;
    private final MediaBrowserCompat.SubscriptionCallback mSubscriptionCallback =
            new MediaBrowserCompat.SubscriptionCallback() {
                @Override
                public void onChildrenLoaded(String parentId,
                                             List<MediaBrowserCompat.MediaItem> children) {

                    // The size call throws if children is null; the catch turns that into a log
                    // entry instead of a crash.
                    try {
                        LogHelper.d(TAG, "fragment onChildrenLoaded, parentId=" + parentId +
                                "  count=" + children.size());
                    } catch (Throwable t) {
                        LogHelper.e(TAG, "Error on childrenloaded", t);
                    }
                }

                @Override
                public void onError(String id) {
                    LogHelper.e(TAG, "browse fragment subscription onError, id=" + id);
                    // Subscription failures are shown to the user as a long toast as well as being
                    // logged.
                    Toast.makeText(BookDetailActivity.this, R.string.error_loading_media,
                            Toast.LENGTH_LONG).show();
                }
            };

    // Refreshes the chapter list when the device comes back online.
    private final BroadcastReceiver mConnectivityChangeReceiver = new BroadcastReceiver() {
        // Starts false, so the first broadcast that finds the network up counts as a change and
        // redraws the list.
        private boolean oldOnline = false;

        @Override
        public void onReceive(Context context, Intent intent) {
            // We don't care about network changes while this activity is not associated
            // with a media ID
            if (mMediaId != null) {
                boolean isOnline = NetworkHelper.isNetworkConnected(context);
                // Only transitions matter: repeated broadcasts with the same state do nothing, and
                // only a change to online triggers a redraw.
                if (isOnline != oldOnline) {
                    oldOnline = isOnline;
                    if (isOnline) {
                        mChapterListAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    };

    /**
     * Starts this screen for the given book; the id is the only extra, read back by initData.
     */
    public static void newInstance(Context context, String bookId) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        intent.putExtra(BOOK_ID, bookId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_detail);
        setPageEventName("Audiobooks_Detail");
        // Views must exist before setListener attaches click handlers, and both must be ready
        // before initData starts a request whose response writes into them.
        initView();
        setListener();
        initData();
    }

    /**
     * 初始化view
     */
    private void initView() {
        isShowTabActionBar(false);
        StatusUtil.setStatusBar(this);
        mDescriptionCl = findViewById(R.id.description_cl);
        mCoverBgIv = findViewById(R.id.cover_bg_iv);
        mBackIv = findViewById(R.id.back_iv);
        mBookmarkIv = findViewById(R.id.bookmark_iv);
        mCoverIv = findViewById(R.id.cover_iv);
        mCoverDiscIv = findViewById(R.id.cover_disc_iv);
        mTitleTv = findViewById(R.id.title_tv);
        mListenerNumberTv = findViewById(R.id.listener_number_tv);
        mPriceTv = findViewById(R.id.price_tv);
        mOriginalPriceTv = findViewById(R.id.original_price_tv);
        mBuyTv = findViewById(R.id.buy_tv);
        mPagerSlidingTabStrip = findViewById(R.id.pager_sliding_tab_strip);
        mViewPager = findViewById(R.id.view_pager);
        mViews = new ArrayList<>();
        // Pages are inflated without a parent because the pager adapter attaches them when each
        // page is shown.
        View chapterListView = LayoutInflater.from(this).inflate(R.layout.chapter_list, null);
        View introductionView = LayoutInflater.from(this).inflate(R.layout.book_introduction, null);
        mViews.add(chapterListView);
        mViews.add(introductionView);
        // Tab titles for the two pages, in the same order as mViews: chapter list first,
        // introduction second.
        String[] titles = new String[]{"听书", "简介"};
        mPagerAdapter = new BookDetailPagerAdapter(mViews, titles);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setDividerSelectWidth(10);
        // The introduction and chapter list views live inside the inflated pages, so they are
        // looked up there rather than on the activity.
        mIntroductionTv = introductionView.findViewById(R.id.introduction_tv);
        mXRecyclerView = chapterListView.findViewById(R.id.recycler_view);
        mChapterList = new ArrayList<>();
        mChapterListAdapter = new ChapterListAdapter(this, mChapterList);
        mChapterListAdapter.setOnItemClickListener(this);
        mChapterListAdapter.setOnPlayBtnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(linearLayoutManager);
        mXRecyclerView.setAdapter(mChapterListAdapter);
        // Pull to refresh is off; the list is filled only by the detail response.
        mXRecyclerView.setPullRefreshEnabled(false);
        // The header is inflated against the recycler for layout params but not attached, then
        // added as an XRecyclerView header so it scrolls with the chapters.
        View headerView = LayoutInflater.from(this).
                inflate(R.layout.header_chapter_list, mXRecyclerView, false);
        mXRecyclerView.addHeaderView(headerView);
        mPlayRecordTv = headerView.findViewById(R.id.play_record_tv);
        mContinueToPlayTv = headerView.findViewById(R.id.continue_to_play_tv);
        mSortChapterIv = headerView.findViewById(R.id.sort_chapter_iv);
        mDownloadAllAudioIv = headerView.findViewById(R.id.download_all_audio_iv);
        mTotalChapterNumberTv = headerView.findViewById(R.id.total_chapter_number_tv);
        // On KITKAT and later the description area is padded by the status bar height so its
        // content starts below the status bar set up by StatusUtil.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusHeight = DisplayUtil.getStatusBarHeight(this);
            mDescriptionCl.setPadding(0, statusHeight, 0, 0);
        }

    }

    /**
     * 设置监听事件
     */
    private void setListener() {
        mBackIv.setOnClickListener(this);
        mBookmarkIv.setOnClickListener(this);
        mBuyTv.setOnClickListener(this);
        mContinueToPlayTv.setOnClickListener(this);
        mSortChapterIv.setOnClickListener(this);
        mDownloadAllAudioIv.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent = getIntent();
        mBookId = intent.getStringExtra(BOOK_ID);
        // Without a book id no request is sent, loading is never shown, and the page stays empty.
        if (TextUtils.isEmpty(mBookId)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put(BOOK_ID, mBookId);
        sendRequest("https://api-story.example/jinke/book-detail/detail", params, OKHttpUtil.HttpMethod.GET, REQUEST_BOOK_DETAIL);
    }

    /**
     * 发请求
     *
     * @params url
     * @params params
     * @params httpMethod
     * @params requestCode
     */
    private void sendRequest(String url, HashMap<String, String> params, OKHttpUtil.HttpMethod httpMethod, int requestCode) {
        // The loading state shown here is hidden again in both onSuccess and onFailure.
        showLoading();
        // This activity is the callback, and the request code carried in the CallbackMessage later
        // picks the handler.
        OKHttpUtil.sendRequest(url, httpMethod, params, new CallbackMessage(requestCode, this, this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onMediaControllerConnected() {
        // The base class reports the controller connection here, and the same setup as onStart's
        // connected case runs.
        onConnected();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                handleBack();
                break;
            case R.id.bookmark_iv:
                // Each click handler records an analytics event keyed by the book id before
                // acting.
                NewDataCountManager.getInstance(this).clickCount(
                        "BooksDetail_General_Audiobooks_Collect_207_Button_click", "book_id", mBookId);
                bookmarkBook();
                break;
            case R.id.buy_tv:
                NewDataCountManager.getInstance(this).clickCount(
                        "BooksDetail_General_Audiobooks_Purchase_207_Button_click", "book_id", mBookId);
                buyBook();
                break;
            case R.id.continue_to_play_tv:
                // The continue event also carries the section id, which is still null if the
                // detail response has not yet arrived.
                HashMap<String, String> params = new HashMap<>();
                params.put("book_id", mBookId);
                params.put("section_id", mSectionId);
                NewDataCountManager.getInstance(this).doPostClickCount(
                        "BooksDetail_Middle_Audiobooks_Continue_207_Button_click", params);
                continueToPlay();
                break;
            case R.id.sort_chapter_iv:
                sortChapter();
                break;
            case R.id.download_all_audio_iv:
                download();
                break;
        }
    }

    /**
     * 收藏
     */
    private void bookmarkBook() {
        HashMap<String, String> params = new HashMap<>();
        params.put(BOOK_ID, mBookId);
        // The reply, not the current icon, decides the new state; handleBookCollect reads it and
        // redraws the bookmark.
        sendRequest("https://api-story.example/jinke/book-detail/collect", params, OKHttpUtil.HttpMethod.GET, REQUEST_BOOK_COLLECT);
    }

    /**
     * 购买
     */
    private void buyBook() {
        // Opens the buy page from the detail response in the app's web page.
        UIUtil.gotoJpWeb(this, mBuyUrl, null, null);
    }

    /**
     * 排序
     */
    private void sortChapter() {
        // Lists with zero or one chapter are left alone, so the direction and icon do not flip
        // when nothing would move.
        if (mChapterList.size() <= 1) {
            return;
        }
        // Only the adapter's list is reversed; tracks keeps server order, and playback finds the
        // chosen chapter by media id, so it is not affected by the reversal.
        Collections.reverse(mChapterList);
        mIsAsc = !mIsAsc;
        mSortChapterIv.setImageResource(mIsAsc ? R.drawable.chapter_sort_icon : R.drawable.chapter_sort_reverse_icon);
        mChapterListAdapter.notifyDataSetChanged();
    }


    /**
     * 继续播放
     */
    private void continueToPlay() {
        // The player receives the book id, the resume section and the resume position from the
        // last detail response.
        Intent intent = new Intent(this, AudioPlayActivity.class);
        intent.putExtra("bookId", mBookId);
        intent.putExtra("sectionId", mSectionId);
        intent.putExtra("playRecord", mRecord);
        startActivity(intent);
    }

    /**
     * 一键下载
     */
    private void download() {
        // The user name is part of the cache key, so one chapter address is cached separately for
        // each user.
        String userName = LoginManager.userName;
        // Raised after each queued download, so in one batch the first missing chapter gets
        // priority 1, the next 2, and so on.
        int currentPriority = 1;
        String sourceUrl;
        for (MediaBrowserCompat.MediaItem item : mChapterList) {
            // A null item, description or extras ends the whole batch at once, including the list
            // refresh after the loop.
            if (item == null) {
                return;
            }
            MediaDescriptionCompat description = item.getDescription();
            if (description == null) {
                return;
            }
            Bundle extras = description.getExtras();
            if (extras == null) {
                return;
            }
            String isBuy = extras.getString("isBuy");
            String isFree = extras.getString("isFree");
            // Same test as needBuy: a chapter qualifies when isBuy is "1" or "2" or isFree is "1";
            // others are skipped silently, with no dialog.
            boolean needDownload = "1".equals(isBuy) || "2".equals(isBuy) || "1".equals(isFree);
            if (needDownload) {
                sourceUrl = extras.getString("sourceUrl");
                DownloadManager downloadManager = DownloadManager.getInstance();
                String audioCacheDir = downloadManager.getAudioCacheDir(this, "audio");
                // For user "u1" and address S, the key is "u1" followed by S, and the file name
                // and cache check both derive from that key.
                String cacheKey = userName + sourceUrl;
                String cacheFilePath = audioCacheDir + File.separator + downloadManager.getCacheFileName(this, cacheKey);
                boolean fileCacheCompletely = downloadManager.isFileCacheCompletely(this, cacheKey, cacheFilePath);
                // Chapters the cache manager reports as complete are skipped, so repeating the
                // bulk download only queues the missing ones.
                if (!fileCacheCompletely) {
                    String cacheFileName = downloadManager.getCacheFileName(this, cacheKey);
                    // The task is tagged with the address and saved before start; the static
                    // cache-flag listener and the activity-bound refresh listener are both
                    // registered, and only the second is tracked for removal.
                    OkDownload.request(sourceUrl, OkGo.get(sourceUrl))
                            .priority(currentPriority++)
                            .folder(audioCacheDir)
                            .fileName(cacheFileName)
                            .save()
                            .register(cacheFlagListener(cacheKey))
                            .register(keepListener(new DownloadListener(item) {
                                @Override
                                public void onStart(Progress progress) {

                                }

                                @Override
                                public void onProgress(Progress progress) {

                                }

                                @Override
                                public void onError(Progress progress) {

                                }

                                @Override
                                public void onFinish(File file, Progress progress) {
                                    // Each finished file redraws the list so its row shows the new
                                    // cache state.
                                    if (mChapterListAdapter != null) {
                                        mChapterListAdapter.notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void onRemove(Progress progress) {

                                }
                            }))
                            .start();
                }
            }
        }
        // Redraws once after queuing so rows reflect the newly queued downloads.
        mChapterListAdapter.notifyDataSetChanged();
    }

    /**
     * Records the listener for removal in onDestroy and returns it unchanged, so it can wrap a
     * register argument inline.
     */
    private DownloadListener keepListener(DownloadListener listener) {
        mDownloadListeners.add(listener);
        return listener;
    }

    /**
     * Marks this user and URL pair as fully cached when the download finishes. The flag is stored
     * under the MD5 of the same key used to name the file. Made in a static method, the listener
     * holds no reference to the activity, so it stays registered after onDestroy and a download
     * that ends later is still recorded.
     */
    private static DownloadListener cacheFlagListener(final String key) {
        return new DownloadListener(key) {
            @Override
            public void onStart(Progress progress) {
            }

            @Override
            public void onProgress(Progress progress) {
            }

            @Override
            public void onError(Progress progress) {
            }

            @Override
            public void onFinish(File file, Progress progress) {
                SharedPreferencesUtils.getInstance().saveData(StringUtils.getMD5(key), true);
            }

            @Override
            public void onRemove(Progress progress) {
            }
        };
    }

    @Override
    public void onBackPressed() {
        // System back and the back icon share one path so both post the same event before closing.
        handleBack();
    }

    /**
     * 返回
     */
    private void handleBack() {
        // Posts the event before finish so subscribers are told before this page closes.
        EventBus.getDefault().post(new H5CommandEvent("finishedBack"));
        finish();
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        // A true result means the buy dialog is already showing; current playback is paused and
        // the player is not opened.
        boolean needBuy = needBuy(position);
        if (needBuy) {
            MediaControllerCompat controller = MediaControllerCompat.getMediaController(this);
            MediaControllerCompat.TransportControls transportControls = controller.getTransportControls();
            transportControls.pause();
            return;
        }
        // Playback is requested first and the player opened after; SINGLE_TOP reuses a player
        // already at the top of the stack.
        playFormMediaId(position);
        Intent intent = new Intent(this, AudioPlayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(this);
        MediaMetadataCompat mediaMetadata = mediaController.getMetadata();
        // The controller's current metadata is passed along only when it has some.
        if (mediaMetadata != null) {
            intent.putExtra("CURRENT_MEDIA_DESCRIPTION", mediaMetadata);
        }
        startActivity(intent);
    }

    /**
     * 播放按钮点击事件
     *
     * @params position
     * @params playStatus 播放状态
     */
    @Override
    public void onPlayBtnClick(int position, int playStatus) {
        // playStatus comes from the row: playing pauses and paused resumes without the buy check;
        // any other state passes the buy gate and then starts that chapter.
        MediaControllerCompat.TransportControls transportControls =
                MediaControllerCompat.getMediaController(this).getTransportControls();
        switch (playStatus) {
            case PlaybackStateCompat.STATE_PLAYING:
                transportControls.pause();
                break;
            case PlaybackStateCompat.STATE_PAUSED:
                transportControls.play();
                break;
            default:
                boolean needBuy = needBuy(position);
                if (needBuy) {
                    transportControls.pause();
                    return;
                }
                playFormMediaId(position);
        }
    }

    @Override
    public void onDownloadBtnClick(int position, String sourceUrl) {
        // Chapters that fail the buy gate show the dialog and are not downloaded.
        boolean needBuy = needBuy(position);
        if (needBuy) {
            return;
        }
        download(sourceUrl, position);
    }

    /**
     * 下载
     */
    private void download(String sourceUrl, int position) {
        // The chapter item is handed to the listener as its tag, and the callbacks below read it
        // back from tag to update that row.
        MediaBrowserCompat.MediaItem item = mChapterList.get(position);
        DownloadManager downloadManager = DownloadManager.getInstance();
        String audioCacheDir = downloadManager.getAudioCacheDir(this, "audio");
        String userName = LoginManager.userName;
        String cacheKey = userName + sourceUrl;
        String cacheFileName = downloadManager.getCacheFileName(this, cacheKey);
        // Unlike the bulk download, this task sets no priority and does not check the cache first.
        OkDownload.request(sourceUrl, OkGo.get(sourceUrl))
                .save()
                .folder(audioCacheDir)
                .fileName(cacheFileName)
                .register(cacheFlagListener(cacheKey))
                .register(keepListener(new DownloadListener(item) {
                    @Override
                    public void onStart(Progress progress) {
                        // A tag that is not a MediaItem, or an item with no description or extras,
                        // leaves the row untouched.
                        if (!(tag instanceof MediaBrowserCompat.MediaItem)) {
                            return;
                        }
                        MediaDescriptionCompat description = ((MediaBrowserCompat.MediaItem) tag).getDescription();
                        if (description == null) {
                            return;
                        }
                        Bundle extras = description.getExtras();
                        if (extras == null) {
                            return;
                        }
                        // downloadStatus is written into the item's own extras bundle in place,
                        // "1" on start and "2" on finish, then the list is redrawn to show it.
                        extras.putString("downloadStatus", "1");
                        if (mChapterListAdapter != null) {
                            mChapterListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onProgress(Progress progress) {
                    }

                    @Override
                    public void onError(Progress progress) {
                    }

                    @Override
                    public void onFinish(File file, Progress progress) {
                        if (!(tag instanceof MediaBrowserCompat.MediaItem)) {
                            return;
                        }
                        MediaDescriptionCompat description = ((MediaBrowserCompat.MediaItem) tag).getDescription();
                        if (description == null) {
                            return;
                        }
                        Bundle extras = description.getExtras();
                        if (extras == null) {
                            return;
                        }
                        extras.putString("downloadStatus", "2");
                        if (mChapterListAdapter != null) {
                            mChapterListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onRemove(Progress progress) {
                    }
                }))
                .start();
    }

    /**
     * Replaces QueueManager's shared queue with all tracks in server order, then asks the
     * controller to play the chosen chapter by media id; non-playable or null items start nothing.
     */
    private void playFormMediaId(int position) {
        MediaBrowserCompat.MediaItem item = mChapterList.get(position);
        if (item == null) {
            return;
        }
        if (item.isPlayable()) {
            QueueManager.mMediaMetaDataCompatList.clear();
            QueueManager.mMediaMetaDataCompatList.addAll(tracks);
            MediaControllerCompat.getMediaController(BookDetailActivity.this)
                    .getTransportControls().playFromMediaId(item.getMediaId(), null);
        }
    }

    /**
     * Returns true, and shows the buy dialog, when the chapter's extras have isBuy other than "1"
     * or "2" and isFree other than "1". A null item, description or extras returns false with no
     * dialog.
     */
    private boolean needBuy(int position) {
        MediaBrowserCompat.MediaItem item = mChapterList.get(position);
        if (item == null) {
            return false;
        }
        MediaDescriptionCompat description = item.getDescription();
        if (description == null) {
            return false;
        }
        Bundle extras = description.getExtras();
        if (extras == null) {
            return false;
        }
        String isBuy = extras.getString("isBuy");
        // Here needBuy holds the opposite of the method's result; the value returned below is its
        // negation.
        boolean needBuy = "1".equals(isBuy) || "2".equals(isBuy) || "1".equals(extras.getString("isFree"));
        if (!needBuy) {
            showBuyDialog();
        }
        return !needBuy;
    }

    @Override
    public void onSuccess(String response, CallbackMessage msg) {
        hideLoading();
        // Any success returns the page to its normal state, which also clears an earlier error
        // state.
        changePageState(BaseActivity.PageState.NORMAL);
        switch (msg.type) {
            case REQUEST_BOOK_DETAIL:
                handleBookDetail(response);
                break;
            case REQUEST_BOOK_COLLECT:
                handleBookCollect(response);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage msg) {
        hideLoading();
        // Only a failed detail request switches the page to its error state; a failed collect
        // request just hides loading.
        if (msg.type == REQUEST_BOOK_DETAIL) {
            changePageState(BaseActivity.PageState.ERROR);
        }
    }

    /**
     * 处理书籍详情
     *
     * @params data
     */
    private void handleBookDetail(String data) {
        int code = StringUtils.getIntFromJson(data, "code");
        String msg = StringUtils.getStringFromJson(data, "msg");
        // A non-zero code shows the server's message and leaves the page unchanged; a body that
        // does not parse to a bean ends silently.
        if (code != 0) {
            UIUtil.showMessage(this, msg);
            return;
        }
        String dataStr = StringUtils.getStringFromJson(data, "data");
        BookDetailBean bookDetailBean = StringUtils.getObjFromJsonString(dataStr, BookDetailBean.class);
        if (bookDetailBean == null) {
            return;
        }
        boolean isCollection = bookDetailBean.isIsCollection();
        showCollectionStatus(isCollection);
        String buyText = bookDetailBean.getIsBuyText();
        mBookInfoBean = bookDetailBean.getBookInfo();
        mBuyUrl = bookDetailBean.getBuyUrl();
        String isBuy = bookDetailBean.getIsBuy();
        BookDetailBean.PlayRecord playRecord = bookDetailBean.getNextLisening();
        // Fills the header from the book info and the next-listening record before the chapter
        // list is built.
        showBookInfo(buyText, playRecord);
        bookList = bookDetailBean.getBookList();
        // An empty or missing book list keeps whatever chapters were already shown; otherwise each
        // entry becomes one metadata track and one media item at the same index.
        if (bookList != null && bookList.size() > 0) {
            tracks = new ArrayList<>();
            for (int i = 0; i < bookList.size(); i++) {
                tracks.add(MusicProvider.buildMediaMetaCompatList(mBookId, bookList.get(i), mBookInfoBean.getBooklogo(), isBuy, mBuyUrl));
            }
            List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();
            for (MediaMetadataCompat track : tracks) {
                mediaItems.add(MusicProvider.createMediaItem(track));
            }
            // The list object is cleared and refilled rather than replaced, because the adapter
            // holds this same instance.
            mChapterList.clear();
            mChapterList.addAll(mediaItems);
            mChapterListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示收藏状态
     *
     * @params isCollection
     */
    private void showCollectionStatus(boolean isCollection) {
        mBookmarkIv.setImageResource(isCollection ? R.drawable.bookmark_icon : R.drawable.unbookmark_icon);
    }

    /**
     * 显示书籍信息
     *
     * @params buyText
     * @params playRecord
     */
    private void showBookInfo(String buyText, BookDetailBean.PlayRecord playRecord) {
        if (mBookInfoBean == null) {
            return;
        }
        // The background is the cover blurred with radius 80 and sampling 1, with the default
        // cover as placeholder while it loads.
        GlideApp.with(this).load(mBookInfoBean.getBooklogo())
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(80, 1)))
                .placeholder(R.drawable.audio_cover_default)
                .into(mCoverBgIv);
        ImageLoader.load(this, mCoverIv, mBookInfoBean.getBooklogo(), R.drawable.audio_cover_default);
        mCoverDiscIv.setVisibility(View.VISIBLE);
        mTitleTv.setText(mBookInfoBean.getBookname());
        // Shows listener count and chapter count from the book info; prices are suffixed per book.
        mListenerNumberTv.setText(mBookInfoBean.getLisener_num() + "人已付费听完/" + mBookInfoBean.getSection_num() + "集");
        mPriceTv.setText(mBookInfoBean.getReal_price() + "元/本");
        mOriginalPriceTv.setText(mBookInfoBean.getOriginal_price() + "元/本");
        // setFlags replaces the paint's flags with the strike-through flag, so the original price
        // is drawn crossed out.
        mOriginalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mBuyTv.setText(buyText);
        // The record text is converted to a number and negative results are clamped to 0; a
        // missing section id becomes "1".
        String strRecord = playRecord.getRecord();
        mRecord = StringUtils.stringToInt(strRecord);
        mSectionId = playRecord.getSection_id();
        if (mSectionId == null) {
            mSectionId = "1";
        }
        if (mRecord < 0) {
            mRecord = 0;
        }
        // Section "1" at position 0 is treated as never played and shows the start prompt; section
        // "3" at 125 shows the resume text with 第3章02:05.
        if ("1".equals(mSectionId) && mRecord == 0) {
            mContinueToPlayTv.setText("开始播放");
            mPlayRecordTv.setText("您还未听过此书，请畅听无损高质量音频");
        } else {
            mContinueToPlayTv.setText("继续听书");
            mPlayRecordTv.setText("上次听到：第" + mSectionId + "章" + DateUtils.formatElapsedTime(mRecord));
        }
        // The total chapter count in the list header comes from the book info, not from the number
        // of items loaded.
        mTotalChapterNumberTv.setText("共" + mBookInfoBean.getSection_num() + "集");
        mIntroductionTv.setText(mBookInfoBean.getDescription());
    }

    /**
     * 处理收藏的返回数据
     */
    private void handleBookCollect(String data) {
        int code = StringUtils.getIntFromJson(data, "code");
        String msg = StringUtils.getStringFromJson(data, "msg");
        if (code != 0) {
            UIUtil.showMessage(this, msg);
            return;
        }
        // The response's data field is the new state: 1 shows the collected icon and toast, any
        // other value the uncollected ones.
        int isCollection = StringUtils.getIntFromJson(data, "data");
        showCollectionStatus(isCollection == 1);
        MyToast.show(this, isCollection == 1 ? "已收藏" : "取消收藏", Toast.LENGTH_SHORT);
    }

    /**
     * Called from onMediaControllerConnected and from onStart when the browser is already
     * connected; it registers the controller callback and redraws rows with current playback
     * state.
     */
    public void onConnected() {
        MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(this);
        if (mediaController != null) {
            mediaController.registerCallback(mMediaControllerCallback);
            mChapterListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 购买
     */
    private void showBuyDialog() {
        // Built once with handlers that dismiss it; confirm also opens the buy page.
        if (mDialog == null) {
            mDialog = new UnifiedPromptDialog(this);
            mDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
                @Override
                public void doConfirm() {
                    UIUtil.dismissDialog(BookDetailActivity.this, mDialog);
                    buyBook();
                }

                @Override
                public void doCancel() {
                    UIUtil.dismissDialog(BookDetailActivity.this, mDialog);
                }
            });
        }
        // Texts are set after the dialog is shown, so each call resets title and buttons.
        UIUtil.showDialog(this, mDialog);
        mDialog.setTitleText(getString(R.string.buy_first));
        mDialog.setFirstbtnText(getString(R.string.str_btn_cancel));
        mDialog.setSecondbtnText(getString(R.string.buy));
    }


    public void onStart() {
        super.onStart();
        LogHelper.d(TAG, "fragment.onStart, mediaId=", mMediaId,
                "  onConnected=" + mMediaBrowser.isConnected());

        // If the browser connected before this start, onMediaControllerConnected will not run
        // again, so the controller setup is done here.
        if (mMediaBrowser.isConnected()) {
            onConnected();
        }
        // Registered on every start and paired with the unregister in onStop.
        registerReceiver(mConnectivityChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void onStop() {
        super.onStop();
        // Unsubscribes only when the browser is connected and a media id is set.
        if (mMediaBrowser != null && mMediaBrowser.isConnected() && mMediaId != null) {
            mMediaBrowser.unsubscribe(mMediaId);
        }
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(this);
        if (controller != null) {
            controller.unregisterCallback(mMediaControllerCallback);
        }
        unregisterReceiver(mConnectivityChangeReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UIUtil.cancelDialog(mDialog);
        // Tracked listeners are removed from every task OkDownload holds, not just tasks started
        // here; cache-flag listeners are not in the list and stay registered.
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            for (DownloadListener listener : mDownloadListeners) {
                task.unRegister(listener);
            }
        }
        mDownloadListeners.clear();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Reports the selected tab one-based, so page 0 is sent as tab "1".
        NewDataCountManager.getInstance(this).clickCount("BooksDetail_Middle_Audiobooks_Other_207_Tab_click", "tab_id", "" + (position + 1));
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
