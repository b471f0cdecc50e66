/*
 * Runs the toll-card binding, recharge-entry and card-status checks. Each public doPost or request
 * method builds a parameter map and posts it through sendRequest. The call is tagged with a
 * request code, and any extra context is packed into the CallbackMessage object array. onSuccess
 * switches on that code, casts the objects back by position and hands them to a private handler.
 * The handler reads code, msg and data from the JSON, then shows a dialog, starts an activity,
 * posts an EventBus event or calls a listener. Plate lookup can chain into a bind check:
 * requestQueryOneUnitollCard, then handleQueryOneUnitollCard, then doPostIsBindCard, then
 * handleUnitollCardBindState.
 */
package com.belrero.carclub.unitollrecharge.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.common.event.H5CommandEvent;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.manager.PushManager;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.personal.mycar.activity.MyCarArchivesActivity;
import com.belrero.carclub.personal.mycar.activity.MyCarListActivity;
import com.belrero.carclub.unitollbill.activity.MyUnitollBillActivity;
import com.belrero.carclub.unitollbill.activity.MyUnitollWeekBillActivity;
import com.belrero.carclub.unitollbill.activity.UnitollBillActivity;
import com.belrero.carclub.unitollrecharge.activity.AddUnitollCardActivity;
import com.belrero.carclub.unitollrecharge.activity.DepositPayMoneyActivity;
import com.belrero.carclub.unitollrecharge.activity.MatchUnitollCardListActivity;
import com.belrero.carclub.unitollrecharge.activity.UnitollRechargeListActivity;
import com.belrero.carclub.unitollrecharge.bean.MatchUnitollCardBean;
import com.belrero.carclub.unitollrecharge.event.UnitollCardEvent;
import com.belrero.carclub.unitollrecharge.linstener.AddUnitollCardSuccessListener;
import com.belrero.carclub.unitollrecharge.linstener.IsShowSelfHelpListener;
import com.belrero.carclub.unitollrecharge.view.BindCardRemindDialog;
import com.belrero.carclub.unitollrecharge.view.CancellationCardRemindDialog;
import com.belrero.carclub.unitollrecharge.view.FirstUseGuideDialog;
import com.belrero.carclub.unitollrecharge.view.UnBindCardRemindDialog;
import com.belrero.carclub.util.ExitAppUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Every request this class sends passes this instance as the callback, so all responses come back
 * to onSuccess or onFailure here and are told apart only by the request code.
 */
public class UnitollManager implements OKHttpUtil.CustomRequestCallback {

    /**
     * Request codes travel in CallbackMessage.type and are matched in the onSuccess switch, so
     * each value must stay distinct from the others.
     */
    private final static int REQUEST_CHECK_DEVICE = 1;
    private final static int REQUEST_UNITOLL_COUNT = 2;
    private final static int REQUEST_IS_ALL_LOAD_CARD = 5;
    private final static int REQUEST_CHECK_NEW_USER = 4;
    private final static int REQUEST_CHECK_ORDER_IS_WSD = 6;
    private final static int REQUEST_ADD_UNITOLL_CARD = 7;
    private final static int REQUEST_IS_BIND_CARD = 8;
    private final static int REQUEST_QUERY_ONE_UNITOLL_CARD = 9;
    private final static int REQUEST_CHECK_UNITOLL_CARD_STATUS = 10;

    //车牌颜色的取值
    public static final String COLOR_BLUE = "02";
    /**
     * Plate colour codes are compared with exact string equality in getLicensePlateColorText, so
     * the green code must arrive as "4": "04" would match nothing and give an empty label.
     */
    public static final String COLOR_YELLOW = "01";
    public static final String COLOR_BLACK = "06";
    public static final String COLOR_WHITE = "98";
    public static final String COLOR_BLUE_WHITE = "97";
    public static final String COLOR_GREEN = "4";
    public static final String COLOR_YELLOW_GREEN = "5";

    /**
     * Display labels returned by getLicensePlateColorText, each paired with the colour code of the
     * same name above.
     */
    public static final String LABEL_COLOR_BLUE = "蓝牌";
    public static final String LABEL_COLOR_YELLOW = "黄牌";
    public static final String LABEL_COLOR_BLACK = "黑牌";
    public static final String LABEL_COLOR_WHITE = "白牌";
    public static final String LABEL_COLOR_BLUE_WHITE = "蓝白渐变色";
    public static final String LABEL_COLOR_GREEN = "渐变绿色";
    public static final String LABEL_COLOR_YELLOW_GREEN = "黄绿双拼色";

