/*
 * Defines integer command codes for messages between devices: the positive values 10 to 18 name
 * protocol steps such as going online, replying, chat, file offers with accept or refuse, and
 * exits. The negative values name local failures such as no storage card, too little free space or
 * an unknown error.
 */
package com.belrero.library.udp.bean;

/**
 * 功能说明：设备命令
 */
public class MsgCmd {
	/**
	 * 用户上线
	 */
	public static final int CMD_ONLINE     = 10;
	/**
	 * 回复上线
	 */
	public static final int CMD_REPLYONLINE = 11;
	/**
	 * 即时消息
	 */
	public static final int CMD_SENDMSG    = 12;

	/**
	 * 发送文件请求
	 */
	public static final int CMD_FILEREQUEST    = 13;
	/**
	 * 接收文件
	 */
	public static final int CMD_FILEACCEPT   = 14;
	/**
	 * 拒绝接收
	 */
	public static final int CMD_FILEREFUSE   = 15;
	/**
	 * 用户退出
	 */
	public static final int CMD_FILEEXITED   = 16;
	/**
	 * 非法用户
	 */
	public static final int CMD_ILLEGAL_USER = 17;
	public static final int CMD_IO_ERROR   = 18;
	/**
	 * 空闲空间不足，无法完成发送任务
	 */
	public static final int CMD_NO_FREE_SIZE   = -3;
	/**
	 * 未检测到存储卡
	 */
	public static final int CMD_NO_SDCARD   = -2;
	/**
	 * 未知错误
	 */
	public static final int CMD_UNKOWN_ERROR   = -1001;



}
