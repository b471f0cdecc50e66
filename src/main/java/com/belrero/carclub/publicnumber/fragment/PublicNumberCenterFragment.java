/*
 * Shows a paged, pull-to-refresh list of public-number entries and loads page 1 each time its view
 * is created. page is moved before each request: a refresh sets it to 1 and a load-more increments
 * it, and a refused or failed load-more steps it back. sendRequest shows a loading dialog and
 * posts page and page_size through HttpUtil. onSuccess and onFailure dismiss the dialog, and
 * handleResult parses code, msg and data, replaces or appends the shared item list, updates
 * page_total and tells the widget whether more pages remain.
 */
package com.belrero.carclub.publicnumber.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.bean.PublicNumCenterItemBean;
import com.belrero.carclub.publicnumber.adapter.PubNumCenterListAdapter;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.MabangPullToRefresh;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class PublicNumberCenterFragment extends BaseFragment  implements View.OnClickListener,HttpUtil.CustomRequestCallback{
	private View view;
	@ViewInject(R.id.publicnumbercenter_pulltorefresh)
	private MabangPullToRefresh pulltorefresh;
	@ViewInject(R.id.publicnumber_nodata)
	private LinearLayout publicnumber_nodata;
	private MyProgressDialog dialog;
	/**
	 * page holds the page most recently requested, not the last one received, because it changes
	 * before the request is sent.
	 */
	private int page=1;
	private int page_size=10;
	private int page_total=0;
	private List<PublicNumCenterItemBean> publicNumCenterItemBeans;
	private PubNumCenterListAdapter pubNumCenterListAdapter;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is reused across calls and is detached from any previous parent before
		// being returned.
		if (view==null) {
			view=inflater.inflate(R.layout.fragment_publicnumbercenter, container,false);
		}else {
			ViewGroup parent=(ViewGroup) view.getParent();
			if (parent!=null) {
				parent.removeView(view);
			}
		}
		// Runs on every onCreateView, so each view creation brings a new empty list and a fresh
		// page-1 request.
		init();
		initRefreshList();
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	
	private void init(){
		
		ViewUtils.inject(this,view);
		publicNumCenterItemBeans=new ArrayList<PublicNumCenterItemBean>();
		dialog=MyProgressDialog.createLoadingDialog(getActivity(),"数据加载中，请稍后...");
		getListMessage(true);
	}
	
	/**
	 * With page 2 shown, a load-more sets page to 3 before sending; if that reply is an error or
	 * the request fails, page returns to 2.
	 */
	private void getListMessage(boolean isRefresh){
		String url="https://api-mp.app.example/account/category";
		if (isRefresh) {
			page=1;
		}else {
			page++;
		}
		RequestParams params=new RequestParams();
		params.addQueryStringParameter("page", String.valueOf(page));
		params.addQueryStringParameter("page_size", String.valueOf(page_size));
		sendRequest(url,isRefresh,params);
	}
	
	private void initRefreshList(){
		pulltorefresh.init(getActivity());
		pulltorefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		pulltorefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				getListMessage(true);
			}
		});
		
		pulltorefresh.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener(){
			@Override
			public void onLastItemVisible() {
				// Because page already counts requested pages, at page 3 of 3 no further load-more
				// is sent.
				if (page<page_total) {
					getListMessage(false);
				}
			}
		});
	}
	
	
	/**
	 * 发送请求
	 * @param params
	 */
	private void sendRequest(String url,boolean isRefresh,RequestParams params){
		dialog.show();
		// CallbackParams returns isRefresh to onSuccess, which decides between replacing and
		// appending.
		HttpUtil.sendRequest(url, params, new CallbackParams(0, isRefresh), HttpRequest.HttpMethod.POST, this, getActivity());
	}
	/**
	 * 处理返回事务
	 * @param result
	 */
	private void handleResult(String result,boolean isRefresh){
		// Ending the indicator first stops it for every reply, including errors and empty data.
		pulltorefresh.onRefreshComplete();
		int code=StringUtils.getIntFromJson(result, "code");
		String msg=StringUtils.getStringFromJson(result, "msg");
		if (code!=0) {
			MyToast.getInstance(getActivity()).show(msg, Toast.LENGTH_LONG);
			// A load-more refused by the server steps back so the page is asked again.
			if (!isRefresh && page>1) {
				page--;
			}
		}else {
			String data=StringUtils.getStringFromJson(result, "data");
			if (data==null||data.equals("")) {
				// Returns with the list untouched, and a load-more's earlier increment of page
				// stays in place.
				return;
			}
			List<PublicNumCenterItemBean> dataLists=StringUtils.getArrayFromJson(data, "list",PublicNumCenterItemBean.class);
			String pager=StringUtils.getStringFromJson(data, "pager");
			// page_total is re-read from the pager object on each reply that carries data.
			page_total=StringUtils.getIntFromJson(pager, "page_total");
			if (dataLists!=null && dataLists.size()>0) {
				publicnumber_nodata.setVisibility(View.GONE);
				if (isRefresh) {
					publicNumCenterItemBeans.clear();
				}
				publicNumCenterItemBeans.addAll(dataLists);
				showDatas();
				// When page 3 of 3 arrives, page>=page_total holds and the widget is told no more
				// data is available.
				if (page>=page_total) {
					pulltorefresh.setHasMoreData(false);
				}else {
					pulltorefresh.setHasMoreData(true);
				}
			}else {
				// An empty reply, even on a refresh, leaves the current rows in the list, shows
				// the no-data view and stops further loading.
				publicnumber_nodata.setVisibility(View.VISIBLE);
				pulltorefresh.setHasMoreData(false);
			}
		}
	}
	
	
	private void showDatas(){
		// The adapter is created once; after that the same list object is handed back to trigger a
		// redraw.
		if (pubNumCenterListAdapter==null) {
			pubNumCenterListAdapter=new PubNumCenterListAdapter(getActivity(), publicNumCenterItemBeans);
			pulltorefresh.setAdapter(pubNumCenterListAdapter);
		}else {
			pubNumCenterListAdapter.changeStatue(publicNumCenterItemBeans);
		}
	}
	
	
	
	private void dimissDialog(){
		if (dialog!=null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
	
	/**
	 * Required by View.OnClickListener; it does nothing.
	 */
	@Override
	public void onClick(View v) {
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo,
			CallbackParams params) {
		// The dialog is dismissed before parsing so that early returns in handleResult still hide
		// it.
		dimissDialog();
		handleResult(responseInfo.result,params.isRefresh);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		dimissDialog();
		pulltorefresh.onRefreshComplete();
		// A refresh already sits on page 1; a failed load-more steps back so the page is asked again.
		if (page>1) {
			page--;
		}
	}
	
	
	
}
