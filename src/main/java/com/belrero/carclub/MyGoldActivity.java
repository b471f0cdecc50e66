/*
 * Shows the current user's icon and nickname, then loads their gold log fifteen entries per page
 * through UserService.mygolds. Each page is appended to the list behind MyGoldAdapter. Every
 * successful response also refreshes the balance and tip text. An idle stop at the bottom sets
 * loadBool and advances pageindex before loading. onPostExecute clears loadBool when rows arrive,
 * and on failure also steps pageindex back so the page is retried on the next scroll.
 */
package com.belrero.carclub;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belrero.carclub.adapter.MyGoldAdapter;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.AllGoldMDL;
import com.belrero.carclub.model.GoldMDL;
import com.belrero.carclub.model.UserMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.ImageLoadHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.webservice.UserService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyGoldActivity extends BaseActivity {
	
	ListView mygoldlist;
	ImageView ivIcon;
	TextView tvNick,tvGold,tvGoldTips;
	MyGoldAdapter goldadapter;
	List<GoldMDL> golds;
	
	ImageLoader imgLoader;
	
	/**
	 * pageindex starts at 1; pagesize is passed before pageindex in each request, matching the
	 * order doInBackground reads them.
	 */
	int pageindex = 1,pagesize = 15;
	
	boolean isRefreshFoot = false;
	/**
	 * Set by the scroll listener before each next-page request; it stays set after an empty later
	 * page, which ends paging.
	 */
	boolean loadBool = false;
	
	UserMDL user = null;
	
	String messagetip = "";
	String gold = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.mygoldlayout);
		super.onCreate(savedInstanceState);
		init();
	}
	
	private void init(){
		mygoldlist = (ListView)findViewById(R.id.lvgold);
		ivIcon = (ImageView)findViewById(R.id.ivIcon);
		tvNick = (TextView)findViewById(R.id.tvNick);
		tvGold = (TextView)findViewById(R.id.tvGold);
		tvGoldTips = (TextView)findViewById(R.id.tvGoldTips);
		
		golds = new ArrayList<GoldMDL>();		
		goldadapter = new MyGoldAdapter(this, golds);
		
		mygoldlist.setAdapter(goldadapter);
		
		mygoldlist.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				 // The flag is tested and set on the main thread before the request starts, so
				 // repeated idle events cannot start another page while one is pending.
				 if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && isRefreshFoot ) {
					 if(!loadBool){
						 loadBool = true;
						 pageindex++;
						 loadData();
					 }
				 } 
				
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				int lastItem = firstVisibleItem + visibleItemCount;
				if(lastItem == totalItemCount) {
					 isRefreshFoot = true;
				 } else {
					 isRefreshFoot = false;
				 }
				
			}
			
		});
		
		user = CurrApplication.getInstance().getUsermdl();
		imgLoader = ImageLoader.getInstance();
		// The header reads the user model once here, while loadData reads it again from the
		// application before every request.
		imgLoader.displayImage(user.getIcon(), ivIcon,ImageLoadHelper.getoptions(45, this));
		tvNick.setText(user.getNickname());
		setCenterTitle("我的U币");
		
		loadData();
	}
	
	private void loadData(){
		// Reads the user afresh so each page request uses the member id the application holds at
		// that moment.
		user = CurrApplication.getInstance().getUsermdl();
		new loadGold().execute(user.getMemberid(),pagesize+"",pageindex+"");
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();		
	}



	private class loadGold extends AsyncTask<String, Integer, JSONObject> {
		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();			
			if(JUtil.GetJsonStatu(result)){
				AllGoldMDL all = (AllGoldMDL) JUtil.fromJson(result, new TypeToken<AllGoldMDL>(){}.getType());
				// An empty tip or balance string leaves the previous text on screen.
				if(!TextUtils.isEmpty(all.getMessagetip())){
					tvGoldTips.setText(all.getMessagetip());
				}
				if(!TextUtils.isEmpty(all.getGold())){
					tvGold.setText(all.getGold());
				}
				List<GoldMDL> mygolds = all.getLog();
				if(mygolds!=null&&mygolds.size()>0){
					golds.addAll(mygolds);
					goldadapter.notifyDataSetChanged();
					loadBool = false;
				}else{					
					// After an empty later page, loadBool stays true and paging stops. For the
					// first page, the initial request from init never set the flag, so it stays
					// false.
					if(pageindex>1){
						loadBool = true;
					}				
					DialogHelper.showTost(MyGoldActivity.this,"没有更多数据");
				}
			}else{
				// If page 4 fails, pageindex returns to 3 and loadBool clears, so the next idle
				// stop at the bottom asks for page 4 again; the toast shows the response's msg
				// field.
				if(pageindex>1){
					pageindex--;
				}
				loadBool = false;
				DialogHelper.showTost(MyGoldActivity.this,JUtil.GetErrorString(result,"msg"));
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(MyGoldActivity.this,"加载中...");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String memberid = params[0],pageSize = params[1],pageIndex = params[2];
			return new UserService(MyGoldActivity.this).mygolds(memberid, pageSize, pageIndex);
		}

	}
}
