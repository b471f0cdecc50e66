package com.belrero.carclub.fragment.orderlistweight.bean;

/**
 * 违章订单列表项
 */
public class PaneccyOrderBean {
}
