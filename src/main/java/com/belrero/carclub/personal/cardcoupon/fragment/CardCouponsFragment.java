/*
 * Loads the user's unexpired coupons page by page into one list shared with CardCouponsAdapter.
 * initView reads the mode and request filters from the "allBundleData" bundle. Inside a pager,
 * initData sends the first request once the view is ready, the page is visible and nothing has
 * loaded yet, and onResume reloads after that; under an activity, onResume does every load. Each
 * request carries isRefresh through CallbackMessage, so handleResult knows whether to replace or
 * append. page and page_total decide whether reaching the list end asks for more.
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

import androidx.core.content.ContextCompat;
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
import com.belrero.carclub.personal.cardcoupon.activity.CardCouponsActivity;
import com.belrero.carclub.personal.cardcoupon.activity.CardCouponsbeOverdueActivity;
import com.belrero.carclub.personal.cardcoupon.adapter.CardCouponsAdapter;
import com.belrero.carclub.personal.cardcoupon.bean.CardCouponInfoBean;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.MabangPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 可用卡券列表。从支付页打开（pay == 1）时为选择卡券：点选一张返回给支付页，“不使用卡券”返回空券；
 * 否则为我的卡券：每张券可立即使用，底部可查看过期卡券。
 */
public class CardCouponsFragment extends BaseFragment implements View.OnClickListener, OKHttpUtil.CustomRequestCallback, ReloadInterface {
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
    @BindView(R.id.use_card_coupon_layout)
    LinearLayout use_card_coupon_layout;
    @BindView(R.id.not_use_card_coupon)
    TextView not_use_card_coupon;
    @BindView(R.id.can_use_card_coupon_num_layout)
    LinearLayout can_use_card_coupon_num_layout;
    @BindView(R.id.can_use_card_coupon_num)
    TextView can_use_card_coupon_num;
    @BindView(R.id.steal_red_envelopes_iv)
    ImageView stealRedEnvelopesIV;

    private Unbinder unbinder;
    private FragmentActivity mActivity;

    /**
     * Stays true until the first successful response, so a failed first load lets initData try
     * again when the page is shown again.
     */
    private boolean isFirstLoad = true;
    private boolean parentIsActivity = false;//父页面是否用的Activity
    /**
     * Set once the view exists; setUserVisibleHint may arrive before that, so initData waits for
     * both this flag and isVisible.
     */
    private boolean isPrepared;
    private boolean isVisible;

    private boolean isChooseCoupon;//支付页选择卡券
    private boolean showUnuseCoupon;//是否显示不可用的卡券
    private String couponId;//已选中的卡券
    /**
     * Request filters from the bundle. Each is sent only when non-empty, and the last six are sent
     * only in choose mode.
     */
    private String busType;
    private String consumeMoney;
    private String orderType;
    private String plateNumWZ;
    private String supId;
    private String serverId;
    private String ytkCardNo;

    /**
     * The 1-based page of the last request. page_total stays 0 until a non-empty page arrives,
     * which keeps load-more off until then.
     */
    private int page = 1;
    private int page_size = 10;
    private int page_total = 0;

