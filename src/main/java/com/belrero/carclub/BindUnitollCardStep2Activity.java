/*
 * Completes binding: shows the card number and a contact phone taken from the details passed by
 * step 1, asks for an SMS code for that phone, and submits card number, code, phone, cardholder
 * name and member id. Both buttons share one click listener, which picks a task by view id. Each
 * AsyncTask shows a loading dialog first, calls UnitollCardService in the background, then closes
 * the dialog and shows a toast with the outcome or the server message. A successful bind also
 * stores the card number on the application's user model.
 */
package com.belrero.carclub;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.CardInfoMDL;
import com.belrero.carclub.util.BtnTimeCount;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.webservice.UnitollCardService;

import org.json.JSONObject;

public class BindUnitollCardStep2Activity extends BaseActivity {
	EditText etcardnum;
	EditText etsmscode;
	EditText etphone;
	Button btnsms;
	/**
	 * Stays null when the "carinfomdl" extra is missing; in that case a bind sends an empty name.
	 */
	CardInfoMDL cardinfomdl = null;
	Button btnbind;
	String cardnum = "";
	/**
	 * Evaluates to 60000 and is handed to BtnTimeCount along with the SMS button whenever an SMS
	 * reply arrives.
	 */
	private final int TIME_VER_CODE = 1 * 60 * 1000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.bindunitollcardstep2layout);
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		setCenterTitle("绑定粤通卡");
		cardinfomdl = (CardInfoMDL) getIntent().getSerializableExtra(
				"carinfomdl");
		cardnum = getIntent().getStringExtra("cardnum");
		etcardnum = (EditText) findViewById(R.id.etunitollcard);
		etphone = (EditText) findViewById(R.id.etunitollphone);
		etsmscode = (EditText) findViewById(R.id.etunitollsmscode);
		btnsms = (Button) findViewById(R.id.btnsms);
		btnbind = (Button) findViewById(R.id.btnbind);
		// Without card details, both fields keep their layout defaults, even if a card number
		// extra was passed.
		if (cardinfomdl != null) {
			etcardnum.setText(cardnum);
			// Phone precedence: a non-empty getPhone wins, otherwise a non-empty getPhone2,
			// otherwise the field is left as is; for example, a null phone with phone2 set shows
			// phone2.
			if (cardinfomdl.getPhone() == null
					|| cardinfomdl.getPhone().equals("")) {
				if (cardinfomdl.getPhone2() != null
						&& !cardinfomdl.getPhone2().equals(""))
					etphone.setText(cardinfomdl.getPhone2());
			} else {
				etphone.setText(cardinfomdl.getPhone());
			}
		}
		btnsms.setOnClickListener(clicklistener);
		btnbind.setOnClickListener(clicklistener);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private View.OnClickListener clicklistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.btnsms) {

				new getSMSCode().execute(etphone.getText().toString());
			} else if (v.getId() == R.id.btnbind) {
				// The argument order must match the params indices in bindcard.doInBackground:
				// card, code, phone, name, member id. The values are read from the fields at click
				// time, so any edits the user made are what gets sent.
				new bindcard()
						.execute(
								etcardnum.getText().toString(),
								etsmscode.getText().toString(),
								etphone.getText().toString(),
								cardinfomdl != null ? cardinfomdl.getName() : "",
								CurrApplication.getInstance_2().getUsermdl()
										.getMemberid());
			}

		}
	};

	private class bindcard extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					DialogHelper.showTost(BindUnitollCardStep2Activity.this,
							"绑定成功!");
					// Stores the field's current text, not the cardnum extra.
					CurrApplication.getInstance_2().getUsermdl()
							.setUnitollcard(etcardnum.getText().toString());
					// JUtil.showCreditNews receives the reply, this activity, true, and an intent
					// for MyUnitollActivity; whatever it displays and any navigation happen inside
					// it.
					JUtil.showCreditNews(result,
							BindUnitollCardStep2Activity.this, true,
							new Intent(BindUnitollCardStep2Activity.this,
									MyUnitollActivity.class));
				} else {
					DialogHelper.showTost(BindUnitollCardStep2Activity.this,
							JUtil.GetErrorString(result, "msg"));
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(BindUnitollCardStep2Activity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String card = params[0];
			String securityCode = params[1];
			String mobilephone = params[2];
			String cusName = params[3];
			String memberid = params[4];
			return new UnitollCardService(
					BindUnitollCardStep2Activity.this).bindCard(card,
					securityCode, mobilephone, cusName, memberid);
		}

	}

	private class getSMSCode extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			// The button is re-enabled and the countdown starts on every reply, including null and
			// error replies, before the status is checked.
			btnsms.setClickable(true);
			BtnTimeCount time = new BtnTimeCount(TIME_VER_CODE, btnsms);
			time.start();
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					DialogHelper.showTost(BindUnitollCardStep2Activity.this,
							"发送成功!");
				} else {
					DialogHelper.showTost(BindUnitollCardStep2Activity.this,
							JUtil.GetErrorString(result, "msg"));
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(BindUnitollCardStep2Activity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			// Uses whatever the phone field holds at click time, which may differ from the
			// prefilled phone.
			String phone = params[0];
			return new UnitollCardService(
					BindUnitollCardStep2Activity.this).getSMSCode(phone, "2");
		}

	}
}
