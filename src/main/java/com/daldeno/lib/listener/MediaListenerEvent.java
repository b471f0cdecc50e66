package com.daldeno.lib.listener;

/**
 * Player callbacks. The EVENT_* constants are plain int codes, so each must keep a distinct value.
 */
public interface MediaListenerEvent {
    int EVENT_ERROR = 0;
    int EVENT_BUFFING = 1;
    int EVENT_ERROR_PATH = 2;

    /**
     * 错误
     *
     * @param ErrorType
     * @param setMediaError
     */
    void eventError(int ErrorType, boolean setMediaError);

    /**
     * 当前缓存百分比
     *
     * @param BuffingPers
     */
    void eventBuffing(int BuffingPers, float buffer);

    /**
     * 当前播放时间
     *
     * @param TimeStr
     */
    void eventCurrentTime(String TimeStr);

    /**
     * 是否开始播放
     *
     * @param play
     */
    void eventPlay(boolean play);

    /**
     * 播放结束
     *
     * @param endReached
     */
    void eventStop(boolean endReached);


    /**
     * 系统缓存结束
     *
     * @param eventType
     */
    void eventSystemEnd(String eventType);


    /**
     * 是否初始播放
     *
     * @param playInit
     */
    void eventPlayInit(boolean playInit);

}
