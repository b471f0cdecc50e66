/*
 * A shopping-order list screen that fetches the user's orders page by page with POST requests and
 * shows them in a pull-to-refresh list, counting down the payment timers each second. initView
 * injects the views, then initDatas wires the list listeners through dataPull and sends the first
 * refresh via doPostList. Replies come back through onSuccess or onFailure, and handleOrderList
 * merges them into orderAllBeans, the list handed to OrderListAdapter. The Timer started in
 * onStart posts a message every second to mHandler, which lowers each pending order's count_down
 * on the main thread. onStop stops the timer.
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
import com.belrero.carclub.FM.viewUtils.ScrollableHelper;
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

public class ShopOrderFragment extends ScrollAbleFragment implements HttpUtil.CustomRequestCallback,
        ScrollableHelper.ScrollableContainer{

    @ViewInject(R.id.shopping_order_pulltorefreshlistview)
    private MabangPullToRefresh shopping_order_pulltorefreshlistview;
    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;
    @ViewInject(R.id.nodata_interface)
    private LinearLayout nodata_interface_id;
    @ViewInject(R.id.nodata_interface_image)
    private ImageView nodata_interface_image;
    @ViewInject(R.id.nodata_interface_description)
    private TextView nodata_interface_description;

    /**
     * Kept across onCreateView calls so the inflated layout is reused rather than inflated again.
     */
    private View view;
    /**
     * Total page count from the last good reply; compared with page to decide whether load-more
     * may run and whether the footer shows.
     */
    private int page_total;
    private int page = 1;
    private int pageSize = 10;
    /**
     * Set while a load-more request is in flight so a second last-item event does not send a
     * duplicate; refreshes ignore it.
     */
    private boolean loadingMore = false;
    private String order_status = "";
    private String orderType = "";
    private ListView actualListView;
    private View footerView;
    private LinearLayout ll;
    private VideoAdapter adapter;
    private Timer timer = null;
    private TimerTask timerTask = null;
    private MyProgressDialog dialog;
    private OrderListAdapter mOrderListAdapter;
    private List<OrderAllBean> orderAllBeans;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the view is reused, it must be detached from its old parent first, because a View
        // can have only one parent and adding it again would throw.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_shopping_order, container, false);
        } else {
            final ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        // Runs on every onCreateView, so each call injects views again, makes a new loading dialog
        // and sends a fresh refresh request.
        initView();
        return view;
    }

    private void initView(){
        ViewUtils.inject(this, view);
        nodata_interface_id.setVisibility(View.GONE);
        nodata_interface_image.setBackgroundResource(R.drawable.bj_img_order);
        nodata_interface_description.setText("您没有订单哦!");
        dialog = MyProgressDialog.createLoadingDialog(getActivity(), "玩命加载中,请稍后...");
        initDatas();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (orderAllBeans != null && orderAllBeans.size() > 0) {
                        for (int i = 0; i < orderAllBeans.size(); i++) {
                            OrderAllBean orderBean = orderAllBeans.get(i);
                            if (orderBean != null) {
                                String order_status = StringUtils.getStringText(orderBean.getOrder_status());
                                // Only orders whose status text matches this literal have their
                                // countdown lowered; other orders keep their value.
                                if (order_status.equals("待付款")) {
                                    int count_time = orderBean.getCount_down();
                                    count_time = count_time - 1;
                                    // Floors the countdown at zero, so a value of 1 becomes 0 and
                                    // then stays 0 on later ticks instead of going negative.
                                    if (count_time < 0) {
                                        count_time = 0;
                                    }
                                    orderBean.setCount_down(count_time);
                                }
                            }
                        }
                        if (mOrderListAdapter != null) {
                            mOrderListAdapter.updateCountDown();
                        }
                    }
                    break;
            }
        }
    };

    private void initDatas(){
        orderAllBeans = new ArrayList<>();
        // Must run before any request, because it sets actualListView and the footer's ll that
        // showFootView uses when a reply arrives.
        dataPull(1);
        // Maps the selected order type to a status filter; -1 means no filter, and 6, 0, 2 and 12
        // become the same digits as strings. orderType is always "10". Any other value sends no
        // request, leaving the list empty.
        if (OrderTypeManager.getInstance().getMyOrderType()==-1){
            order_status = "";
            orderType = "10";
            doPostList(true,order_status,orderType);
        }else if (OrderTypeManager.getInstance().getMyOrderType()==6){
            order_status = "6";
            orderType = "10";
            doPostList(true,order_status,orderType);
        }else if (OrderTypeManager.getInstance().getMyOrderType()==0){
            order_status = "0";
            orderType = "10";
            doPostList(true,order_status,orderType);
        }else if (OrderTypeManager.getInstance().getMyOrderType()==2){
            order_status = "2";
            orderType = "10";
            doPostList(true,order_status,orderType);
        }else if (OrderTypeManager.getInstance().getMyOrderType()==12){
            order_status = "12";
            orderType = "10";
            doPostList(true,order_status,orderType);
        }
    }

    public void startTimer() {
        // Reuses an existing timer and task. Both are set to null by stopTimer, because a
        // cancelled java.util.Timer cannot be scheduled again.
        if (null == timer) {
            timer = new Timer();
        }
        if (null == timerTask) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = Message.obtain();
                    message.what = 1;
                    mHandler.sendMessage(message);
                }
            };
        }
        if (timer != null && timerTask != null) {
            // First tick after one second, then one each second, each posting message 1 to
            // mHandler.
            timer.schedule(timerTask, 1000, 1000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the payment manager's order type as a string before resetData clears it.
        String orderType = CMBPayManager.getInstance().getOrderType() + "";
        CMBPayManager.getInstance().resetData();
        String merchantsOrder_id = MoreDataManager.getInstance().getMerchantsOrder_id();
        // A non-empty merchant order id means a payment has just finished; it is reported once
        // with the red-bag type and then cleared so later resumes do not report it again.
        if (merchantsOrder_id != null && !merchantsOrder_id.equals("")) {
            RedBagManager.getInstance().doPostPaySuccToOrder(getActivity(), merchantsOrder_id, orderType, "",RedBagManager.GET_TYPE_REDBAG);
            MoreDataManager.getInstance().setMerchantsOrder_id("");
        }
    }

    public void stopTimer() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        if (null != timerTask) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with startTimer in onStart so the countdown ticks only while the fragment is
        // visible.
        stopTimer();
    }

    /**
     * 获取订单列表
     */
    public void doPostList(boolean isRefresh, String order_status, String orderType) {
        // A refresh restarts at page 1. Load-more requests the page after page, and page advances
        // when that reply arrives.
        if (isRefresh) {
            page = 1;
        } else {
            // Only load-more is guarded; a refresh is always sent even if another request is
            // pending.
            if (loadingMore) {
                return;
            }
            loadingMore = true;
        }
        String url = "https://m.orders.example/usercenter/order/summaryOrderList";
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("token", LoginManager.token);
        params.addQueryStringParameter("orderStatus", order_status);
        params.addQueryStringParameter("orderType", orderType);
        // For example, with page at 2 a load-more asks for page 3, while a refresh always asks for
        // page 1.
        params.addQueryStringParameter("page", (isRefresh ? page : page + 1) + "");
        params.addQueryStringParameter("pageSize", pageSize + "");
        sendRequest(url, params, isRefresh, 1);
    }

    private void sendRequest(String url, RequestParams params, boolean isRefresh, int type) {
        showLoading();
        // The type and refresh flag travel in CallbackParams so onSuccess can send the reply to
        // the right handler.
        HttpUtil.sendRequest(url, params, new CallbackParams(type, isRefresh), HttpRequest.HttpMethod.POST, this, getActivity());
    }

    private void handleOrderList(String result, boolean isRefresh) {
        // Stops the pull indicator whatever the reply holds; a non-zero code leaves the list
        // unchanged.
        shopping_order_pulltorefreshlistview.onRefreshComplete();
        int code = StringUtils.getIntFromJson(result, "code");
        if (code == 0) {
            String dataStr = StringUtils.getStringFromJson(result, "data");
            OrderAllData orderAllData = StringUtils.getObjFromJsonString(dataStr, OrderAllData.class);
            if (orderAllData != null) {
                List<OrderAllBean> dataList = new ArrayList<OrderAllBean>();
                dataList = orderAllData.getOrderInfo();
                page_total = orderAllData.getPageTotal();
                // Page moves on only after a load-more succeeds. With pageTotal 3: refresh leaves
                // page 1, two load-mores take it to 2 then 3, and then no more load-more requests
                // are made.
                if (!isRefresh) {
                    page = page + 1;
                }
                if (isRefresh) {
                    // A refresh replaces the whole list; load-more appends to it.
                    orderAllBeans.clear();
                }
                // When the server list is null, no view updates run, even if a refresh has just
                // cleared the list.
                if (dataList != null) {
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
        // Adds the footer only once, since dataPull can run again for each onCreateView.
        if (actualListView.getFooterViewsCount() < 1) {
            footerView = LayoutInflater.from(getActivity()).inflate(R.layout.carwash_stroes_bommot, null, false);
            ll = (LinearLayout) footerView.findViewById(R.id.ll_bommot);
            actualListView.addFooterView(footerView);
            // Color 0 makes the footer background fully transparent; it starts hidden until
            // showFootView decides.
            ll.setBackgroundColor(0);
            ll.setVisibility(View.GONE);
        }
    }

    private void showNoDataLayout(int size) {
        if (size <= 0) {
            nodata_interface_id.setVisibility(View.VISIBLE);
        } else {
            nodata_interface_id.setVisibility(View.GONE);
        }
    }

    private void showFootView() {
        // The footer shows once the last page is loaded, e.g. page 3 of 3, and stays hidden while
        // more pages remain.
        if (page < page_total) {
            ll.setVisibility(View.GONE);
        } else {
            ll.setVisibility(View.VISIBLE);
        }
    }

    private void dataPull(final int type) {
        // Pulling from the start triggers only a refresh; more pages load through the last-item
        // listener below.
        shopping_order_pulltorefreshlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        actualListView = shopping_order_pulltorefreshlistview.getRefreshableView();
        addfooter(actualListView);
        shopping_order_pulltorefreshlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Only type 1 is handled; dataPull is called only with 1, so both listeners use
                // the current status and type fields.
                if (type == 1) {
                    doPostList(true, order_status,orderType);
                }
            }
        });
        shopping_order_pulltorefreshlistview.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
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
        // Only a load-more reply clears the in-flight flag; a refresh never set it.
        if (!params.isRefresh) {
            loadingMore = false;
        }
        if (params.type == 1) {
            handleOrderList(responseInfo.result, params.isRefresh);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        hideLoading();
        // The failure callback gets no CallbackParams, so the flag is cleared whatever kind of
        // request failed.
        loadingMore = false;
        shopping_order_pulltorefreshlistview.onRefreshComplete();
    }

    public void showOrderListData() {
        if (mOrderListAdapter == null) {
            // The adapter is built once from orderAllBeans, the same list the countdown handler
            // changes; later replies go through changeStatue.
            mOrderListAdapter = new OrderListAdapter(getActivity(), orderAllBeans);
            shopping_order_pulltorefreshlistview.setAdapter(mOrderListAdapter);
        } else {
            mOrderListAdapter.changeStatue(orderAllBeans);
        }
    }

    @Override
    public View getScrollableView() {
        // Gives the scrollable container the pull-to-refresh widget as the view whose scroll it
        // follows.
        return shopping_order_pulltorefreshlistview;
    }

    protected void showLoading() {
        if (dialog != null) {
            dialog.show();
        }
    }

    protected void hideLoading() {
        // Dismisses only a dialog that is showing, so repeated calls from onSuccess, onFailure and
        // onPause do nothing extra.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the dialog when the screen pauses so it does not stay up over another screen.
        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the loading dialog created in initView when the fragment is destroyed.
        dialog.cancel();
    }
}
