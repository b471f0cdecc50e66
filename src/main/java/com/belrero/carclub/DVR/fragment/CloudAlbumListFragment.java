/*
 * Shows one cloud album list as a three-column grid: videos when cloudAlbumType is 2, photos
 * otherwise. Pages are fetched by POST with page, page_size, midea_type and dev_no. Each non-empty
 * date group in the response becomes an AlbumTitleBean followed by its entries in mDataList, the
 * list the adapter was built with. A refresh resets to page 1 and clears the list only after a
 * successful response. Load-more advances the page and rolls it back on failure. Tapping an entry
 * opens VideoPlayActivity, and a delete result removes that entry and, if its date group is now
 * empty, the group's title.
 */
package com.belrero.carclub.DVR.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.belrero.carclub.DVR.adapter.CloudAlbumListAdapter;
import com.belrero.carclub.DVR.bean.AlbumBaseBean;
import com.belrero.carclub.DVR.bean.AlbumDataBean;
import com.belrero.carclub.DVR.bean.AlbumTitleBean;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.common.PageState;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.vlc.VideoPlayActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * @Description 云相册
 */

public class CloudAlbumListFragment extends BaseFragment implements OKHttpUtil.CustomRequestCallback,
        ReloadInterface, XRecyclerView.LoadingListener, CloudAlbumListAdapter.OnItemClickListener {

    private Unbinder unbinder;
    private View view;
    /**
     * Stored in CallbackMessage so onSuccess and onFailure can tell which request a response
     * belongs to.
     */
    private static final int REQUEST_PAGE_DATA = 1;
    @BindView(R.id.recycler_view)
    XRecyclerView mXRecyclerView;
    private CloudAlbumListAdapter mAdapter;
    @BindView(R.id.nodata_interface_id)
    LinearLayout nodata_interface_id;
    @BindView(R.id.no_data_interface_description)
    TextView no_data_interface_description;
    @BindView(R.id.no_data_interface_image)
    ImageView no_data_interface_image;

    private FragmentActivity mActivity;
    private boolean isVisible;
    private boolean isPrepared;
    /**
     * Cleared only in onSuccess, so after a failed first load the next visible hint requests
     * again.
     */
    private boolean isFirstLoad = true;

    /**
     * Holds titles and entries interleaved. The adapter is constructed with this list, and every
     * change here is followed by notifyDataSetChanged.
     */
    private List<AlbumBaseBean> mDataList = new ArrayList<>();
    private int cloudAlbumType;//云相册类型
    /**
     * Index into mDataList of the entry last opened, used when a delete result comes back.
     */
    private int clickPosition;
    /**
     * Device number read from the parent's nested bundle and sent as dev_no; stays null if it is
     * absent.
     */
    private String jlyNo;

    /**
     * 1-based number of the last page requested.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Total page count from the last successful response; 0 until one arrives.
     */
    private int pageTotal;

    public CloudAlbumListFragment() {
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept across view recreations. It is detached from its old parent first,
        // because Android rejects adding a view that already has a parent.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_cloud_album_list, container, false);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        // Runs on every view creation, so the views are rebound and a new adapter is built over
        // the same mDataList.
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        initData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (FragmentActivity) context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            initData();
        } else {
            isVisible = false;
        }
    }

    /**
     * The first request needs both onActivityCreated and a visible hint, in either order.
     */
    private void initData() {
        if (isPrepared && isVisible && isFirstLoad) {
            requestPageData(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initView() {
        unbinder = ButterKnife.bind(this, view);
        setReloadInterface(this);
        if (getArguments() != null) {
            // Defaults to 2, the video list, when the argument is absent.
            cloudAlbumType = getArguments().getInt("cloudAlbumType", 2);
            Bundle bundle = getArguments().getBundle("allBundleData");
            if (bundle != null)
                jlyNo = bundle.getString("jlyNo");
        }
        initRecyclerView();
        initNoDataView();
    }

    private void initRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        mXRecyclerView.setLayoutManager(manager);
        mAdapter = new CloudAlbumListAdapter(mActivity, mDataList, cloudAlbumType);
        mXRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mXRecyclerView.setPullRefreshEnabled(true);
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setLoadingListener(this);
        setFooterView();
    }

    private void initNoDataView() {
        nodata_interface_id.setVisibility(View.GONE);
        String desc = cloudAlbumType == 2 ? "暂无视频" : "暂无照片";
        no_data_interface_description.setText(desc);
        no_data_interface_image.setBackgroundResource(R.drawable.no_data_interface_cloud_album_icon);
    }

    /**
     * The footer text starts hidden; onSetNoMore switches it between the loading text and the
     * no-more text.
     */
    private void setFooterView() {
        TextView footView = new TextView(mActivity);
        footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footView.setGravity(Gravity.CENTER_HORIZONTAL);
        footView.setText("加载中...");
        footView.setTextColor(ContextCompat.getColor(mActivity, R.color.my_999999));
        footView.setTextSize(14);
        footView.setVisibility(View.GONE);
        mXRecyclerView.setFootView(footView, new CustomFooterViewCallBack() {

            @Override
            public void onLoadingMore(View yourFooterView) {

            }

            @Override
            public void onLoadMoreComplete(View yourFooterView) {

            }

            @Override
            public void onSetNoMore(View yourFooterView, boolean noMore) {
                if (yourFooterView instanceof TextView) {
                    TextView _footView = (TextView) yourFooterView;
                    _footView.setText(noMore ? "暂时没有更多了" : "加载中...");
                }
            }
        });
    }

    /**
     * Refresh always asks for page 1. Load-more asks for the next page, for example from 3 to 4;
     * onFailure undoes that step.
     */
    private void requestPageData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page += 1;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(pageSize));
        params.put("midea_type", String.valueOf(cloudAlbumType));
        params.put("dev_no", jlyNo);
        sendRequest("https://api-recorder.example/v1/file-upload/get-file-list", params, isRefresh, REQUEST_PAGE_DATA);
    }

    /**
     * Shows the loading indicator; onSuccess, onFailure and onPause hide it.
     */
    private void sendRequest(String url, HashMap<String, String> params, boolean isRefresh, int type) {
        showLoading();
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params,
                new CallbackMessage(type, mActivity, this, isRefresh));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == VideoPlayActivity.REQUEST_CODE_DELETE && resultCode == VideoPlayActivity.RESULT_CODE_DELETE) {
            // Index 0 is rejected because the check below reads clickPosition - 1, and
            // handlePageData always puts a title first. The upper bound guards against the list
            // having been refreshed since the click.
            if (clickPosition <= 0 || clickPosition >= mDataList.size()) {
                return;
            }
            // Removes by object rather than by index.
            mDataList.remove(mDataList.get(clickPosition));

            // 删除后若该日期分组已空，同时移除分组标题
            if (mDataList.get(clickPosition - 1) instanceof AlbumTitleBean) {
                // Example: the list [T1, A, T2, B] after removing B at index 3 is [T1, A, T2].
                // Index 2 is a title and 3 equals the size, so T2 is removed, giving [T1, A].
                if (clickPosition == mDataList.size() || (clickPosition < mDataList.size() && mDataList.get(clickPosition) instanceof AlbumTitleBean))
                    mDataList.remove(mDataList.get(clickPosition - 1));
            }
            mAdapter.notifyDataSetChanged();
            // When the last entry is deleted, the grid is swapped for the empty layout.
            if (mDataList.size() <= 0) {
                showNoDataLayout(true);
            }
        }
    }

    @Override
    public void onRefresh() {
        requestPageData(true);
    }

    @Override
    public void onLoadMore() {
        // With pageTotal 3 and page 3, this marks no more data and sends no request.
        if (page >= pageTotal) {
            mXRecyclerView.setNoMore(true);
            return;
        }
        requestPageData(false);
    }

    private void handlePageData(String result, boolean isRefresh) {
        // On a non-zero code, the empty layout is shown only for a refresh or an empty list, so a
        // failed load-more keeps the existing rows.
        int code = StringUtils.getIntFromJson(result,"code");
        if(0 != code){
            if (isRefresh || mDataList.size() <= 0)
                showNoDataLayout(true);
            return;
        }

        // The list is cleared only after the code check passes, so a failed refresh leaves the old
        // rows in mDataList.
        if (isRefresh)
            mDataList.clear();
        String data = StringUtils.getStringFromJson(result, "data");
        // This local variable shadows the page field; the field is not updated from the response.
        String page = StringUtils.getStringFromJson(data, "page");
        // Read through nested objects: data, then page, then page_total.
        pageTotal = StringUtils.getIntFromJson(page, "page_total");
        List<AlbumDataBean> albumDataList = StringUtils.getArrayFromJson(data, "list", AlbumDataBean.class);
        // An empty response shows the empty layout only when no rows are already displayed.
        if (albumDataList == null || albumDataList.size() <= 0 || mDataList == null) {
            if (mDataList == null || mDataList.size() <= 0)
                showNoDataLayout(true);
            return;
        }
        // Example: the groups {d1: [a, b]} and {d2: []} become [title d1, a, b]; d2 is skipped, so
        // no title is shown without entries.
        for (AlbumDataBean albumDataBean : albumDataList) {
            if (albumDataBean == null || albumDataBean.getData_list() == null || albumDataBean.getData_list().size() <= 0)
                continue;
            AlbumTitleBean title = new AlbumTitleBean(albumDataBean.getDate());
            // Item type 1 marks titles; itemClickListener only opens items of type 2.
            title.setItemType(1);
            mDataList.add(title);
            mDataList.addAll(albumDataBean.getData_list());
        }
        // The list can still be empty here if every group was null or empty.
        if (mDataList == null || mDataList.size() <= 0) {
            showNoDataLayout(true);
        } else {
            showNoDataLayout(false);
        }
        mAdapter.notifyDataSetChanged();

    }

    /**
     * The empty layout and the grid are always shown one at a time.
     */
    private void showNoDataLayout(boolean isShow) {
        nodata_interface_id.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mXRecyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);

    }

    @Override
    public void itemClickListener(int position) {
        // The position is used directly as an index into mDataList.
        AlbumBaseBean baseBean = mDataList.get(position);
        if (baseBean == null)
            return;
        if (baseBean.getItemType() == 2) {
            AlbumDataBean.AlbumBean albumBean = (AlbumDataBean.AlbumBean) baseBean;
            if (albumBean == null)
                return;
            // Set before launching, so onActivityResult knows which row to remove if the file is
            // deleted.
            clickPosition = position;
            int mediaType = VideoPlayActivity.MEDIA_TYPE_IMAGE;
            // Only midea_type 2 opens as video; every other value opens as an image.
            if(albumBean.getMedia_type() == 2){
                mediaType = VideoPlayActivity.MEDIA_TYPE_VIDEO;
            }
            VideoPlayActivity.newInstance(mActivity, CloudAlbumListFragment.this, albumBean.getMedia_url(), VideoPlayActivity.SOURCE_CLOUD_ALBUM, mediaType, albumBean.getRecv_time(), albumBean.getId());
            //统计
            clickCount(albumBean.getId());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the loading indicator even if a request is still in flight; its callback calls
        // hideLoading again later.
        hideLoading();
    }

    @Override
    public void onSuccess(String result, CallbackMessage message) {
        hideLoading();
        changePageState(PageState.NORMAL);
        isFirstLoad = false;
        switch (message.type) {
            case REQUEST_PAGE_DATA:
                // Ends the pull-refresh or load-more state before the new data is applied.
                mXRecyclerView.reset();
                handlePageData(result, message.isRefresh);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        hideLoading();
        switch (message.type) {
            case REQUEST_PAGE_DATA:
                // Undoes the increment so a retry asks for the same page, for example 3 back to 2.
                if (!message.isRefresh)
                    page -= 1;
                mXRecyclerView.reset();
                // A failed refresh and a failed load-more both show the error page.
                changePageState(PageState.ERROR);
                break;
        }
    }

    @Override
    public void reloadClickListener() {
        requestPageData(true);
    }

    /**
     * Posts the image click statistic with the entry id under the key "ID".
     */
    private void clickCount(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ID", id);
        NewDataCountManager.getInstance(getActivity()).doPostClickCount("Recorder-Cloud-services_PictureList_Recorder_Other_465_Image_click", map);
    }
}
