/*
 * Fetches popup data from the server for a given page and turns the reply into dialogs, a delayed
 * stay dialog, a floating video window or a follow-up screen. Each public request method builds a
 * parameter map and sends it through OKHttpUtil with a CallbackMessage that holds a request-type
 * tag, the context and any extra objects, with this singleton as the callback. onSuccess switches
 * on that tag and routes the reply to the matching handler. Every dialog shown here uses
 * GLOBAL_DIALOG_TAG, and both fetch methods look that tag up first, so no new data is fetched
 * while such a dialog is attached. A successful reward claim can chain into a second request whose
 * reply opens BindWXActivity.
 */
package com.belrero.carclub.common.manager;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.common.bean.GlobalDialogBean;
import com.belrero.carclub.common.bean.MarketOrStayDialogBean;
import com.belrero.carclub.common.bean.VideoDialogBean;
import com.belrero.carclub.common.listener.FloatVideoWindowListener;
import com.belrero.carclub.common.listener.MarketOrStayDialogListener;
import com.belrero.carclub.common.widget.DragPlayVideoPopupWindow;
import com.belrero.carclub.common.widget.ImgAndTextDialog;
import com.belrero.carclub.common.widget.MarketDialogFragment;
import com.belrero.carclub.common.widget.SingleImgDialog;
import com.belrero.carclub.common.widget.StayDialogFragment;
import com.belrero.carclub.common.widget.VideoDialogFragment;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.personal.message.activity.BindWXActivity;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 全局弹窗管理
 */
public class GlobalDialogManager implements OKHttpUtil.CustomRequestCallback {

    /**
     * 通用弹窗
     */
    public static final int DIALOG_TYPE_COMMON = 1;
    /**
     * 优惠券相关
     */
    public static final int DIALOG_TYPE_COUPON_UNLOCK = 2;
    /**
     * 图片公告
     */
    public static final int DIALOG_TYPE_IMG_ANNOUNCEMENT = 3;
    /**
     * 文字公告
     */
    public static final int DIALOG_TYPE_TEXT_ANNOUNCEMENT = 4;
    /**
     * 车主卡
     */
    public static final int DIALOG_TYPE_OWNER_CARD = 5;
    /**
     * 开启通知提醒
     */
    public static final int DIALOG_TYPE_PUSH_REMIND = 6;
    /**
     * 版本升级
     */
    public static final int DIALOG_TYPE_VERSION_UPGRADE = 7;
    /**
     * 版本强制升级
     */
    public static final int DIALOG_TYPE_VERSION_FORCE_UPGRADE = 8;
    /**
     * 积分&代金券
     */
    public static final int DIALOG_TYPE_COIN = 9;

    /**
     * 生日专属
     */
    public static final int DIALOG_TYPE_BIRTHDAY = 10;

    /**
     * 触发页面: 设置-修改ETC支付密码
     */
    public static final String DIALOG_TRIGGER_PAGE_SET_PASSWORD = "setPasswod";
    /**
     * 触发页面: 个人中心
     */
    public static final String DIALOG_TRIGGER_PAGE_PERSONAL = "personal";
    /**
     * 触发页面: 商城
     */
    public static final String DIALOG_TRIGGER_PAGE_SHOPPING_MALL = "shoppingMall";
    /**
     * 触发页面: 清洗车
     */
    public static final String DIALOG_TRIGGER_PAGE_CLEAN_CAR = "cleanCar";
    /**
     * 触发页面: 首页
     */
    public static final String DIALOG_TRIGGER_PAGE_HOME_PAGE = "homePage";
    /**
     * 触发页面: FM
     */
    public static final String DIALOG_TRIGGER_PAGE_FM = "FM";
    /**
     * 触发页面: 我的卡券
     */
    public static final String DIALOG_TRIGGER_PAGE_CARD_COUPON = "cardCoupon";
    /**
     * 触发页面: 我的车辆列表
     */
    public static final String DIALOG_TRIGGER_PAGE_MY_CAR_LIST = "myCarList";
    /**
     * 触发页面: 我的车辆-车辆档案
     */
    public static final String DIALOG_TRIGGER_PAGE_MY_CAR_ARCHIVES = "myCarArchives";
    /**
     * 触发页面: 全国FUN卡-充值卡列表
     */
    public static final String DIALOG_TRIGGER_PAGE_UNITOLL_RECHARGE_CARD_LIST = "unitollRecharge";
    /**
     * 触发页面: 全国FUN卡-收货地址
     */
    public static final String DIALOG_TRIGGER_PAGE_UNITOLL_ADDRESS = "unitollAddress";
    /**
     * 触发页面: 全国FUN卡-充值记录
     */
    public static final String DIALOG_TRIGGER_PAGE_UNITOLL_BILL = "unitollBill";
    /**
     * 触发页面: 金融-加油-订单确认
     */
    public static final String DIALOG_TRIGGER_PAGE_FUEL_PAY_CONFIRM = "fuel_pay_confirm";
    /**
     * 触发页面: 车主-加油卡支付
     */
    public static final String DIALOG_TRIGGER_PAGE_CAROWNER_PAY_CONFIRM = "carowner_pay_confirm";
    /**
     * 触发页面: 支付结果
     */
    public static final String DIALOG_TRIGGER_PAGE_PAYMENT_RESULT = "paymentResult";
    /**
     * 触发页面: 违章查询
     */
    public static final String DIALOG_TRIGGER_PAGE_PECCANCY = "peccancy";

