/*
 * Shows a paged list of video items in a pull-to-refresh list, loading pages by HTTP POST into one
 * list that the adapter shares. Loading waits until the view is set up and the fragment is
 * visible. A pull from the top reloads page 1, and reaching the last row asks for the next page.
 * Both callbacks clear the loading state, and onSuccess passes the JSON to handleVideosData, which
 * updates page, pageTotal, the list and the adapter.
 */
package com.belrero.carclub.FM.fragment;

import android.content.Context;
import android.graphics.Color;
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
import com.belrero.carclub.FM.adapter.FMVideoStationAdapter;
import com.belrero.carclub.FM.bean.FMVideoBean;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.homepage.fragment.FMHPFragment;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.MabangPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class FMVideoStationFragment extends BaseFragment implements
		OKHttpUtil.CustomRequestCallback, View.OnClickListener {

	private Unbinder unbinder;
	@BindView(R.id.refreshListView)
	MabangPullToRefresh refreshListView;
	private FMVideoStationAdapter mAdapter;

	private View view;
	private FragmentActivity mActivity;

	/**
	 * isPrepared is set in onActivityCreated and isVisible follows setUserVisibleHint; initData
	 * needs both, so whichever arrives last starts the first load.
	 */
	private boolean isPrepared;// fragment是否初始化完成
	private boolean isVisible;// fragment是否显示

	/**
	 * Cleared only in onSuccess, so a first load that fails is tried again the next time the
	 * fragment becomes visible.
	 */
	private boolean isFirstLoad = true;// 首次加载
	/**
	 * True while a next-page request is in flight, which blocks further last-row triggers; either
	 * callback clears it for a non-refresh request.
	 */
	private boolean isLoadingMore;

	/**
	 * page is the last page requested, and pageTotal comes from the response's pager. pageTotal
	 * stays 0 until the first success, so the next-page trigger cannot fire before then.
	 */
	private int page = 1;
	private int pageSize = 10;
	private int pageTotal = 0;

	private static final int REQUEST_VIDEO_LIST = 1;

	private List<FMVideoBean> dataList = new ArrayList<>();
	private boolean isMainActivityResume;// 页面是否在最前端显示

	private String tabID;
	private int tabPosition=-1;

	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_video_station, container, false);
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
	 * 加载数据
	 */
	private void initData() {
		if (isPrepared && isVisible) {
			if (isFirstLoad) {
				//加载数据
				requestFMVideosData(true);
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
	}

	private void initView() {
		unbinder = ButterKnife.bind(this, view);
		initPullToRefreshView();
		// When the view is recreated while this fragment still holds its adapter, the adapter is
		// attached to the new list view so the loaded rows show again.
		if (mAdapter != null) {
			refreshListView.setAdapter(mAdapter);
		}
		getBundleData();
	}

	private void getBundleData() {
		if(getArguments()==null){
			return;
		}
		tabPosition=getArguments().getInt("tabPosition",-1);
		tabID=getArguments().getString("tabId");
	}

	private void initPullToRefreshView() {
		refreshListView.init(mActivity);
		refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				requestFMVideosData(true);
			}
		});
		refreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

			public void onLastItemVisible() {
				// Example: with pageTotal 3 and page 3, no request is sent; with page 2, the next
				// request asks for page 3.
				if (page >= pageTotal || isLoadingMore) {
					return;
				}
				requestFMVideosData(false);
			}
		});
	}

	private void requestFMVideosData(boolean isRefresh) {
		if (isRefresh) {
			page = 1;
		} else {
			// page is advanced before the request is sent. If the request fails, or returns a
			// nonzero code, it is moved back: for example 2 goes to 3 and then back to 2.
			page += 1;
			isLoadingMore = true;
		}
		HashMap<String, String> params = new HashMap<>();
		params.put("page", String.valueOf(page));
		params.put("pageSize", String.valueOf(pageSize));
		sendRequest("https://fm.api.example/fm/tabVideoList", params, isRefresh, REQUEST_VIDEO_LIST);
	}

	private void sendRequest(String url, HashMap<String, String> params, boolean isRefresh, int requestType) {
		showLoading();
		OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(requestType, mActivity, this, isRefresh));
	}

	private void handleVideosData(String json, boolean isRefresh) {
		int code = StringUtils.getIntFromJson(json, "code");
		// A nonzero code leaves the list as it was and only undoes the page step of a next-page
		// request.
		if (code != 0) {
			if (!isRefresh) {
				page -= 1;
			}
			return;
		}
		String dataJson = StringUtils.getStringFromJson(json, "data");
		String pagerJson = StringUtils.getStringFromJson(dataJson, "pager");
		pageTotal = StringUtils.getIntFromJson(pagerJson, "pageTotal");
		List<FMVideoBean> dataList = StringUtils.getArrayFromJson(dataJson, "list", FMVideoBean.class);
		// An empty or missing page returns here, before a refresh would clear the old rows, so
		// those rows stay on screen.
		if (dataList == null || dataList.size() <= 0 || this.dataList == null) {
			return;
		}
		if (isRefresh) {
			this.dataList.clear();
		}
		this.dataList.addAll(dataList);
		// Unbinding in onDestroyView sets refreshListView to null, so a response that arrives
		// after the view is gone updates only the data.
		if (refreshListView == null) {
			return;
		}
		showFMVideoData();

		if (page >= pageTotal) {
			refreshListView.setBottomTvText("已经全部加载完毕");
		} else {
			refreshListView.setBottomTvText("正在加载更多的数据...");
		}
		refreshListView.setHasMoreData(false);
		refreshListView.setFooterViewBgColor(Color.WHITE);
	}

	private void showFMVideoData() {
			// The adapter is built on the first page with the shared list and tabID; later pages
			// pass that same list to it again.
			if (mAdapter == null) {
				mAdapter = new FMVideoStationAdapter(mActivity, dataList);
				mAdapter.setTabId(tabID);
				refreshListView.setAdapter(mAdapter);
			} else {
				mAdapter.setDataList(dataList);
			}
	}

	@Override
	public void onResume() {
		super.onResume();
		isMainActivityResume = true;
		updateCommentNum();
	}

	@Override
	public void onPause() {
		super.onPause();
		isMainActivityResume = false;
	}

	private void updateCommentNum() {
		if (mAdapter == null) {
			return;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onSuccess(String successStr, CallbackMessage callbackMessage) {
		hideLoading();
		// This null check covers callbacks that arrive after onDestroyView has cleared the bound
		// view.
		if (refreshListView != null) {
			refreshListView.onRefreshComplete();
		}
		if (callbackMessage.type == REQUEST_VIDEO_LIST && !callbackMessage.isRefresh) {
			isLoadingMore = false;
		}
		dismissPreloadImg();//首页加载时隐藏LoadingView
		isFirstLoad=false;
		if (callbackMessage.type == REQUEST_VIDEO_LIST) {
			handleVideosData(successStr, callbackMessage.isRefresh);
		}
	}

	@Override
	public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
		hideLoading();
		if (refreshListView != null) {
			refreshListView.onRefreshComplete();
		}
		if (callbackMessage.type == REQUEST_VIDEO_LIST && !callbackMessage.isRefresh) {
			page -= 1;
			isLoadingMore = false;
		}
		dismissPreloadImg();
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	/**
	 * Only the fragment at tab position 0 inside an FMHPFragment parent hides that parent's
	 * preload view; tabPosition stays -1 when no argument was given.
	 */
	private void dismissPreloadImg(){
		if(tabPosition==0&&getParentFragment()!=null&&getParentFragment() instanceof FMHPFragment){
			((FMHPFragment) getParentFragment()).showPreloadView(false);
		}
	}

}
