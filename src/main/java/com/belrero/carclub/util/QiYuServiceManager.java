package com.belrero.carclub.util;

import android.content.Context;

import com.belrero.carclub.login.manager.LoginManager;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Opens the QiYu customer-service chat. Business pages pass the order's details as user-info items
 * (userInfoDataItem) and a service group id; the application hands over the SDK options at start.
 */
public class QiYuServiceManager {

    private static final String DEFAULT_TITLE = "客服咨询";

    private static QiYuServiceManager instance;

    private YSFOptions ysfOptions;

    private QiYuServiceManager() {
    }

    public static QiYuServiceManager getInstance() {
        if (instance == null) {
            instance = new QiYuServiceManager();
        }
        return instance;
    }

    /**
     * Keeps the options the application passed to Unicorn.config.
     */
    public void setYsfOptions(YSFOptions options) {
        this.ysfOptions = options;
        QiYuServiceUtil.ysfOptions = options;
    }

    /**
     * One user-info item as the chat shows it to the agent: key, value, whether it is hidden, its
     * position, its label and an optional link (null for none).
     */
    public JSONObject userInfoDataItem(String key, Object value, boolean hidden, int index, String label, String href) {
        JSONObject item = new JSONObject();
        try {
            item.put("key", key);
            item.put("value", value);
            if (hidden) {
                item.put("hidden", true);
            }
            if (index >= 0) {
                item.put("index", index);
            }
            if (label != null) {
                item.put("label", label);
            }
            if (href != null) {
                item.put("href", href);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * Opens the chat titled title in service group groupId (0 or less: the default group). When
     * userInfo is not null it is first set as the logged-in user's info.
     */
    public void openServiceActivity(Context context, JSONArray userInfo, String title, long groupId) {
        openServiceActivity(context, userInfo, title, null, null, groupId);
    }

    /**
     * As above, with the page the user came from (sourceUrl) and a product card to send.
     */
    public void openServiceActivity(Context context, JSONArray userInfo, String title, String sourceUrl,
                                    ProductDetail productDetail, long groupId) {
        if (userInfo != null) {
            YSFUserInfo ysfUserInfo = new YSFUserInfo();
            ysfUserInfo.userId = LoginManager.userID;
            ysfUserInfo.data = userInfo.toString();
            Unicorn.setUserInfo(ysfUserInfo);
        }
        ConsultSource source = new ConsultSource(sourceUrl, title, null);
        if (groupId > 0) {
            source.groupId = groupId;
        }
        source.productDetail = productDetail;
        Unicorn.openServiceActivity(context, title, source);
    }

    /**
     * Opens the chat with the default title, e.g. from a QiYu message notification.
     */
    public void consultService(Context context, long groupId) {
        openServiceActivity(context, null, DEFAULT_TITLE, groupId);
    }
}