    private CardCouponsAdapter adapter;
    /**
     * Handed to the adapter as the same instance, so it is changed in place and never reassigned;
     * otherwise the list would stop showing new data.
     */
    private List<CardCouponInfoBean> dataList = new ArrayList<>();

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_card_coupon, container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity; any other Context fails this cast.
        mActivity = (FragmentActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        // Under an activity, loading is left to onResume, which runs after this.
        if (!parentIsActivity) {
            initData();
        }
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
        // Example: in a pager, a visible hint that arrives before onActivityCreated is ignored
        // here; onActivityCreated then finds isVisible true and sends page 1.
        if (isPrepared && isVisible && isFirstLoad) {
            doPostCardCouponMessage(true);
            // The cardCoupon global dialog is requested only in my-coupons mode inside a pager.
            if (!parentIsActivity && !isChooseCoupon) {
                GlobalDialogManager.getInstance().requestDialog(mActivity, "cardCoupon", true, 0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Under an activity, every resume reloads page 1. In a pager, only a visible page that has
        // already loaded once reloads, so the first request is not sent twice.
        if (parentIsActivity || (isVisible && !isFirstLoad)) {
            doPostCardCouponMessage(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the loader so it does not stay up while a request is still pending.
        hideLoading();
    }

    private void initView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        setReloadInterface(this);
        Bundle allBundleData = null;
        if (getArguments() != null) {
            allBundleData = getArguments().getBundle("allBundleData");
        }
        if (allBundleData != null) {
            parentIsActivity = allBundleData.getBoolean("parentIsActivity", false);
            // pay == 1 switches to choosing a coupon for payment; any other value, or a missing
            // key, means my-coupons mode.
            isChooseCoupon = allBundleData.getInt("pay", 0) == 1;
            showUnuseCoupon = allBundleData.getBoolean("showUnuseCoupon", false);
            couponId = allBundleData.getString("coupon_id");
            busType = allBundleData.getString("busType");
            consumeMoney = allBundleData.getString("consumeMoney");
            orderType = allBundleData.getString("orderType");
            plateNumWZ = allBundleData.getString("plateNumWZ");
            supId = allBundleData.getString("sup_id");
            serverId = allBundleData.getString("server_id");
            ytkCardNo = allBundleData.getString("ytkCardNo");
        }
        if (isChooseCoupon && mActivity instanceof CardCouponsActivity) {
            ((CardCouponsActivity) mActivity).setActionBarTitle("选择卡券");
        } else if (mActivity instanceof CardCouponsActivity) {
            ((CardCouponsActivity) mActivity).setActionBarTitle("我的卡券");
        }
        // 选择卡券时展示“不使用卡券”和可用张数，不提供查看过期卡券
        use_card_coupon_layout.setVisibility(isChooseCoupon ? View.VISIBLE : View.GONE);
        // Kept hidden until showCanUseNum counts at least one coupon.
        can_use_card_coupon_num_layout.setVisibility(View.GONE);
        look_overtime_card_coupon.setVisibility(isChooseCoupon ? View.GONE : View.VISIBLE);
        stealRedEnvelopesIV.setVisibility(View.GONE);
        initNoDataView();
        look_overtime_card_coupon.setOnClickListener(this);
        not_use_card_coupon.setOnClickListener(this);
        initRefreshList();
    }

    private void initNoDataView() {
        no_data_interface_id.setVisibility(View.GONE);
        no_data_interface_description.setText(isChooseCoupon ? "暂无可使用卡券" : "你还没有优惠券");
        no_data_interface_image.setBackgroundResource(R.drawable.no_data_interface_card_coupon_icon);
    }

    private void initRefreshList() {
        pulltorefresh.init(mActivity);
        // Pull-to-refresh works only from the top; further pages come from the last-item listener
        // below.
        pulltorefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pulltorefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                doPostCardCouponMessage(true);
            }
        });
        pulltorefresh.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Example: with page 2 and page_total 2, nothing is sent. Before any data arrives
                // page_total is 0, so page 1 also stops here.
                if (page >= page_total) {
                    return;
                }
                doPostCardCouponMessage(false);
            }
        });
        adapter = new CardCouponsAdapter(mActivity, dataList, isChooseCoupon, couponId);
        adapter.setShowUnuseCoupon(showUnuseCoupon);
        pulltorefresh.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.look_overtime_card_coupon) {//查看已过期
            Intent intentOverdue = new Intent(mActivity, CardCouponsbeOverdueActivity.class);
            intentOverdue.putExtra("busType", busType);
            startActivity(intentOverdue);
        } else if (id == R.id.not_use_card_coupon) {//不使用卡券
            // Only acts when the host is CardCouponsActivity; in any other host the tap does
            // nothing.
            if (mActivity instanceof CardCouponsActivity) {
                ((CardCouponsActivity) mActivity).finishPage();
            }
        }
    }

    private void doPostCardCouponMessage(boolean isRefresh) {
        // page moves before the request goes out, so handleResult compares page_total with the
        // page just asked for.
        if (isRefresh) {
            page = 1;
        } else {
            page = page + 1;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(page_size));
        params.put("get_type", "0");//0为未过期 1为过期
        putParam(params, "bus_type", busType);
        // Order details are added only when choosing a coupon for a payment.
        if (isChooseCoupon) {
            putParam(params, "consumeMoney", consumeMoney);
            putParam(params, "orderType", orderType);
            putParam(params, "plate_num", plateNumWZ);
            putParam(params, "sup_id", supId);
            putParam(params, "server_id", serverId);
            putParam(params, "ytkCardNo", ytkCardNo);
        }
        showLoading();
        // isRefresh travels in CallbackMessage and comes back in onSuccess, where it decides
        // between replacing and appending.
        OKHttpUtil.get("https://coupon-api.example/coupon/getCouponList", params, new CallbackMessage(0, mActivity, this, isRefresh));
    }

    private void putParam(HashMap<String, String> params, String key, String value) {
        // TextUtils.isEmpty is true for null as well, so missing values are left out of the
        // request.
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    private void handleResult(String result, boolean isRefresh) {
        // Ends the refresh spinner whatever the outcome.
        pulltorefresh.onRefreshComplete();
        int errorCode = StringUtils.getIntFromJson(result, "code");
        // A non-zero code shows the server's msg. Only a failed refresh shows the empty view; a
        // failed next page keeps what is already listed.
        if (errorCode != 0) {
            UIUtil.showMessage(mActivity, StringUtils.getStringFromJson(result, "msg"));
            if (isRefresh) {
                showNoDataLayout(true);
            }
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        List<CardCouponInfoBean> cardCouponList = StringUtils.getArrayFromJson(data, "coupon_list", CardCouponInfoBean.class);
        // Cleared only after the code check, so a failed refresh keeps the old rows behind the
        // empty view.
        if (isRefresh) {
            dataList.clear();
        }
        if (cardCouponList != null && cardCouponList.size() > 0) {
            // page_total is read only from a non-empty page; an empty follow-up page leaves both
            // it and the list as they were.
            page_total = StringUtils.getIntFromJson(data, "page_total");
            dataList.addAll(cardCouponList);
            showNoDataLayout(false);
            // Example: page_total 3 after loading page 3 puts the footer into its no-more state
            // with a light grey background.
            if (page >= page_total) {
                pulltorefresh.setHasMoreData(false);
                pulltorefresh.setFooterViewBgColor(ContextCompat.getColor(mActivity, R.color.my_f9f9f9));
            } else {
                pulltorefresh.setHasMoreData(true);
            }
        } else if (isRefresh) {
            showNoDataLayout(true);
        }
        adapter.notifyDataSetChanged();
        // Recounted after every response, since the count covers all loaded pages.
        showCanUseNum();
    }

    /**
     * 选择卡券时显示当前可用的张数
     */
    private void showCanUseNum() {
        if (!isChooseCoupon) {
            return;
        }
        int num = 0;
        for (CardCouponInfoBean bean : dataList) {
            // Without showUnuseCoupon, every non-null coupon counts; with it, only those whose
            // is_available is 1 count. Example: with 4 loaded, one unavailable and showUnuseCoupon
            // true, the count is 3.
            if (bean != null && (!showUnuseCoupon || bean.getIs_available() == 1)) {
                num++;
            }
        }
        can_use_card_coupon_num_layout.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        can_use_card_coupon_num.setText(String.valueOf(num));
    }

    private void showNoDataLayout(boolean noData) {
        no_data_interface_id.setVisibility(noData ? View.VISIBLE : View.GONE);
        pulltorefresh.setVisibility(noData ? View.GONE : View.VISIBLE);
        // The button's background follows the view above it: white on the empty view, light grey
        // on the list.
        look_overtime_card_coupon.setBackgroundColor(noData ? Color.WHITE : 0XFFF9F9F9);
    }

    @Override
    public void onSuccess(String result, CallbackMessage message) {
        hideLoading();
        // ButterKnife's unbind in onDestroyView nulls the bound views, so a response arriving
        // after that is dropped.
        if (pulltorefresh == null) {
            return;
        }
        // Only a successful response ends the first load; a failure keeps isFirstLoad true.
        isFirstLoad = false;
        changePageState(PageState.NORMAL);
        handleResult(result, message.isRefresh);
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        hideLoading();
        if (pulltorefresh == null) {
            return;
        }
        pulltorefresh.onRefreshComplete();
        // A message whose type is -1 returns here without switching to the error state.
        if (message.type == -1) {
            return;
        }
        // reloadClickListener, registered through setReloadInterface in initView, reloads from
        // page 1.
        changePageState(PageState.ERROR);
    }

    @Override
    public void reloadClickListener() {
        doPostCardCouponMessage(true);
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the views, which the response callbacks check before touching the list.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
