/*
 * Shows a paged list of comments for one article, lets a logged-in user post a comment or a reply,
 * and keeps the comment count in sync. onCreate reads the intent extras, injects the views,
 * requests page 1 and the count, then wires pull-to-refresh and load-more. Every request goes
 * through sendRequest, whose callback routes the response by an integer type: 1 is the list, 2 is
 * adding a comment, 3 is the count. The page, page_total and isLoadingMore fields coordinate
 * paging. The static clickCommentChange sets the reply target in static fields that
 * handReplyParams and onClick read later.
 */
package com.belrero.carclub.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.adapter.DiscoveryCommentAdapter;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.bean.DiscoverCommentDataInfo;
import com.belrero.carclub.bean.DiscoveryComment;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.MabangPullToRefresh;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryCommentActivity extends BaseActivity implements OnClickListener{
	
	@ViewInject(R.id.tab_actiobar_title) private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_left) private LinearLayout tabActionLeft;
	@ViewInject(R.id.tab_actiobar_leftimage) private ImageView tab_actiobar_leftimage;
	@ViewInject(R.id.send_comment) private TextView send_comment;
	/**
	 * Static so the static clickCommentChange can reach it; onDestroy resets it to null.
	 */
	@ViewInject(R.id.comment_content) private static EditText comment_content;
	@ViewInject(R.id.discovery_comment_total) private TextView discovery_comment_total;
	@ViewInject(R.id.disc_comment_no_data) private TextView disc_comment_no_data;
	
	private MabangPullToRefresh discovery_comment_pulltorefresh;
	
	private String comment_total;
	private DiscoveryCommentAdapter adapter;
	private String article_id; 
	private String url = "http://m.service.example/usercenter/v1/comment/getComments";
	private List<DiscoverCommentDataInfo> dataList = new ArrayList<DiscoverCommentDataInfo>();
	/**
	 * page, page_size and page_total drive paging; page_total comes from each list response and
	 * gates load-more.
	 */
	private int page = 1; 	 	/**当前加载到第几页*/
	private int page_size = 10; /**一页有多少条数据*/
	private int page_total = 0; /**总共有多少页*/
	/**
	 * When this is 1, handleRequestNum also stores the count in the Constant singleton.
	 */
	private int type_num = 0;
	/**
	 * Prevents overlapping load-more requests; it is set before page is incremented and cleared on
	 * success or failure.
	 */
	private boolean isLoadingMore = false;
	
	private static String userName = "";
	private static String at_id = "";
	private static String at_user_id = "";
	/**
	 * Filled by handReplyParams just before posting; "0" marks a plain comment rather than a
	 * reply.
	 */
	private String id = "";
	private String user_id = "";
	/**
	 * Caller's list position, defaulting to -1, echoed back in the count broadcast.
	 */
	private int position;
	
	private OnClickListener tabActionLeftClick = new OnClickListener() {
		public void onClick(View v) {
			finish();
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discovery_commentnum);
		isShowTabActionBar(false);
		getIntentData();
		initView();
	}

	private void getIntentData() {
		Intent intent=getIntent();
		article_id = intent.getStringExtra("article_id");
		String str = intent.getStringExtra("comment_total");
		type_num = intent.getIntExtra("type_num", 0);
		// A missing comment_total extra becomes "0".
		if(str == null){
			comment_total = "0";
		}else{
			comment_total = str;
		}
		position = intent.getIntExtra("position", -1);
	}
	
	private void initView() {
		// Must run before any @ViewInject field is touched, or those fields are still null.
		ViewUtils.inject(this);
		
		actiobarTitle.setText("评论");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		
		comment_content.addTextChangedListener(watcher);
		send_comment.setOnClickListener(this);
		comment_content.setOnClickListener(this);
	
		discovery_comment_pulltorefresh = (MabangPullToRefresh) findViewById(R.id.discovery_comment_pulltorefresh);
		initDatats();
		initRefreshList();
	}
	
	private void initDatats() {
		//评论列表
		getDiscoveryCommentMessage(true);
		//评论消息条数
		getCommentNum();
	}
	/**网络请求评论列表*/
	private void getDiscoveryCommentMessage(boolean isRefresh) {
		// A refresh restarts at page 1; load-more advances one page, so page 2 becomes 3, and a
		// failure rolls it back to 2.
		if(isRefresh)
			page = 1;
		else {
			if(isLoadingMore)
				return;
			isLoadingMore = true;
			page++;
		}
		RequestParams params = new RequestParams();
		params.addBodyParameter("comment_id", article_id);
		params.addBodyParameter("app_id", "1");
		params.addBodyParameter("page", page+"");
		params.addBodyParameter("page_size", page_size+"");
		sendRequest(url,params,1,isRefresh);
	}
	
	/**网络请求添加评论*/
	private void addMyComment(String comment){
		// Must run first because it sets the id and user_id sent below; it reads the raw field
		// text, not the stripped comment argument.
		handReplyParams();
		String addCommenturl = "https://m.service.example/usercenter/v1/comment/addComment";
		RequestParams params=new RequestParams();
		params.addBodyParameter("token", Constant.token);
		params.addBodyParameter("app_id","1");
		params.addBodyParameter("comment_id", article_id);
		params.addBodyParameter("at_id", id);
		params.addBodyParameter("at_user_id", user_id);
		params.addBodyParameter("comment", comment);	
		sendRequest(addCommenturl, params, 2, false);
	}
	
	/**网络请求获取评论数量*/
	private void getCommentNum(){
		String commentNumurl = "http://m.service.example/usercenter/v1/comment/total";
		RequestParams params=new RequestParams();
		params.addBodyParameter("app_id", "1");
		params.addBodyParameter("comment_id", article_id);
		sendRequest(commentNumurl, params, 3, false);
	}
	
	private void handReplyParams() {
    	String[] contentParts = comment_content.getText().toString().trim().split(":");
    	String[] userNameParts = userName.split(":");
    	if(contentParts.length>1 && userNameParts.length==1){
    		if(contentParts[0].equals(userNameParts[0])){
    			id = at_id;
        		user_id = at_user_id;
    		}else{
    			id = "0";
    			user_id = "0";
    		}
    	}else{
    		id = "0";
    		user_id = "0";
    	}
	}
	
	/**网络请求基础方法*/
	private void sendRequest(String url,RequestParams params,final int type,final boolean isRefresh){
		// Each request shows the loading indicator, and both callbacks hide it.
		showLoading();
		HttpUtils http = HttpUtil.createHttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url, params,new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				hideLoading();
				if(type == 1){
					// Only load-more requests hold the isLoadingMore guard, so only they release
					// it here.
					if(!isRefresh)
						isLoadingMore = false;
					handleJSONMessage(responseInfo.result,isRefresh);
				}
				if(type == 2){
					handleRequest(responseInfo.result);
				}
				if(type == 3){
					handleRequestNum(responseInfo.result);
				}
			}
			@Override
			public void onFailure(HttpException error, String msg) {
				hideLoading();
				// Undoes the page increment so the same page is requested on the next attempt.
				if(type == 1 && !isRefresh){
					page--;
					isLoadingMore = false;
				}
				// Stops the refresh animation for any failed request type.
				discovery_comment_pulltorefresh.onRefreshComplete();
				UIUtil.ShowMessage(DiscoveryCommentActivity.this, "网络请求失败,请检查网络");
			}
		});
	}
	
	private void handleRequest(String result) {
		int code = StringUtils.getIntFromJson(result, "code");
		String msg = StringUtils.getStringFromJson(result, "msg");
    	// Code 0 with a true data value counts as success; code -1 shows the server message; any
    	// other code is ignored silently.
    	if(code == 0){
    		boolean data = StringUtils.getBooleanFromJson(result, "data");
    		if(data){
    			commentSucc();
    		}	
    	}else if(code == -1){
    		MyToast.getInstance(this).show(msg, Toast.LENGTH_LONG);
    	}
	}
	
	private void handleRequestNum(String result) {
		int code = StringUtils.getIntFromJson(result, "code");
		if(code == 0){
			String data = StringUtils.getStringFromJson(result, "data");
			if(data != null){
				comment_total = data;
				discovery_comment_total.setText("有"+StringUtils.getStringText(comment_total)+"条评论");
				if(type_num == 1){
				Constant con = Constant.getInstance();
				con.setDetailCommentNum(StringUtils.getStringText(comment_total));
				}
				// Broadcasts the new total with the caller's position so another screen can update
				// that row.
				Intent intent = new Intent();
				intent.setAction("UPDATA_DISCOVERY_COMMENT_NUM");
				Bundle bundle = new Bundle();
				bundle.putString("comment_total", comment_total);
				bundle.putInt("position", position);
				intent.putExtra("bundle_comment_num", bundle);
				sendBroadcast(intent);
			}
		}
	}
	
	private void commentSucc() {
		MyToast.getInstance(this).show("成功", Toast.LENGTH_SHORT);
		// Clearing the text fires the watcher, which greys out and disables the send button again.
		comment_content.setText("");
		// Reloads page 1 and the count so the new comment appears.
		getDiscoveryCommentMessage(true);
		getCommentNum();
	}
	
	private void handleJSONMessage(String result, boolean isRefresh) {
		// Ends the refresh animation before parsing, whatever the outcome.
		discovery_comment_pulltorefresh.onRefreshComplete();
		DiscoveryComment comment = StringUtils.getObjFromJsonString(result, DiscoveryComment.class);
		// An unparsable body or a missing data object disables load-more and hides the list, even
		// during load-more.
		if(comment == null || comment.getData() == null) {
			discovery_comment_pulltorefresh.setHasMoreData(false);
			showNodataLayout();
		}else {
			List<DiscoverCommentDataInfo> infos = new ArrayList<DiscoverCommentDataInfo>();
			infos = comment.getData().getData();
			page_total = comment.getData().getPage_total();
			/**将返回的数据填充到dataList中*/
			if(infos != null && infos.size() > 0){
				if(dataList == null){
					showNodataLayout();
				}else {
					discovery_comment_pulltorefresh.setVisibility(View.VISIBLE);
					disc_comment_no_data.setVisibility(View.GONE);
					// A refresh replaces the list, while load-more appends to it.
					if(isRefresh)
						dataList.clear();
					dataList.addAll(infos);
					//第一次打开时adapter可能为空
					showDatas();
					// For example, page 3 with page_total 3 turns load-more off, while page 2 of 3
					// keeps it on.
					if(page >= page_total){
						discovery_comment_pulltorefresh.setHasMoreData(false);
					}else  {
						discovery_comment_pulltorefresh.setHasMoreData(true);
					}
				}
			}else {
				// An empty page also shows the no-data layout, even if earlier pages were listed.
				showNodataLayout();
			}
		}
	}
	
	/**
	 * The first call binds an adapter to dataList, and later calls hand it the same list.
	 */
	private void showDatas() {
		if(adapter == null) {
			adapter = new DiscoveryCommentAdapter(this, dataList);
			discovery_comment_pulltorefresh.setAdapter(adapter);
		}else {
			adapter.setDatas(dataList);
		}
	}
	
	/**没有数据的布局*/
	private void showNodataLayout() {
		discovery_comment_pulltorefresh.setVisibility(View.GONE);
		disc_comment_no_data.setVisibility(View.VISIBLE);
	}
	
	private void initRefreshList() {
		discovery_comment_pulltorefresh.init(this);
		// Only pull-down refresh is enabled; further pages load through the last-item listener
		// below.
		discovery_comment_pulltorefresh.setMode(Mode.PULL_FROM_START);
		discovery_comment_pulltorefresh.setOnRefreshListener(new OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				getDiscoveryCommentMessage(true);
			}
		});
		discovery_comment_pulltorefresh.setOnLastItemVisibleListener(new OnLastItemVisibleListener(){
			@Override
			public void onLastItemVisible() {
				// Requests another page only while pages remain; isLoadingMore drops repeats.
				if(page < page_total){
					getDiscoveryCommentMessage(false);
				}
			}
		});
	}
	
	TextWatcher watcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			// An empty token means the user is not logged in, so any edit sends them to the login
			// screen.
			if(Constant.token.equals("")){
				Intent intent = new Intent(DiscoveryCommentActivity.this,LoginMainActivity.class);
		    	startActivity(intent);
			}else{
				// Deleting one character from the reply prefix drops the whole reply. "@Tom:" has
				// length 5, and a backspace to length 4 clears the field and userName. The nested
				// setText re-enters here with length 0 against an expected -1, so it does not
				// loop.
				if((!userName.equals("") || userName !=null) && s.length() == (userName.length()-1)){
					comment_content.setText("");
					userName = "";
				}
				changeButton();
			}
		}
	};
	
	private void changeButton(){
		String comment = comment_content.getText().toString().trim();
		// Sending is enabled only when the trimmed text is non-empty and is more than just the
		// reply prefix.
		if(!comment.equals(userName) && comment.length()>0){
			send_comment.setTextColor(getResources().getColor(R.color.send_blue));
			send_comment.setEnabled(true);
		}else {
			send_comment.setTextColor(getResources().getColor(R.color.linear_bai));
			send_comment.setEnabled(false);
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.send_comment:
			changeButton();
			if(Constant.token.equals("")){
				Intent intent = new Intent(DiscoveryCommentActivity.this,LoginMainActivity.class);
				startActivity(intent);
			}else {
				String comment = comment_content.getText().toString().trim();
				if(!TextUtils.isEmpty(comment)){
					// Strips the "@name:" prefix so only the body is posted; for example,
					// "@Tom:hi" becomes "hi". The reply target travels separately as at_id.
					if(!TextUtils.isEmpty(userName) && comment.startsWith(userName)){
						comment = comment.substring(userName.length(),comment.length());
					}
					addMyComment(comment);
				}
			}
			break;
		case R.id.comment_content:
			// Tapping the input while logged out opens the login screen.
			if(Constant.token.equals("")){
				Intent intent = new Intent(DiscoveryCommentActivity.this,LoginMainActivity.class);
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}
	
	/** 点击回复其他人评论时改变 */
    public static void clickCommentChange(String username, String Id,String UserId) {
    	// Does nothing when no activity currently holds the input field.
    	if(comment_content == null)
    		return;
    	// For username "Tom" this yields "@Tom:". The cursor then moves to the end so typing
    	// follows the prefix.
    	userName = "@" + username + ":";
    	comment_content.setText(userName);
    	comment_content.setSelection(comment_content.getText().toString().length());
    	at_id = Id;
    	at_user_id = UserId;
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Clears the static field only if it belongs to this activity, so a field held by another
    	// instance is left alone.
    	if(comment_content != null && comment_content.getContext() == this){
    		comment_content = null;
    	}
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	InputMethodManager managerd = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    	 // A touch that reaches the activity unconsumed hides the soft keyboard for the focused
    	 // view's window.
    	 if(event.getAction()==MotionEvent.ACTION_DOWN&& getCurrentFocus()!=null){
    		 if(getCurrentFocus().getWindowToken()!=null){
    			 managerd.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
    		 }
    	 }
    	 return super.onTouchEvent(event);
}

}
