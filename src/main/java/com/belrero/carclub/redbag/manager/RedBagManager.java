/*
 * Requests coupon-pack or integral rewards from the server through one lazily created singleton,
 * then turns each reply into a dialog, toast or event. Each public entry point builds a POST
 * parameter map and wraps it in a CallbackMessage. That message carries one of three private
 * request codes plus context and extra objects. onSuccess switches on the code and routes the
 * reply to handleResult, handleArticleIntegral or an EventBus post. handleResult reads getType
 * from the reply data to pick the coupon-pack or integral path. Trade-order requests consume and
 * reset PayManager's stored partner ID.
 */
package com.belrero.carclub.redbag.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.belrero.carclub.FM.activity.ArticleDetailActivity;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.fuel.activity.FCActivateSuccessActivity;
import com.belrero.carclub.homepage.widget.CoinsTipsPopupWindow;
import com.belrero.carclub.homepage.widget.GoldCoinDialogFragment;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.pay.PayManager;
import com.belrero.carclub.peccancy.PeccancyQueryCarActivity;
import com.belrero.carclub.personal.integral.bean.IntegralDialogBean;
import com.belrero.carclub.personal.integral.view.IntegralGetDialog;
import com.belrero.carclub.personal.integral.view.OnCloseFinishedListener;
import com.belrero.carclub.redbag.bean.HomePageGetRedbag;
import com.belrero.carclub.redbag.bean.RedbagInfo;
import com.belrero.carclub.redbag.listener.GetIntegralSuccessListener;
import com.belrero.carclub.redbag.view.PeccancyhotRedDialog;
import com.belrero.carclub.redbag.view.RedBagMoreDialog;
import com.belrero.carclub.redbag.view.RedBagOneDialog;
import com.belrero.carclub.redbag.view.RedBagShareDialog;
import com.belrero.carclub.unitollbill.activity.MyUnitollBillActivity;
import com.belrero.carclub.unitollbill.bean.GoldCoinInfoBean;
import com.belrero.carclub.unitollrecharge.manager.UnitollManager;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.washcar.activity.PaySuccessNewActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 领取券包或积分
 */

public class RedBagManager implements OKHttpUtil.CustomRequestCallback, OnCloseFinishedListener {
    /**
     * Created by getInstance; the manager keeps no per-request state, since each request carries
     * its own context, scene and flags inside its CallbackMessage.
     */
    private static RedBagManager instance;

    /**
     * Values of the getType field, both sent in requests and read back from reply data in
     * handleResult; GET_TYPE_ALL is not read in this class.
     */
    public static final int GET_TYPE_REDBAG = 1;
    public static final int GET_TYPE_INTEGRAL = 2;
    public static final int GET_TYPE_ALL = 10;

    /**
     * Private request codes stored in CallbackMessage.type so onSuccess knows which handler parses
     * the reply.
     */
    private static final int GET_REDBAG_AND_INTEGRAL = 1;
    private static final int GET_ARTICLE_INTEGRAL = 2;
    private static final int GET_HOMEPAGE_COUPON_NUM = 3;

    /**
     * Scene values from callers; PAY and DEPOSIT_SUCCESS share one value, so integralGetScene maps
     * both to the order type, maps CLICK_REDBAG to an empty integralType, and sends other scene
     * strings unchanged.
     */
    public static final String GET_INTEGRAL_SCENE_PAY = "1";
    public static final String GET_INTEGRAL_SCENE_DEPOSIT_SUCCESS = "1";
    public static final String GET_INTEGRAL_SCENE_CLICK_REDBAG = "2";
    public static final String GET_INTEGRAL_SCENE_REGISTER_SUCCESS = "register";

    //ETC实时账单
    public static final String GET_INTEGRAL_SCENE_UNITOLL_BILL = "etc_real_time";

    //激活ETC成功
    public static final String GET_INTEGRAL_SCENE_ACTIVATE_SUCCESS = "";
    //首次绑定ETC
    public static final String GET_INTEGRAL_SCENE_BIND_CARD = "first_bind_etc";


