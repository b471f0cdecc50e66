/*
 * Shows the user's car wash orders in a pull-to-refresh list, loaded page by page with user id,
 * token, client type "1", page number and a page size of 10. Requests come from init, onStart, the
 * pull-down gesture and scrolling to the bottom, and a loading dialog stays up while each one is
 * pending. The shared isPulldown flag tells handlecardisList whether a reply replaces
 * mCarwashOrders or is appended to it. pageNum holds the last requested page, and page_total from
 * the server caps paging. showData creates the adapter once and afterwards passes the list through
 * changeStatue.
 */
package com.belrero.carclub.fragment.carshopdetailed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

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
import com.belrero.carclub.R;
import com.belrero.carclub.adapter.CarWashOrderAdapter;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.fragment.orderlistweight.bean.CarwashOrder;
import com.belrero.carclub.fragment.orderlistweight.bean.CarwashOrderData;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged list of the user's car wash orders.
 */
public class VehiclecleaningFragment extends BaseFragment {

	@ViewInject(R.id.carwashorder_refresh)
	private PullToRefreshListView carwashorder_refresh;
	private CarWashOrderAdapter mCarWashOrderAdapter;
	private View footerView;
	private ListView actualListView;
	private List<CarwashOrder> mCarwashOrders;
	/**
	 * Total pages reported by the last successful reply. It stays 0 until one arrives, so a scroll
	 * to the end before that takes the no-more-pages branch.
	 */
	private int page_total;
	/**
	 * True makes the next reply replace the list (page 1); false makes it append (later pages).
	 */
	private boolean isPulldown = false;
	/**
	 * 1-based number of the last page requested.
	 */
	private int pageNum = 1;
	/**
	 * Kept as a String because it is passed straight into the query parameters.
	 */
	private String pageSize = "10";
	/**
	 * Index of the last visible row, recomputed on every scroll event.
	 */
	int lastItem;
	private View view;
	private Dialog mDialog;
	/**
	 * Placeholder shown when a reply carries no orders.
	 */
	@ViewInject(R.id.washcar_isorder)
	private LinearLayout washcar_isorder;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is cached and reused; a reused view is removed from its old parent, because a
		// view can have only one parent.
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_vehiclecleaning,
					container, false);
		} else {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
		}
		init();
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start and reloads from page 1 in replace mode, so the response replaces
		// the list instead of being appended.
		isPulldown = true;
		pageNum = 1;
		doPostComCaiList(Constant.userID, Constant.token, "1", pageNum + "",
				pageSize);
	}

	private void init() {
		ViewUtils.inject(this, view);
		// The list exists before any reply, so the append path always has a target.
		mCarwashOrders = new ArrayList<CarwashOrder>();
		// One dialog per init, shared by every request sent from this fragment.
		mDialog = MyProgressDialog.createLoadingDialog(getActivity(), "数据正在加载...");
		doPostComCaiList(Constant.userID, Constant.token, "1", pageNum + "",
				pageSize);
		datapull();
	}

	private void sendRequest(String url, RequestParams params) {
		// Shown before sending; both callbacks dismiss it, so it closes on success and on failure
		// alike.
		mDialog.show();
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						mDialog.dismiss();
						handlecardisList(responseInfo.result);
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						mDialog.dismiss();
						UIUtil.ShowMessage(getActivity(),
								"网络请求失败,请检查网络");
					}
				});
	}

	public void doPostComCaiList(String userid, String token,
			String client_type, String page, String page_size) {
		String url = "https://m.service.example/usercenter/order/washList";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("userid", userid);
		params.addQueryStringParameter("token", token);
		params.addQueryStringParameter("client_type", client_type);
		params.addQueryStringParameter("page", page);
		params.addQueryStringParameter("page_size", page_size);
		sendRequest(url, params);
	}

	private void handlecardisList(String result) {
		// The refresh indicator is stopped first, so it ends even when the code is non-zero or the
		// body fails JSON parsing.
		carwashorder_refresh.onRefreshComplete();
		List<CarwashOrder> carwashorderspd = new ArrayList<CarwashOrder>();
		try {
			JSONObject jsonObject = new JSONObject(result);
			// getInt throws JSONException when "code" is missing or not a number; that exception
			// is caught below.
			int code = jsonObject.getInt("code");
			Gson gson = new Gson();
			// Only code 0 is handled. Any other code leaves the list and the placeholder unchanged
			// and shows no message.
			if (code == 0) {
				CarwashOrderData carwashOrderData = gson.fromJson(
						jsonObject.getString("data"), CarwashOrderData.class);
				if (carwashOrderData != null) {
					carwashorderspd = carwashOrderData.getSvrorder_info();
					// Updated on every successful reply, so the paging limit follows the server.
					page_total = carwashOrderData.getPage_total();
					// An empty page shows the placeholder and leaves the current rows as they are,
					// whether in replace or append mode.
					if (carwashorderspd.size()>0) {
						washcar_isorder.setVisibility(View.GONE);
						// In replace mode the list reference is swapped for the reply's list;
						// otherwise the page is added to the end, e.g. 10 rows plus a page of 10
						// gives 20.
						if (isPulldown) {
							mCarwashOrders = carwashorderspd;
						} else {
							mCarwashOrders.addAll(carwashorderspd);
						}
						showData();
					} else {
						washcar_isorder.setVisibility(View.VISIBLE);
					}

				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void addfooter(ListView vListView) {
		// The footer is added only once, even though init and datapull can run again on a reused
		// view. It starts hidden.
		if (actualListView.getFooterViewsCount() < 1) {
			footerView = LayoutInflater.from(getActivity()).inflate(
					R.layout.carwash_dibu_linear, null, false);
			actualListView.addFooterView(footerView);
			footerView.setVisibility(View.GONE);
		}
	}

	private void datapull() {
		// Only the pull-down gesture is enabled; loading more pages is done by the scroll listener
		// below.
		carwashorder_refresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		actualListView = carwashorder_refresh.getRefreshableView();
		addfooter(actualListView);
		carwashorder_refresh
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// A pull always switches to replace mode and restarts from page 1.
						if (!isPulldown) {
							isPulldown = true;
						}
						pageNum = 1;
						doPostComCaiList(Constant.userID, Constant.token, "1",
								pageNum + "", pageSize);
					}
				});

		actualListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

				// getCount includes the footer row, so this fires when the list stops scrolling
				// with its last row, the footer, in view.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& view.getLastVisiblePosition() == view.getCount() - 1) {// 滑到底部后自动加载，判断listview加载最后一项的标志位
					// Scrolling to the bottom switches to append mode, so the next page is added
					// to the existing rows.
					if (isPulldown) {
						isPulldown = false;
					}
					// pageNum is incremented before the check. For example, with page_total 3 and
					// pageNum 3 it becomes 4, which is greater than 3, so the footer appears and
					// no request is sent. pageNum keeps growing on each further bottom scroll
					// until a pull or onStart resets it to 1.
					if (++pageNum <= page_total) {
						footerView.setVisibility(View.GONE);
						doPostComCaiList(Constant.userID, Constant.token, "1",
								pageNum + "", pageSize);
					} else {
						footerView.setVisibility(View.VISIBLE);
					}

				}
			}

			@Override
			public void onScroll(AbsListView arg0, int firstVisibleItem,
					int visibleItemCount, int arg3) {
				lastItem = firstVisibleItem + visibleItemCount - 1;
			}
		});
	}

	public void showData() {
		// The first call creates the adapter and attaches it to the pull-to-refresh list. Later
		// calls pass the current list to changeStatue.
		if (mCarWashOrderAdapter == null) {
			mCarWashOrderAdapter = new CarWashOrderAdapter(getActivity(),
					mCarwashOrders);
			carwashorder_refresh.setAdapter(mCarWashOrderAdapter);
		} else {
			mCarWashOrderAdapter.changeStatue(mCarwashOrders);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closes the loading dialog if it is still open when the fragment is destroyed.
		mDialog.cancel();
	};

}
