package com.belrero.carclub.DVR.listener

/**
 * @desc 扫码回调接口
 */
interface ScanResultListener {
    /**
     * 二维码扫码结果回调
     */
    fun resultSuccess(result: String)

    /**
     * 图片取出二维码回调
     */
    fun resultFailure(result: String)

    /**
     * 展示扫码提示相关控件
     */
    fun showScanTipsView()

}
