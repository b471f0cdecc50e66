/*
 * Full-screen vertical video feed view. It fills the whole area with an AlivcVideoListView that
 * uses a LittleVideoListAdapter, and stacks a centred LoadingView above it. Button taps from the
 * adapter come back here: an avatar tap opens the author page, a like tap posts to the server and
 * then updates the model and the row, and a share tap opens a dialog. Player buffering starts and
 * stops the loading view. An expired-credential error from the list is passed to the caller, which
 * can answer by handing new credentials to refreshStsInfo. The hosting screen drives the view
 * through the data methods and through onResume, onPause and onDestroy.
 */
package com.aliyun.apsara.alivclittlevideo.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.aliyun.apsara.alivclittlevideo.activity.AlivcMineActivity;
import com.aliyun.apsara.alivclittlevideo.constants.LittleVideoParamConfig;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;
import com.aliyun.apsara.alivclittlevideo.sts.StsTokenInfo;
import com.aliyun.apsara.alivclittlevideo.view.ShareDialog;
import com.aliyun.apsara.alivclittlevideo.view.video.videolist.AlivcVideoListView;
import com.aliyun.apsara.alivclittlevideo.view.video.videolist.IVideoSourceModel;
import com.aliyun.apsara.alivclittlevideo.view.video.videolist.OnTimeExpiredErrorListener;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.StsInfo;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.config.OpServerConfig;
import com.belrero.carclub.util.StringUtils;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 视频列表播放视图：AlivcVideoListView + LittleVideoListAdapter + 加载提示
 */
public class AlivcVideoPlayView extends FrameLayout {

    /**
     * Child that most public methods here forward to without adding logic.
     */
    private AlivcVideoListView mVideoListView;
    private LittleVideoListAdapter mAdapter;
    private LoadingView mLoadingView;
    /**
     * 是否是某个作者的视频列表，是时点击头像不再进入作者主页
     */
    private boolean isPersonalVideoList;
    /**
     * Receives the list's expired-credential callback; while it is null the error goes nowhere.
     */
    private OnStsInfoExpiredListener mOnStsInfoExpiredListener;

    public AlivcVideoPlayView(Context context) {
        super(context);
        init();
    }

