/*
 * Callback whose single method receives one untyped Object from the caller.
 */
package com.belrero.carclub.delivery.listener;

/**
 * des:移除跟车配送的模块
 */
public interface DeliveryRemoveContentListener {

    public abstract void removeDeliveryContentListener(Object o);

}
