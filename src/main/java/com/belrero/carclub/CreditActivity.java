/*
 * Lists credit-earning tasks grouped under headings. onResume starts getCreditTask each time the
 * screen comes to the front, so the list reloads on every return, including after PrizeLogActivity
 * opened from the right title item. The task fetches the current member's tasks through
 * CreditTaskService. On success it rebuilds the three group lists and the flat tasks list shown by
 * PlayCreditAdapter, then notifies the adapter.
 */
package com.belrero.carclub;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belrero.carclub.adapter.PlayCreditAdapter;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.AllCreditTaskMDL;
import com.belrero.carclub.model.CreditTaskMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.webservice.CreditTaskService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CreditActivity extends BaseActivity{
	private AllCreditTaskMDL taskmdl = null;
	private List<CreditTaskMDL> firsttask = new ArrayList<CreditTaskMDL>();
	private List<CreditTaskMDL> everytasks = new ArrayList<CreditTaskMDL>();
	private List<CreditTaskMDL> unlimittasks = new ArrayList<CreditTaskMDL>();
	/**
	 * Flat list handed to the adapter: each non-empty group is a String heading followed by its
	 * CreditTaskMDL entries.
	 */
	private List<Object> tasks = new ArrayList<Object>();
	private PlayCreditAdapter adapter;
	private ListView lvtask;
	private LinearLayout lltask;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.creditlayout);
		super.onCreate(savedInstanceState);
		init();
	}
	private void init(){
		setCenterTitle("玩赚积分");
		setrightstyle("奖励日志",0);
		lvtask = (ListView) findViewById(R.id.lvtask);
		adapter = new PlayCreditAdapter(this, tasks);
		lvtask.setAdapter(adapter);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The "" argument is never read; doInBackground looks up the member id itself.
		new getCreditTask().execute(new String[]{""});
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	private class getCreditTask extends AsyncTask<String, Void, JSONObject>{
		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if(result != null){
				if(JUtil.GetJsonStatu(result)){
					taskmdl = JUtil.fromJson(result,AllCreditTaskMDL.class);
					if(taskmdl != null){
						// Each group is cleared before refilling so repeated onResume loads
						// replace the data instead of duplicating it.
						firsttask.clear();
						firsttask.addAll(taskmdl.getFirst());
						everytasks.clear();
						everytasks.addAll(taskmdl.getEveryday());
						unlimittasks.clear();
						unlimittasks.addAll(taskmdl.getUnlimit());
						// Example: with two first tasks, no daily ones and one unlimited task,
						// tasks becomes ["新手任务", f1, f2, "无限期任务", u1]; an empty group gets no
						// heading.
						tasks.clear();
						if(firsttask != null && firsttask.size()>0){
							tasks.add("新手任务");
							tasks.addAll(firsttask);
						}
						if(everytasks != null && everytasks.size()>0){
							tasks.add("每日任务");
							tasks.addAll(everytasks);
						}
						if(unlimittasks != null && unlimittasks.size()>0){
							tasks.add("无限期任务");
							tasks.addAll(unlimittasks);
						}
						adapter.notifyDataSetChanged();
					}
				}else{
					String errormsg = JUtil.GetErrorString(result,"msg");
					DialogHelper.showTost(CreditActivity.this, errormsg);
				}
			}
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(CreditActivity.this, "");
		}
		@Override
		protected JSONObject doInBackground(String... params) {
			return new CreditTaskService(CreditActivity.this).getCreditTask(CurrApplication.getInstance_2().getUsermdl().getMemberid());
		}
	}
	@Override
	public void rightclicklistener() {
		super.rightclicklistener();
		Intent intent = new Intent(this,PrizeLogActivity.class);
		startActivity(intent);
	}
	
}
