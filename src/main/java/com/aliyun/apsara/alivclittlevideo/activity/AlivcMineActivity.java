/*
 * Shows one artist's profile and video list in an endless-scroll grid. onCreate binds views, reads
 * the artist id from the Intent and requests page 1. Every scroll to the bottom requests the next
 * page through the same POST call. onSuccess routes the reply to handleVideoList, which appends
 * the items, syncs the paging counters from the server's pager object and fills the header once
 * from the first returned video. Tapping a video opens a full list screen with the loaded videos
 * and the paging position.
 */
package com.aliyun.apsara.alivclittlevideo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.apsara.alivclittlevideo.AlivcMineListAdapter;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;
import com.aliyun.apsara.alivclittlevideo.view.video.BaseVideoSourceModel;
import com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StatusUtil;
import com.belrero.carclub.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AlivcMineActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback, XRecyclerView.LoadingListener,
        AlivcMineListAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Tag carried in each CallbackMessage so the shared success and failure callbacks can tell
     * which request answered.
     */
    private static final int REQUEST_ARTIST_VIDEO_LIST = 1;

    private int mArtistId;
    private String mAvatarUrl;
    private String mNickName;
    private String mIntroduction;
    private boolean mArtistInfoExists;
    /**
     * Page being requested, or the last page loaded. onLoadMore raises it before a request and
     * onFailure lowers it again, so a failed page is retried on the next scroll.
     */
    private int mPageNo = 1;
    private int mTotalPage;
    /**
     * Last page number the server confirmed. It is handed to MineVideoListActivity so that screen
     * can go on paging from there.
     */
    private int mPage = 1;

    @BindView(R.id.x_recycler_view)
    XRecyclerView mXRecyclerView;

    private ArrayList<LittleMineVideoInfo.VideoListBean> mVideoList;
    private AlivcMineListAdapter mAlivcMineListAdapter;
    private RoundedCornerImageView mAvatarIv;
    private TextView mNicknameTv;
    private TextView mIntroductionTv;
    private TextView mWorkCountTv;

    public static void newInstance(Context context, int artistId) {
        Intent intent = new Intent(context, AlivcMineActivity.class);
        intent.putExtra("artistId", artistId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alivc_mine);
        // Views must be bound and the adapter attached before any request goes out, since the
        // reply writes into them.
        initView();
        getIntentData();
        requestArtistVideoList(mPageNo);
    }

    private void initView() {
        ButterKnife.bind(this);
        setStatus(true);
        StatusUtil.setStatusBarTextDark(this, true);
        setTabActionBarTitleColor(ContextCompat.getColor(this, R.color.white));
        setTabActionBarLeftBackBtn(this, true);

        mVideoList = new ArrayList<>();
        mAlivcMineListAdapter = new AlivcMineListAdapter(this, mVideoList);
        mAlivcMineListAdapter.setOnItemClickListener(this);
        mXRecyclerView.setAdapter(mAlivcMineListAdapter);
        mXRecyclerView.setPullRefreshEnabled(false);
        mXRecyclerView.setLoadingMoreEnabled(true);
        setFooterView();
        mXRecyclerView.setLoadingListener(this);

        // The header is inflated with the recycler as parent but not attached, so its layout
        // params resolve and XRecyclerView places it as row zero.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_alivc_mine, mXRecyclerView, false);
        mXRecyclerView.addHeaderView(headerView);
        mAvatarIv = (RoundedCornerImageView) headerView.findViewById(R.id.avatar_iv);
        mNicknameTv = (TextView) headerView.findViewById(R.id.nickname_tv);
        mIntroductionTv = (TextView) headerView.findViewById(R.id.introduction_tv);
        mWorkCountTv = (TextView) headerView.findViewById(R.id.work_count_tv);
    }

    private void setFooterView() {
        TextView footer = new TextView(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        footer.setLayoutParams(layoutParams);
        footer.setPadding(0, DisplayUtil.formatDipToPx(this, 12.5f), 0, DisplayUtil.formatDipToPx(this, 20.0f));
        footer.setGravity(Gravity.CENTER_HORIZONTAL);
        footer.setText("加载中...");
        footer.setTextColor(ContextCompat.getColor(this, (R.color.my_999999)));
        footer.setTextSize(14.0f);
        // Only onSetNoMore changes the footer. The empty callbacks leave the loading text as is
        // while pages are still arriving.
        mXRecyclerView.setFootView(footer, new CustomFooterViewCallBack() {
            @Override
            public void onLoadingMore(View yourFooterView) {

            }

            @Override
            public void onLoadMoreComplete(View yourFooterView) {

            }

            @Override
            public void onSetNoMore(View yourFooterView, boolean noMore) {
                if (yourFooterView instanceof TextView) {
                    ((TextView) yourFooterView).setText("暂时没有更多了");
                }
            }
        });
    }

    private void getIntentData() {
        // A missing extra gives 0, and negative ids are clamped to 0 before they go into request
        // parameters.
        mArtistId = getIntent().getIntExtra("artistId", 0);
        if (mArtistId < 0) {
            mArtistId = 0;
        }
    }

    private void requestArtistVideoList(int page) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("artistId", "" + mArtistId);
        paramsMap.put("page", "" + page);
        sendRequest("https://fm-new.videoapp.example/fm/artistVideoList", paramsMap, REQUEST_ARTIST_VIDEO_LIST);
    }

    private void sendRequest(String url, HashMap<String, String> paramsMap, int requestType) {
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, paramsMap, new CallbackMessage(requestType, this,
                this));
    }

    @Override
    public void onSuccess(String responseStr, CallbackMessage callbackMessage) {
        switch (callbackMessage.type) {
            case REQUEST_ARTIST_VIDEO_LIST:
                // Loading is ended before parsing, so the footer resets even when handleVideoList
                // returns early.
                mXRecyclerView.loadMoreComplete();
                handleVideoList(responseStr);
                break;
        }
    }

    private void handleVideoList(String responseStr) {
        int code = StringUtils.getIntFromJson(responseStr, "code");
        String data = StringUtils.getStringFromJson(responseStr, "data");
        String pager = StringUtils.getStringFromJson(data, "pager");
        // The work count is written from pager.total only until the header has been filled from a
        // video.
        if (!mArtistInfoExists) {
            int total = StringUtils.getIntFromJson(pager, "total");
            mWorkCountTv.setText("(" + total + ")");
        }
        int page = StringUtils.getIntFromJson(pager, "page");
        // The local counter is replaced by the server's page number, so later onLoadMore calls
        // count on from what the server answered.
        mPageNo = page;
        mTotalPage = StringUtils.getIntFromJson(pager, "pageTotal");
        mPage = mPageNo;
        // For example, page 3 with pageTotal 3 turns off further loading. This check runs even
        // when code is non-zero.
        if (mPageNo >= mTotalPage) {
            mXRecyclerView.setNoMore(true);
        }
        if (code != 0) {
            return;
        }
        List<LittleMineVideoInfo.VideoListBean> list = StringUtils.getArrayFromJson(data, "list", LittleMineVideoInfo
                .VideoListBean.class);
        if (list == null) {
            mXRecyclerView.setNoMore(true);
            return;
        }
        // Only a non-empty page changes the list. Items are appended, never replaced, so the
        // adapter grows page by page.
        if (list != null && list.size() > 0) {
            mVideoList.addAll(list);
            mAlivcMineListAdapter.notifyDataSetChanged();
            if (!mArtistInfoExists) {
                // The header is filled from the first item of the first non-empty page. After
                // mArtistInfoExists is set, later pages skip this step.
                BaseVideoSourceModel itemVideoInfo = (BaseVideoSourceModel) list.get(0);
                if (itemVideoInfo != null && itemVideoInfo.getArtist() != null) {
                    BaseVideoSourceModel.UserBean artist = itemVideoInfo.getArtist();
                    mAvatarUrl = artist.getAvatarUrl();
                    mNickName = artist.getUserName();
                    mIntroduction = artist.getIntro();
                    mArtistInfoExists = true;
                    updateArtistInfo();
                }
            }
        }
    }

    private void updateArtistInfo() {
        ImageLoader.load(this, mAvatarIv, mAvatarUrl);
        mNicknameTv.setText(mNickName);
        mIntroductionTv.setText(mIntroduction);
    }

    @Override
    public void onFailure(Call call, Exception error, CallbackMessage callbackMessage) {
        if (callbackMessage.type == REQUEST_ARTIST_VIDEO_LIST) {
            // Undoes the increment from onLoadMore, so the same page number is requested again
            // next time.
            mXRecyclerView.loadMoreComplete();
            mPageNo--;
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        mPageNo++;
        requestArtistVideoList(mPageNo);
    }

    @Override
    public void onItemClick(int position) {
        // Passes the shared list with the tapped position and the paging state, so the next screen
        // can open at that video and keep loading.
        MineVideoListActivity.newInstance(this, mVideoList, mArtistId, position, mPage, mTotalPage);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the action bar's back container is handled. It closes the screen.
            case R.id.tab_actionbar_left_ll:
                finish();
                break;
        }
    }
}
