/*
 * Bridges a hosted web page to native screens and services. JavaScript calls sendCommand with a
 * command name and an argument string of the form key==value||key==value; the string is
 * URL-decoded, read with getValueFromParamStr, and dispatched to one handler per command. Most
 * handlers build an Intent for the host context, call a manager singleton, or post an EventBus
 * event. Queries that answer the page post a Message to mHandler, handleMessage2 calls a set*
 * method, and execCallBack loads a javascript: URL into mWebView to run the page's callback.
 * onPermissionsDenied maps the permission request codes to fallback replies.
 */
package com.belrero.carclub.common.JScommand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.core.app.ActivityCompat;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.aliyun.apsara.alivclittlevideo.activity.VideoListActivity;
import com.google.gson.Gson;
import com.qiyukf.unicorn.api.ProductDetail;
import com.tencent.mm.opensdk.modelbiz.OpenWebview;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belrero.carclub.DVR.activity.DeviceAssociationListActivity;
import com.belrero.carclub.DVR.activity.DeviceSuperviseActivity;
import com.belrero.carclub.DVR.activity.MemoryCardAlbumActivity;
import com.belrero.carclub.DVR.activity.MultimediaCloudAlbumActivity;
import com.belrero.carclub.DVR.activity.RecorderSettingsActivity;
import com.belrero.carclub.DVR.activity.ScanActivity;
import com.belrero.carclub.DVR.activity.WiFiConnectTutorialActivity;
import com.belrero.carclub.DVR.manager.FactoryApiManager;
import com.belrero.carclub.FM.activity.ArticleDetailActivity;
import com.belrero.carclub.FM.activity.FMActivity;
import com.belrero.carclub.FM.activity.FMArticleCommentActivity;
import com.belrero.carclub.FM.activity.FmPublicNumActivity;
import com.belrero.carclub.R;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.activity.anxinkaihu.AnXinKaiHuActivity;
import com.belrero.carclub.activity.lakala.LaKaLaActivity;
import com.belrero.carclub.activity.opencard.bank.BankOpenCardActivity;
import com.belrero.carclub.audio.activity.AudioPlayActivity;
import com.belrero.carclub.audio.activity.BookDetailActivity;
import com.belrero.carclub.baidumap.bean.MapBean;
import com.belrero.carclub.baidumap.manager.ConvertManager;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.bean.ContactBean;
import com.belrero.carclub.common.activity.OCRCaptureActivity;
import com.belrero.carclub.common.event.H5CommandEvent;
import com.belrero.carclub.common.listener.FloatVideoWindowListener;
import com.belrero.carclub.common.listener.MarketOrStayDialogListener;
import com.belrero.carclub.common.manager.CountClickManager;
import com.belrero.carclub.common.manager.GlobalDialogManager;
import com.belrero.carclub.common.manager.JumpManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.manager.PushManager;
import com.belrero.carclub.common.share.ShareInfoBean;
import com.belrero.carclub.common.share.ShareUtil;
import com.belrero.carclub.common.util.PermissionManager;
import com.belrero.carclub.common.widget.DragPlayVideoPopupWindow;
import com.belrero.carclub.common.widget.StayDialogFragment;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.dbutils.LatLonManager;
import com.belrero.carclub.fuel.activity.FuelCardHomeActivity;
import com.belrero.carclub.homepage.activity.HomePageMoreActivity;
import com.belrero.carclub.homepage.bean.HPCityWeatherBean;
import com.belrero.carclub.homepage.event.HomePageEvent;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.login.manager.WXLoginManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.meshpoint.MeshPointActivity;
import com.belrero.carclub.meshpoint.MeshShopDetailActivity;
import com.belrero.carclub.obu.activity.ActivateObuActivity;
import com.belrero.carclub.obu.activity.ReadCardInfoActivity;
import com.belrero.carclub.obu.debitcard.DebitCardActivateActivity;
import com.belrero.carclub.pay.CMBPayManager;
import com.belrero.carclub.pay.H5PayManager;
import com.belrero.carclub.pay.PayManager;
import com.belrero.carclub.peccancy.CarAgeActivity;
import com.belrero.carclub.peccancy.PeccancyHomeActivity;
import com.belrero.carclub.peccancy.PeccancySiteActivity;
import com.belrero.carclub.personal.address.activity.MyAddressEditActivity;
import com.belrero.carclub.personal.address.activity.MyAddressListActivity;
import com.belrero.carclub.personal.cardcoupon.activity.CardCouponsActivity;
import com.belrero.carclub.personal.device.activity.CaptureActivity;
import com.belrero.carclub.personal.device.activity.DeviceBindingActivity;
import com.belrero.carclub.personal.device.activity.MyDeviceActivity;
import com.belrero.carclub.personal.feedback.activity.CommonProblemActivity;
import com.belrero.carclub.personal.feedback.activity.HelpAndFeedbackActivity;
import com.belrero.carclub.personal.feedback.activity.OpinionFeedbackActivity;
import com.belrero.carclub.personal.integral.activity.MyIntegralActivity;
import com.belrero.carclub.personal.message.activity.FollowPublicAccountActivity;
import com.belrero.carclub.personal.message.activity.MyMessageCenterActivity;
import com.belrero.carclub.personal.message.activity.MyMessageSubclassActivity;
import com.belrero.carclub.personal.mycar.activity.MyCarArchivesActivity;
import com.belrero.carclub.personal.neworder.activity.NewOrderActivity;
import com.belrero.carclub.personal.orders.activity.RefundProgressActivity;
import com.belrero.carclub.personal.orders.activity.UnitollOrderDelActivity;
import com.belrero.carclub.personal.orders.activity.WashCarCommentActivity;
import com.belrero.carclub.personal.orders.manager.OrderManager;
import com.belrero.carclub.personal.setting.activity.MyMessageActivity;
import com.belrero.carclub.personal.ucurrency.activity.MyUCoinActivity;
import com.belrero.carclub.personal.unitollcard.activity.MyUnitollListActivity;
import com.belrero.carclub.personal.unitollcard.activity.SelectReadCardBalance;
import com.belrero.carclub.redbag.manager.RedBagManager;
import com.belrero.carclub.support.handler.IWeakHandler;
import com.belrero.carclub.support.handler.WeakHandler;
import com.belrero.carclub.tachograph.activity.AlbumsActivity;
import com.belrero.carclub.tachograph.activity.MyVideoListActivity;
import com.belrero.carclub.tachograph.bean.UserParams;
import com.belrero.carclub.unitollbill.activity.MyUnitollWeekBillActivity;
import com.belrero.carclub.unitollbill.manager.UnitollBillManager;
import com.belrero.carclub.unitollrecharge.activity.AddUnitollCardActivity;
import com.belrero.carclub.unitollrecharge.activity.DepositCardActivity;
import com.belrero.carclub.unitollrecharge.activity.DepositPayMoneyActivity;
import com.belrero.carclub.unitollrecharge.activity.MatchUnitollCardListActivity;
import com.belrero.carclub.unitollrecharge.activity.NfcRechargeReadCardActivity;
import com.belrero.carclub.unitollrecharge.activity.RecommendBusinesshallAvtivity;
import com.belrero.carclub.unitollrecharge.manager.DepositManager;
import com.belrero.carclub.unitollrecharge.manager.UnitollManager;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.DateUtils;
import com.belrero.carclub.util.DeviceUtils;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.DownloadManager;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.InstallMapUtils;
import com.belrero.carclub.util.LocationUtils;
import com.belrero.carclub.util.MyPayUtils;
import com.belrero.carclub.util.MyWxUtils;
import com.belrero.carclub.util.QiYuServiceManager;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.StatusUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.vlc.VideoPlayActivity;
import com.belrero.carclub.vlc.VlcPlayerActivity;
import com.belrero.carclub.aldaria.activity.WjAlbumActivity;
import com.belrero.carclub.aldaria.activity.WjSettingsActivity;
import com.belrero.carclub.aldaria.activity.WjVideoPlayActivity;
import com.belrero.carclub.aldaria.activity.WjVlcPlayActivity;
import com.belrero.carclub.washcar.activity.CleanCarActivity;
import com.belrero.carclub.washcar.activity.WashShopDelActivity;
import com.belrero.carclub.widget.ProgressWebView;
import com.belrero.carclub.widget.dialog.MyProgressDialog;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;
import com.belrero.carclub.yuetongbao.activity.IdentityAuthenticationActivity;
import com.belrero.carclub.yuetongbao.activity.MyPaymentCodeActivity;
import com.belrero.carclub.yuetongbao.activity.SelectRechargeAmountActivity;
import com.belrero.carclub.yuetongbao.activity.VerifyIdentityByPwdActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * As PermissionCallbacks it receives denied permission requests by request code. As IWeakHandler
 * it receives the messages that mHandler delivers, in handleMessage2. Every handler reads the
 * context and mWebView fields, so one instance belongs to one host screen and its page.
 */
public class JavaScriptHelper implements EasyPermissions.PermissionCallbacks,IWeakHandler {
    /**
     * Target of every reply to the page and of extra request headers. It is null when the
     * single-argument constructor is used; execCallBack, getBookId and the header setters then do
     * nothing, while navigation commands still work.
     */
    private ProgressWebView mWebView;
    /**
     * Host used to start activities and to query system services. Many handlers cast it to
     * Activity or test for WebViewActivity, MainActivity or BaseActivity, so the same command can
     * act differently or do nothing depending on which screen hosts the helper.
     */
    private Context context;
    /**
     * Sent as the single argument of the page function setLocationError when locating fails,
     * either from handler message 101 or when the location request is refused.
     */
    public static final int ERROR_LOCATION = 11; //定位失败错误码
    /**
     * Sent to the page function setContactsError by readContactsError, when the contacts read is
     * refused (request code 105) or, below Android M, finds no rows.
     */
    public static final int ERROR_CONTACTS = 12; //读取通讯录错误码
    /**
     * The string values below are the command names a page passes as the first argument of
     * sendCommand; only the values matter to the switch in sendCommand. Changing a value breaks
     * every page that sends the old name. The private ones are used only by this dispatcher.
     */
    public static final String JS_CMD_SCAN_BLURTOOTH_OBU_CALLJS = "scanBluetoothObuCallJs"; //扫描激活obu
    public static final String JS_CMD_ACTIVATE_OBU_DEBIT_CARD = "activateObuDebitCard"; //激活obu借记卡
    public static final String JS_CMD_TO_READ_CARD_INFO = "toReadCardInfo";//读卡信息
    public static final String JS_CMD_BIND_CARD_DEVICE = "bindCardDevice";//绑定设备
    public static final String JS_CMD_JUMP_TO_BLUEBOOTH_OBU = "toBluetoothObu";//跳转激活蓝牙Obu
    public static final String JS_CMD_IS_GPS_OPEN = "isGpsOpen";//判断GPS是否开启
    public static final String JS_CMD_OPEN_GPS = "openGps";//开启GPS
    public static final String JS_CMD_OPEN_LA_KA_LA = "toOpenLKLWebView";//跳转拉卡拉WebView
    public static final String JS_CMD_OPEN_ANXINKAIHU = "openAnxinkaihu";//跳转安心开户webview
    public static final String JS_CMD_ORDER_RECORDERQUANCUN = "orderRecorderQuancun";//订单详情(充值中->缴存续充)
    public static final String JS_CMD_ORDER_QUANCUN = "orderQuancun";//订单详情(成功、缴存待邮寄)->缴存续充
    public static final String JS_CMD_ORDER_QUANCUN_WRITE_TYPE = "orderQuancunWriteType";//订单详情(写卡中)->去写卡
    public static final String JS_CMD_ORDER_CHECKOUT = "orderCheckout";//订单详情(待付款和预约速购订单)->去付款
    public static final String JS_CMD_ORDER_OPEN_SHOP = "openCheckoutShopOrder"; //支付商城订单
    public static final String JS_CMD_OPEN_CHECKOUT = "openCheckout"; //H5发起支付
    public static final String JS_CMD_UNITOLL_BILL = "unitollBill";//高速话费界面
    public static final String JS_CMD_TO_QIYU_SERVICE = "toQiYuService";//打开七鱼客服的聊天界面
    public static final String JS_CMD_TO_QIYU_ONLINE_SERVICE = "toQiYuOnlineService";//打开七鱼客服咨询界面
    public static final String JS_CMD_ORDER_DETAIL_TO_QIYU_SERVICE = "orderDetailToQiYuService";//订单详情打开七鱼客服界面
    /**
     * Used as Intent extra keys by handleLogin, which passes the page's return url and title to
     * the login screen.
     */
    public static final String JS_HTML5_BACK_URL = "backH5Url";  //h5 返回url地址
    public static final String JS_HTML5_BACK_TITLE= "backH5Title";  //h5 返回标题
    private static final String JS_CMD_GET_PHONE_NUMBER = "getPhoneNumber";   //获取手机号码
    public static final String JS_CMD_GET_ETC_LIFE = "getEtcLife";   //生活页换绑跳转native
    public static final String JS_CMD_TO_HOME_PAGE_MORE = "toHomePageMore"; //生活页更多跳转
    public static final String JS_CMD_SET_STATUSBAR_STYLE = "setStatusBarStyle"; //设置状态栏样式
    private static final String JS_CMD_GET_CHANNEL = "getChannel"; //获取渠道
    public static final String JS_CMD_GET_STORAGE_PERMISSIONS_STATUS = "getStoragePermissionsStatus"; //获取读写存储权限状态
    private static final String JS_CMD_OPEN_TAOBAO_BY_BIZ_CODE = "openTaobaoByBizCode"; //打开淘宝
    private final static String JS_CMD_OPEN_TAOBAO_BY_URL = "openTaobaoByUrl"; //打开淘宝
    public static final String JS_CMD_HANDLE_SLIDING_EVENT_CONFLICT = "handleSlidingEventConflict"; //处理滑动冲突
    public final static String JS_CMD_CMB_PAY_RESULT = "cmbpayresult";//用于处理招行支付结果
    public final static String JS_CMD_PAY_SUCC_CMB = "cmbpaysuccess"; //招行支付成功
    public final static String JS_CMD_TO_UNITOLL_PROXY_POINT = "toUnitollProxyPoint"; //跳转营业网点
    public final static String JS_CMD_UNITOLL_SHOPSIT = "unitollShopsit"; //去营业网点
    public final static String JS_CMD_REGISTER = "register"; //注册
    public final static String JS_CMD_LOGIN = "login"; //登陆
    public final static String JS_CMD_RECEIVEADDRESS = "receiveAddress"; //去新建收货地址
    public final static String JS_CMD_PECCANCYQUERY = "peccancyQuery"; //违章查询
    public final static String JS_CMD_CARWASH = "carWash"; //预约洗车
    public final static String JS_CMD_MERCHANTS = "merchants"; //商家详情
    public final static String JS_CMD_CARDRECHARGE = "cardRecharge"; //高速卡充值
    public final static String JS_CMD_SHOPPING_MALL = "shoppingMall"; //去商城
    public final static String JS_CMD_CARVERIFY = "carVerify"; //车辆认证
    public final static String JS_CMD_TO_UNITOLL_SITE_DETAIL = "unitollSiteDetail"; //营业网点详情
    public final static String JS_CMD_MY_UNTIOLL_CARD = "myUntiollCard"; //我的高速卡列表
    public final static String JS_CMD_ORDER_CAR_WASH_COMMENT = "orderCarWashComment";  //洗车订单评论
    public final static String JS_CMD_ORDER_CAR_WASH_FINISH = "orderCarWashFinish";  //洗车订单完成
    private final static String JS_CMD_ETC_MSG_IS_READ = "etcMsgIsRead";   //生活页消息是否已读
    private final static String JS_CMD_TO_HOME_PAGE_FIFTH_TAB = "toHomePageFifthTab";   //跳转首页第五个tab
    public final static String JS_CMD_HOME_TO_CARD_LIST = "homeToCardList";
    public final static String JS_CMD_COMPLIETE_HEAD = "completeHead";   //跳转至设置头像界面
    public final static String JS_CMD_COMPLIETE_NAME = "completeName";   //跳转至设置姓名界面
    public final static String JS_CMD_TO_PERSONAL = "toPersonal";   //跳转至个人中心
    public final static String JS_CMD_CLOSE_UNITOLL_BILL_NOTICE = "closeYuetongBillNotice"; //关闭月通宝话费单模式的提示框
    public final static String JS_CMD_MY_ORDER_NEED_PAY = "myOrderNeedPay"; //我的订单（待付款）
    public final static String JS_CMD_MY_ORDER_SERVICE = "myOrderService"; //我的订单（服务中）
    public final static String JS_CMD_MY_ORDER_APPRAISE = "myOrderAppraise"; //我的订单（待评价）
    public final static String JS_CMD_MY_ORDER_REFUND = "myOrderRefund"; //我的订单（退款）
    public final static String JS_CMD_MY_ORDER_DO_SHARE = "doShare"; //去分享
    public final static String JS_CMD_MY_ORDER_LIST = "myOrderlist"; //去全部订单
    public final static String JS_CMD_MY_CARDCOUPON= "myCoupon"; //去我的卡券
    public final static String JS_CMD_MY_UCOIN= "myUcur"; //去我的U币
    public final static String JS_CMD_MY_INTEGRAL= "myIntegral"; //去我的积分
    public final static String JS_CMD_TO_MY_EQUIPMENT= "myEquipment"; //去我的设备
    public final static String JS_CMD_MY_DISCOVERTY= "toHomePageVIPCardTab";       //跳转首页VIP卡tab
    public final static String JS_CMD_TO_MY_CAR_LIST = "myCarList"; //去我的爱车
    public final static String JS_CMD_TO_MY_ADDRESS_LIST = "toMyAddressList"; //去收货地址
    public final static String JS_CMD_TO_COMMON_PROBLEM = "toCommonProblem"; //常见问题
    public final static String JS_CMD_OPEN_HELP_FEEDBACK = "toHelpFeedback"; //帮助与反馈
    public final static String JS_CMD_TO_OPINION_FEED_BACK = "toOpinionFeedback"; //意见反馈
    public final static String JS_CMD_OPEN_PUBLIC_NUMBER_DETAIL = "toPublicNumberDetail"; //跳转公众号详情
    public final static String JS_CMD_OPEN_ARTICLE_DETAIL = "toArticleDetail"; //跳转网页详情
    public final static String JS_CMD_OPEN_VOICE_ARTICLE_DETAIL = "toVoiceArticleDetail"; //跳转网页详情
    public final static String JS_CMD_SCANNING_T_D_CALLJS = "scanningTDCallJs"; //跳转扫描条码(不带二维码)
    public final static String JS_CMD_OPEN_VIDEOLIST = "toVideoList"; //跳转最新视频列表
    private final static String JS_CMD_TO_VIDEO_PLAY = "toVideoPlay"; //跳转视频播放
    public final static String JS_CMD_TO_CALL_SERVICE = "toCallService"; //跳转拨打客服电话
    public final static String JS_CMD_TO_CALL_PHONE = "toCallPhone"; //拨打电话
    public final static String JS_CMD_TO_AlBUM = "toAlbum";
    public final static String JS_CMD_OPEN_ALBUM_CLOUD = "toPickVideo"; //跳转云端相册
    public final static String JS_CMD_OPEN_ALBUM_LOCAL = "toLocalAlbum"; //跳转本地相册
    public final static String JS_CMD_OPEN_ALBUM_DEVICE = "toDeviceAlbum"; //跳转设备相册
    public final static String JS_CMD_BINDCARD = "bindCard"; //跳转自助绑卡页面
    private final static String JS_CMD_COULD_ALBUM_DETAIL = "toAlbumDetailPage"; //跳转云端相册视频详情
    public final static String JS_CMD_ADD_MY_CAR = "addMyCar"; //跳转添加车辆档案
    public final static String JS_CMD_SCANNING_T_D = "scanningTD"; //跳转扫描(带二维码)
    public final static String JS_CMD_ADD_UNITOLL_CARD = "addUnitollCard"; //跳转手动绑卡页面
    public final static String JS_CMD_OPEN_COMMENT = "openComment"; //跳转评论页面
    public final static String JS_CMD_OPEN_PECCANCYSITE = "illegalSite";//违章地图
    public final static String JS_CMD_HOME_TO_PAYMENT_CODE = "homeToPaymentCode";//跳转缴存码页面
    public final static String JS_CMD_HOME_TO_UNITOLL_BILL = "homeToUnitollBill";//自有高速卡话费单页面
    public final static String JS_CMD_HOME_TO_CARD_RECHARGE = "homeToCardRecharge";//自有高速卡充值页面
    public final static String JS_CMD_TO_SETTINGS = "toSettings";//前往系统设置界面
    public final static String JS_CMD_GET_CONTACTS = "getContacts";//获取联系人
    public final static String JS_CMD_GET_DEVICE_INFO = "getDeviceInfo";//获取设备信息
    public final static String JS_CMD_GET_WX_VERSION = "getWXVersion";//获取微信版本信息
    public final static String JS_CMD_TO_MY_WEEK_BILL = "toMyWeekBill";//去我的周话费单
    public final static String JS_CMD_GET_BOOK_ID = "getBookId";//获取书籍id
    public final static String JS_CMD_TO_PAYMENT_CODE = "toPaymentCode";//跳转缴存码
    public final static String JS_CMD_TO_CHANGEOFFLINE = "gotoChangeOffline";//跳转换绑商户
    public final static String JS_CMD_CLICK_BTN_TO_CHANGE_OFFLINE = "gotoChangeOfflineHaveBtn";//跳转换绑商户
    public final static String JS_CMD_TO_MY_MSG_CENTER= "myMsgCenter"; //去消息中心
    private final static String JS_CMD_GET_TOKEN= "getToken"; //获取token
    private final static String JS_CMD_GET_NOTIFICATION_STATUS= "getNotificationStatus"; //获取通知状态
    private final static String JS_CMD_TO_OPEN_NOTIFICATION = "toOpenNotification"; //前往通知设置
    public final static String JS_CMD_OPEN_UNITOLL_BILL= "toUnitollBill"; //前往话费单
    public final static String JS_CMD_PAY= "pay"; //统一支付
    public final static String JS_CMD_GET_REFUND_PROGRESS= "getRefundProgress"; //退款进度
    private static final String JS_CMD_TO_MSG_SUBCLASS = "toMsgSubclass";
    public static final String JS_CMD_CHOOSE_CAR_TYPE = "chooseCarType";  //选择车型
    private static final String JS_CMD_GET_TODAY_STEPS = "getTodaySteps";
    public static final String JS_CMD_CLOSE_WEB_VIEW = "closeWebView";  //关闭WebView
    public static final String JS_CMD_OPEN_WITH_APP = "openWithApp";    //APP内打开WebView
    private static final String JS_CMD_TO_OPEN_BROWSER = "openBrowser";    //用浏览器打开链接
    public static final String JS_CMD_OPEN_MAPGUIDE = "callNavigation";    //调起地图导航
    public static final String JS_CMD_OPEN_GETMAPAPPINFO = "getMapAppInfo"; //判断地图app是否安装
    public static final String JS_CMD_BACK_HOME = "backHome";  //返回首页
    public static final String JS_CMD_SHOW_HANDLE_ORDERID = "getHandleOrderId";  //设置订单Id并定位
    public static final String JS_CMD_UNITOLL_CARD_ORDER_DETAIL = "unitollCardOrderDetail";  //高速卡订单详情
    public static final String JS_CMD_CACHE_JLY_NO = "cacheJlyNo";  //jlyNo是否有效 并缓存
    public static final String JS_CMD_CHANGE_TITLE = "changeTitle";  //改变标题
    public static final String JS_CMD_OPEN_MAPLOCATION = "getLocation";  //获取经纬度
    public static final String JS_CMD_SET_CLOSE_BTN = "setCloseBtn";  //设置顶部右关闭按钮
    public static final String JS_CMD_SET_BACK_BTN = "setBackBtn";  //设置顶部左返回按钮
    public static final String JS_CMD_START_PLAY_AUDIO = "startPlayAudio";  // 开始播放有声
    public static final String JS_CMD_PAUSE_PLAY_AUDIO = "pausePlayAudio";  // 暂停播放有声
    public static final String JS_CMD_CONTINUE_PLAY_AUDIO = "continuePlayAudio";  // 接着播放有声
    public static final String JS_CMD_CHANGE_PLAY_PROGRESS = "changePlayProgress";  // 改变播放进度
    public static final String JS_CMD_TO_JLY_VIDEO_PLAY_PAGE = "toJlyVideoPlayPage";  // 前往行车记录仪(录音）视频播放页面
    public final static String JS_CMD_KEEP_SCREEN_ON = "keepScreenOn";     //控制屏幕常亮
    private final static String JS_CMD_TO_FM_PAGE = "myDiscovery";       //发现页
    public final static String JS_CMD_FUEL_CARD_HOME = "toFuelCardHome";  //加油卡中心
    public final static String JS_CMD_UNITOLL_CARVERIFY = "unitollCarVerify"; //跳转银行开卡页面
    public final static String JS_CMD_CONTINUE_TO_PLAY = "continueToPlay"; //继续阅读
    public final static String JS_CMD_TO_BOOK_DETAIL = "toBookDetail"; //跳转书籍详情
    public final static String JS_CMD_CHANGE_HOME_PAGE_TAB = "changeHomePageTab"; //切换一级页面
    public final static String JS_CMD_TO_AUDIO_PLAY = "toAudioPlay";
    public final static String JS_CMD_TO_YTB_RECHARGE_CODE = "toYuetongPayRecharge"; //跳转月通宝充
    public final static String JS_CMD_TO_PAYMONEY = "toYTCardRecharge"; //月通包钱包充值
    public final static String JS_CMD_HIDE_FLOAT_VIDEO_WINDOW = "hideFloatVideoWindow"; //隐藏浮动小窗口
    public final static String JS_CMD_IS_OKHTTP_DOWNURL = "isOkHttpDownUrl"; //下载文件
    private final static String JS_CMD_GET_AUDIO_INFO = "getAudioInfo"; //播放音频信息
    public final static String JS_CMD_TO_TAKE_PIC = "toTakePic"; //拍照上传
    private final static String JS_CMD_LAUNCH_MINI_PROGRAM = "launchMiniProgram"; //跳转小程序
    private final static String JS_CMD_GET_PLAY_STATUS = "getPlayStatus"; //获取发现页音频播放状态
    private final static String JS_CMD_TO_LIVE_PAGE = "toLivePage"; //跳转直播页面
    private final static String JS_CMD_TO_SCAN_CODE_PAGE = "toScanCodePage"; //跳转扫一扫页面
    private final static String JS_CMD_TO_SCAN_OCR = "scanOcrCallJs"; //跳转OCR识别页面
    private final static String JS_CMD_TO_CLOUD_SERVICE_PAGE = "toCloudServicePage"; //跳转AI云页面
    private final static String JS_CMD_TO_CONNECT_WIFI_PAGE = "toConnectWiFiPage";  //跳转连接WiFi页面
    private final static String JS_CMD_TO_PHOTO_ALBUM_PAGE = "toPhotoAlbumPage";  //跳转相册页面
    private final static String JS_CMD_TO_DEVICE_MANAGE_PAGE = "toDeviceManagePage";  //跳转设备管理页面
    private final static String JS_CMD_TO_DEVICE_ASSOCIATION_PAGE = "toDeviceAssociationPage";  //跳转关联设备页面
    public final static String JS_CMD_TO_RECORDER_SETTINGS_PAGE = "toRecorderSettingsPage";  //跳转行车记录仪(录音笔）设置页面
    public final static String JS_CMD_TO_NFC_RECHARGE = "toNfcRecharge";  //跳转Nfc读卡充值页面
    public final static String JS_CMD_OPEN_WX_GRANT_PAGE = "openWXGrantPage";  //唤起微信授权页面
    private final static String JS_CMD_BIND_WX = "bindWeChat";  //绑定微信
    private final static String JS_CMD_TO_FOLLOW_WX_ACCOUNT_PAGE = "toFollowWxAccountPage";  //跳转关注公众号页面
    public final static String JS_CMD_GET_CONNECT_WIFI_NAME = "getWifiName";  //获取连接的WiFi名称
    public final static String JS_CMD_ORDER_DETAIL= "orderDetail"; //跳转订单详情
    public final static String JS_CMD_OPEN_JD_WEB_VIEW = "toOpenJDWebView";//跳转京东WebView
    public final static String JS_CMD_GET_INTEGRAL_PROMPT = "getIngegralPrompt";//展示积分弹窗
    private final static String JS_CMD_GET_JLY_SETTING_CHANGED_TIME = "getJlySettingChangedTime";//获取行车记录仪(录音笔）设置更新时间
    public final static String JS_CMD_TO_YTB_IDENTITY_AUTHENTICATION = "toYTBIdentityAuthentication";//跳转月通宝身份验证
    public final static String JS_CMD_TO_VERIFY_IDENTITY_BY_PWD = "toVerifyIdentityByPwd";//跳转验证身份
    public final static String JS_CMD_GET_STATUS_BAR_HEIGHT = "getStatusBarHeight"; //获取状态栏高度
    private final static String JS_CMD_SET_STATUS_BAR_TEXT_COLOR = "setStatusBarTextColor"; //设置状态栏文字颜色
    public final static String JS_CMD_SET_DIALOG_FLAG = "setMarketOrStayDialogFlag";  //设置服务营销或挽留弹窗标记
    public final static String JS_CMD_SET_GLOBAL_DIALOG_FLAG = "setGlobalDialogFlag";  //设置全局弹窗标记
    public static final String JS_CMD_SHOW_RIGHT_TEXTBTN = "showRightTextBtn";    //设置右上角文字
    public static final String JS_CMD_SET_HEAD_VIEW = "setHeadView";    //设置不需要自定义顶部导航
    public static final String JS_CMD_SHOW_STAY_DIALOG = "showStayDialog";  //设置显示挽留弹窗
    public static final String JS_CMD_SAVE_DEVICE_ID = "sendDeviceId2Native";  //存储deviceId
    public static final String JS_CMD_SET_EXTRA_INFO = "setExtraInfoHead";  //设置额外信息到请求头
    public static final String JS_CMD_TO_NEWCOURSE = "toNewCourse"; //跳转课程中心
    public static final String JS_CMD_TO_SEARCH_PAGE = "toSearchPage"; //跳转搜索页面
    public static final String JS_CMD_TO_SELECT_CARD_BALANCE = "toSelectCardBalance"; //查询卡余额
    private static final String JS_CMD_TO_CHANGE_CITY_WEATHER = "changeCityWeather"; //切换城市天气
    /**
     * Message codes for mHandler, read in handleMessage2. handleMessage2 also uses the literals
     * 100 and 101 for location results. A new code must differ from every one of these, because
     * duplicate case labels in a switch do not compile.
     */
    private static final int SET_CHANNEL = 108;  //设置渠道
    private static final int SET_WIFI_NAME = 119;  //设置当前连接的wifi名称
    private static final int SET_JLY_SETTING_CHANGED_TIME = 123;  //设置行车记录仪(录音笔）设置更新时间
    private static final int SET_STATUS_BAR_HEIGHT = 122; //设置状态栏高度
    private static final int TYPE_GET_APPINFO = 1001;
    private static final int TYPE_SET_WX_VERSION = 102;
    private static final int SET_DEVICED_INFO = 104; //设置设备信息
    private static final int SET_CONTACTS = 105; //设置通讯录信息
    private static final int SET_STATUSBAR_STYLE = 106; //设置状态栏样式
    private static final int GET_AUDIO_INFO_CALL_BACK = 107; //播放音频状态回调
    private static final int GET_NOTIFICATION_STATUS = 111;
    private static final int CHECK_PLAY_STATUS = 109; //检查播放状态
    private static final int GET_TODAY_STEPS = 110;
    private static final int SET_GPS_OPEN_STATUS = 112;
    private static final int GET_TOKEN = 113; //获取token
    private static final int GET_PHONE_NUMBER = 114; //获取手机号码
    private static final int TYPE_SET_MARKET_OR_STAY_DIALOG = 115; //设置服务营销或挽留弹窗标记
    private static final int TYPE_SHOW_STAY_DIALOG = 116; //显示挽留弹窗
    private static final int TYPE_HIDE_FLOAT_VIDEO_WINDOW = 117; //隐藏浮动窗口
    private static final int ON_FILE_EXISTS = 118; //文件已存在
    private static final int SET_STORAGE_PERMISSIONS_STATUS = 120; //当前读写内存使用权限
    private static final int SET_SCREEN_ON = 121; //控制屏幕常亮
    /**
     * Holds the Handler that defers replies and UI work. It is built with this helper as the
     * IWeakHandler, so each Message it receives comes back to handleMessage2.
     */
    private WeakHandler mHandler;

