/*
 * Camera scanner view that passes decode results from ZxingCameraView to one ScanResultListener.
 * Live camera decodes go to resultSuccess, and decodes of an image file started through toParse go
 * to resultFailure. Both are dropped while no listener is set. Scanning uses the HIGH_FREQUENCY
 * config and shows no floor view.
 */
package com.belrero.carclub.DVR.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.talriza.core.view.ZxingCameraView
import com.talriza.core.zxing.ScanTypeConfig
import com.belrero.carclub.DVR.listener.ScanResultListener

/**
 * @desc 二维码扫码view
 */
class CusScanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZxingCameraView(context, attrs, defStyleAttr) {

    /**
     * Holds at most one listener; a later setScanResultListener call replaces the earlier one.
     */
    private var listener: ScanResultListener? = null

    /**
     * 设置扫码结果回调
     */
    fun setScanResultListener(listener: ScanResultListener) {
        this.listener = listener
    }

    /**
     * 扫码解析成功回调
     */
    override fun resultBack(result: String) {
        if(listener!=null){
            listener!!.resultSuccess(result)
        }
    }

    /**
     * 图片解析回调，比如从相册中选取图片扫码
     */
    override fun resultBackFile(result: String) {
        if(listener!=null){
            listener!!.resultFailure(result)
        }
    }

    /**
     * 扫码配置
     */
    override fun getScanType(): ScanTypeConfig {
        return ScanTypeConfig.HIGH_FREQUENCY
    }

    /**
     * 传入需要解析的图片地址
     */
    fun toParse(string: String) {
        parseFile(string)
    }

    /**
     * 自定义扫描界面上方提示框view
     */
    override fun provideFloorView(): View? {
        return null
    }


}