    //分享资讯
    public static final String GET_INTEGRAL_SCENE_SHARE_ARTICLE = "share_fm";
    //阅读资讯
    public static final String GET_INTEGRAL_SCENE_READ_ARTICLE = "read_fm";
    //查询当月账单
    public static final String GET_INTEGRAL_SCENE_QUERY_MONTHBILL = "each_month_check_bill";

    //点赞资讯
    public static final String GET_INTEGRAL_SCENE_LIKE_ARTICLE = "like_fm";

    //发表评论
    public static final String GET_INTEGRAL_SCENE_DISCUSS_ARTICLE = "discuss_fm";


    private RedBagManager() {

    }

    /**
     * Synchronized so two threads making the first call cannot create two instances.
     */
    public synchronized static RedBagManager getInstance() {
        if (instance == null) {
            instance = new RedBagManager();
        }
        return instance;
    }


    /**
     * 积分的场景统一转换
     *
     * @param scene 传递进来的场景
     * @param type  订单类型
     * @return
     */
    private String integralGetScene(String scene, String type) {
        // Example: scene "1" with type "5" returns "5"; scene "2" returns an empty string;
        // "read_fm" is returned as is; a null or empty scene returns an empty string.
        if (TextUtils.isEmpty(scene)) {
            return "";
        }
        if (GET_INTEGRAL_SCENE_PAY.equals(scene)) {
            return type;
        }
        if (GET_INTEGRAL_SCENE_CLICK_REDBAG.equals(scene)) {
            return "";
        }
        return scene;
    }

    /**
     * 获取资讯的红包积分
     *
     * @param context
     * @param id
     * @param scene
     */
    public void getArticleIntegral(Context context, String id, String scene) {
        // Always asks for integral (getType 2) and keeps scene as the callback value, so
        // handleArticleIntegral can tell a like reply from other article scenes.
        HashMap<String, String> data = new HashMap<>();
        data.put("integralType", scene);
        // 1、领取券包 2、领取积分
        data.put("getType", GET_TYPE_INTEGRAL
                + "");
        data.put("art_id", id);
        sendRequest("https://coupon.example/coupon/gainCoupon", data, GET_ARTICLE_INTEGRAL, context, scene);

    }

    /**
     * 领取积分或券包
     *
     * @param context
     * @param orderId 订单号
     * @param type    业务类型
     */
    public void doPostPaySuccToOrder(Context context, String orderId, String type, String scene, boolean isTradeOrder, int getType) {
        // Defaults effect to true, so the reply's own showType decides whether a dialog or toast
        // appears.
        doPostPaySuccToOrder(context, orderId, type, scene, isTradeOrder, getType, true);

    }

    /**
     * @param context
     * @param orderId
     * @param type
     * @param scene
     * @param isTradeOrder
     * @param getType
     * @param effect       是否有界面效果
     */
    public void doPostPaySuccToOrder(Context context, String orderId, String type, String scene, boolean isTradeOrder, int getType, boolean effect) {
        HashMap<String, String> data = new HashMap<>();
        // For a trade order the order type comes from PayManager's stored partner ID instead of
        // the type argument, and the order ID goes out as tradeId. The ID is reset to -2 right
        // away so a later call does not reuse it.
        if (isTradeOrder) {
            type = String.valueOf(PayManager.getInstance().getPartnerID());
            data.put("tradeId", orderId);
            PayManager.getInstance().setPartnerID(-2);
        } else {
            data.put("orderId", orderId);
        }
        data.put("orderType", type);
        // The mapped scene is sent and also kept in the callback as integralType, while the raw
        // scene is kept to decide whether a refused claim is toasted.
        String integrascene = integralGetScene(scene, type);
        data.put("integralType", integrascene);
        // 1、领取券包 2、领取积分
        data.put("getType", getType + "");
        // effect travels as the string "true" or "false" because handleIntegral compares it with
        // "false" to suppress all feedback.
        String arg = Boolean.toString(effect);
        // The callback objects must stay in the order scene, effect, integralType, since onSuccess
        // reads them by index 0, 1 and 2.
        sendRequest("https://coupon.example/coupon/gainCoupon", data, new CallbackMessage(GET_REDBAG_AND_INTEGRAL, context, this, scene, arg, integrascene));
    }


