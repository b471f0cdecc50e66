/*
 * Edits an existing shop delivery address. The address object passed in the intent pre-fills the
 * form, and the id from the launching bundle tells the server which record to update. Province,
 * city and area are picked through popups as in the add screen. On submit, however, all three
 * place names are read back from their displayed labels, so pre-filled values are posted unless
 * the user changes them. checkInfo validates the form, doPostShop sends it through sendRequest as
 * a POST, and handAddaddress parses the reply and closes the screen on success without setting a
 * result.
 */
package com.belrero.carclub.activity.shopcar;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.belrero.carclub.activity.shopcar.bean.ShopAddress;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the HTTP callback, so the reply to sendRequest arrives in onSuccess or
 * onFailure.
 */
public class UpdateShopAddressActivity extends BaseActivity implements
		HttpUtil.CustomRequestCallback {

	private String nameString;
	private String phoneString;
	private String addressString;
	
	/**
	 * Record being edited, read from the "shopAddress" serializable extra; when it is null,
	 * initValue fills nothing and the form starts empty.
	 */
	private ShopAddress address;

	private String provinceName;// 省份
	private String cityName;// 城市
	private String areaName;// 区县
	/**
	 * Codes of the picked province and city are only stored in shared preferences; the update
	 * request sends names, not codes.
	 */
	private String provinceCode;//获取的code
	private String cityCode;
	
	/**
	 * Server id of the record, sent as the "id" parameter; read once in initView.
	 */
	private String updateaddress_id;
	
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_left)
	private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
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
	private ProvincePicWindow provincePicWindow;
	private CityPicWindow cityPicWindow;
	private AreaPicWindow areaPicWindow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_address);

		initView();
	}

	private void initView() {
		// Must run before any injected view is used, or those fields are still null.
		ViewUtils.inject(this);
		actiobarTitle.setText("修改地址");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		SharedPreferenceUtils.initSharedPreference(this);
		provincePicWindow = new ProvincePicWindow(
				UpdateShopAddressActivity.this, clickListener);
		
		// Both inputs are read from the launching intent before initValue fills the form, so
		// initValue must come after them.
		updateaddress_id=StringUtils.getStringFromBundle("updateaddress_id", this);
		address=(ShopAddress) getIntent().getSerializableExtra("shopAddress");
		initValue();
	}
	
	private void initValue(){
		if(address!=null){
			shopcar_address_name.setText(StringUtils.getStringText(address.getName()));
			shopcar_address_phone.setText(StringUtils.getStringText(address.getTelephone()));
			shopcar_address_address.setText(StringUtils.getStringText(address.getDetail()));
			// Province and city names are copied into fields so the city and area pickers open at
			// once; the area name goes only into its label, which btncommit reads back on submit.
			provinceName=StringUtils.getStringText(address.getProvince());
			cityName=StringUtils.getStringText(address.getCity());
			shopcar_address_province.setText(StringUtils.getStringText(address.getProvince()));
			shopcar_address_cityname.setText(StringUtils.getStringText(address.getCity()));
			shopcar_address_areaname.setText((StringUtils.getStringText(address.getArea())));
			// Moves the cursor to the end of the pre-filled name.
			shopcar_address_name.setSelection(shopcar_address_name.getText().toString().length());
			
		}
	}

	/**
	 * Returns true only when name, phone, detail, province and city are all non-empty. Otherwise
	 * it shows a toast for the first missing one, in that order, and returns false. Area may be
	 * empty.
	 */
	private boolean checkInfo(){
		boolean isOk=false;
		if (TextUtils.isEmpty(nameString)) {
			MyToast.getInstance(this).show("请填写姓名", Toast.LENGTH_LONG);
		} else if (TextUtils.isEmpty(phoneString)) {
			MyToast.getInstance(this).show("请填写电话", Toast.LENGTH_LONG);
		} else if (TextUtils.isEmpty(addressString)) {
			MyToast.getInstance(this).show("请填写地址", Toast.LENGTH_LONG);
		} else if (TextUtils.isEmpty(provinceName)) {
			MyToast.getInstance(this).show("请填写省份", Toast.LENGTH_LONG);
		} else if (TextUtils.isEmpty(cityName)) {
			MyToast.getInstance(this).show("请填写城市", Toast.LENGTH_LONG);
		} 
		else {
			isOk=true;
			return isOk;
		}
		return isOk;
		
	}
	

	@OnClick({ 2131231363 })
	private void btncommit(View v) {
		// Every value, the three place names included, is taken from the screen at submit time and
		// overwrites what the pickers stored; e.g. a pre-filled province label is posted as shown
		// unless a new pick replaced it.
		nameString = shopcar_address_name.getText().toString().trim();
		phoneString = shopcar_address_phone.getText().toString().trim();
		addressString = shopcar_address_address.getText().toString().trim();
		provinceName=shopcar_address_province.getText().toString().trim();
		cityName=shopcar_address_cityname.getText().toString().trim();
		areaName=shopcar_address_areaname.getText().toString().trim();
		
		if(checkInfo()){
			doPostShop(updateaddress_id, provinceName, cityName, areaName, addressString,
					phoneString, nameString);	
		}
	}

	@OnClick({ R.id.shopcar_address_provincell })
	private void provincellClick(View v) {
		provincePicWindow.showPopupWindow(tab_linear);
	}

	@OnClick({ R.id.shopcar_address_cityll })
	private void cityClick(View v) {
		// isEmpty rather than a null check, so both null and empty names block the picker.
		if (TextUtils.isEmpty(provinceName)) {
			MyToast.getInstance(UpdateShopAddressActivity.this).show("请先添加省份", Toast.LENGTH_LONG);
		} else {
			cityPicWindow = new CityPicWindow(UpdateShopAddressActivity.this,
					clickListenerCity);
			cityPicWindow.showPopupWindow(tab_linear);
		}

	}

	@OnClick({ R.id.shopcar_address_areall })
	private void areaClick(View v) {

		// The province listener sets cityName to an empty string, so after a new province this
		// blocks the area picker until a city is picked.
		if (TextUtils.isEmpty(cityName)) {
			MyToast.getInstance(UpdateShopAddressActivity.this).show("请先添加城市", Toast.LENGTH_LONG);
		} else {
			areaPicWindow = new AreaPicWindow(UpdateShopAddressActivity.this,
					clickListenerArea);
			areaPicWindow.showPopupWindow(tab_linear);
		}
	}
	
	private void sendRequest(String url, RequestParams params) {
		// showLoading here is matched by hideLoading in onSuccess and onFailure.
		showLoading();
		HttpUtil.sendRequest(url, params, new CallbackParams(0),
				HttpRequest.HttpMethod.POST, this, this);
	}

	public void doPostShop(String id,String province, String city, String area,
			String detail, String telephone, String name) {
		String url = "https://m.shop.example/unitoll/receiveraddress/updateAddress";
		RequestParams params = new RequestParams();
		// Same parameters as the add request plus "id", all sent on the query string of a POST.
		params.addQueryStringParameter("token", LoginManager.token);
		params.addQueryStringParameter("id", id);
		params.addQueryStringParameter("province", province);
		params.addQueryStringParameter("city", city);
		params.addQueryStringParameter("area", area);
		params.addQueryStringParameter("detail", detail);
		params.addQueryStringParameter("telephone", telephone);
		params.addQueryStringParameter("name", name);
		sendRequest(url, params);

	}

	/**
	 * Parses with JSONObject, so if code is missing or not numeric, or data is missing or not
	 * boolean when code is 0, a JSONException is thrown and caught and the failure toast is shown.
	 * A nonzero code shows the server's msg, and code 0 with data true closes the screen.
	 */
	private void handAddaddress(String result) {
		try {
			JSONObject jsonObject=new JSONObject(result);
			int code = jsonObject.getInt("code");
			String msg = StringUtils.getStringFromJson(result, "msg");
			if (code != 0) {
				MyToast.getInstance(this).show(msg, Toast.LENGTH_LONG);
			} else {
				boolean data = jsonObject.getBoolean("data");
				if (data) {
				// Ends the screen without setResult, so the caller gets no data back.
				finish();
				MyToast.getInstance(this).show("修改地址成功", Toast.LENGTH_LONG);
				} else {
					MyToast.getInstance(this).show("修改地址成功失败", Toast.LENGTH_LONG);
				}
			}
		} catch (JSONException e){
			e.printStackTrace();
			MyToast.getInstance(this).show("修改地址失败", Toast.LENGTH_LONG);
		}
		

	}

	private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			provincePicWindow.dismiss();
			Province province = (Province) parent.getAdapter()
					.getItem(position);
			provinceName = province.getProvinceName();
			provinceCode = province.getProvinceCode();
			// An empty string, not null, so the isEmpty checks in areaClick and checkInfo treat
			// the city as unset. areaName is not cleared here, but btncommit re-reads it from the
			// cleared label.
			cityName = "";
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
			// Only the area label is cleared; on submit, btncommit replaces areaName with that
			// label's empty text.
			shopcar_address_areaname.setText("");
			SharedPreferenceUtils.putString("cityCode", cityCode);
			shopcar_address_cityname.setText(cityName);
		}
	};

	private AdapterView.OnItemClickListener clickListenerArea = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Dismisses before reading the tapped Area, then shows its name in the label that
			// btncommit reads.
			areaPicWindow.dismiss();
			Area area = (Area) parent.getAdapter().getItem(position);
			areaName = area.getAreaName();
			shopcar_address_areaname.setText(areaName);

		}
	};

	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The back arrow just closes the screen; with no onKeyDown override, the hardware back
			// key keeps its default behaviour.
			finish();
		}
	};


	@Override
	public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
		hideLoading();
		handAddaddress(responseInfo.result);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// On failure only the spinner is hidden; the form stays filled so the user can submit
		// again.
		hideLoading();
	}

}
