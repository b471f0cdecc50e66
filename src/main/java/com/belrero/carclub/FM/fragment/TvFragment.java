/*
 * Shows a paged list of videos for the account that the hosting FmPublicNumActivity supplies.
 * Creating the view injects the widgets, starts on the empty layout and posts a refresh request
 * for page 1. After that, each time the last row becomes visible the next page is posted, while
 * page is below page_total. Replies come back through onSuccess and onFailure, which close the
 * loading indicators. handleResult then merges rows into dataList, a list it shares with the
 * adapter. The page counter moves before a request is sent and steps back when the request fails.
 */
package com.belrero.carclub.FM.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.FM.activity.FmPublicNumActivity;
import com.belrero.carclub.FM.adapter.VideoAdapter;
import com.belrero.carclub.FM.bean.VideoBean;
import com.belrero.carclub.FM.viewUtils.ScrollAbleFragment;
import com.belrero.carclub.FM.viewUtils.ScrollableHelper;
import com.belrero.carclub.R;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.MabangPullToRefresh;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class TvFragment extends ScrollAbleFragment implements HttpUtil.CustomRequestCallback, ScrollableHelper.ScrollableContainer{
	private View view;
	@ViewInject(R.id.video_pulltorefreshlistview) private MabangPullToRefresh video_pulltorefreshlistview;
	@ViewInject(R.id.nodata_interface) private LinearLayout nodata_interface_id;
	@ViewInject(R.id.nodata_view_description) private TextView nodata_interface_description;
	@ViewInject(R.id.nodata_view_image) private ImageView nodata_interface_image;
	private MyProgressDialog dialog;
	private VideoAdapter adapter;
	private String url = "https://api-cp.service.example/list/video";
	private String accountID;
	private List<VideoBean> dataList = new ArrayList<VideoBean>();
	/**
	 * page is the last page requested and page_size is the number of rows asked for each time.
	 * page_total comes from the server's pager and stays 0 until the first page with rows arrives.
	 */
	private int page = 1;
	private int page_size = 5;
	private int page_total = 0;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept across calls. On a later call it is first detached from its
		// old parent, because a view can have only one parent. initView still runs every time, so
		// the widgets are injected again and the data is fetched again.
		if(view == null){
			view = inflater.inflate(R.layout.fragment_video, container,false);
		}else{
			ViewGroup parent = (ViewGroup)view.getParent();
			if(parent != null){
				parent.removeView(view);
			}
		}
		initView();
		return view;
	}
	
	private void initView(){
		ViewUtils.inject(this, view);
		
		nodata_interface_id.setVisibility(View.GONE);
		nodata_interface_image.setBackgroundResource(R.drawable.bj_no_public_number_data);
		nodata_interface_description.setText("一大波优质视频正在来袭");
		dialog = MyProgressDialog.createLoadingDialog(getActivity(), "玩命加载中,请稍后...");
		// The list stays hidden behind the empty layout until handleResult shows it once rows
		// arrive.
		showNodataLayout();
		initRefreshList();
		initDatas();
	}

	
	// 初始化数据
		private void initDatas() {
			// The cast means the fragment must be hosted by FmPublicNumActivity, or a
			// ClassCastException is thrown.
			FmPublicNumActivity parentActivity = (FmPublicNumActivity)getActivity();
			accountID = parentActivity.getAccountID();
			getArticlesData(true);
		}
		
		// 获取数据方法
		private void getArticlesData(boolean isRefresh) {
			// A refresh restarts at page 1, and a load-more bumps the page before sending, so page
			// 2 becomes 3. onFailure steps it back if the request fails.
			if (isRefresh) {
				page = 1;
			} else {
				page++;
			}
			RequestParams params = new RequestParams();
			params.addBodyParameter("account_id", accountID);
			params.addBodyParameter("page", String.valueOf(page));
			params.addBodyParameter("page_size", String.valueOf(page_size));
	
			sendRequest(url, params, isRefresh);
		}
		
		private void sendRequest(String url, RequestParams params,
				boolean isRefresh) {
			// Only load-more shows the blocking dialog; the first load shows none.
			if (!isRefresh) {
				showLoading();
			}
			
			// CallbackParams carries isRefresh so that onSuccess can tell handleResult whether to
			// replace rows or append them.
			HttpUtil.sendRequest(url, params, new CallbackParams(0,isRefresh),
					HttpRequest.HttpMethod.POST, this, getActivity());
		}

		/**
		 * A nonzero code, missing data or an empty list all switch to the empty layout, unless a
		 * load-more finds earlier pages already shown.
		 */
		private void handleResult(String result, boolean isRefresh) {
			int code = StringUtils.getIntFromJson(result, "code");
			String msg = StringUtils.getStringFromJson(result, "msg");
			if(code != 0){
				MyToast.getInstance(getActivity()).show(msg, Toast.LENGTH_LONG);
				if(isRefresh || dataList.isEmpty()){
					showNodataLayout();
				}
			}else{
				String data = StringUtils.getStringFromJson(result, "data");
				if(data == null){
					if(isRefresh || dataList.isEmpty()){
						showNodataLayout();
					}
				}else{
					List<VideoBean> list = StringUtils.getArrayFromJson(data, "list", VideoBean.class);
					if(list != null && list.size() > 0){
						// page_total is read only when a page has rows, so an empty reply keeps
						// the old total.
						String pagerText = StringUtils.getStringFromJson(data, "pager");
						page_total = StringUtils.getIntFromJson(pagerText, "page_total");
						if(dataList == null){
							showNodataLayout();
						}else{
							video_pulltorefreshlistview.setVisibility(View.VISIBLE);
							nodata_interface_id.setVisibility(View.GONE);
							// A refresh drops the old rows before adding the new ones, while a
							// load-more appends. For example, 5 rows followed by 5 more shows 10.
							if (isRefresh) {
								dataList.clear();
							}
							dataList.addAll(list);
							showDatas();
							// With page_total 3, reaching page 3 turns off more data, while page 2
							// keeps it on.
							if(page >= page_total){
								video_pulltorefreshlistview.setHasMoreData(false);
							}else{
								video_pulltorefreshlistview.setHasMoreData(true);
							}
						}
					}else{
						if(isRefresh || dataList.isEmpty()){
							showNodataLayout();
						}
					}
				}
			}
		}
		
		private void showDatas() {
			// The adapter is built once on dataList, and later calls hand back that same list, so
			// setDatas mainly triggers a redraw.
			if (adapter == null) {
				adapter = new VideoAdapter(getActivity(), dataList);
				video_pulltorefreshlistview.setAdapter(adapter);
			} else {
				adapter.setDatas(dataList);
			}
		}
		
		private void showNodataLayout() {
			video_pulltorefreshlistview.setVisibility(View.GONE);
			nodata_interface_id.setVisibility(View.VISIBLE);
		}
		
		private void initRefreshList() {
			video_pulltorefreshlistview.init(getActivity());
			// Pull gestures are disabled, so new pages come only from the last-item listener.
			video_pulltorefreshlistview.setMode(PullToRefreshBase.Mode.DISABLED);
			video_pulltorefreshlistview.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
					@Override
					public void onLastItemVisible() {
						// No request goes past the server's last page. While page_total is still
						// 0, nothing is requested.
						if(page < page_total){
							getArticlesData(false);
						}
					}
			});
		}

		@Override
		public void onSuccess(ResponseInfo<String> responseInfo,
				CallbackParams params) {
			// Both loading indicators end before the body is parsed, so a bad reply cannot leave
			// them showing.
			hideLoading();
			video_pulltorefreshlistview.onRefreshComplete();
			handleResult(responseInfo.result,params.isRefresh);
		}
		
		@Override
		public void onFailure(HttpException error, String msg) {
			// A failure ends the loading indicators and steps a load-more page back so it is asked
			// for again; the rows already shown stay as they are.
			if (page > 1) {
				page--;
			}
			hideLoading();
			video_pulltorefreshlistview.onRefreshComplete();
		}
		@Override
		public View getScrollableView() {
			return video_pulltorefreshlistview;
		}
		protected void showLoading() {
			if (dialog != null) {
				dialog.show();
			}
		}

		protected void hideLoading() {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		}
		
		@Override
		public void onPause() {
			super.onPause();
			// Dismisses the dialog so it is not left showing while the fragment is paused.
			hideLoading();
		}
	
		@Override
		public void onDestroy() {
			super.onDestroy();
			// dialog is created in initView, so the view must have been created before this runs.
			dialog.cancel();
		}
	}
