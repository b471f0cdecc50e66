/*
 * Shows one tab of the user's orders as a paged, pull-to-refresh list with an optional banner
 * header, and loads it lazily on first visibility. onActivityCreated and setUserVisibleHint both
 * call initData, which loads only once the view is prepared, the tab is visible and no load has
 * yet succeeded. Each request goes through sendRequest to OKHttpUtil, and the callback routes the
 * response to handleOrderList, which fills the shared orderAllBeans list and switches between the
 * list and a server-described empty layout. A one-second Handler loop counts down pending-payment
 * orders in that same list and asks the adapter to redraw them.
 */
package com.belrero.carclub.personal.neworder.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.common.PageState;
import com.belrero.carclub.common.adapter.CustomBannerAdapter;
import com.belrero.carclub.common.manager.MoreDataManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.CustomBannerView;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.pay.CMBPayManager;
import com.belrero.carclub.personal.neworder.adapter.NewOrderListAdapter;
import com.belrero.carclub.personal.neworder.bean.OrderBannerActiveBean;
import com.belrero.carclub.personal.orders.bean.OrderAllBean;
import com.belrero.carclub.personal.orders.bean.OrderAllData;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.MabangPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as its own HTTP callback, its adapter's refresh listener and the reload handler for the
 * base fragment's error page, so the whole list reloads from page 1 through doPostOrderList(true)
 * on any of these paths.
 */
public class NewOrderListFragment extends BaseFragment implements OKHttpUtil.CustomRequestCallback, NewOrderListAdapter.OnOrderListRefreshListener, ReloadInterface {

    /**
     * Set in onAttach; initView and every network and image call read it, so they rely on the
     * fragment being attached first.
     */
    private FragmentActivity mActivity;
    /**
     * Kept across view recreation so the inflated layout and its bound state are reused.
     */
    private View view;
    private Unbinder unbinder;

    //订单列表带空页面的下拉刷新组件
    @BindView(R.id.orderRefreshListView)MabangPullToRefresh refreshListView;
    @BindView(R.id.empty_view_ll) LinearLayout mEmptyViewLayout;
    @BindView(R.id.empty_view_image) ImageView mEmptyViewImg;
    @BindView(R.id.empty_view_tv) TextView mEmptyViewTv;
    @BindView(R.id.empty_view_left_btn) TextView mEmptyViewLeftBtn;
    @BindView(R.id.empty_view_right_btn) TextView mEmptyViewRightBtn;

    private ListView mListView;
    private LinearLayout mHeaderView;
    private CustomBannerView mBannerView;
    private CustomBannerAdapter imagePageAdapter;

    /**
     * The three flags below gate initData: isPrepared is set in onActivityCreated, isVisible
     * follows setUserVisibleHint, and isFirstLoad is cleared by the first successful response.
     */
    private boolean isPrepared;
    private boolean isVisible = false;
    private boolean isFirstLoad = true;

    /**
     * The 1-based page last requested; together with page_total from the response it decides
     * whether load-more fires.
     */
    private int page = 1;
    private int page_total;
    private int pageSize = 15;
    private List<OrderAllBean> orderAllBeans = new ArrayList<>();
    private NewOrderListAdapter mOrderListAdapter;
    /**
     * Request filters sent as order_status, sub_order_type and card_no; "-1" is the default when
     * no value is given.
     */
    private String mOrderStatus = "-1";
    private String mOrderType = "-1";
    private String mCardNumber = "";

    /**
     * Filled from outside through setBannerData and read by showBannerData and the banner image
     * callback.
     */
    private List<OrderBannerActiveBean> advertList = new ArrayList<>();

