/*
 * Routes push-service messages into the app. processCustomMsg turns silent payloads into local
 * broadcasts chosen by their "type" field. onNotificationMsgClicked wraps a tapped notification's
 * payload in a PushData, queues it and reports the tap, then either handles it at once or starts
 * the splash screen with the item left in the queue. processPushData takes one queued item, sends
 * SDK feedback, posts a click count, and opens a page chosen first by type 3, then by a shopping
 * URL, then by a plain URL, then by the numeric type. The page openers share putCountExtra so
 * opened pages receive the same source and batch extras.
 */
package com.belrero.carclub.common.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belrero.carclub.FM.activity.ArticleDetailActivity;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.common.push.PushData;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.main.manager.DataManager;
import com.belrero.carclub.meshpoint.MeshPointActivity;
import com.belrero.carclub.peccancy.PeccancyHomeActivity;
import com.belrero.carclub.personal.cardcoupon.activity.CardCouponsActivity;
import com.belrero.carclub.personal.message.bean.SceneNotifyMsgBean;
import com.belrero.carclub.personal.neworder.activity.NewOrderActivity;
import com.belrero.carclub.personal.orders.activity.UnitollOrderDelActivity;
import com.belrero.carclub.personal.orders.activity.WashCarOrderDelActivity;
import com.belrero.carclub.personal.ucurrency.activity.MyUCoinActivity;
import com.belrero.carclub.personal.unitollcard.activity.MyBindUnitollActivity;
import com.belrero.carclub.splash.SplashActivity;
import com.belrero.carclub.unitollbill.activity.UnitollBillActivity;
import com.belrero.carclub.unitollrecharge.manager.DepositManager;
import com.belrero.carclub.util.DeviceUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.washcar.activity.CleanCarActivity;
import com.belrero.carclub.wxutil.MD5;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;

public class PushManager {
    /**
     * Unbounded FIFO of tapped notifications waiting to be opened; offer never blocks, and poll
     * returns null when it is empty, which processPushData treats as nothing to do.
     */
    LinkedBlockingQueue<PushData> pushQueue = new LinkedBlockingQueue<>();

    /**
     * These flags and the fuel card string are kept on the singleton so other code can set and
     * read them across pages; within this class only their accessors touch them.
     */
    boolean showAnime;
    boolean playSound;
    String fuelCardData;
    boolean showFuelCard;

    /**
     * Set from outside; sendFeedbackMessage appends it to the task id before hashing, so an unset
     * id becomes the text "null" inside the digest input.
     */
    private String clientId;

