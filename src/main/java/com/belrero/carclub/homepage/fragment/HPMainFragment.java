/*
 * Runs one tab of the home page: a list whose header holds a service grid, an inline sub-service
 * panel, a rolling notice bar and a horizontal strip with its own scroll bar, with floating
 * overlays on top for a login prompt, a bind-car guide, a mall tip, dialogs and a video popup. It
 * acts as the View of HPMainContract, so HPMainPresenter makes the requests and calls back methods
 * here such as updateStorey, updateServiceUI and the show…Dialog methods, while many bar and
 * header actions are handed to the parent HPFragment. Loading waits on flags set by lifecycle
 * callbacks: isPrepared, isVisible and isFirstLoad gate the first fetch, and
 * isHPMainFragmentVisible adds the activity's resume state and the parent's visibility. Scrolling
 * of the main list feeds a running scrollY that drives EventBus tab-margin events, action-bar
 * messages to the presenter, the back-to-top button and a single location-permission request.
 * EventBus subscriptions are registered in initView and all run on the main thread.
 */
package com.belrero.carclub.homepage.fragment;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.common.bean.GlobalDialogBean;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.util.PermissionManager;
import com.belrero.carclub.common.widget.BindCardDialog;
import com.belrero.carclub.common.widget.CoinDialog;
import com.belrero.carclub.common.widget.DragPlayVideoPopupWindow;
import com.belrero.carclub.common.widget.ForceUpgradeDialog;
import com.belrero.carclub.common.widget.ImgAndTextDialog;
import com.belrero.carclub.common.widget.PermissionDesPopupWindow;
import com.belrero.carclub.common.widget.PushRemindDialog;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.common.widget.SingleBtnDialog;
import com.belrero.carclub.common.widget.SingleImgDialog;
import com.belrero.carclub.common.widget.VersionUpgradeDialog;
import com.belrero.carclub.fuel.bean.FuelCardBean;
import com.belrero.carclub.fuel.view.FuelCardView;
import com.belrero.carclub.homepage.adapter.HPMainAdapter;
import com.belrero.carclub.homepage.adapter.HPMainCompeteAdapter;
import com.belrero.carclub.homepage.adapter.HomeServiceAdapter;
import com.belrero.carclub.homepage.adapter.HomeSubServiceAdapter;
import com.belrero.carclub.homepage.bean.GuideLoginBean;
import com.belrero.carclub.homepage.bean.HPBindCarGuideBean;
import com.belrero.carclub.homepage.bean.HPMainStoreyBean;
import com.belrero.carclub.homepage.bean.HomeCompeteBean;
import com.belrero.carclub.homepage.bean.HomeNavBean;
import com.belrero.carclub.homepage.bean.HomeServiceBean;
import com.belrero.carclub.homepage.bean.HomeSubServiceBean;
import com.belrero.carclub.homepage.bean.MallShowTipsBean;
import com.belrero.carclub.homepage.contract.HPMainContract;
import com.belrero.carclub.homepage.event.DspAdRemovedEvent;
import com.belrero.carclub.homepage.event.HPFragmentHiddenChangedEvent;
import com.belrero.carclub.homepage.event.HomePageEvent;
import com.belrero.carclub.homepage.event.ResetWorthBuyingStateEvent;
import com.belrero.carclub.homepage.event.SetHomePageTabTopMarginEvent;
import com.belrero.carclub.homepage.event.SetUniqueTabFragmentEvent;
import com.belrero.carclub.homepage.model.HPMainModel;
import com.belrero.carclub.homepage.presenter.HPMainPresenter;
import com.belrero.carclub.homepage.widget.HPMainRecyclerView;
import com.belrero.carclub.homepage.widget.HPPullToRefreshRelativeLayout;
import com.belrero.carclub.homepage.widget.HomeSubServicePopupWindow;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.unitollrecharge.bean.NoticeBean;
import com.belrero.carclub.util.DateUtils;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.LocationUtils;
import com.belrero.carclub.util.MyAnimationUtil;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.CustomGirdView;
import com.belrero.carclub.widget.VerticalScrollView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the refresh layout's scroll listener so onRefreshLayoutScroll receives pull
 * distances. It also implements EasyPermissions callbacks so the grant and denial results of
 * locationPermission come back here.
 */
