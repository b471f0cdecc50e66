package com.belrero.carclub.model;

/**
 * A product line of an order in the order list.
 */
public class ProductMDL {
	private String name;
	private String num;

	public String getName() {
		return name;
	}

	public String getNum() {
		return num;
	}
}