    public void doPostPaySuccToOrder(Context context, String orderId, String type, String scene, int getType) {
        doPostPaySuccToOrder(context, orderId, type, scene, false, getType);
    }

    public void doPostPaySuccToOrder(Context context, String orderId, String type) {
        // Plain payment path: no scene, not a trade order, coupon pack only.
        doPostPaySuccToOrder(context, orderId, type, "", false, GET_TYPE_REDBAG);
    }

    /**
     * 点击红包领取订单的券包
     */
    public void dopostGainCoupon(Activity activity, String orderId) {
        // The click-redbag scene makes a refused claim show the server message as a toast, and it
        // maps to an empty integralType.
        doPostPaySuccToOrder(activity, orderId, "", GET_INTEGRAL_SCENE_CLICK_REDBAG, false, GET_TYPE_REDBAG);
    }

    /**
     * 首页红包数量、违章红点和回调红包，结果以 HomePageGetRedbag 经 EventBus 发出
     */
    public void doPostGetCouponNum(FragmentActivity activity) {
        // No parameters are sent; the reply is handled in onSuccess under GET_HOMEPAGE_COUPON_NUM.
        sendRequest("https://coupon.example/coupon/getCouponNum", null, new CallbackMessage(GET_HOMEPAGE_COUPON_NUM, activity, this));
    }

    /**
     * Same as the seven-argument overload, except integralType is sent as given rather than
     * derived from scene and type. handleIntegral later checks this same value for the first-bind
     * scene.
     */
    public void doPostPaySuccToOrder(Context context, String orderId, String type, String scene, boolean isTradeOrder, int getType, boolean effect, String integralType) {
        HashMap<String, String> data = new HashMap<>();
        if (isTradeOrder) {
            type = String.valueOf(PayManager.getInstance().getPartnerID());
            data.put("tradeId", orderId);
            PayManager.getInstance().setPartnerID(-2);
        } else {
            data.put("orderId", orderId);
        }
        data.put("orderType", type);
        data.put("integralType", integralType);
        // 1、领取券包 2、领取积分
        data.put("getType", getType + "");
        String arg = Boolean.toString(effect);
        sendRequest("https://coupon.example/coupon/gainCoupon", data, new CallbackMessage(GET_REDBAG_AND_INTEGRAL, context, this, scene, arg, integralType));
    }

    /**
     * 洗车和违章界面主动显示气球
     */
    public void doPostWcAndPeccany(Context context, String id, int type) {
        // Sends the login token and picks the endpoint by type: 2 calls the after-bind-car
        // endpoint, any other value the wash-car after-payment endpoint.
        HashMap<String, String> data = new HashMap<>();
        data.put("token", LoginManager.token);
        data.put("orderId", id);
        String url;
        if (type == 2) {
            url = "https://peccancy.example/home/afterBindCar";
        } else {
            url = "https://washcar.example/washcar/event/afterPayment";
        }
        // With null scene, effect and integralType there is no refusal toast, the server's
        // showType is honoured (null is not "false"), and no first-bind guide opens.
        sendRequest(url, data, new CallbackMessage(GET_REDBAG_AND_INTEGRAL, context, this, null, null, null));
    }

