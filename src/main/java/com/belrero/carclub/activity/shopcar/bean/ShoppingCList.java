/*
 * Holds two static ShopBean lists shared across the process. Both are null until something assigns
 * them.
 */
package com.belrero.carclub.activity.shopcar.bean;

import java.util.List;

public class ShoppingCList {

	public static List<ShopBean> list;

	public static List<ShopBean> addressList;

}
