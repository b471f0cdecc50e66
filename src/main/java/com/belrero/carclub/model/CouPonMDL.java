/*
 * Serializable coupon record with id, name, discount fields, validity times, remark, status and
 * three price strings. The class has getters only, so its values come from whatever fills the
 * object and cannot be changed by callers.
 */
package com.belrero.carclub.model;

import java.io.Serializable;

/**
 * A coupon of the card page and of a product's order confirmation.
 */
public class CouPonMDL implements Serializable {
	private String couponid;
	private String name;
	private String discount;
	private String discounttype;
	private String showdiscount;
	private String starttime;
	private String overtime;
	private String remark;
	private String status;
	/**
	 * price, couponprice and productprice are separate strings; nothing here derives one from
	 * another, so any sum or difference is the caller's to compute.
	 */
	private String price;
	private String couponprice;
	private String productprice;

	public String getCouponid() {
		return couponid;
	}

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

	public String getRemark() {
		return remark;
	}

	public String getStatus() {
		return status;
	}

	public String getPrice() {
		return price;
	}

	public String getCouponprice() {
		return couponprice;
	}

	public String getProductprice() {
		return productprice;
	}
}
