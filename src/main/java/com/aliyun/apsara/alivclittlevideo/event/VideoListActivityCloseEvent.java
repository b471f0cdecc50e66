package com.aliyun.apsara.alivclittlevideo.event;

/**
 * 关闭VideoListActivity的事件类<br/>
 */
public class VideoListActivityCloseEvent {
}
