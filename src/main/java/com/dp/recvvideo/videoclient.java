/*
 * Wraps a native video and message library behind one lazily created instance. getIns sets up
 * native video and a message endpoint on the given port, and del tears both down. The static
 * callback methods hand received messages, send failures and video packets to listeners registered
 * through the setters. The library loads once when the class is first used, and a load failure is
 * only logged rather than thrown.
 */
package com.dp.recvvideo;

import android.util.Log;

public class videoclient {
    public static final String TAG = "videoclient";

    static {
        try
        {
            System.loadLibrary("VideoClient");
            android.util.Log.i(TAG, "loadLibrary libVideoClient.so ok");
        }
        catch (UnsatisfiedLinkError e)
        {
            android.util.Log.e(TAG, "loadLibrary UnsatisfiedLinkError: " + e.getMessage());
        }
    }

    private static videoclient jni_vc;
    public interface MsgCallBack {
        void onRecv(String strIP, int iPort, String strData);
        void onSendFail(String strData);
    }

    public interface VideoCallBack {
        void onRecv(int h, boolean bVideo, byte[] pData, int iLen, int iChannel);
    }
    /**
     * Only the first call initialises native state, so the port passed on later calls is ignored
     * until del has run.
     */
    public static videoclient getIns(int iPort){
        if (jni_vc == null){
            jni_vc = new videoclient();
            VideoInit(true);
            DPMsgInit(iPort);
        }
        return jni_vc;
    }
    /**
     * Undoes getIns, calling VideoInit(false) and DPMsgUnInit only if an instance exists; clearing
     * jni_vc lets the next getIns initialise again.
     */
    public static void del(){
        if (jni_vc != null){
            VideoInit(false);
            DPMsgUnInit();
        }
        jni_vc = null;
    }

    public static native boolean DPMsgInit(int iPort);
    public static native void DPMsgUnInit();
    public static native boolean DPMsgSend(String strRecvIP, int iRecvPort, String strData);
    public static native int DPMsgSendHeartBeat(String strRecvIP, int iRecvPort, int iID, int iDelayUSec);
    public static MsgCallBack msgCallBack = null;
    public static void setMsgCallBack(MsgCallBack c){
        msgCallBack = c;
    }
    /**
     * Logs each incoming message with its sender address and port, then forwards it to
     * msgCallBack; with no listener set, the message is dropped after logging.
     */
    public static void DPMsgRecvCallBack(String strIP, int iPort, String strData)
    {
        Log.w(TAG, "DPMsgRecvCallBack strip = " + strIP + ",port = " + iPort + ",strData = " + strData);
        if (msgCallBack != null){
            msgCallBack.onRecv(strIP, iPort, strData);
        }
    }
    /**
     * Same pattern for a message that could not be sent: it is logged, then passed to onSendFail
     * if a listener exists.
     */
    public static void DPMsgSendFailCallBack(String strData){
        Log.w(TAG, "DPMsgSendFailCallBack strData = " + strData);
        if (msgCallBack != null){
            msgCallBack .onSendFail(strData);
        }
    }

    public static native void VideoInit(boolean bSupportHWVideo);

    public static native void setMaxFrame(int iMax);
    public native int getStatus(int iHandle);
    public native int getCache(int iHandle);

    public native boolean Connect(String strHost, int iPort, int iChannel); //连接
    public native boolean checkLastShowTime(int iHandle, int iSec);
    public native void SendAck(int iHandle);
    public native void DisConnect(int iHandle); //断开连接

    public native void SetDisplayArea(int x, int y, int w, int h);
    public native void SetDecSize(int w, int h, int iSystemType, int iMode);
    public native void TestDecPlay();

    // Channel 0 goes to the front callback, any other channel to the back callback
    public static VideoCallBack frontH264CallBack = null;
    public static VideoCallBack backH264CallBack = null;
    /**
     * A listener left null silently drops that channel's data; for example, channel 2 with no back
     * listener produces nothing.
     */
    public static void RecvVideoCallBack(int h, boolean bVideo, byte[] pData, int iDataSize, int iChannel) {
        if (iChannel == 0){
            if (frontH264CallBack != null){
                frontH264CallBack.onRecv(h, bVideo, pData, iDataSize, iChannel);
            }
        }else {
            if (backH264CallBack != null){
                backH264CallBack.onRecv(h, bVideo, pData, iDataSize, iChannel);
            }
        }
    }
    public static void setFrontH264CallBack(VideoCallBack c){
        frontH264CallBack = c;
    }
    public static void setBackH264CallBack(VideoCallBack c){
        backH264CallBack = c;
    }
}
