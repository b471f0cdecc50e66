/*
 * Shows another member's profile header above a paged list of that member's topics, and lets the
 * viewer follow the member and reply to topics inline. Loading starts in onCreate, where loaddata
 * fires three background requests: the profile, the viewer's attention status toward this member,
 * and one page of topics. Their results land on the main thread and fill usermdl, attentionstatus
 * and lists, which the header and adapter read. The adapter calls back through keyborad to open
 * the reply bar, and tvSend then posts the reply with the topic and position stored by that
 * callback. Returning from the topic detail screen copies updated counts back into the clicked
 * row.
 */
package com.belrero.carclub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belrero.carclub.adapter.TrafficAboutAdapter;
import com.belrero.carclub.callback.KeyboardCallback;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.TopicMDL;
import com.belrero.carclub.model.UserMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.ImageLoadHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.carclub.util.UIUtil;
import com.belrero.webservice.MemberrelationService;
import com.belrero.webservice.TopicService;
import com.belrero.webservice.UserService;

import in.srain.cube.views.ptr.util.PtrCLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UserInfoActivity extends BaseActivity implements KeyboardCallback {
	public static final String TAG = "UserInfoActivity";
	/**
	 * Id of the member being shown, taken from the "userid" intent extra and sent with every
	 * service call.
	 */
	private String userid;
	private UserMDL usermdl;
	/**
	 * Member id of the logged-in viewer, left null when the application holds no user model; the
	 * follow button treats null or empty as not logged in.
	 */
	private String myid;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	ListView lvmyspeak;
	List<TopicMDL> lists = new ArrayList<TopicMDL>();
	TrafficAboutAdapter adapter;
	View footerview;
	TextView tvlvfooter;
	/**
	 * pageindex is 1-based and grows by one each time the list comes to rest at its end; pagesize
	 * is the fixed number of topics asked for per page.
	 */
	int pagesize = 10;
	int pageindex = 1;
	/**
	 * isRefreshFoot is recomputed on every scroll callback and is true only while the last adapter
	 * row, the footer included, is on screen.
	 */
	boolean isRefreshFoot = false;
	boolean loadBool = false;
	ImageView ivgender, ivinfos, ivattention, ivmyicon, ivcarlogo;
	View llEditPinglun;
	TextView tvSend, tvCancel, tvnickname, tvlevelname, tvattenfans,
			tvsignature;
	EditText editContent;
	private View headerview;
	ImageView img_etc;
	/**
	 * Viewer's attention status toward this member as returned by the server: "0" allows
	 * following, while "1" and "2" each pick one of two icons in setHeadView.
	 */
	String attentionstatus = "0";
	UpdateUserInfo updateuinfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is handed to the base class before super.onCreate runs, and the requests
		// start before init builds the list; their results are posted to the main thread, so they
		// arrive only after onCreate returns and the views exist.
		setBaseContentLayout(R.layout.userinfolayout);
		super.onCreate(savedInstanceState);
		userid = getIntent().getStringExtra("userid");
		if (CurrApplication.getInstance_2().getUsermdl() != null) {
			myid = CurrApplication.getInstance_2().getUsermdl().getMemberid();
		}
		loaddata();
		init();
	}

	/**
	 * Index into lists of the topic opened in the detail screen, so onActivityResult knows which
	 * row to update; -1 until a row is clicked.
	 */
	private int itemClickPosition = -1;
	String title = "用户信息";

	private void init() {
		setCenterTitle(title);
		lvmyspeak = (ListView) findViewById(R.id.lvmyspeak);
		// The adapter holds the same lists instance that the tasks append to, so
		// notifyDataSetChanged is enough to show new rows.
		adapter = new TrafficAboutAdapter(UserInfoActivity.this, lists, false);
		adapter.setKeyboardCallback(this);
		headerview = LayoutInflater.from(this).inflate(
				R.layout.userinfo_layout_item, null);
		llNotData = headerview.findViewById(R.id.llNotData);
		// The header takes list position 0, so topic i sits at position i + 1 and the footer at
		// lists.size() + 1.
		lvmyspeak.addHeaderView(headerview);
		initHeadView();
		footerview = LayoutInflater.from(this).inflate(
				R.layout.view_list_bottom_item_layout, null);
		tvlvfooter = (TextView) footerview.findViewById(R.id.tvlvfooter);
		tvlvfooter.setText("");
		footerview.setOnClickListener(null);
		lvmyspeak.addFooterView(footerview);
		llEditPinglun = findViewById(R.id.llEditPinglun);
		tvSend = (TextView) findViewById(R.id.tvSend);
		tvCancel = (TextView) findViewById(R.id.tvCancel);
		editContent = (EditText) findViewById(R.id.editContent);
		tvSend.setOnClickListener(onClickListener);
		tvCancel.setOnClickListener(onClickListener);
		lvmyspeak.setAdapter(adapter);
		lvmyspeak.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View arg1,
					int position, long arg3) {
				// Rejects the header and footer: with 3 topics, positions 1 to 3 open a topic
				// while 0 and 4 return.
				if (position < 1 || position > lists.size()) {
					return;
				}
				ListView lv = (ListView) parent;
				TopicMDL topicMDL = (TopicMDL) lv.getItemAtPosition(position - 1);
				itemClickPosition = position -1;
				Intent intent = new Intent(UserInfoActivity.this,
						HtDetailActivity.class);
				intent.putExtra("topicmdl", lists.get(position-1));
				// The request code lets onActivityResult pick out this screen's return.
				startActivityForResult(intent, HtDetailActivity.REQUEST_HT_DETAIL);
			}
		});
		lvmyspeak.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// When scrolling stops with the last row visible, the next page is requested;
				// loaddata itself drops the request while another load is pending.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& isRefreshFoot) {
					pageindex++;
					loaddata();
				}

				// A finger drag closes an open reply bar and its keyboard.
				if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
					if (llEditPinglun.getVisibility() == View.VISIBLE) {
						PtrCLog.e(TAG, "onScrollStateChanged:隐藏");
						llEditPinglun.setVisibility(View.GONE);
						llEditPinglun.setVisibility(View.GONE);
						editContent.clearFocus();
						hideKeyBoard();
					}
				}

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Example: first visible 5 plus 6 visible rows equals a total of 11, so the end is
				// reached; a total of 12 would clear the flag.
				int i = firstVisibleItem + visibleItemCount;
				if (i == totalItemCount) {
					isRefreshFoot = true;
				} else {
					isRefreshFoot = false;
				}
			}
		});
	}

	/**
	 * Reply task kept so a second send can cancel one still running.
	 */
	AddReplayTask addReplayTask;

	/**
	 * Cancels a running reply before starting another. The author id is read from the
	 * application's user model, so a logged-in user is required here. Longitude, latitude and post
	 * id are sent as "0".
	 */
	private void addReplayData(int position, String content, TopicMDL topicmdl) {
		if (addReplayTask != null) {
			if (addReplayTask.getStatus() == AsyncTask.Status.RUNNING) {
				addReplayTask.cancel(true);
				addReplayTask = null;
			}
		}
		addReplayTask = new AddReplayTask(position, topicmdl);
		addReplayTask.execute(content, topicmdl.getId(), CurrApplication
				.getInstance_2().getUsermdl().getMemberid(), "0", "0", "0");
	}

	View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Cancel hides the reply bar but keeps the typed text, which is cleared only after a
			// successful reply. Send rejects blank input after trimming and otherwise posts it
			// with the topic saved by keyborad.
			if (v.getId() == R.id.tvCancel) {
				llEditPinglun.setVisibility(View.GONE);
				hideKeyBoard();
			} else if (v.getId() == R.id.tvSend) {
				String content = editContent.getText().toString().trim();
				if (TextUtils.isEmpty(content)) {
					DialogHelper.showTost(UserInfoActivity.this, " 请先输入内容");
				} else {
					llEditPinglun.setVisibility(View.GONE);
					hideKeyBoard();
					addReplayData(replayPosition, content, replayTopicMdl);
				}
			}

		}
	};
	/**
	 * Row index and topic chosen by the latest keyborad callback; used when Send is pressed.
	 */
	int replayPosition = -1;
	TopicMDL replayTopicMdl;

	@Override
	public void keyborad(int position, TopicMDL mdl) {
		replayPosition = position;
		replayTopicMdl = mdl;
		if (llEditPinglun.getVisibility() == View.VISIBLE) {
			llEditPinglun.setVisibility(View.GONE);
			editContent.clearFocus();
			hideKeyBoard();
		} else if (llEditPinglun.getVisibility() == View.GONE) {
			lvmyspeak.setSelection(position + 1);
			llEditPinglun.setVisibility(View.VISIBLE);
			editContent.requestFocus();
			InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			im.showSoftInput(editContent, 0);
		}
	}

	protected void hideKeyBoard() {
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// The input field's window token is used, so this works even when no view has focus.
			imm.hideSoftInputFromWindow(editContent.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts a reply and, on success, bumps the stored topic's reply count in place.
	 */
	private class AddReplayTask extends AsyncTask<String, Void, JSONObject> {
		private int position;
		private TopicMDL topicMDL;

		public AddReplayTask(int position, TopicMDL topicMDL) {
			this.position = position;
			this.topicMDL = topicMDL;
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			// The parameter order must match the execute call in addReplayData.
			String content = params[0];
			String topicid = params[1];
			String creatememberid = params[2];
			String longitude = params[3];
			String latitude = params[4];
			String postid = params[5];
			TopicService service = new TopicService(UserInfoActivity.this);
			return service.addReplay(content, topicid,
					creatememberid, longitude, latitude, postid);
		}

		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(UserInfoActivity.this, "");
		};

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					try {
						// A count of "4" becomes "5"; a count that does not parse leaves the value
						// unchanged, and the row is still refreshed.
						int postcount = Integer.parseInt(topicMDL
								.getPostcount()) + 1;
						topicMDL.setPostcount(postcount + "");
					} catch (Exception e) {

					}
					// position comes from the keyborad callback and indexes lists directly, not
					// the list view.
					lists.set(position, topicMDL);
					adapter.notifyDataSetChanged();
					DialogHelper.showTost(UserInfoActivity.this, "评论成功");
					editContent.setText("");
					JUtil.showCreditNews(result, UserInfoActivity.this, false,null);
				} else {
					DialogHelper.showTost(UserInfoActivity.this,
							JUtil.GetErrorString(result, "msg"));
				}
			}
		};
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return from the topic detail screen with extras is applied, and only
		// while the stored index is still within lists.
		if (requestCode == HtDetailActivity.REQUEST_HT_DETAIL && resultCode == Activity.RESULT_OK) {
			if (data != null) {
				if (itemClickPosition >= 0
						&& itemClickPosition < lists.size()) {
					String zan = data.getStringExtra("ZAN");
					String ping = data.getStringExtra("PING");
					String fen = data.getStringExtra("FEN");
					// Nothing changes unless at least one count came back. IS_PRAISZ is then
					// copied even when absent, while each count replaces the old one only if
					// present.
					if (!TextUtils.isEmpty(zan)
							|| !TextUtils.isEmpty(ping)
							|| !TextUtils.isEmpty(fen)) {
						TopicMDL topicMDL = lists.get(itemClickPosition);
						String ispraisz = data
								.getStringExtra("IS_PRAISZ");
						topicMDL.setIspraisz(ispraisz);
						if (!TextUtils.isEmpty(zan)) {
							topicMDL.setPraiszcount(zan);
						}
						if (!TextUtils.isEmpty(ping)) {
							topicMDL.setPostcount(ping);
						}
						if (!TextUtils.isEmpty(fen)) {
							topicMDL.setSharecount(fen);
						}
						// Removing and re-adding at the same index keeps the row order.
						lists.remove(itemClickPosition);
						lists.add(itemClickPosition, topicMDL);
						adapter.notifyDataSetChanged();
					}
				}
			}
		}
	}

	private void initHeadView() {
		tvnickname = (TextView) headerview.findViewById(R.id.tvnickname);
		tvlevelname = (TextView) headerview.findViewById(R.id.tvlevelname);
		ivattention = (ImageView) headerview.findViewById(R.id.ivattention);
		ivinfos = (ImageView) headerview.findViewById(R.id.ivinfos);
		tvattenfans = (TextView) headerview.findViewById(R.id.tvattenfans);
		ivmyicon = (ImageView) headerview.findViewById(R.id.ivmyicon);
		ivgender = (ImageView) headerview.findViewById(R.id.ivgender);
		tvsignature = (TextView) headerview.findViewById(R.id.tvsignature);
		img_etc = (ImageView) headerview.findViewById(R.id.img_etc);
		ivcarlogo = (ImageView) headerview.findViewById(R.id.ivcarlogo);
	}

	/**
	 * Fills the header from usermdl and attentionstatus and attaches its click handlers. Both the
	 * profile task and the attention task call it, in whichever order they finish; while usermdl
	 * is still null only the listeners are set, and the later call fills in the fields.
	 */
	private View setHeadView() {
		/**
		 * 头部View开始
		 */
		if (usermdl != null) {
			if (usermdl.getCarlogo() != null
					&& usermdl.getCarlogo().trim().length() > 0) {
				ivcarlogo.setVisibility(View.VISIBLE);
				imageLoader.displayImage(usermdl.getCarlogo(), ivcarlogo,
						ImageLoadHelper.getoptions(15, UserInfoActivity.this));
			} else {
				ivcarlogo.setVisibility(View.GONE);
			}
			tvnickname
					.setText(usermdl.getNickname() == null ? "无昵称" : usermdl
							.getNickname());
			tvlevelname
					.setText(usermdl.getApplevel() == null ? "未知" : usermdl
							.getApplevel());
			tvattenfans.setText("关注：" + usermdl.getAttentioncount() + "   |   "
					+ "粉丝：" + usermdl.getFanscount());
			imageLoader.displayImage(usermdl.getIcon(), ivmyicon,
					ImageLoadHelper.getoptions(45, this));
			// "0" selects the lady icon, any other value the gentleman icon, and a null gender
			// leaves the image as it was.
			if (usermdl.getGender() != null) {
				if (usermdl.getGender().equals("0")) {
					ivgender.setImageResource(R.drawable.ic_lady);
				} else {
					ivgender.setImageResource(R.drawable.ic_gentleman);
				}
			}
			// Status "0" leaves the icon untouched.
			if (attentionstatus.equals("1")) {
				ivattention.setImageResource(R.drawable.ic_alattention);
			} else if (attentionstatus.equals("2")) {
				ivattention.setImageResource(R.drawable.ic_bothattention);
			}
			tvsignature.setText("个性签名:"
					+ (usermdl.getSignature() == null ? "" : usermdl
							.getSignature()));
			// img_etc shows only when getUnitollobu returns text.
			if (!TextUtils.isEmpty(usermdl.getUnitollobu())) {
				img_etc.setVisibility(View.VISIBLE);
			} else {
				img_etc.setVisibility(View.GONE);
			}
		}

		/**
		 * 头部信息结束
		 */
		ivattention.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Without a viewer id the login flow opens. Otherwise a follow is sent only while
				// the status is "0", so taps in the other states do nothing.
				if (myid == null || myid.equals("")) {
					UIUtil.LoginNormal(UserInfoActivity.this);
				} else {
					if (attentionstatus.equals("0")) {
						followTask task = new followTask();
						task.execute("");
					}
				}
			}
		});

		ivinfos.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(UserInfoActivity.this,
						UserDetailInfoActivity.class);
				intent.putExtra("userid", usermdl.getMemberid());
				intent.putExtra("attentionstatus", attentionstatus);
				startActivity(intent);
			}
		});
		ivmyicon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(UserInfoActivity.this,
						BigImageActivity.class);
				intent.putExtra("imageurl", usermdl.getIcon());
				startActivity(intent);
			}
		});
		headerview.setOnClickListener(null);
		return headerview;
	}

	/**
	 * Restarts paging from page 1 with an empty list; clearing loadBool first lets loaddata accept
	 * the call.
	 */
	private void resetloaddata() {
		pageindex = 1;
		lists.clear();
		loadBool = false;
		loaddata();
	}

	private void loaddata() {
		// loadBool gates all paging. It is cleared after a page returns topics, after a failed
		// request, or by resetloaddata(). An empty page leaves it true, and further
		// scrolling then fetches nothing. Every accepted call also refetches the profile and the
		// attention status.
		if (!loadBool) {
			loadBool = true;
			UpdateUserInfo updateuinfo = new UpdateUserInfo();
			updateuinfo.execute("");
			checkAttentionTask resttask = new checkAttentionTask();
			resttask.execute("");
			getmytopic task = new getmytopic();
			// pagesize and pageindex are passed as strings; getmytopic hands them to the service
			// with the index before the size.
			task.execute(myid, userid, pagesize + "", pageindex + "");
		}
	}

	private View llNotData;

	/**
	 * Fetches one page of the member's topics and appends it to lists.
	 */
	private class getmytopic extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected JSONObject doInBackground(String... params) {
			String myid = params[0];
			String userid = params[1];
			String pagesize = params[2];
			String pageindex = params[3];
			TopicService service = new TopicService(UserInfoActivity.this);
			return service.getMyTopic(myid, userid, pageindex,
					pagesize);
		}

		protected void onPreExecute() {
			super.onPreExecute();
			// onPreExecute runs at once on the calling thread, so loadBool is already set when
			// execute returns.
			loadBool = true;
			DialogHelper.showLoading(UserInfoActivity.this, "");
		};

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					PtrCLog.e(TAG, "result:" + result.toString());
					List<TopicMDL> datas = JUtil.fromJson(result,
							new TypeToken<List<TopicMDL>>() {
							}.getType());
					// A page with topics is appended, the footer text is cleared, the no-data view
					// is hidden and paging reopens. An empty page shows the no-more-data toast and
					// footer text.
					if (datas != null && datas.size() > 0) {
						lists.addAll(datas);
						adapter.notifyDataSetChanged();
						loadBool = false;
						tvlvfooter.setText("");
						if (llNotData.getVisibility() != View.GONE) {
							llNotData.setVisibility(View.GONE);
						}
					} else {
						if (pageindex > 1) {
							loadBool = true;
						}
						DialogHelper.showTost(UserInfoActivity.this, "没有更多数据");
						tvlvfooter.setText("没有更多数据");
					}
				} else {
					// A failed or missing response clears loadBool so the next scroll to the end
					// can load again.
					loadBool = false;
					DialogHelper.showTost(UserInfoActivity.this,
							JUtil.GetErrorString(result, "msg"));
				}
			} else {
				loadBool = false;
			}
		};
	}

	/**
	 * Asks the same member-info service as UpdateUserInfo but keeps only attentionstatus from the
	 * reply, then redraws the header.
	 */
	private class checkAttentionTask extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected JSONObject doInBackground(String... params) {
			UserService service = new UserService(UserInfoActivity.this);
			return service.getMemberInfo(userid, myid);
		}

		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(UserInfoActivity.this, "");
		};

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					attentionstatus = JUtil.GetString(result,
							"attentionstatus");
					setHeadView();
				} else {
					DialogHelper.showTost(UserInfoActivity.this,
							JUtil.GetErrorString(result, "msg"));
				}
			}
		};
	}

	/**
	 * Follows the member and, on success, reruns checkAttentionTask so the new status reaches the
	 * header icon.
	 */
	private class followTask extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected JSONObject doInBackground(String... params) {
			MemberrelationService service = new MemberrelationService(
					UserInfoActivity.this);
			return service.follow(myid, userid);
		}

		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(UserInfoActivity.this, "");
		};

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					checkAttentionTask resttask = new checkAttentionTask();
					resttask.execute("");
					JUtil.showCreditNews(result, UserInfoActivity.this, false,null);
				} else {
					DialogHelper.showTost(UserInfoActivity.this,
							JUtil.GetErrorString(result, "msg"));
				}
			}
		};
	}

	/**
	 * Parses the member-info reply into usermdl and redraws the header; unlike the other tasks it
	 * shows no loading dialog. When a model is parsed, TabHostActivity.sendBReceiver is called
	 * with this activity.
	 */
	private class UpdateUserInfo extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected JSONObject doInBackground(String... params) {
			UserService service = new UserService(UserInfoActivity.this);
			return service.getMemberInfo(userid, myid);
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			// Logged before the null check, so a null reply prints as "null".
			PtrCLog.e(TAG, "user result:" + result);
			if (result != null && JUtil.GetJsonStatu(result)) {
				usermdl = JUtil.fromJson(result,UserMDL.class);
				setHeadView();
				if (usermdl != null) {
					TabHostActivity.sendBReceiver(UserInfoActivity.this);
				}
			}
		}
	}

	/**
	 * Opens MyUserInfoActivity for the rlwodeziliao view and MySpeakActivity for llmyht; any other
	 * id is ignored.
	 */
	private View.OnClickListener clicklistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.rlwodeziliao) {
				Intent intent = new Intent(UserInfoActivity.this,
						MyUserInfoActivity.class);
				startActivity(intent);
			} else if (v.getId() == R.id.llmyht) {
				Intent intent = new Intent(UserInfoActivity.this,
						MySpeakActivity.class);
				startActivity(intent);
			}
		}
	};
}
