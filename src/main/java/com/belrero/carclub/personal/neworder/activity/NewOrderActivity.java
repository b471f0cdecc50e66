/*
 * Hosts the order list screen as a single NewOrderMainFragment and reports page views and time
 * spent on the page. onCreate runs initViews, which reads the launch intent in initData before
 * adding the fragment. Each onStart records a start time and posts a page count, whose source page
 * is resolved in doPostPageCount. Each onStop posts the seconds since that start time. Back
 * presses go through handleBack, which may open MainActivity before finishing.
 */
package com.belrero.carclub.personal.neworder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.personal.neworder.fragment.NewOrderMainFragment;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;

/**
 * des:新版订单
 */

public class NewOrderActivity extends BaseActivity {
    private NewOrderMainFragment fragment;
    private long mStartTime;
    /**
     * Click-source constant read from the intent, with CountClickManager.FROM_OTHER when absent;
     * it decides how lastPage is found.
     */
    private int comeFrom;
    private String batchCode;
    private String posUnid;
    private String cntUnid;
    /**
     * extra is the JSON payload sent with the page count, built from myOrderType.
     */
    private String extra,myOrderType;
    //为true时 返回时回到首页我的
    boolean isNeedToMain;
    private String lastPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        setPageEventName("Whole_OrderList_9");
        initViews();

    }

    private void initData(){
        Intent intent = getIntent();
        isNeedToMain = intent.getBooleanExtra("isNeedToMain",false);
        myOrderType =intent.getStringExtra("myOrderType");
        // A missing or empty order type becomes "-1", so extra never carries an empty value.
        myOrderType=TextUtils.isEmpty(myOrderType)?"-1":myOrderType;
        comeFrom=intent.getIntExtra("comeFrom",CountClickManager.FROM_OTHER);
        batchCode=intent.getStringExtra("batchCode");
        posUnid=intent.getStringExtra("posUnid");
        cntUnid=intent.getStringExtra("cntUnid");
        // For example, a myOrderType of "2" yields {"order_type":"2"}.
        extra="{\"order_type\":\""+myOrderType+"\"}";

    }
    private void initViews() {
        isShowTabActionBar(false);
        // initData must run first, because the fields it sets feed the statistics calls in onStart
        // and onStop.
        initData();

        fragment = new NewOrderMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("","");
        UIUtil.replaceContentWithFragment(this,fragment,bundle);
    }
    protected void doPostPageCount(){
        Intent intent = getIntent();
        // Visits that come from delivery look up the previous page by posUnid in
        // CountClickManager. All other visits use the "lastPage" intent extra. An empty result
        // falls back to PAGE_SOURCE_UNKNOW.
        if(comeFrom == CountClickManager.FROM_DELIVERY && !TextUtils.isEmpty(posUnid)){
            lastPage = CountClickManager.getInstance().getLastPage(posUnid);
        }else {
            lastPage = intent.getStringExtra("lastPage");
        }
        if(TextUtils.isEmpty(lastPage)){
            lastPage = CountClickManager.PAGE_SOURCE_UNKNOW;
        }

        CountClickManager.getInstance().doPostPageCount(this,"WD_Orderlist_01_V210",lastPage,comeFrom,
                batchCode,posUnid,cntUnid,extra);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Reset on every onStart, so each visible stretch is timed on its own.
        mStartTime = System.currentTimeMillis();
        doPostPageCount();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideLoading();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Counts whole seconds by integer division: a stay of 125,900 ms reports 125.
        long stayTime = (System.currentTimeMillis() - mStartTime)/1000;
        CountClickManager.getInstance().doPostTimeStay(this,"WD_Orderlist_01_V210" , comeFrom,
                batchCode, posUnid, cntUnid,stayTime);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    public void handleBack() {
        // When launched with isNeedToMain, this starts MainActivity with "pos" set to 4 before the
        // activity finishes.
        if (isNeedToMain){
                Intent intent =new Intent(this, MainActivity.class);
                intent.putExtra("pos", 4);
                startActivity(intent);
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page_event", "Whole_OrderList_9");
        NewDataCountManager.getInstance(this).doPostClickCount("OrderList_Top_Whole_Other_9_Page_close_51", hashMap, null);
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            handleBack();
        }
        return super.onKeyDown(keyCode,event);
    }

    /**
     * Forwards to the fragment created in initViews, so it works only after onCreate has run.
     */
    public void confirmWashingFinished(String posUnid){
        fragment.confirmWashingFinished(posUnid);
    }




}
