/*
 * Callback interface passing a boolean result together with an int view visibility value.
 */
package com.belrero.carclub.unitollrecharge.linstener;

/**
 * 通知是否显示自助服务的回调接口
 */

public interface IsShowSelfHelpListener {
    void isShowSelfHelpListener(boolean result, int visibility);
}
