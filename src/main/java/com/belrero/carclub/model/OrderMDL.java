/*
 * One order list row: id, number, time, price, status, product name and merchants strings, plus a
 * list of ProductMDL lines.
 */
package com.belrero.carclub.model;

import java.util.List;

/**
 * An order of the member's order list.
 */
public class OrderMDL {
	private String id;
	private String orderno;
	private String ordertime;
	private String price;
	private String status;
	private String productname;
	private String merchants;
	/**
	 * product is null when nothing sets it, so callers must check it before iterating.
	 */
	private List<ProductMDL> product;

	public String getId() {
		return id;
	}

	public String getOrderno() {
		return orderno;
	}

	public String getOrdertime() {
		return ordertime;
	}

	public String getPrice() {
		return price;
	}

	public String getStatus() {
		return status;
	}

	public String getProductname() {
		return productname;
	}

	public String getMerchants() {
		return merchants;
	}

	public List<ProductMDL> getProduct() {
		return product;
	}
}
