/*
 * Shows an audio album's track list and keeps it in step with the shared Ximalaya player. In album
 * mode, tracks come page by page from CommonRequest.getTracks by album id. When
 * mIsOneClickListening is set, an id list is first posted for through OKHttpUtil and then resolved
 * with getBatchTracks. onCreate binds views, wires clicks, starts loading and then registers
 * mPlayerStatusListener, which redraws rows and the playing row's progress bar only for sounds
 * accepted by belongsToCurrentAlbum. loadTracks and the SDK callbacks onSuccess/onError share the
 * paging flags mCurrentPage, mTotalPage, mIsLoading, mIsRefreshing and mPendingRefresh; the
 * listener is removed in handleBack and onDestroy.
 */
package com.belrero.carclub.FM.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belrero.carclub.FM.adapter.AlbumDetailListAdapter;
import com.belrero.carclub.FM.bean.OneClickListeningBean;
import com.belrero.carclub.FM.manager.PlayerManager;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MathUtil;
import com.belrero.carclub.util.StringUtils;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.BatchAlbumList;
import com.ximalaya.ting.android.opensdk.model.track.BatchTrackList;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Acts as its own callback for track pages (IDataCallBack<TrackList>), clicks, reload from the
 * error page and OKHttp responses, so every result lands back on this instance's shared fields.
 */
public class XmAlbumDetailActivity extends BaseActivity implements IDataCallBack<TrackList>, View.OnClickListener, ReloadInterface, OKHttpUtil.CustomRequestCallback {
    /**
     * Type tag carried by CallbackMessage so onSuccess(String, CallbackMessage) can tell which
     * request answered.
     */
    private static final int GET_ONE_CLICK_LISTENING = 100;
    @BindView(R.id.tab_actionbar_left_ll)
    LinearLayout tabActionBarLeftLL;
    @BindView(R.id.tab_actionbar_left_img)
    ImageView tabActionBarLeftImg;
    @BindView(R.id.tab_actionbar_title)
    TextView tabActionBarTitleTV;
    @BindView(R.id.tab_actionbar_right_ll)
    LinearLayout tabActionBarRightLL;
    @BindView(R.id.tab_actionbar_right_iv)
    ImageView tabActionBarRightIV;
    @BindView(R.id.tab_actionbar_right_anim)
    LottieAnimationView tabActionBarRightAnimView;

    @BindView(R.id.album_cover_iv)
    ImageView albumCoverIV;
    @BindView(R.id.album_desc_tv)
    TextView albumDescTV;
    @BindView(R.id.album_play_count_tv)
    TextView albumPlayCountTV;
    @BindView(R.id.track_total_count_tv)
    TextView trackTotalCountTV;
    @BindView(R.id.track_sorting_tv)
    TextView trackSortingTV;
    @BindView(R.id.pull_to_refresh_lv)
    PullToRefreshListView pullToRefreshLV;
    private AlbumDetailListAdapter mAlbumDetailListAdapter;
    /**
     * The same list instance is handed to the adapter in initView and never reassigned, so
     * clearing, appending or reversing it followed by notifyDataSetChanged is how rows change.
     */
    private List<Track> mTrackList = new ArrayList<>();
    /**
     * Both page fields are copied from the last TrackList and stay 0 until one arrives, which
     * keeps the last-item listener from paging before the first load.
     */
    private int mCurrentPage;
    private int mTotalPage;
    private XmPlayerManager mPlayerManager;
    private long mAlbumId;
    private boolean mIsRefreshing; // 是否正在刷新
    private boolean mIsLoading; // 是否正在请求
    private boolean mPendingRefresh; // a refresh asked for while another request was in flight
    private boolean mIsAsc = true; // 是否是正序请求
    private String mAlumName;
    private ListView listView;
    private LinearLayout footerView;
    private TextView noMoreDataView;
    private TextView getMoreDataView;

    /**
     * Index into mTrackList, not a ListView position; onPlayProgress checks it against the playing
     * sound's dataId before trusting it.
     */
    private int mCurrentPosition = -1;//记录播放进度条播放项在listview中的位置
    private boolean mIsOneClickListening;//是否是随心听

