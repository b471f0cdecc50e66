package com.belrero.carclub.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.bean.DiscoveryBean;
import com.belrero.carclub.bean.DiscovreyArticleDatasInfo;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.main.adapter.DiscoveryAdapter;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.MabangPullToRefresh;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现列表
 * 
 */
public class DiscoveryFragment extends BaseFragment {

	/**
	 * Filled in by ViewUtils.inject in init, so it stays null until init has run.
	 */
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;

	private MabangPullToRefresh discoveryRefreshlistview;

	private DiscoveryAdapter adapter;
	private String url = "http://m.app.example/usercenter/article/getArticles";

	/**
	 * Paging state: page is 1-based and is the page last requested, page_size rows are asked for
	 * per request, and page_total comes from the latest parsed response.
	 */
	private int page = 1;
	private int page_size = 5;
	private int page_total = 0;
	private boolean isLogin = false;
	/**
	 * Set by the login-state broadcast so that the next request skips the loading dialog;
	 * sendRequest clears it again.
	 */
	private boolean isSignOut = false;
	private View view;

	/**
	 * The same list instance is handed to the adapter: a refresh clears it and a load-more appends
	 * to it.
	 */
	List<DiscovreyArticleDatasInfo> dataList = new ArrayList<DiscovreyArticleDatasInfo>();

	private MyProgressDialog dialog;

	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("UPDATA_HOME_PAGE_DATAS")) {
				// Both branches reload from page 1; the else branch also sets isSignOut, so that
				// reload runs without showing the progress dialog.
				if (!Constant.token.equals("") && isLogin == false) {
					getDiscoveryMessage(true);
				} else {
					isSignOut = true;
					getDiscoveryMessage(true);
				}
			} else if (intent.getAction().equals(
					"UPDATA_DISCOVERY_LIKE_STATUS")) {
				// Praise counts and comment counts arrive in different bundle keys, and
				// refreshAdapter tells them apart by the type number.
				Bundle bundle = intent
						.getBundleExtra("bundle_praise_num");
				refreshAdapter(bundle,1);
			}else if(intent.getAction().equals("UPDATA_DISCOVERY_COMMENT_NUM")){
				Bundle bundle = intent
						.getBundleExtra("bundle_comment_num");
				refreshAdapter(bundle,2);
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept across calls; on reuse it is detached from its old parent,
		// because Android refuses to add a view that still has a parent.
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_mydiscovery, container, false);

		} else {
			ViewGroup group = (ViewGroup) view.getParent();
			if (group != null)
				group.removeView(view);
		}
		// init runs on every onCreateView, so the receiver registration, injection and first page
		// request repeat each time the view is recreated.
		init();
		return view;
	}

	/** 数据初始化 */
	private void init() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("UPDATA_HOME_PAGE_DATAS");
		intentFilter.addAction("UPDATA_DISCOVERY_LIKE_STATUS");
		intentFilter.addAction("UPDATA_DISCOVERY_COMMENT_NUM");
		getActivity().registerReceiver(receiver, intentFilter);

		ViewUtils.inject(this,view);
		actiobarTitle.setText("发现频道");
		dialog = MyProgressDialog.createLoadingDialog(getActivity(),
				"玩命加载中,请稍后...");
		discoveryRefreshlistview = (MabangPullToRefresh) view
				.findViewById(R.id.mydiscovery_pulltorefreshlistview);
		// The first request is asynchronous, so the list is set up before any response can reach
		// handleResult.
		initDatas();
		initRefreshList();
		
	}

	private void initDatas() {
		getDiscoveryMessage(true);
	}

	private void getDiscoveryMessage(boolean isRefresh) {
		if (isRefresh) {
			// A refresh restarts at page 1; a load-more advances first, e.g. page 2 becomes 3
			// before the URL is built.
			page = 1;
		} else {
			page++;
		}
		String httpUrl = url + "?page=" + page + "&page_size=" + page_size
				+ "&userid=";
		// Without a token, the userid parameter is sent empty.
		if (!Constant.token.equals("")) {
			httpUrl += Constant.userID;
		}
		sendRequest(httpUrl, isRefresh);
	}

	private void sendRequest(String url, final boolean isRefresh) {
		if (!isSignOut) {
			// The flag suppresses the dialog for one request only.
			dialog.show();
		} else {
			isSignOut = false;
		}

		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				dimissDialog();
				handleResult(responseInfo.result, isRefresh);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				dimissDialog();
				// A failed load-more undoes the increment, so page 3 failing returns page to 2 and
				// the next scroll asks for page 3 again.
				if (!isRefresh) {
					page--;
				}
				discoveryRefreshlistview.onRefreshComplete();
				UIUtil.ShowMessage(getActivity(), "网络请求失败,请检查网络");
			}
		});
	}

	private void handleResult(String result, final boolean isRefresh) {
		discoveryRefreshlistview.onRefreshComplete();
		DiscoveryBean jsonDatas = StringUtils.getObjFromJsonString(result,
				DiscoveryBean.class);
		// An unparseable response stops further load-more attempts but leaves the shown rows as
		// they are.
		if (jsonDatas == null) {
			discoveryRefreshlistview.setHasMoreData(false);
		} else {
			List<DiscovreyArticleDatasInfo> list = jsonDatas.getData()
					.getInfo();
			page_total = jsonDatas.getData().getPage_total();
			if (dataList != null) {
				if (isRefresh) {
					dataList.clear();
				}
				dataList.addAll(list);
				showDatas();
				// With page 2 and page_total 2 the footer reports no more data; with page 1 and
				// page_total 3 it reports more.
				if (page >= page_total) {
					discoveryRefreshlistview.setHasMoreData(false);
				} else {
					discoveryRefreshlistview.setHasMoreData(true);
				}
			}
		}
	}

	/** 显示数据 */

	private void showDatas() {
		// The adapter is created once around dataList; later calls only pass the updated list back
		// in.
		if (adapter == null) {
			adapter = new DiscoveryAdapter(getActivity(), dataList);

			discoveryRefreshlistview.setAdapter(adapter);
		} else {
			adapter.setDatas(dataList);
		}
	}

	/** 初始化listview控件 */
	private void initRefreshList() {
		discoveryRefreshlistview.init(getActivity());
		// Pulling works only from the top; older pages load through the last-item listener below.
		discoveryRefreshlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		discoveryRefreshlistview
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView) {
						getDiscoveryMessage(true);
					}

				});
		discoveryRefreshlistview
				.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
					@Override
					public void onLastItemVisible() {
						// The guard prevents a request past the last known page, e.g. page 3 of
						// page_total 3.
						if (page < page_total) {
							getDiscoveryMessage(false);
						}
					}
				});

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		// The receiver is registered in init and is removed here, before the base class is torn
		// down.
		getActivity().unregisterReceiver(receiver);
		super.onDestroy();
		if (dialog != null) {
			dialog.cancel();
		}
	}

	private void dimissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
	
	private void refreshAdapter(Bundle bundle,int type){
		if(bundle != null){
			// Type 1 updates the praise count and type 2 the comment count of the row at the given
			// position; a null bundle changes nothing.
			if(type == 1){
				String praiseNum = bundle.getString("praise_num");
				int position = bundle.getInt("position");
				adapter.setDataFromDetail(position, praiseNum, 1);
			}
			if(type == 2){
				String commentNum = bundle.getString("comment_total");
				int position = bundle.getInt("position");
				adapter.setDataFromDetail(position, commentNum, 2);
			}
		}
	}
}
