/*
 * Builds the member-centre page and keeps it in step with the server. requestData sends several
 * POST requests at once, each tagged with a type code. onSuccess sorts the replies by that tag
 * into show methods, which fill their own section of the layout and keep the last bean for the
 * click handlers. A visibility flag, set at creation and changed by onHiddenChanged, decides
 * whether onResume reloads and whether the message icon shakes. Claiming a task reward and signing
 * in each send their own request and show a dialog on success; a claimed reward also reloads the
 * VIP card.
 */
package com.belrero.carclub.homepage.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.fragment.BaseFragment;
import com.belrero.carclub.common.manager.JumpManager;
import com.belrero.carclub.common.manager.PushManager;
import com.belrero.carclub.homepage.adapter.MineImgInfoAdapter;
import com.belrero.carclub.homepage.adapter.MineOrderInfoAdapter;
import com.belrero.carclub.homepage.adapter.MinePendingTaskAdapter;
import com.belrero.carclub.homepage.bean.MineImageInfoBean;
import com.belrero.carclub.homepage.bean.MineOrderInfoBean;
import com.belrero.carclub.homepage.bean.RewardBean;
import com.belrero.carclub.homepage.bean.SignInBean;
import com.belrero.carclub.homepage.bean.UserInfoBean;
import com.belrero.carclub.homepage.bean.VipInfoBean;
import com.belrero.carclub.homepage.widget.IntegralDialogFragment;
import com.belrero.carclub.homepage.widget.SignInSuccessDialogFragment;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.main.manager.DataManager;
import com.belrero.carclub.personal.message.activity.MyMessageCenterActivity;
import com.belrero.carclub.personal.setting.activity.MyMessageActivity;
import com.belrero.carclub.support.handler.IWeakHandler;
import com.belrero.carclub.support.handler.WeakHandler;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MyAnimationUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.yuetongbao.util.YTBManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 我的(个人中心)
 * Tab 4 of MainActivity and the "toPersonal" page of HPFragment/FifthHPFragment. From /mr/: the
 * member header (getUserInfo), the order entries (getOrderInfo), the picture floor
 * (getStoreyInfo) and the VIP card with its pending tasks (vipInfo); the message count as on the
 * home page; sign-in when the bottom tab is tapped while today's sign-in is open.
 */
