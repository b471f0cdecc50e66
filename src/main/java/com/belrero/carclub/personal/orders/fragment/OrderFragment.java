/*
 * Shows a paged list of orders, loading pages of up to pageSize rows over HTTP and ticking
 * per-order countdowns once a second. Loading is lazy: initData fires the first request only when
 * the views are ready (onActivityCreated), the fragment is visible (setUserVisibleHint) and no
 * request has succeeded yet, so whichever of the two callbacks comes last starts it. doPostList
 * advances or resets page, sendRequest tags the call with type 1, and onSuccess or onFailure route
 * the reply to handleOrderList or roll back the page. The Handler decrements countdowns in place
 * inside orderAllBeans, the list passed to the adapter.
 */
package com.belrero.carclub.personal.orders.fragment;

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
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.common.PageState;
import com.belrero.carclub.common.manager.MoreDataManager;
import com.belrero.carclub.pay.CMBPayManager;
import com.belrero.carclub.personal.orders.adapter.OrderListAdapter;
import com.belrero.carclub.personal.orders.bean.OrderAllBean;
import com.belrero.carclub.personal.orders.bean.OrderAllData;
import com.belrero.carclub.personal.orders.manager.OrderManager;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.MabangPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class OrderFragment extends BaseFragment implements OKHttpUtil.CustomRequestCallback, OrderListAdapter.OnOrderListRefreshListener {
    private Unbinder unbinder;
    private FragmentActivity mActivity;
    @BindView(R.id.orderRefreshListView)
    MabangPullToRefresh orderRefreshListView;
    @BindView(R.id.order_fragment_network_connect_state)
    View mNetworkConnectStateLayout;
    @BindView(R.id.other_btn_reload)
    View reloadBtn;
    @BindView(R.id.no_data_interface_description)
    TextView no_data_interface_description;
    @BindView(R.id.no_data_interface_id)
    LinearLayout no_data_interface_id;
    @BindView(R.id.no_data_interface_image)
    ImageView no_data_interface_image;

    private View view;
    private boolean isVisible;// 是否显示
    private boolean isPrepared;// 准备
    /**
     * Cleared by onSuccess of any request, so a failed first load leaves it true and the next
     * visibility change tries again.
     */
    private boolean isFirstLoad = true;// 第一次加载
    /**
     * Starts at 0, so the load-more guard in initRefresh blocks paging until a page has arrived.
     */
    private int page_total;
    private int page = 1;
    private int pageSize = 10;
    private List<OrderAllBean> orderAllBeans = new ArrayList<>();
    private OrderListAdapter mOrderListAdapter;
    /**
     * -1 until initData copies the status chosen in OrderManager; sent as the order_status
     * parameter.
     */
    private int order_status = -1;
    private String cardNumber = "";
    private String orderType = "";

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached across calls; when reused it must be detached from its
        // previous parent, since a view that has a parent cannot be added to another container.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_all_order, container, false);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        initView();
        return view;
    }

    private void initView() {
        unbinder = ButterKnife.bind(this, view);
        reloadBtn.setOnClickListener(reloadListener);
        initNoDataView();
        if (getArguments() != null) {
            orderType = getArguments().getString("orderType");
        }
        // Relies on onAttach having stored mActivity, which the lifecycle calls before the content
        // view is created.
        cardNumber = mActivity.getIntent().getStringExtra("cardNumber");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before initData so a fragment that is already visible starts loading now instead of
        // waiting for the next visibility change.
        isPrepared = true;
        initData();
        initRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (FragmentActivity) context;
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
        // All three flags must hold; for example, visible but not prepared does nothing, and the
        // later onActivityCreated call then loads.
        if (isPrepared && isVisible && isFirstLoad) {
            order_status = OrderManager.getInstance().getMyOrderType();
            doPostList(true);
            startTimer();
        }
    }

    private void initNoDataView() {
        no_data_interface_id.setVisibility(View.GONE);
        no_data_interface_description.setText("你还没有订单");
        no_data_interface_image.setBackgroundResource(R.drawable.no_data_interface_order_icon);
    }

    //定时
    private Handler mHandler = new Handler() {
        // Each tick with what 1 walks orderAllBeans and counts down by one second; it reschedules
        // itself only when the list is non-empty and the adapter exists, so otherwise the chain
        // stops until startTimer runs again.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (orderAllBeans != null && orderAllBeans.size() > 0) {
                    for (int i = 0; i < orderAllBeans.size(); i++) {
                        OrderAllBean orderAllBean = orderAllBeans.get(i);
                        if (orderAllBean != null) {
                            if (orderAllBean.getTemplateOrder() == 1) {//模板订单
                                if (StringUtils.stringToInt(orderAllBean.getCountDownOn()) != 0)//倒计时开关
                                {
                                    if (StringUtils.stringToInt(orderAllBean.getCountDownMode()) != 2)//倒计时模式
                                    {
                                        // Template orders keep the remaining time as text, unless
                                        // the countdown is off or the mode is 2; for example, "5"
                                        // becomes "4", and "0" stays "0" because the result is
                                        // clamped.
                                        int leftover = StringUtils.stringToInt(orderAllBean.getCountDownLeftover()) - 1;
                                        if (leftover < 0)
                                            leftover = 0;
                                        orderAllBean.setCountDownLeftover("" + leftover);
                                    }
                                }
                            } else {
                                if ("待付款".equals(StringUtils.getStringText(orderAllBean.getOrderStatus()))) {
                                    // For other orders only the exact status text 待付款 counts down,
                                    // and -1 marks an order with no countdown, so it is skipped
                                    // rather than decremented.
                                    if (orderAllBean.getCountDown() != -1) {
                                        int countDown = orderAllBean.getCountDown() - 1;
                                        if (countDown < 0)
                                            countDown = 0;
                                        orderAllBean.setCountDown(countDown);
                                    }
                                }
                            }
                        }
                    }
                    if (mOrderListAdapter == null)
                        return;
                    mOrderListAdapter.updateCountDown();
                    sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };

    public void startTimer() {
        // Clearing pending ticks first keeps a single one-second chain; calling this twice without
        // it would run two chains and count down twice per second.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        String orderType = CMBPayManager.getInstance().getOrderType() + "";
        // Reset right after reading so a pay result is acted on only once; the local orderType
        // shadows the field of the same name.
        CMBPayManager.getInstance().resetData();
        String merchantsOrder_id = MoreDataManager.getInstance().getMerchantsOrder_id();
        if (TextUtils.isEmpty(merchantsOrder_id))
            return;
        if (StringUtils.stringToInt(orderType) == 0) {
            RedBagManager.getInstance().doPostWcAndPeccany(mActivity, merchantsOrder_id, 1);
        } else {
            RedBagManager.getInstance().doPostPaySuccToOrder(mActivity, merchantsOrder_id, orderType, "1", false, RedBagManager.GET_TYPE_ALL);
        }
        // Clearing the id stops the same order from being posted again on the next resume.
        MoreDataManager.getInstance().setMerchantsOrder_id("");
    }

    private void doPostList(boolean isRefresh) {
        // Load-more increments page before the request and onFailure rolls it back; for example,
        // page 3 becomes 4, and a failed call returns it to 3.
        if (isRefresh)
            page = 1;
        else
            page++;
        HashMap<String,String> paramsMap = new HashMap<>();
        paramsMap.put("order_status",""+order_status);
        paramsMap.put("order_type",orderType);
        paramsMap.put("page",""+page);
        paramsMap.put("page_size",""+pageSize);
        paramsMap.put("card_no",cardNumber);
        // Type 1 marks this as the list request so onSuccess and onFailure can tell it apart.
        sendRequest("https://api-order.example/etc-order/lists",paramsMap,1,isRefresh);
    }

    private void sendRequest(String url, HashMap<String, String> paramsMap, int type, boolean isRefresh) {
        showLoading();
        OKHttpUtil.sendRequest(url,OKHttpUtil.HttpMethod.GET, paramsMap, new CallbackMessage(type,mActivity,this,isRefresh));
    }

    private void handleOrderList(String resultJson,boolean isRefresh) {
        int state = StringUtils.getIntFromJson(resultJson, "code");
        if (state != 0) {
            showNoDataLayout(true);
            return;
        }
        OrderAllData orderAllData = StringUtils.getObjFromJsonString(StringUtils.getStringFromJson(resultJson, "data"), OrderAllData.class);
        if (orderAllData == null) {
            showNoDataLayout(true);
            return;
        }
        List<OrderAllBean> orderAllBeanList = orderAllData.getOrderInfo();
        page_total = orderAllData.getPageTotal();
        // Old rows are dropped only on a refresh reply that parsed; a load-more reply appends.
        if (isRefresh)
            orderAllBeans.clear();
        if (orderAllBeanList == null || orderAllBeanList.size() <= 0) {
            // An empty page shows the no-data view only when nothing has accumulated, so an empty
            // load-more keeps the existing rows on screen.
            showNoDataLayout(orderAllBeans.isEmpty());
            return;
        }
        orderAllBeans.addAll(orderAllBeanList);
        showNoDataLayout(false);
        showOrderListData();
        startTimer();
        // For example, page 2 of page_total 2 turns off load-more; page 1 of 2 keeps it on.
        if (page >= page_total) {
            orderRefreshListView.setHasMoreData(false);
            orderRefreshListView.setFooterViewBgColor(0xFFF9F9F9);
        } else {
            orderRefreshListView.setHasMoreData(true);
        }
    }

    private void showNoDataLayout(boolean isShow) {
        no_data_interface_id.setVisibility(isShow ? View.VISIBLE : View.GONE);
        orderRefreshListView.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    private void initRefresh() {
        orderRefreshListView.init(getActivity());
        orderRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        orderRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                doPostList(true);
            }
        });
        orderRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Same bound as handleOrderList; before any page has arrived page_total is 0 and 1
                // >= 0 blocks paging.
                if (page >= page_total) {
                    return;
                }
                doPostList(false);
            }
        });
    }

    @Override
    public void onSuccess(String resultJson, CallbackMessage message) {
        hideLoading();
        changePageState(PageState.NORMAL);
        // Set for any successful reply, even one whose code is non-zero, so initData will not
        // reload on later visibility changes.
        isFirstLoad = false;
        if (message.type == 1) {
            orderRefreshListView.onRefreshComplete();
            handleOrderList(resultJson,message.isRefresh);
        }
    }

    @Override
    public void onFailure(Call call, Exception ex_e, CallbackMessage message) {
        hideLoading();
        orderRefreshListView.onRefreshComplete();
        // Only a failed load-more undoes the page increment; a refresh already reset page to 1.
        if (message.type == 1 && !message.isRefresh)
            page--;
        // Type -1 replies skip the error page state.
        if (message.type == -1) {
            return;
        }
        changePageState(PageState.ERROR);
    }

    private View.OnClickListener reloadListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            doPostList(true);
        }
    };

    /**
     * Swaps the list for the network-state layout and back, always showing the two opposite each
     * other.
     */
    private void showErrorPage(boolean isShow) {
        OrderFragment.this.orderRefreshListView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        OrderFragment.this.mNetworkConnectStateLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void showOrderListData() {
        // The adapter is built once from orderAllBeans; later calls hand it the list again through
        // changeStatue, and the refresh listener is set each time.
        if (mOrderListAdapter == null) {
            mOrderListAdapter = new OrderListAdapter(mActivity, orderAllBeans);
            orderRefreshListView.setAdapter(mOrderListAdapter);
        } else {
            mOrderListAdapter.changeStatue(orderAllBeans);
        }
        mOrderListAdapter.setOnOrderListRefreshListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending ticks stops the self-rescheduling countdown from touching the list
        // after the fragment is gone.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }

    public void confirmWashingFinished(String orderId) {
        // Does nothing until the first page has built the adapter.
        if (mOrderListAdapter != null)
            mOrderListAdapter.sureReallyBtn(orderId);
    }

    @Override
    public void onOrderListRefresh() {
        // Reloads triggered by the adapter restart from page 1.
        doPostList(true);
    }
}
