/*
 * Shows member search results for the criteria passed in the starting intent. Pages of ten come
 * from MemberrelationService.searchMember on a background task and are appended to the list behind
 * MyFollowAdapter. The scroll listener flags when the last row is visible, and an idle stop there
 * advances pageindex and calls loaddata. The loadBool flag keeps loaddata to one request at a
 * time. onPostExecute appends the rows and releases the flag, or on failure steps pageindex back
 * so the same page is asked for again.
 */
package com.belrero.carclub;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.belrero.carclub.adapter.MyFollowAdapter;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.FollowsMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.webservice.MemberrelationService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyFriendSearchResultActivity extends BaseActivity { 
	ListView lvmyfollow;
	List<FollowsMDL> list = new ArrayList<FollowsMDL>();
	/**
	 * pageindex is 1-based and is sent as a string together with pagesize on each request;
	 * scrolling advances it before the request starts.
	 */
	private int pageindex = 1,pagesize = 10;
	protected static final String TAG = "MyFriendSearchResultActivity";
	
	MyFollowAdapter myfollowadapter;
	
	/**
	 * Set by onScroll while the last row is on screen and read when scrolling stops.
	 */
	boolean isRefreshFoot = false;
	/**
	 * True while a page request is in flight. It is cleared when a page returns at least one
	 * row or the request fails, so after an empty page no further pages are requested.
	 */
	boolean loadBool = false;
	
	
	private AlertDialog  myDialog=null;
	String brand = "",carplace = "",key = "",gender = "",subBrand="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.activity_myfriendsearch_result);

		super.onCreate(savedInstanceState);
		init();
	}
	private void init(){
		setCenterTitle("搜索结果");
		lvmyfollow = (ListView)this.findViewById(R.id.listView);		
		myfollowadapter = new MyFollowAdapter(this, list);		
		lvmyfollow.setAdapter(myfollowadapter);
		
		// getStringExtra yields null for an absent extra, so any criterion the caller did not pass
		// replaces its empty default with null before the first request.
		brand = getIntent().getStringExtra("brand");
		carplace = getIntent().getStringExtra("carplace");
		key = getIntent().getStringExtra("key");
		gender = getIntent().getStringExtra("gender");
		subBrand = getIntent().getStringExtra("subBrand");
		// The first page is requested before the scroll listener is attached; loadBool is already
		// set by then, so an early scroll cannot start a second request.
		loaddata();
		lvmyfollow.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				 if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && isRefreshFoot && !loadBool) {
					 pageindex++;
					 loaddata();
				 } 
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// With rows 5 to 9 visible out of 10, 5 + 5 equals 10 and the list counts as
				// scrolled to the bottom.
				int lastItem = firstVisibleItem + visibleItemCount;
				if(lastItem == totalItemCount) {
					 isRefreshFoot = true;
				 } else {
					 isRefreshFoot = false;
				 }
				
			}
			
		});
	}
	public void loaddata(){
		if(!loadBool){
			loadBool = true;
			// The current member id goes first, and this argument order must match the indexes
			// read back in doInBackground.
			new fetchmyfollow().execute(CurrApplication.getInstance().getUsermdl().getMemberid(),brand,carplace,key,gender,pageindex+"",pagesize+"",subBrand);			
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



	private class fetchmyfollow extends AsyncTask<String, Void, JSONObject> {


		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();			
			if(result!=null && JUtil.GetJsonStatu(result)){
				List<FollowsMDL> datas = (List<FollowsMDL>) JUtil.fromJson(
						result, new TypeToken<List<FollowsMDL>>() {
						}.getType());
				if(datas!=null && datas.size()>0){
					list.addAll(datas);
					
					myfollowadapter.notifyDataSetChanged();
					loadBool = false;
				}else{					
					// loadBool was set by loaddata and is left set on either branch, so after an
					// empty page no later scroll requests another one.
					if(pageindex>1){
						loadBool = true;
					}					
					DialogHelper.showTost(MyFriendSearchResultActivity.this,"没有更多数据");
				}
			}else{
				// If page 3 fails, pageindex returns to 2 and loadBool clears, so the next idle
				// stop at the bottom asks for page 3 again.
				if(pageindex>1){
					pageindex--;
				}
				loadBool = false;
			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(MyFriendSearchResultActivity.this,"");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String memberid = params[0],brand=params[1],carplace=params[2],key=params[3],gender=params[4],index=params[5],size=params[6],subBrand=params[7];
			return new MemberrelationService(MyFriendSearchResultActivity.this).searchMember(memberid, brand, carplace, key, gender, index, size,subBrand);
		}

	}

	/**
	 * On a successful cancelFollow response, removes the row at position and refreshes the
	 * adapter; position must still index the same row when the response arrives, since list.get
	 * throws for an index out of range.
	 */
	private class cancelfollow extends AsyncTask<String, Void, JSONObject> {
		private int position = 0;
		private String memberid,followmemberid;

		public cancelfollow(int position,String memberid,String followmemberid){
			this.memberid = memberid;
			this.followmemberid = followmemberid;
			this.position = position;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if(result!=null && JUtil.GetJsonStatu(result)){
				FollowsMDL followmdl = list.get(position);
				list.remove(followmdl);
				myfollowadapter.notifyDataSetChanged();
			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(MyFriendSearchResultActivity.this,"");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			return new MemberrelationService(MyFriendSearchResultActivity.this).cancelFollow(memberid, followmemberid);
		}

	}


}
