/*
 * Lists the user's orders of orderType "8", filtered by an order status taken from
 * OrderTypeManager. It pages through them with pull-to-refresh and a last-item listener and shows
 * them through OrderListAdapter. A Timer started in onStart and stopped in onStop posts a message
 * every second to mHandler on the main thread; that handler counts down the unpaid orders and asks
 * the adapter to redraw them. onResume forwards a pending merchant order ID to RedBagManager.
 * page, page_total, orderAllBeans, order_status and orderType are shared between the request,
 * response and listener paths.
 */
package com.belrero.carclub.personal.orders.Fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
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
 * 代缴罚单
 */
public class PeccancyOrderFragment extends ScrollAbleFragment   implements HttpUtil.CustomRequestCallback{
    /**
     * Shown for every request, both refresh and load-more, and dismissed on each response and on
     * pause.
     */
    private MyProgressDialog dialog;

    private View view;
    /**
     * The ListView inside the pull widget, assigned in dataPull and used to attach the footer.
     */
    private ListView actualListView;
    @ViewInject(R.id.peccancy_order_pulltorefreshlistview)
    private MabangPullToRefresh peccancy_order_pulltorefreshlistview;
    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;

    private int page = 1;
    private int pageSize = 10;
    /**
     * Set once in initDatas and reused by both list listeners, so a pull-refresh or a load-more
     * keeps the same filter.
     */
    private String order_status="";
    /**
     * Stays 0 until a response is parsed, which blocks load-more before the first page arrives.
     */
    private int page_total;
    private VideoAdapter adapter;
    private View footerView;
    /**
     * The footer row's inner layout; showFootView shows it once the last page has been reached.
     */
    private LinearLayout ll;
    /**
     * Shared with the adapter and the countdown handler. It is created in initDatas, cleared on a
     * refresh and appended to on a load-more.
     */
    private List<OrderAllBean> orderAllBeans;
    private OrderListAdapter mOrderListAdapter;
    @ViewInject(R.id.nodata_interface_description)
    private TextView nodata_interface_description;
    @ViewInject(R.id.nodata_interface)
    private LinearLayout nodata_interface_id;
    @ViewInject(R.id.nodata_interface_image)
    private ImageView nodata_interface_image;
    private String orderType = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_peccancy_order, container, false);
        } else {
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
        }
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
        orderAllBeans = new ArrayList<>();
        // Must run before the first request, because it creates the footer ll that handleOrderList
        // later toggles through showFootView.
        dataPull(1);
        // The type -1 requests every status with an empty orderStatus, and 6, 0, 2 and 12 are sent
        // as the same number. Any other value sends no initial request, so the list and the
        // no-data panel both stay hidden.
        if (OrderTypeManager.getInstance().getMyOrderType() == -1){
            order_status= "";
            orderType = "8";
            doPostList(true ,order_status ,orderType);
        }else if (OrderTypeManager.getInstance().getMyOrderType() == 6){
            order_status= "6";
            orderType = "8";
            doPostList(true ,order_status ,orderType);
        }else if (OrderTypeManager.getInstance().getMyOrderType() == 0){
            order_status= "0";
            orderType = "8";
            doPostList(true ,order_status ,orderType);
        }else if (OrderTypeManager.getInstance().getMyOrderType() == 2){
            order_status= "2";
            orderType = "8";
            doPostList(true ,order_status ,orderType);
        }else if (OrderTypeManager.getInstance().getMyOrderType() == 12){
            order_status= "12";
            orderType = "8";
            doPostList(true ,order_status ,orderType);
        }
    }

    /**
     * Both stay null while stopped; startTimer creates them when needed.
     */
    private Timer timer = null;
    private TimerTask timerTask = null;

    public void startTimer() {

        if (timer == null) {
            timer = new Timer();
        }

        // A Java TimerTask can be scheduled only once and a cancelled Timer cannot take new tasks,
        // so stopTimer nulls both and the next start builds fresh ones.
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    //在TimerTask中无法修改控件，需要通过Handler发消息给主线程，由主线程来修改界面
                    Message message = Message.obtain();
                    message.what = 1;
                    // run executes on the Timer's own thread, so the list is changed only after
                    // the message reaches the handler.
                    mHandler.sendMessage(message);
                }
            };
        }

        if (timer != null && timerTask != null) {
            // The first tick comes after one second, and later ticks follow every second.
            timer.schedule(timerTask, 1000, 1000);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                //每秒减少待付款订单的倒计时
                if (orderAllBeans != null && orderAllBeans.size() > 0) {
                    for (int i = 0; i < orderAllBeans.size(); i++) {
                        OrderAllBean orderBean = orderAllBeans.get(i);
                        if (orderBean != null) {
                            if (StringUtils.getStringText(orderBean.getOrder_status()).equals("待付款")) {
                                // Only orders whose status text is 待付款 count down; for example 2
                                // becomes 1, then 0, and stays at 0.
                                int countDown = orderBean.getCount_down() - 1;
                                if (countDown < 0) {
                                    countDown = 0;
                                }
                                orderBean.setCount_down(countDown);
                            }
                        }
                    }
                    if (mOrderListAdapter != null) {
                        // The adapter gets one update per tick, after every order has been
                        // decremented.
                        mOrderListAdapter.updateCountDown();
                    }
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The order type is read before CMBPayManager.resetData is called, so the value taken here
        // comes first.
        String orderType = "" + CMBPayManager.getInstance().getOrderType();
        CMBPayManager.getInstance().resetData();
        String merchantsOrder_id = MoreDataManager.getInstance().getMerchantsOrder_id();
        // A non-empty merchant order ID is posted with an empty payType and GET_TYPE_REDBAG. It is
        // then cleared so that a later resume does not post it again.
        if (merchantsOrder_id != null && !merchantsOrder_id.equals("")) {
            String payType = "";
            RedBagManager.getInstance().doPostPaySuccToOrder(getActivity(), merchantsOrder_id, orderType, payType, RedBagManager.GET_TYPE_REDBAG);
            MoreDataManager.getInstance().setMerchantsOrder_id("");

        }
    }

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
        // Pairs with startTimer in onStart, so the countdown runs only between onStart and onStop.
        stopTimer();
    }

    /**
     * A refresh resets page to 1, and any other call advances it before the request is built. For
     * example, page 1 with page_total 3 asks for page 2 on a load-more. Type 1 routes the response
     * to handleOrderList.
     */
    public void doPostList(boolean isRefresh ,String order_status ,String orderType) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        String url = "https://m.shop.example/usercenter/order/summaryOrderList";
        com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
        params.addQueryStringParameter("token", LoginManager.token);
        params.addQueryStringParameter("orderStatus", order_status);
        params.addQueryStringParameter("orderType", orderType);
        params.addQueryStringParameter("page", page + "");
        params.addQueryStringParameter("pageSize", pageSize + "");
        sendRequest(url, params, isRefresh , 1);
    }

    private void sendRequest(String url, com.lidroid.xutils.http.RequestParams params, boolean isReFresh , int type) {
        showLoading();
        HttpUtil.sendRequest(url, params, new CallbackParams(type, isReFresh),
                HttpRequest.HttpMethod.POST, PeccancyOrderFragment.this, getActivity());
    }
    /**
     * The refresh indicator is cleared before the code check. A nonzero code or an unparseable
     * data field leaves the list untouched.
     */
    private void handleOrderList(String result, boolean isRefresh) {
        peccancy_order_pulltorefreshlistview.onRefreshComplete();
        int code = StringUtils.getIntFromJson(result, "code");
        if (code == 0) {
            String dataStr = StringUtils.getStringFromJson(result, "data");
            OrderAllData orderAllData = StringUtils.getObjFromJsonString(dataStr, OrderAllData.class);
            if (orderAllData != null) {
                List<OrderAllBean> dataList = new ArrayList<>();
                dataList = orderAllData.getOrderInfo();
                // page_total is updated from every parsed response, even when its order list is
                // null.
                page_total = orderAllData.getPageTotal();

                if (isRefresh) {
                    orderAllBeans.clear();
                }
                if (null != dataList) {
                    SharedPreferenceUtils.putInt("rfund_status", 0);
                    orderAllBeans.addAll(dataList);
                    // The no-data panel is shown only when the combined list is empty.
                    showNoDataLayout(orderAllBeans.size());
                    showOrderListData();
                    showFootView();
                } else if (isRefresh) {
                    showNoDataLayout(orderAllBeans.size());
                    showOrderListData();
                }
            }
        }
    }

    private void addfooter(ListView vListView) {
        // The footer is added only once, even though initView and dataPull run again whenever the
        // view is recreated.
        if (actualListView.getFooterViewsCount() < 1) {
            footerView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.carwash_stroes_bommot, null, false);
            ll = (LinearLayout) footerView.findViewById(R.id.ll_bommot);
            actualListView.addFooterView(footerView);
            ll.setBackgroundColor(Color.TRANSPARENT);
            // The footer stays hidden until showFootView finds the last page.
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
        // With page 1 of 3 the footer stays hidden; with page 2 of 2 it shows as the end-of-list
        // marker.
        if (page < page_total) {
            ll.setVisibility(View.GONE);
        } else {
            ll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only type 1 is passed in; for any other type both listeners do nothing.
     */
    private void dataPull(final int type) {
        // 下拉刷新
        peccancy_order_pulltorefreshlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        actualListView = peccancy_order_pulltorefreshlistview.getRefreshableView();
        addfooter(actualListView);
        peccancy_order_pulltorefreshlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (type == 1) {
                    doPostList(true , order_status ,orderType);
                }
            }
        });

        // 滑到底部加载更多
        peccancy_order_pulltorefreshlistview.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Prevents paging past page_total, and prevents any load-more before the first
                // response sets it.
                if (page < page_total) {
                    if (type == 1) {
                        doPostList(false , order_status ,orderType);
                    }
                }
            }
        });

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        hideLoading();
        // Only type 1 responses are handled; any others are ignored apart from closing the dialog.
        if (params.type == 1) {
            handleOrderList(responseInfo.result, params.isRefresh);
        }

    }

    @Override
    public void onFailure(HttpException error, String msg) {
        hideLoading();
        // Undoes the advance made by a failed load-more; after a refresh, page is already 1 and
        // stays there.
        if (page > 1) {
            page--;
        }
        peccancy_order_pulltorefreshlistview.onRefreshComplete();
    }

    public void showOrderListData() {
        // The adapter is created once over orderAllBeans; later calls hand the same list to
        // changeStatue.
        if (null == mOrderListAdapter) {
            mOrderListAdapter = new OrderListAdapter(getActivity(), orderAllBeans);
            peccancy_order_pulltorefreshlistview.setAdapter(mOrderListAdapter);
        } else {
            mOrderListAdapter.changeStatue(orderAllBeans);
        }
    }

    @Override
    public View getScrollableView() {
        return peccancy_order_pulltorefreshlistview;
    }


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
        // dialog is assigned in initView, so this relies on onCreateView having run.
        dialog.cancel();
    }
}
