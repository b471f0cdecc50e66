/*
 * Walks the user through a three-level province, city and district picker shown as a bottom
 * dialog, and reports the chosen levels to an OnAddressSelectedListener. Each level's list comes
 * from JSON cached by LocationManager or, when the cache is empty, from a GET request whose
 * successful reply is cached. The JSON is then parsed in handleResult and posted to the Handler,
 * which installs the matching adapter in the one shared ListView. Picking an item records its
 * index, clears and resets every lower level, and loads the next level keyed by the chosen item's
 * code. Choosing a district, or getting an empty city or district list, ends the chain with
 * callbackData.
 */
package com.belrero.carclub.personal.address.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.personal.address.adapter.AreaAdapter;
import com.belrero.carclub.personal.address.adapter.CityAdapter;
import com.belrero.carclub.personal.address.adapter.ProvinceAdapter;
import com.belrero.carclub.personal.address.bean.Area;
import com.belrero.carclub.personal.address.bean.City;
import com.belrero.carclub.personal.address.bean.Province;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.washcar.LocationManager;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AreaChoseDialog extends Dialog implements AdapterView.OnItemClickListener, View.OnClickListener, OKHttpUtil.CustomRequestCallback {
	/**
	 * Levels 1 to 3 also serve as the request type in CallbackMessage and as the Handler message
	 * what values, so these numbers must stay in step with the literal cases in handleMessage.
	 */
	private static final int INDEX_INVALID = -1;
	private static final int INDEX_TAB_PROVINCE = 1;
	private static final int INDEX_TAB_CITY = 2;
	private static final int INDEX_TAB_AREA = 3;
	private Context context;
	/**
	 * Says which list the ListView shows, and so how onItemClick reads a tap; the Handler moves it
	 * forward to city or district when those lists arrive.
	 */
	private int tabIndex = INDEX_TAB_PROVINCE;//默认选择省份，刚开始没有区域选择
	private ListView areaListView;
	private ProvinceAdapter provinceAdapter;
	private CityAdapter cityAdapter;
	private AreaAdapter areaAdapter;
	private TextView textViewProvince;
	private View textViewProvince_view;
	private TextView textViewCity;
	private View textViewCity_view;
	private TextView textViewArea;
	private View textViewArea_view;
	private TextView closeAreaDialog;

	private OnAddressSelectedListener listener;
	private ReloadDataListener reloadDataListener;
	private List<Province> provinces;
	private List<City> citys;
	private List<Area> areas;

	/**
	 * These indices point into provinces, citys and areas; callbackData only reads a level whose
	 * index is not INDEX_INVALID, so a stale index would report an item from a replaced list.
	 */
	private int provinceIndex = INDEX_INVALID;//点击省份得到的index，默认不选择位置
	private int cityIndex = INDEX_INVALID;//点击市得到的index，默认不选择位置
	private int areaIndex = INDEX_INVALID;//点击区域得到的index，默认不选择位置
	/**
	 * When set, the first province list and then the first city list are searched for
	 * Constant.currentProvince and Constant.currentCity, and a match is selected as if tapped; the
	 * two first-flags limit this to one try each.
	 */
	private boolean mNeedAutoSelect;
	private boolean mFirstSelectProvince = true;
	private boolean mFirstSelectCity = true;

	public AreaChoseDialog(Context context, boolean needAutoSelect) {
		super(context, R.style.viewDialog);
		this.context = context;
		mNeedAutoSelect = needAutoSelect;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
		initListener();
		// An empty code asks for the top level; province lookups ignore the code when reading the
		// cache.
		doPostToGetAddressRegion("", INDEX_TAB_PROVINCE);
	}

	private void init() {
		setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_chose_address_area, null));
		showDialogStyle();
		areaListView = (ListView) findViewById(R.id.areaListView);
		textViewProvince = (TextView) findViewById(R.id.textViewProvince);
		textViewCity = (TextView) findViewById(R.id.textViewCity);
		textViewArea = (TextView) findViewById(R.id.textViewArea);
		textViewProvince_view = findViewById(R.id.textViewProvince_view);
		textViewCity_view = findViewById(R.id.textViewCity_view);
		textViewArea_view = findViewById(R.id.textViewArea_view);
		closeAreaDialog = (TextView) findViewById(R.id.close_area_dialog);
	}

	private void initListener() {
		areaListView.setOnItemClickListener(this);
		textViewProvince.setOnClickListener(this);
		textViewCity.setOnClickListener(this);
		textViewArea.setOnClickListener(this);
		closeAreaDialog.setOnClickListener(this);
	}

	/**
	 * Shows the dialog full width at the bottom of the screen, with height set by its content.
	 */
	private void showDialogStyle() {
		Window dialogWindow = getWindow();
		dialogWindow.setWindowAnimations(R.style.AnimationBottom);
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
	}

	public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
		this.listener = listener;
	}

	public void setReloadDataListener(ReloadDataListener reloadDataListener) {
		this.reloadDataListener = reloadDataListener;
	}

	/**
	 * Builds the result from whatever levels are set, so an unchosen or empty level is passed as
	 * null; for example, a province with no cities gives (province, null, null).
	 */
	private void callbackData() {
		if (listener != null) {
			Province province = null;
			if (provinces != null && provinceIndex != INDEX_INVALID) {
				province = provinces.get(provinceIndex);
			}
			City city = null;
			if (citys != null && cityIndex != INDEX_INVALID) {
				city = citys.get(cityIndex);
			}
			Area area = null;
			if (areas != null && areaIndex != INDEX_INVALID) {
				area = areas.get(areaIndex);
			}
			listener.onAddressSelected(province, city, area);
		}
	}

	/**
	 * A tab shows only while its list holds items, so clearing a lower list hides its tab until
	 * new data arrives.
	 */
	private void changeTabsVisibility() {
		int visibility1 = View.GONE;
		if (provinces != null && provinces.size() > 0) {
			visibility1 = View.VISIBLE;
		}
		textViewProvince.setVisibility(visibility1);
		int visibility2 = View.GONE;
		if (citys != null && citys.size() > 0) {
			visibility2 = View.VISIBLE;
		}
		textViewCity.setVisibility(visibility2);
		int visibility3 = View.GONE;
		if (areas != null && areas.size() > 0) {
			visibility3 = View.VISIBLE;
		}
		textViewArea.setVisibility(visibility3);
	}

	/**
	 * The underline view beside each tab is INVISIBLE rather than GONE when not highlighted, so it
	 * keeps its space in the layout.
	 */
	private void changeTextView(TextView textView, View textViewLine, boolean highlight) {
		if (highlight) {
			textView.setTextColor(0xffd1a86a);
			textViewLine.setVisibility(View.VISIBLE);
		} else {
			textView.setTextColor(0xff222222);
			textViewLine.setVisibility(View.INVISIBLE);
		}
	}

	private void changeChooseStatus(int tabIndex) {
		//不管什么情况都要重置，否则会出现多重高显示，导致用户的困扰
		changeTextView(textViewProvince, textViewProvince_view, false);
		changeTextView(textViewCity, textViewCity_view, false);
		changeTextView(textViewArea, textViewArea_view, false);
		//按需再实现高亮文本高亮
		switch (tabIndex) {
			case INDEX_TAB_PROVINCE:
				changeTextView(textViewProvince, textViewProvince_view, true);
				break;
			case INDEX_TAB_CITY:
				changeTextView(textViewCity, textViewCity_view, true);
				break;
			case INDEX_TAB_AREA:
				changeTextView(textViewArea, textViewArea_view, true);
				break;
		}
	}

	@Override
	public void onClick(View view) {
		// Going back to a tab swaps the shared ListView to that level's adapter and scrolls to the
		// row chosen earlier; later taps on the list are then read as that level.
		switch (view.getId()) {
			case R.id.textViewProvince:
				tabIndex = INDEX_TAB_PROVINCE;
				areaListView.setAdapter(provinceAdapter);
				if (provinceIndex != INDEX_INVALID) {
					areaListView.setSelection(provinceIndex);
				}
				break;
			case R.id.textViewCity:
				tabIndex = INDEX_TAB_CITY;
				areaListView.setAdapter(cityAdapter);
				if (cityIndex != INDEX_INVALID) {
					areaListView.setSelection(cityIndex);
				}
				break;
			case R.id.textViewArea:
				tabIndex = INDEX_TAB_AREA;
				areaListView.setAdapter(areaAdapter);
				if (areaIndex != INDEX_INVALID) {
					areaListView.setSelection(areaIndex);
				}
				break;
			case R.id.close_area_dialog:
				dismiss();
				break;
		}
		// Runs for every click, including close, so visibility and highlight always match the
		// current tabIndex.
		changeTabsVisibility();
		changeChooseStatus(tabIndex);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The tap is routed by tabIndex, not by which adapter is showing, since both change
		// together in onClick and the Handler.
		switch (tabIndex) {
			case INDEX_TAB_PROVINCE:
				onProvinceSelected(position);
				break;
			case INDEX_TAB_CITY:
				onCitySelected(position);
				break;
			case INDEX_TAB_AREA:
				onAreaSelected(position);
				break;
		}
		changeTabsVisibility();
		// The next level is highlighted at once, before its data arrives: a tap while tabIndex is
		// 1 highlights tab 2, and a tap on tab 3 leaves 3 highlighted.
		changeChooseStatus(tabIndex < INDEX_TAB_AREA ? tabIndex + 1 : tabIndex);
	}

	/**
	 * A district is the last level, so choosing one reports straight away without closing the
	 * dialog.
	 */
	private void onAreaSelected(int position) {
		Area area = (Area) areaAdapter.getItem(position);
		textViewArea.setText(area.getAreaName());
		areaIndex = position;
		if (areaAdapter != null) {
			areaAdapter.setSelectedPosition(areaIndex);
			areaAdapter.notifyDataSetChanged();
		}
		callbackData();
	}

	/**
	 * Selecting a city empties the old district list and clears its index so a later callback
	 * cannot pair the new city with a district from the old one.
	 */
	private void onCitySelected(int position) {
		City city = (City) cityAdapter.getItem(position);
		textViewCity.setText(city.getCityName());
		textViewArea.setText("请选择");
		if (areas != null && areas.size() > 0) {
			areas.clear();
		}
		cityIndex = position;
		areaIndex = -1;
		if (cityAdapter != null) {
			cityAdapter.setSelectedPosition(cityIndex);
			cityAdapter.notifyDataSetChanged();
		}
		if (areaAdapter != null) {
			areaAdapter.setSelectedPosition(areaIndex);
			areaAdapter.notifyDataSetChanged();
		}
		// The city's code keys the district lookup, both in the cache and as the request
		// parameter.
		doPostToGetAddressRegion(city.getCityCode(), INDEX_TAB_AREA);
	}

	/**
	 * A new province makes both lower levels invalid, so their labels, lists, indices and adapter
	 * highlights are all reset before the cities are loaded.
	 */
	private void onProvinceSelected(int position) {
		Province province = (Province) provinceAdapter.getItem(position);
		textViewProvince.setText(province.getProvinceName());
		textViewCity.setText("请选择");
		textViewArea.setText("请选择");
		if (citys != null && citys.size() > 0) {
			citys.clear();
		}
		if (areas != null && areas.size() > 0) {
			areas.clear();
		}
		provinceIndex = position;
		cityIndex = -1;
		areaIndex = -1;
		if (provinceAdapter != null) {
			provinceAdapter.setSelectedPosition(provinceIndex);
			provinceAdapter.notifyDataSetChanged();
		}
		if (cityAdapter != null) {
			cityAdapter.setSelectedPosition(cityIndex);
			cityAdapter.notifyDataSetChanged();
		}
		if (areaAdapter != null) {
			areaAdapter.setSelectedPosition(areaIndex);
			areaAdapter.notifyDataSetChanged();
		}
		// The Handler's case 2 later switches the list to cities and sets tabIndex to the city
		// tab.
		doPostToGetAddressRegion(province.getProvinceCode(), INDEX_TAB_CITY);
	}

	/**
	 * Reads the cached JSON for the level first and only goes to the network when the cache
	 * returns an empty string; either path ends in handleResult, directly or through onSuccess.
	 */
	private void doPostToGetAddressRegion(String code, int index) {
		String dataJson = "";
		if (index == INDEX_TAB_PROVINCE) {
			dataJson = LocationManager.getAddressProvinceData(context);
		} else if (index == INDEX_TAB_CITY) {
			dataJson = LocationManager.getAddressCityData(context, code);
		} else if (index == INDEX_TAB_AREA) {
			dataJson = LocationManager.getAddressAreaData(context, code);
		}
		if (TextUtils.isEmpty(dataJson)) {
			HashMap<String, String> params = new HashMap<>();
			params.put("code", code);
			// Passing the code along lets onSuccess cache the reply under the same parent code
			// used for the lookup.
			sendRequest("https://api-mall.shop.example/core/data/region", params, index, code);
		} else {
			handleResult(dataJson,index);
		}
	}

	/**
	 * CallbackMessage carries the level and parent code back to onSuccess as type and value.
	 */
	private void sendRequest(String address, HashMap<String, String> params, int index, String code) {
		OKHttpUtil.sendRequest(address, OKHttpUtil.HttpMethod.GET
				, params
				, new CallbackMessage(index, context, this, code));
	}

	/***
	 * 1->获取的是省份列表
	 * 2->获取的是城市列表
	 * 3->获取的是区县列表
	 * @param json
	 * @param type
	 */
	private void handleResult(String json, int type) {
		int code = StringUtils.getIntFromJson(json, "code");
		// Any non-zero "code" is dropped. The list stays as it was, and
		// reloadDataListener is told.
		if (code != 0) {
			if (reloadDataListener != null) {
				reloadDataListener.loadDataFailure();
			}
			return;
		}
		// Parsed lists are handed to the Handler, so adapters and the ListView are updated in
		// handleMessage rather than here.
		if (type == INDEX_TAB_PROVINCE) {
			provinces = StringUtils.getArrayFromJson(json, "data", Province.class);
			handler.sendMessage(Message.obtain(handler, 1, provinces));
		}else if(type==INDEX_TAB_CITY){
			citys = StringUtils.getArrayFromJson(json, "data", City.class);
			handler.sendMessage(Message.obtain(handler, 2, citys));
		}else if(type==INDEX_TAB_AREA){
			areas = StringUtils.getArrayFromJson(json, "data", Area.class);
			handler.sendMessage(Message.obtain(handler, 3, areas));
			textViewArea_view.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onSuccess(String r, CallbackMessage callbackMessage) {
		// A raw response with a zero "code" is cached before parsing, keyed by the parent code
		// carried in callbackMessage.value. The next dialog then skips the request.
		int code = StringUtils.getIntFromJson(r, "code");
		if (code == 0 && callbackMessage.type == INDEX_TAB_PROVINCE) {
			LocationManager.saveAddressProvinceData(context, r);
		} else if (code == 0 && callbackMessage.type == INDEX_TAB_CITY) {
			LocationManager.saveAddressCityData(context, r, callbackMessage.value);
		} else if (code == 0 && callbackMessage.type == INDEX_TAB_AREA) {
			LocationManager.saveAddressAreaData(context, r, callbackMessage.value);
		}
		handleResult(r, callbackMessage.type);
	}

	@Override
	public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
		if (reloadDataListener != null) {
			reloadDataListener.loadDataFailure();
		}
	}

	/**
	 * Levels that were never chosen, or had no entries, arrive as null.
	 */
	public interface OnAddressSelectedListener {
		void onAddressSelected(Province province, City city, Area area);
	}

	public interface ReloadDataListener {
		void loadDataFailure();
	}

	/**
	 * Built with no Looper argument, so it handles messages on the thread that created the dialog;
	 * each case stores the list, reuses or creates that level's adapter, and shows it in the
	 * shared ListView.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					provinces = (List<Province>) msg.obj;
					if (provinces != null && provinces.size() > 0) {
						if (provinceAdapter == null) {
							provinceAdapter = new ProvinceAdapter(context, provinces);
						} else {
							provinceAdapter.changeStatue(provinces);
						}
						areaListView.setAdapter(provinceAdapter);
						// Matches the province by exact name; onProvinceSelected then starts the
						// city load as a tap would.
						if (mNeedAutoSelect && mFirstSelectProvince) {
							mFirstSelectProvince = false;
							for (int i = 0; i < provinces.size(); i++) {
								Province province = provinces.get(i);
								if (province != null && !TextUtils.isEmpty(province.getProvinceName())) {
									if (province.getProvinceName().equals(Constant.currentProvince)) {
										onProvinceSelected(i);
										// tabIndex is still the province tab here, so this
										// highlights the city tab.
										changeChooseStatus(tabIndex < INDEX_TAB_AREA ? tabIndex + 1 : tabIndex);
										break;
									}
								}
							}
						}
					}
					break;
				case 2:
					citys = (List<City>) msg.obj;
					if (citys != null && citys.size() > 0) {
						if (cityAdapter == null) {
							cityAdapter = new CityAdapter(context, citys);
						} else {
							cityAdapter.changeStatue(citys);
						}
						areaListView.setAdapter(cityAdapter);
						// The province case does not change tabIndex, so the province tab stays
						// active when the province list is reloaded.
						tabIndex = INDEX_TAB_CITY;
						if (mNeedAutoSelect && mFirstSelectCity) {
							mFirstSelectCity = false;
							for (int i = 0; i < citys.size(); i++) {
								City city = citys.get(i);
								if (city != null && !TextUtils.isEmpty(city.getCityName())) {
									if (city.getCityName().equals(Constant.currentCity)) {
										onCitySelected(i);
										changeChooseStatus(tabIndex < INDEX_TAB_AREA ? tabIndex + 1 : tabIndex);
										break;
									}
								}
							}
						}
					} else {
						callbackData();
					}
					break;
				case 3:
					areas = (List<Area>) msg.obj;
					if (areas != null && areas.size() > 0) {
						if (areaAdapter == null) {
							areaAdapter = new AreaAdapter(context, areas);
						} else {
							areaAdapter.changeStatue(areas);
						}
						areaListView.setAdapter(areaAdapter);
						// Here too an empty list ends the chain through the else branch with the
						// province and city already chosen.
						tabIndex = INDEX_TAB_AREA;
					} else {
						callbackData();
					}
					break;
			}
			// Refreshed after every message, including empty lists, so a level with no entries
			// keeps its tab hidden.
			changeTabsVisibility();
			return true;
		}
	});
}
