/*
 * Shows the user's delivery address list, loaded by a POST request that carries the global token
 * and refreshed by pulling the list down. Each request shows a loading dialog, and both success
 * and failure dismiss it. A reply with code 0 replaces the contents of the address list. The first
 * such reply creates the adapter, and later ones notify it.
 */
package com.belrero.carclub.address;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.adapter.AddressAdatper;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.bean.AddressMall;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.MabangPullToRefresh;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.ArrayList;

public class AddressListActivity extends BaseActivity {
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.nodata_fragment)
	private LinearLayout nodataLayout;
	@ViewInject(R.id.nodata_tv)
	private TextView nodataTv;

	@ViewInject(R.id.address_list_refresh)
	private MabangPullToRefresh addressListRefreshView;
	private MyProgressDialog loadingDialog;
	ArrayList<AddressMall> addressList = new ArrayList<AddressMall>();
	private AddressAdatper adapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_list);
		init();
	}

	private void init() {
		// Injection must run before any annotated view field is used, or those fields are still
		// null.
		ViewUtils.inject(this);
		actiobarTitle.setText("地址管理");
		
		loadingDialog = MyProgressDialog.createLoadingDialog(
				AddressListActivity.this, "正在连接设备...");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		nodataTv.setText("当前没有地址数据");
		// The request runs asynchronously, so the refresh view set up next is ready before the
		// reply is handled.
		getData(true);
		initRefreshList();
	}

	private void initRefreshList() {
		addressListRefreshView.init(AddressListActivity.this);
		// Only pulling from the start is enabled, so the pull-up callback is not reached in this
		// mode.
		addressListRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		addressListRefreshView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						getData(true);

					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						getData(false);
					}
				});

	}

	/**
	 * isReload does not change the request; every call fetches the whole list again.
	 */
	private void getData(boolean isReload) {
		String url = "https://m.app.example/unitoll/receiveraddress/getAddressList";
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", Constant.token);
		sendRequest(url, params);
	}

	private void sendRequest(String url, RequestParams params) {
		// The dialog is shown for each request and dismissed in both callbacks.
		loadingDialog.show();
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				loadingDialog.dismiss();
				handleAddressList(responseInfo.result);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				loadingDialog.dismiss();
				addressListRefreshView.onRefreshComplete();
				UIUtil.ShowMessage( AddressListActivity.this,
						"网络请求失败,请检查网络!");
			}
		});
	}

	private void handleAddressList(String result) {
		// The refresh animation ends first, whatever the reply code is.
		addressListRefreshView.onRefreshComplete();
		int code = StringUtils.getIntFromJson(result, "code");
		if (code == 0) {
			ArrayList<AddressMall> list = StringUtils.getArrayFromJson(result,
					"data", AddressMall.class);
			if (list != null) {
				// The list is cleared and refilled in place because the adapter holds this same
				// instance. A non-zero code or a null list leaves the old entries on screen.
				addressList.clear();
				addressList.addAll(list);
				// The adapter is created and attached only on the first successful reply.
				if (adapter == null) {
					adapter = new AddressAdatper(AddressListActivity.this,
							addressList);
					 addressListRefreshView.getRefreshableView().setAdapter(adapter);
				} else {
					adapter.notifyDataSetChanged();
				}
			}
		}
	}

	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			AddressListActivity.this.finish();
		}
	};
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels the loading dialog so it does not outlive the activity while a request is still
		// pending.
		loadingDialog.cancel();
	}
}