    /**
     * 统计事件编码
     */
    public static final String YTKCZ_01_181 = "YTKCZ01_181";
    public static final String YTKCZ_02_181 = "YTKCZ02_181";
    public static final String YTKCZ_03_181 = "YTKCZ03_181";
    public static final String YTKCZ_04_181 = "YTKCZ04_181";
    public static final String YTKCZ_05_181 = "YTKCZ05_181";
    public static final String YTKCZ_06_181 = "YTKCZ06_181";
    public static final String YTKCZ_07_181 = "YTKCZ07_181";
    public static final String YTKCZ_08_181 = "YTKCZ08_181";
    public static final String YTKCZ_09_181 = "YTKCZ09_181";
    public static final String YTKCZ_10_181 = "YTKCZ10_181";
    public static final String YTKCZ_11_181 = "YTKCZ11_181";
    public static final String YTKCZ_12_181 = "YTKCZ12_181";
    public static final String YTKCZ_13_181 = "YTKCZ13_181";
    public static final String YTKCZ_14_181 = "YTKCZ14_181";
    public static final String YTKCZ_15_181 = "YTKCZ15_181";
    public static final String YTKCZ_16_181 = "YTKCZ16_181";
    public static final String YTKCZ_17_181 = "YTKCZ17_181";
    public static final String YTKCZ_18_181 = "YTKCZ18_181";
    public static final String YTKCZ_19_181 = "YTKCZ19_181";
    public static final String YTKCZ_20_181 = "YTKCZ20_181";
    public static final String YTKCZ_21_181 = "YTKCZ21_181";
    public static final String YTKCZ_22_181 = "YTKCZ22_181";
    public static final String YTKCZ_23_181 = "YTKCZ23_181";
    public static final String YTKCZ_24_181 = "YTKCZ24_181";
    public static final String YTKCZ_25_181 = "YTKCZ25_181";
    public static final String YTKCZ_26_182 = "YTKCZ26_182";
    public static final String YTKCZ_27_182 = "YTKCZ27_182";

    /**
     * 统计事件编码
     */
    public static final String YTKCZ01_182 = "YTKCZ01_182";
    public static final String YTKCZ04_182 = "YTKCZ04_182";
    public static final String YTKCZ07_182 = "YTKCZ07_182";
    public static final String YTKCZ08_182 = "YTKCZ08_182";
    public static final String YTKCZ11_182 = "YTKCZ11_182";
    public static final String YTKCZ12_182 = "YTKCZ12_182";
    public static final String YTKCZ13_182 = "YTKCZ13_182";
    public static final String YTKCZ14_182 = "YTKCZ14_182";
    public static final String YTKCZ15_182 = "YTKCZ15_182";
    public static final String YTKCZ_001_186 = "YTKCZ_001_186";
    public static final String YTKCZ_003_186 = "YTKCZ_003_186";
    public static final String YTKCZ_004_186 = "YTKCZ_004_186";

    //绑卡类型的Intent键
    public static final String BIND_UNITOLL_CARD_TYPE_NAME = "BIND_CARD_TYPE_NAME";

    /**
     * The single shared instance, created on the first getInstance call; the flag fields below
     * therefore belong to the whole app rather than to one screen.
     */
    private static UnitollManager instance;

    //标记绑卡入口
    private String bindCardEntry = "";
    /**
     * bindCardEntry starts as an empty string and is only stored and returned here, for other
     * screens to set and read.
     */
    private boolean isAddCarAndCardTogether = false;//车卡联合添加方式
    private boolean isCloseCourseTips = false;//关闭etc教程小窗

    /**
     * Private, so getInstance is the only way to obtain the manager.
     */
    private UnitollManager() {

    }

    /**
     * Creates the instance on first use and returns the same object afterwards, so a flag set
     * through any setter is seen by every later caller.
     */
    public static UnitollManager getInstance() {
        if (instance == null)
            instance = new UnitollManager();
        return instance;
    }

    public String getBindCardEntry() {
        return bindCardEntry;
    }

    public void setBindCardEntry(String bindCardEntry) {
        this.bindCardEntry = bindCardEntry;
    }

    public boolean isAddCarAndCardTogether() {
        return isAddCarAndCardTogether;
    }

    public void setAddCarAndCardTogether(boolean addCarAndCardTogether) {
        isAddCarAndCardTogether = addCarAndCardTogether;
    }

    public boolean isCloseCourseTips() {
        return isCloseCourseTips;
    }

    public void setCloseCourseTips(boolean closeCourseTips) {
        isCloseCourseTips = closeCourseTips;
    }

    /**
     * 检查该账号下卡状态
     *
     * @param activity
     * @param unitollCardNum 卡号
     * @param code
     * @param isCheckBind    是否检查绑定
     */
    public void doPostCheckCardStatus(Context activity, String unitollCardNum, String code, boolean isCheckBind, String source, String priority, String jlyNo, String bindTypeSource) {
        // Both endpoints send only card_no and share REQUEST_CHECK_UNITOLL_CARD_STATUS, so either
        // answer goes through handleCheckUnitollCardStatus; isCheckBind only picks the URL.
        String url = "";
        if (isCheckBind) {
            url = "https://api-unitoll.example/v3/bind-car/checkCardBind";
        } else {
            url = "https://api-unitoll.example/v3/bind-car/checkCardStatus";
        }
        HashMap<String, String> headpamer = new HashMap<>();
        headpamer.put("card_no", unitollCardNum);
        // The six trailing values are packed in this order, code first and bindTypeSource last,
        // and onSuccess unpacks them by position, so reordering either side shifts every argument.
        // The context must be an Activity, because onSuccess casts it to one for this request.
        sendRequest(url, headpamer, REQUEST_CHECK_UNITOLL_CARD_STATUS, activity, code, unitollCardNum, source, priority, jlyNo, bindTypeSource);
    }


