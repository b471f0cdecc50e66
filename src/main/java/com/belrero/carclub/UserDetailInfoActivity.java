/*
 * Shows another member's profile and car details, and lets the logged-in viewer edit a remark for
 * that member. onCreate reads the target user id and follow status from the launching intent and
 * the viewer's id from the application, then init starts two background tasks: one loads the
 * profile and one loads the member's cars, and each fills text views on the UI thread. Tapping the
 * remark row opens EditDialog with request code 3. onActivityResult passes the returned text to
 * ModifyRemarkTask, which updates the remark view only after the server reports success.
 */
package com.belrero.carclub;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.CarMDL;
import com.belrero.carclub.model.EditInfoMDL;
import com.belrero.carclub.model.UserMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.carclub.util.UIUtil;
import com.belrero.webservice.CarService;
import com.belrero.webservice.UserService;

import java.util.List;

import org.json.JSONObject;

public class UserDetailInfoActivity extends BaseActivity{
	String userid,myid;
	TextView tvNick,tvSex,tvName,tvbeizhu,tvCarAddress,tvCarName,tvCarType;
	RelativeLayout rl_remark;
	String nickname,sex,username,remark;
	UserMDL user;
	boolean isEdit=false;
	String attentionstatus="0";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.userdetailinfolayout);
		super.onCreate(savedInstanceState);
		setCenterTitle("用户资料");
		userid=getIntent().getStringExtra("userid");
		attentionstatus=getIntent().getStringExtra("attentionstatus");
		// myid stays null when no member is logged in; the remark click handler and getUserInfo
		// both branch on this.
		if(CurrApplication.getInstance_2().getUsermdl()!=null)
		myid=CurrApplication.getInstance_2().getUsermdl().getMemberid();
		init();
	}
	
	private void init(){
		rl_remark=(RelativeLayout)findViewById(R.id.rl_remark);
		tvNick = (TextView)findViewById(R.id.tvNick);
		tvSex = (TextView)findViewById(R.id.tvSex);
		tvName = (TextView)findViewById(R.id.tvName);
		tvbeizhu=(TextView)findViewById(R.id.tvbeizhu);
		tvCarAddress=(TextView)findViewById(R.id.tvCarAddress);
		tvCarType=(TextView)findViewById(R.id.tvCarType);
		tvCarName=(TextView)findViewById(R.id.tvCarName);
		rl_remark.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// A guest viewer is sent to login instead of the editor; the follow status is not
				// checked in that case.
				if(myid==null || myid.equals("")){
					UIUtil.LoginNormal(UserDetailInfoActivity.this);
				}else{
				// a remark can only be set on a user that is followed
				if(attentionstatus.equals("1")||attentionstatus.equals("2")){
					EditInfoMDL infoMDL=new EditInfoMDL(3, "编辑备注", tvbeizhu.getText().toString(), "备注");
					Intent intent=new Intent(UserDetailInfoActivity.this,EditDialog.class);
					intent.putExtra("INFO_MDL", infoMDL);
					startActivityForResult(intent, 3);
				}else{
					DialogHelper.showTost(UserDetailInfoActivity.this, "需先关注此用户才能设置备注");
				}}
			}
		});
		// Both tasks run at the same time, and each calls closeLoading in its onPostExecute when
		// it finishes.
		new getUserInfo().execute("");
		new getMyCarTask().execute("");
	}

	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == RESULT_OK){
			if (data==null) {
				return;
			}
			String content = data.getStringExtra("RESP_CONTENT");
			// Only request code 3, the remark editor started from the remark row, is handled;
			// other results fall through to the superclass.
			if(requestCode==3){
				newremark=content;
				new ModifyRemarkTask().execute(newremark);
			}			
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Holds the remark text last submitted, so ModifyRemarkTask can show it once the server
	 * accepts it, since the response carries only status and message.
	 */
	String newremark;
	private class ModifyRemarkTask extends AsyncTask<String, Integer, JSONObject>{

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if(JUtil.GetJsonStatu(result)){
					tvbeizhu.setText(newremark);
					DialogHelper.showTost(UserDetailInfoActivity.this, "修改成功");
				}else{
					DialogHelper.showTost(UserDetailInfoActivity.this, JUtil.GetErrorString(result, "msg"));
				}
			
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(UserDetailInfoActivity.this, "加载中...");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String content=params[0];
			// Sends the viewer id, the target id and the new remark text together in one request.
			return new UserService(UserDetailInfoActivity.this).setRemarkName(myid, userid, content);
		}
		
	}
	
	
	private class getUserInfo extends AsyncTask<String, Integer, JSONObject>{

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if(JUtil.GetJsonStatu(result)){			
				username=JUtil.GetString(result, "phone");
				nickname=JUtil.GetString(result, "owernickname");
				sex=JUtil.GetString(result, "gender");
				// The remark is assigned only when the response contains remarknickname, so an
				// absent key leaves any earlier value in place.
				if(JUtil.GetString(result, "remarknickname")!=null){
					remark=JUtil.GetString(result, "remarknickname");
				}
				loadData();
			}else{
				DialogHelper.showTost(UserDetailInfoActivity.this, JUtil.GetErrorString(result, "msg"));
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(UserDetailInfoActivity.this, "加载中...");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			JSONObject json;
			// With a logged-in viewer, both ids are sent; otherwise the profile is requested by
			// the target id alone.
			if(userid!=null && myid!=null){
				json=new UserService(UserDetailInfoActivity.this).getMemberInfo(userid,myid);
			}
			else{				
				json=new UserService(UserDetailInfoActivity.this).getMemberInfo(userid);
			}
			return json;
		}
		
	}
	
	private void loadData(){
		if(nickname!=null)
		tvNick.setText(nickname);
		if(sex!=null)
		tvSex.setText(sex.equalsIgnoreCase("1")?"男":"女");
		// show the phone number with its middle digits masked
		if(username!=null && username.length()>7)
		tvName.setText(username.subSequence(0, 3)+"****"+username.substring(7));
		if(remark!=null && !remark.equals("")){
			tvbeizhu.setText(remark);
		}
	}
	
	/**
	 * Opens ResetPsActivity for the rlczmm view and MyAddressManagerActivity for the rlAddress
	 * view.
	 */
	private View.OnClickListener onclicklistener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(v.getId()==R.id.rlczmm){
				Intent intent=new Intent(UserDetailInfoActivity.this,ResetPsActivity.class);
				startActivity(intent);
			}else if(v.getId()==R.id.rlAddress){
				Intent intent=new Intent(UserDetailInfoActivity.this,MyAddressManagerActivity.class);
				startActivity(intent);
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
	
	private class getMyCarTask extends AsyncTask<String, Void, JSONObject>{

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			// A null response is skipped without any message, while getUserInfo passes its result
			// straight to GetJsonStatu.
			if(result!=null){
				if(JUtil.GetJsonStatu(result)){
					List<CarMDL> cards=(List<CarMDL>)JUtil.fromJson(result, new TypeToken<List<CarMDL>>(){}.getType());
					// Only the first car in the list is shown; an empty list leaves the car views
					// unchanged.
					if(cards.size()>0){
						CarMDL carmdl=cards.get(0);
						if(carmdl.getBrandname()!=null){
							tvCarName.setText(carmdl.getBrandname());
						}
						if(carmdl.getCarplace()!=null){
							tvCarAddress.setText(carmdl.getCarplace());
						}
						if(carmdl.getCartype()!=null){
							tvCarType.setText(carmdl.getSubbrandname());
						}
						}				
				}else{
					DialogHelper.showTost(UserDetailInfoActivity.this, JUtil.GetErrorString(result, "msg"));
				}}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(UserDetailInfoActivity.this, "");
		}
		
		@Override
		protected JSONObject doInBackground(String... params) {
			// Requests the cars of the viewed member (userid), not those of the logged-in viewer.
			return new CarService(UserDetailInfoActivity.this).getMyCar(userid);
		}
		
	}
}
