/*
 * Collects a car's plate (province prefix plus number), plate type code, frame and engine digits,
 * and submits them to a car-binding web service. init wires the views, pre-fills fields from
 * intent extras and routes taps to one shared click listener. A single bottom list panel serves
 * both the plate-type and province choices, and the field type records which one is open so item
 * clicks index the right array. On submit the inputs are validated and handed to the addcar task.
 * On success the task either broadcasts and finishes when IS_ORDER is set, or continues to
 * MyCarActivity through JUtil.showCreditNews.
 */
package com.belrero.carclub;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belrero.carclub.adapter.AddCarSelectAdapter;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.UserMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.carclub.util.UIUtil;
import com.belrero.webservice.CarService;

import org.json.JSONObject;

public class AddCarActivity extends BaseActivity {
	
	
	/**车牌号码*/
	public static final String PUT_CAR_NUMBER = "put_car_num";
	TextView tvcartype, tvcarsf,tvclose;
	EditText etcarnum, etengine, etcarframe;
	Button btnbind;
	String[] cartype,carsf, cartypeno;
	ListView lvselect;
	AddCarSelectAdapter addcarselectadapter;
	LinearLayout llselect;
	/**
	 * type is "cartype" or "carsf" and tells the item-click handler which array the list is
	 * showing; brand starts as "0" but init overwrites it with the "brand" extra, which may be
	 * null.
	 */
	String type = "cartype", carplate, carplatecolor, shenghao, brand = "0";
	String cartypenum="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.addcarlayout);
		super.onCreate(savedInstanceState);
		init();
		// carplatecolor is read inside init, so this default, code "02" with the blue small-car
		// label, applies only when that extra was absent or empty.
		if (TextUtils.isEmpty(carplatecolor)) {
			cartypenum = "02";
			tvcartype.setText("小型汽车(蓝牌)");
		}
	}

	private void init() {
		setCenterTitle("添加车辆");
		brand = getIntent().getStringExtra("brand");
		cartype = getResources().getStringArray(R.array.cartype);
		cartypeno = getResources().getStringArray(R.array.cartypeno);
		carsf = getResources().getStringArray(R.array.carsf);
		tvcartype = (TextView) findViewById(R.id.tvcartype);
		tvcarsf = (TextView) findViewById(R.id.tvcarsf);
		etcarnum = (EditText) findViewById(R.id.etcarnum);
		etengine = (EditText) findViewById(R.id.etengine);
		etcarframe = (EditText) findViewById(R.id.etcarframe);
		
		String carNum =  getIntent().getStringExtra(PUT_CAR_NUMBER);
		if (!TextUtils.isEmpty(carNum)) {
			// Move the first character, which is the province prefix, to tvcarsf so it is not
			// repeated when tvcarsf is prepended on submit.
			tvcarsf.setText(carNum.substring(0, 1));
			carNum = carNum.substring(1);
			etcarnum.setText(carNum);
		}

		// Keep the plate number in upper case while typing
		etcarnum.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The watcher is detached before setText so the upper-casing does not re-enter
				// onTextChanged, then reattached; the cursor is moved to the end, so typing "a"
				// leaves "A" with the cursor after it.
				etcarnum.removeTextChangedListener(this);
				etcarnum.setText(s.toString().toUpperCase());
				etcarnum.setSelection(s.toString().length());
				etcarnum.addTextChangedListener(this);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		btnbind = (Button) findViewById(R.id.btnbind);
		llselect = (LinearLayout) findViewById(R.id.llselect);
		tvclose = (TextView) findViewById(R.id.tvclose);
		lvselect = (ListView) findViewById(R.id.lvselect);
		tvcartype.setOnClickListener(clicklistener);
		tvcarsf.setOnClickListener(clicklistener);
		tvclose.setOnClickListener(clicklistener);
		btnbind.setOnClickListener(clicklistener);
		lvselect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// position indexes the array whose adapter onClick installed for the current type;
				// cartype and cartypeno must be parallel arrays so the label and its code match.
				if ("cartype".equals(type)) {
					cartypenum = cartypeno[position];
					tvcartype.setText(cartype[position]);
				} else if ("carsf".equals(type)) {
					tvcarsf.setText(carsf[position]);
				}
				llselect.setVisibility(View.GONE);
			}

		});
		carplate = getIntent().getStringExtra("carplate");
		carplatecolor = getIntent().getStringExtra("carplatecolor");
		// This runs after the PUT_CAR_NUMBER handling, so when both extras are present the
		// carplate values win; the first character goes to the province view and the rest to the
		// number field.
		if (carplate != null && !carplate.equals("")) {
			shenghao = carplate.substring(0, 1);
			tvcarsf.setText(shenghao);
			carplate = carplate.substring(1);
			etcarnum.setText(carplate);
		}
		if (carplatecolor != null && !carplatecolor.equals("")) {
			cartypenum = carplatecolor;
			// Only "01" and "06" get their own labels; any other code shows the blue small-car
			// label while cartypenum keeps the code that was passed in.
			if (carplatecolor.equals("01")) {
				tvcartype.setText("大型汽车(黄牌)");
			} else if (carplatecolor.equals("06")) {
				tvcartype.setText("外籍汽车(黑牌)");
			} else {
				tvcartype.setText("小型汽车(蓝牌)");
			}
		}
	}

	private View.OnClickListener clicklistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.tvcartype) {
				type = "cartype";
				llselect.setVisibility(View.VISIBLE);
				addcarselectadapter = new AddCarSelectAdapter(cartype,
						AddCarActivity.this);
				lvselect.setAdapter(addcarselectadapter);
			} else if (v.getId() == R.id.tvcarsf) {
				type = "carsf";
				llselect.setVisibility(View.VISIBLE);
				addcarselectadapter = new AddCarSelectAdapter(carsf,
						AddCarActivity.this);
				lvselect.setAdapter(addcarselectadapter);
			} else if (v.getId() == R.id.btnbind) {
				// When isLogin returns false the tap is simply ignored here.
				if(!UIUtil.isLogin(AddCarActivity.this)){
					return;
				}
				UserMDL userMDL = CurrApplication.getInstance_2().getUsermdl();
				if (userMDL != null) {
					// Checks run in order and stop at the first failure: the plate must be
					// non-blank, the engine text exactly 4 characters and the frame text exactly 6
					// after trimming.
					if (TextUtils.isEmpty(etcarnum.getText().toString().trim())) {
						DialogHelper.showTost(AddCarActivity.this, "请输入正确的车牌号码");
					} else if (etengine.getText().toString().trim().length() != 4) {
						DialogHelper.showTost(AddCarActivity.this, "发动机号长度不正确，请输发动机号后4位");
					} else if (etcarframe.getText().toString().trim().length() != 6) {
						DialogHelper.showTost(AddCarActivity.this, "车架号长度不正确，请输车架号后6位");
					} else {
						// The argument order must match the indexes read in doInBackground: member
						// id, full plate (province text + number), type code, brand, frame,
						// engine.
						new addcar()
								.execute(
										userMDL.getMemberid(),
										tvcarsf.getText().toString() + etcarnum.getText().toString(),
										cartypenum, brand, etcarframe.getText().toString(), etengine.getText().toString());
					}
				}

			} else if (v.getId() == R.id.tvclose) {
				llselect.setVisibility(View.GONE);
			}
		}

	};

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Shows a loading dialog before starting, calls bindCar off the main thread, and closes the
	 * dialog when the result arrives.
	 */
	private class addcar extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			// A null result only closes the loading dialog; no message is shown.
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					DialogHelper.showTost(AddCarActivity.this, "添加车辆成功!");
					
					// IS_ORDER defaults to false, so without that extra the flow goes to
					// MyCarActivity.
					boolean isOrder = getIntent().getBooleanExtra("IS_ORDER", false);
					
					if(isOrder){
						HFoundDetailsActivity.sendBindCarBReceiver(AddCarActivity.this);
						finish();
					}else{
						Intent intent = new Intent(AddCarActivity.this,MyCarActivity.class);
						JUtil.showCreditNews(result, AddCarActivity.this, true, intent);
					}
					
					
				} else {
					DialogHelper.showTost(AddCarActivity.this,
							JUtil.GetErrorString(result, "msg"));
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(AddCarActivity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String memberid = params[0];
			String plate = params[1];
			String cartype = params[2];
			String brand = params[3];
			String frame = params[4];
			String engine = params[5];
			// bindCar takes its values in a different order from the task parameters, with the
			// member id last.
			return new CarService(AddCarActivity.this).bindCar(
					plate, cartype, brand, frame, engine, memberid);
		}

	}
}
