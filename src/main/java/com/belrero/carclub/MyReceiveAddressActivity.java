/*
 * Lets a member enter a new delivery address or edit an existing one, and submits it to the user
 * web service. init reads the signed-in user. If the launching intent carries an AddressMDL under
 * "address", init switches to edit mode and fills the form through setDefaultAddress. Tapping the
 * area field opens AreaSelectDialog, and its dismissal copies province, city and area into fields.
 * The commit button validates the form and starts addAddress or editAddress with a positional
 * String array. Both tasks show a loading dialog, close it on return, and finish the activity only
 * when the response status is successful.
 */
package com.belrero.carclub;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.AddressMDL;
import com.belrero.carclub.model.UserMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.util.DensityHelper;
import com.belrero.webservice.UserService;
import com.belrero.widget.dialog.AreaSelectDialog;

import org.json.JSONObject;

public class MyReceiveAddressActivity extends BaseActivity {
	TextView tvArea;
	EditText etName, etPhone,etAddress,etCode;
	Button btnCommit;
	CheckBox cbDefault;
	TableRow trDefault;
	/**
	 * Sent as the isdefault argument only in edit mode, where "1" means default and "0" means not.
	 * It starts as "0" and is overwritten from the loaded address and then by the check box.
	 */
	String isDefault = "0";
	AddressMDL address;
	UserMDL user = null;
	/**
	 * True once an existing address has been loaded; on commit it chooses editAddress over
	 * addAddress.
	 */
	boolean isEdit = false;
	/**
	 * Set only from a loaded address or from the area dialog; an empty province blocks submission.
	 */
	String province,city,area;
	/**
	 * Server id of the edited address, passed as the last task parameter.
	 */
	String id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is handed to the base class before super.onCreate, so the views exist by the
		// time init looks them up.
		setBaseContentLayout(R.layout.activity_myreceive_address);
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		setCenterTitle("新增收货地址");
		tvArea = (TextView) findViewById(R.id.tvArea);
		etName = (EditText) findViewById(R.id.etName);
		etPhone = (EditText) findViewById(R.id.etPhone);
		etAddress = (EditText) findViewById(R.id.etAddress);
		etCode = (EditText) findViewById(R.id.etCode);
		
		btnCommit = (Button) findViewById(R.id.btnCommit);
		cbDefault = (CheckBox)findViewById(R.id.cbDefault);
		trDefault = (TableRow)findViewById(R.id.trDefault);
		// Read once here; commit calls user.getMemberid(), so a signed-in user is expected.
		user = CurrApplication.getInstance_2().getUsermdl();
		 Bundle bundle = this.getIntent().getExtras();
		 if(bundle!=null){
			 address = (AddressMDL) bundle.getSerializable("address");
			 if(address!=null) setDefaultAddress(address);
		 }
		 
