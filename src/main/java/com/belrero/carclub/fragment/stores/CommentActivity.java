/*
 * Shows the paged comment list for one shop. It reads the shop id from the starting intent, posts
 * page requests over HTTP and appends the parsed comments to a pull-to-refresh list.
 * doPostCommentList moves the shared page counter and calls sendRequest, whose callback passes the
 * response to handlCommentList; that method fills mCommentItems and hands the list to the adapter
 * through showData. A pull from the top reloads page 1, and reaching the last row asks for the
 * next page while page is below page_total. onStart also reloads page 1 each time the screen
 * becomes visible.
 */
package com.belrero.carclub.fragment.stores;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.adapter.CommentDelAdapter;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.bean.CommentItem;
import com.belrero.carclub.bean.CommentItemData;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity {
	@ViewInject(R.id.shopdelcomment_refresh)
	private PullToRefreshListView shopdelcomment_refresh;

	@ViewInject(R.id.activity_nomeshshopdata)
	private LinearLayout activity_nomeshpointdata;
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	private CommentDelAdapter mCommentDelAdapter;

	private List<CommentItem> mCommentItems;

	private ListView actualListView;

	private View footerView;

	/**
	 * Current page number, starting at 1. It is set to 1 for a refresh and raised before a
	 * load-more request, then lowered again if that request fails.
	 */
	private int page = 1;
	private String page_size = "5";

	/**
	 * Total page count from the last successful response. It stays 0 until one arrives, so the
	 * last-item listener asks for no extra page before then.
	 */
	private int page_total;

	private LinearLayout ll;
	private String shopIds;

	private MyProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shopdel_comment);
		isShowTabActionBar(false);
		init();
	}

	private void init() {
		ViewUtils.inject(this);
		initData();
	}

	private void initData() {
		actiobarTitle.setText("评论");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage
				.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		mCommentItems = new ArrayList<CommentItem>();

		// The starting intent must carry a shopIds extra; that id is sent with every page request.
		shopIds = getIntent().getExtras().getString("shopIds");

		// The dialog must exist before onStart, since sendRequest shows it for each request.
		dialog = MyProgressDialog.createLoadingDialog(this, "玩命加载中,请稍后...");

		// Builds the footer here in onCreate, so ll exists before any response reaches
		// handlCommentList.
		dataPull();
	}

	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};

	@Override
	public void onStart() {
		super.onStart();
		// Reloads from page 1 each time the activity becomes visible, including on return from
		// another screen.
		doPostCommentList(true, shopIds);
	}

	private void sendRequest(String url, RequestParams params,
			final boolean isRefresh) {
		dialog.show();
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				handlCommentList(responseInfo.result, isRefresh);
				dialog.dismiss();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// A failed load-more undoes the page++ from doPostCommentList. For example, a
				// failed request for page 3 puts page back to 2, so the next scroll asks for page
				// 3 again.
				if (!isRefresh)
					page--;
				dialog.dismiss();
				UIUtil.ShowMessage(CommentActivity.this, "网络请求失败,请检查网络");
			}
		});
	}

	public void doPostCommentList(final boolean isRefresh, String id) {

		// A refresh restarts at page 1. Otherwise the counter moves on before the request is
		// built, and the callbacks undo that step on failure.
		if (isRefresh)
			page = 1;
		else
			page++;
		String url = "http://m.carwash.example/washcar/wash/washcomments";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("id", (id));
		params.addQueryStringParameter("page", page + "");
		params.addQueryStringParameter("page_size", page_size + "");

		sendRequest(url, params, isRefresh);
	}

	private void handlCommentList(String result, final boolean isRefresh) {
		// Stops the pull-to-refresh indicator first, whatever the response code.
		shopdelcomment_refresh.onRefreshComplete();
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		// A nonzero code counts as failure: the load-more page step is rolled back as in
		// onFailure, and the server's msg is shown.
		if (code != 0) {
			if (!isRefresh)
				page--;
			UIUtil.ShowMessage(this, msg);
		} else {
			String dataStr = StringUtils.getStringFromJson(result, "data");
			CommentItemData commentBean = StringUtils.getObjFromJsonString(
					dataStr, CommentItemData.class);
			if (commentBean != null) {
				List<CommentItem> dataList = new ArrayList<CommentItem>();
				dataList = commentBean.getInfo();
				page_total = commentBean.getPage_total();
				// On a refresh the old rows are cleared and pushed to the adapter before the new
				// page is added, so earlier pages do not stay on screen.
				if (isRefresh) {
					mCommentItems.clear();
					showData();
				}
				if (dataList != null) {
					mCommentItems.addAll(dataList);

					// If the list is still empty after the append, the no-data view is shown
					// instead of rows.
					if (mCommentItems.size() <= 0) {// 数据为空，显示默认图片
						activity_nomeshpointdata.setVisibility(View.VISIBLE);
					} else {
						activity_nomeshpointdata.setVisibility(View.GONE);
						showData();
						// The footer stays hidden while more pages remain. With page_total 3 it is
						// hidden after pages 1 and 2, and shown once page 3 has loaded.
						if (page < page_total) {
							ll.setVisibility(View.GONE);
						} else {
							ll.setVisibility(View.VISIBLE);
						}
					}
				}
			}

		}
	}

	@SuppressLint("InflateParams")
	private void addfooter(ListView vListView) {
		// Adds the footer only once, so ll keeps pointing at the footer that is actually in the
		// list.
		if (actualListView.getFooterViewsCount() < 1) {
			footerView = LayoutInflater.from(getApplicationContext()).inflate(
					R.layout.carwash_stroes_bommot, null, false);
			ll = (LinearLayout) footerView.findViewById(R.id.ll_bommot);
			actualListView.addFooterView(footerView);
			ll.setVisibility(View.GONE);
		}
	}

	/** 下拉刷新,上拉加载更多 */
	private void dataPull() {
		shopdelcomment_refresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		actualListView = shopdelcomment_refresh.getRefreshableView();
		addfooter(actualListView);
		shopdelcomment_refresh
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView) {

						doPostCommentList(true, shopIds);
					}
				});

		shopdelcomment_refresh
				.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

					@Override
					public void onLastItemVisible() {
						// Asks for the next page only while page is below page_total; at page 3 of
						// 3 it does nothing.
						if (page < page_total) {
							doPostCommentList(false, shopIds);
						}
					}
				});
	}

	/** 显示评论列表 */
	public void showData() {
		// The first call builds the adapter on mCommentItems. Later calls pass the same list to
		// changeStatue to redraw it.
		if (mCommentDelAdapter == null) {
			mCommentDelAdapter = new CommentDelAdapter(this, mCommentItems);
			shopdelcomment_refresh.setAdapter(mCommentDelAdapter);
		} else {
			mCommentDelAdapter.changeStatue(mCommentItems);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
