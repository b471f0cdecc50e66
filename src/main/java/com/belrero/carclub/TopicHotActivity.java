/*
 * Shows the detail screen for one featured topic. The topic id comes from the launching Intent,
 * and init wires the views and adapters. init then starts three background loads (topic info,
 * replies and the like list), and each AsyncTask's onPostExecute refills a shared list (nextList,
 * replayList or dzanlist) and notifies its adapter on the UI thread. The click listener handles
 * liking, opening the reply bar, submitting a reply and sharing; a successful reply or like
 * triggers reloads so counters and lists refresh. posiid together with the input hint decides
 * whether a reply targets the topic itself or a tapped comment.
 */
package com.belrero.carclub;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.belrero.carclub.adapter.NextTopicAdapter;
import com.belrero.carclub.adapter.ReplayDetailAdapter;
import com.belrero.carclub.adapter.TopicDianZanAdapter;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.NexttopicsMDL;
import com.belrero.carclub.model.ReplayMDL;
import com.belrero.carclub.model.TopicDianZanMDL;
import com.belrero.carclub.model.TopicHotInfoMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.carclub.util.UIUtil;
import com.belrero.webservice.TopicService;

import in.srain.cube.views.ptr.util.PtrCLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @desc 精华话题详情界面
 */
public class TopicHotActivity extends BaseActivity {
	ImageView ivshare;
	private static final String TAG = "TopicHotActivity";
	private LinearLayout llItem1, llItem2, llItem3;
	private ImageView imgItem1, imgItem2, imgItem3;
	private WebView wvContent;
	private Button btnSubmit;
	/**
	 * item1 records whether llItem1's icon currently shows the checked drawable; each tap on
	 * llItem1 flips it.
	 */
	private boolean item1 = false, item2 = false;
	/**
	 * Topic id from the "id" Intent extra; it is sent with every service call and handed to
	 * ReplayDetailAdapter.
	 */
	private String id;
	/**
	 * Starts as an empty model so the click handlers can run before GetHotInfo returns; GetHotInfo
	 * replaces it with the parsed result, and each use checks it for null first.
	 */
	private TopicHotInfoMDL infoMdl = new TopicHotInfoMDL();
	private List<NexttopicsMDL> nextList = new ArrayList<NexttopicsMDL>();
	private List<ReplayMDL> replayList = new ArrayList<ReplayMDL>();
	private NextTopicAdapter nextAdapter;
	private ReplayDetailAdapter replayAdapter;
	private ListView lvTalk, lvNext;

	private EditText etEditTalk;
	/**
	 * Target of a new reply: "0" means the topic itself, otherwise the id of the tapped comment.
	 * Tapping a row in lvTalk sets it, opening the bar through llItem3 resets it, and it travels
	 * as the last argument of addreplay.
	 */
	private String posiid = "0";
	private int whichreplay = 0;// 点击了那条评论，额外设置的条件
	/**
	 * Reply paging: pageindex 1 replaces replayList, and any higher page is appended to it.
	 */
	int pagesize = 100;
	int pageindex = 1;
	/**
	 * Set by onScroll while the last row is visible; onScrollStateChanged reads it to decide
	 * whether to fetch the next page.
	 */
	boolean isRefreshFoot = false;
	boolean loadBool = false;
	int myposition = 0;
	TextView tv_pinlun;
	TextView tv_dianzan;