    public AlivcVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The steps run in a fixed order: the adapter gets its click handler before it is attached,
     * and the loading view is added after the list so that the FrameLayout draws it on top.
     */
    private void init() {
        mVideoListView = new AlivcVideoListView(getContext());
        mAdapter = new LittleVideoListAdapter(getContext());
        mAdapter.setItemBtnClick(new LittleVideoListAdapter.OnItemBtnClick() {
            @Override
            public void onAvatarClick(int position) {
                // On one author's own list the avatar would lead back to the page already showing,
                // so the tap is ignored.
                if (isPersonalVideoList) {
                    return;
                }
                // getItem returns null for a stale or out-of-range position, which can happen if
                // the data was replaced between binding and the tap.
                BaseVideoSourceModel model = getItem(position);
                if (model != null && model.getArtist() != null) {
                    AlivcMineActivity.newInstance(getContext(), model.getArtist().getId());
                }
            }

            @Override
            public void onGoodsRlClick(int position) {
            }

            @Override
            public void onLikeIvClick(final int position) {
                // The model is captured now, so the response updates this object even if the row
                // it came from has been recycled by then.
                final BaseVideoSourceModel model = getItem(position);
                if (model == null) {
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("videoId", model.getId() + "");
                OKHttpUtil.post("https://fm-new.example" + OpServerConfig.VIDEO_LIKE, params, new CallbackMessage(0, getContext(), new OKHttpUtil.CustomRequestCallback() {
                    @Override
                    public void onSuccess(String json, CallbackMessage message) {
                        // Only a code of zero counts as success; any other code, and the onFailure
                        // path, leave the like state as it was.
                        if (StringUtils.getIntFromJson(json, "code") != 0) {
                            return;
                        }
                        // The local state flips only after the server accepts the request. For
                        // example, isLike 0 with likeCount 5 becomes isLike 1 with likeCount 6,
                        // and a second successful tap takes it back to 0 and 5.
                        model.isLike = model.isLike == 1 ? 0 : 1;
                        model.likeCount += model.isLike == 1 ? 1 : -1;
                        mVideoListView.updateLikeUI(position);
                    }

                    @Override
                    public void onFailure(Call call, Exception e, CallbackMessage message) {
                    }
                }));
            }

            @Override
            public void onShareIvClick(int position) {
                // The dialog needs a FragmentManager, so a view hosted by any other kind of
                // context shows nothing on share.
                if (getContext() instanceof FragmentActivity) {
                    new ShareDialog().show(((FragmentActivity) getContext()).getSupportFragmentManager(), "ShareDialog");
                }
            }

            @Override
            public void onProgressChanged(int progress) {
                mVideoListView.changeProgress(progress);
            }
        });
        mVideoListView.setAdapter(mAdapter);
        // If no listener has been set through setOnStsInfoExpiredListener, the expiry is dropped
        // here.
        mVideoListView.setTimeExpiredErrorListener(new OnTimeExpiredErrorListener() {
            @Override
            public void onTimeExpiredError() {
                if (mOnStsInfoExpiredListener != null) {
                    mOnStsInfoExpiredListener.onTimeExpired();
                }
            }
        });
        addView(mVideoListView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mLoadingView = new LoadingView(getContext());
        LayoutParams loadingParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingParams.gravity = Gravity.CENTER;
        addView(mLoadingView, loadingParams);
        // Stays hidden until the player reports buffering; onLoadingBegin starts it and
        // onLoadingEnd cancels it.
        mLoadingView.setVisibility(INVISIBLE);
        mVideoListView.setLoadingListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                mLoadingView.start();
            }

            @Override
            public void onLoadingProgress(int percent, float netSpeed) {
            }

            @Override
            public void onLoadingEnd() {
                mLoadingView.cancle();
            }
        });
    }

    /**
     * Bounds-checked read of the adapter's live data list; it returns null instead of throwing for
     * a negative or too-large position.
     */
    private BaseVideoSourceModel getItem(int position) {
        List<BaseVideoSourceModel> list = mAdapter.getDataList();
        if (position < 0 || position >= list.size()) {
            return null;
        }
        return list.get(position);
    }

    public void setIsPersonalVideoList(boolean isPersonalVideoList) {
        this.isPersonalVideoList = isPersonalVideoList;
    }

    public void setReleasePlayer(boolean releasePlayer) {
        mVideoListView.setReleasePlayer(releasePlayer);
    }

    public void setOnLoadMoreListener(AlivcVideoListView.OnLoadMoreAdListener listener) {
        mVideoListView.setOnLoadMoreAdListener(listener);
    }

    public void setOnRefreshDataListener(AlivcVideoListView.OnRefreshDataListener listener) {
        mVideoListView.setOnRefreshDataListener(listener);
    }

    public void setOnStsInfoExpiredListener(OnStsInfoExpiredListener listener) {
        mOnStsInfoExpiredListener = listener;
    }

    public void refreshVideoList(List<LittleMineVideoInfo.VideoListBean> videoList) {
        // Copying into a new ArrayList widens the element type to IVideoSourceModel, which the
        // list view takes, and hands the list view a list separate from the caller's.
        mVideoListView.refreshData(new ArrayList<IVideoSourceModel>(videoList));
    }

    public void refreshVideoList(List<LittleMineVideoInfo.VideoListBean> videoList, int position) {
        // Same as the method above, but also passes the position to start from.
        mVideoListView.refreshData(new ArrayList<IVideoSourceModel>(videoList), position);
    }

    public void addMoreData(List<LittleMineVideoInfo.VideoListBean> videoList, boolean isEnd) {
        mVideoListView.addMoreData(new ArrayList<IVideoSourceModel>(videoList), isEnd);
    }

    public void setEnd(boolean end) {
        mVideoListView.setEnd(end);
    }

    /**
     * The loading animation is stopped first, so it does not keep spinning after a failed page
     * load.
     */
    public void loadFailure() {
        mLoadingView.cancle();
        mVideoListView.loadFailure();
    }

    public void insertAd(TTNativeExpressAd ad, boolean isCached, int interval, String adId) {
        mVideoListView.insertAd(ad, isCached, interval, adId);
    }

    /**
     * 鉴权刷新后用新的sts信息继续播放当前视频
     */
    public void refreshStsInfo(StsTokenInfo tokenInfo) {
        // A null token means no new credentials arrived, and playback is left as it is.
        if (tokenInfo == null) {
            return;
        }
        StsInfo stsInfo = new StsInfo();
        stsInfo.setAccessKeyId(tokenInfo.getAccessKey());
        stsInfo.setAccessKeySecret(tokenInfo.getAccessSecret());
        stsInfo.setSecurityToken(tokenInfo.getSecurityToken());
        // The region comes from the fixed player config, not from the token.
        stsInfo.setRegion(LittleVideoParamConfig.Player.REGION);
        // Re-targets the item the list is showing now, found through getCurrentUid, so the same
        // video resumes with the new credentials.
        mVideoListView.moveTo(mVideoListView.getCurrentUid(), stsInfo);
    }

    public void onResume() {
        // Paired with onPause; the host calls both from its lifecycle so the list knows whether it
        // is in the background.
        mVideoListView.setOnBackground(false);
    }

    public void onPause() {
        mVideoListView.setOnBackground(true);
    }

    public void onDestroy() {
        // Only the loading animation is stopped here.
        mLoadingView.cancle();
    }
}