    /**
     * Builds a helper with no web view. Commands that only open screens still work, but every
     * reply to the page is dropped because execCallBack returns early.
     */
    public JavaScriptHelper(Context context) {
        this(context, null);
    }

    /**
     * Stores the host and the web view and creates mHandler. Both fields are fixed for the life of
     * the helper.
     */
    public JavaScriptHelper(Context context, ProgressWebView mWebView) {
        super();
        this.context = context;
        this.mWebView = mWebView;
        // Built here rather than lazily, because command handlers can post to mHandler as soon as
        // the first sendCommand arrives.
        mHandler = new WeakHandler(this);
    }

    /**
     * 收到的控制命令
     */
    @JavascriptInterface
    public void sendCommand(final String command, final String args) {
        // The only entry point exposed to JavaScript. It passes -1 as the source, which matches no
        // CountClickManager value compared below, so page calls never get the browser-source
        // tagging. Calls through a JavaScript interface arrive on a WebView background thread, not
        // the UI thread.
        sendCommand(command, args, -1);
    }

    /**
     * Native callers use this overload to state where the command came from. The order of work is:
     * tag selected jump commands with their source, URL-decode the arguments, then dispatch.
     * Because decoding comes first, every handler receives plain text.
     */
    public void sendCommand(final String command, final String args, final int comeFrom) {
        // With no host there is nothing to start activities from, so the command is dropped before
        // any parsing.
        if (context == null) {
            return;
        }

        // Working copy of the arguments. The original args string is kept so that the source
        // parameter is appended to the undecoded text.
        String pargs = args;
        // 来源为5（H5头部调用）时，给部分跳转命令追加来源参数
        if(comeFrom == CountClickManager.FROM_BROWSER){
            // The listed commands are jump commands whose handlers call putCountExtra, or open a
            // main tab. Adding the comeFrom pair lets putCountExtra, toFMPage and the article
            // handlers read the source back out of the arguments.
            switch (command) {
                case JS_CMD_UNITOLL_SHOPSIT:
                case JS_CMD_PECCANCYQUERY:
                case JS_CMD_UNITOLL_BILL:
                case JS_CMD_SHOPPING_MALL:
                case JS_CMD_MY_CARDCOUPON:
                case JS_CMD_TO_MY_CAR_LIST:
                case JS_CMD_TO_UNITOLL_PROXY_POINT:
                case JS_CMD_CARDRECHARGE:
                case JS_CMD_MY_DISCOVERTY:
                case JS_CMD_TO_PERSONAL:
                case JS_CMD_CARWASH:
                case JS_CMD_TO_HOME_PAGE_FIFTH_TAB:
                case JS_CMD_TO_FM_PAGE:
                case JS_CMD_OPEN_UNITOLL_BILL:
                case JS_CMD_BACK_HOME:
                    pargs = UIUtil.appendParamToJumpUrl(args, "||comeFrom==", "" + comeFrom);
                    break;
                default:
                    break;
            }
        }
        // 跳转小程序且声明参数未编码时不解码，其他情况下都要解码
        if(!JS_CMD_LAUNCH_MINI_PROGRAM.equals(command) || !"0".equals(getValueFromParamStr(pargs, "isEncoding"))){
            // Parsing happens after this decode. An encoded || or == inside a value therefore
            // becomes a real separator here. For launchMiniProgram with isEncoding==0, the raw
            // string is kept so an encoded path survives. The isEncoding check reads the
            // still-encoded string.
            pargs = StringUtils.Utf8URLdecode(pargs);
        }
        // One handler per command name. An unknown name falls to default and is ignored, with no
        // reply to the page.
        switch (command) {
            case JS_CMD_LOGIN:  //登陆
                handleLogin(pargs);
                break;
            case JS_CMD_REGISTER:  //注册
                handleRegister(pargs);
                break;
            case JS_CMD_RECEIVEADDRESS:  //去新建收货地址
                handleReceiveAddress(pargs);
                break;
            case JS_CMD_PECCANCYQUERY:  //违章查询并预约
                handlePeccancyQuery(pargs);
                break;
            case JS_CMD_CARWASH:  //预约洗车
                handleCarWash(pargs);
                break;
            case JS_CMD_MERCHANTS:  //商家详情
                handleMerchants(pargs);
                break;
            case JS_CMD_CARDRECHARGE: //高速卡充值
                handleCardRecharge(pargs);
                break;
            case JS_CMD_SHOPPING_MALL: //去商城
                handleShoppingMall(pargs);
                break;
            case JS_CMD_CARVERIFY: //车辆认证
                handleCarVerify(pargs);
                break;
            case JS_CMD_TO_UNITOLL_SITE_DETAIL: //营业网点详情
                toUnitollSiteDetail(pargs);
                break;
            case JS_CMD_MY_UNTIOLL_CARD: //我的高速卡列表
                handleMyCard(pargs);
                break;
            case JS_CMD_MY_ORDER_NEED_PAY: //我的订单待付款
                // Adds the status filter for the order list. Worked example: pargs "comeFrom==5"
                // becomes "comeFrom==5||orderStatus==1"; pargs "" or "-1" becomes
                // "orderStatus==1". If the page already sent orderStatus, the appended pair is
                // parsed later and overwrites it in the HashMap, so 1 wins.
                handleOrderList(!"-1".equals(pargs) && !TextUtils.isEmpty(pargs) ? pargs + "||orderStatus==1" : "orderStatus==1");
                break;
            case JS_CMD_GET_PHONE_NUMBER: //   获取电话号码
                getPhoneNumber();
                break;
            case JS_CMD_MY_ORDER_SERVICE: //我的订单服务中
                handleOrderList(!"-1".equals(pargs) && !TextUtils.isEmpty(pargs) ? pargs + "||orderStatus==2" : "orderStatus==2");
                break;
            case JS_CMD_MY_ORDER_APPRAISE: //我的订单待评价
                handleOrderList(!"-1".equals(pargs) && !TextUtils.isEmpty(pargs) ? pargs + "||orderStatus==3" : "orderStatus==3");
                break;
            case JS_CMD_MY_ORDER_REFUND: //我的订单退款中
                handleOrderList(!"-1".equals(pargs) && !TextUtils.isEmpty(pargs) ? pargs + "||orderStatus==4" : "orderStatus==4");
                break;
            case JS_CMD_MY_ORDER_DO_SHARE: //去分享
                handleDoShare(pargs);
                break;
            case JS_CMD_MY_ORDER_LIST: //全部订单
                handleOrderList(pargs);
                break;
            case JS_CMD_MY_CARDCOUPON: //去我的卡券
                handleMyCardCoupon(pargs);
                break;
            case JS_CMD_MY_UCOIN: //去我的U币
                handleMyUCoin(pargs);
                break;
            case JS_CMD_MY_INTEGRAL: //去我的积分
                handleMyIntegral(pargs);
                break;
            case JS_CMD_TO_MY_EQUIPMENT: //去我的设备
                toMyEquipment(pargs);
                break;
            case JS_CMD_MY_DISCOVERTY: //首页VIP卡tab
                handleMyDiscoverty(pargs);
                break;
            case JS_CMD_TO_MY_MSG_CENTER: //去消息中心
                toMyMsgCenter(pargs);
                break;
            case JS_CMD_TO_MY_CAR_LIST: //我的车辆档案列表
                toMyCarList(pargs);
                break;
            case JS_CMD_TO_MY_ADDRESS_LIST: //去收货地址
                toMyAddressList(pargs);
                break;
            case JS_CMD_TO_COMMON_PROBLEM: //常见问题
                handleToCommonProblem(pargs);
                break;
            case JS_CMD_OPEN_HELP_FEEDBACK: //帮助与反馈
                handleToHelpFeedback(pargs);
                break;
            case JS_CMD_TO_OPINION_FEED_BACK: //意见反馈
                handleToOpinionFeedback(pargs);
                break;
            case JS_CMD_OPEN_PUBLIC_NUMBER_DETAIL: //跳转公众号详情
                handleToPublicNumberDetail(pargs);
                break;
            case JS_CMD_OPEN_ARTICLE_DETAIL: //跳转网页详情
                handleToArticleDetail(pargs);
                break;
            case JS_CMD_OPEN_VOICE_ARTICLE_DETAIL: //跳转网页详情
                handleToVoiceArticleDetail(pargs);
                break;
            case JS_CMD_OPEN_VIDEOLIST: //跳转最新视频列表
                handleGoVideoList(pargs);
                break;
            case JS_CMD_TO_VIDEO_PLAY: //跳转视频播放
                toVideoPlay(pargs);
                break;
            case JS_CMD_TO_CALL_SERVICE: //跳转拨打客服电话
                toCallService(pargs);
                break;
            case JS_CMD_TO_CALL_PHONE: //拨打电话
                // The phone number and mode are read here, not in a handler. A missing or
                // non-numeric type parses to 0, which opens the dial screen instead of placing the
                // call.
                requestCallPhone(getValueFromParamStr(pargs, "phoneNum"),
                        StringUtils.stringToInt(getValueFromParamStr(pargs, "type"), 0));
                break;
            case JS_CMD_TO_CHANGEOFFLINE: //车辆不在线跳转换绑
                handleToChangeOffline(pargs);
                break;
            case JS_CMD_CLICK_BTN_TO_CHANGE_OFFLINE: //车辆不在线跳转换绑(有按钮)
                handleClickBtnToChangeOffline(pargs);
                break;
            case JS_CMD_TO_AlBUM:
                handleToAlbum(pargs);
                break;
            case JS_CMD_OPEN_ALBUM_CLOUD: //跳转云端相册
                // The three album commands share toAlbum; the first argument picks the tab and
                // must match one of the literals that toAlbum compares.
                toAlbum("toPickVideo", pargs);
                break;
            case JS_CMD_OPEN_ALBUM_LOCAL: //跳转本地相册
                toAlbum("toLocalAlbum", pargs);
                break;
            case JS_CMD_OPEN_ALBUM_DEVICE: //跳转设备相册
                toAlbum("toDeviceAlbum", pargs);
                break;
            case JS_CMD_COULD_ALBUM_DETAIL: //跳转相册视频详情
                toAlbumDetailPage(pargs);
                break;
            case JS_CMD_ADD_MY_CAR: //跳转添加车辆档案
                handleAddMyCar(pargs);
                break;
            case JS_CMD_OPEN_PECCANCYSITE: //违章地图
                handleOpenPeccancySite(pargs);
                break;
            case JS_CMD_SCANNING_T_D: //跳转扫描页(带二维码)
                handlerScanningTD(pargs);
                break;
            case JS_CMD_BINDCARD: //跳转自助绑卡
                handleBindCard(pargs);
                break;
            case JS_CMD_COMPLIETE_HEAD: //跳转至填写头像界面
                // The number tells MyMessageActivity which field the page asked for: 1 for the
                // avatar, 2 for the name.
                handleComplieteName(pargs, 1);
                break;
            case JS_CMD_COMPLIETE_NAME: //跳转至填写昵称界面
                handleComplieteName(pargs, 2);
                break;
            case JS_CMD_OPEN_COMMENT: //跳转评论页面
                handleOpenComment(pargs);
                break;
            case JS_CMD_ADD_UNITOLL_CARD: //跳转手动绑卡
                handleAddUnitollCard(pargs);
                break;
            case JS_CMD_SCANNING_T_D_CALLJS: //跳转扫描(不带二维码)
                handlerScanningTDCallJs(pargs);
                break;
            case JS_CMD_CMB_PAY_RESULT: //处理招行充值结果
                handleCmbPayResult(pargs);
                break;
            case JS_CMD_FUEL_CARD_HOME: //加油卡中心
                handleFuelCardHome(pargs);
                break;
            case JS_CMD_PAY_SUCC_CMB: //招行支付成功
                handleCMB(pargs);
                break;
            case JS_CMD_OPEN_GPS: //引导开启GPS
                handleOpenGps(pargs);
                break;
            case JS_CMD_OPEN_LA_KA_LA: //跳转拉卡拉支付
                handleOpenLakala(pargs);
                break;
            case JS_CMD_OPEN_ANXINKAIHU: //跳转银行开户
                handleOpenAnxinkaihu(pargs);
                break;
            case JS_CMD_BIND_CARD_DEVICE: //跳转自助绑卡（绑定设备）
                handleMyDevice(pargs);
                break;
            case JS_CMD_TO_READ_CARD_INFO: //读卡信息
                handlerToReadCardInfo(pargs);
                break;
            case JS_CMD_TO_NFC_RECHARGE: //跳转Nfc读卡充值
                handleToNfcRecharge(pargs);
                break;
            case JS_CMD_SAVE_DEVICE_ID: //保存设备信息
                saveDeviceId(pargs);
                break;
            case JS_CMD_UNITOLL_CARVERIFY: //跳转银行开卡页面
                handleUnitollCarVerify(pargs);
                break;
            case JS_CMD_CONTINUE_TO_PLAY: //继续阅读
                handleContinueToPlay(pargs);
                break;
            case JS_CMD_TO_BOOK_DETAIL: //书籍详情
                handleToBookDetail(pargs);
                break;
            case JS_CMD_CHANGE_HOME_PAGE_TAB: //切换一级页面
                changeHomePageTab(pargs);
                break;
            case JS_CMD_TO_QIYU_ONLINE_SERVICE: //打开七鱼客服咨询界面
                toQiYuOnlineService(pargs);
                break;
            case JS_CMD_TO_QIYU_SERVICE: //打开七鱼客服聊天界面
                handleToQiYuService(pargs);
                break;
            case JS_CMD_GET_REFUND_PROGRESS: //获取退款进度
                handlerRefundProgress(pargs);
                break;
            case JS_CMD_GET_CHANNEL: //获取渠道
                getChannel();
                break;
            case JS_CMD_OPEN_WITH_APP: //APP内打开WebView
                // The source is passed through so the opened WebViewActivity learns whether the
                // command came from the browser entry.
                handleOpenWithApp(pargs, comeFrom);
                break;
            case JS_CMD_TO_OPEN_BROWSER: //浏览器打开链接
                openBrowser(pargs);
                break;
            case JS_CMD_ORDER_DETAIL: //跳转订单详情
                handleOrderDetail(pargs);
                break;
            case JS_CMD_GET_TOKEN: //获取token
                getToken();
                break;
            case JS_CMD_GET_PLAY_STATUS: //获取播放状态
                getPlayStatus(pargs);
                break;
            case JS_CMD_SHOW_HANDLE_ORDERID: //设置订单Id并定位
                handleOrderCarId(pargs);
                break;
            case JS_CMD_TO_LIVE_PAGE:  //跳转直播页面
                toLivePage(pargs);
                break;
            case JS_CMD_CLOSE_WEB_VIEW: //关闭WebView
                handleCloseWebView(pargs);
                break;
            case JS_CMD_TO_SETTINGS: //跳转系统设置界面
                handleToSettings(pargs);
                break;
            case JS_CMD_TO_SEARCH_PAGE: //跳转搜索页面
                toSearchPage(pargs);
                break;
            case JS_CMD_GET_CONTACTS: //获取联系人
                handleGetContacts(pargs);
                break;
            case JS_CMD_GET_TODAY_STEPS: //获取步数
                getTodaySteps(pargs);
                break;
            case JS_CMD_BACK_HOME: //返回首页
                handleAppHomePage(pargs);
                break;
            case JS_CMD_CHANGE_TITLE: //改变标题
                handleChangeTitle(pargs);
                break;
            case JS_CMD_OPEN_MAPLOCATION: //获取经纬度
                handleMapLocation(pargs);
                break;
            case JS_CMD_OPEN_TAOBAO_BY_BIZ_CODE: //打开淘宝商品详情
                openTaobaoByBizCode(pargs);
                break;
            case JS_CMD_IS_GPS_OPEN: //是否打开位置服务
                handleIsGpsOpen(pargs);
                break;
            case JS_CMD_OPEN_TAOBAO_BY_URL: //通过Url打开淘宝
                openTaobaoByUrl(pargs);
                break;
            case JS_CMD_START_PLAY_AUDIO: //开始播放有声
                handleStartPlayAudio(pargs);
                break;
            case JS_CMD_CONTINUE_PLAY_AUDIO: //接着播放有声
                handleContinuePlayAudio(pargs);
                break;
            case JS_CMD_PAUSE_PLAY_AUDIO: //暂停播放有声
                handlePausePlayAudio(pargs);
                break;
            case JS_CMD_CHANGE_PLAY_PROGRESS: //改变播放进度
                handleChangePlayProgress(pargs);
                break;
            case JS_CMD_TO_AUDIO_PLAY:
                handleToAudioPlay(pargs);
                break;
            case JS_CMD_TO_JLY_VIDEO_PLAY_PAGE: //前往行车记录仪(录音）视频播放页面
                toJlyVideoPlayPage(pargs);
                break;
            case JS_CMD_TO_CONNECT_WIFI_PAGE: //前往连接WiFi页面
                toConnectWiFiPage(pargs);
                break;
            case JS_CMD_SET_STATUSBAR_STYLE: //设置状态栏样式
                handleSetStatusbarStyle(pargs);
                break;
            case JS_CMD_SET_CLOSE_BTN: //设置顶部右关闭按钮是否隐藏
                handleSetCloseBtn(pargs);
                break;
            case JS_CMD_SET_BACK_BTN: //设置顶部左返回按钮是否隐藏
                handleSetBackBtn(pargs);
                break;
            case JS_CMD_TO_PHOTO_ALBUM_PAGE: //跳转相册页面
                toPhotoAlbumPage(pargs);
                break;
            case JS_CMD_TO_DEVICE_MANAGE_PAGE:  //跳转设备管理页面
                toDeviceManagePage(pargs);
                break;
            case JS_CMD_TO_DEVICE_ASSOCIATION_PAGE:  //跳转关联设备页面
                toDeviceAssociationPage(pargs);
                break;
            case JS_CMD_TO_CLOUD_SERVICE_PAGE: //跳转AI云页面
                toCloudServicePage(pargs);
                break;
            case JS_CMD_TO_RECORDER_SETTINGS_PAGE: //跳转行车记录仪(录音笔）设置页面
                toRecorderSettingsPage(pargs);
                break;
            case JS_CMD_ORDER_RECORDERQUANCUN: //订单详情(充值中->缴存续充)
                handleOrderQuancunEtc(pargs);
                break;
            case JS_CMD_ORDER_QUANCUN_WRITE_TYPE: //订单详情(写卡中->去写卡))
                handleOrderQuancunWriteType(pargs);
                break;
            case JS_CMD_ORDER_QUANCUN: //订单详情(成功、缴存待邮寄->缴存续充)
                handleOrderQuancun(pargs);
                break;
            case JS_CMD_UNITOLL_CARD_ORDER_DETAIL: //高速卡订单详情
                toUnitollCardOrderDetail(pargs);
                break;
            case JS_CMD_ORDER_CHECKOUT: //订单详情->去付款
                handleOrderCheckout(pargs);
                break;
            case JS_CMD_OPEN_CHECKOUT: //H5发起支付
                handleHtml5ToPay(pargs);
                break;
            case JS_CMD_PAY: //统一支付
                handlePay(pargs);
                break;
            case JS_CMD_UNITOLL_BILL: //高速话费界面
                handleUnitollBill(pargs);
                break;
            case JS_CMD_OPEN_UNITOLL_BILL: //前往话费单
                handleOpenUnitollBill(pargs);
                break;
            case JS_CMD_ORDER_OPEN_SHOP: //支付商城订单
                handleOpenOrderShopPay(pargs);
                break;
            case JS_CMD_ORDER_CAR_WASH_FINISH: //洗车完成
                handleOrderCarWashFinish(pargs);
                break;
            case JS_CMD_ORDER_CAR_WASH_COMMENT: //洗车评论
                handleOrderCarWashComment(pargs);
                break;
            case JS_CMD_ORDER_DETAIL_TO_QIYU_SERVICE: //打开七鱼客服聊天界面
                handleOrderDetailToQiYuService(pargs);
                break;
            case JS_CMD_GET_WX_VERSION: //获取微信版本
                handleGetWXVersion(pargs);
                break;
            case JS_CMD_OPEN_WX_GRANT_PAGE: //唤起微信授权页面
                handleOpenWXGrantPage(pargs);
                break;
            case JS_CMD_BIND_WX: //绑定微信
                bindWeChat(pargs);
                break;
            case JS_CMD_TO_FOLLOW_WX_ACCOUNT_PAGE: //跳转关注公众号页面
                toFollowWxAccountPage();
                break;
            case JS_CMD_ETC_MSG_IS_READ: //生活页消息已读
                handleEtcIsRead(pargs);
                break;
            case JS_CMD_TO_PERSONAL: //跳转到个人中心
                handleGotoMyPerson(pargs);
                break;
            case JS_CMD_TO_HOME_PAGE_FIFTH_TAB: //跳转首页第五个tab
                handleHomePageFifthTab(pargs);
                break;
            case JS_CMD_TO_HOME_PAGE_MORE: //生活页更多
                toHomePageMore(pargs);
                break;
            case JS_CMD_TO_MSG_SUBCLASS: //跳转消息分类
                toMsgSubclass(pargs);
                break;
            case JS_CMD_TO_OPEN_NOTIFICATION: //前往通知设置
                toOpenNotification(pargs);
                break;
            case JS_CMD_HOME_TO_CARD_LIST:
                // Ignores the page's arguments and asks JumpManager for type 4; the payment-code
                // command below uses type 3 through the same method.
                handleHomeToPaymentCode(4);
                break;
            case JS_CMD_OPEN_MAPGUIDE: //地图引导
                handleMapGuide(pargs);
                break;
            case JS_CMD_OPEN_GETMAPAPPINFO: //判断地图app是否安装
                setMapAppInfo(pargs);
                break;
            case JS_CMD_GET_STORAGE_PERMISSIONS_STATUS://H5端获取对读写内存权限的使用状态
                getStoragePermissionsStatus();
                break;
            case JS_CMD_HOME_TO_PAYMENT_CODE://跳转缴存码页面
                handleHomeToPaymentCode(3);
                break;
            case JS_CMD_HOME_TO_CARD_RECHARGE://自有高速卡充值页面
                homeToCardRecharge(pargs);
                break;
            case JS_CMD_HOME_TO_UNITOLL_BILL://自有高速卡话费单页面
                homeToUnitollBill(pargs);
                break;
            case JS_CMD_CACHE_JLY_NO://jlyNo是否有效 并缓存
                cacheJlyNo(pargs);
                break;
            case JS_CMD_KEEP_SCREEN_ON://控制屏幕常亮
                keepScreenOn(pargs);
                break;
            case JS_CMD_TO_FM_PAGE://发现页
                toFMPage(pargs);
                break;
            case JS_CMD_CHOOSE_CAR_TYPE://选择车型
                handleChooseCarType(pargs);
                break;
            case JS_CMD_TO_YTB_IDENTITY_AUTHENTICATION: //跳转月通包身份验证
                handleToYTBIdentityAuthentication(pargs);
                break;
            case JS_CMD_TO_VERIFY_IDENTITY_BY_PWD: //本人有密跳转验证身份
                handleToVerifyIdentityByPwd(pargs);
                break;
            case JS_CMD_SET_DIALOG_FLAG: //设置服务营销或挽留弹窗标记
                handleSetMarketOrStayDialogFlag(pargs);
                break;
            case JS_CMD_SET_GLOBAL_DIALOG_FLAG: //设置全局弹窗标记
                setGlobalDialogFlag(pargs);
                break;
            case JS_CMD_TO_YTB_RECHARGE_CODE:  //跳转月通宝充值码页面
                handleToYTBRecharge(pargs);
                break;
            case JS_CMD_TO_PAYMONEY:  //月通宝钱包充值
                handleToPayMoney(pargs);
                break;
            case JS_CMD_SET_STATUS_BAR_TEXT_COLOR: //设置顶部状态栏字体颜色
                setStatusBarTextColor(pargs);
                break;
            case JS_CMD_UNITOLL_SHOPSIT: //去营业网点
                handleUnitollShopsit(pargs);
                break;
            case JS_CMD_TO_UNITOLL_PROXY_POINT: //去营业网点
                handleToUnitollProxyPoint(pargs);
                break;
            case JS_CMD_CLOSE_UNITOLL_BILL_NOTICE: //关闭ETC弹窗
                handleUnitollBillDialog(pargs);
                break;
            case JS_CMD_GET_JLY_SETTING_CHANGED_TIME: //获取行车记录仪设置更新时间
                handleGetJlySettingChangedTime(pargs);
                break;
            case JS_CMD_GET_AUDIO_INFO: //播放音频信息
                getAudioInfo(pargs);
                break;
            case JS_CMD_TO_SELECT_CARD_BALANCE: //查询卡余额信息
                toSelectCardBalance(pargs);
                break;
            case JS_CMD_IS_OKHTTP_DOWNURL: //下载文件
                handleDownUrl(pargs);
                break;
            case JS_CMD_TO_TAKE_PIC: //拍照上传
                handleToTakePic(pargs);
                break;
            case JS_CMD_GET_CONNECT_WIFI_NAME: //得到当前正在连接的WiFi名称
                handleGetWifiName(pargs);
                break;
            case JS_CMD_HIDE_FLOAT_VIDEO_WINDOW: //隐藏浮动小窗口
                handleHideFloatVideoWindow(pargs);
                break;
            case JS_CMD_GET_ETC_LIFE: // 生活页换绑跳转native
                handlerGoEtcLife(pargs, comeFrom);
                break;
            case JS_CMD_LAUNCH_MINI_PROGRAM: //跳转小程序
                // Receives the arguments undecoded when the page declared isEncoding==0, and
                // decoded otherwise.
                launchMiniProgram(pargs);
                break;
            case JS_CMD_SHOW_STAY_DIALOG: //显示挽留弹窗
                handleShowStayDialog();
                break;
            case JS_CMD_GET_INTEGRAL_PROMPT: //展示积分弹窗
                handleIntegralPrompt(pargs);
                break;
            case JS_CMD_SHOW_RIGHT_TEXTBTN: //设置右上角文字
                handleShowRightText(pargs);
                break;
            case JS_CMD_SET_HEAD_VIEW: //设置不需要自定义顶部导航
                handleSetHeadView(pargs);
                break;
            case JS_CMD_GET_STATUS_BAR_HEIGHT: //获取状态栏高度
                getStatusBarHeight();
                break;
            case JS_CMD_HANDLE_SLIDING_EVENT_CONFLICT: //处理ViewPager与WebView滑动冲突
                handleSlidingEventConflict(pargs);
                break;
            case JS_CMD_GET_NOTIFICATION_STATUS: //获取APP通知栏状态
                getNotificationStatus();
                break;
            case JS_CMD_TO_PAYMENT_CODE: //跳转缴存码（新规范）
                handleToPaymentCode(pargs);
                break;
            case JS_CMD_SCAN_BLURTOOTH_OBU_CALLJS: //扫描激活obu二维码
                handlerScanningBluetoothObuCallJs(pargs);
                break;
            case JS_CMD_ACTIVATE_OBU_DEBIT_CARD: //激活obu借记卡
                handlerActivateObuDebitCard(pargs);
                break;
            case  JS_CMD_JUMP_TO_BLUEBOOTH_OBU:  //跳转激活蓝牙Obu
                handleToBluetoothObu(pargs);
                break;
            case JS_CMD_GET_DEVICE_INFO:  //获取设备信息
                handlerGetDeviceInfo(pargs);
                break;
            case JS_CMD_TO_MY_WEEK_BILL:  //去我的周话费单
                toMyWeekBill(pargs);
                break;
            case JS_CMD_GET_BOOK_ID:  //获取书籍id
                getBookId();
                break;
            case JS_CMD_SET_EXTRA_INFO:  //设置额外信息到请求头
                handlerSetExtraInfo(pargs);
                break;
            case JS_CMD_TO_SCAN_OCR: //OCR识别
                handleScanOcrCallJs(pargs);
                break;
            case JS_CMD_TO_SCAN_CODE_PAGE: //跳转扫一扫页面
                toScanCodePage(pargs);
                break;
            case JS_CMD_TO_CHANGE_CITY_WEATHER: //切换城市天气
                handleChangeCityWeather(pargs);
                break;
            default:
                break;
        }
    }