	private boolean isShowMore = true;
	private LinearLayout rlBottomLayout;
	RadioGroup rgpselect;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setBaseContentLayout(R.layout.topichotlayout);
		super.onCreate(savedInstanceState);
		id = getIntent().getStringExtra("id");
		// showMore defaults to true; false hides the right-hand button and makes
		// rightclicklistener do nothing.
		isShowMore = getIntent().getBooleanExtra("showMore", true);
		if (isShowMore)
			setrightstyle("往期回顾", 0);
		setCenterTitle("车友说说");
		init();
	}

	/**
	 * Like-list paging: a single request for up to 80 rows, starting from page 1.
	 */
	int pagesize1 = 80;
	int pageindex1 = 1;
	private boolean loadBool1 = false;
	List<TopicDianZanMDL> dzanlist = new ArrayList<TopicDianZanMDL>();
	private ListView lvtopicdianzan;
	TopicDianZanAdapter topicdianzanadapter;

	private void init() {
		llItem1 = (LinearLayout) findViewById(R.id.ll_item1);
		llItem2 = (LinearLayout) findViewById(R.id.ll_item2);
		llItem3 = (LinearLayout) findViewById(R.id.ll_item3);
		tv_pinlun = (TextView) findViewById(R.id.tv_pinlun);
		tv_dianzan = (TextView) findViewById(R.id.tv_dianzan);
		imgItem1 = (ImageView) findViewById(R.id.img_item1);
		imgItem2 = (ImageView) findViewById(R.id.img_item2);
		imgItem3 = (ImageView) findViewById(R.id.img_item3);
		wvContent = (WebView) findViewById(R.id.wv_content);
		lvTalk = (ListView) findViewById(R.id.lv_hot_talk_list);
		lvNext = (ListView) findViewById(R.id.lv_next_topic_list);
		lvtopicdianzan = (ListView) findViewById(R.id.lvdianzan);
		etEditTalk = (EditText) findViewById(R.id.et_hot_talk);
		btnSubmit = (Button) findViewById(R.id.btn_topic_hot_submit);
		rlBottomLayout = (LinearLayout) findViewById(R.id.ll_bottom_layout);
		// The adapters hold the same list instances that the tasks mutate before calling
		// notifyDataSetChanged, so these lists must be cleared and refilled, never reassigned.
		nextAdapter = new NextTopicAdapter(this, nextList);
		ivshare=(ImageView) findViewById(R.id.ivshare);
		lvNext.setAdapter(nextAdapter);
		replayAdapter = new ReplayDetailAdapter(replayList, this, id);
		lvTalk.setAdapter(replayAdapter);

		topicdianzanadapter = new TopicDianZanAdapter(this, dzanlist);
		lvtopicdianzan = (ListView) findViewById(R.id.lvdianzan);
		lvtopicdianzan.setAdapter(topicdianzanadapter);
		// Opening a following topic starts a fresh instance of this activity for its id and
		// finishes this one, so topics do not pile up on the back stack. The new Intent carries no
		// showMore extra, so it defaults to true.
		lvNext.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowId) {
				Intent intent = new Intent();
				intent.setClass(TopicHotActivity.this, TopicHotActivity.class);
				intent.putExtra("id", nextList.get(position).getId());
				startActivity(intent);
				finish();
			}
		});

		rgpselect = (RadioGroup) findViewById(R.id.rgtag);
		// Switches between the comment list and the liker list by visibility only; both lists stay
		// loaded.
		rgpselect
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						if (checkedId == R.id.rbpinglun) {
							lvTalk.setVisibility(View.VISIBLE);
							lvtopicdianzan.setVisibility(View.GONE);
						} else if (checkedId == R.id.rbdianzan) {
							lvtopicdianzan.setVisibility(View.VISIBLE);
							lvTalk.setVisibility(View.GONE);
						}
					}

				});
		// Tapping a comment aims the next reply at it: posiid takes the comment id, the input bar
		// appears, and the hint names the commenter.
		lvTalk.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowId) {
				whichreplay = 1;
				posiid = replayList.get(position).getId();
				rlBottomLayout.setVisibility(View.VISIBLE);
				etEditTalk.setHint("回复：" + replayList.get(position).getNickname());
			}
		});

		// JavaScript is on, and wide viewport with overview mode fits the page to the view width;
		// setSupportZoom(false) turns zooming off despite the built-in controls.
		WebSettings webSettings = wvContent.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(false);
		wvContent.setWebViewClient(new WebViewClient());
		// Member id "0" is sent when nobody is logged in.
		String mid = "0";
		if (CurrApplication.getInstance_2().islogin){
			mid = CurrApplication.getInstance_2().getUsermdl().getMemberid();
		}
		getInfo(mid);
		getReplay();

		llItem1.setOnClickListener(clickListener);
		llItem2.setOnClickListener(clickListener);
		llItem3.setOnClickListener(clickListener);
		btnSubmit.setOnClickListener(clickListener);
		ivshare.setOnClickListener(clickListener);

		// Endless paging for replies. For example, with firstVisibleItem 0, 10 visible and 10
		// total, onScroll flags the bottom; when scrolling then goes idle, pageindex becomes 2 and
		// getReplay runs. A list short enough to fit on screen is always flagged, so every idle
		// event asks for another page.
		lvTalk.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& isRefreshFoot) {
					pageindex++;
					getReplay();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
					// 到底
					isRefreshFoot = true;
				} else {
					isRefreshFoot = false;
				}
			}
		});
		loaddzdata();
	}

	@Override
	public void rightclicklistener() {
		super.rightclicklistener();
		// Opens TopicListActivity only when the previous-topics button was enabled.
		if (isShowMore) {
			Intent intent = new Intent(TopicHotActivity.this,
					TopicListActivity.class);
			startActivity(intent);
		}
	}

	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			// The three items and the submit button are matched by view identity, and the share
			// icon by its id.
			if (view.equals(llItem1)) {
				if (item1) {
					imgItem1.setImageResource(R.drawable.mylistitemdown);
					item1 = false;
				} else {
					imgItem1.setImageResource(R.drawable.mylistitemdowncheck);
					item1 = true;
				}

			} else if (view.equals(llItem2)) {
				// Liking needs a login (islogin opens the login screen otherwise) and a known like
				// state. "0" means not yet liked, so a like request is sent with "0" as its third
				// value; an already-liked topic only shows a toast, because this path never
				// unlikes.
				if (islogin() && infoMdl != null
						&& infoMdl.getIspraisz() != null) {
					loadBool1 = false;
					if (infoMdl.getIspraisz().equals("0")) { // 未点赞过
						new TopicPraisz()
								.execute(
										id,
										CurrApplication.getInstance_2()
												.getUsermdl().getMemberid(), "0");
					} else {// 已经点赞过的
						DialogHelper.showTost(TopicHotActivity.this,
								"已经点过赞了");
					}
				}

			} else if (view.equals(llItem3)) {
				// Toggles the input bar; each opening resets the reply target to the topic owner.
				if (rlBottomLayout.getVisibility() == View.VISIBLE) {
					rlBottomLayout.setVisibility(View.GONE);
				} else {
					rlBottomLayout.setVisibility(View.VISIBLE);
					posiid = "0";
					etEditTalk.setHint("回复：楼主");
				}

			} else if (view.equals(btnSubmit)) {
				// Submitting needs a login and non-empty text. Arguments follow addreplay's order:
				// content, topic id, member id, longitude "0", latitude "0", then posiid.
				if (islogin()) {
					if (etEditTalk.getText().toString().equals("")) {
						etEditTalk.setError("不能回复空内容");
					} else {
						new addreplay().execute(etEditTalk.getText().toString(),
								id, CurrApplication.getInstance_2()
										.getUsermdl().getMemberid(), "0", "0",
								posiid);
					}
				}
			}
			else if(view.getId()==R.id.ivshare){
				// The share uses the topic's image, or the default logo when it has none, and a
				// link built from the topic id.
				if(infoMdl!=null){
					String imgUrl= infoMdl.getJpg();
					if(TextUtils.isEmpty(imgUrl)){
						imgUrl="http://app.example/AppServer/images/logo.png";
					}
					UIUtil.ShowShare(TopicHotActivity.this, infoMdl.getTitle(), infoMdl.getContent(), imgUrl, "http://app.example/AppServer/share/showHotTopic?id="+infoMdl.getId());	
				}
			}
		}
	};

	/**
	 * A still-running info task is cancelled before a new one starts, and AsyncTask then skips
	 * that task's onPostExecute, so an older response cannot overwrite a newer one. A task that is
	 * still pending is not cancelled.
	 */
	private void getInfo(String... str) {
		if (getInfoTask != null
				&& getInfoTask.getStatus() == AsyncTask.Status.RUNNING) {
			getInfoTask.cancel(true);
		}
		getInfoTask = new GetHotInfo();
		getInfoTask.execute(str);
	}

	/**
	 * Reads pagesize and pageindex from the fields when it runs, so callers set pageindex before
	 * calling; a running reply task is cancelled first, as in getInfo.
	 */
	private void getReplay(String... str) {
		if (getReplayTask != null
				&& getReplayTask.getStatus() == AsyncTask.Status.RUNNING) {
			getReplayTask.cancel(true);
		}
		getReplayTask = new GetTopicReplay();
		getReplayTask.execute("");
	}

	/**
	 * Returns true when logged in; otherwise it starts the login flow and returns false, so
	 * callers simply skip their action.
	 */
	private boolean islogin() {
		if (CurrApplication.getInstance_2().islogin) {
			return true;
		} else {
			UIUtil.LoginNormal(this);
			return false;
		}

	}

	private void resetdzdata() {
		dzanlist.clear();
		loaddzdata();
	}

	/**
	 * Requests page pageindex1 of up to pagesize1 likers for this topic.
	 */
	private void loaddzdata() {
		loadBool1 = true;
		new getTopicPraisz().execute(this.id, pagesize1 + "", pageindex1 + "");
	}

	/**
	 * Task handles kept so getInfo and getReplay can cancel a request still in flight.
	 */
	private GetHotInfo getInfoTask;
	private GetTopicReplay getReplayTask;

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * @desc 获取话题信息
	 */
	class GetHotInfo extends AsyncTask<String, String, JSONObject> {
		/**
		 * Shows a loading dialog that onPostExecute closes whatever the outcome.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(TopicHotActivity.this, "获取数据中");
		}

		@Override
		protected JSONObject doInBackground(String... str) {
			TopicService service = new TopicService(TopicHotActivity.this);
			// str[0] is the member id passed by getInfo; the topic id comes from the field.
			return service.getHotTopicById(id, str[0]);
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			// A null result means the request itself failed (network toast); a false status shows
			// the server's "msg" instead.
			if (result != null) {
				PtrCLog.e(TAG, "result:" + result);
				if (JUtil.GetJsonStatu(result)) {
					PtrCLog.e("MainActivity", "result:" + result);
					infoMdl = (TopicHotInfoMDL) JUtil.fromJson(result,
							new TypeToken<TopicHotInfoMDL>() {
							}.getType());
					if (infoMdl != null) {
						// nextList is cleared before it is refilled, so repeated loads such as the
						// one after a reply do not duplicate rows. The counters are reset here
						// from the server's values.
						nextList.clear();
						wvContent.loadUrl(infoMdl.getUrl());
						tv_dianzan.setText(infoMdl.getPraiszcount());
						tv_pinlun.setText(infoMdl.getPostcount());
						nextList.addAll(infoMdl.getNexttopics());
						nextAdapter.notifyDataSetChanged();
						UIUtil.setListViewHeight(lvNext);
						// Any ispraisz value other than "0" shows the checked like icon.
						if (!infoMdl.getIspraisz().equals("0")) {
							imgItem2.setImageDrawable(getResources()
									.getDrawable(R.drawable.mylistitemupcheck));
						} else {
							imgItem2.setImageDrawable(getResources()
									.getDrawable(R.drawable.mylistitemup));
						}
					}
				} else {
					DialogHelper.showTost(TopicHotActivity.this,
							JUtil.GetErrorString(result, "msg"));
				}
			} else {
				DialogHelper.showTost(TopicHotActivity.this, "网络不给力！");
			}
		}
	}

	/**
	 * @desc 获取话题评论
	 */
	class GetTopicReplay extends AsyncTask<String, String, JSONObject> {

		@Override
		protected JSONObject doInBackground(String... params) {
			TopicService service = new TopicService(TopicHotActivity.this);
			// Member id "0" is used when there is no user model.
			return service.getTopicReplay(
					CurrApplication.getInstance_2().getUsermdl() == null ? "0"
							: CurrApplication.getInstance_2().getUsermdl()
									.getMemberid(), id, pagesize + "", pageindex
							+ "");
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					List<ReplayMDL> replays = (List) JUtil.fromJson(result,
							new TypeToken<List<ReplayMDL>>() {
							}.getType());
					// An empty page leaves the list as it is; when enableLocation is set it shows
					// a "no more data" toast, and loadBool is set only past page 1.
					if (replays != null && replays.size() > 0) {
						if (pageindex == 1) {
							replayList.clear();
						}
						replayList.addAll(replays);
						replayAdapter.notifyDataSetChanged();
						UIUtil.setListViewHeight(lvTalk);
						loadBool = false;
					} else {
						if (enableLocation) {
							if (pageindex > 1) {
								loadBool = true;
							}
							DialogHelper.showTost(TopicHotActivity.this,
									"没有更多数据");
						}
					}
				} else {
					DialogHelper.showTost(TopicHotActivity.this,
							JUtil.GetErrorString(result, "msg"));
				}
			} else {
				DialogHelper.showTost(TopicHotActivity.this, "网络不给力！");
			}
		}

	}

	// 回复
	private class addreplay extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					DialogHelper.showTost(TopicHotActivity.this, "回复成功");
					rlBottomLayout.setVisibility(View.GONE);
					etEditTalk.setText("");
					// After a successful reply the whole reply list reloads from page 1 and the
					// topic info is refetched. The comment counter is bumped locally at once (for
					// example "12" becomes "13") until the refreshed info resets it.
					pageindex = 1;
					getReplay();
					String mid = "0";
					if (CurrApplication.getInstance_2().islogin){
						mid = CurrApplication.getInstance_2().getUsermdl().getMemberid();
					}
					getInfo(mid);
					int count = Integer.parseInt(tv_pinlun.getText().toString());
					count++;
					tv_pinlun.setText(count + "");
				} else {
					DialogHelper.showTost(TopicHotActivity.this,
							JUtil.GetErrorString(result, "msg"));
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(TopicHotActivity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			// Parameter order must match the caller: content, topic id, member id, longitude,
			// latitude, and the target post id.
			String content = params[0];
			String topicid = params[1];
			String creatememberid = params[2];
			String longitude = params[3];
			String latitude = params[4];
			String postid = params[5];
			JSONObject result = null;
			TopicService service = new TopicService(TopicHotActivity.this);
			result = service.addReplay(content, topicid, creatememberid,
					longitude, latitude, postid);
			return result;
		}

	}

	// 取消点赞
	private class cancelPraisz extends AsyncTask<String, Void, JSONObject> {
		/**
		 * Post id given to the constructor and sent as the third argument of the unlike call.
		 */
		String pid = "";

		public cancelPraisz(String postid) {
			pid = postid;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					// A successful unlike decrements the shown count (for example "5" becomes
					// "4"), marks the model as not liked, restores the plain icon and reloads the
					// likers.
					tv_dianzan.setText(Integer.parseInt(tv_dianzan.getText()
							.toString()) - 1
							+ "");
					infoMdl.setIspraisz("0");
					imgItem2.setImageDrawable(getResources().getDrawable(
							R.drawable.mylistitemup));
					loaddzdata();
				} else {
					DialogHelper.showTost(TopicHotActivity.this,
							JUtil.GetErrorString(result, "msg"));
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(TopicHotActivity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String topicid = params[0];
			String memberid = params[1];
			JSONObject result = null;
			TopicService service = new TopicService(TopicHotActivity.this);
			result = service.cancelPraisz(topicid, memberid, pid);
			return result;
		}

	}

	// 话题点赞
	private class TopicPraisz extends AsyncTask<String, Void, JSONObject> {
		String topicid;
		String memberid;
		String dianzanid;

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					// A successful like increments the count (for example "4" becomes "5"), sets
					// ispraisz to "1" so a second tap only shows a toast, and reloads the likers.
					tv_dianzan.setText(Integer.parseInt(tv_dianzan.getText()
							.toString()) + 1
							+ "");
					infoMdl.setIspraisz("1");
					imgItem2.setImageDrawable(getResources().getDrawable(
							R.drawable.mylistitemupcheck));
					loaddzdata();
				} else {
					DialogHelper.showTost(TopicHotActivity.this,
							JUtil.GetErrorString(result, "msg"));
				}
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(TopicHotActivity.this, "");
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			// Values arrive in the order topic id, member id, third value; the click handler
			// passes "0" as the third.
			topicid = params[0];
			memberid = params[1];
			dianzanid = params[2];
			JSONObject result = null;
			TopicService service = new TopicService(TopicHotActivity.this);
			result = service.TopicPraisz(topicid, memberid, dianzanid);
			return result;
		}

	}

	private class getTopicPraisz extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String topicid, size, index;
			JSONObject result = null;
			topicid = params[0];
			size = params[1];
			index = params[2];
			TopicService service = new TopicService(TopicHotActivity.this);
			// The service takes index before size, the reverse of the params order. For example,
			// loaddzdata's (id, "80", "1") reaches the service as (member, id, "1", "80").
			result = service
					.getTopicPraisz(
							CurrApplication.getInstance_2().getUsermdl() == null ? "0"
									: CurrApplication.getInstance_2().getUsermdl()
											.getMemberid(), topicid, index,
							size);
			return result;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					List<TopicDianZanMDL> datas = (List) JUtil.fromJson(result,
							new TypeToken<List<TopicDianZanMDL>>() {
							}.getType());
					// The list is replaced only when the response has rows; an empty result leaves
					// the old likers on screen and loadBool1 stays true.
					if (datas != null && datas.size() > 0) {

						dzanlist.clear();
						dzanlist.addAll(datas);
						topicdianzanadapter.notifyDataSetChanged();
						UIUtil.setListViewHeight(lvtopicdianzan);
						loadBool1 = false;
					}
				} else {
					DialogHelper.showTost(TopicHotActivity.this,
							JUtil.GetErrorString(result, "msg"));
				}
			}
		}

	}
}
