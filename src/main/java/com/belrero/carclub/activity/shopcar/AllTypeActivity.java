/*
 * Shows a two-level category browser: a left list of top-level categories read from Constant, and
 * a right grid of child categories fetched over HTTP for the selected top-level entry. initData
 * fills the left list and requests the children of the first entry. Each left tap requests the
 * children of the tapped entry, and each response goes through handleBobyShopcar to showData. A
 * sequence counter drops responses from all but the newest request. Tapping a child opens
 * ShopCarActivity with the child's id and name and logs analytics events.
 */
package com.belrero.carclub.activity.shopcar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.shopcar.adapter.FirstClassAdapter;
import com.belrero.carclub.activity.shopcar.bean.ShopCarBobyData;
import com.belrero.carclub.activity.shopcar.bean.ShopCarDataBean;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.bean.SecondClassAdapter;
import com.belrero.carclub.bean.SecondClassItem;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.SharedPreferenceUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.CustomGirdView;

import java.util.ArrayList;
import java.util.List;

public class AllTypeActivity extends BaseActivity {
	private Bundle bundle;

	private LinearLayout tabActionLeft;
	private ListView leftLV;
	private CustomGirdView rightLV;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;

	private List<ShopCarDataBean> firstList = null;
	private FirstClassAdapter firstAdapter;
	private List<SecondClassItem> secondList;
	private SecondClassAdapter secondAdapter;
	/**
	 * Request counter: each send increments it and captures the new value, and a success callback
	 * is applied only if its captured value still equals the counter. For example, if entries 0
	 * and then 2 are tapped quickly, the response for request 1 is ignored once request 2 has been
	 * sent.
	 */
	private int childRequestSeq;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shopcarfenlei_layout);
		isShowTabActionBar(false);
		init();
		initData();
	}

	// 初始化控件
	private void init() {
		// Must run before tab_actiobar_leftimage and actiobarTitle are used below, because those
		// fields are only filled through their @ViewInject annotations.
		ViewUtils.inject(this);
		tabActionLeft = (LinearLayout) findViewById(R.id.tab_actiobar_left);
		leftLV = (ListView) findViewById(R.id.pop_listview_left);
		rightLV = (CustomGirdView) findViewById(R.id.pop_listview_right);
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		actiobarTitle.setText("车品类目");
	}

	private void initData() {
		bundle = new Bundle();
		firstList = Constant.getInstance().getShopTypeData();
		// With no category data this returns before any request or listener is set up, so the
		// screen stays empty and taps do nothing. The bundle is still created above.
		if (firstList == null || firstList.size() <= 0)
			return;
		firstAdapter = new FirstClassAdapter(this, firstList);
		leftLV.setAdapter(firstAdapter);

		// Stays empty until the first successful response, which replaces it with the server's
		// list instead of adding to it.
		secondList = new ArrayList<SecondClassItem>();
		doPostShopCarBoby(firstList.get(0).getId());

		leftLV.setOnItemClickListener(leftClickListener);
		rightLV.setOnItemClickListener(rightClickListener);
		leftLV.setSelection(0);
		rightLV.setSelection(0);

		MobclickAgent.onEvent(this, "MallMenuClick_0");
	}

	/**
	 * Send a POST request with xUtils; the response is passed to
	 * handleBobyShopcar
	 */
	private void sendRequest(String url, RequestParams params) {
		HttpUtils http = HttpUtil.createHttpUtils();
		final int seq = ++childRequestSeq;
		http.send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// Stale response: a newer request has been sent since this one, so its
						// result is dropped to keep the grid matching the latest selection.
						if (seq != childRequestSeq)
							return;
						String result = responseInfo.result;
						handleBobyShopcar(result);

					}

					@Override
					public void onFailure(HttpException error, String msg) {
						UIUtil.ShowMessage(getApplicationContext(),
								"网络请求失败,请检查网络!");
					}
				});
	}

	public void doPostShopCarBoby(String id) {
		String url = "http://m.shop.example/unitoll/mall/getchild";
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("id", id);
		sendRequest(url, params);
	}

	// 车品商城body处理
	private void handleBobyShopcar(String result) {
		ShopCarBobyData shopCarBobyData = StringUtils.getObjFromJsonString(
				result, ShopCarBobyData.class);
		String msg = shopCarBobyData.getMsg();
		int code = shopCarBobyData.getCode();

		// A nonzero code means the server rejected the request. Its message is shown, and the
		// right grid keeps whatever it displayed before.
		if (code != 0) {
			UIUtil.ShowMessage(AllTypeActivity.this, msg);
		} else {
			secondList = shopCarBobyData.getData();
			showData();

		}
	}

	/**
	 * 显示数据
	 */
	public void showData() {
		// The adapter is created on the first successful response. Later responses hand the new
		// list to the existing adapter instead of rebuilding it.
		if (secondAdapter == null) {
			secondAdapter = new SecondClassAdapter(this, secondList);
			rightLV.setAdapter(secondAdapter);
		} else {
			secondAdapter.changeStatue(secondList);
		}
	}

	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		public void onClick(View v) {
			finish();
		}
	};

	private AdapterView.OnItemClickListener leftClickListener = new AdapterView.OnItemClickListener() {
		@SuppressLint("DefaultLocale")
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			ShopCarDataBean shopCarDataBean = firstList.get(position);
			// A request is sent on every tap, even on the row that is already selected. The
			// highlight and analytics event change only when the selection moves, so tapping
			// position 3 logs MallMenuClick_3.
			doPostShopCarBoby(shopCarDataBean.getId());
			FirstClassAdapter adapter = (FirstClassAdapter) parent.getAdapter();
			if (adapter.getSelectedPosition() != position) {
				adapter.setSelectedPosition(position);
				adapter.notifyDataSetChanged();
				String tempUmeng = String
						.format("MallMenuClick_%d", position);
				MobclickAgent.onEvent(AllTypeActivity.this, tempUmeng);
			}
		}
	};

	/**
	 * 被点击的item
	 */
	private AdapterView.OnItemClickListener rightClickListener = new AdapterView.OnItemClickListener() {
		@SuppressLint("DefaultLocale")
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The position indexes secondList, which holds the most recently applied response, the
			// same list the adapter was last given.
			SecondClassItem secondClassItem = secondList.get(position);
			SecondClassAdapter adapter = (SecondClassAdapter) parent
					.getAdapter();
			adapter.setSelectedPosition(position);
			adapter.notifyDataSetChanged();
			Intent intent = new Intent(AllTypeActivity.this,
					ShopCarActivity.class);
			// The one bundle field is reused for every tap. putString overwrites the same two
			// keys, so each launch carries only the latest child.
			bundle.putString("shopcaritemid",
					String.valueOf(secondClassItem.getId()));
			bundle.putString("shopcaritemname", secondClassItem.getCategory_name());
			SharedPreferenceUtils.initSharedPreference(AllTypeActivity.this);
			// Stores 2 under shouye_type in shared preferences before ShopCarActivity is started.
			SharedPreferenceUtils.putInt("shouye_type", 2);
			intent.putExtras(bundle);
			startActivity(intent);
			int firstSelect = firstAdapter.getSelectedPosition();
			// Combines the left selection with the tapped child, so left entry 1 and child 4 log
			// MallMenuClick_1_4.
			String tempUmeng = String.format("MallMenuClick_%d_%d",
					firstSelect, position);
			MobclickAgent.onEvent(AllTypeActivity.this, tempUmeng);
		}
	};

}
