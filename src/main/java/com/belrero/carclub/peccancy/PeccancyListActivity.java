/*
 * Shows the user's cars for traffic-violation lookup, under a list header that holds a rotating ad
 * banner with dots, two service buttons and an add-car prompt, plus a draggable floating icon.
 * Each onResume and each pull-to-refresh sends a GET tagged type 1; a good reply fills the shared
 * fields (cars, banner ads, site, annual-verification bean, popup bean, float icon), and the show
 * methods then render from those fields. Removing a car sends a POST tagged type 2 and reloads the
 * list on success, and onSuccess routes each reply by that tag. The banner advances on a Handler
 * every 3 seconds, and the lifecycle methods stop and restart it.
 */
package com.belrero.carclub.peccancy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.peccancy.adapter.PeccancyAdvertAdapter;
import com.belrero.carclub.peccancy.adapter.PeccancyListAdapter;
import com.belrero.carclub.peccancy.bean.ActScreenBean;
import com.belrero.carclub.peccancy.bean.AnnualVerifyAgencyBean;
import com.belrero.carclub.peccancy.bean.PeccancyAd;
import com.belrero.carclub.peccancy.bean.QueryCarBean;
import com.belrero.carclub.peccancy.bean.QueryCarList;
import com.belrero.carclub.peccancy.bean.SiteBean;
import com.belrero.carclub.peccancy.bean.VipDiscountBean;
import com.belrero.carclub.peccancy.view.DragImageView;
import com.belrero.carclub.peccancy.view.PeccancyRecordDialog;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class PeccancyListActivity extends BaseActivity implements HttpUtil.CustomRequestCallback, View.OnClickListener {
    private static final int DP_BOTTOM_HEIGHT = 118;
    /**
     * Passed with DP_TAB_HEIGHT to setTabHeight in initDragView.
     */
    private static final int DP_UNMOVABLE_HEIGHT = 232;
    private static final int DP_TAB_HEIGHT = 45;

    @ViewInject(R.id.tab_actiobar_title)
    private TextView actionbarTitle;
    @ViewInject(R.id.querycar_listview)
    private PullToRefreshListView querycarlistview;
    @ViewInject(R.id.peccancy_list_dragView)
    private DragImageView peccancy_list_dragView;
    @ViewInject(R.id.peccancy_list_bottomview)
    private LinearLayout peccancy_list_bottomview;
    /**
     * Replaced as a whole by the cars list of each good reply, so it may become null; showAddCar
     * treats null the same as empty.
     */
    private List<QueryCarBean> mQueryCarBeans = new ArrayList<QueryCarBean>();
    private LinearLayout peccancy_ticket_payment_layout;
    private LinearLayout peccancy_annual_verification_agency_layout;
    private PeccancyListAdapter queryCarListAdapter;
    @ViewInject(R.id.query_list_nodata)
    private TextView query_list_nodata;
    private RelativeLayout peccancy_ad;
    private LinearLayout dot_layout;
    private ViewPager peccancylist_vp;
    private PeccancyAdvertAdapter peccancyAdapter;
    private Handler handler;
    private Runnable runble;
    private ImageView ticket_top_iamge;
    private TextView ticket_title;
    private TextView ticket_subtitle;
    private ImageView agency_top_iamge;
    private TextView agency_title;
    private TextView agency_subtitle;
    private View peccancy_view_line;
    private SiteBean siteBean;
    private AnnualVerifyAgencyBean nianShenBean;
    private LinearLayout peccancy_fill_layout;
    private LinearLayout peccancy_addcar;
    private ActScreenBean actScreenBean;
    private BitmapUtils utils;
    private View peccancyAd;
    /**
     * Banner ads from the last good reply, null until then. The page listener, the dots and the
     * banner timer all read it, and each maps a pager position to an ad with position % size.
     */
    private ArrayList<PeccancyAd> illegal;
    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;
    private boolean isFirst = true;

    @ViewInject(R.id.tab_actiobar_right_texttrue)
    private TextView tab_actiobar_right_texttrue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_violation_querycarlist);
        isShowTabActionBar(false);
        init();
    }



    private void init() {
        // Must run first: it fills the @ViewInject fields that every later step here dereferences.
        ViewUtils.inject(this);
        utils = new BitmapUtils(this);
        actionbarTitle.setText("查询违章");
        tab_actiobar_right_texttrue.setVisibility(View.VISIBLE);
        tab_actiobar_right_texttrue.setText("添加");
        tab_actiobar_right_texttrue.setTextSize(15);
        tab_actiobar_right_texttrue.setOnClickListener(tabActionRightClick);
        tabActionLeft.setVisibility(View.VISIBLE);
        tabActionLeft.setOnClickListener(tabActionLeftClick);

        // Order matters: initPeccancyAdLayout inflates the header that initLPulltoRefresh adds to
        // the list, and initListener uses peccancy_addcar and peccancylist_vp from that header.
        initDragView();
        initPeccancyAdLayout();
        initLPulltoRefresh();
        initListener();
    }

    /**
     * 拖拽
     */
    private void initDragView() {
        // Same value as DP_BOTTOM_HEIGHT, written as a literal.
        peccancy_list_dragView.setBottomHeight(118);
        peccancy_list_dragView.setTabHeight(DP_UNMOVABLE_HEIGHT, DP_TAB_HEIGHT);
        peccancy_list_dragView.setOnDragViewClickListener(dragViewClickListener);
    }

    /**
     * 显示VipDragView
     * @param isShow
     */
    private void showVipDragView(int isShow){
        // Cancels any running animation on the view before the new visibility is applied; callers
        // pass View.VISIBLE or View.INVISIBLE.
        peccancy_list_dragView.clearAnimation();
        peccancy_list_dragView.setVisibility(isShow);

    }
    /**
     * 初始化轮播广告头部
     */
    private void initPeccancyAdLayout() {
        // Inflated with no parent because it only joins the screen as a ListView header in
        // initLPulltoRefresh.
        peccancyAd = LayoutInflater.from(this).inflate(R.layout.item_peccancyad_layout, null);
        peccancy_ad = (RelativeLayout) peccancyAd.findViewById(R.id.peccancylist_ad_rl);
        peccancylist_vp = (ViewPager) peccancyAd.findViewById(R.id.peccancylist_vp);
        dot_layout = (LinearLayout) peccancyAd.findViewById(R.id.dot_layout);
        ticket_top_iamge = (ImageView) peccancyAd
                .findViewById(R.id.ticket_top_iamge);
        ticket_title = (TextView) peccancyAd.findViewById(R.id.ticket_title);
        ticket_subtitle = (TextView) peccancyAd
                .findViewById(R.id.ticket_subtitle);
        agency_top_iamge = (ImageView) peccancyAd
                .findViewById(R.id.agency_top_iamge);
        agency_title = (TextView) peccancyAd.findViewById(R.id.agency_title);
        agency_subtitle = (TextView) peccancyAd
                .findViewById(R.id.agency_subtitle);
        peccancy_ticket_payment_layout = (LinearLayout) peccancyAd
                .findViewById(R.id.peccancy_ticket_payment_layout);
        peccancy_view_line = peccancyAd
                .findViewById(R.id.peccancy_view_line);
        peccancy_annual_verification_agency_layout = (LinearLayout) peccancyAd
                .findViewById(R.id.peccancy_annual_verification_agency_layout);
        peccancy_addcar = (LinearLayout) peccancyAd
                .findViewById(R.id.peccancylist_addcar);
        peccancy_fill_layout = (LinearLayout) peccancyAd
                .findViewById(R.id.peccancy_fill_layout);
        // Both buttons use this activity's onClick, which branches on the view id.
        peccancy_ticket_payment_layout.setOnClickListener(this);
        peccancy_annual_verification_agency_layout.setOnClickListener(this);

    }

    /**
     * 下拉刷新
     */
    private void initLPulltoRefresh() {
        // Pull from the top only. handleQueryCar and onFailure both call onRefreshComplete, so the
        // indicator ends whatever the outcome.
        querycarlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        querycarlistview
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
                    @Override
                    public void onRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        doGetQueryCar();
                    }

                });
        // Added here, before showData sets the adapter, because older Android versions need a
        // ListView header added before the adapter.
        querycarlistview.getRefreshableView().addHeaderView(peccancyAd);
    }

    private void initListener() {
        peccancy_addcar.setOnClickListener(this);
        peccancy_list_bottomview.setOnClickListener(this);
        peccancylist_vp.addOnPageChangeListener(pageChangeListener);
    }
    /**
     * viewpager 改变监听
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Runs before the exposure report, so the dots track the new page even when there are
            // no ads to report.
            updateIntroAndDot();
            if(illegal!=null){
                // Maps the pager's position to a real ad. With 3 ads, position 1073741824 gives
                // 1073741824 % 3 = 1, the second ad, and its exposure URL is reported once for
                // each page selection.
                int index = position % illegal.size();
                String url = illegal.get(index).getAd_exposure();
                doPostExposure(url);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    /**
     * post轮播图曝光
     * @param url
     */
    private void doPostExposure(String url) {
        CountClickManager.getInstance().doPostExposureCount(this, url);
    }

    /**
     * Rebuilds the dots for the new list, then creates the adapter on the first load or swaps in
     * the data on later loads, and restarts the timer.
     */
    private void changPic(ArrayList<PeccancyAd> illegal) {
        initDots();
        updateIntroAndDot();

        if (peccancyAdapter == null) {
            peccancyAdapter = new PeccancyAdvertAdapter(this,illegal);
            peccancylist_vp.setAdapter(peccancyAdapter);
            // 从中间位置开始，便于左右无限滑动
            int index = 1073741823;
            // Moves the start down to a multiple of the list size so the first page is ad 0,
            // matching dot 0. With 4 ads, 1073741823 % 4 = 3, so the start is 1073741820, and
            // 1073741820 % 4 = 0.
            index -= index % illegal.size();
            peccancylist_vp.setCurrentItem(index);
        } else {
            peccancyAdapter.resetDatas(illegal);

        }
        // Stopping first cancels the pending runnable. Without it, the timer from an earlier load
        // would keep posting next to the new one and pages would advance twice as fast.
        stopBanner();
        startBanner();

    }

    /**
     * 初始化圆点
     */
    private void initDots() {
        // Returns with no change when there are no ads, so old dots stay in place until the next
        // non-empty list.
        if (dot_layout == null || illegal == null || illegal.size() == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        dot_layout.removeAllViews();
        // Dot size is 4 dp in pixels; at density 2.0 each dot is 8×8 px. The 5 left margin below
        // is raw pixels and is not scaled.
        int w_h = (int) (4*density);
        for (int i = 0; i < illegal.size(); i++) {
            View view = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w_h, w_h);
            // Only the first dot has no left margin, so the gaps fall between dots and not before
            // the first one.
            if (i != 0) {
                params.leftMargin = 5;
            }
            view.setLayoutParams(params);
            // The selector shows the current dot through the enabled state that updateIntroAndDot
            // sets.
            view.setBackgroundResource(R.drawable.selector_dot);
            dot_layout.addView(view);
        }
    }

    /**
     * 设置圆点
     */
    private void updateIntroAndDot() {
        if (illegal == null || illegal.size() == 0) {
            return;
        }
        // A single ad hides the dots. Otherwise only the dot at currentItem % size is enabled;
        // with 3 ads and current item 1073741825, dot 2 is lit.
        if (illegal.size() == 1) {
            dot_layout.setVisibility(View.GONE);
        } else {
            dot_layout.setVisibility(View.VISIBLE);
            int index = peccancylist_vp.getCurrentItem() % illegal.size();
            for (int i = 0; i < dot_layout.getChildCount(); i++) {
                dot_layout.getChildAt(i).setEnabled(i == index);
            }
        }
    }

    /**
     * 获取车辆列表
     */
    private void doGetQueryCar() {
        String url = "https://peccancy.service.example/native/query/home";
        // No parameters; type 1 sends the reply to handleQueryCar.
        sendRequest(url, null, 1,
                HttpRequest.HttpMethod.GET);
    }
    /**
     * 删除车辆请求
     * @param carinfo
     */
    public void doPostUnBindCarNumber(QueryCarBean carinfo) {
        String platenumber = carinfo.getPlate_num();
        String url;
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", LoginManager.token);
        // Chooses the endpoint by the car's verified value. Only 2 goes to the peccancy service
        // with key plate_num; every other value goes to the member service with key plate_number.
        // Both send the login token.
        if(carinfo.isVerified()==2){
            url = "https://peccancy.service.example/native/query/removeCar";
            params.addBodyParameter("plate_num", platenumber);
        }else{
            url = "https://m.service.example/usercenter/v1/member/removeCar";
            params.addBodyParameter("plate_number", platenumber);
        }
        sendRequest(url, params, 2,
                HttpRequest.HttpMethod.POST);
    }

    private void sendRequest(String url, RequestParams params, int type,
                             HttpRequest.HttpMethod method) {
        // The loading indicator shown here is hidden in onSuccess, onFailure and onPause.
        showLoading();
        // The type number wrapped in CallbackParams comes back in onSuccess and chooses the
        // handler.
        HttpUtil.sendRequest(url, params, new CallbackParams(type),
                method, this, this);
    }
    /**
     * 解绑加载成功回调
     * @param result
     */
    public void handleUnBind(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        // Code 0 means success; any other code shows the server's msg text and leaves the list as
        // it is.
        if (code != 0) {
            UIUtil.showMessage(this, msg);
        } else {
            UIUtil.showMessage(this, "车辆解绑成功");
            // Reloads the list so the removed car disappears; this shows loading again through
            // sendRequest.
            doGetQueryCar();
        }

    }
    /**
     * 列表加载成功回调
     * @param result
     */
    private void handleQueryCar(String result) {
        querycarlistview.onRefreshComplete();
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            // A non-zero code, an unparsable body or a reply with no data all show the empty view.
            // Fields from an earlier good load are kept.
            showNoDataLayout();
            MyToast.getInstance(this).show(msg, Toast.LENGTH_SHORT);
        } else {
            QueryCarList queryCarList = StringUtils
                    .getObjFromJsonString(result, QueryCarList.class);
            if (queryCarList == null) {
                showNoDataLayout();
                return;
            }
            QueryCarList.PeccancyCarListData data = queryCarList.getData();
            if (data == null) {
                showNoDataLayout();
            } else {
                // All fields are set before any show method runs, because those methods read the
                // fields rather than taking arguments.
                mQueryCarBeans = data.getCars();
                illegal = data.getBanner();
                siteBean = data.getSite();
                nianShenBean = data.getNs();
                actScreenBean = data.getActScreen();
                VipDiscountBean vipDiscountBean = data.getFloat_icon();
                showVipDiscount(vipDiscountBean);
                showBanner();
                showSiteAndNS();
                showAddCar();
                showData();
                showActScreen();
                showDataLayout();
                isFirst = false;
            }
        }
    }
    /**
     * Link opened when the floating icon is clicked; it is set only when a reply has a float icon,
     * and it stays null until then.
     */
    private String url;
    /**
     * 显示VipDiscount
     */
    private void showVipDiscount(VipDiscountBean vipDiscountBean){
        // A null bean leaves the floating icon as it was. An empty image URL falls back to the
        // built-in icon, and is_show 1 shows it while any other value makes it INVISIBLE, so it
        // keeps its layout space.
        if(vipDiscountBean!=null){
            url = vipDiscountBean.getUrl();
            String imageUrl = vipDiscountBean.getImg();
            if(TextUtils.isEmpty(imageUrl)){
                peccancy_list_dragView.setImageResource(R.drawable.crecorder_vip_icon);
            }else{
                BitmapUtils utils = new BitmapUtils(this);
                utils.display(peccancy_list_dragView, imageUrl);
            }
            showVipDragView(vipDiscountBean.getIs_show()==1?View.VISIBLE:View.INVISIBLE);
        }
    }
    private DragImageView.OnDragViewClickListener dragViewClickListener = new DragImageView.OnDragViewClickListener() {
        @Override
        public void onDragViewClick() {
            UIUtil.gotoJpWeb(PeccancyListActivity.this,url,"","");
        }
    };

    /**
     * 显示列表数据
     */
    public void showData() {
        // The first good load creates and attaches the adapter with the current list; later loads
        // pass the new list to changeStatue.
        if (queryCarListAdapter == null) {
            queryCarListAdapter = new PeccancyListAdapter(this,
                    mQueryCarBeans);
            querycarlistview.setAdapter(queryCarListAdapter);
        } else {
            queryCarListAdapter.changeStatue(mQueryCarBeans);
        }

    }
    /**
     * 无数据显示
     */
    private void showNoDataLayout() {
        // The empty text and the list are kept mutually exclusive; showDataLayout does the
        // reverse.
        query_list_nodata.setVisibility(View.VISIBLE);
        querycarlistview.setVisibility(View.GONE);
    }
    /**
     * 显示列表布局
     */
    private void showDataLayout() {
        query_list_nodata.setVisibility(View.GONE);
        querycarlistview.setVisibility(View.VISIBLE);
    }

    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
           PeccancyListActivity.this.finish();
        }
    };
    private View.OnClickListener tabActionRightClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Opens the add-car screen from the title bar and logs two analytics events for the
            // click.
            Intent addCarIntent = new Intent(PeccancyListActivity.this, PeccancyQueryCarActivity.class);
            startActivity(addCarIntent);
            MobclickAgent.onEvent(PeccancyListActivity.this, "IllegalOtherCarClick");
            MobclickAgent.onEvent(PeccancyListActivity.this, "WZ05_165");
        }
    };
    /**
     * 轮播
     */
    public void startBanner() {
        // Needs at least two ads. Each run moves forward one page and posts itself again after
        // 3000 ms, so it repeats until stopBanner removes it.
        if (illegal == null || illegal.size() <= 1)
            return;
        // Each call replaces the Handler and Runnable fields, so stopBanner can only cancel the
        // latest pair; changPic therefore stops before it starts.
        handler = new Handler();
        runble = new Runnable() {
            @Override
            public void run() {
                int index = peccancylist_vp.getCurrentItem();
                index++;
                peccancylist_vp.setCurrentItem(index);
                handler.postDelayed(runble, 3000);
            }
        };
        handler.postDelayed(runble, 3000);
    }

    public void stopBanner() {
        if (handler == null || runble == null)
            return;
        handler.removeCallbacks(runble);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so a car added elsewhere appears without a manual
        // refresh.
        doGetQueryCar();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restarts the timer right away with the cached ads; the reload that onResume starts then
        // stops and restarts it through changPic.
        startBanner();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopBanner();
    }

    @Override
    protected void onPause() {
        // Stops the timer while the screen is hidden. A reply that arrives later still goes
        // through onSuccess and renders.
        stopBanner();
        hideLoading();
        super.onPause();
    }
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        hideLoading();
        // Routes by the tag set in sendRequest: 1 to the list handler, 2 to the unbind handler,
        // and any other value is ignored.
        switch (params.type) {
            case 1:
                handleQueryCar(responseInfo.result);
                break;
            case 2:
                handleUnBind(responseInfo.result);
                break;
            default:
                break;
        }
    }
            @Override
            public void onFailure (HttpException

            error, String msg){
                // Only ends the loading and refresh indicators; no message is shown and the
                // current content stays.
                hideLoading();
                querycarlistview.onRefreshComplete();
            }

            /**
             * 是否显示轮播
             */
            private void showBanner () {
                // With no ads, the banner area is hidden and the timer stopped; otherwise changPic
                // rebuilds the pager and dots and restarts the timer.
                if (illegal == null || illegal.size() == 0) {
                    peccancy_ad.setVisibility(View.GONE);
                    stopBanner();
                } else {
                    peccancy_ad.setVisibility(View.VISIBLE);
                    changPic(illegal);
                }
            }

    /**
     * 是否显示广告按钮
     */
    private void showSiteAndNS() {
        // Hides all four views first, so the branches below only need to turn views on and a flag
        // turned off by the server takes effect.
        peccancy_view_line.setVisibility(View.GONE);
        peccancy_fill_layout.setVisibility(View.GONE);
        peccancy_ticket_payment_layout.setVisibility(View.GONE);
        peccancy_annual_verification_agency_layout.setVisibility(View.GONE);
        showDataSite();
        showDataNS();
        // Both flags at 1 show the divider and both buttons; only one at 1 shows the filler layout
        // plus that button; neither shows nothing. For example, site 1 and annual 0 shows the
        // filler and the ticket-payment button.
        if (siteBean != null && siteBean.getIsShow() == 1
                && nianShenBean != null && nianShenBean.getIs_show() == 1) {
            peccancy_view_line.setVisibility(View.VISIBLE);
            peccancy_ticket_payment_layout.setVisibility(View.VISIBLE);
            peccancy_annual_verification_agency_layout.setVisibility(View.VISIBLE);
        } else if (siteBean != null && siteBean.getIsShow() == 1) {
            peccancy_fill_layout.setVisibility(View.VISIBLE);
            peccancy_ticket_payment_layout.setVisibility(View.VISIBLE);
        } else if (nianShenBean != null && nianShenBean.getIs_show() == 1) {
            peccancy_fill_layout.setVisibility(View.VISIBLE);
            peccancy_annual_verification_agency_layout.setVisibility(View.VISIBLE);
        }
    }

    private void showDataSite() {
        if (siteBean != null) {
            // The icon is loaded only when its URL is non-empty; the titles are set either way.
            if (!TextUtils.isEmpty(siteBean.getIcon())) {
                BitmapUtils utils = new BitmapUtils(this);
                utils.display(ticket_top_iamge, siteBean.getIcon());
            }
            StringUtils.setStringText(ticket_title, siteBean.getTitle());
            StringUtils.setStringText(ticket_subtitle, siteBean.getSubtitle());
        }
    }

    private void showDataNS() {
        if (nianShenBean != null) {
            // Same pattern as showDataSite, for the annual-verification button.
            if (!TextUtils.isEmpty(nianShenBean.getIcon())) {
                BitmapUtils utils = new BitmapUtils(this);
                utils.display(agency_top_iamge, nianShenBean.getIcon());
            }
            StringUtils.setStringText(agency_title, nianShenBean.getTitle());
            StringUtils
                    .setStringText(agency_subtitle, nianShenBean.getSubtitle());
        }
    }

    /**
     * 是否显示添加车牌按钮
     */
    private void showAddCar() {
        // The add-car prompt appears only when the car list is null or empty.
        if (mQueryCarBeans == null || mQueryCarBeans.size() == 0) {
            peccancy_addcar.setVisibility(View.VISIBLE);
        } else {
            peccancy_addcar.setVisibility(View.GONE);
        }
    }
    /**
     * 是否显示权益弹窗
     */
    private void showActScreen() {
        // Any non-zero isShow opens the popup, and this happens on each good load, which includes
        // every onResume.
        if (actScreenBean != null && actScreenBean.getIsShow() != 0) {
            String title = StringUtils.getStringText(actScreenBean.getTitle());
            String icon = StringUtils.getStringText(actScreenBean.getIcon());
            String jump_url = StringUtils.getStringText(actScreenBean
                    .getJumpUrl());
            showPrivilegeDialog(title, icon, jump_url);
        }
    }
    /**
     * 显示权益弹窗
     * @param title
     * @param icon
     * @param jump_url
     */
    private void showPrivilegeDialog(String title, String icon, String jump_url) {
        // Sets loading and failure placeholder images on the activity-wide BitmapUtils made in
        // init, before the dialog is built.
        utils.configDefaultLoadingImage(R.drawable.peccancy_privilege_bj);
        utils.configDefaultLoadFailedImage(R.drawable.peccancy_privilege_bj);
        PeccancyRecordDialog dialog = new PeccancyRecordDialog(this,
                title, icon, jump_url);
        UIUtil.showDialog(this, dialog);
    }
    @Override
    public void onClick(View v) {
        // A click with a null site or annual-verification bean, before any good load, does
        // nothing. When the bean's is_open is not 1, its notice text is shown instead of
        // navigating.
        switch (v.getId()) {
            case R.id.peccancylist_addcar:
                UIUtil.skipToNextActivity(this, PeccancyQueryCarActivity.class,
                        false);
                break;
            case R.id.peccancy_ticket_payment_layout:
                if (siteBean != null) {
                    if (siteBean.getIs_open() == 1) {
                        UIUtil.skipToNextActivity(this, PeccancySiteActivity.class,
                                false);
                    } else {
                            MyToast.getInstance(this).show(siteBean.getNotice(), Toast.LENGTH_LONG);
                    }
                }
                break;
            case R.id.peccancy_annual_verification_agency_layout:
                if (nianShenBean != null) {
                    if (nianShenBean.getIs_open() == 1) {
                        UIUtil.gotoJpWeb(this, nianShenBean.getUrl(), "", "");
                    } else {
                        MyToast.getInstance(this).show(nianShenBean.getNotice(), Toast.LENGTH_LONG);

                    }
                }
                break;
            case R.id.peccancy_list_bottomview:
                // Opens a fixed web page and passes the screen title as the second argument.
                UIUtil.gotoJpWeb(this, "https://m.service.example/member/commission.html","示例罚款代缴服务须知","");
                break;
            default:
                break;
        }

    }
}
