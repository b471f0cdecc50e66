/*
 * Shows the user's gift bags in a pull-to-refresh list and lets each entry be used or given to a
 * friend. requestGiftBagData and requestUseGiftBag both go through sendRequest, which tags the
 * call with a request code. onSuccess and onFailure dispatch on that code to the list or use
 * handler. The first load waits until onActivityCreated has run and the page is visible. The
 * adapter calls back into onUseGiftBag and onTransferToOthers, which open a web page or a prompt
 * that leads to a use request or a share dialog.
 */
package com.belrero.carclub.personal.cardcoupon.fragment;

import android.content.Context;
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
import com.belrero.carclub.common.share.MyWxShareDialog;
import com.belrero.carclub.personal.cardcoupon.activity.CardCouponsActivity;
import com.belrero.carclub.personal.cardcoupon.adapter.GiftBagAdapter;
import com.belrero.carclub.personal.cardcoupon.bean.GiftBagInfoBean;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.MabangPullToRefresh;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * @类 描 述：个人中心-礼包
 */
public class GiftBagFragment extends BaseFragment implements View.OnClickListener, OKHttpUtil.CustomRequestCallback,
        ReloadInterface, GiftBagAdapter.BtnClickListener {
    /**
     * Request codes carried in CallbackMessage.type so the shared callbacks know which response
     * arrived.
     */
    private static final int REQUEST_GIFT_BAG_LIST = 1;
    public static final int REQUEST_USE_GIFT_BAG = 2;
    private FragmentActivity mActivity;
    private Unbinder unbinder;
    /**
     * Cleared only when a list response succeeds, so until then every visible hint retries the
     * first load.
     */
    private boolean isFirstLoad = true;

    private boolean isPrepared;
    private boolean isVisible;
    private boolean parentIsActivity = false;//父页面是否用的Activity

    @BindView(R.id.card_coupon_refresh_listview)
    MabangPullToRefresh pullToRefresh;
    @BindView(R.id.look_overtime_card_coupon)
    TextView look_overtime_card_coupon;//查看过期卡券按钮
    @BindView(R.id.no_data_interface_id)
    LinearLayout no_data_interface_id;
    @BindView(R.id.no_data_interface_description)
    TextView no_data_interface_description;
    @BindView(R.id.no_data_interface_image)
    ImageView no_data_interface_image;

    /**
     * page is the last requested page, and page_total is the count from the last non-empty
     * response. With page_size 999, one request normally returns the whole list.
     */
    private int page = 1;
    private int page_size = 999;
    private int page_total = 0;

    private List<GiftBagInfoBean> dataList = new ArrayList<>();
    private GiftBagAdapter adapter;
    private UnifiedPromptDialog shareTipsDialog;
    private UnifiedPromptDialog useGiftTipsDialog;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_coupon, container, false);
        initView(view);
        return view;
    }

    /**
     * When the host is an activity no visible hint is expected, so the load comes from onResume
     * rather than initData.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        if (!parentIsActivity) {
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
        } else {
            isVisible = false;
        }
    }

    private void initData() {
        if (isPrepared && isVisible) {
            if (isFirstLoad) {
                requestGiftBagData(true);
                if (!parentIsActivity) {
                    // Runs together with each first-load attempt, and only when the host is not an
                    // activity.
                    GlobalDialogManager.getInstance().requestDialog(mActivity, "cardCoupon", true, 0);
                }
            }
        }
    }

    private void initView(View view) {
        unbinder = ButterKnife.bind(this, view);

        // The shared layout's look_overtime_card_coupon view is always hidden on this page.
        look_overtime_card_coupon.setVisibility(View.GONE);

        setReloadInterface(this);

        if (getArguments() != null) {
            parentIsActivity = getArguments().getBoolean("parentIsActivity", false);
        }

        initNoDataView();
        initRefreshList();
    }

    /**
     * 初始化无数据布局
     */
    private void initNoDataView() {
        no_data_interface_id.setVisibility(View.GONE);
        no_data_interface_description.setText("你还没有礼包");
        no_data_interface_image.setBackgroundResource(R.drawable.no_data_interface_card_coupon_icon);
    }

    /**
     * 初始化pullToRefreshListView
     */
    private void initRefreshList() {
        pullToRefresh.init(mActivity);
        pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                requestGiftBagData(true);
            }
        });

        pullToRefresh.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Loading more stops once page reaches page_total. For example, with page_total 3,
                // reaching the end at page 3 sends nothing, while at page 2 it requests page 3.
                if (page >= page_total) return;
                requestGiftBagData(false);
            }
        });
        adapter = new GiftBagAdapter(mActivity, dataList);
        adapter.setBtnClickListener(this);
        pullToRefresh.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded from page 1 each time the page resumes while visible or hosted by
        // an activity, which can follow the initData load of the same visit.
        if (parentIsActivity || isVisible) {
            requestGiftBagData(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing hides the loading indicator even if a request is still pending; the later
        // callback calls hideLoading again.
        hideLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Acts only when the host activity is CardCouponsActivity, which is then closed
            // through finishPage; under any other host the click is ignored.
            case R.id.not_use_card_coupon://去使用卡券
                if (!(mActivity instanceof CardCouponsActivity)) return;
                ((CardCouponsActivity) mActivity).finishPage();
                break;
        }
    }

    /**
     * 多维度埋点
     */
    private void clickCount(String event, String key, String value) {
        // An empty key sends the event with no parameter map; otherwise a one-entry map of key to
        // value is sent.
        if (TextUtils.isEmpty(key)) {
            NewDataCountManager.getInstance(mActivity).doPostClickCount(event, null, null);
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put(key, value);
            NewDataCountManager.getInstance(mActivity).doPostClickCount(event, map, null);
        }
    }

    /**
     * 请求礼包
     */
    private void requestGiftBagData(boolean isRefresh) {
        // A refresh restarts at page 1. A load-more advances page before the request, so page
        // already names the page being fetched when the response arrives.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("page", String.valueOf(page));
        paramMap.put("page_size", String.valueOf(page_size));
        paramMap.put("status", "0");
        paramMap.put("type", "0");
        sendRequest("https://api-card.service.example/vipcard/vip/package-exchange-list", OKHttpUtil.HttpMethod.GET, paramMap, isRefresh, REQUEST_GIFT_BAG_LIST);
    }

    private void requestUseGiftBag(String id, String code) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("id", id);
        paramMap.put("code", code);
        sendRequest("https://gateway.service.example/carowner/packages/activateExchangeCard", OKHttpUtil.HttpMethod.POST, paramMap, true, REQUEST_USE_GIFT_BAG);
    }

    /**
     * The loading indicator is shown here, and onSuccess and onFailure hide it. isRefresh travels
     * in the CallbackMessage so the list handler knows whether to replace or append.
     */
    private void sendRequest(String url, OKHttpUtil.HttpMethod method, HashMap<String, String> paramMap, boolean isRefresh, int request_code) {
        showLoading();
        OKHttpUtil.sendRequest(url, method, paramMap, new CallbackMessage(request_code, mActivity, this, isRefresh));
    }

    private void handleGiftBagData(String json, boolean isRefresh) {
        // After onDestroyView the bound views are null, so a late list response is dropped here.
        if (pullToRefresh == null) return;
        pullToRefresh.onRefreshComplete();
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        // A non-zero code shows the server message and the empty layout but leaves dataList as it
        // was.
        if (code != 0) {
            UIUtil.showMessage(mActivity, msg);
            showNoDataLayout(true);
            return;
        }
        // Old items are cleared only after a zero code, so a failed refresh keeps what was shown.
        if (isRefresh) {
            dataList.clear();
        }

        String data = StringUtils.getStringFromJson(json, "data");
        List<GiftBagInfoBean> serviceList = StringUtils.getArrayFromJson(data, "service_list", GiftBagInfoBean.class);
        List<GiftBagInfoBean> packageList = StringUtils.getArrayFromJson(data, "package_list", GiftBagInfoBean.class);

        // Service entries come before package entries in the combined list, and only
        // package_page_total sets page_total.
        List<GiftBagInfoBean> tempList = new ArrayList<>();
        tempList.addAll(serviceList);
        tempList.addAll(packageList);

        if (tempList.size() > 0) {
            page_total = StringUtils.getIntFromJson(data, "package_page_total");
            showNoDataLayout(false);
            dataList.addAll(tempList);
            showData();
            // With page 1 and page_total 1 there is no more data, and the footer gets a fixed
            // background; with page_total 2, more can be loaded.
            if (page < page_total) {
                pullToRefresh.setHasMoreData(true);
            } else {
                pullToRefresh.setHasMoreData(false);
                pullToRefresh.setFooterViewBgColor(0xFFF9F9F9);
            }
        } else {
            // An empty refresh shows the empty layout and redraws the already cleared list. An
            // empty load-more changes nothing, and page_total keeps its old value.
            if (isRefresh) {
                showNoDataLayout(true);
                showData();
                pullToRefresh.setHasMoreData(true);
            }
        }
    }

    private void handleUseGiftBagData(String json) {
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        // Success replaces the server message with a fixed text and reloads the list from page 1.
        msg = code == 0 ? "兑换成功" : msg;
        UIUtil.showMessage(mActivity, msg);
        if (code == 0) {
            requestGiftBagData(true);
        }
    }

    private void showData() {
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示没有数据布局
     */
    private void showNoDataLayout(boolean isShow) {
        no_data_interface_id.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 请求返回
     */
    @Override
    public void onSuccess(String json, CallbackMessage message) {
        hideLoading();
        // Any successful response returns the page to its normal state, including after an earlier
        // error.
        changePageState(PageState.NORMAL);
        switch (message.type) {
            case REQUEST_GIFT_BAG_LIST:
                isFirstLoad = false;
                handleGiftBagData(json, message.isRefresh);
                break;
            case REQUEST_USE_GIFT_BAG:
                handleUseGiftBagData(json);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception ex, CallbackMessage message) {
        hideLoading();
        if (pullToRefresh != null) pullToRefresh.onRefreshComplete();
        // Only a failed list request switches the page to its error state. A failed use request
        // just hides the loading indicator.
        switch (message.type) {
            case REQUEST_GIFT_BAG_LIST:
                changePageState(PageState.ERROR);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both prompt dialogs are cancelled together with the view, before the bindings are
        // cleared.
        UIUtil.cancelDialog(shareTipsDialog);
        UIUtil.cancelDialog(useGiftTipsDialog);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onUseGiftBag(final GiftBagInfoBean bean) {
        if (bean == null) return;
        // Entries with a service_id open a web detail page carrying service_id and the entry id as
        // my_service_id. All other entries go to the VIP card confirmation.
        if (!TextUtils.isEmpty(bean.getService_id())) {
            String url = "https://api-card.service.example/view/car_vip_detail.html?setHeadView=0";
            url = StringUtils.urlAppendParam(url, "service_id", bean.getService_id());
            url = StringUtils.urlAppendParam(url, "my_service_id", bean.getId());
            UIUtil.gotoJpWeb(mActivity, url, null, null);
            return;
        }
        //使用vip体验卡
        useVIPCard(bean);
    }

    /**
     * 使用VIP体验卡
     */
    private void useVIPCard(final GiftBagInfoBean bean) {
        if (bean == null) return;
        // The dialog is created once and reused, but its listener is replaced on every call, so
        // confirming always uses the bean from the latest call.
        if (useGiftTipsDialog == null) {
            useGiftTipsDialog = new UnifiedPromptDialog(mActivity);
        }
        useGiftTipsDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                UIUtil.dismissDialog(mActivity, useGiftTipsDialog);
                requestUseGiftBag(bean.getId(), bean.getCode());
            }

            @Override
            public void doCancel() {
                UIUtil.dismissDialog(mActivity, useGiftTipsDialog);
            }
        });
        UIUtil.showDialog(mActivity, useGiftTipsDialog);
        // The prompt names the bean's level and last expiry time. Confirming sends
        // requestUseGiftBag with the bean's id and code.
        useGiftTipsDialog.setTitleText("确认后" + bean.getLevel_name() + "套餐将覆盖原来的套餐特权，套餐有效期至" + bean.getLast_expire_time() + "，是否确认？");
        useGiftTipsDialog.setSecondbtnText("确认");
        useGiftTipsDialog.setFirstbtnText("取消");
    }

    @Override
    public void onTransferToOthers(final GiftBagInfoBean bean) {
        if (bean == null) {
            return;
        }
        if (shareTipsDialog == null) {
            // Created once with the extra argument 3 and reused. As with the use dialog, each call
            // installs a new listener bound to the current bean.
            shareTipsDialog = new UnifiedPromptDialog(mActivity, 3);
        }
        shareTipsDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                UIUtil.dismissDialog(mActivity, shareTipsDialog);
                String redirectUrl = "https://h5.service.example/vip/dist/#/wx_gain";
                redirectUrl = StringUtils.urlAppendParam(redirectUrl, "vip_id", bean.getId());
                redirectUrl = StringUtils.urlAppendParam(redirectUrl, "vip_code", bean.getCode());
                // The redirect address carries vip_id and vip_code and is URL-encoded into the url
                // parameter of the transfer page, which becomes the shared link.
                String webUrl = "https://h5.service.example/static/transfer.html?url=" + StringUtils.urlEncoded(redirectUrl);
                String title = "【示例应用】送你+" + bean.getLevel_name() + "，领取即可使用！";
                String content = "加入车主卡VIP粤通卡路费打折，13大专属特权";
                String imgUrl = "https://h5.service.example/bx/static/img/picc/1909/icon_share.jpg";
                MyWxShareDialog shareDialog = new MyWxShareDialog(mActivity, 1, "GIFT", webUrl, content, title, imgUrl);
                UIUtil.showDialog(mActivity, shareDialog);
            }

            @Override
            public void doCancel() {
            }
        });
        UIUtil.showDialog(mActivity, shareTipsDialog);
        shareTipsDialog.setTitleText("该礼包可以通过微信赠送给你的好友，赠送后通知好友进行激活");
        shareTipsDialog.setSecondbtnText("分享给微信好友");

    }

    @Override
    public void reloadClickListener() {
        requestGiftBagData(true);
    }
}
