/*
 * Runs the home screen for the user's bound cars. Every server call goes through sendRequest,
 * which shows a loading indicator and tags the request with a type code. onSuccess then ends the
 * pull-to-refresh, hides loading and dispatches on that code to the car-list, notification-guide
 * or ad-status handler. The car-list reply builds one PeccCarInfoFragment tab per car, plus the
 * helper list, the draggable VIP icon and an optional popup. The ad-status reply names a primary
 * and a backup ad source that are tried in turn; if neither yields an ad, delivery content is
 * fetched and shown in an endlessly cycling banner pager with dots.
 */
package com.belrero.carclub.peccancy.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.common.PageState;
import com.belrero.carclub.common.adapter.CustomFragmentPagerAdapter;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.GlobalDialogManager;
import com.belrero.carclub.common.manager.MoreDataManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.util.PermissionManager;
import com.belrero.carclub.common.widget.CustomViewPager;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.delivery.bean.DeliveryTemplateBean;
import com.belrero.carclub.delivery.listener.DeliveryContentListener;
import com.belrero.carclub.delivery.listener.DeliveryRemoveContentListener;
import com.belrero.carclub.delivery.manager.DeliveryManager;
import com.belrero.carclub.dspad.AdManager;
import com.belrero.carclub.dspad.DspAdNative;
import com.belrero.carclub.homepage.bean.HPBindCarGuideBean;
import com.belrero.carclub.peccancy.adapter.PeccancyAdvertAdapter;
import com.belrero.carclub.peccancy.adapter.PeccancyCarHelperAdapter;
import com.belrero.carclub.peccancy.bean.ActScreenBean;
import com.belrero.carclub.peccancy.bean.PeccancyCarHelperBean;
import com.belrero.carclub.peccancy.bean.PeccancyCarListBean;
import com.belrero.carclub.peccancy.bean.QueryCarBean;
import com.belrero.carclub.peccancy.bean.VipDiscountBean;
import com.belrero.carclub.peccancy.view.DragImageView;
import com.belrero.carclub.peccancy.view.PeccancyRecordDialog;
import com.belrero.carclub.personal.message.widget.DislikeDialog;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 功能描述: 首页代缴车辆Fragment
 */

public class PeccancyHomeFragment extends BaseFragment implements ReloadInterface, DeliveryRemoveContentListener, OKHttpUtil.CustomRequestCallback, View.OnClickListener, DeliveryContentListener {

    @BindView(R.id.open_notification_guide_layout)
    LinearLayout openNotificationGuideLayout;
    @BindView(R.id.close_guide_btn)
    ImageView closeGuideBtn;
    @BindView(R.id.open_notification_tv)
    TextView openNotificationTv;
    @BindView(R.id.open_notification_btn)
    TextView openNotificationBtn;

    @BindView(R.id.ad_container_rl)
    RelativeLayout adContainerRl;
    @BindView(R.id.ad_container_fl)
    FrameLayout adContainerFl;
    @BindView(R.id.peccancylist_ad_rl)
    RelativeLayout peccancylist_ad_rl;
    @BindView(R.id.peccancylist_vp)
    ViewPager peccancylist_vp;
    @BindView(R.id.peccancy_dot_layout)
    LinearLayout peccancy_dot_layout;
    @BindView(R.id.peccancy_list_dragView)
    DragImageView peccancy_list_dragView;

    @BindView(R.id.peccancy_add_car_info_ll)
    LinearLayout peccancy_add_car_info_ll;

    @BindView(R.id.peccancy_car_list_layout)
    LinearLayout peccancy_car_list_layout;
    @BindView(R.id.peccancy_car_list_viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.peccancy_pager_tab_strip)
    PagerSlidingTabStrip peccancyPagerTabStrip;

    @BindView(R.id.peccancy_helper_title_layout)
    LinearLayout peccancy_helper_title_layout;
    @BindView(R.id.peccancy_helper_rv)
    RecyclerView peccancy_helper_rv;

    @BindView(R.id.pull_refresh_scrollview)
    PullToRefreshScrollView pullscrollview;
    @BindView(R.id.pager_sliding_ab_trip_ll)
    LinearLayout pager_sliding_ab_trip_ll;

    /**
     * Set in onAttach by casting the context, so the host must be a FragmentActivity; used for
     * every request, dialog, adapter and fragment manager below.
     */
    private FragmentActivity mActivity;
    /**
     * isPrepared becomes true in onActivityCreated and isVisible follows setUserVisibleHint;
     * initData loads only when both are true, so whichever of the two events comes last triggers
     * the first load.
     */
    private boolean isPrepared;
    private boolean isVisible;
    private boolean isFirstLoad = true;
    /**
     * Taken from the car-list reply's data.bind_car_url; opened by the add-car card and exposed
     * through getBindCardUrl, so it stays null until the first car-list reply succeeds.
     */
    private String bindCarUrl;
    /**
     * Read from the "parentIsActivity" argument; true when the fragment sits directly in an
     * activity rather than behind a visibility hint, which changes how loading starts and when
     * onResume refreshes.
     */
    private boolean parentIsActivity = false;
    private PeccancyAdvertAdapter peccancyAdapter;
    /**
     * Replaced wholesale by getDeliveryContentListener and shrunk by
     * removeDeliveryContentListener; its size decides whether the banner shows (at least 1), and
     * whether dots and autoplay run (more than 1).
     */
    private ArrayList<DeliveryTemplateBean> deliveryDataList = new ArrayList<>();
    private PeccancyCarHelperAdapter carHelperAdapter;

