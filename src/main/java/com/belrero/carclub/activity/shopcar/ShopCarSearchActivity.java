/*
 * Runs a keyword search over shop goods and shows the paged results in a pull-to-refresh list.
 * onCreate calls init, which injects the views, builds the loading dialog, sets up the action bar
 * and hooks the list listeners with datapull. The search button, a refresh and a scroll to the
 * bottom all call doPostShopSearchList, which sends a POST through sendRequest; a successful reply
 * goes to handleSearch, which either replaces or appends to mShopGoods and hands the list to the
 * adapter through showDataGood. The fields page, page_total, content and isPulldown carry paging
 * state between these callbacks.
 */
package com.belrero.carclub.activity.shopcar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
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
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.shopcar.adapter.ShopGoodsAdapter;
import com.belrero.carclub.activity.shopcar.bean.ShopGoods;
import com.belrero.carclub.activity.shopcar.bean.ShopGoodsListData;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopCarSearchActivity extends BaseActivity {
	@ViewInject(R.id.shopdel_search_edit)
	private EditText shopdel_search_edit;
	@ViewInject(R.id.shopdel_search_btnsearch)
	private Button shopdel_search_btnsearch;
	@ViewInject(R.id.shopdelcomment_refresh)
	private PullToRefreshListView shopdelcomment_refresh;
	@ViewInject(R.id.shopdelcommnet_total)
	private TextView shopdelcommnet_total;
	@ViewInject(R.id.nodatatext)
	private TextView nodatatext;
	@ViewInject(R.id.activity_noshopgooddata)
	private LinearLayout activity_noshopgooddata;
	/**
	 * Row inside the inflated footer, created in addfooter; it is made visible only once paging
	 * runs past page_total.
	 */
	private LinearLayout ll;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	private List<ShopGoods> mShopGoods;
	private ShopGoodsAdapter mShopGoodAdapter;
	private MyProgressDialog dialog;
	private View footerView;
	private ListView actualListView;
	/**
	 * Last searched keyword, reused unchanged by refresh and load-more requests.
	 */
	private String content;
	private String total;
	/**
	 * Page count as sent by the server; null until a reply carries data, and while null the scroll
	 * listener loads nothing more.
	 */
	private String page_total;
	/**
	 * True after a refresh, so the next reply replaces the list; false after a load-more, so the
	 * reply is appended and a failed request rolls page back.
	 */
	private boolean isPulldown = false;
	/**
	 * 1-based page number of the most recent request.
	 */
	private int page = 1;
	private String pageSize = "5";
	int lastItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopcar_search);
		isShowTabActionBar(false);
		init();
	}

	private void init() {
		// Must run before initData and datapull, which both dereference injected views.
		ViewUtils.inject(this);
		this.dialog = MyProgressDialog.createLoadingDialog(this, "玩命加载中,请稍后...");
		initData();
		datapull();
	}

	private void initData() {
		actiobarTitle.setText("搜索");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		// 返回监听事件
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		// This list object is what the adapter first receives, so later in-place changes show in
		// it.
		mShopGoods = new ArrayList<ShopGoods>();
	}

	@OnClick(R.id.shopdel_search_btnsearch)
	private void btnSearch(View view) {
		content = shopdel_search_edit.getText().toString();
		// Only an exactly empty string is rejected; input of spaces is still sent.
		if (content.equals("")) {
			MyToast.getInstance(getApplicationContext()).show("请输入搜索内容", Toast.LENGTH_LONG);
		} else {
			// Empties the shared list and redraws, so old results disappear before the new page 1
			// arrives.
			clearData();
			page = 1;
			doPostShopSearchList(content, String.valueOf(page), pageSize);
			MobclickAgent.onEvent(this, "MallSearchClick");
		}
	}

	private void sendRequest(String url, RequestParams requestParams) {
		// Shown for every request; both callbacks dismiss it.
		dialog.show();
		HttpUtils httpUtils = HttpUtil.createHttpUtils();

		httpUtils.send(HttpRequest.HttpMethod.POST, url, requestParams, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// The reply is parsed and the list updated before the dialog is closed.
				handleSearch(responseInfo.result);
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				// A failed load-more steps the page back so the same page is asked for again.
				if (!isPulldown) {
					page--;
				}
				UIUtil.ShowMessage(ShopCarSearchActivity.this, "网络请求失败,请检查网络!");
			}
		});
	}

	public void doPostShopSearchList(String name, String page, String page_size) {
		String url = "http://m.shop.example/unitoll/mall/search";
		RequestParams requestParams = new RequestParams();
		// All three values go into the query string even though the method is POST.
		requestParams.addQueryStringParameter("content", name);
		requestParams.addQueryStringParameter("page", page);
		requestParams.addQueryStringParameter("page_size", page_size);
		sendRequest(url, requestParams);
	}

	private void showNoData() {
		activity_noshopgooddata.setVisibility(View.VISIBLE);
		nodatatext.setText("没有商品信息！");
	}

	private void handleSearch(String result) {
		List<ShopGoods> shopGoodsList = new ArrayList<ShopGoods>();
		try {
			// Called first, so the refresh indicator stops even when the reply later fails to
			// parse.
			shopdelcomment_refresh.onRefreshComplete();
			JSONObject jsonObject = new JSONObject(result);
			int code = jsonObject.getInt("code");
			if (code != 0) {
				// A non-zero code shows the empty view but leaves any rows already in the list.
				showNoData();
			} else {
				Gson gson = new Gson();
				// getString throws JSONException when "data" is missing, which lands in the catch
				// below and only logs.
				ShopGoodsListData mShopGoodlistData = gson.fromJson(jsonObject.getString("data"),
						ShopGoodsListData.class);
				if (mShopGoodlistData == null) {
					showNoData();
				} else {
					List<ShopGoods> shopGoodspd = mShopGoodlistData.getInfo();
					page_total = mShopGoodlistData.getPage_total();
					total = mShopGoodlistData.getTotal();
					shopdelcommnet_total.setText(total);
					if (shopGoodspd == null || shopGoodspd.isEmpty()) {
						showNoData();
					} else if (shopGoodspd.size() > 0) {
						activity_noshopgooddata.setVisibility(View.GONE);
						// Example: page 1 gives 5 goods, a load-more of page 2 adds 5 more for 10
						// rows; a refresh then swaps in the server's 5, and mShopGoods becomes
						// that new list object.
						if (isPulldown) {
							mShopGoods = shopGoodspd;
						} else {
							mShopGoods.addAll(shopGoodspd);
						}
						showDataGood();
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 加载商户的数据
	 */
	private void datapull() {
		// Pull gestures are switched off; more rows are fetched by the scroll listener below.
		shopdelcomment_refresh.setMode(PullToRefreshBase.Mode.DISABLED);
		actualListView = shopdelcomment_refresh.getRefreshableView();
		// The footer is attached before showDataGood ever sets an adapter.
		addfooter(actualListView);
		shopdelcomment_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				if (!isPulldown) {
					isPulldown = true;
				}
				ll.setVisibility(View.GONE);
				page = 1;
				doPostShopSearchList(content, String.valueOf(page), pageSize);
			}
		});
		actualListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// getCount includes the footer, so this fires when the footer row is reached and
				// the list has stopped scrolling.
				if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1
						&& page_total != null) {
					if (isPulldown) {
						isPulldown = false;
					}
					page++;
					// page is raised before the check: with page_total "3", a scroll at page 3
					// makes page 4, which shows the footer and sends nothing.
					if (page <= Integer.valueOf(page_total)) {
						ll.setVisibility(View.GONE);
						doPostShopSearchList(content, String.valueOf(page), pageSize);
					} else {
						ll.setVisibility(View.VISIBLE);
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Example: first visible 2 with 4 visible rows gives lastItem 5.
				lastItem = firstVisibleItem + visibleItemCount - 1;
			}
		});
	}

	private void addfooter(ListView vListView) {
		// Guards against adding a second footer if this runs again.
		if (actualListView.getFooterViewsCount() < 1) {
			footerView = LayoutInflater.from(getApplicationContext())
					.inflate(R.layout.carwash_stroes_bommot, null, false);
			ll = (LinearLayout) footerView.findViewById(R.id.ll_bommot);
			actualListView.addFooterView(footerView);
			ll.setVisibility(View.GONE);
		}
	}

	/**
	 * 数据展现
	 */
	public void showDataGood() {
		// The first call builds the adapter around the current list; later calls pass the list in,
		// since a refresh may have replaced the object.
		if (mShopGoodAdapter == null) {
			mShopGoodAdapter = new ShopGoodsAdapter(this, mShopGoods);
			shopdelcomment_refresh.setAdapter(mShopGoodAdapter);
		} else {
			mShopGoodAdapter.changeStatue(mShopGoods);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public void clearData() {
		// Cleared in place so the adapter, which holds the same reference, sees it empty.
		if (mShopGoods != null && mShopGoods.size() > 0) {
			mShopGoods.clear();
		}
		showDataGood();
	}

	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};
}