    /**
     * 触发页面: 视频充值页面
     */
    public static final String DIALOG_TRIGGER_PAGE_UNITOLL_RECHARGE = "Video-recharge-page";

    /**
     * 触发页面: 视频充值加载页面
     */
    public static final String DIALOG_TRIGGER_PAGE_UNITOLL_DEPOSIT = "Video-recharge-load-page";
    /**
     * Request-type tags carried in CallbackMessage; onSuccess tells replies apart by them, so the
     * five values only need to differ from one another.
     */
    private static final int DO_POST_DIALOG_COUNT = 1052689;
    /**
     * Every dialog this class shows is added under this tag; requestDialog and
     * requestMarketOrStayDialog return early when a fragment with it is present.
     */
    public static final String GLOBAL_DIALOG_TAG = "globalDialogTag";
    private static final int REQUEST_DIALOG = 1052688;
    private static final int REQUEST_MARKET_OR_STAY_DIALOG = 1052690;
    private static final int REQUEST_MARKET_DIALOG_REWARDS = 1052691;
    private static final int GET_BIND_WX_SWITCH = 1052692;

    /**
     * Private so the only instance is the one created in InstanceHolder.
     */
    private GlobalDialogManager() {
    }

    //新-触发页面前缀
    public static final String DIALOG_TRIGGER_PAGE_PREFIX = "New-";

    //触发页面：商城-商品详情
    public static final String DIALOG_TRIGGER_PAGE_SHOP_DETAIL = "shop_detail";
    //触发页面：商城-确认订单
    public static final String DIALOG_TRIGGER_PAGE_SHOP_CONFIRM = "shop_confirm";
    //触发页面：商城-订单支付
    public static final String DIALOG_TRIGGER_PAGE_SHOP_PAY_CONFIRM = "shop_pay_confirm";
    //触发页面：商城-洗车
    public static final String DIALOG_TRIGGER_PAGE_WASHCAR_DETAIL = "washcar_detail";
    //触发页面：商城-洗车确认订单
    public static final String DIALOG_TRIGGER_PAGE_WASHCAR_CONFIRM = "washcar_confirm";
    //触发页面：商城-洗车订单支付
    public static final String DIALOG_TRIGGER_PAGE_WASHCAR_PAY_CONFIRM = "washcar_pay_confirm";
    //触发页面：加油详情
    public static final String DIALOG_TRIGGER_PAGE_FUEL_DETAIL = "fuel_detail";

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and JVM class
     * initialization ensures it is created once even with concurrent callers.
     */
    private static class InstanceHolder {
        private static final GlobalDialogManager INSTANCE = new GlobalDialogManager();
    }

    public static GlobalDialogManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * No listeners are passed, so any stay dialog or floating window in the reply is dropped and
     * only the dialog fragments can appear.
     */
    public void requestDialog(Context context, String triggerPage, boolean isNew, int showChannel) {
        requestDialog(context, triggerPage, isNew, showChannel, null, null);
    }

