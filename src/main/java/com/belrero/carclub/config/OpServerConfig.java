/*
 * Gathers the request paths and a few full web addresses the app's other code refers to, each held
 * as a public static final String with no methods or instance state. Every value is either a path
 * beginning with "/" and carrying no scheme or host, or one of seven complete https addresses; the
 * paths only point somewhere once joined to a base address. Values are loosely grouped by their
 * first segment, such as /user, /unitoll, /washcar, /fm, /v3/bind-car, /load and /ytb, but nothing
 * here builds one from another, so each literal stands alone. Since each field is a compile-time
 * constant, the Java compiler copies its value into every class that reads it, and editing a value
 * here means rebuilding those classes too. Nothing keeps values unique: a few different names hold
 * the same string.
 */
package com.belrero.carclub.config;

/**
 * No constructor is declared, so Java supplies a public no-argument one. An instance would hold
 * nothing, because every member is static and is reached through the class name.
 */
public class OpServerConfig {

    /**
     * Fields below use both "public static final" and "public final static"; Java ignores modifier
     * order, so both spellings declare the same kind of constant.
     */
    public static final String APP_WORTH_WATCHING = "/unitoll/mall";//推荐精选
    public final static String YUYINYANZHENG = "/user/voice";
    /**
     * The other sign-in paths under /user (login2, verifyCodeLogin, mengWangLogin,
     * verifyWechatLogin) are separate literals, so changing this one leaves them as they are.
     */
    public final static String LOGIN = "/user/login";
    //新多米积分
    public final static String INTEGALDEL = "/unitoll/wallet/integalConsumeDetail";
    //我的y币
    public final static String MY_UCOIN = "/unitoll/wallet/index";
    //钱包消费流水
    public final static String WALLETCONSUME = "/unitoll/wallet/walletConsumeDetail";
    //获取多米积分
    public final static String GET_BILL_COINS = "/unitoll/sendBillCoins";
    /**
     * The trailing 2 in monthBill2 is part of the literal path. Dropping it gives a different
     * path, not a shorter name for the same endpoint.
     */
    public final static String UNITOLL_BILL_INFO = "/unitoll/monthBill2";
    public final static String UNITOLL_BILL_SIX_MONTH = "/unitoll/sumMonthBill";
    /**
     * The other password paths (/user/changePassword, /ytb/reset-password) are distinct strings,
     * so editing this one has no effect on them.
     */
    public final static String RESETPASSWORD = "/user/reset";
    public final static String VERIFYCAR = "/usercenter/illegal/isVerifyCar";
    /**
     * The four /receiveraddress constants repeat their prefix in full. No shared base constant
     * exists, so moving that service means editing every literal that starts with it.
     */
    public final static String GETADDRESSLIST = "/receiveraddress/getAddressList";
    public final static String DELETEADRESS = "/receiveraddress/delAddress";
    public final static String MODIFY_ADDRESS = "/receiveraddress/updateAddress";
    public final static String ADD_ADDRESS = "/receiveraddress/addAddress";
    public final static String GETMATCHADDRESS = "/msg/addr";
    /**
     * Both this and /user/user-sms sit under /user but are different paths; the two constants
     * cannot be swapped for each other.
     */
    public final static String IDCODE = "/user/sms";
    public final static String UNBIND_CARNUMBER = "/usercenter/v1/member/removeCar";
    /**
     * This constant and the one on the next line hold the identical path. They stay two separate
     * constants, so callers using either name reach the same path only until one of them is
     * edited.
     */
    public final static String UNBIND_CAR_OR_CARD = "/v3/bind-car/remove-my-car";
    public final static String REMOVE_MATCHING_CAR = "/v3/bind-car/remove-my-car";
    public final static String USER_SMS = "/user/user-sms";
    public final static String MY_CAR_ARCHIVES = "/v3/bind-car/mylovelycar";
    public final static String ADDRESS_REGION = "/core/data/region";
    public final static String SET_DEFAULT = "/usercenter/v1/member/set-default";
    /**
     * The constants prefixed RECORDER_ use three different path roots: /common/jly, /v1/jly and
     * /v1/file-upload. The root cannot be worked out from the name, so check each literal before
     * changing a group.
     */
    public final static String RECORDER_DEVICE_ASSOCIATION_LIST_URL = "/common/jly/bind-list";
    public final static String RECORDER_GET_FILE_LIST_URL = "/v1/file-upload/get-file-list";
    public final static String RECORDER_QR_CODE_URL = "/v1/jly/gen-qr-code";
    public final static String RECORDER_UNBINDING_DEVICE_URL = "/v1/jly/un-bind";
    public final static String RECORDER_UNBINDING_DEVICE_SMS_URL = "/v1/jly/sms-code";
    public final static String RECORDER_DEFAULT_DEVICE_SETTING_URL = "/common/jly/set-default";
    public final static String RECORDER_GET_WIFI_INFO_URL = "/v1/jly/wifi-info";
    public final static String RECORDER_DEVICE_SUPERVISE_CONFIG_URL = "/v1/jly/manage-page-conf";
    public final static String RECORDER_SCAN_CODE_VERIFY_URL = "/common/jly/parse-qr-code";
    /**
     * The capital letters in DelFile are part of the path. URI paths are case-sensitive, so
     * changing the case would produce a different path.
     */
    public final static String RECORDER_DELETE_PREVIEW_URL = "/v1/file-upload/DelFile";
    public final static String WIFI_PROTOCOL_IP = "/v1/jly/wifi-protocol-ip";
    /**
     * This value already carries a query string, so any further parameter has to be joined with
     * "&". Appending "?a=1" instead would make the setHeadView value read "0?a=1"; appending
     * "&a=1" keeps setHeadView at 0 and adds a as its own key.
     */
    public final static String MODIFY_WIFI_PWD = "/common/dist/set_wifi_pw?setHeadView=0";
    public final static String SWITCH_WIFI = "/v1/jly/switch-wifi";
    public final static String MY_CAR_OCR = "/unitoll/ocr";
    /**
     * Like the line below, this path points into a /dist page directory and already ends in a
     * query, so the same "&" rule applies when parameters are added.
     */
    public final static String DVR_VIDEO_ONLIVE = "/gzh_jly/dist/video_onlive3?setHeadView=0";
    public final static String JLY_DETAIL_INFO = "/gzh_jly/dist/info_detail?setHeadView=0";

    /**
     * This path sits under /card rather than /unitoll, even though other card-list paths here use
     * /unitoll/card.
     */
    public final static String APP_MATCH_UNITOLL_CARD_LIST = "/card/get-card-list-by-username";

    //通知
    public final static String NOTICE_BIND_INFO = "/notice/bindInfo";
    /**
     * Both dialog paths share the /packages root with other constants further down, such as
     * /packages/jumpDialog and /packages/dialogCount.
     */
    public final static String NOTICE_DIALOG = "/packages/noticeDialog";
    public final static String GET_BIND_CAR_DIALOG = "/packages/bindDialog";

