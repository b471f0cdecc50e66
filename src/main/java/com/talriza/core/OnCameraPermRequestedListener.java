/*
 * Declares one no-argument callback that implementers use to react to a camera permission request.
 */
package com.talriza.core;

public interface OnCameraPermRequestedListener {
    
    /**
     * 权限向系统请求时回调
     * */
    void onCameraPermRequested();
}
