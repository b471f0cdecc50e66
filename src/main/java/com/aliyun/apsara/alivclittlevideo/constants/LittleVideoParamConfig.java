/*
 * Holds app-wide mutable static settings: the player's region and log switch, and a download
 * directory.
 */
package com.aliyun.apsara.alivclittlevideo.constants;

public class LittleVideoParamConfig {

    public static class Player{
        public static String REGION = "cn-shanghai";
        public static boolean LOG_ENABLE = true;
    }
    //下载文件的存放目录
    public static String DIR_DOWNLOAD = "video/download/";
}