    /**
     * 不使用
     *
     * @param activity
     * @param cardInfo
     */
    private void doPostFetchMac(Context activity, String cardInfo) {
        HashMap<String, String> headpamer = new HashMap<String, String>();
        headpamer.put("cardno", DepositManager.getInstance().getCardNum());
        sendRequest("https://api-unitoll.example/recharge/checkUserDevice", headpamer, REQUEST_CHECK_DEVICE, activity, cardInfo, "");
    }

    //提交UV/PV
    public void doPostPvUv(Context context, String event) {
        // Returns without sending anything when context is null.
        if (context == null)
            return;
        // The push client id goes into the payload as the _id field.
        String client_id = PushManager.getInstance().getClientId();
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("siteid", "1");
        dataMap.put("_id", client_id);
        // The event is wrapped as a one-element JSON array string: "YTKCZ01_181" is sent as
        // ["YTKCZ01_181"].
        dataMap.put("event", "[\"" + event + "\"]");
        dataMap.put("os", "2");
        // This posts to the analytics host directly rather than through sendRequest. It is tagged
        // REQUEST_UNITOLL_COUNT, for which onSuccess has no case, so a successful reply only
        // reaches the default log line.
        OKHttpUtil.sendRequest("https://api-tongji.example/s", OKHttpUtil.HttpMethod.POST, dataMap,
                new CallbackMessage(REQUEST_UNITOLL_COUNT, context, this));
    }

    /**
     * 判断是否是初次充值用户
     *
     * @param context
     * @param plateNumber
     * @param lastPage    标记页面
     */
    public void doPostFetchNewUser(Context context, String plateNumber, boolean isFinish, String lastPage) {

        // The plateNumber argument is sent under the card_no key. isFinish and lastPage are packed
        // in that order for handPostFetchNewUser.
        HashMap<String, String> headpamer = new HashMap<>();
        headpamer.put("card_no", plateNumber);
        sendRequest("https://api-unitoll.example/user/userRechargeInfo", headpamer, REQUEST_CHECK_NEW_USER, context, isFinish, lastPage);
    }

    /**
     * 判断是否显示自充值
     */
    public void doPostIsSelfHelp(Context context, IsShowSelfHelpListener addUnitollCardSuccessListener) {
        // Sends no parameters. The listener is packed at objects[0], followed by an empty string
        // that onSuccess does not read.
        sendRequest("https://api-unitoll.example/card/isAllowLoad", null, REQUEST_IS_ALL_LOAD_CARD, context, addUnitollCardSuccessListener, "");
    }

    public void doPostIsWSDOrder(Context context, String orderId, IsShowSelfHelpListener addUnitollCardSuccessListener) {
        HashMap<String, String> headpamer = new HashMap<>();
        headpamer.put("orderId", orderId);
        // The reply reaches handPostIsWSDOrder, which calls the listener with tag 2, while
        // doPostIsSelfHelp replies with tag 1, so one listener can serve both requests.
        sendRequest("https://api-unitoll.example/splitrule/check-invalid-order", headpamer, REQUEST_CHECK_ORDER_IS_WSD, context, addUnitollCardSuccessListener, "");
    }

    /**
     * 绑定用户与卡号
     *
     * @param context
     * @param type                  绑定类型
     * @param phoneNumber           手机号码
     * @param unitollCardNum        粤通卡号
     * @param code                  绑定验证码
     * @param licensePlate          车牌
     * @param licensePlateColorName 车牌颜色
     */
    public void doPostBindUnitollCard(Context context, int type, String phoneNumber, String unitollCardNum,
                                      String code, String licensePlate, String licensePlateColorName, AddUnitollCardSuccessListener addUnitollCardSuccessListener) {
        HashMap<String, String> headpamer = new HashMap<>();
        // A type of 0 is sent as an empty string and any other value as decimal text; for example,
        // 3 is sent as "3".
        String strType = type == 0 ? "" : type + "";
        headpamer.put("type", strType);
        headpamer.put("phone", phoneNumber);
        headpamer.put("card_no", unitollCardNum);
        headpamer.put("code", code);
        headpamer.put("plate_number", licensePlate);
        headpamer.put("vehicle_color", licensePlateColorName);
        // The reply goes to handleAddUnitollCard, which calls the listener only when the server
        // code is 0.
        sendRequest("https://api-unitoll.example/v3/bind-car/unified-bind-card", headpamer, REQUEST_ADD_UNITOLL_CARD, context, addUnitollCardSuccessListener, "");
    }

