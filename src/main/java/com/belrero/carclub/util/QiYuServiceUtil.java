package com.belrero.carclub.util;

import android.content.Context;

import com.belrero.carclub.login.manager.LoginManager;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The older screens' way into the QiYu customer-service chat: setUserInfo hands over the user's
 * info items and keeps the chat title and source page, consultService then opens the chat through
 * QiYuServiceManager.
 */
public class QiYuServiceUtil {

    /**
     * The options handed to the SDK at start (set by QiYuServiceManager.setYsfOptions).
     */
    public static YSFOptions ysfOptions = new YSFOptions();

    private static String title;
    private static String sourceUrl;

    public static JSONObject userInfoDataItem(String key, Object value, boolean hidden, int index, String label, String href) {
        return QiYuServiceManager.getInstance().userInfoDataItem(key, value, hidden, index, label, href);
    }

    public static void setUserInfo(Context context, JSONArray userInfo, String title, String sourceUrl) {
        YSFUserInfo ysfUserInfo = new YSFUserInfo();
        ysfUserInfo.userId = LoginManager.userID;
        ysfUserInfo.data = userInfo == null ? null : userInfo.toString();
        Unicorn.setUserInfo(ysfUserInfo);
        QiYuServiceUtil.title = title;
        QiYuServiceUtil.sourceUrl = sourceUrl;
    }

    public static void consultService(Context context, ProductDetail productDetail, long groupId) {
        QiYuServiceManager.getInstance().openServiceActivity(context, null, title, sourceUrl, productDetail, groupId);
    }
}
