/*
 * Callback that hands a list of DeliveryTemplateBean objects to whatever implements it.
 */
package com.belrero.carclub.delivery.listener;

import com.belrero.carclub.delivery.bean.DeliveryTemplateBean;

import java.util.ArrayList;

/**
 * des:配送的模板回调
 */
public interface DeliveryContentListener {

    public abstract void getDeliveryContentListener(ArrayList<DeliveryTemplateBean> list);

}