    /**
     * 查询车牌下的卡
     */
    public void requestQueryOneUnitollCard(Context context, String licensePlate, String licensePlateColorName, String source, String priority, String jlyNo, int addType, String bindTypeSource) {
        HashMap<String, String> headpamer = new HashMap<>();
        headpamer.put("plate_number", licensePlate);
        headpamer.put("vehicle_color", licensePlateColorName);
        // addType is sent as decimal text and also packed as a String at objects[1], because
        // handleQueryOneUnitollCard compares it with "2". The MatchUnitollCardBean built from
        // plate, colour and addType is packed first, so a later bind check can reuse the plate and
        // colour.
        headpamer.put("type", addType + "");
        sendRequest("https://api-unitoll.example/v3/bind-car/get-card-by-license", headpamer, REQUEST_QUERY_ONE_UNITOLL_CARD, context, new MatchUnitollCardBean(licensePlate, licensePlateColorName, addType), addType + "", source, priority, jlyNo, bindTypeSource);
    }

    /**
     * 根据卡号判断是否绑定车牌
     *
     * @param context
     * @param oneCard
     */
    public void doPostIsBindCard(Context context, String oneCard, MatchUnitollCardBean matchUnitollCardBean, String source, String priority, String jlyNo, String bindTypeSource) {
        HashMap<String, String> headpamer = new HashMap<>();
        String url = "";
        // A null bean means a check by card number alone, sent to the isBindCard endpoint under
        // the cardNo key. With a bean, card_no, colour and plate go to the v3 endpoint. Both share
        // REQUEST_IS_BIND_CARD and the same handler.
        if (matchUnitollCardBean == null) {
            headpamer.put("cardNo", oneCard);
            url = "https://api-unitoll.example/card/isBindCard";
        } else {
            headpamer.put("card_no", oneCard);
            headpamer.put("vehicle_color", matchUnitollCardBean.getColor());
            headpamer.put("plate_number", matchUnitollCardBean.getLicense());
            url = "https://api-unitoll.example/v3/bind-car/is-bind-card";
        }
        // The bean is packed even when it is null, because handleUnitollCardBindState uses null to
        // choose the tab label of the add-card screen.
        sendRequest(url, headpamer, REQUEST_IS_BIND_CARD, context, matchUnitollCardBean, oneCard, source, priority, jlyNo, bindTypeSource);
    }

    private void handleIsShowSelfHelp(String json, Context context, IsShowSelfHelpListener addUnitollCardSuccessListener) {
        // A nonzero code shows the server msg and returns without calling the listener.
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        if (code != 0) {
            UIUtil.showMessage(context, msg);
            return;
        }
        String data = StringUtils.getStringFromJson(json, "data");
        int option_type = StringUtils.getIntFromJson(data, "option_type");
        //option_type 为1时不显示自充值
        boolean isShowSuelfHelp = option_type == 1 ? false : true;
        if (addUnitollCardSuccessListener != null) {
            // The second argument, 1, marks this answer as the self-help check.
            addUnitollCardSuccessListener.isShowSelfHelpListener(isShowSuelfHelp, 1);
        }
    }

    private void handPostIsWSDOrder(String json, Context context, IsShowSelfHelpListener addUnitollCardSuccessListener) {
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        if (code != 0) {
            UIUtil.showMessage(context, msg);
            return;
        }
        String data = StringUtils.getStringFromJson(json, "data");
        // A data type of 1 reports false and any other value reports true, under tag 2.
        boolean isWsdOrder = StringUtils.getIntFromJson(data, "type") == 1 ? false : true;
        if (addUnitollCardSuccessListener != null) {
            addUnitollCardSuccessListener.isShowSelfHelpListener(isWsdOrder, 2);
        }
    }

    /**
     * 添加粤通卡和车牌
     */
    private void handleAddUnitollCard(String json, Context context, AddUnitollCardSuccessListener addUnitollCardSuccessListener) {
        // On a nonzero code the user sees the add-failed dialog with the server msg, a Bind_fail
        // click is counted, and the listener is not called.
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        if (code != 0) {
            showAddFailDialog(context, msg);
            NewDataCountManager.getInstance(context).doPostClickCount("Bind_fail");
            return;
        }
        // The boolean data field is passed to the listener as the success flag.
        boolean data = StringUtils.getBooleanFromJson(json, "data");
        if (addUnitollCardSuccessListener != null) {
            addUnitollCardSuccessListener.addUnitollCardSuccess(data);
        }
    }

