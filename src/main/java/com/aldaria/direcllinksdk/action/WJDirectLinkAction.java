/*
 * Holds one shared instance that wraps the SDK's command and video calls. Callback methods set or
 * clear static videoclient callbacks, each TCP command method is passed to a DirectConnCmdUtil
 * static method, and the video methods call the videoclient instance stored by initSdk.
 * CmdType.ONE_IP is shared state: it marks the SDK as initialised and is the host that
 * videoConnect uses. initSdk must run before any video method, or m_vc is still null and those
 * calls throw NullPointerException.
 */
package com.aldaria.direcllinksdk.action;

import android.text.TextUtils;

import com.dp.recvvideo.videoclient;
import com.welvorix.VideoCore.Utils;
import com.aldaria.direcllinksdk.commond.CmdType;
import com.aldaria.direcllinksdk.wifi.DirectConnCmdUtil;

public class WJDirectLinkAction {


    public static final String API_VERSION = "1.2.0";


    private videoclient m_vc;



    /**
     * volatile makes other threads see the fully built instance once the reference is published,
     * which the double-checked locking below relies on.
     */
    private volatile static WJDirectLinkAction action;

    public static WJDirectLinkAction getInstance() {
        // The outer check skips the lock after the instance exists.
        if (action == null) {
            synchronized (WJDirectLinkAction.class) {
                // The inner check stops two threads that both passed the outer check from each
                // creating an instance.
                if (action == null) {
                    System.out.println("WJDirectLinkAction-SDK版本==" + API_VERSION);
                    action = new WJDirectLinkAction();
                }
            }
        }
        return action;
    }


    /**
     * TCP消息回调
     *
     * @param tcpback
     */
    public void setMsgCallBack(videoclient.MsgCallBack tcpback) {
        videoclient.setMsgCallBack(tcpback);
    }

    /**
     * 视频回调
     *
     * @param videoBack
     */
    public void setVideoCallBack(videoclient.VideoCallBack videoBack) {
        videoclient.setFrontH264CallBack(videoBack);
    }

    /**
     * 取消TCP消息回调
     */
    public  void cancelMsgCallBack() {
        videoclient.setMsgCallBack(null);
    }

    /**
     * 取消视频回调
     */
    public  void cancelVideoCallBack() {
        videoclient.setFrontH264CallBack(null);
    }


    /**
     * 格式化response字符串
     *
     * @param response
     * @return
     */
    public String getSimplifiedResponse(String response) {
        // Removes every tab and newline, so "a\n\tb\tc\nd" becomes "abcd". A null response throws
        // NullPointerException.
        return response.replace("\n\t", "").replace("\t", "").replace("\n", "");
    }