    /**
     * A second JavaScript entry point that sets one extra request header on the web view directly,
     * with no command parsing. Both key and value must be non-empty, otherwise the call is
     * ignored.
     */
    @JavascriptInterface
    public void setExtraInfoHead(String key, String value){
        if(mWebView != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)){
            mWebView.setExtraInfoHead(key, value);
        }
    }

    /**
     * Answers a location query from handler message 100. It reads the coordinates and region names
     * from Constant's static fields as they stand when the message runs, and passes them as three
     * string arguments to the page function setLocation.
     */
    private void setLocation() {
        //定位成功
        execCallBack("javascript:setLocation('" + Constant.currentLongitude + "', '"
                + Constant.currentLatitude + "', '{province:" + Constant.currentProvince + ",city:" + Constant.currentCity + ",area:" + Constant.currentQuYU + "}')");
    }

    /**
     * Answers handler message 101, or a refused location permission, with code 11.
     */
    private void locationError() {
        //定位失败
        execCallBack("javascript:setLocationError('"+ERROR_LOCATION+"')");
    }

    /**
     * Every reply to the page passes through here. Loading a javascript: URL runs the named page
     * function, for example setChannel('commonuse'). A null web view drops the reply silently.
     */
    private void execCallBack(String js) {
        if (mWebView == null) {
            return;
        }
        mWebView.loadUrl(js);
    }

    /**
     * Command form of setExtraInfoHead, reading the pair from arguments such as
     * "key==token||value==abc". A missing key or value sets nothing.
     */
    private void handlerSetExtraInfo(String args) {
        if (mWebView == null){
            return;
        }
        String key = getValueFromParamStr(args, "key");
        String value = getValueFromParamStr(args, "value");
        if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)){
            mWebView.setExtraInfoHead(key, value);
        }
    }

    /**
     * Ignores its arguments and opens the violation map screen.
     */
    private void handleOpenPeccancySite(String args) {
        Intent intent = new Intent(context,PeccancySiteActivity.class);
        context.startActivity(intent);
    }

    /**
     * Passes the network-point filters from the page as extras. A missing key becomes "", because
     * getValueFromParamStr returns "" for absent keys.
     */
    private void handleToUnitollProxyPoint(String args) {
        String proxyPointName = getValueFromParamStr(args, "proxyPointName");
        String abbreviation = getValueFromParamStr(args, "proxyPointAbbreviation");
        String businessType = getValueFromParamStr(args, "businessType");
        String businessName = getValueFromParamStr(args, "businessName");
        Intent intent = new Intent(context, MeshPointActivity.class);
        intent.putExtra("proxyPointName", proxyPointName);
        intent.putExtra("abbreviation", abbreviation);
        intent.putExtra("businessType", businessType);
        intent.putExtra("businessName", businessName);
        // Tells MeshPointActivity that this entry came with a specific return path; only this
        // entry sets it, not handleUnitollShopsit.
        intent.putExtra("specifyBack",true);
        putCountExtra(args, intent);
        context.startActivity(intent);
    }

    /**
     * Forwards the order id and order type unchanged as strings, under the same extra keys that
     * toUnitollCardOrderDetail uses.
     */
    private void handlerRefundProgress(String args) {
        String orderId = getValueFromParamStr(args, "orderId");
        String orderType = getValueFromParamStr(args, "orderType");
        Intent intent = new Intent(context, RefundProgressActivity.class);
        intent.putExtra("unitollorder_id", orderId);
        intent.putExtra("unitollorder_type", orderType);
        context.startActivity(intent);
    }

    /**
     * Replies through mHandler rather than calling the page from the bridge thread; handleMessage2
     * then runs setChannel.
     */
    private void getChannel() { //获取渠道
        Message message = Message.obtain();
        message.what = SET_CHANNEL;
        mHandler.sendMessage(message);
    }

    /**
     * The channel reported to the page is the fixed string commonuse; the page receives nothing
     * else.
     */
    private void setChannel() {
        execCallBack("javascript:setChannel('commonuse')");
    }

    /**
     * Ignores its arguments and opens the app's notification settings through AndroidUtil.
     */
    private void toOpenNotification(String args){
        AndroidUtil.toNotificationSettings(context);
    }

    /**
     * Opens a URL from the page in a new in-app web view. The comeFrom extra is added only for the
     * browser source, so other entries leave the new screen with its default source.
     */
    private void handlerGoEtcLife(String args, int comeFrom) {  //跳转到ETC生活页
        String url = getValueFromParamStr(args, "url");
        String title = getValueFromParamStr(args, "title");
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        if (comeFrom == CountClickManager.FROM_BROWSER) {
            intent.putExtra("comeFrom", comeFrom);
        }
        context.startActivity(intent);
    }

    /**
     * Creates a WeChat API object, registers the app id, then sends an OpenWebview request for the
     * page's url. The id is passed to both calls and the request is sent after registration.
     */
    private void handleOpenWXGrantPage(String args) {//唤起微信授权页面
        OpenWebview.Req req = new OpenWebview.Req();
        req.url = getValueFromParamStr(args, "url");
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        wxapi.registerApp("YOUR_WX_APP_ID");
        wxapi.sendReq(req);
    }

    /**
     * Computes a three-state answer for the page: 1 not usable, 2 too old, 3 usable. It starts at
     * 1 and changes only when MyWxUtils reports WeChat installed and supported.
     */
    private void handleGetWXVersion(String args){
        int state = 1; //1 未安装微信 2版本过低 3正常
        if(MyWxUtils.isWXAppInstalledAndSupported(context)){
            PackageManager manager = context.getPackageManager();
            PackageInfo info = null;
            try {
                // A missing package throws NameNotFoundException, which is caught, so info stays
                // null and state becomes 1.
                info = manager.getPackageInfo("com.tencent.mm", 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if(info != null){
                // Compares version names against 6.2 with AndroidUtil. Worked example: "8.0.1"
                // gives a result of at least 0 and state 3; "6.1.5" gives a negative result and
                // state 2.
                if(AndroidUtil.compareVersion(info.versionName, "6.2") >= 0){
                    state = 3;
                }else{
                    state = 2;
                }
            }else{
                state = 1;
            }
        }
        // The state travels in arg1, and setWXVersion sends it back through handleMessage2.
        Message message = Message.obtain();
        message.what = TYPE_SET_WX_VERSION;
        message.arg1 = state;
        mHandler.sendMessage(message);
    }

    //1未安装微信 2版本过低 3正常
    private void setWXVersion(int state){
        execCallBack("javascript:setWXVersion('"+state+"')");
    }

    /**
     * Opens customer service for an order. The order type chooses a fixed product id and a
     * business label. Worked example: orderType==33 gives id 19005 and label 加油. Unknown or
     * non-numeric types keep id -1 and an empty label.
     */
    private void handleOrderDetailToQiYuService(String args) {
        String orderId = getValueFromParamStr(args, "orderId");
        int orderType = StringUtils.stringToInt(getValueFromParamStr(args, "orderType"));
        String productTypeName = "";
        int productId = -1;
        switch (orderType){
            case 3:
                productId = 23003;
                productTypeName = "车险";
                break;
            case 10:
                productId = 23005;
                productTypeName = "商城";
                break;
            case 15:
                productId = 22006;
                productTypeName = "车牌认证";
                break;
            case 32:
                productId = 20007;
                productTypeName = "停车";
                break;
            case 33:
                productId = 19005;
                productTypeName = "加油";
                break;
            default:
                break;
        }
        // The order number and business label are sent as user-info items in a JSON array,
        // together with the order-page title from resources.
        QiYuServiceManager manager = QiYuServiceManager.getInstance();
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(manager.userInfoDataItem("order_number", orderId, false, 1, context.getString(R.string.order_number), null));
        jsonArray.put(manager.userInfoDataItem("type", productTypeName, false, 2 ,context.getString(R.string.business_type), null));
        manager.openServiceActivity(context, jsonArray, context.getString(R.string.order_page), productId);
    }

    /**
     * Opens customer service with a product card built from the page's product fields. A missing
     * field becomes "", so the card is built even when the page sends nothing.
     */
    private void handleToQiYuService(String args) {
        String productTitle = getValueFromParamStr(args, "productTitle");
        String productDesc = getValueFromParamStr(args, "productDesc");
        String productNote = getValueFromParamStr(args, "productNote");
        String productPicture = getValueFromParamStr(args, "productPicture");
        String productUrl = getValueFromParamStr(args, "productUrl");

        if(!TextUtils.isEmpty(productPicture) && productPicture.indexOf("https") < 0 && productPicture.indexOf("http") < 0){
            productPicture = "https://" + productPicture;
        }

        ProductDetail.Builder builder = new ProductDetail.Builder();
        builder.setTitle(productTitle); //标题
        builder.setDesc(productDesc);
        builder.setNote(productNote);
        builder.setPicture(productPicture);
        builder.setUrl(productUrl);
        builder.setShow(1);
        builder.setAlwaysSend(true);
        ProductDetail productDetail = builder.create();
        // The product title doubles as the service window title, and the product url is passed
        // again beside the card.
        QiYuServiceManager.getInstance().openServiceActivity(context, null, productTitle, productUrl, productDetail, 22003L);
    }

    private void handleToOpinionFeedback(String args) { //意见反馈
        Intent intent = new Intent(context,OpinionFeedbackActivity.class);
        context.startActivity(intent);
    }

    private void handleToCommonProblem(String args) { //常见问题
        Intent intent = new Intent(context,CommonProblemActivity.class);
        context.startActivity(intent);
    }

    private void handleToHelpFeedback(String args) { //帮助与反馈
        Intent intent = new Intent(context, HelpAndFeedbackActivity.class);
        context.startActivity(intent);
    }

    /**
     * The annotation ties request code 1020 to this method, so EasyPermissions can run it again
     * after a grant, when the result is routed to this object. If the permission is refused,
     * onPermissionsDenied starts the same timer anyway.
     */
    @AfterPermissionGranted(1020)
    private void requestCurrentOrderLocation() {
        // With permission, the periodic location timer starts straight away. Without it, a request
        // is made with the rationale text shown to the user.
        if(PermissionManager.hasLocationPerm(context)){
            LatLonManager.getInstance(context).timeStart();
        } else {
            PermissionManager.requestPermission(context, "打开“位置服务”来允许ETC车宝确定您的位置", 1020, "android.permission.ACCESS_FINE_LOCATION");
        }
    }

    /**
     * The order id is stored on the LatLonManager singleton before locating begins, so the order
     * id set first is paired with the location work started next.
     */
    private void handleOrderCarId(String args) {
        String orderId = getValueFromParamStr(args, "orderId");
        LatLonManager.getInstance(context).setOrderId(orderId);
        requestCurrentOrderLocation();
    }

    /**
     * Scanning is started for a result that WebViewActivity receives under CAPTURE_RESULT_CODE and
     * can hand back to the page. In any other host the command is ignored.
     */
    private void handlerScanningTDCallJs(String args){
        if(!(context instanceof WebViewActivity)){
            return;
        }
        Intent intent = new Intent(context,CaptureActivity.class);
        // capture_type 2 is this command's scan mode; the Bluetooth OBU scan uses 4 and the plain
        // scan page uses 3.
        intent.putExtra("capture_type",2);
        ((Activity)context).startActivityForResult(intent, WebViewActivity.CAPTURE_RESULT_CODE);
    }

    /**
     * Same flow as handlerScanningTDCallJs, with mode 4 and its own request code, so
     * WebViewActivity can tell the two results apart.
     */
    private void handlerScanningBluetoothObuCallJs(String args){
        if(!(context instanceof WebViewActivity)){
            return;
        }
        Intent intent = new Intent(context,CaptureActivity.class);
        intent.putExtra("capture_type",4);
        ((Activity)context).startActivityForResult(intent, WebViewActivity.CAPTURE_BLUETOOTH_OBU_RESULT_CODE);
    }

    /**
     * Mode 3 is started without a result, so the page receives no reply, and any host context
     * works.
     */
    private void handlerScanningTD(String args) {
        Intent intent = new Intent(context,CaptureActivity.class);
        intent.putExtra("capture_type",3);
        context.startActivity(intent);
    }

    /**
     * OCR capture also returns its result to WebViewActivity, under CAPTURE_SCAN_OCR_RESULT_CODE;
     * other hosts ignore the command.
     */
    private void handleScanOcrCallJs(String args) { //OCR识别
        if(!(context instanceof WebViewActivity)){
            return;
        }
        Intent intent = new Intent(context, OCRCaptureActivity.class);
        ((Activity)context).startActivityForResult(intent, WebViewActivity.CAPTURE_SCAN_OCR_RESULT_CODE);
    }

    /**
     * Sets the shared Constant toType to 0, the value used for bill entries; card recharge sets 1.
     * The month becomes a small JSON object for the bill manager.
     */
    private void handleOpenUnitollBill(String args) {
        Constant.getInstance().setToType(0);
        String month = getValueFromParamStr(args, "month");
        String json = "";
        if(!TextUtils.isEmpty(month)){
            // The month is inserted without quotes. Worked example: month==3 gives {"month":3}. No
            // month gives "", which the manager receives as is.
            json = "{"+"\"month\":"+month+"}";
        }
        // Passes both the JSON and the raw arguments, plus the monthBill mode, which toMyWeekBill
        // replaces with weekBill.
        UnitollBillManager.getInstance().toUnitollBill(context, json, args, "monthBill");
    }

    /**
     * The card number goes to the DepositManager singleton, not the intent, so it must be set
     * before DepositCardActivity starts. backType 1 and showPayInfo 1 are passed to the deposit
     * screen.
     */
    private void handleOrderQuancunEtc(String args) { //ETC订单详情-缴存续充
        String orderId = getValueFromParamStr(args, "orderId");
        String cardNo = getValueFromParamStr(args, "cardNo");
        getValueFromParamStr(args, "rechargeMoney");

        DepositManager.getInstance().setCardNum(StringUtils.getStringText(cardNo));
        Intent intent = new Intent(context,DepositCardActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("backType", 1);
        intent.putExtra("showPayInfo", 1); //来源于新订单
        context.startActivity(intent);
    }

    /**
     * Same extras and card-number handoff as handleOrderQuancunEtc; only the command that leads
     * here differs.
     */
    private void handleOrderQuancunWriteType(String args) { //ETC订单详情-去写卡
        String orderId = getValueFromParamStr(args, "orderId");
        String cardNo = getValueFromParamStr(args, "cardNo");
        getValueFromParamStr(args, "rechargeMoney");

        DepositManager.getInstance().setCardNum(StringUtils.getStringText(cardNo));
        Intent intent = new Intent(context,DepositCardActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("backType", 1);
        intent.putExtra("showPayInfo", 1); //来源于新订单
        context.startActivity(intent);
    }

    /**
     * Same handoff as the other deposit handlers, adding the page's isHalf string as the
     * halfDeposit extra. An absent isHalf is sent as "".
     */
    private void handleOrderQuancun(String args) { //ETC订单详情-缴存续充
        String orderId = getValueFromParamStr(args, "orderId");
        String isHalf = getValueFromParamStr(args, "isHalf");
        String cardNo = getValueFromParamStr(args, "cardNo");
        getValueFromParamStr(args, "rechargeMoney");

        DepositManager.getInstance().setCardNum(StringUtils.getStringText(cardNo));
        Intent intent = new Intent(context,DepositCardActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("halfDeposit", isHalf);
        intent.putExtra("backType", 1);
        intent.putExtra("showPayInfo", 1); //来源于新订单
        context.startActivity(intent);
    }

    /**
     * Chooses the payment path by trade id. Worked example: tradeID missing or "0" repays from the
     * order list with orderId, partnerID and payMoney. tradeID==T1 goes to handleHtml5ToPay with
     * the same arguments.
     */
    private void handleOrderCheckout(String args) { //订单详情-去付款
        String tradeId = getValueFromParamStr(args, "tradeID");
        if(TextUtils.isEmpty(tradeId) || "0".equals(tradeId)) {
            String orderId = getValueFromParamStr(args, "orderId");
            String partnerId = getValueFromParamStr(args, "partnerID");
            String orderMoney = getValueFromParamStr(args, "payMoney");
            MyPayUtils.getInstance().payRepeatFromOrderList(context, orderId, partnerId, orderMoney);
        }else{
            handleHtml5ToPay(args);
        }
    }

    /**
     * Only the order list screen can confirm a finished wash; from any other host the command does
     * nothing.
     */
    private void handleOrderCarWashFinish(String args) {
        String orderId = getValueFromParamStr(args, "orderId");
        if(context instanceof NewOrderActivity){
            ((NewOrderActivity)context).confirmWashingFinished(orderId);
        }
    }

    /**
     * Opens the wash comment screen with order type 0 and entrance "0". String.valueOf keeps the
     * id a String, so a missing id is sent as "".
     */
    private void handleOrderCarWashComment(String args) {
        String orderId = getValueFromParamStr(args, "orderId");
        Intent intent = new Intent(context,WashCarCommentActivity.class);
        intent.putExtra("washCommentCarorderID",String.valueOf(orderId));
        intent.putExtra("washCommentCarorderType",0);
        intent.putExtra("washCommentEntranceType","0");   //订单跳入
        context.startActivity(intent);
    }

    /**
     * Order type is parsed to an int; the two empty strings fill positional parameters of
     * openOrderDetail that this entry does not supply.
     */
    private void handleOrderDetail(String args) {
        String orderId = getValueFromParamStr(args, "orderId");
        String orderType = getValueFromParamStr(args, "orderType");
        String tradeId = getValueFromParamStr(args, "tradeId");
        OrderManager.getInstance().openOrderDetail(context, orderId, StringUtils.stringToInt(orderType), "", "", tradeId);
    }

    //统一登陆模块
    public void handleLogin(final String args) {
        // Public so native code can start the same login flow. A page that sends no url gets the
        // plain login; a url makes the login screen return there afterwards.
        String url = getValueFromParamStr(args, "url");
        String title = getValueFromParamStr(args, "title");
        // No return url: the page is flagged to refresh, so WebViewActivity can reload once login
        // has changed the session.
        if (TextUtils.isEmpty(url)) {
            LoginManager.getInstance().toLogin(context);
            if (context instanceof WebViewActivity) {
                ((WebViewActivity) context).setIsRefresh(true);
            }
        } else {
            // Clears any guide id before this login, then starts LoginMainActivity with the return
            // url and title and type 1.
            LoginManager.getInstance().setGuideId(0);
            Intent intent = new Intent(context, LoginMainActivity.class);
            intent.putExtra(JS_HTML5_BACK_URL, url);
            intent.putExtra(JS_HTML5_BACK_TITLE, title);
            intent.putExtra("type", 1);
            // From WebViewActivity the login is started for a result with TO_LOGIN_REQUEST_CODE,
            // so the web screen is told when it ends; other hosts start it plainly.
            if (context instanceof WebViewActivity) {
                ((Activity) context).startActivityForResult(intent, WebViewActivity.TO_LOGIN_REQUEST_CODE);
            } else {
                context.startActivity(intent);
            }
        }
    }

    private void handleMerchants(final String args) { //商家详情
        String shopID = getValueFromParamStr(args, "shopID");
        Intent intent = new Intent(context, WashShopDelActivity.class);
        intent.putExtra("shopIds", shopID);
        context.startActivity(intent);
    }

    /**
     * Registration has no screen of its own here; it opens the same login entry as an empty-url
     * login and ignores its arguments.
     */
    private void handleRegister(final String args) {
        LoginManager.getInstance().toLogin(context);
    }

    /**
     * Requires a logged-in user and returns without action when isLogin reports false. It forwards
     * the car and binding-source fields to JumpManager.
     */
    private void handleCarVerify(String args) {
        if (!LoginManager.getInstance().isLogin(context)) {
            return;
        }
        String carId = getValueFromParamStr(args, "carId");
        String carNum = getValueFromParamStr(args, "carNum");
        String carColor = getValueFromParamStr(args, "carColor");
        String cardNo = getValueFromParamStr(args, "cardNo");
        String bindCardOrCarSource = getValueFromParamStr(args, "source");
        String bindCardOrCarSourcereal = getValueFromParamStr(args, "bind_type_source");
        String bindCardOrCarPriority = getValueFromParamStr(args, "priority");
        String bindCardOrCarJlyNo = getValueFromParamStr(args, "jly_no");
        // The argument order matters: priority comes before the jly number, and the
        // bind_type_source value goes last, matching JumpManager's parameter list.
        JumpManager.jumpToAddCarInfoPage(context, carId, carNum, carColor, cardNo, bindCardOrCarSource, bindCardOrCarPriority, bindCardOrCarJlyNo,bindCardOrCarSourcereal);
    }

    private void handleReceiveAddress(String args){ //去新建收货地址
        LoginManager.getInstance().checkLogin(context, MyAddressEditActivity.class);
    }

    /**
     * The four binding-source fields are read before the login check but used only after it
     * passes.
     */
    private void handleBindCard(String args) { //自助绑卡
        //bind_type_source 外部来源
        //jly_no jly自增编号
        //priority 优先级
        //source 来源于哪个业务
        String bindCardOrCarSource = getValueFromParamStr(args, "source");
        String bindCardOrCarPriority = getValueFromParamStr(args, "priority");
        String bindCardOrCarJlyNo = getValueFromParamStr(args, "jly_no");
        String bindCardOrCarSourcereal = getValueFromParamStr(args, "bind_type_source");
        // Logged-out users get no screen from this command.
        if (!LoginManager.getInstance().isLogin(context)) {
            return;
        }
        Intent intent = new Intent(context, AddUnitollCardActivity.class);
        intent.putExtra("pageViewShowType", 1);
        intent.putExtra("bindCardOrCarSource", bindCardOrCarSource);
        intent.putExtra("bindTypeSource",bindCardOrCarSourcereal);
        intent.putExtra("bindCardOrCarPriority", bindCardOrCarPriority);
        intent.putExtra("bindCardOrCarJlyNo", bindCardOrCarJlyNo);
        intent.putExtra("tabRightBtnTextContent", "手动添加");
        context.startActivity(intent);
    }

    /**
     * Violation query needs login. The source fields come from putCountExtra.
     */
    private void handlePeccancyQuery(String args) { //违章查询并预约
        if (!LoginManager.getInstance().isLogin(context)) {
            return;
        }
        Intent intent = new Intent(context,PeccancyHomeActivity.class);
        putCountExtra(args, intent);
        context.startActivity(intent);
    }

    private void handleCarWash(String args) { //预约洗车
        Intent intent = new Intent(context, CleanCarActivity.class);
        putCountExtra(args, intent);
        context.startActivity(intent);
    }

    /**
     * Marks the shared toType as 1 for the recharge flow, then lets DepositManager pick the screen
     * from the user's cards. The loading dialog is created here and handed over to that manager.
     */
    private void handleCardRecharge(String args) {
        Constant.getInstance().setToType(1);
        MyProgressDialog mypDialog = MyProgressDialog.createLoadingDialog(context, "正在为您跳转,请稍后...");
        DepositManager.getInstance().doPostisUnitollToList(context, mypDialog, args);
    }

    /**
     * The main screen opens on the tab given by pos. The handlers here use 1 for home, 2 for the
     * mall, 3 for the VIP card tab, 4 for the personal page and 5 for the fifth tab.
     */
    private void handleShoppingMall(String args) { //去商城
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("pos", 2);
        putCountExtra(args, intent);
        context.startActivity(intent);
    }

    /**
     * Returns to the main screen on pos 1, with source fields when the page sent them.
     */
    private void handleAppHomePage(String args) { //返回APP首页
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("pos", 1);
        putCountExtra(args, intent);
        context.startActivity(intent);
    }

    private void handleUnitollCarVerify(String args) { //跳转银行开卡页面
        Intent intent = new Intent(context, BankOpenCardActivity.class);
        context.startActivity(intent);
    }

    private void handleUnitollShopsit(String args){ //去ETC营业网点
        if (!LoginManager.getInstance().isLogin(context)) {
            return;
        }
        Intent intent = new Intent(context, MeshPointActivity.class);
        putCountExtra(args, intent);
        context.startActivity(intent);
    }

    /**
     * Parses the whole argument string on every call and scans the map for the name. A missing key
     * or null input gives "", never null, so callers test with TextUtils.isEmpty. Worked example:
     * "imei==1||udid==2" with name udid gives "2".
     */
    public static  String getValueFromParamStr(String paramStr,String getName){  //传入参数paramStr格式一定要按照：imei==${imei}||udid==${udid}||phone-num==${phone-num}||longitude==${longitude}...
        Map<String, String> map = parseURLParam(paramStr);
        // Keys are compared exactly and case-sensitively, so orderId and orderid are different
        // keys.
        for (String key : map.keySet()) {
            String value = map.get(key);
            if(key.equals(getName)){
                return value;
            }
        }
        return "";
    }


    /**
     * Public parser for the argument format. Pairs are split on the literal ||; the backslashes
     * are needed because split takes a regular expression and a bare | means alternation. Null
     * gives an empty map.
     */
    public static Map<String, String> parseURLParam(String url) {
        Map<String, String> map = new HashMap<String, String>();
        if (url == null) {
            return map;
        }
        String[] pars = url.split("\\|\\|"); //使用正则表达式方式split
        for (String par : pars) {
            String key;
            String value;
            // Only the text between the first and second == becomes the value. Worked example:
            // "u==a==b" gives key u and value a. "a==" splits to just "a", since trailing empty
            // strings are dropped, and falls to the key-only branch.
            String[] parNew = par.split("==");  //以==分割的为键值对
            // Repeated keys overwrite earlier ones because of HashMap.put, so the last occurrence
            // wins. sendCommand relies on this when it appends orderStatus.
            if (parNew.length > 1) {
                key = parNew[0];
                value = parNew[1];
                map.put(key, value);
            } else {
                // A bare word becomes a key with value "". Empty pieces, such as those from
                // "||||", are skipped.
                if (!TextUtils.isEmpty(parNew[0])) {
                    key = parNew[0]; //键
                    value = "";      //此时值为""
                    map.put(key, value);
                }
            }
        }
        return map;
    }

    /**
     * toType is set to 0 even when the login check then stops the command.
     */
    private void handleUnitollBill(String args){ //高速话费单
        Constant.getInstance().setToType(0);
        if (!LoginManager.getInstance().isLogin(context)) {
            return;
        }
        UnitollBillManager.getInstance().toUnitollBill(context, "",args, "monthBill");
    }

    /**
     * Needs login. Opens the order list with defaults for anything the page left out.
     */
    private void handleOrderList(String args){ //全部订单
        if (!LoginManager.getInstance().isLogin(context)) {
            return;
        }
        String orderStatus = getValueFromParamStr(args, "orderStatus");
        String orderType = getValueFromParamStr(args, "orderType");
        String orderTypeName = getValueFromParamStr(args, "orderTypeName");
        // backToMain defaults to 1, so the list returns to the main screen unless the page sends
        // backToMain==0 or another number.
        int backToMain = StringUtils.stringToInt(getValueFromParamStr(args, "backToMain"), 1);
        Intent intent = new Intent(context, NewOrderActivity.class);
        intent.putExtra("isNeedToMain", backToMain == 1);

        // A missing or non-numeric status becomes -1; a missing order type becomes the string
        // "-1".
        intent.putExtra("orderStatus", StringUtils.stringToInt(orderStatus, -1));
        intent.putExtra("myOrderType", TextUtils.isEmpty(orderType) ? "-1" : orderType);
        intent.putExtra("myOrderTypeName", orderTypeName);
        putCountExtra(args, intent);
        context.startActivity(intent);
    }

    private void handleMyDiscoverty(String args){
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("pos", 3);
        context.startActivity(intent);
    }

    private void handleGotoMyPerson(String args) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("pos", 4);
        putCountExtra(args, intent);
        context.startActivity(intent);
    }

    private void handleHomePageFifthTab(String args) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("pos", 5);
        putCountExtra(args, intent);
        context.startActivity(intent);
    }

    /**
     * 我的卡券-话费单入口和话费单充值入口
     * @param args
     */
    private void handleMyCardCoupon(String args) { //去我的卡券
        // Needs login. isYTBCoupon==1 adds busType "4" to filter the coupon list. position
        // defaults to tab 0.
        if (!LoginManager.getInstance().isLogin(context)) {
            return;
        }
        String isYTBCoupon = getValueFromParamStr(args, "isYTBCoupon");
        int position = StringUtils.stringToInt(getValueFromParamStr(args, "position"), 0);
        Intent intent = new Intent(context, CardCouponsActivity.class);
        if(StringUtils.stringToInt(isYTBCoupon) == 1){
            intent.putExtra("busType", "4");
        }
        intent.putExtra("defaultPosition", position);
        putCountExtra(args, intent);
        context.startActivity(intent);
    }

    /**
     * Copies the analytics source fields from the arguments into the intent. Worked example:
     * "comeFrom==5||posUnid==p1" sets comeFrom 5, posUnid p1, and "" for cntUnid and lastPage.
     */
    private void putCountExtra(String args, Intent intent) {
        // Empty arguments add nothing, so the target screen keeps its own defaults for these
        // extras.
        if (!TextUtils.isEmpty(args) && intent != null) {
            // A missing or non-numeric comeFrom falls back to CountClickManager.FROM_OTHER.
            int comeFrom = StringUtils.stringToInt(getValueFromParamStr(args, "comeFrom"), CountClickManager.FROM_OTHER);
            String pos = getValueFromParamStr(args, "posUnid");
            String content = getValueFromParamStr(args, "cntUnid");
            String lastPage = getValueFromParamStr(args, "lastPage");

            intent.putExtra("comeFrom", comeFrom);
            intent.putExtra("posUnid", pos);
            intent.putExtra("cntUnid", content);
            intent.putExtra("lastPage", lastPage);
        }
    }

    /**
     * checkLogin with a target class leaves opening the screen to LoginManager.
     */
    private void handleMyUCoin(String args) { //去我的U币
        LoginManager.getInstance().checkLogin(context, MyUCoinActivity.class);
    }

    private void handleMyIntegral(String args) { //去我的积分
        LoginManager.getInstance().checkLogin(context, MyIntegralActivity.class);
    }

    /**
     * Despite the handler name, it opens DeviceBindingActivity.
     */
    private void handleMyDevice(String args) { //去我的设备
        LoginManager.getInstance().checkLogin(context, DeviceBindingActivity.class);
    }

    /**
     * Shares content described by the page. The result goes back through shareCallBack with '1'
     * success, '2' failure and '3' cancel. Numeric options default to platform 1 and message type
     * 1, with mini program type and show-all at 0.
     */
    private void handleDoShare(String args){ //去分享
        final String url = getValueFromParamStr(args,"sharUrl");
        final String title = getValueFromParamStr(args,"title");
        final String getDescription = getValueFromParamStr(args,"content");
        final String imageUrl = getValueFromParamStr(args,"imageUrl");
        final int sharePlatform = StringUtils.stringToInt(getValueFromParamStr(args, "sharePlatform"), 1);
        final int shareMsgType = StringUtils.stringToInt(getValueFromParamStr(args, "shareMsgType"), 1);
        final String fromType = getValueFromParamStr(args, "fromType");
        final String miniProgramId = getValueFromParamStr(args, "miniProgramId");
        final String miniProgramPath = getValueFromParamStr(args, "miniProgramPath");
        final int miniProgramType = StringUtils.stringToInt(getValueFromParamStr(args, "miniProgramType"), 0);
        final int isShowAllPlatform = StringUtils.stringToInt(getValueFromParamStr(args, "isShowAllPlatform"), 0); //是否显示全部平台
        // Sets a listener on the ShareUtil instance for this context. A later share from the same
        // context replaces it, so callbacks go to the page that shared last.
        ShareUtil.getInstance(context).setShareCallbackListener(new ShareUtil.ShareCallbackListener() {
            @Override
            public void onSuccess() {
                execCallBack("javascript:shareCallBack('1')");
            }

            @Override
            public void onFailed() {
                execCallBack("javascript:shareCallBack('2')");
            }

            @Override
            public void onCancel() {
                execCallBack("javascript:shareCallBack('3')");
            }
        });


        // The share click is counted with the url and source code before any share UI opens.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("url", url);
        params.put("biz_code", fromType);
        NewDataCountManager.getInstance(context).doPostClickCount("Share_Button_click_432", params);
        // Platform 1 opens the share dialog. Any other value shares directly to the platform that
        // ShareUtil maps from the number.
        if (sharePlatform == 1) {
            //打开分享弹窗
            final String posterUrls = getValueFromParamStr(args, "sharePosterUrl");
            // The dialog is built inside runOnUiThread because this method runs on the JavaScript
            // bridge thread. A host that is not an Activity gets no dialog.
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<String> posterUrlList = null;
                        if (!TextUtils.isEmpty(posterUrls)) {
                            // Poster addresses are joined with &&. Worked example: "a.png&&b.png"
                            // gives a two-item list; an empty value passes null.
                            String[] posterArray = posterUrls.split("&&");
                            posterUrlList = Arrays.asList(posterArray);
                        }
                        ShareUtil.showShareDialog(context, isShowAllPlatform == 1, new ShareInfoBean(
                                ShareUtil.getPlatformStr(sharePlatform), "window", shareMsgType,
                                fromType, title, getDescription, imageUrl, url, miniProgramId,
                                miniProgramPath, miniProgramType, posterUrlList));
                    }
                });
            }
        } else {
            //直接分享到平台
            ShareUtil.getInstance(context).shareToPlatforms((Activity) context, new ShareInfoBean(
                    ShareUtil.getPlatformStr(sharePlatform), "direct", shareMsgType,
                    fromType, title, getDescription, imageUrl, url, miniProgramId,
                    miniProgramPath, miniProgramType, null));
        }
    }

    /**
     * Needs login. Opens the profile screen, telling it which field the page asked for.
     */
    private void handleComplieteName(String args, int h5Click){//1 -> 头像  2 -> 名字
        if (!LoginManager.getInstance().isLogin(context)) {
            return;
        }
        Intent intent = new Intent(context,MyMessageActivity.class);
        intent.putExtra("h5Click", h5Click);
        context.startActivity(intent);
    }

    /**
     * Only WebViewActivity has a title bar for this; other hosts ignore the command.
     */
    private void handleChangeTitle(String args){
        if(!(context instanceof WebViewActivity)){
            return;
        }
        String title = getValueFromParamStr(args, "title");
        ((WebViewActivity)context).changeTitle(title);
    }

    /**
     * isShow defaults to 0 when missing; the text and colour strings are passed as they stand.
     */
    private void handleShowRightText(String args){   //设置右上角文字
        if(!(context instanceof WebViewActivity)){
            return;
        }
        String isShow = getValueFromParamStr(args, "isShow");
        String textContent = getValueFromParamStr(args, "rightStr");
        String textColor = getValueFromParamStr(args, "textColor");
        ((WebViewActivity) context).showRightText(StringUtils.stringToInt(isShow, 0), textContent, textColor);
    }


    /**
     * Shows or hides the top-right close button from isShow, parsed with StringUtils' default.
     */
    private void handleSetCloseBtn(String args){
        if(!(context instanceof WebViewActivity)){
            return;
        }
        String isShow = getValueFromParamStr(args, "isShow");
        ((WebViewActivity)context).setRightBtn(StringUtils.stringToInt(isShow));
    }

    /**
     * Passes isShow to setHeadView, which controls whether WebViewActivity uses its own top
     * navigation.
     */
    private void handleSetHeadView(String args){
        if(!(context instanceof WebViewActivity)){
            return;
        }
        String isShow = getValueFromParamStr(args, "isShow");
        ((WebViewActivity)context).setHeadView(StringUtils.stringToInt(isShow));
    }

    //关闭webview
    private void handleCloseWebView(String args){
        // The main screen is never finished by a page; any other host is cast to Activity and
        // finished.
        if(context instanceof MainActivity){
            return;
        }
        ((Activity)context).finish();
    }

    /**
     * Opens a URL from the page in a new in-app web view. The encoding step runs only when the
     * page asks for it.
     */
    private void handleOpenWithApp(String args, int comeFrom){ //app内Webview打开h5链接
        String url = getValueFromParamStr(args,"url");
        String title = getValueFromParamStr(args,"title");
        //使用URLEncoder.encode对特殊和不可见字符进行编码
        String urlEncoderStr = url;
        //isEncoding为1时需要编码
        String isEncoding = getValueFromParamStr(args,"isEncoding");
        // isEncoding==1 runs StringUtils.urlEncoded on the url; any other value passes it
        // unchanged.
        if("1".equals(isEncoding)){
            urlEncoderStr = StringUtils.urlEncoded(url);
        }
        Intent intent = new Intent(context,WebViewActivity.class);
        intent.putExtra("url", urlEncoderStr);
        intent.putExtra("title", title);
        if (comeFrom == CountClickManager.FROM_BROWSER) {
            intent.putExtra("comeFrom", comeFrom);
        }
        context.startActivity(intent);
    }

    /**
     * Needs login. Reports the payment result for the order, then closes the current screen.
     */
    private void handleCMB(String args){
        if (!LoginManager.getInstance().isLogin(context)) {
            return;
        }
        String orderid = getValueFromParamStr(args,"orderId");
        MyPayUtils.getInstance().handCMBResult((Activity) context,orderid);
        ((Activity)context).finish();
    }

    /**
     * Needs login. Opens the card list with the source fields.
     */
    private void handleMyCard(String args) { //去我的高速卡列表
        if (!LoginManager.getInstance().isLogin(context)) {
            return;
        }
        Intent intent = new Intent(context, MyUnitollListActivity.class);
        putCountExtra(args, intent);
        context.startActivity(intent);
    }

    /**
     * Opens the comment page. myTYPE defaults to 0 when missing, and sourceType is parsed with
     * StringUtils' default.
     */
    private void handleOpenComment(String args) {
        String article_id = getValueFromParamStr(args,"article_id");
        String myTYPE = getValueFromParamStr(args,"myTYPE");
        String accountID = getValueFromParamStr(args,"accountID");
        String sourceType = getValueFromParamStr(args,"sourceType");
        Intent intent = new Intent(context,FMArticleCommentActivity.class);
        intent.putExtra("article_id", article_id);
        intent.putExtra("myTYPE",StringUtils.stringToInt(myTYPE,0));
        intent.putExtra("accountID",accountID);
        intent.putExtra("sourceType",StringUtils.stringToInt(sourceType));
        context.startActivity(intent);
    }

    /**
     * Reads the key longtitude, spelled that way in what the page sends; correcting it here would
     * stop reading the page's value.
     */
    private void handleMapGuide(String args){
        String longitude = getValueFromParamStr(args,"longtitude");
        String latitude = getValueFromParamStr(args,"latitude");
        String cnName = getValueFromParamStr(args,"destination");
        // coordinateType defaults to 1. ConvertManager converts the point, and an empty
        // destination is shown as 商家位置.
        int coordinateType = StringUtils.stringToInt(getValueFromParamStr(args,"coordinateType"), 1);
        MapBean mapBean = ConvertManager.handleCoordinate(StringUtils.stringToDouble(latitude), StringUtils.stringToDouble(longitude), coordinateType, TextUtils.isEmpty(cnName) ? "商家位置" : cnName);
        // Only WebViewActivity shows the map choice; in other hosts the converted point is
        // dropped.
        if(context instanceof WebViewActivity){
            ((WebViewActivity)context).showMapDialog(mapBean);
        }
    }

    /**
     * Three cases. With permission, it locates. Without permission but with
     * showGrantPermissionDialog==1, it attempts a location and may offer the settings dialog.
     * Otherwise it requests the permission through requestLocation.
     */
    private void handleMapLocation(String args){ //获取经纬度
        int stringToInt = StringUtils.stringToInt(getValueFromParamStr(args,"showGrantPermissionDialog"));
        if(PermissionManager.hasLocationPerm(context)){
            requestLocation();
        }else if(stringToInt == 1){
            // Locating is attempted even without permission, so the page still gets a setLocation
            // or setLocationError reply through mHandler.
            baiduMapLocation();
            if(!(context instanceof Activity)){
                return;
            }
            boolean flag = true;
            // shouldShowRequestPermissionRationale returns false when the user chose not to be
            // asked again, and also before any request has been made. The flag is true only when
            // both fine and coarse return true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //任一定位权限不再需要提示说明时（用户拒绝并选择了不再提醒），引导去系统设置界面手动开启
                flag = ((Activity)context).shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")
                        && ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, "android.permission.ACCESS_COARSE_LOCATION");
            }
            // When either check returns false, the user is sent to the app's settings page, since
            // a normal request would not show. Before Android M the flag stays true and no dialog
            // appears.
            if(!flag){
                showGrantLocationPermissionDialog();
            }
        }else{
            requestLocation();
        }
    }

    /**
     * Request code 102 ties this method to EasyPermissions. A refusal reaches onPermissionsDenied,
     * which calls baiduMapLocation so the page still gets an answer.
     */
    @AfterPermissionGranted(102)
    private void requestLocation(){
        if(PermissionManager.hasLocationPerm(context)){
            baiduMapLocation();
        }else{
            // WebViewActivity first shows an explanation popup naming the permission, then the
            // system request follows for any host.
            if(context instanceof WebViewActivity){
                ((WebViewActivity)context).showPermissionDesPopWindow("位置","根据您的位置信息为您推荐周边的生活服务", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
            }
            PermissionManager.requestLocationPerm(context);
        }
    }

    /**
     * Passes mHandler so the outcome can come back as message 100 or 101, handled in
     * handleMessage2. With GPS off, it goes straight to the failure path.
     */
    private void baiduMapLocation() {
        if(LocationUtils.gPSIsOPen(context)){
            LocationUtils.getInstance().initBaiduMap(context, mHandler, true);
        }else{
            LocationUtils.getInstance().handleLocationFailed(mHandler);
        }
    }

    /**
     * Starts payment for an H5 trade. isUbiPay==1 becomes true, anything else false. withCycle
     * defaults to 0.
     */
    private void handleHtml5ToPay(String args) {
        String tradeId = getValueFromParamStr(args, "tradeID");
        double payMoney = StringUtils.stringToDouble(getValueFromParamStr(args, "payMoney"));
        String partnerID = getValueFromParamStr(args, "partnerID");
        int isUbiPay = StringUtils.stringToInt(getValueFromParamStr(args, "isUbiPay"));
        int withCycle = StringUtils.stringToInt(getValueFromParamStr(args, "withCycle"), 0);
        int partnerId = StringUtils.stringToInt(partnerID);
        Boolean getIsUbiPay = isUbiPay == 1 ? true : false;
        // Partner 10 sets the coin flag to 1, every other partner to -1. handleOpenOrderShopPay
        // instead fixes partner 10 and flag 3.
        int useUcoin = partnerId == 10 ? 1 : -1;
        PayManager.getInstance().handleHtml5ToPay(context, tradeId, payMoney, partnerId, getIsUbiPay, useUcoin, withCycle);
    }

    /**
     * Public mall-order payment. It ignores any partner or coin setting from the page and always
     * uses partner 10, no UBI pay and flag 3.
     */
    public void handleOpenOrderShopPay(String args){
        String tradeId = getValueFromParamStr(args, "tradeID");
        double payMoney = StringUtils.stringToDouble(getValueFromParamStr(args, "payMoney"));
        int withCycle = StringUtils.stringToInt(getValueFromParamStr(args, "withCycle"), 0);
        Boolean getIsUbiPay = false;
        PayManager.getInstance().handleHtml5ToPay(context, tradeId, payMoney, 10, getIsUbiPay, 3, withCycle);
    }

    /**
     * Unified payment; H5PayManager receives the paymentWay number, the trade id and withCycle,
     * which defaults to 0.
     */
    private void handlePay(String args) { //统一支付
        int paymentWay = StringUtils.stringToInt(getValueFromParamStr(args, "paymentWay"));
        String tradeId = getValueFromParamStr(args, "tradeId");
        int withCycle = StringUtils.stringToInt(getValueFromParamStr(args, "withCycle"), 0);
        H5PayManager.getInstance().handlePay(context, paymentWay, tradeId, withCycle);
    }

    /**
     * Needs login. Opens the card order detail with the id and type as strings.
     */
    private void toUnitollCardOrderDetail(String args) { //高速卡订单详情
        if (!LoginManager.getInstance().isLogin(context)) {
            return;
        }
        String orderType = getValueFromParamStr(args, "orderType");
        String orderId = getValueFromParamStr(args, "orderId");
        Intent intent = new Intent(context, UnitollOrderDelActivity.class);
        intent.putExtra("unitollorder_id", orderId);
        intent.putExtra("unitollorder_type", orderType);
        context.startActivity(intent);
    }

    /**
     * Runs the work that was queued on mHandler. Each case usually reads current state, such as
     * tokens or permissions, and calls back into the page, so the page gets its answer after the
     * command has returned.
     */
    @Override
    public void handleMessage2(Message msg) {
        if(msg == null){
            return;
        }
        switch (msg.what){
            case TYPE_GET_APPINFO:  //获取APP信息
                setAppInfo(msg.arg1);
                break;
            case TYPE_SHOW_STAY_DIALOG:  //显示挽留弹窗
                showStayDialog();
                break;
            case TYPE_HIDE_FLOAT_VIDEO_WINDOW:  //隐藏浮动小窗口
                hideVideoPopupWindow((String)msg.obj);
                break;
            case ON_FILE_EXISTS:  //文件已经存在
                if(msg.obj instanceof String) {
                    onFileExists((String) msg.obj);
                }
                break;
            // Location results use raw codes: 100 success and 101 failure. They are not named
            // constants here, so no new code may reuse them.
            case 100: //定位成功
                setLocation();
                break;
            case 101: //定位失败
                locationError();
                break;
            case SET_DEVICED_INFO:
                setDeviceInfo();
                break;
            case SET_CONTACTS:
                requestContacts();
                break;
            case SET_STATUSBAR_STYLE:
                setStatusBarStyle((String)msg.obj);
                break;
            case GET_AUDIO_INFO_CALL_BACK:
                getAudioInfoCallBack(msg.obj);
                break;
            case SET_CHANNEL:
                setChannel();
                break;
            case GET_NOTIFICATION_STATUS:
                setNotificationStatus();
                break;
            case GET_TODAY_STEPS:
                setTodaySteps();
                break;
            case SET_WIFI_NAME:
                setWifiName();
                break;
            case CHECK_PLAY_STATUS:
                // The audio id arrives as a String and is parsed to long. Only
                // ArticleDetailActivity can check play status; other hosts send no reply.
                if(context instanceof ArticleDetailActivity){
                    if(msg.obj instanceof String) {
                        long audioId = StringUtils.stringToLong((String) msg.obj);
                        ((ArticleDetailActivity) context).checkPlayStatus(audioId);
                    }
                }
                break;
            case SET_GPS_OPEN_STATUS:
                setGpsOpenStatus();
                break;
            case TYPE_SET_WX_VERSION:
                setWXVersion(msg.arg1);
                break;
            case TYPE_SET_MARKET_OR_STAY_DIALOG: //设置服务营销或挽留弹窗标记
                setMarketOrStayDialogFlag((String) msg.obj);
                break;
            case GET_TOKEN:  //获取token
                setToken();
                break;
            case SET_STORAGE_PERMISSIONS_STATUS: //读写内存权限
                setStoragePerStatus(msg.arg1);
                break;
            case GET_PHONE_NUMBER: //获取手机号码
                setPhoneNumber();
                break;
            case SET_SCREEN_ON: //保持屏幕常亮不常亮
                setScreenOn(msg.arg1);
                break;
            case SET_STATUS_BAR_HEIGHT: //获取状态栏高度
                setStatusBarHeight();
                break;
            case SET_JLY_SETTING_CHANGED_TIME: //获得行车记录仪(录音笔）设置更改时间
                setJlySettingChangedTime(msg.obj);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the last settings change time stored under the recorder number as the preference key.
     * 0 means none is recorded, and is still sent to the page.
     */
    private void setJlySettingChangedTime(Object object) {
        if(!(object instanceof String)){
            return;
        }
        String jlyNo = (String) object;
        // The number itself is the key. Worked example: jlyNo==ABC reads the long saved as "ABC",
        // or 0 when absent.
        long changedTime = SharedPreferencesUtils.getInstance().getLong(jlyNo, 0L);
        execCallBack("javascript:setJlySettingChangedTime('" + changedTime + "')");
    }

    /**
     * Sends the status bar height measured by DisplayUtil, so the page can pad its own header.
     */
    private void setStatusBarHeight() {
        int statusBarHeight = DisplayUtil.getStatusBarHeight(context);
        execCallBack("javascript:setStatusBarHeight('" + statusBarHeight + "')");
    }

    /**
     * Casts the host to Activity. keepScreenOn checks for an Activity before queueing the message.
     * Flag 1 adds the keep-on window flag; any other value clears it.
     */
    private void setScreenOn(int flag) {
        Window window = ((Activity)context).getWindow();
        if(window == null){
            return;
        }
        if(flag == 1){ //保持屏幕常亮（FLAG_KEEP_SCREEN_ON）
            window.addFlags(128);
        }else{
            window.clearFlags(128);
        }
    }

    /**
     * Reads LoginManager's static user name when the message runs, not when the command arrived.
     */
    private void setPhoneNumber() {
        execCallBack("javascript:setPhoneNumber('"+ LoginManager.userName+"')");
    }

    private void setStoragePerStatus(int state) {
       execCallBack("javascript:setStoragePermissionsStatus('"+state+"')");
    }

    /**
     * Same timing as setPhoneNumber: the token current at delivery time is sent.
     */
    private void setToken() {
        execCallBack("javascript:setToken('"+LoginManager.token+"')");
    }

    //判断GPS是否开启
    private void handleIsGpsOpen(String args){
        Message message = Message.obtain();
        message.what = SET_GPS_OPEN_STATUS;
        mHandler.sendMessage(message);
    }

    /**
     * The boolean is sent as the text 'true' or 'false'.
     */
    private void setGpsOpenStatus() {
        execCallBack("javascript:setGpsStatus('" + UIUtil.isGpsOpen(context) + "')");
    }

    /**
     * Shows the GPS prompt through UIUtil; the page gets no reply from this command.
     */
    private void handleOpenGps(final String args) { //开启GPS
        UIUtil.showOpenGpsDialog(context);
    }

    /**
     * Opens the Lakala screen with the url, then finishes the current host, which must be an
     * Activity for the cast.
     */
    private void handleOpenLakala(String args) { //拉卡拉支付
        String url = getValueFromParamStr(args, "url");
        Intent intent = new Intent(context,LaKaLaActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
        ((Activity)context).finish();
    }


    private void handleOpenAnxinkaihu(String args) {//跳转银行开户页面
        String urlPath = getValueFromParamStr(args, "urlPath");
        Intent intent = new Intent(context,AnXinKaiHuActivity.class);
        intent.putExtra("urlPath", urlPath);
        context.startActivity(intent);
    }

    private void handleToBluetoothObu(String args) {//跳连接obu页面
        Intent intent = new Intent(context, ActivateObuActivity.class);
        context.startActivity(intent);
    }

    //展示积分弹窗
    private void handleIntegralPrompt(String args) {
        // Nothing happens without a scene value; with one, RedBagManager requests the points
        // prompt for the order.
        String integralSence = getValueFromParamStr(args, "integralSence");
        String orderId = getValueFromParamStr(args, "orderId");
        if (!TextUtils.isEmpty(integralSence)){
            RedBagManager.getInstance().doPostPaySuccToOrder(context, orderId, null, integralSence, false, RedBagManager.GET_TYPE_INTEGRAL);
        }
    }

    /**
     * Posts an event rather than touching views, so whichever screen owns the pager decides
     * whether to stop intercepting swipes.
     */
    private void handleSlidingEventConflict(String args) {//处理ViewPager与WebView的滑动事件冲突
        int isNeedIntercept = StringUtils.stringToInt(getValueFromParamStr(args, "isNeedIntercept"));
        EventBus.getDefault().post(new H5CommandEvent(JS_CMD_HANDLE_SLIDING_EVENT_CONFLICT, isNeedIntercept));
    }

    /**
     * The tab name is posted unchanged; subscribers interpret changeTab.
     */
    private void changeHomePageTab(String args) {
        String changeTab = getValueFromParamStr(args, "changeTab");
        EventBus.getDefault().post(new H5CommandEvent(JS_CMD_CHANGE_HOME_PAGE_TAB, changeTab));
    }

    /**
     * Seven arguments in a fixed order that the page function expects: UDID, MAC address, UDID
     * again, network type, an empty slot, "android", and the push client id.
     */
    private void setDeviceInfo() {
        execCallBack("javascript:setDeviceInfo('"+ AndroidUtil.getUDID(context)+"'," +
                " '"+ DeviceUtils.getMacAddress(context)+"', '"+ AndroidUtil.getUDID(context)+"', '"+DeviceUtils.getNetWork(context)+"', '', 'android', '" + PushManager.getInstance().getClientId() + "')");
    }

    /**
     * Device details are gathered later in handleMessage2, not on the calling thread.
     */
    private void handlerGetDeviceInfo(String args) {
        Message message = Message.obtain();
        message.what = SET_DEVICED_INFO;
        mHandler.sendMessage(message);
    }

    private void handleGetWifiName(String args) { //获取连接WiFi名称
        Message message = Message.obtain();
        message.what = SET_WIFI_NAME;
        mHandler.sendMessage(message);
    }

    /**
     * A null WiFi name is sent as an empty string, so the page always gets a quoted value.
     */
    private void setWifiName() {
        Constant constant = Constant.getInstance();
        String wifiName = constant.getConnectedWifiName(context);
        execCallBack("javascript:setWifiName('" + (wifiName == null ? "" : wifiName) + "')");
    }

    /**
     * reactivation==1 marks a repeat activation; a missing or other value means a first
     * activation.
     */
    private void handlerActivateObuDebitCard(String args) {
        String orderId = getValueFromParamStr(args, "orderId");
        int isReactivation = StringUtils.stringToInt(getValueFromParamStr(args, "reactivation"), 0);
        Intent intent = new Intent(context, DebitCardActivateActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("isReactivation", isReactivation == 1);
        context.startActivity(intent);
    }

    /**
     * Opens a voice article as article type 1 with myTYPE 3. specifyBack and source are passed on
     * for the detail screen.
     */
    private void handleToVoiceArticleDetail(String args) {
        String articleID = getValueFromParamStr(args, "voiceId");
        String detailUrl = getValueFromParamStr(args, "detailUrl");
        int specifyBack = StringUtils.stringToInt(getValueFromParamStr(args,"specifyBack"));  //特指处理，需要事件后跳转到某个APP页面
        int comeFrom =  StringUtils.stringToInt(getValueFromParamStr(args,"comeFrom"), CountClickManager.FROM_OTHER);  //来自哪里
        String fmHomePageSource =  getValueFromParamStr(args,"source");  //APP日志使用
        Intent intent = new Intent(context,ArticleDetailActivity.class);
        intent.putExtra("article_id", articleID);
        intent.putExtra("detailUrl", detailUrl);
        intent.putExtra("articleType", 1);
        intent.putExtra("myTYPE",3);
        intent.putExtra("specifyBack",specifyBack);
        // Push entries are labelled PUSH whatever source the page gave; otherwise the page's
        // source string is kept.
        if(comeFrom == CountClickManager.FROM_PUSH){
            intent.putExtra("fm_homepage_source","PUSH");
        }else{
            intent.putExtra("fm_homepage_source", fmHomePageSource);
        }
        putCountExtra(args, intent);
        context.startActivity(intent);
    }

    /**
     * Same flow as the voice article, but myTYPE comes from the page and no article type or detail
     * url is set.
     */
    private void handleToArticleDetail(String args) { //跳转文章详情
        String articleID = getValueFromParamStr(args, "article_id");
        String myTYPE = getValueFromParamStr(args, "myTYPE");
        int specifyBack = StringUtils.stringToInt(getValueFromParamStr(args,"specifyBack"));
        int comeFrom = StringUtils.stringToInt(getValueFromParamStr(args,"comeFrom"), CountClickManager.FROM_OTHER);
        String fmHomepageSource = getValueFromParamStr(args,"source");
        Intent intent = new Intent(context,ArticleDetailActivity.class);
        intent.putExtra("article_id", articleID);
        intent.putExtra("myTYPE",StringUtils.stringToInt(myTYPE));
        intent.putExtra("specifyBack",specifyBack);
        if(comeFrom == CountClickManager.FROM_PUSH){
            intent.putExtra("fm_homepage_source","PUSH");
        }else{
            intent.putExtra("fm_homepage_source", fmHomepageSource);
        }
        putCountExtra(args, intent);
        context.startActivity(intent);
    }

    /**
     * Runs from handleMessage2 with the raw arguments; only WebViewActivity applies the style
     * string.
     */
    private void setStatusBarStyle(String args) {
        if(context instanceof  WebViewActivity){
            String textColorDark_S = getValueFromParamStr(args, "style");
            ((WebViewActivity) context).setStatusBarStyle(textColorDark_S);
        }
    }

    /**
     * Passes the account id and name from the page to the account screen.
     */
    private void handleToPublicNumberDetail(String args){
        String accountId = getValueFromParamStr(args,"accountID");
        String accountName = getValueFromParamStr(args,"accountName");
        Intent intent = new Intent(context,FmPublicNumActivity.class);
        intent.putExtra("accountID",accountId);
        intent.putExtra("accountName", accountName);
        context.startActivity(intent);
    }

    /**
     * Downloads a file named by the page. mimeType 1 or 2 goes to the picture or video download;
     * anything else is saved as a file in the cache folder.
     */
    private void handleDownUrl(String args) { //下载图片、视频
        final String url = getValueFromParamStr(args, "url");
        final int type = StringUtils.stringToInt(getValueFromParamStr(args, "mimeType"), 0);
        // One listener reports the outcome: downloadFinished with the saved path, onFileExists
        // through mHandler, or downloadError. Without a web view the app shows a toast instead.
        DownloadManager.DownloadListener downLoadListener = new DownloadManager.DownloadListener() {
            @Override
            public void onSuccess(File file, int id) {
                //下载好以后调用h5接口，下载已完成
                if(mWebView != null) {
                    mWebView.loadUrl("javascript:downloadFinished('" + file.getAbsolutePath() + "')");
                }
            }

            @Override
            public void inProgress(float progress, long total, int id) {
            }

            // The existing-file case goes through mHandler, so its reply to the page is made in
            // handleMessage2.
            @Override
            public void onFileExists(String filePath) {
                //文件已经存在的回调
                Message message = Message.obtain();
                message.what = ON_FILE_EXISTS;
                message.obj = filePath;
                mHandler.sendMessage(message);
            }

            // Errors reach the page when it is attached; otherwise the user sees a toast.
            @Override
            public void onError(Call call, Exception e, int id) {
                if(mWebView != null) {
                    mWebView.loadUrl("javascript:downloadError()");
                }else{
                    UIUtil.showMessage(context, "图片下载失败，请重试");
                }
            }
        };
        if(type == 1 || type == 2){ //下载图片或视频
            DownloadManager.getInstance().downloadPictureOrVideo(context, url, type, downLoadListener, null);
        }else{
            // Non-media files go into a cache sub-folder named ElectronicInvoice, created by
            // FileUtils if needed.
            String cacheDir = FileUtils.createCacheDir(context, "ElectronicInvoice");//创建缓存文件夹
            DownloadManager.getInstance().oKhttpDownUrl(context, cacheDir, url, mWebView, true, downLoadListener);
        }
    }

    /**
     * Passes the mp_id value to the video list screen.
     */
    private void handleGoVideoList(String args){
        String mId = getValueFromParamStr(args,"mp_id");
        Intent intent = new Intent(context,MyVideoListActivity.class);
        intent.putExtra("mp_id", mId);
        context.startActivity(intent);
    }

    /**
     * Opens the video feed at the given video; page 1 and source 1 identify this entry. A missing
     * id parses with StringUtils' default.
     */
    private void toVideoPlay(String args){
        String originalId = getValueFromParamStr(args,"videoId");
        Intent intent = new Intent(context,VideoListActivity.class);
        intent.putExtra("originalId", StringUtils.stringToInt(originalId));
        intent.putExtra("originalPage", 1);
        intent.putExtra("source", 1);    //跳转源
        putCountExtra(args, intent);
        context.startActivity(intent);
    }

    /**
     * Reports 1 when at least one of three map app packages is installed, else 0. The check runs
     * here and the reply goes through mHandler.
     */
    private void setMapAppInfo(String args) { //判断地图app是否安装
        int state = 0; //0 未安装  1安装
        boolean baiduAppInstalled = InstallMapUtils.getInstance().isAppInstall(context, "com.baidu.BaiduMap");
        boolean gaodeAppInstalled = InstallMapUtils.getInstance().isAppInstall(context, "com.autonavi.minimap");
        boolean tengxunAppInstalled = InstallMapUtils.getInstance().isAppInstall(context, "com.tencent.map");
        if(baiduAppInstalled || gaodeAppInstalled || tengxunAppInstalled){
            state = 1;
        }
        Message message = Message.obtain();
        message.what = TYPE_GET_APPINFO;
        message.arg1 = state;
        mHandler.sendMessage(message);
    }

    private void setAppInfo(int state){
        execCallBack("javascript:setMapAppInfo('"+state+"')");
    }

    /**
     * Request code 105 ties this method to EasyPermissions. A refusal makes onPermissionsDenied
     * report error 12.
     */
    @AfterPermissionGranted(105)
    private void requestContacts() {
        if(PermissionManager.hasContactsPerm(context)){
            setContacts();
        }else{
            PermissionManager.requestContactsPerm(context);
        }
    }

    /**
     * Reads every phone row, name and number, and sends the list to the page as a Gson JSON array.
     */
    private void setContacts() {
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection,
                 null, null, null);
        // A null or empty cursor falls to the else branch. The cursor is closed on both paths.
        if(cursor != null && cursor.getCount() > 0){
            List<ContactBean> contactBeans = new ArrayList<>();
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String phoneNumber = cursor.getString(1);
                ContactBean contactBean = new ContactBean(name, phoneNumber);
                contactBeans.add(contactBean);
            }
            cursor.close();
            Gson gson = new Gson();
            String json = gson.toJson(contactBeans);
            execCallBack("javascript:setContacts('"+json+"')");
        } else {
            if(cursor != null){
                cursor.close();
            }
            // From Android M an empty result is sent as an empty string; before M the page gets
            // error 12 instead.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                execCallBack("javascript:setContacts('')");
            }else{
                //读取通讯录失败
                readContactsError();
            }
        }
    }

    /**
     * Shared by the empty-contacts path and the refused permission path.
     */
    private void readContactsError() {  //读取通讯录失败
        execCallBack("javascript:setContactsError('"+ERROR_CONTACTS+"')");
    }

    /**
     * Opens the system settings screen through its action string.
     */
    private void handleToSettings(String args) {
        Intent settingIntent = new Intent("android.settings.SETTINGS");
        context.startActivity(settingIntent);
    }

    /**
     * Opens the business-hall screen for the order.
     */
    private void handleToChangeOffline(String args){
        String orderId = getValueFromParamStr(args,"orderId");
        Intent intent = new Intent(context,RecommendBusinesshallAvtivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * The card number goes through DepositManager before the pay screen starts, as with the
     * deposit handlers.
     */
    private void handleToPayMoney(String args) {
        String cardNo = getValueFromParamStr(args,"cardNo");
        DepositManager.getInstance().setCardNum(cardNo);
        Intent intent = new Intent(context, DepositPayMoneyActivity.class);
        putCountExtra(args, intent);
        context.startActivity(intent);
    }

    /**
     * Same screen as handleToChangeOffline, with isChangeOffline true so the button version is
     * shown.
     */
    private void handleClickBtnToChangeOffline(String args){
        String orderId = getValueFromParamStr(args,"orderId");
        Intent intent = new Intent(context,RecommendBusinesshallAvtivity.class);
        intent.putExtra("isChangeOffline", true);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * Only from WebViewActivity. With a url, the car screen opens in carSpeech mode with no
     * result. Without a url, it is started in chooseCarType mode for a result under
     * CHOOSE_CAR_TYPE_RESULT_CODE.
     */
    private void handleChooseCarType(String args){
        if(!(context instanceof WebViewActivity)){
            return;
        }
        String url = getValueFromParamStr(args,"url");
        Intent intent = new Intent(context, CarAgeActivity.class);
        if(!TextUtils.isEmpty(url)){
            intent.putExtra("url", url);
            intent.putExtra("activityName", "carSpeech");
            context.startActivity(intent);
        }else{
            intent.putExtra("activityName", "chooseCarType");
            ((WebViewActivity)context).startActivityForResult(intent, WebViewActivity.CHOOSE_CAR_TYPE_RESULT_CODE);
        }
    }

    /**
     * CLEAR_TOP reuses an open payment-code screen in the task instead of stacking another.
     */
    private void handleToPaymentCode(String args) { //跳转二维码
        String couponNo = getValueFromParamStr(args, "couponNo");
        Intent intent = new Intent(context, MyPaymentCodeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("couponNo", couponNo);
        context.startActivity(intent);
    }

    /**
     * A web host is finished before the recharge screen starts; starting from the finishing
     * Activity still works.
     */
    private void handleToYTBRecharge(String args){ //跳转到充值码页面
        if(context instanceof WebViewActivity){
            ((Activity)context).finish();
        }
        Intent intent = new Intent(context, SelectRechargeAmountActivity.class);
        context.startActivity(intent);
    }

    /**
     * fromPage 5 keeps the current web view open; every other value, including a missing one,
     * closes a web host first.
     */
    private void handleToYTBIdentityAuthentication(String args){ //跳转月通宝身份验证页面
        String url = getValueFromParamStr(args,"url");
        String fromPage = getValueFromParamStr(args,"fromPage");
        String backUrl = getValueFromParamStr(args,"backUrl");
        if(StringUtils.stringToInt(fromPage) != 5){
            if(context instanceof WebViewActivity){
                ((Activity)context).finish();
            }
        }
        Intent intent = new Intent(context, IdentityAuthenticationActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("fromPage", StringUtils.stringToInt(fromPage));
        intent.putExtra("backUrl", backUrl);
        context.startActivity(intent);
    }

    /**
     * Started for a result so WebViewActivity receives the check under
     * REQUEST_CODE_TO_VERIFY_IDENTITY_BY_PWD; the host must be an Activity.
     */
    private void handleToVerifyIdentityByPwd(String args){ //跳转验证身份页面
        String url = getValueFromParamStr(args,"url");
        Intent intent = new Intent(context, VerifyIdentityByPwdActivity.class);
        intent.putExtra("url", url);
        ((Activity)context).startActivityForResult(intent,WebViewActivity.REQUEST_CODE_TO_VERIFY_IDENTITY_BY_PWD);
    }

    /**
     * Public; type 3 and type 4 come from the two home commands, and JumpManager picks the screen
     * after checking the binding status.
     */
    public void handleHomeToPaymentCode(int type) {
        JumpManager.getInstance().requestYTBBindStatus(context, type);
    }

    /**
     * Both methods call the same JumpManager check, told apart by unitollCardRecharge and
     * unitollCardBill.
     */
    private void homeToCardRecharge(String args) { //自有高速卡充值页面
        JumpManager.getInstance().requestActObuPresent(context, "unitollCardRecharge", args);
    }

    private void homeToUnitollBill(String args) { //自有高速卡话费单页面
        JumpManager.getInstance().requestActObuPresent(context, "unitollCardBill", args);
    }

    private void toMyEquipment(String args) { //去我的设备
        if (!LoginManager.getInstance().isLogin(context)) {
            return;
        }
        Intent intent = new Intent(context, MyDeviceActivity.class);
        putCountExtra(args, intent);
        context.startActivity(intent);
    }

    private void toHomePageMore(String args) { //生活页更多
        Intent intent = new Intent(context, HomePageMoreActivity.class);
        context.startActivity(intent);
    }

    /**
     * Defers the dialog request to handleMessage2 and carries the raw arguments in the message.
     */
    private void handleSetMarketOrStayDialogFlag(String obj) {
        Message message = Message.obtain();
        message.what = TYPE_SET_MARKET_OR_STAY_DIALOG;
        message.obj = obj;
        mHandler.sendMessage(message);
    }

    /**
     * Only BaseActivity hosts request dialogs. The listeners route the returned dialog fragments
     * to WebViewActivity, and the floating video window to WebViewActivity or MainActivity.
     */
    private void setMarketOrStayDialogFlag(String args) {
        String flag = getValueFromParamStr(args, "flag");
        String goodsId = getValueFromParamStr(args, "goodsId");
        if (context instanceof BaseActivity) {
            GlobalDialogManager.getInstance().requestMarketOrStayDialog(context,
                    flag, goodsId, new MarketOrStayDialogListener() {
                        @Override
                        public void setStayDialogData(StayDialogFragment stayDialogFragment) {
                            if (context instanceof WebViewActivity) {
                                ((WebViewActivity) context).setStayDialogData(stayDialogFragment);
                            }
                        }

                        @Override
                        public void setOutTimeStayDialogData(StayDialogFragment stayDialogFragment) {
                            if (context instanceof WebViewActivity) {
                                ((WebViewActivity) context).setOutTimeStayDialogData(stayDialogFragment);
                            }
                        }
                    }, new FloatVideoWindowListener() {
                        @Override
                        public void setFloatPopupWindowData(DragPlayVideoPopupWindow window) {
                            if (context instanceof WebViewActivity) {
                                ((WebViewActivity) context).setFloatPopupWindowData(window);
                            } else if (context instanceof MainActivity) {
                                ((MainActivity) context).setFloatPopupWindowData(window);
                            }
                        }
                    });
        }
    }

    /**
     * Same routing as setMarketOrStayDialogFlag, but it uses the global dialog request and passes
     * the host's own comeFrom.
     */
    private void setGlobalDialogFlag(String args) {
        String flag = getValueFromParamStr(args, "flag");
        if(context instanceof BaseActivity){
            GlobalDialogManager.getInstance().requestDialog(context,
                    flag, false, ((BaseActivity)context).getComeFrom(), new MarketOrStayDialogListener() {
                        @Override
                        public void setStayDialogData(StayDialogFragment stayDialogFragment) {
                            if (context instanceof WebViewActivity) {
                                ((WebViewActivity) context).setStayDialogData(stayDialogFragment);
                            }
                        }

                        @Override
                        public void setOutTimeStayDialogData(StayDialogFragment stayDialogFragment) {
                            if (context instanceof WebViewActivity) {
                                ((WebViewActivity) context).setOutTimeStayDialogData(stayDialogFragment);
                            }
                        }
                    }, new FloatVideoWindowListener() {
                        @Override
                        public void setFloatPopupWindowData(DragPlayVideoPopupWindow window) {
                            if (context instanceof WebViewActivity) {
                                ((WebViewActivity) context).setFloatPopupWindowData(window);
                            } else if (context instanceof MainActivity) {
                                ((MainActivity) context).setFloatPopupWindowData(window);
                            }
                        }
                    });
        }
    }

    /**
     * Queued so the stay dialog is shown from handleMessage2.
     */
    private void handleShowStayDialog() { //显示挽留弹窗
        Message message = Message.obtain();
        message.what = TYPE_SHOW_STAY_DIALOG;
        mHandler.sendMessage(message);
    }

    private void showStayDialog() {
        if (context instanceof WebViewActivity) {
            ((WebViewActivity) context).showStayDialog();
        }
    }

    /**
     * The raw arguments travel in the message and are parsed when it runs.
     */
    private void handleHideFloatVideoWindow(String obj) {
        Message message = Message.obtain();
        message.what = TYPE_HIDE_FLOAT_VIDEO_WINDOW;
        message.obj = obj;
        mHandler.sendMessage(message);
    }

    /**
     * isHide defaults to 1, so a missing value hides the window and isHide==0 shows it.
     * WebViewActivity and MainActivity are the supported hosts.
     */
    private void hideVideoPopupWindow(String args) {
        String isHide = getValueFromParamStr(args, "isHide");
        boolean isHideWindow = StringUtils.stringToInt(isHide, 1) == 1;
        if (context instanceof WebViewActivity) {
            ((WebViewActivity) context).hideVideoPopupWindow(isHideWindow);
        } else if (context instanceof MainActivity) {
            ((MainActivity) context).hideVideoPopupWindow(isHideWindow);
        }
    }

    /**
     * Reports 1 when notifications are enabled, else 0, to the page function
     * areNotificationsEnabled.
     */
    private void getNotificationStatus() { //查询APP通知栏状态
        Message message = Message.obtain();
        message.what = GET_NOTIFICATION_STATUS;
        mHandler.sendMessage(message);
    }

    private void setNotificationStatus() {
        int state = 0;
        if(AndroidUtil.areNotificationsEnabled(context)){
            state = 1;
        }
        execCallBack("javascript:areNotificationsEnabled('"+state+"')");
    }

    /**
     * The audio id is carried as a String and parsed in handleMessage2.
     */
    private void getPlayStatus(String args) {
        String audioId = getValueFromParamStr(args, "audioId");
        Message message = Message.obtain();
        message.what = CHECK_PLAY_STATUS;
        message.obj = audioId;
        mHandler.sendMessage(message);
    }

    private void getTodaySteps(String args) {
        Message message = Message.obtain();
        message.what = GET_TODAY_STEPS;
        mHandler.sendMessage(message);
    }

    private void setTodaySteps() {

        execCallBack("javascript:setTodaySteps('"+1+"','"+0+"')");
    }

    /**
     * Both send empty messages, so the token and user name are read when handleMessage2 runs.
     */
    private void getToken() {
        mHandler.sendEmptyMessage(GET_TOKEN);
    }

    private void getPhoneNumber() {
        mHandler.sendEmptyMessage(GET_PHONE_NUMBER);
    }

    /**
     * Request code 10000 ties this method to EasyPermissions. A refusal makes onPermissionsDenied
     * report 0.
     */
    @AfterPermissionGranted(10000)    //读写内存权限组标记
    private void getStoragePermissionsStatus() {
        // When both storage permissions are held, the page is told 1 through mHandler.
        if (PermissionManager.hasPermissions(context, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            setStoragePermissionsStatus(1);
        } else {
            //没有权限，进行权限请求
            PermissionManager.requestPermission(context, "需要申请读写手机存储权限",
                    10000, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    /**
     * The state, 1 or 0, is sent through mHandler so the reply reaches the page from
     * handleMessage2.
     */
    private void setStoragePermissionsStatus(int state){// 1已授权，0被拒绝
        Message message = Message.obtain();
        message.what = SET_STORAGE_PERMISSIONS_STATUS;
        message.arg1 = state;
        mHandler.sendMessage(message);
    }

    /**
     * Gives the page the existing file's path, or a toast when there is no web view.
     */
    private void onFileExists(String filePath) {
        if(mWebView != null) {
            mWebView.loadUrl("javascript:onFileExists('" + filePath + "')");
        }else{
            UIUtil.showMessage(context, "图片已下载，请勿重复下载");
        }
    }

    /**
     * Posts hideFifthTabCorner so the home screen can hide the fifth tab's badge.
     */
    private void handleEtcIsRead(String args) { //生活页消息已读，隐藏角标
        EventBus.getDefault().post(new HomePageEvent("hideFifthTabCorner"));
    }

    /**
     * Posts the city and its coordinates as strings, then closes a web host so the home page,
     * which receives the event, is shown.
     */
    private void handleChangeCityWeather(String args) { //切换城市天气
        String cityName = getValueFromParamStr(args, "cityName");
        String cityLatitude = getValueFromParamStr(args, "cityLatitude");
        String cityLongitude = getValueFromParamStr(args, "cityLongitude");
        EventBus.getDefault().post(new HomePageEvent("changeCityWeather",
                new HPCityWeatherBean(cityName, cityLatitude, cityLongitude)));
        if (context instanceof WebViewActivity) {
            ((WebViewActivity) context).finish();
        }
    }

    /**
     * Hands the openUrl value to the system as a VIEW intent, which lets Android choose the app.
     */
    private void openBrowser(String args) { //用浏览器打开链接
        String openUrl = getValueFromParamStr(args, "openUrl");
        Intent intent = new Intent();
        intent.setData(Uri.parse(openUrl));
        intent.setAction("android.intent.action.VIEW");
        context.startActivity(intent);
    }

    /**
     * Needs login before the scan screen opens.
     */
    private void toScanCodePage(String args) { //扫一扫
        if (!LoginManager.getInstance().isLogin(context)) {
            return;
        }
        context.startActivity(new Intent(context, ScanActivity.class));
    }

    /**
     * The third argument to JumpManager is left empty for this entry.
     */
    private void toSearchPage(String args){
        String searchWord = getValueFromParamStr(args, "searchWord");
        String source = getValueFromParamStr(args, "source");
        JumpManager.jumpToSearchPage(context, source, searchWord, "");
    }

    /**
     * Asks the web view itself for the book id.
     */
    private void getBookId(){
        if(mWebView == null){
            return;
        }
        mWebView.getBookId();
    }

    private void handleToBookDetail(String args) { //书籍详情
        String bookId = getValueFromParamStr(args, "bookId");
        BookDetailActivity.newInstance(context, bookId);
    }

    /**
     * Passes the book, section and parsed play record position to the player.
     */
    private void handleContinueToPlay(String args) { //继续阅读
        String bookId = getValueFromParamStr(args, "bookId");
        String sectionId = getValueFromParamStr(args, "sectionId");
        String playRecord = getValueFromParamStr(args, "playRecord");
        Intent intent = new Intent(context, AudioPlayActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("sectionId", sectionId);
        intent.putExtra("playRecord", StringUtils.stringToInt(playRecord));
        context.startActivity(intent);
    }

    /**
     * Uses the application context, so the launch does not depend on the host screen. The type
     * defaults to 0.
     */
    private void launchMiniProgram(String args){ // 小程序
        String id = getValueFromParamStr(args, "miniProgramId");
        int type = StringUtils.stringToInt(getValueFromParamStr(args, "miniProgramType"), 0);
        String path = getValueFromParamStr(args, "path");
        MyPayUtils.getInstance().launchWXMiniProgram(context.getApplicationContext(), id, type, path);
    }

    /**
     * Starts WeChat authorisation in mode 2; the page's arguments are not used.
     */
    private void bindWeChat(String args) { //绑定微信
        WXLoginManager.getInstance(context).weChatAuthorizeLogin(context, 2);
    }

    /**
     * The message type is parsed to int; the id and name stay strings.
     */
    private void toMsgSubclass(String args) { //消息分类
        String messageType = getValueFromParamStr(args, "messageType");
        String messageID = getValueFromParamStr(args, "messageID");
        String messageName = getValueFromParamStr(args, "messageName");
        Intent intent = new Intent(context, MyMessageSubclassActivity.class);
        intent.putExtra("messageType", StringUtils.stringToInt(messageType));
        intent.putExtra("messageID", messageID);
        intent.putExtra("messageName", messageName);
        context.startActivity(intent);
    }

    /**
     * Runs only when the host is an Activity and the trade SDK has finished initialising;
     * otherwise the command is ignored with no reply.
     */
    private void openTaobaoByBizCode(String args) { //打开淘宝商品详情
        if (context instanceof Activity && AlibcTradeSDK.initState.isInitialized()) {
            String itemId = getValueFromParamStr(args, "itemId");
            String pid = getValueFromParamStr(args, "pid");
            String adzoneId = getValueFromParamStr(args, "adzoneid");
            String taokeAppkey = getValueFromParamStr(args, "taokeAppkey");
            AlibcDetailPage detailPage = new AlibcDetailPage(itemId);
            AlibcShowParams showParams = new AlibcShowParams();
            showParams.setOpenType(OpenType.Native);
            showParams.setClientType("taobao");
            showParams.setBackUrl("alisdk://");
            showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD);
            // The affiliate pid, adzone id and app key from the page are set on the params after
            // construction; the three empty constructor values are not used by this code.
            AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
            taokeParams.setPid(pid);
            taokeParams.setAdzoneid(adzoneId);
            taokeParams.extraParams = new HashMap<>();
            taokeParams.extraParams.put("taokeAppkey", taokeAppkey);
            HashMap<String, String> trackParams = new HashMap<>();
            // The callbacks only write to the SDK log, so the page is never told whether the
            // detail page opened.
            AlibcTrade.openByBizCode((Activity) context, detailPage, null, new WebViewClient(), new WebChromeClient(),
                    "detail", showParams, taokeParams, trackParams, new AlibcTradeCallback() {
                        @Override
                        public void onTradeSuccess(AlibcTradeResult result) {
                            AlibcLogger.i("AlibcTrade", "open detail page success");
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            AlibcLogger.e("AlibcTrade", "code=" + code + ", msg=" + msg);
                        }
                    });
        }
    }

    /**
     * Same settings as openTaobaoByBizCode, but it opens the page's url instead of an item id.
     */
    private void openTaobaoByUrl(String args) { //通过Url打开淘宝
        if (context instanceof Activity && AlibcTradeSDK.initState.isInitialized()) {
            String url = getValueFromParamStr(args, "url");
            String pid = getValueFromParamStr(args, "pid");
            String adzoneId = getValueFromParamStr(args, "adzoneid");
            String taokeAppkey = getValueFromParamStr(args, "taokeAppkey");
            AlibcShowParams showParams = new AlibcShowParams();
            showParams.setOpenType(OpenType.Native);
            showParams.setClientType("taobao");
            showParams.setBackUrl("alisdk://");
            showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD);
            AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
            taokeParams.setPid(pid);
            taokeParams.setAdzoneid(adzoneId);
            taokeParams.extraParams = new HashMap<>();
            taokeParams.extraParams.put("taokeAppkey", taokeAppkey);
            HashMap<String, String> trackParams = new HashMap<>();
            // The empty second argument and null fourth fill positional parameters of openByUrl
            // that this entry does not supply.
            AlibcTrade.openByUrl((Activity) context, "", url, null, new WebViewClient(),
                    new WebChromeClient(), showParams, taokeParams, trackParams, new AlibcTradeCallback() {
                        @Override
                        public void onTradeSuccess(AlibcTradeResult result) {
                            AlibcLogger.i("AlibcTrade", "request success");
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            AlibcLogger.e("AlibcTrade", "code=" + code + ", msg=" + msg);
                        }
                    });
        }
    }

    private void handleChangePlayProgress(String args) {  //改变播放进度
    }

    private void handlePausePlayAudio(String args) {  // 暂停播放有声
    }

    private void handleStartPlayAudio(String args) {  //开始播放有声
    }

    private void handleContinuePlayAudio(String args) {  //接着播放有声
    }

    private void getAudioInfo(String args) {
    }

    private void getAudioInfoCallBack(Object obj) {
    }

    private void handleToAlbum(String args) {
    }

    private void handleToAudioPlay(String args){
    }

    /**
     * Public. Opens the albums screen on the tab named by comeFrom: 0 device, 1 local, 2 picked
     * cloud video. An unknown name opens it with no tab or share extras.
     */
    public void toAlbum(String comeFrom, String args) { //跳转到相册
        Intent intent = new Intent(context, AlbumsActivity.class);
        int isShare;
        // A non-numeric isShare throws inside the try and falls back to 0. Worked example:
        // isShare==1 gives 1, isShare==yes gives 0, and a missing value gives 0.
        try{
            String isShareStr = getValueFromParamStr(args, "isShare");
            if(!TextUtils.isEmpty(isShareStr)){
                isShare = Integer.valueOf(isShareStr);
            } else {
                isShare = 0;
            }
        } catch(Exception e){
            e.printStackTrace();
            isShare = 0;
        }
        if (comeFrom.equals("toDeviceAlbum")) {
            intent.putExtra("tabIndex", 0);
            intent.putExtra("isShare", isShare);
        } else if (comeFrom.equals("toLocalAlbum")) {
            intent.putExtra("tabIndex", 1);
            intent.putExtra("isShare", isShare);
        } else if(comeFrom.equals("toPickVideo")){
            intent.putExtra("tabIndex", 2);
            intent.putExtra("isShare", isShare);
        }
        context.startActivity(intent);
    }

    /**
     * isDark==1 gives dark status bar text; a missing or other value gives light.
     */
    private void setStatusBarTextColor(String args){//设置状态栏字体颜色
        if(!(context instanceof Activity)){
            return;
        }
        int isDark = StringUtils.stringToInt(getValueFromParamStr(args, "isDark"), 0);
        StatusUtil.setStatusBarTextDark(((Activity)context), isDark == 1);
    }

    /**
     * Needs login; cardType defaults to 1.
     */
    private void handleFuelCardHome(String args){
        if (!LoginManager.getInstance().isLogin(context)) {
            return;
        }
        int fuelCardType = StringUtils.stringToInt(getValueFromParamStr(args, "cardType"), 1);
        Intent intent = new Intent(context, FuelCardHomeActivity.class);
        intent.putExtra("fuelCardType", fuelCardType);
        context.startActivity(intent);
    }

    /**
     * Reads the key orderid in lower case, unlike the orderId used elsewhere, and needs login.
     */
    private void handleCmbPayResult(String args) { //处理招行支付结果
        if (!LoginManager.getInstance().isLogin(context)) {
            return;
        }
        String orderId = getValueFromParamStr(args, "orderid");
        CMBPayManager.getInstance().doPostCmbPayResult(context, orderId);
    }

    /**
     * Finishes the host first, then sets a flag: type 1 sets setClosePromptDialog, type 2 sets
     * setClosePhoneDialog, other values set nothing.
     */
    private void handleUnitollBillDialog(String args){
        ((Activity)context).finish();
        int falg = StringUtils.stringToInt(getValueFromParamStr(args, "type"));
        if(falg == 1){ //ETC
            UnitollBillManager.getInstance().setClosePromptDialog(true);
        }else if(falg == 2){ //电话
            UnitollBillManager.getInstance().setClosePhoneDialog(true);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Gives each refused request a fallback: 1020 still starts the timer, 102 still answers the
     * location query, 105 reports error 12, and 10000 reports 0.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 1020:
                LatLonManager.getInstance(context).timeStart();
                break;
            case 102:
                baiduMapLocation();
                break;
            case 105:
                readContactsError();
                break;
            case 10000:
                setStoragePermissionsStatus(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * The order id comes from the key card_order_id and is passed as orderId.
     */
    private void handlerToReadCardInfo(String args) {
        String orderId = getValueFromParamStr(args, "card_order_id");
        Intent intent = new Intent(context,ReadCardInfoActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * The NFC screen is opened with automatic reading off.
     */
    private void handleToNfcRecharge(String args) {
        Intent intent = new Intent(context, NfcRechargeReadCardActivity.class);
        intent.putExtra("isAutoReadCard", false);
        context.startActivity(intent);
    }

    /**
     * backBtn defaults to 1 when missing.
     */
    private void handleSetBackBtn(String args){
        if(context instanceof WebViewActivity){
            String showBackBtn = getValueFromParamStr(args, "backBtn");
            ((WebViewActivity) context).setLeftBackBtn(StringUtils.stringToInt(showBackBtn, 1));
        }
    }

    /**
     * The raw arguments go to getPhoto, which reads the options itself.
     */
    private void handleToTakePic(String args) { //拍照上传
        if(!(context instanceof WebViewActivity)){
            return;
        }
        ((WebViewActivity)context).getPhoto(args);
    }

    /**
     * Needs login. may_show_ytk_record==1 opens the card match list with the binding-source
     * fields.
     */
    private void handleAddMyCar(String args){
        if(!LoginManager.getInstance().isLogin(context)){
            return;
        }
        String bindCardOrCarSource = getValueFromParamStr(args, "source");
        String bindCardOrCarPriority = getValueFromParamStr(args, "priority");
        String bindCardOrCarJlyNo = getValueFromParamStr(args, "jly_no");
        int may_show_ytk_record = StringUtils.stringToInt(getValueFromParamStr(args, "may_show_ytk_record"));
        if(may_show_ytk_record == 1){
            Intent intent = new Intent(context, MatchUnitollCardListActivity.class);
            intent.putExtra("entranceTypeStr","myCarList");
            intent.putExtra("bindCardOrCarSource", bindCardOrCarSource);
            intent.putExtra("bindCardOrCarPriority", bindCardOrCarPriority);
            intent.putExtra("bindCardOrCarJlyNo", bindCardOrCarJlyNo);
            context.startActivity(intent);
        } else {
            // Any other value goes to handleCarVerify with the same arguments; its login check
            // runs again.
            handleCarVerify(args);
        }
    }

    /**
     * Opens the car archives with isNeedToMain true and the source fields.
     */
    private void toMyCarList(String args){
        if(!LoginManager.getInstance().isLogin(context)){
            return;
        }
        Intent intent = new Intent(context, MyCarArchivesActivity.class);
        intent.putExtra("isNeedToMain", true);
        putCountExtra(args, intent);
        context.startActivity(intent);
    }

    /**
     * Needs login; isNeedToMain true is passed to the message centre, with no source fields.
     */
    private void toMyMsgCenter(String args){
        if (!LoginManager.getInstance().isLogin(context)) {
            return;
        }
        Intent intent = new Intent(context, MyMessageCenterActivity.class);
        intent.putExtra("isNeedToMain", true);
        context.startActivity(intent);
    }

    /**
     * Needs login. Reads the plate and binding-source fields before choosing a path.
     */
    private void handleAddUnitollCard(String args){
        if(!LoginManager.getInstance().isLogin(context)){
            return;
        }

        String plateNum = getValueFromParamStr(args, "plateNum");
        String plateColor = getValueFromParamStr(args, "plateColor");
        String bindCardOrCarSource = getValueFromParamStr(args, "source");
        String bindCardOrCarSourcereal = getValueFromParamStr(args, "bind_type_source");
        String bindCardOrCarPriority = getValueFromParamStr(args, "priority");
        String bindCardOrCarJlyNo = getValueFromParamStr(args, "jly_no");
        // With both plate number and colour, UnitollManager looks up the card in mode 2. Otherwise
        // the manual add screen opens with the same extras handleBindCard uses.
        if(!TextUtils.isEmpty(plateNum) && !TextUtils.isEmpty(plateColor)){
            UnitollManager.getInstance().requestQueryOneUnitollCard(context, plateNum, plateColor,bindCardOrCarSource,bindCardOrCarPriority,bindCardOrCarJlyNo, 2,bindCardOrCarSourcereal);
        } else {
            Intent intent = new Intent(context, AddUnitollCardActivity.class);
            intent.putExtra("pageViewShowType", 1);
            intent.putExtra("bindCardOrCarSource", bindCardOrCarSource);
            intent.putExtra("bindTypeSource",bindCardOrCarSourcereal);
            intent.putExtra("bindCardOrCarPriority", bindCardOrCarPriority);
            intent.putExtra("bindCardOrCarJlyNo", bindCardOrCarJlyNo);
            intent.putExtra("tabRightBtnTextContent", "手动添加");
            context.startActivity(intent);
        }
    }

    /**
     * The site id goes in a Bundle under meshShopInfo_id.
     */
    private void toUnitollSiteDetail(String args) { //营业网点详情
        String siteId = getValueFromParamStr(args, "siteId");
        Intent intent = new Intent(context, MeshShopDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("meshShopInfo_id", siteId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The recorder number travels in the message; setJlySettingChangedTime reads the stored time
     * in handleMessage2.
     */
    private void handleGetJlySettingChangedTime(String args) {//获得行车记录仪(录音笔）设置更改时间
        String jlyNo = getValueFromParamStr(args, "jlyNo");
        Message message = Message.obtain();
        message.what = SET_JLY_SETTING_CHANGED_TIME;
        message.obj = jlyNo;
        mHandler.sendMessage(message);
    }

    /**
     * Dialog offered when location permission can no longer be requested. Confirm opens this app's
     * details page in system settings; cancel only dismisses.
     */
    private void showGrantLocationPermissionDialog() {
        final UnifiedPromptDialog dialog = new UnifiedPromptDialog(context);
        dialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                UIUtil.dismissDialog(context, dialog);
                Intent intent = new Intent();
                // NEW_TASK lets the settings screen start even when the context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                context.startActivity(intent);
            }

            @Override
            public void doCancel() {
                UIUtil.dismissDialog(context, dialog);
            }
        });
        // The texts are set after show(), so this code leaves the views to the dialog.
        dialog.show();
        dialog.setTitle("打开“定位权限”来允许ETC车宝确定您的位置");
        dialog.setTitleText("为了提高服务质量，请打开定位权限");
        dialog.setTitleTextColor(0xFF999999);
        dialog.setTitleTextSize(14);
        dialog.setSecondbtnText("设置");
    }

    /**
     * Opens the cloud album for the recorder number.
     */
    private void toCloudServicePage(String args){
        String jlyNo = getValueFromParamStr(args, "jlyNo");
        Intent intent = new Intent(context, MultimediaCloudAlbumActivity.class);
        intent.putExtra("jlyNo", jlyNo);
        context.startActivity(intent);
    }

    /**
     * The factory string picks the album screen: aldaria devices get WjAlbumActivity, others
     * MemoryCardAlbumActivity.
     */
    private void toPhotoAlbumPage(String args){
        String jlyNo = getValueFromParamStr(args, "jlyNo");
        String jlyFactory = getValueFromParamStr(args, "jly_factory");
        Intent intent = new Intent();
        // FactoryApiManager.isAldaRia decides; the same choice is made in toLivePage,
        // toRecorderSettingsPage, toJlyVideoPlayPage and toAlbumDetailPage.
        if(FactoryApiManager.isAldaRia(jlyFactory)){
            intent.setClass(context, WjAlbumActivity.class);
        }else{
            intent.setClass(context, MemoryCardAlbumActivity.class);
        }
        intent.putExtra("jlyNo", jlyNo);
        context.startActivity(intent);
    }

    private void toDeviceManagePage(String args){
        Intent intent = new Intent(context, DeviceSuperviseActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the live view for the recorder; the factory picks the player screen.
     */
    private void toLivePage(String args) { //直播页面
        String jlyNo = getValueFromParamStr(args, "jlyNo");
        String jlyFactory = getValueFromParamStr(args, "jly_factory");
        Intent intent = new Intent();
        if(FactoryApiManager.isAldaRia(jlyFactory)){
            intent.setClass(context, WjVlcPlayActivity.class);
        }else{
            intent.setClass(context, VlcPlayerActivity.class);
        }
        // CLEAR_TOP brings back an open player instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("jlyNo", jlyNo);
        context.startActivity(intent);
    }

    private void toDeviceAssociationPage(String args){
        Intent intent = new Intent(context, DeviceAssociationListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Passes both the recorder number and the factory to the chosen settings screen.
     */
    private void toRecorderSettingsPage(String args){
        String jlyNo = getValueFromParamStr(args, "jlyNo");
        String jlyFactory = getValueFromParamStr(args, "jly_factory");
        Intent intent = new Intent();
        if(FactoryApiManager.isAldaRia(jlyFactory)){
            intent.setClass(context, WjSettingsActivity.class);
        }else{
            intent.setClass(context, RecorderSettingsActivity.class);
        }
        intent.putExtra("jlyNo", jlyNo);
        intent.putExtra("jlyFactory", jlyFactory);
        context.startActivity(intent);
    }

    /**
     * Caches the recorder number only when it is exactly 15 digits. Worked example:
     * "123456789012345" is saved; "12345" or "12345678901234A" are ignored. A saved value is
     * overwritten under the same key.
     */
    private void cacheJlyNo(String args){ //是否是有效的Jlyno  并进行缓存
        String jlyNoStr = getValueFromParamStr(args, "jlyNo");
        if(!TextUtils.isEmpty(jlyNoStr) && jlyNoStr.matches("^[0-9]{15}$")){
            SharedPreferencesUtils.getInstance().saveData("jlyNo", jlyNoStr);
        }
    }

    /**
     * The Activity check runs before queueing, because setScreenOn casts the host to Activity in
     * handleMessage2.
     */
    private void keepScreenOn(String args){ //播放视频或音频时是否保持屏幕常亮
        if(!(context instanceof Activity)){
            return;
        }
        int flag = StringUtils.stringToInt(getValueFromParamStr(args, "flag"));
        Message message = Message.obtain();
        message.what = SET_SCREEN_ON;
        message.arg1 = flag;
        mHandler.sendMessage(message);
    }

    private void getStatusBarHeight() {
        mHandler.sendEmptyMessage(SET_STATUS_BAR_HEIGHT);
    }

    /**
     * Plays a local recorder file. It stops when the path does not exist. The file's last-modified
     * time, formatted as yyyy-MM-dd HH:mm:ss, becomes the title.
     */
    private void toJlyVideoPlayPage(String args){ //行车记录仪视频播放界面
        String videoPath = getValueFromParamStr(args, "path");
        File file = new File(videoPath);
        if(!file.exists()){
            return;
        }
        // The time comes from the file system, not from the page.
        String videoTime = DateUtils.timeStampMillisToDate(file.lastModified(), "yyyy-MM-dd HH:mm:ss");
        String mediaType = getValueFromParamStr(args, "mimeType"); //mimeType
        String jlyFactory = getValueFromParamStr(args, "jly_factory");
        if(context instanceof Activity){
            if(FactoryApiManager.isAldaRia(jlyFactory)){
                // mimeType 1 plays as type 1, anything else as 2; source 4 identifies this entry.
                // Only an Activity host can start the player.
                WjVideoPlayActivity.newInstance(((Activity)context), null, videoPath,
                        4, StringUtils.stringToInt(mediaType) == 1 ? 1 : 2, videoTime, null, null);
            }else{
                VideoPlayActivity.newInstance(((Activity)context), null, videoPath,
                        4, StringUtils.stringToInt(mediaType) == 1 ? 1 : 2, videoTime, null);
            }
        }
    }

    /**
     * Passes the recorder number, the target page number, the factory and the serial to the WiFi
     * tutorial.
     */
    private void toConnectWiFiPage(String args){ //链接WiFi页面
        String jlyNo = getValueFromParamStr(args, "jlyNo");
        int targetPage = StringUtils.stringToInt(getValueFromParamStr(args, "targetPage"));
        String jlyFactory = getValueFromParamStr(args, "jly_factory");
        String jlySn = getValueFromParamStr(args, "jly_sn");
        Intent intent = new Intent(context, WiFiConnectTutorialActivity.class);
        intent.putExtra("jlyNo", jlyNo);
        intent.putExtra("targetPage", targetPage);
        intent.putExtra("jlyFactory", jlyFactory);
        intent.putExtra("jlySn", jlySn);
        context.startActivity(intent);
    }

    /**
     * The raw arguments are carried to setStatusBarStyle in handleMessage2.
     */
    private void handleSetStatusbarStyle(String args){ //设置状态栏样式
        Message message = Message.obtain();
        message.what = SET_STATUSBAR_STYLE;
        message.obj = args;
        mHandler.sendMessage(message);
    }

    /**
     * The contacts read and permission check are deferred to handleMessage2.
     */
    private void handleGetContacts(String args) { //联系人
        Message message = Message.obtain();
        message.what = SET_CONTACTS;
        mHandler.sendMessage(message);
    }

    /**
     * Without both card and plate, the bill manager picks the card in weekBill mode; with both,
     * the week bill opens directly.
     */
    private void toMyWeekBill(String args){ //去周话费单
        String cardNum = getValueFromParamStr(args,"cardNum");
        String plateNum = getValueFromParamStr(args,"plateNum");
        if(TextUtils.isEmpty(cardNum) || TextUtils.isEmpty(plateNum)){
            UnitollBillManager.getInstance().toUnitollBill(context, null, null, "weekBill");
        } else {
            Intent intent = new Intent(context, MyUnitollWeekBillActivity.class);
            intent.putExtra("cardNum", cardNum);
            intent.putExtra("plateNum", plateNum);
            context.startActivity(intent);
        }
    }

    private void toFollowWxAccountPage(){
        Intent intent = new Intent(context, FollowPublicAccountActivity.class);
        context.startActivity(intent);
    }

    /**
     * Push entries are labelled PUSH, as in the article handlers. CLEAR_TOP reuses an open
     * discovery screen.
     */
    private void toFMPage(String args){ //发现页入口
        int comeFrom = StringUtils.stringToInt(getValueFromParamStr(args, "comeFrom"), CountClickManager.FROM_OTHER);
        String fmHomePageSource = getValueFromParamStr(args, "source");
        Intent intent = new Intent(context, FMActivity.class);
        if(comeFrom == CountClickManager.FROM_PUSH){
            intent.putExtra("fm_homepage_source", "PUSH");
        }else{
            intent.putExtra("fm_homepage_source", fmHomePageSource);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        putCountExtra(args, intent);
        context.startActivity(intent);
    }

    /**
     * Type 1 places the call and any other type opens the dialer. An empty number does nothing.
     */
    @AfterPermissionGranted(104)
    private void requestCallPhone(String phoneNum, int type) { //拨打电话 type为1直接拨打，否则打开拨号界面
        if (TextUtils.isEmpty(phoneNum)) {
            return;
        }
        // The call or dialer intent is started only while the call permission is held, whatever
        // the type.
        if (PermissionManager.hasCallPhonePerm(context)) {
            Uri uri = Uri.parse("tel:" + phoneNum);
            Intent intent = new Intent();
            if (type == 1) {
                intent.setAction("android.intent.action.CALL");
            } else {
                intent.setAction("android.intent.action.DIAL");
            }
            intent.setData(uri);
            context.startActivity(intent);
            return;
        }
        // Without permission, WebViewActivity shows the explanation popup, then the request is
        // made for any host.
        if (context instanceof WebViewActivity) {
            ((WebViewActivity) context).showPermissionDesPopWindow("电话", "帮您拨打电话等功能", "android.permission.CALL_PHONE");
        }
        PermissionManager.requestCallPhonePerm(context);
    }

    /**
     * Asks before calling customer service. Confirm calls requestCallPhone with type 1, which
     * places the call; both buttons dismiss the dialog.
     */
    private void toCallService(String args) { //拨打客服电话
        final String phoneNumber = getValueFromParamStr(args, "servicePhoneNumber");
        String serviceTime = getValueFromParamStr(args, "serviceTime");
        final UnifiedPromptDialog customerServiceDialog = new UnifiedPromptDialog(context);
        customerServiceDialog.setClicklistener(new UnifiedPromptDialog.ClickListenerInterfaces() {
            @Override
            public void doConfirm() {
                requestCallPhone(phoneNumber, 1); //确认拨打
                UIUtil.dismissDialog(context, customerServiceDialog);
            }

            @Override
            public void doCancel() {
                UIUtil.dismissDialog(context, customerServiceDialog);
            }
        });
        // The dialog is shown first and its texts are set afterwards.
        UIUtil.showDialog(context, customerServiceDialog);
        customerServiceDialog.setFirstbtnText("取消");
        customerServiceDialog.setSecondbtnText("确认拨打");
        customerServiceDialog.setTitle("是否拨打客服电话\n" + phoneNumber);
        customerServiceDialog.setTitleText(serviceTime);
        customerServiceDialog.setTitleGravity(17); //Gravity.CENTER
        customerServiceDialog.setTitleTextSize(17);
        customerServiceDialog.setContentTextSize(15);
        customerServiceDialog.setContentColor(0xFF666666);
    }

    /**
     * Opens a cloud recording with the player chosen by factory. mediaType 0 maps to 1 and
     * anything else to 2, with source 2.
     */
    private void toAlbumDetailPage(String args){
        String vodFileId = getValueFromParamStr(args,"id");
        String vodTitle = getValueFromParamStr(args,"dateTitle");
        String vodType = getValueFromParamStr(args,"mediaType");
        String vodUrl = getValueFromParamStr(args,"url");
        String jlyFactory = getValueFromParamStr(args, "jly_factory");
        Intent intent = new Intent();
        if(FactoryApiManager.isAldaRia(jlyFactory)){
            intent.setClass(context, WjVideoPlayActivity.class);
        }else{
            intent.setClass(context, VideoPlayActivity.class);
        }
        intent.putExtra("url", vodUrl);
        intent.putExtra("source", 2);
        intent.putExtra("mediaType", StringUtils.stringToInt(vodType) == 0 ? 1 : 2);
        intent.putExtra("title", vodTitle);
        intent.putExtra("id", vodFileId);
        intent.putExtra("jlyFactory", jlyFactory);
        context.startActivity(intent);
    }

    /**
     * Public. Saves the device id and url through UserParams.
     */
    public void saveDeviceId(String args){
        String deviceId = getValueFromParamStr(args, "deviceId");
        String url = getValueFromParamStr(args, "url");
        UserParams.saveUserDeviceInfo(context, deviceId, url);
    }

    private void toMyAddressList(String args){
        if(!LoginManager.getInstance().isLogin(context)){
            return;
        }
        Intent intent = new Intent(context, MyAddressListActivity.class);
        context.startActivity(intent);
    }

    /**
     * The card number is passed as cardNumber.
     */
    private void toSelectCardBalance(String args){//查询卡余额信息
        String cardNo = getValueFromParamStr(args,"cardNo");
        Intent intent = new Intent(context, SelectReadCardBalance.class);
        intent.putExtra("cardNumber", cardNo);
        context.startActivity(intent);
    }

    /**
     * Needs login; opens the consultation window with a fixed title and group.
     */
    private void toQiYuOnlineService(String args){
        if(!LoginManager.getInstance().isLogin(context)){
            return;
        }
        QiYuServiceManager.getInstance().openServiceActivity(context, null,"客服咨询", 23002L);
    }

}
