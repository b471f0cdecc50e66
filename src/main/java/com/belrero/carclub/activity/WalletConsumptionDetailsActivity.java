/*
 * Shows the wallet consumption history as a paged list with pull-to-refresh and load-more.
 * doPostWallet turns the refresh flag and the last loaded page into a page number and posts it
 * with the token; sendRequest passes the reply and the same flag on to handleWallet. handleWallet
 * clears the list on refresh, appends each page, records the loaded page in the page field and
 * toggles the no-data view and the end-of-list footer. onCreate requests the first page, and
 * isLoadingMore stops a second load-more from starting while one is pending.
 */
package com.belrero.carclub.activity;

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
import com.belrero.carclub.adapter.WalletConsumptionDetailsAdapter;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.personal.ucurrency.bean.WalletDetailBean;
import com.belrero.carclub.personal.ucurrency.bean.WalletDetailInfo;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包消费明细界面
 * @ClassName: WalletConsumptionDetailsActivity 
 *
 */
public class WalletConsumptionDetailsActivity extends BaseActivity{
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft; 
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.consumption_details_pulltorefreshlistview)
	private PullToRefreshListView pullTolistView;
	@ViewInject(R.id.linearlayout_nodata)
	private LinearLayout linearlayout_nodata;
	private WalletConsumptionDetailsAdapter adapter;
	/**
	 * Last page loaded into the list, starting at 1; handleWallet updates it and doPostWallet asks
	 * for the page after it.
	 */
	private int page = 1;
	private String pageSize = "10";
	private List<WalletDetailInfo> walletDetailInfos;//消费明细列表
	private ListView actualListView;
	private View footerView;
	private int page_total;//页面总数
	private LinearLayout ll;//列表底部提示
	/**
	 * Set by the last-item listener and cleared in both callbacks, so at most one load-more
	 * request runs at a time.
	 */
	private boolean isLoadingMore;//是否正在加载更多
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_wallet_consumption_details);
		isShowTabActionBar(false);
		ViewUtils.inject(this);
		initView();
		initDatas();
		initListener();
	}
	private void initView() {
		actiobarTitle.setText("消费明细");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
	}
	
	private void initDatas() {
		walletDetailInfos = new ArrayList<WalletDetailInfo>();
		// The request starts before dataPull builds the footer; handleWallet uses ll, so this
		// order relies on the reply arriving after dataPull has run.
		doPostWallet(true,page, pageSize);
		dataPull();
	}
	
	private void initListener() {
		
	}
	/**
	 * 创建Httputils并发起请求，内部包含最简单的错误处理
	 * @Title: sendRequest 
	 */
	private void sendRequest(String url,RequestParams params,final boolean isRefresh){
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// Cleared on success and on failure alike; otherwise load-more would stay
						// blocked after a failed request.
						isLoadingMore = false;
						handleWallet(responseInfo.result,isRefresh);
					}
					@Override
					public void onFailure(HttpException error, String msg) {
						isLoadingMore = false;
						 // handleWallet does this on success, so the failure path has to end the
						 // refresh indicator itself.
						 pullTolistView.onRefreshComplete();
						UIUtil.ShowMessage(getApplicationContext(), "网络请求失败,请检查网络!");
					}
		});
	}
	/**
	 * 消费明细查询
	 * @param isRefresh 是否为刷新（从第一页开始）
	 * @param page 当前页面
	 * @param pageSize 每页数据
	 */
	public void doPostWallet(boolean isRefresh,int page, String pageSize) {
		// The parameter page shadows the field. Example: with page 2 a load-more asks for page 3,
		// while any refresh asks for page 1 whatever page holds.
		int pageNumber = page + 1;
		if (isRefresh) {
			pageNumber = 1;
		}
		String url = "https://m.service.example/unitoll/wallet/walletConsumeDetail";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("token", Constant.token);
		params.addQueryStringParameter("page", String.valueOf(pageNumber));
		params.addQueryStringParameter("pageSize", pageSize);
		sendRequest(url, params, isRefresh);
	}
	
	private void handleWallet(String result,boolean isRefresh){
		pullTolistView.onRefreshComplete();
		// A non-zero code ends here with no message and the list unchanged.
		int code = StringUtils.getIntFromJson(result, "code");
		if (code == 0) {
			String dataStr = StringUtils.getStringFromJson(result, "data");
			WalletDetailBean walletDetailBean = StringUtils.getObjFromJsonString(dataStr, WalletDetailBean.class);
			if (walletDetailBean != null) {
				List<WalletDetailInfo> dataList = new ArrayList<WalletDetailInfo>();
				dataList = walletDetailBean.getInfo();
				page_total = walletDetailBean.getPageTotal();
				// Below, page means the field: it becomes 1 after a refresh and otherwise goes up
				// by one, even when the page comes back empty.
				if (isRefresh) {//下拉刷新
					// The old rows are cleared and shown empty before the new page is added, so a
					// refresh that returns nothing leaves an empty list with the no-data view.
					walletDetailInfos.clear();
					showData();
				}
				// 记录已加载到的页码
				page = isRefresh ? 1 : page + 1;
				
				if (dataList == null || dataList.size() == 0) {//没有数据
					linearlayout_nodata.setVisibility(View.VISIBLE);
				}else {
					linearlayout_nodata.setVisibility(View.GONE);
					walletDetailInfos.addAll(dataList);
					if (walletDetailInfos.size() > 0) {
						showData();
						// The footer hint appears once the loaded page reaches page_total.
						// Example: with page_total 3 it stays hidden after pages 1 and 2 and shows
						// after page 3.
						if (page < page_total) {
							ll.setVisibility(View.GONE);
						}else {
							ll.setVisibility(View.VISIBLE);
						}
					}
				}
			}
		}	
	}
	
	private void dataPull() {
		// Only pull-from-start refresh is enabled; paging is driven by the last-item listener.
		pullTolistView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		actualListView = pullTolistView.getRefreshableView();
		addfooter(actualListView);//添加footer View
		pullTolistView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
					@Override
					public void onRefresh(PullToRefreshBase<ListView> refreshView) {
						// The current page is passed in, but doPostWallet ignores it when
						// isRefresh is true and requests page 1.
						doPostWallet(true,page, pageSize);
					}
				});
		pullTolistView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			
			@Override
			public void onLastItemVisible() {
				// No request is sent once the last loaded page reaches page_total, nor while
				// another load-more is pending.
				if (page < page_total && !isLoadingMore) {
					isLoadingMore = true;
					doPostWallet(false,page, pageSize);
				}
			}
		});
	}
	private void addfooter(ListView vListView) {//添加footer View
		// Checks the field actualListView, which dataPull assigns just before this call; the count
		// check keeps a single footer.
		if (actualListView.getFooterViewsCount() < 1) {
			footerView = LayoutInflater.from(getApplicationContext()).inflate(
					R.layout.carwash_stroes_bommot, null, false);
			ll = (LinearLayout) footerView.findViewById(R.id.ll_bommot);
			actualListView.addFooterView(footerView);
			ll.setVisibility(View.GONE);
		}
	}
	
	public void showData() {
		// Built once around walletDetailInfos; later calls pass the same list back through
		// changeStatue, because the list is only cleared and appended, never replaced.
		if (adapter == null) {
			adapter = new WalletConsumptionDetailsAdapter(this, walletDetailInfos);
			pullTolistView.setAdapter(adapter);
		} else {
			adapter.changeStatue(walletDetailInfos);
		}
	}
		
	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};
}
