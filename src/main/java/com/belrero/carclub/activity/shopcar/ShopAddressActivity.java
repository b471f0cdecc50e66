/*
 * Collects a new delivery address for the shop cart and posts it to the server. Name, phone and
 * detail are read from text fields at submit time. Province, city and area are set by item clicks
 * in three picker popups, and each pick clears the levels below it. The city picker opens only
 * once a province is held, and the area picker only once a city is held, because the click
 * handlers check the stored names first. A valid form goes through doPostShop and sendRequest as a
 * POST. onSuccess passes the reply to handAddaddress, which on success ends the screen with result
 * code 101 and a true flag.
 */
package com.belrero.carclub.activity.shopcar;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.belrero.carclub.R;
import com.belrero.carclub.personal.address.bean.Area;
import com.belrero.carclub.personal.address.bean.City;
import com.belrero.carclub.personal.address.bean.Province;
import com.belrero.carclub.activity.shopcar.weight.AreaPicWindow;
import com.belrero.carclub.activity.shopcar.weight.CityPicWindow;
import com.belrero.carclub.activity.shopcar.weight.ProvincePicWindow;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferenceUtils;
import com.belrero.carclub.util.StringUtils;

/**
 * Registers itself as the HTTP callback, so every reply to sendRequest arrives in onSuccess or
 * onFailure below.
 */
