/*
 * Shows the user's locked coupons in a pull-to-refresh list, with an empty-state panel and a
 * button that opens the overdue-coupon screen. Arguments set parentIsActivity, which decides
 * whether the fragment is shown directly by an activity or driven by visibility hints. In activity
 * mode onResume fetches. Otherwise initData fetches once both isPrepared and isVisible are true.
 * Every fetch goes through sendRequest with a loading indicator. onSuccess routes list responses
 * to handleResult, which refills dataList and notifies the adapter. onFailure switches the page to
 * an error state whose reload fetches again.
 */
package com.belrero.carclub.personal.cardcoupon.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.common.PageState;
import com.belrero.carclub.common.manager.GlobalDialogManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.personal.cardcoupon.activity.CardCouponsActivity;
import com.belrero.carclub.personal.cardcoupon.activity.CardCouponsbeOverdueActivity;
import com.belrero.carclub.personal.cardcoupon.adapter.LockedCouponsAdapter;
import com.belrero.carclub.personal.cardcoupon.bean.LockedCouponBean;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.MabangPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 待解锁卡券列表
 */
public class LockedCouponsFragment extends BaseFragment implements View.OnClickListener, OKHttpUtil.CustomRequestCallback, ReloadInterface {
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

    private Unbinder unbinder;

    private FragmentActivity mActivity;

    /**
     * Stays true until the first successful list response, so initData fetches only until data has
     * arrived once.
     */
    private boolean isFirstLoad = true;
    //是否跳转过来的
    private boolean parentIsActivity = false;

    /**
     * Set in onActivityCreated, so a visibility hint that arrives before the views exist does not
     * start a fetch.
     */
    private boolean isPrepared;
    /**
     * Mirrors the latest visibility hint; it is also checked in onResume to refetch only for a
     * visible page.
     */
    private boolean isVisible;

    private LockedCouponsAdapter adapter;
    private List<LockedCouponBean> dataList = new ArrayList<>();

