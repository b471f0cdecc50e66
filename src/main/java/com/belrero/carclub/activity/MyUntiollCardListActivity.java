/*
 * Shows the logged-in user's cards as a paged list fetched by POST, with an empty-state layout and
 * an "add card" entry that opens the bind screen. onResume and pull-to-refresh reload page 1, and
 * reaching the last item loads the next page while page is below page_total. Each request records
 * whether it is a refresh in CallbackParams, and onSuccess hands that flag to handleResult.
 * handleResult either replaces or extends dataList, updates the adapter and the top balance line,
 * or falls back to the empty layout. The fields page, page_total and lastRequestLoadMore hold the
 * paging state shared by these steps, and onFailure uses them to roll a failed next-page request
 * back.
 */
package com.belrero.carclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.unitollbill.bean.BillCardListBean;
import com.belrero.carclub.adapter.MyUntiollCardListAdapter;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.personal.activity.myuntioll.MyBindUnitollActivity;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.MabangPullToRefresh;

import java.util.ArrayList;
import java.util.List;

public class MyUntiollCardListActivity extends BaseActivity implements HttpUtil.CustomRequestCallback{
	@ViewInject(R.id.myuntiollcard_listview)
	private MabangPullToRefresh myuntiollcard_listview;
	@ViewInject(R.id.myuntiollcard_nodata)
	private LinearLayout myuntiollcard_nodata;
	@ViewInject(R.id.nodata_interface_bottom_btn)
	private Button nodata_interface_bottom_btn;
	@ViewInject(R.id.nodata_interface_description)
	private TextView nodata_interface_description;
	@ViewInject(R.id.nodata_interface_image)
	private ImageView nodata_interface_image;
	@ViewInject(R.id.myuntiollcard_topmsg)
	private TextView myuntiollcard_topmsg;
	@ViewInject(R.id.nodata_interface_bottom_btn_ll)
	private RelativeLayout nodata_interface_bottom_btn_ll;
	
	
	@ViewInject(R.id.tab_actiobar_title)
	private TextView actiobarTitle;
	@ViewInject(R.id.tab_actiobar_leftimage)
	private ImageView tab_actiobar_leftimage;
	 @ViewInject(R.id.tab_actiobar_right_texttrue)
	 private TextView tab_actiobar_right_texttrue ;
	
	/**
	 * Looked up with findViewById in init instead of by injection.
	 */
	private LinearLayout tabActionLeft ;
	
	/**
	 * Backing list handed to the adapter: a refresh clears it and a next page appends to it.
	 */
	private List<BillCardListBean.CardInfo> dataList;
    private MyUntiollCardListAdapter myUntiollCardListAdapter;
    
    private String url="https://m.service.example/unitoll/card/getCardListNew";
    