    public final static String REGISTER = "/user/register";
    /**
     * This value differs from LOGIN only by the trailing 2, so a search for "/user/login" matches
     * both constants.
     */
    public final static String WX_LOGIN_URL = "/user/login2";
    public final static String WX_RELATIONAL_LOGIN = "/user/verifyWechatLogin";
    public final static String MODIFY_PASSWORD = "/user/changePassword";
    public final static String MY_PRIVILEGE_CARD = "/privilege/card/cardRedPointNum";
    public final static String MY_PRIVILEGE_CARD_REDDOT = "/privilege/card/isMineCardRedPoint";
    /**
     * This value and the next hold a full scheme and host. They must be used as they are; putting
     * a base address in front would give a string holding two schemes.
     */
    public final static String USER_PROTOCOL_URL = "https://g.company.example/m/member/agreement-user.html";
    public final static String PRIVACY_PROTOCOL_URL = "https://g.company.example/m/member/agreement-private.html";
    /**
     * The orderType value is fixed inside the literal. Appending another orderType would send the
     * key twice rather than replace it, so a different value needs its own string.
     */
    public final static String YTK_ORDER_DETAIL_URL = "/orderytk/orderinfo.html?orderType=11";
    public final static String MESSAGE_SUBCLASS_PLATE_MAIL = "/v1/member/plateMail";
    public final static String MESSAGE_READ_SUCCESS = "/v1/member/read";
    public final static String MESSAGE_READ_CLICK_COUNT = "/v1/member/readClick";
    public final static String READ_MESSAGE = "/v1/member/readMessage";
    public final static String MESSAGE_CENTER_NOT_READ_MSG = "/v1/member/getMailCount";
    /**
     * This path is a single segment, with no service prefix like its neighbours.
     */
    public final static String GET_UNITOLL_CARD_NOT_READ_MSGNUM = "/etc-unread";
    public final static String DEPOSIT_MONEY_CONFIG = "/usercenter/member/price";
    public final static String DEPOSIT_MONEY_CONFIGLINEPRICE = "/usercenter/member/linePrice";
    /**
     * The /usercenter/order paths grouped here are also used by constants named for other
     * features, such as the refund-reason, QR code and undo-refund paths further down.
     */
    public final static String ORDERDETAIALL = "/usercenter/order/orderDetail";
    public final static String UPPRDERSTATUS = "/usercenter/order/uporderStatus";
    public final static String DELETEORDER = "/usercenter/order/del";
    public final static String SUBMITCOMMENTS = "/usercenter/order/submitcomments";
    public final static String REMIND_READ = "/mr/remindRead";
    public final static String RECEIVE_REWARD = "/mr/taskReward";
    public final static String CAR_DETAIL = "/car/car-detail";
    public final static String CAR_CONFIRM = "/car/car-confirm";
    public final static String UNBIND_CARD_LIST = "/unitoll/card/getUnbindCardList";
    public final static String BATCHBINDCARD = "/unitoll/card/batchBindCard";
    //车卡信息
    public final static String UNITOLL_DETAIL_INFOS = "/cardinfo/load-cardinfo";
    /**
     * The next three values end in .html, so they name pages rather than API endpoints, and they
     * follow the same relative-path rule.
     */
    public final static String MODIFY_UNITOLL_INFO_TOH5_URL = "/unitoll/edit_info.html";
    public final static String MODIFY_UNITOLL_DETAIL_INFO_TOH5_URL = "/unitoll/edit_detail.html";
    public final static String CAR_CARD_DETAIL = "/view/car_card_detail.html";//车卡详情的链接
    /**
     * The three paths named GF_ share the /unitoll/card root and differ only in their last
     * segment.
     */
    public final static String GF_OPEN_CARD_DETAIL_SUBMIT = "/unitoll/card/getwide";
    public final static String GF_IS_CAN_OPEN_CARD = "/unitoll/card/judge";
    public final static String GF_OPEN_CARD_DETAIL = "/unitoll/card/getinfo";

