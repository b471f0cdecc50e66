/*
 * Loads a paged article list for one tab of a parent fragment, lazily: the first request is sent
 * only once the view is ready and the tab is visible. The tab position, id and type arrive as
 * arguments, and the type picks the contentFrom value sent with each POST. Responses return
 * through onSuccess or onFailure with the request type and refresh flag. handleAutoHomeData then
 * replaces or appends dataList and sets the footer text. When the first tab finishes a request,
 * the parent FMHPFragment is told to hide its preload view.
 */
package com.belrero.carclub.FM.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.belrero.carclub.FM.adapter.FMAutoHomeContentAdapter;
import com.belrero.carclub.FM.bean.FMArticleBean;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.homepage.fragment.FMHPFragment;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.MabangPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class FMAutoHomeFragment extends BaseFragment implements OKHttpUtil.CustomRequestCallback {
    /**
     * Request type stored in CallbackMessage; onSuccess parses only responses that carry it.
     */
    private static final int REQUEST_AUTO_HOME_LIST = 1;

    private View view;
    private Unbinder unbinder;

    /**
     * isVisible and isPrepared gate the first load from both setUserVisibleHint and
     * onActivityCreated, since either one can come last. isFirstLoad closes the gate once a
     * response reaches onSuccess while the views are bound.
     */
    private boolean isVisible;
    private boolean isPrepared;
    private boolean isFirstLoad = true;

    private FragmentActivity mActivity;
    @BindView(R.id.refreshListView)
    MabangPullToRefresh refreshListView;

    private int page = 1;
    /**
     * page is 1-based; pageTotal stays 0 until a response reports it.
     */
    private int pageSize = 10;
    private int pageTotal = 0;
    private List<FMArticleBean> dataList = new ArrayList<>();
    private FMAutoHomeContentAdapter mAdapter;
    private String tabID; //当前对应的tab id
    private int tabPosition = -1;
    /**
     * 1 by default, or 2 when the tabType argument is "6"; sent as contentFrom.
     */
    private int contentType = 1;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_video_station, container, false);
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the view as ready, then tries the first load in case the tab was already visible.
        isPrepared = true;
        initData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mActivity = (FragmentActivity) context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            // Becoming visible tries the first load; initData does nothing until the view is
            // ready, and nothing after the first load has succeeded.
            initData();
        } else {
            isVisible = false;
        }
    }

    private void initData() {
        if (isPrepared && isVisible && isFirstLoad) {
            requestAutoHomeDataList(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view, so callbacks that arrive later see refreshListView as null, which
        // onSuccess checks for.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    private void initView() {
        unbinder = ButterKnife.bind(this, view);
        initPullToRefreshView();
        // If the view is recreated but the adapter survives, the adapter is reattached so the rows
        // show without a new request.
        if (mAdapter != null) {
            refreshListView.setAdapter(mAdapter);
        }
        // Read after binding; the adapter built later uses the tabPosition and tabID set here.
        getBundleData(); //获取传递的数据
    }

    private void getBundleData() {
        if (getArguments() == null) {
            return;
        }
        tabPosition = getArguments().getInt("tabPosition", -1);
        tabID = getArguments().getString("tabId");
        String type = getArguments().getString("tabType");
        // Only the exact string "6" switches contentType; a missing tabType keeps 1.
        if ("6".equals(type)) {
            contentType = 2;
        }
    }

    private void initPullToRefreshView() {
        refreshListView.init(mActivity);
        // Pulling down refreshes from page 1; reaching the last row asks for the next page.
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                requestAutoHomeDataList(true);
            }
        });

        refreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // For example, with pageTotal 3, load-more runs from pages 1 and 2 and stops at
                // page 3.
                if (page >= pageTotal) {
                    return;
                }
                requestAutoHomeDataList(false);
            }
        });
    }

    private void requestAutoHomeDataList(boolean isRefresh)  {
        if (isRefresh) {
            page = 1;
        } else {
            // Advances before building the params, so the request carries the new page number.
            page++;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNumber", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("contentFrom",contentType+"");
        String requestUrl = "https://fm.example/fm/autohome/dataList";
        sendRequest(requestUrl, params, isRefresh, REQUEST_AUTO_HOME_LIST);
    }

    private void sendRequest(String requestUrl, HashMap<String, String> params, boolean isRefresh, int type)   {
        // Every request shows the loading UI, and each callback hides it again.
        showLoading();
        OKHttpUtil.sendRequest(requestUrl, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(type, mActivity, this, isRefresh));
    }

    private void handleAutoHomeData(String res, boolean isRefresh)  {
        int code = StringUtils.getIntFromJson(res, "code");
        if (code != 0) {
            // Undoes the increment so that a failed page is requested again.
            if (!isRefresh) {
                page--;
            }
            return;
        }
        String data = StringUtils.getStringFromJson(res, "data");
        String pagerString = StringUtils.getStringFromJson(data, "pager");
        // pageTotal is stored before the list is checked, so it is updated even when the list
        // comes back empty.
        pageTotal = StringUtils.getIntFromJson(pagerString, "pageTotal");

        List<FMArticleBean> appArticle = StringUtils.getArrayFromJson(data, "list", FMArticleBean.class);
        if (appArticle == null || appArticle.size() <= 0) {
            return;
        }

        if (dataList == null) {
            return;
        }

        // A refresh replaces the rows; a load-more appends them.
        if (isRefresh) {
            dataList.clear();
        }
        dataList.addAll(appArticle);
        showAutoHomeData();
        // 到达最后一页,设置没有更多数据
        if (page >= pageTotal) {
            // For example, on page 2 of 2 the footer shows the finished text, and on page 1 of 2
            // it shows the loading text.
            refreshListView.setBottomTvText("已经全部加载完毕");
        } else {
            refreshListView.setBottomTvText("正在加载更多的数据...");
        }
        refreshListView.setHasMoreData(false);
        refreshListView.setFooterViewBgColor(0xffffffff);
    }

    private void showAutoHomeData() {
        if (mAdapter == null) {
            // Built once over dataList with this fragment's tabPosition; later pages go through
            // setDatas.
            mAdapter = new FMAutoHomeContentAdapter(mActivity, dataList, 4,tabPosition);
            mAdapter.setTabId(tabID);
            refreshListView.setAdapter(mAdapter);
        } else {
            mAdapter.setDatas(dataList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateCommentNum();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * 更新评论数量
     */
    private void updateCommentNum() {
        if (mAdapter == null)
            return;
        int clickTab = mAdapter.getClickTabPosition();
        // Returns early on -1, and updates only when the adapter's recorded tab equals this
        // fragment's tabPosition, so sibling tabs ignore a count meant for another tab. The count
        // from CountClickManager is parsed with a default of 0.
        if (clickTab == -1)
            return;
        if (tabPosition == clickTab) {
            String detailCommentNumStr = CountClickManager.getInstance().getDetailLikeNum();
            int clickComment = StringUtils.stringToInt(detailCommentNumStr, 0);
            mAdapter.updateItemData(clickComment);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccess(String res, CallbackMessage msg)  {
        hideLoading();
        // After onDestroyView the binding is cleared, so the response is dropped, a load-more's
        // page increment is undone, and the preload view is still hidden.
        if (refreshListView == null) {
            if (!msg.isRefresh) {
                page--;
            }
            dismissPreloadImg();
            return;
        }
        refreshListView.onRefreshComplete();
        dismissPreloadImg();
        // Set only when the views exist, so a response that arrives without views leaves the first
        // load allowed again.
        isFirstLoad = false;
        if (msg.type == REQUEST_AUTO_HOME_LIST) {
            handleAutoHomeData(res, msg.isRefresh);
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage msg) {
        hideLoading();
        // The failure path also works without a bound view.
        if (refreshListView != null) {
            refreshListView.onRefreshComplete();
        }
        if (!msg.isRefresh) {
            page--;
        }
        dismissPreloadImg();
    }

    private void dismissPreloadImg() {
        // Only the first tab, under an FMHPFragment parent, controls the preload view; it is
        // hidden after each response or failure.
        if (tabPosition == 0 && getParentFragment() != null && getParentFragment() instanceof FMHPFragment) {
            ((FMHPFragment) getParentFragment()).showPreloadView(false);
        }
    }


}
