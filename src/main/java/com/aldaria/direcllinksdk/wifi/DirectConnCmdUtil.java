/*
 * Builds small JSON command messages for a connected device and sends each one through
 * videoclient.DPMsgSend right after building it. Every method fills the same keys: cmdid (a
 * CmdType constant or a caller-given number), cmd, StingDatatoDevice, intDatatoDevice and
 * StingDatatoApp, and many also add intDatatoApp as -1. No state is kept between calls, so the
 * methods can be called in any order. Nothing here reads a reply; each call only sends.
 */
package com.aldaria.direcllinksdk.wifi;

import com.dp.recvvideo.videoclient;
import com.aldaria.direcllinksdk.commond.CmdType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and no fields, so there is nothing to set up or share between calls.
 */
public class DirectConnCmdUtil {

    /**
     * 获取当前配置
     */
    public static void getConfig() {
        JSONObject json = new JSONObject();
        try {
            json.put("cmdid", CmdType.NAT_CMD_GET_CONFIG);
            json.put("cmd", "get_config");
            json.put("StingDatatoDevice", "");//字符串数据
            // getConfig sends -1 as its int payload and, unlike most methods below, leaves out the
            // intDatatoApp key.
            json.put("intDatatoDevice", -1);//int型数据
            json.put("StingDatatoApp", "");//字符串数据
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Every method here sends to CmdType.ONE_IP with the same 20110 argument, and the payload
        // is the serialized JSON text.
        videoclient.DPMsgSend(CmdType.ONE_IP, 20110, json.toString());
    }

    /**
     * 静音
     */
    public static void setMute(boolean enable) {
        JSONObject json = new JSONObject();
        try {
            json.put("cmdid", CmdType.NAT_CMD_SET_MUTE);
            json.put("cmd", "mute");
            json.put("StingDatatoDevice", "");//字符串数据
            // The boolean becomes an int flag: true sends 1, false sends 0.
            json.put("intDatatoDevice", enable ? 1 : 0);;//int型数据
            json.put("StingDatatoApp", "");//字符串数据
        } catch (JSONException e) {
            e.printStackTrace();
        }
        videoclient.DPMsgSend(CmdType.ONE_IP, 20110, json.toString());
    }

    /**
     * 设置录制时长
     */
    public static void setRecordDuration(int value) {
        JSONObject json = new JSONObject();
        try {
            json.put("cmdid", CmdType.NAT_CMD_SET_RECORDER_DURATION);
            json.put("cmd", "");
            json.put("StingDatatoDevice", "");//字符串数据
            // The value is passed through unchecked, so zero or a negative number reaches the
            // device as given.
            json.put("intDatatoDevice", value);;//int型数据
            json.put("StingDatatoApp", "");//字符串数据
        } catch (JSONException e) {
            e.printStackTrace();
        }
        videoclient.DPMsgSend(CmdType.ONE_IP, 20110, json.toString());
    }

    /**
     * 云电子狗开关
     */
    public static void enableCloudEdog(boolean enable) {
        JSONObject json = new JSONObject();
        try {
            json.put("cmdid", CmdType.NET_CMD_EDOG_ON_OFF);
            json.put("cmd", "watermark");
            json.put("StingDatatoDevice", "");//字符串数据
            // Same 1/0 mapping as setMute, carried under the edog cmdid.
            json.put("intDatatoDevice", enable ? 1 : 0);;//int型数据
            json.put("StingDatatoApp", "");//字符串数据
        } catch (JSONException e) {
            e.printStackTrace();
        }
        videoclient.DPMsgSend(CmdType.ONE_IP, 20110, json.toString());
    }

    /**
     * 水印开关
     */
    public static void enableWatermark(boolean enable) {
        JSONObject json = new JSONObject();
        try {
            json.put("cmdid", CmdType.NAT_CMD_SET_WATERMARK);
            json.put("cmd", "watermark");
            json.put("StingDatatoDevice", "");//字符串数据
            json.put("intDatatoDevice", enable ? 1 : 0);;//int型数据
            json.put("StingDatatoApp", "");//字符串数据
        } catch (JSONException e) {
            e.printStackTrace();
        }
        videoclient.DPMsgSend(CmdType.ONE_IP, 20110, json.toString());
    }

    /**
     * 格式化TF卡
     */
    public static void formatTfCard() {
        JSONObject json = new JSONObject();
        try {
            json.put("cmdid", CmdType.NAT_CMD_FORMAT_TF_CARD);
            json.put("cmd", "get_config");
            json.put("StingDatatoDevice", "");//字符串数据
            // Formatting sends a fixed 0 and, unlike getConfig, also adds intDatatoApp -1.
            json.put("intDatatoDevice", 0);;//int型数据
            json.put("StingDatatoApp", "");//字符串数据
            json.put("intDatatoApp", -1);;//int型数据
        } catch (JSONException e) {
            e.printStackTrace();
        }
        videoclient.DPMsgSend(CmdType.ONE_IP, 20110, json.toString());
    }

    /**
     * 获取gps信息
     */
    public static void getGpsInfo() {
        JSONObject json = new JSONObject();
        try {
            // The GPS and network-signal queries send the same fixed payload (0 to the device, -1
            // for the app) and differ only in cmdid.
            json.put("cmdid", CmdType.NET_CMD_GPS_INFO);
            json.put("cmd", "");
            json.put("StingDatatoDevice", "");//字符串数据
            json.put("intDatatoApp", -1);;//int型数据
            json.put("intDatatoDevice", 0);;//int型数据
            json.put("StingDatatoApp", "");//字符串数据
        } catch (JSONException e) {
            e.printStackTrace();
        }
        videoclient.DPMsgSend(CmdType.ONE_IP, 20110, json.toString());
    }

    /**
     * 获取网络信号类型
     */
    public static void networkSignalType() {
        JSONObject json = new JSONObject();
        try {
            json.put("cmdid", CmdType.NET_CMD_NETWORK_SIGNAL_TYPE);
            json.put("cmd", "");
            json.put("StingDatatoDevice", "");//字符串数据
            json.put("intDatatoApp", -1);;//int型数据
            json.put("intDatatoDevice", 0);;//int型数据
            json.put("StingDatatoApp", "");//字符串数据
        } catch (JSONException e) {
            e.printStackTrace();
        }
        videoclient.DPMsgSend(CmdType.ONE_IP, 20110, json.toString());
    }

    /**
     * 重置设备
     */
    public static void resetDevice() {
        JSONObject json = new JSONObject();
        try {
            json.put("cmdid", CmdType.NET_CMD_RESET);
            json.put("cmd", "");
            json.put("StingDatatoDevice", "");//字符串数据
            json.put("intDatatoApp", -1);;//int型数据
            // resetDevice is the only fixed-payload method here that sends 1 instead of 0 or -1.
            json.put("intDatatoDevice", 1);;//int型数据
            json.put("StingDatatoApp", "");//字符串数据
        } catch (JSONException e) {
            e.printStackTrace();
        }
        videoclient.DPMsgSend(CmdType.ONE_IP, 20110, json.toString());
    }

    /**
     * 检查OTA版本
     */
    public static void checkOTAVersion() {
        JSONObject json = new JSONObject();
        try {
            // The three OTA methods build identical messages apart from cmdid; none of them passes
            // a version or file name in the string fields.
            json.put("cmdid", CmdType.NET_CMD_OTA_CHECKVERSION);
            json.put("cmd", "");
            json.put("StingDatatoDevice", "");//字符串数据
            json.put("intDatatoDevice", 0);;//int型数据
            json.put("intDatatoApp", -1);;//int型数据
            json.put("StingDatatoApp", "");//字符串数据
        } catch (JSONException e) {
            e.printStackTrace();
        }
        videoclient.DPMsgSend(CmdType.ONE_IP, 20110, json.toString());
    }

    /**
     * 下载固件包
     */
    public static void downloadUpgradePackage() {
        JSONObject json = new JSONObject();
        try {
            json.put("cmdid", CmdType.NET_CMD_OTA_DOWNLOAD);
            json.put("cmd", "");
            json.put("StingDatatoDevice", "");//字符串数据
            json.put("intDatatoDevice", 0);;//int型数据
            json.put("intDatatoApp", -1);;//int型数据
            json.put("StingDatatoApp", "");//字符串数据
        } catch (JSONException e) {
            e.printStackTrace();
        }
        videoclient.DPMsgSend(CmdType.ONE_IP, 20110, json.toString());
    }

    /**
     * 固件包升级
     */
    public static void otaUpgrade() {
        JSONObject json = new JSONObject();
        try {
            json.put("cmdid", CmdType.NET_CMD_OTA_UPDATE);
            json.put("cmd", "");
            json.put("StingDatatoDevice", "");//字符串数据
            json.put("intDatatoDevice", 0);;//int型数据
            json.put("intDatatoApp", -1);;//int型数据
            json.put("StingDatatoApp", "");//字符串数据
        } catch (JSONException e) {
            e.printStackTrace();
        }
        videoclient.DPMsgSend(CmdType.ONE_IP, 20110, json.toString());
    }

    /**
     * 设置碰撞灵敏度
     */
    public static void setDrivingSensitive(int value) {
        JSONObject json = new JSONObject();
        try {
            // Like setRecordDuration, the sensitivity value goes out unchecked; this method also
            // adds intDatatoApp -1.
            json.put("cmdid", CmdType.NET_CMD_DRVING_SENSITIVE);
            json.put("cmd", "");
            json.put("StingDatatoDevice", "");//字符串数据
            json.put("intDatatoDevice", value);;//int型数据
            json.put("StingDatatoApp", "");//字符串数据
            json.put("intDatatoApp", -1);;//int型数据
        } catch (JSONException e) {
            e.printStackTrace();
        }
        videoclient.DPMsgSend(CmdType.ONE_IP, 20110, json.toString());
    }

    /**
     * Short form of transCMD that always includes intDatatoApp, so transCMD(n, 5) gives the same
     * message as transCMD(n, 5, true).
     */
    public static void transCMD(int cmdNum, int value) {
        transCMD(cmdNum, value, true);
    }

    /**
     * Generic sender for any cmdid: the caller's value goes into intDatatoDevice, and the string
     * fields stay empty.
     */
    public static void transCMD(int cmdNum, int value, boolean intDatatoApp) {
        JSONObject json = new JSONObject();
        try {
            json.put("cmdid", cmdNum);
            json.put("cmd", "");
            json.put("StingDatatoDevice", "");//字符串数据
            json.put("intDatatoDevice", value);;//int型数据
            json.put("StingDatatoApp", "");//字符串数据
            // With the flag false the intDatatoApp key is left out of the message entirely, not
            // sent as some other value. For example, transCMD(n, 5, false) sends cmdid n,
            // intDatatoDevice 5 and no intDatatoApp.
            if (intDatatoApp)
                json.put("intDatatoApp", -1);;//int型数据
        } catch (JSONException e) {
            e.printStackTrace();
        }
        videoclient.DPMsgSend(CmdType.ONE_IP, 20110, json.toString());
    }

}
