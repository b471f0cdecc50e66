/*
 * Sends app analytics events and click counts to several HTTP endpoints, and holds a few values
 * that screens share through one lazily created instance. Each public doPost method builds a
 * string map of parameters and passes it to sendRequest. sendRequest POSTs the map with a
 * CallbackMessage that carries a request type code, and onSuccess and onFailure dispatch on that
 * code. saveClickCount counts icon clicks locally in shared preferences, doPostIconClick uploads
 * them, and the success handler trims the stored counts so clicks made during the upload are kept.
 * User track data is cleared, and the device-info flag is set, only after a response whose code is
 * 0.
 */
package com.belrero.carclub.common.manager;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.application.ETCApplicationLike;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.delivery.bean.DeliveryTemplateBean;
import com.belrero.carclub.homepage.bean.IconBean;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.NewLocationUtils;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 埋点点击量管理类
 */
public class CountClickManager implements OKHttpUtil.CustomRequestCallback {
    /**
     * Event ids sent as the event or last_event value; getLastPage maps short page codes onto some
     * of them.
     */
    public static final String WZ_HOMEPAGE = "WZ_Homepage_01_V210"; //违章首页流量
    public static final String WZ_PAY_ORDER = "WZ_Pay_04_V250";
    public static final String WZ_RECORD_LIST = "WZ_List_02_V250";
    public static final String WZ_RECORD_DETAIL = "WZ_Record_03_V250";
    public static final String WD_HOMEPAGE = "WD_HomePage_01_V210"; //我的（首页）流量
    public static final String WD_CZSB = "WD_CZSB_01_V210";//ETC余额充值上报流量
    public static final String WD_YTK = "WD_YTK_01_V210";//一体机ETC上报
    public static final String WD_ORDERLIST = "WD_Orderlist_01_V210";//充值记录页上报
    public static final String APP_HOMEPAGE = "APP_HomePage_01_V210"; //首页
    public static final String WD_COUPON = "WD_Coupon_01_V210";
    public static final String SC_HOMEPAGE = "SC_HomePage_01_V210";//商城首页
    public static final String XC_HOMEPAGE = "XC_Homepage_01_V210";
    public static final String XCDJ = "XCDJ_220";
    public static final String ENTRY_FM_SOURCE_LIST_ONE = "FMLB1";// FM列表页一级详情
    public static final String ENTRY_FM_SOURCE_LIST_TWO = "FMLB2";// FM列表页二级详情
    public static final String ENTRY_FM_SOURCE_PM = "PM";// 推送入口的一级详情
    public static final String ENTRY_FM_SOURCE_PUSH = "PUSH";// 推送入口的二级详情
    public static final String ENTRY_FM_SOURCE_TAB = "TAB";// FM二级首页简讯和交通事件默认所属类型
    public static final String ENTRY_FM_SOURCE_PUSH_BACK = "PUSH_BACK";// 推送入口的一级详情返回所带字段
    public static final String ENTRY_FM_SOURCE_PM_BACK = "PM_BACK";// 推送入口的二级详情返回所带字段
    public static final String ENTRY_VIDEO_SOURCE_PUSH_BACK = "PUSH_VIDEO_BACK";// 推送入口的一级详情视频类型返回所带字段
    public static final String ENTRY_FM_HOMEPAGE = "FMSY_210";// FM首页一级入口
    public static final String FM_HOMEPAGE = "FM_HomePage_01_V210";// FM一级页
    public static final String FM_HOMEPAGE_TOP_TAB = "FMLBLM_210";//fm专题类型一级区域的
    public static final String FM_WZXQ = "FM_WZXQ_01_V210";//fm违章详情二级上报流量
    public static final String YTKWD_HOMEPAGE = "YTKWD_Homepage_01_V210";//一体机一级
    public static final String YTKZD_HOMEPAGE = "YTKZD_Homepage_01_V210";//一体机-ETC账单一级
    public static final String YTKZD_CARDLIST = "YTKZD_Cardlist_01_V210";//一体机-ETC账单二级
    public static final String YTKCZ_AMOUNT = "YTKCZ_Amount_01_V210";//一体机-充值金额
    public static final String YTKCZ_CARDLIST = "YTKCZ_Cardlist_01_V210";//一体机-ETC绑定卡列表
    public static final String YTKCZ_ADDCARD = "YTKCZ_Addcard_01_V210";//一体机-添加ETC卡

