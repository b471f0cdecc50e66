/*
 * Drives the home page screen: it builds parameter maps, sends HTTP requests through OKHttpUtil
 * and receives every response back in onSuccess or onFailure. Each request is tagged with a
 * request-type constant carried in a CallbackMessage, and onSuccess switches on that tag to pick
 * the handler, mostly a method on the model. The dialog-showing methods share one guard (activity
 * alive and home fragment visible) and then report the dialog id to the server. mContext, the
 * hosting activity, is shared by all of them for requests, dialogs, broadcasts and page jumps. The
 * remaining public methods mostly forward to the view, the model or MainActivity.
 */
package com.belrero.carclub.homepage.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.base.BasePresenter;
import com.belrero.carclub.common.bean.GlobalDialogBean;
import com.belrero.carclub.common.listener.FloatVideoWindowListener;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.GlobalDialogManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.widget.DragPlayVideoPopupWindow;
import com.belrero.carclub.common.widget.SingleImgDialog;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.fuel.bean.FuelCardBean;
import com.belrero.carclub.homepage.bean.GuideLoginBean;
import com.belrero.carclub.homepage.bean.HPBindCarGuideBean;
import com.belrero.carclub.homepage.bean.HPMainStoreyBean;
import com.belrero.carclub.homepage.bean.HomeCompeteBean;
import com.belrero.carclub.homepage.bean.HomeIndex;
import com.belrero.carclub.homepage.bean.HomeMemberBean;
import com.belrero.carclub.homepage.bean.HomeServiceBean;
import com.belrero.carclub.homepage.bean.HomeTabBean;
import com.belrero.carclub.homepage.bean.MallShowTipsBean;
import com.belrero.carclub.homepage.contract.HPMainContract;
import com.belrero.carclub.homepage.event.HomePageEvent;
import com.belrero.carclub.homepage.model.HPMainModel;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.personal.setting.activity.MyHobbiesActivity;
import com.belrero.carclub.unitollrecharge.bean.NoticeBean;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the request callback so that responses to requests sent through sendRequest come back
 * to this presenter.
 */
public class HPMainPresenter extends BasePresenter<HPMainContract.Model, HPMainContract.View> implements OKHttpUtil.CustomRequestCallback {

    /**
     * Hosting activity; when it is null or finishing, isActivityFinishing returns true, and
     * responses and dialogs are then dropped.
     */
    private FragmentActivity mContext;

    /**
     * 首页悬浮图
     */
    private static final int REQUEST_HOME_SUSPEND = 1;
    /**
     * 客服电话
     */
    private static final int REQUEST_HOME_DATA = 2;
    /**
     * Tags the dialog query sent by requestDialog; its response goes to the model's handlePopup.
     */
    private static final int REQUEST_POPUP = 4;
    /**
     * Tags the report that requestPopupDone sends after a dialog has been shown.
     */
    private static final int REQUEST_POPUP_DONE = 5;
    /**
     * Public because requestCorner takes its request type from the caller rather than choosing one
     * itself.
     */
    public static final int REQUEST_CORNER_LIST = 6;
    public static final int REQUEST_PLUS_CORNER_LIST = 7;

    private static final int REQUEST_FIFTH_UNITOLL_CARD_CORNER = 8;

    private static final int REQUEST_HOME_PULL_DOWN_ACTIVE = 13;

    /**
     * Tags the main home index request; its success also ends the pull-to-refresh and caches the
     * raw response.
     */
    private static final int REQUEST_HOME_MAIN = 15;

    /**
     * 游客登录
     */
    private static final int REQUEST_GUIDE_LOGIN = 16;

    /**
     * 图标点击数据统计
     */
    private static final int REQUEST_NAVIGATION_IMG_COUNTED = 17;

    /**
     * Creates its own HPMainModel; the base class keeps it as mModel and the view as mRootView,
     * which the methods below use.
     */
    public HPMainPresenter(FragmentActivity context, HPMainContract.View rootView) {
        super(new HPMainModel(), rootView);
        this.mContext = context;
    }

