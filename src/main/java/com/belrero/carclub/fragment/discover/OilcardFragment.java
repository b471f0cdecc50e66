/*
 * Shows the user's oil card orders in a pull-to-refresh list. init injects the list view, creates
 * an empty order list and builds a loading dialog. A request starts only through the public
 * doPostComCaiList, which posts token, page number, page size and trade type, keeping the dialog
 * up until the reply. handlecardisList parses the reply into Oilcard and puts its pageInfo rows
 * into mOilPageInfos, replacing or appending according to isPulldown. showData then creates the
 * adapter or passes it the updated list.
 */
package com.belrero.carclub.fragment.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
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
import com.belrero.carclub.adapter.OiltemAdapter;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.bean.OilPageInfo;
import com.belrero.carclub.bean.Oilcard;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * List of the user's oil card orders.
 */
public class OilcardFragment extends BaseFragment {

	/**
	 * Injected from the oilorder_refresh view id, even though the field is named
	 * carsafeorder_refresh.
	 */
	@ViewInject(R.id.oilorder_refresh)
	private PullToRefreshListView carsafeorder_refresh;
	private OiltemAdapter mOiltemAdapter;
	private MyProgressDialog mLoadingDialog;
	/**
	 * Rows shown by the adapter. Each successful reply either replaces or extends this list.
	 */
	private List<OilPageInfo> mOilPageInfos;
	/**
	 * False by default, so each reply's rows are appended; true would replace the list.
	 */
	private boolean isPulldown = false;
	int lastItem;
	private View view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is cached. When reused, it is detached from its previous parent before
		// being returned, since a view may have only one parent.
		if (view == null) {
			view = inflater
					.inflate(R.layout.fragment_oilcard, container, false);
		} else {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
		}
		// Runs on every onCreateView, so injection, the empty list and the dialog are all rebuilt
		// each time.
		init();
		return view;
	}

	private void init() {
		ViewUtils.inject(this, view);
		mOilPageInfos = new ArrayList<OilPageInfo>();
		mLoadingDialog = MyProgressDialog.createLoadingDialog(getActivity(),
				"玩命加载中,请稍后...");
	}

	private void sendRequest(String url, RequestParams params) {
		mLoadingDialog.show();
		// Each request builds its own HttpUtils with a 5000 ms cache expiry and a 10-second
		// timeout.
		HttpUtils http = new HttpUtils();
		http.configDefaultHttpCacheExpiry(5000);
		http.configTimeout(10 * 1000);
		http.send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						mLoadingDialog.dismiss();
						handlecardisList(responseInfo.result);
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// The dialog is closed on failure as well, and a network-failure message
						// is shown.
						mLoadingDialog.dismiss();
						UIUtil.ShowMessage(getActivity(),
								"网络请求失败,请检查网络");
					}
				});
	}

	public void doPostComCaiList(String token, String pageNum,
			String pageSize, String tradeType) {
		String url = "https://passport.service.example/passport/rest/order/list";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("token", token);
		params.addQueryStringParameter("pageNum", pageNum);
		params.addQueryStringParameter("pageSize", pageSize);
		// tradeType is passed through unchanged and selects which orders the list request returns.
		params.addQueryStringParameter("tradeType", tradeType);
		sendRequest(url, params);
	}

	private void handlecardisList(String result) {
		List<OilPageInfo> oilPageInfospd = new ArrayList<OilPageInfo>();
		try {
			JSONObject jsonObject = new JSONObject(result);
			// A missing or non-integer "error" field throws JSONException. A non-zero value shows
			// the load-failure message without touching the list.
			int error = jsonObject.getInt("error");
			if (error == 0) {
				Gson gson = new Gson();
				Oilcard oilcard = gson.fromJson(jsonObject.getString("data"),
						Oilcard.class);
				// If data parses to null, nothing changes and no message is shown.
				if (oilcard != null) {
					oilPageInfospd = oilcard.getPageInfo();
					// A null pageInfo becomes an empty list, so append mode adds nothing and
					// replace mode clears the rows.
					if (oilPageInfospd == null) {
						oilPageInfospd = new ArrayList<OilPageInfo>();
					}
					if (isPulldown) {
						mOilPageInfos = oilPageInfospd;
					} else {
						mOilPageInfos.addAll(oilPageInfospd);
					}
					showData();
				}
			} else {
				UIUtil.ShowMessage(getActivity(), "数据加载失败");
			}
		} catch (JSONException e) {
			// Both parse failures print the stack trace and show the same load-failure message,
			// then fall through to the finally block.
			e.printStackTrace();
			UIUtil.ShowMessage(getActivity(), "数据加载失败");
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			UIUtil.ShowMessage(getActivity(), "数据加载失败");
		} finally {
			// The refresh is completed whatever the outcome of the reply.
			carsafeorder_refresh.onRefreshComplete();
		}
	}

	public void showData() {
		// Only the first call creates the adapter; every later call updates it through
		// changeStatue.
		if (mOiltemAdapter == null) {
			mOiltemAdapter = new OiltemAdapter(getActivity(), mOilPageInfos);
			carsafeorder_refresh.setAdapter(mOiltemAdapter);
		} else {
			mOiltemAdapter.changeStatue(mOilPageInfos);
		}
	}

}