    /**
     * Values sent as come_from; FROM_PUSH adds batch_code and FROM_DELIVERY adds pos_unid and
     * cnt_unid in doPostPageCount and doPostTimeStay.
     */
    public static final int FROM_OTHER = 1;
    public static final int FROM_PUSH = 2;
    public static final int FROM_DELIVERY = 3;
    public static final int FROM_MAIL = 4;
    public static final int FROM_BROWSER = 5;

    /**
     * getLastPage returns PAGE_SOURCE_UNKNOW for any non-empty code it does not map.
     */
    public static final String PAGE_SOURCE_BLANK = "Blank_Page";
    public static final String PAGE_SOURCE_UNKNOW = "Unkown_Page";

    /**
     * dsp广告的请求类型  1：曝光（展现）数/点击数   2:点击数
     */
    public static final int DSP_COUNT_TYPE_EXPOSURE = 1;
    public static final int DSP_COUNT_TYPE_CLICK = 2;


    /**
     * doPostCountInterface compares fromType only with COUNT_UNITOLL, so COUNT_FM or any other
     * value selects the second endpoint.
     */
    public static final int COUNT_FM = 1;
    public static final int COUNT_UNITOLL = 2;
    //请求结果Type
    private static final int REQUEST_CLICK_COUNT = 6;//点击量统计
    private static final int REQUEST_HOME_ICON_CLICK_COUNT = 7;//首页图标点击量统计

    /**
     * These codes travel in CallbackMessage.type; onSuccess acts only on 7, 9 and 16, onFailure
     * acts only on 14, and responses for every other code are dropped.
     */
    private static final int DO_POST_PAGE_COUNT = 8; //页面流量
    private static final int DO_POST_DEVICE_INFO = 9; //设备信息
    private static final int DO_POST_TIME_STAY = 10; //停留时间
    private static final int DO_POST_DSP_CLICK_COUNT = 11;
    private static final int DO_POST_NEW_CLICK_COUNT = 12;
    private static final int DO_POST_PUSH_COUNT = 13;
    private static final int DO_POST_APP_FLOW_LOG = 14;
    private static final int DO_POST_AUTO_HOME_CLICK_COUNT = 15;
    private static final int DO_POST_USER_TRACK = 16;
    private static final int DO_POST_UPLOAD_ERROR_MSG = 17;


    /**
     * The four counters are plain strings kept on the singleton so one screen can set them and
     * another can read them; they start as empty strings, not null.
     */
    private String detailCommentNum = ""; //详情里的评论数,在评论列表页返回更新详情首页评论量
    private String publicArticleNum = ""; //详情或公约诱导中评论量+1，可能来源与公约诱导界面与常规界面
    private String detailLikeNum = "";   //详情里的赞数,在评论列表页返回更新详情首页赞量
    private String publicArticleLikeNum = "";
    private long mStartTime;//用于记录FM二级页面进入的时间 用于上报停留时间
    /**
     * Counts calls to doPostAPPFlowLog, including retries; onFailure reads it to cap retries, and
     * nothing in this class resets it.
     */
    private int mAPPFlowLogPostTimes;
    //最近一次上报的icon点击量缓存内容
    private String mPostedIconList;


    public String getDetailCommentNum() {
        return detailCommentNum;
    }

    public void setDetailCommentNum(String detailCommentNum) {
        this.detailCommentNum = detailCommentNum;
    }

    public String getPublicArticleNum() {
        return publicArticleNum;
    }

    public void setPublicArticleNum(String publicArticleNum) {
        this.publicArticleNum = publicArticleNum;
    }

    public String getDetailLikeNum() {
        return detailLikeNum;
    }

