/*
 * Callback interface delivering a card's bind state as an int with a registNo string.
 */
package com.belrero.carclub.unitollrecharge.linstener;

/**
 * 获取绑卡状态接口
 */
public interface UnitollCardBindStateListener {
    void unitollCardBindState(int bindState, String registNo);
}
