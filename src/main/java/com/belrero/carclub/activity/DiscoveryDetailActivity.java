/*
 * Shows one discovery article in a web view, with comment, like and share actions. On create it
 * reads the article's fields from the "discovery_detail" intent bundle, fills the counters, loads
 * the article URL with the login token appended, and registers a receiver for
 * "UPDATA_HOME_PAGE_DATAS". A like tap, or that broadcast, sends a GET to the praise URL, and the
 * reply's data.status picks the icon and whether the button is enabled. A
 * "UPDATA_DISCOVERY_LIKE_STATUS" broadcast then carries the new count and list position back. On
 * resume, a comment count left in the Constant singleton replaces the shown one and is cleared.
 */
package com.belrero.carclub.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.main.adapter.DiscoveryAdapter;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.ProgressWebView;
import com.belrero.carclub.widget.ShareDialog;

import java.util.HashMap;

/**
 * 发现页面
 * 
 */
public class DiscoveryDetailActivity extends BaseActivity implements View.OnClickListener {
	@ViewInject(R.id.tab_actiobar_left) private LinearLayout tabActionLeft;
	
	@ViewInject(R.id.tab_actiobar_title) private TextView actiobarTitle;
	
	@ViewInject(R.id.tab_actiobar_leftimage) private ImageView tab_actiobar_leftimage;
	
	@ViewInject(R.id.discovery_detail_webview) private ProgressWebView discovery_detail_webview;

	@ViewInject(R.id.discovery_detail_commentnum_ll) private LinearLayout discovery_detail_comment;
	
	@ViewInject(R.id.discovery_detail_praisenum_ll) private LinearLayout discovery_detail_praise;
	
	@ViewInject(R.id.discovery_detail_share) private LinearLayout discovery_detail_share;
	
	@ViewInject(R.id.discovery_detail_praise_image) private ImageView discovery_detail_praise_image;
	
	@ViewInject(R.id.discovery_detail_comment_num) private TextView discovery_detail_comment_num;
	
	@ViewInject(R.id.discovery_detail_praise_num) private TextView discovery_detail_praise_num;
	/**
	 * These empty defaults remain only when the intent has no "discovery_detail" bundle; otherwise
	 * getBundle overwrites them with whatever the bundle holds.
	 */
	private String article_id = "";
	/**
	 * A value of "0" makes initDatas show the selected like icon and disable the like button.
	 */
	private String status = "";          //赞的状态
	private String commentnum = "";     //评论数
	private String like_people = "";    //赞的人数
	
	private String title;               //分享标题
	private String brief;               //分享内容
	private String shareUrl;            //分享链接
	/**
	 * Stays -1 without a bundle; it is forwarded to the comment screen and in every like-status
	 * broadcast so the list can locate its item.
	 */
	private int position = -1;             //该篇帖子在列表中的位置
	
