/*
 * Shows the user's cars in a pull-to-refresh list for violation lookup, with an optional
 * auto-scrolling ad banner as the list header. onCreate wires the views, then initData posts the
 * car query and, when PeccancyManager holds ads, attaches the banner and starts it. Every request
 * goes through sendRequest, whose type argument (1 query, 2 unbind) routes the response body to
 * handleQueryCar or handleUnBind. A successful unbind and a returned add-car result both re-run
 * the query. The illegal ad list is shared by the dot, pager and banner methods, and the lifecycle
 * callbacks stop and restart the banner.
 */
package com.belrero.carclub.peccancy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.peccancy.bean.PeccancyAd;
import com.belrero.carclub.bean.QueryCarBean;
import com.belrero.carclub.bean.QueryCarList;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.peccancy.adapter.PeccancyAdvertAdapter;
import com.belrero.carclub.peccancy.adapter.QueryCarListAdapter;
import com.belrero.carclub.peccancy.manager.PeccancyManager;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *车辆列表类
 */
public class QueryListActivity extends BaseActivity {

    @ViewInject(R.id.tab_actiobar_leftimage)
    private ImageView tab_actiobar_leftimage;
    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;
    @ViewInject(R.id.tab_actiobar_right_texttrue)
    private TextView tab_actiobar_right_texttrue;
    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;
    @ViewInject(R.id.tab_actiobar_right)
    private ImageView tab_actiobar_right;
    @ViewInject(R.id.querycar_listview)
    private PullToRefreshListView querycar_listview;
    @ViewInject(R.id.query_list_nodata)
    private TextView query_list_nodata;
    /**
     * Replaced by each successful car query; starts as an empty list, but the list from a response
     * may be null, which handleQueryCar checks.
     */
    private List<QueryCarBean> mQueryCarBeans;
    private QueryCarListAdapter mQueryCarListAdapter;