		tvArea.setOnClickListener(clickListener);
		btnCommit.setOnClickListener(clickListener);

	}

	/**
	 * Switches to edit mode and copies the address into the fields and views. The default row is
	 * shown and its check box listener is attached only here, so the default flag can change only
	 * when editing. getIsdefault() is called with equalsIgnoreCase, so it must not be null.
	 */
	private void setDefaultAddress(AddressMDL address){
		isEdit = true;
		id = address.getId();
		province = address.getProvince();
		city = address.getCity();
		area = address.getArea();
		isDefault = address.getIsdefault();
		trDefault.setVisibility(View.VISIBLE);
		if(address.getIsdefault().equalsIgnoreCase("1")){
			cbDefault.setChecked(true);
		}else{
			cbDefault.setChecked(false);
		}
		etName.setText(address.getName());
		etPhone.setText(address.getPhone());
		etCode.setText(address.getPostno());
		// The label is a plain concatenation with no separators, e.g. province "A", city "B" and
		// area "C" show "ABC".
		tvArea.setText(province+city+area);
		etAddress.setText(address.getAddress());
		cbDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				
				if(isChecked){
					isDefault = "1";
				}else{
					isDefault = "0";
				}
				
			}
			
		});
	}
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.tvArea) {
				showSelectDialog();
			} else if (v.getId() == R.id.btnCommit) {
				// Checks run in form order and stop at the first failure with a toast: name,
				// phone, detail address, postcode, then the province chosen in the dialog.
				String name = etName.getText().toString().trim();
				if(TextUtils.isEmpty(name)){
					DialogHelper.showTost(MyReceiveAddressActivity.this, "请输入收件人姓名");
					return;
				}
				String phone = etPhone.getText().toString().trim();
				if(TextUtils.isEmpty(phone)){
					DialogHelper.showTost(MyReceiveAddressActivity.this, "请输入收件人手机号码");
					return;
				}else if(phone.length()!=11){
					DialogHelper.showTost(MyReceiveAddressActivity.this, "手机号码必须为11位数字");
					return;
				}
				String address = etAddress.getText().toString().trim();
				if(TextUtils.isEmpty(address)){
					DialogHelper.showTost(MyReceiveAddressActivity.this, "请输入详细地址");
					return;
				}
				String code = etCode.getText().toString().trim();
				if(TextUtils.isEmpty(code)){
					DialogHelper.showTost(MyReceiveAddressActivity.this, "请输入邮政编码");
					return;
				}
				if(TextUtils.isEmpty(province)){
					DialogHelper.showTost(MyReceiveAddressActivity.this, "请选择省份");
					return;
				}
				// doInBackground reads the parameters back by index, so this order must match:
				// memberid, province, city, area, address, name, phone, code, and for edits
				// isDefault and id at indexes 8 and 9.
				if(!isEdit){
					new addAddress().execute(user.getMemberid(),province,city,area,address,name,phone,code);
				}else{
					new editAddress().execute(user.getMemberid(),province,city,area,address,name,phone,code,isDefault,id);
				}
			}
		}
	};

	/**
	 * Opens the area picker across the full screen width. The selection reaches this activity only
	 * through the dismiss listener, which ignores a dismissal with an empty province so an earlier
	 * choice is kept.
	 */
	private void showSelectDialog(){
		final AreaSelectDialog areaDialog = new AreaSelectDialog(MyReceiveAddressActivity.this,R.style.baseCustomDialog);
		areaDialog.setOnDismissListener(new DialogInterface.OnDismissListener(){
			@Override
			public void onDismiss(DialogInterface dialog) {
				if(!TextUtils.isEmpty(areaDialog.province)){
					province = areaDialog.province;
					city = areaDialog.city;
					area = areaDialog.area;
					tvArea.setText(province+city+area);
				}
				
			}
		} );
		Window win = areaDialog.getWindow();
		 int width = DensityHelper.getScreenWidth(MyReceiveAddressActivity.this);
		 int height = DensityHelper.getScreenHeight(MyReceiveAddressActivity.this);
		 // A fresh LayoutParams replaces the window attributes. y is the screen height minus the
		 // height the dialog window currently reports, e.g. 1920 - 800 = 1120.
		 WindowManager.LayoutParams p = new WindowManager.LayoutParams();
		 p.x=0;
		 p.y = height-areaDialog.getWindow().getAttributes().height;
		 p.width = width;
		 win.setAttributes(p);
		 areaDialog.show();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();

	}
	/**
	 * Submits a new address. A null result only closes the loading dialog and leaves the form open
	 * for another try; a failed status shows the server's "msg" text.
	 */
	private class addAddress extends AsyncTask<String, Void, JSONObject> {
		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					DialogHelper.showTost(MyReceiveAddressActivity.this, "添加成功");
					MyReceiveAddressActivity.this.finish();
				} else {
					DialogHelper.showTost(MyReceiveAddressActivity.this, JUtil.GetErrorString(result, "msg"));
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(MyReceiveAddressActivity.this, "提交中...");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String memberid = params[0];
			String province = params[1];
			String city = params[2];
			String area = params[3];
			String address = params[4];
			String name = params[5];
			String phone = params[6];
			String code= params[7];
			return new UserService(MyReceiveAddressActivity.this).addAddress(memberid,province, city, area, address, name, phone, code);
		}

	}
	/**
	 * Follows the same flow as addAddress, but also sends the default flag and the address id,
	 * which UserService.editAddress takes first.
	 */
	private class editAddress extends AsyncTask<String, Void, JSONObject> {
		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					DialogHelper.showTost(MyReceiveAddressActivity.this, "编辑成功");
					MyReceiveAddressActivity.this.finish();
				} else {
					DialogHelper.showTost(MyReceiveAddressActivity.this, JUtil.GetErrorString(result, "msg"));
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(MyReceiveAddressActivity.this, "提交中...");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String memberid = params[0];
			String province = params[1];
			String city = params[2];
			String area = params[3];
			String address = params[4];
			String name = params[5];
			String phone = params[6];
			String code= params[7];
			String isdefault = params[8];
			String id = params[9];
			return new UserService(MyReceiveAddressActivity.this).editAddress(id,memberid,isdefault,province, city, area, address, name, phone, code);
		}

	}

}
