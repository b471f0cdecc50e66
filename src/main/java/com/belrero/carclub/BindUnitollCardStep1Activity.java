/*
 * Collects a card number, checks it with the card service for the logged-in member, and on a
 * successful reply passes the parsed card details and the typed number to the second binding step.
 * The entry field can be prefilled from an intent extra. The button starts a background task: its
 * pre-step shows a loading dialog, the service call runs off the UI thread, and the post-step
 * closes the dialog and then either moves on or shows the server's message.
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
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.carclub.util.UIUtil;
import com.belrero.webservice.UnitollCardService;

import org.json.JSONObject;

public class BindUnitollCardStep1Activity extends BaseActivity {
	Button btnnext;
	String cardno;
	EditText etcardnum;
	CardInfoMDL cardinfomdl;
	/**
	 * Key read in init; a caller can pass a card number under it to prefill the entry field.
	 */
	public static final String PUT_CARD_NUM = "cardno";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.bindunitollcardstep1layout);
		super.onCreate(savedInstanceState);

		init();
	}

	private void init() {
		setCenterTitle("绑定粤通卡");
		etcardnum = (EditText) findViewById(R.id.etunitollcard);
		btnnext = (Button) findViewById(R.id.bindnext);
		btnnext.setOnClickListener(clicklistener);
		cardno = getIntent().getStringExtra(PUT_CARD_NUM);
		// Only a non-null, non-empty extra replaces the field text, so an absent or blank extra
		// leaves the layout's default.
		if (cardno != null && !cardno.equals("")) {
			etcardnum.setText(cardno);
		}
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
			if (v.getId() == R.id.bindnext) {
				// The lookup starts only when UIUtil.isLogin passes, since doInBackground reads
				// the member id from the application's user model.
				if (UIUtil.isLogin(BindUnitollCardStep1Activity.this)) {
					// The field text is the task's single parameter, read back as params[0].
					new getCardinfo().execute(etcardnum.getText().toString());
				}
			}
		}
	};

	private class getCardinfo extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			// A null reply only closes the dialog: no message is shown and the user stays on this
			// screen.
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					cardinfomdl = JUtil.fromJson(result, CardInfoMDL.class);
					// If parsing returns null, the user stays here with no message.
					if (cardinfomdl != null) {
						Intent intent = new Intent(
								BindUnitollCardStep1Activity.this,
								BindUnitollCardStep2Activity.class);
						// These key strings must match the ones read in step 2's init.
						intent.putExtra("carinfomdl", cardinfomdl);
						intent.putExtra("cardnum", etcardnum.getText()
								.toString());
						startActivity(intent);
						// Finishing step 1 means pressing back in step 2 does not return to this
						// screen.
						finish();
					}
				} else {
					DialogHelper.showTost(BindUnitollCardStep1Activity.this,
							JUtil.GetErrorString(result, "msg"));
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(BindUnitollCardStep1Activity.this,
					"正在验证卡信息");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String card = params[0];
			return new UnitollCardService(
					BindUnitollCardStep1Activity.this).getCardInfo(
					CurrApplication.getInstance_2().getUsermdl().getMemberid(),
					card);
		}

	}

}
