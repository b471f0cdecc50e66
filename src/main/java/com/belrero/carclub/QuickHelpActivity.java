/*
 * Shows a paged, filterable list of help topics loaded in the background, and lets the user reply
 * to a topic from the list. The filters (topic type, tags, search text, gender, car brand, area,
 * location) live in fields. Any filter change goes through resetloaddata, which clears the list
 * and the page cursor and then calls loaddata; scrolling to the end calls loaddata for the next
 * page. loaddata starts a gettopic task only while loadBool is false, and that task's
 * onPostExecute appends rows and decides whether paging may go on. Row clicks open a detail screen
 * whose returned counts are written back into the row, and the adapter's keyboard callback opens a
 * reply bar whose send button runs AddReplayTask.
 */
package com.belrero.carclub;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.belrero.carclub.adapter.TrafficAboutAdapter;
import com.belrero.carclub.callback.KeyboardCallback;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.CarBrandMDL;
import com.belrero.carclub.model.TagsMDL;
import com.belrero.carclub.model.TopicMDL;
import com.belrero.carclub.ui.ForumTagsHelper;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.carclub.util.TagsUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.util.DensityHelper;
import com.belrero.webservice.TopicService;
import com.belrero.widget.dialog.AreaSelectDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.util.PtrCLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class QuickHelpActivity extends BaseActivity implements
		KeyboardCallback {
	protected static final String TAG = "QuickHelpActivity";
	LinearLayout llchoose, llhtclick, lltagclick,llhtselect,lltagselect;
	TextView tvhttype, tvtags, scount, tvhtall, tvhtnear, tvhtgz, tvjinghua,
			tvclose;
	ImageView ivhticon, ivtagicon, ivSearchIcon;
	CheckBox cball,cbMan,cbWoman;
	ListView lvtraffic;
	TextView tvlvfooter,tvArea,tvCar,tvSend,tvCancel;
	View footerview,llEditPinglun;
	EditText editContent, etSearch;
	List<TopicMDL> lists = new ArrayList<TopicMDL>();
	TrafficAboutAdapter trafficaboutadapter;
	PtrClassicFrameLayout pflayout;
	/**
	 * Rows requested per page; sent to the service as a string.
	 */
	int pagesize = 10;
	/**
	 * One-based page number: resetloaddata sets it back to 1, and the end-of-list scroll handler
	 * raises it before each next-page load.
	 */
	int pageindex = 1;
	/**
	 * Id of the last loaded row, sent with each request; "0" means a first page or an empty list.
	 */
	String lastid = "0";
	/**
	 * Set by onScroll when the last visible position reaches the total count, which includes the
	 * footer view, so it means the list is scrolled to its bottom.
	 */
	boolean isRefreshFoot = false;
	/**
	 * True while a page request is pending, and also after an empty, failed or null response,
	 * which blocks further scroll loads until resetloaddata clears it.
	 */
	boolean loadBool = false;
	String tags = "";
	// 1：所有话题/2：精华话题/3：附近话题/4：我的关注
	String topictype = "1";
	/**
	 * Number of checked tag boxes, shown in scount; when it drops back to 0 the all box is checked
	 * again.
	 */
	int checkcount = 0;
	/**
	 * Used as the screen title and also passed to the adapter and to the detail screen as the
	 * module name.
	 */
	public static String title = "快来帮帮";
	String longitude = "0";
	String latitude = "0";
	String memerid = "0";
	AddReplayTask addReplayTask;
	gettopic topicTask;
	String gender,carband,subcarband,area;
	TopicMDL replayTopicMdl;
	/**
	 * Row index of the last click, read in onActivityResult to update that row; -1 until a row is
	 * clicked.
	 */
	private int itemClickPosition = -1;
	LinearLayout llSearchClick,llTrafficSearch;
	View viewOutside;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is handed to the base class before its onCreate runs, so the base views such
		// as tvleft and tvright exist when init uses them.
		setBaseContentLayout(R.layout.quickhelplayout);
		super.onCreate(savedInstanceState);
		
		// This tag list is only logged here; initCheckBoxTags loads the same category "3" tags
		// again to build the check boxes.
		List<TagsMDL> tags  = TagsUtils.getTag(mContext, "3");
		PtrCLog.e(TAG, "tags:"+tags);
		
		init();
		initCheckBoxTags();
	}

	private void init() {
		setCenterTitle(title);
		View topView = findViewById(R.id.topLayout);
		topView.setBackgroundColor(getResources().getColor(R.color.quick_color));
		tvleft.setBackgroundResource(R.drawable.btn_quick_top_bg_selector);
		tvright.setBackgroundResource(R.drawable.btn_quick_top_bg_selector);
		setrightstyle("", R.drawable.lkaddicon_selector);
		
		llchoose = (LinearLayout) findViewById(R.id.llchoose);
		llhtclick = (LinearLayout) findViewById(R.id.llhtclick);
		lltagclick = (LinearLayout) findViewById(R.id.lltagclick);
		lvtraffic = (ListView) findViewById(R.id.lvtraffic);
		llhtselect = (LinearLayout) findViewById(R.id.llhtselect);
		lltagselect = (LinearLayout) findViewById(R.id.lltagselect);
		ivhticon = (ImageView) findViewById(R.id.hticon);
		ivtagicon = (ImageView) findViewById(R.id.tagicon); 
		ivSearchIcon = (ImageView) findViewById(R.id.ivSearchIcon);
		viewOutside = findViewById(R.id.viewOutside);
		etSearch = (EditText) findViewById(R.id.etSearch);
		cbMan = (CheckBox) findViewById(R.id.cbMan);
		cbWoman = (CheckBox) findViewById(R.id.cbWoman);
		tvCar = (TextView) findViewById(R.id.tvCar);
		tvArea = (TextView) findViewById(R.id.tvArea);
		llSearchClick = (LinearLayout) findViewById(R.id.llSearchClick);
		llTrafficSearch = (LinearLayout) findViewById(R.id.llTrafficSearch);
		tvhttype = (TextView) findViewById(R.id.httype);
		tvtags = (TextView) findViewById(R.id.tags);
		scount = (TextView) findViewById(R.id.scount);
		cball = (CheckBox) findViewById(R.id.cball);
		tvhtall = (TextView) findViewById(R.id.tvallht);
		tvhtnear = (TextView) findViewById(R.id.tvnearht);
		tvhtgz = (TextView) findViewById(R.id.tvgz);
		tvjinghua = (TextView) findViewById(R.id.tvjinghua);
		tvclose = (TextView) findViewById(R.id.tvclose);
		pflayout = (PtrClassicFrameLayout) findViewById(R.id.pflview);
		llEditPinglun = findViewById(R.id.llEditPinglun);
		tvSend = (TextView) findViewById(R.id.tvSend);
		tvCancel = (TextView) findViewById(R.id.tvCancel);
		editContent = (EditText) findViewById(R.id.editContent);
		tvSend.setOnClickListener(onClickListener);
		tvCancel.setOnClickListener(onClickListener);
		
		llhtclick.setOnClickListener(onClickListener);
		lltagclick.setOnClickListener(onClickListener);
		tvhtall.setOnClickListener(onClickListener);
		tvhtnear.setOnClickListener(onClickListener);
		tvhtgz.setOnClickListener(onClickListener);
		tvjinghua.setOnClickListener(onClickListener);
		tvclose.setOnClickListener(onClickListener);
		tvCar.setOnClickListener(onClickListener);
		tvArea.setOnClickListener(onClickListener);
		viewOutside.setOnClickListener(onClickListener);
		llSearchClick.setOnClickListener(onClickListener);

		// The "hide" and "show" tags record whether each header's drop-down panel is open; the
		// click handler flips them.
		llhtclick.setTag("hide");
		lltagclick.setTag("hide");
		trafficaboutadapter = new TrafficAboutAdapter(this, lists, title);
		trafficaboutadapter.setKeyboardCallback(this);

		footerview = LayoutInflater.from(this).inflate(
				R.layout.view_list_bottom_item_layout, null);
		tvlvfooter = (TextView) footerview.findViewById(R.id.tvlvfooter);
		tvlvfooter.setText("");
		footerview.setOnClickListener(null);

		lvtraffic.addFooterView(footerview);
		// The footer is added before setAdapter, so footer positions come after all data rows.
		lvtraffic.setAdapter(trafficaboutadapter);
		lvtraffic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					final int position, long arg3) {
				itemClickPosition = position;
				// Topics of type "2" open the hot-topic screen by id only; all others open the
				// detail screen for a result, so onActivityResult can write back changed counts.
				if (lists.get(position).getTopictype().equals("2")) {
					Intent intent = new Intent(QuickHelpActivity.this,
							TopicHotActivity.class);
					intent.putExtra("id", lists.get(position).getId());
					startActivity(intent);
				} else {
					Intent intent = new Intent(QuickHelpActivity.this,
							HtDetailActivity.class);
					intent.putExtra("topicmdl", lists.get(position));
					intent.putExtra(HtDetailActivity.MODULE, title);
					startActivityForResult(intent, HtDetailActivity.REQUEST_HT_DETAIL);
				}
			}

		});

		lvtraffic.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Loads the next page only when scrolling stops at the bottom and no request is
				// pending; lastid comes from the last loaded row, for example with 20 rows it is
				// the id of row 19.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& isRefreshFoot && !loadBool) {// 滚动到最后
					pageindex++;
					if(lists != null && lists.size() > 0){
						lastid = lists.get(lists.size()-1).getId();
					}else{
						lastid = "0";
					}
					PtrCLog.e(TAG, "pageindex:"+pageindex+" , lastid:"+lastid);
					loaddata();
				}
				// A new drag closes an open reply bar and its keyboard, so the bar does not stay
				// over rows that move away.
				if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL && llEditPinglun.getVisibility() == View.VISIBLE){
					PtrCLog.e(TAG, "onScrollStateChanged:隐藏");
					llEditPinglun.setVisibility(View.GONE);
					llEditPinglun.setVisibility(View.GONE);
					editContent.clearFocus();
					hideKeyBoard();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				int lastItem = firstVisibleItem + visibleItemCount;
				if (lastItem == totalItemCount) {
					isRefreshFoot = true;
				} else {
					isRefreshFoot = false;
				}
			}

		});
		// First page load, with topic type "1" and no other filters set.
		loaddata();
		// The all box shares the tag listener, so checking it clears the tag boxes and unchecking
		// a tag can re-check it.
		cball.setOnCheckedChangeListener(checkchangelistener);

		pflayout.setPtrHandler(new PtrHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// Pull-to-refresh starts a full reload; refreshComplete is then called from
				// gettopic.onPostExecute.
				resetloaddata();
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
					View header) {
				return PtrDefaultHandler.checkContentCanBePulledDown(frame,
						content, header);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result code of 2 reloads the list, whatever the request code.
		if (resultCode == 2) {
			resetloaddata();
		}
		
		// Request 31 is the car brand picker. If it returns a brand and a sub-brand, the sub-brand
		// name is shown and both ids are kept; a brand alone clears subcarband; no brand clears
		// both and restores the default label. The new brand is only used on the next load.
		if (resultCode == RESULT_OK && requestCode == 31 ) {
			if(data != null){
				CarBrandMDL carBrand = (CarBrandMDL) data.getSerializableExtra("BRAND");
				CarBrandMDL carSubBrand = (CarBrandMDL) data.getSerializableExtra("SUB_BRAND");
				
				if(carSubBrand != null && carBrand != null){
						tvCar.setText(carSubBrand.getName());
						subcarband = carSubBrand.getId();
						carband = carBrand.getId();
				}else if(carBrand != null){
						tvCar.setText(carBrand.getName());
						carband = carBrand.getId(); 
						subcarband = "";
				}else{
					carband = "";
					subcarband = "";
					tvCar.setText("车辆品牌");
				}
				
			}
		}
		
		// The position check guards against a list that was cleared or reloaded while the detail
		// screen was open.
		if(requestCode == HtDetailActivity.REQUEST_HT_DETAIL
				&& resultCode == RESULT_OK 
				&& data != null 
				&& (itemClickPosition >= 0 && itemClickPosition < lists.size() )
				){
			String	zanCount =  data.getStringExtra("ZAN");
			String pinglunCount = data.getStringExtra("PING");
			String fenxiangCount =  data.getStringExtra("FEN");
			
			// Each count is copied only when it is non-empty, for example ZAN "5" with PING and
			// FEN empty updates only the praise count; IS_PRAISZ is copied whenever any of the
			// three counts is present.
			if(!TextUtils.isEmpty(zanCount) || !TextUtils.isEmpty(pinglunCount) || !TextUtils.isEmpty(fenxiangCount)  ){
				
				TopicMDL topicMDL = lists.get(itemClickPosition);
				
				String isPraisz = data.getStringExtra("IS_PRAISZ");
				topicMDL.setIspraisz(isPraisz);
				if(!TextUtils.isEmpty(zanCount)){
					topicMDL.setPraiszcount(zanCount);
				}
				if(!TextUtils.isEmpty(pinglunCount)){
					topicMDL.setPostcount(pinglunCount);
				}
				if(!TextUtils.isEmpty(fenxiangCount)){
					topicMDL.setSharecount(fenxiangCount);				
				}
				// The same object is removed and put back at its index, so the list order stays
				// the same before the adapter redraws.
				lists.remove(itemClickPosition);
				lists.add(itemClickPosition, topicMDL);
				
				trafficaboutadapter.notifyDataSetChanged();
			}
			
		}
	}

	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.llhtclick) {
				// Opening the topic-type panel marks the tag header hidden and resets the other
				// two arrows. Closing it only hides the panel; each topic-type option reloads on
				// its own.
				if (v.getTag().equals("hide")) {
					showdialog(1);
					v.setTag("show");
					lltagclick.setTag("hide");
					ivhticon.setImageResource(R.drawable.xlupicon);
					ivtagicon.setImageResource(R.drawable.xldownicon);
					ivSearchIcon.setImageResource(R.drawable.xldownicon);
				} else {
					closedialog();
					v.setTag("hide");
				}
			}
			
			else if (v.getId() == R.id.lltagclick) {
				// The tag filter is applied only when its panel is closed: the checked boxes are
				// read into tags and the list reloads.
				if (v.getTag().equals("hide")) {
					showdialog(2);
					v.setTag("show");
					llhtclick.setTag("hide");
					ivhticon.setImageResource(R.drawable.xldownicon);
					ivtagicon.setImageResource(R.drawable.xlupicon);
					ivSearchIcon.setImageResource(R.drawable.xldownicon);
				} else {
					closedialog();
					v.setTag("hide");
					tags = ForumTagsHelper.getCheckContent(checkBoxArr);
					resetloaddata();
				}
			} else if (v.getId() == R.id.llSearchClick) {
				if (llTrafficSearch.getVisibility() == View.VISIBLE) {
					closedialog();
				} else {  
					showdialog(3);
					llhtclick.setTag("hide");
					ivSearchIcon.setImageResource(R.drawable.xlupicon);
					ivhticon.setImageResource(R.drawable.xldownicon);
					ivtagicon.setImageResource(R.drawable.xldownicon);
				}
			} else if (v.getId() == R.id.viewOutside) {
				// Tapping outside the search panel closes it and runs a search with topic type
				// "5". Gender is "1" when only the man box is checked, "0" when only the woman box
				// is checked, and empty when both or neither are checked.
				closedialog();
				topictype = "5";
				if (cbMan.isChecked() && cbWoman.isChecked()) {
					gender = "";
				} else if (cbMan.isChecked()) {
					gender = "1";
				} else if (cbWoman.isChecked()) {
					gender = "0";
				} else {
					gender = "";
				}
				resetloaddata();
			} else if (v.getId() == R.id.tvArea) {
				showAreaSelectDialog();
			}else if (v.getId() == R.id.tvCar) {
				//选车辆品牌
				Intent intent = new Intent(QuickHelpActivity.this,
						CarBrandSearchActivity.class);
				intent.putExtra("followadd", true);
				// The result comes back to onActivityResult under request code 31.
				startActivityForResult(intent, 31);
			}else if (v.getId() == R.id.tvallht) {
				topictype = "1";
				resetloaddata();
				tvhttype.setText("所有话题");
				// The header tag is "show" at this point, so this click closes the panel and marks
				// it hidden again.
				llhtclick.performClick();
			}else if (v.getId() == R.id.tvnearht) {
				topictype = "3";
				// Without a known location, longitude and latitude fall back to "0".
				longitude = CurrApplication.getInstance_2().location == null?"0":CurrApplication.getInstance_2().location.getLongitude()+"";
				latitude = CurrApplication.getInstance_2().location == null?"0":CurrApplication.getInstance_2().location.getLatitude()+"";
				resetloaddata();
				tvhttype.setText("附近话题");
				llhtclick.performClick();
			} else if (v.getId() == R.id.tvgz) {
				// Followed topics need a signed-in user; otherwise the login screen opens and the
				// filter stays as it was.
				if(CurrApplication.getInstance_2().islogin){
					topictype = "4";
					memerid = CurrApplication.getInstance_2().getUsermdl().getMemberid();
					resetloaddata();
					tvhttype.setText("我的关注");
					llhtclick.performClick();}else{
					UIUtil.LoginNormal(QuickHelpActivity.this);
				}
			} else if (v.getId() == R.id.tvjinghua) {
				topictype = "2";
				resetloaddata();
				tvhttype.setText("精华话题");
				llhtclick.performClick();
			} else if (v.getId() == R.id.tvclose) {
				// With the topic-type panel open the drop-down is just hidden; otherwise the tag
				// panel is the open one, and its header click closes it and applies the tags.
				if(llhtselect.getVisibility() == View.VISIBLE){
					llchoose.setVisibility(View.GONE);
					llhtclick.setTag("hide");
				}else{
					lltagclick.performClick();
				}
			}
			else if (v.getId() == R.id.tvCancel) {
				llEditPinglun.setVisibility(View.GONE);
				hideKeyBoard();
			}
			else if (v.getId() == R.id.tvSend) 
			{
				String content = editContent.getText().toString().trim();
				// Empty or blank-only text shows a hint and keeps the reply bar open.
				if(TextUtils.isEmpty(content)){
					 DialogHelper.showTost(QuickHelpActivity.this, " 请先输入内容");
				}else{
					llEditPinglun.setVisibility(View.GONE);
					hideKeyBoard();
					// Position and topic come from the last keyborad call made by the adapter.
					addReplayData(replayPosition , content, replayTopicMdl);
				}
			}
		}
	};

	/**
	 * Reports the sign-in state and, when signed out, opens the login screen as a side effect.
	 */
	private boolean islogin() {
		boolean flag;
		if (CurrApplication.getInstance_2().islogin) {
			flag = true;
		} else {
			flag = false;
			UIUtil.LoginNormal(QuickHelpActivity.this);
		}
		return flag;

	}

	@Override
	public void rightclicklistener() {
		if (islogin()) {
			Intent intent = new Intent(QuickHelpActivity.this,
					AddQuickHelpActivity.class);
			// Request code 2 opens the new-topic screen.
			startActivityForResult(intent, 2);
		}
	}

	/**
	 * Clears paging, cancels any pending page task and empties the list before loading page 1.
	 * With AsyncTask, a cancelled task's onPostExecute does not run, so its rows are not appended;
	 * loadBool is cleared so the new request is not blocked.
	 */
	private void resetloaddata() {
		pageindex = 1;
		lastid = "0";
		if (topicTask != null) {
			topicTask.cancel(false);
		}
		lists.clear();
		trafficaboutadapter.notifyDataSetChanged();
		loadBool = false;
		loaddata();
	}

	private void loaddata() {
		if (loadBool == false) {
			loadBool = true;
			
			topicTask = new gettopic();
			// Fourteen strings in the order doInBackground reads them. Category "3" matches the
			// tag category, and the search text is read at call time. gender, carband, subcarband
			// and area stay null until first set and are passed as they are.
			topicTask.execute("3", pagesize + "", pageindex + "",
					longitude, latitude, topictype,
					CurrApplication.getInstance_2().getUsermdl() == null ? "0"
							: CurrApplication.getInstance_2().getUsermdl()
									.getMemberid(), tags, etSearch.getText().toString(),gender,carband,subcarband,area,lastid);
			
		}
	}
	
	private class gettopic extends AsyncTask<String, Void, JSONObject> {
		@SuppressWarnings("unchecked")
		@Override
		protected void onPostExecute(JSONObject result) {
			// The pull-to-refresh header is ended on every response, including null or failed
			// ones.
			pflayout.refreshComplete();
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (null != result) {
				if (JUtil.GetJsonStatu(result)) {
					List<TopicMDL> datas = (List<TopicMDL>) JUtil
							.fromJson(
									result,
									new TypeToken<List<TopicMDL>>() {
									}.getType());

					// Rows are appended to the current list, and loadBool is cleared so the next
					// scroll to the bottom may fetch another page.
					if (null != datas && datas.size() > 0) {
						lists.addAll(datas);
						trafficaboutadapter.notifyDataSetChanged();
						loadBool = false;
						tvlvfooter.setText("");
					} else {
						// After an empty page loadBool is left true, so only resetloaddata starts
						// loading again.
						if (pageindex > 1)
						{
							loadBool = true;
						}
						tvlvfooter.setText("没有更多数据");
						DialogHelper.showTost(QuickHelpActivity.this, "没有更多数据");
					}
				} else {
					// A failed status shows the server's "msg" text and leaves loadBool set.
					DialogHelper.showTost(QuickHelpActivity.this, JUtil.GetErrorString(result, "msg"));
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Set again here because resetloaddata clears the flag after a cancel, and a new task
			// must block scroll loads while it runs.
			loadBool = true;
			DialogHelper.showLoading(QuickHelpActivity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String category = params[0];
			String pagesize = params[1];
			String pageindex = params[2];
			String longitude = params[3];
			String latitude = params[4];
			String topictype = params[5];
			String memberid = params[6];
			String tags = params[7];
			String keys = params[8];
			String gender = params[9];
			String carband = params[10];
			String subcarband = params[11];
			String area = params[12];
			String lastid = params[13];
			return new TopicService(QuickHelpActivity.this)
					.getTopic(category, pagesize, pageindex, longitude,
							latitude, topictype, memberid, tags,keys,gender,carband,subcarband,area,lastid);
		}
	}

	private CheckBox[] checkBoxArr;

	/**
	 * Builds one check box per category "3" tag inside lltagselect and gives each the shared
	 * counting listener; checkBoxArr is later read when the tag panel closes.
	 */
	private void initCheckBoxTags() {
		List<TagsMDL> tagsList = TagsUtils.getTag(mContext, "3");
		PtrCLog.e(TAG, "tags:"+tags);
		checkBoxArr = ForumTagsHelper.updateCheckBox(this, tagsList, lltagselect);
		for (int i = 0; i < checkBoxArr.length; i++) {
			checkBoxArr[i].setOnCheckedChangeListener(checkchangelistener);
		}
	}
	
	private CompoundButton.OnCheckedChangeListener checkchangelistener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			// Example: checking two tags gives checkcount 2 and unchecks the all box; unchecking
			// both brings checkcount to 0 and checks the all box again. Unchecking the all box
			// itself changes nothing.
			if (buttonView.isChecked()) {
				if (buttonView.getId() == R.id.cball) {
					// checkcount is zeroed before unCheckAll, so uncheck callbacks from the tag
					// boxes stop at the checkcount > 0 guard.
					checkcount = 0;
					ForumTagsHelper.unCheckAll(checkBoxArr);
					buttonView.setChecked(true);
					scount.setText(checkcount + "");
				} else {
					cball.setChecked(false);
					checkcount++;
					scount.setText(checkcount + "");
				}
			} else {
				if (buttonView.getId() != R.id.cball) {
					if (checkcount > 0) {
						checkcount--;
						scount.setText(checkcount + "");
						if (checkcount == 0) {
							cball.setChecked(true);
						}
					}
				}
			}
		}
	};

	
	/**
	 * Builds the area picker; when it is dismissed, the chosen province and city set the area
	 * filter and its label, without reloading the list.
	 */
	private void showAreaSelectDialog() {
		final AreaSelectDialog areaDialog = new AreaSelectDialog(
				QuickHelpActivity.this, R.style.baseCustomDialog, false);
		areaDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				String province = areaDialog.province;
				String city = areaDialog.city;
				if (!TextUtils.isEmpty(province)) {
					// "不限" clears the filter. With a city chosen, a province whose last character
					// is "市" is shown as itself, otherwise the city is used. A province with no
					// city is used alone, and an empty province also clears the filter.
					if (province.equals("不限")) {
						tvArea.setText("所在地区");
						area = "";
					} else if(!TextUtils.isEmpty(city)){
						if ("市".equals(province.substring(province
								.length() - 1))) {
							tvArea.setText(province);
							area = province;
						} else {
							tvArea.setText(city);
							area = city;
						}
					}else{
						tvArea.setText(province);
						area = province;
					}
				} else {
					tvArea.setText("所在地区");
					area = "";
				}
			}
		});
		Window win = areaDialog.getWindow();
		
		int width = DensityHelper.getScreenWidth(this);
		int height = DensityHelper.getScreenHeight(this);
		
		// A new params object replaces the dialog's window attributes: full screen width, x at 0
		// and y at the screen height minus the dialog's current height attribute.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.x = 0;
		params.y = height- areaDialog.getWindow().getAttributes().height;
		params.width = width;
		win.setAttributes(params);
		areaDialog.show();
	}
	
	/**
	 * Hides the drop-down panel and resets its arrows if it is shown, then hides the search panel
	 * and resets its arrow while the tag header is visible.
	 */
	private void closedialog() {
		if (llchoose.getVisibility() == View.VISIBLE) {
			llchoose.setVisibility(View.GONE);
			ivtagicon.setImageDrawable(getResources().getDrawable(
					R.drawable.xldownicon));
			ivhticon.setImageDrawable(getResources().getDrawable(
					R.drawable.xldownicon));
		}
		if (lltagclick.getVisibility() == View.VISIBLE) {
			llTrafficSearch.setVisibility(View.GONE);
			ivSearchIcon.setImageResource(R.drawable.xldownicon);
		}
	}

	/**
	 * 1 shows the topic-type panel, 2 the tag panel, and 3 the search panel with the drop-down
	 * hidden; each choice hides the other panels.
	 */
	private void showdialog(int flag) {
		if (llchoose.getVisibility() == View.GONE) {
			llchoose.setVisibility(View.VISIBLE);
			llTrafficSearch.setVisibility(View.GONE); 
		}
		if (flag == 1) {
			llhtselect.setVisibility(View.VISIBLE);
			lltagselect.setVisibility(View.GONE);
			llTrafficSearch.setVisibility(View.GONE);
		}else if(flag == 2){
			llhtselect.setVisibility(View.GONE);
			lltagselect.setVisibility(View.VISIBLE);
			llTrafficSearch.setVisibility(View.GONE);
		}else if (flag == 3) {
			llchoose.setVisibility(View.GONE);
			llhtselect.setVisibility(View.GONE);
			lltagselect.setVisibility(View.GONE);
			llTrafficSearch.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * A reply task still running is cancelled before a new one starts. The last three parameters
	 * are sent as "0" for longitude, latitude and postid, and the member id comes from the current
	 * user.
	 */
	private void addReplayData(int position , String content, TopicMDL topicmdl) {
		if(addReplayTask != null){
			if (addReplayTask.getStatus() == AsyncTask.Status.RUNNING) {
				addReplayTask.cancel(true);
				addReplayTask = null;
			}
		}
		addReplayTask = new AddReplayTask(position, topicmdl);
		addReplayTask.execute(content, topicmdl.getId(), CurrApplication
				.getInstance_2().getUsermdl().getMemberid(), "0", "0", "0");
	}

	/**
	 * Row position of the reply target, set by keyborad; -1 until the adapter first asks for a
	 * reply.
	 */
	int replayPosition = -1;

	/**
	 * Called by the adapter. If the reply bar is open it closes with its keyboard; otherwise the
	 * list scrolls to that row, the bar opens and the keyboard is shown for editContent. The
	 * target is stored either way.
	 */
	@Override
	public void keyborad(int position, TopicMDL topicMdl) {
		replayPosition = position;
		replayTopicMdl = topicMdl ;
		if(llEditPinglun.getVisibility() == View.VISIBLE){
			llEditPinglun.setVisibility(View.GONE);
			editContent.clearFocus();
			hideKeyBoard();
		}else{
			if(llEditPinglun.getVisibility() == View.GONE)
			{
				lvtraffic.setSelection(position);
				llEditPinglun.setVisibility(View.VISIBLE);
				editContent.requestFocus();
				InputMethodManager imm = (InputMethodManager) this
						.getSystemService(INPUT_METHOD_SERVICE);
				imm.showSoftInput(editContent, 0);
			}
		}
		
	}
	
	/**
	 * 隐藏软键盘
	 */
	protected void hideKeyBoard()
	{
		//隐藏软键盘
		try{
		// Any failure while hiding the keyboard is only printed, so closing the reply bar is never
		// stopped.
		InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);   
        // The input field's window token is used, so this works even when no view has focus.
        imm.hideSoftInputFromWindow(editContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Posts a reply to one topic and, on success, raises that row's reply count. The topic object
	 * is held so the count can change even if the list is reloaded meanwhile.
	 */
	private class AddReplayTask extends AsyncTask<String, Void, JSONObject> {
		private int position;
		private TopicMDL topicMDL;
		public AddReplayTask(int position, TopicMDL topicMDL) {
			super();
			this.position = position;
			this.topicMDL = topicMDL;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					try {
						// Example: a post count of "7" becomes "8"; a count that does not parse as
						// an int is left as it is.
						int count = Integer.parseInt(topicMDL.getPostcount()) + 1;
						topicMDL.setPostcount(String.valueOf(count));
					} catch (Exception e) {
					}

					// The row is looked up in the current list state, and skipped when it is
					// no longer there.
					int index = lists.indexOf(topicMDL);
					if (index >= 0) {
						lists.set(index, topicMDL);
					}
					trafficaboutadapter.notifyDataSetChanged();
					DialogHelper.showTost(QuickHelpActivity.this, "评论成功");
					// The input is cleared only after a successful reply, so a failed send keeps
					// the text for another try.
					editContent.setText("");
					JUtil.showCreditNews(result, QuickHelpActivity.this, false,null);
				} else {
					DialogHelper.showTost(QuickHelpActivity.this,
							JUtil.GetErrorString(result, "msg"));
				}
			}
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String content = params[0];
			String topicid = params[1];
			String creatememberid = params[2];
			String longitude = params[3];
			String latitude = params[4];
			String postid = params[5];
			return new TopicService(QuickHelpActivity.this)
					.addReplay(content, topicid, creatememberid, longitude,
							latitude, postid);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(QuickHelpActivity.this, "");
		}

	}

}
