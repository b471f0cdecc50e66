/*
 * Shows the signed-in user's orders as a paged pull-to-refresh list, filtered by payment status
 * and by business type through two popup windows. Every load goes through doPostList, which sets
 * the page counter and sends a POST. The reply reaches onSuccess or onFailure, and handleOrderList
 * then merges the page into orderAllBeans and updates the adapter, empty-state layout and footer.
 * The filter strings order_status and orderType are shared by the popups, the launch intent, the
 * broadcast receiver and the list listeners, and each reload reads them at call time. A one-second
 * timer, running between onStart and onStop, counts down unpaid orders on the main thread.
 */
package com.belrero.carclub.personal.orders.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.fragment.orderlistweight.CarStautsWindow;
import com.belrero.carclub.fragment.orderlistweight.PayStautsWindow;
import com.belrero.carclub.fragment.orderlistweight.adapter.OrderListAdapter;
import com.belrero.carclub.fragment.orderlistweight.bean.CarStautsItem;
import com.belrero.carclub.fragment.orderlistweight.bean.OrderAllBean;
import com.belrero.carclub.fragment.orderlistweight.bean.OrderAllData;
import com.belrero.carclub.fragment.orderlistweight.bean.PayStautsItem;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.manager.MoreDataManager;
import com.belrero.carclub.pay.CMBPayManager;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.SharedPreferenceUtils;
import com.belrero.carclub.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements CustomRequestCallback so the HTTP replies started in sendRequest come back to
 * onSuccess and onFailure on this activity.
 */