    public final static String NO_RECHARGE_DEVICE_URL = "/recharge/refund_help.html";
    public final static String BUSINESSLOAN_DO_ISREVIEW = "/trade/mybank-query";
    public final static String REFUND_TO_SELF = "/splitrule/transform-refund-to-self";
    public final static String BUSINESSLOAN_CUT_PAY = "/trade/mybank";
    public final static String BUSINESSLOAN_ORDER_ISREVIEW = "/splitrule/check-invalid-order";
    public final static String UNITOLL_SPLITRULE_SPLIT = "/splitrule/split";
    /**
     * Both constants sit under /etc-fuel, a root that no other constant here uses.
     */
    public final static String JIKE_FUEL_AUTH_DATA = "/etc-fuel/authData";
    public final static String JIKE_FUEL_CHECK_DIALOG = "/etc-fuel/checkDialog";
    //洗车
    public final static String CITY_DISCOUNT = "/washcar/wash/getCityDiscount";
    /**
     * Despite the similar names, this path and the next have different middle segments:
     * init/repeat versus enhanced/init.
     */
    public final static String WASH_CAR_PAY_REPEAT = "/washcar/init/repeat";
    public final static String WASH_CAR_PAY = "/washcar/enhanced/init";
    public final static String WASH_CAR_POPUP = "/washcar/home/screen";
    public final static String WASH_CAR_REFUND_INFO_URL = "/washcar/refund-reason/reasons";
    /**
     * This constant, WASH_CAR_DEL_CODE_IMG and CANCEL_REFUND_WASH_CAR point into
     * /usercenter/order, not /washcar, so moving the /washcar service does not move them.
     */
    public final static String WASH_CAR_SUBMIT_REFUND_APPLY_URL = "/usercenter/order/add-refund-reason";
    public final static String WASH_CAR_REFUND_PROGRESS_URL = "/washcar/refund-result/result";
    public final static String WASH_CAR_DEL_CODE_IMG = "/usercenter/order/getQrcode";
    public final static String CANCEL_REFUND_WASH_CAR = "/usercenter/order/undoRefund";
    public final static String WASHCAR_POSITION = "/washcar/enhanced/config/locator-map-url";
    public final static String WASHCAR_SHOPDETAIL = "/washcar/wash/sellerDetail";
    public final static String CARWASHAREA = "/washcar/wash/region";
    public final static String SHOPCOMMENT = "/washcar/wash/washcomments";
    public final static String WASHSTORES = "/washcar/wash/washStores";
    /**
     * The GUOMI_ paths under /v2/load end in the same segments as several /load constants further
     * down (getinitializeins, getloadins, loadconfirm, loadPay, sendsignresult). The prefixes
     * differ, so each pair names two distinct paths.
     */
    public final static String GUOMI_GETCHECKINSTRUCTION = "/v2/load/getCheckInstruction";
    public final static String GUOMI_GETINITIALIZEINS = "/v2/load/getinitializeins";
    public final static String GUOMI_GETLOADINS = "/v2/load/getloadins";
    public final static String GUOMI_LOADCONFIRM = "/v2/load/loadconfirm";
    public final static String GUOMI_LOADPAY = "/v2/load/loadPay";
    public final static String GUOMI_SENDSIGNRESULT = "/v2/load/sendsignresult";
    public final static String GUOMI_SECRET_CONFIRM = "/v2/load/secret-confirm";
    /**
     * The NFC_ constants sit under /v2/load, except the unload-order path, which is under /order.
     */
    public final static String NFC_GET_SERVER_CERTIFICATE = "/v2/load/serverCertificate";
    public final static String NFC_SERVER_CONFIRM = "/v2/load/nfcSecretConfirm";
    public final static String NFC_UNLOAD_ORDER = "/order/nfcUnloadOrder";
    public final static String NFC_UPDATE_CERTIFICATE = "/v2/load/isUpdateServerCertificate";
    public final static String NFC_GET_CLIENT_CERTIFICATE = "/v2/load/clientCertificate";
    public final static String NEW_ORDER_TOP_BANNER = "/etc-order/topBanner";
    public final static String NEW_ORDER_STATUS_TAB = "/etc-order/orderStatus";
    public final static String NEW_ORDER_POPUP_WINDOW_TYPE = "/etc-order/orderType";
    /**
     * This path carries /v34 while its neighbours use /etc-order. The version segment is part of
     * the literal and is not shared with any other constant.
     */
    public final static String NEW_ORDER_LIST_DATA = "/v34/merge/orderlist";
    /**
     * The PECCANCY_ group spreads over /native/query, /native/order, /violation/v2 and
     * /usercenter/v1, so its members cannot be moved together by changing one prefix.
     */
    public final static String PECCANCY_CAR_RECORD_LIST = "/native/query/carInfo";
    public final static String PECCANCY_NATIVE_SUBMIT = "/violation/v2/init";
    public final static String PECCANCY_NATIVE_QUERY_SITE = "/native/query/site";
    public final static String PECCANCY_ADD_OWNER = "/violation/v2/owner/owner";
    public final static String PECCANCY_NATIVE_QUERY_HOME = "/native/query/home";
    public final static String PECCANCY_NATIVE_CONFIRMINFO = "/native/order/beforeSubmit";
    public final static String PECCANCY_RECORD_DELETE_OWNER = "/violation/v2/owner/deleteOwner";
    public final static String PECCANCY_NATIVE_RECORD_DEL = "/native/query/detail";
    public final static String PECCANCY_SUBMIT_REFUND_APPLY_URL = "/native/order/toRefund";
    public final static String PECCANCY_REFUND_PROGRESS_URL = "/native/order/refundResult";
    public final static String PECCANY_CARCODE_MSG = "/app/illegal/provinces";
    public final static String PECCANCY_ORDER_DETAIL = "/usercenter/v1/order/orderDetail";
    public final static String PECCANCY_REFUND_INFO_URL = "/native/order/confirmRefund";
    /**
     * This uses /violation/v1, while the submit and owner paths above use /violation/v2.
     */
    public final static String VIOLATIONQUERY = "/violation/v1/illegal/query";
    public final static String GET_RED_PECCANCY = "/home/afterBindCar";
    public final static String GET_RED_WASHCARAND = "/washcar/event/afterPayment";


    //首页
    public static final String COMMON_CONFIGURATION = "/v3/home/paraList"; //初始化参数
    public static final String UNITOLL_CHECK_USER_DEVICE = "/recharge/checkUserDevice"; //自充检测设备和挂失状态
    public static final String UNITOLL_CHAREGE_AD_INFO = "/card/recharge-ad";//信用卡/ETC充值公共配置
    public static final String UNITOLL_UPDATE_ORDERS = "/recharge/updateLoadOrderType";//判断充值充值方式，是否限额
    /**
     * This is one of the seven absolute https values and must not have a base address put in front
     * of it.
     */
    public static final String AUTO_RECHARGE_URL = "https://wap.company.example/stored/buffet.html"; //智能充值地址
    public final static String UP_PUSH_STATUS = "/home/upPushStatus"; //更新推送状态
    public final static String APP_SEARCH_URL = "/v3/home/searchLocation"; //首页搜索
    public final static String VERSION_UPDATE = "/app/version";
    public final static String VERSION_DATA = "/app/carLibVersion";
    public final static String YTK_UPLOAD_ERROR_MSG_URL = "/v3/unitoll-data/uploadErrorMsg";  //ytk上传错误信息
    public final static String PAY_TRADE_QUERY_URL = "/trade/query"; //交易查询地址
   //搜索页面接口
    public final static String GLOBAL_SEARCH_CYCLIC_WORDS = "/cyclicWords";//轮播
    //公用配置查询
    public final static String GET_OPTION = "/getOption";

    //自充开卡接口
    public final static String GET_REFUND_MSG = "/v3/unitoll-data/getRefundMsg";//是否已经办理过退卡业务
    /**
     * This value is identical to GET_DECIVE further down. Either name reaches the same path until
     * one of them is edited.
     */
    public final static String GET_DEVICEINFO_LIST = "/unitoll/device/fetchDeviceInfoList";//刷NFC获取设备列表接口
    public static final String GET_DEVICE_INFO = "/unitoll/device/fetchDeviceInfoBySNNumbers"; //获取该用户关联的该品牌设备通过蓝牙SN本地匹配
    public static final String CHECK_UNITOLL_CARD_BIND = "/v3/bind-car/checkCardBind";
    public static final String CHECK_UNITOLL_CARD_STATUS = "/v3/bind-car/checkCardStatus";
    public static final String GET_CARD_TYPE = "/card/card-type";//激活前获取卡类型
    public static final String GET_HAS_AUDIT_HISTORY = "/bluetooth-obu/is-used"; //判断是否已提交审核
    /**
     * Everything after "#" is a URI fragment, which browsers do not send to the server. Here
     * setHeadView=0 reaches only the page's own script, and the request path is just "/".
     */
    public static final String APP_SHOPMALL_URL_SEARCH = "/#/search?setHeadView=0";
    public static final String COUPON_CAR_VIP_DETAIL = "/view/car_vip_detail.html?setHeadView=0";
    /**
     * This value is also a fragment route: the part after "#" selects a view inside the /vip/dist
     * page and is not sent as part of the request.
     */
    public static final String COUPON_VIP_WX_GAIN = "/vip/dist/#/wx_gain";  //领取
    public static final String UNITOLL_BILL_SEND_TO_MAIL_URL = "/bill/send-mail";//邮箱账单
    public final static String UNITOLL_BILL_GET_EMAIL_ADDRESS_URL = "/bill/mail-addr";//查询邮箱账单
    /**
     * This one is an .html page, while its two neighbours are /bill API paths.
     */
    public final static String UNITOLL_BILL_PRINT_INVOICE = "/invoice/index.html";//邮箱账单发票重新打印
    //新版蓝牙OBU
    public static final String YTB_HAS_BIND_STATUS = "/ytb/has-bind-card"; //YtWallet首页判断银行卡是否能绑定
    public static final String YTB_BIND_STATUS = "/ytb/bind-status";
    /**
     * This is an absolute address under the same host as the two agreement addresses above.
     */
    public static final String ILLEGAL_QUERY = "https://g.company.example/m/member/commission.html";
    /**
     * The value ends with an empty record_id, so the caller adds the id straight after it. For
     * example, appending 42 makes the query read record_id=42. The value is absolute, so no base
     * goes in front.
     */
    public static final String ILLEGAL_SHARE = "https://g.company.example/m/mabang/parking.html?record_id=";
    /**
     * This value also ends in an empty parameter, prepaid_id, but it is relative. A base goes in
     * front and the id goes at the end.
     */
    public static final String ZHAOSHANG_PAY_BACK = "/cmb/prepaid?prepaid_id=";
    public static final String GUANGFA_FAKA_URL = "https://g.company.example/m/guangfaka/about-app.html";


