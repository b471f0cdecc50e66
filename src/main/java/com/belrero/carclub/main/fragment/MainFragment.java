/*
 * Runs the app's home screen. On creation and on pull-to-refresh it fires a batch of POST requests
 * through sendRequest, each tagged with an integer type. onSuccess routes every reply by that type
 * to a handler that parses the JSON and shows, fills or hides one section: banner carousel, icon
 * gallery, four activity images, ad strip, recommendations, mall pager, notice or car-speech
 * ticker, or the "+" popup. The two tickers share one Handler and the counter sCount, and every
 * path that restarts them first removes both pending runnables. Banner entries served by the
 * native ad SDK load asynchronously and are counted in mADHubCount, so the carousel is built only
 * when that count reaches zero. Clicks read URLs and jump data that the handlers stored earlier in
 * fields.
 */
package com.belrero.carclub.main.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.hubcloud.adhubsdk.NativeAd;
import com.hubcloud.adhubsdk.NativeAdListener;
import com.hubcloud.adhubsdk.NativeAdResponse;
import com.hubcloud.adhubsdk.internal.nativead.NativeAdEventListener;
import com.hubcloud.adhubsdk.internal.nativead.NativeAdUtil;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.opencard.bank.BankOpenCardActivity;
import com.belrero.carclub.activity.opencard.gf.GfMainActivity;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.homepage.adapter.HomepageTopicAdapter;
import com.belrero.carclub.homepage.adapter.ImagePageAdapter;
import com.belrero.carclub.homepage.adapter.RecommendAdapter;
import com.belrero.carclub.homepage.bean.BetaDataBean;
import com.belrero.carclub.homepage.bean.CarSpeechBean;
import com.belrero.carclub.homepage.bean.EtcTopLineBean;
import com.belrero.carclub.homepage.bean.EtcTopLineDataBean;
import com.belrero.carclub.homepage.bean.HomepageIconBean;
import com.belrero.carclub.homepage.bean.HomepageMallBean;
import com.belrero.carclub.homepage.bean.HomepageProductBean;
import com.belrero.carclub.homepage.bean.MainBannerBean;
import com.belrero.carclub.homepage.bean.MallTopicBean;
import com.belrero.carclub.homepage.bean.NoticeAdvertBean;
import com.belrero.carclub.homepage.bean.NoticeInfoBean;
import com.belrero.carclub.homepage.bean.RecommendBean;
import com.belrero.carclub.homepage.viewutils.CardViewPager;
import com.belrero.carclub.homepage.viewutils.GridViewGallery;
import com.belrero.carclub.homepage.viewutils.HomepageMallCardHandler;
import com.belrero.carclub.homepage.widget.BetaDataDialog;
import com.belrero.carclub.homepage.widget.MainBannerView;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.main.manager.DataManager;
import com.belrero.carclub.personal.cardcoupon.activity.CardCouponsActivity;
import com.belrero.carclub.personal.message.activity.MyMessageCenterActivity;
import com.belrero.carclub.personal.setting.view.VersionUpdateDialog;
import com.belrero.carclub.redbag.bean.CpaCallbackCoupon;
import com.belrero.carclub.redbag.bean.HomePageGetRedbag;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.util.AutoTextView;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.CustomGirdView;
import com.belrero.carclub.widget.dialog.MyProgressDialog;
import com.belrero.carclub.yuetongbao.activity.IdentityAuthenticationActivity;
import com.belrero.carclub.yuetongbao.activity.MyPaymentCodeActivity;
import com.belrero.carclub.yuetongbao.util.YTBManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ResourceAsColor")
public class MainFragment extends BaseFragment implements
        View.OnClickListener
        , HttpUtil.CustomRequestCallback, MainBannerView.ScrollListener
        , ImagePageAdapter.ImagePageAdapterListener, ViewSwitcher.ViewFactory {
    /**
     * 商城每页商品数量
     */
    private static final int SHOPPING_MALL_PAGE_SIZE = 3;

    /**
     * Version-update dialog. showBetaScreen checks whether it is showing so that the beta dialog
     * never opens on top of an update prompt.
     */
    private VersionUpdateDialog vDialog;

    @ViewInject(R.id.chebao_advertisement_image)
    private ImageView chebao_advertisement_image;

    @ViewInject(R.id.chebao_notice_image)
    private ImageView chebao_notice_image;

    // 更新小红点
    public static final int UPDATE_BILL_RED_POINT = -2;

    @ViewInject(R.id.message_center_unread_msg_num)
    private TextView message_center_unread_msg_num;// 消息小红点

    /**
     * Root view kept across onCreateView calls, so the same hierarchy is reused instead of being
     * inflated again.
     */
    private View view;

    private BitmapUtils bitmapUtils;

    // 顶部轮播
    @ViewInject(R.id.viewBanner)
    private MainBannerView viewBanner;

    @ViewInject(R.id.tab_actionbar_add_rl)
    private RelativeLayout tabActionBarAddRL;

    @ViewInject(R.id.chebao_advertisement_linear)
    private LinearLayout chebao_advertisement_linear;//广告

    @ViewInject(R.id.car_speech_ll)
    private LinearLayout carSpeechLL;//车讲

    @ViewInject(R.id.chebao_notice_linear)
    private LinearLayout chebao_notice_linear;//通知

    @ViewInject(R.id.four_adimage_ll)
    private LinearLayout four_adimage_ll;//4图

    @ViewInject(R.id.hot_goods_ll)
    private LinearLayout hot_goods_ll;//今日推荐

    @ViewInject(R.id.shopping_mall_ll)
    private LinearLayout shoppingMallLL;//商城

    @ViewInject(R.id.chebao_notice_text)
    private AutoTextView chebao_notice_text;

    @ViewInject(R.id.car_speech_vs)
    private ViewSwitcher carSpeechVS;

    @ViewInject(R.id.car_speech_see_more_tv)
    private TextView carSpeechSeeMoreTV;

    @ViewInject(R.id.chebao_message_center)
    private RelativeLayout chebao_message_center;

    /**
     * Entries from the latest banner response. displayImage, handleBannerClick and onScroll all
     * index into it by carousel position. Ad-SDK entries get their img_url replaced once their ad
     * loads.
     */
    private List<MainBannerBean> mBanners = new ArrayList<>();

    @ViewInject(R.id.chebao_imageone)
    private ImageView chebao_imageone;

    @ViewInject(R.id.chebao_imagetwo)
    private ImageView chebao_imagetwo;

    @ViewInject(R.id.chebao_imagethree)
    private ImageView chebao_imagethree;

    @ViewInject(R.id.chebao_imagefour)
    private ImageView chebao_imagefour;

    private RecommendAdapter mainTuiJianAdapter;

    @ViewInject(R.id.shopping_mall_title_tv)
    private TextView shoppingMallTitleTV;//商城标题

    @ViewInject(R.id.shopping_mall_view_pager)
    private CardViewPager shoppingMallViewPager;//商城ViewPager

    private List<RecommendBean> boutiQueItemBeans;

    @ViewInject(R.id.sub_scription_listView)
    private CustomGirdView subScriptionListView;//推荐GridView

    @ViewInject(R.id.grid_view_hot_goods_recommend)
    private CustomGirdView grid_view_hot_goods_recommend;//今日推荐GridView

    /**
     * Container that receives the business-icon gallery the first time icons arrive.
     */
    @ViewInject(R.id.ll_gallery)
    private LinearLayout mLayout;

    private GridViewGallery mGallery;

    private HomepageTopicAdapter homepageTopicAdapter;

    /**
     * Rotation counter shared by the notice ticker and the car-speech ticker. Each tick increments
     * it, and the item shown is sCount modulo the current list size.
     */
    private int sCount = 0;
    /**
     * Posts both ticker runnables. It is created with the looper of the thread that constructs the
     * fragment.
     */
    private Handler handler = new Handler();

    private List<NoticeInfoBean> noticeInfoList;

    private List<MallTopicBean> hotGoodsBeans;

    /**
     * Link opened when a non-SDK ad strip is tapped. It is set only in the non-SDK branch of
     * handleAdvertData.
     */
    private String advertisementUrl;//广告外链H5

    /**
     * Loading dialog shown while a bind-status query runs. onSuccess and onFailure dismiss it on
     * every reply, whatever the request type.
     */
    private MyProgressDialog mDialog;

    @ViewInject(R.id.pull_refresh_scrollview)
    private PullToRefreshScrollView pullscrollview;

    private BetaDataDialog dialog;

    /**
     * Maps a four-image slot id ("1" to "4") to its activity entry, so onClick can find the target
     * of the tapped image. Each response overwrites the entries slot by slot.
     */
    private Map<String, NoticeInfoBean> activityMap = new HashMap<>();

    /**
     * Link of the car-speech "see more" label. It is set only when the ETC payload selects
     * car-speech mode.
     */
    private String mCarSpeechSeeMoreUrl;//车讲查看更多

    /**
     * Tag of the notice item currently on screen. On a click, "h5" becomes jump type 1 and any
     * other value becomes jump type 2.
     */
    private String mTopLineJumpType;

    private RelativeLayout couponRL;

    private PopupWindow mPopupWindow;//+号弹窗

    private View splitLine1;

    private View splitLine2;

    private TextView paymentCodeTV;//支付码

    private TextView walletManagementTV;//钱包管理

    /**
     * Request types for the bind-card status query. The one used depends on which popup entry was
     * tapped, so handleYTBBindStatus can tell where to go next.
     */
    private static final int REQUEST_PAY_CODE_YTB_BIND_STATUS = 14;
    private static final int REQUEST_WALLET_YTB_BIND_STATUS = 15;
    /**
     * Bind-card page URL. It is set only by handleYTBLoadSwitch, so the bind-status branch uses
     * whatever the last switch reply held.
     */
    private String mYTBBindCardUrl;
    private String cardListUrl;

    /**
     * Request type for the feature-switch query. It follows the plain numeric types 1 to 12 that
     * the other requests pass to sendRequest.
     */
    private static final int REQUEST_YTB_LOAD_SWITCH = 13;//控制加载开关

    /**
     * Number of banner ads from the native ad SDK still waiting for a load result. Every success
     * or failure decrements it, and the carousel is shown when it reaches zero or below.
     */
    private int mADHubCount;//ADHub广告数量

    /**
     * Source value marking a banner or ad-strip entry that must be filled by the native ad SDK
     * instead of using its own image URL.
     */
    private static final int AD_SOURCE_ADHUB = 3;

    /**
     * Last bill flag taken from the notice response. updateBillRedPoint reapplies it to the icon
     * gallery.
     */
    private int m_isNewBill;

    /**
     * Link of the notice item currently on screen. It is updated on every ticker step so a tap
     * opens the visible item.
     */
    private String noticeUrl;//通知公告跳转链接

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Bitmap loader with a default placeholder image. It is recreated on every onCreateView
        // call.
        bitmapUtils = UIUtil.bitmapUtils(getActivity(), R.drawable.default_image);
        // The first call inflates the layout. Later calls reuse the held view, which must first be
        // removed from its old parent because a view can have only one parent.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_chebao, container, false);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        // initView runs on every call, so field injection, listeners and all start-up requests
        // repeat each time the view is handed out again.
        initView();
        return view;
    }

    private void initView() {
        // Binds the @ViewInject fields to views inside the root. This must come before
        // initListener and before any response handler touches those fields.
        ViewUtils.inject(this, view);
        initListener();
        // The lists are created before the requests below are sent, so the handlers and the
        // refresh clearing methods find them non-null.
        init();
        // Each doPost call sends one request. Replies arrive in any order through onSuccess, so no
        // handler may rely on another section having loaded first.
        doPostAppCaiList();
        doPostShoppingMall();//商城ViewPager
        doPostWorthWatching();//推荐商品
        doPostNoticeAdvert();//轮播广告4图
        doPostBoutique();//推荐商品
        doPostVersionUpdate();//版本更新
        doPostHomeData();//首页接口
        doPostBusinessIcon();
        requestBetaData();
        requestSwitchStatus();//控制开关类活动
        initRefresh();
        initPopupWindow();
        // The carousel reports page changes to onScroll, which sends exposure counts.
        viewBanner.setScrollListener(this);
        // The factory must be set before showNextSpeech asks the switcher for its next view.
        carSpeechVS.setFactory(this);
        Animation slideInUp = AnimationUtils.loadAnimation(getActivity(),
                R.anim.homepage_car_speech_slide_in_up);
        Animation slideOutUp = AnimationUtils.loadAnimation(getActivity(),
                R.anim.homepage_car_speech_slide_out_up);
        carSpeechVS.setInAnimation(slideInUp);
        carSpeechVS.setOutAnimation(slideOutUp);
        // Shows the last cached notice/car-speech payload at once. The doPostETCNotice call in
        // onResume then replaces it with fresh data and rewrites the cache.
        String carSpeechAndTopLineCachedData = SharedPreferencesUtils.getInstance().getString("topLineAndCarSpeech", "");
        //缓存车讲与通知公告数据
        showCarSpeechAndTopLine(carSpeechAndTopLineCachedData);
        // Created once here and shown later by requestYTBBindStatus while a bind query is running.
        mDialog = MyProgressDialog.createLoadingDialog(getActivity(), "正在为您跳转,请稍后...");
    }

    private void initPopupWindow() {
        mPopupWindow = new PopupWindow(getActivity());
        //得到contentview
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.homepage_payment_code_popup_window, null);
        paymentCodeTV = (TextView) view.findViewById(R.id.payment_code_tv);
        walletManagementTV = (TextView) view.findViewById(R.id.wallet_management_tv);
        couponRL = (RelativeLayout) view.findViewById(R.id.coupon_rl);
        splitLine1 = view.findViewById(R.id.split_line_1);
        splitLine2 = view.findViewById(R.id.split_line_2);
        mPopupWindow.setContentView(view);
        //设置宽和高
        mPopupWindow.setWidth(DisplayUtil.formatDipToPx(getActivity(), 122));
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, so a touch outside the popup closes it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.update();
        //设置背景透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setAnimationStyle(R.style.AnimTop);
        //设置点击监听
        paymentCodeTV.setOnClickListener(this);
        walletManagementTV.setOnClickListener(this);
        couponRL.setOnClickListener(this);
    }

    private void init() {
        noticeInfoList = new ArrayList<>();
        hotGoodsBeans = new ArrayList<>();
        boutiQueItemBeans = new ArrayList<>();
        topLineBean = new ArrayList<>();
    }

    private List<CarSpeechBean> carSpeechList;//车讲

    //下一个车讲
    private void showNextSpeech() {
        // The caller guarantees a non-empty list. The entry is sCount modulo its size: with 3
        // entries, sCount 0, 1, 2, 3 shows entries 0, 1, 2, 0.
        CarSpeechBean carSpeechBean = carSpeechList.get(sCount % carSpeechList.size());
        if (null != carSpeechBean) {
            // The ViewSwitcher holds two views from makeView. Filling the hidden one and then
            // calling showNext slides the new entry in.
            View view = carSpeechVS.getNextView();
            RoundedCornerImageView avatarIV = (RoundedCornerImageView) view.findViewById(R.id.avatar_iv);
            TextView nicknameTV = (TextView) view.findViewById(R.id.nickname_tv);
            TextView speechTV = (TextView) view.findViewById(R.id.speech_tv);
            bitmapUtils.display(avatarIV, carSpeechBean.getQa_headerimg());
            nicknameTV.setText(carSpeechBean.getQa_nickname());
            speechTV.setText(carSpeechBean.getQa_question());
            carSpeechVS.showNext();
        }
    }

    @Override
    public View makeView() {
        // Creates each of the switcher's two children. They are inflated without a parent because
        // the switcher attaches them itself.
        return LayoutInflater.from(getActivity()).inflate(R.layout.homepage_car_speech, null);
    }

    // 直接显示在ActionBar上的信封消息提醒
    private void doPostMailCount() {
        String url = "https://m.carapp.example/home/getMailCount";
        // Request type 10, handled by handleMailCount.
        sendRequest(url, null, 10);
    }

    // 信封消息提醒
    private void handleMailCount(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code == 0) {
            // mes_num is read from the nested data object. The count goes to the hosting
            // MainActivity, not to this fragment's own badge.
            int msgNum = StringUtils.getIntFromJson(StringUtils.getStringFromJson(result, "data"), "mes_num");
            MainActivity mainActivity = (MainActivity) getActivity();
            // getActivity returns null once the fragment is detached, and in that case the update
            // is skipped.
            if (mainActivity != null) {
                mainActivity.showMsgRedDot(msgNum);
            }
        }
    }

    /**
     * 监听事件
     */
    private void initListener() {
        chebao_notice_linear.setOnClickListener(this);
        // The envelope uses its own listener, which checks login before opening the message center
        // and logs an analytics event.
        chebao_message_center.setOnClickListener(messageCenterListener);
        tabActionBarAddRL.setOnClickListener(this);
        chebao_imageone.setOnClickListener(this);
        chebao_imagetwo.setOnClickListener(this);
        chebao_imagethree.setOnClickListener(this);
        chebao_imagefour.setOnClickListener(this);
        carSpeechVS.setOnClickListener(this);
        carSpeechSeeMoreTV.setOnClickListener(this);
    }

    // 信封前往事件
    private View.OnClickListener messageCenterListener = new View.OnClickListener() {
        public void onClick(View v) {
            LoginManager.checkLogin(getActivity(), MyMessageCenterActivity.class);
            MobclickAgent.onEvent(getActivity(), "ZNX01_183");
        }
    };

    // 业务图标
    private void setData(List<HomepageIconBean> homeIcons) {
        // The first icon response creates the gallery and adds it to the container. Later
        // responses only update it, so the gallery is never added twice.
        if (mGallery == null) {
            mGallery = new GridViewGallery(getActivity(), homeIcons);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            mLayout.addView(mGallery, params);
        } else {
            mGallery.updateGridView(homeIcons);
        }
    }

    /**
     * 广告轮播图数据
     *
     * @param result
     */
    private void handleBannerData(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code == 0) {
            // Reset before counting, so ad counts left from an earlier response cannot hold back
            // display of this one.
            mADHubCount = 0;
            String dataStr = StringUtils.getStringFromJson(result, "data");
            String notice_info = StringUtils.getStringFromJson(dataStr, "notice_info");
            // voice_id is read from notice_info and forwarded to MainActivity for its FM red dot.
            String voice_id = StringUtils.getStringFromJson(notice_info, "voice_id");
            MainActivity mActivity = (MainActivity) getActivity();
            if (mActivity != null) {
                mActivity.updateFMRedDot(voice_id);
            }
            mBanners = StringUtils.getArrayFromJson(dataStr, "banner_info", MainBannerBean.class);
            if (mBanners != null && mBanners.size() > 0) {
                //banner网络图片地址
                List<String> bannerUrlList = new ArrayList<>();
                for (int i = 0; i < mBanners.size(); i++) {
                    MainBannerBean bannerBean = mBanners.get(i);
                    // A null entry ends the pass at once. Entries after it are not processed, and
                    // the direct display below is skipped.
                    if (bannerBean == null) {
                        return;
                    }
                    // Ad-SDK entries start an asynchronous load keyed by their position. Other
                    // entries add their own image URL.
                    if (bannerBean.getSource() == AD_SOURCE_ADHUB) {
                        MainBannerBean.ADHubBean adHubBean = bannerBean.getAdHub();
                        if (adHubBean == null) {
                            return;
                        }
                        mADHubCount++;
                        fetchAd(adHubBean.getAndroid(), true, i);
                    } else {
                        bannerUrlList.add(bannerBean.getImg_url());
                    }
                }
                // With no SDK entries the carousel is shown right away. Otherwise the ad callbacks
                // show it after the last load finishes.
                if (mADHubCount == 0) {//若没有ADHub广告则直接显示自定义广告
                    displayImagePage(bannerUrlList);
                }
                // Only the first banner's exposure is reported here. Later banners are reported
                // from onScroll as the carousel moves.
                String exposureUrl = mBanners.get(0).getAd_exposure();
                CountClickManager.getInstance().doPostExposureCount(getActivity(), exposureUrl);
            }
        }
    }

    public void showMsgRedDot(int msgNum) {
        // Zero or a negative count hides the badge.
        if (msgNum <= 0) {
            message_center_unread_msg_num.setVisibility(View.GONE);
        } else {
            message_center_unread_msg_num.setVisibility(View.VISIBLE);
            String numStr = msgNum + "";
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) message_center_unread_msg_num
                    .getLayoutParams();
            // Counts above 9 get the wider 25 dp badge and smaller counts get 15 dp. For example,
            // 7 shows "7" small, 42 shows "42" wide, and 150 shows "99+" wide.
            if (msgNum > 9) {
                params.width = DisplayUtil.formatDipToPx(getActivity(), 25);
                message_center_unread_msg_num.setBackgroundResource(R.drawable.reddot_bigger_icon);
            } else {
                params.width = DisplayUtil.formatDipToPx(getActivity(), 15);
                message_center_unread_msg_num.setBackgroundResource(R.drawable.reddot_smaller_icon);
            }
            message_center_unread_msg_num.setLayoutParams(params);
            if (msgNum > 99) {
                numStr = 99 + "+";
            }
            message_center_unread_msg_num.setText(numStr);
        }
    }

    // 初始化下拉刷新
    private void initRefresh() {
        // Only pulling down from the top triggers a refresh.
        pullscrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullscrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Both ticker runnables are removed before the lists are cleared, so no pending
                // tick runs against an emptied list.
                handler.removeCallbacks(runnable);
                handler.removeCallbacks(mCarSpeechRunnable);
                // 请求数据
                clearTopData();
                clearData();
                clearHotData();
                // Compared with the first load, a refresh also fetches the coupon count, the
                // ticker data and the mail count. It does not repeat the version-update or
                // beta-user checks.
                doPostAppCaiList();
                doPostWorthWatching();//欢乐淘
                doPostShoppingMall();//商城ViewPager
                doPostNoticeAdvert();//轮播广告
                doPostBoutique();//推荐
                doPostHomeData();//首页接口
                refreshRedbag();//优惠券
                doPostBusinessIcon();//图标
                doPostETCNotice();//车讲
                doPostMailCount();//消息数量
                requestSwitchStatus();//控制开关类活动
            }
        });
    }

    // 版本更新
    private void doPostVersionUpdate() {
        String url = "https://m.carapp.example/app/version";
        RequestParams params = new RequestParams();
        params.addBodyParameter("version", FileUtils.getVersionName(getActivity()));
        // Request type 6. The platform and current version name are sent so the reply can say
        // whether an update is needed.
        params.addBodyParameter("platform", "1");
        sendRequest(url, params, 6);
    }

    // 业务图标
    private void doPostBusinessIcon() {
        String url = "https://m.carapp.example/home/icon";
        RequestParams params = new RequestParams();
        params.addBodyParameter("version", FileUtils.getVersionName(getActivity()));
        params.addBodyParameter("os", "2");
        params.addBodyParameter("token", LoginManager.token);
        // Request type 3. The static login token is sent and is empty when no user is logged in.
        sendRequest(url, params, 3);
    }

    //ETC通知
    private void doPostETCNotice() {
        String url = "https://m.carapp.example/home/qaLine";
        RequestParams params = new RequestParams();
        params.addBodyParameter("os", "2");
        // Request type 9, handled by handleETCNotice.
        sendRequest(url, params, 9);
    }

    private void handleBusinessIcon(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code == 0) {
            // data is a JSON array. An empty or unparsable array leaves the current icons in
            // place.
            List<HomepageIconBean> homeIcons = StringUtils.getArrayFromJson(result, "data", HomepageIconBean.class);
            if (homeIcons != null && homeIcons.size() > 0) {
                setData(homeIcons);
            }
        }
    }

    private void handleETCNotice(String result) {
        // Stops both tickers before the new payload picks which one runs, so switching modes never
        // leaves the old runnable posting.
        handler.removeCallbacks(runnable);
        handler.removeCallbacks(mCarSpeechRunnable);
        int code = StringUtils.getIntFromJson(result, "code");
        if (code == 0) {
            String dataStr = StringUtils.getStringFromJson(result, "data");
            // The raw data string is cached so that initView can show it on the next creation
            // before the network answers.
            SharedPreferencesUtils.getInstance().saveData("topLineAndCarSpeech", StringUtils.getStringText(dataStr));
            showCarSpeechAndTopLine(dataStr);
        }
    }

    private void showCarSpeechAndTopLine(String dataStr) {
        EtcTopLineDataBean etcTopLineBean = StringUtils.getObjFromJsonString(dataStr, EtcTopLineDataBean.class);
        if (etcTopLineBean != null) {
            // display_type 1 selects car-speech mode and stores its see-more link. Any other
            // value, including a missing one, selects notice mode.
            if (StringUtils.stringToInt(etcTopLineBean.getDisplay_type()) == 1) {
                mCarSpeechSeeMoreUrl = etcTopLineBean.getRead_more();
                showCarSpeech(etcTopLineBean);
            } else {
                showTopLine(etcTopLineBean);
            }
        }
    }

    private void showTopLine(EtcTopLineDataBean etcTopLineBean) {
        // Both modes share one slot, so showing one hides the other.
        chebao_notice_linear.setVisibility(View.VISIBLE);
        carSpeechLL.setVisibility(View.GONE);
        String noticeImg = StringUtils.getStringText(etcTopLineBean.getTop_line_img());
        bitmapUtils.display(chebao_notice_image, noticeImg);
        topLineBean = etcTopLineBean.getTop_line();
        if (topLineBean != null && topLineBean.size() > 0) {
            chebao_notice_linear.setClickable(true);
            // sCount starts at the list size so that the runnable's increment-then-modulo moves on
            // to item 1. With 3 items: 3 shows item 0, then 4 gives 1, 5 gives 2, and 6 gives 0.
            sCount = topLineBean.size();
            chebao_notice_text.setText(topLineBean.get(0).getTopline_title(), topLineBean.get(0).getTopline_msg());
            // 首条公告的跳转信息
            mTopLineJumpType = topLineBean.get(0).getTopline_tag();
            noticeUrl = topLineBean.get(0).getTopline_url();
            // The first rotation runs after 3 seconds, and the runnable then reposts itself.
            handler.postDelayed(runnable, 3000);
        } else {
            // An empty list clears the text, turns off clicks and schedules no rotation.
            chebao_notice_text.setText("", "");
            chebao_notice_linear.setClickable(false);
        }
    }

    /**
     * Advances the car-speech ticker every 6 seconds, reposting itself until a removeCallbacks
     * call stops it.
     */
    private Runnable mCarSpeechRunnable = new Runnable() {

        @Override
        public void run() {
            // Resets the counter at the int maximum so the increment cannot overflow into a
            // negative index.
            if (sCount >= Integer.MAX_VALUE) {
                sCount = 0;
            }
            sCount++;
            showNextSpeech();
            handler.postDelayed(this, 6000);
        }

    };

    private List<EtcTopLineBean> topLineBean;

    /**
     * Notice ticker: runs the AutoTextView transition, moves to the next item, stores that item's
     * jump data and reposts itself after 3 seconds.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            chebao_notice_text.next();
            // At the int maximum the counter restarts from the list size, so the increment below
            // cannot overflow.
            if (sCount >= Integer.MAX_VALUE) {
                sCount = topLineBean.size();
            }
            sCount++;
            // The modulo keeps the index within the current list; with 4 items, sCount 9 selects
            // item 1.
            EtcTopLineBean topLine = topLineBean.get(sCount % topLineBean.size());
            chebao_notice_text.setText(topLine.getTopline_title(), topLine.getTopline_msg());
            mTopLineJumpType = topLine.getTopline_tag();
            noticeUrl = topLine.getTopline_url();
            if (topLineBean.size() > 0) {
                handler.postDelayed(this, 3000);
            }
        }

    };

    private void showCarSpeech(EtcTopLineDataBean etcTopLineBean) {
        chebao_notice_linear.setVisibility(View.GONE);
        carSpeechLL.setVisibility(View.VISIBLE);
        // The list is replaced by the new payload's qa_list, which handleClickCarSpeech also reads
        // to find the entry on screen.
        carSpeechList = etcTopLineBean.getQa_list();
        if (null != carSpeechList && carSpeechList.size() > 0) {
            // The counter starts at 0, so entry 0 is shown at once and the runnable then shows
            // entries 1, 2 and so on every 6 seconds.
            sCount = 0;
            showNextSpeech();
            // A single entry is shown without scheduling any rotation.
            if (carSpeechList.size() > 1) {
                handler.postDelayed(mCarSpeechRunnable, 6000);
            }
        }
    }

    private void doPostHomeData() {
        String url = "https://m.carapp.example/app/home";
        RequestParams params = new RequestParams();
        params.addBodyParameter("version", FileUtils.getVersionName(getActivity()));
        params.addBodyParameter("token", LoginManager.token);
        // Request type 8, handled by handleHomeDataResult.
        sendRequest(url, params, 8);
    }

    /**
     * 首页接口数据(客服电话)
     */
    private void handleHomeDataResult(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code == 0) {
            String data = StringUtils.getStringFromJson(result, "data");
            if (data != null) {
                // customer_telephone is stored in a static field on LoginManager, and MainActivity
                // is then told to pick it up.
                LoginManager.servicePhone = StringUtils.getStringFromJson(data, "customer_telephone");
                MainActivity mActivity = (MainActivity) getActivity();
                if (mActivity != null) {
                    mActivity.setCustomerPhone();
                }
            }
        }
    }

    //版本更新
    private void handleVersionUpdate(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code == 0) {
            String data = StringUtils.getStringFromJson(result, "data");
            if (!TextUtils.isEmpty(data)) {
                int need_update = StringUtils.getIntFromJson(data, "need_update");
                // The dialog appears only when need_update is 1 and the version, link and detail
                // strings are all non-empty.
                if (need_update == 1) {
                    String version = StringUtils.getStringFromJson(data, "version");
                    final String link_url = StringUtils.getStringFromJson(data, "link_url");
                    String detail = StringUtils.getStringFromJson(data, "detail");
                    if (!TextUtils.isEmpty(version) && !TextUtils.isEmpty(link_url) && !TextUtils.isEmpty(detail)) {
                        showVersionDialog(link_url, version, detail);
                    }
                }
            }
        }
    }

    /**
     * 展示提示信息的Dialog
     */
    private void showVersionDialog(final String link_url, String version, String detail) {
        // The dialog is built before the activity check. It is shown only while the activity
        // exists and is not finishing.
        vDialog = new VersionUpdateDialog(getActivity(), version, detail);
        if (getActivity() != null && !getActivity().isFinishing()) {
            vDialog.show();
            vDialog.setClickListener(new VersionUpdateDialog.ClickListenerInterface() {

                @Override
                public void doConfirm() {
                    vDialog.dismiss();
                    // Confirm opens the link with a VIEW intent, so the system picks an app to
                    // handle the URL.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(link_url);
                    intent.setData(content_url);
                    startActivity(intent);
                }

                @Override
                public void doCancel() {
                    vDialog.dismiss();
                }
            });
        }
    }

    private void handleWorthWatching(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        // The section is hidden on an error code, an unparsable body or an empty recommends list.
        if (code != 0) {
            hot_goods_ll.setVisibility(View.GONE);
        } else {
            String data = StringUtils.getStringFromJson(result, "data");
            HomepageMallBean datas = StringUtils.getObjFromJsonString(data, HomepageMallBean.class);
            if (datas == null) {
                hot_goods_ll.setVisibility(View.GONE);
            } else {
                String shoppingMall_main_url = datas.getStore_url();
                // The store and cart URLs from this reply are saved in the DataManager singleton
                // before the list is checked.
                DataManager.getInstance().setStore_url(shoppingMall_main_url);
                String app_shopping_cart_url = datas.getApp_shopping_cart_url();
                DataManager.getInstance().setApp_shopping_cart_url(app_shopping_cart_url);
                List<MallTopicBean> info = datas.getRecommends();
                if (info != null && info.size() > 0) {
                    hot_goods_ll.setVisibility(View.VISIBLE);
                    // The field takes the new list and is passed to the adapter, which is created
                    // once and updated afterwards.
                    hotGoodsBeans = info;
                    showHotGoodsData();
                } else {
                    hot_goods_ll.setVisibility(View.GONE);
                }
            }
        }
    }

    // 4图活动与广告设置
    private void handleNoticeAdvert(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        String data = StringUtils.getStringFromJson(result, "data");
        // A non-zero code or empty data shows the reply's msg as a long toast and hides the
        // four-image row.
        if (code == 0 && !TextUtils.isEmpty(data)) {
            NoticeAdvertBean bean = StringUtils.getObjFromJsonString(data, NoticeAdvertBean.class);
            if (bean == null) {
                four_adimage_ll.setVisibility(View.GONE);
            } else {
                noticeInfoList = bean.getActivity();
                if (noticeInfoList != null && noticeInfoList.size() > 0) {
                    four_adimage_ll.setVisibility(View.VISIBLE);
                    showFourNoticeImage();
                } else {
                    four_adimage_ll.setVisibility(View.GONE);
                }
                // The ad strip and the bill flag are processed whenever the body parses, even when
                // the activity list is empty.
                handleAdvertData(data);
                m_isNewBill = bean.getIsNewBill();
                updateBillRedPoint(m_isNewBill);
            }
        } else {
            MyToast.getInstance(getActivity()).show(msg, Toast.LENGTH_LONG);
            four_adimage_ll.setVisibility(View.GONE);
        }
    }

    private String adUrlClick;

    // 广告处理逻辑
    private void handleAdvertData(String data) {
        // The advertisement object is nested inside data. Its state, exposure, click, image,
        // source and url fields drive the strip.
        String advertisementStr = StringUtils.getStringFromJson(data, "advertisement");
        int advertisementState = StringUtils.getIntFromJson(advertisementStr, "state");
        String exposureUrl = StringUtils.getStringFromJson(advertisementStr, "ad_exposure");
        adUrlClick = StringUtils.getStringFromJson(advertisementStr, "ad_click");
        // Exposure is reported whenever this reply arrives, before state decides whether the strip
        // is shown.
        CountClickManager.getInstance().doPostExposureCount(getActivity(), exposureUrl);
        if (advertisementState == 0) {
            chebao_advertisement_linear.setVisibility(View.GONE);
        } else {
            chebao_advertisement_linear.setVisibility(View.VISIBLE);
            String advertisementImg = StringUtils.getStringFromJson(advertisementStr, "img");
            int adSource = StringUtils.getIntFromJson(advertisementStr, "source");
            // An SDK source loads its image asynchronously and hands the strip view to the SDK for
            // tracking, with no click listener set. Other sources use their own image and open
            // advertisementUrl through onClick.
            if (adSource == AD_SOURCE_ADHUB) {
                String adUnitId = StringUtils.getStringFromJson(StringUtils.getStringFromJson(advertisementStr, "adhub"), "android");
                fetchAd(adUnitId);
            } else {
                chebao_advertisement_linear.setOnClickListener(this);
                advertisementUrl = StringUtils.getStringFromJson(advertisementStr, "url");
                bitmapUtils.display(chebao_advertisement_image, advertisementImg);
            }
        }

    }

    /**
     * 获取广告
     *
     * @param adUnitId
     */
    private void fetchAd(final String adUnitId) {
        // Form used for the ad strip; the position argument matters only for banner ads.
        fetchAd(adUnitId, false, 0);
    }

    private void fetchAd(final String adUnitId, final boolean isBannerAd, final int position) {
        NativeAd nativeAd = new NativeAd(getActivity(), adUnitId,
                new NativeAdListener() {
                    @Override
                    public void onAdLoaded(NativeAdResponse nativeAdResponse) {
                        // A successful load goes to the banner updater or the strip updater,
                        // depending on isBannerAd.
                        if (isBannerAd) {
                            updateBannerView(nativeAdResponse, position);
                        } else {
                            updateAdView(nativeAdResponse);
                        }
                    }

                    @Override
                    public void onAdFailed(int i) {
                        // A failed banner ad still counts down. If it was the last one pending,
                        // the carousel is built from the URLs the entries hold, so a failed entry
                        // keeps its original img_url.
                        if (isBannerAd) {
                            mADHubCount--;
                            if (mADHubCount <= 0) {
                                List<String> bannerUrlList = getBannerUrlList();
                                displayImagePage(bannerUrlList);
                            }
                        }
                    }
                });

        // loadAd starts the request; the listener methods run later.
        nativeAd.loadAd();
    }

    private void updateBannerView(NativeAdResponse nativeAdResponse, int position) {
        // Decremented before the checks, so every success counts even when its position no longer
        // exists because a refresh cleared mBanners.
        mADHubCount--;
        if (mBanners == null || position < 0 || position >= mBanners.size() || mBanners.get(position) == null) {
            return;
        }
        if (nativeAdResponse != null) {
            List<String> imageUrls = nativeAdResponse.getImageUrls();
            if (imageUrls != null && imageUrls.size() > 0) {
                // The ad's first image replaces the entry's URL. The response is kept so
                // displayImage can register tracking on that carousel page.
                mBanners.get(position).setImg_url(imageUrls.get(0));
                mBanners.get(position).setNativeAdResponse(nativeAdResponse);
                // Only the last ad to finish builds the carousel, so it is built with every SDK
                // image in place.
                if (mADHubCount <= 0) {
                    List<String> bannerUrlList = getBannerUrlList();
                    displayImagePage(bannerUrlList);
                }
            }
        }
    }

    private List<String> getBannerUrlList() {
        // Returns null for an empty list or when any entry is null; displayImagePage ignores null.
        if (mBanners != null && mBanners.size() > 0) {
            //banner网络图片地址
            List<String> bannerUrlList = new ArrayList<>();
            for (int i = 0; i < mBanners.size(); i++) {
                MainBannerBean bannerBean = mBanners.get(i);
                if (bannerBean == null) {
                    return null;
                }
                bannerUrlList.add(mBanners.get(i).getImg_url());
            }
            return bannerUrlList;
        }
        return null;
    }

    private void updateAdView(NativeAdResponse nativeAdResponse) {
        if (nativeAdResponse != null) {
            List<String> imageUrls = nativeAdResponse.getImageUrls();
            // The strip shows the ad's first image and passes the strip view to the SDK for
            // impression and click tracking.
            if (imageUrls != null && imageUrls.size() > 0) {
                bitmapUtils.display(chebao_advertisement_image, imageUrls.get(0));
                registerTracking(nativeAdResponse, chebao_advertisement_linear);
            }
        }
    }

    private void registerTracking(NativeAdResponse nativeAdResponse, View view) {
        // Hands the view to the SDK along with the response. Both event callbacks are left empty,
        // so the SDK handles clicks on its own.
        NativeAdUtil.registerTracking(nativeAdResponse, view, new NativeAdEventListener() {
            @Override
            public void onAdWasClicked() {
            }

            @Override
            public void onAdWillLeaveApplication() {
            }
        });
    }

    private void handleBoutique(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        // A non-zero code only shows msg as a toast. An empty list keeps the adapter's current
        // contents.
        if (code != 0) {
            MyToast.getInstance(getActivity()).show(msg, Toast.LENGTH_LONG);
        } else {
            String data = StringUtils.getStringFromJson(result, "data");
            if (!TextUtils.isEmpty(data)) {
                boutiQueItemBeans = StringUtils.getArrayFromJson(
                        data, "list",
                        RecommendBean.class);
                if (boutiQueItemBeans != null && boutiQueItemBeans.size() > 0) {
                    showDataTuJian();
                }
            }
        }
    }

    private void showFourNoticeImage() {
        // All four slots start invisible, so slots missing from the new reply do not keep older
        // images.
        resetView();
        for (int i = 0; i < noticeInfoList.size(); i++) {
            NoticeInfoBean info = noticeInfoList.get(i);
            if (info != null) {
                String location = info.getLoacation();
                if (location != null) {
                    activityMap.put(location, info);
                    String imgUrl = info.getImg_url();
                    // Locations other than "1" to "4" are stored in the map but never shown.
                    if (location.equals("1")) {
                        updateImageViewStatus(chebao_imageone, imgUrl);
                    } else if (location.equals("2")) {
                        updateImageViewStatus(chebao_imagetwo, imgUrl);
                    } else if (location.equals("3")) {
                        updateImageViewStatus(chebao_imagethree, imgUrl);
                    } else if (location.equals("4")) {
                        updateImageViewStatus(chebao_imagefour, imgUrl);
                    }
                }
            }
        }
    }

    private void resetView() {
        updateImageViewStatus(chebao_imageone, null);
        updateImageViewStatus(chebao_imagetwo, null);
        updateImageViewStatus(chebao_imagethree, null);
        updateImageViewStatus(chebao_imagefour, null);
    }

    private void updateImageViewStatus(ImageView imageView, String imgUrl) {
        // An empty or null URL hides the slot. INVISIBLE rather than GONE keeps the slot's space
        // in the row.
        if (!TextUtils.isEmpty(imgUrl)) {
            imageView.setVisibility(View.VISIBLE);
            bitmapUtils.display(imageView, imgUrl);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    private void displayImagePage(List<String> bannerUrlList) {
        if (bannerUrlList != null && bannerUrlList.size() > 0) {
            // The adapter gets only the count. Each page's image comes later from displayImage by
            // position, so only the list's size matters here.
            ImagePageAdapter imagePageAdapter = new ImagePageAdapter(getActivity(), bannerUrlList.size());
            imagePageAdapter.addImagePageAdapterListener(this);
            if (viewBanner != null) {
                viewBanner.setBannerAdapter(imagePageAdapter);
            }
        }
    }

    @Override
    public void displayImage(ImageView banner, final int position) {
        // Guards against positions outside mBanners, which shrinks to empty when a refresh clears
        // it.
        if (banner == null || position >= mBanners.size() || position < 0) {
            return;
        }
        MainBannerBean bannerBean = mBanners.get(position);
        if (bannerBean != null) {
            bitmapUtils.display(banner, bannerBean.getImg_url());
            // SDK entries leave click and impression handling to the SDK. Other entries get a
            // listener that goes through handleBannerClick.
            if (bannerBean.getSource() == AD_SOURCE_ADHUB) {
                registerTracking(bannerBean.getNativeAdResponse(), banner);
            } else {
                banner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleBannerClick(position);
                    }
                });
            }
        }
    }

    /**
     * banner中广告的处理
     *
     * @param position
     */
    private void handleBannerClick(int position) {
        // Positions past the end, or an empty list, do nothing.
        if (mBanners == null || mBanners.size() <= 0 || mBanners.size() <= position) {
            return;
        }
        MainBannerBean bannerData = mBanners.get(position);
        //点击统计
        if (bannerData != null) {
            // is_login 1 with an empty token opens the login screen, passing the target URL, title
            // and jump type as extras, with type 1.
            int isLogin = StringUtils.stringToInt(bannerData.getIs_login());
            String url = StringUtils.getStringText(bannerData.getUrl());
            String urlClick = StringUtils.getStringText(bannerData.getAd_click());
            String title = StringUtils.getStringText(bannerData.getTitle());
            int jumpType = bannerData.getJump_type();
            HashMap<String, String> map = new HashMap<>();
            map.put("url", url);
            // The click is logged with the banner URL before any navigation.
            MobclickAgent.onEvent(getActivity(), "ad_123", map);
            if (isLogin == 1 && LoginManager.token.equals("")) {
                Intent intent = new Intent(getActivity(), LoginMainActivity.class);
                intent.putExtra("backH5Url", url);
                intent.putExtra("backH5Title", title);
                intent.putExtra("type", 1);
                intent.putExtra("jumpType", jumpType);
                getActivity().startActivity(intent);
            } else {
                UIUtil.handlePageJump(getActivity(), jumpType, url, title, "jumpCmd", urlClick);
                // The event id counts banners from 1, so position 0 gives TopAdClick_1.
                String eventId = StringUtils.getFormatStr("TopAdClick_%d", position + 1);
                MobclickAgent.onEvent(getActivity(), eventId);
            }
        }
    }


    /**
     * 处理活动图片跳转
     *
     * @param info
     */
    private void toWeb(NoticeInfoBean info) {
        // A null info, meaning no entry exists for that slot, does nothing.
        if (info != null) {
            String url = StringUtils.getStringText(info.getLink_url());
            String title = StringUtils.getStringText(info.getTitle());
            int type = StringUtils.stringToInt(info.getType());
            int is_login = StringUtils.stringToInt(info.getIs_login());
            // is_login 1 requires a token before the action runs; any other value runs it
            // directly.
            if (is_login == 1) {
                handleCheckLogin(type, url, title);
            } else {
                handleActionLogic(type, url, title);
            }
        }

    }

    /**
     * 验证登录,然后执行跳转
     *
     * @param type
     * @param url
     * @param title
     */
    private void handleCheckLogin(int type, String url, String title) {
        if (LoginManager.token.equals("")) {
            // Without a token the login screen opens with the target URL, title and action type as
            // extras.
            Intent intent = new Intent(getActivity(), LoginMainActivity.class);
            intent.putExtra("backH5Url", url);
            intent.putExtra("backH5Title", title);
            intent.putExtra("type", type);
            getActivity().startActivity(intent);
        } else {
            handleActionLogic(type, url, title);
        }
    }

    /**
     * 执行跳转具体逻辑
     *
     * @param type
     * @param url
     * @param title
     */
    private void handleActionLogic(int type, String url, String title) {
        // Type 1 opens the link in the in-app web page. Types 2 and 3 open native screens through
        // LoginManager.checkLogin. Any other type does nothing.
        switch (type) {
            case 1:
                MobclickAgent.onEvent(getActivity(), "activity_1");
                UIUtil.gotoJpWeb(getActivity(), url, title, null);
                break;
            case 2:
                MobclickAgent.onEvent(getActivity(), "activity_2");
                LoginManager.checkLogin(getActivity(), GfMainActivity.class);
                break;
            case 3:
                LoginManager.checkLogin(getActivity(), BankOpenCardActivity.class);
                break;
        }
    }

    // 提交请求
    private void sendRequest(String url, RequestParams params, int type) {
        // Every request is a POST. The type travels inside CallbackParams and comes back to
        // onSuccess, which is how each reply finds its handler.
        HttpUtil.sendRequest(url, params, new CallbackParams(type),
                HttpRequest.HttpMethod.POST, this, getActivity());
    }

    /**
     * 获取首页轮播数据
     */
    public void doPostAppCaiList() {
        String url = "https://m.carapp.example/usercenter/member/index";
        // Request type 1, sent with no parameters; the reply feeds the banner carousel.
        sendRequest(url, null, 1);
    }

    private void doPostShoppingMall() {//每日一淘
        String url = "https://api-mall.carapp.example/goods/appHome";
        RequestParams params = new RequestParams();
        params.addBodyParameter("compatible", "1");
        // Request type 11, handled by handleShoppingMall.
        sendRequest(url, params, 11);
    }

    /**
     * 获取欢乐淘数据
     */
    public void doPostWorthWatching() {
        String url = "https://m.carapp.example/unitoll/mall";
        // Request type 2, handled by handleWorthWatching.
        sendRequest(url, null, 2);
    }

    /**
     * 获取首页通知公告数据
     */
    public void doPostNoticeAdvert() {
        String url = "https://m.carapp.example/usercenter/member/notice";
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", LoginManager.token);
        params.addBodyParameter("version", FileUtils.getVersionName(getActivity()));
        params.addBodyParameter("os", "2");
        // Request type 4. onSuccess sends the car-wash request after handling this reply.
        sendRequest(url, params, 4);

    }

    /**
     * 获取精品专区数据
     */
    public void doPostBoutique() {
        String url = "https://api-mp.carapp.example/account/topList";
        RequestParams params = new RequestParams();
        // The token is added as a query-string parameter, while the method stays POST; request
        // type 5.
        params.addQueryStringParameter("token", LoginManager.token);
        sendRequest(url, params, 5);
    }

    private void requestSwitchStatus() {//控制开关类活动
        String url = "https://api-unitoll.carapp.example/ytb/load-switch";
        // No parameters are sent; the reply drives the "+" button and popup entries.
        sendRequest(url, null, REQUEST_YTB_LOAD_SWITCH);
    }

    public void showDataTuJian() {
        // The adapter is created on the first non-empty list. Later lists are passed to
        // changeStatue.
        if (mainTuiJianAdapter == null) {
            mainTuiJianAdapter = new RecommendAdapter(getActivity(),
                    boutiQueItemBeans);
            subScriptionListView.setAdapter(mainTuiJianAdapter);
        } else {
            mainTuiJianAdapter.changeStatue(boutiQueItemBeans);
        }
    }

    private void showHotGoodsData() {
        if (homepageTopicAdapter == null) {
            homepageTopicAdapter = new HomepageTopicAdapter(getActivity(), hotGoodsBeans);
            grid_view_hot_goods_recommend.setAdapter(homepageTopicAdapter);
        } else {
            homepageTopicAdapter.changeStatue(hotGoodsBeans);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts carousel auto-scroll and refreshes the mail count and ticker data every time
        // the fragment resumes.
        if (viewBanner != null) {
            viewBanner.startAutoScroll();
        }
        doPostMailCount();
        doPostETCNotice();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible refreshes the mail count; hiding does nothing extra.
        if (!hidden) {
            doPostMailCount();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending ticker callbacks are removed so the handler stops posting into this fragment
        // after it is destroyed.
        handler.removeCallbacks(runnable);
        handler.removeCallbacks(mCarSpeechRunnable);
        viewBanner.stopAutoScroll();
        if (null != mDialog) {
            mDialog.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chebao_imagethree:
                MobclickAgent.onEvent(getActivity(), "SY06_165");
                toWeb(activityMap.get("3"));
                break;
            case R.id.tab_actionbar_add_rl:// 点击+号弹窗
                // A second tap on "+" closes the open popup instead of reopening it.
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    break;
                }
                // Shown below the "+" view, shifted 97 dp left and 2 dp down. Both offsets are
                // converted to pixels first.
                int xoff = DisplayUtil.formatDipToPx(getActivity(), -97);
                int yoff = DisplayUtil.formatDipToPx(getActivity(), 2);
                mPopupWindow.showAsDropDown(tabActionBarAddRL, xoff, yoff);
                break;
            case R.id.chebao_notice_linear:// 通知公告点击
                // Uses the jump data of whichever notice item the ticker last displayed.
                handleTopLineClick();
                break;
            case R.id.car_speech_vs:// 点击车讲
                MobclickAgent.onEvent(getActivity(), "CYLRKWT_189");
                handleClickCarSpeech();
                break;
            case R.id.car_speech_see_more_tv:// 点击查看更多车讲
                MobclickAgent.onEvent(getActivity(), "CYLRKCKGD_189");
                handleCarSpeechSeeMore();
                break;
            case R.id.chebao_advertisement_linear:// 广告
                MobclickAgent.onEvent(getActivity(), "SY08_165");
                HashMap<String, String> map = new HashMap<>();
                // Both analytics events fire before the jump, and the second one carries the ad
                // URL.
                map.put("url", advertisementUrl);
                MobclickAgent.onEvent(getActivity(), "SY08_185", map);
                // adUrlClick, taken from the last ad response, is passed along with the link.
                UIUtil.gotoJpWeb(getActivity(), advertisementUrl, "ETC车宝", adUrlClick);
                break;
            case R.id.chebao_imageone:
                MobclickAgent.onEvent(getActivity(), "SY04_165");
                toWeb(activityMap.get("1"));
                break;
            case R.id.chebao_imagetwo:
                MobclickAgent.onEvent(getActivity(), "SY05_165");
                toWeb(activityMap.get("2"));
                break;
            case R.id.chebao_imagefour:
                MobclickAgent.onEvent(getActivity(), "SY07_165");
                toWeb(activityMap.get("4"));
                break;
            case R.id.payment_code_tv:// 支付码
                // Each popup entry dismisses the popup first. LoginManager.isLogin then gates the
                // action.
                mPopupWindow.dismiss();
                if (LoginManager.isLogin(getActivity())) {
                    // The request type records which entry was tapped, so the reply reaches the
                    // matching branch of handleYTBBindStatus.
                    requestYTBBindStatus(REQUEST_PAY_CODE_YTB_BIND_STATUS);
                }
                break;
            case R.id.wallet_management_tv:// 钱包管理
                mPopupWindow.dismiss();
                if (LoginManager.isLogin(getActivity())) {
                    requestYTBBindStatus(REQUEST_WALLET_YTB_BIND_STATUS);
                }
                break;
            case R.id.coupon_rl:// 优惠券
                mPopupWindow.dismiss();
                if (LoginManager.isLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), CardCouponsActivity.class);
                    // busType "4" is passed to the coupon screen.
                    intent.putExtra("busType", "4");
                    startActivity(intent);
                }
                break;
        }
    }

    private void requestYTBBindStatus(int type) {//查询粤通宝绑卡状态
        // The loading dialog stays up until onSuccess or onFailure dismisses it.
        UIUtil.showDialog(getActivity(), mDialog);
        String url = "https://api-unitoll.carapp.example/ytb/has-bind-card";
        sendRequest(url, null, type);
    }

    private void handleCarSpeechSeeMore() {
        UIUtil.gotoJpWeb(getActivity(), mCarSpeechSeeMoreUrl, "ETC车宝", null);
    }

    private void handleClickCarSpeech() {
        if (carSpeechList == null || carSpeechList.size() <= 0) {
            return;
        }
        // Uses the same modulo as showNextSpeech, so the tapped entry is the one on screen.
        CarSpeechBean carSpeechBean = carSpeechList.get(sCount % carSpeechList.size());
        if (null != carSpeechBean) {
            UIUtil.gotoJpWeb(getActivity(), carSpeechBean.getQa_url(), "ETC车宝", null);
        }
    }

    private void handleTopLineClick() {
        MobclickAgent.onEvent(getActivity(), "SY03_165");
        // The notice tag decides the jump type, and noticeUrl follows the visible item.
        int jumpType = "h5".equals(mTopLineJumpType) ? 1 : 2;
        UIUtil.handlePageJump(getActivity(), jumpType, noticeUrl, null, "topLineCmd", null);
    }

    public void clearData() {
        // Clears the list in place instead of replacing it; displayImage and onScroll then see an
        // empty list and return.
        if (null != mBanners && mBanners.size() > 0) {
            mBanners.clear();
        }
    }

    public void clearHotData() {
        if (hotGoodsBeans != null && hotGoodsBeans.size() > 0) {
            hotGoodsBeans.clear();
        }
    }

    public void clearTopData() {
        if (topLineBean != null && topLineBean.size() > 0) {
            topLineBean.clear();
        }
    }

    // 优惠券
    public void updateDatas(HomePageGetRedbag hpRedbag) {
        // A null argument does nothing.
        if (hpRedbag == null) {
            return;
        }
        CpaCallbackCoupon callBackCoupon = hpRedbag.getCpa_call_back_coupon();
        if (callBackCoupon != null) {
            // Only a successful CPA callback shows its remark, as a short toast.
            if (callBackCoupon.isSuccess()) {
                String remark = StringUtils.getStringText(callBackCoupon.getRemark());
                MyToast.getInstance(getActivity()).show(remark, Toast.LENGTH_SHORT);
            }
        }
        // The peccancy red dot is refreshed only if the icon gallery already exists.
        if (mGallery != null) {
            mGallery.refreshPeccancyPoint(hpRedbag.isPeccancy_red_point());// 刷新违章提醒小红点
        }
    }

    public void refreshRedbag() {
        // Only logged-in users fetch the coupon count.
        if (!LoginManager.token.equals("")) {
            RedBagManager.getInstance().doPostGetCouponNum(getActivity());
        }
    }

    public void updateBillRedPoint(int state) {
        // UPDATE_BILL_RED_POINT (-2) keeps the stored flag and only reapplies it to the gallery.
        // Any other value replaces the flag first.
        if (state != UPDATE_BILL_RED_POINT) {
            m_isNewBill = state;
        }
        if (mGallery != null) {
            mGallery.refresh(m_isNewBill);
        }
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, CallbackParams params) {
        // Every reply, whatever its type, ends the pull-to-refresh animation and dismisses the
        // loading dialog. The first reply of a refresh therefore stops the spinner.
        pullscrollview.onRefreshComplete();
        UIUtil.dismissDialog(getActivity(), mDialog);
        switch (params.type) {
            case 1:// banner
                handleBannerData(responseInfo.result);
                break;
            case 2:// 欢乐淘
                handleWorthWatching(responseInfo.result);
                break;
            case 3:// 首页icon
                handleBusinessIcon(responseInfo.result);
                break;
            case 4:// 通知公告数据
                handleNoticeAdvert(responseInfo.result);
                // The car-wash discount request is chained here, so it is sent once per notice
                // reply.
                requestCityWashCar();
                break;
            case 5:// 推荐商品
                handleBoutique(responseInfo.result);
                break;
            case 6:// 版本更新
                handleVersionUpdate(responseInfo.result);
                break;
            case 7:// 洗车icon
                handleCityIcon(responseInfo.result);
                break;
            case 8:// 首页接口
                handleHomeDataResult(responseInfo.result);
                break;
            case 9:// ETC通知
                handleETCNotice(responseInfo.result);
                break;
            case 10:// 消息小红点数量
                handleMailCount(responseInfo.result);
                break;
            case 11:// 商城
                handleShoppingMall(responseInfo.result);
                break;
            case 12:// 内测用户
                handleBetaData(responseInfo.result);
                break;
            case REQUEST_YTB_LOAD_SWITCH:
                handleYTBLoadSwitch(responseInfo.result);
                break;
            case REQUEST_PAY_CODE_YTB_BIND_STATUS:
                handleYTBBindStatus(responseInfo.result, REQUEST_PAY_CODE_YTB_BIND_STATUS);
                break;
            case REQUEST_WALLET_YTB_BIND_STATUS:
                handleYTBBindStatus(responseInfo.result, REQUEST_WALLET_YTB_BIND_STATUS);
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A failure carries no request type, so no section changes; only the spinner and dialog
        // are cleared.
        pullscrollview.onRefreshComplete();
        UIUtil.dismissDialog(getActivity(), mDialog);
    }

    private void handleYTBBindStatus(String result, int type) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code == 0) {
            // data is a plain integer, and 0 means no card is bound. For the payment-code entry, 1
            // opens the payment code and any other non-zero value opens identity authentication
            // with fromPage 6.
            int hasBind = StringUtils.getIntFromJson(result, "data");
            if (hasBind == 0) {
                String bindCardUrl;
                if (type == REQUEST_PAY_CODE_YTB_BIND_STATUS) {
                    // fromPage 3 marks the payment-code entry and 4 the wallet entry. It is
                    // appended to the bind-card URL from the switch reply.
                    bindCardUrl = StringUtils.urlAppendParam(mYTBBindCardUrl, "fromPage", "3");
                } else {
                    bindCardUrl = StringUtils.urlAppendParam(mYTBBindCardUrl, "fromPage", "4");
                }
                UIUtil.gotoJpWeb(getActivity(), bindCardUrl, "", null);
            } else {
                if (type == REQUEST_PAY_CODE_YTB_BIND_STATUS) {
                    if (hasBind == 1) {
                        Intent intent = new Intent(getActivity(), MyPaymentCodeActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), IdentityAuthenticationActivity.class);
                        intent.putExtra("fromPage", 6);
                        startActivity(intent);
                    }
                } else {
                    // For the wallet entry, any non-zero status opens the card-list URL from the
                    // switch reply.
                    UIUtil.gotoJpWeb(getActivity(), cardListUrl, "", null);
                }
            }
        }
    }

    /**
     * 处理控制开关类活动
     *
     * @param result
     */
    private void handleYTBLoadSwitch(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code == 0) {
            String data = StringUtils.getStringFromJson(result, "data");
            int switchIndex = StringUtils.getIntFromJson(data, "switch_index");//首页「+」号是否显示  1：显示； 其他：隐藏
            int switchCoupon = StringUtils.getIntFromJson(data, "switch_coupon");//首页「优惠券」是否显示  1：显示； 其他：隐藏
            String payCode = StringUtils.getStringFromJson(data, "switch_paycode");
            int payCodeSwitch = StringUtils.getIntFromJson(payCode, "switch");//“我的支付码”是否显示  1：显示； 其他：隐藏
            // The bind-card URL is kept both here and in YTBManager; handleYTBBindStatus reads the
            // field.
            mYTBBindCardUrl = StringUtils.getStringFromJson(payCode, "url");
            YTBManager.getInstance().setBindCardUrl(mYTBBindCardUrl);
            String wallet = StringUtils.getStringFromJson(data, "switch_wallet");
            int walletSwitch = StringUtils.getIntFromJson(wallet, "switch");//「钱包管理」是否显示 1：显示； 其他：隐藏
            cardListUrl = StringUtils.getStringFromJson(wallet, "card_list_url");
            // Each switch shows its view only when the value is 1. A missing or other value hides
            // it.
            tabActionBarAddRL.setVisibility(switchIndex == 1 ? View.VISIBLE : View.GONE);
            paymentCodeTV.setVisibility(payCodeSwitch == 1 ? View.VISIBLE : View.GONE);
            walletManagementTV.setVisibility(walletSwitch == 1 ? View.VISIBLE : View.GONE);
            couponRL.setVisibility(switchCoupon == 1 ? View.VISIBLE : View.GONE);
            // Both lines are hidden first and shown below according to how many entries are
            // visible.
            splitLine1.setVisibility(View.GONE);
            splitLine2.setVisibility(View.GONE);
            //popupWindow高度
            int openCount = 0;
            if (payCodeSwitch == 1) {
                openCount++;
            }
            if (walletSwitch == 1) {
                openCount++;
            }
            if (switchCoupon == 1) {
                openCount++;
            }
            // The height is 48 dp per visible entry plus 5 dp. For example, two entries give 101
            // dp and none give 5 dp.
            int height = DisplayUtil.formatDipToPx(getActivity(), openCount * 48 + 5);
            mPopupWindow.setHeight(height);
            // Zero or one entry needs no separator line.
            if (openCount == 0 || openCount == 1) {
            } else if (openCount == 2) {
                if (payCodeSwitch == 1) {
                    splitLine1.setVisibility(View.VISIBLE);
                } else {
                    splitLine2.setVisibility(View.VISIBLE);
                }
            } else if (openCount == 3) {
                splitLine1.setVisibility(View.VISIBLE);
                splitLine2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 商城展示
     *
     * @param result
     */
    private void handleShoppingMall(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code != 0) {
            shoppingMallLL.setVisibility(View.GONE);
        } else {
            String data = StringUtils.getStringFromJson(result, "data");
            if (!TextUtils.isEmpty(data)) {
                String title = StringUtils.getStringFromJson(data, "title");
                shoppingMallTitleTV.setText(title);
                ArrayList<HomepageProductBean> products = StringUtils.getArrayFromJson(data, "productList", HomepageProductBean.class);
                if (products != null && products.size() > 0) {
                    shoppingMallLL.setVisibility(View.VISIBLE);
                    int size = products.size();
                    // Rounds up: 7 products give 7 / 3 = 2 pages, plus 1 for the remainder, so 3
                    // pages hold items 0-2, 3-5 and 6.
                    int pageCount = size / SHOPPING_MALL_PAGE_SIZE;
                    if (size % SHOPPING_MALL_PAGE_SIZE != 0) {
                        pageCount++;
                    }
                    ArrayList<ArrayList<HomepageProductBean>> productsList = new ArrayList<>();
                    for (int i = 0; i < pageCount; i++) {
                        // The last page's end is clipped to the list size; with 7 items, page 2
                        // ends at 7 rather than 9.
                        int pageEnd = (i + 1) * SHOPPING_MALL_PAGE_SIZE > size ? size : (i + 1) * SHOPPING_MALL_PAGE_SIZE;
                        ArrayList<HomepageProductBean> subList = new ArrayList<>();
                        // Each page is copied into its own list, because subList returns a view
                        // backed by the full product list.
                        subList.addAll(products.subList(i * SHOPPING_MALL_PAGE_SIZE, pageEnd));
                        productsList.add(subList);
                    }
                    // Binding needs the hosting activity's support fragment manager, so it is
                    // skipped when the fragment is detached.
                    if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
                        shoppingMallViewPager.bind(getActivity().getSupportFragmentManager(), new HomepageMallCardHandler(),
                                productsList);
                    }
                } else {
                    shoppingMallLL.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 广告滑动时上报曝光量
     *
     * @param index
     */
    @Override
    public void onScroll(int index) {
        // The carousel index is 2 ahead of the banner position, so index 2 reports banner 0.
        // Indices outside the list are ignored.
        if (index - 2 < mBanners.size() && index - 2 >= 0) {
            MainBannerBean bannerData = mBanners.get(index - 2);
            if (bannerData != null) {
                String exposureUrl = StringUtils.getStringText(bannerData.getAd_exposure());
                CountClickManager.getInstance().doPostExposureCount(getActivity(), exposureUrl);
            }
        }
    }

    private void requestCityWashCar() {//洗车接口
        String url = "https://m.carapp.example/washcar/wash/getCityDiscount";
        RequestParams params = new RequestParams();
        // Sends the current city from Constant with request type 7; the reply is handled by
        // handleCityIcon.
        params.addBodyParameter("city", Constant.currentCity);
        sendRequest(url, params, 7);
    }

    /**
     * 设置洗车图标刷新
     *
     * @param result
     */
    private void handleCityIcon(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code != 0) {
            String msg = StringUtils.getStringFromJson(result, "msg");
            MyToast.getInstance(getActivity()).show(msg, Toast.LENGTH_LONG);
        } else {
            String data = StringUtils.getStringFromJson(result, "data");
            int state = StringUtils.getIntFromJson(data, "state");
            String pic = StringUtils.getStringFromJson(data, "pic");
            if (mGallery != null) {
                if (!TextUtils.isEmpty(pic)) {
                    // Gallery icon "2" gets the new picture only when one is given. Its activity
                    // state is updated either way.
                    mGallery.refreshIcon("2", pic);
                }
                mGallery.refreshActicityState("2", state);
            }
        }
    }

    private void requestBetaData() {//申请内测用户
        String url = "https://api-config.carapp.example/site/checkBetaUser";
        RequestParams params = new RequestParams();
        // Request type 12, handled by handleBetaData.
        params.addQueryStringParameter("betaUser", "0");
        params.addQueryStringParameter("os", "2");
        sendRequest(url, params, 12);
    }

    /**
     * 处理内测用户数据
     *
     * @param result
     */
    private void handleBetaData(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code != 0) {
            String msg = StringUtils.getStringFromJson(result, "msg");
            MyToast.getInstance(getActivity()).show(msg, Toast.LENGTH_LONG);
        } else {
            String data = StringUtils.getStringFromJson(result, "data");
            if (!TextUtils.isEmpty(data)) {
                BetaDataBean bean = StringUtils.getObjFromJsonString(data, BetaDataBean.class);
                showBetaScreen(bean);
            }
        }
    }

    private void showBetaScreen(BetaDataBean bean) {
        if (vDialog != null && vDialog.isShowing()) {
            return;
        }
        // Shown only when the reply's result flag is true.
        if (bean == null || !bean.getResult()) {//内测用户返回true
            return;
        }
        // Any earlier beta dialog is dismissed before the field is replaced with a new one.
        UIUtil.dismissDialog(getActivity(), dialog);
        dialog = new BetaDataDialog(getActivity(), bitmapUtils, "",
                bean.getDesc(), bean.getImg(), bean.getUrl());
        UIUtil.showDialog(getActivity(), dialog);
    }
}
