/*
 * Shows a paged list of expired coupons fetched from a coupon API, filtered by the busType intent
 * extra. A request is sent on create, on pull-down refresh, and when the last row becomes visible.
 * doPostCardCouponMessage sets page before each request and passes isRefresh through
 * CallbackMessage, so the asynchronous callback knows whether to replace dataList or append to it.
 * page and page_total decide whether more pages load, and onFailure steps page back after a failed
 * load-more. Failures switch the base page to its error state, and its reload runs the first-page
 * request again.
 */
package com.belrero.carclub.personal.cardcoupon.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.personal.cardcoupon.adapter.CardCouponsbeOverdueAdapter;
import com.belrero.carclub.personal.cardcoupon.bean.CardCouponInfoBean;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.MabangPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CardCouponsbeOverdueActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback, ReloadInterface {

    @BindView(R.id.card_coupon_refresh_listview)
    MabangPullToRefresh pulltorefresh;
    @BindView(R.id.look_overtime_card_coupon)
    TextView look_overtime_card_coupon;
    @BindView(R.id.no_data_interface_id)
    LinearLayout no_data_interface_id;
    @BindView(R.id.no_data_interface_description)
    TextView no_data_interface_description;
    @BindView(R.id.no_data_interface_image)
    ImageView no_data_interface_image;
    /**
     * page is the last requested page, counted from 1. page_total is read only from a non-empty
     * response and stays 0 until then, which also keeps load-more from running.
     */
    private int page = 1;
    private int page_size = 10;
    private int page_total = 0;

    private CardCouponsbeOverdueAdapter adapter;
    /**
     * The adapter is given this list; a refresh clears it in place and later pages are appended to
     * it.
     */
    private List<CardCouponInfoBean> dataList = new ArrayList<>();

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_card_coupon);
        initView();
        initData();
        initRefreshList();
    }

    private void initView(){
        ButterKnife.bind(this);
        setReloadInterface(this);
        setTabActionBarTitle("过期优惠券");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        look_overtime_card_coupon.setVisibility(View.GONE);
        initNoDataView();
    }

    private void initNoDataView(){
        no_data_interface_id.setVisibility(View.GONE);
        no_data_interface_description.setText("你还没有优惠券");
        no_data_interface_image.setBackgroundResource(R.drawable.no_data_interface_card_coupon_icon);
    }

    private void initData(){
        doPostCardCouponMessage(true);
    }

    /**
     * A refresh resets to page 1. A load-more moves page forward before the request, e.g. from 2
     * to 3, and onFailure undoes that step if the request fails.
     */
    private void doPostCardCouponMessage(boolean isRefresh){
        if (isRefresh) {
            page = 1;
        }else {
            page = page + 1;
        }
        String url = "https://coupon-api.example/coupon/getCouponList";
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(page_size));
        params.put("get_type", "1");//1为过期
        // If the busType extra is missing, null is put in the params map.
        params.put("bus_type", getIntent().getStringExtra("busType"));
        sendRequest(url, params, isRefresh);
    }

    private void sendRequest(String url, HashMap<String, String> params, boolean isRefresh){
        showLoading();
        // Type 0 marks this as a list request, which onFailure checks; isRefresh is carried along
        // to both callbacks.
        OKHttpUtil.get(url, params, new CallbackMessage(0, this, this, isRefresh));
    }

    private void handleResult(String result, boolean isRefresh) {
        // Ends the pull spinner first, so it stops for both error and success responses.
        pulltorefresh.onRefreshComplete();
        int errorCode = StringUtils.getIntFromJson(result, "code");
        String errorMsg = StringUtils.getStringFromJson(result, "msg");
        // A non-zero code shows the server's msg, and on a refresh the no-data view.
        if (errorCode != 0) {
            UIUtil.showMessage(this, errorMsg);
            if (isRefresh) {
                showNoDataLayout(true);
            }
        }else {
            String data = StringUtils.getStringFromJson(result, "data");
            List<CardCouponInfoBean> cardCouponList = StringUtils.getArrayFromJson(data, "coupon_list", CardCouponInfoBean.class);
            // A null or empty coupon_list shows the no-data view and hides the list, whatever
            // isRefresh is.
            if (cardCouponList != null && cardCouponList.size() > 0) {
                page_total = StringUtils.getIntFromJson(data, "page_total");
                showNoDataLayout(false);
                if (isRefresh) {
                    dataList.clear();
                }
                dataList.addAll(cardCouponList);
                showDatas();
                // At page 3 of 3 the footer reports no more data and takes the background colour;
                // at page 2 of 3, more loads stay enabled.
                if (page >= page_total) {
                    pulltorefresh.setHasMoreData(false);
                    pulltorefresh.setFooterViewBgColor(ContextCompat.getColor(this, R.color.my_f9f9f9));
                } else {
                    pulltorefresh.setHasMoreData(true);
                }
            } else {
                showNoDataLayout(true);
            }
        }
    }

    private void initRefreshList(){
        pulltorefresh.init(this);
        pulltorefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Only pull-down is enabled; later pages load through the last-item listener rather than a
        // pull-up gesture.
        pulltorefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                doPostCardCouponMessage(true);
            }
        });
        pulltorefresh.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Skips loading once the last fetched page has reached page_total, e.g. page 2 of
                // 2.
                if (page >= page_total) {
                    return;
                }
                doPostCardCouponMessage(false);
            }
        });
    }

    private void showDatas(){
        // The adapter is created once around dataList; later calls pass it the same list to
        // redisplay.
        if (adapter == null) {
            adapter = new CardCouponsbeOverdueAdapter(this, dataList);
            pulltorefresh.setAdapter(adapter);
        }else {
            adapter.setDatas(dataList);
        }
    }

    private void showNoDataLayout(boolean isVisible){
        no_data_interface_id.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        pulltorefresh.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onSuccess(String result, CallbackMessage message) {
        hideLoading();
        changePageState(PageState.NORMAL);
        handleResult(result, message.isRefresh);
    }

    @Override
    public void onFailure(Call call, Exception error, CallbackMessage message) {
        hideLoading();
        pulltorefresh.onRefreshComplete();
        // Only a failed load-more steps page back, so the next attempt asks for the same page
        // again; a refresh has already set page to 1.
        if (message.type == 0 && !message.isRefresh) {
            page = page - 1;
        }
        // A type -1 failure returns before the error state is shown.
        if (message.type == -1) {
            return;
        }
        changePageState(PageState.ERROR);
    }

    @Override
    public void reloadClickListener() {
        // Reload always starts again from page 1.
        initData();
    }
}