    //原地充值
    public static final String UNITOLL_RECHARGE_REDUCE_AMOUNT = "/loadprice/reduce";  //获取充值减免金额接口

    public final static String ORDER_APP_DETAIL = "/order/detail";
    //去支付
    public final static String APP_TOPAYOPT = "/usercenter/order/toPayOpt";
    public final static String APP_ORDER_PAY_STATE = "/home/payments";
    public final static String PAYMENT_INVOICE = "/payment/complete";
    /**
     * This path, long and hyphenated, is the only /car constant that takes a card number rather
     * than returning car details.
     */
    public static final String GET_INFO_BY_UNITOLL_CARD_NUM = "/car/get-plate-and-telephone-info-by-card-no";
    public static final String CLICK_COUNT_URL = "/v1/growup/send-growup";
    /**
     * The DEBIT_CARD_ paths use /new-bluetooth-obu. The handshake and instruct paths under
     * /bluetooth-obu further down are different endpoints despite having the same last segments.
     */
    public static final String DEBIT_CARD_INIT_DEVICE = "/new-bluetooth-obu/init-device";
    public static final String DEBIT_CARD_HANDSHAKE = "/new-bluetooth-obu/handshake";
    public static final String DEBIT_CARD_OBU_REACTIVATION = "/new-bluetooth-obu/re-active-success";
    public static final String DEBIT_CARD_INSTRUCT = "/new-bluetooth-obu/instruct";
    public static final String DEBIT_CARD_INSTRUCT_STATUS = "/new-bluetooth-obu/instruct-status";
    /**
     * The /load constants from here to APP_CONFIRMWALLETPWD form one family. The names hint at an
     * order (init, fifteen, write, confirm, and steps one to three), but this class does not
     * enforce any order.
     */
    public static final String GET_DEPOSIT_INIT_INS = "/load/getIns";
    public static final String RES_DEPOSIT_INIT_INS = "/load/getinitializeins";
    public static final String RES_DEPOSIT_GET_FIFTEEN_INS = "/load/getfifteenins";
    public static final String RES_DEPOSIT_WRITE_INS = "/load/getloadins";
    public static final String RES_DEPOSIT_HALF_INS = "/load/getinstructions";
    public static final String RES_DEPOSIT_HALF_RESULT_INS = "/load/sendsignresult";
    public static final String RES_DEPOSIT_CONFIRM_INS = "/load/loadconfirm";
    /**
     * The names count steps one to three and the paths mirror that as firstconfirm, secondconfirm
     * and thirdconfirm, so renumbering one needs both its name and its literal changed.
     */
    public static final String DEPOSIT_CHECK_STEP_ONE = "/load/firstconfirm";
    public static final String DEPOSIT_CHECK_STEP_TWO = "/load/secondconfirm";
    public static final String DEPOSIT_CHECK_STEP_THREE = "/load/thirdconfirm";
    public static final String APP_CONFIRMWALLETPWD = "/load/loadPay";
    /**
     * This is an .html page under /account_card_obu, outside the /new-bluetooth-obu API root used
     * just above.
     */
    public static final String DEBIT_CARD_OBU_ACO_REBIND = "/account_card_obu/aco_rebind.html";
    /**
     * This path and APP_UPLOAD_HEAD_IMAGE (/usercenter/member/setAvatar) are separate endpoints.
     */
    public final static String APP_UPLOAD = "/usercenter/upload";//上传头像
    public final static String ONLINE_SERVICE_URL = "/usercenter/help/helpSwitch";  //在线客服开关逻辑
    public final static String SMART_OBU_JUMP_URL = "/smart-obu/jump-url"; //智能OBU

    public final static String APP_SHOUYE_ICON = "/home/icon";
    public final static String APP_SHOUYE_TOPLINE = "/home/qaLine";

    public final static String APP_SPLASH = "/splash";
    public final static String APP_CITY = "/unitoll/site/city";
    public final static String APP_SHOUYE = "/usercenter/member/index";
    public final static String APP_UPLOAD_HEAD_IMAGE = "/usercenter/member/setAvatar";
    public final static String APP_PERSONAL_TAG_USER = "/app/tagUser";
    public final static String APP_SHOPPING_MALL = "/goods/appHome";        // 商场商城首页
    //find页面的需求接口
    public final static String APP_BASE_CATEGORY_PROVINCELIST = "/base/category/provinceList";
    public final static String APP_BASE_CATEGORY_CITYLIST = "/base/category/cityList";
    public final static String APP_EXIT = "/user/logout";
    // 易停宝充值接口
    public final static String APP_WALLET_GETBALANCE = "/unitoll/recharge/getBalance";
    // 个人中心的精品推荐
    public final static String APP_BOUTIQUE = "/account/topList";
    public final static String APP_HOT_NOTICE = "/usercenter/member/notice";
    public final static String USER_CENTER_USER_INFO = "/mr/getUserInfo";
    public final static String USER_CENTER_ASSETS_INFO = "/mr/assets";
    public final static String USER_CENTER_IMAGE_INFO = "/mr/getStoreyInfo";
    public final static String USER_CENTER_ORDER_INFO = "/mr/getOrderInfo";
    /**
     * The four /unitoll/site paths starting here share a root with APP_CITY and UNITOLL_DISTANCE
     * elsewhere in the class.
     */
    public final static String APP_GETLIST = "/unitoll/site/getlist";//搜索界面列表接口
    public final static String APP_MESHSHOPDEL = "/unitoll/site/details";  //门店详情
    public final static String APP_MESHYEWUSON = "/unitoll/site/subclass";//网点子业务接口
    public final static String APP_MESHTYPE = "/unitoll/site/type";//网点类型
    /**
     * This value is identical to GET_NFC_READ_CARD_HELP_AND_AD further down; the two names reach
     * the same path.
     */
    public final static String ADD_CAR_BOTTOM_WRITE_TIPS = "/recharge/paraList";
    public final static String APP_MYCARD = "/unitoll/card/getCardListNew"; // 我的易通卡
    public final static String APP_GETCARD = "/unitoll/card/getCard";