    /**
     * The banner header and its pager and dot row are inflated once in init; the header joins the
     * list only when ads exist.
     */
    private View peccancyAd;
    private ViewPager peccancylist_vp;
    private PeccancyAdvertAdapter peccancyAdapter;
    private LinearLayout dot_layout;
    /**
     * Ad list from PeccancyManager; the dot, pager and banner methods all read this field, so it
     * must be set before changPic runs.
     */
    private ArrayList<PeccancyAd> illegal;
    /**
     * Both stay null until startBanner runs with two or more ads; stopBanner checks for that.
     */
    private Handler handler;
    private Runnable runble;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_violation_querycarlist);
        isShowTabActionBar(false);
        // init must come first: it injects the views and inflates the banner that initData and
        // initListener use.
        init();
        initData();
        initListener();
    }

    /**
     * 初始化控件
     */
    private void init() {
        // Fills every @ViewInject field and binds refBtn through @OnClick; every later line in
        // this method relies on it.
        ViewUtils.inject(this);
        actiobarTitle.setText("查询违章");
        tab_actiobar_right_texttrue.setVisibility(View.VISIBLE);
        tab_actiobar_right_texttrue.setText("添加");
        tab_actiobar_right_texttrue.setTextSize(14.0f);
        tab_actiobar_right_texttrue.setTextColor(0xff898998);
        tab_actiobar_right_texttrue.setOnClickListener(tabActionRightClick);
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
        tabActionLeft.setOnClickListener(tabActionLeftClick);
        mQueryCarBeans = new ArrayList<QueryCarBean>();
        initLPulltoRefresh();
        initPeccancyAdLayout();
    }

    /**
     * 初始化广告布局
     */
    private void initPeccancyAdLayout() {
        // Inflated with no parent; it shows only once initData adds it as a list header.
        peccancyAd = LayoutInflater.from(this).inflate(R.layout.item_peccancyad_layout, null);
        peccancylist_vp= (ViewPager) peccancyAd.findViewById(R.id.peccancylist_vp);
        dot_layout= (LinearLayout) peccancyAd.findViewById(R.id.dot_layout);
    }

    /**
     * 设置下拉刷新
     */
    private void initLPulltoRefresh() {
        // Only a pull down from the top triggers a refresh, which re-runs the full car query.
        querycar_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        querycar_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                doPostQueryCar(Constant.userID, Constant.token, "1");
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The query is asynchronous, so the header below is added before any response can reach
        // showData and set the adapter.
        doPostQueryCar(Constant.userID, Constant.token, "1");
        illegal = PeccancyManager.getInstance().getIllegal();
        // With no ads, no header is added and no banner starts; the dot and banner methods then
        // return early on the same check.
        if (illegal==null||illegal.size()==0) {
            return;
        }
        if (peccancyAd != null) {
            querycar_listview.getRefreshableView().addHeaderView(peccancyAd);
        }
        changPic(illegal);
    }

    /**
     * 初始化监听
     */
    private void initListener(){
        // Registered after initData, so the first dot state set in changPic is done by hand rather
        // than through this listener.
        peccancylist_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                updateIntroAndDot();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 轮播图界面刷新
     */
    private void changPic(ArrayList<PeccancyAd> illegal){
        initDots();
        peccancyAdapter = new PeccancyAdvertAdapter(this, illegal);
        peccancylist_vp.setAdapter(peccancyAdapter);
        // The pager's current item is still 0 here, and 0 modulo the ad count lights the first
        // dot.
        updateIntroAndDot();
        // Starts near the middle of the int range, rounded down to a multiple of the ad count so
        // the first ad is shown. Example: with 4 ads, 1073741823 % 4 = 3, so index becomes
        // 1073741820, and 1073741820 % 4 = 0.
        int index = Integer.MAX_VALUE / 2;
        index = index - index % illegal.size();
        peccancylist_vp.setCurrentItem(index);
        startBanner();
    }

    /**
     * 初始化小点
     */
    private void initDots() {
        if (illegal==null||illegal.size() == 0||dot_layout==null) { // 没有数据
            return;
        }
        // Dots are 4dp square, so with density 2.0 each is 8 by 8 pixels; the gap between dots is
        // 5 raw pixels, not scaled by density.
        float mScale = getResources().getDisplayMetrics().density;
        // Cleared first so a repeat call does not append a second row of dots.
        dot_layout.removeAllViews(); // 清除所有的点
        for (int i = 0; i < illegal.size(); i++) {
            View dot = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (4 * mScale), (int) (4 * mScale));
            if (i != 0) {
                params.leftMargin = 5;
            }
            dot.setLayoutParams(params);
            dot.setBackgroundResource(R.drawable.selector_dot);
            dot_layout.addView(dot);
        }
    }

    /**
     * 更新小点
     */
    private void updateIntroAndDot() {
        if (illegal==null||illegal.size() == 0) { // 没有数据
            return;
        }
        // A single ad needs no indicator, so the row is hidden.
        if (illegal.size()==1) {
            dot_layout.setVisibility(View.GONE);
        }else{
            dot_layout.setVisibility(View.VISIBLE);
            int currentItem = peccancylist_vp.getCurrentItem();
            // Maps the large pager index back to an ad index. Example: 3 ads and item 1073741825
            // give 2, so only the third dot is enabled, leaving the look of each state to the
            // selector_dot background.
            int position = currentItem % illegal.size();
            for (int i = 0; i < dot_layout.getChildCount(); i++) {
                // 选中的页面改变圆点对象的背景色
                dot_layout.getChildAt(i).setEnabled(i == position);
            }
        }
    }

    /**
     * 刷新按钮点击事件
     *
     * @param v
     */
    @OnClick({R.id.query_list_nodata})
    private void refBtn(View v) {
        // The no-data text doubles as a retry button: tapping it re-runs the same car query.
        doPostQueryCar(Constant.userID, Constant.token, "1");
    }

    /**
     * 显示无数据布局
     */
    private void showNoDataLayout() {
        // handleQueryCar reverses this when a later query returns cars.
        query_list_nodata.setVisibility(View.VISIBLE);
        querycar_listview.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 comes from the add button; a result returned without an Intent skips the
        // refresh.
        if (requestCode == 1 && data != null) {
            //添加车辆成功后刷新
            doPostQueryCar(Constant.userID, Constant.token, "1");
        }
    }

    /**
     * 调用查询车辆的接口
     *
     * @param userid
     * @param token
     * @param client_type 终端类型
     */
    public void doPostQueryCar(String userid, String token, String client_type) {
        // Every caller in this class passes "1" as the client type, with userid and token taken
        // from Constant.
        String url_queryCar = "https://m.carclub.example/violation/v2/illegal/getViolationInfo";
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addBodyParameter("userid", userid);
        mRequestParams.addBodyParameter("token", token);
        mRequestParams.addBodyParameter("client_type", client_type);
        // Type 1 routes the response to handleQueryCar.
        sendRequest(url_queryCar, mRequestParams, 1);
    }

    /**
     * 调用解绑接口
     *
     * @param plate_number 车牌
     */
    public void doPostUnBindCarNumber(String plate_number) {
        String url_queryCar = "https://m.carclub.example/usercenter/v1/member/removeCar";
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addBodyParameter("token", Constant.token);
        mRequestParams.addBodyParameter("plate_number", plate_number);
        // Type 2 routes the response to handleUnBind, which re-runs the car query on success.
        sendRequest(url_queryCar, mRequestParams, 2);
    }

    private void sendRequest(String url, RequestParams params, final int type) {
        // The loading indicator is shown per request and hidden in both callbacks.
        showLoading();
        HttpUtils httpUtils = HttpUtil.createHttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Any other type value is ignored, but the loading indicator is still hidden.
                if (type == 1) {
                    handleQueryCar(responseInfo.result);
                } else if (type == 2) {
                    handleUnBind(responseInfo.result);
                }
                hideLoading();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideLoading();
                // Ends the pull-to-refresh animation on failure; on success handleQueryCar ends it
                // instead.
                querycar_listview.onRefreshComplete();
                UIUtil.ShowMessage(getApplicationContext(), "网络请求失败,请检查网络");
            }
        });
    }

    /**
     * 处理解绑操作
     *
     * @param result
     */
    public void handleUnBind(String result) {
        // Code 0 means the car was unbound; any other code shows the server's msg text.
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code == 0) {
            MyToast.getInstance(this).show("车辆解绑成功", Toast.LENGTH_SHORT);
            doPostQueryCar(Constant.userID, Constant.token, "1");
        } else {
            MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);
        }
    }

    /**
     * 处理查询车辆返回
     *
     * @param result
     */
    private void handleQueryCar(String result) {
        // Called first so the refresh animation stops whatever code the server returns.
        querycar_listview.onRefreshComplete();
        int code = StringUtils.getIntFromJson(result, "code"); // 0:获取车辆列表
        String msg = StringUtils.getStringFromJson(result, "msg");
        switch (code) {
            case 0:
                QueryCarList queryCarList = StringUtils.getObjFromJsonString(result, QueryCarList.class);
                // An unparsable body and an empty car list are handled alike. The no-data view is
                // shown, verifyCar is cleared and the user is sent to PeccancyQueryCarActivity with
                // is_no_verifycar set.
                if (queryCarList == null) {
                    showNoDataLayout();
                    Constant.verifyCar = false;
                    Bundle mBundle = new Bundle();
                    mBundle.putBoolean("is_no_verifycar", true);
                    UIUtil.skipToNextActivity(this, PeccancyQueryCarActivity.class, mBundle, "verifycar_bunlde", true);
                } else {
                    mQueryCarBeans = queryCarList.getData();
                    if (mQueryCarBeans != null && mQueryCarBeans.size() != 0) { // 有数据
                        // Constant.verifyCar is app-wide state, set true only when the list holds
                        // at least one car.
                        Constant.verifyCar = true;
                        query_list_nodata.setVisibility(View.GONE);
                        querycar_listview.setVisibility(View.VISIBLE);
                        // 显示数据信息
                        showData();
                    } else { // 无数据提示
                        showNoDataLayout();
                        // 数据为空则进行车辆绑定操作
                        Constant.verifyCar = false;
                        Bundle mBundle = new Bundle();
                        mBundle.putBoolean("is_no_verifycar", true);
                        UIUtil.skipToNextActivity(this, PeccancyQueryCarActivity.class, mBundle, "verifycar_bunlde", true);
                    }
                }
                break;
            // Code 1 and every other nonzero code are handled the same way: the empty view plus
            // the server's msg.
            case 1:
                showNoDataLayout();
                MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);
                break;
            default:
                showNoDataLayout();
                MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);
                break;
        }
    }

    /**
     * 显示数据
     */
    public void showData() {
        // The adapter is made on the first successful query; later ones hand the new list to
        // changeStatue, so the ListView keeps one adapter and its banner header.
        if (mQueryCarListAdapter == null) {
            mQueryCarListAdapter = new QueryCarListAdapter(this, mQueryCarBeans);
            querycar_listview.setAdapter(mQueryCarListAdapter);
        } else {
            mQueryCarListAdapter.changeStatue(mQueryCarBeans);
        }
    }

    /**
     * 点击返回按钮事件
     */
    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            QueryListActivity.this.finish();
        }
    };

    /**
     * 去添加车辆列表
     */
    private View.OnClickListener tabActionRightClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Uses request code 1 so onActivityResult refreshes the list when the add screen
            // returns data.
            Intent intent = new Intent(QueryListActivity.this, PeccancyQueryCarActivity.class);
            startActivityForResult(intent, 1);
            // Two analytics events are logged on each tap.
            MobclickAgent.onEvent(QueryListActivity.this, "IllegalOtherCarClick");
            MobclickAgent.onEvent(QueryListActivity.this, "WZ05_165");
        }
    };

    /**
     * 设置轮播图
     */
    public void startBanner(){
        // One ad or none means no auto-scroll.
        if (illegal==null||illegal.size()==0||illegal.size()<=1) {
            return;
        }
        // A new handler and runnable are made on each call. onResume calls this after stopBanner
        // has removed the previous callbacks.
        handler = new Handler();
        runble = new Runnable() {

            @Override
            public void run() {
                // Advances one page every 3000 ms and re-posts itself, so it keeps running until
                // stopBanner removes it.
                int currentItem = peccancylist_vp.getCurrentItem();
                currentItem++;
                peccancylist_vp.setCurrentItem(currentItem);
                handler.postDelayed(runble, 3000);
            }
        };
        handler.postDelayed(runble, 3000);
    }

    /**
     * 关闭轮播图
     */
    public void stopBanner(){
        // Does nothing when the banner was never started.
        if (handler!=null&&runble!=null) {
            handler.removeCallbacks(runble);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restart the auto-scroll after any pause. Pending callbacks, such as the first start from
        // changPic during onCreate, are removed first so only one runnable stays posted.
        stopBanner();
        startBanner();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending scroll so the runnable no longer posts once the activity is
        // destroyed.
        stopBanner();
    }

    @Override
    protected void onPause() {
        // Stops the auto-scroll while the screen is not in the foreground; onResume starts it
        // again.
        stopBanner();
        super.onPause();
    }

}