    private PushManager() {

    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and JVM class
     * initialization makes that happen exactly once.
     */
    private static class ClassHolder {
        private static final PushManager INSTANCE = new PushManager();
    }

    public static PushManager getInstance() {
        return ClassHolder.INSTANCE;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * A null argument makes LinkedBlockingQueue.offer throw NullPointerException; otherwise the
     * item is appended at the tail.
     */
    public void addPushData(PushData pushData) {
        if(pushQueue == null) {
            return;
        }
        pushQueue.offer(pushData);
    }

    /**
     * Removes and returns the oldest item, or null when the queue is empty, so each queued tap is
     * handed out only once.
     */
    public PushData getPushData() {
        if(pushQueue == null) {
            return null;
        }
        return pushQueue.poll();
    }

    /**
     * 处理自定义消息
     *
     * @param context
     * @param payload
     */
    public void processCustomMsg(Context context, String payload) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(payload)) {
            return;
        }
        // Payloads without a "type" end here; a type that matches none of the branches below
        // leaves intent null and nothing is broadcast.
        String type = StringUtils.getStringFromJson(payload, "type");
        if (TextUtils.isEmpty(type)) {
            return;
        }
        Intent intent = null;
        if ("inside".equals(type)) {
            // Unread count for the message center, read as an int from the payload.
            int inside_sum = StringUtils.getIntFromJson(payload, "inside_sum");
            intent = new Intent("messagecenter.refresh");
            intent.putExtra("inside_sum", inside_sum);
        } else if ("zm-fuel".equals(type)) {
            //广播
            intent = new Intent("fuelcard.show");
            // The whole raw JSON is forwarded, so receivers of "fuelcard.show" parse the fuel card
            // fields themselves.
            intent.putExtra("extras", payload);
        } else if ("avatar".equals(type)) {

            String avatar = StringUtils.getStringFromJson(payload, "url");
            intent = new Intent("update.avatar");
            intent.putExtra("avatar", avatar);
        } else if ("nickname".equals(type)) {
            String sex = StringUtils.getStringFromJson(payload, "nickname");
            intent = new Intent("update.nickname");
            intent.putExtra("nickname", sex);
        } else if ("inside_v2".equals(type)) {
            // The full payload is mapped onto SceneNotifyMsgBean and attached as one extra;
            // putExtra accepts it only because the bean is Serializable or Parcelable.
            SceneNotifyMsgBean sceneNotifyMsgBean = StringUtils.getObjFromJsonString(payload, SceneNotifyMsgBean.class);
            intent = new Intent("scene.notify.window");
            intent.putExtra("sceneNotifyMsgBean", sceneNotifyMsgBean);
        } else if ("is_normal_user".equals(type)) {
            String is_normal_user = StringUtils.getStringFromJson(payload, "is_normal_user");
            // Only the exact string "0" produces the dialog broadcast; "1", an empty value or a
            // missing field leaves intent null.
            if ("0".equals(is_normal_user)) {//非正常用户
                intent = new Intent("account.cancellation.dialog");
            }
        }
        if (intent == null) {
            return;
        }
        // LocalBroadcastManager delivers only inside this process, so listeners must register with
        // the same manager for these action strings.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void onNotificationMsgClicked(Context context, String payload, String taskId) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(payload)) {
            return;
        }
        // Task id and feedback action are set after parsing because they come in separately from
        // the payload.
        PushData pushData = new PushData(payload);
        pushData.setTaskId(taskId);
        // This fixed code is later parsed to an int by sendFeedbackMessage; an item queued without
        // an action skips the feedback call.
        pushData.setGtaction("60002");
        PushManager.getInstance().addPushData(pushData);
        ActivityCallbacksManager.getInstance().setBackFromBackground(false);
        // This count is posted at tap time with startup "1", separate from the
        // "Push_click_android" count posted when the item is actually handled.
        String batch = StringUtils.getStringFromJson(payload, "batch");
        HashMap<String, String> extendMap = new HashMap<>();
        extendMap.put("batch", batch);
        extendMap.put("startup", "1");
        NewDataCountManager.getInstance(context).doPostClickCount("Push_click", extendMap);
        // When the app process is running the item is handled now; otherwise SplashActivity starts
        // in a new task and the item stays queued for a later processPushData call.
        if (DeviceUtils.isAppRunning(context)) {
            // The same object is already in the queue, so this setter still affects the queued
            // item. On the cold-start path it is never called, so countClick reports is_online as
            // 2.
            pushData.setOnline(true);
            PushManager.getInstance().processPushData(context);
        } else {

            Intent intent = new Intent(context, SplashActivity.class);
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, which
            // is why every opener below adds it too.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void processPushData(Context context) {
        // Handles only the oldest item, so one call is needed per queued tap.
        PushData pushData = getPushData();
        if (pushData == null) {
            return;
        }
        if (context == null) {
            return;
        }
        // Feedback and counting run before routing, so they happen even for types that open
        // nothing.
        PushManager.getInstance().sendFeedbackMessage(pushData, context);
        // Routing reads pushData's parsed fields, while the openers re-read extras such as "batch"
        // from this raw JSON string.
        String payload = pushData.getExtraStr();
        countClick(context, pushData, "Push_click_android");
        int type = pushData.getType();
        // Precedence: type 3 wins over any URL, then shoppingUrl beats url, then the type switch;
        // a type 6 payload that also has a url opens the web view, not the wash car page.
        if (type == 3) {
            toMessageCenter(context);
            return;
        }
        if (!TextUtils.isEmpty(pushData.getShoppingUrl())) {
            toShoppingMall(context, pushData.getShoppingUrl(), payload);
            return;
        }
        if (!TextUtils.isEmpty(pushData.getUrl())) {
            goToJpWeb(context, pushData.getUrl(), pushData.getTitle(), payload);
            return;
        }
        // Types without a case here, such as 5, 11 or 24, open nothing after the feedback and
        // count.
        switch (type) {
            case 4:
                isVerifyCar(context, payload);
                break;
            case 6:
                toWashCar(context, payload);
                break;
            case 7: {
                String batchCode1 = StringUtils.getStringFromJson(payload, "batch");
                // Instead of putCountExtra, this case passes the same three source keys to
                // DepositManager as one "key==value||..." string; with batch "B1" it ends in
                // "batchCode==B1".
                DepositManager.getInstance().doPostisUnitollToList(context, null, "lastPage==Blank_Page||comeFrom==2||batchCode==" + batchCode1);
                break;
            }
            case 8:
                toAppHomePage(context, payload);
                break;
            case 9:
                toFMChannel(context, payload);
                break;
            case 10:
                toMyself(context, payload);
                break;
            case 13:
            // 13 and 23 both open the bill tab.
            case 23:
                toUnitollBill(context, payload);
                break;
            case 12:
                toBindAllCard(context, payload);
                break;
            case 14:
                toMyOrders(context, payload);
                break;
            case 15:
                toWashcarSureOrder(context, payload);
                break;
            case 16:
                toUCurActivity(context);
                break;
            case 17:
                toCardUpActivity(context, payload);
                break;
            case 18:
                toUnitollCardList(context, payload);
                break;
            case 19:
                toMyOrderList(context);
                break;
            case 20:
                toOrderDetails(context, payload);
                break;
            case 21:
                toUnitollMeshPoint(context, payload);
                break;
            case 22:
                toFMArticleDetail(context, payload);
                break;
            case 25:
                jump(context, payload);
                break;
        }
    }

