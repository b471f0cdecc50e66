/*
 * Fetches a shop's ad image URLs and shows them in a horizontal list. onCreateView inflates the
 * layout once and reuses it, then calls init, which reads "shopid" from the hosting activity's
 * intent extras and posts it as supId. The reply goes to handleshopDelisList, which parses it into
 * ShopDel. When the error field is "0" and the image list is non-null, showData builds the adapter
 * on first use and refreshes it after that. A network failure only shows a message through
 * UIUtil.ShowMessage.
 */
package com.belrero.carclub.fragment.carshopdetailed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.adapter.SdelImageAdapter;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.bean.ShopDel;
import com.belrero.carclub.bean.ShopDetailed;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.HorizontalListView;

import java.util.List;

/**
 * Shows the ad images of a shop in a horizontal list.
 */
public class DeltialedFragment extends BaseFragment {

	/**
	 * Created by the first showData call and kept for later replies.
	 */
	private SdelImageAdapter mImageAdapter;
	@ViewInject(R.id.del_listview)
	private HorizontalListView del_listview;
	private List<String> lists;
	private View view;
	private Bundle bundle;
	private String shopid;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The inflated view is cached across onCreateView calls. A reused view must first be
		// detached from its old parent, because an Android view can have only one parent.
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_deltailed, container,
					false);
		} else {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
		}
		// init runs on every onCreateView, so views are injected again and a new request is sent
		// each time the view is created.
		init();
		return view;
	}

	private void init() {
		ViewUtils.inject(this, view);
		bundle = new Bundle();
		// The Bundle created just above is replaced, so shopid always comes from the activity's
		// intent extras.
		bundle = getActivity().getIntent().getExtras();
		shopid = bundle.getString("shopid");
		doPostShop(shopid);
	}

	private void sendRequest(String url, RequestParams params) {
		HttpUtils http = new HttpUtils();
		http.configDefaultHttpCacheExpiry(5000);
		// The timeout is 10 * 1000 = 10000 ms; the cache expiry above is 5000 ms.
		http.configTimeout(10 * 1000);
		http.send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						handleshopDelisList(responseInfo.result);
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						UIUtil.ShowMessage(getActivity(),
								"网络请求失败,请检查网络");
					}
				});
	}

	public void doPostShop(String supId) {
		String url = "http://passport.service.example/passport/rest/unauth/findSupplierInfo";
		RequestParams params = new RequestParams();
		// The id is sent as a query-string parameter even though the method is POST.
		params.addQueryStringParameter("supId", supId);
		sendRequest(url, params);
	}

	private void handleshopDelisList(String result) {
		ShopDel shopDel = StringUtils.getObjFromJsonString(result, ShopDel.class);
		// Only the string "0" counts as success. Any other value is ignored without a message, and
		// a null image list is skipped, so the images already shown stay in place.
		if (shopDel.getError().equals("0")) {
			ShopDetailed shopDetailed = shopDel.getData();
			lists = shopDetailed.getAdImages();
			if (lists != null) {
				showData();
			}
		}
	}

	public void showData() {
		// The first successful reply creates the adapter and attaches it to the list. Later
		// replies hand the new list to changeStatue instead of building a new adapter.
		if (mImageAdapter == null) {
			mImageAdapter = new SdelImageAdapter(getActivity(), lists);
			del_listview.setAdapter(mImageAdapter);
		} else {
			mImageAdapter.changeStatue(lists);
		}
	}

}