	private String url = "http://m.discovery.example/usercenter/article/getArticleInfoById";
	private String urlPraise = "http://m.discovery.example/usercenter/article/getPraise";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discovery_detail);
		isShowTabActionBar(false);
        // Must run before initDatas, which reads status, the counts and article_id filled in here.
        getBundle();
		initView();
		initDatas();
		initListener();
		
	}
	
	private void initView() {
		ViewUtils.inject(this);
		actiobarTitle.setText("发现频道");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		
		IntentFilter filter = new IntentFilter();
		filter.addAction("UPDATA_HOME_PAGE_DATAS");
		// Registered here and unregistered in onDestroy, so the receiver lives for the whole
		// activity.
		registerReceiver(receiver, filter);
	}
	
	private void initDatas() {

		if(status.equals("0")){
			discovery_detail_praise_image.setBackgroundResource(R.drawable.discover_icon_comment_like_s);
			discovery_detail_praise.setEnabled(false);
		}
		setTextMes(commentnum, discovery_detail_comment_num);
		setTextMes(like_people, discovery_detail_praise_num);
		// The untokened URL is what analytics records, while the web view loads the tokened one;
		// for article_id "42" the logged URL is ".../getArticleInfoById?article_id=42".
		String delUrl = url + "?article_id=" + article_id;	
		String httpUrl = StringUtils.urlAppendParam(delUrl, "token", Constant.token);
		
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("url", delUrl);
		MobclickAgent.onEvent(DiscoveryDetailActivity.this, "del_discovery_1", map);
		
		
		discovery_detail_webview.loadUrl(httpUrl);
	}
	
	private void initListener() {
		discovery_detail_praise.setOnClickListener(this);
		discovery_detail_share.setOnClickListener(this);
		discovery_detail_comment.setOnClickListener(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		handCommentNum();
	}
	
	/**
	 * 处理评论数
	 */
	private void handCommentNum() {
		// Another screen can leave a fresh comment count in the shared Constant instance; only a
		// non-empty value that differs from the current one replaces the display.
		String num = Constant.getInstance().getDetailCommentNum();
		if(!TextUtils.isEmpty(num) && !num.equals(commentnum)){
			commentnum = num;
			setTextMes(num, discovery_detail_comment_num);
			Constant.getInstance().setDetailCommentNum("");
		}else{
			// Both branches clear the stored count so a stale value is not applied again on the
			// next resume.
			Constant.getInstance().setDetailCommentNum("");
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.discovery_detail_commentnum_ll:
			Intent intent = new Intent(this, DiscoveryCommentActivity.class);
			intent.putExtra("article_id", article_id);
			intent.putExtra("comment_total", StringUtils.getStringText(commentnum));
			intent.putExtra("type_num", 1);
			// Position is passed on so the comment screen can refer back to this article's list
			// entry.
			intent.putExtra("position", position);
			
			startActivity(intent);
			
			
			String httpUrl0 =  url + "?article_id=" + article_id;
			HashMap<String, String> map0 = new HashMap<String, String>();
			map0.put("url", httpUrl0);
			MobclickAgent.onEvent(DiscoveryDetailActivity.this, "DiscoverClick_3", map0);
			
			break;
		case R.id.discovery_detail_share:
			// An empty token means no logged-in user, so sharing opens the login screen instead of
			// the dialog.
			if(Constant.token.equals("")){
				Intent intent1 = new Intent(this, LoginMainActivity.class);
				startActivity(intent1);
			}else{
				String newBrief = brief;
				// Briefs longer than 30 characters are cut for the share text; a 45-character
				// brief becomes its first 30 characters plus "...".
				if(newBrief.length()>30){
					newBrief = brief.substring(0, 30) + "...";
				}
				ShareDialog shareDialog = new ShareDialog(this, shareUrl, newBrief, title, -1);
				shareDialog.show();
				
				// The share analytics event is sent only when a share URL arrived in the bundle.
				if(shareUrl != null){
					HashMap<String, String> sharemap = new HashMap<String, String>();
					sharemap.put("url", shareUrl);
					MobclickAgent.onEvent(DiscoveryDetailActivity.this, "DiscoverClick_4", sharemap);
				}
				
			}
			break;
		case R.id.discovery_detail_praisenum_ll:
			if(Constant.token.equals("")){
                UIUtil.checkLogin(this, DiscoveryAdapter.class);
			}else{
				// The praise request itself produces the new count and state; the view is updated
				// only when the reply arrives in handDatas.
				getPraiseMessage(article_id, Constant.userID);
				String httpUrl1 =  url + "?article_id=" + article_id;
				HashMap<String, String> map1 = new HashMap<String, String>();
				map1.put("url", httpUrl1);
				MobclickAgent.onEvent(DiscoveryDetailActivity.this, "DiscoverClick_2", map1);
			}
			break;
		}
	}
	
	private void getPraiseMessage(String article_id, String user_id) {
		// The user id travels as the "userid" query parameter; the request has no body parameters.
		String httpUrl = urlPraise + "?article_id=" + article_id + "&userid=" + user_id;
		sendRequest(httpUrl, null);
	}
	
	private void sendRequest(String url, RequestParams requestParams) {
		// The loading indicator is hidden in both the success and the failure callback, so each
		// request shows it only until its reply.
		showLoading();
		HttpUtils httpUtils = HttpUtil.createHttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.GET, url, requestParams, new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> resultInfo) {
						hideLoading();
						String message = resultInfo.result;
						handDatas(message);
					}
					@Override
					public void onFailure(HttpException error, String msg) {
						hideLoading();
						UIUtil.ShowMessage(DiscoveryDetailActivity.this, "网络请求失败,请检查网络");
					}
				});
	}
	
	/**
	 * Reads "data" from the reply, then "praisenum" and "status" inside it. Status "0" shows the
	 * selected icon and disables the button; "1" shows the plain icon and re-enables it. Any other
	 * status leaves the view alone and sends no broadcast. The local status hides the field of the
	 * same name, so the field keeps its bundle value.
	 */
	private void handDatas(String message) {
		String data = StringUtils.getStringFromJson(message, "data");
		String praisenum =StringUtils.getStringFromJson(data, "praisenum");
		String status = StringUtils.getStringFromJson(data, "status");
		if(StringUtils.getStringText(status).equals("0")){
			setTextMes(praisenum, discovery_detail_praise_num);
			discovery_detail_praise_image.setBackgroundResource(R.drawable.discover_icon_comment_like_s);
			discovery_detail_praise.setEnabled(false);
			
			// The broadcast nests its values in a bundle under "bundle_praise_num", holding
			// "praise_num" and "position", so the receiver reads that bundle first.
			Intent updata = new Intent();
			updata.setAction("UPDATA_DISCOVERY_LIKE_STATUS");
			Bundle bundle = new Bundle();
			bundle.putString("praise_num", praisenum);
			bundle.putInt("position", position);
			updata.putExtra("bundle_praise_num", bundle);
			sendBroadcast(updata);
		}else if(StringUtils.getStringText(status).equals("1")){
			setTextMes(praisenum, discovery_detail_praise_num);
			discovery_detail_praise_image.setBackgroundResource(R.drawable.discover_icon_comment_like);
			discovery_detail_praise.setEnabled(true);
			
			Intent updata = new Intent();
			updata.setAction("UPDATA_DISCOVERY_LIKE_STATUS");
			Bundle bundle = new Bundle();
			bundle.putString("praise_num", praisenum);
			bundle.putInt("position", position);
			updata.putExtra("bundle_praise_num", bundle);
			sendBroadcast(updata);
		}
	}
	
	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			finish();
		}
	};
	
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			// On this action the praise GET is sent again and its reply goes through handDatas
			// like a tap's reply.
			if(intent.getAction().equals("UPDATA_HOME_PAGE_DATAS")){
				getPraiseMessage(article_id, Constant.userID);
			}
			
		}
	};
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}
	
	private void setTextMes(String str, TextView textView) {
		// Empty or null counts are shown as "0" rather than blank.
		if(TextUtils.isEmpty(str)){
			textView.setText("0");
		}else {
			textView.setText(str);
		}
	}
	
	private void getBundle() {
		Intent intent = getIntent();
		if(intent!=null){
			Bundle bundle = intent.getBundleExtra("discovery_detail");
			if(bundle!=null){
				article_id = bundle.getString("article_id");
				status = bundle.getString("status");
				commentnum = bundle.getString("commentnum");
				like_people = bundle.getString("like_people");
				title = bundle.getString("title");
				brief = bundle.getString("brief");
				shareUrl = bundle.getString("shareurl");
				// Bundle.getInt gives 0 when "position" is absent, so a bundle without it sets
				// position to 0, not -1.
				position = bundle.getInt("position");
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCoder,KeyEvent event){
		if(event.getAction()==KeyEvent.ACTION_DOWN){
			// The back key first steps back through the web view's history; only when there is
			// none does it fall through to the default handling.
			if(keyCoder==KeyEvent.KEYCODE_BACK && discovery_detail_webview.canGoBack()){
				discovery_detail_webview.goBack();
				return true;
			}
		}
		return super.onKeyDown(keyCoder, event);
	}
}
