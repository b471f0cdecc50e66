/*
 * Shows the current member's invite code and a paged list of records for that code, with a copy
 * button and four share buttons in a header above the list. init builds the header and list, reads
 * the user model and loads page 1; initShare then builds the share texts from the same user and
 * writes a local image for the image-based share. Scrolling to the bottom while idle loads the
 * next page through inviteFriend, with loadBool keeping loads one at a time. A share that reports
 * back goes through task and mHandler to shareTask, which tells the server about it and may show a
 * credit notice.
 */
package com.belrero.carclub;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.google.gson.reflect.TypeToken;
import com.belrero.carclub.adapter.SpreadCodeAdapter;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.SpreadCodeMDL;
import com.belrero.carclub.model.UserMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.carclub.util.ShareUtil;
import com.belrero.webservice.UserService;

import in.srain.cube.views.ptr.util.PtrCLog;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class InviteFriendActivity extends BaseActivity{
	TextView tvInviteCode;
	ImageView btnCopy;
	Button btnshareqq,btnsharesina,btnsharewechat,btnsharewechatfriend;
	ClipboardManager clipboard;
	ListView listView;
	SpreadCodeAdapter adapter;
	List<SpreadCodeMDL> spreads;
	/**
	 * Page numbers start at 1 and each request asks for pagesize records, so page 2 covers records
	 * 16 to 30.
	 */
	int pageindex = 1; 
	int pagesize = 15;
	/**
	 * isRefreshFoot is true while the last list row is on screen, and loadBool is true while a
	 * page request is in flight or after an empty page has ended paging.
	 */
	boolean isRefreshFoot = false;
	boolean loadBool = false;
	
	UserMDL user = null;
	private String titleQQ, contentQQ, iconPathSina, contentSina,contentWeChat,titleWeChat,titleWechatMoments;
	private static final int MSG_SHARE_OK=1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setBaseContentLayout(R.layout.activity_invite);
		super.onCreate(savedInstanceState);
		clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
		init();
		// initShare must run after init, because init is where user is assigned and initShare
		// reads its nickname.
		initShare();
	}
	/**初始化分享*/
	private void initShare() {
		String nickName = user.getNickname();
		titleQQ = "玩赚粤通卡！轻松交罚单！积分兑油卡！";
		contentQQ = "玩赚粤通卡！轻松交罚单！积分兑油卡！";

		titleWeChat = nickName + "致亲爱的车友们";
		contentWeChat = "玩赚粤通卡，轻松交罚单，晒晒车生活，还能获积分兑油卡！用我的优惠码注册吧！";
		
		titleWechatMoments="点我！注册车友易，玩赚粤通卡，轻松交罚单！";
		contentSina = nickName + "致亲爱的车友们，玩赚粤通卡，轻松交罚单，晒晒车生活，还能获积分兑油卡！用我的优惠码注册吧！猛戳链接：";
		createImg();

	}
	private void createImg() {
		try {
			// Stores the splash drawable as share_img.png in the app's private files and keeps its
			// full path in iconPathSina for the image-based share; if writing fails the path stays
			// null.
			FileOutputStream fos = openFileOutput("share_img.png", MODE_PRIVATE);
			Bitmap bitmap=BitmapFactory.decodeResource(getResources(), R.drawable.splashimg);
			bitmap.compress(Bitmap.CompressFormat.PNG, 80, fos);
			fos.close();
			fos.flush();
			iconPathSina = getFilesDir() + "/share_img.png";
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**初始化*/
	private void init() {
		View headView=LayoutInflater.from(this).inflate(R.layout.layout_top_invite_friend, null);
		tvInviteCode=(TextView) headView.findViewById(R.id.tvInviteCode);
		btnCopy=(ImageView) headView.findViewById(R.id.btnCopy);
		btnshareqq=(Button) headView.findViewById(R.id.btnshareqq);
		btnsharesina=(Button) headView.findViewById(R.id.btnsina);
		btnsharewechat=(Button)headView.findViewById(R.id.btnsharewechat);
		btnsharewechatfriend=(Button)headView.findViewById(R.id.btnwechatfriend);
		listView = (ListView) findViewById(R.id.listView);
		// The header becomes row 0 of the list, so the ListView's total item count is always one
		// more than the number of records.
		listView.addHeaderView(headView);
		btnshareqq.setOnClickListener(clicklistener);
		btnsharesina.setOnClickListener(clicklistener);
		btnsharewechat.setOnClickListener(clicklistener);
		btnsharewechatfriend.setOnClickListener(clicklistener);
		setCenterTitle("邀请好友");
		spreads = new ArrayList<SpreadCodeMDL>();
		adapter = new SpreadCodeAdapter(this, spreads);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// 正在加载时不翻页，避免跳过页码
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && isRefreshFoot && !loadBool) {
					// Example: with page 1 loaded and the user stopping at the bottom, pageindex
					// becomes 2 and loadData asks for page 2.
					pageindex = pageindex+1;
					loadData();
				} 
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				int lastItem = firstVisibleItem + visibleItemCount;
				// Example: 16 rows (header plus 15 records) with rows 6 to 15 visible gives 6 + 10
				// = 16, so the bottom has been reached.
				if (lastItem == totalItemCount) {
					isRefreshFoot = true;
				}else{
					isRefreshFoot = false;
				}
			}
		});
		// The invite code shown here is the same code that the copy button copies and that every
		// share link carries.
		user = CurrApplication.getInstance_2().getUsermdl();
		tvInviteCode.setText(user.getSpreadcode());
		loadData();
		btnCopy.setOnClickListener(new View.OnClickListener() {
			
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				ClipData clip=ClipData.newPlainText("车友易", user.getSpreadcode());
				clipboard.setPrimaryClip(clip);
				Toast.makeText(InviteFriendActivity.this, "复制成功",2000).show();
			}
		});
	}

	private View.OnClickListener clicklistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// This share reports to the server right after being started, while the other three
			// report only from onComplete.
			if (v.getId() == R.id.btnshareqq) {
				ShareUtil.shareToQQ(InviteFriendActivity.this, titleQQ,
						"http://shop.example/CYYAppServer/share/showShareReg?code=" + user.getSpreadcode(),
						"http://shop.example/CYYAppServer/images/logo.png", contentQQ, new PlatformActionListener() {
							
							@Override
							public void onError(Platform arg0, int arg1, Throwable arg2) {
							}
							
							@Override
							public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
							}
							
							@Override
							public void onCancel(Platform arg0, int arg1) {
							}
						});
				task();
			} else if (v.getId() == R.id.btnsina) {
				ShareUtil.shareToSinaWeiboByImgPath(contentSina
						+ "http://shop.example/CYYAppServer/share/showShareReg?code=" + user.getSpreadcode(), iconPathSina, 
						new PlatformActionListener() {
							
							@Override
							public void onError(Platform arg0, int arg1, Throwable arg2) {
							}
							
							@Override
							public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
								task();
							}
							
							@Override
							public void onCancel(Platform arg0, int arg1) {
							}
						});
			} else if (v.getId() == R.id.btnwechatfriend) {
				ShareUtil.shareToWechatMoments(titleWechatMoments,
						"http://shop.example/CYYAppServer/share/showShareReg?code=" + user.getSpreadcode(),
						"http://shop.example/CYYAppServer/images/logo.png", "", new PlatformActionListener() {
							
							@Override
							public void onError(Platform arg0, int arg1, Throwable arg2) {
							}
							
							@Override
							public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
								task();
							}
							
							@Override
							public void onCancel(Platform arg0, int arg1) {
							}
						});
			} else if (v.getId() == R.id.btnsharewechat) {
				ShareUtil.shareToWeChat(titleWeChat,
						"http://shop.example/CYYAppServer/share/showShareReg?code=" + user.getSpreadcode(), contentWeChat,
						new PlatformActionListener() {
							
							@Override
							public void onError(Platform arg0, int arg1, Throwable arg2) {
							}
							
							@Override
							public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
								task();
							}
							
							@Override
							public void onCancel(Platform arg0, int arg1) {
							}
						});
			}
		}
	};
	
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_SHARE_OK:
				PtrCLog.e("MainActivity", "分享成功回调");
				// When no user model is present the server call is made with member id "0".
				new shareTask().execute(CurrApplication.getInstance_2().getUsermdl() == null ?"0":CurrApplication.getInstance_2().getUsermdl().getMemberid());
				break;
			}
			super.handleMessage(msg);
		}
	};
	private void task() {
		mHandler.sendEmptyMessage(MSG_SHARE_OK);		
	}
	
	
	private class shareTask extends AsyncTask<String, Void, JSONObject>{

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			if(result != null){
				// A credit notice is shown only when the response exists and carries a success
				// status; other responses are dropped silently.
				if(JUtil.GetJsonStatu(result)){
					JUtil.showCreditNews(result, InviteFriendActivity.this,false,null);	
				}
			}
		}

		@Override
		protected JSONObject doInBackground(String... params) {
			String memberid = params[0];
			return new UserService(InviteFriendActivity.this).shareTask(memberid);
		}
		
	}

	private void loadData() {
		// Calls made while a request is in flight, or after paging has ended, are ignored, so a
		// single page is never requested twice at the same time.
		if(!loadBool){
			loadBool = true;
			user = CurrApplication.getInstance_2().getUsermdl();
			// The parameters are passed as strings in the order member id, page size, page index,
			// which is the order doInBackground reads them back.
			new inviteFriend().execute(user.getMemberid(), pagesize + "", pageindex + "");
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

	private class inviteFriend extends
			AsyncTask<String, Integer, JSONObject> {

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			DialogHelper.closeLoading();
			if (JUtil.GetJsonStatu(result)) {
				List<SpreadCodeMDL> logs = (List<SpreadCodeMDL>) JUtil.fromJson(result,
						new TypeToken<List<SpreadCodeMDL>>() {}.getType());
				// A non-empty page is appended to the list already shown and clears loadBool so
				// the next scroll can ask for more.
				if (logs != null && logs.size() > 0) {
					spreads.addAll(logs);
					adapter.notifyDataSetChanged();
					loadBool = false;
				}else{
					// An empty page leaves loadBool set, so further scrolling loads nothing more
					// in this activity's life.
					if (pageindex > 1) {
						loadBool = true;
					}
					DialogHelper.showTost(InviteFriendActivity.this,"没有更多数据");
				}
			} else {
				DialogHelper.showTost(InviteFriendActivity.this, JUtil
						.GetErrorString(result, "msg"));
				// On failure the page number is stepped back, for example from 3 to 2, so the next
				// bottom scroll asks for page 3 again instead of skipping it.
				if (pageindex > 1) {
					pageindex = pageindex - 1;
				}
				loadBool = false;
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The loading dialog opened here is closed at the start of onPostExecute, whatever the
			// outcome.
			DialogHelper.showLoading(InviteFriendActivity.this, "加载中...");
		}
		
		@Override
		protected JSONObject doInBackground(String... params) {
			String memberid = params[0];
			String size = params[1];
			String index = params[2];
			return new UserService(InviteFriendActivity.this)
					.getMySpreadCodeLog(memberid, size, index);
		}

	}
}
