/*
 * Shows a paged, pull-to-refresh list of the user's orders, filtered by a status read from
 * OrderTypeManager, and counts down payment timers once a second. onCreateView inflates or reuses
 * the view. initView then injects the widgets, and initDatas sets up the pull listeners and sends
 * the first request. doPostList posts the token, status, type and page through HttpUtil. onSuccess
 * routes type-1 replies to handleOrderList, which replaces or extends orderAllBeans and refreshes
 * the adapter, empty view and footer. A Timer started in onStart and stopped in onStop drives the
 * countdown through mHandler, which edits that same list.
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

public class AllOrderFragment extends ScrollAbleFragment implements HttpUtil.CustomRequestCallback {
    @ViewInject(R.id.nodata_interface)
    private LinearLayout nodata_interface_id;

    @ViewInject(R.id.all_order_pulltorefreshlistview)
    private MabangPullToRefresh all_order_pulltorefreshlistview;

    @ViewInject(R.id.nodata_interface_image)
    private ImageView nodata_interface_image;

    @ViewInject(R.id.nodata_interface_description)
    private TextView nodata_interface_description;


    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;
    private View view;
    private ListView actualListView;
    private View footerView;
    private LinearLayout ll;
    private VideoAdapter adapter;
    /**
     * The last page loaded: reset to 1 on refresh, and raised only after a load-more reply brings
     * a non-null list.
     */
    private int page = 1;
    /**
     * Taken from each reply's pageTotal; it gates load-more and the footer.
     */
    private int page_total;
    private int pageSize = 10;
    /**
     * The adapter is built on this list and later receives it again through changeStatue, so
     * handler edits and appends reach the displayed rows.
     */
    private List<OrderAllBean> orderAllBeans;

    private OrderListAdapter mOrderListAdapter;


    private MyProgressDialog dialog;

    //订单状态
    private String order_status = "";
    //订单类型
    private String  orderType = "";

    /**
     * startTimer rebuilds these lazily and stopTimer discards them, because a cancelled Timer or
     * TimerTask cannot be scheduled again.
     */
    private Timer timer = null;
    private TimerTask timerTask = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept across onCreateView calls. When reused, it is first detached from its
        // old parent, because a View can have only one parent.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_all_order, container, false);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        // Runs on every onCreateView, so each recreation resets orderAllBeans and sends a fresh
        // first-page request.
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

    private  void  initDatas()
    {
        // A fresh list on each initView; an existing adapter gets it through changeStatue on the
        // next successful reply.
        orderAllBeans = new ArrayList<>();
        //下拉上拉
        dataPull(1);
        // The dataPull call just above must come first, since it creates the footer ll that
        // showFootView uses. Order type -1 sends an empty status; 6, 0, 2 and 12 send the same
        // digits as status text; orderType is always empty. Any other value sends no request.
        if (OrderTypeManager.getInstance().getMyOrderType() == -1) {
            order_status = "";
            orderType="";
            doPostList(true,order_status,orderType);
        } else if (OrderTypeManager.getInstance().getMyOrderType() == 6) {
            order_status = "6";
            orderType="";
            doPostList(true,order_status,orderType);
        } else if (OrderTypeManager.getInstance().getMyOrderType() == 0) {
            order_status = "0";
            orderType="";
            doPostList(true,order_status,orderType);
        } else if (OrderTypeManager.getInstance().getMyOrderType() == 2) {
            order_status = "2";
            orderType="";
            doPostList(true,order_status,orderType);
        }else if(OrderTypeManager.getInstance().getMyOrderType() == 12){
            order_status = "12";
            orderType="";
            doPostList(true,order_status,orderType);
        }
    }


    /**
     * Ticks every 1000 ms after a 1000 ms delay. The task runs on the Timer's own thread, so it
     * only posts message 1, and the list is changed in handleMessage. A task already scheduled
     * cannot be scheduled again, so each start must follow stopTimer, as the onStart/onStop
     * pairing does.
     */
    public  void  startTimer(){
        if(timer == null){
            timer = new Timer();
        }
        if(timerTask == null){
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = Message.obtain();
                    message.what = 1;
                    mHandler.sendMessage(message);
                }
            };
        }

        if(timer !=null && timerTask != null){
            timer.schedule(timerTask, 1000, 1000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pay manager's order type is read as text before resetData is called. A leftover
        // merchant order id is posted once through RedBagManager and then set to "", so a later
        // resume skips it.
        String orderType = CMBPayManager.getInstance().getOrderType() + "";
        CMBPayManager.getInstance().resetData();
        String merchantsOrder_id = MoreDataManager.getInstance().getMerchantsOrder_id();
        if (merchantsOrder_id != null && !merchantsOrder_id.equals("")) {
            RedBagManager.getInstance().doPostPaySuccToOrder(getActivity(), merchantsOrder_id, orderType, "",RedBagManager.GET_TYPE_REDBAG);
            MoreDataManager.getInstance().setMerchantsOrder_id("");
        }
    }

    /**
     * Cancels both parts and nulls them so the next start builds new ones; it does nothing when
     * already stopped.
     */
    public  void  stopTimer(){
        if(timer !=null){
            timer.cancel();
            timer=null;
        }

        if(timerTask != null){
            timerTask.cancel();
            timerTask = null;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: //倒计时
                    // For each order whose status text is "待付款", count_down drops by 1 and is
                    // clamped at 0, so 2 → 1 → 0 → 0; other orders keep their value.
                    // updateCountDown then redraws the rows.
                    if (orderAllBeans != null && orderAllBeans.size() > 0) {
                        OrderAllBean orderBean = null;
                        for (int i = 0; i < orderAllBeans.size(); i++) {
                            orderBean = orderAllBeans.get(i);
                            if (orderBean != null) {
                                if (StringUtils.getStringText(orderBean.getOrder_status()).equals("待付款")) {
                                    int countDown = orderBean.getCount_down() - 1;
                                    if (countDown < 0) {
                                        countDown = 0;
                                    }
                                    orderBean.setCount_down(countDown);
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

    @Override
    public void onStop() {
        super.onStop();

        // Pairs with startTimer in onStart, so no ticks arrive while the fragment is stopped.
        stopTimer();
    }

    /**
     * A refresh resets page to 1 and asks for page 1. A load-more asks for page + 1 but leaves
     * page alone until handleOrderList succeeds. For example, with page 2 of 5, load-more requests
     * page 3, and page becomes 3 only once data arrives.
     */
    public void doPostList(boolean isRefresh, String order_status,String orderType) {
        if (isRefresh) {
            page = 1;
        }
        String url = "https://m.orders-service.example/usercenter/order/summaryOrderList";
        RequestParams params = new RequestParams();
        // The token is read from LoginManager at each call, not cached here.
        params.addQueryStringParameter("token", LoginManager.token);
        params.addQueryStringParameter("orderStatus", order_status);
        params.addQueryStringParameter("orderType", orderType);
        params.addQueryStringParameter("page", (isRefresh ? page : page + 1) + "");
        params.addQueryStringParameter("pageSize", pageSize + "");
        sendRequest(url, params,isRefresh,1);
    }

    /**
     * The loading dialog is shown before every request and hidden in onSuccess or onFailure.
     * CallbackParams carries type and isRefresh back to those callbacks.
     */
    private void sendRequest(String url, RequestParams params, boolean isRefresh, int type) {
        showLoading();
        HttpUtil.sendRequest(url, params,
                new CallbackParams(type, isRefresh), HttpRequest.HttpMethod.POST, this
                , getActivity());
    }

    private void handleOrderList(String result, boolean isRefresh) {
        // Called first so the pull spinner stops even when code is non-zero or the data does not
        // parse; in those cases the list and page stay unchanged.
        all_order_pulltorefreshlistview.onRefreshComplete();
        int code = StringUtils.getIntFromJson(result, "code");
        if (code == 0) {
            String dataStr = StringUtils.getStringFromJson(result, "data");
            OrderAllData orderAllData = StringUtils.getObjFromJsonString(dataStr, OrderAllData.class);
            if (orderAllData != null) {
                List<OrderAllBean> dataList = new ArrayList<>();
                dataList = orderAllData.getOrderInfo();
                page_total = orderAllData.getPageTotal();

                // On refresh the old orders are cleared only after the data object parses.
                if (isRefresh) {
                    orderAllBeans.clear();
                }

                if (dataList != null) {
                    // Stores 0 under the rfund_status key whenever a page of orders arrives.
                    SharedPreferenceUtils.putInt("rfund_status",0);
                    if (!isRefresh) {
                        page++;
                    }
                    orderAllBeans.addAll(dataList);
                    showNoDataLayout(orderAllBeans.size());
                    showOrderListData();
                    showFootView();
                }
            }
        }
    }

    //footView
    private void addfooter(ListView vListView) {
        // Adds the footer only if the ListView has none, so reuse of the view does not stack
        // footers. ll starts hidden with a transparent background.
        if (actualListView.getFooterViewsCount() < 1) {
            footerView = LayoutInflater.from(getActivity()).inflate(R.layout.carwash_stroes_bommot, null, false);
            ll = (LinearLayout) footerView.findViewById(R.id.ll_bommot);
            actualListView.addFooterView(footerView);
            ll.setBackgroundColor(0);
            ll.setVisibility(View.GONE);
        }
    }

    private void showNoDataLayout(int size) {
        //判断 显示
        if (size <= 0) {
            nodata_interface_id.setVisibility(View.VISIBLE);
        } else {
            nodata_interface_id.setVisibility(View.GONE);
        }
    }

    private void showFootView() {
        // The footer shows once page reaches page_total, e.g. page 3 of 3, and stays hidden while
        // more pages remain.
        if (page < page_total) {
            ll.setVisibility(View.GONE);
        } else {
            ll.setVisibility(View.VISIBLE);
        }
    }
    /*
  下拉上拉刷新
   */

    private void dataPull(final int type) {
        // Only pull-down refresh is enabled; more pages load when the last item becomes visible.
        all_order_pulltorefreshlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        actualListView = all_order_pulltorefreshlistview.getRefreshableView();
        addfooter(actualListView);

        all_order_pulltorefreshlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Only type 1 acts, and initDatas always passes 1.
                if (type == 1) {
                    doPostList(true, order_status,orderType);
                }
            }
        });

        all_order_pulltorefreshlistview.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // The page < page_total guard stops requests after the last page.
                if (page < page_total && type == 1) {
                    doPostList(false, order_status,orderType);
                }
            }
        });
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        hideLoading();
        // Only the type-1 tag, the order list, is handled.
        if (params.type == 1) {
            handleOrderList(responseInfo.result, params.isRefresh);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        hideLoading();
        // The list and page stay unchanged, so a later load-more retries the same page number.
        all_order_pulltorefreshlistview.onRefreshComplete();
    }


    public void showOrderListData() {
        // The first successful reply builds the adapter on orderAllBeans; later replies hand the
        // list to changeStatue.
        if (mOrderListAdapter == null) {
            mOrderListAdapter = new OrderListAdapter(getActivity(), orderAllBeans);
            all_order_pulltorefreshlistview.setAdapter(mOrderListAdapter);
        } else {
            mOrderListAdapter.changeStatue(orderAllBeans);
        }
    }
    @Override
    public View getScrollableView() {
        // Returns the pull-to-refresh widget rather than its inner ListView.
        return all_order_pulltorefreshlistview;
    }

    protected void showLoading() {
        if (dialog != null)
            dialog.show();
    }

    protected void hideLoading() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A dialog left showing for a pending request is closed on pause; hideLoading in the
        // callback then finds it not showing.
        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on dialog having been created in initView.
        dialog.cancel();
    }
}