    /**
     * Refresh order: reload the home index, then force a dialog query, then drop the model's
     * pending delayed messages, then reload the customer service phone.
     */
    public void onRefresh() {
        doPostHomeIndex();
        // force=true skips the check for an already showing dialog or float window, but
        // requestDialog still returns early if the home fragment is not visible.
        requestDialog(true);
        // Clears every delayed message the model queued before the refresh, so none of them fires
        // after the reload has started.
        mModel.removeCallbacksAndMessages();
        doPostHomeData();
    }

    /**
     * 新首页数据
     */
    public void doPostHomeIndex() {
        HashMap<String, String> params = new HashMap<>();
        params.put("os", "1");
        params.put("posId", "P1001");
        // lastId is read from preferences under the same key as posId and defaults to 0 when
        // nothing has been stored; it is sent as a decimal string.
        int lastId = SharedPreferencesUtils.getInstance().getInt("P1001", 0);
        params.put("lastId", lastId + "");
        params.put("city", Constant.currentCity);
        params.put("latitude", Constant.currentLatitude);
        params.put("longitude", Constant.currentLongitude);
        params.put("city", Constant.currentCity);
        params.put("county", Constant.currentQuYU);
        // The response comes back with type REQUEST_HOME_MAIN and is handled in onSuccess.
        sendRequest("https://gateway.carapp.example/v33/merge/home/index", OKHttpUtil.HttpMethod.POST, params, REQUEST_HOME_MAIN);
    }

    /**
     * 请求首页下拉活动
     */
    public void doPostHomePullDownActive() {
        // GET with no parameters; the result goes to the model's handleHomePullDownActive.
        sendRequest("https://g.carapp.example/main/v3/home/pull-down", OKHttpUtil.HttpMethod.GET, null, REQUEST_HOME_PULL_DOWN_ACTIVE);
    }

    /**
     * 请求首页悬浮图
     */
    public void doPostHomeSuspend() {
        HashMap<String, String> params = new HashMap<>();
        params.put("city", Constant.currentCity);
        // Sends "1" when the app may post notifications and "0" otherwise.
        params.put("is_permission", AndroidUtil.areNotificationsEnabled(mContext) ? "1" : "0");
        params.put("page_type", "main_page");
        sendRequest("https://api-mc.carapp.example/v3/home/suspend", OKHttpUtil.HttpMethod.POST, params, REQUEST_HOME_SUSPEND);
    }

    //请求客服电话
    public void doPostHomeData() {
        // The response is parsed by handleHomeDataResult, which stores the phone number in
        // LoginManager.
        sendRequest("https://usercenter.carapp.example/app/customerTel", OKHttpUtil.HttpMethod.POST, null, REQUEST_HOME_DATA);
    }

