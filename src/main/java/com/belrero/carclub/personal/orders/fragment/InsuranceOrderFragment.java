/*
 * Shows a paged, pull-to-refresh list of orders queried with a fixed orderType of "3" and a status
 * that initDatas takes from OrderTypeManager. doPostList builds the query and sends it through
 * HttpUtil, and onSuccess passes the reply to handleOrderList, which adds the rows to
 * orderAllBeans and refreshes the empty view, the adapter and the footer. A pull-refresh sets page
 * back to 1 when the request is sent, and a load-more adds one to page when its reply arrives.
 * While the fragment is started, a one-second Timer posts to mHandler, which counts down the
 * awaiting-payment orders and asks the adapter to redraw.
 */
package com.belrero.carclub.personal.orders.Fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.FM.adapter.VideoAdapter;
import com.belrero.carclub.FM.viewUtils.ScrollAbleFragment;
import com.belrero.carclub.R;
import com.belrero.carclub.fragment.orderlistweight.adapter.OrderListAdapter;
import com.belrero.carclub.fragment.orderlistweight.bean.OrderAllBean;
import com.belrero.carclub.fragment.orderlistweight.bean.OrderAllData;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.manager.MoreDataManager;
import com.belrero.carclub.manager.OrderTypeManager;
import com.belrero.carclub.pay.CMBPayManager;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.SharedPreferenceUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.MabangPullToRefresh;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Gets request results through the HttpUtil.CustomRequestCallback methods and gives
 * ScrollAbleFragment its scrolling view through getScrollableView.
 */
public class InsuranceOrderFragment extends ScrollAbleFragment implements HttpUtil.CustomRequestCallback{

    /**
     * Injected by ViewUtils.inject in initView; these fields are null before that call.
     */
    @ViewInject(R.id.insurance_order_pulltorefreshlistview)
    private MabangPullToRefresh insurance_order_pulltorefreshlistview;
    @ViewInject(R.id.nodata_interface)
    private LinearLayout nodata_interface_id;
    @ViewInject(R.id.nodata_interface_image)
    private ImageView nodata_interface_image;//图片
    @ViewInject(R.id.nodata_interface_description)
    private TextView nodata_interface_description;//描述文字

    /**
     * Kept between onCreateView calls so the inflated hierarchy is built only once.
     */
    private View view;
    private MyProgressDialog dialog;
    private ListView actualListView;
    private View footerView;
    private LinearLayout ll;//加载更多
    private VideoAdapter adapter;
    private OrderListAdapter mOrderListAdapter;

