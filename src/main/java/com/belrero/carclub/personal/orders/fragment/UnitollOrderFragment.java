/*
 * Shows a paged list of orders of one fixed order type ("11"), filtered by a status taken from
 * OrderTypeManager, and ticks down the countdowns of pending-payment orders once a second.
 * initView injects the views, then initDatas wires the pull-to-refresh listeners and sends the
 * first page request; HttpUtil calls back onSuccess or onFailure, which feed handleOrderList and
 * then the adapter. The page, page_total and isLoadingMore fields are shared by the request
 * methods and the scroll listeners, so that only one load-more request runs at a time and loading
 * stops at the last page. A Timer started in onStart and stopped in onStop posts messages to
 * mHandler, which edits the shared orderAllBeans list.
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

public class UnitollOrderFragment extends ScrollAbleFragment implements HttpUtil.CustomRequestCallback, ScrollableHelper.ScrollableContainer {
    private VideoAdapter adapter;
    @ViewInject(R.id.nodata_interface)
    private LinearLayout nodata_interface_id;
    @ViewInject(R.id.unitoll_order_pulltorefreshlistview)
    private MabangPullToRefresh unitoll_order_pulltorefreshlistview;
    private ListView actualListView;
    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;
    private View view;
    @ViewInject(R.id.nodata_interface_image)
    private ImageView nodata_interface_image;
    @ViewInject(R.id.nodata_interface_description)
    private TextView nodata_interface_description;
    private OrderListAdapter mOrderListAdapter;
    /**
     * Page numbers start at 1; doPostList resets this to 1 on refresh and increments it before
     * each load-more request.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Total page count reported by the server; compared with page to decide whether more pages can
     * be loaded and whether the footer shows.
     */
    private int page_total;
    /**
     * True while a load-more request is pending, so repeated last-item events do not send
     * duplicate requests.
     */
    private boolean isLoadingMore = false;
    /**
     * Backing list shared with OrderListAdapter and edited in place by both the response handler
     * and the countdown handler.
     */
    private List<OrderAllBean> orderAllBeans;
    private String order_status = "";
    private String orderType = "";
    private View footerView;
    private LinearLayout ll;
    private MyProgressDialog dialog;
    private Timer timer = null;
    private TimerTask timerTask = null;
    /**
     * 定时器更新倒计时
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    // Runs on the handler's thread, so the list is only touched there and not on
                    // the Timer thread. Each tick takes one second off every pending-payment order
                    // and clamps at zero: count_down 1 becomes 0, and 0 stays 0.
                    if (orderAllBeans != null && orderAllBeans.size() > 0) {
                        for (int i = 0; i < orderAllBeans.size(); i++) {
                            OrderAllBean orderBean = orderAllBeans.get(i);
                            if (orderBean != null) {
                                if (StringUtils.getStringText(orderBean.getOrder_status()).
                                        equals("待付款")) {
                                    //代表为待付款订单（待评价状态不进行倒计时更新）
                                    int countDown = orderBean.getCount_down() - 1;
                                    if (countDown < 0) countDown = 0;

                                    orderBean.setCount_down(countDown);
                                }
                            }
                        }

                        if (mOrderListAdapter != null) {
                            //在主线程中刷新倒计时
                            mOrderListAdapter.updateCountDown();
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is cached across view recreations; a reused view still has its old
        // parent, and Android refuses to add a child that already has one, so it is detached
        // first. initView runs in both cases, which reinjects the views and restarts the data
        // load.
        if(view==null){
           view = inflater.inflate(R.layout.fragment_unitoll_order, container, false);
        }else{
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        initView();

        return view;
    }
    private void initView(){
        ViewUtils.inject(this, view);

        nodata_interface_id.setVisibility(View.GONE);
        nodata_interface_image.setBackgroundResource(R.drawable.bj_img_order);
        nodata_interface_description.setText("您没有订单哦!");
        dialog = MyProgressDialog.createLoadingDialog(getActivity(), "玩命加载中,请稍后...");
        // Must run after injection, because initDatas uses the injected list widget.
        initDatas();
    }
    private void initDatas() {
        orderAllBeans = new ArrayList<>();
        // Listeners and the footer are set up before the first request, so ll exists by the time
        // showFootView runs.
        dataPull(1);
        // Maps the stored type to a status filter: -1 sends an empty status, while 6, 0, 2 and 12
        // send the same number as a string. Any other value leaves the filters empty and sends no
        // request.
        if (OrderTypeManager.getInstance().getMyOrderType() == -1) {
            order_status = "";
            orderType = "11";
            doPostList(true, order_status, orderType);
        } else if (OrderTypeManager.getInstance().getMyOrderType() == 6) {
            order_status = "6";
            orderType = "11";
            doPostList(true, order_status, orderType);
        } else if (OrderTypeManager.getInstance().getMyOrderType() == 0) {
            order_status = "0";
            orderType = "11";
            doPostList(true, order_status, orderType);
        } else if (OrderTypeManager.getInstance().getMyOrderType() == 2) {
            order_status = "2";
            orderType = "11";
            doPostList(true, order_status, orderType);
        } else if (OrderTypeManager.getInstance().getMyOrderType() == 12) {
            order_status = "12";
            orderType = "11";
            doPostList(true, order_status, orderType);
        }
    }
    /**
     * 倒计时定时器
     */
    public void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }

        // Reuses an existing task; the first tick comes after 1000 ms and then every 1000 ms.
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = Message.obtain();
                    //发送消息
                    message.what = 1;
                    mHandler.sendMessage(message);
                }
            };
        }
        if (timer != null && timerTask != null)
            //每隔1000ms组要刷新数据
            timer.schedule(timerTask, 1000, 1000);
    }
    public void onResume() {
        super.onResume();
        // The order type is read before resetData is called, so the value captured is the one from
        // before the reset. This local shadows the orderType field.
        String orderType = "" + CMBPayManager.getInstance().getOrderType();
        //初始化
        CMBPayManager.getInstance().resetData();

        //获取ID
        String merchantsOrder_id = MoreDataManager.getInstance().getMerchantsOrder_id();
        //用户拉起所有支付以后继续红包提交支付成功消息订单绑定接口
        if (merchantsOrder_id != null && !merchantsOrder_id.equals("")) {
            //支付成功以后获取orderID，绑定随机红包金额
            RedBagManager.getInstance().doPostPaySuccToOrder(getActivity(), merchantsOrder_id, orderType, "", RedBagManager.GET_TYPE_REDBAG);
            //初始化
            MoreDataManager.getInstance().setMerchantsOrder_id("");
        }
    }

    /**
     * 停止定时器
     */
    public void stopTimer() {
        // Both references are nulled so the next startTimer builds a new Timer and TimerTask.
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
        stopTimer();
    }
    public void doPostList(boolean isRefresh,String order_status,String orderType) {
        // A refresh always restarts from page 1 and clears the load-more flag. A load-more returns
        // early if one is already pending, otherwise it marks itself pending and advances the
        // page; onFailure rolls the page back.
        if(isRefresh){
            page=1;
            isLoadingMore = false;
        }else{
            if (isLoadingMore) {
                return;
            }
            isLoadingMore = true;
            page++;
        }
        String url = "https://m.orders.example/usercenter/order/summaryOrderList";
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("token", LoginManager.token);
        params.addQueryStringParameter("orderStatus", order_status);
        params.addQueryStringParameter("orderType", orderType);
        params.addQueryStringParameter("page", page + "");
        params.addQueryStringParameter("pageSize", pageSize + "");
        sendRequest(url, params,isRefresh, 1);
    }
    /**
     * Shows the loading dialog and passes type and isRefresh through CallbackParams, so onSuccess
     * knows which handler to call and whether to replace or append.
     */
    private void sendRequest(String url, RequestParams params,boolean isRefresh,int type) {
        showLoading();
        HttpUtil.sendRequest(url, params, new CallbackParams(type,isRefresh), HttpRequest.HttpMethod.POST, this,getActivity());
    }
    private void handleOrderList(String result,boolean isRefresh){
        // The refresh spinner is stopped even when the code is non-zero or parsing fails.
        unitoll_order_pulltorefreshlistview.onRefreshComplete();
        int code = StringUtils.getIntFromJson(result, "code");
        if (code == 0) {
            String dataStr = StringUtils.getStringFromJson(result, "data");
            OrderAllData orderAllData = StringUtils.getObjFromJsonString(dataStr, OrderAllData.class);
            if (orderAllData != null) {
                List<OrderAllBean> dataList = new ArrayList<>();
                dataList = orderAllData.getOrderInfo();
                page_total = orderAllData.getPageTotal();
                // On refresh the old rows are dropped before appending, so page 1 replaces the
                // list while later pages extend it.
                if(isRefresh){
                    orderAllBeans.clear();
                }

                if (dataList != null) {
                    // Stores 0 under "rfund_status" whenever a page with a non-null order list
                    // arrives.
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

        // Adds the footer only once, even when initView runs again for a reused view. The footer
        // starts hidden and with a transparent background.
        if (actualListView.getFooterViewsCount() < 1) {
            footerView = LayoutInflater.from(getActivity()).inflate(R.layout.carwash_stroes_bommot, null, false);
            ll = (LinearLayout) footerView.findViewById(R.id.ll_bommot);
            actualListView.addFooterView(footerView);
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
        // The footer appears only once the last page is reached: with page_total 3 it stays hidden
        // on pages 1 and 2 and shows on page 3.
        if (page < page_total) {
            ll.setVisibility(View.GONE);
        } else {
            ll.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Listeners act only when type is 1, which is the value initDatas passes.
     */
    private void dataPull(final int type) {
        unitoll_order_pulltorefreshlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        actualListView = unitoll_order_pulltorefreshlistview.getRefreshableView();
        addfooter(actualListView);
        unitoll_order_pulltorefreshlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (type == 1) {
                    doPostList(true,order_status,orderType);
                }
            }
        });
        unitoll_order_pulltorefreshlistview.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                // Requests the next page only while pages remain; doPostList also drops the call
                // if a load-more is already pending.
                if (page < page_total) {
                    if (type == 1) {
                        doPostList(false,order_status,orderType);
                    }
                }
            }
        });
    }
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo,CallbackParams params) {
        hideLoading();

        if(params.type==1){
            // The pending flag is cleared before handling, so a failed parse does not block later
            // load-more calls.
            if (!params.isRefresh) {
                isLoadingMore = false;
            }
            handleOrderList(responseInfo.result,params.isRefresh);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        hideLoading();
        unitoll_order_pulltorefreshlistview.onRefreshComplete();
        // Only a failed load-more rolls back the page number; a failed refresh leaves page at 1.
        if (isLoadingMore) {
            isLoadingMore = false;
            page--;
        }
    }
    public void showOrderListData() {
        if(mOrderListAdapter==null){
            mOrderListAdapter = new OrderListAdapter(getActivity(), orderAllBeans);
            unitoll_order_pulltorefreshlistview.setAdapter(mOrderListAdapter);
        }else{
            mOrderListAdapter.changeStatue(orderAllBeans);
        }
    }

    @Override
    public View getScrollableView() {
        // Gives ScrollableHelper the pull-to-refresh widget as the view whose scroll position it
        // checks.
        return unitoll_order_pulltorefreshlistview;
    }
    protected void showLoading() {
        if (dialog != null) {
            dialog.show();
        }
    }

    protected void hideLoading() {
        if (dialog != null) {
            // Dismisses only a dialog that is showing, so onPause and onSuccess may both call this
            // safely.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The countdown runs only while the fragment is started and is paired with stopTimer in
        // onStop.
        startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideLoading();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        dialog.cancel();
    }
}
