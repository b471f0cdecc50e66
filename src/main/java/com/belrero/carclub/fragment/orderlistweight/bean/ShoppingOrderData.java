/*
 * Wraps a list of ShoppingOrderBean entries together with a total kept as a String and an int
 * page_total, implementing Serializable with plain accessors.
 */
package com.belrero.carclub.fragment.orderlistweight.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppingOrderData implements Serializable {

	private String total;
	private List<ShoppingOrderBean> info;
	/**
	 * page_total reads 0 when never set, while total is null in that case.
	 */
	private int  page_total;
	
	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public List<ShoppingOrderBean> getInfo() {
		return info;
	}

	public void setInfo(List<ShoppingOrderBean> info) {
		this.info = info;
	}

	public int getPage_total() {
		return page_total;
	}

	public void setPage_total(int page_total) {
		this.page_total = page_total;
	}

	

}