    /**
     * Only the floating video listener is passed; a stay dialog in the reply is built but not
     * delivered.
     */
    public void requestDialog(Context context, String triggerPage, boolean isNew, int showChannel, FloatVideoWindowListener listener) {
        requestDialog(context, triggerPage, isNew, showChannel, null, listener);
    }

    /**
     * 获取弹窗数据
     *
     * @param context           context
     * @param triggerPage       触发页面
     * @param isNew             是否加新触发页面前缀
     * @param showChannel       展示渠道
     * @param stayDialogListener 右下角停留弹窗回调
     * @param floatWindowListener 浮动视频窗口回调
     */
    public void requestDialog(Context context, String triggerPage, boolean isNew, int showChannel, MarketOrStayDialogListener stayDialogListener, FloatVideoWindowListener floatWindowListener) {
        // Maps showChannel to the value the server expects: COUPON_UNLOCK (2) sends 1, OWNER_CARD
        // (5) sends 2, any other channel sends 0; e.g. showChannel 5 puts "2" in the map.
        int showType = 0;
        if (showChannel == DIALOG_TYPE_COUPON_UNLOCK) {
            showType = 1;
        } else if (showChannel == DIALOG_TYPE_OWNER_CARD) {
            showType = 2;
        }
        // An empty triggerPage or a context that is not a FragmentActivity sends nothing. The
        // reply handler casts the context to FragmentActivity and shows fragments through its
        // manager, so this check is what makes that cast hold.
        if (!TextUtils.isEmpty(triggerPage) && context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            // A finishing activity can no longer host a dialog, so no request is made for it.
            if (!activity.isFinishing()) {
                FragmentManager fm = activity.getSupportFragmentManager();
                //当前界面已有弹窗显示则不再拉取数据
                Fragment fragment = fm.findFragmentByTag(GLOBAL_DIALOG_TAG);
                // A global dialog is already attached to this activity, so no new data is fetched.
                if (fragment != null) {
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                // Example: "homePage" with isNew true becomes "New-homePage". The prefixed value
                // also goes into the CallbackMessage, so the handler sees the same page that was
                // sent.
                if (isNew) {
                    triggerPage = GlobalDialogManager.DIALOG_TRIGGER_PAGE_PREFIX + triggerPage;
                }
                map.put("triggerPage", triggerPage);
                map.put("showChannel", showType + "");
                //获取通知权限开启状态
                map.put("notice_open", AndroidUtil.areNotificationsEnabled(context) ? "0" : "1");
                // The extra objects go in the order stay listener, float listener, triggerPage;
                // onSuccess reads them back by that position and type.
                OKHttpUtil.sendRequest("https://g.service.example/carowner/packages/noticeDialog", OKHttpUtil.HttpMethod.POST, map,
                        new CallbackMessage(REQUEST_DIALOG, context, this, stayDialogListener, floatWindowListener, triggerPage));
            }
        }
    }

    /**
     * 获取右下角停留弹窗数据与浮动视频窗口数据
     */
    public void requestMarketOrStayDialog(Context context, String triggerPage, String goodsId, MarketOrStayDialogListener stayDialogListener, FloatVideoWindowListener floatWindowListener) {
        // Same guards as requestDialog, but no page prefix and no showChannel; goodsId is sent as
        // given.
        if (!TextUtils.isEmpty(triggerPage) && context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            if (!activity.isFinishing()) {
                FragmentManager fm = activity.getSupportFragmentManager();
                //当前界面已有弹窗显示则不再拉取数据
                Fragment fragment = fm.findFragmentByTag(GLOBAL_DIALOG_TAG);
                if (fragment != null) {
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("triggerPage", triggerPage);
                map.put("goodsId", goodsId);
                // The REQUEST_MARKET_OR_STAY_DIALOG tag sends the reply straight to
                // handleMarketOrStayDialog, which skips the flag and windowType checks in
                // handleDialog.
                OKHttpUtil.sendRequest("https://g.service.example/carowner/dialog/marketDialog", OKHttpUtil.HttpMethod.POST, map,
                        new CallbackMessage(REQUEST_MARKET_OR_STAY_DIALOG, context, this, stayDialogListener, floatWindowListener, triggerPage));
            }
        }
    }

    /**
     * 领取弹窗奖励，receiveType小于等于0时不请求
     */
    public void requestMarketDialogRewards(Context context, String dialogId, int receiveType) {
        // Zero or negative receiveType means nothing to claim, so no request is sent.
        if (receiveType <= 0) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("dialogId", dialogId);
        map.put("receiveType", String.valueOf(receiveType));
        // receiveType goes along as a string so the reply handler can compare it with "4" to
        // decide on the bind-switch follow-up.
        OKHttpUtil.sendRequest("https://g.service.example/carowner/dialog/marketDialogRecevie", OKHttpUtil.HttpMethod.POST,
                map, new CallbackMessage(REQUEST_MARKET_DIALOG_REWARDS, context, this, String.valueOf(receiveType)));
    }

    /**
     * 上报弹窗弹出次数
     */
    public void doPostDialogCount(Context context, String dialogId) {
        // A null context or empty dialogId makes no report at all.
        if (context == null || TextUtils.isEmpty(dialogId)) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("dialogId", dialogId);
        // The reply to this count report is ignored in onSuccess.
        sendRequest("https://g.service.example/carowner/packages/dialogCount", map, DO_POST_DIALOG_COUNT, context);
    }

    /**
     * 获取微信通知绑定开关
     */
    private void requestBindWXSwitch(Context context) {
        // GET with no parameters. It is reached only after a successful type-4 reward claim by a
        // logged-in user.
        OKHttpUtil.sendRequest("https://push.service.example/notice/bindInfo", OKHttpUtil.HttpMethod.GET,
                null, new CallbackMessage(GET_BIND_WX_SWITCH, context, this));
    }

    /**
     * Always POST, and the CallbackMessage carries no extra objects.
     */
    private void sendRequest(String url, HashMap<String, String> map, int type, Context context) {
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, map, new CallbackMessage(type, context, this));
    }

    /**
     * @param json        响应数据
     * @param activity    宿主layout对应的Activity
     * @param listener    右下角停留弹窗数据回调
     * @param floatWindowListener 浮动视频窗口回调
     * @param triggerPage 触发页面
     */
    private void handleDialog(String json, FragmentActivity activity, MarketOrStayDialogListener listener, FloatVideoWindowListener floatWindowListener, String triggerPage) {
        // A non-zero code shows nothing. onSuccess has already reset both listeners to null by
        // this point.
        if (StringUtils.getIntFromJson(json, "code") != 0) {
            return;
        }
        String data = StringUtils.getStringFromJson(json, "data");
        //存在右下角停留弹窗
        int flag = StringUtils.getIntFromJson(data, "flag");
        String floatVideoJson = StringUtils.getStringFromJson(data, "floatDialog");
        VideoDialogBean floatWindowBean = StringUtils.getObjFromJsonString(floatVideoJson, VideoDialogBean.class);
        // flag 1 hands the whole reply to handleMarketOrStayDialog and skips the common dialog.
        // With any other flag, a parsable floatDialog also runs that handler, and execution then
        // falls through to the common dialog below, so one reply can produce both.
        if (flag == 1) {
            handleMarketOrStayDialog(json, activity, listener, floatWindowListener, triggerPage);
            return;
        } else {
            if (floatWindowBean != null) {
                handleMarketOrStayDialog(json, activity, listener, floatWindowListener, triggerPage);
            }
        }

        // The same data object is parsed a second time, now as the common dialog bean.
        GlobalDialogBean bean = StringUtils.getObjFromJsonString(data, GlobalDialogBean.class);
        if (bean == null) {
            return;
        }
        //只处理窗口类型为1或2的弹窗
        int showChannel = bean.getWindowType();
        // Example: windowType 3 returns here and nothing more is shown.
        if (showChannel != 1 && showChannel != 2) {
            return;
        }
        // The bean is marked as a global dialog before either dialog class receives it.
        bean.setGlobalDialog(true);
        int dialogType = bean.getDialogType();
        DialogFragment dialogFragment = null;
        // dialogType 0 picks the single-image dialog with index 0; any other value, negative
        // included, picks the image-and-text dialog.
        if (dialogType == 0) {
            dialogFragment = SingleImgDialog.newInstance(bean, 0);
        } else {
            dialogFragment = ImgAndTextDialog.newInstance(bean);
        }
        // Showing under the shared tag is what makes later fetch calls from this activity return
        // early.
        UIUtil.showDialogFragment(activity, dialogFragment, GLOBAL_DIALOG_TAG);
    }

    /**
     * 显示右下角停留弹窗与浮动视频窗口数据
     *
     * @param json                数据源json字符串
     * @param activity            宿主layout对应的Activity
     * @param stayDialogListener  右下角停留弹窗数据回调
     * @param floatWindowListener 浮动视频窗口回调
     * @param triggerPage         触发页面
     */
    public void handleMarketOrStayDialog(String json, FragmentActivity activity, MarketOrStayDialogListener stayDialogListener, FloatVideoWindowListener floatWindowListener, String triggerPage) {
        // code and data are parsed again from the full reply, so callers must pass the whole
        // response, not just data. The stay, float, market and video parts are each handled
        // independently when present; nothing happens if code is non-zero or data fails to parse.
        int code = StringUtils.getIntFromJson(json, "code");
        String jsonString = StringUtils.getStringFromJson(json, "data");
        MarketOrStayDialogBean marketOrStayDialogBean = StringUtils.getObjFromJsonString(jsonString, MarketOrStayDialogBean.class);
        if (code == 0 && marketOrStayDialogBean != null) {
            MarketOrStayDialogBean.StayDialogBean stayDialogBean = marketOrStayDialogBean.getStayDialog();
            if (stayDialogBean != null) {//右下角停留弹窗
                // Only touchType 2 uses the server's delay; any other type delivers the stay
                // dialog with a delay of 0.
                int touchSeconds = 0;//停留弹窗停留后自动弹出秒数
                if (stayDialogBean.getTouchType() == 2) {
                    touchSeconds = marketOrStayDialogBean.getStayDialog().getTouchSeconds();
                }
                StayDialogFragment fragment = StayDialogFragment.newInstance(stayDialogBean);
                // Copied into an effectively final local so the anonymous Runnable can read it.
                int finalTouchSeconds = touchSeconds;
                // new Handler() with no arguments binds to the calling thread's Looper, so this
                // must run on a thread that has one. The Runnable is posted even when no listener
                // exists; the null check happens inside it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: touchType 2 with touchSeconds 5 calls setOutTimeStayDialogData
                        // after 5000 ms; touchSeconds 0, or any other touchType, calls
                        // setStayDialogData after 0 ms.
                        if (finalTouchSeconds > 0) {
                            if (stayDialogListener != null) {
                                stayDialogListener.setOutTimeStayDialogData(fragment);
                            }
                        } else {
                            if (stayDialogListener != null) {
                                stayDialogListener.setStayDialogData(fragment);
                            }
                        }
                    }
                }, touchSeconds * 1000);
            }
            VideoDialogBean floatWindowBean = marketOrStayDialogBean.getFloatDialog();
            // The floating window is only built when a listener can receive it. triggerPage is
            // stamped on the bean first so the window is created with it.
            if (floatWindowBean != null && floatWindowListener != null) {
                floatWindowBean.setTriggerPage(triggerPage);
                DragPlayVideoPopupWindow window = new DragPlayVideoPopupWindow(activity, floatWindowBean);
                floatWindowListener.setFloatPopupWindowData(window);
            }

