/*
 * Shows the user's cards in a pull-to-refresh list with paging. onResume and a pull from the top
 * both reload page 1. Reaching the last item loads the next page, but only while page is below
 * page_total and no next-page load is already running. Each request goes through sendRequest. A
 * reply reaches onSuccess, which passes the body to handleResult, or reaches onFailure. The
 * refresh flag travels in CallbackParams, while page, isLoadingMore and lastRequestLoadMore are
 * shared fields that these callbacks keep in step. A refresh with cards replaces dataList, and a
 * next page adds to it. An empty or failed refresh swaps in the no-data layout and hides the add
 * button.
 */
package com.belrero.carclub.personal.unitollcard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.personal.unitollcard.adapter.MyUntiollCardListAdapter;
import com.belrero.carclub.unitollbill.bean.CardInfoBean;
import com.belrero.carclub.unitollbill.bean.CardInfoListBean;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.MabangPullToRefresh;

import java.util.ArrayList;
import java.util.List;

public class MyUntiollCardListActivity extends BaseActivity implements HttpUtil.CustomRequestCallback{
	@ViewInject(R.id.myuntiollcard_listview)
	private MabangPullToRefresh myuntiollcard_listview;
	@ViewInject(R.id.myuntiollcard_nodata)
	private LinearLayout myuntiollcard_nodata;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_right_texttrue)
	private TextView tab_actiobar_right_texttrue;
	@ViewInject(R.id.nodata_interface_image)
	private ImageView nodata_interface_image;
	@ViewInject(R.id.nodata_interface_description)
	private TextView nodata_interface_description;
	@ViewInject(R.id.nodata_interface_bottom_btn_ll)
	private RelativeLayout nodata_interface_bottom_btn_ll;
	@ViewInject(R.id.nodata_interface_bottom_btn)
	private Button nodata_interface_bottom_btn;
	@ViewInject(R.id.myuntiollcard_topmsg)
	private TextView myuntiollcard_topmsg;
	private LinearLayout tabActionLeft;
	
	private MyUntiollCardListAdapter myUntiollCardListAdapter;
	/**
	 * Last page requested, counting from 1. It goes up before a next-page request and back down
	 * when that request fails.
	 */
	private int page = 1;
	private int page_size = 10;
	/**
	 * Total page count from the last reply that had cards. It starts at 0, and page 1 < 0 is
	 * false, so no next page loads until a reply sets it.
	 */
	private int page_total = 0;
	/**
	 * Records whether the latest request was a next-page load, because onFailure receives no
	 * CallbackParams to tell it.
	 */
	private boolean lastRequestLoadMore = false;
	/**
	 * Holds every loaded page. It is cleared only when a refresh returns at least one card.
	 */
	private List<CardInfoBean> dataList = new ArrayList<CardInfoBean>();
	/**
	 * Set while a next-page request is running, so repeated last-item events do not start more
	 * requests.
	 */
	private boolean isLoadingMore = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myuntiollcard);
		isShowTabActionBar(false);
		initView();
	}

	private void initView() {
		ViewUtils.inject(this);
		tabActionLeft = (LinearLayout) findViewById(R.id.tab_actiobar_left);
		actiobarTitle.setText("我的粤通卡");
		tab_actiobar_right_texttrue.setVisibility(View.VISIBLE);
		tab_actiobar_right_texttrue.setText("添加");
		tab_actiobar_right_texttrue.setTextSize(15);
		tab_actiobar_right_texttrue.setOnClickListener(tabActionRightClick);
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.tab_actionbar_back_icon);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		initNoDataSetting();
		initRefreshList();
	}
	/**
	 * 无数据界面配置
	 */
	private void initNoDataSetting(){
		nodata_interface_bottom_btn.setText("添加粤通卡");
		nodata_interface_description.setText("您没有添加粤通卡哦！");
		nodata_interface_image.setBackgroundResource(R.drawable.bj_no_unitollcard);
		nodata_interface_bottom_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				addUnitollCard();
			}
		});
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Every resume reloads from page 1, so coming back from the add-card screen shows the
		// current list.
		doPostUnitollCardData(true);
	}
	@Override
	protected void onPause() {
		super.onPause();
		hideLoading();
	}
	private void initRefreshList() {
		myuntiollcard_listview.init(this);
		// Only pulling from the top triggers a refresh; next pages come from the last-item
		// listener instead.
		myuntiollcard_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		myuntiollcard_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				doPostUnitollCardData(true);
			}
		});
		myuntiollcard_listview.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
					
			@Override
			public void onLastItemVisible() {
				// Example: at page 2 with page_total 3, this requests page 3; at page 3 it does
				// nothing.
				if(page<page_total && !isLoadingMore){
					doPostUnitollCardData(false);
				}
			}
		});
	}
	
	/**
	 * 获取粤通卡列表
	 */
	private void doPostUnitollCardData(boolean isRefresh){
		
		// Example: on page 2, a next-page call sets page to 3 and isLoadingMore to true; a refresh
		// puts page back to 1, whatever it was.
		lastRequestLoadMore = !isRefresh;
		if(isRefresh){
			page = 1;
			isLoadingMore = false;
		}else{
			page++;
			isLoadingMore = true;
		}
		String url = "https://m.service.example/unitoll/card/getCardListNew";
		RequestParams params = new RequestParams();
		params.addBodyParameter("userid",LoginManager.userID);
		params.addBodyParameter("token", LoginManager.token);
		params.addBodyParameter("page", String.valueOf(page));
		params.addBodyParameter("page_size", String.valueOf(page_size));
		params.addBodyParameter("version", FileUtils.getVersionName(this));
		
		sendRequest(url,isRefresh,params);
	}
	
	private void sendRequest(String url,boolean isRefresh,RequestParams params){
		showLoading();
		// The refresh flag goes along in CallbackParams so onSuccess can tell which kind of reply
		// it is handling.
		HttpUtil.sendRequest(url, params, new CallbackParams(0,isRefresh),HttpRequest.HttpMethod.POST, this, this);
	}

	private void handleResult(String result,boolean isRefresh){

		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		// A non-zero code switches to the empty layout only on a refresh; a next page steps page back.
		if (code != 0) {
			UIUtil.showMessage(MyUntiollCardListActivity.this, msg);
			if(isRefresh){
				showNodataLayout();
			}else{
				page--;
			}
		} else {
			// The data field is taken out as a string and parsed a second time into
			// CardInfoListBean; a null result counts as no cards.
			String data = StringUtils.getStringFromJson(result,"data");
			CardInfoListBean cardData = StringUtils.getObjFromJsonString(data, CardInfoListBean.class);
			if(cardData == null){
				if(isRefresh){
					showNodataLayout();
				}
			}else{
				List<CardInfoBean> list = cardData.getInfo();
				// An empty or missing list is treated the same as no cards on a refresh; a next page
				// keeps the cards already shown.
				if(list !=null && list.size() > 0){
					
					// page_total and the balance line are updated only when the reply has cards.
					page_total = cardData.getPage_total();
					String balance = cardData.getBalance();
					myuntiollcard_topmsg.setVisibility(TextUtils.isEmpty(balance)?View.GONE:View.VISIBLE);
					StringUtils.setStringText(myuntiollcard_topmsg, "账户未圈存金额:"+balance+"元");
					if(tab_actiobar_right_texttrue.getVisibility()==View.GONE){
						
						tab_actiobar_right_texttrue.setVisibility(View.VISIBLE);
					}
					myuntiollcard_nodata.setVisibility(View.GONE);
					myuntiollcard_listview.setVisibility(View.VISIBLE);
					if(isRefresh){
						dataList.clear();
					}
					dataList.addAll(list);
					showData();
					// Example: page 3 with page_total 3 turns off more data; page 1 of 3 keeps it
					// on.
					if(page >= page_total){
						
						myuntiollcard_listview.setHasMoreData(false);
					}else{
						
						myuntiollcard_listview.setHasMoreData(true);
					}
				}else if(isRefresh){
					
					showNodataLayout();
				}
			}
		}
	}

	/**
	 * 显示数据界面
	 */
	private void showData() {

		// The adapter is built on the first load with cards and reused after that, even after the
		// no-data layout has been shown in between.
		if(myUntiollCardListAdapter == null){
			
			myUntiollCardListAdapter = new MyUntiollCardListAdapter(this, dataList);
			myuntiollcard_listview.setAdapter(myUntiollCardListAdapter);
			
		}else{
			
			myUntiollCardListAdapter.changeStatue(dataList);
		}
	}
	
	/**
	 * 显示无数据界面
	 */
	private void showNodataLayout(){
		
		// Only visibility changes here; dataList and the adapter are left as they are until the
		// next load that has cards.
		myuntiollcard_nodata.setVisibility(View.VISIBLE);
		myuntiollcard_listview.setVisibility(View.GONE);
		nodata_interface_bottom_btn_ll.setVisibility(View.VISIBLE);
		tab_actiobar_right_texttrue.setVisibility(View.GONE);
	}
	
	/*
	 * 点击左上角按钮响应事件
	 */
	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			MyUntiollCardListActivity.this.finish();
		}
	};

	/**
	 * 右上角按钮事件监听器
	 */
	private View.OnClickListener tabActionRightClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// 弹出添加粤通卡的界面
			addUnitollCard();
		}
	};
	
	private void addUnitollCard(){
		
		// A shared Constant value is set before the add screen starts, and the click is logged as
		// an analytics event.
		Constant.getInstance().setToType(2);
		Intent intent = new Intent(this,MyBindUnitollActivity.class);
		startActivity(intent);
		MobclickAgent.onEvent(this, "MineClick_17");
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
		hideLoading();
		// The refresh spinner is stopped before the reply is parsed, whether or not the reply is
		// an error.
		myuntiollcard_listview.onRefreshComplete();
		// Cleared before handleResult runs, so a next-page error reply still allows a later
		// attempt.
		if(!params.isRefresh){
			isLoadingMore = false;
		}
		handleResult(responseInfo.result,params.isRefresh);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// A failed next-page load steps page back, so the same page is requested again.
		if(lastRequestLoadMore && page > 1){
			page--;
			lastRequestLoadMore = false;
		}
		hideLoading();
		myuntiollcard_listview.onRefreshComplete();
		// Cleared after any failure, whether it was a refresh or a next-page load.
		isLoadingMore = false;
	}
}
