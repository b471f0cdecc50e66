/*
 * Gathers analytics events and posts each one to a logging endpoint as a POST of string parameters
 * through OKHttpUtil. Callers get the shared instance from getInstance, then call doPostPageCount,
 * doPostClickCount or clickCount with an event name. Every overload ends in doPostNewDataCount,
 * which drops empty names, fills device fields through commonParams, adds the event type, the
 * name, the extra map as one serialized value and an optional url, then hands the map to
 * sendRequest. The instance is also the request callback, so replies land in onSuccess or
 * onFailure. The string constants supply the names callers pass in.
 */
package com.belrero.carclub.common.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.StringUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Implementing OKHttpUtil.CustomRequestCallback lets the manager put itself into every
 * CallbackMessage it builds. Replies for all events it posts therefore come back to this one
 * object, not to the screen that recorded the event.
 */
public class NewDataCountManager implements OKHttpUtil.CustomRequestCallback {

    /**
     * Request-type tag stored in each CallbackMessage that sendRequest builds. The callbacks in
     * this class never read it back, so it only matters to code that inspects CallbackMessage.
     * Every event posted here carries this same value.
     */
    public static final int DO_POST_NEW_DATA_COUNT = 1;
    /**
     * Created lazily by getInstance and then kept in this static field for the life of the
     * process; nothing in this class clears or replaces it.
     */
    private static NewDataCountManager instance;
    /**
     * Application context taken in the constructor. commonParams reads screen size and NFC state
     * from it, and sendRequest forwards it into each CallbackMessage.
     */
    private Context context;

    /**
     * Sent as the event_type parameter; doPostNewDataCount turns it into the string "1" for page
     * events.
     */
    public static final int COUNT_TYPE_PAGE = 1;
    /**
     * Sent as "2" in the same event_type field for click events. The entry method the caller uses
     * picks this value, not the event name, so one name string could go out under either type.
     */
    public static final int COUNT_TYPE_CLICK = 2;

    /**
     * Private, so instances only come from getInstance. Storing getApplicationContext() instead of
     * the passed context keeps the long-lived singleton from holding an Activity that happens to
     * call first. A null context throws NullPointerException here.
     */
    private NewDataCountManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Builds the instance on the first call only; later calls ignore their context argument and
     * return the existing object. Because only the application context is kept, it makes no
     * difference to later events which component made the first call.
     */
    public static NewDataCountManager getInstance(Context context) {
        if (instance == null) {
            instance = new NewDataCountManager(context);
        }
        return instance;
    }

    /**
     * Writes the device fields sent with every event into the caller's map instead of returning a
     * new one. doPostNewDataCount calls it on a fresh map before adding the event fields. Caller
     * extras travel inside the single extra value, so they never collide with these keys.
     */
    private void commonParams(HashMap<String, String> map) {
        map.put("os_ver", AndroidUtil.getAndroidVersion());
        map.put("model", AndroidUtil.getInfo());
        map.put("brand", AndroidUtil.getBrand());
        // Screen size as width, a star, then height, both in pixels from DisplayUtil; a 1080 by
        // 2340 screen is sent as "1080*2340".
        map.put("ds", DisplayUtil.getScreenWidthInPx(context) + "*" + DisplayUtil.getHeightInPx(context));
        // Reads the http.agent system property at send time. If the property is not set,
        // System.getProperty returns null and that null is stored as the value.
        map.put("ua", System.getProperty("http.agent"));
        // Nested conditional giving three states: no NFC support gives 1, support with NFC
        // switched off gives 2, and support with NFC on gives 3. For example, a phone with an NFC
        // chip that the user has turned off yields isSupportNfc true and isNfcEnabled false, so it
        // sends "2". isNfcEnabled is asked only when support is reported.
        map.put("nfc_type", String.valueOf(AndroidUtil.isSupportNfc(context) ? AndroidUtil.isNfcEnabled(context) ? 3 : 2 : 1));
        // Fixed source value: every event from this class carries "1".
        map.put("source", "1");
    }

    /**
     * Page event with no extras; shorthand for the two-argument form with a null extra map.
     */
    public void doPostPageCount(String pageName) {
        doPostPageCount(pageName, null);
    }

    /**
     * Page events always pass a null url, so only click events can fill the url field.
     */
    public void doPostPageCount(String pageName, HashMap<String, String> extra) {
        doPostNewDataCount(COUNT_TYPE_PAGE, pageName, extra, null);
    }

    /**
     * Click event with neither extras nor url.
     */
    public void doPostClickCount(String pageName) {
        doPostClickCount(pageName, null);
    }

    /**
     * Click event with extras but no url; forwards a null url to the three-argument form.
     */
    public void doPostClickCount(String pageName, HashMap<String, String> extra) {
        doPostClickCount(pageName, extra, null);
    }
    /**
     * Widest click entry. Every click overload lands here, and this method fixes event_type to the
     * click value before the shared send path.
     */
    public void doPostClickCount(String pageName, HashMap<String, String> extra, String url) {
        doPostNewDataCount(COUNT_TYPE_CLICK, pageName, extra, url);
    }

    /**
     * Convenience for a click event that carries one key/value pair. An empty or null key means no
     * extras at all; otherwise a one-entry map is built. For example, clickCount("P", "tab", "2")
     * posts P as a click whose extra holds tab=2. A null value is still put into the map, because
     * HashMap allows null values.
     */
    public void clickCount(String pageName, String key, String value) {
        if (TextUtils.isEmpty(key)) {
            doPostClickCount(pageName);
            return;
        }
        // A new map per call, so successive clicks never share extras.
        HashMap<String, String> extra = new HashMap<>();
        extra.put(key, value);
        doPostClickCount(pageName, extra);
    }

    /**
     * Shared path for all events: it checks the name, builds the parameter map and sends it. It
     * returns nothing and gives the caller no sign of success or failure; results reach only
     * onSuccess and onFailure, later.
     */
    private void doPostNewDataCount(int countType, String pager, HashMap<String, String> extra,String url) {
        // TextUtils.isEmpty is true for both null and "", so an event without a name is silently
        // skipped and no request is made.
        if (TextUtils.isEmpty(pager)) {
            return;
        }
        // A new map per event, so back-to-back events never share parameters. The common keys and
        // the event keys are all different, so the order of the puts below does not change the
        // result.
        HashMap<String, String> param = new HashMap<>();
        commonParams(param);
        // countType + "" turns the int into its decimal string; for example COUNT_TYPE_CLICK
        // becomes "2".
        param.put("event_type", countType + "");
        // The name goes out exactly as given, with no trimming or case change; the constants below
        // are the usual source.
        param.put("event_name", pager);
        // StringUtils.mapAppendToJsonObject turns the caller's extra map into one value. Any
        // number of caller keys therefore occupy a single request field and cannot replace os_ver,
        // model or the other common keys.
        param.put("extra", StringUtils.mapAppendToJsonObject(extra));
        // Stored even when null, which is the case for every page event and for clicks sent
        // without a url.
        param.put("url", url);
        // Every event goes to the same logging address, with DO_POST_NEW_DATA_COUNT as its request
        // type and the stored application context.
        sendRequest("https://log-api.example/v1/listen/event", param, DO_POST_NEW_DATA_COUNT, context);
    }

