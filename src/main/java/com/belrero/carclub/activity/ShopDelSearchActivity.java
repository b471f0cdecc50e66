/*
 * Searches wash-car stores by name or address and shows the results in a paged list. The search
 * button checks the text, clears the current results and asks for page 1. doPostShopSearchList
 * builds a POST whose query string carries the term, page, page size, current coordinates and
 * token, and sendRequest hands the reply to handSearch. handSearch either replaces or appends to
 * mWashCarstores depending on isPulldown, then showData pushes that list into a single adapter.
 * Stopping at the bottom of the list requests the next page until page_total is reached, after
 * which the footer hint is shown.
 */
package com.belrero.carclub.activity;

import android.annotation.SuppressLint;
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
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.washcar.adapter.WashCarStroesAdapter;
import com.belrero.carclub.washcar.bean.WashCarBean;
import com.belrero.carclub.washcar.bean.WashCarStoresBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索界面
 * @ClassName: ShopDelSearchActivity 
 *
 */
@SuppressLint("InflateParams") public class ShopDelSearchActivity extends BaseActivity{
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft; 
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.shopdel_search_edit)
	private EditText shopdel_search_edit;
	@ViewInject(R.id.shopdelcomment_refresh)
	private PullToRefreshListView shopdelcomment_refresh;
	@ViewInject(R.id.shopdelcommnet_total)
	private TextView shopdelcommnet_total;
	@ViewInject(R.id.shopdel_search_btnsearch)
	private Button shopdel_search_btnsearch;
	private ListView actualListView;
	private LinearLayout ll;
	private View footerView;
	/**
	 * 1-based number of the page last requested; a new search or refresh resets it to 1, and the
	 * end-of-list scroll handler raises it.
	 */
	private int pageNum = 1;
	/**
	 * Kept as a String because it is only ever sent as a query string value.
	 */
	private String pageSize = "5";
	private WashCarStroesAdapter mCarWashStroesAdapter;
	/**
	 * Chooses how handSearch merges a reply: true replaces the list with the new page, false
	 * appends to it. A refresh sets it and a load-more clears it.
	 */
	private boolean isPulldown = false;
	private List<WashCarStoresBean> mWashCarstores;
	private int total;
	/**
	 * Page count from the last successful reply; it is 0 until then, so a load-more tried before
	 * any search finds no next page.
	 */
	private int page_total;
	int lastItem;
	/**
	 * Term from the last search press, reused so refresh and load-more repeat the same query; null
	 * until the first search.
	 */
	private String name;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopdel_search);
		init();
	}
	
	private void init() {
		// Injection must run before initData, which uses the injected views, and it also binds the
		// @OnClick search handler.
		ViewUtils.inject(this);
		initData();
		datapull();
	}
	
	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};

	private void initData() {
		actiobarTitle.setText("搜索");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		mWashCarstores = new ArrayList<WashCarStoresBean>();
	}
	
	@OnClick(R.id.shopdel_search_btnsearch)
	private void btnSearch(View v) {
		name = shopdel_search_edit.getText().toString();
		// An empty box only shows a hint; the current results stay as they are.
		if (name.equals("")) {
			MyToast.getInstance(getApplicationContext()).show("请输入商家名称或地址", Toast.LENGTH_LONG);
		}else {
			// Old results are cleared and pageNum reset so the new search starts at page 1;
			// isPulldown is not touched, so while it is false the reply is appended to the emptied
			// list.
			clearData();
			pageNum=1;
			doPostShopSearchList(name, String.valueOf(pageNum), pageSize, Constant.currentLan,Constant.currentLon);
		}
	}
	/**
	 * 创建Httputils并发起请求，内部包含最简单的错误处理
	 * @Title: sendRequest 
	 */
	private void sendRequest(String url,RequestParams params){
		// Shown here and hidden in both the success and the failure callback, so the indicator
		// ends either way.
		showLoading();
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						hideLoading();
						handSearch(responseInfo.result);
					}
					@Override
					public void onFailure(HttpException error, String msg) {
						hideLoading();
						UIUtil.ShowMessage(ShopDelSearchActivity.this, "网络请求失败,请检查网络!");
					}
		});
	}
	/**
	 * 搜索商家列表
	 * @param name 商家名称或者商家地址
	 * @param page_size 每页的数量
	 */
	public void doPostShopSearchList(String name,String page,String page_size,String lat1,String lng1) {
		String url="https://m.service.example/washcar/wash/search";
		RequestParams params = new RequestParams();
		// All values go in the query string although the method is POST; callers pass
		// Constant.currentLan as lat1 and Constant.currentLon as lng1.
		params.addQueryStringParameter("name", name);
		params.addQueryStringParameter("page", page);
		params.addQueryStringParameter("page_size", page_size);
		params.addQueryStringParameter("lat1", lat1);
		params.addQueryStringParameter("lng1", lng1);
		params.addQueryStringParameter("token", Constant.token);
		sendRequest(url, params);
	}
	
	/**
	 * 处理服务端返回数据
	 * @Title: handSearch 
	 */
	private void handSearch(String result) {
		// The refresh state is ended first so the list stops its indicator even when the reply is
		// rejected below.
		shopdelcomment_refresh.onRefreshComplete();
		List<WashCarStoresBean> mCarwashOrderspd = new ArrayList<WashCarStoresBean>();
		try {
			JSONObject jsonObject = new JSONObject(result);
			int code = jsonObject.getInt("code");
			Gson gson = new Gson();
			// Only code 0 counts as success; any other code, or a reply that is not valid JSON,
			// shows the same load-failure message.
			if (code == 0) {
				WashCarBean mWashCarDao = gson.fromJson(jsonObject.getString("data"), WashCarBean.class);
				if (mWashCarDao != null) {
					mCarwashOrderspd = mWashCarDao.getWashstores_info();
					// page_total and total are overwritten on each successful reply and drive the
					// next-page check in the scroll handler and the count label.
					page_total = mWashCarDao.getPage_total();
					total = mWashCarDao.getTotal();
					shopdelcommnet_total.setText(total+"");//添加附近内容个数
					// An empty page leaves the current list and adapter untouched.
					if (mCarwashOrderspd.size() > 0) {
						if (isPulldown) {//判断是否是下拉刷新
							// On refresh the field takes the reply's own list, replacing the
							// reference the adapter was built with; showData then passes the new
							// list through changeStatue.
							mWashCarstores = mCarwashOrderspd;
						} else {
							mWashCarstores.addAll(mCarwashOrderspd);//不是则追加数据
						}
						showData();
					}
				}	
			} else {
				UIUtil.ShowMessage(ShopDelSearchActivity.this, "加载失败,请稍后重试!");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			UIUtil.ShowMessage(ShopDelSearchActivity.this, "加载失败,请稍后重试!");
		}
	}
	

	/**
	 * 添加下拉刷新和加载更多监听
	 */
	private void datapull() {
		// Mode.DISABLED turns off the pull gesture, so further pages are loaded only through the
		// scroll listener below.
		shopdelcomment_refresh.setMode(PullToRefreshBase.Mode.DISABLED);
		actualListView = shopdelcomment_refresh.getRefreshableView();
		// actualListView must be assigned first because addfooter reads the field, not its
		// argument.
		addfooter(actualListView);//添加footer View
		// Set a listener to be invoked when the list should be refreshed.
		shopdelcomment_refresh
		.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				if (!isPulldown) {
					isPulldown = true;
				}
				ll.setVisibility(View.GONE);//下拉刷新，隐藏没有数据
				pageNum = 1;
				doPostShopSearchList(name, String.valueOf(pageNum), pageSize,Constant.currentLan,Constant.currentLon);
			}
		});
		// Add an end-of-list listener
		actualListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Runs once scrolling stops with the last row visible; getCount includes the
				// footer, so this means the footer is on screen.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& view.getLastVisiblePosition() == view.getCount() - 1) {
					if (isPulldown) {
						isPulldown = false;//判断是否是上拉加载
					}
					// pageNum is advanced before the check. Example: with page_total 3 and pageNum
					// 2 it becomes 3 and page 3 is requested; at pageNum 3 it becomes 4, exceeds
					// 3, and the no-more footer is shown instead.
					if (++pageNum <= page_total) {
						ll.setVisibility(View.GONE);//上拉加载，隐藏没有数据
						doPostShopSearchList(name, String.valueOf(pageNum), pageSize,Constant.currentLan,Constant.currentLon);
					} else {
						ll.setVisibility(View.VISIBLE);//上拉加载，没有数据
					}
				}
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				lastItem = firstVisibleItem + visibleItemCount - 1;
			}
		});
	}
	
	/**
	 * 给ListView添加脚部信息
	 */
	private void addfooter(ListView vListView) {//添加footer View
		// Adds the footer only once, keeping a single footer and a single ll reference.
		if (actualListView.getFooterViewsCount() < 1) {
			footerView = LayoutInflater.from(getApplicationContext()).inflate(
					R.layout.carwash_stroes_bommot, null, false);
			ll = (LinearLayout) footerView.findViewById(R.id.ll_bommot);
			actualListView.addFooterView(footerView);
			// The hint stays hidden until the scroll handler finds no further page.
			ll.setVisibility(View.GONE);
		}
	}
	/**
	 * 更新商家列表对应的adapter
	 */
	public void showData() {
		// The adapter is created on the first non-empty result and reused after that.
		if (mCarWashStroesAdapter == null) {
			mCarWashStroesAdapter = new WashCarStroesAdapter(getApplicationContext(), mWashCarstores);
			shopdelcomment_refresh.setAdapter(mCarWashStroesAdapter);
		} else {
			mCarWashStroesAdapter.changeStatue(mWashCarstores);
		}
	}
	/**
	 * 清理数据
	 * @Title: clearData 
	 */
	public void clearData(){
		// Empties the list object in place rather than replacing it; the adapter is not updated
		// here, since showData does that when the next page arrives.
		if (mWashCarstores != null) {
			if (mWashCarstores.size() > 0) {
				mWashCarstores.clear();
			}
		}
	}
}
