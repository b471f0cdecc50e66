/*
 * Defines the integer command codes for point-to-point messages, together with three port numbers,
 * a camera id and one mutable string, all as static members that need no instance. Most commands
 * form a pair: a request code followed by its response code exactly one higher, for example 0xA001
 * and 0xA002. Every code here lies between 0xA001 and 0xA0DA, so all share the high byte 0xA0 and
 * are positive as int. Nothing checks that the codes are unique, so a new code must be compared by
 * hand against the whole list.
 */
package com.aldaria.direcllinksdk.commond;

/**
 * 点对点命令字
 */

public class CmdType {


    /**
     * The only field that is not final, so any code can reassign it, and every user of the class
     * shares this one value. It is not volatile, so a write on one thread is not guaranteed to be
     * seen on another thread without other synchronization.
     */
    public static String ONE_IP = "";

    /**
     * Each int below is a compile-time constant, so javac copies its value into every class that
     * uses it, and a changed code takes effect there only after those classes are recompiled.
     * Being constant, they can also serve as case labels in a switch over a received code.
     */
    public static final int NAT_CMD_SET_RECORDER_QUALITY = 0xA001;
    /**
     * Each response follows its request by one, so 0xA001 + 1 = 0xA002. If a caller narrows these
     * values to short, they turn negative; for example, 0xA001 (40961) becomes -24575, so a
     * compare must mask with 0xFFFF or stay in int.
     */
    public static final int NAT_CMD_SET_RECORDER_QUALITY_RESP = 0xA002;
    public static final int NAT_CMD_SET_RECORDER_DURATION = 0xA003;
    public static final int NAT_CMD_SET_RECORDER_DURATION_RESP = 0xA004;
    public static final int NAT_CMD_SET_PHOTO_QUALITY = 0xA005;
    public static final int NAT_CMD_SET_PHOTO_QUALITY_RESP = 0xA006;
    public static final int NAT_CMD_SET_WHITE_BALANCE = 0xA007;
    public static final int NAT_CMD_SET_WHITE_BALANCE_RESP = 0xA008;
    public static final int NAT_CMD_SET_EXPOSURE = 0xA009;
    public static final int NAT_CMD_SET_EXPOSURE_RESP = 0xA00A;
    public static final int NAT_CMD_SET_BOOT_RECORDER = 0xA00B;
    public static final int NAT_CMD_SET_BOOT_RECORDER_RESP = 0xA00C;
    public static final int NAT_CMD_SET_MUTE = 0xA00D;
    public static final int NAT_CMD_SET_MUTE_RESP = 0xA00E;
    public static final int NAT_CMD_SET_REAR_VIEW_MIRROR = 0xA00F;
    public static final int NAT_CMD_SET_REAR_VIEW_MIRROR_RESP = 0xA010;
    public static final int NAT_CMD_SET_TIME = 0xA011;
    public static final int NAT_CMD_SET_TIME_RESP = 0xA012;
    public static final int NAT_CMD_SET_LANGUAGE = 0xA013;
    public static final int NAT_CMD_SET_LANGUAGE_RESP = 0xA014;
    public static final int NAT_CMD_SET_SMART_DETECT = 0xA015;
    public static final int NAT_CMD_SET_SMART_DETECT_RESP = 0xA016;
    public static final int NAT_CMD_SET_FRONTCAR_CRASH_SENSITIVITY = 0xA017;
    public static final int NAT_CMD_SET_FRONTCAR_CRASH_SENSITIVITY_RESP = 0xA018;
    public static final int NAT_CMD_SET_IMPACT_SENSITIVITY= 0xA019;
    public static final int NAT_CMD_SET_IMPACT_SENSITIVITY_RESP = 0xA01A;
    public static final int NAT_CMD_SET_MOTION_DETECT = 0xA01B;
    public static final int NAT_CMD_SET_MOTION_DETECT_RESP = 0xA01C;
    public static final int NAT_CMD_SET_WATERMARK = 0xA01D;
    public static final int NAT_CMD_SET_WATERMARK_RESP = 0xA01E;
    public static final int NAT_CMD_FORMAT_TF_CARD = 0xA01F;
    public static final int NAT_CMD_FORMAT_TF_CARD_RESP = 0xA020;
    public static final int NAT_CMD_SCREEN_SLEEP = 0xA021;
    public static final int NAT_CMD_SCREEN_SLEEP_RESP = 0xA022;
    public static final int NAT_CMD_PLAY_RECORDER = 0xA023;
    public static final int NAT_CMD_PLAY_RECORDER_RESP = 0xA024;
    public static final int NAT_CMD_GET_FILE_LIST = 0xA025;
    public static final int NAT_CMD_GET_FILE_LIST_RESP = 0xA026;
    public static final int NAT_CMD_REQUEST_FILE = 0xA027;
    public static final int NAT_CMD_REQUEST_FILE_RESP = 0xA028;
    /**
     * Third code of the file request exchange, with no request or response partner of its own.
     * Because it takes the odd slot after 0xA028, the requests that follow start on even values:
     * 0xA02A, 0xA02C, 0xA02E.
     */
    public static final int NAT_CMD_REQUEST_FILE_FINISH = 0xA029;
    public static final int NAT_CMD_CHECK_TF_CARD = 0xA02A;
    public static final int NAT_CMD_CHECK_TF_CARD_RESP = 0xA02B;
    public static final int NAT_CMD_DELETE_FILE = 0xA02C;
    public static final int NAT_CMD_DELETE_FILE_RESP = 0xA02D;
    public static final int NAT_CMD_RECORD_CTL = 0xA02E;
    public static final int NAT_CMD_RECORD_CTL_RESP = 0xA02F;
    /**
     * This code and the next stand alone with no response constant, which is why the next pair
     * only starts at 0xA032.
     */
    public static final int NAT_CMD_TURN_OFF_WIFI = 0xA030;
    public static final int NAT_CMD_SET_WIFI_PWD = 0xA031;
    public static final int NAT_CMD_SET_SYNC_FILE = 0xA032;
    public static final int NAT_CMD_SET_SYNC_FILE_RESP = 0xA033;
    public static final int NAT_CMD_GET_CONFIG = 0xA034;
    public static final int NAT_CMD_GET_CONFIG_RESP = 0xA035;
    public static final int NAT_CMD_CHANGE_CAM = 0xA036;
    public static final int NAT_CMD_CHANGE_CAM_RESP = 0xA037;
    public static final int NAT_CMD_TAKE_PHOTO = 0xA038;
    public static final int NAT_CMD_TAKE_PHOTO_RESP = 0xA039;
    public static final int NAT_CMD_RECORD_ON_OFF = 0xA03A;
    public static final int NAT_CMD_RECORD_ON_OFF_RESP = 0xA03B;
    /**
     * Declared out of numeric order: 0xA040 and 0xA041 sit after 0xA03A/0xA03B here, while 0xA03C
     * to 0xA03F come after them, so reading top to bottom does not list the values in order.
     */
    public static final int NAT_CMD_EVENT_SOS_FILE = 0xA040;
    public static final int NAT_CMD_UVC_DISCONNECT = 0xA041;
    public static final int NAT_CMD_SET_VIDEO_SIZE = 0xA03C;
    /**
     * Uses the suffix _ACK instead of _RESP but keeps the same rule: 0xA03C + 1 = 0xA03D.
     */
    public static final int NAT_CMD_SET_VIDEO_SIZE_ACK = 0xA03D;
    public static final int NAT_CMD_NET_CONNECT_STATE = 0xA03E;
    public static final int NAT_CMD_NET_CONNECT_STATE_RESP = 0xA03F;
    public static final int NAT_CMD_SET_RECORDER_BITRATE = 0xA042;
    public static final int NAT_CMD_SET_RECORDER_BITRATE_RESP = 0xA043;
    public static final int NAT_CMD_SET_RECORDER_DELAY_TIME = 0xA044;
    public static final int NAT_CMD_SET_RECORDER_DELAY_TIME_RESP = 0xA045;
    public static final int NAT_CMD_SLOW_RECORD_ON_OFF= 0xA046;
    public static final int NAT_CMD_SLOW_RECORD_ON_OFF_RESP = 0xA047;
    public static final int NAT_CMD_GET_THUMBNAIL= 0xA048;
    public static final int NAT_CMD_GET_THUMBNAIL_RESP = 0xA049;
    public static final int NAT_CMD_SLOW_RECORD_VEDIO_SIZE = 0xA04A;
    public static final int NAT_CMD_SLOW_RECORD_VEDIO_SIZE_RESP = 0xA04B;
    public static final int NAT_CMD_TIME_TAKE_PHOTO = 0xA04C;
    public static final int NAT_CMD_TIME_TAKE_PHOTO_RESP = 0xA04D;
    public static final int NAT_CMD_AUTO_TIME_TAKE_PHOTO = 0xA04E;
    public static final int NAT_CMD_AUTO_TIME_TAKE_PHOTO_RESP = 0xA04F;
    public static final int NAT_CMD_LED_FREQ = 0xA050;
    public static final int NAT_CMD_LED_FREQ_RESP = 0xA051;
    public static final int NAT_CMD_LED_ON_OFF = 0xA052;
    public static final int NAT_CMD_LED_ON_OFF_RESP = 0xA053;
    public static final int NAT_CMD_FACTORY_RESET = 0xA054;
    public static final int NAT_CMD_FACTORY_RESET_RESP = 0xA055;
    public static final int NAT_CMD_LIST_IMAGE_ROTATION = 0xA056;
    public static final int NAT_CMD_LIST_IMAGE_ROTATION_RESP = 0xA057;
    public static final int NAT_CMD_MOTION_TAKE_PHOTO = 0xA058;
    public static final int NAT_CMD_MOTION_TAKE_PHOTO_RESP = 0xA059;
    /**
     * Two codes without response constants. Since they fill two slots, the parity is kept and the
     * next request, 0xA05C, is still even.
     */
    public static final int NAT_CMD_INSERT_TF_CARD = 0xA05A;
    public static final int NAT_CMD_REMOVE_TF_CARD = 0xA05B;
    public static final int NAT_CMD_STOP_NET_RECORD_PREVIEW = 0xA05C;
    public static final int NAT_CMD_STOP_NET_RECORD_PREVIEW_RESP = 0xA05D;
    public static final int NAT_CMD_START_NET_RECORD_PREVIEW = 0xA05E;
    public static final int NAT_CMD_START_NET_RECORD_PREVIEW_RESP = 0xA05F;
    public static final int NAT_CMD_SHOT_RECORD = 0xA060;
    public static final int NAT_CMD_SHOT_RECORD_RESP = 0xA061;
    /**
     * A second reply tied to the 0xA060 request, numbered one past its first reply 0xA061, so
     * 0xA060 has two response codes.
     */
    public static final int NAT_CMD_SHOT_RECORD_FINISH_RESP = 0xA062;
    public static final int NAT_CMD_SHOW_RECORD_SWITCH = 0xA063;
    public static final int NAT_CMD_SHOW_RECORD_SWITCH_RESP = 0xA064;
    public static final int NAT_CMD_BEGIN_DOWNLOAD = 0xA065;
    public static final int NAT_CMD_BEGIN_DOWNLOAD_RESP = 0xA066;
    /**
     * The four consecutive codes 0xA067 to 0xA06A each stand alone, and none has a _RESP partner.
     */
    public static final int NAT_SOS_IMPACT_OCCUR = 0xA067;
    public static final int NAT_SOS_IMPACT_FILE_DOWN = 0xA068;
    public static final int NAT_AWMD_RECORD_START = 0xA069;
    public static final int NAT_AWMD_RECORD_STOP = 0xA06A;
    public static final int NAT_CMD_UPDATE_CDR = 0xA06B;
    public static final int NAT_CMD_UPDATE_CDR_RESP = 0xA06C;
    /**
     * A response constant with no matching request constant in this class.
     */
    public static final int NAT_CMD_TFCARD_ISMOUNT_RESP = 0xA06D;
    public static final int NAT_CMD_DELETE_DATAFILE = 0xA06E;
    public static final int NAT_CMD_DELETE_DATAFILE_RESP = 0xA06F;
    /**
     * Two more unpaired codes. After them the NET_ prefix takes over at 0xA072 with the same +1
     * pairing.
     */
    public static final int NAT_CMD_CDR_SHUTDOWN = 0xA070;
    public static final int NAT_CMD_DBINIT_END = 0xA071;