            MarketOrStayDialogBean.MarketDialogBean marketDialogBean = marketOrStayDialogBean.getMarketDialog();
            // Both the market and the video dialog use the shared tag, so while either is attached
            // the fetch methods stop requesting.
            if (marketDialogBean != null) {
                DialogFragment dialogFragment = MarketDialogFragment.newInstance(marketDialogBean);
                UIUtil.showDialogFragment(activity, dialogFragment, GLOBAL_DIALOG_TAG);
            }

            VideoDialogBean videoDialogBean = marketOrStayDialogBean.getVideoDialog();
            if (videoDialogBean != null) {
                DialogFragment dialogFragment = VideoDialogFragment.newInstance(videoDialogBean);
                UIUtil.showDialogFragment(activity, dialogFragment, GLOBAL_DIALOG_TAG);
            }
        }
    }

    /**
     * The toast is shown before the code is checked, so the server's message reaches the user on
     * failure as well as on success.
     */
    private void handleMarketDialogRewards(String json, FragmentActivity activity, String receiveType) {
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        if (!TextUtils.isEmpty(msg)) {
            MyToast.show(activity, msg, Toast.LENGTH_LONG);
        }
        if (code != 0) {
            return;
        }
        //请求微信通知绑定开关
        if (LoginManager.getInstance().isLogin(activity) && "4".equals(receiveType)) {
            requestBindWXSwitch(activity);
        }
    }

    private void handleBindWXSwitch(Context context, String json) {
        int code = StringUtils.getIntFromJson(json, "code");
        String data = StringUtils.getStringFromJson(json, "data");
        // BindWXActivity opens only when code is 0 and data is non-empty; the four strings it
        // receives are read from data and may each be empty.
        if (code == 0 && !TextUtils.isEmpty(data)) {
            BindWXActivity.newInstance(context,
                    StringUtils.getStringFromJson(data, "desc"),
                    StringUtils.getStringFromJson(data, "qr_code"),
                    StringUtils.getStringFromJson(data, "qr_code_name"),
                    StringUtils.getStringFromJson(data, "qr_code_copy_content"));
        }
    }

    /**
     * Failed requests are not acted on: nothing is shown, and listener state is left as it was
     * before the call.
     */
    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {

    }

    @Override
    public void onSuccess(String result, CallbackMessage callbackMessage) {
        // The tag is the one fixed when the request was built, so each case knows which extras its
        // CallbackMessage holds.
        switch (callbackMessage.type) {
            case REQUEST_DIALOG: {
                //弹窗
                MarketOrStayDialogListener stayDialogListener = null;
                FloatVideoWindowListener floatWindowListener = null;
                String triggerPage = null;
                Object[] objects = callbackMessage.objects;
                if (objects != null) {
                    if (objects.length >= 1 && objects[0] instanceof MarketOrStayDialogListener) {
                        stayDialogListener = (MarketOrStayDialogListener) objects[0];
                        stayDialogListener.setStayDialogData(null);
                    }
                    if (objects.length >= 2 && objects[1] instanceof FloatVideoWindowListener) {
                        floatWindowListener = (FloatVideoWindowListener) objects[1];
                        floatWindowListener.setFloatPopupWindowData(null);
                    }
                    if (objects.length >= 3 && objects[2] instanceof String) {
                        triggerPage = (String) objects[2];
                    }
                }
                // The cast holds because requestDialog only sends when the context is a
                // FragmentActivity.
                handleDialog(result, (FragmentActivity) callbackMessage.context, stayDialogListener, floatWindowListener, triggerPage);
                break;
            }
            // Same unpacking and listener reset as REQUEST_DIALOG; the extras were added in the
            // same order by requestMarketOrStayDialog.
            case REQUEST_MARKET_OR_STAY_DIALOG: {
                //右下角停留弹窗以及市场弹窗等
                MarketOrStayDialogListener stayDialogListener = null;
                FloatVideoWindowListener floatWindowListener = null;
                String triggerPage = null;
                Object[] objects = callbackMessage.objects;
                if (objects != null) {
                    if (objects.length >= 1 && objects[0] instanceof MarketOrStayDialogListener) {
                        stayDialogListener = (MarketOrStayDialogListener) objects[0];
                        stayDialogListener.setStayDialogData(null);
                    }
                    if (objects.length >= 2 && objects[1] instanceof FloatVideoWindowListener) {
                        floatWindowListener = (FloatVideoWindowListener) objects[1];
                        floatWindowListener.setFloatPopupWindowData(null);
                    }
                    if (objects.length >= 3 && objects[2] instanceof String) {
                        triggerPage = (String) objects[2];
                    }
                }
                // This reply skips handleDialog, so flag, windowType and the common dialog play no
                // part here.
                handleMarketOrStayDialog(result, (FragmentActivity) callbackMessage.context, stayDialogListener, floatWindowListener, triggerPage);
                break;
            }
            case REQUEST_MARKET_DIALOG_REWARDS: {//奖励领取
                // The receiveType string from the request decides whether the bind-switch request
                // follows.
                handleMarketDialogRewards(result, (FragmentActivity) callbackMessage.context, callbackMessage.value);
                break;
            }
            case GET_BIND_WX_SWITCH: {
                // The context is passed on uncast, since handleBindWXSwitch only needs a Context
                // to open BindWXActivity.
                handleBindWXSwitch(callbackMessage.context, result);
                break;
            }
            // The count report needs no handling once sent, so its reply is dropped.
            case DO_POST_DIALOG_COUNT: {
                break;
            }
        }
    }
}
