/*
 * One item of the old product lists: name, detail text, and discount and original prices as
 * strings. The class is Serializable, so it can be put into an Intent or Bundle.
 */
package com.belrero.carclub.bean;

import java.io.Serializable;

/**
 * One goods item of the old product lists.
 */
public class Product implements Serializable {
	private String name;
	private String detail;
	private String discountPrice;
	private String originalPrice;

	public String getName() {
		return name;
	}

	public String getDetail() {
		return detail;
	}

	public String getDiscountPrice() {
		return discountPrice;
	}

	public String getOriginalPrice() {
		return originalPrice;
	}
}