    /**
     * The values 0xA074 and 0xA075 between this pair and the next are declared further down, with
     * the parking constants, so the block 0xA072 to 0xA07F has no gaps even though it is split in
     * the file.
     */
    public static final int NET_CMD_SET_MODE = 0xA072;
    public static final int NET_CMD_SET_MODE_RESP = 0xA073;
    public static final int NET_CMD_TIME_LAPSE_RECORD_ON = 0xA076;
    public static final int NET_CMD_TIME_LAPSE_RECORD_ON_RESP = 0xA077;


    // 相机ID号
    public static final int CAMERA_ID = 0;


    // 视频端口
    public static final int VIDEO_PORT = 21010;

    //控制与信息端口
    public static final int MSG_PORT = 21020;

    // 文件端口
    public static final int DATA_PORT = 20110;


    /**
     * Fills the 0xA074/0xA075 slot left open between NET_CMD_SET_MODE_RESP and
     * NET_CMD_TIME_LAPSE_RECORD_ON above.
     */
    public static final int NET_CMD_PARK_MONITOR_SENSITIVITY= 0xA074; //驻车监控灵敏度
    public static final int NET_CMD_PARK_MONITOR_SENSITIVITY_RESP = 0xA075; //驻车监控灵敏度 -回调

    /**
     * These four pairs take the consecutive values 0xA078 to 0xA07F, each request even and its
     * response odd.
     */
    public static final int NET_CMD_EDOG_ON_OFF= 0xA078; //电子狗开关
    public static final int NET_CMD_EDOG_ON_OFF_RESP = 0xA079; //电子狗开关 -回调
    public static final int NET_CMD_EDOG_MUTE_SPEED_VALUE= 0xA07A; //电子狗消音速度
    public static final int NET_CMD_EDOG_MUTE_SPEED_VALUE_RESP = 0xA07B; //电子狗消音速度 -回调
    public static final int NET_CMD_EDOG_OVER_SPEED_VALUE= 0xA07C; //电子狗超速速度
    public static final int NET_CMD_EDOG_OVER_SPEED_VALUE_RESP = 0xA07D; //电子狗超速速度 -回调
    public static final int NET_CMD_EDOG_OFFSET_SPEED_VALUE= 0xA07E; //电子狗偏移速度
    public static final int NET_CMD_EDOG_OFFSET_SPEED_VALUE_RESP = 0xA07F; //电子狗偏移速度 -回调


