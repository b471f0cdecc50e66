/*
 * Integer codes naming the in-app page or action a push message points to. Each of the twenty
 * values is distinct, but they are not declared in numeric order. The numbers 1, 2, 5, 11 and 24
 * have no constant here, so a new type can take one of those or a value above 25 without clashing.
 */
package com.belrero.carclub.common.push;

/**
 * ETC-极光推送消息类型
 *
 */

public class JPushType {
	
	
	public static final int TYPE_APP_WASHCAR = 6; //洗车服务
	public static final int TYPE_APP_UNITOLL_RECHARGE = 7; //账户充值
	public static final int TYPE_APP_HOME = 8;
	public static final int TYPE_APP_DISCOVERY = 9;
	public static final int TYPE_APP_MYSELF = 10;
	public static final int TYPE_APP_UNITOLL_BILL = 13;
	public static final int TYPE_APP_UNITOLL_CARD = 18; //ETC通行卡列表
	public static final int TYPE_APP_UNITOLL_CARD_JILUYI = 19; //激活-已有
	public static final int TYPE_APP_UNITOLL_ORDER_DETAILS = 20; //开户订单详情
	public static final int TYPE_APP_UNITOLL_MESH_POINT = 21; //ETC网点
	public static final int TYPE_APP_U_CUR = 16;//u圈
	public static final int TYPE_APP_MESSAGE_CENTER = 3;//消息中心
	public static final int TYPE_APP_WASHCAR_NOTSURE = 15;
	public static final int TYPE_APP_PECCANCY = 4;
	public static final int TYPE_APP_PECCANCY_ORDER = 14;
	public static final int TYPE_APP_BIND_ALL_CARD = 12;//所有车辆列表
	public static final int TYPE_APP_CARD_APP = 17; //办理ETC通行卡
	public static final int TYPE_JUMP_CMD = 25; //原生跳转
	public static final int TYPE_APP_FM_ARTICLE_DETAIL = 22; // 车宝FM文章跳转
	/**
	 * This is a separate code from TYPE_APP_UNITOLL_BILL (13), so both bill entries can be told
	 * apart.
	 */
	public static final int TYPE_APP_UNITOLL_BILL_NEW = 23;

}