    /**
     * Sends the task id and an is_online of 1 for items flagged online or 2 otherwise as a JSON
     * extension string, plus the payload's batch; task "t1" handled online gives task_id "t1",
     * is_online "1".
     */
    public void countClick(Context context, PushData pushData, String target) {
        if (context == null || pushData == null) {
            return;
        }
        String payload = pushData.getExtraStr();
        String taskId = pushData.getTaskId();
        int isOnline = pushData.isOnline() ? 1 : 2;
        HashMap map = new HashMap();
        map.put("task_id", taskId);
        map.put("is_online", isOnline + "");
        String extendData = StringUtils.mapAppendToJsonObject(map);
        String batch = StringUtils.getStringFromJson(payload, "batch");
        CountClickManager.getInstance().doPostPushCount(context, target, batch, extendData, CountClickManager.FROM_PUSH);
    }

    /**
     * 按 jump_type 跳转：H5 为 1，其它为 2
     *
     * @param context
     * @param payload
     */
    private void jump(Context context, String payload) {
        // Jumps from the activity currently tracked by ActivityCallbacksManager, not from the
        // passed context, so the new page opens over whatever is in front.
        Activity activity = ActivityCallbacksManager.getInstance().getCurrentActivity();
        String jump_url = StringUtils.getStringFromJson(payload, "jump_url");
        String jump_type = StringUtils.getStringFromJson(payload, "jump_type");
        UIUtil.handlePageJump(activity, "H5".equals(jump_type) ? 1 : 2, jump_url, "", "jumpCmd", "", CountClickManager.FROM_PUSH);
    }

    /**
     * Returns false only when no token is set and a current activity exists, after opening login
     * from it; with a null context or no current activity it returns true and the caller opens its
     * page anyway.
     */
    private boolean isLoginApp(Context context) {
        if (context == null) {
            return true;
        }
        if (TextUtils.isEmpty(LoginManager.token)) {
            Activity activity = ActivityCallbacksManager.getInstance().getCurrentActivity();
            if (activity == null) {
                return true;
            }
            LoginManager.getInstance().toLogin(activity);
            return false;
        }
        return true;
    }

