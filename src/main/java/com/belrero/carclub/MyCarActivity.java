/*
 * Shows the signed-in member's first registered car, with its plate, engine and frame numbers
 * partly masked, and lets the member unbind it. A getMyCar task fetches the car list through
 * CarService each time the screen starts. Its result either fills the views or, when the member
 * has no car, opens CarBrandSearchActivity and closes this screen. The unbind button asks for
 * confirmation and then runs a delcar task for the car held in carmdl, which closes the screen on
 * success. Both tasks show the shared loading dialog before their request and close it when the
 * response arrives.
 */
package com.belrero.carclub;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.CarMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.ImageLoadHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.webservice.CarService;

import in.srain.cube.views.ptr.util.PtrCLog;

import java.util.List;

import org.json.JSONObject;

public class MyCarActivity extends BaseActivity {
	LinearLayout llmain,llBindCard;
	ImageView ivicon;
	TextView tvcarname, tvcartype, tvcarnum, tvfdjnum,tvcjnum,tvClickBind,tvCard;
	Button btnunbind;
	/**
	 * Car shown on screen, set only by getMyCar. It stays null until a load succeeds, and while it
	 * is null, confirming the unbind does nothing.
	 */
	CarMDL carmdl = null;
	/**
	 * Latest car-loading task, kept so that a newer load can cancel one that is still running.
	 */
	getMyCar myCarAsyn;
	private ImageLoader imageloader = ImageLoader.getInstance();
	private View.OnClickListener clicklistender = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.btnunbind) {
				DialogHelper.showComfrimDialog(MyCarActivity.this, "提示",
						"确定解除绑定？",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// The plate comes from the loaded car and the member id comes from
								// the application's current user.
								if (carmdl != null) {
									delcar delCarAsyn = new delcar();
									delCarAsyn.execute(carmdl.getPlate(),
											CurrApplication.getInstance_2()
													.getUsermdl().getMemberid());
								}
							}
						});
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.mycarlayout);
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		setCenterTitle("我的车辆");
		llmain = (LinearLayout) findViewById(R.id.llmain);
		llBindCard = (LinearLayout) findViewById(R.id.llBindCard);
		ivicon = (ImageView) findViewById(R.id.ibcaricon);
		tvcarname = (TextView) findViewById(R.id.tvcarname);
		tvcartype = (TextView) findViewById(R.id.tvcartype);
		tvcarnum = (TextView) findViewById(R.id.tvcarnum);
		tvfdjnum = (TextView) findViewById(R.id.tvfdjnum);
		tvcjnum = (TextView) findViewById(R.id.tvcjnum);
		tvClickBind = (TextView) findViewById(R.id.tvClickBind);
		tvCard = (TextView) findViewById(R.id.tvCard);
		btnunbind = (Button) findViewById(R.id.btnunbind);
		btnunbind.setOnClickListener(clicklistender);
		// The first load starts here, and onStart starts another one right after, so on launch the
		// second call cancels the first if it is still running.
		loadData();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		loadData();
	}

	private void loadData() {
		// Only a running task is cancelled; a finished task is simply replaced. A cancelled
		// AsyncTask does not reach onPostExecute, so only the newest task's response updates the
		// views.
		if (myCarAsyn != null) {
			if (myCarAsyn.getStatus() == AsyncTask.Status.RUNNING) {
				myCarAsyn.cancel(true);
				myCarAsyn = null;
			}
		}
		myCarAsyn = new getMyCar();
		myCarAsyn.execute(CurrApplication.getInstance_2().getUsermdl()
				.getMemberid());
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private class getMyCar extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			// A null response ends here silently, after the loading dialog has been closed.
			if (result == null)
				return;
			if (JUtil.GetJsonStatu(result)) {
				List<CarMDL> datas = JUtil.fromJson(result,
						new TypeToken<List<CarMDL>>() {
						}.getType());
				if (datas != null && datas.size() > 0) {
					// Only the first car in the list is shown and kept for unbinding.
					carmdl = datas.get(0);
					PtrCLog.e("MainActivity", "result:"+result);
					PtrCLog.e("MainActivity", "carmdl:"+carmdl.toString());
					PtrCLog.e("MainActivity", "datas:"+datas.toString());
					if (carmdl != null) {
						// The card row is hidden when the car has no card number. Otherwise its
						// link opens BindUnitollCardStep1Activity and passes that number as
						// "cardno".
						if (TextUtils.isEmpty(carmdl.getBindunitollcard())) {
							llBindCard.setVisibility(View.GONE);
						} else {
							llBindCard.setVisibility(View.VISIBLE);
							tvCard.setText("您还没有绑定粤通卡，可以直接");
							final String cardNum = carmdl.getBindunitollcard();
							tvClickBind.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									Intent intent = new Intent(MyCarActivity.this, BindUnitollCardStep1Activity.class);
									intent.putExtra("cardno", cardNum);
									startActivity(intent);
								}
							});
						}						
						llmain.setVisibility(View.VISIBLE);
						tvcarname.setText(carmdl.getBrandname() + "   "
								+ carmdl.getSubbrandname());
						// Type codes "01" and "06" each select their own label. Any other code,
						// including null, keeps the default label.
						String carType = "小型汽车";
						if ("01".equals(carmdl.getCartype())) {
							carType = "大型汽车";
						} else if ("06".equals(carmdl.getCartype())) {
							carType = "外籍汽车";
						} else {
							carType = "小型汽车";
						}
						String plate = carmdl.getPlate();
						String engine = carmdl.getEngine();
						String frame = carmdl.getFrame();
						// Masking keeps the ends visible: plate "AB1234" becomes "AB**34", engine
						// "123456" becomes "**3456", and frame "ABCDEFG" becomes "***DEFG". Values
						// that are null or shorter than the length checks are shown unchanged.
						if (plate != null && plate.length() >= 4) {
							plate = plate.substring(0, 2) + "**"
									+ plate.substring(4);
						}
						if (engine != null && engine.length() >= 4) {
							engine = "**" + engine.substring(2);
						}
						if (frame != null && frame.length() >= 6) {
							frame = "***" + frame.substring(3);
						}

						// Each row is built as HTML so that a grey label and a darker value,
						// separated by two non-breaking spaces, share one TextView.
						tvcartype.setText(Html
								.fromHtml("<font color='#949494'>车辆类型</font>&nbsp;&nbsp;<font color='#333333'>"
										+ carType + "</font>"));
						tvcarnum.setText(Html
								.fromHtml("<font color='#949494'>车牌号码</font>&nbsp;&nbsp;<font color='#333333'>"
										+ plate + "</font>"));
						tvfdjnum.setText(Html
								.fromHtml("<font color='#949494'>发动机号</font>&nbsp;&nbsp;<font color='#333333'>"
										+ engine + "</font>"));
						tvcjnum.setText(Html
								.fromHtml("<font color='#949494'>车架号码</font>&nbsp;&nbsp;<font color='#333333'>"
										+ frame + "</font>"));
						imageloader.displayImage(carmdl.getLogo(),
								ivicon,
								ImageLoadHelper.getoptions(MyCarActivity.this));
					}

				} else {
					// An empty list means the member has no car, so this screen hands over to
					// brand search and removes itself from the back stack.
					Intent intent = new Intent(MyCarActivity.this,
							CarBrandSearchActivity.class);
					startActivity(intent);
					finish();
				}
			} else {
				// A failed response shows the server's "msg" field as a toast.
				String errormsg = JUtil.GetErrorString(result, "msg");
				DialogHelper.showTost(MyCarActivity.this, errormsg);
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(MyCarActivity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String memberid = params[0];
			CarService carservice = new CarService(MyCarActivity.this);
			return carservice.getMyCar(memberid);
		}

	}

	// 删除车辆
	private class delcar extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result == null)
				return;
			if (JUtil.GetJsonStatu(result)) {
				DialogHelper.showTost(MyCarActivity.this, "删除车辆成功!");
				// On success the static flag on OrderInfoConfirmActivity is cleared before this
				// screen closes.
				OrderInfoConfirmActivity.isReGetCarMDL = false;
				finish();
			} else {
				DialogHelper.showTost(MyCarActivity.this,
						JUtil.GetErrorString(result, "msg"));
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(MyCarActivity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			// Arguments arrive as plate then member id, but CarService.delCar takes the member id
			// first.
			String plate = params[0];
			String memberid = params[1];
			CarService carservice = new CarService(MyCarActivity.this);
			return carservice.delCar(memberid, plate);
		}
	}
}
