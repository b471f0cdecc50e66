/*
 * Wraps the shop info response: an error code and the ShopDetailed data.
 */
package com.belrero.carclub.bean;

/**
 * 门店信息接口返回; error "0" means success.
 */
public class ShopDel {
	private String error;
	private ShopDetailed data;

	public String getError() {
		return error;
	}

	public ShopDetailed getData() {
		return data;
	}
}
