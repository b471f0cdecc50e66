/*
 * Shows a paged card list in a pull-to-refresh list, fetched by POST from a fixed endpoint.
 * onResume and a pull both reload page 1, and reaching the last item asks for the next page while
 * page is below page_total. Each request carries its refresh flag in a CallbackParams back to
 * onSuccess. handleResult then replaces or extends dataList, advances page after a load-more, and
 * lets showDatas either create the adapter or hand it the list. Any successful reply with no items
 * shows a toast and opens the card-binding screen.
 */
package com.belrero.carclub.activity.unitollbill;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.unitollbill.adapter.UnitollBillAdapter;
import com.belrero.carclub.activity.unitollbill.bean.BillCardListBean;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.personal.activity.myuntioll.MyBindUnitollActivity;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.MabangPullToRefresh;

import java.util.ArrayList;
import java.util.List;

/**
 * 粤通卡账单
 *
 */
public class UnitollBillActivity extends BaseActivity implements
		HttpUtil.CustomRequestCallback {

	@ViewInject(R.id.unitollbill_layout_pulltorefresh)
	private MabangPullToRefresh pulltorefresh;
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;

	/**
	 * Highest page loaded so far, counted from 1; a refresh resets it to 1, and handleResult
	 * raises it only after a successful load-more.
	 */
	private int page = 1;

	private int page_size = 5;

	/**
	 * Page count from the server; it is 0 until the first reply arrives, so load-more sends
	 * nothing before then.
	 */
	private int page_total = 0;

	private String m_station;

	private String url = "https://m.app.example/unitoll/card/getCardListNew";

	/**
	 * Accumulates every loaded page; this same list object is passed to the adapter each time,
	 * which is why a refresh clears it instead of replacing it.
	 */
	private List<BillCardListBean.CardInfo> dataList = new ArrayList<BillCardListBean.CardInfo>();

	private UnitollBillAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_unitollbill_layout);
		isShowTabActionBar(false);
		findViewById(R.id.unitollbill_tab_actionbar).setVisibility(View.VISIBLE);
		// Injection has to run after setContentView so the @ViewInject fields find their views,
		// and before initView uses those fields.
		ViewUtils.inject(this);
		initView();
		initRefreshList();
	}

	private void initView() {
		m_station = getIntent().getStringExtra("station");
		actiobarTitle.setText("粤通卡账单");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
	}

	private void initData() {
		getUnitollBillListMessage(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads from page 1 every time the screen returns to the foreground, which drops any
		// pages loaded by scrolling.
		initData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		hideLoading();
	}

	private void initRefreshList() {
		pulltorefresh.init(this);
		pulltorefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		pulltorefresh
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView) {
						getUnitollBillListMessage(true);
					}
				});
		pulltorefresh
				.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

					@Override
					public void onLastItemVisible() {
						// Example: at page 2 with page_total 3 this requests page 3; at page 3
						// nothing is sent.
						if (page < page_total) {
							getUnitollBillListMessage(false);
						}
					}
				});
	}

	/**
	 * 粤通卡账单数据
	 */
	private void getUnitollBillListMessage(boolean isRefresh) {
		// A refresh restarts at page 1. Load-more requests the next page and advances once it succeeds.
		if (isRefresh)
			page = 1;
		RequestParams params = new RequestParams();
		params.addBodyParameter("userid", LoginManager.userID);
		params.addBodyParameter("token", LoginManager.token);
		// With page at 2, a load-more sends "3"; a refresh always sends "1".
		params.addBodyParameter("page", String.valueOf(isRefresh ? page : page + 1));
		params.addBodyParameter("page_size", String.valueOf(page_size));
		params.addBodyParameter("version", FileUtils.getVersionName(this));
		sendRequest(url, isRefresh, params);
	}

	/**
	 * 返回
	 */
	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};

	private void sendRequest(String url, boolean isRefresh, RequestParams params) {
		showLoading();
		// The CallbackParams carries the refresh flag through the asynchronous call so that
		// onSuccess can tell a refresh from a load-more.
		HttpUtil.sendRequest(url, params, new CallbackParams(0, isRefresh),
				HttpRequest.HttpMethod.POST, this, this);
	}

	private void handleResult(String result, boolean isRefresh) {
		// Stops the pull indicator first, so it ends even when the server reports an error.
		pulltorefresh.onRefreshComplete();
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		// A nonzero code shows the server message and turns off load-more, leaving page unchanged.
		if (code != 0)

		{
			MyToast.getInstance(this).show(msg, Toast.LENGTH_LONG);
			pulltorefresh.setHasMoreData(false);
		} else {
			// Advances only after a successful load-more, because a refresh has already set page
			// to 1.
			if (!isRefresh)
				page++;
			String data = StringUtils.getStringFromJson(result, "data");
			List<BillCardListBean.CardInfo> list = StringUtils.getArrayFromJson(data, "info",
					BillCardListBean.CardInfo.class);
			page_total = StringUtils.getIntFromJson(data, "page_total");
			// This runs for any successful reply with no items, including a later page, and the
			// list below is still updated afterwards.
			if (list == null || list.size() <= 0) {
				MyToast.getInstance(this).show("请先绑定粤通卡", Toast.LENGTH_LONG);
				Bundle bundle = new Bundle();
				bundle.putString("entranceType", "unitollbill");
				UIUtil.skipToNextActivity(UnitollBillActivity.this,
						MyBindUnitollActivity.class, bundle, "unbill",
						true);
			}
			if (isRefresh)
				dataList.clear();
			if (list != null)
				dataList.addAll(list);
			// hasMoreData follows page against page_total: page 1 with page_total 1 turns
			// load-more off, while page 1 with page_total 3 keeps it on.
			if (dataList != null) {
				showDatas();
				if (page >= page_total)
					pulltorefresh.setHasMoreData(false);
				else
					pulltorefresh.setHasMoreData(true);
			}
		}
	}

	private void showDatas() {
		// The adapter is created once with dataList and m_station; later calls pass the same list
		// back through setDatas.
		if (adapter == null) {
			adapter = new UnitollBillAdapter(this, dataList,m_station);
			pulltorefresh.setAdapter(adapter);
		} else
			adapter.setDatas(dataList);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo,
						  CallbackParams params) {
		hideLoading();
		// params.isRefresh is the flag that sendRequest attached, so the reply is merged the way
		// it was requested.
		handleResult(responseInfo.result, params.isRefresh);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// Only hides the indicators. The page is not advanced for a failed load-more.
		hideLoading();
		pulltorefresh.onRefreshComplete();
	}
}
