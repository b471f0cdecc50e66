/*
 * Loads the user's violation orders page by page into a pull-to-refresh list. onCreateView reuses
 * the cached view; init then sends a refresh request, and initRefreshList wires pull-down to
 * refresh and reaching the last item to load more. Every request goes through sendRequest, which
 * shows the loading dialog and posts with a CallbackParams carrying the refresh flag. onSuccess
 * and onFailure dismiss the dialog, and handlCommentList parses the reply and updates page,
 * page_total, orderlists and the adapter. Both setup methods run on each onCreateView, so
 * returning to the screen fires a new refresh.
 */
package com.belrero.carclub.fragment.mypeccancy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.adapter.ViolationOrderListItemAdapter;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.bean.ViolationOrderList;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.MabangPullToRefresh;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class ViolationOrderListFragment extends BaseFragment implements HttpUtil.CustomRequestCallback {

    private ViolationOrderListItemAdapter mViolationOrderListItemAdapter;
    private View view;
    private MyProgressDialog dialog;
    @ViewInject(R.id.voilationorderlist_refresh)
    private MabangPullToRefresh voilationorderlist_refresh;
    @ViewInject(R.id.voilationorderlist_no_data)
    private TextView voilationorderlist_no_data;
    /**
     * Holds the items from every loaded page. The adapter is given this same list, and a refresh
     * clears it before adding the first page.
     */
    private List<ViolationOrderList.Orderlist> orderlists;

    /**
     * page_size is sent as the text "10". page is the page last loaded, 0 before the first reply. page_total comes
     * from the latest response.
     */
    private String page_size = "10";
    private int page_total;
    private int page = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.violationorderlist_list, container, false);
        } else {
            // Detached from any old parent because a view can have only one. Re-adding it while it
            // is still attached throws IllegalStateException.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        init();
        initRefreshList();
        return view;
    }

    private void init() {
        ViewUtils.inject(this, view);
        orderlists = new ArrayList<>();
        // A new dialog is created on every init call.
        dialog = MyProgressDialog.createLoadingDialog(getActivity(), "玩命加载中,请稍后...");
        initSetDate();
        // Status "0" and page_size "10" are sent on every request made here.
        doPostViolationList(LoginManager.token, "0", page_size, true);
    }

    private void initSetDate() {
    }

    private void sendRequest(String url, RequestParams params, boolean isRefresh) {
        dialog.show();
        // The isRefresh flag travels inside CallbackParams and comes back in onSuccess. That is
        // how the reply handler knows whether to replace the list or append to it.
        HttpUtil.sendRequest(url, params, new CallbackParams(0, isRefresh), HttpRequest.HttpMethod.POST, this, getActivity());
    }

    /**
     * 请求违章订单列表
     *
     * @param token
     * @param status
     * @param page_size
     */
    public void doPostViolationList(String token, String status, String page_size, boolean isRefresh) {
        // page changes only once a non-empty page arrives. A refresh requests page 1, and
        // load-more requests page + 1, for example 2 requests 3.
        int requestPage = page;
        if (isRefresh) {
            requestPage = 1;
        } else {
            requestPage += 1;
        }
        String url = "https://m.app.example/usercenter/illegal/getOrderList";

        RequestParams params = new RequestParams();
        params.addBodyParameter("token", token);
        params.addBodyParameter("status", status);
        // Before the first reply, page is 0, so a load-more would ask for page 1. The listener
        // blocks it because page_total is also still 0 and 0 < 0 is false.
        params.addBodyParameter("page", String.valueOf(requestPage));
        params.addBodyParameter("page_size", page_size);

        sendRequest(url, params, isRefresh);


    }


    /**
     * 处理订单列表请求结果
     *
     * @param result
     */
    private void handlCommentList(String result, boolean isRefresh) {
        // Called first so the pull indicator stops on every path, including the early returns
        // below.
        voilationorderlist_refresh.onRefreshComplete();

        ViolationOrderList mViolationOrderList = StringUtils.getObjFromJsonString(result, ViolationOrderList.class);

        if (mViolationOrderList == null) {
            voilationorderlist_no_data.setVisibility(View.VISIBLE);
            return;
        }

        // Only code "0" counts as success. Any other code shows the no-data view and leaves the
        // current list unchanged.
        if (!mViolationOrderList.getCode().equals("0")) {
            voilationorderlist_no_data.setVisibility(View.VISIBLE);
            return;
        }

        ViolationOrderList.ViolationOrderData data = mViolationOrderList.getData();
        if (data == null) {
            voilationorderlist_no_data.setVisibility(View.VISIBLE);
            return;
        }

        // Stored before the orderlist check, so a reply with a null list still updates the total
        // used by the load-more guard.
        page_total = data.getTotal_page();

        List<ViolationOrderList.Orderlist> orderlist = data.getOrderlist();

        if (orderlist == null) {
            voilationorderlist_no_data.setVisibility(View.VISIBLE);
            return;
        }

        // An empty page shows the no-data view even during load-more, while earlier items remain
        // in orderlists. An empty refresh clears the list.
        if (orderlist.size() == 0) {
            if (isRefresh) {
                page = 1;
                orderlists.clear();
                showData();
            }
            voilationorderlist_no_data.setVisibility(View.VISIBLE);
            return;
        }

        page = isRefresh ? 1 : page + 1;

        if (isRefresh) {
            orderlists.clear();
        }
        orderlists.addAll(orderlist);
        voilationorderlist_no_data.setVisibility(View.GONE);
        showData();

        // With page 3 and page_total 3, the list stops offering more; with page 2 of 5, it keeps
        // offering.
        if (page >= page_total) {
            voilationorderlist_refresh.setHasMoreData(false);
        } else {
            voilationorderlist_refresh.setHasMoreData(true);
        }
    }

    public void showData() {
        if (mViolationOrderListItemAdapter == null) {
            mViolationOrderListItemAdapter = new ViolationOrderListItemAdapter(getActivity(), orderlists);
            voilationorderlist_refresh.setAdapter(mViolationOrderListItemAdapter);
        } else {
            mViolationOrderListItemAdapter.changeStatue(orderlists);
        }
    }


    private void initRefreshList() {

        voilationorderlist_refresh.init(getActivity());

        //只允许下拉刷新
        voilationorderlist_refresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        voilationorderlist_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {

                doPostViolationList(LoginManager.token, "0", page_size, true);
            }
        });

        voilationorderlist_refresh.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                // Prevents requests past the last page: page 2 of 5 asks for page 3, while page 5
                // of 5 asks for nothing.
                if (page < page_total) {
                    doPostViolationList(LoginManager.token, "0", page_size, false);
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the dialog so it does not outlive the fragment if a request is still running.
        dialog.cancel();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        handlCommentList(responseInfo.result, params.isRefresh);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // A failure leaves orderlists and the adapter as they were, so earlier items stay in the
        // adapter while the no-data view is shown.
        voilationorderlist_no_data.setVisibility(View.VISIBLE);
        voilationorderlist_refresh.onRefreshComplete();
    }
}
