/*
 * Shows the user's points records as a paged list with pull-to-refresh. doPostWallet sets the page
 * and posts the token, page and page size. onSuccess hands the isRefresh flag, which the request
 * carries in its CallbackParams, to handleWallet. That method replaces or appends to
 * walletPointsInfos and switches between the list and the no-data layout. Reaching the last item
 * loads the next page while page is below page_total, and a failed request rolls page back so the
 * same page can be asked for again.
 */
package com.belrero.carclub.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.adapter.WalletPointsDetailsAdapter;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.bean.WalletPointsBean;
import com.belrero.carclub.bean.WalletPointsInfo;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.MabangPullToRefresh;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包积分明细页面
 * 
 * 
 */
@SuppressLint("InflateParams")
public class WalletPointsDetailActivity extends BaseActivity implements HttpUtil.CustomRequestCallback{
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;

	@ViewInject(R.id.mypoints_nodata)
	private LinearLayout mypoints_nodata;

	@ViewInject(R.id.nodata_interface_description)
	private TextView nodata_interface_description;

	@ViewInject(R.id.nodata_interface_image)
	private ImageView nodata_interface_image;

	@ViewInject(R.id.no_data_layout)
	private RelativeLayout noDataLayout;

	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;

	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;

	@ViewInject(R.id.point_details_pulltorefreshlistview)
	private MabangPullToRefresh pullTolistView;

	private WalletPointsDetailsAdapter adapter;
	
	private List<WalletPointsInfo> walletPointsInfos;
	
	/**
	 * 1-based number of the page last requested, changed before the request is sent.
	 */
	private int page = 1;
	private int pageSize = 10;
	/**
	 * Page count from the server; 0 until the first reply, so load-more does nothing before then.
	 */
	private int page_total;
	
	  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_points_details);
		ViewUtils.inject(this);
		initView();
		initDatas();
	}

	private void initView() {
		actiobarTitle.setText("积分明细");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		initNoDataSetting();
	}
	
	private void initDatas() {
		walletPointsInfos = new ArrayList<WalletPointsInfo>();
		doPostWallet(true);
		dataPull();
	}
	
	private void sendRequest(String url, RequestParams params ,boolean isRefresh) {
		showLoading();
		// isRefresh rides in the CallbackParams so the reply knows whether to replace or append.
		HttpUtil.sendRequest(url, params, new CallbackParams(0,isRefresh), HttpRequest.HttpMethod.POST, this, this);
	}
 	
	/**
	 * 积分明细请求接口
	 * 
	 */
	public void doPostWallet(boolean isRefresh) {
		if (isRefresh)
		{
			// A refresh always restarts at page 1; load-more advances, e.g. from 2 to 3.
			page = 1;
		}else{
			page ++;
		} 
		String url = "https://m.app-host.example/unitoll/wallet/integalConsumeDetail";
		
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("token", LoginManager.token);
		params.addQueryStringParameter("page",String.valueOf(page));
		params.addQueryStringParameter("pageSize",String.valueOf(pageSize));

		sendRequest(url,params,isRefresh) ;
	}

	/**
	 * Replaces the list on refresh and appends on load-more. An empty result, or a non-zero code
	 * while no items are kept, shows the no-data layout.
	 */
	private void handleWallet(String result,boolean isRefresh) {
		// Stops the pull indicator first, whatever the outcome.
		pullTolistView.onRefreshComplete();
		int code = StringUtils.getIntFromJson(result, "code");
		if (code != 0) {
			// On a refresh the no-data layout shows even when items from earlier pages are kept,
			// though the list itself is not cleared.
			if (isRefresh || walletPointsInfos.isEmpty()) {
				setNodataLayout();
			}
		} else {
			String dataStr = StringUtils.getStringFromJson(result, "data");
			WalletPointsBean walletPointsBean= StringUtils.getObjFromJsonString(dataStr, WalletPointsBean.class);
			if (walletPointsBean == null) {
				// An unparsable payload also turns off load-more.
				pullTolistView.setHasMoreData(false);
				setNodataLayout();	
				return;
			}

			List<WalletPointsInfo> dataList = new ArrayList<WalletPointsInfo>(); 
			dataList=walletPointsBean.getInfo();
			page_total=walletPointsBean.getPageTotal();
			// Cleared only after a successful parse, so a bad reply keeps the old items.
			if (isRefresh)
				walletPointsInfos.clear();
			if (dataList == null) { 
				// Here load-more state is left unchanged, and after a refresh the list is already
				// empty.
				setNodataLayout();
				return;
			} else {
				walletPointsInfos.addAll(dataList);
			    if (walletPointsInfos.size() <= 0)
			    {
					setNodataLayout();
				}else{
					showData();
					// e.g. page_total 3: once page 3 arrives, load-more is switched off.
					if (page >= page_total) {
						pullTolistView.setHasMoreData(false);
					} else {
						pullTolistView.setHasMoreData(true);
					}
				}

			}
		}
	}
	
	private void dataPull() {
		// 初始化下拉刷新控件
		pullTolistView.init(this);
		// Only pull-down refresh is enabled; further pages come from the last-item listener.
		pullTolistView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		pullTolistView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// 执行刷新操作
				doPostWallet(true);
			}
		});
		pullTolistView
				.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
					@Override
					public void onLastItemVisible() {
						// e.g. page 2 of page_total 2 sends no request.
						if (page < page_total) {
							doPostWallet(false);
						}
					}
				});
	}

	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			WalletPointsDetailActivity.this.finish();
		}
	};
	private void setNodataLayout() {
		mypoints_nodata.setVisibility(View.VISIBLE);
		pullTolistView.setVisibility(View.GONE);
	}

	public void showData() {
		mypoints_nodata.setVisibility(View.GONE);
		pullTolistView.setVisibility(View.VISIBLE);
		// The adapter is built once around the same list object; later replies only ask it to
		// refresh via changeStatue.
		if (adapter == null) {
			adapter = new WalletPointsDetailsAdapter(WalletPointsDetailActivity.this,
					walletPointsInfos);
			pullTolistView.setAdapter(adapter);
		} else {
			adapter.changeStatue(walletPointsInfos);
		}
	}

	private void initNoDataSetting(){
		nodata_interface_description.setText("没有明细记录！");
		nodata_interface_image.setBackgroundResource(R.drawable.bj_img_noda_jf);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
		hideLoading();
		handleWallet(responseInfo.result,params.isRefresh);	
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
		// The loading and refresh indicators stop; the list stays and a load-more page is rolled back.
		hideLoading();
		pullTolistView.onRefreshComplete();
		// e.g. a failed load of page 3 resets page to 2, so the next last-item event asks for page
		// 3 again; a failed refresh leaves page at 1.
		if (page > 1) {
			page--;
		}
	}

}
