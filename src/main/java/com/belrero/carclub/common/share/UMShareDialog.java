/*
 * A bottom-anchored share sheet built as a DialogFragment: newInstance packs a show-all flag and a
 * ShareInfoBean into the arguments, and onCreateView runs init, which rebuilds that bean once per
 * platform into dataList. showData feeds those beans to the horizontal platform strip and, for
 * poster shares that have posters, sets up a poster carousel. Taps on the strip come back through
 * onCurrentItemClick, which either reopens the sheet in poster mode, saves the current poster, or
 * dismisses and hands the bean to ShareUtil. The carousel's current position decides which poster
 * URL is shared or saved.
 */
package com.belrero.carclub.common.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.belrero.carclub.R;
import com.belrero.carclub.common.adapter.PosterShareAdapter;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.SharePlatformHorizontalScrollView;
import com.belrero.carclub.homepage.widget.InfiniteScrollRecyclerView;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.DownloadManager;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.UIUtil;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class UMShareDialog extends DialogFragment implements View.OnClickListener, SharePlatformHorizontalScrollView.CurrentItemClickListener {
    private LinearLayout mShareWayLl;
    private View mPaddingView;
    private TextView mShareCancelTV;
    private ImageView mShareAdIV;
    private OnSharedListener mOnShareListener;
    public static final int ITEM_SPACING = 19;
    public static final int ITEM_WIDTH = 79;
    //显示全部
    private boolean isShowAllPlatform;
    //XScrollView
    private SharePlatformHorizontalScrollView mScrollView;
    //数据集合
    private List<ShareInfoBean> dataList = new ArrayList<ShareInfoBean>();

    /**
     * The keys "isShowAllPlatform" and "shareInfoBean" must match the ones init reads back.
     * Keeping the values in the arguments Bundle, not in fields, lets the framework recreate the
     * fragment with them.
     */
    public static UMShareDialog newInstance(boolean isShowAllPlatform, ShareInfoBean shareInfoBean) {
        UMShareDialog instance = new UMShareDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowAllPlatform", isShowAllPlatform);
        bundle.putSerializable("shareInfoBean", shareInfoBean);
        instance.setArguments(bundle);
        return instance;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // The title feature has to be requested before the window gets content, so it is done
        // here, before the inflated view is returned.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.custom_dialog_um_share, container, false);
        init(rootView);
        initListener();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied on every start because the dialog's window exists by then;
        // the sheet fills the screen over a transparent background with its content at the bottom.
        setWidthAndHeight();
    }

    private void setWidthAndHeight() {
        Window window = getDialog().getWindow();
        //去掉窗口默认的上下和左右的padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置背景为透明
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    private PosterShareAdapter mPosterShareAdapter;
    private InfiniteScrollRecyclerView mDiscreteScrollView;

    /**
     * Returns early, leaving dataList empty and skipping showData, when the arguments or the bean
     * are missing. WeiXin and WeiXinCircle are always listed. A poster share adds qq and
     * savePicture; otherwise the show-all flag adds qq and poster; otherwise only the two remain.
     */
    public void init(View view) {

        mShareWayLl = (LinearLayout) view.findViewById(R.id.share_way_ll);
        mPaddingView = view.findViewById(R.id.padding_view);
        mDiscreteScrollView = (InfiniteScrollRecyclerView) view.findViewById(R.id.discrete_scroll_view);
        mShareAdIV = (ImageView) view.findViewById(R.id.um_share_ad_iv);
        mShareCancelTV = (TextView) view.findViewById(R.id.um_share_cancel_tv);
        //XScrollView
        mScrollView = (SharePlatformHorizontalScrollView) view.findViewById(R.id.scroll_view);

        setCancelable(true);
        if (getArguments() == null) {
            return;
        }

        isShowAllPlatform = getArguments().getBoolean("isShowAllPlatform", false);

        ShareInfoBean shareInfoBean = (ShareInfoBean) getArguments().getSerializable("shareInfoBean");
        if (shareInfoBean == null) {
            return;
        }
        dataList.add(createShareInfoBean("WeiXin", "window", shareInfoBean));
        dataList.add(createShareInfoBean("WeiXinCircle", "window", shareInfoBean));
        if (shareInfoBean.isPosterShare()) {
            dataList.add(createShareInfoBean("qq", "window", shareInfoBean));
            dataList.add(createShareInfoBean("savePicture", "", shareInfoBean));
        } else if (isShowAllPlatform) {
            dataList.add(createShareInfoBean("qq", "window", shareInfoBean));
            dataList.add(createShareInfoBean("poster", "", shareInfoBean));
        }

        // Left padding that centers a 297dp-wide row: on a 1080px-wide screen at density 3, 297dp
        // is 891px, so the padding is (1080 - 891) / 2 = 94px after integer division.
        int padding = (DisplayUtil.getScreenWidthInPx(getContext()) - DisplayUtil.formatDipToPx(getContext(), 297)) / 2;
        mScrollView.setPadding(padding, 0, 0, 0);

        showData(shareInfoBean);
    }

    /**
     * Copies every field of the source bean into a new one for the given platform. Message type 7
     * survives only for WeiXin: a source of type 7 gives 7 for WeiXin and 1 for WeiXinCircle or
     * qq, while other types pass through unchanged. The poster flag is set separately because the
     * constructor does not take it.
     */
    ShareInfoBean createShareInfoBean(String platform, String rootActivity, ShareInfoBean shareInfoBean) {
        //消息类型7只保留给微信，其它平台改用类型1
        int msgType = 7 == shareInfoBean.getShareMsgType() && !"WeiXin".equals(platform)
                ? 1 : shareInfoBean.getShareMsgType();
        ShareInfoBean mShareInfoBean = new ShareInfoBean(platform, rootActivity, msgType, shareInfoBean.getShareSource(),
                shareInfoBean.getTitle(), shareInfoBean.getDescription(), shareInfoBean.getThumbUrl(), shareInfoBean.getShareLink(),
                shareInfoBean.getMiniProgramId(), shareInfoBean.getMiniProgramPath(), shareInfoBean.getMiniProgramType(), shareInfoBean.getPosterList());
        mShareInfoBean.setPosterShare(shareInfoBean.isPosterShare());
        return mShareInfoBean;
    }

    private void initListener() {
        mPaddingView.setOnClickListener(this);
        mShareCancelTV.setOnClickListener(this);
        mScrollView.setCurrentItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both the area outside the sheet and the cancel text close it. The state-loss variant
        // does not fail if the host state was already saved.
        if (id == R.id.padding_view || id == R.id.um_share_cancel_tv) {
            dismissAllowingStateLoss();
        }
    }

    private void onShare() {
        if (mOnShareListener == null) {
            return;
        }
        mOnShareListener.onShare();
    }

    public void setOnShareListener(OnSharedListener onShareListener) {
        this.mOnShareListener = onShareListener;
    }

    /**
     * Called after a tapped platform item has been handled, whatever that item was.
     */
    public interface OnSharedListener {
        void onShare();
    }

    /**
     * The carousel stays in its layout-defined visibility unless this is a poster share with at
     * least one poster URL.
     */
    private void showData(ShareInfoBean shareInfoBean) {

        SharePlatformScrollViewAdapter mAdapter = new SharePlatformScrollViewAdapter(getContext(), dataList);
        //设置数据
        mScrollView.setViewData(mAdapter, dataList);
        List<String> list = shareInfoBean.getPosterList();
        if (shareInfoBean.isPosterShare() && null != list && list.size() > 0) {
            mDiscreteScrollView.setVisibility(View.VISIBLE);
            mDiscreteScrollView.setOrientation(DSVOrientation.HORIZONTAL);
            mDiscreteScrollView.setItemTransformer(
                    new ScaleTransformer.Builder()
                            .setMinScale(0.81f)
                            .build());
            mPosterShareAdapter = new PosterShareAdapter(getActivity());
            mPosterShareAdapter.setData(shareInfoBean.getPosterList());
            mDiscreteScrollView.setAdapter(mPosterShareAdapter);
            // Posted so that it runs after layout, when mShareWayLl.getHeight() reports a measured
            // height rather than 0.
            mShareWayLl.post(new Runnable() {
                @Override
                public void run() {
                    // 剩余高度不足480dp时使用较小的海报高度
                    int pHeight = DisplayUtil.getScreenHeightPx(getActivity()) - mShareWayLl.getHeight();
                    int h = 430;
                    if (pHeight < DisplayUtil.formatDipToPx(getActivity(), 480)) {
                        h = 325;
                    }
                    ViewGroup.LayoutParams lp = mDiscreteScrollView.getLayoutParams();
                    lp.height = DisplayUtil.formatDipToPx(getActivity(), h);
                    mDiscreteScrollView.setLayoutParams(lp);
                    mPosterShareAdapter.updateItemMaxHeightInDp(h);
                    mPosterShareAdapter.notifyDataSetChanged();
                }
            });
        }
    }


    /**
     * Null items are ignored. "poster" closes this sheet, switches the clicked bean to type 2 with
     * the poster flag set, and opens a new sheet, which then lists WeiXin, WeiXinCircle, qq and
     * savePicture with the carousel. This path requires the host context to be a FragmentActivity.
     * "savePicture" keeps the sheet open. For the share platforms in a poster share, the thumbnail
     * becomes the centered poster, and the original thumbnail is kept when no poster URL is found.
     */
    @Override
    public void onCurrentItemClick(Object obj) {
        if (obj == null) {
            return;
        }

        ShareInfoBean shareInfo = (ShareInfoBean) obj;
        switch (shareInfo.getPlatform()) {
            case "poster":
                dismissAllowingStateLoss();
                shareInfo.setShareMsgType(2);
                shareInfo.setPosterShare(true);
                UMShareDialog dialog = UMShareDialog.newInstance(false, shareInfo);
                UIUtil.showDialogFragment(((FragmentActivity) getContext()), dialog, "UMShareDialog");
                break;
            case "savePicture":
                savePoster(shareInfo);
                break;
            case "WeiXin":
            case "qq":
            case "WeiXinCircle":
                dismissAllowingStateLoss();
                if (shareInfo.isPosterShare()) {
                    String thumbUrl = getCurrentPosterUrl(shareInfo);
                    if (!TextUtils.isEmpty(thumbUrl)) {
                        shareInfo.setThumbUrl(thumbUrl);
                    }
                }
                ShareUtil.getInstance(getContext()).shareToPlatforms((Activity) getContext(), shareInfo);
                break;
        }
        // The listener and the click count run for every non-null item, including poster and
        // savePicture, and also for platforms the switch does not name.
        if (mOnShareListener != null) {
            mOnShareListener.onShare();
        }
        NewDataCountManager.getInstance(getActivity()).clickCount("Share_Icon_click_433", "icon_name", shareInfo.getPlatformName());
    }

    /**
     * Downloads the centered poster into the "pic" cache directory and does nothing if no URL is
     * found. The application context is captured before the call, so the callbacks do not use the
     * fragment's context, which can be gone once the sheet is detached. An existing file is
     * reported the same way as a fresh download, and progress is ignored.
     */
    void savePoster(ShareInfoBean shareInfo) {
        String posterUrl = getCurrentPosterUrl(shareInfo);
        if (TextUtils.isEmpty(posterUrl)) {
            return;
        }
        String cacheDirPath = FileUtils.createCacheDir(getContext(), "pic");
        final Context appContext = getContext().getApplicationContext();
        DownloadManager.getInstance().oKhttpDownUrl(getContext(), cacheDirPath, posterUrl, null, true, new DownloadManager.DownloadListener() {

            @Override
            public void onSuccess(File file, int id) {
                MyToast.show(appContext, "图片已保存至相册", Toast.LENGTH_SHORT);
            }

            @Override
            public void onFileExists(String path) {
                MyToast.show(appContext, "图片已保存至相册", Toast.LENGTH_SHORT);
            }

            @Override
            public void inProgress(float progress, long total, int id) {
            }

            @Override
            public void onError(final Call call, Exception e, int id) {
                UIUtil.showMessage(appContext, "图片保存失败，请重试");
            }
        });
    }

    /**
     * Uses the index the carousel reports as current as an index into the bean's poster list;
     * showData built the carousel from that same list. Returns null before init has found the
     * carousel, when the list is null, or when the index is past its end.
     */
    private String getCurrentPosterUrl(ShareInfoBean shareInfo) {
        if (mDiscreteScrollView == null) {
            return null;
        }
        int currentItem = mDiscreteScrollView.getCurrentItem();
        String url = null;
        List<String> list = shareInfo.getPosterList();
        if (null != list && currentItem < list.size()) {
            url = list.get(currentItem);
        }
        return url;
    }


}
