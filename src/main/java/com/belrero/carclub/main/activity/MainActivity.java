/*
 * Hosts the app's bottom-tab screens: five fragments declared in the layout are shown one at a
 * time by hide-all-then-show-one transactions. The radio group's checked change is the central
 * switch, and it also books stay time, page and click counts and corner reads. Tab looks come from
 * a server HomeTabBean list of up to six entries (index 4 is the first tab's back-to-top variant,
 * index 5 feeds the fifth button), drawn as URL icons, cached Lottie animations and corner badges.
 * Launch extras, deep links, push and scheme data are handled in onCreate, onNewIntent and
 * onResume, and those found at startup or in a deep link clear needRequestPageJump.
 */
package com.belrero.carclub.main.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.getui.gs.sdk.GsManager;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.quabenia.sample.android.util.UpdateManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.belrero.carclub.R;
import com.belrero.carclub.DVR.JlyWifiChangeReceiver;
import com.belrero.carclub.DVR.manager.DVRManager;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.MoreDataManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.manager.PushManager;
import com.belrero.carclub.common.manager.SchemeManager;
import com.belrero.carclub.common.push.PushData;
import com.belrero.carclub.common.widget.DragPlayVideoPopupWindow;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.homepage.bean.HomeMemberBean;
import com.belrero.carclub.homepage.bean.HomeTabBean;
import com.belrero.carclub.homepage.event.HomePageEvent;
import com.belrero.carclub.homepage.event.VideoFragmentVisibilityChangeEvent;
import com.belrero.carclub.homepage.event.ZoomOutImageEvent;
import com.belrero.carclub.homepage.fragment.FMHPFragment;
import com.belrero.carclub.homepage.fragment.FifthHPFragment;
import com.belrero.carclub.homepage.fragment.HPFragment;
import com.belrero.carclub.homepage.fragment.MineFragment;
import com.belrero.carclub.homepage.manager.CornerManager;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.personal.neworder.activity.NewOrderActivity;
import com.belrero.carclub.splash.ShrinkImageManager;
import com.belrero.carclub.support.handler.IWeakHandler;
import com.belrero.carclub.support.handler.WeakHandler;
import com.belrero.carclub.unitollbill.manager.UnitollBillManager;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.DownloadManager;
import com.belrero.carclub.util.ExitAppUtils;
import com.belrero.carclub.util.GlideApp;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.LocalLottieAnimUtil;
import com.belrero.carclub.util.MyAnimationUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.QiYuServiceManager;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StatusUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the corner-read callback, click listener, download listener, HTTP callback and
 * IWeakHandler, so tab clicks, Lottie downloads, the mall-switch request and the delayed
 * shrink-image message all report back into this one instance.
 */
public class MainActivity extends BaseActivity implements CornerManager.CornerReadCallback, View.OnClickListener, DownloadManager.DownloadListener, OKHttpUtil.CustomRequestCallback, IWeakHandler {
    /**
     * Message code sent through mHandler 2500 ms after the shrink layout is shown, and handled in
     * handleMessage2.
     */
    private static final int HIDE_SHRINK_IMAGE = 1;
    /**
     * Local broadcast actions; all four are added to the filter in registerReceiver, and mReceiver
     * reacts to them.
     */
    public static final String ACTION_FUELCARD_SHOW = "fuelcard.show";
    public static final String ACTION_MESSAGECENTER_REFRESH = "messagecenter.refresh";
    public static final String ACTION_UPDATE_AVATAR = "update.avatar";
    public static final String ACTION_UPDATE_NICKNAME = "update.nickname";
    /**
     * Request type placed in the CallbackMessage so that onSuccess can route the response to
     * handleShopMallSwitch.
     */
    public static final int REQUEST_SHOP_MALL_SWITCH = 1;
    /**
     * Whether the first tab wants dark status-bar text; it is reapplied whenever the first radio
     * button becomes checked.
     */
    public boolean isHomePageDarkStyle;
    @BindView(R.id.navigationBar)
    RelativeLayout navigationBar;
    @BindView(R.id.am_home_view_radioGroup)
    RadioGroup bottomRg;
    /**
     * Message-center unread count last passed to showMsgRedDot, kept apart from the Unicorn count
     * so either can change without losing the other.
     */
    private int mUnreadMsgCount;
    /**
     * Last Unicorn unread count seen by the change listener; the next count is compared with it to
     * decide whether to animate.
     */
    private int mUnreadQiYuMsgCount;
    @BindView(R.id.main_chebao_btn)
    RadioButton homepageTagBtn;
    @BindView(R.id.main_shopping_mall_btn)
    RadioButton shoppingMallTagBtn;
    @BindView(R.id.main_mydiscovery_btn)
    RadioButton fmTagBtn;
    @BindView(R.id.main_personal_btn)
    RadioButton personalTagBtn;
    @BindView(R.id.main_fifth_btn)
    RadioButton fifthTagBtn;
    @BindView(R.id.home_corner_layout)
    RelativeLayout home_corner_layout;
    @BindView(R.id.mall_corner_layout)
    RelativeLayout mall_corner_layout;
    @BindView(R.id.fm_corner_layout)
    RelativeLayout fm_corner_layout;
    @BindView(R.id.personal_corner_layout)
    RelativeLayout personal_corner_layout;
    @BindView(R.id.fifth_corner_layout)
    RelativeLayout fifth_corner_layout;
    @BindView(R.id.big_img_corner_rl)
    RelativeLayout bigImgCornerRl;
    @BindView(R.id.first_triangle_iv)
    ImageView firstTriangleIV;
    @BindView(R.id.second_triangle_iv)
    ImageView secondTriangleIV;
    @BindView(R.id.third_triangle_iv)
    ImageView thirdTriangleIV;
    @BindView(R.id.fourth_triangle_iv)
    ImageView fourthTriangleIV;
    @BindView(R.id.fifth_triangle_iv)
    ImageView fifthTriangleIV;
    @BindView(R.id.home_big_img_corner_iv)
    ImageView homeBigCornerIV;
    @BindView(R.id.mall_big_img_corner_iv)
    ImageView mallBigCornerIV;
    @BindView(R.id.fm_big_img_corner_iv)
    ImageView fmBigCornerIV;
    @BindView(R.id.personal_big_img_corner_iv)
    ImageView personalBigCornerIV;
    @BindView(R.id.fifth_big_img_corner_iv)
    ImageView fifthBigCornerIV;
    @BindView(R.id.fifth_view)
    View fifth_view;
    @BindView(R.id.home_view)
    View home_view;
    @BindView(R.id.mall_view)
    View mall_view;
    @BindView(R.id.fm_view)
    View fm_view;
    @BindView(R.id.personal_view)
    View personal_view;
    @BindView(R.id.personal_corner_iv)
    ImageView personalCornerIV;
    @BindView(R.id.personal_corner_left_sign_in)
    ImageView personalCornerLeftSignIn;
    @BindView(R.id.home_corner_iv)
    ImageView homeCornerIV;
    @BindView(R.id.mall_corner_iv)
    ImageView mallCornerIV;
    @BindView(R.id.fm_corner_iv)
    ImageView fmCornerIV;//FM红点
    @BindView(R.id.fifth_corner_iv)
    ImageView fifthCornerIV;
    @BindView(R.id.tab_lottie_anim_view_1)
    LottieAnimationView tabLottieAnimView1;
    @BindView(R.id.tab_lottie_anim_view_2)
    LottieAnimationView tabLottieAnimView2;
    @BindView(R.id.tab_lottie_anim_view_3)
    LottieAnimationView tabLottieAnimView3;
    @BindView(R.id.tab_lottie_anim_view_4)
    LottieAnimationView tabLottieAnimView4;
    @BindView(R.id.tab_lottie_anim_view_5)
    LottieAnimationView tabLottieAnimView5;
    @BindView(R.id.tab_lottie_anim_layout_1)
    LinearLayout tabLottieAnimLayout1;
    @BindView(R.id.tab_lottie_anim_layout_2)
    LinearLayout tabLottieAnimLayout2;
    @BindView(R.id.tab_lottie_anim_layout_3)
    LinearLayout tabLottieAnimLayout3;
    @BindView(R.id.tab_lottie_anim_layout_4)
    LinearLayout tabLottieAnimLayout4;
    @BindView(R.id.tab_lottie_anim_layout_5)
    LinearLayout tabLottieAnimLayout5;
    @BindView(R.id.tab_tv_1)
    TextView tabTv1;
    @BindView(R.id.tab_tv_2)
    TextView tabTv2;
    @BindView(R.id.tab_tv_3)
    TextView tabTv3;
    @BindView(R.id.tab_tv_4)
    TextView tabTv4;
    @BindView(R.id.tab_tv_5)
    TextView tabTv5;
    @BindView(R.id.giftBagBottomView)
    View giftBagBottomView;
    private UnifiedPromptDialog dialogLocation;
    private FragmentTransaction mTransaction;
    private FragmentManager fragmentManager;
    private boolean isActivityVisible = false;
    /**
     * One-hot flags indexed like mFragments (0 first tab, 1 mall, 2 FM or H5, 3 personal, 4
     * fifth); only setFragmentVisible writes them.
     */
    private boolean[] isFragmentVisible = {false, false, false, false, false};
    private Fragment[] mFragments;
    /**
     * The type of the fragment in slot 2 is read once in initData; FM-specific code in this class
     * checks isFMOnPosition2 before casting.
     */
    private boolean isFMOnPosition2 = false;
    private boolean isH5OnPosition2 = false;
    /**
     * Time of the last back press that showed the toast, used by exit() for the two-second
     * double-press window.
     */
    private long clickTime = 0;
    private String voiceid = "";
    private RadioButton radioButtons[];
    private LottieAnimationView[] mLottieAnimationViews;
    private TextView[] mTabTvs;
    /**
     * Tab shown by the last radio-group switch, numbered 1 first, 2 mall, 3 slot 2, 4 personal, 5
     * fifth; getEvent, onKeyDown and onNewIntent read it.
     */
    private int lastCheckedPos = 1;
    /**
     * Tab last chosen through onClick, with the same numbering; 0 means none yet. With the mall
     * switch on, a mall click leaves it unchanged, so the back key and onNewIntent can return to
     * the tab used before the mall.
     */
    private int lastCheckedPos1 = 0;
    /**
     * Source info for the FM entry count; it is reset to FROM_OTHER and "TAB" whenever a tab other
     * than slot 2 is chosen.
     */
    private int mComeFrom = CountClickManager.FROM_OTHER;
    private String source = "TAB";
    /**
     * Server tab list, trimmed in place to six entries by changeNavigationBarBackground. Index 4
     * replaces index 0 while isShowBackTop is set, and index 5 feeds the fifth button.
     */
    private List<HomeTabBean> tab;
    /**
     * Start of the current tab visit in milliseconds; doPostTimeStay reports the seconds elapsed
     * since then.
     */
    private long mStartTime;
    /**
     * Parsed Lottie compositions keyed by URL. They are held weakly, so an entry can exist with
     * its composition already collected, and loadLottieAnim then reloads it from disk.
     */
    private final Map<String, WeakReference<LottieComposition>> WEAK_REF_CACHE = new HashMap<>();
    /**
     * Cleared by any launch route that already opens a page (splash ad, DVR wifi, scheme, push,
     * deep link); other screens read it through isNeedRequestPageJump.
     */
    private boolean needRequestPageJump = true;
    /**
     * Sign-in flag from the member data; 0 means not signed in, which together with an active
     * campaign shows the sign-in badge.
     */
    private int signInStatus = 0;
    private String signInUrl;
    private boolean isShowBackTop = false;
    private ConstraintLayout wholeCl;
    private ImageView shrinkImageIv;
    /**
     * Created only when the shrink layout is used.
     */
    private WeakHandler mHandler;
    private DragPlayVideoPopupWindow videoPopupWindow;
    /**
     * Set as soon as the zoom-out animation starts, so the delayed hide message no longer removes
     * the image in the middle of the animation.
     */
    private boolean isZoomOutAnimShown;
    /**
     * True when the server mall switch is "1"; the mall tab then acts as a temporary screen that
     * back returns from.
     */
    private boolean isHideBottomNavBar = false;