    /**
     * Request type carried in CallbackMessage so onSuccess and onFailure can tell the order-list
     * response apart.
     */
    public static final int REQUEST_ORDER_LIST = 1;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view may still be attached to its previous container, and Android refuses to
        // add a view that already has a parent, so it is detached before being returned.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_new_order, container, false);
        } else {
            ViewGroup p = (ViewGroup) view.getParent();
            if (p != null) {
                p.removeView(view);
            }
        }
        // Runs on every view creation, so ButterKnife rebinds the fields to the reused view each
        // time.
        initView();
        return view;
    }

    private void initView() {
        unbinder = ButterKnife.bind(this, view);
        setReloadInterface(this);
        initHeaderBannerView();
        if (getArguments() != null)
            mOrderStatus = getArguments().getString("orderStatus");
        mCardNumber = mActivity.getIntent().getStringExtra("cardNumber");
        String stringExtra = mActivity.getIntent().getStringExtra("myOrderType");
        mOrderType = TextUtils.isEmpty(stringExtra) ? "-1" : stringExtra;
    }

    private void initHeaderBannerView() {
        // The header is built once and kept, so a recreated view gets the same banner header back.
        if (mHeaderView != null) return;
        mHeaderView = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.fragment_new_order_header_view, null);
        mBannerView = mHeaderView.findViewById(R.id.order_header_banner_vp);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        initData();
        initRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mActivity = (FragmentActivity) context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            initData();
        } else {
            isVisible = false;
        }
    }

    private void initData() {
        // Either callback can arrive last, so both call here and the load starts only when all
        // three conditions hold; refreshOrderType sets isFirstLoad again so the next visibility
        // reloads.
        if (isPrepared && isVisible && isFirstLoad) {
            doPostOrderList(true);
            startTimer();//开启倒计时
            showBannerData();
        }
    }

    public void setBannerData(List<OrderBannerActiveBean> bannerData) {
        advertList = bannerData;
    }

    public void showBannerData() {
        if (mBannerView == null) return;
        // Hidden first, so an empty or null banner list leaves no banner showing.
        mBannerView.setVisibility(View.GONE);
        if (advertList != null && advertList.size() > 0) {
            mBannerView.setVisibility(View.VISIBLE);
            // Auto-scroll starts only with two or more banners, since a single page has nowhere to
            // scroll.
            if (advertList.size() > 1) {
                mBannerView.startAutoScroll();
            }
            // The adapter is made only once; later calls only toggle visibility and scrolling,
            // while the image callback reads the advertList field at display time and checks the
            // position against its current size.
            if (imagePageAdapter == null) {
                imagePageAdapter = new CustomBannerAdapter(mActivity, advertList, 7);
                imagePageAdapter.addImagePageAdapterListener(new CustomBannerAdapter.ImagePageAdapterListener() {
                    @Override
                    public void displayImage(RoundImageView imageView, int position) {
                        if (null != imageView && position < advertList.size() && position >= 0) {
                            displayBannerImage(imageView, position,advertList);
                        }
                    }
                });
                mBannerView.setBannerAdapter(imagePageAdapter);
            }
        }
    }

    private void displayBannerImage(ImageView imageView, int position, final List<OrderBannerActiveBean> bannerAdvertList) {
        final OrderBannerActiveBean bannerActiveBean = bannerAdvertList.get(position);
        if (bannerActiveBean == null) return;
        // Loads the banner image with a default placeholder, then a tap opens the banner's jump
        // target and reports a click count keyed by its URL.
        ImageLoader.loadBackground(mActivity, imageView, bannerActiveBean.getImg(), R.drawable.default_img_710_226);
        //点击事件
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.handlePageJump(mActivity, bannerActiveBean.getJump_type(), bannerActiveBean.getJump_url());
                //统计
                HashMap<String, String> countMap = new HashMap<>();
                countMap.put("url", bannerActiveBean.getJump_url());
                NewDataCountManager.getInstance(mActivity).doPostClickCount("OrderList_AD_AD_Other_9_Banner_click", countMap);
            }
        });
    }


    @Override
    public void reloadClickListener() {
        doPostOrderList(true);
    }

    /**
     * Only resets state: the card filter is dropped and isFirstLoad is set again, so the new type
     * is fetched on the next initData pass rather than here.
     */
    public void refreshOrderType(String orderType){
        mOrderType = orderType;
        mCardNumber = "";
        isFirstLoad = true;
    }

    public void refreshData() {
        doPostOrderList(true);
    }

    public void startTimer(){
        // Pending ticks are cleared first, so calling this again restarts a single one-second loop
        // instead of running two at once.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the payment order type and resets the payment manager before the early return, so
        // that state is cleared even when there is no merchant order to report.
        String type = "" + CMBPayManager.getInstance().getOrderType();
        CMBPayManager.getInstance().resetData();
        String merchantsOrderId = MoreDataManager.getInstance().getMerchantsOrder_id();
        if (TextUtils.isEmpty(merchantsOrderId)){
            return;
        }
        // Type 0 goes to doPostWcAndPeccany, any other type to doPostPaySuccToOrder; the stored id
        // is then cleared, so each payment result is reported on one resume only.
        if (StringUtils.stringToInt(type) == 0) {
            RedBagManager.getInstance().doPostWcAndPeccany(mActivity, merchantsOrderId,1);
        }else {
            RedBagManager.getInstance().doPostPaySuccToOrder(mActivity,merchantsOrderId,type,"1",false,RedBagManager.GET_TYPE_ALL);
        }
        MoreDataManager.getInstance().setMerchantsOrder_id("");
    }

    private void doPostOrderList(boolean isRefresh) {
        // A refresh restarts at page 1 and a load-more asks for the next page; onFailure undoes
        // the increment when a load-more fails.
        if (isRefresh) page = 1;
        else page++;
        HashMap<String, String> map = new HashMap<>();
        map.put("order_status",mOrderStatus);
        map.put("sub_order_type",mOrderType);
        map.put("page",""+page);
        map.put("card_no",mCardNumber);
        map.put("page_size",""+pageSize);
        String url = "https://gateway.orders.example/v34/merge/orderlist";
        sendRequest(url, map, REQUEST_ORDER_LIST, isRefresh);
    }

    private void sendRequest(String url, HashMap<String, String> map, int type, boolean isRefresh) {
        showLoading();
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, map, new CallbackMessage(type, mActivity, this,isRefresh));
    }

    private void handleOrderList(String response, boolean isRefresh) {
        // The empty layout is configured from data.empty before the result code is checked, so it
        // carries the server's text and buttons even when the request fails.
        int retcode = StringUtils.getIntFromJson(response, "code");
        String data = StringUtils.getStringFromJson(response, "data");
        String empty = StringUtils.getStringFromJson(data, "empty");
        setEmptyView(empty);
        if (retcode != 0) {
            showNoDataLayout(true);
            return;
        }
        OrderAllData orderAllData = StringUtils.getObjFromJsonString(StringUtils.getStringFromJson(data, "list"), OrderAllData.class);
        if (orderAllData == null) {
            showNoDataLayout(true);
            return;
        }
        List<OrderAllBean> orderAll = orderAllData.getOrderInfo();
        page_total = orderAllData.getPageTotal();
        // A refresh replaces the list and a load-more appends to it; an empty page on load-more
        // keeps what is already shown.
        if (isRefresh) orderAllBeans.clear();
        if (orderAll != null && orderAll.size() > 0) orderAllBeans.addAll(orderAll);
        if (orderAllBeans != null && orderAllBeans.size()>0) {
            showNoDataLayout(false);
            showOrderListData();
            // Load-more stays enabled only while pages remain; for example, page 3 with page_total
            // 3 turns it off, and page 2 of 3 keeps it on.
            if (page >= page_total) refreshListView.setHasMoreData(false);
            else refreshListView.setHasMoreData(true);
        } else showNoDataLayout(true);
    }

    private void setEmptyView(String data) {
        String pic = StringUtils.getStringFromJson(data, "pic");
        String message = StringUtils.getStringFromJson(data, "message");
        // Falls back to the built-in message when the server sends none, and to the local icon
        // when the image URL is missing or fails to load.
        mEmptyViewTv.setText(TextUtils.isEmpty(message)?"你还没有相关的订单":message);
        String imgUrl = StringUtils.getStringFromJson(pic, "img");
        final String jumpType = StringUtils.getStringFromJson(pic, "jump_type");
        final String jumpUrl = StringUtils.getStringFromJson(pic, "jump_url");
        ImageLoader.load(mActivity, mEmptyViewImg, imgUrl, R.drawable.no_data_interface_order_icon);
        mEmptyViewImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.handlePageJump(mActivity,jumpType,jumpUrl);
            }
        });
        List<OrderAllBean.OrderStatusActionBean> actionList = StringUtils.getArrayFromJson(data, "action_list", OrderAllBean.OrderStatusActionBean.class);
        // Both buttons are hidden first, so buttons from an earlier response don't linger; the
        // first action fills the left button and the second fills the right one, and any further
        // actions are ignored.
        mEmptyViewLeftBtn.setVisibility(View.GONE);
        mEmptyViewRightBtn.setVisibility(View.GONE);
        if (actionList != null && actionList.size() > 0) {
            if (actionList.size() > 0 && actionList.get(0)!=null) {
                OrderAllBean.OrderStatusActionBean bean = actionList.get(0);
                setEmptyBtn(mEmptyViewLeftBtn,bean);
            }
            if (actionList.size() > 1&& actionList.get(1)!=null) {
                OrderAllBean.OrderStatusActionBean bean = actionList.get(1);
                setEmptyBtn(mEmptyViewRightBtn,bean);
            }
        }
    }

    private void setEmptyBtn(TextView emptyViewBtn, final OrderAllBean.OrderStatusActionBean bean) {
        if (emptyViewBtn == null || bean == null) return;
        emptyViewBtn.setVisibility(View.VISIBLE);
        emptyViewBtn.setText(bean.getBtnDesc());
        final boolean isHighlight = bean.isIsHighlight();
        // Highlighted actions get the accent text colour and border, all others the grey pair.
        emptyViewBtn.setTextColor(ContextCompat.getColor(mActivity,isHighlight? R.color.my_d1a86a:R.color.my_666666));
        emptyViewBtn.setBackgroundResource(isHighlight? R.drawable.border_d1a86a_corners30_1px : R.drawable.border_d1d1d1_corners30_1px);
        emptyViewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtil.handlePageJump(mActivity,bean.getJumpType(),bean.getJumpUrl());
                HashMap<String, String> countMap = new HashMap<>();
                countMap.put("text", bean.getBtnDesc());
                NewDataCountManager.getInstance(mActivity).doPostClickCount("OrderList_Middle_Whole_Other_9_Button_click", countMap);
            }
        });
    }

    private void showNoDataLayout(boolean show){
        mEmptyViewLayout.setVisibility(show?View.VISIBLE:View.GONE);
        // The cast assumes the refresh list sits inside a RelativeLayout in fragment_new_order.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) refreshListView.getLayoutParams();
        if (show) {
            // When empty, the list shrinks to 79dp so the empty layout shows, and pull-to-refresh
            // is off.
            layoutParams.height = DisplayUtil.formatDipToPx(mActivity,79);
            refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        }else {
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
        refreshListView.setLayoutParams(layoutParams);
    }

    private void initRefresh(){
        refreshListView.init(mActivity);
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView = refreshListView.getRefreshableView();
        // Removing the header before adding it keeps the header from being added twice when this
        // runs again on a reused view.
        mListView.removeHeaderView(mHeaderView);
        mListView.addHeaderView(mHeaderView);
        showOrderListData();
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                doPostOrderList(true);
            }
        });
        refreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Load-more is ignored once the last known page has been fetched.
                if (page >= page_total) { return; }
                doPostOrderList(false);
            }
        });
    }

    @Override
    public void onSuccess(String response, CallbackMessage msg) {
        hideLoading();
        refreshListView.onRefreshComplete();
        changePageState(PageState.NORMAL);
        // Cleared on any successful HTTP response, including one whose code is non-zero, so
        // initData won't auto-load this tab again.
        isFirstLoad = false;
        if (msg.type == REQUEST_ORDER_LIST){
            handleOrderList(response,msg.isRefresh);
        }
    }

    @Override
    public void onFailure(Call call, Exception error, CallbackMessage msg) {
        hideLoading();
        refreshListView.onRefreshComplete();
        if (msg.type == REQUEST_ORDER_LIST){
            // A failed load-more steps page back, so the next one asks for the same page.
            if (!msg.isRefresh) page--;
            changePageState(PageState.ERROR);
        }
    }

    private void showOrderListData(){
        if (mOrderListAdapter == null){
            mOrderListAdapter = new NewOrderListAdapter(mActivity,orderAllBeans);
            refreshListView.setAdapter(mOrderListAdapter);
        }else {
            // Once the adapter exists, new data is passed through changeStatue instead of building
            // a new adapter, and the refresh listener is set on the adapter after either path.
            mOrderListAdapter.changeStatue(orderAllBeans);
        }
        mOrderListAdapter.setOnOrderListRefreshListener(this);
    }

    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Only what 1 is handled, and this is the value startTimer posts.
            switch (msg.what){
                case 1:
                    // An empty list skips this tick and schedules the next one.
                    if (orderAllBeans == null || orderAllBeans.size() <= 0) {
                        sendEmptyMessageDelayed(1, 1000);
                        return;
                    }
                    // Orders with templateOrder 1 don't take the per-second countdown below; the
                    // others decrement only when their status text equals the literal compared
                    // here.
                    for (int i = 0; i < orderAllBeans.size(); i++) {
                        OrderAllBean bean = orderAllBeans.get(i);
                        if (bean == null) continue;
                        if (bean.getTemplateOrder() == 1) {
                            int countDownOn = StringUtils.stringToInt(bean.getCountDownOn());
                            if (countDownOn != 0) {
                                int countDownMode = StringUtils.stringToInt(bean.getCountDownMode());
                            }
                        }else if ("待付款".equals(StringUtils.getStringText(bean.getOrderStatus()))){
                            //倒计时每秒减一，最小为0
                            int countDown = bean.getCountDown() - 1;
                            if (countDown < 0) countDown = 0;
                            if (bean.getCountDown() != -1) {
                                bean.setCountDown(countDown);
                            }
                        }
                    }
                    // With no adapter yet, the loop ends here and is not rescheduled until
                    // startTimer runs again.
                    if (mOrderListAdapter == null) return;
                    mOrderListAdapter.updateCountDown();
                    sendEmptyMessageDelayed(1,1000);
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops the pending tick so the countdown loop stops with the fragment.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Auto-scroll is stopped only when the banner is visible, since showBannerData starts it
        // only in that state.
        if (mBannerView != null && mBannerView.getVisibility() == View.VISIBLE)
            mBannerView.stopAutoScroll();
    }

    public void confirmWashingFinished(String orderId) {
        // Passes the order id to the adapter's sureReallyBtn; the call does nothing if the list
        // has not been built yet.
        if (mOrderListAdapter != null)
            mOrderListAdapter.sureReallyBtn(orderId);
    }

    @Override
    public void onOrderListRefresh() {
        doPostOrderList(true);
    }

}
