/*
 * Lets the signed-in user report a topic. init reads the topic id from the launching intent, and a
 * radio group maps the chosen button to a numeric category. The confirm button checks the input
 * before starting a TopicReport task. That task shows a loading dialog, sends the topic id, member
 * id, category and message to TopicService off the main thread, then closes the dialog and either
 * finishes the screen or shows the server's msg as a toast.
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
import com.belrero.carclub.widget.MultiRadioGroup2;
import com.belrero.webservice.TopicService;

import org.json.JSONObject;

public class ReportActivity extends BaseActivity {
	MultiRadioGroup2 rgpcategory;
	EditText etreportmsg;
	Button btnconfirm;
	/**
	 * Sent to the server as a decimal string. It starts at 0, the same value the rbbdyl case maps
	 * to, so a report can be sent without touching the group.
	 */
	int category = 0;
	/**
	 * Overwritten in init by the "topicid" intent extra.
	 */
	String topicid = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setBaseContentLayout runs before super.onCreate, and init runs only after both, so the
		// view lookups in init happen once the layout has been handed to the base class.
		setBaseContentLayout(R.layout.reporthtlayout);
		super.onCreate(savedInstanceState);
		init();
	}

	private void init() {
		setCenterTitle("举报话题");
		topicid = getIntent().getStringExtra("topicid");
		rgpcategory = (MultiRadioGroup2) findViewById(R.id.rgpcategory);
		etreportmsg = (EditText) findViewById(R.id.etreportmsg);
		btnconfirm = (Button) findViewById(R.id.btnconfirm);
		rgpcategory
				.setOnCheckedChangeListener(new MultiRadioGroup2.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(MultiRadioGroup2 group,
							int checkedId) {
						// Reads the id from the group rather than from the checkedId argument. Any
						// id other than the five listed leaves category unchanged.
						int id = group.getCheckedRadioButtonId();
						switch (id) {
						case R.id.rbbdyl:
							category = 0;
							break;
						case R.id.rbxjxx:
							category = 1;
							break;
						case R.id.rbljxx:
							category = 2;
							break;
						case R.id.rbother:
							category = 3;
							break;
						case R.id.rbqxbst:
							category = 4;
							break;
						}
					}
				});
		btnconfirm.setOnClickListener(clicklistener);
	}

	private View.OnClickListener clicklistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.btnconfirm) {
				if (category == -1) {
					DialogHelper.showTost(ReportActivity.this, "请选择类别");
				} else if (etreportmsg.getText().toString().equals("")) {
					DialogHelper.showTost(ReportActivity.this, "请输入举报内容!");
				} else {
					// With no user model loaded, nothing is sent and no message is shown.
					if (CurrApplication.getInstance_2().getUsermdl() != null) {
						// Arguments go in by position and are read back by index in
						// doInBackground: topic id, member id, category, then message text.
						new TopicReport().execute(topicid, CurrApplication
								.getInstance_2().getUsermdl().getMemberid(),
								category + "", etreportmsg.getText()
										.toString());
					}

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

	private class TopicReport extends AsyncTask<String, Void, JSONObject> {
	
		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			// A null result only closes the dialog, with no toast, and the screen stays open.
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					DialogHelper.showTost(ReportActivity.this, "提交成功!");
					finish();
				}else{
					DialogHelper.showTost(ReportActivity.this, JUtil.GetErrorString(result, "msg"));
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(ReportActivity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String topicid = params[0];
			String memberid = params[1];
			String category = params[2];
			String content = params[3];
			// TopicService takes content before category, the reverse of the order passed to
			// execute.
			return new TopicService(ReportActivity.this)
					.TopicReport(topicid, memberid, content, category);
		}

	}
}
