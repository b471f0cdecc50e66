/*
 * An Activity that works as a picker dialog for car-insurance form fields. It reads an integer
 * flag and an entrance string from the "mdatas" bundle of the launching intent. For flag 3 it
 * fills the list from a string resource; for flags 1, 2, 4 and 5 it fills it from a POST response.
 * When a row is tapped, it broadcasts the chosen text with an action chosen by entrance and flag,
 * then closes itself. All loaders append to the shared datas list, and showDatas hands that list
 * to the adapter.
 */
package com.belrero.carclub.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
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
import com.belrero.carclub.R;
import com.belrero.carclub.activity.carinsure.adapter.CarinsureAreaListviewAdapter;
import com.belrero.carclub.bean.CarinsureAndParityCityBean;
import com.belrero.carclub.bean.TravelAreaBean;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

/** 车险选项列表Dialog */
public class CarinsureUtilsDialog extends Activity {
	@ViewInject(R.id.dialog_ll)
	private LinearLayout dialog_ll;
	@ViewInject(R.id.dialog_title)
	private TextView dialog_title;
	@ViewInject(R.id.dialog_listview)
	private ListView dialog_listview;

	/**
	 * Loading indicator, shown by sendRequest and dismissed in both the success and failure
	 * callbacks.
	 */
	private MyProgressDialog dialog;

	private CarinsureAreaListviewAdapter adapter;