    public final static String APP_BIND_CAR_SUCCESS_URL = "/home/bind-car-success"; //app绑定车牌成功后状态
    /**
     * A query is already present, so extra parameters need "&", as with the other setHeadView
     * values.
     */
    public final static String APP_BIND_SUCCESS_URL = "/common/dist/bind_success?setHeadView=0";
    public final static String APP_HOME_SUSPEND = "/v3/home/suspend";

    public final static String PERSON_COMMON_PROBLEM = "/usercenter/member/getFaq";
    public final static String PERSON_MESSAGE = "/usercenter/member/home";
    public final static String PERSON_OPINION_FEEDBACK = "/usercenter/member/feedBack";
    public final static String COUNT_NAVIGATION_IMG = "/countNavigationImg";
    public final static String USE_COUNT = "/useCount";
    /**
     * This path uses /v33, while HOME_INDEX further down uses /v1 with the same remaining
     * segments; the two are separate paths.
     */
    public static final String HOME_MAIN = "/v33/merge/home/index";             // 新版本主页数据
    public final static String APP_BIND_UNTIOL_CARD = "/v3/bind-car/unified-bind-card";//绑卡接口绑定设备
    public final static String GET_CARD_BY_LICENSE = "/v3/bind-car/get-card-by-license";
    public final static String APP_ADD_CAR_URL = "/common/dist/bind_car?setHeadView=0";
    public final static String SIGN_SIGNURL = "/coin/sign";                 //签到
    public final static String FM_VOICE_LIST = "/fm/voiceList";  //听新闻列表
    /**
     * The query here sits after "#", so it is part of the fragment and not sent to the server.
     */
    public static final String VIP_CARD_MAIN_URL = "/vip/dist/#/index?setHeadView=0";  //    车主特权
    public static final String CAR_AND_CARD_DETIAL_INFO = "/v3/bind-car/get-car-detail"; //    车主的卡和车的信息
    public final static String FM_RECOMMEND_ICON_CLICK = "/fm/playClick";
    public final static String QUERY_RECEIVE_COINS = "/coin/queryOrderReceiveCoins";
    //ETC抵扣比例说明
    public final static String COIN_DIST_DEDUCTION_RULE_URL = "/coin/dist/deductionRule";
    public final static String GET_USER_COINS = "/coin/queryOrderDedution";
    public final static String ORDERTIAOXINGMA = "/unitoll/cardorder/barCode";
    //Y币判断是否可以提实体卡
    public final static String APP_ISOUTBTC = "/userbtc/isOutBtc";
    public final static String GET_VIP_INFO = "/mr/vipInfo";                  //用户等级
    /**
     * This absolute address uses a different host from the other six absolute values in the class.
     */
    public final static String GET_LONG_LINK = "https://short.company.example/long";
    public final static String APP_WASHCAR_HOMEICONS = "/washcar/home/icons";//洗车首页banner图
    public final static String GUIDE_LOGIN = "/guideLogin";                  //新人引导登录
    public final static String FM_ARTICLE_DETAIL = "/fm/articleDetail";

    /**
     * This value is only two characters, so a text search for it matches most paths here. Search
     * by the constant name to trace where it is used.
     */
    public final static String ALL_APP_PAGEVIEW = "/s";

    /**
     * 车卡一体化接口
     */
    public static final String EDIT_CARNUMBER = "/v3/bind-car/modify-car-info";  //修改车牌

    /**
     * This path and VERSION_UPDATE, VERSION_DATA and CONSUMER_HOTLINE all sit under /app.
     */
    public final static String ALL_APP_PATH = "/app/updatePlugins";
    public final static String CHECK_PHONE = "/user/check-phone";
    public final static String APP_PUBLIC_NUMBER_MAIN = "/fm/getAccount";
    public final static String SAVE_USER_FOLLOW = "/v3/home/save-user-follow";
    public final static String ALL_ORDER = "/etc-order/lists";        //全部订单
    public final static String ALL_ORDER_TYPE = "/etc-order/category";
    public static final String APP_PUBLIC_NUMBER_ARTICLE = "/fm/getAppArticle";          //公众号二级界面
    public static final String APP_SETPATH = "/unitoll/apply/setpath";     // 上传图片
    public static final String APP_CARDLISTLOAD = "/unitoll/card/getCardListLoad";
    /**
     * The FUEL_CARD_ paths all use the /yiting-fuel root, so moving that service means editing all
     * ten literals.
     */
    public final static String FUEL_CARD_HOME_DATA = "/yiting-fuel/card-home";
    public final static String FUEL_CARD_ACTIVATE_VERIFY_CODE_URL = "/yiting-fuel/verify-code";
    public final static String FUEL_CARD_ACTIVATE_INFO_URL = "/yiting-fuel/card-register-info";
    public final static String FUEL_CARD_COMMIT_APPLY_DATA = "/yiting-fuel/apply-card";
    public final static String FUEL_CARD_PLATES_DATA = "/yiting-fuel/user-info";
    public final static String FUEL_CARD_RECHARGE_RECORD_DATA = "/yiting-fuel/recharge-list";
    public final static String FUEL_CARD_ACTIVATE_URL = "/yiting-fuel/active-card";
    public final static String FUEL_CARD_DISCOUNT_INFO_URL = "/yiting-fuel/confirm-order";
    public final static String FUEL_CARD_COMMIT_ORDER_URL = "/yiting-fuel/create-order";
    public final static String FUEL_CARD_PAY_SUCCESS_RESULT_INFO_URL = "/yiting-fuel/pay-result";
    // ytb接口
    public final static String YTB_QRCODE_QUERY = "/ytb/qrcode-query";
    /**
     * The /ytb paths mix hyphenated segments (send-sms-code) and camel case (qryYtbOrder). Each
     * must be kept exactly as written, since paths are case-sensitive.
     */
    public final static String YTB_SEND_SMS_CODE = "/ytb/send-sms-code";
    public final static String YTB_RECHARGE_CONFIG = "/ytb/recharge-config";
    public final static String YTB_RECHARGE_PREPAID = "/ytb/recharge-prepaid";
    public final static String YTB_QRY_YTB_ORDER = "/ytb/qryYtbOrder";
    public final static String YTB_PUBLIC_KEY = "/ytb/publicKey";
    public final static String YTB_PAY_CODE = "/ytb/pay-code";
    public final static String YTB_MY_PAY_CODE = "/ytb/my-pay-code";
    public final static String YTB_RESET_PASSWORD = "/ytb/reset-password";
    public final static String YTB_QRY_QR_CODE_ORDER = "/ytb/qryQrcodeOrder";
    public final static String YTB_CHECK_PAY_PWD = "/ytb/checkPayPwd";
    /**
     * This value and the next are .html pages under /yuetongbao, not /ytb API paths; the next one
     * already carries a query.
     */
    public final static String YTB_BIND_CARD_PAGE_URL = "/yuetongbao/ytk_list.html";
    public final static String YTB_CARD_LIST_PAGE_URL = "/yuetongbao/index.html?setHeadView=0";
    public final static String GET_ALI_VIDEO_STS = "/fm/STSLogin";
    public final static String GET_VIDEO_LIST = "/fm/videoList";
    public final static String GET_IS_SHOW_COURSE = "/v3/bind-car/is-show-course";
    //视频
    public final static String FM_PLAY_CONFIG = "/fm/playConfig";//播放页正文样式配置
    public final static String YTB_CARD_LIST = "/ytb/ytb-card-list";  //获取绑定的所有卡片
    public final static String YTB_CARD_QUERY = "/ytb/card-query"; //根据卡号或者手机号查询卡片
    /**
     * This and BINDCARD_NEW use /card, while APP_UNTIOL_IS_BINDCARD uses /v3/bind-car, so the
     * similar names map to different services.
     */
    public static final String APP_UNTIOL_unifiedVerifyCode = "/card/unifiedVerifyCode";
    public static final String APP_UNTIOL_unifiedBindCard = "/card/unifiedBindCard";
    public static final String APP_UNTIOL_ISBINDCARD = "/card/isBindCard";
    public static final String APP_UNTIOL_IS_BINDCARD = "/v3/bind-car/is-bind-card";
    public static final String BINDCARD_NEW = "/card/bindCard";
    public static final String GET_LOCK_COUPON_LIST = "/getLockCouponList";
    public static final String GET_AWARD_URL = "/payment/get-award"; //领取奖励
    public static final String GAIN_REDBAG_BY_THIRD_PARTY = "/coupon/gainCoupon";
    public final static String PLAY_RECORD = "/jinke/book-detail/liseningRecord";//播放记录
    public final static String GET_BOOK_DETAIL = "/jinke/book-detail/detail";
    public final static String FM_HOME_VIDEO = "/fm/homeVideo"; // 首页视频
    public final static String MY_INTEGRAL_CENTER_URL = "/points/index.html";
    public final static String UNITOLL_BILL_ADVER_URL = "/v3/adver/getBillAd";

