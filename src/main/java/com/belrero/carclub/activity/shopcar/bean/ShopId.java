package com.belrero.carclub.activity.shopcar.bean;

/**
 * 下单商品的 id
 */
public class ShopId {
}
