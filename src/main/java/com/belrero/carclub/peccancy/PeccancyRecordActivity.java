/*
 * Shows the violation records for one plate number and lets the user choose which to handle.
 * onCreate reads the plate from the launching intent. Every onResume sends a request, and its
 * success callback parses the car, owner and violation list, fills the header and builds the list
 * adapter around a map from row position to status. The adapter shares that map, and it drives the
 * select-all box, the handle button and the bottom money and point summary through checkBoxStatus
 * and setBottomText. The header areas and the handle button open the car-detail, certification or
 * payment screens, carrying the cached car, owner and selected rows in bundles.
 */
package com.belrero.carclub.peccancy;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.peccancy.adapter.PeccancyRecordAdapter;
import com.belrero.carclub.peccancy.bean.PeccancyRecordBean;
import com.belrero.carclub.peccancy.bean.PeccancyRecordCarInfo;
import com.belrero.carclub.peccancy.bean.PeccancyRecordData;
import com.belrero.carclub.peccancy.bean.PeccancyRecordOwner;
import com.belrero.carclub.peccancy.utils.PeccancyRecordUtils;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PeccancyRecordActivity extends BaseActivity implements
		View.OnClickListener, HttpUtil.CustomRequestCallback {

	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;

	@ViewInject(R.id.peccancyrecord_top_noowner_ll)
	private LinearLayout peccancyrecord_top_noowner_ll;

	@ViewInject(R.id.peccancyrecord_top_owner_ll)
	private LinearLayout peccancyrecord_top_owner_ll;
	@ViewInject(R.id.peccancyrecord_lv)
	private ListView peccancyrecord_lv;

	@ViewInject(R.id.peccancyrecord_ownername)
	private TextView peccancyrecord_ownername;

	@ViewInject(R.id.peccancyrecord_fraction)
	private TextView peccancyrecord_fraction;
	@ViewInject(R.id.peccancyrecord_select_cb)
	private CheckBox peccancyrecord_select_cb;
	@ViewInject(R.id.peccancyrecord_top_carinfo_ll)
	private LinearLayout peccancyrecord_top_carinfo_ll;
	@ViewInject(R.id.peccancyrecord_nodata_ll)
	private LinearLayout peccancyrecord_nodata_ll;

	@ViewInject(R.id.peccancyrecord_top_icon)
	private ImageView peccancyrecord_top_icon;
	@ViewInject(R.id.peccancyrecord_plate_num)
	private TextView peccancyrecord_plate_num;
	@ViewInject(R.id.peccancyrecord_car_type)
	private TextView peccancyrecord_car_type;

	@ViewInject(R.id.peccancyrecord_bottom_bubble_ll)
	private LinearLayout peccancyrecord_bottom_bubble_ll;

	@ViewInject(R.id.peccancyrecord_allmoney)
	private TextView peccancyrecord_allmoney;
	@ViewInject(R.id.peccancyrecord_select_text)
	private TextView peccancyrecord_select_text;
	@ViewInject(R.id.peccancyrecord_tohandle_btn)
	private Button peccancyrecord_tohandle_btn;
	@ViewInject(R.id.peccancyrecord_bottom_ll)
	private LinearLayout peccancyrecord_bottom_ll;
	@ViewInject(R.id.peccancyrecord_bottom_line)
	private View peccancyrecord_bottom_line;

	/**
	 * Set by checkBoxStatus and by a direct tap on the select-all box. The checked-change listener
	 * only clears all rows on an uncheck when this is true, so a box unchecked by code alone
	 * leaves the row statuses untouched.
	 */
	private boolean isClickSelectAllCb = false;

	/**
	 * Maps list position to 1 (selected), 2 (unselected) or 3 (disabled). Positions whose payable
	 * value matched neither group have no entry, so they count as neither selected nor unselected.
	 */
	private HashMap<Integer, Integer> checkStatus;// 判断选中状态

	private List<PeccancyRecordBean> datas;
	private PeccancyRecordAdapter peccancyRecordAdapter;
	/**
	 * True only when at least one row has payable "1" or "2"; it decides whether the bottom bar is
	 * shown at all.
	 */
	private boolean checkIsCanHandlePeccancy = false;

	/**
	 * Rows that the status map marks as selected, recomputed by setBottomText; gotoPeccancy and
	 * toPeccancyPay send this list onward.
	 */
	private List<PeccancyRecordBean> selectDatas;

	private PeccancyRecordOwner owner;

	private PeccancyRecordCarInfo carinfo;

	public static final int INTENT_CODE_PECCANCY_RECORD = 1001;

	private BitmapUtils utils;
	private View bottomView;

	/**
	 * Sent as the only request parameter; it stays "" when the intent carries no bundle.
	 */
	private String plate_num = "";

	/**
	 * Only refreshed when the response has a non-empty violation list; a value of 1 shows the
	 * bubble and the footer view.
	 */
	private int has_coupon = 0;

	/**
	 * Cached from the latest response so the bundles built for the certification, payment and
	 * car-detail screens use the current server values.
	 */
	private String carNum = "";
	private String ownerId = "";
	private String ownername = "";
	private String dabh = "";
	private String idcard = "";
	private String fraction = "";

	/**
	 * Starts at 1, so before a response arrives the owner is treated as absent by gotoPeccancy and
	 * ownerClickAction.
	 */
	private int empty = 1;// 0 有车主 1 放空车主

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_peccancyrecord);
		isShowTabActionBar(false);
		// initView must run first, because it injects the view fields that initListener and the
		// later callbacks use; initDatas sets plate_num before onResume sends the first request.
		initView();
		initDatas();
		initListener();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on the first show and on every return from a child screen, so the list, owner and
		// coupon state are rebuilt from a fresh response each time.
		doPostPeccancyRecordList();

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Hides a loading indicator that may still be up if the activity leaves before the
		// callback arrives.
		hideLoading();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The car-detail screen is started with this code; an isRemoveCar result of true closes
		// this screen too, since the car it showed is gone.
		if (requestCode == INTENT_CODE_PECCANCY_RECORD) {
			if (data != null) {
				boolean isremove = data.getBooleanExtra("isRemoveCar", false);
				if (isremove) {
					finish();
				}
			}
		}

	}

	private void initView() {
		// Fills every @ViewInject field from the content view, so setContentView must already have
		// run.
		ViewUtils.inject(this);
		actiobarTitle.setText("查询违章");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage
				.setBackgroundResource(R.drawable.tab_actionbar_back_icon);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		utils = new BitmapUtils(this);
		initBottomView();

	}

	private void initDatas() {
		datas = new ArrayList<PeccancyRecordBean>();
		getBundleData();

	}

	private void getBundleData() {
		Intent intent = getIntent();
		Bundle bundle = intent.getBundleExtra("peccancy_bundle");
		if (bundle != null) {
			plate_num = bundle.getString("plate_num");
			plate_num = StringUtils.getStringText(plate_num);

		}

	}

	private void initListener() {
		peccancyrecord_select_cb.setOnCheckedChangeListener(listener);
		peccancyrecord_select_cb.setOnClickListener(this);
		peccancyrecord_tohandle_btn.setOnClickListener(this);

		peccancyrecord_top_carinfo_ll.setOnClickListener(this);
		peccancyrecord_top_noowner_ll.setOnClickListener(this);
		peccancyrecord_top_owner_ll.setOnClickListener(this);

	}

	@SuppressLint("InflateParams")
	private void initBottomView() {
		// Inflated without a parent so it can be attached later as a list footer; it is created
		// once and reused across reloads.
		bottomView = LayoutInflater.from(this).inflate(
				R.layout.item_peccancyrecord_bottom, null);

	}

	/**
	 * 罚单记录请求
	 */
	public void doPostPeccancyRecordList() {
		String url = "https://peccancy.service.example/native/query/carInfo";
		RequestParams params = new RequestParams();
		params.addBodyParameter("plate_num", plate_num);
		sendRequest(url, params);
	}

	private void sendRequest(String url, RequestParams params) {
		// Paired with hideLoading in both onSuccess and onFailure.
		showLoading();
		HttpUtil.sendRequest(url, params, new CallbackParams(0),
				HttpRequest.HttpMethod.GET, this, this);
	}

	private void handlePeccancyRecordListDatas(String result) {
		// Any code other than 0 only shows the server message, and the existing screen content
		// stays as it was.
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		if (code != 0) {

			MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);
		} else {

			String data = StringUtils.getStringFromJson(result, "data");
			PeccancyRecordData bean = StringUtils.getObjFromJsonString(data,
					PeccancyRecordData.class);
			if (bean != null) {

				carinfo = bean.getCarinfo();
				if (carinfo != null) {
					// These values are kept in fields because licensePlateInfo forwards them as-is
					// to the car-detail screen.
					carNum = StringUtils.getStringText(carinfo.getPlate_num());
					vin = StringUtils.getStringText(carinfo.getVin());
					engine = StringUtils.getStringText(carinfo.getEngine());

					brand = StringUtils.getStringText(carinfo.getBrand());

					model = StringUtils.getStringText(carinfo.getModel());

					icon = StringUtils.getStringText(carinfo.getIcon());

					StringUtils.setStringText(peccancyrecord_plate_num, carNum);
					// An empty model shows a prompt to claim the car instead of "brand  model".
					if (model == null || model.equals("")) {
						peccancyrecord_car_type.setText("快来认领自己的爱车");
					} else {
						peccancyrecord_car_type.setText(brand + "  " + model);
					}
					// The default images are set before each display call, so both loading and
					// failure show the same placeholder; an empty icon URL skips the network load
					// and uses the local car icon.
					utils.configDefaultLoadingImage(R.drawable.person_not_login_icon);
					utils.configDefaultLoadFailedImage(R.drawable.person_not_login_icon);
					if (!TextUtils.isEmpty(icon)) {

						utils.display(peccancyrecord_top_icon, icon);
					} else {
						peccancyrecord_top_icon
								.setImageResource(R.drawable.default_car_icon);
					}

				}
				// The owner is applied whether or not a car section was returned.
				owner = bean.getOwner();
				// 车主信息
				setOwnerMessage(owner);
				List<PeccancyRecordBean> violationlist = bean
						.getViolationlist();
				// With a null or empty list the rows are not rebuilt; only the no-data panel and
				// the hidden bottom controls change.
				if (violationlist != null && violationlist.size() != 0) {
					datas = violationlist;
					peccancyrecord_nodata_ll.setVisibility(View.GONE);
					peccancyrecord_lv.setVisibility(View.VISIBLE);

					has_coupon = bean.isHas_coupon();

					initListDatas(datas);
				} else {
					// Hides all three bottom parts, so no select-all or handle button stays on
					// screen when there is nothing to handle.
					peccancyrecord_nodata_ll.setVisibility(View.VISIBLE);
					peccancyrecord_lv.setVisibility(View.GONE);
					peccancyrecord_bottom_bubble_ll.setVisibility(View.GONE);
					peccancyrecord_bottom_ll.setVisibility(View.GONE);
					peccancyrecord_bottom_line.setVisibility(View.GONE);
				}

			}
		}
	}

	private void setOwnerMessage(PeccancyRecordOwner owner) {
		if (owner != null) {
			// All owner strings are cached even when empty is 1, because ownerClickAction and
			// gotoPeccancy send them in either case.
			empty = owner.isEmpty();
			ownerId = StringUtils.getStringText(owner.getId());
			ownername = StringUtils.getStringText(owner.getOwnername());
			dabh = StringUtils.getStringText(owner.getDabh());
			idcard = StringUtils.getStringText(owner.getIdcard());
			fraction = StringUtils.getStringText(owner.getFraction());
			if (empty == 0) {// 有车主信息
				peccancyrecord_top_owner_ll.setVisibility(View.VISIBLE);
				peccancyrecord_top_noowner_ll.setVisibility(View.GONE);
				peccancyrecord_ownername.setText(ownername);
				// An empty fraction is shown as 12 points, the same default that gotoPeccancy uses
				// in its point check.
				if (TextUtils.isEmpty(fraction)) {
					peccancyrecord_fraction.setText("驾照12分");

				} else {

					peccancyrecord_fraction.setText("驾照" + fraction + "分");
				}

			} else {// 无车主信息
				peccancyrecord_top_owner_ll.setVisibility(View.GONE);
				peccancyrecord_top_noowner_ll.setVisibility(View.VISIBLE);
			}

		}

	}

	@SuppressLint("UseSparseArrays")
	private void initListDatas(List<PeccancyRecordBean> datas) {
		if (datas != null) {
			// A new map is built on each reload, so selections made before leaving the screen are
			// not kept.
			checkStatus = new HashMap<Integer, Integer>();// 状态是否选择集合
			checkIsCanHandlePeccancy = checkIsCanHandlePeccancy(datas);
			for (int i = 0; i < datas.size(); i++) {
				PeccancyRecordBean bean = datas.get(i);
				if (bean != null) {
					// 根据状态判断checkbox状态
					String type = bean.getPayable();
					if (!TextUtils.isEmpty(type)) {
						// Payable "1" or "2" starts the row as selected and "0", "3" or "4" makes
						// it disabled. For example, the list ["1","0","2"] gives {0:1, 1:3, 2:1}.
						if (type.equals("1") || type.equals("2")) {

							checkStatus.put(i, 1);
						} else if (type.equals("0") || type.equals("3")
								|| type.equals("4")) {
							checkStatus.put(i, 3);
						}
					}

				}

			}
			if (checkIsCanHandlePeccancy) {
				peccancyrecord_bottom_ll.setVisibility(View.VISIBLE);
				peccancyrecord_bottom_line.setVisibility(View.VISIBLE);
				if (has_coupon == 1) {// 是否有优惠券
					peccancyrecord_bottom_bubble_ll.setVisibility(View.VISIBLE);
					// 每次onResume都会重新加载，页脚只添加一次
					if (peccancyrecord_lv.getFooterViewsCount() == 0) {
						peccancyrecord_lv.addFooterView(bottomView);
					}
				} else {
					peccancyrecord_bottom_bubble_ll.setVisibility(View.GONE);
					// Also runs on the first load when no footer was ever added.
					peccancyrecord_lv.removeFooterView(bottomView);
				}
				// Syncs the select-all box, button and summary to the initial map. When every
				// selectable row starts at 1, the box becomes checked here, and its listener
				// reselects all rows.
				checkBoxStatus(checkStatus, true);
			} else {
				peccancyrecord_bottom_bubble_ll.setVisibility(View.GONE);
				peccancyrecord_bottom_ll.setVisibility(View.GONE);
				peccancyrecord_bottom_line.setVisibility(View.GONE);
			}

			// The adapter gets the same map instance, so later changes made through it are seen by
			// selectPeccancy via getStatus.
			peccancyRecordAdapter = new PeccancyRecordAdapter(datas, this,
					checkStatus);
			peccancyrecord_lv.setAdapter(peccancyRecordAdapter);

		}
	}

	/**
	 * 判断是否可操作
	 */
	private boolean checkIsCanHandlePeccancy(List<PeccancyRecordBean> datas) {
		boolean result = false;
		if (datas != null) {
			// Stops at the first "1" or "2"; any other value, null row or empty payable is
			// skipped.
			for (int i = 0; i < datas.size(); i++) {
				PeccancyRecordBean bean = datas.get(i);
				if (bean != null) {
					String type = bean.getPayable();
					if (!TextUtils.isEmpty(type)) {
						if (type.equals("1") || type.equals("2")) {
							result = true;
							break;
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * 点击全选状态，不点击全不选
	 * 
	 * @param isSelectAll
	 */
	private void selectPeccancy(boolean isSelectAll) {
		if (peccancyRecordAdapter != null) {
			HashMap<Integer, Integer> map = peccancyRecordAdapter.getStatus();
			if (map != null) {
				// Only existing keys are overwritten, which does not change the map's structure,
				// so the iteration can keep going.
				Iterator<Map.Entry<Integer, Integer>> iter = map.entrySet()
						.iterator();
				while (iter.hasNext()) {
					Map.Entry<Integer, Integer> entry = iter.next();
					int key = entry.getKey();
					int val = entry.getValue();
					// 3 禁用 ，1选中，2未选中
					if (val != 3) {
						// Rows at 3 stay disabled; every other entry becomes 1 or 2. For example,
						// {0:2, 1:3} with true becomes {0:1, 1:3}.
						if (isSelectAll) {
							map.put(key, 1);
						} else {
							map.put(key, 2);
						}
					}
				}
				// Hands the same updated map back to the adapter.
				peccancyRecordAdapter.setStatus(map);
			}

		}

	}

	/**
	 * 选择情况下改变状态值调用，全选
	 * 
	 * @param checkStatusMap
	 * @param isSelectAll
	 */
	public boolean isSelectAll(HashMap<Integer, Integer> checkStatusMap,
			boolean isSelectAll) {
		// A null map gives false. An empty map, or one holding only 3s, gives true for both flags,
		// because no entry breaks the loop.
		boolean result = false;
		if (checkStatusMap != null) {
			result = true;
			Iterator<Map.Entry<Integer, Integer>> iter = checkStatusMap.entrySet()
					.iterator();
			while (iter.hasNext()) {
				Map.Entry<Integer, Integer> entry = iter.next();
				int val = entry.getValue();
				boolean isBreak = false;
				// With true, the result is "no row unselected" and any 2 makes it false; with
				// false, the result is "no row selected" and any 1 makes it false. For example,
				// {0:1, 1:2} gives false for both.
				if (isSelectAll) {
					if (val == 2) {
						result = false;
						isBreak = true;
					}

				} else {

					if (val == 1) {

						result = false;
						isBreak = true;
					}
				}
				if (isBreak) {
					break;
				}

			}
		}

		return result;
	}

	/**
	 * 选择情况下改变状态值调用
	 * 
	 * @param checkStatusMap
	 */
	public void checkBoxStatus(HashMap<Integer, Integer> checkStatusMap,
			boolean isClickSelectAll) {
		isClickSelectAllCb = isClickSelectAll;
		this.checkStatus = checkStatusMap;
		boolean isSelect = isSelectAll(checkStatusMap, true);
		// Setting the box fires its checked-change listener when the state changes; a check to
		// true selects all rows again.
		peccancyrecord_select_cb.setChecked(isSelect);
		// The handle button is enabled only when at least one entry is 1.
		boolean isNoSelect = isSelectAll(checkStatusMap, false);
		if (isNoSelect) {
			setHandleButtonBg(false);
		} else {
			setHandleButtonBg(true);
		}
		setBottomText(checkStatusMap);

	}

	private void setBottomText(HashMap<Integer, Integer> checkStatusMap) {
		// The selected rows and their totals are taken from datas by position, so the map must
		// come from the current datas list.
		selectDatas = PeccancyRecordUtils
				.getSelectDatas(checkStatusMap, datas);

		HashMap<String, String> allSelectMoneyAndPonit = PeccancyRecordUtils
				.getAllSelectMoneyAndPonit(selectDatas);
		String money = "";
		String point = "";
		Iterator<Map.Entry<String, String>> iter = allSelectMoneyAndPonit
				.entrySet().iterator();
		// Only the first entry is read, with its key as the money text and its value as the point
		// text; an empty map leaves both "".
		if (iter.hasNext()) {
			Map.Entry<String, String> entry = iter.next();
			money = entry.getKey();
			point = entry.getValue();
		}
		int count = 0;
		if (selectDatas != null) {
			count = selectDatas.size();
		}
		PeccancyRecordUtils
				.setPeccancySelectMoneyTv(money, peccancyrecord_allmoney);
		PeccancyRecordUtils.setPeccancyPointTv(String.valueOf(count), point,
				peccancyrecord_select_text);

	}

	/**
	 * true gives the solid background and an enabled button, false gives the other background and
	 * a disabled button.
	 */
	private void setHandleButtonBg(boolean flag) {
		if (flag) {
			peccancyrecord_tohandle_btn
					.setBackgroundResource(R.drawable.btn_circle_threedp_solid_eabf50);
			peccancyrecord_tohandle_btn.setEnabled(true);
		} else {
			peccancyrecord_tohandle_btn
					.setBackgroundResource(R.drawable.btn_circle_threedp_solid_50eabf50);
			peccancyrecord_tohandle_btn.setEnabled(false);
		}

	}

	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};

	/**
	 * A check always selects all rows. An uncheck clears them only when isClickSelectAllCb is set,
	 * so the uncheck done by checkBoxStatus(map, false) does not wipe the user's partial choice.
	 */
	private CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {// 全选
				selectPeccancy(true);
				setHandleButtonBg(true);
				setBottomText(checkStatus);

			}
			if (!isChecked && isClickSelectAllCb) {// 全不选
				selectPeccancy(false);
				setHandleButtonBg(false);
				setBottomText(checkStatus);
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.peccancyrecord_select_cb:
			// The box's listener has already run by now, with the flag of the change before, so an
			// unchecked box clears every row here.
			isClickSelectAllCb = true;
			if (!peccancyrecord_select_cb.isChecked()) {// 全不选
				selectPeccancy(false);
				setHandleButtonBg(false);
				setBottomText(checkStatus);
			}

			break;
		case R.id.peccancyrecord_tohandle_btn:
			// Records an analytics event before moving on; the same happens on the two owner areas
			// below.
			MobclickAgent.onEvent(this, "WZ06_165");
			gotoPeccancy();

			break;
		case R.id.peccancyrecord_top_carinfo_ll:
			licensePlateInfo();
			break;

		case R.id.peccancyrecord_top_noowner_ll:
			MobclickAgent.onEvent(this, "WZ07_165");
			ownerClickAction();

			break;
		case R.id.peccancyrecord_top_owner_ll:
			MobclickAgent.onEvent(this, "WZ08_165");
			ownerClickAction();

			break;
		default:
			break;
		}
	}

	/**
	 * Filled from the car section of the response and passed on by licensePlateInfo.
	 */
	private String vin = "";
	private String engine = "";
	private String brand = "";
	private String model = "";
	private String icon = "";

	/**
	 * 车牌信息
	 */
	private void licensePlateInfo() {
		Intent intent = new Intent(this, PeccancyQueryCarActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("entranceType", 1);
		bundle.putString("carNum", carNum);
		bundle.putString("vin", vin);
		bundle.putString("engine", engine);
		bundle.putString("brand", brand);
		bundle.putString("model", model);
		bundle.putString("icon", icon);
		intent.putExtra("verifycar_bunlde", bundle);
		// Started for a result so onActivityResult can close this screen when the car is removed.
		startActivityForResult(intent, INTENT_CODE_PECCANCY_RECORD);

	}

	private void gotoPeccancy() {
		// 1 sends the user to certification and 0 to the point check and payment; any other value
		// does nothing.
		int toWriteDatas = PeccancyRecordUtils.isToWriteDatas(selectDatas);

		if (toWriteDatas == 1) {
			Intent intent = new Intent(this, PeccancyCertificationActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("carNum", carNum);
			bundle.putString("ownerId", ownerId);
			bundle.putString("ownername", ownername);
			bundle.putString("idcard", idcard);
			bundle.putString("dabh", dabh);
			bundle.putString("entranceType", "2");
			// The platform is taken from the first selected row only.
			bundle.putString("platform", selectDatas.get(0).getPlatform());
			bundle.putSerializable("PeccancyRecordCarInfoData", carinfo);
			bundle.putSerializable("PeccancyRecordOwnerDatas", owner);

			bundle.putSerializable("PeccancySelectDatas",
					(Serializable) selectDatas);
			intent.putExtra("payable_bundle", bundle);
			startActivity(intent);
		} else if (toWriteDatas == 0) {// 跳转支付
			int selectPoint = PeccancyRecordUtils.getSelectPoint(selectDatas);

			if (empty == 1) {// 放空车主信息
				// With no owner data the check uses a fixed 11. For example, selected points of 12
				// give 11 - 12 = -1 and the toast; 11 or fewer go to payment.
				int defaultPoint = 11;

				if (defaultPoint - selectPoint < 0) {// 放空车主信息,分数不足，提示
					MyToast.getInstance(this).show("驾照分数不够扣了~大王请谨慎办理！",
							Toast.LENGTH_SHORT);

				} else {// 放空车主信息,有选择违章，分数够，直接跳转支付
					toPeccancyPay();

				}

			} else {// 有车主信息
				// With owner data, an empty fraction counts as 12.
				int point = TextUtils.isEmpty(fraction) ? 12 : StringUtils
						.stringToInt(fraction, 0);
				// Payment needs point - 1 - selectPoint >= 0. For example, a fraction of "6"
				// allows up to 5 selected points, and 6 shows the toast.
				int flag = point - 1 - selectPoint;
				// Zero points with zero selected would give -1, so this case is let through to
				// payment first.
				if (point == 0 && selectPoint == 0) {
					toPeccancyPay();
				} else {
					if (flag < 0) {
						MyToast.getInstance(this).show("驾照分数不够扣了~大王请谨慎办理！",
								Toast.LENGTH_SHORT);
					} else {
						// 跳转支付
						toPeccancyPay();
					}
				}

			}

		}
	}

	/**
	 * 车主认领相关信息
	 */
	private void ownerClickAction() {

		Intent intent = new Intent(this, PeccancyCertificationActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("carNum", carNum);
		bundle.putString("ownerId", ownerId);
		bundle.putString("ownername", ownername);
		bundle.putString("idcard", idcard);
		bundle.putString("dabh", dabh);
		// entranceType is "0" when there is no owner and "1" when there is one, with the fraction
		// added only in that case; gotoPeccancy uses "2".
		if (empty == 1) {// 放空车主
			bundle.putString("entranceType", "0");
			intent.putExtra("payable_bundle", bundle);
			startActivity(intent);
		} else {
			bundle.putString("entranceType", "1");
			bundle.putString("fraction", fraction);
			intent.putExtra("payable_bundle", bundle);
			startActivity(intent);
		}

	}

	private void toPeccancyPay() {
		Intent intent = new Intent(this, PayPeccancyActivity.class);
		Bundle bundle = new Bundle();
		// The payment screen receives the same owner, selected rows and car info that the
		// certification path sends, under _Pay keys.
		bundle.putString("entranceType", "0");
		bundle.putString("payable_int", "2");
		bundle.putSerializable("PeccancyRecordOwnerDatas_Pay", owner);

		bundle.putSerializable("PeccancySelectDatas_Pay",
				(Serializable) selectDatas);
		bundle.putSerializable("PeccancyRecordCarInfoData_Pay", carinfo);
		intent.putExtra("pay_message_bundle", bundle);
		startActivity(intent);
	}

	public PeccancyRecordCarInfo getCarInfo() {
		return carinfo;
	}

	public PeccancyRecordOwner getOwner() {
		return owner;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
		// The loading indicator is hidden before parsing, so it goes away even when the response
		// is an error code.
		hideLoading();
		handlePeccancyRecordListDatas(responseInfo.result);
	}

	@Override
	public void onFailure(HttpException e, String s) {
		hideLoading();
	}
}