public class MyOrdersActivity extends BaseActivity implements View.OnClickListener,HttpUtil.CustomRequestCallback {
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.carwashlist_refresh)
	private PullToRefreshListView carwashlist_refresh;
	/**
	 * The inner ListView of the pull-to-refresh widget, set in dataPull; addfooter reads this
	 * field, so dataPull must assign it first.
	 */
	private ListView actualListView;
	@ViewInject(R.id.order_paystautsbtn)
	private ToggleButton order_paystautsbtn;
	@ViewInject(R.id.order_carstautsbtn)
	private ToggleButton order_carstautsbtn;
	@ViewInject(R.id.nodata_interface_image)
	private ImageView nodata_interface_image;
	@ViewInject(R.id.nodata_interface_description)
	private TextView  nodata_interface_description;
	@ViewInject(R.id.activity_nowashcardata)
	private LinearLayout activity_nowashcardata;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	private PayStautsWindow payStautsWindow;
	private CarStautsWindow carStautsWindow;
	/**
	 * One-based page of the latest request: reset to 1 on refresh, raised before a load-more
	 * request, and lowered again if that request fails or returns a non-zero code.
	 */
	private int page=1;
	private String pageSize="10";
	private OrderListAdapter mOrderListAdapter;
	private List<OrderAllBean> orderAllBeans;
	/**
	 * An empty string means no status filter, which is what the pay popup's item id 100 maps to.
	 */
	private String order_status="";//订单状态 6待支付 0已支付
	/**
	 * An empty string means every business type, which is what the car popup's item id 100 maps
	 * to.
	 */
	private String orderType="";
	/**
	 * Page count from the last successful reply; more pages are fetched only while page is below
	 * it.
	 */
	private int page_total;
	/**
	 * True only while a load-more request is pending, so the reply handlers know whether page must
	 * be rolled back.
	 */
	private boolean isLoadingMore=false;
	private Timer timer=null;
	private TimerTask timerTask=null;
	private String nodataTitle="没有相关订单";
	/**
	 * While not -1, the first onResume skips its own reload so the filtered request sent from
	 * initView stands, and then resets this to -1.
	 */
	private int m_isSetShowType = -1; // 6:待支付  0：已支付  2:待评价  12：待退款 (无指定为 -1)
	
	private View footerView;
	private LinearLayout ll;
	/**
	 * Handles a pick in the payment-status popup: empties the list, records the pick in the popup,
	 * then reloads page 1 with the new status and the current business type.
	 */
	private AdapterView.OnItemClickListener clickListener=new AdapterView.OnItemClickListener(){
		@Override
		public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
		    clearData();
			PayStautsItem payStautsItem=(PayStautsItem) parent.getAdapter().getItem(position);
			payStautsWindow.setClickPosition(position);
			payStautsWindow.dismiss();
			if(payStautsItem.getId()==100){
				order_paystautsbtn.setText("全部状态");
				order_status="";
			}else{
				order_status=String.valueOf(payStautsItem.getId());
				order_paystautsbtn.setText(payStautsItem.getName());
			}
			doPostList(true,order_status, orderType);
			// Re-applies the pull mode and listeners; the footer is not added twice because
			// addfooter checks the footer count.
			dataPull(1);
		}
	};
	/**
	 * Handles a pick in the business-type popup the same way, keeping the current payment status.
	 */
	private AdapterView.OnItemClickListener carClickListener=new AdapterView.OnItemClickListener(){
		@Override
		public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
			carStautsWindow.setChosePosition(position);
			carStautsWindow.dismiss();
			CarStautsItem carStautsItem=(CarStautsItem) parent.getAdapter().getItem(position);
			if(carStautsItem.getId()==100){
				order_carstautsbtn.setText("全部业务");
				orderType="";
			}else{
				orderType=String.valueOf(carStautsItem.getId());
				order_carstautsbtn.setText(carStautsItem.getName());
			}
			doPostList(true,order_status, orderType);
			dataPull(1);

			// For these business names the adapter reference is dropped, so the next
			// showOrderListData builds a new OrderListAdapter instead of calling changeStatue; for
			// this first name the pay popup's background is also reset.
			if (carStautsItem.getName().equals("汽车服务")) {
				resetAdapter();
				payStautsWindow.resetBackground();
			}

			if (carStautsItem.getName().equals("违章")) {
				resetAdapter();
			}

			if (carStautsItem.getName().equals("车险")) {
				resetAdapter();
			}

			if (carStautsItem.getName().equals("购物")) {
				resetAdapter();
			}

			if (carStautsItem.getName().equals("粤通卡")) {
				resetAdapter();
			}

			if (carStautsItem.getName().equals("车主卡")) {
				resetAdapter();
			}
		}
	};
	/**
	 * Created as a field of the activity, so messages are handled on the main thread where the
	 * adapter can be touched; what 1 is the timer tick.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				if (orderAllBeans != null && orderAllBeans.size()>0) {
					for (int i = 0; i < orderAllBeans.size(); i++) {
						OrderAllBean orderBean = orderAllBeans.get(i);
						if (orderBean != null ) {
						    // Only orders whose status text is "待付款" count down, by one per tick
						    // and never below zero: 1 becomes 0, and 0 stays 0.
						    if(StringUtils.getStringText(orderBean.getOrder_status()).equals("待付款")){
						        int countDown = orderBean.getCount_down()-1;
						        if(countDown<0){
						            countDown =0;
						        }
	                            orderBean.setCount_down(countDown);
						    }
						}
					}
					// The adapter is null before the first successful load and after resetAdapter,
					// so the tick then only updates the data.
					if (mOrderListAdapter != null) {
						mOrderListAdapter.updateCountDown();
					}
				}
			}
		}
	};

	/**
	 * Registered in initView and unregistered in onDestroy. When signed out (empty token) it does
	 * nothing; otherwise it resets both filters and their labels and reloads page 1.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
        
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("UPDATA_HOME_PAGE_DATAS")) {
				
				if(LoginManager.token.equals("")){
					return ;
				}

                order_paystautsbtn.setText("全部状态");
                order_carstautsbtn.setText("全部业务");
                order_status="";
                orderType="";
                doPostList(true,order_status, orderType);
            }
        }
    };
	
	/**
	 * Highlights the button and opens the popup; the dismiss listener set next unchecks the button
	 * whenever the popup closes.
	 */
	@OnClick(R.id.order_carstautsbtn)
	private void carstautsClick(View view){
		setCheck(order_carstautsbtn,true);
		carStautsWindow.showPopupWindow(order_carstautsbtn);
		closeCarWindow();
		MobclickAgent.onEvent(this, "OrderAllOrderClick");
	}
	@OnClick(R.id.order_paystautsbtn)
	private void paystautsClick(View view){
		setCheck(order_paystautsbtn,true);
		payStautsWindow.showPopupWindow(order_paystautsbtn);
		closePopupWindow();
		MobclickAgent.onEvent(this, "OrderAllStatusClick");
	}
	
	@Override
	public void onStart() {
		super.onStart();
		startTimer();
	}
	/**
	 * Creates the timer and task only if missing and schedules a tick after one second, then every
	 * second. stopTimer cancels and nulls both, so a later onStart builds fresh ones, because
	 * java.util.Timer rejects a cancelled timer or an already scheduled task.
	 */
	public void startTimer(){
		if(timer == null){
			timer = new Timer();
		}
		if (timerTask == null) {
			timerTask = new TimerTask() {
				@Override
				public void run() {
					Message message = Message.obtain();
					message.what = 1;
					mHandler.sendMessage(message);
				}
			};
		}
		if(timer != null && timerTask != null )
			timer.schedule(timerTask, 1000, 1000);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myorderlist);
		initView();

	}
	private void initView(){
		ViewUtils.inject(this);
		actiobarTitle.setText("订单");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(this);
	    IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("UPDATA_HOME_PAGE_DATAS");
        //注册广播
        registerReceiver(receiver, intentFilter);
		
		SharedPreferenceUtils.initSharedPreference(this);
		// Stored as 0 before the first request; handleOrderList stores 0 again after each page
		// that has data.
		SharedPreferenceUtils.putInt("rfund_status",0);//请求订单列表初始化状态值
		
		payStautsWindow=new PayStautsWindow(this,clickListener);
		carStautsWindow=new CarStautsWindow(this,carClickListener);
		orderAllBeans=new ArrayList<>();
		
		m_isSetShowType = getIntent().getIntExtra("lookOrder_type", -1); //获取订单类型
		order_paystautsbtn.setText("全部状态");
		order_carstautsbtn.setText("全部业务");
		// A preset filter from the intent is applied only when signed in; myOrdersTypeOne ignores
		// values other than 6, 0, 2 and 12.
		if(!LoginManager.token.equals("") && m_isSetShowType != -1){
			myOrdersTypeOne(m_isSetShowType);
		}

		initNoDataSetting();
		// Type 1 is the only value for which the listeners set in dataPull send requests.
		dataPull(1);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tab_actiobar_left:
			handleBack();
			break;
		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the main screen and finishes here, and the key is still passed on to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBack();
		}
		return super.onKeyDown(keyCode, event);
	}	
	private void handleBack(){
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("pos", 2);
		startActivity(intent);
		this.finish();
	}
	
	private void closePopupWindow(){
		payStautsWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				setCheck(order_paystautsbtn,false);
			}
		});
	}
	private void closeCarWindow(){
		carStautsWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				setCheck(order_carstautsbtn,false);
			}
		});
	}
	
	/**
	 * A refresh resets to page 1, and a load-more raises page first. For example, page 2 becomes a
	 * request for page 3, with isRefresh carried in CallbackParams so the reply is routed back
	 * correctly.
	 */
	public void doPostList(boolean isRefresh, String order_status, String orderType){
		if(isRefresh){
			page=1;
			isLoadingMore=false;
		}else{
			page++;
			isLoadingMore=true;
		}
		String Url = "https://m.orders.example/usercenter/order/summaryOrderList";
		RequestParams params = new RequestParams();
		// Empty filter strings are sent as empty parameters rather than left out.
		params.addQueryStringParameter("token",LoginManager.token);
		params.addQueryStringParameter("orderStatus",order_status);
		params.addQueryStringParameter("orderType",orderType);
		params.addQueryStringParameter("page", ""+page);
		params.addQueryStringParameter("pageSize", pageSize);
		sendRequest(Url, params ,isRefresh, 1);
	}
	
	/**
	 * Shows the loading indicator; both onSuccess and onFailure hide it again.
	 */
	private void sendRequest(String url, RequestParams params,boolean isRefresh, int type){
		showLoading();
		HttpUtil.sendRequest(url, params, new CallbackParams(type,isRefresh),
				HttpRequest.HttpMethod.POST, this, this);
	}

	/**
	 * Uses the actualListView field, not the parameter. The footer row starts hidden, and
	 * whetherShowFootView shows it once the last page is reached.
	 */
	private void addfooter(ListView vListView){
        if (actualListView.getFooterViewsCount() < 1) {
            footerView = LayoutInflater.from(this).inflate(R.layout.carwash_stroes_bommot, null,false);
            ll = (LinearLayout) footerView.findViewById(R.id.ll_bommot);
            actualListView.addFooterView(footerView);
            ll.setBackgroundColor(0);
            ll.setVisibility(View.GONE);
        }
    }
	
	private void handleOrderList(String result,boolean isRefresh){
		// The refresh spinner is stopped whatever the result code is.
		carwashlist_refresh.onRefreshComplete();
		int code=StringUtils.getIntFromJson(result, "code");
		// A failed load-more rolls page back so the next attempt asks for the same page: a request
		// for page 3 with a non-zero code leaves page at 2.
		if(!isRefresh && isLoadingMore){
			isLoadingMore=false;
			if(code!=0){
				page--;
			}
		}
		if(code==0){
			String dataStr=StringUtils.getStringFromJson(result, "data");
			OrderAllData orderAllData=StringUtils.getObjFromJsonString(dataStr, OrderAllData.class);
			if(orderAllData!=null){
				List<OrderAllBean> dataList=new ArrayList<OrderAllBean>();
				dataList=orderAllData.getOrderInfo();
				page_total = orderAllData.getPageTotal();
				// A refresh replaces the list and a load-more appends to it. When dataList is
				// null, the list, adapter and layouts are left as they are.
				if(isRefresh){
					orderAllBeans.clear();
				}
				if(dataList!=null){
				    SharedPreferenceUtils.putInt("rfund_status",0);
					orderAllBeans.addAll(dataList);
					// The size after merging decides the empty-state layout, so an empty refresh
					// shows it and a non-empty append hides it.
					WhetherShowNoDataLayout(orderAllBeans.size());//初始化缺省布局
					showOrderListData();
					whetherShowFootView();
					
				}
			}
		}
	}
	
	/**
	 * Sets pull-from-start mode, the footer and both listeners. The last-item listener fetches the
	 * next page only while page is below page_total: page 2 of 3 asks for page 3, and page 3 of 3
	 * asks for nothing.
	 */
	private void dataPull(final int type){
		carwashlist_refresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        actualListView = carwashlist_refresh.getRefreshableView();
        addfooter(actualListView);
        
		carwashlist_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {				
				if(type==1){
					doPostList(true,order_status, orderType);
				}
			}
		});
		carwashlist_refresh.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				if(page<page_total && type==1){
					doPostList(false,order_status, orderType);					
				}
			}
		});
	}
	
	/**
	 * The first call gives the adapter the same list object that later loads change; later calls
	 * hand the list to changeStatue.
	 */
	public void showOrderListData(){
		if(mOrderListAdapter==null){
			mOrderListAdapter=new OrderListAdapter(this,orderAllBeans);
			carwashlist_refresh.setAdapter(mOrderListAdapter);
		}else{
			mOrderListAdapter.changeStatue(orderAllBeans);
		}
	}
	public void clearData(){
		if(orderAllBeans!=null && orderAllBeans.size()>0){
			orderAllBeans.clear();
		}
	}

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }
	public void stopTimer(){
		if(timer != null){
			timer.cancel();
			timer = null;
		}
		if(timerTask != null){
			timerTask.cancel();
			timerTask = null;
		}
	}
	@Override
	public void onStop() {
		super.onStop();
		stopTimer();
	}
	
	/**
	 * Forces showOrderListData to build and set a new adapter on the next successful load.
	 */
	private void resetAdapter(){
		mOrderListAdapter = null;
	}
	
	//显示 空数据 布局
	private void WhetherShowNoDataLayout(int size) {
		if(size<=0){
			activity_nowashcardata.setVisibility(View.VISIBLE);
		}else {
			activity_nowashcardata.setVisibility(View.GONE);
		}
	}

	/**
	 * The footer row shows only on the last page: page 3 of 3 shows it, page 1 of 3 hides it, and
	 * a page_total of 0 with page 1 also shows it.
	 */
	private void whetherShowFootView() {
		if (page<page_total) {
			ll.setVisibility(View.GONE);
		}else {
			ll.setVisibility(View.VISIBLE);
		}
	}

    @Override
    public void onResume() {
        super.onResume();

        // Every resume reloads page 1 with the current filters, except the first one after
        // launching with a preset show type.
        if (m_isSetShowType == -1) {
			doPostList(true,order_status, orderType);
		}else {
			m_isSetShowType = -1;
		}
    	// The order type is read before resetData, so it survives that reset and can be sent with
    	// the merchants order id.
    	String payOrderType = CMBPayManager.getInstance().getOrderType()+"";
		CMBPayManager.getInstance().resetData();

		String merchantsOrder_id = MoreDataManager.getInstance().getMerchantsOrder_id();
		// A stored merchants order id is passed on once and then cleared, so later resumes do not
		// send it again.
		if (merchantsOrder_id != null && !merchantsOrder_id.equals("")) {
			RedBagManager.getInstance().doPostPaySuccToOrder(this,merchantsOrder_id, payOrderType, "", RedBagManager.GET_TYPE_REDBAG);

			MoreDataManager.getInstance().setMerchantsOrder_id("");
		}
    }
    
    /**
     * Sets the pending-payment filter, clears the business type and reloads page 1; the three
     * methods below do the same for codes 0, 2 and 12.
     */
    private void toUnpayOrder(){
		order_paystautsbtn.setText("待支付");
		order_carstautsbtn.setText("全部业务");
		order_status="6";//待支付
		orderType="";
        doPostList(true,order_status, orderType);
	}
	private void toServerOrder(){
		order_paystautsbtn.setText("已支付");
		order_carstautsbtn.setText("全部业务");
		order_status="0";//已支付
		orderType="";
        doPostList(true,order_status, orderType);
	}
	private void toWaitEvaluate(){
		order_paystautsbtn.setText("待评价");
		order_carstautsbtn.setText("全部业务");
		order_status="2";//待评价
		orderType="";
		doPostList(true,order_status, orderType);
	}
	private void toWaitRefund(){
		order_paystautsbtn.setText("待退款");
		order_carstautsbtn.setText("全部业务");
		order_status="12";//待退款
		orderType="";
		doPostList(true,order_status, orderType);
	}
	
	/**
	 * Any other showType leaves both filters and labels unchanged.
	 */
	private void myOrdersTypeOne(int showType)
	{
		if (showType == 6) {  //待支付
			toUnpayOrder();
		}else if (showType == 0) { //已支付
			toServerOrder();
		}else if (showType == 2) { //待评价
			toWaitEvaluate();
		}else if (showType == 12) { //待退款
			toWaitRefund();
		}
	}

	/**
	 * Keeps the checked state and the text color together, so an open popup's button stays
	 * highlighted until its dismiss listener clears it.
	 */
	private void setCheck(ToggleButton tb, Boolean flag){
		
		tb.setChecked(flag);
	
		if(flag){
			tb.setTextColor(Color.rgb(210, 126, 0)); //按下的颜色
		}else{
			tb.setTextColor(Color.rgb(102, 102, 102)); //不按颜色
		}
	}
	
	//无数据的情况，布局描写
	private void  initNoDataSetting(){
		nodata_interface_description.setText(nodataTitle);
		nodata_interface_image.setBackgroundResource(R.drawable.bj_img_order);
	}
//    网络成功回调方法
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo,
			CallbackParams params) {
		// Only type 1, the order list request, is handled; other types only hide the loading
		// indicator.
		hideLoading();
		if(params.type == 1){
			handleOrderList(responseInfo.result,params.isRefresh);
		}

	}

//	网络错误回调方法
	@Override
	public void onFailure(HttpException error, String msg) {
		// Stops the spinner and rolls back page only for a pending load-more, so a failed page 4
		// leaves page at 3; a failed refresh keeps page 1 and the current list.
		hideLoading();
		carwashlist_refresh.onRefreshComplete();
		if(isLoadingMore){
			isLoadingMore=false;
			page--;
		}
	}
}