    public void setDetailLikeNum(String detailLikeNum) {
        this.detailLikeNum = detailLikeNum;
    }


    public String getPublicArticleLikeNum() {
        return publicArticleLikeNum;
    }

    public void setPublicArticleLikeNum(String publicArticleLikeNum) {
        this.publicArticleLikeNum = publicArticleLikeNum;
    }


    public long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }


    private CountClickManager() {
    }


    private static CountClickManager instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * fields such as mStartTime and the counters persist across screens.
     */
    public static CountClickManager getInstance() {
        if (instance == null) {
            instance = new CountClickManager();
        }
        return instance;
    }

    //拼接extra所用的json字符串
    public String getExtra(String section, String serialNo, String iconId) {
        // Example: getExtra("top", "2", "i9") returns
        // {"section":"top","serial_no":"2","icon_id":"i9"}; values are inserted as they are,
        // without escaping.
        return "{\"section\":\"" + section + "\",\"serial_no\":\"" + serialNo + "\",\"icon_id\":\"" + iconId + "\"}";
    }


    //获取上个页面的id
    public String getLastPage(String pageSource) {
        // A null or empty source yields "", not PAGE_SOURCE_UNKNOW.
        if (TextUtils.isEmpty(pageSource)) return "";
        // Matching is case-insensitive because the code is upper-cased first, so "p1005" returns
        // FM_HOMEPAGE and "P1003" falls through to PAGE_SOURCE_UNKNOW.
        switch (pageSource.toUpperCase()) {
            case "P1001":
                return APP_HOMEPAGE;
            case "P1002":
                return YTKCZ_CARDLIST;
            case "P1004":
                return YTKZD_HOMEPAGE;
            case "P1005":
                return FM_HOMEPAGE;
            case "P1009":
                return WZ_HOMEPAGE;
            case "P1011":
                return XC_HOMEPAGE;
            default:
                return PAGE_SOURCE_UNKNOW;
        }
    }

    /**
     * 友盟自定义事件统计
     */
    public void countIconClick(Context context, String event, String key, String value) {
        // If any of the four arguments is missing, nothing is sent; otherwise a one-entry map goes
        // to the analytics SDK's onEvent.
        if (context == null || TextUtils.isEmpty(event) || TextUtils.isEmpty(key) ||
                TextUtils.isEmpty(value)) return;
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        MobclickAgent.onEvent(context, event, map);
    }

    //fm文章点击量
    public void doPostCountClick(Context context, int id, String articleId) {
        if (context == null) return;
        HashMap<String, String> params = new HashMap<>();
        // The int id is sent as its decimal string in "type", and articleId goes in "id"; callback
        // type 1 has no success handler.
        params.put("type", "" + id);
        params.put("id", articleId);
        sendRequest("https://fm-new.service.example/fm/articleClick",
                params, 1, context);
    }


    public void doPostCountInterface(Context context, int fromType, HashMap<String, String> params) {
        if (context == null) return;
        // COUNT_UNITOLL selects the first statistics endpoint and anything else selects the second
        // one.
        String url = fromType == COUNT_UNITOLL ?
                "https://api-tongji.service.example/s" :
                "https://api-tongji.service.example/fm";
        // The caller's map is filled in place, so after this call it also holds siteid, _id and
        // os; a null map is replaced by a new one.
        if (params == null) params = new HashMap<>();
        params.put("siteid", "1");
        params.put("_id", AndroidUtil.getUDID(context));
        params.put("os", "2");
        // This is the only request in the class sent with GET instead of going through
        // sendRequest; callback type 2 is ignored on success and failure.
        OKHttpUtil.get(url, params, new CallbackMessage(2, context, this));
    }

    /**
     * 用于曝光（展现）请求上传dsp数据
     *
     * @param context
     * @param params
     */
    public void doPostExposureCount(Context context, String params) {
        if (context == null || TextUtils.isEmpty(params)) return;
        Constant constant = Constant.getInstance();
        String ip = constant.getIP();
        // The caller's string is used as the whole URL, with comma-separated fields for the device
        // id, IP and device info appended, each URL-encoded; no body parameters are sent.
        sendRequest(params + ",0a0,0c" + StringUtils.urlEncoded(AndroidUtil.getUDID(context)) +
                ",f" + StringUtils.urlEncoded(ip) + ",r" + StringUtils.urlEncoded(AndroidUtil.getInfo()), null, 3, context);
    }


    //fm推荐icon的点击
    public void doPostFMRecommendIconClick(Context context, int id, String iconId) {
        if (context == null) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "" + id);
        params.put("id", iconId);
        sendRequest("https://fm-new.service.example/fm/playClick",
                params, 4, context);
    }

    //打开应用后点击量或拍照播放语音按钮点击量
    public void doPostClickCount(Context context, String type, String time) {
        // Nothing is sent unless LoginManager.token is non-empty; the result arrives as
        // REQUEST_CLICK_COUNT (6), which has no success handler.
        if (context == null || TextUtils.isEmpty(LoginManager.token)) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("businessType", type);
        // activeTime is included only when a non-empty time is given.
        if (!TextUtils.isEmpty(time)) params.put("activeTime", time);
        sendRequest("https://api-growup.service.example/v1/growup/send-growup",
                params, 6, context);
    }


    //上报缓存的每个icon的点击量
    public void doPostIconClick(Context context) {
        if (context == null || TextUtils.isEmpty(LoginManager.token)) return;
        SharedPreferencesUtils preferencesUtils = SharedPreferencesUtils.getInstance();
        // Reads the counts saveClickCount stored and extracts the iconList part; if there are no
        // counts, nothing is posted and the snapshot is left unchanged.
        String iconList = preferencesUtils.getString("iconClickCount", "");
        String jsonData = StringUtils.getStringFromJson(iconList, "iconList");
        if (TextUtils.isEmpty(jsonData)) return;
        // Snapshots the exact stored string before sending, so handleSaveIconClickCount can
        // subtract only the counts that were actually uploaded.
        mPostedIconList = iconList;
        HashMap<String, String> params = new HashMap<>();
        params.put("os", "1");
        params.put("data", jsonData);
        // Type 7 equals REQUEST_HOME_ICON_CLICK_COUNT, which routes the reply to
        // handleSaveIconClickCount.
        sendRequest("https://api-mc.service.example/v1/stats/save",
                params, 7, context);
    }

    //轨迹收集
    public void doPostUserTrack(Context context) {
        SharedPreferencesUtils preferencesUtils = SharedPreferencesUtils.getInstance();
        // Data comes from the userTrack preference and is removed only when
        // handlePostUserTrackResult sees code 0, so a failed upload leaves it to be sent again.
        String userTrackList = preferencesUtils.getString("userTrack", "");
        String jsonData = StringUtils.getStringFromJson(userTrackList, "userTrackList");
        if (TextUtils.isEmpty(jsonData)) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("data", jsonData);
        sendRequest("https://api-etclog.service.example/v1/listen/user-track",
                params, DO_POST_USER_TRACK, context);
    }

    public void doPostUploadErrorMsg(Context context, String orderId, String cardNum,
                                     String deviceType, HashMap<String, String> params) {
        // Device fields are added to the caller's map, or to a new one if it is null, and that
        // whole map is serialized into the single msg field, next to the order, card and
        // device-type fields.
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("os_ver", AndroidUtil.getAndroidVersion());
        params.put("model", AndroidUtil.getInfo());
        params.put("brand", AndroidUtil.getBrand());
        String msg = StringUtils.mapAppendToJsonObject(params);
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("card_num", cardNum);
        map.put("device_type", deviceType);
        map.put("msg", msg);

        sendRequest("https://api-unitoll.service.example/v3/unitoll-data/uploadErrorMsg",
                map, DO_POST_UPLOAD_ERROR_MSG, context);

    }


    //上报设备信息
    public void doPostDeviceInfo(Context context) {
        if (context == null) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("os_type", "android");
        params.put("os_version", AndroidUtil.getAndroidVersion());
        // network is always sent as an empty string.
        params.put("network", "");
        params.put("phone_model", AndroidUtil.getInfo());
        params.put("user_agent", System.getProperty("http.agent"));
        // open_nfc is "1" when AndroidUtil.isSupportNfc is true and "0" otherwise.
        int openNFC = AndroidUtil.isSupportNfc(context) ? 1 : 0;
        params.put("open_nfc", String.valueOf(openNFC));
        // A code-0 reply sets the hasPostDeviceInfo preference through handlePostDeviceInfo.
        sendRequest("https://api-monitor.service.example/v1/listen/device", params, DO_POST_DEVICE_INFO, context);
    }


    /**
     * 点击量统计
     *
     * @param context
     */
    public void doPostDspClickCount(Context context, int trigger, DeliveryTemplateBean templateBean) {
        // Requires both a context and a template; trigger is sent as given, together with the
        // template's position, content, name and icon ids.
        if (context == null || templateBean == null) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("trigger", trigger + "");
        params.put("pos_unid", templateBean.getPosId());
        params.put("cnt_unid", templateBean.getCode());
        params.put("cnt_name", templateBean.getCnt_name());
        params.put("icon_id", templateBean.getIcon_id());
        sendRequest("https://api-monitor.service.example/v1/listen/dsptrigger", params, DO_POST_DSP_CLICK_COUNT, context);
    }


    /**
     * 用于缓存用户的icon点击量
     *
     * @param iconId
     */
    public void saveClickCount(String iconId) {
        // Increments the count for iconId in the stored list, or appends it with count 1. For
        // example, a stored list with icon a at 2 becomes a at 3 after saveClickCount("a"), and
        // saveClickCount("b") then adds b at 1.
        if (TextUtils.isEmpty(iconId)) return;
        SharedPreferencesUtils preferencesUtils = SharedPreferencesUtils.getInstance();
        String iconList = preferencesUtils.getString("iconClickCount", "");
        ArrayList<IconBean> iconBeans = StringUtils.
                getArrayFromJson(iconList, "iconList", IconBean.class);
        // Missing or unparsable stored data starts a new list instead of failing.
        if (iconBeans == null) {
            iconBeans = new ArrayList<>();
        }
        boolean hasId = false;
        for (IconBean iconBean : iconBeans) {
            // Null entries are skipped but kept in the list that is written back.
            if (iconBean == null) continue;
            if (iconId.equals(iconBean.getIcon_id())) {
                iconBean.setClick(iconBean.getClick() + 1);
                hasId = true;
                break;
            }
        }
        if (!hasId) {
            iconBeans.add(new IconBean(iconId, 1));
        }
        // Stored under the iconList key, which doPostIconClick and handleSaveIconClickCount read
        // back by that key.
        String resultList = "{" + "iconList:" + iconBeans.toString() + "}";
        preferencesUtils.saveData("iconClickCount", resultList);
    }


    /**
     * 新埋点接口，用于页面流量统计
     *
     * @param context
     * @param event     访问目标
     * @param lastEvent 访问源(上一个页面)
     * @param comeFrom  来源
     * @param batchCode 批次
     * @param posUnid   位置
     * @param cntUnid   标识
     */
    public void doPostPageCount(Context context, String event, String lastEvent,
                                int comeFrom, String batchCode, String posUnid, String cntUnid, String extra) {
        HashMap<String, String> params = new HashMap<>();
        // event_type "1" marks page views; doPostNewClickCount and doPostPushCount send "2" to the
        // same endpoint.
        params.put("event_type", "1");
        params.put("event", event);
        params.put("last_event", lastEvent);
        params.put("come_from", "" + comeFrom);
        // For example, comeFrom 3 (FROM_DELIVERY) adds pos_unid and cnt_unid and ignores
        // batchCode, while comeFrom 1 adds neither.
        if (comeFrom == CountClickManager.FROM_PUSH) {
            params.put("batch_code", batchCode);
        }
        if (comeFrom == CountClickManager.FROM_DELIVERY) {
            params.put("pos_unid", posUnid);
            params.put("cnt_unid", cntUnid);
        }
        if (!TextUtils.isEmpty(extra)) {
            params.put("extra", extra);
        }
        sendRequest("https://api-monitor.service.example/v1/listen/event",
                params, DO_POST_PAGE_COUNT, context);
    }

    //app开启流量上报
    public void doPostAPPFlowLog(final Context context) {
        // Counts this attempt before sending, so a failure seen in onFailure already includes it.
        mAPPFlowLogPostTimes++;
        HashMap<String, String> osMap = new HashMap<>();
        osMap.put("os_type", "1");
        osMap.put("version", FileUtils.getVersionName(context));
        // The extra field is a JSON object built from os_type and the app version name, and type
        // DO_POST_APP_FLOW_LOG lets onFailure retry it.
        doPostNewClickCount(context, "startup", StringUtils.mapAppendToJsonObject(osMap),
                FROM_OTHER, DO_POST_APP_FLOW_LOG);

    }

    /**
     * Public entry point that reports under DO_POST_NEW_CLICK_COUNT, which gets no callback
     * handling; doPostAPPFlowLog uses the private overload with its own code.
     */
    public void doPostNewClickCount(final Context context, String event, String extra, int comeFrom) {
        doPostNewClickCount(context, event, extra, comeFrom, DO_POST_NEW_CLICK_COUNT);
    }


    //用于上报事件点击量 app启动使用
    private void doPostNewClickCount(Context context, String event, String extra, int
            comeFrom, int doPostRequest) {
        HashMap<String, String> params = new HashMap<>();
        params.put("event_type", "2");
        params.put("event", event);
        params.put("come_from", "" + comeFrom);
        if (!TextUtils.isEmpty(extra)) {
            params.put("extra", extra);
        }
        sendRequest("https://api-monitor.service.example/v1/listen/event",
                params, doPostRequest, context);
    }


    //推送的点击量特殊处理
    public void doPostPushCount(Context context, String event, String batchCode, String
            extra, int comeFrom) {
        HashMap<String, String> params = new HashMap<>();
        params.put("event_type", "2");
        params.put("event", event);
        params.put("come_from", "" + comeFrom);
        // Unlike doPostPageCount, batch_code is added whenever it is non-empty, whatever comeFrom
        // is.
        if (!TextUtils.isEmpty(batchCode)) {
            params.put("batch_code", batchCode);
        }
        if (!TextUtils.isEmpty(extra)) {
            params.put("extra", extra);
        }
        sendRequest("https://api-monitor.service.example/v1/listen/event",
                params, DO_POST_PUSH_COUNT, context);
    }

    /**
     * 停留时间
     *
     * @param context
     */
    public void doPostTimeStay(Context context, String event, int comeFrom, String batchCode,
                               String posUnid, String cntUnid, long stayTime) {
        // No event_type is sent here, and stay_time is the caller's value as a decimal string.
        HashMap<String, String> params = new HashMap<>();
        params.put("event", event);
        params.put("come_from", "" + comeFrom);
        if (comeFrom == CountClickManager.FROM_PUSH) {
            params.put("batch_code", batchCode);
        }
        if (comeFrom == CountClickManager.FROM_DELIVERY) {
            params.put("pos_unid", posUnid);
            params.put("cnt_unid", cntUnid);
        }
        params.put("stay_time", "" + stayTime);
        sendRequest("https://api-monitor.service.example/v1/listen/timestay",
                params, DO_POST_TIME_STAY, context);
    }

    //上报文章详情的点击时间与停留时长
    public void doPostAutoHomeCount(Context context, String docId, long clickTime, long
            backTime) {
        HashMap<String, String> params = new HashMap<>();
        params.put("clickTime", clickTime + "");
        // backTime is sent unchanged as duration; the caller computes it.
        params.put("duration", backTime + "");
        params.put("docId", docId);
        params.put("distinctId", AndroidUtil.getUDID(context));
        sendRequest("https://fm-new.service.example/fm/autohome/postBack",
                params, DO_POST_AUTO_HOME_CLICK_COUNT, context);
    }


    /**
     * icon点击量上报的回调结果处理
     */
    private void handleSaveIconClickCount(String result) {
        // Any reply code other than 0 keeps the stored counts as they are, so they are included
        // again in the next upload.
        int code = StringUtils.getIntFromJson(result, "code");
        if (code != 0) return;
        SharedPreferencesUtils preferencesUtils = SharedPreferencesUtils.getInstance();
        String iconList = preferencesUtils.getString("iconClickCount", "");
        // If nothing was clicked since the snapshot, the stored string still equals it and the
        // whole entry is removed.
        if (TextUtils.equals(iconList, mPostedIconList)) {
            preferencesUtils.remove("iconClickCount");
            return;
        }
        // Otherwise the uploaded counts are subtracted per icon. For example, posted a:3 b:1 and
        // now a:5 b:1 c:1 gives a:2, drops b at 0, and keeps c:1, which was not in the snapshot.
        ArrayList<IconBean> current = StringUtils.
                getArrayFromJson(iconList, "iconList", IconBean.class);
        ArrayList<IconBean> posted = StringUtils.
                getArrayFromJson(mPostedIconList, "iconList", IconBean.class);
        // If the current data cannot be parsed, the stored entry is left untouched.
        if (current == null) return;
        ArrayList<IconBean> remaining = new ArrayList<>();
        for (IconBean iconBean : current) {
            if (iconBean == null) continue;
            if (posted != null) {
                for (IconBean sent : posted) {
                    if (sent != null && TextUtils.equals(sent.getIcon_id(), iconBean.getIcon_id())) {
                        iconBean.setClick(iconBean.getClick() - sent.getClick());
                        break;
                    }
                }
            }
            if (iconBean.getClick() > 0) remaining.add(iconBean);
        }
        // Rewritten in the same iconList format as saveClickCount, or removed when no positive
        // count remains.
        if (remaining.isEmpty()) {
            preferencesUtils.remove("iconClickCount");
        } else {
            preferencesUtils.saveData("iconClickCount", "{" + "iconList:" + remaining.toString() + "}");
        }
    }


    /**
     * 上报设备信息回调处理
     *
     * @param result
     */
    private void handlePostDeviceInfo(String result) {
        // Only code 0 sets the flag, so a failed or rejected post leaves it unset.
        int code = StringUtils.getIntFromJson(result, "code");
        if (code != 0) return;
        SharedPreferencesUtils
                .getInstance()
                .saveData("hasPostDeviceInfo", true);
    }

    private void handlePostUserTrackResult(String result) {
        int code = StringUtils.getIntFromJson(result, "code");
        if (code != 0) return;
        // Clears the uploaded track and resets the upload time in NewLocationUtils only after a
        // successful reply.
        SharedPreferencesUtils.getInstance().remove("userTrack");
        NewLocationUtils.getInstance().resetUserTrackUpTime();
    }

    //接口访问
    private void sendRequest(String url, HashMap<String, String> params, int type, Context context) {
        // Every request routed here is a POST; the CallbackMessage holds the type code and this
        // instance, so replies come back to onSuccess or onFailure.
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params,
                new CallbackMessage(type, context, this));
    }


    @Override
    public void onSuccess(String result, CallbackMessage message) {
        // Codes without a case, such as 1, 3, 4, 6 and 8, are ignored on success.
        switch (message.type) {
            case REQUEST_HOME_ICON_CLICK_COUNT:
                handleSaveIconClickCount(result);
                break;
            case DO_POST_DEVICE_INFO:
                handlePostDeviceInfo(result);
                break;
            case DO_POST_USER_TRACK:
                handlePostUserTrackResult(result);
                break;
        }

    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        // Retries only the app-start log, using the application instance as the context. The
        // counter goes 1, 2, 3 across attempts, and once it reaches 3 the check fails, so there
        // are at most three attempts in total.
        if (message.type == DO_POST_APP_FLOW_LOG && mAPPFlowLogPostTimes < 3) {
            doPostAPPFlowLog(ETCApplicationLike.getInstance());
        }
    }


}