    /**
     * 订单详情
     *
     * @param context
     * @param payload
     */
    private void toOrderDetails(Context context, String payload) {
        // Both ids are passed on as strings under the unitollorder_ keys the detail page uses.
        String orderId = StringUtils.getStringFromJson(payload, "order_id");
        String order_type = StringUtils.getStringFromJson(payload, "order_type");
        Intent intent = new Intent(context, UnitollOrderDelActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("unitollorder_id", orderId);
        intent.putExtra("unitollorder_type", order_type);
        putCountExtra(intent, payload);
        context.startActivity(intent);
    }

    /**
     * 我的订单列表页
     *
     * @param context
     */
    private void toMyOrderList(Context context) {
        Intent intent = new Intent(context, NewOrderActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // No count extras here; the list gets isNeedToMain and order type "11" instead.
        intent.putExtra("isNeedToMain", true);
        intent.putExtra("myOrderType", "11");
        context.startActivity(intent);
    }

    /**
     * 车辆违章查询
     *
     * @param context
     * @param payload
     */
    private void isVerifyCar(Context context, String payload) {
        if (!isLoginApp(context)) {
            return;
        }
        Intent intent = new Intent(context, PeccancyHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        putCountExtra(intent, payload);
        context.startActivity(intent);
    }

    /**
     * 消息中心
     *
     * @param context
     */
    private void toMessageCenter(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // Shares tab position 4 with toMyself; only the "message" isPush extra sets this apart,
        // and no count extras are added.
        intent.putExtra("pos", 4);
        intent.putExtra("isPush", "message");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 通用H5页面
     *
     * @param context
     * @param jphomeUrl 连接
     * @param title     标题
     */
    private void goToJpWeb(Context context, String jphomeUrl, String title, String payload) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", jphomeUrl);
        intent.putExtra("title", title);
        putCountExtra(intent, payload);
        context.startActivity(intent);
    }

    /**
     * 洗车页
     * type=6
     *
     * @param context
     */
    private void toWashCar(Context context, String payload) {
        Intent intent = new Intent(context, CleanCarActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        putCountExtra(intent, payload);
        context.startActivity(intent);
    }


    /**
     * 洗车订单详情
     *
     * @param context
     * @param payload
     */
    private void toWashcarSureOrder(Context context, String payload) {
        String orderId = StringUtils.getStringFromJson(payload, "order_id");
        Intent intent = new Intent(context, WashCarOrderDelActivity.class);
        intent.putExtra("carorder_id", orderId);
        // The wash car order type is always sent as the string "0".
        intent.putExtra("carorder_type", String.valueOf(0));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        putCountExtra(intent, payload);
        context.startActivity(intent);
    }

    /**
     * 首页
     *
     * @param context
     */
    private void toAppHomePage(Context context, String payload) {
        Intent intent = new Intent(context, MainActivity.class);
        // Tab positions used in this class: 1 for home and bill, 2 for the mall, 3 for FM, 4 for
        // personal and message center.
        intent.putExtra("pos", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        putCountExtra(intent, payload);
        context.startActivity(intent);

    }

    /**
     * 商城
     *
     * @param context
     * @param url
     */
    private void toShoppingMall(Context context, String url, String payload) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("pos", 2);
        // The mall URL travels through DataManager rather than an intent extra, so MainActivity
        // must read it from there when tab 2 opens.
        DataManager.getInstance().setShoppingMall_url(url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        putCountExtra(intent, payload);
        context.startActivity(intent);
    }

    /**
     * FM频道
     *
     * @param context
     */
    private void toFMChannel(Context context, String payload) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("pos", 3);
        intent.putExtra("fm_homepage_source", "PUSH");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        putCountExtra(intent, payload);
        context.startActivity(intent);
    }

    /**
     * 个人中心
     *
     * @param context
     */
    private void toMyself(Context context, String payload) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("pos", 4);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        putCountExtra(intent, payload);
        context.startActivity(intent);
    }

    /**
     * 绑定高速卡
     *
     * @param context
     * @param station
     */
    private void toBindAllCard(Context context, String station) {
        if (!isLoginApp(context)) {
            return;
        }
        Intent intent = new Intent(context, MyBindUnitollActivity.class);
        Bundle bundle = new Bundle();
        // The station argument is the whole payload from processPushData; it is stored in the
        // bundle and also read for the batch code.
        bundle.putString("station", station);
        bundle.putString("entranceType", "unitollbill");
        intent.putExtra("unbill", bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        putCountExtra(intent, station);
        context.startActivity(intent);

    }

    /**
     * 高速账单
     *
     * @param context
     * @param station
     */
    private void toUnitollBill(Context context, String station) {
        if (!isLoginApp(context)) {
            return;
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("pos", 1);
        intent.putExtra("isPush", "unitollbill");
        // The whole payload goes under the key spelled "unitollStaion"; receivers must read that
        // exact key.
        intent.putExtra("unitollStaion", station);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        putCountExtra(intent, station);
        context.startActivity(intent);
    }

    /**
     * 我的订单
     *
     * @param context
     */
    private void toMyOrders(Context context, String payload) {
        Intent intent = new Intent(context, NewOrderActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        putCountExtra(intent, payload);
        context.startActivity(intent);
    }

    /**
     * 我的U币
     *
     * @param context
     */
    private void toUCurActivity(Context context) {
        if (!isLoginApp(context)) {
            return;
        }
        // Unlike the coupon and card list pages, this opener adds no count extras.
        Intent intent = new Intent(context, MyUCoinActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 卡券
     *
     * @param context
     */
    private void toCardUpActivity(Context context, String payload) {
        if (!isLoginApp(context)) {
            return;
        }
        Intent intent = new Intent(context, CardCouponsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        putCountExtra(intent, payload);
        context.startActivity(intent);
    }

    /**
     * 速通卡列表
     *
     * @param context
     */
    private void toUnitollCardList(Context context, String payload) {
        if (!isLoginApp(context)) {
            return;
        }
        Intent intent = new Intent(context, UnitollBillActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        putCountExtra(intent, payload);
        context.startActivity(intent);
    }

    /**
     * 网点列表
     *
     * @param context
     */
    private void toUnitollMeshPoint(Context context, String payload) {
        Intent intent = new Intent(context, MeshPointActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        putCountExtra(intent, payload);
        context.startActivity(intent);
    }

    /**
     * FM文章详情
     *
     * @param context
     * @param payload
     */
    private void toFMArticleDetail(Context context, String payload) {
        String fm_id = StringUtils.getStringFromJson(payload, "fm_id");
        // fm_type is parsed with stringToInt, and only the value 3 adds articleType 1.
        int fm_type = StringUtils.stringToInt(StringUtils.getStringFromJson(payload, "fm_type"));
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("article_id", fm_id);
        intent.putExtra("myTYPE", fm_type);
        if (fm_type == 3) {
            int articleType = 1;
            intent.putExtra("articleType", articleType);
        }
        intent.putExtra("specifyBack", 1);
        intent.putExtra("fm_homepage_source", "PUSH");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        putCountExtra(intent, payload);
        context.startActivity(intent);
    }

    /**
     * Adds the three source extras shared by the openers: a blank last page, FROM_PUSH as origin,
     * and the payload's "batch" value as batch code.
     */
    private void putCountExtra(Intent intent, String payload) {
        String batchCode = StringUtils.getStringFromJson(payload, "batch");
        intent.putExtra("lastPage", CountClickManager.PAGE_SOURCE_BLANK);
        intent.putExtra("comeFrom", CountClickManager.FROM_PUSH);
        intent.putExtra("batchCode", batchCode);
    }

    public boolean getShowAnime() {
        return showAnime;
    }

    public void setShowAnime(boolean showAnime) {
        this.showAnime = showAnime;
    }

    public boolean getPlaySound() {
        return playSound;
    }

    public void setPlaySound(boolean playSound) {
        this.playSound = playSound;
    }

    public String getFuelCardData() {
        return fuelCardData;
    }

    public void setFuelCardData(String data) {
        this.fuelCardData = data;
    }

    public boolean getShowFuelCard() {
        return showFuelCard;
    }

    public void setShowFuelCard(boolean showFuelCard) {
        this.showFuelCard = showFuelCard;
    }

    /**
     * Reports an MD5 digest of taskId + clientId together with the action code to the igexin push
     * SDK.
     */
    public void sendFeedbackMessage(PushData pushTransmissionBean, Context context) {
        if(pushTransmissionBean == null) {
            return;
        }
        if(context == null) {
            return;
        }
        try {
            String taskId = pushTransmissionBean.getTaskId();
            String actionId = pushTransmissionBean.getGtaction();
            String md5 = MD5.getMessageDigestUP((taskId + clientId).getBytes());
            // A null action skips the SDK call; a non-numeric one throws NumberFormatException,
            // which the catch below logs like any SDK failure.
            if (actionId != null) {
                int action = Integer.parseInt(actionId);
                boolean result = com.igexin.sdk.PushManager.getInstance().sendFeedbackMessage(context, taskId, md5, action);
                Log.i("PushManager", "count: " + result);
            }

        } catch (Exception E) {
            Log.i("PushManager", "通知点击回传失败: " + E.toString());
        }
    }
}