    /**
     * Compare HOME_MAIN above: same /merge/home/index ending under a different version segment.
     */
    public final static String HOME_INDEX = "/v1/merge/home/index";
    public final static String GET_HOME_NAV = "/navigationBar";
    public static final String COLLECT_BOOK = "/jinke/book-detail/collect";    //收藏
    public final static String CURRENT_BIND_WX_USER = "/user/currentBind";
    public static final String BLUETOOTH_OBU_GET_APPLY_INFO = "/bluetooth-obu/get-apply-info-by-device-serial";
    public static final String BIND_OR_UNBIND_WX = "/user/bindWechatUser";  //绑定微信

    /**
     * The handshake and instruct paths here are under /bluetooth-obu; the /new-bluetooth-obu pair
     * above are different paths.
     */
    public static final String BLUETOOTH_OBU_HANDSHAKE = "/bluetooth-obu/handshake";  //握手
    public static final String BLUETOOTH_OBU_INSTRUCT = "/bluetooth-obu/instruct";//指令状态

    /**
     * This page sits under buletooth_obu, spelled with an underscore. It is not reached by
     * changing the hyphenated bluetooth-obu prefix, so keep it as written.
     */
    public static final String BLUETOOTH_OBU_RECHECK = "/buletooth_obu/iobu_rebind.html";
    //弹窗
    public static final String GUIDE_FOLLOW_WX_ACCOUNT = "/guid-subscribe/guide-activity";
    public static final String MARKET_OR_STAY_DIALOG = "/dialog/marketDialog";
    public static final String MARKET_DIALOG_REWARDS = "/dialog/marketDialogRecevie";

    /**
     * This path uses /load while the next uses /v3/load; they are separate endpoints.
     */
    public static final String CIRCLES_CAR_PAY = "/load/init"; //个人圈存初始化接口
    public static final String CIRCLES_CAR_PAY_LOAD = "/v3/load/prepaid"; //圈存请求
    public static final String ALL_APP_ISALLLOADCARD = "/card/isAllowLoad";
    public static final String APP_UNITOLL_CARD_LIST = "/card/cardList";

    public static final String APP_UNITOLL_BILL_CARD_LIST = "/v3/card-bill/cardList";

    //消息通知
    public static final String CLEAR_MSG = "/v1/member/clear-read-point";//清除消息通知红点
    /**
     * Both corner paths share /v1/corner and differ only in the final segment.
     */
    public static final String CORNER_LIST = "/v1/corner/list";
    public static final String CORNER_READ = "/v1/corner/read";

    public static final String APP_FM_HOME_TABLIST = "/fm/tabList";

    public static final String FM_SMALL_VIDEO = "/fm/smallVideo";
    public static final String CONSUMER_HOTLINE = "/app/customerTel";
    public static final String AD_RESOURCE = "/v3/home/ad-resource"; //开机广告
    public static final String GET_AD_STATUS = "/v3/home/adStatus";
    public static final String APP_PAGE_JUMP = "/packages/jumpDialog";

    public static final String APP_FM_RED_DOT = "/voice/isRead";

    public static final String FM_ONE_AUDIO_LIST = "/fm/oneAudioList";  //车主问答正文音频列表

    //首页
    public static final String HOMEPAGE_NEARBY_URL = "/v1/home/nearby";  //商圈列表
    /**
     * This belongs with HOMEPAGE_POPUP_URL and the nearby path under /v1/home, though it is
     * declared apart from the popup path.
     */
    public static final String HOMEPAGE_POPUP_DONE_URL = "/v1/home/predone";  //商圈完成
    /**
     * This value combines an .html page with a query, so extra parameters need "&".
     */
    public static final String HOMEPAGE_SEARCH_URL = "/app/dist/index.html?setHeadView=0";
    public static final String COUNT_MIDDLEAD_IMG = "/countMiddleAdImg";
    public static final String CMB_PAY_IS_SUCCESS_URL = "/cmb/isToPay";
    public static final String HOME_MORE = "/v3/home/more";
    public static final String UNITOLL_SMSCODE_NEW = "/card/smsCode";
    public static final String BIND_CARNUMBER = "/v3/bind-car/bind-car";  //绑定车牌
    public static final String UNITOLL_VERIFICODE_NEW = "/card/verifiCode";
    public static final String APP_FETCHDEVICE = "/unitoll/device/fetchDeviceInfoByQrcode";
    public static final String ALL_APP_CHECKCARDNO = "/recharge/checkCardno";
    public static final String HOMEPAGE_POPUP_URL = "/v1/home/preindex";  //商圈弹窗