    //游客登录
    public void requestGuideLogin() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "0");
        // The response is passed to the model's handleGuideLogin.
        sendRequest("https://g.carapp.example/api-home/guideLogin", OKHttpUtil.HttpMethod.POST, params, REQUEST_GUIDE_LOGIN);
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a dialog without an id is never reported.
     */
    private void requestPopupDone(String id) {
        if (TextUtils.isEmpty(id)) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("dialogId", id);
        sendRequest("https://g.carapp.example/carowner/packages/dialogCount", OKHttpUtil.HttpMethod.POST, params, REQUEST_POPUP_DONE);
    }

    /**
     * Sole path for this presenter's requests: the CallbackMessage pairs the type with the context
     * and this callback, so onSuccess and onFailure see msgObject.type equal to requestType.
     */
    private void sendRequest(String url, OKHttpUtil.HttpMethod httpMethod, HashMap<String, String> params, int requestType) {
        OKHttpUtil.sendRequest(url, httpMethod, params, new CallbackMessage(requestType, mContext, this));
    }

    /**
     * Convenience form with no payload object and no weak reference.
     */
    public void sendEmptyMessage(int what, long delayMillis) {
        //不需要 weakObject
        sendMessageDelay(what, null, delayMillis, false);
    }

    /**
     * 发送延时消息
     */
    public void sendMessageDelay(final int what, final Object weakObject, final long delayMillis, boolean hasWeakReference) {
        // Scheduling and cancelling are both done by the model, so removeMessages and
        // removeCallbacksAndMessages act on the same queue.
        mModel.sendMessageDelay(what, weakObject, delayMillis, hasWeakReference);
    }

    @Override
    public void onSuccess(String result, CallbackMessage msgObject) {
        // Drops the response once the view or model is gone or the activity is finishing, so no
        // handler touches a dead screen.
        if (mRootView == null || mModel == null || isActivityFinishing()) return;
        // Types without a case here, such as REQUEST_POPUP_DONE, fall through the switch and their
        // responses are ignored.
        switch (msgObject.type) {
            case REQUEST_HOME_DATA:
                handleHomeDataResult(result);
                break;
            case REQUEST_HOME_SUSPEND:
                mModel.handleHomeSuspendData(result);
                break;
            case REQUEST_POPUP:
                mModel.handlePopup(result);
                break;
            case REQUEST_CORNER_LIST:
                mModel.handleCorner(result);
                break;

            case REQUEST_FIFTH_UNITOLL_CARD_CORNER:
                mModel.handleFifthTabCorner(result);
                break;
            case REQUEST_HOME_PULL_DOWN_ACTIVE:
                mModel.handleHomePullDownActive(result);
                break;
            case REQUEST_HOME_MAIN:
                // Clears the first-load flag and ends the refresh before the model parses the
                // data.
                mRootView.setFirstLoad(false);
                mRootView.refreshCompleted();
                mModel.handleHomeData(result, false);
                // Stores the raw JSON under a fixed preferences key after the model has handled
                // it.
                SharedPreferencesUtils.getInstance().saveData("etcHomePageData", result);
                break;
            case REQUEST_GUIDE_LOGIN:
                mModel.handleGuideLogin(result);
                break;
        }
    }

    @Override
    public void onFailure(final Call call, final Exception e, final CallbackMessage msgObject) {
        // Only a failure of the main index request needs handling: it ends the refresh indicator,
        // and every other failure is ignored.
        if (mRootView == null) return;
        if (msgObject.type == REQUEST_HOME_MAIN)
            mRootView.refreshCompleted();
    }

    /**
     * 客服电话返回数据
     *
     * @param json
     */
    private void handleHomeDataResult(String json) {
        // Reads the phone only when code is 0 and data is present; for example code 1 or a missing
        // data object returns early and leaves the previous LoginManager.servicePhone unchanged.
        int code = StringUtils.getIntFromJson(json, "code");
        if (code != 0) {
            return;
        }
        String data = StringUtils.getStringFromJson(json, "data");
        if (data == null) {
            return;
        }
        LoginManager.servicePhone = StringUtils.getStringFromJson(data, "customerTelephone");
    }

    /**
     * APP升级对话框
     */
    public void showVersionUpgradeDialog(GlobalDialogBean bean) {
        // Same guard as the other dialog methods: nothing is shown or reported while the activity
        // is finishing or the home fragment is hidden.
        if (isActivityFinishing() || !mRootView.isHPMainFragmentVisible()) return;
        mRootView.showUpgradeDialog(bean);
        requestPopupDone(bean.getId());
    }

    /**
     * 推送提醒对话框
     *
     * @param bean
     */
    public void showPushRemindDialog(GlobalDialogBean bean) {
        if (isActivityFinishing() || !mRootView.isHPMainFragmentVisible()) return;
        // The reminder is shown only when notifications are off, but the dialog id is reported in
        // both cases.
        if (!areNotificationsEnabled())
            mRootView.showPushRemindDialog(bean);
        requestPopupDone(bean.getId());
    }

    public boolean isActivityFinishing() {
        // A null context counts as finishing, so callers need no separate null check.
        return mContext == null || mContext.isFinishing();
    }

    /**
     * 单图对话框
     *
     * @param bean
     */
    public void showSingleImgDialog(GlobalDialogBean bean) {
        if (isActivityFinishing() || !mRootView.isHPMainFragmentVisible()) return;
        // Copies only the image, jump and close-button fields into a fresh bean; the id stays on
        // the original and is used only for the report below.
        GlobalDialogBean globalDialogBean = new GlobalDialogBean();
        globalDialogBean.setImageUrl(bean.getImageUrl());
        globalDialogBean.setJumpType(bean.getJumpType());
        globalDialogBean.setJumpUrl(bean.getJumpUrl());
        globalDialogBean.setCloseShow(bean.isCloseShow());
        globalDialogBean.setCloseStyle(bean.getCloseStyle());
        SingleImgDialog dialog = SingleImgDialog.newInstance(globalDialogBean, 0);
        // Uses the tag that requestDialog looks up, so while this dialog is attached a non-forced
        // requestDialog sends no query.
        UIUtil.showDialogFragment(mContext, dialog, "globalDialogTag");
        requestPopupDone(bean.getId());
    }

    /**
     * 显示营销活动弹框或者停留弹框
     *
     * @param dialogType
     */
    public void showMarketOrStayDialog(String dialogType) {
        // The float video window is delivered to the listener later, so the finishing and
        // visibility checks are repeated when it arrives.
        GlobalDialogManager.getInstance().handleMarketOrStayDialog(dialogType, mContext, null, new FloatVideoWindowListener() {

            @Override
            public void setFloatPopupWindowData(DragPlayVideoPopupWindow window) {
                if (!isActivityFinishing() && mRootView.isHPMainFragmentVisible()) {
                    showVideoPopupWindow(window);
                }
            }
        }, null);
    }

    public void showVideoPopupWindow(DragPlayVideoPopupWindow window) {
        mRootView.showVideoPopupWindow(window);
    }

    /**
     * 请求首页对话框
     */
    public void requestDialog(boolean force) {
        // Nothing is requested while the home fragment is hidden, even when force is true.
        if (!mRootView.isHPMainFragmentVisible()) return;
        Fragment fragmentByTag = mContext.getSupportFragmentManager().findFragmentByTag("globalDialogTag");
        boolean floatPopupWindowVisible = mRootView.isFloatPopupWindowVisible();
        // Without force, a query is sent only when no tagged dialog fragment is attached and no
        // float popup window is showing.
        if (force || (fragmentByTag == null && !floatPopupWindowVisible)) {
            int comeFrom = mRootView.getComeFrom();
            int showChannel = 0;
            // showChannel is 1 when the page was opened from a push, 2 when it was opened from a
            // browser, and 0 for any other source.
            if (comeFrom == CountClickManager.FROM_PUSH) {
                showChannel = 1;
            } else if (comeFrom == CountClickManager.FROM_BROWSER) {
                showChannel = 2;
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("triggerPage", "homePage");
            params.put("showChannel", showChannel + "");
            // notice_open is "0" when notifications are enabled and "1" when they are disabled,
            // the reverse of is_permission in doPostHomeSuspend.
            params.put("notice_open", AndroidUtil.areNotificationsEnabled(mContext) ? "0" : "1");
            sendRequest("https://g.carapp.example/carowner/packages/noticeDialog", OKHttpUtil.HttpMethod.POST, params, REQUEST_POPUP);
        }
    }

    /**
     * 角标
     *
     * @param comeFrom
     * @param requestType
     */
    public void requestCorner(int comeFrom, int requestType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("os", "1");
        params.put("come_from", comeFrom + "");
        // The caller's requestType decides which onSuccess case handles the reply.
        sendRequest("https://api-mc.carapp.example/v1/corner/list", OKHttpUtil.HttpMethod.POST, params, requestType);
    }

    /**
     * 请求第五个unitoll卡的角标
     */
    public void requestFifthTabCorner() {
        HashMap<String, String> params = new HashMap<>();
        params.put("os", "1");
        // GET with parameters; the reply goes to the model's handleFifthTabCorner.
        sendRequest("https://unitoll-area.carapp.example/etc-unread", OKHttpUtil.HttpMethod.GET, params, REQUEST_FIFTH_UNITOLL_CARD_CORNER);
    }

    /**
     * 单按钮对话框
     *
     * @param bean
     */
    public void showSingleBtnDialog(GlobalDialogBean bean) {
        if (isActivityFinishing() || !mRootView.isHPMainFragmentVisible()) return;
        mRootView.showSingleBtnDialog(bean);
        requestPopupDone(bean.getId());
    }

    /**
     * 强制更新对话框
     *
     * @param bean
     */
    public void showForceUpgradeDialog(GlobalDialogBean bean) {
        if (isActivityFinishing() || !mRootView.isHPMainFragmentVisible()) return;
        mRootView.showForceUpgradeDialog(bean);
        requestPopupDone(bean.getId());
    }

    /**
     * 金币对话框
     *
     * @param bean
     */
    public void showCoinDialog(GlobalDialogBean bean) {
        if (isActivityFinishing() || !mRootView.isHPMainFragmentVisible()) return;
        mRootView.showCoinDialog(bean);
        requestPopupDone(bean.getId());
    }

    /**
     * 绑定对话框
     *
     * @param bean
     */
    public void showBindCardDialog(GlobalDialogBean bean) {
        if (isActivityFinishing() || !mRootView.isHPMainFragmentVisible()) return;
        mRootView.showBindCardDialog(bean);
        requestPopupDone(bean.getId());
    }

    public void handleAPPEvent(HomePageEvent event) {
        mModel.handleAppEvent(event);
    }

    public void removeMessages(int what) {
        mModel.removeMessages(what);
    }

    public void updateIconActionBar(int cornerCount) {
        mRootView.updateIconActionBar(cornerCount);
    }

    public void showFlueCardView(FuelCardBean bean) {
        mRootView.showFlueCardView(bean);
    }

    public void showMessage(String msg) {
        MyToast.show(mContext, msg, Toast.LENGTH_LONG);
    }

    public void initHomeData() {
        mModel.initHomeData();
    }

    public void countBySelfServer(String eventId) {
        countBySelfServer(eventId, null);
    }

    private void countBySelfServer(String eventId, String eventValue) {
        CountClickManager.getInstance().doPostNewClickCount(mContext, eventId, eventValue, CountClickManager.FROM_OTHER);
    }

    public void setTabActionBarAddRLVisibility(int visibility) {
        mRootView.setTabActionBarAddRLVisibility(visibility);
    }

    public void setPlusCornerParams(String cornerUrl, float width, float height) {
        mRootView.setPlusCornerParams(cornerUrl, width, height);
    }

    public void setPlusCornerIVVisibility(int visibility) {
        mRootView.setPlusCornerIVVisibility(visibility);
    }

    public void showBindCarGuideLayout(HPBindCarGuideBean bean) {
        mRootView.showBindCarGuideLayout(bean);
    }

    public void setOnGlobalSearchRlClickListener() {
        mRootView.setOnGlobalSearchRlClickListener();
    }

    public boolean areNotificationsEnabled() {
        return AndroidUtil.areNotificationsEnabled(mContext);
    }

    public void showMemberData(HomeMemberBean bean, boolean fragmentIsResumed) {
        if (bean == null) return;
        // A user flagged "0" triggers a local broadcast before the car data is stored.
        if ("0".equals(bean.getIs_normal_user())) {
            Intent intent = new Intent("account.cancellation.dialog");
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        }
        String carNum = bean.getCarNum();
        String carColor = bean.getCarColor();
        // Empty or null values become "", so the global plate and color fields never hold null.
        carNum = TextUtils.isEmpty(carNum) ? "" : carNum;
        carColor = TextUtils.isEmpty(carColor) ? "" : carColor;
        Constant.default_plate_num = carNum;
        Constant.default_car_color = carColor;
        // The member bean is posted on the default EventBus wrapped in a HomePageEvent.
        EventBus.getDefault().post(new HomePageEvent("guideSignIn", bean));
    }

    public boolean isOpenPullDownActive() {
        return mModel.isOpenPullDownActive();
    }

    public void updateTabCorners(List<HomeTabBean> list) {
        // Does nothing when the host is not MainActivity; the same applies to the other
        // MainActivity forwards below.
        if (mContext instanceof MainActivity)
            ((MainActivity) mContext).updateTabCorners(list);
    }

    public void updateFifthTabCorner() {
        if (mContext instanceof MainActivity) {
            ((MainActivity) mContext).updateFifthTabCorner(true);
        }
    }

    public void initSearchWordsTextView(List<String> list) {
        mRootView.initSearchWordsTextView(list);
    }

    public void resetPullToRefreshLayoutView() {
        mRootView.resetPullToRefreshLayoutView();
    }

    public void handlePageJump(String jumpType, String jumpUrl) {
        // Performs the jump first, then records a click event whose ext map holds the jump URL.
        UIUtil.handlePageJump(mContext, jumpType, jumpUrl, "", "jumpCmd", "");

        HashMap<String, String> ext = new HashMap<>();
        ext.put("type", "跳转");
        ext.put("url", jumpUrl);
        NewDataCountManager.getInstance(mContext).doPostClickCount("SY_Background_Whole_Other_2_Image_toggle", ext);
    }

    /**
     * 新的首页处理跳转
     *
     * @param jumpType
     * @param jumpUrl
     */
    public void handlePageJump(int jumpType, String jumpUrl) {
        // Overload for int jump types; unlike the String version it records no click event.
        UIUtil.jump(mContext, jumpType, jumpUrl);
    }

    public boolean isDarkStyle() {
        return mModel.isDarkStyle();
    }

    public void initIsDark(boolean isDark) {
        mModel.initIsDark(isDark);
    }

    public void toMyHobbiesActivity(String isSucceed) {
        boolean hpFragmentVisible = mRootView.isHPFragmentVisible();
        // Opens the hobbies screen only when isSucceed parses to 1 and the home fragment is
        // visible; for example "0" or a hidden fragment does nothing.
        if (StringUtils.stringToInt(isSucceed) == 1 && hpFragmentVisible) {
            Intent intent = new Intent(mContext, MyHobbiesActivity.class);
            mContext.startActivity(intent);
        }
    }

    public void setOpenPullDownActive(boolean isOpen, int height, String url) {
        mRootView.setOpenPullDownActive(isOpen, height, url);
    }

    public void changeRlHomePageTab(int position) {
        mRootView.changeRlHomePageTab(position);
    }

    public void handleHeaderView(boolean isDarkStyle, String msg) {
        mRootView.handleHeaderView(isDarkStyle, msg);
    }

    public void setHomePageDarkStyle(boolean isDarkStyle) {
        if (mContext instanceof MainActivity) {
            ((MainActivity) mContext).setHomePageDarkStyle(isDarkStyle);
        }
    }

    public void showCheBaoHomePageStyle(boolean isDarkStyle) {
        mRootView.showCheBaoHomePageStyle(isDarkStyle);
    }

    public void updateCompeteUI(List<HomeCompeteBean> list) {
        mRootView.updateCompeteUI(list);
    }

    public void updateServiceUI(List<HomeServiceBean> list) {
        mRootView.updateServiceUI(list);
    }

    public void closeNotice() {
        mModel.closeNotice();
    }

    public void initNoticeTextView(ArrayList<NoticeBean> list) {
        // A null or empty list leaves the notice view untouched.
        if (list == null || list.size() <= 0) return;
        mRootView.initNoticeTextView(list);
    }

    public void updateStorey(List<HPMainStoreyBean> list) {
        // A null list is skipped, but an empty list is still passed to the view.
        if (list == null) return;
        mRootView.updateStorey(list);
    }

    public void handleMallShowTips(HomeIndex.Catalog catalog) {
        // Nothing is updated when the catalog or its show-tips entry is missing.
        if (catalog == null || catalog.getShowTips() == null) return;
        MallShowTipsBean showTips = catalog.getShowTips();
        mRootView.updateMallShowTips(showTips);
    }

    /**
     * 首页 通用弹框
     *
     * @param bean
     */
    public void showCommonDialog(GlobalDialogBean bean) {
        if (isActivityFinishing() || !mRootView.isHPMainFragmentVisible()) return;
        // Marks the bean as a global dialog before the view gets it; unlike showSingleImgDialog
        // this changes the caller's bean.
        bean.setGlobalDialog(true);
        mRootView.showCommonDialog(bean);
        requestPopupDone(bean.getId());
    }

    /**
     * 游客登录
     *
     * @param bean
     */
    public void handleGuideLogin(GuideLoginBean bean) {
        mRootView.updateLoginFloatingWindow(bean);
    }

    public void dismissLoginFloatingWindow() {
        mRootView.dismissLoginFloatingWindow();
    }

    public void setNavigationBarData(List<HomeTabBean> list) {
        if (mContext instanceof MainActivity)
            ((MainActivity) mContext).setNavigationBarData(list);
    }

    public void setWorthBuyingPosition(int position) {
        mRootView.setWorthBuyingPosition(position);
    }

    public void setNearbyStoresPosition(int position) {
        mRootView.setNearbyStoresPosition(position);
    }

    public void doPostNavigationImgCount(String id) {
        // Skips null or empty ids, so only identified navigation images are counted.
        if (TextUtils.isEmpty(id)) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        sendRequest("https://g.carapp.example/api-home/countNavigationImg", OKHttpUtil.HttpMethod.POST, params, REQUEST_NAVIGATION_IMG_COUNTED);
    }
}
