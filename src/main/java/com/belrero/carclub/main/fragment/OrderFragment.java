/*
 * Shows the signed-in user's order list with pull-to-refresh, paging and two popup filters: one
 * for order status and one for business type. Every load goes through doPostList, then
 * sendRequest, then handleOrderList, which fills orderAllBeans and pushes it to the adapter. The
 * filter strings order_status and orderType, and the page counters, are shared by the popups, the
 * pull listeners, the broadcast receiver and the public to* methods. A one-second Timer posts to
 * mHandler, which counts down unpaid orders. The Timer starts in onStart and is cancelled in
 * onStop.
 */
package com.belrero.carclub.main.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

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
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.fragment.orderlistweight.CarStautsWindow;
import com.belrero.carclub.fragment.orderlistweight.PayStautsWindow;
import com.belrero.carclub.fragment.orderlistweight.adapter.OrderListAdapter;
import com.belrero.carclub.fragment.orderlistweight.bean.CarStautsItem;
import com.belrero.carclub.fragment.orderlistweight.bean.OrderAllBean;
import com.belrero.carclub.fragment.orderlistweight.bean.OrderAllData;
import com.belrero.carclub.fragment.orderlistweight.bean.PayStautsItem;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyPayUtils;
import com.belrero.carclub.util.SharedPreferenceUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OrderFragment extends BaseFragment {

	@ViewInject(R.id.carwashlist_refresh)
	private PullToRefreshListView carwashlist_refresh;
	@ViewInject(R.id.activity_nowashcardata)
	private LinearLayout activity_nowashcardata;
	@ViewInject(R.id.myorder_islogin)
	private LinearLayout myorder_islogin;
	@ViewInject(R.id.button_nologin)
	private Button button_nologin;
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;

	@ViewInject(R.id.order_paystautsbtn)
	private ToggleButton order_paystautsbtn;
	@ViewInject(R.id.order_carstautsbtn)
	private ToggleButton order_carstautsbtn;

	@ViewInject(R.id.pay_lowprice)
	private TextView pay_lowprice;
	@ViewInject(R.id.zhifu_shengyu)
	private TextView zhifu_shengyu;

	/**
	 * Current page, 1-based; doPostList resets it to 1 on refresh and increments it before loading
	 * more.
	 */
	private int page = 1;
	/**
	 * Kept as a string because it is sent unchanged as a query parameter.
	 */
	private String pageSize = "10";
	/**
	 * Total page count from the last successful response; compared with page to decide on more
	 * loading and on the footer.
	 */
	private int page_total;
	private List<OrderAllBean> orderAllBeans;
	private ListView actualListView;
	private LinearLayout ll;
	private Dialog mDialog;
	private View view;
	private OrderListAdapter mOrderListAdapter;
	private PayStautsWindow payStautsWindow;
	/**
	 * An empty string means no status filter; the same holds for orderType below.
	 */
	private String order_status = "";
	private String orderType = "";
	private CarStautsWindow carStautsWindow;
	private MainActivity ma;
	private View fooView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The inflated view is cached across calls. When reused, it is detached from its old
		// parent, because Android throws if a view that already has a parent is added to a
		// container.
		if (view == null) {
			view = inflater.inflate(R.layout.activity_myorderlist, container,
					false);

		} else {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
		}
		initView();
		return view;
	}

	@OnClick(value = { R.id.button_nologin })
	private void isloginClick(View v) {

		Intent intent = new Intent(getActivity(), LoginMainActivity.class);
		startActivity(intent);

	}

	@OnClick(value = { R.id.order_carstautsbtn })
	private void carstautsClick(View v) {

		// The toggle stays checked while the popup is open; the dismiss listener set next unchecks
		// it.
		order_carstautsbtn.setChecked(true);
		carStautsWindow.showPopupWindow(order_carstautsbtn);
		closeCarWindow();
		MobclickAgent.onEvent(getActivity(), "OrderAllOrderClick");

	}

	@OnClick(value = { R.id.order_paystautsbtn })
	private void paystautsClick(View v) {

		order_paystautsbtn.setChecked(true);
		payStautsWindow.showPopupWindow(order_paystautsbtn);
		closePopupWindow();

		MobclickAgent.onEvent(getActivity(), "OrderAllStatusClick");

	}

	@Override
	public void onStart() {
		super.onStart();

		setLogin();
		startTimer();

	}

	public void startTimer() {
		// Both objects are recreated after stopTimer nulls them, so a stop/start cycle gets a
		// fresh Timer and task.
		if (timer == null) {
			timer = new Timer();
		}
		if (timerTask == null) {
			timerTask = new TimerTask() {
				public void run() {
					// The timer thread only posts a message, so the list and adapter are changed
					// on mHandler's thread rather than on the Timer thread.
					Message message = Message.obtain();
					message.what = 1;
					mHandler.sendMessage(message);

				}
			};
		}
		if (timer != null && timerTask != null) {
			// The first tick comes after 1000 ms, then one tick every 1000 ms.
			timer.schedule(timerTask, 1000, 1000);
		}

	}

	private void initView() {
		// Fills the @ViewInject fields and binds the @OnClick methods; every field access below
		// depends on this call.
		ViewUtils.inject(this, view);
		actiobarTitle.setText("订单");
		IntentFilter filter = new IntentFilter();
		filter.addAction("UPDATA_HOME_PAGE_DATAS");
		getActivity().registerReceiver(receiver, filter);
		
		SharedPreferenceUtils.initSharedPreference(getActivity());
		SharedPreferenceUtils.putInt("rfund_status", 0);

		payStautsWindow = new PayStautsWindow(getActivity(), clickListener);
		carStautsWindow = new CarStautsWindow(getActivity(), carClickListener);
		mDialog = MyProgressDialog.createLoadingDialog(getActivity(),
				"玩命加载中,请稍后...");

		orderAllBeans = new ArrayList<OrderAllBean>();

		order_paystautsbtn.setText("全部状态");
		order_carstautsbtn.setText("全部业务");

		// An empty token means not signed in, so no list request is made.
		if (!Constant.token.equals("")) {
			doPostList(true, order_status, orderType);
		}
		ma = (MainActivity) getActivity();
		// Sets up the footer and the pull/last-item listeners; 1 selects the order-list request.
		dataPull(1);
	}

	private void setLogin() {
		// The login prompt layout is shown only while the token is empty.
		if (!Constant.token.equals("")) {
			myorder_islogin.setVisibility(View.GONE);
		} else {
			myorder_islogin.setVisibility(View.VISIBLE);
		}
	}

	private void closePopupWindow() {
		payStautsWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			public void onDismiss() {
				order_paystautsbtn.setChecked(false);
			}
		});
	}

	private void closeCarWindow() {
		carStautsWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			public void onDismiss() {
				order_carstautsbtn.setChecked(false);
			}
		});
	}

	public void doPostList(boolean isRefresh,String order_status,String orderType) {
		// Example: on page 2, a load-more call sends page=3, and a refresh sends page=1.
		if (isRefresh) {
			page = 1;
		} else {
			page++;
		}
		String url = "https://m.service.example/usercenter/order/summaryOrderList";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("token", Constant.token);
		params.addQueryStringParameter("orderStatus", order_status);
		params.addQueryStringParameter("orderType", orderType);
		params.addQueryStringParameter("page", page + "");
		params.addQueryStringParameter("pageSize", pageSize);

		sendRequest(url, params, isRefresh, 1);
	}

	private void sendRequest(String url, RequestParams params,
			final boolean isRefresh, final int type) {
		// The loading dialog stays up until either callback dismisses it.
		mDialog.show();
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				mDialog.dismiss();
				// Type 1 is the only request kind handled; its body is parsed into the order list.
				if (type == 1) {
					handleOrderList(responseInfo.result, isRefresh);
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				mDialog.dismiss();
				// Undoes the increment from a failed load-more, so the next attempt asks for the
				// same page again. For example, page goes from 3 back to 2.
				if (!isRefresh) {
					page--;
				}
				// Stops the pull spinner even on failure, so the list is not left stuck in the
				// refreshing state.
				carwashlist_refresh.onRefreshComplete();
				UIUtil.ShowMessage(getActivity(), "网络请求失败,请检查网络!");
			}
		});
	}

	@SuppressWarnings("deprecation")
	private void addfooter(ListView vListView) {
		// The footer is added only once, even though dataPull runs again after every filter
		// change.
		if (actualListView.getFooterViewsCount() < 1) {
			fooView = LayoutInflater.from(getActivity()).inflate(
					R.layout.carwash_stroes_bommot, null, false);
			// Keeps ll, which whetherShowFootView toggles, and starts it hidden.
			ll = (LinearLayout) fooView.findViewById(R.id.ll_bommot);
			actualListView.addFooterView(fooView);
			ll.setVisibility(View.GONE);
		}
	}

	private void handleOrderList(String result, boolean isRefresh) {
		// The spinner is stopped first, so it also stops when the code is non-zero or the data is
		// missing.
		carwashlist_refresh.onRefreshComplete();
		int code = StringUtils.getIntFromJson(result, "code");
		// Only code 0 updates the list. Any other code, or a null data object or list, leaves the
		// rows and views as they were.
		if (code == 0) {
			String dataStr = StringUtils.getStringFromJson(result, "data");
			OrderAllData orderAllData = StringUtils.getObjFromJsonString(
					dataStr, OrderAllData.class);
			if (orderAllData != null) {
				List<OrderAllBean> dataList = new ArrayList<OrderAllBean>();
				dataList = orderAllData.getOrderInfo();
				page_total = orderAllData.getPageTotal();
				// A refresh replaces the rows; a load-more appends to them.
				if (isRefresh) {
					orderAllBeans.clear();
				}
				if (dataList != null) {
					SharedPreferenceUtils.putInt("rfund_status", 0);
					orderAllBeans.addAll(dataList);
					WhetherShowNoDataLayout(orderAllBeans.size());
					showOrderListData();
					whetherShowFootView();
				}
			}
		}
	}

	private void WhetherShowNoDataLayout(int size) {
		if (size <= 0) {
			activity_nowashcardata.setVisibility(View.VISIBLE);
		} else {
			activity_nowashcardata.setVisibility(View.GONE);
		}
	}

	private void whetherShowFootView() {
		// The bottom footer is shown only once the last page is reached. Example: page 2 of 3
		// hides it, and page 3 of 3 shows it.
		if (page < page_total) {
			ll.setVisibility(View.GONE);
		} else {
			ll.setVisibility(View.VISIBLE);
		}
	}

	private void dataPull(final int type) {
		// Only pull-from-top refresh is enabled; further pages load through the last-item listener
		// instead.
		carwashlist_refresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		actualListView = carwashlist_refresh.getRefreshableView();
		addfooter(actualListView);
		carwashlist_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
					@Override
					public void onRefresh(PullToRefreshBase<ListView> refreshView) {
						// A manual pull clears both filters and their labels before reloading page
						// 1.
						order_status = "";
						orderType = "";
						order_paystautsbtn.setText("全部状态");
						order_carstautsbtn.setText("全部业务");
						if (type == 1) {
							doPostList(true, order_status, orderType);
						}
					}
				});
		carwashlist_refresh
				.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
					@Override
					public void onLastItemVisible() {
						// Loads the next page only while pages remain; this uses the current
						// filters.
						if (page < page_total && type == 1) {
							doPostList(false, order_status, orderType);
						}
					}
				});
	}

	public void showOrderListData() {
		// The adapter is built and attached only when it is null, either the first time or after
		// resetAdapter; otherwise the existing one gets the list.
		if (mOrderListAdapter == null) {
			mOrderListAdapter = new OrderListAdapter(getActivity(),
					orderAllBeans);
			carwashlist_refresh.setAdapter(mOrderListAdapter);
		} else {
			mOrderListAdapter.changeStatue(orderAllBeans);
		}
	}

	private android.widget.AdapterView.OnItemClickListener clickListener = new android.widget.AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Empties the list at once, so old rows are not shown while the filtered request is
			// running.
			clearData();
			PayStautsItem payStautsItem = (PayStautsItem) parent.getAdapter()
					.getItem(position);
			payStautsWindow.dismiss();

			// Item id 100 clears the status filter; any other id is sent as its string value. The
			// business-type filter is kept.
			if (payStautsItem.getId() == 100) {
				order_paystautsbtn.setText("全部状态");
				order_status = "";
			} else {
				order_status = String.valueOf(payStautsItem.getId());
				order_paystautsbtn.setText(payStautsItem.getName());
			}
			doPostList(true, order_status, orderType);
			// Re-registers the listeners, so their refresh and load-more use the same callbacks
			// after the filter changes.
			dataPull(1);
		}
	};

	private android.widget.AdapterView.OnItemClickListener carClickListener = new android.widget.AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			carStautsWindow.dismiss();
			CarStautsItem carStautsItem = (CarStautsItem) parent.getAdapter()
					.getItem(position);
			// As in the status popup, id 100 clears the business-type filter while the status
			// filter is kept.
			if (carStautsItem.getId() == 100) {
				order_carstautsbtn.setText("全部业务");
				orderType = "";
			} else {
				orderType = String.valueOf(carStautsItem.getId());
				order_carstautsbtn.setText(carStautsItem.getName());
			}

			doPostList(true, order_status, orderType);
			dataPull(1);

			// For the listed business names, the adapter is dropped, so the next showOrderListData
			// creates and attaches a new one. For "洗车", the status popup's background is also
			// reset.
			if (carStautsItem.getName().equals("洗车")) {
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

	public void clearData() {
		// Nothing happens when the list is already empty or null.
		if (orderAllBeans != null && orderAllBeans.size() > 0) {
			orderAllBeans.clear();
			if (mOrderListAdapter != null) {
				mOrderListAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Balances the registerReceiver call in initView.
		getActivity().unregisterReceiver(receiver);
		if (mDialog != null) {
			mDialog.cancel();
		}
	}

	private Timer timer = null;
	private TimerTask timerTask = null;

	public void stopTimer() {
		// Both the Timer and the task are cancelled and nulled, so startTimer builds new ones; a
		// cancelled Timer cannot schedule again.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Ticks run only between onStart and onStop.
		stopTimer();
	}

	// Counts down unpaid orders once per timer tick and refreshes the list
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Example: an order with status "待付款" and count_down 60 reads 59 after one tick.
			// Orders with any other status are left unchanged. The adapter is refreshed only when
			// the list has rows.
			if (msg.what == 1) {
				if (orderAllBeans != null && orderAllBeans.size() > 0) {
					for (int i = 0; i < orderAllBeans.size(); i++) {
						OrderAllBean orderBean = orderAllBeans.get(i);
						String status = StringUtils.getStringText(orderBean
								.getOrder_status());

						if (status.equals("待付款")) {
							orderBean.setCount_down(orderBean.getCount_down() - 1);
						}
					}

					if (mOrderListAdapter != null) {
						mOrderListAdapter.notifyDataSetChanged();
					}
				}
			}
		}
	};
	
	private void resetAdapter(){
		mOrderListAdapter = null;
	}

	@Override
	public void onResume() {
		super.onResume();

		// When MainActivity's isClickOrderItem flag is set, the list reloads with the current
		// filters. The order id and the pay utility's order type are then passed to RedBagManager.
		if (ma != null && ma.isClickOrderItem) {
			doPostList(true, order_status, orderType);
			String type = MyPayUtils.getInstance().getOrderType();
			RedBagManager.getInstance().doPostPaySuccToOrder(getActivity(), Constant.getInstance().getOrder_id(), type);
		}
	}
	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The broadcast reloads page 1 with both filters cleared, but only while a token is
			// present.
			if (intent.getAction().equals("UPDATA_HOME_PAGE_DATAS")) {
				if (!Constant.token.equals("")) {
					order_paystautsbtn.setText("全部状态");
					order_carstautsbtn.setText("全部业务");
					order_status="";
					orderType = "";
					doPostList(true, order_status, orderType);
				} 
			}
		}
	};
	
	public void toUnpayOrder(){
    	// Sets the status filter to "6" and clears the business type, then reloads page 1. The
    	// methods below do the same with their own fixed codes and labels.
    	order_paystautsbtn.setText("未支付");
    	order_carstautsbtn.setText("全部业务");
    	order_status="6";
    	orderType = "";
        doPostList(true,order_status,orderType);
    }
    
    public void toServerOrder(){
    	order_paystautsbtn.setText("已支付");
    	order_carstautsbtn.setText("全部业务");
    	order_status="0";
    	orderType = "";
        doPostList(true,order_status,orderType);
    }
    
    public void toWaitEvaluate(){
    	order_paystautsbtn.setText("待评价");
    	order_carstautsbtn.setText("全部业务");
    	order_status="2";
    	orderType = "";
        doPostList(true,order_status,orderType);
    }
    
    public void toWaitRefund(){
        order_paystautsbtn.setText("退款中");
        order_carstautsbtn.setText("全部业务");
        order_status="12";
    	orderType = "";
        doPostList(true,order_status,orderType);
    }
    
	public void toUpdateAll(){
		// Unlike the methods above, this method does nothing while the token is empty.
		if (!Constant.token.equals("")) {
			order_paystautsbtn.setText("全部状态");
			order_carstautsbtn.setText("全部业务");
			order_status="";
			orderType = "";
			doPostList(true, order_status, orderType);
		} 
	}
}