    /**
     * 1-based number of the last requested page, changed before each request is sent.
     */
    private int page=1;
    /**
     * Cards requested per page.
     */
    private int page_size=5;
    /**
     * Tells onFailure, which gets no CallbackParams, whether the failed request was a next-page
     * load.
     */
    private boolean lastRequestLoadMore=false;
    /**
     * Page count reported by the server; it stays 0 until a non-empty page arrives, so the
     * last-item listener loads nothing before then.
     */
    private int page_total=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myuntiollcard);
		isShowTabActionBar(false);
		init();
		initListener();
	}
	
	private void init() {
		// Must run first, because the lines below use the injected fields.
		ViewUtils.inject(this);
		tabActionLeft = (LinearLayout) findViewById(R.id.tab_actiobar_left);
		actiobarTitle.setText("我的粤通卡");
		
		tab_actiobar_right_texttrue.setVisibility(View.VISIBLE) ;
		tab_actiobar_right_texttrue.setText("添加") ;
		tab_actiobar_right_texttrue.setTextSize(15) ;
		tab_actiobar_right_texttrue.setOnClickListener(tabActionRightClick) ;
		
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		
		dataList = new ArrayList<BillCardListBean.CardInfo>();
		initNoDataSetting();
		initRefreshList();
		
	}
	
	private void initListener(){
		
	}
	
	private void initNoDataSetting(){
		nodata_interface_bottom_btn.setText("添加粤通卡");
		nodata_interface_description.setText("您没有添加粤通卡哦！");
		nodata_interface_image.setBackgroundResource(R.drawable.bj_no_unitollcard);
		nodata_interface_bottom_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addUnitollCard();
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloads from page 1 every time the screen becomes visible, including on return from the
		// bind screen, so a newly added card appears.
		getUnitollBillListMessage(true);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Clears any loading indicator left from a request still in flight when the screen leaves
		// the foreground.
		hideLoading();
	}
	
	private void initRefreshList(){
		myuntiollcard_listview.init(this);
		// Only pull-from-start refresh is enabled; further pages come from the last-item listener
		// instead.
		myuntiollcard_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		myuntiollcard_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				getUnitollBillListMessage(true);
			}
		});
		myuntiollcard_listview.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
			    // For example, at page 2 with page_total 3 this requests page 3; at page 3 nothing
			    // is requested.
			    if(page<page_total){
                    getUnitollBillListMessage(false);
                }
			}
		});
	}
	
	public void  getUnitollBillListMessage(boolean isRefresh){
		// Recorded before page changes so a later failure knows whether to step back.
		lastRequestLoadMore=!isRefresh;
		if(isRefresh){
			page=1;
		}else{
			// Advanced before sending, so the request carries the new page number.
			page++;
		}
        RequestParams params = new RequestParams();
        params.addBodyParameter("userid",LoginManager.userID);
        params.addBodyParameter("token",LoginManager.token);
        params.addBodyParameter("page",String.valueOf(page));
        params.addBodyParameter("page_size",String.valueOf(page_size));
        params.addBodyParameter("version",FileUtils.getVersionName(this));
        sendRequest(url, isRefresh, params);
    }
	
	private void sendRequest(String url, boolean isRefresh, RequestParams params){
	    showLoading();
	    // CallbackParams carries isRefresh so handleResult knows whether to replace or extend the
	    // list.
	    HttpUtil.sendRequest(url, params, new CallbackParams(0, isRefresh), HttpRequest.HttpMethod.POST, this, this);
	}
	
	private void handleResult(String result, boolean isRefresh){
	    // The pull indicator is stopped first on every outcome, success or not.
	    myuntiollcard_listview.onRefreshComplete();
	    int code=StringUtils.getIntFromJson(result, "code");
        String msg=StringUtils.getStringFromJson(result, "msg");
        // Any non-zero code shows msg; on a refresh it also switches to the empty layout, which
        // hides the "添加" button, and on a next page it steps page back.
        if(code!=0){
            UIUtil.ShowMessage(MyUntiollCardListActivity.this, msg);
            if(isRefresh){
                showNodataLayout();
            }else{
                page--;
            }
        }else{
        	String jsonDatas = StringUtils.getStringFromJson(result, "data");
        	// Missing data empties the screen on a refresh; on a next page the shown cards stay.
        	if(jsonDatas == null){
        		if(isRefresh){
        			showNodataLayout();
        		}
        	}else{
        		BillCardListBean.CardData billCardListBean = StringUtils.getObjFromJsonString(jsonDatas, BillCardListBean.CardData.class);
        		if(billCardListBean == null){
            		if(isRefresh){
            			showNodataLayout();
            		}
            	}else{
            	    List<BillCardListBean.CardInfo> list = billCardListBean.getInfo();
                    // A null or empty card list is treated the same as missing data: the empty layout
                    // on a refresh, the cards kept on a next page.
                    if(list!=null && list.size()>0){
                    	// page_total is only updated from a non-empty page.
                    	page_total=billCardListBean.getPage_total();
                    	
                    	String balance = billCardListBean.getBalance();
        				String ys_balance_description = "账户未圈存金额:"+balance+"元";
        				// The top line is shown only when the server returns a non-empty balance;
        				// otherwise it is hidden.
        				if(balance != null && !balance.equals("")){
        					myuntiollcard_topmsg.setVisibility(View.VISIBLE);
        					StringUtils.setStringText(myuntiollcard_topmsg, ys_balance_description);
        				}else{
        					myuntiollcard_topmsg.setVisibility(View.GONE);
        				}
        				
                    	if(dataList == null){
                    		showNodataLayout();
                    	}else{
                    		// Brings back the "添加" action that showNodataLayout hides.
                    		if(tab_actiobar_right_texttrue.getVisibility() == View.GONE){
            					tab_actiobar_right_texttrue.setVisibility(View.VISIBLE);
            				}
                    		myuntiollcard_nodata.setVisibility(View.GONE);
                    		myuntiollcard_listview.setVisibility(View.VISIBLE);
                    		
                    		// Refresh replaces and a next page appends; for example, 5 cards from
                    		// page 1 plus 3 from page 2 leave 8 in dataList.
                    		if(isRefresh){
                            	dataList.clear();
                            }
                            dataList.addAll(list);
                            showData();
                            
                            // Stops the list offering more once the loaded page reaches the total,
                            // for example page 2 of 2.
                            if (page >= page_total){
                               myuntiollcard_listview.setHasMoreData(false);
                            }else{
                               myuntiollcard_listview.setHasMoreData(true);
                            }
                    	}
                        
                    }else if(isRefresh){
                        showNodataLayout();
                    }
            	}
            }
        }
	}
	
	public void showData(){
        // The adapter is built on the first data and then only told about the updated list.
        if(myUntiollCardListAdapter == null){
            myUntiollCardListAdapter = new MyUntiollCardListAdapter(this,dataList);
            myuntiollcard_listview.setAdapter(myUntiollCardListAdapter);
        }else{
            myUntiollCardListAdapter.changeStatue(dataList);
        }
    }
	
	/**
	 * Shows the empty layout with its own add button and hides the action-bar "添加" so only one add
	 * entry is visible.
	 */
	private void showNodataLayout(){
		myuntiollcard_nodata.setVisibility(View.VISIBLE);
		myuntiollcard_listview.setVisibility(View.GONE);
		nodata_interface_bottom_btn_ll.setVisibility(View.VISIBLE);
		tab_actiobar_right_texttrue.setVisibility(View.GONE);
	}

	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			finish();
		}
	};
	
	private View.OnClickListener tabActionRightClick = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			addUnitollCard();
		}
    };
	
	/**
	 * 添加粤通卡
	 */
	private void addUnitollCard(){
		// Sets the shared Constant type to 2 before opening the bind screen.
		Constant.getInstance().setToType(2);
		startActivity(new Intent(MyUntiollCardListActivity.this,MyBindUnitollActivity.class));
		// Records the tap as an analytics event.
		MobclickAgent.onEvent(this, "MineClick_17");
	}
	
	

	

	@Override
	public void onDestroy() {
	 	super.onDestroy();
	}

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        // Hides the loading indicator before the result is parsed, whatever the result is.
        hideLoading();
        handleResult(responseInfo.result, params.isRefresh);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // The list and page_total are left as they were; a failed load-more steps page back so
        // the same page is requested again.
        if(lastRequestLoadMore && page>1){
            page--;
            lastRequestLoadMore=false;
        }
        hideLoading();
        // Ends the pull indicator so the user can pull again to retry.
        myuntiollcard_listview.onRefreshComplete();
    }

}
