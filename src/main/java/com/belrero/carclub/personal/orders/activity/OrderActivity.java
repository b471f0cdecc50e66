/*
 * Hosts the order list screen: an OrderListFragment under a title chosen from OrderManager's
 * current order type. It reports page views, stay time and close clicks to the count managers.
 * Intent extras read in initData decide whether back returns to MainActivity, and they fill the
 * fields sent with each count. onStart records the start time and posts a page view, onStop posts
 * the seconds since then, and onDestroy resets OrderManager's order type.
 */
package com.belrero.carclub.personal.orders.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.personal.orders.fragment.OrderListFragment;
import com.belrero.carclub.personal.orders.manager.OrderManager;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;

/**
 * 订单
 */

public class OrderActivity extends BaseActivity{
    /**
     * Set from the isNeedToMain extra; when true, leaving by back opens MainActivity before this
     * screen closes.
     */
    boolean m_isNeedToMain;
    private int myOrderType;
    private int comeFrom;
    /**
     * Values from the intent that are sent with every page-view and stay-time count.
     */
    private String batchCode, posUnid, cntUnid, extra;

    private long mStartTime;
    private String lastPage;
    private OrderListFragment fragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        setPageEventName("Whole_OrderList_9");
        initViews();
    }

    private void initData(){
        Intent intent = getIntent();
        m_isNeedToMain = intent.getBooleanExtra("isNeedToMain", false);
        // -1 when the extra is absent.
        myOrderType = intent.getIntExtra("myOrderType", -1);
        comeFrom = intent.getIntExtra("comeFrom", CountClickManager.FROM_OTHER);
        batchCode = intent.getStringExtra("batchCode");
        posUnid = intent.getStringExtra("posUnid");
        cntUnid = intent.getStringExtra("cntUnid");

        // Builds the JSON by hand; e.g. myOrderType 2 gives {"order_type":"2"}, with the number
        // quoted as a string.
        extra = "{\"order_type\":\"" + myOrderType + "\"}";
    }

    private void initViews(){
        // initData runs here, after the back button is set and before the title is chosen.
        setTabActionBarLeftBackBtn(tabActionBarLeftClick,true);
        initData();
        // The title comes from OrderManager's stored type, not the myOrderType extra; a value not
        // listed here leaves the title unset.
        switch (OrderManager.getInstance().getMyOrderType()) {
            case -1:
                setTabActionBarTitle("订单");
                break;
            case 2:
                setTabActionBarTitle("已支付");
                break;
            case 3:
                setTabActionBarTitle("待评价");
                break;
            case 4:
                setTabActionBarTitle("待退款");
                break;
            case 1:
                setTabActionBarTitle("待支付");
                break;
        }
        fragment = new OrderListFragment();
        // The fragment is kept in a field so that confirmWashingFinished can reach it.
        UIUtil.replaceContentWithFragment(this, fragment, null);
    }

    protected void doPostPageCount() {
        Intent intent = getIntent();
        // A delivery origin with a posUnid takes the last page CountClickManager holds for that
        // posUnid; otherwise the lastPage extra is used.
        if (comeFrom == CountClickManager.FROM_DELIVERY && !TextUtils.isEmpty(posUnid)) {
            lastPage = CountClickManager.getInstance().getLastPage(posUnid);
        } else {
            lastPage = intent.getStringExtra("lastPage");
        }
        // Falls back to PAGE_SOURCE_UNKNOW when neither source gives a page.
        if (TextUtils.isEmpty(lastPage)) {
            lastPage = CountClickManager.PAGE_SOURCE_UNKNOW;
        }
        CountClickManager.getInstance().doPostPageCount(this, "WD_Orderlist_01_V210", lastPage,
                comeFrom, batchCode, posUnid, cntUnid, extra);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reset on every onStart, so each visible spell is timed from here until onStop.
        mStartTime = System.currentTimeMillis();
        doPostPageCount();
    }
    private void handleBack(){
        // MainActivity is started with pos 4 before this screen finishes.
        if(m_isNeedToMain){
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("pos", 4);
            startActivity(intent);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("page_event", "Whole_OrderList_9");
        // The close click is logged for both the back key and the toolbar back button, since both
        // call here.
        NewDataCountManager.getInstance(this).doPostClickCount("OrderList_Top_Whole_Other_9_Page_close_51", map, null);
        finish();
    }
    @Override
    public void onPause() {
        super.onPause();
        hideLoading();
    }

    /**
     * 在页面停止的时候记录停留时间
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Whole seconds, truncated; e.g. 65400 ms gives 65.
        long stayTime = (System.currentTimeMillis() - mStartTime) / 1000;
        CountClickManager.getInstance().doPostTimeStay(this, "WD_Orderlist_01_V210", comeFrom,
                batchCode, posUnid, cntUnid, stayTime);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets OrderManager's shared order type once this screen is gone.
        OrderManager.getInstance().resetMyOrderType();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key runs handleBack, and the event still goes on to the default handler
        // afterwards.
        if(keyCode == android.view.KeyEvent.KEYCODE_BACK){
            handleBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleBack();
        }
    };

    /**
     * 确认完成洗车
     */
    public void confirmWashingFinished(String orderNo){
        // fragment is set in initViews during onCreate, so this must not be called before then.
        fragment.confirmWashingFinished(orderNo);
    }
}