public class HPMainFragment extends BaseFragment<HPMainPresenter> implements HPMainContract.View,
        View.OnClickListener, HPPullToRefreshRelativeLayout.RefreshLayoutScrollListener,
        EasyPermissions.PermissionCallbacks {

    /**
     * Argument key read in initView. When true, the header top margin and the refresh header's
     * default top margin are 0 instead of 40dp, and setPullRefreshViewVisible does nothing.
     */
    public static final String UNIQUE_TAB_FRAGMENT = "uniqueTabFragment";

    @BindView(R.id.pull_to_refresh_layout)
    HPPullToRefreshRelativeLayout mRefreshLayout;
    @BindView(R.id.x_recycler_view)
    HPMainRecyclerView mXRecyclerView;
    @BindView(R.id.cover_view)
    FrameLayout coverView;
    @BindView(R.id.tv_login_tips)
    TextView tvLoginTips;
    @BindView(R.id.btn_login)
    TextView loginBtnTv;
    @BindView(R.id.login_close_iv)
    ImageView loginCloseIv;
    @BindView(R.id.ll_chebao_login_view)
    LinearLayout llChebaoLoginView;

    @BindView(R.id.homepage_bind_car_rl)
    RelativeLayout homepageBindCarRl;
    @BindView(R.id.homepage_bind_car_iv)
    ImageView homepageBindCarIv;
    @BindView(R.id.homepage_bind_car_title_tv)
    TextView homepageBindCarTitleTv;
    @BindView(R.id.homepage_bind_car_desc_tv)
    TextView homepageBindCarDescTv;
    @BindView(R.id.homepage_bind_car_btn)
    TextView homepageBindCarBtn;
    @BindView(R.id.homepage_bind_car_close_iv)
    ImageView homepageBindCarCloseIv;

    @BindView(R.id.mall_push_view_right_arrow_iv)
    ImageView mallPushViewRightArrowIv;
    @BindView(R.id.homepage_mall_push_layout)
    LinearLayout homepageMallPushLayout;
    @BindView(R.id.homepage_mall_push_view_iv)
    RoundImageView homepageMallPushViewIv;
    @BindView(R.id.homepage_mall_push_view_tv)
    TextView homepageMallPushViewTv;

    /**
     * Set in onAttach by casting the context, which throws ClassCastException if the host is not a
     * FragmentActivity.
     */
    private FragmentActivity mActivity;
    private View mHeaderView;
    private HPMainAdapter mHPMainAdapter;
    private View viewTopTriangle;
    private FrameLayout fl_service;
    private ImageView iv_service_background;
    private CustomGirdView ll_service;
    private FrameLayout fl_subservice;
    private CustomGirdView ll_subservice;
    private RecyclerView ll_compete;
    private RelativeLayout competeRl;
    private LinearLayout ll_service_spread;

    private LinearLayout commonNoticeLayout;
    private VerticalScrollView viewFlipper;
    private LinearLayout commonNoticeLayoutOneNotice;
    private ImageView commonNoticeClose;
    private ImageView competeBgIv;
    //banner和服务的颜色
    private String serviceTextColor;
    private HomeSubServiceAdapter homeSubServiceAdapter;
    //下拉刷新内容颜色
    private String pullViewColor;
    private String homeSubServiceColorData;
    // Scroll bar.
    private int mContainerHeight;
    private RelativeLayout mScrollBarRl;
    private View mScrollBarBgView;
    private View mScrollBarView;
    private int mHorizontalScrollRange;
    /**
     * Becomes true once in onActivityCreated and is never cleared, so initData cannot fetch before
     * that callback.
     */
    private boolean isPrepared;
    /**
     * Mirrors the last value passed to setUserVisibleHint. isHPMainFragmentVisible ignores it when
     * this is the unique tab.
     */
    private boolean isVisible;
    private boolean isUniqueTabFragment;
    /**
     * True only between onResume and onPause. Until the first onResume, isHPMainFragmentVisible is
     * false, so refreshData and the visibility-driven loads do nothing.
     */
    private boolean isMainActivityResume;
    private HomeNavBean navBean;
    private String activeJumpType = "";
    private String activeJumpUrl = "";
    /**
     * initData fetches only while this is true. It changes only through setFirstLoad.
     */
    private boolean isFirstLoad = true;
    private DragPlayVideoPopupWindow videoPopupWindow;
    /**
     * Id of the last login guide shown, passed to LoginManager.toLogin when the prompt is tapped.
     */
    private int mGuideId;
    private Unbinder unbinder;
    private boolean isHPFragmentVisible;
    private boolean isActiveStyle = false;
    private int homeSubServiceColorType;
    /**
     * Index of the service item whose sub-service panel or popup was last opened, with -1 for none
     * yet. showSubServicePopWindow and showSubServiceData both read and write it.
     */
    private int lastPostion = -1;
    private HomeSubServicePopupWindow homeSubServicePopWindow;
    private boolean isShowSubService = false;
    /**
     * Running sum of the dy values seen by the main list's scroll listener. Only scrollToTop
     * resets it to 0.
     */
    private int scrollY = 0;
    /**
     * Section position reported by the presenter, with -1 for none. The scroll listener looks up
     * the laid-out item at this value plus 2.
     */
    private int mWorthBuyingPosition = -1;
    private int mNearbyStoresPosition = -1;
    /**
     * Makes doPostNavigationImgCount fire at most once per fragment instance, even if
     * showViewStyle runs again.
     */
    private boolean mNavigationImgCounted = false;
    /**
     * Set inside locationPermission, so the scroll listener triggers the permission flow at most
     * once per instance.
     */
    private boolean mIsLocationPermMethodCalled = false;
    private PermissionDesPopupWindow mPermissionDescPopupWindow;
    private String mallPushJumpUrl;
    private AnimatorSet moveAnimSet;
    private AnimationSet mTriangleAnimatorSet;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (FragmentActivity) context;
    }

    @Override
    protected HPMainPresenter getPresenter() {
        return new HPMainPresenter(mActivity, this);
    }

    /**
     * The new visibility is stored first, because isHPMainFragmentVisible reads isVisible.
     * Becoming visible refreshes dialogs and the login guide and may run the first load. The video
     * popup is hidden whenever the tab is not visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            if (isHPMainFragmentVisible()) {
                refreshData();
                initData();
            }
        } else {
            isVisible = false;
        }
        if (videoPopupWindow != null) {
            // Passes true to hide the popup while this tab is not visible, and false to show it
            // again.
            videoPopupWindow.hidePopupWindow(!isVisible);
        }
    }

    /**
     * All three flags must hold. setUserVisibleHint and onActivityCreated both call this, so
     * whichever of the two comes last starts the load. Four requests go out: the home index, the
     * bind-car guide, the pull-down activity and the home floors.
     */
    private void initData() {
        if (isPrepared && isVisible && isFirstLoad) {
            //重新获取数据
            mPresenter.doPostHomeIndex();
            requestBindCarGuide();
            //下拉活动请求
            mPresenter.doPostHomePullDownActive();
            //首页数据
            mPresenter.doPostHomeData();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // isPrepared is set before initData so that, if the tab is already visible, the first load
        // can start here.
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        initData();
        // Reapplies both 40dp-or-0 margins using the current isUniqueTabFragment, which the
        // SetUniqueTabFragmentEvent handler can change after initView.
        setHeaderViewTopMargin();
        setRefreshHeaderDefaultTopMargin();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before refreshData, because that call is skipped unless this flag is true.
        isMainActivityResume = true;

        refreshData();
        // Reloads the index only when LoginManager reports a login change.
        refreshHomeIndex();

        if (videoPopupWindow != null && isHPMainFragmentVisible()) {
            videoPopupWindow.resumePopupWindow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isMainActivityResume = false;

        if (videoPopupWindow != null) {
            videoPopupWindow.pausePopupWindow();
        }
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.fragment_hp_main, container, false);
        initView(mRootView);
        return mRootView;
    }

    private void initView(View rootView) {
        // Binding comes first so that all @BindView fields exist before anything else uses them.
        unbinder = ButterKnife.bind(this, rootView);
        if (getArguments() != null) {
            // Arguments are read before initHeaderView, because the header margin there depends on
            // isUniqueTabFragment.
            isUniqueTabFragment = getArguments().getBoolean(UNIQUE_TAB_FRAGMENT, false);
            navBean = (HomeNavBean) getArguments().getSerializable("navBean");
        }
        initHeaderView();
        //车宝首页背景
        showCheBaoHomePageStyle(false);
        // Needs navBean and the header views, so it must follow both the argument read and
        // initHeaderView.
        showViewStyle();

        // EventBus throws if the same subscriber is registered twice, so registration is guarded
        // in case the view is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The notice bar stays hidden until initNoticeTextView has at least one notice to show.
        commonNoticeLayout.setVisibility(View.GONE);
        viewFlipper.setVisibility(View.VISIBLE);
        commonNoticeLayoutOneNotice.setVisibility(View.GONE);
        commonNoticeClose.setImageResource(R.drawable.unitoll_now_bill_close_icon);


        mHPMainAdapter = new HPMainAdapter(mActivity);
        mXRecyclerView.setAdapter(mHPMainAdapter);

        mXRecyclerView.setPullRefreshEnabled(false);
        mXRecyclerView.setLoadingMoreEnabled(false);

        // Before the first layout pass the height is 0. Posting defers the read until after
        // layout, so the adapter receives the real container height.
        mXRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mContainerHeight = mXRecyclerView.getHeight();
                mHPMainAdapter.setContainerHeight(mContainerHeight);
            }
        });

        mHPMainAdapter.setHeaderView(mHeaderView);

        initListener();
        initRefreshLayout();

        mPresenter.initHomeData();
    }

    private void initHeaderView() {
        // Inflated with the list as parent but not attached. This gives it
        // RecyclerView.LayoutParams, which setHeaderViewTopMargin casts.
        mHeaderView = LayoutInflater.from(mActivity).inflate(R.layout.item_hp_main_header,
                mXRecyclerView, false);
        setHeaderViewTopMargin();
        fl_service = (FrameLayout) mHeaderView.findViewById(R.id.fl_service);
        iv_service_background = (ImageView) mHeaderView.findViewById(R.id.iv_service_background);
        ll_service = (CustomGirdView) mHeaderView.findViewById(R.id.ll_service);
        fl_subservice = (FrameLayout) mHeaderView.findViewById(R.id.fl_subservice);
        ll_subservice = (CustomGirdView) mHeaderView.findViewById(R.id.ll_subservice);
        ll_service_spread = (LinearLayout) mHeaderView.findViewById(R.id.ll_service_spread);
        viewTopTriangle = mHeaderView.findViewById(R.id.view_service_top_triangle);

        commonNoticeLayout = (LinearLayout) mHeaderView.findViewById(R.id.commonNoticeLayout);
        viewFlipper = (VerticalScrollView) mHeaderView.findViewById(R.id.viewFlipper);
        commonNoticeLayoutOneNotice = (LinearLayout) mHeaderView.findViewById(R.id.commonNoticeLayoutOneNotice);
        commonNoticeClose = (ImageView) mHeaderView.findViewById(R.id.commonNoticeClose);
        competeRl = (RelativeLayout) mHeaderView.findViewById(R.id.compete_rl);
        ll_compete = (RecyclerView) mHeaderView.findViewById(R.id.ll_compete);
        competeBgIv = (ImageView) mHeaderView.findViewById(R.id.compete_bg_iv);
        mScrollBarRl = (RelativeLayout) mHeaderView.findViewById(R.id.scroll_bar_rl);
        mScrollBarBgView = mHeaderView.findViewById(R.id.scroll_bar_bg);
        mScrollBarView = mHeaderView.findViewById(R.id.scroll_bar_view);

        // The service grid starts with an adapter and null data and is filled later by
        // updateServiceUI. Passing this lets the adapter call back into the fragment.
        ll_service.setAdapter(new HomeServiceAdapter(mActivity, this, null));
        ll_compete.setAdapter(new HPMainCompeteAdapter(mActivity));
        // Starts the inline sub-service panel and its spread row hidden, with isShowSubService
        // false.
        showSubServiceData(0, null, true);

        // The triangle animation must exist before showSubServiceData, called with isHide false,
        // starts it on viewTopTriangle.
        initTriangleAnimator();
    }

    private void initTriangleAnimator() {
        // Timeline: the rotation runs from 100 to 110 ms and the fade-in from 110 to 120 ms, so
        // the triangle shows after about 120 ms. That matches the 120 ms start delay of an
        // expanding changeSubServiceHeight. The view starts GONE and is made VISIBLE in
        // onAnimationEnd.
        viewTopTriangle.setVisibility(View.GONE);
        mTriangleAnimatorSet = new AnimationSet(mActivity, null);
        //三角形旋转45度
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 45.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(10);
        rotateAnimation.setStartOffset(100);
        mTriangleAnimatorSet.addAnimation(rotateAnimation);
        //透明动画 由不可见-->可见
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(10);
        alphaAnimation.setStartOffset(110);
        mTriangleAnimatorSet.addAnimation(alphaAnimation);
        //动画结束后保留动画效果
        mTriangleAnimatorSet.setFillAfter(true);
        mTriangleAnimatorSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //animation结束后就将视图设置为可见
                viewTopTriangle.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void setHeaderViewTopMargin() {
        // The cast relies on the header having been inflated with the list as parent (see
        // initHeaderView).
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) mHeaderView.getLayoutParams();
        lp.topMargin = isUniqueTabFragment ? 0 : DisplayUtil.formatDipToPx(mActivity, 40);
        mHeaderView.setLayoutParams(lp);
    }

    public void refreshData() {
        if (!isHPMainFragmentVisible()) {
            return;
        }

        // Both requests go through the presenter only while the tab is visible, so hidden tabs do
        // not pop dialogs or login prompts.
        mPresenter.requestDialog(false);
        //引导登录
        mPresenter.requestGuideLogin();
    }

    @Override
    public int getComeFrom() {
        // Reads the parent's value and then resets it to FROM_OTHER, so each value is returned
        // once and a second call gets FROM_OTHER. The parent must be an HPFragment.
        int comeFrom = ((HPFragment) getParentFragment()).getComeFrom();
        ((HPFragment) getParentFragment()).setComeFrom(CountClickManager.FROM_OTHER);
        return comeFrom;
    }

    @Override
    public void updateLoginFloatingWindow(GuideLoginBean mGuideLoginBean) {
        // A null bean only hides the prompt. No timer is scheduled and no show count is sent.
        if (mGuideLoginBean == null) {
            llChebaoLoginView.setVisibility(View.GONE);
            return;
        }
        llChebaoLoginView.setVisibility(View.VISIBLE);
        // The close icon appears only when closeButton is 1. The text and button come straight
        // from the bean.
        loginCloseIv.setVisibility(mGuideLoginBean.getCloseButton() == 1 ? View.VISIBLE : View.GONE);
        tvLoginTips.setText(mGuideLoginBean.getConcent());
        loginBtnTv.setText(mGuideLoginBean.getButton());

        int effectType = mGuideLoginBean.getEffectType();
        int effectTime = mGuideLoginBean.getEffectTime();
        mGuideId = mGuideLoginBean.getId();
        if (effectType == 1 && effectTime > 0) {
            // effectTime is in seconds. Example: 5 → DISMISS_LOGIN_FLOATING_WINDOW after 5000 ms.
            // Closing the window removes that message in onClick.
            mPresenter.sendMessageDelay(HPMainModel.DISMISS_LOGIN_FLOATING_WINDOW, null, effectTime * 1000, true);
        }
        // The show statistic is posted on every non-null update, whether or not a timer was
        // scheduled.
        NewDataCountManager.getInstance(mActivity).doPostClickCount("SY_FloatWindow_Whole_Login_2_FloatWindow_show_577");
    }

    @Override
    public void dismissLoginFloatingWindow() {
        llChebaoLoginView.setVisibility(View.GONE);
    }

    @Override
    public void setWorthBuyingPosition(int worthBuyingPosition) {
        mWorthBuyingPosition = worthBuyingPosition;
        // The field is always stored, but it is passed to the list only once the bound view
        // exists. onDspAdRemoved also goes through here.
        if (mXRecyclerView != null) {
            mXRecyclerView.setWorthBuyingPosition(mWorthBuyingPosition);
        }
    }

    @Override
    public void setNearbyStoresPosition(int nearbyStoresPosition) {
        mNearbyStoresPosition = nearbyStoresPosition;
    }

    @Override
    public boolean isFloatPopupWindowVisible() {
        // Without a video popup this is false.
        return videoPopupWindow != null ? videoPopupWindow.isFloatPopupWindowVisible() : false;
    }

    @Override
    public boolean isHPMainFragmentVisible() {
        // Returns false without a parent, and the cast below assumes the parent is an HPFragment.
        if (getParentFragment() == null) {
            return false;
        }

        // Caches the parent's answer in isHPFragmentVisible before using it.
        isHPFragmentVisible = ((HPFragment) getParentFragment()).isHPFragmentVisible();
        if (!isMainActivityResume || !isHPFragmentVisible) {
            return false;
        }

        // A unique tab counts as visible without any user-visible hint. Otherwise the last hint
        // decides.
        return isUniqueTabFragment || isVisible;
    }

    @Override
    public void setFirstLoad(boolean isFirstLoad) {
        this.isFirstLoad = isFirstLoad;
    }

    @Override
    public void refreshCompleted() {
        mRefreshLayout.refreshComplete();
    }

    /**
     * 根据活动栏更换首页布局背景
     */
    private void showViewStyle() {
        // Defaults apply when navBean is null, when its otherConfig JSON is empty, or when parsing
        // returns null. Fields that are set take values from the nav bean and from that parsed
        // JSON.
        String background_url = "";
        String background_color = "#222222";
        String myservice_color_data = "#ffffff";
        String footer_bg_color_data = "#f2f2f2";
        int myservice_color_type = 1;
        int footer_bg_color_type = 1;

        if (navBean != null) {
            background_color = navBean.getActNavColorData();
            background_url = navBean.getActNavColorUrl();
            homeSubServiceColorType = navBean.getChildColorType();
            homeSubServiceColorData = navBean.getChildColorData();
            pullViewColor = navBean.getPullDownColor();//下拉内容颜色
            String otherConfig = navBean.getOtherConfig();
            if (!TextUtils.isEmpty(otherConfig)) {
                HomeNavBean.OtherConfigBean otherConfigBean = StringUtils.getObjFromJsonString(otherConfig, HomeNavBean.OtherConfigBean.class);
                if (otherConfigBean != null) {
                    myservice_color_type = otherConfigBean.getMy_server_color_type();
                    myservice_color_data = otherConfigBean.getMy_server_color_data();
                    footer_bg_color_type = otherConfigBean.getFoot_bg_color_type();
                    // An empty footer color falls back to the same default as above, so the '#'
                    // check below sees a color string.
                    footer_bg_color_data = TextUtils.isEmpty(otherConfigBean.getFoot_bg_color_data()) ? "#f2f2f2" : otherConfigBean.getFoot_bg_color_data();
                    serviceTextColor = otherConfigBean.getFourkk_color_data();
                }
            }
        }
        // The pull-content color falls back to the default and is passed at once to the refresh
        // layout, with type 1 and the presenter's current on/off state.
        pullViewColor = !TextUtils.isEmpty(pullViewColor) ? pullViewColor : "#222222";
        setOpenPullDownActive(mPresenter.isOpenPullDownActive(), 1, pullViewColor);
        // serviceTextColor is read later by updateServiceUI, so it must be resolved here first.
        serviceTextColor = TextUtils.isEmpty(serviceTextColor) ? "#ffffff" : serviceTextColor;
        // Type 2, or empty data, collapses to type 1 with an empty string. showSubServiceData then
        // uses its own "#171717" default and the popup receives an empty color.
        if (homeSubServiceColorType == 2 || TextUtils.isEmpty(homeSubServiceColorData)) {
            homeSubServiceColorType = 1;
            homeSubServiceColorData = "";
        }

        // Active style means a background image URL is present. onClick checks this flag to decide
        // whether the image opens activeJumpUrl, and updateServiceUI passes it to the service
        // adapter.
        isActiveStyle = !TextUtils.isEmpty(background_url);
        UIUtil.setBackground(getActivity(), fl_service, 1, background_color, 0);
        iv_service_background.setVisibility(isActiveStyle ? View.VISIBLE : View.GONE);
        if (isActiveStyle && !mNavigationImgCounted) {
            mNavigationImgCounted = true;
            mPresenter.doPostNavigationImgCount(navBean.getImgId());
        }
        ImageLoader.load(mActivity, iv_service_background, background_url);

        //竞品区域
        if (TextUtils.isEmpty(myservice_color_data)) {
            myservice_color_data = "#ffffff";
            myservice_color_type = 1;
        }
        if (myservice_color_type == 1) {
            competeBgIv.setVisibility(View.GONE);
            // Color.parseColor throws IllegalArgumentException on strings it cannot parse. Only
            // values starting with '#' are parsed, and anything else leaves the background
            // unchanged.
            if (myservice_color_data.startsWith("#")) {
                competeRl.setBackgroundColor(Color.parseColor(myservice_color_data));
            }
        } else {
            // For any type other than 1, the data is treated as an image URL and shown in
            // competeBgIv over a transparent strip.
            competeRl.setBackgroundResource(R.color.transparent);
            competeBgIv.setVisibility(View.VISIBLE);

            ImageLoader.load(mActivity, competeBgIv, myservice_color_data);
        }
        //商品列表背景
        if (footer_bg_color_type == 1 && footer_bg_color_data.startsWith("#")) {
            mXRecyclerView.setBackgroundColor(Color.parseColor(footer_bg_color_data));
        }
    }

    @Override
    public void setOpenPullDownActive(boolean openPullDownActive, int type, String pullDownColor) {
        // An empty color from the caller falls back to pullViewColor resolved in showViewStyle.
        pullDownColor = TextUtils.isEmpty(pullDownColor) ? pullViewColor : pullDownColor;
        mRefreshLayout.setOpenPullDownActive(openPullDownActive, type, pullDownColor);
    }

    @Override
    public void changeRlHomePageTab(int position) {
        ((HPFragment) getParentFragment()).changeRlHomePageTab(position);
    }

    @Override
    public void handleHeaderView(boolean isPullToTab, String color) {
        ((HPFragment) getParentFragment()).handleHeaderView(isPullToTab, color);
    }

    @Override
    public void showCheBaoHomePageStyle(boolean isOnScrollChanged) {
        boolean daynight = false;
        int day_night = 0;
        if (navBean != null) {
            // Stores the parsed color value in day_night and compares it with 1 in one step. For
            // example, "1" gives dark style (true), and any other parsed value gives false.
            daynight = (day_night = StringUtils.stringToInt(navBean.getColor())) == 1;
            // Jump type 1 maps to "APP" and every other value to "H5". The pair is used when the
            // active background image is tapped.
            activeJumpType = navBean.getActJumpType() == 1 ? "APP" : "H5";
            activeJumpUrl = navBean.getActJumpUrl();
        }
        // On the first call the dark flag from navBean seeds the presenter. During scrolling the
        // presenter's current flag is pushed to MainActivity instead.
        if (!isOnScrollChanged) {
            mPresenter.initIsDark(daynight);
            if (mActivity != null && (mActivity instanceof MainActivity)) {
                ((MainActivity) mActivity).setHomePageDarkStyle(day_night == 1);
            }
        } else {
            daynight = mPresenter.isDarkStyle();
            if (mActivity != null && (mActivity instanceof MainActivity)) {
                ((MainActivity) mActivity).setHomePageDarkStyle(daynight);
            }
        }
    }

    @Override
    public void updateCompeteUI(List<HomeCompeteBean> listdata) {
        RecyclerView.Adapter competeAdapter = ll_compete.getAdapter();
        // Adapters of any other type are ignored, so the data is dropped silently.
        if (competeAdapter instanceof HPMainCompeteAdapter) {
            ((HPMainCompeteAdapter) competeAdapter).setData(listdata);
        }
    }

    @Override
    public void updateServiceUI(List<HomeServiceBean> listdata) {
        ListAdapter serviceAdapter = ll_service.getAdapter();
        if (serviceAdapter instanceof HomeServiceAdapter) {
            HomeServiceAdapter homeServiceAdapter = (HomeServiceAdapter) serviceAdapter;
            // The active style and text color come from showViewStyle, which initView runs before
            // any data can arrive.
            homeServiceAdapter.setActiveStyle(isActiveStyle);
            homeServiceAdapter.changeStatue(listdata, serviceTextColor);
        }
    }

    private void initListener() {
        commonNoticeClose.setOnClickListener(this);
        iv_service_background.setOnClickListener(this);
        homepageMallPushLayout.setOnClickListener(this);
        loginCloseIv.setOnClickListener(this);
        loginBtnTv.setOnClickListener(this);
        tvLoginTips.setOnClickListener(this);

        ll_compete.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The screen width is a float, so the division below is floating point, not
                // integer.
                float width = DisplayUtil.getScreenWidthInPx(mActivity);
                mHorizontalScrollRange = recyclerView.computeHorizontalScrollRange();
                // The scroll bar moves in proportion to the strip: dx / (content range − screen
                // width) × (track width − thumb width). Example: range 1500, screen 1080, track
                // 100, thumb 40 and dx 42 give 42 / 420 × 60 = 6px added to the current
                // translation.
                float translationX = dx / (mHorizontalScrollRange - width)
                        * (mScrollBarBgView.getWidth() - mScrollBarView.getWidth());
                mScrollBarView.setTranslationX(mScrollBarView.getTranslationX() + translationX);
            }
        });

        mXRecyclerView.addOnScrollListener(recyclerViewScrollListener);
    }

    private RecyclerView.OnScrollListener recyclerViewScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // RecyclerView calls onScrolled with dy 0 after a layout change, so that branch resets
            // the tab margin to 40dp and re-evaluates the refresh header. Real scrolls take the
            // else branch.
            scrollY += dy;
            if (dy == 0) {
                int pageTabTopMargin = DisplayUtil.formatDipToPx(mActivity, 40);
                setHomePageTabTopMargin(pageTabTopMargin);

                //不在unique tab，且title topmargin >= 40dp时，需要显示header;否则，隐藏header
                setPullRefreshViewVisible(pageTabTopMargin);
            } else {
                // Any real scroll collapses an open inline sub-service panel.
                hideSubServiceView();
                // isScroll stays 0 while scrollY is no more than the header height minus the strip
                // height, and becomes 1 after that. Example: header 800 and strip 200 give 0 at
                // scrollY 600 and 1 at 601. Both action-bar messages carry it after 10 ms.
                int isScroll = mHeaderView.getHeight() - competeRl.getHeight() >= scrollY ? 0 : 1;
                mPresenter.sendMessageDelay(HPMainModel.UPDATEBACKCOLOR_ACTIOBAR, isScroll, 10, false);
                mPresenter.sendMessageDelay(HPMainModel.UPDATEICON_ACTIOBAR, isScroll, 10, false);

                Log.i("Scroll", "onScrolled: scrollY: " + scrollY);
                // The back-to-top button shows once the running scroll passes twice the list
                // height. For example, a 1600px list shows it after more than 3200px.
                int hideBackTopWhenScrollY = mXRecyclerView.getHeight() * 2;
                boolean isShowBackTop = scrollY > hideBackTopWhenScrollY;
                if (mActivity != null && (mActivity instanceof MainActivity)) {
                    ((MainActivity) mActivity).setShowBackTop(isShowBackTop);
                }

                if (mWorthBuyingPosition >= 0) {
                    // Adds the same offset of 2 used for the nearby-stores lookup below. If that
                    // item is not laid out, findViewByPosition returns null and nothing changes.
                    int itemPosition = mWorthBuyingPosition + 2;
                    View itemView = mXRecyclerView.getLayoutManager().findViewByPosition(itemPosition);
                    if (itemView != null) {
                        // The item's top drives the tab margin, the refresh header visibility and
                        // the reset event, so these follow the section as it moves.
                        setHomePageTabTopMargin(itemView.getTop());

                        setPullRefreshViewVisible(itemView.getTop());

                        resetWorthBuyingState(itemView.getTop());
                    }
                }

                // Triggers the permission flow only once, the first time the nearby-stores item is
                // laid out while scrolling.
                if (!mIsLocationPermMethodCalled && mNearbyStoresPosition >= 0
                        && mXRecyclerView.getLayoutManager().findViewByPosition(mNearbyStoresPosition + 2) != null) {
                    locationPermission();
                }
            }
        }
    };

    /**
     * With EasyPermissions, this method is called again after request code 102 is granted.
     * onPermissionsDenied checks the same code.
     */
    @AfterPermissionGranted(102)
    public void locationPermission() {
        // Set before any check, so even a denied or skipped flow is not retried by the scroll
        // listener.
        mIsLocationPermMethodCalled = true;
        if (PermissionManager.hasLocationPerm(mActivity)) {
            LocationUtils.getInstance().initBaiduMap(mActivity, true);
        } else {
            long denyHomeLocationPermTime = SharedPreferencesUtils.getInstance().getLong("denyHomeLocationPermTime", 0);
            // Asks only if no denial time was saved (0) or if DateUtils.isSeveralDaysAgo reports
            // the saved denial as 3 days old. The explanation popup is shown before the system
            // request.
            if (denyHomeLocationPermTime <= 0 || DateUtils.isSeveralDaysAgo(denyHomeLocationPermTime, 3)) {
                showPermissionDesPopWindow("位置",
                        "根据您的位置信息为您推荐周边的生活服务", Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                PermissionManager.requestLocationPerm(this);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        dismissPermissionDesPopWindow();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Saves the denial time only for code 102. The next locationPermission call reads that
        // time to decide whether to ask again.
        if (requestCode == 102) {
            SharedPreferencesUtils.getInstance().saveData("denyHomeLocationPermTime", System.currentTimeMillis());
        }
        dismissPermissionDesPopWindow();
    }

    /**
     * 设置标题和下拉区域是否显示
     * <p>
     * 仅在非unique tab页面
     */
    public void setPullRefreshViewVisible(int visibility) {
        // The argument is a pixel top value compared with 40dp, not a View visibility constant. A
        // unique tab never changes the header.
        if (isUniqueTabFragment) {
            return;
        }

        int defaultTopMargin = DisplayUtil.formatDipToPx(mActivity, 40);
        // Values of at least 40dp show the refresh header. The dy 0 scroll branch passes exactly
        // 40dp, so it always shows it.
        if (visibility >= defaultTopMargin) {
            mRefreshLayout.setHeaderViewVisible(View.VISIBLE);
        } else {
            mRefreshLayout.setHeaderViewVisible(View.GONE);
        }
    }

    private void resetWorthBuyingState(int visibility) {
        // The reset event is posted only while the section's top is below the list's top edge.
        if (visibility > 0) {
            EventBus.getDefault().post(new ResetWorthBuyingStateEvent());
        }
    }

    public void setHomePageTabTopMargin(int margin) {
        // The margin reaches its subscribers only through this EventBus event.
        EventBus.getDefault().post(new SetHomePageTabTopMarginEvent(margin));
    }

    public void scrollToTop() {
        if (mXRecyclerView != null) {
            mXRecyclerView.stopScroll();
            ((GridLayoutManager) mXRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            // Sends the same action-bar messages as the scroll listener with isScroll 0, the
            // at-top state.
            mPresenter.sendMessageDelay(HPMainModel.UPDATEBACKCOLOR_ACTIOBAR, 0, 10, false);
            mPresenter.sendMessageDelay(HPMainModel.UPDATEICON_ACTIOBAR, 0, 10, false);
            // scrollY is only a running sum of dy, so a direct jump to the top must reset it by
            // hand.
            scrollY = 0;
            if (mActivity != null && (mActivity instanceof MainActivity)) {
                ((MainActivity) mActivity).setShowBackTop(false);
            }
        }
    }

    private void hideSubServiceView() {
        if (isShowSubService) {
            // The flag is cleared before collapsing, so later scroll events do not start another
            // 90dp collapse.
            isShowSubService = false;
            changeSubServiceHeight(false, DisplayUtil.formatDipToPx(mActivity, 90));
        }
    }

    private void initRefreshLayout() {
        setRefreshHeaderDefaultTopMargin();

        mRefreshLayout.hideFooterView();
        mRefreshLayout.setRefreshLayoutScrollListener(this);
        mRefreshLayout.setOnHeaderRefreshListener(new HPPullToRefreshRelativeLayout.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(HPPullToRefreshRelativeLayout refreshLayout) {
                // The cover view stays visible from the start of the refresh until
                // onHeaderRefreshEnding hides it.
                coverView.setVisibility(View.VISIBLE);
                mPresenter.onRefresh();
                requestBindCarGuide();
                ((HPFragment) getParentFragment()).doPostMailCount();
                // A refresh also hides the inline sub-service panel without animation.
                showSubServiceData(0, null, true);

                NewDataCountManager.getInstance(mActivity).clickCount("SY_Background_Whole_Other_2_Image_toggle", "type", "刷新");
            }

            @Override
            public void onHeaderRefreshEnding() {
                coverView.setVisibility(View.GONE);
            }
        });
        mRefreshLayout.setToNextPageListener(new HPPullToRefreshRelativeLayout.ToNextPageListener() {
            @Override
            public void toNextPageListener(HPPullToRefreshRelativeLayout view) {
                // Paging to the next view posts JUMP_TO_TWO_LEVEL after 500 ms and hides the
                // activity's navigation bar. resetPullToRefreshLayoutView shows the bar again.
                mPresenter.sendEmptyMessage(HPMainModel.JUMP_TO_TWO_LEVEL, 500);
                mRefreshLayout.showAllView();
                if (mActivity != null && (mActivity instanceof MainActivity)) {
                    ((MainActivity) mActivity).setNavigationBarVisibility(false);
                }
            }
        });
    }

    private void setRefreshHeaderDefaultTopMargin() {
        mRefreshLayout.setHeaderViewDefaultTopMargin(isUniqueTabFragment ? 0 :
                DisplayUtil.formatDipToPx(mActivity, 40));
    }

    @Override
    public void onRefreshLayoutScroll(HPPullToRefreshRelativeLayout refreshLayout,
                                      int maxScrollHeight, int currentScrollY, boolean isUp) {
        // While pulling up, alpha falls linearly and reaches 0 at 100: maxScrollHeight 30 gives 1
        // − 30/100 = 0.7, and 100 or more gives 0. Zero or less, or a downward move, gives 1.
        float alpha = 1f;
        if (isUp) {
            if (maxScrollHeight <= 0) {
                alpha = 1f;
            } else if (maxScrollHeight < 100) {
                alpha = 1 - (float) maxScrollHeight / 100;
            } else {
                alpha = 0f;
            }
        } else {
            alpha = 1f;
        }
        ((HPFragment) getParentFragment()).handleScrollChanged(currentScrollY, alpha);
    }


    @Override
    public void showFlueCardView(FuelCardBean fuelCardBean) {
        // A new FuelCardView is built, centered, on every call and handed to the parent to
        // display.
        FuelCardView fuelcard = new FuelCardView(mActivity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        fuelcard.setLayoutParams(layoutParams);
        fuelcard.setTemplateType(fuelCardBean);
        ((HPFragment) getParentFragment()).showFuelCard(fuelcard);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
            case R.id.tv_login_tips:
                // Both the prompt text and its button start the login flow with the id of the last
                // shown guide.
                LoginManager.getInstance().toLogin(mActivity, mGuideId);
                NewDataCountManager.getInstance(mActivity).doPostClickCount("SY_FloatWindow_Whole_Login_2_Button_click_573");
                break;
            case R.id.commonNoticeClose:
                mPresenter.closeNotice();
                commonNoticeLayout.setVisibility(View.GONE);
                break;
            case R.id.homepage_mall_push_layout:
                // Opens the stored URL, stops the arrow and layout animations and ends the
                // AnimatorSet before hiding the tip.
                UIUtil.gotoJpWeb(mActivity, mallPushJumpUrl, null, null);
                mallPushViewRightArrowIv.clearAnimation();
                homepageMallPushLayout.clearAnimation();
                if (moveAnimSet != null) {
                    moveAnimSet.end();
                }
                homepageMallPushLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_service_background:
                // The background image opens a page only in active style, which requires a
                // background URL.
                if (isActiveStyle) {
                    UIUtil.handlePageJump(mActivity, activeJumpType, activeJumpUrl, "", "jumpCmd", "");
                    NewDataCountManager.getInstance(mActivity).clickCount("SY_Background_Whole_Other_2_Image_click", "url", activeJumpUrl);
                }
                break;
            case R.id.login_close_iv:
                dismissLoginFloatingWindow();
                // Removes the pending auto-dismiss message scheduled in updateLoginFloatingWindow,
                // so it cannot fire after a manual close.
                mPresenter.removeMessages(HPMainModel.DISMISS_LOGIN_FLOATING_WINDOW);
                NewDataCountManager.getInstance(mActivity).doPostClickCount("SY_FloatWindow_Login_Other_2_FloatWindow_close");
                break;
            default:
                break;
        }
    }

    @Override
    public void updateIconActionBar(int mailCount) {
    }

    @Override
    public void setTabActionBarAddRLVisibility(int visibility) {
        ((HPFragment) getParentFragment()).setTabActionBarAddRLVisibility(visibility);
    }

    @Override
    public void setPlusCornerParams(String desc, float bgImgWidth, float bgImgHeight) {
        ((HPFragment) getParentFragment()).setPlusCornerParams(desc, bgImgWidth, bgImgHeight);
    }

    @Override
    public void setPlusCornerIVVisibility(int visibility) {
        ((HPFragment) getParentFragment()).setPlusCornerIVVisibility(visibility);
    }

    @Override
    public void setOnGlobalSearchRlClickListener() {
        ((HPFragment) getParentFragment()).setOnGlobalSearchRlClickListener();
    }

    @Override
    public void showUpgradeDialog(GlobalDialogBean bean) {
        // Every global dialog method here goes through UIUtil.showDialogFragment with the same
        // "globalDialogTag".
        VersionUpgradeDialog dialog = VersionUpgradeDialog.newInstance(bean);
        UIUtil.showDialogFragment(mActivity, dialog, "globalDialogTag");
    }

    @Override
    public void showPushRemindDialog(GlobalDialogBean bean) {
        PushRemindDialog dialog = PushRemindDialog.newInstance(bean);
        UIUtil.showDialogFragment(mActivity, dialog, "globalDialogTag");
    }

    @Override
    public void showSingleBtnDialog(GlobalDialogBean bean) {
        SingleBtnDialog dialog = SingleBtnDialog.newInstance(bean);
        UIUtil.showDialogFragment(mActivity, dialog, "globalDialogTag");
    }

    @Override
    public void showForceUpgradeDialog(GlobalDialogBean bean) {
        ForceUpgradeDialog dialog = ForceUpgradeDialog.newInstance(bean);
        UIUtil.showDialogFragment(mActivity, dialog, "globalDialogTag");
    }

    @Override
    public void showCoinDialog(GlobalDialogBean bean) {
        CoinDialog dialog = CoinDialog.newInstance(bean);
        UIUtil.showDialogFragment(mActivity, dialog, "globalDialogTag");
    }

    @Override
    public void showBindCardDialog(GlobalDialogBean bean) {
        BindCardDialog dialog = BindCardDialog.newInstance(bean);
        UIUtil.showDialogFragment(mActivity, dialog, "globalDialogTag");
    }

    /**
     * 显示小窗口
     */
    @Override
    public void showVideoPopupWindow(DragPlayVideoPopupWindow popupWindow) {
        // Any previous popup is dismissed before being replaced, so the fragment holds at most
        // one. Passing null just clears it.
        if (videoPopupWindow != null) {
            videoPopupWindow.dismissPopupWindow();
        }
        videoPopupWindow = popupWindow;
        if (videoPopupWindow != null) {
            videoPopupWindow.showPopupWindow();
        }
    }

    @Override
    public void showBindCarGuideLayout(final HPBindCarGuideBean bean) {
        // With no bean, or no login token, the guide is hidden and nothing below runs.
        if (bean == null || TextUtils.isEmpty(LoginManager.token)) {
            homepageBindCarRl.setVisibility(View.GONE);
            return;
        }

        // Only status "1" makes the guide visible. The content and listeners are still set for
        // other statuses.
        homepageBindCarRl.setVisibility("1".equals(bean.getStatus()) ? View.VISIBLE : View.GONE);
        ImageLoader.load(mActivity, homepageBindCarIv, bean.getImg_url());
        homepageBindCarTitleTv.setText(bean.getTitle());
        homepageBindCarDescTv.setText(bean.getDesc());
        homepageBindCarBtn.setText(bean.getButton_text());
        // Guides whose jump URL holds the notification command get a white-on-filled button. All
        // others get the outlined style.
        boolean isNotificationGuide = bean.getJump_url().contains("jumpCmd==toOpenNotification");
        homepageBindCarBtn.setTextColor(isNotificationGuide ? Color.WHITE : 0xffd1a86a);
        homepageBindCarBtn.setBackgroundResource(isNotificationGuide ? R.drawable.bg_ff6946_corners30
                : R.drawable.border_d1a86a_corners30_1px);

        homepageBindCarRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean == null) {
                    return;
                }
                UIUtil.jump(mActivity, StringUtils.stringToInt(bean.getJump_type()), bean.getJump_url());
                homepageBindCarRl.setVisibility(View.GONE);
                // Only notification guides use a named click statistic. Others pass an empty event
                // name.
                NewDataCountManager.getInstance(mActivity).doPostClickCount(isNotificationGuide
                        ? "SY_FloatWindow_SysNoti_Other_2_Button_click" : "");
            }
        });
        homepageBindCarCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                homepageBindCarRl.setVisibility(View.GONE);
                NewDataCountManager.getInstance(mActivity).doPostClickCount(isNotificationGuide
                        ? "SY_FloatWindow_SysNoti_Other_2_Icon_close" : "");
            }
        });
    }

    @Override
    public void initSearchWordsTextView(List<String> specialEffectWords) {
        ((HPFragment) getParentFragment()).initSearchWordsTextView(specialEffectWords);
    }

    @Override
    public void resetPullToRefreshLayoutView() {
        // Undoes toNextPageListener: restores the header margin and shows MainActivity's
        // navigation bar again.
        mRefreshLayout.resetHeaderTopMargin();

        if (mActivity != null && (mActivity instanceof MainActivity)) {
            ((MainActivity) mActivity).setNavigationBarVisibility(true);
        }
    }

    @Override
    public boolean isHPFragmentVisible() {
        // The instanceof check returns false for no parent or for another fragment type, so this
        // one never throws on the cast.
        if (!(getParentFragment() instanceof HPFragment)) {
            return false;
        }

        return ((HPFragment) getParentFragment()).isHPFragmentVisible();
    }

    public void refreshHomeIndex() {
        if (getParentFragment() == null) {
            return;
        }

        // LoginManager.isLoginChanged is a static flag consumed here. It is reset after one
        // reload, so later resumes do nothing until the login changes again.
        if (LoginManager.isLoginChanged) {
            mPresenter.doPostHomeIndex();
            requestBindCarGuide();
            LoginManager.isLoginChanged = false;
            // After a login change the list jumps to the top and the scroll state resets.
            scrollToTop();
        }
    }

    private void requestBindCarGuide() {
        // Without a token the presenter receives a null guide. With one, the guide is fetched
        // through doPostHomeSuspend.
        if (TextUtils.isEmpty(LoginManager.token)) {
            mPresenter.showBindCarGuideLayout(null);
        } else {
            mPresenter.doPostHomeSuspend();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The video popup and the permission description popup are both dismissed, so neither
        // outlives the fragment.
        if (videoPopupWindow != null) {
            videoPopupWindow.dismissPopupWindow();
            videoPopupWindow = null;
        }
        dismissPermissionDesPopWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSYEvent(HomePageEvent event) {
        if (event == null) {
            return;
        }
        // Events arrive on the main thread and are handed to the presenter unchanged.
        mPresenter.handleAPPEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHPFragmentHiddenChanged(HPFragmentHiddenChangedEvent event) {
        // Becoming unhidden refreshes dialogs and the login guide. The popup's hidden state is
        // then recomputed from the full visibility check.
        if (!event.isHidden()) {
            refreshData();
        }

        if (videoPopupWindow != null) {
            videoPopupWindow.hidePopupWindow(!isHPMainFragmentVisible());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDspAdRemoved(DspAdRemovedEvent event) {
        // Moves the stored position back by one. Values of 0 and -1 stay as they are.
        if (mWorthBuyingPosition > 0) {
            int newPosition = mWorthBuyingPosition - 1;
            setWorthBuyingPosition(newPosition);
        }
    }

    @Override
    public void initNoticeTextView(ArrayList<NoticeBean> textList) {
        ArrayList<View> views = new ArrayList<>();
        for (final NoticeBean noticeBean : textList) {
            // Only notices whose os_show is 1 or 3 are shown. All others are skipped.
            if (noticeBean.getOs_show() == 1 || noticeBean.getOs_show() == 3) {
                // This local deliberately shadows the commonNoticeLayout field. Each notice gets
                // its own inflated row, while the field used after the loop is the header's bar.
                LinearLayout commonNoticeLayout = (LinearLayout) LayoutInflater.from(mActivity)
                        .inflate(R.layout.layout_common_notice_template_scroll_view, null);

                ImageView commonNoticeIcon = (ImageView) commonNoticeLayout.findViewById(R.id.commonNoticeIcon);
                TextView commonNoticeContent = (TextView) commonNoticeLayout.findViewById(R.id.commonNoticeContent);
                ImageLoader.load(mActivity, commonNoticeIcon, noticeBean.getIcon(), R.drawable.unitoll_now_bill_tips_icon);
                StringUtils.setStringText(commonNoticeContent, noticeBean.getTitle());
                commonNoticeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UIUtil.handlePageJump(mActivity,
                                noticeBean.getJump_type(),
                                noticeBean.getJump_url(),
                                "", "jumpCmd", "");
                    }
                });
                views.add(commonNoticeLayout);
            }
        }

        // With no matching notices the bar keeps its earlier visibility, which initView sets to
        // GONE. A single notice turns off auto-flipping.
        if (views.size() >= 1) {
            viewFlipper.setViews(views);
            if (views.size() == 1) {
                viewFlipper.setAutoStart(false);
                viewFlipper.stopFlipping();
            }
            commonNoticeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateMallShowTips(MallShowTipsBean bean) {
        if (bean == null) {
            return;
        }
        // Earlier animations are cleared and one AnimatorSet is reused across updates. The jump
        // URL stored here is opened when the tip is tapped.
        if (bean.isShow()) {
            homepageMallPushLayout.clearAnimation();
            mallPushViewRightArrowIv.clearAnimation();
            if (moveAnimSet == null) {
                moveAnimSet = new AnimatorSet();
            }
            MyAnimationUtil.playMallPushStartAnimator(mActivity, moveAnimSet,
                    homepageMallPushLayout, mallPushViewRightArrowIv);
            ImageLoader.load(mActivity, homepageMallPushViewIv, bean.getIcon(), R.drawable.default_img_210);
            homepageMallPushViewTv.setText(bean.getTips());
            mallPushJumpUrl = bean.getJump_url();
        } else {
            homepageMallPushLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 更新楼层及楼层下的推荐列表UI
     */
    @Override
    public void updateStorey(List<HPMainStoreyBean> dataList) {
        // Replaces the adapter's floor data. Its positions are the ones the presenter reports
        // through setWorthBuyingPosition and setNearbyStoresPosition.
        mHPMainAdapter.setData(dataList);
    }

    @Override
    public void showCommonDialog(GlobalDialogBean dialogBean) {
        // Dialog type 0 gets the single-image dialog. Every other type gets the image-and-text
        // one.
        DialogFragment dialog = dialogBean.getDialogType() == 0
                ? SingleImgDialog.newInstance(dialogBean, 0)
                : ImgAndTextDialog.newInstance(dialogBean);
        UIUtil.showDialogFragment(mActivity, dialog, "globalDialogTag");
    }

    /**
     * 显示二级菜单
     */
    public void showSubServicePopWindow(int position, List<HomeSubServiceBean> subServiceBeans, View view) {
        // A second tap on the same item while the popup is showing just closes it. Any other tap
        // closes the current popup and reopens it for the new item.
        if (lastPostion == position && homeSubServicePopWindow != null && homeSubServicePopWindow.isShowing()) {//第二次重复点击，隐藏
            dismissSubServicePopWindow();
            return;
        } else {
            dismissSubServicePopWindow();
        }

        // The popup is created lazily once and reused. lastPostion is shared with the inline panel
        // in showSubServiceData.
        if (homeSubServicePopWindow == null) {
            homeSubServicePopWindow = new HomeSubServicePopupWindow(mActivity);
        }

        homeSubServicePopWindow.setData(subServiceBeans);
        homeSubServicePopWindow.show(ll_service, homeSubServiceColorData, position);
        lastPostion = position;
    }

    /**
     * 隐藏服务二级菜单
     */
    public void dismissSubServicePopWindow() {
        if (homeSubServicePopWindow != null && homeSubServicePopWindow.isShowing()) {
            homeSubServicePopWindow.dismiss();
        }
    }

    public void showSubServiceData(int position, List<HomeSubServiceBean> subServiceBeans, boolean isHide) {
        // The hide case clears the panel without a height animation and returns.
        if (isHide) {
            isShowSubService = false;
            ll_service_spread.clearAnimation();
            ll_service_spread.setVisibility(View.GONE);
            fl_subservice.clearAnimation();
            fl_subservice.setVisibility(View.GONE);
            return;
        }
        boolean originShowing = isShowSubService;
        // Collapses when there is no data, or when the same item is tapped again while the panel
        // is open. Any other case opens the panel or moves it to the new item.
        if (subServiceBeans == null || (lastPostion == position && isShowSubService)) {
            ll_service_spread.clearAnimation();
            ll_service_spread.setVisibility(View.GONE);
            isShowSubService = false;
        } else {
            // The adapter is created on first use and updated afterwards, so ll_subservice keeps
            // one adapter.
            if (homeSubServiceAdapter == null) {
                homeSubServiceAdapter = new HomeSubServiceAdapter(mActivity, subServiceBeans);
                ll_subservice.setAdapter(homeSubServiceAdapter);
            } else {
                homeSubServiceAdapter.changeStatue(subServiceBeans);
            }
            homeSubServiceAdapter.setParentServicePosition(position);

            // An empty color falls back to "#171717" for both the triangle and the panel.
            String bgColorData = TextUtils.isEmpty(homeSubServiceColorData) ? "#171717" : homeSubServiceColorData;
            UIUtil.setBackground(mActivity, viewTopTriangle, 1, bgColorData, 0);
            UIUtil.setBackground(mActivity, fl_subservice, 1, bgColorData, 0);

            int screenWidth = DisplayUtil.getScreenWidthInPx(mActivity);
            // The screen is split into four columns. gapLeft centers the 20dp triangle in a
            // column. Example: a 1080px screen with 20dp as 60px gives (270 − 60) / 2 = 105, so
            // position 2 sits at 105 + 540 = 645.
            int gapLeft = (screenWidth / 4 - DisplayUtil.formatDipToPx(mActivity, 20)) / 2;
            // If the panel is already open the row slides from the last item, for example from 375
            // to 645 when moving from 1 to 2. Otherwise it starts and ends at the tapped item.
            int start = isShowSubService ? lastPostion : position;
            TranslateAnimation anim = new TranslateAnimation(gapLeft + screenWidth / 4 * start, gapLeft + screenWidth / 4 * position,
                    0, 0);//item宽度*item位置+三角形的偏移值
            anim.setFillAfter(true);
            anim.setDuration(100);
            ll_service_spread.setVisibility(View.VISIBLE);
            ll_service_spread.startAnimation(anim);
            viewTopTriangle.startAnimation(mTriangleAnimatorSet);
            lastPostion = position;
            isShowSubService = true;
        }
        // Height animates only on a change of state: it collapses to 0 when the panel is now
        // closed, and grows from 0 when it has just opened. Moving between items keeps the 90dp
        // height.
        if (!isShowSubService) {
            changeSubServiceHeight(false, DisplayUtil.formatDipToPx(mActivity, 90));
        } else if (isShowSubService && !originShowing) {
            LinearLayout.LayoutParams subserviceLp = (LinearLayout.LayoutParams) fl_subservice.getLayoutParams();
            // The height is set to 0 before the view becomes visible, so the expansion starts from
            // nothing.
            subserviceLp.height = 0;
            fl_subservice.setVisibility(View.VISIBLE);
            changeSubServiceHeight(true, DisplayUtil.formatDipToPx(mActivity, 90));
        }
    }

    private void changeSubServiceHeight(boolean isShow, int maxHeight) {
        // Expanding runs 0 → max after a 120 ms delay that matches the triangle fade-in.
        // Collapsing runs max → 0 at once. Both take 200 ms and change the layout height on every
        // frame.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(isShow ? 0 : maxHeight, isShow ? maxHeight : 0);
        valueAnimator.setDuration(200);
        valueAnimator.setStartDelay(isShow ? 120 : 0);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                LinearLayout.LayoutParams subserviceLp = (LinearLayout.LayoutParams) fl_subservice.getLayoutParams();
                subserviceLp.height = value;
                fl_subservice.setLayoutParams(subserviceLp);
                // When collapsing reaches height 0 the fill-after animations are cleared. Otherwise
                // the triangle and spread row would keep their last rotated and translated state.
                if (!isShow && value == 0) {
                    fl_subservice.clearAnimation();
                    viewTopTriangle.clearAnimation();
                    ll_service_spread.clearAnimation();
                    ll_service_spread.setVisibility(View.GONE);
                }
            }
        });
        valueAnimator.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUniqueTabFragmentEvent(SetUniqueTabFragmentEvent event) {
        // Only the flag changes here. The margins pick it up the next time setHeaderViewTopMargin
        // or setRefreshHeaderDefaultTopMargin runs.
        isUniqueTabFragment = event.isUnique();
    }

    public void showPermissionDesPopWindow(String title, String annotation, String... denyperms) {
        // The rationale check needs a BaseActivity host. With any other host, no description is
        // shown.
        if (!(mActivity instanceof BaseActivity)) {
            return;
        }
        // The "never ask" case means the permissions were requested before and the system no
        // longer offers a rationale. In that case no description popup is shown.
        boolean isNeverAsk = PermissionManager.hasPermsRequested(denyperms)
                && !PermissionManager.shouldShowRequestPermissionRationale((BaseActivity) mActivity, denyperms);
        boolean isPermDenied = !isNeverAsk;
        if (!isPermDenied) {
            return;
        }
        // The popup is created once and shown only if it is not already showing, while the message
        // is updated on every call.
        if (mPermissionDescPopupWindow == null) {
            mPermissionDescPopupWindow = new PermissionDesPopupWindow(mActivity);
        }
        if (!mPermissionDescPopupWindow.isShowing()) {
            mPermissionDescPopupWindow.show(mActivity.getWindow().getDecorView());
        }
        mPermissionDescPopupWindow.setMessage(title, annotation);
    }

    private void dismissPermissionDesPopWindow() {
        if (mPermissionDescPopupWindow == null) {
            return;
        }
        // removeMessages runs even when the popup is not showing, before any dismiss.
        mPermissionDescPopupWindow.removeMessages();
        if (mPermissionDescPopupWindow.isShowing()) {
            mPermissionDescPopupWindow.dismiss();
        }
    }
}
