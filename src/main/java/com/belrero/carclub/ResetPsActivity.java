/*
 * Changes the signed-in user's password. The reset button checks the three fields in a fixed order
 * and shows an inline error on the first one that fails; only when all checks pass does it start a
 * modifyps task. Both passwords go through MD5Helper.GetMD5 on the main thread before execute.
 * They are then sent with the member id to UserService in the background, and the result either
 * finishes the screen or shows the server message as a toast.
 */
package com.belrero.carclub;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.carclub.util.MD5Helper;
import com.belrero.webservice.UserService;

import org.json.JSONObject;

public class ResetPsActivity extends BaseActivity {
	EditText etoldps, etnewps, etnewpsagain;
	Button btnreset;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.resetpasswordlayout);
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		setCenterTitle("修改密码");
		etoldps = (EditText) findViewById(R.id.etoldps);
		etnewps = (EditText) findViewById(R.id.etnewps);
		etnewpsagain = (EditText) findViewById(R.id.etnewpsagain);
		btnreset = (Button) findViewById(R.id.btnreset);
		btnreset.setOnClickListener(onclick);
	}

	private View.OnClickListener onclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.btnreset) {
				if (etoldps.getText().toString().equals("")) {
					etoldps.setError("请输入旧密码");
				} else if (etnewps.getText().toString().equals("")) {
					etnewps.setError("请输入新密码");
				} else if (etnewpsagain.getText().toString().equals("")) {
					etnewpsagain.setError("请再次输入新密码");
				} else if (etnewps.getText().toString().length() < 6 || etnewps.getText().toString().length() > 16) {
					etnewps.setError("密码长度为6-16个字符");
				} else if (!etnewps.getText().toString()
						.equals(etnewpsagain.getText().toString())) {
					etnewpsagain.setError("两次输入的密码不一致");
				} else {
					// Member id, old-password digest and new-password digest are unpacked in this
					// order in doInBackground. The confirmation field is used only for the
					// comparison above and is never sent.
					new modifyps().execute(CurrApplication.getInstance_2()
							.getUsermdl().getMemberid(), MD5Helper
							.GetMD5(etoldps.getText().toString()), MD5Helper
							.GetMD5(etnewps.getText().toString()));
				}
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

	private class modifyps extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			// A null result closes the loading dialog and leaves the screen open with no message.
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					DialogHelper.showTost(ResetPsActivity.this, "修改成功");
					finish();
				}else{
					DialogHelper.showTost(ResetPsActivity.this, JUtil.GetErrorString(result, "msg"));
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(ResetPsActivity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String memberid = params[0];
			String oldpassword = params[1];
			String newpassword = params[2];
			return new UserService(ResetPsActivity.this).modifyps(
					memberid, oldpassword, newpassword);
		}

	}
}