    public void setShowBackTop(boolean showBackTop) {
        // An unchanged flag skips the redraw; a change redraws the bar so the first button swaps
        // between tab[0] and tab[4].
        if (showBackTop == isShowBackTop) {
            return;
        }
        isShowBackTop = showBackTop;
        changeNavigationBarBackground();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Constant.getInstance().setMainActivity(this);
        super.onCreate(savedInstanceState);
        // The layout must exist before init binds views with ButterKnife, and initData needs those
        // bound views before initListener's first onClick switches to the first tab.
        setContentView();
        initSDK();
        // Runs before handleSplashAdsClicked. When the notify extra is present, the intent is
        // replaced by an empty one, so the splash extras read next are all missing.
        handleQiYuMsg();//处理七鱼客服消息
        handleSplashAdsClicked();
        init();
        initData();
        initListener();
        UpdateManager.getInstance().doPostGetPatch();
        // The answer arrives later in onSuccess; until then isHideBottomNavBar stays false.
        requestShopMallSwitch();
        getOption();
        // Each of these three checks can clear needRequestPageJump before other screens query it.
        checkJlyWifiConnected();
        getSchemeData();
        getPushData();
        // Paired with the unregister calls in onDestroy for the Unicorn listener, the local
        // receiver and the DVR wifi receiver.
        addUnreadQiYuMsgCountChangeListener(true);
        registerReceiver();
        JlyWifiChangeReceiver.registerReceiver(this);
    }

