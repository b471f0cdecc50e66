/*
 * Hosts the home screen: a top bar with city and weather, search, message bell and a plus button,
 * above a tab strip and a ViewPager whose pages are fragments built from a server-supplied
 * navigation list. Views are bound and requests are fired in onCreateContentView. Each network
 * reply comes back through onSuccess, which dispatches on the request-type constant to a handler
 * that parses the JSON and updates views or shared state. tabList and fragmentList are kept
 * index-aligned, and copies of both are taken each time the pager is rebuilt, so refreshTabData
 * can later drop tabs that hide after login. EventBus events from other screens switch tabs and
 * update weather, plus-menu data and margins; the fragment registers in initView and unregisters
 * in onDestroyView.
 */
package com.belrero.carclub.homepage.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aliyun.apsara.alivclittlevideo.activity.VideoListFragment;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.FM.adapter.HPFragmentPagerAdapter;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.common.event.H5CommandEvent;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.JumpManager;
import com.belrero.carclub.common.manager.MoreDataManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.manager.PushManager;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.fuel.view.FuelCardView;
import com.belrero.carclub.homepage.activity.HomePageMoreActivity;
import com.belrero.carclub.homepage.bean.HPCityWeatherBean;
import com.belrero.carclub.homepage.bean.HomeCornerBean;
import com.belrero.carclub.homepage.bean.HomeNavBean;
import com.belrero.carclub.homepage.bean.HomePlusBean;
import com.belrero.carclub.homepage.event.HPFragmentHiddenChangedEvent;
import com.belrero.carclub.homepage.event.HomePageEvent;
import com.belrero.carclub.homepage.event.HomeTabDataReturnEvent;
import com.belrero.carclub.homepage.event.SetHomePageTabTopMarginEvent;
import com.belrero.carclub.homepage.event.SetUniqueTabFragmentEvent;
import com.belrero.carclub.homepage.event.VideoFragmentVisibilityChangeEvent;
import com.belrero.carclub.homepage.manager.CornerManager;
import com.belrero.carclub.homepage.widget.HomePageViewPager;
import com.belrero.carclub.homepage.widget.HomePlusPopupWindow;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.main.manager.DataManager;
import com.belrero.carclub.peccancy.fragment.PeccancyHomeFragment;
import com.belrero.carclub.personal.cardcoupon.fragment.CardCouponsFragment;
import com.belrero.carclub.personal.message.MessageCenterFragment;
import com.belrero.carclub.personal.message.activity.MyMessageCenterActivity;
import com.belrero.carclub.personal.mycar.fragment.CarArchivesFragment;
import com.belrero.carclub.personal.neworder.fragment.NewOrderMainFragment;
import com.belrero.carclub.support.handler.IWeakHandler;
import com.belrero.carclub.support.handler.WeakHandler;
import com.belrero.carclub.unitollbill.fragment.UnitollCardBillFragment;
import com.belrero.carclub.unitollrecharge.fragment.UnitollCardListFragment;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MyAnimationUtil;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.SoundUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.washcar.fragment.CleanCarFragment;
import com.belrero.carclub.widget.VerticalScrollView;
import com.belrero.carclub.widget.ViewPagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页的主页
 */

public class HPFragment extends BaseFragment implements OKHttpUtil.CustomRequestCallback, View.OnClickListener, com.belrero.carclub.support.handler.IWeakHandler {

    @BindView(R.id.chebao_message_center)
    RelativeLayout chebao_message_center;//车宝消息中心

    @BindView(R.id.tab_actionbar_add_rl)
    RelativeLayout tabActionBarAddRL;

    @BindView(R.id.plus_corner_iv)
    ImageView plusCornerIV;

    @BindView(R.id.plus_iv)
    ImageView plus_iv;

    @BindView(R.id.header_view_pull_active)
    ImageView headerViewPullActive;//下拉，显示的大banner

    @BindView(R.id.ll_top_search)
    LinearLayout llTopSearch;

    @BindView(R.id.rl_home_page_tab)
    RelativeLayout rlHomePageTab;

    @BindView(R.id.viewFlipperTop)
    VerticalScrollView viewFlipperTop;// 顶部搜索推荐词滚动

    @BindView(R.id.iv_global_search)
    ImageView iv_global_search;//全局搜索

    @BindView(R.id.rl_global_search)
    RelativeLayout rl_global_search;

    @BindView(R.id.hp_tab_strip)
    com.belrero.carclub.widget.ViewPagerSlidingTabStrip hpTabStrip;

    @BindView(R.id.hp_view_pager)
    HomePageViewPager hpViewPager;

    private FragmentActivity mActivity;//宿主Activity

    @BindView(R.id.actionbar_city_and_weather_ll)
    LinearLayout actionbarCityAndWeatherLl; //city 和weather
    @BindView(R.id.actionbar_city_tv)
    TextView actionbarCityTV;               //city的名字
    @BindView(R.id.actionbar_city_weather_iv)
    ImageView actionbarCityWeatherIV;       //weather的图标
    @BindView(R.id.actionbar_city_weather_tv)
    TextView actionbarCityWeatherTV;        //weather 的文字
    //消息中心
    @BindView(R.id.message_center_iv)
    ImageView message_center_iv;//消息图标
    @BindView(R.id.message_center_unread_msg_num)
    TextView message_center_unread_msg_num;//未读消息数

    /**
     * Only the value 1 selects the dark icon and text set in changeTabAndStatusBarStyle; any other
     * parsed value selects the light set. handleCityWeather also reads it to choose the weather
     * icon.
     */
    private int currentColorStyle;//全局颜色样式，0浅色，1深色
    /**
     * Type and data are passed as a pair to UIUtil.setBackground; changeTabAndStatusBarStyle fills
     * defaults when the data is empty.
     */
    private int currentNavColorType;//顶部导航背景色类型
    private String currentNavColorData;//顶部导航背景色数据：色值或渐变色数据

    private ObjectAnimator mPlusIconAnim;
    @BindView(R.id.iv_home_page_tab_more)
    ImageView ivHomePageTabMore;//首页 滑动tab 最右边的"更多"按钮

    /**
     * Starts empty so the first style pass substitutes the default search colour pair.
     */
    private String currentSearchColorData = "";// 搜索栏背景色数据
    private int currentSearchColorType = 1;

    /**
     * These three are static, so every instance of this fragment shares them. topViewHeight is
     * recomputed in initView and again in initFragmentPager, where the tab strip height is added.
     */
    private static int topViewHeight;//状态栏+导航栏高度
    private static int mTopMargin;//下拉大图的顶部偏移
    private static int mScreenHeight;//获取手机屏幕高度
    private int stateBarHeight;
    /**
     * The initial 40 is a raw number, not pixels; initFragmentPager replaces it with 40dp in
     * pixels, or 0 when at most one tab exists. The scroll and margin math reads it.
     */
    private int hpTopTabHeight = 40;//上部tab栏高度
    /**
     * Each request constant travels inside its CallbackMessage and is matched in onSuccess, so the
     * values must stay distinct.
     */
    private static final int REQUEST_NAVIGATION_TAB = 1;//顶部导航tab数据
    private static final int REQUEST_CITY_WEATHER = 2;//市 天气数据
    private static final int REQUEST_CORNER_LIST = 273;// 导航栏角标数据
    private static final int REQUEST_PAGE_JUMP = 274;// 首页跳转弹窗数据
    private static final int REQUEST_SEARCH_URL = 275;// 搜索地址
    private static final int REQUEST_PLUS_CORNER_LIST = 276;// 大加号角标数据
    private static final int REQUEST_MSG_COUNT = 277;// 请求消息未读数量
    private String cityWeatherIconWhite;//白色的城市天气icon
    private String cityWeatherIconBlack;//黑色的城市天气icon

    /**
     * tabList.get(i) describes fragmentList.get(i); both are handed to the pager adapter, so every
     * change must keep the two lists the same length and order.
     */
    private List<HomeNavBean> tabList = new ArrayList<>();
    /**
     * Snapshots taken in initFragmentPager; refreshTabData rebuilds the live lists from them.
     */
    private List<HomeNavBean> copyTabList = new ArrayList<>();
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private List<BaseFragment> copyFragmentList = new ArrayList<>();

    /**
     * Updated in onPageSelected only after the click count, style and login checks have run, so
     * countTabClick still sees the previous index.
     */
    private int m_curPageIndex = 0;
    private boolean isHPFragmentVisible = true;
    private List<HomePlusBean> plusBeanList;// 大加号弹窗列表数据
    private String mCityName;//城市
    private HomeCornerBean plusCornerBean;
    /**
     * Fallback index that showCurrentPage returns to when a logged-out user sits on a tab that
     * needs login.
     */
    private int lastPageNotRequireLogin; // 上一个不需要登陆的tab