    /**
     * 1-based page last loaded; page_total comes from the server response and bounds load-more.
     */
    private int page = 1;
    /**
     * Set from each successful reply and zero before the first one, so the last-item listener
     * sends nothing until a reply arrives.
     */
    private int page_total;
    /**
     * The row count asked for on each page.
     */
    private int pageSize = 10;
    /**
     * The rows of all pages loaded so far; the adapter, the paging code and the countdown ticks
     * all read and change this list.
     */
    private List<OrderAllBean> orderAllBeans;
    /**
     * Stored so that later refreshes and load-mores send the same filter that initDatas chose.
     */
    private String order_status = "";
    private String orderType = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // On a rebuild the cached view is removed from its previous parent first, because a view
        // attached to a parent cannot be added to another.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_insurance_order, container, false);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        // Runs on each onCreateView, so injection, the dialog and the first request repeat every
        // time the view is rebuilt.
        initView();
        return view;
    }

    private void initView() {
        ViewUtils.inject(this, view);
        nodata_interface_id.setVisibility(View.GONE);
        nodata_interface_image.setBackgroundResource(R.drawable.bj_img_order);
        nodata_interface_description.setText("您没有订单哦!");
        dialog = MyProgressDialog.createLoadingDialog(getActivity(), "玩命加载中,请稍后...");
        initDatas();
    }


    private void initDatas() {
        // A new list on each call, so the rows start empty after the view is rebuilt.
        orderAllBeans = new ArrayList<>();
        // Sets up the footer before the first request, because handleOrderList reads ll through
        // showFootView.
        dataPull(1);
        // Order type -1 sends an empty orderStatus, and 6, 0, 2 and 12 send their own number as
        // text; any other value sends no first request and keeps the stored filter unchanged.
        if (OrderTypeManager.getInstance().getMyOrderType() == -1
                ) {
            order_status = "";
            orderType = "3";
            doPostList(true, order_status, orderType);
        } else if (OrderTypeManager.getInstance().getMyOrderType() == 6
                ) {
            order_status = "6";
            orderType = "3";
            doPostList(true, order_status, orderType);
        } else if (OrderTypeManager.getInstance().getMyOrderType() == 0
                ) {
            order_status = "0";
            orderType = "3";
            doPostList(true, order_status, orderType);
        } else if (OrderTypeManager.getInstance().getMyOrderType() == 2
                ) {
            order_status = "2";
            orderType = "3";
            doPostList(true, order_status, orderType);
        } else if (OrderTypeManager.getInstance().getMyOrderType() == 12
                ) {
            order_status = "12";
            orderType = "3";
            doPostList(true, order_status, orderType);
        }
    }

    /**
     * Both are created lazily and reset to null on stop, because a cancelled Timer cannot be
     * scheduled again.
     */
    private Timer timer = null;
    private TimerTask timerTask = null;

    /**
     * Posts message 1 to mHandler every second, starting one second after the call; the Timer
     * thread itself touches no list data.
     */
    public void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = Message.obtain();
                    message.what = 1;
                    mHandler.sendMessage(message);
                }
            };
        }
        if (timer != null && timerTask != null)
            timer.schedule(timerTask, 1000, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Takes the payment order type before resetData is called on CMBPayManager.
        String orderType = CMBPayManager.getInstance().getOrderType() + "";
        CMBPayManager.getInstance().resetData();
        String merchantsOrder_id = MoreDataManager.getInstance().getMerchantsOrder_id();
        // Reports a non-empty merchant order id once, then clears it so the next onResume skips
        // the report.
        if (null != merchantsOrder_id && !merchantsOrder_id.equals("")) {
            RedBagManager.getInstance().doPostPaySuccToOrder(getActivity(), merchantsOrder_id, orderType, "", RedBagManager.GET_TYPE_REDBAG);
            MoreDataManager.getInstance().setMerchantsOrder_id("");
        }
    }

    /**
     * Cancels and clears both objects so startTimer can build new ones on the next onStart.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the countdown ticks when the fragment stops; onStart restarts them.
        stopTimer();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // For each awaiting-payment order, count_down drops by one per tick and stops
                    // at zero (5 becomes 4, and 0 stays 0); the adapter redraws once after the
                    // loop.
                    if (null != orderAllBeans && orderAllBeans.size() > 0) {
                        for (int i = 0; i < orderAllBeans.size(); i++) {
                            OrderAllBean orderBean = orderAllBeans.get(i);
                            if (null != orderBean) {
                                String orderStatusStr = StringUtils.getStringText(orderBean.getOrder_status());
                                if (orderStatusStr.equals("待付款")) {//待付款
                                    int countDown = orderBean.getCount_down() - 1;
                                    if (countDown < 0) {
                                        countDown = 0;
                                    }
                                    orderBean.setCount_down(countDown);
                                }
                            }
                        }
                        if (null != mOrderListAdapter) {
                            mOrderListAdapter.updateCountDown();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * 获取订单列表
     */
    public void doPostList(boolean isRefresh, String order_status, String orderType) {
        // Refresh means page 1; load-more requests the next page, e.g. 3 after 2, and page
        // advances only once that page arrives.
        if (isRefresh) {
            // A refresh sets page back to 1 here, when the request is sent, so handleOrderList
            // only has to clear the rows on a refresh.
            page = 1;
        }
        String url = "https://m.carclub.example/usercenter/order/summaryOrderList";
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("token", LoginManager.token);
        params.addQueryStringParameter("orderStatus", order_status);
        params.addQueryStringParameter("orderType", orderType);
        // With page at 2, a refresh sends 1 and a load-more sends 3.
        params.addQueryStringParameter("page", (isRefresh ? page : page + 1) + "");
        params.addQueryStringParameter("pageSize", pageSize + "");
        // Type 1 sends the reply to handleOrderList, and isRefresh comes back through
        // CallbackParams.
        sendRequest(url, params, isRefresh, 1);
    }


    private void sendRequest(String url, RequestParams params, boolean isRefresh, int type) {
        showLoading();
        // The request runs asynchronously; this fragment gets the result in onSuccess or
        // onFailure.
        HttpUtil.sendRequest(url, params, new CallbackParams(type, isRefresh), HttpRequest.HttpMethod.POST, this, getActivity());
    }


    /**
     * 处理订单列表数据
     *
     * @param result
     */
    private void handleOrderList(String result, boolean isRefresh) {
        // Ends the refresh animation before parsing, so it stops whatever the reply holds.
        insurance_order_pulltorefreshlistview.onRefreshComplete();
        int code = StringUtils.getIntFromJson(result, "code");
        // Any code other than 0 leaves the list, page and page_total unchanged.
        if (code == 0) {
            String dataStr = StringUtils.getStringFromJson(result, "data");
            OrderAllData orderAllData = StringUtils.getObjFromJsonString(dataStr, OrderAllData.class);
            if (orderAllData != null) {
                List<OrderAllBean> dataList = new ArrayList<OrderAllBean>();
                dataList = orderAllData.getOrderInfo();
                // Refreshed on every reply, so the load-more limit follows the latest page count
                // from the server.
                page_total = orderAllData.getPageTotal();
                // A refresh clears the old rows, while a load-more adds one to page once its data
                // has arrived.
                if (isRefresh) {
                    orderAllBeans.clear();
                } else {
                    page += 1;
                }
                // A null order list means no views are updated, although a load-more has already
                // added one to page.
                if (dataList != null) {
                    // Stores 0 under rfund_status each time a page carrying a list arrives.
                    SharedPreferenceUtils.putInt("rfund_status", 0);
                    orderAllBeans.addAll(dataList);
                    showNoDataLayout(orderAllBeans.size());
                    showOrderListData();
                    showFootView();
                }
            }
        }
    }


    private void addfooter(ListView vListView) {
        // Adds the footer only if the ListView has none yet, since dataPull runs on every view
        // build.
        if (actualListView.getFooterViewsCount() < 1) {
            footerView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.carwash_stroes_bommot, null, false);
            ll = (LinearLayout) footerView.findViewById(R.id.ll_bommot);
            actualListView.addFooterView(footerView);
            ll.setBackgroundColor(0);
            ll.setVisibility(View.GONE);
        }

    }

    /**
     * 判断是否没有数据，显示空
     *
     * @param size
     */
    private void showNoDataLayout(int size) {
        // Shows the empty layout only when no rows have been loaded at all.
        if (size <= 0) {
            nodata_interface_id.setVisibility(View.VISIBLE);
        } else {
            nodata_interface_id.setVisibility(View.GONE);
        }
    }

    /**
     * 控制底部显示
     */
    private void showFootView() {
        // Shows the footer once the last page is reached: with page_total 2 it is hidden on page 1
        // and shown on page 2.
        if (page < page_total) {
            ll.setVisibility(View.GONE);
        } else {
            ll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 下拉刷新上拉加载
     */
    private void dataPull(final int type) {
        // Only pull-down refresh is turned on; later pages load through the last-item listener.
        insurance_order_pulltorefreshlistview
                .setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        actualListView = insurance_order_pulltorefreshlistview.getRefreshableView();
        addfooter(actualListView);
        insurance_order_pulltorefreshlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (type == 1) {
                    doPostList(true, order_status, orderType);
                }
            }
        });
        insurance_order_pulltorefreshlistview.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Loads the next page only while page is below page_total, so once page equals
                // page_total, reaching the end sends nothing.
                if (page < page_total) {
                    if (type == 1) {
                        doPostList(false, order_status, orderType);
                    }
                }
            }
        });

    }


    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        hideLoading();
        // Only replies tagged type 1 reach handleOrderList.
        if (params.type == 1) {
            handleOrderList(responseInfo.result, params.isRefresh);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // On failure the rows and page stay as they were, and the indicator is closed so the user
        // can pull again.
        hideLoading();
        insurance_order_pulltorefreshlistview.onRefreshComplete();
    }


    public void showOrderListData() {
        // The adapter is created once over the shared list; later updates pass that list to
        // changeStatue.
        if (mOrderListAdapter == null) {
            mOrderListAdapter = new OrderListAdapter(getActivity(), orderAllBeans);
            insurance_order_pulltorefreshlistview.setAdapter(mOrderListAdapter);
        } else {
            mOrderListAdapter.changeStatue(orderAllBeans);
        }
    }

    @Override
    public View getScrollableView() {
        return insurance_order_pulltorefreshlistview;
    }

    /**
     * Opened before each request; onSuccess, onFailure and onPause close it.
     */
    protected void showLoading() {
        if (dialog != null) {
            dialog.show();
        }
    }

    protected void hideLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts the countdown ticks, which onStop ends.
        startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the loading dialog when the fragment pauses.
        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the loading dialog created in initView when the fragment is destroyed.
        dialog.cancel();
    }

}
