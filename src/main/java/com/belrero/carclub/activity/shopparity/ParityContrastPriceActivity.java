/*
 * Runs a three-step price-comparison flow: car details, coverage choice, and comparison result.
 * Three fragments are stacked in one container and switched by hiding all and showing one. Steps 2
 * and 3 start disabled. They are enabled by the broadcasts "MY_PARITY_INSURANCE_IS_CLICK" and
 * "MY_PARITY_SHOW_RESULT_MESSAGE", and the second broadcast also jumps to step 3. At startup three
 * POSTs fetch cities, insurance companies and driving areas. The replies are appended to lists
 * that fragments read through getAreaList, getCompany and getTravel, so those lists stay empty
 * until the replies arrive. The receiver registered in initView is unregistered in onDestroy.
 */
package com.belrero.carclub.activity.shopparity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.belrero.carclub.activity.carinsure.bean.CarinsureAreaBean;
import com.belrero.carclub.bean.CarinsureAndParityCityBean;
import com.belrero.carclub.bean.TravelAreaBean;
import com.belrero.carclub.fragment.parityfragment.ParityContrastPriceOneFragment;
import com.belrero.carclub.fragment.parityfragment.ParityContrastPriceThreeFragment;
import com.belrero.carclub.fragment.parityfragment.ParityContrastPriceTwoFragment;
import com.belrero.carclub.util.CarinsureMessageUtils;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class ParityContrastPriceActivity extends FragmentActivity implements
		View.OnClickListener {
	@ViewInject(R.id.contrast_price_line1)
	private View contrast_price_line1;
	@ViewInject(R.id.contrast_price_line2)
	private View contrast_price_line2;
	@ViewInject(R.id.contrast_price_line3)
	private View contrast_price_line3;
	@ViewInject(R.id.contrast_price_car_message)
	private ImageView contrast_price_car_message;
	@ViewInject(R.id.contrast_price_xuanzhong_choose)
	private ImageView contrast_price_xuanzhong_choose;
	@ViewInject(R.id.contrast_price_bijia_result)
	private ImageView contrast_price_bijia_result;

	@ViewInject(R.id.price_car_message_text)
	private TextView price_car_message_text;
	@ViewInject(R.id.price_xuanzhong_choose_text)
	private TextView price_xuanzhong_choose_text;
	@ViewInject(R.id.price_bijia_text)
	private TextView price_bijia_text;

	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;

	private FragmentManager mFm = null;
	private FragmentTransaction mTransaction = null;

	/**
	 * Indexed by step number 0 to 2; showContent relies on all three entries being non-null.
	 */
	public Fragment[] mFragments = new Fragment[3];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_parity_contrast_price);
		ViewUtils.inject(this);
		initView();
		initDatas();
		initListener();
	}

	private void initView() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("MY_PARITY_INSURANCE_IS_CLICK");
		filter.addAction("MY_PARITY_SHOW_RESULT_MESSAGE");
		// Registered before the fragments are added, so broadcasts they send while starting up are
		// already received; onDestroy unregisters it.
		registerReceiver(receiver, filter);
		actiobarTitle.setText("极速比价");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		mFm = getSupportFragmentManager();
		// After the system recreates the activity, the fragment manager still holds the tagged
		// fragments. If all three are found, they are reused with whatever visibility they had.
		mFragments[0] = mFm.findFragmentByTag("chexianContrastPriceOneFragment");
		mFragments[1] = mFm.findFragmentByTag("chexianContrastPriceTwoFragment");
		mFragments[2] = mFm.findFragmentByTag("chexianContrastPriceThreeFragment");
		// Otherwise three new fragments are added under the same tags and all hidden, then step 0
		// is shown, all in one committed transaction.
		if (mFragments[0] == null || mFragments[1] == null || mFragments[2] == null) {
		mFragments[0] = new ParityContrastPriceOneFragment();
		mFragments[1] = new ParityContrastPriceTwoFragment();
		mFragments[2] = new ParityContrastPriceThreeFragment();
		mTransaction = mFm
				.beginTransaction()
				.add(R.id.contrast_price_fl, mFragments[0],
						"chexianContrastPriceOneFragment")
				.hide(mFragments[0])
				.add(R.id.contrast_price_fl, mFragments[1],
						"chexianContrastPriceTwoFragment")
				.hide(mFragments[1])
				.add(R.id.contrast_price_fl, mFragments[2],
						"chexianContrastPriceThreeFragment")
				.hide(mFragments[2]);
		mTransaction.show(mFragments[0]).commit();
		}
		CarinsureMessageUtils.resetCarinsureMessage(this);
		// Only step 1 is reachable until the broadcasts enable the step 2 and 3 icons and labels.
		contrast_price_xuanzhong_choose.setEnabled(false);
		contrast_price_bijia_result.setEnabled(false);

		price_xuanzhong_choose_text.setEnabled(false);
		price_bijia_text.setEnabled(false);
	}

	private void initDatas() {
		// All three requests start at once, and their replies may arrive in any order. A null
		// params object sends a POST with no body fields.
		sendRequest(url, null);
		sendRequestOther(company_url, null, 0);
		sendRequestOther(travel_url, null, 1);
	}

	private void initListener() {
		contrast_price_car_message.setOnClickListener(this);
		contrast_price_xuanzhong_choose.setOnClickListener(this);
		contrast_price_bijia_result.setOnClickListener(this);

		price_car_message_text.setOnClickListener(this);
		price_xuanzhong_choose_text.setOnClickListener(this);
		price_bijia_text.setOnClickListener(this);
	}

	public void showNextPage(int page) {
		showContent(page);
	}

	/**
	 * position must be 0, 1 or 2, or the array access throws. Hiding all three before showing one
	 * keeps exactly one step visible.
	 */
	public void showContent(int position) {
		mTransaction = mFm.beginTransaction();
		mTransaction.hide(mFragments[0]);
		mTransaction.hide(mFragments[1]);
		mTransaction.hide(mFragments[2]);
		mTransaction.show(mFragments[position]);
		mTransaction.commit();
	}

	public void setXianzhongBg() {
		// An opaque ARGB text color plus the active icon mark step 2 as reached. No shown code
		// reverts this highlight when the user moves back to step 0.
		price_xuanzhong_choose_text.setTextColor(0xffe86e5c);
		contrast_price_xuanzhong_choose
				.setBackgroundResource(R.drawable.insure_process_2_a);
	}

	public void setBijiaBg() {
		price_bijia_text.setTextColor(0xffe86e5c);
		contrast_price_bijia_result
				.setBackgroundResource(R.drawable.insure_process_3_a);
	}

	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};

	@Override
	public void onClick(View v) {
		// The icon and the text label of each step do the same thing. Steps 2 and 3 also mark
		// their highlight.
		switch (v.getId()) {
		case R.id.contrast_price_car_message:
			showNextPage(0);
			break;
		case R.id.contrast_price_xuanzhong_choose:
			showNextPage(1);
			setXianzhongBg();
			break;
		case R.id.contrast_price_bijia_result:
			showNextPage(2);
			setBijiaBg();
			break;
		case R.id.price_car_message_text:
			showNextPage(0);
			break;
		case R.id.price_xuanzhong_choose_text:
			showNextPage(1);
			setXianzhongBg();
			break;
		case R.id.price_bijia_text:
			showNextPage(2);
			setBijiaBg();
			break;
		default:
			break;
		}
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Both actions are checked separately, though only one can match a given intent.
			if (intent.getAction().equals("MY_PARITY_INSURANCE_IS_CLICK")) {
				contrast_price_xuanzhong_choose.setEnabled(true);
				price_xuanzhong_choose_text.setEnabled(true);
			}
			if (intent.getAction().equals("MY_PARITY_SHOW_RESULT_MESSAGE")) {
				contrast_price_bijia_result.setEnabled(true);
				price_bijia_text.setEnabled(true);
				// A result broadcast enables step 3, switches to it and highlights it in one go.
				showNextPage(2);
				setBijiaBg();
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}

	private String url = "http://m.carshop.example/insurance/data/cityinfo";

	private void sendRequest(String url, RequestParams params) {
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				getCityJsonDatas(responseInfo.result);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				MyToast.getInstance(ParityContrastPriceActivity.this).show(
						"网络请求失败,请检查网络!", Toast.LENGTH_SHORT);
			}
		});
	}

	private List<CarinsureAreaBean> datas = new ArrayList<CarinsureAreaBean>();

	/**
	 * Flattens provinces into one (province, city) entry per city and skips null provinces, city
	 * lists and city names. For example, a province with cities A and B adds two entries. Entries
	 * are appended, not replaced, and initDatas calls the request only once.
	 */
	private void getCityJsonDatas(String result) {
		CarinsureAndParityCityBean bean = StringUtils.getObjFromJsonString(
				result, CarinsureAndParityCityBean.class);
		if (bean == null) {
			return;
		}
		int code = bean.getCode();
		if (code == 0) {
			List<CarinsureAndParityCityBean.MyDatas> list = bean.getData();
			if (list == null) {
				return;
			}
			for (int i = 0; i < list.size(); i++) {
				CarinsureAndParityCityBean.MyDatas mDatas = list.get(i);
				if (mDatas == null) {
					continue;
				}
				String province = mDatas.getProvince();
				List<CarinsureAndParityCityBean.CityList> listCity = mDatas.getCityList();
				if (listCity == null) {
					continue;
				}
				for (int j = 0; j < listCity.size(); j++) {
					CarinsureAndParityCityBean.CityList cityList = listCity.get(j);
					if (cityList == null || cityList.getName() == null) {
						continue;
					}
					CarinsureAreaBean cityNames = new CarinsureAreaBean(
							province, cityList.getName());
					datas.add(cityNames);
				}
			}
		} else {
			MyToast.getInstance(ParityContrastPriceActivity.this).show(
					bean.getMsg(), Toast.LENGTH_SHORT);
		}
	}

	/**
	 * Returns the live list, which fills in when the city reply arrives.
	 */
	public List<CarinsureAreaBean> getAreaList() {
		return datas;
	}

	private String travel_url = "http://m.carshop.example/insurance/data/driverarea";

	private List<String> travel_datas = new ArrayList<String>();

	private List<String> company_datas = new ArrayList<String>();

	private String company_url = "http://m.carshop.example/insurance/data/company";

	// type 0 loads insurance companies, otherwise driving areas
	private void sendRequestOther(String url, RequestParams params, final int type) {
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				getTravelAreaOrCampanyJsonDatas(responseInfo.result, type);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				MyToast.getInstance(ParityContrastPriceActivity.this).show(
						"网络请求失败,请检查网络!", Toast.LENGTH_SHORT);
			}
		});
	}

	private void getTravelAreaOrCampanyJsonDatas(String result, int type) {
		TravelAreaBean bean = StringUtils.getObjFromJsonString(result,
				TravelAreaBean.class);
		if (bean == null) {
			return;
		}
		int code = bean.getCode();
		if (code == 0) {
			List<com.belrero.carclub.bean.TravelAreaBean.MyDatas> list = bean
					.getData();
			if (list == null) {
				return;
			}
			for (int i = 0; i < list.size(); i++) {
				com.belrero.carclub.bean.TravelAreaBean.MyDatas myDatas = list
						.get(i);
				if (myDatas == null) {
					continue;
				}
				// The type captured when the request was sent decides the list: 0 appends to
				// company_datas, 1 appends to travel_datas.
				if (type == 0) {
					company_datas.add(myDatas.getName());
				} else {
					travel_datas.add(myDatas.getName());
				}
			}
		} else {
			// Errors here use the application context, while the city request uses MyToast with
			// the activity.
			UIUtil.ShowMessage(getApplicationContext(), bean.getMsg());
		}
	}

	/**
	 * Live list, empty until the company reply is parsed.
	 */
	public List<String> getCompany() {
		return company_datas;
	}

	public List<String> getTravel() {
		return travel_datas;
	}

	/**
	 * The onResume/onPause pair lets Umeng analytics record when this screen is in use.
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
