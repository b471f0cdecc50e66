package com.belrero.library.udp;

import com.belrero.library.udp.bean.UFileInfo;

/**
 * tcp文件传输回调方法
 */
public interface TcpCallBack {
    /**
     * 等待
     */
    void onWaiting();

    /**
     * 文件正在传输
     * @param totalSize
     * @param haveSize
     * @param fileInfo
     */
    void onLoading(long totalSize,long haveSize,UFileInfo fileInfo);

    /**
     * 文件传输完成
     * @param fileInfo
     */
    void onSuccess(UFileInfo fileInfo);

    /**
     * 文件传输失败
     * @param e
     */
    void onError(Throwable e);

    /**
     * 传输结束（传输成功或者失败都会执行该方法）
     */
    void onFinished();
}
