/*
 * Callback interface with one no-argument method for implementers to handle.
 */
package com.belrero.carclub.delivery.listener;

/**
 * des:监听清除标记回调
 */
public interface DeliveryMarkContentListener {

    public abstract void markDeliveryContentListener();
}
