/*
 * Holds the string flags that identify homepage navigation-bar targets, such as the home page, the
 * personal center, the car list, the mall and the bill page. Each constant's value is one of the
 * flags listed in the comment below. For some constants the name does not match that list, so use
 * the value to decide which target a constant means.
 */
package com.belrero.carclub.homepage.manager;

/**
 * 首页相关常量
 */
public class HPManager {

    /**
     * 导航栏标记
     * <p>
     * 首页：backHome
     * 个人中心：toPersonal
     * 车辆列表：myCarList
     * 消息中心：myMsgCenter
     * 订单列表：myOrderlist
     * 卡充值：cardRecharge
     * 我的卡券：myCoupon
     * 违章查询：peccancyQuery
     * 商城：shoppingMall
     * 洗车：carWash
     * 视频播放：toVideoPlay
     * 我的发现：myDiscovery
     * 我的账单：unitollBill
     */
    public static final String HP_NAVIGATION_BAR_FLAG_HOMEPAGE = "backHome";
    /**
     * Despite the constant's name, its value is toPersonal, the personal-center flag.
     */
    public static final String HP_NAVIGATION_BAR_FLAG_APP_HOME = "toPersonal";
    public static final String HP_NAVIGATION_BAR_FLAG_CAR_LIST = "myCarList";
    public static final String HP_NAVIGATION_BAR_FLAG_MESSAGE_CENTER = "myMsgCenter";
    public static final String HP_NAVIGATION_BAR_FLAG_ORDER_LIST = "myOrderlist";
    /**
     * Its value is cardRecharge, listed as the card recharge flag.
     */
    public static final String HP_NAVIGATION_BAR_FLAG_UNITOLL_RECHARGE = "cardRecharge";
    public static final String HP_NAVIGATION_BAR_FLAG_CARD_COUPON = "myCoupon";
    public static final String HP_NAVIGATION_BAR_FLAG_PECCANCY = "peccancyQuery";
    public static final String HP_NAVIGATION_BAR_FLAG_SHOPPING_MALL = "shoppingMall";
    public static final String HP_NAVIGATION_BAR_FLAG_CLEAN_CAR = "carWash";
    public static final String HP_NAVIGATION_BAR_FLAG_VIDEO_PLAY = "toVideoPlay";
    /**
     * Its value is myDiscovery, listed as the my-discovery flag.
     */
    public static final String HP_NAVIGATION_BAR_FLAG_FM = "myDiscovery";
    public static final String HP_NAVIGATION_BAR_FLAG_UNITOLL_BILL = "unitollBill";


}
