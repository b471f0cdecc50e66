/*
 * Shared string constants: one web page address and two intent action names used for delete and
 * download events.
 */
package com.belrero.carclub.tachograph.bean;

public class Constant {
    public static final String HTML_VIDEO_MAIN = "http://video-test.example/video/index?setHeadView=0&tab=2";
    public static final String INTENT_PREVIEW_DEL_ITEM = "preview.item.del";
    public static final String INTENT_DOWNLOAD_FILE_SUCCESS = "download.file.success";
}
