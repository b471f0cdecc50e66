package com.belrero.carclub.config;

import android.content.Context;
import android.text.TextUtils;

import com.belrero.carclub.activity.shopcar.bean.ShopCarDataBean;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.util.DeviceUtils;

import java.util.List;

/**
 * Global state of the app. The static fields hold the session and the current location; the
 * strings start empty rather than null, so callers may call equals on them. The single instance
 * carries the values handed from one screen to the next (toType, order id, phone numbers ...).
 */
public class Constant {

    // Session (older login screens write these; LoginManager's login, logout and the start set token, userID, userName)
    public static String token = "";
    public static String userID = "";
    public static String userName = "";
    public static String servicePhone = "";
    public static int expireIn;//用户登录失效的时长
    public static int timeOut;//开始计时时长
    public static boolean verifyCar;//是否有已认证的车辆

    // Current location, filled by LocationUtils and restored at start from SharedPreferences
    public static String currentAddress = "";
    public static String currentProvince = "";
    public static String currentProvinceId = "";
    public static String currentCity = "";
    public static String currentCityId = "";
    public static String currentQuYU = "";
    public static String currentLongitude = "";
    public static String currentLatitude = "";
    public static String currentLon = "";
    public static String currentLan = "";

    // Card and car binding hand-offs
    public static String bindCardNum = "";
    public static boolean bindCardResult;
    public static String default_plate_num = "";
    public static String default_car_color = "";
    public static boolean entryFromMain;
    public static boolean entryFromProfile;
    public static boolean entryFromVerifyAccount;

    private static Constant instance;
    private static MainActivity mainActivity;

    private int toType;
    private String telPhones;
    private String order_id;
    private int depositOrder_type;
    private int typeKq;
    private int fragId;
    private int modpasswordType;
    private String detailCommentNum;
    private String openId;
    private String unionId;
    private String IP;
    private String connectedWifiName;
    private String globalDialogBtnColor;
    private int msgDisplayTime;
    private long leaveTime;
    private long splashIntervalTime;
    private String homePageJump;
    private String homeTabData;
    private boolean homeTabDataReturn;
    private boolean hasUmPreInited;
    private boolean hasPrivacyProtocolAgreed;
    private List<ShopCarDataBean> shopTypeData;

    private Constant() {
    }

    public static Constant getInstance() {
        if (instance == null) {
            instance = new Constant();
        }
        return instance;
    }

    public static MainActivity getMainActivity() {
        return mainActivity;
    }

    public void setMainActivity(MainActivity activity) {
        mainActivity = activity;
    }

    /**
     * Where a bind-card flow returns to when it ends; resetToType sets it back to 0.
     */
    public int getToType() {
        return toType;
    }

    public void setToType(int toType) {
        this.toType = toType;
    }

    public void resetToType() {
        this.toType = 0;
    }

    public String getTelPhones() {
        return telPhones;
    }

    public void setTelPhones(String telPhones) {
        this.telPhones = telPhones;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getDepositOrder_type() {
        return depositOrder_type;
    }

    public void setDepositOrder_type(int depositOrder_type) {
        this.depositOrder_type = depositOrder_type;
    }

    /**
     * Recharge way: 1 over the air (空中充值), 0 self-service write (自助圈存).
     */
    public int getTypeKq() {
        return typeKq;
    }

    public void setTypeKq(int typeKq) {
        this.typeKq = typeKq;
    }

    public int getFragId() {
        return fragId;
    }

    public void setFragId(int fragId) {
        this.fragId = fragId;
    }

    public int getModpasswordType() {
        return modpasswordType;
    }

    public void setModpasswordType(int modpasswordType) {
        this.modpasswordType = modpasswordType;
    }

    public String getDetailCommentNum() {
        return detailCommentNum;
    }

    public void setDetailCommentNum(String detailCommentNum) {
        this.detailCommentNum = detailCommentNum;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getIP() {
        return IP;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public String getConnectedWifiName() {
        return connectedWifiName;
    }

    public void setConnectedWifiName(String connectedWifiName) {
        this.connectedWifiName = connectedWifiName;
    }

    /**
     * The SSID of the connected Wi-Fi. When the system does not tell it ("<unknown ssid>" or
     * none), the name last stored by JlyWifiChangeReceiver or the dashcam is returned.
     */
    public String getConnectedWifiName(Context context) {
        String wifiName = DeviceUtils.getConnectedWiFiName(context);
        if (TextUtils.isEmpty(wifiName) || "<unknown ssid>".equals(wifiName)) {
            return connectedWifiName;
        }
        return wifiName;
    }

    public String getGlobalDialogBtnColor() {
        return globalDialogBtnColor;
    }

    public void setGlobalDialogBtnColor(String globalDialogBtnColor) {
        this.globalDialogBtnColor = globalDialogBtnColor;
    }

    /**
     * Seconds a scene message stays on screen; 0 until the server sends one.
     */
    public int getMsgDisplayTime() {
        return msgDisplayTime;
    }

    public void setMsgDisplayTime(int msgDisplayTime) {
        this.msgDisplayTime = msgDisplayTime;
    }

    public long getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(long leaveTime) {
        this.leaveTime = leaveTime;
    }

    /**
     * Time in the background (ms) after which the splash is shown again; 0 means never. The
     * splash screen sets it.
     */
    public long getSplashIntervalTime() {
        return splashIntervalTime;
    }

    public void setSplashIntervalTime(long splashIntervalTime) {
        this.splashIntervalTime = splashIntervalTime;
    }

    public String getHomePageJump() {
        return homePageJump;
    }

    public void setHomePageJump(String homePageJump) {
        this.homePageJump = homePageJump;
    }

    public String getHomeTabData() {
        return homeTabData;
    }

    public void setHomeTabData(String homeTabData) {
        this.homeTabData = homeTabData;
    }

    public boolean isHomeTabDataReturn() {
        return homeTabDataReturn;
    }

    public void setHomeTabDataReturn(boolean homeTabDataReturn) {
        this.homeTabDataReturn = homeTabDataReturn;
    }

    public boolean isHasUmPreInited() {
        return hasUmPreInited;
    }

    public void setHasUmPreInited(boolean hasUmPreInited) {
        this.hasUmPreInited = hasUmPreInited;
    }

    public boolean isHasPrivacyProtocolAgreed() {
        return hasPrivacyProtocolAgreed;
    }

    public void setHasPrivacyProtocolAgreed(boolean hasPrivacyProtocolAgreed) {
        this.hasPrivacyProtocolAgreed = hasPrivacyProtocolAgreed;
    }

    public List<ShopCarDataBean> getShopTypeData() {
        return shopTypeData;
    }
}
