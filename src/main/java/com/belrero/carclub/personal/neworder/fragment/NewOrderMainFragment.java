/*
 * Hosts a tabbed order screen: a pager of order-list pages, one per status tab fetched from the
 * server, and a title-bar popup for choosing an order type. Loading starts in onActivityCreated,
 * or on the first visible hint when the fragment is embedded, by posting the status-tab and
 * order-type requests. Every reply returns through onSuccess or onFailure and is routed by its
 * request-type constant. The status-tab reply builds the pages and wires the pager, then fires the
 * banner request, whose data goes to every page. The shared field position tracks the selected
 * page for the page listener, getCurrentOrderFragment and the pager setup.
 */
package com.belrero.carclub.personal.neworder.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.common.PageState;
import com.belrero.carclub.common.adapter.CustomFragmentPagerAdapter;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.personal.neworder.activity.NewOrderActivity;
import com.belrero.carclub.personal.neworder.adapter.NewOrderTypeAdapter;
import com.belrero.carclub.personal.neworder.bean.NewOrderTypeBean;
import com.belrero.carclub.personal.neworder.bean.NewOrderTypeCategoryBean;
import com.belrero.carclub.personal.neworder.bean.OrderBannerActiveBean;
import com.belrero.carclub.personal.neworder.bean.OrderStatusTabBean;
import com.belrero.carclub.personal.neworder.view.NewOrderTypePopWindow;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class NewOrderMainFragment extends BaseFragment implements OKHttpUtil.CustomRequestCallback, ReloadInterface {

    @BindView(R.id.actionbar_left_ll)
    LinearLayout actionbarLeftLl;
    @BindView(R.id.actionbar_title_ll)
    LinearLayout actionbarTitleLl;
    @BindView(R.id.actionbar_title_tv)
    TextView actionbarTitleTV;
    @BindView(R.id.actionbar_title_right_iv)
    ImageView actionbarTitleRightIV;
    @BindView(R.id.view_new_order_type_pop_window_bg)
    View bgPopWindow;
    @BindView(R.id.pager_tab_strip)
    PagerSlidingTabStrip pagerTabStrip;
    @BindView(R.id.new_order_viewpager)
    ViewPager newOrderViewpager;

    /**
     * Set in onAttach, which runs before onCreateContentView, so initView can already read this
     * activity's intent.
     */
    private FragmentActivity mActivity;
    private View view;
    private Unbinder unbinder;
    /**
     * Cleared only in initFragmentPager, so lazy loading through initData keeps retrying until the
     * pages are built.
     */
    private boolean isFirstLoad = true;
    /**
     * True means load at once in onActivityCreated; false means wait for setUserVisibleHint.
     */
    private boolean parentIsActivity = false;
    private boolean isPrepared;
    private boolean isVisible;

    /**
     * Status from the intent as a string: the int extra defaults to -1, so a missing extra gives
     * "-1". It is sent as order_status in all three requests and matched against each tab's status
     * to pick the opening page.
     */
    private String mOrderStatus;
    /**
     * Defaults to "-1"; it reaches the popup only when the popup is first built.
     */
    private String mOrderType;

    /**
     * fragmentList, titleList and tabList run in parallel: index i of each refers to the same tab.
     */
    private ArrayList<BaseFragment> fragmentList = new ArrayList<>();
    private List<OrderStatusTabBean> tabList = new ArrayList<>();
    private List<NewOrderTypeBean> orderTypeList = new ArrayList<>();
    private NewOrderTypePopWindow newOrderTypePopWindow;
    private List<String> titleList = new ArrayList<>();

    /**
     * These travel inside CallbackMessage and choose the handler in onSuccess.
     */
    public static final int REQUEST_ORDER_STATUS_TAB = 1;
    public static final int REQUEST_ORDER_TYPE = 2;
    public static final int REQUEST_TOP_BANNER = 3;

    /**
     * Index of the current page. It is set from the matching status while the pages are built and
     * from onPageSelected, and is read by getCurrentOrderFragment.
     */
    private int position = 0;
    //标题栏返回按钮
    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            ((NewOrderActivity) mActivity).handleBack();
        }
    };
    //标题栏点击
    private View.OnClickListener tabActionBarTitleClick = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // The popup exists only after a successful, non-empty order-type reply, so until then
            // a tap on the title does nothing.
            if (newOrderTypePopWindow != null && orderTypeList != null && orderTypeList.size() > 0) {
                actionbarTitleRightIV.setImageResource(R.drawable.icon_up_arrow_222222);
                newOrderTypePopWindow.showPopupWindow(actionbarTitleLl);
                bgPopWindow.setVisibility(View.VISIBLE);
                bgPopWindow.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.pop_show_anim_alpha_400));
                // Registers the dismiss listener again on each open, so closing the popup by any
                // route hides the backdrop and restores the down arrow.
                closePopWindow();
                NewDataCountManager.getInstance(mActivity).doPostClickCount("OrderList_Top_Whole_Other_9_Icon_click");
            }
        }
    };
    private View.OnClickListener bgPopWindowClick = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Tapping the backdrop runs the same visual reset that the popup's dismiss listener
            // runs.
            dismissPopWindow();
        }
    };

    private NewOrderTypeAdapter.NewOrderTypeListener popWindowListener = new NewOrderTypeAdapter.NewOrderTypeListener() {

        @Override
        public void onClickNewOrderType(NewOrderTypeBean newOrderTypeBean) {
            if (newOrderTypeBean == null) {
                return;
            }
            // Dismissing also fires the listener set in closePopWindow, which hides the backdrop
            // and resets the arrow.
            newOrderTypePopWindow.dismiss();
            actionbarTitleTV.setText(newOrderTypeBean.getChildName());
            // If no pages exist yet, only the title changes; the type is not pushed to any page
            // and no click is counted.
            if (fragmentList != null && fragmentList.size() > 0) {
                //更新订单类型
                for (BaseFragment baseFragment : fragmentList) {
                    if (baseFragment != null && baseFragment instanceof NewOrderListFragment) {
                        ((NewOrderListFragment) baseFragment).refreshOrderType(newOrderTypeBean.getChildType());
                    }
                }
                //更新订单数据
                NewOrderListFragment orderListFragment = getCurrentOrderFragment();
                if (orderListFragment != null) {
                    orderListFragment.refreshData();
                }
                //点击统计
                HashMap<String, String> paramsMap = new HashMap();
                paramsMap.put("order_type", newOrderTypeBean.getChildType());
                NewDataCountManager.getInstance(mActivity).doPostClickCount("OrderList_Select_Whole_Other_9_Button_click", paramsMap);
            }
        }
    };

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must be inflated before initView, which binds fields against this view.
        view = inflater.inflate(R.layout.activity_new_order_list_pager, container, false);
        initView();
        return view;
    }

    private void initView() {
        // Binding must come first, because every later line in this method touches a bound field.
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            parentIsActivity = getArguments().getBoolean("parentIsActivity", false);
        }
        pagerTabStrip.setTextSize(15);
        pagerTabStrip.setTextColor(0xff222222);
        pagerTabStrip.setDividerSelectWidth(10);

        // Makes the error page's reload call reloadClickListener, which reruns both requests.
        setReloadInterface(this);
        //左箭头点击
        actionbarLeftLl.setOnClickListener(tabActionBarLeftClick);
        actionbarTitleLl.setOnClickListener(tabActionBarTitleClick);
        bgPopWindow.setOnClickListener(bgPopWindowClick);

        //订单状态
        mOrderStatus = mActivity.getIntent().getIntExtra("orderStatus", -1) + "";
        //订单类型
        mOrderType = mActivity.getIntent().getStringExtra("myOrderType");
        if (TextUtils.isEmpty(mOrderType)) {
            mOrderType = "-1";
        }
        //标题
        String orderTitle = mActivity.getIntent().getStringExtra("myOrderTypeName");
        if (TextUtils.isEmpty(orderTitle)) {
            orderTitle = "全部订单";
        }
        actionbarTitleTV.setText(orderTitle);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set only once the view exists, so a visible hint that arrives earlier is recorded but
        // loads nothing.
        isPrepared = true;
        // An embedded fragment loads lazily through initData; a standalone one requests at once,
        // without checking isFirstLoad.
        if (!parentIsActivity) {
            initData();
        } else {
            requestData();
        }
    }

    private void requestData() {
        doPostOrderStatusTab();
        doPostOrderType();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity, and the back click further casts it to
        // NewOrderActivity.
        mActivity = (FragmentActivity) context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each visible hint retries initData; after the pages are built, isFirstLoad is false and
        // stops further requests.
        if (isVisibleToUser) {
            isVisible = true;
            initData();
        } else {
            isVisible = false;
        }
    }

    private void initData() {
        // All three must hold. If the fragment becomes visible before onActivityCreated, nothing
        // is sent then; onActivityCreated later calls initData, and that call loads.
        if (isPrepared && isVisible && isFirstLoad) {
            requestData();
        }
    }

    /**
     * Fragment数据
     */
    private void initFragmentPager(ViewPager viewPager, PagerSlidingTabStrip tabStrip) {
        if (mActivity == null) {
            return;
        }
        // Pages are added through the host activity's fragment manager, with fragmentList and
        // titleList as the page and title sources.
        viewPager.setAdapter(
                new CustomFragmentPagerAdapter(mActivity.getSupportFragmentManager(), fragmentList, titleList)
        );
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                position = i;
                // Safe to index, because one page was created per tabList entry in the same order.
                OrderStatusTabBean orderStatusTabBean = tabList.get(i);
                if (orderStatusTabBean == null) {
                    return;
                }
                HashMap<String, String> paramsMap = new HashMap();
                paramsMap.put("tab", orderStatusTabBean.getName());
                NewDataCountManager.getInstance(getActivity()).doPostClickCount("OrderList_Top_Whole_Other_9_Tab_click_52", paramsMap);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Applied after the adapter is set. For example, tabs with statuses "-1", "1" and "2" and
        // mOrderStatus "2" open on page 2.
        viewPager.setCurrentItem(position);
        isFirstLoad = false;
    }

    /**
     * 订单状态
     */
    private void doPostOrderStatusTab() {
        // All three requests send the same parameters, with sub_order_type fixed at "-1".
        HashMap<String, String> paramsMap = new HashMap();
        paramsMap.put("sub_order_type", "-1");
        paramsMap.put("order_status", mOrderStatus);
        sendRequest("https://api-order.shop.example/etc-order/orderStatus", paramsMap, REQUEST_ORDER_STATUS_TAB);
    }

    /**
     * 订单类型
     */
    private void doPostOrderType() {
        HashMap<String, String> paramsMap = new HashMap();
        paramsMap.put("sub_order_type", "-1");
        paramsMap.put("order_status", mOrderStatus);
        sendRequest("https://api-order.shop.example/etc-order/orderType", paramsMap, REQUEST_ORDER_TYPE);
    }

    /**
     * 顶部Banner
     */
    private void doPostTopBanner() {
        HashMap<String, String> paramsMap = new HashMap();
        paramsMap.put("sub_order_type", "-1");
        paramsMap.put("order_status", mOrderStatus);
        sendRequest("https://api-order.shop.example/etc-order/topBanner", paramsMap, REQUEST_TOP_BANNER);
    }

    /**
     * Each request shows the loader, and each reply hides it. CallbackMessage carries the type
     * that routes the reply back here.
     */
    private void sendRequest(String url, HashMap<String, String> paramsMap, int type) {
        showLoading();
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, paramsMap, new CallbackMessage(type, mActivity, this));
    }

    /**
     * 返回订单状态数据
     */
    private void handleOrderStatusTab(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        // A second reply, the page having been shown again before the first came, finds the
        // pages of this pager built and is dropped.
        if (code != 0 || newOrderViewpager.getAdapter() != null) {
            return;
        }
        // Replaces the whole tab list with the server's list; the loop below then reads each
        // entry's name and status.
        tabList = StringUtils.getArrayFromJson(response, "data", OrderStatusTabBean.class);
        if (tabList == null || tabList.size() <= 0) {
            return;
        }
        for (int i = 0; i < tabList.size(); i++) {
            titleList.add(tabList.get(i).getName());
            String orderStatus = tabList.get(i).getOrder_status();
            fragmentList.add(new NewOrderListFragment());
            Bundle bundle = new Bundle();
            bundle.putString("orderStatus", orderStatus);
            fragmentList.get(i).setArguments(bundle);
            // If several tabs share the status, the last match sets position.
            if (!TextUtils.isEmpty(mOrderStatus) && mOrderStatus.equals(orderStatus)) {
                position = i;
            }
        }
        initFragmentPager(newOrderViewpager, pagerTabStrip);
        //缓存全部页面
        newOrderViewpager.setOffscreenPageLimit(tabList.size());
        // Sent only after the pages exist, because handleBannerData needs fragmentList filled.
        doPostTopBanner();
    }

    /**
     * 返回订单类型数据
     */
    private void handleOrderType(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        if (code != 0) {
            return;
        }
        List<NewOrderTypeCategoryBean> dataList = StringUtils.getArrayFromJson(response, "data", NewOrderTypeCategoryBean.class);
        if (dataList != null && dataList.size() > 0) {
            // Cleared and refilled in place. The popup is built only on the first non-empty reply,
            // using mOrderType as it stands then.
            orderTypeList.clear();
            for (NewOrderTypeCategoryBean data : dataList) {
                if (data == null) {
                    continue;
                }
                //1为分类标题，2为子类型
                orderTypeList.add(new NewOrderTypeBean(1, data.getLabel(), ""));
                List<NewOrderTypeCategoryBean.ChildBean> childBean = data.getChild();
                if (childBean != null && childBean.size() > 0) {
                    for (NewOrderTypeCategoryBean.ChildBean child : childBean) {
                        if (child == null) {
                            continue;
                        }
                        NewOrderTypeBean newOrderTypeBean = new NewOrderTypeBean(2, child.getLabel(), child.getSub_order_type());
                        newOrderTypeBean.setTitleName(data.getLabel());
                        orderTypeList.add(newOrderTypeBean);
                    }
                }
            }
            if (newOrderTypePopWindow == null) {
                newOrderTypePopWindow = new NewOrderTypePopWindow(mActivity, orderTypeList, popWindowListener, mOrderType, bgPopWindow);
            }
        }
    }

    /**
     * 返回TopBanner数据
     */
    private void handleBannerData(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        if (code != 0) {
            return;
        }
        ArrayList<OrderBannerActiveBean> dataList = StringUtils.getArrayFromJson(response, "data", OrderBannerActiveBean.class);
        // dataList may be null; it is passed to the pages as it is.
        if (fragmentList == null || fragmentList.size() <= 0) {
            return;
        }
        //将banner数据传递给所有的订单页面，当前页面立即显示
        for (BaseFragment baseFragment : fragmentList) {
            if (baseFragment != null && baseFragment instanceof NewOrderListFragment) {
                ((NewOrderListFragment) baseFragment).setBannerData(dataList);
                // Every page stores the banner, but only the page at position shows it at once.
                if (baseFragment == getCurrentOrderFragment()) {
                    ((NewOrderListFragment) baseFragment).showBannerData();
                }
            }
        }
    }

    //pop window关闭时恢复向下箭头
    private void closePopWindow() {
        // Replaces any earlier listener, so only one reset runs per dismissal.
        newOrderTypePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                dismissPopWindow();
            }
        });
    }

    //pop window消失
    private void dismissPopWindow() {
        // The fade-out is attached before the view is hidden.
        bgPopWindow.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.pop_hidden_anim_alpha_400));
        bgPopWindow.setVisibility(View.GONE);
        actionbarTitleRightIV.setImageResource(R.drawable.icon_down_arrow_222222);
    }

    @Override
    public void onSuccess(String response, CallbackMessage message) {
        hideLoading();
        // Any reply, even one whose code is nonzero, puts the page back to its normal state.
        changePageState(PageState.NORMAL);
        switch (message.type) {
            case REQUEST_ORDER_STATUS_TAB:
                handleOrderStatusTab(response);
                break;
            case REQUEST_ORDER_TYPE:
                handleOrderType(response);
                break;
            case REQUEST_TOP_BANNER:
                handleBannerData(response);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception ex, CallbackMessage message) {
        hideLoading();
        // Only a failed tab request shows the error page, since without tabs there is no content;
        // other failures just hide the loader.
        if (message.type == REQUEST_ORDER_STATUS_TAB) {
            changePageState(PageState.ERROR);
        }
    }

    /**
     * Forwarded only to the visible page, and dropped if no pages exist yet.
     */
    public void confirmWashingFinished(String response) {
        NewOrderListFragment fragment = getCurrentOrderFragment();
        if (fragment != null) {
            fragment.confirmWashingFinished(response);
        }
    }

    //获取当前页面
    private NewOrderListFragment getCurrentOrderFragment() {
        // Returns null before the tabs are built, so callers must check for null.
        if (fragmentList.size() <= 0) {
            return null;
        }
        BaseFragment fragment = fragmentList.get(position);
        if (fragment != null && fragment instanceof NewOrderListFragment) {
            return (NewOrderListFragment) fragment;
        }
        return null;
    }

    @Override
    public void reloadClickListener() {
        // Reruns both requests. If the pager already has an adapter, handleOrderStatusTab drops
        // the new tab reply.
        requestData();
    }
}
