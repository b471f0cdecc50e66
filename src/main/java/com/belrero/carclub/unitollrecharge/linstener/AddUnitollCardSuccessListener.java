/*
 * Callback interface that reports, through one boolean, whether adding a card succeeded.
 */
package com.belrero.carclub.unitollrecharge.linstener;

/**
 * Unitoll卡添卡成功接口
 */

public interface AddUnitollCardSuccessListener {
    void addUnitollCardSuccess(boolean isSuccess);
}
