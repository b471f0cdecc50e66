/*
 * Shows the signed-in user's followed accounts as a paged, pull-to-refresh list. Each request
 * shows a loading dialog and posts token, page and page_size through HttpUtil; the onSuccess and
 * onFailure callbacks dismiss the dialog and end the refresh indicator. A pull reloads page 1, and
 * reaching the last item asks for the next page while page is below page_total. handleResult reads
 * code, msg and data from the JSON reply, merges the list into the shared myFollowItemBeans, and
 * updates page_total and the has-more flag.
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
import com.belrero.carclub.bean.MyFollowItemBean;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.publicnumber.adapter.MyFollowListAdapter;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.MabangPullToRefresh;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class MyFollowFragment extends BaseFragment implements HttpUtil.CustomRequestCallback{
	private View view;
	@ViewInject(R.id.myfollpw_pulltorefresh)
	private MabangPullToRefresh pulltorefresh;
	@ViewInject(R.id.myfollow_nodata)
	private LinearLayout myfollow_nodata;
	private List<MyFollowItemBean> myFollowItemBeans;
	private MyFollowListAdapter myFollowListAdapter;
	private MyProgressDialog dialog;
	/**
	 * page is the last page loaded, starting at 1. page_total comes from each reply's pager and
	 * stays 0 until a reply arrives, which blocks load-more until then.
	 */
	private int page=1;
	private int page_size=10;
	private int page_total=0;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept across calls; when it is reused it is first detached from its
		// old parent, because a view can have only one parent.
		if (view==null) {
			view=inflater.inflate(R.layout.fragment_myfollow, container,false);
		}else {
			ViewGroup parent=(ViewGroup) view.getParent();
			if (parent!=null) {
				parent.removeView(view);
			}
		}
		// Runs on every onCreateView, so the item list is recreated, the listeners are set again
		// and, when the frag id is 0, a new page-1 fetch goes out.
		initView();
		initRefreshList();
		return view;
	}

	private void initView(){
		ViewUtils.inject(this,view);
		myFollowItemBeans=new ArrayList<MyFollowItemBean>();
		dialog=MyProgressDialog.createLoadingDialog(getActivity(),"数据加载中，请稍后...");
		// The first load happens only when Constant's frag id is 0; otherwise the list stays empty
		// until the user pulls.
		if (Constant.getInstance().getFragId()==0) {
			getListMessage(true);
		}
	}
	
	private void getListMessage(boolean isRefresh){
		String url="https://api-mp.app.example/account/myaccount";
		// Refresh restarts at page 1; load-more requests the next page and moves page forward once
		// it arrives.
		if (isRefresh) {
			page=1;
		}
		// With page 2 loaded, a load-more sends page 3, and page becomes 3 only in handleResult
		// after a successful reply; a failed request therefore leaves page at 2.
		int requestPage=isRefresh?page:page+1;
		RequestParams params=new RequestParams();
		params.addQueryStringParameter("token", LoginManager.token);
		params.addQueryStringParameter("page", String.valueOf(requestPage));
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
				// Compares the last loaded page with the server's total, so at page 3 of 3 no
				// request is sent.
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
		// CallbackParams carries isRefresh back to onSuccess so that handleResult knows whether to
		// replace the rows or append to them.
		HttpUtil.sendRequest(url, params, new CallbackParams(0, isRefresh), HttpRequest.HttpMethod.POST, this, getActivity());
	}
	/**
	 * 处理返回事务
	 * @param result
	 */
	private void handleResult(String result,boolean isRefresh){
		// The pull indicator is ended before parsing, so it stops even for error or empty replies.
		pulltorefresh.onRefreshComplete();
		int code=StringUtils.getIntFromJson(result, "code");
		String msg=StringUtils.getStringFromJson(result, "msg");
		// A nonzero code shows the server's msg in a toast and leaves the list and page unchanged.
		if (code!=0) {
			MyToast.getInstance(getActivity()).show(msg, Toast.LENGTH_LONG);
		}else {
			String data=StringUtils.getStringFromJson(result, "data");
			// Returns before page is advanced, so the next load-more asks for the same page again.
			if (data==null||data.equals("")) {
				return;
			}
			if (!isRefresh) {
				page++;
			}
			List<MyFollowItemBean> dataLists=StringUtils.getArrayFromJson(data, "list",MyFollowItemBean.class);
			String pager=StringUtils.getStringFromJson(data, "pager");
			// page_total is refreshed from the pager object on every reply that carries data.
			page_total=StringUtils.getIntFromJson(pager, "page_total");
			if (dataLists!=null && dataLists.size()>0) {
				myfollow_nodata.setVisibility(View.GONE);
				if (isRefresh) {
					myFollowItemBeans.clear();
				}
				myFollowItemBeans.addAll(dataLists);
				showDatas();
				// With page 3 of 3 loaded, page>=page_total holds and the widget is told there is
				// no more data.
				if (page>=page_total) {
					pulltorefresh.setHasMoreData(false);
				}else {
					pulltorefresh.setHasMoreData(true);
				}
			}else {
				// An empty refresh clears the old rows; an empty load-more keeps them. Both show
				// the no-data view and stop further loading.
				if (isRefresh) {
					myFollowItemBeans.clear();
					showDatas();
				}
				myfollow_nodata.setVisibility(View.VISIBLE);
				pulltorefresh.setHasMoreData(false);
			}
		}
	}
	
	private void showDatas(){
		// The first call creates the adapter and attaches it; later calls hand the same list back
		// so that the adapter redraws.
		if (myFollowListAdapter==null) {
			myFollowListAdapter=new MyFollowListAdapter(getActivity(), myFollowItemBeans);
			pulltorefresh.setAdapter(myFollowListAdapter);
		}else {
			myFollowListAdapter.changeStatue(myFollowItemBeans);
		}
	}
	
	private void dimissDialog(){
		if (dialog!=null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
	
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo,
			CallbackParams params) {
		// The dialog is dismissed before parsing, so a reply that returns early still hides it.
		dimissDialog();
		handleResult(responseInfo.result,params.isRefresh);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		dimissDialog();
		// Only the dialog and the indicator are reset here; page advances only on success, so no
		// rollback is needed.
		pulltorefresh.onRefreshComplete();
	}
	
}
