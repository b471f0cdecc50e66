/*
 * Result of the red-packet callback: whether it succeeded and the remark text.
 */
package com.belrero.carclub.redbag.bean;

import java.io.Serializable;

/**
 * 回调红包
 */
public class CpaCallbackCoupon implements Serializable {
    private boolean success;
    private String remark;

    public String getRemark() {
        return remark;
    }

    public boolean isSuccess() {
        return success;
    }
}
