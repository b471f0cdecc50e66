/*
 * Opens the toll-card bill screens and fetches reward points from the server. toUnitollBill checks
 * login, then getUnitollBillListMessage posts a card-list request through sendRequest, which shows
 * a loading dialog and registers this singleton as the callback. onSuccess dismisses the dialog
 * and routes by request code to handleBillCardNum or handleGetAllIntegral. A single card goes
 * straight to its month or week bill screen via handlerIsHaveBill, while any other card count
 * opens the card-list screen. The class also holds amount sorting, bill-month parsing helpers and
 * two dialog flags shared through the one instance.
 */
package com.belrero.carclub.unitollbill.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.redbag.listener.GetIntegralSuccessListener;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.unitollbill.activity.MyUnitollBillActivity;
import com.belrero.carclub.unitollbill.activity.MyUnitollWeekBillActivity;
import com.belrero.carclub.unitollbill.activity.UnitollBillActivity;
import com.belrero.carclub.unitollbill.bean.CardInfoBean;
import com.belrero.carclub.unitollbill.bean.MyUnitollWeekBillBean;
import com.belrero.carclub.unitollbill.bean.NowBillData;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class UnitollBillManager implements OKHttpUtil.CustomRequestCallback {
    /**
     * Created lazily by getInstance; every caller then shares this instance and the two dialog
     * flags below.
     */
    private static UnitollBillManager m_instance;
    public final static int REQUEST_CODE_CHOSE_UNITOLL_CARD = 101;
    public final static int RESULT_CODE_CHOSE_UNITOLL_CARD = 102;
    /**
     * Request codes carried in CallbackMessage and switched on in onSuccess; each must stay
     * distinct so a response reaches the right handler.
     */
    public final static int REQUEST_UNITOLL_CARD_LIST = 5;
    public final static int REQUEST_GET_ALL_INTEGRAL = 6;

    public boolean isClosePromptDialog() {
        return isClosePromptDialog;
    }

    public void setClosePromptDialog(boolean closePromptDialog) {
        isClosePromptDialog = closePromptDialog;
    }

    public boolean isClosePhoneDialog() {
        return isClosePhoneDialog;
    }

    public void setClosePhoneDialog(boolean closePhoneDialog) {
        isClosePhoneDialog = closePhoneDialog;
    }

    /**
     * In-memory flags only, starting false; they last as long as the singleton and are not
     * persisted here.
     */
    private boolean isClosePromptDialog = false;
    private boolean isClosePhoneDialog = false;

    public static final int ADVERT_POSITION_BILL_RIGHT_POPWINDOW = 3;
    public static final int ADVERT_POSITION_MONTH_BILL = 4;
    public static final int ADVERT_POSITION_WEEK_BILL_UP_BANNER = 5;
    public static final int ADVERT_POSITION_WEEK_BILL_BANNER = 6;
    public static final int ADVERT_POSITION_MONTH_BILL_BANNER = 21;
    public static final int ADVERT_POSITION_MONTH_BILL_BADGE = 22;
    public static final int ADVERT_POSITION_PASS_DETAIL_BANNER = 51;

    public static UnitollBillManager getInstance() {
        if (null == m_instance) {
            m_instance = new UnitollBillManager();
        }
        return m_instance;
    }

    /**
     * 获取账单列表请求
     *
     * @param context
     */
    public void getUnitollBillListMessage(Context context, String jsMethodName, String param, String billType) {
        // Always asks for the first page of ten cards with type 1. jsMethodName and param ride
        // along in the callback so handleBillCardNum can forward them, and billType later picks
        // the month or week screen.
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("page_size", "10");
        params.put("type", "1");
        String url = "https://api-unitoll.example/v3/card-bill/cardList";
        sendRequest(url, params, context, REQUEST_UNITOLL_CARD_LIST, jsMethodName, param, billType);
    }

    /**
     * 获取全部积分
     *
     * @param context
     */
    public void requestGetAllIntegral(Context context, String cardNo, String time, GetIntegralSuccessListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("card_no", cardNo);
        params.put("month", time);
        String url = "https://api-coupon.example/coupon/key-to-get";
        // The listener is passed as the first callback object so onSuccess can cast msg.objects[0]
        // back to GetIntegralSuccessListener; the remaining slots are null.
        sendRequest(url, params, context, REQUEST_GET_ALL_INTEGRAL, listener, null, null);
    }

    /**
     * Shows a loading dialog before posting. onSuccess and onFailure expect the dialog at
     * msg.objects[2], and the card-list handler reads obj1, obj2 and billType from indexes 0, 1
     * and 3, so the argument order here must match those indexes.
     */
    private void sendRequest(String url, HashMap<String, String> params, Context context, int code, Object obj1, Object obj2, String billType) {
        MyProgressDialog customProgressDialog = MyProgressDialog.createLoadingDialog(context, "玩命加载中,请稍后...");
        UIUtil.showDialog(context, customProgressDialog);
        OKHttpUtil.sendRequest(
                url, OKHttpUtil.HttpMethod.POST, params,
                new CallbackMessage(code, context, this, obj1, obj2, customProgressDialog, billType)
        );
    }

    @Override
    public void onSuccess(String result, CallbackMessage msg) {
        // The length check guards the cast at index 2; when fewer than three objects arrive, the
        // dialog is left showing.
        if (msg.objects != null && msg.objects.length >= 3) {
            UIUtil.dismissDialog(msg.context, (MyProgressDialog) msg.objects[2]);
        }
        switch (msg.type) {
            case REQUEST_UNITOLL_CARD_LIST:
                // Card-list responses: objects[0] is the JS method name, [1] the tracking param
                // string and [3] the bill type.
                handleBillCardNum(result, msg.context, (String) msg.objects[0], (String) msg.objects[1], (String) msg.objects[3]);
                break;
            case REQUEST_GET_ALL_INTEGRAL:
                handleGetAllIntegral(result, msg.context, (GetIntegralSuccessListener) msg.objects[0]);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage msg) {
        // Failures only close the loading dialog; no message is shown and no handler runs.
        if (msg.objects != null && msg.objects.length >= 3) {
            UIUtil.dismissDialog(msg.context, (MyProgressDialog) msg.objects[2]);
        }
    }

    private void handleBillCardNum(String result, Context context, String methodName, String param, String billType) {
        // A non-zero code is a server error whose msg is toasted; only code 0 goes on to read
        // data.
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            MyToast.show(context, msg, Toast.LENGTH_LONG);
        } else {
            String data = StringUtils.getStringFromJson(result, "data");
            List<CardInfoBean> list = StringUtils.getArrayFromJson(data, "info", CardInfoBean.class);
            // Exactly one card skips the list and opens its bill directly, marked as a common
            // card. A null list, an empty list or two or more cards all open the card-list screen,
            // which receives the raw response in cardListResult to parse itself.
            if (list != null && list.size() == 1) {//单卡用户
                handlerIsHaveBill(list.get(0), context, methodName, param, true, billType);
            } else {//多卡用户
                Intent intent = new Intent(context, UnitollBillActivity.class);
                // NEW_TASK lets the activity start when context is not an Activity, such as an
                // application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("station", methodName);
                intent.putExtra("cardListResult", result);
                intent.putExtra("billType", billType);
                putCountExtra(param, intent);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Returns silently on a null context or bean. billType must be non-null because switching on a
     * null String throws NullPointerException; any value other than weekBill, including an unknown
     * one, opens the month bill. The month screen receives station and tracking extras, while the
     * week screen gets only card, plate, card flag and type.
     */
    public void handlerIsHaveBill(CardInfoBean bean, Context context, String methodName, String param, boolean isCommonCard, String billType) {
        if (context == null || bean == null) {
            return;
        }
        switch (billType) {
            case BILLTYPE_MONTH_BILL:
            default:
                Intent intent = new Intent(context, MyUnitollBillActivity.class);
                intent.putExtra("cardNum", bean.getCard_num());
                intent.putExtra("plateNum", bean.getPlate());
                intent.putExtra("station", methodName);
                intent.putExtra("billType", BILLTYPE_MONTH_BILL);
                putCountExtra(param, intent);//添加埋点参数
                intent.putExtra("isCommonCard", isCommonCard);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case BILLTYPE_WEEK_BILL:
                Intent weekIntent = new Intent(context, MyUnitollWeekBillActivity.class);
                weekIntent.putExtra("cardNum", bean.getCard_num());
                weekIntent.putExtra("plateNum", bean.getPlate());
                weekIntent.putExtra("isCommonCard", isCommonCard);
                weekIntent.putExtra("billType", BILLTYPE_WEEK_BILL);
                weekIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(weekIntent);
                break;
        }
    }

    private void putCountExtra(String param, Intent intent) {
        if (TextUtils.isEmpty(param)) {
            return;
        }
        // Reads the tracking keys from the JS param string. comeFrom falls back to
        // CountClickManager.FROM_OTHER, the default handed to stringToInt, for example when the
        // key is absent. An empty param adds none of these extras.
        int comeFrom = StringUtils.stringToInt(JavaScriptHelper.getValueFromParamStr(param, "comeFrom"), CountClickManager.FROM_OTHER);
        String posUnid = JavaScriptHelper.getValueFromParamStr(param, "posUnid");
        String cntUnid = JavaScriptHelper.getValueFromParamStr(param, "cntUnid");
        String lastPage = JavaScriptHelper.getValueFromParamStr(param, "lastPage");
        intent.putExtra("comeFrom", comeFrom);//跳转来源
        intent.putExtra("posUnid", posUnid);//跳转来源id
        intent.putExtra("cntUnid", cntUnid);//广告id
        intent.putExtra("lastPage", lastPage);//上级页面
    }

    /**
     * 已登录时获取卡列表：单卡直接进入账单详情页；否则进入卡列表页
     *
     * @param context
     */
    public void toUnitollBill(Context context, String methodName, String param, String billType) {
        if (context == null) {
            return;
        }
        // When the user is not logged in, nothing happens: no request is sent and no prompt is
        // shown.
        if (LoginManager.getInstance().isLogin(context)) {
            getUnitollBillListMessage(context, methodName, param, billType);
        }
    }

    private void handleGetAllIntegral(String result, Context context, GetIntegralSuccessListener listener) {
        int code = StringUtils.getIntFromJson(result, "code");
        String msg = StringUtils.getStringFromJson(result, "msg");
        if (code != 0) {
            MyToast.show(context, msg, Toast.LENGTH_LONG);
        } else {
            String data = StringUtils.getStringFromJson(result, "data");
            // Empty data ends here, so the listener is not passed on to RedBagManager for this
            // response.
            if (!TextUtils.isEmpty(data)) {
                RedBagManager.getInstance().handleIntegral(context, data, listener);
            }
        }
    }

    /**
     * Returns a sorted copy, leaving the caller's list order untouched, or null rather than an
     * empty list for null or empty input.
     */
    public List<NowBillData> sortBillDataByAmount(List<NowBillData> data) {
        if (data != null && data.size() > 0) {
            // Collections.copy needs a destination at least as long as the source, so the new list
            // is pre-filled with data.size() nulls that the copy then overwrites.
            List<NowBillData> newList = new ArrayList<>(Arrays.asList(new NowBillData[data.size()]));
            Collections.copy(newList, data);
            Collections.sort(newList, new Comparator<NowBillData>() {
                @Override
                public int compare(NowBillData o1, NowBillData o2) {
                    // Sorts descending by amount in whole cents, truncated to int. For o1 "3" and
                    // o2 "12.50" this gives 1250 - 300 = 950, so 12.50 sorts first. Amounts less
                    // than a cent apart can compare equal.
                    return (int) (StringUtils.stringToDouble(o2.getAmount()) * 100) - (int) (StringUtils.stringToDouble(o1.getAmount()) * 100);
                }
            });
            return newList;
        }
        return null;
    }

    /**
     * Same copy-and-sort as sortBillDataByAmount, applied to week bill entries.
     */
    public List<MyUnitollWeekBillBean> sortWeekBillDataByAmount(List<MyUnitollWeekBillBean> data) {
        if (data != null && data.size() > 0) {
            List<MyUnitollWeekBillBean> newList = new ArrayList<>(Arrays.asList(new MyUnitollWeekBillBean[data.size()]));
            Collections.copy(newList, data);
            Collections.sort(newList, new Comparator<MyUnitollWeekBillBean>() {
                @Override
                public int compare(MyUnitollWeekBillBean o1, MyUnitollWeekBillBean o2) {
                    return (int) (StringUtils.stringToDouble(o2.getAmount()) * 100) - (int) (StringUtils.stringToDouble(o1.getAmount()) * 100);
                }
            });
            return newList;
        }
        return null;
    }

    /**
     * Expects yyyyMM; empty input or any other length gives 0. "202403" drops the leading zero of
     * "03" and returns 3, while "202411" returns 11.
     */
    public int getMonthNumber(String billMonth) {
        if (TextUtils.isEmpty(billMonth) || billMonth.length() != 6) {
            return 0;
        }
        String monthStr = billMonth.substring(4);
        if ("0".equals(billMonth.substring(4, 5))) {
            monthStr = billMonth.substring(5);
            return StringUtils.stringToInt(monthStr);
        }
        return StringUtils.stringToInt(monthStr);
    }

    /**
     * Returns the first four characters when the string is longer than four, so "202403" gives
     * "2024"; "2024" itself or anything shorter gives an empty string.
     */
    public String getYearNumber(String month) {
        if (TextUtils.isEmpty(month) || month.length() <= 4) {
            return "";
        }
        return month.substring(0, 4);
    }

    /**
     * Bill type values compared in handlerIsHaveBill and sent as the billType extra.
     */
    public static final String BILLTYPE_MONTH_BILL = "monthBill";
    public static final String BILLTYPE_WEEK_BILL = "weekBill";

    public static final int MODIFY_INFO_PLATE_NUMBER = 1;
    public static final int MODIFY_INFO_CERTIFICATE_TYPE = 2;
    public static final int MODIFY_INFO_RECEIVE_NOTIFY_STATUS = 3;
    public static final int MODIFY_INFO_PROMPT_INFO_PHONE = 4;
}
