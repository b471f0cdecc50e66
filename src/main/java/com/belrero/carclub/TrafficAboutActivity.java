/*
 * Shows a paged, pull-to-refresh list of traffic topics, lets the user filter it by topic
 * category, by tag checkboxes or through a search panel (keyword, gender, car brand, area), and
 * lets them reply to a topic inline. Every filter change goes through resetloaddata, which clears
 * the list and calls loaddata. loaddata starts a gettopic AsyncTask with fourteen positional
 * string parameters taken from the activity's filter fields, and its onPostExecute appends the
 * returned page. Scrolling to the bottom advances pageindex and lastid to fetch the next page. The
 * adapter calls keyborad to open the reply bar, and tvSend hands the text to AddReplayTask.
 * Results from other screens come back through onActivityResult, which patches a row or the car
 * filter.
 */
package com.belrero.carclub;

import android.app.Activity;
import android.content.Context;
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

public class TrafficAboutActivity extends BaseActivity implements
		KeyboardCallback {

	/**
	 * Filter bar views: llchoose holds the topic panel (llhtselect) and the tag panel
	 * (lltagselect), and llTrafficSearch is the search panel; the two click rows carry a
	 * "hide"/"show" view tag that records whether their panel is open.
	 */
	LinearLayout llchoose, llhtclick, lltagclick, llhtselect, lltagselect,
			llSearchClick, llTrafficSearch;
	EditText etSearch;
	CheckBox cbMan, cbWoman;
	TextView tvCar, tvArea;

	TextView tvhttype, tvjinghua, tvclose, tvtags, scount, tvhtall, tvhtnear,
			tvhtgz, tvlvfooter;
	CheckBox cball;
	ImageView ivhticon, ivtagicon, ivSearchIcon;
	ListView lvtraffic;

	TrafficAboutAdapter trafficaboutadapter;
	List<TopicMDL> lists = new ArrayList<TopicMDL>();
	PtrClassicFrameLayout pflayout;

	/**
	 * Paging state: pagesize is sent with every request, pageindex starts at 1 and is reset to 1
	 * by resetloaddata, and lastid carries the id of the last loaded row for load-more, or "0" for
	 * the first page.
	 */
	int pagesize = 10;
	int pageindex = 1;
	String lastid = "0";
	/**
	 * isRefreshFoot is recomputed by onScroll and is true while the last adapter row is on screen;
	 * loadBool blocks loaddata while a request is pending and, after an empty or failed page,
	 * until the next reset.
	 */
	boolean isRefreshFoot = false;
	boolean loadBool = false;

	View footerview;
	/**
	 * Content of the checked tag boxes, taken only when the tag panel is closed through its own
	 * row; empty means no tag filter.
	 */
	String tags = "";

	/**
	 * Topic category sent as params[5]; the values are listed beside doInBackground, and the
	 * search panel sets "5".
	 */
	String topictype = "1";

	
	/**
	 * Used as the screen title and also passed to the adapter and to HtDetailActivity as its
	 * module value.
	 */
	public static String title="路况报报";
	/**
	 * Number of checked tag boxes, not counting cball, mirrored in scount.
	 */
	int checkcount = 0;
	View llEditPinglun;
	TextView tvSend, tvCancel;
	EditText editContent;
	AddReplayTask addReplayTask;
	gettopic topicTask;
	/**
	 * Sent as the location filter; they stay "0" until the nearby category is chosen, or when no
	 * location is known.
	 */
	String longitude = "0", latitude = "0";
	String memerid = "0";
	/**
	 * Search filters; they are null until the search panel or the car picker assigns them, and
	 * they are passed to the request as they are.
	 */
	String carband, subcarband, gender, area;
	private CheckBox[] checkBoxArr;
	View viewOutside;
	/**
	 * Row opened last, kept so onActivityResult for request 1 knows which list entry to update.
	 */
	private int itemClickPosition = -1;
	protected static final String TAG="TrafficAboutActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.trafficaboutlayout);
		super.onCreate(savedInstanceState);
		init();
		// Tag checkboxes are built after init, so lltagselect is already found and
		// checkchangelistener is already assigned.
		initCheckBoxTags();
	}

	private void init() {
		this.setCenterTitle(title);

		View topView = findViewById(R.id.topLayout);
		topView.setBackgroundColor(getResources().getColor(R.color.traffic_color));
		tvleft.setBackgroundResource(R.drawable.btn_traffic_top_bg_selector);
		tvright.setBackgroundResource(R.drawable.btn_traffic_top_bg_selector);
		this.setrightstyle("", R.drawable.lkaddicon_selector);
		llchoose = (LinearLayout) this.findViewById(R.id.llchoose);
		llhtclick = (LinearLayout) this.findViewById(R.id.llhtclick);
		lltagclick = (LinearLayout) this.findViewById(R.id.lltagclick);
		lvtraffic = (ListView) this.findViewById(R.id.lvtraffic);
		llhtselect = (LinearLayout) this.findViewById(R.id.llhtselect);
		lltagselect = (LinearLayout) this.findViewById(R.id.lltagselect);
		ivhticon = (ImageView) this.findViewById(R.id.hticon);
		ivtagicon = (ImageView) this.findViewById(R.id.tagicon);
		ivSearchIcon = (ImageView) this.findViewById(R.id.ivSearchIcon);
		viewOutside = this.findViewById(R.id.viewOutside);
		etSearch = (EditText) this.findViewById(R.id.etSearch);
		cbMan = (CheckBox) this.findViewById(R.id.cbMan);
		cbWoman = (CheckBox) this.findViewById(R.id.cbWoman);
		tvCar = (TextView) this.findViewById(R.id.tvCar);
		tvArea = (TextView) this.findViewById(R.id.tvArea);
		llSearchClick = (LinearLayout) this.findViewById(R.id.llSearchClick);
		llTrafficSearch = (LinearLayout) this
				.findViewById(R.id.llTrafficSearch);
		tvhttype = (TextView) this.findViewById(R.id.httype);
		tvtags = (TextView) this.findViewById(R.id.tags);
		scount = (TextView) this.findViewById(R.id.scount);
		cball = (CheckBox) this.findViewById(R.id.cball);
		tvhtall = (TextView) this.findViewById(R.id.tvallht);
		tvhtnear = (TextView) this.findViewById(R.id.tvnearht);
		tvhtgz = (TextView) this.findViewById(R.id.tvgz);
		tvjinghua = (TextView) this.findViewById(R.id.tvjinghua);
		tvclose = (TextView) this.findViewById(R.id.tvclose);
		pflayout = (PtrClassicFrameLayout) this.findViewById(R.id.pflview);
		llEditPinglun = this.findViewById(R.id.llEditPinglun);
		tvSend = (TextView) this.findViewById(R.id.tvSend);
		tvCancel = (TextView) this.findViewById(R.id.tvCancel);
		editContent = (EditText) this.findViewById(R.id.editContent);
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

		// Both panels start closed; each tap on a row flips its tag, and onClick branches on it.
		llhtclick.setTag("hide");
		lltagclick.setTag("hide");

		trafficaboutadapter = new TrafficAboutAdapter(this, lists,title);
		trafficaboutadapter.setKeyboardCallback(this);
		footerview = LayoutInflater.from(this).inflate(
				R.layout.view_list_bottom_item_layout, null);
		tvlvfooter = (TextView) footerview.findViewById(R.id.tvlvfooter);
		tvlvfooter.setText("");
		footerview.setOnClickListener(null);
		
		// The footer is added before setAdapter, which older ListView versions require; it shows
		// the end-of-data text.
		lvtraffic.addFooterView(footerview);
		
		lvtraffic.setAdapter(trafficaboutadapter);
		
		lvtraffic.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// The row position is stored before the next screen opens, so the result can be
				// matched to it later.
				itemClickPosition = position;
				// Topics of type "2" open TopicHotActivity with only their id and no result; all
				// others open HtDetailActivity with the full model under request code 1, so like,
				// comment and share counts can be written back.
				if(lists.get(position).getTopictype().equals("2")){
					Intent intent = new Intent(TrafficAboutActivity.this,
							TopicHotActivity.class);
					intent.putExtra("id", lists.get(position).getId());
					startActivity(intent);
				}else{
					Intent intent = new Intent(TrafficAboutActivity.this,
							HtDetailActivity.class);
					intent.putExtra("topicmdl", lists.get(position));
					intent.putExtra(HtDetailActivity.MODULE,title);
					startActivityForResult(intent, 1);
				}
			}
		});

		lvtraffic.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Load-more runs only when scrolling stops at the bottom and no load is pending.
				// Example: 10 rows are loaded and the list settles at the end, so pageindex
				// becomes 2 and lastid becomes the id of row 10.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& isRefreshFoot && !loadBool) {
					pageindex++;
					if (lists != null && lists.size() > 0) {
						lastid = lists.get(lists.size() - 1).getId();
					} else {
						lastid = "0";
					}
					PtrCLog.e(TAG, "pageindex:" + pageindex + " , lastid:"
							+ lastid);
					loaddata();
				}
				PtrCLog.e(TAG, "onScrollStateChanged:"+scrollState);
				// Starting a drag closes the inline reply bar and its keyboard.
				if(scrollState ==AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL && llEditPinglun.getVisibility()==View.VISIBLE) {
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
				// totalItemCount includes the footer; with 10 topics, the first visible row at 5
				// and 6 rows visible give 5 + 6 = 11, so the bottom is reached.
				if (firstVisibleItem + visibleItemCount == totalItemCount) {
					isRefreshFoot = true;
				} else {
					isRefreshFoot = false;
				}
			}
		});

		// The first page is requested here, with topictype "1" and empty tags.
		loaddata();

		cball.setOnCheckedChangeListener(checkchangelistener);

		pflayout.setPtrHandler(new PtrHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// Pulling down discards every loaded page and starts again from page 1.
				resetloaddata();
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame,
					View content, View header) {
				// The library helper allows a pull only when the list is scrolled to its top.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame,
						content, header);
			}
		});

		
		
	}

	private void initCheckBoxTags() {
		List<TagsMDL> tagsList =TagsUtils.getTag(mContext, "1");
		PtrCLog.e(TAG, "tags:" + tags);
		checkBoxArr = ForumTagsHelper.updateCheckBox(this, tagsList,
				lltagselect);
		// Every generated tag box shares checkchangelistener, so checkcount and cball stay in step
		// with them.
		for (int i = 0; i < checkBoxArr.length; i++) {
			// 绑定
			checkBoxArr[i].setOnCheckedChangeListener(checkchangelistener);
		}
	}

	/** 判断是否登录 **/
	private boolean islogin() {
		// Returns false and opens the login screen when no user is logged in.
		boolean mbl = true;
		if (!CurrApplication.getInstance_2().islogin) {
			mbl = false;
			UIUtil.LoginNormal(this);
		}
		return mbl;
	}

	@Override
	public void rightclicklistener() {
		// Adding a traffic post needs a login; request code 1 is shared with the detail screen,
		// and a result code of 2 from it triggers a reload.
		if (islogin()) {
			Intent intent = new Intent(this, AddTraficActivity.class);
			this.startActivityForResult(intent, 1);
		}
	}

	private void resetloaddata() {
		pageindex = 1;
		lastid = "0";
		// Cancelling prevents an older page from being appended to the cleared list.
		if (topicTask != null) {
			topicTask.cancel(true);
		}
		lists.clear();
		trafficaboutadapter.notifyDataSetChanged();
		// A cancelled AsyncTask never reaches onPostExecute, so the guard is cleared here; without
		// this step the loaddata call below would be skipped.
		loadBool = false;
		loaddata();
	}

	private void loaddata() {
		// Only one page request runs at a time; onPreExecute sets the same flag again.
		if (!loadBool) {
			loadBool = true;
			topicTask = new gettopic();
			// The argument order must match the params indices read in gettopic.doInBackground;
			// the member id is "0" when no user model exists.
			topicTask
					.execute(
							"1",
							pagesize + "",
							pageindex+ "",
							longitude,
							latitude,
							topictype,
							CurrApplication.getInstance_2().getUsermdl() == null ? "0"
									: CurrApplication.getInstance_2()
											.getUsermdl().getMemberid(), tags,
							etSearch.getText().toString(), gender, carband,
							subcarband, area, lastid);
		}
	}

	

	

	/**
	 * 点击所在地区
	 */
	private void showAreaSelectDialog() {
		// The area filter is read from the dialog's province and city fields once it is dismissed.
		final AreaSelectDialog areaDialog = new AreaSelectDialog(this,
				R.style.baseCustomDialog, false);
		areaDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				String province_ = areaDialog.province;
				String city_ = areaDialog.city;

				// No province, or the "不限" choice, clears the filter. A province ending in "市" is
				// used as it is even when a city was picked; otherwise the city is used, or the
				// province alone when no city is set.
				if (!TextUtils.isEmpty(province_)) {
					if (province_.equals("不限")) {
						tvArea.setText("所在地区");
						area = "";
					} else if (!TextUtils.isEmpty(city_)) {
						if ("市".equals(province_.substring(province_.length() - 1))) {
							tvArea.setText(province_);
							area = province_;
						} else {
							tvArea.setText(city_);
							area = city_;
						}
					} else {
						tvArea.setText(province_);
						area = province_;
					}
				} else {
					tvArea.setText("所在地区");
					area = "";
				}
			}
		});
		// The dialog is stretched to screen width and placed with its y offset equal to the screen
		// height minus the dialog's own height.
		Window win = areaDialog.getWindow();
		int width = DensityHelper.getScreenWidth(this);
		int height = DensityHelper.getScreenHeight(this);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.x = 0;
		params.y = height - areaDialog.getWindow().getAttributes().height;
		params.width = width;
		win.setAttributes(params);
		areaDialog.show();
	}

	/**
	 * One listener handles every clickable view in the filter bar and the reply bar, branching on
	 * view id.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			if (v.getId() == R.id.llhtclick) {
				// Opening the topic panel marks the tag row closed, so the next tap on the tag row
				// opens it instead of closing it.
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
			} else if (v.getId() == R.id.lltagclick) {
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
					// Tags are read and the list reloaded only when the tag panel is closed from
					// this row.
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
				// A tap outside the search panel closes it and applies the search. Gender becomes
				// "1" for the man box alone, "0" for the woman box alone, and "" when both or
				// neither box is checked.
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
			} else if (v.getId() == R.id.tvCar) {
				Intent intent = new Intent(TrafficAboutActivity.this,
						CarBrandSearchActivity.class);
				intent.putExtra("followadd", true);
				startActivityForResult(intent, REQUEST_CAR_SEARCH);

			} else if (v.getId() == R.id.tvallht) {
				// Each category option sets topictype, reloads and relabels the bar; performClick
				// on llhtclick, now tagged "show", closes the topic panel.
				topictype = "1";
				resetloaddata();
				tvhttype.setText("所有话题");
				llhtclick.performClick();
			} else if (v.getId() == R.id.tvnearht) {
				topictype = "3";
				// Without a known location, both coordinates fall back to "0".
				longitude = CurrApplication.getInstance_2().location == null ? "0"
						: CurrApplication.getInstance_2().location
								.getLongitude() + "";
				latitude = CurrApplication.getInstance_2().location == null ? "0"
						: CurrApplication.getInstance_2().location
								.getLatitude() + "";
				resetloaddata();
				tvhttype.setText("附近话题");
				llhtclick.performClick();
			} else if (v.getId() == R.id.tvgz) {
				// The followed-topics category needs a login; otherwise the login screen opens and
				// the filter stays unchanged.
				if (CurrApplication.getInstance_2().islogin) {
					topictype = "4";
					memerid = CurrApplication.getInstance_2().getUsermdl()
							.getMemberid();
					resetloaddata();
					tvhttype.setText("我的关注");
					llhtclick.performClick();
				} else {
					UIUtil.LoginNormal(TrafficAboutActivity.this);
				}
			} else if (v.getId() == R.id.tvjinghua) {
				topictype = "2";
				resetloaddata();
				tvhttype.setText("精华话题");
				llhtclick.performClick();
			} else if (v.getId() == R.id.tvclose) {
				// If the topic panel is open it is simply closed; otherwise the tap goes through
				// lltagclick, which closes the tag panel and applies the tags.
				if (llhtselect.getVisibility() == View.VISIBLE) {
					closedialog();
					llhtclick.setTag("hide");
				} else {
					lltagclick.performClick();
				}
			} else if (v.getId() == R.id.tvCancel) {
				llEditPinglun.setVisibility(View.GONE);
				hideKeyBoard();
			} else if (v.getId() == R.id.tvSend) {
				// Empty or whitespace-only text is rejected with a toast; the target row and topic
				// were stored by keyborad.
				String content = editContent.getText().toString().trim();
				if (TextUtils.isEmpty(content)) {
					DialogHelper.showTost(TrafficAboutActivity.this, " 请先输入内容");
				} else {
					llEditPinglun.setVisibility(View.GONE);
					hideKeyBoard();
					addReplayData(replayPosition, content, replayTopicMdl);
				}
			}
		}
	};

	private CheckBox.OnCheckedChangeListener checkchangelistener = new CheckBox.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			// Works like a "select all" radio: cball and the tag boxes exclude each other, and
			// checkcount counts only the tag boxes.
			if (buttonView.isChecked()) {
				if (buttonView.getId() == R.id.cball) {
					// The count is zeroed before unCheckAll, so the unchecked callbacks it
					// triggers are stopped by the checkcount > 0 guard; cball is then checked
					// again explicitly.
					checkcount = 0;
					ForumTagsHelper.unCheckAll(checkBoxArr);
					buttonView.setChecked(true);
					scount.setText(checkcount + "");
				} else {
					// Checking a tag clears cball; that callback makes no change because unchecked
					// events for cball are ignored.
					cball.setChecked(false);
					checkcount++;
					scount.setText(checkcount + "");
				}
			} else {
				if (buttonView.getId() != R.id.cball) {
					// Unchecking the last tag checks cball again. Example: the count goes 1 to 0,
					// cball turns checked, and its branch resets the count and the boxes.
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
	 * Hides the topic and tag container and resets both arrows; the second block hides the search
	 * panel and resets its arrow.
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
			ivSearchIcon
					.setImageResource(R.drawable.xldownicon);
		}
	}

	/**
	 * 1：话题 2：标签 3：搜索
	 */
	private void showdialog(int flag) {
		// flag 1 shows the topic panel, 2 the tag panel and 3 the search panel; flag 3 also hides
		// llchoose so that only the search panel remains.
		if (llchoose.getVisibility() == View.GONE) {
			llchoose.setVisibility(View.VISIBLE);
		}
		if (flag == 1) {
			llhtselect.setVisibility(View.VISIBLE);
			lltagselect.setVisibility(View.GONE);
			llTrafficSearch.setVisibility(View.GONE);
		} else if (flag == 2) {
			llhtselect.setVisibility(View.GONE);
			lltagselect.setVisibility(View.VISIBLE);
			llTrafficSearch.setVisibility(View.GONE);
		} else if (flag == 3) {
			llchoose.setVisibility(View.GONE);
			llhtselect.setVisibility(View.GONE);
			lltagselect.setVisibility(View.GONE);
			llTrafficSearch.setVisibility(View.VISIBLE);
		}

	}

	private void addReplayData(int position, String content, TopicMDL topicmdl) {
		// A reply still running is cancelled, so only the newest submission updates the list.
		if (addReplayTask != null
				&& addReplayTask.getStatus() == AsyncTask.Status.RUNNING) {
			addReplayTask.cancel(true);
			addReplayTask = null;
		}
		addReplayTask = new AddReplayTask(position, topicmdl);
		// Order must match AddReplayTask.doInBackground; longitude, latitude and postid are always
		// "0" here.
		addReplayTask.execute(
				content,
				topicmdl.getId(),
				CurrApplication.getInstance_2().getUsermdl().getMemberid(),
				"0", "0", "0");
	}

	/**
	 * Set by keyborad and read when tvSend is clicked.
	 */
	int replayPosition = -1;
	TopicMDL replayTopicMdl;
	/**
	 * Set when a result code of 2 causes a reload, and cleared by the next gettopic completion.
	 */
	private boolean isOnActivityForResult = false;
	@Override
	public void keyborad(final int position, final TopicMDL topicMdl) {
		replayPosition = position;
		replayTopicMdl = topicMdl;
		if (llEditPinglun.getVisibility() == View.VISIBLE) {
			llEditPinglun.setVisibility(View.GONE);
			editContent.clearFocus();
			hideKeyBoard();
		} else if (llEditPinglun.getVisibility() == View.GONE) {
			lvtraffic.setSelection(position);
			llEditPinglun.setVisibility(View.VISIBLE);
			editContent.requestFocus();
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(editContent, 0);
		}
	}

	protected void hideKeyBoard() {
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// The input field's window token is used, so this works even when no view has focus.
			imm.hideSoftInputFromWindow(editContent.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS); // 隐藏键盘
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Separates the car-brand picker result from request code 1.
	 */
	protected static final int REQUEST_CAR_SEARCH = 31;
	
	
	@Override
	  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    PtrCLog.e(TAG, "onActivityResult"+resultCode);
	    // A result code of 2 from any screen started here reloads the list from page 1.
	    if(resultCode==2){
	    	resetloaddata();
	    	isOnActivityForResult = true;
	    }
	    if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CAR_SEARCH && data != null) {
	      CarBrandMDL carBrand = (CarBrandMDL) data.getSerializableExtra("BRAND");
	      CarBrandMDL carSubBrand = (CarBrandMDL) data.getSerializableExtra("SUB_BRAND");
	      // Brand and sub-brand set both ids with the sub-brand label; a brand alone clears the
	      // sub-brand; no brand clears both and restores the placeholder label.
	      if (carSubBrand != null && carBrand != null) {
	        tvCar.setText(carSubBrand.getName());
	        subcarband = carSubBrand.getId();
	        carband = carBrand.getId();
	      } else if (carBrand != null) {
	        tvCar.setText(carBrand.getName());
	        carband = carBrand.getId();
	        subcarband = "";
	      } else {
	        carband = subcarband = "";
	        tvCar.setText("车辆品牌");
	      }
	    }
	    
	    if(requestCode==1 && resultCode ==Activity.RESULT_OK && data!=null){
	    	// The bounds check covers a list that was cleared or shortened while the detail screen
	    	// was open.
	    	if(itemClickPosition>=0&&itemClickPosition<lists.size()){
	    		String zanCount = data.getStringExtra("ZAN");
	    		String pinglunCount = data.getStringExtra("PING");
	    		String fenxiangCount = data.getStringExtra("FEN");
	    		// Only counts that came back non-empty overwrite the row; IS_PRAISZ is copied
	    		// whenever any count is present.
	    		if (!TextUtils.isEmpty(zanCount)||!TextUtils.isEmpty(pinglunCount)||!TextUtils.isEmpty(fenxiangCount)) {
					
	    			TopicMDL topicMDL = lists.get(itemClickPosition);
	    			
	    			String isPraisz = data.getStringExtra("IS_PRAISZ");
	    			
	    			topicMDL.setIspraisz(isPraisz);
	    			if (!TextUtils.isEmpty(zanCount)) {
	    				topicMDL.setPraiszcount(zanCount);
					}
	    			
	    			if (!TextUtils.isEmpty(pinglunCount)) {
	    				topicMDL.setPostcount(pinglunCount);
					}
	    			
	    			if (!TextUtils.isEmpty(fenxiangCount)) {
	    				topicMDL.setSharecount(fenxiangCount);
					}
	    			
	    			// Removing and reinserting at the same index keeps the row in place.
	    			lists.remove(itemClickPosition);
	    			lists.add(itemClickPosition, topicMDL);
	    			trafficaboutadapter.notifyDataSetChanged();
				}
	    	}
	    }
	    
	  }


	/**
	 * Posts one reply; the position and model are captured at creation, so the result updates the
	 * row that was replied to.
	 */
	private class AddReplayTask extends AsyncTask<String, Void, JSONObject> {
		private int position;
		private TopicMDL topicMDL;

		public AddReplayTask(int position, TopicMDL topicMDL) {
			this.position = position;
			this.topicMDL = topicMDL;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			// A null result only closes the loading dialog, with no message.
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					try {
						// The post count is incremented as text, for example "7" becomes "8"; a
						// value that does not parse leaves it unchanged.
						int count = Integer.parseInt(topicMDL.getPostcount());
						count += 1;
						topicMDL.setPostcount(count + "");
					} catch (Exception e) {

					}
					lists.set(position, topicMDL);
					trafficaboutadapter.notifyDataSetChanged();
					DialogHelper.showTost(TrafficAboutActivity.this, "评论成功");
					// The input is cleared only on success, so failed text stays for another try.
					editContent.setText("");
					JUtil.showCreditNews(result,
							TrafficAboutActivity.this, false,null);
				} else {
					DialogHelper.showTost(TrafficAboutActivity.this,
							JUtil.GetErrorString(result, "msg"));
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(TrafficAboutActivity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String content = params[0];
			String topicid = params[1];
			String creatememberid = params[2];
			String longitude = params[3];
			String latitude = params[4];
			String postid = params[5];
			return new TopicService(TrafficAboutActivity.this)
					.addReplay(content, topicid, creatememberid, longitude,
							latitude, postid);
		}
	}
	

	/**
	 * Fetches one page of topics using the fourteen parameters assembled in loaddata.
	 */
	private class gettopic extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			PtrCLog.e(TAG, "result:" + result);
			PtrCLog.e(TAG, "isOnActivityForResult:" + isOnActivityForResult);
			if(isOnActivityForResult){
				isOnActivityForResult = false;
			}
			// The pull indicator and loading dialog are dismissed whatever the outcome.
			pflayout.refreshComplete();
			DialogHelper.closeLoading();
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					List<TopicMDL> topicring = JUtil.fromJson(result,new TypeToken<List<TopicMDL>>(){}.getType());
					// loadBool returns to false only on a non-empty page; an empty page, an error
					// or a null result leaves it true (from onPreExecute), which stops scroll
					// loading until resetloaddata.
					if (topicring != null && topicring.size() > 0) {
						lists.addAll(topicring);
						trafficaboutadapter.notifyDataSetChanged();
						loadBool = false;
						tvlvfooter.setText("");
					} else {
						if(pageindex>1){
							loadBool = true;
						}
						tvlvfooter.setText("没有更多数据");
						DialogHelper.showTost(TrafficAboutActivity.this,
								"没有更多数据");
					}

				} else {
					DialogHelper.showTost(TrafficAboutActivity.this,
							JUtil.GetErrorString(result, "msg"));
				}
			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			loadBool = true;
			DialogHelper.showLoading(TrafficAboutActivity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			// Indices 0 to 13 mirror the argument order in loaddata; changing one side without the
			// other shifts every filter.
			String category = params[0];
			// 一页数量
			String pagesize = params[1];
			// 页码
			String pageindex = params[2];
			// 经度
			String longitude = params[3];
			// 纬度
			String latitude = params[4];
			// 话题类目(默认:1;精华：2;附近：3;关注：4)
			String topictype = params[5];
			String memberid = params[6];
			String tags = params[7];

			String keys = params[8];

			String gender = params[9];
			String carband = params[10];
			String subcarband = params[11];
			String area = params[12];
			// 最后的ID值, 加载更多时需传递, 第一次请求传0
			String lastid = params[13];
			// The network call runs on the background thread, and its JSON result goes to
			// onPostExecute.
			JSONObject result = new TopicService(TrafficAboutActivity.this)
					.getTopic(category, pagesize, pageindex, longitude,
							latitude, topictype, memberid, tags, keys, gender,
							carband, subcarband, area, lastid);
			PtrCLog.e(TAG, "doInBackground:"
					+ result);
			return result;
		}
	}
}
