/*
 * Shows a paged list of fuel card recharge records, fetched by POST and displayed in a
 * pull-to-refresh list with an empty-state view. onCreate binds the views, starts the first
 * request for page 1, then wires pull-down to reload page 1 and reaching the last row to request
 * the next page. Every request goes through sendRequest, and the shared callbacks onSuccess and
 * onFailure handle the response. The refresh flag carried in CallbackMessage decides whether
 * results replace or extend recordList. The page counter, pageTotal and recordList are state
 * shared between the request and response paths.
 */
package com.belrero.carclub.fuel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.fuel.adapter.FCRechargeRecordAdapter;
import com.belrero.carclub.fuel.bean.FCRechargeRecordBean;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.MabangPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 充值记录
 */
public class FCRechargeRecordActivity extends BaseActivity
        implements OKHttpUtil.CustomRequestCallback, ReloadInterface {
    @BindView(R.id.recharge_record_pulltorefresh_listview)
    MabangPullToRefresh pullToRefreshListView;
    @BindView(R.id.top_line_view)
    View top_line_view;
    @BindView(R.id.no_data_interface_id)
    LinearLayout no_data_interface_id;
    @BindView(R.id.no_data_interface_description)
    TextView no_data_interface_description;
    @BindView(R.id.no_data_interface_image)
    ImageView no_data_interface_image;

    private FCRechargeRecordAdapter adapter;
    private int fuelCardType;
    /**
     * Current 1-based page number; doPostRechargeRecordData resets it to 1 on refresh and
     * increments it before each load-more request.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Parsed from the response's "total" field and compared against page to stop further load-more
     * requests.
     */
    private int pageTotal;
    /**
     * Rows accumulated across pages; the adapter is built on this same list.
     */
    private List<FCRechargeRecordBean> recordList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_card_recharge_record);
        // Views must be bound before initData, because the request it starts ends in callbacks
        // that touch the list and empty-state views.
        initView();
        initData();
        initRefresh();
    }

    private void initView() {
        ButterKnife.bind(this);
        setReloadInterface(this);
        setTabActionBarTitle("充值记录");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        initNoDataView();
    }

    private void initData() {
        // Falls back to 1 when the launching intent carries no "fuelCardType" extra.
        fuelCardType = getIntent().getIntExtra("fuelCardType", 1);
        doPostRechargeRecordData(true);
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private void initNoDataView() {
        no_data_interface_id.setVisibility(View.GONE);
        no_data_interface_description.setText("目前没有充值记录");
        no_data_interface_image.setBackgroundResource(R.drawable.no_data_interface_recharge_record_icon);
    }

    private void sendRequest(String url, HashMap<String, String> param, boolean isRefresh) {
        showLoading();
        CallbackMessage message = new CallbackMessage(0, this, this, isRefresh);
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, param, message);
    }

    private void doPostRechargeRecordData(boolean isRefresh) {
        // Example: after the first load page is 1; reaching the last row sends page 2, while a
        // pull-down sends page 1 again.
        if (isRefresh)
            page = 1;
        else
            page++;
        String requestUrl = "https://api-fuel.example/yiting-fuel/recharge-list";
        HashMap<String, String> param = new HashMap<>();
        param.put("card_type", "" + fuelCardType);
        param.put("page", "" + page);
        param.put("page_size", "" + pageSize);
        sendRequest(requestUrl, param, isRefresh);
    }

    private void handleRechargeRecordData(String response, boolean isRefresh) {
        int code = StringUtils.getIntFromJson(response, "code");
        // Any nonzero code shows the empty-state view instead of the list, without touching
        // recordList.
        if (code != 0) {
            showNoDataLayout(true);
            return;
        }
        String data = StringUtils.getStringFromJson(response, "data");
        pageTotal = StringUtils.getIntFromJson(data, "total");
        List<FCRechargeRecordBean> list = StringUtils.getArrayFromJson(data,
                "list", FCRechargeRecordBean.class);
        // An empty or missing list also shows the empty-state view and leaves recordList
        // unchanged.
        if (list == null || list.size() <= 0) {
            showNoDataLayout(true);
            return;
        } else {
            // Clearing only on refresh makes load-more pages append after the existing rows.
            if (isRefresh)
                recordList.clear();
            recordList.addAll(list);
        }
        showNoDataLayout(false);
        showData();
    }

    private void initRefresh() {
        pullToRefreshListView.init(this);
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
                    @Override
                    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                        doPostRechargeRecordData(true);
                    }
                });
        pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // With pageTotal 3, requests stop once page reaches 3; before the first successful
                // response pageTotal is 0, so no load-more request is sent.
                if (page >= pageTotal)
                    return;
                doPostRechargeRecordData(false);
            }
        });
    }

    private void showNoDataLayout(boolean isShow) {
        no_data_interface_id.setVisibility(isShow ? View.VISIBLE : View.GONE);
        top_line_view.setVisibility(isShow ? View.GONE : View.VISIBLE);
        pullToRefreshListView
                .setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    private void showData() {
        if (adapter == null) {
            // The adapter is created once on recordList; later calls hand it the same list through
            // changeData.
            adapter = new FCRechargeRecordAdapter(this, recordList);
            pullToRefreshListView.setAdapter(adapter);
        } else {
            adapter.changeData(recordList);
        }
    }

    @Override
    public void onSuccess(String response, CallbackMessage message) {
        hideLoading();
        // Stops the pull-to-refresh spinner whether or not the request came from a pull.
        pullToRefreshListView.onRefreshComplete();
        changePageState(BaseActivity.PageState.NORMAL);
        handleRechargeRecordData(response, message.isRefresh);
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        hideLoading();
        pullToRefreshListView.onRefreshComplete();
        // A message of type -1 ends here, keeping the current page state instead of switching to
        // the error state.
        if (message.type == -1)
            return;
        changePageState(BaseActivity.PageState.ERROR);
    }

    @Override
    public void reloadClickListener() {
        // Re-reads the card type and reloads from page 1, so a successful response replaces any
        // rows already shown.
        initData();
    }
}
