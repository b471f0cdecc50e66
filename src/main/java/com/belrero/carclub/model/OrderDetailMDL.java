/*
 * Holds one order's detail: ids, number, status, time, pay type, price and product icon strings,
 * plus the car, sub-products and coupon attached to it.
 */
package com.belrero.carclub.model;

import java.util.List;

/**
 * The detail of an order.
 */
public class OrderDetailMDL {
	private String id;
	private String memberid;
	private String orderno;
	private String orderstatus;
	private String ordertime;
	private String paytype;
	private String price;
	private String productico;
	private CarMDL cars;
	/**
	 * Each SubProductMDL is a name and count pair. The list is null, not empty, when nothing sets
	 * it.
	 */
	private List<SubProductMDL> subProduct;
	/**
	 * coupon is null when the order carries none, so a caller must check it before reading its
	 * prices.
	 */
	private CouPonMDL coupon;

	public String getId() {
		return id;
	}

	public String getMemberid() {
		return memberid;
	}

	public String getOrderno() {
		return orderno;
	}

	public String getOrderstatus() {
		return orderstatus;
	}

	public String getOrdertime() {
		return ordertime;
	}

	public String getPaytype() {
		return paytype;
	}

	public String getPrice() {
		return price;
	}

	public String getProductico() {
		return productico;
	}

	public CarMDL getCars() {
		return cars;
	}

	public List<SubProductMDL> getSubProduct() {
		return subProduct;
	}

	public CouPonMDL getCoupon() {
		return coupon;
	}
}