public class ShopAddressActivity extends BaseActivity implements
		HttpUtil.CustomRequestCallback {
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.sure_match_addr)
	private TextView sure_match_addr;
	@ViewInject(R.id.tab_linear)
	private View tab_linear;

	@ViewInject(R.id.shopcar_address_name)
	private EditText shopcar_address_name;
	@ViewInject(R.id.shopcar_address_phone)
	private EditText shopcar_address_phone;
	@ViewInject(R.id.shopcar_address_address)
	private EditText shopcar_address_address;
	@ViewInject(R.id.shopcar_address_province)
	private TextView shopcar_address_province;
	@ViewInject(R.id.shopcar_address_provincell)
	private LinearLayout shopcar_address_provincell;
	@ViewInject(R.id.shopcar_address_cityname)
	private TextView shopcar_address_cityname;
	@ViewInject(R.id.shopcar_address_cityll)
	private LinearLayout shopcar_address_cityll;
	@ViewInject(R.id.shopcar_address_areaname)
	private TextView shopcar_address_areaname;
	@ViewInject(R.id.shopcar_address_areall)
	private LinearLayout shopcar_address_areall;
	@ViewInject(R.id.btn_tijiao)
	private Button btn_tijiao;
	/**
	 * The province popup is built once in initView, while the city and area popups are rebuilt on
	 * each click, after the latest higher-level pick.
	 */
	private ProvincePicWindow provincePicWindow;
	private CityPicWindow cityPicWindow;
	private AreaPicWindow areaPicWindow;

	private String nameString;
	private String phoneString;
	private String addressString;
	/**
	 * provinceName stays null until a province is picked; cityName and areaName start null and are
	 * set back to null whenever a higher level changes.
	 */
	private String provinceName;// 省份
	private String cityName;// 城市
	String areaName;// 区县
	private String provinceCode;
	private String cityCode;
	String areaCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopcar_address);
		isShowTabActionBar(false);
		initView();
	}

	private void initView() {
		// Injection must run before any annotated view field is used below, or those fields are
		// still null; it also binds the @OnClick methods.
		ViewUtils.inject(this);
		actiobarTitle.setText("地址");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		// Prepares the shared preferences that the province and city listeners write their codes
		// into.
		SharedPreferenceUtils.initSharedPreference(this);
		provincePicWindow = new ProvincePicWindow(ShopAddressActivity.this,
				clickListener);
	}

	@OnClick({ R.id.btn_tijiao })
	private void btncommit(View v) {
		// Text is read and trimmed only on submit, so input made only of spaces counts as empty.
		nameString = shopcar_address_name.getText().toString().trim();
		phoneString = shopcar_address_phone.getText().toString().trim();
		addressString = shopcar_address_address.getText().toString().trim();
		// Checks run in a fixed order and only the first missing field is reported; area is not
		// checked, so areaName may still be null when posted.
		if (TextUtils.isEmpty(nameString)) {
			MyToast.getInstance(ShopAddressActivity.this).show("请填写姓名", Toast.LENGTH_LONG);
		} else if (TextUtils.isEmpty(phoneString)) {
			MyToast.getInstance(ShopAddressActivity.this).show("请填写电话", Toast.LENGTH_LONG);
		} else if (TextUtils.isEmpty(addressString)) {
			MyToast.getInstance(ShopAddressActivity.this).show("请填写地址", Toast.LENGTH_LONG);
		} else if (TextUtils.isEmpty(provinceName)) {
			MyToast.getInstance(ShopAddressActivity.this).show("请填写省份", Toast.LENGTH_LONG);
		} else if (TextUtils.isEmpty(cityName)) {
			MyToast.getInstance(ShopAddressActivity.this).show("请填写城市", Toast.LENGTH_LONG);
		} 
		else {
			doPostShop(provinceName, cityName, areaName, addressString,
					phoneString, nameString);
		}
	}

	@OnClick({ R.id.shopcar_address_provincell })
	private void provincellClick(View v) {
		provincePicWindow.showPopupWindow(tab_linear);
	}

	@OnClick({ R.id.shopcar_address_cityll })
	private void cityClick(View v) {
		// provinceName is null only before the first province pick, since the province listener
		// always assigns it.
		if (provinceName == null) {
			MyToast.getInstance(ShopAddressActivity.this).show("请先添加省份", Toast.LENGTH_LONG);
		} else {
			// A fresh popup per click, built after the province listener has already stored the
			// chosen provinceCode in shared preferences.
			cityPicWindow = new CityPicWindow(ShopAddressActivity.this,
					clickListenerCity);
			cityPicWindow.showPopupWindow(tab_linear);
		}

	}

	@OnClick({ R.id.shopcar_address_areall })
	private void areaClick(View v) {

		if (cityName == null) {
			MyToast.getInstance(ShopAddressActivity.this).show("请先添加城市", Toast.LENGTH_LONG);
		} else {
			areaPicWindow = new AreaPicWindow(ShopAddressActivity.this,
					clickListenerArea);
			areaPicWindow.showPopupWindow(tab_linear);
		}
	}

	private void sendRequest(String url, RequestParams params) {
		// showLoading is paired with hideLoading in both onSuccess and onFailure, so the spinner
		// clears whichever way the request ends.
		showLoading();
		HttpUtil.sendRequest(url, params, new CallbackParams(0),
				HttpRequest.HttpMethod.POST, this, this);
	}

	public void doPostShop(String province, String city, String area,
			String detail, String telephone, String name) {
		String url = "https://m.shop.example/unitoll/receiveraddress/addAddress";
		RequestParams params = new RequestParams();
		// All fields go as query string parameters even though the method is POST; the token is
		// whatever LoginManager holds at call time.
		params.addQueryStringParameter("token", LoginManager.token);
		params.addQueryStringParameter("province", province);
		params.addQueryStringParameter("city", city);
		params.addQueryStringParameter("area", area);
		params.addQueryStringParameter("detail", detail);
		params.addQueryStringParameter("telephone", telephone);
		params.addQueryStringParameter("name", name);
		sendRequest(url, params);

	}

	/**
	 * Expects JSON with code, msg and data. Any nonzero code shows msg. Code 0 with data true
	 * closes the screen with flag true, and code 0 with data false shows a failure toast; e.g. a
	 * reply with code 0 and data true ends in finishActivity(true).
	 */
	private void handAddaddress(String result) {
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
		if (code != 0) {
			MyToast.getInstance(this).show(msg, Toast.LENGTH_LONG);
		} else {
			boolean data = StringUtils.getBooleanFromJson(result, "data");
			if (data) {
				finishActivity(true);
				MyToast.getInstance(this).show("添加地址成功", Toast.LENGTH_LONG);
			} else {
				MyToast.getInstance(this).show("添加地址失败", Toast.LENGTH_LONG);
			}
		}

	}

	private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Dismisses the popup first, then reads the tapped Province from the popup's adapter
			// at the clicked position.
			provincePicWindow.dismiss();
			Province province = (Province) parent.getAdapter()
					.getItem(position);
			provinceName = province.getProvinceName();
			provinceCode = province.getProvinceCode();
			// A new province invalidates the previously chosen city and area
			cityName = null;
			areaName = null;
			shopcar_address_cityname.setText("");
			shopcar_address_areaname.setText("");

			SharedPreferenceUtils.putString("provinceCode", provinceCode);
			shopcar_address_province.setText(provinceName);
		}
	};

	private AdapterView.OnItemClickListener clickListenerCity = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			cityPicWindow.dismiss();
			City city = (City) parent.getAdapter().getItem(position);
			cityName = city.getCityName();
			cityCode = city.getCityCode();
			// A new city clears only the area; the province pick is kept.
			areaName = null;
			shopcar_address_areaname.setText("");
			SharedPreferenceUtils.putString("cityCode", cityCode);
			shopcar_address_cityname.setText(cityName);
		}
	};

	private AdapterView.OnItemClickListener clickListenerArea = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			areaPicWindow.dismiss();
			Area area = (Area) parent.getAdapter().getItem(position);
			areaName = area.getAreaName();
			areaCode = area.getAreaCode();
			// Area is the last level, so nothing below needs clearing; doPostShop sends only the
			// area name.
			shopcar_address_areaname.setText(areaName);

		}
	};

	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The top-bar arrow leaves the same way as the hardware back key, with flag false.
			finishActivity(false);
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event is consumed; key repeats and all other keys go to the default
		// handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			finishActivity(false);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Both the back paths and a confirmed save leave through here, returning result code 101 with
	 * a boolean "flag" extra that is true only after a confirmed save.
	 */
	private void finishActivity(boolean flag) {
		Intent data = new Intent();
		data.putExtra("flag", flag);
		setResult(101, data);
		finish();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
		hideLoading();
		handAddaddress(responseInfo.result);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// On failure only the spinner is hidden; no message is shown and the form stays filled for
		// another submit.
		hideLoading();
	}

}
