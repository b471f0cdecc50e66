package com.belrero.carclub.aldaria.utils;

import com.aldaria.direcllinksdk.action.WJDirectLinkAction;
import com.aldaria.direcllinksdk.commond.CmdType;

/**
 * Setting commands sent to the AldaRia recorder; replies come to the activity's onRecv.
 */
public class CmdUtil {

    /**
     * 设置音量 (0, 3, 6 or 10); the recorder replies with 41206.
     */
    public static void sendAudio(int volume) {
        WJDirectLinkAction.getInstance().send_Trans_CMD(41205, volume);
    }

    /**
     * 设置直播分辨率: 720 (true, 1) or 1088 (false, 0); the recorder replies with 40962.
     */
    public static void sendResolution(boolean is720) {
        WJDirectLinkAction.getInstance().send_Trans_CMD(CmdType.NAT_CMD_SET_RECORDER_QUALITY, is720 ? 1 : 0);
    }
}