    /**
     * Reacts to player events for this screen; play and pause always update the title-bar icon,
     * while row updates happen only for sounds of this album.
     */
    private IXmPlayerStatusListener mPlayerStatusListener = new IXmPlayerStatusListener() {
        @Override
        public void onPlayStart() {
            updatePlayStatusIcon(true);
            //如果播放跟该专辑流程无关，则返回
            if (!belongsToCurrentAlbum())
                return;
            if(mAlbumDetailListAdapter!=null) {
                mAlbumDetailListAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onPlayPause() {
            updatePlayStatusIcon(false);
            //如果播放跟该专辑流程无关，则返回
            if (!belongsToCurrentAlbum())
                return;
            if(mAlbumDetailListAdapter!=null) {
                mAlbumDetailListAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onPlayStop() {

        }

        @Override
        public void onSoundPlayComplete() {

        }

        @Override
        public void onSoundPrepared() {

        }

        @Override
        public void onSoundSwitch(PlayableModel lastModel, PlayableModel curModel) {
            //如果播放跟该专辑流程无关，则返回
            if (!belongsToCurrentAlbum())
                return;
            // belongsToCurrentAlbum has just confirmed the current sound is a Track, so the cast
            // holds; the order number is only a first guess that onPlayProgress verifies by
            // dataId.
            mCurrentPosition = ((Track)mPlayerManager.getCurrSound()).getOrderNum();
            if(mAlbumDetailListAdapter!=null) {
                mAlbumDetailListAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onBufferingStart() {

        }

        @Override
        public void onBufferingStop() {

        }

        @Override
        public void onBufferProgress(int percent) {

        }

        @Override
        public void onPlayProgress(int currPos, int total) {
            //如果播放跟该专辑流程无关，则返回
            if (!belongsToCurrentAlbum())
                return;
            // Cached index out of range, e.g. still -1 or beyond a list shortened by a refresh:
            // search the list instead.
            if (mCurrentPosition < 0 || mCurrentPosition > mTrackList.size() - 1) {//记录的位置不在列表范围内，重新查找
                mCurrentPosition = getCurrentPosition();
                if (mCurrentPosition < 0)
                    return;
                updateProgressPartly(currPos, total);
                return;
            }

            Track track = mTrackList.get(mCurrentPosition);
            long dataId = mPlayerManager.getCurrSound().getDataId();
            // Fast path: the cached row still holds the playing sound, so no scan is needed on
            // this tick.
            if (track != null && dataId == track.getDataId()) {//记录的位置即当前播放的声音
                updateProgressPartly(currPos, total);
                return;
            }

            // Cached index points at another track, e.g. after the sort order flipped; look it up
            // again and skip the update if the sound is not in the list.
            mCurrentPosition = getCurrentPosition();
            if (mCurrentPosition < 0)
                return;
            updateProgressPartly(currPos, total);
        }

        @Override
        public boolean onError(XmPlayerException exception) {
            return false;
        }
    };

    /**
     * Linear scan comparing dataId, returning the first matching index or -1; callers reach it
     * only after belongsToCurrentAlbum has ruled out a null or non-Track sound.
     */
    private int getCurrentPosition() {
        int currentSoundPosition = -1;
        long dataId = mPlayerManager.getCurrSound().getDataId();
        for (int i = 0; i < mTrackList.size(); i++) {
            Track track = mTrackList.get(i);
            if (track != null && dataId == track.getDataId()) {
                currentSoundPosition = i;
                break;
            }
        }
        return currentSoundPosition;
    }

    /**
     * Updates just the playing row's progress bar instead of redrawing the whole list on every
     * tick. Track index i sits at ListView position i + 1 because of the header at position 0.
     * With track 4 and first visible position 3, the child is 5 − 3 = 2. When the first visible
     * position is 0, it is bumped to 1 and the header offset added back, so track 0 maps to child
     * 1. Progress 30000 of 120000 gives 25.
     */
    private void updateProgressPartly(int currPos, int total) {
        int headerViewsCount = 0;
        // 得到第一个可视item的位置
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        if (firstVisiblePosition == 0) {
            firstVisiblePosition++;
            headerViewsCount = 1;
        }

        // 得到最后一个可视item的位置
        int lastVisiblePosition = listView.getLastVisiblePosition();

        int currentSoundPositionInListView = mCurrentPosition + 1; // 偏向现实对于listview，是第几个item
        // 判断是否在可见范围内
        if (currentSoundPositionInListView >= firstVisiblePosition
                && currentSoundPositionInListView <= lastVisiblePosition) {
            // 得到要更新item的view
            View itemView = listView.getChildAt(currentSoundPositionInListView
                    - firstVisiblePosition + headerViewsCount);
            if (itemView!=null && itemView.getTag() instanceof AlbumDetailListAdapter.ViewHolder) {
                AlbumDetailListAdapter.ViewHolder viewHolder = (AlbumDetailListAdapter.ViewHolder) itemView.getTag();
                if (viewHolder != null && viewHolder.playProgressPB != null) {
                    viewHolder.playProgressPB.setProgress((int) ((float) (currPos * 100) / total));
                }
            }
        }
    }

    //判断当前播放的声音是否属于该专辑
    private boolean belongsToCurrentAlbum() {
        PlayableModel currSound = mPlayerManager.getCurrSound();
        if (!(currSound instanceof Track))
            return false;
        Track track = (Track) currSound;

        if(mIsOneClickListening)//随心听
            return true;

        if (track.getAlbum() == null)//如果播放的流程的专辑是null，属异常情况
            return false;
        else return track.getAlbum().getAlbumId() == mAlbumId;
    }

    /**
     * Order matters: initView fetches mPlayerManager, binds views and reads mIsOneClickListening,
     * all before setListener and initData use them. The status listener is registered last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xm_album_detail);
        setPageEventName("FM_AudioList");
        initView();
        setListener();
        initData();
        mPlayerManager.addPlayerStatusListener(mPlayerStatusListener);
    }

    /**
     * The play button is made clickable under the same showPlayIcon == 1 condition that initView
     * uses to show it.
     */
    private void setListener() {
        tabActionBarLeftLL.setOnClickListener(this);
        trackSortingTV.setOnClickListener(this);
        if(PlayerManager.getInstance().getShowPlayIcon()==1) {
            tabActionBarRightLL.setOnClickListener(this);
        }
    }

    //获取音频列表数据
    private void initData() {
        if(mIsOneClickListening){//随心听
            getOneAudioList();
        }else{
            mAlbumId = getIntent().getLongExtra("albumId", 0);
            loadAlbum();
            loadTracks(true);
        }
    }

    //获取音频列表
    private void getOneAudioList(){
        String url = "https://fm-new.example/fm/oneAudioList";
        OKHttpUtil.post(url, null, new CallbackMessage(GET_ONE_CLICK_LISTENING, this, this));
    }

    // 请求专辑信息(专辑封面)
    private void loadAlbum() {
        Map<String, String> map = new HashMap<>();
        map.put("ids", mAlbumId + "");

        CommonRequest.getBatch(map, new IDataCallBack<BatchAlbumList>() {
            @Override
            public void onSuccess(BatchAlbumList batchAlbumList) {
                if (null == batchAlbumList) {
                    return;
                }

                List<Album> list = batchAlbumList.getAlbums();
                if (null != list && list.size() > 0) {
                    Album album = batchAlbumList.getAlbums().get(0);

                    albumPlayCountTV.setText(MathUtil.getPlayCount(album.getPlayCount()) + XmAlbumDetailActivity.this.getString(R.string.play_count));
                    ImageLoader.load(XmAlbumDetailActivity.this, albumCoverIV, album.getCoverUrlMiddle());
                }
            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }

    /**
     * ButterKnife.bind must run before any bound field is touched. The footer is added only in
     * album mode, the only mode that pages, and stays hidden until onSuccess shows it.
     */
    private void initView() {
        mPlayerManager = XmPlayerManager.getInstance(this);
        ButterKnife.bind(this);
        setReloadInterface(this);
        setTabActionBarBgColor(0xFF262626);
        tabActionBarLeftLL.setVisibility(View.VISIBLE);
        tabActionBarLeftImg.setImageResource(R.drawable.tab_actionbar_back_icon);

        if(PlayerManager.getInstance().getShowPlayIcon()==1) {
            tabActionBarRightLL.setVisibility(View.VISIBLE);
            tabActionBarRightIV.setImageResource(R.drawable.play_flag_icon);
            tabActionBarRightAnimView.setAnimation("audio_play_anim.json");
        }

        mAlumName = getIntent().getStringExtra("albumName");
        tabActionBarTitleTV.setText(mAlumName);
        tabActionBarTitleTV
                .setTextColor(ContextCompat.getColor(this, R.color.white));

        mIsOneClickListening = getIntent().getBooleanExtra("oneClickListening", false);

        footerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.list_bottom_view, null, false);
        noMoreDataView = (TextView) footerView.findViewById(R.id.nomore_data_text);//没有更多数据
        getMoreDataView = (TextView) footerView.findViewById(R.id.get_more_data_text);//获取更多数据
        // The inner ListView is what the header-offset maths in updateProgressPartly is based on.
        listView = pullToRefreshLV.getRefreshableView();
        if(!mIsOneClickListening){//随心听
            listView.addFooterView(footerView);
        }
        footerView.setVisibility(View.GONE);

        mAlbumDetailListAdapter = new AlbumDetailListAdapter(this, mTrackList , mIsOneClickListening);//mIsOneClickListening:是否是随心听
        listView.setAdapter(mAlbumDetailListAdapter);

        initPullToRefreshView();

        if(mPlayerManager.isPlaying()) {
            updatePlayStatusIcon(true);
        }
    }

    private void initPullToRefreshView() {
        // Pull gestures are switched off; further pages load only through the last-item-visible
        // callback below.
        pullToRefreshLV.setMode(PullToRefreshBase.Mode.DISABLED);
        pullToRefreshLV.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Before the first response both counters are 0, so nothing loads; in one-click
                // mode they stay 0 and this never pages.
                if (mCurrentPage >= mTotalPage) { // 已经加载全部
                    return;
                } else { // 请求下一页
                    loadTracks(false);
                }
            }
        });
    }

    /**
     * Allows one track request at a time. While one is in flight, a load-more is dropped and a
     * refresh is deferred through mPendingRefresh. A refresh asks for page 1; otherwise the next
     * page is requested, e.g. page 3 after page 2 of 5.
     */
    private void loadTracks(boolean isRefresh) {
        if (mIsLoading) {
            if (isRefresh) {
                mPendingRefresh = true;
            }
            return;
        }
        mIsRefreshing = isRefresh;
        mIsLoading = true;

        Map<String, String> map = new HashMap<>();
        map.put("album_id", mAlbumId + "");
        map.put("sort", mIsAsc ? "asc" : "desc");
        map.put("page", mIsRefreshing ? "1" : "" + (mCurrentPage + 1));
        // 调用喜马拉雅sdk
        CommonRequest.getTracks(map, this);
    }

    // 喜马拉雅sdk请求成功回调
    @Override
    public void onSuccess(TrackList trackList) {
        changePageState(PageState.NORMAL);

        mIsLoading = false;

        if (mPendingRefresh) {
            mPendingRefresh = false;
            loadTracks(true);
            return;
        }

        if (trackList == null || trackList.getTracks() == null) {
            return;
        }

        mCurrentPage = trackList.getCurrentPage();
        mTotalPage = trackList.getTotalPage();

        // Album intro and total count come only with page 1, so later pages don't rewrite them.
        if (mCurrentPage == 1) {
            albumDescTV.setText(trackList.getAlbumIntro());
            trackTotalCountTV.setText("共" + trackList.getTotalCount() + "条");
        }

        // A refresh replaces the rows; a next page is appended after them.
        if (mIsRefreshing){
            mTrackList.clear();
        }
        mTrackList.addAll(trackList.getTracks());
        footerView.setVisibility(View.VISIBLE);
        // The footer offers more data while pages remain, otherwise it says there is no more.
        if(mCurrentPage<mTotalPage){
            getMoreDataView.setVisibility(View.VISIBLE);
            noMoreDataView.setVisibility(View.GONE);
        }else{
            getMoreDataView.setVisibility(View.GONE);
            noMoreDataView.setVisibility(View.VISIBLE);
        }

        mAlbumDetailListAdapter.notifyDataSetChanged();
    }

    // 请求失败回调
    @Override
    public void onError(int code, String message) {
        mIsLoading = false;
        if (mPendingRefresh) {
            mPendingRefresh = false;
            loadTracks(true);
            return;
        }
        changePageState(PageState.ERROR);
    }

    /**
     * 点击侦听函数
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_actionbar_left_ll:
                handleBack();
                break;
            case R.id.tab_actionbar_right_ll:
                Intent i = new Intent(this, XmAudioPlayActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if(mIsOneClickListening) {
                    i.putExtra("oneClickListening", true);
                }
                startActivity(i);
                break;
            case R.id.track_sorting_tv:
                mIsAsc = !mIsAsc;
                Drawable startDrawable = getResources().getDrawable(mIsAsc ? R.drawable.up_arrow : R.drawable.down_arrow);
                // setCompoundDrawables draws using the drawable's own bounds, so they must be set
                // first.
                startDrawable.setBounds(0, 0, startDrawable.getMinimumWidth(), startDrawable.getMinimumHeight());
                trackSortingTV.setCompoundDrawables(null, null, startDrawable, null);
                if(!mIsOneClickListening){
                    loadTracks(true);
                }else {//随心听只在本地倒序
                    Collections.reverse(mTrackList);
                    mAlbumDetailListAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Removes the listener again even if handleBack already did, since leaving by other routes
     * skips handleBack.
     */
    @Override
    protected void onDestroy() {
        mPlayerManager.removePlayerStatusListener(mPlayerStatusListener);
        super.onDestroy();
    }

    /**
     * Resets the icon and detaches from the player before finishing, so no callback reaches this
     * screen afterwards.
     */
    private void handleBack() {
        updatePlayStatusIcon(false);
        if (mPlayerStatusListener != null)
            mPlayerManager.removePlayerStatusListener(mPlayerStatusListener);
        finish();
    }

    @Override
    public void reloadClickListener() {
        initData();
    }

    @Override
    public void onSuccess(String result, CallbackMessage message) {
        switch (message.type) {
            case GET_ONE_CLICK_LISTENING:
                changePageState(PageState.NORMAL);
                handleOneAudioList(result);
                break;
        }
    }

    // 解析随心听音频列表，并按音频id请求声音列表
    private void handleOneAudioList(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code != 0)
            return;

        String data = StringUtils.getStringFromJson(result, "data");
        OneClickListeningBean oneClickListeningBean = StringUtils.getObjFromJsonString(data, OneClickListeningBean.class);

        List<OneClickListeningBean.AudioBean> list = oneClickListeningBean.getVoiceList();
        ImageLoader.load(this, albumCoverIV, oneClickListeningBean.getImageUrl());
        albumDescTV.setText(oneClickListeningBean.getTitle());
        if(null != list && list.size() > 0){
            StringBuilder str = new StringBuilder();
            for (int i = 0; i < list.size(); i++){
                if (null != list.get(i)){
                    str.append(list.get(i).getAudioId());
                    if (i < list.size() - 1){
                        str.append(",");
                    }
                }
            }
            getTrackList(str.toString());
        }
    }

    /**
     * 获取声音列表
     */
    private void getTrackList(String ids){
        Map<String, String> map = new HashMap<String, String>();
        map.put("ids", ids);
        CommonRequest.getBatchTracks(map, new IDataCallBack<BatchTrackList>() {

            @Override
            public void onSuccess(final BatchTrackList batchTrackList) {
                if (batchTrackList == null || batchTrackList.getTracks() == null) {
                    return;
                }
                List<Track> trackList = batchTrackList.getTracks();
                if(trackList.size() <= 0) return;
                mTrackList.addAll(trackList);
                mAlbumDetailListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String message) {
                changePageState(PageState.ERROR);
            }
        });
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        changePageState(PageState.ERROR);
    }

    // 切换播放图标
    private void updatePlayStatusIcon(boolean isPlaying) {
        int showPlayIcon = PlayerManager.getInstance().getShowPlayIcon();
        boolean isShow = (showPlayIcon==1?true:false);
        tabActionBarRightLL.setVisibility(isShow?View.VISIBLE:View.GONE);
        if(!isShow)return;
        tabActionBarRightIV.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
        tabActionBarRightAnimView.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
    }
}