    /**
     * 初始化SDK
     *
     * @param host
     */
    public int initSdk(String host) {
        // TextUtils.isEmpty treats both null and "" as not initialised. A later call returns 1 and
        // changes nothing, so the first host stays in use until destorySdk runs.
        if (TextUtils.isEmpty(CmdType.ONE_IP)) {
            CmdType.ONE_IP = host;
            // The instance is fetched with the message port, and it is the object that all the
            // video methods below use.
            m_vc = videoclient.getIns(CmdType.MSG_PORT);
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * 释放SDK
     */
    public void destorySdk() {
        // Clearing the host lets a later initSdk call succeed and store a new host.
        CmdType.ONE_IP = "";
        videoclient.del();
    }


    // 以下,TCP指令

    /**
     * 获得配置信息
     */
    public void send_NAT_CMD_GET_CONFIG() {
        DirectConnCmdUtil.getConfig();
    }


    /**
     * 设置静音开始/结束
     *
     * @param flag
     */
    public void send_NAT_CMD_SET_MUTE(boolean flag) {
        DirectConnCmdUtil.setMute(flag);
    }


    /**
     * 设置录像时长
     *
     * @param index
     */
    public void send_NAT_CMD_SET_RECORDER_DURATION(int index) {
        DirectConnCmdUtil.setRecordDuration(index);
    }


    /**
     * 平台电子狗开启/关闭
     *
     * @param isOnOff
     */
    public void send_NET_CMD_EDOG_ON_OFF(boolean isOnOff) {
        DirectConnCmdUtil.enableCloudEdog(isOnOff);
    }


    /**
     * 格式化TF卡
     */
    public void send_NAT_CMD_FORMAT_TF_CARD() {
        DirectConnCmdUtil.formatTfCard();
    }


    /**
     * 获取GPS信息
     */
    public void send_NET_CMD_GPS_INFO() {
        DirectConnCmdUtil.getGpsInfo();
    }


    /**
     * 获取网络信号类型
     */
    public void send_NET_CMD_NETWORK_SIGNAL_TYPE() {
        DirectConnCmdUtil.networkSignalType();
    }


    /**
     * 设备重启
     */
    public void send_NET_CMD_RESET() {
        DirectConnCmdUtil.resetDevice();
    }


    /**
     * ota检测版本
     */
    public void send_NET_CMD_OTA_CHECKVERSION() {
        DirectConnCmdUtil.checkOTAVersion();
    }


    /**
     * ota下载升级包
     */
    public void send_NET_CMD_OTA_DOWNLOAD() {
        DirectConnCmdUtil.downloadUpgradePackage();
    }


    /**
     * ota升级
     */
    public void send_NET_CMD_OTA_UPDATE() {
        DirectConnCmdUtil.otaUpgrade();
    }


    /**
     * 设置驾驶报警灵敏度
     *
     * @param level
     */
    public void send_NET_CMD_DRVING_SENSITIVE(int level) {
        DirectConnCmdUtil.setDrivingSensitive(level);
    }

    /**
     * 通用TCP消息发送
     *
     * @param cmd
     * @param dataSize
     */
    public void send_Trans_CMD(int cmd, int dataSize) {
        DirectConnCmdUtil.transCMD(cmd, dataSize);
    }

    /**
     * 通用TCP消息发送
     *
     * @param flag
     */
    public void send_Trans_CMD(int cmd, int dataSize, boolean flag) {
        DirectConnCmdUtil.transCMD(cmd, dataSize, flag);
    }

    // 以下为 视频协议


    /**
     * an init for video.
     * 视频SDK初始化
     *
     * @param delay
     */
    public void initVideo(int delay) {
        // The delay argument goes to setMaxFrame.
        Utils.SetLogLevel(1);
        videoclient.VideoInit(true);
        videoclient.setMaxFrame(delay);
    }

    /**
     * 连接视频服务器
     *
     * @param width
     * @param height
     * @param stream
     */
    public boolean videoConnect(final int width, final int height, final int stream) {
        // The decode size is set before connecting. Every m_vc call in this class passes 0 as its
        // channel argument.
        m_vc.SetDecSize(0, width, height, stream);
        // Connects to the host stored by initSdk on CmdType.VIDEO_PORT and returns the client's
        // success flag.
        return m_vc.Connect(CmdType.ONE_IP, CmdType.VIDEO_PORT, 0);
    }


    /**
     * 断开连接视频服务器
     */
    public void videoDisconnect() {
        m_vc.DisConnect(0);
    }

    /**
     * 获取当前视频缓存
     *
     * @return
     */
    public int getCache() {
        return m_vc.getCache(0);
    }

    /**
     * 获取视频连接状态
     */
    public int getStatus(){
       return m_vc.getStatus(0);
    }
    /**
     * 发送ACK
     */
    public void sendAck() {
        m_vc.SendAck(0);
    }

    /**
     * 检查最后显示时间
     *
     * @param time
     * @return
     */
    public boolean checkLastShowTime(int time) {
        // The time value is passed on with the same 0 argument.
        return m_vc.checkLastShowTime(time, 0);
    }

}