    /**
     * Written as final static instead of static final. Modifier order has no effect, so these are
     * the same kind of compile-time constant as the ones above.
     */
    public final static int NET_CMD_CLOUD_RECORD_ON = 0xA080;
    public final static int NET_CMD_CLOUD_RECORD_ON_RESP = 0xA081;
    public final static int NET_CMD_CLOUD_RECORD_OPTION = 0xA082;
    public final static int NET_CMD_CLOUD_RECORD_OPTION_RESP = 0xA083;
    public final static int NET_CMD_VOLUME_VALUE = 0xA084;
    public final static int NET_CMD_VOLUME_VALUE_RESP = 0xA085;
    public final static int NET_CMD_BRIGHTNESS_VALUE = 0xA086;
    public final static int NET_CMD_BRIGHTNESS_VALUE_RESP = 0xA087;
    public final static int NET_CMD_NET_VALUE = 0xA088;
    public final static int NET_CMD_NET_VALUE_RESP = 0xA089;
    public final static int NET_CMD_RESET = 0xA08A;
    public final static int NET_CMD_RESET_RESP = 0xA08B;
    public final static int NET_CMD_SIM_ON_OFF = 0xA08C;
    public final static int NET_CMD_SIM_ON_OFF_RESP = 0xA08D;
    public final static int NET_CMD_NETWORK_SIGNAL_TYPE = 0xA08E;
    public final static int NET_CMD_NETWORK_SIGNAL_TYPE_RESP = 0xA08F;
    public final static int NET_CMD_STORAGE_FORMAT = 0xA090;
    public final static int NET_CMD_STORAGE_FORMAT_RESP = 0xA091;
    public final static int NET_CMD_BINDING_DEVICE_ON_OFF = 0xA092;
    public final static int NET_CMD_BINDING_DEVICE_ON_OFF_RESP = 0xA093;
    public final static int NET_CMD_GPS_INFO = 0xA094;
    public final static int NET_CMD_GPS_INFO_RESP = 0xA095;
    public final static int NET_CMD_DEVICE_RESATRT = 0xA096;
    public final static int NET_CMD_DEVICE_RESATRT_RESP = 0xA097;
    public final static int NET_CMD_OTAUPDATE_DOWNLOAD = 0xA098;
    public final static int NET_CMD_OTAUPDATE_DOWNLOAD_RESP = 0xA099;
    public final static int NET_CMD_CLOSE_FIRSTCONNECT_WINDOW = 0xA09A;
    public final static int NET_CMD_CLOSE_FIRSTCONNECT_WINDOW_RESP = 0xA09B;
    /**
     * Unpaired code. Because it takes one slot, the requests that follow switch to odd values:
     * 0xA09D, 0xA09F, 0xA0A1, 0xA0A3.
     */
    public final static int NET_CMD_STATUSBAR_INFO = 0xA09C;
    public final static int NET_CMD_TAKE_PICTURE = 0xA09D;
    public final static int NET_CMD_TAKE_PICTURE_RESP = 0xA09E;
    public final static int NET_CMD_TAKE_VIDEO = 0xA09F;
    public final static int NET_CMD_TAKE_VIDEO_RESP = 0xA0A0;
    public final static int NET_CMD_WECHAT_BIND_INFO = 0xA0A1;
    public final static int NET_CMD_WECHAT_BIND_INFO_RESP = 0xA0A2;
    public final static int NET_CMD_WECHAT_JPG = 0xA0A3;
    public final static int NET_CMD_WECHAT_JPG_RESP = 0xA0A4;
    /**
     * Single code without a response, so the next requests, 0xA0A6 and 0xA0A8, are even again.
     */
    public final static int NET_CMD_WECHAT_UNBIND = 0xA0A5;
    public final static int NET_CMD_LOCK_VIDEO = 0xA0A6;
    public final static int NET_CMD_LOCK_VIDEO_RESP = 0xA0A7;
    public final static int NET_CMD_LIVE_STATUS = 0xA0A8;
    public final static int NET_CMD_LIVE_STATUS_RESP = 0xA0A9;
    /**
     * Another single code. It shifts the requests back to odd values from 0xA0AB through 0xA0C1.
     */
    public final static int NET_CMD_TF_STATUS = 0xA0AA;
    public final static int NET_CMD_OTA_CHECKVERSION = 0xA0AB;
    public final static int NET_CMD_OTA_CHECKVERSION_RESP = 0xA0AC;
    public final static int NET_CMD_OTA_DOWNLOAD = 0xA0AD;
    public final static int NET_CMD_OTA_DOWNLOAD_RESP = 0xA0AE;
    public final static int NET_CMD_OTA_UPDATE = 0xA0AF;
    public final static int NET_CMD_OTA_UPDATE_RESP = 0xA0B0;
    public final static int NET_CMD_HOTSPOT_ONOFF = 0xA0B1;
    public final static int NET_CMD_HOTSPOT_ONOFF_RESP = 0xA0B2;
    public final static int NET_CMD_AUTOSCREEN_ONOFF = 0xA0B3;
    public final static int NET_CMD_AUTOSCREEN_ONOFF_RESP = 0xA0B4;
    public final static int NET_CMD_KEYCLICK_ONOFF = 0xA0B5;
    public final static int NET_CMD_KEYCLICK_ONOFF_RESP = 0xA0B6;
    public final static int NET_CMD_START_VIDEOSERVER = 0xA0B7;
    public final static int NET_CMD_START_VIDEOSERVER_RESP = 0xA0B8;
    public final static int NET_CMD_STOP_VIDEOSERVER = 0xA0B9;
    public final static int NET_CMD_STOP_VIDEOSERVER_RESP = 0xA0BA;
    public final static int NET_CMD_SET_APN = 0xA0BB;
    public final static int NET_CMD_SET_APN_RESP = 0xA0BC;
    public final static int NET_CMD_SET_ECMMASSSTRAGE = 0xA0BD;
    public final static int NET_CMD_SET_ECMMASSSTRAGE_RESP = 0xA0BE;
    public final static int NET_CMD_TY_TAKE_PICTURE = 0xA0BF;
    /**
     * Response for NET_CMD_TY_TAKE_PICTURE by the +1 rule (0xA0BF + 1 = 0xA0C0). Code must refer
     * to it by exactly this name.
     */
    public final static int ET_CMD_TY_TAKE_PICTURE_RESP = 0xA0C0;
    public final static int NET_CMD_TY_TAKE_VIDEO = 0xA0C1;
    public final static int NET_CMD_TY_TAKE_VIDEO_RESP = 0xA0C2;
    /**
     * The values jump from 0xA0C2 to 0xA0D9. No constant in this class uses 0xA0C3 to 0xA0D8, so a
     * code placed there does not collide with one declared here.
     */
    public final static int NET_CMD_DRVING_SENSITIVE = 0xA0D9;
    public final static int NET_CMD_DRVING_SENSITIVE_RESP = 0xA0DA;
}