public class MineFragment extends BaseFragment implements OKHttpUtil.CustomRequestCallback, View.OnClickListener,
        IWeakHandler, MinePendingTaskAdapter.OnTaskActionBtnClickListener {

    /**
     * Tags carried by each CallbackMessage so that onSuccess can tell which request a reply
     * belongs to; every request kind has its own value, from 1 to 8.
     */
    private static final int REQUEST_USER_INFO = 1;
    private static final int REQUEST_ORDER_INFO = 2;
    private static final int REQUEST_IMAGE_INFO = 3;
    private static final int REQUEST_VIP_INFO = 4;
    private static final int REQUEST_MSG_COUNT = 5;
    private static final int REQUEST_SIGN_IN = 6;
    private static final int REQUEST_TASK_REWARD = 7;
    private static final int REQUEST_YTB_PUBLIC_KEY = 8;
    /**
     * The handler message code for the delayed shake of the message-centre icon; it differs from
     * all the request tags.
     */
    private static final int SHAKE_MESSAGE_CENTER = 97;

    /**
     * The host activity, cast in onAttach; it serves as the Context for requests, image loads and
     * jumps.
     */
    private FragmentActivity mActivity;
    private View view;
    private WeakHandler mHandler;
    private int mComeFrom;
    /**
     * Read from the fragment arguments; when true, a copy hosted by MainActivity still updates its
     * own unread badge.
     */
    private boolean isHomePageTab;
    /**
     * Gates the reload in onResume and the icon shake; it is set in onCreateContentView and then
     * follows every onHiddenChanged call.
     */
    private boolean isMineFragmentVisible;

    //顶部栏
    private View topMineInfoLl;
    private ImageView tabActionbarHeadIv;
    private TextView tabActionbarAccountTv;
    private View tabActionbarPlateLl;
    private TextView tabActionbarPlateTv;
    private View tabActionbarNotBindCarLl;
    private TextView tabActionbarNotBindCarTv;
    private ImageView tabActionbarSignIn;
    private View rlChebaoMessageCenter;
    private TextView messageCenterUnreadMsgNum;
    //会员信息
    private View dampView;
    private ImageView mineVipBgIv;
    private ImageView mineHeadIv;
    private ImageView mineHeadVipBadge;
    private TextView mineAccountTv;
    private View minePlateLl;
    private TextView minePlateTv;
    private View mineNotBindCarLl;
    private TextView mineNotBindCarTv;
    private ImageView mineNotBindCarIcon;
    private View vipLevelLl;
    private ImageView vipLevelInfoIv;
    private TextView vipLevelInfoTv;
    private TextView openVipTv;
    private TextView mineSaveAmountUseTv;
    //订单
    private View mineOrderInfoLl;
    private RecyclerView rvMyOrderInfo;
    private TextView shoppingCarMsg;
    //图片楼层
    private View mineImgInfoLl;
    private TextView mineImgInfoTitle;
    private TextView mineImgInfoSubTitle;
    private TextView mineImgInfoTitleRight;
    private RecyclerView mineImgInfoRecyclerView;
    //会员卡与待办任务
    private View vipInfoRl;
    private ImageView memberLevelCardBgIv;
    private ImageView vipLogoIv;
    private TextView memberPrivilegeNewTv;
    private TextView timeLimitTv;
    private TextView finalPrizeTv;
    private ImageView vipPrivilegeIv;
    private RecyclerView pendingTasksRv;

    private MineOrderInfoAdapter mOrderInfoAdapter;
    private MineImgInfoAdapter mImgInfoAdapter;
    private MinePendingTaskAdapter mPendingTaskAdapter;
    /**
     * These lists belong to this fragment and are handed to the adapters when they are built; each
     * reply clears and refills them in place, so the list references never change.
     */
    private List<MineOrderInfoBean.OrderInfosBean> mOrderInfoList = new ArrayList<>();
    private List<MineImageInfoBean.ImgInfoBean> mImgInfoList = new ArrayList<>();
    private List<VipInfoBean.TipItemsBean> mTaskList = new ArrayList<>();
    /**
     * The latest user data, or null while logged out or before the first reply; the sign-in,
     * bind-car and VIP clicks read their jump targets from it.
     */
    private UserInfoBean mUserInfo;
    /**
     * The last picture-floor reply; it can be null, and the "more" click then does nothing.
     */
    private MineImageInfoBean mImageInfo;
    /**
     * The last VIP reply; the membership card click picks its target from it the same way
     * showVipInfo picked the card style.
     */
    private VipInfoBean mVipInfo;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast throws ClassCastException unless the host is a FragmentActivity.
        mActivity = (FragmentActivity) context;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept in a field; initView looks up every child through it, and
        // onSuccess checks it before touching any view.
        view = inflater.inflate(R.layout.fragment_mine, container, false);
        if (getArguments() != null) {
            // The flag defaults to false when there are arguments without this key, and stays
            // false when there are no arguments at all.
            isHomePageTab = getArguments().getBoolean("isHomePageTab", false);
        }
        // Inside HPFragment or FifthHPFragment the page is shown at once; in MainActivity it starts
        // hidden and loads when its tab is shown.
        isMineFragmentVisible = !(mActivity instanceof MainActivity) || isHomePageTab;
        initView();
        return view;
    }

    private void initView() {
        // The handler is created before any request goes out, because showMsgRedDot posts the
        // shake message through it.
        mHandler = new WeakHandler(this);

        topMineInfoLl = view.findViewById(R.id.top_mine_info_ll);
        tabActionbarHeadIv = (ImageView) view.findViewById(R.id.tab_actionbar_head_iv);
        tabActionbarAccountTv = (TextView) view.findViewById(R.id.tab_actionbar_account_tv);
        tabActionbarPlateLl = view.findViewById(R.id.tab_actionbar_plate_ll);
        tabActionbarPlateTv = (TextView) view.findViewById(R.id.tab_actionbar_plate_tv);
        tabActionbarNotBindCarLl = view.findViewById(R.id.tab_actionbar_not_bind_car_ll);
        tabActionbarNotBindCarTv = (TextView) view.findViewById(R.id.tab_actionbar_not_bind_car_tv);
        tabActionbarSignIn = (ImageView) view.findViewById(R.id.tab_actionbar_sign_in);
        rlChebaoMessageCenter = view.findViewById(R.id.rl_chebao_message_center);
        messageCenterUnreadMsgNum = (TextView) view.findViewById(R.id.message_center_unread_msg_num);

        dampView = view.findViewById(R.id.dampview);
        mineVipBgIv = (ImageView) view.findViewById(R.id.mine_vip_bg_iv);
        mineHeadIv = (ImageView) view.findViewById(R.id.mine_head_iv);
        mineHeadVipBadge = (ImageView) view.findViewById(R.id.mine_head_vip_badge);
        mineAccountTv = (TextView) view.findViewById(R.id.mine_account_tv);
        minePlateLl = view.findViewById(R.id.mine_plate_ll);
        minePlateTv = (TextView) view.findViewById(R.id.mine_plate_tv);
        mineNotBindCarLl = view.findViewById(R.id.mine_not_bind_car_ll);
        mineNotBindCarTv = (TextView) view.findViewById(R.id.mine_not_bind_car_tv);
        mineNotBindCarIcon = (ImageView) view.findViewById(R.id.mine_not_bind_car_icon);
        vipLevelLl = view.findViewById(R.id.vip_level_ll);
        vipLevelInfoIv = (ImageView) view.findViewById(R.id.vip_level_info_iv);
        vipLevelInfoTv = (TextView) view.findViewById(R.id.vip_level_info_tv);
        openVipTv = (TextView) view.findViewById(R.id.open_vip_tv);
        mineSaveAmountUseTv = (TextView) view.findViewById(R.id.mine_save_amount_use_tv);

        mineOrderInfoLl = view.findViewById(R.id.mine_order_info_ll);
        rvMyOrderInfo = (RecyclerView) view.findViewById(R.id.rv_my_order_info);
        shoppingCarMsg = (TextView) view.findViewById(R.id.shopping_car_msg);

        mineImgInfoLl = view.findViewById(R.id.mine_img_info_ll);
        mineImgInfoTitle = (TextView) view.findViewById(R.id.mine_img_info_title);
        mineImgInfoSubTitle = (TextView) view.findViewById(R.id.mine_img_info_sub_title);
        mineImgInfoTitleRight = (TextView) view.findViewById(R.id.mine_img_info_title_right);
        mineImgInfoRecyclerView = (RecyclerView) view.findViewById(R.id.mine_img_info_recycler_view);

        vipInfoRl = view.findViewById(R.id.vip_info_rl);
        memberLevelCardBgIv = (ImageView) view.findViewById(R.id.member_level_card_bg_iv);
        vipLogoIv = (ImageView) view.findViewById(R.id.vip_logo_iv);
        memberPrivilegeNewTv = (TextView) view.findViewById(R.id.member_privilege_new_tv);
        timeLimitTv = (TextView) view.findViewById(R.id.time_limit_tv);
        finalPrizeTv = (TextView) view.findViewById(R.id.final_prize_tv);
        vipPrivilegeIv = (ImageView) view.findViewById(R.id.vip_privilege_iv);
        pendingTasksRv = (RecyclerView) view.findViewById(R.id.pending_tasks_rv);

        // Parts with no data source here stay hidden: the ad slot, the assets row, the service
        // list and the gift-bag guide.
        view.findViewById(R.id.ad_container_fl).setVisibility(View.GONE);
        view.findViewById(R.id.cbx_ad_close_iv).setVisibility(View.GONE);
        view.findViewById(R.id.mine_assets_layout).setVisibility(View.GONE);
        view.findViewById(R.id.mine_service_ll).setVisibility(View.GONE);
        view.findViewById(R.id.gift_bag_guide_layout).setVisibility(View.GONE);
        // INVISIBLE keeps the top-bar header's space in the layout, so the scroll listener only
        // has to switch visibility and the bar does not jump.
        topMineInfoLl.setVisibility(View.INVISIBLE);
        // The unread badge starts hidden and only shows after a message count greater than zero
        // comes back.
        messageCenterUnreadMsgNum.setVisibility(View.GONE);
        mineImgInfoLl.setVisibility(View.GONE);
        vipInfoRl.setVisibility(View.GONE);

        View actionBar = view.findViewById(R.id.tab_actionbar_mine);
        // The top padding equals the status bar height, so the action bar's content is drawn below
        // the status bar.
        actionBar.setPadding(0, DisplayUtil.getStatusBarHeight(mActivity), 0, 0);

        // Five columns is only the starting value; showOrderInfo resets the span count to the
        // number of order entries it gets.
        rvMyOrderInfo.setLayoutManager(new GridLayoutManager(mActivity, 5));
        mOrderInfoAdapter = new MineOrderInfoAdapter(mActivity, mOrderInfoList);
        rvMyOrderInfo.setAdapter(mOrderInfoAdapter);

        // 840 spans per row; MineImgInfoAdapter gives each item its share by the row's image count.
        mineImgInfoRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 840));
        mImgInfoAdapter = new MineImgInfoAdapter(mActivity, mImgInfoList);
        mineImgInfoRecyclerView.setAdapter(mImgInfoAdapter);

        pendingTasksRv.setLayoutManager(new LinearLayoutManager(mActivity));
        // The fragment itself listens for button taps in the pending-task rows; see
        // onTaskActionBtnClicked.
        mPendingTaskAdapter = new MinePendingTaskAdapter(mTaskList, this);
        pendingTasksRv.setAdapter(mPendingTaskAdapter);

        initListener();
        // A new page shows the logged-out header until getUserInfo replies, so no stale member
        // data appears.
        showLogoutState();
    }

    private void initListener() {
        rlChebaoMessageCenter.setOnClickListener(this);
        view.findViewById(R.id.tab_actionbar_search).setOnClickListener(this);
        tabActionbarSignIn.setOnClickListener(this);
        tabActionbarHeadIv.setOnClickListener(this);
        mineHeadIv.setOnClickListener(this);
        view.findViewById(R.id.mine_info_ll).setOnClickListener(this);
        mineNotBindCarLl.setOnClickListener(this);
        tabActionbarNotBindCarLl.setOnClickListener(this);
        openVipTv.setOnClickListener(this);
        vipLevelLl.setOnClickListener(this);
        view.findViewById(R.id.shopping_car_ll).setOnClickListener(this);
        mineImgInfoTitleRight.setOnClickListener(this);
        memberLevelCardBgIv.setOnClickListener(this);
        // The small header in the top bar appears once the member header has scrolled away.
        dampView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The limit is 60 dp converted to pixels for this screen; on a density of 3 that
                // is 180 px, so the small header shows from scrollY 180 upward.
                int limit = DisplayUtil.formatDipToPx(mActivity, 60);
                topMineInfoLl.setVisibility(scrollY >= limit ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // In MainActivity the page starts hidden and loads in onHiddenChanged instead, so resuming
        // while another tab is on screen sends no requests.
        if (isMineFragmentVisible) {
            requestData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The flag is updated before the reload, so message-count replies from this round already
        // see the page as visible.
        isMineFragmentVisible = !hidden;
        if (!hidden) {
            requestData();
        }
    }

    /**
     * Member data needs a login; orders and the picture floor are asked for either way.
     */
    private void requestData() {
        // The three member requests go out together and may reply in any order; each reply only
        // updates its own section.
        if (LoginManager.isLogin(mActivity)) {
            sendRequest("https://api-growup.example/mr/getUserInfo", null, REQUEST_USER_INFO);
            sendRequest("https://api-growup.example/mr/vipInfo", null, REQUEST_VIP_INFO);
            doPostMailCount();
        } else {
            // Logged out, the header is reset and mUserInfo is cleared, so the sign-in, bind-car
            // and VIP clicks do nothing until user data comes back.
            showLogoutState();
        }
        // Order entries and the picture floor are fetched on every reload, logged in or not.
        sendRequest("https://api-growup.example/mr/getOrderInfo", null, REQUEST_ORDER_INFO);
        sendRequest("https://api-growup.example/mr/getStoreyInfo", null, REQUEST_IMAGE_INFO);
        // The e-wallet's password screens encrypt with this key; it is asked for while none is held.
        if (TextUtils.isEmpty(YTBManager.getInstance().getYTBPublicKey())) {
            // A successful reply stores the key in YTBManager, so later reloads skip this request.
            sendRequest("https://api-toll.carservice.example/ytb/publicKey", null, REQUEST_YTB_PUBLIC_KEY);
        }
    }

    /**
     * 请求未读消息数量
     */
    public void doPostMailCount() {
        // Public, so that code outside this fragment can refresh the unread count; the reply is
        // handled in handleMsgCount.
        sendRequest("https://api-growup.example/v1/member/getMailCount", null, REQUEST_MSG_COUNT);
    }

    private void sendRequest(String url, HashMap<String, String> param, int type) {
        // Every request is a POST; the CallbackMessage carries the type tag and this fragment as
        // the callback, which sends every reply to onSuccess or onFailure.
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, param, new CallbackMessage(type, mActivity, this));
    }

    @Override
    public void onSuccess(String json, CallbackMessage callbackMessage) {
        // view is set in onCreateContentView and never cleared here, so this only skips replies
        // that arrive before the layout is inflated.
        if (view == null) {
            return;
        }
        // A code of 0 in a reply counts as success; any other code leaves the section showing what
        // it already had, without a message.
        switch (callbackMessage.type) {
            case REQUEST_USER_INFO:
                // The data field is parsed as its own JSON string into the bean; the show method
                // receiving it returns early on null, except showImageInfo and showVipInfo, which
                // hide their section instead.
                if (StringUtils.getIntFromJson(json, "code") == 0) {
                    showUserInfo(StringUtils.getObjFromJsonString(StringUtils.getStringFromJson(json, "data"), UserInfoBean.class));
                }
                break;
            case REQUEST_ORDER_INFO:
                if (StringUtils.getIntFromJson(json, "code") == 0) {
                    showOrderInfo(StringUtils.getObjFromJsonString(StringUtils.getStringFromJson(json, "data"), MineOrderInfoBean.class));
                }
                break;
            case REQUEST_IMAGE_INFO:
                if (StringUtils.getIntFromJson(json, "code") == 0) {
                    showImageInfo(StringUtils.getObjFromJsonString(StringUtils.getStringFromJson(json, "data"), MineImageInfoBean.class));
                }
                break;
            case REQUEST_VIP_INFO:
                if (StringUtils.getIntFromJson(json, "code") == 0) {
                    showVipInfo(StringUtils.getObjFromJsonString(StringUtils.getStringFromJson(json, "data"), VipInfoBean.class));
                }
                break;
            case REQUEST_MSG_COUNT:
                // The code check for the count, sign-in and reward replies is done inside their
                // handlers, because each of them reacts differently to a failure.
                handleMsgCount(json);
                break;
            case REQUEST_SIGN_IN:
                handleSignIn(json);
                break;
            case REQUEST_TASK_REWARD:
                handleTaskReward(json);
                break;
            case REQUEST_YTB_PUBLIC_KEY:
                if (StringUtils.getIntFromJson(json, "code") == 0) {
                    // The key is stored as the raw data string, with no further parsing.
                    YTBManager.getInstance().setYTBPublicKey(StringUtils.getStringFromJson(json, "data"));
                }
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
    }

    private void handleMsgCount(String json) {
        // On a non-zero code the badges are left as they are.
        if (StringUtils.getIntFromJson(json, "code") != 0) {
            return;
        }
        String data = StringUtils.getStringFromJson(json, "data");
        // mes_num sits inside the data object, so data is pulled out as a string and read a second
        // time.
        int unread = StringUtils.getIntFromJson(data, "mes_num");
        boolean inMainActivity = mActivity instanceof MainActivity;
        // Three cases: in MainActivity as a plain tab only the activity's dot is updated; in
        // MainActivity with isHomePageTab both are; in any other host only this page's badge is.
        if (inMainActivity) {
            ((MainActivity) mActivity).showMsgRedDot(unread);
        }
        // MainActivity updates its own tab; a copy inside a home tab updates itself.
        if (!inMainActivity || isHomePageTab) {
            // The visibility flag is passed as isReceiveMsgActive, so the icon only shakes while
            // this page is on screen.
            showMsgRedDot(unread, isMineFragmentVisible);
        }
    }

    private void showLogoutState() {
        // Clearing the cached user turns off every click handler that reads its jump target from
        // mUserInfo.
        mUserInfo = null;
        // Both avatars, the large one in the member header and the small one in the top bar, go
        // back to the default drawable.
        ImageLoader.load(mActivity, mineHeadIv, R.drawable.default_image);
        ImageLoader.load(mActivity, tabActionbarHeadIv, R.drawable.default_image);
        mineAccountTv.setText("登录/注册");
        tabActionbarAccountTv.setText("登录/注册");
        mineHeadVipBadge.setVisibility(View.GONE);
        minePlateLl.setVisibility(View.GONE);
        tabActionbarPlateLl.setVisibility(View.GONE);
        mineNotBindCarLl.setVisibility(View.GONE);
        tabActionbarNotBindCarLl.setVisibility(View.GONE);
        vipLevelLl.setVisibility(View.GONE);
        openVipTv.setVisibility(View.GONE);
        mineSaveAmountUseTv.setVisibility(View.GONE);
        mineVipBgIv.setVisibility(View.GONE);
        // The sign-in icon, VIP card and unread badge are hidden too, since all of them depend on
        // member data.
        tabActionbarSignIn.setVisibility(View.GONE);
        vipInfoRl.setVisibility(View.GONE);
        messageCenterUnreadMsgNum.setVisibility(View.GONE);
    }

    private void showUserInfo(UserInfoBean bean) {
        // A null bean, from a missing or unparsable data field, leaves the header unchanged.
        if (bean == null) {
            return;
        }
        // Cached before any view update, so the click handlers use the same data that is shown.
        mUserInfo = bean;
        ImageLoader.load(mActivity, mineHeadIv, bean.getIcon(), R.drawable.default_image);
        ImageLoader.load(mActivity, tabActionbarHeadIv, bean.getIcon(), R.drawable.default_image);
        mineAccountTv.setText(StringUtils.getStringText(bean.getNickname()));
        tabActionbarAccountTv.setText(StringUtils.getStringText(bean.getNickname()));
        // the settings screen shows the avatar and nickname kept here
        SharedPreferencesUtils.getInstance().saveData("usertouxiang", StringUtils.getStringText(bean.getIcon()));
        SharedPreferencesUtils.getInstance().saveData("nick_name", StringUtils.getStringText(bean.getNickname()));

        // A bound car shows its plate; otherwise the guide to bind one.
        boolean bindCar = bean.isBindCar() && !TextUtils.isEmpty(bean.getCarId());
        minePlateLl.setVisibility(bindCar ? View.VISIBLE : View.GONE);
        tabActionbarPlateLl.setVisibility(bindCar ? View.VISIBLE : View.GONE);
        minePlateTv.setText(StringUtils.getStringText(bean.getCarId()));
        tabActionbarPlateTv.setText(StringUtils.getStringText(bean.getCarId()));
        UserInfoBean.BindingCarBean bindingCar = bean.getBindingCar();
        // The guide needs no bound car, the guide flag and a guide object; for example isBindCar
        // true with an empty carId shows no plate, and shows the guide only if the other two also
        // hold.
        boolean showBindGuide = !bindCar && bean.isBindCarGuide() && bindingCar != null;
        mineNotBindCarLl.setVisibility(showBindGuide ? View.VISIBLE : View.GONE);
        tabActionbarNotBindCarLl.setVisibility(showBindGuide ? View.VISIBLE : View.GONE);
        if (showBindGuide) {
            mineNotBindCarTv.setText(bindingCar.getGuideText());
            tabActionbarNotBindCarTv.setText(bindingCar.getGuideText());
            ImageLoader.load(mActivity, mineNotBindCarIcon, bindingCar.getTipsIcon());
        }

        // The badge needs both VIP status and a badge URL, yet the image is loaded either way; the
        // level row reuses the same badge image.
        mineHeadVipBadge.setVisibility(bean.isVip() && !TextUtils.isEmpty(bean.getVipBadge()) ? View.VISIBLE : View.GONE);
        ImageLoader.load(mActivity, mineHeadVipBadge, bean.getVipBadge());
        vipLevelLl.setVisibility(TextUtils.isEmpty(bean.getVipLevelName()) ? View.GONE : View.VISIBLE);
        vipLevelInfoTv.setText(StringUtils.getStringText(bean.getVipLevelName()));
        ImageLoader.load(mActivity, vipLevelInfoIv, bean.getVipBadge());
        // Each of these views is shown only when its string is non-empty, and its text or image is
        // set whether or not it is shown.
        mineVipBgIv.setVisibility(TextUtils.isEmpty(bean.getVipBackground()) ? View.GONE : View.VISIBLE);
        ImageLoader.load(mActivity, mineVipBgIv, bean.getVipBackground());
        mineSaveAmountUseTv.setVisibility(TextUtils.isEmpty(bean.getVipExpireStr()) ? View.GONE : View.VISIBLE);
        mineSaveAmountUseTv.setText(StringUtils.getStringText(bean.getVipExpireStr()));

        UserInfoBean.VipVrButtonBean vrButton = bean.getVipVrButton();
        // The button shows only when its text is non-empty; a tap on it or on the level row jumps
        // to vrButton's target through mUserInfo.
        openVipTv.setVisibility(vrButton != null && !TextUtils.isEmpty(vrButton.getBtnText()) ? View.VISIBLE : View.GONE);
        if (vrButton != null) {
            openVipTv.setText(vrButton.getBtnText());
        }

        UserInfoBean.SignIconBean signIcon = bean.getSignIcon();
        // The sign-in icon needs an image URL; a tap on it uses the icon's own jump target in
        // onClick.
        tabActionbarSignIn.setVisibility(signIcon != null && !TextUtils.isEmpty(signIcon.getImage()) ? View.VISIBLE : View.GONE);
        if (signIcon != null) {
            ImageLoader.load(mActivity, tabActionbarSignIn, signIcon.getImage());
        }
    }

    private void showOrderInfo(MineOrderInfoBean bean) {
        if (bean == null) {
            return;
        }
        List<MineOrderInfoBean.OrderInfosBean> orderInfos = bean.getOrderInfos();
        // A null or empty entry list hides the whole order row.
        mineOrderInfoLl.setVisibility(orderInfos == null || orderInfos.isEmpty() ? View.GONE : View.VISIBLE);
        mOrderInfoList.clear();
        if (orderInfos != null) {
            // One column for each entry puts all entries in a single row, for example 4 entries
            // make 4 columns; max keeps the count at 1 or more.
            mOrderInfoList.addAll(orderInfos);
            ((GridLayoutManager) rvMyOrderInfo.getLayoutManager()).setSpanCount(Math.max(1, orderInfos.size()));
        }
        // The adapter gets the same list instance, now refilled; an empty list gives it no items.
        mOrderInfoAdapter.changeData(mOrderInfoList);
        int cartCount = bean.getShoppingCartCnt();
        // The cart badge needs the reply's login flag and a count above zero.
        shoppingCarMsg.setVisibility(bean.isIsLogin() && cartCount > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 are capped: 120 reads "99+", 7 reads "7"; the text is set even while the
        // badge is hidden.
        shoppingCarMsg.setText(cartCount > 99 ? "99+" : cartCount + "");
    }

    private void showImageInfo(MineImageInfoBean bean) {
        // Stored before the null check, so a null or empty reply also turns off the "more" click
        // target.
        mImageInfo = bean;
        List<MineImageInfoBean.ImgInfoBean> pictures = bean == null ? null : bean.getPictureJson();
        if (pictures == null || pictures.isEmpty()) {
            mineImgInfoLl.setVisibility(View.GONE);
            return;
        }
        mineImgInfoLl.setVisibility(View.VISIBLE);
        mineImgInfoTitle.setText(StringUtils.getStringText(bean.getStTitle()));
        mineImgInfoSubTitle.setText(StringUtils.getStringText(bean.getStDescribe()));
        // The "more" link shows only when a jump URL is present; its click uses stJumpType with
        // that URL.
        mineImgInfoTitleRight.setVisibility(TextUtils.isEmpty(bean.getStMoreJumpUrl()) ? View.GONE : View.VISIBLE);
        // divTabType comes as a string and is turned into an int template type before the data
        // reaches the adapter.
        mImgInfoAdapter.setImgTemplateType(StringUtils.stringToInt(bean.getDivTabType()));
        mImgInfoList.clear();
        // The pictures are copied into the adapter's list in place and then handed to changeData.
        mImgInfoList.addAll(pictures);
        mImgInfoAdapter.changeData(mImgInfoList);
    }

    /**
     * styleType 1 shows the picture card (vipGraphicStyle), any other the task card
     * (vipTaskStyle); the pending tasks are listed below either.
     */
    private void showVipInfo(VipInfoBean bean) {
        // Stored before the null check, so a null reply makes the card click do nothing.
        mVipInfo = bean;
        if (bean == null) {
            vipInfoRl.setVisibility(View.GONE);
            return;
        }
        vipInfoRl.setVisibility(View.VISIBLE);
        VipInfoBean.VipGraphicStyleBean graphicStyle = bean.getVipGraphicStyle();
        VipInfoBean.VipTaskStyleBean taskStyle = bean.getVipTaskStyle();
        // styleType 1 with no graphic style falls through to the task style; if that is missing as
        // well, the card keeps its earlier images and texts.
        if (bean.getStyleType() == 1 && graphicStyle != null) {
            ImageLoader.load(mActivity, memberLevelCardBgIv, graphicStyle.getDetailImage());
            ImageLoader.load(mActivity, vipLogoIv, graphicStyle.getMsgIcon());
            memberPrivilegeNewTv.setText(StringUtils.getStringText(graphicStyle.getMsgTitle()));
            finalPrizeTv.setText(StringUtils.getStringText(graphicStyle.getBtnText()));
            timeLimitTv.setVisibility(View.GONE);
            vipPrivilegeIv.setVisibility(View.GONE);
        } else if (taskStyle != null) {
            ImageLoader.load(mActivity, vipLogoIv, taskStyle.getTaskIcon());
            memberPrivilegeNewTv.setText(StringUtils.getStringText(taskStyle.getRewardTitle()));
            timeLimitTv.setVisibility(View.VISIBLE);
            // With showFinishCount the text is a progress fraction, for example 3 of 5 gives
            // "3/5"; otherwise it is the unfinished message.
            timeLimitTv.setText(taskStyle.isShowFinishCount() ?
                    taskStyle.getFinishCount() + "/" + taskStyle.getTotalCount() : StringUtils.getStringText(taskStyle.getUnFinishMsg()));
            finalPrizeTv.setText(StringUtils.getStringText(taskStyle.getRewardText()));
            vipPrivilegeIv.setVisibility(View.VISIBLE);
            ImageLoader.load(mActivity, vipPrivilegeIv, taskStyle.getTaskIcon());
        }
        // The task list is rebuilt in place on each reply; a null tip list leaves it empty and
        // hides the list view.
        mTaskList.clear();
        if (bean.getTipItems() != null) {
            mTaskList.addAll(bean.getTipItems());
        }
        pendingTasksRv.setVisibility(mTaskList.isEmpty() ? View.GONE : View.VISIBLE);
        // The adapter was built on mTaskList itself, so telling it the data changed is enough to
        // redraw the rows.
        mPendingTaskAdapter.notifyDataSetChanged();
    }

    /**
     * A gift (tipType 0, status 2) is claimed; any other task opens its page.
     */
    @Override
    public void onTaskActionBtnClicked(VipInfoBean.TipItemsBean task, int position) {
        // A null task is ignored, so a tap on a row with no data does nothing.
        if (task == null) {
            return;
        }
        // Only the pair tipType 0 with status 2 sends a claim; every other combination only jumps
        // using the task's jump type and URL.
        if (task.getTipType() == 0 && task.getStatus() == 2) {
            HashMap<String, String> params = new HashMap<>();
            // The three ids are sent as decimal strings, for example tipId 12 becomes "12".
            params.put("tipId", task.getTipId() + "");
            params.put("taskId", task.getTaskId() + "");
            params.put("taskItemId", task.getTaskItemId() + "");
            sendRequest("https://api-growup.example/mr/taskReward", params, REQUEST_TASK_REWARD);
        } else {
            UIUtil.jump(mActivity, task.getJumpType(), task.getJumpUrl());
        }
    }

    private void handleTaskReward(String json) {
        // On failure the server's msg text is shown as a short toast and the VIP card is not
        // reloaded.
        if (StringUtils.getIntFromJson(json, "code") != 0) {
            MyToast.show(mActivity, StringUtils.getStringFromJson(json, "msg"), Toast.LENGTH_SHORT);
            return;
        }
        RewardBean rewardBean = StringUtils.getObjFromJsonString(StringUtils.getStringFromJson(json, "data"), RewardBean.class);
        // The reward dialog needs a parsed RewardBean; the VIP reload below is sent even when
        // there is none.
        if (rewardBean != null) {
            UIUtil.showDialogFragment(mActivity, IntegralDialogFragment.newInstance(rewardBean), "IntegralDialog");
        }
        // Reloading vipInfo refreshes the task rows, so the claimed task shows its new status.
        sendRequest("https://api-growup.example/mr/vipInfo", null, REQUEST_VIP_INFO);
    }

    /**
     * 底部"我的"按钮被点击：今天还没签到(0)时直接签到
     */
    public void clickPersonalBtn(int signInStatus) {
        // Nothing is sent when already signed in or logged out; a status of 0 is the only value
        // that starts a sign-in.
        if (signInStatus == 0 && LoginManager.isLogin(mActivity)) {
            sendRequest("https://api-growup.example/coin/sign", null, REQUEST_SIGN_IN);
        }
    }

    private void handleSignIn(String json) {
        // A failed sign-in changes nothing and shows nothing.
        if (StringUtils.getIntFromJson(json, "code") != 0) {
            return;
        }
        // Only MainActivity keeps the sign-in status and the sign-in guide; in any other host just
        // the dialog is shown.
        if (mActivity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) mActivity;
            // Setting the status to 1 means later bottom-tab taps pass a non-zero status, so no
            // second sign-in is sent.
            mainActivity.setSignInStatus(1);
            mainActivity.hideGuideSignIn();
        }
        // The success dialog needs parsed sign-in data; without it the status is still updated.
        SignInBean signInBean = StringUtils.getObjFromJsonString(StringUtils.getStringFromJson(json, "data"), SignInBean.class);
        if (signInBean != null) {
            UIUtil.showDialogFragment(mActivity, SignInSuccessDialogFragment.newInstance(signInBean), "SignInSuccessDialog");
        }
    }

    public void changeToMessage() {
        // Opens the message centre through the login check, the same way the profile clicks below
        // open their page.
        LoginManager.checkLogin(mActivity, MyMessageCenterActivity.class);
    }

    public void showMsgRedDot(int unread, boolean isReceiveMsgActive) {
        // Guards against calls that come before initView has found the badge.
        if (messageCenterUnreadMsgNum == null) {
            return;
        }
        if (unread > 0 && isReceiveMsgActive) {
            // Removing a pending shake first means repeated counts within 200 ms produce one
            // shake, not several.
            mHandler.removeMessages(SHAKE_MESSAGE_CENTER);
            mHandler.sendEmptyMessageDelayed(SHAKE_MESSAGE_CENTER, 200);
        }
        // Zero or a negative count hides the badge.
        if (unread <= 0) {
            messageCenterUnreadMsgNum.setVisibility(View.GONE);
        } else {
            messageCenterUnreadMsgNum.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = messageCenterUnreadMsgNum.getLayoutParams();
            // Two-digit counts get a wider 26 dp badge with a different background; one digit uses
            // 15 dp, for example 5 gives 15 dp and "5", 150 gives 26 dp and "99+".
            params.width = DisplayUtil.formatDipToPx(mActivity, unread > 9 ? 26 : 15);
            messageCenterUnreadMsgNum.setBackgroundResource(unread > 9 ?
                    R.drawable.bg_ff5c2a_corners30_stroke2 : R.drawable.bg_ff5c2a_corners100_stroke2);
            messageCenterUnreadMsgNum.setText(unread > 99 ? "99+" : unread + "");
        }
    }

    @Override
    public void handleMessage2(Message msg) {
        if (msg.what == SHAKE_MESSAGE_CENTER && PushManager.getInstance().getShowAnime()) {
            // The shared flag is cleared before shaking, so the icon shakes once until PushManager
            // sets the flag again.
            PushManager.getInstance().setShowAnime(false);
            MyAnimationUtil.shakeMessageCenter(mActivity, rlChebaoMessageCenter);
        }
    }

    @Override
    public void onClick(View v) {
        // Each tapped view id maps to one action; the ones that need data do nothing while their
        // cached bean is null.
        switch (v.getId()) {
            case R.id.rl_chebao_message_center:
                changeToMessage();
                break;
            case R.id.tab_actionbar_search:
                // The search page is opened with three empty strings.
                JumpManager.jumpToSearchPage(mActivity, "", "", "");
                break;
            case R.id.tab_actionbar_sign_in:
                if (mUserInfo != null && mUserInfo.getSignIcon() != null) {
                    UIUtil.jump(mActivity, mUserInfo.getSignIcon().getJumpType(), mUserInfo.getSignIcon().getJumpUrl());
                }
                break;
            case R.id.tab_actionbar_head_iv:
            case R.id.mine_head_iv:
            case R.id.mine_info_ll:
                // Profile and settings; logged out this leads to the login page.
                LoginManager.checkLogin(mActivity, MyMessageActivity.class);
                break;
            case R.id.mine_not_bind_car_ll:
            case R.id.tab_actionbar_not_bind_car_ll:
                if (mUserInfo != null && mUserInfo.getBindingCar() != null) {
                    UIUtil.jump(mActivity, mUserInfo.getBindingCar().getJumpType(), mUserInfo.getBindingCar().getJumpUrl());
                }
                break;
            case R.id.open_vip_tv:
            case R.id.vip_level_ll:
                // The VIP button and the level row both use the vrButton target, so they lead to
                // the same place.
                if (mUserInfo != null && mUserInfo.getVipVrButton() != null) {
                    UIUtil.jump(mActivity, mUserInfo.getVipVrButton().getJumpType(), mUserInfo.getVipVrButton().getJumpUrl());
                }
                break;
            case R.id.member_level_card_bg_iv:
                // Same rule as showVipInfo: the graphic target when styleType is 1 and it exists,
                // otherwise the task target if there is one.
                if (mVipInfo != null && mVipInfo.getStyleType() == 1 && mVipInfo.getVipGraphicStyle() != null) {
                    UIUtil.jump(mActivity, mVipInfo.getVipGraphicStyle().getJumpType(), mVipInfo.getVipGraphicStyle().getJumpUrl());
                } else if (mVipInfo != null && mVipInfo.getVipTaskStyle() != null) {
                    UIUtil.jump(mActivity, mVipInfo.getVipTaskStyle().getJumpType(), mVipInfo.getVipTaskStyle().getJumpUrl());
                }
                break;
            case R.id.shopping_car_ll:
                // The cart opens as a web page at the URL held by DataManager.
                UIUtil.gotoJpWeb(mActivity, DataManager.getInstance().getApp_shopping_cart_url(), null, null);
                break;
            case R.id.mine_img_info_title_right:
                // Uses stJumpType with the more-URL; while the floor is hidden this view is inside
                // it and cannot be tapped.
                if (mImageInfo != null) {
                    UIUtil.jump(mActivity, mImageInfo.getStJumpType(), mImageInfo.getStMoreJumpUrl());
                }
                break;
        }
    }

    public void setComeFrom(int comeFrom) {
        mComeFrom = comeFrom;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping all pending messages stops a delayed shake from running after the view is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