	private String url = "";
	/**
	 * Shared list shown by the adapter; the loaders only append to it and it is never cleared.
	 */
	private List<String> datas = new ArrayList<String>();
	/**
	 * Set once in initView; selects both what is loaded and, later, which broadcast action is
	 * used.
	 */
	private int flag;
	/**
	 * Stays empty unless the bundle supplies it, and updateUI does nothing while it is empty.
	 */
	private String entrance = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_carinsure_list_dialog);
		// Must run before initView and initDatas, because getDatas writes to dialog_title and
		// initDatas calls setAdapter on dialog_listview, both of which are injected fields.
		ViewUtils.inject(this);
		initView();
		initDatas();
		initListener();
	}

	private void initView() {
		dialog = MyProgressDialog.createLoadingDialog(this, "正在加载中,请稍后...");
		// A missing bundle gives 0, which matches no case in getDatas, so the list stays empty.
		flag = getFlag();
	}

	private void initDatas() {
		getDatas(flag);
		// For flag 3, getDatas has already called showDatas synchronously, and that call set an
		// adapter; this adapter replaces it over the same list. For network flags the response
		// arrives after this line, so showDatas takes the resetDatas branch on this adapter.
		adapter = new CarinsureAreaListviewAdapter(CarinsureUtilsDialog.this,
				datas);
		dialog_listview.setAdapter(adapter);

	}

	/** 获取数据 */
	private void getDatas(int flag) {
		switch (flag) {
		case 1:
			// 投保地区
			url = "http://m.insurance-app.example/insurance/data/cityinfo";
			dialog_title.setText("投保地区");
			// The third argument picks the parser in onSuccess: 1 uses the nested city parser.
			sendRequest(url, null, 1);
			break;

		case 2:
			// 原承保公司
			url = "http://m.insurance-app.example/insurance/data/company";
			dialog_title.setText("原承保公司 ");
			sendRequest(url, null, 2);
			break;

		case 3:
			// 上年出险次数
			String[] datasLastDanger = getResources().getStringArray(
					R.array.carinsure_last_year_danger_count_text);
			dialog_title.setText("上年出险次数 ");
			// Entries are appended in resource order, with no request needed.
			for (int i = 0; i < datasLastDanger.length; i++) {
				datas.add(datasLastDanger[i]);
			}
			showDatas();
			break;

		case 4:
			// 行驶区域
			url = "http://m.insurance-app.example/insurance/data/driverarea";
			dialog_title.setText("行驶区域 ");
			sendRequest(url, null, 4);
			break;

		case 5:
			// 报价公司
			url = "http://m.insurance-app.example/insurance/data/company";
			dialog_title.setText("报价公司 ");
			sendRequest(url, null, 5);
			break;

		}
	}

	private void initListener() {
		dialog_listview.setOnItemClickListener(listener);
	}

	private int getFlag() {
		int mflag = 0;
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getBundleExtra("mdatas");
			if (bundle != null) {
				// Bundle.getInt returns 0 when the key is absent.
				mflag = bundle.getInt("iflag");

				if (bundle.getString("entrance") != null) {
					entrance = bundle.getString("entrance");
				}
			}
		}
		return mflag;
	}

	/** 列表点击事件 */
	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Assumes every adapter item is a String, because the list is built only from strings.
			String data = ((String) ((Adapter) parent.getAdapter())
					.getItem(position));
			updateUI(data);
		}
	};

	/** 广播选中的数据并关闭页面 */
	private void updateUI(String data) {
		Intent intent = new Intent();
		// With no entrance, tapping a row neither broadcasts nor closes the dialog.
		if (!entrance.equals("")) {
			// 车险比价
			if (entrance.equals("parityContrastPrice")) {
				switch (flag) {
				case 1:
					intent.setAction("MY_PARITY_PARITY_AREA_TEXT");
					break;

				case 2:
					intent.setAction("MY_PARITY_ORIGINAL_COMMITMENT_TEXT");
					break;

				case 3:
					intent.setAction("MY_PARITY_CARINSURE_LAST_YEAR_DANGER_TEXT");
					break;

				case 4:
					intent.setAction("MY_PARITY_TRAVEL_AREA_TEXT");
					break;

				case 5:
					intent.setAction("MY_PARITY_QUOTE_COMPANY_TEXT");
					break;
				}
			} else if (entrance.equals("carinsure")) {// 车险询价

				switch (flag) {
				case 1:
					intent.setAction("MY_GED_CARINSURE_AREA_TEXT");
					break;

				case 2:
					intent.setAction("MY_GED_CARINSURE_ORIGINAL_COMMITMENT_TEXT");
					break;

				case 4:
					intent.setAction("MY_GED_CARINSURE_TRAVEL_AREA_TEXT");
					break;

				case 5:
					intent.setAction("MY_GED_CARINSURE_QUOTE_COMPANY_TEXT");
					break;

				}

			}

			Bundle bundle = new Bundle();
			// Receivers read the choice from the key "area_text" inside the "area_bundle" extra,
			// for every action.
			bundle.putString("area_text", data);
			intent.putExtra("area_bundle", bundle);
			sendBroadcast(intent);
			finish();
		}
	}

	/** 发送网路请求 */
	private void sendRequest(String url, RequestParams params, final int type) {
		// Shown before the asynchronous call; the callbacks dismiss it whichever way the request
		// ends.
		dialog.show();
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						dialog.dismiss();
						// Type 3 never reaches here, because that flag is served from resources,
						// so the default branch ignores unexpected types.
						switch (type) {
						case 1:
							getCityJsonDatas(responseInfo.result);
							break;
						case 2:// 原承保公司
						case 4:// 行驶区域
						case 5:// 报价公司
							getTravelAreaOrCampanyJsonDatas(responseInfo.result);
							break;

						default:
							break;
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						dialog.dismiss();
						UIUtil.ShowMessage(getApplicationContext(),
								"网络请求失败,请检查网络!");
					}
				});
	}

	/** 获取投保地区数据 */
	private void getCityJsonDatas(String result) {
		CarinsureAndParityCityBean cityBean = StringUtils
				.getObjFromJsonString(result,
						CarinsureAndParityCityBean.class);

		if (cityBean != null) {
			// A code of 0 means success; any other code shows the server's msg and leaves the list
			// unchanged.
			if (cityBean.getCode() != 0) {
				UIUtil.ShowMessage(getApplicationContext(), cityBean.getMsg());
			} else {
				List<CarinsureAndParityCityBean.MyDatas> datasList = cityBean.getData();
				if (datasList != null) {
					// Flattens groups into a single list in order. For example, groups A:[x, y]
					// and B:[z] append x, y, z, skipping null entries and null names.
					for (int i = 0; i < datasList.size(); i++) {
						CarinsureAndParityCityBean.MyDatas datas1 = datasList.get(i);
						if (datas1 != null) {
							List<CarinsureAndParityCityBean.CityList> dataslist = datas1.getCityList();
							if (dataslist != null) {
								for (int j = 0; j < dataslist.size(); j++) {
									CarinsureAndParityCityBean.CityList datas2 = dataslist.get(j);
									if (datas2 != null && datas2.getName() != null) {
										datas.add(datas2.getName());
									}
								}
							}
						}
					}
					// Runs only when data is non-null, so an empty data list still refreshes the
					// view but adds nothing.
					showDatas();
				}
			}
		}
	}

	/** 获取原承保公司,行驶区域,报价公司数据 */
	private void getTravelAreaOrCampanyJsonDatas(String result) {
		TravelAreaBean travelAreaBean = StringUtils.getObjFromJsonString(result,
				TravelAreaBean.class);

		if (travelAreaBean != null) {
			if (travelAreaBean.getCode() != 0) {
				UIUtil.ShowMessage(getApplicationContext(),
						travelAreaBean.getMsg());
			} else {
				List<TravelAreaBean.MyDatas> datasList = travelAreaBean.getData();

				if (datasList != null) {
					// Each non-null item's name is appended in response order.
					for (int i = 0; i < datasList.size(); i++) {
						TravelAreaBean.MyDatas datas1 = datasList.get(i);
						if (datas1 != null) {
							datas.add(datas1.getName());
						}
					}
					showDatas();
				}
			}
		}
	}

	/** adapter主要是用于显示数据在当前页面 */
	private void showDatas() {
		// The adapter is null only on the synchronous flag-3 path, which runs before initDatas has
		// created it.
		if (adapter == null) {
			adapter = new CarinsureAreaListviewAdapter(CarinsureUtilsDialog.this,
					datas);
			dialog_listview.setAdapter(adapter);
		} else {
			// Passes the same list instance that the loaders appended to, so the adapter sees all
			// rows collected so far.
			adapter.resetDatas(datas);
		}
	}
}
