/*
 * Home screen activity that shows forum entry panels, a rotating banner, the latest hot topic and
 * the member's sign-in state. init runs once from onCreate: it looks up views, attaches one shared
 * click listener, and starts the tag version check and the banner download. onResume runs on every
 * return to the screen: it refetches today's topic counts, the hot topic, the city text and the
 * member info. Forum screens open only once TagsUtils has a cached tag list; otherwise TagsTask
 * downloads the tags, stores them through DbUtils and then opens the screen. The banner Timer and
 * the page listener both write pageflag, and handler moves the pager on the main thread.
 */
package com.belrero.carclub;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belrero.carclub.adapter.ViewPageAdapter;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.BannerMDL;
import com.belrero.carclub.model.DataVer;
import com.belrero.carclub.model.TagsMDL;
import com.belrero.carclub.model.TopicCountMDL;
import com.belrero.carclub.model.TopicHotNewMDL;
import com.belrero.carclub.model.UserMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.ImageLoadHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.carclub.util.SpUtil;
import com.belrero.carclub.util.TagsUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.CustomViewPager;
import com.belrero.webservice.AppService;
import com.belrero.webservice.SysService;
import com.belrero.webservice.TopicService;
import com.belrero.webservice.UserService;

import in.srain.cube.views.ptr.util.PtrCLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class MainActivity extends BaseActivity {

	protected static final int MSG_SIGN_HEIGHT = 0;
	ViewPageAdapter viewpageradapter;

	/**
	 * One listener serves every clickable view and branches on view id. The three forum panels and
	 * the tip-off button look up the cached tags for forum key "1" to "4". A non-empty list opens
	 * the forum screen at once. An empty or null list calls saveTags(0, key) instead, and TagsTask
	 * opens the same screen after it stores the tags; version 0 leaves the stored tag version
	 * unchanged.
	 */
	private View.OnClickListener onclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.rllubaobao) {
				List<TagsMDL> tags = TagsUtils.getTag(mContext, "1");
				if (tags != null && tags.size() > 0) {
					Intent intent = new Intent(MainActivity.this,
							TrafficAboutActivity.class);
					startActivity(intent);
					PtrCLog.e(TAG, "本地已存储 FORUM_TRAFFIC");
				} else {
					PtrCLog.e(TAG, "本地未存储 FORUM_TRAFFIC");
					saveTags(0, "1");
				}
			} else if (v.getId() == R.id.rlcarshai) {
				List<TagsMDL> tags = TagsUtils.getTag(mContext, "2");
				if (tags != null && tags.size() > 0) {
					Intent intent = new Intent(MainActivity.this,
							CarFrendActivity.class);
					startActivity(intent);
					PtrCLog.e(TAG, "本地已存储 FORUM_CAR_FRIEND");
				} else {
					PtrCLog.e(TAG, "本地未存储 FORUM_CAR_FRIEND");
					saveTags(0, "2");
				}
			} else if (v.getId() == R.id.rlquickhelp) {
				List<TagsMDL> tags = TagsUtils.getTag(mContext, "3");
				if (tags != null && tags.size() > 0) {
					Intent intent = new Intent(MainActivity.this,
							QuickHelpActivity.class);
					startActivity(intent);
					PtrCLog.e(TAG, "本地已存储 FORUM_QUICK_HELP");
				} else {
					PtrCLog.e(TAG, "本地未存储 FORUM_QUICK_HELP");
					saveTags(0, "3");
				}
			} else if (v.getId() == R.id.ll_car_friend) {
				// topicHotNewmdl is set only by GetNewHotTopic, so taps that come before that task
				// succeeds do nothing.
				if (topicHotNewmdl != null) {
					Intent intent = new Intent();
					intent.putExtra("id", topicHotNewmdl.getId());
					intent.setClass(mContext, TopicHotActivity.class);
					startActivity(intent);
				}
			} else if (v.getId() == R.id.img_unitoll) {
				// isLogin opens the login screen when the member is logged out. A logged-in member
				// with a null or empty card number goes to card binding; otherwise the monthly
				// bill opens.
				if (isLogin()) {
					if (CurrApplication.getInstance_2().getUsermdl()
							.getUnitollcard() == null
							|| CurrApplication.getInstance_2().getUsermdl()
									.getUnitollcard().equals("")) {
						startActivity(new Intent(MainActivity.this,
								BindUnitollCardStep1Activity.class));
					} else {
						Intent intent = new Intent();
						intent.setClass(MainActivity.this,
								MonthBillActivity.class);
						startActivity(intent);
					}
				}
			} else if (v.getId() == R.id.ivclickqd) {
				// This branch checks for a user model rather than the islogin flag. Only an isQian
				// value of "0" (not yet signed) starts Signtask, so a tap after signing has no
				// effect.
				if (CurrApplication.getInstance_2().getUsermdl() != null) {
					String isqd = CurrApplication.getInstance_2().getUsermdl()
							.getIsQian();
					if (isqd.equals("0")) {
						new Signtask().execute("");
					}
				} else {
					UIUtil.LoginNormal(MainActivity.this);
				}
			} else if(v.getId() == R.id.img_mymsg){
				if(isLogin()){
					Intent intent=new Intent();
					intent.setClass(MainActivity.this, MyMessageActivity.class);
					startActivity(intent);
				}
			}else if(v.getId() == R.id.tv_baoliao){
				// Unlike the three forum panels, the tip-off entry requires login before it checks
				// the cached tags for forum "4".
				if(isLogin()){
					List<TagsMDL> tags = TagsUtils.getTag(mContext, "4");
					if (tags != null && tags.size() > 0) {
						Intent intent = new Intent();
						intent.setClass(MainActivity.this,
								AddBaoliaoActivity.class);
						startActivity(intent);
						PtrCLog.e(TAG, "本地已存储 FORUM_TIP_OFF");
					} else {
						PtrCLog.e(TAG, "本地未存储 FORUM_TIP_OFF");
						saveTags(0, "4");
					}
				}
			}
		}
	};
	private static final String TAG = "MainActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.activity_main_, true);
		super.onCreate(savedInstanceState);
		// init runs after super.onCreate because it finds every view by id in the layout given to
		// setBaseContentLayout.
		init();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Cancelling the timer and removing pending what=1 messages stops the banner auto-advance
		// from reaching pager after the activity is destroyed.
		if (timer != null) {
			timer.cancel();
		}
		handler.removeMessages(1);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A count task still running from an earlier resume is cancelled first. A cancelled
		// AsyncTask does not run onPostExecute, so a stale result cannot overwrite the fresh one.
		if (gettopicasnctask != null
				&& gettopicasnctask.getStatus() == GetTodayTopicCount.Status.RUNNING) {
			gettopicasnctask.cancel(true);
		}
		gettopicasnctask = new GetTodayTopicCount();
		gettopicasnctask.execute();
		getnewhottopic();
		getlocation();
		// isQian "1" means the member has already signed, which shows the signed images. Any other
		// value shows the unsigned images and hides tvqiandao. UpdateUserInfo then reloads the
		// member in the background and sets the message dot.
		if (CurrApplication.getInstance_2().getUsermdl() != null) {
			CurrApplication.getInstance_2().getUsermdl().getLoginexp();
			String qdflag = CurrApplication.getInstance_2().getUsermdl()
					.getIsQian();
			if (qdflag.equals("1")) {
				ivclickqd.setImageResource(R.drawable.img_sign_ok);
				ivcar.setImageResource(R.drawable.mainbottomcarimg);
			} else {
				ivclickqd.setImageResource(R.drawable.img_sign_no);
				tvqiandao.setVisibility(View.GONE);
				ivcar.setImageResource(R.drawable.main_bottom_car_no_sign_img);
			}
			new UpdateUserInfo().execute(CurrApplication.getInstance_2()
					.getUsermdl().getMemberid());
		} else {
			// With no user model the screen shows the unsigned state and hides the unread-message
			// dot.
			ivclickqd.setImageResource(R.drawable.img_sign_no);
			tvqiandao.setVisibility(View.GONE);
			ic_msg_tips.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * The city text changes only when the application holds a location; otherwise it keeps
	 * whatever it showed before.
	 */
	private void getlocation() {
		if (CurrApplication.getInstance_2().location != null) {
			tvlocation.setText(CurrApplication.getInstance_2().location
					.getCity());
		}
	}

	private void init() {
		rllkbaobao = (RelativeLayout) findViewById(R.id.rllubaobao);
		rlcarshai = (RelativeLayout) findViewById(R.id.rlcarshai);
		rlquickhelp = (RelativeLayout) findViewById(R.id.rlquickhelp);
		tvlknewtopic = (TextView) findViewById(R.id.tvlknewtopic);
		tvlktotaltopic = (TextView) findViewById(R.id.tvlktotaltopic);
		tvcynewtopic = (TextView) findViewById(R.id.tvcynewtopic);
		tvcytotaltopic = (TextView) findViewById(R.id.tvcytotaltopic);
		tvkbnewtopic = (TextView) findViewById(R.id.tvkbnewtopic);
		tvkbtotaltopic = (TextView) findViewById(R.id.tvkbtotaltopic);
		tvHotNewTitle = (TextView) findViewById(R.id.tv_hot_new_title);
		tvqiandao = (TextView) findViewById(R.id.tvqiandao);
		ivclickqd = (ImageView) findViewById(R.id.ivclickqd);
		tvbaoliao = (ImageView) findViewById(R.id.tv_baoliao);
		ivlkbb = (ImageView) findViewById(R.id.ivlktopic);
		ivcyss = (ImageView) findViewById(R.id.ivcyss);
		ivklbb = (ImageView) findViewById(R.id.ivklbb);
		ivcar = (ImageView) findViewById(R.id.ivcar);
		// 当前城市地址
		tvlocation = (TextView) findViewById(R.id.tvlocation);
		ic_msg_tips = (ImageView) findViewById(R.id.ic_msg_tips);
		ll_car_friend = (LinearLayout) findViewById(R.id.ll_car_friend);
		ll_sign = (LinearLayout) findViewById(R.id.ll_sign);
		imgTopic = (ImageView) findViewById(R.id.imgTopic);
		tvPostCount = (TextView) findViewById(R.id.tvPostCount);
		tvReadCount = (TextView) findViewById(R.id.tvReadCount);
		pager = (CustomViewPager) findViewById(R.id.pager);
		flagLayout = (LinearLayout) findViewById(R.id.llmainflaglayout);
		title = (TextView) findViewById(R.id.tvmaintitle);
		imgUnitoll = (ImageView) findViewById(R.id.img_unitoll);
		imgMymsg = (ImageView) findViewById(R.id.img_mymsg);
		// The height listener is registered here, before the first layout pass, so it fires once
		// the heights are known.
		changeLlCarFriendHeight();
		// banners must exist before GetBanner's onPostExecute clears and fills it.
		banners = new ArrayList<BannerMDL>();
		tvbaoliao.setOnClickListener(onclick);
		rllkbaobao.setOnClickListener(onclick);
		rlcarshai.setOnClickListener(onclick);
		rlquickhelp.setOnClickListener(onclick);
		imgUnitoll.setOnClickListener(onclick);
		imgMymsg.setOnClickListener(onclick);
		ivclickqd.setOnClickListener(onclick);
		ll_car_friend.setOnClickListener(onclick);

		// GetDataVerTask may call saveTags(newVer, null), which refreshes the tags silently with
		// no dialog and no navigation.
		new GetDataVerTask().execute();
		new GetBanner().execute("");
	}

	/**
	 * 保证底部的车友栏的高度等于随手拍栏的高度
	 */
	private void changeLlCarFriendHeight() {
		// The listener removes itself first so the resize runs only on the first layout pass. If
		// ll_car_friend is shorter than ll_sign, it gets ll_sign's height; for example, a sign
		// panel of 300px and a car-friend panel of 240px make the car-friend panel 300px. tvFill
		// is then emptied. A taller or equal car-friend panel is left alone.
		ViewTreeObserver vtoSign = ll_sign.getViewTreeObserver();
		vtoSign.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onGlobalLayout() {
				// 移除布局监听器
				ll_sign.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				// height is ready，把ll_sign的宽度高度适当调整给ll_car_friend
				int llSignHeight = ll_sign.getHeight();
				PtrCLog.e(TAG, "vtoSign height:" + llSignHeight);
				int height = ll_car_friend.getHeight();
				PtrCLog.e(TAG, "ll_car_friend.getHeight height:" + height);
				if (height < llSignHeight) {
					PtrCLog.e(TAG, "需要设置 ll_car_friend");
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_car_friend
							.getLayoutParams();
					params.height = llSignHeight;
					ll_car_friend.setLayoutParams(params);
					TextView tvFill = ((TextView) findViewById(R.id.tvFill));
					tvFill.setText("");
				} else {
					PtrCLog.e(TAG, "不需要设置 ll_car_friend");
				}

			}
		});
	}

	/**
	 * Only one TagsTask runs at a time: a running one is cancelled so that only the newest request
	 * stores tags and navigates. For example, saveTags(0, "2") shows a loading dialog and opens
	 * CarFrendActivity after storing the tags. saveTags(5, null) stores the tags silently and
	 * records version 5.
	 */
	private void saveTags(int ver, String fourm) {
		if (tagsTask != null
				&& tagsTask.getStatus() == GetTodayTopicCount.Status.RUNNING) {
			tagsTask.cancel(true);
			tagsTask = null;
		}
		tagsTask = new TagsTask(ver, fourm);
		tagsTask.execute();
	}

	/**
	 * The Handler is created while the activity is constructed on the main thread, so
	 * handleMessage runs there. The Timer thread posts what=1 to it instead of touching pager
	 * directly.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				pager.setCurrentItem(pageflag);
			}
		}
	};
	/**
	 * Banner models from the last successful GetBanner response; each one becomes a page in
	 * vpagers.
	 */
	List<BannerMDL> banners;
	GetTodayTopicCount gettopicasnctask;
	GetNewHotTopic getnewhottopicTask;
	TimerTask task;
	Timer timer;
	/**
	 * Banner page views in display order, given to ViewPageAdapter.
	 */
	List<View> vpagers = new ArrayList<View>();
	// 轮播
	CustomViewPager pager;
	LinearLayout flagLayout;
	TextView title;
	// 论坛栏目
	RelativeLayout rllkbaobao, rlcarshai, rlquickhelp;
	// 当前城市地址
	TextView tvlocation;
	// 论坛最新帖子数和帖子总数
	TextView tvlknewtopic, tvlktotaltopic;
	TextView tvcynewtopic, tvcytotaltopic;
	TextView tvkbnewtopic, tvkbtotaltopic;

	TextView tvHotNewTitle, tvqiandao;
	ImageView ivclickqd, ivlkbb, ivcyss, ivklbb, ivcar;
	ImageView imgTopic, tvbaoliao,ic_msg_tips;
	TextView tvPostCount;
	TextView tvReadCount;

	ImageLoader imgLoader = ImageLoader.getInstance();

	TopicCountMDL topiccountmdl;

	/**
	 * Banner titles and indicator dots, indexed in step with the pages; setMainCheck reads both by
	 * the same index.
	 */
	List<String> titleList = new ArrayList<String>();
	List<ImageView> flagList = new ArrayList<ImageView>();

	/**
	 * Index of the current banner. Both the page-change listener on the main thread and the
	 * TimerTask on the timer thread write it.
	 */
	int pageflag = 0;

	TopicHotNewMDL topicHotNewmdl;

	LinearLayout ll_car_friend;

	LinearLayout ll_sign;

	TagsTask tagsTask;

	ImageView imgUnitoll;

	ImageView imgMymsg;

	/**
	 * Builds one banner page and loads its image. A tap branches on showtype. "1" appends the
	 * member id ("0" when logged out) and type 0 to detailid and opens a detail page; for example,
	 * "x?id=9" with member 42 becomes "x?id=9&memberid=42&&type=0". "2" opens the hot topic with
	 * detailid as id. "3" opens a web view titled with the banner name. "4" opens credit details,
	 * or the login screen when logged out. Other values do nothing.
	 */
	private View getBannerView(final BannerMDL banner) {
		View view = LayoutInflater.from(this).inflate(
				R.layout.view_item_banner, null);
		ImageView ivPic = (ImageView) view.findViewById(R.id.ivPic);
		imgLoader.displayImage(banner.getJpg(), ivPic,
				ImageLoadHelper.getMainPageOptions(10, mContext));

		ivPic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (banner.getShowtype().equalsIgnoreCase("1")) {
					String url = banner.getDetailid();
					if (!TextUtils.isEmpty(url)) {
						String mid = "0";
						if (CurrApplication.getInstance_2().islogin
								&& CurrApplication.getInstance_2().getUsermdl() != null) {
							mid = CurrApplication.getInstance_2().getUsermdl()
									.getMemberid();
						}
						url += ("&memberid=" + mid + "&&type=" + "0");
						Intent intent = new Intent(mContext,
								HFoundDetailsActivity.class);
						intent.putExtra("EXTRA_FOUND_DETAILS_URL",
								url);
						startActivity(intent);
					}
				} else if (banner.getShowtype().equalsIgnoreCase("2")) {
					Intent intent = new Intent(MainActivity.this,
							TopicHotActivity.class);
					intent.putExtra("id", banner.getDetailid());
					startActivity(intent);
				} else if (banner.getShowtype().equalsIgnoreCase("3")) {
					Intent intent = new Intent(MainActivity.this,
							WebViewDetailActivity.class);
					intent.putExtra("title", banner.getName());
					intent.putExtra("url", banner.getDetailid());
					startActivity(intent);
				} else if (banner.getShowtype().equalsIgnoreCase("4")) {
					if (CurrApplication.getInstance_2().islogin) {
						Intent intent = new Intent(MainActivity.this,
								MyCreditDetailActivity.class);
						intent.putExtra("pid", banner.getDetailid());
						startActivity(intent);
					} else {
						UIUtil.LoginNormal(MainActivity.this);
					}
				}
			}
		});
		return view;
	}

	/**
	 * Fetches today's and total topic counts for the three forums, using member id "0" when no
	 * user model is loaded.
	 */
	private class GetTodayTopicCount extends AsyncTask<String, Void, JSONObject> {
		@Override
		protected JSONObject doInBackground(String... params) {
			String memid = "0";
			if (CurrApplication.getInstance_2().getUsermdl() != null) {
				memid = CurrApplication.getInstance_2().getUsermdl()
						.getMemberid();
			}
			return new TopicService(MainActivity.this)
					.getTodayTopicCount(memid);
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			if (result != null && JUtil.GetJsonStatu(result)) {
				topiccountmdl = JUtil.fromJson(result, TopicCountMDL.class);
				if (topiccountmdl != null) {
					String lkcount = topiccountmdl.getTraffictoday();
					String cycount = topiccountmdl.getCarfriendtoday();
					String klbbcount = topiccountmdl.getCarhelptoday();
					// Each forum's today count decides its new-post marker: above zero shows it,
					// zero hides it. For example, traffictoday "3" with trafficall "120" shows the
					// marker and sets the texts to "3个新帖" and "120贴".
					if (Integer.parseInt(lkcount) > 0) {
						ivlkbb.setVisibility(View.VISIBLE);
					} else {
						ivlkbb.setVisibility(View.GONE);
					}
					if (Integer.parseInt(cycount) > 0) {
						ivcyss.setVisibility(View.VISIBLE);
					} else {
						ivcyss.setVisibility(View.GONE);
					}
					if (Integer.parseInt(klbbcount) > 0) {
						ivklbb.setVisibility(View.VISIBLE);
					} else {
						ivklbb.setVisibility(View.GONE);
					}
					tvlknewtopic.setText(lkcount + "个新帖");
					tvlktotaltopic.setText(topiccountmdl.getTrafficall() + "贴");
					tvcynewtopic.setText(cycount + "个新帖");
					tvcytotaltopic.setText(topiccountmdl.getCarfriendall()
							+ "贴");
					tvkbnewtopic.setText(klbbcount + "个新帖");
					tvkbtotaltopic.setText(topiccountmdl.getCarhelpall() + "贴");
				}
			}

		}

	}

	/**
	 * Uses the same cancel-then-restart pattern as the count task, so only the newest hot-topic
	 * result reaches the views.
	 */
	private void getnewhottopic(String... params) {
		if (getnewhottopicTask != null
				&& getnewhottopicTask.getStatus() == GetNewHotTopic.Status.RUNNING) {
			getnewhottopicTask.cancel(true);
		}
		getnewhottopicTask = new GetNewHotTopic();
		getnewhottopicTask.execute(params);
	}

	/**
	 * Downloads the banner list. On success it rebuilds the pages and indicator dots, installs the
	 * adapter and starts the auto-advance timer. Only a null response shows the network toast.
	 */
	class GetBanner extends AsyncTask<String, String, JSONObject> {

		@Override
		protected JSONObject doInBackground(String... params) {
			return new SysService(MainActivity.this).getHomeBanner();
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			if (result != null) {

				if (JUtil.GetJsonStatu(result)) {
					banners.clear();
					vpagers.clear();
					List<BannerMDL> ban = (List<BannerMDL>) JUtil.fromJson(
							result, new TypeToken<List<BannerMDL>>() {
							}.getType());
					if (ban != null) {
						banners.addAll(ban);
					}
					if (banners.size() > 0) {
						// Each banner adds a page, a title, a visible dot and an invisible spacer
						// with the same drawable. The spacer keeps the dots apart by one dot
						// width.
						for (BannerMDL banner : banners) {
							View view = getBannerView(banner);
							vpagers.add(view);
							titleList.add(banner.getName());
							ImageView img = new ImageView(MainActivity.this);
							img.setImageResource(R.drawable.img_flag_check);
							ImageView spacer = new ImageView(MainActivity.this);
							spacer.setImageResource(R.drawable.img_flag_check);
							spacer.setVisibility(View.INVISIBLE);
							flagList.add(img);
							flagLayout.addView(img);
							flagLayout.addView(spacer);
						}
						viewpageradapter = new ViewPageAdapter(
								MainActivity.this, vpagers);
						pager.setAdapter(viewpageradapter);
						pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
							@Override
							public void onPageSelected(int position) {
								// The modulo keeps the index inside the banner count; for example,
								// position 7 with 3 banners gives 1.
								pageflag = position % vpagers.size();
								setMainCheck(pageflag);
							}

							@Override
							public void onPageScrolled(int arg0, float arg1,
									int arg2) {

							}

							@Override
							public void onPageScrollStateChanged(int arg0) {

							}
						});
						setMainCheck(pageflag);
						timer = new Timer();
						task = new TimerTask() {

							@Override
							public void run() {
								// The index wraps to 0 after the last title; with 3 titles, 2 goes
								// to 0. The change is posted to handler because this runs on the
								// Timer thread.
								pageflag = (pageflag + 1 > titleList.size() - 1) ? 0
										: pageflag + 1;
								Message msg = handler.obtainMessage();
								msg.what = 1;
								msg.sendToTarget();
							}
						};
						// The first advance comes after 7 seconds, then one every 7 seconds.
						timer.schedule(task, 7 * 1000L, 7 * 1000L);
						viewpageradapter.notifyDataSetChanged();

					}
				}
			} else {
				DialogHelper.showTost(MainActivity.this, "网络不给力！");
			}
		}
	}

	/**
	 * Sets every dot to the unchecked image, marks dot i as checked and shows title i. i must be a
	 * valid index into both flagList and titleList.
	 */
	private void setMainCheck(int i) {
		for (int i_ = 0; i_ < flagList.size(); i_++) {
			flagList.get(i_).setImageResource(R.drawable.img_flag_uncheck);
		}
		flagList.get(i).setImageResource(R.drawable.img_flag_check);
		title.setText(titleList.get(i));
	}

	/**
	 * Loads the latest hot topic into topicHotNewmdl, which the ll_car_friend click uses as its id
	 * source.
	 */
	class GetNewHotTopic extends AsyncTask<String, String, JSONObject> {

		@Override
		protected JSONObject doInBackground(String... params) {
			return new TopicService(MainActivity.this)
					.getNewHotTopic();
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			PtrCLog.e(TAG, "GetNewHotTopic:" + result);
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					topicHotNewmdl = (TopicHotNewMDL) JUtil.fromJson(result,
							new TypeToken<TopicHotNewMDL>() {
							}.getType());
					// The views are updated only when the model has a title, so an empty response
					// leaves the previous topic on screen.
					if (topicHotNewmdl != null
							&& topicHotNewmdl.getTitle() != null) {
						tvHotNewTitle.setText(topicHotNewmdl.getTitle());
						tvPostCount.setText(topicHotNewmdl.getPostcount());
						tvReadCount.setText(topicHotNewmdl.getReadcount());
						String jpg = topicHotNewmdl.getJpg();
						if (!TextUtils.isEmpty(jpg)) {
							imgTopic.setVisibility(View.VISIBLE);
							// jpg may hold several comma-separated URLs, and only the first is
							// shown; "a.jpg,b.jpg" loads "a.jpg".
							jpg = jpg.split(",")[0];
							imgLoader.displayImage(
									jpg,
									imgTopic,
									ImageLoadHelper.getoptions(45,
											MainActivity.this));
						} else {
							imgTopic.setVisibility(View.GONE);
						}
					}
				}
			} else {
				DialogHelper.showTost(MainActivity.this, "网络不给力！");
			}
		}
	}

	/**
	 * Compares the server's tag data version with the one stored in SpUtil and refreshes the tags
	 * when the server's is newer.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private class GetDataVerTask extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected JSONObject doInBackground(String... params) {
			return new AppService(MainActivity.this).getDataVer();
		}

		@Override
		protected void onPostExecute(final JSONObject result) {
			super.onPostExecute(result);
			if (result != null) {
				PtrCLog.e(TAG, "result:" + result);
				if (JUtil.GetJsonStatu(result)) {
					List<DataVer> list = (List) JUtil.fromJson(result,
							new TypeToken<List<DataVer>>() {

							}.getType());
					PtrCLog.e(TAG, "list:" + list);
					if (list != null && list.size() > 0) {
						DataVer tagDataVer = null;
						// Entries with datatype "1" describe the tags; if several match, the last
						// one wins.
						for (DataVer data : list) {
							if ("1".equals(data.getDatatype())) {
								tagDataVer = data;
							}
						}
						if (tagDataVer != null) {
							int ver = SpUtil.getTagsVer(mContext);
							PtrCLog.e(TAG, "检查标签是否需要更新");
							int newVer = tagDataVer.getVer();
							// For example, a stored version of 3 and a server version of 4 start a
							// silent refresh, and TagsTask later stores 4. An equal or lower
							// server version changes nothing.
							if (newVer > ver) {
								PtrCLog.e(TAG, "检查标签需要更新");
								saveTags(newVer, null);
							} else {
								PtrCLog.e(TAG, "检查标签不需要更新");
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Downloads the full tag list and replaces the stored tags. fourm is the forum screen to open
	 * afterwards, or null for a silent refresh. version is written to SpUtil only when it is above
	 * zero.
	 */
	private class TagsTask extends AsyncTask<String, Void, JSONObject> {
		private String fourm;
		private int version;

		public TagsTask(int ver, String fourm) {
			this.version = ver;
			this.fourm = fourm;
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			return new TopicService(mContext).getTags();
		}
		

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The loading dialog appears only for refreshes that a forum tap started;
			// onPostExecute closes it under the same test.
			if (!TextUtils.isEmpty(fourm)) {
				DialogHelper.showLoading(mContext, "正在获取更新标签");
			}
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			if (!TextUtils.isEmpty(fourm)) {
				DialogHelper.closeLoading();
			}
			if (result != null) {
				PtrCLog.e(TAG, "result:" + result);
				if (JUtil.GetJsonStatu(result)) {
					List<TagsMDL> list = (List<TagsMDL>) JUtil.fromJson(result,
							new TypeToken<List<TagsMDL>>() {
							}.getType());
					// An empty or unparsed list leaves the stored tags untouched and opens no
					// screen.
					if (list != null && list.size() > 0) {
						DbUtils dbUtils = DbUtils.create(mContext);
						// A failed deleteAll is only logged, and saveAll is still attempted.
						try {
							dbUtils.deleteAll(TagsMDL.class);
							PtrCLog.e(TAG, "检查标签删除成功");
						} catch (Exception e1) {
							e1.printStackTrace();
						}
						try {
							dbUtils.saveAll(list);
							// The new version is recorded only after saveAll succeeds, so a failed
							// save keeps the old version and the next check retries.
							if (version > 0) {
								SpUtil.saveTagsVer(version, mContext);
							}
							PtrCLog.e(TAG, "检查新标签保存成功");
							// TagsUtils is cleared and reloaded from the database so that the next
							// getTag call returns the new list.
							TagsUtils.clearTag();
							TagsUtils.initTags(mContext);
							if (!TextUtils.isEmpty(fourm)) {
								Intent intent = new Intent();
								if ("1".equals(fourm)) {
									intent.setClass(mContext,
											TrafficAboutActivity.class);
								} else if ("2".equals(fourm)) {
									intent.setClass(mContext,
											CarFrendActivity.class);
								} else if ("3".equals(fourm)) {
									intent.setClass(mContext,
											QuickHelpActivity.class);
								} else if("4".equals(fourm)){
									intent.setClass(MainActivity.this,
											AddBaoliaoActivity.class);
								}
								startActivity(intent);
							}
							dbUtils.close();
						} catch (DbException e) {
							e.printStackTrace();
							dbUtils.close();
						}
					}
				}
			} else {
				DialogHelper.showTost(mContext,
						JUtil.GetErrorString(result, "msg"));
			}
		}
	}

	/**
	 * Signs the member in on the server. A response with issign "0" switches the screen to the
	 * signed state, and showCreditNews runs for every successful response.
	 */
	private class Signtask extends AsyncTask<String, Void, JSONObject> {

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			if (result != null) {
				if (JUtil.GetJsonStatu(result)) {
					String issign = JUtil.GetString(result, "issign");
					String exp = JUtil.GetString(result, "exp");
					if (issign.equals("0")) {
						ivclickqd.setImageResource(R.drawable.img_sign_ok);
						tvqiandao.setText("+" + exp);
						tvqiandao.setVisibility(View.GONE);
						ivcar.setImageResource(R.drawable.mainbottomcarimg);

					}
					JUtil.showCreditNews(result, MainActivity.this, false, null);
				}

			}

		}

		@Override
		protected JSONObject doInBackground(String... arg0) {
			// Reads the member id from the application's user model, which the click branch
			// checked before starting this task.
			return new UserService(MainActivity.this)
					.dosign(CurrApplication.getInstance_2().getUsermdl()
							.getMemberid());

		}

	}

	// 刷新用户信息
	private class UpdateUserInfo extends AsyncTask<String, Void, JSONObject> {
		@Override
		protected JSONObject doInBackground(String... params) {
			String memberid = params[0];
			return new UserService(MainActivity.this)
					.getMemberInfo(memberid);
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			if (result != null && JUtil.GetJsonStatu(result)) {
				UserMDL usermdl = JUtil.fromJson(result, UserMDL.class);
				if (usermdl != null) {
					CurrApplication.getInstance_2().setUsermdl(usermdl);
					// TabHostActivity is notified after the model is replaced. The unread dot
					// shows whenever newmessagecount is anything other than "0".
					TabHostActivity.sendBReceiver(MainActivity.this);
					if (!usermdl.getNewmessagecount().equals("0")) {
						ic_msg_tips.setVisibility(View.VISIBLE);
					} else {
						ic_msg_tips.setVisibility(View.INVISIBLE);
					}
				}
			}
		}

	}
	
	/**
	 * Returns the application's login flag. When it is false, it also opens the login screen, so
	 * callers only need to stop.
	 */
	private boolean isLogin() {
		boolean islogin = false;
		if (CurrApplication.getInstance_2().islogin) {
			islogin = true;
		} else {
			UIUtil.LoginNormal(this);
		}
		return islogin;
	}
	
}