    /**
     * When it is 1 and the current page is an HPMainFragment, changeTabAndStatusBarStyle forces a
     * white bar with dark content.
     */
    private int hpMainFragmentColorStyle = 0;// HPMainFragment 传入的颜色样式，1时使用固定样式
    /**
     * Colour resource for search-word views inflated later, so new views match the style already
     * applied.
     */
    private int topNoticeTextColor = R.color.white;
    private ArrayList<TextView> noticeTVList = new ArrayList<>();
    /**
     * Message code posted to mHandler by showMsgRedDot and handled in handleMessage2.
     */
    private static final int SHAKE_MESSAGE_CENTER = 97;
    private HomePlusPopupWindow plusPopupWindow;

    private WeakHandler mHandler;

    /**
     * Index that switchToLastPageNotVideo returns to; set by setLastPageNotVideo.
     */
    private int mLastPageNotVideo;// 记录最后一个非小视频的tab

    private View view;

    private Unbinder unbinder;
    private int mComeFrom;

    /**
     * Runs before the view is created, so mActivity is ready for initView; the host must be a
     * FragmentActivity or the cast throws.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (FragmentActivity) context;
    }

    /**
     * Inflates and binds first, because initView and initListener touch bound views, then decides
     * whether to request the tab list and finally renders whatever tab data is already cached.
     */
    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_hp, container, false);
        initView();
        initListener();
        boolean backFromNfcPage = false;
        boolean mHasNavTabData = false;
        if (mActivity != null && mActivity.getIntent() != null) {
            backFromNfcPage = mActivity.getIntent().getBooleanExtra("backFromNfcPage", false);
            mHasNavTabData = mActivity.getIntent().getBooleanExtra("navTabDataGotten", false);
        }
        // The tab list is fetched unless the host intent says it was already gotten. A restored
        // instance or a return from the NFC page fetches it anyway; for example, navTabDataGotten
        // true with a null savedInstanceState and no NFC flag skips the request.
        if (!mHasNavTabData || savedInstanceState != null || backFromNfcPage) {
            getNavigationTab();
        }
        initData();
        return view;
    }

    /**
     * 数据展示：导航tab、搜索地址、城市天气
     */
    private void initData() {
        // Uses the tab data already stored in Constant, so cached tabs show at once; when the
        // navigation reply arrives, handleTabResult(String) runs the same path again with fresh
        // data.
        handleTabResult();
        requestSearchUrl();
        // Passing null makes requestCityWeather fall back to mCityName and the current
        // coordinates.
        requestCityWeather(null);
    }

    /**
     * 页面布局初始化
     */
    private void initView() {
        // Binds the @BindView fields to the inflated layout; every view access below depends on
        // this running first.
        unbinder = ButterKnife.bind(this, view);
        mScreenHeight = DisplayUtil.getScreenHeightPx(getActivity());
        stateBarHeight = DisplayUtil.getStatusBarHeight(mActivity);
        mHandler = new WeakHandler(this);
        // On KitKat and above the search bar is padded by the status bar height and grows to the
        // status bar plus 47dp, so its content sits below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 4.4以上为状态栏留出顶部间距
            llTopSearch.setPadding(0, stateBarHeight, 0, 0);
            llTopSearch.getLayoutParams().height = stateBarHeight + DisplayUtil.formatDipToPx(mActivity, 47);
        }
        // This value leaves out the tab strip height; initFragmentPager adds it once the tab count
        // is known.
        topViewHeight = stateBarHeight + DisplayUtil.formatDipToPx(getActivity(), 47);
        // Registering here, before any request is sent, means events posted from other screens
        // reach this instance; onDestroyView removes it.
        EventBus.getDefault().register(this);
        viewFlipperTop.setVisibility(View.GONE);
        // Falls back to a fixed city name when no current city is known; the label is cut by
        // StringUtils.substring with a limit of 4.
        mCityName = TextUtils.isEmpty(Constant.currentCity) ? "广州" : Constant.currentCity;
        actionbarCityTV.setText(StringUtils.substring(mCityName, 4));
    }

    // 导航tab数据request
    private void getNavigationTab() {
        // Location values come from the global Constant fields; the reply is routed to
        // handleTabResult(String).
        HashMap<String, String> param = new HashMap();
        param.put("lat", Constant.currentLatitude);
        param.put("lng", Constant.currentLongitude);
        param.put("city", Constant.currentCity);
        param.put("county", Constant.currentQuYU);
        sendRequest("https://g.example/api-home/navigationBar", param, REQUEST_NAVIGATION_TAB);
    }

    //事件
    private void initListener() {
        // Taps on all four views go to onClick, which switches on the view id.
        ivHomePageTabMore.setOnClickListener(this);
        chebao_message_center.setOnClickListener(this);
        tabActionBarAddRL.setOnClickListener(this);
        actionbarCityAndWeatherLl.setOnClickListener(this);
    }

    /**
     * 下拉大图初始化：高度为屏幕高度，并向上偏移隐藏
     */
    private void initHeaderView() {
        // The header image is sized to the full screen height and shifted up so only its bottom
        // topViewHeight pixels overlap the top bar; for example, with a 2000px screen and
        // topViewHeight 333 the margin becomes -1667.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) headerViewPullActive.getLayoutParams();
        lp.height = mScreenHeight;
        headerViewPullActive.setLayoutParams(lp);
        mTopMargin = -(mScreenHeight - topViewHeight);
        setHeaderTopMargin(mTopMargin);
    }

    /**
     * HPMainFragment 通知颜色样式变化，刷新顶部样式
     */
    public void changeRlHomePageTab(int tabId) {
        // Stores the style passed from HPMainFragment and reapplies colours for the page now
        // shown.
        hpMainFragmentColorStyle = tabId;
        changeTabAndStatusBarStyle(m_curPageIndex);
    }

    /**
     * 1、对APP的顶部的navcolor｜searchcolor 进行设置
     */
    private void changeTabAndStatusBarStyle(int currentIndex) {
        // An index past the end of tabList leaves the current colours in place.
        if (tabList == null || tabList.size() <= currentIndex) {
            return;
        }
        // Reset before reading the bean so a tab without a colour value falls back to the light
        // style; when the bean is null, the nav and search fields keep the previous tab's values.
        currentColorStyle = 0;// 对全局颜色样式 进行设置

        //对 navColorData｜searchColorData 进行设置
        String checkedColor = null, noCheckedColor = null;
        HomeNavBean bean = tabList.get(currentIndex);
        if (bean != null) {
            currentNavColorType = bean.getNavColorType();
            currentNavColorData = bean.getNavColorData();

            currentSearchColorType = bean.getSearchColorType();
            currentSearchColorData = bean.getSearchColorData();

            checkedColor = bean.getCheckedColor();
            noCheckedColor = bean.getNoCheckedColor();
            // The bean's colour string is parsed to an int; "1" selects the dark style.
            currentColorStyle = StringUtils.stringToInt(bean.getColor());
        }
        // With no nav colour the whole bar falls back to one set: light style, colour type 1, dark
        // background, and fixed selected and unselected tab text colours.
        if (TextUtils.isEmpty(currentNavColorData)) {
            currentColorStyle = 0;
            currentNavColorType = 1;
            currentNavColorData = "#222222";

            checkedColor = "#d1a86a";
            noCheckedColor = "#959595";
        }

        // 搜索栏背景色为空时使用默认值
        if (TextUtils.isEmpty(currentSearchColorData)) {
            currentSearchColorType = 1;
            currentSearchColorData = "#222222";
        }

        // 对 navColorData｜searchColorData 进行设置
        int newNavColorType = currentNavColorType;
        String newNavColorData = currentNavColorData;
        int newSearchColorType = currentSearchColorType;
        String newSearchColorData = currentSearchColorData;

        // Only when the page at this index is an HPMainFragment and its style is 1: the nav and
        // search backgrounds become white, dark content is forced and tab text turns dark. For any
        // other style value the tab's own colours pass through unchanged.
        if (currentIndex < fragmentList.size() && fragmentList.get(currentIndex) instanceof HPMainFragment) {
            currentColorStyle = hpMainFragmentColorStyle == 1 ? 1 : currentColorStyle;// 对全局颜色样式 进行设置
            checkedColor = hpMainFragmentColorStyle == 1 ? "#d1a86a" : checkedColor;
            noCheckedColor = hpMainFragmentColorStyle == 1 ? "#222222" : noCheckedColor;
            newNavColorType = hpMainFragmentColorStyle == 1 ? 1 : currentNavColorType;
            newNavColorData = hpMainFragmentColorStyle == 1 ? "#ffffff" : currentNavColorData;
            newSearchColorType = hpMainFragmentColorStyle == 1 ? 1 : currentSearchColorType;
            newSearchColorData = hpMainFragmentColorStyle == 1 ? "#ffffff" : currentSearchColorData;
        }

        // 对 tab text color 字体颜色进行设置
        changeTabTextColor(checkedColor, noCheckedColor);

        //3、对tab导航-搜索进行处理
        UIUtil.setBackground(mActivity, rlHomePageTab, newNavColorType, newNavColorData, 0);
        UIUtil.setBackground(getActivity(), llTopSearch, newSearchColorType, newSearchColorData, 0);

        //3-1、对全局搜索进行处理
        int color = currentColorStyle == 1 ? R.drawable.bg_0d2a2a2a_corners30 : R.drawable.bg_1affffff_corners30;
        UIUtil.updateCheckProfileBgColor(mActivity, rl_global_search, color);
        int btmImageRes = currentColorStyle == 1 ? R.drawable.icon_pager_sliding_tab_more_black : R.drawable.icon_pager_sliding_tab_more_white;
        UIUtil.updateImageResource(ivHomePageTabMore, btmImageRes);
        int imageRes = currentColorStyle == 1 ? R.drawable.icon_search_black : R.drawable.icon_search_white;
        UIUtil.updateImageResource(iv_global_search, imageRes);

        //3-2、对消息图标和加号图标进行处理
        int messageCenterResId = currentColorStyle == 1 ? R.drawable.icon_message_center_bell_black : R.drawable.icon_message_center_bell_white;
        UIUtil.updateImageResource(message_center_iv, messageCenterResId);
        int plusImageRes = currentColorStyle == 1 ? R.drawable.icon_add_black : R.drawable.icon_add_white;
        UIUtil.updateImageResource(plus_iv, plusImageRes);

        //3-3、对城市天气和搜索推荐词颜色进行处理
        int weatherColorRes = currentColorStyle == 1 ? R.color.my_222222 : R.color.white;
        int noticeColorRes = R.color.my_99222222;
        int nameTextColor = currentColorStyle == 1 ? R.color.my_99222222 : R.color.my_99ffffff;
        int rightdrawableId = currentColorStyle == 1 ? R.drawable.icon_down_arrow_black : R.drawable.icon_down_arrow_white;
        actionbarCityTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightdrawableId, 0);
        actionbarCityTV.setTextColor(ContextCompat.getColor(mActivity, nameTextColor));
        actionbarCityWeatherTV.setTextColor(ContextCompat.getColor(mActivity, weatherColorRes));
        // Both weather icon URLs are kept from the last weather reply, so a style change can swap
        // icons without a new request; an empty URL hides the icon.
        String cityWeatherIconUrl = currentColorStyle == 1 ? cityWeatherIconBlack : cityWeatherIconWhite;
        actionbarCityWeatherIV.setVisibility(TextUtils.isEmpty(cityWeatherIconUrl) ? View.GONE : View.VISIBLE);
        ImageLoader.load(mActivity, actionbarCityWeatherIV, cityWeatherIconUrl);
        // Stored as well as applied, so search words inflated later by initSearchWordsTextView get
        // the same colour.
        noticeColorRes = currentColorStyle == 1 ? R.color.my_99222222 : R.color.my_99ffffff;
        topNoticeTextColor = noticeColorRes;
        handleNoticeTVColor(noticeColorRes);

        // The host is told whether the dark style is on; other hosts get no signal.
        if (mActivity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) mActivity;
            mainActivity.setHomePageDarkStyle(currentColorStyle == 1);
        }
    }

    /**
     * 对page-tab 的字体颜色进行设置
     *
     * @param textColor
     * @param hintColor
     */
    public void changeTabTextColor(String textColor, String hintColor) {
        // Either colour missing leaves the strip unchanged; a malformed colour string makes
        // Color.parseColor throw IllegalArgumentException.
        if (TextUtils.isEmpty(textColor) || TextUtils.isEmpty(hintColor)) {
            return;
        }
        hpTabStrip.setTextColor(Color.parseColor(hintColor));
        hpTabStrip.setSelectedTextColor(Color.parseColor(textColor));
        hpTabStrip.setIndicatorColor(Color.parseColor(textColor));
    }

    /**
     * 顶部栏按钮点击
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Each branch first records its analytics event and then navigates; ids not listed fall
        // through to default and do nothing.
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_home_page_tab_more://tab栏"更多"按钮
                NewDataCountManager.getInstance(mActivity).doPostClickCount("SY_Top_Whole_Other_2_Icon_click_556");
                intent = new Intent(mActivity, HomePageMoreActivity.class);
                startActivity(intent);
                break;
            case R.id.chebao_message_center://车宝消息中心
                CountClickManager.getInstance().doPostNewClickCount(mActivity, "Homepage_ZNX_01_V230", null, CountClickManager.FROM_OTHER);
                // LoginManager.checkLogin receives the target activity class; the analytics calls
                // run whatever it decides.
                LoginManager.getInstance().checkLogin(mActivity, MyMessageCenterActivity.class);
                MobclickAgent.onEvent(mActivity, "ZNX01_183");
                NewDataCountManager.getInstance(mActivity).doPostClickCount("SY_InMail_InMail_Other_2_Icon_click_3", null, null);
                break;
            case R.id.tab_actionbar_add_rl:
                handleAddBtnClick();
                break;
            case R.id.actionbar_city_and_weather_ll:
                NewDataCountManager.getInstance(mActivity).clickCount("SY_Weather_Whole_Other_2_Icon_click", "city", mCityName);
                // The weather page URL gets lat, lon and cityName appended one after another,
                // using the same city name the label shows.
                String weatherUrl = StringUtils.urlAppendParam("https://chewu.example/common/dist/weather", "lat", Constant.currentLatitude);
                weatherUrl = StringUtils.urlAppendParam(weatherUrl, "lon", Constant.currentLongitude);
                weatherUrl = StringUtils.urlAppendParam(weatherUrl, "cityName", mCityName);
                UIUtil.gotoJpWeb(mActivity, weatherUrl, null, null);
                break;
            default:
                break;
        }
    }

    /**
     * 对 "添加" 功能进行处理
     */
    private void handleAddBtnClick() {
        // Marks the plus badge as read if one was delivered, shows the popup with the current
        // list, then asks for fresh corner data with come_from "3". That reply reaches
        // handlePlusCorner and refreshes the popup only if it is still showing.
        MobclickAgent.onEvent(mActivity, "Homepage_Plus_01_V230");
        CountClickManager.getInstance().doPostNewClickCount(mActivity, "Homepage_Plus_01_V230", null, CountClickManager.FROM_OTHER);
        NewDataCountManager.getInstance(mActivity).doPostClickCount("SY_Plus_Whole_Other_2_Icon_click_4", null, null);
        if (plusCornerBean != null) {//消除plus角标
            CornerManager.getInstance().doPostCornerRead(mActivity, plusCornerBean.getId(), "plus", 0, null, null);
        }
        showPlusPopupWindow(plusBeanList);//弹出Plus列表弹窗
        HashMap<String, String> param = new HashMap<>();
        param.put("os", "1");
        param.put("come_from", "3");
        sendRequest("https://api-mc.example/v1/corner/list", param, REQUEST_PLUS_CORNER_LIST);
    }

    /**
     * 请求未读消息数量
     */
    public void doPostMailCount() {
        // Sends no parameters; the reply goes to handleMsgCount. onResume and onHiddenChanged call
        // it only when a login token exists.
        sendRequest("https://api-growup.example/v1/member/getMailCount", null, REQUEST_MSG_COUNT);
    }

    /**
     * 搜索地址请求
     */
    private void requestSearchUrl() {
        // The reply goes to handleSearchUrl, which stores the search address in MoreDataManager.
        sendRequest("https://api-mc.example/v3/home/searchLocation", null, REQUEST_SEARCH_URL);
    }

    /**
     * 城市/天气数据request
     */
    private void requestCityWeather(HPCityWeatherBean weatherBean) {
        // Each of the three values comes from the bean when it is non-empty, otherwise from the
        // fallback. For example, a bean with only a city name sends that name together with the
        // current coordinates.
        String cityName;
        String cityLatitude;
        String cityLongitude;
        if (weatherBean != null && !TextUtils.isEmpty(weatherBean.getCityName())) {
            cityName = weatherBean.getCityName();
        } else {
            cityName = mCityName;
        }
        if (weatherBean != null && !TextUtils.isEmpty(weatherBean.getCityLatitude())) {
            cityLatitude = weatherBean.getCityLatitude();
        } else {
            cityLatitude = Constant.currentLatitude;
        }
        if (weatherBean != null && !TextUtils.isEmpty(weatherBean.getCityLongitude())) {
            cityLongitude = weatherBean.getCityLongitude();
        } else {
            cityLongitude = Constant.currentLongitude;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("lat", cityLatitude);
        param.put("lon", cityLongitude);
        param.put("cityName", cityName);
        sendRequest("https://g.example/api-home/weather/homeWeather", param, REQUEST_CITY_WEATHER);
    }

    /**
     * 请求首页跳转弹窗数据，仅在 MainActivity 需要时请求
     */
    private void requestPageJump() {
        // Sent only when MainActivity asks for it; handlePageJump checks the same flag again when
        // the reply arrives.
        if (mActivity instanceof MainActivity) {
            boolean isNeedRequestPageJump = ((MainActivity) mActivity).isNeedRequestPageJump();
            if (isNeedRequestPageJump) {
                sendRequest("https://g.example/carowner/packages/jumpDialog", null, REQUEST_PAGE_JUMP);
            }
        }
    }

    /**
     * 初始化，页签在上部的标识
     */
    private void initPagerTabStrip() {
        // Spacing for the tab strip; applied only on the multi-tab path of initFragments.
        hpTabStrip.setDividerSelectWidth(10);
        hpTabStrip.setTabPaddingLeftRight(10);
    }

    /**
     * 根据 tab导航数据创建对应的fragment
     *
     * @param tabs
     */
    private void initFragments(List<HomeNavBean> tabs) {
        // The page-jump request is sent on every call, before the tab count is checked, so it also
        // goes out on the fallback path.
        requestPageJump();//请求首页跳转弹窗数据
        // Zero or one tab does not justify a tab strip, so a single HPMainFragment is shown
        // instead.
        if (tabs == null || tabs.size() <= 1) {
            defaultFragment();
            return;
        }
        initPagerTabStrip();// 初始化，页签在上部的标识
        // Only fragmentList is cleared here. When called from handleTabResult, tabs is the same
        // object as tabList, so surviving entries are gathered in keptTabs and tabList is replaced
        // only after the loop.
        fragmentList.clear();
        List<HomeNavBean> keptTabs = new ArrayList<>();

        for (int i = 0; i < tabs.size(); i++) {
            Bundle args;
            HomeNavBean bean = tabs.get(i);
            if (bean == null) {
                continue;
            }
            // H5 tabs become a web page fragment loading the tab's jumpUrl and need no command.
            if ("H5".equals(bean.getJumpType())) {//加载H5页面
                SCHPFragment hpFragment = new SCHPFragment();
                args = new Bundle();
                args.putBoolean("setTopPadding", true);//是否添加顶部padding
                args.putString("pageLoadUrl", bean.getJumpUrl());
                hpFragment.setArguments(args);
                fragmentList.add(hpFragment);
                keptTabs.add(bean);
                continue;
            }
            String jumpUrl = bean.getJumpUrl();
            // The command is the first of exactly two parts split from jumpUrl; any other split
            // yields an empty string.
            String cmd = getJumpUrlCmd(jumpUrl);
            // A tab whose jumpUrl yields no command gets no fragment, and the tab itself is left
            // out of tabList below.
            if (TextUtils.isEmpty(cmd)) {
                continue;
            }
            BaseFragment fragment = null;
            args = new Bundle();
            switch (cmd) {
                case "toPersonal":// 我的 配置
                    fragment = new MineFragment();
                    args.putBoolean("isHomePageTab", true);
                    break;
                case "myCarList"://  我的爱车
                    fragment = new CarArchivesFragment();
                    args.putBoolean("setTopPadding", true);
                    break;
                // The video tab adds its fragment and bean itself and leaves fragment null, so the
                // shared add after the switch is skipped. If the URL parameters cannot be split
                // into two parts, the tab is dropped; videoId is turned into an int.
                case "toVideoPlay":// 小视频
                    String[] values = UIUtil.getCmdAndParamsFromJumpUrl(bean.getJumpUrl(), "jumpCmd");
                    if (values == null || values.length != 2) {
                        break;
                    }
                    String param = values[1];
                    String videoId = JavaScriptHelper.getValueFromParamStr(param, "videoId");
                    VideoListFragment videoFragment = VideoListFragment.newInstance(StringUtils.stringToInt(videoId), 1, 1);
                    fragmentList.add(videoFragment);
                    keptTabs.add(bean);
                    break;
                case "myCoupon":// 我的卡券
                    fragment = new CardCouponsFragment();
                    args.putBoolean("setTopPadding", true);
                    break;
                case "myMsgCenter":// 我的消息
                    fragment = new MessageCenterFragment();
                    args.putBoolean("setTopPadding", true);
                    break;
                case "myOrderlist":// 我的订单
                    fragment = new NewOrderMainFragment();
                    args.putBoolean("setTopPadding", true);
                    break;
                case "myDiscovery":// 发现
                    fragment = new FMHPFragment();
                    args.putBoolean("setTopPadding", true);
                    args.putBoolean("isHomePageTab", true);
                    break;
                case "shoppingMall":// 商城
                    // An empty shopping-mall URL falls back to the store URL.
                    String shoppingMallUrl = DataManager.getInstance().getShoppingMall_url();
                    if (TextUtils.isEmpty(shoppingMallUrl)) {
                        shoppingMallUrl = DataManager.getInstance().getStore_url();
                    }
                    fragment = new SCHPFragment();
                    args.putString("pageLoadUrl", shoppingMallUrl);
                    args.putBoolean("setTopPadding", true);
                    break;
                // uniqueTabFragment is false here because other tabs exist; defaultFragment sets
                // it true.
                case "backHome":// 首页 配置
                    fragment = new HPMainFragment();
                    args.putBoolean("uniqueTabFragment", false);
                    args.putSerializable("navBean", bean);
                    break;
                case "carWash":// 洗车
                    fragment = new CleanCarFragment();
                    args.putBoolean("setTopPadding", true);
                    break;
                case "peccancyQuery":// 违章
                    fragment = new PeccancyHomeFragment();
                    args.putBoolean("setTopPadding", true);
                    break;
                case "cardRecharge":// ETC充值
                    fragment = new UnitollCardListFragment();
                    args.putBoolean("setTopPadding", true);
                    break;
                case "unitollBill":// 卡账单
                    fragment = new UnitollCardBillFragment();
                    args.putBoolean("setTopPadding", true);
                    break;
                // Unknown commands leave fragment null, so the tab is dropped.
                default:
                    break;
            }
            // Fragment and bean are added in the same step, which keeps the two lists
            // index-aligned.
            if (fragment != null) {
                fragmentList.add(fragment);
                fragment.setArguments(args);
                keptTabs.add(bean);
            }
        }

        // If no tab produced a fragment, tabList still holds the server list, and defaultFragment
        // takes its first entry as the navBean.
        if (fragmentList.size() <= 0) {
            defaultFragment();
            return;
        }
        tabList.clear();
        tabList.addAll(keptTabs);
        // Keeps one page on each side of the current one alive.
        hpViewPager.setOffscreenPageLimit(1);
        initFragmentPager(hpViewPager, hpTabStrip);
    }

    /**
     * 从 tab导航的jumpUrl 中获取jumpCmd
     *
     * @param jumpUrl
     * @return
     */
    private String getJumpUrlCmd(String jumpUrl) {
        // Returns "" unless the split yields exactly two parts; callers treat the empty string as
        // no command.
        String[] values = UIUtil.getCmdAndParamsFromJumpUrl(jumpUrl, "jumpCmd");
        if (values == null || values.length != 2) {
            return "";
        }
        return values[0];
    }

    /**
     * 无可用tab数据时，使用默认的首页fragment
     */
    private void defaultFragment() {
        // The single fragment gets the first tab entry, if there is one, as its navBean.
        HPMainFragment hpFragment = new HPMainFragment();
        Bundle args = new Bundle();
        args.putBoolean("uniqueTabFragment", true);
        if (tabList != null && tabList.size() > 0 && tabList.get(0) != null) {
            HomeNavBean navBean = tabList.get(0);
            args.putSerializable("navBean", navBean);
        }
        hpFragment.setArguments(args);
        fragmentList.clear();
        fragmentList.add(hpFragment);
        // An empty tabList receives one blank entry, so the adapter sees one title for its one
        // fragment.
        if (tabList != null && tabList.size() == 0) {
            tabList.add(new HomeNavBean());
        }
        initFragmentPager(hpViewPager, hpTabStrip);
    }

    /**
     * 登录状态变化后，隐藏登录后不显示的页签
     */
    private void refreshTabData() {
        // Runs only after a login change, while a token is present, and only while the snapshot is
        // as long as the live list. It rebuilds both lists from the copies, leaving out tabs whose
        // afterLoginHide is "1".
        if (!LoginManager.isLoginChanged) {
            return;
        }
        if (TextUtils.isEmpty(LoginManager.token)) {
            return;
        }
        if (copyTabList == null || copyTabList.size() != tabList.size()) {
            return;
        }
        tabList.clear();
        fragmentList.clear();
        for (int i = 0; i < copyTabList.size(); i++) {
            HomeNavBean navBean = copyTabList.get(i);
            BaseFragment fragment = null;
            if (copyFragmentList != null && i < copyFragmentList.size()) {
                fragment = copyFragmentList.get(i);
            }
            if (navBean == null || fragment == null) {
                continue;
            }
            // A hidden tab is skipped and the selection is sent back to the first tab, since the
            // old index may no longer be valid.
            if ("1".equals(navBean.getAfterLoginHide())) {
                m_curPageIndex = 0;
            } else {
                tabList.add(navBean);
                fragmentList.add(fragment);
            }
        }
        // The pager is rebuilt only when a tab was actually removed. For example, copies of 4 tabs
        // with one hidden leave 3; the strip returns to position 0, the event reports false
        // because more than one tab remains, and the pager is reset.
        if (m_curPageIndex == 0 && tabList.size() < copyTabList.size()) {
            lastPageNotRequireLogin = 0;
            hpTabStrip.resetSelectedPosition(0);
            EventBus.getDefault().post(new SetUniqueTabFragmentEvent(tabList.size() <= 1));
            initFragmentPager(hpViewPager, hpTabStrip);
        }
    }

    /***
     * 初始化 ViewPager 和 tab栏
     * @param vpAdvPagerSlidingTabStrip
     */
    private void initFragmentPager(ViewPager viewPager, ViewPagerSlidingTabStrip vpAdvPagerSlidingTabStrip) {
        // Network replies can arrive after the fragment is detached; getChildFragmentManager would
        // then throw, so nothing is built.
        if (!isAdded()) {
            return;
        }

        // Snapshots of the lists just built; refreshTabData restores from them.
        if (copyFragmentList != null) {
            copyFragmentList.clear();
            copyFragmentList.addAll(fragmentList);
        }
        if (copyTabList != null) {
            copyTabList.clear();
            copyTabList.addAll(tabList);
        }

        // The strip takes 40dp only with more than one tab. For example, at density 3 with a 72px
        // status bar, topViewHeight = 72 + 120 + 141 = 333.
        hpTopTabHeight = tabList.size() > 1 ? DisplayUtil.formatDipToPx(getActivity(), 40) : 0;
        topViewHeight = stateBarHeight + hpTopTabHeight + DisplayUtil.formatDipToPx(getActivity(), 47);
        rlHomePageTab.setVisibility(tabList == null || tabList.size() <= 1 ? View.GONE : View.VISIBLE);// 两个以上的Tab头才显示

        // The adapter holds the live lists, so they must not change without a new adapter.
        viewPager.setAdapter(new HPFragmentPagerAdapter(mActivity, getChildFragmentManager(), fragmentList, tabList));
        vpAdvPagerSlidingTabStrip.setViewPager(viewPager);
        vpAdvPagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int currentIndex) {
                // Counting and styling run before m_curPageIndex is updated, because countTabClick
                // needs the previous index as the source tab.
                countTabClick(m_curPageIndex, currentIndex);//事件统计处理
                changeTabAndStatusBarStyle(currentIndex);//对APP的顶部的navcolor｜searchcolor 进行设置
                checkLogin(currentIndex);//tab跳转时确认是否需要登录
                setLastPageNotVideo(currentIndex);
                m_curPageIndex = currentIndex;
                if (tabList.size() > 1) {
                    // Calls the private int overload and shows the strip fully each time the page
                    // changes.
                    setHomePageTabTopMargin(0);
                }
                if (HPFragment.this.mActivity instanceof MainActivity) {
                    ((MainActivity) mActivity).hideVideoPopupWindow(true);
                }
            }
        });

        // Restores the previous index after a rebuild; the style is then applied directly, so the
        // top bar matches the page even when no page-change callback runs.
        viewPager.setCurrentItem(m_curPageIndex);//如果是重新加载tab的数据
        changeTabAndStatusBarStyle(m_curPageIndex);//对APP的顶部的navcolor｜searchcolor 进行设置
    }

    /**
     * 事件统计处理
     * 事件目录（SY_Top_Whole_Other_2_Tab_click_509）
     * from_tab_id         当前tab的ID
     * to_tab_id           点击tab的ID
     * serial_no           要去的tab的位置
     */
    private void countTabClick(int before, int current) {
        // Either index past the end of tabList skips the event. serial_no is one-based; for
        // example, moving from tab 0 to tab 2 sends "3".
        if (tabList == null || tabList.size() <= before || tabList.size() <= current) {
            return;
        }
        HomeNavBean fromBean = tabList.get(before);
        HomeNavBean toBean = tabList.get(current);
        if (fromBean == null || toBean == null) {
            return;
        }
        HashMap param = new HashMap<>();
        param.put("from_tab_id", fromBean.getId());
        param.put("to_tab_id", toBean.getId());
        param.put("serial_no", (current + 1) + "");
        NewDataCountManager.getInstance(mActivity).doPostClickCount("SY_Top_Whole_Other_2_Tab_click_509", param);
    }

    /**
     * tab跳转时，校验是否需要登录
     *
     * @param currentIndex
     */
    private void checkLogin(int currentIndex) {
        // A tab marked "1" goes through LoginManager.isLogin, whose result is not used here; any
        // other tab becomes the fallback for showCurrentPage.
        if (tabList == null || tabList.size() <= currentIndex) {
            return;
        }
        HomeNavBean navBean = tabList.get(currentIndex);
        if (navBean != null && mActivity != null) {
            if ("1".equals(navBean.getIsLogin())) {
                LoginManager.getInstance().isLogin(mActivity);
            } else {
                lastPageNotRequireLogin = currentIndex;
            }
        }
    }

    /**
     * 记录最后一个非小视频的tab
     *
     * @param idx
     */
    private void setLastPageNotVideo(int idx) {
        // Video pages are never recorded, so the index keeps pointing at the last ordinary tab.
        if (fragmentList == null || idx >= fragmentList.size()) {
            return;
        }
        BaseFragment fragment = fragmentList.get(idx);
        if (fragment instanceof VideoListFragment) {
            return;
        }
        mLastPageNotVideo = idx;
    }

    /**
     * 保存导航tab数据并刷新
     */
    private void handleTabResult(String json) {
        // The raw reply is saved to preferences and to Constant, and the return flag is set, so
        // the no-argument handleTabResult below proceeds instead of returning early.
        SharedPreferencesUtils.getInstance().saveData("etcHomeTabData", json);
        Constant.getInstance().setHomeTabData(json);
        Constant.getInstance().setHomeTabDataReturn(true);
        handleTabResult();
    }

    /**
     * 处理响应-消息个数
     */
    private void handleMsgCount(String json) {
        // Only code 0 is accepted; the unread count is read from mes_num inside data and forwarded
        // to MainActivity.
        int code = StringUtils.getIntFromJson(json, "code");
        if (code != 0) {
            return;
        }
        String data = StringUtils.getStringFromJson(json, "data");
        int unread = StringUtils.getIntFromJson(data, "mes_num");
        if (mActivity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) mActivity;
            mainActivity.showMsgRedDot(unread);
        }
    }

    /**
     * 天气数据更新
     *
     * @param json
     */
    private void handleCityWeather(String json) {
        // A non-zero code leaves the previous city and weather on screen. An empty city falls back
        // to the fixed default, and the weather text hides only when condition and temp are both
        // empty.
        int code = StringUtils.getIntFromJson(json, "code");
        if (code != 0) {
            return;
        }
        String data = StringUtils.getStringFromJson(json, "data");
        mCityName = StringUtils.getStringFromJson(data, "city");
        String condition = StringUtils.getStringFromJson(data, "condition");
        String temp = StringUtils.getStringFromJson(data, "temp");
        mCityName = TextUtils.isEmpty(mCityName) ? "广州" : mCityName;
        actionbarCityTV.setText(StringUtils.substring(mCityName, 4));
        actionbarCityWeatherTV.setVisibility(TextUtils.isEmpty(condition + temp) ? View.GONE : View.VISIBLE);
        actionbarCityWeatherTV.setText(temp + "℃");
        // Both icon URLs are stored, so changeTabAndStatusBarStyle can switch between them later
        // without a new request.
        cityWeatherIconBlack = StringUtils.getStringFromJson(data, "blackIcon");
        cityWeatherIconWhite = StringUtils.getStringFromJson(data, "whiteIcon");
        String weatherIconUrl = currentColorStyle == 1 ? cityWeatherIconBlack : cityWeatherIconWhite;
        actionbarCityWeatherIV.setVisibility(TextUtils.isEmpty(weatherIconUrl) ? View.GONE : View.VISIBLE);
        ImageLoader.load(mActivity, actionbarCityWeatherIV, weatherIconUrl);
    }

    /**
     * Empty data changes nothing. Otherwise the corners are merged into the plus list, and the
     * popup is refreshed only if it is currently showing.
     */
    public void handlePlusCorner(String json) {
        int code = StringUtils.getIntFromJson(json, "code");
        if (code != 0) {
            return;
        }
        String data = StringUtils.getStringFromJson(json, "data");
        if (TextUtils.isEmpty(data)) {
            return;
        }
        List<HomeCornerBean> cornerBeans = StringUtils.getArrayFromJson(json, "data", HomeCornerBean.class);
        addCornerToPlusList(cornerBeans);
        updatePlusPopupWindow(plusBeanList);
    }

    /**
     * 将角标数据添加到 list 对数据进行处理
     *
     * @param cornerBeans
     */
    private void addCornerToPlusList(List<HomeCornerBean> cornerBeans) {
        // Every item's badge fields are cleared before matching, so badges absent from the new
        // reply disappear. For each item the first corner whose target equals the item's flag
        // supplies the badge; for example, a corner with target "a" marks only the item flagged
        // "a".
        if (plusBeanList == null || plusBeanList.size() <= 0) {
            return;
        }
        for (HomePlusBean plusBean : plusBeanList) {
            if (plusBean == null) {
                continue;
            }
            plusBean.setCornerImgUrl("");
            plusBean.setCorner_content("");
            plusBean.setCornerType("");
            plusBean.setCornerId("");
            if (cornerBeans == null || cornerBeans.size() <= 0) {
                continue;
            }
            for (HomeCornerBean cornerBean : cornerBeans) {
                if (cornerBean == null || TextUtils.isEmpty(cornerBean.getTarget())) {
                    continue;
                }
                if (cornerBean.getTarget().equals(plusBean.getFlag())) {
                    plusBean.setCornerImgUrl(TextUtils.isEmpty(cornerBean.getImg_url()) ? "" : cornerBean.getImg_url());
                    plusBean.setCorner_content(TextUtils.isEmpty(cornerBean.getCorner_content()) ? "" : cornerBean.getCorner_content());
                    plusBean.setCornerType(TextUtils.isEmpty(cornerBean.getType()) ? "" : cornerBean.getType());
                    plusBean.setCornerId(TextUtils.isEmpty(cornerBean.getId()) ? "" : cornerBean.getId());
                    break;
                }
            }
        }
    }

    /**
     * 解析已保存的导航tab数据，初始化fragment并请求角标
     */
    private void handleTabResult() {
        // Does nothing until tab data has come back at least once. Empty data or a non-zero code
        // leads to the single default page through initFragments(null).
        if (!Constant.getInstance().isHomeTabDataReturn()) {
            return;
        }
        String json = Constant.getInstance().getHomeTabData();
        if (TextUtils.isEmpty(json)) {
            initFragments(null);
            return;
        }
        int code = StringUtils.getIntFromJson(json, "code");
        if (code != 0) {
            initFragments(null);
            return;
        }
        // tabList is replaced with the parsed list and then filtered by initFragments; corner
        // badges are requested only when tabs remain.
        tabList.clear();
        List<HomeNavBean> tabs = StringUtils.getArrayFromJson(json, "data", HomeNavBean.class);
        if (tabs != null && tabs.size() > 0) {//添加导航栏数据
            tabList.addAll(tabs);
        }
        initFragments(tabList);
        if (tabList != null && tabList.size() > 0) {
            requestCorners();
        }
    }

    /**
     * 请求导航栏角标数据
     */
    private void requestCorners() {
        // come_from "1" asks for navigation badges; the plus button uses the same endpoint with
        // "3" and a different type constant, so the two replies go to different handlers.
        HashMap<String, String> param = new HashMap<>();
        param.put("os", "1");
        param.put("come_from", "1");
        sendRequest("https://api-mc.example/v1/corner/list", param, REQUEST_CORNER_LIST);
    }

    /**
     * Every request is a POST; the CallbackMessage carries the type that onSuccess switches on,
     * with this fragment as the callback.
     */
    private void sendRequest(String url, HashMap<String, String> param, int type) {
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST,
                param,
                new CallbackMessage(type, mActivity, this));
    }

    /**
     * Needs code 0 and non-empty data; the corner list is then matched against the tabs.
     */
    private void handleCorner(String json) {
        int code = StringUtils.getIntFromJson(json, "code");
        if (code != 0) {
            return;
        }

        String data = StringUtils.getStringFromJson(json, "data");
        if (TextUtils.isEmpty(data)) {
            return;
        }
        List<HomeCornerBean> cornerBeans = StringUtils.getArrayFromJson(json, "data", HomeCornerBean.class);
        addCornerToNav(cornerBeans);
    }

    /**
     * 按 target 匹配导航tab，显示角标
     *
     * @param cornerBeans
     */
    private void addCornerToNav(List<HomeCornerBean> cornerBeans) {
        // Each corner marks at most the first tab whose flag equals its target. Marks are only
        // added here, never cleared, and the strip redraws its dots after the loop.
        if (cornerBeans == null || cornerBeans.size() <= 0) {
            return;
        }
        for (HomeCornerBean cornerBean : cornerBeans) {
            if (cornerBean == null || TextUtils.isEmpty(cornerBean.getTarget())) {
                continue;
            }
            String target = cornerBean.getTarget();
            for (HomeNavBean navBean : tabList) {
                if (navBean == null) {
                    continue;
                }
                if (target.equals(navBean.getFlag())) {
                    navBean.setShowRedDot(true);
                    navBean.setCornerId(cornerBean.getId());
                    break;
                }
            }
        }
        hpTabStrip.showRedDots();//显示 角标(hpTabStrip)
    }

    /**
     * 保存首页跳转弹窗数据
     *
     * @param json
     */
    private void handlePageJump(String json) {
        // The flag is checked again because it may have changed while the request was in flight;
        // with code 0 the raw data string is stored in Constant.
        if (!(mActivity instanceof MainActivity)) {
            return;
        }
        boolean isNeedRequestPageJump = ((MainActivity) mActivity).isNeedRequestPageJump();
        if (!isNeedRequestPageJump) {
            return;
        }
        int code = StringUtils.getIntFromJson(json, "code");
        String data = StringUtils.getStringFromJson(json, "data");
        if (code != 0) {
            return;
        }
        Constant.getInstance().setHomePageJump(data);
    }

    /**
     * 保存搜索地址
     *
     * @param json
     */
    private void handleSearchUrl(String json) {
        // With code 0, search_url inside data is stored in MoreDataManager.
        int code = StringUtils.getIntFromJson(json, "code");
        String data = StringUtils.getStringFromJson(json, "data");
        if (code != 0) {
            return;
        }
        String etcSearchUrl = StringUtils.getStringFromJson(data, "search_url");
        MoreDataManager.getInstance().setEtcSearchUrl(etcSearchUrl);
    }

    /**
     * 切换到 jumpUrl 相同的tab
     *
     * @param cmd
     */
    public void changeHPFragTab(String cmd) {
        // The argument is compared with each tab's whole jumpUrl. The first match is selected, and
        // an HPMainFragment there is told to refresh its content.
        if (TextUtils.isEmpty(cmd)) {
            return;
        }
        for (int i = 0; i < tabList.size(); i++) {
            HomeNavBean navBean = tabList.get(i);
            if (navBean == null || TextUtils.isEmpty(navBean.getJumpUrl())) {
                continue;
            }
            String jumpUrlCmd = navBean.getJumpUrl();
            if (cmd.equals(jumpUrlCmd)) {
                hpViewPager.setCurrentItem(i);
                if (i < fragmentList.size() && fragmentList.get(i) instanceof HPMainFragment) {
                    HPMainFragment fragment = (HPMainFragment) fragmentList.get(i);
                    fragment.refreshHomeIndex();
                }
                break;
            }
        }
    }

    /**
     * 切换到第一个tab，已在第一个tab时首页滚动到顶部
     */
    public void changeToDefaultTab() {
        // Tapping while already on the first tab scrolls an HPMainFragment there to the top;
        // otherwise the pager moves to the first tab.
        if (fragmentList == null || fragmentList.size() <= 0) {
            return;
        }
        if (m_curPageIndex == 0) {
            if (fragmentList.get(0) instanceof HPMainFragment) {
                HPMainFragment mainFragment = (HPMainFragment) fragmentList.get(0);
                mainFragment.scrollToTop();
            }
            return;
        }
        hpViewPager.setCurrentItem(0);
    }

    @Override
    public void onSuccess(String json, CallbackMessage callbackMessage) {
        // Type values not listed are ignored.
        switch (callbackMessage.type) {
            case REQUEST_NAVIGATION_TAB://顶部导航tab数据
                handleTabResult(json);
                break;
            case REQUEST_CITY_WEATHER:// 城市 天气数据
                handleCityWeather(json);
                break;
            case REQUEST_CORNER_LIST:// 导航栏角标数据
                handleCorner(json);
                break;
            case REQUEST_PAGE_JUMP:// 首页跳转弹窗数据
                handlePageJump(json);
                break;
            case REQUEST_SEARCH_URL:// 搜索地址
                handleSearchUrl(json);
                break;
            case REQUEST_PLUS_CORNER_LIST:// 大加号角标数据
                handlePlusCorner(json);
                break;
            case REQUEST_MSG_COUNT:// 请求消息未读数量
                handleMsgCount(json);
                break;
        }
    }

    /**
     * Failures are not handled, so views keep whatever the last successful reply set.
     */
    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {

    }

    @Override
    public void onDestroyView() {
        // Unregisters from EventBus and drops pending shake messages, so no handler runs against
        // views that are gone.
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * ---------EventBus事件-基于UI线程处理-H5---------
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(H5CommandEvent event) {
        // Delivered on the main thread; a null event is ignored.
        if (event == null) {
            return;
        }
        handleH5Event(event);
    }

    private void handleH5Event(H5CommandEvent event) {
        // Only the changeHomePageTab mark is handled; other marks are ignored.
        String markStr = event.getMarkStr();
        if (TextUtils.isEmpty(markStr)) {
            return;
        }
        switch (markStr) {
            case "changeHomePageTab":// H5主动触发切换首页tab
                changeTabLastOrNext(event);
                break;
        }
    }

    /**
     * H5主动触发切换首页tab
     * 上一个tab：1。下一个tab：2
     *
     * @param event
     */
    private void changeTabLastOrNext(H5CommandEvent event) {
        // "1" moves one tab back and "2" one tab forward, each only when the target index exists.
        // For example, on tab 0 with "1" nothing happens.
        if ("1".equals(event.getParamValue()) && m_curPageIndex - 1 >= 0) {
            hpViewPager.setCurrentItem(m_curPageIndex - 1);
            return;
        }
        if ("2".equals(event.getParamValue()) && m_curPageIndex + 1 < tabList.size()) {
            hpViewPager.setCurrentItem(m_curPageIndex + 1);
        }
    }

    @Override
    public void onResume() {
        // refreshTabData runs first, so the index that showCurrentPage checks refers to the
        // filtered list.
        super.onResume();
        refreshTabData();
        if (isHPFragmentVisible()) {
            if (!TextUtils.isEmpty(LoginManager.token)) {
                doPostMailCount();// 请求消息个数
            }
            showCurrentPage();// 显示当前页
        }
    }

    /**
     * 未登录时，若当前tab需要登录则切回上一个不需要登录的tab
     */
    private void showCurrentPage() {
        // Applies only when logged out and the current tab needs login. The pager then returns to
        // lastPageNotRequireLogin if that index still exists.
        if (!TextUtils.isEmpty(LoginManager.token)) {
            return;
        }
        if (tabList == null || tabList.size() <= m_curPageIndex) {
            return;
        }
        HomeNavBean navBean = tabList.get(m_curPageIndex);
        if (navBean == null) {
            return;
        }
        if (!"1".equals(navBean.getIsLogin())) {
            return;
        }
        if (tabList.size() <= lastPageNotRequireLogin) {
            return;
        }
        hpViewPager.setCurrentItem(lastPageNotRequireLogin);
    }

    /**
     * fragment 显示/隐藏切换
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Stores visibility before posting the event, so subscribers that call isHPFragmentVisible
        // see the new value; becoming visible while logged in refreshes the unread count.
        super.onHiddenChanged(hidden);
        setHPFragmentVisible(!hidden);
        EventBus.getDefault().post(new HPFragmentHiddenChangedEvent(hidden));
        if (!hidden && !TextUtils.isEmpty(LoginManager.token)) {
            doPostMailCount();// 请求消息个数
        }
    }

    public boolean isHPFragmentVisible() {
        return isHPFragmentVisible;
    }

    private void setHPFragmentVisible(boolean HPFragmentVisible) {
        isHPFragmentVisible = HPFragmentVisible;
    }

    /**
     * 处理响应  HPMainFragment-滑动
     *
     * @param t
     * @param alph
     */
    public void handleScrollChanged(int t, float alph) {
        // Ignored while the pull-down header is hidden. At t == 0 the header is fully revealed and
        // the pager is hidden; otherwise the header margin follows the scroll.
        if (headerViewPullActive.getVisibility() == View.GONE) {
            return;
        }
        if (t == 0) {
            if (fragmentList != null && fragmentList.size() > 1) {
                rlHomePageTab.setVisibility(View.GONE);
            }
            hpViewPager.setVisibility(View.GONE);
            setHeaderTopMargin(0);
        } else {
            if (fragmentList != null && fragmentList.size() > 1) {
                rlHomePageTab.setVisibility(View.VISIBLE);
                rlHomePageTab.setAlpha(alph);
            }
            hpViewPager.setVisibility(View.VISIBLE);
            // For example, t = -1500 with topViewHeight 333 and hpTopTabHeight 120 gives a margin
            // of -1287.
            int originY = t + topViewHeight - hpTopTabHeight;
            setHeaderTopMargin(originY);
        }
        // The search bar fades with the same alpha that the tab strip uses.
        llTopSearch.setAlpha(alph);
    }

    /**
     * 根据偏移值移动view位置
     *
     * @param topMargin
     */
    private void setHeaderTopMargin(int topMargin) {
        // A hidden header keeps its layout untouched, so callers must make it visible before
        // offsetting it.
        if (headerViewPullActive.getVisibility() == View.GONE) {
            return;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) headerViewPullActive.getLayoutParams();
        lp.topMargin = topMargin;
        headerViewPullActive.setLayoutParams(lp);
    }

    public void showFuelCard(FuelCardView fuelCardView) {
        // Runs the fuel card animation anchored on the plus button area.
        MyAnimationUtil.showFuelCard(mActivity, fuelCardView, tabActionBarAddRL);
    }

    public void setTabActionBarAddRLVisibility(int visibility) {
        // Null-checked because this is public and may be called before the views are bound.
        if (tabActionBarAddRL != null) {
            tabActionBarAddRL.setVisibility(visibility);
        }
    }

    private void updatePlusPopupWindow(List<HomePlusBean> plusBeanList) {
        // Refreshes only a popup that is currently on screen; otherwise the next
        // showPlusPopupWindow passes the list.
        if (plusPopupWindow == null || !plusPopupWindow.isShowing()) {
            return;
        }
        plusPopupWindow.notifyDataSetChanged(plusBeanList);
    }

    /**
     * An empty list shows nothing. The popup is created once and reused, and its dismiss listener
     * turns the plus icon back.
     */
    private void showPlusPopupWindow(List<HomePlusBean> plusBeanList) {
        if (plusBeanList == null || plusBeanList.size() <= 0) {
            return;
        }
        if (plusPopupWindow == null) {
            plusPopupWindow = new HomePlusPopupWindow(mActivity, plusBeanList);
            plusPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    showPlusIconAnim(false);
                }
            });
        } else {
            plusPopupWindow.notifyDataSetChanged(plusBeanList);
        }
        plusPopupWindow.show(tabActionBarAddRL);
        showPlusIconAnim(true);
    }

    public void showPlusIconAnim(boolean showAnim) {
        // The first call builds the animator with 0, 48, 45 degrees whatever showAnim is. Later
        // calls use 0, 55, 45 to open or 45, -10, 0 to close, each over 300 ms.
        if (mPlusIconAnim == null) {
            mPlusIconAnim = ObjectAnimator.ofFloat(plus_iv, "rotation", 0, 48, 45);
            mPlusIconAnim.setDuration(300);
        } else {
            if (showAnim) {
                mPlusIconAnim.setFloatValues(0, 55, 45);
            } else {
                mPlusIconAnim.setFloatValues(45, -10, 0);
            }
        }
        mPlusIconAnim.start();
    }

    public void setPlusCornerParams(String url, float width, float height) {
        // The badge becomes visible even when the URL is null. The size and image change only when
        // the URL differs from the view's tag, with sizes given in dp.
        plusCornerIV.setVisibility(View.VISIBLE);
        if (url == null || url.equals(plusCornerIV.getTag())) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) plusCornerIV.getLayoutParams();
        params.width = DisplayUtil.formatDipToPx(mActivity, width);
        params.height = DisplayUtil.formatDipToPx(mActivity, height);
        plusCornerIV.setLayoutParams(params);
        ImageLoader.load(mActivity, plusCornerIV, url);
    }

    public void setPlusCornerIVVisibility(int visibility) {
        plusCornerIV.setVisibility(visibility);
    }

    /**
     * Rebuilds the rotating search words from scratch; empty words are skipped and the rotator
     * stays hidden when none remain.
     */
    public void initSearchWordsTextView(List<String> searchWordList) {
        if (getActivity() == null) {
            return;
        }
        noticeTVList.clear();
        viewFlipperTop.setVisibility(View.GONE);
        if (searchWordList != null && searchWordList.size() > 0) {
            //推荐词
            ArrayList<View> viewList = new ArrayList<>();
            for (final String word : searchWordList) {
                if (TextUtils.isEmpty(word)) {
                    continue;
                }
                LinearLayout ll = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_page_top_notice_view, null);
                TextView topNoticeContent = ll.findViewById(R.id.topNoticeContent);
                // Text colour comes from topNoticeTextColor, and each view is kept in noticeTVList
                // so later style changes can recolour it.
                topNoticeContent.setTextColor(ContextCompat.getColor(mActivity, topNoticeTextColor));
                noticeTVList.add(topNoticeContent);
                StringUtils.setStringText(topNoticeContent, word);
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The captured word is passed to the search page, with the same event name
                        // the main search box uses.
                        JumpManager.jumpToSearchPage(getActivity(), "1", word, "SY_QuickService_Whole_Other_2_Input_click_538");
                    }
                });
                viewList.add(ll);
            }
            if (viewList.size() >= 1) {
                viewFlipperTop.setViews(viewList);
                // A single word is shown without rotating.
                if (viewList.size() == 1) {
                    viewFlipperTop.setAutoStart(false);
                    viewFlipperTop.stopFlipping();
                }
                viewFlipperTop.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Recolours every search-word view currently held; an empty list is a no-op.
     */
    private void handleNoticeTVColor(int colorRes) {
        if (noticeTVList == null || noticeTVList.size() <= 0) {
            return;
        }
        for (TextView tvContent : noticeTVList) {
            UIUtil.updateTextColor(mActivity, tvContent, colorRes);
        }
    }

    /**
     * The search box responds to taps only after this has been called; it opens the search page
     * with no preset word.
     */
    public void setOnGlobalSearchRlClickListener() {
        rl_global_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 首页主搜索框点击，跳转搜索页
                JumpManager.jumpToSearchPage(mActivity, "1", "", "SY_QuickService_Whole_Other_2_Input_click_538");
            }
        });
    }

    public void showMsgRedDot(int unread, boolean isReceiveMsgActive) {
        // Removing any pending message before posting means several arrivals within 200 ms trigger
        // one shake.
        if (unread > 0 && isReceiveMsgActive) {
            mHandler.removeMessages(SHAKE_MESSAGE_CENTER);
            mHandler.sendEmptyMessageDelayed(SHAKE_MESSAGE_CENTER, 200);
        }
        // Zero or fewer hides the badge. Counts up to 9 get a 15dp round badge, and larger counts
        // a 26dp pill; for example, 120 shows "99+" in the pill.
        if (unread <= 0) {
            message_center_unread_msg_num.setVisibility(View.GONE);
        } else {
            message_center_unread_msg_num.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) message_center_unread_msg_num.getLayoutParams();
            params.width = DisplayUtil.formatDipToPx(mActivity, unread > 9 ? 26 : 15);
            int resId = R.drawable.bg_ff5c2a_corners100_stroke2;
            if (unread > 9) {
                resId = R.drawable.bg_ff5c2a_corners30_stroke2;
            }
            message_center_unread_msg_num.setBackgroundResource(resId);
            message_center_unread_msg_num.setText(unread > 99 ? "99+" : unread + "");
        }
    }

    /**
     * 对下拉的大banner头部展示进行处理
     */
    public void handleHeaderView(boolean isOpenAdvertise, String url) {
        // The header shows only when enabled with a non-empty URL; it is made visible before
        // initHeaderView, because setHeaderTopMargin skips hidden headers.
        if (isOpenAdvertise && !TextUtils.isEmpty(url)) {
            headerViewPullActive.setVisibility(View.VISIBLE);
            ImageLoader.load(mActivity, headerViewPullActive, url, R.drawable.bg_home_page_default);
            initHeaderView();//页面初始化
        } else {
            headerViewPullActive.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeTabDataReturn(HomeTabDataReturnEvent event) {
        if (event == null) {
            return;
        }
        handleTabResult();
    }

    /**
     * 处理首页事件：大加号角标、大加号列表数据和城市天气切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSYEvent(HomePageEvent event) {
        // The payload is cast to the type each mark implies, so a mismatched object throws
        // ClassCastException; unknown marks are ignored.
        if (event == null) {
            return;
        }
        if (TextUtils.isEmpty(event.getMarkStr())) {
            return;
        }
        switch (event.getMarkStr()) {
            case "plusBtnCornerData":
                plusCornerBean = (HomeCornerBean) event.getObject();
                break;
            case "changeCityWeather":// 城市天气数据更新
                requestCityWeather((HPCityWeatherBean) event.getObject());
                break;
            case "plusBtnWindowListData":// 大加号数据
                plusBeanList = (List<HomePlusBean>) event.getObject();
                break;
        }
    }

    public int getComeFrom() {
        return mComeFrom;
    }

    public void setComeFrom(int comeFrom) {
        mComeFrom = comeFrom;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoFragmentVisibilityChanged(VideoFragmentVisibilityChangeEvent event) {
        // Applies the video page's visibility to the top bars, and gives the pager a 49.1dp bottom
        // margin while they are visible, 0 otherwise.
        int visibility = event.getVisibility();
        rlHomePageTab.setVisibility(visibility);
        llTopSearch.setVisibility(visibility);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) hpViewPager.getLayoutParams();
        boolean isVideoShow = visibility == View.VISIBLE;
        params.bottomMargin = isVideoShow ? DisplayUtil.formatDipToPx(getActivity(), 49.1f) : 0;
    }

    public void switchToLastPageNotVideo() {
        // Does nothing if the stored index is no longer inside fragmentList.
        if (fragmentList == null || mLastPageNotVideo >= fragmentList.size()) {
            return;
        }
        hpViewPager.setCurrentItem(mLastPageNotVideo);
    }

    @Override
    public void handleMessage2(Message message) {
        // Called through WeakHandler; only the shake message is handled.
        switch (message.what) {
            case SHAKE_MESSAGE_CENTER:
                shakeMessageCenter();
                break;
        }
    }

    private void shakeMessageCenter() {
        // Each effect runs once per flag: PushManager's flag is cleared before the shake or the
        // sound plays.
        if (PushManager.getInstance().getShowAnime()) {
            PushManager.getInstance().setShowAnime(false);
            MyAnimationUtil.shakeMessageCenter(mActivity, chebao_message_center);
        }
        if (PushManager.getInstance().getPlaySound()) {
            PushManager.getInstance().setPlaySound(false);
            SoundUtil.playNotification(mActivity);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setHomePageTabTopMargin(SetHomePageTabTopMarginEvent event) {
        // The event's top value is clamped to a margin between -hpTopTabHeight and 0. With
        // hpTopTabHeight 120, top 200 gives 0, top -5 gives -120 and top 50 gives -70.
        int margin = event.getTop();
        if (margin >= hpTopTabHeight) {
            margin = 0;
        } else if (margin <= 0) {
            margin = -hpTopTabHeight;
        } else {
            margin = margin - hpTopTabHeight;
        }
        setHomePageTabTopMargin(margin);
    }

    private void setHomePageTabTopMargin(int margin) {
        // A margin of 0 shows the strip fully and -hpTopTabHeight slides it fully up.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlHomePageTab.getLayoutParams();
        layoutParams.topMargin = margin;
        rlHomePageTab.setLayoutParams(layoutParams);
    }
}
