/*
 * Holds one coupon's detail: name, discount and its type, display text, start and over times,
 * content, and the MenDianMDL shops where it applies.
 */
package com.belrero.carclub.model;

import java.util.List;

/**
 * The detail of one coupon.
 */
public class CouPonDetailMDL {
	private String name;
	private String discount;
	private String discounttype;
	private String showdiscount;
	private String starttime;
	private String overtime;
	private String content;
	/**
	 * address is a list of shops, each with name, address and phone, not a street string; it is
	 * null when nothing sets it.
	 */
	private List<MenDianMDL> address;

	public String getName() {
		return name;
	}

	public String getDiscount() {
		return discount;
	}

	public String getDiscounttype() {
		return discounttype;
	}

	public String getShowdiscount() {
		return showdiscount;
	}

	public String getStarttime() {
		return starttime;
	}

	public String getOvertime() {
		return overtime;
	}

	public String getContent() {
		return content;
	}

	public List<MenDianMDL> getAddress() {
		return address;
	}
}