    private void setContentView() {
        Intent extras = getIntent();

        // The plain layout is used unless the intent asks for showShrink and ShrinkImageManager
        // still holds a bitmap.
        boolean showShrink = extras.getBooleanExtra("showShrink", false);
        if (!showShrink) {
            setContentView(R.layout.activity_main);
            return;
        }

        ShrinkImageManager shrinkImageManager = ShrinkImageManager.getInstance();
        Bitmap shrinkImageBitmap = shrinkImageManager.getShrinkImageBitmap();

        if (shrinkImageBitmap == null) {
            setContentView(R.layout.activity_main);
        } else {
            setContentView(R.layout.activity_main_shrink);

            wholeCl = findViewById(R.id.whole_cl);
            shrinkImageIv = findViewById(R.id.shrink_img_iv);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) shrinkImageIv.getLayoutParams();
            // The image starts just below the status bar; zoomOutImage animates from this margin.
            layoutParams.topMargin = DisplayUtil.getStatusBarHeight(this);
            shrinkImageIv.setImageBitmap(shrinkImageBitmap);
            shrinkImageManager.setShrinkImageShowing(true);
            // The bitmap is taken only once: after it is cleared, a later launch without a new
            // bitmap falls back to the plain layout.
            shrinkImageManager.setShrinkImageBitmap(null);
            mHandler = new WeakHandler(this);
            // Hides the image after 2.5 s, unless zoomOutImage has started by then.
            mHandler.sendEmptyMessageDelayed(HIDE_SHRINK_IMAGE, 2500);

            // The main layout is inflated into the shrink container and added at index 0, behind
            // the shrink image, so the image covers it until it is removed.
            View view = getLayoutInflater().inflate(R.layout.activity_main, wholeCl, false);
            wholeCl.addView(view, 0);
        }
    }

    private void checkJlyWifiConnected() {
        // A connected DVR wifi counts as a page-jump source, so the page-jump request is skipped.
        if (DVRManager.getInstance().isJlyWifiConnected(this)) {
            needRequestPageJump = false;
        }
    }

    private void getSchemeData() {
        SchemeManager schemeManager = SchemeManager.getInstance();
        // Only checks whether a scheme command is pending; SchemeManager.executeData in onResume
        // is what runs it.
        String schemeCmd = schemeManager.getSchemeCmd();

        if (TextUtils.isEmpty(schemeCmd)) {
            return;
        }

        needRequestPageJump = false;
    }

    private void getPushData() {
        PushData pushData = PushManager.getInstance().getPushData();
        if (pushData == null) {
            return;
        }

        needRequestPageJump = false;
        // Hands the data back to PushManager; processPushData in onResume handles it.
        PushManager.getInstance().addPushData(pushData);
    }


    private void initListener() {
        // For each tab, both the radio button and the Lottie layout route to onClick. The last
        // call selects the first tab at startup.
        homepageTagBtn.setOnClickListener(this);
        tabLottieAnimLayout1.setOnClickListener(this);
        shoppingMallTagBtn.setOnClickListener(this);
        tabLottieAnimLayout2.setOnClickListener(this);
        fifthTagBtn.setOnClickListener(this);
        tabLottieAnimLayout5.setOnClickListener(this);
        fmTagBtn.setOnClickListener(this);
        tabLottieAnimLayout3.setOnClickListener(this);
        personalTagBtn.setOnClickListener(this);
        tabLottieAnimLayout4.setOnClickListener(this);
        onClick(tabLottieAnimLayout1);
    }

    @Override
    public void onClick(View v) {
        // Each case checks the tab's radio button, which fires the radio-group listener that does
        // the actual switch, then counts the click against the previously clicked tab.
        switch (v.getId()) {
            case R.id.tab_lottie_anim_layout_1:
                // A second click on the first tab resets the first fragment to its default inner
                // tab.
                if (lastCheckedPos1 == 1) {
                    ((HPFragment) mFragments[0]).changeToDefaultTab();
                }
                homepageTagBtn.setChecked(true);
                // On the very first call lastCheckedPos1 is 0, so the click is counted as coming
                // from tab 1.
                int pos = lastCheckedPos1 == 0 ? 1 : lastCheckedPos1;
                clickBottomTabCount(pos, 1);
                lastCheckedPos1 = 1;
                break;
            case R.id.tab_lottie_anim_layout_2:
                shoppingMallTagBtn.setChecked(true);
                clickBottomTabCount(lastCheckedPos1, 2);
                // With the mall switch on, lastCheckedPos1 keeps the previous tab so back can
                // return there; for example tab 4 followed by mall leaves it at 4.
                if (!isHideBottomNavBar) {
                    lastCheckedPos1 = 2;
                }
                break;
            case R.id.tab_lottie_anim_layout_3:
                fmTagBtn.setChecked(true);
                clickBottomTabCount(lastCheckedPos1, 3);
                lastCheckedPos1 = 3;
                break;
            case R.id.tab_lottie_anim_layout_4:
                personalTagBtn.setChecked(true);
                clickBottomTabCount(lastCheckedPos1, 4);
                lastCheckedPos1 = 4;
                break;
            case R.id.tab_lottie_anim_layout_5:
                fifthTagBtn.setChecked(true);
                clickBottomTabCount(lastCheckedPos1, 5);
                lastCheckedPos1 = 5;
                break;
        }
    }


    private void handleQiYuMsg() {
        // Opens customer service when the launching intent carries the notify extra, then installs
        // an empty intent so that later getIntent reads no longer see that extra.
        boolean hasExtra = getIntent().hasExtra("com.qiyukf.nim.EXTRA.NOTIFY_CONTENT");
        if (hasExtra) {
            QiYuServiceManager.getInstance().consultService(this, -1L);
            setIntent(new Intent());
        }
    }

    /**
     * 处理点击启动页广告业务，防止冷启动app页面重置
     */
    private void handleSplashAdsClicked() {
        Intent extras = getIntent();
        int pictureId = extras.getIntExtra("pictureId", 0);
        String h5Url = extras.getStringExtra("adv_url");
        String advTitle = extras.getStringExtra("adv_title");
        int jumpType = extras.getIntExtra("jumpType", 0);

        // Acts only when pictureId is 1 and an ad URL is present; a missing pictureId reads as 0
        // and returns.
        if (pictureId != 1 || TextUtils.isEmpty(h5Url)) {
            return;
        }

        // The jump is marked as handled before UIUtil opens the ad page with the given jumpType
        // and title.
        needRequestPageJump = false;
        UIUtil.handlePageJump(this, jumpType, h5Url, advTitle, "jumpCmd", null);
    }

    private void initSDK() {
        //个推初始化
        GsManager.getInstance().init(this);
    }

    /**
     * 查询商城开关
     */
    private void requestShopMallSwitch() {
        HashMap<String, String> params = new HashMap<>();
        // The type parameter is a JSON array string naming the single switch requested.
        params.put("type", "[\"mall_show_switch\"]");
        CallbackMessage callbackMessage = new CallbackMessage(REQUEST_SHOP_MALL_SWITCH, this, this);
        OKHttpUtil.sendRequest("https://api-mc.example/v3/home/paraList", OKHttpUtil.HttpMethod.POST, params, callbackMessage);
    }

    @Override
    public void onSuccess(String result, CallbackMessage message) {
        // Only the mall-switch request is routed here; responses of other types are ignored.
        if (message.type == REQUEST_SHOP_MALL_SWITCH) {
            handleShopMallSwitch(result);
        }
    }

    /**
     * handle mall switch
     */
    private void handleShopMallSwitch(String result) {
        // A nonzero code leaves isHideBottomNavBar unchanged. With code 0, a mall_show_switch
        // value of "1" inside data sets it to true, and any other result sets it to false.
        int code = StringUtils.getIntFromJson(result, "code");
        if (code != 0) {
            return;
        }

        String data = StringUtils.getStringFromJson(result, "data");
        String mallSwitch = StringUtils.getStringFromJson(data, "mall_show_switch");
        isHideBottomNavBar = "1".equals(mallSwitch);
    }


    private void getOption() {
        MoreDataManager moreDataManager = MoreDataManager.getInstance();
        moreDataManager.getMsgDisplayTime(this);
        moreDataManager.getGlobalDialogBtnColor(this);
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_FUELCARD_SHOW);
        filter.addAction(ACTION_MESSAGECENTER_REFRESH);
        filter.addAction(ACTION_UPDATE_AVATAR);
        filter.addAction(ACTION_UPDATE_NICKNAME);
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Handles the message-center refresh only while LoginManager.token is non-empty; a
            // missing inside_sum extra counts as 0 unread.
            if (intent.getAction().equals(ACTION_MESSAGECENTER_REFRESH)) {
                if (!TextUtils.isEmpty(LoginManager.token)) {
                    int unreadMsgCount = intent.getIntExtra("inside_sum", 0);
                    PushManager.getInstance().setShowAnime(true);
                    PushManager.getInstance().setPlaySound(true);
                    showMsgRedDot(unreadMsgCount);
                }
            } else if (intent.getAction().equals(ACTION_FUELCARD_SHOW)) {
                // Stores the fuel card payload and its flag in PushManager, then posts
                // showFuelCard with the first tab's current visibility, followed by the request to
                // add fuel data.
                String extras = intent.getStringExtra("extras");
                PushManager.getInstance().setFuelCardData(extras);
                PushManager.getInstance().setShowFuelCard(true);
                EventBus.getDefault().post(new HomePageEvent("showFuelCard", getFragmentVisible(0)));
                EventBus.getDefault().post(new HomePageEvent("addFuelToPlusData"));
            }
        }
    };

    private void init() {
        // ButterKnife.bind must come before anything that touches @BindView fields. EventBus
        // registration enables the @Subscribe handlers below and is undone in onDestroy.
        StatusUtil.setStatusBar(this);
        ButterKnife.bind(this);
        isShowTabActionBar(false);
        dialogLocation = new UnifiedPromptDialog(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that handleQiYuMsg and handleOpenUrl below read the new intent rather than the
        // launching one.
        setIntent(intent);
        if (intent == null) {
            return;
        }
        // pos picks the tab, from 1 to 5; a missing pos reads as 0 and only logs an error.
        int select = intent.getIntExtra("pos", 0);
        int comeFrom = intent.getIntExtra("comeFrom", CountClickManager.FROM_OTHER);

        // When the mall is a temporary screen and is showing, a request for tab 1 goes back to the
        // last clicked tab instead; for example lastCheckedPos1 of 4 turns select into 4.
        if (isHideBottomNavBar && lastCheckedPos == 2 && select == 1) {
            select = lastCheckedPos1;
        }

        switch (select) {
            case 1:
                ((HPFragment) mFragments[0]).setComeFrom(comeFrom);
                // Bill pushes override the comeFrom value carried by the intent.
                if ("unitollbill".equals(intent.getStringExtra("isPush"))) {
                    ((HPFragment) mFragments[0]).setComeFrom(CountClickManager.FROM_OTHER);
                }
                setTopFragment();
                jumpToHomePageTab(intent.getStringExtra("tabJumpUrl"));
                showMainActivity(intent);
                break;
            case 2:
                ((FifthHPFragment) mFragments[1]).setComeFrom(comeFrom);
                setShoppingMall();

                break;
            case 3:
                //发现
                setMyDiscovery();
                break;
            case 4:
                //我的
                ((MineFragment) mFragments[3]).setComeFrom(comeFrom);
                setMyFragment();
                showMyActivity(intent);
                break;
            case 5:
                // Switches to the fifth tab only while its layout is shown, which requires six tab
                // entries (see changeNavigationBarBackground).
                if (tabLottieAnimLayout5.getVisibility() == View.VISIBLE) {
                    ((FifthHPFragment) mFragments[4]).setComeFrom(comeFrom);
                    setFifthTabFragment();
                }
                break;
            default:
                Log.e("MainActivity", "error pos = " + select);
                break;
        }

        handleQiYuMsg();
        handleOpenUrl();
    }

    /**
     * 跳转到首页特定标签页
     *
     * @param tabJumpUrl 特定Url
     */
    public void jumpToHomePageTab(String tabJumpUrl) {
        ((HPFragment) mFragments[0]).changeHPFragTab(tabJumpUrl);
    }

    private void setSourceCountInfo() {
        // Reports the FM home entry with mComeFrom and source, and only when slot 2 holds the FM
        // fragment.
        if (isFMOnPosition2) {
            FMHPFragment fMHPFragment = (FMHPFragment) mFragments[2];
            fMHPFragment.countEntryFMHomepage("FMSY_210", mComeFrom, source, null);
        }
    }

    private void resetSourceCountInfo() {
        mComeFrom = CountClickManager.FROM_OTHER;
        source = "TAB";
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restarts the stay timer, so onStop and the next tab switch measure from here.
        mStartTime = System.currentTimeMillis();
        doPostPageCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityVisible = true;
        // Waits a second before telling the FM fragment it is visible; checkFMVideoPlay acts only
        // if the FM fragment is the visible one at that moment.
        if (isFMOnPosition2) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    boolean isVisible = true;
                    checkFMVideoPlay(isVisible);
                }
            }, 1000);
        }
        // Pending scheme and push data run on every resume. Data set by getPushData or
        // handleOpenUrl runs here, because onResume follows both onCreate and onNewIntent.
        SchemeManager.getInstance().executeData(this);
        PushManager.getInstance().processPushData(this);
        // Repeats the fuel card event with the first tab's visibility, now that isActivityVisible
        // is true.
        EventBus.getDefault().post(new HomePageEvent("showFuelCard", getFragmentVisible(0)));
    }

    /**
     * 处理外部链接的跳转指令
     */
    private void handleOpenUrl() {
        if (getIntent() == null) {
            return;
        }

        String action = getIntent().getAction();
        // Only ACTION_VIEW intents are read. Exceptions are printed and swallowed; one thrown
        // before the next assignment leaves needRequestPageJump unchanged.
        if (action != null) {
            if ("android.intent.action.VIEW".equals(action)) {
                //此页面为从链接中的URL调起
                try {
                    String data = getIntent().getDataString();
                    Uri uri = Uri.parse(data);
                    if (uri == null) {
                        return;
                    }
                    needRequestPageJump = false;

                    String cmd = uri.getQueryParameter("cmd");
                    // Everything after the first "param=" is taken, later query parameters
                    // included: for "...?cmd=a&param=b&c=d", param becomes "b&c=d". A link without
                    // "param=" passes its cmd with an empty param.
                    int paramIndex = data.indexOf("param=");
                    String param = paramIndex >= 0 ? data.substring(paramIndex) : "";
                    param = param.replace("param=", "");

                    SchemeManager.getInstance().setData(cmd, param);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * FM页可见时检查视频播放状态
     *
     * @param isVisible
     */
    private void checkFMVideoPlay(boolean isVisible) {
        // Acts only when slot 2 holds the FM fragment and that fragment is the first visible one
        // in the manager.
        if (!isFMOnPosition2) {
            return;
        }
        if (isFmFragment(2)) {
            ((FMHPFragment) mFragments[2]).checkVideoPlay(isVisible);
        }
    }

    private void initData() {
        // All three view arrays and mFragments use the same order from 0 to 4 (first, mall, slot
        // 2, personal, fifth), matching isFragmentVisible; later code relies on this alignment.
        radioButtons = new RadioButton[5];
        radioButtons[0] = homepageTagBtn;
        radioButtons[1] = shoppingMallTagBtn;
        radioButtons[2] = fmTagBtn;
        radioButtons[3] = personalTagBtn;
        radioButtons[4] = fifthTagBtn;
        mLottieAnimationViews = new LottieAnimationView[5];
        mLottieAnimationViews[0] = tabLottieAnimView1;
        mLottieAnimationViews[1] = tabLottieAnimView2;
        mLottieAnimationViews[2] = tabLottieAnimView3;
        mLottieAnimationViews[3] = tabLottieAnimView4;
        mLottieAnimationViews[4] = tabLottieAnimView5;
        mTabTvs = new TextView[5];
        mTabTvs[0] = tabTv1;
        mTabTvs[1] = tabTv2;
        mTabTvs[2] = tabTv3;
        mTabTvs[3] = tabTv4;
        mTabTvs[4] = tabTv5;
        mFragments = new Fragment[5];
        fragmentManager = getSupportFragmentManager();
        // The fragments are declared in the layout, so they are looked up rather than created.
        mFragments[0] = fragmentManager.findFragmentById(R.id.chebao_fragment);
        mFragments[1] = fragmentManager.findFragmentById(R.id.shopping_mall_fragment);
        mFragments[2] = fragmentManager.findFragmentById(R.id.fm_fragment);
        mFragments[3] = fragmentManager.findFragmentById(R.id.personal_fragment);
        mFragments[4] = fragmentManager.findFragmentById(R.id.fifth_fragment);
        // Hides all five fragments, then shows the first; commitAllowingStateLoss does not throw
        // if the state has already been saved.
        mTransaction = fragmentManager.beginTransaction().hide(mFragments[0]).hide(mFragments[1]).hide(mFragments[2]).hide(mFragments[3]).hide(mFragments[4]);
        mTransaction.show(mFragments[0]).commitAllowingStateLoss();
        setFragmentIndicator();//设置底部导航监听
        setFragmentVisible(0); //0号fragment可见
        // Decided after the lookup: slot 2 holds either an FM or an H5 fragment, and
        // handleClickRadioGroup branches on these flags.
        isFMOnPosition2 = mFragments[2] instanceof FMHPFragment;
        isH5OnPosition2 = mFragments[2] instanceof FifthHPFragment;
    }

    private void setTopFragment() {
        // Used by onNewIntent. If the first button was not yet checked, checking it also fires the
        // radio-group listener, which runs the full switch with counting.
        mTransaction = fragmentManager.beginTransaction().hide(mFragments[0]).hide(mFragments[1]).hide(mFragments[2]).hide(mFragments[3]).hide(mFragments[4]);
        mTransaction.show(mFragments[0]).commitAllowingStateLoss();
        homepageTagBtn.setChecked(true);
        setFragmentVisible(0);
    }

    private void setMyDiscovery() {
        mTransaction = fragmentManager.beginTransaction().hide(mFragments[0]).hide(mFragments[1]).hide(mFragments[2]).hide(mFragments[3]).hide(mFragments[4]);
        mTransaction.show(mFragments[2]).commitAllowingStateLoss();
        fmTagBtn.setChecked(true);
        setFragmentVisible(2);
    }


    private void setFifthTabFragment() {
        mTransaction = fragmentManager.beginTransaction().hide(mFragments[0]).hide(mFragments[1]).hide(mFragments[2]).hide(mFragments[3]).hide(mFragments[4]);
        mTransaction.show(mFragments[4]).commitAllowingStateLoss();
        // onClick checks the fifth button and counts the click; the check change fires the
        // radio-group switch for the fifth tab.
        onClick(tabLottieAnimLayout5);
        setFragmentVisible(4);
    }

    private void setShoppingMall() {
        // Skips the switch when the mall is already the visible fragment. Otherwise it shows the
        // mall and checks its button, which also reaches handleClickRadioGroup if the check
        // changes.
        if (isFragmentVisible[1]) {//防止重建再次执行
            return;
        }
        mTransaction = fragmentManager.beginTransaction().hide(mFragments[0]).hide(mFragments[1]).hide(mFragments[2]).hide(mFragments[3]).hide(mFragments[4]);
        mTransaction.show(mFragments[1]).commitAllowingStateLoss();
        setFragmentVisible(1);
        shoppingMallTagBtn.setChecked(true);
    }

    private void setMyFragment() {
        if (isFragmentVisible[3]) {//防止重建再次执行
            return;
        }
        mTransaction = fragmentManager.beginTransaction().hide(mFragments[0]).hide(mFragments[1]).hide(mFragments[2]).hide(mFragments[3]).hide(mFragments[4]);
        mTransaction.show(mFragments[3]).commitAllowingStateLoss();
        setFragmentVisible(3);
        personalTagBtn.setChecked(true);
    }


    /**
     * 设置底部按钮的监听事件
     */
    private void setFragmentIndicator() {
        bottomRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Each checked change closes the old tab's stay interval before switching, then hides
            // the floating video window with animation.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Must run before handleClickRadioGroup resets mStartTime and lastCheckedPos, so
                // the stay time is booked to the tab being left.
                doPostTimeStay();
                handleClickRadioGroup(checkedId);
                hideVideoPopupWindow(true);
            }
        });
    }

    private void doPostTimeStay() {
        long endTime = System.currentTimeMillis();
        // Whole seconds since mStartTime; for example 65,400 ms gives 65.
        long duration = (endTime - mStartTime) / 1000;
        CountClickManager.getInstance().doPostTimeStay(this, getEvent(false), CountClickManager.FROM_OTHER, "", "", "", duration);
    }

    private String getEvent(boolean isNew) {
        // Maps lastCheckedPos to a page event name, and isNew picks the newer naming. Tab 5, and
        // tab 2 under the new naming, yield an empty string, which doPostPageCount skips for the
        // new event.
        String event = "";
        switch (lastCheckedPos) {
            case 1:
                event = isNew ? "Whole_APPHomePage_2" : "APP_HomePage_01_V210";
                break;
            case 2:
                if (!isNew) {
                    event = "SC_HomePage_01_V210";
                }
                break;
            case 3:
                event = isNew ? "FM_HomePage_34" : "FM_HomePage_01_V210";
                break;
            case 4:
                event = isNew ? "Whole_WDHomePage_4" : "WD_HomePage_01_V210";
                break;
        }
        return event;
    }

    /**
     * 点击指示器处理Fragment切换
     */
    private void handleClickRadioGroup(int radioId) {
        mStartTime = System.currentTimeMillis();//设置打开记录时间
        // The transaction is built with everything hidden. Each case adds its own show and
        // commits; the FM case commits inside handleClickFMChannel.
        mTransaction = fragmentManager.beginTransaction().hide(mFragments[0]).hide(mFragments[1]).hide(mFragments[2]).hide(mFragments[3]).hide(mFragments[4]);
        // Every tab switch slides the navigation bar back in and shows the big-corner row.
        setNavigationBarVisibility(true);
        HomeTabBean tabBean = null;
        switch (radioId) {
            case R.id.main_chebao_btn:
                mTransaction.show(mFragments[0]).commitAllowingStateLoss();
                lastCheckedPos = 1;
                countBottomTabClick(1);
                doPostPageCount();
                tabFMExitTime();
                resetSourceCountInfo();
                setFragmentVisible(0);
                // During onCreate isActivityVisible is still false, so the event carries false
                // there.
                EventBus.getDefault().post(new HomePageEvent("showFuelCard", getFragmentVisible(0)));

                StatusUtil.setStatusBarTextDark(this, isHomePageDarkStyle);
                break;
           case R.id.main_fifth_btn:
                mTransaction.show(mFragments[4]).commitAllowingStateLoss();
                // The fifth button uses tab[5]; with fewer than six entries the fragment receives
                // null page data.
                if (tab != null && tab.size() >= 6) {
                    tabBean = tab.get(5);
                }

                ((FifthHPFragment) mFragments[4]).setPageData(tabBean);
                lastCheckedPos = 5;
                // Counted as 6 because countBottomTabClick reads tab[pos - 1], which for the fifth
                // button is tab[5].
                countBottomTabClick(6);
                doPostPageCount();
                tabFMExitTime();
                resetSourceCountInfo();
                setFragmentVisible(4);
                StatusUtil.setStatusBarTextDark(this, false);
                break;
            case R.id.main_mydiscovery_btn:
                // Slot 2 branches on the fragment type. FM commits in handleClickFMChannel; H5 is
                // handled like the fifth tab, using tab[2].
                if (isFMOnPosition2) {
                    handleClickFMChannel();
                    lastCheckedPos = 3;
                    countBottomTabClick(3);
                    doPostPageCount();
                    setSourceCountInfo();
                    setFragmentVisible(2);
                    StatusUtil.setStatusBarTextDark(this, true);
                } else if (isH5OnPosition2) {
                    mTransaction.show(mFragments[2]).commitAllowingStateLoss();
                    if (tab != null && tab.size() >= 3) {
                        tabBean = tab.get(2);
                    }

                    ((FifthHPFragment) mFragments[2]).setPageData(tabBean);
                    lastCheckedPos = 3;
                    countBottomTabClick(3);
                    doPostPageCount();
                    setFragmentVisible(2);
                    StatusUtil.setStatusBarTextDark(this, false);
                }

                break;
            case R.id.main_personal_btn:
                if (!isFragmentVisible[3]) {//防止重建再次执行
                    mTransaction.show(mFragments[3]).commitAllowingStateLoss();
                }
                lastCheckedPos = 4;
                MobclickAgent.onEvent(this, "TabItemClick_3");
                countBottomTabClick(4);
                doPostPageCount();
                tabFMExitTime();
                resetSourceCountInfo();
                setFragmentVisible(3);
                clickToSignIn();
                StatusUtil.setStatusBarTextDark(this, true);
                break;
            case R.id.main_shopping_mall_btn:
                if (!isFragmentVisible[1]) {//防止重建再次执行
                    mTransaction.show(mFragments[1]).commitAllowingStateLoss();
                }
                if (tab != null && tab.size() >= 2) {
                    tabBean = tab.get(1);
                }

                // Without a server entry, the mall fragment falls back to an in-app jump to the
                // shopping mall command.
                if (tabBean == null) {
                    tabBean = new HomeTabBean();
                    tabBean.setJumpType("APP");
                    tabBean.setJumpUrl("jumpCmd==shoppingMall:-1");
                }

                ((FifthHPFragment) mFragments[1]).setPageData(tabBean);
                lastCheckedPos = 2;
                countBottomTabClick(2);
                doPostPageCount();
                MobclickAgent.onEvent(this, "SC15_165");
                tabFMExitTime();
                resetSourceCountInfo();
                setFragmentVisible(1);
                ((FifthHPFragment) mFragments[1]).setNavigationBarVisibility(!isHideBottomNavBar);
                StatusUtil.setStatusBarTextDark(this, false);
                break;
        }

        // Redraws so the newly checked button shows its selected image or animation and the others
        // show their normal image.
        changeNavigationBarBackground();

        // Reports the selected tab's corner as read. The index is lastCheckedPos - 1, except tab
        // 5, which uses index 5; for example mall (2) reads tab[1]. The index <= size - 1 check
        // skips tab 5 when only five entries exist.
        if (tab != null && tab.size() >= lastCheckedPos && radioButtons != null) {
            int index = lastCheckedPos == 5 ? lastCheckedPos : lastCheckedPos - 1;
            if (index >= 0 && index <= tab.size() - 1) {
                HomeTabBean tabBean1 = tab.get(index);
                if (tabBean1 != null) {
                    CornerManager.getInstance().doPostCornerRead(this, tabBean1.getCornerId(), "tab", lastCheckedPos, tabBean1, this);
                }
            }
        }
    }

    /**
     * 底部导航Btn 写入Action操作
     */
    private void clickToSignIn() {
        MineFragment fragment = (MineFragment) mFragments[3];
        // Passes the current signInStatus to the personal fragment on each switch to that tab.
        fragment.clickPersonalBtn(signInStatus);
    }

    /**
     * Tab埋点处理
     *
     * @param pos 上次选中的按钮位置
     * @param id  点击的tab id
     */
    private void clickBottomTabCount(int pos, int id) {
        String event = "SY_Bottom_Whole_Other_2_Tab_click_16";
        // The event names the tab being left; an unknown pos keeps the first-tab event.
        switch (pos) {
            case 1:
                event = "SY_Bottom_Whole_Other_2_Tab_click_16";
                break;
            case 2:
                event = "SC_Bottom_Mall_Other_50_Tab_click_226";
                break;
            case 3:
                event = "FM_Bottom_FM_Other_34_Tab_click_155";
                break;
            case 4:
                event = "WD_Bottom_Whole_Other_4_Tab_click_410";
                break;
            case 5:
                event = "YTKZone_Bottom_YTK_Other_309_Tab_click";
                break;
        }
        // Turns the previous tab number into a list index with the same rule as the corner read: 5
        // stays 5 and the others drop by one. A pos of 0 becomes -1 and yields an empty jump_url.
        pos = pos != 5 ? pos - 1 : pos;

        String jumpUrl;
        HomeTabBean tabBean = null;
        if (pos >= 0 && tab != null && tab.size() > pos) {
            tabBean = tab.get(pos);
        }

        jumpUrl = tabBean != null ? tabBean.getJumpUrl() : "";
        HashMap<String, String> param = new HashMap<>();
        // tab_id is the tab that was clicked, from 1 to 5.
        param.put("tab_id", "" + id);
        param.put("jump_url", jumpUrl);
        NewDataCountManager.getInstance(this).doPostClickCount(event, param);
    }

    /**
     * 按钮点击次数统计
     *
     * @param pos
     */
    private void countBottomTabClick(int pos) {
        // pos is 1-based into tab; for example pos 6 reads tab[5] and sends the icon event
        // DBDHL_ICON_06. Returns when tab is missing or shorter than pos, or when the entry is
        // null.
        if (tab == null || tab.size() < pos) {
            return;
        }
        if (tab == null || radioButtons == null) {
            return;
        }
        HomeTabBean tabBean = tab.get(pos - 1);
        if (tabBean == null) {
            return;
        }

        CountClickManager countClickManager = CountClickManager.getInstance();
        countClickManager.countIconClick(this, "DBDHL_ICON_0" + pos, "iconId", tabBean.getIconId());
        String extra = countClickManager.getExtra("tab", "" + pos, tabBean.getIconId());
        countClickManager.doPostNewClickCount(this, "SYICON_200", extra, CountClickManager.FROM_OTHER);
    }

    private void handleClickFMChannel() {
        if (!isFMOnPosition2) {
            return;
        }
        // Opening FM dismisses its big corner image and triangle. It then shows the fragment, has
        // it clear its red dot if one is on screen, and starts its visit timer before reloading
        // data.
        if (fmBigCornerIV.getVisibility() == View.VISIBLE) {
            fmBigCornerIV.setVisibility(View.GONE);
            thirdTriangleIV.setVisibility(View.INVISIBLE);
        }

        mTransaction.show(mFragments[2]).commitAllowingStateLoss();
        MobclickAgent.onEvent(this, "TabItemClick_2");
        hintFMRedDot();
        FMHPFragment fmhpFragment = (FMHPFragment) mFragments[2];
        fmhpFragment.setInFMPageTime();//记录进入FM页面时间
        fmhpFragment.requestData();
    }

    private void tabFMExitTime() {
        // Posts the FM time spent only if the FM fragment holds a recorded entry time, then clears
        // it so the same visit is not posted twice. Called from the switches to tabs other than
        // slot 2.
        if (!isFMOnPosition2) {
            return;
        }
        FMHPFragment fmhpFragment = (FMHPFragment) mFragments[2];
        String start = fmhpFragment.getInFMPageTimeStamp();
        String startTime = fmhpFragment.getInFMPageTime();

        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(startTime)) {
            return;
        }

        HashMap<String, String> maps = new HashMap<>();
        maps.put("event", "[\"tab_fm_exit\"]");
        maps.put("_ts", "" + start);
        // time_spend is the gap between the stored entry time string and now, as computed by
        // UIUtil.getCompareDate.
        maps.put("time_spend", String.valueOf(UIUtil.getCompareDate(startTime, UIUtil.getTime())));
        CountClickManager.getInstance().doPostCountInterface(this, CountClickManager.COUNT_FM, maps);
        fmhpFragment.clearInFMPageTime();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            View backView = null;
            // With the mall switch on and the mall showing, back clicks the tab in
            // lastCheckedPos1; for example tab 3 then mall makes back reopen tab 3. Otherwise, or
            // when lastCheckedPos1 is still 0, back goes to the double-press exit.
            if (isHideBottomNavBar && lastCheckedPos == 2) {
                backView = getLastCheckedView();
            }

            if (backView != null) {
                onClick(backView);
            } else {
                exit();
            }

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private View getLastCheckedView() {
        View view;

        switch (lastCheckedPos1) {
            case 1:
                view = tabLottieAnimLayout1;
                break;
            case 2:
                view = tabLottieAnimLayout2;
                break;
            case 3:
                view = tabLottieAnimLayout3;
                break;
            case 4:
                view = tabLottieAnimLayout4;
                break;
            case 5:
                view = tabLottieAnimLayout5;
                break;
            default:
                view = null;
                break;
        }

        return view;
    }


    /**
     * 退出程序
     */
    private void exit() {
        // A press more than 2000 ms after the recorded one only shows the toast and restarts the
        // window; a second press within it saves the session length and exits. Because clickTime
        // starts at 0, the first press always shows the toast.
        if (System.currentTimeMillis() - clickTime > 2000) {
            MyToast.showBottom(this, "再按一次退出ETC车宝", Toast.LENGTH_LONG);
            clickTime = System.currentTimeMillis();
        } else {
            long beginTime = CountClickManager.getInstance().getStartTime();
            // activeTime is the number of milliseconds since CountClickManager's recorded start
            // time.
            long endTime = System.currentTimeMillis() - beginTime;
            SharedPreferencesUtils.getInstance().saveData("activeTime", endTime);
            ExitAppUtils.getInstance().exit();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Books the current tab's stay when the activity leaves the screen; onStart restarts the
        // timer.
        doPostTimeStay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared first, so getFragmentVisible reports false to every fragment while the activity
        // is paused.
        isActivityVisible = false;
        if (isFMOnPosition2) {
            checkFMVideoPlay(false);
        }
        if (videoPopupWindow != null) {
            videoPopupWindow.pausePopupWindow();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also forwarded to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public void showMsgRedDot(int num) {
        mUnreadMsgCount = num;
        int qiyuNum = Unicorn.getUnreadCount();
        // The badge count is the message-center count plus the Unicorn unread count; for example 3
        // and 2 give 5. Each fragment also learns whether it is the shown tab of a visible
        // activity.
        int count = num + qiyuNum;
        ((HPFragment) mFragments[0]).showMsgRedDot(count, getFragmentVisible(0));
        if (isFMOnPosition2) {
            ((FMHPFragment) mFragments[2]).showMsgRedDot(count, getFragmentVisible(2));
        }
        ((MineFragment) mFragments[3]).showMsgRedDot(count, getFragmentVisible(3));
    }

    public void addOneToMsgNum() {
        // Pre-increments, so a stored 4 becomes 5 and 5 is shown.
        int count = ++mUnreadMsgCount;
        showMsgRedDot(count);
    }

    public void refreshHomeMsgNum() {
        // Only the fragments currently visible refresh their mail count.
        if (getFragmentVisible(0)) {
            ((HPFragment) mFragments[0]).doPostMailCount();
        }
        if (getFragmentVisible(3)) {
            ((MineFragment) mFragments[3]).doPostMailCount();
        }
    }

    private void hintFMRedDot() {
        if (!isFMOnPosition2) {
            return;
        }
        // The FM fragment sends its hide request only when the FM dot is on screen.
        if (fmCornerIV.getVisibility() == View.VISIBLE) {
            FMHPFragment fmHpFragment = (FMHPFragment) mFragments[2];
            fmHpFragment.doPostHintRedDot();
        }
    }


    public String getVoiceId() {
        return voiceid;
    }

    /**
     * 更新发现红点状态
     *
     * @param voiceid
     */
    public void updateFMRedDot(String voiceid) {
        // Empty ids are ignored and the previous id is kept. The dot hides only when the stored
        // voiceID equals the new id; a missing stored id or a different id shows it.
        if (TextUtils.isEmpty(voiceid)) {
            return;
        }

        this.voiceid = voiceid;
        String lastvoiceid = SharedPreferencesUtils.getInstance().getString("voiceID", "");

        if (!TextUtils.isEmpty(lastvoiceid) && voiceid.equals(lastvoiceid)) {
            fmCornerIV.setVisibility(View.GONE);
        } else {
            fmCornerIV.setVisibility(View.VISIBLE);
        }
    }

    public void updateMyPrivilegeCardReddot(int reqMsgCount) {
        // Only a count of exactly 1 shows the dot; any other value hides it.
        personalCornerIV.setVisibility(reqMsgCount == 1 ? View.VISIBLE : View.GONE);
    }

    private void showMyActivity(Intent intent) {
        String intentFlag = intent.getStringExtra("isPush");
        // message opens the personal fragment's message view and orderList starts
        // NewOrderActivity; a null flag or any other value does nothing.
        if (intentFlag == null) {
            return;
        }

        if ("message".equals(intentFlag)) {
            ((MineFragment) mFragments[3]).changeToMessage();
        } else if ("orderList".equals(intentFlag)) { //进入“我的订单”页面
            Intent intent2 = new Intent(this, NewOrderActivity.class);
            startActivity(intent2);
        }
    }

    private void showMainActivity(Intent intent) {
        String intentFlag = intent.getStringExtra("isPush");
        if (intentFlag == null) {
            return;
        }

        if ("unitollbill".equals(intentFlag)) {
            String unitollStation = intent.getStringExtra("unitollStaion");
            // Bill pushes are always counted as FROM_PUSH, whatever comeFrom the intent carried.
            String comeform = "comeFrom==" + CountClickManager.FROM_PUSH;
            UnitollBillManager.getInstance().getUnitollBillListMessage(this, unitollStation, comeform, "monthBill");
        }
    }


    @Override
    protected void onDestroy() {
        // Undoes everything registered in onCreate and init before super.onDestroy runs.
        UMShareAPI.get(this).release();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        UIUtil.cancelDialog(dialogLocation);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        addUnreadQiYuMsgCountChangeListener(false);
        JlyWifiChangeReceiver.unRegisterReceiver(this);
        ExitAppUtils.getInstance().delActivity(this);
        super.onDestroy();
    }

    public boolean isFmFragment(int fragmentIndex) {
        // An out-of-range index returns false. Otherwise the result is true only when the first
        // visible fragment reported by the manager is mFragments[fragmentIndex].
        if (fragmentIndex < 0 || fragmentIndex >= mFragments.length) {
            return false;
        }

        Fragment visibleFragment = getVisibleFragment();
        return visibleFragment == mFragments[fragmentIndex];
    }

    private Fragment getVisibleFragment() {
        List<Fragment> fragments = fragmentManager.getFragments();

        // Returns the first visible fragment in manager order, or null when none is visible.
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }

        return null;
    }

    private void addUnreadQiYuMsgCountChangeListener(boolean register) {
        // true registers and false removes the same listener instance.
        Unicorn.addUnreadCountChangeListener(mUnreadQiYuMsgCountChangeListener, register);
    }

    private UnreadCountChangeListener mUnreadQiYuMsgCountChangeListener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int count) {
            // The animation flag is set only when the count rises; for example 1 to 2 sets it and
            // 2 to 0 does not. The badge is then redrawn from the stored message count, to which
            // showMsgRedDot adds Unicorn's own count.
            if (count > mUnreadQiYuMsgCount) {
                PushManager.getInstance().setShowAnime(true);
            }
            mUnreadQiYuMsgCount = count;
            showMsgRedDot(mUnreadMsgCount);
        }
    };

    public void setNavigationBarData(List<HomeTabBean> tab) {
        // Starts prefetching the tab animations and redraws with the new list; each finished
        // download redraws again through onSuccess.
        this.tab = tab;
        downloadTabLottieAnimJson();
        changeNavigationBarBackground();
    }

    private void loadLottieAnim(String url, LottieAnimationView lottieAnimationView, RadioButton radioButton, TextView tv, boolean isForward) {
        // Looks in the weak cache first, then in the download cache. A file not yet on disk is
        // downloaded, and its composition appears on the redraw that follows onSuccess. A cache
        // entry whose composition was collected falls through to the disk path.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (lottieAnimationView == null) {
            return;
        }

        if (WEAK_REF_CACHE.containsKey(url)) {
            LottieComposition composition = getAnimComposition(url);
            if (composition != null) {
                showTabLottieAnimView(lottieAnimationView, composition, radioButton, tv, isForward);
                return;
            }
        }

        final boolean videCached = DownloadManager.getInstance().isVideoCached(this, url);
        if (!videCached) {
            DownloadManager.getInstance().downloadVideo(getApplicationContext(), url, this);
        } else {
            String savedFilePath = DownloadManager.getInstance().getVideoSavedPath(this, url);
            LocalLottieAnimUtil.loadAnimation(savedFilePath, new LocalLottieAnimUtil.OnLoadLottieAnimListener() {
                @Override
                public void onFinished(LottieComposition composition) {
                    // Only non-null compositions are cached and shown.
                    if (composition == null) {
                        return;
                    }
                    putLottieComposition(url, composition);
                    showTabLottieAnimView(lottieAnimationView, composition, radioButton, tv, isForward);
                }
            });
        }
    }

    /**
     * 下载底部导航帧动画数据
     */
    private void downloadTabLottieAnimJson() {
        // Prefetches the animation file of each entry whose use_gif is "1", and only when at least
        // five entries exist; files already cached are not downloaded again.
        if (tab != null && tab.size() >= 5) {
            String lottieDir;
            HomeTabBean bean;
            for (int i = 0; i < tab.size(); i++) {
                bean = tab.get(i);
                if (bean == null || !"1".equals(bean.getUse_gif())) {
                    continue;
                }

                lottieDir = bean.getGif_url();
                boolean videCached = DownloadManager.getInstance().isVideoCached(this, lottieDir);
                if (!videCached) {
                    DownloadManager.getInstance().downloadVideo(getApplicationContext(), lottieDir, this);
                }
            }
        }
    }

    private void showTabLottieAnimView(LottieAnimationView animationView, LottieComposition composition, RadioButton radioButton, TextView tv, boolean isForward) {
        animationView.setVisibility(View.VISIBLE);
        animationView.setComposition(composition);
        // The radio button becomes INVISIBLE rather than GONE, so its slot keeps its size while
        // the animation and label take its place; a negative speed plays the animation backwards.
        radioButton.setVisibility(View.INVISIBLE);
        tv.setVisibility(View.VISIBLE);
        animationView.setSpeed(isForward ? 1f : -1f);
        animationView.playAnimation();
    }

    private void putLottieComposition(String url, LottieComposition composition) {
        WeakReference<LottieComposition> weakReference = new WeakReference<>(composition);
        WEAK_REF_CACHE.put(url, weakReference);
    }

    private LottieComposition getAnimComposition(String url) {
        // Callers check containsKey first; the result is null once the composition has been
        // garbage collected.
        WeakReference<LottieComposition> weakReference;
        weakReference = WEAK_REF_CACHE.get(url);
        return weakReference.get();
    }

    /**
     * 根据tab数据更改导航栏背景
     */
    private void changeNavigationBarBackground() {
        // Needs at least five entries and the arrays built in initData.
        if (tab == null || tab.size() < 5 || radioButtons == null) {
            return;
        }

        // Entries past the sixth are removed from the shared list itself, so every later reader
        // sees at most six.
        if (tab.size() > 6) {
            for (int i = tab.size() - 1; i >= 6; i--) {
                tab.remove(i);
            }
        }

        int sizeTmp = tab.size();
        // The fifth button and its corner views are shown only with six entries; with five they
        // are GONE.
        fifthTagBtn.setVisibility(sizeTmp < 6 ? View.GONE : View.VISIBLE);
        fifth_corner_layout.setVisibility(sizeTmp < 6 ? View.GONE : View.VISIBLE);
        fifthTriangleIV.setVisibility(sizeTmp < 6 ? View.GONE : View.INVISIBLE);
        fifthBigCornerIV.setVisibility(sizeTmp < 6 ? View.GONE : View.VISIBLE);
        tabLottieAnimLayout5.setVisibility(sizeTmp < 6 ? View.GONE : View.VISIBLE);

        // The loop runs one fewer times than there are entries because tab[4] has no button of its
        // own: with six entries i runs from 0 to 4 and i = 4 reads tab[5]; with five, i runs from
        // 0 to 3.
        for (int i = 0; i < sizeTmp - 1; i++) {
            HomeTabBean bean = i == 4 ? tab.get(5) : tab.get(i);
            if (bean == null) {
                continue;
            }

            RadioButton radioButton = radioButtons[i];
            if (radioButton.isChecked()) {
                // While back-to-top is shown, the checked first button uses tab[4] instead of
                // tab[0].
                if (isShowBackTop && i == 0) {
                    bean = tab.get(4);
                }

                if (bean == null) {
                    continue;
                }

                // A checked button plays the animation when use_gif is "1" and otherwise shows
                // img2; unchecked buttons always show img1 and hide the animation and label.
                if ("1".equals(bean.getUse_gif())) {
                    loadLottieAnim(bean.getGif_url(), mLottieAnimationViews[i], radioButton, mTabTvs[i], true);
                } else {
                    String imgUrl = bean.getImg2();
                    setDrawableByUrl(radioButton, imgUrl);
                    mLottieAnimationViews[i].setVisibility(View.INVISIBLE);
                    mTabTvs[i].setVisibility(View.INVISIBLE);
                    radioButton.setVisibility(View.VISIBLE);
                }
            } else {
                String imgUrl = bean.getImg1();
                setDrawableByUrl(radioButton, imgUrl);
                mLottieAnimationViews[i].setVisibility(View.INVISIBLE);
                mTabTvs[i].setVisibility(View.INVISIBLE);
                radioButton.setVisibility(View.VISIBLE);
            }
            // The name and tag are set in every case, and they come from the bean chosen above,
            // which is tab[4] during back-to-top.
            radioButton.setText(bean.getName());
            mTabTvs[i].setText(bean.getName());
            radioButton.setTag(bean);
        }
    }

    /**
     * 设置底部导航RadioButton的图片
     */
    @SuppressWarnings("deprecation")
    private void setDrawableByUrl(final RadioButton radioButton, final String url) {
        // Downloads on a new thread per call and posts the result to the button's UI thread. Any
        // failure, including a null or malformed URL, is printed and the icon is left unchanged; a
        // decode that yields null still posts and clears the top drawable.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL picUrl = new URL(url);
                    Drawable drawable;
                    try (InputStream in = picUrl.openStream()) {
                        drawable = Drawable.createFromStream(in, "image.jpg");
                    }
                    if (drawable != null) {
                        // Icons are sized to 45 dp square before they are set.
                        int size = DisplayUtil.formatDipToPx(MainActivity.this, 45);
                        drawable.setBounds(0, 0, size, size);
                    }
                    radioButton.post(new Runnable() {
                        @Override
                        public void run() {
                            radioButton.setCompoundDrawables(null, drawable, null, null);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 进行首页埋点操作
     */
    private void doPostPageCount() {
        // The old-style event is always sent, even when empty; the new one is sent only when
        // non-empty. The first tab's new event also reports whether notifications are enabled, as
        // 1 or 0.
        String event = getEvent(false);
        CountClickManager.getInstance().doPostPageCount(this, event, CountClickManager.PAGE_SOURCE_BLANK, CountClickManager.FROM_OTHER, "", "", "", "");

        String newEvent = getEvent(true);
        if (TextUtils.isEmpty(newEvent)) {
            return;
        }

        if ("Whole_APPHomePage_2".equals(newEvent)) {
            String on = AndroidUtil.areNotificationsEnabled(this) ? "1" : "0";
            NewDataCountManager.getInstance(this).clickCount(newEvent, "notice", on);
        } else {
            NewDataCountManager.getInstance(this).doPostPageCount(newEvent);
        }
    }

    /**
     * 更新标签角标，兼容动画帧
     *
     * @param tab
     */
    public void updateTabCorners(List<HomeTabBean> tab) {
        this.tab = tab;
        // Corners are drawn for indexes 0 to 3 and, with exactly six entries, index 5 for the
        // fifth button; index 4 has no corner.
        updateCorner(homeCornerIV, firstTriangleIV, homeBigCornerIV, 0);
        updateCorner(mallCornerIV, secondTriangleIV, mallBigCornerIV, 1);
        updateCorner(fmCornerIV, thirdTriangleIV, fmBigCornerIV, 2);
        updateCorner(personalCornerIV, fourthTriangleIV, personalBigCornerIV, 3);

        if (tab != null && tab.size() == 6) {
            updateCorner(fifthCornerIV, fifthTriangleIV, fifthBigCornerIV, 5);
        }
    }

    /**
     * 更新第五个TAB角标
     *
     * @param isShow
     */
    public void updateFifthTabCorner(boolean isShow) {
        // Always clears the big-image corner. When shown, the dot is a fixed 10 dp red dot with
        // the same geometry as corner type 1.
        fifthTriangleIV.setVisibility(View.INVISIBLE);
        fifthBigCornerIV.setVisibility(View.GONE);

        if (!isShow) {
            fifthCornerIV.setVisibility(View.GONE);
            return;
        }

        fifthCornerIV.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fifthCornerIV.getLayoutParams();
        layoutParams.width = DisplayUtil.formatDipToPx(this, 10);
        layoutParams.height = DisplayUtil.formatDipToPx(this, 10);
        layoutParams.rightMargin = DisplayUtil.formatDipToPx(this, 6);
        layoutParams.topMargin = DisplayUtil.formatDipToPx(this, 12);
        fifthCornerIV.setLayoutParams(layoutParams);
        fifthCornerIV.setImageResource(R.drawable.reddot_smaller_icon);
    }

    private void updateCorner(ImageView cornerIv, ImageView triangleIv, ImageView bigCornerIv, int index) {
        // A missing entry or an empty corner URL hides all three views. cornerType picks the dp
        // width, height, right margin and top margin: 1 is 10, 10, 6, 12; 3 and 6 are 17, 17, 2.5,
        // 5; 4 and 7 are 32, 17, -10, 5; 5 and 8 are 41, 17, -13, 5; 2 draws a big image. Any
        // other value leaves the views as they were.
        if (tab == null || index >= tab.size()) {
            hideCorner(cornerIv, triangleIv, bigCornerIv);
            return;
        }

        HomeTabBean bean = tab.get(index);
        if (bean == null || TextUtils.isEmpty(bean.getCornerImgUrl())) {
            hideCorner(cornerIv, triangleIv, bigCornerIv);
            return;
        }

        String imageURL = bean.getCornerImgUrl();
        int cornerType = StringUtils.stringToInt(bean.getCornerType());

        switch (cornerType) {
            case 1:
                setCornerParams(cornerIv, triangleIv, bigCornerIv, imageURL, 10, 10, 6, 12);
                break;
            case 2:
                displayBigImgCorner(triangleIv, bigCornerIv, cornerIv, index, imageURL);
                break;
            case 3:
            case 6:
                setCornerParams(cornerIv, triangleIv, bigCornerIv, imageURL, 17, 17, (float) 2.5, 5);
                break;
            case 4:
            case 7:
                setCornerParams(cornerIv, triangleIv, bigCornerIv, imageURL, 32, 17, -10, 5);
                break;
            case 5:
            case 8:
                setCornerParams(cornerIv, triangleIv, bigCornerIv, imageURL, 41, 17, -13, 5);
                break;
        }
    }

    private void hideCorner(ImageView cornerIv, ImageView triangleIv, ImageView bigCornerIv) {
        cornerIv.setVisibility(View.GONE);
        triangleIv.setVisibility(View.INVISIBLE);
        bigCornerIv.setVisibility(View.GONE);
    }

    private void displayBigImgCorner(final ImageView triangleIv, final ImageView bigImgCornerIV, ImageView cornerIv, final int position, String imageURL) {
        // The triangle and big image view are shown at once, and the image is sized and placed
        // when Glide delivers the bitmap; a failed load leaves them visible with whatever image
        // they held.
        cornerIv.setVisibility(View.GONE);
        triangleIv.setVisibility(View.VISIBLE);
        bigImgCornerIV.setVisibility(View.VISIBLE);
        GlideApp.with(MainActivity.this)
                .asBitmap()
                .load(imageURL)
                .into(new CustomViewTarget<ImageView, Bitmap>(bigImgCornerIV) {

                    @Override
                    protected void onResourceCleared(Drawable placeholder) {
                        bigImgCornerIV.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {

                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (view == null || resource == null) {
                            return;
                        }
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bigImgCornerIV.getLayoutParams();
                        // Pixel sizes are halved and then treated as dp; for example a 120 × 60
                        // bitmap becomes 60 × 30 dp.
                        int width = resource.getWidth() / 2;
                        int height = resource.getHeight() / 2;
                        layoutParams.width = DisplayUtil.formatDipToPx(MainActivity.this, width);
                        layoutParams.height = DisplayUtil.formatDipToPx(MainActivity.this, height);
                        int widthPx = DisplayUtil.getScreenWidthInPx(MainActivity.this);
                        int widthDp = DisplayUtil.formatPxToDip(MainActivity.this, widthPx);
                        // tagCount is the number of visible buttons: six entries give five,
                        // because tab[4] has no button.
                        int tagCount = tab.size() - 1;
                        // The margin centres the image over slot k of tagCount equal slots:
                        // widthDp × (2k + 1) / (2 × tagCount), minus half the image width. For
                        // example, with widthDp 360, tagCount 5 and position 1: 360 × 3 / 10 =
                        // 108, so a 60 dp image starts at 78 dp.
                        if (position == 1) {
                            layoutParams.leftMargin = DisplayUtil.formatDipToPx(MainActivity.this, widthDp * (position * 2 + 1) / (tagCount * 2) - width / 2);
                        } else if (position == 2) {
                            // Position 2 maps to slot 3 with five buttons and to slot 2 otherwise;
                            // with five buttons and widthDp 360 the centre is 360 × 7 / 10 = 252.
                            int slot = tagCount == 5 ? 3 : 2;
                            layoutParams.leftMargin = DisplayUtil.formatDipToPx(MainActivity.this, widthDp * (slot * 2 + 1) / (tagCount * 2) - width / 2);
                        } else if (position == 5) {
                            // Position 5 is centred on the middle of the screen, widthDp / 2;
                            // every other position keeps the layout's margin.
                            layoutParams.leftMargin = DisplayUtil.formatDipToPx(MainActivity.this, widthDp * 5 / 10 - width / 2);
                        }
                        bigImgCornerIV.setLayoutParams(layoutParams);
                        bigImgCornerIV.setImageBitmap(resource);
                    }
                });
    }

    private void setCornerParams(ImageView cornerIv, ImageView triangleIv, ImageView bigCornerIv, String imageURL, float w, float h, float rr, float rt) {
        // All four size values are dp; the small corner replaces any big-image corner for this
        // tab.
        triangleIv.setVisibility(View.INVISIBLE);
        bigCornerIv.setVisibility(View.GONE);
        cornerIv.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cornerIv.getLayoutParams();
        layoutParams.width = DisplayUtil.formatDipToPx(this, w);
        layoutParams.height = DisplayUtil.formatDipToPx(this, h);
        layoutParams.rightMargin = DisplayUtil.formatDipToPx(this, rr);
        layoutParams.topMargin = DisplayUtil.formatDipToPx(this, rt);
        cornerIv.setLayoutParams(layoutParams);
        ImageLoader.load(this, cornerIv, imageURL);
    }

    /**
     * 设置Fragment可见性
     *
     * @param pos
     */
    private void setFragmentVisible(int pos) {
        // Clears all five flags and then sets one, so exactly one is true; pos must be between 0
        // and 4.
        isFragmentVisible[0] = false;
        isFragmentVisible[1] = false;
        isFragmentVisible[2] = false;
        isFragmentVisible[3] = false;
        isFragmentVisible[4] = false;
        isFragmentVisible[pos] = true;
    }

    private boolean getFragmentVisible(int pos) {
        // Reports false while the activity is paused, even for the shown tab.
        return isActivityVisible && isFragmentVisible[pos];
    }

    @Override
    public void onCornerRead(Object extend) {
        // The bean given to doPostCornerRead is an element of tab, so clearing its corner fields
        // and redrawing hides that tab's corner through updateCorner's empty-URL branch.
        if (!(extend instanceof HomeTabBean)) {
            return;
        }
        HomeTabBean tabBean = (HomeTabBean) extend;
        tabBean.setCornerImgUrl("");
        tabBean.setCornerType("");
        tabBean.setCornerId("");
        updateTabCorners(tab);
    }

    public void setHomePageDarkStyle(boolean darkStyle) {
        isHomePageDarkStyle = darkStyle;
        StatusUtil.setStatusBarTextDark(this, isHomePageDarkStyle);
    }

    /**
     * Activity处理页面跳转，防止多处理
     *
     * @return
     */
    public boolean isNeedRequestPageJump() {
        return needRequestPageJump;
    }

    /**
     * Activity处理页面跳转，防止多处理
     */
    public void setNeedRequestPageJump(boolean needRequestPageJump) {
        this.needRequestPageJump = needRequestPageJump;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSYEvent(HomePageEvent event) {
        if (event == null) {
            return;
        }
        handleAPPEvent(event);
    }

    private void handleAPPEvent(HomePageEvent event) {
        String tag = event.getMarkStr();
        if (TextUtils.isEmpty(tag)) {
            return;
        }

        switch (tag) {
            case "guideSignIn":
                showGuideSignIn(event);
                break;
            case "hideFifthTabCorner":
                updateFifthTabCorner(false);
                break;
        }
    }

    private void showGuideSignIn(HomePageEvent event) {
        if (event.getObject() == null) {
            return;
        }

        HomeMemberBean memberBean = (HomeMemberBean) event.getObject();
        if (memberBean == null) {
            return;
        }

        signInStatus = StringUtils.stringToInt(memberBean.getIs_sign_in());
        signInUrl = memberBean.getIntegral_url();

        // The badge shows only when the campaign flag is 1 and signInStatus is 0; for example
        // is_sign_in of 1 hides it.
        int show = StringUtils.stringToInt(memberBean.getIs_active_sign_in());
        boolean showSignIn = show == 1 && signInStatus == 0;
        personalCornerLeftSignIn.setVisibility(showSignIn ? View.VISIBLE : View.GONE);

        if (showSignIn) {
            NewDataCountManager.getInstance(this).doPostClickCount("SY_Bottom_Whole_SignIn_2_Badge_show_578");
        }

        // Only guide type 2 schedules a hide: a time of 0 or less hides at once, otherwise the
        // hide comes after that many seconds (3 gives 3000 ms). Other types leave the badge as set
        // above.
        int type = StringUtils.stringToInt(memberBean.getGuide_type());
        final int time = StringUtils.stringToInt(memberBean.getGuide_effect_data());
        if (type != 2) {
            return;
        }

        if (time <= 0) {
            hideGuideSignIn();
            return;
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideGuideSignIn();
            }
        }, time * 1000);
    }

    public void hideGuideSignIn() {
        if (personalCornerLeftSignIn != null) {
            personalCornerLeftSignIn.setVisibility(View.GONE);
        }
    }

    public void setNavigationBarVisibility(boolean show) {
        // The bar slides through MyAnimationUtil, while the big-corner row is toggled at once.
        MyAnimationUtil.slideNavi(show, navigationBar);
        bigImgCornerRl.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public int getSignInStatus() {
        return signInStatus;
    }

    public void setSignInStatus(int signInStatus) {
        this.signInStatus = signInStatus;
    }

    public String getSignInUrl() {
        return signInUrl;
    }

    public void setSignInUrl(String signInUrl) {
        this.signInUrl = signInUrl;
    }

    public int getNavigationBarHeight() {
        // Returns 0 until layout has run.
        return navigationBar.getHeight();
    }

    public void setGiftBagGuideBottomView(boolean show) {
        giftBagBottomView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSuccess(File file, int sourceId) {
        // A finished download triggers a redraw, and loadLottieAnim then finds the cached
        // animation file.
        changeNavigationBarBackground();
    }

    @Override
    public void onError(Call call, Exception e, int sourceId) {

    }

    @Override
    public void onFailure(Call request, Exception e, CallbackMessage message) {

    }

    @Override
    public void inProgress(float progress, long total, int sourceId) {

    }

    @Override
    public void onFileExists(String path) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoFragmentVisibilityChanged(VideoFragmentVisibilityChangeEvent videoFragmentVisibilityChangeEvent) {
        // The event's visibility value is applied directly to both the bar and the big-corner row,
        // without the slide animation.
        int visibility = videoFragmentVisibilityChangeEvent.getVisibility();
        navigationBar.setVisibility(visibility);
        bigImgCornerRl.setVisibility(visibility);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void zoomOutImage(final ZoomOutImageEvent event) {
        // Does nothing once the shrink image is gone. Otherwise it animates linearly over 500 ms
        // from the current size and status-bar margin to the event's size and top y; halfway
        // through, a 1080-wide image heading to 540 is 810 wide. The end of the animation removes
        // the image.
        if (shrinkImageIv == null) {
            return;
        }

        isZoomOutAnimShown = true;

        final int width = shrinkImageIv.getWidth();
        final int height = shrinkImageIv.getHeight();
        final int statusBarHeight = DisplayUtil.getStatusBarHeight(this);

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) shrinkImageIv.getLayoutParams();
                layoutParams.width = (int) (width - (width - event.getWidth()) * animatedValue);
                layoutParams.height = (int) (height - (height - event.getHeight()) * animatedValue);
                layoutParams.topMargin = (int) (statusBarHeight + (event.getLocation()[1] - statusBarHeight) * animatedValue);
                shrinkImageIv.setLayoutParams(layoutParams);
            }
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                hideShrinkImage();
            }
        });

        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.start();
    }

    private void hideShrinkImage() {
        // The null guard makes whichever of the timer and animation-end paths comes second a
        // no-op.
        if (shrinkImageIv == null) {
            return;
        }

        ShrinkImageManager.getInstance().setShrinkImageShowing(false);
        wholeCl.removeView(shrinkImageIv);
        shrinkImageIv = null;
    }

    @Override
    public void handleMessage2(Message msg) {
        if (msg.what == HIDE_SHRINK_IMAGE) {
            // The timed hide is skipped once the zoom-out animation has started; the end of that
            // animation removes the image instead.
            if (isZoomOutAnimShown) {
                return;
            }
            hideShrinkImage();
        }
    }

    public void setFloatPopupWindowData(DragPlayVideoPopupWindow videoPopupWindow) {
        // Dismisses the current window before taking the new one; passing null only clears it.
        if (this.videoPopupWindow != null) {
            this.videoPopupWindow.dismissPopupWindow();
        }

        this.videoPopupWindow = videoPopupWindow;

        if (this.videoPopupWindow != null) {
            this.videoPopupWindow.showPopupWindow();
        }
    }

    public void hideVideoPopupWindow(boolean withAnim) {
        // A no-op when no window has been set.
        if (videoPopupWindow == null) {
            return;
        }

        videoPopupWindow.hidePopupWindow(withAnim);
    }

    /**
     * 账单页通知的新账单状态；底部导航与首页图标的角标由服务端配置（CornerManager），这里不另做处理
     */
    public void updateBillRed(int isNewBill) {
    }
}