    /**
     * @param url     请求地址
     * @param data    请求参数
     * @param message
     */
    private void sendRequest(String url, HashMap<String, String> data, final CallbackMessage message) {
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, data, message);
    }

    /**
     * @param url     请求地址
     * @param data    请求参数
     * @param type
     * @param context
     * @param scene
     */
    private void sendRequest(String url, HashMap<String, String> data, final int type, final Context context, final String scene) {
        // handleArticleIntegral reads the scene back from message.value.
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, data, new CallbackMessage(type, context, this, scene));
    }


    /**
     * 券包或积分获取结果处理
     *
     * @param response
     * @param context
     * @param scene
     * @param effect
     */
    private void handleResult(String response, Context context, String scene, Object effect, Object integralType) {
        // A reply counts only when code is 0 and data is non-empty; otherwise onCloseFinish runs
        // so a waiting screen can still close.
        int code = StringUtils.getIntFromJson(response, "code");
        String data = StringUtils.getStringFromJson(response, "data");
        if (code == 0 && !TextUtils.isEmpty(data)) {
            // A null context or a false result ends here before getType is read.
            if (isCouponOrIntegral(context, scene, data)) return;
            int type = StringUtils.getIntFromJson(data, "getType");
            if (type == GET_TYPE_REDBAG) {
                handleRedBag(context, data, scene);
            } else if (type == GET_TYPE_INTEGRAL) {
                // No listener is passed on this path; effect and integralType come from the
                // callback objects.
                handleIntegral(context, data, null, effect, integralType);
            }
        } else {
            onCloseFinish(context);
        }
    }

    /**
     * 验证是否券包积分，两者公用同一个接口
     *
     * @param context
     * @param scene
     * @param data
     * @return
     */
    private boolean isCouponOrIntegral(Context context, String scene, String data) {
        // Returns true, meaning stop, for a null context or a false result flag. The server
        // message is toasted only for the click-redbag scene, so claims made after payment fail
        // silently.
        if (context == null) {
            return true;
        }
        boolean result = StringUtils.getBooleanFromJson(data, "result");
        String msg = StringUtils.getStringFromJson(data, "msg");
        if (!result) {
            if (!TextUtils.isEmpty(msg) && !TextUtils.isEmpty(scene) && GET_INTEGRAL_SCENE_CLICK_REDBAG.equals(scene)) {
                MyToast.show(context, msg, Toast.LENGTH_LONG);
            }
            return true;
        }
        return false;
    }

    /**
     * 处理领取券包
     *
     * @param context
     * @param data
     */
    public void handleRedBag(Context context, String data, String scene) {

        // Repeats the check because this method is public and can be called with reply data
        // directly.
        if (isCouponOrIntegral(context, scene, data)) {
            return;
        }

        // coupon_type picks the dialog: 1 shows a single or multi dialog by gain_num, 2 a share
        // dialog for the first coupon, 3 the two banners with the list; other types show nothing.
        // Example: type 1 with gain_num 3 opens RedBagMoreDialog.
        int type = StringUtils.getIntFromJson(data, "coupon_type");
        int num = StringUtils.getIntFromJson(data, "gain_num");
        String banner1 = StringUtils.getStringFromJson(data, "banner_img1");
        String banner2 = StringUtils.getStringFromJson(data, "banner_img2");
        if (num <= 0) {//数量不大于0时不弹窗
            return;
        }
        String desc = StringUtils.getStringFromJson(data, "description");
        List<RedbagInfo> list = StringUtils.getArrayFromJson(data, "coupon_info", RedbagInfo.class);
        // Nothing is shown for a missing or empty coupon list or a finishing screen; the context
        // must be an Activity here.
        if (list == null || list.size() <= 0 || context == null || ((Activity) context).isFinishing()) {
            return;
        }
        if (type == 1) {
            if (num == 1) {
                new RedBagOneDialog(context, desc, num, list).show();
            } else if (num > 1) {
                new RedBagMoreDialog(context, desc, num, list).show();
            }
        } else if (type == 2) {
            RedbagInfo redbagInfo = list.get(0);
            if (redbagInfo == null) {
                return;
            }
            new RedBagShareDialog(context, redbagInfo, desc, num).show();
        } else if (type == 3) {
            new PeccancyhotRedDialog(context, banner1, banner2, list).show();
        }
    }

    /**
     * 处理领取积分
     *
     * @param context
     * @param data
     * @param object
     */
    public void handleIntegral(Context context, String data, GetIntegralSuccessListener object) {
        // Public callers always get effect "true" and no integralType, so the first-bind guide
        // never opens from this overload.
        handleIntegral(context, data, object, "true", null);
    }

    /**
     * 处理获取积分
     *
     * @param context
     * @param data
     * @param object
     * @param effect  有些地方是需要直接显示积分结果弹窗，有些不是
     */
    private void handleIntegral(Context context, String data, GetIntegralSuccessListener object, Object effect, Object integralType) {
        if (isCouponOrIntegral(context, null, data)) {
            return;
        }

        // showType picks the feedback: 1 or 3 open IntegralGetDialog, 2 a bottom toast with msg
        // and title, 4 a bottom toast with msg only. Any other value, including the -1 forced by
        // effect "false", only calls onCloseFinish.
        int showType = StringUtils.getIntFromJson(data, "showType");
        if ("false".equals(effect)) {
            showType = -1;
        }
        if (showType == 1 || showType == 3) {
            IntegralDialogBean integralDialogBean = StringUtils.getObjFromJsonString(data, IntegralDialogBean.class);
            // onCloseFinish is not called in this branch; instead the manager registers itself as
            // the dialog's close listener.
            showIntegralDialog(context, integralDialogBean);
        } else if (showType == 2) {
            String msg = StringUtils.getStringFromJson(data, "msg");
            String title = StringUtils.getStringFromJson(data, "title");
            MyToast.showBottomWithImage(context, 0, msg, title, Toast.LENGTH_LONG);
            onCloseFinish(context);
        } else if (showType == 4) {
            String msg = StringUtils.getStringFromJson(data, "msg");
            MyToast.showBottomWithImage(context, 0, msg, "", Toast.LENGTH_LONG);
            onCloseFinish(context);
        } else {
            onCloseFinish(context);
        }

        // These screen hooks and the listener run whatever showType was, even when no feedback was
        // shown.
        if (context instanceof MyUnitollBillActivity) {
            ((MyUnitollBillActivity) context).updateItemView();
        }

        if (context instanceof FCActivateSuccessActivity) {
            ((FCActivateSuccessActivity) context).getIntegralSuccess();
        }

        // Only the first-bind integral type opens the first-use guide.
        if (integralType != null && GET_INTEGRAL_SCENE_BIND_CARD.equals(integralType)) {
            UnitollManager.getInstance().showFirstUseGuideDialog(context);
        }

        if (object != null) {
            object.getIntegralSuccessListener();
        }

    }

    /**
     * 显示积分弹窗
     *
     * @param context
     * @param integralDialogBean
     */
    private void showIntegralDialog(Context context, IntegralDialogBean integralDialogBean) {
        // Data that fails to parse into a bean shows nothing; the context must be an Activity.
        if (integralDialogBean == null || ((Activity) context).isFinishing()) {
            return;
        }
        IntegralGetDialog dialog = new IntegralGetDialog(context, integralDialogBean);
        dialog.setOnCloseFinishedListener(this);
        dialog.show();
    }


    /**
     * 处理文章积分
     *
     * @param response
     * @param message
     */
    private void handleArticleIntegral(String response, CallbackMessage message) {
        if (message == null) {
            return;
        }
        // Replies with a non-zero code or empty data are dropped without calling onCloseFinish.
        int code = StringUtils.getIntFromJson(response, "code");
        String data = StringUtils.getStringFromJson(response, "data");
        if (code == 0 && !TextUtils.isEmpty(data)) {
            Context context = message.context;
            String scene = message.value;
            // A like reply reaches only ArticleDetailActivity, which gets the integral amount, or
            // -1 when result is false, and draws its own animation instead of a dialog.
            if (scene.equals(GET_INTEGRAL_SCENE_LIKE_ARTICLE)) {//点赞由界面自己显示动画
                if (!(context instanceof ArticleDetailActivity)) {
                    return;
                }
                boolean result = StringUtils.getBooleanFromJson(data, "result");// true or false
                int integral = -1;
                if (result) {
                    String integral1 = StringUtils.getStringFromJson(data, "integral");
                    integral = StringUtils.stringToInt(integral1);
                }
                ((ArticleDetailActivity) context).showLikeAnimation(integral);
            } else {
                // Other article scenes get the standard integral feedback with effect "true".
                handleIntegral(context, data, null);
            }
        }
    }

    /**
     * 金币弹窗处理
     *
     * @param activity
     * @param response
     */
    public void handleCoinsData(FragmentActivity activity, String response) {
        // Stops on a non-zero code or null activity; unparsable data or showType -1 also shows
        // nothing.
        int code = StringUtils.getIntFromJson(response, "code");
        if (code != 0 || activity == null) {
            return;
        }
        String data = StringUtils.getStringFromJson(response, "data");
        int showType = StringUtils.getIntFromJson(data, "showType");
        GoldCoinInfoBean coinInfoBean = StringUtils.getObjFromJsonString(data, GoldCoinInfoBean.class);
        if (coinInfoBean == null || showType == -1) {
            return;
        }
        // showType 1 opens the gold-coin dialog fragment; any other value shows a popup with
        // HTML-styled text built from the coin count.
        if (showType == 1) {
            GoldCoinDialogFragment fragment = GoldCoinDialogFragment.newInstance(coinInfoBean);
            UIUtil.showDialogFragment(activity, fragment, "GoldCoinDialog");
        } else {
            CoinsTipsPopupWindow popupWindow = new CoinsTipsPopupWindow(activity);
            String content = "获得<font color='#ff5c2a'>" + coinInfoBean.getCoins() + "</font>金币";
            popupWindow.showPopWindow(coinInfoBean.getToVipMsg(), content, coinInfoBean.getCoinCenterIndexUrl());
        }
    }

    /**
     * 支付成功界面
     *
     * @param context
     * @param orderId 订单号
     * @param type    订单类型
     * @param feeroll 支付方式
     */
    public void handPayFinish(Activity context, String orderId, String type, int feeroll) {
        // Passes order ID, type and payment way to the pay-success screen.
        Intent intent = new Intent(context, PaySuccessNewActivity.class);
        intent.putExtra("pay_order_id", orderId);
        intent.putExtra("pay_order_type", String.valueOf(type));
        intent.putExtra("paymentWay", feeroll);
        context.startActivity(intent);
        // The caller is finished unless it is MainActivity, so the main screen stays in the back
        // stack.
        if (!(context instanceof MainActivity)){
            context.finish();
        }
    }

    @Override
    public void onSuccess(String response, CallbackMessage message) {
        // Dispatches on the request code set when the request was built.
        switch (message.type) {
            case GET_REDBAG_AND_INTEGRAL: {//券包和积分都走这边
                // Indexes 0 to 2 hold scene, effect and integralType in the order the pay-success
                // and wash-car requests store them.
                String scene = (String) message.objects[0];
                handleResult(response, message.context, scene, message.objects[1], message.objects[2]);
                break;
            }
            case GET_ARTICLE_INTEGRAL: {//文章积分
                handleArticleIntegral(response, message);
            }
            break;
            case GET_HOMEPAGE_COUPON_NUM:
                if (StringUtils.getIntFromJson(response, "code") == 0) {
                    // Posted only when code is 0 and data parses, so subscribers get no event on
                    // failure.
                    HomePageGetRedbag hpRedbag = StringUtils.getObjFromJsonString(StringUtils.getStringFromJson(response, "data"), HomePageGetRedbag.class);
                    if (hpRedbag != null) {
                        EventBus.getDefault().post(hpRedbag);
                    }
                }
                break;

        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {

    }


    @Override
    public void onCloseFinish(Context context) {
        // Only PeccancyQueryCarActivity is finished after integral feedback; other screens stay
        // open.
        if (context instanceof PeccancyQueryCarActivity) {
            ((Activity) context).finish();
        }
    }

}