    /**
     * Tag carried in CallbackMessage so the callbacks can tell which request answered.
     */
    private static final int REQUEST_COUPON_LIST = 1;
    private String busType;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_card_coupon, container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        // In activity mode this is skipped because onResume performs the fetch.
        if(!parentIsActivity) {
            initData();
        }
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
        }else{
            isVisible = false;
        }
    }

    private void initData() {
        if (isPrepared && isVisible) { // 加载数据
            if (isFirstLoad) {
                doPostCardCouponMessage(true);
                if(!parentIsActivity) {
                    // The global dialog request is made only in pager mode, and only alongside the
                    // first-load fetch.
                    GlobalDialogManager.getInstance().requestDialog(mActivity, "cardCoupon", true, 0);
                }
            }
        }
    }

    private void initView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        setReloadInterface(this);
        // Options live in a nested bundle under "allBundleData". Without it, parentIsActivity
        // stays false and busType stays null.
        Bundle allBundleData = null;
        if (getArguments() != null) {
            allBundleData = getArguments().getBundle("allBundleData");
        }

        if(allBundleData != null) {
            parentIsActivity = allBundleData.getBoolean("parentIsActivity",false);
            busType = allBundleData.getString("busType");
        }

        // Runs after ButterKnife.bind because these methods use the bound views.
        initNoDataView();
        initListener();
        initRefreshList();
    }

    private void initNoDataView(){
        no_data_interface_id.setVisibility(View.GONE);
        no_data_interface_description.setText("暂无待解锁卡券");
        no_data_interface_image.setBackgroundResource(R.drawable.no_data_interface_card_coupon_icon);
    }

    private void initListener() {
        look_overtime_card_coupon.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume in activity mode, or in pager mode while the page is marked
        // visible.
        if(parentIsActivity || isVisible) {
            doPostCardCouponMessage(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any loading indicator left from a request still in flight when the page pauses.
        hideLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Unbinding nulls the view fields; the network callbacks check pulltorefresh for null
            // because they can arrive after this.
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.look_overtime_card_coupon) {//查看已逾期
            Intent intentOverdue = new Intent(mActivity, CardCouponsbeOverdueActivity.class);
            intentOverdue.putExtra("busType", busType);
            startActivity(intentOverdue);
            // Click analytics sent without parameters; busType is passed on so the overdue screen
            // can use it.
            clickCount("Coupon_Bottom_Whole_Other_6_Link_click_37", null, null);
        } else if (id == R.id.not_use_card_coupon) {//不使用卡券
            // Finishing the page is only possible when the host is CardCouponsActivity; otherwise
            // the click is ignored.
            if (!(mActivity instanceof CardCouponsActivity)) {
                return;
            }
            ((CardCouponsActivity) mActivity).finishPage();
        }
    }

    private void clickCount(String clickEvent, String keyName, String keyValue) {
        // An empty or null keyName sends the event with no parameter map; otherwise a single-entry
        // map of keyName to keyValue is sent.
        if (TextUtils.isEmpty(keyName)) {
            NewDataCountManager.getInstance(mActivity).doPostClickCount(clickEvent, null, null);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put(keyName, keyValue);
            NewDataCountManager.getInstance(mActivity).doPostClickCount(clickEvent, params, null);
        }
    }

    private void doPostCardCouponMessage(boolean isRefresh){
        // The list request sends no parameters, so null is passed as the parameter map.
        HashMap<String, String> param = null;
        sendRequest("https://g.coupons.example/carowner/getLockCouponList", OKHttpUtil.HttpMethod.POST, param, isRefresh, REQUEST_COUPON_LIST);
    }

    private void sendRequest(String url, OKHttpUtil.HttpMethod method, HashMap<String, String> params, boolean isRefresh, int requestType) {
        showLoading();
        // The message carries requestType and isRefresh back to onSuccess/onFailure, which is how
        // handleResult learns whether to clear the list.
        CallbackMessage message = new CallbackMessage(requestType, mActivity, this, isRefresh);
        OKHttpUtil.sendRequest(url, method, params, message);
    }

    private void handleResult(String result, boolean isRefresh) {
        // The refresh spinner is stopped before the code check, so it also ends on an error
        // response.
        pulltorefresh.onRefreshComplete();
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        // A nonzero code shows the server message and the empty panel but leaves the existing rows
        // in dataList.
        if (code != 0) {
            UIUtil.showMessage(mActivity, msg);
            showNoDataLayout(true);
            return;
        }
        //下拉刷新时清除旧数据
        if (isRefresh) {
            dataList.clear();
        }
        // This local list shadows the field; this.dataList is the one the adapter was built with.
        List<LockedCouponBean> dataList = StringUtils.getArrayFromJson(result, "data", LockedCouponBean.class);
        if (dataList != null && dataList.size() > 0) {
            showNoDataLayout(false);
            this.dataList.addAll(dataList);
            showDatas();
        } else {
            // Example: a refresh returning 3 coupons clears the list, adds 3 and hides the panel.
            // A refresh returning none clears the list, shows the panel and notifies the adapter
            // so the old rows disappear. A non-refresh empty page changes nothing.
            if(isRefresh) {
                showNoDataLayout(true);
                showDatas();
            }
        }
    }

    private void initRefreshList() {
        pulltorefresh.init(getActivity());
        // Only pulling down from the top is enabled, and every pull reloads from scratch.
        pulltorefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pulltorefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                doPostCardCouponMessage(true);
            }
        });
        adapter = new LockedCouponsAdapter(getActivity(), dataList);

        pulltorefresh.setAdapter(adapter);
    }

    private void showDatas() {
        adapter.notifyDataSetChanged();
    }

    private void showNoDataLayout(boolean noData){
        // The overdue button is white over the empty panel and light grey (0xFFF9F9F9) when the
        // list is shown.
        no_data_interface_id.setVisibility(noData? View.VISIBLE : View.GONE);
        if(noData){
            look_overtime_card_coupon.setBackgroundColor(Color.WHITE);
        }else{
            look_overtime_card_coupon.setBackgroundColor(0XFFF9F9F9);
        }
    }

    @Override
    public void onSuccess(String result, CallbackMessage message) {
        hideLoading();
        // Returns early when the views were already unbound, before touching page state.
        if (pulltorefresh == null) {
            return;
        }
        changePageState(PageState.NORMAL);
        if (message.type == REQUEST_COUPON_LIST) {
            // Cleared only on success, so after a failed first load the next visibility hint tries
            // again.
            isFirstLoad = false;
            handleResult(result, message.isRefresh);
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        hideLoading();
        if (pulltorefresh == null) {
            return;
        }
        // The spinner is stopped here because handleResult is not reached on failure.
        pulltorefresh.onRefreshComplete();
        if (message.type == REQUEST_COUPON_LIST) {
            changePageState(PageState.ERROR);
        }

    }

    @Override
    public void reloadClickListener() {
        // The error page's reload button triggers a full refresh.
        doPostCardCouponMessage(true);
    }
}