    private Unbinder unbinder;

    /**
     * Request type codes carried in CallbackMessage.type and matched in onSuccess; each must stay
     * distinct and must not be -1, which onFailure treats as a code to ignore.
     */
    private static final int REQUEST_QUERY_CAR_LIST = 0x01;
    private static final int REQUEST_NOTIFICATION_GUIDE = 0x02;
    private static final int REQUEST_AD_STATUS = 0x6E;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mActivity = (FragmentActivity) context;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_peccancy_home, container, false);
        // initView must run first because it binds the views that initListener and initRefresh
        // attach listeners to.
        initView(view);
        initListener();
        initRefresh();
        return view;
    }

    private void initView(View view) {
        // Binds every @BindView field; the Unbinder is kept but no unbind call appears here.
        unbinder = ButterKnife.bind(this, view);
        setReloadInterface(this);
        if (getArguments() != null) {
            parentIsActivity = getArguments().getBoolean("parentIsActivity", false);
        }

        // Every content section starts hidden and is revealed only by the matching response
        // handler, so a failed request leaves its section absent rather than empty.
        peccancylist_ad_rl.setVisibility(View.GONE);
        adContainerRl.setVisibility(View.GONE);
        peccancy_add_car_info_ll.setVisibility(View.GONE);
        peccancy_car_list_layout.setVisibility(View.GONE);
        peccancy_helper_title_layout.setVisibility(View.GONE);
        peccancy_helper_rv.setVisibility(View.GONE);
        peccancyPagerTabStrip.setTextSize(15);
        peccancyPagerTabStrip.setTextColor(0xFF222222);
        peccancyPagerTabStrip.setDividerSelectWidth(10);

        initDragView();

        // Ad width in pixels is the screen width minus 30dp; for example, a 1080px screen at
        // density 3 gives 1080 - 90 = 990px, and both ad heights are derived from it.
        mAdContainerWidth = DisplayUtil.getScreenWidthInPx(mActivity) - DisplayUtil.formatDipToPx(getActivity(), 30);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        // When hosted by an activity there is no visibility hint, so only the ad status is fetched
        // here; the car list and notification guide come from onResume, which also runs when
        // parentIsActivity is true.
        if (parentIsActivity) {
            getAdStatus();
        } else {
            initData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible records the flag and tries initData, which still waits for isPrepared
        // if the view is not ready yet.
        if (isVisibleToUser) {
            isVisible = true;
            initData();
        } else {
            isVisible = false;
        }
    }

    private void initData() {
        // All three flags must hold; isFirstLoad starts true and is not changed anywhere in this
        // class.
        if (isPrepared && isVisible && isFirstLoad) {
            doGetQueryCar();
            getAdStatus();
            if (!parentIsActivity) {
                // The global dialog request for the "peccancy" page is made only when the fragment
                // is not hosted directly by an activity.
                GlobalDialogManager.getInstance().requestDialog(mActivity, "peccancy", true, 0);
            }
        }
    }

    private void initDragView() {
        // Values are dp sizes for the icon's drag area; they match the DP_ constants declared
        // further down.
        peccancy_list_dragView.setBottomHeight(107);
        peccancy_list_dragView.setMarginRight(10);
        peccancy_list_dragView.setTabHeight(268, 45);
        peccancy_list_dragView.setOnDragViewClickListener(dragViewClickListener);
    }

    private void initListener() {
        closeGuideBtn.setOnClickListener(this);
        openNotificationTv.setOnClickListener(this);
        openNotificationBtn.setOnClickListener(this);

        peccancy_add_car_info_ll.setOnClickListener(this);
        peccancylist_vp.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void reloadClickListener() {
        // Called from the base fragment's error view; it repeats the two requests that can put the
        // page into the error state.
        getAdStatus();
        doGetQueryCar();
    }

    private void initRefresh() {
        // Pull-down only refreshes the car list; ads and the notification guide are not refetched
        // by a pull.
        pullscrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullscrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                doGetQueryCar();
            }
        });
    }

    /**
     * 获取广告投放信息
     */
    private void getAdStatus() {
        // Once the user closes the ad (GDT close or dislike), this shared flag suppresses further
        // ad-status requests for as long as the MoreDataManager instance keeps it.
        if (MoreDataManager.getInstance().isPeccancyAdClosed()) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("city", Constant.currentCity);
        params.put("location", "peccancy_top");
        // "peccancy_top" selects the ad slot; the reply is handled by handleAdStatus.
        sendRequest("https://api-mc.carapp.example/v3/home/adStatus", OKHttpUtil.HttpMethod.GET, params, REQUEST_AD_STATUS);
    }

    private void getDeliveryContent() {
        // Result comes back asynchronously through getDeliveryContentListener; "P1009" is also the
        // preference key changPic writes the first item's id under.
        DeliveryManager.getInstance().doPostDeliveryContent(mActivity, "P1009", this);
    }

    private void showVipDragView(int visibility) {
        // Clears any running animation before changing visibility so an animation cannot leave the
        // icon in a stale state.
        peccancy_list_dragView.clearAnimation();
        peccancy_list_dragView.setVisibility(visibility);
    }

    private void doGetQueryCar() {
        HashMap<String, String> params = new HashMap<>();
        params.put("query_from", "1");
        sendRequest("https://peccancy.carapp.example/native/query/home", OKHttpUtil.HttpMethod.GET, params, REQUEST_QUERY_CAR_LIST);
    }

    private void requestNotificationGuide() {
        // Nothing is requested when notifications are already on; the guide is just hidden.
        if (AndroidUtil.areNotificationsEnabled(mActivity)) {
            openNotificationGuideLayout.setVisibility(View.GONE);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("city", Constant.currentCity);
        // Because the enabled case returned above, this always sends "0".
        params.put("is_permission", AndroidUtil.areNotificationsEnabled(mActivity) ? "1" : "0");
        params.put("page_type", "peccancy");
        sendRequest("https://api-mc.carapp.example/v3/home/suspend", OKHttpUtil.HttpMethod.POST, params, REQUEST_NOTIFICATION_GUIDE);
    }

    private void sendRequest(String url, OKHttpUtil.HttpMethod method, HashMap<String, String> param, int requestType) {
        // Every request, including background ad and guide calls, shows the loading indicator;
        // onSuccess and onFailure hide it, and so does onPause.
        showLoading();
        OKHttpUtil.sendRequest(url, method, param, new CallbackMessage(requestType, mActivity, this));
    }

    /**
     * 解除绑定刷新列表
     *
     * @param result 接口返回
     */
    public void handleUnBind(String result) {
        // A non-zero code shows the server's msg; success re-queries the car list so the unbound
        // car's tab disappears.
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            UIUtil.showMessage(mActivity, msg);
            return;
        }
        UIUtil.showMessage(mActivity, "车辆解绑成功");
        doGetQueryCar();
    }

    /*************************************车辆查询data***************************************/

    /**
     * 获取代缴车辆列表
     *
     * @param result 接口返回
     */
    private void handleQueryCar(String result) {
        // Error replies only show a toast, leaving the previous car list, helper list and VIP icon
        // as they were.
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            MyToast.show(mActivity, msg, Toast.LENGTH_SHORT);
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        // Read before parsing the bean so the add-car link is kept even if the bean parse returns
        // null.
        bindCarUrl = StringUtils.getStringFromJson(data, "bind_car_url");//车辆绑定地址
        PeccancyCarListBean mPeccancyCarListBean = StringUtils.getObjFromJsonString(data, PeccancyCarListBean.class);
        if (mPeccancyCarListBean == null) {
            return;
        }
        List<QueryCarBean> carList = mPeccancyCarListBean.getCars();
        // The add-car card shows exactly when there are no cars, including when the cars field is
        // missing.
        peccancy_add_car_info_ll.setVisibility(null != carList && carList.size() > 0 ? View.GONE : View.VISIBLE);//车辆列表为空时显示添加车辆页面
        List<PeccancyCarHelperBean> helperList = mPeccancyCarListBean.getUser_car_helper();//车友助手
        ActScreenBean actScreenBean = mPeccancyCarListBean.getActivity_screen();//开屏弹框
        VipDiscountBean vipDiscountBean = mPeccancyCarListBean.getFloat_icon();//VIP图标
        // Order is VIP icon, car tabs, helper list, then popup; the popup comes last so it opens
        // over a page that is already filled.
        showVipDiscount(vipDiscountBean);//显示会员图标
        showCarInfoData(carList);//显示代缴车辆
        showCarHelperData(helperList);//显示车友助手
        showActScreen(actScreenBean);//显示开屏弹框
    }

    //图标片区域参数
    private static final int DP_BOTTOM_HEIGHT = 107;
    /**
     * dp sizes for the draggable icon area; initDragView passes the same numbers as literals.
     */
    private static final int DP_TAB_HEIGHT = 45;
    private static final int DP_MARGIN_RIGHT = 10;
    private static final int DP_UNMOVABLE_HEIGHT = 268;
    /**
     * VIP link opened by dragViewClickListener; null until a reply with a float_icon arrives.
     */
    private String url;

    /**
     * 显示VIP优惠
     *
     * @param vipDiscountBean vip优惠
     */
    private void showVipDiscount(VipDiscountBean vipDiscountBean) {
        if (vipDiscountBean == null) {
            return;
        }
        //vip优惠Url
        url = vipDiscountBean.getUrl();
        //vip优惠Icon
        String icon = vipDiscountBean.getImg();
        // An empty image URL falls back to the bundled VIP drawable, so the icon never renders
        // blank.
        if (TextUtils.isEmpty(icon)) {//Icon为空时则显示默认图标
            peccancy_list_dragView.setImageResource(R.drawable.crecorder_vip_icon);
        } else {
            ImageLoader.load(mActivity, peccancy_list_dragView, icon);
        }
        //vip优惠是否显示Icon
        int isShow = vipDiscountBean.getIs_show();
        // Only is_show == 1 shows the icon; other values use INVISIBLE, which keeps its space in
        // the layout.
        showVipDragView(isShow == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    private void showCarInfoData(List<QueryCarBean> carList) {
        // Guards a reply arriving after detach, since the pager adapter needs the activity's
        // fragment manager.
        if (mActivity == null) {
            return;
        }
        // Tabs are rebuilt from scratch on every car-list reply; setCurrentPosition below keeps
        // the selected tab stable across rebuilds.
        fragmentList.clear();
        if (carList != null && carList.size() > 0) {
            peccancy_car_list_layout.setVisibility(View.VISIBLE);
            // The plate tab strip appears only with two or more cars; a single car shows its page
            // alone.
            pager_sliding_ab_trip_ll.setVisibility(carList.size() > 1 ? View.VISIBLE : View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            List<String> mPlateNumList = new ArrayList<>();
            for (int i = 0; i < carList.size(); i++) {
                // Null entries are skipped, so the tab index can be lower than the car's index in
                // carList.
                if (carList.get(i) == null) {
                    continue;
                }
                mPlateNumList.add(carList.get(i).getPlate_num());
                fragmentList.add(new PeccCarInfoFragment());
                Bundle b = new Bundle();
                b.putSerializable("carInfoBean", carList.get(i));
                // tabId is the fragment's index in fragmentList, which matches its tab position
                // because null cars never get a page.
                b.putInt("tabId", fragmentList.size() - 1);
                fragmentList.get(fragmentList.size() - 1).setArguments(b);
            }

            // Must run before the adapter is set, because it compares the new plate list with the
            // previous titleList to pick currentPosition.
            setCurrentPosition(mPlateNumList);

            viewPager.setAdapter(new CustomFragmentPagerAdapter(mActivity.getSupportFragmentManager(), fragmentList, mPlateNumList));
            peccancyPagerTabStrip.setViewPager(viewPager);
            peccancyPagerTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Tab clicks record the position and move the pager, then resize the pager to
                    // the selected page's measured height so pages of different lengths fit inside
                    // the scroll view.
                    currentPosition = position;
                    viewPager.setCurrentItem(currentPosition);
                    View currentView = viewPager.getChildAt(position);
                    if (currentView == null) {
                        return;
                    }
                    // Uses the child at that index; if it is not attached yet the method returned
                    // above and the height stays as it was.
                    int currentHeight = currentView.getMeasuredHeight();
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
                    layoutParams.height = currentHeight;
                    viewPager.setLayoutParams(layoutParams);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // Restores the tab chosen by setCurrentPosition, for example the newly added car.
            viewPager.setCurrentItem(currentPosition);
            peccancyPagerTabStrip.resetSelectedPosition(currentPosition);
            peccancyPagerTabStrip.showTabCorner(carList);
            // Keeps every car page alive so switching tabs does not destroy and recreate page
            // fragments.
            viewPager.setOffscreenPageLimit(carList.size());//每张fragment生命周期不会重走
        } else {
            peccancy_car_list_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Plate list from the previous rebuild, compared with the new one to decide which tab to
     * select.
     */
    private List<String> titleList = new ArrayList<>();
    private int currentPosition = 0;

    private void setCurrentPosition(List<String> plateNumList) {
        // First load, an empty list or an unchanged count keeps currentPosition and just stores
        // the new plates; an equal count with a swapped plate does not move the selection.
        if (plateNumList == null || plateNumList.size() <= 0 || titleList == null || titleList.size() <= 0 || titleList.size() == plateNumList.size()) {
            titleList = plateNumList;
            return;
        }
        // Collections.copy needs a destination at least as long as the source, so the copy target
        // is pre-sized with nulls.
        if (plateNumList.size() > titleList.size()) {//增加
            List<String> mTabName = new ArrayList<>(Arrays.asList(new String[plateNumList.size()]));
            Collections.copy(mTabName, plateNumList);//复制车牌，保持数组(List)大小一致
            for (String title : titleList) {//一项一项对比数组
                // Removing each old plate leaves the added plates at the front; e.g. old [A,B],
                // new [A,C,B] leaves [C].
                mTabName.remove(title);//删除已存在的车牌
            }
            // Selects the new list's index of the first leftover plate; in the example C is at
            // index 1, so currentPosition becomes 1.
            for (int i = 0; i < plateNumList.size(); i++) {//找到与新数组中不同的车牌
                if (!TextUtils.isEmpty(plateNumList.get(i)) && plateNumList.get(i).equals(mTabName.get(0))) {
                    currentPosition = i;
                }
            }
        } else {//减少
            // On removal the selection is kept unless it falls off the end; e.g. position 2 with 2
            // cars left becomes 1.
            if (currentPosition >= plateNumList.size()) {//当前位置超出新列表时选中最后一辆车
                currentPosition = plateNumList.size() - 1;
            }
        }
        // Clears the old list object before pointing titleList at the new one.
        titleList.clear();
        titleList = plateNumList;
    }

    /**
     * Page fragments for the car pager, rebuilt by showCarInfoData.
     */
    private ArrayList<BaseFragment> fragmentList = new ArrayList<>();

    /**
     * 开启手动轮播
     */
    public void startBanner() {
        // Autoplay runs only with two or more items; a single banner stays still.
        if (deliveryDataList != null && deliveryDataList.size() > 1) {// 开始计时
            // A new Handler and Runnable replace the old references on each call, so stopBanner
            // must run first (as changPic does) or the earlier loop can no longer be removed.
            handler = new Handler();
            runble = new Runnable() {
                @Override
                public void run() {
                    // 获取当前的条目
                    int currentItem = peccancylist_vp.getCurrentItem();
                    // 获取下一个条目
                    currentItem++;
                    // 设置当前条目
                    peccancylist_vp.setCurrentItem(currentItem);
                    // The runnable reposts itself, advancing one page every 3000ms until
                    // stopBanner removes it; the pager's huge page count lets it keep advancing.
                    handler.postDelayed(runble, 3000); // 发送消息形成一个死循环
                }
            };
            handler.postDelayed(runble, 3000); // 延迟3秒后发送消息，执行runnable中的run
        }
    }

    /*************************************车主助手模块***************************************/

    /**
     * 车主助手
     */
    private void showCarHelperData(List<PeccancyCarHelperBean> carHelperList) {
        // An empty or missing helper list leaves the section as it was; it is hidden at start and
        // not re-hidden here.
        if (carHelperList != null && carHelperList.size() > 0) {
            peccancy_helper_title_layout.setVisibility(View.VISIBLE);
            peccancy_helper_rv.setVisibility(View.VISIBLE);
            // The adapter is created once and then fed new data through changeStatus, so the
            // RecyclerView keeps its adapter across refreshes.
            if (carHelperAdapter == null) {
                carHelperAdapter = new PeccancyCarHelperAdapter(mActivity, carHelperList);
                peccancy_helper_rv.setAdapter(carHelperAdapter);
            } else {
                carHelperAdapter.changeStatus(carHelperList);
            }
        }
    }

    /*************************************广告轮播模块***************************************/

    private DragImageView.OnDragViewClickListener dragViewClickListener = new DragImageView.OnDragViewClickListener() {
        @Override
        public void onDragViewClick() {
            // Opens the VIP url from the latest float_icon reply and records a click event.
            UIUtil.gotoJpWeb(mActivity, url, "", "");
            doPostClickCount("WZ_Operation_WZ_Other_57_VIPicon_click_279", null);
        }
    };

    /**
     * 关闭手动轮播
     */
    public void stopBanner() {
        // Safe before any banner started; both references are null until startBanner runs with two
        // or more items.
        if (handler != null && runble != null) {
            handler.removeCallbacks(runble);
        }
    }

    /**
     * Shared by startBanner and stopBanner; only the latest pair can be stopped.
     */
    private Handler handler;
    private Runnable runble;
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            // Every page change, manual or from autoplay, updates which dot is enabled.
            updateIntroAndDot();
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Hidden tabs skip the refresh; an activity host or a visible tab refetches the car list
        // and the notification guide on every resume.
        if (parentIsActivity || isVisible) {
            doGetQueryCar();
            requestNotificationGuide();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts autoplay that onPause stopped.
        startBanner();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops autoplay and hides loading, since replies can still arrive after the page is
        // paused.
        stopBanner();
        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases both ad views; each reference is nulled so a later load creates a fresh view.
        if (mTTAd != null) {
            mTTAd.destroy();
            mTTAd = null;
        }
        if (mGDTBannerView != null) {
            mGDTBannerView.destroy();
            mGDTBannerView = null;
        }
    }


    @Override
    public void onSuccess(String result, CallbackMessage callbackMessage) {
        // The refresh spinner and loading indicator end on every reply, whatever its type.
        pullscrollview.onRefreshComplete();
        hideLoading();
        // The page leaves the error state as soon as any request succeeds at the HTTP level, even
        // if its JSON code is non-zero.
        changePageState(PageState.NORMAL);
        switch (callbackMessage.type) {
            case REQUEST_QUERY_CAR_LIST:
                handleQueryCar(result);
                break;
            case REQUEST_NOTIFICATION_GUIDE:
                handleNotificationGuide(result);
                break;
            case REQUEST_AD_STATUS:
                handleAdStatus(result);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        pullscrollview.onRefreshComplete();
        hideLoading();
        // Type -1 only ends the spinner and loading; other failures show the error page, whose
        // reload repeats the ad and car requests.
        if (callbackMessage.type == -1) {
            return;
        }
        changePageState(PageState.ERROR);
    }

    private void showBanner() {
        // An empty list hides the banner area and stops autoplay so no loop keeps running on a
        // hidden pager.
        if (deliveryDataList != null && deliveryDataList.size() > 0) {
            peccancylist_ad_rl.setVisibility(View.VISIBLE);
            changPic();
        } else {
            peccancylist_ad_rl.setVisibility(View.GONE);
            stopBanner();
        }
    }

    private void showActScreen(ActScreenBean actScreenBean) {
        // A missing bean or isShow == 0 skips the popup; null text fields go through getStringText
        // before reaching the dialog.
        if (actScreenBean == null || actScreenBean.getIsShow() == 0) {
            return;
        }
        showPrivilegeDialog(StringUtils.getStringText(actScreenBean.getTitle()),
                StringUtils.getStringText(actScreenBean.getIcon()),
                StringUtils.getStringText(actScreenBean.getJumpUrl()));
    }

    /**
     * 显示开屏弹框
     *
     * @param title
     * @param icon
     * @param jumpUrl
     */
    private void showPrivilegeDialog(String title, String icon, String jumpUrl) {
        // A new dialog is built for each qualifying car-list reply.
        PeccancyRecordDialog peccancyRecordDialog = new PeccancyRecordDialog(
                mActivity, title, icon, jumpUrl);
        UIUtil.showDialog(mActivity, peccancyRecordDialog);
    }

    /**
     * 处理代缴车辆广告轮播类
     */
    private void changPic() {
        // Dots are rebuilt before the adapter so updateIntroAndDot can select the first one; on
        // first creation the pager is still at item 0.
        initDots();
        updateIntroAndDot();
        if (peccancyAdapter == null) {
            peccancyAdapter = new PeccancyAdvertAdapter(mActivity, deliveryDataList);
            peccancylist_vp.setAdapter(peccancyAdapter);
            // The pager is started near the middle of the int range so it can scroll both ways
            // without reaching an end.
            int half = Integer.MAX_VALUE / 2;
            // Rounded down to a multiple of the item count so the start page maps to item 0; e.g.
            // with 2 items 1073741823 becomes 1073741822, and 1073741822 % 2 = 0.
            half = half - half % deliveryDataList.size();
            peccancylist_vp.setCurrentItem(half); // 无限广告轮播
        } else {
            peccancyAdapter.resetDatas(deliveryDataList);
        }
        // Stop before start so only one autoplay loop is ever posted.
        stopBanner();
        startBanner();
        // Lets the adapter report removed items back through removeDeliveryContentListener.
        peccancyAdapter.setRemoveDeliveryListener(this);

        if (deliveryDataList == null || deliveryDataList.size() <= 0) {
            return;
        }
        if (deliveryDataList.get(0) == null) {
            return;
        }
        int id = deliveryDataList.get(0).getId();
        // Stores the first item's id under the same "P1009" key used to request the content.
        SharedPreferencesUtils.getInstance().saveData("P1009", id);
    }

    /**
     * 初始化Dots点
     */
    private void initDots() {
        if (deliveryDataList == null || deliveryDataList.size() <= 0) {
            return;
        }
        // getResources needs the fragment to be attached, so dot creation stops if it is not.
        if (!isAdded()) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // Dot side is 4dp converted to pixels, e.g. 12px at density 3.
        int imagePadding = ((int) (4 * density));
        peccancy_dot_layout.removeAllViews();
        for (int i = 0; i < deliveryDataList.size(); i++) {
            View view = new View(mActivity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imagePadding, imagePadding);
            if (i != 0) {
                // The 5 is in raw pixels, since layout margins are set in px.
                params.leftMargin = 5;
            }
            view.setLayoutParams(params);
            view.setBackgroundResource(R.drawable.selector_dot);
            peccancy_dot_layout.addView(view);
        }
    }

    /**
     * 根据当前页更新Dots点选中状态
     */
    private void updateIntroAndDot() {
        // With one item or none there are no dots to show.
        if (deliveryDataList == null || deliveryDataList.size() <= 1) {
            peccancy_dot_layout.setVisibility(View.GONE);
            return;
        }
        peccancy_dot_layout.setVisibility(View.VISIBLE);
        // The pager position is folded into the list; e.g. page 1073741823 with 2 items gives dot
        // 1.
        int currentPage = peccancylist_vp.getCurrentItem() % deliveryDataList.size();
        for (int i = 0; i < peccancy_dot_layout.getChildCount(); i++) {
            peccancy_dot_layout.getChildAt(i).setEnabled(i == currentPage);
        }
    }

    @Override
    public void getDeliveryContentListener(ArrayList<DeliveryTemplateBean> adData) {
        // Replaces the list and shows or hides the banner; this is also the end point whenever no
        // third-party ad can be shown.
        deliveryDataList = adData;
        showBanner();
    }

    @Override
    public void removeDeliveryContentListener(Object data) {
        if (data == null || deliveryDataList == null || deliveryDataList.size() <= 0) {
            return;
        }
        // The reported index is folded into the list range with modulo, e.g. 7 with 3 items
        // removes index 1; data must be an Integer.
        int position = ((int) data) % deliveryDataList.size();
        if (deliveryDataList.size() > position && position >= 0) {
            deliveryDataList.remove(position);
            showBanner();
        }
    }

    /*************************************通知去开启模块***************************************/

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.peccancy_add_car_info_ll:
                // Opens the bind-car link from the last car-list reply and records two click
                // events.
                UIUtil.gotoJpWeb(mActivity, bindCarUrl, null, null);
                CountClickManager.getInstance().doPostNewClickCount(mActivity, "WZ_AddCar2_10_V250", null, CountClickManager.FROM_OTHER);
                doPostClickCount("WZ_CarInfo_WZ_WZAgency_57_Card_click_282", null);
                break;
            case R.id.close_guide_btn:
                openNotificationGuideLayout.setVisibility(View.GONE);
                NewDataCountManager.getInstance(mActivity).doPostClickCount("WZ_SysNoti_SysNoti_Other_57_Icon_close");
                break;
            case R.id.open_notification_tv:
            case R.id.open_notification_btn:
                AndroidUtil.toNotificationSettings(mActivity);
                NewDataCountManager.getInstance(mActivity).doPostClickCount("WZ_SysNoti_SysNoti_Other_57_Button_click");
                break;
        }
    }

    private  void doPostClickCount(String eventId, HashMap<String, String> nv) {
        NewDataCountManager.getInstance(mActivity).doPostClickCount(eventId, nv, null);
    }

    /**
     * Exposes the bind-car link to callers outside the fragment; null until a car-list reply
     * succeeds.
     */
    public String getBindCardUrl() {
        return bindCarUrl;
    }

    private void handleNotificationGuide(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code != 0) {
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        HPBindCarGuideBean hpBindCarGuideBean = StringUtils.getObjFromJsonString(data, HPBindCarGuideBean.class);
        if (hpBindCarGuideBean == null) {
            return;
        }
        // The guide banner shows only when status is the string "1".
        openNotificationGuideLayout.setVisibility("1".equals(hpBindCarGuideBean.getStatus()) ? View.VISIBLE : View.GONE);
        // When desc is empty a fixed prompt is used; otherwise the text is title and desc joined
        // by a full-width comma.
        openNotificationTv.setText(TextUtils.isEmpty(hpBindCarGuideBean.getDesc()) ?
                "开启推送，以免错过高速扣费通知" : hpBindCarGuideBean.getTitle() + "，" + hpBindCarGuideBean.getDesc());
        openNotificationBtn.setText(hpBindCarGuideBean.getButton_text());
    }

    /*************************************广告投放模块***************************************/

    private int mAdLoadedNum;
    /**
     * Ad source names from the ad-status reply: target is tried first and ad_type_backup_first
     * second; the id is sent with every ad event.
     */
    private String adTarget;
    private String mFirstAlternateAd;
    private String mBottomAdId;
    /**
     * Ad width in pixels set in initView; both ad heights are computed from it.
     */
    private int mAdContainerWidth;

    /**
     * Vertical margin in dp added around the ad frame when sizing its outer container.
     */
    private static final int DP_MARGIN_VERTICAL = 10;

    private void handleAdStatus(String result) {
        // Each ad-status reply resets the attempt counter and sources, so a new reply starts again
        // from the primary source.
        mAdLoadedNum = 0;
        adTarget = null;
        mFirstAlternateAd = null;
        mBottomAdId = null;
        adContainerRl.setVisibility(View.GONE);

        int code = StringUtils.getIntFromJson(result, "code");
        // Error replies, empty data and any status other than 1 skip the SDK ads and go straight
        // to delivery content.
        if (code != 0) {
            adContainerRl.setVisibility(View.GONE);
            getDeliveryContent();
            return;
        }
        String data = StringUtils.getStringFromJson(result, "data");
        if (TextUtils.isEmpty(data)) {
            getDeliveryContent();
            return;
        }
        int status = StringUtils.getIntFromJson(data, "status");
        if (status != 1) {
            adContainerRl.setVisibility(View.GONE);
            getDeliveryContent();
            return;
        }

        adContainerRl.setVisibility(View.VISIBLE);

        adTarget = StringUtils.getStringFromJson(data, "target");
        mBottomAdId = StringUtils.getStringFromJson(data, "id");
        mFirstAlternateAd = StringUtils.getStringFromJson(data, "ad_type_backup_first");

        // Starts the source chain with attempt 1 (the primary target).
        loadAd();
    }

    /**
     * 依次尝试主广告和备选广告，都不可用时展示投放内容
     */
    private void loadAd() {
        // Each call advances the attempt counter and picks the next source: 1 is adTarget, 2 is
        // the backup, 3 and later have none.
        String target = null;
        mAdLoadedNum += 1;
        switch (mAdLoadedNum) {
            case 1:
                target = adTarget;
                break;
            case 2:
                target = mFirstAlternateAd;
                break;
        }
        // A missing source, including every attempt after the second, falls back to delivery
        // content.
        if (TextUtils.isEmpty(target)) {
            getDeliveryContent();
            return;
        }
        // SDK failure callbacks below call loadAd again, moving to the next source; an
        // unrecognised source name goes straight to delivery content without using the backup.
        switch (target) {
            case DspAdNative.AD_SOURCE_PANGOLIN:
                loadPangolinAd();
                break;
            case DspAdNative.AD_SOURCE_GDT:
                loadGdtAd();
                break;
            default:
                getDeliveryContent();
                break;
        }
    }

    /**
     * Created once and reused; destroyed and nulled in onDestroy.
     */
    private UnifiedBannerView mGDTBannerView;

    private void loadGdtAd() {
        // getBanner sizes and attaches the view before loading.
        getBanner().loadAD();
    }

    private UnifiedBannerView getBanner() {
        // GDT banner height is width / 6.4; e.g. 990px gives 154px.
        setAdContainerHeight((int) (mAdContainerWidth / 6.4));
        // A banner kept from an earlier load is reattached to the frame instead of being created
        // again.
        if (mGDTBannerView != null) {
            adContainerFl.removeAllViews();
            adContainerFl.addView(mGDTBannerView);
            adContainerRl.setVisibility(View.VISIBLE);
            return mGDTBannerView;
        }
        this.mGDTBannerView = new UnifiedBannerView(mActivity, "GDT_BANNER_POS_ID", new UnifiedBannerADListener() {
            // No ad from this source hides the container and tries the next source.
            public void onNoAD(AdError adError) {
                adContainerRl.setVisibility(View.GONE);
                loadAd();
            }

            public void onADLeftApplication() {
            }

            public void onADOpenOverlay() {
            }

            public void onADExposure() {
                adCount("WZ_DSP_WZ_Other_57_List_show");
            }

            // Closing records the event and sets the shared closed flag, which stops getAdStatus
            // from requesting this slot again.
            public void onADClosed() {
                adCount("WZ_DSP_WZ_Other_57_List_close_277");
                adContainerRl.setVisibility(View.GONE);
                MoreDataManager.getInstance().setPeccancyAdClosed(true);
            }

            public void onADClicked() {
                adCount("WZ_DSP_WZ_Other_57_List_click_276");
            }

            public void onADCloseOverlay() {
            }

            public void onADReceive() {
            }
        });
        this.mGDTBannerView.setRefresh(0);
        adContainerFl.removeAllViews();
        adContainerFl.addView(mGDTBannerView);
        adContainerRl.setVisibility(View.VISIBLE);
        return mGDTBannerView;
    }


    private void loadPangolinAd() {
        // Banner height keeps a 345:75 ratio to the width; e.g. 990 * 75 / 345 = 215px in integer
        // math.
        int adHeight = mAdContainerWidth * 75 / 345;
        setAdContainerHeight(adHeight);
        // The native loader is created once; later loads reuse it.
        if (mTTAdNative == null) {
            TTAdManager ttAdManager = AdManager.get();
            // No SDK manager means this source cannot load, so the next source is tried at once.
            if (ttAdManager == null) {
                adContainerFl.removeAllViews();
                adContainerRl.setVisibility(View.GONE);
                loadAd();
                return;
            }
            mTTAdNative = ttAdManager.createAdNative(mActivity);
            // Device permissions are requested only when PermissionManager does not report the
            // one-day suppression.
            if (!PermissionManager.neverShowPermissionOneDay()) {
                //按需申请广告所需的设备权限
                ttAdManager.requestPermissionIfNecessary(mActivity);
            }
        }

        // The accepted size is passed in dp, converted from the pixel width and height computed
        // above, so the rendered ad matches the container.
        AdSlot adSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId("TT_BANNER_CODE_ID")
                //请求原生广告时候，请务必调用该方法，设置参数为true
                .setSupportDeepLink(true)
                //广告数量
                .setAdCount(1)
                //期望模板广告view的size,单位dp 表示剪裁尺寸
                .setExpressViewAcceptedSize(
                        DisplayUtil.formatPxToDip(mActivity, mAdContainerWidth),
                        DisplayUtil.formatPxToDip(mActivity, adHeight))
                .setImageAcceptedSize(640, 320)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        //加载
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Load errors and empty results both clear the frame, hide the container and move
                // to the next source.
                adContainerFl.removeAllViews();
                adContainerRl.setVisibility(View.GONE);
                loadAd();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    adContainerFl.removeAllViews();
                    adContainerRl.setVisibility(View.GONE);
                    loadAd();
                    return;
                }
                // Only one loaded ad is kept; the previous one is destroyed before being replaced.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                // The view is added to the frame only in onRenderSuccess, so nothing shows until
                // rendering finishes.
                mTTAd.render();
            }
        });
    }

    /**
     * Current loaded ad, destroyed on replacement and in onDestroy.
     */
    private TTNativeExpressAd mTTAd;
    private TTAdNative mTTAdNative;


    /**
     * Wires click and show events to adCount, adds the rendered view on success and falls through
     * to the next source if rendering fails.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                adCount("WZ_DSP_WZ_Other_57_List_click_276");
            }

            @Override
            public void onAdShow(View view, int type) {
                adCount("WZ_DSP_WZ_Other_57_List_show");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // A render failure advances to the next source just like a load failure.
                adContainerRl.setVisibility(View.GONE);
                loadAd();
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                adContainerFl.removeAllViews();
                adContainerFl.addView(view);
                adContainerRl.setVisibility(View.VISIBLE);
            }
        });
        // Passed false, so the SDK's default dislike dialog is used rather than DislikeDialog.
        bindDislike(ad, false);
        if (ad.getInteractionType() != 4) {
        }
    }

    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // The custom branch needs filter words; without them no dislike dialog is attached at all.
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(getActivity(), dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    // 用户选择不喜欢原因后,移除广告展示
                    adContainerFl.removeAllViews();
                    adContainerRl.setVisibility(View.GONE);
                    MoreDataManager.getInstance().setPeccancyAdClosed(true);
                    adCount("WZ_DSP_WZ_Other_57_List_close_277");
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Any dislike choice removes the ad, sets the shared closed flag so later
                // ad-status requests are skipped, and records a close event.
                adContainerFl.removeAllViews();
                adContainerRl.setVisibility(View.GONE);
                MoreDataManager.getInstance().setPeccancyAdClosed(true);
                adCount("WZ_DSP_WZ_Other_57_List_close_277");
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {
            }
        });
    }


    /**
     * Builds the parameters for ad events: the ad id when present, the primary source as
     * advertiser, and the backup source as option only while the second attempt is the one
     * showing.
     */
    private void adCount(String type) {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(mBottomAdId)) {
            params.put("AD_id", mBottomAdId);
        }
        // Advertiser is always the primary target, even when the backup source produced the ad.
        params.put("advertiser", adTarget);
        String option = null;
        if (mAdLoadedNum == 2 && !TextUtils.isEmpty(mFirstAlternateAd)) {
            option = mFirstAlternateAd;
        }
        if (!TextUtils.isEmpty(option)) {
            params.put("option", option);
        }
        count(type, params);
    }

    private void count(String eventId, HashMap<String, String> nv) {
        // Uses the two-argument overload, unlike doPostClickCount, which passes an extra null.
        NewDataCountManager.getInstance(mActivity).doPostClickCount(eventId, nv);
    }

    /**
     * Sets the frame to the ad's exact size and the outer container to that height plus 10dp, e.g.
     * 215px + 30px = 245px at density 3.
     */
    private void setAdContainerHeight(int height) {
        ViewGroup.LayoutParams layoutParams = adContainerFl.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = mAdContainerWidth;
        adContainerFl.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams adRlLp = adContainerRl.getLayoutParams();
        int mRlHeight = height + DisplayUtil.formatDipToPx(mActivity, DP_MARGIN_VERTICAL);
        adRlLp.height = mRlHeight;
        adContainerRl.setLayoutParams(adRlLp);
    }

}