    /**
     * Thin wrapper over OKHttpUtil.sendRequest using POST. Its context parameter shadows the field
     * of the same name; doPostNewDataCount passes the field, so both are the same object here. The
     * CallbackMessage binds request type, context and this manager together for the reply.
     */
    private void sendRequest(String url, HashMap<String, String> params, int requestType, Context context) {
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(requestType, context, this));
    }

    /**
     * Writes the raw server reply to the info log under the class tag. The reply is not parsed,
     * and nothing reaches the code that recorded the event.
     */
    @Override
    public void onSuccess(String response, CallbackMessage message) {
        Log.i("NewDataCountManager::", response);
    }

    /**
     * Takes no action, so an event whose request fails is not sent again.
     */
    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
    }

    /**
     * From here on the class holds name strings that callers pass as pageName. Each is a static
     * final String set from a literal, which makes it a compile-time constant that Java copies
     * into every class using it. After changing a value, rebuild all callers, or they keep sending
     * the old string. None of the values is empty, so none is dropped by the check in
     * doPostNewDataCount.
     */
    public static final String LOGIN_WXQUICKLOGIN_126 = "Login_WXQuickLogin_126";//微信授权界面
    public static final String LOGIN_BOTTOM_LOGIN_LOGIN_126_LINK_CLICK_398 = "Login_Bottom_Login_Login_126_Link_click_398";
    public static final String LOGIN_TOP_LOGIN_OTHER_126_PAGE_CLOSE_395 = "Login_Top_Login_Other_126_Page_close_395";//返回
    public static final String LOGIN_MIDDLE_LOGIN_LOGIN_126_BUTTON_CLICK_396 = "Login_Middle_Login_Login_126_Button_click_396";
    public static final String LOGIN_MIDDLE_LOGIN_LOGIN_126_LINK_CLICK_397 = "Login_Middle_Login_Login_126_Link_click_397";
    public static final String LOGIN_EDIT_LOGIN_LOGIN_127_TEXT_CLICK_403 = "Login_Edit_Login_Login_127_Text_click_403";
    public static final String LOGIN_MIDDLE_LOGIN_LOGIN_127_BUTTON_CLICK_404 = "Login_Middle_Login_Login_127_Button_click_404";
    public static final String LOGIN_EDIT_LOGIN_LOGIN_127_LINK_CLICK_402 = "Login_Edit_Login_Login_127_Link_click_402";
    public static final String LOGIN_EDIT_LOGIN_LOGIN_127_BUTTON_CLICK_401 = "Login_Edit_Login_Login_127_Button_click_401";
    public static final String LOGIN_EDIT_LOGIN_LOGIN_127_INPUT_INPUT_400 = "Login_Edit_Login_Login_127_Input_input_400";
    public static final String LOGIN_TOP_LOGIN_OTHER_127_PAGE_CLOSE_399 = "Login_Top_Login_Other_127_Page_close_399";
    public static final String LOGIN_EDIT_LOGIN_LOGIN_128_LINK_CLICK_408 = "Login_Edit_Login_Login_128_Link_click_408";
    public static final String LOGIN_MIDDLE_LOGIN_LOGIN_128_BUTTON_CLICK_409 = "Login_Middle_Login_Login_128_Button_click_409";
    public static final String LOGIN_EDIT_LOGIN_LOGIN_128_INPUT_INPUT_406 = "Login_Edit_Login_Login_128_Input_input_406";
    public static final String LOGIN_TOP_LOGIN_OTHER_128_PAGE_CLOSE_405 = "Login_Top_Login_Other_128_Page_close_405";
    public static final String LOGIN_EDIT_LOGIN_LOGIN_128_BUTTON_CLICK_407 = "Login_Edit_Login_Login_128_Button_click_407";
    /**
     * Only the string value reaches the server as event_name; the Java identifier exists only
     * inside the app, so logs must be searched by the value.
     */
    public static final String LOGIN_TOP_REGISTER_OTHER_32_PAGE_CLOSE_134 = "Login_Top_Register_Other_32_Page_close_134";//注册第二页   返回按钮
    public static final String LOGIN_TOP_LOGIN_OTHER_30_PAGE_CLOSE_121 = "Login_Top_Login_Other_30_Page_close_121";//登录首页—按钮：返回
    public static final String LOGIN_BOTTOM_LOGIN_LOGIN_31_LINK_CLICK_133 = "Login_Bottom_Login_Login_31_Link_click_133";
    public static final String LOGIN_EDIT_LOGIN_LOGIN_31_INPUT_INPUT_127 = "Login_Edit_Login_Login_31_Input_input_127";//登录                  用户点击输入
    public static final String LOGIN_MIDDLE_LOGIN_LOGIN_31_BUTTON_CLICK_131 = "Login_Middle_Login_Login_31_Button_click_131";//登录               手机验证码登录                  登录
    public static final String LOGIN_EDIT_LOGIN_LOGIN_31_BUTTON_CLICK_129 = "Login_Edit_Login_Login_31_Button_click_129";//登录               手机验证码登录              获取验证码onClick点击
    public static final String LOGIN_EDIT_LOGIN_LOGIN_31_LINK_CLICK_130 = "Login_Edit_Login_Login_31_Link_click_130";
    public static final String LOGIN_BOTTOM_REGISTER_REGISTER_32_LINK_CLICK_138 = "Login_Bottom_Register_Register_32_Link_click_138";//注册第二页   底部注册协议
    public static final String LOGIN_MIDDLE_REGISTER_REGISTER_33_BUTTON_CLICK_143 = "Login_Middle_Register_Register_33_Button_click_143";//注册第三页   下一步按钮获取验证码
    public static final String LOGIN_EDIT_REGISTER_REGISTER_33_LINK_CLICK_142 = "Login_Edit_Register_Register_33_Link_click_142";//注册第三页   获取语音验证码
    public static final String LOGIN_EDIT_REGISTER_REGISTER_33_BUTTON_CLICK_141 = "Login_Edit_Register_Register_33_Button_click_141";
    public static final String LOGIN_EDIT_REGISTER_REGISTER_33_INPUT_INPUT_140 = "Login_Edit_Register_Register_33_Input_input_140";//注册第三页   输入验证码
    public static final String LOGIN_TOP_REGISTER_OTHER_33_PAGE_CLOSE_139 = "Login_Top_Register_Other_33_Page_close_139";//注册第三页   返回按钮
    public static final String LOGIN_EDIT_REGISTER_REGISTER_32_INPUT_INPUT_136 = "Login_Edit_Register_Register_32_Input_input_136";//注册第二页   用户点击后的提示信息跟输入框高亮
    public static final String LOGIN_TOP_REGISTER_REGISTER_32_LINK_CLICK_135 = "Login_Top_Register_Register_32_Link_click_135";//注册第二页   顶部登录按钮
    public static final String LOGIN_MIDDLE_REGISTER_REGISTER_32_BUTTON_CLICK_137 = "Login_Middle_Register_Register_32_Button_click_137";//注册第二页   下一步按钮的调取发送验证码接口
    /**
     * Names like this one have no page number or trailing counter, but they are still plain
     * strings on the same send path as the longer names. Whether one goes out as a page or a click
     * event depends on the overload the caller picks.
     */
    public static final String LOGIN_SUCCESS = "Login_success";//登录成功
    public static final String LOGIN_FAIL = "Login_fail";//登录失败
    public static final String REGISTER_SUCCESS = "Register_success";//完成注册成功
    public static final String REGISTER_FAIL = "Register_fail";//完成注册失败
    public static final String LOGIN_QUICKLOGIN_30 = "Login_QuickLogin_30";//登录时系统调起
    public static final String LOGIN_BOTTOM_LOGIN_LOGIN_30_LINK_CLICK_125 = "Login_Bottom_Login_Login_30_Link_click_125";//登录首页—账号登录—忘记密码
    public static final String LOGIN_BOTTOM_LOGIN_LOGIN_30_ICON_CLICK_124 = "Login_Bottom_Login_Login_30_Icon_click_124";//登录首页-微信登录
    public static final String LOGIN_EDIT_LOGIN_LOGIN_30_LINK_CLICK_122 = "Login_Edit_Login_Login_30_Link_click_122";//登录首页—账号登录—手机验证码登录
    public static final String LOGIN_MIDDLE_LOGIN_LOGIN_30_BUTTON_CLICK_123 = "Login_Middle_Login_Login_30_Button_click_123";
    public static final String REGISTER_REGISTER_33 = "Register_Register_33";
    public static final String LOGIN_SETPASSWORD_128 = "Login_SetPassword_128";
    public static final String LOGIN_WXLOGIN_127 = "Login_WXLogin_127";//微信登录绑定手机号


    public static final String SY_DRAW_DRAW_OTHER_2_LIST_CLICK = "SY_Draw_Draw_Other_2_List_click";
    public static final String SY_DRAW_DRAW_OTHER_2_LINK_CLICK = "SY_Draw_Draw_Other_2_Link_click";
    public static final String WHOLE_CONSULTATION_7 = "Whole_Consultation_7";
    public static final String SY_COMPETE_WHOLE_OTHER_2_ICON_CLICK_6 = "SY_Compete_Whole_Other_2_Icon_click_6";
    public static final String SY_INMAIL_INMAIL_OTHER_2_ICON_CLICK_3 = "SY_InMail_InMail_Other_2_Icon_click_3";
    public static final String SY_ACTIVITY_WHOLE_OTHER_2_ICON_CLICK_12 = "SY_Activity_Whole_Other_2_Icon_click_12";
    public static final String SY_PLUS_WHOLE_OTHER_2_ICON_CLICK_4 = "SY_Plus_Whole_Other_2_Icon_click_4";
    /**
     * This value and SY_TOP_WHOLE_OTHER_2_ICON_CLICK_556 further down differ only in the trailing
     * number. They are separate strings, so the server counts them as separate event names, and
     * passing the wrong one moves counts from one to the other.
     */
    public static final String SY_TOP_WHOLE_OTHER_2_ICON_CLICK_5 = "SY_Top_Whole_Other_2_Icon_click_5";
    public static final String SY_AD_AD_OTHER_2_LIST_CLICK_9 = "SY_AD_AD_Other_2_List_click_9";
    public static final String WHOLE_ALLSERVICE_3 = "Whole_AllService_3";
    public static final String ALL_CAR_WHOLE_OTHER_3_ICON_CLICK_22 = "ALL_Car_Whole_Other_3_Icon_click_22";
    public static final String ALL_UNITOLL_WHOLE_OTHER_3_ICON_CLICK_21 = "ALL_Unitoll_Whole_Other_3_Icon_click_21";
    public static final String ALL_BOUTIQUE_WHOLE_OTHER_3_ICON_CLICK_23 = "ALL_Boutique_Whole_Other_3_Icon_click_23";
    public static final String WD_INMAIL_WHOLE_OTHER_4_ICON_CLICK_24 = "WD_InMail_Whole_Other_4_Icon_click_24";
    public static final String WHOLE_WDHOMEPAGE_4 = "Whole_WDHomePage_4";
    public static final String WD_USERINFO_WHOLE_OTHER_4_ICON_CLICK_25 = "WD_UserInfo_Whole_Other_4_Icon_click_25";
    public static final String WD_USERINFO_WHOLE_OTHER_4_BUTTON_CLICK_26 = "WD_UserInfo_Whole_Other_4_Button_click_26";
    public static final String WD_USERINFO_WHOLE_OTHER_4_VIPICON_CLICK_27 = "WD_UserInfo_Whole_Other_4_VIPicon_click_27";
    public static final String WD_USERINFO_WHOLE_OTHER_4_TEXT_CLICK_28 = "WD_UserInfo_Whole_Other_4_Text_click_28";
    public static final String WD_USERINFO_WHOLE_BINDCAR_4_ICON_CLICK = "WD_UserInfo_Whole_BindCar_4_Icon_click";
    public static final String WD_USERINFO_WHOLE_PUSH_4_BUTTON_SUBMIT = "WD_UserInfo_Whole_Push_4_Button_submit";
    public static final String WD_USERINFO_WHOLE_SIGNIN_4_BUTTON_CLICK_574 = "WD_UserInfo_Whole_SignIn_4_Button_click_574";
    public static final String WD_ORDER_WHOLE_OTHER_4_ICON_CLICK_29 = "WD_Order_Whole_Other_4_Icon_click_29";
    public static final String WD_ORDER_WHOLE_OTHER_4_LINK_CLICK_30 = "WD_Order_Whole_Other_4_Link_click_30";
    public static final String WD_SERVICE_WHOLE_OTHER_4_ICON_CLICK_31 = "WD_Service_Whole_Other_4_Icon_click_31";
    public static final String USERINFO_TOP_WHOLE_OTHER_5_PAGE_CLOSE_32 = "UserInfo_Top_Whole_Other_5_Page_close_32";
    public static final String USERINFO_EDIT_WHOLE_OTHER_5_PANEL_CLICK_33 = "UserInfo_Edit_Whole_Other_5_Panel_click_33";
    public static final String USERINFO_BOTTOM_WHOLE_OTHER_5_BUTTON_CLICK_34 = "UserInfo_Bottom_Whole_Other_5_Button_click_34";
    public static final String COUPON_TOP_WHOLE_OTHER_6_PAGE_CLOSE_35 = "Coupon_Top_Whole_Other_6_Page_close_35";
    /**
     * Differs from COUPON_LIST_WHOLE_OTHER_6_LIST_CLICK near the end of the class only by the
     * trailing "_36"; the two are sent as different event names.
     */
    public static final String COUPON_LIST_WHOLE_OTHER_6_LIST_CLICK_36 = "Coupon_List_Whole_Other_6_List_click_36";
    public static final String COUPON_BOTTOM_WHOLE_OTHER_6_LINK_CLICK_37 = "Coupon_Bottom_Whole_Other_6_Link_click_37";
    public static final String WHOLE_MYCAR = "Whole_MyCar";
    public static final String MYCAR_TOP_WHOLE_OTHER_17_PAGE_CLOSE_75 = "MyCar_Top_Whole_Other_17_Page_close_75";
    public static final String MYCAR_TOP_WHOLE_OTHER_17_BUTTON_CLICK_76 = "MyCar_Top_Whole_Other_17_Button_click_76";
    public static final String MYCAR_LIST_WHOLE_OTHER_17_LIST_CLICK_77 = "MyCar_List_Whole_Other_17_List_click_77";
    public static final String MYCAR_LIST_WHOLE_OTHER_17_BUTTON_CLICK_78 = "MyCar_List_Whole_Other_17_Button_click_78";
    public static final String WHOLE_EDITCAR_18 = "Whole_EditCar_18";
    public static final String CAREDIT_TOP_WHOLE_OTHER_18_PAGE_CLOSE_79 = "CarEdit_Top_Whole_Other_18_Page_close_79";
    public static final String CAREDIT_TOP_WHOLE_OTHER_18_BUTTON_CLICK_80 = "CarEdit_Top_Whole_Other_18_Button_click_80";
    public static final String CAREDIT_BASE_WHOLE_OTHER_18_PICKER_CLICK_84 = "CarEdit_Base_Whole_Other_18_Picker_click_84";
    public static final String CAREDIT_BASE_WHOLE_OTHER_18_ICON_CLICK = "CarEdit_Base_Whole_Other_18_Icon_click";
    public static final String CAREDIT_CERTIFICATION_WHOLE_OTHER_18_PICKER_CLICK_85 = "CarEdit_Certification_Whole_Other_18_Picker_click_85";
    public static final String CAREDIT_OTHER_WHOLE_OTHER_18_CONFIRMBUTTON_CLICK_83 = "CarEdit_Other_Whole_Other_18_ConfirmButton_click_83";
    public static final String CAREDIT_BOTTOM_WHOLE_OTHER_18_BUTTON_SUBMIT_86 = "CarEdit_Bottom_Whole_Other_18_Button_submit_86";
    public static final String WHOLE_CHOOSEMODEL_19 = "Whole_ChooseModel_19";
    public static final String CHOOSEMODEL_TOP_WHOLE_OTHER_19_PAGE_CLOSE_87 = "ChooseModel_Top_Whole_Other_19_Page_close_87";
    public static final String CHOOSEMODEL_LIST_WHOLE_OTHER_19_LIST_CLICK_88 = "ChooseModel_List_Whole_Other_19_List_click_88";
    public static final String WHOLE_ADDRESSLIST_14 = "Whole_AddressList_14";
    public static final String ADDRESS_TOP_WHOLE_OTHER_14_PAGE_CLOSE_65 = "Address_Top_Whole_Other_14_Page_close_65";
    public static final String ADDRESS_TOP_WHOLE_OTHER_14_BUTTON_CLICK_64 = "Address_Top_Whole_Other_14_Button_click_64";
    public static final String ADDRESS_LIST_WHOLE_OTHER_14_BUTTON_CLICK_66 = "Address_List_Whole_Other_14_Button_click_66";
    public static final String WHOLE_EDITADDRESS_15 = "Whole_EditAddress_15";
    public static final String EDITADDRESS_TOP_WHOLE_OTHER_15_PAGE_CLOSE_67 = "EditAddress_Top_Whole_Other_15_Page_close_67";
    public static final String EDITADDRESS_TOP_WHOLE_OTHER_15_BUTTON_CLICK_68 = "EditAddress_Top_Whole_Other_15_Button_click_68";
    public static final String EDITADDRESS_EDIT_WHOLE_OTHER_15_INPUT_INPUT_69 = "EditAddress_Edit_Whole_Other_15_Input_input_69";
    public static final String EDITADDRESS_EDIT_WHOLE_OTHER_15_PICKER_CLICK_70 = "EditAddress_Edit_Whole_Other_15_Picker_click_70";
    public static final String EDITADDRESS_EDIT_WHOLE_OTHER_15_SWITCH_CLICK_71 = "EditAddress_Edit_Whole_Other_15_Switch_click_71";
    public static final String EDITADDRESS_BOTTOM_WHOLE_OTHER_15_BUTTON_CLICK_72 = "EditAddress_Bottom_Whole_Other_15_Button_click_72";
    public static final String EDITADDRESS_OTHER_WHOLE_OTHER_16_CANCELBUTTON_CLICK_73 = "EditAddress_Other_Whole_Other_15_CancelButton_click_73";
    public static final String EDITADDRESS_OTHER_WHOLE_OTHER_16_CONFIRMBUTTON_CLICK_74 = "EditAddress_Other_Whole_Other_15_ConfirmButton_click_74";
    public static final String WHOLE_REMOVEADDRESS_16 = "Whole_RemoveAddress_16";
    public static final String SC_TOP_WHOLE_OTHER_50_INPUT_CLICK = "SC_Top_Whole_Other_50_Input_click";
    public static final String SY_FLASHSALE_MALL_SCORDER_2_LIST_CLICK = "SY_FlashSale_Mall_SCOrder_2_List_click";
    public static final String SY_POINT_MALL_SCORDER_2_LIST_CLICK = "SY_Point_Mall_SCOrder_2_List_click";
    public static final String SY_GROUP_MALL_SCORDER_2_LIST_CLICK = "SY_Group_Mall_SCOrder_2_List_click";
    public static final String SY_SHOP_WHOLE_OTHER_2_TAB_CLICK = "SY_Shop_Whole_Other_2_Tab_click";
    public static final String SY_SHOP_WHOLE_OTHER_2_LIST_CLICK = "SY_Shop_Whole_Other_2_List_click";
    public static final String SY_SHOP_WHOLE_OTHER_2_BUTTON_CLICK = "SY_Shop_Whole_Other_2_Button_click";
    public static final String SC_BOTTOM_MALL_OTHER_50_TAB_CLICK_226 = "SC_Bottom_Mall_Other_50_Tab_click_226";
    public static final String SC_SEACH_MALL_OTHER_50_ICON_CLICK_215 = "SC_Seach_Mall_Other_50_Icon_click_215";
    public static final String SC_SHOPPINGCART_MALL_OTHER_50_ICON_CLICK_216 = "SC_ShoppingCart_Mall_Other_50_Icon_click_216";
    public static final String WHOLE_ORDERLIST_9 = "Whole_OrderList_9";
    public static final String ORDERLIST_TOP_WHOLE_OTHER_9_ICON_CLICK = "OrderList_Top_Whole_Other_9_Icon_click";
    public static final String ORDERLIST_TOP_WHOLE_OTHER_9_PAGE_CLOSE_51 = "OrderList_Top_Whole_Other_9_Page_close_51";
    public static final String ORDERLIST_TOP_WHOLE_OTHER_9_TAB_CLICK_52 = "OrderList_Top_Whole_Other_9_Tab_click_52";
    public static final String ORDERLIST_MIDDLE_WHOLE_OTHER_9_BUTTON_CLICK = "OrderList_Middle_Whole_Other_9_Button_click";
    public static final String ORDERLIST_LIST_WHOLE_OTHER_9_LIST_CLICK_53 = "OrderList_List_Whole_Other_9_List_click_53";
    /**
     * This value and ORDERLIST_LIST_WHOLE_OTHER_9_BUTTON_CLICK_54 on the next line differ only by
     * the suffix, so they are recorded under two separate event names.
     */
    public static final String ORDERLIST_LIST_WHOLE_OTHER_9_BUTTON_CLICK = "OrderList_List_Whole_Other_9_Button_click";
    public static final String ORDERLIST_LIST_WHOLE_OTHER_9_BUTTON_CLICK_54 = "OrderList_List_Whole_Other_9_Button_click_54";
    public static final String ORDERLIST_AD_AD_OTHER_9_BANNER_CLICK = "OrderList_AD_AD_Other_9_Banner_click";
    public static final String WHOLE_CHOOSEPAYMENT_10 = "Whole_ChoosePayment_10";
    public static final String ORDERLIST_SELECT_WHOLE_OTHER_9_BUTTON_CLICK = "OrderList_Select_Whole_Other_9_Button_click";
    public static final String PAYMENT_OTHER_WHOLE_PAY_10_POPOVER_SHOW = "Payment_Other_Whole_Pay_10_Popover_show";
    public static final String PAYMENT_TOP_WHOLE_OTHER_10_PAGE_CLOSE_55 = "Payment_Top_Whole_Other_10_Page_close_55";
    public static final String PAYMENT_LIST_WHOLE_PAY_10_RADIO_SELECT_56 = "Payment_List_Whole_Pay_10_Radio_select_56";
    public static final String PAYMENT_LIST_WHOLE_OTHER_10_RADIO_UNSELECT_57 = "Payment_List_Whole_Other_10_Radio_unselect_57";
    public static final String PAYMENT_LIST_WHOLE_OTHER_10_LOADMORE_CLICK_58 = "Payment_List_Whole_Other_10_Loadmore_click_58";
    public static final String PAYMENT_BOTTOM_WHOLE_PAY_10_CONFIRMPAYBUTTON_SUBMIT_59 = "Payment_Bottom_Whole_Pay_10_ConfirmPayButton_submit_59";
    public static final String PAYMENT_OTHER_WHOLE_OTHER_13_CONFIRMBUTTON_CLICK_62 = "Payment_Other_Whole_Other_13_ConfirmButton_click_62";
    public static final String PAYMENT_OTHER_WHOLE_OTHER_13_CANCELBUTTON_CLICK_61 = "Payment_Other_Whole_Other_13_CancelButton_click_61";
    public static final String WHOLE_PAYSUCCESSE_11 = "Whole_PaySuccesse_11";
    public static final String PAYRESULT_TOP_WHOLE_OTHER_11_BUTTON_CLICK = "PayResult_Top_Whole_Other_11_Button_click";
    /**
     * This value and the two after it share every segment up to the last word. Each is its own
     * event name, so recording the same element under different final words yields three separate
     * counts.
     */
    public static final String PAYRESULT_ICON_WHOLE_OTHER_11_ICON_SHOW = "PayResult_icon_Whole_Other_11_Icon_show";
    public static final String PAYRESULT_ICON_WHOLE_OTHER_11_ICON_CLICK = "PayResult_icon_Whole_Other_11_Icon_click";
    public static final String PAYRESULT_ICON_WHOLE_OTHER_11_ICON_CLOSE = "PayResult_icon_Whole_Other_11_Icon_close";
    public static final String PAYRESULT_REWARD_WHOLE_RECEIVE_11_LIST_CLICK = "PayResult_Reward_Whole_Receive_11_List_click";
    public static final String PAYRESULT_OPERATION_WHOLE_OTHER_11_BANNER_CLICK = "PayResult_Operation_Whole_Other_11_Banner_click";
    public static final String PAYRESULT_REWARD_WHOLE_OTHER_11_BUTTON_CLICK = "PayResult_Reward_Whole_Other_11_Button_click";
    public static final String WHOLE_ACTIVITIESLIST_20 = "Whole_ActivitiesList_20";
    public static final String ACTIVITY_TOP_WHOLE_OTHER_20_PAGE_CLOSE_89 = "Activity_Top_Whole_Other_20_Page_close_89";
    public static final String ACTIVITY_LIST_WHOLE_OTHER_20_LIST_CLICK_90 = "Activity_List_Whole_Other_20_List_click_90";
    public static final String SY_VICINITY_WHOLE_OTHER_2_LIST_CLICK_549 = "SY_Vicinity_Whole_Other_2_List_click_549";
    public static final String SY_WEATHER_WHOLE_OTHER_2_ICON_CLICK = "SY_Weather_Whole_Other_2_Icon_click";
    public static final String SY_NOTICE_WHOLE_OTHER_2_BANNER_CLICK = "SY_Notice_Whole_Other_2_Banner_click";
    public static final String SY_BACKGROUND_WHOLE_OTHER_2_IMAGE_CLICK = "SY_Background_Whole_Other_2_Image_click";
    /**
     * Shares its prefix with SY_BACKGROUND_WHOLE_OTHER_2_IMAGE_CLICK on the line above. Only the
     * complete string decides which event is recorded, so a copy that keeps the prefix but loses
     * the last word lands under the other name.
     */
    public static final String SY_BACKGROUND_WHOLE_OTHER_2_IMAGE_TOGGLE = "SY_Background_Whole_Other_2_Image_toggle";
    public static final String SY_TOP_WHOLE_OTHER_2_ICON_CLICK_556 = "SY_Top_Whole_Other_2_Icon_click_556";
    public static final String WHOLE_ASSETLIST_23 = "Whole_AssetList_23";
    public static final String SYSNOTI_TOP_WHOLE_OTHER_22_PAGE_CLOSE_91 = "SysNoti_Top_Whole_Other_22_Page_close_91";
    public static final String SYSNOTI_LIST_WHOLE_OTHER_22_LIST_CLICK_92 = "SysNoti_List_Whole_Other_22_List_click_92";
    public static final String ASSETS_TOP_WHOLE_OTHER_23_PAGE_CLOSE_93 = "Assets_Top_Whole_Other_23_Page_close_93";
    public static final String ASSETS_LIST_WHOLE_OTHER_23_LIST_CLICK_94 = "Assets_List_Whole_Other_23_List_click_94";
    public static final String ASSETS_SWIPER_INMAIL_OTHER_23_SWIPER_CLICK = "Assets_Swiper_InMail_Other_23_Swiper_click";
    public static final String ASSETS_LIST_INMAIL_OTHER_23_BUTTON_CLICK = "Assets_List_InMail_Other_23_Button_click";
    public static final String ASSETS_ICON_INMAIL_OTHER_23_ICON_CLICK = "Assets_Icon_InMail_Other_23_Icon_click";
    public static final String ASSETS_BOTTOM_INMAIL_OTHER_23_TAB_CLICK = "Assets_Bottom_InMail_Other_23_Tab_click";
    /**
     * The close, show and click names for this banner are three distinct strings that differ only
     * in their last word; each must be passed explicitly at the point where it applies.
     */
    public static final String ASSETS_AD_AD_OTHER_23_BANNER_CLOSE = "Assets_AD_AD_Other_23_Banner_close";
    public static final String ASSETS_AD_AD_OTHER_23_BANNER_SHOW = "Assets_AD_AD_Other_23_Banner_show";
    public static final String ASSETS_AD_AD_OTHER_23_BANNER_CLICK = "Assets_AD_AD_Other_23_Banner_click";
    public static final String ASSETS_OTHER_INMAIL_OTHER_23_PAGE_PULLDOWN = "Assets_Other_InMail_Other_23_Page_pulldown";
    public static final String WHOLE_NOTIFICATIONLIST_22 = "Whole_NotificationList_22";
    public static final String SYSNOTI_SWIPER_INMAIL_OTHER_22_SWIPER_CLICK = "SysNoti_Swiper_InMail_Other_22_Swiper_click";
    public static final String SYSNOTI_LIST_INMAIL_OTHER_22_BUTTON_CLICK = "SysNoti_List_InMail_Other_22_Button_click";
    public static final String SYSNOTI_ICON_INMAIL_OTHER_22_ICON_CLICK = "SysNoti_Icon_InMail_Other_22_Icon_click";
    public static final String SYSNOTI_BOTTOM_INMAIL_OTHER_22_TAB_CLICK = "SysNoti_Bottom_InMail_Other_22_Tab_click";
    public static final String SYSNOTI_OTHER_INMAIL_OTHER_22_PAGE_PULLDOWN = "SysNoti_Other_InMail_Other_22_Page_pulldown";

    /**
     * Values in this group use mixed-case segments such as "BindCardGuide" and "ApplyETCGuide",
     * while the identifiers are upper-case. Values are sent with their exact letter case, so copy
     * the value itself rather than rebuilding it from the identifier.
     */
    public static final String BINDCARDGUIDE_BOTTOM_GUIDE_OTHER_196_TEXT_CLICK = "BindCardGuide_Bottom_Guide_Other_196_Text_click";
    public static final String BINDCARDGUIDE_BOTTOM_GUIDE_OTHER_196_BUTTON_CLICK = "BindCardGuide_Bottom_Guide_Other_196_Button_click";
    public static final String BINDCARDGUIDE_BOTTOM_GUIDE_BINDCARD_196_BUTTON_CLICK = "BindCardGuide_Bottom_Guide_BindCard_196_Button_click";
    public static final String PROCESSGUIDE_SERVICE_GUIDE_OTHER_197_LIST_CLICK = "ProcessGuide_Service_Guide_Other_197_List_click";
    public static final String APPLYETCGUIDE_BOTTOM_GUIDE_OTHER_195_TEXT_CLICK = "ApplyETCGuide_Bottom_Guide_Other_195_Text_click";
    public static final String WHOLE_APPLICATIONLIST = "Whole_ApplicationList";
    public static final String APPLICATIONLIST_LIST_WHOLE_OTHER_202_LIST_CLICK = "ApplicationList_List_Whole_Other_202_List_click";
    public static final String WHOLE_MANAGEAPPLICATION = "Whole_ManageApplication";
    public static final String MANAGEAPPLICATION_BOTTOM_WHOLE_OTHER_201_BUTTON_CLICK = "ManageApplication_Bottom_Whole_Other_201_Button_click";
    public static final String MANAGEAPPLICATION_EDIT_WHOLE_OTHER_201_ICON_SELECT = "ManageApplication_Edit_Whole_Other_201_Icon_select";
    public static final String MANAGEAPPLICATION_EDIT_WHOLE_OTHER_201_ICON_CLOSE = "ManageApplication_Edit_Whole_Other_201_Icon_close";
    public static final String WHOLE_MYAPPLICATION = "Whole_MyApplication";
    public static final String MYAPPLICATION_TOP_WHOLE_OTHER_200_ICON_CLICK = "MyApplication_Top_Whole_Other_200_Icon_click";
    public static final String MYAPPLICATION_AD_WHOLE_OTHER_200_BANNER_CLICK = "MyApplication_AD_Whole_Other_200_Banner_click";
    public static final String MYAPPLICATION_APPLICATIONS_WHOLE_OTHER_200_BUTTON_CLICK = "MyApplication_Applications_Whole_Other_200_Button_click";
    public static final String MYAPPLICATION_HOT_WHOLE_OTHER_200_ICON_CLICK = "MyApplication_Hot_Whole_Other_200_Icon_click";
    public static final String MYAPPLICATION_RECOMMEND_WHOLE_OTHER_200_BANNER_CLICK = "MyApplication_Recommend_Whole_Other_200_Banner_click";
    public static final String MYAPPLICATION_RECENT_WHOLE_OTHER_200_ICON_CLICK = "MyApplication_Recent_Whole_Other_200_Icon_click";
    public static final String MYAPPLICATION_RECENT_WHOLE_OTHER_200_LOADMORE_CLICK = "MyApplication_Recent_Whole_Other_200_Loadmore_click";
    public static final String SY_SWIPER_WHOLE_OTHER_2_SWIPER_CLICK = "SY_Swiper_Whole_Other_2_Swiper_click";
    public static final String SY_DSP_WHOLE_OTHER_2_LIST_CLICK_7 = "SY_DSP_Whole_Other_2_List_click_7";
    public static final String SY_DSP_WHOLE_OTHER_2_LIST_CLOSE_8 = "SY_DSP_Whole_Other_2_List_close_8";
    public static final String SY_AD_AD_OTHER_2_LIST_CLOSE = "SY_AD_AD_Other_2_List_close";
    public static final String SY_AD_AD_OTHER_2_BANNER_SHOW = "SY_AD_AD_Other_2_Banner_show";
    public static final String SY_RECOMMENDATION_WHOLE_OTHER_2_ICON_CLICK_10 = "SY_Recommendation_Whole_Other_2_Icon_click_10";
    public static final String SY_VICINITY_WHOLE_OTHER_2_TAB_CLICK_548 = "SY_Vicinity_Whole_Other_2_Tab_click_548";
    public static final String SY_WORTH_MALL_SCORDER_2_GALLERY_CLICK_15 = "SY_Worth_Mall_SCOrder_2_Gallery_click_15";
    public static final String SY_HOTLIST_MALL_SCORDER_2_GALLERY_CLICK_14 = "SY_HotList_Mall_SCOrder_2_Gallery_click_14";
    public static final String SY_WEEKLYRECO_MALL_SCORDER_2_LIST_CLICK_13 = "SY_WeeklyReco_Mall_SCOrder_2_List_click_13";
    public static final String SY_VICINITY_WHOLE_OTHER_2_BUTTON_CLICK_11 = "SY_Vicinity_Whole_Other_2_Button_click_11";
    public static final String SY_BOTTOM_WHOLE_OTHER_2_TAB_CLICK_16 = "SY_Bottom_Whole_Other_2_Tab_click_16";
    public static final String SY_USERCENTER_WHOLE_OTHER_2_BUTTON_CLICK_17 = "SY_UserCenter_Whole_Other_2_Button_click_17";
    public static final String SY_USERCENTER_WHOLE_OTHER_2_TEXT_CLICK_18 = "SY_UserCenter_Whole_Other_2_Text_click_18";
    public static final String SY_USERCENTER_WHOLE_OTHER_2_ICON_CLICK_19 = "SY_UserCenter_Whole_Other_2_Icon_click_19";
    public static final String SY_POINT_WHOLE_OTHER_2_BANNER_CLICK = "SY_Point_Whole_Other_2_Banner_click";
    public static final String WHOLE_APPHOMEPAGE_2 = "Whole_APPHomePage_2";//一级页
    public static final String WHOLE_SPLASH_1 = "Whole_Splash_1";//一级页
    public static final String SPLASH_AD_WHOLE_OTHER_1_BUTTON_CLICK_2 = "Splash_AD_Whole_Other_1_Button_click_2";
    public static final String SPLASH_AD_WHOLE_OTHER_1_VIEW_CLICK_1 = "Splash_AD_Whole_Other_1_View_click_1";
    public static final String SPLASH_AD_WHOLE_OTHER_1_VIEW_SHOW = "Splash_AD_Whole_Other_1_View_show";
    public static final String ORDER_FAIL = "Order_fail";//提交失败
    public static final String RECEIVE_SUCCESS = "Receive_success";//观看视频激励或签到激励领取接口
    public static final String RECEIVE_FAIL = "Receive_fail";//观看视频激励或签到激励领取接口
    public static final String BIND_SUCCESS = "Bind_success";//绑卡成功
    public static final String BIND_FAIL = "Bind_fail";//绑卡失败
    public static final String PAY_SUCCESS = "Pay_success";
    public static final String PAY_FAIL = "Pay_fail";
    public static final String EXCHANGE_SUCCESS = "Exchange_success";
    public static final String EXCHANGE_FAIL = "Exchange_fail";
    public static final String SIGNIN_SUCCESS = "SignIn_success";
    public static final String SIGNIN_FAIL = "SignIn_fail";

    public static final String SY_FM_FM_OTHER_2_TAB_CLICK = "SY_Fm_FM_Other_2_Tab_click";//发现频道	点击	标签点击
    public static final String SY_FM_FM_OTHER_2_LIST_CLICK = "SY_Fm_FM_Other_2_List_click";//发现频道	点击	列表点击
    public static final String SY_FM_FM_OTHER_2_IMAGE_CLICK = "SY_Fm_FM_Other_2_Image_click";//发现频道	点击	图片点击
    public static final String SY_FM_FM_OTHER_2_MORE_CLICK = "SY_Fm_FM_Other_2_More_click";//发现频道	点击	更多
    public static final String FMVIDEO_HOTBIGVIDEO_FM_OTHER_34_BUTTON_CLICK = "FMVideo_Hotbigvideo_FM_Other_34_Button_click";//视频频道                             序列帧视频                              重播小按钮统计                                                            onclick
    public static final String FMVIDEO_HOTBIGVIDEO_FM_OTHER_34_IMAGE_SHOW = "FMVideo_Hotbigvideo_FM_Other_34_Image_show";
    public static final String FMVIDEO_HOTBIGVIDEO_FM_OTHER_34_TEXT_CLICK = "FMVideo_Hotbigvideo_FM_Other_34_Text_click";//视频频道                            序列帧视频                              点击文字                                                                   onclick
    public static final String FMVIDEO_HOTBIGVIDEO_FM_OTHER_34_CHECK_CLICK = "FMVideo_Hotbigvideo_FM_Other_34_Check_click";//视频频道                             序列帧视频                             点击点赞小按钮                                                               onclick
    public static final String FMVIDEO_HOTSMALLVIDEO_FM_OTHER_34_IMAGE_CLICK = "FMVideo_Hotsmallvideo_FM_Other_34_Image_click";//视频频道                            序列帧视频                    点击视频（调起序列帧播放页）                                                                 onclick
    public static final String FMVIDEO_HOTSMALLVIDEO_FM_OTHER_34_LOADMORE_CLICK = "FMVideo_Hotsmallvideo_FM_Other_34_Loadmore_click";//视频频道                       序列帧视频                         点击刷新按钮                                                                  onclick
    public static final String FM_ARTICLEDETAILS_35 = "FM_ArticleDetails_35";
    public static final String ARTICLEDETAIL_TOP_FM_OTHER_35_PAGE_CLOSE_156 = "ArticleDetail_Top_FM_Other_35_Page_close_156";//文章详情	页面	点击	35	返回	一级页	/
    public static final String ARTICLEDETAIL_TOP_FM_OTHER_35_BUTTON_CLICK_157 = "ArticleDetail_Top_FM_Other_35_Button_click_157";//文章详情	顶部栏	点击	35	分享	全局弹窗	platform:"分享目标的名称"
    public static final String ARTICLEDETAIL_RECOMMEND_FM_OTHER_35_LIST_CLICK_158 = "ArticleDetail_Recommend_FM_Other_35_List_click_158";
    public static final String ARTICLEDETAIL_BOTTOM_FM_OTHER_35_BUTTON_CLICK_159 = "ArticleDetail_Bottom_FM_Other_35_Button_click_159";//文章详情页底部	底部	点击	35	评论	文章详情页	/
    public static final String ARTICLECOMMENT_TOP_FM_OTHER_36_PAGE_CLOSE_161 = "ArticleComment_Top_FM_Other_36_Page_close_161";//文章评论列表页	页面	点击	36	返回	文章详情页	/
    public static final String ARTICLECOMMENT_BOTTOM_FM_OTHER_36_BUTTON_CLICK_163 = "ArticleComment_Bottom_FM_Other_36_Button_click_163";//文章评论列表页	底部	点击	36	提交	/	/
    public static final String ARTICLECOMMENT_COMMENT_FM_OTHER_36_THUMBSUP_CLICK_162 = "ArticleComment_Comment_FM_Other_36_ThumbsUp_click_162";
    public static final String ARTICLECOMMENT_COMMENT_FM_OTHER_36_BUTTON_CLICK_411 = "ArticleComment_Comment_FM_Other_36_Button_click_411";
    public static final String ARTICLEDETAIL_BOTTOM_FM_OTHER_35_THUMBSUP_CLICK_412 = "ArticleDetail_Bottom_FM_Other_35_ThumbsUp_click_412";
    public static final String INMAIL_ACTIVITY_INMAIL_OTHER_37_LIST_CLICK_166 = "InMail_Activity_InMail_Other_37_List_click_166";//消息-活动页	                       列表                                   列表点击                                                             37                                      onclick
    public static final String INMAIL_ASSETS_INMAIL_OTHER_37_LIST_CLICK_168 = "InMail_Assets_InMail_Other_37_List_click_168";//消息-资产页	                      列表                                   列表点击                                                              37                                  onclick
    public static final String INMAIL_SERVICE_INMAIL_OTHER_37_LIST_CLICK_165 = "InMail_Service_InMail_Other_37_List_click_165";//消息-服务页	                      列表                                   列表点击                                                               37                            onclick
    public static final String INMAIL_SYSNOTI_INMAIL_OTHER_37_LIST_CLICK_167 = "InMail_SysNoti_InMail_Other_37_List_click_167";    //消息-系统通知 列表 列表点击 37                                              onclick
    public static final String INMAIL_TOP_INMAIL_OTHER_37_PAGE_CLOSE_164 = "InMail_Top_InMail_Other_37_Page_close_164";//消息首页	                       页面                                   返回按钮点击                                                          37                                                onclick
    public static final String FMVIDEO_AVATAR_FM_OTHER_299_ICON_CLICK = "FMVideo_Avatar_FM_Other_299_Icon_click";//视频频道-视频详情页                             头像                                     点击头像                                                                   onclick
    public static final String FMVIDEO_THUMBSUP_FM_OTHER_299_ICON_CLICK = "FMVideo_ThumbsUp_FM_Other_299_Icon_click";//视频频道-视频详情页                              点赞                                     点击点赞按钮                                                                  onclick
    public static final String FMVIDEO_COMMENT_FM_OTHER_299_ICON_CLICK = "FMVideo_Comment_FM_Other_299_Icon_click";//视频频道-视频详情页                            评论按钮                                     点击评论按钮                                                          onclick
    public static final String FMVIDEO_SHARE_FM_SHARE_299_ICON_CLICK = "FMVideo_Share_FM_Share_299_Icon_click";//视频频道-视频详情页                            分享                         点击分享                                                                           onclick
    public static final String FMVIDEO_GUIDE_FM_PURCHASE_299_LINK_SHOW = "FMVideo_Guide_FM_Purchase_299_Link_show";//视频频道-视频详情页                              会员引导条                  会员引导条显示    299
    public static final String FMVIDEO_GUIDE_FM_PURCHASE_299_LINK_CLICK = "FMVideo_Guide_FM_Purchase_299_Link_click";//视频频道-视频详情页                          会员引导条                 会员引导条点击   299                                                                                                       onclick
    public static final String FMVIDEO_AD_FM_OTHER_299_VIEW_CLICK = "FMVideo_AD_FM_Other_299_View_click";//视频频道-视频详情页                        视频广告                 视频广告点击   299                                                                                                       onclick
    public static final String FMVIDEO_VIDEO_FM_OTHER_299_BUTTON_CLICK = "FMVideo_Video_FM_Other_299_Button_click";//视频频道-视频详情页                          广告上的按钮                 广告按钮点击    299                                                                                                         onclick
    public static final String SY_QUICKSERVICE_WHOLE_OTHER_2_INPUT_CLICK_538 = "SY_QuickService_Whole_Other_2_Input_click_538";//(快捷服务	点击	输入框点击)-ETC服务	弹窗	属性第一级：extra_first:hotService 第二级extra_second:bind（绑卡），replace（补卡），otherbank（非农行），reace（换卡）,oldbind(老卡重新绑定)
    public static final String SY_FLASHSALE_MALL_OTHER_2_LINK_CLICK = "SY_FlashSale_Mall_Other_2_Link_click";//(首页	点击	链接点击) extra_first:模块名称,extra_second:比如saleing进行中，sale结束
    public static final String SY_GROUP_MALL_OTHER_2_LINK_CLICK = "SY_Group_Mall_Other_2_Link_click";//(首页	点击	链接点击) extra_first：团购专区
    public static final String SY_POINT_MALL_OTHER_2_LINK_CLICK = "SY_Point_Mall_Other_2_Link_click";//(首页	点击	链接点击) extra_first：热门兑换
    public static final String SY_POINT_MALL_OTHER_2_TAB_CLICK = "SY_Point_Mall_Other_2_Tab_click";//(首页	点击	标签点击)extra_first:标签的名称+ indexextra_second:商品id
    public static final String SY_TOP_WHOLE_OTHER_2_TAB_CLICK_509 = "SY_Top_Whole_Other_2_Tab_click_509";
    public static final String INMAIL_HOMEPAGE_37 = "InMail_HomePage_37";//消息列表页
    public static final String FM_HOMEPAGE_34 = "FM_HomePage_34";//视频首页
    /**
     * Any extra keys for this event can be attached only through an overload that takes a map, or
     * through clickCount for a single pair. The one-argument forms pass a null extra.
     */
    public static final String PUSH_SHOW = "Push_show";//【充电Plus】【神券到账】 popover 弹出框属性第一级extra_first:PlusPush-ID 第二级extra_second：PlusPush-link第三级extra_third:用户ID第四级extra_fourth：电话号码第五级extra_fifth:是否登录(0:未登录，1:登录)
    public static final String PUSH_CLICK = "Push_click";//【充电Plus】【神券到账】 关闭或去查看 popover按钮属性第一级extra_first:PlusPush-ID 第二级extra_second：PlusPush-link第三级extra_third:用户ID第四级extra_fourth：电话号码第五级extra_fifth:是否登录(0:未登录，1:登录)
    public static final String WHOLE_POPOVER_CLICK_505 = "Whole_Popover_click_505";//【批量打开】 popover 属性第一级extra_first:更多活动-title 第二级extra_second：更多活动+index

    public static final String YTKZONE_BOTTOM_YTK_OTHER_309_TAB_CLICK = "YTKZone_Bottom_YTK_Other_309_Tab_click";//福利专区页-底部
    public static final String YTKBILLDETAILS_OPERATION_YTK_OTHER_282_BANNER_CLICK = "YTKBillDetails_Operation_YTK_Other_282_Banner_click";//交易详情    运营位                  点击banner   282     onclick
    public static final String YTKNOTICELIST_LIST_YTK_OTHER_310_LIST_CLICK = "YTKNoticeList_List_YTK_Other_310_List_click";//公告列表页
    public static final String YTKBILL_BOTTOM_YTK_OTHER_118_BUTTON_CLICK = "YTKBill_Bottom_YTK_Other_118_Button_click";//发票申请按钮
    public static final String YTKBILL_LIST_YTK_OTHER_118_CARD_CLICK = "YTKBill_List_YTK_Other_118_Card_click";//交易卡片
    public static final String YTKBILL_LIST_YTK_OTHER_174_ICON_CLICK = "YTKBill_List_YTK_Other_174_Icon_click";
    public static final String YTKBILL_LIST_YTK_OTHER_174_ICON_CLOSE = "YTKBill_List_YTK_Other_174_Icon_close";
    public static final String YTKBILL_LIST_YTK_OTHER_174_ICON_SHOW = "YTKBill_List_YTK_Other_174_Icon_show";//交易列表页                   运营位
    public static final String YTKMONTHLYBILL_SYSNOTI_SYSNOTI_OTHER_198_ICON_CLOSE = "YTKMonthlyBill_SysNoti_SysNoti_Other_198_Icon_close";//弹框                            弹框                               点击确定                                 198      popover
    public static final String YTKMONTHLYBILL_SYSNOTI_SYSNOTI_OTHER_198_BUTTON_CLICK = "YTKMonthlyBill_SysNoti_SysNoti_Other_198_Button_click";//弹框                             弹框                    发生点击                                   198     popover
    public static final String YTKMONTHLYBILL_CARD_YTK_OTHER_198_ICON_CLICK = "YTKMonthlyBill_Card_YTK_Other_198_Icon_click";//月度账单首页                          卡片cell                               点击                                      198      onclick
    public static final String YTKMONTHLYBILL_CARD_YTK_OTHER_198_CARD_TOGGLE = "YTKMonthlyBill_Card_YTK_Other_198_Card_toggle";//月度账单首页                            卡片cell                           查看一行账单/收起列表                                198      onclick
    public static final String YTKMONTHLYBILL_LIST_YTK_OTHER_198_LINK_CLICK = "YTKMonthlyBill_List_YTK_Other_198_Link_click";//月度账单首页                        文本链接                            点击查看                                198      onclick
    public static final String YTKMONTHLYBILL_LIST_YTK_OTHER_198_TEXT_CLICK = "YTKMonthlyBill_List_YTK_Other_198_Text_click";//月度账单首页                        卡片cell                            点击                                   198      onclick
    public static final String YTKMONTHLYBILL_LIST_YTK_OTHER_198_MAP_CLICK = "YTKMonthlyBill_List_YTK_Other_198_Map_click";//月度账单首页                          卡片cell                            点击                                  198       onclick
    public static final String YTKMONTHLYBILL_LIST_YTK_OTHER_198_BUTTON_CLICK = "YTKMonthlyBill_List_YTK_Other_198_Button_click";//月度账单首页                          查看发票                    点击查看发票                                 198      onclick
    public static final String YTKMONTHLYBILL_DROPDOWN_YTK_OTHER_198_LIST_CLICK = "YTKMonthlyBill_Dropdown_YTK_Other_198_List_click";//月度账单首页                          下拉控件                           点击                                             198     onclick
    public static final String YTKMONTHLYBILL_TOP_YTK_OTHER_198_MORE_CLICK = "YTKMonthlyBill_Top_YTK_Other_198_More_click";//月度账单首页                       标题栏                            更多分层                                     198     onclick
    public static final String YTKMONTHLYBILL_TOP_YTK_OTHER_198_ICON_CLICK = "YTKMonthlyBill_Top_YTK_Other_198_Icon_click";//月度账单首页                      标题栏                        切换全部车辆/收起切换                             198    onclick
    public static final String YTKMONTHLYBILL_TOP_YTK_OTHER_198_SWITCH_CLICK = "YTKMonthlyBill_Top_YTK_Other_198_Switch_click";//月度账单首页                      标题栏                        切换全部车辆/收起切换                               198   onclick
    public static final String YTKMONTHLYBILL_TOP_YTK_OTHER_198_TEXT_CLICK = "YTKMonthlyBill_Top_YTK_Other_198_Text_click";//月度账单首页                     标题栏                         点击看月份下拉                            198    onclick
    public static final String YTKMONTHLYBILL_OPERATION_YTK_OTHER_473_ICON_CLICK = "YTKMonthlyBill_Operation_YTK_Other_473_Icon_click";//运营位             运营位                  点击                                473        onclick
    public static final String YTKMONTHLYBILL_OPERATION_YTK_OTHER_198_BANNER_CLICK = "YTKMonthlyBill_Operation_YTK_Other_198_Banner_click";//月度账单首页                        运营位                        点击banner                                 198     onclick
    public static final String YTKMONTHLYBILL_VIP_YTK_VIPPURCHASE_198_BANNER_CLICK = "YTKMonthlyBill_VIP_YTK_VIPPurchase_198_Banner_click";//月度账单首页                      VIP引导条                          点击banner                                198        onclick
    public static final String YTKMONTHLYBILL_POINT_YTK_OTHER_198_BUTTON_CLICK = "YTKMonthlyBill_Point_YTK_Other_198_Button_click";//月度账单首页                           账单月度积分                    点击查看                                     198    onclick
    public static final String YTKWEEKLYBILL_CARD_YTK_OTHER_199_ICON_CLICK = "YTKWeeklyBill_Card_YTK_Other_199_Icon_click";
    public static final String YTKWEEKLYBILL_LIST_YTK_OTHER_199_LINK_CLICK = "YTKWeeklyBill_List_YTK_Other_199_Link_click";
    public static final String YTKWEEKLYBILL_LIST_YTK_OTHER_199_MAP_CLICK = "YTKWeeklyBill_List_YTK_Other_199_Map_click";
    public static final String YTKWEEKLYBILL_TOP_YTK_OTHER_199_PICKER_SELECT = "YTKWeeklyBill_Top_YTK_Other_199_Picker_select";
    public static final String YTKWEEKLYBILL_TOP_YTK_OTHER_199_ICON_CLICK = "YTKWeeklyBill_Top_YTK_Other_199_Icon_click";
    public static final String YTKWEEKLYBILL_OPERATION_YTK_OTHER_199_BANNER_CLICK = "YTKWeeklyBill_Operation_YTK_Other_199_Banner_click";
    public static final String YTKWEEKLYBILL_VIP_YTK_VIPPURCHASE_199_BANNER_CLICK = "YTKWeeklyBill_VIP_YTK_VIPPurchase_199_Banner_click";
    public static final String YTKWEEKLYBILL_POINT_YTK_OTHER_199_BANNER_CLICK = "YTKWeeklyBill_Point_YTK_Other_199_Banner_click";
    public static final String XC_LIST_XC_XCORDER_100_LIST_CLICK_363 = "XC_List_XC_XCOrder_100_List_click_363";//会员等级	列表点击	1级event
    public static final String XC_OPERATION_XC_OTHER_100_ICON_CLICK_362 = "XC_Operation_XC_Other_100_Icon_click_362";//会员等级	   运营位	运营位点击	1级event
    public static final String XC_DSP_XC_OTHER_100_LIST_CLOSE_361 = "XC_DSP_XC_Other_100_List_close_361";//会员等级	   dsp 	监测曝光和关闭	1级event
    public static final String XC_DSP_XC_OTHER_100_LIST_CLICK_360 = "XC_DSP_XC_Other_100_List_click_360";//会员等级		点击
    public static final String XC_HOMEPAGE_100 = "XC_Homepage_100";//会员等级		页面参数
    public static final String XC_TOP_XC_OTHER_100_LINK_CLICK_359 = "XC_Top_XC_Other_100_Link_click_359";//会员等级		点击
    public static final String XC_TOP_WHOLE_OTHER_100_INPUT_CLICK = "XC_Top_Whole_Other_100_Input_click";
    public static final String XC_TOP_XC_OTHER_100_PICKER_CLICK_358 = "XC_Top_XC_Other_100_Picker_click_358";//会员等级		点击
    public static final String XC_TOP_XC_OTHER_100_PAGE_CLOSE_357 = "XC_Top_XC_Other_100_Page_close_357";//会员等级		点击
    /**
     * The value contains hyphens, which Java identifiers cannot, so the identifier uses
     * underscores in their place. Only the hyphenated value is sent.
     */
    public static final String ETCBOX_RECORDER_WPLAYER_PLAYER_RECORDER_OTHER_464_BUTTON_CLICK = "ETCBOX-Recorder-Wplayer_player_Recorder_Other_464_Button_click";//点击上传按钮
    /**
     * The value also starts in lower case while the identifier is all upper case; the string is
     * posted with its exact casing.
     */
    public static final String WIFI_GUIDE_PAGE_CONNECT_WIFI_RECORDER_OTHER_467_BUTTON_CLICK = "wifi-Guide-page_connect-wifi_Recorder_Other_467_Button_click";//点击链接WI-FI页面链接wifi按钮
    public static final String WIFI_GUIDE_PAGE_USE_NOW_RECORDER_OTHER_467_BUTTON_CLICK = "wifi-Guide-page_Use-now_Recorder_Other_467_Button_click";//点击WI-FI页面开始使用按钮
    public static final String ETCBOX_RECORDER_HOME_FBUTTON_RECORDER_OTHER_464_RADIO_CLICK = "ETCBOX-Recorder-Home_Fbutton_Recorder_Other_464_Radio_click";//点击切换屏按钮
    public static final String ETCBOX_RECORDER_WPLAYER_TOPICON_RECORDER_OTHER_464_BUTTON_CLICK = "ETCBOX-Recorder-Wplayer_TopIcon_Recorder_Other_464_Button_click";//点击列表页按钮
    public static final String RECORDER_CLOUD_SERVICES_VPICON_RECORDER_OTHER_465_BUTTON_CLICK = "Recorder-Cloud-services_VPIcon_Recorder_Other_465_Button_click";//点击VIP标识
    public static final String RECORDER_CLOUD_SERVICES_PICTURELIST_RECORDER_OTHER_465_IMAGE_CLICK = "Recorder-Cloud-services_PictureList_Recorder_Other_465_Image_click";//点击视频卡片跳转播放页
    public static final String RECORDER_SETTING_SETING_LIST_RECORDER_OTHER_468_SWITCH_CLICK = "Recorder-Setting_Seting-list_Recorder_Other_468_Switch_click";// 点击开关按钮
    public static final String RECORDER_SETTING_SETING_LIST_RECORDER_OTHER_468_BUTTON_SELECT = "Recorder-Setting_Seting-list_Recorder_Other_468_Button_select";//行车记录仪录制视频时长设置
    public static final String RECORDER_SETTING_SETING_LIST_RECORDER_OTHER_468_CHECK_CLICK = "Recorder-Setting_Seting-list_Recorder_Other_468_Check_click";//重力传感器灵敏度设置
    public static final String RECORDER_SETTING_SETING_LIST_RECORDER_OTHER_468_PANEL_CLICK = "Recorder-Setting_Seting-list_Recorder_Other_468_Panel_click";//点击功能列表栏目
    public static final String RECORDER_SETTING_SETING_LIST_RECORDER_OTHER_468_SWITCH_TOGGLE = "Recorder-Setting_Seting-list_Recorder_Other_468_Switch_toggle";//开启/关闭开关按钮
    /**
     * Short names with no page number. Like every constant here, each has an effect only when a
     * caller passes it to one of the post methods.
     */
    public static final String YTK_NFCPAY = "YTK_nfcpay";
    public static final String YTK_DEVICELOADSUCCESS = "YTK_DeviceLoadSuccess";
    public static final String YTK_NFCLOADSUCCESS = "YTK_NFCLoadSuccess";
    public static final String RECORDER_RECORDER_CLOUD_SERVICES_HOMEPAGE = "Recorder_Recorder-Cloud-services-HomePage";//行车记录仪页面参数
    public static final String RECORDER_WIFI_GUIDE_HOMEPAGE = "Recorder_WIFI-guide-Homepage";//行车记录仪页面参数
    public static final String RECORDER_WIFIPAGE = "Recorder_WIFIpage";//行车记录仪页面参数

    public static final String RECORDER_SETINGPAGE = "Recorder_SetingPage";
    public static final String SHARE_BUTTON_CLICK_432 = "Share_Button_click_432";//公共分享
    public static final String SHARE_ICON_CLICK_433 = "Share_Icon_click_433";//公共分享
    public static final String CAR_SYSNOTI_SYSNOTI_OTHER_277_BUTTON_CLICK = "Car_SysNoti_SysNoti_Other_277_Button_click";
    public static final String CAR_CAR_WHOLE_OTHER_277_BUTTON_CLICK = "Car_Car_Whole_Other_277_Button_click";
    public static final String CAR_SERVICE1_WHOLE_OTHER_277_BANNER_CLICK = "Car_Service1_Whole_Other_277_Banner_click";
    public static final String CAR_SYSNOTI_SYSNOTI_OTHER_277_ICON_CLOSE = "Car_SysNoti_SysNoti_Other_277_Icon_close";
    public static final String CAR_SERVICE2_WHOLE_OTHER_277_ICON_CLICK = "Car_Service2_Whole_Other_277_Icon_click";
    public static final String CAR_CAR_WHOLE_BINDCAR_277_BUTTON_CLICK = "Car_Car_Whole_BindCar_277_Button_click";
    public static final String CAR_REMIND_WHOLE_OTHER_277_LIST_CLICK = "Car_Remind_Whole_Other_277_List_click";
    public static final String CAR_AD_AD_OTHER_277_BANNER_CLICK = "Car_AD_AD_Other_277_Banner_click";
    public static final String CAR_TOP_WHOLE_OTHER_277_BUTTON_CLICK = "Car_Top_Whole_Other_277_Button_click";
    public static final String CAR_CAR_WHOLE_BINDCARD_277_BUTTON_CLICK = "Car_Car_Whole_BindCard_277_Button_click";
    public static final String MYCARD_LIST_YTK_OTHER_109_ICON_SHOW = "MyCard_List_YTK_Other_109_Icon_show";//【车主钱包列表页 】贴纸
    public static final String MYCARD_LIST_YTK_OTHER_109_ICON_CLOSE = "MyCard_List_YTK_Other_109_Icon_close";//【车主钱包列表页 】贴纸
    public static final String MYCARD_LIST_YTK_OTHER_109_ICON_CLICK = "MyCard_List_YTK_Other_109_Icon_click";//车贴纸
    public static final String WZ_HOMEPAGE_57 = "WZ_Homepage_57";//【违章-首页】
    public static final String WZ_DSP_WZ_OTHER_57_LIST_CLOSE_277 = "WZ_DSP_WZ_Other_57_List_close_277";//【违章-首页】贴纸 dsp
    public static final String WZ_DSP_WZ_OTHER_57_LIST_CLICK_276 = "WZ_DSP_WZ_Other_57_List_click_276";//【违章-首页】贴纸 dsp点击
    public static final String WZ_DSP_WZ_OTHER_57_LIST_SHOW = "WZ_DSP_WZ_Other_57_List_show";//【违章-首页】贴纸 dsp展示
    public static final String WZ_TOP_WZ_WZAGENCY_57_BUTTON_CLICK_275 = "WZ_Top_WZ_WZAgency_57_Button_click_275";//【违章-首页】代办机构
    public static final String WZ_TOP_WZ_WZAGENCY_57_PAGE_CLOSE_274 = "WZ_Top_WZ_WZAgency_57_Page_close_274";//【违章-首页】代办机构
    public static final String SY_FLOATWINDOW_SYSNOTI_OTHER_2_BUTTON_CLICK = "SY_FloatWindow_SysNoti_Other_2_Button_click";
    public static final String SY_FLOATWINDOW_SYSNOTI_OTHER_2_ICON_CLOSE = "SY_FloatWindow_SysNoti_Other_2_Icon_close";
    public static final String SY_BOTTOM_WHOLE_SIGNIN_2_BADGE_SHOW_578 = "SY_Bottom_Whole_SignIn_2_Badge_show_578";//底部页签角标展现
    public static final String SY_FLOATWINDOW_WHOLE_LOGIN_2_BUTTON_CLICK_573 = "SY_FloatWindow_Whole_Login_2_Button_click_573";//登录有礼浮窗 浮窗立即签到
    public static final String SY_FLOATWINDOW_WHOLE_LOGIN_2_FLOATWINDOW_SHOW_577 = "SY_FloatWindow_Whole_Login_2_FloatWindow_show_577";//登录有礼浮窗 浮窗展示
    public static final String SY_FLOATWINDOW_LOGIN_OTHER_2_FLOATWINDOW_CLOSE = "SY_FloatWindow_Login_Other_2_FloatWindow_close";//登录有礼浮窗  浮窗关闭
    public static final String WZ_OPERATION_WZ_OTHER_57_ICON_CLICK_278 = "WZ_Operation_WZ_Other_57_Icon_click_278";//会员贴纸
    public static final String WZ_OPERATION_WZ_OTHER_57_VIPICON_CLICK_279 = "WZ_Operation_WZ_Other_57_VIPicon_click_279";//会员贴纸
    public static final String WZ_CARINFO_WZ_WZAGENCY_57_BUTTON_CLICK_281 = "WZ_CarInfo_WZ_WZAgency_57_Button_click_281";//车牌切换
    public static final String WZ_CARINFO_WZ_WZAGENCY_57_CARD_CLICK_282 = "WZ_CarInfo_WZ_WZAgency_57_Card_click_282";//车辆信息
    public static final String WZ_CARINFO_WZ_OTHER_57_TAB_CLICK_280 = "WZ_CarInfo_WZ_Other_57_Tab_click_280";//违章记录
    public static final String WZ_SYSNOTI_SYSNOTI_OTHER_57_ICON_CLOSE = "WZ_SysNoti_SysNoti_Other_57_Icon_close";//底部贴纸
    public static final String WZ_SYSNOTI_SYSNOTI_OTHER_57_BUTTON_CLICK = "WZ_SysNoti_SysNoti_Other_57_Button_click";//底部贴纸
    public static final String SY_HOTLIST_MALL_SCORDER_2_LOADMORE_CLICK = "SY_HotList_Mall_SCOrder_2_Loadmore_click";

    /**
     * A name with no trailing number, such as this one, is a different string from any numbered
     * variant, and the server receives it exactly as written.
     */
    public static final String FULL_VIDEO_ALL = "FullVideo_ALL";
    public static final String GUIDE_APPLYETC = "Guide_ApplyETC";
    public static final String GUIDE_PROCESS = "Guide_Process";
    public static final String GUIDE_BINDCARD = "Guide_BindCard";
    public static final String GUIDE_REGISTER = "Guide_Register";
    public static final String YTK_BILLDETAILS = "YTK_BillDetails";//账单详情
    public static final String YTK_BRANCH_106 = "YTK_Branch_106";
    public static final String YTK_RECHARGECARDLIST_109 = "YTK_RechargeCardlist_109";
    public static final String YTK_BILLHOMEPAGE_110 = "YTK_BillHomepage_110";
    public static final String YTK_RECHARGEAMOUNT_111 = "YTK_RechargeAmount_111";
    public static final String YTK_BINDCARD_112 = "YTK_BindCard_112";
    public static final String YTK_CARDMATCH_114 = "YTK_CardMatch_114";
    public static final String YTK_QUERYCARD_115 = "YTK_QueryCard_115";
    public static final String YTK_ADDCARD_116 = "YTK_AddCard_116";
    public static final String YTK_CARCERTIFICATION_117 = "YTK_CarCertification_117";
    public static final String YTK_BILLCARDLIST_118 = "YTK_BillCardlist_118";
    public static final String YTK_MONTHLYBILL = "YTK_MonthlyBill";//月度账单
    public static final String YTK_WEEKLYBILL = "YTK_WeeklyBill";//周账单
    public static final String YTK_WRITECARD = "YTK_WriteCard";//写卡页
    public static final String INMAIL_YTKNOTICELIST = "InMail_YTKNoticeList";
    public static final String ORDER_SUCCESS = "Order_success";
    public static final String BIND_CONCERN_PAGE_BUTTON_WHOLE_OTHER_477_BUTTON_CLICK = "bind-concern-page_button_Whole_Other_477_Button_click";
    public static final String PAGE_CLOSE_431 = "Page_close_431";

    /**
     * The identifiers and values in this run follow the same pattern as the login names near the
     * top of the list; each one is still a separate event string.
     */
    public static final String LOGIN_CODELOGIN_31 = "Login_CodeLogin_31";
    public static final String LOGIN_BOTTOM_LOGIN_LOGIN_31_ICON_CLICK_132 = "Login_Bottom_Login_Login_31_Icon_click_132";
    public static final String LOGIN_TOP_LOGIN_OTHER_31_PAGE_CLOSE_126 = "Login_Top_Login_Other_31_Page_close_126";
    public static final String LOGIN_EDIT_LOGIN_LOGIN_31_TEXT_CLICK_128 = "Login_Edit_Login_Login_31_Text_click_128";
    public static final String LOGIN_BOTTOM_REGISTER_REGISTER_33_LINK_CLICK_144 = "Login_Bottom_Register_Register_33_Link_click_144";
    public static final String REGISTER_SETPASSWORD_32 = "Register_SetPassword_32";
    /**
     * From here to the end of the class, the identifiers are listed in ascending character order,
     * so a new name can be placed by its identifier and a duplicate is easy to spot next to its
     * neighbours.
     */
    public static final String ACTIVITY_BOTTOM_INMAIL_OTHER_20_TAB_CLICK = "Activity_Bottom_InMail_Other_20_Tab_click";
    public static final String ACTIVITY_ICON_INMAIL_OTHER_20_ICON_CLICK = "Activity_Icon_InMail_Other_20_Icon_click";
    public static final String ACTIVITY_LIST_INMAIL_OTHER_20_BUTTON_CLICK = "Activity_List_InMail_Other_20_Button_click";
    public static final String ACTIVITY_OTHER_INMAIL_OTHER_20_PAGE_PULLDOWN = "Activity_Other_InMail_Other_20_Page_pulldown";
    public static final String ACTIVITY_SWIPER_INMAIL_OTHER_20_SWIPER_CLICK = "Activity_Swiper_InMail_Other_20_Swiper_click";
    public static final String ALL_TOP_WHOLE_OTHER_3_PAGE_CLOSE_20 = "ALL_Top_Whole_Other_3_Page_close_20";
    public static final String ARTICLEDETAIL_BOTTOM_FM_OTHER_35_QRCODE_CLICK = "ArticleDetail_Bottom_FM_Other_35_QRCode_click";
    public static final String ARTICLEDETAIL_BOTTOM_FM_OTHER_35_QRCODE_IDENTIFY = "ArticleDetail_Bottom_FM_Other_35_QRCode_identify";
    public static final String ARTICLEDETAIL_MIDDLE_FM_OTHER_35_LINK_CLICK = "ArticleDetail_Middle_FM_Other_35_Link_click";
    public static final String AUDIOBOOKS_DETAIL = "Audiobooks_Detail";
    public static final String AUDIOBOOKS_PLAY = "Audiobooks_Play";
    public static final String AUDIODETAIL_BOTTOM_FM_OTHER_253_AUDIO_CLICK = "AudioDetail_Bottom_FM_Other_253_Audio_click";
    public static final String AUDIOLIST_LIST_FM_OTHER_254_AUDIO_CLICK = "AudioList_List_FM_Other_254_Audio_click";
    public static final String BIND_CONCERN_PAGE_PAGELIST_WHOLE_OTHER_477_BUTTON_CLICK = "bind-concern-page_pagelist_Whole_Other_477_Button_click";
    public static final String BIND_CONCERN_PAGE_PAGELIST_WHOLE_OTHER_477_PAGE_SHOW = "bind-concern-page_pagelist_Whole_Other_477_Page_show";
    public static final String BOOKSDETAIL_GENERAL_AUDIOBOOKS_COLLECT_207_BUTTON_CLICK = "BooksDetail_General_Audiobooks_Collect_207_Button_click";
    public static final String BOOKSDETAIL_GENERAL_AUDIOBOOKS_PURCHASE_207_BUTTON_CLICK = "BooksDetail_General_Audiobooks_Purchase_207_Button_click";
    public static final String BOOKSDETAIL_MIDDLE_AUDIOBOOKS_CONTINUE_207_BUTTON_CLICK = "BooksDetail_Middle_Audiobooks_Continue_207_Button_click";
    public static final String BOOKSDETAIL_MIDDLE_AUDIOBOOKS_DOWNLOAD_207_ICON_CLICK = "BooksDetail_Middle_Audiobooks_Download_207_Icon_click";
    public static final String BOOKSDETAIL_MIDDLE_AUDIOBOOKS_OTHER_207_TAB_CLICK = "BooksDetail_Middle_Audiobooks_Other_207_Tab_click";
    public static final String BOOKSDETAIL_MIDDLE_AUDIOBOOKS_PLAY_207_BUTTON_CLICK = "BooksDetail_Middle_Audiobooks_Play_207_Button_click";
    public static final String BOOKSDETAIL_MIDDLE_AUDIOBOOKS_PLAY_207_ICON_CLICK = "BooksDetail_Middle_Audiobooks_Play_207_Icon_click";
    public static final String BRANCH_TOP_WHOLE_OTHER_106_INPUT_CLICK = "Branch_Top_Whole_Other_106_Input_click";
    public static final String CAREDIT_POPOVER_WHOLE_OTHER_18_POPOVER_CLOSE = "CarEdit_Popover_Whole_Other_18_Popover_close";
    public static final String CAREDIT_POPOVER_WHOLE_OTHER_18_UPLOADER_CLICK = "CarEdit_Popover_Whole_Other_18_Uploader_click";
    public static final String COUPON_DSP_AD_OTHER_6_BANNER_CLICK = "Coupon_DSP_AD_Other_6_Banner_click";
    public static final String COUPON_DSP_AD_OTHER_6_BANNER_CLOSE = "Coupon_DSP_AD_Other_6_Banner_close";
    public static final String COUPON_DSP_AD_OTHER_6_BANNER_SHOW = "Coupon_DSP_AD_Other_6_Banner_show";
    /**
     * Counterpart of COUPON_LIST_WHOLE_OTHER_6_LIST_CLICK_36 above. Without the "_36" suffix this
     * is a different event name, so choosing between them changes which count a click adds to.
     */
    public static final String COUPON_LIST_WHOLE_OTHER_6_LIST_CLICK = "Coupon_List_Whole_Other_6_List_click";
    public static final String FM_AUDIODETAIL = "FM_AudioDetail";
    public static final String FM_AUDIOLIST = "FM_AudioList";
    public static final String FM_AUDIO_FM_OTHER_34_AUDIO_CLICK_154 = "FM_Audio_FM_Other_34_Audio_click_154";
    public static final String FM_AUDIO_FM_OTHER_34_BUTTON_CLICK = "FM_Audio_FM_Other_34_Button_click";
    public static final String FM_BOTTOM_FM_OTHER_34_TAB_CLICK_155 = "FM_Bottom_FM_Other_34_Tab_click_155";
    public static final String FM_COMMENTLIST_36 = "FM_CommentList_36";
    public static final String FM_FLOATWINDOW_FM_OTHER_34_ICON_CLICK = "FM_FloatWindow_FM_Other_34_Icon_click";
    public static final String FM_FLOATWINDOW_LOGIN_LOGIN_34_BUTTON_CLICK = "FM_FloatWindow_Login_Login_34_Button_click";
    public static final String FM_FLOATWINDOW_LOGIN_OTHER_34_FLOATWINDOW_CLOSE = "FM_FloatWindow_Login_Other_34_FloatWindow_close";
    public static final String FM_FLOATWINDOW_LOGIN_OTHER_34_FLOATWINDOW_SHOW = "FM_FloatWindow_Login_Other_34_FloatWindow_show";
    public static final String FM_LIST_FM_OTHER_34_LIST_CLICK_146 = "FM_List_FM_Other_34_List_click_146";
    public static final String FM_SWIPER_FM_OTHER_34_SWIPER_CLICK_153 = "FM_Swiper_FM_Other_34_Swiper_click_153";
    public static final String FM_TOP_FM_OTHER_34_ICON_CLICK = "FM_Top_FM_Other_34_Icon_click";
    public static final String FM_TOP_FM_OTHER_34_TAB_CLICK_145 = "FM_Top_FM_Other_34_Tab_click_145";
    public static final String FM_TOP_INMAIL_OTHER_34_ICON_CLICK = "FM_Top_InMail_Other_34_Icon_click";
    public static final String FM_TOP_WHOLE_OTHER_34_ICON_CLICK = "FM_Top_Whole_Other_34_Icon_click";
    public static final String FM_VIDEO = "FM_Video";
    public static final String FM_VIDEO_FM_OTHER_34_LIST_CLICK = "FM_Video_FM_Other_34_List_click";
    public static final String GASSTATION_TOP_WHOLE_OTHER_84_INPUT_CLICK = "GasStation_Top_Whole_Other_84_Input_click";
    /**
     * These three values differ only in their last word, so they are recorded as three separate
     * events for the same list.
     */
    public static final String INMAIL_BOTTOM_AD_OTHER_37_LIST_CLICK = "InMail_Bottom_AD_Other_37_List_click";
    public static final String INMAIL_BOTTOM_AD_OTHER_37_LIST_CLOSE = "InMail_Bottom_AD_Other_37_List_close";
    public static final String INMAIL_BOTTOM_AD_OTHER_37_LIST_SHOW = "InMail_Bottom_AD_Other_37_List_show";
    public static final String INMAIL_BOTTOM_INMAIL_OTHER_37_TAB_CLICK = "InMail_Bottom_InMail_Other_37_Tab_click";
    public static final String INMAIL_CLEAR_INMAIL_OTHER_37_BUTTON_CLICK = "InMail_Clear_InMail_Other_37_Button_click";
    public static final String INMAIL_CONFIG_WHOLE_OTHER_37_BANNER_CLICK = "InMail_Config_Whole_Other_37_Banner_click";
    public static final String INMAIL_CONFIG_WHOLE_OTHER_37_BANNER_SHOW = "InMail_Config_Whole_Other_37_Banner_show";
    /**
     * The click, close and show names here again differ only in their final word. Each must be
     * sent where it applies, because one does not stand in for the others.
     */
    public static final String INMAIL_DISPLACE_WHOLE_OTHER_37_LINK_CLICK = "InMail_Displace_Whole_Other_37_Link_click";
    public static final String INMAIL_DISPLACE_WHOLE_OTHER_37_LINK_CLOSE = "InMail_Displace_Whole_Other_37_Link_close";
    public static final String INMAIL_DISPLACE_WHOLE_OTHER_37_LINK_SHOW = "InMail_Displace_Whole_Other_37_Link_show";
    public static final String INMAIL_OTHER_INMAIL_OTHER_37_PAGE_PULLDOWN = "InMail_Other_InMail_Other_37_Page_pulldown";
    public static final String INMAIL_TOP_INMAIL_OTHER_37_BUTTON_CLICK = "InMail_Top_InMail_Other_37_Button_click";
    public static final String INMAIL_TOP_INMAIL_OTHER_37_ICON_CLOSE = "InMail_Top_InMail_Other_37_Icon_close";
    public static final String INMAIL_TOP_INMAIL_OTHER_37_LINK_CLICK = "InMail_Top_InMail_Other_37_Link_click";
    public static final String JY_TOP_WHOLE_OTHER_83_ICON_CLICK = "JY_Top_Whole_Other_83_Icon_click";
    public static final String PAYRESULT_MIDDLE_AUDIOBOOKS_OTHER_210_RETURN_CLICK = "PayResult_Middle_Audiobooks_Other_210_Return_click";
    public static final String POINTS_TOP_WHOLE_OTHER_27_INPUT_CLICK = "Points_Top_Whole_Other_27_Input_click";
    public static final String SCACTIVITY_OTHER_MALL_SHARE_29_ICON_CLICK_120 = "SCActivity_Other_Mall_Share_29_Icon_click_120";
    public static final String SIGNIN_OTHER_AD_OTHER_214_BUTTON_CLICK = "SignIn_Other_AD_Other_214_Button_click";
    public static final String SIGNIN_OTHER_AD_OTHER_214_ICON_CLOSE = "SignIn_Other_AD_Other_214_Icon_close";
    public static final String SIGNIN_OTHER_AD_OTHER_214_VIEW_SHOW = "SignIn_Other_AD_Other_214_View_show";
    public static final String SY_POINT_AD_OTHER_2_BANNER_CLICK = "SY_Point_AD_Other_2_Banner_click";
    public static final String SY_POINT_AD_OTHER_2_BANNER_CLOSE = "SY_Point_AD_Other_2_Banner_close";
    public static final String SY_POINT_AD_OTHER_2_BANNER_SHOW = "SY_Point_AD_Other_2_Banner_show";
    public static final String SY_WORTH_MALL_OTHER_2_TAB_CLICK = "SY_Worth_Mall_Other_2_Tab_click";
    public static final String WD_BOTTOM_AD_OTHER_4_LIST_CLICK = "WD_Bottom_AD_Other_4_List_click";
    public static final String WD_BOTTOM_AD_OTHER_4_LIST_CLOSE = "WD_Bottom_AD_Other_4_List_close";
    public static final String WD_BOTTOM_AD_OTHER_4_LIST_SHOW = "WD_Bottom_AD_Other_4_List_show";
    public static final String WD_BOTTOM_WHOLE_OTHER_4_FLOATWINDOW_CLICK = "WD_Bottom_Whole_Other_4_FloatWindow_click";
    public static final String WD_BOTTOM_WHOLE_OTHER_4_FLOATWINDOW_CLOSE = "WD_Bottom_Whole_Other_4_FloatWindow_close";
    public static final String WD_BOTTOM_WHOLE_OTHER_4_FLOATWINDOW_SHOW = "WD_Bottom_Whole_Other_4_FloatWindow_show";
    public static final String WD_BOTTOM_WHOLE_OTHER_4_TAB_CLICK_410 = "WD_Bottom_Whole_Other_4_Tab_click_410";
    public static final String WD_COUPON_WHOLE_OTHER_4_TEXT_CLICK = "WD_Coupon_Whole_Other_4_Text_click";
    public static final String WD_FLOATWINDOW_LOGIN_LOGIN_4_BUTTON_CLICK = "WD_FloatWindow_Login_Login_4_Button_click";
    public static final String WD_FLOATWINDOW_LOGIN_OTHER_4_FLOATWINDOW_CLOSE = "WD_FloatWindow_Login_Other_4_FloatWindow_close";
    public static final String WD_FLOATWINDOW_LOGIN_OTHER_4_FLOATWINDOW_SHOW = "WD_FloatWindow_Login_Other_4_FloatWindow_show";
    public static final String WD_MARKETING_WHOLE_OTHER_4_BANNER_CLICK = "WD_Marketing_Whole_Other_4_Banner_click";
    public static final String WD_MARKETING_WHOLE_OTHER_4_LOADMORE_CLICK = "WD_Marketing_Whole_Other_4_Loadmore_click";
    public static final String WD_MEMBER_WHOLE_OTHER_4_BUTTON_CLICK = "WD_Member_Whole_Other_4_Button_click";
    public static final String WD_MEMBER_WHOLE_OTHER_4_ICON_CLICK = "WD_Member_Whole_Other_4_Icon_click";
    public static final String WD_MEMBER_WHOLE_OTHER_4_LIST_CLICK = "WD_Member_Whole_Other_4_List_click";
    public static final String WD_MEMBER_WHOLE_OTHER_4_LOADMORE_CLICK = "WD_Member_Whole_Other_4_Loadmore_click";
    public static final String WD_POINT_WHOLE_OTHER_4_TEXT_CLICK = "WD_Point_Whole_Other_4_Text_click";
    public static final String WD_POPOVER_SERVICE_OTHER_4_CANCELBUTTON_CLICK = "WD_Popover_Service_Other_4_CancelButton_click";
    public static final String WD_POPOVER_SERVICE_OTHER_4_CONFIRMBUTTON_CLICK = "WD_Popover_Service_Other_4_ConfirmButton_click";
    public static final String WD_POPOVER_SERVICE_OTHER_4_POPOVER_SHOW = "WD_Popover_Service_Other_4_Popover_show";
    public static final String WD_POPOVER_WHOLE_OTHER_4_BUTTON_CLICK_575 = "WD_Popover_Whole_Other_4_Button_click_575";
    public static final String WD_POPOVER_WHOLE_OTHER_4_IMAGE_CLICK = "WD_Popover_Whole_Other_4_Image_click";
    public static final String WD_POPOVER_WHOLE_OTHER_4_PAGE_CLOSE_576 = "WD_Popover_Whole_Other_4_Page_close_576";
    public static final String WD_POPOVER_WHOLE_REWARD_4_BUTTON_CLICK = "WD_Popover_Whole_Reward_4_Button_click";
    public static final String WD_POPOVER_WHOLE_VIP_4_BUTTON_CLICK = "WD_Popover_Whole_VIP_4_Button_click";
    public static final String WD_SAVE_WHOLE_OTHER_4_TEXT_CLICK = "WD_Save_Whole_Other_4_Text_click";
    public static final String WD_TOP_WHOLE_OTHER_4_ICON_CLICK = "WD_Top_Whole_Other_4_Icon_click";
    public static final String WD_USERINFO_CZK_VIP_4_BUTTON_CLICK = "WD_UserInfo_CZK_VIP_4_Button_click";
    public static final String WHOLE_CARLIST_17 = "Whole_CarList_17";
    public static final String WHOLE_COUPONLIST_6 = "Whole_CouponList_6";
    public static final String WHOLE_EDITUSERINFO_5 = "Whole_EditUserInfo_5";
    public static final String WHOLE_FLOATWIN_VIDEOFLOATWINDOW_OTHER_2_FLOATWINDOW_CLICK = "Whole_Floatwin_VideoFloatWindow_Other_2_FloatWindow_click";
    public static final String WHOLE_FLOATWIN_VIDEOFLOATWINDOW_OTHER_2_FLOATWINDOW_CLOSE = "Whole_Floatwin_VideoFloatWindow_Other_2_FloatWindow_close";
    public static final String WHOLE_FLOATWIN_VIDEOFLOATWINDOW_OTHER_2_FLOATWINDOW_SHOW = "Whole_Floatwin_VideoFloatWindow_Other_2_FloatWindow_show";
    public static final String WHOLE_POPOVER_CLOSE = "Whole_Popover_close";
    /**
     * Unlike WHOLE_POPOVER_CLOSE two lines above, this value ends in a number. The two are not
     * paired by any shared string, so search for both names when looking up this popover.
     */
    public static final String WHOLE_POPOVER_SHOW_506 = "Whole_Popover_show_506";
    public static final String WHOLE_POPOVER_VIDEOPOPUPWINDOW_OTHER_2_POPOVER_CLOSE = "Whole_Popover_VideoPopupWindow_Other_2_Popover_close";
    public static final String WHOLE_POPOVER_VIDEOPOPUPWINDOW_OTHER_2_POPOVER_SHOW = "Whole_Popover_VideoPopupWindow_Other_2_Popover_show";
    public static final String WHOLE_POPOVER_WHOLE_OTHER_417_BUTTON_CLICK = "Whole_Popover_Whole_Other_417_Button_click";
    public static final String WHOLE_POPOVER_WHOLE_OTHER_417_CANCELBUTTON_CLICK = "Whole_Popover_Whole_Other_417_CancelButton_click";
    public static final String WHOLE_POPOVER_WHOLE_OTHER_417_CONFIRMBUTTON_CLICK = "Whole_Popover_Whole_Other_417_ConfirmButton_click";
    public static final String WHOLE_POPOVER_WHOLE_OTHER_417_ICON_CLOSE = "Whole_Popover_Whole_Other_417_Icon_close";
    public static final String WHOLE_POPOVER_WHOLE_OTHER_417_POPOVER_SHOW = "Whole_Popover_Whole_Other_417_Popover_show";
    public static final String WHOLE_POPOVER_WHOLE_RECEIVE_417_POPOVER_SHOW = "Whole_Popover_Whole_Receive_417_Popover_show";
    public static final String WHOLE_SHARE_29 = "Whole_Share_29";
    public static final String WHOLE_SPLASH2 = "Whole_Splash2";
    /**
     * This value and the next differ in the middle number and in one segment before it, so they
     * are separate event names despite the similar identifiers.
     */
    public static final String YTKRECHARGEAMOUNT_BOTTOM_YTK_YTKRECHARGE_111_CONFIRMBUTTON_CLICK = "YTKRechargeAmount_Bottom_YTK_YTKRecharge_111_ConfirmButton_click";
    public static final String YTKRECHARGEAMOUNT_BOTTOM_YTK_YTKRECHARGE_441_BUTTON_CLICK = "YTKRechargeAmount_Bottom_YTK_YTKRecharge_441_Button_click";
    /**
     * The identifier keeps the value's mixed case unchanged instead of the upper-case style used
     * elsewhere. Callers refer to it by exactly this spelling.
     */
    public static final String YTKRechargeAmount_jiketancdianji_YTK_YTKRecharge_111_Loadmore_click = "YTKRechargeAmount_jiketancdianji_YTK_YTKRecharge_111_Loadmore_click";
    /**
     * The value uses hyphens where the identifier has underscores, because Java identifiers cannot
     * contain hyphens; only the hyphenated string is sent.
     */
    public static final String YTK_WRITECARD_YTK_NFCWRITECARD_YTK_LOAD_424_BUTTON_CLICK = "YTK-WriteCard_YTK-NFCWriteCard_YTK_Load_424_Button_click";
    /**
     * Like the line above, the identifier swaps hyphens for underscores. Its value shares the
     * "YTK-WriteCard_YTK-NFCWriteCard_YTK_" start with that entry but differs in the remaining
     * segments, so the two are recorded as separate event names.
     */
    public static final String YTK_WriteCard_YTK_NFCWriteCard_YTK_YTKRecharge_441_Loadmore_click = "YTK-WriteCard_YTK-NFCWriteCard_YTK_YTKRecharge_441_Loadmore_click";
}