    /**
     * 处理，判断该粤通卡是否绑定
     */
    private void handleUnitollCardBindState(String json, Context context, MatchUnitollCardBean matchUnitollCardBean, String unitollCardNum, String source, String priority, String jlyNo, String bindTypeSource) {
        // Handles REQUEST_IS_BIND_CARD. Query-failure codes lead to the manual-entry dialog, code
        // 0 branches on whether the card is bound, and any other code shows the add-failed dialog.
        int code = StringUtils.getIntFromJson(json, "code");
        String data = StringUtils.getStringFromJson(json, "data");
        String msg = StringUtils.getStringFromJson(json, "msg");
        //code为-90或-109时查询失败
        if (code == -109 || code == -90) {
            showQueryFailDialog(context, source, priority, jlyNo, bindTypeSource);
        } else if (code == 0) {
            //type 为1时已绑定
            int type = StringUtils.getIntFromJson(data, "type");
            String phone = StringUtils.getStringFromJson(data, "phone");
            if (type == 1) {
                // Sets the global bind result; handPostFetchNewUser clears it again when it opens
                // the first-recharge guide page.
                Constant.bindCardResult = true;
                EventBus.getDefault().post(new H5CommandEvent("finishedBack"));
                //点击量统计
                NewDataCountManager.getInstance(context).doPostClickCount("Bind_success");
                // Builds the bind-success page URL by appending four parameters, where an empty
                // source or priority becomes "1". For example, source "" and priority "3" give
                // source=1 and priority=3, while bindTypeSource and jly_no are appended as given.
                UIUtil.gotoJpWeb(context, StringUtils.urlAppendParam(StringUtils.urlAppendParam(StringUtils.urlAppendParam(StringUtils.urlAppendParam("https://chewu.example/common/dist/bind_success?setHeadView=0", "source", TextUtils.isEmpty(source) ? "1" : source), "bind_type_source", bindTypeSource), "priority", TextUtils.isEmpty(priority) ? "1" : priority), "jly_no", jlyNo), null, null);
                // After a successful bind, ExitAppUtils is asked to drop the add-card and
                // card-match activities.
                ExitAppUtils.getInstance().delActivity(AddUnitollCardActivity.class);
                ExitAppUtils.getInstance().delActivity(MatchUnitollCardListActivity.class);
            } else {
                // The card is not bound yet, so the add-card screen opens in show type 3, carrying
                // the tracking fields, the card number and the phone returned by the server.
                Intent intent = new Intent(context, AddUnitollCardActivity.class);
                intent.putExtra("pageViewShowType", 3);
                intent.putExtra("bindCardOrCarSource", source);
                intent.putExtra("bindTypeSource", bindTypeSource);
                intent.putExtra("bindCardOrCarPriority", priority);
                intent.putExtra("bindCardOrCarJlyNo", jlyNo);
                intent.putExtra("unitollCardNum", unitollCardNum);
                intent.putExtra("phoneNumber", phone);
                // The tab label depends on the bean. A null bean (lookup by card number) gets
                // "车牌匹配". A bean with an empty card_no gets "手动添加". Any other bean gets no label
                // extra. The plate info is attached whenever the bean is non-null.
                if (matchUnitollCardBean == null) {
                    intent.putExtra("tabRightBtnTextContent", "车牌匹配");
                } else {
                    if (TextUtils.isEmpty(matchUnitollCardBean.getCard_no()))
                        intent.putExtra("tabRightBtnTextContent", "手动添加");
                    intent.putExtra("licensePlateInfo", matchUnitollCardBean);
                }
                // The server's bind type is forwarded under the shared Intent key.
                intent.putExtra(UnitollManager.BIND_UNITOLL_CARD_TYPE_NAME, type);
                context.startActivity(intent);
                // The screen that started the check is finished only when it is
                // MyUnitollBillActivity.
                if (context instanceof MyUnitollBillActivity) {
                    ((MyUnitollBillActivity) context).finish();
                }
            }
        } else {
            // Any code other than 0, -90 or -109 shows the add-failed dialog and counts a
            // Bind_fail click.
            showAddFailDialog(context, msg);
            NewDataCountManager.getInstance(context).doPostClickCount("Bind_fail");
        }
    }