    //v3 精选
    public static final String HOME_MORE_RECOMMEND_AWARD = "/v3/home/recommend-award";  //更多页面推广
    public static final String BLUETOOTH_OBU_ACTIVATE_STATUS = "/bluetooth-obu/update-instruct-status";
    public static final String CHANGE_CITY_COMMON_DIST_WEATHER = "/common/dist/weather";     //通用页面修改天气
    public static final String EMERGENCY_CALL = "/common/dist/emergency_call?setHeadView=0"; //应急电话
    /**
     * Like BLUETOOTH_OBU_RECHECK, this page is under buletooth_obu rather than the hyphenated API
     * root.
     */
    public static final String BLUETOORH_OBU_INPUT = "/buletooth_obu/iobu_inputs.html";
    //首页
    public static final String HOME_CLOSE_AD = "/v1/home/close-ad"; //关闭广告
    public static final String PERSONAL_MY_SERVICE_URL = "/v1/home/my-service";  //我的服务
    public static final String MY_BUBBLE_POPUP_URL = "/v1/member/get-not-show-inside-info";  //是否显示消息站内信
    public static final String HOME_ICON_CLICK_COUNT_URL = "/v1/stats/save";  //首页icon点击量记录
    public static final String HOME_PAGE_PULL_DOWN_ACTIVE = "/v3/home/pull-down";  //下拉
    public static final String PERSONAL_BANNER = "/v3/adver/ownMidAd";  //个人中心banner图
    public static final String PERSONAL_HOBBIES_URL = "/v1/like/list";  //兴趣标签列表
    public static final String SAVE_PERSONAL_HOBBIES_URL = "/v1/like/save";  //保存喜欢的标签
    public static final String USER_PACKAGE_INFO = "/packages/myCarownerImg";  //车主特权图片
    public static final String POST_DIALOG_COUNT = "/packages/dialogCount";  //弹窗计数
    /**
     * Both parameters are already joined with "&". A caller adds any more with another "&" and
     * must not repeat setCloseBtn or setShareBtn, or those keys will appear twice.
     */
    public static final String APP_SHOPPING_CART_URL = "/cart.html?setCloseBtn=0&setShareBtn=1";//购物车地址
    /**
     * The "#/home" part is a fragment only, so the server sees just "/" and the route is read by
     * the page itself.
     */
    public static final String STORE_URL = "/#/home";//门店地址
    //个人
    public static final String MY_INTEGRAL = "/usercenter/member/mabi";  //我的积分

    public static final String APP_FM_MAIN_ARTICLE = "/fm/articleList";
    // 头部
    public static final String APP_FM_MAIN_BANNER = "/fm/bannerList";
    public static final String APP_FM_MAIN_VIDEO = "/fm/tabVideoList";
    // app自媒体接口
    public static final String APP_FM_COUNT_INTERFACE = "/fm";
    /**
     * The bare "/fm" constant declared just above is a prefix of this and every other /fm path.
     * Matching by prefix against it would take in all of them.
     */
    public static final String APP_FM_MAIN_AUTO_HOME_LIST = "/fm/autohome/dataList";
    public static final String APP_FM_MAIN_STREAM_AD = "/index/fmStream";
    public static final String APP_FM_MAIN_VIDEO_CONFIG = "/fm/videoConfig";
    public static final String APP_FM_ITEM_CLICK = "/fm/articleClick";
    public static final String AUTO_HOME_CLICK_COUNT_URL = "/fm/autohome/postBack";
    public static final String ARTIST_VIDEO_LIST = "/fm/artistVideoList";

    public static final String APP_ARTICLE_COMMENT_LIST = "/fm/getCommentList";
    public static final String UPDATE_TASK = "/packages/updateTask";
    /**
     * The bill-coin paths (this one, GET_BILL_COINS, GET_ALL_BILL_COINS and
     * UNITOLL_WEEK_BILL_COINS) share /unitoll but end in different segments.
     */
    public static final String UNITOLL_MONTH_BILL_COINS = "/unitoll/sendLastMonthBillCoins";    //上个月
    public static final String GET_HOME_CITY_WEATHER = "/weather/homeWeather";     //根据城市和经纬度获取的城市的天气情况

    public static final String GET_MY_DEVICE_TYPE = "/unitoll/device/fetchDeviceType";

    /**
     * This path uses /v1/act, while NOTE_NOT_JOIN_ACT and ACT_OBU_PRESENT_URL use /act without a
     * version.
     */
    public static final String GET_MERCHANT_WRITEOFF_CARDBAG_ENTRY = "/v1/act/cardbag/index";
    public static final String COUPON_ACTIVATE_EXCHANGE_CARD = "/packages/activateExchangeCard";

    //VIP 卡包
    public static final String GET_GIFT_BAG_LIST = "/vipcard/vip/package-exchange-list";

    //用户传递手机数据
    public static final String UPLOAD_CONTACTS = "/mail-list/getFriends";
    public static final String STEAL_COUPON_SWITCH_URL = "/mail-list/canStealCoupon";//判断优惠券的icon按钮是否需要显示
    /**
     * This page uses /maillist with no hyphen, while the two API paths above use /mail-list; the
     * roots are different strings.
     */
    public static final String CONTACT_NOT_GRANTED_URL = "/maillist/empower.html";
    public static final String NOTE_NOT_JOIN_ACT = "/act/noteNotJoinActivity";   //切换账号 变回未加入活动状态
    public static final String PRIVACY_CLICK = "/v1/home/privacy-click";
    public static final String UP_USER_TRACK = "/v1/listen/user-track";
    public static final String PRIVACY_PROTOCOL = "/v1/home/privacy";
    public static final String LISTEN_TIME_STAY = "/v1/listen/timestay";

    public static final String APP_HIDE_UNITOLL_CARD_RECORD = "/card/hideYtkRecord";

    /**
     * The four /v1/listen paths (event, dsptrigger, device, and the user-track and timestay ones
     * above) share one root.
     */
    public static final String LISTEN_EVENT = "/v1/listen/event";
    public static final String LISTEN_DSPTRIGGER = "/v1/listen/dsptrigger";
    public static final String LISTEN_DEVICE = "/v1/listen/device";
    /**
     * The four DSP_ paths sit directly under /v1, each one segment long.
     */
    public static final String DSP_DELIVERY_CONTENT_URL = "/v1/positionContent";
    public static final String DSP_DELIVERY_MARK_CONTENT_URL = "/v1/markContent";
    public static final String DSP_DELIVERY_REMOVE_CONTENT_URL = "/v1/removeContent";
    public static final String DSP_DELIVERY_TRASH_CONTENT_URL = "/v1/trashContent";


    public final static String JIGUANG_USERNAME = "/jpush/report";
    public static final String APP_CHECK_BETA_USER = "/site/checkBetaUser";

