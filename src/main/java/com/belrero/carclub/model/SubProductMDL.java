package com.belrero.carclub.model;

import java.io.Serializable;

/**
 * A sub-product (item and count) of a product or an order.
 */
public class SubProductMDL implements Serializable {
	private String name;
	private String num;

	public String getName() {
		return name;
	}

	public String getNum() {
		return num;
	}
}