    /**
     * 添加失败弹出框
     */
    private void showAddFailDialog(final Context context, String msg) {
        // A null context shows no dialog.
        if (context == null) {
            return;
        }
        // Built with variant 3. Confirm only dismisses the dialog and cancel does nothing.
        final UnifiedPromptDialog addFailDialog = new UnifiedPromptDialog(context, 3);
        addFailDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {

            @Override
            public void doConfirm() {
                UIUtil.dismissDialog(context, addFailDialog);
            }

            @Override
            public void doCancel() {
            }
        });
        // The dialog is shown first and its texts and colours are set afterwards, on the dialog
        // already on screen.
        UIUtil.showDialog(context, addFailDialog);
        addFailDialog.setTitle("添加失败");
        addFailDialog.setTitleText(msg);
        addFailDialog.setTitleTextColor(0xff666666);
        addFailDialog.setTitleTextSize(14);
        addFailDialog.setSecondbtnText("确认");
        addFailDialog.setSecondBtnTextColor(R.color.my_ff5c2a);
    }

    /**
     * 判断是否是初次充值用户处理
     *
     * @param json
     * @param context
     */
    private void handPostFetchNewUser(String json, Context context, boolean isFinish, String lastPage) {
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        if (code == 0) {
            String data = StringUtils.getStringFromJson(json, "data");
            int hasLoadDevice = StringUtils.getIntFromJson(data, "has_load_device");
            int hasEtcTachograph = StringUtils.getIntFromJson(data, "has_etc_tachograph");
            String pageUrl = StringUtils.getStringFromJson(data, "front_page_url");
            // If either flag equals 1, the user has recharged before and goes straight to the pay
            // screen, with lastPage added only when non-empty. Otherwise front_page_url opens as a
            // web page titled "ETC服务", and the bind result flag is reset.
            if (hasLoadDevice == 1 || hasEtcTachograph == 1) {
                //非首次充值流程，直接跳转界面
                Intent intent = new Intent(context, DepositPayMoneyActivity.class);
                if (!TextUtils.isEmpty(lastPage)) {
                    intent.putExtra("lastPage", lastPage);
                }
                context.startActivity(intent);
            } else {
                UIUtil.gotoJpWeb(context, pageUrl, "ETC服务", null);
                if (Constant.bindCardResult)
                    Constant.bindCardResult = false;
            }
            // With isFinish true, the context is cast to Activity, so callers asking for finish
            // must pass an Activity.
            if (isFinish)
                ((Activity) context).finish();
        } else {
            // A nonzero code shows the server msg and leaves the calling screen open, even if
            // isFinish is true.
            UIUtil.showMessage(context, msg);
        }
    }

    /**
     * 统一处理
     */
    private void handleResult(String json, Context context, String cardInfo) {
        // Shows the server msg as a long toast when the code is nonzero.
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        if (code == 0) {
            StringUtils.getBooleanFromJson(json, "data");
        } else {
            MyToast.show(context, msg, Toast.LENGTH_LONG);
        }
    }

    /**
     * 通过车牌信息查询卡号信息
     */
    private void handleQueryOneUnitollCard(String json, Context context, MatchUnitollCardBean matchUnitollCardBean, String addType, String source, String priority, String jlyNo, String bindTypeSource) {
        int code = StringUtils.getIntFromJson(json, "code");
        // -142 is checked before any parsing, so it always leads to the query-failed dialog,
        // whatever msg says.
        if (code == -142) {
            showQueryFailDialog(context, source, priority, jlyNo, bindTypeSource);
            return;
        }
        String msg = StringUtils.getStringFromJson(json, "msg");
        String data = StringUtils.getStringFromJson(json, "data");
        String cardNum = StringUtils.getStringFromJson(data, "card_num");
        int cardType = StringUtils.getIntFromJson(data, "type");

        if (code == 0) {
            // When code is 0, the card_num and addType decide the next step. An empty card_num
            // with addType "2" opens manual entry (show type 2) with the plate info. A found card
            // of type 1 or 2 chains into doPostIsBindCard with the same bean. A card of any other
            // type, or an empty card_num with another addType such as "1", shows the query-failed
            // dialog.
            if (TextUtils.isEmpty(cardNum) && "2".equals(addType)) {
                Intent intent = new Intent(context, AddUnitollCardActivity.class);
                intent.putExtra("pageViewShowType", 2);
                intent.putExtra("bindCardOrCarSource", source);
                intent.putExtra("bindTypeSource", bindTypeSource);
                intent.putExtra("bindCardOrCarPriority", priority);
                intent.putExtra("bindCardOrCarJlyNo", jlyNo);
                intent.putExtra("licensePlateInfo", matchUnitollCardBean);
                context.startActivity(intent);
            } else if (!TextUtils.isEmpty(cardNum)) {
                if (cardType == 1 || cardType == 2) {
                    doPostIsBindCard(context, cardNum, matchUnitollCardBean, source, priority, jlyNo, bindTypeSource);
                } else {
                    showQueryFailDialog(context, source, priority, jlyNo, bindTypeSource);
                }
            } else {
                showQueryFailDialog(context, source, priority, jlyNo, bindTypeSource);
            }
        } else {
            // Any other nonzero code shows the server msg.
            UIUtil.showMessage(context, msg);
        }
    }

    /**
     * 查询失败弹出框
     */
    private void showQueryFailDialog(final Context context, final String source, final String priority, final String jlyNo, final String bindTypeSource) {
        // A null context shows no dialog. Confirm opens manual entry (show type 2) with the "车牌匹配"
        // tab and the tracking fields, while cancel only dismisses.
        if (context == null) {
            return;
        }
        final UnifiedPromptDialog queryFailDialog = new UnifiedPromptDialog(context);
        queryFailDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {

            @Override
            public void doConfirm() {//手动添加
                UIUtil.dismissDialog(context, queryFailDialog);
                Intent intent = new Intent(context, AddUnitollCardActivity.class);
                intent.putExtra("pageViewShowType", 2);
                intent.putExtra("bindCardOrCarSource", source);
                intent.putExtra("bindTypeSource", bindTypeSource);
                intent.putExtra("bindCardOrCarPriority", priority);
                intent.putExtra("bindCardOrCarJlyNo", jlyNo);
                intent.putExtra("tabRightBtnTextContent", "车牌匹配");
                context.startActivity(intent);
            }

            @Override
            public void doCancel() {
                UIUtil.dismissDialog(context, queryFailDialog);
            }
        });
        UIUtil.showDialog(context, queryFailDialog);
        queryFailDialog.setTitle("查询失败");
        queryFailDialog.setTitleText("未查询到该车牌下的粤通卡，请重新填写车牌或者手动录入粤通卡号");
        queryFailDialog.setTitleTextColor(0xff666666);
        queryFailDialog.setTitleTextSize(14);
        queryFailDialog.setSecondbtnText("手动添加");
        queryFailDialog.setSecondBtnTextColor(R.color.my_ff5c2a);
    }

    /**
     * Returns the label for a known code and an empty string otherwise. Because equals is called
     * on the constants, a null argument also yields "" instead of throwing; for example, "02"
     * gives 蓝牌.
     */
    public static String getLicensePlateColorText(String licensePlateColor) {
        String text = "";
        if (COLOR_BLUE.equals(licensePlateColor)) {
            text = LABEL_COLOR_BLUE;
        } else if (COLOR_YELLOW.equals(licensePlateColor)) {
            text = LABEL_COLOR_YELLOW;
        } else if (COLOR_BLACK.equals(licensePlateColor)) {
            text = LABEL_COLOR_BLACK;
        } else if (COLOR_WHITE.equals(licensePlateColor)) {
            text = LABEL_COLOR_WHITE;
        } else if (COLOR_BLUE_WHITE.equals(licensePlateColor)) {
            text = LABEL_COLOR_BLUE_WHITE;
        } else if (COLOR_GREEN.equals(licensePlateColor)) {
            text = LABEL_COLOR_GREEN;
        } else if (COLOR_YELLOW_GREEN.equals(licensePlateColor)) {
            text = LABEL_COLOR_YELLOW_GREEN;
        }
        return text;
    }

    /**
     * 请求
     *
     * @param url
     * @param paramMap
     * @param requestCode
     * @param context
     * @param mObjects
     */
    private void sendRequest(String url, HashMap<String, String> paramMap, int requestCode, Context context, Object... mObjects) {
        // Every request is a POST. The extra objects are stored in order in
        // CallbackMessage.objects, which onSuccess reads by index, so the packing order here and
        // the casts there must match.
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, paramMap,
                new CallbackMessage(requestCode, context, this, mObjects));
    }

    @Override
    public void onSuccess(String json, CallbackMessage callbackMessage) {
        // Each case casts objects by index to the handler's parameter types. A value of another
        // type at a position throws ClassCastException, and a missing position throws
        // ArrayIndexOutOfBoundsException.
        switch (callbackMessage.type) {
            case REQUEST_CHECK_DEVICE:
                handleResult(json, callbackMessage.context, (String) callbackMessage.objects[0]);
                break;
            case REQUEST_CHECK_NEW_USER:
                // objects[0] is auto-unboxed from Boolean to boolean, so it must not be null.
                handPostFetchNewUser(json, callbackMessage.context, (Boolean) callbackMessage.objects[0], (String) callbackMessage.objects[1]);
                break;
            case REQUEST_IS_ALL_LOAD_CARD:
                handleIsShowSelfHelp(json, callbackMessage.context, (IsShowSelfHelpListener) callbackMessage.objects[0]);
                break;
            case REQUEST_CHECK_ORDER_IS_WSD:
                handPostIsWSDOrder(json, callbackMessage.context, (IsShowSelfHelpListener) callbackMessage.objects[0]);
                break;
            case REQUEST_ADD_UNITOLL_CARD:
                handleAddUnitollCard(json, callbackMessage.context, (AddUnitollCardSuccessListener) callbackMessage.objects[0]);
                break;
            case REQUEST_IS_BIND_CARD:
                handleUnitollCardBindState(json, callbackMessage.context, (MatchUnitollCardBean) callbackMessage.objects[0], (String) callbackMessage.objects[1], (String) callbackMessage.objects[2], (String) callbackMessage.objects[3], (String) callbackMessage.objects[4], (String) callbackMessage.objects[5]);
                break;
            case REQUEST_QUERY_ONE_UNITOLL_CARD:
                handleQueryOneUnitollCard(json, callbackMessage.context, (MatchUnitollCardBean) callbackMessage.objects[0], (String) callbackMessage.objects[1], (String) callbackMessage.objects[2], (String) callbackMessage.objects[3], (String) callbackMessage.objects[4], (String) callbackMessage.objects[5]);
                break;
            case REQUEST_CHECK_UNITOLL_CARD_STATUS:
                // The context is cast to Activity here, so doPostCheckCardStatus needs an Activity
                // even though it accepts a Context.
                handleCheckUnitollCardStatus(json, (Activity) callbackMessage.context, (String) callbackMessage.objects[0],
                        (String) callbackMessage.objects[1], (String) callbackMessage.objects[2], (String) callbackMessage.objects[3],
                        (String) callbackMessage.objects[4], (String) callbackMessage.objects[5]);
                break;
            default:
                // Any other type, including REQUEST_UNITOLL_COUNT from doPostPvUv, is only logged.
                Log.e("UnitollManager", "error type = " + callbackMessage.type);
                break;
        }
    }

    @Override
    public void onFailure(Call request, Exception e, CallbackMessage callbackMessage) {
        // Only the card-status request reacts to a failure: it posts a UnitollCardEvent with code
        // 0, and every other failed request passes silently.
        if (callbackMessage.type == REQUEST_CHECK_UNITOLL_CARD_STATUS) {
            EventBus.getDefault().post(new UnitollCardEvent("code", 0));
        }
    }

    /**
     * The server code is posted as a UnitollCardEvent unless the activity is one of the three bill
     * or add-card screens. -146, -145 and -144 then each open their own dialog, and other codes
     * show nothing.
     */
    private void handleCheckUnitollCardStatus(String json, Activity activity, String unitollCardNum, String cardNO, String source, String priority, String jlyNo, String bindTypeSource) {
        int code = StringUtils.getIntFromJson(json, "code");
        String data = StringUtils.getStringFromJson(json, "data");
        if (!(activity instanceof MyUnitollBillActivity) && !(activity instanceof MyUnitollWeekBillActivity) && !(activity instanceof AddUnitollCardActivity)) {
            EventBus.getDefault().post(new UnitollCardEvent("code", code));
        }
        // time comes from data and is used only by the unbind dialog for -144.
        String time = StringUtils.getStringFromJson(data, "time");

        switch (code) {
            case -146:
                // The cancellation dialog receives cardNO, while the bind dialog below receives
                // unitollCardNum.
                showCancellationCardRemindDialog(activity, cardNO);
                break;
            case -145:
                showBindCardRemindDialog(activity, unitollCardNum);
                break;
            case -144:
                showUnBindCardRemindDialog(activity, unitollCardNum, cardNO, time, source, priority, jlyNo, bindTypeSource);
                break;
            default:
                break;
        }
    }

    /**
     * 显示绑定粤通卡弹窗
     */
    private void showBindCardRemindDialog(Activity activity, String cardNO) {
        // Skips the dialog when the activity is null or finishing, because a finishing activity
        // cannot host a new dialog window.
        if (activity == null || activity.isFinishing())
            return;
        BindCardRemindDialog bindCardRemindDialog = new BindCardRemindDialog(activity, cardNO);
        UIUtil.showDialog(activity, bindCardRemindDialog);
    }


    /**
     * 显示解绑粤通卡弹窗
     */
    private void showUnBindCardRemindDialog(Activity activity, String unitollCardNum, String cardNO, String time, String source, String priority, String jlyNo, String bindTypeSource) {
        if (activity == null || activity.isFinishing())
            return;
        UnBindCardRemindDialog unBindCardRemindDialog = new UnBindCardRemindDialog(activity, unitollCardNum, cardNO, time, source, priority, jlyNo, bindTypeSource);
        UIUtil.showDialog(activity, unBindCardRemindDialog);
    }

    /**
     * 显示注销流程弹窗
     */
    private void showCancellationCardRemindDialog(Activity activity, String cardNO) {
        // The preference is read before the null check. Once isShowedCancellationCardRemindDialog
        // is true, this dialog is never shown again; this class only reads the flag and does not
        // set it.
        boolean isShowRemindDialog = SharedPreferencesUtils.getInstance().getBoolean("isShowedCancellationCardRemindDialog", false);
        if (activity == null || activity.isFinishing() || isShowRemindDialog) {
            return;
        }
        CancellationCardRemindDialog cancellationCardRemindDialog = new CancellationCardRemindDialog(activity, cardNO);
        UIUtil.showDialog(activity, cancellationCardRemindDialog);
    }

    /**
     * 显示新手指引框
     *
     * @param context
     */
    public void showFirstUseGuideDialog(Context context) {
        // Requires a live Activity, and only the six listed screens may show the guide; any other
        // context returns silently.
        if (context == null || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        if (!(context instanceof MainActivity || context instanceof UnitollRechargeListActivity
                || context instanceof UnitollBillActivity || context instanceof MyCarListActivity
                || context instanceof MyCarArchivesActivity || context instanceof MyUnitollBillActivity)) {
            return;
        }
        FirstUseGuideDialog firstUseGuideDialog = new FirstUseGuideDialog(context);
        UIUtil.showDialog(context, firstUseGuideDialog);
    }
}