    public final static String PUSH_CLICK_COUNT_URL = "/statistics/index";

    public static final String VERIFY_CODE_LOGIN = "/user/verifyCodeLogin";
    public static final String MW_CHECK_TOKEN = "/user/mengWangLogin";

    public final static String APP_UPWAY = "/userbtc/upWay";

    public final static String GET_ALL_BILL_COINS = "/unitoll/sendMonthBillCoins";

    /**
     * This path uses /unitoll/v1/card, while UNBINDDEVICE on the next line uses /unitoll/card with
     * no version.
     */
    public static final String APP_BINDDEVICE = "/unitoll/v1/card/bindDevice";
    public static final String UNBINDDEVICE = "/unitoll/card/unBindDevice";
    public static final String APP_GETPHONEBYCARD = "/unitoll/v1/card/isBindCard";
    public static final String CARD_GETBANK = "/unitoll/v1/card/getbank";

    public static final String ALL_APP_ISUSERRECHARGEINFO = "/user/userRechargeInfo";

    public static final String ALL_APP_BINDCARD = "/device/bindDevice";

    public static final String ALL_APP_ACTIVITYINFO = "/price/activityInfo";

    public static final String ALL_APP_FETCHDCBYMAC = "/device/fetchDevicenoByMac";

    public static final String ACT_OBU_PRESENT_URL = "/act/getObuPresent";  //obu活动领取奖品

    //邮箱账单相关接口
    public static final String UNITOLL_BILL_NOTIFICATION_SWITCH = "/cardinfo/set-bill-remind";  //邮箱账单消息推送开关
    /**
     * The /cardinfo constants here share a root with UNITOLL_DETAIL_INFOS near the top of the
     * class.
     */
    public static final String UNITOLL_BILL_MODIFY_PHONE_VERIFY_CODE = "/cardinfo/get-code";    //修改手机号

    public static final String UNITOLL_BILL_NOTIFICATION_PHONE_SURE = "/cardinfo/confirm-remind-phone";//接送提醒手机确认
    public static final String UNITOLL_BILL_PROMPT_INFO = "/cardinfo/load-tips"; //获取服务提示配置信息
    public static final String UNITOLL_BILL_PROMPT_INFO_SURE = "/cardinfo/save-cardinfo";// 设置信息

    public static final String UNITOLL_BILL_GET_ALL_INTEGRAL_URL = "/coupon/key-to-get"; //获取积分

    public static final String UNITOLL_DISTANCE = "/unitoll/site/distance";  //获取离用户位置最近的服务网点

    public static final String UNITOLL_RECOMMEND_BUSINESS_HALL = "/website/getLoadAdressList";

    public static final String UNITOLL_WEEK_BILL_LINE_CHART = "/unitoll/statisWeekData";//概况列表

    public static final String UNITOLL_WEEK_BILL_LIST_DATA = "/unitoll/billInfoByApp";

    public static final String UNITOLL_WEEK_BILL_COINS = "/unitoll/sendWeekBillCoins";
    /**
     * The two /vipcard/vip fee-info paths differ in case style (getYtkDiscountInfo and
     * get-user-level), and each must stay exact.
     */
    public static final String UNITOLL_MONTH_BILL_LOAD_FEE_INFO_URL = "/vipcard/vip/getYtkDiscountInfo";
    public static final String UNITOLL_MONTH_BILL_LOAD_FEE_INFO_NEW_URL = "/vipcard/vip/get-user-level";

    public static final String WASHCAR_CONFIRM_ORDER_DISCOUNT_URL = "/washcar/order/confirmOrder";

    /**
     * The comment paths are split between /chexianfm and /fm. APP_ARTICLE_DETAIL_COMMENT uses
     * /list/comment with no service root at all.
     */
    public final static String APP_ARTICLE_DETAIL_ADDCOMMENT_INSURANCE = "/chexianfm/edit/addComment";
    public final static String APP_ARTICLE_DETAIL_COMMENT = "/list/comment";

    public final static String APP_ARTICLE_DETAIL_COMMENT_INSURANCE = "/chexianfm/list/comment";
    public final static String APP_ARTICLE_DETAIL_ADDCOMMENT = "/fm/addComment";
    public final static String ARTICLE_COMMENT_LIKE_CLICK = "/fm/commentLike";
    public final static String APP_ARTICLE_DETAIL_LIKE = "/fm/like";
    public static final String GET_PAY_INFO_URL = "/price/getPaymentLogoByOrderId";
    public final static String VIDEO_LIKE = "/fm/videoLike"; // 视频点赞
    public static final String VIDEO_SHARE_RECORD = "/fm/shareRecord";
    public static final String SHENGDA_SERVICE_LIST = "/shengda/store/getServiceList";
    public static final String NEW_MY_CAR_INFO = "/v3/bind-car/get-car-list";
    public static final String APP_GETCARLIST = "/app/getCarList";

    public static final String DUMMY_BINDCARD_NEW = "/card/checkCode";

    public static final String GET_JUMP_TO_CMB_APP_URL = "/cmb/appRepaid";
    public static final String GET_CARD_COUPON_LIST = "/coupon/getCouponList";
    public static final String GET_COUPON_TASK = "/getCouponTask";

    /**
     * This holds the same path as ADD_CAR_BOTTOM_WRITE_TIPS; either constant can be edited on its
     * own.
     */
    public static final String GET_NFC_READ_CARD_HELP_AND_AD = "/recharge/paraList";
    public static final String Get_REFUND_SCHEDULE = "/etc-order/refund-schedule";
    public static final String GET_VIP_INFO_URL = "/vipcard/vip/getVipInfo";
    public static final String APP_VOICE_ARTICLE_DETAIL = "/fm/voiceDetail";

    public static final String TRADE_YTB_NOTIFY = "/trade/ytb-notify";

    public static final String CHECK_UNPAID_RANDOM_ORDER = "/order/checkRandomOrder";
    public static final String THIRD_PARTY_PAYMENT = "/trade/repaid";


    /**
     * This value is identical to GET_DEVICEINFO_LIST near the top of the class.
     */
    public final static String GET_DECIVE = "/unitoll/device/fetchDeviceInfoList";   //获取用户关联设备列表

    public final static String GET_VIP_CARD_JAM_DATA = "/vipcard/vip/jamData";

    public static final String UNITOLL_CARD_DIST_URL = "/ytk/dist";
    public static final String UNITOLL_CARD_RECHARGE_VIP_PACKAGE_URL = "/packages/depositPackages";

    /**
     * This path differs from UNBINDDEVICE only in its final segment, unBindCard versus
     * unBindDevice.
     */
    public static final String UNITOLL_UNBUNDLING_CARD = "/unitoll/card/unBindCard";  //优通卡解除绑卡

    //个人信息修改
    public static final String EDIT_NICKNAME = "/usercenter/member/setNickName";

}
