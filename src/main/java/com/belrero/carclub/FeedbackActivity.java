/*
 * Lets the user send free-text feedback to the server. The send button checks that the field is
 * not empty, then a FeedBack task posts the logged-in member's id and the text through SysService.
 * The task shows a loading dialog while it runs. It closes the screen on a successful status and
 * otherwise shows the server's message or a network message.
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
import com.belrero.webservice.SysService;

import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity {
	EditText etContent;
	Button btnSend;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.feedbacklayout);
		super.onCreate(savedInstanceState);
		setCenterTitle("意见反馈");
		etContent = (EditText) findViewById(R.id.etfeedback);
		btnSend = (Button) findViewById(R.id.btn_send);
		btnSend.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only a fully empty field is rejected; text of only spaces is sent.
				if(etContent.getText().toString().equals("")){
					etContent.setError("请输入您的意见");
				}else{
					new FeedBack().execute("");
				}
			}
		}); 
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	class FeedBack extends AsyncTask<String, String, JSONObject> {

		@Override
		protected JSONObject doInBackground(String... params) {
			// The member id comes from the user model held by the application singleton, so a user
			// must be logged in before this screen is used.
			return new SysService(FeedbackActivity.this).feedback(
					CurrApplication.getInstance_2().getUsermdl().getMemberid(),
					etContent.getText().toString());
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			// A null result is treated as a network failure, and a false status shows the server's
			// "msg" field; in both cases the screen stays open so the user can retry.
			if (result != null) {
				if(JUtil.GetJsonStatu(result)){
					DialogHelper.showTost(FeedbackActivity.this, "提交成功");
					finish();
				}else{
					DialogHelper.showTost(FeedbackActivity.this,
							JUtil.GetErrorString(result, "msg"));
				}
			} else {
				DialogHelper.showTost(FeedbackActivity.this, "网络不给力！");
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(FeedbackActivity.this, "正在提交");
		}

	}
}
